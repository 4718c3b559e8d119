/*
 * Holds the string constants the KPI portlet shares across its view, edit and config modes:
 * resource and image paths, message and resource bundle names, JSP names, configuration and action
 * keys, identifiers for its Blox components and the defaults that describe an empty range. Every
 * field is static and the constructor is private, so callers read each value through the class
 * name and never create an instance.
 */
package com.ibm.wbimonitor.dashboard.jsr168.kpi;

/**
 * 
 * This class is container for constants for the Kpi portlet internal use
 *
 */
public class KpiPortletConstants
{
    // license information
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    // path of jsp file
    public static final String JSP_FOLDER = "/kpi/jsp/";

    // resource bundle file
    public static final String CONFIG_RESOURCE_FILE = "WEB-INF/ui/kpiConfigResources.xml";
    /**
     * These XML resource paths start without a slash, unlike the image paths below, so they are
     * written relative to a base that the caller supplies.
     */
    public static final String EDIT_RESOURCE_FILE = "WEB-INF/ui/kpiEditResources.xml";
    public static final String ICON_DIALOG_RESOURCE_FILE = "WEB-INF/ui/iconDialogResources.xml";

    /**
     * The icon directory has neither a leading nor a trailing slash, while each single-image
     * constant after it begins with a slash.
     */
    public static final String KPI_ICON_DIRECTORY = "images/kpi";
    public static final String ICON_CHOOSER = "/images/iconchooser.gif";
    public static final String UNAVILALBE_ICON = "/not_available.gif";
    public static final String MODELEDEDITBUTTON_BTN_IMAGE = "/images/modeledEditButton.gif";
    public static final String MODELEDCONFIGBUTTON_BTN_IMAGE = "/images/modeledConfigButton.gif";
    public static final String EXPANDDETAILS_BTN_IMAGE = "/images/expandDetailsButton.gif";
	public static final String SORTABLE_COLUMN_IMAGE = "/images/clm_sorted.gif";

	/**
	 * This is a name key for the sorted-column image, not a path, unlike SORTABLE_COLUMN_IMAGE
	 * above it.
	 */
	public static final String SORTABLE_COLUMN_IMAGE_NAME = "KpiSortableColumnImageName";
    
    

	// message bundle
    public static final String MESSAGE_BUNDLE = "com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message";
    // resource bundle
    public static final String RESOURCE_BUNDLE = "com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_resource";
    // jsp file
    public static final String VIEW_JSP = "KpiPortletView";
    /**
     * The JSP names carry neither the JSP_FOLDER prefix nor a file extension, so whoever
     * dispatches to them must add both.
     */
    public static final String EDIT_JSP = "KpiPortletEdit";
    public static final String CONFIG_JSP = "KpiPortletConfig";
    // location of help web page
    public static final String HELP_PAGE = "/help/html/en/kpi_help.jsp";
    /**
     * This path starts at the server root rather than under the portlet's own images folder.
     */
    public static final String C2A_IMAGE = "/AlphabloxServer/theme/i/tbcv.gif";
    // separator for different kpi
    public static final String KPI_SEPARATOR = "@#!";
    public static final String TARGET = "Target";
    
        // configuration parameters
    public static final String KPI_LIST        		= "KPI_LIST";
    /**
     * The two refresh keys use mixed case while KPI_LIST is upper case, so a lookup has to go
     * through these constants to match exactly.
     */
    public static final String REFRESH_ENABLED		= "RefreshEnabled";
    public static final String REFRESH_MINUTES		= "RefreshMinutes";
    
    // Names of portlet session variables
	public static final String MANAGER              = "QccKpiPortletManager";

	// Names of Action Listeners
    public static final String ACTION_NAME         = "ACTION_NAME";
    /**
     * ACTION_NAME is the key, and these four strings are the values that tell a config save, an
     * edit save, a KPI list save and a cancel apart.
     */
    public static final String CONFIG_SAVE_ACTION  = "configSaveAction";
    public static final String EDIT_SAVE_ACTION    = "editSaveAction";
    public static final String SAVE_KPI_LIST_ACTION= "saveKpiListAction";
    public static final String CANCEL_ACTION       = "cancelAction";
    
    	
	/**
	 * The lookup name is split over two source lines but forms one string.
	 */
	public static final String PB_SERVICE          
	  = "portletservice/com.ibm.portal.propertybroker.service.PropertyBrokerService";
    public static final String KPI_NAME_ACTION		    = "kpiNameSource";  

	// Names of parameters
	public static final String KPI_NAME		       		= "KPI_NAME";

		// identifiers for the blox.
    public static final String VIEW_GRID_BLOX             	 = "ViewGridBlox";
    /**
     * Each Blox identifier is distinct, so components of the view, edit and config modes can exist
     * side by side without their names clashing.
     */
    public static final String VIEW_DATA_BLOX             	 = "ViewDataBlox";
    public static final String VIEW_RESULT_SET_BLOX       	 = "ViewResultSetBlox";
    public static final String VIEW_QUERY_DATA_BLOX       	 = "ViewQueryDataBlox";
    public static final String EDIT_GRID_BLOX             	 = "EditGridBlox";
    public static final String EDIT_CONTAINER_BLOX        	 = "EditContainerBlox";
    public static final String EDIT_DATA_BLOX             	 = "EditDataBlox";
    public static final String EDIT_RESULT_SET_BLOX       	 = "EditResultSetBlox";
    public static final String EDIT_RANGE_GRID_BLOX       	 = "EditRangeGridBlox";
    public static final String EDIT_RANGE_DATA_BLOX       	 = "EditRangeDataBlox";
	public static final String CONFIG_CONTAINER_BLOX         = "ConfigContainerBlox";	
	public static final String CONFIG_GRID_BLOX              = "ConfigGridBlox";
    public static final String CONFIG_DATA_BLOX              = "ConfigDataBlox";
    public static final String CONFIG_RESULT_SET_BLOX        = "ConfigResultSetBlox";
    public static final String CONFIG_RANGE_GRID_BLOX        = "ConfigRangeGridBlox";
    public static final String CONFIG_RANGE_DATA_BLOX        = "ConfigRangeDataBlox";
    
    // defaults for an empty range

    public static final String EMPTY_NAME                    = "emptyRange";
    /**
     * The empty range starts and ends at "0", so it has zero width, and its index is also "0"; all
     * of these are strings that a caller must parse to get numbers.
     */
    public static final String EMPTY_START                   = "0";
    public static final String EMPTY_END                     = "0";
    public static final String EMPTY_COLOR                   = "blue";
    public static final String EMPTY_INDEX                   = "0";
    public static final String EMPTY_ID                      = "emptyID";
    public static final String EMPTY_ICON                    = "emptyIcon";
    
    
   //COLOR used in KPI portlet

    public static String [] defaultColorConstants            =
        new String [] { "#0055AA", "#4477BB", "#6699CC", "#99BBEE", "#99CCFF", "#CCEEFF", "#DDEEFF" };


    /**
     * The private constructor keeps the class a holder of static values only.
     */
    private KpiPortletConstants()
    {
    }
}
