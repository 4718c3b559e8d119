package com.ibm.wbimonitor.admin.command;

import com.ibm.etools.commonarchive.EARFile;
import com.ibm.etools.commonarchive.ModuleRef;
import com.ibm.wbimonitor.admin.command.util.AppInstallNotificationListener;
import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.Cluster;
import com.ibm.wbimonitor.server.configutil.LocalConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.Node;
import com.ibm.wbimonitor.server.configutil.Server;
import com.ibm.wbimonitor.server.configutil.WBMManagementException;
import com.ibm.wbimonitor.server.configutil.interfaces.Scope;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.EarUtils;
import com.ibm.websphere.management.cmdframework.AdminCommand;
import com.ibm.websphere.management.cmdframework.CommandStep;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.websphere.models.datatype.DatatypePackage;
import com.ibm.ws.ffdc.FFDCFilter;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.InstanceNotFoundException;
import javax.management.ListenerNotFoundException;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import org.eclipse.jst.j2ee.commonarchivecore.internal.exception.OpenFailureException;

/**
 * Provides helper methods for WebSphere Business Monitor command processing 
 */
public abstract class BusinessMonitorCommandHelper
{
  public static final String COPYRIGHT =
    "Copyright IBM Corporation 2009.";

  private static final String CLASS_NAME = 
    BusinessMonitorCommandHelper.class.getName();
  
  /**
   * This logger is bound to the Messages bundle, so logp messages such as "CWMTC0121E" are bundle
   * keys whose parameters are filled in from the given arguments.
   */
  private static final Logger logger =
    Logger.getLogger(
      CLASS_NAME,
      "com.ibm.wbimonitor.admin.command.nls.Messages");

  /**
   * The descriptor URIs are appended to a module URI to form a moduleToServer key, for example
   * "web.war+WEB-INF/web.xml".
   */
  private static final String WEB_DEPLOYMENT_DESCRIPTOR_URI =
    "WEB-INF/web.xml";

  private static final String EJB_DEPLOYMENT_DESCRIPTOR_URI =
    "META-INF/ejb-jar.xml";  
  
  /**
   * Indicates whether a command step (given its configuration parameters)
   * has been specified to allow for execution of its operations
   * @param commandStep command step
   * @return true, if a command step is specified; otherwise, false.
   */
  public static boolean isStepSpecified(CommandStep commandStep)
  {
    // A step counts as specified once any of its parameters has been set; an unset step is skipped
    // by callers that test this. commandStep must not be null.
    logger.entering(CLASS_NAME, "isStepSpecified", commandStep);

    // The command step is not specified if command parameters have not
    // been specified as indicated by a set of parameters
    boolean isSpecified = !commandStep.listSetParams().isEmpty();
    
    logger.exiting(CLASS_NAME, "isStepSpecified", isSpecified);

    return isSpecified;
  }

  //
  // Parameter Constants
  //
  
  // Server, node, and cluster command parameter names (only)
  // used by these commands
  public static final String PARAMETER_NAME_TARGET_SERVER = "server";
  public static final String PARAMETER_NAME_TARGET_NODE = "node";
  public static final String PARAMETER_NAME_TARGET_CLUSTER = "cluster";
  
  /**
   * Validates the server, node, and cluster parameters for the command. Either
   * "cluster" or both "server" and "node" must be specified. If a parameter is
   * specified, the target MUST exist.
   * @param command, the command that called this method, not null
   * @return target scope object, not null
   * @throws WBMManagementException
   * @throws CommandValidationException
   */
  public static Scope validateTargetParameters(
    AdminCommand command)
    throws WBMManagementException,
      CommandValidationException
  {
    logger.entering(CLASS_NAME, "validateTargetParameters", command);

    // Get parameter values
    String serverName = (String)command.getParameter(PARAMETER_NAME_TARGET_SERVER);
    logger.logp(
      Level.FINE,
      CLASS_NAME,
      "validateTargetParameters",
      "Command parameter {0} = {1}",
      new Object[] { PARAMETER_NAME_TARGET_SERVER, serverName });
    
    String nodeName = (String)command.getParameter(PARAMETER_NAME_TARGET_NODE);
    logger.logp(
      Level.FINE,
      CLASS_NAME,
      "validateTargetParameters",
      "Command parameter {0} = {1}",
      new Object[] { PARAMETER_NAME_TARGET_NODE, nodeName });
    
    String clusterName =
      (String)command.getParameter(PARAMETER_NAME_TARGET_CLUSTER);
    logger.logp(
      Level.FINE,
      CLASS_NAME,
      "validateTargetParameters",
      "Command parameter {0} = {1}",
      new Object[] { PARAMETER_NAME_TARGET_CLUSTER, clusterName });

    // The parameters are read and logged here, and all the checking is done by the overload.
    Scope scope = validateTargetParameters(command.getConfigSession(),
            command.getName(),serverName,nodeName,clusterName);

    logger.exiting(CLASS_NAME, "validateTargetParameters", scope);

    return scope;

  }
  
  /**
   * Validates the server, node, and cluster parameters for the command. Either
   * "cluster" or both "server" and "node" must be specified. If a parameter is
   * specified, the target MUST exist.
   * 
   * @param session the session to use to validate parameters
   * @param commandName the name of the command calling this method
   * @param serverName server name parameter, if specified
   * @param nodeName node name parameter, if specified
   * @param clusterName cluster name parameter, if specified
   * @return target scope object, not null
   * @throws WBMManagementException
   * @throws CommandValidationException
   */
  public static Scope validateTargetParameters(
      Session session,
      String commandName,
      String serverName,
      String nodeName,
      String clusterName)
      throws WBMManagementException,
        CommandValidationException
  {
    logger.entering(CLASS_NAME, "validateTargetParameters", new Object[]{ session,serverName,nodeName,clusterName});    
    // Null, empty and whitespace-only values all count as not given.
    boolean hasServer = serverName != null && serverName.trim().length() > 0;
    boolean hasNode = nodeName != null && nodeName.trim().length() > 0;
    boolean hasCluster = clusterName != null && clusterName.trim().length() > 0;
    
    // Only two combinations pass: cluster alone, or server and node together. For example, node
    // without server fails, and so does cluster with node.
    if ((hasCluster && (hasServer || hasNode)) // if given cluster, don't allow server or node
        || (!hasCluster && (!hasServer || !hasNode)) ) // if not given cluster, require server and node
    {
      // Communicate the error
        logger.logp(
          Level.SEVERE,
          CLASS_NAME,
          "validateTargetParameters",
          "CWMTC0121E",
          commandName);

      // Throw an exception
      throw new CommandValidationException(
        Messages.getString(
          "CWMTC0121E",
          new Object[] { commandName }));
    }
    
    Scope scope = null ;
    // Obtain handle to cell that of the deployment, and then the target scope
    Cell cell = Cell.getCell(new LocalConfigServiceConnection(), session);    
    // When a cluster is given, the check above guarantees that no node or server is given, so the
    // cluster remains the result.
    if(hasCluster){
      Cluster cluster = cell.getCluster(clusterName);
      if (cluster == null)
      {
        logger.logp(
          Level.SEVERE,
          CLASS_NAME,
          "validateTargetParameters",
          "CWMTC0101E",
          new Object[] { commandName, clusterName });
        
        throw new CommandValidationException(
          Messages.getString(
            "CWMTC0101E",
            new Object[] { commandName, clusterName }));
      }
      scope = cluster;
    } 
    
    // Check if node name is non-null and refers to a valid node object
    if (hasNode){
      Node node = cell.getNode(nodeName);
      if (node == null)
      {
        logger.logp(
            Level.SEVERE,
            CLASS_NAME,
            "validateTargetParameters",
            "CWMTC0102E",
            new Object[] { commandName, nodeName });
          
          throw new CommandValidationException(
            Messages.getString(
              "CWMTC0102E",
              new Object[] { commandName, nodeName }));
      }
    }
    
    if (hasServer){
      Server server = cell.getNode(nodeName).getServer(serverName);
      if (server == null)
      {
        logger.logp(
          Level.SEVERE,
          CLASS_NAME,
          "validateTargetParameters",
          "CWMTC0103E",
          new Object[] { commandName, serverName, nodeName });
        
        throw new CommandValidationException(
          Messages.getString(
             "CWMTC0103E",
             new Object[] { commandName, serverName, nodeName }));
      }
      // After a successful check, exactly one of the cluster and server branches sets scope, so
      // the result is never null.
      scope = server ;
    }
        
    logger.exiting(CLASS_NAME, "validateTargetParameters", scope);
    return scope;
  }
  

  /**
   * Installs application to target scope
   * 
   * @param earFilePath Application EAR file path
   * @param target Deployment target scope
   * @throws BusinessMonitorCommandException if the application cannot be 
   * installed to the specified target
   */
  public static void installApplication(
    String earFilePath,
    Scope target)
    throws BusinessMonitorCommandException
  {
    // Passing null for the extra options installs with only the default options.
    installApplication(earFilePath, target, null);
  }
  
  /***
   * Installs application to target scope
   * 
   * @param earFilePath Application EAR file path
   * @param target Deployment target scope
   * @param extraDeployOptions Extra DeployOptions other than the default ones passed into 
   * installApplication. They will be merged with the default one and the default on will be
   * override if the extraDeployOptions contain the same key name.
   * @throws BusinessMonitorCommandException if the application cannot be 
   * installed to the specified target
   */
  public static void installApplication(
      String earFilePath,
      Scope target,
      Map<String, ? extends Object> extraDeployOptions)
      throws BusinessMonitorCommandException
    {
      logger.entering(CLASS_NAME, "installApplication");
      AdminService registeredService = null;
      ObjectName registeredMBean = null;
      AppInstallNotificationListener registeredListener = null;
      
      try
      {
        // Build modules and servers map based on the EAR file
        //  and the server that is the target of the deployment.
        Hashtable modulesAndServers = 
            buildModulesToServersMap(earFilePath, target.getWASScope());
        
        // Create deployment options using the modules and servers map
        // and a locale for reporting installation statuses
        Hashtable deployOptions = new Hashtable();
        // The defaults are put first so that putAll lets extra options with the same key replace
        // them, including moduleToServer.
        deployOptions.put("app.client.locale", Locale.getDefault());
        deployOptions.put("moduleToServer", 
            modulesAndServers);
        if (extraDeployOptions != null){
          deployOptions.putAll(extraDeployOptions);
        }

        AdminService adminService = 
          target.getCfgConn().getAdminService();
        
        // Add a listener for notifications from AppManagement about the progress
        // of the deployment
        AppInstallNotificationListener appInstallListener = 
          new AppInstallNotificationListener();
        
        // The listener is registered before the install call so that progress notifications from
        // the asynchronous install are not missed.
        ObjectName appManagementMBean = getAppManagementMBean(adminService);
        adminService.addNotificationListener(
            appManagementMBean,
            appInstallListener,
            null,
            null);
        registeredService = adminService;
        registeredMBean = appManagementMBean;
        registeredListener = appInstallListener;
  
        // Get the config session user as the workspace ID argument for install
        String workspaceId = target.getSession().getUserName();
        
        logger.logp(
            Level.FINER,
            CLASS_NAME,
            "installApplication",
            "Installing application found at {0}, using a workspace ID of {1} " +
                "and the following properties: {2}",
            new Object[] { earFilePath, workspaceId, deployOptions });
        
        // Install the application (asynchronously) using the AppManagement MBean
        target.getCfgConn().getAppManagement().installApplication(
          earFilePath,
          deployOptions,
          workspaceId);
        
        // Wait for the deployment to signal the listener that the installation is complete
        appInstallListener.waitForNotification();      
        if (appInstallListener.isFailed() || appInstallListener.isError())
        {
          throw new BusinessMonitorCommandException("Application installation failed: " + earFilePath, appInstallListener.getCause());
        }
        
      }
      catch (OpenFailureException e)
      {
        // Each failure type has its own FFDC probe ID, "0001" to "0006", so the failing site can
        // be identified. All of them reach the caller wrapped in BusinessMonitorCommandException.
        FFDCFilter.processException(e, CLASS_NAME, "0001", Thread
            .currentThread(), new Object[]
        { earFilePath, target });
  
        throw new BusinessMonitorCommandException(e);
      }      
      catch (InstanceNotFoundException e)
      {
        FFDCFilter.processException(e, CLASS_NAME, "0002", Thread
            .currentThread(), new Object[]
        { earFilePath, target });
  
        throw new BusinessMonitorCommandException(e);
      }
      catch (MalformedObjectNameException e)
      {
        FFDCFilter.processException(e, CLASS_NAME, "0003", Thread
            .currentThread(), new Object[]
        { earFilePath, target });
  
        throw new BusinessMonitorCommandException(e);
      }
      catch (NullPointerException e)
      {
        FFDCFilter.processException(e, CLASS_NAME, "0004", Thread
            .currentThread(), new Object[]
        { earFilePath, target });
  
        throw new BusinessMonitorCommandException(e);
      }
      catch (AdminException e)
      {
        FFDCFilter.processException(e, CLASS_NAME, "0005", Thread
            .currentThread(), new Object[]
        { earFilePath, target });
  
        throw new BusinessMonitorCommandException(e);
      }
      catch (WBMManagementException e)
      {
        FFDCFilter.processException(e, CLASS_NAME, "0006", Thread
            .currentThread(), new Object[]
        { earFilePath, target });
  
        throw new BusinessMonitorCommandException(e);
      }
      
      finally
      {
        if (registeredService != null)
        {
          try
          {
            registeredService.removeNotificationListener(
                registeredMBean,
                registeredListener);
          }
          catch (InstanceNotFoundException | ListenerNotFoundException e)
          {
            logger.logp(
                Level.FINE,
                CLASS_NAME,
                "installApplication",
                "Unable to remove notification listener: " + e);
          }
        }
      }
      
      // The exit trace is written only when no exception was thrown.
      logger.exiting(CLASS_NAME, "installApplication");
    
  }
  


  /**
   * Builds a Hashtable with key/value pairs, where the key is the 
   * module URI+deployment descriptor, and the value is the server 
   * name that the module should be mapped to.
   * 
   * @param earFilePath -- used to get list of module URIs
   * @param serverName -- the WAS scope of the deployment target
   *  
   * @return the Hashtable with key/value pairs
   *
   * @throws OpenFailureException
   */
  private static Hashtable<String, String> buildModulesToServersMap(
      String earFilePath,
      String serverName)
      throws OpenFailureException
  {
    logger.entering(CLASS_NAME, "buildModulesToServersMap");

    // Create a return value Hashtable
    Hashtable<String, String> modulesToServers = new Hashtable<String, String>();
    
    // Obtain the list of modules in the EAR file
    EARFile earFile = EarUtils.getEarFile(earFilePath, false, true);
    
    // Modules that are neither web nor EJB are left out of the map and are only logged at FINE.
    for (Iterator it = earFile.getModuleRefs().iterator(); it.hasNext();)
    {
      ModuleRef moduleRef = (ModuleRef) it.next();
      
      // Module key to put in the map
      String moduleKey = null;

      // Append the appropriate deployment descriptor based on the module type
      if (moduleRef.isWeb()) {
        moduleKey = moduleRef.getUri() + "+" + WEB_DEPLOYMENT_DESCRIPTOR_URI;
      } else if (moduleRef.isEJB()) {
        moduleKey = moduleRef.getUri() + "+" + EJB_DEPLOYMENT_DESCRIPTOR_URI;
      } else {
        // Neither a web nor an EJB module, so we don't map it.
        logger.logp(
            Level.FINE, 
            CLASS_NAME, 
            "buildModulesToServersMap", 
            "The module " + moduleRef.getUri() + " is neither a WEB or EJB type module.");
      }
      
      if (moduleKey != null) {
        logger.logp(
            Level.FINE, 
            CLASS_NAME, 
            "buildModulesToServersMap", 
            "Requesting module " + moduleKey + " to be mapped to " + serverName);
        modulesToServers.put(moduleKey, serverName);
      }
    }
    
    earFile.close();
    
    logger.exiting(
      CLASS_NAME,
      "buildModulesToServersMap",
      modulesToServers);

    return modulesToServers;
  }

  
  /**
   * Retrieves the instance of the AppManagement MBean that is associated with
   * the process of the given admin service.
   * 
   * @param adminService -- the instance of the admin service used to query MBean names
   * 
   * @return handle to the AppManagement MBean
   */
  private static ObjectName getAppManagementMBean(
      AdminService adminService)
    throws WBMManagementException,
        MalformedObjectNameException,
        NullPointerException
  {
      logger.entering(CLASS_NAME, "getAppManagementMBean");
      
      /*
       * Format the query name to fetch the objectName for the AppManagement MBean
       * by process name.
       */
      String queryString = MessageFormat.format(
          "WebSphere:type=AppManagement,process={0},*",
          new Object[] { adminService.getProcessName() });

      logger.logp(
          Level.FINEST,
          CLASS_NAME,
          "getAppManagementMBean",
          "queryString = " + queryString);
      
      // Build the query object name
      ObjectName queryName = new ObjectName(queryString);
      
      // Retrieve the first MBean ObjectName matching the query
      ObjectName objName = 
          (ObjectName) adminService.queryNames(queryName, null).iterator().next();
      
      logger.exiting(
          CLASS_NAME,
          "getAppManagementMBean",
          objName);

      return objName;   
  }


  public static String getMonitorBusName(Session session) throws WBMManagementException
  {
    // For example, cell "myCell" gives "MONITOR.myCell.Bus".
    return MessageFormat.format("MONITOR.{0}.Bus",
        Cell.getCell(new LocalConfigServiceConnection(), session).getName());
  }

  /**
   * Get the Event service service integration bus name for the cell
   * 
   * @param session
   *          - current configuration session
   * @return name of the integration bus
   * @throws WBMManagementException
   */
  public static String getEventServiceSIBusName(Session session)
    throws WBMManagementException
  {
    logger.entering(CLASS_NAME, "getEventServiceSIBusName", session); //$NON-NLS-1$

    // Format the bus name using the cell name
    String name = MessageFormat.format("CEI.{0}.BUS",
        Cell.getCell(new LocalConfigServiceConnection(), session).getName());

    logger.exiting(CLASS_NAME, "getEventServiceSIBusName", name); //$NON-NLS-1$

    return name;
  }
  
  /**
   * Get the default SIB Datasource JNDI name for the target scope
   * 
   * @param target
   *          - cluster or server scope
   * @return default datasource JNDI name, or null for other scopes
   * @throws WBMManagementException
   */
  public static String getDefaultSIBDatasourceJNDIName(Scope target)
      throws WBMManagementException
  {
    logger.entering(CLASS_NAME, "getDefaultDatasourceJNDIName"); //$NON-NLS-1$

    String name = null;
    
    // A scope that is neither a Cluster nor a Server gives a null name.
    if(target instanceof Cluster){
      name = getDefaultSIBMessagingEngineDatasourceJNDIName((Cluster)target);
    } else if (target instanceof Server) {
      name = getDefaultSIBMessagingEngineDatasourceJNDIName((Server)target);
    }
    

    logger.exiting(CLASS_NAME, "getDefaultDatasourceJNDIName", name); //$NON-NLS-1$

    return name;
  }
  
  /**
   * Get the default SIB Datasource JNDI name for a cluster
   * 
   * @param messagingEngine
   *          cluster hosting the SIB messaging engine
   * @return default datasource JNDI name
   */
  private static String getDefaultSIBMessagingEngineDatasourceJNDIName(
      Cluster messagingEngine) throws WBMManagementException
  {
    logger.entering(CLASS_NAME, "getDefaultDatasourceJNDIName");
    
    String name = null;    
    
    // This uses the event service bus name, not the Monitor bus. For example, cluster "C1" in cell
    // "myCell" gives "jdbc/com.ibm.ws.sib/C1-CEI.myCell.BUS".
    name = MessageFormat.format(
        "jdbc/com.ibm.ws.sib/{0}-{1}",
        new Object[]
        {
          messagingEngine.getName(),
          getEventServiceSIBusName(messagingEngine.getSession())
        });
    
    logger.exiting(CLASS_NAME, "getDefaultDatasourceJNDIName", name);

    return name;
  }
  
  /**
   * Get the default SIB Datasource JNDI name for a server
   * 
   * @param messagingEngine
   *          server hosting the SIB messaging engine
   * @return default datasource JNDI name
   */
  private static String getDefaultSIBMessagingEngineDatasourceJNDIName(
    Server messagingEngine) throws WBMManagementException
  {
    logger.entering(CLASS_NAME, "getDefaultDatasourceJNDIName");
    
    String name = null;    
    
    // This form adds the node, for example "jdbc/com.ibm.ws.sib/N1.server1-CEI.myCell.BUS". The
    // cast requires the server's parent to be a Node; any other parent throws ClassCastException.
    name = MessageFormat.format(
        "jdbc/com.ibm.ws.sib/{0}.{1}-{2}",
        new Object[]
        {
          messagingEngine.getParent().getName(),
          messagingEngine.getName(),
          getEventServiceSIBusName(messagingEngine.getSession())
        });
    
    logger.exiting(CLASS_NAME, "getDefaultDatasourceJNDIName", name);

    return name;
  }
  
  /**
   * Decode the encoded string
   * @param encodedString - string to decode
   * @return String - decoded string. 
   */
  public static String decodeString(String encodedString)
	{
	    // The conversion is delegated to the Password datatype of the datatype model, and the
	    // string form of the resulting object is returned.
	    return DatatypePackage.eINSTANCE.getDatatypeFactory().
	    createFromString(
		    DatatypePackage.eINSTANCE.getPassword(),
		    encodedString).toString();
	}
}
