package com.ibm.wbimonitor.server.base;

/**
 * Names of the performance monitoring groups of the monitoring model runtime.
 */
public class PmiConsts {

    /** The group that holds the statistics of every monitoring model. */
    public static final String ALL_MMS_ROOT_GROUP = "MonitoringModels";

    /** The statistics descriptor of the model groups. */
    public static final String V1_XML_DESCRIPTOR_LOCATION = "com/ibm/wbimonitor/server/base/stats_v1.xml";

    /** The ids of the statistics a model's generated logic records in its group. */
    public static final int STAT_TIME_TO_PARSE_EVENT = 2;
    public static final int STAT_DURATION_OF_TIME_BASED_TRIGGER_CORRELATION_PREDICATES = 7;
    public static final int STAT_NUMBER_OF_CORRELATION_PREDICATES_EXECUTED = 8;
    public static final int STAT_DURATION_OF_CORRELATION_PREDICATES = 9;
    public static final int STAT_NUMBER_OF_MONITORING_CONTEXT_INSTANCE_CREATES = 10;
    public static final int STAT_DURATION_OF_MONITORING_CONTEXT_INSTANCE_CREATES = 11;
    public static final int STAT_NUMBER_OF_MONITORING_CONTEXT_UPDATES = 12;
    public static final int STAT_DURATION_OF_MONITORING_CONTEXT_INSTANCE_UPDATES = 13;
    public static final int STAT_NUMBER_OF_NO_CORRELATION_MATCH_RETRIES = 14;

    /** The group of one monitoring model version, under the root group. */
    public static String getMMGroup(String modelId, long modelVersion) {
        return ALL_MMS_ROOT_GROUP + "/" + modelId + "/" + modelVersion;
    }
}
