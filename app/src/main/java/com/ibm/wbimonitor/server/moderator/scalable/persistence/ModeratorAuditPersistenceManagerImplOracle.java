package com.ibm.wbimonitor.server.moderator.scalable.persistence;

import com.ibm.wbimonitor.server.common.exception.PersistenceManagerException;
import com.ibm.wbimonitor.server.moderator.persistence.PersistenceManagerDatabaseType;

import java.text.MessageFormat;

import javax.sql.DataSource;

/**
 * Oracle specific moderator audit persistence manager.
 */
public class ModeratorAuditPersistenceManagerImplOracle extends
		ModeratorAuditPersistenceManagerImplGeneric {

	public static final String COPYRIGHT = "Copyright Example Vendor 2010, 2011."; //$NON-NLS-1$

	/** The sequence used for the moderator audit entries. */
	protected static final String SEQUENCE_NAME = "MODERATOR_AUDIT_SEQ"; //$NON-NLS-1$

	/** Parameterized add entry. */
	private static final String ADD_ENTRY_PATTERN = "INSERT INTO {0}." + TABLE_NAME + " ("
			+ COL_ID + ", " + COL_MM_VERSION + ", " + COL_ENTRY_TIME + ", "
			+ COL_WAS_TARGET + ", " + COL_MSG + ") " + "VALUES ({0}."
			+ SEQUENCE_NAME + ".NEXTVAL, ?, (current_timestamp), ?, ?)";

	/** Add entry statement. */
	private final String addEntry = MessageFormat.format(ADD_ENTRY_PATTERN,
			getSchemaName());

	/**
	 * Constructor.
	 *
	 * @param dataSource
	 *            the associated data source.
	 * @param schemaName
	 *            the associated schema name.
	 * @throws PersistenceManagerException
	 *             on an issue.
	 */
	public ModeratorAuditPersistenceManagerImplOracle(DataSource dataSource,
			String schemaName) throws PersistenceManagerException {
		// The statement field initializer runs only after this call returns, so the schema name is
		// already set when it is formatted.
		super(dataSource, schemaName);

	}

	/**
	 * Built once with the schema name in place of {0}. The ID comes from that schema's
	 * MODERATOR_AUDIT_SEQ and ENTRY_TIME from the database clock, leaving three placeholders.
	 */
	@Override
	protected String getSQLAddEntry() {

		return addEntry;
	}

	public PersistenceManagerDatabaseType getDatabaseType() {
		return PersistenceManagerDatabaseType.ORACLE;

	}

}
