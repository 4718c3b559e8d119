package com.ibm.wbimonitor.server.moderator.persistence;

import com.ibm.wbimonitor.server.common.interfaces.ModelVersionInfo;
import com.ibm.wbimonitor.server.common.persistence.PersistenceManagerDatabaseType;

import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Differs from the generic manager only in the database type it reports. All SQL and JDBC handling
 * is inherited; override the getSQL* methods to change a statement.
 */
public class EventSequenceIndexPersistenceManagerImplOracle 
 extends EventSequenceIndexPersistenceManagerImplGeneric {
	
	/** Standard copyright */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2009.";
	
	////////////////////////////////////////
	// CONSTRUCTOR
	////////////////////////////////////////

	/**
	 * Constructor
	 * @param dataSourceObject DataSource object for the EventSequenceIndex, or null
	 * for the default.
	 * @param monitoringModelVersion the version for which this manager has been
	 * instantiated.
	 * @param schemaName the name of the schema under which we will be operating.
	 * @throws NamingException 
	 */
	public EventSequenceIndexPersistenceManagerImplOracle(DataSource dataSourceObject, ModelVersionInfo monitoringModelVersion, final String schemaName) throws NamingException {
		super(dataSourceObject, monitoringModelVersion, schemaName);
	}
	
	/**
	 * Constructor using the default DataSource.
	 * @param monitoringModelVersion the version for which this manager has been
	 * instantiated.
	 * @param schemaName the name of the schema under which we will be operating.
	 * @throws NamingException 
	 */
	public EventSequenceIndexPersistenceManagerImplOracle(ModelVersionInfo monitoringModelVersion, final String schemaName) throws NamingException
	{
		// Passes through to the generic constructor that supplies a null DataSource.
		super(monitoringModelVersion, schemaName);
	}
	
	
	/**
	 * This is the Oracle-specific implementation.
	 */
	@Override
	public PersistenceManagerDatabaseType getDatabaseType() {
		// Only the reported type changes here. The SQL templates built by the superclass
		// constructor are still used unchanged.
		return PersistenceManagerDatabaseType.ORACLE;
	}
}
