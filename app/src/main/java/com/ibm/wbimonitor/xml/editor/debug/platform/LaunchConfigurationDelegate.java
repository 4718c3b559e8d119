package com.ibm.wbimonitor.xml.editor.debug.platform;

import com.ibm.wbimonitor.ute.itc.ServerInfo;
import com.ibm.wbimonitor.ute.itc.Utils;
import com.ibm.wbimonitor.xml.editor.debug.Activator;
import com.ibm.wbimonitor.xml.editor.debug.DebugClientException;
import com.ibm.wbimonitor.xml.editor.debug.DebugManager;
import com.ibm.wbimonitor.xml.editor.debug.LaunchConfigurationHelper;
import com.ibm.wbimonitor.xml.editor.debug.resources.Messages;
import com.ibm.wbimonitor.xml.editor.debug.util.Logger;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.IServerListener;
import org.eclipse.wst.server.core.ServerCore;
import org.eclipse.wst.server.core.ServerEvent;

/**
 * Switches perspective, starts the configured server if needed, then hands the launch to
 * DebugManager.
 */
public class LaunchConfigurationDelegate implements
		ILaunchConfigurationDelegate {

	private static final String OUTLINE_VIEW_ID = "org.eclipse.ui.views.ContentOutline";
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008,2010.";

	public LaunchConfigurationDelegate() {
	}

	public void launch(ILaunchConfiguration configuration, String mode,
			ILaunch launch, IProgressMonitor monitor) throws CoreException {

		// perform perspective switch if necessary/allowed
		performPerspectiveSwitch(configuration.getType(), mode);

		// Read before launching so the error dialog can name the model file.
		final String mmFilename = LaunchConfigurationHelper
				.getMonitorModelFilename(configuration);

		try {
			ILaunchConfiguration config = startServerIfNecessary(configuration,
					monitor);
			// A null result means the server was not found, not configured, stopping or
			// interrupted. The launch is then skipped without a further error dialog.
			if (config != null) {
				// attempt to launch only if the launch / server is started
				// successfully

				DebugManager.getInstance().debug(launch, config, monitor);
			}
		} catch (DebugClientException e) {
			// log error
			final IStatus errorStatus = new Status(IStatus.ERROR,
					"com.ibm.wbimonitor.xml.editor.debug", Status.OK, e.getLocalizedMessage(), e
							.getCause());
			Logger.log(
					IStatus.ERROR,
					"Failed to launch the monitor model for debugging due to error: "
							+ e.getLocalizedMessage(), e);

			// The error dialog needs the UI thread, and syncExec blocks the launch until the user
			// closes it.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					Shell shell = UiUtils.getActiveShell();
					ErrorDialog.openError(shell, Messages
							.getString("ERR_FAIL_LAUNCH_TITLE"), Messages
							.getString("ERR_FAIL_LAUNCH_DEBUGGER", mmFilename),
							errorStatus);
				}
			});
		}

	}

	/**
	 * If the launch configuration requires a server, start it if it has not
	 * been started. This will also update the port number, server id and host
	 * name fields
	 */
	private ILaunchConfiguration startServerIfNecessary(
			ILaunchConfiguration configuration, IProgressMonitor progressMonitor)
			throws CoreException {
		if (LaunchConfigurationHelper
				.isMonitorLaunchConfiguration(configuration)) {

			String serverId = configuration.getAttribute(
					"LAUNCH_CONFIG_SERVER_ID", "");

			// The default is an empty string, so both null and empty mean no server was
			// configured.
			if (serverId != null && serverId.length() > 0) {
				final IServer targetServer = ServerCore.findServer(serverId);

				if (targetServer != null) {
					// if the server is already started, do nothing

					if (targetServer.getServerState() == IServer.STATE_STARTED) {
						// An already started server returns the configuration unchanged, so its
						// saved host, port and id are not refreshed.
						return configuration;
					} else if (targetServer.getServerState() == IServer.STATE_STOPPING) {
						// you are attempting to launch the debugger when the
						// server is stopping, warn the user
						// that this is bad
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							public void run() {
								Shell shell = UiUtils.getActiveShell();
								MessageDialog.openInformation(shell, Messages
										.getString("INFO_STOPPING_TITLE"), Messages
										.getString("INFO_STOPPING_MESSAGE"));
							}
						});
						return null;
					}

					// ////////////////////////////////////////////////////////
					// server is not started, start the server and wait for
					// processing to finish
					final Object semaphore = new Object();

					// Notifies only when the event kind is exactly the combined server and state
					// change and the server reports started.
					IServerListener listener = new IServerListener() {
						public void serverChanged(ServerEvent event) {
							if (event.getKind() == (ServerEvent.SERVER_CHANGE | ServerEvent.STATE_CHANGE)
									&& event.getServer().getServerState() == IServer.STATE_STARTED) {
								// server has started successfully, so notify the
								// semaphore to skip waiting
								synchronized (semaphore) {
									semaphore.notify();
								}
							}
						}
					};
					// The listener is registered before the start request, so a start event that
					// arrives quickly is still seen.
					targetServer.addServerListener(listener,
							ServerEvent.SERVER_CHANGE);

					if (targetServer.canStart("run").isOK()) {
						// this method is not synchronous, it launches a thread
						// to start the server in the
						// background
						targetServer.start("run", progressMonitor);
					}

					synchronized (semaphore) {
						try {
							// Waits until the listener notifies. After an interrupt, the method
							// goes on only if the server already reports started.
							semaphore.wait();
						} catch (InterruptedException e) {
							// if the thread is interrupted and the server has
							// not started, abort
							if (targetServer.getServerState() != IServer.STATE_STARTED) {
								targetServer.removeServerListener(listener);
								return null;
							}
						}
					}

					// at this point the server has been started
					targetServer.removeServerListener(listener);

					// Host, port and id are copied from the running server into the saved
					// configuration, which is the one passed to the debugger.
					ServerInfo theServer = Utils.createServerInfo(targetServer);

					ILaunchConfigurationWorkingCopy wc = configuration
							.getWorkingCopy();
					wc.setAttribute("LAUNCH_CONFIG_SERVER_ADDR", theServer
							.getHostName());
					wc.setAttribute("LAUNCH_CONFIG_SERVER_PORT", theServer
							.getDefaultHostPort());
					wc.setAttribute("LAUNCH_CONFIG_SERVER_ID", theServer
							.getServerId());
					// ////////////////////////////////////////////////////////

					return wc.doSave();// return the launch configuration with
					// correct params
				} else {
					Logger
							.log(
									IStatus.WARNING,
									"Server with id: "
											+ serverId
											+ " cannot be found. Cannot launch monitor debugger");
				}
			} else {
				Logger
						.log(
								IStatus.WARNING,
								"Launch configuration does not contain name or id of monitor server, cannot launch monitor debugger");
			}
		} else {
			Logger
					.log(
							IStatus.WARNING,
							"Cannot launch monitor debugger for non monitor launch configurations");
		}

		// Every failed branch logs a warning and returns null.
		return null;
	}

	/**
	 * Runs only when the preference is on. With no launch perspective, or "none", it switches to
	 * the default debug perspective.
	 */
	private void performPerspectiveSwitch(
			ILaunchConfigurationType launchConfigurationType, String mode) {
		/* check if the user has turned off the preference switch perspectives */
		if (Activator.getDefault().getPreferenceStore().getBoolean(
				"P_KEY_DEBUG_SWITCH_PERSPECTIVES")) {
			String perspectiveId = DebugUITools.getLaunchPerspective(
					launchConfigurationType, mode);
			if (perspectiveId == null
					|| perspectiveId.equals(IDebugUIConstants.PERSPECTIVE_NONE)) {
				// switch to the default debug perspective
				perspectiveId = IDebugUIConstants.ID_DEBUG_PERSPECTIVE;
			}

			// do the actual switch in the UI thread (we are not in the UI thread)
			final String switchToId = perspectiveId;
			// syncExec waits until the switch has finished before the server start and launch go
			// ahead.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

				public void run() {
					IWorkbenchWindow window = PlatformUI.getWorkbench()
							.getActiveWorkbenchWindow();

					try {
						if (window != null) {
							window.getWorkbench().showPerspective(switchToId,
									window);
							// hide outline view
							if (window.getActivePage() != null) {
								// After the switch, the outline view is hidden on the active page
								// if it is open.
								IViewPart outlineView = window.getActivePage()
										.findView(OUTLINE_VIEW_ID);
								if (outlineView != null)
									window.getActivePage().hideView(
											outlineView);
							}
						}
					} catch (WorkbenchException e) {
						Logger.log(IStatus.ERROR,
								"Failed to automatically switch to perspective "
										+ switchToId, e);
					}
				}
			});
		}
	}
}
