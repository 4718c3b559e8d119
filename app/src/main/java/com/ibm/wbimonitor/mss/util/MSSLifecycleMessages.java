package com.ibm.wbimonitor.mss.util;

import java.text.MessageFormat;
import java.util.logging.Logger;

/**
 * Looks up message text by ID in the lifecycle bundle attached to this class's logger, and can
 * fill in substitution parameters.
 */
public class MSSLifecycleMessages {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";

	/** Name of the fully qualified class name. */
	private static final String className = MSSLifecycleMessages.class.getName();

	/** Name of the Lifecycle message bundle. */
	public static final String MESSAGE_BUNDLE = "com.ibm.wbimonitor.lifecycle.i18n.messages";

	/** Logger. */
	private static final Logger log = Logger.getLogger(className, MESSAGE_BUNDLE);

	/**
	 * Returns the unformatted message with the supplied ID.
	 * 
	 * @param messageId
	 *            The message ID.
	 * 
	 * @return The unformatted message.
	 */
	public static String getMessage(String messageId) {
		// No formatting to perform so just return 
		// the unformatted message.
		return log.getResourceBundle().getString(messageId);
	}

	/**
	 * Retrieves and formats the message associated with this message ID.
	 * 
	 * @param messageId
	 *            The message ID that represents this error message.
	 * @param parm
	 *            The substitution parameter to insert into the message.
	 * @return The formatted error message string.
	 */
	public static String getMessage(String messageId, Object parm) {
		// A single parameter is wrapped in an array so that it fills placeholder {0}.
		return getMessage(messageId, new Object[] {parm});
	}

	/**
	 * Retrieves and formats the message associated with this message ID.
	 * 
	 * @param messageId
	 *            The message ID that represents this error message.
	 * @param parms
	 *            The substitution parameters to insert into the message.
	 * @return The formatted error message string.
	 */
	public static String getMessage(String messageId, Object[] parms) {
		// An unknown ID makes the bundle throw MissingResourceException, which reaches the caller.
		String msg = getMessage(messageId);

		// MessageFormat rules apply to the bundle text: a single quote starts quoted text, so a
		// literal apostrophe must be written as two.
		return MessageFormat.format(msg, parms);
	}
}
