/*
 * Configures a monitor emitter factory profile as a WebSphere admin command. validate() resolves
 * the target scope into the shared target field and checks that an event service is deployed
 * there. execute() always calls validate() first, because createMonitorEmitterFactory() reads
 * target. createMonitorEmitterFactory() reuses or creates the profile under the cell-level
 * provider, points it at a bus transmission profile found under the target's own provider, and
 * forces three emission flags. Only when that succeeds does execute() persist the cell, and every
 * outcome is reported through the command result rather than thrown.
 */
package com.ibm.wbimonitor.admin.command;

import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.Cluster;
import com.ibm.wbimonitor.server.configutil.EmitterFactoryProfile;
import com.ibm.wbimonitor.server.configutil.EventBusTransmissionProfile;
import com.ibm.wbimonitor.server.configutil.EventInfrastructureProvider;
import com.ibm.wbimonitor.server.configutil.Node;
import com.ibm.wbimonitor.server.configutil.Server;
import com.ibm.wbimonitor.server.configutil.WBMManagementException;
import com.ibm.wbimonitor.server.configutil.interfaces.ApplicationMappingTarget;
import com.ibm.wbimonitor.server.configutil.interfaces.Scope;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;

/**
 * Admin command that configures the CEI emitter factory profile "MonitorEmitterFactory"
 * under the cell's event infrastructure provider. The emitter factory is configured to use
 * the default event bus transmission profile found at the target scope as its synchronous
 * emitter profile.
 */
public class ConfigureEventEmitterFactoryCommand extends AbstractAdminCommand {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

	/**
	 * Passed as the source class to every logger entering/exiting/logp call and to each FFDC
	 * report.
	 */
	private static final String CLASS_NAME = ConfigureEventEmitterFactoryCommand.class.getName();
	/**
	 * The logger is bound to the message bundle, so the SEVERE entries pass keys such as
	 * CWMTC0148E that the bundle localizes, while the FINE entries pass literal patterns.
	 */
	private static final Logger logger = Logger.getLogger(CLASS_NAME,
			"com.ibm.wbimonitor.admin.command.nls.Messages");

	/**
	 * Target configuration scope (<code>Cluster</code> or <code>Server</code> passed in as parameter)
	 * whose event service is used by the emitter factory.
	 */
	Scope target = null;

    /**
     * Primary lookup key for an existing profile, and the name given to a newly created one.
     */
    private static final String EMITTER_FACTORY_PROFILE_NAME = "MonitorEmitterFactory"; //$NON-NLS-1$

    //monitor emitter factory profile specific constants.
    private static final String EMITTER_FACTORY_PROFILE_JNDI_NAME = "com/ibm/monitor/MonitorEmitterFactory" ;//$NON-NLS-1$

    /**
     * Matched by exact string equality against each transmission profile's getJndiName(), not its
     * fully qualified JNDI name.
     */
    private static final String EMITTER_FACTORY_PROFILE_EVENT_BUS_TRANSMISSION_PROFILE_JNDI_NAME = "com/ibm/events/configuration/bus-transmission/Default";//$NON-NLS-1$

    public ConfigureEventEmitterFactoryCommand(CommandMetadata metadata) {
        super(metadata);
    }

    public ConfigureEventEmitterFactoryCommand(CommandData data) throws CommandNotFoundException {
        super(data);
    }

    @Override
    public void validate() throws CommandValidationException {
    	logger.entering(CLASS_NAME, "validate");

        super.validate();
        
        try {
        	// Validate the target and target type parameters.
        	target = BusinessMonitorCommandHelper.validateTargetParameters(this);
        	
        	// Check to see if event service is installed at this target scope
        	if (!isEventServiceDeployed(target)) {
        		// The else branch casts to Server, so a target that is not a Cluster must be a
        		// Server here; any other Scope type would raise ClassCastException.
        		if (target instanceof Cluster) {
        			logger.logp(Level.SEVERE, CLASS_NAME, "validate",
        					"CWMTC0148E", ((Cluster)target).getName());
        			throw new CommandValidationException(
        					Messages.getString("CWMTC0148E", ((Cluster)target).getName()));
        		} else {
        			// The server variant of the message names both the server and its parent,
        			// because a server name alone is not unique across the cell.
        			logger.logp(Level.SEVERE, CLASS_NAME, "validate",
        					"CWMTC0149E", new Object[]{((Server)target).getName(),
        							((Server)target).getParent().getName()});
        			throw new CommandValidationException(
        					Messages.getString("CWMTC0149E", ((Server)target).getName(),
									((Server)target).getParent().getName()));
        		}
        	}
        	
        } catch (WBMManagementException e) {
			// Each catch site reports its own FFDC probe id and rethrows with the original
			// exception kept as the cause.
			FFDCFilter.processException(e, CLASS_NAME, "089", this);
			throw new CommandValidationException(e, e.getMessage());
		} catch (ConfigServiceException e) {
			FFDCFilter.processException(e, CLASS_NAME, "093", this);
			throw new CommandValidationException(e, e.getMessage());
		} catch (ConnectorException e) {
			FFDCFilter.processException(e, CLASS_NAME, "097", this);
			throw new CommandValidationException(e, e.getMessage());
		}
		
        
        // Reached only on success; a thrown validation exception skips this exit trace.
        logger.exiting(CLASS_NAME, "validate");
    }

    /**
     * Returns true only when the scope has an event infrastructure provider and at least one
     * EventServerProfile config object exists beneath the scope's real config object.
     */
    private boolean isEventServiceDeployed(Scope scope)
    		throws WBMManagementException, ConfigServiceException, ConnectorException {
    	if (scope.getEventInfrastructureProvider() == null) {
    		return false;
    	}
    	
    	// The null name and scope make this a type-only pattern, so any EventServerProfile
    	// matches.
    	ObjectName query = ConfigServiceHelper.createObjectName(null, "EventServerProfile", null);
        ObjectName[] eventServerProfiles = getConfigService().queryConfigObjects(getConfigSession(),
                scope.getRealConfigObject(), query, null);

        // A null result and an empty array both mean the event service is not deployed.
        if (eventServerProfiles == null) {
        	return false;
        }
        if (eventServerProfiles.length == 0) {
        	return false;
        }
    	return true;
    }
    
    @Override
    public void execute() {
        logger.entering(CLASS_NAME, "execute");

        CommandResultImpl result = new CommandResultImpl();
        try {
            // Calling validate here, rather than relying on an earlier call, guarantees that
            // target is set before createMonitorEmitterFactory reads it.
            validate();
            
            // Create the EmitterFactoryProfile under the event infrastructure provider.
            if (createMonitorEmitterFactory() == null) {
                // A null return means either the cell has no provider or no matching bus
                // transmission profile was found; in both cases persist is skipped.
                result.setException(new CommandException(
                        "The emitter factory profile could not be configured at " + target.getWASScope()));
            } else {
                // Persist the configuration change
                target.getCell().persist();
            }
            
        } catch (WBMManagementException e) {
        	// Only the message text is carried into the new CommandException, so the original
        	// cause is available only through the FFDC record.
        	FFDCFilter.processException(e, CLASS_NAME, "105");
        	result.setException(new CommandException(e.getMessage()));
        } catch (CommandValidationException e) {
        	FFDCFilter.processException(e, CLASS_NAME, "132");
        	// A validation failure is passed through unchanged as the result's exception.
        	result.setException(e);
        }

        setCommandResult(result);
        logger.exiting(CLASS_NAME, "execute");
    }

    /**
     * Finds or creates the Monitor emitter factory profile under the cell's
     * EventInfrastructureProvider and configures its JNDI name, synchronous
     * transmission profile and emission settings.
     */
    private EmitterFactoryProfile createMonitorEmitterFactory() throws WBMManagementException {
    	logger.entering(CLASS_NAME, "createMonitorEmitterFactory");
    	
    	// The emitter factory lives under the cell-level provider, while the transmission profile
    	// further down is taken from the target scope's provider.
    	Cell cell = target.getCell();
    	EventInfrastructureProvider eip = cell.getEventInfrastructureProvider();
        if (eip == null) {
            logger.logp(Level.FINE, CLASS_NAME, "createMonitorEmitterFactory",
                "No EventInfrastructureProvider found at {0}", cell.getWASScope());
            return null;
        }
        
        // The profile is looked up by name first and then by JNDI name. An existing profile
        // registered under another name but already bound to the monitor JNDI name is therefore
        // reused instead of getting a duplicate binding.
        EmitterFactoryProfile emitterFactory = eip.getEmitterFactoryProfile(EMITTER_FACTORY_PROFILE_NAME);
        if (emitterFactory == null) {
            logger.logp(Level.FINE, CLASS_NAME, "createMonitorEmitterFactory",
                "An emitter factory profile named ''{0}'' does not exist.", EMITTER_FACTORY_PROFILE_NAME);
            
            // Secondary look up by JNDI name before we create and configure a profile.
            List<EmitterFactoryProfile> efps = eip.listAllEmitterFactoryProfiles();
            for (EmitterFactoryProfile efp : efps) {
                if (EMITTER_FACTORY_PROFILE_JNDI_NAME.equals(efp.getJndiName())) {
                    emitterFactory=efp;
                    break;
                }
            }
            if (null == emitterFactory) {
            	logger.logp(Level.FINE, CLASS_NAME, "createMonitorEmitterFactory",
	                "An emitter factory profile with a JNDI name of ''{0}'' does not exist.", EMITTER_FACTORY_PROFILE_JNDI_NAME);
            }
        } 
        
        // A new profile is created only when both lookups fail, and only a newly created profile
        // gets the bundle description.
        if (null == emitterFactory) {
            emitterFactory = eip.createEmitterFactoryProfile(EMITTER_FACTORY_PROFILE_NAME);
            // Use the resource bundle to get a description for the emitter factory.
            String desc = Messages.getString("DESCRIPTION.EMITTER.FACTORY"); //$NON-NLS-1$
            emitterFactory.setDescription(desc);
        }	
        
        // Ensure profile has a JNDI name of "com/ibm/monitor/MonitorEmitterFactory"
        if (!EMITTER_FACTORY_PROFILE_JNDI_NAME.equals(emitterFactory.getJndiName())) {
            // This covers a profile found by name whose JNDI name differs; a profile found by JNDI
            // name already matches and is left alone.
            emitterFactory.setJndiName(EMITTER_FACTORY_PROFILE_JNDI_NAME);
            logger.logp(Level.FINE, CLASS_NAME, "createMonitorEmitterFactory",
                "Updating EmitterFactoryProfile: Setting JNDI name to ''{0}''", EMITTER_FACTORY_PROFILE_JNDI_NAME);
        }
        
        // Find the synchronous event bus transmission profile to use.
        EventInfrastructureProvider eip2 = target.getEventInfrastructureProvider();
        EventBusTransmissionProfile etb = null;
        // Non-null here because validate rejected any target whose provider is null.
        List<EventBusTransmissionProfile> ebtps = eip2.listAllEventBusTransmissionProfiles();
        for (EventBusTransmissionProfile ebtp : ebtps) {
        	if (EMITTER_FACTORY_PROFILE_EVENT_BUS_TRANSMISSION_PROFILE_JNDI_NAME
					.equals(ebtp.getJndiName())) {
        		etb = ebtp;
        		break;
        	}
        }
        // Returning null at this point leaves any new profile or JNDI change made above
        // unpersisted, because execute() skips persist on a null result.
        if (null == etb) {
        	logger.logp(Level.FINE, CLASS_NAME, "createMonitorEmitterFactory",
                "No EventBusTransmissionProfile with JNDI name of ''{0}'' found at {1}",
                new Object[]{EMITTER_FACTORY_PROFILE_EVENT_BUS_TRANSMISSION_PROFILE_JNDI_NAME, target.getWASScope()});
            return null;
        }
        ApplicationMappingTarget appMappingTarget = etb.getEmitterEJBScope();
        
        if (appMappingTarget != null) {
        	if (logger.isLoggable(Level.FINEST)) 
	            logger.logp(Level.FINEST, CLASS_NAME, "createMonitorEmitterFactory", "setting the app mapping target");
        	etb.setEmitterEJBScope(appMappingTarget);
        }else if (logger.isLoggable(Level.FINEST)) 
            logger.logp(Level.FINEST, CLASS_NAME, "createMonitorEmitterFactory", "set failed, no target found");
    	
      
    
        // Always assigned, even when the profile already points at this transmission profile.
        emitterFactory.setSynchronousEmitterProfile(etb);
        logger.logp(Level.FINE, CLASS_NAME, "createMonitorEmitterFactory",
            "Updating EmitterFactoryProfile: Setting synchronous transmission profile JNDI name to ''{0}''",
            etb.getFullyQualifiedJndiName());
        
        // Prefer synchronous emission mode over asynchronous
        if (!Boolean.TRUE.equals(emitterFactory.getPreferredSynchronousEmission())) {
        	// Each flag is written and logged only when it differs. A null getter result counts as
        	// different, so an unset flag is filled in, and rerunning against an already
        	// configured profile changes none of these flags.
        	emitterFactory.setPreferredSynchronousEmission(Boolean.TRUE);
            logger.logp(Level.FINE, CLASS_NAME, "createMonitorEmitterFactory",
                "Updating EmitterFactoryProfile: Setting prefer synchronous mode to ''{0}''", Boolean.TRUE);
        }
        
        // Disable event filtering so that all events are emitted.
        if (!Boolean.FALSE.equals(emitterFactory.getEventFilteringEnabled())) {
        	// FALSE is compared the same way, so null or TRUE both lead to filtering being
        	// switched off.
        	emitterFactory.setEventFilteringEnabled(Boolean.FALSE);
            logger.logp(Level.FINE, CLASS_NAME, "createMonitorEmitterFactory",
                "Updating EmitterFactoryProfile: Setting enable event filtering to ''{0}''", Boolean.FALSE);
        }
        
        if (!Boolean.TRUE.equals(emitterFactory.getCompatabilityMode())) {
        	// Forced to TRUE with the same null-tolerant comparison as the other two flags.
        	emitterFactory.setCompatabilityMode(Boolean.TRUE);
            logger.logp(Level.FINE, CLASS_NAME, "createMonitorEmitterFactory",
                "Updating EmitterFactoryProfile: Setting enable compatability with CEI 5 & 6 protocol ''{0}''", Boolean.TRUE);
        }
        
                 
        logger.exiting(CLASS_NAME, "createMonitorEmitterFactory", emitterFactory);
        // Non-null on this path; execute() treats any non-null return as success and persists the
        // cell.
        return emitterFactory;
    }
}
