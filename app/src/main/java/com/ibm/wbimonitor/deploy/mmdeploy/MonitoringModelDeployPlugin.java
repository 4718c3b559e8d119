package com.ibm.wbimonitor.deploy.mmdeploy;

import org.eclipse.core.runtime.Plugin;

/**
 * Plug-in class of the monitor model deploy application: its bundle and its log.
 */
public class MonitoringModelDeployPlugin extends Plugin {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2014."; //$NON-NLS-1$

	private static MonitoringModelDeployPlugin plugin;

	public MonitoringModelDeployPlugin() {
		plugin = this;
	}

	/**
	 * The plug-in instance the IDE started.
	 */
	public static MonitoringModelDeployPlugin getDefault() {
		return plugin;
	}
}
