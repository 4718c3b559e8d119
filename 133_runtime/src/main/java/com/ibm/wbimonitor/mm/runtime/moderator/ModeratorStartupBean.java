/*
 * Gives the inherited startup logic the JNDI name of the initializer bean and the model identity,
 * which match the ID and version that InitializationBean returns.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.moderator.ModeratorStartupBeanBase;

/**
 * The application bean that is generated within the Moderator runtime. 
 */
public class ModeratorStartupBean extends ModeratorStartupBeanBase {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
	private static final long serialVersionUID = -3814918651449051390L;

	@Override
	protected String getInitializerEnvRef() {
		return "java:comp/env/ejb/Initializer";
	}

	@Override
	protected String getModelID() {
		return "ClipsAndTacks";
	}

	@Override
	protected long getModelVersion() {
		return 20070911120730L;
	}
}
