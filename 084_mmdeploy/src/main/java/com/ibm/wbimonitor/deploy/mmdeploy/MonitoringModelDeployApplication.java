package com.ibm.wbimonitor.deploy.mmdeploy;

import com.ibm.etools.ejbdeploy.Database;
import com.ibm.etools.ejbdeploy.EJBDeploymentException;
import com.ibm.etools.ejbdeploy.batch.plugin.BatchExtension;
import com.ibm.etools.ejbdeploy.plugin.EJBDeployOperation;
import com.ibm.etools.project.interchange.ProjectInterchangeImportDataModel;
import com.ibm.etools.project.interchange.ProjectInterchangeImportOperation;
import com.ibm.etools.rmic.RMICException;
import com.ibm.etools.rmic.RMICOperation;
import com.ibm.wbimonitor.deploy.base.EarProjectGenerator;
import com.ibm.wbimonitor.deploy.base.IDatabaseTypeContributor;
import com.ibm.wbimonitor.deploy.base.dbtype.impl.CloudscapeV10Contributor;
import com.ibm.wbimonitor.deploy.base.dbtype.impl.DB2V82Contributor;
import com.ibm.wbimonitor.deploy.base.dbtype.impl.DB2V8zOSContributor;
import com.ibm.wbimonitor.deploy.base.dbtype.impl.OracleV10gContributor;
import com.ibm.wbimonitor.xml.validator.ValidatorImpl;
import com.ibm.wbimonitor.xml.validator.framework.ProgressMonitor;
import com.ibm.wbimonitor.xml.validator.framework.Validator;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPlatformRunnable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jst.j2ee.application.internal.operations.EARComponentExportDataModelProvider;
import org.eclipse.jst.j2ee.project.facet.EARFacetUtils;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.wst.common.componentcore.ComponentCore;
import org.eclipse.wst.common.componentcore.resources.IVirtualComponent;
import org.eclipse.wst.common.frameworks.datamodel.DataModelFactory;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.frameworks.datamodel.IDataModelOperation;
import org.eclipse.wst.common.internal.emf.resource.RendererFactory;
import org.eclipse.wst.common.project.facet.core.IFacetedProject;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;

/**
 * Headless Eclipse application that imports a Project Interchange file, optionally validates the
 * monitoring model, and generates the application projects. It can also run EJBDeploy and RMIC,
 * then exports the application project as an EAR.
 */
@SuppressWarnings("deprecation")
public class MonitoringModelDeployApplication implements IPlatformRunnable
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";
	/** The class name used for logging */
	public static final String CLASS_NAME = MonitoringModelDeployApplication.class.getName();
	/** The command line option used to supply the name of the EAR file to be generated. */
	private static final String CMD_OPTION_OUTPUT_EAR_FILE = "-ear";
	/** The command line option used to supply the name of the input Project Interchange file. */
	private static final String CMD_OPTION_PI_FILE = "-pi";
	/** The command line option used to supply the name of the working directory. */
	private static final String CMD_OPTION_WORKING_DIRECTORY = "-w";
	/** The command line option used to indicate the kind of database used. */
	private static final String CMD_OPTION_DATABASE = "-db";
	/**
	 * The command line option used to request that the deploy utility runs EJBDeploy against the
	 * EnterpriseJavaBeanProjects before it creates the EAR
	 */
	private static final String CMD_OPTION_EJBDEPLOY = "-ejbdeploy";
	/**
	 * The command line option used to prevent the deploy utility from running EJBDeploy against the
	 * EnterpriseJavaBeanProjects before it creates the EAR
	 */
	private static final String CMD_OPTION_NO_EJBDEPLOY = "-noejbdeploy";
	/**
	 * The command line option used to prevent the deploy utility from validating the Monitoring
	 * Model.
	 */
	private static final String CMD_OPTION_NO_VALIDATION = "-novalidation";
	/**
	 * The command line option used to instruct the deploy utility to continue the build process
	 * even the Monitoring Model has errors.
	 */
	private static final String CMD_OPTION_IGNORE_VALIDATION = "-ignorevalidation";
	/**
	 * The command line option used to instruct the deploy utility to keep the contents of the
	 * working directory.
	 */
	private static final String CMD_OPTION_KEEP = "-keep";
	/** The database type: DB2 V8.2 */
	private static final String CMD_OPTION_DATABASE_DB2 = "DB2V82";
	/** The database type: Cloudscape / Apache Derby V10 */
	private static final String CMD_OPTION_DATABASE_CLOUDSCAPE = "CloudscapeV10";
	/** The database type: Oracle V10g */
	private static final String CMD_OPTION_DATABASE_ORACLEV10 = "OracleV10g";
	/** The database type: DB2 z/OS V8 */
	private static final String CMD_OPTION_DATABASE_DB2ZOS = "DB2V8zOS";
	/**
	 * These suffixes are appended to the model name to form the project names used by the
	 * generator, EJBDeploy and the EAR export.
	 */
	public static final String MM_SUFFIX_APPLICATION = "Application";
	public static final String MM_SUFFIX_MODERATOR = "Consumer";
	public static final String MM_SUFFIX_MODEL_LOGIC = "ModelLogic";
	private Logger logger;

	/**
	 * Thrown when the workspace does not hold the projects, facets or model that a step needs.
	 */
	public static class PreExistingConfigurationException extends Exception
	{
		private static final long serialVersionUID = 7677487107388233793L;

		/**
		 * @see Exception#Exception()
		 */
		public PreExistingConfigurationException()
		{
			super();
		}
		/**
		 * @see Exception#Exception(String)
		 */
		public PreExistingConfigurationException(String message)
		{
			super(message);
		}
		/**
		 * @see Exception#Exception(String, Throwable)
		 */
		public PreExistingConfigurationException(String message, Throwable cause)
		{
			super(message, cause);
		}
		/**
		 * @see Exception#Exception(Throwable)
		 */
		public PreExistingConfigurationException(Throwable cause)
		{
			super(cause);
		}
	}

	/** Sets the default logger. */
	public MonitoringModelDeployApplication()
	{
		logger = Logger.getLogger(CLASS_NAME);
	}

	/**
	 * This is the primary entry point for the Monitoring Model Deploy application.
	 * 
	 * @param argument
	 *            command line arguments
	 * @throws Exception
	 *             all exceptions are reported to the caller.
	 */
	public Object run(Object argument) throws Exception
	{
		/*
		 * we need to set up a console logger since the full scale logging will be initialized
		 * later. This is needed mostly for the command line argument parsing which happens really
		 * early.
		 */
		initializeConsoleLogging();
		/* parse the command line arguments */
		String[] commandLineArguments = (String[])argument;
		// A non-String[] argument fails this cast with ClassCastException.
		MonitoringModelDeployDataModel deployDataModel = parseCommandLineArguments(commandLineArguments);
		/* now ensure the required parameters have been supplied */
		validateCommandLineParameters(deployDataModel);
		/*
		 * disable the auto-build before performing PI Import so that the import does not start to
		 * build the workspace
		 */
		initializeWorkspaceLocation(deployDataModel);
		/* now reset the trace logging */
		initializeTraceLogging(deployDataModel);
		IProgressMonitor progressMonitor = new LoggingProgressMonitor();
		// The work units of each step below are charged against this total of 1000.
		progressMonitor.beginTask("Deploying Monitoring Model", 1000);
		/* turn off validation of EMF models */
		disableWTPValidation();
		/* now import the Project Interchange file into the workspace */
		IFile monitoringModel = importProjectInterchangeFile(deployDataModel
				.getInputProjectInterchangeFile().getAbsolutePath(), progressMonitor);
		/* if we were requested to validate the model then do so now */
		if (deployDataModel.isPerformMonitoringModelValidation())
		{
			performMonitoringModelValidation(deployDataModel, monitoringModel, progressMonitor);
		}
		/*
		 * generate the Monitoring Model infrastructure code
		 */
		String enterpriseApplicationProjectName = monitoringModel.getName()
				.replaceAll("(?i)\\.mm$", "") + MM_SUFFIX_APPLICATION;
		String enterpriseJavaBeanConsumerProjectName = monitoringModel.getName()
				.replaceAll("(?i)\\.mm$", "") + MM_SUFFIX_MODERATOR;
		String enterpriseJavaBeanModelLogicProjectName = monitoringModel.getName()
				.replaceAll("(?i)\\.mm$", "") + MM_SUFFIX_MODEL_LOGIC;
		generateCode(monitoringModel, enterpriseApplicationProjectName,
				enterpriseJavaBeanConsumerProjectName, enterpriseJavaBeanModelLogicProjectName,
				deployDataModel, progressMonitor);
		/*
		 * if we were requested to run EJBDeploy against the EnterpriseJavaBeanProjects before
		 * being bundled into the EAR, then do so now
		 */
		if (deployDataModel.isPerformEJBDeploy())
		{
			// This runs after generateCode, because the Consumer and ModelLogic projects only
			// exist once the generator has created them.
			performPrepareForDeployment(deployDataModel, enterpriseJavaBeanConsumerProjectName,
					enterpriseJavaBeanModelLogicProjectName, progressMonitor);
		}
		/* now export the EAR file */
		exportEnterpriseApplicationArchive(enterpriseApplicationProjectName, deployDataModel,
				progressMonitor);
		progressMonitor.done();
		logger.log(Level.INFO, "Monitoring Model deployment complete.");
		// Every failure leaves this method as an exception, so EXIT_OK is returned only after the
		// EAR has been written.
		return IPlatformRunnable.EXIT_OK;
	}

	/**
	 * Turns off validation in the default EMF renderer factory.
	 * 
	 * @return whether validation was enabled before the call.
	 */
	private boolean disableWTPValidation()
	{
		/*
		 * turn validation off for now.
		 */
		boolean validating = RendererFactory.getDefaultRendererFactory().isValidating();
		// The factory is written only when validation is actually on. The return value is the
		// state before the call.
		if (validating)
		{
			RendererFactory.getDefaultRendererFactory().setValidating(false);
		}
		return validating;
	}
	/**
	 * Sets the auto-build flag in the workspace description to false.
	 * @throws CoreException 
	 */
	private void disableAutoBuilding() throws CoreException
	{
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IWorkspaceDescription description = workspace.getDescription();
		// The description is written back only when it changes, which avoids a workspace update on
		// every run.
		if (description.isAutoBuilding())
		{
			description.setAutoBuilding(false);
			workspace.setDescription(description);
		}
	}
	/**
	 * Creates an EAR file representative of the supplied EnterpriseApplicationProject.
	 */
	private void exportEnterpriseApplicationArchive(String enterpriseApplicationProjectName,
			MonitoringModelDeployDataModel deployDataModel, IProgressMonitor progressMonitor)
			throws ExecutionException, PreExistingConfigurationException
	{
		File enterpriseApplicationArchive = deployDataModel.getEnterpriseApplicationArchive();
		// Without -ear, the archive goes next to the Project Interchange file, for example
		// /in/orders.zip gives /in/OrdersApplication.ear. If that file has no parent, the name
		// alone is used, relative to the process's current directory.
		if (enterpriseApplicationArchive == null)
		{
			enterpriseApplicationArchive = new File(deployDataModel.getInputProjectInterchangeFile()
					.getParent(), enterpriseApplicationProjectName + ".ear");
		}
		progressMonitor.subTask("Writing output EAR: "
				+ enterpriseApplicationArchive.getAbsolutePath());
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		IProject enterpriseApplicationProject = workspaceRoot
				.getProject(enterpriseApplicationProjectName);
		// These three checks stop the export with PreExistingConfigurationException before any
		// archive is written.
		if (!enterpriseApplicationProject.exists())
		{
			/*
			 * we can't proceed any further because we don't have all the information needed to
			 * operate on the Monitoring Model.
			 */
			throw new PreExistingConfigurationException("The EAR project "
					+ enterpriseApplicationProjectName + " does not exist.");
		}
		IFacetedProject facetedProject = null;
		try
		{
			facetedProject = ProjectFacetsManager.create(enterpriseApplicationProject, false,
					new SubProgressMonitor(progressMonitor, 10));
		}
		catch (CoreException e)
		{
			/*
			 * we can't proceed any further because we don't have all the information needed to
			 * operate on the Monitoring Model.
			 */
			throw new PreExistingConfigurationException("Cannot obtain a faceted view of the EAR project "
					+ enterpriseApplicationProjectName + ".");
		}
		if (facetedProject == null)
		{
			/*
			 * we can't proceed any further because we don't have all the information needed to
			 * operate on the Monitoring Model.
			 */
			throw new PreExistingConfigurationException("Cannot create a faceted view of the EAR project "
					+ enterpriseApplicationProjectName + " .");
		}
		if (!facetedProject.hasProjectFacet(EARFacetUtils.EAR_FACET))
		{
			/*
			 * we can't proceed any further because we don't have all the information needed to
			 * operate on the Monitoring Model.
			 */
			throw new PreExistingConfigurationException("The EAR project "
					+ enterpriseApplicationProjectName + " does not have an EAR facet.");
		}
		IVirtualComponent earComponent = ComponentCore.createComponent(enterpriseApplicationProject);
		IDataModel projectConfigurationDataModel = DataModelFactory
				.createDataModel(new EARComponentExportDataModelProvider());
		// An existing file at the destination is replaced.
		projectConfigurationDataModel.setBooleanProperty(
				"IJ2EEComponentExportDataModelProperties.OVERWRITE_EXISTING", true);
		projectConfigurationDataModel.setStringProperty(
				"IJ2EEComponentExportDataModelProperties.PROJECT_NAME", enterpriseApplicationProjectName);
		projectConfigurationDataModel.setProperty(
				"IJ2EEComponentExportDataModelProperties.COMPONENT", earComponent);
		projectConfigurationDataModel.setStringProperty(
				"IJ2EEComponentExportDataModelProperties.ARCHIVE_DESTINATION", enterpriseApplicationArchive.getPath());
		projectConfigurationDataModel.setBooleanProperty(
				"IJ2EEComponentExportDataModelProperties.EXPORT_SOURCE_FILES", true);
		IDataModelOperation dataModelOperation = projectConfigurationDataModel.getDefaultOperation();
		dataModelOperation.execute(new SubProgressMonitor(progressMonitor, 89), null);
		logger.info("Finished exporting EAR: " + enterpriseApplicationArchive.getPath());
	}

	/**
	 * Generates the application, consumer and model logic projects for the monitoring model.
	 * 
	 * @throws Exception
	 *             if the generator reports problems.
	 */
	private void generateCode(IFile monitoringModel, String enterpriseApplicationProjectName,
			String enterpriseJavaBeanConsumerProjectName,
			String enterpriseJavaBeanModelLogicProjectName,
			MonitoringModelDeployDataModel deployDataModel, IProgressMonitor progressMonitor)
			throws Exception
	{
		/*
		 * determine the database type
		 */
		IDatabaseTypeContributor databaseTypeContributor = null;
		// The match is exact and case-sensitive against the -db value. An unmatched value leaves
		// the contributor null, and that null is handed to the generator.
		if (deployDataModel.getDataBaseType().equals(CMD_OPTION_DATABASE_DB2))
		{
			databaseTypeContributor = new DB2V82Contributor();
			logger.fine("Generating code for DB2");
		}
		else if (deployDataModel.getDataBaseType().equals(CMD_OPTION_DATABASE_CLOUDSCAPE))
		{
			databaseTypeContributor = new CloudscapeV10Contributor();
			logger.fine("Generating code for Derby");
		}
		else if (deployDataModel.getDataBaseType().equals(CMD_OPTION_DATABASE_ORACLEV10))
		{
			databaseTypeContributor = new OracleV10gContributor();
			logger.fine("Generating code for Oracle");
		}
		else if (deployDataModel.getDataBaseType().equals(CMD_OPTION_DATABASE_DB2ZOS))
		{
			databaseTypeContributor = new DB2V8zOSContributor();
			logger.fine("Generating code for DB2 for zOS");
		}
		EarProjectGenerator earProjectGenerator = new EarProjectGenerator(monitoringModel, true,
				enterpriseJavaBeanModelLogicProjectName, enterpriseJavaBeanConsumerProjectName,
				enterpriseApplicationProjectName, databaseTypeContributor);
		earProjectGenerator.run(new SubProgressMonitor(progressMonitor, 100));
		/*
		 * check for errors. If errors, log any errors and warnings
		 */
		if (!earProjectGenerator.getGenerationProblems().isEmpty())
		{
			// Any reported problem aborts deployment, warnings included. With the choice format, a
			// count of 1 prints "1 error" and a count of 3 prints "3 problems".
			Object[] messageParameters = new Object[] {new Long(earProjectGenerator
					.getGenerationProblems().size())};
			logger.logp(Level.WARNING, CLASS_NAME, "run",
					"The generator reported {0,choice,0#no errors|1#{0,number} error|1<{0,number} problems}.",
					messageParameters);
			StringBuffer allErrors = new StringBuffer();
			for (IStatus status : earProjectGenerator.getGenerationProblems())
			{
				StringBuffer errorText = new StringBuffer();
				errorText.append(status.getMessage());
				if (status.getException() != null)
				{
					errorText.append(" -- ");
					errorText.append(status.getException().getLocalizedMessage());
				}
				logger.logp(Level.WARNING, CLASS_NAME, "run", errorText.toString(), new Object[0]);
				allErrors.append(errorText);
				allErrors.append('\n');
			}
			// The exception text joins every problem message, one per line, each followed by its
			// exception message if it has one.
			throw new Exception(allErrors.toString());
		}
		// This is reached only when the generator reported no problems.
		progressMonitor.worked(100);
	}
	/**
	 * Import the contents of the specified Project Interchange file.
	 * 
	 * @throws InterruptedException
	 * @throws InvocationTargetException
	 * @throws PreExistingConfigurationException
	 */
	private IFile importProjectInterchangeFile(String inputProjectInterchangeFileName,
			IProgressMonitor progressMonitor) throws InvocationTargetException, InterruptedException,
			CoreException, PreExistingConfigurationException
	{
		/* create the model that drives the import */
		ProjectInterchangeImportDataModel importDataModel = new ProjectInterchangeImportDataModel();
		importDataModel.setProperty("ProjectInterchangeImportDataModel.FILE_LOCATION",
				inputProjectInterchangeFileName);
		// Every project in the archive is selected for import. Entries are keyed by name, so a
		// repeated project name keeps only its last description.
		Map<String, IProjectDescription> selectedProjects = new HashMap<String, IProjectDescription>();
		List<IProjectDescription> allProjects = (List<IProjectDescription>)importDataModel
				.getProperty("ProjectInterchangeImportDataModel.ALL_PROJECT_LIST");
		for (IProjectDescription projectDescription : allProjects)
		{
			selectedProjects.put(projectDescription.getName(), projectDescription);
		}
		importDataModel
				.setProperty("ProjectInterchangeImportDataModel.SELECTED_PROJECT_MAP", selectedProjects);
		IProjectDescription businessMonitorModelProjectDescription = null;
		// A HashMap has no defined iteration order. When an archive holds several Business Monitor
		// projects, which one is used is therefore not predictable.
		for (IProjectDescription projectDescription : selectedProjects.values())
		{
			for (String natureID : projectDescription.getNatureIds())
			{
				if (natureID.equals("com.ibm.wbimonitor.xml.core.BeProjectNature"))
				{
					/*
					 * only the first Business Monitor project is used; any further ones are
					 * reported.
					 */
					if (businessMonitorModelProjectDescription == null)
					{
						businessMonitorModelProjectDescription = projectDescription;
						logger
								.info("Business Monitor project found: "
										+ businessMonitorModelProjectDescription.getName());
						break;
					}
					logger.warning("More than one Business Monitor project found.");
					break;
				}
			}
		}
		// This check runs before the import operation, so an archive with no Business Monitor
		// project never populates the workspace.
		if (businessMonitorModelProjectDescription == null)
		{
			/*
			 * we can't proceed any further because we don't have all the information needed to
			 * operate on the Monitoring Model.
			 */
			throw new PreExistingConfigurationException("No Business Monitor projects found.");
		}
		/* create the operation that will finish the import */
		ProjectInterchangeImportOperation projectInterchangeImportOperation = new ProjectInterchangeImportOperation(
				importDataModel);
		/* and now run the operation */
		projectInterchangeImportOperation.run(new SubProgressMonitor(progressMonitor, 100));
		IProject businessMonitorProject = ResourcesPlugin.getWorkspace().getRoot().getProject(
				businessMonitorModelProjectDescription.getName());
		IFile businessMonitorModel = null;
		// Only the project's top-level members are searched. The extension must be exactly "mm" in
		// lower case, and the search stops at the first match.
		for (IResource resource : businessMonitorProject.members())
		{
			if (resource.getType() == IResource.FILE && resource.getFileExtension() != null
					&& resource.getFileExtension().equals("mm"))
			{
				if (businessMonitorModel == null)
				{
					businessMonitorModel = (IFile)resource;
					logger.info("Business Monitor model found: " + businessMonitorModel);
				}
				else
				{
					logger.warning("More than one Business Monitor model found.");
				}
				break;
			}
		}
		// The project must have a top-level .mm file.
		if (businessMonitorModel == null)
		{
			throw new PreExistingConfigurationException("No Business Monitor model found in project "
					+ businessMonitorProject.getName() + ".");
		}
		return businessMonitorModel;
	}
	/**
	 * Initialize the console log.
	 */
	private void initializeConsoleLogging()
	{
		/* turn on console logging */
		Logger wbmpcLogger = Logger.getLogger("com.ibm.wbimonitor");
		Handler consoleHandler = new ConsoleHandler();
		consoleHandler.setLevel(Level.CONFIG);
		wbmpcLogger.setUseParentHandlers(false);
		wbmpcLogger.addHandler(consoleHandler);
	}
	/**
	 * Enable tracing activity in the deploy tool.
	 * 
	 * @param deployDataModel
	 *            object contains deploy parameters
	 * @exception IOException
	 *                if unable to created trace log file.
	 */
	private void initializeTraceLogging(MonitoringModelDeployDataModel deployDataModel)
			throws IOException
	{
		/* turn on trace logging */
		File logFile = new File(deployDataModel.getWorkingDirectory(), "mm_trace.log");
		logger.info("Trace log file: " + logFile.getPath());
		// A pattern with no % fields names one file, and it is truncated at each run.
		FileHandler logFileHandler = new FileHandler(logFile.getPath());
		logFileHandler.setLevel(Level.ALL);
		logFileHandler.setFormatter(new SimpleFormatter());
		Logger.getLogger("com.ibm.wbimonitor").addHandler(logFileHandler);
		/* redirect system err to a file in the working directory */
		System.setErr(new PrintStream(new File(deployDataModel.getWorkingDirectory(), "mm_SystemErr.log")));
	}
	/**
	 * Points the WORKSPACE location to a temporary directory below the working directory of the
	 * data model and turns off auto-building.
	 * @throws CoreException 
	 */
	private void initializeWorkspaceLocation(MonitoringModelDeployDataModel deployDataModel)
			throws MalformedURLException, CoreException
	{
		Location location = Platform.getInstanceLocation();
		// The instance location can be set only while it is still unset, and only before the
		// workspace is first opened. That is why this runs ahead of disableAutoBuilding, the first
		// call to ResourcesPlugin.getWorkspace() in run. If a location was already fixed, for
		// example by -data, it is kept as is.
		if (location != null && !location.isSet())
		{
			location.release();
			/*
			 * use a uniquely named workspace directory below the working directory.
			 */
			File workingDirectory = new File(deployDataModel.getWorkingDirectory(), "mm"
					+ String.valueOf(Math.random()).substring(2));
			logger.info("Temporary workspace: " + workingDirectory.getPath());
			// The second argument is false, so no lock is taken on the new workspace directory.
			location.setURL(workingDirectory.toURL(), false);
		}
		/*
		 * we don't want the workspace to be built automatically.
		 */
		disableAutoBuilding();
	}
	private MonitoringModelDeployDataModel parseCommandLineArguments(String[] commandLineArguments)
	{
		MonitoringModelDeployDataModel deployDataModel = new MonitoringModelDeployDataModel();
		for (int i = 0; i < commandLineArguments.length; i++)
		{
			if (commandLineArguments[i].equals(CMD_OPTION_DATABASE))
			{
				// An option value may not start with "-", so a value such as "-x" cannot be given.
				// A missing value and a dash-leading value fail the same way. Repeating an option
				// keeps the last value.
				if (i + 1 >= commandLineArguments.length || commandLineArguments[i + 1].startsWith("-"))
				{
					logger.logp(Level.SEVERE, CLASS_NAME, "MonitoringModelDeployDataModel",
							"There was an error processing the {0} option.", CMD_OPTION_DATABASE);
					printUsage();
					throw new IllegalArgumentException();
				}
				deployDataModel.setDataBaseType(commandLineArguments[++i]);
				logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel", "{0} = {1}",
						new Object[] {CMD_OPTION_DATABASE, deployDataModel.getDataBaseType()});
			}
			else if (commandLineArguments[i].equals(CMD_OPTION_OUTPUT_EAR_FILE))
			{
				if (i + 1 >= commandLineArguments.length || commandLineArguments[i + 1].startsWith("-"))
				{
					logger.logp(Level.SEVERE, CLASS_NAME, "MonitoringModelDeployDataModel",
							"There was an error processing the {0} option.",
							CMD_OPTION_OUTPUT_EAR_FILE);
					printUsage();
					throw new IllegalArgumentException();
				}
				deployDataModel.setEnterpriseApplicationArchive(commandLineArguments[++i]);
				logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel", "{0} = {1}",
						new Object[] {CMD_OPTION_OUTPUT_EAR_FILE,
								deployDataModel.getEnterpriseApplicationArchive()});
			}
			else if (commandLineArguments[i].equals(CMD_OPTION_PI_FILE))
			{
				if (i + 1 >= commandLineArguments.length || commandLineArguments[i + 1].startsWith("-"))
				{
					logger.logp(Level.SEVERE, CLASS_NAME, "MonitoringModelDeployDataModel",
							"There was an error processing the {0} option.", CMD_OPTION_PI_FILE);
					printUsage();
					throw new IllegalArgumentException();
				}
				deployDataModel.setInputProjectInterchangeFile(commandLineArguments[++i]);
				logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel", "{0} = {1}",
						new Object[] {CMD_OPTION_PI_FILE,
								deployDataModel.getInputProjectInterchangeFile()});
			}
			else if (commandLineArguments[i].equals(CMD_OPTION_WORKING_DIRECTORY))
			{
				if (i + 1 >= commandLineArguments.length || commandLineArguments[i + 1].startsWith("-"))
				{
					logger.logp(Level.SEVERE, CLASS_NAME, "MonitoringModelDeployDataModel",
							"There was an error processing the {0} option.",
							CMD_OPTION_WORKING_DIRECTORY);
					printUsage();
					throw new IllegalArgumentException();
				}
				deployDataModel.setWorkingDirectory(commandLineArguments[++i]);
				logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel", "{0} = {1}",
						new Object[] {CMD_OPTION_WORKING_DIRECTORY,
								deployDataModel.getWorkingDirectory()});
			}
			else if (commandLineArguments[i].equals(CMD_OPTION_EJBDEPLOY))
			{
				deployDataModel.setPerformEJBDeploy(true);
				logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel", "{0}",
						CMD_OPTION_EJBDEPLOY);
			}
			else if (commandLineArguments[i].equals(CMD_OPTION_NO_EJBDEPLOY))
			{
				deployDataModel.setPerformEJBDeploy(false);
				logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel", "{0}",
						CMD_OPTION_NO_EJBDEPLOY);
			}
			else if (commandLineArguments[i].equals(CMD_OPTION_NO_VALIDATION))
			{
				deployDataModel.setPerformMonitoringModelValidation(false);
				logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel", "{0}",
						CMD_OPTION_NO_VALIDATION);
			}
			else if (commandLineArguments[i].equals(CMD_OPTION_IGNORE_VALIDATION))
			{
				deployDataModel.setIgnoreValidationErrors(true);
				logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel", "{0}",
						CMD_OPTION_IGNORE_VALIDATION);
			}
			else if (commandLineArguments[i].equals(CMD_OPTION_KEEP))
			{
				deployDataModel.setKeep(true);
				logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel", "{0}",
						CMD_OPTION_KEEP);
			}
			else if (!commandLineArguments[i].startsWith("-"))
			{
				// Only one positional argument is accepted, and only if -pi has not already been
				// seen. A -pi that comes after the positional argument still replaces it.
				if (deployDataModel.getInputProjectInterchangeFile() != null)
				{
					/*
					 * the input file has already been given, so this argument is unexpected
					 */
					logger.logp(Level.SEVERE, CLASS_NAME, "MonitoringModelDeployDataModel",
							"There was an error processing the command line options.");
					printUsage();
					throw new IllegalArgumentException();
				}
				System.out.println("deployDataModel.getInputMonitoringModel() is null");
				/*
				 * a positional argument is taken as the Project Interchange file
				 */
				deployDataModel.setInputProjectInterchangeFile(commandLineArguments[i]);
				logger.logp(Level.CONFIG, CLASS_NAME, "MonitoringModelDeployDataModel", "{0} = {1}",
						new Object[] {CMD_OPTION_PI_FILE,
								deployDataModel.getInputProjectInterchangeFile()});
			}
		}
		return deployDataModel;
	}
	private void performEJBDeploy(IProject enterpriseJavaBeanProject, Database databaseType,
			IProgressMonitor progressMonitor) throws EJBDeploymentException
	{
		// The progress monitor is passed through directly rather than as a sub-monitor of fixed
		// size.
		EJBDeployOperation ejbDeployOperation = new EJBDeployOperation(enterpriseJavaBeanProject, 610);
		ejbDeployOperation.setDatabaseVendor(databaseType);
		ejbDeployOperation.doit(progressMonitor);
	}
	private void performMonitoringModelValidation(
			MonitoringModelDeployDataModel deployDataModel, IFile monitoringModel,
			IProgressMonitor progressMonitor) throws Exception
	{
		// The cast needs the monitor passed in to also implement the validator's ProgressMonitor,
		// otherwise it throws ClassCastException.
		MonitoringModelDeployErrorReporter monitoringModelDeployErrorReporter = validateMonitoringModel(
				monitoringModel, (ProgressMonitor)progressMonitor);
		// For example, 2 errors and 0 warnings log "2 errors and no warnings".
		if (monitoringModelDeployErrorReporter.getErrorCount() > 0
				|| monitoringModelDeployErrorReporter.getWarningCount() > 0)
		{
			Object[] messageParameters = new Object[] {
					new Long(monitoringModelDeployErrorReporter.getErrorCount()),
					new Long(monitoringModelDeployErrorReporter.getWarningCount())};
			logger
					.logp(
							Level.INFO,
							CLASS_NAME,
							"run",
							"The monitoring model containes {0,choice,0#no errors|1#{0,number} error|1<{0,number} errors} and {1,choice,0#no warnings|1#{1,number} warning|1<{1,number} warnings}.",
							messageParameters);
		}
		// Warnings alone never stop deployment. Errors stop it unless -ignorevalidation was given.
		if (!deployDataModel.isIgnoreValidationErrors()
				&& monitoringModelDeployErrorReporter.getErrorCount() > 0)
		{
			throw new Exception("The specified Monitoring Model is invalid");
		}
	}
	private void performPrepareForDeployment(MonitoringModelDeployDataModel deployDataModel,
			String enterpriseJavaBeanConsumerProjectName,
			String enterpriseJavaBeanModelLogicProjectName, IProgressMonitor progressMonitor)
			throws EJBDeploymentException, CoreException
	{
		/*
		 * determine the database type again so we can tell EJBDeploy
		 */
		Database databaseType = null;
		// This mapping must stay in step with the one in generateCode. An unmatched type string
		// leaves databaseType null, and that null is passed to EJBDeploy as is.
		if (deployDataModel.getDataBaseType().equals(CMD_OPTION_DATABASE_DB2))
		{
			databaseType = Database.DB2UDB_V82;
		}
		else if (deployDataModel.getDataBaseType().equals(CMD_OPTION_DATABASE_CLOUDSCAPE))
		{
			databaseType = Database.DERBY_V10;
		}
		else if (deployDataModel.getDataBaseType().equals(CMD_OPTION_DATABASE_ORACLEV10))
		{
			databaseType = Database.ORACLE_V10G;
		}
		else if (deployDataModel.getDataBaseType().equals(CMD_OPTION_DATABASE_DB2ZOS))
		{
			databaseType = Database.DB2UDBOS390_V9;
		}
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		/* run EJBDeploy against the model logic project */
		IProject enterpriseJavaBeanModelLogicProject = workspace.getRoot().getProject(
				enterpriseJavaBeanModelLogicProjectName);
		performEJBDeploy(enterpriseJavaBeanModelLogicProject, databaseType, progressMonitor);
		/* run EJBDeploy against the consumer project */
		IProject enterpriseJavaBeanConsumerProject = workspace.getRoot().getProject(
				enterpriseJavaBeanConsumerProjectName);
		performEJBDeploy(enterpriseJavaBeanConsumerProject, databaseType, progressMonitor);
		/* now build the workspace */
		workspace.build(IncrementalProjectBuilder.FULL_BUILD,
				new SubProgressMonitor(progressMonitor, 100));
		performRMIC(enterpriseJavaBeanModelLogicProject, progressMonitor);
		performRMIC(enterpriseJavaBeanConsumerProject, progressMonitor);
	}
	private void performRMIC(IProject enterpriseJavaBeanProject, IProgressMonitor progressMonitor)
	{
		try
		{
			RMICOperation rmicOperation = new RMICOperation(enterpriseJavaBeanProject);
			// This static flag is set before every RMIC run. It is never reset here, so it stays
			// true for the rest of the process.
			BatchExtension.isBatchDeploy = true;
			rmicOperation.doit(new SubProgressMonitor(progressMonitor, 100));
		}
		catch (RMICException rmicException)
		{
			logger.logp(Level.SEVERE, CLASS_NAME, "run", "RMICOperation Exception", rmicException);
			throw new IllegalStateException("RMIC failed for project "
					+ enterpriseJavaBeanProject.getName(), rmicException);
		}
	}
	private void printUsage()
	{
		StringWriter usageMessage = new StringWriter();
		PrintWriter writer = new PrintWriter(usageMessage);
		writer.println("Supported options:");
		writer.println("\t" + CMD_OPTION_OUTPUT_EAR_FILE + " earFile");
		writer.println("\t\tOverride the name of the generated EAR file.");
		writer.println("\t" + CMD_OPTION_DATABASE + " database type");
		writer.println("\t\tDatabase type.");
		writer.println("\t" + CMD_OPTION_WORKING_DIRECTORY + " working directory");
		writer.println("\t\tTemporary working directory.");
		writer.println("\t" + CMD_OPTION_NO_EJBDEPLOY);
		writer.println("\t\tDo not run ejbDeploy against the ear file.");
		writer.println("\t" + CMD_OPTION_NO_VALIDATION);
		writer.println("\t\tDo not validate the model.");
		writer.println("\t" + CMD_OPTION_IGNORE_VALIDATION);
		writer.println("\t\tIgnore validation errors and continue.");
		writer.println("\t" + CMD_OPTION_KEEP);
		writer.print("\t\tDo not delete the contents of the working directory.");
		logger.log(Level.INFO, usageMessage.toString());
	}
	private void validateCommandLineParameters(MonitoringModelDeployDataModel deployDataModel)
	{
		// Only the database type and the Project Interchange file are required. The working
		// directory is not checked here.
		if (deployDataModel.getDataBaseType() == null
				|| deployDataModel.getInputProjectInterchangeFile() == null)
		{
			printUsage();
			/* we can't proceed without a the minimum set of parameters */
			throw new IllegalArgumentException();
		}
	}
	/**
	 * Validate the monitoring model specified by the caller.
	 * 
	 * @param monitoringModel
	 * @param progressMonitor
	 * @return the error reporter holding the validation results.
	 */
	private MonitoringModelDeployErrorReporter validateMonitoringModel(IFile monitoringModel,
			ProgressMonitor progressMonitor)
	{
		MonitoringModelDeployErrorReporter errorReporter = new MonitoringModelDeployErrorReporter();
		Validator validator = new ValidatorImpl();
		validator.validate(monitoringModel, errorReporter, progressMonitor);
		return errorReporter;
	}
}
