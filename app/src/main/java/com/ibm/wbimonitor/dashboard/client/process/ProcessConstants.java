package com.ibm.wbimonitor.dashboard.client.process;

/**
 * Public constants of com.ibm.wbimonitor.dashboard.client.process package. 
 */

public interface ProcessConstants {

	/**
	 * Copyright statement.
	 */
	public static final String COPYRIGHT = "Licensed Material - Property of IBM " + //$NON-NLS-1$
			"5724-M24 " + //$NON-NLS-1$
			"(c) Copyright IBM Corp. 2005. All rights reserved." + //$NON-NLS-1$
			"  US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
			"restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * Relative URL for jsp displays view mode of the process view portlet component.
	 */
	public static final String VIEW_JSP = "/process/view.jsp"; //$NON-NLS-1$
	
	/**
	 * Relative URL for jsp used to display edit mode of the process view portlet component.
	 */
	public static final String EDIT_JSP = "/process/edit.jsp"; //$NON-NLS-1$
	
	/**
	 * Relative URL for jsp displays errors of the process view portlet component.
	 */
	public static final String ERROR_JSP = "/process/error.jsp"; //$NON-NLS-1$
	
	/**
	 * Relative URL for jsp displays SVG diagram of the process view portlet component.
	 */
	public static final String SVG_JSP = "/process/svg.jsp"; //$NON-NLS-1$
	
	/**
	 * Relative URL for jsp displays help mode of the process view portlet component.
	 */
	public static final String HELP_JSP = "/help/process_help.jsp"; //$NON-NLS-1$

	/**
	 * Name of the SVG stream property. 
	 */
	public static final String SVG_STREAM = "SVG_STREAM"; //$NON-NLS-1$
	
	/**
	 * Name of the selectMonitoringContext action.
	 */
	public static final String SELECT_ACTION = "selectMonitoringContext"; //$NON-NLS-1$
	
	/**
	 * Monitoring Context list property name in the request.
	 */
	public static final String MC_LIST = "MonitoringContextList"; //$NON-NLS-1$
	
	/**
	 * Name of the C2A action.
	 */
	public static final String C2A_ACTION = "ProcessViewC2A";	 //$NON-NLS-1$

	/**
	 * Name of the drill-down action.
	 */
	public static final String DRILL_DOWN_ACTION = "drillDownAction";	 //$NON-NLS-1$
	
	/**
	 * Name of the property in request parameters, which is set to indicate that action acts a drill-down action.
	 */
	public static final String IN_DRILL_DOWN = "inDrillDown";
	
	/**
	 * Name of the property in request parameters, which holds monitoring context id to be used for C2A. 
	 */
	public static final String C2A_MCONTEXT_ID = "c2aMonitoringContextId";	 //$NON-NLS-1$
	
	/**
	 * Name of the SELECTED_MC_ID setting.
	 */
	public static final String SELECTED_MC_ID = "SELECTED_MC_ID"; //$NON-NLS-1$
	
	/**
	 * Name of the SELECTED_VERSION_ID setting.
	 */
	public static final String SELECTED_VERSION_ID = "SELECTED_VERSION_ID"; //$NON-NLS-1$
	
	/**
	 * Name of the SELECTED_MC_NAME setting.
	 */
	public static final String SELECTED_MC_NAME = "SELECTED_MC_NAME"; //$NON-NLS-1$
	
	/**
	 * Name of the IS_MC_INSTANCE setting.
	 */
	public static final String IS_MC_INSTANCE = "isMonitoringContextInstantce"; //$NON-NLS-1$;
	
	/**
	 * Name of the SELECTED_OM_ID setting.
	 */
	public static final String SELECTED_OM_ID = "SELECTED_OM_ID"; //$NON-NLS-1$
	
	/**
	 * Name of the SUBPROCESS_ID setting.
	 */
	public static final String SUBPROCESS_ID = "subprocess_id"; //$NON-NLS-1$
	
	/**
	 * Name of the setting whether Information should be shown in the view panel.
	 */
	public static final String SETTING_SHOW_INFO = "isShowInfo"; //$NON-NLS-1$
	
	/**
	 * Name of the SELECTED_OM_NAME setting.
	 */
	public static final String SELECTED_OM_NAME = "SELECTED_OM_NAME"; //$NON-NLS-1$
	
	/**
	 * Name of the DIAGRAM_WIDTH setting.
	 */
	public static final String DIAGRAM_WIDTH = "svg_diagram_width"; //$NON-NLS-1$
	/**
	 * Name of the DIAGRAM_HEIGHT setting.
	 */
	public static final String DIAGRAM_HEIGHT = "svg_diagram_height"; //$NON-NLS-1$
	/**
	 * Name of the action for handling finish of configuration.
	 */
	public static final String ACTION_FINISH = "config_finish"; //$NON-NLS-1$
	
	/**
	 * Name of the action for handling cancel configuration request.
	 */
	public static final String ACTION_CANCEL = "config_cancel"; //$NON-NLS-1$

	/**
	 * Name of the action for handling request to move to the data definition wizard page.
	 */
	public static final String ACTION_NEXT_CONFIG_DATA = "next_config_data"; //$NON-NLS-1$

	/**
	 * Name of the action for handling back move from preview page to the select OM wizard page.
	 */
	public static final String ACTION_BACK_PREVIEW = "back_preview"; //$NON-NLS-1$

	/**
	 * Name of the action for handling back C2A transfer.
	 */
	public static final String ACTION_BACK_C2A = "backC2ATransfer"; //$NON-NLS-1$
	
	/**
	 * Name of the action for handling request for C2A from diagram.
	 */
	public static final String ACTION_DIAGRAM_C2A = "diagramC2A"; //$NON-NLS-1$
	
	/**
	 * Separator between OM and Instance context that forms fully qualified name.
	 */
	public static final String MC_FULLNAME_SEPARATOR = "."; //$NON-NLS-1$
	
	/**
	 * Name of the action for handling C2A action.
	 */
	public static final String ACTION_C2A = "c2aAction";	 //$NON-NLS-1$
	
	/**
	 * C2A input parameter name for Monitoring Context Name.
	 */
	public static final String C2A_PARAM_MCNAME_IN = "Monitoring Context Name - IN";	 //$NON-NLS-1$
	/**
	 * C2A output parameter name for Monitoring Context Name.
	 */
	public static final String C2A_PARAM_MCNAME_OUT = "Monitoring Context Name - OUT";	 //$NON-NLS-1$
	/**
	 * C2A input parameter name for Monitoring Context Instance ID.
	 */
	public static final String C2A_PARAM_MCIID_IN = "Monitoring Context Instance ID - IN";	 //$NON-NLS-1$
	/**
	 * C2A output parameter name for Monitoring Context Instance ID.
	 */
	public static final String C2A_PARAM_MCIID_OUT = "Monitoring Context Instance ID - OUT";	 //$NON-NLS-1$
	
	/**
	 * Key to monitoring contexts tree object in request.
	 */
	public static final String REQUEST_MCS_TREE = "_moniotirngContextsTree";	 //$NON-NLS-1$
	/**
	 * Key to operational models tree object in request.
	 */
	public static final String REQUEST_OM_TREE = "_monitorOMTree";	 //$NON-NLS-1$
	
	/**
	 * Key to info bean object in request.
	 */
	public static final String REQUEST_INFO_BEAN = "_showInfo";	 //$NON-NLS-1$
	
	/**
	 * Name of the first request parameter.
	 */
	public static final String REQUEST_PARAM1 = "_param1";
	
	/**
	 * Name of the second request parameter.
	 */
	public static final String REQUEST_PARAM2 = "_param2";
	
	/**
	 * Key of config bean in appropriate session.
	 */
	public static final String SESSION_CONFIG_BEAN = "sessionConfigBean"; //$NON-NLS-1$
	/**
	 * Key of view bean in appropriate session.
	 */
	public static final String SESSION_VIEW_BEAN = "sessionViewBean"; //$NON-NLS-1$
	
	/**
	 * View portlet specific resources bundle.
	 */
	public static final String RESOURCE_BUNDLE_PATH = "com.ibm.wbimonitor.dashboard.client.i18n.process_resource"; //$NON-NLS-1$
	
	/**
	 * View portlet specific messages bundle.
	 */
	public static final String MESSAGE_BUNDLE_PATH = "com.ibm.wbimonitor.dashboard.client.i18n.process_message"; //$NON-NLS-1$
	
	/**
	 * Key for storing jsp name, that action was forward to.
	 */
	public static final String SESSION_DESTINATION_JSP = "sessionDestinationJsp"; //$NON-NLS-1$
	
	/**
	 * Request public bean id for messages passing between Action and JSP.
	 */
	public static final String REQUEST_MESSAGE_BEAN = "requestMessageBean"; //$NON-NLS-1$
	
	/**
	 * Name of the viewForm object in request.
	 */
	public static final String VIEW_FORM = "viewForm";	//$NON-NLS-1$
	
	/**
	 * DIV size in config_data form
	 */
	public static final String DIV_WIDTH = "100%"; //$NON-NLS-1$
	/**
	 * Fixed pixel height, while DIV_WIDTH is relative, so the DIV follows the page width but not
	 * its height.
	 */
	public static final String DIV_HEIGHT = "500px"; //$NON-NLS-1$
	/**
	 * Bare number string without a unit, unlike the two size values above.
	 */
	public static final String DIV_BORDER = "2"; //$NON-NLS-1$;
	
	/**
	 * Name of the config data page
	 */
	public static final String CONFIG_DATA_PAGE = "/process/config_data.jsp"; //$NON-NLS-1$
	/**
	 * Name of the config preview page
	 */
	public static final String CONFIG_PREVIEW_PAGE = "/process/config_preview.jsp"; //$NON-NLS-1$
	
}
