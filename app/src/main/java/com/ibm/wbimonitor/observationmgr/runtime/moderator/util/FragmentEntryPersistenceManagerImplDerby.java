package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

import com.ibm.wbimonitor.observationmgr.runtime.Config;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.logging.Level;

import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Subclass of FragmentEntryPersistenceManagerImplGeneric providing Apache Derby specific capability.
 * 
 */
public class FragmentEntryPersistenceManagerImplDerby extends
		FragmentEntryPersistenceManagerImplGeneric {
	
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007, 2009.";
    
    /**
     * SQLSTATE reported for a duplicate key constraint violation.
     */
    private final static String SQLSTATE_CONSTRAINT_VIOLATION_DUPLICATE_KEY = "23505";
   
    /**
     * Construct from Config.
     * 
     * @param config Configuration.
     * @param monitoringModelId The id for the MonitoringModelVersion.
     * @throws NamingException If construction fails.
     */
	public FragmentEntryPersistenceManagerImplDerby(
			Config config, final String monitoringModelId)
			throws NamingException {
		super(config, monitoringModelId);
	}

    /**
     * Construct from DataSource.
     * 
     * @param dataSource JNDI data source.
     * @param config Configuration.
     * @param monitoringModelId The id for the MonitoringModelVersion.
     * @throws NamingException If construction fails.
     */
	public FragmentEntryPersistenceManagerImplDerby(
			DataSource dataSource, Config config, final String monitoringModelId)
			throws NamingException {
		super(dataSource, config, monitoringModelId);
	}
	
	/** @see Object#toString() */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("Fragment Entry Persistence Manager (DB2) ["); //$NON-NLS-1$
		sb.append(getMonitoringModelId());
		sb.append(':');
		sb.append(this.getMonitoringModelVersion());
		sb.append(']');
		return sb.toString();
	}

	// Cached SQL statement, built on first use
	private String sqlGetNextFragmentEntry;
	@Override
	protected String getSQLGetNextFragmentEntry() {
		// Built once and cached. Concurrent first calls may each build it, but all produce the
		// same text.
		if ( sqlGetNextFragmentEntry == null ) {
			// Picks the single oldest valid row for one version: the placeholder takes the version
			// id, IS_VALID must be 1, and ascending ASSGN_SEQ_NUM with FETCH FIRST 1 ROWS ONLY
			// returns the lowest sequence number. The pattern holds no single quotes, which
			// MessageFormat would treat as quoting.
			sqlGetNextFragmentEntry = MessageFormat.format("SELECT * FROM {0}.{1} WHERE (({2}=?) AND ({3}=1)) ORDER BY {4} ASC FETCH FIRST 1 ROWS ONLY", 
					getSchemaName(), 
					"CONSUMED_EVENT_T", 
					"VERSIONID",
					"IS_VALID",
					"ASSGN_SEQ_NUM");
			if ( logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, loggerName, "getSQLGetNextFragmentEntry", "SQLGetNextFragmentEntry = \"{0}\"", sqlGetNextFragmentEntry);
		}
		return sqlGetNextFragmentEntry;
	}
	
	@Override
	protected boolean isDuplicateKeyException(SQLException sqle) {
		// A null exception or a missing SQLState counts as not a duplicate key, so the caller
		// handles it as any other failure.
		if ( sqle == null ) return false;
		if ( sqle.getSQLState() == null ) return false;
		return sqle.getSQLState().equalsIgnoreCase(SQLSTATE_CONSTRAINT_VIOLATION_DUPLICATE_KEY);
	}


}
