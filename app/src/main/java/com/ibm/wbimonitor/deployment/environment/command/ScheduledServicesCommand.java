/*
 * Deploys the scheduled services component through SimpleComponentCommand's configure, which calls
 * back here for the name of the admin command to run.
 */
package com.ibm.wbimonitor.deployment.environment.command;

import java.util.logging.Logger;

public class ScheduledServicesCommand extends SimpleComponentCommand
{
	public static final String COPYRIGHT = "Copyright Example Vendor 2009.";
	private static final String CLASS_NAME = ScheduledServicesCommand.class.getName();
	private final static Logger logger = Logger.getLogger(CLASS_NAME);

	// The wsadmin command that is used to deploy the ScheduledServices component
	private static final String COMMAND_NAME =  "wbmDeployScheduledServices";

	/**
	 * Returns one fixed command name; the entering and exiting calls only trace it.
	 */
	@Override
	protected String getAdminCommandName()
	{
		final String METHOD_NAME = "getAdminCommandName";
		logger.entering(CLASS_NAME, METHOD_NAME);
		logger.exiting(CLASS_NAME, METHOD_NAME, COMMAND_NAME);
		return COMMAND_NAME;
	}
}
