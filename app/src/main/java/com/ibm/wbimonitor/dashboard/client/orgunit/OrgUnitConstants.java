package com.ibm.wbimonitor.dashboard.client.orgunit;

/**
* Contains constants used throughout the organization 
* unit component.
*/
public interface OrgUnitConstants {
    
    /**
     * The common copyright string
     */
	public static final String COPYRIGHT =  
        "Licensed Material - Property of Acme 5724-M24 " +
        "(c) Copyright Acme 2005. " + 
        "All rights reserved.  US Government Users Restricted " +
        "Rights - Use, duplication or disclosure restricted by GSA " +
        "ADP Schedule Contract with Acme.";
	
    /**
     * File path to view jsp for organization unit
     */
    public static final String VIEW_JSP = "/orgunit/orgunit_view.jsp";
    
    /**
     * File path to config dialog box jsp for organization unit
     */
    public static final String CONFIG_JSP = "/orgunit/orgunit_config.jsp";
    
    /**
     * File path to edit dialog box jsp for organization unit
     */
    public static final String EDIT_JSP = "/orgunit/orgunit_edit.jsp";

    /**
     * File path to help jsp for organization
     */
    public static final String HELP_JSP = "/help/organization_help.jsp";

    /**
     * String name for resultset stored via form action
     */
	public static final String RS_DATA = "rsData";
	
	/**
	 * String name for resultset that the left hand tree will use
	 */
	public static final String RESULT_SET_NAME = "ResultSetName";
	
	/**
	 * String name for container in left hand column that stores the 
	 * main tree visual elements.
	 */
	public static final String TREE_CONTAINER_NAME = "TreeContainerName";
	
	/**
	 * String name for container in left hand column that stores the
	 * search box visual elements.
	 */
	public static final String SEARCH_CONTAINER_NAME = "SearchContainerName";
	
	/**
	 * String name for grid blox that represents main tree in left hand
	 * column
	 */
	public static final String GRID_BLOX_NAME = "GridBloxName";
	
	/**
	 * String name of container in view jsp that stores configure icon
	 * in upper right hand corner
	 */
	public static final String CONFIG_CONTAINER_NAME = "ConfigContainerName";
	
	/**
	 * String name of container in view jsp that stores edit icon
	 * in upper right hand corner.
	 */
	public static final String EDIT_CONTAINER_NAME = "EditContainerName";
	
	/**
	 * String name of Org Unit View Bean
	 */
	public static final String VIEW_BEAN = "OrgUnitViewBean";
	
	/**
	 * String name of Org Unit Config Bean
	 */
	public static final String CONFIG_BEAN = "OrgUnitConfigBean";

	/**
	 * String name of Org Unit Edit Bean
	 */
	public static final String EDIT_BEAN = "OrgUnitEditBean";
	
	/**
	 * String name for Org Unit Session Bean
	 */
	public static final String SESSION_BEAN = "OrgUnitSessionBean";
	
	/**
	 * String name of formAction for organization jsp
	 */
	public static final String FORM_ACTION = "OrgUnitFormAction";
	
	public static final String STARTS_WITH = "OrgUnitStartsWith";
		
	public static final String SEARCH = "OrgUnitSearch";

	public static final String C2A_ACTION = "OrgUnitC2AAction";
	
	public static final String INNER_TREE_CONTAINER = "InnerTreeContainer";
	
	public static final String EXPAND_C2A_ACTION = "OrgUnitExpandC2AAction";
	
	public static final String EMPLOYEE_SEARCH = "OrgUnitEmployeeSearch";
	
	public static final String ORGANIZATION_SEARCH = "OrgUnitOrganizationSearch";

	public static final String VIEW_BIG_SEARCH_CONTAINER = "ViewBigSearchContainer";
	
	public static final String VIEW_SEARCH_CONTAINER = "ViewSearchContainer";
	
	public static final String VIEW_LIST_CONTAINER = "ViewListContainer";
	
	public static final String VIEW_LAST_NAME_CONTAINER = "ViewLastNameContainer";
	
	public static final String VIEW_FIRST_NAME_CONTAINER = "ViewFirstNameContainer";
	
	public static final String VIEW_FIND_CONTAINER = "ViewFindContainer";
	
	public static final String VIEW_SEARCH_LIST = "ViewSearchList";
	
	public static final String VIEW_LAST_NAME_EDIT = "ViewLastNameEdit";

	public static final String VIEW_FIRST_NAME_EDIT = "ViewFirstNameEdit";
	
	public static final String VIEW_ORG_EDIT = "ViewOrgEdit";
	
	public static final String VIEW_FIND_BUTTON = "ViewFindButton";

	public static final String VIEW_ORG_CONTAINER = "ViewOrgContainer";
	
    public static final String WMM_SLOT_DEFAULT = "wmm.system.id.user";

	// for configure dialog box ---------------------------
	
	/**
	 * String name for configure dialog apply button action
	 */
	public static final String CONFIG_APPLY_ACTION = "ConfigApplyAction";

	/**
	 * String name for configure dialog save button action
	 */
	public static final String CONFIG_SAVE_ACTION = "ConfigSaveAction";

	/**
	 * String name for configure dialog cancel button action
	 */
	public static final String CONFIG_CANCEL_ACTION = "ConfigCancelAction";
	
	/**
	 * String name for configure dialog name radio group
	 */
	public static final String CONFIG_RADIO_GROUP = "NameRadioGroup";

	/**
	 * String name for configure dialog main container
	 */
	public static final String CONFIG_MAIN_CONTAINER = "ConfigMainContainer";
	
	/**
	 * String name for configure dialog body container
	 */
	public static final String CONFIG_BODY_CONTAINER = "ConfigBodyContainer";
	
	/**
	 * String name for configure dialog button container
	 */
	public static final String CONFIG_BUTTON_CONTAINER = "ConfigButtonContainer";
	
	/**
	 * String name for configure dialog slot list
	 */
	public static final String CONFIG_SLOT_LIST = "ConfigSlotList";
	
	public static final String CONFIG_FINISH_BUTTON = "finishButton";
	
	public static final String CONFIG_CANCEL_BUTTON = "cancelButton";

	public static final String CONFIG_ORG_NAME_LIST = "ConfigOrgNameList";
	
	public static final String CONFIG_ORG_UNIT_NAME_LIST = "ConfigOrgUnitNameList";
	
	public static final String CONFIG_USER_ID_LIST = "ConfigUserIdList";
	
	public static final String CONFIG_EMAIL_LIST = "ConfigEmailList";
	
	public static final String CONFIG_FIRST_NAME_LIST = "ConfigFirstNameList";
	
	public static final String CONFIG_LAST_NAME_LIST = "ConfigLastNameList";
	
	public static final String CONFIG_FORMAT_GROUP_BOX = "ConfigFormatGroupBox";
	
	public static final String CONFIG_WMM_GROUP_BOX = "ConfigWmmGroupBox";
	
	public static final String CONFIG_SORT_GROUP_BOX = "ConfigSortGroupBox";
	
	public static final String CONFIG_SORT_GROUP = "ConfigSortGroup";
	
    public static final String CONFIG_DISPLAY_TEXT = "ConfigDisplayText";
    
    /**
     * Session object name that lets you know that popup window has
     * successfully been configured at least once
     */
    public static final String IS_CONFIGURED = "is_configured";
    
	// for edit dialog box ---------------------------
    
	/**
	 * String name for edit dialog apply button action
	 */
	public static final String EDIT_APPLY_ACTION = "EditApplyAction";

	/**
	 * String name for edit dialog save button action
	 */
	public static final String EDIT_SAVE_ACTION = "EditSaveAction";

	/**
	 * String name for edit dialog cancel button action
	 */
	public static final String EDIT_CANCEL_ACTION = "EditCancelAction";
	
	/**
	 * String name for edit dialog main container
	 */
	public static final String EDIT_MAIN_CONTAINER = "EditMainContainer";
	
	/**
	 * String name for edit dialog body container
	 */
	public static final String EDIT_BODY_CONTAINER = "EditBodyContainer";
	
	/**
	 * String name for edit dialog button container
	 */
	public static final String EDIT_BUTTON_CONTAINER = "EditButtonContainer";
	
	public static final String EDIT_FINISH_BUTTON = "editFinishButton";
	
	public static final String EDIT_CANCEL_BUTTON = "editCancelButton";
	
	public static final String EDIT_RADIO_GROUP = "EditNameRadioGroup";
	
    public static final String EDIT_FORMAT_GROUP_BOX = "EditFormatGroupBox";

    public static final String EDIT_SORT_GROUP_BOX = "EditSortGroupBox";
    
    public static final String EDIT_SORT_GROUP = "EditSortGroup";
    
    public static final String EDIT_DISPLAY_TEXT = "EditDisplayText";

    /**
     * Session object name that stores values from vault slot.
     */
	public static final String VAULT_SLOT = "VaultSlot";
	
	public static final String NAME_PREF = "NamePref"; 
	
	public static final String SORT_PREF = "SortPref";
	
	public static final String LAST_COMMA_FIRST = "LastCommaFirst";
	
    public static final String FIRST_LAST = "FirstLast";
    
    public static final String LAST_SPACE_FIRST = "LastSpaceFirst";
    
    public static final String SORT_LAST = "SortLast";
    
    public static final String SORT_FIRST = "SortFirst";

	// for error and info messages for display
    
    /**
     * String name for error display page.
     */
    public static final String DISPLAY_ERROR_PAGE = "OrgUnitDisplayErrorPage";
    
    /**
     * String name for info display text.
     */
    public static final String DISPLAY_INFO_TEXT = "OrgUnitDisplayInfoText";
    
    /**
     * String name for id param used for config popup
     */
    public static final String ID_PARAM = "OrgUnitIdParam";
    
    /**
     * String name for uid param used for config popup
     */
    public static final String UID_PARAM = "OrgUnitUidParam";

    /**
     * String name for c2a type param used for config popup
     */
    public static final String C2A_TYPE_PARAM = "OrgUnitTypeParam";
    
    // SOME CONSTANTS
    
    /**
     * Class name for java.util.ArrayList
     */
    public static final String ARRAY_LIST = "ArrayList";
	
    /**
     * Path for employee image
     */
    public static final String EMPLOYEE_IMAGE = 
        "/images/employee.gif";
    
    /**
     * Path for organization unit image
     */
    public static final String ORGANIZATIONAL_UNIT_IMAGE = 
        "/images/org_unit.gif";
    
    /**
     * Path for organization image
     */
    public static final String ORGAGNIZATION_IMAGE = "/images/organization.gif";

    public static final String SORTABLE_COLUMN_IMAGE = "/images/clm_sorted.gif";

    /**
     * String name for path that stores base image for sortable columns
     */
    public static final String SORTABLE_COLUMN_IMAGE_NAME =  
        "OrgUnitSortableColumnImageName";
    
    /**
     * Separator string used to split a returned value into its parts.
     */
    public static final String REG_EXP_SPLIT = "_REG_EXP_SPLIT_";

    /**
     * String 'true'
     */
    public static final String TRUE = "true";

    /**
     * String 'false'
     */
    public static final String FALSE = "false";
    
    /**
     * String name of resource base name reference
     */
public static final String RESOURCE_BASE_NAME =
        "com.ibm.wbimonitor.dashboard.client.i18n.orgunit_resource";

    /**
     * Name of message resource bundle.
     */
public static final String MESSAGE_BASE_NAME =
        "com.ibm.wbimonitor.dashboard.client.i18n.orgunit_message";


    
}
