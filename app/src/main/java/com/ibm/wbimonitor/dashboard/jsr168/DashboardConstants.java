/*
 * Holds the shared attribute names, JSP and image paths, bundle names, request parameter names and
 * display sizes of the dashboard portlets; BaseJSR168Portlet implements this interface so it and
 * its subclasses use the names unqualified. Every field is implicitly static and final and set
 * from a literal, so each value is a compile-time constant copied into every class that uses it,
 * and those classes must be recompiled after a change here.
 */
package com.ibm.wbimonitor.dashboard.jsr168;

public interface DashboardConstants
{

    public static final String COPYRIGHT =
        "Licensed Material - Property of Acme 5724-M24 (c) Copyright Acme Inc. 2005, 2006. All rights reserved.  US Government Users Restricted Rights " +
        "- Use, duplication or disclosure restricted by GSA ADP Schedule " +
        "Contract with Acme Inc.";

    /**
     * Portlet session attribute that holds the exception for the error page; forward reads it
     * before including ERROR_PAGE, and for an unexpected failure stores a new
     * CommonDashboardException under it.
     */
    public static final String EXCEPTION_ATTR 
        = "exception";
    
    /**
     * Context-relative JSP that forward includes to show errors; forward compares its path
     * argument with this value by equals, so the stored exception is localised first only when a
     * caller passes this exact string.
     */
    public static final String ERROR_PAGE 
        = "/util/jsp/html/error.jsp";
        
    /**
     * Base name given to ResourceBundle.getBundle in formatException for CommonDashboardException;
     * if the bundle or the key is missing, the exception keeps the message it already had.
     */
    public static final String DASHBOARD_MESSAGE_BUNDLE 
        = "com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_message";

    /**
     * A separate bundle base name from DASHBOARD_MESSAGE_BUNDLE; formatException never reads it,
     * so exception messages come only from the message bundle or the portlet's own bundle.
     */
    public static final String DASHBOARD_RESOURCE_BUNDLE 
        = "com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_resource";

    /*-------------------------------------------------------------*/
    /* Generic/any guaranteed ABX attributes.                      */
    /*-------------------------------------------------------------*/
    public static final String REPOSITORY_HANDLER_ATTR 
        = "repository_handler_attr";   // Repository Handler
        
    public static final String RUNTIME_HANDLER_ATTR 
        = "runtime_handler_attr";   // Runtime Handler

    public static final String HISTORICAL_HANDLER_ATTR 
        = "historical_handler_attr";   // Historical Handler

    public static final String ALERTS_HANDLER_ATTR 
        = "alerts_handler_attr";   // Alerts Handler

	/**
	 * Request attribute that doDispatch fills with a locale-based Formatter on every render before
	 * choosing a mode handler, so views in each mode can read it.
	 */
	public static final String FORMATTER_ATTR = "dashboard_formatter_attr";	// Formatter
           

    public static final String UPDATE_CONTEXTS_TREE_ACTION = "action_update_contexts_tree";
    
    // Process tree related parameters and hidden fields
    public static final String OMS_TREE_OM_ID_PARAM = "request_oms_tree_om_id";
    public static final String OMS_TREE_OM_NAME_PARAM = "request_oms_tree_om_name";
    
    public static final String CONTEXT_SELECTED_ACTION ="action_context_selected";
    
    // MC tree related parameters and hidden fields
    public static final String MCS_TREE_MC_ID_PARAM = "request_mcs_tree_mc_id";
    public static final String MCS_TREE_MC_NAME_PARAM = "request_mcs_tree_mc_name";
    
    
    // KPI tree related parameters and hidden fields
    public static final String KPIS_TREE_KPI_ID_PARAM = "request_kpis_tree_kpi_id";
    public static final String KPIS_TREE_KPI_NAME_PARAM = "request_kpis_tree_kpi_name";

    public static final String C2A_NAMESPACE = "com.ibm.wbimonitor.dashboard.jsr168";   // C2A    
    public static final String C2A_EMP_NAME="Employee";
    public static final String C2A_EMP_TYPE="EmpType";
    public static final String C2A_ORGUNIT_NAME="Organizational Unit";
    public static final String C2A_ORGUNIT_TYPE="OrgUnitType";
    public static final String C2A_ORG_NAME="Organization";
    public static final String C2A_ORG_TYPE="OrgType";
    public static final String C2A_MC_PROP_TYPE="MCInfo";
    public static final String C2A_MC_PROP_NAME="Instance_Information-OUT";
    public static final String C2A_MC_PROP_NAME_IN="Instance_Information-IN";
    public static final String C2A_MCID_PROP_TYPE="MCID";
    public static final String C2A_MCID_PROP_NAME="Monitoring Context ID";
    public static final String MC_ID_KEY="MonitoringContextIdKey";
    public static final String MC_DEF_KEY="MonitoringContextDefinitionKey";
    
    public static final String ARRAY_LIST ="ArrayList";
    public static final String HASH_MAP ="HashMap";
    
    public static final int TREE_WIDTH = 250;
    public static final int TREE_HEIGHT = 350;
    
    public static final String ICON_CHOOSER_IMG = "/images/iconchooser.gif";

	public static final String WBI_ABX_THEME = "wbmonitor";
	public static final String MCS_SELECTED_HIDDEN_INPUT = "mcsSelectedHiddenInput";
	public static final String MCS_TREE_RADIO_GROUP = "mcsTreeRadioGroup";
	
    public static final String MC_SEPARATOR = "#";
    public static final String CONTEXT_ID_NAME_SEPARATOR = "|";
    
    public static final String TREE_FONT_THEME = "csFntSpc";
    
    public static final String SHOW_INFO_ICON = "/images/inline-messages-info.gif";
	// Varibles for tree icons
	
	public static final String BUSINESS_MEASURES_GROUP_COLLECTION_ICON = "/images/process/measures.gif";
	
	public static final String BUSINESS_MEASURES_GROUP_ICON = "/images/process/bm_grps.gif";
	
	public static final String BUSINESS_MEASURES_GROUP_INSTANCE_ICON = "/images/process/measureInstance.gif";
	
	public static final String PROCESSES_ICON = "/images/process/processes.gif";
	
	public static final String PROCESSES_DETAILS_ICON = "/images/process/attr_val_pair.gif";
	
	public static final String BUSINESS_MEASURES_MODEL_ICON = "/images/process/measures.gif";
	
	public static final String MODEL_GROUP_ICON = "/images/process/model_grp.gif";
	
	public static final String MODEL_INSTANCE_ICON = "/images/process/model_inst.gif";
	
	public static final String KPI_INSTANCE_ICON = "/images/kpiInstance.gif";
	
	public static final String KPIS_ICON = "/images/kpis.gif";
	
	public static final String KPIS_GROUP1_ICON = "/images/kpis_grp1.gif";
	
	public static final String KPIS_GROUP2_ICON = "/images/kpis_grp2.gif";
	
	public static final String C2A_ICON = "/images/coop_mode.gif";
	
	public static final int SPACER_WIDTH = 8;
	
	public static final int SPACER_HIEGHT = 1;
	
}
