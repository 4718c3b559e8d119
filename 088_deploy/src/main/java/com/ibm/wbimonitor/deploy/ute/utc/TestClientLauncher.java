/*
 * Context-menu action on a server that opens one of three monitoring web pages in a workbench
 * browser. selectionChanged records the selected server in monitorServer and enables the action
 * only for a started WebSphere server; run then passes that server and the action id to
 * launchUteBrowser. launchUteBrowser needs a WASServerBehaviour adapter, and forces a full publish
 * once to try to obtain it. It then matches the id against MonitorAction, which supplies the label
 * and URL for the page. Problems are reported in information dialogs or printed as stack traces.
 */
package com.ibm.wbimonitor.deploy.ute.utc;

import com.ibm.wbimonitor.deploy.ute.UTEPlugin;
import com.ibm.ws.ast.st.common.core.internal.AbstractWASServer;
import com.ibm.ws.ast.st.core.internal.util.J2EEUtil;
import com.ibm.ws.ast.st.v61.core.internal.WASServerBehaviour;

import java.net.URL;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;
import org.eclipse.wst.server.core.IServer;

/**
 * Context menu on servers
 */
public class TestClientLauncher implements IObjectActionDelegate{

	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";
	//constants
	public static enum MonitorAction {
		/**
		 * Each constant pairs the action id that launchUteBrowser matches with a label read from
		 * plugin properties and a path appended to the server URL.
		 */
		bsp("com.ibm.wbimonitor.deploy.ute.utc.dashboard", UTEPlugin.getProperties().getString("BSP_ACTION_LABEL"), "/BusinessSpace"),
		cbe("com.ibm.wbimonitor.deploy.ute.utc.cbebrowser", UTEPlugin.getProperties().getString("CBE_ACTION_LABEL"), "/ibm/console/cbebrowser/events/")
		{		//The admin console needs a full URL
			@Override
			public String getFullURL(WASServerBehaviour serverBehaviour) {
				int port = serverBehaviour.getAdminConsolePortNum();
				String protocol = serverBehaviour.getWASServer().isSecurityEnabled() ? "https://" : "http://";
				return protocol + "localhost:" + port + this.urlFragment;
			}},
		abx("com.ibm.wbimonitor.deploy.ute.utc.alphabloxconsole", UTEPlugin.getProperties().getString("ABX_ACTION_LABEL"), "/AlphabloxAdmin/home");
		
		public final String actionId;
		public final String actionLabel;
		public final String urlFragment;
		
		/**
		 * Default case: the behaviour's base URL followed by the fragment, e.g. the base URL plus
		 * /BusinessSpace.
		 */
		public String getFullURL(WASServerBehaviour serverBehaviour) {
			return serverBehaviour.getBaseURL() + this.urlFragment;
		}
		
		private MonitorAction(String actionId, String actionLabel, String urlFragment) {
			this.actionId = actionId;
			this.actionLabel = actionLabel;
			this.urlFragment = urlFragment;
		}
	}
	
	/**
	 * Target server, set by the constructor or by selectionChanged; it is null after a selection
	 * that is not a server.
	 */
	protected IServer monitorServer;

	/**
	 * Creates a launcher with no server selected.
	 */
	public TestClientLauncher (){
	}
	
	/**
	 * Creates a launcher for the given server.
	 * 
	 * @param server the server
	 */
	public TestClientLauncher (IServer server){
		monitorServer = server;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface.action.IAction, org.eclipse.ui.IWorkbenchPart)
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		// Depends on monitorServer having been set beforehand by selectionChanged or the
		// constructor.
		launchUteBrowser(monitorServer, action.getId());
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// Cleared first so that a rejected selection never leaves the previous server in place for
		// run.
		monitorServer = null;
		boolean isEnabled = false;

		if (selection == null) {
			action.setEnabled(isEnabled);
			return;
		}

		// Only the first selected element is considered, so a multi-selection acts on its first
		// item.
		Object o = ((IStructuredSelection) selection).getFirstElement();
		if (!(o instanceof IServer)) {
			action.setEnabled(isEnabled);
			return;
		}

		monitorServer = (IServer) o;
		// Both start checks must pass, and the server must adapt to AbstractWASServer, before the
		// action is enabled.
		if (J2EEUtil.isServerStarted(monitorServer) && monitorServer.getServerState()==IServer.STATE_STARTED) {
			AbstractWASServer iWASServer = (AbstractWASServer) monitorServer.loadAdapter(AbstractWASServer.class, null);
			if (null != iWASServer)
				isEnabled = true;
		}
		action.setEnabled(isEnabled);
	}
	
	public void launchUteBrowser (IServer ser, String actionID) {
		// Shows a notice and stops when the server is not started; the temporary shell is disposed
		// once the dialog closes.
		if (!J2EEUtil.isServerStarted(ser)) {
			Shell dashboardShell = new Shell();
			MessageDialog.openInformation(dashboardShell, "Dashboard Plug-in", "Server not started.");
			dashboardShell.dispose();
			return;
		}
		//Get an IWebSphereServerBehaviour to get the host name and port number etc.
		WASServerBehaviour serverBehaviour = (WASServerBehaviour) ser.getAdapter(WASServerBehaviour.class);
		// With no behaviour adapter, forces a full publish, waits three seconds, wakes any threads
		// waiting on the server object, and then asks once more.
		if (null == serverBehaviour) {
			ser.publish(IServer.PUBLISH_FULL, new NullProgressMonitor());
			try {
				Thread.sleep(3000);		//allow time for the re-publish to take
			} catch (InterruptedException e1) {
				//interrupted before sleep completed - no problem.
			}
			synchronized (ser) {
				ser.notifyAll();
			}
			serverBehaviour = (WASServerBehaviour) ser.getAdapter(WASServerBehaviour.class);
		}
		// Still no adapter after the retry, so the URL cannot be built; the method reports this
		// and stops.
		if (null == serverBehaviour) {
			Shell dashboardShell = new Shell();
			MessageDialog.openInformation(dashboardShell, "Dashboard Plug-in", "IWebSphereServerBehaviour is null.");
			dashboardShell.dispose();
			return;
		}
		
		MonitorAction action = null;
		// Linear search by id; an unknown id leaves action null, and the method returns without
		// any message.
		for (MonitorAction potentialActon : MonitorAction.values()) {
			if (potentialActon.actionId.equals(actionID)) {
				action = potentialActon;
				break;
			}
		}
		
		if (action == null) {
			return;
		}

		try {
			// Browser id made of a prefix, the server id and the action id, so each page on each
			// server gets a distinct id.
			String id = new StringBuilder("com.ibm.wbimonitor.deploy.ute.browser") //$NON-NLS-1$
							.append("/") //$NON-NLS-1$
							.append(ser.getId())
							.append("/") //$NON-NLS-1$ 
							.append(action.actionId).toString();
			IWorkbenchBrowserSupport wbb = PlatformUI.getWorkbench().getBrowserSupport();
			IWebBrowser browser = wbb.createBrowser(IWorkbenchBrowserSupport.LOCATION_BAR | IWorkbenchBrowserSupport.NAVIGATION_BAR, id, action.actionLabel, action.actionLabel);
			browser.openURL(new URL(action.getFullURL(serverBehaviour)));
		}
		catch (Exception e) {
			// Any failure here, such as a malformed URL or a browser error, is only printed and
			// not shown to the user.
			e.printStackTrace();
		}
	}
}
