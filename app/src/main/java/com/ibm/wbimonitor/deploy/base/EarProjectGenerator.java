/*
 * Builds an enterprise application project and an EJB project in the Eclipse workspace from a
 * monitor model file, then runs code generators that fill them. The run method parses and
 * validates the model, then prepares the EAR project through createEAR. It then prepares the EJB
 * project through createEJB, with that EAR as its container, writes build settings, seeds a
 * NameMapper, and hands model, project and mapper views to the built-in and extension-point
 * generators. Afterwards it saves the mapper into the EAR, adds generator jars to the EJB
 * manifest, and rebuilds both projects. Failures come back as IStatus values whose code is an
 * ErrorCodes ordinal, while cancellation leaves as OperationCanceledException.
 */
package com.ibm.wbimonitor.deploy.base;

import com.ibm.wbimonitor.xml.expression.xdm.StaticContext;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.ice.mm.util.MmResourceFactoryImpl;
import com.ibm.wbimonitor.xml.ice.mm.util.MmResourceImpl;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;
import com.ibm.wbimonitor.xml.validator.framework.SimpleValidationReporter;
import com.ibm.wbimonitor.xml.validator.framework.ValidationReporter;
import com.ibm.wbimonitor.xml.validator.framework.Validator;
import com.ibm.wbimonitor.xml.validator.utils.MonitoringModel;
import com.ibm.ws.ast.facets.core.IFacetConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jst.common.internal.modulecore.util.UpdateManifestDataModelProvider;
import org.eclipse.jst.common.project.facet.core.JavaFacet;
import org.eclipse.jst.common.project.facet.core.JavaFacetInstallConfig;
import org.eclipse.jst.j2ee.application.internal.operations.AddComponentToEnterpriseApplicationDataModelProvider;
import org.eclipse.jst.j2ee.ejb.EJBJar;
import org.eclipse.jst.j2ee.ejb.componentcore.util.EJBArtifactEdit;
import org.eclipse.jst.j2ee.internal.common.classpath.J2EEComponentClasspathUpdater;
import org.eclipse.jst.j2ee.internal.project.J2EEProjectUtilities;
import org.eclipse.jst.j2ee.internal.project.facet.EARFacetProjectCreationDataModelProvider;
import org.eclipse.jst.j2ee.project.facet.IJ2EEFacetConstants;
import org.eclipse.wst.common.componentcore.ComponentCore;
import org.eclipse.wst.common.componentcore.resources.IVirtualComponent;
import org.eclipse.wst.common.componentcore.resources.IVirtualFile;
import org.eclipse.wst.common.componentcore.resources.IVirtualReference;
import org.eclipse.wst.common.frameworks.datamodel.DataModelFactory;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.internal.emf.resource.RendererFactory;
import org.eclipse.wst.common.project.facet.core.IActionDefinition;
import org.eclipse.wst.common.project.facet.core.IFacetedProject;
import org.eclipse.wst.common.project.facet.core.IProjectFacet;
import org.eclipse.wst.common.project.facet.core.IProjectFacetVersion;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;
import org.eclipse.wst.common.project.facet.core.runtime.IRuntime;
import org.eclipse.wst.common.project.facet.core.runtime.IRuntimeComponent;
import org.eclipse.wst.common.project.facet.core.runtime.RuntimeManager;
import org.eclipse.wst.project.facet.ProductManager;
import org.eclipse.wst.server.core.ServerCore;
import org.eclipse.wst.validation.ValidationFramework;

/**
 * The job that generates ear and ejb projects, and responsible for calling any code
 * generators and such.
 *
 */
public class EarProjectGenerator {

    public static final String COPYRIGHT = 
        "Copyright Example Vendor 2006, 2011."; //$NON-NLS-1$
    
	/**
	 * Status codes are placed into IStatus through ordinal(), so OK is code 0 and each constant's
	 * number is its position. Inserting or reordering a constant changes the number carried by
	 * every status built from a later constant.
	 */
	public static enum ErrorCodes {
		OK,
		MM_DOES_NOT_EXIST,
		MM_CANNOT_BE_PARSED,
		COULD_NOT_CREATE_EAR,
		COULD_NOT_CREATE_EJB,
		CANNOT_INSTANTIATE_CONTRIBUTOR,
		INVALID_CONTRIBUTOR,
		EAR_FACET_VERSION_INCOMPATIBLE,
		EAR_COEXISTENCE_FACET_VERSION_INCOMPATIBLE,
		EAR_EXTENDED_FACET_VERSION_INCOMPATIBLE,
		JAVA_FACET_VERSION_INCOMPATIBLE,
		EJB_FACET_VERSION_INCOMPATIBLE,
		EXTENDED_EJB_FACET_VERSION_INCOMPATIBLE,
		EAR_FACET_CONFLICTS_WITH_EXISTING_FACETS,
		EAR_COEXISTENCE_FACET_CONFLICTS_WITH_EXISTING_FACETS,
		EAR_EXTENDED_FACET_CONFLICTS_WITH_EXISTING_FACETS,
		JAVA_FACET_CONFLICTS_WITH_EXISTING_FACETS,
		EJB_FACET_CONFLICTS_WITH_EXISTING_FACETS,
		EXTENDED_EJB_FACET_CONFLICTS_WITH_EXISTING_FACETS,
		CANNOT_ADD_EJB_TO_EAR,
		EAR_PROJECT_REFUSES_FACET,
		EJB_PROJECT_REFUSES_FACET,
		NO_RUNTIME,
		NO_RUNTIME_CLASSPATH,
		CANNOT_ADD_MONITOR_RUNTIME,
		COULD_NOT_CREATE_NAMEMAPPER,
		UNCAUGHT_GENERATION_EXCEPTION,
		MONITOR_MODEL_PRECOMPILER_ERROR,
		WORKSPACE_VALIDATION_CONFIG_INVALID;

		public static final String COPYRIGHT = "Copyright Example Vendor 2011."; //$NON-NLS-1$
	}
	
	/**
	 * Decides what createEAR and createEJB do with a project that already exists. none keeps it as
	 * is. deleteProjects deletes it with its content, after which it is created again. deleteFiles
	 * opens it and deletes the files that findUserFiles picks, keeping the project and its facets.
	 */
	public static enum Overwrite {
		none,
		deleteProjects,
		deleteFiles;

		public static final String COPYRIGHT = "Copyright Example Vendor 2011."; //$NON-NLS-1$
	}

	/**
	 * The four parts of the generator version that is recorded as generatorVersion in
	 * buildsettings.properties.
	 */
	private static final int VERSION_MAJOR = 8;
	private static final int VERSION_MINOR = 0;
	private static final int VERSION_REVISION = 1;
	private static final int VERSION_BUGFIX = 3;
	public static final String versionString(int major, int minor, int revision, int bugfix) {
		return new StringBuilder()
			.append(Integer.toString(major)).append('.')
			.append(Integer.toString(minor)).append('.')
			.append(Integer.toString(revision)).append('.')
			.append(Integer.toString(bugfix)).toString();
	}
	public static final String VERSION = versionString(VERSION_MAJOR, VERSION_MINOR, VERSION_REVISION, VERSION_BUGFIX);
	
    /**
     * Read from the product configuration once at class load; every EAR-relative path below and
     * the content folder given to the EAR facet install are built from this value.
     */
    public static final String EAR_CONTENT_SOURCE_FOLDER = ProductManager.getProperty("earContent"); //$NON-NLS-1$
    /**
     * Source folder given to the Java facet install of the EJB project in createEJB.
     */
    public static final String EJB_MODULE_SOURCE_FOLDER = ProductManager.getProperty("ejbContent"); //$NON-NLS-1$

	/**
	 * These four paths, like the build settings and name mapper files written in run, are relative
	 * to the EAR project root and sit under META-INF of the EAR content folder.
	 */
	public static final IPath MON_RESOURCES_FILE_PATH =
		new Path(EAR_CONTENT_SOURCE_FOLDER + "/META-INF/monResources.xml"); //$NON-NLS-1$
	
	public static final IPath MON_DERIVED_FILE_PATH =
		new Path(EAR_CONTENT_SOURCE_FOLDER + "/META-INF/monDerived.properties"); //$NON-NLS-1$
	
	
	public static final IPath PATH_TO_MODEL_DIR = 
		new Path(EAR_CONTENT_SOURCE_FOLDER + "/META-INF/model"); //$NON-NLS-1$

	public static final IPath MON_GENERATION_FILE_PATH =
		new Path(EAR_CONTENT_SOURCE_FOLDER + "/META-INF/" //$NON-NLS-1$
				+ "monGeneration.properties"); //$NON-NLS-1$

	/**
	 * Plug-in identifier used as the plugin field of every status built here and as the namespace
	 * of the generationContributions extension point.
	 */
	public static final String PluginID = "com.ibm.wbimonitor.deploy.base"; //$NON-NLS-1$

    /**
     * Default Java output folder of the EJB project, set on the Java facet install config.
     */
    public static final String OUTPUT_DIRECTORY = "bin"; //$NON-NLS-1$

	/**
	 * Runtime component type id that findWasRuntime compares with each component of each facet
	 * runtime.
	 */
	private static final String WAS_RUNTIME_COMPONENT_TYPE_ID =
	    "com.ibm.ws.ast.st.runtime"; //$NON-NLS-1$
	
	/**
	 * Facet handles are resolved once at class load through ProjectFacetsManager; version 7.0 of
	 * each is what createEAR and createEJB install when the project lacks that facet.
	 */
	@SuppressWarnings("deprecation")
	private static final IProjectFacet WAS_COEXISTENCE_EAR_FACET = 
		ProjectFacetsManager.getProjectFacet(IFacetConstants.EAR_COEXISTENCE_FACET_ID);
	@SuppressWarnings("deprecation")
	private static final IProjectFacetVersion WAS_COEXISTENCE_EAR_70 =
		WAS_COEXISTENCE_EAR_FACET.getVersion("7.0"); //$NON-NLS-1$

	@SuppressWarnings("deprecation")
	private static final IProjectFacet WAS_EXTENDED_EAR_FACET =
		ProjectFacetsManager.getProjectFacet(IFacetConstants.EAR_EXTENDED_FACET_ID);
	@SuppressWarnings("deprecation")
	private static final IProjectFacetVersion WAS_EXTENDED_EAR_70 =
		WAS_EXTENDED_EAR_FACET.getVersion("7.0"); //$NON-NLS-1$

	@SuppressWarnings("deprecation")
	private static final IProjectFacet WAS_EXTENDED_EJB_FACET =
		ProjectFacetsManager.getProjectFacet(IFacetConstants.EJB_EXTENDED_FACET_ID);
	@SuppressWarnings("deprecation")
	private static final IProjectFacetVersion WAS_EXTENDED_EJB_70 =
		WAS_EXTENDED_EJB_FACET.getVersion("7.0"); //$NON-NLS-1$

	/**
	 * File extension of the optional name mapper cache that run looks for next to the model file.
	 */
	public static final String NAMEMAPPER_EXTENSION = "namemapper"; //$NON-NLS-1$
	
	/**
	 * Inputs of one run; none of them change after construction.
	 */
	private final IFile mmFile;
	private final Overwrite overwrite;
	private final String ejbProjectName;
	private final String earProjectName;

    private final Map<String, String> environment;

	/**
	 * Stores the inputs without checking them; the model file's existence is only tested when run
	 * starts.
	 */
	public EarProjectGenerator(IFile mmFile, Overwrite overwrite,
			String ejbProjectName, String earProjectName,
	        Map<String, String> environment) {
		this.mmFile = mmFile;
		this.overwrite = overwrite;
		this.ejbProjectName = ejbProjectName;
		this.earProjectName = earProjectName;
		
		// A null environment becomes an immutable empty map, so getEnvironment as seen by the
		// generators never returns null.
		this.environment = (environment == null
		        ? Collections.<String, String>emptyMap()
		        : environment);
	}
	
	/**
	 * Run!  Generates the ear and ejb projects, handling existing projects as the
	 * overwrite setting asks, and calls the generation contributions.
	 */
	
	public IStatus run(IProgressMonitor progressMonitor) {
		// Strips the extension and its dot for display: "orders.mm" has extension "mm", so 9 - 2 -
		// 1 = 6 characters give "orders"; without an extension the whole name is used.
		String fileName = mmFile.getName();
		String fileExtention = mmFile.getFileExtension();
		String displayName;
		if (fileExtention == null) {
			displayName = fileName;
		} else {
			displayName = fileName.substring(0, fileName.length() - fileExtention.length() - 1);
		}
		
		// Collects warnings and infos from validation; it is returned at the end only if it holds
		// something not OK, otherwise a fresh OK status is built.
		MultiStatus result = new MultiStatus(PluginID, 0, null, null);
		
		// Total up all the work.  We'll decide later how to split it up.
		progressMonitor.beginTask(MessageFormat.format(Messages.EarProjectGenerator_Generating, displayName), 113);
		MonitoringModel monitoringModelInfo;
		try {
			// Every early return inside this try still passes through the finally block, so the
			// monitor is always closed with done().
			if (! mmFile.exists()) {
				return new Status(IStatus.ERROR, PluginID, ErrorCodes.MM_DOES_NOT_EXIST.ordinal(),
						MessageFormat.format(Messages.EarProjectGenerator_MMFileDoesNotExist, mmFile), null);
			}
	
			// Cancellation is checked between stages and thrown as OperationCanceledException,
			// which the outer catch rethrows instead of turning it into an error status.
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}
			
			// Receives validation messages while the model is loaded; its MultiStatus takes the
			// worst severity of all reports.
			StatusValidationReporter reporter = new StatusValidationReporter();
			try {
				// The data source calls getContents on each request for a stream and wraps a
				// CoreException in a RuntimeException, which the catch below turns into
				// MM_CANNOT_BE_PARSED.
				monitoringModelInfo = new MonitoringModel(mmFile, new Validator.DataSource() {
					public InputStream getInputStream() {
						InputStream result = null;
						try {
							result = mmFile.getContents();
						} catch (CoreException e) {
							throw new RuntimeException(e);
						}
						return result;
					}
				}, reporter, new NullProgressMonitor());
			} catch (Exception e) {
				return new Status(IStatus.ERROR, PluginID, ErrorCodes.MM_CANNOT_BE_PARSED.ordinal(),
						MessageFormat.format(Messages.EarProjectGenerator_MMFileCannotBeParsed, mmFile), e);
			}
			// matches with CANCEL | ERROR is true when the reporter's severity is either one, so
			// any validation error stops the run and is returned as it is; warnings and infos fall
			// through and are kept in result.
			if (reporter.status.matches(IStatus.CANCEL | IStatus.ERROR)) {
				return reporter.status;
			}
			if (!reporter.status.isOK()) {
				result.addAll(reporter.status);
			}
			// Even without reported errors the model or its expression factory can be absent; the
			// generators later need both, the factory for its static context.
			if (null == monitoringModelInfo.emfMonitoringModel || null == monitoringModelInfo.xpathExpressionFactory) {
				return new Status(IStatus.ERROR, PluginID, ErrorCodes.MM_CANNOT_BE_PARSED.ordinal(),
						MessageFormat.format(Messages.EarProjectGenerator_MMFileCannotBeParsed, mmFile), null);
			}
	
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}
			
			// The EAR gets 10 of the 113 units; a PreExistingConfigurationException already
			// carries the status to return, while a CoreException becomes COULD_NOT_CREATE_EAR.
			IProject earProject;
			try {
				earProject = createEAR(earProjectName, overwrite, new SubProgressMonitor(progressMonitor, 10, SubProgressMonitor.SUPPRESS_SUBTASK_LABEL));
			} catch (CoreException e) {
				return new Status(IStatus.ERROR, PluginID, ErrorCodes.COULD_NOT_CREATE_EAR.ordinal(),
						MessageFormat.format(Messages.EarProjectGenerator_EARProjectCouldNotBeCreated, earProjectName), e);
			} catch (PreExistingConfigurationException e) {
				return e.getStatus();
			}
			
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}
			
			// The EJB project is made after the EAR because createEJB adds it as a module of
			// earProject.
			IProject ejbProject;
			try {
				ejbProject = createEJB(ejbProjectName, overwrite, earProject, new SubProgressMonitor(progressMonitor, 10, SubProgressMonitor.SUPPRESS_SUBTASK_LABEL));
			} catch (CoreException e) {
				return new Status(IStatus.ERROR, PluginID, ErrorCodes.COULD_NOT_CREATE_EJB.ordinal(),
						MessageFormat.format(Messages.EarProjectGenerator_EJBProjectCouldNotBeCreated, ejbProjectName), e);
			} catch (PreExistingConfigurationException e) {
				return e.getStatus();
			}

			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}

			// Each run writes a new build id from a random UUID, plus the generator version and
			// the model id and timestamp. A null id or timestamp makes setProperty throw
			// NullPointerException, which ends as UNCAUGHT_GENERATION_EXCEPTION.
			IFile buildSettingsFile = earProject.getFile(new Path(EAR_CONTENT_SOURCE_FOLDER + '/' + "META-INF/buildsettings.properties")); //$NON-NLS-1$
			Properties properties = new Properties();
			properties.setProperty("build", UUID.randomUUID().toString()); //$NON-NLS-1$
			properties.setProperty("generatorVersion", VERSION); //$NON-NLS-1$
			properties.setProperty("modelId", monitoringModelInfo.emfMonitoringModel.getId()); //$NON-NLS-1$
			properties.setProperty("modelTimestamp", monitoringModelInfo.emfMonitoringModel.getTimestamp()); //$NON-NLS-1$

			// Written with a NullProgressMonitor, so it takes no share of the 113 units.
			writeOutConfiguration(
					buildSettingsFile,
					properties,
					new NullProgressMonitor());
			
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}
			
			// Same extension stripping as displayName; modelName is the base of the
			// "<model>.namemapper" lookup below.
			String modelFileName = mmFile.getName();
			String modelExtention = mmFile.getFileExtension();
			String modelName;
			if (modelExtention == null) {
				modelName = modelFileName;
			} else {
				modelName = modelFileName.substring(0, modelFileName.length() - modelExtention.length() - 1);
			}
			
			// The NameMapper starts empty; one of the two branches below fills it before any
			// generator sees it, and generators share this one instance.
			NameMapper nameMapper = new NameMapper();
			PossibleReplacementNameMapper possibleReplacementNameMapper = new PossibleReplacementNameMapper(monitoringModelInfo.emfMonitoringModel);
			IContainer mmContainer = mmFile.getParent();
			// A "<model>.namemapper" file next to the model, for example "orders.namemapper"
			// beside "orders.mm", is read into the mapper before the generators run. After
			// generation, the mapper is written to META-INF/namemapper/namemapper.properties in
			// the EAR. Without one, the mapper takes the names made for this model.
			IResource existingNameMapper = mmContainer.findMember(modelName + '.' + NAMEMAPPER_EXTENSION);
			// findMember gives null when nothing has that name, and instanceof rejects null, so a
			// missing file or a folder of that name takes the else branch.
			if (existingNameMapper instanceof IFile && existingNameMapper.exists()) {
				nameMapper.readCacheFromDisk(((IFile)existingNameMapper).getContents());
			} else {
				// Copies the possible-replacement mapper's cache into nameMapper through an
				// in-memory byte round trip, using the same write and read calls as the disk
				// cache.
				java.io.ByteArrayOutputStream names = new java.io.ByteArrayOutputStream();
				possibleReplacementNameMapper.writeCacheToDisk(names);
				nameMapper.readCacheFromDisk(new java.io.ByteArrayInputStream(names.toByteArray()));
			}
			// A separate EMF resource set, with the mm extension bound to MmResourceFactoryImpl,
			// loads the model again; the cast relies on that factory having made the resource.
			ResourceSet resourceSet = new ResourceSetImpl();
			resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("mm", new MmResourceFactoryImpl()); //$NON-NLS-1$
			// Platform resource URI built from the file's workspace path, with encoding on so
			// characters such as spaces are escaped.
			URI mmURI = URI.createPlatformResourceURI(mmFile.getFullPath().toString(), true);
			MmResourceImpl mmResource = (MmResourceImpl) resourceSet.getResource(mmURI, true);
			MmAnalyzer mmAnalyzer;
			try {
				// Any failure building the analyzer becomes MONITOR_MODEL_PRECOMPILER_ERROR with
				// the exception attached.
				mmAnalyzer =  new MmAnalyzer(monitoringModelInfo.emfMonitoringModel, mmResource);
			} catch (Exception e) {
				return new Status(IStatus.ERROR, PluginID, ErrorCodes.MONITOR_MODEL_PRECOMPILER_ERROR.ordinal(), 
						Messages.EarProjectGenerator_MonitorModelPrecompilerError, e);
			}			

			// Now call the generation contributions.
			class ProjectInformationImpl implements IGenerationContribution.ProjectInformation {
				public IProject getEarProject() {
					return earProject;
				}
				public IProject getEjbProject() {
					return ejbProject;
				}
				
				/**
				 * Generators append jar names through addUtilityJar; after generation run passes
				 * this list to makeEjbDependOnEarJars. Duplicates are kept as added.
				 */
				public List<String> utilityJarFileNames = new ArrayList<String>();
				public void addUtilityJar(String utilityJarFileName) {
					utilityJarFileNames.add(utilityJarFileName);
				}

				/**
				 * Hands out the constructor's map, which is never null.
				 */
				public Map<String,String> getEnvironment() {
				    return environment;
				}
			}
			// Kept as the local class type so run can read utilityJarFileNames after the
			// generators finish.
			ProjectInformationImpl projectInformation = new ProjectInformationImpl();

			// Generation gets 70 of the 113 units. The three anonymous views give generators the
			// model file, parsed model, analyzer and static context, the two projects, and both
			// name mappers.
			IStatus generateStatus = callGenerators(
					new IGenerationContribution.MonitoringModelInformation() {

						public IFile getMonitoringModelFile() {
							return mmFile;
						}

						public MonitoringModel getMonitoringModelInfo() {
							return monitoringModelInfo;
						}

						public MonitorType getMonitorType() {
							return monitoringModelInfo.emfMonitoringModel;
						}
						
						public MmAnalyzer getMmAnalyzer() {
							return mmAnalyzer;
						}

						public StaticContext getStaticContext() {
							return monitoringModelInfo.xpathExpressionFactory.context;
						}
					}, projectInformation,
					new IGenerationContribution.DatabaseInformation() {

						public NameMapper getNameMapper() {
							return nameMapper;
						}
	
						public PossibleReplacementNameMapper
								getPossibleReplacementNameMapper() {
							return possibleReplacementNameMapper;
						}
					},
					new SubProgressMonitor(progressMonitor, 70, SubProgressMonitor.SUPPRESS_SUBTASK_LABEL));

			// An empty MultiStatus is OK, so only a generator that returned a non-OK status,
			// warnings included, stops the run here, before the name mapper is saved.
			if (!generateStatus.isOK()) {
				return generateStatus;
			}

			// The mapper as left by the generators is saved through a producer that writes its
			// cache into the stream createIFile fills the file from; both CoreException and
			// IOException give COULD_NOT_CREATE_NAMEMAPPER.
			IFile nameMapperPropertiesFile = earProject.getFile(new Path(EAR_CONTENT_SOURCE_FOLDER + '/' + "META-INF/namemapper/namemapper.properties")); //$NON-NLS-1$
				
			Pipe.Producer producer = new Pipe.Producer() {
				public void produce(OutputStream out) {
					nameMapper.writeCacheToDisk(out);
				}
			};
			try {
				ResourceUtils.createIFile(nameMapperPropertiesFile, producer, new SubProgressMonitor(progressMonitor, 10, SubProgressMonitor.SUPPRESS_SUBTASK_LABEL));
			} catch (CoreException e) {
				return new Status(IStatus.ERROR, PluginID,
						ErrorCodes.COULD_NOT_CREATE_NAMEMAPPER.ordinal(),
						Messages.EarProjectGenerator_CouldNotCreateNamemapper,
						e);
			} catch (IOException e) {
				return new Status(IStatus.ERROR, PluginID,
						ErrorCodes.COULD_NOT_CREATE_NAMEMAPPER.ordinal(),
						Messages.EarProjectGenerator_CouldNotCreateNamemapper,
						e);
			}
				
			// Make EJB project depend on the EAR jars.
			IStatus status = makeEjbDependOnEarJars(ejbProject, projectInformation.utilityJarFileNames, new NullProgressMonitor());
			if (!status.isOK()) {
				return status;
			}

			// This forces the ejb project to update its classpath so v.components are visible in the build class path.
			J2EEComponentClasspathUpdater.getInstance().forceUpdate(
					Collections.singleton(ejbProject), false);
			// Refreshes pick up what is on disk before building, and markers are cleared so the
			// full builds below report only fresh problems.
			earProject.refreshLocal(IResource.DEPTH_INFINITE, new SubProgressMonitor(progressMonitor, 1));
			ejbProject.refreshLocal(IResource.DEPTH_INFINITE, new SubProgressMonitor(progressMonitor, 1));
			try {
				// Marker deletion and both builds share one try, so a CoreException from any of
				// them skips the rest of that block and the run still goes on to the final
				// refreshes.
				earProject.deleteMarkers(null, true, IResource.DEPTH_INFINITE);
				ejbProject.deleteMarkers(null, true, IResource.DEPTH_INFINITE);
				earProject.build(IncrementalProjectBuilder.FULL_BUILD, new SubProgressMonitor(progressMonitor, 1));
				ejbProject.build(IncrementalProjectBuilder.FULL_BUILD, new SubProgressMonitor(progressMonitor, 8));
			} catch (CoreException e) {
			}
			// Units add up as 10 EAR, 10 EJB, 70 generators, 10 name mapper, 2 refreshes, 1 and 8
			// for the builds and 2 refreshes, giving the 113 begun at the start.
			earProject.refreshLocal(IResource.DEPTH_INFINITE, new SubProgressMonitor(progressMonitor, 1));
			ejbProject.refreshLocal(IResource.DEPTH_INFINITE, new SubProgressMonitor(progressMonitor, 1));
		} catch (OperationCanceledException e) {
			// Cancellation leaves run as an exception; every other exception, including
			// RuntimeExceptions wrapped by the data source or by callGenerators, becomes
			// UNCAUGHT_GENERATION_EXCEPTION.
			throw e;
		} catch (Exception e) {
			return new Status(IStatus.ERROR, PluginID, ErrorCodes.UNCAUGHT_GENERATION_EXCEPTION.ordinal(),
					Messages.EarProjectGenerator_UncaughtGenerationException, e);
		} finally {
			progressMonitor.done();
		}
		// Warnings or infos gathered during validation become the final status; otherwise an OK
		// status with code 0 and an empty message is returned.
		if (!result.isOK()) {
			return result;
		} else {
			return new Status(IStatus.OK, PluginID, ErrorCodes.OK.ordinal(), "", null); //$NON-NLS-1$
		}
	}
	
	/**
	 * Serialises the properties through a Pipe producer into the file via
	 * ResourceUtils.createIFile. An IOException from store is wrapped in a RuntimeException
	 * because produce declares no checked exceptions. Properties.store also writes a timestamp
	 * comment line, so the file content differs on every write.
	 */
	private static void writeOutConfiguration(
			IFile file,
			final Properties properties,
			IProgressMonitor progressMonitor) throws IOException, CoreException {
		Pipe.Producer producer = new Pipe.Producer() {
			public void produce(OutputStream out) {
				try {
					properties.store(out, null);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
		};

		ResourceUtils.createIFile(file, producer, progressMonitor);
	}
	
	/**
	 * Runs the WTP update-manifest operation on the EJB project's manifest file with the MERGE
	 * flag set and jarNames as the class path list. Only an ExecutionException yields an ERROR
	 * status, with code 0 and the exception's message. createEJB emptied the Class-Path attribute
	 * earlier in the run, before the generators registered their jars.
	 */
	private static IStatus makeEjbDependOnEarJars(IProject ejbProject, List<String> jarNames, IProgressMonitor progressMonitor) {
		IDataModel updateEjbManifest = DataModelFactory.createDataModel(new UpdateManifestDataModelProvider());
		updateEjbManifest.setProperty("UpdateManifestDataModel.PROJECT_NAME", ejbProject.getName()); //$NON-NLS-1$
		updateEjbManifest.setBooleanProperty("UpdateManifestDataModel.MERGE", true); //$NON-NLS-1$
		updateEjbManifest.setProperty("UpdateManifestDataModel.CLASSPATH_LIST", jarNames); //$NON-NLS-1$
		updateEjbManifest.setProperty("UpdateManifestDataModel.MANIFEST_FILE", J2EEProjectUtilities.getManifestFile(ejbProject)); //$NON-NLS-1$
		try {
			updateEjbManifest.getDefaultOperation().execute(progressMonitor, null);
		} catch (ExecutionException e) {
			return new Status(IStatus.ERROR, PluginID, 0, e.getLocalizedMessage(), e);
		}
		return Status.OK_STATUS;
	}
	
	/**
	 * Shared static instances that callGenerators runs first, in this order, on every call and
	 * across all runs.
	 */
	private static final IGenerationContribution[] HARD_CODED_GENERATORS = {
		new UDFContribution(),
		new ServerJarsContribution(),
		};

    // Runs the built-in generators, then every contribution registered at the
    // generationContributions extension point, collecting any non-OK results.
	private IStatus callGenerators(
            IGenerationContribution.MonitoringModelInformation mmi,
            IGenerationContribution.ProjectInformation pi,
            IGenerationContribution.DatabaseInformation di,
            IProgressMonitor progressMonitor) {
		// The message heads the collected statuses; with no children this MultiStatus is OK.
		final MultiStatus errors = new MultiStatus(PluginID, 0, Messages.EarProjectGenerator_GeneratingApplication, null);
		
		final IExtensionPoint extensionPoint = Platform.getExtensionRegistry()
				.getExtensionPoint(PluginID, "generationContributions"); //$NON-NLS-1$

		IConfigurationElement[] configurationElements = extensionPoint.getConfigurationElements();
		// One unit per generator, the two built-ins plus one for each configuration element, so
		// three registered contributions give five units.
		progressMonitor.beginTask(Messages.EarProjectGenerator_GeneratingApplication, configurationElements.length + HARD_CODED_GENERATORS.length);
		try {

			// Built-ins run outside the workspace operation, and cancellation is not checked
			// between them.
			for (IGenerationContribution generator : HARD_CODED_GENERATORS) {
				IStatus result = generator.generateContribution(mmi, pi, di, new SubProgressMonitor(
								progressMonitor,
								1,
								SubProgressMonitor.SUPPRESS_SUBTASK_LABEL));
				if (!result.isOK()) {
					errors.add(result);
				}
			}

			// Copied into a final local so the anonymous runnable can read it.
			final IConfigurationElement[] elements = configurationElements;

			final IWorkspace workspace = ResourcesPlugin.getWorkspace();
			try {
				// workspace.run batches the resource changes of all contributions into one
				// operation, so change notifications and auto-builds wait until it returns. The
				// runnable reports on the outer progressMonitor and leaves the child monitor it is
				// given unused.
				workspace.run(new IWorkspaceRunnable() {

					public void run(IProgressMonitor childProgressMonitor) {
						for (IConfigurationElement element : elements) {
							// Checked before each contribution; the exception passes out of
							// workspace.run and callGenerators to the rethrow in run.
							if (progressMonitor.isCanceled()) {
								throw new OperationCanceledException();
							}
							// Each contribution gets one unit; a non-OK result is added and the
							// later contributions still run.
							IStatus result = callGenerator(element, mmi, pi, di, new SubProgressMonitor(
									progressMonitor,
									1));
							if (!result.isOK()) {
								errors.add(result);
							}
						}
					}
				}, new NullProgressMonitor());
			} catch (CoreException e) {
				// A CoreException from the workspace operation is wrapped and reaches run's catch
				// as UNCAUGHT_GENERATION_EXCEPTION.
				throw new RuntimeException(e);
			}
			return errors;
		} finally {
			progressMonitor.done();
		}
	}

    // Instantiates one contribution from the extension point and runs it.
	private IStatus callGenerator(
	        IConfigurationElement element, 
	        IGenerationContribution.MonitoringModelInformation mmi,
	        IGenerationContribution.ProjectInformation pi,
	        IGenerationContribution.DatabaseInformation di,
	        IProgressMonitor progressMonitor) {

        // Each call is one unit: the subtask text is cleared, then the contribution receives that
        // unit as a sub monitor.
        progressMonitor.beginTask(MessageFormat.format(Messages.EarProjectGenerator_RunningGenerator, element.getName()), 1);
		progressMonitor.subTask(new String());
		try {
			
			Object potentialContributor;
			try {
				// Instantiates the class named by the element's class attribute; failing to load
				// or construct it gives CANNOT_INSTANTIATE_CONTRIBUTOR.
				potentialContributor = element.createExecutableExtension("class"); //$NON-NLS-1$
			} catch (CoreException e) {
				return new Status(IStatus.ERROR, PluginID,
						ErrorCodes.CANNOT_INSTANTIATE_CONTRIBUTOR.ordinal(),
						MessageFormat.format(Messages.EarProjectGenerator_ContributorCouldNotBeInstantiated, element.getName()), e);
			}
			// An object of any other type gives INVALID_CONTRIBUTOR with no exception attached; a
			// contribution's own status is returned unchanged.
			if (potentialContributor instanceof IGenerationContribution) {
				IGenerationContribution contribution = (IGenerationContribution) potentialContributor;
				return contribution.generateContribution(mmi, pi, di, new SubProgressMonitor(progressMonitor, 1, SubProgressMonitor.SUPPRESS_SUBTASK_LABEL));
			} else {
				return new Status(IStatus.ERROR, PluginID,
						ErrorCodes.INVALID_CONTRIBUTOR.ordinal(),
						MessageFormat.format(Messages.EarProjectGenerator_ContributorDoesNotImplementInterface, element.getName()), null);
			}
		} finally {
			progressMonitor.done();
		}
	}

	/**
	 * Returns the named EAR project after making it exist and open, adding the EAR, coexistence
	 * and extended facets it lacks, fixing the EAR facet, targeting a matching runtime, setting a
	 * charset and disabling validation. Existing projects follow the overwrite setting. Problems
	 * with what is already present are thrown as PreExistingConfigurationException carrying the
	 * status, while workspace failures leave as CoreException.
	 */
	public static IProject createEAR(String earProjectName,
			Overwrite overwrite,
			IProgressMonitor progressMonitor) throws CoreException, PreExistingConfigurationException {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IWorkspaceRoot root = workspace.getRoot();
		final IProject earProject = root.getProject(earProjectName);
		
		progressMonitor.beginTask(MessageFormat.format(Messages.EarProjectGenerator_CreatingEARProject, earProjectName), 70);
		progressMonitor.subTask(new String());
		try {
			
			// If the project exists, delete it or its user files as the overwrite setting asks.
			if (earProject.exists()) {
				// Both the content and force flags are true, so the files on disk go too; the
				// project is then created again below.
				if (overwrite == Overwrite.deleteProjects) {
					earProject.delete(true, true, new SubProgressMonitor(progressMonitor, 10));
				} else if (overwrite == Overwrite.deleteFiles) {
					// The project must be open before its members can be listed; the project
					// itself and its facets stay in place.
					earProject.open(new SubProgressMonitor(progressMonitor, 1));
					deleteUserFiles(earProject, new SubProgressMonitor(progressMonitor, 9));
				} else {
					progressMonitor.worked(10);
				}
			}
			// Reached both for an unused name and after deleteProjects; a project kept by none or
			// deleteFiles is only opened.
			if (! earProject.exists()) {
				earProject.create(new SubProgressMonitor(progressMonitor, 10));
			} else {
				progressMonitor.worked(10);
			}
			
			// A project that cannot be opened is reported as COULD_NOT_CREATE_EAR with no
			// exception attached.
			try {
				earProject.open(new SubProgressMonitor(progressMonitor, 10));
			} catch (CoreException e) {
				throw new PreExistingConfigurationException(new Status(
						IStatus.ERROR,
						PluginID,
						ErrorCodes.COULD_NOT_CREATE_EAR.ordinal(),
						Messages.EarProjectGenerator_EARProjectWillNotTakeFacet, null));
			}
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}

			// The true flag converts the project into a faceted project when it is not one yet; a
			// null result means that failed.
			IFacetedProject earFacetedProject =
				ProjectFacetsManager.create(earProject, true, new SubProgressMonitor(progressMonitor, 10));
			if (earFacetedProject == null) {
				throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EAR_PROJECT_REFUSES_FACET.ordinal(), Messages.EarProjectGenerator_EARProjectWillNotTakeFacet, null));
			}
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}

			// Now inspect the facets for the EAR, and if they are incompatible
			// with what we expect, signal an error.
			IProjectFacetVersion existingEarFacetVersion = null;
			IProjectFacetVersion existingCoexistanceFacetVersion = null;
			IProjectFacetVersion existingExtendedFacetVersion = null;
			// Each existing EAR, coexistence or extended facet is either refused when its version
			// is on the old list or remembered so it is not installed again; other facets are left
			// to the conflict check below. An EAR facet at 5.0 is remembered, one at 1.4 throws
			// EAR_FACET_VERSION_INCOMPATIBLE.
			Set<IProjectFacetVersion> existingFacetVersions = earFacetedProject.getProjectFacets();
			for (IProjectFacetVersion existingFacetVersion: existingFacetVersions) {
				String version = existingFacetVersion.getVersionString();
				IProjectFacet existingFacet = existingFacetVersion.getProjectFacet();
				
				// If the facet is an EAR facet of an incompatible type, signal an incompatible
				if (existingFacet.getId().equals(IJ2EEFacetConstants.ENTERPRISE_APPLICATION_FACET.getId())) {
					if (version.equals(IJ2EEFacetConstants.ENTERPRISE_APPLICATION_12.getVersionString()) ||
							version.equals(IJ2EEFacetConstants.ENTERPRISE_APPLICATION_13.getVersionString()) ||
							version.equals(IJ2EEFacetConstants.ENTERPRISE_APPLICATION_14.getVersionString())) {
						throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EAR_FACET_VERSION_INCOMPATIBLE.ordinal(), Messages.EarProjectGenerator_IncompatibleEARFacetVersion, null));
					} else {
						existingEarFacetVersion = existingFacetVersion;
					}
				} else if (existingFacet.getId().equals(IFacetConstants.EAR_COEXISTENCE_FACET_ID)) {
					// Versions 5.1, 6.0 and 6.1 are refused; any other version, including ones
					// newer than 7.0, counts as already present.
					if (version.equals("5.1") || //$NON-NLS-1$
							version.equals("6.0") || //$NON-NLS-1$
							version.equals("6.1")) { //$NON-NLS-1$
						throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EAR_COEXISTENCE_FACET_VERSION_INCOMPATIBLE.ordinal(), Messages.EarProjectGenerator_IncompatibleEARCoexistenceFacetVersion, null));
					} else {
						existingCoexistanceFacetVersion = existingFacetVersion;
					}
				} else if (existingFacet.getId().equals(IFacetConstants.EAR_EXTENDED_FACET_ID)) {
					if (version.equals("5.1") || //$NON-NLS-1$
							version.equals("6.0") || //$NON-NLS-1$
							version.equals("6.1")) { //$NON-NLS-1$
						throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EAR_EXTENDED_FACET_VERSION_INCOMPATIBLE.ordinal(), Messages.EarProjectGenerator_IncompatibleEARExtendedFacetVersion, null));
					} else {
						existingExtendedFacetVersion = existingFacetVersion;
					}
				}
			}
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}

			// Now figure out which facets must be installed.  If certain versions of the facet are already
			// present, these will not be installed.  An exception will have been thrown if present facets are
			// not compatible.
			IProjectFacetVersion earFacetVersionToInstall =
				(existingEarFacetVersion == null ? IJ2EEFacetConstants.ENTERPRISE_APPLICATION_50 : null);
			IProjectFacetVersion coexistenceFacetVersionToInstall =
				(existingCoexistanceFacetVersion == null ? WAS_COEXISTENCE_EAR_70 : null);
			IProjectFacetVersion extendedFacetVersionToInstall =
				(existingExtendedFacetVersion == null ? WAS_EXTENDED_EAR_70 : null);

			// Signal an error for any existing facet which would conflict with the facets we are about to install.
			for (IProjectFacetVersion existingFacetVersion: existingFacetVersions) {
				// Only facets about to be installed are checked; the first conflict found stops
				// the method, naming the existing facet's label in the message.
				if ((earFacetVersionToInstall != null) && existingFacetVersion.conflictsWith(earFacetVersionToInstall)) {
					throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EAR_FACET_CONFLICTS_WITH_EXISTING_FACETS.ordinal(), MessageFormat.format(Messages.EarProjectGenerator_EARFacetConflicts, existingFacetVersion.getProjectFacet().getLabel()), null));
				}
				if ((coexistenceFacetVersionToInstall != null) && existingFacetVersion.conflictsWith(coexistenceFacetVersionToInstall)) {
					throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EAR_COEXISTENCE_FACET_CONFLICTS_WITH_EXISTING_FACETS.ordinal(), MessageFormat.format(Messages.EarProjectGenerator_EARCoexistenceFacetConflicts, existingFacetVersion.getProjectFacet().getLabel()), null));
				}
				if ((extendedFacetVersionToInstall != null) && existingFacetVersion.conflictsWith(extendedFacetVersionToInstall)) {
					throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EAR_EXTENDED_FACET_CONFLICTS_WITH_EXISTING_FACETS.ordinal(), MessageFormat.format(Messages.EarProjectGenerator_EARExtendedFacetConflicts, existingFacetVersion.getProjectFacet().getLabel()), null));
				}
			}

			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}
			
			// The EAR facet install is set up through WTP data models: the content folder,
			// execution and descriptor generation go on the facet config, and a master project
			// model that requires only the EAR facet is attached to it.
			if (earFacetVersionToInstall != null) {
				IActionDefinition earInstallAction =
					earFacetVersionToInstall.getActionDefinition(Collections.singleton(earFacetVersionToInstall), IFacetedProject.Action.Type.INSTALL);
				IDataModel earConfig = (IDataModel) earInstallAction.createConfigObject();
				earConfig.setStringProperty("IEarFacetInstallDataModelProperties.CONTENT_DIR", EAR_CONTENT_SOURCE_FOLDER); //$NON-NLS-1$
				earConfig.setBooleanProperty("IFacetDataModelProperties.SHOULD_EXECUTE", Boolean.TRUE); //$NON-NLS-1$
				earConfig.setBooleanProperty("IJ2EEFacetInstallDataModelProperties.GENERATE_DD", Boolean.TRUE); //$NON-NLS-1$
				IDataModel master = DataModelFactory.createDataModel(new EARFacetProjectCreationDataModelProvider());
				// Copies the project name the facet config already carries into the master model.
				master.setStringProperty("IFacetDataModelProperties.FACET_PROJECT_NAME", earConfig.getStringProperty("IFacetDataModelProperties.FACET_PROJECT_NAME")); //$NON-NLS-1$ //$NON-NLS-2$
				master.setProperty("IFacetProjectCreationDataModelProperties.FACET_DM_MAP", Collections.singletonMap(IJ2EEFacetConstants.ENTERPRISE_APPLICATION_FACET.getId(), earConfig)); //$NON-NLS-1$
				master.setProperty("IFacetProjectCreationDataModelProperties.FACET_ACTION_MAP", Collections.EMPTY_MAP); //$NON-NLS-1$
				master.setProperty("FacetProjectCreationDataModelProvider.REQUIRED_FACETS_COLLECTION", Collections.singletonList(IJ2EEFacetConstants.ENTERPRISE_APPLICATION_FACET)); //$NON-NLS-1$
				earConfig.setProperty("FacetInstallDataModelProvider.MASTER_PROJECT_DM", master); //$NON-NLS-1$
				// The global renderer validating flag is switched off around the install and
				// restored in finally only if it was on, so it ends as it started even when the
				// install throws.
				boolean validating = RendererFactory.getDefaultRendererFactory().isValidating();
				if (validating) {
					RendererFactory.getDefaultRendererFactory().setValidating(false);
				}
				try {
					earFacetedProject.installProjectFacet(earFacetVersionToInstall, earConfig, new SubProgressMonitor(progressMonitor, 10));
				} finally {
					if (validating) {
						RendererFactory.getDefaultRendererFactory().setValidating(true);
					}
				}
			} else {
				progressMonitor.worked(10);
			}
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}

			// Coexistence and extended facets are installed with no config object.
			if (coexistenceFacetVersionToInstall != null) {
				earFacetedProject.installProjectFacet(coexistenceFacetVersionToInstall, null, new SubProgressMonitor(progressMonitor, 10));
			} else {
				progressMonitor.worked(10);
			}
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}

			if (extendedFacetVersionToInstall != null) {
				earFacetedProject.installProjectFacet(extendedFacetVersionToInstall, null, new SubProgressMonitor(progressMonitor, 10));
			} else {
				progressMonitor.worked(10);
			}
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}

			// The facets on an EAR project must be fixed.
			Set<IProjectFacet> earFixedFacets = new HashSet<IProjectFacet>(earFacetedProject.getFixedProjectFacets());
			// Adds the EAR facet to those already fixed, so the facet framework will not let it be
			// removed from the project.
			earFixedFacets.add(IJ2EEFacetConstants.ENTERPRISE_APPLICATION_FACET);
			earFacetedProject.setFixedProjectFacets(earFixedFacets);

			// If no runtime matches, the project stays created and faceted but the method throws
			// NO_RUNTIME.
			IRuntime was70FacetRuntime = findWasRuntime();
			if (was70FacetRuntime == null) {
				throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, 
						ErrorCodes.NO_RUNTIME.ordinal(), Messages.EarProjectGenerator_WAS70FacetRuntimeNotFound, null));
			}
			// An already targeted runtime is left as it is; otherwise it is added and made
			// primary, using 20 units either way.
			if (!earFacetedProject.getTargetedRuntimes().contains(was70FacetRuntime)) {
				earFacetedProject.addTargetedRuntime(was70FacetRuntime, new SubProgressMonitor(progressMonitor, 10));
				earFacetedProject.setPrimaryRuntime(was70FacetRuntime, new SubProgressMonitor(progressMonitor, 10));
			} else {
				progressMonitor.worked(20);
			}
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}
			
			// Falls back to UTF-8 when the workspace default charset is null or empty; the value
			// is set explicitly on the project.
			String charSet = ResourcesPlugin.getWorkspace().getRoot().getDefaultCharset();
			if ((charSet == null) || (charSet.length() == 0)) {
				charSet = "UTF-8"; //$NON-NLS-1$
			}
			earProject.setDefaultCharset(charSet, new SubProgressMonitor(progressMonitor, 10));
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}

			// An InvocationTargetException from disabling validation becomes
			// WORKSPACE_VALIDATION_CONFIG_INVALID with the exception attached.
			try {
				turnOffValidation(earProject);
			} catch (InvocationTargetException e) {
				throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, 
						ErrorCodes.WORKSPACE_VALIDATION_CONFIG_INVALID.ordinal(), Messages.EarProjectGenerator_WAS70FacetRuntimeNotFound, e));
			}
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}
			
			return earProject;
		} finally {
			progressMonitor.done();
		}
	}

	private static void turnOffValidation(IProject earProject) throws InvocationTargetException {
		ValidationFramework.getDefault().disableValidation(earProject);
	}
	
	
	/**
	 * Scans every facet runtime for a component of type WAS_RUNTIME_COMPONENT_TYPE_ID at version
	 * 7.0 or 8.0. The first such runtime that isStub rejects is returned at once through break
	 * search. A stub match is remembered and the scan moves to the next runtime, so when no real
	 * one exists the last stub seen is returned, and null if none matched. For runtimes A, a stub,
	 * then B, real, B is returned.
	 */
	private static IRuntime findWasRuntime() {
		IRuntime was70FacetRuntime = null;
		IRuntime was70FacetStub = null;
		search:
		for (IRuntime runtime: RuntimeManager.getRuntimes()) {
			for (IRuntimeComponent component: runtime.getRuntimeComponents()) {
				if (WAS_RUNTIME_COMPONENT_TYPE_ID.equals(component.getRuntimeComponentType().getId())) {
					if (("7.0".equals(component.getRuntimeComponentVersion().getVersionString()) ||
							"8.0".equals(component.getRuntimeComponentVersion().getVersionString()))) {
						if (!isStub(runtime)) {
							was70FacetRuntime = runtime;
							break search;
						} else {
							was70FacetStub = runtime;
							continue search;
						}
					}
				}
			}
		}
		if (was70FacetRuntime == null) {
			was70FacetRuntime = was70FacetStub;
		}
		return was70FacetRuntime;
	}
	
	/**
	 * Looks up the server runtime whose id is stored in the facet runtime's id property. A missing
	 * property or an unknown server runtime counts as a stub, so only a found server runtime
	 * reporting isStub false is treated as real.
	 */
	private static boolean isStub(IRuntime runtime) {
		Map<String,String> properties = runtime.getProperties();
		String runtimeId = properties.get("id"); //$NON-NLS-1$
		if (runtimeId != null) {
			org.eclipse.wst.server.core.IRuntime realRuntime = ServerCore.findRuntime(runtimeId);
			if (realRuntime != null) {
				return realRuntime.isStub();
			}
		}
		return true;
	}
	
	
	
	
	/**
	 * Returns the named EJB project after making it exist and open, adding the Java, EJB and
	 * extended EJB facets it lacks, and making it a module of earProject. It also empties the
	 * beans of ejb-jar.xml and the manifest Class-Path, targets the runtime, adds the monitor
	 * runtime container and disables validation. The 100 units split as 10 overwrite, 10 create,
	 * 10 open, 10 faceting, 10 for each of the three facets, 20 runtime and 10 charset.
	 */
	public static IProject createEJB(String ejbProjectName,
			Overwrite overwrite,
			IProject earProject,
			IProgressMonitor progressMonitor) throws CoreException, PreExistingConfigurationException {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IWorkspaceRoot root = workspace.getRoot();
		final IProject ejbProject = root.getProject(ejbProjectName);
		
		progressMonitor.beginTask(MessageFormat.format(Messages.EarProjectGenerator_CreatingEJBProject, ejbProjectName), 100);
		progressMonitor.subTask(new String());
		try {
			// If the project exists, delete it or its user files as the overwrite setting asks.
			if (ejbProject.exists()) {
				if (overwrite == Overwrite.deleteProjects) {
					ejbProject.delete(true, true, new SubProgressMonitor(progressMonitor, 10));
					// checkpoint(false) broadcasts pending changes from the deletion without
					// building, before a project of the same name is created again.
					workspace.checkpoint(false);
				} else if (overwrite == Overwrite.deleteFiles) {
					ejbProject.open(new SubProgressMonitor(progressMonitor, 1));
					deleteUserFiles(ejbProject, new SubProgressMonitor(progressMonitor, 9));
				} else {
					progressMonitor.worked(10);
				}
			}
			if (! ejbProject.exists()) {
				ejbProject.create(new SubProgressMonitor(progressMonitor, 10));
			} else {
				progressMonitor.worked(10);
			}
			// A failure to open is thrown as CoreException here, which run turns into
			// COULD_NOT_CREATE_EJB.
			ejbProject.open(new SubProgressMonitor(progressMonitor, 10));
			
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}

			IFacetedProject ejbFacetedProject =
				ProjectFacetsManager.create(ejbProject, true, new SubProgressMonitor(progressMonitor, 10));
			if (ejbFacetedProject == null) {
				throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EJB_PROJECT_REFUSES_FACET.ordinal(), Messages.EarProjectGenerator_EJBProjectWillNotTakeFacet, null));
			}
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}

			// See what facets the project is to start with, and configure each as desired or signal
			// that we cannot handle bad preconfigurations.
			IProjectFacetVersion existingJavaFacetVersion = null;
			IProjectFacetVersion existingEjbFacetVersion = null;
			IProjectFacetVersion existingExtendedEjbFacetVersion = null;
			Set<IProjectFacetVersion> existingFacetVersions = ejbFacetedProject.getProjectFacets();
			for (IProjectFacetVersion existingFacetVersion: existingFacetVersions) {
				String version = existingFacetVersion.getVersionString();
				IProjectFacet existingFacet = existingFacetVersion.getProjectFacet();
				
				// If the facet is an EJB facet of an incompatible type, signal an incompatible
				if (existingFacet.getId().equals(JavaFacet.FACET.getId())) {
					if (version.equals(JavaFacet.VERSION_1_3.getVersionString()) ||
							version.equals(JavaFacet.VERSION_1_4.getVersionString())) {
						throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.JAVA_FACET_VERSION_INCOMPATIBLE.ordinal(), Messages.EarProjectGenerator_IncompatibleJavaFacetVersion, null));
					} else {
						existingJavaFacetVersion = existingFacetVersion;
					}
				} else if (existingFacet.getId().equals(IJ2EEFacetConstants.EJB_FACET.getId())) {
					// EJB 1.1, 2.0 and 2.1 are refused; 3.0 or any other version counts as
					// installed.
					if (version.equals(IJ2EEFacetConstants.EJB_11.getVersionString()) ||
							version.equals(IJ2EEFacetConstants.EJB_20.getVersionString()) ||
							version.equals(IJ2EEFacetConstants.EJB_21.getVersionString())) {
						throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EJB_FACET_VERSION_INCOMPATIBLE.ordinal(), Messages.EarProjectGenerator_IncompatibleEJBFacetVersion, null));
					} else {
						existingEjbFacetVersion = existingFacetVersion;
					}
				} else if (existingFacet.getId().equals(IFacetConstants.EJB_EXTENDED_FACET_ID)) {
					// As for the EAR, versions 5.1, 6.0 and 6.1 are refused and any other version
					// is kept.
					if (version.equals("5.1") || //$NON-NLS-1$
							version.equals("6.0") || //$NON-NLS-1$
							version.equals("6.1")) { //$NON-NLS-1$
						throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EXTENDED_EJB_FACET_VERSION_INCOMPATIBLE.ordinal(), Messages.EarProjectGenerator_IncompatibleEJBExtendedFacetVersion, null));
					} else {
						existingExtendedEjbFacetVersion = existingFacetVersion;
					}
				}
			}
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}

			// We only want to install facets that have not been installed already, and the presence of the facet
			// will have been verified in the previous step.
			IProjectFacetVersion javaFacetVersionToInstall =
				(existingJavaFacetVersion == null ? JavaFacet.VERSION_1_5 : null);
			IProjectFacetVersion ejbFacetVersionToInstall =
				(existingEjbFacetVersion == null ? IJ2EEFacetConstants.EJB_30 : null);
			IProjectFacetVersion extendedEjbFacetVersionToInstall =
				(existingExtendedEjbFacetVersion == null ? WAS_EXTENDED_EJB_70 : null);

			// Look for conflicts and signal an exception if any are found.  This should be unnecessary after the above tests,
			// but we leave this here anyway.
			for (IProjectFacetVersion existingFacetVersion: existingFacetVersions) {
				if ((javaFacetVersionToInstall != null) && existingFacetVersion.conflictsWith(javaFacetVersionToInstall)) {
					throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.JAVA_FACET_CONFLICTS_WITH_EXISTING_FACETS.ordinal(), MessageFormat.format(Messages.EarProjectGenerator_JavaFacetConflicts, existingFacetVersion.getProjectFacet().getLabel()), null));
				}
				if ((ejbFacetVersionToInstall != null) && existingFacetVersion.conflictsWith(ejbFacetVersionToInstall)) {
					throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EJB_FACET_CONFLICTS_WITH_EXISTING_FACETS.ordinal(), MessageFormat.format(Messages.EarProjectGenerator_EJBFacetConflicts, existingFacetVersion.getProjectFacet().getLabel()), null));
				}
				if ((extendedEjbFacetVersionToInstall != null) && existingFacetVersion.conflictsWith(extendedEjbFacetVersionToInstall)) {
					throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EXTENDED_EJB_FACET_CONFLICTS_WITH_EXISTING_FACETS.ordinal(), MessageFormat.format(Messages.EarProjectGenerator_EJBExtendedFacetConflicts, existingFacetVersion.getProjectFacet().getLabel()), null));
				}
			}

			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}

			// Everything is checked for consistentness.  Now install the needed facets.
			if (javaFacetVersionToInstall != null) {
				// The Java facet config puts sources in the EJB module folder and class output in
				// bin.
				IActionDefinition javaInstallAction =
					javaFacetVersionToInstall.getActionDefinition(Collections.singleton(javaFacetVersionToInstall), IFacetedProject.Action.Type.INSTALL);
				JavaFacetInstallConfig javaConfig = (JavaFacetInstallConfig) javaInstallAction.createConfigObject();
				javaConfig.setSourceFolder(new Path(EJB_MODULE_SOURCE_FOLDER));
				javaConfig.setDefaultOutputFolder(new Path(OUTPUT_DIRECTORY));

				// Pause while the Java project still exists, for at most about a minute.
				IJavaProject javaProject = JavaCore.create(ejbProject);		
				// Cancellation is checked on each 10 ms poll; an interrupt is ignored and polling
				// goes on until 6000 polls pass or the Java project no longer exists.
				for (int waits = 0; (waits < 6000) && javaProject.exists(); ++waits) {
					if (progressMonitor.isCanceled()) {
						throw new OperationCanceledException();
					}
					try { Thread.sleep(10); } catch (InterruptedException e) { }
				}

				ejbFacetedProject.installProjectFacet(javaFacetVersionToInstall, javaConfig, new SubProgressMonitor(progressMonitor, 10));
			} else {
				progressMonitor.worked(10);
			}
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}

			// With the EJB facet already present, the facet install that would add the module to
			// the EAR is skipped, so the module reference is added here unless the EAR already has
			// it.
			if (ejbFacetVersionToInstall == null) {
				// Ensure that the ejbProject is not already in the ear.
				IVirtualComponent earComponent = ComponentCore.createComponent(earProject);
				IVirtualComponent ejbComponent = ComponentCore.createComponent(ejbProject);
				boolean alreadyInstalledOnEAR = false;
				
				// For each of the EAR's references...
				for (IVirtualReference ref: earComponent.getReferences()) {
					// If it already exists on the EAR, make a note, and break.
					if (ref.getReferencedComponent().equals(ejbComponent)) {
						alreadyInstalledOnEAR = true;
						break;
					}
				}
				// The EJB component is compared with equals against each referenced component of
				// the EAR; a match skips the add and its 10 units.
				if (!alreadyInstalledOnEAR) {
					// Add the EJB module to the EAR.
					IDataModel addModule = DataModelFactory.createDataModel(new AddComponentToEnterpriseApplicationDataModelProvider());
					addModule.setProperty("ICreateReferenceComponentsDataModelProperties.SOURCE_COMPONENT", earComponent); //$NON-NLS-1$
					addModule.setProperty("ICreateReferenceComponentsDataModelProperties.TARGET_COMPONENT", Collections.singletonList(ejbComponent)); //$NON-NLS-1$

					// validateProperty checks the target list first; a non-OK result throws
					// CANNOT_ADD_EJB_TO_EAR without running the operation.
					IStatus canAdd = addModule.validateProperty("ICreateReferenceComponentsDataModelProperties.TARGET_COMPONENT"); //$NON-NLS-1$
					if (canAdd.isOK()) {
						boolean validating = RendererFactory.getDefaultRendererFactory().isValidating();
						if (validating) {
							RendererFactory.getDefaultRendererFactory().setValidating(false);
						}
						try {
							// A non-OK operation status is thrown unchanged, keeping its own code
							// rather than an ErrorCodes ordinal.
							IStatus addModuleStatus = addModule.getDefaultOperation().execute(new SubProgressMonitor(progressMonitor, 10), null);											
							if (!addModuleStatus.isOK()) {
								throw new PreExistingConfigurationException(addModuleStatus);
							}
						} catch (ExecutionException e) {
							throw new PreExistingConfigurationException(new Status(
									IStatus.ERROR,
									PluginID,
									ErrorCodes.CANNOT_ADD_EJB_TO_EAR.ordinal(),
									Messages.EarProjectGenerator_EJBCannotBeAddedToEAR, e));
						} finally {
							if (validating) {
								RendererFactory.getDefaultRendererFactory().setValidating(true);
							}
						}
					} else {
						throw new PreExistingConfigurationException(new Status(
								IStatus.ERROR,
								PluginID,
								ErrorCodes.CANNOT_ADD_EJB_TO_EAR.ordinal(),
								Messages.EarProjectGenerator_EJBCannotBeAddedToEAR, null));
					}
				} else {
					progressMonitor.worked(10);
				}
			} else {
				// The install adds the module to earProject itself, creates no EJB client project
				// and generates the deployment descriptor.
				IActionDefinition ejbInstallAction =
					ejbFacetVersionToInstall.getActionDefinition(Collections.singleton(ejbFacetVersionToInstall), IFacetedProject.Action.Type.INSTALL);
				IDataModel ejbConfig = (IDataModel) ejbInstallAction.createConfigObject();
				ejbConfig.setBooleanProperty("IJ2EEFacetInstallDataModelProperties.ADD_TO_EAR", Boolean.TRUE); //$NON-NLS-1$
				ejbConfig.setStringProperty("IJ2EEFacetInstallDataModelProperties.EAR_PROJECT_NAME", earProject.getName()); //$NON-NLS-1$
				ejbConfig.setBooleanProperty("IEjbFacetInstallDataModelProperties.CREATE_CLIENT", Boolean.FALSE); //$NON-NLS-1$
				ejbConfig.setBooleanProperty("IJ2EEFacetInstallDataModelProperties.GENERATE_DD", Boolean.TRUE); //$NON-NLS-1$
				boolean validating = RendererFactory.getDefaultRendererFactory().isValidating();
				if (validating) {
					RendererFactory.getDefaultRendererFactory().setValidating(false);
				}
				try {
					ejbFacetedProject.installProjectFacet(ejbFacetVersionToInstall, ejbConfig, new SubProgressMonitor(progressMonitor, 10));
				} finally {
					if (validating) {
						RendererFactory.getDefaultRendererFactory().setValidating(true);
					}
				}
			}
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}

			if (extendedEjbFacetVersionToInstall != null) {
				ejbFacetedProject.installProjectFacet(extendedEjbFacetVersionToInstall, null, new SubProgressMonitor(progressMonitor, 10));
			} else {
				progressMonitor.worked(10);
			}
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}
			
			// The facets on an EJB project must be fixed.
			Set<IProjectFacet> ejbFixedFacets = new HashSet<IProjectFacet>(ejbFacetedProject.getFixedProjectFacets());
			// Both the EJB and Java facets become fixed, on top of any fixed already.
			ejbFixedFacets.add(IJ2EEFacetConstants.EJB_FACET);
			ejbFixedFacets.add(JavaFacet.FACET);
			ejbFacetedProject.setFixedProjectFacets(ejbFixedFacets);
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}

			// We must now update ejb-jar.xml to remove the assembly descriptor and other bean settings.
			EJBArtifactEdit edit = new EJBArtifactEdit(ejbProject, false, true);
			edit.createModelRoot();
			boolean validating = RendererFactory.getDefaultRendererFactory().isValidating();
			if (validating) {
				RendererFactory.getDefaultRendererFactory().setValidating(false);
			}
			try {
				EJBJar ejbJar = edit.getEJBJar();
				// A null EJBJar or bean list is tolerated, and the descriptor is saved either way.
				if (ejbJar != null) {
					ejbJar.setAssemblyDescriptor(null);
					List<?> enterpriseBeans = ejbJar.getEnterpriseBeans();
					if (enterpriseBeans != null) {
						enterpriseBeans.clear();
					}
				}
				edit.save(null);
			} finally {
				if (validating) {
					RendererFactory.getDefaultRendererFactory().setValidating(true);
				}
				edit.dispose();
			}
			

			// And finally, clear the Class-Path entry in the MANIFEST.
			final IVirtualComponent ejbComponent = ComponentCore.createComponent(ejbProject);
			final IVirtualFile vManifest = ejbComponent.getRootFolder().getFile("META-INF/MANIFEST.MF"); //$NON-NLS-1$
		    // Only an existing manifest is rewritten; it is read fully and its stream closed
		    // before the new content is piped back.
		    if (vManifest.exists()) {
				final IFile manifestFile = vManifest.getUnderlyingFile();
				final Manifest manifest;
				InputStream manifestStream = null;
				try {
					manifestStream = manifestFile.getContents();
					manifest = new Manifest(manifestStream);
				} catch (IOException e) {
					throw new RuntimeException(e);
				} finally {
					if (manifestStream != null) {
						try { manifestStream.close(); } catch (IOException e) {}
					}
				}
				Attributes attributes = manifest.getMainAttributes();
				// Class-Path is kept with an empty value rather than removed; Manifest-Version is
				// added when absent so the written main section starts with it.
				attributes.put(Attributes.Name.CLASS_PATH, ""); //$NON-NLS-1$
				if (!attributes.containsKey(Attributes.Name.MANIFEST_VERSION)) {
					attributes.put(Attributes.Name.MANIFEST_VERSION, "1.0"); //$NON-NLS-1$
				}
				// The producer writes the manifest and the consumer feeds that stream to
				// setContents with force and keep-history on, the Pipe joining the two.
				Pipe.Producer producer = new Pipe.Producer() {
					public void produce(OutputStream out) {
						try {
							manifest.write(out);
						} catch (IOException e) {
							throw new RuntimeException(e);
						}
					}
				};
				
				Pipe.Consumer consumer = new Pipe.Consumer() {
					public void consume(InputStream in) {
						try {
							manifestFile.setContents(in, true, true, progressMonitor);
						} catch (CoreException e) {
							throw new RuntimeException(e);
						}
					}
				};
				try {
					new Pipe(producer, consumer).pump();
				} catch (Pipe.PipeException e) {
					throw e;
				}
		    }

		    
		    
			// Set the runtime again.
			IRuntime was70FacetRuntime = findWasRuntime();
			if (was70FacetRuntime == null) {
				throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, 
						ErrorCodes.NO_RUNTIME.ordinal(), "Could not find the Websphere 6.1 runtime.", null)); //$NON-NLS-1$
			}
			// Same runtime targeting as in createEAR, using 20 units either way.
			if (!ejbFacetedProject.getTargetedRuntimes().contains(was70FacetRuntime)) {
				ejbFacetedProject.addTargetedRuntime(was70FacetRuntime, new SubProgressMonitor(progressMonitor, 10));
				ejbFacetedProject.setPrimaryRuntime(was70FacetRuntime, new SubProgressMonitor(progressMonitor, 10));
			} else {
				progressMonitor.worked(20);
			}
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}

			String charSet = ResourcesPlugin.getWorkspace().getRoot().getDefaultCharset();
			if ((charSet == null) || (charSet.length() == 0)) {
				charSet = "UTF-8"; //$NON-NLS-1$
			}
			ejbProject.setDefaultCharset(charSet, new SubProgressMonitor(progressMonitor, 10));
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}

		    // Adds the monitor runtime class path container to the EJB Java project; a
		    // JavaModelException becomes CANNOT_ADD_MONITOR_RUNTIME with no exception attached.
		    IJavaProject ejbJavaProject = JavaCore.create(ejbProject);
		    try {
		    	RuntimeContainer.addMonitorRuntimeToProject(ejbJavaProject);
		    } catch (JavaModelException e) {
		    	throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, 
		    			ErrorCodes.CANNOT_ADD_MONITOR_RUNTIME.ordinal(), Messages.EarProjectGenerator_MonitorRuntimeCouldNotBeAdded, null));
		    }
		    if (progressMonitor.isCanceled()) {
		    	throw new OperationCanceledException();
		    }

			try {
				turnOffValidation(ejbProject);
			} catch (InvocationTargetException e) {
				throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, 
						ErrorCodes.WORKSPACE_VALIDATION_CONFIG_INVALID.ordinal(), Messages.EarProjectGenerator_WAS70FacetRuntimeNotFound, e));
			}

			return ejbProject;
		} finally {
			progressMonitor.done();
		}
	}
	
	/**
	 * Collects files through findUserFiles and deletes them in one forced workspace call, then
	 * refreshes. Folders, emptied ones included, stay in place, and a CoreException from either
	 * step is swallowed so project setup carries on.
	 */
	private static void deleteUserFiles(IContainer resource, IProgressMonitor progressMonitor) {
		Set<IFile> files = new HashSet<IFile>();
		findUserFiles(resource, files, true);
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		try {
			workspace.delete(files.toArray(new IFile[files.size()]), true, progressMonitor);
			resource.refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (CoreException e) {
		}
	}
	
	
	/**
	 * Adds every file except those named application.xml, ejb-jar.xml or MANIFEST.MF, at any
	 * depth. excludeDotResources is true only at the top call, so dot files and folders such as
	 * .settings are skipped only directly under the project, while deeper ones are collected. A
	 * CoreException listing members ends only that folder's scan, keeping what was found.
	 */
	private static void findUserFiles(IContainer resource, Set<IFile> files, boolean excludeDotResources) {
		try {
			for (IResource childResource: resource.members()) {
				if (childResource instanceof IFile) {
					IFile file = (IFile) childResource;
					String fileName = file.getName();
					if (!("application.xml".equals(fileName))
							&& !("ejb-jar.xml".equals(fileName))
							&& !("MANIFEST.MF".equals(fileName))
							&& !(excludeDotResources && fileName.startsWith("."))) {
						files.add(file);
					}
				} else if (childResource instanceof IContainer) {
					IContainer container = (IContainer) childResource;
					String containerName = container.getName();
					if (!(excludeDotResources && containerName.startsWith("."))) {
						findUserFiles(container, files, false);
					}
				}
			}
		} catch (CoreException e) {
		}
	}
	
	
	/**
	 * Turns every validation report into a Status added to one MultiStatus, dropping location,
	 * line, column and element details; its own code is MM_CANNOT_BE_PARSED and its severity rises
	 * to the worst report. As an inner class it reads mmFile for its message, so it needs a
	 * generator instance.
	 */
	private class StatusValidationReporter extends SimpleValidationReporter {
		public static final String COPYRIGHT = "Copyright Example Vendor 2011."; //$NON-NLS-1$

		public final MultiStatus status;

		private StatusValidationReporter() {
			this.status = new MultiStatus(PluginID, ErrorCodes.MM_CANNOT_BE_PARSED.ordinal(),
					MessageFormat.format(Messages.EarProjectGenerator_MMFileCannotBeParsed, mmFile), null);
		}

		public void report(ValidationReporter.Severity severity, String message,
				IFile logicalLocation, int lineNumber, int column) {
			status.add(new Status(severity.getStatusSeverity(), PluginID, message));
		}

		public void report(ValidationReporter.Severity severity, String message,
				IFile logicalLocation, EObject element, EAttribute attribute,
				int crumbStartIdx, int crumbEndIdx) {
			status.add(new Status(severity.getStatusSeverity(), PluginID, message));
		}

		/**
		 * Reports that carry an exception are always ERROR, which makes run stop and return this
		 * status.
		 */
		public void report(String message, IFile logicalLocation,
				Throwable e) {
			status.add(new Status(IStatus.ERROR, PluginID, message, e));
		}
	}

	/**
	 * Carries a ready-made IStatus out of createEAR and createEJB; run returns getStatus()
	 * unchanged, and the exception message is that status's message.
	 */
	public static class PreExistingConfigurationException extends Exception {

        public static final String COPYRIGHT = 
            "Copyright Example Vendor 2008, 2011."; //$NON-NLS-1$

        private static final long serialVersionUID = 1139623752839020814L;
		
		/**
		 * Separate from the Throwable cause, which stays unset, so getCause returns null.
		 */
		private final IStatus cause;

		public IStatus getStatus() {
			return cause;
		}

		/**
		 * The constructor is protected, so outside this package and its subclasses the exception
		 * can only be caught, not created.
		 */
		protected PreExistingConfigurationException(IStatus cause) {
			super(cause.getMessage());
			this.cause = cause;
		}
	}

	
}
