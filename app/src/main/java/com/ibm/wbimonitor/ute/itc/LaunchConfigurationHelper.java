package com.ibm.wbimonitor.ute.itc;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchManager;

/**
 * Helper class to interact with Eclipse launch configurations. 
 *
 */
public class LaunchConfigurationHelper {
    /**Copyright.*/
    public static final String COPYRIGHT =  "Copyright IBM Corporation 2008."; //$NON-NLS-1$

    //
    // Launch Configuration keys
    //

    /**Monitor Model file name.*/
    public static final String LAUNCH_CONFIG_MM_FILE_NAME = "LAUNCH_CONFIG_MM_FILE_NAME"; //$NON-NLS-1$
    /**Monitor Model name.*/
    public static final String LAUNCH_CONFIG_MM_NAME = "LAUNCH_CONFIG_MM_NAME"; //$NON-NLS-1$
    /**Server host address.*/
    public static final String LAUNCH_CONFIG_SERVER_ADDR = "LAUNCH_CONFIG_SERVER_ADDR"; //$NON-NLS-1$
    /**Server host port.*/
    public static final String LAUNCH_CONFIG_SERVER_PORT = "LAUNCH_CONFIG_SERVER_PORT"; //$NON-NLS-1$
    /**Server context path.*/
    public static final String LAUNCH_CONFIG_SERVER_CONTEXT_PATH = "LAUNCH_CONFIG_SERVER_CONTEXT_PATH"; //$NON-NLS-1$
    /**Server ID.*/
    public static final String LAUNCH_CONFIG_SERVER_ID = "LAUNCH_CONFIG_SERVER_ID"; //$NON-NLS-1$
    /**Debugger context root*/
    public static final String DEBUG_SERVER_CONTEXT_PATH = "monitor/debug-server"; //$NON-NLS-1$
    /**The Monitor Debug Launch Configuration type ID.*/
    public static final String MONITOR_LAUNCH_CONFIG_TYPE_ID = "com.ibm.wbimonitor.xml.editor.debug.launchconfigurationtype"; //$NON-NLS-1$

    //
    // Retrieval methods
    //

    /**
     * Retrieves the list of Monitor debug launch configurations registered with the local launch manager.
     * 
     * @return An array of Monitor debug launch configurations
     * @throws CoreException
     */
    public static ILaunchConfiguration[] getMonitorLaunchConfigurations() throws CoreException {
        // Only configurations of the Monitor debug launch type are returned.
        ILaunchManager launchMgr = DebugPlugin.getDefault().getLaunchManager();
        ILaunchConfigurationType monitorLaunchConfigType = launchMgr.getLaunchConfigurationType(MONITOR_LAUNCH_CONFIG_TYPE_ID);
        return launchMgr.getLaunchConfigurations(monitorLaunchConfigType);
    }

    /**
     * Retrieves the full path to the Monitor Model used in the given launch configuration.
     * 
     * @param configuration   A Monitor debug launch configuration
     * @return  The full path to the Monitor Model file, or empty string if not specified
     * @throws CoreException
     */
    public static String getMonitorModelFullPath(ILaunchConfiguration configuration) throws CoreException {
        return configuration.getAttribute(LAUNCH_CONFIG_MM_FILE_NAME, ""); //$NON-NLS-1$
    }

    /**
     * Retrieves the Monitor Model filename used in the given launch configuration.
     * 
     * @param configuration   A Monitor debug launch configuration
     * @return The Monitor Model filename, or empty string if not specified
     * @throws CoreException
     */
    public static String getMonitorModelFilename(ILaunchConfiguration configuration) throws CoreException {
        return configuration.getAttribute(LAUNCH_CONFIG_MM_NAME, ""); //$NON-NLS-1$
    }

    /**
     * Retrieves the Monitor server host name used in the given launch configuration.
     * 
     * @param configuration   A Monitor debug launch configuration
     * @return The Monitor server host name, or empty string if not specified
     * @throws CoreException
     */
    public static String getServerHostName(ILaunchConfiguration configuration) throws CoreException {
        return configuration.getAttribute(LAUNCH_CONFIG_SERVER_ADDR, ""); //$NON-NLS-1$
    }

    /**
     * Retrieves the Monitor server port number used in the given launch configuration.
     * 
     * @param configuration   A Monitor debug launch configuration
     * @return The Monitor server port number, or 9081 if not specified
     * @throws CoreException
     */
    public static Integer getServerPortNumber(ILaunchConfiguration configuration) throws CoreException {
        // The stored attribute is a string. A missing value gives 9081, and a non-numeric value
        // throws NumberFormatException here.
        return new Integer(configuration.getAttribute(LAUNCH_CONFIG_SERVER_PORT, "9081")); //$NON-NLS-1$
    }

    /**
     * Retrieves the Monitor server context path used in the given launch configuration.
     * 
     * @param configuration   A Monitor debug launch configuration
     * @return The Monitor server context path, or the default debugger context path if not specified
     * @throws CoreException
     */
    public static String getServerContextPath(ILaunchConfiguration configuration) throws CoreException {
        // If the attribute is absent, the debugger context root "monitor/debug-server" is used.
        return configuration.getAttribute(LAUNCH_CONFIG_SERVER_CONTEXT_PATH, DEBUG_SERVER_CONTEXT_PATH);
    }

    /**
     * Checks the first launch, in launch manager order, whose configuration equals the given one.
     * Returns false when no launch uses it.
     */
    public static boolean isActive(ILaunchConfiguration configuration)
    {
        //Find whether launch has been terminated or not
        for(ILaunch launch : DebugPlugin.getDefault().getLaunchManager().getLaunches())
        {
            // Uses equals, so a launch with a null configuration never matches.
            if(configuration.equals(launch.getLaunchConfiguration()))
                return !launch.isTerminated();
        }

        return false;
    }



    //
    // Test methods
    //

    /**
     * Is the given launch configuration a Monitor launch configuration?
     * 
     * @param configuration   A launch configuration
     * @return  True if a Monitor launch configuration, else False.
     * @throws CoreException
     */
    public static boolean isMonitorLaunchConfiguration(ILaunchConfiguration configuration) throws CoreException {
        // Compares type ids exactly. getType throws CoreException if the configuration's type
        // cannot be resolved.
        return MONITOR_LAUNCH_CONFIG_TYPE_ID.equals(configuration.getType().getIdentifier()) ? true : false;
    }

}
