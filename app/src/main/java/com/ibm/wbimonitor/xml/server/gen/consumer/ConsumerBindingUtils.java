/*
 * Holds the shared naming constants for the consumer EJBs: bean names, the local reference names
 * the beans look up, global JNDI targets for work managers and the datasource, and bean and
 * interface class names. Three static methods build per-model EJB JNDI names from a model id and
 * version. ConsumerBindingGen calls the same method both for a bean's own binding and for each
 * reference to that bean, which keeps the two names identical.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer;

public class ConsumerBindingUtils {

    public final static String COPYRIGHT = "Copyright Example Co. 2007, 2010.";

    //
    // BOOTSTRAP
    //
    public static final String BOOTSTRAP_EJB_NAME = "ConsumerBootstrap";
    /**
     * Local name under which the Bootstrap reaches the Initializer; ConsumerBindingGen binds it to
     * getInitializerEJBJNDI.
     */
    public static final String BOOTSTRAP_LOCAL_REF_INITIALIZER_NAME = "ejb/Initializer";

    //
    // INITIALIZER
    //
    public static final String INITIALIZER_EJB_NAME = "Initializer";
    /**
     * Reference names looked up by the Initializer; ConsumerBindingGen maps the wm/, jdbc/, cei/
     * and jms/ names below to global or per-model JNDI names.
     */
    public static final String INITIALIZER_LOCAL_REF_FAILED_EVENT_HELPER_NAME = "ejb/FailedEventHelperHome";
    public static final String INITIALIZER_LOCAL_REF_ISSUER_NAME = "ejb/FragmentIssuer";
    public static final String INITIALIZER_EVENT_CONSUMPTION_WM_NAME = "wm/ConsumptionWM";
    public static final String INITIALIZER_EVENT_DESERIALIZATION_WM_NAME = "wm/EventDeserializerWM";
    public static final String INITIALIZER_FRAGMENT_INSERTION_WM_NAME = "wm/FragmentInsertionWM";
    public static final String INITIALIZER_FRAGMENT_READINESS_WM_NAME = "wm/FragmentReadinessWM";
    public static final String INITIALIZER_FRAGMENT_PROCESSING_WM_NAME = "wm/FragmentProcessorWM";
    public static final String INITIALIZER_DERBY_FRAGMENT_PROCESSING_WM_NAME = "wm/DerbyFragmentProcessorWM";
    public static final String INITIALIZER_TIME_BASED_TRIGGERS_WM_NAME = "wm/TimeBasedTriggersWM";
    public static final String INITIALIZER_MODERATOR_DATASOURCE_NAME = "jdbc/ModeratorDatabase";
    public static final String INITIALIZER_ROUTING_DATASOURCE_NAME = "jdbc/RoutingDatabase";
    public static final String INITIALIZER_NOTIFICATION_HELPER_NAME = "cei/NotificationHelper";
    public static final String INITIALIZER_QUEUE_NAME = "jms/MonitorQueue";
    public static final String INITIALIZER_QUEUE_FACTORY_NAME = "jms/MonitorQueueConnectionFactory";
    public static final String INITIALIZER_EVENT_RESUBMISSION_QUEUE_NAME = "jms/MonitorEventResubmissionQueue";
    public static final String INITIALIZER_EVENT_RESUBMISSION_QUEUE_FACTORY_NAME =
                                            "jms/MonitorEventResubmissionQueueFactory";

    //
    // ISSUER
    //
    public static final String ISSUER_KEY_EJB_NAME = "Issuer";
    public static final String ISSUER_LOCAL_REF_EVENT_DELIVERY_NAME = "ejb/local/EventDelivery";
    public static final String ISSUER_REMOTE_REF_EVENT_DELIVERY_NAME = "ejb/remote/EventDelivery";

    //
    // FAILED EVENT HELPER
    //
    public static final String FAILED_EVENT_HELPER_BEAN_NAME = "FailedEventHelper";

    /**
     * Global datasource name; the Initializer's moderator and routing datasource references both
     * resolve to it.
     */
    public static final String MODERATOR_DATASOURCE_GLOBAL_JNDI = "jdbc/wbm/MonitorDatabase";

    /**
     * Fully qualified class names of the moderator beans and their interfaces, held as plain
     * strings.
     */
    public static final String INIT_BEAN_CLASSNAME = "com.ibm.wbimonitor.server.moderator.InitializationBean";
    public static final String INIT_LOCAL_HOME_CLASSNAME = "com.ibm.wbimonitor.server.moderator.InitializationLocalHome";
    public static final String INIT_LOCAL_INTERFACE_CLASSNAME = "com.ibm.wbimonitor.server.moderator.InitializationLocalInterface";
    public static final String STARTUP_BEAN_CLASSNAME = "com.ibm.wbimonitor.server.moderator.ModeratorStartupBean";
    public static final String STARTUP_REMOTE_HOME_CLASSNAME = "com.ibm.websphere.startupservice.AppStartUpHome";
    public static final String STARTUP_REMOTE_INTERFACE_CLASSNAME = "com.ibm.websphere.startupservice.AppStartUp";
    public static final String FAILED_EVENT_HELPER_BEAN_CLASSNAME =
                                    "com.ibm.wbimonitor.server.moderator.errorq.FailedEventHelperBean";
    public static final String FAILED_EVENT_HELPER_LOCAL_HOME_CLASSNAME =
                                    "com.ibm.wbimonitor.server.moderator.errorq.FailedEventHelperLocalHome";
    public static final String FAILED_EVENT_HELPER_LOCAL_INTERFACE_CLASSNAME =
                                    "com.ibm.wbimonitor.server.moderator.errorq.FailedEventHelperLocal";
    /**
     * Server-wide work manager names, the same for every model, unlike the per-model Derby
     * fragment-processing work manager.
     */
    public static final String WM_CONSUMPTION_JNDI = "wm/wbm/Moderator/EventConsumption";
    public static final String WM_DESERIALIZER_JNDI = "wm/wbm/Moderator/EventParsing";
    public static final String WM_PROCESSING_JNDI = "wm/wbm/Moderator/EventProcessing";
    public static final String WM_READINESS_JNDI = "wm/wbm/Moderator/FragmentReadiness";
    public static final String WM_INSERTION_JNDI = "wm/wbm/Moderator/EventFragmentInsertion";
    public static final String WM_TIME_BASED_TRIGGERS_JNDI = "wm/wbm/Moderator/TimeBasedTriggerProcessing";

    //
    // BEAN or RESOURCE JNDI
    //

    public static String getBootstrapEJBJNDI(String guid, Long version) {
        // Parts are joined with slashes and no escaping: id M1 and version 3 give
        // ejb/wbm/M1/3/Bootstrap, a null id or version becomes the text null, and a slash inside
        // the id adds a path level.
        return "ejb/wbm/" + guid + "/" + version + "/Bootstrap";
    }

    public static String getInitializerEJBJNDI(String guid, Long version) {
        // Same pattern ending in Initializer; the Bootstrap's ejb/Initializer reference resolves
        // to this name.
        return "ejb/wbm/" + guid + "/" + version + "/Initializer";
    }

    public static String getFailedEventHelperEJBJNDI(String guid, Long version) {
        // Ends in FailedEventHelperHome; used both to bind the helper bean and for the
        // Initializer's reference to it.
        return "ejb/wbm/" + guid + "/" + version + "/FailedEventHelperHome";
    }
}
