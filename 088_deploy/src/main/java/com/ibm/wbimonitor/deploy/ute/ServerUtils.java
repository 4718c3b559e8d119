package com.ibm.wbimonitor.deploy.ute;

import com.ibm.ws.ast.st.common.core.internal.AbstractWASServer;
import com.ibm.ws.ast.st.common.core.internal.config.ServerIndexXmlFileHandler;
import com.ibm.ws.ast.st.common.core.internal.config.WASConfigModelCommonHelper;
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

/**
 * A class with useful utility methods regarding WebSphere server creation
 * and configuration.
 */
public class ServerUtils {
  
  public static final String COPYRIGHT =
    "Copyright IBM Corporation 2007, 2010."; //$NON-NLS-1$
  
  /**
   * This enum defines 3 possible servers that need to be created.
   */
  public enum MonitorServer {
    /**
     * The names and labels come from plugin properties when MonitorServer is first used, so those
     * keys must be present before that point.
     */
    was(
        UTEPlugin.getProperties().getString("WAS_MONITOR_SERVER_NAME"), //$NON-NLS-1$
        UTEPlugin.getProperties().getString("WAS_MONITOR_PROFILE_NAME"), //$NON-NLS-1$
        UTEPlugin.getProperties().getString("WAS_MONITOR_MSP_LABEL"), //$NON-NLS-1$
        "com.ibm.ws.ast.st.runtime.v61", //$NON-NLS-1$
        "com.ibm.ws.ast.st.v61.server.base.wbimonitor.v62"), //$NON-NLS-1$
    esb(
        UTEPlugin.getProperties().getString("ESB_MONITOR_SERVER_NAME"), //$NON-NLS-1$
        UTEPlugin.getProperties().getString("ESB_MONITOR_PROFILE_NAME"), //$NON-NLS-1$
        UTEPlugin.getProperties().getString("ESB_MONITOR_MSP_LABEL"), //$NON-NLS-1$
        "com.ibm.ws.ast.st.runtime.v61.bi.esb", //$NON-NLS-1$
        "com.ibm.ws.ast.st.v61.server.bi.esb.wbimonitor.v62"), //$NON-NLS-1$
    wps(
        UTEPlugin.getProperties().getString("WPS_MONITOR_SERVER_NAME"), //$NON-NLS-1$
        UTEPlugin.getProperties().getString("WPS_MONITOR_PROFILE_NAME"), //$NON-NLS-1$
        UTEPlugin.getProperties().getString("WPS_MONITOR_MSP_LABEL"), //$NON-NLS-1$
        "com.ibm.ws.ast.st.runtime.v61.bi", //$NON-NLS-1$
        "com.ibm.ws.ast.st.v61.server.bi.wbimonitor.v62"); //$NON-NLS-1$
    
    public final String serverName;
    public final String defaultProfileName;
    public final String manageServerProfilesLabel;
    public final String runtimeTypeId;
    public final String monitorServerTypeId;
    
    /**
     * Constructs a server instance.
     * 
     * @param serverName the server name
     * @param profileName the default profile name
     * @param manageServerProfilesLabel the manage server profiles label
     * @param runtimeTypeId the runtime type id
     * @param monitorServerTypeId the monitor server type id
     */
    private MonitorServer(final String serverName,
                          final String profileName,
                          final String manageServerProfilesLabel,
                          final String runtimeTypeId,
                          final String monitorServerTypeId) {
      this.serverName = serverName;
      this.defaultProfileName = profileName;
      this.manageServerProfilesLabel =  manageServerProfilesLabel;
      this.runtimeTypeId = runtimeTypeId;
      this.monitorServerTypeId = monitorServerTypeId;
    }
  }

  /**
   * Creates a monitor server for every server type.
   * 
   * Since the createMonitorServer() method can only be called after the
   * server/runtime is defined, a job is scheduled for each server type that
   * waits until both are defined and then calls createMonitorServer().
   */
  public void createWBIMonitorServer()
  {
    // Each type gets its own job, so the three servers are created independently and one type
    // missing its runtime never holds up the others.
    new WaitForServerCreationJob(MonitorServer.was).schedule();

    new WaitForServerCreationJob(MonitorServer.esb).schedule();

    new WaitForServerCreationJob(MonitorServer.wps).schedule();
  }
  
  /**
   * Creates a monitor server for the specified server type.
   * 
   * @param monitorServer either monitor(WAS), WESB, or WPS
   */
  public static void createMonitorServer(final MonitorServer monitorServer)
  {
    // Only the esb and wps servers apply these credentials; for was they are ignored.
    createMonitorServer(monitorServer, "admin", "admin");
  }

  private static final String DEFAULT_USERID = "admin";
  private static final String DEFAULT_PASSWORD = "admin";
  
  public static void createMonitorServer(final MonitorServer monitorServer,
                                         final String userName,
                                         final String password)
  {
    Logger.println(2, ServerUtils.class, "createMonitorServer()", 
                   "Searching for server id [" + monitorServer.monitorServerTypeId + "].");
    // If any server of this type already exists, nothing is created. This makes repeated calls,
    // including those from the waiting jobs, safe.
    if (findServerWithType(monitorServer.monitorServerTypeId) != null) {
      return;
    }
    // A typeId for a runtime for a websphere server is: com.ibm.ws.ast.st.runtime.v61 for WAS 6.1,
    // com.ibm.ws.ast.st.runtime.v61.bi.esb for WESB 6.1 and com.ibm.ws.ast.st.runtime.v61.bi for WPS 6.1.
    Logger.println(2, ServerUtils.class, "createMonitorServer()", 
                   "Searching for server runtime type id [" + monitorServer.runtimeTypeId + "].");
    // Each missing prerequisite ends the call quietly without creating or saving anything.
    IRuntime rt = findRuntimeWithType(monitorServer.runtimeTypeId);
    if (rt == null) {
      return;
    }
    if (rt.isStub()) {
      Logger.println(2, ServerUtils.class, "createMonitorServer()", 
                     "Server runtime stub [" + rt.toString() + "] found.");
    } else {
      Logger.println(2, ServerUtils.class, "createMonitorServer()", 
                     "Server runtime [" + rt.toString() + "] found.");
    }
    Logger.println(2, ServerUtils.class, "createMonitorServer()",
                   "Searching for server type id [" + monitorServer.monitorServerTypeId + "].");
      
    IServerType type = ServerCore.findServerType(monitorServer.monitorServerTypeId);
    if (type == null) {
      return;
    }
    Logger.println(2, ServerUtils.class, "createMonitorServer()",
                   "Server [" + type.getName() + "] found.");
      
    try {
      // Create a working copy of the server.
      IServerWorkingCopy wc = type.createServer(monitorServer.monitorServerTypeId, null, rt, null);
      if (wc == null) {
        Logger.println(2, ServerUtils.class, "createMonitorServer()", 
            "Server copy is null.");
        return;
      }
        
      Logger.println(2, ServerUtils.class, "createMonitorServer()", 
          "Server copy [" + wc.toString() + "] created.");
      
      wc.setName(monitorServer.serverName);
      wc.setRuntime(rt);
      
      // Information about the server is determined by getting the
      // abstract WAS server.
      AbstractWASServer server = (AbstractWASServer)wc.loadAdapter(AbstractWASServer.class, null);
      if (server == null) {
        Logger.println(2, ServerUtils.class, "createMonitorServer()", 
            "Abstract WAS server is null.");
        return;
      }
      
      Logger.println(2, ServerUtils.class, "createMonitorServer()", 
          "Abstract WAS server [" + server.getNDServerName() + "] created."); 
      Logger.println(2, ServerUtils.class, "createMonitorServer()", 
          "Searching for Monitor profile [" + monitorServer.defaultProfileName + "].");
      
      // Using installation directory of server, get all known profiles, and if one of them has the name of the default profile,
      // set it as the profile of the server.
      String installDir = server.getWebSphereInstallPath();
      Profile[] profiles = WASConfigModelHelper.getProfiles(installDir);
      // Without a profile named exactly defaultProfileName under this install path, no server is
      // created.
      if (!isProfileName(monitorServer.defaultProfileName, profiles)) {
        return;
      }

      // Need the Monitor profile's RMI and SOAP port numbers.
      String[] profileSettings = getProfileSettings(monitorServer.defaultProfileName, server.getWebSphereInstallPath());
      // Null here means the node-level location or serverindex.xml could not be resolved.
      if (profileSettings == null) {
        Logger.println(0, ServerUtils.class, "createMonitorServer()", 
            "Null profile settings for Monitor profile [" + monitorServer.defaultProfileName + "].");
        return;
      }

      // Disable automatic detection of the connection type.
      server.setIsAutoConnectionTypeEnabled(false);

      // Set the profile of the server.
      server.setWebSphereProfileName(monitorServer.defaultProfileName);

      int portNum = 0;

      // If the existing default RMI port of the server is not the same as the Monitor profile's RMI port,
      // change the existing default RMI port of the server to be the same as the Monitor profile's RMI port.
      if (profileSettings[ServerUtils.RMI_PORT_INDEX] != null) {
        // The text came from Integer.toString in getProfileSettings, so it is plain decimal. For
        // example, "2809" becomes 2809.
        portNum = Integer.parseInt(profileSettings[ServerUtils.RMI_PORT_INDEX]);
        if (portNum != server.getOrbBootstrapPortNum()) {
          server.setOrbBootstrapPortNum(portNum);
        }
      }

      // If the existing default SOAP port of the server is not the same as the Monitor profile's SOAP port,
      // change the existing default SOAP port of the server to be the same as the Monitor profile's SOAP port.
      if (profileSettings[ServerUtils.SOAP_PORT_INDEX] != null) {
        portNum = Integer.parseInt(profileSettings[ServerUtils.SOAP_PORT_INDEX]);
        if (portNum != server.getSoapConnectorPortNum()) {
          server.setSoapConnectorPortNum(portNum);
        }
      }
    
      // Disable the RMI connection type and explicitly set the SOAP connection type.
      server.updateServerSelectedConnectionTypes("RMI", false); //$NON-NLS-1$
      server.setServerConnectionType("SOAP");

      // For the ESB and WPS servers, enable security and set the server's
      // security user ID and password.
      if (monitorServer == MonitorServer.esb || monitorServer == MonitorServer.wps) {
        server.setIsSecurityEnabled(true);
        server.setSecurityUserId(userName);
        server.setSecurityPasswd(password);
      }

      // Disable the hot method replace option
      server.setIsHotMethodReplace(false);

      server.setAutoPublishDefault(1);
      
      // Save pending changes (to disk)
      server.saveConfiguration(new NullProgressMonitor());
      // The WAS configuration is saved before the working copy. Until wc.save succeeds, no server
      // is registered with the server core.
      wc.save(true, null);
    }
    catch (Exception e) {
      // Any failure is only logged. If it happens before wc.save, no server is registered and a
      // later call starts over.
      Logger.println(0, ServerUtils.class, "createMonitorServer()", 
        "Could not configure server [" + monitorServer.serverName + "].", e);
    }
  }
  
  /**
   * This is an inner class rather than a static nested class, so it can only be created from a
   * ServerUtils instance, as createWBIMonitorServer does.
   */
  private class WaitForServerCreationJob extends Job
  {
    public static final String COPYRIGHT =
      "Copyright IBM Corporation 2008, 2010."; //$NON-NLS-1$

    private final MonitorServer monitorServer;

    /**
     * Construct a WaitForServerCreationJob instance.
     * 
     * @param monitorServer the monitor server to create
     */
    public WaitForServerCreationJob(final MonitorServer monitorServer)
    {
      // The job is given an empty name.
      super(""); //$NON-NLS-1$
      
      this.monitorServer = monitorServer;
    }

    /**
     * Entry point for this processor task.
     * 
     * @param monitor the progress monitor to use to display progress and
     *     receive requests for cancellation
     * @return The result of running the task.
     */
    @Override
    public IStatus run(final IProgressMonitor monitor)
    {
      Logger.println(2, WaitForServerCreationJob.class, "run()", "Entry.");
      // Makes up to 5 attempts, sleeping 5 seconds before each one, so even a ready runtime waits
      // 5 seconds. The job gives up after about 25 seconds.
      for (int times=0; times < 5; times++) {
        try {
          // An interrupt only cuts the current wait short; the loop goes on to its next check.
          Thread.sleep(5 * 1000); // milliseconds
        }
        catch (InterruptedException e) {
          // Do nothing
        }
        Logger.println(2, WaitForServerCreationJob.class, "run()", 
                       "Searching for typeId [" + this.monitorServer.monitorServerTypeId + "].");
        IRuntime rt = findRuntimeWithType(monitorServer.runtimeTypeId);
        if (rt==null) {
          continue;
        }
        IServerType type = ServerCore.findServerType(this.monitorServer.monitorServerTypeId);
        if (type == null) {
          continue;
        }
        Logger.println(2, WaitForServerCreationJob.class, "run()", 
                       "Creating server with runtime type id [" + monitorServer.runtimeTypeId + "].");
        // The loop stops after this call even if createMonitorServer returns without creating a
        // server, for example when the profile is missing.
        ServerUtils.createMonitorServer(this.monitorServer);
        break;
      }
      Logger.println(2, WaitForServerCreationJob.class, "run()", "Exit.");
      // Always reports OK, whether or not a server was created.
      return new Status(Status.OK, "WaitForServerCreationJob", Status.OK, "", null); //$NON-NLS-1$
    }
  }

  /**
   * Finds a server instance of the specified type.
   * 
   * @param serverTypeId the server type id
   * @return the found server instance; null if not found
   */
  public static IServer findServerWithType(final String serverTypeId) {
    // Returns the first server whose type matches. serverTypeId must not be null.
    IServer[] servers = ServerCore.getServers();
    if (servers == null) {
      return null;
    }
    for (IServer server : servers) {
      if (server != null) {
        IServerType type = server.getServerType();
        if (type != null) {
          if (serverTypeId.equals(type.getId())) {
            Logger.println(2, ServerUtils.class, "findServer()", 
                           "Server [" + server.toString() + "] found.");   
            return server;
          }
        }
      }
    }
    return null;
  }
  
  /**
   * Finds a server runtime of the specified type.
   * 
   * @param runtimeTypeId the runtime type id
   * @return the found server runtime; null if not found
   */
  public static IRuntime findRuntimeWithType(final String runtimeTypeId) {
    // Returns the first runtime whose type matches. runtimeTypeId must not be null.
    IRuntime[] runtimes = ServerCore.getRuntimes();
    if (runtimes == null) {
      return null;
    }
    for (IRuntime runtime : runtimes) {
      if (runtime != null) {
        IRuntimeType type = runtime.getRuntimeType();
        if (type != null) {
          if (runtimeTypeId.equals(type.getId())) {
            Logger.println(2, ServerUtils.class,
                           "findServerRuntime()",
                           "Server runtime [" + runtime.toString() + "] found.");
            return runtime;
          }
        }
      }
    }
    return null;
  }

  /**
   * Determines whether a WebSphere software has a named profile. 
   * 
   * @param profileName the name of the profile to check
   * @param profiles the array of profiles
   * @return true if the named profile exists, otherwise false
   */
  private static boolean isProfileName(final String profileName,
                                       final Profile[] profiles) {
    // A null array or null entries count as "not found". The match is exact and case-sensitive.
    if (profiles == null) {
      return false;
    }

    for (Profile profile : profiles) {
      if (profile != null) {
        if (profileName.equals(profile.getName())) {
          // Found named profile.
          return true;
        }
      }
    }

    return false;
  }
  
  /** Indexes into the array returned by getProfileSettings(). **/
  public static final int SERVER_PATH_INDEX = 0;
  public static final int SERVER_PROFILE_INDEX = 1;
  public static final int RMI_PORT_INDEX = 2;
  public static final int SOAP_PORT_INDEX = 3;
  public static final int MAX_SERVER_SETTINGS = 4;
  
  /**
   * Return properties of a named profile.
   * 
   * @param profileName the profile's name
   * @param altRootDir the server installation path
   * @return a new array containing this configuration settings of the
   *     specified Monitor profile, if successful (as follows):
   *         [0] altRootDir
   *         [1] profileName
   *         [2] rmiPort
   *         [3] soapPort
   *     otherwise null
   */
  public static String[] getProfileSettings(final String profileName,
                                            final String altRootDir)
  {
    // Remains null unless the serverindex.xml handler is created successfully.
    String[] profileSettings  = null;

    // Get profile location then query it for ports.
    String profileLocation =
      WASConfigModelHelper.getProfileLocation(altRootDir, profileName);

    // get the node level location that holds the serverindex.xml file
    String nodeLevelLocation =
      WASConfigModelCommonHelper.getNodeLevelLocation(profileLocation);
    if (nodeLevelLocation == null) {
      return profileSettings;
    }

    ServerIndexXmlFileHandler serverIndexFileHandler = null;
    String location = null;

    try {
      // Makes sure the path ends with a separator so the file name is appended as a child, giving
      // for example ".../node/serverindex.xml".
      nodeLevelLocation = FileUtil.ensureEndingPathSeparator(nodeLevelLocation,
                                                             true);
      location = nodeLevelLocation + "serverindex.xml"; //$NON-NLS-1$

      serverIndexFileHandler = ServerIndexXmlFileHandler.create(location);

      // allocate return data
      profileSettings = new String[MAX_SERVER_SETTINGS];

      // Path and profile slots are always set once the array exists.
      profileSettings[SERVER_PATH_INDEX] = altRootDir;
      profileSettings[SERVER_PROFILE_INDEX] = profileName;

      // get RMI port
      Integer portNumInt = serverIndexFileHandler.
        getEndPointPort("BOOTSTRAP_ADDRESS"); //$NON-NLS-1$
      // A port slot stays null when its endpoint is not defined, so callers must check each slot
      // separately.
      if (portNumInt != null) {
        profileSettings[RMI_PORT_INDEX] = portNumInt.toString();
      }

      // get SOAP port
      portNumInt = serverIndexFileHandler.getEndPointPort("SOAP_CONNECTOR_ADDRESS"); //$NON-NLS-1$
      if (portNumInt != null) {
        profileSettings[SOAP_PORT_INDEX] = portNumInt.toString();
      }
    }
    catch (Exception exc) {
      // If reading a port throws, the array already allocated is returned with only the earlier
      // slots filled.
      exc.printStackTrace();
    }

    return profileSettings;
  }

  /**
   * The server and its server type must be non-null. Unlike findServerWithType, this method does
   * not check for null.
   */
  public static boolean isMonitorServer(IServer server) {
    for(MonitorServer monServer : MonitorServer.values()) {
      if(monServer.monitorServerTypeId.equals(
            server.getServerType().getId())) {
        return true;
      }
    }
    return false;
  }
}
