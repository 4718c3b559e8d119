/*
 * Holds the message keys that the server-side admin code passes to its loggers in place of literal
 * text. MonitorServerMBean logs warnings with these constants as the message, and its logger is
 * built with a resource bundle, so java.util.logging looks each value up there to produce the
 * localized wording. The constants are plain string values with no behaviour of their own, and
 * they are shared by any class that implements or references the interface.
 */
package com.ibm.wbimonitor.adminservices.server;

public interface AdminMsg {
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    /**
     * Each value is a lookup key, not display text: a key used in a log call must have a matching
     * entry in the logger's resource bundle, or the raw key string is what gets logged.
     */
    public static final String UNABLE_TO_LOAD_MONITOR_SERVICE = "sev.0001";
    public static final String REPOSITORY_CONTEXT_RETRIEVAL = "sev.0002";
    public static final String ON_TIME_SITUATION_INTERVAL_NOT_NUMERIC = "sev.0003";
    public static final String NUMBER_OF_HELPER_THREADS_NOT_NUMERIC = "sev.0004";
    public static final String OPTIMAL_EVENTS_COUNT_NOT_NUMERIC = "sev.0005";
    public static final String COULD_NOT_RETRIEVE_MBEAN_ADMIN_CLIENT = "sev.0006";
    public static final String DELETE_MODEL_VERSION_FAILED = "sev.0007";
    public static final String UNABLE_TO_RETRIEVE_MODEL_VERSIONS = "sev.0008";
    public static final String UNLOAD_SUPER_SETTING_FAILED = "sev.0009";
    public static final String UNABLE_TO_RETRIEVE_OBSERVATION_MODELS_LIST = "sev.0010";
    public static final String EVENTS_COUNT_NOT_NUMERIC = "sev.0011";
    public static final String MIN_THREAD_WAIT_TIME_NOT_NUMERIC = "sev.0012";
    public static final String MAX_THREAD_WAIT_TIME_NOT_NUMERIC = "sev.0013";
    public static final String UNABLE_TO_BUILD_RECURSIVE_LIST = "sev.0014";
    public static final String UNABLE_TO_PERFORM_EMITTERS_ACTION = "sev.0015";
    public static final String EXCEPTION_OCCURED = "sev.0016";
    public static final String UNABLE_TO_CONSTRUCT_CLASS = "sev.0017";
    public static final String IMPORT_EXCEPTION = "sev.0018";
    public static final String UNLOAD_EXCEPTION = "sev.0019";
    public static final String MBEAN_RW_EXCEPTION = "sev.0020";
    public static final String NULL_VALUE = "sev.0021";
    public static final String WRONGE_ZIP_FILE = "sev.0022";
}
