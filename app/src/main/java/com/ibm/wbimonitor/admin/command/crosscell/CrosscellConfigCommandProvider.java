/*
 * Turns an admin command name into a new command object, either from metadata through
 * createCommand or from command data through loadCommand. Both methods recognise the same two
 * names, and any other name raises CommandNotFoundException, so neither method returns null.
 */
package com.ibm.wbimonitor.admin.command.crosscell;

import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandProvider;

import java.util.logging.Logger;

/**
 * Command provider for crosscell configuration.<p>
 * 
 * <p>Responsible for creating instances of the crosscell command objects.
 */
public class CrosscellConfigCommandProvider extends CommandProvider{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009."; //$NON-NLS-1$

    private static final String CLASS_NAME = CrosscellConfigCommandProvider.class.getName();
    private static final Logger logger = Logger.getLogger(CLASS_NAME);
	
    /**
     * Each name is matched with case-sensitive equals, so "wbmregistersourceceieventservice" does
     * not match; a name added here must be checked in both createCommand and loadCommand.
     */
    private static final String COMMAND_NAME_REGISTER = "wbmRegisterSourceCEIEventService";   //$NON-NLS-1$
    private static final String COMMAND_NAME_QUEUE_BASED_DEST = "wbmConfigureQueueBasedDestination";   //$NON-NLS-1$

	public AbstractAdminCommand createCommand(CommandMetadata cm) throws CommandNotFoundException{
	    logger.entering(CLASS_NAME, "createCommand", cm);//$NON-NLS-1$
	
	    AbstractAdminCommand result = null;
	    // getName() is called before any check, so metadata with a null name fails with a
	    // NullPointerException rather than CommandNotFoundException.
	    if (cm.getName().equals(COMMAND_NAME_REGISTER)) {
	    	result = new RegisterCEIServerSourceCommand(cm);
	    } else if (cm.getName().equals(COMMAND_NAME_QUEUE_BASED_DEST)) {
	    	result = new ConfigureQueueBasedDestinationCommand(cm);
	    } else {
        	throw new CommandNotFoundException(cm.getName());
        } 
	
	    logger.exiting(CLASS_NAME, "createCommand", result);//$NON-NLS-1$
	    return result;
	}
		
	/**
	 * Uses the CommandData constructors of each command, which can also fail with
	 * CommandLoadException; those errors reach the caller unchanged.
	 */
	public AbstractAdminCommand loadCommand(CommandData cd) throws CommandNotFoundException, CommandLoadException {
	    logger.entering(CLASS_NAME, "loadCommand", cd);//$NON-NLS-1$
	
	    AbstractAdminCommand result = null;
	    if (cd.getName().equals(COMMAND_NAME_REGISTER)) {
	    	result = new RegisterCEIServerSourceCommand(cd);
	    } else if (cd.getName().equals(COMMAND_NAME_QUEUE_BASED_DEST)) {
	    	result = new ConfigureQueueBasedDestinationCommand(cd);
	    } else {
        	throw new CommandNotFoundException(cd.getName());
        } 
	
	    logger.exiting(CLASS_NAME, "loadCommand", result);//$NON-NLS-1$
	    return result;
	}
}
