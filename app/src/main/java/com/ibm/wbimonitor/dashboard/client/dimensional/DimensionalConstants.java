package com.ibm.wbimonitor.dashboard.client.dimensional;

import com.ibm.wbimonitor.dashboard.client.DashboardConstants;

/**
 * <code>DimensionalConstants</code> includes all string values used by the different
 * classes that are related to the dimensional viewer configuration workflow.
 */
public interface DimensionalConstants extends DashboardConstants{
	
	static final String COPYRIGHT =
        "Licensed Material - Property of Sample Vendor 5724-M24 (c) Copyright Sample Vendor 2005. " +
        "All rights reserved.  " +
        "US Government Users Restricted Rights - " +
        "Use, duplication or disclosure restricted by GSA ADP Schedule " +
        "Contract with Sample Vendor.";

	/**
	 * Names under which the config, edit and view beans are identified.
	 */
	static final String CONFIG_BEAN = "DimensionalConfigBean";	
	static final String EDIT_BEAN = "DimensionalEditBean";
	static final String VIEW_BEAN = "DimensionalViewBean";

	/**
	 * Keys for destination and state values all carry the "dv_" prefix.
	 */
	static final String DESTINATION = "dv_destination";
	static final String PREVIOUS_DESTINATION = "dv_previousDestination";
	static final String STATE = "dv_state";
	static final String PREVIOUS_STATE = "dv_previousState";

	static final String VIEW_JSP = "/dimensional/dv_view.jsp";
	static final String CONFIG_JSP = "/dimensional/dv_config.jsp";
	static final String EDIT_JSP = "/dimensional/dv_edit.jsp";
	static final String PREVIEW_JSP = "/dimensional/dv_preview.jsp";
	static final String DIMENSIONAL_HELP_INCLUDE_JSP = "/help/dimensional_help.jsp";
	
	// File pathname constants
	static final String UP_IMAGE_DISABLED = "/images/up_nav_disabled.gif"; //$NON-NLS-1$
	static final String UP_IMAGE_ENABLED = "/images/up_nav.gif"; //$NON-NLS-1$
	static final String DOWN_IMAGE_DISABLED = "/images/down_nav_disabled.gif"; //$NON-NLS-1$
	static final String DOWN_IMAGE_ENABLED = "/images/down_nav.gif"; //$NON-NLS-1$
	static final String SORTABLE_IMAGE = "/images/clm_sorted.gif"; //$NON-NLS-1$
	static final String SORTABLE_IMAGE_NAME = "dvSortableImage"; //$NON-NLS-1$
	
	// Default timestamp
	static final String DEFAULT_TIMESTAMP = ""; //$NON-NLS-1$ 
	
    // Default DataBlox cube and query strings
	static final String CUBE_NAME = ""; //$NON-NLS-1$ 
	static final String SUBJECT_AREA = ""; //$NON-NLS-1$ 
	static final String DATASOURCE_NAME = ""; //$NON-NLS-1$ 
	static final String QUERY = ""; //$NON-NLS-1$
	
    // User and administrator bookmark names
	static final String USER_EDIT_BOOKMARK_NAME = "dvUserEditBkmk"; //$NON-NLS-1$ 
	static final String USER_VIEW_BOOKMARK_NAME = "dvUserViewBkmk"; //$NON-NLS-1$ 
	/**
	 * Both saveBookmark and loadPublicBookmark use this name. Renaming it makes existing saved
	 * administrator bookmarks unreachable through loadPublicBookmark.
	 */
	static final String ADMIN_CONFIG_BOOKMARK_NAME = "dvAdminConfigBkmk"; //$NON-NLS-1$ 
	static final String ADMIN_EDIT_BOOKMARK_NAME = "dvAdminEditBkmk"; //$NON-NLS-1$ 
	static final String ADMIN_VIEW_BOOKMARK_NAME = "dvAdminViewBkmk"; //$NON-NLS-1$ 
	
	// Default dimensions selected for each axis of the dimensional viewer
	static final String ROW_DIMS = ""; //$NON-NLS-1$ 
	static final String COLUMN_DIMS = ""; //$NON-NLS-1$ 
	/**
	 * restore and setDefault pass this to setSelectableSlicerDimensions when no validated saved
	 * page dimensions exist.
	 */
	static final String PAGE_DIMS = ""; //$NON-NLS-1$
	
	// Portlet identifier and DimensionalViewer information text property constants
	static final String PORTLET_CODE = ""; //$NON-NLS-1$
	/**
	 * Written with the same text as TRUE, so comparing it against TRUE gives a match.
	 */
	static final String SHOW_INFO_TEXT = "True"; //$NON-NLS-1$
	
	// Default constants and keys for storage of portlet properties
	static final String IS_CONFIGURED = "IsConfigured"; //$NON-NLS-1$
	/**
	 * Boolean portlet properties are kept as these strings, not as Java booleans.
	 */
	static final String TRUE = "True"; //$NON-NLS-1$
	static final String FALSE = "False"; //$NON-NLS-1$
	static final String RECONFIGURE = "Reconfigure"; //$NON-NLS-1$
	static final String CONFIG_TIMESTAMP_KEY = "ConfigTimestampKey"; //$NON-NLS-1$
	static final String EDIT_TIMESTAMP_KEY = "EditTimestampKey"; //$NON-NLS-1$
	
	// Default key constants and keys for DataBlox properties
	static final String CUBE_NAME_KEY = "CubeNameKey"; //$NON-NLS-1$
	static final String SUBJECT_AREA_KEY = "SubjectAreaKey"; //$NON-NLS-1$
	static final String QUERY_KEY = "QueryKey"; //$NON-NLS-1$
	static final String ROW_DIMS_KEY = "RowDimsKey"; //$NON-NLS-1$ 
	static final String COLUMN_DIMS_KEY = "ColumnDimsKey"; //$NON-NLS-1$ 
	static final String PAGE_DIMS_KEY = "PageDimsKey"; //$NON-NLS-1$ 
	/**
	 * Settings key whose value loadPublicBookmark uses as the window ID; the lookup is skipped
	 * when the key is absent.
	 */
	static final String PORTLET_CODE_KEY = "PortletCodeKey"; //$NON-NLS-1$ 
	static final String SHOW_INFO_TEXT_KEY = "ShowInfoTextKey"; //$NON-NLS-1$
	
	// Default application, blox name and blox container names for dimensional viewer
	static final String APPLICATION_NAME = "WBIMonitor_DashboardClient"; //$NON-NLS-1$ 
	static final String CONFIG_DATA_BLOX_NAME = "dvCDB"; //$NON-NLS-1$ 
	/**
	 * Appended to the window ID to form the blox name of the administrator configuration bookmark.
	 * Changing it orphans bookmarks already saved.
	 */
	static final String CONFIG_BLOX_NAME = "dvCPB"; //$NON-NLS-1$ 
	static final String EDIT_BLOX_NAME = "dvEPB"; //$NON-NLS-1$ 
	static final String VIEW_BLOX_NAME = "dvVPB"; //$NON-NLS-1$ 
	static final String VIEW_CONTAINER_BLOX_NAME = "dvVCBN"; //$NON-NLS-1$ 
	static final String CONFIG_CONTAINER_BLOX_NAME = "dvCCBN"; //$NON-NLS-1$ 
	static final String EDIT_CONTAINER_BLOX_NAME = "dvECBN"; //$NON-NLS-1$
	static final String PREVIEW_CONTAINER_BLOX_NAME = "dvPCBN"; //$NON-NLS-1$
    
    // Blox action constants
    static final String CONFIG_NEXT_ACTION = "DimensionalConfigNextAction"; //$NON-NLS-1$
    static final String CONFIG_CANCEL_ACTION = "DimensionalConfigCancelAction"; //$NON-NLS-1$
    static final String PREVIEW_SAVE_ACTION = "DimensionalPreviewSaveAction"; //$NON-NLS-1$
    static final String PREVIEW_CANCEL_ACTION = "DimensionalPreviewCancelAction"; //$NON-NLS-1$
    static final String PREVIEW_BACK_ACTION = "DimensionalPreviewBackAction"; //$NON-NLS-1$
    static final String EDIT_CANCEL_ACTION = "DimensionalEditCancelAction"; //$NON-NLS-1$
    static final String EDIT_SAVE_ACTION = "DimensionalEditSaveAction"; //$NON-NLS-1$
 
    // Base names of <code>ResourceBundle</code> resources used by the dimensional viewer
    static final String RESOURCE_BASE_NAME = "com.ibm.wbimonitor.dashboard.client.i18n.dimensional_resource"; //$NON-NLS-1$
    /**
     * Must match the bundle name given to DimensionalConfigBean's logger.
     */
    static final String MESSAGE_BASE_NAME = "com.ibm.wbimonitor.dashboard.client.i18n.dimensional_message"; //$NON-NLS-1$
    
    // Styles for hiding and displaying instruction text on UI
    static final String HIDDEN = "visibility:hidden"; //$NON-NLS-1$
    static final String VISIBLE = "visibility:visible"; //$NON-NLS-1$
}
