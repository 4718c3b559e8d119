/*
 * Supplies the moderator startup base class with the java:comp/env name of the initializer EJB,
 * plus the same model ID and version that InitializationBean returns.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.moderator.ModeratorStartupBeanBase;

public class ModeratorStartupBean extends ModeratorStartupBeanBase {
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2005, 2006.";

	public ModeratorStartupBean () {
		super();
	}
	
	private static final long serialVersionUID = -3814918651449051390L;

	protected String getInitializerEnvRef() {
		return "java:comp/env/ejb/Initializer";
	}
	
	protected String getModelID() {
		return "OrderFeasibilityProcessMM";
	}
	
	protected long getModelVersion() {
		return 20090622201150L;
	}
}
