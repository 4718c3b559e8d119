package com.ibm.wbimonitor.router.persistence;

import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceManager;

import java.text.MessageFormat;
import java.util.logging.Level;

import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * The plugin to EventPersistenceManager interface for DB2 for Z
 * whose deletes skip locked rows.
 * 
 */
public class EventPersistenceManagerImplDB2_91ForZ 
	extends EventPersistenceManagerImplDB2ForZ
	implements EventPersistenceManager
{
	// Constants
    public static final String 		COPYRIGHT = "Copyright IBM Corporation 2009.";

	/**
	 * SKIP LOCKED DATA makes the delete pass over rows locked by another transaction instead of
	 * waiting for them.
	 */
	private static final String DELETE_BY_KEY_PATTERN = 
			"DELETE FROM {0}.INCOMING_EVENTS " +
			"WHERE (id=?) " +
			"SKIP LOCKED DATA";
	/**
	 * Separate from the private field of the same name in the superclass. Only the override below
	 * returns this one.
	 */
	private final String 	sqlDeleteByKey;

	/**
	 * Constructor
	 */
	public EventPersistenceManagerImplDB2_91ForZ(
			DataSource 	dataSource,
			String		schemaName, 
			String		loggerName) 
		throws NamingException 
	{
		super(dataSource, schemaName, loggerName);

		// The pattern has only {0}, so the schema is the only argument.
		sqlDeleteByKey = MessageFormat.format(DELETE_BY_KEY_PATTERN, getSchemaName());
	}

	/**
	 * Constructor
	 */
	public EventPersistenceManagerImplDB2_91ForZ(
			DataSource 	dataSource,
			String		schemaName, 
			String		loggerName, 
			String		lockTableLockSuffix) 
		throws NamingException 
	{
		super(dataSource, schemaName, loggerName, lockTableLockSuffix);

		sqlDeleteByKey = MessageFormat.format(DELETE_BY_KEY_PATTERN, getSchemaName());
	}
	
	

	@Override
	/**
	 * @return the sqlDeleteByKey
	 */
	public String getSqlDeleteByKey()
	{
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "getSqlDeleteByKey", "Exit: ret=" + sqlDeleteByKey);
		}

		return sqlDeleteByKey;
	}
	


}
