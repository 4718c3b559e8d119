/*
 * Overrides the runtime-target handler hooks for a monitor server runtime: two fixed jar provider
 * IDs, a fixed classpath container label and a fixed handler ID.
 */
package com.ibm.wbimonitor.deploy.ute.runtime;

import com.ibm.wbiserver.runtime.core.ServiceRuntimeTargetHandler;
import com.ibm.wtp.server.core.IRuntime;

public class MonitorRuntimeTarget602Handler extends ServiceRuntimeTargetHandler {

	public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
	/**
	 * getJarProviders returns this static array itself, so every caller gets the same array.
	 */
	protected static final String[] JAR_PROVIDERS = {
		"com.ibm.wbiserver.basesrvr.runtime.v6.wbiv6", //$NON-NLS-1$
		"com.ibm.wbiserver.coresrvr.runtime.v6.wbiv6"};
	
	/* (non-Javadoc)
	 * @see com.ibm.wbiserver.runtime.core.ServiceRuntimeTargetHandler#getJarProviders()
	 */
	protected String[] getJarProviders() {
		return JAR_PROVIDERS;
	}

	public String getClasspathContainerLabel(IRuntime runtime, String memento) {
		// The label is the same whatever runtime or memento is passed.
		return "Monitor Server v6.0.2 Runtime"; //$NON-NLS-1$
	}
	/* (non-Javadoc)
	 * @see com.ibm.wbiserver.runtime.core.ServiceRuntimeTargetHandler#getId()
	 */
	public String getId() {
		return "com.ibm.ws.ast.st.runtime.core.runtimeTarget.v601.wbit.mon";//$NON-NLS-1$
	}

}
