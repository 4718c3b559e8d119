/*
 * Collects the fixed strings that the monitor dashboard code shares: action names, request and
 * session attribute keys, keys for stored configuration settings, form field names and prefixes,
 * button and function ids, image and page paths, grid column labels and resource bundle names.
 * Being interface fields, each is implicitly public static final, and a class that implements the
 * interface can use them without qualification. It holds no state or behaviour. Each value is
 * matched as the literal itself, so changing one changes every key, path or label built from this
 * constant.
 */
package com.ibm.wbimonitor.dashboard.client.monitor;

/**
 * <p>Monitor Constants class - it holds the used constants used in monitor package
 * <b>Package:</b> com.ibm.wbimonitor.dashboard.client.monitor
 */
public interface MonitorConstants {

    /**
     * Licence notice text only; nothing in this document reads it.
     */
    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. 0000-X00 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	// action values
	public static final String ACTION_DRILL_DOWN = "drillDown_";
	/**
	 * ACTION_DRILL_DOWN above ends in an underscore and these do not, while several values below
	 * start with one; the underscores are part of each literal and must be matched exactly.
	 */
	public static final String ACTION_DRILL_UP   = "drillUp";
	public static final String ACTION_SAVE       = "config_save";
	public static final String ACTION_CANCEL     = "config_cancel";
	
	public static final String ACTION_NEXT_CONFIG_DATA = "next_config_data";
	public static final String ACTION_BACK_PREVIEW = "back_preview";
	/**
	 * These next and back actions start with an underscore, unlike next_config_data and
	 * back_preview just above, so code building or comparing them must not assume one pattern for
	 * the group.
	 */
	public static final String ACTION_NEXT_CONFIG_MEASURES = "_next_config_measures";
	public static final String ACTION_BACK_CONFIG_MEASURES = "_back_config_measures";
	public static final String ACTION_NEXT_FILTER = "_next_filter";
	public static final String ACTION_BACK_FILTER = "_back_filter";
	public static final String ACTION_UPDATE_CONTEXTS_TREE = "_updateContextsTree";
	
	public static final String ACTION_TRANSFER = "_transfer";
	/**
	 * The name is not just ACTION_TRANSFER with "back" added: the value is "backTransfer", with no
	 * underscore and a capital T.
	 */
	public static final String ACTION_BACK_TRANSFER = "backTransfer";
    public static final String ACTION_BACK_C2A = "backC2ATransfer";
	public static final String ACTION_DIAGRAM_C2A = "diagramC2A";
	
	// request parameters
	public static final String REQUEST_PROCESS_INST_KEY = "processInstnceKey";
	/**
	 * Generic parameter names with no fixed meaning here; what each carries depends on the request
	 * that sets it.
	 */
	public static final String REQUEST_PARAM1 = "_param1";
	public static final String REQUEST_PARAM2 = "_param2";
	public static final String REQUEST_PARAM3 = "_param3";
	/**
	 * Unlike most keys, this one has an underscore at both ends.
	 */
	public static final String DESTINATION_JSP = "_destinationJsp_";
	/**
	 * Request keys here are compared character for character, including case and spelling, so copy
	 * them from these constants rather than retyping the text.
	 */
	public static final String REQUEST_INSTANCES_GRID   = "_instancesGRid";
	public static final String REQUEST_MCS_TREE   = "_moniotirngContextsTree";
	public static final String REQUEST_MEASURES_TREE   = "measuresTree";
	public static final String REQUEST_MEASURES_GRID   = "measuresGrid_";
	public static final String REQUEST_OM_TREE = "_monitorOMTree";
	/**
	 * This value starts with a dollar sign before the underscore; keep both when matching it.
	 */
	public static final String REQUEST_FILTER_CONVERTED_INPUT = "$_convertedInputText";
	public static final String REQUEST_DEFAULT_SORTING_RADIO = "defaultSortingGroup_";
	public static final String REQUEST_FILTER_DATA_BEAN = "filterDataBean";
	
	public static final String REQUEST_MESSAGE_BEAN = "messageBean";
	public static final String REQUEST_INFO_BEAN = "infoBean";
	
	// session parameters
	public static final String SESSION_CONFIG_BEAN = "monitorConfigBean";
	public static final String SESSION_DATA_BEAN = "monitorDataBean";
	public static final String SESSION_USERNAME = "userName";
	/**
	 * Only the attribute name is defined here; what is stored under it and for how long is up to
	 * the code that sets it.
	 */
	public static final String SESSION_PASSWORD = "password";
	
	// config settings
	public static final String SETTINGS_OBSERVATION_MODEL_ID         = "monitor_observation_model_id";
	/**
	 * Setting keys in this group share the monitor_ prefix and keep ids, names and types for the
	 * model, context and measures under separate keys.
	 */
	public static final String SETTINGS_OBSERVATION_MODEL_NAME       = "monitor_observation_model_name";
	public static final String SETTINGS_MONITORING_CONTEXT_ID        = "monitor_context_id";
	public static final String SETTINGS_MONITORING_CONTEXT_NAME      = "monitor_context_name";
	public static final String SETTINGS_MEASURES_IDS                 = "monitor_metricsids";
	public static final String SETTINGS_MEASURES_NAMES               = "monitor_metricsnames";
	public static final String SETTINGS_MEASURES_TYPES               = "monitor_metricstypes";
	public static final String SETTINGS_SORTABLE_MEASURES            = "monitor_sortable_measures";
	public static final String SETTINGS_FILTER_STRING                = "monitor_filter_string";
	/**
	 * The modifier order differs from the lines around it but has no effect, since every interface
	 * field is public static final anyway.
	 */
	public final  static String SETTINGS_DEFAULT_SORITNG_MEASURE     = "monitor_default_sorting_measure";
	public final  static String SETTINGS_DEFAULT_SORITNG_ORDER       = "monitor_default_sorting_order";
	public final  static String SETTINGS_CURRENCY_MEASURES           = "monitor_currency_measures_ids";
	public static final String SETTINGS_FILTER_DESCRIPTION           = "monitor_filter_desc";
	public static final String SETTINGS_NO_ROWS                      = "monitor_no_rows";
	public static final String SETTINGS_SHOW_INFO                    = "monitor_show_info";
	/**
	 * Key under which a version code is stored; V60 and V6X at the end of this interface are
	 * string codes, not numbers.
	 */
	public static final String SETTINGS_VERSION_NO                   = "monitor_version_no";
	
	// request parameters
	public static final String CONFIG_MEASURES_IDS_HIDDEN_INPUT = "monitor_config_measures_ids_hidden";
	public static final String CONFIG_MEASURES_NAMES_HIDDEN_INPUT = "monitor_config_measures_names_hidden";
	public static final String CONFIG_MEASURES_TYPES_HIDDEN_INPUT = "monitor_config_measures_types_hidden";
	public static final String CONFIG_MEASURES_INDEXES_HIDDEN_INPUT = "monitor_config_measures_indexes_hidden";
	public static final String CONFIG_SORTABLE_MEASURES_IDS_HIDDEN_INPUT = "monitor_config_sortable_measures_hidden";
	/**
	 * This constant and CONFIG_CURRENCY_MEASURES_IDS_HIDDEN_INPUT on the next line hold the same
	 * string, so both refer to one and the same input name.
	 */
	public static final String CONFIG_MEASURES_CURRENCY_HIDDEN_INPUT = "monitor_config_measures_currency_hidden";
	public static final String CONFIG_CURRENCY_MEASURES_IDS_HIDDEN_INPUT = "monitor_config_measures_currency_hidden";
	public static final String VIEW_FORM = "viewForm";
	
	// other parameters
	public static final String CONFIG_NO_OF_ROWS_EDIT = "noOfRows";
	/**
	 * Plain field names with no monitor_ prefix, unlike the setting keys above.
	 */
	public static final String CONFIG_FILTER_DESC = "userFilterDesc";
	
	/**
	 * Single-character separator; a value that itself contains this character cannot be told apart
	 * once joined with it.
	 */
	public final static String SEPARATOR = "#";
	/**
	 * A single dot; passed to String.split it acts as a regular-expression wildcard and must be
	 * quoted first.
	 */
	public final static String MC_FULLNAME_SEPARATOR = ".";
	
	public final static String MEASURES_CHECKBOX_PREFIX = "measurescb";
	/**
	 * Constants whose names end in PREFIX hold only the leading part of a name; INDEXED and
	 * NOT_INDEXED between them are whole values.
	 */
	public final static String IS_SORTABLE_PREFIX = "issortable";
	public final static String INDEXED = "indexed";
	public final static String NOT_INDEXED = "notIndexed";
	public final static String SORTING_ORDER_PREFIX = "sortingorder";
	public final static String DEFAULT_SORTING_PREFIX = "defaultsorting";
	public final static String IS_CURRENCY_PREFIX = "iscurrency";
	public final static String CURRENCY_PREFIX = "currency";
	
	/**
	 * Sort order words in upper case; as plain strings they only match another value of the same
	 * case unless the comparison ignores case.
	 */
	public final static String ASCENDING = "ASC";
    public final static String DESCENDING = "DESC";

    /**
     * The four-letter text "null", not a Java null reference; a check against null will not detect
     * it.
     */
    public final static String NO_CURRENCY = "null";

	public static final String ORGUNIT_TREE_GROUP = "orgUnitTreeGroup";
	
	// button ids
	public static final String OK_BTN_ID = "OkBtn";
	/**
	 * Element ids for the two dialog buttons.
	 */
	public static final String CANCEL_BTN_ID = "CancelBtn";
	
	public static final String RESUME_FUNCTION="resumeFunction";
	public static final String RESUME_DEEP_FUNCTION="resumeDeepFunction";
	public static final String SUSPEND_FUNCTION="suspendFunction";
	public static final String SUSPEND_DEEP_FUNCTION="suspendDeepFunction";
	public static final String TERMINATE_FUNCTION="terminateFunction";
	/**
	 * The value is "reassignFunction" although the constant is named for transfer; code compares
	 * the value, not the name.
	 */
	public static final String TRANSFER_FUNCTION="reassignFunction";
	
	// organizational unit image
	public static final String ORGANIZATIONAL_UNIT_IMAGE = "/images/rainbow.jpg";
	
	// organization image
	public static final String ORGAGNIZATION_IMAGE = "/images/gift.jpg";
	
	// monitor param keys
	public static final String COL_MEASURE = "Measure";
	/**
	 * Column labels are literal English text containing spaces, unlike the dotted bundle keys that
	 * MonitorUtils returns.
	 */
	public static final String COL_HAS_INDEX = "Has Index";
	public static final String COL_IS_SORTABLE = "Is Sortable";
	public static final String COL_IS_CURRENCY = "Is Currency";
	public static final String COL_CURRENCY = "Select Currency";
	public static final String COL_DEFAULT_SORTING = "Default Sorting";
	public static final String COL_SORTING_ORDER = "Sorting Order";
	public static final String COL_IS_PEOPLE = "Is People";
	public static final String COL_DRILL_DOWN_ALL = "All";
	public static final String COL_DRILL_DOWN_ACTIVITIES = "Activity";
	public static final String COL_DRILL_DOWN_SUBPROCESS = "Subprocess";
	public static final String COL_ADMIN_FUNCTIONS = "Admin";
	
	// icons paths
	public static final String DRILLDOWN_ICON = "/images/drill_down.gif";	
	/**
	 * Image paths start with a slash, so each is resolved from a root and not from the page that
	 * refers to it.
	 */
	public static final String ADMIN_ACTION_ICON = "/images/admin_action.gif";
	public static final String INDEXED_ICON = "/images/clm_indexed.gif";
	public static final String NOT_INDEXED_ICON = "/images/clm_not_indexed.gif";
	public static final String SORTABLE_COLUMN_ICON = "/images/clm_sorted.gif";
	public static final String UNSORTABLE_COLUMN_ICON = "/images/clm_unsorted.gif";
	public static final String MEASURES_ICON = "/images/measures.gif";
	public static final String MEASURES_INSTANCE_ICON = "/images/bmg_inst.gif";
	public static final String FILTER_ICON = "/images/filter.gif";
	public static final String ICON_DIAGRAM = "/images/update.gif";
	public static final String PREVIOUS_BTN_ICON = "/images/previous_nav.gif";
	public static final String NEXT_BTN_ICON = "/images/next_nav.gif";
	public static final String START_BTN_ICON = "/images/gostart_nav.gif";
	public static final String END_BTN_ICON = "/images/goend_nav.gif";
	 
	// resource bundle path	
	public static final String RESOURCE_BUNDLE_PATH  ="com.ibm.wbimonitor.dashboard.client.i18n.monitor_resource";
	/**
	 * Dotted base names in the form ResourceBundle.getBundle takes; locale files are looked up
	 * from them.
	 */
	public static final String MESSAGE_BUNDLE_PATH   ="com.ibm.wbimonitor.dashboard.client.i18n.monitor_message";
	
	// page buttons
	public static final String NEXT_BTN = "next";
	/**
	 * Lower-case ids for the four paging buttons that go with the navigation icons above.
	 */
	public static final String PREVIOUS_BTN = "previous";
	public static final String START_BTN = "start";
	public static final String END_BTN = "end";
	
	// page info id
	public static final String PAGE_INFO_STATIC = "pageInfo";
	
	
	// monitor pages
	public static final String CONFIG_DATA_PAGE = "/monitor/config_data.jsp";
	/**
	 * Page paths start with a slash, so they are fixed from a root and do not depend on the
	 * requesting page.
	 */
	public static final String CONFIG_MEASURES_PAGE = "/monitor/config_measures.jsp";
	public static final String CONFIG_FILTER_PAGE = "/monitor/config_filter.jsp";
	public static final String CONFIG_PREVIEW_PAGE = "/monitor/config_preview.jsp";
	public static final String VIEW_PAGE = "/monitor/view.jsp";
	public static final String HELP_PAGE = "/help/monitor_help.jsp";
	public static final String EXPORT_EXCEL_PAGE = "/monitor/export_excel.jsp";
	
	public static final String PARAM_DRILL_MCIID = "mciid";
	/**
	 * The value ends in a capital D and must be used as written.
	 */
	public static final String PARAM_DRILL_PARENT_MCIID = "parentMciidD";

	public static final String V60 = "1";
	/**
	 * Version codes are the strings "1" and "2"; compare them as strings, not as numbers.
	 */
	public static final String V6X = "2";
}
