package com.ibm.wbimonitor.xml.editor.debug.resources;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Static access to the externalized strings and messages of the model debugger.
 */
public class Messages {

	private static final String BUNDLE_NAME = "com.ibm.wbimonitor.xml.editor.debug.resources.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * @return the text of the key with its arguments filled in; an unknown key is shown as '!key!'
	 */
	public static String getString(String key, Object... args) {
		String text;
		try {
			text = RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
		return args.length == 0 ? text : MessageFormat.format(text, args);
	}

	/**
	 * @return the message of the key (a message id such as CWMDB0010E), prefixed with its id
	 */
	public static String getMessage(String key, Object... args) {
		return key + ": " + MessageFormat.format(getString(key), args); //$NON-NLS-1$
	}
}
