package com.ibm.wbimonitor.mss.helper;

import com.ibm.wbimonitor.mss.impl.ProgressMonitor;

import java.io.File;

public interface Deployer {

	/**
	 * Several constants below are derived from these. Changing TIME_APPLICATION_BUILT changes
	 * TIME_INSTALL_APP, TIME_UNINSTALL_APP and TIME_INSTALL.
	 */
	public static final int TIME_WORKBENCH_STARTED = 1;
	public static final int TIME_WORKBENCH_INITIALIZED = 1;
	public static final int TIME_APPLICATION_BUILT = 40;
	public static final int TIME_APPLICATION_EXPORTED = 1;
	public static final int TIME_WORKBENCH_STOPPED = 1;
	public static final int TIME_START_APP = 10;
	public static final int TIME_STOP_APP = 10;
	// use TIME_APPLICATION_BUILT as TIME_INSTALL_APP
	public static final int TIME_INSTALL_APP = TIME_APPLICATION_BUILT;
	// use 0.5 of TIME_APPLICATION_BUILT as TIME_UNINSTALL_APP
	public static final int TIME_UNINSTALL_APP = TIME_APPLICATION_BUILT / 2;
	public static final int TIME_BUILD_INIT = 2;
	/**
	 * Literal value equal to TIME_BUILD_INIT + TIME_APPLICATION_BUILT (2 + 40), so it does not
	 * follow changes to either.
	 */
	public static final int TIME_BUILD_TOTAL = 42;
	/**
	 * 40 + 10 = 50.
	 */
	public static final int TIME_INSTALL = TIME_APPLICATION_BUILT + 10;
	/**
	 * 10 + 10 + 10 = 30.
	 */
	public static final int TIME_UNINSTALL = TIME_START_APP + TIME_STOP_APP + 10;
	public static final int TIME_UPDATE = 80;
	public static final int TIME_EAR_EXPORT = 20;
	public static final int TIME_CLEANUP = 10;
	
	
	public static final String EAR_FILE_SUFFIX = ".ear";
	
	public static final String COPYRIGHT = "Copyright Example Vendor 2008.";
	
	/**
	 * Builds the application ear file and installs the application.
	 * @param srcEar  If srcEar is provided, the given ear file is used for the install
	 * @param eclipseWorkDir  Working eclipse folder
	 * @param earFolder Where the ear file should be created
	 * @param monitoredApplicationId The monitored application id
	 * @param cu Used for updating the progress of the deployment for this operation.
	 */
	File mmDeploy(final File srcEar, final File eclipseWorkDir, final File earFolder, final String monitoredApplicationId, final ProgressMonitor cu);
	
	boolean isStandAloneServer();
	String getDeploymentTarget(String appName);
	boolean isAppInstalled(String appName);
	void install(File buildResultsFolder, String monitoredApplicationId, ProgressMonitor cu, String deploymentTarget, String server, String cluster);
	void update(File buildResultsFolder, String monitoredApplicationId, ProgressMonitor cu, String target);
	void uninstall(String monitoredApplicationId, ProgressMonitor cu);
	void exportEAR(String monitoredApplicationId, File buildResultsFolder, ProgressMonitor cu);
	void cleanup(File sourceEAR, String monitoredApplicationId, ProgressMonitor cu);
	
}
