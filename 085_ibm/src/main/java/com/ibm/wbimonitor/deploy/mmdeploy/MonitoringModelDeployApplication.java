/*
 * Runs as a headless Eclipse application that turns a project interchange archive containing a
 * monitoring model into an exported enterprise application archive. start drives one fixed
 * sequence: it parses the command-line options into a MonitoringModelDeployDataModel, attaches
 * logging handlers and checks the required input. It then prepares EMF packages, bundles and a
 * server runtime, imports the archive and picks one .mm file, optionally validates it, derives the
 * generated project names, runs the generation job and exports the EAR. The data model is the
 * state every step reads and fills in. The isCanceled flag set by stop is checked between steps,
 * so a stop request ends the run with EXIT_ERROR at the next check. Problems in the input surface
 * as PreExistingConfigurationException, and command-line problems as IllegalArgumentException
 * after the usage text is logged.
 */
package com.ibm.wbimonitor.deploy.mmdeploy;

import com.ibm.etools.project.interchange.ProjectInterchangeImportDataModel;
import com.ibm.etools.project.interchange.ProjectInterchangeImportOperation;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.validator.ValidatorImpl;
import com.ibm.wbimonitor.xml.validator.framework.ProgressMonitor;
import com.ibm.wbimonitor.xml.validator.framework.Validator;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.XMLFormatter;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jst.j2ee.application.internal.operations.EARComponentExportDataModelProvider;
import org.eclipse.jst.j2ee.project.facet.EARFacetUtils;
import org.eclipse.wst.common.componentcore.ComponentCore;
import org.eclipse.wst.common.componentcore.resources.IVirtualComponent;
import org.eclipse.wst.common.frameworks.datamodel.DataModelFactory;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.internal.emf.resource.RendererFactory;
import org.eclipse.wst.common.project.facet.core.IFacetedProject;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;
import org.eclipse.wst.server.core.IRuntime;
import org.eclipse.wst.server.core.IRuntimeType;
import org.eclipse.wst.server.core.IRuntimeWorkingCopy;
import org.eclipse.wst.server.core.ServerCore;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleException;

/**
 * Equinox application entry point: the platform calls start to run the whole deployment and
 * returns its result as the exit value, and calls stop to ask the run to end early.
 */
public class MonitoringModelDeployApplication implements IApplication {

    /**
     * Supported command-line switches, each matched against an argument with its leading dash
     * removed. hasParameter says whether the next argument is the option's value, and it also
     * picks which usage line format printUsage uses. description and parameterName hold message
     * keys that are resolved through Messages only when read.
     */
    public static enum CommandLineOptions {
        OUTPUT_EAR_FILE("ear", true, "MMDEPLOY.APP.OPTION.DESCRIPTION.EAR", "MMDEPLOY.APP.OPTION.PARAMETER.EAR"),
        PI_FILE("pi", true, "MMDEPLOY.APP.OPTION.DESCRIPTION.PI", "MMDEPLOY.APP.OPTION.PARAMETER.PI"),
        MM_FILE("mm", true, "MMDEPLOY.APP.OPTION.DESCRIPTION.MM", "MMDEPLOY.APP.OPTION.PARAMETER.MM"),
        EJBDEPLOY("ejbdeploy", false, "MMDEPLOY.APP.OPTION.DESCRIPTION.EJBDEPLOY"),
        NO_VALIDATION("novalidation", false, "MMDEPLOY.APP.OPTION.DESCRIPTION.NO_VALIDATION"),
        IGNORE_VALIDATION("ignorevalidation", false, "MMDEPLOY.APP.OPTION.DESCRIPTION.IGNORE_VALIDATION"),
        ENABLE_TRACE("trace", false, "Enable detailed tracing"),
        TRACE_FILE("tracefile", true, "Specify an output file for tracing", "tracefile.log"),
        WORKING_DIRECTORY("w", true, "MMDEPLOY.APP.OPTION.DESCRIPTION.WORK_DIR",
            "MMDEPLOY.APP.OPTION.PARAMETER.WORK_DIR"), ;
        
        /**
         * Switch text without the leading dash, so "ear" matches the argument -ear.
         */
        private final String option;
        private final boolean hasParameter;
        private final String description;
        /**
         * Null for switches without a value; printUsage reads it only for options whose
         * hasParameter is true, so the null is never looked up there.
         */
        private final String parameterName;

        private CommandLineOptions(String option, boolean hasParameter, String description, String parameterName) {
            this.option = option;
            this.hasParameter = hasParameter;
            this.description = description;
            this.parameterName = parameterName;
        }

        /**
         * Constructor for switches that take no value, leaving parameterName null.
         */
        private CommandLineOptions(String option, boolean hasParameter, String description) {
            this(option, hasParameter, description, null);
        }

        public String getOption() {
            return option;
        }

        public boolean isHasParameter() {
            return hasParameter;
        }

        public String getDescription() {
            // Looked up through Messages on each call rather than stored as resolved text.
            return Messages.getString(description);
        }

        public String getParameterName() {
            return Messages.getString(parameterName);
        }

    }

    public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2009.";

    /**
     * Used as the source class in every logp, entering and exiting call of this class.
     */
    public static final String CLASS_NAME = MonitoringModelDeployApplication.class.getName();

    /**
     * Calls that pass only a key such as MMDEPLOY.APP.INFO.CODEGEN_COMPLETE rely on this resource
     * bundle, which java.util.logging uses to turn the key into text when a handler formats the
     * record.
     */
    private Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.deploy.mmdeploy.messages");

    /**
     * An argument -XXMMD<name> adds an environment entry <name> with a null value to the data
     * model; for example -XXMMDD2D adds D2D, which initializeConsoleLogging checks for.
     */
    private static final String UNDOCUMENTED_PARAMETER_PREFIX = "XXMMD";

    /** Default enterprise application project name suffix. */
    public static final String MM_SUFFIX_APPLICATION = "Application";

    /** Default enterprise Java bean moderator project name suffix. */
    public static final String MM_SUFFIX_MODERATOR = "Consumer";

    /** Default enterprise Java bean model logic project name suffix. */
    public static final String MM_SUFFIX_MODEL_LOGIC = "ModelLogic";

    /** Maximum length of EAR file without its extension or path. */
    private static final int MAX_EAR_NAME_LENGTH = 64;

    /**
     * Returned by start when a stop request is seen between steps or when the generation job
     * reports project errors; as an Integer it can be returned directly as the application's
     * Object result.
     */
    public final static Integer EXIT_ERROR = new Integer(35);

    /**
     * Set only by stop and read by start between steps; a stop that arrives during a long step
     * takes effect at the next check, so the running step still completes.
     */
    private boolean isCanceled = false;

    /**
     * Indicates a pre-existing configuration problem detected during the deployment operation.
     * Pre-existing configuration problems include, but not limited to, non-existing or incorrectly
     * configured EAR or MM project structures, non-existing or empty input projects interchange
     * file, etc.
     */
    public static class PreExistingConfigurationException extends Exception {

        public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2009.";

        private static final long serialVersionUID = 7677487107388233793L;

        public PreExistingConfigurationException() {
            super();
        }

        public PreExistingConfigurationException(String message, Throwable cause) {
            super(message, cause);
        }

        public PreExistingConfigurationException(String message) {
            super(message);
        }

        public PreExistingConfigurationException(Throwable cause) {
            super(cause);
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.equinox.app.IApplication#start(org.eclipse.equinox.app.IApplicationContext)
     */
    public Object start(IApplicationContext context) throws Exception {

        // Arguments are parsed before any handler is attached, because the console and trace setup
        // depend on the parsed -trace and -tracefile values; CONFIG records written while parsing
        // are therefore emitted before the console handler below exists. A bad option throws
        // IllegalArgumentException from here and ends the run.
        MonitoringModelDeployDataModel dataModel = parseCommandLineArguments((String[]) context
            .getArguments().get(IApplicationContext.APPLICATION_ARGS));

        // Console first, then the optional trace file; both return at once when the
        // mmdeploy.launcher system property is true.
        initializeConsoleLogging(dataModel);
        initializeTraceLogging(dataModel);

        Bundle bundle = MonitoringModelDeployPlugin.getDefault().getBundle();
        // Logs the deploying bundle's symbolic name and the canonical path of its bundle file, so
        // the log shows which installed copy is running.
        this.logger.logp(Level.INFO, CLASS_NAME, "start", "MMDEPLOY.APP.CONFIG.OPTION_VALUE",
            new Object[] { bundle.getSymbolicName(),
                FileLocator.getBundleFile(bundle).getCanonicalPath() });

        // Checks like this sit between steps because stop only sets a flag; returning EXIT_ERROR
        // here skips every later step, including the EAR export.
        if (this.isCanceled) {
            return EXIT_ERROR;
        }

        // Runs after logging is set up so its SEVERE messages reach the console handler; only the
        // project interchange file is required and it must exist.
        validateCommandLineParameters(dataModel);

        // Signals the platform that startup is complete; argument errors thrown above end the run
        // before this signal is sent.
        context.applicationRunning();

        // One monitor of 1000 units spans the whole run and later steps take slices of it through
        // SubProgressMonitor: 90 and 10 units for the import and refresh, 1 for the runtime setup,
        // 1 for the generation job, and 10 plus 89 for the EAR export.
        IProgressMonitor monitor = new LoggingProgressMonitor();
        monitor.beginTask(Messages.getString("MMDEPLOY.APP.INFO.CODEGEN_START"), 1000);

        if (isCanceled) {
            return EXIT_ERROR;
        }

        // Forces the model packages to load before any model file is read or validated.
        initializeEMFPackages();

        if (isCanceled) {
            return EXIT_ERROR;
        }

        // Starts these two bundles ahead of the import and generation; startBundle does nothing
        // when a bundle is not installed, so either may be absent.
        startBundle("org.eclipse.jdt.launching");

        startBundle("com.ibm.wbit.command.framework");

        if (this.isCanceled) {
            return EXIT_ERROR;
        }

        // May create a server runtime for the generated projects; when the runtime type or install
        // location is missing it logs and returns, and deployment continues.
        initializeServerRuntime(new SubProgressMonitor(monitor, 1));

        if (this.isCanceled) {
            return EXIT_ERROR;
        }
        // Turns off validation in the default renderer factory for the rest of the run; the
        // returned previous state is not kept here.
        disableWTPValidation();

        if (this.isCanceled) {
            return EXIT_ERROR;
        }

        // Imports every project in the archive, refreshes the workspace and returns the single .mm
        // file to deploy; the -mm value, when given, must equal a found file's full workspace
        // path.
        IFile monitoringModelFile = importProjectInterchangeFile(dataModel
            .getInputProjectInterchangeFile().getAbsolutePath(), dataModel
            .getMonitorModelFileName(), monitor);

        if (this.isCanceled) {
            return EXIT_ERROR;
        }

        // Skipped with -novalidation; with -ignorevalidation the validation still runs and
        // reports, but errors do not stop the run.
        if (dataModel.isPerformMonitoringModelValidation()) {
            performMonitoringModelValidation(dataModel, monitoringModelFile, monitor);
        }

        if (this.isCanceled) {
            return EXIT_ERROR;
        }

        // Compute the names of the projects that will be generated.
        String baseProjectName = computeProjectNamePrefix(monitoringModelFile.getName().replaceAll(
            "(?i)\\.mm$", "")); // Base projects name
        // Example: a file named Orders.MM gives the base name Orders, since the regex drops a
        // trailing .mm in any case, and yields projects OrdersApplication, OrdersConsumer and
        // OrdersModelLogic. A longer base name is first cut to 53 characters by
        // computeProjectNamePrefix.
        dataModel.setEnterpriseApplicationProjectName(baseProjectName + MM_SUFFIX_APPLICATION); // EAR project name
        dataModel.setEnterpriseJavaBeanConsumerProjectName(baseProjectName + MM_SUFFIX_MODERATOR); // WBMMConsumer project name
        dataModel.setEnterpriseJavaBeanModelLogicProjectName(baseProjectName
            + MM_SUFFIX_MODEL_LOGIC); // WBMMModelLogic project name

        if (this.isCanceled) {
            return EXIT_ERROR;
        }

        // Generate MM project structure and source
        MonitoringModelDeployOperation deployOperation = new MonitoringModelDeployOperation(
            monitoringModelFile, dataModel, new SubProgressMonitor(monitor, 1));
        // A scheduling rule on the workspace root keeps other jobs that need any workspace
        // resource from running alongside generation.
        deployOperation.setRule(ResourcesPlugin.getWorkspace().getRoot());
        deployOperation.setPriority(Job.LONG);
        deployOperation.setUser(true);
        // schedule hands the job to the job manager and join blocks this thread until it ends, so
        // the EAR export below sees the generated projects.
        deployOperation.schedule();
        deployOperation.join();

        if (this.isCanceled) {
            return EXIT_ERROR;
        }

        // The export runs even when the job found project errors; those errors only change the
        // exit code below.
        exportEnterpriseApplicationArchive(dataModel, monitor);

        monitor.done();

        logger.logp(Level.INFO, CLASS_NAME, "start", "MMDEPLOY.APP.INFO.CODEGEN_COMPLETE"); //$NON-NLS-1$


        // Project errors reported by the generation job turn the result into EXIT_ERROR after the
        // EAR has already been written.
        if (deployOperation.isProjectErrorsFound()) {

            return EXIT_ERROR;
        }
        // EXIT_OK is inherited from the IApplication interface.
        return EXIT_OK;
    }

    /**
     * Starts a bundle if it is installed.
     * 
     * @param bundleName
     */
    private void startBundle(String bundleName) {
        logger.entering(CLASS_NAME, "startBundle");

        // A bundle that is not installed comes back as null, and the method then returns without
        // logging its exit.
        Bundle bundle = Platform.getBundle(bundleName);
        if (bundle == null) {
            return;
        }

        try {
            // Under OSGi rules, starting a bundle that is already active returns without changing
            // it.
            bundle.start();

        } catch (BundleException e) {
            // The checked BundleException is wrapped so callers need not declare it;
            // IllegalStateException and SecurityException pass through unchanged.
            throw new RuntimeException(e);

        } catch (IllegalStateException e) {
            throw e;

        } catch (SecurityException e) {
            throw e;

        }

        logger.exiting(CLASS_NAME, "startBundle");
    }

    /**
     * Forces initialization of the EMF packages used during deployment.
     */
    private void initializeEMFPackages() {
        logger.entering(CLASS_NAME, "initializeEMFPackages");

        // Initialize the monitoring model package first.
        String packageNS_URI = "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm";
        logger.logp(Level.FINER, CLASS_NAME, "initializeEMFPackages",
            "Initialization of package ''{0}'' started.", packageNS_URI);
        // Touching eINSTANCE loads and registers the monitoring model package, and asking for its
        // factory finishes its initialization. Unlike the loop below, a failure here is not caught
        // and ends start.
        MmPackage.eINSTANCE.getEFactoryInstance();
        logger.logp(Level.FINER, CLASS_NAME, "initializeEMFPackages",
            "Initialization of package ''{0}'' complete.", packageNS_URI);

        /*
         * Cycle through the packages explicitly listed below to force their initialization via
         * getEFactoryInstance(). Packages missing from the registry are skipped.
         */
        final String packageNS_URIs[] = new String[] { "http://www.ibm.com/wbimonitor/monresources",
            "http://www.ibm.com/xmlns/prod/websphere/ice",
            "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/m2i",
            "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad",
            "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm/ext",
            "http://www.ibm.com/ac/eventdefinition5_0_1",
            "http://www.eclipse.org/xsd/2002/XSD",
        };
        // Each remaining namespace is initialized only if it is already in the global registry. A
        // missing one is logged at FINER and skipped, and a failing one is logged and passed over,
        // so none of these stop the deployment.
        for (int i = 0; i < packageNS_URIs.length; i++) {
            packageNS_URI = packageNS_URIs[i];
            logger.logp(Level.FINER, CLASS_NAME, "initializeEMFPackages",
                "Initialization of package ''{0}'' started.", packageNS_URI);
            if (EPackage.Registry.INSTANCE.containsKey(packageNS_URI)) {
                try {
                    EPackage.Registry.INSTANCE.getEPackage(packageNS_URI).getEFactoryInstance();
                    logger.logp(Level.FINER, CLASS_NAME, "initializeEMFPackages",
                        "Initialization of package ''{0}'' complete.", packageNS_URI);
                } catch (Exception e) {
                    // A failure goes both to the plugin's Eclipse log and to the FINER trace, so
                    // it stays visible even when tracing is off.
                    MonitoringModelDeployPlugin.getDefault().getLog().log(
                        new Status(IStatus.ERROR, "com.ibm.wbimonitor.deploy.mmdeploy",
                            MessageFormat.format(
                                "Initialization of package ''{0}'' failed.",
                                new Object[] { packageNS_URI }), e));
                    logger.logp(Level.FINER, CLASS_NAME, "initializeEMFPackages",
                        MessageFormat.format(
                            "Initialization of package ''{0}'' failed.",
                            new Object[] { packageNS_URI }), e);
                }
            } else {
                logger.logp(Level.FINER, CLASS_NAME, "initializeEMFPackages",
                    "Initialization of package ''{0}'' skipped (package not found in registry).",
                    packageNS_URI);
            }
        }

        logger.exiting(CLASS_NAME, "initializeEMFPackages");
    }

    /**
     * Computes a project name prefix truncated so that the prefix followed by the longest project
     * name suffix fits within {@link #MAX_EAR_NAME_LENGTH} characters.
     * 
     * @param mmName
     *            the monitoring model name.
     * 
     * @return the possibly truncated project name prefix.
     */
    private static String computeProjectNamePrefix(String mmName) {
        // Worked example: the suffixes are 11, 8 and 10 characters long, so maxSuffixLength is 11
        // and maxPrefixLength is 64 - 11 = 53. A 60-character model name keeps its first 53
        // characters, so even the longest generated name has at most 64. Shorter names come back
        // unchanged, and an empty name stays empty.
        int maxSuffixLength = MM_SUFFIX_APPLICATION.length();
        if (MM_SUFFIX_MODEL_LOGIC.length() > maxSuffixLength) {
            maxSuffixLength = MM_SUFFIX_MODEL_LOGIC.length();
        }
        if (MM_SUFFIX_MODERATOR.length() > maxSuffixLength) {
            maxSuffixLength = MM_SUFFIX_MODERATOR.length();
        }
        int maxPrefixLength = MAX_EAR_NAME_LENGTH - maxSuffixLength;
        return (mmName.length() > maxPrefixLength ? mmName.substring(0, maxPrefixLength) : mmName);
    }

    /**
     * Plugs in a console handler to the "com.ibm.wbimonitor" logger.
     */
    private static void initializeConsoleLogging(MonitoringModelDeployDataModel dataModel) {
        // All bundles logging under the "com.ibm.wbimonitor" namespace are affected by this
        // configuration.
        if (Boolean.getBoolean("mmdeploy.launcher")) {
            // Boolean.getBoolean reads the system property mmdeploy.launcher; when it is true no
            // handler is added here, and logging is left as configured elsewhere.
            return;
        }

        // Configuring this parent logger covers every logger whose name lies under it, including
        // the one named CLASS_NAME.
        Logger rootLogger = Logger.getLogger("com.ibm.wbimonitor");
        // The handler is told whether the "D2D" environment variable was given.
        Handler handler = new ConsoleHandler(dataModel.getEnv().containsKey("D2D"));
        // Parent handlers are turned off so records are not printed a second time by the JVM root
        // logger's default console handler.
        rootLogger.setUseParentHandlers(false);
        rootLogger.addHandler(handler);
        // The console shows everything only when -trace is given without -tracefile and otherwise
        // stops at CONFIG; for example, -trace -tracefile t.log sends FINE and lower records only
        // to the file.
        if (dataModel.isTraceEnabled() && dataModel.getTraceFile() == null) {
            // When a trace file is specified, ALL traces go to the file rather than the console
            handler.setLevel(Level.ALL);
        } else {
            handler.setLevel(Level.CONFIG);
        }
        // If trace is enabled, we will want to log ALL, otherwise restrict to CONFIG and above
        if (dataModel.isTraceEnabled()) {
            // The logger level must also be ALL for FINE records to reach any handler, since the
            // logger filters records before its handlers see them.
            rootLogger.setLevel(Level.ALL);
        } else {
            rootLogger.setLevel(Level.CONFIG);
        }
    }

    /**
     * Adds an XML trace file handler at level ALL only when both -trace and -tracefile are given;
     * -tracefile alone has no effect. It runs after initializeConsoleLogging, which has already
     * set the logger to ALL for -trace.
     */
    private static void initializeTraceLogging(MonitoringModelDeployDataModel dataModel)
        throws IOException {
        if (Boolean.getBoolean("mmdeploy.launcher")) {
            return;
        }
        File traceFile = dataModel.getTraceFile();
        if (dataModel.isTraceEnabled() && traceFile != null) {
            // The resolved path is printed straight to standard output, outside the logging setup.
            System.out.println("Using trace log file: " + traceFile.getCanonicalPath());
            // The path is used as a FileHandler pattern, so sequences such as %t or %h in it are
            // expanded by java.util.logging. An existing file is overwritten, and an IOException
            // while opening it propagates out of start.
            Handler handler = new FileHandler(traceFile.getPath());
            handler.setLevel(Level.ALL);
            handler.setFormatter(new XMLFormatter());
            Logger rootLogger = Logger.getLogger("com.ibm.wbimonitor");
            // Added next to the console handler; because the logger level is already ALL, FINE
            // records reach this file.
            rootLogger.addHandler(handler);
        }
    }

    /*
     * Creates a WAS v6.1 server runtime named "BuildServer" that points to the local WAS
     * installation. If the WAS v6.1 runtime type is not available, the configured runtimes are
     * logged instead.
     */
    private void initializeServerRuntime(IProgressMonitor monitor) throws CoreException {

        // Look for the IBM WAS 6.1
        IRuntimeType wasRuntimeType = ServerCore.findRuntimeType("com.ibm.ws.ast.st.runtime.v61");

        // Without the runtime type nothing is created; the configured runtimes are only logged,
        // each as one detail line plus a blank line, and deployment carries on.
        if (wasRuntimeType == null) {
            // Could not find the IBM WAS 6.1 runtime type!
            // Print out all the runtimes that have been configured.

            for (IRuntime runtime : ServerCore.getRuntimes()) {
                logger.logp(Level.INFO, CLASS_NAME, "initializeServerRuntime",
                    "MMDEPLOY.APP.INFO.RUNTIME_DETAIL", new Object[] { runtime.getId(),
                        runtime.getName(), runtime.getLocation(), runtime.getRuntimeType() });
                logger.logp(Level.INFO, CLASS_NAME, "initializeServerRuntime", "");
            }
            return; // We can't do anything else!
        }

        // Try to get the local WAS install path from system property was.install.root
        String wasInstallRoot = System.getProperty("was.install.root");
        // The system property takes precedence, and the WAS_HOME environment variable is read only
        // when the property is unset.
        if (wasInstallRoot == null) {
            // Or environment variable WAS_HOME
            wasInstallRoot = System.getenv("WAS_HOME");
        }

        // Logged even when null, so the log shows that no install root was found.
        logger.logp(Level.INFO, CLASS_NAME, "initializeServerRuntime",
            "MMDEPLOY.APP.INFO.WAS_RUNTIME_DIR", wasInstallRoot);

        // Without an install location no runtime can be created, and deployment goes on.
        if (wasInstallRoot == null) {
            return;
        }

        // Create a runtime
        IRuntimeWorkingCopy runtimeWorkingCopy = wasRuntimeType.createRuntime(null,
            new SubProgressMonitor(monitor, 1));

        // Name the runtime
        runtimeWorkingCopy.setName("BuildServer");

        runtimeWorkingCopy.setReadOnly(false);

        // If the runtime stub, let's tell the working copy about it
        if (wasInstallRoot.matches(".*_stub[\\\\/]?$")) {
            // Example: an install root ending in _stub, _stub/ or _stub\ marks the runtime as a
            // stub; any other path, such as one ending in _stubs, does not.
            runtimeWorkingCopy.setStub(true);
        } else {
            runtimeWorkingCopy.setStub(false);
        }

        // Set the location
        runtimeWorkingCopy.setLocation(new Path(wasInstallRoot));

        // The true argument forces the save, and the returned runtime is the one whose details are
        // logged.
        IRuntime runtime = runtimeWorkingCopy.save(true, new SubProgressMonitor(monitor, 1));
        logger.logp(Level.INFO, CLASS_NAME, "initializeServerRuntime",
            "MMDEPLOY.APP.INFO.RUNTIME_DETAIL", new Object[] { runtime.getId(),
                runtime.getName(), runtime.getLocation(), runtime.getRuntimeType() });

    }

    /**
     * Returns whether the default renderer factory was validating before the call and leaves
     * validation off afterwards; calling it when validation is already off changes nothing.
     */
    private boolean disableWTPValidation() {
        // Disable the validation and keep track if it was on or off.
        boolean wasValidating = RendererFactory.getDefaultRendererFactory().isValidating();
        if (wasValidating) {
            RendererFactory.getDefaultRendererFactory().setValidating(false);
        }

        return wasValidating;
    }

    private void exportEnterpriseApplicationArchive(MonitoringModelDeployDataModel dataModel,
        IProgressMonitor monitor) throws ExecutionException, PreExistingConfigurationException {

        // start sets this name from the computed prefix before the generation job runs, so the
        // project is expected to exist by now.
        String enterpriseApplicationProjectName = dataModel.getEnterpriseApplicationProjectName();
        File archiveFile = dataModel.getEnterpriseApplicationArchive();

        // Default the archive next to the input project interchange file
        if (archiveFile == null) {
            // Example: with -pi /build/orders.zip and no -ear, project OrdersApplication is
            // written to /build/OrdersApplication.ear. A -pi path with no parent directory gives a
            // null parent, which the File constructor treats as a plain relative name.
            archiveFile = new File(dataModel.getInputProjectInterchangeFile().getParent(),
                enterpriseApplicationProjectName + ".ear");
        }

        monitor.subTask(Messages
            .getString("MMDEPLOY.APP.INFO.WRITING_EAR", archiveFile.getAbsolutePath())); //$NON-NLS-1$

        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        // getProject only builds a handle, so existence is checked separately next.
        IProject earProject = root.getProject(enterpriseApplicationProjectName);

        // First ensure EAR project exists and configure the operation to export the project.
        if (!earProject.exists()) {
            logger.logp(Level.SEVERE, CLASS_NAME, "exportEnterpriseApplicationArchive",
                "MMDEPLOY.APP.SEVERE.EAR_PROJECT_NOT_FOUND", enterpriseApplicationProjectName); //$NON-NLS-1$
            throw new PreExistingConfigurationException(Messages.getString(
                "MMDEPLOY.APP.SEVERE.EAR_PROJECT_NOT_FOUND", enterpriseApplicationProjectName)); //$NON-NLS-1$
        }

        IFacetedProject earProjectFacetedProject = null;
        try {
            // With conversion turned off, the project is not converted here; a project without a
            // facet view is reported through the null check below.
            earProjectFacetedProject = ProjectFacetsManager.create(earProject, false,
                new SubProgressMonitor(monitor, 10));
        } catch (CoreException e) {
            // The CoreException is replaced by a configuration error that carries only the
            // message, not the original cause.
            throw new PreExistingConfigurationException(Messages.getString(
                "MMDEPLOY.APP.SEVERE.EAR_FACET_VIEW_ERROR", enterpriseApplicationProjectName));
        }
        if (earProjectFacetedProject == null) {
            throw new PreExistingConfigurationException(
                Messages.getString("MMDEPLOY.APP.SEVERE.EAR_FACET_VIEW_NOT_CREATED",
                    enterpriseApplicationProjectName));
        }

        // Only a project carrying the EAR facet is exported, and any other faceted project fails
        // here.
        if (!earProjectFacetedProject.hasProjectFacet(EARFacetUtils.EAR_FACET)) {
            logger.logp(Level.SEVERE, CLASS_NAME, "exportEnterpriseApplicationArchive",
                "MMDEPLOY.APP.SEVERE.EAR_FACET_NOT_FOUND", enterpriseApplicationProjectName); //$NON-NLS-1$
            throw new PreExistingConfigurationException(Messages.getString(
                "MMDEPLOY.APP.SEVERE.EAR_FACET_NOT_FOUND", enterpriseApplicationProjectName)); //$NON-NLS-1$
        }

        // Component view of the EAR project, handed to the export model as COMPONENT.
        IVirtualComponent earComponent = ComponentCore.createComponent(earProject);

        // The export is set up through a generic data model whose properties are addressed by
        // string keys. OVERWRITE_EXISTING replaces any archive already at the destination, and
        // EXPORT_SOURCE_FILES puts source files into it.
        IDataModel model = DataModelFactory
            .createDataModel(new EARComponentExportDataModelProvider());

        model.setBooleanProperty("IJ2EEComponentExportDataModelProperties.OVERWRITE_EXISTING", true);
        model.setStringProperty("IJ2EEComponentExportDataModelProperties.PROJECT_NAME",
            enterpriseApplicationProjectName);
        model.setProperty("IJ2EEComponentExportDataModelProperties.COMPONENT", earComponent);
        model.setStringProperty("IJ2EEComponentExportDataModelProperties.ARCHIVE_DESTINATION",
            archiveFile.getPath());
        model.setBooleanProperty("IJ2EEComponentExportDataModelProperties.EXPORT_SOURCE_FILES", true);
        // Executes the export with 89 progress units and no info object; an ExecutionException
        // propagates out of start.
        model.getDefaultOperation().execute(new SubProgressMonitor(monitor, 89), null);

        logger.logp(Level.INFO, CLASS_NAME, "exportEnterpriseApplicationArchive",
            "MMDEPLOY.APP.INFO.FINISHED_EXPORT", archiveFile.getPath()); //$NON-NLS-1$
    }

    @SuppressWarnings("unchecked")
    private IFile importProjectInterchangeFile(String projectInterchangeFileTextPath,
        String selectedMonitorModelFile, IProgressMonitor monitor) throws InvocationTargetException,
        InterruptedException, CoreException, PreExistingConfigurationException {

        ProjectInterchangeImportDataModel piImportDataModel = new ProjectInterchangeImportDataModel();

        // The project list below is read only after the archive location is set.
        piImportDataModel
            .setProperty(
                "ProjectInterchangeImportDataModel.FILE_LOCATION", projectInterchangeFileTextPath); //$NON-NLS-1$

        Map<String, IProjectDescription> selectedProjectsMap = new HashMap<String, IProjectDescription>();
        List<IProjectDescription> allProjectDescriptions = (List<IProjectDescription>) piImportDataModel
            .getProperty("ProjectInterchangeImportDataModel.ALL_PROJECT_LIST"); //$NON-NLS-1$
        // Every project in the archive is selected and keyed by name, so two descriptions with the
        // same name would leave only the last one in the map.
        for (IProjectDescription desc : allProjectDescriptions) {
            selectedProjectsMap.put(desc.getName(), desc);
        }

        // select all projects
        piImportDataModel.setProperty("ProjectInterchangeImportDataModel.SELECTED_PROJECT_MAP",
            selectedProjectsMap);

        // -- look for BM project --//
        Collection<IProjectDescription> bmProjectDescList = new LinkedList<IProjectDescription>();
        // A project counts as a monitor project when any of its nature ids equals the
        // BeProjectNature id, and each match is logged; all matches are kept.
        for (IProjectDescription proj : selectedProjectsMap.values()) {
            String[] natureIds = proj.getNatureIds();
            for (String natureID : natureIds)
                if (natureID.equals("com.ibm.wbimonitor.xml.core.BeProjectNature")) { //$NON-NLS-1$
                    bmProjectDescList.add(proj);
                    logger.info(Messages.getString("MMDEPLOY.APP.INFO.WBM_PROJECT_FOUND")
                        + proj.getName());
                }
        }
        // Without a monitor project there is nothing to deploy, so the run stops before anything
        // is imported.
        if (bmProjectDescList.isEmpty()) {
            // Passes the key to the logger, which resolves it through its resource bundle, while
            // the exception text is resolved directly through Messages.
            logger.severe("MMDEPLOY.APP.SEVERE.WBM_PROJECT_NOT_FOUND"); //$NON-NLS-1$
            throw new PreExistingConfigurationException(
                Messages.getString("MMDEPLOY.APP.SEVERE.WBM_PROJECT_NOT_FOUND")); //$NON-NLS-1$
        }

        // Several monitor projects only produce a warning, and all of them are searched for models
        // below.
        if (bmProjectDescList.size() > 1) {
            logger.warning("MMDEPLOY.APP.WARNING.MULTIPLE_WBM_PROJECTS_FOUND");
        }

        // ------------------------------------------------------//

        ProjectInterchangeImportOperation importOp = new ProjectInterchangeImportOperation(
            piImportDataModel);
        // Imports every selected project, not just the monitor projects, using 90 progress units.
        importOp.run(new SubProgressMonitor(monitor, 90));

        // Refresh the workspace to pick up all the projects imported above.
        ResourcesPlugin.getWorkspace().getRoot().refreshLocal(IProject.DEPTH_INFINITE,
            new SubProgressMonitor(monitor, 10));

        // Only the top level of each monitor project is scanned, so a .mm file inside a folder is
        // not found. The extension test is case-sensitive, so Orders.MM is skipped here even
        // though start strips .mm in any case.
        Collection<IFile> foundMMFiles = new LinkedList<IFile>();
        // -- look for MM project --//
        for (IProjectDescription bmProjDesc : bmProjectDescList) {
            IProject bmProject = ResourcesPlugin.getWorkspace().getRoot().getProject(
                bmProjDesc.getName());
            // check for the presence of MM file
            IResource members[] = bmProject.members();
            for (IResource r : members) {
                if (r.getType() == IResource.FILE) {
                    IFile file = (IFile) r;
                    String fileExt = file.getFileExtension();

                    if (fileExt != null && fileExt.equals("mm")) { //$NON-NLS-1$
                        foundMMFiles.add(file);
                        logger.logp(Level.INFO, CLASS_NAME, "importProjectInterchangeFile",
                            "MMDEPLOY.APP.INFO.MODEL_FOUND", r.getFullPath());
                    }
                }

            }

        }

        // Several models only produce a warning; which one is used is decided below by -mm or,
        // without it, by iteration order.
        if (foundMMFiles.size() > 1) {

            logger
                .warning("MMDEPLOY.APP.WARNING.MULTIPLE_MODELS_FOUND"); //$NON-NLS-1$
        }

        if (foundMMFiles.size() == 0) {
            logger.severe("MMDEPLOY.APP.SEVERE.NO_MODEL_FOUND");
            throw new PreExistingConfigurationException(
                Messages.getString("MMDEPLOY.APP.SEVERE.NO_MODEL_FOUND")); //$NON-NLS-1$
        }

        IFile selectedFile = null;
        // Example: -mm /OrdersMonitor/Orders.mm matches a file whose full workspace path is
        // exactly that string; a path without the leading slash or with different case does not
        // match, and the run fails.
        if (selectedMonitorModelFile != null) {
            for (IFile f : foundMMFiles) {

                if (f.getFullPath().toString().equals(selectedMonitorModelFile)) {
                    selectedFile = f;
                    break;
                }
            }

            if (selectedFile == null) {
                logger.severe("MMDEPLOY.APP.SEVERE.SPECIFIED_MODEL_NOT_FOUND");
                throw new PreExistingConfigurationException(
                    Messages.getString("MMDEPLOY.APP.SEVERE.SPECIFIED_MODEL_NOT_FOUND")); //$NON-NLS-1$
            }
        } else {
            // Without -mm the first file found is used; with several monitor projects that order
            // follows HashMap iteration over the selected projects, which is not defined.
            selectedFile = foundMMFiles.iterator().next();

        }
        logger.logp(Level.INFO, CLASS_NAME, "importProjectInterchangeFile",
            "MMDEPLOY.APP.INFO.USING_MODEL", selectedFile.getFullPath());

        return selectedFile;
    }

    /**
     * Walks the arguments once, left to right, examining only those that start with a dash. An
     * option that takes a value consumes the next argument, and that value may not itself start
     * with a dash. Unknown options and stray values are ignored, and a repeated option overwrites
     * the earlier value. Example: -pi in.zip -trace -ear out.ear sets the input file, enables
     * trace and sets the archive.
     */
    private MonitoringModelDeployDataModel parseCommandLineArguments(String[] args) {
        MonitoringModelDeployDataModel dataModel = new MonitoringModelDeployDataModel();
        // parse the command line options
        for (int i = 0; i < args.length; i++) {
            if (args[i].startsWith("-")) {
                String curArgs = args[i].substring(1);
                if (curArgs.equals(CommandLineOptions.OUTPUT_EAR_FILE.getOption())) {
                    // Example: -ear as the last argument, or -ear -pi x.zip, logs OPTION_ERROR,
                    // prints usage and throws IllegalArgumentException, which ends start before
                    // logging is configured.
                    if (i + 1 >= args.length || args[i + 1].startsWith("-")) {
                        logger.logp(Level.SEVERE, CLASS_NAME, "MonitoringModelDeployDataModel",
                            "MMDEPLOY.APP.SEVERE.OPTION_ERROR", curArgs);
                        printUsage();
                        throw new IllegalArgumentException();
                    }
                    // ++i makes the loop skip the value, so it is not read again as an option.
                    dataModel.setEnterpriseApplicationArchive(args[++i]);
                    logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel",
                        "MMDEPLOY.APP.CONFIG.OPTION_VALUE", new Object[] { curArgs,
                            dataModel.getEnterpriseApplicationArchive() });
                } else if (curArgs.equals(CommandLineOptions.PI_FILE.getOption())) {
                    if (i + 1 >= args.length || args[i + 1].startsWith("-")) {
                        logger.logp(Level.SEVERE, CLASS_NAME, "MonitoringModelDeployDataModel",
                            "MMDEPLOY.APP.SEVERE.OPTION_ERROR", curArgs);
                        printUsage();
                        throw new IllegalArgumentException();
                    }
                    dataModel.setInputProjectInterchangeFile(args[++i]);
                    logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel",
                        "MMDEPLOY.APP.CONFIG.OPTION_VALUE", new Object[] { curArgs,
                            dataModel.getInputProjectInterchangeFile() });
                } else if (curArgs.equals(CommandLineOptions.MM_FILE.getOption())) {
                    if (i + 1 >= args.length || args[i + 1].startsWith("-")) {
                        logger.logp(Level.SEVERE, CLASS_NAME, "MonitoringModelDeployDataModel",
                            "MMDEPLOY.APP.SEVERE.OPTION_ERROR", curArgs);
                        printUsage();
                        throw new IllegalArgumentException();
                    }
                    dataModel.setMonitorModelFileName(args[++i]);
                    logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel",
                        "MMDEPLOY.APP.CONFIG.OPTION_VALUE", new Object[] { curArgs,
                            dataModel.getMonitorModelFileName() });
                } else if (curArgs.equals(CommandLineOptions.TRACE_FILE.getOption())) {
                    if (i + 1 >= args.length || args[i + 1].startsWith("-")) {
                        logger.logp(Level.SEVERE, CLASS_NAME, "MonitoringModelDeployDataModel",
                            "MMDEPLOY.APP.SEVERE.OPTION_ERROR", curArgs);
                        printUsage();
                        throw new IllegalArgumentException();
                    }
                    dataModel.setTraceFile(new File(args[++i]));
                    logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel",
                        "MMDEPLOY.APP.CONFIG.OPTION_VALUE", new Object[] { curArgs,
                            dataModel.getTraceFile() });
                } else if (curArgs.equals(CommandLineOptions.EJBDEPLOY.getOption())) {
                    dataModel.setPerformEJBDeploy(true);
                    logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel",
                        "MMDEPLOY.APP.CONFIG.OPTION_BOOLEAN", curArgs);
                } else if (curArgs.equals(CommandLineOptions.NO_VALIDATION.getOption())) {
                    dataModel.setPerformMonitoringModelValidation(false);
                    logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel",
                        "MMDEPLOY.APP.CONFIG.OPTION_BOOLEAN", curArgs);
                } else if (curArgs.equals(CommandLineOptions.ENABLE_TRACE.getOption())) {
                    dataModel.setTraceEnabled(true);
                    logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel",
                        "MMDEPLOY.APP.CONFIG.OPTION_BOOLEAN", curArgs);
                } else if (curArgs.equals(CommandLineOptions.IGNORE_VALIDATION.getOption())) {
                    dataModel.setIgnoreValidationErrors(true);
                    logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel",
                        "MMDEPLOY.APP.CONFIG.OPTION_BOOLEAN", curArgs);
                } else
                // Undocumented options starting with "XXMMD" add an environment variable
                // named by the rest of the option.
                if (curArgs.startsWith(UNDOCUMENTED_PARAMETER_PREFIX)) {
                    String env = curArgs.substring(UNDOCUMENTED_PARAMETER_PREFIX.length(),
                        curArgs.length());

                    // The value is null; only the presence of the name matters to the containsKey
                    // check in initializeConsoleLogging. -XXMMD alone adds an empty name.
                    dataModel.addEnvVariable(env, null);
                }
            }
        }
        return dataModel;
    }

    /**
     * Validates the chosen model and fails the run only for errors, and only without
     * -ignorevalidation; warnings appear in the summary but never stop deployment. The monitor
     * passed in must also be a validator ProgressMonitor, since it is cast to that type. Example:
     * 0 errors and 3 warnings logs the summary and returns, while 2 errors without
     * -ignorevalidation logs and throws.
     */
    private void performMonitoringModelValidation(MonitoringModelDeployDataModel dataModel,
        IFile monitoringModelFile, IProgressMonitor monitor) throws Exception {
        // validate the selected monitoring model file
        MonitoringModelDeployErrorReporter errorReporter = validateMonitoringModel(
            monitoringModelFile, (ProgressMonitor) monitor);
        // The summary is logged only when there is at least one error or warning.
        if ((errorReporter.getErrorCount() > 0) || (errorReporter.getWarningCount() > 0)) {
            this.logger.logp(Level.INFO, CLASS_NAME, "performMonitoringModelValidation",
                Messages.getString("MMDEPLOY.APP.INFO.MODEL_VALIDATION_SUMMARY"), new Object[] {
                    new Long(errorReporter.getErrorCount()),
                    new Long(errorReporter.getWarningCount()) });
        }

        if (!dataModel.isIgnoreValidationErrors() && (errorReporter.getErrorCount() > 0)) {
            this.logger.severe("MMDEPLOY.APP.WARNING.MODEL_VALIDATION_ERROR");
            throw new Exception(Messages.getString("MMDEPLOY.APP.WARNING.MODEL_VALIDATION_ERROR"));
        }
    }

    /**
     * Builds the whole usage text in memory so it goes out as one log record: a header, then one
     * line per option, using the with-parameter format when the option takes a value. Under the
     * launcher it is logged at FINE instead of INFO, and in both cases the mmdeploy.usage.error
     * system property is set to true. It only reports; the callers throw afterwards.
     */
    private void printUsage() {
        StringWriter stringWriter = new StringWriter();
        PrintWriter out = new PrintWriter(stringWriter);
        out.println(Messages.getString("MMDEPLOY.APP.USAGE.SUPPORTED_OPTIONS"));

        for (CommandLineOptions option : CommandLineOptions.values()) {
            if (option.isHasParameter()) {
                out.println(Messages.getString("MMDEPLOY.APP.USAGE.OPTION_WITH_PARAMETER", option
                    .getOption(), option.getParameterName(), option.getDescription()));
            } else {
                out.println(Messages.getString("MMDEPLOY.APP.USAGE.BOOLEAN_OPTION", option
                    .getOption(), option.getDescription()));
            }
        }
        Level level = Boolean.getBoolean("mmdeploy.launcher") ? Level.FINE : Level.INFO;
        logger.log(level, stringWriter.toString());
        System.setProperty("mmdeploy.usage.error", "true");
    }

    /**
     * Only -pi is checked, and it must be given and name an existing file. The errors flag leads
     * any detected problem to a single usage print and one IllegalArgumentException; -ear and -mm
     * are optional and are not checked here.
     */
    private void validateCommandLineParameters(MonitoringModelDeployDataModel dataModel) {
        boolean errors = false;
        if (dataModel.getInputProjectInterchangeFile() == null) {
            logger.severe("MMDEPLOY.APP.SEVERE.USAGE.ERROR.PI_NOT_SPECIFIED");
            errors = true;
        } else {
            if (!dataModel.getInputProjectInterchangeFile().exists()) {
                logger.severe("MMDEPLOY.APP.SEVERE.USAGE.ERROR.PI_NOT_FOUND");
                errors = true;
            }
        }

        if (errors) {
            printUsage();
            throw new IllegalArgumentException();
        }

    }

    /**
     * Validates the specified monitoring model.
     * 
     * @param file
     *            The monitoring model file.
     * @return An error reporter containing the reported errors and warnings.
     */
    private MonitoringModelDeployErrorReporter validateMonitoringModel(IFile file,
        ProgressMonitor progMonOpt) {
        // A new reporter for each call, so its counts reflect only this file.
        MonitoringModelDeployErrorReporter errorReporter = new MonitoringModelDeployErrorReporter();
        Validator validator = new ValidatorImpl();
        // Findings are collected in errorReporter, whose error and warning counts the caller
        // reads.
        validator.validate(file, errorReporter, progMonOpt);

        return errorReporter;
    }

    /**
     * @see org.eclipse.equinox.app.IApplication#stop()
     */
    public void stop() {
        // Only raises the flag; start notices it at its next check and returns EXIT_ERROR, while a
        // step already running, including the scheduled generation job, is not interrupted.
        this.isCanceled = true;
    }
}
