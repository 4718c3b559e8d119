/*
 * Gives its base class the JNDI reference of the initializer EJB plus the model ID and version,
 * which equal those returned by InitializationBean in this package.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.moderator.ModeratorStartupBeanBase;

public class ModeratorStartupBean extends ModeratorStartupBeanBase {
	
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006.";
	
	private static final long serialVersionUID = -3814918651449051390L;
	
	protected String getInitializerEnvRef() {
		return "java:comp/env/ejb/Initializer";
	}

	protected String getModelID() {
		return "MortgageRefinancingMM";
	}
	
	protected long getModelVersion() {
		return 20091030113852L;
	}
}
