/*
 * Looks up progress-monitor text by key in a properties resource bundle that is loaded once, when
 * the class initializes, and fills in positional arguments. The one- and two-argument getMsg
 * overloads pack their arguments into an array and pass them to the array form. That form fetches
 * the raw text through the single-key getMsg and then formats it with MessageFormat.
 */
package com.ibm.wbimonitor.xml.server.gen;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	public static final String COPYRIGHT = 
	    "(C) Copyright Example Corporation 2006,2007.";
	
    private static final String BUNDLE_NAME = "com.ibm.wbimonitor.xml.server.gen.messages"; //$NON-NLS-1$

    /**
     * Loaded for the default locale during static initialization. If the bundle cannot be found,
     * getBundle throws MissingResourceException, the class fails to initialize, and no method here
     * is usable.
     */
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	/**
	 * These constants are bundle keys, not message text, so pass them to getMsg to get the
	 * displayable string.
	 */
	public static final String EXCEPTION_OCCURRED = "progressMonitor.msg.0001";
	public static final String COPYING_FILES = "progressMonitor.msg.0001";
    public static final String GEN_ARTIFACTS_FOR_MC = "progressMonitor.msg.0002";
    public static final String GEN_ARTIFACTS_FOR_KC = "progressMonitor.msg.0003";	
    public static final String GEN_ARTIFACTS_FOR_MM = "progressMonitor.msg.0004";	
	public static final String SETUP_CONTRIBUTOR = "progressMonitor.msg.0005";
	public static final String TEAR_DOWN_CONTRIBUTOR = "progressMonitor.msg.0006";
	public static final String GEN_WITH_CONTRIBUTOR = "progressMonitor.msg.0007";
	public static final String GEN_FRAMEWORK_CLASSES = "progressMonitor.msg.0008";
	public static final String GEN_EJB_JAR = "progressMonitor.msg.0009";
	public static final String GEN_EJB_BINDINGS = "progressMonitor.msg.0010";
	public static final String GEN_MC_INTERFACE = "progressMonitor.msg.0011";
	public static final String GEN_MC_IMPL = "progressMonitor.msg.0012";
	public static final String GEN_MC_EVENT_ENTRY = "progressMonitor.msg.0013";
	public static final String GEN_KC_INTERFACE = "progressMonitor.msg.0014";
	public static final String GEN_KC_IMPL = "progressMonitor.msg.0015";
	public static final String GEN_KC_EVENT_ENTRY = "progressMonitor.msg.0016";
	public static final String GEN_MON_RESOURCES = "progressMonitor.msg.0017";
	public static final String GEN_LOGGER_PROPS = "progressMonitor.msg.0018";	
	public static final String UPDATE_CLASSPATH = "progressMonitor.msg.0019";
	
    private Messages() {
        // private constructor to enforce non-instantiability
    }

    /**
     * Looks up the message for the given key.
     * @return the message, or the key surrounded by '!' if it is missing
     */
    public static String getMsg(String key) {
        String out;
        try {
            // ResourceBundle.getString throws instead of returning null when the key is absent, so
            // the catch below is the only fallback path.
            out = BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            // A missing key such as "progressMonitor.msg.0099" comes back as
            // "!progressMonitor.msg.0099!", so the gap shows up in the output instead of raising
            // an exception.
            out = '!' + key + '!';
        }

        return out;
    }

	/**
	 * Same as {@link #getMsg(String)}.
	 */
	public static String getString(String key) {
		return getMsg(key);
	}

	public static String getMsg(String key, Object p1) {
		Object[] args = {p1};
		return getMsg(key, args);
	}
	
	public static String getMsg(String key, Object p1, Object p2) {
		Object[] args = {p1, p2};
		return getMsg(key, args);
	}	

	
    /**
     * Placeholders {0}, {1} in the looked-up text are replaced by args in order: "Generating {0}"
     * with args {"Orders"} gives "Generating Orders". MessageFormat treats a single quote as an
     * escape, so a literal apostrophe in bundle text must be doubled.
     */
    public static String getMsg(String key, Object[] args) {
        String value = getMsg(key);
        if (value!=null) {
            return MessageFormat.format(value, args);
        } else {
            return null;
        }
    }
	
}
