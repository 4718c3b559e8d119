/*
 * Builds an action-log XML script that defines a reporting model and package from a monitor model,
 * for either the script player or the metadata service. The monitoring contexts that are not
 * hidden from dashboards are collected and their clashing names resolved, then an ActionLogBuilder
 * receives data sources, a namespace and query subject per context, parent/child joins, cubes with
 * measure, time and regular dimensions, data and object security filters, and finally the package.
 * Data security filters from the properties are copied into a map keyed by context id and then CAM
 * id, and each parent's filters are merged down into its children before the per-context loop
 * reads them. When table-based users are enabled through system properties, filters of up to 4000
 * characters are stored in a persistence table rather than in the cube. The fields allMCs,
 * cognosNames and cubegenUseMcIds are set by generateCognosModel and read by the lookup helpers,
 * so those helpers depend on that call having run.
 */
package com.ibm.wbimonitor.admin.command.cognos.scripting;

import com.ibm.wbimonitor.admin.command.cognos.Messages;
import com.ibm.wbimonitor.persistence.fgs.spi.CognosFGS;
import com.ibm.wbimonitor.persistence.fgs.spi.CognosFGSPersistenceManager;
import com.ibm.wbimonitor.persistence.spi.MonitorPersistenceException;
import com.ibm.wbimonitor.util.CognosFgsId;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.websphere.logging.WsLevel;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.sql.DataSource;

import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * Each instance carries state between calls: the constructor picks the DQM setting, and
 * generateCognosModel resets the context list and name map that the private lookups read.
 */
public class CognosModelGenerator {
    
    public final static String COPYRIGHT = "Copyright Sample Vendor 2010, 2014.";
    private static String className = CognosModelGenerator.class.getName();
    /**
     * Messages logged through this logger are resolved against the named resource bundle.
     */
    private static Logger  logger = Logger.getLogger(className, "com.ibm.wbimonitor.admin.command.cognos.nls.Messages");  
    
    /**
     * Replaced at the start of every generateCognosModel call with the visible contexts in
     * depth-first order. getMcNameById and getMetricById return null while it is still null.
     */
    private List<MonitoringContextType> allMCs = null;
    /**
     * Recreated on every generation call and filled with each visible context's id mapped to its
     * formatted display name.
     */
    private HashMap<String, String> cognosNames = null;
    
    /**
     * generateCognosModel tests only SCRIPT_PLAYER_TYPE, so any other cubeGenType value, this one
     * included, selects the metadata-service action log.
     */
    public final static String MD_PROVIDER_TYPE    = "MDPROVIDER";
    public final static String SCRIPT_PLAYER_TYPE = "SCRIPTPLAYER";
    
    /**
     * Serves as both the query subject name and the database table name for the table-based filter
     * query subjects, and it is also the last part of each stored filter reference path.
     */
    private static final String FGS_COGNOS_FILTER_T  = "FGS_COGNOS_FILTER_T";

    /**
     * Starts true, is turned off by the constructor for a SQL Server database, and may then be
     * overridden by the init.dqm.enabled property. It is passed to the builder and the package,
     * and it decides whether dimension scopes are collected.
     */
    private boolean isDqmEnabledInitialPublish = true;

    /**
     * Set to true only when PROP_IS_USE_ID holds Boolean.TRUE. Nothing in the class sets it back
     * to false, so after one such call it stays true for later calls on the same instance.
     */
    private boolean cubegenUseMcIds = false;

	// name of system property used to enable table based users
    private static final String USE_SCALABLE_USERS = "monitor.admin.cognos.finegrainedsecurity.tablebasedusers";

    // name of system property used to enable table based users with no filter maintenance
    private static final String USE_SCALABLE_USERS_NO_MAINT = "monitor.admin.cognos.finegrainedsecurity.tablebasedusers_nomaint";
    
    /**
     * Default Constructor
     */
    public CognosModelGenerator() {
    	// A connection is opened and closed on every construction just to read the product name.
    	// Any failure there leaves DQM on.
    	if (isMsSql()) {
    		isDqmEnabledInitialPublish = false;
    	}
        // The property wins over the database check in either direction. Its value is trimmed and
        // parsed, so " TRUE " gives true while "yes" or "1" gives false.
        String value = System.getProperty("init.dqm.enabled");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, className,
                        "CognosModelGenerator()",
                        "System property DQM Enabled: " + value);
    	if (value != null)
    		isDqmEnabledInitialPublish = Boolean.parseBoolean(value.trim());
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, className,
                        "CognosModelGenerator()",
                        "final isDqmEnabledInitialPublish: " + isDqmEnabledInitialPublish);
    }
    
	/** 
     * Check if we are dealing with a SQL Server Monitor database
	 * @return True if the db is SQL Server
     */
	public static boolean isMsSql() {
		// Any exception is caught and logged, including the one raised when getConnection returns
		// null, so the method reports false rather than failing.
		final String methodName = "isMsSql";
		Connection connection = null;
		boolean isMsSql = false;
		
		try {
			connection = getConnection();
			
			// The product name reported by the JDBC metadata must match this string exactly,
			// including case.
			if (connection.getMetaData().getDatabaseProductName().equals("Microsoft SQL Server")) {
				isMsSql = true;
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, className, methodName, " found a SQL server monitor datasource");
			} else {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className, methodName , " did NOT find a SQL server monitor datasource");
				}
			}
		} catch (Exception e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, className, methodName, " There was a problem with the Monitor datasource:", e);
		} finally {
			// The connection is closed in finally so it is released on every path. A failure while
			// closing is logged and does not change the result.
			if (connection != null) {
				try {
					connection.close();
				} catch (Throwable t) {
					if (logger.isLoggable(WsLevel.SEVERE))
						logger.logp(WsLevel.SEVERE, className, methodName, " There was a problem with the Monitor connection:", t);
				}
			}
		}
		
		return isMsSql;
	}
	
	/**
	 * @return Connection to the Monitor database if one exists, null if not.
	 */
	public static Connection getConnection() {
		// Lookup and connection failures are logged and never thrown, so callers must handle a
		// null result.
		final String methodName = "getConnection";
		
		DataSource datasource = null;
		Connection connection = null;
		try {
			// The data source is looked up under this fixed JNDI name through a new default
			// InitialContext.
			datasource = (DataSource) new InitialContext().lookup(
				"jdbc/wbm/MonitorDatabase");
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className, methodName, " Located the monitor datasource");
			}
		} catch (NameNotFoundException e) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, className, methodName, "The Monitor datasource was not found:", e);
			}
		} catch (Throwable t) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, className, methodName, "There was a problem getting the Monitor datasource:", t);
		}
		
		// When the lookup failed, datasource is still null, so this call throws, the catch below
		// logs it, and null is returned.
		try {
			connection = datasource.getConnection();
		} catch (Throwable t) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, className, methodName, "There was a problem getting the Monitor connection:", t);
		}
        return connection;
	}
    
	/** 
     * Generate a Cognos model based on a wbm model
     * @param monitor
     * @param dataSourceName
     * @param schemaName
     * @param nameMapper
     * @param isUnionViews
     * @param cubeGenType
     * @param packageName
     * @param properties
     * @return byte[]
     * @throws Exception
     */
	public byte[] generateCognosModelBytes(MonitorType monitor,
			    String dataSourceName, String schemaName,
			    NameMapper nameMapper, boolean isUnionViews, 
			    String cubeGenType, 
			    String packageName,
			    HashMap<String, Object> properties) throws Exception {
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.entering(className, "generateCognosModelString()");
		
		// All the work is delegated to generateCognosModel, and its CognosCubeGenerationException
		// propagates unchanged.
		String modelString = generateCognosModel(monitor, dataSourceName, 
				schemaName, nameMapper, isUnionViews, cubeGenType, packageName, properties);
				
		// The XML text is encoded as UTF-8, a charset every Java platform must support.
		return modelString.getBytes("UTF-8");
    }
	
    /** 
     * Generate a Cognos model based on a wbm model
     * @param monitor
     * @param dataSourceName
     * @param schemaName
     * @param nameMapper
     * @param isUnionViews
     * @param cubeGenType
     * @param packageName
     * @param properties
     * @return the action log XML
     * @throws CognosCubeGenerationException
     */
    public String generateCognosModel(MonitorType monitor, 
			                    String dataSourceName, 
			                    String schemaName,
			                    NameMapper nameMapper,
			                    boolean isUnionViews,
			                    String cubeGenType,
			                    String packageName,
			                    HashMap<String, Object> properties
                              ) 
            throws CognosCubeGenerationException {
    	
    	// set if we want to add users to the database for table based filtering
    	// for models built with union->view tables
    	boolean addUsersToScalableTables = false;
    	// Setting noDBUserMaintenance always sets addUsersToScalableTables as well, so "no
    	// maintenance" implies table-based filtering.
    	boolean noDBUserMaintenance = false;
    	String stringUseScalableUsers = System.getProperty(USE_SCALABLE_USERS);
    	String stringUseScalableUsersNoMaint = System.getProperty(USE_SCALABLE_USERS_NO_MAINT);
    	
    	// The null check must come first so that equalsIgnoreCase is never called on null. Only a
    	// value of "true" in any case turns the mode on, so "TRUE" enables it but "1" does not.
    	if (stringUseScalableUsers !=null && stringUseScalableUsers !="" && stringUseScalableUsers.equalsIgnoreCase("true")) {
    		addUsersToScalableTables = true;
    	}
    	// The no-maintenance property alone is enough to turn on table-based filtering. Even with
    	// the first property unset, each context gets an FGS query subject, but no filter rows are
    	// written.
    	if (stringUseScalableUsersNoMaint !=null && stringUseScalableUsersNoMaint !="" && stringUseScalableUsersNoMaint.equalsIgnoreCase("true")) {
    		noDBUserMaintenance = true;
    		addUsersToScalableTables = true;
    	}
    	
    	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.entering(className, "generateCognosModelString()");
		
		// allMCs has to be set before resolveNameConflicts, getParentMC and the object security
		// lookups below, because all of them search this list.
		allMCs = getAllMonitoringContext(monitor);
		// A value other than a Boolean would raise ClassCastException here. A missing or false
		// value leaves cubegenUseMcIds unchanged.
		Boolean isUseId = (Boolean)properties.get("PROP_IS_USE_ID");
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, className,
					"generateCognosModelString()",
					"Cube Generation using ID: " + isUseId);
		if (isUseId != null && isUseId.booleanValue()) {
			cubegenUseMcIds = isUseId.booleanValue();
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, className,
						"generateCognosModelString()",
						"Set Cube Generation using ID: " + isUseId);
		}
		// This changes the monitor model in place. With ids enabled, every visible context's
		// display name becomes its id, and repeated metric names gain numeric suffixes, so every
		// name computed below already reflects these changes.
		resolveNameConflicts(allMCs, cubegenUseMcIds);

		// The display name falls back to the id when blank. The root namespace is then altered
		// until it differs from every context namespace, so a monitor named "Orders" with a
		// context "Orders" yields root "Orders1".
		String formattedRootNamespace = MMUtilities.formatNameString(getDisplayName(monitor));
		String rootNamespace = getUniqueRootNamespace(allMCs, formattedRootNamespace); 
		
		// The new-model log is created with the "en" locale and the current DQM setting, and each
		// later call on the builder appends to it.
		ActionLogBuilder actionLogBuilder = 
			ActionLogBuilder.createNewModelActionLog("en", rootNamespace, isDqmEnabledInitialPublish);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, className,
					"generateCognosModelString()",
					"Root Namespace: " + rootNamespace);
		
		// This is the same formatted monitor name as the root namespace before de-duplication. It
		// labels the first data source and is the default package name.
		String name = MMUtilities.formatNameString(getDisplayName(monitor));
		String modelSchema = nameMapper.getPersistentName(monitor, "schema_name");
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, className,
					"generateCognosModelString()",
					"Model schema: " + modelSchema);
		 
    	// The label is the monitor name, a space, and the formatted version date taken from the
    	// model timestamp.
    	String dataSourceNameString = name + " " + 
			MMUtilities.formatVersionDate(MMUtilities.getModelVersionInteger(monitor.getTimestamp()));
		

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, className,
					"generateCognosModelString()",
					"Datasource name: " + dataSourceNameString);
		
		// The first data source points at the model's own schema from the name mapper. The context
		// query subjects read their views through it.
		actionLogBuilder.addDataSource(
				dataSourceNameString,
				dataSourceName,
				"limitedLocal", 
				"", 
				modelSchema
		);
		
		String schemaString = schemaName;
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, className,
					"generateCognosModelString()",
					"Schema: " + schemaString);
		
		String monitorDataSourceName = dataSourceName;
	    // When the caller's data source name equals the formatted monitor name, "1" is appended,
	    // so "Orders" becomes "Orders1".
	    if (monitorDataSourceName.equals(name)) {
	    		monitorDataSourceName = monitorDataSourceName + "1";	
	    }
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, className,
					"generateCognosModelString()",
					" Monitor datasource name: " + monitorDataSourceName);
		
		// The second data source uses the caller-supplied schema. The time dimension tables and
		// the FGS filter table query subjects are read through it.
		actionLogBuilder.addDataSource(
				monitorDataSourceName, 
				dataSourceName, 
				"limitedLocal", 
				"", 
				schemaString
		);
		
		//This is a list
		Object filterList = properties.get("DATA_SECURITY_FILTER");
		
		// The map runs from context id to CAM id to filter. It starts empty, so when no filters
		// are given every lookup returns an empty list.
		HashMap<String, HashMap<String, DataSecurityFilterBean>> nonRemovedfilters = new HashMap<String, HashMap<String, DataSecurityFilterBean>>();
		
		if (filterList!=null) {
			// New beans are copied in here, so the AND merging below changes the copies and never
			// the caller's beans.
			nonRemovedfilters = copyFilterList((List<DataSecurityFilterBean>)filterList);
		}

		//Iterate over the filters, determining if a monitoring context is a child of another monitoring context
		processParentChildFilters(monitor, nonRemovedfilters);

		
		//If packageName is null, default the value to model name.
		if(packageName==null){
			
			// Union-view publishes keep one package name across model versions, while per-version
			// publishes add the version date; a monitor "Orders" would therefore give "Orders" or
			// "Orders" plus a space and the date.
			if(isUnionViews){
				packageName = name;
			} else {
				packageName = name + " " + 
					MMUtilities.formatVersionDate(MMUtilities.getModelVersionInteger(monitor.getTimestamp()));
			}
		}
		
		//Hold onto created fgs paths.
		ArrayList fgsFilterPaths =new ArrayList();		
		
		if (logger.isLoggable(WsLevel.FINE)) {
			logger.logp(WsLevel.FINE, className, "generateCognosModelString()",
				"Begin cube generation.  modelId=" + monitor.getId() + "   packageName=" + packageName +
				"   com.ibm.wbimonitor.cubegen.cognos.tablebasedusers=" + stringUseScalableUsers +
				"     com.ibm.wbimonitor.cubegen.cognos.tablebasedusers_nomaint=" + stringUseScalableUsersNoMaint); 
		}
		
		
		CognosFGSPersistenceManager fgsPersistenceManager = null;
		
		try{
			// A persistence failure here, or in the delete below, aborts generation wrapped in
			// CognosCubeGenerationException.
			fgsPersistenceManager = CognosFGSPersistenceManager.getDEFAULT();
			
			//only to the delete if 
			//1. use scalable users based filtering
			//2. don't have no maintenance on the filters 
			//3. Publishing table with have the version code
			if(addUsersToScalableTables == true && noDBUserMaintenance == false &&  isUnionViews == true){
				// Remove the filters from the model
				fgsPersistenceManager.deleteAllFiltersForModel(monitor.getId());
			}
		}catch(MonitorPersistenceException ex){
			throw new CognosCubeGenerationException(ex);
		}	
		
		//Create the Monitoring Context namespaces		
		cognosNames = new HashMap<String, String>();		
		// Contexts are visited in allMCs order, which places parents before their descendants.
		for (Iterator iterator = allMCs.iterator(); iterator.hasNext();) {
			MonitoringContextType mc = (MonitoringContextType) iterator.next();
			
			//Define query subject name
			String querySubjectIdentifier = MMUtilities.formatNameString(getDisplayName(mc));
			// The formatted name is the context's namespace name, and with the " Query Subject"
			// suffix it is also the name of its query subject namespace.
			cognosNames.put(mc.getId(), querySubjectIdentifier);
			
			// Create MC name space
			actionLogBuilder.createNamespace(querySubjectIdentifier, 
					rootNamespace);
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, className,
						"generateCognosModelString()",
						" Create namespace: " + querySubjectIdentifier + " in namespace: " + rootNamespace);			
			
			// Create Query Subject Name Space
			String querySubjectNamespace = getQuerySubjectNamespace(querySubjectIdentifier);
			actionLogBuilder.createNamespace(querySubjectNamespace, 
					querySubjectIdentifier);
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, className,
						"generateCognosModelString()",
						" Create query subject namespace: " + querySubjectNamespace + " in namespace: " + querySubjectIdentifier);
			
			
			// The name mapper key picks the union view when isUnionViews is set and the
			// per-version view otherwise.
			String mcView = null;
			if (isUnionViews) {
				mcView = nameMapper.getPersistentName(mc,"union_mc_view");
			} else {
				mcView = nameMapper.getPersistentName(mc,"mc_view");				
			}
			String factTable = mcView;
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, className,
						"generateCognosModelString()",
						" factTable: " + factTable);
			
			
			// The query subject takes the context's name, lives in its query subject namespace,
			// and selects from the chosen view through the first data source.
			actionLogBuilder.createDbQuerySubjectForTable(
					querySubjectIdentifier,
					querySubjectNamespace,
					factTable,
					dataSourceNameString
			);
			
			
			
			// Create DB Query item 
			actionLogBuilder.updateQueryItems(querySubjectIdentifier, 
					querySubjectNamespace,
					mc, 
					nameMapper,
					isUnionViews);
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, className,
						"generateCognosModelString()",
						" Create query subject: " + querySubjectIdentifier + " in namespace: " + querySubjectNamespace);
		
			
			// Create parent/child relationship
			MonitoringContextType parentMC = getParentMC(mc);			
			if (parentMC != null) {
				String parentName = MMUtilities.formatNameString(getDisplayName(parentMC));
				// The join matches the parent's MCIID to the child's PARENT_MCIID. Both query
				// subject paths are built as "<name> Query Subject", the same pattern as
				// getQuerySubjectNamespace.
				actionLogBuilder.createRelationship(rootNamespace, parentName + " Query Subject", parentName, 
						querySubjectIdentifier, 
						"MCIID", "=", "PARENT_MCIID", querySubjectIdentifier + " Query Subject");
			}
			
			if(addUsersToScalableTables){
				//Create the table query subject
				String fgsTable = FGS_COGNOS_FILTER_T;
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, className,
							"generateCognosModelString()",
							" fgsTable: " + fgsTable);
				
				// Each context gets its own query subject over the filter table through the second
				// data source. It is tied to the context id, the package name and the model id.
				actionLogBuilder.createDbQuerySubjectForCognosFGSTable(
						fgsTable,
						querySubjectNamespace,
						fgsTable,
						monitorDataSourceName,
						rootNamespace,
						querySubjectIdentifier,
						mc.getId(),
						packageName,
						monitor.getId()
				);
				
				// Closing brackets in each part are doubled, so a namespace "A]B Query Subject"
				// yields "[A]]B Query Subject].[FGS_COGNOS_FILTER_T]".
				String scalableFilter = "[" + updateRefPath(querySubjectNamespace) + "].[" + updateRefPath(fgsTable) + "]";
				fgsFilterPaths.add(scalableFilter);
			}
			
			DataSecurityFilterBean nonRemovedfilter;
			// By this point the list also holds the filters inherited and ANDed from every
			// ancestor context.
			List<DataSecurityFilterBean> mcFilters = getMCFilters(mc, nonRemovedfilters);
			
			for (Iterator filterIterator = mcFilters.iterator(); filterIterator.hasNext();) {
				nonRemovedfilter = (DataSecurityFilterBean) filterIterator.next();
				// In table-based mode, group filters are rejected and oversized filters go into
				// the cube. Other filters are written to the database only for union-view
				// publishes, and only when maintenance is allowed.
				if (addUsersToScalableTables){
					
					// Group entities cannot be written to the table, so an error message is logged
					// and the filter is skipped entirely, neither stored nor added to the cube.
					if (nonRemovedfilter.getEntityType().equalsIgnoreCase("group")){
						if (logger.isLoggable(WsLevel.SEVERE))
							logger.logp(WsLevel.SEVERE, className,
									"generateCognosModelString()",
									Messages.getString("CWMTC2265E",nonRemovedfilter.getEntityDn()));
						continue;
					}
					
					
					//Security filters longer than 4000 characters go into the cube instead of the database
					if (nonRemovedfilter.getFilterValue().length() > 4000) {
						if (logger.isLoggable(WsLevel.FINE))
							logger.logp(WsLevel.FINE, className,
									"generateCognosModelString()",
									"Adding large security filter to cube.  entity_id=" + nonRemovedfilter.getEntityDn() + "    entity_type=" + nonRemovedfilter.getEntityType() +
									"   model_id=" + nonRemovedfilter.getModelId() + "    mc_id=" + nonRemovedfilter.getMcId() + "    filter=" + nonRemovedfilter.getFilterValue());
						
						//Add large filter to cube
						actionLogBuilder.addDataSecurityFilter(
								(String)properties.get("NAMESPACE_NAME"),
								nonRemovedfilter.getCamid(),
								nonRemovedfilter.getEntityType(),
								querySubjectIdentifier,
								nonRemovedfilter.getFilterValue()
						);
						
					} else {
					
						if(isUnionViews){
							
							if(noDBUserMaintenance == false){
								if (logger.isLoggable(WsLevel.FINE))
									logger.logp(WsLevel.FINE, className,
											"generateCognosModelString()",
											"Adding security filter to database.  entity_id=" + nonRemovedfilter.getEntityDn() + "    entity_type=" + nonRemovedfilter.getEntityType() +
											"   model_id=" + nonRemovedfilter.getModelId() + "    mc_id=" + nonRemovedfilter.getMcId() + "    filter=" + nonRemovedfilter.getFilterValue());
								
								// Create security filter database entry.
								// - Check if the table entry exists.
								CognosFgsId fgsId = new CognosFgsId(nonRemovedfilter.getEntityDn(), nonRemovedfilter.getModelId(), nonRemovedfilter.getMcId());
								try{
									CognosFGS fgsEntity = fgsPersistenceManager.getCognosFGS(fgsId);
									// - Create a new table entry if its null
									if(fgsEntity == null){
										fgsEntity = fgsPersistenceManager.createNewCognosFGS(new CognosFgsId(nonRemovedfilter.getEntityDn(), nonRemovedfilter.getModelId(), nonRemovedfilter.getMcId()));
									}
									// The stored predicate has its XML entities decoded and its
									// refobj tags removed, so it is plain SQL text.
									fgsEntity.setSecurityPredicate(removeXMLForSQLQuery(nonRemovedfilter.getFilterValue()));
									
									// - Submit the FGS cognos enity into the store.
									fgsPersistenceManager.persist(fgsEntity);														
									
								}catch(MonitorPersistenceException ex){
									// A persistence failure stops the whole generation instead of
									// leaving a partly written filter table.
									throw new CognosCubeGenerationException(ex);
								}
							}else{
								if (logger.isLoggable(WsLevel.FINE))
									logger.logp(WsLevel.FINE, className,
											"generateCognosModelString()",
											"User has selected no database maintenance.  entity_id=" + nonRemovedfilter.getEntityDn() + "    entity_type=" + nonRemovedfilter.getEntityType() +
											"   model_id=" + nonRemovedfilter.getModelId() + "    mc_id=" + nonRemovedfilter.getMcId() + "    filter=" + nonRemovedfilter.getFilterValue());
							}
							
						}else{
							if (logger.isLoggable(WsLevel.FINE))
								logger.logp(WsLevel.FINE, className,
										"generateCognosModelString()",
										"Version level cube. Filter is bypassed for database entry.  entity_id=" + nonRemovedfilter.getEntityDn() + "    entity_type=" + nonRemovedfilter.getEntityType() +
										"   model_id=" + nonRemovedfilter.getModelId() + "    mc_id=" + nonRemovedfilter.getMcId() + "    filter=" + nonRemovedfilter.getFilterValue());
								
						}
					}
					
				}else{
					// Without table-based users, every filter, whether inherited or the context's
					// own, becomes a cube data security filter in the namespace given by
					// NAMESPACE_NAME.
					if (nonRemovedfilter!=null){
						if (logger.isLoggable(WsLevel.FINE))
							logger.logp(WsLevel.FINE, className,
									"generateCognosModelString()",
									"Adding data security filter to cube.  entity_id=" + nonRemovedfilter.getEntityDn() + "    entity_type=" + nonRemovedfilter.getEntityType() +
									"   model_id=" + nonRemovedfilter.getModelId() + "    mc_id=" + nonRemovedfilter.getMcId() + "    filter=" + nonRemovedfilter.getFilterValue());
						actionLogBuilder.addDataSecurityFilter(
								(String)properties.get("NAMESPACE_NAME"),
								nonRemovedfilter.getCamid(),
								nonRemovedfilter.getEntityType(),
								querySubjectIdentifier,
								nonRemovedfilter.getFilterValue()
						);
					}
				}
			}
			
		}
		//Create Dimension Namespace 
		if (monitor.getDimensionalModel() != null && monitor.getDimensionalModel().getCube() != null) {
			
			for (Iterator iterator = monitor.getDimensionalModel().getCube().iterator(); iterator.hasNext();) {
				// This list records the query items already renamed with modifyQueryItem in this
				// cube, so the same item is renamed only once per cube.
				List<String> aggregateNameList = new ArrayList<String>();
				CubeType cube = (CubeType) iterator.next();
				// A cube whose context is hidden from dashboards is skipped entirely, measures and
				// dimensions included.
				MonitoringContextType cubeMc = cube.getMonitoringContextObject();
				
				if (cubeMc.isHideFromDashboards()) {
					continue;
				}
				
				
				//Create measure dimension
				String cubeMCName = MMUtilities.formatNameString(getDisplayName(cubeMc));
				// Every cube's measure dimension has the fixed name "Measure Dimension" inside the
				// cube context's namespace.
				actionLogBuilder.createDimension("Measure Dimension", 
						                       cubeMCName,
				                              "measure");
				
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, className,
							"generateCognosModelString()",
							" Create measure dimension: " + cubeMCName);
		 
		 
				//Create MC default measure
				actionLogBuilder.createMeasure(cubeMCName, 
				                               "Measure Dimension",
				                               cubeMCName,
				                               "MCIID",
				                               "InstancesCount",
				                               "count","integer");
				
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINEST, className,
							"generateCognosModelString()",
							" Create measure: InstancesCount");
				
			 	//Create Measures in dimension for each of metric
		    	for(Iterator iteratorMeasure = cube.getMeasure().iterator(); iteratorMeasure.hasNext(); ) {
		    		MeasureType measure = (MeasureType) iteratorMeasure.next();
		    		BaseMetricType baseMetric = measure.getSourceObject();
		    		// The model's aggregation name is mapped by getCognosAggType, which returns
		    		// null for names it does not know.
		    		String aggType = measure.getAggregationType().getName();
		    		
		    		// The metric type is a QName, and its local part, such as "datetime", is used
		    		// both for the suffix test and as the measure datatype.
		    		String datatype = ((QName)baseMetric.getType()).getLocalPart();
		    		String baseMeasureString = null;
		    		
		    		//If a metric is datetime, date, or time, add the (GMT)
		    		if(datatype.equalsIgnoreCase("datetime") ||
		    				datatype.equalsIgnoreCase("date")	||
		    				datatype.equalsIgnoreCase("time")){
		    			baseMeasureString = MMUtilities.formatNameString(getDisplayName(baseMetric)) + " (GMT)";
		    		}else{
		    			baseMeasureString = MMUtilities.formatNameString(getDisplayName(baseMetric));
		    		}
		    		
		    		
		    		actionLogBuilder.createMeasure(
		    			cubeMCName,
		    			"Measure Dimension",
		    			cubeMCName,
		    			baseMeasureString, //query item name
		    			MMUtilities.formatNameString(getDisplayName(measure)),  //Label  
		    			getCognosAggType(aggType), // aggregated type 
		    			datatype  // datatype
		    		);
		    		
					if (logger.isLoggable(WsLevel.FINEST))
						logger.logp(WsLevel.FINEST, className,
								"generateCognosModelString()",
								" Create measure: " + MMUtilities.formatNameString(getDisplayName(measure)));
		    		
		    		
		    	}
		    	
				// Evaluate measure dimension
				actionLogBuilder.evaluateDimension(cubeMCName, 
						                           "Measure Dimension");
				
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, className,
							"generateCognosModelString()",
							" Evaluate dimension: Measure Dimension");
				
				//Create Dimensions for each of the dimension
				List<String[]> dqmScopeList = new ArrayList<String[]>();
				
				// Create "CreationTime" dimension
				createDatetimeDimension(actionLogBuilder,
						rootNamespace,
						cubeMCName,
						schemaString,
						"CreationTime", 
						"CreationTime (Dimension)",
						monitorDataSourceName
				);
				
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, className,
							"generateCognosModelString()",
							" Create dimension: CreationTime");		
				
				// Create "TerminationTime" dimension
				createDatetimeDimension(actionLogBuilder,
						rootNamespace,
						cubeMCName,
						schemaString,
						"TerminationTime",
						"TerminationTime (Dimension)",
						monitorDataSourceName
				);
				
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, className,
							"generateCognosModelString()",
							" Create dimension: TerminationTime");
				
				// Day is the lowest level of every time dimension, so measures are scoped to Day.
				if (isDqmEnabledInitialPublish) {
					dqmScopeList.add( new String[]{ "CreationTime", "Day" } );
					dqmScopeList.add( new String[]{ "TerminationTime", "Day" } );
				}
				
				//Create each of the additional dimensions			
		    	for (Iterator dimensionIterator = cube.getDimension().iterator(); dimensionIterator.hasNext();) {
		    		DimensionType cubeDimension = (DimensionType) dimensionIterator.next();
					
					String dimensionName = MMUtilities.formatNameString(getDisplayName(cubeDimension));
					
					// The first attribute's metric type decides whether the whole dimension
					// becomes a time dimension or a regular one with levels.
					DimensionAttributeType cubeDimAttribute = cubeDimension.getAttribute().iterator().next();
					
					BaseMetricType cubeDimensionBaseMetric = cubeDimAttribute.getAttributeSourceObject();
					String dbDataType = ((QName)cubeDimensionBaseMetric.getType()).getLocalPart();
					
					// Only datetime and date types take the Year/Month/Day path. A "time" metric
					// goes to the regular branch and gets the " (Dimension)" suffix there.
					if (dbDataType.toLowerCase().equalsIgnoreCase("datetime")
						|| dbDataType.toLowerCase().equalsIgnoreCase("date")) {
						// The metric name plus " (Dimension)" is both the renamed query item and
						// the join key, for example "Due Date (Dimension)".
						String modelCubeDimensionName = MMUtilities.formatNameString(getDisplayName(cubeDimensionBaseMetric)) + " (Dimension)";
						
						// With union views, the context query item stored under the attribute's
						// dimensionsk persistent name is renamed to the join key, so the time
						// dimension can join on it.
						if (isUnionViews && !isContainsKey(aggregateNameList, modelCubeDimensionName)) {
							aggregateNameList.add(modelCubeDimensionName);
							actionLogBuilder.modifyQueryItem(cubeMCName,
									                cubeMCName + " Query Subject", 
													nameMapper.getPersistentName(cubeDimAttribute,"dimensionsk"), 
													modelCubeDimensionName);
						}        
						createDatetimeDimension(
							actionLogBuilder,
							rootNamespace,
							cubeMCName,
							schemaString,
							dimensionName,
							modelCubeDimensionName,
							monitorDataSourceName
						);
						if (logger.isLoggable(WsLevel.FINER))
							logger.logp(WsLevel.FINER, className,
									"generateCognosModelString()",
									" Create datetime dimension: " + dimensionName);		
						
						if (isDqmEnabledInitialPublish)
							dqmScopeList.add( new String[]{ dimensionName, "Day" } );
					} else {
			    		// A regular dimension is created in the cube context's namespace, and its
			    		// levels are added from the attributes below.
			    		actionLogBuilder.createDimension(
			    				dimensionName, 
			    				cubeMCName, 
			    				"regular");
						
						if (logger.isLoggable(WsLevel.FINER))
							logger.logp(WsLevel.FINER, className,
									"generateCognosModelString()",
									" Create dimension: " + dimensionName);		
			    		
						
						// Collect the attributes by level number
						Map<String, DimensionAttributeType>  dimensionAttributeTypeMap = new HashMap<String, DimensionAttributeType>();
				    	for(Iterator levelIterator = cubeDimension.getAttribute().iterator(); levelIterator.hasNext(); ) {
				    		DimensionAttributeType dimensionAttributeType = (DimensionAttributeType) levelIterator.next();
				    		int level = dimensionAttributeType.getLevel().intValue();
				    		dimensionAttributeTypeMap.put(String.valueOf(level), dimensionAttributeType);
				    		
							if (logger.isLoggable(WsLevel.FINER))
								logger.logp(WsLevel.FINER, className,
										"generateCognosModelString()",
										"Put level number: " + String.valueOf(level));
				    		
				    	}
				    	
						if (logger.isLoggable(WsLevel.FINER))
							logger.logp(WsLevel.FINER, className,
									"generateCognosModelString()",
									"Attribute size: " + dimensionAttributeTypeMap.size());
			    		
				    	// Levels are created in ascending order from 1 up to the map size. The
				    	// attributes are therefore expected to be numbered contiguously from 1.
				    	for(int i=1; i <= dimensionAttributeTypeMap.size(); i++) {
				    		DimensionAttributeType dimensionAttributeType = dimensionAttributeTypeMap.get(String.valueOf(i));
				    		if (dimensionAttributeType == null) {
				    			if (logger.isLoggable(WsLevel.FINER))
				    				logger.logp(WsLevel.FINER, className,
				    						"generateCognosModelString()",
				    						"DimensionAttributeType value is null");
				    		}
				    		BaseMetricType dimensionAttributeTypeBaseMetric = dimensionAttributeType.getAttributeSourceObject();

				    		String dataType = ((QName)dimensionAttributeTypeBaseMetric.getType()).getLocalPart();
				    		String mcid = cubeMCName;
				    		String levelQueryItemName = null;
				    		String levelName = MMUtilities.formatNameString(getDisplayName(dimensionAttributeType));
				    					    		
				    		// Union views and time-typed metrics use the query item carrying the "
				    		// (Dimension)" suffix, while other metrics use the plain metric name.
				    		if(isUnionViews   //The expected levels names are either [Mon Context].[Dim View] or [Mon Context]	[Metric View] and this impacts the levels.				    				
				    				|| dataType.equalsIgnoreCase("time")){				    			
				    			levelQueryItemName = MMUtilities.formatNameString(getDisplayName(dimensionAttributeTypeBaseMetric)) + " (Dimension)";
				    		}else{
				    			levelQueryItemName = MMUtilities.formatNameString(getDisplayName(dimensionAttributeTypeBaseMetric));
				    		}
				    	    		
				    		// With union views, the context query item is renamed once per cube
				    		// from its dimensionsk column to the level's query item name.
				    		if (isUnionViews && !isContainsKey(aggregateNameList, levelQueryItemName)) {
				    			aggregateNameList.add(levelQueryItemName);
				    			actionLogBuilder.modifyQueryItem(mcid,
					                mcid + " Query Subject", 
									nameMapper.getPersistentName(dimensionAttributeType,"dimensionsk"), 
									levelQueryItemName);
							}
				    		
				    		
				    		
				    		//Need to cycle through levels 1,2,3 base on the attributeList 
				    		actionLogBuilder.createLevel(
				    				mcid,  // name space for level
				    				dimensionName,  // dimension 
				    				mcid, // name space for the query subject 
				    				levelName,  // level name
				    				levelQueryItemName,  // query item for the level
				    				false
				    		);	
				    		
							if (logger.isLoggable(WsLevel.FINER))
					    		logger.logp(WsLevel.FINER, className,
										"generateCognosModelString()",
										" Create level: " + levelName);
				    		
				    	}
			    		
				    	// The deepest level, the one numbered by the map size, becomes the measure
				    	// scope, so with levels 1 to 3 the display name of level 3 is used.
				    	if (isDqmEnabledInitialPublish)
				    		dqmScopeList.add( new String[]{ dimensionName, MMUtilities.formatNameString( getDisplayName( dimensionAttributeTypeMap.get( String.valueOf(dimensionAttributeTypeMap.size())))) } );
					}
				    
					// Evaluate dimension

				actionLogBuilder.evaluateDimension(cubeMCName, 
                        						   dimensionName);
		    	}
		    	
		    	// all dims/levels are created, establish scoping relationships
		    	actionLogBuilder.createScopeRelationships( cubeMCName );
		    	
		    	// adjust measure scopes
		    	for( String[] scope : dqmScopeList ) {
		    		// InstancesCount is scoped to each collected dimension at its recorded level,
		    		// for example CreationTime at Day.
		    		actionLogBuilder.adjustScopeRelationships(cubeMCName, "Measure Dimension", "InstancesCount",  scope[0],  scope[1] );
		    	}
			 	
		    }
		}
	    	
	    // check if object security requested
	    List<ObjectSecurityFilterBean> securityBeans = getObjectSecurityFilters( properties );
	    // Object security is enabled on the root namespace once, and only when at least one object
	    // filter was supplied.
	    if ( securityBeans.size() > 0 ) {  // only gets called if there are any object filters
	    	actionLogBuilder.enableObjectSecurity( rootNamespace ); 
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, className,
						"generateCognosModelString()",
						" Enable object security: " + rootNamespace);
				
	    }
	    for (Iterator iterator = securityBeans.iterator(); iterator.hasNext();) {
			ObjectSecurityFilterBean bean = (ObjectSecurityFilterBean) iterator.next();
			
			// The bean carries model ids, which are turned into the names used in the action log
			// before any filter is added.
			String mcId = bean.getMcId();  // ID NAME, for lookup in map
			String objId = bean.getObjectId();  // ID NAME, for lookup in map
			String type = bean.getObjectType();  // ID NAME, for lookup in map
			
			String mcName = getMcNameById( mcId );  // get actual name from ID
			String objName = null;
			
			// Filters for unknown or hidden contexts are skipped silently, because getMcNameById
			// searches only allMCs.
			if ( mcName != null ) {
				
				if ( "measure".equalsIgnoreCase( type ) || "dimension".equalsIgnoreCase( type ) ) {
					// A measure or dimension whose id cannot be resolved returns null, and its
					// filter is then dropped.
					objName = getObjectNameByIdType( monitor, mcId, objId, type );
					if ( objName != null ) {
						actionLogBuilder.addObjectSecurityFilter( mcName, (String)properties.get("NAMESPACE_NAME"), type, objName, bean.getSecurityRuleList() );
						
						if (logger.isLoggable(WsLevel.FINER))
							logger.logp(WsLevel.FINER, className,
									"generateCognosModelString()",
									" Add object security: " + bean);
						
					}
				} else if ( "queryItem".equalsIgnoreCase( type ) ) {
					if ( "COMPLETED".equalsIgnoreCase( objId ) ) {
						objName = "COMPLETED";  // always the case
						actionLogBuilder.addObjectSecurityFilter( mcName, (String)properties.get("NAMESPACE_NAME"), type, objName, bean.getSecurityRuleList() );
						
						if (logger.isLoggable(WsLevel.FINER))
							logger.logp(WsLevel.FINER, className,
									"generateCognosModelString()",
									" Add object security: " + bean);
					} else if ( "CreationTime".equalsIgnoreCase( objId ) ) {
						// CreationTime is exposed under two query items, so both the " (GMT)" and
						// the " (Dimension)" items are secured.
						objName = "CreationTime (GMT)";  // always the case
						actionLogBuilder.addObjectSecurityFilter( mcName, (String)properties.get("NAMESPACE_NAME"), type, objName, bean.getSecurityRuleList() );
						objName = "CreationTime (Dimension)"; 
						actionLogBuilder.addObjectSecurityFilter( mcName, (String)properties.get("NAMESPACE_NAME"), type, objName, bean.getSecurityRuleList() );
						
						if (logger.isLoggable(WsLevel.FINER))
							logger.logp(WsLevel.FINER, className,
									"generateCognosModelString()",
									" Add object security: " + bean);
					} else if ( "TerminationTime".equalsIgnoreCase( objId ) ) {
						objName = "TerminationTime (GMT)";  // always the case
						actionLogBuilder.addObjectSecurityFilter( mcName, (String)properties.get("NAMESPACE_NAME"), type, objName, bean.getSecurityRuleList() );
						objName = "TerminationTime (Dimension)"; 
						actionLogBuilder.addObjectSecurityFilter( mcName, (String)properties.get("NAMESPACE_NAME"), type, objName, bean.getSecurityRuleList() );
						
						if (logger.isLoggable(WsLevel.FINER))
							logger.logp(WsLevel.FINER, className,
									"generateCognosModelString()",
									" Add object security: " + bean);
					} else {
						// Other ids are treated as metric, counter or stopwatch ids of the
						// context.
						BaseMetricType baseMetric = getMetricById( mcId, objId ); 
						if ( baseMetric != null ) {
							String dbDataType = ((QName)baseMetric.getType()).getLocalPart();
							//If a metric is datetime, date, or time, add the (GMT)
							if(dbDataType.equalsIgnoreCase("datetime") ||
					    			dbDataType.equalsIgnoreCase("date")	||
					    			dbDataType.equalsIgnoreCase("time")){
								
								// A temporal metric has three query items, GMT, Dimension and GMT
								// offset, and each gets the same rules.
								String nameGMT = MMUtilities.formatNameString(getDisplayName(baseMetric)) + " (GMT)";
								String nameDim = MMUtilities.formatNameString(getDisplayName(baseMetric)) + " (Dimension)"; 
								String nameOff = MMUtilities.formatNameString(getDisplayName(baseMetric)) + " (GMT offset)"; 
								
								actionLogBuilder.addObjectSecurityFilter( mcName, (String)properties.get("NAMESPACE_NAME"), type, nameGMT, bean.getSecurityRuleList() );					
								actionLogBuilder.addObjectSecurityFilter( mcName, (String)properties.get("NAMESPACE_NAME"), type, nameDim, bean.getSecurityRuleList() );
								actionLogBuilder.addObjectSecurityFilter( mcName, (String)properties.get("NAMESPACE_NAME"), type, nameOff, bean.getSecurityRuleList() );
								
								if (logger.isLoggable(WsLevel.FINER))
									logger.logp(WsLevel.FINER, className,
											"generateCognosModelString()",
											" Add object security: " + bean);
							}else{
								objName = MMUtilities.formatNameString(getDisplayName(baseMetric));
								actionLogBuilder.addObjectSecurityFilter( mcName, (String)properties.get("NAMESPACE_NAME"), type, objName, bean.getSecurityRuleList() );
								
								if (logger.isLoggable(WsLevel.FINER))
									logger.logp(WsLevel.FINER, className,
											"generateCognosModelString()",
											" Add object security: " + bean);
							}
						}
					}

	    		}
	    	} 
	    }

	    //Check if the package should be secured	    
		boolean isSecurity = ((Boolean)properties.get("PROP_IS_SECURITY")).booleanValue();	
		List<PackageSecurityBean> userList = null;
		List<PackageSecurityBean> userAdminList = null;
		// The access lists are read only when security is on, and otherwise null lists are passed
		// to createPackage.
		if(isSecurity){
			userList = (List)properties.get("PROP_PACKAGE_USER_ACCESS_LIST");
			userAdminList = (List)properties.get("PROP_PACKAGE_ADMIN_LIST");
		}
		
	    // The package spans the whole root namespace, given as a bracketed reference.
	    actionLogBuilder.createPackage(
				"[" + rootNamespace + "]",
				"[" + rootNamespace + "]",
				packageName,
				userList, 
				userAdminList,
				isDqmEnabledInitialPublish
		);
	    
	    //Insert access change to cognos FGS Table if using wbmi tables for filtering.
	    if(addUsersToScalableTables || noDBUserMaintenance){
	    	actionLogBuilder.removeAccessForCognosFGSTable(fgsFilterPaths, packageName, rootNamespace);	    	
	    }	    
	    
	    // The package is published under "/content" after its creation and any access change,
	    // keeping that order within the log.
	    actionLogBuilder.publishPackage(packageName, "/content");
		
        if (logger.isLoggable(WsLevel.FINE))
            logger.logp(WsLevel.FINE, className,
                        "generateCognosModelString()",
                        " Create and publish package: " + packageName);
        
		if (logger.isLoggable(WsLevel.FINEST))
			logger.exiting(className, "generateCognosModelString()");
		
		// The version string is the model version integer with "000" appended, so a version
		// integer of 5 gives "5000".
		String version = new Long(
				 MMUtilities.getModelVersionInteger(monitor.getTimestamp())
				).toString() + "000";
		
		String fullActionLog = null;
		// The format test ignores case, so "scriptplayer" also selects the script-player log.
		if(cubeGenType.equalsIgnoreCase(SCRIPT_PLAYER_TYPE)){
	        if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, className,
	                        "generateCognosModelString()",
	                        " Get script player action log.");			
			fullActionLog = actionLogBuilder.getScriptPlayerActionLogXML(version);  	
		}else{		
	        if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, className,
	                        "generateCognosModelString()",
	                        " Get metadata service action log.");		    					
			fullActionLog = actionLogBuilder.getMDProviderActionLogXML(version);
		}

		return fullActionLog;
	}	

	/**
	 * The same " Query Subject" suffix is built inline for the parent/child relationship paths, so
	 * the two must stay in step.
	 */
	private String getQuerySubjectNamespace(String mcName) {
		return mcName + " Query Subject";
	}
	/**
     * Collects the monitoring contexts of a model that are not hidden from dashboards,
     * including nested ones
     * @param monitor
     * @return List<MonitoringContextType>
     */
    private static List<MonitoringContextType> getAllMonitoringContext(MonitorType monitor) {   	
		// The traversal is depth-first pre-order. A hidden context is left out, yet its
		// descendants are still visited, so a visible child of a hidden context is included.
		List<MonitoringContextType> mcList = new ArrayList<MonitoringContextType>();
		for (Iterator iterator = monitor.getMonitorDetailsModel().getMonitoringContext().iterator(); iterator.hasNext();) {
			MonitoringContextType childMC = (MonitoringContextType) iterator.next();
			if (!childMC.isHideFromDashboards()) {
				mcList.add(childMC);
			}
			mcList.addAll(getAllMonitoringContext(childMC));
		}
		return mcList;
    }
    
	/**
     * Recursive method to get all of the child monitoring contexts of a monitoring context
     * @param rootMC
     * @return List<MonitoringContextType>
     */
    private static List<MonitoringContextType> getAllMonitoringContext(MonitoringContextType rootMC) {
        
		// The recursion follows the nested context lists and stops at contexts with no children.
		List<MonitoringContextType> mcList = new ArrayList<MonitoringContextType>();
		
		for (Iterator iterator = rootMC.getMonitoringContext().iterator(); iterator.hasNext();) {
			MonitoringContextType childMC = (MonitoringContextType) iterator.next();
			if (!childMC.isHideFromDashboards()) {
				mcList.add(childMC);
			}
			mcList.addAll(getAllMonitoringContext(childMC));
		}
		return mcList;
	}
    
    /**
     * Names are compared ignoring case, so "AVG" maps to "average". An unrecognised aggregation
     * name yields null.
     */
    private String getCognosAggType(String aggType) {
        String cognosType = null;
        if (aggType.equalsIgnoreCase("avg")) {
        	cognosType = "average";
        } else if (aggType.equalsIgnoreCase("sum")) {
        	cognosType = "sum";
        } else if (aggType.equalsIgnoreCase("min")) {
        	cognosType = "minimum";            	
        } else if (aggType.equalsIgnoreCase("max")) {
        	cognosType = "maximum";
        } else if (aggType.equalsIgnoreCase("count")) {
        	cognosType = "count";
        } else if (aggType.equalsIgnoreCase("stddev")) {
        	cognosType = "standardDeviation";
        } else if (aggType.equalsIgnoreCase("countdistinct")) {
        	cognosType = "countDistinct";
        } else if (aggType.equalsIgnoreCase("median")) {
        	cognosType = "median";
        } else if (aggType.equalsIgnoreCase("variance")) {
        	cognosType = "variance";
        }
        
        return cognosType;
    }
    
    /**
     * This does a linear, case-sensitive search with equals, the same test as List.contains.
     */
    private boolean isContainsKey(List<String> aggregateNameList, String modelCubeDimensionName) {
    	for (Iterator iterator = aggregateNameList.iterator(); iterator.hasNext();) {
			String name = (String) iterator.next();
			if (name.equals(modelCubeDimensionName)) {
				return true;
			}
		}
    	return false;
    }
    
	private void createDatetimeDimension(ActionLogBuilder actionLogBuilder,
			String rootNamespace,
			String cubeMCName,
			String schemaString,
			String dimensionName,
			String dimQueryItemName,
			String jndiName
	) {
		// Every time dimension reads the DIM_TIME table through the given data source, and its
		// query subject sits in the cube context's query subject namespace.
		String dimensionQuerySubject = getQuerySubjectNamespace(cubeMCName);
		String dbDataType = null;
		// This name serves as both the time query subject and the level query subject, so
		// "CreationTime" yields "CreationTime (Dimension)".
		String levelName = dimensionName + " (Dimension)";
		String tablename = "DIM_TIME";
		String cubeMCIDString = cubeMCName;
	    actionLogBuilder.createDimension(dimensionName,
				cubeMCName, "regular");	    
	    
	    actionLogBuilder.createDbQuerySubjectForTable(
	    		levelName,
				dimensionQuerySubject,
				tablename,
				jndiName
		);		
	    actionLogBuilder.updateDatetimeQueryItems(levelName, dimensionQuerySubject);
	    
	    // The time table's Key is joined to the context query item named by dimQueryItemName.
	    actionLogBuilder.createRelationship(rootNamespace, 
				dimensionQuerySubject, 
				levelName, cubeMCIDString, 
				"Key", "=", dimQueryItemName);
	    
	    // Member sorting must be enabled on the dimension before the per-level sorts below are
	    // added.
	    actionLogBuilder.enableMemberSort(cubeMCName, dimensionName);
	    
	    // The levels are added from coarsest to finest, Year then Month then Day, which sets the
	    // hierarchy order.
	    actionLogBuilder.createLevel(cubeMCName,
	    							 dimensionName,  
				levelName, 
				"Year", //create year level
				"Year",
				true
		);
	    actionLogBuilder.addMemberSort(cubeMCName, dimensionName, "Year", "Year");
	    
	    actionLogBuilder.createLevel(cubeMCName,
				dimensionName,  
				levelName, 
				"Month", //create Month level
				"Month Name",
				true
		);
	    // The Month level shows the month name but sorts by month number, so months sort in
	    // calendar order rather than alphabetically.
	    actionLogBuilder.addMemberSort(cubeMCName, dimensionName, "Month", "Month Number");
	    
	    actionLogBuilder.createLevel(cubeMCName,
				dimensionName,
				levelName, 
				"Day", //create Day level
				"Day",
				true
		);
	    actionLogBuilder.addMemberSort(cubeMCName, dimensionName, "Day", "Day");

	    
	    // Evaluate dimension
		actionLogBuilder.evaluateDimension(cubeMCName, 
				                           dimensionName);	
	}	  
	
	public static String getDisplayName( NamedElementType elementType  ) {
		String result = elementType.getDisplayName();
		// A null or whitespace-only display name falls back to the element id, so "  " returns the
		// id.
		if ( result == null || "".equals( result.trim() )) {
			result = elementType.getId();
		}
		return result;
	}
	
    /**
     * Get the monitoring context name by monitoring id
     * @param mcId
     * @return String
     */
    private String getMcNameById(String mcId) {
    	
    	// The first context with an equal id wins. The method returns null when none matches or
    	// before generateCognosModel has set allMCs.
    	String mcName = null;
       	if (allMCs != null) {
    		for (Iterator iterator = allMCs.iterator(); iterator.hasNext();) {
    			MonitoringContextType mc = (MonitoringContextType) iterator.next();
    			if (mcId.equals(mc.getId())) {
    				mcName = MMUtilities.formatNameString(getDisplayName(mc));
    				break;
    			}
    		}
    	}
    	
    	return mcName;
    }
    
    /**
     * Get the base metric by metric id
     * @param mcId
     * @param metricId
     * @return BaseMetricType
     */
    private BaseMetricType getMetricById(String mcId, String metricId) {
    	
    	// Only the first context with the matching id is searched, across its metrics, counters
    	// and stopwatches.
    	BaseMetricType result = null;
       	if (allMCs != null) {
    		for (Iterator iterator = allMCs.iterator(); iterator.hasNext();) {
    			MonitoringContextType mc = (MonitoringContextType) iterator.next();
    			if (mcId.equals(mc.getId())) {
    				List<BaseMetricType> metricList = getAllBaseMetrics(mc);
    				for (Iterator iterator2 = metricList.iterator(); iterator2
							.hasNext();) {
						BaseMetricType baseMetric = (BaseMetricType) iterator2
								.next();
	
						if (metricId.equals(baseMetric.getId())) {
							return baseMetric;
						}
					}
    			}
    		}
    	}
    	return result;
    }
            
    
	/**
	 * Returns the correct name for a measure or dimension based on monitoring context id and metric id
	 * @param monitor
	 * @param mcId
	 * @param objectId
	 * @param type
	 * @return String
	 */
	private String getObjectNameByIdType(MonitorType monitor, String mcId, String objectId, String type) {
		
		// Resolves a model id to the formatted name used in the action log, returning null when
		// nothing matches.
		String objName = null;
		
		if ( "queryItem".equalsIgnoreCase( type ) )  {  // replace ID with name
			
			if (allMCs != null) {
	    		for (Iterator iterator = allMCs.iterator(); iterator.hasNext();) {
	    			MonitoringContextType mc = (MonitoringContextType) iterator.next();
	    			if (mcId.equals(mc.getId())) {
	    				List<BaseMetricType> metricList = getAllBaseMetrics(mc);
	    				for (Iterator iterator2 = metricList.iterator(); iterator2
								.hasNext();) {
							BaseMetricType baseMetric = (BaseMetricType) iterator2
									.next();
		
							if (objectId.equals(baseMetric.getId())) {
								return MMUtilities.formatNameString(getDisplayName(baseMetric));
							}
						}
	    			}
	    		}
	    	}
			
		} else if ( "measure".equalsIgnoreCase( type ) ) {
			
			// The default measure is created with the literal name InstancesCount, so that id is
			// returned unchanged.
			if ( "InstancesCount".equalsIgnoreCase( objectId ) ) {
				objName = objectId;
			} else {
				// Measures are searched in the cubes of the given context, and this relies on the
				// monitor having a dimensional model.
				for (Iterator iterator = monitor.getDimensionalModel().getCube().iterator(); iterator.hasNext();) {
					CubeType cube = (CubeType) iterator.next();
					MonitoringContextType cubeMc = cube.getMonitoringContextObject();
					if ( mcId.equals(cubeMc.getId()) ) {
						for( Iterator mItr = cube.getMeasure().iterator(); mItr.hasNext(); ) {
				    		MeasureType measureType = (MeasureType) mItr.next();
				    		if ( objectId.equals(measureType.getId()) ) {
				    			return MMUtilities.formatNameString(getDisplayName(measureType));
				    		}
				    	}
					}
				}
			}
			
		} else if ( "dimension".equalsIgnoreCase( type ) ) {
			
			// The two built-in time dimensions were created under exactly these names, so those
			// ids are returned as they are.
			if ( "CreationTime".equalsIgnoreCase( objectId ) || "TerminationTime".equalsIgnoreCase( objectId ) ) {
				objName = objectId;
			} else {
				for (Iterator iterator = monitor.getDimensionalModel().getCube().iterator(); iterator.hasNext();) {
					CubeType cube = (CubeType) iterator.next();
					MonitoringContextType cubeMc = cube.getMonitoringContextObject();
					if ( mcId.equals(cubeMc.getId()) ) {
						for( Iterator dItr = cube.getDimension().iterator(); dItr.hasNext(); ) {
				    		DimensionType dim = (DimensionType) dItr.next();
				    		if ( objectId.equals(dim.getId()) ) {
				    			return MMUtilities.formatNameString(getDisplayName(dim));
				    		}
				    	}
					}
				}
			}
			
		}
		
		return objName;
	}
	
	
	/**
	 * Get all the base metrics in a monitoring context
	 * @param mcRoot
	 * @return List<BaseMetricType> 
	 */
	private List<BaseMetricType> getAllBaseMetrics(MonitoringContextType mcRoot) {
		// The order is metrics, then counters, then stopwatches. In resolveNameConflicts, the
		// earlier item in this order keeps a shared name.
		List<BaseMetricType> result = new ArrayList<BaseMetricType>();
		
		result.addAll(mcRoot.getMetric());
		result.addAll(mcRoot.getCounter());
		result.addAll(mcRoot.getStopwatch());

		return result;
	}


	/**
	 * Iterates the top level MCs and passes parent filters down to their children
	 * @param monitor
	 * @param filters - non removed filters.
	 */
	private void processParentChildFilters(MonitorType monitor, HashMap<String, HashMap<String, DataSecurityFilterBean>> filters) {
		//Drill into the lowest level mc and update the security filters
		for (Iterator iterator = monitor.getMonitorDetailsModel().getMonitoringContext().iterator(); iterator.hasNext();) {
			MonitoringContextType mc = (MonitoringContextType) iterator.next();
			processParentChildFilters(mc, filters);
		}
	}
	
	/**
	 * Checks and processes MC for parent/child relationship
	 * @param mc
	 */
	private void processParentChildFilters(MonitoringContextType mc, HashMap<String, HashMap<String, DataSecurityFilterBean>> filters) {
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, className, "processParentChildFilters()", "Entry");
		
		DataSecurityFilterBean nonRemovedFilter = null;
		
		for (Iterator iterator = mc.getMonitoringContext().iterator(); iterator.hasNext();) {
			
			//When processing children, add the filter to the child as well.
			MonitoringContextType childMC = (MonitoringContextType) iterator.next();
			
			// The parent's filters are read afresh for each child, and they already include
			// whatever the parent inherited from its own ancestors.
			List<DataSecurityFilterBean> parentfilters = getMCFilters(mc, filters);
			// This snapshot decides whether a parent filter merges with an existing child filter
			// of the same CAM id or is copied to the child.
			HashMap<String, DataSecurityFilterBean> childfilters = (HashMap)filters.get(childMC.getId());
			
			for (Iterator filterIterator = parentfilters.iterator(); filterIterator.hasNext();) {
				nonRemovedFilter = (DataSecurityFilterBean)filterIterator.next();
				
				//Locate child removed filter if it exists
				processCognosFGSFilter(childMC, childfilters, nonRemovedFilter, filters);
					
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, className, "processParentChildFilters()", "Child Monitoring Context filter: " + nonRemovedFilter);
			}
			
			
			//Continue to process if there are children.
			if (childMC.getMonitoringContext().iterator().hasNext()) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, className, "processParentChildFilters()", "Decision point:  Monitoring Context " + childMC.getId() + " has a child monitoring context.   Process next level down.");
				// Recursion happens after the child's filters are merged, so merging is
				// cumulative. If parent A has "x=1" and child B has "y=2" for one CAM id, B gets
				// "x=1 AND y=2", and a grandchild with no filter of its own gets a copy of that
				// value.
				processParentChildFilters(childMC, filters);
			}else{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, className, "processParentChildFilters()", "Decision point:  Monitoring Context " + childMC.getId() + " has no children.   Stop on this level.");
			}
			
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, className, "processParentChildFilters()", "Exit");
		
	}
	
	
	/**
	 * Merges a parent filter into the filters of a child MC: if the child already has a filter
	 * for the same CAM id, the parent filter is ANDed in front of it; otherwise a copy of the
	 * parent filter is added for the child.
	 * 
	 * @param childMC
	 * @param childfilters
	 * @param nonRemovedFilter
	 * @param filters
	 */
	private void processCognosFGSFilter(MonitoringContextType childMC, HashMap<String, DataSecurityFilterBean> childfilters, DataSecurityFilterBean nonRemovedFilter, HashMap<String, HashMap<String, DataSecurityFilterBean>> filters) {
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, className, "processCognosFGSFilter()", "Entry");

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, className, "processCognosFGSFilter()", "Child Monitoring Context monitoring context ID: " + childMC.getId());
		
		DataSecurityFilterBean removedFilter = null;
		DataSecurityFilterBean changetoParent = null;
		
		
		// A child without its own filter map never has a filter to merge with, so every parent
		// filter is then copied.
		if(childfilters != null)
			removedFilter = childfilters.get(nonRemovedFilter.getCamid());
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, className, "processCognosFGSFilter()", "Child Monitoring Context filter: " + removedFilter);
		
		if (removedFilter != null) {
			//This modifies the version inside the filter AHEAD of the next level check
			String newFilterValue = nonRemovedFilter.getFilterValue() + " AND " + removedFilter.getFilterValue();				
			removedFilter.setFilterValue(newFilterValue);
			
			//To carry forward the change down the line
			HashMap<String, DataSecurityFilterBean> reAddFilters = (HashMap)filters.get(childMC.getId());
			
			if(reAddFilters == null){
				reAddFilters = new HashMap<String, DataSecurityFilterBean>();
			}
			reAddFilters.put(removedFilter.getCamid(), removedFilter);
			
			// The map is stored under the filter's own context id, which for a merged child filter
			// is the child's id.
			filters.put(removedFilter.getMcId(), reAddFilters );
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, className, "processCognosFGSFilter()", "Updated child MC filter value:  CamId=" + removedFilter.getCamid() + " MCid=" + removedFilter.getMcId() + "  filterValue=" + removedFilter.getFilterValue());
		}else{
			//If not found at the child level, add it to that level for processing by children an initial references
			DataSecurityFilterBean newfilter = new DataSecurityFilterBean();
			newfilter.setCamid(nonRemovedFilter.getCamid());
			newfilter.setModelId(nonRemovedFilter.getModelId());
			newfilter.setEntityDn(nonRemovedFilter.getEntityDn());
			newfilter.setEntityType(nonRemovedFilter.getEntityType());
			newfilter.setFilterValue(nonRemovedFilter.getFilterValue());
			newfilter.setMcId(childMC.getId());
			
			HashMap<String, DataSecurityFilterBean> reAddFilters = (HashMap)filters.get(childMC.getId());
			
			if(reAddFilters == null){
				reAddFilters = new HashMap<String, DataSecurityFilterBean>();
			}
			reAddFilters.put(newfilter.getCamid(), newfilter);
			
			filters.put(newfilter.getMcId(), reAddFilters);
			changetoParent = newfilter;
	
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, className, "processCognosFGSFilter()", "Added new filter CamId=" + newfilter.getCamid() + " MCid=" + newfilter.getMcId() + "  filterValue=" + newfilter.getFilterValue());
			
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, className, "processCognosFGSFilter()", "Exit");
	}
	
	
	/**
	 * Returns the filters registered for a monitoring context
	 * @param mc
	 * @param nonRemovedfilters
	 * @return List<DataSecurityFilterBean>
	 */
	private List<DataSecurityFilterBean> getMCFilters(MonitoringContextType mc, HashMap<String, HashMap<String, DataSecurityFilterBean>> nonRemovedfilters) {
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, className, "getMCFilters()", "Entry");
		
		
		String mcId = mc.getId();
		List<DataSecurityFilterBean> mcFilters = new ArrayList<DataSecurityFilterBean>();
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, className, "getMCFilters()", "Retrieve filters for mcId=" + mcId);
		
		// A new list is built from the map values, so callers may iterate it while the map
		// changes. Its order follows the HashMap, not the input order.
		if(nonRemovedfilters.get(mcId) != null && nonRemovedfilters.get(mcId).values() != null){
				mcFilters = new ArrayList<DataSecurityFilterBean>(nonRemovedfilters.get(mcId).values());
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, className, "getMCFilters()", "Returning filters: " + mcFilters); 
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, className, "getMCFilters()", "Exit");
		
		return mcFilters;
		
	}
	
	
	/**
	 * Returns the parent MC for a specific MC based on the hierarchy.
	 * Assumption:  There may only be one parent to an MC.
	 * @param mc
	 * @return MonitoringContextType
	 */
	private MonitoringContextType getParentMC(MonitoringContextType mc) {
		// Ids are matched ignoring case among visible contexts only, and the first parent found is
		// returned.
		MonitoringContextType theParent = null;
		
		//Search the top level monitor context list using allMCs for the parent
		search:
		for (Iterator iterator = allMCs.iterator(); iterator.hasNext();) {
			MonitoringContextType parentMC = (MonitoringContextType) iterator.next();
			
			for (Iterator iterator2 = parentMC.getMonitoringContext().iterator(); iterator2.hasNext();) {
				MonitoringContextType childMC = (MonitoringContextType) iterator2.next();
				
				if(childMC.getId().equalsIgnoreCase(mc.getId())){
					theParent = parentMC;
					// The labeled break leaves both loops as soon as a match is found.
					break search;
				}
			}
		}	
		return theParent;
	}
	
	/**
	 * Returns the object security filters from the properties, or an empty list
	 * @param properties
	 * @return List<ObjectSecurityFilterBean>
	 */
	private List<ObjectSecurityFilterBean> getObjectSecurityFilters( HashMap<String, Object> properties ) {
		
		List<ObjectSecurityFilterBean> list = new ArrayList<ObjectSecurityFilterBean>();
	
		// When present, the caller's list itself is returned, cast without a check. Otherwise a
		// new empty list is returned.
		Object filterObj = properties.get("OBJECT_SECURITY_FILTER");
		if (filterObj!=null) {
			list = (List<ObjectSecurityFilterBean>)filterObj;
		}
		
		return list; 
	}
	
	/**
	 * Puts copies of the filters into a HashMap to store/access by mc id and cam id
	 * @param filters
	 * @return HashMap<String, HashMap<String, DataSecurityFilterBean>> 
	 */
	private HashMap<String, HashMap<String, DataSecurityFilterBean>> copyFilterList(List<DataSecurityFilterBean> filters){
		
		HashMap<String, HashMap<String, DataSecurityFilterBean>> filterByMCList = new HashMap<String, HashMap<String, DataSecurityFilterBean>>();
		
		//Copy the filter list
		if (filters !=null && filters.size()>0) {
			
			for (Iterator iterator = filters.iterator(); iterator.hasNext();) {
				DataSecurityFilterBean dsbtemp = (DataSecurityFilterBean)iterator.next();
				DataSecurityFilterBean dsb = new DataSecurityFilterBean();
				dsb.setCamid(dsbtemp.getCamid());
				dsb.setEntityDn(dsbtemp.getEntityDn());
				dsb.setEntityType(dsbtemp.getEntityType());
				dsb.setFilterValue(dsbtemp.getFilterValue());
				dsb.setMcId(dsbtemp.getMcId());
				dsb.setModelId(dsbtemp.getModelId());
				
				// Filters with the same context id and CAM id collapse into one entry, with the
				// later filter in the list replacing the earlier one.
				HashMap<String, DataSecurityFilterBean> mcfilters = filterByMCList.get(dsb.getMcId());
				
				if(mcfilters == null){
					mcfilters = new HashMap<String, DataSecurityFilterBean>();
				}
				
				mcfilters.put(dsb.getCamid(), dsb);
				
				filterByMCList.put(dsb.getMcId(), mcfilters);
				
			}
		}
		
		return filterByMCList;
	}
	
	private void resolveNameConflicts(List<MonitoringContextType> allMCs, boolean isUseId) {
		String methodName = "resolveNameConflicts(List<MonitoringContextType> allMCs, boolean useId)";
		for (Iterator iterator = allMCs.iterator(); iterator.hasNext();) {
			MonitoringContextType mc = (MonitoringContextType) iterator.next();
			
			// Replacing each display name with its id happens before any namespace names are
			// derived, so every context namespace is named by id.
			if (isUseId) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, className, methodName, "Replace MC display name: " + mc.getDisplayName() + " with ID: " + mc.getId());
				mc.setDisplayName(mc.getId());
			}
			
			// Duplicates are detected only within a single context, so two contexts may still
			// contain metrics with the same name.
			List<BaseMetricType> metricList = getAllBaseMetrics(mc);
			HashMap<String, String> nameList = new HashMap<String, String>();
			for (Iterator iterator2 = metricList.iterator(); iterator2.hasNext();) {
				BaseMetricType baseMetric = (BaseMetricType) iterator2.next();
				String metricName = baseMetric.getDisplayName();
				
				String tmpName = nameList.get(metricName);
				// The first metric with a name keeps it and later ones are renamed. For "Cost",
				// "Cost", "Cost" the result is "Cost", "Cost 1", "Cost 2".
				if (tmpName == null) {
					nameList.put(metricName, baseMetric.getId());
				}else{
					String newName = null;
					String id = null;
					newName = getUniqueMetricName(nameList, metricName);  
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, className, methodName, "Replace Metric display name: " + baseMetric.getDisplayName() + " with: " + newName);
					id = baseMetric.getId();
					// The new name is recorded too, so later duplicates step past it; for "Cost",
					// "Cost", "Cost 1" the third becomes "Cost 1 1".
					nameList.put(newName, id);
					baseMetric.setDisplayName(newName);
				}
			}
		}
		
	}
	
	private String getUniqueMetricName(HashMap<String, String> nameList, String oldName) {
		
		String newName = oldName;
		// Numbering starts at 1 and goes up until a name not yet in nameList turns up, with a
		// space between the name and the number.
		int count = (new Integer(1)).intValue();
		newName = oldName + " " + count;
		while (nameList.get(newName) != null) {
			count++;
			newName = oldName + " " + count;
		}
		return newName;
	}
	
	private String getUniqueRootNamespace(List<MonitoringContextType> mcList, String formattedRootNamespace) {
		
		String uniqueNamespace = formattedRootNamespace;
		
		Set<String> mcNamespaceSet = new HashSet<String>();
		for (Iterator iterator = mcList.iterator(); iterator.hasNext();) {
			MonitoringContextType mc = (MonitoringContextType) iterator.next();
			
			mcNamespaceSet.add(MMUtilities.formatNameString(getDisplayName(mc)));

		}
		
		int count = 1;
		
		// The counter is appended without a space and increases until there is no clash, so
		// "Orders" becomes "Orders1", or "Orders2" when "Orders1" is taken as well.
		while (mcNamespaceSet.contains(uniqueNamespace)) {
			uniqueNamespace = formattedRootNamespace + count++;
		}
		
		return uniqueNamespace;
	}
	
	// Escapes closing brackets in a Cognos reference path.
	private String updateRefPath( String path ) {
		String result = path;
		// A lone "]" is a literal in a Java regex, so each one is doubled; "a]b" becomes "a]]b".
		result = result.replaceAll( "]", "]]" );
		return result;
	}
	
	// Unescapes XML entities and strips refobj tags from a filter expression.
	private static String removeXMLForSQLQuery( String sqlQuery ) {
		String result = sqlQuery;
		if (result != null) { 
			// The entity "&amp;" is decoded last, so "&amp;lt;" becomes "&lt;" rather than "<".
			result = result.replaceAll( "&lt;", "<" );
			result = result.replaceAll( "&gt;", ">" );
			result = result.replaceAll( "&apos;", "'" );
			result = result.replaceAll( "&quot;", "\"" );
			result = result.replaceAll( "&amp;", "&" );
			// The refobj tags are removed after decoding, so tags written as "&lt;refobj&gt;" are
			// removed as well.
			result = result.replaceAll( "<refobj>", "" );
			result = result.replaceAll( "</refobj>", "" );
		}
		return result;
	}
}
