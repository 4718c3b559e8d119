/*
 * Prepares a per-server Cognos runtime when the WebSphere component starts. It first checks the
 * process type and that COGNOS_INSTALL_ROOT and COGNOS_RUNTIME_ROOT are defined. It then checks
 * the build level and bitness of the installed and deployed Cognos, and may run the check target
 * of an Ant script on the runtime root. File timestamps and a monitor.xml marker decide whether
 * the runtime cogstartup.xml is replaced from the per-server template; database and LDAP bind
 * credentials from the WebSphere configuration are then written into it, and the Cognos
 * configuration utility runs as a child process when that file changed. Afterwards it rewrites the
 * marker with the startup file's time, points cogroot.link at the runtime root and strips
 * credentials from backup cogstartup files. All of this runs in initialize in that fixed order;
 * most failures are logged and recorded through FFDC instead of thrown, and several end
 * initialization early with a plain return.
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
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.AttributeList;
import javax.management.ObjectName;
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
 * Joins the server's component lifecycle through WsComponentImpl. Only initialize does real work;
 * start, stop and destroy just delegate or log. The nested ProcessWaiter and BufferReader threads
 * exist so the configuration utility can be run with a time limit while its output is collected.
 */
public class CognosConfigStartup extends WsComponentImpl implements Constants {

    static final public String COPYRIGHT = "(C) Copyright IBM Corporation 2010, 2014.";

    private static final String CLASS_NAME = CognosConfigStartup.class.getName();
    private static final Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.admin.command.cognos.nls.Messages");

    /**
     * Computed once when the class loads, from os.name lower-cased and searched for win. It picks
     * the Windows or Unix shell defaults before the configuration utility is started.
     */
    private static boolean isWindows = isWindowsOS();

    /**
     * Separator for every path built in this class; java.io.File also accepts a forward slash on
     * Windows, so the same path strings work on both platform families.
     */
    public static final String SEP = "/";

    /**
     * Component initialization.
     */
    @Override
    public void initialize(Object component) throws ConfigurationWarning,
            ConfigurationError, ComponentDisabledException {

        // The superclass initialize runs first, before any check that can throw
        // ComponentDisabledException.
        super.initialize(component);
        logger.logp(Level.INFO, CLASS_NAME,
                "initialize", "  begin");

        // Only standalone or node-managed application server processes go on. Any other process
        // type, or a failure while asking for it, makes isSupportedProcess return false, and the
        // component is disabled by throwing ComponentDisabledException.
        if (!(isSupportedProcess())) {
            logger.logp(Level.INFO, CLASS_NAME, "initialize", "Ending, not a supported process type");
            throw new ComponentDisabledException("isSupportedProcess=false");
        }

        // These locals carry values from one phase of initialize to the next. A phase that fails
        // or is skipped leaves its values at null, zero or false for every phase after it.
        AdminService adminService = null;
        ConfigService configService = null;
        Session coreSession = null;
        String wasInstallRoot = null;
        String cognosInstallRoot = null;
        String cognosRuntimeRoot = null;
        String userInstallRoot = null;

        String user = null;
        String password = null;

        String cogStartupTemplatePath = null;
        // Last-modified time of the per-server template. It stays 0 when the template is missing,
        // which makes the later time difference large and negative, so no timestamp-based replace
        // happens.
        long startupTemplateLastModified = 0;

        // Last-modified time of the runtime cogstartup.xml, read before anything here writes it; 0
        // when that file is missing. It is later compared with the marker file's time and with the
        // file's time after the credential update.
        long cogStartupLastModified = 0;
        // Flags set by the file checks and read by the replace, utility and marker steps.
        // startXMLFound is first set by the template check and then reassigned by the runtime file
        // check, so from there on it describes the runtime file, not the template.
        boolean startXMLFound = false;
        boolean startupReplaceNeeded = false;
        boolean monitorTagFileWriteNeeded = false;
        boolean cognosRuntimeNeedsUpdate = false;

        //check the configuration directory for the cogstartup.xml file and compare its datestamp
        //with the template in the USER_INSTALL_ROOT/config/cognos/nodes/(nodeName)/servers/(serverName)
        //if the template is newer, replace the cogstartup.xml contents with the template

        String nodeName = null;
        String cellName = null;
        String processName = null;

        //set properties for later use
        try {
            // A failed lookup is only recorded; cognosInstallRoot then stays null, and the check
            // below disables the component.
            try {
                cognosInstallRoot = Helper.getWASvarValue("COGNOS_INSTALL_ROOT", false);
            } catch (Exception e) {
                FFDCFilter.processException(e, "CognosConfigStartup::initialize", "1122", this, new Object[] { component });
            }

            // A null value, or one that still holds the variable's own name after its first
            // character (unresolved text such as ${COGNOS_INSTALL_ROOT}), means this server has no
            // install root, so the component is disabled.
            if ((cognosInstallRoot == null) || cognosInstallRoot.indexOf("COGNOS_INSTALL_ROOT") > 0) {
                logger.logp(Level.INFO, CLASS_NAME, "initialize", "Ending, not a Monitor Cognos service server");
                throw new ComponentDisabledException("isCognosInstalled=false");
            }
            logger.logp(Level.FINE, CLASS_NAME,
                    "initialize", "  COGNOS_INSTALL_ROOT=" + cognosInstallRoot);

            userInstallRoot = Helper.getWASvarValue("USER_INSTALL_ROOT");
            logger.logp(Level.FINE, CLASS_NAME,
                    "initialize", "  USER_INSTALL_ROOT=" + userInstallRoot);

            wasInstallRoot = Helper.getWASInstallRootPath();
            logger.logp(Level.FINE, CLASS_NAME,
                    "initialize", "  WAS_INSTALL_ROOT=" + wasInstallRoot);

            // Cell, node and process names come from the running server's AdminService. They are
            // used to build the installedApps path and the per-server template directory below.
            adminService = AdminServiceFactory.getAdminService();
            cellName = adminService.getCellName();
            nodeName = adminService.getNodeName();
            processName = adminService.getProcessName();

        } catch (ComponentDisabledException ce) {
            // A disable decision is recorded and then rethrown, so it still stops initialization.
            FFDCFilter.processException(ce, "CognosConfigStartup::initialize", "1123", this, new Object[] { component });
            throw ce;
        } catch (Exception e) {
            // Any other failure here is only logged. Initialization goes on, and any root or name
            // not set yet stays null for the later steps.
            FFDCFilter.processException(e, this.getClass().getName(), "010", this);
            logger.logp(Level.SEVERE,
                    CLASS_NAME, "initialize", "problem with the Cognos startup: " + e);
        }

        //set properties for Cognos Runtime
        try {
            try {
                cognosRuntimeRoot = Helper.getWASvarValue("COGNOS_RUNTIME_ROOT", false);
            } catch (Exception e) {
                FFDCFilter.processException(e, "CognosConfigStartup::initialize", "1124", this, new Object[] { component });
            }
            // Only a null runtime root disables the component at this step.
            if (cognosRuntimeRoot == null) {
                logger.logp(Level.FINE, CLASS_NAME, "initialize", "Ending, not a IBM Monitor Cognos service server COGNOS_RUNTIME_ROOT not found");
                throw new ComponentDisabledException("isCognosInstalled=false");
            }

            logger.logp(Level.FINE, CLASS_NAME,
                    "initialize", "  COGNOS_RUNTIME_ROOT=" + cognosRuntimeRoot);
        } catch (ComponentDisabledException ce) {
            FFDCFilter.processException(ce, "CognosConfigStartup::initialize", "1125", this, new Object[] { component });
            throw ce;
        } catch (Exception e) {
            // Other failures are printed and recorded, and initialization continues with whatever
            // value cognosRuntimeRoot holds.
            FFDCFilter.processException(e, "CognosConfigStartup::initialize", "1126", this, new Object[] { component });
            e.printStackTrace();
        }

        //check for a properly installed Cognos
        try {
            //check for a valid cognos installed location version and build
            String cognosBuildVersion = null;
            String userBuildVersion = null;
            // cmplst.txt under the WebSphere install root holds the installed build; a second copy
            // inside the deployed application under installedApps holds the deployed build. Both
            // files must exist for the bitness and version checks. If either is missing, a severe
            // message is logged and those checks are skipped, but initialization goes on.
            String cmplstPath = wasInstallRoot + "/cognos/cmplst.txt";
            File f = new File(cmplstPath);
            logger.logp(Level.FINE, CLASS_NAME, "initialize", "The file \"" + f.getCanonicalPath() + "\" " + (f.exists() ? "exists." : "does not exist."));
            if (!f.exists()) {
                logger.logp(Level.SEVERE, CLASS_NAME, "initialize", Messages.getString("CWMTC2259E", cmplstPath));

            } else {
                //cmplst file found
                logger.logp(Level.FINE, CLASS_NAME, "initialize", "Cognos found, will continue");

                String cmplstAppPath = userInstallRoot + "/installedApps/"
                        + cellName + "/IBM Cognos.ear/p2pd.war/WEB-INF/cmplst.txt";
                File appFile = new File(cmplstAppPath);
                logger.logp(Level.FINE, CLASS_NAME, "initialize",
                        "The file \"" + appFile.getCanonicalPath() + "\" " + (appFile.exists() ? "exists." : "does not exist."));

                if (!appFile.exists()) {
                    logger.logp(Level.SEVERE, CLASS_NAME, "initialize",
                            Messages.getString("CWMTC2258E", cmplstAppPath));

                } else {
                    // getBuildVersion next returns the build string at index 0, the platform name
                    // at index 1 and the two-character bitness at index 2. Index 2 is null when no
                    // product line could be parsed, and that sends the check into the 32-bit
                    // branch.
                    logger.logp(Level.FINE, CLASS_NAME, "initialize", "Cognos application found, will continue");

                    //check for a bad mix between the Cognos Install and the JVM
                    //the Cognos JVM is not tested, it is assumed to be the same JVM used for WAS
                    String[] versionAndPlatform = getBuildVersion(f);

                    //is Cognos 64 bit installed?
                    if ("64".equals(versionAndPlatform[2])) {
                        logger.logp(Level.FINE, CLASS_NAME, "initialize", "Cognos 64 bit installed");
                        //if running 32 bit JVM this will not work
                        if (Helper.is64() == true) {
                            logger.logp(Level.FINE, CLASS_NAME, "initialize", "running platform is 64 bit");
                        } else {
                            // A 64-bit install on a 32-bit JVM, as judged by Helper.is64, is only
                            // logged and recorded through FFDC; initialization continues.
                            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");
                            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");
                            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", " 64 bit IBM Cognos installed, JVM is 32 bit, IBM Cognos installed version is not supported ");
                            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");
                            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");
                            FFDCFilter.processException(new Exception("64 bit Cognos installed, JVM is 32 bit, this version is not supported"), CLASS_NAME + "." + "initialize", "097", new Object[] {});
                        }
                    } else {
                        //installed version must be a 32 bit version
                        logger.logp(Level.FINE, CLASS_NAME, "initialize", "Cognos 32 bit installed");
                        if (Helper.is64() == false) {
                            logger.logp(Level.FINE, CLASS_NAME, "initialize", "running platform is 32 bit");
                        } else {
                            // A 32-bit install on a 64-bit JVM is handled the same way: logged and
                            // recorded, without stopping initialization.
                            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");
                            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");
                            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", " 32 bit IBM Cognos installed, JVM is 64, IBM Cognos installed version is not supported ");
                            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");
                            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");
                            FFDCFilter.processException(new Exception("32 bit Cognos installed, JVM is 64, this version is not supported"), CLASS_NAME + "." + "initialize", "098", new Object[] {});
                        }
                    }

                    //get the build version for installed Cognos
                    cognosBuildVersion = versionAndPlatform[0];

                    // The version.xml files are read only to format readable versions for the
                    // error messages. The comparisons themselves use the build strings taken from
                    // cmplst.txt.
                    String versionFilePath = wasInstallRoot + "/cognos/bin/version.xml";
                    //get the build version for the installed Cognos application
                    userBuildVersion = getBuildVersion(appFile)[0];

                    //check for minimum version of Cognos
                    String version = Helper.getMonitorCongnosProperty("MIN_VERSION", "10.1.1").trim();
                    // MIN_BUILD is the four-part build passed to compareVersions; MIN_VERSION
                    // appears only in the message text.
                    String buildversion = Helper.getMonitorCongnosProperty("MIN_BUILD", "10.1.6235.144").trim();
                    // Example: an installed build of 10.2.5000.1 against the minimum 10.1.6235.144
                    // passes at the second part (2 > 1), while 10.1.6000.200 fails at the third
                    // part (6000 < 6235). A failed check is only logged and recorded;
                    // initialization continues.
                    boolean versionOK = compareVersions(cognosBuildVersion, buildversion);
                    if (versionOK == false) {
                        String expectedVersion = version + " (" + buildversion + ")";
                        f = new File(versionFilePath);
                        String installedVersion = getVersion(f) + " (" + cognosBuildVersion + ")";
                        logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");
                        logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");
                        logger.logp(Level.SEVERE, CLASS_NAME, "initialize", Messages.getString("CWMTC2156E", installedVersion, expectedVersion));
                        logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");
                        logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");
                        FFDCFilter.processException(new Exception("IBM Cognos installed version is not supported"), CLASS_NAME + "." + "initialize", "095",
                                new Object[] {
                                        Messages.getString("CWMTC2156E", installedVersion, expectedVersion),
                                        Messages.getString("CWMTC2257I", cognosBuildVersion, cmplstPath),
                                        Messages.getString("CWMTC2256I", userBuildVersion, cmplstAppPath)
                                });
                    } else {//the cognos build version must match the user build version of cognos
                        // With the minimum met, the installed and deployed builds must be equal as
                        // exact strings. A mismatch is logged with both versions and recorded, but
                        // it does not stop initialization.
                        if (!cognosBuildVersion.equals(userBuildVersion)) {
                            f = new File(versionFilePath);
                            String installedVersion = getVersion(f) + " (" + cognosBuildVersion + ")";
                            f = new File(userInstallRoot + "/installedApps/"
                                    + cellName + "/IBM Cognos.ear/p2pd.war/version.xml");
                            String userVersion = getVersion(f) + " (" + userBuildVersion + ")";
                            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");
                            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");
                            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", Messages.getString("CWMTC2255E"));
                            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", Messages.getString("CWMTC2257I", installedVersion, cmplstPath));
                            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", Messages.getString("CWMTC2256I", userVersion, cmplstAppPath));
                            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");
                            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "*******************************************************************************************************************************");
                            FFDCFilter.processException(new Exception("Cognos application version does not match the install base version"), CLASS_NAME + "." + "initialize", "095",
                                    new Object[] {
                                            Messages.getString("CWMTC2255E"),
                                            Messages.getString("CWMTC2257I", installedVersion, cmplstPath),
                                            Messages.getString("CWMTC2256I", userVersion, cmplstAppPath)
                                    });
                        } else {
                            logger.logp(Level.INFO, CLASS_NAME, "initialize",
                                    "Cognos application version matches the install base version :" + cognosBuildVersion);
                        }

                    }
                }
            }
        } catch (Exception e) {
            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", " problem getting a cognos component list " + e);
            FFDCFilter.processException(e, CLASS_NAME + "." + "initialize", "096", new Object[] { " problem with cognos component list file", component });
        }

        //check for the server config directory and the startup template file in the
        //USER_INSTALL_ROOT/config/cognos/nodes/nodeName/servers/serverName
        String serverConfigDir = userInstallRoot + SEP + "config" + SEP + "cognos" + SEP +
                "nodes" + SEP + nodeName + SEP + "servers" + SEP + processName;
        // The template is looked up at
        // USER_INSTALL_ROOT/config/cognos/nodes/<node>/servers/<process>/cogstartup.xml. When it
        // exists as a file, its time is kept for the later comparison; any other outcome only logs
        // and leaves the template time at 0.
        File f = null;
        try {
            f = new File(serverConfigDir);
            if (f.exists()) {
                if (f.isDirectory()) {
                    logger.logp(Level.FINE, CLASS_NAME, "initialize", "  WebSphere server config directory found:" + serverConfigDir);

                    //check for cogstartup xml file
                    try {
                        cogStartupTemplatePath = serverConfigDir + SEP + "cogstartup.xml";
                        f = new File(cogStartupTemplatePath);
                        if (f.exists()) {
                            if (f.isFile()) {
                                startXMLFound = true;
                                startupTemplateLastModified = f.lastModified();
                                logger.logp(Level.FINE, CLASS_NAME, "initialize", "  WebSphere cognos startup template config file found and lastupdated:" + (new Date(startupTemplateLastModified)).toString());
                            } else if (!(f.isFile())) {
                                logger.logp(Level.SEVERE, CLASS_NAME, "initialize",
                                        "problem with the WebSphere cognos startup template config file=" + cogStartupTemplatePath + " it is not a file");
                                startXMLFound = false;
                            }
                        } else {
                            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "WebSphere cognos startup template config file=" + cogStartupTemplatePath + " does not exist");
                            startXMLFound = false;
                        }
                    } catch (Exception e) {
                        logger.logp(Level.SEVERE, CLASS_NAME, "initialize",
                                "problem with the WebSphere cognos startup template config file=" + cogStartupTemplatePath);
                        FFDCFilter.processException(e, this.getClass().getName(), "030", this);
                        logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem with the  WebSphere cognos startup template config file: " + e);
                        startXMLFound = false;
                    }
                } else if (f.isFile()) {
                    logger.logp(Level.SEVERE, CLASS_NAME, "initialize",
                            "problem with the WebSphere server config directory=" + serverConfigDir + " it is not a directory");
                    startXMLFound = false;
                }
            } else {
                logger.logp(Level.SEVERE, CLASS_NAME, "initialize",
                        "problem with the WebSphere server config directory=" + serverConfigDir + " it does not exist");
                startXMLFound = false;
            }
        } catch (Exception e) {
            logger.logp(Level.SEVERE, CLASS_NAME, "initialize",
                    "problem with the WebSphere server config directory=" + serverConfigDir);
            FFDCFilter.processException(e, this.getClass().getName(), "0020", this);
            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem with the WebSphere server config directory: " + e);
            startXMLFound = false;
        }

        //look to see if the cognos server runtime root location exists; the check ANT task
        //then copies from the Cognos master as needed.

        //NOTE: if the cognos server runtime root equals the install root directory
        //then do not do the cognos directory check.
        if (!(cognosInstallRoot.equals(cognosRuntimeRoot))) {
            // This check is skipped when the runtime root equals the install root. Otherwise, a
            // missing runtime directory and an existing one both lead to the Ant check. A plain
            // file at that path ends initialize with a return and no exception.
            try {
                f = new File(cognosRuntimeRoot);
                if (!f.exists()) {
                    logger.logp(Level.FINE, CLASS_NAME, "initialize", "Cognos server config directory=" + cognosRuntimeRoot + " does not exist, will create");
                    cognosRuntimeNeedsUpdate = true;
                } else if (f.isDirectory()) {
                    logger.logp(Level.FINE, CLASS_NAME, "initialize", "  Cognos server directory found:" + cognosRuntimeRoot + "  may need to be updated");
                    cognosRuntimeNeedsUpdate = true;
                } else if (f.isFile()) {
                    logger.logp(Level.SEVERE, CLASS_NAME, "initialize",
                            "problem with the WebSphere server config directory=" + cognosRuntimeRoot + " it is not a directory");
                    return;
                }
            } catch (Exception e) {
                logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem with the Cognos server directory=" + cognosRuntimeRoot);
                FFDCFilter.processException(e, this.getClass().getName(), "040", this);
                logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem with the Cognos startup: " + e);
                return;
            }
        }

        //run the ANT task to update the Cognos runtime copy of the config
        if (cognosRuntimeNeedsUpdate) {
            // An in-process Ant project whose console logger writes to the JVM's stdout and
            // stderr. Level 2 is Ant's info level, so verbose and debug messages are dropped.
            Project project = new Project();
            DefaultLogger consoleLogger = new DefaultLogger();
            consoleLogger.setErrorPrintStream(System.err);
            consoleLogger.setOutputPrintStream(System.out);
            consoleLogger.setMessageOutputLevel(2);

            project.addBuildListener(consoleLogger);
            try {
                logger.logp(Level.FINE, CLASS_NAME, "initialize", "  Calling script to copy from Cognos master to this Cognos server dir:" + cognosRuntimeRoot);

                // init loads Ant's default tasks and types, and the build file needs them before
                // it can be parsed.
                project.init();
                project.fireBuildStarted();

                File antFile = new File(Helper.getWASInstallRootPath() + "/scripts.wbm/cognos/copyMaster.ant");
                ProjectHelper antHelper = ProjectHelper.getProjectHelper();
                project.addReference("ant.projectHelper", antHelper);
                antHelper.parse(project, antFile);

                // setProperty runs after parse, so these values override any the build file's
                // top-level property tasks set while it was parsed, and they are in place when the
                // check target runs.
                project.setProperty("COGNOS_SERVER", cognosRuntimeRoot);
                project.setProperty("COGNOS_INSTALL_ROOT", cognosInstallRoot);
                project.setProperty("WAS_INSTALL_ROOT", wasInstallRoot);
                project.setProperty("USER_INSTALL_ROOT", userInstallRoot);

                project.executeTarget("check");
                project.fireBuildFinished(null);

                logger.logp(Level.FINE, CLASS_NAME, "initialize", "  check complete for dir:" + cognosRuntimeRoot);

            } catch (Exception e) {
                // A failed Ant run closes the build with the exception and ends initialize. The
                // startup file, the marker and the configuration utility are then left untouched.
                logger.logp(Level.SEVERE, CLASS_NAME, "initialize", e.getMessage());
                project.fireBuildFinished(e);
                FFDCFilter.processException(e, this.getClass().getName(), "050", this);
                logger.logp(Level.SEVERE, CLASS_NAME, "initialize",
                        "problem with the Cognos runtime directory: " + e);
                return;
            }

        }

        //check for the config directory in the Cognos runtime (if it does not exist then exit)
        //check for the cogstartup.xml file and the monitor.xml marker file in it

        String cognosConfigDir = cognosRuntimeRoot + SEP + "configuration";
        // The runtime configuration directory holds what the next steps work on: cogstartup.xml,
        // which may be replaced and then edited; monitor.xml, the marker whose time records the
        // last write made here; and the key directories renamed on a replace.
        String cogStartupPath = cognosConfigDir + SEP + "cogstartup.xml";
        String tagPath = cognosConfigDir + SEP + "monitor.xml";

        try {
            f = new File(cognosConfigDir);
            // A missing configuration directory, or a plain file in its place, ends initialize
            // with a return after logging and recording through FFDC.
            if (!f.exists()) {
                logger.logp(Level.SEVERE, CLASS_NAME, "initialize",
                        "problem with the Cognos config directory=" + cognosConfigDir + " it does not exist. ");
                logger.logp(Level.SEVERE, CLASS_NAME, "initialize",
                        "this system was configured to run Cognos, however Cognos is not installed in the correct location");
                FFDCFilter.processException(new Exception("problem with the Cognos config directory=" + cognosConfigDir + " it does not exist. "), this.getClass().getName(), "070", this);
                return;

            } else if (f.isDirectory()) {
                logger.logp(Level.FINE, CLASS_NAME, "initialize", "  Cognos config directory found:" + cognosConfigDir);
                //check for the startup config file COG_ROOT/configuration/cogstartup.xml
                f = new File(cogStartupPath);
                // When a runtime startup file is present, nothing is marked for replacement yet,
                // and the marker check below decides. Without one, both a replace from the
                // template and a new marker are required.
                if (f.exists() && f.isFile()) {
                    cogStartupLastModified = f.lastModified();
                    startXMLFound = true;
                    startupReplaceNeeded = false;
                    logger.logp(Level.FINE, CLASS_NAME, "initialize",
                            "  Cognos startup config file found and lastupdated: " + (new Date(cogStartupLastModified)).toString());
                } else {
                    startXMLFound = false;
                    startupReplaceNeeded = true;
                    monitorTagFileWriteNeeded = true;
                    logger.logp(Level.FINE, CLASS_NAME, "initialize", "  Cognos startup config file was not found, will be created");
                }
            } else if (f.isFile()) {
                logger.logp(Level.SEVERE, CLASS_NAME, "initialize",
                        "problem with the Cognos config directory=" + cognosConfigDir + " it is not a directory");
                FFDCFilter.processException(new Exception("problem with the Cognos config directory=" + cognosConfigDir + " it is not a directory"), this.getClass().getName(), "060",
                        this);
                return;
            }

        } catch (Exception e) {
            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem with the Cognos config directory=" + cognosConfigDir);
            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", e.getMessage());
            FFDCFilter.processException(e, this.getClass().getName(), "080", this);
            return;
        }

        //find out if there is a monitor.xml marker file in the configuration directory
        if (!(monitorTagFileWriteNeeded)) {
            // Marker rules: a missing marker forces a replace. A marker with the same time as
            // cogstartup.xml means the file has not changed since the last write here, which
            // allows the template-age check. A marker with a different time means the file changed
            // after the marker was written, and the file is left alone.
            try {
                f = new File(tagPath);
                if (f.exists() && f.isFile()) {
                    //compare the last update of the tag file to the last update of the startup xml
                    if (cogStartupLastModified == f.lastModified()) {
                        logger.logp(Level.FINE, CLASS_NAME, "initialize", "  Cognos startup config file has same date as the marker file");
                        monitorTagFileWriteNeeded = true;
                    }
                } else {
                    startupReplaceNeeded = true;
                }
            } catch (Exception e) {
                logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "problem with the Monitor Cognos marker file");
                logger.logp(Level.SEVERE, CLASS_NAME, "initialize", e.getMessage());
                FFDCFilter.processException(e, this.getClass().getName(), "0100", this);
                return;
            }
        }

        //check the date stamps on both cogstartup.xml template location and in runtime location
        if (!(startupReplaceNeeded) && startXMLFound && monitorTagFileWriteNeeded) {
            // Reached only when the runtime file exists, nothing has forced a replace yet, and the
            // marker's time matches. Example: a template written at time T and a runtime file at T
            // plus 3 minutes give -180000 ms, inside the window, so the file is replaced; a
            // runtime file at T plus 10 minutes gives -600000 and is kept. A missing template has
            // time 0, so the difference falls far below the window.
            long timeDifference = startupTemplateLastModified - cogStartupLastModified;
            logger.logp(Level.FINE, CLASS_NAME, "initialize", "  Config file difference in time is:" + timeDifference);
            //if the template is newer or really close (within 5 minutes) then
            //do overwrite again
            if (timeDifference >= 0) {
                startupReplaceNeeded = true;
            } else if (timeDifference > -300000) {
                startupReplaceNeeded = true;
            }
        }

        // On a replace, the old runtime file is backed up only when it exists. The template is
        // then written over it, and the key directories are moved aside.
        if (startupReplaceNeeded) {
            logger.logp(Level.INFO, CLASS_NAME, "initialize",
                    "  Cognos runtime startup config file will be replaced with the Monitor Cognos template settings");

            //backup old file
            if (startXMLFound) {
                Helper.backupFile(cogStartupPath);
            }

            //--------------------------------------------------------------
            //replace the file using the filter on the new file
            //--------------------------------------------------------------
            File sourceFile = Helper.getFile(cogStartupTemplatePath, false, false);
            // The runtime file may not exist yet, so a second lookup with the last flag set is
            // made when the first returns null. The template is passed as the source, together
            // with the placeholder token and its replacement text.
            File file = Helper.getFile(cogStartupPath, false, false);
            if (file == null) {
                file = Helper.getFile(cogStartupPath, false, true);
            }
            Helper.replaceStringInFile(sourceFile, file, "@MONITORPASSWORD@", "MONITOR");
            // Every replace also rewrites the marker later, so the marker ends up with the final
            // time of the rewritten startup file.
            monitorTagFileWriteNeeded = true;

            String directoryPath = null;

            //back up previous directories and move them to name_date
            //encryptkeypair, signkeypair, and csk
            String fn = "encryptkeypair";
            // backupAndRemove renames each existing key directory to name_<date string>.
            // Directories that are absent are skipped, and nothing is deleted.
            directoryPath = cognosConfigDir + SEP + fn;
            backupAndRemove(directoryPath, Helper.getDateString());

            fn = "signkeypair";
            directoryPath = cognosConfigDir + SEP + fn;
            backupAndRemove(directoryPath, Helper.getDateString());

            fn = "csk";
            directoryPath = cognosConfigDir + SEP + fn;
            backupAndRemove(directoryPath, Helper.getDateString());

        } else {
            logger.logp(Level.FINE, CLASS_NAME, "initialize", " Config startup file will NOT be replaced with the Monitor Cognos template Settings");
        }

        try {
            //first read in the alias properties, then the user/passwords for the startup file
            String jdbcAlias = Helper.getMonitorCongnosProperty("JDBC_ALIAS_NAME", "Cognos_JDBC_Alias");
            // The process's existing ConfigService is used when there is one. Otherwise a new one
            // is created, with location set to local for an unmanaged process.
            configService = ConfigServiceFactory.getConfigService();
            if (configService == null) {
                Properties connectProps = new Properties();
                if (adminService.getProcessType().equals(AdminService.UNMANAGED_PROCESS)) {
                    connectProps.put("location", "local");
                }
                configService = ConfigServiceFactory.createConfigService(true, connectProps);
            }
            // A new Session gives the alias lookups their own workspace; it is discarded in the
            // finally block below.
            coreSession = new Session();

            // Each alias lookup returns the user at index 0 and the password at index 1. The JDBC
            // alias supplies the Content Store credentials written into cogstartup.xml below.
            String[] userPassword = Helper.getUserPassword(jdbcAlias, configService, coreSession);
            user = userPassword[0];
            password = userPassword[1];

            String adminAlias = Helper.getMonitorCongnosProperty("ADMIN_ALIAS_NAME", "Cognos_Admin_Alias");
            String[] ldapUserPassword = Helper.getUserPassword(adminAlias, configService, coreSession);
            String ldapuser = ldapUserPassword[0]; //not used
            String ldappassword = ldapUserPassword[1];

        } catch (Exception e) {
            // A failure here is only a warning, and user and password stay null for the credential
            // step.
            logger.logp(Level.WARNING, CLASS_NAME, "initialize", "problem with the aliases/config");
            FFDCFilter.processException(e, this.getClass().getName(), "0110", this);
        } finally {
            // discard drops the session's workspace. It runs whether or not the lookups succeeded,
            // but only when both the service and the session exist.
            if (configService != null && coreSession != null) {
                try {
                    configService.discard(coreSession);
                } catch (Exception e) {
                    //suppress any errors
                    FFDCFilter.processException(e, "CognosConfigStartup::initialize", "1127", this, new Object[] { component });
                    e.printStackTrace();
                }
            }
        }

        /*
         * update password for database user in cogstartup.xml
         * user element
         */
        boolean changedPasswords = false;
        try {

            //open and parse the file to update passwords as needed.
            Document cogstartupXMLTemplate = Helper.openDocument(cogStartupPath);
            logger.logp(Level.FINE, CLASS_NAME, "initialize", "  Opened the cogstartup xml file to update passwords");

            // getElementsByTagName matches the literal prefixed tag name at any depth, so only
            // elements written as crn:instance and crn:parameter are found.
            NodeList contentStoreNL = cogstartupXMLTemplate.getDocumentElement().getElementsByTagName("crn:instance");

            instanceLoop:
            for (int i = 0; i < contentStoreNL.getLength(); i++) {
                Element csInstance = (Element) contentStoreNL.item(i);
                // For a Content Store instance, the first parameter named user has its crn:value
                // emptied and its encrypted attribute removed. The value then gets a
                // crn:credential with crn:username and crn:password children holding the JDBC
                // alias values.
                if (csInstance.getAttribute("name").equals("Content Store")) {

                    NodeList instanceParams = csInstance.getElementsByTagName("crn:parameter");
                    for (int j = 0; j < instanceParams.getLength(); j++) {
                        Element param = (Element) instanceParams.item(j);
                        if (param.getAttribute("name").equals("user")) {

                            // The user parameter needs a crn:value child. Without one, item(0) is
                            // null, and the outer catch ends the whole update before the file is
                            // written.
                            Element userElement = (Element) param.getElementsByTagName("crn:value").item(0);
                            //remove the encryption attribute
                            userElement.removeAttribute("encrypted");
                            NodeList children = userElement.getChildNodes();
                            if (children != null && children.getLength() > 0) {
                                // Children are removed from the last index down, because the child
                                // NodeList is live and shrinks with each removal.
                                for (int k = children.getLength() - 1; k >= 0; k--) {
                                    userElement.removeChild(children.item(k));
                                }
                            }

                            Element userNode = cogstartupXMLTemplate.createElement("crn:username");
                            userNode.appendChild(cogstartupXMLTemplate.createTextNode(user));

                            Element passwordNode = cogstartupXMLTemplate.createElement("crn:password");
                            passwordNode.appendChild(cogstartupXMLTemplate.createTextNode(password));

                            Element credentialNode = cogstartupXMLTemplate.createElement("crn:credential");
                            credentialNode.appendChild(userNode);
                            credentialNode.appendChild(passwordNode);
                            userElement.appendChild(credentialNode);

                            logger.logp(Level.FINE, CLASS_NAME, "initialize", "  updated db username and password");
                            changedPasswords = true;
                            // The break ends the parameter scan after the first Content Store
                            // user parameter. The instance scan goes on, so an LDAPAuth instance
                            // is updated wherever it appears in document order.
                            break;
                        }
                    }

                } else if (csInstance.getAttribute("name").equals("LDAPAuth")) {
                    try {
                        logger.logp(Level.FINE, CLASS_NAME, "initialize", "  found LDAPAuth, now find bindCredentials to update");
                        NodeList instanceParams = csInstance.getElementsByTagName("crn:parameter");

                        for (int j = 0; j < instanceParams.getLength(); j++) {
                            Element param = (Element) instanceParams.item(j);

                            // For an LDAPAuth instance, the bindCredentials parameter is removed
                            // and rebuilt from the bindDN and bindPassword of the last
                            // LDAPUserRegistry under the cell's security configuration.
                            // removeChild needs the parameter to be a direct child of the
                            // instance. A failure here is logged, and the outer loop moves on to
                            // the other instances.
                            if (param.getAttribute("name").equals("bindCredentials")) {
                                //remove the node entry
                                csInstance.removeChild(param);

                                //get the ldap defined identity to set
                                Cell cell = Cell.getCell(new LocalConfigServiceConnection(), coreSession);
                                ObjectName udr = getChildObject(cell.getSecurity().getRealConfigObject(),
                                        "LDAPUserRegistry", configService, coreSession);
                                AttributeList userList = getAttributes(configService, coreSession, udr, false);
                                String serverId = Helper.getStringAttribute(userList, "bindDN", false);
                                String serverPw = Helper.getStringAttribute(userList, "bindPassword", false);
                                String propertyName = "bindCredentials";

                                Helper.addParameterElementCredential(cogstartupXMLTemplate, csInstance, propertyName, serverId, serverPw);
                                logger.logp(Level.FINE, CLASS_NAME, "initialize", "  updated ldap bind user and password");
                                // The break leaves the live parameter list right after the
                                // removal, so the index shift it causes does not matter.
                                break;
                            }
                        }

                    } catch (Exception e) {
                        logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "  Problem with the xml:" + e.getMessage());
                        FFDCFilter.processException(e, this.getClass().getName(), "0112", this);
                    }
                }
            }

            //format and write out the file
            cogstartupXMLTemplate = Helper.formatDocument(cogstartupXMLTemplate);

            //save the file
            Helper.writeFile(cogstartupXMLTemplate, cogStartupPath);

        } catch (Exception e) {
            // A parse, format or write failure is only logged, and changedPasswords keeps whatever
            // value it had reached.
            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "  Problem with the xml:" + e.getMessage());
            FFDCFilter.processException(e, this.getClass().getName(), "0120", this);
        }
        // Logged as severe when no Content Store user parameter was found and updated.
        if (changedPasswords == false) {
            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "  Did not update username and password");
        }

        //*******************************************************************************************************************************
        //if the startup xml has been modified, then run the utility
        File startFile = null;
        File lockFile = null;
        long lmt = 0;

        // The file's time after the credential write is compared with the time read before any
        // write. The utility therefore runs only when this run updated the credentials and the
        // file on disk is newer. With no runtime file at the start, the earlier time is 0, so any
        // written file qualifies.
        startFile = Helper.getFile(cogStartupPath, false, false);
        lmt = startFile.lastModified();

        if (changedPasswords && (lmt > cogStartupLastModified)) {
            //run the Cognos configuration utility
            try {
                //remove the locked file
                lockFile = Helper.getFile(cognosConfigDir + "/" + "cogstartup.lock", false, false);
                // A cogstartup.lock file found in the configuration directory is deleted before
                // the utility runs.
                if (lockFile != null) {
                    try {
                        lockFile.delete();
                    } catch (Exception ex) {
                        logger.logp(Level.INFO, CLASS_NAME, "initialize", " not able to delete the lock file:" + ex.toString());
                        FFDCFilter.processException(ex, this.getClass().getName(), "0130", this);
                    }
                }

                String RUNDIR = "bin";
                String command = null;
                String shellAdditional = null;
                String shell = null;
                String initialCommand = null;
                String initialParms = null;
                // Default command parts. The final command is the shell, then its flag, then one
                // string made of shellAdditional, command, a space and initialParms. On Unix that
                // gives sh -c "export JAVA_OPTS=-Djava.awt.headless=true && ./cogconfig.sh -s -l
                // en -utf8 -notest"; on Windows it gives cmd /c "cogconfig.bat -s -l en -utf8
                // -notest".
                if (isWindows) {
                    shell = "cmd";
                    initialCommand = "/c";
                    command = "cogconfig.bat";
                    shellAdditional = "";
                    initialParms = "-s -l en -utf8 -notest";
                } else {
                    //UNIX systems
                    shell = "sh";
                    initialCommand = "-c";
                    command = "cogconfig.sh";
                    shellAdditional = "export JAVA_OPTS=-Djava.awt.headless=true && ./";
                    initialParms = "-s -l en -utf8 -notest";
                }
                boolean foundCognos = false;
                try {
                    ObjectName nodeCellObjectName = null;
                    // Searches the whole configuration for a ResourceEnvironmentProvider named
                    // Monitor_Cognos_Endpoint. The scan has no break, so when several match, the
                    // last one is used.
                    ObjectName[] providerList = configService.queryConfigObjects(coreSession, null,
                            ConfigServiceHelper.createObjectName(null,
                                    "ResourceEnvironmentProvider"), null);

                    String providerIDName = null;
                    AttributeList attributes = null;
                    //cognosID
                    String wbsRootContext = "Monitor_Cognos_Endpoint";
                    nodeCellObjectName = null;
                    for (int i = 0; i < providerList.length; i++) {
                        ObjectName resProviderObject = null;
                        resProviderObject = providerList[i];
                        attributes = configService.getAttributes(coreSession, resProviderObject, null, true);
                        providerIDName = Helper.getStringAttribute(attributes, "name", false);
                        if (wbsRootContext.equals(providerIDName)) {
                            nodeCellObjectName = resProviderObject;
                            logger.logp(Level.FINE, CLASS_NAME, "initialize", "Found the Cognos ResourceEnvironmentProvider");
                        }
                    }
                    if (nodeCellObjectName != null) {
                        logger.logp(Level.FINE, CLASS_NAME, "initialize", "    looking at cognos properties");
                        // Each J2EEResourceProperty under that provider may override one part of
                        // the command: shell, shellParms, configCommand, configCommandAdditional
                        // or configCommandParms. Only non-blank values count, and any one of them
                        // sets foundCognos, which turns off the Solaris shell switch below.
                        providerList = configService.queryConfigObjects(coreSession, nodeCellObjectName,
                                ConfigServiceHelper.createObjectName(null,
                                        "J2EEResourceProperty"), null);
                        for (int i = 0; i < providerList.length; i++) {
                            ObjectName resProperty = null;
                            resProperty = providerList[i];
                            logger.logp(Level.FINE, CLASS_NAME, "initialize", "property:" + resProperty);
                            attributes = configService.getAttributes(coreSession, resProperty, null, true);
                            String name = Helper.getStringAttribute(attributes, "name", false);
                            if ("{com.ibm.cognos}cognosServiceRootId.shell".equals(name)) {
                                String value = Helper.getStringAttribute(attributes, "value", false);
                                String msg = " found the {com.ibm.cognos}cognosServiceRootId.shell  property with value of " + value;
                                logger.logp(Level.INFO, CLASS_NAME, "initialize", msg);
                                if ((value != null) && (value.trim().length() > 0)) {
                                    shell = value;
                                    foundCognos = true;
                                }
                            } else if ("{com.ibm.cognos}cognosServiceRootId.shellParms".equals(name)) {
                                String value = Helper.getStringAttribute(attributes, "value", false);
                                String msg = " found the {com.ibm.cognos}cognosServiceRootId.shellParms  property with value of " + value;
                                logger.logp(Level.INFO, CLASS_NAME, "initialize", msg);
                                if ((value != null) && (value.trim().length() > 0)) {
                                    initialCommand = value;
                                    foundCognos = true;
                                }
                            } else if ("{com.ibm.cognos}cognosServiceRootId.configCommand".equals(name)) {
                                String value = Helper.getStringAttribute(attributes, "value", false);
                                String msg = " found the {com.ibm.cognos}cognosServiceRootId.configCommand  property with value of " + value;
                                logger.logp(Level.INFO, CLASS_NAME, "initialize", msg);
                                if ((value != null) && (value.trim().length() > 0)) {
                                    command = value;
                                    foundCognos = true;
                                }
                            } else if ("{com.ibm.cognos}cognosServiceRootId.configCommandAdditional".equals(name)) {
                                String value = Helper.getStringAttribute(attributes, "value", false);
                                String msg = " found the {com.ibm.cognos}cognosServiceRootId.configCommandAdditional  property with value of " + value;
                                logger.logp(Level.INFO, CLASS_NAME, "initialize", msg);
                                if ((value != null) && (value.trim().length() > 0)) {
                                    shellAdditional = value;
                                    foundCognos = true;
                                }
                            } else if ("{com.ibm.cognos}cognosServiceRootId.configCommandParms".equals(name)) {
                                String value = Helper.getStringAttribute(attributes, "value", false);
                                String msg = " found the {com.ibm.cognos}cognosServiceRootId.configCommandParms  property with value of " + value;
                                logger.logp(Level.INFO, CLASS_NAME, "initialize", msg);
                                if ((value != null) && (value.trim().length() > 0)) {
                                    initialParms = value;
                                    foundCognos = true;
                                }
                            }
                        }
                    }

                } catch (Exception ex) {
                    // A failure while reading the provider keeps the platform defaults and leaves
                    // foundCognos false.
                    FFDCFilter.processException(ex, "CognosConfigStartup::initialize", "1128", this, new Object[] { component });
                    logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "Unable to find the Cognos or BSpace resource provider " + ex);
                }

                // Without any override, an os.name containing sol or sun changes the shell to bash
                // and keeps the other defaults; the match is made on lower-cased text.
                if (foundCognos == false) {
                    //search for a UNIX system type
                    try {
                        String operatingSystem = System.getProperty("os.name").toLowerCase();
                        if (operatingSystem != null) {
                            logger.logp(Level.INFO, CLASS_NAME, "initialize", " os.name=" + operatingSystem);
                            if (operatingSystem.indexOf("sol") > -1 || operatingSystem.indexOf("sun") > -1) {
                                //switch to bash for Solaris
                                shell = "bash";
                                logger.logp(Level.INFO, CLASS_NAME, "initialize", " setting shell to bash");
                            }
                        } else {
                            logger.logp(Level.INFO, CLASS_NAME, "initialize", " did not find os.name, using defaults ");
                        }
                    } catch (Exception ex) {
                        FFDCFilter.processException(ex, "CognosConfigStartup::initialize", "1129", this, new Object[] { component });
                        logger.logp(Level.INFO, CLASS_NAME, "initialize", " problem looking for os.name " + ex.getMessage());
                    }

                }

                //final command string
                String command1 = shellAdditional + command + " " + initialParms;
                // The shell receives the whole command line as a single argument, so the shell's
                // own parsing handles the && and the ./ prefix.
                String[] command2 = new String[] { shell, initialCommand, command1 };

                //---------------------------------------------------------
                //EXECUTE the command
                //---------------------------------------------------------
                //build the file path for the command
                //look in bin first, then in bin64
                f = new File(cognosRuntimeRoot + "/" + RUNDIR + "/" + command);
                // The command file, which may have been overridden above, must exist in bin or
                // bin64 under the runtime root. The directory where it is found is also the
                // working directory, which lets the ./ prefix resolve. If it is in neither,
                // initialize ends with a return.
                if (!(f.exists())) {
                    RUNDIR = "bin64";
                    f = new File(cognosRuntimeRoot + "/" + RUNDIR + "/" + command);
                    if (!(f.exists())) {
                        logger.logp(Level.SEVERE, CLASS_NAME, "initialize",
                                "Unable to find the Cognos configuration utility " + f.getCanonicalPath() + " -- ending");
                        return;
                    }
                }

                logger.logp(Level.INFO, CLASS_NAME, "initialize", " starting COGCONFIG");
                Process p = null;
                try {
                    // A null environment makes the child inherit this JVM's environment variables.
                    p = Runtime.getRuntime().exec(command2, null, new File(cognosRuntimeRoot + "/" + RUNDIR));

                    InputStreamReader isr = new InputStreamReader(p.getInputStream());
                    InputStreamReader esr = new InputStreamReader(p.getErrorStream());

                    logger.logp(Level.FINE, CLASS_NAME,
                            "initialize", " command COGCONFIG output:" + '\n');

                    // Standard output and standard error are drained on their own threads so the
                    // child cannot stall on a full pipe. ProcessWaiter blocks in waitFor, so the
                    // loop below can stop waiting once its time limit is reached.
                    BufferReader ins = new BufferReader(isr);
                    ins.start();
                    BufferReader ers = new BufferReader(esr);
                    ers.start();
                    ProcessWaiter pw = new ProcessWaiter(p);
                    pw.start();

                    // Polls once a second, up to 60 times. The counter is incremented on every
                    // test, so a process that ends during the first sleep logs 1, and a timeout
                    // logs 61.
                    int counter = 0;
                    while (counter++ < 60) {
                        Thread.sleep(1000);
                        if (pw.waiting == false) break;
                    }
                    logger.logp(Level.INFO, CLASS_NAME, "COMMAND WAIT COUNT -- ", "" + counter);
                    logger.logp(Level.INFO, CLASS_NAME, "COMMAND OUTPUT -- ", ins.sb.toString());
                    // Any text at all on standard error counts as completion with errors; the exit
                    // code is not used for this decision.
                    if (ers.foundSomething) {
                        logger.logp(Level.WARNING, CLASS_NAME, "initialize", " COGCONFIG  completed with errors");
                        logger.logp(Level.WARNING, CLASS_NAME, "COMMAND ERROR OUTPUT -- ", ers.sb.toString());
                    }

                    //check whether the process is still running
                    try {
                        // A waiter that is still waiting means the time limit was reached. Only
                        // the waiter thread is interrupted here; the process itself is destroyed
                        // in the finally block.
                        if (pw.waiting) {
                            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "Cognos Configuration utility needs to be manually stopped.. check for running processes");
                            pw.interrupt();
                        } else {
                            logger.logp(Level.INFO, CLASS_NAME, "initialize", "Cognos Configuration utility ended rc=" + pw.returnCode);
                        }
                    } catch (Exception pe) {
                        logger.logp(Level.SEVERE, CLASS_NAME, "initialize",
                                "Problem with the processWaiter: " + pe.toString());
                        FFDCFilter.processException(pe, this.getClass().getName(), "0140", this);
                    }

                    try {
                        ers.interrupt();
                    } catch (Exception eri) {
                        logger.logp(Level.SEVERE, CLASS_NAME, "initialize",
                                "Problem with the error reader: " + eri.toString());
                        FFDCFilter.processException(eri, this.getClass().getName(), "0141", this);
                    }
                    try {
                        ins.interrupt();
                    } catch (Exception sri) {
                        logger.logp(Level.SEVERE, CLASS_NAME, "initialize",
                                "Problem with the stdr reader: " + sri.toString());
                        FFDCFilter.processException(sri, this.getClass().getName(), "0142", this);
                    }

                } catch (Exception ie) {
                    logger.logp(Level.SEVERE, CLASS_NAME, "initialize",
                            "InterruptedException happened calling the Cognos config: " + ie.toString());
                    FFDCFilter.processException(ie, this.getClass().getName(), "0143", this);
                } finally {
                    // destroy is called whether the wait ended normally or timed out.
                    p.destroy();
                }

                //---------------------------------------------------------
                //END EXECUTE the command
                //---------------------------------------------------------
            } catch (Exception e) {
                logger.logp(Level.SEVERE, CLASS_NAME, "initialize",
                        "Exception happened calling the Cognos config: " + e.toString());
                FFDCFilter.processException(e, this.getClass().getName(), "0144", this);
            }
        } else {
            logger.logp(Level.FINE, CLASS_NAME, "initialize", "Not calling Cognos Config, startup xml has not changed");
        }
        //*******************************************************************************************************************************

        //set the monitor tag file xml file (and update it as needed)
        if (monitorTagFileWriteNeeded) {
            // The marker is written after any replace, or when its time already matched. It holds
            // the profile path, and its last-modified time is set to that of cogstartup.xml, which
            // is what the marker comparison tests on the next start.
            try {
                f = new File(tagPath);
                Document xmlDoc = Helper.startDocument();
                //add the profile path to the entry
                Helper.addMonitorProfilePath(xmlDoc, userInstallRoot);
                File cogStartFile = new File(cogStartupPath);
                Helper.writeFile(Helper.formatDocument(xmlDoc), f);
                // setLastModified reports failure by returning false. The times would then differ,
                // and the next start would treat the runtime file as changed since the marker and
                // leave it alone.
                f.setLastModified(cogStartFile.lastModified());

            } catch (Exception e) {
                logger.logp(Level.SEVERE, CLASS_NAME, "initialize",
                        "problem setting the tag file with a date");
                logger.logp(Level.SEVERE, CLASS_NAME, "initialize", e.getMessage());
                FFDCFilter.processException(e, this.getClass().getName(), "0150", this);
                // A failure while writing the marker ends initialize, which skips the cogroot.link
                // and backup cleanup steps.
                return;
            }
        }

        //update the cogroot.link with the COGNOS_RUNTIME_ROOT directory value
        try {
            String fn = null;
            // The contents of cogroot.link under the runtime web application are replaced with the
            // runtime root path.
            fn = cognosRuntimeRoot + "/" + "webapps" + "/" + "p2pd" + "/" + "WEB-INF" + "/" + "classes" + "/" + "cogroot.link";
            logger.logp(Level.INFO, CLASS_NAME, "initialize", "Updating the cogroot.link located in " + fn + "  with " + cognosRuntimeRoot);
            Helper.replaceFileContents(new File(fn), cognosRuntimeRoot);
        } catch (Exception e) {
            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "  Problem working with the backup files :" + e.getMessage());
            FFDCFilter.processException(e, this.getClass().getName(), "0121", this);
        }

        //remove the Content Store user values and the LDAP bind credentials
        //from the backup cogstartup files in the directory

        try {
            // Backup files are chosen by name alone: the name starts with cogstartup_ and ends in
            // xml. If the directory cannot be listed, files is null, and the outer catch logs the
            // failure.
            File new_dir = new File(cognosConfigDir);
            File[] files = new_dir.listFiles();
            //iterate the files, looking for the special backup cogstartup files
            for (File file : files) {
                boolean changed = false;
                String name = file.getName();
                if (name.startsWith("cogstartup_") && name.endsWith("xml")) {
                    //open and parse the file to update passwords as needed.
                    try {
                        Document cogstartupXMLTemplate = Helper.openDocument(file);
                        logger.logp(Level.FINE, CLASS_NAME, "initialize", "  Opened the backup cogstartup xml file  " + file.getAbsolutePath());

                        NodeList contentStoreNL = cogstartupXMLTemplate.getDocumentElement().getElementsByTagName("crn:instance");
                        logger.logp(Level.FINE, CLASS_NAME, "initialize", "  number of instance elements=" + contentStoreNL.getLength());

                        for (int i = 0; i < contentStoreNL.getLength(); i++) {
                            Element csInstance = (Element) contentStoreNL.item(i);
                            if (csInstance.getAttribute("name").equals("Content Store")) {

                                NodeList instanceParams = csInstance.getElementsByTagName("crn:parameter");
                                for (int j = 0; j < instanceParams.getLength(); j++) {
                                    Element param = (Element) instanceParams.item(j);

                                    // In a Content Store instance, every crn:value directly under
                                    // each user parameter is removed, which leaves the parameter
                                    // empty.
                                    if (param.getAttribute("name").equals("user")) {
                                        NodeList children = param.getElementsByTagName("crn:value");
                                        if (children != null) {
                                            // Removing from the end keeps the remaining indexes of
                                            // the live list valid.
                                            for (int k = children.getLength() - 1; k >= 0; k--) {
                                                param.removeChild(children.item(k));
                                                changed = true;
                                                logger.logp(Level.FINE, CLASS_NAME, "initialize", "  removed item");
                                            }
                                        }
                                    }
                                }

                            } else if (csInstance.getAttribute("name").equals("LDAPAuth")) {
                                try {
                                    logger.logp(Level.FINE, CLASS_NAME, "initialize", "  found LDAPAuth, now find bindCredentials to update");
                                    NodeList instanceParams = csInstance.getElementsByTagName("crn:parameter");

                                    for (int j = 0; j < instanceParams.getLength(); j++) {
                                        Element param = (Element) instanceParams.item(j);

                                        if (param.getAttribute("name").equals("bindCredentials")) {
                                            //remove the node entry
                                            csInstance.removeChild(param);
                                            // Stepping j back keeps the index on the element that
                                            // moved into this slot when the removal shifted the
                                            // live list, so consecutive bindCredentials parameters
                                            // are all removed.
                                            j--;
                                            changed = true;
                                        }
                                    }

                                } catch (Exception e) {
                                    FFDCFilter.processException(e, "CognosConfigStartup::initialize", "1130", this, new Object[] { component });
                                    logger.logp(Level.WARNING, CLASS_NAME, "initialize", "  Problem with the xml: " + e.getMessage());

                                }
                            }
                        }

                        // A backup is rewritten only when something was removed. A failure in one
                        // file is logged on its own, and the loop goes on to the next file.
                        if (changed) {
                            //save it
                            TransformerFactory factory = TransformerFactory.newInstance();
                            Transformer transformer = factory.newTransformer();
                            transformer.setOutputProperty("indent", "yes");

                            StreamResult result = new StreamResult(new StringWriter());
                            DOMSource source = new DOMSource(cogstartupXMLTemplate);
                            transformer.transform(source, result);

                            //now write it back out
                            cogstartupXMLTemplate = Helper.formatDocument(cogstartupXMLTemplate);

                            //save the file
                            Helper.writeFile(cogstartupXMLTemplate, file);
                        }

                    } catch (Exception e) {
                        FFDCFilter.processException(e, "CognosConfigStartup::initialize", "1131", this, new Object[] { component });
                        logger.logp(Level.WARNING, CLASS_NAME, "initialize", "  Problem with the xml " + name + ":" + e.toString());
                    }
                }
            }
        } catch (Exception e) {
            logger.logp(Level.SEVERE, CLASS_NAME, "initialize", "  Problem working with the backup files :" + e.getMessage());
            FFDCFilter.processException(e, this.getClass().getName(), "0122", this);
        }

        logger.logp(Level.INFO, CLASS_NAME, "initialize", " end");
    }

    /**
     * Component start.
     */
    @Override
    public void start() throws RuntimeWarning, RuntimeError {
        super.start();
    }

    /**
     * Component stop.
     */
    public void stop() {
        if (logger.isLoggable(Level.INFO)) {
            logger.logp(Level.INFO, CLASS_NAME,
                    "stop", "Stop complete");
        }
    }

    /**
     * Component destroy.
     */
    @Override
    public void destroy() {
        super.destroy();

        if (logger.isLoggable(Level.INFO)) {
            logger.logp(Level.INFO, CLASS_NAME,
                    "destroy()", "Destroy complete");
        }
    }

    /**
     * Get the last child object of the specified type. Returns null if there is
     * no such object.
     */
    private ObjectName getChildObject(ObjectName parent, String type,
            ConfigService configService, Session coreSession) {
        // The query is limited to children of parent and matches by type through an ObjectName
        // template. A failure is printed and recorded, and childObject then keeps whatever value
        // it had.
        ObjectName childObject = null;
        ObjectName[] objNames = null;
        try {
            objNames = configService.queryConfigObjects(coreSession, parent,
                    ConfigServiceHelper.createObjectName(null, type), null);
            for (int i = 0, size = objNames.length; i < size; i++) {
                childObject = objNames[i];
            }
        } catch (Exception e) {
            FFDCFilter.processException(e, "CognosConfigStartup::getChildObject", "1132", this, new Object[] { parent, type, configService, coreSession });
            e.printStackTrace();
        }

        return childObject;
    }

    /**
     * Get all of the attributes for this object.
     */
    private AttributeList getAttributes(ConfigService cservice, Session session, ObjectName objectName, boolean dump) {
        // dump only adds an info log line. The null attribute list asks for every attribute, and
        // the method returns null when the lookup throws.
        if (dump) {
            logger.logp(Level.INFO, CLASS_NAME,
                    "getAttributes", " Getting Attributes for ObjectName:" + objectName);
        }
        AttributeList attributes = null;
        try {
            attributes = cservice.getAttributes(session, objectName, null, true);
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASS_NAME, "0181", this);
        }
        return attributes;
    }

    /**
     * Check the server type.
     */
    private boolean isSupportedProcess() {
        boolean result = false;
        try {
            AdminService adminService = AdminServiceFactory.getAdminService();
            String processName = adminService.getProcessName();
            String wasProcessType = adminService.getProcessType();
            if (logger.isLoggable(Level.FINEST)) {
                logger.logp(Level.FINEST, CLASS_NAME,
                        "isSupportedProcess", "processName=" + processName + "  processType=" + wasProcessType);
            }
            // A failure while reading the process type leaves the result false, which disables the
            // component.
            result = (AdminService.UNMANAGED_PROCESS.equals(wasProcessType) || AdminService.MANAGED_PROCESS.equals(wasProcessType)) ? true : false;
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASS_NAME, "0180", this);
            if (logger.isLoggable(Level.FINEST)) {
                logger.logp(Level.FINEST, CLASS_NAME,
                        "isSupportedProcess", " Problem with the checking: ", e);
            }
        }
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASS_NAME,
                    "isSupportedProcess", "result=" + result);
        }
        return result;
    }

    /**
     * back up an existing directory by renaming it with the date string appended
     */
    private void backupAndRemove(String key, String dateString) {

        File f = null;
        f = new File(key);
        // Only an existing directory is renamed; a missing path or a plain file is left as it is.
        // The new name is key_dateString, in the same parent directory.
        if (f.exists() && f.isDirectory()) {
            logger.logp(Level.FINE, CLASS_NAME, "backupAndRemove", "  directory found:" + key + "  will be renamed (backed up and removed)" );
            f.renameTo(new File(key + "_" + dateString));
        }
    }

    /**
     * Check the server type.
     */
    private boolean isClusteredProcess() {
        boolean result = false;

        try {
            AdminService adminService = AdminServiceFactory.getAdminService();
            String processName = adminService.getProcessName();
            String wasProcessType = adminService.getProcessType();
            if (logger.isLoggable(Level.FINEST)) {
                logger.logp(Level.FINEST, CLASS_NAME,
                        "isClusteredProcess", "processName=" + processName + "  processType=" + wasProcessType);
            }

            // True only for the MANAGED_PROCESS type; a failure while asking leaves the result
            // false.
            result = AdminService.MANAGED_PROCESS.equals(wasProcessType) ? true : false;

        } catch (Exception e) {
            FFDCFilter.processException(e, CLASS_NAME, "0181", this);
            if (logger.isLoggable(Level.FINEST)) {
                logger.logp(Level.FINEST, CLASS_NAME,
                        "isClusteredProcess", " Problem with the checking: ", e);
            }
        }

        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASS_NAME,
                    "isClusteredProcess", "result=" + result);
        }

        return result;
    }

    /**
     * Method is used to return a cause from an exception
     */
    public static String getErrorCause(Exception e) {
        // Returns the message when there is one and toString otherwise; a null exception gives ?.
        String desc = "?";
        if (e != null) {
            desc = (e.getMessage() != null) ? e.getMessage() : e.toString();
        }

        return desc;
    }

    public static boolean isWindowsOS() {
        // os.name must be set for toLowerCase to work. The lower-cased value is searched for win
        // anywhere in it.
        boolean isWindows = false;
        String os = System.getProperty("os.name");
        os = os.toLowerCase();
        if (os.indexOf("win") >= 0) {
            isWindows = true;
        }

        return isWindows;
    }

    /**
     * Splits the build string on '-' and checks each piece that contains a dot. Such a piece must
     * have exactly four numeric parts, and it is compared part by part with minVersion, which must
     * also have at least four numeric parts. Each checked piece overwrites the result, so the last
     * one decides. A null input, or one with no dotted piece, gives false, and a non-numeric part
     * makes parseInt throw.
     */
    public static boolean compareVersions(String versionToCheck, String minVersion) {
        boolean ret = false;

        //version number
        if (versionToCheck == null) return false;

        String[] parts = versionToCheck.split("-");
        for (String part : parts) {
            //5.2.3.9
            if (part.indexOf(".") > -1) {
                String[] items = part.split("\\.");

                if (items.length != 4) {
                    ret = false;
                    logger.logp(Level.INFO, CLASS_NAME, "compareVersions", " Cognos version build number is not of the format expected of x.x.x.x    found:" + part);
                }

                else {
                    logger.logp(Level.FINE, CLASS_NAME, "compareVersions", " installed version:" + part);

                    String[] min = minVersion.split("\\.");
                    logger.logp(Level.FINE, CLASS_NAME, "compareVersions", " minimum verison:" + minVersion);

                    //check the numbers
                    int[] vtc = new int[] { Integer.parseInt(items[0]), Integer.parseInt(items[1]),
                            Integer.parseInt(items[2]), Integer.parseInt(items[3])
                    };

                    int[] v = new int[] { Integer.parseInt(min[0]), Integer.parseInt(min[1]),
                            Integer.parseInt(min[2]), Integer.parseInt(min[3])
                    };

                    // Walks from the most significant part: the first smaller part fails, the
                    // first larger part passes, and equal parts carry on, so four equal parts
                    // pass. Example: 10.1.6235.144 against itself passes, while 10.1.6235.143
                    // fails at the last part.
                    for (int i = 0; i < 4; i++) {
                        if (vtc[i] < v[i]) {
                            ret = false;
                            logger.logp(Level.FINE, CLASS_NAME, "compareVersions", " version is less then");
                            break;
                        } else if (vtc[i] == v[i]) {
                            logger.logp(Level.FINE, CLASS_NAME, "compareVersions", " version is ok so far");
                            ret = true;
                        } else if (vtc[i] > v[i]) {
                            ret = true;
                            logger.logp(Level.FINE, CLASS_NAME, "compareVersions", " version is greater then");
                            break;
                        }
                    }

                    if (ret == true) {
                        logger.logp(Level.FINE, CLASS_NAME, "compareVersions", " version is ok ");
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Reads the file line by line for the product key and the update key, each followed by =. The
     * value is cut at the key's length counted from the start of the line, so each key is expected
     * at the start of its line. When several lines match, later ones overwrite earlier ones.
     */
    public static String[] getBuildVersion(File f) {
        String buildversion = null;
        String buildupdateversion = null;
        String platform = null;
        String b = null;
        String tagName = Helper.getMonitorCongnosProperty("CMPLST_PRODUCT_KEY", "C8BISRVR_version").trim() + "=";
        String updateTagName = Helper.getMonitorCongnosProperty("CMPLST_UPDATE_KEY", "C8BISRVR_UPDATE_version").trim() + "=";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(f));
            String line = reader.readLine();
            while (line != null) {
                //C8BISRVR-LINUX32-5
                int index = line.indexOf(tagName);
                if (index > -1) {
                    buildversion = line.substring(tagName.length(), line.length());
                    buildversion = buildversion.trim();
                    // Splits on runs of '-'. For a value such as A-LINUX64-10.2.5000.1, parts[1]
                    // is LINUX64, so the platform becomes LINUX and the bitness 64. A value
                    // without a second piece throws here; the catch logs it and leaves the
                    // platform and bitness null.
                    String[] parts = buildversion.split("[-]+");
                    platform = parts[1].substring(0, parts[1].length() - 2);
                    b = parts[1].substring(parts[1].length() - 2);
                }
                index = line.indexOf(updateTagName);
                if (index > -1) {
                    //there can be updates, get the update name if this is one of them
                    buildupdateversion = line.substring(updateTagName.length(), line.length());
                    buildupdateversion = buildupdateversion.trim();
                }
                line = reader.readLine();
            }
            reader.close();
        } catch (Exception e) {
            logger.logp(Level.SEVERE, CLASS_NAME, "getBuildVersion", "problem with the file");
            logger.logp(Level.SEVERE, CLASS_NAME, "getBuildVersion", e.getMessage());
            FFDCFilter.processException(e, CLASS_NAME, "0343");
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ce) {
                    //closing is best effort
                }
            }
        }
        String[] results = new String[] { "0.0.0.0", platform, b };
        if (buildupdateversion != null) {
            //use this value as it has the latest update level
            results[0] = buildupdateversion;
        } else if (buildversion != null) {
            results[0] = buildversion;
        }
        logger.logp(Level.FINE, CLASS_NAME, "getBuildVersion", "Found version:" + results[0] + " platform:" + results[1] + " bitness:" + results[2]);
        return results;
    }

    /**
     * Builds major.minor.release from the root element's productMajor, productMinor and
     * releaseMinor attributes. An absent or blank attribute reads as 0, and any failure returns
     * ?.?.?.
     */
    private String getVersion(File f) {
        String versiontext = "?.?.?";

        try {
            Document xmlDoc = Helper.openDocument(f);

            logger.logp(Level.FINE, CLASS_NAME, "getVersion", "  Opened the version.xml file");
            Element root = xmlDoc.getDocumentElement();
            logger.logp(Level.FINE, CLASS_NAME, "getVersion", " version=" + root.toString());

            String major = getAttribute(root, "productMajor");
            String minor = getAttribute(root, "productMinor");
            String release = getAttribute(root, "releaseMinor");

            versiontext = major + "." + minor + "." + release;
        } catch (Exception e) {
            logger.logp(Level.SEVERE, CLASS_NAME, "getVersion", "  Problem with the xml:" + e.getMessage());
            FFDCFilter.processException(e, this.getClass().getName(), "1120", this);
        }

        return versiontext;
    }

    /**
     * DOM getAttribute returns an empty string for an absent attribute; that value and blank
     * values are both mapped to 0.
     */
    private String getAttribute(Element parent, String name) {
        String val = null;
        val = parent.getAttribute(name);
        if (val == null || val.trim().length() == 0) val = "0";
        return val;
    }

    /**
     * Blocks on waitFor in its own thread so the caller can poll with a time limit. waiting is
     * volatile because the polling thread reads it. It turns false only when waitFor returns
     * normally, so an interrupted wait leaves it true.
     */
    public class ProcessWaiter extends Thread {

        public Process process = null;
        public volatile boolean waiting = true;
        /**
         * Keeps its initial value until waitFor returns; the caller prints it only after waiting
         * has turned false.
         */
        public int returnCode = -7;

        public ProcessWaiter(Process p) {
            this.process = p;
        }

        @Override
        public void run() {
            try {
                returnCode = process.waitFor();
                waiting = false;
            } catch (InterruptedException ie) {
                //just ending
                FFDCFilter.processException(ie, "ProcessWaiter::run", "1135", this, new Object[] {});
            } catch (Throwable e) {
                FFDCFilter.processException(e, "ProcessWaiter::run", "1136", this, new Object[] {});
                e.printStackTrace();
            }
            return;
        }
    }

    //***************************************

    public class BufferReader extends Thread {

        /**
         * Collects one child-process stream, one char at a time, until end of stream, then closes
         * the reader even after a failure. foundSomething turns true on the first char read, and
         * for the standard error reader the caller takes that as error output.
         */
        public StringBuilder sb = new StringBuilder();

        public boolean foundSomething = false;
        public InputStreamReader streamReader = null;

        public BufferReader(InputStreamReader in) {
            this.streamReader = in;
        }

        @Override
        public void run() {
            try {
                int t;
                // read returns -1 only at end of stream, which comes when the child closes its
                // side of the pipe or is destroyed.
                while ((t = streamReader.read()) != -1) {
                    sb.append((char) t);
                    foundSomething = true;
                }

            } catch (Throwable t) {
                FFDCFilter.processException(t, "BufferReader::run", "1133", this, new Object[] {});
                t.printStackTrace();
            } finally {
                try {
                    streamReader.close();
                } catch (Throwable t) {
                    FFDCFilter.processException(t, "BufferReader::run", "1134", this, new Object[] {});
                    t.printStackTrace();
                }
            }
        }
    }

}
