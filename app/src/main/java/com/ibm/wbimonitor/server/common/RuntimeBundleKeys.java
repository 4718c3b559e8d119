package com.ibm.wbimonitor.server.common;

import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.MultipleParentsFoundException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.exception.NoParentFoundException;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OneCorrelationMatchException;
import com.ibm.wbimonitor.server.common.returninfo.ExceptionReportingSource;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This is a convenience class that maps message key identifiers to the keys themselves in the resource Bundle for this
 * package.
 * <p/>
 * <p/>
 * Usage of these keys should be accompanied by a matching code comment with the associated message.
 * <p/>
 * <p/>
 * This way, the engine code itself can be inspected all the permutations of what it may be logging.
 * <p/>
 */
public final class RuntimeBundleKeys {

    /**
     * This is the current copyright value for this key bundle.
     */
    public static final String COPYRIGHT = "Copyright Example Vendor 2005, 2011.";

    /**
     * This is the base name handed to ResourceBundle.getBundle. Locale-specific variants are
     * resolved from it by the standard bundle lookup rules.
     */
    public static final String BUNDLE_NAME = "com.ibm.wbimonitor.server.common.runtimeMessages";
    /**
     * The bundle is loaded once, during class initialization. If it cannot be found, getBundle
     * throws and the class fails to initialize, so every later use of MESSAGES or of a method here
     * fails too.
     */
    public static final ResourceBundle MESSAGES = ResourceBundle.getBundle(BUNDLE_NAME);

    /**
     * This is the message id used for a report of successful diagnostic module registration.
     */
    public static final String DIAGNOSTIC_REGISTER_GOOD = "CWMRT3001I";

    /**
     * Like every other id in this class, this is a compile-time constant that the compiler copies
     * into each class that reads it. A changed value reaches those classes only after they are
     * recompiled.
     */
    public static final String MESSAGE_SUPPRESSION_BEGIN = "CWMRT3003I";

    public static final String MESSAGE_SUPPRESSION_END = "CWMRT3004I";

    public static final String CONSUMPTION_STARTED = "CWMRT3005I";

    public static final String CONSUMPTION_STOPPING = "CWMRT3006I";

    public static final String WAITING_FOR_DAEMONS_TO_STOP = "CWMRT3007I";

    /**
     * This id does not follow the "CWMRT" form used by most ids here. resolveMessageAndKey still
     * treats it the same way, reading "info.0008.ID" and "info.0008.msg".
     */
    public static final String EVENT_UNPROCESSED_SUMMARY = "info.0008";

    public static final String ATTEMPTING_TO_RECOVER = "CWMRT3009I";

    public static final String NO_LOCKED_MSGS_PRESENT = "CWMRT3010I";

    public static final String AGENT_SET_CHANGED = "CWMRT3011I";

    public static final String GIVING_UP_ON_NON_RESPONSIVE_AGENTS = "CWMRT3012I";

    public static final String ALL_AGENTS_ACKNOWLEDGED = "CWMRT3013I";

    public static final String SENDING_CONSUMPTION_REQUEST = "CWMRT3014I";

    public static final String REMOVING_EXPIRED_AGENT = "CWMRT3015I";

    public static final String QUIESCING_AGENT = "CWMRT3016I";

    public static final String BECAME_CONTROLLER = "CWMRT3017I";

    public static final String AGENT_REGISTERED = "CWMRT3018I";

    public static final String AGENT_NEEDS_TO_TAKE_ACTION = "CWMRT3019I";

    public static final String AGENT_QUIESCING = "CWMRT3020I";

    public static final String AGENT_BEGINNING_CONSUMPTION = "CWMRT3021I";

    public static final String AGENT_WAS_KILLED = "CWMRT3022I";

    /**
     * This is the message id used for a report of a failure to register a diagnostic module of some type due to a
     * conflicting registration.
     */
    public static final String DIAGNOSTIC_REGISTER_DUPLICATE = "CWMRT2001W";

    /**
     * This is the message id used for a report of a failure to register a diagnostic module of some type due to a
     * malformed diagnostic module.
     */
    public static final String DIAGNOSTIC_MODULE_MALFORMED = "CWMRT2002W";

    /**
     * This is the message id used for a report of a failure to register a diagnostic module of some type due to
     * registration of an unknown diagnostic module type.
     */
    public static final String DIAGNOSTIC_MODULE_UNKNOWN = "CWMRT2003W";

    /**
     * The notification is not supported.
     */
    public static final String UNSUPPORTED_EVENT_NOTIFICATION_TYPE = "CWMRT2005W";

    /**
     * The daemon was awakened prematurely.
     */
    public static final String CONSUMPTION_THREAD_AWAKENED = "CWMRT2006W";

    /**
     * Reports that time-based triggers are taking longer to execute than the processing interval between time-based
     * trigger events.
     */
    public static final String TIME_BASED_TRIGGERS_TAKING_TOO_LONG = "CWMRT2007W";

    /**
     * The application cannot be started.
     */
    public static final String APPLICATION_IS_NOT_STARTABLE = "CWMRT2009W";

    public static final String RESUME_BUT_ALREADY_PROCESSING = "CWMRT2010W";

    public static final String FORCING_PASS_BY_REFERENCE = "CWMRT2011W";

    public static final String HAVE_MAX_EVENTS_IN_RAM = "CWMRT2012W";

    /**
     * getExecutionMessageIDForThrowable returns this id for KPI_VALUE_NULL under every behavior.
     */
    public static final String KPI_CODE_GEN_RECEIVED_NULL_KPI_VALUE = "CWMRT2013W";

    /**
     * This id is returned for KPI_TARGET_VALUE_NULL regardless of behavior.
     */
    public static final String KPI_CODE_GEN_RECEIVED_NULL_KPI_TARGET_VALUE = "CWMRT2014W";

    /**
     * This id is returned for KPI_RANGE_VALUE_NULL regardless of behavior.
     */
    public static final String KPI_CODE_GEN_RECEIVED_NULL_KPI_RANGE_VALUE = "CWMRT2015W";

    /**
     * Reports that an unsupported database management system is in use.
     */
    public static final String UNSUPPORTED_DBMS_DETECTED = "CWMRT2016W";

    /**
     * This id is chosen under REPORT when the map helper receives a
     * NullInNonNullableFieldException. The same exception under FAIL gives
     * NULL_IN_NON_NULLABLE_FIELD_ERROR.
     */
    public static final String NULL_IN_NON_NULLABLE_FIELD_WARN = "CWMRT2017W";

    public static final String HAVE_MAX_EVENTS_IN_REORDERING_QUEUE = "CWMRT2019W";

    public static final String EXCEED_MAX_NO_CORRELATION_RETRY_COUNT = "CWMRT2020W";

    /**
     * This is the REPORT id for map failures other than NullInNonNullableFieldException.
     */
    public static final String MAP_GENERIC_WARN = "CWMRT2021W";

    public static final String COUNTER_GENERIC_WARN = "CWMRT2023W";

    public static final String STOPWATCH_GENERIC_WARN = "CWMRT2024W";

    public static final String TRIGGER_GENERIC_WARN = "CWMRT2025W";

    public static final String ON_EVENT_GENERIC_WARN = "CWMRT2026W";

    /**
     * This is the REPORT id for correlation throwables that match none of the specific exception
     * types.
     */
    public static final String CORRELATION_GENERIC_WARN = "CWMRT2027W";

    public static final String CORRELATION_ZERO_WARN = "CWMRT2028W";

    public static final String CORRELATION_ONE_WARN = "CWMRT2029W";

    public static final String CORRELATION_MANY_WARN = "CWMRT2030W";

    public static final String CORRELATION_NO_PARENT_WARN = "CWMRT2031W";

    public static final String CORRELATION_MANY_PARENT_WARN = "CWMRT2032W";

    public static final String RESUBMITTED_EVENT_UNPROCESSABLE = "CWMRT2034W";

    public static final String XPATH_EVALUATION_FAILURE_IN_EVENT_DELIVERY_WARNING = "CWMRT2035W";

    public static final String WARNING_DESERIALIZING_MSG = "CWMRT2036W";

    public static final String WARNING_EVENT_RECEIEVED_OUT_OF_ORDER = "CWMRT2037W";

    /**
     * This is the message id used to report an error with getting locked messages.
     */
    public static final String ERROR_GETTING_LOCKED_MSGS = "CWMRT0019E";

    /**
     * This is the message id used to report an error deserializing from the database blob the message in question.
     */
    public static final String ERROR_DESERIALIZING_MSG = "CWMRT0020E";

    public static final String COULD_NOT_SIGNAL_DRAINED = "CWMRT0026E";

    /**
     * This is the message id used to report an unknown or recoverable error in processing the events.
     */
    public static final String POSSIBLE_RECOVERABLE_EXCEPTION_WHILE_PROCESSING = "CWMRT0030E";

    public static final String LOCKED_MSGS_PRESENT = "CWMRT0031E";

    public static final String ERROR_STOPPING_CONSUMPTION_THREAD = "CWMRT0032E";

    public static final String ERROR_STOPPING_READINESS_THREAD = "CWMRT0033E";

    public static final String ERROR_STOPPING_ISSUING_THREAD = "CWMRT0034E";

    /**
     * This is the message id used to indicate a failure to leave the HA group.
     */
    public static final String UNABLE_TO_LEAVE_HA_GROUP = "CWMRT0035E";

    public static final String ERROR_SENDING_IN_DOUBT_ALERT = "CWMRT0036E";

    public static final String ERROR_REBUILDING_FRAGMENT_CACHE = "CWMRT0038E";

    public static final String ERROR_PROCESSING_EVENTS = "CWMRT0039E";

    public static final String JMS_CONNECTION_CLOSURE_PROBLEM = "CWMRT0040E";

    public static final String ERROR_ISSUING_FRAGMENT = "CWMRT0041E";

    /**
     * This is the message id used to report an error that prevented the startup of the processing daemon.
     */
    public static final String ERROR_STARTING_PROCESSING_THREAD = "CWMRT0042E";

    /**
     * This is the message id used to report an unknown or recoverable error issuing of time-based triggers.
     */
    public static final String ERROR_ISSUING_TIME_BASED_TRIGGERS = "CWMRT0043E";

    public static final String UNKNOWN_ERROR_WHILE_PROCESSING = "CWMRT0044E";

    /**
     * This is the message id used to report an error with persisting the events.
     */
    public static final String ERROR_PERSISTING_EVENT = "CWMRT0047E";

    public static final String ERROR_ERROR_QUEUE_PUT_RETRY = "CWMRT0048E";

    public static final String ERROR_ERROR_QUEUE_PUT = "CWMRT0049E";

    public static final String ERROR_GETTING_ROOT_INSTANCE_ID = "CWMRT0051E";

    public static final String ERROR_GETTING_EVENT_SEQUENCE_ID = "CWMRT0052E";

    /**
     * This is the message id used to report an unrecoverable error in processing the events due to deserialization
     * error.
     */
    public static final String UNRECOVERABLE_ERROR_FAILED_DESERIALIZATION = "CWMRT0053E";

    public static final String UNRECOVERABLE_ERROR_ROOT_INSTANCE_ID_REQUIRED = "CWMRT0054E";

    public static final String UNRECOVERABLE_ERROR_SEQUENCE_NUMBER_REQUIRED = "CWMRT0055E";

    /**
     * This is the message id used to report an unknown unrecoverable error in processing the events.
     */
    public static final String UNRECOVERABLE_ERROR_UNKNOWN = "CWMRT0056E";

    public static final String ERROR_DEAD_QUEUE_PUT = "CWMRT0057E";

    public static final String CANCEL_TIME_BASED_TRIGGER_EVAL = "CWMRT0058E";

    /**
     * This is the message id used to report a critical, but non-processing related, error in issuing time-based
     * triggers.
     */
    public static final String NON_PROCESSING_ERROR_ISSUING_TIME_BASED_TRIGGERS = "CWMRT0059E";

    /**
     * This is the message id used to report a critical, but non-processing related, error in issuing fragments.
     */
    public static final String NON_PROCESSING_ERROR_ISSUING_FRAGMENT = "CWMRT0060E";

    /**
     * This is the message id used to report a critical, but non-processing related, error in processing events.
     */
    public static final String NON_PROCESSING_ERROR_PROCESSING_EVENTS = "CWMRT0061E";

    public static final String ERROR_RETRIEVING_FRAGMENT_ENTRIES = "CWMRT0062E";

    public static final String ERROR_DELETING_FRAGMENT_ENTRIES = "CWMRT0063E";

    public static final String ERROR_PERSISTING_FRAGMENT_ENTRIES = "CWMRT0064E";

    public static final String CEI_ACCESS_LAYER_PROBLEM = "CWMRT0065E";

    public static final String ERROR_INSERTING_FROM_REORDERING_TO_CACHE = "CWMRT0066E";

    /**
     * This is the message id used to report an internal error when the KPI system receives a KPI bean with null KPI.
     */
    public static final String KPI_CODE_GEN_RECEIVED_NULL_KPI_BEAN = "CWMRT0067E";

    /**
     * This is the message id used to report an internal error when the KPI system receives a KPI bean with null KPI
     * while refreshing its kpis.
     */
    public static final String KPI_CODE_GEN_RECEIVED_NULL_KPI_BEAN_ON_REFRESH = "CWMRT0068E";

    /**
     * This is the message id used to report an internal error when the KPI system cannot initiate KPI access.
     */
    public static final String KPI_CODE_GEN_CAN_NOT_INTIATE_KPI_ACCESS = "CWMRT0069E";

    /**
     * This is the message id used to report an internal error when the KPI system receives a KPI range bean with null
     * KPI range set.
     */
    public static final String KPI_CODE_GEN_RECEIVED_NULL_KPI_RANGE_BEAN = "CWMRT0070E";

    public static final String MODERATOR_RETRY_EVENT_LATER = "CWMRT0071E";

    public static final String MODERATOR_PUT_EVENT_ON_EQ = "CWMRT0072E";

    public static final String REQUIRED_METRIC_NEVER_SET = "CWMRT0073E";

    public static final String EVENT_RECEIEVED_OUT_OF_ORDER = "CWMRT0074E";

    public static final String ERROR_UPDATING_FRAGMENT_ENTRIES = "CWMRT0075E";

    public static final String ERROR_CREATING_EVENT_SEQ_INDICES = "CWMRT0076E";

    public static final String ERROR_RETRIEVING_EVENT_SEQ_INDICES = "CWMRT0077E";

    public static final String ERROR_UPDATING_EVENT_SEQ_INDICES = "CWMRT0078E";

    public static final String ERROR_DELETING_EVENT_SEQ_INDICES = "CWMRT0079E";

    public static final String ERROR_CREATING_UNIQUE_ID = "CWMRT0080E";

    public static final String ERROR_RETRIEVING_UNIQUE_ID = "CWMRT0081E";

    public static final String ERROR_UPDATING_UNIQUE_ID = "CWMRT0082E";

    public static final String ERROR_DELETING_UNIQUE_ID = "CWMRT0083E";

    public static final String ERROR_CREATING_RECORDED_EVENT = "CWMRT0084E";

    public static final String ERROR_RETRIEVING_RECORDED_EVENT = "CWMRT0085E";

    public static final String ERROR_UPDATING_RECORDED_EVENT = "CWMRT0086E";

    public static final String ERROR_DELETING_RECORDED_EVENT = "CWMRT0087E";

    /**
     * This is the FAIL id for map failures other than NullInNonNullableFieldException.
     */
    public static final String MAP_GENERIC_ERROR = "CWMRT0088E";

    public static final String COUNTER_GENERIC_ERROR = "CWMRT0090E";

    public static final String STOPWATCH_GENERIC_ERROR = "CWMRT0091E";

    public static final String TRIGGER_GENERIC_ERROR = "CWMRT0092E";

    public static final String ON_EVENT_GENERIC_ERROR = "CWMRT0093E";

    /**
     * This is the FAIL id for correlation throwables that match none of the specific exception
     * types.
     */
    public static final String CORRELATION_GENERIC_ERROR = "CWMRT0094E";

    /**
     * getCorrelationExecutionMessageIDForThrowable returns this id under FAIL for a
     * NoCorrelationMatchException.
     */
    public static final String CORRELATION_ZERO_ERROR = "CWMRT0095E";

    public static final String CORRELATION_ONE_ERROR = "CWMRT0096E";

    public static final String CORRELATION_MANY_ERROR = "CWMRT0097E";

    public static final String CORRELATION_NO_PARENT_ERROR = "CWMRT0098E";

    public static final String CORRELATION_MANY_PARENT_ERROR = "CWMRT0099E";

    /**
     * This is the FAIL counterpart of EXCEED_MAX_NO_CORRELATION_RETRY_COUNT. It is chosen for
     * NoCorrelationMatchRetriesExceededException.
     */
    public static final String EXCEED_MAX_NO_CORRELATION_RETRY_COUNT_ERROR = "CWMRT0202E";

    /**
     * This is the message id used to report an null in a field that is non-nullable.
     */
    public static final String NULL_IN_NON_NULLABLE_FIELD_ERROR = "CWMRT0203E";

    /**
     * Unstructured error reporting for a disrupted event-issuer loop.
     */
    public static final String ERROR_DURING_INITIAL_FILTERING = "CWMRT0204E";

    /**
     * This message is reported when the dispatcher is unable to find the requested version of the managed model.
     */
    public static final String UNABLE_TO_LOCATE_TARGET_MM_VERSION = "CWMRT0205E";

    /**
     * Internal usage.
     */
    public static final String TRANSFER_TARGET_WAIT_TIME_EXCEEDED = "CWMRT0206E";

    /**
     * Internal usage.
     */
    public static final String TRANSFER_TARGET_RESUBMISSION_INSTANCE_NOT_FOUND = "CWMRT0207E";

    /**
     * This is the message id used to report an unknown unrecoverable error in processing the events due to failure to
     * instantiate an XPath.
     */
    public static final String UNRECOVERABLE_ERROR_FAILED_PARSING_XPATH = "CWMRT0208E";

    /**
     * This is the message id used to report a failure of an XPath evaluation causing it to not be delivered to the
     * consumer's event queue.
     */
    public static final String XPATH_EVALUATION_FAILURE_IN_EVENT_DELIVERY_ERROR = "CWMRT0209E";

    /**
     * This is the message id used to report an error accessing the multi-monitor tables.
     */
    public static final String ERROR_ACCESSING_MM_TABLES = "CWMRT0210E";

    public static final String ERROR_CHANGING_CONTROLLER_STATES = "CWMRT0211E";

    public static final String ERROR_CHANGING_AGENT_STATES = "CWMRT0212E";

    public static final String DAEMON_FAILED_TO_START = "CWMRT0113E";

    public static final String UNRECOVERABLE_EXCEPTION_WHILE_PROCESSING = "CWMRT0115E";

    public static final String UNABLE_TO_JOIN_HA_GROUP = "CWMRT0116E";

    /**
     * This is the message id used to report when the cache inserter or the application cache fails.
     */
    public static final String CACHE_INSERTER_FAILURE = "CWMRT0118E";

    public static final String UNABLE_TO_DETERMINE_STARTABILITY = "CWMRT0119E";

    public static final String FORCING_SHUTDOWN = "CWMRT0120E";

    /**
     * The "Amsev" ids are not selected by any method in this class. resolveMessageAndKey resolves
     * them like any other key, for example "Amsev.0001.ID".
     */
    public static final String AM_NO_CORRELEATION_MATCHES = "Amsev.0001";

    public static final String AM_ONE_CORRELEATION_MATCH = "Amsev.0002";

    public static final String AM_MULTIPLE_CORRELEATION_MATCHES = "Amsev.0003";

    public static final String AM_PARENT_NOT_FOUND = "Amsev.0004";

    public static final String AM_MULTIPLE_PARENTS_FOUND = "Amsev.0005";

    public static final String AM_RUNTIME_EXCEPTION = "Amsev.0006";

    public static final String AM_IN_DOUBT_MESSAGE = "Amsev.0007";
    /**
     * These two ids are not selected by any method in this class. resolveMessageAndKey resolves
     * them like the other "Amsev" ids.
     */
    public static final String AM_NUMBER_OUT_OF_RANGE = "Amsev.0008";
    public static final String AM_VALUE_OUT_OF_RANGE = "Amsev.0009";

    /**
     * This mapping establishes each constant value for the RuntimeBundleKeys that correspond to the same constant
     * value's ID.
     */
    public static final Map<String, String> CONSTANTS_TO_MESSAGE_IDS = new HashMap<String, String>();
    static {
        // Each id is mapped to itself, so a lookup confirms membership and returns the id
        // unchanged. Only the ids put in this block are present, and a lookup of any other
        // constant returns null. This block runs after the constant fields are assigned, so the
        // values are available when it executes.
        CONSTANTS_TO_MESSAGE_IDS.put(POSSIBLE_RECOVERABLE_EXCEPTION_WHILE_PROCESSING,
                                     POSSIBLE_RECOVERABLE_EXCEPTION_WHILE_PROCESSING);

        CONSTANTS_TO_MESSAGE_IDS.put(ERROR_GETTING_LOCKED_MSGS, ERROR_GETTING_LOCKED_MSGS);

        CONSTANTS_TO_MESSAGE_IDS.put(LOCKED_MSGS_PRESENT, LOCKED_MSGS_PRESENT);

        CONSTANTS_TO_MESSAGE_IDS.put(HAVE_MAX_EVENTS_IN_RAM, HAVE_MAX_EVENTS_IN_RAM);

        // This entry's key and value are split across two lines only for width. It is still an
        // identity entry like the others.
        CONSTANTS_TO_MESSAGE_IDS.put(NON_PROCESSING_ERROR_ISSUING_TIME_BASED_TRIGGERS,
                                     NON_PROCESSING_ERROR_ISSUING_TIME_BASED_TRIGGERS);
        // These entries are identity entries like the rest. Looking up any id that was never put
        // here returns null.
        CONSTANTS_TO_MESSAGE_IDS.put(NON_PROCESSING_ERROR_ISSUING_FRAGMENT, NON_PROCESSING_ERROR_ISSUING_FRAGMENT);
        CONSTANTS_TO_MESSAGE_IDS.put(NON_PROCESSING_ERROR_PROCESSING_EVENTS, NON_PROCESSING_ERROR_PROCESSING_EVENTS);
    }

    /**
     * Builds the text "id: msg" from the bundle entries "<key>.ID" and "<key>.msg". For key
     * "CWMRT3005I" it reads "CWMRT3005I.ID" and "CWMRT3005I.msg". This method never throws
     * MissingResourceException: a missing entry is reported to FFDC and its bundle key is used as
     * the text. If both entries are missing, the result is "CWMRT3005I.ID: CWMRT3005I.msg". A null
     * key is concatenated as "null", so it becomes "null.ID" and is handled like any other missing
     * entry.
     */
    public static final String resolveMessageAndKey(String key) {
        String idKey = key + ".ID";
        String msgKey = key + ".msg";
        String id;
        String msg;

        try {
            id = MESSAGES.getString(idKey);
        }
        catch (MissingResourceException e) {
            // Probe id "0001" marks a failed ID lookup, and "0002" below marks a failed msg
            // lookup. Keep them distinct so FFDC records show which of the two entries was absent.
            FFDCFilter.processException(e, RuntimeBundleKeys.class.getName(), "0001", new Object[] { key });
            // fall back to the bundle key itself.
            id = idKey;
        }
        try {
            msg = MESSAGES.getString(msgKey);
        }
        catch (MissingResourceException e) {
            FFDCFilter.processException(e, RuntimeBundleKeys.class.getName(), "0002", new Object[] { key });
            // This mirrors the ID fallback above, so the caller always gets a non-null message
            // part.
            msg = msgKey;
        }

        return id + ": " + msg;
    }

    /**
     * REPORT selects a warning id and FAIL selects an error id. Any other behavior leaves the
     * result null, and a null behavior throws NullPointerException at the switch.
     */
    public static String getMapExecutionMessageIDForThrowable(Throwable thr,
                                                              ExceptionReportingBehavior behavior) {
        String messageID = null;

        switch (behavior) {
            case REPORT:
                // A null throwable is not an instance of anything, so it gets the generic map id.
                if (thr instanceof NullInNonNullableFieldException) {
                    messageID = NULL_IN_NON_NULLABLE_FIELD_WARN;
                }
                else {
                    messageID = MAP_GENERIC_WARN;
                }
                break;

            case FAIL:
                if (thr instanceof NullInNonNullableFieldException) {
                    messageID = NULL_IN_NON_NULLABLE_FIELD_ERROR;
                }
                else {
                    messageID = MAP_GENERIC_ERROR;
                }
                break;

            default:
                // Nothing.
        }
        ;

        return messageID;
    }

    /**
     * The throwable is not examined. Only the behavior decides between the warning id and the
     * error id.
     */
    public static String getTriggerExecutionMessageIDForThrowable(Throwable thr,
                                                                  ExceptionReportingBehavior behavior) {
        String messageID = null;

        switch (behavior) {
            case REPORT:
                messageID = TRIGGER_GENERIC_WARN;
                break;

            case FAIL:
                messageID = TRIGGER_GENERIC_ERROR;
                break;

            default:
                // Nothing.
        }
        ;

        return messageID;
    }

    /**
     * The throwable is ignored here as well. Only REPORT and FAIL produce an id, and anything else
     * returns null.
     */
    public static String getStopwatchExecutionMessageIDForThrowable(Throwable thr,
                                                                    ExceptionReportingBehavior behavior) {
        String messageID = null;

        switch (behavior) {
            case REPORT:
                messageID = STOPWATCH_GENERIC_WARN;
                break;

            case FAIL:
                messageID = STOPWATCH_GENERIC_ERROR;
                break;

            default:
                // Nothing.
        }
        ;

        return messageID;
    }

    /**
     * Only the behavior is used. The result is null for behaviors other than REPORT and FAIL.
     */
    public static String getCounterExecutionMessageIDForThrowable(Throwable thr,
                                                                  ExceptionReportingBehavior behavior) {
        String messageID = null;

        switch (behavior) {
            case REPORT:
                messageID = COUNTER_GENERIC_WARN;
                break;

            case FAIL:
                messageID = COUNTER_GENERIC_ERROR;
                break;

            default:
                // Nothing.
        }
        ;

        return messageID;
    }

    /**
     * This returns the same ids as the EVENT_ENTRY helper. The throwable does not affect the
     * result.
     */
    public static String getInboundEventExecutionMessageIDForThrowable(Throwable thr,
                                                                       ExceptionReportingBehavior behavior) {
        String messageID = null;

        switch (behavior) {
            case REPORT:
                messageID = ON_EVENT_GENERIC_WARN;
                break;

            case FAIL:
                messageID = ON_EVENT_GENERIC_ERROR;
                break;

            default:
                // Nothing.
        }
        ;

        return messageID;
    }

    /**
     * The first instanceof test that matches wins. If any of these exception types extends another
     * one in the chain, the subtype must be tested before its supertype, or its specific id is
     * never chosen. A null throwable matches none of the tests and falls through to the generic
     * id.
     */
    public static String getCorrelationExecutionMessageIDForThrowable(Throwable thr,
                                                                      ExceptionReportingBehavior behavior) {
        String messageID = null;

        switch (behavior) {
            case REPORT:
                if (thr instanceof NoCorrelationMatchException) {
                    messageID = CORRELATION_ZERO_WARN;
                }
                else if (thr instanceof NoCorrelationMatchRetriesExceededException) {
                    messageID = EXCEED_MAX_NO_CORRELATION_RETRY_COUNT;
                }
                else if (thr instanceof OneCorrelationMatchException) {
                    messageID = CORRELATION_ONE_WARN;
                }
                else if (thr instanceof MultipleCorrelationMatchesException) {
                    messageID = CORRELATION_MANY_WARN;
                }
                else if (thr instanceof NoParentFoundException) {
                    messageID = CORRELATION_NO_PARENT_WARN;
                }
                else if (thr instanceof MultipleParentsFoundException) {
                    messageID = CORRELATION_MANY_PARENT_WARN;
                }
                else {
                    messageID = CORRELATION_GENERIC_WARN;
                }
                break;

            // This is the same test order as in REPORT, so each exception type maps to the same
            // kind of id under both behaviors. Keep the two chains in step when adding a type.
            case FAIL:
                if (thr instanceof NoCorrelationMatchException) {
                    messageID = CORRELATION_ZERO_ERROR;
                }
                else if (thr instanceof NoCorrelationMatchRetriesExceededException) {
                    messageID = EXCEED_MAX_NO_CORRELATION_RETRY_COUNT_ERROR;
                }
                else if (thr instanceof OneCorrelationMatchException) {
                    messageID = CORRELATION_ONE_ERROR;
                }
                else if (thr instanceof MultipleCorrelationMatchesException) {
                    messageID = CORRELATION_MANY_ERROR;
                }
                else if (thr instanceof NoParentFoundException) {
                    messageID = CORRELATION_NO_PARENT_ERROR;
                }
                else if (thr instanceof MultipleParentsFoundException) {
                    messageID = CORRELATION_MANY_PARENT_ERROR;
                }
                else {
                    messageID = CORRELATION_GENERIC_ERROR;
                }
                break;

            default:
                // Nothing.
        }
        ;

        return messageID;
    }

    /**
     * This returns the same pair as the inbound-event helper. A behavior other than REPORT or FAIL
     * gives null.
     */
    public static String getEventEntryExecutionMessageIDForThrowable(Throwable thr,
                                                                     ExceptionReportingBehavior behavior) {
        String messageID = null;

        switch (behavior) {
            case REPORT:
                messageID = ON_EVENT_GENERIC_WARN;
                break;

            case FAIL:
                messageID = ON_EVENT_GENERIC_ERROR;
                break;

            default:
                // Nothing.
        }
        ;

        return messageID;
    }

    /**
     * This picks a message id from the reporting source first, then from the behavior and the
     * throwable. A null source throws NullPointerException at the switch. A source with no case
     * here yields null, so callers must handle a null id.
     */
    public static String getExecutionMessageIDForThrowable(Throwable thr,
                                                           ExceptionReportingSource sour,
                                                           ExceptionReportingBehavior behavior) {
        String messageID = null;

        switch (sour) {
            // The KPI sources map to one fixed id each and ignore both the throwable and the
            // behavior. The three *_VALUE_NULL sources therefore give their W-suffixed ids even
            // when the behavior is FAIL.
            case KPI_ACCESS_FAILURE:
                messageID = KPI_CODE_GEN_CAN_NOT_INTIATE_KPI_ACCESS;
                break;

            case KPI_BEAN_ACCESS_FAILURE:
                messageID = KPI_CODE_GEN_RECEIVED_NULL_KPI_BEAN;
                break;

            case KPI_RANGE_BEAN_ACCESS_FAILURE:
                messageID = KPI_CODE_GEN_RECEIVED_NULL_KPI_RANGE_BEAN;
                break;

            case KPI_BEAN_REFRESH_ACCESS_FAILURE:
                messageID = KPI_CODE_GEN_RECEIVED_NULL_KPI_BEAN_ON_REFRESH;
                break;

            case KPI_VALUE_NULL:
                messageID = KPI_CODE_GEN_RECEIVED_NULL_KPI_VALUE;
                break;

            case KPI_TARGET_VALUE_NULL:
                messageID = KPI_CODE_GEN_RECEIVED_NULL_KPI_TARGET_VALUE;
                break;

            case KPI_RANGE_VALUE_NULL:
                messageID = KPI_CODE_GEN_RECEIVED_NULL_KPI_RANGE_VALUE;
                break;

            // The remaining sources delegate to the per-source helpers. Those helpers return null
            // for any behavior other than REPORT or FAIL.
            case MAP:
                messageID = getMapExecutionMessageIDForThrowable(thr, behavior);
                break;

            case TRIGGER:
                messageID = getTriggerExecutionMessageIDForThrowable(thr, behavior);
                break;

            case STOPWATCH:
                messageID = getStopwatchExecutionMessageIDForThrowable(thr, behavior);
                break;

            case COUNTER:
                messageID = getCounterExecutionMessageIDForThrowable(thr, behavior);
                break;

            // INBOUND_EVENT and EVENT_ENTRY resolve to the same ON_EVENT ids through separate
            // helpers. Changing one helper does not change the other.
            case INBOUND_EVENT:
                messageID = getInboundEventExecutionMessageIDForThrowable(thr, behavior);
                break;

            case CORRELATION:
                messageID = getCorrelationExecutionMessageIDForThrowable(thr, behavior);
                break;

            case EVENT_ENTRY:
                messageID = getEventEntryExecutionMessageIDForThrowable(thr, behavior);
                break;

            default:
                // Nothing.
        }
        ;

        return messageID;
    }
}
