/*
 * Fills the public static String fields from the messages properties bundle, matched by field
 * name, when the class loads; the private constructor prevents instances.
 */
package com.ibm.wbimonitor.repository;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
	public static final String COPYRIGHT = "Copyright Acme Software 2008."; //$NON-NLS-1$
	
	private static final String BUNDLE_NAME = "com.ibm.wbimonitor.repository.messages"; //$NON-NLS-1$

	public static String ShortDescription;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
