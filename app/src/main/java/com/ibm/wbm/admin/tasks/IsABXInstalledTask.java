package com.ibm.wbm.admin.tasks;

import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.exception.AdminException;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Admin command that reports whether an application named "AlphabloxPlatform" exists; the result
 * is a Boolean, or an error string on failure.
 */
public class IsABXInstalledTask extends AbstractAdminCommand {

	// /////////////////// Fields ///////////////////////////////
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";

	private String taskName = null;

	private static final String SRC_CLASS = IsABXInstalledTask.class.getName();
	private static final Logger logger = Logger.getLogger(SRC_CLASS, "com.ibm.wbm.admin.MonitorPIIMessages");

	private static final String EAR_NAME_DB2_ALPHABLOX = "AlphabloxPlatform";

	/** Command result */
	private CommandResultImpl thisCmdResult = new CommandResultImpl();
	private String errorMsg = null;

	// //////////////////// Constructor ///////////////////////////////
	public IsABXInstalledTask(CommandMetadata commandInfo) throws CommandNotFoundException {
		super(commandInfo);
		this.taskName = commandInfo.getName();
	}

	public IsABXInstalledTask(CommandData commandData) throws CommandNotFoundException, CommandLoadException {
		super(commandData);
		this.taskName = commandData.getName();
	}

	// ////////////////// Abstract (MUST IMPLEMENT) ///////////
	public void execute() {
		logger.entering(SRC_CLASS, "execute", "Executing task : " + taskName);
		getConfigSession();
		this.setCommandResult(thisCmdResult);

		// The result object lives as long as this task, so earlier outcomes are cleared before a
		// new one is set.
		thisCmdResult.reset();
		try {
			AppManagementProxy appManagementProxy = getAppManagementProxy();
			// Without a proxy the result is a message string instead of a Boolean, so callers must
			// check its type.
			if (appManagementProxy == null) {
				errorMsg = "appManagementProxy is null";
				thisCmdResult.setResult(errorMsg);
				return;
			}
			// Task result from here on is 'true' for installed and 'false' for
			// not.
			// Checking if the alphabloxPlatform was installed
			boolean isABXInstalled = appManagementProxy.checkIfAppExists(EAR_NAME_DB2_ALPHABLOX, null, null);
			thisCmdResult.setResult(isABXInstalled);
			logger.logp(Level.FINE, SRC_CLASS, "execute", EAR_NAME_DB2_ALPHABLOX + (isABXInstalled ? " does" : " does not") + " exist.");

		}
		catch (AdminException e) {
			errorMsg = "AdminException. Reason: " + e.getLocalizedMessage();
			// Both the exception and a message are recorded; returning here skips the "Done" log.
			thisCmdResult.setException(e);
			thisCmdResult.setResult(errorMsg);
			return;
		}
		logger.logp(Level.FINE, SRC_CLASS, "execute", "Done");
	}

	/*
	 * Return the app management proxy: a JMX proxy when an admin service is
	 * available, a local proxy otherwise; null if it cannot be obtained.
	 */
	private static AppManagementProxy getAppManagementProxy() {
		AdminService adminService = AdminServiceFactory.getAdminService();
		AppManagementProxy proxy = null;
		try {
			if (adminService != null) {
				proxy = AppManagementProxy.getJMXProxyForServer();
			}
			else {
				proxy = AppManagementProxy.getLocalProxy();
			}
		}
		catch (Exception e) {
			// Any failure is logged as a warning with its cause and leaves the proxy null, which
			// execute reports as an error string.
			logger.logp(Level.WARNING, SRC_CLASS, "getAppManagementProxy", e.getLocalizedMessage(), e);
		}
		return proxy;
	}
}
