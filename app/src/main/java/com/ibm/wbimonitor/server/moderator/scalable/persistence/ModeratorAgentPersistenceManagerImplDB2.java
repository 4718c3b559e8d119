/*
 * Builds the DB2 versions of the SQL statements used on the MODERATOR_AGENT table and its
 * sequence, and returns each one through an overriding getter. The patterns are MessageFormat
 * templates. The constructor fills in the schema name and the expiry seconds once, after the
 * superclass constructor has run, and keeps the finished strings in final fields. Each agent row
 * is keyed by MM_VERSION and UNIQUE_ID. A request is pending while REQUEST_SEQ differs from
 * ACK_SEQ: sending a consume or quiesce raises REQUEST_SEQ, and acknowledging sets ACK_SEQ, while
 * EXPIRY acts as a lease that four statements push forward.
 */
package com.ibm.wbimonitor.server.moderator.scalable.persistence;

import com.ibm.wbimonitor.server.common.exception.PersistenceManagerException;
import com.ibm.wbimonitor.server.moderator.persistence.PersistenceManagerDatabaseType;

import java.text.MessageFormat;

import javax.sql.DataSource;

/**
 * This is the persistence implementation of the Moderator Agent Persistence Manager for use with DB2.
 */
public class ModeratorAgentPersistenceManagerImplDB2 extends
        ModeratorAgentPersistenceManagerImplGeneric {

	public static final String COPYRIGHT = "Copyright Example Vendor 2010, 2011.";
	/**
	 * Bound in order ACK_SEQ, MM_VERSION, UNIQUE_ID. Acknowledging also renews the lease, so with
	 * 30 expiry seconds EXPIRY becomes the current time plus 30 seconds.
	 */
	private static final String ACKNOWLEDGE_REQUEST_PATTERN = "UPDATE {0}.MODERATOR_AGENT"
	    + " SET ACK_SEQ=?"
	    + ", EXPIRY=(current_timestamp + {1} seconds)"
	    + " WHERE ((MM_VERSION=?)"
	    + " AND"
	    + " (UNIQUE_ID=?))"
	    + " WITH UR";
	/**
	 * Counts agents of one MM_VERSION with a pending request, meaning their ACK_SEQ has not caught
	 * up with REQUEST_SEQ.
	 */
	private static final String COUNT_ALL_AGENTS_WITH_UNACKNOWLEDGED_REQUESTS_PATTERN = "SELECT count(UNIQUE_ID) as COUNT FROM {0}.MODERATOR_AGENT"
	    + " WHERE ((MM_VERSION=?)"
	    + " AND"
	    + " NOT (ACK_SEQ=REQUEST_SEQ))";
	/**
	 * Doubled single quotes are MessageFormat's escape for one literal quote, so the finished
	 * filter reads REQUEST='NEW_AGENT'. An agent is counted when it has just registered or when
	 * its lease has run out.
	 */
	private static final String COUNT_ALL_NEW_OR_STALE_AGENTS_PATTERN = "SELECT count(UNIQUE_ID) as COUNT FROM {0}.MODERATOR_AGENT"
		+ " WHERE ((MM_VERSION=?)"
		+ " AND"
		+ " ((REQUEST=''" + ModeratorAgentRequest.NEW_AGENT.name() + "'')"
		+ " OR"
		+ " (" + "EXPIRY" + " < current_timestamp))"
		+ ")";
	/**
	 * EXPIRED is current_timestamp minus EXPIRY, a DB2 timestamp duration that turns positive once
	 * the lease has lapsed. The same column list is used by the two retrieval patterns below.
	 */
	private static final String RETRIEVE_ALL_AGENTS_PATTERN = "SELECT "
	    + "(current_timestamp - EXPIRY) as EXPIRED, "
	    + "ACK_SEQ, "
	    + "EXPIRY, "
	    + "MM_VERSION, "
	    + "RANGE_FIRST, "
	    + "RANGE_LAST, "
	    + "REQUEST, "
	    + "REQUEST_SEQ, "
	    + "UNIQUE_ID, "
	    + "WAS_TARGET, "
	    + "WEIGHT "
	    + "FROM {0}.MODERATOR_AGENT"
	    + " WHERE (MM_VERSION=?)";
	private static final String RETRIEVE_ALL_QUIESCED_AGENTS_PATTERN = "SELECT "
		+ "(current_timestamp - EXPIRY) as EXPIRED, "
		+ "ACK_SEQ, "
		+ "EXPIRY, "
		+ "MM_VERSION, "
		+ "RANGE_FIRST, "
		+ "RANGE_LAST, "
		+ "REQUEST, "
		+ "REQUEST_SEQ, "
		+ "UNIQUE_ID, "
		+ "WAS_TARGET, "
		+ "WEIGHT "
		+ "FROM {0}.MODERATOR_AGENT"
		+ " WHERE ((MM_VERSION=?) AND (REQUEST=''" + ModeratorAgentRequest.QUIESCE.name() + "'')"
		+ ")";
	/**
	 * No filter on ACK_SEQ or REQUEST_SEQ is applied, so the row for the given MM_VERSION and
	 * UNIQUE_ID comes back whether or not a request is pending.
	 */
	private static final String RETRIEVE_UNACKNOWLEDGED_REQUEST_PATTERN = "SELECT "
	    + "(current_timestamp - EXPIRY) as EXPIRED, "
	    + "ACK_SEQ, "
	    + "EXPIRY, "
	    + "MM_VERSION, "
	    + "RANGE_FIRST, "
	    + "RANGE_LAST, "
	    + "REQUEST, "
	    + "REQUEST_SEQ, "
	    + "UNIQUE_ID, "
	    + "WAS_TARGET, "
	    + "WEIGHT "
	    + "FROM {0}.MODERATOR_AGENT"
	    + " WHERE ((MM_VERSION=?)"
	    + " AND"
	    + " (UNIQUE_ID=?))";
	/**
	 * A new row starts with ACK_SEQ and REQUEST_SEQ both 0, so nothing is pending, with REQUEST
	 * set to NEW_AGENT, no range and a lease of {1} seconds. The bound parameters are MM_VERSION,
	 * UNIQUE_ID, WAS_TARGET and WEIGHT, in that order.
	 */
	private static final String REGISTER_AGENT_PATTERN = "INSERT INTO {0}.MODERATOR_AGENT ("
		+ "ACK_SEQ"
		+ ", " + "EXPIRY"
	    + ", " + "MM_VERSION"
	    + ", " + "RANGE_FIRST"
	    + ", " + "RANGE_LAST"
	    + ", " + "REQUEST"
	    + ", " + "REQUEST_SEQ"
	    + ", " + "UNIQUE_ID"
	    + ", " + "WAS_TARGET"
	    + ", " + "WEIGHT"
		+ ") VALUES ("
		+ "0"
		+ ", (current_timestamp + {1} seconds)"
		+ ", ?" // MM_VERSION
		+ ", NULL" // RANGE_FIRST
		+ ", NULL" // RANGE_LAST
		+ ", ''" + ModeratorAgentRequest.NEW_AGENT.name() + "''"
		+ ", 0"
		+ ", ?" // UNIQUE_ID
		+ ", ?" // WAS_TARGET
		+ ", ?" // WEIGHT
		+ ")";
	/**
	 * Bound as MM_VERSION then UNIQUE_ID. WITH UR is the DB2 isolation clause attached to the
	 * statement.
	 */
	private static final String REMOVE_AGENT_PATTERN = "DELETE FROM {0}.MODERATOR_AGENT"
	    + " WHERE ((MM_VERSION=?)"
	    + " AND"
	    + " (UNIQUE_ID=?))"
	    + " WITH UR";
	/**
	 * Deletes every agent of the version that has not acknowledged its latest request.
	 */
	private static final String REMOVE_AGENTS_WITH_UNACKNOWLEDGED_REQUESTS_PATTERN = "DELETE FROM {0}.MODERATOR_AGENT"
		+ " WHERE ((MM_VERSION=?)"
		+ " AND"
		+ " NOT (ACK_SEQ=REQUEST_SEQ))"
		+ " WITH UR";
	/**
	 * Raises REQUEST_SEQ by one and clears both range bounds, which leaves the request pending
	 * until the agent acknowledges it. Bound as MM_VERSION, UNIQUE_ID.
	 */
	private static final String SEND_QUIESCE_PATTERN = "UPDATE {0}.MODERATOR_AGENT"
		+ " SET REQUEST=''" + ModeratorAgentRequest.QUIESCE.name() + "''"
		+ ", " + "REQUEST_SEQ" + "=(" + "REQUEST_SEQ"
		+ "+1), " + "RANGE_FIRST" + "=NULL, " + "RANGE_LAST" + "=NULL "
		+ "WHERE (" + "(" + "MM_VERSION" + "=?)" + " AND " + "(" + "UNIQUE_ID" + "=?)" + ") "
		+ "WITH UR";
	/**
	 * Works like the quiesce statement but assigns a range instead of clearing it. Bound as
	 * RANGE_FIRST, RANGE_LAST, MM_VERSION, UNIQUE_ID.
	 */
	private static final String SEND_CONSUME_PATTERN = "UPDATE {0}.MODERATOR_AGENT"
		+ " SET REQUEST=''" + ModeratorAgentRequest.CONSUME.name() + "''"
		+ ", " + "REQUEST_SEQ" + "=(" + "REQUEST_SEQ"
		+ "+1), "
		+ "RANGE_FIRST" + "=?, "
		+ "RANGE_LAST" + "=? "
		+ "WHERE (" + "(" + "MM_VERSION" + "=?)" + " AND " + "(" + "UNIQUE_ID" + "=?)" + ") "
		+ "WITH UR";
	/**
	 * SYSIBM.SYSDUMMY1 is DB2's one-row catalog table, so this yields exactly one NEXT value from
	 * the schema's MODERATOR_SEQ sequence.
	 */
	private static final String NEXT_SEQ_VAL_PATTERN = "SELECT "
		+ "(NEXT VALUE FOR {0}.MODERATOR_SEQ) AS NEXT "
		+ "FROM SYSIBM.SYSDUMMY1 WITH UR";
	private static final String UPDATE_EXPIRY = "UPDATE {0}.MODERATOR_AGENT"
	    + " SET EXPIRY=(current_timestamp + {1} seconds)"
	    + " WHERE ((MM_VERSION=?)"
	    + " AND"
	    + " (UNIQUE_ID=?))"
	    + " WITH UR";
	/**
	 * Renews the lease only while ACK_SEQ equals REQUEST_SEQ. An agent holding a pending request
	 * is left to expire, after which it matches the new-or-stale count.
	 */
	private static final String UPDATE_EXPIRY_IF_NO_UNACKNOWLEDGED_REQUESTS = "UPDATE {0}.MODERATOR_AGENT"
	    + " SET EXPIRY=(current_timestamp + {1} seconds)"
	    + " WHERE ((MM_VERSION=?)"
	    + " AND"
	    + " (UNIQUE_ID=?)"
	    + " AND"
	    + " (ACK_SEQ=REQUEST_SEQ))"
	    + " WITH UR";
	
	private final String acknowledgedRequest;
	private final String countAllAgentsWithUnacknowlegedRequests;
	private final String countAllNewOrStaleAgents;
	private final String getAllAgents;
	private final String getAllQuiescedAgents;
	private final String getNextSequenceValue;
	private final String getUnacknowledgedRequest;
	private final String registerAgent;
	private final String removeAgent;
	private final String removeAllAgentsWithUnacknowledgedMessages;
	private final String sendConsume;
	private final String sendQuiesce;
	private final String updateExpiry;
	private final String updateExpiryIfNoUnacknowledgedMessages;

	/**
	 * Every statement is formatted once here from getSchemaName() and getExpirySeconds(), so a
	 * later change in what those return does not reach the stored strings. Patterns with a {1}
	 * slot receive the seconds through String.valueOf, because MessageFormat would render an
	 * Integer with locale grouping, for example 1500 as 1,500, which is not valid inside the SQL.
	 * Patterns without {1} ignore the extra argument.
	 */
	public ModeratorAgentPersistenceManagerImplDB2(DataSource dataSource, String schemaName, int moderatorAgentExpirySeconds) throws PersistenceManagerException {
		super(dataSource, schemaName, moderatorAgentExpirySeconds);
		this.acknowledgedRequest = MessageFormat.format(ModeratorAgentPersistenceManagerImplDB2.ACKNOWLEDGE_REQUEST_PATTERN, getSchemaName(), String.valueOf(getExpirySeconds()));
		this.countAllAgentsWithUnacknowlegedRequests = MessageFormat.format(ModeratorAgentPersistenceManagerImplDB2.COUNT_ALL_AGENTS_WITH_UNACKNOWLEDGED_REQUESTS_PATTERN, getSchemaName(), getExpirySeconds());
		this.countAllNewOrStaleAgents = MessageFormat.format(ModeratorAgentPersistenceManagerImplDB2.COUNT_ALL_NEW_OR_STALE_AGENTS_PATTERN, getSchemaName(), getExpirySeconds());
		this.getAllAgents = MessageFormat.format(ModeratorAgentPersistenceManagerImplDB2.RETRIEVE_ALL_AGENTS_PATTERN, getSchemaName(), getExpirySeconds());
		this.getAllQuiescedAgents = MessageFormat.format(ModeratorAgentPersistenceManagerImplDB2.RETRIEVE_ALL_QUIESCED_AGENTS_PATTERN, getSchemaName(), getExpirySeconds());
		this.getNextSequenceValue = MessageFormat.format(ModeratorAgentPersistenceManagerImplDB2.NEXT_SEQ_VAL_PATTERN, getSchemaName(), getExpirySeconds());
		this.getUnacknowledgedRequest = MessageFormat.format(ModeratorAgentPersistenceManagerImplDB2.RETRIEVE_UNACKNOWLEDGED_REQUEST_PATTERN, getSchemaName(), getExpirySeconds());
		this.registerAgent = MessageFormat.format(ModeratorAgentPersistenceManagerImplDB2.REGISTER_AGENT_PATTERN, getSchemaName(), String.valueOf(getExpirySeconds()));
		this.removeAgent = MessageFormat.format(ModeratorAgentPersistenceManagerImplDB2.REMOVE_AGENT_PATTERN, getSchemaName(), getExpirySeconds());
		this.removeAllAgentsWithUnacknowledgedMessages = MessageFormat.format(ModeratorAgentPersistenceManagerImplDB2.REMOVE_AGENTS_WITH_UNACKNOWLEDGED_REQUESTS_PATTERN, getSchemaName(), getExpirySeconds());
		this.sendConsume = MessageFormat.format(ModeratorAgentPersistenceManagerImplDB2.SEND_CONSUME_PATTERN, getSchemaName(), getExpirySeconds());
		this.sendQuiesce = MessageFormat.format(ModeratorAgentPersistenceManagerImplDB2.SEND_QUIESCE_PATTERN, getSchemaName(), getExpirySeconds());
		this.updateExpiry = MessageFormat.format(ModeratorAgentPersistenceManagerImplDB2.UPDATE_EXPIRY, getSchemaName(), String.valueOf(getExpirySeconds()));
		this.updateExpiryIfNoUnacknowledgedMessages = MessageFormat.format(ModeratorAgentPersistenceManagerImplDB2.UPDATE_EXPIRY_IF_NO_UNACKNOWLEDGED_REQUESTS, getSchemaName(), String.valueOf(getExpirySeconds()));
	}

	/**
	 * Each override below returns the string prepared in the constructor, so no formatting happens
	 * per call.
	 */
	@Override
	protected String getSQLAcknowledgeRequest() {
		return this.acknowledgedRequest;
	}
	
	@Override
	protected String getSQLCountAllAgentsWithUnacknowledgedRequests() {
		return this.countAllAgentsWithUnacknowlegedRequests;
	}
	
	@Override
	protected String getSQLCountAllNewOrStaleAgents() {
		return this.countAllNewOrStaleAgents;
	}

	@Override
	protected String getSQLGetAllAgents() {
		return this.getAllAgents;
	}

	@Override
	protected String getSQLGetAllQuiescedAgents() {
		return this.getAllQuiescedAgents;
	}

	@Override
	protected String getSQLGetNextModeratorAgentSequence() {
		return this.getNextSequenceValue;
	}

	@Override
	protected String getSQLGetUnacknowledgedRequest() {
		return this.getUnacknowledgedRequest;
	}

	@Override
	protected String getSQLRegisterAgent() {
		return this.registerAgent;
	}

	@Override
	protected String getSQLRemoveAgent() {
		return this.removeAgent;
	}

	@Override
	protected String getSQLRemoveAllAgentsWithUnacknowledgedRequests() {
		return this.removeAllAgentsWithUnacknowledgedMessages;
	}

	@Override
	protected String getSQLSendConsume() {
		return this.sendConsume;
	}

	@Override
	protected String getSQLSendQuiesce() {
		return this.sendQuiesce;
	}

	@Override
	protected String getSQLUpdateExpiry() {
		return this.updateExpiry;
	}

	@Override
	protected String getSQLUpdateExpiryIfNoUnacknowledgedRequests() {
		return this.updateExpiryIfNoUnacknowledgedMessages;
	}

	/**
	 * Reports this implementation as the DB2 variant.
	 */
	public PersistenceManagerDatabaseType getDatabaseType() {
		return PersistenceManagerDatabaseType.DB2;
	}

}
