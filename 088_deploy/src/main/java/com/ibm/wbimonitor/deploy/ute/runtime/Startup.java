/*
 * Server-tools startup hook whose only work is to build a new ServerUtils and have it create the
 * monitor server.
 */
package com.ibm.wbimonitor.deploy.ute.runtime;

import com.ibm.wbimonitor.deploy.ute.ServerUtils;

import org.eclipse.wst.server.core.internal.IStartup;

public class Startup implements IStartup {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

	@Override
	public void startup() {
		ServerUtils serverUtil = new ServerUtils();
		serverUtil.createWBIMonitorServer();
	}

}
