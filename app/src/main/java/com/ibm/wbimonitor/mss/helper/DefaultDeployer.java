/*
 * Carries out application lifecycle work against the WebSphere admin services: installing,
 * updating, uninstalling and exporting EARs, clearing model data, checking server state, and
 * building EARs by running the external mmdeploy script. Each public operation runs its body as
 * the server subject through ContextManagerFactory.runAsSpecified and turns any wrapped checked
 * exception into a RuntimeException. Installer, Updater and Uninstaller share Task, which starts
 * an asynchronous AppManagement call, waits for its completion notification, then saves or
 * discards a config session with retries. The static installLock and deployLock are shared by
 * every instance; install and uninstall hold the first, mmdeploy runs hold the second.
 */
package com.ibm.wbimonitor.mss.helper;

import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleModelBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleVersionBean;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBean;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBeanFactory;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.RESTSecurityAdminMBean;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.RESTSecurityAdminMBeanFactory;
import com.ibm.wbimonitor.mss.DeployedItemException;
import com.ibm.wbimonitor.mss.db.Message;
import com.ibm.wbimonitor.mss.impl.ProgressMonitor;
import com.ibm.wbimonitor.mss.resource.ResourceConstants;
import com.ibm.wbimonitor.mss.util.AppManagementHelper;
import com.ibm.wbimonitor.mss.util.FileUtil;
import com.ibm.wbimonitor.mss.util.MSSConfigFile;
import com.ibm.wbimonitor.mss.util.MonResources;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.websphere.management.application.AppNotification;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.security.core.ContextManagerFactory;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.StringReader;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.InstanceNotFoundException;
import javax.management.ListenerNotFoundException;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationFilterSupport;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Deployer for the Default Appserver.
 */
class DefaultDeployer implements Deployer {

    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2008.";

    /**
     * Passed as the source class to every logp call, so all log records from the nested classes
     * also appear under the outer class name.
     */
    private static final String CLASS_NAME = DefaultDeployer.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.mss.resource.messages");
    /**
     * Keys from this bundle are localized log texts filled in with MessageFormat, such as
     * application.building and error.build.
     */
    private static ResourceBundle resourceBundleMessages = ResourceConstants.RESOURCE_BUNDLE_MESSAGES;
    /**
     * Keys from this bundle supply the status text passed to ProgressMonitor.reportProgress, such
     * as statusAppUpdated and statusBuildCompleted.
     */
    private static ResourceBundle resourceBundleNonMessages = ResourceConstants.RESOURCE_BUNDLE_NON_MESSAGES;

    /**
     * Resolved relative to the workspace directory given to serviceDeploy; LogListener polls the
     * resulting file for build messages.
     */
    private static final String  WORKSPACE_MESSAGES_FILE =
        ".metadata/.plugins/com.ibm.ws.sca.rapiddeploy.headless/messages.xml";

    private static final int TIME_WORKBENCH_INITIALIZED_TOTAL = 2;
    /**
     * Progress amount that generateEar reports on both its success and failure paths.
     */
    private static final int TIME_APPLICATION_BUILT_TOTAL = 42;
    /**
     * Used by LogListener to derive the progress amount it reports when the messages file cannot
     * be read.
     */
    private static final int TIME_APPLICATION_EXPORTED_TOTAL = 43;

    /**
     * The only build status serviceDeploy treats as success.
     */
    private static final int RETURN_CODE_OK = 0;
    /**
     * Upper bound on the EAR base name, which is the model name plus EAR_APP_SUFFIX; a
     * 60-character model name gives 64 and passes, a 61-character one gives 65 and makes
     * generateEar throw MODEL_NAME_TOO_LONG.
     */
    private static final int MAX_EAR_APP_LEN = 64;

    /**
     * Appended to the model name to form the EAR base name, so model "Orders" yields
     * "OrdersAppl.ear".
     */
    private static String EAR_APP_SUFFIX = "Appl";

    /**
     * Subdirectory of was.install.root that holds the mmdeploy scripts; generateEar also uses it
     * as the working directory of the spawned process.
     */
    private static String MMDEPLOY_HOME = "bin";
    /**
     * On Windows the batch file is named relative to the process working directory and run through
     * CMD_EXE with CMD_FLAG.
     */
    private static String MMDEPLOY_BAT = "mmdeploy.bat";
    /**
     * On other systems the shell script is given by its absolute path under was.install.root.
     */
    private static String MMDEPLOY_SH = "mmdeploy.sh";
    private static String CMD_EXE = "cmd.exe";
    private static String CMD_FLAG = "/c";
    /**
     * The flags below are appended to the command in a fixed order after the script, with the PI
     * path following PI_FLAG and the EAR path following EAR_FLAG.
     */
    private static String PI_FLAG = "-pi";
    private static String EAR_FLAG = "-ear";
    private static String TRACE_FLAG = "-trace";
    private static String KEEP_FLAG = "-keep";
    private static String NO_VALIDATION_FLAG = "-XXMMDnoEmbeddedValidation";
    private static String D2D_FLAG = "-XXMMDD2D";
    /**
     * Matched as a substring of the os.name system property; any os.name not containing it takes
     * the Unix branch.
     */
    private static String WINDOWS_OS = "Windows";
    /**
     * MessageFormat pattern whose {0} is replaced by the installing userid, so "user1" becomes
     * "uid=user1,o=defaultWIMFileBasedRealm"; this exact string is compared against the users
     * already in the dashboard role.
     */
    private static String DATA_SECURITY_USERID = "uid={0},o=defaultWIMFileBasedRealm";

    /**
     * Static, so one lock serializes mmdeploy runs across all DefaultDeployer instances in this
     * class loader; generateEar holds it from just before the command is built until the process
     * has finished.
     */
    private static final Lock deployLock = new ReentrantLock();
    /**
     * Static lock held by install and uninstall around the whole Installer or Uninstaller run plus
     * the pause after it, so only one of those runs at a time; update and the other operations do
     * not take it.
     */
    private static final Lock installLock = new ReentrantLock();

    // for progress messages
    private static final String statusUninstallingApp = "Uninstalling application.";
    /**
     * These status strings are passed straight to reportProgress rather than read from a resource
     * bundle.
     */
    private static final String statusUpdatingApp = "Updating application.";
    private static final String statusInstallingApp = "Installing application.";
    private static final String statusStartingCleanup = "Starting cleanup.";
    private static final String statusCleanupComplete = "Cleanup completed.";

    /**
     * Adapts the plain message text of admin notifications into Message records on the monitor's
     * progress, stamped with the time the notification arrived.
     */
    private static class AdminMessageListener implements MessageListener {
        private final ProgressMonitor monitor;

        public AdminMessageListener(ProgressMonitor monitor) {
            this.monitor = monitor;
        }

        public void receiveMessage(String message) {
            // A new Message is created for each notification; the admin text becomes its
            // description and no other field is set.
            Message m = monitor.getProgress().createMessage();
            m.setTime(new Timestamp(System.currentTimeMillis()));
            m.setDescription(message);
            monitor.logMessage(m);
        }
    }

    /**
     * This method uninstalls the specified application.
     */
    public void uninstall(final String appName, final ProgressMonitor monitor)
    {
        final String methodName = "uninstall";
        logger.entering(CLASS_NAME, methodName);

        // Progress 0 is reported before any privileged work, so the monitor shows the uninstall as
        // started even if getting the MBean name fails.
        monitor.reportProgress(0, statusUninstallingApp);
        final AdminMessageListener listener = new AdminMessageListener(monitor);

        //
        // Get the ObjectName of the AppManagement MBean.
        //
        try
        {
            // The action runs as the server subject; anything it throws other than a
            // RuntimeException comes back wrapped in PrivilegedActionException and is handled by
            // the catch below.
            ContextManagerFactory.getInstance().runAsSpecified(AppManagementHelper.getServerSubject(), new PrivilegedExceptionAction()
            {
                public Object run() throws Exception
                {
                    // Looked up inside the privileged block so the lookup also runs with the
                    // server subject.
                    ObjectName appManagementObjectName = AppManagementHelper.getAppManagementObjectName();
                    Uninstaller uninstaller = new Uninstaller(appName, listener, monitor, appManagementObjectName);
                    logger.logp(Level.FINE, CLASS_NAME, methodName, "before Lock installLock for " + appName);
                    // The lock is taken only after the Uninstaller is built and is always released
                    // in finally, including when uninstall() throws its RuntimeException.
                    installLock.lock();
                    logger.logp(Level.FINE, CLASS_NAME, methodName, "after Lock installLock for " + appName);
                    try {
                        uninstaller.uninstall();
                        // One-second pause while still holding installLock, so the next install or
                        // uninstall cannot start until at least a second after this one finished.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        logger.logp(Level.FINE, CLASS_NAME, methodName, "InterruptedException for " + appName);
                        return null;
                    } finally {
                        installLock.unlock();
                        logger.logp(Level.FINE, CLASS_NAME, methodName, "after UNlock installLock for " + appName);
                    }

                    return null;
                }
            });
        }
        catch (PrivilegedActionException e)
        {
            // RuntimeExceptions pass through unchanged; checked exceptions are wrapped so callers
            // of every public method here only ever see unchecked exceptions. The same unwrapping
            // is repeated in each public method below.
            Exception wrappedException = e.getException();
            logger.logp(Level.INFO, CLASS_NAME, methodName, "PrivilegedActionException contains exception="
                + wrappedException.toString());
            if (wrappedException instanceof RuntimeException)
            {
                throw (RuntimeException) wrappedException;
            }
            else
            {
                throw new RuntimeException(wrappedException);
            }
        }
    }

    /**
     * This method updates the specified application.
     */
    public void update(final File earFile, final String appName, final ProgressMonitor monitor, final String modelType)
    {
        final String methodName = "update";
        logger.entering(CLASS_NAME, methodName);
        // Unlike uninstall, progress here is reported at 0 and then at 80 only after update
        // returns normally.
        monitor.reportProgress(0, statusUpdatingApp);
        final AdminMessageListener listener = new AdminMessageListener(monitor);

        //
        // Get the ObjectName of the AppManagement MBean.
        //
        try
        {
            ContextManagerFactory.getInstance().runAsSpecified(AppManagementHelper.getServerSubject(), new PrivilegedExceptionAction()
            {
                public Object run() throws Exception
                {
                    ObjectName appManagementObjectName = AppManagementHelper.getAppManagementObjectName();
                    // Updater passes "InstallApplication" as its task name, so update completion
                    // is matched against notifications carrying that task name.
                    Updater updater = new Updater(earFile, appName, listener, appManagementObjectName, modelType);
                    // Blocks until the update has completed, been saved and the cleanup in
                    // Updater.update has run; it runs without installLock.
                    updater.update();
                    return null;
                }
            });
        }
        catch (PrivilegedActionException e)
        {
            Exception wrappedException = e.getException();
            logger.logp(Level.INFO, CLASS_NAME, methodName, "PrivilegedActionException contains exception="
                + wrappedException.toString());
            if (wrappedException instanceof RuntimeException)
            {
                throw (RuntimeException) wrappedException;
            }
            else
            {
                throw new RuntimeException(wrappedException);
            }
        }

        // Reached only when no exception left the privileged block.
        monitor.reportProgress(80, resourceBundleNonMessages.getString("statusAppUpdated"));
    }

    /**
     * This method installs the specified application.
     */
    public void install(final File earFile, final String appName, final ProgressMonitor monitor,
            final String deploymentTarget, final String modelType, final String userid)
    {
        final String methodName = "install";
        logger.entering(CLASS_NAME, methodName);
        // The file path is logged before any check, so a null earFile fails here with a
        // NullPointerException rather than in the checks below.
        logger.logp(Level.FINE, CLASS_NAME, methodName, "ear=" + earFile.getAbsolutePath() + ", app=" + appName);

        try
        {
            ContextManagerFactory.getInstance().runAsSpecified(AppManagementHelper.getServerSubject(), new PrivilegedExceptionAction()
            {
                public Object run() throws Exception
                {
                    // Both existence checks run before any progress is reported or lock taken, and
                    // both report APPLICATION_ALREADY_INSTALLED; the first checks the application
                    // on the target, the second checks the model inside the EAR through the
                    // lifecycle MBean.
                    if (AppManagementHelper.checkIfAppExists(appName, deploymentTarget))
                    {
                        throw new DeployedItemException(DeployedItemException.Error.APPLICATION_ALREADY_INSTALLED, appName);
                    }
                    if (checkIfModelExists(earFile))
                    {
                        throw new DeployedItemException(DeployedItemException.Error.APPLICATION_ALREADY_INSTALLED, appName);
                    }

                    // Progress starts only once both checks have passed.
                    monitor.reportProgress(0, statusInstallingApp);
                    final AdminMessageListener listener = new AdminMessageListener(monitor);
                    ObjectName appManagementObjectName = AppManagementHelper.getAppManagementObjectName();
                    // The userid is carried into Installer so it can grant the dashboard role
                    // after the application is installed.
                    Installer installer =
                        new Installer(earFile, appName, deploymentTarget, listener, monitor, appManagementObjectName, modelType, userid);
                    logger.logp(Level.FINE, CLASS_NAME, methodName, "before Lock installLock for " + appName);
                    // Held across install and the ten-second pause below; released in finally even
                    // when install throws.
                    installLock.lock();
                    logger.logp(Level.FINE, CLASS_NAME, methodName, "after Lock installLock for " + appName);
                    try {
                        logger.logp(Level.FINE, CLASS_NAME, methodName, "before Install for " + appName);
                        installer.install();
                        logger.logp(Level.FINE, CLASS_NAME, methodName, "after Install for " + appName);
                        // Ten-second pause under installLock before another install or uninstall
                        // may start.
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        logger.logp(Level.FINE, CLASS_NAME, methodName, "InterruptedException for " + appName);
                    } finally {
                        installLock.unlock();
                        logger.logp(Level.FINE, CLASS_NAME, methodName, "after UNlock installLock for " + appName);
                    }
                    return null;
                }
            });
        }
        catch (PrivilegedActionException e)
        {
            Exception wrappedException = e.getException();
            logger.logp(Level.INFO, CLASS_NAME, methodName, "PrivilegedActionException contains exception="
                + wrappedException.toString());
            if (wrappedException instanceof RuntimeException)
            {
                throw (RuntimeException) wrappedException;
            }
            else
            {
                throw new RuntimeException(wrappedException);
            }
        }
    }

    public void exportEAR(final String appName, final File earFile, final ProgressMonitor monitor)
    {
        final String methodName = "exportEAR";
        logger.entering(CLASS_NAME, methodName);

        try
        {
            ContextManagerFactory.getInstance().runAsSpecified(AppManagementHelper.getServerSubject(), new PrivilegedExceptionAction()
            {
                public Object run() throws Exception
                {
                    // Runs as the server subject like the other admin calls; progress 20 is
                    // reported only after it returns.
                    AppManagementHelper.exportEAR(appName, earFile);
                    return null;
                }
            });
        }
        catch (PrivilegedActionException e)
        {
            Exception wrappedException = e.getException();
            logger.logp(Level.INFO, CLASS_NAME, methodName, "PrivilegedActionException contains exception="
                + wrappedException.toString());
            if (wrappedException instanceof RuntimeException)
            {
                throw (RuntimeException) wrappedException;
            }
            else
            {
                throw new RuntimeException(wrappedException);
            }
        }

        monitor.reportProgress(20, resourceBundleNonMessages.getString("statusApplicationExported"));
    }

    public String getDeploymentTarget(String appName)
    {
        // Not wrapped in runAsSpecified, so the lookup runs under the caller's identity.
        return AppManagementHelper.getDeploymentTarget(appName);
    }

    public boolean isAppInstalled(final String appName)
    {
        final String methodName = "isAppInstalled";
        // Only a placeholder: on success it is replaced by the action's result, and on failure the
        // method throws, so this false is never returned.
        Boolean status = Boolean.valueOf(false);

        try
        {
            status = (Boolean)ContextManagerFactory.getInstance().runAsSpecified(AppManagementHelper.getServerSubject(), new PrivilegedExceptionAction()
            {
                public Object run() throws Exception
                {
                    // Passes null as the deployment target, as cleanup does, instead of a specific
                    // target.
                    boolean status = AppManagementHelper.checkIfAppExists(appName, null);
                    return status;
                }
            });
        }
        catch (PrivilegedActionException e)
        {
            Exception wrappedException = e.getException();
            logger.logp(Level.INFO, CLASS_NAME, methodName, "PrivilegedActionException contains exception="
                + wrappedException.toString());
            if (wrappedException instanceof RuntimeException)
            {
                throw (RuntimeException) wrappedException;
            }
            else
            {
                throw new RuntimeException(wrappedException);
            }
        }

        return status.booleanValue();
    }

    public boolean isStandAloneServer()
    {
        final String methodName = "isStandAloneServer";
        // Replaced by the action's result on success; on failure the method throws instead of
        // returning this default.
        Boolean status = Boolean.valueOf(false);

        try
        {
            status = (Boolean)ContextManagerFactory.getInstance().runAsSpecified(AppManagementHelper.getServerSubject(), new PrivilegedExceptionAction()
            {
                public Object run() throws Exception
                {
                    boolean status = AppManagementHelper.isStandAloneServer();
                    return status;
                }
            });
        }
        catch (PrivilegedActionException e)
        {
            Exception wrappedException = e.getException();
            logger.logp(Level.INFO, CLASS_NAME, methodName, "PrivilegedActionException contains exception="
                + wrappedException.toString());
            if (wrappedException instanceof RuntimeException)
            {
                throw (RuntimeException) wrappedException;
            }
            else
            {
                throw new RuntimeException(wrappedException);
            }
        }

        return status.booleanValue();
    }

    /**
     * @see com.ibm.wbimonitor.mss.helper.Deployer#serviceDeploy(
     *      java.io.File, java.io.File, java.io.File, java.lang.String,
     *      com.ibm.wbimonitor.mss.impl.ProgressMonitor)
     */
    public File serviceDeploy(File buildDir, File workspaceDir, File workingDir, String projectName, ProgressMonitor monitor) {
        final String methodName = "serviceDeploy";
        ByteArrayOutputStream outStream = new ByteArrayOutputStream(256);

        // WORKSPACE_MESSAGES_FILE is relative, so this resolves under the given workspace
        // directory.
        File messages = new File(workspaceDir, WORKSPACE_MESSAGES_FILE);
        // The listener polls that file every half second and forwards each parsed element to the
        // monitor; it also records whether any element had severity error.
        LogListener listener = new LogListener(messages, monitor, projectName);

        Starter starter = HelperFactory.HELPER_FACTORY.getStarter();

        // The Starter runs the listener as a work item; the returned WorkItem is what join waits
        // on below.
        WorkItem workItem = starter.start(listener);

        String message = MessageFormat.format(resourceBundleMessages.getString("application.building"),
                projectName);
        logger.logp(Level.INFO, CLASS_NAME, methodName, message);
        int status = 99;

        // setDone before join lets the listener's loop end after its current pass, so join returns
        // instead of waiting forever.
        listener.setDone();
        starter.join(workItem);

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, CLASS_NAME, methodName, outStream.toString());
        }
        monitor.reportProgress(1, resourceBundleNonMessages.getString("statusBuildCompleted"));

        // Accepts names that begin with the project name and end in "App.ear"; for project
        // "Orders", "OrdersApp.ear" matches.
        FilenameFilter filter = new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.startsWith(projectName) && name.endsWith("App.ear");
            }
        };
        File files[] = buildDir.listFiles(filter);
        // Exactly one matching file is required: zero or two or more matches fall through to the
        // failure path.
        if (status == RETURN_CODE_OK && files.length != 0 && files.length <= 1) {
            message = MessageFormat.format(resourceBundleMessages.getString("application.built"),
                    files[0].getName());
            logger.logp(Level.INFO, CLASS_NAME, methodName, message);
            return files[0];
        }

        // Report the build failure.
        message = MessageFormat.format(resourceBundleMessages.getString("error.build"), projectName);
        logger.logp(Level.SEVERE, CLASS_NAME, methodName, message);
        // A log element with severity error turns the failure into a BUILD_FAILURE
        // DeployedItemException; otherwise a plain RuntimeException is thrown.
        if (listener.buildFailed()) {
            throw new DeployedItemException(DeployedItemException.Error.BUILD_FAILURE);
        }
        else {
            throw new RuntimeException("ServiceDeploy failed");
        }
    }

    /**
     * This method clears the KPI cache and deletes the monitoring context instances
     * of the model contained in the specified EAR.
     */
    public void cleanup(final File earFile, final String appName, final ProgressMonitor monitor)
    {
        final String methodName = "cleanup";
        logger.entering(CLASS_NAME, methodName);
        logger.logp(Level.FINE, CLASS_NAME, methodName, "app=" + appName);

        try
        {
            ContextManagerFactory.getInstance().runAsSpecified(AppManagementHelper.getServerSubject(), new PrivilegedExceptionAction()
            {
                public Object run() throws Exception
                {
                    // Progress 0 is reported inside the privileged block, before the EAR and
                    // application checks.
                    monitor.reportProgress(0, statusStartingCleanup);
                    // A null or missing EAR fails before any lifecycle call, because the model id
                    // and version must be read from it.
                    if (earFile == null || !earFile.exists())
                    {
                        logger.logp(Level.FINE, CLASS_NAME, methodName, "EAR does not exist");
                        throw new RuntimeException("Cleanup failed. EAR file " + earFile + " not found.");
                    }
                    // The application must already exist; null is passed as the target, so no
                    // particular deployment target is named.
                    if (!AppManagementHelper.checkIfAppExists(appName, null))
                    {
                        logger.logp(Level.FINE, CLASS_NAME, methodName, "app does not exist");
                        throw new RuntimeException("Cleanup failed. Application " + appName + " does not exist");
                    }

                    // The model id and version identify which model's KPI cache and monitoring
                    // context instances are affected.
                    MonResources monResources = new MonResources(earFile);
                    String modelID = monResources.getModelID();
                    Long modelVersion = new Long(monResources.getVersion());
                    LifecycleServicesMBean lifecycleServicesMBean = LifecycleServicesMBeanFactory.getMBean();
                    if (lifecycleServicesMBean == null)
                    {
                        logger.logp(Level.INFO, CLASS_NAME, methodName, "LifecycleServicesMBean is null");
                        throw new RuntimeException("Cleanup failed. LifecycleServicesMBean is null");
                    }

                    // Starts at 99 so a null results bean from either call leaves a value that is
                    // not 1 and counts as failure.
                    long resultCode = 99;
                    LifecycleResultsBean clearResults = lifecycleServicesMBean.clearKpiCache(modelID, modelVersion);
                    if (clearResults != null)
                    {
                        resultCode = clearResults.getResultCode();
                    }
                    // Instances are deleted only when clearing the KPI cache returned 1; for
                    // example a clear result of 1 followed by a delete result of 0 ends in
                    // "Cleanup failed, rc=0", and a null clear result ends in "rc=99".
                    if (resultCode == 1)
                    {
                        LifecycleResultsBean deleteResults =
                            lifecycleServicesMBean.runDeleteMCInstancesScripts(modelID, modelVersion);
                        if (deleteResults != null)
                        {
                            resultCode = deleteResults.getResultCode();
                        }
                    }
                    // Only a final result code of 1 counts as success and reports progress 10.
                    if (resultCode == 1)
                    {
                        monitor.reportProgress(10, statusCleanupComplete);
                        return null;
                    }

                    logger.logp(Level.FINE, CLASS_NAME, methodName, "Cleanup failed, rc=" + resultCode);
                    throw new RuntimeException("Cleanup failed, rc=" + resultCode);
                }
            });
        }
        catch (PrivilegedActionException e)
        {
            Exception wrappedException = e.getException();
            logger.logp(Level.INFO, CLASS_NAME, methodName, "PrivilegedActionException contains exception="
                + wrappedException.toString());
            if (wrappedException instanceof RuntimeException)
            {
                throw (RuntimeException) wrappedException;
            }
            else
            {
                throw new RuntimeException(wrappedException);
            }
        }
    }

    /**
     * This method runs mmdeploy to generate the EAR of the specified model.
     */
    public File mmDeploy(final File workingDir, final File buildDir, final File piFile, final String moduleName,
            final ProgressMonitor monitor)
    {
        final String methodName = "mmDeploy";
        logger.entering(CLASS_NAME, methodName);
        logger.logp(Level.FINE, CLASS_NAME, methodName,
            "workingDir=" + workingDir.getAbsolutePath() + ", piFile=" + piFile.getAbsolutePath());

        try
        {
            // Returns the EAR built by MMDeployer; a DeployedItemException from generateEar is a
            // RuntimeException here only if that type is unchecked, otherwise it arrives wrapped
            // by the catch below.
            return (File)ContextManagerFactory.getInstance().runAsSpecified(AppManagementHelper.getServerSubject(), new PrivilegedExceptionAction()
            {
                public Object run() throws Exception
                {
                    // A new MMDeployer is created per call, so its notification listener and
                    // process state are never shared between builds.
                    MMDeployer deployer = new MMDeployer(workingDir, buildDir, piFile, moduleName, monitor);
                    logger.logp(Level.FINE, CLASS_NAME, methodName, "before generateEar for " + moduleName);
                    File earFile = deployer.generateEar();
                    logger.logp(Level.FINE, CLASS_NAME, methodName, "after generateEar for " + moduleName);
                    return earFile;
                }
            });
        }
        catch (PrivilegedActionException e)
        {
            Exception wrappedException = e.getException();
            logger.logp(Level.INFO, CLASS_NAME, methodName, "PrivilegedActionException contains exception="
                + wrappedException.toString());
            if (wrappedException instanceof RuntimeException)
            {
                throw (RuntimeException) wrappedException;
            }
            else
            {
                throw new RuntimeException(wrappedException);
            }
        }
    }

    /**
     * This private class is responsible for listening for notifications from the admin console.
     */
    private static class Task implements NotificationListener {

        /**
         * Read once when Task is first initialized; the retry and timeout constants below are
         * fixed from then on for every Task subclass.
         */
        private static MSSConfigFile config = new MSSConfigFile();
        protected static final long DISTRIBUTION_CHECK_TIMEOUT = config.getAppDistributionTimeout() * 60 * 1000;
        /**
         * Bounds the install, update and uninstall loops; with a value of 0 no attempt runs,
         * sessionSaved stays false and the operation fails.
         */
        protected static final int APP_MANAGEMENT_RETRY_ATTEMPTS = config.getAppManagementRetryAttempts();
        /**
         * Configured in seconds and converted to milliseconds, so 10 becomes a 10000 ms sleep
         * between attempts.
         */
        protected static final long APP_MANAGEMENT_RETRY_WAIT_TIME = config.getAppManagementRetryWaitTime() * 1000;
        /**
         * Configured in minutes, so 30 gives 1,800,000 ms; waitForCompletion gives up after this
         * long.
         */
        protected static final long TASK_TIMEOUT = config.getAppManagementTaskTimeout() * 60 * 1000;
        protected final String appName;
        protected final MessageListener messageListener;
        /**
         * When false, notifications are still checked for completion but their text is not
         * forwarded to the listener.
         */
        protected boolean messageListenerActive = true;
        /**
         * Compared with the task name of each notification; only a top-level notification for this
         * name can end the wait.
         */
        protected String taskName;
        protected ObjectName appManagementObject;
        protected Properties notificationProperties;
        protected String notificationMessage;
        /**
         * Filled from the completing notification; stays null if the wait times out, which callers
         * treat as failure.
         */
        protected String taskStatus;

        /**
         * Volatile because the notification thread sets it while the calling thread polls it in
         * waitForCompletion.
         */
        private volatile boolean complete;

        /**
         * Each add clears it first and sets it only after registration succeeds. Each remove
         * unregisters only while it is set, then clears it. MMDeployer keeps its own.
         */
        private boolean addedListener = false;

        /**
         * Stores the target application name used to filter notifications and the AppManagement
         * MBean name used to register for them.
         */
        Task(String appName, String taskName, MessageListener messageListener, ObjectName appManagementObject)
        {
            this.appName = appName;
            this.messageListener = messageListener;
            this.complete = false;
            this.taskName = taskName;
            this.appManagementObject = appManagementObject;
        }

        /**
         * Polls every 500 ms until a completion notification arrives or TASK_TIMEOUT passes; on
         * timeout it returns normally with complete still false and taskStatus null, and the
         * callers' "Completed".equals check then fails.
         */
        protected void waitForCompletion() throws InterruptedException {
            long endTime = System.currentTimeMillis() + TASK_TIMEOUT;
            while (!complete && System.currentTimeMillis() <= endTime) {
                Thread.sleep(500);
            }
        }

        /**
         * Clears the previous attempt's status and completion flag so a stale "Completed" cannot
         * satisfy the next attempt's wait.
         */
        protected void setNewTaskName(String taskName) {
            this.taskStatus = null;
            this.complete = false;
            this.taskName = taskName;
        }

        protected void setMessageListenerActive(boolean setting) {
            this.messageListenerActive = setting;
        }

        @SuppressWarnings("unchecked")
        public void handleNotification(Notification notification, Object handback) {
            AppNotification userData = (AppNotification) notification.getUserData();
            String notifiedApp = (String) userData.props.get("appname");
            if (this.appName.equals(notifiedApp)) {
                if (this.messageListenerActive)
                    this.messageListener.receiveMessage(userData.message);
                // A subtask notification or one for another task never ends the wait; for example
                // a subtask reporting "Completed" is forwarded as text but leaves complete false.
                if (userData.subtaskName.equals("")
                        && userData.taskName.equals(this.taskName)
                        && (userData.taskStatus.equals("Completed") || userData.taskStatus.equals("Failed")))
                {
                    // Status, properties and message are stored before complete is set; the
                    // volatile write makes them visible to the thread that sees complete become
                    // true.
                    this.taskStatus = userData.taskStatus;
                    this.notificationProperties = userData.props;
                    this.notificationMessage = userData.message;
                    complete = true;
                }
            }
        }

        @SuppressWarnings("unchecked")
        protected void addNotificationListener()
                throws InstanceNotFoundException, ConnectorException, AdminException {

            // Cleared first so that, if registration throws, removeNotificationListener skips
            // unregistering a listener that was never added.
            addedListener = false;
            AdminService adminService = AdminServiceFactory.getAdminService();
            // A standalone server registers on its local admin service; any other process type
            // registers through the deployment manager admin client. The task itself is passed as
            // both listener and handback.
            if (adminService.getProcessType().equals("UnManagedProcess"))
            {
                adminService.addNotificationListener(
                    this.appManagementObject,
                    this,
                    null,
                    this);
            }
            else
            {
                adminService.getDeploymentManagerAdminClient().addNotificationListener(
                    this.appManagementObject,
                    this,
                    null,
                    this);
            }

            addedListener = true;
        }

        protected void removeNotificationListener()
                throws InstanceNotFoundException, ConnectorException,
                       AdminException, ListenerNotFoundException {

            // Unregisters only a listener this task added, and always leaves the flag cleared, so
            // calling it twice is harmless.
            if (addedListener) {
                AdminService adminService = AdminServiceFactory.getAdminService();
                if (adminService.getProcessType().equals("UnManagedProcess"))
                {
                    adminService.removeNotificationListener(
                        this.appManagementObject,
                        this);
                }
                else
                {
                    adminService.getDeploymentManagerAdminClient().removeNotificationListener(
                            this.appManagementObject,
                            this);

                }
            }
            addedListener = false;
        }
    }

    /**
     * This private class installs the specified application.
     */
    private static class Installer  extends Task
    {
        private final File earFile;
        private final String deploymentTarget;
        private final ProgressMonitor monitor;
        private final String modelType;
        private final String userid;

        Installer(File earFile, String appName, String deploymentTarget, MessageListener listener,
                  ProgressMonitor monitor, ObjectName appManagementObject, String modelType, String userid)
        {
            // The task name "InstallApplication" is what handleNotification matches against to end
            // each wait.
            super(appName, "InstallApplication", listener, appManagementObject);
            this.earFile = earFile;
            this.deploymentTarget = deploymentTarget;
            this.monitor = monitor;
            this.modelType = modelType;
            this.userid = userid;
        }

    /**
    * Executes the InstallApplication action.
    */
    void install()
    {
        String methodName = "Installer.install";
        logger.entering(CLASS_NAME, methodName);

        // Ends the retry loop once the config session has been saved.
        boolean sessionSaved = false;
        // The session's string form is passed to installApplication, so the install's
        // configuration changes stay in this session until it is saved or discarded.
        Session session = new Session();
        ConfigService configService = null;
        // Holds the reason for the latest failed attempt; it becomes the exception message if
        // every attempt fails.
        String failureMsg = "";

        try {
            //
            // Do the install.
            //
            AppManagementProxy appManagementProxy = AppManagementHelper.getAppManagement();
            configService = AppManagementHelper.getConfigService();

            //
            // Use the absolute path of the EAR file.
            //
            String path = earFile.getAbsolutePath();

            // The install properties come from the EAR and model type; the notification listener
            // is then registered before the first installApplication call so no completion
            // notification is missed.
            Hashtable props = AppManagementHelper.getInstallProperties(earFile, this.modelType);
            //
            // Add a listener so that we get NOTIFICATIONS of progress and completion
            // from the Admin console.
            //
            addNotificationListener();

            //
            // Install the application.
            //
            for (int i = 0; i < APP_MANAGEMENT_RETRY_ATTEMPTS && !sessionSaved; i++)
            {
                logger.logp(Level.FINE, CLASS_NAME, methodName,
                         "sess str=" + session.toString() + ", id=" + session.getSessionId());
                // installApplication starts the work and returns; completion arrives only through
                // the notification that waitForCompletion waits for.
                appManagementProxy.installApplication(path, this.appName, props, session.toString());

                // If install fails, discard session and retry the install process
                // after a period of time
                waitForCompletion();
                // A timeout leaves taskStatus null and a "Failed" notification leaves "Failed";
                // both count as a failed attempt.
                if (!"Completed".equals(taskStatus)) {
                    failureMsg = "Install failed, status=" + taskStatus;
                    logger.logp(Level.INFO, CLASS_NAME, methodName,
                            failureMsg + ", retry");
                    // A failed attempt discards its session, waits, then starts over with a new
                    // session, fresh proxy and config service and a reset task state; with 3
                    // attempts, two failures followed by a save end the loop on the third.
                    configService.discard(session);

                    Thread.sleep(APP_MANAGEMENT_RETRY_WAIT_TIME);
                    session = new Session();
                    appManagementProxy = AppManagementHelper.getAppManagement();
                    configService = AppManagementHelper.getConfigService();
                    setNewTaskName("InstallApplication");

                    continue;
                }

                // Save config session. Installing an application modifies the
                // configuration stored under the admin console managed profile.
                try
                {
                    logger.logp(Level.FINE, CLASS_NAME, methodName,
                             "before save, sess=" + session.toString());
                    // Only a successful save ends the loop; a ConfigServiceException instead leads
                    // to the same discard, wait and retry as a failed install.
                    configService.save(session, false);
                    sessionSaved = true;
                    logger.logp(Level.FINE, CLASS_NAME, methodName,
                            "after save, sess=" + session.toString());
                }
                catch  (ConfigServiceException ce)
                {
                    failureMsg = "Install failed, session not saved";
                    logger.logp(Level.INFO, CLASS_NAME, methodName,
                        "failed to save session=" + session.toString() +
                        ", retry");
                    configService.discard(session);

                    Thread.sleep(APP_MANAGEMENT_RETRY_WAIT_TIME);
                    session = new Session();
                    appManagementProxy = AppManagementHelper.getAppManagement();
                    configService = AppManagementHelper.getConfigService();
                    setNewTaskName("InstallApplication");

                    continue;
                }
            }

            // Every attempt failed, so the last failure reason is thrown; the catch below wraps it
            // as the cause of "Install failed".
            if (!sessionSaved) {
                logger.logp(Level.INFO, CLASS_NAME, methodName, failureMsg);
                throw new RuntimeException(failureMsg);
            }
            monitor.reportProgress(40, resourceBundleNonMessages.getString("statusApplicationInstalled"));
        } catch (Exception e) {
            logger.logp(Level.INFO, CLASS_NAME, methodName,
                    "Install failed, exception=" + e.toString());
            throw new RuntimeException("Install failed", e);
        } finally {
            // Remove the message listener and clean-up the session.
            try {
                // Runs on success too: the listener is removed and the session discarded after it
                // was saved; an exception here replaces any exception already leaving the try
                // block.
                removeNotificationListener();
                if (configService != null)
                    configService.discard(session);
            } catch (Exception e) {
                throw new RuntimeException("Install failed during cleanup", e);
            }
        }

        // Give dashboard user access to application resource group
		RESTSecurityAdminMBean restSecurityAdminMBean = RESTSecurityAdminMBeanFactory.getMBean();
		// This runs after the application is installed and saved, so this exception reports only
		// that the role step could not run.
		if (restSecurityAdminMBean == null)
		{
			logger.logp(Level.INFO, CLASS_NAME, "Installer.install", "RESTSecurityAdminMBean is null");
			throw new RuntimeException("Install failed. RESTSecurityAdminMBean is null");
		}

        Properties dataSecurityProps = AppManagementHelper.getDataSecurityProperties();
        // The full user string is built from DATA_SECURITY_USERID so it can be compared exactly
        // with the role's members.
        String dashboardUser = MessageFormat.format(DATA_SECURITY_USERID, this.userid);
        // Role and resource group names are both read from the data security properties.
        String dashboardUserRole = dataSecurityProps.getProperty(MSSConfigFile.DATA_SECURITY_USER_ROLE_KEY);
        String resourceGroup = dataSecurityProps.getProperty(MSSConfigFile.DATA_SECURITY_USER_GROUP_KEY);
        boolean isUserInRole = false;

        // Only members of type "user" are listed, and the match below is an exact string
        // comparison against the formatted user.
        List<String> usersInRole = restSecurityAdminMBean.fetchUsersInRoleForResourceGroup(
			dashboardUserRole, resourceGroup, "user");

        for (String userInRole : usersInRole)
		{
			logger.logp(Level.FINE, CLASS_NAME, "Installer.install",
                    "user=" + userInRole + " in role=" + dashboardUserRole);
			if (dashboardUser.equals(userInRole))
			{
                isUserInRole = true;
				break;
			}
		}
		
		// If user is not already assigned to role, then add it
		if (isUserInRole)
		{
			logger.logp(Level.FINE, CLASS_NAME, "Installer.install",
					"user=" + dashboardUser
							+ " already assigned to role="
							+ dashboardUserRole
							+ " in resource group="
							+ resourceGroup);
		} else {
			// The role is assigned only when the user was not already listed; a failed assignment
			// is logged but does not fail the install.
			boolean success = restSecurityAdminMBean.assignRoleToUserOnResourceGroup(
				dashboardUser, resourceGroup, dashboardUserRole, "user");
			if (success)
			{
				logger.logp(Level.FINE, CLASS_NAME, "Installer.install",
						"assigned user=" + dashboardUser
								+ " to role=" + dashboardUserRole
								+ " in resource group="
								+ resourceGroup);
			}
			else
			{
				// Logs the plain userid rather than the formatted user string.
				logger.logp(Level.INFO, CLASS_NAME, "Installer.install",
						"failed to assign user=" + this.userid
								+ " to role=" + dashboardUserRole
								+ " in resource group=" + resourceGroup);
			}
		}

        // Progress 10 is reported on both the assigned and failed-assignment paths.
        monitor.reportProgress(10, resourceBundleNonMessages.getString("statusApplicationStarted"));
    }
}

    /**
     * This private class updates the specified application.
     */
    private static class Updater  extends Task {
        private final File earFile;
        private final String modelType;

        Updater(File earFile, String appName, MessageListener listener,
                ObjectName appManagementObject, String modelType)
        {
            // Passes the same task name as Installer, so completion of an update is matched by the
            // name "InstallApplication".
            super(appName, "InstallApplication", listener, appManagementObject);
            this.earFile = earFile;
            this.modelType = modelType;
        }

        /**
         * Unlike Installer, a task that does not complete aborts at once; only a failed session
         * save leads to another attempt.
         */
        void update() {

            String methodName = "Updater.update";
            logger.logp(Level.FINE, CLASS_NAME, methodName, "start");

            Session session = new Session();
            ConfigService configService = null;
            try {
                //
                // Do the update.
                //
                AppManagementProxy appManagementProxy = AppManagementHelper.getAppManagement();
                configService = AppManagementHelper.getConfigService();
                String path = earFile.getAbsolutePath();
                String deploymentTarget = AppManagementHelper.getDeploymentTarget(appName);
                // The install properties are reused for the update with "contenttype" then set to
                // "app".
                Hashtable props =
                    AppManagementHelper.getInstallProperties(earFile, this.modelType);

                // Change content type...
                props.put("contenttype", "app");

                //
                // Add a listener so that we get NOTIFICATIONS of progress and completion
                // from the Admin console.
                //
                addNotificationListener();

                //
                // Update the application.
                //
                boolean sessionSaved = false;
                // Each attempt calls updateApplication with the current session; the listener is
                // registered once before the loop.
                for (int i = 0; i < APP_MANAGEMENT_RETRY_ATTEMPTS && !sessionSaved; i++)
                {
                    appManagementProxy.updateApplication(appName, null, path, "update", props, session.toString());
                    waitForCompletion();
                    // A timeout or "Failed" status throws immediately without retrying; the catch
                    // below then wraps it as "Update failed".
                    if (!"Completed".equals(taskStatus))
                        throw new RuntimeException("update failed");

                    // Save config session. Updating an application modifies the
                    // configuration stored under the admin console managed profile.
                    try
                    {
                        // A failed save discards the session and retries the whole update with a
                        // new session after APP_MANAGEMENT_RETRY_WAIT_TIME.
                        configService.save(session, false);
                        sessionSaved = true;
                    }
                    catch  (ConfigServiceException ce)
                    {
                        logger.logp(Level.INFO, CLASS_NAME, methodName,
                            "failed to save session=" + session.toString());
                        configService.discard(session);

                        Thread.sleep(APP_MANAGEMENT_RETRY_WAIT_TIME);
                        session = new Session();
                        appManagementProxy = AppManagementHelper.getAppManagement();
                        configService = AppManagementHelper.getConfigService();
                        setNewTaskName("InstallApplication");

                        continue;
                    }
                }

                if (!sessionSaved)
                    throw new RuntimeException("Update failed, session not saved");

                // Five-second pause after a successful save, before the listener is removed and
                // the method returns.
                Thread.sleep(5000);
            } catch (Exception e) {
                logger.logp(Level.INFO, CLASS_NAME, methodName,
                        "Update failed, exception=" + e.toString());
                throw new RuntimeException("Update failed", e);
            } finally {
                // Remove the message listener and clean-up the session (if it
                // is still around).
                try {
                    // Runs on success as well; an exception here replaces any exception already
                    // leaving the try block.
                    removeNotificationListener();
                    if (configService != null)
                        configService.discard(session);
                } catch (Exception e) {
                    throw new RuntimeException("Update failed during cleanup", e);
                }
            }
        }
    }

    /**
     * This private class uninstalls the specified application.
     */
    private static class Uninstaller  extends Task
    {
        private final ProgressMonitor monitor;

        Uninstaller(String appName, MessageListener listener, ProgressMonitor monitor,
                    ObjectName appManagementObject)
        {
            // Completion is matched by the task name "UninstallApplication".
            super(appName, "UninstallApplication", listener, appManagementObject);
            this.monitor = monitor;
        }

    /**
    * Executes the UninstallApplication action, stopping the application first
    * if it is running.
    */
    void uninstall()
    {
        String methodName = "Uninstaller.uninstall";
        logger.entering(CLASS_NAME, methodName);

        boolean sessionSaved = false;
        Session session = new Session();
        ConfigService configService = null;

        try {
            AppManagementProxy appManagementProxy = AppManagementHelper.getAppManagement();
            configService = AppManagementHelper.getConfigService();

            //
            // Add a message listener so that we get NOTIFICATIONS of progress and completion
            // from the Admin console.
            //
            addNotificationListener();

            // The same locale properties are used for both the stop call and the uninstall call.
            Hashtable props = AppManagementHelper.getLocaleProperties();

            //
            // Get the current application state and if the application is running, then
            // stop the application.
            //
            int appState = AppManagementHelper.getStateWithWait(this.appName);
            // A state of 1 is the only value that leads to stopApplication; any other state goes
            // straight to uninstall.
            if (appState == (byte) 1) {
                logger.logp(Level.FINE, CLASS_NAME, methodName,
                            "stopping application=" + appName);
                appManagementProxy.stopApplication(this.appName, props, null);
                logger.logp(Level.FINE, CLASS_NAME, methodName,
                            "stopped application=" + appName);
            }

            // Progress 10 is reported whether or not a stop was needed.
            monitor.reportProgress(10, resourceBundleNonMessages.getString("statusAppStopped"));

            for (int i = 0; i < APP_MANAGEMENT_RETRY_ATTEMPTS && !sessionSaved; i++)
            {
                logger.logp(Level.FINE, CLASS_NAME, methodName,
                         "sess str=" + session.toString() + ", id=" + session.getSessionId());
                // Each attempt starts an asynchronous uninstall in the current session and then
                // waits for its top-level completion notification.
                appManagementProxy.uninstallApplication(this.appName, props, session.toString());
                waitForCompletion();

                // A timeout or "Failed" status throws at once; unlike Installer, only a failed
                // save is retried.
                if (!"Completed".equals(taskStatus))
                    //Something went wrong
                    throw new RuntimeException("Uninstall failed, status not completed");

                // Save config session. Uninstalling an application modifies the
                // configuration stored under the admin console managed profile.
                try
                {
                    logger.logp(Level.FINE, CLASS_NAME, methodName,
                             "before save, sess=" + session.toString()); 
                    configService.save(session, false);
                    sessionSaved = true;
                    logger.logp(Level.FINE, CLASS_NAME, methodName,
                            "after save, sess=" + session.toString());
                }
                catch  (ConfigServiceException ce)
                {
                    logger.logp(Level.INFO, CLASS_NAME, methodName,
                        "failed to save session=" + session.toString() +
                        ", retry");
                    // A failed save discards the session and retries with a new session, refreshed
                    // proxies and a reset task state.
                    configService.discard(session);

                    Thread.sleep(APP_MANAGEMENT_RETRY_WAIT_TIME);
                    session = new Session();
                    appManagementProxy = AppManagementHelper.getAppManagement();
                    configService = AppManagementHelper.getConfigService();
                    setNewTaskName("UninstallApplication");

                    continue;
                }
            }

            if (!sessionSaved) {
                logger.logp(Level.INFO, CLASS_NAME, methodName,
                        "Uninstall failed, session not saved");
                throw new RuntimeException("Uninstall failed, session not saved");
            }
        } catch (Exception e) {
            logger.logp(Level.INFO, CLASS_NAME, methodName,
                    "Uninstall failed, exception=" + e.toString());
            throw new RuntimeException("Uninstall failed", e);
        } finally {
            // Remove the message listener and clean-up the session.
            try {
                removeNotificationListener();
                if (configService != null)
                    configService.discard(session);
            } catch (Exception e) {
                throw new RuntimeException("Uninstall failed during cleanup", e);
            }
        }

        // Reached only if the uninstall was saved and the cleanup in finally did not throw.
        monitor.reportProgress(20, resourceBundleNonMessages.getString("statusAppUninstalled"));
    }
}

    /**
     * This method checks if a model with same name or version already exists
     * @param earFile has the model information
     * @return true if a model with same name or version already exists
     */
    private static boolean checkIfModelExists(File earFile) {
        // Returns true when the EAR's model is already present in a way that should block
        // installation; install turns true into APPLICATION_ALREADY_INSTALLED.
        final String methodName = "checkIfModelExists";
        boolean status = false;

        // The model id and version are read from the EAR itself.
        MonResources monResources = new MonResources(earFile);
        String modelID = monResources.getModelID();
        Long modelVersion = new Long(monResources.getVersion());
        LifecycleServicesMBean lifecycleServicesMBean = LifecycleServicesMBeanFactory.getMBean();
        // With no lifecycle MBean the check cannot run and returns false, so the install goes
        // ahead.
        if (lifecycleServicesMBean == null)
        {
            logger.logp(Level.INFO, CLASS_NAME, methodName, "LifecycleServicesMBean is null");
            return status;
        }
        // Models are matched by id only; a null array leaves the result false.
        LifecycleModelBean[] models = lifecycleServicesMBean.listModels();
        if (models != null)
        {
            boolean modelExists = false;
            for (LifecycleModelBean model : models)
            {
                if (model.getModelID().equals(modelID))
                {
                    modelExists = true;
                    logger.logp(Level.FINE, CLASS_NAME, methodName, "model=" + modelID + " is already installed");
                    break;
                }
            }
            if (modelExists)
            {
                // A null version list leaves the result false even though the model id matched.
                LifecycleVersionBean[] versions = lifecycleServicesMBean.listVersions(modelID);
                if (versions != null)
                {
                    // In development mode any non-null version list blocks the install, even an
                    // empty one.
                    if (AppManagementHelper.isDevelopmentMode())
                    {
                        status = true;
                        logger.logp(Level.FINE, CLASS_NAME, methodName,
                                "Multiple versions of a model are not allowed on a development server");
                    }
                    else
                    {
                        // Otherwise the new version blocks the install if it is not greater than
                        // some existing version date; with existing versions 200 and 300, new
                        // versions 150, 200 or 300 return true and 350 returns false.
                        for (LifecycleVersionBean version : versions)
                        {
                            Long versionDate = version.getVersionDate();
                            if (modelVersion <= versionDate)
                            {
                                status = true;
                                logger.logp(Level.FINE, CLASS_NAME, methodName,
                                        "model=" + modelID + ": version=" + modelVersion + " is not valid");
                                break;
                            }
                        }
                    }
                }
            }
        }

        return status;
    }

    /**
     * Copies each line of a process stream to System.out, prefixed with the stream type and ">",
     * so mmdeploy output shows as "MON-OUT>line".
     */
    protected static class StreamWatcher extends Thread {
        public static final String COPYRIGHT =
            "Copyright IBM Corporation 2008.";

        InputStream inStream;
        String streamType;
        /**
         * Set by the owning thread; while true the loop keeps reading, and once false the thread
         * drains what is left and exits.
         */
        volatile boolean running = false;

        StreamWatcher(InputStream inStream, String streamType) {
            this.inStream = inStream;
            this.streamType = streamType;
        }

        @Override
        public void run() {
            try {
                InputStreamReader inputStreamReader = new InputStreamReader(inStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                PrintStream outStream = System.out;
                String outputLine = null;
                // readLine blocks until a line arrives or the stream ends; after the end it
                // returns null at once, so the loop keeps polling until running is cleared.
                while (running)
                {
                    outputLine = bufferedReader.readLine();
                    if (outputLine != null)
                    {
                        outStream.println(streamType + ">" + outputLine);
                        outStream.flush();
                    }
                }

                // Drains every remaining line after running is cleared, stopping at the first
                // null.
                do
                {
                    outputLine = bufferedReader.readLine();
                    if (outputLine != null)
                        outStream.println(streamType + ">" + outputLine);
                }
                while (outputLine != null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * This class runs mmdeploy to generate an EAR
     */
    private static class MMDeployer implements NotificationListener {

        protected final File workingDir;
        protected final File buildDir;
        protected final File piFile;
        protected final String modelName;
        protected final ProgressMonitor monitor;
        /**
         * Set when the listener is registered and destroyed by handleNotification once the timeout
         * has passed.
         */
        protected Process proc;
        protected ObjectName queryObj;
        protected long startTime;       // time we started running mmdeploy
        /**
         * Configured in seconds and converted to milliseconds, so 600 becomes 600000.
         */
        protected long timeout;         // timeout used by the HUNG notification
        /**
         * Same rule as Task.addedListener: cleared before registering, set only after registration
         * succeeds, unregistered only while set.
         */
        private boolean addedListener = false;

        MMDeployer(File workingDir, File buildDir, File piFile,
                  String modelName, ProgressMonitor monitor)
        {
            this.workingDir = workingDir;
            this.buildDir = buildDir;
            this.piFile = piFile;
            this.modelName = modelName;
            this.monitor = monitor;

            MSSConfigFile config = new MSSConfigFile();
            timeout = (config.getModelDeployTimeout()) * 1000;

            try {
                // A pattern matching every MBean in the WebSphere domain, so hung-thread
                // notifications from any of them reach this listener; if it cannot be built it
                // stays null and the error is only logged.
                queryObj = new ObjectName("WebSphere:*");
            }
            catch (MalformedObjectNameException e)
            {
                String methodName = "MMdeployer.constructor";
                logger.logp(Level.INFO, CLASS_NAME, methodName, "ObjectName exception=" +
                        e.toString());
            }
        }

        /**
         * Called for each hung-thread notification while mmdeploy runs; it destroys the process
         * only once the time since the listener was added exceeds the configured timeout.
         */
        public void handleNotification(Notification notification, Object handback)
        {
            String methodName = "MMdeployer.handleNotification";
            FileUtil.debug(methodName + ": *****************************************");
            FileUtil.debug(" Notification received at " + new Date().toString());
            FileUtil.debug(" type      = " + notification.getType());
            FileUtil.debug(" message   = " + notification.getMessage());
            FileUtil.debug(" source    = " + notification.getSource());
            FileUtil.debug(" seqNum    = " + Long.toString(notification.getSequenceNumber()));
            FileUtil.debug(" timeStamp = " + new Date(notification.getTimeStamp()));
            FileUtil.debug(" userData  = " + notification.getUserData());
            FileUtil.debug(methodName + ": *****************************************");
            logger.logp(Level.FINE, CLASS_NAME, methodName,
                        "userData  = " + notification.getUserData());

            long currentTime = System.currentTimeMillis();
            long endTime = startTime + timeout;
            // This one-minute mark is only logged and plays no part in the decision.
            long endTime1 = startTime + 1 * 1000 * 60;
            Date endTimeDate = new Date(endTime1);
            Date currentTimeDate = new Date(currentTime);
            Date endTimeDate1 = new Date(endTime);
            FileUtil.debug(methodName + " currentTime=" + currentTimeDate.toString() +
                ", endTime=" + endTimeDate1.toString() + ", end1=" +
                endTimeDate.toString());
            logger.logp(Level.INFO, CLASS_NAME, methodName,
                        "model=" + modelName +
                        ", currentTime=" + currentTimeDate.toString() +
                        ", endTime=" + endTimeDate1.toString());

            // For example with a timeout of 600000 ms, a notification 700000 ms after the start
            // destroys the process, while one at 300000 ms only logs.
            if (currentTime > endTime)
            {
                logger.logp(Level.INFO, CLASS_NAME, methodName,
                        "Thread is hung and timeout has expired. Terminating the process");
                // Destroying the process ends proc.waitFor in generateEar, which then sees a
                // nonzero return code and reports a build failure.
                proc.destroy();
            }
            else
                logger.logp(Level.INFO, CLASS_NAME, methodName,
                        "Thread is hung but timeout has not expired.");
        }

        @SuppressWarnings("unchecked")
        protected void addNotificationListener(Process proc)
                throws InstanceNotFoundException, ConnectorException, AdminException {

            String methodName = "MMdeployer.addNotificationListener";

            // Cleared before registering so a failed registration is not later unregistered.
            addedListener = false;

            // The process and start time are stored before registration so a notification arriving
            // right away already has both.
            this.proc = proc;
            this.startTime = System.currentTimeMillis();

            // Only notifications of type websphere.thread.hung pass the filter.
            NotificationFilterSupport filter = new NotificationFilterSupport();
            filter.enableType("websphere.thread.hung");

            AdminService adminService = AdminServiceFactory.getAdminService();
            String processType = adminService.getProcessType();
            Date startTimeDate = new Date(this.startTime);

            logger.logp(Level.FINE, CLASS_NAME, methodName,
                        "Adding listener for model=" + modelName +
                        ", startTime=" + startTimeDate.toString() +
                        ", timeout=" + this.timeout);

            // A standalone server registers on its local admin service; other process types
            // register through the deployment manager admin client.
            if (processType.equals("UnManagedProcess"))
            {
                adminService.addNotificationListenerExtended(
                    this.queryObj,
                    this,
                    filter,
                    null);
            }
            else
            {
                adminService.getDeploymentManagerAdminClient().addNotificationListenerExtended(
                    this.queryObj,
                    this,
                    filter,
                    null);
            }

            addedListener = true;
        }

        protected void removeNotificationListener()
                throws InstanceNotFoundException, ConnectorException,
                       AdminException, ListenerNotFoundException {

            String methodName = "MMdeployer.removeNotificationListener";

            // Unregisters only after a successful add, and always clears the flag afterwards.
            if (addedListener) {
                AdminService adminService = AdminServiceFactory.getAdminService();
                String processType = adminService.getProcessType();

                logger.logp(Level.FINE, CLASS_NAME, methodName,
                            "Removing listener for model=" + modelName);

                if (processType.equals("UnManagedProcess"))
                {
                    adminService.removeNotificationListenerExtended(
                            this.queryObj,
                            this);
                }
                else
                {
                    adminService.getDeploymentManagerAdminClient().removeNotificationListenerExtended(
                            this.queryObj,
                            this);

                }
            }
            addedListener = false;
        }

    /**
     * This method runs mmdeploy to generate an EAR
     */
    protected File generateEar() {
        final String methodName = "MMdeployer.generateEar";
        logger.entering(CLASS_NAME, methodName);
        logger.logp(Level.FINE, CLASS_NAME, methodName,
            "workingDir=" + workingDir.getAbsolutePath() + ", piFile=" + piFile.getAbsolutePath());

        // Stays -1 if starting or waiting for the process throws, which leads to the failure path
        // below.
        int returnCode = -1;

        // Set the name of the generated EAR.
        String earFile;
        String osName = System.getProperty("os.name");
        // Off Windows, spaces become underscores, so "Order Model" yields "Order_ModelAppl"; on
        // Windows the name keeps its spaces.
        if (osName.indexOf(WINDOWS_OS) < 0) {
            // On Unix we replace spaces in the model name.
            earFile = modelName.replace(' ', '_') + EAR_APP_SUFFIX;
        } else {
            earFile = modelName + EAR_APP_SUFFIX;
        }
        // Checked before taking deployLock, so an overlong name fails without waiting for another
        // build.
        if (earFile.length() > MAX_EAR_APP_LEN) {
            logger.logp(Level.INFO, CLASS_NAME, methodName,
                "model name=" + modelName + " is greater than 60 characters");
            throw new DeployedItemException(DeployedItemException.Error.MODEL_NAME_TOO_LONG, modelName);
        }

        // The EAR is written to workingDir as the base name plus ".ear"; the same path is checked
        // for existence after the process ends.
        String fullEarFile = workingDir.getAbsolutePath() + File.separator + earFile + ".ear";

        // Lock the deployment code for deploying the model. Only one model
        // can be deployed at any given time.

        logger.logp(Level.FINE, CLASS_NAME, methodName, "before Lock deployLock for " + modelName);

        // Taken outside the try, and released in its finally once the process has run.
        deployLock.lock();
        logger.logp(Level.FINE, CLASS_NAME, methodName, "after Lock deployLock for " + modelName);

        // Using the full path to execute the command.
        String workingDirStr = System.getProperty("was.install.root");
        File mmDeploy = new File(workingDirStr, MMDEPLOY_HOME);
        String piFilePath = piFile.getAbsolutePath();

        List<String> command = new ArrayList<String>();

        // For Windows, need to run mmdeploy via cmd.exe..
        if (osName.indexOf(WINDOWS_OS) < 0) {
            // Off Windows the script is named by its full path, so the command's first entry is
            // <install root>/bin/mmdeploy.sh.
            workingDirStr = workingDirStr + File.separator + MMDEPLOY_HOME + File.separator + MMDEPLOY_SH;
            command.add(workingDirStr);
            logger.logp(Level.FINE, CLASS_NAME, methodName,
                "command0=" + workingDirStr + " on Unix");
        }
        else {
            // On Windows the batch file runs through cmd.exe /c and is found relative to the bin
            // working directory.
            command.add(CMD_EXE);
            command.add(CMD_FLAG);
            command.add(MMDEPLOY_BAT);
            logger.logp(Level.FINE, CLASS_NAME, methodName,
                "command0=" + mmDeploy.getAbsolutePath() + File.separator + MMDEPLOY_BAT);
        }


        // The resulting arguments are -pi <PI path> -ear <EAR path> -keep
        // -XXMMDnoEmbeddedValidation -XXMMDD2D.
        command.add(PI_FLAG);
        command.add(piFilePath);
        command.add(EAR_FLAG);
        command.add(fullEarFile);
        command.add(KEEP_FLAG);
        command.add(NO_VALIDATION_FLAG);
        command.add(D2D_FLAG);

        // The same application.building message as serviceDeploy, logged with the model name.
        String message = MessageFormat.format(resourceBundleMessages.getString("application.building"),
            modelName);

        logger.logp(Level.INFO, CLASS_NAME, methodName, message);
        try {
            // The process's standard error is then merged into its standard output, so the single
            // watcher below reads both.
            ProcessBuilder processBuilder = new ProcessBuilder(command);
            processBuilder.directory(mmDeploy);

            // execute external process
            monitor.reportProgress(2, resourceBundleNonMessages.getString("statusBuildingApplication"));

            // create a new notification listener to monitor the do strand, if it is hung
            // we need to stop the build.

            processBuilder.redirectErrorStream(true);
            // The hung-thread listener is registered right after the process starts, so its
            // timeout is measured from this point.
            Process proc = processBuilder.start();

            // attach a listener to check for hung condition
            addNotificationListener(proc);

            // The watcher drains the merged output while waitFor blocks, so the process is not
            // left writing into an unread pipe.
            StreamWatcher stdoutWatcher = new StreamWatcher(proc.getInputStream(), "MON-OUT");
            stdoutWatcher.running = true;
            stdoutWatcher.start();
            // just wait for thread to return, let timeout control progress
            returnCode = proc.waitFor();
            // Cleared after the process has exited so the watcher drains the last lines and stops.
            stdoutWatcher.running = false;
            proc.destroy();

            logger.logp(Level.INFO, CLASS_NAME, methodName,
              "command finished, rc=" + returnCode);
        } catch (Exception ex) {
            logger.logp(Level.INFO, CLASS_NAME, methodName,
              "Error on execCmd : " + ex.toString());
        } finally {
            // The lock is released before the listener is removed; a failure to remove the
            // listener is logged and does not change the result.
            deployLock.unlock();
            logger.logp(Level.FINE, CLASS_NAME, methodName, "after UNlock deployLock for " + modelName);

            try {
                removeNotificationListener();
            }
            catch (Exception ex) {
                logger.logp(Level.INFO, CLASS_NAME, methodName,
                          "removeNotificationListener threw exception="+ ex.toString());
            }
        }

        File appFile = new File(fullEarFile);
        // Success needs both a zero return code and the EAR file at the expected path; either one
        // alone is treated as failure.
        if ((returnCode == 0) && (appFile.exists())) {
            monitor.reportProgress(TIME_APPLICATION_BUILT_TOTAL, resourceBundleNonMessages.getString("statusBuildCompleted"));
            message = MessageFormat.format(resourceBundleMessages.getString("application.built"),
                                           appFile.getName());
            logger.logp(Level.INFO, CLASS_NAME, methodName, message);
            return appFile;
        }
        // If we get here, we had a failure...
        // Report the model build failure.
        monitor.reportProgress(TIME_APPLICATION_BUILT_TOTAL, resourceBundleNonMessages.getString("errorDeployFailed"));
        message = MessageFormat.format(resourceBundleMessages.getString("error.build"), modelName);
        logger.logp(Level.INFO, CLASS_NAME, methodName, message);
        throw new DeployedItemException(DeployedItemException.Error.BUILD_FAILURE);
    }

    }

    /**
     * This class watches a log for messages.
     */
    private static class LogListener extends Starter.WorkAdapter {
        private final File messageFile;
        private final ProgressMonitor monitor;

        private final String moduleName;
        /**
         * Last modification time seen; the file is reread only when this changes.
         */
        private long lastMessagesFileTimeStamp = 0;
        /**
         * Highest element timestamp seen so far, used to skip elements already reported on an
         * earlier read.
         */
        private long lastMessageTimeStamp = 0;
        /**
         * Starts at 0 and is changed only in the read-error path, which ends the loop.
         */
        private int reportedStatus = 0;

        /**
         * Set when any element has severity error; serviceDeploy reads it after join to choose the
         * exception it throws.
         */
        private boolean buildFailed = false;    // Set to true if the log reports an error

        /**
         * This method initialzes the LogListener.
         *
         * @param messageFile The log file.
         * @param monitor The progress monitor.
         * @param moduleName The module name.
         */
        LogListener(File messageFile, ProgressMonitor monitor, String moduleName)
        {
            this.messageFile = messageFile;
            this.monitor = monitor;
            this.moduleName = moduleName;
        }

        /**
         * Volatile because setDone is called from another thread than the one running the loop.
         */
        private volatile boolean done = false;
        void setDone() {
            done = true;
        }

        boolean buildFailed() {
            return buildFailed;
        }

        /**
         * Every 500 ms, rereads the whole messages file if its modification time changed, parses
         * it and logs one Message per element not already seen.
         */
        public void run()
        {
            final String methodName = "run";

            while (!done) {
                //
                // Sleep for a half second and then check for any new messages.
                //
                try
                {
                    Thread.sleep(500);
                }
                catch (InterruptedException e)
                {
                    logger.logp(Level.FINE, CLASS_NAME, methodName,
                                "LogListener interrupted while sleeping", e);
                    // Ignore.
                }

                //
                // If the message file exists and we have not seen this timestamp
                // before, then try to read it.
                //
                if (messageFile.exists())
                {
                    long fileTimeStamp = messageFile.lastModified();
                    // Any change in modification time, earlier or later, triggers a full reread.
                    if (fileTimeStamp != lastMessagesFileTimeStamp)
                    {
                        lastMessagesFileTimeStamp = fileTimeStamp;

                        BufferedReader reader = null;
                        try
                        {
                            String tagXML = null;
                            String lastLine = null;
                            StringBuilder strBuilder = new StringBuilder();

                            //
                            // Read all the lines and remember the last one.
                            //
                            reader = new BufferedReader(new InputStreamReader(new FileInputStream(messageFile), "UTF-8"));
                            String line;
                            // Lines are joined without separators, so the XML must not depend on
                            // line breaks.
                            while ((line = reader.readLine()) != null)
                            {
                                strBuilder.append(line);
                                lastLine = line;
                            }

                            // An empty file continues the outer polling loop; the finally block
                            // still closes the reader.
                            if (strBuilder.length() == 0 || lastLine == null)
                                continue;

                            //
                            // The log tag may have no closing /log tag.  So let's
                            // add one unless the last line was the </log> tag.
                            //
                            if (lastLine.equals("</log>"))
                                tagXML = strBuilder.toString();
                            else
                            {
                                // Adds the closing tag when the last line is not "</log>", so a
                                // file still being written parses as a complete element.
                                strBuilder.append("</log>");
                                tagXML = strBuilder.toString();
                            }

                            // Parse the tag for messages
                            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                            DocumentBuilder parser = factory.newDocumentBuilder();
                            Document inputDoc = parser.newDocument();

                            // An identity transform parses the text into the empty DOM document.
                            TransformerFactory transformerFactory = TransformerFactory.newInstance();
                            // Do not resolve external DTDs or entities from the log
                            transformerFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
                            Transformer transformer = transformerFactory.newTransformer();
                            StreamSource textSource = new StreamSource(new StringReader(tagXML));
                            DOMResult domResult = new DOMResult(inputDoc);

                            transformer.transform(textSource, domResult);

                            // Retrieve all child elements from the Document
                            Element docElement = inputDoc.getDocumentElement();
                            // Selects every descendant element at any depth, in document order.
                            NodeList allElements = docElement.getElementsByTagName("*");

                            for (int i = 0; i < allElements.getLength(); i++) {

                                Element element = (Element) allElements.item(i);
                                long newTimeStamp = 0;
                                if (element.hasAttribute("timestamp"))
                                {
                                    // A timestamp that is not a number throws, which sends control
                                    // to the catch below and ends the polling loop.
                                    newTimeStamp = Long.valueOf(element.getAttribute("timestamp")).longValue();

                                    //
                                    // If this timestamp is older than the one that
                                    // we last saw, then we ignore the message.  If there is no
                                    // timestamp on the element, then we do not know if we have
                                    // seen the element previously.  So in that case, we write a
                                    // message.
                                    //
                                    if (newTimeStamp > lastMessageTimeStamp)
                                        lastMessageTimeStamp = newTimeStamp;
                                    else if (newTimeStamp < lastMessageTimeStamp)
                                        continue;
                                }

                                //
                                // Pull values from the log XML.
                                //
                                String msgId = null;
                                String resource = null;
                                String location = null;
                                String folder = null;
                                String character = null;
                                String tag = null;
                                String progressPoint = null;
                                String severity = null;
                                String description = null;
                                String progressPointStr = null;

                                // The log text joins, tab-separated, description, resource,
                                // location, folder, character, tag and severity in that order, for
                                // whichever are present; the Message gets the description alone.
                                StringBuffer descriptionBuf = new StringBuffer();

                                if (element.hasAttribute("id")) 
                                {    
                                    msgId = element.getAttribute("id");
                                }

                                if (element.hasAttribute("description")) 
                                {   
                                    description = element.getAttribute("description");
                                    descriptionBuf.append(description);
                                }

                                if (element.hasAttribute("resource")) 
                                {    
                                    resource = element.getAttribute("resource");
                                    descriptionBuf.append("\t").append(resource);
                                }

                                if (element.hasAttribute("location")) 
                                {    
                                    location = element.getAttribute("location");
                                    descriptionBuf.append("\t").append(location);
                                }

                                if (element.hasAttribute("folder")) 
                                {    
                                    folder = element.getAttribute("folder");
                                    descriptionBuf.append("\t").append(folder);
                                }

                                if (element.hasAttribute("character")) 
                                {    
                                    character = element.getAttribute("character");
                                    descriptionBuf.append("\t").append(character);
                                }

                                if (element.hasAttribute("tag")) 
                                {    
                                    tag = element.getAttribute("tag");
                                    descriptionBuf.append("\t").append(tag);
                                }

                                if (element.hasAttribute("progressPoint")) 
                                {    
                                    progressPointStr = "progressPoint";
                                }

                                if (element.hasAttribute("severity")) {
                                    severity = element.getAttribute("severity");
                                    descriptionBuf.append("\t").append(severity);
                                    String message;
                                    // Only "error", "warning" and "info" are logged with a
                                    // matching level; any other severity is added to the text but
                                    // not logged.
                                    if ("error".equals(severity)) {
                                        buildFailed = true; // Need to remember that the build failed
                                        message = MessageFormat.format(
                                                resourceBundleMessages.getString("error.build.message"),
                                                moduleName, descriptionBuf.toString());
                                        logger.logp(Level.SEVERE, CLASS_NAME, methodName, message);
                                    } else
                                        if ("warning".equals(severity)) {
                                        message = MessageFormat.format(
                                                resourceBundleMessages.getString("warning.build.message"),
                                                moduleName, descriptionBuf.toString());
                                        logger.logp(Level.WARNING, CLASS_NAME, methodName, message);
                                    } else
                                        if ("info".equals(severity)) {
                                        message = MessageFormat.format(
                                                resourceBundleMessages.getString("info.build.message"),
                                                moduleName, descriptionBuf.toString());
                                        logger.logp(Level.INFO, CLASS_NAME, methodName, message);
                                    }
                                }
                                else {
                                    logger.logp(Level.FINE, CLASS_NAME, methodName, descriptionBuf.toString());
                                }

                                // Every element that was not skipped becomes a Message; without a
                                // timestamp attribute its time is 0.
                                Message m = monitor.getProgress().createMessage();
                                m.setTime(new Timestamp(newTimeStamp));
                                m.setMsgId(msgId);
                                m.setResource(resource);
                                m.setLocation(location);
                                m.setFolder(folder);
                                m.setChar(character);
                                m.setTag(tag);
                                m.setSeverity(severity);
                                m.setDescription(description);
                                monitor.logMessage(m);

                            } // end for (i=0; allElements.getLength(); i++)
                        } // end try
                        catch (Exception e3)
                        {
                            // Any failure reading or parsing the file ends the polling loop at the
                            // break, so no later messages are read.
                            e3.printStackTrace();
                            FFDCFilter.processException(e3, LogListener.class.getName(), "101");
                            // reportedStatus is still 0 here, since this path runs once and then
                            // breaks, so the progress amount reported is 43.
                            reportedStatus = TIME_APPLICATION_EXPORTED_TOTAL - reportedStatus;
                            String errmsg = MessageFormat.format(
                                resourceBundleNonMessages.getString("errorReadingLog"),
                                messageFile.getAbsolutePath());
                            monitor.reportProgress(reportedStatus, errmsg);
                            break;
                        }
                        finally
                        {
                            if (reader != null)
                            {
                                try
                                {
                                    // Closing errors are logged and otherwise ignored so they
                                    // cannot end the polling loop.
                                    reader.close();
                                }
                                catch (IOException e4)
                                {
                                    logger.logp(Level.FINE, CLASS_NAME, methodName,
                                                "LogListener failed to close messageFile reader", e4);
                                    // Ignore.
                                }                                                 
                            }                                                 
                        }
                    } // end if (fileTimeStamp != lastMessagesFileTimeStamp)
                } // end if (messageFile.exists()
            } // end while (!done)
        } // end public void run()
    }

    /**
    * This interface provides an abstract way of handling messages from the admin console.
    */
    public static interface MessageListener
    {
        /**
         * Called from Task.handleNotification on the notification thread, once for each
         * notification about the task's application while forwarding is active.
         */
        void receiveMessage(String message);
    }
}
