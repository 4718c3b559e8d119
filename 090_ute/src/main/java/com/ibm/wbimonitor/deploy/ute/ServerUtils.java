package com.ibm.wbimonitor.deploy.ute;

import com.ibm.ws.ast.st.common.core.internal.AbstractWASServer;
import com.ibm.ws.ast.st.common.core.internal.config.ServerIndexXmlFileHandler;
import com.ibm.ws.ast.st.core.internal.util.FileUtil;
import com.ibm.ws.ast.st.core.internal.util.Logger;
import com.ibm.ws.ast.st.v61.core.internal.jmx.WASConfigModelHelper;
import com.ibm.wsspi.profile.registry.Profile;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.wst.server.core.IRuntime;
import org.eclipse.wst.server.core.IRuntimeType;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.IServerType;
import org.eclipse.wst.server.core.IServerWorkingCopy;
import org.eclipse.wst.server.core.ServerCore;

public class ServerUtils {

	public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2009.";

	/**
	 * Must stay one greater than the highest index below. It sizes the array built in
	 * getProfileSettings.
	 */
	public static final int MAX_SERVER_SETTINGS = 4; // increment the number of elements in String[], if you add new fields
	public static final int SERVER_PATH_INDEX = 0;
	public static final int SERVER_PROFILE_INDEX = 1;
	public static final int RMI_PORT_INDEX = 2;
	public static final int SOAP_PORT_INDEX = 3;

	private static final String DEFAULT_USERID = "admin"; //$NON-NLS-1$
	private static final String DEFAULT_PASSWORD = "admin"; //$NON-NLS-1$
	
	// WBI Monitor server names and corresponding Default Profile names
	public static enum MonitorServer {
		/**
		 * Names and labels are read from plugin properties when the enum is initialized, so those
		 * properties must be loadable the first time MonitorServer is used.
		 */
		was (UTEPlugin.getProperties().getString ("WAS_MONITOR_SERVER_NAME"),
			 UTEPlugin.getProperties().getString ("WAS_MONITOR_PROFILE_NAME"),
			 UTEPlugin.getProperties().getString ("WAS_MONITOR_MSP_LABEL"),
			 "com.ibm.ws.ast.st.runtime.v61",
			 "com.ibm.ws.ast.st.v61.server.base.wbimonitor.v62"),
			 
		esb (UTEPlugin.getProperties().getString ("ESB_MONITOR_SERVER_NAME"),
			 UTEPlugin.getProperties().getString ("ESB_MONITOR_PROFILE_NAME"),
			 UTEPlugin.getProperties().getString ("ESB_MONITOR_MSP_LABEL"),
			 "com.ibm.ws.ast.st.runtime.v61.bi.esb",
			 "com.ibm.ws.ast.st.v61.server.bi.esb.wbimonitor.v62"),

		wps (UTEPlugin.getProperties().getString ("WPS_MONITOR_SERVER_NAME"),
			 UTEPlugin.getProperties().getString ("WPS_MONITOR_PROFILE_NAME"),
			 UTEPlugin.getProperties().getString ("WPS_MONITOR_MSP_LABEL"),
			 "com.ibm.ws.ast.st.runtime.v61.bi",
			 "com.ibm.ws.ast.st.v61.server.bi.wbimonitor.v62");

		public final String serverName;
		public final String defaultProfileName;
		public final String manageServerProfilesLabel;
		public final String runtimeTypeId;
		public final String monitorServerTypeId;

		private MonitorServer (String serverName,
						  	   String profileName,
						  	   String manageServerProfilesLabel,
						  	   String runtimeTypeId,
						       String monitorServerId) {
			this.serverName = serverName;
			this.defaultProfileName = profileName;
			this.manageServerProfilesLabel = manageServerProfilesLabel;
			this.runtimeTypeId = runtimeTypeId;
			this.monitorServerTypeId = monitorServerId;
		}
	}

	/**
	 * An instance method because WaitForServerCreationJob is an inner class that needs an
	 * enclosing ServerUtils. The three jobs run independently, and each one may or may not create
	 * its server.
	 */
	public void createWBIMonitorServer() {
		// Each job waits for its runtime and server type before creating the server
		new WaitForServerCreationJob (MonitorServer.was).schedule ();
		new WaitForServerCreationJob (MonitorServer.esb).schedule ();
		new WaitForServerCreationJob (MonitorServer.wps).schedule ();
	}

	/**
	 * Create the Monitor server specified.
	 * @param monitorServer
	 */
	public static void createMonitorServer (MonitorServer monitorServer) {
		// The default credentials matter only for the esb and wps servers, since the was server
		// skips security setup.
		createMonitorServer (monitorServer, DEFAULT_USERID, DEFAULT_PASSWORD);
	}

	/**
	 * @param monitorServer
	 * @param userName
	 * @param password
	 */
	public static void createMonitorServer (MonitorServer monitorServer,
									 		String userName,
									 		String password)
	{
		// Look for the requested server
		Logger.println (2, ServerUtils.class, "createMonitorServer()", //$NON-NLS-1$
				"Searching for server id [" + monitorServer.monitorServerTypeId + "]."); //$NON-NLS-1$ //$NON-NLS-2$

		// Existence is judged by server type id, not by name. Any server of this type, whatever it
		// is called, stops creation, so repeated runs never add a second one.
		IServer searchedServer = findServerWithType (monitorServer.monitorServerTypeId);
		if (searchedServer != null) {
			// Monitor server already exists. Skip the server creation.
			return;
		}

		// Look for the runtime
		Logger.println (2, ServerUtils.class, "createMonitorServer()", //$NON-NLS-1$
						"Searching for server runtime type id [" + monitorServer.runtimeTypeId + "]."); //$NON-NLS-1$ //$NON-NLS-2$

		IRuntime theRuntime = findRuntimeWithType (monitorServer.runtimeTypeId);
		if (theRuntime == null) {
			// Server runtime not found. Skip the server creation
			return;
		} else if (theRuntime.isStub ()) {
			Logger.println (2, ServerUtils.class, "createMonitorServer()", //$NON-NLS-1$
							"Server runtime stub [" + theRuntime.toString () + "] found."); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			Logger.println (2, ServerUtils.class, "createMonitorServer()", //$NON-NLS-1$
							"Server runtime [" + theRuntime.toString () + "] found."); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Look for the server type
		Logger.println (2, ServerUtils.class, "createMonitorServer()", //$NON-NLS-1$
				"Searching for server type id [" + monitorServer.monitorServerTypeId + "]."); //$NON-NLS-1$ //$NON-NLS-2$

		IServerType theType = ServerCore.findServerType (monitorServer.monitorServerTypeId);
		if (theType == null) {
			// Server type not found. Skip the server creation.
			return;
		}

		Logger.println (2, ServerUtils.class, "createMonitorServer()", //$NON-NLS-1$
						"Server [" + theType.getName() + "] found."); //$NON-NLS-1$ //$NON-NLS-2$

		// Modify server configs
		try {
			// Create a server copy based on server's type id
			IServerWorkingCopy wc = theType.createServer (monitorServer.monitorServerTypeId, null, theRuntime, null);
			if (wc == null) {
				// Server copy not created. Skip the server creation.
				Logger.println (2, ServerUtils.class, "createMonitorServer()", "Server copy is null."); //$NON-NLS-1$ //$NON-NLS-2$
				return;
			}

			Logger.println (2, ServerUtils.class, "createMonitorServer()", //$NON-NLS-1$
							"Server copy [" + wc.toString () + "] created."); //$NON-NLS-1$ //$NON-NLS-2$

			// Configure the server copy
			wc.setName (monitorServer.serverName);
			wc.setRuntime (theRuntime);

			// Load the WAS-specific server adapter
			AbstractWASServer waServer = (AbstractWASServer) wc.loadAdapter (AbstractWASServer.class, null);
			if (waServer == null) {
				// Server adapter not loaded. Skip the server creation.
				Logger.println (2, ServerUtils.class, "createMonitorServer()", "Abstract WAS server is null."); //$NON-NLS-1$ //$NON-NLS-2$
				return;
			}

			Logger.println (2, ServerUtils.class, "createMonitorServer()", //$NON-NLS-1$
							"Abstract WAS server [" + waServer.getNDServerName() + "] created."); //$NON-NLS-1$ //$NON-NLS-2$

			// Look for the Monitor profile name and settings
			Logger.println (2, ServerUtils.class, "createMonitorServer()", //$NON-NLS-1$
							"Searching for Monitor profile [" + monitorServer.defaultProfileName + "]."); //$NON-NLS-1$ //$NON-NLS-2$

			// The profile is looked up under the install path of the new adapter, so it must exist
			// in that installation.
			boolean isProfileName = isProfileName (monitorServer.defaultProfileName,
												   WASConfigModelHelper.getProfiles (waServer.getWebSphereInstallPath()));
			if (!isProfileName) {
				// Monitor profile is not found, skip the server creation
				return;
			}

			// Get default Monitor server ports
			String[] serverSettings = getProfileSettings (monitorServer.defaultProfileName,
														  waServer.getWebSphereInstallPath());
			if (serverSettings == null) {
				Logger.println (0, ServerUtils.class, "createMonitorServer()", //$NON-NLS-1$
								"Null profile settings for Monitor profile " + //$NON-NLS-1$
								"[" + monitorServer.defaultProfileName + "]."); //$NON-NLS-1$ //$NON-NLS-2$
				return;
			}

			// Disable automatic connection type and set the default profile name
			waServer.setIsAutoConnectionTypeEnabled (false);
			waServer.setWebSphereProfileName (monitorServer.defaultProfileName);

			// Set RMI port for the default profile
			if (serverSettings[RMI_PORT_INDEX] != null) {
				int newPort = Integer.parseInt (serverSettings[RMI_PORT_INDEX]);
				int oldPort = waServer.getOrbBootstrapPortNum();
				// The port is written only when it differs from the adapter's current value.
				if (newPort != oldPort) {
					waServer.setOrbBootstrapPortNum (newPort);
				}
			}

			// Set SOAP port for the default profile
			if (serverSettings[SOAP_PORT_INDEX] != null) {
				int newPort = Integer.parseInt (serverSettings[SOAP_PORT_INDEX]);
				int oldPort = waServer.getSoapConnectorPortNum();
				if (newPort != oldPort) {
					waServer.setSoapConnectorPortNum (newPort);
				}
			}

			// Make RMI connection be not selected 
			waServer.updateServerSelectedConnectionTypes ("RMI", false); //$NON-NLS-1$

			// Set the connection type to SOAP
			waServer.setServerConnectionType ("SOAP"); //$NON-NLS-1$

			// Enable security with the given user id and password for ESB and WPS servers
			if ((monitorServer == MonitorServer.esb) || (monitorServer == MonitorServer.wps)) {
				waServer.setIsSecurityEnabled (true);
				waServer.setSecurityUserId (userName);
				waServer.setSecurityPasswd (password);
			}

			// Disable JVM hot method replacement
			waServer.setIsHotMethodReplace (false);

			// Set the default auto publish setting
			waServer.setAutoPublishDefault (1);

			// Save server configuration changes.
			waServer.saveConfiguration (new NullProgressMonitor());

			// Save server copy changes
			wc.save (true, null);

		} catch (Exception ex) {
			Logger.println (0, ServerUtils.class, "createMonitorServer()", //$NON-NLS-1$
							"Could not configure server [" + monitorServer.serverName + "].", ex); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Method findServerWithType
	 * 
	 * @param serverTypeId
	 * 
	 * @return IServer
	 */
	public static IServer findServerWithType (String serverTypeId) {

		IServer[] servers = ServerCore.getServers();
		if (servers == null) {
			return null;
		}
		
		IServer server = null;
		IServerType type = null;
		
		for (int i = 0; i < servers.length; i ++) {
			server = servers [i];
			if (server != null) {
				type = server.getServerType();
				if (type != null) {
					// serverTypeId must be non-null. The first server with a matching type wins,
					// and null servers or types are skipped.
					if (serverTypeId.equals (type.getId())) {
						Logger.println (2, ServerUtils.class, "findServer()", //$NON-NLS-1$
								"Server [" + server.toString() + "] found."); //$NON-NLS-1$ //$NON-NLS-2$
						return server;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Method findRuntimeWithType
	 * 
	 * @param runtimeTypeId
	 * 
	 * @return IRuntime
	 */
	public static IRuntime findRuntimeWithType (String runtimeTypeId) {

		IRuntime[] runtimes = ServerCore.getRuntimes();
		if (runtimes == null) {
			return null;
		}
		
		IRuntime runtime = null;
		IRuntimeType type = null;

		for (int i = 0; i < runtimes.length; i ++) {
			runtime = runtimes [i];
			if (runtime != null) {
				type = runtime.getRuntimeType();
				if (type != null) {
					// runtimeTypeId must be non-null. The first matching runtime is returned.
					if (runtimeTypeId.equals (type.getId())) {
						Logger.println (2, ServerUtils.class, "findServerRuntime()", //$NON-NLS-1$
								"Server runtime [" + runtime.toString() + "] found."); //$NON-NLS-1$ //$NON-NLS-2$
						return runtime;
					}
				}
			}
		}
		return null;
	}

	/**
	 * @param profileName
	 * @param profiles
	 * @return true if the Profile name is valid
	 */
	private static boolean isProfileName (String profileName, Profile[] profiles)
	{
		// A null profile list counts as not found. Null entries are skipped, and profileName must
		// be non-null.
		if (profiles == null) {
			// Profile not found
			return false;
		}

		for (Profile profile : profiles)
		{
			if (profile == null) {
				continue;
			}
			
			if (profileName.equals (profile.getName()))
			{
				// SUCCESS. Profile is found
				return true;
			}
		}

		// Profile not found
		return false;
	}

	/**
	 * @param profileName
	 * @param serverPath
	 * @return String[] oriented with respect to indices <server-path, server-profile, rmi-port, soap-port>
	 *         or null
	 */
	public static String[] getProfileSettings(String profileName, String serverPath)
	{
		// Stays null if the node location is unknown or ServerIndexXmlFileHandler.create throws.
		// If reading an endpoint throws later, a partly filled array is returned. Port entries
		// stay null when their endpoint is absent.
		String[] serverSettings = (String[])null;
		
		String nodeFolderPath = WASConfigModelHelper.getNodeLevelLocation (serverPath, profileName);
		if (nodeFolderPath == null) {
			// Profile not found
			return serverSettings;
		}
		try {
			// Makes sure a separator is present before the file name, so a node path with or
			// without a trailing separator gives the same file.
			String dPathName =
				FileUtil.ensureEndingPathSeparator(nodeFolderPath, true)
				+ "serverindex.xml"; //$NON-NLS-1$
			ServerIndexXmlFileHandler handler = ServerIndexXmlFileHandler.create (dPathName);
			// Read the bootstrap and SOAP ports from serverindex.xml
			serverSettings = new String[MAX_SERVER_SETTINGS];
			serverSettings [SERVER_PATH_INDEX] = serverPath;
			serverSettings [SERVER_PROFILE_INDEX] = profileName;
			Integer propValue = handler.getEndPointPort("BOOTSTRAP_ADDRESS"); //$NON-NLS-1$
			if (propValue != null)
				serverSettings [RMI_PORT_INDEX] = propValue.toString();
			propValue = handler.getEndPointPort("SOAP_CONNECTOR_ADDRESS"); //$NON-NLS-1$
			if (propValue != null)
				serverSettings [SOAP_PORT_INDEX] = propValue.toString();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return serverSettings;
	}

	public static boolean isMonitorServer (IServer server)
	{
		for (MonitorServer monitorServer : MonitorServer.values ())
		{
			// Requires a non-null server with a non-null server type. Only the type id is
			// compared, not the name.
			if (monitorServer.monitorServerTypeId.equals (server.getServerType().getId()))
			{
				return true;
			}
		}

		return false;
	}

	private class WaitForServerCreationJob extends Job {

		public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2009."; //$NON-NLS-1$

		private final MonitorServer monitorServer;

		/**
		 * @param monitorServer
		 */
		public WaitForServerCreationJob (MonitorServer monitorServer) {
			// The job is given an empty name.
			super (""); //$NON-NLS-1$
			this.monitorServer = monitorServer;
		}

		/**
		 * @param monitor
		 * @see org.eclipse.core.runtime.jobs.Job#run(IProgressMonitor)
		 */
		public IStatus run(IProgressMonitor monitor) {
			Logger.println (2, WaitForServerCreationJob.class, "run()", "Entry."); //$NON-NLS-1$ //$NON-NLS-2$
			// Polls at most 5 times, sleeping 5000 ms before each check, so the first check comes
			// after about 5 s and the job gives up after about 25 s. If the runtime or server type
			// never shows up, no server is created and nothing is reported beyond the trace log.
			for (int count = 0; count < 5; ++count) {
				try {
					Thread.sleep (5000);
				} catch (InterruptedException e) {}
				Logger.println (2, WaitForServerCreationJob.class, "run()", //$NON-NLS-1$
						"Searching for typeId [" + monitorServer.monitorServerTypeId + "]."); //$NON-NLS-1$ //$NON-NLS-2$
				// Both the runtime and the server type must be present before creation is
				// attempted. createMonitorServer checks them again itself.
				if ((findRuntimeWithType (monitorServer.runtimeTypeId) != null)
				  && (ServerCore.findServerType (monitorServer.monitorServerTypeId) != null)) {
					Logger.println (2, WaitForServerCreationJob.class, "run()", //$NON-NLS-1$
								"Creating server with runtime type id [" + monitorServer.runtimeTypeId + "]."); //$NON-NLS-1$ //$NON-NLS-2$
					createMonitorServer (monitorServer);
					break;
				}
			}
			Logger.println (2, WaitForServerCreationJob.class, "run()", "Exit."); //$NON-NLS-1$ //$NON-NLS-2$
			// The status is OK whether or not a server was created, so callers cannot tell the two
			// outcomes apart from it.
			return new Status (IStatus.OK, "WaitForServerCreationJob", IStatus.OK, "", null); //$NON-NLS-1$
		}
	}
}
