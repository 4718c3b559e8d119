package com.ibm.wbimonitor.dashboard.jsr168.gauge;

/**
 * Shared keys, action names, paths and sizes for the gauge portlet. These strings are used as
 * session and request attribute keys and as ACTION_NAME values, so renaming a value changes what
 * earlier stored attributes and posted forms match.
 */
public interface GaugeConstants 
{
  /**
   * Fields in an interface are implicitly public, static and final.
   */
  public final String COPYRIGHT =
      "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /** Message Resource Bundle (i18n) */
  public static final String MESSAGE_BUNDLE = 
     "com.ibm.wbimonitor.dashboard.jsr168.i18n.gauge_message";
  
  /** Resource Bundle (i18n) */
  public static final String RESOURCE_BUNDLE = 
     "com.ibm.wbimonitor.dashboard.jsr168.i18n.gauge_resource";
  
  // Session attributes
  public static final String KPI_LIST = "KPI_LIST";
   
  /** Portlet Manager */
  public static final String MANAGER = "GaugePortletManager";
  
  /** JSP Attribute for GaugeChart */
  public static final String DIAL_CHART_ATTR = "dial_chart_attr";
      
  /** Default View JSP page. */
  public static final String VIEW_JSP = "/gauge/jsp/html/GaugePortletView.jsp";
  /** Config Mode JSP page. */
  public static final String CONFIG_JSP =
      "/gauge/jsp/html/GaugePortletConfig.jsp";
  
  /** Edit Mode JSP page. */
  public static final String EDIT_JSP =
      "/gauge/jsp/html/GaugePortletEdit.jsp";
     
  /** Help page. */
  public static final String HELP_PAGE = "/help/html/en/gauge_help.jsp";
  
  /** Config save action name. */
  public static final String CONFIG_SAVE_ACTION = "configSaveAction";
  
  /** Edit save action name. */
  public static final String EDIT_SAVE_ACTION = "editSaveAction";  
  
  /** Cancel action name. */
  public static final String CANCEL_ACTION = "cancelAction";    
 
  /** Action name parameter */
  public static final String ACTION_NAME = "ACTION_NAME";
  
  /** Cancel Save action name. */
  public static final String CANCEL_SAVE_ACTION = "cancelSaveAction";    

  /** Save KPI list action name. */ 
  public static final String SAVE_KPI_LIST_ACTION = "saveKpiListAction";
  
  /** Resource xml file for the config view. */
  public static final String CONFIG_RESOURCE_FILE = "WEB-INF/ui/GaugeConfigResources.xml";
  
  /** Resource xml file for the edit view. */
  public static final String EDIT_RESOURCE_FILE = "WEB-INF/ui/GaugeEditResources.xml";
  
  /** Config mode Grid Blox. */
  public static final String CONFIG_GRID_BLOX  = "ConfigGridBlox";
  
  /** Config mode Data Blox. */
  public static final String CONFIG_DATA_BLOX  = "ConfigDataBlox";
  
  /** Config mode Container Blox. */
  public static final String CONFIG_CONTAINER_BLOX  = "ConfigContainerBlox";

  /** Config mode result set Blox. */
  public static final String CONFIG_RESULT_SET_BLOX  = "ConfigResultSetBlox";
  
  /** Config mode Grid Range Blox. */  
  public static final String CONFIG_RANGE_GRID_BLOX  = "ConfigRangeGridBlox";
  
  /** Config mode Data Range Blox. */
  public static final String CONFIG_RANGE_DATA_BLOX  = "ConfigRangeDataBlox";
  
  /** Edit mode Grid Blox. */  
  public static final String EDIT_GRID_BLOX  = "EditGridBlox";

  /** Edit mode Container Blox. */
  public static final String EDIT_CONTAINER_BLOX  = "EditContainerBlox";
  
  /** Edit mode Data Blox. */
  public static final String EDIT_DATA_BLOX  = "EditDataBlox";

  /** Edit mode result set Blox. */
  public static final String EDIT_RESULT_SET_BLOX  = "EditResultSetBlox";
  
  /** Edit mode Range Grid Blox. */  
  public static final String EDIT_RANGE_GRID_BLOX  = "EditRangeGridBlox";
      
  /** Edit mode Range Data Blox. */
  public static final String EDIT_RANGE_DATA_BLOX  = "EditRangeDataBlox";
  
    
  /** Default container Blox. */
  public static final String LAYOUT_CONTAINER_BLOX = "layoutContainerPage"; 
  
  /** Row count parameter. */
  public static final String ROW_COUNT_PARAM = "row_count_parameter"; 
  
  /** Column count parameter. */
  public static final String COL_COUNT_PARAM = "col_count_parameter"; 
  
  /** Layout parameter. */
  public static final String LAYOUT_PARAM = "layout_parameter"; 
  
  /** Layout attribute. */
  public static final String LAYOUT = "layout"; 
  
  /** Empty range name attribute. */
  public static final String EMPTY_NAME = "emptyRange"; 

  /** Empty range start range value. */
  public static final String EMPTY_START = "0"; 

  /** Empty range end range value. */
  public static final String EMPTY_END = "0"; 

  /** Empty range color. */
  public static final String EMPTY_COLOR = "blue"; 

  /** Empty range index. */
  public static final String EMPTY_INDEX = "0";  

  /** Empty KPI range ID. */
  public static final String EMPTY_ID = "emptyID";   
  
  /** Button images --modeled buttons-- */
  public static final String MODELEDEDITBUTTON_BTN_IMAGE         = "/images/modeledEditButton.gif";
  /**
   * Image paths start with "/", unlike the WEB-INF resource files above them.
   */
  public static final String MODELEDCONFIGBUTTON_BTN_IMAGE       = "/images/modeledConfigButton.gif";
  public static final String EXPANDDETAILS_BTN_IMAGE             = "/images/expandDetailsButton.gif";
  
  /** Sortable Column Header Image Name attribute*/
  public static final String SORTABLE_COLUMN_IMAGE   = "/images/clm_sorted.gif";
  /**
   * This is an attribute name, not a path. The image path is SORTABLE_COLUMN_IMAGE.
   */
  public static final String SORTABLE_COLUMN_IMAGE_NAME  = "GaugeSortableColumnImageName";
  
  /** Array of default color values. */
  public static final String[] DEFAULT_COLOR_ARRAY = 
    {"#0055AA", "#4477BB", "#6699CC", "#99BBEE", "#99CCFF", "#CCEEFF", "#DDEEFF" };
  
  /** Dial chart needle color values. */
  public static final String NEEDLE_COLOR = "black";  
  
  /** Dial chart target needle color values. */
  public static final String TARGET_COLOR = "#999999";  
  
  /** Dial chart Dummy dial fill color value. */
  public static final String DUMMY_FILL_COLOR = "black";  
  
  /** Error color -- usually red --. */
  public static final String MDX_ERROR_COLOR = "red";

  /** Default fill color when no ranges are defined */
  public static final String NO_RANGES_FILL_COLOR = "#6699CC";
  
  /** KPI needle end piece width. */  
  public static final int KPI_NEEDLE_END_WIDTH = 4;
         
  /** KPI needle width. */  
  public static final int KPI_NEEDLE_WIDTH = 2;
  
  /** Target needle width. */
  public static final int TARGET_NEEDLE_WIDTH = 3;
  
  /** Main dial tic width. */

  public static final int MAIN_DIAL_TIC_WIDTH = 1;
  
  /** Dial chart angle values for Dummy dial. */
  public static final int DUMMY_DIAL_START_ANGLE = -180;
  /**
   * From -180 to 180 is a full 360-degree circle for the dummy dial.
   */
  public static final int DUMMY_DIAL_STOP_ANGLE = 180;
  /**
   * A radius of 4 against the main dial's 100 makes the dummy dial 4% of the main dial's size.
   */
  public static final int DUMMY_DIAL_RADIUS = 4;
  
  /** Main Dial chart angle values. */
  public static final int MAIN_DIAL_START_ANGLE = -157;
  /**
   * From -157 to 157 sweeps 314 degrees, which leaves a 46-degree gap at the bottom of the main
   * dial.
   */
  public static final int MAIN_DIAL_STOP_ANGLE = 157;
  public static final int MAIN_DIAL_RADIUS = 100;
  
  /** Font size for Chart Title. */ 
  public static final int CHART_TITLE_SIZE = 12;  

  /** Container dimensions */
  public static final String CONTAINER_HEIGHT = "225";
  /**
   * The container sizes are Strings while the dial sizes below are ints. The container is 275 wide
   * by 225 high.
   */
  public static final String CONTAINER_WIDTH = "275";

  /**
   * Min equals max in both directions, so the dial is fixed at 150 by 150. That leaves 125
   * horizontally and 75 vertically inside the container.
   */
  public static final int DIAL_MIN_HEIGHT = 150;
  public static final int DIAL_MIN_WIDTH = 150;
  public static final int DIAL_MAX_HEIGHT = 150;
  public static final int DIAL_MAX_WIDTH = 150;
  /** Destination JSP Attribute  */
  public static final String DESTINATION_JSP = "gaugedestinationjsp"; 

   
}
