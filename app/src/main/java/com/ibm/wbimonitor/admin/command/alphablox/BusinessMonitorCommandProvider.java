/*
 * Maps admin command and step names to command objects for the admin command framework. The
 * framework calls createCommand with new metadata or loadCommand with stored command data. Both
 * recognise the same four command names and build a DeployAlphabloxServiceCommand carrying that
 * name, returning null for any other name. Steps are handled separately: createCommandStep and
 * loadCommandStep each build a DeployAlphabloxMemberStep only for the ADD step name and throw
 * CommandNotFoundException otherwise.
 */
package com.ibm.wbimonitor.admin.command.alphablox;

import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commanddata.CommandStepData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandStepMetadata;
import com.ibm.websphere.management.cmdframework.commandmetadata.TaskCommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandProvider;

import java.util.Iterator;
import java.util.logging.Logger;

public class BusinessMonitorCommandProvider extends CommandProvider{
	public static final String COPYRIGHT = 
		 "Copyright IBM Corporation 2009."; //$NON-NLS-1$
	
	/**
	 * Names the provider matches with String.equals, so matching is exact and case-sensitive. The
	 * first four select a command, while ADD is matched only as a step name.
	 */
	public static final String DEPLOY = "wbmDeployAlphabloxService"; //$NON-NLS-1$
	public static final String REMOVE = "wbmRemoveAlphabloxService"; //$NON-NLS-1$
	public static final String MIGRATE = "wbmMigrateAlphabloxService"; //$NON-NLS-1$
	public static final String TEST = "wbmCheckAlphabloxInstall"; //$NON-NLS-1$
	public static final String ADD = "wbmCreateAlphabloxClusterMember"; //$NON-NLS-1$
	
	private static final String CLASS_NAME = BusinessMonitorCommandProvider.class.getName();
	private final static Logger logger = Logger.getLogger(CLASS_NAME);   

	/**
	 * Creates a command given the metadata.
	 * Returns null if the command name is not one of the known commands.
	 * 
	 * @throws a command not found exception
	 */
	@Override
	public AbstractAdminCommand createCommand(CommandMetadata commandMetadata)
       throws CommandNotFoundException {
		logger.entering(CLASS_NAME,"createCommand",commandMetadata); //$NON-NLS-1$
		// Stays null when the name matches none of the four commands, and that null is returned to
		// the caller; no exception is thrown for this case.
		DeployAlphabloxServiceCommand command = null;
		 
		if (commandMetadata.getName().equals(DEPLOY)){
			command = new DeployAlphabloxServiceCommand(commandMetadata, DEPLOY);    
		}else if (commandMetadata.getName().equals(REMOVE)){
			command = new DeployAlphabloxServiceCommand(commandMetadata, REMOVE);
		}else if (commandMetadata.getName().equals(MIGRATE)){
			command = new DeployAlphabloxServiceCommand(commandMetadata, MIGRATE);
		}else if (commandMetadata.getName().equals(TEST)){
			command = new DeployAlphabloxServiceCommand(commandMetadata, TEST);
		}
		logger.exiting(CLASS_NAME,"createCommand",command); //$NON-NLS-1$
		return command;
	}
	/**
	 * Creates a command given the command data.
	 * Returns null if the command name is not one of the known commands.
	 * @param commandData The command data object with the stored command information
	 * @throws CommandLoadException 
	 * @throws com.ibm.websphere.management.cmdframework.CommandNotFoundException
	 * If problems are experienced creating a command
	 */
	@Override
	public AbstractAdminCommand loadCommand(CommandData commandData) throws CommandNotFoundException, CommandLoadException {
		logger.entering(CLASS_NAME,"loadCommand",commandData); //$NON-NLS-1$
		DeployAlphabloxServiceCommand command = null;
     
		// Same dispatch as createCommand, but each command is rebuilt from stored CommandData
		// instead of metadata.
		if (commandData.getName().equals(DEPLOY)){
			command = new DeployAlphabloxServiceCommand(commandData, DEPLOY);
		} else if (commandData.getName().equals(REMOVE)){
			command = new DeployAlphabloxServiceCommand(commandData, REMOVE);
		} else if (commandData.getName().equals(MIGRATE)){
			command = new DeployAlphabloxServiceCommand(commandData, MIGRATE);
		} else if (commandData.getName().equals(TEST)){
			command = new DeployAlphabloxServiceCommand(commandData, TEST);
		}   
		logger.exiting(CLASS_NAME,"loadCommand",command); //$NON-NLS-1$
		return command; 
	}
	
	
	@Override
	public AbstractCommandStep createCommandStep(AbstractTaskCommand command, String stepName) throws CommandNotFoundException {
		logger.entering(CLASS_NAME,"createCommandStep",command); //$NON-NLS-1$
		
		// The cast requires the parent command's metadata to be task metadata; any other metadata
		// type fails here with ClassCastException.
		TaskCommandMetadata tcmd = (TaskCommandMetadata) command.getCommandMetadata();
        CommandStepMetadata sMeta = null;
        AbstractCommandStep step = null;

        // Linear search of the parent's declared steps for the requested name; if names repeat,
        // the first match wins.
        for (Iterator<CommandStepMetadata> it = tcmd.getSteps().iterator(); it.hasNext();) {
            CommandStepMetadata meta = it.next();
            if (meta.getName().equals(stepName)) {
            	sMeta = meta;
                break;
            }
        }
        // Two separate checks: the step must be declared by the parent command, and it must be the
        // ADD step. For example, a declared step with another name passes the first check and is
        // rejected by the second.
        if (sMeta == null) throw new CommandNotFoundException(command.getName(), stepName);

        if(stepName.equals(ADD)) {
        	step = new DeployAlphabloxMemberStep(command, sMeta, stepName);
        } else {
        	throw new CommandNotFoundException(command.getName(), stepName);
        }
        
        return step;
	}
	
	@Override
	public AbstractCommandStep loadCommandStep(AbstractTaskCommand command,
			CommandStepData stepData)
			throws CommandNotFoundException, CommandLoadException {

		String cname = command.getName();
        String csname = stepData.getName();
        AbstractCommandStep step = null;
        
        
        // When reloading, the check is on the parent command's name rather than its step metadata.
        // Only a parent named createClusterMember together with an ADD step is accepted.
        if(cname.equals("createClusterMember")) {
        	if(csname.equals(ADD)) {
        		step = new DeployAlphabloxMemberStep(command, stepData, csname);
        	} else {
        		throw new CommandNotFoundException(cname, csname);
        	}
        } else {
        	throw new CommandNotFoundException(cname, csname);
        }
        
        return step;
	}
}
