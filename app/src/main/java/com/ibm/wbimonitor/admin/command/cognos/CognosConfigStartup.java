/*
 * Prepares this server's Cognos runtime while the application server starts, and disables itself
 * on process types or profiles without Cognos. initialize runs one fixed sequence: read WebSphere
 * variables, compare cmplst.txt build levels, optionally copy the master runtime with an Ant
 * script, replace configuration/cogstartup.xml from the per-server template when the monitor.xml
 * marker allows, inject JDBC and LDAP credentials, run the cogconfig utility, rewrite the marker,
 * and strip credentials from cogstartup_*xml files. Many steps log and continue on failure, while
 * some return early and skip every later step. ProcessWaiter and BufferReader threads let the
 * utility run under a bounded wait while its output streams are drained.
 */
package com.ibm.wbimonitor.admin.command.cognos;

import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.LocalConfigServiceConnection;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.ws.exception.ComponentDisabledException;
import com.ibm.ws.exception.ConfigurationError;
import com.ibm.ws.exception.ConfigurationWarning;
import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.runtime.component.WsComponentImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.AttributeList;
import javax.management.ObjectName;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Startup component for a Monitor Cognos service server.  It copies the Cognos master runtime to this server
 * when needed, updates the Cognos server xml configuration and runs the Cognos configuration utility.
 */
public class CognosConfigStartup extends WsComponentImpl implements Constants
{
   
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2010, 2014.";

    /**
     * Passed as the source class to every logp call here and to several FFDC calls.
     */
    private static final String CLASS_NAME = CognosConfigStartup.class.getName();

    /**
     * Logger tied to the component's message bundle; the version messages below are already
     * resolved through Messages.getString before they reach it.
     */
    private static final Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.admin.command.cognos.nls.Messages");

    /**
     * Computed once when the class loads; initialize uses it to pick between the cmd with
     * cogconfig.bat and the sh with cogconfig.sh defaults.
     */
    private static boolean isWindows = isWindowsOS();

    /**
     * Separator for the paths joined in this class; java.io.File accepts a forward slash on
     * Windows as well as on Unix.
     */
    public static final String SEP = "/";
    
    /**
     * Runs the whole Cognos preparation once per server start. ComponentDisabledException is
     * thrown only for an unsupported process type or a missing COGNOS_INSTALL_ROOT or
     * COGNOS_RUNTIME_ROOT; after those checks, problems are logged and either skipped or end the
     * method with a plain return instead of an exception.
     */
    @Override
    public void initialize(Object config) throws ConfigurationWarning, ConfigurationError, ComponentDisabledException
    {
       super.initialize(config);
       
       logger.logp(Level.INFO, CLASS_NAME, "initialize", "  begin");
      

       // cognosRoot receives the WebSphere install root, not a Cognos directory; the install-base
       // cmplst.txt, version.xml and the copy script are all found under it.
       String cognosRoot = null;
       
       String cognosInstallRoot = null;
       String cognosRuntimeRoot = null;
       String userInstallRoot = null;
       
       // Last-modified times in milliseconds of the per-server template cogstartup.xml and the
       // runtime configuration/cogstartup.xml; each stays 0 when its file is missing, which feeds
       // the time-difference test before the template copy.
       long wasCognosServerLastModified = 0;
       long cognosServerLastModified = 0;
       // writeMarker decides whether monitor.xml is rewritten near the end; it starts true and
       // only turns false when an existing marker is older than the runtime cogstartup.xml.
       // markerFileExists records whether monitor.xml was found.
       boolean writeMarker = true;
       boolean markerFileExists = false;
       
       // Content Store database credentials read from the JDBC alias; the Content Store credential
       // is rewritten only when both are non-null.
       String user = null;
       String pwd = null;
       
       // Names from the AdminService; cell builds the installed-application path, node and process
       // build the template directory config/cognos/nodes/<node>/servers/<process>.
       String cell = null;
       String node = null;
       String process = null;
       
       // Upper bound, counted in one-second polls, on how long initialize waits for the
       // configuration utility before giving up on it.
       int maxWaitSeconds = 120;
       
       // Only ManagedProcess and UnManagedProcess types go on; any other type, or a failure
       // reading the type, disables the component here.
       if (!isSupportedProcess())
       {
           logger.logp(Level.INFO, CLASS_NAME, "initialize", "Ending, not a supported process type");
           throw new ComponentDisabledException("isSupportedProcess=false");
       }           
       
       
       AdminService adminService = null;

       ConfigService cs = null;
       Session session = null;
       
       try
       {
           try
           {
               // Exceptions from this lookup are swallowed on purpose; a null result is handled by
               // the check just below.
               cognosInstallRoot = Helper.getWASvarValue("COGNOS_INSTALL_ROOT", false);
           } catch (Exception ex)
           {
               // suppress the warning
           }

           // A null value, or one that still contains the variable's own name after its first
           // character, marks a server without Cognos and disables the component. The dedicated
           // catch below re-throws the ComponentDisabledException so the generic catch does not
           // log it as a startup problem.
           if (cognosInstallRoot == null || cognosInstallRoot.indexOf("COGNOS_INSTALL_ROOT") > 0)
           {
               logger.logp(Level.INFO, CLASS_NAME, "initialize", "Ending, not a Monitor Cognos service server");
               throw new ComponentDisabledException("isCognosInstalled=false");
           }
           
           logger.logp(Level.FINE, CLASS_NAME, "initialize", "  COGNOS_INSTALL_ROOT=" + cognosInstallRoot);

           // USER_INSTALL_ROOT is the profile root; the template directory, the installed
           // applications path and the marker content are all derived from it.
           userInstallRoot = Helper.getWASvarValue("USER_INSTALL_ROOT");
           
           logger.logp(Level.FINE, CLASS_NAME, "initialize", "  USER_INSTALL_ROOT=" + userInstallRoot);

           cognosRoot = Helper.getWASInstallRootPath();
           
           logger.logp(Level.FINE, CLASS_NAME, "initialize", "  WAS_INSTALL_ROOT=" + cognosRoot);
           
           // Any failure from here on in this block goes to FFDC and the log, and initialize
           // continues with whichever of these values were already set.
           adminService = AdminServiceFactory.getAdminService();
           cell = adminService.getCellName();
           node = adminService.getNodeName();
           process =  adminService.getProcessName();
          
       } catch (ComponentDisabledException cde)
       {
           // need to rethrow the exception
           throw cde;
       } catch (Exception ex)
       {
           FFDCFilter.processException(ex, this.getClass().getName(), "010", this);
           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem with the Cognos startup: " + ex);           
       }
       
       
       /********************************************************************
        * Get the Cognos runtime root
        ********************************************************************/
       try
       {
           try 
           {
               // Root of this server's Cognos runtime; it may differ from COGNOS_INSTALL_ROOT, in
               // which case the master install is copied into it further down. A null value
               // disables the component just like a missing install root.
               cognosRuntimeRoot = Helper.getWASvarValue("COGNOS_RUNTIME_ROOT", false);
           } catch (Exception ex)
           {
               // handled by the null check below
           }
           if (cognosRuntimeRoot  == null)
           {
               logger.logp(Level.FINE, CLASS_NAME, "initialize", "Ending, not a IBM Monitor Cognos service server COGNOS_RUNTIME_ROOT not found");
               throw new ComponentDisabledException("isCognosInstalled=false");
           }          
           logger.logp(Level.FINE, CLASS_NAME, "initialize", "  COGNOS_RUNTIME_ROOT=" + cognosRuntimeRoot);
           
       }  catch (ComponentDisabledException cde)
       {
           // need to rethrow the exception
           throw cde;
       } 
       catch (Exception ex1)
       {
           // disregard since i guess we can continue without that settings of this variable
          ex1.printStackTrace();
       }
       
       
       /********************************************************************
        * Look to see if Cognos has been installed
        ********************************************************************/
       try
       {
           // Component list of the install base; its build is the reference checked against the
           // configured minimum build and against the deployed Cognos application's build.
           String fullFile = cognosRoot + "/cognos/cmplst.txt";
       
           File cmplstWAS = new File(fullFile);
                      
           logger.logp(Level.FINE, CLASS_NAME, "initialize", "The file \"" + cmplstWAS.getCanonicalPath() + "\" "
                       + (cmplstWAS.exists() ? "exists." : "does not exist."));
           
                      
           if (cmplstWAS.exists())
           {
               logger.logp(Level.FINE, CLASS_NAME, "initialize", "Cognos found, will continue");
   
               // Component list of the Cognos application deployed in this profile's installedApps
               // directory for the current cell.
               String cogFullFile = userInstallRoot + "/installedApps/" + cell + "/IBM Cognos.ear/p2pd.war/WEB-INF/cmplst.txt";
               File cmplstCog = new File(cogFullFile); 
               
               logger.logp(Level.FINE, CLASS_NAME, "initialize", "The file \"" + cmplstCog.getCanonicalPath() + "\" "
                           + (cmplstCog.exists() ? "exists." : "does not exist."));
               
               if (cmplstCog.exists())
               {
                   logger.logp(Level.FINE, CLASS_NAME, "initialize", "Cognos application found, will continue");
   
                   // need to check the version number of both files to make sure it matches what is installed.
   
                   String[] verAry  = getBuildVersion(cmplstWAS);
                   
                   // verAry[2] is null when the product key line is missing, which takes the 32
                   // bit branch. A bitness mismatch is only logged and recorded, and startup
                   // continues.
                   if ("64".equals(verAry[2]))
                   {
                       logger.logp(Level.FINE, CLASS_NAME, "initialize", "Cognos 64 bit installed");
                       if (Helper.is64())
                       {
                           logger.logp(Level.FINE, CLASS_NAME, "initialize", "running platform is 64 bit");
                       } else
                       {
                           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");
                           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");                    
                           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", " 64 bit IBM Cognos installed, JVM is 32 bit, IBM Cognos installed version is not supported ");
                           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");                    
                           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");                    
                           FFDCFilter.processException(new Exception("64 bit Cognos installed, JVM is 32 bit, this version is not supported"), CLASS_NAME + "." + "initialize", "097", new Object[0]);
                       }
   
                       
                       
                   } else
                   {
                       logger.logp(Level.FINE, CLASS_NAME, "initialize", "Cognos 32 bit installed");
                       if (!Helper.is64())
                       {
                           logger.logp(Level.FINE, CLASS_NAME, "initialize", "running platform is 32 bit");
                       } else
                       {
                           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");
                           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");                    
                           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", " 32 bit IBM Cognos installed, JVM is 64, IBM Cognos installed version is not supported ");
                           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");                    
                           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");                    
                           FFDCFilter.processException(new Exception("32 bit Cognos installed, JVM is 64, this version is not supported"), CLASS_NAME + "." + "initialize", "098", new Object[0]);
                       }                    
                   }
                   
                   String contentStoreBuildVersion = verAry[0];
   
                   String versionFile = cognosRoot + "/cognos/bin/version.xml";
                   // verAry is reused for the deployed application's component list; only its
                   // build string is kept from this second read.
                   verAry = getBuildVersion(cmplstCog);
                       
                   String badRepositoryBuildVersion = verAry[0];
   
                   // Minimum version text is used only in messages, while the minimum build drives
                   // the comparison; the second argument of each lookup is the value passed as
                   // default.
                   String monitorMinVersion = Helper.getMonitorCongnosProperty("MIN_VERSION", "10.1.1").trim();
                   String monitorMinBuild = Helper.getMonitorCongnosProperty("MIN_BUILD", "10.1.6235.144").trim();
                   
                   // Three outcomes, each only logged: the install base is below the minimum build
                   // (CWMTC2156E plus FFDC with both builds), both builds match (info), or they
                   // differ (CWMTC2255E with both versions). Startup continues in every case.
                   // Example: an install build of 10.1.6235.144 equals the default minimum,
                   // passes, and then a deployed build of 10.1.6235.144 takes the info branch.
                   if (!compareVersions(contentStoreBuildVersion, monitorMinBuild))
                   {
                       String monitorMinBuildVersion = monitorMinVersion + " (" + monitorMinBuild + ")";
                       File vf = new File(versionFile);   
                       // The version text joins productMajor.productMinor.releaseMinor from
                       // version.xml with the build, for example 10.1.1 (10.1.6235.144).
                       String contentStoreVersion = getVersion(vf) + " (" + contentStoreBuildVersion + ")";
                       logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");
                       logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");                    
                       logger.logp(Level.SEVERE, CLASS_NAME, "initialize", Messages.getString("CWMTC2156E", new Object[]{contentStoreVersion, monitorMinBuildVersion}));
                       logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");                    
                       logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");                    
                       FFDCFilter.processException(new Exception("IBM Cognos installed version is not supported"), CLASS_NAME + "." + "initialize", "095", new Object[]
                       {
                           Messages.getString("CWMTC2156E", new Object[]{contentStoreVersion, monitorMinBuildVersion}),
                           Messages.getString("CWMTC2257I", new Object[]{contentStoreBuildVersion, fullFile}),
                           Messages.getString("CWMTC2256I", new Object[]{badRepositoryBuildVersion, (userInstallRoot + "/installedApps/" + cell + "/IBM Cognos.ear/p2pd.war/WEB-INF/cmplst.txt")})
                       });
                       
                   } else
                   if (contentStoreBuildVersion.equals(badRepositoryBuildVersion))
                   {           
                       logger.logp(Level.INFO, CLASS_NAME, "initialize", "Cognos application version matches the install base version :" + contentStoreBuildVersion);
                   } else
                   {
                       // need to see if the version builds between WAS and cognos are the same and up the level
                       File vf = new File(versionFile);
                       String contentStoreVersion = getVersion(vf) + " (" + contentStoreBuildVersion + ")";
                       // The deployed application's version.xml sits directly in p2pd.war, not
                       // under WEB-INF like its cmplst.txt.
                       vf = new File(userInstallRoot + "/installedApps/" + cell + "/IBM Cognos.ear/p2pd.war/version.xml");
                       String badRepositoryVersion = getVersion(vf) + " (" + badRepositoryBuildVersion + ")";
                       logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");
                       logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");                    
                       logger.logp(Level.SEVERE, CLASS_NAME, "initialize", Messages.getString("CWMTC2255E"));
                       logger.logp(Level.SEVERE, CLASS_NAME, "initialize", Messages.getString("CWMTC2257I", new Object[]{contentStoreVersion, fullFile}));
                       logger.logp(Level.SEVERE, CLASS_NAME, "initialize", Messages.getString("CWMTC2256I", new Object[]{badRepositoryVersion, (userInstallRoot + "/installedApps/" + cell + "/IBM Cognos.ear/p2pd.war/WEB-INF/cmplst.txt")}));
                       logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");                    
                       logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");                    
                       FFDCFilter.processException(new Exception("Cognos application version does not match the install base version"), CLASS_NAME + "." + "initialize", "095", new Object[]
                       {
                           Messages.getString("CWMTC2255E"),
                           Messages.getString("CWMTC2257I", new Object[]{contentStoreVersion, fullFile}),
                           Messages.getString("CWMTC2256I", new Object[]{badRepositoryVersion, (userInstallRoot + "/installedApps/" + cell + "/IBM Cognos.ear/p2pd.war/WEB-INF/cmplst.txt")})
                       });
                       
                       
                   }
               } else
               {
                   // A missing deployed component list is only logged; the bitness and version
                   // checks are skipped and startup goes on.
                   logger.logp(Level.SEVERE, CLASS_NAME, "initialize", Messages.getString("CWMTC2258E", new Object[]{cogFullFile}));
               }
           } else
           {
               // A missing install-base component list is only logged, and none of the version
               // checks run.
               logger.logp(Level.SEVERE, CLASS_NAME, "initialize", Messages.getString("CWMTC2259E", new Object[]{fullFile}));
           }
       } catch (Exception ex)
       {
           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", " problem getting a cognos component list " + ex);   
           FFDCFilter.processException(ex, CLASS_NAME + "." + "initialize", "096", new Object[]
           {   " problem with cognos component list file"
           });
       }
       
       
       
       /********************************************************************
        * Get the full path to the Monitor startup config file
        ********************************************************************/
       String wsCogstartupConfigFile = userInstallRoot + SEP + "config" + SEP + "cognos" + SEP + "nodes" + SEP + node + SEP + "servers" + SEP + process;
       // Tracks whether the per-server template directory exists and, after the next block,
       // whether the template cogstartup.xml inside it exists too; this flag later decides whether
       // the template may be copied over the runtime file.
       boolean wsCogstartupConfigDirExists = false;
       try
       {
           File serverCogConfigFolder = new File(wsCogstartupConfigFile);
           // A path that exists but is neither a directory nor a plain file leaves the flag false
           // without a log entry.
           if (serverCogConfigFolder.exists())
           {
               if (serverCogConfigFolder.isDirectory())
               {
                   logger.logp(Level.FINE, CLASS_NAME, "initialize", "  WebSphere server config directory found:" + wsCogstartupConfigFile);
                   wsCogstartupConfigDirExists = true;
               } else
               {   
                   if (serverCogConfigFolder.isFile())
                   {
                       logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem with the WebSphere server config directory=" + wsCogstartupConfigFile + " it is not a directory");
                       wsCogstartupConfigDirExists = false;
                   }
               }
           }  else
           {
               logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem with the WebSphere server config directory=" + wsCogstartupConfigFile + " it does not exist");                
               wsCogstartupConfigDirExists = false;
           }
       } catch (Exception ex)
       {
           // strange error
           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem with the WebSphere server config directory=" + wsCogstartupConfigFile);  
           FFDCFilter.processException(ex, this.getClass().getName(), "0020", this);
           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem with the WebSphere server config directory: " + ex);
           wsCogstartupConfigDirExists = false;
           
       }
       
       String wsCogstartupFile = wsCogstartupConfigFile + SEP + "cogstartup.xml";
       if (wsCogstartupConfigDirExists)
       {
           try
           {
               File wsCogstartupFileX = new File(wsCogstartupFile);
               if (wsCogstartupFileX.exists())
               {
                   if (wsCogstartupFileX.isFile())
                   {
                       // Only the template's modification time is kept; it is compared later with
                       // the runtime cogstartup.xml's time to decide whether the template is
                       // newer.
                       wasCognosServerLastModified = wsCogstartupFileX.lastModified();
                       
                       Date wasCog = new Date(wasCognosServerLastModified);
                       logger.logp(Level.FINE, CLASS_NAME, "initialize", "  WebSphere cognos startup template config file found and lastupdated:" + wasCog.toString());
                   } else
                   {
                       if (!wsCogstartupFileX.isFile())
                       {
                           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem with the WebSphere cognos startup template config file=" + wsCogstartupFile + " it is not a file");
                           wsCogstartupConfigDirExists = false;
                       }
                   }
                   
               } else
               {
                   logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "WebSphere cognos startup template config file=" + wsCogstartupFile + " does not exist");
                   wsCogstartupConfigDirExists = false;
                   
               }
           }  catch (Exception ex)
           {
               // strange error
               logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem with the WebSphere cognos startup template config file=" + wsCogstartupFile);  
               FFDCFilter.processException(ex, this.getClass().getName(), "030", this);
               logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem with the  WebSphere cognos startup template config file: " + ex);
               wsCogstartupConfigDirExists = false;               
           }
       }
       /********************************************************************
        * Check to see if we need to copy from the Cognos master directory
        ********************************************************************/
       boolean copyNewRuntime = false;
       
       // When the runtime root equals the install root, Cognos runs in place and nothing is
       // copied. Otherwise both a missing path and an existing directory lead to running the copy
       // script.
       if (!cognosInstallRoot.equals(cognosRuntimeRoot))
       {
           try
           {
               File mainFolder = new File(cognosRuntimeRoot);
               if (!mainFolder.exists())
               {
                   logger.logp(Level.FINE, CLASS_NAME, "initialize", 
                           "Cognos server config directory=" + cognosRuntimeRoot +
                           " does not exist, will create");                
                   copyNewRuntime = true;
               } else
               {
                   if (mainFolder.isDirectory())
                   {
                       logger.logp(Level.FINE, CLASS_NAME, "initialize", "  Cognos server directory found:" + cognosRuntimeRoot + "  may need to be updated");
                       copyNewRuntime = true;
                   } else
                   {   
                       if (mainFolder.isFile())
                       {
                           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem with the WebSphere server config directory=" + cognosRuntimeRoot + " it is not a directory");                
                           // A plain file at the runtime root ends initialize before any
                           // configuration work is attempted.
                           return;
                       }
                   }
               }
           } catch (Exception ex)
           {
               // strange error
               logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem with the Cognos server directory=" + cognosRuntimeRoot);  
               FFDCFilter.processException(ex, this.getClass().getName(), "040", this);
               logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem with the Cognos startup: " + ex);
               return;
           }
       }
              
       if (copyNewRuntime)
       {
           // call the ant script.
           Project project = new Project();
           // Ant output goes to the JVM's standard streams at MSG_INFO level, not to this class's
           // logger.
           DefaultLogger consoleLogger = new DefaultLogger();
           consoleLogger.setErrorPrintStream(System.err);
           consoleLogger.setOutputPrintStream(System.out);
           consoleLogger.setMessageOutputLevel(Project.MSG_INFO);
           project.addBuildListener(consoleLogger);
                   
           try
           {
               logger.logp(Level.FINE, CLASS_NAME, "initialize", "  Calling script to copy from Cognos master to this Cognos server dir:" + cognosRuntimeRoot);
               
               // init loads Ant's default task definitions; the build-started and build-finished
               // events bracket the run so the console listener reports it.
               project.init();           
               project.fireBuildStarted();
    
               
               File buildFile = new File(Helper.getWASInstallRootPath() + "/scripts.wbm/cognos/copyMaster.ant");
               ProjectHelper helper = ProjectHelper.getProjectHelper();
               project.addReference("ant.projectHelper", helper);
               helper.parse(project, buildFile);
               // Set after parsing and before the target runs, so the target sees this server's
               // runtime root, the install root, the WebSphere root and the profile root.
               project.setProperty("COGNOS_SERVER", cognosRuntimeRoot);
               project.setProperty("COGNOS_INSTALL_ROOT", cognosInstallRoot);
               project.setProperty("WAS_INSTALL_ROOT", cognosRoot);
               project.setProperty("USER_INSTALL_ROOT", userInstallRoot);
               
               // Only the target named check is executed, together with any targets it depends on
               // in copyMaster.ant.
               project.executeTarget("check");
               
               project.fireBuildFinished(null); 
           } catch (Exception ex)
           {
               logger.logp(Level.SEVERE, CLASS_NAME, "initialize", ex.getMessage());  
               // A failure is reported to the listener and ends initialize, so none of the later
               // configuration steps run.
               project.fireBuildFinished(ex);
               FFDCFilter.processException(ex, this.getClass().getName(), "050", this);
               logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem with the Cognos runtime directory: " + ex);
               return;
           }           
           logger.logp(Level.FINE, CLASS_NAME, "initialize", "  check complete for dir:" + cognosRuntimeRoot);
       } 
      
      
       
       /********************************************************************
        * Get the full path to the Cognos server config file
        ********************************************************************/
       String cognosConfigDir = cognosRuntimeRoot + SEP + "configuration";       
       // The runtime cogstartup.xml is the file the configuration utility works on; monitor.xml
       // beside it is the marker this class writes, stamped with cogstartup.xml's time.
       String cognosServerFile = cognosConfigDir + SEP + "cogstartup.xml";
       String cognosInstanceFile = cognosConfigDir + SEP + "monitor.xml";
       
       boolean cogserverFileExists = false;

       
       try
       {
           File serverCogConfigFolder = new File(cognosConfigDir);
           // A missing configuration directory ends initialize here; a directory without
           // cogstartup.xml is accepted, leaving cogserverFileExists false and
           // cognosServerLastModified at 0.
           if (!serverCogConfigFolder.exists())
           {
               logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem with the Cognos config directory=" + cognosConfigDir + " it does not exist. ");
               logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "this system was configured to run Cognos, however Cognos is not installed in the correct location");       
               FFDCFilter.processException(new Exception("problem with the Cognos config directory=" + cognosConfigDir + " it does not exist. "), this.getClass().getName(), "070", this);      
               return;
           } else
           {
               if (serverCogConfigFolder.isDirectory())
               {
                   logger.logp(Level.FINE, CLASS_NAME, "initialize", "  Cognos config directory found:" + cognosConfigDir);

                   File cogserverFileX = new File(cognosServerFile);
                   if (cogserverFileX.exists())
                   {
                       if (cogserverFileX.isFile())
                       {
                           cognosServerLastModified = cogserverFileX.lastModified();

                           Date cogServer = new Date(cognosServerLastModified);
                           cogserverFileExists = true;
                           logger.logp(Level.FINE, CLASS_NAME, "initialize", "  Cognos startup config file found and lastupdated: " + cogServer.toString());
                       }
                   } 
                   
               } else
               {   
                   if (serverCogConfigFolder.isFile())
                   {
                       logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem with the Cognos config directory=" + cognosConfigDir + " it is not a directory");   
                       FFDCFilter.processException(new Exception("problem with the Cognos config directory=" + cognosConfigDir + " it is not a directory"), this.getClass().getName(), "060", this);      
                       
                       return;
                   } 
               }  
          
           }
       } catch (Exception ex)
       {
           // strange error
           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem with the Cognos config directory=" + cognosConfigDir);
           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", ex.getMessage());                  
           FFDCFilter.processException(ex, this.getClass().getName(), "080", this);      
           
           return;       
       }
       
       /********************************************************************
        * Look at the Monitor tag file that shows we have already updated Cognos
        ********************************************************************/
       
       try
       {
               
           // Marker present: if the runtime cogstartup.xml is newer than monitor.xml it was
           // changed after the marker was stamped, so writeMarker is cleared and the template will
           // not overwrite it. If it is not newer and neither the template nor the runtime file
           // exists, initialize ends.
           File cognosInstanceFileX = new File(cognosInstanceFile);
           if (cognosInstanceFileX.exists() && cognosInstanceFileX.isFile())
           {
               markerFileExists = true;

               if (cognosServerLastModified > cognosInstanceFileX.lastModified())
               {
                   logger.logp(Level.FINE, CLASS_NAME, "initialize", "  Cognos startup config file has been updated after Monitor updated it");
                   writeMarker = false;
               } else
               if (wsCogstartupConfigDirExists)
               {
                   // An unchanged runtime file with a template available keeps writeMarker true,
                   // so the time test below may refresh it from the template.
                   logger.logp(Level.FINE, CLASS_NAME, "initialize", "  Cognos startup config file has not been updated after Monitor updated it");                    
                   writeMarker = true;
               } else
               if (!cogserverFileExists)
               {
                   logger.logp(Level.SEVERE, CLASS_NAME, "initialize", " Monitor Cognos marker file found, WebSphere config source config file not found, Cognos config file not found ");                    
                   FFDCFilter.processException(new Exception(" Monitor Cognos marker file found, WebSphere config source config file not found, Cognos config file not found "), this.getClass().getName(), "081", this);      

                   return;
               }
           } else
           {
               // Marker absent: the template is copied whenever it exists; with neither the
               // template nor the runtime file there is nothing to configure and initialize ends.
               if (wsCogstartupConfigDirExists)
               {
                   logger.logp(Level.FINE, CLASS_NAME, "initialize", "  Monitor Cognos marker file not found, Cognos startup config will be updated with Monitor config settings");
               } else
               if (!cogserverFileExists)
               {
                   logger.logp(Level.SEVERE, CLASS_NAME, "initialize", " Monitor Cognos marker file not found and Cognos config file not found. Cognos service compromised ");                  
                   FFDCFilter.processException(new Exception(" Monitor Cognos marker file not found and Cognos config file not found. Cognos service compromised "), this.getClass().getName(), "090", this);      

                   return;
               }
           }
       }  catch (Exception ex)
       {
           // strange error
           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem with the Monitor Cognos marker file");                  
           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", ex.getMessage());                  
           FFDCFilter.processException(ex, this.getClass().getName(), "0100", this);      

           return;          
       }
     
       // Positive when the template is newer than the runtime file. Example: template at 1,000,000
       // ms and runtime at 1,200,000 ms give -200,000, at or below -120,000, so an existing marker
       // keeps the runtime file; runtime at 1,100,000 gives -100,000 and the template is copied
       // again. A missing template gives 0 minus the runtime time, a large negative number.
       long xwsSTime = wasCognosServerLastModified - cognosServerLastModified;
       logger.logp(Level.FINE, CLASS_NAME, "initialize", "  Config file difference in time is:" + xwsSTime);
       // Monitor Cognos Marker file exists and was created after the WAS Cognos config file was updated / less then 2 min difference / or no marker written
       if (markerFileExists && (xwsSTime <= -120000L || !writeMarker))
       {
           logger.logp(Level.FINE, CLASS_NAME, "initialize", " Config startup file will NOT be replaced with the Monitor Cognos template Settings");
       } else      
       {
           // back up the current Cognos startup file, then copy the wsCogstartupFile over it
           logger.logp(Level.FINE, CLASS_NAME, "initialize", "  Cognos config file will be replaced with the Monitor Cognos template settings");   

           // The current runtime file is backed up before it is replaced, but only when it
           // existed.
           if (cogserverFileExists)
           {
               Helper.backupFile(cognosServerFile);
           }
           
           
           // The runtime lookup is repeated with its third flag set when the first call returns
           // null; replaceStringInFile then gets the template as source and the runtime file as
           // target, along with the placeholder token and its replacement.
           File newFile = Helper.getFile(wsCogstartupFile, false, false);
           File oldFile = Helper.getFile(cognosServerFile, false, false);

           if (oldFile == null)
           {
               oldFile = Helper.getFile(cognosServerFile, false, true);               
           }
           Helper.replaceStringInFile(newFile, oldFile, "@MONITORPASSWORD@", "MONITOR");
           // Copying the template always leads to a new marker near the end.
           writeMarker = true;
       } 
           
       try 
       {
           // find the jdbc alias
           String jdbcAliasProperty = Helper.getMonitorCongnosProperty("JDBC_ALIAS_NAME", "Cognos_JDBC_Alias");

           // Uses the process's existing ConfigService when there is one; otherwise one is
           // created, with location set to local for an UnManagedProcess.
           cs = ConfigServiceFactory.getConfigService();
           if (cs == null)
           {
               Properties p = new Properties();
               String procType = adminService.getProcessType();
               if (procType.equals("UnManagedProcess"))
               {
                   p.put("location", "local");
               }
               cs = ConfigServiceFactory.createConfigService(true, p);
           }
           session = new Session();
           // getUserPassword yields the alias user in element 0 and its password in element 1; if
           // anything in this block fails, user and pwd stay null and the Content Store credential
           // is left as it is below.
           String[] jdbcAliasData = Helper.getUserPassword(jdbcAliasProperty, cs, session);
           user = jdbcAliasData[0];
           pwd = jdbcAliasData[1];
           
           String adminAliasProperty = Helper.getMonitorCongnosProperty("ADMIN_ALIAS_NAME", "Cognos_Admin_Alias");

           String[] adminAliasData = Helper.getUserPassword(adminAliasProperty, cs, session);
           
       } catch (Exception ex)
       {
           logger.logp(Level.WARNING, CLASS_NAME, "initialize", "problem with the aliases/config");                  
           FFDCFilter.processException(ex, this.getClass().getName(), "0110", this);    
       } finally
       {
           // The session is discarded once both the service and the session exist, whether the
           // alias reads worked or not.
           if (cs != null && session != null)
           {
               try
               {
                   cs.discard(session);
               } catch (Exception ex)
               {
                   ex.printStackTrace();
               }
           }
       }
       
       // Set only when the Content Store user parameter is rewritten; together with a newer file
       // time it decides whether the configuration utility runs.
       boolean updatedPassword = false;
       try
       {
           // Opens the runtime cogstartup.xml, which at this point is either the fresh template
           // copy or the file kept from an earlier start.
           Document doc = Helper.openDocument(cognosServerFile);
           logger.logp(Level.FINE, CLASS_NAME, "initialize", "  Opened the cogstartup xml file to update passwords");
                      

           Element rootE = doc.getDocumentElement();
           
           // The Content Store update ends only its parameter scan, so LDAPAuth instances that
           // come after the Content Store instance in document order are still visited.
           NodeList instanceNL = rootE.getElementsByTagName("crn:instance");           
           instanceLoop:
           for (int instance = 0; instance < instanceNL.getLength(); instance++)
           {
               Element ie = (Element) instanceNL.item(instance);
               String contentStoreReposName = ie.getAttribute("name");
               // Only an instance named exactly Content Store is changed in this branch, and only
               // when both alias values were read.
               if (contentStoreReposName.equals("Content Store") && user != null && pwd != null)
               {
                   NodeList parameters = ie.getElementsByTagName("crn:parameter");
                   for (int y = 0; y < parameters.getLength(); y++)
                   {
                       Element e = (Element) parameters.item(y);
                       String propName = e.getAttribute("name");
                       if (propName.equals("user"))
                       {
                           // The first crn:value under the user parameter is emptied and given a
                           // crn:credential with crn:username and crn:password children; removing
                           // the encrypted attribute matches the plain content written into it.
                           Element value = (Element) e.getElementsByTagName("crn:value").item(0);
                           value.removeAttribute("encrypted");
                           // remove the current content of the value
                           NodeList children = value.getChildNodes();
                           // Children are removed from the front until none remain, because the
                           // child list is live and shrinks with each removal.
                           if (children != null && children.getLength() > 0)
                           {
                               while (value.getFirstChild() != null)
                               {
                                   value.removeChild(value.getFirstChild());
                               }
                           }
                           Element userE = doc.createElement("crn:username");
                           userE.appendChild(doc.createTextNode(user));
                           Element pwdE = doc.createElement("crn:password");
                           pwdE.appendChild(doc.createTextNode(pwd));
                           Element credentialE = doc.createElement("crn:credential");
                           credentialE.appendChild(userE);
                           credentialE.appendChild(pwdE);
                           value.appendChild(credentialE);
                           logger.logp(Level.FINE, CLASS_NAME, "initialize", "  updated db username and password");
                           updatedPassword = true;
                           break;
                       }
                   }
               } else
               if (contentStoreReposName.equals("LDAPAuth"))
               {
                   try
                   {
                       logger.logp(Level.FINE, CLASS_NAME, "initialize", "  found LDAPAuth, now find bindCredentials to update");
                       //Update the bindCredentials.
                       NodeList parameters = ie.getElementsByTagName("crn:parameter");
                       for (int y = 0; y < parameters.getLength(); y++)
                       {
                           Element e = (Element) parameters.item(y);
                           String bindCredentialsParam = e.getAttribute("name");
                           if (bindCredentialsParam.equals("bindCredentials"))
                           {
                               // Reads the LDAPUserRegistry object under the cell's security
                               // configuration to get its bindDN and bindPassword. A null
                               // attribute list is turned into an exception so the inner catch
                               // logs it and the remaining instances are still processed.
                               AttributeList ldapAttrs = getAttributes(cs, session,
                                       getChildObject(Cell.getCell(new LocalConfigServiceConnection(), session)
                                       .getSecurity().getRealConfigObject(), "LDAPUserRegistry", cs, session),
                                       false);
                               if (ldapAttrs == null)
                               {
                                   throw new Exception("LDAPUserRegistry attributes not found");
                               }
                               // The old parameter is removed and Helper adds a new
                               // bindCredentials parameter to the instance; removeChild succeeds
                               // only when the parameter is a direct child of the instance, and
                               // otherwise the DOM error lands in the catch below.
                               ie.removeChild(e);
                               Helper.addParameterElementCredential(doc, ie, "bindCredentials",
                                       Helper.getStringAttribute(ldapAttrs, "bindDN", false),
                                       Helper.getStringAttribute(ldapAttrs, "bindPassword", false));
                               logger.logp(Level.FINE, CLASS_NAME, "initialize", "  updated ldap bind user and password");
                               break;
                           }
                       }
                   } catch (Exception ex)
                   {
                       logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "  Problem with the xml:" + ex.getMessage());
                       FFDCFilter.processException(ex, this.getClass().getName(), "0112", this);
                   }
               }
           }
           // The document is written back even when no credential changed, which also refreshes
           // the file's modification time.
           Helper.writeFile(Helper.formatDocument(doc), cognosServerFile);
       } catch (Exception ex)
       {
           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "  Problem with the xml:" +  ex.getMessage());
           FFDCFilter.processException(ex, this.getClass().getName(), "0120", this);    
       }
       
       // Without the database credential update the configuration utility step below is skipped;
       // this is only logged.
       if (!updatedPassword)
       {
           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "  Did not update username and password");                  
       }    
       
       
       
       File f = null;
       
       /**************************************************************************************************************************************
        * This section calls the cogconfig.sh (or .bat) to start up the Cognos server.
        **************************************************************************************************************************************/
       
      
       File userPwdLock = Helper.getFile(cognosServerFile, false, false);
       // Compares the file's time after the rewrite with the time recorded before any change; the
       // utility runs only when the Content Store credential was written and the file is newer
       // than it was at the start.
       long newlymodified = userPwdLock.lastModified();

       if (updatedPassword &&  newlymodified > cognosServerLastModified)
       {
           try
           {
               // check to see if the lock file is still present
               File lockFile = Helper.getFile(cognosConfigDir + SEP + "cogstartup.lock", false, false);
               // A leftover cogstartup.lock is deleted before the utility starts; a failure is
               // logged and the run goes ahead.
               if (lockFile != null)
               {
                   try
                   {
                       lockFile.delete();
                   } catch (Exception ex)
                   {
                       logger.logp(Level.INFO, CLASS_NAME, "initialize", " not able to delete the lock file:" + ex.toString());               
                       FFDCFilter.processException(ex, this.getClass().getName(), "0130", this);        
                   }
               }
               
               // call out to the Cognos config utility to make the cogstartup.xml match the repository
               

               String cogconfigUtilityProperty = "bin";
               String shell = null;
               String shellParms = null;
               String shellCommand = null;
               String shellAddiitonal = null;
               String waitTime = null;

               
               // Always three elements: the shell, its option, and one command string that the
               // shell itself splits, so the parts inside that string are parsed by the shell
               // rather than by Runtime.exec.
               String[] command = new String[3];

               
               
               
               // Defaults: on Windows cmd /c with cogconfig.bat and an empty prefix; elsewhere sh
               // -c with a prefix that exports a headless JAVA_OPTS and runs ./cogconfig.sh from
               // the working directory. Both pass the same -s -l en -utf8 arguments.
               if (isWindows)
               {
                   shell = "cmd";
                   shellParms = "/c";
                   shellCommand = "cogconfig.bat";
                   shellAddiitonal = "";
                   waitTime = "-s -l en -utf8"; // -s (silent mode) -utf8 (encoding)
               } else
               {
                   // solaris, AIX, etc
                   shell = "sh";
                   shellParms = "-c";
                   shellCommand = "cogconfig.sh";
                   shellAddiitonal = "export JAVA_OPTS=-Djava.awt.headless=true && ./";
                   waitTime = "-s -l en -utf8"; // -s (silent mode) -utf8 (encoding)
               }
            
           /**********************************************************************************
            * look at the Cognos Resource provider from the WAS admin console
            * (a customer could customize how the Cognos configuration utility is called.)
            * So, look for the resource to see if it overrides the shell, command or parameters.
            *********************************************************************************/
           
               boolean cognosExecutionOverride = false;
               try
               {
                   // Scans every ResourceEnvironmentProvider for one named
                   // Monitor_Cognos_Endpoint; if several carry that name, the last one found is
                   // used. Its J2EEResourceProperty children may replace each default part of the
                   // command.
                   ObjectName[] providers = cs.queryConfigObjects(session, null, ConfigServiceHelper.createObjectName(null, "ResourceEnvironmentProvider"), null);
                   ObjectName cognosRProvider = null;
                   for (ObjectName rep : providers)
                   {
                       AttributeList rAttrs = cs.getAttributes(session, rep, null, true);
                       String name = Helper.getStringAttribute(rAttrs, "name", false);
                       if ("Monitor_Cognos_Endpoint".equals(name))
                       {
                           cognosRProvider = rep;
                           logger.logp(Level.FINE, CLASS_NAME, "initialize", "Found the Cognos ResourceEnvironmentProvider");   
                       }
                   }         

                   // read the override properties
                   if (cognosRProvider != null)
                   {
                       logger.logp(Level.FINE, CLASS_NAME, "initialize", "    looking at cognos properties");    

                       ObjectName[] properties  = cs.queryConfigObjects(session, cognosRProvider, ConfigServiceHelper.createObjectName(null, "J2EEResourceProperty"), null);
                       for (ObjectName property : properties)
                       {
                           logger.logp(Level.FINE, CLASS_NAME, "initialize", "property:" + property);
                           AttributeList propertyAttrs = cs.getAttributes(session, property, null, true);
                           // An override counts only with a non-blank value; a blank one keeps the
                           // default and does not set cognosExecutionOverride. shell and
                           // shellParms replace the first two elements, configCommand the script
                           // name, configCommandAdditional the prefix and configCommandParms the
                           // arguments.
                           if ("{com.ibm.cognos}cognosServiceRootId.shell".equals(Helper.getStringAttribute(propertyAttrs, "name", false)))
                           {
                               String sValue = Helper.getStringAttribute(propertyAttrs, "value", false);
                               logger.logp(Level.INFO, CLASS_NAME, "initialize", " found the {com.ibm.cognos}cognosServiceRootId.shell  property with value of " + sValue);
                               if (sValue != null && sValue.trim().length() > 0)
                               {
                                   shell = sValue;
                                   cognosExecutionOverride = true;
                               }
                           } else                           
                           if ("{com.ibm.cognos}cognosServiceRootId.shellParms".equals(Helper.getStringAttribute(propertyAttrs, "name", false)))
                           {
                               String sValue = Helper.getStringAttribute(propertyAttrs, "value", false);
                               logger.logp(Level.INFO, CLASS_NAME, "initialize", " found the {com.ibm.cognos}cognosServiceRootId.shellParms  property with value of " + sValue);
                               if (sValue != null && sValue.trim().length() > 0)
                               {
                                   shellParms = sValue;
                                   cognosExecutionOverride = true;
                               }
                           } else
                           if ("{com.ibm.cognos}cognosServiceRootId.configCommand".equals(Helper.getStringAttribute(propertyAttrs, "name", false)))
                           {
                               String sValue = Helper.getStringAttribute(propertyAttrs, "value", false);
                               logger.logp(Level.INFO, CLASS_NAME, "initialize", " found the {com.ibm.cognos}cognosServiceRootId.configCommand  property with value of " + sValue);
                               if (sValue != null && sValue.trim().length() > 0)
                               {
                                   shellCommand = sValue;
                                   cognosExecutionOverride = true;
                               }
                           } else
                           if ("{com.ibm.cognos}cognosServiceRootId.configCommandAdditional".equals(Helper.getStringAttribute(propertyAttrs, "name", false)))
                           {
                               String sValue = Helper.getStringAttribute(propertyAttrs, "value", false);
                               logger.logp(Level.INFO, CLASS_NAME, "initialize", " found the {com.ibm.cognos}cognosServiceRootId.configCommandAdditional  property with value of " + sValue);
                               if (sValue != null && sValue.trim().length() > 0)
                               {
                                   shellAddiitonal = sValue;
                                   cognosExecutionOverride = true;
                               }
                           } else
                           if ("{com.ibm.cognos}cognosServiceRootId.configCommandParms".equals(Helper.getStringAttribute(propertyAttrs, "name", false)))
                           {
                               String sValue = Helper.getStringAttribute(propertyAttrs, "value", false);
                               logger.logp(Level.INFO, CLASS_NAME, "initialize", " found the {com.ibm.cognos}cognosServiceRootId.configCommandParms  property with value of " + sValue);
                               if (sValue != null && sValue.trim().length() > 0)
                               {
                                   waitTime = sValue;
                                   cognosExecutionOverride = true;
                               }
                           } else
                           if ("{com.ibm.cognos}cognosServiceRootId.configCommandWaitTime".equals(Helper.getStringAttribute(propertyAttrs, "name", false)))
                           {
                               String sValue = Helper.getStringAttribute(propertyAttrs, "value", false);
                               logger.logp(Level.INFO, CLASS_NAME, "initialize", " found the {com.ibm.cognos}cognosServiceRootId.configCommandWaitTime  property with value of " + sValue);
                               // A wait-time value marks an override only when it parses as an
                               // integer; otherwise it is logged and ignored.
                               if (sValue != null && sValue.trim().length() > 0)
                               {
                                   try
                                   {
                                       Integer.parseInt(sValue);
                                       cognosExecutionOverride = true;
                                   } catch (Exception ex)
                                   {
                                       logger.logp(Level.INFO, CLASS_NAME, "initialize", " Wait time setting is not valid");
                                   }
                               }
                           } 
                           
                                                      
                       }
                       
                   }
               } catch (Exception ex)
               {
                   // Any failure during the lookup keeps the defaults together with whatever
                   // overrides were already applied.
                   logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "Unable to find the Cognos or BSpace resource provider " + ex);               
                   // igonore for now
               }
               
               // The os.name shell switch runs only when no override was accepted, so any accepted
               // override property, even one for the arguments alone, keeps the shell chosen
               // above.
               if (!cognosExecutionOverride)
               {
                   // look for os.name, if found, then some of the defaults may need to be changed
                   try
                   {
                       // os.name is lower-cased first, so any name containing sol or sun selects
                       // bash regardless of case.
                       String os = System.getProperty("os.name").toLowerCase();
                       if (os != null)
                       {
                           logger.logp(Level.INFO, CLASS_NAME, "initialize", " os.name=" + os);
                           if (os.indexOf("sol") > -1 || os.indexOf("sun") > -1)
                           {
                               shell = "bash";
                               logger.logp(Level.INFO, CLASS_NAME, "initialize", " setting shell to bash");                    
                           }
                       } else
                       {
                           logger.logp(Level.INFO, CLASS_NAME, "initialize", " did not find os.name, using defaults ");                                    
                       }
                   } catch (Exception ex)
                   {
                       logger.logp(Level.INFO, CLASS_NAME, "initialize", " problem looking for os.name " + ex.getMessage());                                        
                   }
               }
               
               command[0] = shell;
               command[1] = shellParms;
               // Example with the non-Windows defaults: command[2] becomes export
               // JAVA_OPTS=-Djava.awt.headless=true && ./cogconfig.sh -s -l en -utf8, run by sh
               // -c. On Windows the prefix is empty, giving cogconfig.bat -s -l en -utf8 under cmd
               // /c.
               command[2] = shellAddiitonal + shellCommand + " " + waitTime;
               
               // check to see if this is 32/64 bit
               File f6 = new File(cognosRuntimeRoot + SEP + cogconfigUtilityProperty + SEP + shellCommand);
               // The utility is looked for in bin, then bin64, under the runtime root; the
               // directory where it is found becomes the working directory, which the ./ prefix
               // relies on. Finding it in neither ends initialize without writing the marker or
               // cleaning the cogstartup_ files.
               if (!f6.exists())
               {
                   cogconfigUtilityProperty =  "bin64";
                   f6 = new File(cognosRuntimeRoot + SEP + cogconfigUtilityProperty + SEP + shellCommand);
                   if (!f6.exists())
                   {
                       logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "Unable to find the Cognos configuration utility " + f6.getCanonicalPath() + " -- ending");
                       return;
                   }
               }
               
               logger.logp(Level.INFO, CLASS_NAME, "initialize", " starting COGCONFIG");  

               Process p = null;
               try
               {
                   
                   // A null environment makes the child inherit this JVM's environment variables.
                   p = Runtime.getRuntime().exec(command, null, new File(cognosRuntimeRoot + SEP + cogconfigUtilityProperty));

                   // Both output streams are drained on separate threads so the child cannot stall
                   // on a full pipe while this thread waits; the text is decoded with the platform
                   // default charset.
                   InputStreamReader stdOut = new InputStreamReader(p.getInputStream());
                   InputStreamReader stdErr = new InputStreamReader(p.getErrorStream());
                   
                   logger.logp(Level.FINE, CLASS_NAME, "initialize", " command COGCONFIG output:\n");
                   // start the threads to read the input and error streams.
                   BufferReader stdOutList = new CognosConfigStartup.BufferReader(stdOut);
                   stdOutList.start();
                   BufferReader stdErrList = new CognosConfigStartup.BufferReader(stdErr);
                   stdErrList.start();
                   
                   // ProcessWaiter blocks in waitFor on its own thread, which lets this thread
                   // poll with a time limit.
                   ProcessWaiter pw = new ProcessWaiter(p);
                   int waitCount = 0;
                   pw.start();
                   
                   // Polls once a second. Example: a utility that ends after 3.5 s is seen on the
                   // fourth poll and waitCount is 4; one that never ends exhausts the loop, and
                   // waitCount finishes at 121 because the post-increment also runs on the failing
                   // test.
                   while (waitCount++ < maxWaitSeconds)
                   {
                      Thread.sleep(1000);
                      if (!pw.waiting)
                      {
                          break;
                      }
                   }
                   
                   logger.logp(Level.INFO, CLASS_NAME, "COMMAND WAIT COUNT -- ", "" + waitCount);  
                   // Logs the standard output collected so far by the reader thread.
                   logger.logp(Level.INFO, CLASS_NAME, "COMMAND OUTPUT -- ", stdOutList.sb.toString());                   
                                      
                   // Any character on standard error, even one, is enough to log a warning
                   // together with the error text.
                   if (stdErrList.foundSomething)
                   {
                       logger.logp(Level.WARNING, CLASS_NAME, "initialize", " COGCONFIG  completed with messages"); 
                       logger.logp(Level.WARNING, CLASS_NAME, "COMMAND OUTPUT -- ", stdErrList.sb.toString());                  
                   }

                   
                   try
                   {
                       // Still waiting means the time limit was reached; interrupting the waiter
                       // ends its waitFor with InterruptedException, which run ignores, so
                       // returnCode stays at its initial value.
                       if (pw.waiting)
                       {
                           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "Cognos Configuration utility needs to be manually stopped.. check for running processes");  
                           pw.interrupt();
                       } else
                       {
                           logger.logp(Level.INFO, CLASS_NAME, "initialize", "Cognos Configuration utility ended rc=" + pw.returnCode);  
                       }
                   } catch (Exception ex)
                   {
                       logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "Problem with the processWaiter: " + ex.toString());
                       FFDCFilter.processException(ex, this.getClass().getName(), "0140", this);    
                   }
                   
                   
                   try
                   {
                       // The reader threads are interrupted after the waiter; the finally block
                       // then destroys the process whether it ended or not.
                       stdErrList.interrupt();
                   } catch (Exception ex)
                   {
                       logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "Problem with the error reader: " + ex.toString());
                       FFDCFilter.processException(ex, this.getClass().getName(), "0141", this);    
                   }
                   
                   try
                   {
                       stdOutList.interrupt();
                   } catch (Exception ex)
                   {
                       logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "Problem with the stdr reader: " + ex.toString());
                       FFDCFilter.processException(ex, this.getClass().getName(), "0142", this);                        
                   }
               } catch (Exception ex)
               {
                   logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "InterruptedException happened calling the Cognos config: " + ex.toString());
                   FFDCFilter.processException(ex, this.getClass().getName(), "0143", this);    
               } finally
               {
                   // destroy is called even when the process has already ended; for one still
                   // running after the time limit it asks the operating system to end it.
                   if (p != null)
                   {
                       p.destroy();
                   }
               }
               
           } catch (Exception ex)
           {
               logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "Exception happened calling the Cognos config: " + ex.toString());
               FFDCFilter.processException(ex, this.getClass().getName(), "0144", this);    
           }   
       } else
       {
           logger.logp(Level.FINE, CLASS_NAME, "initialize", "Not calling Cognos Config, startup xml has not changed");  
       }
       
       // writeMarker is still set in every case except when an existing marker was older than the
       // runtime cogstartup.xml.
       if (writeMarker)
       {
           try 
           {
               File ci = new File(cognosInstanceFile);
                                       
               // The marker holds only the profile path added by Helper; the decision logic at the
               // next start depends on its timestamp.
               Document doc = Helper.startDocument();        
               
               Helper.addMonitorProfilePath(doc, userInstallRoot);
               
               f = new File(cognosServerFile);
                            
               Helper.writeFile(Helper.formatDocument(doc), ci);
               
               // Stamping monitor.xml with cogstartup.xml's time, read after the utility has run,
               // makes the next start's newer-than test fire only for later edits of
               // cogstartup.xml. A failure here ends initialize before the cogstartup_ file
               // cleanup.
               ci.setLastModified(f.lastModified());
           } catch (Exception ex)
           {
               logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem setting the tag file with a date");          
               logger.logp(Level.SEVERE, CLASS_NAME, "initialize", ex.getMessage());                  
               FFDCFilter.processException(ex, this.getClass().getName(), "0150", this);    
               return;
           }       
       }
       
       /********************************************************************
        * update the backup files
        ********************************************************************/
       
       try
       {
           File fc = new File(cognosConfigDir);
           // Every file in the configuration directory named cogstartup_ and ending in xml has its
           // stored credentials removed: the Content Store user values and the LDAPAuth
           // bindCredentials parameters.
           File[] cogconfigfiles = fc.listFiles();
           for (File coginstancefile : cogconfigfiles)
           {
               boolean updated = false;
               
               String cfn = coginstancefile.getName();
               // Example: cogstartup_1.xml matches, while cogstartup.xml has no underscore and
               // monitor.xml has the wrong prefix, so both are skipped.
               if (!(cfn.startsWith("cogstartup_") && cfn.endsWith("xml")))
               {
                   continue;
               }
               try
               {
                   // open the XML document and read the contents
                   Document doc = Helper.openDocument(coginstancefile);
    
                   logger.logp(Level.FINE, CLASS_NAME, "initialize", "  Opened the backup cogstartup xml file  " + coginstancefile.getAbsolutePath());
       
                   Element rootE = doc.getDocumentElement();
       
                   NodeList instanceNL = rootE.getElementsByTagName("crn:instance");
                   
                   logger.logp(Level.FINE, CLASS_NAME, "initialize", "  number of instance elements=" + instanceNL.getLength());
                   for (int instance = 0; instance < instanceNL.getLength(); instance++)
                   {
                       Element ie = (Element) instanceNL.item(instance);
                       String contentStoreReposName = ie.getAttribute("name");
                       if (contentStoreReposName.equals("Content Store"))
                       {
                            NodeList parameters = ie.getElementsByTagName("crn:parameter");
                            for (int y = 0; y < parameters.getLength(); y++)
                            {
                                Element e = (Element) parameters.item(y);
                                String propName = e.getAttribute("name");
                                if (propName.equals("user"))
                                {
                                    // All crn:value elements under the user parameter are removed
                                    // from the last index backwards so the indices still to visit
                                    // stay valid; removeChild needs each to be a direct child of
                                    // the parameter, and a DOM error ends this file's processing
                                    // through the catch below.
                                    NodeList values = e.getElementsByTagName("crn:value");
                                    if (values != null)
                                    {
                                        for (int j = values.getLength() - 1; j >= 0; j--)
                                        {
                                            e.removeChild(values.item(j));
                                            updated = true;
                                            logger.logp(Level.FINE, CLASS_NAME, "initialize", "  removed item");
                                            
                                        }
                                    }
                                }
                            }
                       } else
                       if (contentStoreReposName.equals("LDAPAuth"))
                       {
                           try
                           {
                               logger.logp(Level.FINE, CLASS_NAME, "initialize", "  found LDAPAuth, now find bindCredentials to update");
                               NodeList parameters = ie.getElementsByTagName("crn:parameter");
                               for (int y = 0; y < parameters.getLength(); y++)
                               {
                                   Element e = (Element) parameters.item(y);
                                   String bindCredentialsParam = e.getAttribute("name");
                                   if (bindCredentialsParam.equals("bindCredentials"))
                                   {
                                       // Removing a matched parameter shifts the live list left,
                                       // so y is stepped back to recheck the element that moved
                                       // into this slot. Example: matches at indices 2 and 3 are
                                       // both removed, since after removing index 2 the former
                                       // index 3 is checked again at 2.
                                       ie.removeChild(e);
                                       y--;
                                       updated = true;                                                                                                 
                                   }
                               }
                           } catch (Exception ex)
                           {
                              logger.logp(Level.WARNING, CLASS_NAME, "initialize", "  Problem with the xml: " + ex.getMessage());
                           }
                       }
                   }
                     
                   
                   // Files with nothing removed are not rewritten, which keeps their modification
                   // time.
                   if (!updated)
                   {
                       continue;
                   } 
       
                   // code to write it out   
                   TransformerFactory  tFactory = TransformerFactory.newInstance(); 
                   Transformer transformer = tFactory.newTransformer(); 
                   transformer.setOutputProperty(OutputKeys.INDENT, "yes"); 
       
                   StreamResult result = new StreamResult(new StringWriter());
                   DOMSource source = new DOMSource(doc);
                   transformer.transform(source, result); 
                   
                   // The file is overwritten in place with the cleaned document; a failure for one
                   // file is logged as a warning and the loop moves to the next.
                   Helper.writeFile(Helper.formatDocument(doc), coginstancefile);
               } catch (Exception ex)
               {
                   logger.logp(Level.WARNING, CLASS_NAME, "initialize", "  Problem with the xml " + cfn + ":" + ex.toString());                  
               }
           }

       } catch (Exception ex)
       {
           logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "  Problem working with the backup files :" + ex.getMessage());                  
           FFDCFilter.processException(ex, this.getClass().getName(), "0121", this);    
       }
       
       logger.logp(Level.INFO, CLASS_NAME, "initialize", " end");  
       
    }
    
    /**
     * Starts and re-starts the component
     */
    @Override
    public void start() throws RuntimeWarning, RuntimeError
    {
       // No work happens at start; the Cognos preparation is done in initialize.
       super.start();

    }

    /**
     * Stop the component
     */
    public void stop()
    {
       // stop only writes a log entry.
       if (logger.isLoggable(Level.INFO))
       {
          logger.logp(Level.INFO, CLASS_NAME, "stop", "Stop complete");
       }
    }

    /**
     * Clean the component
     */
    @Override
    public void destroy()
    {
       super.destroy();
       if (logger.isLoggable(Level.INFO))
       {
          logger.logp(Level.INFO, CLASS_NAME, "destroy()", "Destroy complete");
       }
    }
    
    /**
     * get the desired Object. Expects only one of the type to exist
     * @param parentObjectName
     * @param objectType
     * @param configService
     * @param session
     * @return
     */
    private ObjectName getChildObject(final ObjectName parentObjectName, final String objectType, ConfigService configService, Session session)
    {
        // Queries config objects of the given type under the parent and returns the last one in
        // the result, or null when none exist or the query throws.
        ObjectName child = null;
        try
        {
            ObjectName[] objects = configService.queryConfigObjects(session, parentObjectName, ConfigServiceHelper.createObjectName(null, objectType), null);
            for (ObjectName obj : objects)
            {
                child = obj;
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return child;
    }

    /**
     * Fetches all attributes of a config object; a failure goes to FFDC and yields null, which the
     * caller must check, as the LDAP update does.
     */
    private AttributeList getAttributes(ConfigService configService, Session session, ObjectName oName, boolean logIt)
    {
        AttributeList alist = null;
        if (logIt)
        {
            logger.logp(Level.INFO, CLASS_NAME, "getAttributes", " Getting Attributes for ObjectName:" + oName);               
        }
        try
        {
            alist = configService.getAttributes(session, oName, null, true);
        } catch (Exception ex)
        {
            FFDCFilter.processException(ex, CLASS_NAME, "0181", this);                 
        }
        return alist;
    }
    
    /**
     * Reads this process's type from the AdminService; true only for UnManagedProcess or
     * ManagedProcess, and false when the lookup throws.
     */
    private boolean isSupportedProcess()
    {
         boolean result = false;

         try
         {
             AdminService adminhandle = AdminServiceFactory.getAdminService();
             String processName =  adminhandle.getProcessName();
             String processType = adminhandle.getProcessType();
             if (logger.isLoggable(Level.FINEST))
             {
                 logger.logp(Level.FINEST, CLASS_NAME, "isSupportedProcess",   "processName=" + processName + "  processType=" + processType);
             }           
             
             result = "UnManagedProcess".equals(processType) || "ManagedProcess".equals(processType);     
             
         
         } catch (Exception ex)
         {
             FFDCFilter.processException(ex, CLASS_NAME, "0180", this);                 
             if (logger.isLoggable(Level.FINEST))
             {
                 logger.logp(Level.FINEST, CLASS_NAME, "isSupportedProcess",     " Problem with the checking: ", ex);
             }           
         }
          
         if (logger.isLoggable(Level.FINEST))
         {
               logger.logp(Level.FINEST, CLASS_NAME, "isSupportedProcess",      "result=" + result);
         }           
         
         
         return result;
    }

    /**
     * Same lookup as isSupportedProcess, but true only for ManagedProcess; a failure yields false.
     */
    private boolean isClusteredProcess()
    {
        boolean result = false;

        try
        {
            AdminService adminhandle = AdminServiceFactory.getAdminService();
            String processName =  adminhandle.getProcessName();
            String processType = adminhandle.getProcessType();
            if (logger.isLoggable(Level.FINEST))
            {
                logger.logp(Level.FINEST, CLASS_NAME, "isClusteredProcess",   "processName=" + processName + "  processType=" + processType);
            }           
            
            result = "ManagedProcess".equals(processType);     
        } catch (Exception ex)
        {
            FFDCFilter.processException(ex, CLASS_NAME, "0181", this);                 
            if (logger.isLoggable(Level.FINEST))
            {
                logger.logp(Level.FINEST, CLASS_NAME, "isClusteredProcess",     " Problem with the checking: ", ex);
            }           
        }

        if (logger.isLoggable(Level.FINEST))
        {
              logger.logp(Level.FINEST, CLASS_NAME, "isClusteredProcess",      "result=" + result);
        }           
        
        
        return result;
           

    }

    /** Returns a String containing the message contained within an
     *  exception.  If the exception itself does not have an associated
     *  message, then the exception's string form is returned instead.
     *
     * @param  ex  The exception associated the problem.
     *
     * @return  The message from the exception; if getMessage on the
     *          exception returns <code>null</code> its toString is
     *          returned instead, and "?" for a <code>null</code> exception.
     */
    public static String getErrorCause(Exception ex)
    {
        String cause = "?";

        if (ex != null)
        {
            if (ex.getMessage() == null) // No message?
            {
                cause = ex.toString();
            }
            else
            {
                cause = ex.getMessage();
            }
        }

        return cause;
    }

    /**
     * Substring test on the lower-cased os.name, so any name containing win counts.
     */
    public static boolean isWindowsOS()
    {
      return System.getProperty("os.name").toLowerCase().indexOf("win") >= 0;
    }

    /**
     * Check version numbers:
     * 
     * @param runningVersion
     *            full build number string to check (it can be blank)
     * @param minVersion
     *            minumum level of build that should be run .. this should never
     *            be blank
     * @return
     */
    public static boolean compareVersions(String runningVersion, String minVersion)
    {
        // Splits runningVersion on dashes and recomputes result for every token that contains a
        // dot, so the last dotted token decides. A four-part token is compared part by part as
        // integers with minVersion, which needs at least four integer parts; a dotted token with
        // another part count forces false, and a non-numeric part throws NumberFormatException to
        // the caller.
        boolean result = false;
        String ret = null;

        // A null build counts as below any minimum.
        if (runningVersion == null)
        {
            return false;
        }
        
        // Example: x-10.1.6235.144 gives the tokens x, skipped for having no dot, and
        // 10.1.6235.144, which is compared.
        StringTokenizer toker = new StringTokenizer(runningVersion, "-");
        while (toker.hasMoreTokens())
        {
            ret = toker.nextToken();
            if (ret.indexOf(".") > -1)
            {
                String runningBuild = ret;

                String[] ary1 = runningBuild.split("\\.");

                if (ary1.length == 4)
                {
                    logger.logp(Level.FINE, CLASS_NAME, "compareVersions",  " installed version:" + runningBuild);
                    String minBuild = minVersion;

                    String[] ary2 = minBuild.split("\\.");
                    
                    logger.logp(Level.FINE, CLASS_NAME, "compareVersions",  " minimum verison:" + minVersion);
                    
                    int i[] = { (Integer.parseInt(ary1[0])), (Integer.parseInt(ary1[1])), (Integer.parseInt(ary1[2])), (Integer.parseInt(ary1[3])) };
                    int i2[] = { (Integer.parseInt(ary2[0])), (Integer.parseInt(ary2[1])), (Integer.parseInt(ary2[2])), (Integer.parseInt(ary2[3])) };

                    for (int h = 0; h < 4; h++)
                    {

                        // object version defined in Monitor
                        // is newer then the one currently running
                        if (i[h] < i2[h])
                        {
                            result = false;
                            logger.logp(Level.FINE, CLASS_NAME, "compareVersions",  " version is less then");
                            break;
                        } else if (i[h] == i2[h])
                        {
                            logger.logp(Level.FINE, CLASS_NAME, "compareVersions",  " version is ok so far");
                            result = true;
                            // keep checking, this version is the same.
                        } else if (i[h] > i2[h])
                        {
                            result = true;
                            logger.logp(Level.FINE, CLASS_NAME, "compareVersions",  " version is greater then");
                            break;
                        }
                    }
                    if (result)
                    {
                        logger.logp(Level.FINE, CLASS_NAME, "compareVersions",  " version is ok ");
                    }
                    
                } else
                {
                    result = false;
                    logger.logp(Level.INFO, CLASS_NAME, "compareVersions",  " Cognos version build number is not of the format expected of x.x.x.x    found:" + ret);
                }
            }            
        }
       
        return result;
    }
    
    

    
    /**
     * Used to get the version and build of the cmplst.txt file associated with 
     * the base Cognos repository installed in the content store 
     * or the installed Cognos server (as defined by the properties "CMPLST_PRODUCT_KEY" or "CMPLST_UPDATE_KEY").
     * This is mainly used to check if the Cognos 
     * server installed at this fix pack or install is at the appropriate level 
     * so that Cognos can provide the correct functionality.
     * @param xmlFile - the cmplst.txt file
     * @return version, platform and bitness
     */
    public static String[] getBuildVersion(File xmlFile)
    {    
        // Result slots: 0 the build string, 1 the platform and 2 the bitness, the last two taken
        // from the product key line.
        String[] result = new String[3];

        String monitorKey = null; 
        String monitorUpdate = null;
        String monitorVersionUpdate = null; 
        String monitorVersion = null;
        String monitorPlatform = null;
        String monitorPackage = null;
        
        // Both keys get an equals sign appended, so a line matches only where the key is followed
        // directly by it.
        monitorKey = Helper.getMonitorCongnosProperty("CMPLST_PRODUCT_KEY", "C8BISRVR_version").trim() + "=";
        monitorUpdate = Helper.getMonitorCongnosProperty("CMPLST_UPDATE_KEY", "C8BISRVR_UPDATE_version").trim() + "=";
        BufferedReader in = null;
        
        try
        {
           
           in = new BufferedReader(new FileReader(xmlFile));
           String line = in.readLine();
           while(line != null)
           {
              if ( line.indexOf(monitorKey) > -1 )
              {
                 monitorVersionUpdate = line.substring(monitorKey.length(), line.length()).trim();
                 String[] tmp = monitorVersionUpdate.split("[-]+");
                 monitorPlatform = tmp[1].substring(0, tmp[1].length()-2);
                 monitorPackage = tmp[1].substring(tmp[1].length()-2); 
              }
              // If a key appears on more than one line, the last matching line wins.
              if ( line.indexOf(monitorUpdate) > -1 )
              {
                 monitorVersion = line.substring(monitorUpdate.length(), line.length()).trim();
              }
              line = in.readLine();
           }
           in.close();
        } catch (Exception ex)
        {
           logger.logp(Level.SEVERE, CLASS_NAME, "getBuildVersion",  "problem with the file");
           logger.logp(Level.SEVERE, CLASS_NAME, "getBuildVersion",  ex.getMessage());
           FFDCFilter.processException(ex, CLASS_NAME, "0343");  
        } finally
        {
           if (in != null)
           {
              try
              {
                 in.close();
              } catch (Exception ce)
              {
                 //closing is best effort
              }
           }
        }
        result[0] = "0.0.0.0";
        result[1] = monitorPlatform;
        result[2] = monitorPackage; 

        if (monitorVersion != null)
        {
            result[0] = monitorVersion;
        }
        else       
        if (monitorVersionUpdate != null)
        {
            result[0] = monitorVersionUpdate;
        }
        logger.logp(Level.FINE, CLASS_NAME, "getBuildVersion",  "Found version:" + result[0] + " platform:" + result[1] + " bitness:" + result[2]);
        
        return result;
     }    
    
    /**************************************************************************************************************************************
     * utility class to wait for a process and keep its return code
     *
     */
    public class ProcessWaiter extends Thread
    {
        public Process process = null;
        /**
         * volatile because initialize polls it from another thread; it is cleared only after
         * waitFor returns normally.
         */
        public volatile boolean waiting = true;
        /**
         * Holds -7 until waitFor returns the process's exit value.
         */
        public int returnCode = -7;
        public ProcessWaiter(Process process)
        {
            this.process = process;
        }
        @Override
        public void run()
        {
            try
            {
                // An interrupt from initialize ends waitFor early and leaves waiting true and
                // returnCode unchanged.
                this.returnCode = process.waitFor();
                waiting = false; // tell the main thread that we got the done code
            } catch (InterruptedException e)
            {
                // do nothing..
            } catch (Throwable t)
            {
                t.printStackTrace();
            }
        }
    }
    
    /*****************************************************************
     * utility class to read process output
     * 
     *
     */
    public class BufferReader extends Thread
    {
        /**
         * sb collects every character read; foundSomething turns true at the first character, and
         * initialize checks it only for the error stream.
         */
        public StringBuilder sb = new StringBuilder();
        public boolean foundSomething = false;
        public InputStreamReader streamReader = null;
        
        public BufferReader(InputStreamReader streamReader)
        {
            this.streamReader = streamReader;
        }
       public void run()
       {
          try
          {
             int character = -1;
             // Reads one char at a time until end of stream; the reader is closed in the finally
             // block however run ends.
             while((character = this.streamReader.read()) != -1)
             {
                 this.sb.append((char) character);
                 foundSomething = true;
             }
          } catch (Throwable t)
          {
             t.printStackTrace();
          } finally
          {
             try
             {
                this.streamReader.close();
             } catch (Throwable t2)
             {
                t2.printStackTrace();
             }
          }
       }

    }

    /**
     * get the version number from the version.xml file.
     */
    private String getVersion(File f)
    {
        // Builds productMajor.productMinor.releaseMinor from version.xml's root element, with 0
        // for each blank or missing attribute, for example 10.1.0 when releaseMinor is absent;
        // ?.?.? is returned when the file cannot be opened or parsed.
        String result = "?.?.?";
        try
        {
            Document doc = Helper.openDocument(f);
            logger.logp(Level.FINE, CLASS_NAME, "getVersion", "  Opened the version.xml file");
            
            Element rootE = doc.getDocumentElement();
            logger.logp(Level.FINE, CLASS_NAME, "getVersion", " version=" + rootE.toString());
            
            result = getAttribute(rootE, "productMajor") + "." + getAttribute(rootE, "productMinor") + "." + getAttribute(rootE, "releaseMinor");

        } catch (Exception ex)
        {
            logger.logp(Level.SEVERE, CLASS_NAME, "getVersion", "  Problem with the xml:" +  ex.getMessage());
            FFDCFilter.processException(ex, this.getClass().getName(), "1120", this);    
        }
        return result;
    }
    
    /**
     * DOM getAttribute returns an empty string for a missing attribute, so the blank test covers
     * both missing and whitespace-only values.
     */
    private String getAttribute(Element element, String attrName)
    {
        String value = null;
        value = element.getAttribute(attrName);
        if (value == null || value.trim().length() == 0)
        {
            value = "0";
        }
        return value;
    }
    
    
    
 }
