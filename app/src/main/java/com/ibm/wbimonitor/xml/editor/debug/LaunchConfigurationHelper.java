package com.ibm.wbimonitor.xml.editor.debug;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchManager;

public class LaunchConfigurationHelper {

	public static final String COPYRIGHT = "Copyright Example Corp 2008, 2009."; //$NON-NLS-1$

	// ================================================================================
	// Constants
	// ================================================================================

	/**
	 * Monitor launch configuration type identifier
	 */
	public static final String MONITOR_LAUNCH_CONFIG_TYPE_ID = "com.ibm.wbimonitor.xml.editor.debug.launchconfigurationtype"; //$NON-NLS-1$
	
	/**
	 * Gets all monitor launch configurations in the workspace
	 * @return All monitor launch configurations
	 */
	public static ILaunchConfiguration[] getMonitorLaunchConfigurations() throws CoreException {
		// Returns only configurations of the monitor type registered under
		// MONITOR_LAUNCH_CONFIG_TYPE_ID.
		ILaunchManager launchMgr = DebugPlugin.getDefault().getLaunchManager();
		ILaunchConfigurationType monitorLaunchConfigType = launchMgr.getLaunchConfigurationType(MONITOR_LAUNCH_CONFIG_TYPE_ID);
		return launchMgr.getLaunchConfigurations(monitorLaunchConfigType);
	}

	/**
	 * Gets the full path of the monitor model XML file for the launch configuration for use with the debugger
	 * @param configuration A valid monitor launch configuration
	 * @return Full path of the monitor model XML file for the launch configuration
	 */
	public static String getMonitorModelFullPath(ILaunchConfiguration configuration) throws CoreException {
		// These attribute keys must match the ones the launch configuration is saved with. A
		// missing attribute yields an empty string.
		return configuration.getAttribute("LAUNCH_CONFIG_MM_FILE_NAME", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Get the name of the monitor model XML file for the launch configuration
	 * @param configuration A valid monitor launch configuration
	 * @return Name of the monitor model XML file for the launch configuration
	 */
	public static String getMonitorModelFilename(ILaunchConfiguration configuration) throws CoreException {
		return configuration.getAttribute("LAUNCH_CONFIG_MM_NAME", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Get the server host name for the launch configuration
	 * @param configuration A valid monitor launch configuration
	 * @return Server host name for the launch configuration
	 */
	public static String getServerHostName(ILaunchConfiguration configuration) throws CoreException {
		return configuration.getAttribute("LAUNCH_CONFIG_SERVER_ADDR", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Get the server port number for the launch configuration
	 * @param configuration A valid monitor launch configuration
	 * @return Server port number for the launch configuration
	 */
	public static Integer getServerPortNumber(ILaunchConfiguration configuration) throws Exception {
		// The port is stored as a string and defaults to "9081" when unset. A non-numeric value
		// throws NumberFormatException, which is why this method declares Exception.
		return new Integer( configuration.getAttribute("LAUNCH_CONFIG_SERVER_PORT", "9081")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Get the server context path for the launch configuration
	 * @param configuration A valid monitor launch configuration
	 * @return Server context path for the launch configuration
	 */
	public static String getServerContextPath(ILaunchConfiguration configuration) throws CoreException {
		// Used when the configuration has no context path of its own.
		return configuration.getAttribute("LAUNCH_CONFIG_SERVER_CONTEXT_PATH", "monitor/debug-server"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Checks if the debug session is running for this launch configuration
	 * @param configuration Launch configuration to check
	 * @return True if there is an active debug session using the launch configuration
	 */
	public static boolean isActive(ILaunchConfiguration configuration) {
		ILaunch[] launches = DebugPlugin.getDefault().getLaunchManager().getLaunches();
		for (ILaunch launch : launches) {
			// Every launch in the manager's list that uses this configuration is checked; any
			// launch that has not terminated makes the result true.
			if (configuration.equals(launch.getLaunchConfiguration()) && !launch.isTerminated()) {
				return true;
			}
		}
		return false;
	}
	

	/**
	 * Checks if the launch config is a monitor launch config
	 * @param configuration A launch configuration to check
	 * @return True if the configuration is a monitor launch configuration
	 * @throws CoreException
	 */
	public static boolean isMonitorLaunchConfiguration(ILaunchConfiguration configuration) throws CoreException {
		// Compared by type identifier, so any configuration whose type carries this id counts.
		return MONITOR_LAUNCH_CONFIG_TYPE_ID.equals(configuration.getType().getIdentifier());
	}
}
