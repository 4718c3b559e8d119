package com.ibm.wbimonitor.server.moderator.scalable.persistence;

import com.ibm.wbimonitor.server.common.exception.PersistenceManagerException;
import com.ibm.wbimonitor.server.moderator.persistence.PersistenceManagerDatabaseType;

import java.text.MessageFormat;

import javax.sql.DataSource;

/**
 * DB2 dialect. Every statement is formatted once per instance, with {0} as the schema name and {1}
 * as the expiry seconds. Patterns without {1} ignore the extra argument. With 30 expiry seconds,
 * EXPIRY becomes current_timestamp + 30 seconds.
 */
public class ModeratorControllerPersistenceManagerImplDB2 extends
		ModeratorControllerPersistenceManagerImplGeneric {

	public static final String COPYRIGHT = "Copyright Example Vendor 2010, 2011."; //$NON-NLS-1$
	
	/** Parameterized become moderator controller pattern. */
	private static final String BECOME_MODERATOR_PATTERN =
			"UPDATE {0}.MODERATOR_CONTROLLER SET UNIQUE_ID=?, EXPIRY=(current_timestamp + {1} seconds), WAS_TARGET=?, STATE=? " //$NON-NLS-1$
			+ "WHERE ((MM_VERSION=?) AND (UNIQUE_ID=?)) WITH UR"; //$NON-NLS-1$
	
	/**
	 * EXPIRED is computed by the database as current time minus EXPIRY, so expiry is judged by the
	 * database clock rather than the server's. A positive value means the expiry has passed. The
	 * update-lock variant adds FOR UPDATE so the row stays locked for the change that follows.
	 */
	private static final String RETRIEVE_CURRENT_CONTROLLER_BASE =
			"SELECT (current_timestamp - EXPIRY) as EXPIRED, EXPIRY, MM_VERSION, STATE, UNIQUE_ID, WAS_TARGET FROM {0}.MODERATOR_CONTROLLER " //$NON-NLS-1$
			+ "WHERE (MM_VERSION=?)"; //$NON-NLS-1$
	
	/** Parameterized retrieve current moderator controller with no lock pattern. */
	private static final String RETRIEVE_CURRENT_CONTROLLER_NO_LOCK_PATTERN = RETRIEVE_CURRENT_CONTROLLER_BASE + " WITH UR"; //$NON-NLS-1$

	/** Parameterized retrieve current moderator controller with lock pattern. */
	private static final String RETRIEVE_CURRENT_CONTROLLER_UPDATE_LOCK_PATTERN = RETRIEVE_CURRENT_CONTROLLER_BASE + " FOR UPDATE WITH UR"; //$NON-NLS-1$
	
	/** Parameterized lock moderator controller pattern. */
	private static final String LOCK_CONTROLLER_ROW_PATTERN =
			"SELECT (current_timestamp - EXPIRY) as EXPIRED, UNIQUE_ID FROM {0}.MODERATOR_CONTROLLER " //$NON-NLS-1$
			+ "WHERE ((MM_VERSION=?) AND (UNIQUE_ID=?)) FOR UPDATE WITH UR"; //$NON-NLS-1$

	/** Parameterized next moderator controller sequence pattern. */
	private static final String NEXT_SEQ_VAL_PATTERN =  
			"SELECT (NEXT VALUE FOR {0}.MODERATOR_SEQ) " //$NON-NLS-1$
					+ "AS NEXT FROM SYSIBM.SYSDUMMY1 WITH UR"; //$NON-NLS-1$
	
	/** Parameterized update expiry. */
	private static final String UPDATE_EXPIRY = "UPDATE {0}.MODERATOR_CONTROLLER SET EXPIRY=(current_timestamp + {1} seconds), STATE=? " //$NON-NLS-1$
			+ "WHERE ((MM_VERSION=?) AND (UNIQUE_ID=?)) WITH UR"; //$NON-NLS-1$
	
	/** Become moderator controller statement. */
	private final String becomeModerator = MessageFormat.format(BECOME_MODERATOR_PATTERN,
			getSchemaName(), String.valueOf(getExpirySeconds()));

	/** Retrieve current moderator controller with no lock. */
	private final String retrieveCurrentControllerNoLock = MessageFormat.format(RETRIEVE_CURRENT_CONTROLLER_NO_LOCK_PATTERN,
			getSchemaName(), getExpirySeconds());

	/** Retrieve current moderator controller with update lock. */
	private final String retrieveCurrentControllerUpdateLock = MessageFormat.format(RETRIEVE_CURRENT_CONTROLLER_UPDATE_LOCK_PATTERN,
			getSchemaName(), getExpirySeconds());
	
	/** Lock moderator controller statement. */
	private final String lockController = MessageFormat.format(LOCK_CONTROLLER_ROW_PATTERN,
			getSchemaName(), getExpirySeconds());

	/** Next moderator controller sequence value. */
	private final String nextSequenceValue = MessageFormat.format(NEXT_SEQ_VAL_PATTERN,
			getSchemaName(), getExpirySeconds());
	
	/** Update expiry statement. */
	private final String updateExpiry = MessageFormat.format(UPDATE_EXPIRY,
			getSchemaName(), String.valueOf(getExpirySeconds()));

	/**
	 * Constructor, passes parameters through.
	 *
	 * @param dataSource
	 *            the associated data source.
	 * @param schemaName
	 *            the associated schema name.
	 * @param moderatorControllerExpirySeconds
	 *            the number of seconds a moderator controller is valid.
	 * @throws PersistenceManagerException
	 *             the persistence manager exception
	 */
	public ModeratorControllerPersistenceManagerImplDB2(DataSource dataSource,
			String schemaName, int moderatorControllerExpirySeconds) throws PersistenceManagerException {
		// The statement fields are formatted after this call returns, so the schema name and
		// expiry seconds must already be set by the superclass constructor.
		super(dataSource, schemaName, moderatorControllerExpirySeconds);

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorControllerPersistenceManagerImplGeneric
	 * #getSQLBecomeModeratorController()
	 */
	@Override
	protected String getSQLBecomeModeratorController() {
		// Matching on the old UNIQUE_ID makes the takeover conditional. If another server has
		// already replaced the row, no row matches and nothing changes. The new EXPIRY starts from
		// the database's current time.
		return becomeModerator;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorControllerPersistenceManagerImplGeneric
	 * #getSQLGetCurrentModeratorControlWithNoLock()
	 */
	@Override
	protected String getSQLGetCurrentModeratorControlWithNoLock() {
		return retrieveCurrentControllerNoLock;
	}


	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorControllerPersistenceManagerImplGeneric
	 * #getSQLGetCurrentModeratorControlWithUpdateLock()
	 */
	@Override
	protected String getSQLGetCurrentModeratorControlWithUpdateLock() {
		return retrieveCurrentControllerUpdateLock;

	}
	
	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorControllerPersistenceManagerImplGeneric
	 * #getSQLNextModeratorControllerSequence()
	 */
	@Override
	protected String getSQLNextModeratorControllerSequence() {
		// Reads the next MODERATOR_SEQ value through SYSIBM.SYSDUMMY1, the one-row table used for
		// single-value selects.
		return nextSequenceValue;
	}


	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorControllerPersistenceManagerImplGeneric
	 * #getSQLUpdateExpiry()
	 */
	@Override
	protected String getSQLUpdateExpiry() {
		// Only the row still holding this UNIQUE_ID is extended, so a controller that has been
		// replaced updates nothing.
		return updateExpiry;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorControllerPersistenceManagerImplGeneric#getSQLLockModeratorController()
	 */
	@Override
	protected String getSQLLockModeratorController() {
		// Locks the row only if it still carries the given UNIQUE_ID. It also returns EXPIRED so
		// the caller can check the lease under the lock.
		return lockController;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorControllerPersistenceManagerImplGeneric
	 * .getDatabaseType()
	 */
	public PersistenceManagerDatabaseType getDatabaseType() {
		return PersistenceManagerDatabaseType.DB2;

	}
}
