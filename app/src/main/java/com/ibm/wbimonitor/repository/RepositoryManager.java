/*
 * Adds monitor model versions to the monitor repository database and removes them again, through
 * four static entry points that share one connection-handling pattern. Each method takes an
 * optional Connection; when it is null, the method looks up the repository data source in JNDI,
 * falls back to a DBDataSource, and closes the connection it opened in its finally block, while a
 * caller's connection is left open for the caller. enableDashboards first calls
 * deleteDependentModelFromRepository on its own connection and then hands the import to
 * RepositoryImporter. disableDashboards removes alerts, enableDashboards artifacts and business
 * situations, and purgeModel and purgeModelFromRepository remove a whole model's metadata and
 * security rules and start an asynchronous KPI history purge. Checked database and persistence
 * failures are logged, recorded through FFDCFilter and rethrown as RepositoryImportException.
 */
package com.ibm.wbimonitor.repository;

import com.ibm.wbimonitor.kpi.KpiModelPurgeBean;
import com.ibm.wbimonitor.kpi.spi.KpiAccessException;
import com.ibm.wbimonitor.persistence.MonitorActionManager;
import com.ibm.wbimonitor.persistence.MonitorRepository;
import com.ibm.wbimonitor.persistence.TomSQLException;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.HorribleTomHackForLackOfForeignKeys;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionId;
import com.ibm.wbimonitor.repository.apis.XPathExpressionEval;
import com.ibm.wbimonitor.repository.exceptions.RepositoryImportException;
import com.ibm.wbimonitor.security.spi.FgsObjSecAccess;
import com.ibm.wbimonitor.util.ProfileUtil;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.ServiceUnavailableException;
import javax.sql.DataSource;

/**
 * Installs monitor models into the monitor repository and removes them again.
 */
public class RepositoryManager {

	public final static String COPYRIGHT = 
		"Copyright IBM Corporation 2005, 2014."; 
	
	/**
	 * Shared by all methods; every log call is guarded by isLoggable so message strings are only
	 * built when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger(RepositoryManager.class.getName());
	
    /**
     * Passed as the source class to every logp call so log records from all methods carry the same
     * class name.
     */
    private static final String CLASSNAME = RepositoryManager.class.getName();

    /**
     * The lookups in this class pass the same JNDI name as a string literal rather than reading
     * this field.
     */
    public static String REPOSITORY_DS = "jdbc/wbm/MonitorDatabase";

    /**
     * Table names used only by disableDashboards, where they are appended after the schema
     * qualifier and a dot to form qualified names such as SCHEMA.ACT_MGR_ALERTS_T.
     */
    private static String ACTMGR_ALERT_TABLE     = "ACT_MGR_ALERTS_T";
    private static String DASHBOARD_ALERT_TABLE  = "DASHBOARD_ALERT_T";

    /**
     * JNDI name of the work manager that purgeModelFromRepository uses to run the KPI history
     * purge in the background.
     */
    protected static final String DATA_SERVICES_WORK_MANAGER = "wm/wbm/DataServicesWorkManager";

    public static MMInfo mmInfo = null;
    
    /**
     * Deletes the model from the repository.
     * 
     * @param modelId
     */
    public static int purgeModel(Connection c , String modelId)throws RepositoryImportException{
    	// Uses the same connection, or lets the callee open and close its own when c is null; the
    	// callee's result is discarded, so callers see either 0 or a RepositoryImportException.
    	purgeModelFromRepository(c, modelId);
     	return 0;
    }
    
	/**
	 * Returns 0 once the import finishes; every failure listed in the catch blocks ends in a
	 * RepositoryImportException instead of a return value.
	 */
	public static int enableDashboards(Connection con, String modelId,
			long version, MonitorType mmt, MonitorType oldMmt,
			byte[] eventGroupsXmiDoc, Properties propt, boolean overWrite)
			throws RepositoryImportException {
		// Entry trace with the model id and version, written only at FINER.
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, CLASSNAME, "enableDashboards()",
					"Entry: modelId=" + modelId + " versionNumber=" + version);
		}

		// Local holder for the model id, version and schema qualifier; it is filled in before the
		// import and passed to importModel.
		MMInfo mmInfo = new MMInfo();

		RepositoryImporter importer = new RepositoryImporter(modelId, version,
				propt);

		// passedInConnection records who owns the connection and decides whether the finally block
		// may roll back and close it; completed is set only after importModel returns, so any
		// exception leaves it false and triggers a rollback.
		boolean passedInConnection = true;
		boolean completed = false;
		try {
			// Schema qualifier used both for the MMInfo and for the import's table names.
			String schema = ProfileUtil.getSchemaQualifier();
			mmInfo.setMMId(modelId);
			mmInfo.setVersion(version);
			mmInfo.setSchemaName(schema);

			// Only a null connection makes this method open, own and later close its own
			// connection.
			if (con == null) {
				passedInConnection = false;

				DataSource ds = null;
				try {
					InitialContext ic = new InitialContext();
					ds = (DataSource) ic.lookup("jdbc/wbm/MonitorDatabase");
				} catch (ServiceUnavailableException e1) {
					// A missing naming service is recorded and logged, and execution continues
					// with the fallback data source instead of failing.
					FFDCFilter.processException(e1,
							RepositoryManager.class.getName(), "0001",
							new Object[] { con, modelId, version, mmt, oldMmt,
									eventGroupsXmiDoc, propt, Boolean.valueOf(overWrite) });
					if (logger.isLoggable(Level.SEVERE))
						logger.logp(Level.SEVERE, CLASSNAME, "enableDashboards()",
								"ServiceUnavailableException occured");
					// Fallback data source built from a fixed JDBC URL with null user and
					// password, so the import can proceed without a JNDI binding.
					ds = new DBDataSource("jdbc:db2:monitor", null, null);
				} catch (javax.naming.NamingException e) {
					// Any other naming failure is handled the same way as a missing naming
					// service.
					FFDCFilter.processException(e,
							RepositoryManager.class.getName(), "0002",
							new Object[] { con, modelId, version, mmt, oldMmt,
									eventGroupsXmiDoc, propt, Boolean.valueOf(overWrite) });
					if (logger.isLoggable(Level.SEVERE))
						logger.logp(Level.SEVERE, CLASSNAME, "enableDashboards()",
								"NamingException occured");
					ds = new DBDataSource("jdbc:db2:monitor", null, null);
				}

				con = ds.getConnection();
				// Turning auto-commit off makes the dependent-row cleanup and the import one
				// transaction, which the finally block either commits or rolls back.
				con.setAutoCommit(false);
			}
			
            // Runs on this method's connection, which is never null at this point, so the callee
            // neither opens nor closes a connection; its deletes belong to the same transaction as
            // the import that follows.
            deleteDependentModelFromRepository(con, modelId, version);
			
			// The import gets the schema, the previous model (oldMmt), the event group document
			// and the overWrite flag unchanged, plus the MMInfo built above.
			importer.importModel(con, mmt, schema, oldMmt,
					eventGroupsXmiDoc, version, mmInfo, overWrite);
			// Reached only if the cleanup and the import both returned normally.
			completed = true;
		} catch (TomSQLException tom) {
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, "enableDashboards()",
						"TomSQLException occured", tom);
			FFDCFilter.processException(tom,
					"com.ibm.wbimonitor.repository.RepositoryManager.enableDashboards", "161", new Object[] {con, modelId, Long.valueOf(version), mmt, oldMmt, eventGroupsXmiDoc, propt, overWrite});
			throw new RepositoryImportException(tom);
		} catch (SQLException e) {
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, "enableDashboards()",
						"SQLException occured", e);
			FFDCFilter.processException(e,
					"com.ibm.wbimonitor.repository.RepositoryManager.enableDashboards", "166", new Object[] {con, modelId, Long.valueOf(version), mmt, oldMmt, eventGroupsXmiDoc, propt, overWrite});
			throw new RepositoryImportException(e);
		} catch (PersistenceException e) {
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, "enableDashboards()",
						"PersistenceException occured", e);
			FFDCFilter.processException(e,
					"com.ibm.wbimonitor.repository.RepositoryManager.enableDashboards", "154", new Object[] {con, modelId, Long.valueOf(version), mmt, oldMmt, eventGroupsXmiDoc, propt, overWrite});
			throw new RepositoryImportException(e);
		} catch (MetaModelPersistenceException e) {
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, "enableDashboards()",
						"PersistenceException occured", e);
			FFDCFilter.processException(e,
					"com.ibm.wbimonitor.repository.RepositoryManager.enableDashboards", "154a", new Object[] {con, modelId, Long.valueOf(version), mmt, oldMmt, eventGroupsXmiDoc, propt, overWrite});
			throw new RepositoryImportException(e);

		} finally {
			if (mmInfo == null) {
				deleteDependentModelFromRepository(con, modelId, version);
			}
			try {
				// Under JDBC, turning auto-commit on during a transaction commits it, so this
				// commits completed work before closing; unfinished work is rolled back first.
				// Caller-owned connections are left for the caller to commit or roll back.
				if (!passedInConnection && con != null && !con.isClosed()) {
					if (!completed) {
						con.rollback();
					}
					con.setAutoCommit(true);
					con.close();
				}
			} catch (SQLException e) {
				if (logger.isLoggable(Level.SEVERE))
					logger.logp(Level.SEVERE, CLASSNAME, "enableDashboards()",
							"SQLException occured", e);
				FFDCFilter.processException(e,
						"com.ibm.wbimonitor.repository.RepositoryManager.enableDashboards", "217", new Object[] {con, modelId, Long.valueOf(version), mmt, oldMmt, eventGroupsXmiDoc, propt, overWrite});
				throw new RepositoryImportException(e);
			}
		}

		if (mmInfo != null) {
			return 0;
		}

		return -1;
	}

    /**
     * Removes the alerts, the version 0 meta model and the business situations
     * created by enableDashboards() for the given model version.
     * @throws RepositoryImportException 
     */
    public static int disableDashboards(Connection con,String modelId,long version) throws RepositoryImportException {
    	// True until the method opens its own connection; only then does the finally block close
    	// it.
    	boolean passedInConnection = true;    	
    	// remove UDF JAR's that might be cached
    	XPathExpressionEval.getDEFAULT().removeModelVersionUDFClassLoaderFromCache(modelId, version);
        try {
        	DataSource ds = null;
			// Schema qualifier prefixed to the alert table names and passed to
			// MonitorActionManager.
			String schema = ProfileUtil.getSchemaQualifier();
    		//-------------------------------------------------------
    		// get a con from pool
    		//-------------------------------------------------------
    		if(con==null){
    			passedInConnection = false;
    			// Same lookup and fallback as in enableDashboards, with its own FFDC probe ids.
    			try {
					InitialContext ic = new InitialContext();
					ds = (DataSource) ic.lookup("jdbc/wbm/MonitorDatabase");
   				} catch (ServiceUnavailableException e1) {
    					FFDCFilter.processException(e1, RepositoryManager.class.getName(), "0004",new Object[]{con,modelId,version});
    					if(logger.isLoggable(Level.SEVERE))
    						logger.logp(Level.SEVERE, CLASSNAME, "disableDashboards()","ServiceUnavailableException occured");
    					ds = new DBDataSource("jdbc:db2:monitor", null, null);
					} catch (javax.naming.NamingException e ){
    					FFDCFilter.processException(e, RepositoryManager.class.getName(), "0005",new Object[]{con,modelId,version});
    					if(logger.isLoggable(Level.SEVERE))
    						logger.logp(Level.SEVERE, CLASSNAME, "disableDashboards()","NamingException occured");
    					ds = new DBDataSource("jdbc:db2:monitor", null, null);
    				}   		
   				con = ds.getConnection();
    			// With auto-commit off, the deletes stay pending until the finally block turns
    			// auto-commit back on for an owned connection, which under JDBC commits them.
    			con.setAutoCommit(false);
    		}
    		    		
    		MonitorRepository repo = new MonitorRepository(con,schema);
    		// The model version is read through the shared MetaModelPersistenceManager instance
    		// and not through con.
    		ModelVersion mmv = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(new ModelVersionId(modelId,version));
			// With no stored model version there is no timestamp to match alerts and no artifacts
			// to delete, so only the business situation cleanup below runs.
			if ( mmv == null ) {
				if(logger.isLoggable(Level.FINE))
					logger.logp(Level.FINE, CLASSNAME, "disableDashboards()","MetaModelWithBlob for version "+version+" is null. Skipping step to delete alerts.");
			} else {
				//Delete the Dashboard alerts
				if(version!=0){
					// Alert rows store the model's timestamp string in MODEL_VERSION rather than
					// the numeric version, so both DELETE statements bind this string as their
					// second parameter.
					String mmVersion = mmv.getModel().getTimestamp();  
					StringBuffer sqlBfr = new StringBuffer();
					// Dashboard alerts go first because they are chosen by a subquery on the
					// action manager alerts of the same model version; deleting those rows first
					// would leave the subquery empty and the dashboard alerts in place.
					sqlBfr.append("DELETE FROM ").append(schema).append(".").append(DASHBOARD_ALERT_TABLE).append(" WHERE ALERT_ID IN (SELECT ALERT_ID FROM ").append(schema).append(".").append(ACTMGR_ALERT_TABLE).append(" WHERE MODEL_ID=? AND MODEL_VERSION=?")
									.append(")");
					if(logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, CLASSNAME, "disableDashboards()",
							"SQL to delete records from ACT_MGR_ALERT_T: "+sqlBfr.toString());
					// Model id and timestamp are bound as parameters, while the schema and table
					// names are concatenated into the SQL text.
					PreparedStatement statement = con.prepareStatement(sqlBfr.toString());
					try {
						statement.setString(1, modelId);
						statement.setString(2, mmVersion);
						statement.executeUpdate();
					} finally {
						// Closing the statement in finally releases it even when executeUpdate
						// throws.
						statement.close();
					}

					//delete act_mgr_alerts
					sqlBfr.setLength(0);
					// Removes the action manager alerts of this model id and timestamp, now that
					// the dashboard alerts pointing at them are gone.
					sqlBfr.append("DELETE FROM ").append(schema).append(".").append(ACTMGR_ALERT_TABLE).append(" WHERE MODEL_ID=? AND MODEL_VERSION=?");
					if(logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, CLASSNAME, "disableDashboards()",
							"SQL to delete records from DASHBOARD_ALERT_T: "+sqlBfr.toString());
					statement = con.prepareStatement(sqlBfr.toString());
					try {
						statement.setString(1, modelId);
						statement.setString(2, mmVersion);
						statement.executeUpdate();
					} finally {
						statement.close();
					}
				}
				// Removes the artifacts that enableDashboards created for this model version.
				HorribleTomHackForLackOfForeignKeys.deleteArtifactsCreatedByEnableDashboards(mmv);
				// Delete the meta model if it is version 0
				if ( mmv.getModelVersionId().getModelVersion()==0 )
					MetaModelPersistenceManager.getDEFAULT().delete(mmv.getModelVersionId());
			}

    		//delete any business situations created during previous enable dashboards for the model
    		MonitorActionManager mam = new MonitorActionManager(con, schema);
            // Runs whether or not a model version was found, so business situations for the model
            // id and version are removed in both cases.
            mam.deleteBusinessSituationsByModelVersion(con, schema, modelId, version);

    	} catch (SQLException e) {
    		if(logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, "disableDashboards()","SQLException occured");
			FFDCFilter.processException(e, 
					"com.ibm.wbimonitor.repository.RepositoryManager.disableDashboards", "304",new Object[]{con,modelId,version});
			throw new RepositoryImportException(e);
		} catch (MetaModelPersistenceException e ){
			if(logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, "disableDashboards()","PersistenceException occured");
			FFDCFilter.processException(e, 
			"com.ibm.wbimonitor.repository.RepositoryManager.disableDashboards", "0003",new Object[]{con,modelId,version});
		throw new RepositoryImportException(e);
		}finally {
    		try {
    			// A caller's connection is left open and uncommitted, so the caller must commit
    			// it.
    			if(!passedInConnection && con!=null && !con.isClosed()){
    				con.setAutoCommit(true);
    				con.close();
    			}
    		} catch(SQLException e) {
        		if(logger.isLoggable(Level.SEVERE))
    				logger.logp(Level.SEVERE, CLASSNAME, "disableDashboards()","SQLException Occured", e);
    			FFDCFilter.processException(e, 
    					"com.ibm.wbimonitor.repository.RepositoryManager.disableDashboards", "333",new Object[]{con,modelId,version});
    			throw new RepositoryImportException(e);
        	}
    	}
       	// Reached only when no exception escaped, so the return value is always 0.
       	return 0;
   }   
    
    /**
     * Purges the metadata of a monitor model from the repository, together
     * with its security filters and object security rules, and starts the
     * KPI history purge for the model.
     * 
     * @param con - the connection to be used
     * @param modelId - the monitor model name
     */
    public static int purgeModelFromRepository(Connection con,String modelId) throws RepositoryImportException {
    	 // Same ownership flag as in the other methods; the data source is only set when a
    	 // connection is looked up here.
    	 boolean passedInConnection = true;    
         DataSource ds = null;
	        try {
	        	//if con null lookup connection to repository
	        	String schema = ProfileUtil.getSchemaQualifier();
				if(con == null){
					
					passedInConnection = false;
					try {
						InitialContext ic = new InitialContext();
				 		ds = (DataSource) ic.lookup("jdbc/wbm/MonitorDatabase");
	        		} catch (ServiceUnavailableException e1) {
	        			// The naming service failure is logged and recorded; the NamingException
	        			// case below is only recorded through FFDC, without a SEVERE log entry.
	        			FFDCFilter.processException(e1, RepositoryManager.class.getName(), "0007",new Object[]{con,modelId});
	        			if(logger.isLoggable(Level.SEVERE))
	        				logger.logp(Level.SEVERE, CLASSNAME, "purgeModelFromRepository()","ServiceUnavailableException occured");
	        			ds = new DBDataSource("jdbc:db2:monitor", null, null);
	        		} catch (javax.naming.NamingException e ){
	        			FFDCFilter.processException(e, RepositoryManager.class.getName(), "0008",new Object[]{con,modelId});
	        			ds = new DBDataSource("jdbc:db2:monitor", null, null);
	        		}
	        		
	        		// Unlike enableDashboards and disableDashboards, auto-commit is not switched
	        		// off here, so the connection keeps whatever setting it was given.
	        		con = ds.getConnection();
				} 
	    		
	    		MonitorRepository repo = new MonitorRepository(con,schema);  
	    		// Deletes by model id alone, not by a ModelVersionId as disableDashboards does.
	    		MetaModelPersistenceManager.getDEFAULT().delete(modelId);  
	    		
				// cleanup any filters applied to metadata
				repo.deleteFgsSecurityFilterByModelId(modelId);
				// Criteria map for the object security rule delete, keyed by "model" with the
				// model id as value, e.g. model -> "Orders".
				HashMap map = new HashMap();
				map.put("model", modelId);
	    		(new FgsObjSecAccess(repo.getConnection())).deleteObjSecRules(map);
	        	
	        	// run the KPI history purge in the work manager
	            try {
	            	// The inner handlers turn naming and work failures into a KpiAccessException,
	            	// which the outer handler only records, so a failed KPI purge start never
	            	// fails the metadata purge that has already run.
	            	try {
	            		InitialContext ic = new InitialContext();
	            		WorkManager wm = (WorkManager)ic.lookup(DATA_SERVICES_WORK_MANAGER);
	            		// startWork hands the purge bean to the work manager and returns a
	            		// WorkItem without waiting, so KPI history may still exist when this
	            		// method returns.
	            		WorkItem workItem = wm.startWork(new KpiModelPurgeBean(modelId));
	            		if (logger.isLoggable(WsLevel.FINER))
	            			logger.logp(WsLevel.FINER, CLASSNAME, "purgeModelFromRepository()", "KPI History WorkItem : " + workItem.toString());
	            		if (logger.isLoggable(WsLevel.FINER))
	            			logger.logp(WsLevel.FINER, CLASSNAME, "purgeModelFromRepository()", "KPI History WorkItem Status : " + workItem.getStatus());
	            	}
	            	catch (NamingException ne) {
	                    // Records the failure, logs message CWMDS2046E at WARNING, and rethrows it
	                    // as a KpiAccessException with the same message.
	                    FFDCFilter.processException(ne, CLASSNAME + "." + "purgeModelFromRepository()", "1665",
	                        ne, new Object[]{con,modelId});
	            		if (logger.isLoggable(WsLevel.WARNING))
	            			logger.logp(WsLevel.WARNING, CLASSNAME, "purgeModelFromRepository()", Messages.getMessage("CWMDS2046E"));
	            		throw new KpiAccessException(Messages.getMessage("CWMDS2046E"));
	            	} catch (WorkException we) {
	                    FFDCFilter.processException(we, CLASSNAME + "." + "purgeModelFromRepository()", "1672",
	                        we, new Object[]{con,modelId});
	            		if (logger.isLoggable(WsLevel.WARNING))
	            			logger.logp(WsLevel.WARNING, CLASSNAME, "purgeModelFromRepository()", Messages.getMessage("CWMDS2046E"));
	            		throw new KpiAccessException(Messages.getMessage("CWMDS2046E"));
	            	}
	            } catch (KpiAccessException e) {
	                // Swallowed after the FFDC record; execution continues to the finally block
	                // and returns 0.
	                FFDCFilter.processException(e, RepositoryManager.class.getName(), "0009",new Object[]{con,modelId});
	            }
			} catch (SQLException e) {
        		if(logger.isLoggable(Level.SEVERE))
					logger.logp(Level.SEVERE, CLASSNAME, "purgeModelFromRepository()","SQLException occured");
				FFDCFilter.processException(e, 
						"com.ibm.wbimonitor.repository.RepositoryManager.purgeModelFromRepository", "398",new Object[]{con,modelId});
				throw new RepositoryImportException(e);
			} catch (PersistenceException e) {
				if(logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, "purgeModelFromRepository()","PersistenceException occured");
				FFDCFilter.processException(e, 
			"com.ibm.wbimonitor.repository.RepositoryManager.purgeModelFromRepository", "413",new Object[]{con,modelId});
			throw new RepositoryImportException(e);
			} catch (MetaModelPersistenceException e) {
				if(logger.isLoggable(Level.SEVERE))
					logger.logp(Level.SEVERE, CLASSNAME, "purgeModelFromRepository()","PersistenceException occured");
				FFDCFilter.processException(e, 
						"com.ibm.wbimonitor.repository.RepositoryManager.purgeModelFromRepository", "413a",new Object[]{con,modelId});
				throw new RepositoryImportException(e);
			} finally {
				try {
	    			// Closes only a connection this method opened; a caller's connection stays
	    			// open.
	    			if(!passedInConnection && con!=null && !con.isClosed()){
	    				con.setAutoCommit(true);
	    				con.close();
	    			}
	    		} catch(SQLException e) {
	        		if(logger.isLoggable(Level.SEVERE))
	    				logger.logp(Level.SEVERE, CLASSNAME, "purgeModelFromRepository()","SQLException occured");
	    			FFDCFilter.processException(e, 
	    			"com.ibm.wbimonitor.repository.RepositoryManager.purgeModelFromRepository", "419",new Object[]{con,modelId});
	    			throw new RepositoryImportException(e);
	        	}
	    	}
			// Returns 0 whenever no exception escapes, including when the KPI purge could not be
			// started.
			return 0;
    }

    /**
     * Deletes the meta model dependencies of the given model version and the
     * KPI ranges, KPI metric filters and KPI dependencies left without a KPI.
     * 
     * @param con - the connection to be used
     * @param modelId - the monitor model name
     * @param version - the version number for the monitor model
     */
    public static int deleteDependentModelFromRepository(Connection con,String modelId, long version) throws RepositoryImportException {
    	 // Same ownership pattern as purgeModelFromRepository; enableDashboards always passes its
    	 // own connection, so in that path nothing is opened or closed here.
    	 boolean passedInConnection = true;    
         DataSource ds = null;
	        try {
	        	//if con null lookup connection to repository
	        	String schema = ProfileUtil.getSchemaQualifier();
				if(con == null){
					
					passedInConnection = false;
					try {
						InitialContext ic = new InitialContext();
				 		ds = (DataSource) ic.lookup("jdbc/wbm/MonitorDatabase");
	        		} catch (ServiceUnavailableException e1) {
	        			FFDCFilter.processException(e1, RepositoryManager.class.getName(), "0012",new Object[]{con,modelId,version});
	        			if(logger.isLoggable(Level.SEVERE))
	        				logger.logp(Level.SEVERE, CLASSNAME, "deleteDependentModelFromRepository()","ServiceUnavailableException occured");
	        			ds = new DBDataSource("jdbc:db2:monitor", null, null);
	        		} catch (javax.naming.NamingException e ){
	        			FFDCFilter.processException(e, RepositoryManager.class.getName(), "0013",new Object[]{con,modelId,version});
	        			// As in purgeModelFromRepository, the NamingException case is recorded
	        			// through FFDC only, without a SEVERE log entry.
	        			ds = new DBDataSource("jdbc:db2:monitor", null, null);
	        		}
	        		
	        		// Auto-commit is not changed here, so with a caller's connection the deletes
	        		// join the caller's transaction.
	        		con = ds.getConnection();
				} 
	    		
	    		MonitorRepository repo = new MonitorRepository(con,schema);    
	    		
	    		// Dependencies are looked up by the model id with a leading slash, e.g. "Orders"
	    		// becomes "/Orders", together with the numeric version.
	    		repo.deleteMetaMonitorModelDependenciesByVersion (con, schema, "/" + modelId, version);
	    		
	    		// The database type reported by the repository picks the DELETE syntax for the
	    		// three cleanup statements below.
	    		int dbmsType = repo.getDbmsType();
	    		
	    		String sql = "";

				// database type 14 uses the "DELETE <table> FROM <table> <alias>" form
				if (dbmsType == 14) {
					sql = "DELETE " + schema + ".META_KPI_RANGE_T FROM " + schema + ".META_KPI_RANGE_T r where not exists (" +
	        			"select 1 from " + schema + ".META_KPI_T k where k.KPI_ID = r.KPI_ID)";
				} 
				else {
					// Deletes every KPI range whose KPI_ID has no row left in META_KPI_T,
					// regardless of model, so this step depends on the dependency delete above
					// having already removed KPIs.
					sql = "DELETE FROM " + schema + ".META_KPI_RANGE_T r where not exists (" +
	        			"select 1 from " + schema + ".META_KPI_T k where k.KPI_ID = r.KPI_ID)";
				}
	        	if(logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, CLASSNAME, "deleteDependentModelFromRepository()",
	        			"SQL to delete records from " + schema + ".META_KPI_RANGE_T: "+sql);

	    		// No parameters are bound; the schema is part of the SQL text.
	    		PreparedStatement statement = con.prepareStatement(sql.toString());
				try {
					statement.executeUpdate();
				} finally {
					statement.close();
				}
				
				// Same orphan rule applied to KPI metric filters: a filter row survives only while
				// its KPI_ID still exists in META_KPI_T.
				if (dbmsType == 14) {
					sql = "DELETE " + schema + ".META_KPI_METRIC_FILTER_T FROM " + schema + ".META_KPI_METRIC_FILTER_T f where not exists (" +
	        			"select 1 from " + schema + ".META_KPI_T k where k.KPI_ID = f.KPI_ID)";
				}
				else {
					sql = "DELETE FROM " + schema + ".META_KPI_METRIC_FILTER_T f where not exists (" +
	        			"select 1 from " + schema + ".META_KPI_T k where k.KPI_ID = f.KPI_ID)";
				}
	        	if(logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, CLASSNAME, "deleteDependentModelFromRepository()",
	        			"SQL to delete records from " + schema + ".META_KPI_METRIC_FILTER_T: "+sql);

	    		statement = con.prepareStatement(sql.toString());
				try {
					statement.executeUpdate();
				} finally {
					statement.close();
				}
				
				// A dependency row is removed if either end is gone; with parent KPI 1 present and
				// child KPI 2 deleted, the second NOT EXISTS is true and the row is deleted.
				if (dbmsType == 14) {
					sql = "DELETE " + schema + ".META_KPI_DEPENDENCY_T FROM " + schema + ".META_KPI_DEPENDENCY_T d where not exists (" +
	        			"select 1 from " + schema + ".META_KPI_T k where k.KPI_ID = d.PARENT_KPI_ID) or not exists (" +
	        			"select 1 from " + schema + ".META_KPI_T k where k.KPI_ID = d.CHILD_KPI_ID)";
				}
				else {
					sql = "DELETE FROM " + schema + ".META_KPI_DEPENDENCY_T d where not exists (" +
	        			"select 1 from " + schema + ".META_KPI_T k where k.KPI_ID = d.PARENT_KPI_ID) or not exists (" +
	        			"select 1 from " + schema + ".META_KPI_T k where k.KPI_ID = d.CHILD_KPI_ID)";
				}
	        	if(logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, CLASSNAME, "deleteDependentModelFromRepository()",
	        			"SQL to delete records from " + schema + ".META_KPI_DEPENDENCY_T: "+sql);

	    		// The three deletes run one after another on the same connection, and a failure in
	    		// any of them skips the rest and leaves the method through the handlers below.
	    		statement = con.prepareStatement(sql.toString());
				try {
					statement.executeUpdate();
				} finally {
					statement.close();
				}

				
			} catch (SQLException e) {
        		// Both handlers log at SEVERE, record an FFDC entry and rethrow as
        		// RepositoryImportException; enableDashboards then receives the exception from its
        		// cleanup call and rolls back if it owns the connection.
        		if(logger.isLoggable(Level.SEVERE))
					logger.logp(Level.SEVERE, CLASSNAME, "deleteDependentModelFromRepository()","SQLException occured");
				FFDCFilter.processException(e, 
						"com.ibm.wbimonitor.repository.RepositoryManager.purgeModelFromRepository", "0010",new Object[]{con,modelId,version});
				throw new RepositoryImportException(e);
			} catch (PersistenceException e) {
				if(logger.isLoggable(Level.SEVERE))
					logger.logp(Level.SEVERE, CLASSNAME, "deleteDependentModelFromRepository()","PersistenceException occured");
				FFDCFilter.processException(e, 
						"com.ibm.wbimonitor.repository.RepositoryManager.purgeModelFromRepository", "0011",new Object[]{con,modelId,version});
				throw new RepositoryImportException(e);
			} finally {
				try {
	    			// Closes only a connection opened by this method, turning auto-commit on
	    			// first, which under JDBC commits any pending work.
	    			if(!passedInConnection && con!=null && !con.isClosed()){
	    				con.setAutoCommit(true);
	    				con.close();
	    			}
	    		} catch(SQLException e) {
	        		if(logger.isLoggable(Level.SEVERE))
	    				logger.logp(Level.SEVERE, CLASSNAME, "deleteDependentModelFromRepository()","SQLException occured");
	    			FFDCFilter.processException(e, 
	    			"com.ibm.wbimonitor.repository.RepositoryManager.purgeModelFromRepository", "0014",new Object[]{con,modelId,version});
	    			throw new RepositoryImportException(e);
	        	}
	    	}
			// Returns 0 whenever no exception escapes.
			return 0;
    }
    
}
