package com.ibm.wbimonitor.observationmgr.spi.impl;

import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.monresources.EventHandlingStates;
import com.ibm.wbimonitor.monresources.MonitorWasResources;
import com.ibm.wbimonitor.monresources.QueueDefinition;
import com.ibm.wbimonitor.observationmgr.lifecycle.AdminTaskException;
import com.ibm.wbimonitor.observationmgr.lifecycle.ConfigServiceConnection;
import com.ibm.wbimonitor.observationmgr.lifecycle.LocalConfigServiceConnection;
import com.ibm.wbimonitor.observationmgr.lifecycle.OmLifecycleUtils;
import com.ibm.wbimonitor.observationmgr.lifecycle.RmiConfigServiceConnection;
import com.ibm.wbimonitor.observationmgr.lifecycle.WsadminUtils;
import com.ibm.wbimonitor.observationmgr.spi.CEIConfigurationSession;
import com.ibm.wbimonitor.observationmgr.spi.MMManagementDelegate;
import com.ibm.wbimonitor.observationmgr.spi.MMManagementException;
import com.ibm.wbimonitor.observationmgr.spi.Scope;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Implementation of the delegate interface providing methods to control the queue bindings
 * and CEI configuration sessions of Monitoring Contexts (MM) in a management or application server.  
 * This implementation leverages the WebSphere ConfigService and AdminTask infrastructure.
 * 
 * INVOCATION CRITERIA:
 *  Invoking any of the configuration methods below is only allowed at the Dmgr level,
 *  or on an unmanaged node.
 * EXCEPTIONS:
 *  Any problems with validation are reported by throwing MMManagementException.
 */

public class MMManagementDelegateImpl implements MMManagementDelegate
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";

    // Cache the Logger for easy access.
    private static Logger logger = Logger.getLogger(MMManagementDelegateImpl.class.getName(), "com.ibm.wbimonitor.observationmgr.lifecycle.omAdminMessages");
    private String processType = null;
    /** The event emitter key of each model: it changes whenever a queue binding of the model changes. */
    private final Map<String, Long> emitterKeys = new HashMap<String, Long>();
    /** Method gets the process type.
     * 
     * @return The Process Type.
     */
    private String getProcessType() {
        // Fetched from the admin service on first use and reused on later calls.
        if (processType == null) {
            AdminService adminSvc = AdminServiceFactory.getAdminService();
            processType = adminSvc.getProcessType();
        }
        return processType;
    }
    /** Method to indicate if the process can modify the
     * configuration.
     * @return Can the process modify the configuration
     */
    private boolean hasAccess() {
        // A process can modify the configuration if it's a deployment manager or
        // an unmanaged process.
        return(isDmgr() || getProcessType().equals("UnManagedProcess"));
    }
    /** Method to indicate if the process is a Deployment Manager
     * @return Is this Deployment Manager.
     */
    private boolean isDmgr() {
        // Exact, case-sensitive comparison with the process type string. Only this value and
        // "UnManagedProcess" grant access.
        return(getProcessType().equals("DeploymentManager"));
    }
    /**
     * Unbind the Monitor Model Observation Manager from its JMS broker queue.  
     * 
     * @param appId - guid for the Monitor Model resource representing the event context and JMS broker provisioning.
     * @param version - version number for the appId
     * @throws MMManagementException
     */
    public void unbindQueue (String appId, long version) 
    	throws MMManagementException
    {
    	// Checked before anything is changed. Any other process type leaves the configuration
    	// untouched.
    	if (!this.hasAccess()) {
    		throw new MMManagementException("Current node does not have rights to modify the configuration.");
    	}
    	try {
            // Passing empty JNDI names and a null destination to bindOmToQueue is how the binding
            // is cleared.
            OmLifecycleUtils.bindOmToQueue(appId, version, "", "", null);
            WsadminUtils utils = new WsadminUtils();
            // Synchronization runs only if clearing the binding did not throw.
            utils.synchronizeConfig();
            invalidateMonitorModelEventEmitters(appId);
    	} catch (AdminException ae) {
    	    throw new MMManagementException(ae);
        } catch (Exception e) {
            throw new MMManagementException(e);
        }
    }
    /**
     * Bind the primary queue for an application.
     * @param appId - guid for the Monitor Model resource representing the event context and JMS broker provisioning.
     * @param version - version number for the appId
     * @throws MMManagementException
     */
    public void bindPrimaryQueue (String appId, long version) 
		throws MMManagementException
    {
    	// State value 0 selects the primary queue definition, and bindAlternateQueue passes 1.
    	bindQueue(appId, version, appId, version, 0);
    }
    /**
     * Bind the alternate queue for an application.
     * @param appId - guid for the Monitor Model resource representing the event context and JMS broker provisioning.
     * @param version - version number for the appId
     * @throws MMManagementException
     */
    public void bindAlternateQueue (String appId, long version) 
		throws MMManagementException
    {
    	bindQueue(appId, version, appId, version, 1);
    }
    /**
     * Bind the primary queue for application version targetVersion of <i>targetAppId</i>.
     * @param appId - guid for the Monitor Model resource representing the event context and JMS broker provisioning.
     * @param version - version number for the appId
     * @throws MMManagementException
     */
    public void bindSpecifiedPrimaryQueue (String appId, long version, String targetAppId, long targetVersion) 
		throws MMManagementException
    {
    	// The queue definitions come from targetAppId's resources, but the binding is written for
    	// appId.
    	bindQueue(appId, version, targetAppId, targetVersion, 0);
    }
    /**
     * Bind the alternate queue for application version targetVersion of <i>targetAppId</i>.
     * @param appId - guid for the Monitor Model resource representing the event context and JMS broker provisioning.
     * @param version - version number for the appId
     * @throws MMManagementException
     */
    public void bindSpecifiedAlternateQueue (String appId, long version, String targetAppId, long targetVersion) 
		throws MMManagementException
    {
    	bindQueue(appId, version, targetAppId, targetVersion, 1);
    }
    /**
     * A remote event could be distributed to the event fragment on the current cell.  The
     * event fragment could be a base model or a modification.  We need to bind to the 
     * RecoveryFragmentEntryTable for the targetVersion rule set.
     * @param appId - guid for the <b>client</b> application or model holding the target rule set.
     * @param version - version number for the application or model.
     * @param targetAppId - guid for the <b>server</b> application or model holding the rule set fragment.
     * @param targetVersion - version number for the application or model.
     * @throws MMManagementException
     */
    public void bindSpecifiedFragmentEntryQueue (String appId, long version, String targetAppId, long targetVersion) 
		throws MMManagementException
	{
		if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, MMManagementDelegateImpl.class.getName(),
	            "bindSpecifiedFragmentEntryQueue", "Entry: "
	            + " guid=" + appId + " version=" + version
	            + " targetGuid=" + targetAppId + " targetVersion=" + targetVersion);

		if (!this.hasAccess()) {
			throw new MMManagementException("Current node does not have rights to modify the configuration.");
		}
		try {
            // bind to the central queue for remote events.
		    // I am unsure if we should bind with the fully qualified JNDI name.
            OmLifecycleUtils.bindRemoteEventDeliveryWithFullyQualifiedJNDI(appId, version);

            Properties genProps = LifecycleUtilities.getGeneralProperties(appId, version);
            if (genProps == null) {
                // An application with no general properties gets a fresh set, so the entries below
                // are always written.
                genProps = new Properties();
            };

            // remove SIB_QueueName before we add the recoveryEntry information to be sure it's gone
            genProps.remove("SIB_QueueName");

            // Consume from the recovery fragment entry table
            genProps.setProperty("LIF_ConsumptionSource", 
                    "RecoveryFragmentEntryTable");
            
            // Put the target's recovery entry information into the message properties
            genProps.setProperty("LIF_ConsumptionRecoveryModelID", targetAppId);
            // Stored as text; for example, targetVersion 3 becomes "3".
            genProps.setProperty("LIF_ConsumptionRecoveryModelVersion", targetVersion + "");
            // The whole property set is written back under appId, not under targetAppId.
            LifecycleUtilities.setGeneralProperties(appId, version, genProps);

        } catch (CommandNotFoundException e) {
        	MMManagementException mmme = new MMManagementException(e);
            throw mmme;
        } catch (ConfigServiceException e) {
        	MMManagementException mmme = new MMManagementException(e);
            throw mmme;
        } catch (CommandException e) {
        	MMManagementException mmme = new MMManagementException(e);
            throw mmme;
        } catch (ConnectorException e) {
        	MMManagementException mmme = new MMManagementException(e);
            throw mmme;
        } catch (AdminTaskException e) {
        	MMManagementException mmme = new MMManagementException(e);
            throw mmme;
        } catch (Exception e) {
        	MMManagementException mmme = new MMManagementException(e);
            throw mmme;
        }
		if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, MMManagementDelegateImpl.class.getName(),
	            "bindSpecifiedFragmentEntryQueue", "Exit");
    }
    /*
     * Bind the Observation Manager of appId to the queue of targetAppId that matches the given event handling state.
     * @param appId - guid for the Monitor Model resource representing the event context and JMS broker provisioning.
     * @param version - version number for the appId
     * @throws MMManagementException
     */
    private void bindQueue (String appId, long version, String targetAppId, long targetVersion, int preference) 
		throws MMManagementException
    {
    	
		if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, MMManagementDelegateImpl.class.getName(),
	            "bindQueue", "Entry: "
	            + " guid=" + appId + " version=" + version
	            + " targetGuid=" + targetAppId + " targetVersion=" + targetVersion
	            + " eventHandlingStateValue=" + EventHandlingStates.get(preference).getLiteral());

    	// The access check follows the entry trace but comes before any lookup or change.
    	if (!this.hasAccess()) {
    		throw new MMManagementException("Current node does not have rights to modify the configuration.");
    	}
    	try {
    		// Get the queue definition for the specified state
    		MonitorWasResources mwr = OmLifecycleUtils.getMonitorWasResources(LifecycleUtilities.getApplication(targetAppId, targetVersion));
    		
    		// These stay null unless a definition with the requested state is found.
    		String jndiName = null;
    		String destinationName = null;
    		String qfJndiName = null;
    		
   			// Select the first queue definition with the requested state.
   			for (Iterator itr = mwr.getQueueDefinitions().getQueueDefinition().iterator(); itr.hasNext(); ) {
    			QueueDefinition qDef = (QueueDefinition)itr.next();
   				// The first definition whose state equals preference wins. Later definitions with
   				// the same state are ignored.
   				if (qDef.getState().getValue() == preference) {
   					jndiName = qDef.getQueue().getJndiName();
   					destinationName = qDef.getQueueDestination().getName();
   					qfJndiName = qDef.getQueueFactory().getJndiName();
   					break;
   				}
   			}
   			
   			// If no definition matches, all three are null and the queue JNDI message is reported.
   			// The remaining checks catch a matched definition that lacks a value.
   			if (jndiName == null) {
   	            throw new MMManagementException("Queue JNDI cannot be null.");
   			}
   			if (qfJndiName == null) {
                throw new MMManagementException("Queue Factory JNDI cannot be null.");
   			}
   			if (destinationName == null) {
                throw new MMManagementException("Queue Destination Name cannot be null.");
   			}
   			
   			// The bind runs only once all three values are known, so this method never writes a
   			// partial binding.
   			OmLifecycleUtils.bindOmToQueue(appId, version, jndiName, qfJndiName, destinationName);
   			
            // bind to the central queue for remote events.
		    // I am unsure if we should bind with the fully qualified JNDI name.
            OmLifecycleUtils.bindRemoteEventDeliveryWithFullyQualifiedJNDI(appId, version);
            
            // Synchronization runs only after both binding calls have succeeded.
            WsadminUtils utils = new WsadminUtils();
            utils.synchronizeConfig();
            invalidateMonitorModelEventEmitters(appId);
    	} catch (AdminException ae) {
    		throw new MMManagementException(ae);
        } catch (Exception e) {
        	// The MMManagementExceptions thrown inside the try are also caught by this branch.
        	// Rethrowing them as they are keeps their own message instead of burying it in a
        	// wrapper.
        	if ( e instanceof MMManagementException ) 
        		// rethrow existing message, don't wrap around it
        		throw (MMManagementException) e;
            throw new MMManagementException(e);
        }
    }
	/**
	 * Initialize a configuration session to explore and manipulate CEI configuration.  
	 * This form of the method is always a local operation, which means that management 
	 * commands (through the session) will be invoked on the current node 
	 * (where methods of this exposed interface are invoked).
	 * @see MMManagementDelegate#createCEIConfigurationSession(Scope, String)
	 * @param scope - Scope to be explored or manipulated by the configuration session.
	 *                  @see com.ibm.wbimonitor.observationmgr.spi.Scope
	 * @param securityKey - Security key needed to access the desired scope
	 * @return A new CEI Configuration Session object 
	 * @throws MMManagementException
	 */ 
    public CEIConfigurationSession createCEIConfigurationSession(Scope scope, String securityKey) 
    	throws MMManagementException 
    {
    	// Same access rule as the binding methods, checked before the session is built.
    	if (!this.hasAccess()) {
    		throw new MMManagementException("Current node does not have rights to modify the configuration.");
    	}
		if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, MMManagementDelegateImpl.class.getName(),
	            "createCEIConfigurationSession(Local Invocation)", "Entry: "
	            + " scope=" + scope + " name=" + securityKey);
    	
    	try {
    		// A local connection means the session's commands run against this process.
    		return new CEI61ConfigurationSessionImpl(scope, securityKey, new LocalConfigServiceConnection());
    	} catch (RuntimeException e) {
    		// Only runtime exceptions are wrapped here. An MMManagementException from the
    		// constructor passes through as declared.
    		MMManagementException mmme = new MMManagementException(e);
    		throw mmme;
    	}
    }

    /**
     * As the local form above, with every management command run under the given session.
     */
    public CEIConfigurationSession createCEIConfigurationSession(Scope scope, String securityKey, Session session)
    	throws MMManagementException
    {
    	CEI61ConfigurationSessionImpl ceiSession = (CEI61ConfigurationSessionImpl) createCEIConfigurationSession(scope, securityKey);
    	ceiSession.setSession(session);
    	return ceiSession;
    }

	/**
	 * Initialize a configuration session to explore and manipulate CEI configuration.  
	 * This form of the method is always a remote operation, which means that management 
	 * commands (through the session) will be invoked on a remotely connected node. 
	 * @see MMManagementDelegate#createCEIConfigurationSession(Scope, String, String, int)
	 * @param scope - Scope to be explored or manipulated by the configuration session.
	 *                  @see com.ibm.wbimonitor.observationmgr.spi.Scope
	 * @param securityKey - Security key needed to access the desired scope
	 * @param hostname - Name of the host 
	 * @param port - connector port on the remote node
	 * @return A new CEI Configuration Session object 
	 * @throws MMManagementException
	 */
    public CEIConfigurationSession createCEIConfigurationSession(Scope scope, String securityKey, String hostname, int port) 
    	throws MMManagementException 
    {
    	if (!this.hasAccess()) {
    		throw new MMManagementException("Current node does not have rights to modify the configuration.");
    	}
		if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, MMManagementDelegateImpl.class.getName(),
	            "createCEIConfigurationSession(Remote Invocation)", "Entry: "
	            + " scope=" + scope + " name=" + securityKey
	            + " hostname=" + hostname + " port=" + port);
    	
    	try {
    		// The port is handed over as a string, for example 1234 becomes "1234". The remote
    		// session subclass rewrites queue resources as foreign ones.
    		return new CEI61RemoteConfigurationSessionImpl(scope, securityKey, new RmiConfigServiceConnection(hostname, ""+port));
    	} catch (RuntimeException e) {
    		MMManagementException mmme = new MMManagementException(e);
        	throw mmme;
    	}
    }
    
	/**
	 * Initialize secure remote connectivity to support an administrative session.
	 * @see MMManagementDelegate#createCEIConfigurationSession(Scope, String, String, int, String, String)
	 * @param scope - Scope to be explored or manipulated by the configuration session.
	 *                  @see com.ibm.wbimonitor.observationmgr.spi.Scope
	 * @param securityKey - Security key needed to access the desired scope
	 * @param hostname - Name of the host 
	 * @param port - connector port on the remote node
	 * @param username - Name of the user who has authorization to access the management node.
	 * @param password - password for the username who has authorization to access the management node.
	 * @return A new CEI Configuration Session object 
	 * 
	 * @throws MMManagementException
	 */
	public CEIConfigurationSession createCEIConfigurationSession(Scope scope, String securityKey, String hostname, int port, String username, String password)
		throws MMManagementException
	{
    	if (!this.hasAccess()) {
    		throw new MMManagementException("Current node does not have rights to modify the configuration.");
    	}
	    // Only a fixed mask is traced in place of the password.
	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, MMManagementDelegateImpl.class.getName(),
	            "createCEIConfigurationSession(Secure, Remote Invocation)", "Entry: "
	            + " scope=" + scope + " name=" + securityKey
	            + " hostname=" + hostname + " port=" + port + " username=" + username
	            + " password=" + "*****");
		try {
			// Same as the unsecured remote variant, with the credentials passed to the connection.
			ConfigServiceConnection csc = new RmiConfigServiceConnection(hostname, ""+port, username, password);
			CEI61RemoteConfigurationSessionImpl ceiSession = new CEI61RemoteConfigurationSessionImpl(scope, securityKey, csc);
			return ceiSession;
    	} catch (RuntimeException e) {
    		MMManagementException mmme = new MMManagementException(e);
    		throw mmme;
    	}
    }

    /**
     * The current event emitter key of the model. An emitter holding another key finds its
     * destination again before it sends.
     */
    public synchronized long getValidMonitorModelEventEmitterKey(String monitorModelID)
    {
        Long key = emitterKeys.get(monitorModelID);
        return key == null ? 0 : key;
    }

    public boolean isMonitorModelEventEmitterValid(String monitorModelID, long key)
    {
        return key == getValidMonitorModelEventEmitterKey(monitorModelID);
    }

    private synchronized void invalidateMonitorModelEventEmitters(String monitorModelID)
    {
        emitterKeys.put(monitorModelID, getValidMonitorModelEventEmitterKey(monitorModelID) + 1);
    }
}
