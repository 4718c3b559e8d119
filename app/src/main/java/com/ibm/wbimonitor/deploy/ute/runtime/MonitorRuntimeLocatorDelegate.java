/*
 * Finds runtimes entirely through the inherited WebSphere locator and adds no behaviour of its
 * own.
 */
package com.ibm.wbimonitor.deploy.ute.runtime;

import com.ibm.ws.ast.st.core.internal.runtime.WASRuntimeLocatorDelegate;

public class MonitorRuntimeLocatorDelegate extends WASRuntimeLocatorDelegate {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";
}
