package com.ibm.wbimonitor.xml.server.gen;

import com.ibm.etools.ejb.ejbproject.EJBEditModel;
import com.ibm.etools.ejb.ejbproject.EJBNatureRuntime;
import com.ibm.wbimonitor.deploy.base.IGenerationContribution;
import com.ibm.wbimonitor.xml.core.search.MonitorWorkspaceSearchScope;
import com.ibm.wbimonitor.xml.core.search.SearchResourceDependenciesJob;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.ext.impl.EJBEventEntryLogicContributor;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IDeploymentContributor;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IKPIDeploymentContributor;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IProjectClasspathContributor;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.DeploymentBindingsTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.DeploymentDescriptorTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EjbManifestTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.JavaContributorTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.MonitoringModelTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.OmEngineAccessBeanTemplate;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;
import com.ibm.wbimonitor.xml.server.gen.util.ResourceUtility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xml.type.internal.XMLCalendar;

/**
 * This class is the primary driver to the server generation process.  The basic
 * function of this process is to, given a MonitoringModel input file, call 
 * various template contributors to generate java source objects for use in the
 * monitoring server; as well as other additional resources like deployment descriptors.
 * 
 *
 * @see IGenerationContribution
 *
 */

public class ServerGenerator	implements IGenerationContribution {
	
	/** Copyright statement */
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";
	/** Default package for beans */
	public static final String TARGET_BEAN_PACKAGE = "com.ibm.wbimonitor.mc";
	/** Default target KPI package for beans */
	public static final String TARGET_KPI_BEAN_PACKAGE = "com.ibm.wbimonitor.kpi";
	/** Default bean JNDI Path */
	public static final String BEAN_JNDI_PATH = "com/ibm/wbimonitor/mc";
	/** Default KPI bean JNDI Path */
	public static final String KPI_BEAN_JNDI_PATH = "com/ibm/wbimonitor/kpi";
	
	/** Default XPath style event selector */
	public static final String EVENT_SELECTOR_STRING = "CommonBaseEvent[@globalInstanceId]"; // default query for all events
	/** Default package for observation manager */
	public static final String OBSERVATION_MANAGER_TARGET_PACKAGE_NAME = "com.ibm.wbimonitor";
	
	/** preferred generator */
	private String preferedGenerator;
	
	/** List of bean contributors */
	private List contributors = new ArrayList();	
	/** List of kpi contributors */
	private List kpiContributors = new ArrayList();
	/** The progress monitor to use */
    private IProgressMonitor monitor;
    /** the number of monitoring contexts, used to size the progress reporting */
    private int mcCount;

	private static final String className = ServerGenerator.class.getName();
	private static Logger logger = Logger.getLogger(className);
    
    /**
     * Configured a new instance of ServerGenerator with the global log file as a log file destination.
     */
    public ServerGenerator() {
    	// The static logger is shared, so the log file handler is only added when it is not already present.
    	ServerGeneratorPlugin.addLogFileHandler(logger);
    }
    
    public void setPreferedGenerator(String generatorName) {
    	this.preferedGenerator = generatorName;
    }
    
	/**
	 * The main method that kickstarts the whole server generation process
	 */
	public IStatus generateContribution(IFile inputFile, IProject ejbProject, IProgressMonitor monitor) {
		logger.entering(className,"generateContribution",new Object[] {inputFile, ejbProject, monitor});
    	this.monitor = monitor;

    	try{
    		// Load the input monitoring model file
    		logger.fine("Loading monitoring model file " + inputFile);
    		Resource resource = ModelUtil.loadResource(inputFile);
    		mcCount = ModelUtil.getAllMonitoringContexts(resource,-1).size();
    		// Total work is one unit per monitoring context plus 40. With 3 contexts the total is
    		// 43.
    		monitor.beginTask(Messages.getString("ServerGenerator.7"), mcCount+40); //$NON-NLS-1$
    		if ((resource != null) && resource.isLoaded()){
    			
    			// Get the java contributors (to setup the generators)
    			loadContributors();    	
    			loadKPIContributors();
    			
    			// Construct a java name space
    			JavaNameSpace javaNameSpace = new JavaNameSpace();
    			monitor.worked(10);
    			
    			// Setup the generation context
    			IServerGeneratorContext generationContext = new ServerGeneratorContext();
    			generationContext.setPropertyValue("CONTEXT_SOURCE", inputFile);
    			generationContext.setPropertyValue("CONTEXT_TARGET_PROJECT", ejbProject);
    			generationContext.setPropertyValue("CONTEXT_PROGRESS_MONITOR", monitor);
    			generationContext.setPropertyValue("CONTEXT_RESOURCE", resource);
    			generationContext.setPropertyValue("CONTEXT_JAVA_NAME_SPACE", javaNameSpace);
    			generationContext.setPropertyValue("CONTEXT_TARGET_BEAN_PACKAGE", TARGET_BEAN_PACKAGE);
    			generationContext.setPropertyValue("CONTEXT_TARGET_KPI_BEAN_PACKAGE", TARGET_KPI_BEAN_PACKAGE);
    			generationContext.setPropertyValue("CONTEXT_TARGET_BEAN_JNDI", BEAN_JNDI_PATH);
    			generationContext.setPropertyValue("CONTEXT_TARGET_KPI_BEAN_JNDI", KPI_BEAN_JNDI_PATH);
    			generationContext.setPropertyValue("CONTEXT_MODEL_EVENT_SELECTOR_STRING", EVENT_SELECTOR_STRING);
    			generationContext.setPropertyValue("CONTEXT_OBSERVATION_MANAGER_TARGET_PACKAGE_NAME", OBSERVATION_MANAGER_TARGET_PACKAGE_NAME);
    			generationContext.setPropertyValue("CONTEXT_PREFERRED_GENERATOR", this.preferedGenerator);

    			// Get the target ear project for this deployable module
    			IProject earProject = null;
    			EJBNatureRuntime ejbNatureRuntime = (EJBNatureRuntime) ejbProject.getNature("com.ibm.wtp.ejb.EJBNature");
    			Object key = new Object();
    			EJBEditModel ejbEditModel = ejbNatureRuntime == null ? null : (EJBEditModel) ejbNatureRuntime.getEditModelForRead("com.ibm.wtp.ejb.editModel", key);
    			try {
    				if (ejbNatureRuntime != null && ejbNatureRuntime.getReferencingEARProjects().length > 0){
    					// Only the first EAR that references this EJB project is used. That EAR
    					// receives the copied model files, and it is also exposed to contributors
    					// as CONTEXT_TARGET_EAR_PROJECT.
    					earProject = ejbNatureRuntime.getReferencingEARProjects()[0].getProject();
    					generationContext.setPropertyValue("CONTEXT_TARGET_EAR_PROJECT", earProject);
    				}
    			} finally {
    				// The edit model was opened for read under this key, so it is released with
    				// the same key even if the EAR lookup throws.
    				if (ejbEditModel != null) {
    					ejbEditModel.releaseAccess(key);
    				}
    			}

    			// Set the model guid and version and form the model prefix
    			MonitorType model = ModelUtil.getMonitor(resource);
    			String modelId = model.getId();
    			generationContext.setPropertyValue("CONTEXT_MODEL_GUID", modelId);
    			XsDateTime versionXs = new XsDateTime(model.getTimestamp());
    			long versionAslong = versionXs.getPointOnTimeline().toLong();
    			String version = null;
    			// The model timestamp becomes the version string. A value above Integer.MAX_VALUE
    			// (2147483647) is divided by 1000, so 1150000000000 becomes "1150000000". A
    			// smaller value is used as is.
    			if (versionAslong > Integer.MAX_VALUE) {
    				version = Long.toString(versionAslong / 1000);
    			} else {
    				version = Long.toString(versionAslong);
    			}
    			generationContext.setPropertyValue("CONTEXT_MODEL_VERSION", version);
    			// The prefix joins model id and version, so two versions of the same model give
    			// different prefixes, for example "com.ibm.wbimonitor.om.<id>.1150000000".
    			generationContext.setPropertyValue("CONTEXT_MODEL_PREFIX", "com.ibm.wbimonitor.om." + modelId + "." + version);

    			// Configure and then run the contributors
    			logger.fine(generationContext.toString());
    			configureContributors(generationContext);
    			configureKPIContributors(generationContext);
    			monitor.worked(5);    			
    			generate(generationContext);   
    			
    			// Copy input model and all dependant files to EAR for deployment
    			try {
    				// If no referencing EAR was found, the model files are not copied.
    				if (earProject != null){
    					logger.fine("Copying model files to EAR");
    					SubProgressMonitor subMon = new SubProgressMonitor(monitor, 5, SubProgressMonitor.SUPPRESS_SUBTASK_LABEL);
    					copyModelFilesToEAR(inputFile, earProject);
    				}
    			}
    			catch (CoreException e) {
    				logger.throwing(className,"generateContribution",e);
    				return buildExceptionStatus(Messages.getString("ServerGenerator.10"),Messages.getString("ServerGenerator.11"), e); //$NON-NLS-2$$NON-NLS-1$
    			}
    			monitor.worked(5);
    			
    			//refresh the project
    			SubProgressMonitor subMon = new SubProgressMonitor(monitor, 20);
    			// The refresh makes the files written by the templates visible to the workspace.
    			ejbProject.refreshLocal(IResource.DEPTH_INFINITE, subMon);
    			monitor.worked(20);
    		}
    	}
        catch (IOException e) {
        	logger.throwing(className,"generateContribution",e);
        	return buildExceptionStatus(Messages.getString("ServerGenerator.12"),Messages.getString("ServerGenerator.12"), e); //$NON-NLS-2$$NON-NLS-1$    		
        }    		
        catch (ServerGeneratorException e) {
        	logger.throwing(className,"generateContribution",e);
        	return buildExceptionStatus(Messages.getString("ServerGenerator.12"),Messages.getString("ServerGenerator.12"), e); //$NON-NLS-2$$NON-NLS-1$    		
        }    		
		catch (CoreException e) {
        	logger.throwing(className,"generateContribution",e);
        	return buildExceptionStatus(Messages.getString("ServerGenerator.12"),Messages.getString("ServerGenerator.12"), e); //$NON-NLS-2$$NON-NLS-1$    		
		}
		catch (Throwable e) {
        	logger.throwing(className,"generateContribution",e);
        	return buildExceptionStatus(Messages.getString("ServerGenerator.12"),Messages.getString("ServerGenerator.12"), e); //$NON-NLS-2$$NON-NLS-1$    		
        } finally {
        	// done() runs on both success and failure paths.
        	monitor.done();
        }
		// OK is also returned when the resource did not load, in which case nothing is generated.
		IStatus returnVal = new Status(IStatus.OK, "org.eclipse.core.runtime", 0, "", null); //$NON-NLS-1$
		logger.exiting(className,"generateContribution",returnVal);
		return returnVal;
	}
	
	
	/**
	 * This method drives the individual generation of resources.  At the moment the resources for
	 * generation are limited to bean artifacts and deployment descriptors.
	 * 
	 * @param generationContext
	 * @throws ServerGeneratorException
	 */
	private void generate(IServerGeneratorContext generationContext) throws ServerGeneratorException {
		logger.entering(className,"generate",generationContext);		

		// Start bean generation
		generateBeans(generationContext);
		
		// Start deployment descriptor generation
		generateDeploymentDescriptor(generationContext);
		                                       
		// Add ejb compile time jars to projects compile time class path
		updateClassPath(generationContext);
		logger.exiting(className,"generate");
	}

	
	/**
	 * Iterates through the monitoring model resource and generates all bean artifacts.
	 * 
	 * @param generationContext
	 * @throws ServerGeneratorException
	 */
	private void generateBeans(IServerGeneratorContext generationContext) throws ServerGeneratorException {
		logger.entering(className,"generateBeans",generationContext);
		try{
			// Generate bean artifacts from 'normal' monitoring contexts
			ArrayList eventEntryLogicClasses = new ArrayList();
			Iterator contextIter = ModelUtil.getAllMonitoringContexts(generationContext.getResource(),0).iterator();
			while (contextIter.hasNext()) {
				generateBeans((MonitoringContextType) contextIter.next(), generationContext, eventEntryLogicClasses);
			}
			
			// Generate bean artifacts from KPI monitoring contexts
			ArrayList kpiEventEntryLogicClasses = new ArrayList();
			// Only triggered KPI contexts produce KPI beans.
			contextIter = ModelUtil.getAllTriggeredKPIContexts(generationContext.getResource()).iterator();
			while (contextIter.hasNext()) {
				generateKPIBeans((KPIContextType) contextIter.next(), generationContext, kpiEventEntryLogicClasses);
			}			

			// Generate java resources contributed directly by this generator. Start with MonitoringModel class
			logger.finest("Generating MonitoringModel.java"); //$NON-NLS-1$
			MonitoringModelTemplate modelTemplate = new MonitoringModelTemplate(generationContext);
			modelTemplate.addTemplateParameter(
					"MONITORING_MODEL", ModelUtil.getMonitoringModel(generationContext.getResource())); 
			modelTemplate.addTemplateParameter("EVENT_ENTRY_CLASSES", eventEntryLogicClasses);
			modelTemplate.addTemplateParameter("KPI_EVENT_ENTRY_CLASSES", kpiEventEntryLogicClasses);
			// MonitoringModel.java is generated last because it needs the event entry classes
			// collected from both loops above.
			modelTemplate.generate(OBSERVATION_MANAGER_TARGET_PACKAGE_NAME, "MonitoringModel.java", true);
			
		}
		catch (Exception e) {
			logger.throwing(className,"generateBeans",e);
            // Any failure during bean generation is wrapped, so callers see only
            // ServerGeneratorException.
            throw new ServerGeneratorException(e);
		}
		logger.exiting(className,"generateBeans");
	}


	/**
	 * Recursive method that iterates through the monitoring model resource and generates the beans
	 * for the current context as well as descendant contexts.
	 * 
	 * @param monitoringContext
	 * @param generationContext
	 * @param eventEntryLogicClasses
	 * @throws Exception
	 */
	private void generateBeans(MonitoringContextType monitoringContext,
        IServerGeneratorContext generationContext, Collection eventEntryLogicClasses) throws Exception{
		logger.entering(className,"generateBeans",new Object[] {monitoringContext,generationContext,eventEntryLogicClasses});
		
		generationContext.getJavaNameSpace();		
		// Contributors read the current context from the shared generation context, so it must be
		// set before they run. The recursion below overwrites it, so after a call returns it holds
		// the last descendant visited.
		generationContext.setPropertyValue("CURRENT_MONITORINGCONTEXT",monitoringContext);
		Iterator contributorIter = contributors.iterator();
		while (contributorIter.hasNext()) {
			Object contributorObject = contributorIter.next();
			try{		
				// A contributor that is not an IJavaContributor fails this cast and is skipped by
				// the catch below with only a warning. Catching the cast failure is how non-Java
				// contributors are filtered out.
				IJavaContributor contributor = (IJavaContributor) contributorObject;

				// Generate the java resource contributed by the current contributor
				logger.finest("Start Generating "+contributor.contributeClassname()+".java"); //$NON-NLS-1$
				JavaContributorTemplate javaTemplate = new JavaContributorTemplate(generationContext, contributor);
				Object compilationUnit = javaTemplate.generate(contributor.contributePackage(), contributor.contributeClassname()+".java", true); //$NON-NLS-1$
				logger.finest("Finished Generating " + contributor.contributeClassname() + ".java"); //$NON-NLS-1$

				// If the current contributor is an Event Entry Logic provider, keep the generated class
				if (contributor instanceof EJBEventEntryLogicContributor){
					logger.finest("Adding compilation unit ["+compilationUnit+"] to eventEntryLogicClasses collection");
					eventEntryLogicClasses.add(compilationUnit);
				}
				// Advances progress by 5 for each Java contributor in each context.
				monitor.worked(5);
			}
			catch (ClassCastException e){
				logger.warning("A non-java contributor ["+contributorObject+"] was encounted in "+className+"." + "generateBeans" + "."); //$NON-NLS-2$$NON-NLS-1$
			}
		}

		// Recursively process all child monitoring contexts
		logger.finest("Processing child MCs of "+monitoringContext);
		// Contexts are handled depth first, each parent before its children. Every level adds to
		// the same eventEntryLogicClasses collection.
		Iterator childIterator = monitoringContext.getMonitoringContext().iterator();
		while (childIterator.hasNext()){
			generateBeans((MonitoringContextType) childIterator.next(), generationContext, eventEntryLogicClasses);
		}
		logger.exiting(className,"generateBeans");
	}

	
	/**
	 * Looks for any ProjectClasspathContributors and asks them to update the target project's
	 * classpath.
	 * 
	 * @param generatorContext
	 */
	private void updateClassPath(IServerGeneratorContext generatorContext) {
		logger.entering(className,"updateClassPath",generatorContext);

		
		// get extension point
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint point = registry.getExtensionPoint(
				"com.ibm.wbimonitor.xml.server.gen", 
				"ProjectClasspathContributor");  

		IConfigurationElement[] classpathContributors = point.getConfigurationElements();
		logger.fine("Number of classpath com.ibm.wbimonitor.xml.server.gen.ProjectClasspathContributor contributors: "+classpathContributors.length);
		ProjectClasspathUpdater updateClasspath = new ProjectClasspathUpdater();
		
		for (int i=0; i<classpathContributors.length; i++) {		
			try {
				logger.fine("Processing classpathContributor "+classpathContributors[i]);
				// The contributor class is instantiated before the generator filter is checked.
				// Contributors aimed at other generators are therefore still created.
				IProjectClasspathContributor classpathContributor = (IProjectClasspathContributor) classpathContributors[i].createExecutableExtension("class");
				String generator = classpathContributors[i].getAttribute("generator");
				// A contributor applies when its "generator" attribute is missing, empty, "All" or
				// equal to the preferred generator.
				if (generator == null || generator.equals("")|| generator.equals("All") || generator.equals(preferedGenerator)){				//$NON-NLS-2$$NON-NLS-1$
					updateClasspath.setContributor(classpathContributor);
					updateClasspath.execute(generatorContext.getTargetProject(), generatorContext.getProgressMonitor());
				}
			}
			catch (CoreException e) {
				// One failing contributor is logged and the remaining ones still run.
				logger.warning("An error occurred while updating the classpath with classpathContributor " + classpathContributors[i] + ".  Exception was "+e );
			}
		}
		logger.exiting(className,"updateClassPath");
	}

    
    /**
     * This code generates the required deployment descriptors, the Websphere specific bindings,
     * the manifest and the access bean. The template generation process iterates through the
     * available bean contributors and uses those that are deployment contributors.
     * 
     * @param generationContext
     * @throws ServerGeneratorException
     */
	private void generateDeploymentDescriptor(IServerGeneratorContext generationContext) throws ServerGeneratorException{
		logger.entering(className,"generateDeploymentDescriptor",generationContext);
		// Descriptors go to META-INF under the project's Java source path.
		IPath ddPath = ResourceUtility.getJavaSourcePath((IProject)(generationContext.getPropertyValue("CONTEXT_TARGET_PROJECT"))).append("META-INF"); // $NON-NLS-1$


		// Find the first kpi deployment descriptor contributor
		IKPIDeploymentContributor currentKPIContributor = null;
		Iterator kpiContributorIter = kpiContributors.iterator();
		while (kpiContributorIter.hasNext()) {
			Object tempKPI = kpiContributorIter.next();
			if (tempKPI instanceof IKPIDeploymentContributor) {
				logger.fine("KPI DD Contributor = " + tempKPI);
				currentKPIContributor = (IKPIDeploymentContributor) tempKPI;
				break;
			}
		}

		Iterator contributorIter = contributors.iterator();
		while (contributorIter.hasNext()) {
			try{
				// A contributor that is not an IDeploymentContributor fails this cast and is
				// skipped by the catch at the end of the loop. The whole block therefore runs once
				// per deployment contributor. A ClassCastException thrown from any later step in
				// the block is also swallowed there.
				IDeploymentContributor contributor = (IDeploymentContributor) contributorIter.next();

				// Generate deployment descriptor (ejb-jar.xml)
				try {
					logger.fine("Generate the ejb.jar.xml deployment descriptor");
					DeploymentDescriptorTemplate ddTemplate = new DeploymentDescriptorTemplate(generationContext, contributor);
			        ddTemplate.addTemplateParameter("JAR_ID", "ObservationManager_ID");
			        ddTemplate.addTemplateParameter("KPI_DD_CONTRIBUTOR", currentKPIContributor);
					ddTemplate.setJava(false);
					ddTemplate.generate(ddPath.toOSString(), "ejb-jar.xml", true);  //$NON-NLS-1$
				}
				catch (Throwable e) {
					logger.throwing(className,"generateDeploymentDescriptor",e);
		            throw new ServerGeneratorException(e);
				}
				
				try{
					// Generate Websphere specific bindings
					logger.fine("Generate the Websphere specific bindings");
					DeploymentBindingsTemplate bindingsTemplate = new DeploymentBindingsTemplate(generationContext, contributor);
                    bindingsTemplate.addTemplateParameter("JAR_ID", "ObservationManager_ID");
			        bindingsTemplate.addTemplateParameter("KPI_DD_CONTRIBUTOR", currentKPIContributor);
					bindingsTemplate.setJava(false);
					bindingsTemplate.generate(ddPath.toOSString(), "ibm-ejb-jar-bnd.xmi", true); //$NON-NLS-1$				
				}
				catch (Throwable e) {
					logger.throwing(className,"generateDeploymentDescriptor",e);
		            throw new ServerGeneratorException(e);				
				}
				
				// Generate deployment resources
				logger.finest("Calling createDeploymentResources()");
				// Runs after ejb-jar.xml and the bindings are written.
				contributor.createDeploymentResources();
				
				// Generate manifest file
				logger.fine("Generate manifest file");
				IExtensionRegistry registry = Platform.getExtensionRegistry();
				IExtensionPoint point = registry.getExtensionPoint(
						"com.ibm.wbimonitor.xml.server.gen", 
						"ProjectClasspathContributor");  
		
				IConfigurationElement[] classpathContributors = point.getConfigurationElements();
				new ProjectClasspathUpdater();
				ArrayList jarList = new ArrayList();
				
				for (int i=0; i<classpathContributors.length; i++) {		
					try {
						String contributorTargetGenerator = classpathContributors[i].getAttribute("generator");
						// This is the same generator filter as in updateClassPath. Here, though, a
						// contributor is only instantiated once it matches, and a CoreException
						// stops generation instead of being logged and skipped.
						if (contributorTargetGenerator == null || contributorTargetGenerator.equals("") || contributorTargetGenerator.equals("All") || contributorTargetGenerator.equals(preferedGenerator)){				//$NON-NLS-2$$NON-NLS-1$
							IProjectClasspathContributor classpathContributor = (IProjectClasspathContributor) classpathContributors[i].createExecutableExtension("class");
							String[] jars = classpathContributor.getUtilityJars();
							for (int jar=0; jar<jars.length; jar++) {
								logger.finest("Adding to utility jars list "+jars[jar]);
								jarList.add(jars[jar]);
							}							
						}
					}
					catch (CoreException e) {
						logger.throwing(className,"generateDeploymentDescriptor",e);
						throw new ServerGeneratorException(e);				
					}
				}	

				// Only generate and add the manifest to the final java source package if there 
				// are jars to add to the classpath
				if (!jarList.isEmpty()) {
					EjbManifestTemplate manifestTemplate = new EjbManifestTemplate(generationContext);
					manifestTemplate.addTemplateParameter("UTILITY_JAR_LIST", jarList); //$NON-NLS-1$
					manifestTemplate.setJava(false);
					try {
						manifestTemplate.generate(ddPath.toOSString(), "MANIFEST.MF", true); //$NON-NLS-1$
					}
					catch (Throwable e) {
						logger.throwing(className,"generateDeploymentDescriptor",e);
			            throw new ServerGeneratorException(e);
					}
				}

				// Generate access bean		
				logger.fine("Generating access bean for OMEngineBean");
				OmEngineAccessBeanTemplate accessBeanTemplate = new OmEngineAccessBeanTemplate(generationContext);
				try {
					accessBeanTemplate.setJava(false);
					accessBeanTemplate.generate(ddPath.toOSString(), "ibm-ejb-access-bean.xmi", true); //$NON-NLS-1$
				}
				catch (Throwable e) {
					logger.throwing(className,"generateDeploymentDescriptor",e);
		            throw new ServerGeneratorException(e);
				}		
			}
			catch (ClassCastException e ){
				logger.warning("ClassCastException/Invalid type caught in "+className+"." + "generateDeploymentDescriptor"); //$NON-NLS-2$$NON-NLS-1$
			}
		}
		// Progress of mcCount * 5 is reported regardless of how many deployment contributors ran.
		monitor.worked(mcCount*5);
		logger.exiting(className,"generateDeploymentDescriptor");
	}

	
	/**
	 * This method iterates through the various contributors and ensures they are properly configured.
	 * 
	 * @param context
	 * @throws CoreException
	 */
	private void configureContributors(IServerGeneratorContext context) throws CoreException {		
		logger.entering(className,"configureContributors",context);

		Iterator contributorIter = contributors.iterator();
		while (contributorIter.hasNext()) {
			IContributor contributor = (IContributor) contributorIter.next();
			contributor.setServerGeneratorContext(context);
		}
		logger.exiting(className,"configureContributors");
	}
	
	
	/**
	 * Loads the bean contributors of the preferred generator or, if none matches, of the first
	 * generator in the list.
	 * 
	 * @throws CoreException
	 */
	private void loadContributors() throws CoreException {		
		logger.entering(className,"loadContributors");

		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint point = registry.getExtensionPoint(
				"com.ibm.wbimonitor.xml.server.gen", 
				"ServerGeneratorBeanContributor");  

		IConfigurationElement[] contributorElements = point.getConfigurationElements();	
		logger.finest("Number of contributor elements : "+contributorElements.length);
		logger.finest("Preferred generator : "+preferedGenerator);
		if (contributorElements.length > 0){
			
			// check if preferred
			IConfigurationElement preferredContributor = null;
			// The preferred name is only looked up when there are several generators and a
			// non-empty preference. Otherwise, or when no name matches, the first element is used.
			if (!(contributorElements.length == 1) && preferedGenerator != null && !preferedGenerator.equals("")){
				for (int i=0; i<contributorElements.length; i++) {	
					String generatorId = contributorElements[i].getAttribute("name");
					if (generatorId != null && generatorId.equals(preferedGenerator)){
						preferredContributor = contributorElements[i];
						break;
					}
				}
			}
			
			if (preferredContributor == null) preferredContributor = contributorElements[0];
			
			// Each part is created separately, so a missing attribute is logged and the list
			// simply lacks that contributor. The list order is interface, implementation, local
			// home, deployment, event logic, key, and generation follows that order. The lists are
			// only appended to and never cleared in this class.
			try {
				contributors.add((IContributor) preferredContributor.createExecutableExtension("beanInterfaceContributor"));
			}
			catch (CoreException e) {
				logger.severe("Required bean interface provider not specified");
			}
			try {
				contributors.add((IContributor) preferredContributor.createExecutableExtension("beanImplContributor"));
			}
			catch (CoreException e) {
				logger.severe("Required bean implementation provider not specified");
			}
			try {
				contributors.add((IContributor) preferredContributor.createExecutableExtension("localHomeContributor"));
			}
			catch (CoreException e) {
				logger.severe("Required bean home provider not specified");
			}
			try {
				contributors.add((IContributor) preferredContributor.createExecutableExtension("deploymentContributor"));
			}
			catch (CoreException e) {
				logger.severe("Required bean deployment descriptor provider not specified");
			}
			try {
				contributors.add((IContributor) preferredContributor.createExecutableExtension("eventLogicContributor"));
			}
			catch (CoreException e) {
				logger.severe("Required event entry logic provider not specified");
			}
			try {
				contributors.add((IContributor) preferredContributor.createExecutableExtension("keyContributor"));
			}
			catch (CoreException e) {
				logger.warning("Optional bean key provider not specified");
			}			
		}
		logger.exiting(className,"loadContributors");
	}
	
	
	/**
	 * Determines the target package in which to generate and deploy beans.  The current approach is to
	 * interrogate the input monitoring model and build a package name so as to ensure package uniqueness and
	 * the ability to deploy multiple models on the same monitoring server
	 * 
	 * @param resource
	 * @param javaNameSpace
	 * @return Unique package name in which to generated beans
	 */
	private String getBeanTargetPackage(Resource resource, JavaNameSpace javaNameSpace) {
		logger.entering(className,"getBeanTargetPackage",new Object[] {resource, javaNameSpace});
		MonitorType monitor = ModelUtil.getMonitor(resource);
		String monitorJavaName = javaNameSpace.getMonitorJavaName(monitor);
		XMLCalendar monitorTimeStamp = new XMLCalendar(monitor.getTimestamp(),XMLCalendar.DATETIME);
		String version = "00000000"; //$NON-NLS-1$
		if (monitorTimeStamp != null) {
			String temp = monitorTimeStamp.toString();
			// This assumes the calendar string has at least 19 characters in "YYYY-MM-DDThh:mm:ss"
			// form. Separators are dropped, giving "YYYYMMDDhhmmss" and a package
			// "mon.<javaName>.vYYYYMMDDhhmmss".
			version = temp.substring(0,4);
			version = version + temp.substring(5,7);
			version = version + temp.substring(8,10);
			// Append hours, minutes and seconds
			version = version + temp.substring(11,19).replaceAll(":", "");
		}
		String packageSuffix = monitorJavaName + ".v" + version;		
		logger.exiting(className,"getBeanTargetPackage","mon."+packageSuffix);
		return "mon." + packageSuffix; //$NON-NLS-1$
	}
	
	
	/**
	 * Given a model file creates a resource collector job and executes it to collect all resources
	 * on which this model file depends (placing the collected resources to the target EAR under the
	 * META-INF/model folder).  The model file itself is copied as well.
	 * 
	 * @param inputFile
	 * @param earProject
	 * @throws CoreException
	 */
	private void copyModelFilesToEAR(IFile inputFile, IProject earProject) throws CoreException
	{
		logger.entering(className,"copyModelFilesToEAR",new Object[] {inputFile, earProject});
		MonitorWorkspaceSearchScope searchScope = new MonitorWorkspaceSearchScope();
		SearchResourceDependenciesJob search = new SearchResourceDependenciesJob();
		search.setSearchScope(searchScope);
		
		// setup a 1 element list with the inputFile being the only file we want to search dependents for
		List file = new ArrayList();
		file.add(inputFile);
		search.setFiles(file);
		
		// A zero-tick sub monitor reports the search's subtasks but never advances the parent's
		// work count.
		SubProgressMonitor searchMonitor = new SubProgressMonitor(monitor, 0, SubProgressMonitor.SUPPRESS_SUBTASK_LABEL);
		search.run(searchMonitor);
		
		Collection searchResult = search.getSearchResult();
		logger.finer("Number of dependent files "+searchResult.size());
		Iterator filesToPackage = searchResult.iterator();
					
		// Copy all model files to the target project at a fixed location under the model folder
		IPath projectRelativeTargetLocation = earProject.getFolder("META-INF").getProjectRelativePath().addTrailingSeparator().append("model");//$NON-NLS-1$
		logger.finest("projectRelativeTargetLocation : "+projectRelativeTargetLocation);
		IPath workspaceRelativeTargetLocation = earProject.getFolder("META-INF").getFullPath().addTrailingSeparator().append("model");//$NON-NLS-1$
		logger.finest("workspaceRelativeTargetLocation : "+workspaceRelativeTargetLocation);
		while (filesToPackage.hasNext()){
			
			IFile dependantFile = (IFile) filesToPackage.next();
			// Dependencies that no longer exist in the workspace are skipped.
			if (dependantFile.exists()){
				// create the workspace relative target location
				ResourceUtility.ensureFolderExists(earProject, projectRelativeTargetLocation.append(dependantFile.getFullPath()).removeLastSegments(1).toOSString());
				logger.finest("Copying dependant file "+dependantFile);
				// Force is true, so a copy goes ahead even when the source is not in sync with the
				// file system.
				dependantFile.copy(workspaceRelativeTargetLocation.append(dependantFile.getFullPath()),true, null);
			}
		}
		// create the workspace relative target location
		ResourceUtility.ensureFolderExists(earProject, projectRelativeTargetLocation.append(inputFile.getFullPath()).removeLastSegments(1).toOSString());
		logger.finest("Copy model file : "+inputFile);
		inputFile.copy(workspaceRelativeTargetLocation.append(inputFile.getFullPath()), true, null);
		logger.exiting(className,"copyModelFilesToEAR");
	}
	
	/**
	 * Generates KPI beans and related components.
	 * 
	 * @param kpiContext
	 * @param generationContext
	 * @param eventEntryLogicClasses
	 * @throws Exception
	 */
	private void generateKPIBeans(KPIContextType kpiContext, IServerGeneratorContext generationContext, Collection eventEntryLogicClasses) throws Exception{
		logger.entering(className,"generateKPIBeans",new Object[] {kpiContext, generationContext, eventEntryLogicClasses});
		
		generationContext.getJavaNameSpace();
		
		//Set KPI context
		generationContext.setPropertyValue("CURRENT_KPICONTEXT",kpiContext);
		Iterator contributorIter = kpiContributors.iterator();
		while (contributorIter.hasNext()) {
			Object contributorObject = contributorIter.next();
			try{
				IJavaContributor contributor = (IJavaContributor)contributorObject;
				logger.finest("Start generating "+contributor.contributeClassname()+".java"); //$NON-NLS-1$
				JavaContributorTemplate javaTemplate = new JavaContributorTemplate(generationContext, contributor);
				Object compilationUnit = javaTemplate.generate(contributor.contributePackage(), contributor.contributeClassname()+".java", true); //$NON-NLS-1$
				logger.finest("Finished generating " + contributor.contributeClassname() + ".java"); //$NON-NLS-1$
				// KPI event entry classes are picked by a class name ending in "EventEntryLogic",
				// not by contributor type. KPI contexts are not walked recursively.
				if (contributor.contributeClassname().endsWith("EventEntryLogic")){
					logger.finest("Adding compilation unit [" + compilationUnit + "] to eventEntryLogicClasses collection");
					eventEntryLogicClasses.add(compilationUnit);
				}
				monitor.worked(5);
			}
			catch (ClassCastException e) {
				logger.warning("A non-java contributor["+contributorObject+"] was encounted in "+className+"." + "generateKPIBeans" + "."); //$NON-NLS-2$$NON-NLS-1$
			}
		}

		logger.exiting(className,"generateKPIBeans");
	}
	
	/**
	 * Loads the KPI contributors of the preferred generator or, if none matches, of the first
	 * generator in the list.
	 * @throws CoreException 
	 */
	private void loadKPIContributors() throws CoreException {
		logger.entering(className,"loadKPIContributors");
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint point = registry.getExtensionPoint(
				"com.ibm.wbimonitor.xml.server.gen", 
				"ServerGeneratorKPIBeanContributor");  
		IConfigurationElement[] contributorElements = point.getConfigurationElements();
		if (contributorElements.length > 0) {
			
			// check if preferred
			IConfigurationElement preferredContributor = null;
			// No check for a null or empty preference is needed here. Neither can equal a non-null
			// name, so the first element is used as the fallback.
			if (contributorElements.length > 1){
				for (int i=0; i<contributorElements.length; i++) {	
					String generatorId = contributorElements[i].getAttribute("name");
					if (generatorId != null && generatorId.equals(preferedGenerator)){
						preferredContributor = contributorElements[i];
						break;
					}
				}
			}
			
			if (preferredContributor == null) preferredContributor = contributorElements[0];
			
			try {
				kpiContributors.add((IContributor) preferredContributor.createExecutableExtension("kpiBeanInterfaceContributor"));
			}
			catch (CoreException e) {
				logger.severe("Required KPI bean interface provider not specified");
			}
			
			try {
				kpiContributors.add((IContributor) preferredContributor.createExecutableExtension("kpiBeanImplContributor"));
			}
			catch (CoreException e) {
				logger.severe("Required KPI bean implementation provider not specified");
			}
			
			try {
				kpiContributors.add((IContributor) preferredContributor.createExecutableExtension("kpiLocalHomeContributor"));
			}
			catch (CoreException e) {
				logger.severe("Required KPI bean local home provider not specified");
			}
			
			try {
				kpiContributors.add((IContributor) preferredContributor.createExecutableExtension("kpiEventLogicContributor"));
			}
			catch (CoreException e) {
				logger.severe("Required KPI event entry logic provider not specified");
			}
			
			try {
				kpiContributors.add((IContributor) preferredContributor.createExecutableExtension("kpiDeploymentContributor"));
			}
			catch (CoreException e) {
				logger.severe("Required KPI bean deployment descriptor provider not specified");
			}
		}
		
		logger.exiting(className,"loadKPIContributors");
	}
	
    /**
     * Configures KPI contributors
     * 
     * @param context
     * @throws CoreException
     */
    private void configureKPIContributors(IServerGeneratorContext context) throws CoreException {
    	logger.entering(className,"configureKPIContributors",context);
    	Iterator contributorIter = kpiContributors.iterator();
    	while (contributorIter.hasNext()) {
    		IContributor contributor = (IContributor) contributorIter.next();
    		contributor.setServerGeneratorContext(context);
    	}
    	logger.exiting(className,"configureKPIContributors");
    }
    
    /**
     * Builds a status object containing the exception trace for easier debugging
     * 
     * @param description
     * @param internalerror
     * @param ex
     * @return IStatus built to describe the specified error
     */
    private static IStatus buildExceptionStatus(String description, String internalerror, Throwable ex) {
        logger.entering(className,"buildExceptionStatus",new Object[] {description, internalerror, ex});
        StackTraceElement [] stack = ex.getStackTrace();
        IStatus returnStatus;
        // There is one child for the message and one per stack frame, so an exception with 3
        // frames yields 4 children.
        IStatus [] childStatus = new IStatus[stack.length+1];
        // Falls back to the internal error text when the exception has no message.
        String temp = ex.getMessage()!= null? ex.getMessage() : internalerror;
        childStatus[0] = new Status(IStatus.ERROR, "org.eclipse.core.runtime", 0, temp,ex);
        for (int i=0; i< stack.length; i++){
        	String element = "    "+stack[i].getClassName()+"."+stack[i].getMethodName()+"("+stack[i].getFileName()+":"+stack[i].getLineNumber()+")"; //$NON-NLS-5//$NON-NLS-4//$NON-NLS-3//$NON-NLS-2$$NON-NLS-1$
        	childStatus[i+1] = new Status(IStatus.ERROR, "org.eclipse.core.runtime", 0,element,null); 
        }
        // The children sit under an ERROR MultiStatus, and the exception is also attached to the
        // parent.
        returnStatus = new MultiStatus("org.eclipse.core.runtime",IStatus.ERROR, childStatus,description,ex);
        logger.exiting(className,"buildExceptionStatus",returnStatus);
        return returnStatus;
    }
}
