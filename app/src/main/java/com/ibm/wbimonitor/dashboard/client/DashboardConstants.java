/*
 * Gathers the constants the dashboard portlets share: request and session attribute names, the
 * error page and message bundles, action and parameter names, cooperative-mode property names, and
 * image paths and sizes. BasePortlet implements this interface, so it and its subclasses use these
 * names unqualified.
 */
package com.ibm.wbimonitor.dashboard.client;

/**
 * This is the common constants interface for the WBM service.
 *
 */
public interface DashboardConstants {

  public static final String COPYRIGHT =
      "Licensed Material - Property of Examplesoft 5724-M24 (c) Copyright" +
      " Examplesoft Ltd. 2005. All rights reserved.  US Government Users " +
      "Restricted Rights - Use, duplication or disclosure " +
      "restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

  /**
   * Request attribute holding the DashboardException that ERROR_PAGE shows; BasePortlet.forward
   * formats it before including a page, and sets it itself when it wraps an unexpected render
   * failure.
   */
  public static final  String EXCEPTION_ATTR = "exception";
  /**
   * When forward is asked for this path, it first localizes the request's exception; it is also
   * the page included as a fallback after a failed include.
   */
  public static final String ERROR_PAGE = "/util/error.jsp";
  /**
   * Base name passed to ResourceBundle.getBundle, with the request locale, for
   * CommonDashboardException keys.
   */
  public static final String DASHBOARD_MESSAGE_BUNDLE = "com.ibm.wbimonitor.dashboard.client.i18n.dashboard_message";
  public static final String DASHBOARD_RESOURCE_BUNDLE="com.ibm.wbimonitor.dashboard.client.i18n.dashboard_resource";

  /**
   * Session attribute names under which BasePortlet keeps one handler of each kind per portlet
   * session, creating it on the first request; a failed construction stores nothing, so the next
   * call tries again.
   */
  public final static String REPOSITORY_HANDLER_ATTR = "repository_handler_attr";
  public final static String RUNTIME_HANDLER_ATTR = "runtime_handler_attr";
  public final static String HISTORICAL_HANDLER_ATTR = "historical_handler_attr";
  public final static String ALERTS_HANDLER_ATTR = "alerts_handler_attr";
  /**
   * Request attribute set by BasePortlet.service before every mode dispatch; it holds a Formatter
   * built from the user's locale, time zone and calendar.
   */
  public final static String FORMATTER_ATTR = "dashboard_formatter_attr";

  /**
   * Each value here is matched as a literal string wherever it is read, so changing one changes
   * the name that is exchanged, not just the Java identifier.
   */
  public final static String UPDATE_CONTEXTS_TREE_ACTION = "action_update_contexts_tree";
  public final static String OMS_TREE_OM_ID_PARAM = "request_oms_tree_om_id";
  public final static String OMS_TREE_OM_NAME_PARAM = "request_oms_tree_om_name";
  public final static String CONTEXT_SELECTED_ACTION = "action_context_selected";
  public final static String MCS_TREE_MC_ID_PARAM = "request_mcs_tree_mc_id";
  public final static String MCS_TREE_MC_NAME_PARAM = "request_mcs_tree_mc_name";

  /**
   * Namespace the cooperative mode (C2A) properties are defined in.
   */
   public static final String C2A_NAMESPACE = "com.ibm.wbimonitor.dashboard.client";

   public static final String C2A_EMP_NAME = "Employee";
   public static final String C2A_EMP_TYPE = "EmpType";
   public static final String C2A_ORGUNIT_NAME = "Organizational Unit";
   public static final String C2A_ORGUNIT_TYPE = "OrgUnitType";
   public static final String C2A_ORG_NAME = "Organization";
   public static final String C2A_ORG_TYPE = "OrgType";

   public static final String C2A_MC_PROP_TYPE = "MCInfo";
   public static final String C2A_MC_PROP_NAME = "Instance Information - OUT";
   public static final String C2A_MC_PROP_NAME_IN = "Instance Information - IN";
   public static final String C2A_MCID_PROP_TYPE = "MCID";
   public static final String C2A_MCID_PROP_NAME = "Monitoring Context ID";

   /**
    * Requested Commands
    */
   public static final String MC_ID_KEY = "MonitoringContextIdKey";
   public static final String MC_DEF_KEY = "MonitoringContextDefinitionKey";

   /**
    * Requested Property Types
    */
   public static final String ARRAY_LIST = "ArrayList";
   public static final String HASH_MAP = "HashMap";

   public static final int TREE_WIDTH = 250;
   public static final int TREE_HEIGHT = 350;

   public static final String ICON_CHOOSER_IMG = "/images/iconchooser.gif";

   public static final String WBI_ABX_THEME = "wbmonitor";

   // JavaScript constants
  public static final String MCS_SELECTED_HIDDEN_INPUT = "mcsSelectedHiddenInput";
  public static final String MCS_TREE_RADIO_GROUP = "mcsTreeRadioGroup";
  public static final String MC_SEPARATOR = "#";

  public final static String TREE_FONT_THEME = "csFntSpc";
  public static final String SHOW_INFO_ICON =           "/images/inline-messages-info.gif";

  public static final String BUSINESS_MEASURES_GROUP_COLLECTION_ICON = "/images/measures.gif";
  public static final String BUSINESS_MEASURES_GROUP_ICON = "/images/bm_grps.gif";
  public static final String BUSINESS_MEASURES_GROUP_INSTANCE_ICON = "/images/measureInstance.gif";

  public static final String PROCESSES_ICON =           "/images/processes.gif";
  public static final String PROCESSES_DETAILS_ICON =           "/images/attr_val_pair.gif";

  /**
   * Shares its image file with BUSINESS_MEASURES_GROUP_COLLECTION_ICON, so replacing that file
   * changes both icons.
   */
  public static final String BUSINESS_MEASURES_MODEL_ICON = "/images/measures.gif";
  public static final String MODEL_GROUP_ICON =             "/images/model_grp.gif";
  public static final String MODEL_INSTANCE_ICON =          "/images/model_inst.gif";

  public static final String KPI_INSTANCE_ICON =            "/images/kpiInstance.gif";

  public static final String KPIS_ICON =                        "/images/kpis.gif";
  public static final String KPIS_GROUP1_ICON =                 "/images/kpis_grp1.gif";
  public static final String KPIS_GROUP2_ICON =                 "/images/kpis_grp2.gif";

  public static final String C2A_ICON = "/images/coop_mode.gif";

  public static final int SPACER_WIDTH = 8;
  public static final int SPACER_HIEGHT = 1;

}
