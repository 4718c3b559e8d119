package com.ibm.wbimonitor.dashboard.client;

/**
 * <p>
 * This interface defines the available error message keys for identifying
 * the locale error message that an <code>DashboardException</code> should
 * use for its error message.
 * </p>
 * @see DashboardException
 */
public interface DashboardExceptionMsgKey
{
  
  public static final String COPYRIGHT =
    "Licensed Material - Property of IBM " +
    "5724-M24 " +
    "(c) Copyright IBM Corp. 2005. All rights reserved.  " +
    "US Government Users Restricted Rights - " +
    "Use, duplication or disclosure restricted by GSA ADP Schedule Contract " +
    "with IBM Corp.";
  
  //  The following keys relate to database & metadata errors: ---------------
  
  /**
   * There was a problem connecting to the Repository Database.
   */
  public static final String REPOSITORY_DB_CONNECT_ERROR =
    "dashboards.database.error.connectRepos";
  /**
   * There was a problem looking up the repository datasource.
   */
  public static final String REPOSITORY_DATASOURCE_NOT_FOUND =
    "dashboards.datasource.error.reposLookup";
  /**
   * The repository schema could not be found.
   */
  public static final String REPOSITORY_SCHEMA_NOT_FOUND =
    "dashboards.database.error.reposSchemaNotFound";
  /**
   * There was a problem connecting to the Runtime Database.
   */
  public static final String RUNTIME_DB_CONNECT_ERROR =
    "dashboards.database.error.connectRuntime";
  /**
   * The Monitor Runtime Catalog is not initialized.
   */
  public static final String RUNTIME_CATALOG_NOT_INITIALIZED =
    "dashboards.database.error.runtimeCatalogNotInit";
    /**
     * Monitoring Object Model root not found.
     */
    public static final String OM_ROOT_NOT_FOUND =
      "dashboards.metadata.info.noImportedOM";
  /**
   * A problem occured while trying to retrieve the ROOT nodes of the various imported Monitoring Object Models.
   */
  public static final String OM_ROOT_DB_ERROR =
    "dashboards.database.error.rerieveOMList";
  /**
   * A problem occured while trying to retrieve the list of metrics classifiers.
   */
  public static final String MC_LIST_DB_ERROR =
    "dashboards.database.error.retrieveMCList";
  /**
   * A problem occured while trying to retrieve the list of deployed processes.
   */
  public static final String PROCESS_LIST_DB_ERROR =
    "dashboards.database.error.retrieveProcessList";
  /**
   * A problem occured while trying to retrieve the list of KPIs of an entity.
   */
  public static final String KPIS_LIST_DB_ERROR =
    "dashboards.database.error.retrieveKpis";

  /**
   * Could not access KPI range lower limit result set.
   */
  public static final String COULDNOT_ACCESS_KPI_LOWER_LIMIT_RESULT_SET =
    "dashboards.database.error.kpiLowLimit";
  /**
   * Could not access KPI range upper limit result set.
   */
  public static final String COULDNOT_ACCESS_KPI_UPPER_LIMIT_RESULT_SET =
    "dashboards.database.error.kpiUpperLimit";
  /**
   * Could not access KPI target result set.
   */
  public static final String COULDNOT_ACCESS_KPI_TARGET_RESULT_SET =
    "dashboards.database.error.kpitarget";
  /**
   * Could not access KPI below target result set.
   */
  public static final String COULDNOT_ACCESS_KPI_BELOW_TARGET_RESULT_SET =
    "dashboards.database.error.kpiBelowTarget";
  /**
   * Could not access KPI above target result set.
   */
  public static final String COULDNOT_ACCESS_KPI_ABOVE_TARGET_RESULT_SET =
    "dashboards.database.error.kpiAboveTarget";

  /**
   * A problem occured while trying to retrieve the list of entities for a selected metric classifier.
   */
  public static final String ENTITIES_LIST_DB_ERROR =
    "dashboards.database.error.retrieveEntities";
  /**
   * A service problem occured while trying to retrieve the list of entities.
   */
  public static final String ENTITIES_LIST_UNKNOWN =
    "dashboards.services.error.retrieveEntites";
  /**
   * Unable to save the portlet data settings due to an IO problem.
   */
  public static final String COULDNOT_SAVE_PORTLET_SETTINGS_IO_PROBLEM =
    "dashboards.settings.error.io";
  /**
   * Unable to save the portlet data settings because of an access denied.
   */
  public static final String COULDNOT_SAVE_PORTLET_SETTINGS_ACCESS_DENIED =
    "dashboards.settings.error.accessDenied";
  /**
   * Unable to save the portlet data due to an IO problem.
   */
  public static final String COULDNOT_SAVE_PORTLET_DATA_IO_PROBLEM =
    "dashboards.data.error.io";
  /**
   * Unable to save the portlet data because of an access denied.
   */
  public static final String COULDNOT_SAVE_PORTLET_DATA_ACCESS_DENIED =
    "dashboards.data.error.accessDenied";
    
    /*
     * A problem occured during the rendition of the data display portlet.
     */
  public static final String UNABLE_DISPLAY_INTERN_ERR =
    "dashboards.abx.error.render";  
}
