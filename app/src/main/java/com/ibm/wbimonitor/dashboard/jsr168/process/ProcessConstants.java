/*
 * Holds the string constants shared by the process portlet classes: JSP paths, portlet session and
 * request attribute names, settings map keys, action parameter names, resource bundle keys and
 * fixed display strings. ModelsContainer looks up its labels with the CONFIG_ keys and finds the
 * ProcessConfigBean in the session under SESSION_CONFIG_BEAN. It also builds its button action
 * URLs from the ACTION_ names. ProcessConfigBean uses the SELECTED_ keys for its settings map and
 * MESSAGE_BUNDLE_PATH for its logger.
 */
package com.ibm.wbimonitor.dashboard.jsr168.process;

/**
 * Constants shared in the portlet processing classes.
 * 
 * 
 */
public interface ProcessConstants {

	public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	// JSPs
	public static final String VIEW_JSP = "/process/jsp/html/view.jsp";
    public static final String EDIT_JSP = "/process/jsp/html/edit.jsp";
    public static final String ERROR_JSP = "/process/jsp/html/error.jsp";

    public static final String SVG_JSP = "/process/jsp/html/svg.jsp?.svg";
    public static final String HELP_JSP = "/help/html/en/process_help.jsp";
    public static final String SVG_STREAM = "SVG_STREAM";

    public static final String SELECT_ACTION = "selectMonitoringContext";
    public static final String MC_LIST = "MonitoringContextList";
    public static final String C2A_ACTION = "ProcessViewC2A";
    public static final String DRILL_DOWN_ACTION = "drillDownAction";
    public static final String IN_DRILL_DOWN = "inDrillDown";
    public static final String C2A_MCONTEXT_ID =  "c2aMonitoringContextId";

    // Settings properties names
    public static final String SELECTED_MC_ID =  "SELECTED_MC_ID";
    public static final String SELECTED_KPI_CONTEXT_ID =  "SELECTED_KPI_CONTEXT_ID";
    /**
     * Written by ProcessConfigBean.getSettingsHashMap but not read back by its constructor.
     */
    public static final String SELECTED_VERSION_ID =  "SELECTED_VERSION_ID";
    public static final String SELECTED_MC_NAME =  "SELECTED_MC_NAME";
    public static final String IS_MC_INSTANCE =  "isMonitoringContextInstantce";
    /**
     * The presence of this key decides whether ProcessConfigBean reads a settings map at all;
     * renaming it means maps stored under the old name are ignored.
     */
    public static final String SELECTED_OM_ID =  "SELECTED_OM_ID";
    public static final String SUBPROCESS_ID = "subprocess_id";
    public static final String SETTING_SHOW_INFO =  "isShowInfo";
    public static final String SELECTED_OM_NAME = "SELECTED_OM_NAME";
    // Setting properties denoting height and width of the reize screen
    public static final String DIAGRAM_WIDTH = "svg_diagram_width";
    public static final String DIAGRAM_HEIGHT = "svg_diagram_height";
    
    // Actions
    public static final String ACTION_FINISH = "config_finish";
    /**
     * getClientLink sets the action name as both the name and the value of an action URL
     * parameter, so this string is what the action request carries for the Cancel button.
     */
    public static final String ACTION_CANCEL = "config_cancel";
    public static final String ACTION_BACK = "action_back";
    public static final String ACTION_ROOT = "action_root";
    /**
     * Carried by the Next button's action URL; ModelsContainer enables that button only while both
     * a model and a diagram are chosen.
     */
    public static final String ACTION_NEXT_CONFIG_DATA = "next_config_data";
	public static final String ACTION_BACK_PREVIEW = "back_preview";
	public static final String ACTION_BACK_C2A = "backC2ATransfer";
	public static final String ACTION_DIAGRAM_C2A = "diagramC2A";
  
    // Menu Item
    public static final String MC_FULLNAME_SEPARATOR = ".";
    
    // ACTION
    public static final String ACTION_C2A = "c2aAction";
    
    // C2A Params names
    public static final String C2A_PARAM_MCNAME_IN = "Monitoring Context Name - IN";
    public static final String C2A_PARAM_MCNAME_OUT = "Monitoring Context Name - OUT";
    public static final String C2A_PARAM_MCIID_IN = "Monitoring Context Instance ID - IN";
    public static final String C2A_PARAM_MCIID_OUT = "Monitoring Context Instance ID - OUT";
    
    
    // Pop up request 
    public static final String REQUEST_MCS_TREE = "_moniotirngContextsTree";
    public static final String REQUEST_OM_TREE = "_monitorOMTree";
    public static final String REQUEST_KPI_TREE = "_kpiContextsTree";
    public static final String REQUEST_INFO_BEAN = "_showInfo";
    
    public static final String REQUEST_PARAM1 = "_param1";
    public static final String REQUEST_PARAM2 = "_param2";
    
    /**
     * Portlet session attribute that ModelsContainer casts to ProcessConfigBean, so it must hold
     * that type before the models page is displayed.
     */
    public static final String SESSION_CONFIG_BEAN = "sessionConfigBean";
    public static final String ACTION = "ACTION";
    public static final String SESSION_VIEW_BEAN = "sessionViewBean";
	
	public static final String RESOURCE_BUNDLE_PATH = "com.ibm.wbimonitor.dashboard.jsr168.i18n.process_resource";
	/**
	 * Passed as the resource bundle name of ProcessConfigBean's logger.
	 */
	public static final String MESSAGE_BUNDLE_PATH = "com.ibm.wbimonitor.dashboard.jsr168.i18n.process_message";
	
	//Session Attribute set by action to specify which JSP to forward to
	public static final String SESSION_DESTINATION_JSP = "sessionDestinationJsp";

	//Request Attribute used by JSP to get the Message Bean 
	public static final String REQUEST_MESSAGE_BEAN = "requestMessageBean";

    //input form for Blox
	public static final String VIEW_FORM = "viewForm";
	
	//Text for Drop Down Box for Observation Model selection
	public static final String CONFIG_TEXT_CHOOSE_MODEL = "config.text.choose.model";
	
	public static final String VIEW_FORM_URL = "viewFormURL";
	
	public static final String DIV_WIDTH = "1500px";
	public static final String DIV_HEIGHT = "500px";
	public static final String DIV_BORDER = "2px";
	
    public static final String CONFIG_DATA_PAGE = "/process/jsp/html/config_data.jsp";  
	
	public static final String CONFIG_TEXT_CHOOSE_DIAGRAM = "config.text.choose.diagram";	
	
    public static final String CONFIG_PREVIEW_PAGE = "/process/jsp/html/config_preview.jsp";
	
	public static final String MANAGER = "processPortletManager";
	  
	public static final String ACTION_NAME = "ACTION_NAME";
    
    // Request Attribute, containing the list of the filtered 
    // Models with KPI Contexts with defined Diagrams
    public static final String REQUEST_MODELS = "models";    
    
	// Strings for UI buttons
    public static final String CONFIG_BACK_BUTTON = "process.button.back";
    /**
     * These button keys are read with ResourceBundle.getString during display, so a key missing
     * from the bundle throws MissingResourceException and the page does not render.
     */
    public static final String CONFIG_NEXT_BUTTON = "process.button.next";
    public static final String CONFIG_FINISH_BUTTON = "process.button.finish";
    public static final String CONFIG_CANCEL_BUTTON = "process.button.cancel";
    
    /**
     * Labels the placeholder entry at index 0 of the Models and Diagrams lists; ModelsContainer
     * treats only an index above 0 as a real choice, e.g. index 2 maps to the second model.
     */
    public static final String CONFIG_NO_MODEL_SELECTED = "config.no.model.selected";
    public static final String CONFIG_NO_DIAGRAM_SELECTED = "config.no.diagram.selected";
    /**
     * Replaces the whole Diagrams list, which is then disabled, when the chosen model has no KPI
     * contexts with diagrams.
     */
    public static final String CONFIG_NO_DIAGRAM_AVAILABLE = "config.no.diagrams.available";
    
    //Strings for the MDXTree Renderer
    public static final String MDX_ERROR = "#Error";
    public static final String MDX_MISSING = "#Missing";
    public static final String MDX_NO_ACCESS = "#No Access";
}
