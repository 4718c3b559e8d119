/*
 * Editor input that passes a server name and URL to its superclass, and reports a fixed name.
 */
package com.ibm.wbimonitor.deploy.ute.utc;

import com.ibm.etools.websphere.tools.internal.client.UTCWebBrowserEditorInput;

import java.net.URL;

class WBMWebBrowser extends UTCWebBrowserEditorInput {
	
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006.";

	public WBMWebBrowser(String serverName, URL url) {
		super(serverName, url);
	}
	/**
	 * The returned name ignores the server name given to the constructor.
	 */
	public String getName() {
		
		return "WBM Web Dashboard";
	}
	
}
