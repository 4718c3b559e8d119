/*
 * Server-side generator contributor for the consumer framework, driven by the base class's
 * per-model, per-monitoring-context and per-KPI-context hooks. Only the model-level hook does
 * work: it generates six Java sources into the model EJB project and a security policy file into
 * the EAR project, and then writes the EJB deployment descriptor and its bindings. The per-context
 * hooks only complete their progress task, and the setup and teardown hooks are empty.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer;

import com.ibm.wbimonitor.deploy.base.EarProjectGenerator;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.AbstractServerGenContributor;
import com.ibm.wbimonitor.xml.server.gen.ExceptionMessages;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc.ApplicationSpecificSecurityPolicyFileTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc.EventParserTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc.GeneratedModelLogicEntryFactoryTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc.GeneratedModeratorEventParserFactoryTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc.GeneratedMonitoringModelMetadataTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc.RoutingEventParserTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc.WPSInstanceTransferMetadataTemplate;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * External code generator for the server side Consumer.
 */
public class ConsumerGen extends AbstractServerGenContributor {

	public static final String COPYRIGHT = "Copyright Example Corp 2007, 2010."; //$NON-NLS-1$

	/**
	 * Used only for the FINER entry and exit tracing in the generation methods.
	 */
	private static Logger logger = Logger.getLogger(ConsumerGen.class.getName());

	public ConsumerGen() {
		super();
	}

	public void tearDown(IServerGeneratorContext context) throws ServerGeneratorException {}

	/**
	 * Plug-in identifier that this contributor reports to its base class.
	 */
	protected String getPluginID() {
		return "com.ibm.wbimonitor.xml.server.gen.consumer";//$NON-NLS-1$
	}

	/**
	 * Opens and completes a one-unit task, so a parent monitor tracking this step still sees it
	 * finish.
	 */
	protected void generateForKC(KPIContextType kc, IProgressMonitor monitor) throws ServerGeneratorException {
		monitor.beginTask("", 1); //$NON-NLS-1$
		// Consumer framework has nothing to do for KCs.
		monitor.worked(1);
		monitor.done();
	}

	/**
	 * Same one-unit, no-work pattern as generateForKC, applied to each monitoring context.
	 */
	protected void generateForMC(MonitoringContextType mc, IProgressMonitor monitor) throws ServerGeneratorException {
		monitor.beginTask("", 1); //$NON-NLS-1$
		// Consumer framework has nothing to do for MCs.
		monitor.worked(1);
		monitor.done();
	}

	protected void generationSetup(MonitorDetailsModelType mdm) throws ServerGeneratorException {}

	protected void generationTearDown(MonitorDetailsModelType mdm) throws ServerGeneratorException {}

	/**
	 * This method does the work of generating the consumer's framework.
	 */
	protected void generateForMM(MonitorDetailsModelType mdm, IProgressMonitor monitor) throws ServerGeneratorException {
		try {
			monitor.beginTask("", 2); //$NON-NLS-1$
			// Generate the static code
			this.generateFrameworkClasses();
			monitor.worked(1);
			// Generate the framework deployment descriptor
			this.generateFrameworkDeploymentDescriptor();
			monitor.worked(1);
		} finally {
			monitor.done();
		}
	}

	/**
	 * Runs six JET templates, each with its own ConsumerJavaNamespaceHelper, that write sources
	 * into the model EJB project under two packages. It then creates META-INF/was.policy in the
	 * EAR's content source folder. The policy text is encoded with the EAR project's default
	 * charset and written with the force flag, and any exception from that step, including the one
	 * IFile.create throws when the file already exists, is wrapped in a ServerGeneratorException.
	 */
	private void generateFrameworkClasses() throws ServerGeneratorException {
		logger.logp(Level.FINER, this.getClass().getName(),
				"generateFrameworkClasses()", "Entry: Generating static classes"); //$NON-NLS-1$ //$NON-NLS-2$

		ServerGeneratorTemplate template;
		
		// The package, file name and flag passed to generate decide where the class is written in
		// the target project set on the line above.
		template = new EventParserTemplate(generatorContext, new ConsumerJavaNamespaceHelper(generatorContext));
		template.setTargetProject(generatorContext.getModelEJBProject());
		template.generate("com.ibm.wbimonitor.mm.runtime.moderator", "EventParser.java", true); //$NON-NLS-1$ //$NON-NLS-2$

		template = new RoutingEventParserTemplate(generatorContext, new ConsumerJavaNamespaceHelper(generatorContext));
		template.setTargetProject(generatorContext.getModelEJBProject());
		template.generate("com.ibm.wbimonitor.mm.runtime.moderator", "RoutingEventParser.java", true); //$NON-NLS-1$ //$NON-NLS-2$

		template = new GeneratedModeratorEventParserFactoryTemplate(generatorContext, new ConsumerJavaNamespaceHelper(generatorContext));
		template.setTargetProject(generatorContext.getModelEJBProject());
		template.generate("com.ibm.wbimonitor.mm", "GeneratedModeratorEventParserFactory.java", true); //$NON-NLS-1$ //$NON-NLS-2$

		template = new GeneratedModelLogicEntryFactoryTemplate(generatorContext, new ConsumerJavaNamespaceHelper(generatorContext));
		template.setTargetProject(generatorContext.getModelEJBProject());
		template.generate("com.ibm.wbimonitor.mm", "GeneratedModelLogicEntryFactory.java", true); //$NON-NLS-1$ //$NON-NLS-2$

		template = new GeneratedMonitoringModelMetadataTemplate(generatorContext, new ConsumerJavaNamespaceHelper(generatorContext));
		template.setTargetProject(generatorContext.getModelEJBProject());
		template.generate("com.ibm.wbimonitor.mm", "GeneratedMonitoringModelMetadata.java", true); //$NON-NLS-1$ //$NON-NLS-2$

		template = new WPSInstanceTransferMetadataTemplate(generatorContext,
				new ConsumerJavaNamespaceHelper(generatorContext));
		template.setTargetProject(generatorContext.getModelEJBProject());
		template.generate("com.ibm.wbimonitor.mm.runtime.moderator", "WPSInstanceTransferMetadata.java", true); //$NON-NLS-1$ //$NON-NLS-2$

		try {
			// The path is relative to the EAR project: the content source folder followed by
			// /META-INF/was.policy.
			IFile file = generatorContext.getModelEARProject().getFile(
					new StringBuilder()
							.append(EarProjectGenerator.EAR_CONTENT_SOURCE_FOLDER)
							.append("/META-INF/was.policy") //$NON-NLS-1$
							.toString());
			// The template is generated with a null argument, so its output does not depend on the
			// model.
			file
					.create(
							new ByteArrayInputStream(
									new ApplicationSpecificSecurityPolicyFileTemplate()
											.generate(null)
											.getBytes(
													generatorContext
															.getModelEARProject()
															.getDefaultCharset())),
							true, new NullProgressMonitor());
		} catch (Exception e) {
			// Converts template, encoding and workspace failures into the single checked exception
			// type the generator framework declares.
			throw new ServerGeneratorException(e);
		}
		logger.logp(Level.FINER, this.getClass().getName(),
				"generateFrameworkClasses()", "Exit: Done generating static classes"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Writes the ejb-jar descriptor through ConsumerDeploymentDescriptorGen first, then the
	 * bindings through ConsumerBindingGen. An IOException from either step becomes a
	 * ServerGeneratorException with message key exception.0004 or exception.0005. Because the
	 * steps run in sequence, the bindings are never generated when the descriptor step fails.
	 */
	private void generateFrameworkDeploymentDescriptor()
			throws ServerGeneratorException {

		logger.logp(Level.FINER, this.getClass().getName(),
				"generateFrameworkDeploymentDescriptor", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$

		// Generate the basic EJBJAR information
		ConsumerDeploymentDescriptorGen deploymentDescriptorGen = new ConsumerDeploymentDescriptorGen(generatorContext);

		try {
			// Adds the bootstrap, initializer and failed event helper beans and saves the jar
			// before any bindings are written.
			deploymentDescriptorGen.generateEJBJAR();
		} catch (IOException e1) {
			throw new ServerGeneratorException(ExceptionMessages
					.getMsg("exception.0004"), e1); //$NON-NLS-1$
		}
		
		// Create the binding information
		ConsumerBindingGen consumerBindingGen = new ConsumerBindingGen(generatorContext);
		try {
			consumerBindingGen.generateBindings();
		} catch (IOException e1) {
			throw new ServerGeneratorException(ExceptionMessages.getMsg("exception.0005"), e1); //$NON-NLS-1$
		}

		logger.logp(Level.FINER, this.getClass().getName(),
				"generateFrameworkDeploymentDescriptor", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
