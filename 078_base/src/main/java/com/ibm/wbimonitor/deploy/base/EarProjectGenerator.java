/*
 * Creates, for one monitor model file, an EAR project and two EJB projects in the Eclipse
 * workspace, then runs generation contributors that fill them with generated content. run loads
 * and checks the model, calls createEAR and then createEJB twice; each of these installs missing
 * facets, rejects old or conflicting ones, targets a 6.1 runtime and switches validation off. run
 * then writes build settings, reads any name mapper cache kept next to the model, and builds the
 * MmAnalyzer and StaticContext. It passes these through callGenerators, first to the hard-coded
 * contributors and then to those registered at the extension point. Afterwards it writes the name
 * mapper into the EAR, merges utility jars into the EJB manifests, builds and refreshes. Each
 * failure is stored as an IStatus in generationResult and generationResults, and the first failure
 * ends run, so callers read getGenerationProblems after run returns.
 */
package com.ibm.wbimonitor.deploy.base;

import com.ibm.wbimonitor.deploy.base.IGenerationContribution.DatabaseInformation;
import com.ibm.wbimonitor.deploy.base.IGenerationContribution.MonitoringModelInformation;
import com.ibm.wbimonitor.deploy.base.IGenerationContribution.ProjectInformation;
import com.ibm.wbimonitor.xml.expression.core.Version;
import com.ibm.wbimonitor.xml.expression.xdm.StaticContext;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.ice.mm.util.MmResourceFactoryImpl;
import com.ibm.wbimonitor.xml.ice.mm.util.MmResourceImpl;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssist;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.ws.ast.facets.core.IFacetConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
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
import org.eclipse.core.runtime.IExtensionRegistry;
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
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jst.common.project.facet.JavaFacetUtils;
import org.eclipse.jst.common.project.facet.core.JavaFacetInstallConfig;
import org.eclipse.jst.j2ee.application.internal.operations.AddComponentToEnterpriseApplicationDataModelProvider;
import org.eclipse.jst.j2ee.application.internal.operations.UpdateManifestDataModelProvider;
import org.eclipse.jst.j2ee.ejb.EJBJar;
import org.eclipse.jst.j2ee.ejb.componentcore.util.EJBArtifactEdit;
import org.eclipse.jst.j2ee.internal.common.classpath.J2EEComponentClasspathUpdater;
import org.eclipse.jst.j2ee.internal.ejb.project.operations.EjbFacetInstallDataModelProvider;
import org.eclipse.jst.j2ee.internal.project.J2EEProjectUtilities;
import org.eclipse.jst.j2ee.internal.project.facet.EARFacetProjectCreationDataModelProvider;
import org.eclipse.jst.j2ee.project.facet.EARFacetUtils;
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
 * A class that is a factory used to build a pair of ear/ejb projects and deploy
 * an application from a Monitor Model.
 */
public class EarProjectGenerator {
	
	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010."; //$NON-NLS-1$
	public static final int VERSION_MAJOR = 6;
	public static final int VERSION_MINOR = 2;
	public static final int VERSION_REVISION = 0;
	public static final int VERSION_BUGFIX = 3;
	
	public static final String versionString(int major, int minor, int revision, int bugfix) {
		return
			new StringBuilder()
			.append(Integer.toString(major)).append('.')
			.append(Integer.toString(minor)).append('.')
			.append(Integer.toString(revision)).append('.')
			.append(Integer.toString(bugfix))
			.toString();
	}

	public static final String VERSION = versionString(VERSION_MAJOR, VERSION_MINOR, VERSION_REVISION, VERSION_BUGFIX);
	
	/**
	 * Both folder names are read once, when the class is initialized. Every content path below is
	 * built from them, and the EAR facet install uses this value as the EAR content directory.
	 */
	public static final String EAR_CONTENT_SOURCE_FOLDER = ProductManager.getProperty("earContent");
	/**
	 * Used as the Java source folder when createEJB installs the Java facet on an EJB project.
	 */
	public static final String EJB_MODULE_SOURCE_FOLDER = ProductManager.getProperty("ejbContent");
	/**
	 * Project-relative paths inside the META-INF folder of the EAR content folder.
	 */
	public static final IPath MON_RESOURCES_FILE_PATH = new Path(EAR_CONTENT_SOURCE_FOLDER + "/META-INF/monResources.xml");
	public static final IPath PATH_TO_MODEL_DIR = new Path(EAR_CONTENT_SOURCE_FOLDER + "/META-INF/model"); //$NON-NLS-1$
    
    /**
     * Serves as the plug-in id of every status this class creates, and as the namespace of the
     * "generationContributions" extension point read in callGenerators.
     */
    public static final String PluginID = "com.ibm.wbimonitor.deploy.base"; //$NON-NLS-1$

    /**
     * Set as the default Java output folder when createEJB installs the Java facet.
     */
    public static final String OUTPUT_DIRECTORY = "bin"; //$NON-NLS-1$
    
    // Unique names of the XML schema and WSDL validators.
    private static final String XML_SCHEMA_VALIDATOR_UNIQUE_NAME="org.eclipse.wst.xsd.core.internal.validation.eclipse.XSDDelegatingValidator"; //$NON-NLS-1$
    private static final String WSDL_VALIDATOR_UNIQUE_NAME="org.eclipse.wst.wsdl.validation.internal.eclipse.WSDLDelegatingValidator"; //$NON-NLS-1$
    
    /**
     * findWasRuntime accepts a runtime only if one of its components has this type id and the
     * version string "6.1".
     */
    private static final String WAS_RUNTIME_COMPONENT_TYPE_ID = "com.ibm.ws.ast.st.runtime"; //$NON-NLS-1$
    
    private static final IProjectFacet WAS_COEXISTENCE_EAR_FACET;
    private static final IProjectFacetVersion WAS_COEXISTENCE_EAR_61;
    static {
		// Facets are looked up by id when the class loads. The 6.1 version is the one createEAR
		// installs when the EAR lacks the coexistence facet.
		WAS_COEXISTENCE_EAR_FACET = ProjectFacetsManager.getProjectFacet(IFacetConstants.EAR_COEXISTENCE_FACET_ID);
		WAS_COEXISTENCE_EAR_61 = WAS_COEXISTENCE_EAR_FACET.getVersion("6.1"); //$NON-NLS-1$
	}
    
    private static final IProjectFacet WAS_EXTENDED_EAR_FACET;
    private static final IProjectFacetVersion WAS_EXTENDED_EAR_61;
    static {
		// createEAR installs this 6.1 version when the EAR lacks the extended EAR facet.
		WAS_EXTENDED_EAR_FACET = ProjectFacetsManager.getProjectFacet(IFacetConstants.EAR_EXTENDED_FACET_ID);
		WAS_EXTENDED_EAR_61 = WAS_EXTENDED_EAR_FACET.getVersion("6.1"); //$NON-NLS-1$
	}
    
    private static final IProjectFacet WAS_EXTENDED_EJB_FACET;
    private static final IProjectFacetVersion WAS_EXTENDED_EJB_61;
    static {
		// createEJB installs this 6.1 version when an EJB project lacks the extended EJB facet.
		WAS_EXTENDED_EJB_FACET = ProjectFacetsManager.getProjectFacet(IFacetConstants.EJB_EXTENDED_FACET_ID);
		WAS_EXTENDED_EJB_61 = WAS_EXTENDED_EJB_FACET.getVersion("6.1"); //$NON-NLS-1$
	}
    
    /**
     * createEJB installs this version when an EJB project has no EJB facet at all.
     */
    private static final IProjectFacetVersion EJB_21 = EjbFacetInstallDataModelProvider.EJB_21;
    
    /**
     * Derived from EJB_21 so that the id comparison in createEJB and the fixed-facet set refer to
     * the same facet as the version that gets installed.
     */
    private static final IProjectFacet EJB_FACET = EJB_21.getProjectFacet ();
    
    /**
     * File extension of the name mapper cache stored next to the model.
     */
    public static final String NAMEMAPPER_EXTENSION = "namemapper";

	/**
	 * The ordinal of each constant is used as the status code, so reordering or inserting
	 * constants changes the codes that callers see; OK has ordinal 0.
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
	}
	
	/**
	 * Controls what createEAR and createEJB do with a project that already exists. none reuses it
	 * as it is, and deleteProjects deletes it together with its content before re-creating it.
	 * deleteFiles opens it and removes files through deleteUserFiles, keeping deployment
	 * descriptors, manifests and top-level dot resources.
	 */
	public static enum Overwrite {
		none,
		deleteProjects,
		deleteFiles
	}
	
	/**
	 * Signals a failure, described by an {@link IStatus}, while creating
	 * or configuring the projects.
	 */
	public static class PreExistingConfigurationException extends Exception {
		public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2010."; //$NON-NLS-1$
		
		private static final long serialVersionUID = 1139623752839020814L;
		
		/**
		 * Holds the status given to the constructor; the exception message is taken from that
		 * status's message.
		 */
		private final IStatus cause;
		public IStatus getStatus() { return cause; }
		
		/**
		 * Protected, so outside this class hierarchy and package callers only catch this exception
		 * and never create it.
		 */
		protected PreExistingConfigurationException(IStatus cause) {
			super(cause.getMessage());
			this.cause = cause;
		}
	}
	
	private final IFile mmFile;
	private final Overwrite overwrite;
	private final String ejbProjectName;
	private final String ejbConsumerProjectName;
	private final String earProjectName;
	private final IDatabaseTypeContributor databaseTypeContributor;
	/**
	 * Set only through setPreferedGenerator and handed to contributors through
	 * DatabaseInformation.getPreferedGenerator; stays null unless that setter is called.
	 */
	private String preferedGenerator;
	/**
	 * Never null once constructed, because the constructor replaces null with an empty map.
	 */
	private final Map<String, String> environment;
	
	/**
	 * The status of the last outcome of run: the first error on failure, or an OK status with an
	 * empty message on success.
	 */
	private IStatus generationResult;
	/**
	 * Collects failure statuses only. The success path of run does not add its OK status, so the
	 * list stays empty after a successful run.
	 */
	private List<IStatus> generationResults = new ArrayList<IStatus>();
	
	
	/**
	 * @deprecated 
	 */
	public EarProjectGenerator(IFile mmFile, boolean overwrite, String ejbProjectName, String ejbConsumerProjectName, String earProjectName, IDatabaseTypeContributor databaseTypeContributor) {
		// true maps to Overwrite.deleteProjects and false to Overwrite.none.
		this(mmFile, overwrite ? Overwrite.deleteProjects : Overwrite.none,
				ejbProjectName, ejbConsumerProjectName, earProjectName, databaseTypeContributor);
	}

	/**
	 * @deprecated 
	 */
	public EarProjectGenerator(IFile mmFile, Overwrite overwrite, String ejbProjectName, String ejbConsumerProjectName, String earProjectName, IDatabaseTypeContributor databaseTypeContributor) {
		// Delegates to the main constructor with an empty environment map.
		this (mmFile, overwrite, ejbProjectName, ejbConsumerProjectName, earProjectName, Collections.<String, String>emptyMap());
	}
	
	public EarProjectGenerator(IFile mmFile,
			Overwrite overwrite,
			String ejbProjectName, String ejbConsumerProjectName, String earProjectName, 
			Map<String, String> environment) {
		this.mmFile = mmFile;
		this.overwrite = overwrite;
		this.ejbProjectName = ejbProjectName;
		this.ejbConsumerProjectName = ejbConsumerProjectName;
		this.earProjectName = earProjectName;
		this.databaseTypeContributor = null;
		// A null environment is replaced by an empty immutable map, so
		// ProjectInformation.getEnvironment never hands null to contributors.
		this.environment = environment==null ? Collections.<String, String>emptyMap() : environment;
	}

	/**
	 * Allows an UI to force the use of an specific generator.
	 * @deprecated 
	 */
	public void setPreferedGenerator(String preferedGeneratorName) {
		preferedGenerator = preferedGeneratorName;
	}
	

	/**
	 * Get information about what may have happened.
	 * 
	 * @return a multi-status holding every problem recorded during the generation
	 * 
	 * @deprecated 
	 *   <i>Use {@code getGenerationProblems()} instead</i>
	 */
	public IStatus getGenerationResult() {
		// Wraps every recorded status in a MultiStatus with code OK and an empty message. A
		// MultiStatus takes the highest severity of its children, so an empty list gives OK and
		// any recorded error gives ERROR.
		return new MultiStatus(PluginID, ErrorCodes.OK.ordinal(), generationResults.toArray(new IStatus[generationResults.size()]), "", null);
	}
	
	/**
	 * Messages and explanations reported by the generators and the deployment code
	 * @return an unmodifiable view of the recorded problems
	 */
	public Collection<IStatus> getGenerationProblems() {
		// A live read-only view and not a copy, so it shows statuses added by a later call to run.
		return Collections.unmodifiableCollection(generationResults);
	}
	
	/**
	 * Installs all installable modules from the monitor model by iterating 
	 * on the collection of implementations of the extension.
	 * 
	 * @param progressMonitor Cancel this to halt the deployment.
	 */
	public void run (IProgressMonitor progressMonitor) {
		// The display name drops the extension and its dot: "orders.mm" has extension "mm", so 9 -
		// 2 - 1 = 6 characters give "orders". A name without an extension, where getFileExtension
		// is null, is kept whole.
		String fileName = mmFile.getName();
    	String fileExtention = mmFile.getFileExtension();
    	String displayName;
    	if (fileExtention==null) displayName = fileName;
    	else displayName = fileName.substring(0, fileName.length()-fileExtention.length()-1);
		// 130 units in all: 10 for each of the three projects, 70 for the generators, 10 for the
		// name mapper file, 1 + 8 + 8 for the builds and 1 for each of the three refreshes.
		progressMonitor.beginTask(MessageFormat.format(Messages.EarProjectGenerator_Generating, displayName), 130);
		try {
			// A missing model file is recorded as an error and ends the run; the finally block
			// still calls done.
			if (!mmFile.exists()) {
				generationResult = new Status(IStatus.ERROR, PluginID, ErrorCodes.MM_DOES_NOT_EXIST.ordinal(), MessageFormat.format(Messages.EarProjectGenerator_MMFileDoesNotExist, mmFile), null);
				generationResults .add(generationResult);
				return;
			}
	
			// OperationCanceledException is a RuntimeException, so it reaches the catch-all at the
			// end of run and is recorded there as UNCAUGHT_GENERATION_EXCEPTION.
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
	
			Resource resource;
			try {
				// An IOException during loading is recorded as MM_CANNOT_BE_PARSED with the
				// exception attached as its cause.
				resource = ResourceUtils.loadResource(mmFile);
			} catch (IOException e) {
				generationResult = new Status(IStatus.ERROR, PluginID, ErrorCodes.MM_CANNOT_BE_PARSED.ordinal(), MessageFormat.format(Messages.EarProjectGenerator_MMFileCannotBeParsed, mmFile), e);
				generationResults .add(generationResult);
				return;
			}
			
			// A null or unloaded resource gets the same code, with no cause attached.
			if (resource==null || !resource.isLoaded()) {
				generationResult = new Status(IStatus.ERROR, PluginID, ErrorCodes.MM_CANNOT_BE_PARSED.ordinal(), MessageFormat.format(Messages.EarProjectGenerator_MMFileCannotBeParsed, mmFile), null);
				generationResults .add(generationResult);
				return;
			}
	
			// A resource with no monitor root element is treated as unparsable as well.
			MonitorType monitoringModel = ResourceUtils.getMonitor(resource);
			if (monitoringModel==null) {
				generationResult = new Status(IStatus.ERROR, PluginID, ErrorCodes.MM_CANNOT_BE_PARSED.ordinal(), MessageFormat.format(Messages.EarProjectGenerator_MMFileCannotBeParsed, mmFile), null);
				generationResults .add(generationResult);
				return;
			}
				
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
	
			// Create the root EAR project
			
			final IProject earProject;
			try {
				// The EAR has to exist first because createEJB adds each EJB module to it. The
				// status of a PreExistingConfigurationException is recorded as it is, while a
				// CoreException falls through to the catch-all.
				earProject = createEAR(earProjectName, overwrite, new SubProgressMonitor(progressMonitor, 10, SubProgressMonitor.PREPEND_MAIN_LABEL_TO_SUBTASK));
			} catch (PreExistingConfigurationException e) {
				generationResult = e.getStatus();
				generationResults .add(generationResult);
				return;
			}
	
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
			
			// Create the EJB model logic projects
			
			final IProject ejbProject;
			try {
				// A CoreException from this call is not caught here, so it is recorded by the
				// catch-all as UNCAUGHT_GENERATION_EXCEPTION. The consumer project below turns the
				// same exception into COULD_NOT_CREATE_EJB.
				ejbProject = createEJB(ejbProjectName, overwrite, earProject, new SubProgressMonitor(progressMonitor, 10, SubProgressMonitor.PREPEND_MAIN_LABEL_TO_SUBTASK));
			} catch (PreExistingConfigurationException e) {
				generationResult = e.getStatus();
				generationResults .add(generationResult);
				return;
			}
	
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
	
			final IProject ejbConsumerProject;
			try {
				// The consumer EJB project joins the same EAR and gets the same facets, runtime
				// and manifest handling as the model logic project.
				ejbConsumerProject = createEJB(ejbConsumerProjectName, overwrite, earProject, new SubProgressMonitor(progressMonitor, 10, SubProgressMonitor.PREPEND_MAIN_LABEL_TO_SUBTASK));
			} catch (CoreException e) {
				generationResult = new Status(IStatus.ERROR, PluginID, ErrorCodes.COULD_NOT_CREATE_EJB.ordinal(), MessageFormat.format(Messages.EarProjectGenerator_EJBProjectCouldNotBeCreated, ejbConsumerProjectName), e);
				generationResults .add(generationResult);
				return;
			} catch (PreExistingConfigurationException e) {
				generationResult = e.getStatus();
				generationResults .add(generationResult);
				return;
			}
	
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
			
			// Write the build settings into the EAR project
			IFile buildSettingsFile = earProject.getFile(new Path(EAR_CONTENT_SOURCE_FOLDER + '/' + "META-INF/buildsettings.properties"));
			
			Properties properties = new Properties();
			// A random UUID gives every run a distinct build id, even when the model and its
			// timestamp have not changed.
			properties.setProperty("build", UUID.randomUUID().toString()); //$NON-NLS-1$
			properties.setProperty("generatorVersion", VERSION);
			// Properties rejects null values with a NullPointerException, so a model without an id
			// or timestamp ends the run through the catch-all.
			properties.setProperty("modelId", monitoringModel.getId());
			properties.setProperty("modelTimestamp", monitoringModel.getTimestamp());
			
			// Save the timestamp for this generation
			
			writeOutConfiguration (buildSettingsFile, properties, new NullProgressMonitor());
	
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
	
			// Strips the extension the same way as the display name. The result locates the cache
			// file "<modelName>.namemapper" in the model's folder.
			String modelFileName = mmFile.getName();
	    	String modelExtention = mmFile.getFileExtension();
	    	String modelName;
	    	if (modelExtention==null) modelName = modelFileName;
	    	else modelName = modelFileName.substring(0, modelFileName.length()-modelExtention.length()-1);
	
			// Read the existing NameMapper, if there is one
			
			final NameMapper nameMapper = new NameMapper();
			// The name mapper cache is looked for next to the model file, in the same container.
			IContainer mmContainer = mmFile.getParent();
			// findMember returns null when the cache is absent, and the instanceof test then
			// fails, so a missing cache leaves the NameMapper empty.
			IResource existingNameMapper = mmContainer.findMember(modelName + '.' + NAMEMAPPER_EXTENSION);
			if (existingNameMapper instanceof IFile && existingNameMapper.exists()) {
				nameMapper.readCacheFromDisk(((IFile) existingNameMapper).getContents());
			}

			// Run the precompiler to get the error messages
			ResourceSet resourceSet = new ResourceSetImpl();
			// Registers the mm factory in a fresh resource set, so the model is loaded a second
			// time as an MmResourceImpl, separate from the resource read above. The cast on the
			// following lines relies on this registration.
			resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("mm", new MmResourceFactoryImpl());

			// The platform resource URI is built from the file's full workspace path.
			URI mmURI = URI.createPlatformResourceURI(mmFile.getFullPath().toString());
			// getResource with loadOnDemand true loads the file now; a load failure surfaces as a
			// runtime exception and reaches the catch-all.
			MmResourceImpl mmResource = (MmResourceImpl) resourceSet.getResource(mmURI, true);
			final MmAnalyzer mmAnalyzer;
			try {
				// Any exception while constructing the analyzer is recorded as
				// MONITOR_MODEL_PRECOMPILER_ERROR and ends the run.
				mmAnalyzer = new MmAnalyzer(monitoringModel, mmResource);
			} catch (Exception e) {
				generationResult = new Status(IStatus.ERROR, PluginID, ErrorCodes.MONITOR_MODEL_PRECOMPILER_ERROR.ordinal(), Messages.EarProjectGenerator_MonitorModelPrecompilerError, e);
				generationResults .add(generationResult);
				return;
			}
			
			// The XPath static context uses the latest language version, the model's
			// prefix-to-namespace mapping, and the function signatures of the model's XPath
			// function groups.
			final StaticContext staticContext = new StaticContext(Version.Latest, XPathFunctionAssist.getNamespaceForPrefix(monitoringModel),
					null, null, null, XPathFunctionAssist.getSignatures(XPathFunctionAssist.getNamespacesForXPathFunctionGroup(monitoringModel), null));

			// A local class, so contributors can see the three projects through the final locals
			// and register utility jars that run reads once the generators have finished.
			class ProjectInformationImpl implements ProjectInformation {
				
				public IProject getEarProject() { return earProject; }
				public IProject getModelLogicEjbProject() { return ejbProject; }
				public IProject getConsumerEjbProject() { return ejbConsumerProject; }

				/**
				 * Left public so run can pass the names, in the order contributors added them, to
				 * makeEjbDependOnEarJars.
				 */
				public List<String> utilityJarFileNames = new ArrayList<String> ();
				
				public void addUtilityJar(String utilityJarFileName) {
					utilityJarFileNames.add(utilityJarFileName);
				}
				
				public Map<String, String> getEnvironment() { return environment; }
			}
			final ProjectInformationImpl projectInformation = new ProjectInformationImpl ();
		
			// The anonymous classes expose the captured model, analyzer, context and name mapper.
			// Contributors write into the same NameMapper instance that is saved afterwards.
			Collection<IStatus> errors = callGenerators(new MonitoringModelInformation() {
				
				public IFile getMonitoringModelFile() {
					return mmFile;
				}
				
				public MonitorType getMonitorType() {
					return monitoringModel;
				}
				
				public MmAnalyzer getMmAnalyzer() {
					return mmAnalyzer;
				}
				
				public StaticContext getStaticContext() {
					return staticContext;
				}
				
			}, projectInformation, new DatabaseInformation() {
	
				public NameMapper getNameMapper() {
					return nameMapper;
				}
				
				public IDatabaseTypeContributor getDatabase() {
					return databaseTypeContributor;
				}
				
				public String getSchemaName() {
					// A fixed value is returned for every model.
					return "deprecated";
				}
				
				public String getPreferedGenerator() {
					return preferedGenerator;
				}
				
			}, new SubProgressMonitor(progressMonitor, 70, SubProgressMonitor.PREPEND_MAIN_LABEL_TO_SUBTASK));
			
			// On any contributor error the first error becomes generationResult and all of them
			// are recorded. The name mapper file, the manifests and the builds are then skipped.
			if (!errors.isEmpty()) {
				generationResult = errors.iterator().next();
				generationResults .addAll(errors);
				return;
			}
			
			
			
			{
				// Written after the contributors have run, so the file holds every name they
				// mapped, at <earContent>/META-INF/namemapper/namemapper.properties.
				IFile nameMapperPropertiesFile = earProject.getFile(new Path(EAR_CONTENT_SOURCE_FOLDER + '/' + "META-INF/namemapper/namemapper.properties"));
				// The producer fills the stream that ResourceUtils.createIFile supplies for the
				// new file's contents.
				Pipe.Producer producer = new Pipe.Producer() {
					public void produce(OutputStream out) {
						nameMapper.writeCacheToDisk(out);
					}
				};
				try {
					// A CoreException or an IOException is recorded as
					// COULD_NOT_CREATE_NAMEMAPPER.
					ResourceUtils.createIFile(nameMapperPropertiesFile, producer, new SubProgressMonitor(progressMonitor, 10, SubProgressMonitor.PREPEND_MAIN_LABEL_TO_SUBTASK));
				} catch (CoreException e) {
					generationResult = new Status(IStatus.ERROR, PluginID, ErrorCodes.COULD_NOT_CREATE_NAMEMAPPER.ordinal(), Messages.EarProjectGenerator_CouldNotCreateNamemapper, e);
					generationResults .add(generationResult);
					return;
				} catch (IOException e) {
					generationResult = new Status(IStatus.ERROR, PluginID, ErrorCodes.COULD_NOT_CREATE_NAMEMAPPER.ordinal(), Messages.EarProjectGenerator_CouldNotCreateNamemapper, e);
					generationResults .add(generationResult);
					return;
				}
			}
			
			//Make ejb projects depend on the jars needed
			
			IStatus status = makeEjbDependOnEarJars(ejbProject, projectInformation.utilityJarFileNames, new NullProgressMonitor());
			if (!status.isOK()) {
				generationResult = status;		
				generationResults .add(generationResult);
				return;
			}
			
			// The consumer project gets the same jar list as the model logic project.
			status = makeEjbDependOnEarJars(ejbConsumerProject, projectInformation.utilityJarFileNames, new NullProgressMonitor());
			if (!status.isOK()) {
				generationResult = status;
				generationResults .add(generationResult);
				return;
			}
			
			//Update the EJB class path
			J2EEComponentClasspathUpdater.getInstance().forceUpdate(Collections.singleton(ejbProject),false);
			
			//Force a full build of the projects; build failures are ignored
			try {
				// The builds take 1, 8 and 8 units. A CoreException from an earlier build skips
				// the later builds in this block as well.
				earProject.build(IncrementalProjectBuilder.FULL_BUILD, new SubProgressMonitor(progressMonitor, 1));
				ejbProject.build(IncrementalProjectBuilder.FULL_BUILD, new SubProgressMonitor(progressMonitor, 8));
				ejbConsumerProject.build(IncrementalProjectBuilder.FULL_BUILD, new SubProgressMonitor(progressMonitor, 8));
			} catch (CoreException e) {

			}
			
			// The refreshes use infinite depth so the workspace picks up files written by builders
			// and contributors outside its resource API.
			earProject.refreshLocal(IResource.DEPTH_INFINITE, new SubProgressMonitor(progressMonitor, 1));
			ejbProject.refreshLocal(IResource.DEPTH_INFINITE, new SubProgressMonitor(progressMonitor, 1));
			ejbConsumerProject.refreshLocal(IResource.DEPTH_INFINITE, new SubProgressMonitor(progressMonitor, 1));
			
			// The success status is not added to generationResults, so getGenerationProblems
			// returns an empty collection after a successful run.
			generationResult = new Status(IStatus.OK, PluginID, ErrorCodes.OK.ordinal(), new String(), null);
		
		} catch (Exception e) {
			// Catches cancellation, runtime exceptions and the checked exceptions not handled
			// above, all under UNCAUGHT_GENERATION_EXCEPTION.
			generationResult = new Status(IStatus.ERROR, PluginID, ErrorCodes.UNCAUGHT_GENERATION_EXCEPTION.ordinal(), Messages.EarProjectGenerator_UncaughtGenerationException, e);
			generationResults .add(generationResult);
			return;
			
		} finally {
			// Runs on every return path, including the early error returns.
			progressMonitor.done();
		}
	}
	
	// Internal helper methods
	
	private static void writeOutConfiguration (IFile file, final Properties properties, IProgressMonitor progressMonitor) throws IOException, CoreException {
		// store with a null comment writes a single date header line followed by the entries.
		Pipe.Producer producer = new Pipe.Producer() {
			public void produce(OutputStream out) {
				try {
					properties.store(out, null);
				} catch (IOException e) {
					// produce declares no checked exceptions, so the IOException travels out
					// wrapped in a RuntimeException.
					throw new RuntimeException(e);
				}
			}
		};
		// The IOException and CoreException thrown by this call are not caught in run's main path,
		// so they end up in the catch-all.
		ResourceUtils.createIFile(file, producer, progressMonitor);
	}

	/**
	 * Drives the UpdateManifest operation with MERGE set to true, so the names are added to the
	 * existing Class-Path instead of replacing it. An empty list leaves the Class-Path as it was.
	 */
	private static IStatus makeEjbDependOnEarJars (IProject ejbProject, List<String> jarNames, IProgressMonitor progressMonitor) {
		IDataModel updateEjbManifest = DataModelFactory.createDataModel(new UpdateManifestDataModelProvider());
		updateEjbManifest.setProperty("UpdateManifestDataModel.PROJECT_NAME", ejbProject.getName());
		updateEjbManifest.setBooleanProperty("UpdateManifestDataModel.MERGE", true);
		updateEjbManifest.setProperty("UpdateManifestDataModel.CLASSPATH_LIST", jarNames);
		updateEjbManifest.setProperty("UpdateManifestDataModel.MANIFEST_FILE", J2EEProjectUtilities.getManifestFile(ejbProject));
		try {
			// An ExecutionException becomes an error status with code 0 and the exception's
			// localized message.
			updateEjbManifest.getDefaultOperation().execute(progressMonitor, null);
		} catch (ExecutionException e) {
			return new Status(IStatus.ERROR, PluginID, 0, e.getLocalizedMessage(), e);
		}
		return Status.OK_STATUS;
	}
	
	/**
	 * Contributors that always run before the ones registered at the extension point.
	 */
	private static final IGenerationContribution [] HARD_CODED_GENERATORS = {
		new UDFContribution(), 
		new ServerJarsContribution(),
	};

	/**
	 * Gives one progress unit to each contributor. The hard-coded contributors run first, and the
	 * extension contributors then run inside one workspace runnable, so their resource change
	 * notifications are batched until all of them finish. Every non-OK status, including warnings,
	 * is collected, and one failure does not stop the rest.
	 */
	private Collection<IStatus> callGenerators(
			final MonitoringModelInformation mmi,
			final ProjectInformation pi,
			final DatabaseInformation di, IProgressMonitor progressMonitor) {

		final Collection<IStatus> errors = new ArrayList<IStatus>();
		
		IExtensionRegistry  extensionRegistry = Platform.getExtensionRegistry ();
		IExtensionPoint extensionPoint = extensionRegistry.getExtensionPoint(PluginID, "generationContributions");
		final IConfigurationElement [] elements = extensionPoint.getConfigurationElements();
		// The task size is the number of registered configuration elements plus the number of
		// hard-coded contributors.
		progressMonitor.beginTask(Messages.EarProjectGenerator_GeneratingApplication, elements.length + HARD_CODED_GENERATORS.length);
		try {
			for (IGenerationContribution generator: HARD_CODED_GENERATORS) {
				// There is no cancellation check between hard-coded contributors; cancellation is
				// checked only in the extension loop.
				IStatus result = generator.generateContribution(mmi, pi, di, new SubProgressMonitor(progressMonitor, 1, SubProgressMonitor.PREPEND_MAIN_LABEL_TO_SUBTASK));
				if (!result.isOK()) {
					errors.add(result);
				}
			}
	
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			try {
				// The runnable ignores its own monitor and takes sub-monitors from the outer
				// progressMonitor, so the outer task still counts the work.
				workspace.run(new IWorkspaceRunnable() {
					
					public void run(IProgressMonitor childProgressMonitor) {
	
						for (IConfigurationElement element: elements) {
							// Cancellation propagates out of workspace.run and reaches run's
							// catch-all.
							if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
	
							IStatus result = callGenerator(element, mmi, pi, di, new SubProgressMonitor(progressMonitor, 1));
							if (!result.isOK()) {
								errors.add(result);
							}
						}
					}
				}, new NullProgressMonitor());
				// Returning inside the try still lets finally call done.
				return errors;
			} catch (CoreException e) {
				// A CoreException from workspace.run is wrapped and ends up in run's catch-all.
				throw new RuntimeException(e);
			}
		} finally {
			progressMonitor.done();
		}
	}
	
	/**
	 * Creates a new instance from the "class" attribute on every call. Instantiation failure maps
	 * to CANNOT_INSTANTIATE_CONTRIBUTOR, a class that is not an IGenerationContribution maps to
	 * INVALID_CONTRIBUTOR, and otherwise the contributor's own status is returned.
	 */
	private IStatus callGenerator(IConfigurationElement element,
			MonitoringModelInformation mmi, ProjectInformation pi,
			DatabaseInformation di, IProgressMonitor progressMonitor) {
		// element.getName() is the configuration element's tag name, so every contributor
		// registered under the same tag shows the same task label.
		progressMonitor.beginTask(MessageFormat.format(Messages.EarProjectGenerator_RunningGenerator, element.getName()), 1);
		// The empty subtask clears any label left by the previous contributor.
		progressMonitor.subTask(new String());
		try {
			
			
			Object potentialContributor;
			try {
				potentialContributor = element.createExecutableExtension("class");
			} catch (CoreException e) {
				return new Status(IStatus.ERROR, PluginID, ErrorCodes.CANNOT_INSTANTIATE_CONTRIBUTOR.ordinal(), MessageFormat.format(Messages.EarProjectGenerator_ContributorCouldNotBeInstantiated, element.getName()), e);
			}
			if (!(potentialContributor instanceof IGenerationContribution)) {
				return new Status(IStatus.ERROR, PluginID, ErrorCodes.INVALID_CONTRIBUTOR.ordinal(), MessageFormat.format(Messages.EarProjectGenerator_ContributorDoesNotImplementInterface, element.getName()), null);
			}
			IGenerationContribution contribution = (IGenerationContribution) potentialContributor;
			
			return contribution.generateContribution(mmi, pi, di, new SubProgressMonitor(progressMonitor, 1, SubProgressMonitor.PREPEND_MAIN_LABEL_TO_SUBTASK));
			
		} finally {
			progressMonitor.done();
		}
	}

	// EAR project deployment internals
	
	/**
	 * Creates an {@code .ear} project and returns its {@link IProject}.
	 * The UI may need the returned project, so it can be edited.
	 * <p>
	 * If an existing EAR project is found, then its compatible facets will be left in place.
	 * </p>
	 * <p>
	 * If it finds an EAR project with facet versions that are incompatible, or with facets
	 * that conflict with the ones to install, a {@link PreExistingConfigurationException}
	 * is thrown.
	 * </p>
	 * @param earProjectName name of the EAR project
	 * @param overwrite what to do with an existing project
	 * @param progressMonitor
	 * @return the EAR project
	 * @throws CoreException
	 * @throws PreExistingConfigurationException
	 */
	public static IProject createEAR (String earProjectName, Overwrite overwrite,
			IProgressMonitor progressMonitor) throws CoreException, PreExistingConfigurationException {
		// getProject only returns a handle; whether the project exists is checked next.
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IWorkspaceRoot root = workspace.getRoot();
		IProject earProject = root.getProject(earProjectName);
		progressMonitor.beginTask(MessageFormat.format(Messages.EarProjectGenerator_CreatingEARProject, earProjectName), 70);
		progressMonitor.subTask(new String());
		
		try {
			
			// deleteProjects deletes the project and its content, with force. deleteFiles must
			// open the project first so that members() can list its files. none only advances
			// progress.
			if (earProject.exists()) {
				if (overwrite == Overwrite.deleteProjects) {
					earProject.delete(true, true, new SubProgressMonitor(progressMonitor, 10));
				} else if (overwrite == Overwrite.deleteFiles) {
					//Open the project so its files can be found and deleted.
					earProject.open(new SubProgressMonitor(progressMonitor, 1));
					deleteUserFiles(earProject, new SubProgressMonitor(progressMonitor, 9));
				} else {
					progressMonitor.worked(10);
				}
			}
			// After a delete the project no longer exists and is created again; a kept project is
			// reused.
			if (!earProject.exists()) {
				earProject.create(new SubProgressMonitor(progressMonitor, 10));
			} else {
				progressMonitor.worked(10);
			}
				
			// An open failure becomes COULD_NOT_CREATE_EAR instead of a CoreException.
			try {
				earProject.open(new SubProgressMonitor(progressMonitor, 10));
			} catch (CoreException e) {
				throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.COULD_NOT_CREATE_EAR.ordinal(), Messages.EarProjectGenerator_EARProjectWillNotTakeFacet, null));
			}
			
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
			
			// Converts the project into a faceted project when it is not one yet; a null result is
			// reported as EAR_PROJECT_REFUSES_FACET.
			IFacetedProject earFacetedProject = ProjectFacetsManager.create(earProject, true, new SubProgressMonitor(progressMonitor, 10));
			if (earFacetedProject==null) {
				throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EAR_PROJECT_REFUSES_FACET.ordinal(), Messages.EarProjectGenerator_EARProjectWillNotTakeFacet, null));
			}
	
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
				
			IProjectFacetVersion
				existingEarFacetVersion = null,
				existingCoexistanceFacetVersion = null,
			    existingExtendedFacetVersion = null;
	
			Set<IProjectFacetVersion> existingFacetVersions = earFacetedProject.getProjectFacets();
			// EAR versions 1.2 and 1.3 are rejected and any other EAR version is kept. Coexistence
			// and extended facets at "5.1" or "6.0" are rejected, and other versions are kept.
			// Facets other than these three are not examined here.
			for (IProjectFacetVersion existingFacetVersion: existingFacetVersions) {
				String version = existingFacetVersion.getVersionString();
				IProjectFacet existingFacet =  existingFacetVersion.getProjectFacet();
				
				// Reject facet versions that are too old.

				if (existingFacet.getId().equals(EARFacetUtils.EAR_FACET.getId())) {
					if (version.equals(EARFacetUtils.EAR_12.getVersionString()) ||
							version.equals(EARFacetUtils.EAR_13.getVersionString())) {
						throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EAR_FACET_VERSION_INCOMPATIBLE.ordinal(), Messages.EarProjectGenerator_IncompatibleEARFacetVersion, null));
					} else {
						existingEarFacetVersion = existingFacetVersion;
					}
					
				} else if (existingFacet.getId().equals(IFacetConstants.EAR_COEXISTENCE_FACET_ID)) {
					if (version.equals("5.1") || 
							version.equals("6.0")) { //$NON-NLS-1$ //$NON-NLS-2$
						throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EAR_COEXISTENCE_FACET_VERSION_INCOMPATIBLE.ordinal(), Messages.EarProjectGenerator_IncompatibleEARCoexistenceFacetVersion, null));
					} else {
						existingCoexistanceFacetVersion = existingFacetVersion;
					}
					
				} else if (existingFacet.getId().equals(IFacetConstants.EAR_EXTENDED_FACET_ID)) {
					if (version.equals("5.1") || 
							version.equals("6.0")) { //$NON-NLS-1$ //$NON-NLS-2$
						throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EAR_EXTENDED_FACET_VERSION_INCOMPATIBLE.ordinal(), Messages.EarProjectGenerator_IncompatibleEARExtendedFacetVersion, null));
					} else {
						existingExtendedFacetVersion = existingFacetVersion;
					}
				}
			}
			
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
	
			// Install new facets when not found
			
			IProjectFacetVersion 
				earFacetVersionToInstall = existingEarFacetVersion==null ? EARFacetUtils.EAR_14 : null,
				coexistenceFacetVersionToInstall = existingCoexistanceFacetVersion==null ? WAS_COEXISTENCE_EAR_61 : null,
				extendedFacetVersionToInstall = existingExtendedFacetVersion==null ? WAS_EXTENDED_EAR_61 : null;
	
			// Existing facets must not conflict with the facets to install.
			for (IProjectFacetVersion existingFacetVersion: existingFacetVersions) {
				{
					// Every conflict is checked before any installation, so a conflict throws
					// before the project is changed by this step.
					if (earFacetVersionToInstall!=null && existingFacetVersion.conflictsWith(earFacetVersionToInstall)) {
						throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EAR_FACET_CONFLICTS_WITH_EXISTING_FACETS.ordinal(), 
								MessageFormat.format(Messages.EarProjectGenerator_EARFacetConflicts, existingFacetVersion.getProjectFacet().getLabel()),
								null));
					}
				} {
					if (coexistenceFacetVersionToInstall!=null && existingFacetVersion.conflictsWith(coexistenceFacetVersionToInstall)) {
						throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EAR_COEXISTENCE_FACET_CONFLICTS_WITH_EXISTING_FACETS.ordinal(), 
								MessageFormat.format(Messages.EarProjectGenerator_EARCoexistenceFacetConflicts, existingFacetVersion.getProjectFacet().getLabel()), 
								null));
					}
				} {
					if (extendedFacetVersionToInstall!=null && existingFacetVersion.conflictsWith(extendedFacetVersionToInstall)) {
						throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EAR_EXTENDED_FACET_CONFLICTS_WITH_EXISTING_FACETS.ordinal(), 
								MessageFormat.format(Messages.EarProjectGenerator_EARExtendedFacetConflicts, existingFacetVersion.getProjectFacet().getLabel()), 
								null));
					}
				}
			}
			
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
	
			// Installing facets
			
			if (earFacetVersionToInstall!=null) {
				IActionDefinition earInstallAction = earFacetVersionToInstall.getActionDefinition(
					Collections.singleton(earFacetVersionToInstall), IFacetedProject.Action.Type.INSTALL );
	
				// Config for the EAR facet install: the content directory is set and the install
				// is marked to execute.
				IDataModel config = (IDataModel) earInstallAction.createConfigObject();
				
				config.setStringProperty("IEarFacetInstallDataModelProperties.CONTENT_DIR", EAR_CONTENT_SOURCE_FOLDER);
				config.setBooleanProperty("IFacetDataModelProperties.SHOULD_EXECUTE", true);
	
				// Sets the EAR up as the master project through the internal EAR creation data model.
				IDataModel master = DataModelFactory.createDataModel(new EARFacetProjectCreationDataModelProvider());
				// The master data model is an EAR creation model that carries the project name
				// from the config and maps the EAR facet id to this config; it is attached to the
				// config as its master project.
				master.setStringProperty("IFacetDataModelProperties.FACET_PROJECT_NAME", config.getStringProperty("IFacetDataModelProperties.FACET_PROJECT_NAME"));
				master.setProperty("IFacetProjectCreationDataModelProperties.FACET_DM_MAP", Collections.singletonMap(EARFacetUtils.EAR_FACET.getId(), config));
				master.setProperty("IFacetProjectCreationDataModelProperties.FACET_ACTION_MAP", Collections.EMPTY_MAP);
				master.setProperty("FacetProjectCreationDataModelProvider.REQUIRED_FACETS_COLLECTION", Collections.singletonList(EARFacetUtils.EAR_FACET));
				config.setProperty("FacetInstallDataModelProvider.MASTER_PROJECT_DM", master);
				
				// Renderer validation is switched off during the install and switched back on in
				// finally only if it was on before, so the previous setting survives an exception.
				boolean validating = RendererFactory.getDefaultRendererFactory().isValidating();
				if (validating) RendererFactory.getDefaultRendererFactory().setValidating(false);
				try {
					earFacetedProject.installProjectFacet(earFacetVersionToInstall, config, new SubProgressMonitor(progressMonitor, 10));
				} finally {
					if (validating) RendererFactory.getDefaultRendererFactory().setValidating(true);
				}
	
			} else {
				progressMonitor.worked(10);
			}
			
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
			
			if (coexistenceFacetVersionToInstall!=null) {
				// A null config makes the facet use its default install configuration.
				earFacetedProject.installProjectFacet(coexistenceFacetVersionToInstall, null, 
						new SubProgressMonitor(progressMonitor, 10));
			}  else {
				progressMonitor.worked(10);
			}
			
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
			
			if (extendedFacetVersionToInstall!=null) {
				earFacetedProject.installProjectFacet(extendedFacetVersionToInstall, null, 
						new SubProgressMonitor(progressMonitor, 10));
			}  else {
				progressMonitor.worked(10);
			}
			
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
	
			// Lock-down the EAR facet so it cannot be changed.
	
			Set<IProjectFacet> earFixedFacets = new HashSet<IProjectFacet>(earFacetedProject.getFixedProjectFacets());
			earFixedFacets.add(EARFacetUtils.EAR_FACET);
			earFacetedProject.setFixedProjectFacets(earFixedFacets);
	
			// Set the runtime.
			
			IRuntime was61FacetRuntime = findWasRuntime();
	
			// Fails with NO_RUNTIME when no runtime of the required type and version is defined.
			if (was61FacetRuntime==null) {
				throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.NO_RUNTIME.ordinal(), Messages.EarProjectGenerator_WAS61FacetRuntimeNotFound, null));
			}
			// Adds the runtime and sets it as primary only when it is not already targeted; an
			// already targeted runtime is left as it is, whether primary or not.
			if (!earFacetedProject.getTargetedRuntimes().contains(was61FacetRuntime)) {
				// Associate runtime and set as primary runtime
				earFacetedProject.addTargetedRuntime(was61FacetRuntime, new SubProgressMonitor(progressMonitor, 10));
				earFacetedProject.setPrimaryRuntime(was61FacetRuntime, new SubProgressMonitor(progressMonitor, 10));
			} else {
				progressMonitor.worked(20);
			}
			
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
			
			// Uses the workspace default charset and falls back to UTF-8 when it is null or empty.
			String charSet = ResourcesPlugin.getWorkspace().getRoot().getDefaultCharset();
			if (charSet == null || charSet.length()==0) charSet = "UTF-8"; //$NON-NLS-1$
			earProject.setDefaultCharset(charSet, new SubProgressMonitor(progressMonitor, 10));
	
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
	
			//Switch validation off for the project
			try {
				// An InvocationTargetException while disabling validation becomes
				// WORKSPACE_VALIDATION_CONFIG_INVALID.
				turnOffValidation(earProject);
			} catch (InvocationTargetException e) {
				throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.WORKSPACE_VALIDATION_CONFIG_INVALID.ordinal(), Messages.EarProjectGenerator_WAS61FacetRuntimeNotFound,e));
			}
			
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
			
			return earProject;
		} finally {
			progressMonitor.done();
		}
	}

	/**
	 * Switches validation off for the project.
	 */
	private static void turnOffValidation(IProject earProject) throws InvocationTargetException {
		// Disables validation for this project only, through the validation framework's default
		// instance.
		ValidationFramework vf = ValidationFramework.getDefault();
		vf.disableValidation(earProject);
	}

	/**
	 * Scans every runtime. The first one with a 6.1 component of the required type that is not a
	 * stub wins and ends both loops; otherwise the last matching stub is returned, or null when
	 * nothing matches. For example, [A stub, B real] gives B, and [A stub, C stub] gives C.
	 */
	private static IRuntime findWasRuntime() {
		//Getting a WAS 6.1 runtime, preferring one that is not a stub
		IRuntime was61FacetRuntime = null;
		IRuntime was61FacetStub = null;
		runtimes:
		for (IRuntime runtime: RuntimeManager.getRuntimes()) {
			for (IRuntimeComponent component: runtime.getRuntimeComponents()) {
				if (WAS_RUNTIME_COMPONENT_TYPE_ID.equals(component.getRuntimeComponentType().getId()) &&
						"6.1".equals(component.getRuntimeComponentVersion().getVersionString())) { //$NON-NLS-1$
					
					if (isStub(runtime)) {
						was61FacetStub = runtime;
					} else {
						was61FacetRuntime = runtime;
						break runtimes;
					}
				}
			}
		}
		if (was61FacetRuntime==null) was61FacetRuntime=was61FacetStub;
		return was61FacetRuntime;
	}

	/**
	 * Returns whether the server runtime behind {@code runtime} is a stub,
	 * or cannot be found.
	 */
	private static boolean isStub(IRuntime runtime) {
		// Looks up the server runtime whose id is stored in the facet runtime's "id" property and
		// returns its isStub value. A missing id, or an id with no server runtime, counts as a
		// stub.
		Map<String, String> properties = runtime.getProperties();
		String id = properties.get("id");
		if (id!=null) {
			org.eclipse.wst.server.core.IRuntime realRuntime = ServerCore.findRuntime(id);
			if (realRuntime!=null) {
				return realRuntime.isStub();
			}
		}
		return true;
	}

	/**
	 * Creates an EJB project, adds it to the given {@code .ear} project and returns its {@link IProject}.
	 * The UI may need the returned project, so it can be edited.
	 * <p>
	 * If an existing EJB project is found, then its compatible facets will be left in place.
	 * </p>
	 * <p>
	 * If it finds an EJB project with facet versions that are incompatible, or with facets
	 * that conflict with the ones to install, a {@link PreExistingConfigurationException}
	 * is thrown.
	 * </p>
	 * @param ejbProjectName name of the EJB project
	 * @param overwrite what to do with an existing project
	 * @param earProject The {@code .ear} project which this project joins.
	 * @param progressMonitor
	 * @return the EJB project
	 * @throws CoreException
	 * @throws PreExistingConfigurationException
	 */
	public static IProject createEJB (
			String ejbProjectName, Overwrite overwrite,
			IProject earProject,
			IProgressMonitor progressMonitor) throws CoreException, PreExistingConfigurationException {
		// getProject only returns a handle; existence is checked next.
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IWorkspaceRoot root = workspace.getRoot();
		IProject ejbProject = root.getProject(ejbProjectName);
		progressMonitor.beginTask(MessageFormat.format(Messages.EarProjectGenerator_CreatingEJBProject, ejbProjectName), 100);
		progressMonitor.subTask(new String());
		try {
			// The same Overwrite handling as createEAR: delete with content, delete user files
			// after opening, or only advance progress.
			if (ejbProject.exists()) {
				if (overwrite == Overwrite.deleteProjects) {
					ejbProject.delete(true, true, new SubProgressMonitor(progressMonitor, 10));
				} else if (overwrite == Overwrite.deleteFiles) {
					//Open the project so its files can be found and deleted.
					ejbProject.open(new SubProgressMonitor(progressMonitor, 1));
					deleteUserFiles(ejbProject, new SubProgressMonitor(progressMonitor, 9));
				} else {
					progressMonitor.worked(10);
				}
			}
			if (!ejbProject.exists()) {
				ejbProject.create(new SubProgressMonitor(progressMonitor, 10));
			} else {
				progressMonitor.worked(10);
			}
			// Unlike createEAR, an open failure here propagates as a CoreException.
			ejbProject.open(new SubProgressMonitor(progressMonitor, 10));
			
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
			
			// A null faceted project is reported as EJB_PROJECT_REFUSES_FACET.
			IFacetedProject ejbFacetedProject = ProjectFacetsManager.create(ejbProject, true, new SubProgressMonitor(progressMonitor, 10));
			if (ejbFacetedProject==null) {
				throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EJB_PROJECT_REFUSES_FACET.ordinal(), Messages.EarProjectGenerator_EJBProjectWillNotTakeFacet, null));
			}
	
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
				
			IProjectFacetVersion 
				existingJavaFacetVersion = null,
				existingEjbFacetVersion = null,
			    existingExtendedEjbFacetVersion = null;
	
			Set<IProjectFacetVersion> existingFacetVersions = ejbFacetedProject.getProjectFacets();
			// Java 1.3 and 1.4, EJB 1.1 and 2.0, and extended EJB "5.1" and "6.0" are rejected.
			// Other versions of these three facets are kept, and other facets are not examined.
			for (IProjectFacetVersion existingFacetVersion: existingFacetVersions) {
				String version = existingFacetVersion.getVersionString();
				IProjectFacet existingFacet =  existingFacetVersion.getProjectFacet();
				
				// Reject facet versions that are too old.
	
				if (existingFacet.getId().equals(JavaFacetUtils.JAVA_FACET.getId())) {
					if (version.equals(JavaFacetUtils.JAVA_13.getVersionString()) ||
							version.equals(JavaFacetUtils.JAVA_14.getVersionString())) {
						throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.JAVA_FACET_VERSION_INCOMPATIBLE.ordinal(), Messages.EarProjectGenerator_IncompatibleJavaFacetVersion, null));
					} else {
						existingJavaFacetVersion = existingFacetVersion;
					}
	
				} else if (existingFacet.getId().equals(EJB_FACET.getId())) {
					if (version.equals(EjbFacetInstallDataModelProvider.EJB_11.getVersionString()) ||
							version.equals(EjbFacetInstallDataModelProvider.EJB_20.getVersionString())) {
						throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EJB_FACET_VERSION_INCOMPATIBLE.ordinal(), Messages.EarProjectGenerator_IncompatibleEJBFacetVersion, null));
					} else {
						existingEjbFacetVersion = existingFacetVersion;
					}
					
				} else if (existingFacet.getId().equals(IFacetConstants.EJB_EXTENDED_FACET_ID)) {
					if (version.equals("5.1") || 
							version.equals("6.0")) { //$NON-NLS-1$ //$NON-NLS-2$
						throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EXTENDED_EJB_FACET_VERSION_INCOMPATIBLE.ordinal(), Messages.EarProjectGenerator_IncompatibleEJBExtendedFacetVersion, null));
					} else {
						existingExtendedEjbFacetVersion = existingFacetVersion;
					}
				}
			}
			
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
	
			// Install new facets when not found
			
			IProjectFacetVersion 
				javaFacetVersionToInstall = existingJavaFacetVersion==null ? JavaFacetUtils.JAVA_50 : null,
				ejbFacetVersionToInstall = existingEjbFacetVersion==null ? EJB_21 : null,
				extendedEjbFacetVersionToInstall = existingExtendedEjbFacetVersion==null ? WAS_EXTENDED_EJB_61 : null;
	
			// Existing facets must not conflict with the facets to install.
			for (IProjectFacetVersion existingFacetVersion: existingFacetVersions) {
				{
					// All conflicts are checked before any facet is installed on the EJB project.
					if (javaFacetVersionToInstall!=null && existingFacetVersion.conflictsWith(javaFacetVersionToInstall)) {
						throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.JAVA_FACET_CONFLICTS_WITH_EXISTING_FACETS.ordinal(), 
								MessageFormat.format(Messages.EarProjectGenerator_JavaFacetConflicts, existingFacetVersion.getProjectFacet().getLabel()), 
								null));
					}
				} {
					if (ejbFacetVersionToInstall!=null && existingFacetVersion.conflictsWith(ejbFacetVersionToInstall)) {
						throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EJB_FACET_CONFLICTS_WITH_EXISTING_FACETS.ordinal(), 
								MessageFormat.format(Messages.EarProjectGenerator_EJBFacetConflicts, existingFacetVersion.getProjectFacet().getLabel()), 
								null));
					}
				} {
					if (extendedEjbFacetVersionToInstall!=null && existingFacetVersion.conflictsWith(extendedEjbFacetVersionToInstall)) {
						throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.EXTENDED_EJB_FACET_CONFLICTS_WITH_EXISTING_FACETS.ordinal(), 
								MessageFormat.format(Messages.EarProjectGenerator_EJBExtendedFacetConflicts, existingFacetVersion.getProjectFacet().getLabel()), 
								null));
					}
				}
			}
	
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
			
			// Installing facets
			if (javaFacetVersionToInstall!=null) {
				IActionDefinition javaInstallAction = javaFacetVersionToInstall.getActionDefinition(
					Collections.singleton(javaFacetVersionToInstall), IFacetedProject.Action.Type.INSTALL );
	
				// The Java facet config gets the EJB source folder and "bin" as its default output
				// folder.
				JavaFacetInstallConfig config = (JavaFacetInstallConfig) javaInstallAction.createConfigObject();
				config.setSourceFolder(new Path(EJB_MODULE_SOURCE_FOLDER));
				config.setDefaultOutputFolder(new Path(OUTPUT_DIRECTORY));
				
				// Poll, for about a minute at most, while the Java project still exists.
				final int REFRESH_ATTEMPTS = 6000;
				// Waits while the JDT Java project for this project still exists, checking every
				// 10 ms up to 6000 times, so at most about 60 seconds. The loop ends at once when
				// exists() is false; cancellation is checked on each pass and interruptions are
				// ignored.
				IJavaProject javaProject = JavaCore.create(ejbProject);
				for (int attempt=0; attempt<REFRESH_ATTEMPTS && javaProject.exists(); ++attempt) {
					if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
					}
				}
				ejbFacetedProject.installProjectFacet(javaFacetVersionToInstall, config, new SubProgressMonitor(progressMonitor, 10));
			} else {
				progressMonitor.worked(10);
			}
	
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
			
			// When the EJB facet is already present, the module is added to the EAR here if no EAR
			// reference points at it yet. When the facet is being installed, its ADD_TO_EAR
			// setting adds the module instead.
			if (ejbFacetVersionToInstall==null) {
				IVirtualComponent earComponent = ComponentCore.createComponent(earProject);
				IVirtualComponent ejbComponent = ComponentCore.createComponent(ejbProject);
				
				boolean alreadyInstalledOnEAR = false;
				for (IVirtualReference ref: earComponent.getReferences()) {
					// Matches the existing references by equality of the referenced virtual
					// component.
					if (ref.getReferencedComponent().equals(ejbComponent)) {
						alreadyInstalledOnEAR = true;
						break;
					}
				}
				
				if (!alreadyInstalledOnEAR) {
					IDataModel config = DataModelFactory.createDataModel(new AddComponentToEnterpriseApplicationDataModelProvider());
					config.setProperty("ICreateReferenceComponentsDataModelProperties.SOURCE_COMPONENT", earComponent);
					config.setProperty("ICreateReferenceComponentsDataModelProperties.TARGET_COMPONENT", Collections.singletonList(ejbComponent));
		
					// The target component is validated before the operation runs; a non-OK result
					// is reported as CANNOT_ADD_EJB_TO_EAR.
					IStatus status = config.validateProperty("ICreateReferenceComponentsDataModelProperties.TARGET_COMPONENT");
					if (!status.isOK()) {
						throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.CANNOT_ADD_EJB_TO_EAR.ordinal(), Messages.EarProjectGenerator_EJBCannotBeAddedToEAR, null));
					}
					boolean validating = RendererFactory.getDefaultRendererFactory().isValidating();
					if (validating) RendererFactory.getDefaultRendererFactory().setValidating(false);
					try {
						// A non-OK status from the operation is thrown as it is, keeping its own
						// code and message.
						status = config.getDefaultOperation().execute(new SubProgressMonitor(progressMonitor, 10), null);
						if (!status.isOK()) {
							throw new PreExistingConfigurationException(status);
						}
					} catch (ExecutionException e) {
						throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.CANNOT_ADD_EJB_TO_EAR.ordinal(), Messages.EarProjectGenerator_EJBCannotBeAddedToEAR, e));
					} finally {
						if (validating) RendererFactory.getDefaultRendererFactory().setValidating(true);
					}
					
				} else {
					progressMonitor.worked(10);
				}
				
			} else {
				IActionDefinition ejbInstallAction = ejbFacetVersionToInstall.getActionDefinition(
					Collections.singleton(ejbFacetVersionToInstall), IFacetedProject.Action.Type.INSTALL );
	
				IDataModel config = (IDataModel) ejbInstallAction.createConfigObject();
	
				// The facet install adds the module to the named EAR and creates no EJB client
				// project.
				config.setBooleanProperty("IJ2EEFacetInstallDataModelProperties.ADD_TO_EAR", true);
				config.setStringProperty("IJ2EEFacetInstallDataModelProperties.EAR_PROJECT_NAME", earProject.getName());
				config.setBooleanProperty("IEjbFacetInstallDataModelProperties.CREATE_CLIENT", false);
				
				boolean validating = RendererFactory.getDefaultRendererFactory().isValidating();
				if (validating) RendererFactory.getDefaultRendererFactory().setValidating(false);
				try {
					ejbFacetedProject.installProjectFacet(ejbFacetVersionToInstall, config, new SubProgressMonitor(progressMonitor, 10));
				} finally {
					if (validating) RendererFactory.getDefaultRendererFactory().setValidating(true);
				}
			}
	
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
			
			if (extendedEjbFacetVersionToInstall!=null) {
				ejbFacetedProject.installProjectFacet(extendedEjbFacetVersionToInstall, null, new SubProgressMonitor(progressMonitor, 10));
			} else {
				progressMonitor.worked(10);
			}
					
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
			
			// Keeps the existing fixed facets and adds the EJB and Java facets to them.
			Set<IProjectFacet> ejbFixedFacets = new HashSet<IProjectFacet>(ejbFacetedProject.getFixedProjectFacets());
			ejbFixedFacets.add(EJB_FACET);
			ejbFixedFacets.add(JavaFacetUtils.JAVA_FACET);
			ejbFacetedProject.setFixedProjectFacets(ejbFixedFacets);
	
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
	
			// Clear the beans and the assembly descriptor from the deployment descriptor.
			{
				// The edit is opened writable. The assembly descriptor and all beans are cleared
				// so that contributors start from an empty deployment descriptor. save runs before
				// dispose, and dispose in finally releases the model even after an exception.
				EJBArtifactEdit edit = new EJBArtifactEdit(ejbProject, false);
				edit.createModelRoot();
				boolean validating = RendererFactory.getDefaultRendererFactory().isValidating();
				if (validating) RendererFactory.getDefaultRendererFactory().setValidating(false);
				try {
					EJBJar ejbJar = edit.getEJBJar();
					if (ejbJar!=null) {
						ejbJar.setAssemblyDescriptor(null);
						List enterpriseBeans = ejbJar.getEnterpriseBeans();
						if (enterpriseBeans!=null) {
							enterpriseBeans.clear();
						}
					}
					edit.save(null);
				} finally {
					if (validating) RendererFactory.getDefaultRendererFactory().setValidating(true);
					edit.dispose();
				}
			}
	
			// Rewrite the MANIFEST.MF with an empty class path
			
			IVirtualComponent ejbComponent = ComponentCore.createComponent(ejbProject);
			// The manifest is looked up under the module's root folder, so it follows the
			// configured source folder.
			final IVirtualFile vManifest = ejbComponent.getRootFolder().getFile("META-INF/MANIFEST.MF");
			if (vManifest.exists()) {
				final IFile manifestFile = vManifest.getUnderlyingFile();
				InputStream manifestStream = null;
				
				Manifest manifest;
				try {
					// An IOException while reading is wrapped in a RuntimeException, and the
					// stream is closed in finally.
					manifestStream = manifestFile.getContents();
					manifest = new Manifest(manifestStream);
				} catch (IOException e) {
					throw new RuntimeException(e);
				} finally {
					if (manifestStream!=null) {
						try {
							manifestStream.close();
						} catch (IOException e) {
						}
					}
				}
				
				Attributes attributes = manifest.getMainAttributes();
				// An empty Class-Path clears entries from earlier runs before run merges in the
				// current utility jars. Manifest-Version is set to "1.0" only when it is missing.
				attributes.put(Attributes.Name.CLASS_PATH, "");	
				if (!attributes.containsKey(Attributes.Name.MANIFEST_VERSION)) {
					attributes.put(Attributes.Name.MANIFEST_VERSION, "1.0");
				}
								
				final Manifest finalManifest = manifest;
				Pipe.Producer producer = new Pipe.Producer() {
					public void produce(OutputStream out) {
						try {
							// The rewritten manifest is streamed through a Pipe into the existing
							// file instead of being buffered in full.
							finalManifest.write(out);
						} catch (IOException e) {
							throw new RuntimeException(e);
						}
					}
				};
				
				Pipe.Consumer consumer = new Pipe.Consumer() {
					public void consume(InputStream in) {
						try {
							// Force and keep-history are both true; a CoreException is wrapped
							// because consume declares no checked exceptions.
							manifestFile.setContents(in, true, true, progressMonitor);
						} catch (CoreException e) {
							throw new RuntimeException(e);
						}
					}
				};
				
				try {
					// pump connects the producer's output to the consumer's input; failures
					// surface as Pipe.PipeException.
					new Pipe(producer, consumer).pump();
				} catch (Pipe.PipeException e) {
					throw e;
				}
			}
	
			// Set the runtime.
			IRuntime was61FacetRuntime = findWasRuntime();
			// The same runtime search as createEAR; here a missing runtime is reported with a
			// literal English message.
			if (was61FacetRuntime==null) {
				throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.NO_RUNTIME.ordinal(), "Could not find the Websphere 6.1 runtime.", null));
			}
			// Adds and sets the primary runtime only when the project does not already target it.
			if (!ejbFacetedProject.getTargetedRuntimes().contains(was61FacetRuntime)) {
				// Associate runtime and set as primary runtime
				ejbFacetedProject.addTargetedRuntime(was61FacetRuntime, new SubProgressMonitor(progressMonitor, 10));
				ejbFacetedProject.setPrimaryRuntime(was61FacetRuntime, new SubProgressMonitor(progressMonitor, 10));
			} else {
				progressMonitor.worked(20);
			}
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
			
			// Same charset rule as createEAR: the workspace default, or UTF-8 when it is null or
			// empty.
			String charSet = ResourcesPlugin.getWorkspace().getRoot().getDefaultCharset();
			if (charSet == null || charSet.length()==0) charSet = "UTF-8"; //$NON-NLS-1$
			ejbProject.setDefaultCharset(charSet, new SubProgressMonitor(progressMonitor, 10));
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
			
			// Adding monitor runtime
			
			IJavaProject ejbJavaProject = JavaCore.create(ejbProject);
			try {
				// Adds the monitor runtime container to the EJB's Java build path; a
				// JavaModelException becomes CANNOT_ADD_MONITOR_RUNTIME, without the cause.
				RuntimeContainer.addMonitorRuntimeToProject(ejbJavaProject);
			} catch (JavaModelException e) {
				throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.CANNOT_ADD_MONITOR_RUNTIME.ordinal(), Messages.EarProjectGenerator_MonitorRuntimeCouldNotBeAdded, null));
			}
			
			if (progressMonitor.isCanceled() ) throw new OperationCanceledException();
	
			//Switch validation off for the project
			try {
				// Validation is disabled last, after every facet, runtime and classpath change.
				turnOffValidation(ejbProject);
			} catch (InvocationTargetException e) {
				throw new PreExistingConfigurationException(new Status(IStatus.ERROR, PluginID, ErrorCodes.WORKSPACE_VALIDATION_CONFIG_INVALID.ordinal(), Messages.EarProjectGenerator_WAS61FacetRuntimeNotFound,e));
			}
			
			return ejbProject;
		} finally {
			progressMonitor.done();
		}
	}

	
	/*
	 * Deletes the files below {@code resource} that may be safely rewritten,
	 * keeping the deployment descriptors, the manifests and the top level
	 * dot resources.
	 */
	private static void deleteUserFiles(final IContainer resource, final IProgressMonitor progressMonitor) {
		// Collects every deletable file first and deletes them in one forced workspace call, then
		// refreshes. A CoreException leaves the remaining files and skips the refresh.
		final Set<IFile> files = new HashSet<IFile>();
		findUserFiles(resource, files, true);
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		try {
			workspace.delete(files.toArray(new IFile[files.size()]), true, progressMonitor);
			resource.refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (CoreException e) {
			//Files that cannot be deleted are left in place.
		}
	}
	
	/**
	 * Recurses through folders. application.xml, ejb-jar.xml and MANIFEST.MF are kept at any
	 * depth. Dot-named files and folders are kept only at the top level, because the recursive
	 * calls pass false: ".settings" is kept, but "ejbModule/.keep" is collected. A members()
	 * failure stops scanning that container, and what was already collected is kept.
	 */
	private static void findUserFiles(IContainer resource, Set<IFile> files, boolean excludeDotResources) {
		try {
			for (IResource childResource: resource.members()) {
				if (childResource instanceof IFile) {
					IFile file = (IFile) childResource;
					String fileName = file.getName();
					if (!"application.xml".equals(fileName) && //$NON-NLS-1$
							!"ejb-jar.xml".equals(fileName) && //$NON-NLS-1$
							!"MANIFEST.MF".equals(fileName) && //$NON-NLS-1$
							!(excludeDotResources && fileName.startsWith("."))) //$NON-NLS-1$
						files.add((IFile) file);
				} else if (childResource instanceof IContainer) {
					IContainer container = (IContainer) childResource;
					String containerName = container.getName();
					if (!(excludeDotResources && containerName.startsWith("."))) //$NON-NLS-1$
						findUserFiles(container, files, false);
				}
			}
		} catch (CoreException e) {
		}
	}
}
