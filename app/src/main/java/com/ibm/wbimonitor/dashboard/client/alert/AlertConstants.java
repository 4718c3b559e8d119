/*
 * Shared constants for the alert portlet: settings-map keys, resource bundle base names, request
 * and session attribute names, control and container names, action names, JSP and image paths, and
 * fully qualified class names. AlertConfigBean reads the settings keys in its constructor and
 * setSettings and writes them in getSettingsHashMap, and its logger uses MESSAGE_BUNDLE. Every
 * field of an interface is implicitly public static final. Because these are compile-time
 * constants, their values are copied into each class that refers to them, so a changed value only
 * takes effect once those classes are recompiled.
 */
package com.ibm.wbimonitor.dashboard.client.alert;

public interface AlertConstants {
    /**
     * Implicitly public as well, like every interface field, even though only static final is
     * written.
     */
    static final String COPYRIGHT =
    	"Licensed Material - Property of Example Corp " +
    	"5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  " +
    	"US Government Users Restricted Rights - " +
    	"Use, duplication or disclosure restricted by " +
    	"GSA ADP Schedule Contract with Example Corp.";
    
    
    /**
     * Both are ResourceBundle base names, resolved per locale by adding a locale suffix.
     * MESSAGE_BUNDLE is the bundle whose keys, such as "exception.occurred", AlertConfigBean logs
     * with.
     */
    public static final String RESOURCE_BUNDLE="com.ibm.wbimonitor.dashboard.client.i18n.alert_resource";
    public static final String MESSAGE_BUNDLE="com.ibm.wbimonitor.dashboard.client.i18n.alert_message";
    
    public static final String REQUEST_ALERT_GRID = "alertGrid_";
    public static final String REQUEST_CONFIG_BEAN = "_alertConfigBean";
    public static final String VIEW_DESTINATION_JSP = "alertViewDestinationJsp";
    public static final String CONFIG_DESTINATION_JSP = "alertConfigDestinationJsp";
    public static final String EDIT_DESTINATION_JSP = "alertEditDestinatoinJsp";

    /**
     * A slash-rooted path, unlike the destination names above it, which are plain attribute names.
     */
    public static final String HELP_JSP = "/help/alert_help.jsp";
    
    public static final String REQUEST_ALERT_DETAILS = "alertDetails";
    public static final String REQUEST_ALERT_COLORS_LAYOUT = "colorsLayout";
    public static final String REQUEST_ALERT_PARAMETERS_LAYOUT = "parametersLayout";
    public static final String REQUEST_ALERT_CONTROLS_LAYOUT = "controlsLayout";
	
	/**
	 * Session attribute names. Each value must stay distinct from the others kept in the same
	 * session, or storing one object would replace another. For example, SESSION_CONFIG_GRID and
	 * SESSION_EDIT_GRID differ, so a config grid and an edit grid can be held at once.
	 */
	public static final String SESSION_CONFIG_BEAN = "sessionConfigBean";
	public static final String SESSION_EDIT_BEAN = "sessionEditBean";
	public static final String SESSION_VIEW_BEAN = "sessionViewBean";
	public static final String SESSION_BODY_DISPLAY = "sessionBodyDisplay";
	public static final String SESSION_GRID = "sessionAlertGrid";
	public static final String SESSION_CONFIG_GRID = "AlertSessionConfigGrid";
	public static final String SESSION_EDIT_GRID = "AlertSessionEditGrid";
	public static final String SESSION_ALERT_COLORS_LAYOUT = "sessionAlertColorsLayout";
	public static final String SESSION_UPDATE_CONFIG_BEAN = "alertSessionUpdateConfigBean";
	public static final String SESSION_UPDATE_EDIT_BEAN = "alertSessionUpdateEditBean";
	
	public static final String UNREAD_COLOR_BTN="UnreadColorBtn";
	public static final String READ_COLOR_BTN="ReadColorBtn";
	public static final String UNREAD_COLOR_SPACER = "unreadColorSpacer";
	public static final String READ_COLOR_SPACER = "readColorSpacer";
	public static final String UNREAD_COLOR_EDIT = "unreadColorEdit";
	public static final String READ_COLOR_EDIT = "readColorEdit";
	public static final String REFRESH_EDIT = "refreshEdit";
	public static final String ROWS_PER_PAGE_EDIT = "rowsPerPageEdit";
	
	/**
	 * Action and parameter names are matched as exact, case-sensitive strings, so senders and
	 * receivers stay in step only while both use these constants.
	 */
	public static final String ACTION_SHOWBODY = "showBody";
	public static final String REQUEST_ALERT_ID = "alertId";
	public static final String RS_DATA = "rsData";
	public static final String RESULT_SET_NAME = "resultSetName";
	
	public static final String CONFIG_ALERT_IDS_HIDDEN_INPUT  = "alertshiddeninput";
	/**
	 * A single "#" delimiter. A value joined with it must not itself contain "#", or splitting
	 * yields extra pieces; for example, "a#b" joined with "c" splits into three parts instead of
	 * two.
	 */
	public static final String SEPARATOR = "#";
	
	//Form Action
	public static final String ACTION_MARK_READ = "AlertViewPortletMarkRead";
	public static final String ACTION_MARK_UNREAD = "AlertViewPortletMarkUnRead";
	public static final String ACTION_DELETE = "AlertViewPortletDelete";
	
	public static final String ACTION_BACK = "AlertViewPortletBack";
	public static final String ACTION_PREVIEW_BACK = "AlertViewPortletPreviewBack";
	
	public static final String ACTION_SAVE = "AlertViewSave";
	public static final String ACTION_PREVIEW = "AlertViewPreview";
	public static final String ACTION_CANCEL = "AlertViewCancel";
	
    /**
     * The map stores these string values, not the constant names, so NUMBER_OF_ROWS is stored as
     * "RowsToDisplay". AlertConfigBean parses REFRESH_RATE and NUMBER_OF_ROWS with
     * Integer.parseInt and DISPLAY_CBE and DISPLAY_TEXT with Boolean.valueOf, so stored values
     * must be integer strings and "true"/"false" strings respectively. Changing a key's text
     * leaves previously saved maps without an entry under the new key.
     */
    public static final String READ_COLOR = "ReadColor";
    public static final String UNREAD_COLOR = "UnReadColor";
    public static final String REFRESH_RATE = "RefreshRate";
    public static final String NUMBER_OF_ROWS = "RowsToDisplay";
    /**
     * AlertConfigBean's settings map carries neither THEME nor BODY_LINK; its theme flag is set
     * only through setWbTheme.
     */
    public static final String THEME="Theme";
    public static final String DISPLAY_CBE = "DisplayCBE";
    public static final String DISPLAY_TEXT = "DisplayText";
    public static final String BODY_LINK ="BodyLink";
    
    
	
	public static final String BOOKMARK_NAME = "AlertViewBkMk";
	public static final String APPLICATION_NAME = "AlertView";
    public static final String BK_BLOX_NAME = "alertGrid";
	public static final String DATASOURCE = "myds";

	/**
	 * A compile-time constant, so any test of it is a constant expression fixed in each referring
	 * class when that class is compiled.
	 */
	public static final boolean DEBUG = true;
	
	public static final String VIEW_JSP = "/alert/alert_view.jsp";
	public static final String BODY_JSP = "/alert/alert_body.jsp";
	public static final String CONFIG_JSP = "/alert/alert_config.jsp";
	public static final String PREVIEW_JSP = "/alert/alert_preview.jsp";

	/**
	 * These are fully qualified class names held as plain strings, so no compiler check links them
	 * to the classes. CONFIG_BEAN matches AlertConfigBean's package and class name, and moving or
	 * renaming that class needs this value edited by hand.
	 */
	public static final String VIEW_BEAN = "com.ibm.wbimonitor.dashboard.client.alert.AlertViewBean";
	public static final String CONFIG_BEAN = "com.ibm.wbimonitor.dashboard.client.alert.AlertConfigBean";
	public static final String SESSION_BEAN = "com.ibm.wbimonitor.dashboard.client.alert.AlertSessionBean";
	
	public static final String FORM_ACTION ="com.ibm.wbimonitor.dashboard.client.alert.AlertViewPortletFormAction";
	public static final String BODY_ACTION = "com.ibm.wbimonitor.dashboard.client.alert.AlertPortletBodyAction";
	public static final String PREVIEW_ACTION = "com.ibm.wbimonitor.dashboard.client.alert.AlertPortletPreviewAction";	
	
	public static final String SAVE_ACTION ="com.ibm.wbimonitor.dashboard.client.alert.AlertPortletSaveAction";
	public static final String CANCEL_ACTION ="com.ibm.wbimonitor.dashboard.client.alert.AlertPortletCancelAction";
	public static final String BACK_PREVIEW ="com.ibm.wbimonitor.dashboard.client.alert.AlertViewPortletBackPreview";
	
	/**
	 * SPACER_IMG and SPACER_IMG_URL hold the same path but are separate constants, so changing one
	 * leaves the other as it was.
	 */
	public static final String SPACER_IMG = "/images/spacer.gif";
	public static final String SPACER_IMG_URL = "/images/spacer.gif";
   	
   	public static final String ACTION_C2A = "c2aAction";
	public static final String C2A_VALUE_PARAM = "c2aValueParameter";
   	public static final String C2A_PROP_NAME_PARAM = "c2aPropNameParameter";	
	public static final String C2A_ID_VALUE_PARAM = "c2aIDValueParameter";
   	public static final String C2A_ID_PROP_NAME_PARAM = "c2aIDPropNameParameter";
   	
   	public static final String CBE_TREE_CONTAINER_NAME = "CBETreeContainerName";
   	public static final String INNER_TREE_CONTAINER = "CBEInnerTreeContainer";
   	public static final String ELEMENT_IMAGE = "/images/tag_name.gif";
   	public static final String ATTRIBUTE_IMAGE = "/images/attr_val_pair.gif";
   	public static final String VALUE_IMAGE = "/images/tag_value.gif";
   	public static final String UNREAD_IMAGE = "/images/unread_alrt.gif";
   	
   	public static final String COLOR_CHOOSER_ICON = "/images/select_color.gif";
   	public static final String SELECT = "Select";
   	
   	/**
   	 * Container and grid names are strings, so two containers given the same value could not be
   	 * told apart by name.
   	 */
   	public static final String COLORS_CONTAINER_NAME = "alertColorsContainerName";
    public static final String LAYOUT_CONTAINER_NAME="alertLayoutContainerName";
    public static final String INNER_CONFIG_CONTAINER_NAME="alertInnerConfigContainerName";
    
	public static final String COLORS_GRIDBLOX_NAME = "colorsGridbloxName";
	public static final String VIEW = "view";
	public static final String EDIT = "edit";
	public static final String CONFIG = "config";
	
	public static final String NAV_TOOLBAR = "navigationToolBar";
	public static final String GOTOSTART_BTN = "start";
	public static final String PREVIOUS_BTN = "previous";
	public static final String NEXT_BTN = "next";
	public static final String GOTOEND_BTN = "end";
	public static final String PAGE_INFO="AlertPageInfo";
	
	public static final String PREVIOUS_BTN_IMAGE = "/images/previous_nav.gif";
	public static final String NEXT_BTN_IMAGE = "/images/next_nav.gif";
	public static final String GOEND_BTN_IMAGE = "/images/goend_nav.gif";
	public static final String GOSTART_BTN_IMAGE = "/images/gostart_nav.gif";
	
	public static final String CONFIG_COLORS_GRID ="AlertConfigColorsGrid";
	public static final String EDIT_COLORS_GRID ="AlertEditColorsGrid";
	public static final String CONFIG_PARAMS_CONTAINER = "AlertConfigParamsContainer";
	public static final String EDIT_PARAMS_CONTAINER = "AlertEditParamsContainer";
	
	public static final String IS_ALERT_VIEW_CONFIGURED = "IsAlertViewConfigured";
	public static final String ALERT_CBETREE = "AlertCBETree";
	
	/**
	 * The trailing space after the colon separates the label from what follows; for example, TEXT
	 * + "abc" gives "Text: abc".
	 */
	public static final String TEXT = "Text: ";
	
	public static final String SORTABLE_COLUMN_IMAGE = "/images/clm_sorted.gif";
	public static final String SORTABLE_COLUMN_IMAGE_NAME = "AlertSortableColumnImageName";
	public static final String ALERT_CBE_CHKBOX = "AlertCBECheckBox";
	public static final String ALERT_INST_TEXT_CHBOX = "AlertInstructionalTextCheckBox";
	
	public static final String C2A_IMAGE = "/images/update.gif";
	public static final String SIT_EVENT_IMAGE = "/images/sit_event.gif";
   	public static final String DETAILS_IMAGE = "/images/alert_details.gif";
   	public static final String ALERT_DETAILS_CONTAINER = "AlertDetailsContainer";
   	public static final String INNER_DETAILS_CONTAINER = "AlertInnerDetailsContainer";
   	public static final String ALERT_DETAILS_MAX_CONTAINER = "AlertDetailsMaxContainer";
   	public static final String ALERT_DETAILS_LABEL_CONTAINER = "AlertDetailsLabelContainer";
   	public static final String ALERT_DETAILS_CBE_LABEL_CONTAINER = "AlertDetailsCBELabelContainer";
   	
    /**
     * Names for the alert detail fields and the back button; like the other control names here,
     * each value should remain unique.
     */
    public static final String ALERT_TIME_EDIT = "AlertTimeEdit";
    public static final String ALERT_SUBJECT_EDIT = "AlertSubjectEdit";
    public static final String ALERT_BUS_SIT_EDIT = "AlertBusinessSituationEdit";
    public static final String ALERT_BODY_EDIT = "AlertBodyEdit";
    public static final String ALERT_BODY_BACK_BUTTON = "AlertBodyBackButton";

}
