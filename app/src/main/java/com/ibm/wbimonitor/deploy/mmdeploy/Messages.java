package com.ibm.wbimonitor.deploy.mmdeploy;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Messages of the MonitoringModelDeploy application, from the bundle its logger also uses.
 */
public class Messages {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2014."; //$NON-NLS-1$
	private static final String BUNDLE_NAME = "com.ibm.wbimonitor.deploy.mmdeploy.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * The text of a key; a text that is not a key of the bundle (the trace options' own texts)
	 * stands as it is.
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	public static String getString(String key, Object[] args) {
		return MessageFormat.format(getString(key), args);
	}
}
