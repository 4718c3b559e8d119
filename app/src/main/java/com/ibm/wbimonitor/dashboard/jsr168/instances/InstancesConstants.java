package com.ibm.wbimonitor.dashboard.jsr168.instances;

public interface InstancesConstants {
	public static final String COPYRIGHT =  "Licensed Material - Property of Example Vendor " +
	        "5724-M24 (c) Copyright Example Vendor 2005, 2006. All rights reserved. " +
	        " US Government Users Restricted Rights - Use, duplication or " +
	        "disclosure restricted by GSA ADP Schedule Contract with " +
	        "Example Vendor.";
	//--------------------------------------------------------------------------
	// Request parameters
	//--------------------------------------------------------------------------	
	/** Request parameter : used to dispatch events for different actions**/
	public static final String ACTION = "action";
	/** Request parameter : used to differ events from one PAR to another**/
	public static final String ACTION_NAME = "ACTION_NAME";
	/** value of the "action" parameter if drill down request **/
	public static final String ACTION_DRILL_DOWN = "drillDown_";
	/** value of the "action" parameter if drill up request **/
	public static final String ACTION_DRILL_UP = "drillUp";
	/** value of the "action" parameter if saving during configuration **/
	public static final String ACTION_SAVE = "config_save";
	/** value of the "action" parameter if cancelling during configuration **/
	public static final String ACTION_CANCEL = "config_cancel";
	/** value of the "action" parameter if pressing next during configuration **/
	public static final String ACTION_NEXT_CONFIG_DATA = "next_config_data";
	/** value of preview non-configuration pages **/
	public static final String ACTION_BACK_PREVIEW = "back_preview";
	/** value of the "action" parameter if pressing next during configuration - Measures page **/
	public static final String ACTION_NEXT_CONFIG_MEASURES = "_next_config_measures";
	/** value of the "action" parameter if pressing back during configuration - Measures page **/
	public static final String ACTION_BACK_CONFIG_MEASURES = "_back_config_measures";
	/** value of the "action" parameter if pressing next during configuration - view and filter page **/
	public static final String ACTION_NEXT_FILTER = "_next_filter";
	/** value of the "action" parameter if pressing back during configuration - view and filter page **/
	public static final String ACTION_BACK_FILTER = "_back_filter";
	/** value of the "action" parameter if pressing update during configuration - view and filter page **/
	public static final String ACTION_UPDATE_CONTEXTS_TREE = "_updateContextsTree";
	/** value of the "action" parameter used to display transfer page**/
	public static final String ACTION_TRANSFER = "_transfer";
	/** value of the "action" parameter used displayed transfer page was cancelled **/
	public static final String ACTION_BACK_TRANSFER = "backTransfer";
	/** value of the "action" parameter save C2A configuration and return to instances **/
	public static final String ACTION_BACK_C2A = "backC2ATransfer";
	/** value of the "action" parameter sent to make master model push the model to detail model when double click on a model name**/
	public static final String ACTION_DIAGRAM_C2A = "diagramC2A";
	/** value of the "action" parameter sent to display the associated task when first clicked in the instances**/
	public static final String ACTION_ADMIN_C2A = "adminC2A";
	/** value of the "mode" parameter if new mode **/
	public static final String ACTION_NEW_MODE = "newMode";
	/** value of the "mode" parameter if view mode **/
	public static final String ACTION_VIEW_MODE = "view";
	/** value of the "mode" parameter if edit mode **/
	public static final String ACTION_EDIT_MODE = "edit";
	/** value of the "mode" parameter if config mode **/
	public static final String ACTION_CONFIG_MODE = "config";
	/** request parameter identifying process istance key **/
	public static final String REQUEST_PROCESS_INST_KEY = "processInstnceKey";
	/** Request parameter: used to hold request parameters on behalf of the
	    remaining drill down request parameters**/
	public static final String REQUEST_PARAM1 = "_param1";
	/**
	 * Holds another of the remaining drill-down values, alongside REQUEST_PARAM1. The names differ
	 * only in their digit, and only three exist, so a fourth value needs a new constant.
	 */
	public static final String REQUEST_PARAM2 = "_param2";
    /**
     * The last of the three drill-down holders; it works the same way as REQUEST_PARAM1.
     */
    public static final String REQUEST_PARAM3 = "_param3";
	/** Request parameter: the next jsp page to be displayed **/
	public static final String DESTINATION_JSP ="_destinationJsp_";
	/** Request parameter: used when the filter is set **/
	public static final String REQUEST_INSTANCES_GRID = "_instancesGRid";
	/** Request parameter: used when the one of the instances is selected to populate the MCs dropdownlist **/
	public static final String REQUEST_MCS_DROPDOWN = "_instances_MonitoringContextsDropDown";
	/** Request parameter: used to transfer the output from the selected monitoring context to model tree page **/
	public static final String REQUEST_MEASURES_TREE = "measuresTree";
	/** Request parameter: used to get the model data cube to fill in the data model grid **/
	public static final String REQUEST_MEASURES_GRID = "measuresGrid_";
	/** Request parameter: holds the models **/
	public static final String REQUEST_MODELS = "_instances_models";
	/** Request parameter: it will have the value generated after converting the user input filter**/
	public static final String REQUEST_FILTER_CONVERTED_INPUT = "$_convertedInputText";
	/** Request parameter: used in preview page to get the selected data members**/
	public static final String REQUEST_DEFAULT_SORTING_RADIO = "defaultSortingGroup_";
	/** Request parameter:holds the filter conversion data**/
	public static final String REQUEST_FILTER_DATA_BEAN = "filterDataBean";
	/** Request parameter: holds message bean**/
	public static final String REQUEST_MESSAGE_BEAN = "messageBean";
	/** Request parameter: holds active instances only button status**/
	public static final String REQUEST_ACTIVE_INSTANCES_ONLY = "activeInstancesOnly";
	
	//-------------------------------------------------------------------------
	// Session parameters
	//-------------------------------------------------------------------------
	/** Session parameter: holds data bean **/
	public static final String SESSION_DATA_BEAN = "monitorDataBean";
	/** Session parameter: holds login name **/
	public static final String SESSION_USERNAME = "userName";
	/** Session parameter: holds login password **/
	public static final String SESSION_PASSWORD = "password";		

	//-------------------------------------------------------------------------
	// Settings which are stored in file for persistence
	//-------------------------------------------------------------------------
	/** Setting which holds the observation model ID selected by the user
	 * null means the user has not selected any observation model **/
	public static final String SETTINGS_OBSERVATION_MODEL_ID = "monitor_observation_model_id";
	/** Setting which holds the observation model name selected by the user
	 * null means the user has not selected any observation model **/
	public static final String SETTINGS_OBSERVATION_MODEL_NAME = "monitor_observation_model_name";
	/** Setting which holds the monitoring context ID selected by the user
	 * null means the user has not selected any monitoring context **/
	public static final String SETTINGS_MONITORING_CONTEXT_ID = "monitor_context_id";
	/** Setting which holds the monitoring context name selected by the user
	 * null means the user has not selected any monitoring context **/
	public static final String SETTINGS_MONITORING_CONTEXT_NAME = "monitor_context_name";
	/** Setting which holds the selected measures IDs selected by the user
	 * null means the user has not selected any measures **/
	public static final String SETTINGS_MEASURES_IDS = "monitor_metricsids";
	/** Setting which holds the names of the measures **/
	public static final String SETTINGS_MEASURES_NAMES = "monitor_metricsnames";
	/** Setting which holds the types of the measures **/
	public static final String SETTINGS_MEASURES_TYPES = "monitor_metricstypes";
	/** Setting which holds the list of sortable measures with the indexed fields marked by # **/
	public static final String SETTINGS_SORTABLE_MEASURES = "monitor_sortable_measures";
	/** Setting which holds the filter expression set by the user **/
	public static final String SETTINGS_FILTER_STRING = "monitor_filter_string";
	/** Setting which holds the name of the measure used in default sorting**/
	public static final String SETTINGS_DEFAULT_SORITNG_MEASURE = "monitor_default_sorting_measure";
	/** Setting which holds the sorting order of the measure used in default sorting**/
	public static final String SETTINGS_DEFAULT_SORITNG_ORDER = "monitor_default_sorting_order";
	/** Setting which holds the measures presentation format and gets used to format the relevant columns in the grid**/
	public static final String SETTINGS_CURRENCY_MEASURES = "monitor_currency_measures_ids";
	/** Setting which holds the drop down text of the filter that was set by the user**/
	public static final String SETTINGS_FILTER_DESCRIPTION = "monitor_filter_desc";
	/** Setting which holds the number of rows the portlet displays at a time**/
	public static final String SETTINGS_NO_ROWS = "monitor_no_rows";
	/** Setting which holds the version of wbiMonitor which helps in resolving model id to name **/
	public static final String SETTINGS_VERSION_NO = "monitor_version_no";
	/** Setting which holds whether to display active, completed or both **/
	public static final String SETTINGS_ACTIVE_INSTANCES_ONLY = "monitor_active_instances_only";
	/** Setting which holds the admin metric ID **/
	public static final String SETTINGS_ADMIN_METRIC_ID = "monitor_admin_metric_id";

	//-------------------------------------------------------------------------
	// Input Hidden fields we need to use across pages
	//-------------------------------------------------------------------------
	/** Config: Input hidden field which holds the selected measures IDs selected by the user
	 * null means the user has not selected any measures **/
	public static final String CONFIG_MEASURES_IDS_HIDDEN_INPUT = "monitor_config_measures_ids_hidden";
	/** Config: Input hidden field which holds the names of the measures **/
	public static final String CONFIG_MEASURES_NAMES_HIDDEN_INPUT = "monitor_config_measures_names_hidden";
	/** Config: Input hidden field which holds the types of the measures **/
	public static final String CONFIG_MEASURES_TYPES_HIDDEN_INPUT = "monitor_config_measures_types_hidden";
	/** Config: Input hidden field which holds the indexes of the measures that are indexed in the data model**/
	public static final String CONFIG_MEASURES_INDEXES_HIDDEN_INPUT = "monitor_config_measures_indexes_hidden";
	/** Config: Input hidden field which holds the sortable measures ids**/
	public static final String CONFIG_SORTABLE_MEASURES_IDS_HIDDEN_INPUT = "monitor_config_sortable_measures_hidden";
	/** Config: Input hidden field which holds the currency format measures ids**/
	public static final String CONFIG_MEASURES_CURRENCY_HIDDEN_INPUT= "monitor_config_measures_currency_hidden";
	/** Config: Input hidden field which holds the currency measures IDs**/
	public static final String CONFIG_CURRENCY_MEASURES_IDS_HIDDEN_INPUT = "monitor_config_measures_currency_hidden";
	//-------------------------------------------------------------------------
	// FORMS
	//-------------------------------------------------------------------------
	/** View form name**/
	public static final String VIEW_FORM = "viewForm";
	
    //-------------------------------------------------------------------------
	// CONFIG PAGE FIELDS
	//-------------------------------------------------------------------------
	/** Configuration page filed: to get the number of rows used in configuration
	 * page and in edit mode **/
	public static final String CONFIG_NO_OF_ROWS_EDIT = "noOfRows";
	/** Configuration page filed: to get the description of the filter from the user**/
	public static final String CONFIG_FILTER_DESC = "userFilterDesc";
	/** Config: input hidden field used to hold the admin attributes**/
	public static final String CONFIG_ADMIN_IDS_HIDDEN_INPUT = "monitor_config_admin_ids_hidden";
	//-------------------------------------------------------------------------
	// For general use
	//-------------------------------------------------------------------------
	/** Used to separate items in a row in string**/
	public static final String SEPARATOR ="#";
	/** Used to separate monitoring context IDs in long form**/
	public static final String MC_FULLNAME_SEPARATOR =".";
	/** Used as a prefix in checkbox IDs in the configuration tree**/
	public static final String MEASURES_CHECKBOX_PREFIX = "measurescb";
	/** Used as a prefix in checkbox IDs in the configuration tree**/
	public static final String IS_SORTABLE_PREFIX = "issortable";
	/** To show whether the measure is indexed**/
	public static final String INDEXED = "indexed";
	/** To show that the measure is not indexed**/
	public static final String NOT_INDEXED = "notIndexed";
	/** Used as a prefix in combo boxes to carry the name of the meaure**/
	public static final String SORTING_ORDER_PREFIX = "sortingorder";
	/** Used as a prefix to a combo box to hold default sorting of the model**/
	public static final String DEFAULT_SORTING_PREFIX = "defaultsorting";
	/** Used as a prefix for combo boxes to decide whether a measure is curreny or not**/
	public static final String IS_CURRENCY_PREFIX = "iscurrency";
	/** Used as a prefix for combo boxes to carry the currency sign of a measure**/
	public static final String CURRENCY_PREFIX = "currency";
	/** Used to identify ascending for default sorting**/
	public static final String ASCENDING = "ASC";
	/** Used to identify descending for default sorting**/
	public static final String DESCENDING = "DESC";
	/** Used when the measure has no currency**/
	public static final String NO_CURRENCY ="null";
	/** Used as a prefix in checkbox IDs in the configuration tree**/
	public static final String ADMIN_CHECKBOX_PREFIX = "admincb";
	//-------------------------------------------------------------------------
	// For the Transfer Info
	//-------------------------------------------------------------------------
	/** Id of the group which holds the trees in the transfer info pop up**/
	public static final String ORGUNIT_TREE_GROUP = "orgUnitTreeGroup";
	/** Id of the OK button in the transfer information pop up**/
	public static final String OK_BTN_ID = "OkBtn";
	/** Id of the Cancel button in the transfer information pop up**/
	public static final String CANCEL_BTN_ID = "CancelBtn";
	/** Name of the function used to complete a resume request**/
	public static final String RESUME_FUNCTION = "resumeFunction";
	/** Name of the function used to complete a deep resume request**/
	public static final String RESUME_DEEP_FUNCTION = "resumeDeepFunction";
	/** Name of the function used to complete a suspend request**/
	public static final String SUSPEND_FUNCTION = "suspendFunction";
    /** Name of the function used to complete a deep suspend request**/
	public static final String SUSPEND_DEEP_FUNCTION = "suspendDeepFunction";
	/** Name of the function used to complete a terminate request**/
	public static final String TERMINATE_FUNCTION= "terminateFunction";
	/** Name of the function used to complete a reassign request**/
	public static final String TRANSFER_FUNCTION = "reassignFunction";
	//-------------------------------------------------------------------------
	// For the drill down columns
	//-------------------------------------------------------------------------
	/** Column name for the measure**/
	public static final String COL_MEASURE = "Measure";
	/** Column name for has index**/
	public static final String COL_HAS_INDEX = "Has Index";
	/** Column name for is sortable**/
	public static final String COL_IS_SORTABLE = "Is Sortable";
	/** Column name for currency**/
	public static final String COL_IS_CURRENCY = "Is Currency";
	/** Column name for currency**/
	public static final String COL_CURRENCY = "Select Currency";
	/** Column name for default sorting**/
	public static final String COL_DEFAULT_SORTING = "Default Sorting";
	/** Column name for sorting order of default sorting**/
	public static final String COL_SORTING_ORDER = "Sorting Order";
	/** Is people column. Used to identify users/groups vs. models**/
	public static final String COL_IS_PEOPLE = "Is People";
	/** Column name for drill down all**/
	public static final String COL_DRILL_DOWN_ALL = "All";
	/** Column name for drill down activities**/
	public static final String COL_DRILL_DOWN_ACTIVITIES = "Activity";
	/** Column name for drill down sub process**/
	public static final String COL_DRILL_DOWN_SUBPROCESS = "Subprocess";
	/** Column name for functions**/
	public static final String COL_ADMIN_FUNCTIONS = "Admin";  
	//-------------------------------------------------------------------------
	// ICONS
	//-------------------------------------------------------------------------	
	/** drill down icon**/
	public static final String DRILLDOWN_ICON = "/images/instances/drill_down.gif";
	/** admin action icon**/
	public static final String ADMIN_ACTION_ICON = "/images/instances/admin_action.gif";
    /** is_indexed image**/
	public static final String INDEXED_ICON = "/images/instances/clm_indexed.gif";
	/** has not index image**/
	public static final String NOT_INDEXED_ICON = "/images/instances/clm_not_indexed.gif";
	/** is sortable image**/
	public static final String SORTABLE_COLUMN_ICON = "/images/instances/clm_sorted.gif";
	/** not sortable image**/
	public static final String UNSORTABLE_COLUMN_ICON = "/images/instances/clm_unsorted.gif";
	/** Measures icon**/
	public static final String MEASURES_ICON = "/images/instances/measures.gif";
    /** instance measures icon**/
	public static final String MEASURES_INSTANCE_ICON = "/images/instances/bmg_inst.gif";
    /** select filter icon**/
    public static final String FILTER_ICON = "/images/instances/filter.gif";	
 	/** diagram icon**/
    public static final String ICON_DIAGRAM = "/images/instances/update.gif";
	/** previous button**/
	public static final String PREVIOUS_BTN_ICON = "/images/instances/previous_nav.gif";
	/** next button**/
	public static final String NEXT_BTN_ICON = "/images/instances/next_nav.gif";	
	/** start button**/
	public static final String START_BTN_ICON = "/images/instances/gostart_nav.gif";
	/** end button**/
	public static final String END_BTN_ICON = "/images/instances/goend_nav.gif";
	//-------------------------------------------------------------------------
	// Resources
	//-------------------------------------------------------------------------
	/** resources path**/ 
	public static final String RESOURCE_BUNDLE_PATH = "com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_resource";
	/** messages path**/
	public static final String MESSAGE_BUNDLE_PATH ="com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_message";
	//-------------------------------------------------------------------------
	// Directions 
	//-------------------------------------------------------------------------
	/** used to identify going forward**/
	public static final String NEXT_BTN = "next";
	/** used to identify backward**/
	public static final String PREVIOUS_BTN = "previous";
	/** used to identify return back to the head of the grid**/
	public static final String START_BTN = "start";
	/** used  go to the end of the grid**/
	public static final String END_BTN = "end";
	//-------------------------------------------------------------------------
	// Blox events
	//-------------------------------------------------------------------------
	/** static text which holds the page information**/
	public static final String PAGE_INFO_STATIC = "pageInfo";
	//-------------------------------------------------------------------------
	// JSP Pages
	//-------------------------------------------------------------------------
	/** 
	 * Used in configuration. To jump to the desired page, after the controller 
	 * processes the portlet action the view will forward to the this page.
	 */
	public static final String CONFIG_DATA_PAGE = "/instances/jsp/html/config_data.jsp";	
	/**
	 * Each configuration step has its own page, and the view forwards to one of these after the
	 * controller handles an action, as described for CONFIG_DATA_PAGE. The leading slash makes
	 * each path relative to the web application root, so it must match where the JSP is deployed.
	 */
	public static final String CONFIG_MEASURES_PAGE = "/instances/jsp/html/config_measures.jsp";
	/**
	 * Filter configuration page. ACTION_NEXT_FILTER, ACTION_BACK_FILTER and
	 * ACTION_UPDATE_CONTEXTS_TREE are the actions named for it.
	 */
	public static final String CONFIG_FILTER_PAGE = "/instances/jsp/html/config_filter.jsp";
	/**
	 * Preview page. REQUEST_DEFAULT_SORTING_RADIO is read from it, per that constant's comment.
	 */
	public static final String CONFIG_PREVIEW_PAGE = "/instances/jsp/html/config_preview.jsp";
    /** view page**/	
	public static final String VIEW_PAGE = "/instances/jsp/html/view.jsp";
	/** help page **/
	public static final String HELP_PAGE = "/help/html/en/instances_help.jsp";
	/** Export excel page**/
	public static final String EXPORT_EXCEL_PAGE = "/instances/jsp/html/export_excel.jsp";
    //-------------------------------------------------------------------------
	// Parameters used to get the key fields of the instance for drill down
	//-------------------------------------------------------------------------
     /** Request Parameter used to identify mciid **/
	public static final String PARAM_DRILL_MCIID = "mciid";
	 /** Request Parameter used to identify parentMciidD **/
	public static final String PARAM_DRILL_PARENT_MCIID = "parentMciidD";
	//-------------------------------------------------------------------------
	// Version number values 
	//-------------------------------------------------------------------------
	/** version number value for V60**/
	public static final String V60 ="1";
	/** version number value for V6X**/
	public static final String V6X ="2";
	//-------------------------------------------------------------------------
	// DB queries
	//-------------------------------------------------------------------------
	/** Used to get active instances only query**/	
	public static final String DATABASE_ACTIVE_INSTANCES_ONLY = "JULIAN_DAY(MCI_TERMINATION_TIME) = 5373120";	
	/**
	 * Counterpart of DATABASE_ACTIVE_INSTANCES_ONLY. A row counts as active when its termination
	 * day equals the day number, and as completed when the day is smaller. Both fragments use the
	 * same literal day number, so it must change in both at once. A row whose day number is larger
	 * matches neither fragment. A row with a null MCI_TERMINATION_TIME also matches neither,
	 * because JULIAN_DAY of null is null.
	 */
	public static final String DATABASE_COMPLETE_INSTANCES_ONLY = "JULIAN_DAY(MCI_TERMINATION_TIME) < 5373120" ;
	//-------------------------------------------------------------------------
	// Configuration internationalization variables. It has to match what is in 
	// the properties file
	//-------------------------------------------------------------------------
	/** the keys by which the texts are looked up in the properties file**/
	public static final String CONFIG_TEXT_CHOOSE_MODEL = "config.text.choose.model";
	/**
	 * Like CONFIG_TEXT_CHOOSE_MODEL, these are lookup keys for the configuration page texts. The
	 * key text must exist in the properties file exactly as written here; the constant name plays
	 * no part in the lookup.
	 */
	public static final String CONFIG_TEXT_CHOOSE_GROUP = "config.text.choose.group";
	public static final String CONFIG_TEXT_CHOOSE_MEASURES = "config.text.choose.measures";
	/**
	 * A renamed key must be renamed in every locale's properties file as well.
	 */
	public static final String CONFIG_TEXT_CHOOSE_ADMIN = "config.text.choose.admin";
	
	//-------------------------------------------------------------------------
	// C2A codes to know who initialize the action
	//-------------------------------------------------------------------------
	/** invoker of the action**/
	public static final String C2A_ACTION = "c2aAction"; 
	/**value sent by the admin**/
	public static final String C2A_ADMIN_OUT = "Admin_Information-OUT";
}
