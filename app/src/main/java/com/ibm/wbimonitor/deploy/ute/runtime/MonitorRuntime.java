package com.ibm.wbimonitor.deploy.ute.runtime;

import com.ibm.ws.ast.st.core.internal.runtime.WASRuntime;

/**
 * WBI Monitor Web Tools Platform runtime creation support.
 */
public class MonitorRuntime extends WASRuntime{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";
	
	/**
	 * Initializes the runtime and marks it as a test environment.
	 */
	@Override
	protected void initialize() {
		// Base initialization runs before the flag is set, so every runtime of this type ends up
		// marked as a test environment.
		super.initialize();
		setTestEnvironment(true);
	}
}
