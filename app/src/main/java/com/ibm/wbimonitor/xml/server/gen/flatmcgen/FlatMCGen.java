/*
 * Generates Java sources for flat monitoring contexts. setup wraps the supplied generator context
 * in a FlatServerGeneratorContext carrying namespace, JNDI and persistence-ID helpers, and stores
 * it in both flatGeneratorContext and the inherited generatorContext. generateForMM writes five
 * shared support classes into the flat MC package, and generateForMC writes the event-entry logic,
 * local interface and bean for one monitoring context; generateForKC writes nothing. setup must
 * run before any generate method, because they all read flatGeneratorContext, which starts out
 * null. Each generated file reports one unit of work to the progress monitor.
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen;

import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.AbstractServerGenContributor;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.Messages;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.ext.impl.FlatMCBeanContributor;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.ext.impl.FlatMCEventEntryLogicContributor;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc.FlatMCBeanTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc.FlatMCEventEntryTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc.FlatMCInstanceTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc.FlatMCLocalInterfaceTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc.FlatMCPersistenceExceptionTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc.FlatMCPersistenceTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc.FlatMCSQLNullTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc.FlatMCTimestampZonedTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatPersistenceIDHelper;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.JNDINamespaceHelper;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Generates the Java classes for the flat monitoring contexts.
 * 
 */
public class FlatMCGen extends AbstractServerGenContributor {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010."; //$NON-NLS-1$
	
	/**
	 * Logger keyed on the class name; the FINEST messages below are wrapped in isLoggable checks
	 * so their strings are only concatenated when that level is enabled.
	 */
	private static final Logger logger = Logger.getLogger( FlatMCGen.class.getName() ); 
	
	/**
	 * Passed as the second argument to the progress messages built in generateMCClasses, next to
	 * the MC id.
	 */
	private static final Object GENERATOR_NAME =			// UI elements identification
		"VertialMCGenerator";   //$NON-NLS-1$
	
	// The specialed FlatServerGeneratorContext
	protected FlatServerGeneratorContext flatGeneratorContext = null; 

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.AbstractServerGenContributor#generateForMC(com.ibm.wbimonitor.xml.model.mm.MonitoringContextType, org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	protected void generateForMC(MonitoringContextType mc, IProgressMonitor monitor) throws ServerGeneratorException {
		
		// All per-MC output is produced in generateMCClasses, which owns the begin/done cycle of
		// the monitor for this MC.
		generateMCClasses(mc, monitor);
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.AbstractServerGenContributor#generateForMM(com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType, org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	protected void generateForMM(MonitorDetailsModelType mm, IProgressMonitor monitor) throws ServerGeneratorException {
		
		// The total of 5 matches the five worked(1) calls below, one per support class; adding or
		// removing a generated class means changing this count too.
		monitor.beginTask("", 5);
		
		// Generate special classes ...
		String mcPackage = flatGeneratorContext.getFlatTargetMCPackage();
		// SQLNull.java
		String classname_sqlnull = "SQLNull";
		// TimestampZoned.java
		String classname_timestampzoned = "TimestampZoned";
		// PersistenceException
		String classname_PersistenceException = "PersistenceException";
		// MonitorContext.java
		String classname_monitorContext = "MonitorContext";
		// Persistence
		String classname_mcPersistence = "MonitorPersistentManager";
		
		// generate SQLNull.java
		if (logger.isLoggable(Level.FINEST))
			logger.logp(Level.FINEST, this.getClass().getName(),
					"generateForMM", "Start generating SQLNull: " +
						classname_sqlnull); //$NON-NLS-N$
		// Each support template is built from the flat context and writes a fixed file name into
		// the flat MC package, so these classes are shared by every MC's generated code rather
		// than being named per MC.
		FlatMCSQLNullTemplate sqlnull = new FlatMCSQLNullTemplate(flatGeneratorContext);
		sqlnull.generate(mcPackage, classname_sqlnull + ".java", true);//$NON-NLS-1$
		// One unit is reported only after the file has been generated, so progress tracks
		// completed files.
		monitor.worked(1);
		if (logger.isLoggable(Level.FINEST))
			logger.logp(Level.FINEST, this.getClass().getName(),
					"generateForMM", "Done generating SQLNull: " +
						classname_sqlnull); //$NON-NLS-N$
		
		// generate TimestampZoned.java
		if (logger.isLoggable(Level.FINEST))
			logger.logp(Level.FINEST, this.getClass().getName(),
					"generateForMM", "Start generating TimestampZoned: " +
						classname_timestampzoned); //$NON-NLS-N$
		FlatMCTimestampZonedTemplate timestampzoned = new FlatMCTimestampZonedTemplate(flatGeneratorContext);
		timestampzoned.generate(mcPackage, classname_timestampzoned + ".java", true);//$NON-NLS-1$
		monitor.worked(1);
		if (logger.isLoggable(Level.FINEST))
			logger.logp(Level.FINEST, this.getClass().getName(),
					"generateForMM", "Done generating TimestampZoned: " +
						classname_timestampzoned); //$NON-NLS-N$
				
		// generate PersistenceException.java
		if (logger.isLoggable(Level.FINEST))
			logger.logp(Level.FINEST, this.getClass().getName(),
					"generateForMM", "Start generating PersistenceException: " +
						classname_PersistenceException); //$NON-NLS-N$
		// Same pattern as above, producing PersistenceException.java in the flat MC package.
		FlatMCPersistenceExceptionTemplate e = new FlatMCPersistenceExceptionTemplate(flatGeneratorContext);
		e.generate(mcPackage, classname_PersistenceException + ".java", true);//$NON-NLS-1$
		monitor.worked(1);
		if (logger.isLoggable(Level.FINEST))
			logger.logp(Level.FINEST, this.getClass().getName(),
					"generateForMM", "Done generating PersistenceException: " +
						classname_PersistenceException); //$NON-NLS-N$
		
		// Generate MonitorContext.java
		if (logger.isLoggable(Level.FINEST))
			logger.logp(Level.FINEST, this.getClass().getName(),
					"generateForMM", "Start generating MonitorContext: " +
						classname_monitorContext); //$NON-NLS-N$
		// MonitorContext.java comes from the instance template; like the others it takes no
		// template parameters, only the flat context.
		FlatMCInstanceTemplate monitorContext = new FlatMCInstanceTemplate(flatGeneratorContext);
		monitorContext.generate(mcPackage, classname_monitorContext + ".java", true); //$NON-NLS-1$
		monitor.worked(1);
		if (logger.isLoggable(Level.FINEST))
			logger.logp(Level.FINEST, this.getClass().getName(),
					"generateForMM", "Done generating MonitorContext: " +
						classname_monitorContext); //$NON-NLS-N$
		
		// Generate MonitorPersistentManager.java
		if (logger.isLoggable(Level.FINEST))
			logger.logp(Level.FINEST, this.getClass().getName(),
					"generateForMM", "Start generating Persistence: " +
						classname_mcPersistence); //$NON-NLS-N$
		// The fifth and last support class; its worked(1) completes the 5 units declared at the
		// start.
		FlatMCPersistenceTemplate persistence = new FlatMCPersistenceTemplate(flatGeneratorContext);
		persistence.generate(mcPackage, classname_mcPersistence + ".java", true); //$NON-NLS-1$
		monitor.worked(1);
		if (logger.isLoggable(Level.FINEST))
			logger.logp(Level.FINEST, this.getClass().getName(),
					"generateForMM", "Done generating Persistence: " +
						classname_mcPersistence); //$NON-NLS-N$
		
		
		// Closes the task begun at the top once all five units have been reported.
		monitor.done();
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.AbstractServerGenContributor#generateForKC(com.ibm.wbimonitor.xml.model.mm.KPIContextType, org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	protected void generateForKC(KPIContextType kc, IProgressMonitor monitor) throws ServerGeneratorException {
		// nothing to generate, only report progress
		monitor.beginTask("", 1);
		// A KPI context produces no files but still reports its single declared unit, so overall
		// progress advances for it.
		monitor.worked(1);
		monitor.done();
	}
	
	/**
	 * Generates the files for the entire MC bean
	 * 
	 * @param mc
	 * @throws ServerGeneratorException 
	 */
	private void generateMCClasses(MonitoringContextType mc, IProgressMonitor monitor) throws ServerGeneratorException {
		// The logged generatorContext is the same object as flatGeneratorContext once setup has
		// run, since setup assigns one to the other.
		logger.entering( this.getClass().getName(),
				"generateMCClasses", new Object[]{mc.getId(), generatorContext} );	//$NON-NLS-N$
		
		// Grab important information
		String mcPackage = flatGeneratorContext.getFlatTargetMCPackage();
		// All three class names are derived from the MC by the flat namespace helper;
		// getClassnameOfMCEELogic uses the same helper, so the name it reports matches the
		// event-entry file written here.
		String mcBeanClassName = flatGeneratorContext.getFlatJavaNamespaceHelper().getFlatMCBeanClassname(mc);
		String mcInterfaceClassName = flatGeneratorContext.getFlatJavaNamespaceHelper().getFlatMCInterfaceClassname(mc);
		String mcEELogicClassName = flatGeneratorContext.getFlatJavaNamespaceHelper().getFlatMCEventEntryClassname(mc);
		
		// The finally block makes monitor.done run even when a template throws; the exception
		// still propagates and the exiting log line is then skipped.
		try {
			// Three units, one for each file: event-entry logic, interface and bean.
			monitor.beginTask("", 3);
			
			// Generate EELogic
			if (logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, this.getClass().getName(),
						"generateMCClasses", "Start generating EventEntryLogic: " +
								mcEELogicClassName); //$NON-NLS-N$
			
			// Set progress message
			monitor.setTaskName(Messages.getMsg("progressMonitor.msg.0013",	//$NON-NLS-1$
					new Object[] { mc.getId(), GENERATOR_NAME }));
			
			// The specifics of the EE implementation are contributed by the
			// FlatMCEventEntryLogicContributor instance.
			FlatMCEventEntryTemplate eelogic = new FlatMCEventEntryTemplate(flatGeneratorContext);
			// The contributor computes the MC-specific fields and methods; they are handed to the
			// template as the FIELDS and METHODS parameters rather than being produced by the
			// template itself.
			FlatMCEventEntryLogicContributor contribution = new FlatMCEventEntryLogicContributor(mc, flatGeneratorContext);
			// All template parameters are added before generate is called, so they are present
			// when the file is produced.
			eelogic.addTemplateParameter("MC", mc); //$NON-NLS-1$
			eelogic.addTemplateParameter("FIELDS", contribution.getFields()); //$NON-NLS-1$
			eelogic.addTemplateParameter("METHODS", contribution.getMethods()); //$NON-NLS-1$
			// Written as <event-entry classname>.java in the flat MC package; the same base name,
			// prefixed with the package, is what getClassnameOfMCEELogic returns.
			eelogic.generate(mcPackage, mcEELogicClassName + ".java", true); //$NON-NLS-1$
			monitor.worked(1);
			if (logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, this.getClass().getName(),
						"generateMCClasses", "Done generating EventEntryLogic: " +
								mcEELogicClassName); //$NON-NLS-N$
			
			// Generate interface
			if (logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, this.getClass().getName(),
						"generateMCClasses", "Start generating interface: " +
								mcInterfaceClassName); //$NON-NLS-N$
			
			// Set progress message
			monitor.setTaskName(Messages.getMsg("progressMonitor.msg.0011",	//$NON-NLS-1$
					new Object[] { mc.getId(), GENERATOR_NAME }));
			
			// The local interface needs only the MC itself, so unlike the other two templates it
			// gets no contributor and no FIELDS or METHODS parameters.
			FlatMCLocalInterfaceTemplate inter = new FlatMCLocalInterfaceTemplate(flatGeneratorContext);
			inter.addTemplateParameter("MC", mc); //$NON-NLS-1$
			inter.generate(mcPackage, mcInterfaceClassName + ".java", true); //$NON-NLS-1$
			monitor.worked(1);
			if (logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, this.getClass().getName(),
						"generateMCClasses", "Done generating interface: " +
								mcInterfaceClassName); //$NON-NLS-N$
			
			
			// Generate bean
			if (logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, this.getClass().getName(),
						"generateMCClasses", "Start generating bean: " +
								mcBeanClassName); //$NON-NLS-N$
			
			// Set progress message
			monitor.setTaskName(Messages.getMsg("progressMonitor.msg.0012",	//$NON-NLS-1$
					new Object[] { mc.getId(), GENERATOR_NAME }));
			
			// The bean follows the event-entry pattern: its own contributor supplies the METHODS
			// and FIELDS parameters derived from the same MC.
			FlatMCBeanTemplate bean = new FlatMCBeanTemplate(flatGeneratorContext);
			FlatMCBeanContributor beanContribution = new FlatMCBeanContributor(mc, flatGeneratorContext);
			bean.addTemplateParameter("MC", mc); //$NON-NLS-1$
			bean.addTemplateParameter("METHODS", beanContribution.getMethods()); //$NON-NLS-1$
			bean.addTemplateParameter("FIELDS", beanContribution.getFields()); //$NON-NLS-1$
			// Written last of the three; its worked(1) uses up the third unit declared above.
			bean.generate(mcPackage, mcBeanClassName + ".java", true); //$NON-NLS-1$
			monitor.worked(1);
			if (logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, this.getClass().getName(),
						"generateMCClasses", "Done generating bean: " +
								mcBeanClassName); //$NON-NLS-N$
		}
		finally {
			// Runs on both normal completion and failure, so the monitor's task is always ended
			// for this MC.
			monitor.done();
		}
		
		// Reached only when all three files were generated without an exception.
		logger.exiting( this.getClass().getName(), "generateMCClasses" );
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.AbstractServerGenContributor#getPluginID()
	 */
	@Override
	protected String getPluginID() {
		// Plugin identifier for this contributor, returned as a fixed string.
		return "com.ibm.wbimonitor.xml.server.gen.flatmcgen";				//$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.AbstractServerGenContributor#setup(com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext, org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public void setup(IServerGeneratorContext context,
					IProgressMonitor monitor)
			throws ServerGeneratorException {
		
		// The base setup runs first so inherited state is prepared before the flat context is
		// built on top of the supplied context.
		super.setup(context, monitor);
		// Replaces any earlier flat context, so each setup call starts from the newly supplied
		// context.
		flatGeneratorContext = new FlatServerGeneratorContext(context);
		// Each helper is constructed with the flat context and then registered on it, so the
		// wrapper must exist before the helpers are created.
		flatGeneratorContext.setFlatJavaNamespaceHelper(new FlatJavaNamespaceHelper(flatGeneratorContext));
		flatGeneratorContext.setJndiNamespaceHelper(new JNDINamespaceHelper(flatGeneratorContext));
		flatGeneratorContext.setFlatPersistenceIDHelper(new FlatPersistenceIDHelper(flatGeneratorContext));
		
		// Overwrites the inherited field so base-class code and the entering log in
		// generateMCClasses use the flat context instead of the one passed in.
		generatorContext = flatGeneratorContext;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.AbstractServerGenContributor#tearDown(com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext)
	 */
	@Override
	public void tearDown(IServerGeneratorContext context)
			throws ServerGeneratorException {
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.AbstractServerGenContributor#generationTearDown(com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType)
	 */
	@Override
	protected void generationTearDown(MonitorDetailsModelType mm)
			throws ServerGeneratorException {
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.AbstractServerGenContributor#getClassnameOfMCEELogic(com.ibm.wbimonitor.xml.model.mm.MonitoringContextType)
	 */
	@Override
	protected String getClassnameOfMCEELogic(MonitoringContextType mc)
			throws ServerGeneratorException {
		
		// Builds the fully qualified name from the flat MC package and the helper's event-entry
		// name; for example a package a.b and class name X give a.b.X.
		return flatGeneratorContext.getFlatTargetMCPackage() + "." +
				flatGeneratorContext.getFlatJavaNamespaceHelper().getFlatMCEventEntryClassname(mc);
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.AbstractServerGenContributor#generationSetup(com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType)
	 */
	@Override
	protected void generationSetup(MonitorDetailsModelType mm)
			throws ServerGeneratorException {
		
	}
}
