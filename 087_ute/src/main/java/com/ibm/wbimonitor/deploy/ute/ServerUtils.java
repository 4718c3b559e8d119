/*
 * Creates server definitions in the Eclipse server tooling for the kinds of monitor server
 * described by MonitorServer, and reads the profile files those definitions need.
 * createWBIMonitorServer schedules background jobs that poll the server registry for a matching
 * runtime and server type, then call createMonitorServer. That method walks each matching runtime,
 * checks that the profile exists, takes ports from serverindex.xml and the security state from
 * security.xml, and picks credentials from its arguments, from the profile's wte/ute-config.xml
 * file, or from defaults, before saving the server. Plugin-wide flags in UTEPlugin are shared
 * between calls, so only the first creation attempt in a session goes past the early checks.
 */
package com.ibm.wbimonitor.deploy.ute;

import com.ibm.ws.ast.st.common.core.internal.AbstractWASServer;
import com.ibm.ws.ast.st.common.core.internal.config.SecurityXmlFileHandler;
import com.ibm.ws.ast.st.common.core.internal.config.ServerIndexXmlFileHandler;
import com.ibm.ws.ast.st.common.core.internal.config.WASConfigModelCommonHelper;
import com.ibm.ws.ast.st.core.internal.util.FileUtil;
import com.ibm.ws.ast.st.v7.core.internal.jmx.WASConfigModelHelper;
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

/**
 * The "restriction" token silences Eclipse warnings about discouraged access, which this class
 * needs because it imports many internal packages.
 */
@SuppressWarnings("restriction")
public class ServerUtils
{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";
    
    /**
     * Describes each kind of monitor server: its display name, default profile name,
     * profile-management label, runtime type id and server type id.
     * 
     * These values are passed to the helper methods so that the server variants
     * are handled uniformly.
     */
    public enum MonitorServer
    {
      /**
       * Display name, profile name and label come from the plugin's properties when the enum is
       * first initialised. wps uses a fixed profile name instead. wps and wdpe share a runtime
       * type id and differ only in server type id.
       */
      was(UTEPlugin.getProperties().getString("WAS_MONITOR_SERVER_NAME"), UTEPlugin.getProperties().getString("WAS_MONITOR_PROFILE_NAME"), UTEPlugin.getProperties().getString("WAS_MONITOR_MSP_LABEL"), "com.ibm.ws.ast.st.runtime.v70", "com.ibm.ws.ast.st.v7.server.base.wbimonitor.v75"),
      
      esb(UTEPlugin.getProperties().getString("ESB_MONITOR_SERVER_NAME"), UTEPlugin.getProperties().getString("ESB_MONITOR_PROFILE_NAME"), UTEPlugin.getProperties().getString("ESB_MONITOR_MSP_LABEL"), "com.ibm.ws.ast.st.runtime.v70.bi.esb", "com.ibm.ws.ast.st.v7.server.bi.esb.wbimonitor.v75"),
      
      wps(UTEPlugin.getProperties().getString("WPS_MONITOR_SERVER_NAME"), "qmbpmaps", UTEPlugin.getProperties().getString("WPS_MONITOR_MSP_LABEL"), "com.ibm.ws.ast.st.runtime.v70.bi", "com.ibm.ws.ast.st.v7.server.bi.wbimonitor.v75"),
      
      wdpe(UTEPlugin.getProperties().getString("WDPE_SERVER_NAME"), UTEPlugin.getProperties().getString("WDPE_PROFILE_NAME"), UTEPlugin.getProperties().getString("WDPE_MSP_LABEL"), "com.ibm.ws.ast.st.runtime.v70.bi", "com.ibm.ws.ast.st.v7.server.bi.wdpe");
      
      static public final String COPYRIGHT = "Copyright IBM Corporation 2011.";
          
      /**
       * All five values are public and final. Callers read them directly as lookup keys for
       * ServerCore and for the profile registry.
       */
      final public String serverName;
      final public String defaultProfileName;
      final public String manageServerProfilesLabel;
      final public String runtimeTypeId;
      final public String monitorServerTypeId;
      
      MonitorServer(String serverName_, String profileName, String manageServerProfilesMSPLabel_, String runtimeTypeId_, String monitorServerId)
      {
          this.serverName = serverName_; 
          this.defaultProfileName = profileName;
          this.manageServerProfilesLabel = manageServerProfilesMSPLabel_;
          this.runtimeTypeId = runtimeTypeId_;
          this.monitorServerTypeId = monitorServerId;
      }
    }
    

    /**
     * Logger shared by the static methods. The nested job class keeps its own logger under a
     * longer name.
     */
    private static final Logger logger = Logger.getLogger("com.ibm.wbimonitor.deploy.ute");
    private static final String CLASSNAME = ServerUtils.class.getName();
    
    /**
     * Layout of the String array returned by the deprecated getProfileSettings(String, String).
     * The four index constants fill slots 0 to 3 of an array of this size.
     */
    public static final int MAX_SERVER_SETTINGS = 4;
    public static final int SERVER_PATH_INDEX = 0;
    public static final int SERVER_PROFILE_INDEX = 1;
    public static final int RMI_PORT_INDEX = 2;
    public static final int SOAP_PORT_INDEX = 3;
        
    /**
     * Fallback credentials. They are used by the one-argument createMonitorServer, and when no
     * ute-config entry matches the profile.
     */
    private static final String DEFAULT_USERID = "admin";
    private static final String DEFAULT_PASSWORD = "admin";

    public static final String defaultDatabaseUser = "bpmadmin";
    /**
     * Fixed id of the runtime registered by createWAS7Runtime. Because the id is fixed, that
     * method registers at most one such runtime.
     */
    public static final String RUNTIME_ID = "mon.was.wte.v75";
    
    /**
     * Feature string given to DOMImplementationRegistry; "LS 3.0" asks for a DOM implementation
     * with Load and Save support so that an LSParser can be created.
     */
    private static final String DOM_IMPL = "LS 3.0";
    /**
     * The config file is read from profileHome/wte/ute-config.xml.
     */
    private static final String UTE_PROFILE_DIR = "wte";
    private static final String UTE_CONFIG_FILE = "ute-config.xml";
    
    /**
     * Elements in the config file match only when both this namespace URI and the local name
     * agree, as checked by hasName.
     */
    private static final String UTE_CONFIG_NS = "http://www.ibm.com/ws/sca/runtime/core";
    
    private static final String ELEM_UTE_CONFIG = "ute-config";
    private static final String ELEM_PROFILE = "profile";
    
    /**
     * An entry is accepted only when all five of these attributes are present and non-empty.
     */
    private static final String ATTR_NAME = "name";
    private static final String ATTR_USERNAME = "username";
    private static final String ATTR_PASSWORD = "password";
    private static final String ATTR_DB2PORT = "db2port";
    private static final String ATTR_DB2USERNAME = "db2username";
     
    
    
    /**
     * If not already loaded, the WAS, ESB and WPS monitor servers will be loaded in the background automatically if their corresponding server run times have been defined.
     * This may be called many times, but will have no effect if the servers are already loaded.
     */
    public static void createWBIMonitorServer()
    {
      // We need to look for the runtimes inside the jobs.
      new WaitForServerCreationJob(MonitorServer.was).schedule();
      // Each job polls on its own and may reach createMonitorServer at the same time as another.
      // The once-created flag is plugin-wide rather than per kind, so usually only the first job
      // to pass the early checks creates anything. wdpe is never scheduled here.
      new WaitForServerCreationJob(MonitorServer.esb).schedule();
      new WaitForServerCreationJob(MonitorServer.wps).schedule();
    }
    
    public static void createMonitorServer(MonitorServer monitorServer)
    {
        // Both credentials are non-null here, so the ute-config file is never consulted on this
        // path.
        createMonitorServer(monitorServer, DEFAULT_USERID, DEFAULT_PASSWORD);
    }
    
    public static void createMonitorServer(MonitorServer monitorServer, String userName, String password)
    {
        // With no caller monitor, progress from saving the configuration is discarded.
        createMonitorServer(monitorServer, userName, password, new NullProgressMonitor());
    }
    
    /**
     * Creates and configures the monitor server on the first matching runtime that has the monitor profile.
     * Failures while configuring a server are logged and the next runtime is tried.
     * 
     * @param userName the security user id, or <code>null</code> to read it from the UTE config file
     * @param password the security password, or <code>null</code> to read it from the UTE config file
     * @param monitor the progress monitor used when saving the configuration
     */
    public static void createMonitorServer(MonitorServer monitorServer, String userName, String password, IProgressMonitor monitor)
    {
        logger.logp(Level.INFO, CLASSNAME, "createMonitorServer()", "Searching for server id ["
                + monitorServer.monitorServerTypeId + "].");
        
        // Set on every call, including calls that return early below.
        UTEPlugin.getDefault().setMetadataMigrationFlag(true);
        
        // if already there, return
        if (findServerWithType(monitorServer.monitorServerTypeId) != null) 
            return;
        
        // create only once
        if (UTEPlugin.getDefault().isWTEMonitorOnceCreated())
            return;
        // The flag is set before the server type is checked and before any runtime succeeds. If
        // this call creates nothing, later calls for any MonitorServer still return at the check
        // above.
        UTEPlugin.getDefault().setWTEMonitorOnceCreated();
            
        // Returns null when the server type is not installed, and the method then ends with
        // nothing created.
        IServerType serverType = ServerCore.findServerType(monitorServer.monitorServerTypeId);
        if (serverType == null)
        {
            // Server type not registered.
            return;
        }
        logger.logp(Level.INFO, CLASSNAME, "createMonitorServer()", "Server [" + serverType.getName()
                + "] found.");
        
        // Each runtime is tried in registry order. Any failed step moves on with continue, and the
        // break after the try leaves the loop after the first runtime whose server saved without
        // an exception.
        for (IRuntime runtime : findRuntimesWithType(monitorServer.runtimeTypeId) )
        {
          logger.logp(Level.INFO, CLASSNAME, "createMonitorServer()",
              "Server rnutime type id [" + monitorServer.runtimeTypeId + "] found.");
          try
          {
            // The server type id doubles as the id of the new working copy; a null copy skips this
            // runtime.
            IServerWorkingCopy serverWc = serverType.createServer(monitorServer.monitorServerTypeId, null, runtime, null);
            if (serverWc == null)
                continue;
            logger.logp(Level.INFO, CLASSNAME, "createMonitorServer()", "Server copy ["
                + serverWc.toString() + "] created.");
            serverWc.setName(monitorServer.serverName);
            serverWc.setRuntime(runtime);
            // The WAS adapter exposes the profile, port, connection and security settings set
            // below. Without it the runtime is skipped.
            AbstractWASServer wasServer = (AbstractWASServer) serverWc.loadAdapter(AbstractWASServer.class, null);
            if (wasServer == null)
               continue;
            logger.logp(Level.INFO, CLASSNAME, "createMonitorServer()", "Abstract WAS server ["
                + wasServer.getNDServerName() + "] created.");         
            logger.logp(Level.INFO, CLASSNAME, "createMonitorServer()", "Searching for Monitor profile ["
                + monitorServer.defaultProfileName + "].");
           
            // The monitor profile must be registered in this runtime's install; the name match in
            // isProfileName is exact and case-sensitive.
            if (!isProfileName(monitorServer.defaultProfileName, WASConfigModelHelper.getProfiles(wasServer.getWebSphereInstallPath())))
                continue;
            
            // Null when the node-level directory or serverindex.xml cannot be reached. The ports
            // inside may still be individually null.
            ProfileSettings profileSettings = getProfileSettings(runtime, monitorServer.defaultProfileName);
            if (profileSettings == null)
            {
                logger.logp(Level.SEVERE, CLASSNAME, "createMonitorServer()", "Null profile settings for Monitor profile ["
                    + monitorServer.defaultProfileName + "].");
                continue;
            }
           
            // Turning off automatic connection-type choice lets the explicit SOAP selection below
            // take effect.
            wasServer.setIsAutoConnectionTypeEnabled(false);
            wasServer.setWebSphereProfileName(monitorServer.defaultProfileName);
            // A port is changed only when serverindex.xml supplied it and it differs from the
            // current value. Example: a bootstrap port of 2810 replaces a current value of 2809,
            // while a missing port leaves 2809 as it is.
            if (profileSettings.rmiPort != null && profileSettings.rmiPort.intValue() != wasServer.getOrbBootstrapPortNum())
                wasServer.setOrbBootstrapPortNum(profileSettings.rmiPort);
            if (profileSettings.soapPort != null && profileSettings.soapPort.intValue() != wasServer.getSoapConnectorPortNum())
                wasServer.setSoapConnectorPortNum(profileSettings.soapPort);
            
            // RMI is deselected so that SOAP, on the port set above, is the only connection type.
            wasServer.updateServerSelectedConnectionTypes("RMI", false);
            wasServer.setServerConnectionType("SOAP");
            
            // Null means the cell directory or security.xml could not be read. Unknown is treated
            // like enabled, so credentials are set whenever security is not clearly off.
            Boolean securityEnabled = securityEnabled(runtime, monitorServer.defaultProfileName);
            // Both arguments must be non-null to be used. If either is null, as when the
            // background job passes null for both, the lookup falls through to the ute-config file
            // and then to the defaults.
            if (securityEnabled == null || securityEnabled) {           
               
              String user, passwordDecoded;
              // If user name and password are given, use them. otherwise try other methods
                if (userName != null && password != null)
                {
                    user = userName;
                    passwordDecoded = password;
                }
                else
                {
                    // Check the UTE config file.
                    File runtimeHome = runtime.getLocation().toFile();
                    // The profile directory is resolved from the runtime's install location and
                    // the monitor profile name.
                    String profileLocation = WASConfigModelHelper.getProfileLocation(runtimeHome.toString(), monitorServer.defaultProfileName);  
                    File profileHome = new File(profileLocation);
                    // Null when ute-config.xml is missing, unreadable or has no complete entry for
                    // this profile. The password in a returned entry is already decoded.
                    UTEProfileConfig profile = loadUTEProfileConfig(profileHome, monitorServer.defaultProfileName);
                    if ( profile == null )
                    {
                      // Use the defaults;
                      user = DEFAULT_USERID;
                      passwordDecoded = DEFAULT_PASSWORD;
                    }
                    else
                    {
                        user = profile.username;
                        passwordDecoded = profile.password;
                    }
                }
                
                // Auto-accepting signer certificates lets the tooling connect to the secured
                // server without a prompt.
                wasServer.setIsSecurityEnabled(true);
                wasServer.setIsAutoAcceptSignerEnabled(true);
                wasServer.setSecurityUserId(user);
                wasServer.setSecurityPasswd(passwordDecoded);
            }
           
            wasServer.setIsHotMethodReplace(false);
            wasServer.setAutoPublishDefault(1);
           
            // The WAS-specific settings are written first, and then the working copy is committed
            // to the server registry with force set.
            wasServer.saveConfiguration(monitor);
            serverWc.save(true, null);
            
          } catch (Exception e)
          {
            // Any exception during configuration is logged, and the next matching runtime is
            // tried.
            logger.logp(Level.SEVERE, CLASSNAME, "createMonitorServer()", "Could not configure server ["
                + monitorServer.serverName + "].", e);
            continue;
          }
          break;
       } // for
    }
    
    /**
     * Returns a tri-state result: null when security.xml cannot be located or opened, otherwise
     * the enabled setting read from that file.
     */
    private static Boolean securityEnabled(IRuntime runtime, String profileName) {
        // Get Cell level location
        String serverLoc = runtime.getLocation().toFile().toString();             
        String profileLocation = WASConfigModelHelper.getProfileLocation(serverLoc, profileName);  
        // security.xml lives at cell level, whereas serverindex.xml in getProfileSettings is read
        // at node level.
        String cellLevelLocation = WASConfigModelCommonHelper.getCellLevelLocation(profileLocation);
        if (cellLevelLocation == null)
            return null;
     
        // Load security.xml
        String securityFile = FileUtil.ensureEndingPathSeparator(cellLevelLocation, true) + "security.xml";      
        SecurityXmlFileHandler securityFileHandler;
        try {  
            // An IOException here is reported only as null, so the caller cannot tell a missing
            // file from an unreadable one.
            securityFileHandler = SecurityXmlFileHandler.create(securityFile);
        } 
        catch (IOException e) {
            return null;  // Some problem opening file
        }
 
        return securityFileHandler.getIsSecurityEnabled();
  }

  /**
   * Returns the first registered server whose type id equals serverTypeId, or null. serverTypeId
   * must not be null because equals is called on it.
   */
  public static IServer findServerWithType(String serverTypeId)
  {
    IServer [] servers = ServerCore.getServers();
    if(servers == null)
      return null;
    for(IServer server: servers)
    {
      if(server != null) {
        IServerType serverType = server.getServerType();
        if(serverType != null
           && serverTypeId.equals(serverType.getId())) 
        {
           logger.logp(Level.INFO, CLASSNAME, "findServer()", "Server ["
          + server.toString() + "] found.");
           return server;
        }
      }
    }
    return null;
  }
  /**
   * Returns the first non-stub runtime of the given type, or null. The background job uses it only
   * as a readiness check.
   */
  public static IRuntime findRuntimeWithType(String runtimeTypeId)
  {
    IRuntime[] runtimes = ServerCore.getRuntimes();
    if (runtimes == null)
      return null;
    
    for (IRuntime runtime : runtimes)
    {
      if ((runtime == null) || runtime.isStub())
        continue;
      IRuntimeType runtimeType = runtime.getRuntimeType();
      if (runtimeType != null
          && runtimeTypeId.equals(runtimeType.getId()))
      {
        logger.logp(Level.INFO, CLASSNAME, "findServerRuntime()",
            "Server runtime [" + runtime.toString() + "] found.");
        return runtime;
      }
    }
    return null;
  }
 
  /**
   * Same matching as findRuntimeWithType, but it collects every match so that createMonitorServer
   * can fall back to later runtimes. It gives an empty set rather than null when the registry
   * returns no array.
   */
  private static Iterable<IRuntime> findRuntimesWithType(String runtimeTypeId)
  {
    IRuntime[] runtimes = ServerCore.getRuntimes();
    if (runtimes == null)
      return Collections.emptySet();
    
    Collection<IRuntime> result = new ArrayList<IRuntime>();
    for (IRuntime runtime : runtimes)
    {
      if ((runtime == null) || runtime.isStub())
        continue;
      IRuntimeType runtimeType = runtime.getRuntimeType();
      if (runtimeType != null
          && runtimeTypeId.equals(runtimeType.getId()))
      {
        logger.logp(Level.INFO, CLASSNAME, "findServerRuntime()",
            "Server runtime [" + runtime.toString() + "] found.");
        result.add(runtime);
      }
    }
    return result;
  }

  /**
   * Returns false for a null array, and skips null entries.
   */
  private static boolean isProfileName(String profileName, Profile[] profiles)
  {
    if(profiles == null)
      return false;
    for(Profile profile: profiles)
    {
      if(profile != null && profileName.equals(profile.getName()))
        return true;
    }
    return false;
  }
  
    /**
     * Either port may be null when serverindex.xml has no matching endpoint, so callers check each
     * one before using it.
     */
    public static class ProfileSettings
    {
        static public final String COPYRIGHT = "Copyright IBM Corporation 2009, 2011.";
        public final Integer rmiPort;
        public final Integer soapPort;

        protected ProfileSettings(Integer rmiPort, Integer soapPort)
        {
            super();
            this.rmiPort = rmiPort;
            this.soapPort = soapPort;
        }
    }
    
    /**
     * Returns null only when the node-level directory is missing or serverindex.xml cannot be
     * opened. Otherwise it returns an object whose ports reflect whichever endpoints were found.
     */
    public static ProfileSettings getProfileSettings(IRuntime runtime, String profileName)
    {
              
        // Get Node level location
        String serverLoc = runtime.getLocation().toFile().toString();             
        String profileLocation = WASConfigModelHelper.getProfileLocation(serverLoc, profileName);  
        String nodeLevelLocation = WASConfigModelCommonHelper.getNodeLevelLocation(profileLocation);
        if (nodeLevelLocation == null)
            return null;
        
        // Load serverindex.xml 
        String serverIndexFile = FileUtil.ensureEndingPathSeparator(nodeLevelLocation, true) + "serverindex.xml";      
        ServerIndexXmlFileHandler serverIndexFileHandler;
        try {
            serverIndexFileHandler = ServerIndexXmlFileHandler.create(serverIndexFile);
        } 
        catch (IOException e) {
        	return null;  // Some problem opening file
        }

        // Locate and set the rmi port value 
         Integer rmiPort = serverIndexFileHandler.getEndPointPort("BOOTSTRAP_ADDRESS");
      
        // Locate and set the soap port value       
         Integer soapPort = serverIndexFileHandler.getEndPointPort("SOAP_CONNECTOR_ADDRESS");
  
         return new ProfileSettings(rmiPort, soapPort);
    }
    
    /**
     * @deprecated see replacement method.
     * @see #getProfileSettings(IRuntime, String)
     */
    @Deprecated
    public static String[] getProfileSettings(String profileName, String serverPath)
    {
      String[] profileSettings = (String[]) null;
      
      // Get Node level directory
      String profileLocation = WASConfigModelHelper.getProfileLocation(serverPath, profileName);  
      String nodeLevelLocation = WASConfigModelCommonHelper.getNodeLevelLocation(profileLocation);
      if (nodeLevelLocation == null)
          return profileSettings;
        
      // Load serverindex.xml 
      try {
      String serverIndexFile = FileUtil.ensureEndingPathSeparator(nodeLevelLocation, true) + "serverindex.xml";      
      ServerIndexXmlFileHandler serverIndexFileHandler = ServerIndexXmlFileHandler.create(serverIndexFile);

      // Seed array with user path location
      profileSettings = new String[MAX_SERVER_SETTINGS];
      profileSettings[SERVER_PATH_INDEX] = serverPath;
      profileSettings[SERVER_PROFILE_INDEX] = profileName;

      // Locate and set the rmi port value 
      int rmiPort = 0;
      Integer rmiPortInteger = serverIndexFileHandler.getEndPointPort("BOOTSTRAP_ADDRESS");
      if (rmiPortInteger != null) {
          rmiPort = rmiPortInteger.intValue();
          profileSettings[RMI_PORT_INDEX] = (new Integer(rmiPort)).toString();
      }

      // Locate and set the soap port value       
      int soapPort = 0;
      Integer soapPortInteger = serverIndexFileHandler.getEndPointPort("SOAP_CONNECTOR_ADDRESS");
      if (soapPortInteger != null) {
          soapPort = soapPortInteger.intValue();
          profileSettings[SOAP_PORT_INDEX] = (new Integer(soapPort)).toString();
      }
      }
      catch (Exception E) { E.printStackTrace(); }
      
      return profileSettings;
    }
    
    /**
     * Checks all four MonitorServer values, including wdpe. The server's type must not be null
     * because its id is read directly.
     */
    public static boolean isMonitorServer(IServer server)
    {
      for(MonitorServer monitorServer : MonitorServer.values())
      {
        final String monitorServerTypeId = monitorServer.monitorServerTypeId;
        if (monitorServerTypeId.equals(server.getServerType().getId()))
          return true;
      }
      return false;
    }
    
    /**
     * Waits for the runtime and server type to appear in the registry. It makes up to five checks,
     * each after a five-second sleep (about 25 seconds in all), and an interrupted sleep just
     * moves on to the next check.
     */
    private static class WaitForServerCreationJob extends Job
    {
        static public final String COPYRIGHT = "Copyright IBM Corporation 2008, 2011.";
        private static final Logger logger = Logger.getLogger("com.ibm.wbimonitor.deploy.ute.ServerUtils");

        // Use UTE or WPS etc. monitor server
        private final MonitorServer monitorServer;

        private static final String CLASSNAME = WaitForServerCreationJob.class.getName();

        public WaitForServerCreationJob(MonitorServer monitorServer) {
            // Created with an empty job name.
            super("");
            this.monitorServer = monitorServer;
        }

        @Override
        public IStatus run(IProgressMonitor monitor) {
            logger.logp(Level.INFO, CLASSNAME, "run()", "Entry.");
            for (int i = 0; i < 5; ++i) {
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                }

                logger.logp(Level.INFO, CLASSNAME, "run()", "Searching for typeId [" + monitorServer.monitorServerTypeId + "].");
                // Both the runtime and the server type must be registered before creation is
                // attempted, since createMonitorServer returns quietly when the type is missing.
                if (ServerUtils.findRuntimeWithType(monitorServer.runtimeTypeId) != null && ServerCore.findServerType(monitorServer.monitorServerTypeId) != null) {
                    logger.logp(Level.INFO, CLASSNAME, "run()", "Creating server with runtime type id [" + monitorServer.runtimeTypeId + "].");
                    try {
                        // Passing null credentials makes createMonitorServer read the ute-config
                        // file or use the defaults. Any normal return ends the polling, even one
                        // that created nothing.
                        ServerUtils.createMonitorServer(monitorServer, null, null);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            logger.logp(Level.INFO, CLASSNAME, "run()", "Exit.");
            // OK is returned whether or not a server was created.
            return Status.OK_STATUS;
        }
    }
    
    /**
     * Registers a v70 runtime at the given location, unless one with {@link #RUNTIME_ID} is already registered.
     * @param location
     * @param monitor
     */
    public static IStatus createWAS7Runtime(IPath location, IProgressMonitor monitor) throws CoreException
    {
      // A missing runtime type is reported as an ERROR status rather than thrown.
      IRuntimeType rt = ServerCore.findRuntimeType("com.ibm.ws.ast.st.runtime.v70");
      if (rt == null)
        return ( new Status(IStatus.ERROR, UTEPlugin.getDefault().getBundle().getSymbolicName(), IStatus.OK, "Not found: com.ibm.ws.ast.st.runtime.v70", null) );
      
      // The lookup by the fixed id makes repeated calls harmless. A second call returns OK without
      // changing the location of the runtime already registered.
      IRuntime existingRuntime = ServerCore.findRuntime(RUNTIME_ID);
      if(existingRuntime != null)
      {     
          return ( new Status(IStatus.OK, UTEPlugin.getDefault().getBundle().getSymbolicName(), IStatus.OK, "Runtime already registered.", null) );
      }
      IRuntimeWorkingCopy wc = rt.createRuntime(RUNTIME_ID, monitor);
      if (wc == null)
      {
        return ( new Status(IStatus.ERROR, UTEPlugin.getDefault().getBundle().getSymbolicName(), IStatus.OK, "Could not create: com.ibm.ws.ast.st.runtime.v70", null) );
      }
      
      // The runtime takes the display name of the was monitor server.
      wc.setName(MonitorServer.was.serverName);
      wc.setLocation(location);
      
      // Check validation.
      IStatus status = wc.validate(new NullProgressMonitor());
      // A validation failure is returned as is, and nothing is saved.
      if (!status.isOK())
         return status;

      // Save to server registry.
      wc.save(true, new NullProgressMonitor());
      
      return Status.OK_STATUS;
    }
    
    /**
     * Looks up the profile configuration with the given name in the ute-config file.
     * @param profileHome The profile home directory
     * @param profileName The profile name
     * @return The matching configuration, or <code>null</code> if there is none
     */
    public static UTEProfileConfig loadUTEProfileConfig(File profileHome, String profileName)
    {
        // The assertion is checked only when assertions are enabled. Otherwise a null name fails
        // with a NullPointerException on the first entry.
        assert profileName != null : "Profile name may not be null";
        Collection<UTEProfileConfig> profiles = loadUTEConfig(profileHome);
        // The first entry whose name matches wins, so later duplicates with the same name are
        // ignored.
        for (UTEProfileConfig config : profiles)
            if (config != null && profileName.equals(config.name))
                return config;
        return null;
    }
    
    /**
     * Shared decoder that turns the stored password attribute into plain text while the config
     * file is loaded.
     */
    private static final EncoderDecoder encoderDecoder = new WSEncoderDecoder();
    
    /**
     * Yields a collection of profile configurations for the ute-config file.  If the file does not exist, the collection will be empty.
     * @param profileHome The profile home directory
     * @return The collection which will not be <code>null</code>
     */
    public static Collection<UTEProfileConfig> loadUTEConfig(File profileHome)
    {
        // Only checked when assertions are enabled; a null directory still resolves the path
        // relative to the working directory.
        assert profileHome != null : "Runtime may not be null";
        File uteProfileDir = new File(profileHome, UTE_PROFILE_DIR);
        File configFile = new File(uteProfileDir, UTE_CONFIG_FILE);
        // A missing file gives an empty, unmodifiable list, so callers can iterate without a null
        // check.
        if (!configFile.exists())
        {
            return Collections.emptyList();
        }
        
        Collection<UTEProfileConfig> profiles = new ArrayList<UTEProfileConfig>();
        
        InputStream in = null;
        try
        {
            DOMImplementationRegistry registry;
            try
            {
                // Any failure to build the DOM registry yields an empty list instead of an
                // exception.
                registry = DOMImplementationRegistry.newInstance();
            }
            catch (IllegalAccessException e)
            {
                return Collections.emptyList();
            }
            catch (InstantiationException e)
            {
                return Collections.emptyList();
            }
            catch (ClassNotFoundException e)
            {
                return Collections.emptyList();
            }
            
            
            DOMImplementationLS dom = (DOMImplementationLS) registry.getDOMImplementation(DOM_IMPL);
            // A synchronous parser returns the finished Document from parse; the null schema type
            // means no schema validation is requested.
            LSParser parser = dom.createLSParser(DOMImplementationLS.MODE_SYNCHRONOUS, null);
            LSInput input = dom.createLSInput();
            
            try
            {
                in = new BufferedInputStream(new FileInputStream(configFile));
            }
            catch (FileNotFoundException e)
            {
                // Reached only if the file disappears between the exists check and opening it.
                return Collections.emptyList();
            }
            input.setByteStream(in);

            // A malformed file makes the parser throw LSException, which propagates to the caller,
            // and the finally block still closes the stream.
            Document doc = parser.parse(input);
            if (doc == null)
                return Collections.emptyList();
            
            Element root = doc.getDocumentElement();
            // A root element with the wrong name or namespace makes the whole file count as empty.
            if (root == null || !hasName(root, UTE_CONFIG_NS, ELEM_UTE_CONFIG))
                return Collections.emptyList();
            
            NodeList nodes = root.getChildNodes();
            if (nodes == null)
                return Collections.emptyList();
            
            // Only direct children of the root are examined, and profile elements nested deeper
            // are ignored.
            for (int i = 0, size = nodes.getLength(); i < size; ++i)
            {
                Node next = nodes.item(i);
                if (next instanceof Element
                    && hasName(next, UTE_CONFIG_NS, ELEM_PROFILE))
                {
                    Element elem = (Element) next;
                    String name = elem.getAttribute(ATTR_NAME);
                    String username = elem.getAttribute(ATTR_USERNAME);
                    String password = elem.getAttribute(ATTR_PASSWORD);
                    String db2port = elem.getAttribute(ATTR_DB2PORT);
                    String db2username = elem.getAttribute(ATTR_DB2USERNAME);
                    // DOM getAttribute returns an empty string for an absent attribute, so an
                    // entry missing any of the five is skipped without a log message.
                    if (!hasEmpty(name, username, password, db2port, db2username))
                    {
                        // Stored already decoded, so UTEProfileConfig.password holds the plain
                        // password that createMonitorServer passes to the server.
                        String decodedPW = 
                            encoderDecoder.decode(password);
                        profiles.add(new UTEProfileConfig(name, username,
                                                          decodedPW, db2port, db2username));
                    }
                }
            }
            
            return profiles;
        }
        finally
        {
            // Runs on every return once the stream is open, including the early empty-list returns
            // after it. A failure to close is ignored.
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    // Ignored
                }
            }
        }
    }
    
    /**
     * Holds one complete ute-config profile entry; all fields are non-empty strings, and password
     * is the decoded value.
     */
    public static class UTEProfileConfig
    {
        static public final String COPYRIGHT = "Copyright IBM Corporation 2009, 2011.";
        public final String name;
        public final String username;
        public final String password;
        public final String db2port;
        public final String db2username;
        
        protected UTEProfileConfig(String name, String username, String password, String db2port, String db2username)
        {
            super();
            this.name = name;
            this.username = username;
            this.password = password;
            this.db2port = db2port;
            this.db2username = db2username;
        }
    }
    /**
     * True as soon as any argument is null or zero-length. With no arguments it returns false.
     */
    private static boolean hasEmpty(String... s)
    {
        for (String string : s)
        {
            if (string == null || (string.length() == 0))
                return true;
        }
        return false;
    }
    
    /**
     * Requires an exact match on both the namespace URI and the local name. A node with no
     * namespace URI never matches, because equals is called on ns.
     */
    private static boolean hasName(Node node, String ns, String name)
    {
        if (ns.equals(node.getNamespaceURI())
            && name.equals(node.getLocalName()))
            return true;
        return false;
    }

}
