/*
 * Holds the shared string names that the report code uses. These cover request parameter names,
 * request attribute keys, page paths, action names, frequency and analysis values, bookmark names,
 * predefined chart, dimension and measure names, tree names, bundle paths, chart ids and image
 * paths. It is an interface that extends DashboardConstants, so a class that implements it, such
 * as ReportUtil, inherits every name without qualification, and other classes reach the names as
 * ReportConstants.NAME. Interface fields are public, static and final by language rule, so the
 * modifiers written here change nothing.
 */
package com.ibm.wbimonitor.dashboard.client.report;

import com.ibm.wbimonitor.dashboard.client.DashboardConstants;

/**
 * This interface defines all constants used in the insight reports business label.
 * 
 */

public interface ReportConstants extends DashboardConstants {
	
	static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    //constants used for chart report parameter
    static final String SUBJECT_AREA_PARAM = "subject_area_param";
    /**
     * The date range travels under two separate parameter names, one for each end, so each bound
     * is read from the request on its own.
     */
    static final String FROM_DATE_PARAM = "from_date_param";
    static final String TO_DATE_PARAM = "to_date_param";	
    static final String BREAK_DOWN_PARAM = "break_down_param";
    static final String FREQUENCY_PARAM = "frequency_param";	
    static final String ANALYSIS_TYPE_PARAM = "analysis_type_param";
    /**
     * A parameter value is matched by exact, case-sensitive string, so changing one of these
     * values breaks any page or handler that still uses the old text.
     */
    static final String WEIGHING_FACTOR_PARAM = "weighing_factor_param";
    
    //used as the attribute key value for storing beans, ui component in the request
    static final String CONFIG_PAGE_ATTR = "config_page_Attr";
    /**
     * The attribute keys mix "attr", "Attr" and "Atrr" endings. Each must be used exactly as
     * written, because request attributes are looked up by equal string.
     */
    static final String VIEW_PAGE_ATTR = "view_page_attr";
    static final String EDIT_PAGE_ATTR = "edit_page_attr";
    static final String MEASURES_TREE_ATTR = "measures_tree_Atrr";
    static final String INFO_BEAN_ATTR = "info_bean_attr";
    static final String REPORT_CHART_ATTR = "report_chart_attr";
    static final String NEW_ITEMS_REPORT_CHART_ATTR = "new_items_report_chart_attr";
    static final String RESOLVED_ITEMS_REPORT_CHART_ATTR = "resolved_items_report_chart_attr";
    static final String NON_BASIC_REPORT_ATTR = "other_report_attr";
    static final String NON_BASIC_CHART_ATTR = "other_chart_attr";
    static final String QUERY_ATTR = "query_Attr";
    static final String DATA_SOURCE_ATTR = "data_source_Attr";
    static final String SUBJECT_AREA_NOT_FOUND_MSG_ATTR = "subject_area_not_found_msg_attr";
    static final String CUBE_NOT_FOUND_MSG_ATTR = "cube_not_found_msg_attr";
    static final String INVALID_DATE_RANGE_MSG_ATTR = "invalid_date_range_msg_Attr";
    static final String WIRING_ERROR_MESSAGE_ATTR = "wiring_error_message_Attr";
    /**
     * This key's value does not follow the "_attr" pattern of its neighbours. Any code that builds
     * such keys by pattern instead of using the constant will not find it.
     */
    static final String EMP_NOT_FOUND_ERROR_MSG_ATTR = "error_msg_of_emp_report";
    static final String INVALID_SELECTED_DATE_ERROR_MSG_ATTR = "invalide_date_error_msg_attr";
    static final String DATE_COMPONENT_ATTR = "date_component_attr";
    static final String CONFIG_BEAN_ATTR = "report_config_bean_attr";
    static final String DATA_BEAN_ATTR = "data_bean_Attr";
    static final String RESOURCE_BUNDLE_ATTR = "resource_bundle_attr";
    static final String SELECTED_SUBJECT_ATTR = "selected_subject_Attr";
    static final String SELECTED_MEASURES_ATTR = "selected_measures_Attr";
    static final String SELECTED_BREAKDOWN_ATTR = "selected_breakdown_attr";
    /**
     * The SELECTED_* keys mirror the *_PARAM names above, one attribute for each chosen setting.
     * This lets a page redisplay what was picked.
     */
    static final String SELECTED_ANALYSIS_TYPE_ATTR = "selected_analysis_type_Attr";
    static final String SELECTED_FROM_DATE_ATTR = "selected_from_date_attr";
    static final String SELECTED_TO_DATE_ATTR = "selected_to_date_attr";
    static final String SELECTED_FREQUENCY_ATTR = " selected_frequency_Attr";
    static final String PORTLET_KEY_ATTR = "portlet_key_attr";
    static final String SELECTED_WEIGHING_FACTOR_ATTR = "selected_weighing_factor_Attr";
    static final String SELECTED_INFO_TEXT_VISIBLE = "selected_show_text";
    
    //internal jsp,portlet page URI 
    static final String CONFIG_MEASURES_PAGE = "/report/config_measures.jsp";
    /**
     * Page paths begin with a slash, so they resolve from the web application root and not from
     * the current page's folder.
     */
    static final String CONFIG_PREVIEW_PAGE ="/report/config_preview.jsp";
    static final String EDIT_PREVIEW_PAGE = "/report/edit_preview.jsp";
    static final String NORMAL_VIEW_PAGE = "/report/view.jsp";
    static final String COOPERATIVE_VIEW_PAGE = "/report/view_cooperative.jsp";
    static final String HELP_PAGE ="/help/report_help.jsp";
    
    
    //used for action request
    static final String ACTION_ATTR = "action_attr";
    static final String LOAD_CUBE_MEASURES_ACTION = "update_cube_Measures_action";
    /**
     * Every action name is a distinct string, so code that branches on an action can tell them
     * apart by plain equality.
     */
    static final String LOAD_BREAKDOWN_ATTR_ACTION = "load_breakdown_attr_action";
    static final String VIEW_REPORT_ACTION = "view_report_action";
    static final String SAVE_ACTION = "save_action";
    static final String VIEW_REPORT_OF_EMPLOYEE_ACTION = "view_report_of_employee_action";
    static final String NEXT_TO_PREVIEW_PAGE_ACTION = "next_to_preview_page_action";
    static final String BACK_TO_MEASURES_PAGE_ACTION = "back_to_measures_page_action";
    static final String BACK_TO_NORMAL_MODE_ACTION = "back_to_normal_mode_action";
    static final String CANCEL_ACTION = "cancel_action";
    
    //used as the frequency values
    static final String FREQUENCY_DAILY = "frequency_daily";
    static final String FREQUENCY_WEEKLY = "frequency_weekly";
    /**
     * The four frequency values differ only in their suffix. Code comparing them must use the
     * constant and not a substring.
     */
    static final String FREQUENCY_MONTHLY = "frequency_monthly";
    static final String FREQUENCY_YEARLY = "frequency_yearly";
    
    //used as analysis types
    static final String ANALYSIS_TYPE_BASIC = "basic_analysis";
    static final String ANALYSIS_TYPE_CONTROL = "control_analysis";
    /**
     * Analysis type values end in "_analysis". The basic type is the one kept apart by the
     * NON_BASIC_* attribute keys above.
     */
    static final String ANALYSIS_TYPE_TREND = "trend_analysis";
    static final String ANALYSIS_TYPE_QUARTILE = "quartile_analysis";
    
    //bookmark name and description
    static final String BOOKMARK_NAME = "Report_View";
    static final String BOOKMARK_DESCRIPTION = "Report_View_Description";
    /**
     * These are key strings, not display text.
     */
    static final String BOOKMARK_APPLICATION_NAME = "Report_View_Application_Name";
    static final String BOOKMARK_BLOX_NAME = "Bookmark_Blox_Name";
          
    //predefined charts name
    static final String PREDEFINED_NEW_ITEMS = "predefined_new_items";
    static final String PREDEFINED_RESOLVED_ITEMS = "predefined_resolved_items";
    
    //predefined dimensions
    static final String DIMENSION_CREATION_TIME = "CreationTime";
    /**
     * These dimension names and the instances-count measure name use a capitalized style unlike
     * the other keys. A lookup by any of them has to match that spelling exactly.
     */
    static final String DIMENSION_TERMINATION_TIME = "TerminationTime";
    static final String DIMENSION_ASSIGNED_USER = "AssignedUser";
    
    //predefined measure
    static final String MEASURE_INSTANCES_COUNT = "InstancesCount";
    
    //the name and id of report measures tree
    static final String MEASURES_TREE_NAME = "report_measures_tree";
    /**
     * ReportMeasuresTree puts the portlet code in front of these names, for example "P1" +
     * MEASURES_TREE_NAME gives "P1report_measures_tree". The NAME is used for the tree's name and
     * its TreeThemeHandler, and the ID is used for the ContainerBlox init. The prefix keeps two
     * portlets on one page from sharing a tree.
     */
    static final String MEASURES_TREE_ID = "report_measures_tree_ID";
    
    //resource bundle
    static final String RESOURCE_BUNDLE_PATH = "com.ibm.wbimonitor.dashboard.client.i18n.report_resource";
    /**
     * RESOURCE_BUNDLE_PATH is loaded through ResourceBundle.getBundle with the request locale to
     * give the tree labels. MESSAGE_BUNDLE_PATH is passed to Logger.getLogger as the loggers'
     * message bundle. Both are dotted base names that the class loader resolves per locale.
     */
    static final String MESSAGE_BUNDLE_PATH ="com.ibm.wbimonitor.dashboard.client.i18n.report_message";
    
    //chart component 
    static final String CHART_ID = "report_id";
    static final String NEW_CHART_ID = "new_rep_id";
    static final String RESOLVED_CHART_ID = "res_rep_id";
    /**
     * The default weighing factor is held as a String and not a number, so a reader must parse it
     * before doing arithmetic.
     */
    static final String DEFAULT_WEIGHING_FACTOR = "0.18";
    
    //YTD and MTD button
    static final String YTD_BUTTON_NAME = "ytd_button_name";
    static final String MTD_BUTTON_NAME = "mtd_button_name";
    
    //sortable icon
    static final String SORTABLE_IMAGE_URI = "/images/clm_sorted.gif";
    /**
     * The icon path is relative to the application root, like the page paths above.
     */
    static final String SORTABLE_IMAGE_NAME = "ReportSortableImage";
    
    //Icon
    static final String REPORT_MEASURES_COLLECTION_ICON = "/images/rep_meas_clltn.gif";
    static final String REPORT_VIEW_MEASURES_ICON = "/images/rv_measures.gif";
    /**
     * In ReportMeasuresTree these icons go through response.encodeURL first. The collection icon
     * marks the root, the view-measures icon marks the predefined group, the modeled icon marks
     * the user-defined group, and the instance icon marks each measure.
     */
    static final String MODELED_MEASURES_ICON = "/images/modeled_measures.gif";
    static final String REPORT_MEASURES_INSTANCE_ICON = "/images/rep_meas_inst.gif";
    
}
