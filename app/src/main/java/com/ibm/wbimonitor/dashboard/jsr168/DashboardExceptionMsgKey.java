/*
 * Collects the message keys carried by dashboard exceptions; formatException looks each key up
 * with ResourceBundle.getString and, when the exception has parameters, fills them in with
 * MessageFormat in the request locale. A key missing from the bundle leaves the exception's
 * message unchanged, which for exceptions built without a bundle is the key itself, so a raw key
 * on the page points to a missing entry. forward wraps any failure that is not a PortletException,
 * IOException or DashboardException with UNABLE_DISPLAY_INTERN_ERR and localises it with
 * DASHBOARD_MESSAGE_BUNDLE.
 */
package com.ibm.wbimonitor.dashboard.jsr168;

/**
 *
 * Message keys used by dashboard exceptions.
 *
 */
public interface DashboardExceptionMsgKey
{
    public static final String COPYRIGHT = 
        "Licensed Material - Property of Acme 5724-M24 (c) Copyright Acme Inc. 2005, 2006. All rights reserved.  US Government Users Restricted Rights " +
        "- Use, duplication or disclosure restricted by GSA ADP Schedule " +
        "Contract with Acme Inc.";

    // Error messages pertaining to repository database connection!  
     public static final String REPOSITORY_DB_CONNECT_ERROR = "dashboards.database.error.connectRepos";
     /**
      * Keys are matched as exact strings, so changing a value here needs the same change in every
      * bundle that defines it.
      */
     public static final String REPOSITORY_DATASOURCE_NOT_FOUND = "dashboards.datasource.error.reposLookup";
     public static final String REPOSITORY_SCHEMA_NOT_FOUND = "dashboards.database.error.reposSchemaNotFound";
    
    // Error messages pertaining to runtime database connection
    public static final String RUNTIME_DB_CONNECT_ERROR = "dashboards.database.error.connectRuntime";
    public static final String RUNTIME_CATALOG_NOT_INITIALIZED = "dashboards.database.error.runtimeCatalogNotInit";
    public static final String DATAMART_CATALOG_NOT_INITIALIZED = "dashboards.database.error.datamartCatalogNotInit";
    
    // Error messages pertaining to datamart database(s) connection!  
    public static final String DATAMART_DB_CONNECT_ERROR = "dashboards.database.error.connectDatamart"; 
    
   
    public static final String OM_ROOT_NOT_FOUND="dashboards.metadata.info.noImportedOM";
    public static final String OM_ROOT_DB_ERROR="dashboards.database.error.rerieveOMList";
    public static final String MC_LIST_DB_ERROR="dashboards.database.error.retrieveMCList";
    public static final String PROCESS_LIST_DB_ERROR = "dashboards.database.error.retrieveProcessList";
    public static final String KPIS_LIST_DB_ERROR = "dashboards.database.error.retrieveKpis";
    public static final String COULDNOT_ACCESS_KPI_LOWER_LIMIT_RESULT_SET = "dashboards.database.error.kpiLowLimit";
    public static final String COULDNOT_ACCESS_KPI_UPPER_LIMIT_RESULT_SET = "dashboards.database.error.kpiUpperLimit";
    public static final String COULDNOT_ACCESS_KPI_TARGET_RESULT_SET = "dashboards.database.error.kpitarget";
    public static final String COULDNOT_ACCESS_KPI_BELOW_TARGET_RESULT_SET = "dashboards.database.error.kpiBelowTarget";
    public static final String COULDNOT_ACCESS_KPI_ABOVE_TARGET_RESULT_SET = "dashboards.database.error.kpiAboveTarget";
    public static final String ENTITIES_LIST_DB_ERROR = "dashboards.database.error.retrieveEntities";
    public static final String ENTITIES_LIST_UNKNOWN = "dashboards.services.error.retrieveEntites"; 
    
    
    // Error messages pertaining to portlet settings!  
    public static final String COULDNOT_SAVE_PORTLET_SETTINGS_IO_PROBLEM = "dashboards.settings.error.io";
    public static final String COULDNOT_SAVE_PORTLET_SETTINGS_ACCESS_DENIED = "dashboards.settings.error.accessDenied";
    
    // Error messages pertaining to runtime data!  
    public static final String COULDNOT_SAVE_PORTLET_DATA_IO_PROBLEM = "dashboards.data.error.io";
    public static final String COULDNOT_SAVE_PORTLET_DATA_ACCESS_DENIED = "dashboards.data.error.accessDenied";
    
    // Error message for internal rendering errors
    public static final String UNABLE_DISPLAY_INTERN_ERR = "dashboards.abx.error.render";

   }
