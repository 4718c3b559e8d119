/*
 * Shared string identifiers for the monitor runtime and its target handler, the base WebSphere
 * runtime and server, the server-tools plugin and Java server container, and one property key; it
 * holds constants only, with no behaviour.
 */
package com.ibm.wbimonitor.deploy.ute.runtime;

public interface MonitorRuntimeConstants {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";

	/**
	 * Each runtime and server has both a short default instance id and a longer dotted type id.
	 */
	public static final String MONITOR_V61_RUNTIME_DEFAULT_INSTANCE_ID = "wbi.mon.v61"; //$NON-NLS-1$
	
	public static final String MONITOR_V61_RUNTIME_ID = "com.ibm.ws.ast.st.runtime.v61.bi.mon.v61"; //$NON-NLS-1$
	
	public static final String MONITOR_V61_RUNTIME_TARGET_HANDLER = 
		"com.ibm.ws.ast.st.runtime.core.runtimeTarget.v61.wbit.mon"; //$NON-NLS-1$
	
	public static final String JAVA_SERVER_CONTAINER_PATH = "com.ibm.wtp.server.java.core.container"; //$NON-NLS-1$
	
	public static final String SERVER_TOOLS_PLUGIN = "com.ibm.wtp.server.core"; //$NON-NLS-1$
	
	public static final String WAS_V61_SERVER_DEFAULT_INSTANCE_ID = "was.base.v61.server"; //$NON-NLS-1$
	
	public static final String WAS_V61_SERVER_ID = "com.ibm.ws.ast.st.v61.server.base"; //$NON-NLS-1$ 
	
	public static final String WAS_V61_RUNTIME_DEFAULT_INSTANCE_ID = "was.base.v61"; //$NON-NLS-1$
	
	public static final String WAS_V61_RUNTIME_ID = "com.ibm.ws.ast.st.runtime.v61"; //$NON-NLS-1$
	
	public static final String PROP_STUB = "stub"; //$NON-NLS-1$
}
