/*
 * Generates the server-side runtime artifacts for a monitoring model into an EJB project and an
 * EAR project, as a deployment generation contribution. generateContribution validates the model
 * file unless the environment asks otherwise, fills a ServerGeneratorContext from the model,
 * project and database information, and hands it to the inherited setup and generate. It then
 * copies the model and the files it depends on into the EAR and refreshes the EJB project. The
 * overridden hooks write the model-wide files, the per monitoring context and per KPI context
 * classes, and Constants.java. All of them read the inherited generatorContext rather than a
 * local, so they depend on setup having received the context first.
 */
package com.ibm.wbimonitor.xml.server.gen;

import com.ibm.wbimonitor.deploy.base.EarProjectGenerator;
import com.ibm.wbimonitor.deploy.base.IGenerationContribution;
import com.ibm.wbimonitor.deploy.base.ResourceUtils;
import com.ibm.wbimonitor.xml.core.search.MonitorWorkspaceSearchScope;
import com.ibm.wbimonitor.xml.core.search.SearchResourceDependenciesJob;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.ext.impl.MCBeanContributor;
import com.ibm.wbimonitor.xml.server.gen.ext.impl.MCEventEntryLogicContributor;
import com.ibm.wbimonitor.xml.server.gen.ext.impl.MCInterfaceContributor;
import com.ibm.wbimonitor.xml.server.gen.ext.impl.MonDerivedGen;
import com.ibm.wbimonitor.xml.server.gen.ext.impl.MonResourceGen;
import com.ibm.wbimonitor.xml.server.gen.framework.jetsrc.ConstantsTemplate;
import com.ibm.wbimonitor.xml.server.gen.framework.jetsrc.LoggerPropertiesTemplate;
import com.ibm.wbimonitor.xml.server.gen.framework.jetsrc.MonitoringModelTemplate;
import com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc.KCBeanTemplate;
import com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc.KCEventLogicTemplate;
import com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc.KCInterfaceTemplate;
import com.ibm.wbimonitor.xml.server.gen.mc.jetsrc.MCBeanTemplate;
import com.ibm.wbimonitor.xml.server.gen.mc.jetsrc.MCEventEntryTemplate;
import com.ibm.wbimonitor.xml.server.gen.mc.jetsrc.MCInterfaceTemplate;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;
import com.ibm.wbimonitor.xml.server.gen.util.ValidatorErrorReporter;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.wbimonitor.xml.validator.core.framework.Validator;
import com.ibm.wbimonitor.xml.validator.impl.tooling.ToolingValidatorImpl;
import com.ibm.wbimonitor.xml.validator.impl.tooling.utils.IFileValidationReporterSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;

/**
 * Generates the framework code, Java classes and resources for the monitoring runtime
 */
public class ServerGenerator extends AbstractServerGenContributor 
	implements IGenerationContribution, IServerGenContributor {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2011.";
	
	/**
	 * Target Java packages for generated monitoring context and KPI context classes; the JNDI
	 * paths below are the same packages written with slashes.
	 */
	public static final String TARGET_BEAN_PACKAGE 			= "com.ibm.wbimonitor.mc";
	public static final String TARGET_KPI_BEAN_PACKAGE 		= "com.ibm.wbimonitor.kpi";
	public static final String BEAN_JNDI_PATH 				= "com/ibm/wbimonitor/mc";
	public static final String KPI_BEAN_JNDI_PATH 			= "com/ibm/wbimonitor/kpi";
	/**
	 * Package that receives the generated MonitoringModel.java.
	 */
	public static final String OBSERVATION_MANAGER_TARGET_PACKAGE_NAME = "com.ibm.wbimonitor";
	
	/**
	 * Inserted into the per-context progress messages to identify this generator.
	 */
	private static final String GENERATOR_NAME = "BaseModelLogicGenerator";
	private static final String CLASS_NAME = ServerGenerator.class.getName();
	private static Logger logger = Logger.getLogger(CLASS_NAME);

	
	/**
	 * Runs the whole generation for one model and returns an OK status only on success; every
	 * failure leaves as an unchecked exception instead of an error status. The 100 progress ticks
	 * are split 20 for validation, 70 for code generation, 5 for copying model files and 5 for the
	 * refresh.
	 */
	public IStatus generateContribution(MonitoringModelInformation monitoringModelInformation, ProjectInformation projectInformation, DatabaseInformation dbInformation,
			IProgressMonitor progressMonitor) {
		long start = System.currentTimeMillis();
		
		logger.finer("***************************************************************"); //$NON-NLS-1$
		logger.entering(CLASS_NAME,"generateContribution", //$NON-NLS-1$
				new Object[] { monitoringModelInformation.getMonitoringModelFile().getName(), projectInformation.getEjbProject().getName(), projectInformation.getEarProject().getName() });
		
		// Shadows the inherited generatorContext field, so the context built here reaches the
		// generation helpers only through the setup call below.
		ServerGeneratorContext generatorContext;
		try {
			MonitorDetailsModelType mm = monitoringModelInformation.getMonitorType().getMonitorDetailsModel();
			MonitorType model = monitoringModelInformation.getMonitorType();
			KPIModelType kpiModel = monitoringModelInformation.getMonitorType().getKpiModel();
			
			progressMonitor.beginTask(Messages.getString("ServerGenerator.7"), 100); //$NON-NLS-1$
			progressMonitor.setTaskName(Messages.getString("ServerGenerator.7")); //$NON-NLS-1$
			if ( progressMonitor.isCanceled() )
				throw new OperationCanceledException();
			
			ValidatorErrorReporter errorReporter = new ValidatorErrorReporter();
			// Only the presence of the key matters, not its value; skipping still reports the 20
			// validation ticks so the total stays at 100.
			if(projectInformation.getEnvironment().containsKey("noEmbeddedValidation")) {
				progressMonitor.worked(20);
			}
			else{
				IFileValidationReporterSource source = new IFileValidationReporterSource(monitoringModelInformation.getMonitoringModelFile());
				Validator validator = new ToolingValidatorImpl();
				// Problems found are collected in errorReporter, which is stored in the context
				// below; when validation is skipped the reporter stays empty.
				validator.validate(source, errorReporter, new SubProgressMonitor(progressMonitor, 20));
			}
			if ( progressMonitor.isCanceled() )
				throw new OperationCanceledException();
			
			// Everything the templates and contributors need is gathered into this one context
			// object before any file is produced.
			generatorContext = new ServerGeneratorContext(monitoringModelInformation.getMonitoringModelInfo(), monitoringModelInformation.getStaticContext());
			
			generatorContext.setSource(monitoringModelInformation.getMonitoringModelFile());
			
			generatorContext.setModelEJBProject(projectInformation.getEjbProject());
			generatorContext.setModelEARProject(projectInformation.getEarProject());			
			generatorContext.setModelResource(mm.eResource());
			generatorContext.setJavaNameSpace(new JavaNameSpace());
			generatorContext.setTargetMCPackage(TARGET_BEAN_PACKAGE);
			generatorContext.setTargetKCPackage(TARGET_KPI_BEAN_PACKAGE);
			generatorContext.setTargetMCJNDIPath(BEAN_JNDI_PATH);
			generatorContext.setTargetKCJNDIPath(KPI_BEAN_JNDI_PATH);
			generatorContext.setMonitoringModel(mm);
			generatorContext.setKpiModel(kpiModel);
			generatorContext.setModel(model);

			generatorContext.setNameMapper(dbInformation.getNameMapper());
			generatorContext.setPossibleReplacementNameMapper(dbInformation.getPossibleReplacementNameMapper());
			generatorContext.setErrorReporter(errorReporter);

			MonitorType docRoot = monitoringModelInformation.getMonitorType();
			String modelId = docRoot.getId();
	
			generatorContext.setModelID(modelId);
			// The database schema name is the model id itself, so two models with the same id
			// share a schema name.
			generatorContext.setDatabaseSchema(modelId);
			generatorContext.setMmAnalyzer(monitoringModelInformation.getMmAnalyzer());
			generatorContext.setEvalAtDateTimePrimeMoversAnalyzer(new EvalAtDateTimePrimeMoversAnalyzer(monitoringModelInformation.getMonitoringModelInfo()));
			// The numeric version comes from the model timestamp and feeds both the context and
			// the model prefix.
			long version = MMUtilities.getModelVersionInteger(docRoot.getTimestamp());
			generatorContext.setModelVersion(version);
			// For example, a model id of Orders and a version of 42 give the prefix
			// com.ibm.wbimonitor.mm.Orders.42.
			generatorContext.setModelPrefix("com.ibm.wbimonitor.mm." + modelId + "." + version);
	
			logger.fine(generatorContext.toString());
	
			// Setup gets a null monitor, so its work is not counted against the 100 ticks; it must
			// run before generate because the generation hooks read the context it receives.
			setup(generatorContext, new NullProgressMonitor());
			generate(mm, new SubProgressMonitor(progressMonitor, 70));
			logger.fine("Copying model files to EAR"); //$NON-NLS-1$
			// Copying happens only after generation succeeded, so a failed generation leaves no
			// model copy in the EAR.
			copyModelFilesToEAR(monitoringModelInformation.getMonitoringModelFile(), projectInformation.getEarProject(), new SubProgressMonitor(progressMonitor, 5));
			// Refreshing the whole EJB project lets the workspace see changes made during
			// generation.
			projectInformation.getEjbProject().refreshLocal(IResource.DEPTH_INFINITE, new SubProgressMonitor(progressMonitor, 5));
		} catch(RuntimeException e){	
			logger.throwing(CLASS_NAME,"generateContribution", e);
			throw e;
		} catch (Throwable e) {
			logger.throwing(CLASS_NAME,"generateContribution", e);
			throw new RuntimeException(e);
		}
		finally {
			// Runs on success and failure alike, so the caller's monitor is always closed.
			progressMonitor.done();
		}
		
		// Built only after the try block completes normally, so the status is always OK.
		final IStatus status = new Status(IStatus.OK, "org.eclipse.core.runtime", IStatus.OK, "", null);  //$NON-NLS-1$//$NON-NLS-2$
		logger.exiting(CLASS_NAME,"generateContribution", "status=OK"); //$NON-NLS-1$
		long end = System.currentTimeMillis();
		logger.finer(" ServerGen took:"+(end-start)); //$NON-NLS-1$
		logger.finer("***************************************************************"); //$NON-NLS-1$
		return status;
	}

	/**
	 * Model-wide step with 500 ticks, 100 for each of five steps in a fixed order; if one throws,
	 * the later steps do not run.
	 */
	@Override
 	protected void generateForMM(MonitorDetailsModelType mm, IProgressMonitor progressMonitor) throws ServerGeneratorException
    {
		try {
			progressMonitor.beginTask("", 500);
			generateLoggerProperties(new SubProgressMonitor(progressMonitor, 100));
			generateFrameworkClasses(new SubProgressMonitor(progressMonitor, 100));
			generateMonResources(new SubProgressMonitor(progressMonitor, 100));
			generateMonDerived(new SubProgressMonitor(progressMonitor, 100));
			generateDeploymentDescriptor(new SubProgressMonitor(progressMonitor, 100));
		}
		finally {
			progressMonitor.done();
		}
    }

	/**
	 * Per monitoring context hook; all work is delegated to generateMCClasses.
	 */
	@Override
	protected void generateForMC(MonitoringContextType mc, IProgressMonitor progressMonitor) throws ServerGeneratorException {
		generateMCClasses(mc, progressMonitor);
	}
	
	/**
	 * Per KPI context hook; all work is delegated to generateKCClasses.
	 */
	@Override
	protected void generateForKC(KPIContextType kc, IProgressMonitor progressMonitor) throws ServerGeneratorException {
		generateKCClasses(kc, progressMonitor);
	}

	/**
     * Reports progress for the deployment descriptor step; no file is written here
     */
    private void generateDeploymentDescriptor(IProgressMonitor progressMonitor) throws ServerGeneratorException {
	    if (logger.isLoggable(Level.FINER)){logger.logp(Level.FINER, this.getClass().getName(), "generateFrameworkDeploymentDescriptor", "Entry");}	
	
	    try {
		    // Only progress messages are reported; the step writes nothing and cannot fail apart
		    // from the monitor calls.
		    progressMonitor.beginTask( Messages.getMsg("progressMonitor.msg.0009"), 1 );

			progressMonitor.worked(1);

			progressMonitor.setTaskName(Messages.getMsg("progressMonitor.msg.0010"));

			progressMonitor.worked(1);
        } finally {
        	progressMonitor.done();
        }
	
	    if (logger.isLoggable(Level.FINER)){logger.logp(Level.FINER, this.getClass().getName(), "generateFrameworkDeploymentDescriptor", "Exit");}	
    }

    /**
     * Generate static Java classes for the framework
     */
    private void generateFrameworkClasses(IProgressMonitor progressMonitor) throws ServerGeneratorException {
    	if (logger.isLoggable(Level.FINER)){logger.logp(Level.FINER, this.getClass().getName(), "generateFrameworkClasses()", "Entry: Generating static classes");}

    	try {
        	// One tick covers the whole MonitoringModel.java generation.
        	progressMonitor.beginTask( Messages.getMsg("progressMonitor.msg.0008"), 1 );

			logger.finest("Generating MonitoringModel.java"); //$NON-NLS-1$
			MonitoringModelTemplate generator = new MonitoringModelTemplate(generatorContext);
			// The template receives the event entry class names of every monitoring context and
			// every KPI context, so this class lists all generated event entry logic in one place.
			generator.addTemplateParameter("EVENT_ENTRY_CLASSES", getClassnamesOfAllMCEELogic(generatorContext));
			generator.addTemplateParameter("KPI_EVENT_ENTRY_CLASSES", getClassnamesOfAllKPIEELogic(generatorContext));
			generator.generate(OBSERVATION_MANAGER_TARGET_PACKAGE_NAME, "MonitoringModel.java", true);
	
			progressMonitor.worked(1);
		} finally {
			progressMonitor.done();
		}

    	if (logger.isLoggable(Level.FINER)){logger.logp(Level.FINER, this.getClass().getName(), "generateFrameworkClasses()", "Exit: Done generating static classes");}
    }

    /**
     * Writes three classes for one monitoring context into the target MC package: the bean, its
     * interface and the event entry logic, one progress tick each out of three. Class names come
     * from the shared JavaNameSpace, so the bean and event entry can refer to the interface by the
     * same name the interface file is given.
     */
    private void generateMCClasses(MonitoringContextType mc, IProgressMonitor progressMonitor) throws ServerGeneratorException {
    	logger.entering(CLASS_NAME, "generateMCClasses", new Object[]{mc.getId(), generatorContext});

    	JavaNameSpace javaNameSpace = generatorContext.getJavaNameSpace();
    	String packageName = generatorContext.getTargetMCPackage();

    	String beanName = javaNameSpace.getMCBeanClassname(mc);
    	String interfaceName = javaNameSpace.getMCInterfaceClassname(mc);
    	String eventEntryName = javaNameSpace.getMCEventEntryClassname(mc);

		try {
        	progressMonitor.beginTask("", 3 );
			if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, this.getClass().getName(), "generateMCClasses", "Start generating bean: " + beanName);
	    	progressMonitor.setTaskName(Messages.getMsg("progressMonitor.msg.0012", new Object [] {mc.getId(), GENERATOR_NAME}));
    		MCBeanTemplate beanGenerator = new MCBeanTemplate(generatorContext);
    		// The contributor computes the fields and methods for this context's bean; the
    		// template only places them around the fixed class skeleton.
    		MCBeanContributor beanFLC = new MCBeanContributor(mc, generatorContext);

			beanGenerator.addTemplateParameter("MC", mc);
			beanGenerator.addTemplateParameter("PACKAGE", packageName);
			beanGenerator.addTemplateParameter("CLASS", beanName);
			beanGenerator.addTemplateParameter("INTERFACE", interfaceName);
			beanGenerator.addTemplateParameter("FIELDS", beanFLC.getFields());
			beanGenerator.addTemplateParameter("METHODS", beanFLC.getMethods());

			// The file name is the class name plus .java, so the Java class and file names match.
			beanGenerator.generate(packageName, beanName + ".java", true);
			progressMonitor.worked(1);			
			if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, this.getClass().getName(), "generateMCClasses", "Done generating bean: " + beanName);

	    	if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, this.getClass().getName(), "generateMCClasses", "Start generating interface: " + interfaceName);
	    	progressMonitor.setTaskName(Messages.getMsg("progressMonitor.msg.0011", new Object [] {mc.getId(), GENERATOR_NAME}));
	    	MCInterfaceTemplate interfaceGenerator = new MCInterfaceTemplate(generatorContext);
	    	// A separate contributor supplies the interface members for the same context.
	    	MCInterfaceContributor interfaceFLC = new MCInterfaceContributor(mc, generatorContext);
			interfaceGenerator.addTemplateParameter("MC", mc);
			interfaceGenerator.addTemplateParameter("PACKAGE", packageName);
			interfaceGenerator.addTemplateParameter("INTERFACE", interfaceName);
			interfaceGenerator.addTemplateParameter("FIELDS", interfaceFLC.getFields());
			interfaceGenerator.addTemplateParameter("METHODS", interfaceFLC.getMethods());
			
			interfaceGenerator.generate(packageName, interfaceName + ".java", true);
			progressMonitor.worked(1);
	    	if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, this.getClass().getName(), "generateMCClasses", "Done generating bean: " + interfaceName);

	    	if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, this.getClass().getName(), "generateMCClasses", "Start generating interface: " + eventEntryName);
	    	progressMonitor.setTaskName(Messages.getMsg("progressMonitor.msg.0013", new Object [] {mc.getId(), GENERATOR_NAME}));
	    	// Unlike the bean and interface templates, the event entry template receives only
	    	// METHODS and no FIELDS.
	    	MCEventEntryTemplate eventEntryGenerator = new MCEventEntryTemplate(generatorContext);
	    	MCEventEntryLogicContributor eventEntryFLC = new MCEventEntryLogicContributor(mc, generatorContext);
	    	
			eventEntryGenerator.addTemplateParameter("MC", mc);
			eventEntryGenerator.addTemplateParameter("PACKAGE",packageName);	    	
			eventEntryGenerator.addTemplateParameter("CLASS",eventEntryName);
			// The event entry class is given the interface name, not the bean name, so it works
			// through the interface.
			eventEntryGenerator.addTemplateParameter("INTERFACE", interfaceName);
			eventEntryGenerator.addTemplateParameter("METHODS", eventEntryFLC.getMethods());
			
			eventEntryGenerator.generate(packageName, eventEntryName + ".java", true);
			progressMonitor.worked(1);
	    	if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, this.getClass().getName(), "generateMCClasses", "Done generating bean: " + eventEntryName);
	    } finally {
	    	progressMonitor.done();
	    }

        logger.exiting(CLASS_NAME,"generateMCClasses");
    }

    /**
     * KPI counterpart of generateMCClasses: bean, interface and event logic, one tick each out of
     * three, in the target KC package. No contributors are involved; the templates receive the KPI
     * context and the class names directly.
     */
    private void generateKCClasses(KPIContextType kc, IProgressMonitor progressMonitor) throws ServerGeneratorException {
    	logger.entering(CLASS_NAME, "generateKCClasses", new Object[]{kc.getId(), generatorContext});

    	JavaNameSpace javaNameSpace = generatorContext.getJavaNameSpace();
    	String packageName = generatorContext.getTargetKCPackage();

    	String beanName = javaNameSpace.getKCBeanClassname(kc);
    	String interfaceName = javaNameSpace.getKCInterfaceClassname(kc);
    	String eventEntryName = javaNameSpace.getKCEventEntryClassname(kc);

		try {
			progressMonitor.beginTask("", 3 );
			if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, this.getClass().getName(), "generateKCClasses", "Start generating bean: " + beanName);
	    	progressMonitor.setTaskName(Messages.getMsg("progressMonitor.msg.0015", new Object [] {kc.getId(), GENERATOR_NAME}));
    		KCBeanTemplate beanGenerator = new KCBeanTemplate(generatorContext);
   
			beanGenerator.addTemplateParameter("KC", kc);
			beanGenerator.addTemplateParameter("PACKAGE", packageName);
			// The KPI templates use the keys BEAN and EVENT_ENTRY where the MC templates use
			// CLASS, so the keys must match what each template family reads.
			beanGenerator.addTemplateParameter("BEAN", beanName);
			beanGenerator.addTemplateParameter("INTERFACE", interfaceName);

			beanGenerator.generate(packageName, beanName + ".java", true);
			progressMonitor.worked(1);			
			if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, this.getClass().getName(), "generateKCClasses", "Done generating bean: " + beanName);

	    	if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, this.getClass().getName(), "generateKCClasses", "Start generating interface: " + interfaceName);
	    	progressMonitor.setTaskName(Messages.getMsg("progressMonitor.msg.0014", new Object [] {kc.getId(), GENERATOR_NAME}));
	    	KCInterfaceTemplate interfaceGenerator = new KCInterfaceTemplate(generatorContext);

			interfaceGenerator.addTemplateParameter("KC", kc);
			interfaceGenerator.addTemplateParameter("PACKAGE", packageName);
			interfaceGenerator.addTemplateParameter("INTERFACE", interfaceName);
			
			interfaceGenerator.generate(packageName, interfaceName + ".java", true);
			progressMonitor.worked(1);
	    	if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, this.getClass().getName(), "generateKCClasses", "Done generating bean: " + interfaceName);

	    	if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, this.getClass().getName(), "generateKCClasses", "Start generating interface: " + eventEntryName);
	    	progressMonitor.setTaskName(Messages.getMsg("progressMonitor.msg.0016", new Object [] {kc.getId(), GENERATOR_NAME}));
	    	KCEventLogicTemplate eventEntryGenerator = new KCEventLogicTemplate(generatorContext);
	    	
			eventEntryGenerator.addTemplateParameter("KC", kc);
			eventEntryGenerator.addTemplateParameter("PACKAGE",packageName);	    	
			// The event logic template receives all three names, so it can refer to both the bean
			// and the interface.
			eventEntryGenerator.addTemplateParameter("BEAN", beanName);
			eventEntryGenerator.addTemplateParameter("EVENT_ENTRY", eventEntryName);
			eventEntryGenerator.addTemplateParameter("INTERFACE", interfaceName);
			
			eventEntryGenerator.generate(packageName, eventEntryName + ".java", true);
			progressMonitor.worked(1);
	    	if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, this.getClass().getName(), "generateKCClasses", "Done generating bean: " + eventEntryName);
	    } finally {
	    	progressMonitor.done();
	    }

        logger.exiting(CLASS_NAME,"generateKCClasses");
    }

    /**
     * Generate Logger.properties into the META-INF folder of the EJB project
     */
    private void generateLoggerProperties(IProgressMonitor progressMonitor) throws ServerGeneratorException {
    	if (logger.isLoggable(Level.FINER)){logger.logp(Level.FINER, this.getClass().getName(), "generateLoggerProperties()", "Generating logger.properties...");}
    	// Despite the variable name, this is the EJB project, so Logger.properties ends up in the
    	// EJB module's META-INF folder.
    	IProject earProject = generatorContext.getModelEJBProject();
		LoggerPropertiesTemplate generator = new LoggerPropertiesTemplate(generatorContext);
		try {			
        	progressMonitor.beginTask(Messages.getMsg("progressMonitor.msg.0018"), 1 );

			if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "generateLoggerProperties()", "Serializing logger.properties into " + earProject.getName());

			// The template output is turned into bytes with the platform default charset.
			java.io.ByteArrayInputStream is = new java.io.ByteArrayInputStream(generator.generate().getBytes());

			IFolder file = earProject.getFolder(EarProjectGenerator.EJB_MODULE_SOURCE_FOLDER + "/META-INF");
			// IFile.create fails when the file already exists, so this step expects a META-INF
			// folder without a Logger.properties; the resulting CoreException becomes a
			// ServerGeneratorException.
			file.getFile("Logger.properties").create(is, true, null);

			progressMonitor.worked(1);
		} catch (CoreException ce) {
			throw new ServerGeneratorException(ExceptionMessages.getMsg("exception.0006"), ce);
		} finally {
			progressMonitor.done();
		}
    }

    /**
     * Generate the monResources.xml file with MonResourceGen.
     **/
    private void generateMonResources(IProgressMonitor progressMonitor) throws ServerGeneratorException {
    	if (logger.isLoggable(Level.FINER)) 
    		logger.logp(Level.FINER, this.getClass().getName(), "generateMonResources()", "Generating monResources.xml...");

    	try {
			// Two ticks: one for building the XML in memory and one for writing it into the EAR.
			progressMonitor.beginTask(Messages.getMsg("progressMonitor.msg.0017"), 2 );
			IProject earProject = generatorContext.getModelEARProject(); 
	    	java.io.ByteArrayOutputStream os = new java.io.ByteArrayOutputStream();
	    	// The generator writes into an in-memory buffer, so nothing reaches the workspace
	    	// unless generation completes.
	    	MonResourceGen generator = new MonResourceGen(os, generatorContext);
			generator.generate();
			progressMonitor.worked(1);

			if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "generateMonResources()", "Serializing monResources.xml into " + earProject.getName());

			java.io.ByteArrayInputStream is = new java.io.ByteArrayInputStream(os.toByteArray());

			// create the file in the specified location
			try {
				// IFile.create fails if the target already exists; the CoreException is wrapped so
				// callers see only ServerGeneratorException.
				earProject.getFile(EarProjectGenerator.MON_RESOURCES_FILE_PATH).create(is, true, null);
			} catch (CoreException ce) {
				throw new ServerGeneratorException( ExceptionMessages.getMsg("exception.0007"), ce);
			}

			progressMonitor.worked(1);
		} finally {
			progressMonitor.done();
		}
    }

    /**
     * Generate the derived monitor resources file with MonDerivedGen.
     **/
    private void generateMonDerived(IProgressMonitor progressMonitor) throws ServerGeneratorException {
    	if (logger.isLoggable(Level.FINER)) 
    		logger.logp(Level.FINER, this.getClass().getName(), "generateMonDerived()", "Generating monResources.xml...");

    	try {
			// Same two-tick pattern as generateMonResources: generate into memory, then create the
			// file.
			progressMonitor.beginTask(Messages.getMsg("progressMonitor.msg.0017"), 2 );
			IProject earProject = generatorContext.getModelEARProject(); 
	    	java.io.ByteArrayOutputStream os = new java.io.ByteArrayOutputStream();
	    	MonDerivedGen generator = new MonDerivedGen(os, generatorContext);
			generator.generate();
			progressMonitor.worked(1);

			if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "generateMonDerived()", "Serializing monResources.xml into " + earProject.getName());

			java.io.ByteArrayInputStream is = new java.io.ByteArrayInputStream(os.toByteArray());

			// create the file in the specified location
			try {
				// The output goes to the EAR path for derived resources, and an existing file
				// there makes create fail.
				earProject.getFile(EarProjectGenerator.MON_DERIVED_FILE_PATH).create(is, true, null);
			} catch (CoreException ce) {
				throw new ServerGeneratorException( ExceptionMessages.getMsg("exception.0007"), ce);
			}

			progressMonitor.worked(1);
		} finally {
			progressMonitor.done();
		}
    }

    /**
     * Copies the monitoring model file and the files it depends on into the EAR project.
     */
    private void copyModelFilesToEAR(IFile monitoringModelIFile, IProject earProject, IProgressMonitor progressMonitor) throws CoreException {
    	// Finds every workspace file the model depends on and copies each into the EAR, then
    	// copies the model file itself last. Progress totals 100 ticks per dependency plus 100 for
    	// the model, for example 400 ticks for three dependencies.
    	logger.entering(CLASS_NAME, "copyModelFilesToEAR", new Object[]{monitoringModelIFile.getName(), earProject.getName()});
    	
		MonitorWorkspaceSearchScope searchScope = new MonitorWorkspaceSearchScope();
		SearchResourceDependenciesJob search = new SearchResourceDependenciesJob();
		search.setSearchScope(searchScope);
		
		List<IFile> files = new ArrayList<IFile>();
		files.add(monitoringModelIFile);		
		
		search.setFiles(files);
		// The search runs synchronously on this thread with a null monitor, so its duration is not
		// shown in the caller's progress.
		search.run(new NullProgressMonitor());
		
		@SuppressWarnings("unchecked")
		Collection<IFile> searchResult = (Collection<IFile>)search.getSearchResult();
		
		logger.finer("Number of dependent files " + searchResult.size()); //$NON-NLS-1$
		//using the relative location for copying the file
		IFolder workspaceRootCopy = earProject.getFolder(EarProjectGenerator.PATH_TO_MODEL_DIR);
		logger.finest("workspaceRelativeTargetLocation : " + workspaceRootCopy); //$NON-NLS-1$
		try {
			progressMonitor.beginTask(Messages.getMsg("progressMonitor.msg.0001"), (searchResult.size() +1)*100);

			for(IFile dependantFile : searchResult){
				// Results that no longer exist are skipped rather than failing the copy.
				if (!dependantFile.exists())
					continue;
	
		    	// Cancellation is checked before each copy, so a cancelled run stops between files
		    	// and never inside one.
		    	if( progressMonitor.isCanceled() ) {
					throw new OperationCanceledException(); 
				}
	
				IFile copyFile;
				
				// monGeneration.properties always goes to a single fixed EAR path, wherever it
				// lives in the workspace.
				if ("monGeneration.properties".equals(dependantFile.getName())){
					copyFile = earProject.getFile(EarProjectGenerator.MON_GENERATION_FILE_PATH);
				} else {
					// Other files keep their full workspace path under the model directory; for
					// example /Proj/models/a.xsd lands at the model directory plus
					// /Proj/models/a.xsd, so files with the same name in different projects do not
					// collide.
					copyFile = earProject.getFile(workspaceRootCopy.getProjectRelativePath().append(dependantFile.getFullPath()));
				}
				// Creates any missing parent folders of the target before the copy.
				ResourceUtils.prepareFolder(copyFile);
				logger.finest("Copying dependant file " + dependantFile); //$NON-NLS-1$
				// IResource.copy fails when the destination exists, so an older copy is deleted
				// first.
				if((copyFile).exists()){
					(copyFile).delete(true, new NullProgressMonitor());
				 }
	
				dependantFile.copy(copyFile.getFullPath(), true, new SubProgressMonitor(progressMonitor, 100));
			}
			
	    	if( progressMonitor.isCanceled() ) {
				throw new OperationCanceledException(); 
			}
	
			// The model file is copied with the same path layout as its dependencies, and this
			// step always runs when no cancellation came first.
			IFile copyFile = earProject.getFile(workspaceRootCopy.getProjectRelativePath().append(monitoringModelIFile.getFullPath()));
			ResourceUtils.prepareFolder(copyFile);
			logger.finest("Copy model file : " + monitoringModelIFile); //$NON-NLS-1$
			
			if((copyFile).exists()){
				(copyFile).delete(true, new NullProgressMonitor());
			 }
	
			// Uses the final 100 ticks reserved by the extra one in the beginTask total.
			monitoringModelIFile.copy(copyFile.getFullPath(), true, new SubProgressMonitor(progressMonitor, 100));
			
		} finally {
			progressMonitor.done();
		}
		logger.exiting(CLASS_NAME, "copyModelFilesToEAR");
    }

	/**
	 * Plug-in identifier for this generator bundle, returned to the base class on request.
	 */
	@Override
	protected String getPluginID() {		
		return "com.ibm.wbimonitor.xml.server.gen";
	}

	/**
	 * No per-model preparation is needed beyond what generateContribution puts into the context.
	 */
	@Override
	protected void generationSetup(MonitorDetailsModelType mm)	throws ServerGeneratorException { 	
	}

	/**
	 * Nothing to release; the context handed in is not used here.
	 */
	@Override
	public void tearDown(IServerGeneratorContext generatorContext) throws ServerGeneratorException {
	}

	/**
	 * Runs after the per-model work and writes Constants.java into the runtime package of the EJB
	 * project.
	 */
	@Override
	protected void generationTearDown(MonitorDetailsModelType mm) throws ServerGeneratorException {
		ServerGeneratorTemplate generator = new ConstantsTemplate(generatorContext);
		// The target project is set explicitly to the EJB project before generating.
		generator.setTargetProject(generatorContext.getModelEJBProject());	
		generator.generate("com.ibm.wbimonitor.mm.runtime", "Constants.java", true);
	}

}
