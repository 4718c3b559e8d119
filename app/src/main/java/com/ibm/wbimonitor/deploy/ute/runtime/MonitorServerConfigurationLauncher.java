/*
 * Menu action on a selected server that links a Business Monitor server and a BPM server for
 * cross-cell use. selectionChanged records the selected server, and run schedules a background job
 * that picks the first workspace server whose runtime has the named process server profile. The
 * job starts that server and then the selected one, checks that both are up, and reads host, SOAP
 * port and credentials from their WebSphere adapters. It then calls a configuration helper MBean
 * on each server with the other server's connection data. The UI thread and the job share the
 * server fields and the running flag.
 */
package com.ibm.wbimonitor.deploy.ute.runtime;

import com.ibm.wbimonitor.deploy.ute.Messages;
import com.ibm.wbimonitor.deploy.ute.ServerUtils;
import com.ibm.websphere.management.AdminClient;
import com.ibm.ws.ast.st.common.core.internal.AbstractWASServer;
import com.ibm.ws.ast.st.core.internal.util.J2EEUtil;

import java.util.Set;

import javax.management.ObjectName;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.ServerCore;

public class MonitorServerConfigurationLauncher implements IObjectActionDelegate {
	
	private static final String DEFAULT_SERVER_START_MODE = "run";
	private static final String PS_PROFILE_NAME = "qbpmaps";

	/**
	 * Set only by selectionChanged from the first selected element, and null when that element is
	 * not a server.
	 */
	protected IServer monServer;
	AbstractWASServer monServerDelegate = null;
	
	/**
	 * Found by the job: the first server whose runtime returns non-null profile settings for the
	 * process server profile name.
	 */
	IServer psServer = null;
	AbstractWASServer psServerDelegate = null;
	ServerUtils.ProfileSettings psServerProfileSettings = null;
	
	/**
	 * True while the job body runs, so selectionChanged disables the action during that time.
	 */
	boolean isRunning = false;
	
	/**
	 * Volatile because the start listener sets it on another thread while startServer polls it on
	 * the job thread.
	 */
	volatile boolean isServerStartCompleted = false;
	
	/**
	 * Lets run refuse a second job while the previous one is waiting, sleeping or running.
	 */
	private Job lastConfigJob = null;
	
	class MonitorServerConfigurationJob extends Job {
		
		MonitorServerConfigurationJob() {
			super(Messages.MonitorServerConfiguration_Job_Descr);
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {
			try {
				
				isRunning = true; 

				// Find the first server that has a PS profile.
				for (IServer server : ServerCore.getServers()) {
					// The loop stops at the first match, so with several matching servers the one
					// listed first by ServerCore wins.
					psServerProfileSettings = ServerUtils.getProfileSettings(server.getRuntime(), PS_PROFILE_NAME);

					if (null != psServerProfileSettings) {
						psServer = server;
						break;
					}

				}
				
				if (null == psServerProfileSettings) {
					return new Status(IStatus.ERROR, "com.ibm.wbimonitor.deploy.ute", Messages.MonitorServerConfiguration_Error_NoPSSvr);
				}
				
				// Each startServer call blocks until its server starts, its start operation
				// finishes, or the job is canceled, so the two servers start one after the other.
				startServer(psServer, monitor);
				
				if (monitor.isCanceled()) {
					return new Status(IStatus.ERROR, "com.ibm.wbimonitor.deploy.ute", Messages.MonitorServerConfiguration_Error_PSSvrNotStarted_Canceled);
				}

				startServer(monServer, monitor);

				if (monitor.isCanceled()) {
					return new Status(IStatus.ERROR, "com.ibm.wbimonitor.deploy.ute", Messages.MonitorServerConfiguration_Error_MonSvrNotStarted_Canceled);
				}

				// startServer can return once the start operation finishes even if the server did
				// not come up, so both servers are checked again here.
				if (!J2EEUtil.isServerStarted(psServer)) {
					return new Status(IStatus.ERROR, "com.ibm.wbimonitor.deploy.ute", Messages.MonitorServerConfiguration_Error_PSSvrNotStarted);
				}
				
				if (!J2EEUtil.isServerStarted(monServer)) {
					return new Status(IStatus.ERROR, "com.ibm.wbimonitor.deploy.ute", Messages.MonitorServerConfiguration_Error_MonSvrNotStarted);
				}
				
				if (isConfigured(monServer)) {
					return new Status(IStatus.ERROR, "com.ibm.wbimonitor.deploy.ute", Messages.MonitorServerConfiguration_Error_ConfigDone);
				}
				
				psServerDelegate = (AbstractWASServer)psServer.loadAdapter(AbstractWASServer.class, monitor);
				monServerDelegate = (AbstractWASServer)monServer.loadAdapter(AbstractWASServer.class, monitor);
				
				// Configure the BPM server for cross cell with the Business Monitor connection
				String businessMonitorHostName = monServerDelegate.getServerAdminHostName();
				Integer businessMonitorPort = monServerDelegate.getSoapConnectorPortNum();
				// The BPM side receives the Monitor server's host and port, and the Monitor side
				// then receives BPM's host, port and credentials.
				configureBpmForCrossCell(businessMonitorHostName, businessMonitorPort);

				// Configure the Business Monitor server for cross cell with the BPM connection
				String bpmHostName = psServerDelegate.getServerAdminHostName();
				Integer bpmPort = psServerDelegate.getSoapConnectorPortNum();
				String bpmUserId = psServerDelegate.getSecurityUserId();
				String bpmPassword = psServerDelegate.getSecurityPasswd();
				configureBusinessMonitorForCrossCell(bpmHostName, bpmPort, bpmUserId, bpmPassword);

				return new Status(IStatus.OK, "com.ibm.wbimonitor.deploy.ute", Messages.MonitorServerConfiguration_ConfigDone);
			}
			catch (Throwable t) {
				// Any failure, including a missing MBean or a failed adapter load, becomes an
				// error status that carries the cause.
				return new Status(IStatus.ERROR, "com.ibm.wbimonitor.deploy.ute", Messages.MonitorServerConfiguration_Error_ConfigNotDone, t);
			}
			finally {
				// Clears the flag on every return path, including the early error returns.
				isRunning = false; 
			}
		}
	}

	@Override
	public void run(IAction action) {
		// Job.NONE means the job has finished or was never scheduled, so only then is a new one
		// created.
		if (null != lastConfigJob && lastConfigJob.getState() != Job.NONE) {
			return;
		}
		MonitorServerConfigurationJob configJob = new MonitorServerConfigurationJob();
		lastConfigJob = configJob;
		configJob.setPriority(Job.LONG);
		configJob.schedule();
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if (!(selection instanceof IStructuredSelection) | (null == action)) {
			return;
		}

		// Disabled while a configuration job is still running.
		action.setEnabled(!isRunning);

		monServer = null;

		Object element = ((IStructuredSelection)selection).getFirstElement();
		
		if (element instanceof IServer) {
			monServer = (IServer)element;
		}
	}

	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		
	}
	
	private boolean isConfigured(IServer monServer) {
		// Not implemented; always reports the server as not configured
		return false;
	}
	
	private void startServer(IServer server, IProgressMonitor monitor) {
		if (!J2EEUtil.isServerStarted(server)) {
			// Reset before starting so that a completion flag left over from an earlier start does
			// not end this wait at once.
			isServerStartCompleted = false;
			server.start(DEFAULT_SERVER_START_MODE, new IServer.IOperationListener() {
				@Override
				public void done(IStatus result) {
					isServerStartCompleted = true;
				}
			});

			// Polls once a second; ends when the listener reports completion, the server reports
			// started, or the user cancels.
			while (!isServerStartCompleted && !J2EEUtil.isServerStarted(server) && !monitor.isCanceled()) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}
			}
		}
	}

	private AdminClient getAdminClientForBusinessMonitor() {
		return ServerUtils.getAdminClient(monServer);
	}

	private AdminClient getAdminClientForBpm() {
		return ServerUtils.getAdminClient(psServer);
	}

	private void configureBpmForCrossCell(String businessMonitorHost, Integer businessMonitorPort)
			throws Throwable {
		AdminClient adminClient = getAdminClientForBpm();

		// Get the MBean
		ObjectName filter = new ObjectName("*:type=MonitorUteConfigurationHelper,*");
		Set<ObjectName> objectNames = adminClient.queryNames(filter, null);
		// Uses the first name returned; an empty result makes next() throw NoSuchElementException,
		// which the job turns into an error status.
		ObjectName monitorUteConfigurationHelper = objectNames.iterator().next();

		// Invoke the method
		Object[] parameters = new Object[] { businessMonitorHost, businessMonitorPort };
		// The signature names the wrapper Integer type, so it must match the MBean operation's
		// declared parameter types exactly.
		String[] signature = new String[] { String.class.getName(), Integer.class.getName() };
		adminClient.invoke(monitorUteConfigurationHelper, "configureBpmForCrossCell", parameters, signature);
	}

	private void configureBusinessMonitorForCrossCell(String bpmHost, Integer bpmPort,
			String bpmUserId, String bpmUserPassword) throws Throwable {
		AdminClient adminClient = getAdminClientForBusinessMonitor();

		// Get the MBean
		ObjectName filter = new ObjectName("*:type=MonitorUteConfigurationHelper,*");
		Set<ObjectName> objectNames = adminClient.queryNames(filter, null);
		// Same lookup as the BPM side, but run through the Monitor server's admin client.
		ObjectName monitorUteConfigurationHelper = objectNames.iterator().next();

		// Invoke the method
		Object[] parameters = new Object[] { bpmHost, bpmPort, bpmUserId, bpmUserPassword };
		String[] signature = new String[] { String.class.getName(),
				Integer.class.getName(), String.class.getName(),
				String.class.getName() };
		adminClient.invoke(monitorUteConfigurationHelper,
				"configureBusinessMonitorForCrossCell", parameters, signature);
	}
}
