package com.ibm.wbimonitor.observationmgr.lifecycle;

import com.ibm.wbimonitor.observationmgr.model.resources.MonitorWasResourcesType;
import com.ibm.wbimonitor.observationmgr.spi.CEIConfigurationSession;
import com.ibm.wbimonitor.observationmgr.spi.MMManagementDelegate;
import com.ibm.wbimonitor.observationmgr.spi.MMManagementException;
import com.ibm.wbimonitor.observationmgr.spi.Scope;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.exception.AdminException;

import java.util.logging.Logger;

/**
 * Implementation of the <code>MMManagementDelegate</code> interface
 * which provides access to CEI Configuration management capabilities
 * on the MM Receiver.
 * 
 */
public class MMManagementDelegateImpl implements MMManagementDelegate
{
    public static final String COPYRIGHT =
            "(C) Copyright IBM Corporation 2006.";

    private static Logger logger = Logger.getLogger(MMManagementDelegateImpl.class.getName(),
        "com.ibm.wbimonitor.observationmgr.lifecycle.omAdminMessages");

    /**
     * Cached after the first lookup. This is not synchronized, so concurrent first calls may each
     * query the AdminService, and the last write wins.
     */
    private String processType = null;

    public MMManagementDelegateImpl()
    {
        super();
    }

    private String getProcessType()
    {
        if (processType == null)
        {
            AdminService adminService = AdminServiceFactory.getAdminService();
            processType = adminService.getProcessType();
        }
        
        return processType;
    }
    
    private boolean hasAccess()
    {
        // Only "DeploymentManager" and "UnManagedProcess" may change configuration. Every public
        // method checks this before any config work and otherwise throws.
        return isDmgr()
            || getProcessType().equals("UnManagedProcess");
        
    }

    private boolean isDmgr()
    {
        return getProcessType().equals("DeploymentManager");
    }
    
    public void unbindQueue(String clusterName, long templateInstanceId) throws MMManagementException
    {
    	// Don't allow access unless process type is DEPLOYMENT_MANAGER or UNMANAGED.
    	if (hasAccess())
    	{

            try
            {
            	String applicationName = OmLifecycleUtils.getAppName(clusterName, templateInstanceId);
        		// Binding to empty JNDI names detaches the OM application from its queue. This
        		// happens before the queue config is removed.
        		OmLifecycleUtils.bindOmToQueue(applicationName, "", "");
        		// Nothing is rolled back. If this or the sync fails, the binding cleared above
        		// stays cleared.
        		OmLifecycleUtils.removeQueueConfig(clusterName, templateInstanceId);
                WsadminUtils wsadminUtils = new WsadminUtils();
                // Runs only after both edits succeed and pushes the changed configuration out.
                wsadminUtils.synchronizeConfig();
            }
            catch (AdminException adminException)
            {
            	// Wrapped the same way as the general catch below. Both branches hand the caller
            	// the original cause.
            	throw new MMManagementException(adminException);
            }
            catch (Exception exception)
            {
            	throw new MMManagementException(exception);
            }
    	}
    	else
    	{
    		throw new MMManagementException("Current node does not have rights to modify the configuration.");
    	}
    }

	public void bindPrimaryQueue(String clusterName, long templateInstanceId)
			throws MMManagementException
	{
    	// Don't allow access unless process type is DEPLOYMENT_MANAGER or UNMANAGED.
    	if (hasAccess())
    	{
			try
			{
				// Generate Config for the OM Cluster.
	        	String applicationName = OmLifecycleUtils.getAppName(clusterName, templateInstanceId);
	        	// Primary queue names come from this application's own monitor resources.
	        	MonitorWasResourcesType resourcesType = OmLifecycleUtils.getMonitorWasResources(applicationName);
                String cellName = AdminServiceFactory.getAdminService().getCellName();
                // 2 is the cluster scope type.
                Scope scope = new Scope(null, cellName, "", "",
                        2);

	    		// The binding is updated before the queue config. A failure in updateConfig leaves
	    		// the new binding in place without a sync.
	    		OmLifecycleUtils.bindOmToQueue(applicationName, resourcesType.getQueueJndi(), resourcesType.getQueueFactoryJndi());
	    		OmLifecycleUtils.updateConfig(clusterName, templateInstanceId, scope, resourcesType.getQueueName());
				WsadminUtils wsadminUtils = new WsadminUtils();
				wsadminUtils.synchronizeConfig();
			}
            catch (AdminException adminException)
            {
            	throw new MMManagementException(adminException);
            }
            catch (Exception exception)
            {
            	throw new MMManagementException(exception);
            }
    	}
    	else
    	{
    		throw new MMManagementException("Current node does not have rights to modify the configuration.");
    	}		
	}

	public void bindAlternateQueue(String clusterName, long templateInstanceId)
			throws MMManagementException
	{
    	// Don't allow access unless process type is DEPLOYMENT_MANAGER or UNMANAGED.
    	if (hasAccess())
    	{
			try
			{
				// Generate Config for the OM Cluster.
	        	String applicationName = OmLifecycleUtils.getAppName(clusterName, templateInstanceId);
	        	MonitorWasResourcesType resourcesType = OmLifecycleUtils.getMonitorWasResources(applicationName);
                String cellName = AdminServiceFactory.getAdminService().getCellName();
                // 2 is the cluster scope type.
                Scope scope = new Scope(null, cellName, "", "",
                        2);

	    		// Same steps as bindPrimaryQueue, but with the alternate JNDI names and the
	    		// alternate queue name.
	    		OmLifecycleUtils.bindOmToQueue(applicationName, resourcesType.getQueueAltJndi(), resourcesType.getQueueFactoryAltJndi());
	    		OmLifecycleUtils.updateConfig(clusterName, templateInstanceId, scope, resourcesType.getQueueAltName());
				WsadminUtils wsadminUtils = new WsadminUtils();
				wsadminUtils.synchronizeConfig();
			}
            catch (AdminException adminException)
            {
            	throw new MMManagementException(adminException);
            }
            catch (Exception exception)
            {
            	throw new MMManagementException(exception);
            }
    	}
    	else
    	{
    		throw new MMManagementException("Current node does not have rights to modify the configuration.");
    	}		
	}

	public void bindSpecifiedPrimaryQueue(String clusterName, long templateInstanceId,
			String bindToClusterName, long bindToTemplateInstanceId) throws MMManagementException
	{
    	// Don't allow access unless process type is DEPLOYMENT_MANAGER or UNMANAGED.
    	if (hasAccess())
    	{
			try
			{
				// Generate Config for the OM Cluster.
	        	String bindToApplicationName = OmLifecycleUtils.getAppName(bindToClusterName, bindToTemplateInstanceId);
	        	String applicationName = OmLifecycleUtils.getAppName(clusterName, templateInstanceId);
	        	// Queue names and JNDI names come from bindToApplicationName, not applicationName.
	        	MonitorWasResourcesType resourcesType = OmLifecycleUtils.getMonitorWasResources(bindToApplicationName);
                String cellName = AdminServiceFactory.getAdminService().getCellName();
                // 2 is the cluster scope type.
                Scope scope = new Scope(null, cellName, "", "",
                        2);

	    		OmLifecycleUtils.bindOmToQueue(applicationName, resourcesType.getQueueJndi(), resourcesType.getQueueFactoryJndi());
	    		OmLifecycleUtils.updateConfig(clusterName, templateInstanceId, scope, resourcesType.getQueueName());
				WsadminUtils wsadminUtils = new WsadminUtils();
				wsadminUtils.synchronizeConfig();
			}
            catch (AdminException adminException)
            {
            	throw new MMManagementException(adminException);
            }
            catch (Exception exception)
            {
            	throw new MMManagementException(exception);
            }
    	}
    	else
    	{
    		throw new MMManagementException("Current node does not have rights to modify the configuration.");
    	}		

	}

	public void bindSpecifiedAlternateQueue(String clusterName, long templateInstanceId,
			String bindToClusterName, long bindToTemplateInstanceId) throws MMManagementException
	{
    	// Don't allow access unless process type is DEPLOYMENT_MANAGER or UNMANAGED.
    	if (hasAccess())
    	{
			try
			{
				// Generate Config for the OM Cluster.
	        	String bindToApplicationName = OmLifecycleUtils.getAppName(bindToClusterName, bindToTemplateInstanceId);
	        	String applicationName = OmLifecycleUtils.getAppName(clusterName, templateInstanceId);
	        	// As in bindSpecifiedPrimaryQueue, resources come from the bindTo application, but
	        	// the alternate names are used.
	        	MonitorWasResourcesType resourcesType = OmLifecycleUtils.getMonitorWasResources(bindToApplicationName);
                String cellName = AdminServiceFactory.getAdminService().getCellName();
                // 2 is the cluster scope type.
                Scope scope = new Scope(null, cellName, "", "",
                        2);

	    		OmLifecycleUtils.bindOmToQueue(applicationName, resourcesType.getQueueAltJndi(), resourcesType.getQueueFactoryAltJndi());
	    		OmLifecycleUtils.updateConfig(clusterName, templateInstanceId, scope, resourcesType.getQueueAltName());
				WsadminUtils wsadminUtils = new WsadminUtils();
				wsadminUtils.synchronizeConfig();
			}
            catch (AdminException adminException)
            {
            	throw new MMManagementException(adminException);
            }
            catch (Exception exception)
            {
            	throw new MMManagementException(exception);
            }
    	}
    	else
    	{
    		throw new MMManagementException("Current node does not have rights to modify the configuration.");
    	}		
	}

    /**
     * <p> Creates a Ceiconfiguration session for managing the MM server resources. </p>
     */
	public CEIConfigurationSession createCEIConfigurationSession(Scope scope, String applicationName) throws MMManagementException
    {
    	// Don't allow access unless process type is DEPLOYMENT_MANAGER or UNMANAGED.
    	if (hasAccess())
    	{
            CEIConfigurationSession result = null;
            // The guard skips building the trace string when FINER is off.
            if(logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, MMManagementDelegateImpl.class.getName(), "createCEIConfigurationSession(Local Invocation)",
                    "Entry:  " + "scope=" + scope + " name=" + applicationName);
            }
            
            try
            {
                // Only RuntimeExceptions from construction are wrapped here. No sync is done,
                // because the session manages its own changes.
                result = new CEIConfigurationSessionImpl(scope, applicationName,
                        new LocalConfigServiceConnection());
            }
            catch (RuntimeException e)
            {
                throw new MMManagementException(e);
            }
            
            return result;
    	}
    	else
    	{
    		throw new MMManagementException("Current node does not have rights to modify the configuration.");
    	}
    }
    
	/**
	 * <p> Creates a CEIConfigurationSession object to allow remote views to connect and view the selected installed application
	 * on the selected scope. </p>
	 *
	 * @param scope descrbes the scope
	 * @param applicationName is the application to be viewed
      * @param hostname specifies the hostname of the installed server
      * @param port specifies the port number on which the JMX connector is listening at
      *
	 * @return the CEIConfigurationSession
	 * @throws MMManagementException
	 */
    public CEIConfigurationSession createCEIConfigurationSession(Scope scope, String applicationName, String hostname, int port) throws MMManagementException
    {
    	// Don't allow access unless process type is DEPLOYMENT_MANAGER or UNMANAGED.
    	if (hasAccess())
    	{
            CEIConfigurationSession result = null;
            if(logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, MMManagementDelegateImpl.class.getName(), "createCEIConfigurationSession(Remote Invocation)",
                    "Entry:  " + "scope=" + scope + " name=" + applicationName + " hostname=" + hostname + " port=" + port);
            }

            try
            {
                result = new RemoteCEIConfigurationSessionImpl(scope, applicationName,
                        new RmiConfigServiceConnection(hostname,
                                                       "" + port));
            }
            catch (RuntimeException e)
            {
                throw new MMManagementException(e);
            }
            
            return result;
    	}
    	else
    	{
    		throw new MMManagementException("Current node does not have rights to modify the configuration.");
    	}
    }

	/**
	 * <p> Creates a CEIConfigurationSession object to allow remote views to connect and view the selected installed application
	 * on the selected scope. The connection is secure.</p>
	 *
	 * @param  scope descrbes the scope
	 * @param  applicationName is the application to be viewed
	 * @param  hostname specifies the hostname of the installed server
	 * @param  port specifies the port number on which the JMX connector is listening at
	 * @param  username for the secure connection
	 * @param  password for the secure connection
	 *
	 * @return the CEIConfigurationSession
	 *
	 * @throws MMManagementException
	 */
    public CEIConfigurationSession createCEIConfigurationSession(Scope scope, String applicationName,
    		String hostname, int port, String username, String password) throws MMManagementException
    {
    	// Don't allow access unless process type is DEPLOYMENT_MANAGER or UNMANAGED.
    	if (hasAccess())
    	{
            CEIConfigurationSession result = null;
            if(logger.isLoggable(WsLevel.FINER))
            {
                // The trace entry includes username but leaves the password out.
                logger.logp(WsLevel.FINER, MMManagementDelegateImpl.class.getName(), "createCEIConfigurationSession(Secure, Remote Invocation)",
                    "Entry:  " + "scope=" + scope + " name=" + applicationName + " hostname=" + hostname + " port=" + port + " username=" + username );
            }

            try
            {
                // The same remote session type as the unsecured variant, with credentials handed
                // to the RMI connection.
                result = new RemoteCEIConfigurationSessionImpl(scope, applicationName,
                        new RmiConfigServiceConnection(hostname,
                                                       "" + port,
                                                       username,
                                                       password));
            }
            catch (RuntimeException e)
            {
                throw new MMManagementException(e);
            }

            return result;
    	}
    	else
    	{
    		throw new MMManagementException("Current node does not have rights to modify the configuration.");
    	}
    }

}
