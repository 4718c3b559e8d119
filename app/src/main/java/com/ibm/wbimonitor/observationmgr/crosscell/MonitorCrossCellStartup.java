package com.ibm.wbimonitor.observationmgr.crosscell;

import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.RuntimeCollaborator;
import com.ibm.websphere.management.UserMBeanCollaborator;
import com.ibm.ws.exception.ComponentDisabledException;
import com.ibm.ws.exception.ConfigurationError;
import com.ibm.ws.exception.ConfigurationWarning;
import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;
import com.ibm.wsspi.runtime.component.WsComponentImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;

/**
 * This class is a WAS component that activates the AdminTaskForwarder mbean
 */

public class MonitorCrossCellStartup extends WsComponentImpl
{  
	/** Copyright */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";

    /** Logger for this class. */
    private static final Logger log = Logger.getLogger( MonitorCrossCellStartup.class.getName(), CrossCellMsgsKeys.BUNDLE_NAME );
    
    /**
     * Stays null until start() activates the MBean in a supported process. It also stays null if
     * activation fails.
     */
    private ObjectName mbeanObjectName = null;

	/* (non-Javadoc)
	 * @see com.ibm.wsspi.runtime.component.WsComponentImpl#initialize(java.lang.Object)
     */
	@Override
	public void initialize(Object compConfig)
		throws ConfigurationWarning,
			   ConfigurationError,
			   ComponentDisabledException 
	{
		super.initialize(compConfig);
	}

	/* (non-Javadoc)
	 * @see com.ibm.wsspi.runtime.component.WsComponentImpl#start()
	 */
	@Override
	public void start()
		throws RuntimeWarning,
			   RuntimeError 
	{
		// The superclass start runs before the MBean is activated.
		super.start();
        
        // Only start the mbean if we are in a supported process type (DeploymentManager or Unmanaged ServerProcess).
        if (isSupportedProcess()) 
        {
            // Set up an administration command mbean for use by admin tasks.
            this.mbeanObjectName = activateMBean("MonitorAdminTaskForwarder", 
                                                 new UserMBeanCollaborator(new AdminTaskForwarderImpl()), 
                                                 "MonitorAdminTaskForwarder", 
                                                 "com/ibm/wbimonitor/observationmgr/crosscell/MonitorAdminTaskForwarderMBean.xml");
        }
    }
    
	/* (non-Javadoc)
	 * @see com.ibm.wsspi.runtime.component.WsComponentImpl#stop()
	 */
	public void stop() 
	{
        // Shut down the admin task mbean if we are in a supported process.
        if (isSupportedProcess() && this.mbeanObjectName != null) {
            // The process type is re-evaluated here, so deactivation is attempted only in process
            // types where start() would have activated the MBean.
            deactivateMBean(this.mbeanObjectName);
        }
	}

    /**
     * Determines if we are running in a supported process. 
     * 
     * @return true if we are running in a supported process (DeploymentManager or 
     * an unmanaged (i.e., non-nodeAgent) ServerProcess), or false otherwise.
     */
    private boolean isSupportedProcess()
    {
        // Only start the mbeans if we are in a supported process type.
        String processType = null;
        String processName = null;
        try
        {
            // Any failure is caught below and reported as unsupported. This includes a null
            // process type or a null name in the UnManagedProcess case, since equals then throws.
            AdminService as = AdminServiceFactory.getAdminService();
            processType = as.getProcessType();
            processName = as.getProcessName();
            // Result: DeploymentManager is always accepted. UnManagedProcess is accepted unless
            // its name is exactly WebSphere_Portal (case-sensitive). Every other type, for example
            // a node agent, is rejected.
            if (log.isLoggable( Level.FINER )) {
                log.logp( Level.FINER, getClass().getName(), "isSupportedProcess()", 
                          "processType=" + processType); 
                log.logp( Level.FINER, getClass().getName(), "isSupportedProcess()", 
                          "processName=" + processName); 
            }

            // The processType must be DeploymentManager or UnManaged Server.  
            // Portal servers also look like an UnManagedProcess, so they are 
            // excluded.
            return (processType.equals("DeploymentManager") || 
                    (processType.equals("UnManagedProcess") && !processName.equals("WebSphere_Portal")));
        }
        catch (Exception e)
        {
            // If the admin service can't be reached, safely return false.
            if (log.isLoggable( Level.FINE ))
            {
                log.logp( Level.FINE, getClass().getName(), "isSupportedProcess()", 
                          "AdminServiceFactory.getAdminService() failed.", e );
            }
            
            // Returning false makes both start() and stop() skip the MBean entirely.
            return false;
        }
    }
        
    /**
     * Activates the supplied mbean and returns the {@link ObjectName}.
     * 
     * @param mbeanName the name to give the new mbean.
     * @param collaborator the collaborator.
     * @param mbeanClassName the name of the class that implements the behavior of the mbean.
     * @param xmlURL the location of the mbean definition file (MBean.xml).
     * @return the objectName of the new mbean.
     */
    private ObjectName activateMBean( String mbeanName, RuntimeCollaborator collaborator, 
                                      String mbeanClassName, String xmlURL )
    {
        ObjectName objectName = null;
        try
        {
            // On success this ObjectName is what stop() later passes to deactivateMBean.
            objectName = AdminServiceFactory.getMBeanFactory().activateMBean(mbeanName, collaborator, mbeanClassName, xmlURL);
            if (log.isLoggable( Level.INFO )) {
                log.logp( Level.INFO, getClass().getName(), 
                          "activateMBean( String, RuntimeCollaborator, String, String )", 
                           CrossCellMsgsKeys.ACTIVATED_MBEAN ); 
            }        
        }
        catch (Exception e)
        {
            // Activation errors are logged, not rethrown. Component startup therefore continues
            // without the MBean, and null is returned.
            if (log.isLoggable( Level.SEVERE )) {
                log.logp( Level.SEVERE, getClass().getName(), 
                          "activateMBean( String, RuntimeCollaborator, String, String )", 
                          CrossCellMsgsKeys.UNABLE_TO_ACTIVATE_MBEAN,
                          new Object[] { mbeanName, e.toString() } );  
            }
            if (log.isLoggable( Level.FINE )) {
                log.logp( Level.FINE, getClass().getName(), 
                          "activateMBean( String, RuntimeCollaborator, String, String )", 
                          "Stack", e); }
        }
        return objectName;
    }
    
    /**
     * Deactivates the specified mbean.
     * 
     * @param objectName the objectName of the mbean to be deactivated.
     */
    private void deactivateMBean( ObjectName objectName )
    {
        try
        {
            // A deactivation failure is logged and swallowed, so stop() always completes.
            AdminServiceFactory.getMBeanFactory().deactivateMBean(objectName);
            if (log.isLoggable( Level.INFO )) {
                log.logp( Level.INFO, getClass().getName(), 
                          "deactivateMBean( ObjectName )", 
                          CrossCellMsgsKeys.DEACTIVATED_MBEAN); }        
        }
        catch (Exception e)
        {
            if (log.isLoggable( Level.SEVERE )) {
                log.logp( Level.SEVERE, getClass().getName(), 
                          "deactivateMBean( ObjectName )", 
                          CrossCellMsgsKeys.UNABLE_TO_DEACTIVATE_MBEAN, 
                          new Object[] { objectName.getKeyProperty("type"), e.toString() } );  
            }
            if (log.isLoggable( Level.FINE )) {
                log.logp( Level.FINE, getClass().getName(), 
                          "deactivateMBean( ObjectName )", 
                          "Stack", e); }
        }
    }
}
