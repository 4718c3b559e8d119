package com.ibm.wbimonitor.deploy.editor;

/**
 * Message keys used as property file lookups.
 * 
 * @generated
 */
public interface MessageKeys
    {

    /** 
     * @generated
     */
    public static final String COPYRIGHT = "(C) Copyright Acme Widgets 2006.";

    /** 
     * @generated
     */
    static final String SERVER_SELECTION_PAGE_DESCRIPTION = "SERVER_SELECTION_PAGE_DESCRIPTION";

    /** 
     * @generated
     */
    static final String SERVER_SELECTION_PAGE_MONITOR_SERVERS = "SERVER_SELECTION_PAGE_MONITOR_SERVERS";

    /** 
     * @generated
     */
    static final String DEPLOY_SERVER_WIZARD_TITLE = "DEPLOY_SERVER_WIZARD_TITLE";

    /** 
     * @generated
     */
    static final String ADD_BUTTON_TEXT = "ADD_BUTTON_TEXT";

    /** 
     * @generated
     */
    static final String CONFIGURE_SERVER_PAGE_TITLE = "CONFIGURE_SERVER_PAGE_TITLE";

    /** 
     * @generated
     */
    static final String SERVER_SELECTION_PAGE_MONITOR_SERVERS_TOOLTIP = "SERVER_SELECTION_PAGE_MONITOR_SERVERS_TOOLTIP";

    /** 
     * @generated
     */
    static final String CONFIGURATION_WIZARD_TITLE = "CONFIGURATION_WIZARD_TITLE";

    /** 
     * @generated
     */
    static final String CONFIGURATION_PAGE_TITLE = "CONFIGURATION_PAGE_TITLE";

    /** 
     * @generated
     */
    static final String CONFIGURATION_PAGE_DESCRIPTION = "CONFIGURATION_PAGE_DESCRIPTION";

    /** 
     * @generated
     */
    static final String CONFIGURATION_PAGE_CONFIGURATION_NAME_FIELD = "CONFIGURATION_PAGE_CONFIGURATION_NAME_FIELD";

    /** 
     * @generated
     */
    static final String CONFIGURATION_PAGE_MACHINE_NAME_FIELD = "CONFIGURATION_PAGE_MACHINE_NAME_FIELD";

    /** 
     * @generated
     */
    static final String CONFIGURATION_PAGE_PORT_FIELD = "CONFIGURATION_PAGE_PORT_FIELD";

    /** 
     * @generated
     */
    static final String CONFIGURATION_PAGE_USER_FIELD = "CONFIGURATION_PAGE_USER_FIELD";

    /** 
     * @generated
     */
    static final String CONFIGURATION_PAGE_PASSWORD_FIELD = "CONFIGURATION_PAGE_PASSWORD_FIELD";

    /** 
     * @generated
     */
    static final String DEPLOYMENT_PREFERENCE_PAGE_ADD_BUTTON = "DEPLOYMENT_PREFERENCE_PAGE_ADD_BUTTON";

    /** 
     * @generated
     */
    static final String DEPLOYMENT_PREFERENCE_PAGE_EDIT_BUTTON = "DEPLOYMENT_PREFERENCE_PAGE_EDIT_BUTTON";

    /** 
     * @generated
     */
    static final String DEPLOYMENT_PREFERENCE_PAGE_DELETE_BUTTON = "DEPLOYMENT_PREFERENCE_PAGE_DELETE_BUTTON";

    /** 
     * @generated
     */
    static final String CONFIGURATION_PAGE_TEST_CONNECTION_BUTTON = "CONFIGURATION_PAGE_TEST_CONNECTION_BUTTON";

    /** 
     * @generated
     */
    static final String CONFIGURE_DATABASE_PAGE_TITLE = "CONFIGURE_DATABASE_PAGE_TITLE";

    /** 
     * @generated
     */
    static final String DATABASE_SELECTION_PAGE_DESCRIPTION = "DATABASE_SELECTION_PAGE_DESCRIPTION";

    /** 
     * @generated
     */
    static final String DATABASE_SELECTION_PAGE_MONITOR_SERVERS = "DATABASE_SELECTION_PAGE_MONITOR_SERVERS";

    /** 
     * @generated
     */
    static final String DATABASE_SELECTION_PAGE_MONITOR_SERVERS_TOOLTIP = "DATABASE_SELECTION_PAGE_MONITOR_SERVERS_TOOLTIP";

    /** 
     * @generated
     */
    static final String DATABASE_CONFIGURATION_WIZARD_TITLE = "DATABASE_CONFIGURATION_WIZARD_TITLE";

    /** 
     * @generated
     */
    static final String DATABASE_CONFIGURATION_PAGE_TITLE = "DATABASE_CONFIGURATION_PAGE_TITLE";

    /** 
     * @generated
     */
    static final String DATABASE_CONFIGURATION_PAGE_DESCRIPTION = "DATABASE_CONFIGURATION_PAGE_DESCRIPTION";

    /** 
     * @generated
     */
    static final String DATABASE_CONFIGURATION_PAGE_CONFIGURATION_NAME_FIELD = "DATABASE_CONFIGURATION_PAGE_CONFIGURATION_NAME_FIELD";

    /** 
     * @generated
     */
    static final String DATABASE_CONFIGURATION_PAGE_MACHINE_NAME_FIELD = "DATABASE_CONFIGURATION_PAGE_MACHINE_NAME_FIELD";

    /** 
     * @generated
     */
    static final String DATABASE_CONFIGURATION_PAGE_PORT_FIELD = "DATABASE_CONFIGURATION_PAGE_PORT_FIELD";

    /** 
     * @generated
     */
    static final String DATABASE_CONFIGURATION_PAGE_USER_FIELD = "DATABASE_CONFIGURATION_PAGE_USER_FIELD";

    /** 
     * @generated
     */
    static final String DATABASE_CONFIGURATION_PAGE_PASSWORD_FIELD = "DATABASE_CONFIGURATION_PAGE_PASSWORD_FIELD";

    /** 
     * @generated
     */
    static final String DATABASE_CONFIGURATION_PAGE_REPOS_FIELD = "DATABASE_CONFIGURATION_PAGE_REPOS_FIELD";

    /** 
     * @generated
     */
    static final String DATABASE_CONFIGURATION_PAGE_STATE_FIELD = "DATABASE_CONFIGURATION_PAGE_STATE_FIELD";

    /** 
     * @generated
     */
    static final String TASK_DEPLOY = "TASK_DEPLOY";

    /** 
     * @generated
     */
    static final String TASK_PACKAGING = "TASK_PACKAGING";

    /** 
     * @generated
     */
    static final String TASK_CONNECTING = "TASK_CONNECTING";

    /** 
     * @generated
     */
    static final String TASK_PARSING = "TASK_PARSING";

    /** 
     * @generated
     */
    static final String TASK_INSTALLING = "TASK_INSTALLING";

    /** 
     * @generated
     */
    static final String ERROR_CONNECTION_FAILED = "ERROR_CONNECTION_FAILED";

    /** 
     * @generated
     */
    static final String ERROR_DEPLOYMENT_FAILED = "ERROR_DEPLOYMENT_FAILED";

    /** 
     * @generated
     */
    static final String ERROR_PORT_NUMBER_INVALID = "ERROR_PORT_NUMBER_INVALID";

    /** 
     * @generated
     */
    static final String MESSAGE_CONNECTION_STATUS = "MESSAGE_CONNECTION_STATUS";

    /** 
     * @generated
     */
    static final String MESSAGE_CONNECTION_SUCCESS = "MESSAGE_CONNECTION_SUCCESS";

    /** 
     * @generated
     */
    static final String MESSAGE_CONNECTION_FAILED = "MESSAGE_CONNECTION_FAILED";

    /** 
     * @generated
     */
    static final String ERROR_CONFIGURATION_ALREADY_EXISTS = "ERROR_CONFIGURATION_ALREADY_EXISTS";

    /** 
     * @generated
     */
    static final String PREFERENCE_CODE_GENERATOR = "PREFERENCE_CODE_GENERATOR";

    /** 
     * @generated
     */
    static final String PREFERENCE_CODE_GENERATOR_STATIC = "PREFERENCE_CODE_GENERATOR_STATIC";

    /** 
     * @generated
     */
    static final String PREFERENCE_CODE_GENERATOR_DYNAMIC = "PREFERENCE_CODE_GENERATOR_DYNAMIC";

    /** 
     * @generated
     */
    static final String PREFERENCE_FORCE_CODE_GENERATION = "PREFERENCE_FORCE_CODE_GENERATION";

    /** 
     * @generated
     */
    static final String ERROR_GENERATION_FAILED = "ERROR_GENERATION_FAILED";

    /** 
     * @generated
     */
    static final String ERROR_INVALID_MODEL = "ERROR_INVALID_MODEL";

    /** 
     * @generated
     */
    static final String ERROR_INVALID_MODEL_MESSAGE = "ERROR_INVALID_MODEL_MESSAGE";

    /** 
     * @generated
     */
    static final String ERROR_EAR_ALREADY_EXISTS = "ERROR_EAR_ALREADY_EXISTS";

    /** 
     * @generated
     */
    static final String ERROR_EAR_ALREADY_EXISTS_MESSAGE = "ERROR_EAR_ALREADY_EXISTS_MESSAGE";

    /** 
     * @generated
     */
    static final String ERROR_SAVE_MODIFIED_RESOURCES = "ERROR_SAVE_MODIFIED_RESOURCES";

    /** 
     * @generated
     */
    static final String ERROR_SAVE_MODIFIED_RESOURCES_MESSAGE = "ERROR_SAVE_MODIFIED_RESOURCES_MESSAGE";

    /** 
     * @generated
     */
    static final String LABEL_WIZARD_GENERATE_PROJECTS = "LABEL_WIZARD_GENERATE_PROJECTS";

    /** 
     * @generated
     */
    static final String LABEL_WIZARD_PAGE_GENERATE_TITLE = "LABEL_WIZARD_PAGE_GENERATE_TITLE";

    /** 
     * @generated
     */
    static final String LABEL_WIZARD_PAGE_EAR_PROJECT_NAME = "LABEL_WIZARD_PAGE_EAR_PROJECT_NAME";

    /** 
     * @generated
     */
    static final String LABEL_WIZARD_PAGE_EJB_PROJECT_NAME = "LABEL_WIZARD_PAGE_EJB_PROJECT_NAME";

    /** 
     * @generated
     */
    static final String LABEL_WIZARD_PAGE_OVERWRITE_PROJECTS = "LABEL_WIZARD_PAGE_OVERWRITE_PROJECTS";

    /** 
     * @generated
     */
    static final String TOOLTIP_WIZARD_PAGE_EAR_PROJECT = "TOOLTIP_WIZARD_PAGE_EAR_PROJECT";

    /** 
     * @generated
     */
    static final String TOOLTIP_WIZARD_PAGE_EJB_PROJECT = "TOOLTIP_WIZARD_PAGE_EJB_PROJECT";
    }
