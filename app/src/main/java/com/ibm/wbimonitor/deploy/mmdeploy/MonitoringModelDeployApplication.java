package com.ibm.wbimonitor.deploy.mmdeploy;

import com.ibm.etools.project.interchange.ProjectInterchangeImportDataModel;
import com.ibm.etools.project.interchange.ProjectInterchangeImportOperation;
import com.ibm.wbimonitor.xml.core.indexing.IndexResourcesJob;
import com.ibm.wbimonitor.xml.migration.core.MMMigration;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.validator.ValidatorImpl;
import com.ibm.wbimonitor.xml.validator.framework.Validator;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.eclipse.core.resources.IFolder;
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
import org.eclipse.jst.j2ee.project.facet.IJ2EEFacetConstants;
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
 * Main application class for mmDeploy.  Instances of this class are created by the Equinox
 * application mechanism.
 */
@SuppressWarnings("nls")
public class MonitoringModelDeployApplication implements IApplication {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2014."; //$NON-NLS-1$

	/**
	 * All valid command line options.
	 */
	public enum CommandLineOptions {
		/**
		 * Path and name for the generated monitor enterprise application's EAR file.
		 */
		OUTPUT_EAR_FILE("ear", true, "MMDEPLOY.APP.OPTION.DESCRIPTION.EAR", "MMDEPLOY.APP.OPTION.PARAMETER.EAR"),

		/**
		 * Path to the WBMonitor project interchange file being processed.
		 */
		PI_FILE("pi", true, "MMDEPLOY.APP.OPTION.DESCRIPTION.PI", "MMDEPLOY.APP.OPTION.PARAMETER.PI"), 

		/**
		 * Relative path to the WBM file being processed.
		 */
		MM_FILE("mm", true, "MMDEPLOY.APP.OPTION.DESCRIPTION.MM", "MMDEPLOY.APP.OPTION.PARAMETER.MM"),
		
		/**
		 * If specified, indicates that the model should not be validated.
		 */
		NO_VALIDATION("novalidation", false, "MMDEPLOY.APP.OPTION.DESCRIPTION.NO_VALIDATION"),

		/**
		 * If specified, indicates that the generated enterprise application should be created even
		 * if the monitoring model has validation error.
		 */
		IGNORE_VALIDATION("ignorevalidation", false, "MMDEPLOY.APP.OPTION.DESCRIPTION.IGNORE_VALIDATION"),

		/**
		 * If present, does not add the java source files to the generated ear.
		 */
		EXCLUDE_SOURCE("excludesource", false, "MMDEPLOY.APP.OPTION.DESCRIPTION.EXCLUDE_SOURCE"), 

		/**
		 * Turns on trace logging to troubleshoot and/or report problems.
		 */
		ENABLE_TRACE("trace", false, "Enable detailed tracing"), //$NON-NLS-1$ //$NON-NLS-2$ // do not make messages

		/**
		 * Specifies the text file where the trace output should be written.
		 */
		TRACE_FILE("tracefile", true, "Specify an output file for tracing", "tracefile.log"), //$NON-NLS-1$ //$NON-NLS-2$ // do not make messages

		/**
		 * Specifies the location of a workspace where intermediate files are created as part of
		 * the deploy process.
		 */
		WORKING_DIRECTORY("w", true, "MMDEPLOY.APP.OPTION.DESCRIPTION.WORK_DIR", "MMDEPLOY.APP.OPTION.PARAMETER.WORK_DIR");

		private final String option;
		private final boolean hasParameter;
		private final String description;
		private final String parameterName;
		/**
		 * @param option the string name of the option.
		 * @param hasParameter true if the option should be followed by a parameter value.
		 * @param description a description of the option for the full usage message.
		 * @param parameterName token that provides information about the parameter value
		 * that appears to the right of the option if hasParameter is true.  May be null.
		 */
		CommandLineOptions(String option, boolean hasParameter, String description,
				String parameterName) {
			this.option = option;
			this.hasParameter = hasParameter;
			this.description = description;
			this.parameterName = parameterName;
		}
		/**
		 * @param option the string name of the option.
		 * @param hasParameter true if the option should be followed by a parameter value.
		 * @param description a description of the option for the full usage message.
		 */
		CommandLineOptions(String option, boolean hasParameter, String description) {
			this(option, hasParameter, description, null);
		}
		/**
		 * @return the string name of the option.
		 */
		public String getOption() {
			return option;
		}
		/**
		 * @return true if the option should be followed by a parameter.
		 */
		public boolean isHasParameter() {
			return hasParameter;
		}
		/**
		 * @return the description to include in the full usage message.
		 */
		public String getDescription() {
			// The description is a message key, resolved on every call.
			return Messages.getString(description);
		}
		/**
		 * @return the parameter name to include in the full usage message.
		 */
		public String getParameterName() {
			// This is called only for options with a parameter, which are the ones constructed
			// with a parameter name.
			return Messages.getString(parameterName);
		}
	}

	public static final String CLASS_NAME = MonitoringModelDeployApplication.class.getName();
	/**
	 * Messages passed to this logger are usually keys in the named resource bundle, which the
	 * formatter resolves. That is why logger.severe and logger.warning are called with bare keys.
	 */
	private Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.deploy.mmdeploy.messages"); //$NON-NLS-1$

	/**
	 * Any option starting with this prefix is taken as an environment variable name, not as a
	 * documented switch.
	 */
	private static final String UNDOCUMENTED_PARAMETER_PREFIX = "XXMMD"; //$NON-NLS-1$
	// suffix appended to the prefix computed from the model name to
	// form the application project name
	public static final String MM_SUFFIX_APPLICATION = "Application"; //$NON-NLS-1$

	// suffix appended to the prefix computed from the model name to
	// form the java bean project name
	public static final String MM_SUFFIX_BEAN = "ModelLogic"; //$NON-NLS-1$

	// The maximum allowable length to use for the EAR file name.
	private static final int MAX_EAR_NAME_LENGTH = 64;

	/** The application exit code used when we encounter an unrecoverable error. */
	public static final Integer EXIT_ERROR = new Integer(35);
	
	/**
	 * Once set, this is never cleared, so every later check in start() returns EXIT_ERROR.
	 */
	private volatile boolean isCanceled = false;

	public static class PreExistingConfigurationException extends Exception {

		public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2010."; //$NON-NLS-1$
		private static final long serialVersionUID = 7677487107388233793L;

		public PreExistingConfigurationException() {

			super();
		}

		public PreExistingConfigurationException(String message) {

			super(message);
		}

		public PreExistingConfigurationException(String message, Throwable cause) {
			super(message, cause);
		}

		public PreExistingConfigurationException(Throwable cause){
			super(cause);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.equinox.app.IApplication#start(org.eclipse.equinox.app.IApplicationContext)
	 */
	public Object start(IApplicationContext context) throws Exception {

		// Parse command line parameters into a data model.
		MonitoringModelDeployDataModel deployDataModel =
			parseCommandLineArguments((String[]) context.getArguments().get(IApplicationContext.APPLICATION_ARGS));

		// Set up logging output
		initializeConsoleLogging(deployDataModel);
		// This runs after argument parsing because the handler levels depend on the -trace and
		// -tracefile values. CONFIG messages logged while parsing go out before these handlers are
		// installed.
		initializeTraceLogging(deployDataModel);

		// Output some information related to this process.
		Bundle bundle = MonitoringModelDeployPlugin.getDefault().getBundle();
		logger.logp(Level.INFO, CLASS_NAME, "start", "MMDEPLOY.APP.CONFIG.OPTION_VALUE", new Object[]{ //$NON-NLS-1$ //$NON-NLS-2$
				bundle.getSymbolicName(),
				FileLocator.getBundleFile(bundle).getCanonicalPath()
		});

		// stop() only sets a flag. Each step runs to completion, and cancellation is noticed only
		// at these checks between steps.
		if( isCanceled )
			return EXIT_ERROR;
		
		// Ensure all mandatory parameters are provided
		validateCommandLineParameters(deployDataModel);

		// This is signalled only after the arguments have been checked, so a usage error ends the
		// application before it is reported as running.
		context.applicationRunning();

		IProgressMonitor monitor = new LoggingProgressMonitor();
		// The total is 1000 units, but the sub-monitors in this class claim only 1 (server
		// runtime), 90 + 10 (import), 1 (deploy job) and 10 + 89 (export), which is 201. The rest
		// is only completed by done().
		monitor.beginTask(Messages.getString("MMDEPLOY.APP.INFO.CODEGEN_START"), 1000); //$NON-NLS-1$

		if( isCanceled )
			return EXIT_ERROR;
		
		// We will need the information in the EMF packages we use so make sure they are loaded.
		initializeEMFPackages();
		
		if( isCanceled )
			return EXIT_ERROR;

		// Since we load up things and we can't be sure of the load order, we will 
		// explicitly start some bundles which would normally be lazily loaded
		startBundle("org.eclipse.jdt.launching");
		startBundle("com.ibm.wbit.command.framework");

		if( isCanceled )
			return EXIT_ERROR;
		
		// Set the application server install directory
		initializeServerRuntime(new SubProgressMonitor(monitor, 1));
		
		if( isCanceled )
			return EXIT_ERROR;
		
		// disable WTP validation
		disableWTPValidation();

		if( isCanceled )
			return EXIT_ERROR;
		
		// Use the project interchange file to create a workspace with WBI projects -- multiple projects
		// can exist in the Interchange file (Application, Java Bean, Module)
		// Expected result is a single WBI Monitor Model (MM) file and possibly java source code.
		IFile monitoringModelFile = importProjectInterchangeFile(
				deployDataModel.getInputProjectInterchangeFile().getAbsolutePath(), deployDataModel.getMonitorModelFileName(), monitor);

		// Migration works on the file through its OS path, outside the workspace, which is why the
		// project is refreshed below before anything reads it through the workspace.
		if( isCanceled )
			return EXIT_ERROR;
		
		// Run the MM migration utility on the model.
		MMMigration.main(new String[]{monitoringModelFile.getLocation().toOSString()});
		
		// must refresh after migration to ensure the project files and resources stay in sync
		IProject project = monitoringModelFile.getProject();
		project.refreshLocal(IResource.DEPTH_INFINITE, null);

		// index the project resources
		IndexResourcesJob job = new IndexResourcesJob();
		// members() gives only the direct children of the project, and these are what is handed to
		// the index job.
		List resources = Arrays.asList(monitoringModelFile.getProject().members());
		job.setResources(resources);
		job.schedule();
		// must wait for resource index job to finish before continuing
		job.join();
		
		if( isCanceled )
			return EXIT_ERROR;
		
		if( deployDataModel.isPerformMonitoringModelValidation() ) {
			performMonitoringModelValidation(deployDataModel, monitoringModelFile, monitor);
		}
		
		if( isCanceled )
			return EXIT_ERROR;
		
		// Look at .mm file name, prefix to use for creation of Java Bean and Application projects
		String mmName = monitoringModelFile.getName();
		// This strips a trailing ".mm" in any letter case, and only at the end. "Orders.MM"
		// becomes "Orders", while "Orders.mm.bak" is left unchanged.
		String basename = mmName.replaceAll("(?i)\\.mm$", ""); //$NON-NLS-2$
		String projectNamePrefix = computeProjectNamePrefix(basename);

		// Set the expected EJB JAR and EAR projects
		deployDataModel.setEnterpriseApplicationProjectName(
				new StringBuilder(projectNamePrefix).append(MM_SUFFIX_APPLICATION).toString());
		deployDataModel.setEnterpriseJavaBeanProjectName(
				new StringBuilder(projectNamePrefix).append(MM_SUFFIX_BEAN).toString());

		// Create the projects
		if( isCanceled )
			return EXIT_ERROR;
		
		MonitoringModelDeployOperation createProjectsOp = 
			new MonitoringModelDeployOperation(monitoringModelFile, deployDataModel, new SubProgressMonitor(monitor, 1));
		// With the workspace root as the scheduling rule, this job cannot run alongside any other
		// job holding a workspace rule. join() then blocks this thread until it ends.
		createProjectsOp.setRule(ResourcesPlugin.getWorkspace().getRoot());
		createProjectsOp.setPriority(Job.LONG);
		createProjectsOp.setUser(true);

		createProjectsOp.schedule();
		createProjectsOp.join(); // must wait for this job to finish before continuing
		
		if( isCanceled )
			return EXIT_ERROR;
		
		// Export Application project to EAR
		exportEnterpriseApplicationArchive(deployDataModel, monitor);
		
		monitor.done();
		logger.logp(Level.INFO, CLASS_NAME, "start", "MMDEPLOY.APP.INFO.CODEGEN_COMPLETE"); //$NON-NLS-1$ //$NON-NLS-2$

		// Project errors do not stop the EAR export or the completion message; they only change
		// the exit code to EXIT_ERROR (35).
		if (createProjectsOp.isProjectErrorsFound()) {
			return EXIT_ERROR; // Return error code instead of exiting the JVM
		}
		return IApplication.EXIT_OK;
	}

	private void startBundle(String bundle) {
		logger.entering(CLASS_NAME, "startBundle"); //$NON-NLS-1$
		// Start the bundle explicitly rather than relying on lazy activation.
		Bundle wbitestBundle = Platform.getBundle(bundle);
		// A bundle that is not installed is skipped silently, and the exiting trace is not logged
		// in that case.
		if (wbitestBundle == null)
			return;
		try {
			wbitestBundle.start();
		} catch (BundleException be) {
			// A failed start is wrapped unchecked, so it ends start() with an exception rather
			// than EXIT_ERROR.
			throw new RuntimeException(be);
		} catch (IllegalStateException ise) {
			throw ise;
		} catch (SecurityException se) {
			throw se;
		}
		logger.exiting(CLASS_NAME, "startBundle"); //$NON-NLS-1$
	}

	private void initializeEMFPackages() {
		logger.entering(CLASS_NAME, "initializeEMFPackages"); //$NON-NLS-1$
		String nsURI;
		// Model packages to ensure we initialize before code generation.
		// calling getEFactoryInstance is one way to explicitly initialize them (rather than invoking their start methods)
		nsURI = "http://www.ibm.com/xmlns/prod/websphere/monitoring/8.0/mm"; //$NON-NLS-1$
		logger.logp(Level.FINER, CLASS_NAME, "initializeEMFPackages", "Initialization of package ''{0}'' started.", //$NON-NLS-1$ //$NON-NLS-2$
				nsURI);
		// This package is not guarded by a registry check or try block, so a failure here
		// propagates out of start().
		MmPackage.eINSTANCE.getEFactoryInstance(); // triggers initialization of the package
		logger.logp(Level.FINER, CLASS_NAME, "initializeEMFPackages", "Initialization of package ''{0}'' complete.", //$NON-NLS-1$ //$NON-NLS-2$
				nsURI);

		// Force initialization of the further packages used during code generation.
		String[] packageNS_URIs = new String[] {
				"http://www.ibm.com/wbimonitor/monresources", //$NON-NLS-1$
				"http://www.ibm.com/xmlns/prod/websphere/ice", //$NON-NLS-1$
				"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/m2i", //$NON-NLS-1$
				"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad", //$NON-NLS-1$
				"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm/ext", //$NON-NLS-1$
				"http://www.ibm.com/ac/eventdefinition5_0_1", //$NON-NLS-1$
				"http://www.eclipse.org/xsd/2002/XSD", //$NON-NLS-1$
		};
		
		for (String packageNS_URI : packageNS_URIs) {
			logger.logp(Level.FINER, CLASS_NAME, "initializeEMFPackages", "Initialization of package ''{0}'' started.", //$NON-NLS-1$ //$NON-NLS-2$
					packageNS_URI);
			// Only invoke the getEFactoryInstance method if the package is actually in the
			// registry.
			if (EPackage.Registry.INSTANCE.containsKey(packageNS_URI)) {
				// A failing optional package is logged to both the plug-in log and the trace and
				// then skipped. Code generation continues without it.
				try{
					EPackage.Registry.INSTANCE.getEPackage(packageNS_URI).getEFactoryInstance(); // triggers initialization
					logger.logp(Level.FINER, CLASS_NAME, "initializeEMFPackages", "Initialization of package ''{0}'' complete.", //$NON-NLS-1$ //$NON-NLS-2$
							packageNS_URI);
				} catch (Exception e) {
					MonitoringModelDeployPlugin.getDefault().getLog().log(
							new Status(IStatus.ERROR, "com.ibm.wbimonitor.deploy.mmdeploy", 
									MessageFormat.format("Initialization of package ''{0}'' failed.", packageNS_URI), e)); //$NON-NLS-1$
					logger.logp(Level.FINER, CLASS_NAME, "initializeEMFPackages", MessageFormat.format("Initialization of package ''{0}'' failed.", packageNS_URI), e);
				}
			}
			else {
				logger.logp(Level.FINER, CLASS_NAME, "initializeEMFPackages", "Initialization of package ''{0}'' skipped (package not found in registry).", packageNS_URI); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}

		logger.exiting(CLASS_NAME, "initializeEMFPackages"); //$NON-NLS-1$
	}

	/**
	 * Each of these characters is replaced with '_' after truncation, so the prefix length never
	 * changes. "A&B" becomes "A_B".
	 */
	private static final char[] forbiddenDueTo296831 = new char[]{'&', '<', '>'};
	/**
	 * The prefix is cut so the longer of the two suffixes still fits in MAX_EAR_NAME_LENGTH.
	 * "Application" is 11 characters and "ModelLogic" is 10, so the suffix length is 11 and the
	 * prefix keeps at most 64 - 11 = 53 characters. A 60-character basename becomes its first 53
	 * characters, and the application project name then comes to exactly 64.
	 */
	private static String computeProjectNamePrefix(String basename) {

		// Calculate the suffix that will be appended to the project name.
		int suffixLength = 0;
		if(MM_SUFFIX_APPLICATION.length() > suffixLength) {
			suffixLength = MM_SUFFIX_APPLICATION.length();
		}
		if(MM_SUFFIX_BEAN.length() > suffixLength) {
			suffixLength = MM_SUFFIX_BEAN.length();
		}

		// Calculate the allowable length of the project name prefix
		int prefixLength = MAX_EAR_NAME_LENGTH - suffixLength;

		// Limit the length of the prefix
		String prefix = basename.length() > prefixLength ? basename.substring(0, prefixLength) : basename;

		// convert some problematic characters to '_' so the project name
		// does not break the ear export.
		for (char problemChar : forbiddenDueTo296831) {
			prefix = prefix.replace(problemChar, '_');
		}

		return prefix;
	}

	private static void initializeConsoleLogging(MonitoringModelDeployDataModel deployDataModel) {
		
		// Boolean.getBoolean is true only when the system property equals "true", ignoring case.
		// Under the launcher script no handlers are added here, so output goes wherever the
		// logging setup already routes it.
		if( Boolean.getBoolean("mmdeploy.launcher") ) // indicate we have been launched from the mmDeploy.bat or .sh script // $NON-NLS-1$
			return;
		
		// Get the global WBM logger.
		Logger logger = Logger.getLogger("com.ibm.wbimonitor"); //$NON-NLS-1$
		// Create a new console handler
		ConsoleHandler handler = new ConsoleHandler(deployDataModel.getEnv().containsKey("D2D")); //$NON-NLS-1$
		// Indicate we do not want to use anything related to parent handlers
		logger.setUseParentHandlers(false);
		// Add this handler
		logger.addHandler(handler); 

		// With a trace file, the logger passes everything but the console stays at CONFIG, so
		// FINER trace reaches only the file handler. Without a trace file, the console gets
		// everything.
		if( deployDataModel.isTraceEnabled() && deployDataModel.getTraceFile() == null ) {
			// If a trace file is not specified, send trace logging to the console.
			handler.setLevel(Level.ALL);
		}
		else {
			// All, except trace level, logging is always routed to the
			// console. Generally, however, only level CONFIG and higher
			// messages will appear.  All INFO and higher messages will
			// always appear.  The exception is trace file logging.
			handler.setLevel(Level.CONFIG);
		}
		
		// The logger level is an outer filter; a handler at ALL sees FINER records only when the
		// logger level is also ALL. setUseParentHandlers(false) above keeps records from being
		// printed again by the root console handler.
		if(deployDataModel.isTraceEnabled()) {
			// Inform the WBM logger that all messages should be delivered.
			// If level ALL messages are required, the console and/or trace
			// file handlers MUST be set to level ALL (this is done above).
			logger.setLevel(Level.ALL);
		} else {
			// Inform the WBM logger that only CONFIG and higher messages
			// should be delivered (ignoring level FINER, FINE, etc.).
			logger.setLevel(Level.CONFIG);
		}
	}

	/**
	 * @param deployDataModel
	 * @throws IOException 
	 * @throws SecurityException 
	 */
	private static void initializeTraceLogging(MonitoringModelDeployDataModel deployDataModel) throws IOException {

		if( Boolean.getBoolean("mmdeploy.launcher") ) // indicate we have been launched from the mmDeploy.bat or .sh script // $NON-NLS-1$
			return;
		
		File traceFile = deployDataModel.getTraceFile();
		// A trace file without -trace is ignored. FileHandler treats the path as a pattern, so '%'
		// sequences in the name (such as %t, %h, %g, %u) are expanded rather than used literally,
		// and it truncates an existing file.
		if(deployDataModel.isTraceEnabled() && traceFile != null) {
			// Inform the user the name of the trace file
			System.out.println("Using trace log file: " + traceFile.getCanonicalPath()); //$NON-NLS-1$
			// Get the global WBM logger
			Logger logger = Logger.getLogger("com.ibm.wbimonitor"); //$NON-NLS-1$
			// Create a file handler.  An existing file is overwritten.
			Handler handler = new FileHandler(traceFile.getPath());
			// Set the handler level.
			handler.setLevel(Level.ALL);
			// Specify XMLFormatter
			handler.setFormatter(new XMLFormatter());
			// The file handler is added alongside the console handler. Records are written to
			// both, each filtered by its own level.
			logger.addHandler(handler);
		}
	}

	private void initializeServerRuntime(IProgressMonitor monitor) throws CoreException {
		
		// for server runtimes
		IRuntimeType type = ServerCore.findRuntimeType("com.ibm.ws.ast.st.runtime.v70"); //$NON-NLS-1$
		
		// A missing runtime type is not an error. Available runtimes are listed for diagnosis and
		// no runtime is created.
		if( type == null ) {
			// The runtime type is missing, so we just log the available runtimes
			// as the user may or may not have other server models that we know how to work with
			for (IRuntime runtime : ServerCore.getRuntimes()) {
				logger.logp(Level.INFO, CLASS_NAME, "initializeServerRuntime", "MMDEPLOY.APP.INFO.RUNTIME_DETAIL", new Object[] { //$NON-NLS-1$
						runtime.getId(),
						runtime.getName(),
						runtime.getLocation(),
						runtime.getRuntimeType()
				});
				logger.logp(Level.INFO, CLASS_NAME, "initializeServerRuntime", ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
		
			return;
		}
		
		String runtimeLoc = System.getProperty("was.install.root"); //$NON-NLS-1$
		
		// The system property takes precedence; WAS_HOME is read only when was.install.root is
		// unset.
		if ( runtimeLoc == null ) runtimeLoc = System.getenv("WAS_HOME"); // for convenience //$NON-NLS-1$
		
		logger.logp(Level.INFO, CLASS_NAME, "initializeServerRuntime", "MMDEPLOY.APP.INFO.WAS_RUNTIME_DIR", runtimeLoc); //$NON-NLS-1$ //$NON-NLS-2$
		
		// With neither location set, no runtime is created, and deploy continues without one.
		if( runtimeLoc == null )
			return;

		IRuntimeWorkingCopy runtime = type.createRuntime(null, new SubProgressMonitor(monitor, 1));
		runtime.setName("BuildServer"); //$NON-NLS-1$
		runtime.setReadOnly(false);
		// The runtime is marked as a stub only when the location ends in "_stub", optionally
		// followed by one slash or backslash. "/opt/was_stub/" matches; "/opt/was_stub/bin" does
		// not.
		runtime.setStub( runtimeLoc.matches(".*_stub[\\\\/]?$") ); //$NON-NLS-1$
		runtime.setLocation(new Path(runtimeLoc));
		 //the save parameter is always true for this operation
		runtime.save(true, new SubProgressMonitor(monitor, 1));
		
		logger.logp(Level.INFO, CLASS_NAME, "initializeServerRuntime", "MMDEPLOY.APP.INFO.RUNTIME_DETAIL", new Object[] { //$NON-NLS-1$
				runtime.getId(),
				runtime.getName(),
				runtime.getLocation(),
				runtime.getRuntimeType()
		});
	}

	/**
	 * Disables WTP schema validation.
	 * 
	 * @return true if validation was enabled and was turned off; false if validation was turned off when this method was called
	 */
	private boolean disableWTPValidation() {
		// The result is not used by start(), so validation stays off for the rest of the process.
		boolean enabled = RendererFactory.getDefaultRendererFactory().isValidating();
		
		if( enabled )
			RendererFactory.getDefaultRendererFactory().setValidating(false);
		
		return enabled;
	}

	private void exportEnterpriseApplicationArchive(
			MonitoringModelDeployDataModel deployDataModel,
			IProgressMonitor monitor) throws ExecutionException, PreExistingConfigurationException {
		
		String earProjectName=deployDataModel.getEnterpriseApplicationProjectName();
		
		// Export the Application project as an EAR
		File earLocation = deployDataModel.getEnterpriseApplicationArchive();
		if (earLocation==null) {
			// No target for ear file is specified. 
			// Place in the same directory as the project interchange file, name matches ear project name
			File projectInterchangeLocation=deployDataModel.getInputProjectInterchangeFile();
			// For a PI file given as a bare name, getParent() is null and File(null, child)
			// resolves the EAR against the current directory. For "/work/in.zip" and project
			// "OrdersApplication", the EAR becomes "/work/OrdersApplication.ear".
			earLocation=new File(projectInterchangeLocation.getParent(), earProjectName+".ear"); //$NON-NLS-1$
		}
		
		monitor.subTask(Messages.getString("MMDEPLOY.APP.INFO.WRITING_EAR", new Object[]{earLocation.getAbsolutePath()})); //$NON-NLS-1$

		// retrieve workspace
		IWorkspaceRoot workspace = ResourcesPlugin.getWorkspace().getRoot();

		// check if project exists in workspace
		IProject ear = workspace.getProject(earProjectName);
		// getProject always returns a handle, so existence has to be checked explicitly.
		if(!ear.exists()) {
			// Did not find the expected EAR project.
			logger.logp(Level.SEVERE, CLASS_NAME, "exportEnterpriseApplicationArchive", //$NON-NLS-1$
					"MMDEPLOY.APP.SEVERE.EAR_PROJECT_NOT_FOUND", earProjectName); //$NON-NLS-1$
			throw new PreExistingConfigurationException(Messages.getString("MMDEPLOY.APP.SEVERE.EAR_PROJECT_NOT_FOUND", new Object[]{earProjectName})); //$NON-NLS-1$
		}

		IFacetedProject earProject = null;
		try {
			earProject = ProjectFacetsManager.create(ear, false, new SubProgressMonitor(monitor,10));
		} catch (CoreException e) {
			// note that no logging is appropriate here because we are rethrowing, and
			// will log within the message.
			throw new PreExistingConfigurationException(Messages.getString("MMDEPLOY.APP.SEVERE.EAR_FACET_VIEW_ERROR", new Object[]{earProjectName})); //$NON-NLS-1$
		}
		// When earProjectName is valid but there is no faceted project behind the
		// name we get back null.
		if (earProject==null) {
			// Cannot create a Enterprise Application Facet view for the ear project
			// this may indicate that the wrong of name of project was used (JavaBean, etc)
			// note that no logging is appropriate here because we are rethrowing, and
			// will log within the message.
			throw new PreExistingConfigurationException(Messages.getString("MMDEPLOY.APP.SEVERE.EAR_FACET_VIEW_NOT_CREATED", new Object[]{earProjectName})); //$NON-NLS-1$
		}

		// check that the project has the right facet
		if(!earProject.hasProjectFacet(IJ2EEFacetConstants.ENTERPRISE_APPLICATION_FACET)) {
			// Found a project with requested name, but was not an enterprise application facet
			logger.logp(Level.SEVERE, CLASS_NAME, "exportEnterpriseApplicationArchive", //$NON-NLS-1$
					"MMDEPLOY.APP.SEVERE.EAR_FACET_NOT_FOUND", earProjectName); //$NON-NLS-1$
			throw new PreExistingConfigurationException(Messages.getString("MMDEPLOY.APP.SEVERE.EAR_FACET_NOT_FOUND", new Object[]{earProjectName})); //$NON-NLS-1$
		}

		// get a virtual component
		IVirtualComponent earComponent = ComponentCore.createComponent(ear);

		// init a new file export
		IDataModel earModel = DataModelFactory.createDataModel(new EARComponentExportDataModelProvider());
		// An existing EAR at the destination is replaced without warning.
		earModel.setBooleanProperty("IJ2EEComponentExportDataModelProperties.OVERWRITE_EXISTING", true);
		earModel.setStringProperty("IJ2EEComponentExportDataModelProperties.PROJECT_NAME", earProjectName);
		earModel.setProperty("IJ2EEComponentExportDataModelProperties.COMPONENT", earComponent);
		earModel.setStringProperty("IJ2EEComponentExportDataModelProperties.ARCHIVE_DESTINATION", earLocation.getPath());
		// Sources are included unless -excludesource was given.
		earModel.setBooleanProperty("IJ2EEComponentExportDataModelProperties.EXPORT_SOURCE_FILES", deployDataModel.isIncludeSource());

		// export now
		earModel.getDefaultOperation().execute(new SubProgressMonitor(monitor, 89), null);
		
		logger.logp(Level.INFO, CLASS_NAME, "exportEnterpriseApplicationArchive", "MMDEPLOY.APP.INFO.FINISHED_EXPORT", earLocation.getPath()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Calls the WID API for performing the project interchange import operation.  A warning is logged
	 * if the project interchange file has more than one WBMonitor project or more than one monitor model file.
	 * 
	 * @param inputProjectInterchangeFileName the location of the project interchange file to be imported.
	 * @param monitorModelFileName the optional name of the monitor model file to use.  If monitorModelFileName is
	 * null, the first monitor model file found is used.  Otherwise, this parameter
	 * indicates which monitor model file to process.  If this value does not specify a monitor model file that is
	 * present in the project interchange file, it is an error.  The name should be prefixed with a slash and should
	 * include the WBMonitor project name.  For example "/myProject/model.mm".
	 * @param monitor a progress monitor to report status information to.
	 * @return the IFile for the selected monitoring model included in the project interchange file.
	 * 
	 * @throws InvocationTargetException if there is an unexpected problem encountered importing the project interchange file.
	 * @throws InterruptedException if the progress monitor is stopped.
	 * @throws CoreException if we are unable to refresh the workspace state after the import is complete.
	 * @throws PreExistingConfigurationException if user-configured aspects of the workspace don't conform to
	 * our expectations.
	 */
	private IFile importProjectInterchangeFile(
			String inputProjectInterchangeFileName,
			String monitorModelFileName,
			IProgressMonitor monitor) throws InvocationTargetException, InterruptedException, CoreException, PreExistingConfigurationException {
		
		// Create a data model to drive the operation.
		ProjectInterchangeImportDataModel dataModel = new ProjectInterchangeImportDataModel();
		dataModel.setProperty("ProjectInterchangeImportDataModel.FILE_LOCATION", inputProjectInterchangeFileName);
		
		// Force selection all of contained projects.
		Map<String, IProjectDescription> selectedProjectsMap = new HashMap<String, IProjectDescription>();
		// Every project in the archive is selected, not only WBMonitor projects, so companion Java
		// or module projects are imported too.
		for( IProjectDescription pd : (List<IProjectDescription>)dataModel.getProperty("ProjectInterchangeImportDataModel.ALL_PROJECT_LIST") ) {
			selectedProjectsMap.put(pd.getName(), pd);
		}
		dataModel.setProperty("ProjectInterchangeImportDataModel.SELECTED_PROJECT_MAP", selectedProjectsMap);
		
		// Find the WBMonitor projects before we try to import.
		Collection<IProjectDescription> bmProjects = new LinkedList<IProjectDescription>();
		
		// Map values come back in unspecified order, and that order carries through to bmProjects
		// and the model search below.
		for ( IProjectDescription projectDescription : selectedProjectsMap.values() ) {
			for (String natureID : projectDescription.getNatureIds()) {
				if (natureID.equals("com.ibm.wbimonitor.xml.core.BeProjectNature")) { //$NON-NLS-1$
					bmProjects.add(projectDescription);
					logger.info(Messages.getString("MMDEPLOY.APP.INFO.WBM_PROJECT_FOUND") + projectDescription.getName()); //$NON-NLS-1$
				}
			}
		}
		
		// This throws before the import runs, so nothing is imported into the workspace when there
		// is no WBMonitor project.
		if( bmProjects.size() == 0 ) {
			logger.severe("MMDEPLOY.APP.SEVERE.WBM_PROJECT_NOT_FOUND"); //$NON-NLS-1$
			throw new PreExistingConfigurationException(
					Messages.getString("MMDEPLOY.APP.SEVERE.WBM_PROJECT_NOT_FOUND")); //$NON-NLS-1$
		}
		
		// Several WBMonitor projects are allowed. All of them are imported and searched for
		// models.
		if( bmProjects.size() > 1 ) {
			logger.warning("MMDEPLOY.APP.WARNING.MULTIPLE_WBM_PROJECTS_FOUND"); //$NON-NLS-1$
		}
		
		// execute import operation to bring in WBMonitor projects.
		ProjectInterchangeImportOperation operation = new ProjectInterchangeImportOperation(dataModel);
		operation.run(new SubProgressMonitor(monitor, 90));
		
		IWorkspaceRoot workspace = ResourcesPlugin.getWorkspace().getRoot();
		// A refresh is needed so the member listing below sees the files the import wrote.
		workspace.refreshLocal(IResource.DEPTH_INFINITE, (new SubProgressMonitor(monitor, 10)));
		
		Collection<IFile> allWBMonitorFiles= new LinkedList<IFile>();
		
		// The project containing our model could have a hierarchy of folders containing our model files
		// so we maintain a list of resources to be checked
		List<IResource> resources;
		
		for ( IProjectDescription projDes : bmProjects ) {
			IProject wbmProject = workspace.getProject(projDes.getName());
			
			resources = new ArrayList<IResource>();
			resources.addAll(Arrays.asList(wbmProject.members()));
			
			// This is an index loop on purpose: folders append their members to the list being
			// walked, which makes the walk breadth-first over every depth. A for-each over the
			// same ArrayList would throw ConcurrentModificationException on the first folder.
			for( int i = 0; i < resources.size(); i++ ) {
				// Only the last extension counts, and the comparison with "mm" is case-sensitive.
				// "orders.v2.mm" is picked up, but "orders.MM" is skipped even though the later
				// ".mm" strip in start() ignores case.
				IResource resource = resources.get(i);
				// Check if this resource is a file or a folder.
				if( resource.getType() == IResource.FILE ) {
					// We have a file -- does it have the correct file extension?
					if( resource.getFileExtension() != null ) {
						// Files will contain multiple extensions - for
						// WBMonitor models, the last extension will be 'mm'
						if( resource.getFileExtension().equals("mm") ) { //$NON-NLS-1$
							// We have a winner -- keep track of this file.
							allWBMonitorFiles.add((IFile)resource);
							
							logger.logp(Level.INFO, CLASS_NAME, "importProjectInterchangeFile", "MMDEPLOY.APP.INFO.MODEL_FOUND", resource.getFullPath()); //$NON-NLS-1$ //$NON-NLS-2$
						}
					}
				}
				else if( resource.getType() == IResource.FOLDER ) {
					// this is a folder, add all of its resources to the list to be
					// checked.
					resources.addAll(Arrays.asList(((IFolder)resource).members()));
				}
			}
		}
		
		if( allWBMonitorFiles.size() > 1 ) {
			logger.warning("MMDEPLOY.APP.WARNING.MULTIPLE_MODELS_FOUND"); //$NON-NLS-1$
		}
		
		if( allWBMonitorFiles.size() == 0 ) {
			logger.severe("MMDEPLOY.APP.SEVERE.NO_MODEL_FOUND"); //$NON-NLS-1$
			throw new PreExistingConfigurationException(
				Messages.getString("MMDEPLOY.APP.SEVERE.NO_MODEL_FOUND")); //$NON-NLS-1$
		}
		
		IFile monitorModelFile = null;

		// "First" means first in walk order: projects in HashMap value order, which is
		// unspecified, then breadth-first within each project. With several models and no -mm
		// option, which model is used can depend on project names.
		if( monitorModelFileName != null ) {
			
			for( IFile file : allWBMonitorFiles ) {
				// The match is an exact, case-sensitive string compare on the workspace full path,
				// so the value must start with a slash and include the project, as in
				// "/myProject/model.mm". "myProject/model.mm" never matches.
				if( file.getFullPath().toString().equals(monitorModelFileName) ) {
					monitorModelFile = file;
					break;
				}
			}
			
			if( monitorModelFile == null ) {
				// We have been asked to process a monitor model file that does not appear to be
				// present.
				logger.logp(Level.SEVERE, CLASS_NAME, "importProjectInterchangeFile", //$NON-NLS-1$
						"MMDEPLOY.APP.SEVERE.SPECIFIED_MODEL_NOT_FOUND", monitorModelFileName); //$NON-NLS-1$
				throw new PreExistingConfigurationException(Messages.getString("MMDEPLOY.APP.SEVERE.SPECIFIED_MODEL_NOT_FOUND", new Object[]{monitorModelFileName}));
			}
		}
		else {
			// Use the first model found.
			monitorModelFile = allWBMonitorFiles.iterator().next();
		}
			
		logger.logp(Level.INFO, CLASS_NAME, "importProjectInterchangeFile", "MMDEPLOY.APP.INFO.USING_MODEL", monitorModelFile.getFullPath()); //$NON-NLS-1$ //$NON-NLS-2$
		
		return monitorModelFile;
	}

	/**
	 * Examines the command line parameters passed in and does some basic validation of user input.
	 * If an failure is detected, the proper usage is logged and an IllegalArgumentException is thrown.
	 * Specific options are initialized in the data model.
	 * 
	 * @param args the user-supplied operation parameters.
	 * @return the data model with settings corresponding to the command line parameters provided.
	 * @throws IllegalArgumentException when an invalid collection of parameters is detected.
	 */
	private MonitoringModelDeployDataModel parseCommandLineArguments(String[] args) {
		
	    MonitoringModelDeployDataModel dataModel = new MonitoringModelDeployDataModel();

		for (int idx = 0; idx < args.length; idx++) {
			// Arguments without a leading '-' that are not consumed as an option value are
			// ignored, and so are unknown options. "--ear" leaves "-ear" after the first character
			// is dropped, so it matches nothing.
			if (args[idx].startsWith("-")) { //$NON-NLS-1$
				String option = args[idx].substring(1);

				if (option.equals(CommandLineOptions.OUTPUT_EAR_FILE.getOption())) {
					// A value that itself starts with '-' is rejected as a missing value, so a
					// path like "-out.ear" cannot be passed.
					if (idx + 1 >= args.length || args[idx+1].startsWith("-")) {
						logger.logp(Level.SEVERE, CLASS_NAME, "MonitoringModelDeployDataModel", //$NON-NLS-1$
								"MMDEPLOY.APP.SEVERE.OPTION_ERROR", option); //$NON-NLS-1$
						printUsage();
						throw new IllegalArgumentException();
					}
					idx++;
					dataModel.setEnterpriseApplicationArchive(args[idx]);
					logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel", "MMDEPLOY.APP.CONFIG.OPTION_VALUE", //$NON-NLS-1$ //$NON-NLS-2$
							new Object[]{option, dataModel.getEnterpriseApplicationArchive()});
				}
				else if (option.equals(CommandLineOptions.PI_FILE.getOption())) {
					if (idx + 1 >= args.length || args[idx+1].startsWith("-")) {
						logger.logp(Level.SEVERE, CLASS_NAME, "MonitoringModelDeployDataModel", //$NON-NLS-1$
								"MMDEPLOY.APP.SEVERE.OPTION_ERROR", option); //$NON-NLS-1$
						printUsage();
						throw new IllegalArgumentException();
					}
					idx++;
					dataModel.setInputProjectInterchangeFile(args[idx]);
					logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel", "MMDEPLOY.APP.CONFIG.OPTION_VALUE", //$NON-NLS-1$ //$NON-NLS-2$
							new Object[]{option, dataModel.getInputProjectInterchangeFile()});
				}
				else if (option.equals(CommandLineOptions.MM_FILE.getOption())) {
					if (idx + 1 >= args.length || args[idx+1].startsWith("-")) {
						logger.logp(Level.SEVERE, CLASS_NAME, "MonitoringModelDeployDataModel", //$NON-NLS-1$
								"MMDEPLOY.APP.SEVERE.OPTION_ERROR", option); //$NON-NLS-1$
						printUsage();
						throw new IllegalArgumentException();
					}
					idx++;
					dataModel.setMonitorModelFileName(args[idx]);
					logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel", "MMDEPLOY.APP.CONFIG.OPTION_VALUE", //$NON-NLS-1$ //$NON-NLS-2$
							new Object[]{option, dataModel.getMonitorModelFileName()});
				} else if( option.equals(CommandLineOptions.TRACE_FILE.getOption())) {
					if (idx + 1 >= args.length || args[idx+1].startsWith("-")) {
						logger.logp(Level.SEVERE, CLASS_NAME, "MonitoringModelDeployDataModel", //$NON-NLS-1$
								"MMDEPLOY.APP.SEVERE.OPTION_ERROR", option); //$NON-NLS-1$
						printUsage();
						throw new IllegalArgumentException();
					}
					// The pre-increment consumes the value here the same way the separate idx++
					// does in the branches above.
					dataModel.setTraceFile(new File(args[++idx]));
					logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel", "MMDEPLOY.APP.CONFIG.OPTION_VALUE", //$NON-NLS-1$ //$NON-NLS-2$
							new Object[]{option, dataModel.getTraceFile()});
				} else if( option.equals(CommandLineOptions.NO_VALIDATION.getOption())) {
					dataModel.setPerformMonitoringModelValidation(false);
					logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel", //$NON-NLS-1$
							"MMDEPLOY.APP.CONFIG.OPTION_BOOLEAN",option); //$NON-NLS-1$
				} else if( option.equals(CommandLineOptions.ENABLE_TRACE.getOption())) {
					dataModel.setTraceEnabled(true);
					logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel", //$NON-NLS-1$
							"MMDEPLOY.APP.CONFIG.OPTION_BOOLEAN",option); //$NON-NLS-1$
				} else if( option.equals(CommandLineOptions.IGNORE_VALIDATION.getOption())) {
					dataModel.setIgnoreValidationErrors(true);
					logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel", //$NON-NLS-1$
							"MMDEPLOY.APP.CONFIG.OPTION_BOOLEAN", option); //$NON-NLS-1$
				} else if( option.equals(CommandLineOptions.EXCLUDE_SOURCE.getOption())){
					dataModel.setIncludeSource(false);
					logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel", //$NON-NLS-1$
							"MMDEPLOY.APP.CONFIG.OPTION_BOOLEAN", option); //$NON-NLS-1$
				} else if( option.startsWith(UNDOCUMENTED_PARAMETER_PREFIX ) ) {
					// An undocumented switch XXMMD<ENV_VAR_NAME> names an environment
					// variable that is recorded in the data model.
					String varName = option.substring(UNDOCUMENTED_PARAMETER_PREFIX.length(), option.length());
					// Only the presence of the name matters, since the value is recorded as null.
					// For example, "-XXMMDD2D" records "D2D", which initializeConsoleLogging
					// checks with containsKey.
					dataModel.addEnvVariable(varName, null);
				}
			}
		}
		
		return dataModel;
	}

	/**
	 * @param deployDataModel
	 * @param mmFile
	 * @param monitor
	 * @throws Exception 
	 */
	private void performMonitoringModelValidation(MonitoringModelDeployDataModel deployDataModel,
			IFile mmFile, IProgressMonitor monitor) throws Exception {
		
		// validate the model and collect the results.
		MonitoringModelDeployErrorReporter reporter = validateMonitoringModel(mmFile, monitor);

		// The summary is logged only when there is at least one error or warning.
		if( reporter.getErrorCount() > 0 || reporter.getWarningCount() > 0 ){
			logger.logp(Level.INFO, CLASS_NAME, "performMonitoringModelValidation", //$NON-NLS-1$
					Messages.getString("MMDEPLOY.APP.INFO.MODEL_VALIDATION_SUMMARY"), //$NON-NLS-1$
					new Object[]{new Long(reporter.getErrorCount()),new Long(reporter.getWarningCount())}); 
		}
		
		// Warnings never stop the deploy. -ignorevalidation only lets it continue past errors.
		if (deployDataModel.isIgnoreValidationErrors()==false && reporter.getErrorCount() > 0 ) {
			logger.severe("MMDEPLOY.APP.WARNING.MODEL_VALIDATION_ERROR"); //$NON-NLS-1$
			throw new Exception(Messages.getString("MMDEPLOY.APP.WARNING.MODEL_VALIDATION_ERROR")); //$NON-NLS-1$
		}
	}	

	/**
	 * Shows the usage of the various available options.
	 */
	private void printUsage() {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		pw.println(Messages.getString("MMDEPLOY.APP.USAGE.SUPPORTED_OPTIONS")); //$NON-NLS-1$

		for (CommandLineOptions option : CommandLineOptions.values()) {
			if (option.isHasParameter()) {
				pw.println(Messages.getString("MMDEPLOY.APP.USAGE.OPTION_WITH_PARAMETER", //$NON-NLS-1$
						new Object[] {option.getOption(), option.getParameterName(), option.getDescription()}));
			}
			else {
				pw.println(Messages.getString("MMDEPLOY.APP.USAGE.BOOLEAN_OPTION", //$NON-NLS-1$
						new Object[] {option.getOption(), option.getDescription()}));
			}
		}
		
		// When launched from the wrapper script, the usage is logged at the FINE level
		// to keep standard output clean; otherwise it is logged at the INFO level.
		Level usageLevel = Level.FINE;
		// This is INFO unless the launcher property is "true", which keeps the script's standard
		// output free of the usage text.
		if( ! Boolean.getBoolean("mmdeploy.launcher" ) ) { // $NON-NLS-1$
			usageLevel = Level.INFO;
		}
		// The mmdeploy.usage.error property set below stays "true" for the rest of the JVM,
		// marking the failure as a command-line problem.
		logger.log(usageLevel, sw.toString());
		
		// set a flag to indicate that the problem is commandline usage
		System.setProperty("mmdeploy.usage.error","true"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Check the command line parameters for an null or invalid values and printUsage() if we run into any.
	 * 
	 * @param deployDataModel the data model holding the command line parameters that need to be validated.
	 */
	private void validateCommandLineParameters(MonitoringModelDeployDataModel deployDataModel) {

		// Only -pi is mandatory. -ear and -mm have defaults applied later.
		boolean error = false;

		// Ensure that a PI file is specified in the command line parameters.
		if (deployDataModel.getInputProjectInterchangeFile() == null) {
			logger.severe("MMDEPLOY.APP.SEVERE.USAGE.ERROR.PI_NOT_SPECIFIED");			 //$NON-NLS-1$
			error = true;
		}
		// Ensure that a valid file name was provided on the command line. 
		else if (deployDataModel.getInputProjectInterchangeFile().exists() == false) {
			logger.severe("MMDEPLOY.APP.SEVERE.USAGE.ERROR.PI_NOT_FOUND"); //$NON-NLS-1$
			error = true;
		}

		// Print the usage information, if there are any validation problems identified.
		if ( error ) {
			// This fails before applicationRunning(), with the usage logged first.
			printUsage();
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Validate WBM file for problems
	 * 
	 * @param mmFile
	 * @param monitor 
	 * @return MonitoringModelDeployErrorReporter
	 */
	private MonitoringModelDeployErrorReporter validateMonitoringModel(IFile mmFile, IProgressMonitor monitor) {
		
		MonitoringModelDeployErrorReporter errorReporter = new MonitoringModelDeployErrorReporter();

		Validator validator = new ValidatorImpl();

		// can ignore return, since reporter has more fine-grained results
		validator.validate(mmFile, errorReporter, monitor);

		return errorReporter;
	}
	
	@Override
	public void stop() {
		// This may be called from another thread while start() runs, and it only takes effect at
		// the next isCanceled check.
		isCanceled = true;
	}
}
