/*
 * Defines constant string keys for error and warning messages, each a dotted name that code
 * elsewhere can use to pick message text. Most keys share the prefix "view.exception."; one uses
 * "dashboard.exception.", and the "warning." and "error." subgroups split deleted-object cases by
 * severity. The interface holds no methods or state, so any class can reference its constants
 * directly.
 */
package com.ibm.wbimonitor.dashboard.client.monitor;

/**
 * Fields in an interface are implicitly public, static and final, and these are compile-time
 * constants, so Java copies each value into the classes that use it; after changing a value,
 * rebuild those classes as well.
 */
public interface MessageConstants {
    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp."
        + " (c) Copyright Example Corp. All rights reserved.";

    public static final String AGENT_LOCATOR_ERROR = "view.exception.mqwfAgentLocator";

    public static final String FMC_LOGIN_ERROR = "view.exception.mqwfLogin";
    
    public static final String NOT_FOUND_WORKITEM = "view.exception.notFoundWorkItem";

    public static final String FMC_QUERY_PROCESS_NAME_ERROR = "view.exception.queryProcessName";
    
    public static final String RESUME_PROCESS_ERROR = "view.exception.resumeProcess";
    
    public static final String SUSPEND_PROCESS_ERROR = "view.exception.suspendProcess";
    
    public static final String TERMINATE_PROCESS_ERROR = "view.exception.terminateProcess";

    public static final String TRANSFER_ERROR = "view.exception.transfer";
    
    /**
     * Code that resolves a key sees only the string value, so the value, not the constant name,
     * decides which entry is used.
     */
    public static final String FOUND_WORKITEM_USERS = "view.exception.notFoundWorkItemsUsers";
    
    public static final String FMC_QUERY_WORKITEM_USERS_ERROR = "view.exception.queryWorkItemsUsers";

    public static final String SERVICES_DB_ALL_MEASURES = "view.exception.servicesErrorAllMeasures";
    
    public static final String SERVICES_DB_ACT_METRICS = "view.exception.servicesErrorActivityMetrics";
    
    public static final String SERVICES_ERROR_METRICS = "view.exception.servicesErrorMetricsObjs";
    
    public static final String SERVICES_DB_GET_MC = "view.exception.servicesErrorGetMC";
    
    public static final String NOT_FOUND_PREDEFINED = "view.exception.notFoundPredefined";
    
    public static final String SERVICES_DB_PREDEFINED = "view.exception.servicesErrorPredefined";
    
    public static final String NOT_FOUND_ACT_PREDEFINED = "view.exception.notFoundActivityPredefined";
    
    public static final String SERVICES_DB_ACT_PREDEFINED = "view.exception.servicesErrorActivityPredefined";
    
    public static final String SQL_FILL_RS_ERROR = "view.exception.fillResultSet";
    
    public static final String NOT_FOUND_MC_C2A = "view.exception.notFoundMCC2AEnter";
    
    public static final String SERVICES_DB_C2A = "view.exception.servicesErrorC2AEnter";
    
    public static final String SERVICES_GET_RS = "view.exception.servicesErrorGetRS";
    
    public static final String TRANSFER_DLG_ERROR = "view.exception.transferDlgInit";
    
    public static final String NO_TO_USER_SELECTED = "view.exception.noToUserSelected";
    
    public static final String INVALID_MCID_C2A = "view.exception.invalidC2AMCIID";
    
    public static final String ERROR_CREATE_ABX = "view.exception.createABX";
    
    public static final String ERROR_LOGIN_DLG_INIT = "view.exception.loginDlgInit";
    
    public static final String ERROR_FETCH_SIZE = "view.exception.fetchSize";

    public static final String SERVICES_DB_MC_CHILDREN = "view.exception.servicesMcChildren";
    
    /**
     * This key is the only one here outside the "view." prefix, so renaming prefixes in bulk must
     * leave it unchanged.
     */
    public static final String ERROR_CREATE_TREE = "dashboard.exception.createTree";
    
    /**
     * Each warning key below has a matching error key for the same deleted object, except for
     * observation models; code can choose a key by severity.
     */
    public static final String CONTEXT_DELETED_WARNING = "view.exception.warning.contextDeleted";
    
    public static final String OM_DELETED_WARNING = "view.exception.warning.omDeleted";
    
    public static final String METRICS_DELETED_WARNING = "view.exception.warning.metricDeleted";
   
    public static final String METRIC_DELETED_ERROR = "view.exception.error.metricDeleted";
    
    public static final String CONTEXT_DELETED_ERROR = "view.exception.error.contextDeleted";
    
    public static final String ERROR_C2A_CHANGE_PROPERTY = "view.excpetion.changeProperty";
    
    public static final String SERVICES_CHECK_OM_ELEMENT = "view.exception.omExistServicesError";
    
    public static final String SERVICES_CHECK_MC_ELEMENT = "view.exception.contextExistServicesError";
    
    public static final String SERVICES_CHECK_METRIC_ELEMENT = "view.exception.metricExistServicesError";
    
    public static final String SERVICES_MAX_DURATION = "view.exception.maxDurationServicesError";
    
    public static final String NOT_FOUND_MC_PHYSICAL = "view.exception.notFoundMCPhysicalName";
    
    public static final String SERVICES_MC_PHYSICAL = "view.exception.mcPhysiaclNameServicesError"; 
    
    public static final String BUSINESS_EJB_LOOKUP = "view.exception.businessEjbLookup";

}
