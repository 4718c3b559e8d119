/*
 * Wraps the WebSphere admin services to reach the application-management proxy, the config service
 * and application MBeans, and builds the option tables used when installing a monitor application.
 * Several lookups branch on the process type: "UnManagedProcess" is treated as a standalone server
 * and goes through the local admin service, while any other type goes through the deployment
 * manager's admin client. getInstallProperties reads the application file and an MSSConfigFile to
 * fill the EJB deploy, module-to-server, deployment-option and CEI entries. As a side effect it
 * overwrites the shared static dataSecProps, which getDataSecurityProperties hands back
 * afterwards. Most failures are rethrown as RuntimeException, while isDevelopmentMode falls back
 * to false.
 */
package com.ibm.wbimonitor.mss.util;

import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleCEIConfigBean;
import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.application.AppManagement;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;
import com.ibm.websphere.management.configservice.ConfigServiceProxy;
import com.ibm.websphere.security.WSSecurityException;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.runtime.service.Server;
import com.ibm.ws.security.core.ContextManagerFactory;
import com.ibm.ws.security.util.AccessController;
import com.ibm.wsspi.runtime.service.WsServiceRegistry;

import java.io.File;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;
import javax.security.auth.Subject;

/**
 * Helper for application management and for building install properties.
 */
public class AppManagementHelper 
{

 
  public final static String COPYRIGHT = "Copyright IBM Corporation 2008.";
  private final static String CLASS_NAME = AppManagementHelper.class.getName();
  /**
   * Log messages are looked up in the named resource bundle, so message keys passed to the logger
   * must exist there.
   */
  private static Logger logger = Logger.getLogger(AppManagementHelper.CLASS_NAME, "com.ibm.wbimonitor.mss.resource.messages");
  /**
   * Appended to module names to form module-URI keys, e.g. "Mod" becomes
   * "Mod+META-INF/ejb-jar.xml".
   */
  private static String MODULE_URI_SUFFIX = "+META-INF/ejb-jar.xml";
  /**
   * One table is shared by every caller and holds only the role and group of the last application
   * passed to getInstallProperties.
   */
  private static Properties dataSecProps = new Properties();  
  
  //-------------------------------------------------------------------------
  // public methods
  //-------------------------------------------------------------------------

  public static boolean checkIfAppExists(String applicationName, String configID ){
    // configID is not used; the check passes the locale and migration-disabled properties with a
    // null workspace ID, and any failure is wrapped in a RuntimeException.
    try {
      AppManagement mgmt = (AppManagement) AppManagementHelper.getAppManagement(); 
      Hashtable props = getLocaleProperties();
      return mgmt.checkIfAppExists(applicationName, props, null);
    }
    catch (Exception e){
      throw new RuntimeException(e);
    }
  }

  public static boolean isStandAloneServer(){
    // Any process type other than "UnManagedProcess" returns false.
    return AdminServiceFactory.getAdminService().getProcessType().equals("UnManagedProcess");
  }
  
  public static void exportEAR(String configId, File dest){
    try {
      AppManagement mgmt = (AppManagement) AppManagementHelper.getAppManagement();      
      // configId is passed as the application name, and the EAR is written to the absolute path of
      // dest with no preferences and no workspace.
      mgmt.exportApplication(configId, dest.getAbsolutePath(), null,  null);  
    }
    catch (Exception e){
      throw new RuntimeException(e);
    }
  }
  
  /**
   * get the state of the app whe the call returns the app is in the wanted state or it can throw ISE if the state was wrong.
   * @param appname
   * @throws IllegalStateException
   * @return
   */
  public static final int getStateWithWait(String  appname)
  {
    int state;
    try
    {
      // get the mbean object name
      ObjectName on = new ObjectName("WebSphere:*,j2eeType=J2EEApplication,name="+ appname);                
      // The wildcard pattern matches the application in any cell, node or process; if several
      // MBeans match, only the first one returned is used.
      Set n = AdminServiceFactory.getAdminService().queryNames(on,null);            
      // This IllegalStateException is caught by the handler below and rethrown as a
      // RuntimeException with it as the cause.
      if (n.isEmpty())
        throw new IllegalStateException("Application does not exist");            
      
      // get the state
      ObjectName appmbean = (ObjectName)n.iterator().next();
            
      // A null state is treated the same as a missing application.
      Integer Istate = (Integer)AdminServiceFactory.getAdminService().invoke(
          appmbean, "getJ2EEState", new Object[]{},new String[]{});  
      if (Istate == null)
          throw new IllegalStateException("Application does not exist");
      state = Istate.intValue();
      
      // decide if we did get the real state or we need to wait and try again.
      if (state == 0) // Application in a transition state (starting/stopping)
      {
        // A state of 0 means starting or stopping, so the method waits 100 ms and queries again on
        // each pass; e.g. reads of 0, 0 and then 1 return 1 after about 200 ms.
        Thread.sleep(100);
        // yes, i know... recursive but this will only occure when an applcation is in a transition state.
        state = AppManagementHelper.getStateWithWait(appname);  
      }
    }
    catch (Exception e){
        // InterruptedException from the sleep and the IllegalStateExceptions above also end up
        // here.
        throw new RuntimeException("failed to retrieve application state", e);
    }
    return state;
  }
  
  public static final ObjectName getAppManagementObjectName() {
    
    ObjectName oname = null;
    try {                         
      AdminService as = AdminServiceFactory.getAdminService();
      String pt = as.getProcessType();
      Set l = null;
      // Standalone servers query their own admin service; other processes query through the
      // deployment manager's admin client.
      if (pt.equals("UnManagedProcess"))
        l = as.queryNames(new ObjectName("WebSphere:type=AppManagement,*"),null);
      else
        l = as.getDeploymentManagerAdminClient ().queryNames(new ObjectName("WebSphere:type=AppManagement,*"),null);
      // Returns null rather than throwing when no AppManagement MBean matches.
      if (l != null && l.size() > 0)
        oname = (ObjectName)l.iterator().next();
    }
    catch (Exception e) {
      throw new RuntimeException("Unable to find AppManagement MBean",e);
    }
    return oname;
  }
  
  public static final ConfigService getConfigService() {
    ConfigService congroup = null;
    try {
      AdminService as = AdminServiceFactory.getAdminService();
      String pt = as.getProcessType();
      AdminClient admclient = null;        
      if (pt.equals("UnManagedProcess"))
        // in stand alone server
        congroup = ConfigServiceFactory.getConfigService();          
      else {
        // in a managed server, the config service is retrieved through the deployment manager client.
        admclient = AdminServiceFactory.getAdminService().getDeploymentManagerAdminClient();
        congroup = new ConfigServiceProxy(admclient);          
      } 
    }
    catch (Exception e) {
      // Records the failure with probe ID "101" before rethrowing; the other helpers use "102" and
      // "103" so the catch site can be told apart.
      FFDCFilter.processException(
                 e,
                 CLASS_NAME + "." + "getConfigService",
                 "101");
      throw new RuntimeException("Unable to get the ConfigService",e);
    }
    return congroup;
  }
  
  public static final AppManagementProxy getAppManagement() {    
    AppManagementProxy mgmt = null;
    try {    	      
      AdminService as = AdminServiceFactory.getAdminService();
      String pt = as.getProcessType();
      // The in-process proxy serves a standalone server and the client proxy serves the deployment
      // manager; checkIfAppExists and exportEAR cast this result to AppManagement.
      if (pt.equals("UnManagedProcess"))
        mgmt = AppManagementProxy.getJMXProxyForServer ();
      else 
        mgmt = AppManagementProxy.getJMXProxyForClient(
        		as.getDeploymentManagerAdminClient ());          
    }
    catch (Exception e){
      FFDCFilter.processException(
          e,
          CLASS_NAME + "." + "getAppManagement",
          "102");
      throw new RuntimeException("Unable to connect to the AppManagement MBean",e);
    }
    return mgmt;
  }
  
  
  /**
   * Builds a minimal install table whose "*" key sends every module to a single target.
   */
  public static Hashtable getPropertiesOld(String targetCopy) { 
      
    Hashtable installProperties = new Hashtable(); 
    Hashtable modToSrvMap = new Hashtable();        
    String targetServer = targetCopy;
    
    //
    // target info was not passed
    //
    if (targetCopy == null) {  
      
      StringBuffer buf = new StringBuffer();
      buf.append("WebSphere:cell=");
      String clusterName = null;
      // clusterName is null at this point, so the else branch runs and the target becomes
      // "WebSphere:cell=,node=,server=" with empty names.
      if (clusterName != null) { 
          buf.append(",cluster=");
          buf.append(clusterName);
      }
      else {
          buf.append(",node=");
          buf.append(",server=");              
      }
      targetServer = buf.toString();
     
    }
      
    // The "*" key applies the target to every module in the application.
    modToSrvMap.put("*", targetServer);
    installProperties.put("moduleToServer",modToSrvMap);                         
    installProperties.put("app.client.locale", java.util.Locale.getDefault());          
    installProperties.put("com.ibm.websphere.application.migration.disabled","true");
    return installProperties;
    
  }
  
  
  /**
   * Command line targets are not supported; this always returns null.
   * 
   * @param targetFromXml
   * @return
   */
  public static String getDeploymentTarget(String targetFromXml){
	  
	 // The argument is ignored.
	 return null;

  }

  // returns the authenticated server identity, not the wsadmin user
  public static Subject getServerSubject() throws PrivilegedActionException {
    	
      // The lookup runs under doPrivileged, so this class's own permissions apply, and a
      // WSSecurityException thrown by run reaches the caller wrapped in a
      // PrivilegedActionException.
      Subject subject = (Subject) AccessController.doPrivileged(new PrivilegedExceptionAction() {
          public Object run () throws WSSecurityException  
          {
            Object result = null;
            result = ContextManagerFactory.getInstance().getServerSubject();
            return result;          
          }
       });
     return subject;
  }
  
  /*
   * this will set the locale information and disable the migration. 
   */
  public static Hashtable getLocaleProperties() {
    // These are the same two entries that getPropertiesOld sets; checkIfAppExists passes them as
    // its preferences.
    Hashtable installProperties = new Hashtable();     
    installProperties.put("app.client.locale", java.util.Locale.getDefault());          
    installProperties.put("com.ibm.websphere.application.migration.disabled","true");      
    return installProperties;
  }
  
  /*
   * this will set all the important install/deploy properties for WBM
   */
  public static Hashtable getInstallProperties(File appFile, String appName) {
	
           logger.entering(CLASS_NAME, "getInstallProperties");        
    Hashtable installProperties = new Hashtable(); 

    //
    // Set the option to deploy the EJB
    //
    Boolean deployEjbOption = Boolean.TRUE;
    // With deployejb set to TRUE, EJB deployment runs during install, and the nested table below
    // also asks for validation.
    installProperties.put("deployejb", deployEjbOption);

    //
    // Set the option to ask EJBDeploy to perform validation
    //
    Hashtable deployEjbOptions = new Hashtable();
    deployEjbOptions.put("deployejb.validate", Boolean.TRUE);
    installProperties.put("deployejb.options", deployEjbOptions);

    //
    // Set module to server mapping
    //
    MSSConfigFile configParser = new MSSConfigFile();
    // Maps only the moderator and model-logic module URIs; no "*" entry is added here.
    Hashtable modToSrvMap = mapModulesToServer(appFile, configParser);
    installProperties.put("moduleToServer", modToSrvMap);
    
    // set the locale
    installProperties.put("app.client.locale", Locale.getDefault());
            	
	// Keys for the deployment options and the CEI bean; the deploy.* names are property keys
	// inside dbtaskinfo.
	String cei = "com.ibm.wbimonitor.lifecycle.CEIConfiguration";
	String deploymentOptions = "com.ibm.wbimonitor.lifecycle.DeploymentOptions";
    String createSchema = "com.ibm.wbimonitor.lifecycle.deploy.CreateSchema";
    String delSchema = "com.ibm.wbimonitor.lifecycle.deploy.DeleteSchema";
    String procStrategy = "com.ibm.wbimonitor.lifecycle.deploy.ProcessingStrategy";
    String eventReOrder = "com.ibm.wbimonitor.lifecycle.deploy.EnableEventReordering";
    String migrateKPI = "com.ibm.wbimonitor.lifecycle.deploy.MigrateKPIs";
    String ceiDistMode = "com.ibm.wbimonitor.lifecycle.deploy.CEIDistributionMode";

    
    //
    // Set Database Task information
    //        
		    
		Properties dbtaskinfo = new Properties();
		logger.logp(Level.FINE, CLASS_NAME, "getInstallProperties","set Database Task information");
		// Schema creation and deletion are always requested and EnableDMS is always "false",
		// whatever the application contains.
		dbtaskinfo.setProperty(createSchema, "true"); // whether the Deployer needs to create the schema
		dbtaskinfo.setProperty("com.ibm.wbimonitor.lifecycle.deploy.EnableDMS", "false");
		

		dbtaskinfo.setProperty(delSchema, "true"); // whether the Deployer needs to delete the schema
       
    //
    // Read processing options from the application's resources
    //
    String multiThreading = "false";
    String reordering = "false";
         
    MonResources appresource = new MonResources(appFile);
    // Only the exact string "true" turns an option on; null or any other value leaves it "false".
    String tmp = appresource.getMultiThreading();
    if ("true".equals(tmp)) 
      multiThreading = "true";
    String order = appresource.getReordering();
    if ("true".equals(order)) 
      reordering = "true";            
    
    if ("true".equals(multiThreading)) {
      dbtaskinfo.setProperty(procStrategy,"SerialMT");
    }
    else { 
       dbtaskinfo.setProperty(procStrategy,"SerialST");
    }
    // Reordering is enabled only together with multithreading: MT true and reorder true give
    // SerialMT and "true", while MT false and reorder true give SerialST and "false".
    if ("true".equals(multiThreading) && "true".equals(reordering)) {
      dbtaskinfo.setProperty(eventReOrder,"true");
    }
    else {
      dbtaskinfo.setProperty(eventReOrder,"false");
    }

    dbtaskinfo.setProperty(migrateKPI,"false");
    
    // set distribution mode from the configuration
    String dist = configParser.getDistributionMode( appName );
    // Properties rejects null values with a NullPointerException, so the config must supply a
    // distribution mode for appName.
    dbtaskinfo.setProperty(ceiDistMode, dist);
   
    //
    // Set CEI Task information
    //
    logger.logp(Level.FINE, CLASS_NAME, "getInstallProperties","set CEI Task information");
    LifecycleCEIConfigBean ceiConfig = configParser.getCeiConfigProps(appName);

 
    //
    // Set all props in the hashtable
    //
    installProperties.put(deploymentOptions, dbtaskinfo);
 
    // The CEI entry is added only when the config returns a bean; the deployment options are added
    // unconditionally.
    if (ceiConfig!=null) { 	
       installProperties.put(cei,ceiConfig);
    }
        
    // set data security properties
    setDataSecurityProperties( configParser, appName );

    // setDataSecurityProperties has just run, so getDataSecurityProperties now holds the role and
    // group for appName.
    return installProperties;
  }


  /*
   * Maps the moderator and model logic modules to their target servers
   */
  private static Hashtable<String,String> mapModulesToServer(File appFile,MSSConfigFile configParser) {
    Hashtable<String,String> modToSrvMap = new Hashtable<String,String>();        
         
    MonApplXml monApplXml = new MonApplXml(appFile);
    // Keys are module URIs, e.g. a moderator named "Mon" gives "Mon+META-INF/ejb-jar.xml".
    String monName = monApplXml.getModeratorName() + MODULE_URI_SUFFIX;
    String modName = monApplXml.getModelLogicName() + MODULE_URI_SUFFIX;
           
    // make up a generic target in case none is configured
    String cellName = "mycell";
    String nodeName = "mynode";
    String servName = "myserv";
    try {
      // Replaces the placeholder names with the running server's cell, node and name; if the
      // service lookup fails, the placeholders stay in the target.
      com.ibm.ws.runtime.service.Server _sr = (Server) WsServiceRegistry.getService(new Object(), Server.class);        
      cellName = _sr.getCellName();
      nodeName = _sr.getNodeName();
      servName = _sr.getName();
    } catch (Exception e) {
      e.printStackTrace();
    }
    StringBuffer buf = new StringBuffer();
    buf.append("WebSphere:cell=");
    buf.append(cellName);
    buf.append(",node=");
    buf.append(nodeName);
    buf.append(",server=");
    buf.append(servName);
    // E.g. cell C, node N and server S give "WebSphere:cell=C,node=N,server=S".
    String genericTarget = buf.toString();

    //////////////////////////////////////////////////////
    // try to obtain the targets from the configuration
    //////////////////////////////////////////////////////

    String monitorTargetServer = configParser.getModeratorTarget(  ); 
    // Each module falls back to the local target on its own, so one module can use a configured
    // target while the other uses the generic one.
    if (monitorTargetServer==null) {
      logger.logp(Level.FINE, CLASS_NAME, "mapModulesToServer","moderator target is null"); 
      monitorTargetServer =  genericTarget; // make up the target server incase we didnt find any.
    }

    String modelLogicTargetServer = configParser.getModelLogicTarget(  ); 
    if (modelLogicTargetServer==null) {
      logger.logp(Level.FINE, CLASS_NAME, "mapModulesToServer","modelLogic target is null");              
      modelLogicTargetServer =  genericTarget; // make up the target server incase we didnt find any.
    }

    logger.logp(Level.FINE, CLASS_NAME, "mapModulesToServer","moderator=" + monName + ", target=" + monitorTargetServer);   
    logger.logp(Level.FINE, CLASS_NAME, "mapModulesToServer","modelLogic=" + modName + ", target=" + modelLogicTargetServer);   

    // If the moderator and model-logic names are equal, both entries share one key and the
    // model-logic target overwrites the moderator's.
    modToSrvMap.put(monName,monitorTargetServer);
    modToSrvMap.put(modName,modelLogicTargetServer);                

    return modToSrvMap;       

  }

  /**
   * returns whether the server is in development mode or not.
   * This is only relevant for standalone mode.
   * 
   * @return
   */
  public static boolean isDevelopmentMode(){
	  
	boolean dev = false;  // default
    try {
      // The config service is fetched before the process-type check, so a failure here also goes
      // to the catch block and yields false.
      ConfigService _cf = AppManagementHelper.getConfigService();
      String pt = AdminServiceFactory.getAdminService().getProcessType();
      if ("UnManagedProcess".equals(pt)) {
    	    // Only a standalone server is inspected; the first Server config object found supplies
    	    // the attribute, and a managed process keeps the default false.
    	    ObjectName[] results = _cf.resolve(null,"Server=");
    	    if (results.length != 0) {
    	      ObjectName cfg = results[0];
    	      Boolean developmentMode = (Boolean)_cf.getAttribute(null,cfg,"developmentMode");
    	      // A missing developmentMode attribute counts as false.
    	      if (developmentMode == null) {
    	    	  dev = false;
    	      }
    	      else{
    	    	  dev = developmentMode.booleanValue();
    	      }
       }
	   
      } 
    }
    catch (Exception ex){
      FFDCFilter.processException(
          ex,
          CLASS_NAME + "." + "isDevelopmentMode",
          "103");
      dev = false;
    }
	  
	  
	return dev;
	  
  }
  
  public static Properties getDataSecurityProperties(){
	    // Returns the shared table itself, so a caller's changes show up in later reads, and the
	    // next getInstallProperties call overwrites it.
	    return AppManagementHelper.dataSecProps;
  }
  
  private static void setDataSecurityProperties( MSSConfigFile configParser, String appName ){
	  // Properties rejects null values, so the config must return a data-security role and group
	  // for appName, or a NullPointerException is thrown.
	  AppManagementHelper.dataSecProps.setProperty( MSSConfigFile.DATA_SECURITY_USER_ROLE_KEY,  
			  configParser.getDataSecurityRole(  appName ));
	  AppManagementHelper.dataSecProps.setProperty( MSSConfigFile.DATA_SECURITY_USER_GROUP_KEY,  
			  configParser.getDataSecurityGroup(  appName ));
  }
  
}
