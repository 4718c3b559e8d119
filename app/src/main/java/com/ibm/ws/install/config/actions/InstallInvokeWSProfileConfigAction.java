/*
 * Creates a server profile during installation. When the install arguments ask for a new install
 * or for profile creation with a profile type other than none, execute puts the runtime jar on the
 * class path and invokeWSProfile builds the arguments. Each non-empty PROF_-prefixed property that
 * passes the skip filters becomes a "-name value" pair, placed after a leading -create. On OS/400
 * the properties are read from a file under WAS_HOME and run as an external manageprofiles
 * command; elsewhere they come from the installer constants and go to an in-process call. After a
 * basic install, storeHostNameAndPort writes the REST host name and server1's default host port to
 * a properties file under the portal location.
 */
package com.ibm.ws.install.config.actions;

import com.ibm.wbmonitor.install.common.log.ITracer;
import com.ibm.wbmonitor.install.common.log.LogFactory;
import com.ibm.wbmonitor.install.common.log.results.WbmProperties;
import com.ibm.ws.install.configmanager.ijc.IJC;
import com.ibm.ws.install.configmanager.launcher.ArgumentValueFetcher;
import com.ibm.ws.install.configmanager.logging.LoggerFactory;
import com.ibm.ws.install.ni.framework.logging.LoggingPlugin;
import com.ibm.ws.install.ni.framework.utils.ClassPathModifier;
import com.ibm.ws.install.ni.framework.utils.StringUtils;
import com.ibm.ws.install.ni.ismp.actions.WSGlobalInstallConstants;
import com.ibm.ws.install.ni.ismp.utils.PasswordMaskerUtil;
import com.ibm.ws.install.wbmserver.utils.WASProfile;
import com.ibm.ws.install.wbmserver.utils.WASServer;
import com.ibm.ws.install.wbmserver.utils.WASUtilities;
import com.ibm.ws.profile.WSConfigCreator;
import com.ibm.wsspi.profile.WSProfile;
import com.ibm.wsspi.profile.registry.Profile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Stateless apart from installProps, which the OS/400 path replaces on every run, so execute can
 * be called again on the same instance.
 */
public class InstallInvokeWSProfileConfigAction implements IJC {

	
    public static final String COPYRIGHT = 
        "(C) Copyright Example Vendor 2007.";

    
    /**
     * Filled only on the OS/400 path by retrieveInstallProperties and null otherwise, so the i5
     * filter methods that read it may only run after that load, as invokeWSProfile ensures.
     */
    private Properties installProps = null;
   
    /**
     * Property names with this prefix become profile-tool options: the prefix is cut off and a
     * dash added, so PROF_nodeName becomes -nodeName.
     */
    public static final String S_WSPROFILE_ARG_PREFIX_KEY = "PROF_";

    
    private static final String S_WAS_HOME = "WAS_HOME";
    private static final String S_INSTALL_TYPE = "installType";
    private static final String S_INSTALL_NEW = "installNew";
    private static final String S_CREATE_PROFILE = "createProfile";
	private static final String S_PROFILE_TYPE = "profileType";
	private static final String S_FEDERATE_LATER="federateLater";
	/**
	 * enableAdminSecurity decides which credential properties are filtered out; off OS/400,
	 * enableGlobalAdminSecurity is dropped whatever its value.
	 */
	private static final String S_PROF_ENABLE_ADMIN_SECURITY = "PROF_enableAdminSecurity";
	private static final String S_PROF_ENABLE_GLOBAL_ADMIN_SECURITY = "PROF_enableGlobalAdminSecurity";
	private static final String S_PROF_ADMIN_USER_NAME = "PROF_adminUserName";
	private static final String S_PROF_ADMIN_PASSWD = "PROF_adminPassword";
	private static final String S_PROF_DMGR_ADMIN_USERNAME = "PROF_dmgrAdminUserName";
	private static final String S_PROF_DMGR_ADMIN_PASSWD = "PROF_dmgrAdminPassword";
	private static final String S_PROF_SAMPLES_PASSWORD = "PROF_samplesPassword";
	private static final String S_PROF_WINSERVICE_CHECK = "PROF_winserviceCheck";
	/**
	 * Any property starting with either of these two prefixes is always left out of the arguments.
	 */
	private static final String S_PROF_PORTAL_PREFIX	 = "PROF_portal";
	private static final String S_PROF_REST_PREFIX	 = "PROF_rest";
	private static final String S_PROF_CONFIG_HUMAN_TASK = "PROF_configureHumanTask";
	private static final String S_PROF_HUMANTASK_PREFIX = "PROF_humanTask";
	private static final String S_PROF_DATABASE_SUBSYSTEM = "PROF_dbSubsystem";
	private static final String S_WBM_USE_ABX_THEME = "wbmUseAbxTheme";
	private static final String S_WBM_INSTALL_ABX_WEB_VIEWS = "wbmInstallAbxWebViews";
	private static final String S_FEATURE = "feature";
	private static final String S_SAMPLES_SELECTED = "samplesSelected";
	private static final String S_NONE = "none";
	private static final String S_DASH_CREATE = "-create";

	
    /**
     * Both jar paths are resolved against the WAS_HOME argument; the setup jar is added only on
     * OS/400.
     */
    private static final String S_RUNTIME_JAR_RELATIVE_PATH = "plugins/com.ibm.ws.runtime_6.1.0.jar";
    
    private static final String S_SETUP_JAR_RELATIVE_PATH = "uninstall.wbm/setup.jar";
    
    
    /**
     * Method labels passed to LoggingPlugin and the tracer; they are not used to call anything.
     */
    private static final String S_EXECUTE_METHOD = "execute()";
    
    
    private static final String S_INVOKEWSPROFILE_METHOD = "invokeWSProfile()";
    
	private static final String S_MINUS = "-";
	private static final String S_EMPTY = "";
	
	/**
	 * Keys written to the portal properties file by storeHostNameAndPort.
	 */
	private static final String S_REST_SERVER_PORT = "basic.rest.serverPort";
	private static final String S_REST_HOST_NAME = "basic.rest.hostName";
	private static final String S_PROFILE_NODE_NAME = "PROF_nodeName";
	private static final String S_PROFILE_CELL_NAME = "PROF_cellName";
	private static final String S_WBM_INSTALL_TYPE = "wbmInstallType";
	
	private static final String S_INSTALL_PORTAL_LOCATION	= "installPortalLocation";
	private static final String S_INSTALL_LOCATION = "installLocation";
	private static final String S_PORTAL_HOSTNAME = "portalHostname";
	
	
    
    private static final Logger LOGGER = LoggerFactory.createLogger(InstallInvokeWSProfileConfigAction.class);
	
	/**
	 * Tracer group, component and class name shared by every ITracer created in this class.
	 */
	private String GROUP = "WBM_INSTALL";
	private String INSTALLER = "INSTALLER";
	private String CN = "InstallInvokeWSProfileConfigAction";
    
    public InstallInvokeWSProfileConfigAction() 
    { 
        super(); 
    }

   
    /**
     * Returns true when there is nothing to do (another install type, or profile type none) or
     * when profile creation succeeds. Returns false when the class path cannot be extended or
     * invokeWSProfile reports failure.
     */
    public boolean execute() { 
        boolean bRC = true;
        try {
            // Example: installType=createProfile with any profileType but none passes;
            // installType=installNew with profileType=none skips creation, leaving bRC true.
            if ((ArgumentValueFetcher.getArgumentValue(S_INSTALL_TYPE).equals(S_INSTALL_NEW)|| 
            		ArgumentValueFetcher.getArgumentValue(S_INSTALL_TYPE).equals(S_CREATE_PROFILE)) &&
            		!(ArgumentValueFetcher.getArgumentValue(S_PROFILE_TYPE).equals(S_NONE))) {
	            // Runs first so the jars under WAS_HOME are on the class path by the time
	            // invokeWSProfile uses the profile classes.
	            bootstrapClassPath();
	            bRC =  invokeWSProfile();
            }
        } 
        catch (MalformedURLException muException) {
               // MalformedURLException is a subclass of IOException, so it must be caught before
               // the broader handler below.
               LoggingPlugin.logException(1, this.getClass().getName(), S_EXECUTE_METHOD, muException.getMessage(), muException);
            bRC = false;
        } 
        catch (IOException ioException) {
           LoggingPlugin.logException(1, this.getClass().getName(), S_EXECUTE_METHOD, ioException.getMessage(), ioException);
           bRC = false;
        }
        return bRC;
    }
   
    
    /**
     * Command-line entry point; the boolean from execute is discarded, so the process exit status
     * does not reflect success.
     */
    public static void main(String[] args) {
    	LOGGER.info("Starting main method");
    	InstallInvokeWSProfileConfigAction action = new InstallInvokeWSProfileConfigAction();
    	action.execute();
    }
    
    /**
     * Process output goes to the logger rather than being kept, so both getters return an empty
     * string.
     */
    public String getOutput(){
    	return "";
    }

    
    public String getErrorOutput(){
    	return "";
    }

    
    /**
     * Returns true when no PROF_ arguments survive filtering or when the profile tool returns 0,
     * and false if the OS/400 property file cannot be loaded. For a basic install the REST
     * settings are stored whatever the return code, and a failure while storing them does not
     * change the result.
     */
    private boolean invokeWSProfile() {
    	ITracer trc = LogFactory.createTracer(GROUP, INSTALLER);
    	final String MN = S_INVOKEWSPROFILE_METHOD;
    	trc.entry(CN,MN);
        Vector vsWSProfileArgsFromProperties = null;
        if(System.getProperty("os.name", "none").equals("OS/400")) {
        	if(!retrieveInstallProperties()){
        	      return false;
        	  }
        	  // The Windows-service check option is removed from the loaded set so it never
        	  // becomes an argument on OS/400.
        	  installProps.remove(S_PROF_WINSERVICE_CHECK);
        	  vsWSProfileArgsFromProperties = buildWSProfileArgsFromProperties(installProps);
         }
        else{
        	// Off OS/400 the installer constants are the source, and the filters read their flags
        	// from these same constants.
        	vsWSProfileArgsFromProperties =	buildWSProfileArgsFromProperties(WSGlobalInstallConstants.getCustomWSGlobalConstantsProperties());
        }
        if (vsWSProfileArgsFromProperties.isEmpty()) // No need to run wsprofile.
        {
            return true;
        }
    	
    	
        Vector vsWSProfileArgs = new Vector();
    
    	// The -create action comes first, followed by the profile arguments
    	vsWSProfileArgs.add(S_DASH_CREATE);
    	// Example: PROF_profileName=P1 and PROF_nodeName=N1 give [-create, -profileName, P1,
    	// -nodeName, N1], with the pair order following the property enumeration.
    	vsWSProfileArgs.addAll(vsWSProfileArgsFromProperties);
       
        logPassingParameters(vsWSProfileArgs);

        int nReturnCode = 0;
		LOGGER.info("nReturnCode: " + nReturnCode);
        if(!System.getProperty("os.name", "none").equals("OS/400")) {
        	// In-process run on a String array copy of the vector; its int result is the return
        	// code compared with 0 at the end.
        	nReturnCode = WSConfigCreator.mainForInProcessCalls(StringUtils.getCollectionAsStringArray(vsWSProfileArgs));
        }
         else {
             // On OS/400 the same vector goes to an external manageprofiles process; a launch or
             // read failure there yields 1.
             nReturnCode = invokeWSProfileI5OS(vsWSProfileArgs);
         }
        
        String wbmInstallType = WSGlobalInstallConstants.getCustomProperty(S_WBM_INSTALL_TYPE);
        
        trc.trace(2048L, CN, MN, "wbmInstallType: " + wbmInstallType);
        
        // only the basic install stores the REST host and port
        if(wbmInstallType.equals("basic"))
        	this.storeHostNameAndPort();
        
        trc.exit(CN,MN);
    	return (nReturnCode == 0);
    }
    
    
    /**
     * Writes the REST port and host name into WbmProperties under
     * <installPortalLocation>/properties. The profile used is the last name in the registry list;
     * its node and cell are read from the profile path, and the port is server1's default host
     * port in it. Every exception is traced with its stack frames and swallowed, so the caller
     * never sees a failure here.
     */
    private void storeHostNameAndPort()
    {
    	ITracer trc = LogFactory.createTracer(GROUP, INSTALLER);
    	final String MN = "storeHostNameAndPort()";
    	trc.entry(CN,MN);
        
    	// set the WAS_HOME system property to the install location
        System.setProperty("WAS_HOME", WSGlobalInstallConstants.getCustomProperty(S_INSTALL_LOCATION));
        
        trc.trace(2048L, CN, MN, "WAS_HOME: " + WSGlobalInstallConstants.getCustomProperty(S_INSTALL_LOCATION));
        trc.trace(2048L, CN, MN, "finished setting WAS_HOME");

        
        
        String cellName = "";
        String nodeName = "";
        String wbmProfileName = "";
        String wbmDefaultProfilePath = "";
        String portalRootPath = "";
        String port = "";
        String hostname = "";
        boolean rc = false;
        try{
	        List allProfilesList = WSProfile.listAllProfileNames();
	        int lastIndex = 0;
	        Profile wbmProfile = null;
	        	
	        if(allProfilesList != null)
	        	trc.trace(2048L, CN, MN, "profile list size: " + allProfilesList.size());
	        else
	        	trc.trace(2048L, CN, MN, "profile list is null");
	        if(!allProfilesList.isEmpty())
	        {
	        	// Example: with names [P1, P2], lastIndex is 1 and P2 is the profile whose
	        	// settings are stored.
	        	lastIndex = allProfilesList.size() - 1;
	        	wbmProfileName = allProfilesList.get(lastIndex).toString();
	        	trc.trace(2048L, CN, MN, "profile name: " + wbmProfileName);
	        	wbmProfile = WSProfile.getProfile(wbmProfileName);
	        }
	        

	        // With an empty list wbmProfile stays null, nothing is written and the method just
	        // exits.
	        if(wbmProfile != null)
	        {
	           	wbmDefaultProfilePath = wbmProfile.getPath().getAbsolutePath();
	           	nodeName = WASUtilities.getNodeName(wbmDefaultProfilePath, wbmProfileName); 
	           	cellName = WASUtilities.getCellName(wbmDefaultProfilePath, wbmProfileName);
	           	trc.trace(2048L, CN, MN, "cellName: " + cellName);
	           	trc.trace(2048L, CN, MN, "nodeName: " + nodeName);
	           	trc.trace(2048L, CN, MN, "wbmDefaultProfilePath: " + wbmDefaultProfilePath);
	           	
	           	portalRootPath = WSGlobalInstallConstants.getCustomProperty(S_INSTALL_PORTAL_LOCATION);
	           	trc.trace(2048L, CN, MN, "portalRootPath: " + portalRootPath);
	           	// need to verify the diretory exists first
	           	File fileHandle = new File(portalRootPath);	           	
	           	// mkdirs creates any missing parents; a failure is only traced and the following
	           	// steps still run.
	           	if(!fileHandle.exists())
	           	{
		        	trc.trace(2048L, CN, MN, "diretory doesn't exist, need to create");
	           		// didn't exist, so we need to create it
	           		rc = fileHandle.mkdirs();
	           		if(rc == false) // didn't work, write message to log
	           		{
					    trc.trace(2048L, CN, MN, "failed to create properties path: " + portalRootPath);
	           		}
	           	}
	           	
	           	trc.trace(2048L, CN, MN, "Instantiating WASProfile");
	           	WASProfile profile = new WASProfile(wbmDefaultProfilePath);
	           	trc.trace(2048L, CN, MN, "Instantiating WASServer");
	           	
	           	// Look up server1; any failure is only logged below, not rethrown
	           	WASServer server = profile.findServerInfo(cellName, nodeName, "server1");	           	
	           	trc.trace(2048L, CN, MN, "returned from instantiating WASServer");
	           
	           	// need to verify the diretory exists first
	           	fileHandle = new File(portalRootPath + "/properties");	           	
	           	if(!fileHandle.exists())
	           	{
		        	trc.trace(2048L, CN, MN, "directory: " + portalRootPath + "/properties doesn't exist, need to create");
	           		// didn't exist, so we need to create it
	           		rc = fileHandle.mkdir();
	           		if(rc == false) // didn't work, write message to log
	           		{
	           			trc.trace(2048L, CN, MN, "failed to create properties path: " + portalRootPath + "/properties");
	           		}
	           	}
	           	
	           	// If findServerInfo returned null, this call throws and the catch below traces it.
	           	port = server.getDefaultHostPort();
	           	hostname = WSGlobalInstallConstants.getCustomProperty(S_PORTAL_HOSTNAME);
	           
	           	trc.trace(2048L, CN, MN, "S_REST_SERVER_PORT: " + port);
	           	trc.trace(2048L, CN, MN, "S_REST_HOST_NAME: " + hostname);
		           	
 	           	// construct wbmproperties pointing at properties
	           	WbmProperties props = new WbmProperties(portalRootPath + "/properties", "PORTDASH");
	           	
	           	if(props == null)
	           		trc.trace(2048L, CN, MN, "props is null");
	           	else
	           	{
	           		props.setProperty(S_REST_SERVER_PORT, port);
	           		props.setProperty(S_REST_HOST_NAME, hostname);
	           		props.storeProperties();
	           		trc.trace(2048L, CN, MN, "finished storing properties");
	           	}
	        }
        }
        catch(Exception e)
        {
        	// The exception and then each stack frame are traced one per line; nothing is
        	// rethrown.
        	trc.trace(2048L, CN, MN, "Exception: " + e.toString(), e);
        	trc.trace(2048L, CN, MN, "stack trace: ");
        	StackTraceElement[] elem = e.getStackTrace();
        	for(int i = 0; i < elem.length; i++)
        		trc.trace(2048L, CN, MN, elem[i].toString());

        }
		
        trc.exit(CN,MN);
    	return;
    }
    
   
    

    
    /**
     * Builds one command string, <WAS_HOME>/bin/manageprofiles followed by the arguments joined
     * with single spaces, and runs it with Runtime.exec, which splits that string on whitespace
     * again. Returns the process exit value, or 1 if launching, reading or waiting throws
     * anything.
     */
    int invokeWSProfileI5OS(Vector parms) {
        StringBuffer parmsBuf = new StringBuffer(ArgumentValueFetcher.getArgumentValue("WAS_HOME") + "/bin/manageprofiles ");
        final int vsize = parms.size();
        int i = 0;
        for (i=0;i<vsize;i++)
        {
            parmsBuf.append(parms.elementAt(i));
            // Example: [-create, -profileName, P1] appends "-create -profileName P1" with no
            // trailing space.
            if (i != (vsize-1)) parmsBuf.append(" ");
        }
        int exitVal = 0;
        BufferedReader in = null;
        BufferedReader err = null;
        // Logs the masked argument vector rather than parmsBuf, keeping raw password values out of
        // this line.
        LOGGER.info("ParmsBuf is " + PasswordMaskerUtil.maskPasswords(parms).toString());
        Runtime r = Runtime.getRuntime();
        Process p = null;
        try {
        	
        	p = r.exec(parmsBuf.toString());
            in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            err = new BufferedReader(new InputStreamReader(p.getErrorStream()));
            String line = null;
            // Standard error is read on a separate thread while standard output is read.
            final BufferedReader errReader = err;
            // Draining stderr on its own thread keeps the child process from blocking on a full
            // error pipe while stdout is read to its end.
            Thread errThread = new Thread() {
                public void run() {
                    try {
                        String errLine = null;
                        while ((errLine=errReader.readLine()) != null)
                          LOGGER.info(errLine);
                    } catch (IOException e) {
                        LOGGER.info("Error reading manageprofiles error output: "+e.getMessage());
                    }
                }
            };
            errThread.start();
            while ((line=in.readLine()) != null)
              LOGGER.info(line);
            // Joining before waitFor ensures every error line has been logged before the exit
            // value is read.
            errThread.join();
            
            p.waitFor();
            exitVal = p.exitValue();
            
        }
        catch(Throwable t) 
        {
        	// Catching Throwable covers errors from exec and interruptions in join or waitFor; all
        	// of them count as failure code 1.
        	LOGGER.info("Error running manageprofiles: "+t.getMessage());
        	exitVal = 1;
        }
        finally
        {
        	// Close errors are ignored so they cannot replace the exit value already set.
        	if (in != null) {
        		try { in.close(); } catch (IOException e) { }
        	}
        	if (err != null) {
        		try { err.close(); } catch (IOException e) { }
        	}
        }
    	return exitVal;

    }
    
    /**
     * Masks passwords first, then writes only the masked list to LOGGER, to LoggingPlugin at level
     * 3, and to the tracer one argument per line.
     */
    private void logPassingParameters(Vector vsWSProfileArgs) {
        
    	ITracer trc = LogFactory.createTracer(GROUP, INSTALLER);
    	final String MN = "logPassingParameters()";
    	

    	Vector vsMaskedWSProfileArgs = PasswordMaskerUtil.maskPasswords(vsWSProfileArgs);
    	// Log the masked arguments so as not to reveal the passwords.
        LOGGER.info("Installer is passing the following paramters to WSProfile CLI "+ vsMaskedWSProfileArgs.toString());
        LoggingPlugin.logMessage(3,
                this.getClass().getName(),
                S_INVOKEWSPROFILE_METHOD,
                "Installer is passing the following paramters to WSProfile CLI " + vsMaskedWSProfileArgs.toString()
                );
        
    	trc.trace(2048L, CN, MN,"Arguments passed to manageprofiles:");
    	for (int j=0; j < vsMaskedWSProfileArgs.size(); j++)
    		trc.trace(2048L, CN, MN,vsMaskedWSProfileArgs.get(j).toString());
    }
    
    
    /**
     * Walks propertyNames, which includes defaults and follows hashtable order, so pairs come out
     * in no fixed order. A name is kept only if it starts with PROF_ (case-sensitive), has a
     * non-empty value and passes every skip filter. Filters get the trimmed name, but the option
     * is built from the untrimmed one. Each kept property adds two elements, option then value;
     * empty input returns an empty vector.
     */
    private Vector buildWSProfileArgsFromProperties(final Properties propertiesToUse) {
        Enumeration enumerationPropNames = propertiesToUse.propertyNames();
        Vector vsWSProfileArgs = new Vector();
        while (enumerationPropNames.hasMoreElements()) 
        {
            String sPropertyNameThis = enumerationPropNames.nextElement().toString();
            if ((sPropertyNameThis.startsWith(S_WSPROFILE_ARG_PREFIX_KEY)) && (!propertiesToUse.getProperty(sPropertyNameThis).equals(S_EMPTY))) 
            {

                String sPropertyValueThis = propertiesToUse.getProperty(sPropertyNameThis);        
                // OS/400 differs only in the admin-security filter, which reads installProps; the
                // other filters read the installer constants on both platforms.
                if(System.getProperty("os.name", "none").equals("OS/400")){
                	//i5 security test
                  if((skipAdminSecurityPropertyi5(sPropertyNameThis.trim())) || (skipHumanTaskProperty(sPropertyNameThis.trim())) || (skipUseAbxThemeProperty(sPropertyNameThis.trim())) || (skipPortalProperty(sPropertyNameThis.trim())) || (skipDatabaseSubsystemProperty(sPropertyNameThis.trim()))){
                      continue;
                  }
                }
                else {
                 // remove password-related attributes if admin security is not enabled
                    if ((skipAdminSecurityProperty(sPropertyNameThis.trim())) || (skipHumanTaskProperty(sPropertyNameThis.trim())) || (skipUseAbxThemeProperty(sPropertyNameThis.trim())) || (skipPortalProperty(sPropertyNameThis.trim())) || (skipDatabaseSubsystemProperty(sPropertyNameThis.trim()))) {
                        continue;
                    }
                }
                // Example: PROF_adminUserName with value u1 adds -adminUserName and then u1.
                vsWSProfileArgs.add(S_MINUS + sPropertyNameThis.substring(S_WSPROFILE_ARG_PREFIX_KEY.length()));

                vsWSProfileArgs.add(sPropertyValueThis);
            }
        }
        return vsWSProfileArgs;
    }

    /**
     * Adds the runtime jar, plus the setup jar on OS/400, to the class path. A bad path surfaces
     * as MalformedURLException or IOException, which execute turns into false.
     */
    private void bootstrapClassPath() throws IOException, MalformedURLException
    {
    	ClassPathModifier.addURLToClassPath(new File(ArgumentValueFetcher.getArgumentValue(S_WAS_HOME),S_RUNTIME_JAR_RELATIVE_PATH).toURI().toURL());

    	if(System.getProperty("os.name", "none").equals("OS/400")) {
    		ClassPathModifier.addURLToClassPath(new File(ArgumentValueFetcher.getArgumentValue(S_WAS_HOME),S_SETUP_JAR_RELATIVE_PATH).toURI().toURL());
    		LOGGER.info("Ending os400 bootstrapClassPath");
    	}
    }
    
    
    /**
     * True when the property is the dmgr admin user name or password, matched case-insensitively,
     * and its value is blank after trimming; any other property yields false.
     */
    private boolean isDmgrUserOrPasswordEmpty(String sProperty, String sValue) {
    	 return (sProperty.equalsIgnoreCase(S_PROF_DMGR_ADMIN_USERNAME) && sValue.trim().equals(S_EMPTY) ? true : (sProperty.equalsIgnoreCase(S_PROF_DMGR_ADMIN_PASSWD) && sValue.trim().equals(S_EMPTY)? true : false));
    }
    
   
    /**
     * Boolean.valueOf is true only for "true" in any case, so a missing or other value counts as
     * security off. When off, the admin user name, password and enableGlobalAdminSecurity are
     * skipped; when on, only enableGlobalAdminSecurity is. That option is therefore never passed
     * on this path.
     */
    private boolean skipAdminSecurityProperty(String sProperty) {
       if(!Boolean.valueOf(WSGlobalInstallConstants.getCustomProperty(S_PROF_ENABLE_ADMIN_SECURITY)))
       {
    	   if (sProperty.equalsIgnoreCase(S_PROF_ADMIN_USER_NAME)) return true;
    	   else
    		   if (sProperty.equalsIgnoreCase(S_PROF_ADMIN_PASSWD)) return true;
    		   else 
    			   if (sProperty.equalsIgnoreCase(S_PROF_ENABLE_GLOBAL_ADMIN_SECURITY)) return true;
       }
       else 
    	   return sProperty.equalsIgnoreCase(S_PROF_ENABLE_GLOBAL_ADMIN_SECURITY);
       return false;
    }
   
    /**
     * Same test against the loaded installProps, but only the user name and password are skipped,
     * so enableGlobalAdminSecurity can pass on OS/400.
     */
    private boolean skipAdminSecurityPropertyi5(String sProperty) {
      if(!Boolean.valueOf(installProps.getProperty(S_PROF_ENABLE_ADMIN_SECURITY)))
      {
   	      if (sProperty.equalsIgnoreCase(S_PROF_ADMIN_USER_NAME)) return true;
          else
             if (sProperty.equalsIgnoreCase(S_PROF_ADMIN_PASSWD)) return true;
      }
      return false;
   }
    
    
    /**
     * With configureHumanTask false or unset, every name beginning with PROF_humanTask is dropped;
     * the prefix match is case-sensitive.
     */
    private boolean skipHumanTaskProperty(String sProperty) {
       return ((!Boolean.valueOf(WSGlobalInstallConstants.getCustomProperty(S_PROF_CONFIG_HUMAN_TASK)) && sProperty.startsWith(S_PROF_HUMANTASK_PREFIX)));
    }
    
    /**
     * Drops the wbmUseAbxTheme name, matched case-insensitively, unless wbmInstallAbxWebViews is
     * true.
     */
    private boolean skipUseAbxThemeProperty(String sProperty) {
        return ((!Boolean.valueOf(WSGlobalInstallConstants.getCustomProperty(S_WBM_INSTALL_ABX_WEB_VIEWS)) && sProperty.equalsIgnoreCase(S_WBM_USE_ABX_THEME)));
     }
    
    /**
     * Drops PROF_dbSubsystem only when the installer constant for it exists and is empty; a null
     * constant keeps the property.
     */
    private boolean skipDatabaseSubsystemProperty(String sProperty) {
    	return ((sProperty.equalsIgnoreCase(S_PROF_DATABASE_SUBSYSTEM) && WSGlobalInstallConstants.getCustomProperty(S_PROF_DATABASE_SUBSYSTEM) != null && WSGlobalInstallConstants.getCustomProperty(S_PROF_DATABASE_SUBSYSTEM).equals(S_EMPTY)));
    }
    
    /**
     * Unconditional: portal and REST options are never passed to the profile tool on either
     * platform.
     */
    private boolean skipPortalProperty(String sProperty) {
    	return (sProperty.startsWith(S_PROF_PORTAL_PREFIX) ? true : sProperty.startsWith(S_PROF_REST_PREFIX));
     }


    /**
     * Skips PROF_samplesPassword when admin security is off in installProps and feature equals
     * samplesSelected, ignoring case. Because of the short-circuit &&, the feature lookup runs
     * only when security is off.
     */
    private boolean skipSamplePasswordPropertyi5(String sProperty) {
        return (!Boolean.valueOf(installProps.getProperty(S_PROF_ENABLE_ADMIN_SECURITY)) && installProps.getProperty(S_FEATURE).equalsIgnoreCase(S_SAMPLES_SELECTED)) && (sProperty.equalsIgnoreCase(S_PROF_SAMPLES_PASSWORD));
      }
    
    /**
     * Same rule as the i5 variant, reading both flags from the installer constants instead of
     * installProps.
     */
    private boolean skipSamplePasswordProperty(String sProperty) {
    	return (!Boolean.valueOf(WSGlobalInstallConstants.getCustomProperty(S_PROF_ENABLE_ADMIN_SECURITY)) && WSGlobalInstallConstants.getCustomProperty(S_FEATURE).equalsIgnoreCase(S_SAMPLES_SELECTED)) && (sProperty.equalsIgnoreCase(S_PROF_SAMPLES_PASSWORD));
    }
    
    /**
     * Replaces installProps with a new Properties before loading, so a failed load leaves an empty
     * or partly read set rather than older values. Any Throwable is logged with each stack frame
     * and yields false; the stream is closed in finally, with close errors ignored.
     */
    private boolean retrieveInstallProperties(){
         installProps = new Properties();
         FileInputStream propsStream = null;
         try {
              propsStream = new FileInputStream(ArgumentValueFetcher.getArgumentValue("WAS_HOME")+"/properties/WSCustomConstants.wbi.properties");
              installProps.load(propsStream);
             LOGGER.info("installProps found, S_PROF = "+installProps.getProperty(S_PROF_ENABLE_ADMIN_SECURITY));
          } catch (Throwable t) {
             LOGGER.info("retrieveInstallProperties: Unable to load WSCustomConstants.wbi.properties\n" + t.toString());
            StackTraceElement se[] = t.getStackTrace();
            for(int i=0;i<se.length;i++){
                 LOGGER.info("  "+ se[i].toString());
            }
           return false;
         } finally {
            if (propsStream != null) {
                try { propsStream.close(); } catch (IOException e) { }
            }
         }

         return true;
     }
    
    
}
