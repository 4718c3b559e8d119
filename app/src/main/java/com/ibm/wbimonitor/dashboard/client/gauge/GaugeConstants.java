/*
 * Shared string constants for the gauge client: image paths, action values, attribute and
 * parameter names, JSP paths and bundle names, on top of those inherited from DashboardConstants.
 * GaugeConfigBean implements this interface so it can use the names unqualified. Its constructor
 * looks these attribute names up as keys in its parameter map, so each value must match the key
 * the caller puts there.
 */
package com.ibm.wbimonitor.dashboard.client.gauge;

import com.ibm.wbimonitor.dashboard.client.DashboardConstants;

/**
 * Defines all the Constants used in Dashboard Meter
 */
public interface GaugeConstants extends DashboardConstants {

  public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  //Icon paths
  public static final String SELECT_COLOR_ICON = "/images/select_color.gif";
  public static final String ARRANGE_GRID_ICON = "/images/arrange_gauge_grid.gif";
  public static final String ARRANGE_VER_ICON  = "/images/arrange_gauge_ver.gif";
  public static final String ARRANGE_HOR_ICON  = "/images/arrange_gauge_hor.gif";
  public static final String MINIMUM_ICON      = "/images/minimum.gif";
  public static final String MAXIMUM_ICON      = "/images/maximum.gif";

  //Actions Strings
  public static final String ACTION_ATTR = "action_Attr";
  public static final String NEXT_TO_VISUAL_PROP_PAGE_ACTION = "next_to_visual_prop_page_action";
  public static final String NEXT_TO_PREVIEW_PAGE_ACTION     = "next_to_preview_page_action";
  public static final String SAVE_ACTION                     = "save_action";
  public static final String CANCEL_ACTION                   = "cancel_action";
  public static final String BACK_TO_KPIS_PAGE_ACTION        = "back_to_kpi_page_action";
  public static final String BACK_TO_VISUAL_PROP_PAGE_ACTION = "back_to_visual_prop_page_Action";
  	
  //Attrs Constants
  public static final String CONFIG_BEAN_ATTR                 = "config_bean_attr";
  public static final String DATA_BEAN_ATTR                   = "data_bean_attr";
  public static final String DIAL_CHART_ATTR                  = "dial_chart_attr";
  public static final String MESSAGE_BEAN_ATTR                = "message_bean_attr";
  public static final String CONFIG_PAGE_ATTR                 = "config_page_attr";
  public static final String EDIT_PAGE_ATTR                   = "edit_page_attr";
  public static final String VIEW_PAGE_ATTR                   = "view_page_attr";
  public static final String REPOSITORY_ACCESS_ATTR           = "repository_access_attr";
  public static final String RUNTIME_ACCESS_ATTR              = "runtime_access_attr";
  public static final String MONITORED_ENTITY_TREE_ATTR       = "momintored_entity_tree_attr";
  public static final String INVALID_KPI_LIMITS_ATTR          = "invalid_kpi_attr";
  public static final String INVALID_KPI_TARGET_ATTR          = "invalid_kpi_target_attr";
  public static final String OM_TREE_ATTR                     = "om_tree_attr";
  //parameters constants
  public static final String SELECTED_OM_ATTR                 = "selected_om_attr";
  /**
   * Holds comma-separated qualified KPI names, which GaugeDataBean.constructKPI parses as
   * <Context_ID>#<Label>#<KPI_ID> using the first and last '#'. For example "12#Sales#345" gives
   * context 12, label Sales and metric 345, while "12#A#B#345" keeps A#B as the label. When this
   * key is absent, no KPIs are selected and the min and max lists are not read.
   */
  public static final String SELECTED_KPI_ATTR                = "selected_kpi_attr";
  /**
   * Each list lines up with the KPI list by position. If the attribute is missing, every bound is
   * set to -1, the same value setSelectedKPIs gives to newly added KPIs.
   */
  public static final String SELECTED_MINS_ATTR               = "selected_minValues_attr";
  public static final String SELECTED_MAXS_ATTR               = "selected_maxValues_attr";
  //parameters constants for validation
  public static final String SELECTED_KPI_NAMES               = "selected_kpi_names";
  /**
   * Values are comma-separated <id>#<name> pairs such as "7#Revenue,9#Cost", with each id parsed
   * as a long. When an id repeats, the first name is kept, because the add methods skip ids
   * already present.
   */
  public static final String SELECTED_CTXT_NAMES              = "selected_ctxt_names";
  public static final String SELECTED_OM_NAME                 = "selected_om_name";
  //Attr constant
  public static final String BELOW_COLOR_ATTR                 = "below_color_Attr";
  /**
   * The constructor stores each color as both the saved and the temporary color, and
   * resetTempColors copies the saved values back over the temporary ones.
   */
  public static final String WITHIN_COLOR_ATTR                = "within_color_Attr";
  public static final String ABOVE_COLOR_ATTR                 = "above_color_Attr";
  /**
   * The value is either one layout name or "<rows>,<columns>", so "2,3" builds a Layout of two
   * rows and three columns. The constructor splits it without a null check, so it must be present.
   */
  public static final String LAYOUT_ATTR                      = "layout_attr";
  /**
   * These three flags are true only for the exact string "true", so "TRUE" gives false. The key
   * must be present, because equals is called on its value.
   */
  public static final String TARGET_BASED_ATTR                = "target_based_Attr";
  public static final String SHOW_LEGEND_ATTR                 = "show_legend_attr";
  public static final String SHOW_INFO_ATTR                   = "show_info_attr";
  
  //Param Constants
  public static final String LAYOUT_PARAM                     = "layout_parameter";
  public static final String ROW_COUNT_PARAM                  = "row_count_parameter";
  public static final String COL_COUNT_PARAM                  = "col_count_parameter";
  public static final String COLOR_CLASS_PARAM                = "color_class_param";
  public static final String SHOW_LEGEND_PARAM                = "hide_legend_param";
  public static final String SHOW_INFO_TEXT_PARAM             = "hide_info_text_param";
  
  //Helping Constants
  public static final String TARGET_BASED_CLASS               = "target_based_class";
  public static final String LIMIT_BASED_CLASS                = "limit_based_class";
  
  //File Paths
  public static final String CONFIG_KPIS_PAGE                 = "/gauge/config_KPIs.jsp";
  public static final String CONFIG_GAUGE_BOUNDRIES           = "/gauge/config_boundries.jsp";
  public static final String CONFIG_VISUAL_PROP_PAGE          = "/gauge/config_visualProperties.jsp";
  public static final String CONFIG_PREVIEW_PAGE              = "/gauge/config_preview.jsp";
  public static final String EDIT_VISUAL_PROP_PAGE            = "/gauge/edit_visualProperties.jsp";
  public static final String EDIT_PREVIEW_PAGE                = "/gauge/edit_preview.jsp";
  public static final String VIEW_PAGE                        = "/gauge/view.jsp";
  public static final String HELP_PAGE                        = "/help/gauge_help.jsp";
  
  //Bundles paths
  public static final String RESOURCE_BUNDLE_PATH ="com.ibm.wbimonitor.dashboard.client.i18n.gauge_resource";
  /**
   * GaugeDataBean's logger is created with this same bundle name, so the ExceptionMessegeKeys
   * values it logs resolve against this bundle.
   */
  public static final String MESSAGE_BUNDLE_PATH  ="com.ibm.wbimonitor.dashboard.client.i18n.gauge_message";   
}
