package com.ibm.wbimonitor.deployment.environment.command;

import java.util.logging.Logger;

/**
 * Command to invoke the ConfigureEventEmitterFactory administration command.
 * This class overrides a single method (getAdminCommandName()) and leverages
 * logic in the parent class to prepare and kick off the admin command.
 */
public class EventEmitterFactoryCommand extends SimpleComponentCommand {

	/** Copyright statement. */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

	/** Name of the class. */
	private static final String CLASS_NAME = EventEmitterFactoryCommand.class
			.getName();

	/** Standard java logger. */
	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	/** Admin command to invoke. */
	private static final String COMMAND_NAME = "wbmConfigureEventEmitterFactory";

	/**
	 * Retrieve the internal name of the admin command to invoke.
	 * 
	 * @return This implementation will always return
	 *         <code>wbmConfigureEventEmitterFactory</code>.
	 */
	@Override
	protected String getAdminCommandName() {

		// Define the name of the method
		// being invoked for logging purposes.
		final String METH_NAME = "getAdminCommandName";
		// Entry and exit are traced at the JDK logging FINER level, so these calls write output
		// only when this class's logger is set at least that fine.
		logger.entering(CLASS_NAME, METH_NAME);

		// Execute the retrieval of the data and then log an exiting
		// entry before returning the data.
		final String retVal = COMMAND_NAME;
		// The returned value is a constant, so repeated calls always give
		// wbmConfigureEventEmitterFactory and never anything else.
		logger.exiting(CLASS_NAME, METH_NAME, retVal);

		// Return result to the caller.
		return retVal;
	}
}
