package com.ibm.wbimonitor.dashboard.services;

import com.ibm.wbimonitor.common.api.MonitorResultSet;
import com.ibm.wbimonitor.dblayer.database.DBColumn;
import com.ibm.wbimonitor.dblayer.database.Database;
import com.ibm.wbimonitor.dblayer.database.Sequence;
import com.ibm.wbimonitor.dblayer.database.Table;
import com.ibm.wbimonitor.repository.MetaDataNames;
import com.ibm.wbimonitor.repository.RepositoryAccess;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

/** This class instantiates the Runtime Database, Building it from the metadata
 * obtained through the RepositoryAccess.
 */
public class RuntimeCatalog  {
	
	public static final String COPYRIGHT =
		"Licensed Material - Property of Examplesoft " + //$NON-NLS-1$
		"5724-M24 " +  //$NON-NLS-1$
		"(c) Copyright Examplesoft 2005, 2006. All rights reserved.  " + //$NON-NLS-1$
		"US Government Users Restricted Rights - " + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
		"Contract with Examplesoft."; //$NON-NLS-1$
		
	/***************************************************************************
	 * 																		
	 * Member data																
	 * 																		
	 **************************************************************************/

		
	private static Logger logger =
		Logger.getLogger(RuntimeCatalog.class.getName());
	
	/**
	 * Created at most once per JVM. refresh() clears and refills this same instance, so any caller
	 * already holding the reference sees the reloaded tables.
	 */
	private static Database fRuntimeDatabase;
	private static String fDbName;

	/**
	 * Set only by init(), and only after construction returns without throwing.
	 * getRuntimeDatabase() checks this flag rather than the field.
	 */
	private static boolean fIsInitialized = false;

	

	/**
	 * Bounds for the ACTMGR_ID_SEQ sequence: it starts at 1, steps by 1 and goes up to 9999.
	 */
	private static final int ALERTS_SEQ_START_VALUE = 1;
	private static final int ALERTS_SEQ_MAX_VALUE = 9999;
	private static final int ALERTS_SEQ_STEP_VALUE = 1;



	
	/** Initializes the runtime catalog: obtains a RepositoryAccess and loads
	 * the runtime database from the metadata extracted from the repository.
	 * @throws ServicesException 
	 */
	public static synchronized void init() throws ServicesException {
		
		if(logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RuntimeCatalog", "init()", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		
		// Only the first successful call builds the catalog. Later calls leave the cached Database
		// as it is; use refresh() to reload it.
		if(!fIsInitialized) {
			constructRuntimeDatabase();
			// If loaded successfully set isInitialized to true
			fIsInitialized = true;
		}
		
		if(logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RuntimeCatalog", "init()", "Method Ended"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	
	/** Returns an instance of a Database object that represents the runtime
	 * database. Throws an Exception if this Catalog is not initialized.
	 * 
	 * @return Database
	 * @throws CatalogNotInitializedException 
	 */
	public static synchronized Database getRuntimeDatabase() throws CatalogNotInitializedException {
		if(logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RuntimeCatalog", "getRuntimeDatabase()", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// The flag is checked instead of the field because the field is assigned before the tables
		// are loaded. The field can be non-null while loading is still incomplete.
		if (!fIsInitialized)
			throw new CatalogNotInitializedException("RuntimeCatalog not initialized. Please call RuntimeCatalog.init()"); //$NON-NLS-1$

		if(logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RuntimeCatalog", "getRuntimeDatabase()", "Method Ended - return value = "+fRuntimeDatabase); //$NON-NLS-1$ //$NON-NLS-2$
		}

		return fRuntimeDatabase;
	}

	
	

		
	/** 
	 *  This method causes the cached database to be refreshed to match the current content of the Repository.
	 * 
	 * @throws ServicesException
	 */
	public static synchronized void refresh() throws ServicesException  {
		if(logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RuntimeCatalog", "refresh()", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// Re-load the database
		constructRuntimeDatabase();

		if(logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RuntimeCatalog", "refresh()", "Method Ended - return value = "+fRuntimeDatabase); //$NON-NLS-1$ //$NON-NLS-2$
		}


	}

	
	
	
	/**
	 * Reads the runtime schema name, then reuses or creates the Database and fills it. Repository
	 * tables are loaded first, then the fixed alerts table and its sequence. This method is not
	 * synchronized itself; both of its callers hold the class lock.
	 */
	private static void constructRuntimeDatabase() throws ServicesException {
		if(logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RuntimeCatalog", "constructRuntimeDatabase()", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		fDbName = ConfigurationManager.getInstance().getRuntimeSchema();

		// Clearing instead of replacing keeps the same Database object for anyone who already
		// holds it.
		if(fRuntimeDatabase == null) {
			// If this database doesn't already exist then create a new instance
			fRuntimeDatabase = new Database(fDbName);
		} else {
			// Otherwise clear it
			fRuntimeDatabase.clear();
		}


		
	
		loadRuntimeTablesDefinition();
		loadAlertsTableDefinition();

		
		if(logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RuntimeCatalog", "constructRuntimeDatabase()", "Method Ended"); //$NON-NLS-1$ //$NON-NLS-2$
		}




	}


	/**
	 * Builds one Table per row of the catalog tables result, named from column 2 and identified by
	 * the id in column 1. It then attaches a DBColumn for each process columns row whose column 1
	 * equals that id.
	 */
	private static void loadRuntimeTablesDefinition() throws ServicesException   {
		
		if(logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RuntimeCatalog", "loadRuntimeTablesDefinition()", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}


		Table tbl;
		DBColumn col;
		int i=1; // 1st row is one for a JDBC ResultSet
		int j=1;
		
		MonitorResultSet catalogTables;
		MonitorResultSet processColumns;

		try {
			RepositoryAccess ra =
				new RepositoryAccess(ConfigurationManager.getInstance().getRepositoryDataSource(), ConfigurationManager.getInstance().getRepositorySchema());
			catalogTables = (MonitorResultSet)ra.getCatalogTables();
			processColumns = (MonitorResultSet) ra.getProcessColumns();

			// go through all runtime tables
			while (catalogTables.next())
			{

				//create table
				tbl = new Table(fRuntimeDatabase,  catalogTables.getString(2) ,
						                           catalogTables.getString(2), "", "", "", false); //$NON-NLS-1$ //$NON-NLS-2$
				

				// go through all columns of a table
				long catalogTableId = catalogTables.getLong(1);
				// Each table's scan starts at row i. i advances only over the contiguous run of
				// matching rows at the start of the scan. For example, if the first table owns
				// rows 1 to 3, the next table's scan starts at row 4.
				processColumns.absolute(i);
				boolean first = true;
				for(int count = i; count <= processColumns.getSize(); count++)
				{
					if (catalogTableId != processColumns.getLong(1)) {
						first = false;
					}
					else {
						// The type code read from column 5 is narrowed to a byte.
						col = new DBColumn(tbl, processColumns.getString(3), processColumns.getString(2), (byte) processColumns.getInt(5));
						if (first) i++;
					}
					processColumns.next();
				}
			}

		} catch (SQLException e) {
			// The failure is reported to FFDC and logged, then rethrown wrapped so that callers
			// only see ServicesException subtypes.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RuntimeCatalog.loadRuntimeTablesDefinition", "161"); //$NON-NLS-1$ //$NON-NLS-2$
			if(logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, "RuntimeCatalog", "loadRuntimeTablesDefinition()", "Exception Occured", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
			throw new ServicesDatabaseException(e);
		}



		if(logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RuntimeCatalog", "loadRuntimeTablesDefinition()", "Method Ended"); //$NON-NLS-1$ //$NON-NLS-2$
		}

	}

	/**
	 * Adds the ACTIONMGR_ALERTS table from the fixed column list in MetaDataNames rather than from
	 * the repository. It also creates the sequence that the table's id column draws from.
	 */
	private static void loadAlertsTableDefinition() {
		if(logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RuntimeCatalog", "loadAlertsTableDefinition()", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}


		Table tbl;

		//create table
		tbl = new Table(fRuntimeDatabase,  "ACTIONMGR_ALERTS", //$NON-NLS-1$
				"ACTIONMGR_ALERTS", "", "", "", false); //$NON-NLS-1$ //$NON-NLS-2$

		for (int i=0; i < MetaDataNames.ALERTS_COLUMNS.length; i++) {
			DBColumn col = new DBColumn(tbl, MetaDataNames.ALERTS_COLUMNS[i].getName(),MetaDataNames.ALERTS_COLUMNS[i].getName(), MetaDataNames.ALERTS_COLUMNS[i].getType());

			// Columns of type 20 take their values from the alerts sequence
			if (MetaDataNames.ALERTS_COLUMNS[i].getType() == 20) {
				// This name must match the name given to the Sequence created below.
				col.setSequenceName("ACTMGR_ID_SEQ"); //$NON-NLS-1$
			}
		}

		// Create the ACTMGR_ID_SEQ sequence.
		Sequence actmgrIdSeq = new Sequence(fRuntimeDatabase,
				"ACTMGR_ID_SEQ", //$NON-NLS-1$
				"ACTMGR_ID_SEQ", //$NON-NLS-1$
				ALERTS_SEQ_START_VALUE,
				ALERTS_SEQ_MAX_VALUE,
				ALERTS_SEQ_STEP_VALUE,
				true);


		if(logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RuntimeCatalog", "loadAlertsTableDefinition()", "Method Ended"); //$NON-NLS-1$ //$NON-NLS-2$
		}

	}





}
