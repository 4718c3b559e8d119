/*
 * Looks up admin-command text in a resource bundle that is loaded once per class load, and falls
 * back to the key itself when the key is missing. It also defines key constants: message IDs whose
 * last letter matches their SEVERE, INFO or WARNING prefix, dotted DESCRIPTION keys, and two
 * literal trace templates. Both getString overloads share RESOURCE_BUNDLE, and the class cannot be
 * instantiated.
 */
package com.ibm.wbimonitor.admin.command;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Strings used by admin commands.
 */
public class Messages {

    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2009."; //$NON-NLS-1$

    /**
     * The name of the resource bundle for admin messages.
     */
    public static final String RESOURCE_BUNDLE_NAME = "com.ibm.wbimonitor.admin.command.nls.Messages"; //$NON-NLS-1$

    /**
     * Loaded during class initialization; if the bundle cannot be found, getBundle throws and the
     * class fails to initialize, so every later use fails too.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
            .getBundle(RESOURCE_BUNDLE_NAME);

    /**
     * Only static members are used, so instances are not allowed.
     */
    private Messages() {
    }

    /**
     * Returns the string keyed with the passed in string.
     * @param key The key in the resource bundle.
     * @return The string with key or the key if the key could not be found.
     */
    public static String getString(String key) {
        // A missing key returns the key itself instead of failing, so callers always get a
        // non-null string for a non-null key.
        try {
            return RESOURCE_BUNDLE.getString(key);
        }
        catch (MissingResourceException e) {
            return key;
        }
    }

    /**
     * Returns the string keyed with the string. The arguments are replaced in
     * the string as they are in {@link MessageFormat}.
     * @param key
     * @param arguments
     * @return The string.
     */
    public static String getString(String key, Object... arguments) {
        // Placeholders such as {0} are filled by MessageFormat, whose rules treat a single
        // apostrophe as a quote character, so literal apostrophes in a template must be doubled.
        try {
            String messageTemplate = RESOURCE_BUNDLE.getString(key);
            return MessageFormat.format(messageTemplate, arguments);
        }
        catch (MissingResourceException e) {
            // The raw key is returned without substituting the arguments; for example, a missing
            // key K called with argument 5 yields K, not a formatted text.
            return key;
        }
    }

    /**
     * These two are ready-made MessageFormat patterns, not bundle keys. Example: formatting
     * TRACE_PARAMETER_VALUE directly with name and 7 gives Command parameter name = 7. Passing
     * either one to getString would fail the lookup and return the pattern unformatted.
     */
    public static final String TRACE_PARAMETER_VALUE = "Command parameter {0} = {1}";
    public static final String TRACE_PARAMETER_DEFAULT_VALUE = "Command parameter {0} set to default value of {1}.";

    /**
     * Bundle keys for the product's admin messages; the text is in the bundle, so getString or a
     * bundle-backed logger is needed to display it.
     */
    public static final String SEVERE_SPECIFIED_CLUSTER_DOES_NOT_EXIST = "CWMTC0101E";
    public static final String SEVERE_SPECIFIED_NODE_DOES_NOT_EXIST = "CWMTC0102E";
    public static final String SEVERE_SPECIFIED_SERVER_DOES_NOT_EXIST_ON_NODE = "CWMTC0103E";
    public static final String SEVERE_EVENT_SERVICE_BUS_MEMBER_TARGET_ERROR = "CWMTC0104E";
    public static final String SEVERE_MUTUALLY_EXCLUSIVE_PARAMETERS_SPECIFIED = "CWMTC0105E";
    public static final String SEVERE_INVALID_PARAMETER_WHEN_BUS_MEMBER_IS_CLUSTER = "CWMTC0106E";
    public static final String SEVERE_REQUIRED_PARAMETER_NOT_SPECIFIED = "CWMTC0107E";
    public static final String SEVERE_SPECIFIED_DATASOURCE_NOT_FOUND = "CWMTC0108E";
    public static final String INFO_SPECIFIED_DATASOURCE_FOUND = "CWMTC0109I";
    public static final String SEVERE_SPECIFIED_AUTH_ALIAS_NOT_FOUND = "CWMTC0110E";
    public static final String INFO_SPECIFIED_AUTH_ALIAS_FOUND = "CWMTC0111I";
    public static final String INFO_BUS_WILL_BE_CREATED = "CWMTC0112I";
    public static final String INFO_CLUSTER_BUS_MEMBER_WILL_BE_ADDED = "CWMTC0113I";
    public static final String INFO_SERVER_BUS_MEMBER_WILL_BE_ADDED = "CWMTC0114I";
    public static final String SEVERE_INVALID_DERBY_PARAMETER = "CWMTC0115E";
    public static final String SEVERE_DERBY_NOT_VALID_ON_CLUSTER = "CWMTC0116E";
    public static final String SEVERE_INVALID_PARAMETER_FOR_DATABASE_TYPE = "CWMTC0117E";
    public static final String SEVERE_INVALID_DATABASE_TYPE = "CWMTC0118E";
    public static final String WARNING_DISTRIBUTION_QUEUE_INVALID_QUEUE_CONNECTION_FACTORY = "CWMTC0119W";
    public static final String WARNING_DISTRIBUTION_QUEUE_INVALID_QUEUE = "CWMTC0120W";
    public static final String SEVERE_TARGET_SPECIFICATION_ERROR = "CWMTC0121E";
    public static final String SEVERE_BUS_NOT_FOUND = "CWMTC0122E";
    public static final String SEVERE_MESSAGING_ENGINE_NOT_FOUND = "CWMTC0123E";
    public static final String INFO_QUEUE_DESTINATION_EXISTS = "CWMTC0124I";
    public static final String INFO_ACTION_SERVICES_QUEUE_DESTINATION_WILL_BE_ADDED = "CWMTC0125I";
    public static final String INFO_JMS_QUEUE_AT_JNDI_NAME_EXISTS = "CWMTC0126I";
    public static final String INFO_ACTION_SERVICES_JMS_QUEUE_WILL_BE_ADDED = "CWMTC0127I";
    public static final String INFO_ACTION_SERVICES_JMS_QUEUE_CONNECTION_FACTORY_EXISTS = "CWMTC0128I";
    public static final String INFO_ACTION_SERVICES_JMS_QUEUE_CONNCETION_FACTORY_WILL_BE_ADDED = "CWMTC0129I";
    public static final String INFO_ACTION_SERVICES_JMS_ACTIVATION_SPEC_EXISTS = "CWMTC0130I";
    public static final String INFO_ACTION_SERVICES_JMS_ACTIVATION_SPEC_WILL_BE_ADDED = "CWMTC0131I";
    public static final String INFO_ACTION_SERVICES_JMS_QUEUE_CONNECTION_FACTORY_AUTH_ALIAS_CHANGED = "CWMTC0132I";
    public static final String SEVERE_MONITOR_EVENT_EMITTER_FACTORY_NOT_FOUND = "CWMTC0133E";
    public static final String INFO_ACTION_SERVICES_EVENT_GROUP_WILL_BE_ADDED = "CWMTC0134I";
    public static final String INFO_ACTION_SERVICES_DISTRIBUTION_QUEUE_EXISTS = "CWMTC0135I";
    public static final String INFO_ACTION_SERVICES_DISTRIBUTION_QUEUE_WILL_BE_ADDED = "CWMTC0136I";
    public static final String INFO_ACTION_SERVICES_APPLICATION_EXISTS = "CWMTC0137I";
    public static final String INFO_ACTION_SERVICES_APPLICATION_WILL_BE_ADDED = "CWMTC0138I";
    public static final String SEVERE_AUTH_ALIAS_NOT_FOUND = "CWMTC0139E";
    public static final String WARNING_BUS_AUTH_ALIAS_UPDATED = "CWMTC0140W";
    public static final String SEVERE_AUTH_ALIAS_USER_NOT_SET = "CWMTC0141E";
    public static final String INFO_USER_ADDED_TO_BUS_CONNECTOR_ROLE = "CWMTC0142I";
    public static final String WARNING_MULTIPLE_BUS_MEMBERS_FOUND = "CWMTC0143W";
    public static final String SEVERE_CONFLICTING_BUS_MEMBER_FOUND = "CWMTC0144E";
    public static final String WARNING_MULTIPLE_MESSAGING_ENGINES_FOUND = "CWMTC0145W";
    /**
     * DeployScheduledServicesCommand logs this key as a literal string with the application name
     * and the other target's scope, so the two must stay equal.
     */
    public static final String WARNING_APPLICATION_MAPPED_TO_OTHER_TARGET = "CWMTC0146W";
    public static final String SEVERE_MISSING_PARAMETER_WHEN_EVENT_SERVER_IS_CLUSTER = "CWMTC0147E";
    public static final String SEVERE_NO_EVENT_SERVICE_ON_CLUSTER = "CWMTC0148E";
    public static final String SEVERE_NO_EVENT_SERVICE_ON_SERVER = "CWMTC0149E";
    public static final String SEVERE_MONITOR_EVENT_EMITTER_FACTORY_BAD_CEI = "CWMTC0150E";

    /**
     * Dotted keys looked up in the same bundle, presumably for description text; if an entry is
     * missing, getString returns the dotted key itself.
     */
    public static final String DESCRIPTION_EVENT_SERVICE_BUS = "DESCRIPTION.EVENT.SERVICE.BUS";
    public static final String DESCRIPTION_EMITTER_FACTORY = "DESCRIPTION.EMITTER.FACTORY";
    public static final String DESCRIPTION_ACTION_SERVICES_QUEUE_DESTINATION = "DESCRIPTION.ACTION.SERVICES.QUEUE.DESTINATION";
    public static final String DESCRIPTION_ACTION_SERVICES_JMS_QUEUE = "DESCRIPTION.ACTION.SERVICES.JMS.QUEUE";
    public static final String DESCRIPTION_MONITOR_BUS = "DESCRIPTION.MONITOR.BUS";
    public static final String DESCRIPTION_EMITTER_SERVICE_ERROR_QUEUE_DESTINATION = "DESCRIPTION.EMITTER.SERVICE.ERROR.QUEUE.DESTINATION";
    public static final String DESCRIPTION_EMITTER_SERVICE_INPUT_QUEUE_DESTINATION = "DESCRIPTION.EMITTER.SERVICE.INPUT.QUEUE.DESTINATION";
    public static final String DESCRIPTION_EMITTER_SERVICE_ERROR_QUEUE = "DESCRIPTION.EMITTER.SERVICE.ERROR.QUEUE";
    public static final String DESCRIPTION_EMITTER_SERVICE_INPUT_QUEUE = "DESCRIPTION.EMITTER.SERVICE.INPUT.QUEUE";
    public static final String DESCRIPTION_EMITTER_SERVICE_ERROR_QUEUE_CONNECTION_FACTORY = "DESCRIPTION.EMITTER.SERVICE.ERROR.QUEUE.CONNECTION.FACTORY";
    public static final String DESCRIPTION_EMITTER_SERVICE_INPUT_QUEUE_CONNECTION_FACTORY = "DESCRIPTION.EMITTER.SERVICE.INPUT.QUEUE.CONNECTION.FACTORY";
    public static final String DESCRIPTION_EMITTER_SERVICE_ACTIVATION_SPECIFICATION = "DESCRIPTION.EMITTER.SERVICE.ACTIVATION.SPECIFICATION";
    public static final String DESCRIPTION_EMITTER_SERVICE_REST_EMITTER_FACTORY = "DESCRIPTION.EMITTER.SERVICE.REST.EMITTER.FACTORY";
    public static final String DESCRIPTION_EMITTER_SERVICE_JMS_EMITTER_FACTORY = "DESCRIPTION.EMITTER.SERVICE.JMS.EMITTER.FACTORY";    
}
