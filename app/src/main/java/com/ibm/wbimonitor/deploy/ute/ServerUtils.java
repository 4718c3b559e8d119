/*
 * Creates workbench server definitions for monitor servers from profiles on disk, and offers
 * lookups for servers, runtimes, profile ports and SOAP admin clients. createWBIMonitorServer
 * schedules one background job per monitor kind; each job polls until the runtime and server type
 * are registered, then calls createMonitorServer. That method tries each matching non-stub runtime
 * in turn until one holds the profile, then reads ports from serverindex.xml and the security flag
 * from security.xml and saves a server set to connect over SOAP. When security is on and no
 * credentials are passed in, the user and password come from the profile's wte/ute-config.xml,
 * parsed by loadUTEConfig. A per-kind flag on the plugin is checked and set before creation, so a
 * kind already marked is skipped.
 */
package com.ibm.wbimonitor.deploy.ute;

import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.AdminClientFactory;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.ws.ast.st.common.core.internal.AbstractWASServer;
import com.ibm.ws.ast.st.common.core.internal.config.SecurityXmlFileHandler;
import com.ibm.ws.ast.st.common.core.internal.config.ServerIndexXmlFileHandler;
import com.ibm.ws.ast.st.common.core.internal.config.WASConfigModelCommonHelper;
import com.ibm.ws.ast.st.core.internal.util.FileUtil;
import com.ibm.ws.ast.st.v8.core.internal.jmx.WASConfigModelHelper;
import com.ibm.ws.security.util.WSEncoderDecoder;
import com.ibm.wsspi.profile.registry.Profile;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.wst.common.internal.emf.utilities.EncoderDecoder;
import org.eclipse.wst.server.core.IRuntime;
import org.eclipse.wst.server.core.IRuntimeType;
import org.eclipse.wst.server.core.IRuntimeWorkingCopy;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.IServerType;
import org.eclipse.wst.server.core.IServerWorkingCopy;
import org.eclipse.wst.server.core.ServerCore;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSParser;
import org.w3c.dom.ls.LSResourceResolver;

@SuppressWarnings("restriction")
public class ServerUtils {

	public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2012.";

	/**
	 * Each constant groups a server display name, default profile name, label, runtime type id and
	 * server type id. Most strings are read from plugin properties when the enum is initialised,
	 * but the wps profile name is fixed in code.
	 */
	public static enum MonitorServer {

		was(
				UTEPlugin.getProperties().getString("WAS_MONITOR_SERVER_NAME"),
				UTEPlugin.getProperties().getString("WAS_MONITOR_PROFILE_NAME"),
				UTEPlugin.getProperties().getString("WAS_MONITOR_MSP_LABEL"),
				"com.ibm.ws.ast.st.runtime.v80",
				"com.ibm.ws.ast.st.v8.server.base.wbimonitor.v80"),
		esb(
				UTEPlugin.getProperties().getString("ESB_MONITOR_SERVER_NAME"),
				UTEPlugin.getProperties().getString("ESB_MONITOR_PROFILE_NAME"),
				UTEPlugin.getProperties().getString("ESB_MONITOR_MSP_LABEL"),
				"com.ibm.ws.ast.st.runtime.v80.bi.esb",
				"com.ibm.ws.ast.st.v8.server.bi.esb.wbimonitor.v80"),
		wps(
				UTEPlugin.getProperties().getString("WPS_MONITOR_SERVER_NAME"),
				"qmbpmaps",
				UTEPlugin.getProperties().getString("WPS_MONITOR_MSP_LABEL"),
				"com.ibm.ws.ast.st.runtime.v80.bi",
				"com.ibm.ws.ast.st.v8.server.bi.wbimonitor.v80"),
				
		wdpe(
				UTEPlugin.getProperties().getString("WDPE_SERVER_NAME"),
				UTEPlugin.getProperties().getString("WDPE_PROFILE_NAME"),
				UTEPlugin.getProperties().getString("WDPE_MSP_LABEL"),
				"com.ibm.ws.ast.st.runtime.v70.bi",
				"com.ibm.ws.ast.st.v7.server.bi.wdpe");

		public final String serverName;

		public final String defaultProfileName;

		public final String manageServerProfilesLabel;

		public final String runtimeTypeId;

		public final String monitorServerTypeId;

		/**
		 * The profileName argument becomes defaultProfileName and monitorServerId becomes
		 * monitorServerTypeId; the other three are stored under their own names.
		 */
		MonitorServer(final String serverName, final String profileName,
				final String manageServerProfilesLabel,
				final String runtimeTypeId, final String monitorServerId) {

			this.serverName = serverName;
			this.defaultProfileName = profileName;
			this.manageServerProfilesLabel = manageServerProfilesLabel;
			this.runtimeTypeId = runtimeTypeId;
			this.monitorServerTypeId = monitorServerId;
		}

	}

	private static final Logger logger = Logger
			.getLogger("com.ibm.wbimonitor.deploy.ute");

	private static final String CLASSNAME = ServerUtils.class.getName();

	/**
	 * Length of the array returned by the deprecated getProfileSettings(String, String); the four
	 * index constants below are its slots 0 to 3.
	 */
	public static final int MAX_SERVER_SETTINGS = 4;

	public static final int SERVER_PATH_INDEX = 0;

	public static final int SERVER_PROFILE_INDEX = 1;

	public static final int RMI_PORT_INDEX = 2;

	public static final int SOAP_PORT_INDEX = 3;

	private static final String DEFAULT_USERID = "admin";

	private static final String DEFAULT_PASSWORD = "admin";

	public static final String defaultDatabaseUser = "bpmadmin";

	/**
	 * createWAS8Runtime uses this id both to look for an existing runtime and to create a new one,
	 * so a second call finds the first runtime and registers nothing.
	 */
	public static final String RUNTIME_ID = "mon.was.wte.v80";

	/**
	 * Schedules background jobs that create the WAS, ESB and WPS monitor
	 * servers once their runtimes and server types are available.
	 */
	public static void createWBIMonitorServer() {
		// Only these three kinds are scheduled; wdpe is never created here, though isMonitorServer
		// still recognises it. Each job runs on its own and does not wait for the others.
		new WaitForServerCreationJob(MonitorServer.was).schedule();
		new WaitForServerCreationJob(MonitorServer.esb).schedule();
		new WaitForServerCreationJob(MonitorServer.wps).schedule();
	}

	/**
	 * Creates the given monitor server using the default admin user id and
	 * password.
	 */
	public static void createMonitorServer(MonitorServer monitorServer) {
		// Because both defaults are non-null, this overload always uses them when security is on
		// and never reads ute-config.xml.
		createMonitorServer(monitorServer, DEFAULT_USERID, DEFAULT_PASSWORD);
	}

	/**
	 * Creates a server of the monitor server type if no such server can be
	 * found in the workbench.
	 * <p>
	 * If global security is enabled (or cannot be determined), the server is
	 * configured with the given user id and password.
	 * @param userName set null if you want the value to be picked up from ute-config.xml
	 * @param password set null if you want the value to be picked up from ute-config.xml
	 */
	public static void createMonitorServer(MonitorServer monitorServer,
			String userName, String password) {
		createMonitorServer(monitorServer, userName, password,
				new NullProgressMonitor());
	}

	/**
	 * Creates a server of the monitor server type if no such server can be
	 * found in the workbench.
	 * <p>
	 * If global security is enabled (or cannot be determined), the server is
	 * configured with the given user id and password.
	 * @param userName set null if you want the value to be picked up from ute-config.xml
	 * @param password set null if you want the value to be picked up from ute-config.xml
	 */
	public static void createMonitorServer(MonitorServer monitorServer,
			String userName, String password, IProgressMonitor monitor) {

		logger.logp(Level.INFO, CLASSNAME, "createMonitorServer()",
				"Searching for server id [" + monitorServer.monitorServerTypeId
						+ "].");

		// The migration flag is set on every call, before either early return below.
		UTEPlugin.getDefault().setMetadataMigrationFlag(true);
		// A server of this type already in the workbench ends the call, so repeated calls never
		// add a second one.
		if (findServerWithType(monitorServer.monitorServerTypeId) != null) {
			return;
		}

		// The once-created flag is set here, before any runtime has been tried. A later call
		// returns at this point even if no runtime below produced a server.
		if (UTEPlugin.getDefault().isWTEMonitorOnceCreated(monitorServer))
			return;
		else
			UTEPlugin.getDefault().setWTEMonitorOnceCreated(monitorServer);

		final IServerType serverType = ServerCore
				.findServerType(monitorServer.monitorServerTypeId);
		// When the server type is not registered, the call ends quietly, with the flag above
		// already set.
		if (null == serverType)
			// server type not installed
			return;

		logger.logp(Level.INFO, CLASSNAME, "createMonitorServer()", "Server ["
				+ serverType.getName() + "] found.");

		/*
		 * If configuring a server with one runtime fails, try the next runtime
		 * of the same type, if any exists.
		 */
		for (final IRuntime runtime : findRuntimesWithType(monitorServer.runtimeTypeId)) {

			logger.logp(Level.INFO, CLASSNAME, "createMonitorServer()",
					"Server rnutime type id [" + monitorServer.runtimeTypeId
							+ "] found.");
			// Any exception in this block is logged and the loop moves on to the next runtime; the
			// break after the block is reached only once a server has been saved.
			try {

				// The new server's id is the server type id itself, and no file or progress
				// monitor is given.
				IServerWorkingCopy serverWc = serverType.createServer(
						monitorServer.monitorServerTypeId, null, runtime, null);
				if (null == serverWc)
					// Should never happen ... but try next if exists
					continue;
				logger.logp(Level.INFO, CLASSNAME, "createMonitorServer()",
						"Server copy [" + serverWc.toString() + "] created.");
				serverWc.setName(monitorServer.serverName);
				serverWc.setRuntime(runtime);

				// The WebSphere adapter is bound to this working copy, so the settings made
				// through it are written by saveConfiguration and serverWc.save below.
				final AbstractWASServer wasServer = (AbstractWASServer) serverWc
						.loadAdapter(AbstractWASServer.class, null);
				if (null == wasServer)
					// Should never happen ... but try next if exists
					continue;
				logger.logp(Level.INFO, CLASSNAME, "createMonitorServer()",
						"Abstract WAS server ["
								+ wasServer.getNDServerName() + "] created.");
				logger.logp(Level.INFO, CLASSNAME, "createMonitorServer()",
						"Searching for Monitor profile ["
								+ monitorServer.defaultProfileName + "].");
				// Profiles are listed from the runtime's install path; isProfileName then needs an
				// exact, case-sensitive match of the default profile name.
				final Profile[] runtimeProfiles = WASConfigModelHelper
						.getProfiles(wasServer.getWebSphereInstallPath());
				if (!isProfileName(monitorServer.defaultProfileName,
						runtimeProfiles))
					// No monitor profile available at given runtime location ...
					// so, try next runtime, if any exists
					continue;

				// The ports come from the node-level serverindex.xml of the same profile; a null
				// result means that file or its node directory could not be found or read.
				final ProfileSettings profileSettings = getProfileSettings(
						runtime, monitorServer.defaultProfileName);
				if (null == profileSettings) {
					/*
					 * The profile has no readable server settings ... let's
					 * try next runtime, if any exists
					 */
					logger.logp(Level.SEVERE, CLASSNAME,
							"createMonitorServer()",
							"Null profile settings for Monitor profile ["
									+ monitorServer.defaultProfileName + "].");
					continue;
				}

				/*
				 * We now have a server created in the workbench based on a
				 * server runtime which has the matching profile. Configure the
				 * server from the profile settings.
				 */
				wasServer.setIsAutoConnectionTypeEnabled(false);
				wasServer.setWebSphereProfileName(monitorServer.defaultProfileName);

				// A port is copied only when the profile defines it and it differs from the
				// adapter's value. For example, if serverindex.xml gives 2813 and the adapter
				// holds 2809, it becomes 2813; if BOOTSTRAP_ADDRESS is absent, the adapter keeps
				// its own value.
				if ((profileSettings.rmiPort != null)
						&& (profileSettings.rmiPort.intValue() != wasServer
								.getOrbBootstrapPortNum()))
					wasServer.setOrbBootstrapPortNum(profileSettings.rmiPort);
				if ((profileSettings.soapPort != null)
						&& (profileSettings.soapPort.intValue() != wasServer
								.getSoapConnectorPortNum()))
					wasServer.setSoapConnectorPortNum(profileSettings.soapPort);
				// RMI is deselected and SOAP is chosen, which matches getAdminClient, since that
				// always connects through the SOAP port.
				wasServer.updateServerSelectedConnectionTypes("RMI", false);
				wasServer.setServerConnectionType("SOAP");

				final Boolean enabled = securityEnabled(runtime,
						monitorServer.defaultProfileName);
				final String user, passwd;
				// A null result means the security setting could not be read, and it is treated
				// like enabled; the short-circuit on null keeps the Boolean from being unboxed
				// when it is null.
				if (enabled == null || enabled) {
					//
					// Security enabled or undeterminable: use the passed-in
					// user and password, otherwise those from the profile's
					// ute-config.xml, falling back to the defaults.
					//

					if (userName != null && password != null) { // user and
																 // password
																 // passed
																 // in
						user = userName;
						passwd = password;
					} else {
						// The profile directory is found the same way as in securityEnabled and
						// getProfileSettings: the runtime's location plus the profile name.
						final File runtimeHome = runtime.getLocation()
								.toFile();
						final String profileLocation = WASConfigModelHelper
								.getProfileLocation(runtimeHome.toString(),
										monitorServer.defaultProfileName);
						File profileHome = new File(profileLocation);

						// This branch is taken when either argument is null, so a user passed in
						// without a password is ignored. Entries come from wte/ute-config.xml
						// under the profile directory, matched on the profile name.
						final UTEProfileConfig p = loadUTEProfileConfig(
								profileHome, monitorServer.defaultProfileName);
						if (p == null) { // no profile configuration found
							user = DEFAULT_USERID;
							passwd = DEFAULT_PASSWORD;
						} else {
							user = p.username;
							passwd = p.password;
						}
					}
					// When security is reported as disabled, none of these setters run and the
					// adapter keeps its own security settings.
					wasServer.setIsSecurityEnabled(true);
					wasServer.setIsAutoAcceptSignerEnabled(true);
					wasServer.setSecurityUserId(user);
					wasServer.setSecurityPasswd(passwd);
				}

				wasServer.setIsHotMethodReplace(false);
				// turn off auto publish by default
				wasServer.setAutoPublishDefault(1);
				// The adapter configuration is written with the caller's monitor first, then the
				// working copy is saved with force set to true.
				wasServer.saveConfiguration(monitor);
				serverWc.save(true, null);
			} catch(Exception e) {
				logger.logp(Level.SEVERE, CLASSNAME, "createMonitorServer()", 
						"Could not configure server [" + monitorServer.serverName + "].", e);
				continue;
			}
			break;
		}
	}

	/**
	 * Returns a three-way answer: the flag from the cell-level security.xml, or null when the cell
	 * directory is unknown or the file cannot be read.
	 */
	private static Boolean securityEnabled(final IRuntime runtime,
			String defaultProfileName) {
		String profilePath = WASConfigModelHelper.getProfileLocation(
				runtime.getLocation().toFile().toString(), defaultProfileName);

		final String cellLocation = WASConfigModelCommonHelper
				.getCellLevelLocation(profilePath);
		if (cellLocation == null)
			return null;

		// A trailing separator is ensured first, so the file name always joins the cell path
		// correctly.
		String securityFile = FileUtil
				.ensureEndingPathSeparator(cellLocation, true)
				+ "security.xml";

		SecurityXmlFileHandler fileHandler;

		try {
			fileHandler = SecurityXmlFileHandler.create(securityFile);
		} catch (IOException e) {
			return null;
		}

		return fileHandler.getIsSecurityEnabled();
	}

	/**
	 * @param serverTypeId
	 * @return the first server of the given type, or null if none exists
	 */
	public static IServer findServerWithType(final String serverTypeId) {

		// A linear scan that returns the first match in the order ServerCore lists its servers,
		// skipping null entries and servers with no type. serverTypeId must not be null, since
		// equals is called on it.
		final IServer[] servers = ServerCore.getServers();

		if (servers == null)
			return null;

		for (final IServer sv : servers)
			if (sv != null) {
				final IServerType st = sv.getServerType();
				if ((st != null) && serverTypeId.equals(st.getId())) {
					logger.logp(Level.INFO, CLASSNAME, "findServer()",
							"Server [" + sv.toString() + "] found.");
					return sv; // Found
				}
			}
		return null;
	}

	/**
	 * Does not return a runtime stub
	 * 
	 * @param runtimeTypeId
	 * @return the first runtime of the given type, or null if none exists
	 */
	public static IRuntime findRuntimeWithType(final String runtimeTypeId) {

		// Same filter as findRuntimesWithType, but it stops at the first match. The creation job
		// uses it only to check that a runtime of the type is already registered.
		final IRuntime[] runtimes = ServerCore.getRuntimes();

		if (runtimes == null)
			return null;

		for (final IRuntime rt : runtimes) // do not consider stubs
			if ((rt != null) && (!rt.isStub())) {
				final IRuntimeType rtt = rt.getRuntimeType();
				if ((rtt != null)
						&& runtimeTypeId.equals(rtt.getId())) {
					logger.logp(Level.INFO, CLASSNAME,
							"findServerRuntime()", "Server runtime ["
									+ rt.toString() + "] found.");
					return rt; // Found
				}
			}
		return null;
	}

	/**
	 * Does not return runtime stubs
	 * 
	 * @param runtimeTypeId
	 * @return all runtimes of the given type, empty if none exists
	 */
	private static Iterable<IRuntime> findRuntimesWithType(final String runtimeTypeId) {

		// When the registry returns null, an empty set is returned, so the for-each in
		// createMonitorServer runs zero times and no server is made.
		final IRuntime[] runtimes = ServerCore.getRuntimes();

		if (runtimes == null)
			return Collections.emptySet();

		final Collection<IRuntime> result = new ArrayList<IRuntime>();
		for (final IRuntime rt : runtimes) // do not consider stubs
			if ((rt != null) && (!rt.isStub())) {
				final IRuntimeType rtt = rt.getRuntimeType();
				if ((rtt != null)
						&& runtimeTypeId.equals(rtt.getId())) {
					logger.logp(Level.INFO, CLASSNAME,
							"findServerRuntime()", "Server runtime ["
									+ rt.toString() + "] found.");
					result.add(rt); // Found
				}
			}
		return result;
	}

	/**
	 * Returns false for a null array and skips null entries; name must not be null.
	 */
	private static boolean isProfileName(String name, Profile[] profiles) {
		if (profiles == null)
			return false;

		for (Profile p : profiles) {
			if (p != null) {
				if (name.equals(p.getName()))
					return true;
			}
		}
		return false;
	}

	/**
	 * Either port is null when serverindex.xml has no endpoint of that name.
	 */
	public static class ProfileSettings {

		public static final String COPYRIGHT = "Copyright Example Vendor 2009, 2012.";

		public final Integer rmiPort;

		public final Integer soapPort;

		protected ProfileSettings(Integer rmiPort, Integer soapPort) {
			super();
			this.rmiPort = rmiPort;
			this.soapPort = soapPort;
		}

	}

	/**
	 * Returns null when the node directory cannot be found or serverindex.xml cannot be read;
	 * otherwise it returns an object, even if both ports are null.
	 */
	public static ProfileSettings getProfileSettings(
			final IRuntime runtime, final String profileName) {

		final String profileLocation = WASConfigModelHelper.getProfileLocation(
				runtime.getLocation().toFile().toString(), profileName);

		final String nodeLocation = WASConfigModelCommonHelper
				.getNodeLevelLocation(profileLocation);
		if (null == nodeLocation)
			return null;

		final String serverIndexFileName = FileUtil
				.ensureEndingPathSeparator(nodeLocation, true)
				+ "serverindex.xml";

		final ServerIndexXmlFileHandler fileHandler;
		try {
			fileHandler = ServerIndexXmlFileHandler
					.create(serverIndexFileName); // can throw IOException
		} catch (IOException ioe) {
			return null;
		}

		final Integer rmiPort = fileHandler
				.getEndPointPort("BOOTSTRAP_ADDRESS");
		final Integer soapPort = fileHandler
				.getEndPointPort("SOAP_CONNECTOR_ADDRESS");

		return new ProfileSettings(rmiPort, soapPort);
	}

	/**
	 * Returns array of server and/or profile information. The array consists of
	 * the profile and server installation path as well as RMI and SOAP port
	 * settings.
	 * 
	 * @deprecated
	 * 
	 * @param profileName
	 * @param serverPath
	 * @return String[4] with the following content: <br>
	 *         String[0]=Server installation path <br>
	 *         String[1]=Profile name <br>
	 *         String[2]=RMI port <br>
	 *         String[3]=SOAP port
	 */
	@Deprecated
	public static String[] getProfileSettings(String profileName,
			String serverPath) {
		// Stays null unless serverindex.xml is opened. An exception after that leaves the array
		// partly filled, and it is still returned.
		String[] profileSettings = null;

		String fullProfilePath = WASConfigModelHelper.getProfileLocation(
				serverPath, profileName);

		String nodeLocation = WASConfigModelCommonHelper
				.getNodeLevelLocation(fullProfilePath);
		if (nodeLocation != null) {
			try {
				String filePath = FileUtil.ensureEndingPathSeparator(
						nodeLocation, true);
				filePath += "serverindex.xml";
				String serverIndexXmlFile = filePath;

				ServerIndexXmlFileHandler siFileHandler = ServerIndexXmlFileHandler
						.create(serverIndexXmlFile);
				profileSettings = new String[MAX_SERVER_SETTINGS];
				profileSettings[SERVER_PATH_INDEX] = serverPath;
				profileSettings[SERVER_PROFILE_INDEX] = profileName;
				Integer port = siFileHandler
						.getEndPointPort("BOOTSTRAP_ADDRESS");
				// A missing endpoint leaves its slot null, giving for example {serverPath,
				// profileName, "2809", null} when there is no SOAP endpoint.
				if (port != null)
					profileSettings[RMI_PORT_INDEX] = port.toString();
				port = siFileHandler
						.getEndPointPort("SOAP_CONNECTOR_ADDRESS");
				if (port != null)
					profileSettings[SOAP_PORT_INDEX] = port.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		return profileSettings;
	}

	/**
	 * Checks all four constants, wdpe included. The server and its server type must not be null.
	 */
	public static boolean isMonitorServer(final IServer server) {

		for (final MonitorServer monServer : MonitorServer.values())
			if (monServer.monitorServerTypeId.equals(server.getServerType()
					.getId()))
				return true;

		return false;
	}

	/**
	 * A SOAP admin client connected to the server's admin host and SOAP port, with its security
	 * user when security is enabled; null when the server has no WebSphere adapter or the
	 * connection fails.
	 */
	public static AdminClient getAdminClient(final IServer server) {
		// Host, port and credentials all come from the server's adapter, so they match what
		// createMonitorServer stored; the port is passed as a decimal string.
		final AbstractWASServer wasServer = (AbstractWASServer) server.loadAdapter(AbstractWASServer.class, null);
		if (wasServer == null)
			return null;
		final Properties props = new Properties();
		props.setProperty(AdminClient.CONNECTOR_TYPE, AdminClient.CONNECTOR_TYPE_SOAP);
		props.setProperty(AdminClient.CONNECTOR_HOST, wasServer.getServerAdminHostName());
		props.setProperty(AdminClient.CONNECTOR_PORT, Integer.toString(wasServer.getSoapConnectorPortNum()));
		// Credentials are added only when the adapter's security flag is set; otherwise the client
		// connects without them.
		if (wasServer.isSecurityEnabled()) {
			props.setProperty(AdminClient.CONNECTOR_SECURITY_ENABLED, "true");
			props.setProperty(AdminClient.USERNAME, wasServer.getSecurityUserId());
			props.setProperty(AdminClient.PASSWORD, wasServer.getSecurityPasswd());
		}
		try {
			return AdminClientFactory.createAdminClient(props);
		} catch (ConnectorException e) {
			logger.logp(Level.WARNING, CLASSNAME, "getAdminClient()", e.toString());
			return null;
		}
	}

	/**
	 * Polls up to five times, sleeping five seconds before each check, so it gives up after about
	 * twenty-five seconds. It always ends with an OK status, whether or not a server was created.
	 */
	private static class WaitForServerCreationJob extends Job {

		public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2012.";

		private final static Logger logger = Logger
				.getLogger("com.ibm.wbimonitor.deploy.ute.ServerUtils");

		private static final String CLASSNAME = WaitForServerCreationJob.class
				.getName();

		private final MonitorServer monitorServer;

		public WaitForServerCreationJob(final MonitorServer ms) {
			// The job is given an empty name.
			super("");
			monitorServer = ms;
		}

		@Override
		public IStatus run(IProgressMonitor monitor) {
			logger.logp(Level.INFO, CLASSNAME, "run()", "Entry.");
			for (int i = 0; i < 5; ++i) {
				try {
					// An interrupt only cuts this wait short; the check still runs in the same
					// round.
					Thread.sleep(5000);
				} catch (InterruptedException ie) {
				}
				logger.logp(Level.INFO, CLASSNAME, "run()",
						"Searching for typeId ["
								+ monitorServer.monitorServerTypeId + "].");
				if ((findRuntimeWithType(monitorServer.runtimeTypeId) != null)
						&& (ServerCore
								.findServerType(monitorServer.monitorServerTypeId) != null)) {
					logger.logp(
							Level.INFO,
							CLASSNAME,
							"run()",
							"Creating server with runtime type id ["
									+ monitorServer.runtimeTypeId + "].");
					try {
						// Null credentials make createMonitorServer take them from ute-config.xml
						// or its defaults. createMonitorServer catches failures per runtime
						// itself, so the break is reached after any attempt that returns normally,
						// even one that created nothing.
						createMonitorServer(monitorServer, null, null);
						break;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			logger.logp(Level.INFO, CLASSNAME, "run()", "Exit.");
			return Status.OK_STATUS;
		}
	}

	/**
	 * Registers a WAS 8.0 runtime with the id {@link #RUNTIME_ID} at the given
	 * location, unless such a runtime is already registered.
	 */
	public static IStatus createWAS8Runtime(IPath location,
			IProgressMonitor monitor) throws CoreException {
		// Steps run in this order: check the runtime type, return OK if RUNTIME_ID is already
		// registered, create the runtime, set its name and location, and validate it. A failed
		// validation returns that status without saving anything.
		IRuntimeType rt = ServerCore
				.findRuntimeType("com.ibm.ws.ast.st.runtime.v80");
		if (rt == null) {
			return new Status(IStatus.ERROR, UTEPlugin.getDefault().getBundle()
					.getSymbolicName(), 0,
					"Not found: com.ibm.ws.ast.st.runtime.v80", null);
		}

		IRuntime existingRuntime = ServerCore.findRuntime(RUNTIME_ID);
		if (existingRuntime != null)
			return new Status(IStatus.OK, UTEPlugin.getDefault().getBundle()
					.getSymbolicName(), 0, "Runtime already registered.", null);

		IRuntimeWorkingCopy wc = rt.createRuntime(RUNTIME_ID, monitor);
		if (null == wc)
			return new Status(IStatus.ERROR, UTEPlugin.getDefault().getBundle()
					.getSymbolicName(), 0,
					"Could not create: com.ibm.ws.ast.st.runtime.v80", null);

		// The runtime takes the display name of the was monitor server.
		wc.setName(MonitorServer.was.serverName);
		wc.setLocation(location);

		IStatus status = wc.validate(new NullProgressMonitor());
		if (!status.isOK())
			return status;

		wc.save(true, new NullProgressMonitor());
		return Status.OK_STATUS;
	}

	/**
	 * Holds one profile element from ute-config.xml; the password field holds the decoded value,
	 * not the attribute text.
	 */
	public static class UTEProfileConfig {

		public static final String COPYRIGHT = "Copyright Example Vendor 2009, 2012.";

		public final String name;

		public final String username;

		public final String password;

		public final String db2port;

		public final String db2username;

		protected UTEProfileConfig(String n, String u, String p, String dp,
				String du) {
			name = n;
			username = u;
			password = p;
			db2port = dp;
			db2username = du;
		}

	}

	/**
	 * Returns the first entry whose name equals prof, or null when there is none or the config
	 * file is missing or unreadable.
	 */
	public static UTEProfileConfig loadUTEProfileConfig(final File profileHome,
			final String prof) {
		assert (prof != null) : "Profile name may not be null";

		Collection<UTEProfileConfig> conf = loadUTEConfig(profileHome);
		for (UTEProfileConfig entry : conf)
			if (entry != null)
				if (prof.equals(entry.name))
					return entry;
		return null;
	}

	/*
	 * Loading
	 */

	private static final String DOM_IMPL = "LS 3.0";

	private static final String UTE_PROFILE_DIR = "wte";

	private static final String UTE_CONFIG_FILE = "ute-config.xml";

	private static final String UTE_CONFIG_NS = "http://www.ibm.com/ws/sca/runtime/core";

	private static final String ELEM_UTE_CONFIG = "ute-config";

	private static final String ELEM_PROFILE = "profile";

	private static final String ATTR_NAME = "name";

	private static final String ATTR_USERNAME = "username";

	private static final String ATTR_PASSWORD = "password";

	private static final String ATTR_DB2PORT = "db2port";

	private static final String ATTR_DB2USERNAME = "db2username";

	/**
	 * A single decoder shared by every load, used only on the password attribute.
	 */
	private static final EncoderDecoder encoderDecoder = new WSEncoderDecoder();

	public static Collection<UTEProfileConfig> loadUTEConfig(
			final File profileHome) {
		assert (profileHome != null) : "Runtime may not be null";

		// The config is expected at profileHome/wte/ute-config.xml; a missing file gives an empty
		// list rather than an error.
		final File uteProfileDir = new File(profileHome, UTE_PROFILE_DIR);
		final File configFile = new File(uteProfileDir, UTE_CONFIG_FILE);
		if (!configFile.exists())
			return Collections.emptyList();

		final Collection<UTEProfileConfig> profiles = new ArrayList<UTEProfileConfig>();

		final DOMImplementationRegistry registry;
		// If the registry cannot be created, an empty list is returned, the same as when the file
		// is missing.
		try {
			registry = DOMImplementationRegistry.newInstance();
		} catch (IllegalAccessException e) {
			return Collections.emptyList();
		} catch (InstantiationException e) {
			return Collections.emptyList();
		} catch (ClassNotFoundException e) {
			return Collections.emptyList();
		}
		// Requests a DOM implementation that supports Load and Save 3.0 and casts it to the Load
		// and Save interface to get a synchronous parser.
		final DOMImplementationLS dom = (DOMImplementationLS) registry
				.getDOMImplementation(DOM_IMPL);
		final LSParser parser = dom.createLSParser(
				DOMImplementationLS.MODE_SYNCHRONOUS, null);
		// resolve external entities to empty content instead of loading them
		final LSResourceResolver noExternalResources = new LSResourceResolver() {
			public LSInput resolveResource(String type, String namespaceURI,
					String publicId, String systemId, String baseURI) {
				final LSInput empty = dom.createLSInput();
				empty.setStringData("");
				return empty;
			}
		};
		// The resolver is installed only when the parser accepts the parameter; otherwise the
		// parser's own resolution is left unchanged.
		if (parser.getDomConfig().canSetParameter("resource-resolver",
				noExternalResources))
			parser.getDomConfig().setParameter("resource-resolver",
					noExternalResources);

		final LSInput input = dom.createLSInput();
		InputStream in = null;
		try {
			in = new BufferedInputStream(new FileInputStream(configFile));
		} catch (FileNotFoundException e) {
			return Collections.emptyList();
		}
		input.setByteStream(in);

		// The finally block closes the stream on every return below, including the early
		// empty-list returns.
		try {
			final Document doc = parser.parse(input);
			if (doc == null)
				return Collections.emptyList();
			final Element root = doc.getDocumentElement();
			// The root must be ute-config in the UTE_CONFIG_NS namespace; any other root yields an
			// empty list.
			if ((root == null)
					|| (!hasName(root, UTE_CONFIG_NS, ELEM_UTE_CONFIG)))
				return Collections.emptyList();
			final NodeList nodes = root.getChildNodes();
			if (nodes == null)
				return Collections.emptyList();
			// Only direct children of the root are read, so profile elements nested deeper are
			// ignored.
			for (int i = 0, size = nodes.getLength(); i < size; ++i) {
				final Node next = nodes.item(i);
				if (next instanceof Element) {
					if (hasName(next, UTE_CONFIG_NS, ELEM_PROFILE)) {
						final Element elem = (Element) next;
						final String name = elem.getAttribute(ATTR_NAME);
						final String username = elem
								.getAttribute(ATTR_USERNAME);
						final String password = elem
								.getAttribute(ATTR_PASSWORD);
						final String db2port = elem.getAttribute(ATTR_DB2PORT);
						final String db2username = elem
								.getAttribute(ATTR_DB2USERNAME);
						// DOM getAttribute returns an empty string for an absent attribute, so a
						// profile missing any of the five, such as one without db2port, is dropped
						// entirely rather than loaded in part.
						if (!hasEmpty(name, username, password, db2port,
								db2username)) {
							// The stored attribute is decoded before it is kept, so callers
							// receive the usable password.
							final String decodedPW = encoderDecoder
									.decode(password);
							profiles.add(new UTEProfileConfig(name, username,
									decodedPW, db2port, db2username));
						}
					}
				}
			}
			return profiles;
		} finally {
			if (in != null)
				try {
					in.close();
				} catch (IOException ioe) {
				}
		}
	}

	/**
	 * Returns true when any argument is null or has zero length; with no arguments it returns
	 * false.
	 */
	private static boolean hasEmpty(String... strs) {
		for (String s : strs)
			if ((s == null) || (s.length() == 0))
				return true;
		return false;
	}

	/**
	 * Both the namespace URI and the local name must match exactly; an element with no namespace
	 * has a null URI and so never matches.
	 */
	private static boolean hasName(final Node node, final String ns,
			final String name) {
		if ((!ns.equals(node.getNamespaceURI()))
				|| (!name.equals(node.getLocalName())))
			return false;
		return true;
	}

}
