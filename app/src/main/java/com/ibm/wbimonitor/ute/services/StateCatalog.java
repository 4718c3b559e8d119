package com.ibm.wbimonitor.ute.services;

import com.ibm.wbimonitor.common.api.MonitorResultSet;
import com.ibm.wbimonitor.dblayer.database.DBColumn;
import com.ibm.wbimonitor.dblayer.database.Database;
import com.ibm.wbimonitor.dblayer.database.Table;
import com.ibm.wbimonitor.repository.RepositoryAccess;
import com.ibm.wbimonitor.ute.services.exception.CatalogNotInitializedException;
import com.ibm.wbimonitor.ute.services.exception.DataAccessDatabaseException;
import com.ibm.wbimonitor.ute.services.exception.DataAccessException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds one process-wide State database built from repository table and column metadata. All of
 * its state is static.
 */
public class StateCatalog {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
	
	private static Logger logger = Logger.getLogger(StateCatalog.class.getName());
	
	private static Database fStateDatabase;
	
	private static String fDbName;
	
	private static boolean fIsInitialized = false;
	
	
	/** Method init.
	 * Function to initialize StateCatalog ; should be the first function to be called
	 * Constructs State database
	 *
	 * @throws DataAccessException
	 */
	public static synchronized void init() throws DataAccessException{
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "StateCatalog", "init()", "Method Started");
		// Only the first successful call builds the catalog; later calls do not reload it,
		// refresh() does that. If construction throws, fIsInitialized stays false.
		if(!fIsInitialized){
			constructStateDatabase();
			fIsInitialized = true;
		}
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "StateCatalog", "init()", "Method Ended");
	}
	
	/** Method getStateDatabase.
	 * Used to retrieve the StateDatabase after initialization
	 *
	 * @return Database
	 * @throws CatalogNotInitializedException
	 */
	public static Database getStateDatabase() throws CatalogNotInitializedException {
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "StateCatalog", "getStateDatabase()", "Method Started");
		// Throws until init() has completed; refresh() alone never sets this flag.
		if(!fIsInitialized) {
			throw new CatalogNotInitializedException("StateCatalog not initialized. Please call StateCatalog.init()");			
		}		
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "StateCatalog", "getStateDatabase()", "Method Ended - return value = " + fStateDatabase);
		return fStateDatabase;
	}
	
	/** Method refresh.
	 * Function to refresh StateDatabase ; Can be called if needed
	 * 
	 * @throws DataAccessException
	 */
	public static synchronized void refresh() throws DataAccessException{
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "StateCatalog", "refresh()", "Method Started");
		constructStateDatabase();
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "StateCatalog", "refresh()", "Method Ended - return value = " + fStateDatabase);
	}
	
	/** Method constructStateDatabase.
	 * Instantiates State database
	 *
	 * @throws DataAccessException
	 */
	private static void constructStateDatabase() throws DataAccessException{
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "StateCatalog", "constructStateDatabase()", "Method Started");
		fDbName = ConfigurationManager.getInstance().getStateSchema();
		// An existing Database is cleared and refilled, not replaced, so a reference obtained
		// earlier from getStateDatabase() sees the reload.
		if(fStateDatabase == null){
			fStateDatabase = new Database(fDbName);
		}
		else{
			fStateDatabase.clear();
		}
		loadStateTablesDefinition();
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "StateCatalog", "constructStateDatabase()", "Method Ended");
	}
	
	/** Method loadStateTablesDefinition.
	 * Loads all State Tables for TemplateTypes
	 *
	 * @throws DataAccessDatabaseException
	 */
	private static void loadStateTablesDefinition() throws DataAccessException{ 
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "StateCatalog", "loadStateTablesDefinition()", "Method Started");
		int nTableIdentifierIndex = 1;//db index for template identifier from template table
		int nColumnTemplateIdentifierIndex = 1; // db index for template identifier from columns table
		//SQL preprations
		try {
			RepositoryAccess repositoryAccess = new RepositoryAccess(ConfigurationManager.getInstance().getRepositoryDataSource(), ConfigurationManager.getInstance().getRepositorySchema());
			//Get the TableTypes information
			MonitorResultSet rsTables = (MonitorResultSet)repositoryAccess.getCatalogTables();
			//Get the ColumnTypes information
			MonitorResultSet rsColumns = (MonitorResultSet)repositoryAccess.getProcessColumns();

			// Walks both result sets in step, so column rows must be grouped by template
			// identifier in the same order as the table rows. For example, with tables 7, 9 and
			// column ids 7, 7, 9, table 7 takes rows 1-2, the index moves to 3, and table 9 takes
			// row 3.
			while(rsTables.next()){
				Table table = new Table(fStateDatabase, rsTables.getString(2), rsTables.getString(2), "", "", "", false);
				long templateIdentifier = rsTables.getLong(1);
				//look through columns to find the ones with the correct table identifier
				rsColumns.absolute(nColumnTemplateIdentifierIndex); //set position of resultset
				for(int i = nColumnTemplateIdentifierIndex;
					i <= rsColumns.getSize() &&
					templateIdentifier == rsColumns.getLong(1);
					++i){
					DBColumn column = new DBColumn(table,
								    			   rsColumns.getString(3),
								    			   rsColumns.getString(2),
											       (byte) rsColumns.getInt(5));
					rsColumns.next();
					++nColumnTemplateIdentifierIndex;
				}
			}
		}catch(SQLException sqle){
			FFDCFilter.processException(sqle,
									    "com.ibm.wbimonitor.dashboard.services.StateCatalog.loadStateTablesDefinition",
									    "161");			
			if(logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, "StateCatalog", "loadStateTablesDefinition()", "Exception Occured", sqle);
			// Callers see this as a DataAccessException, the type this method declares.
			throw new DataAccessDatabaseException(sqle);
		}

		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "StateCatalog", "loadStateTablesDefinition()", "Method Ended");
	}
	
	// Loads no definitions; only logs entry and exit.
	private static void loadAlertsTableDefinition(){
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "StateCatalog", "loadAlertsTableDefinition()", "Method Started");
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, "StateCatalog", "loadAlertsTableDefinition()", "Method Ended");
	}

}
