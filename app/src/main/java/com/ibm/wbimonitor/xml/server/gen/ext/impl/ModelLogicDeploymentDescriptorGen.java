package com.ibm.wbimonitor.xml.server.gen.ext.impl;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;

import java.io.IOException;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IProject;
import org.eclipse.jst.j2ee.common.CommonFactory;
import org.eclipse.jst.j2ee.common.ResourceEnvRef;
import org.eclipse.jst.j2ee.ejb.EJBJar;
import org.eclipse.jst.j2ee.ejb.EjbFactory;
import org.eclipse.jst.j2ee.ejb.MethodElement;
import org.eclipse.jst.j2ee.ejb.MethodTransaction;
import org.eclipse.jst.j2ee.ejb.Session;
import org.eclipse.jst.j2ee.ejb.SessionType;
import org.eclipse.jst.j2ee.ejb.TransactionType;
import org.eclipse.jst.j2ee.ejb.componentcore.util.EJBArtifactEdit;
import org.eclipse.wst.common.internal.emf.resource.RendererFactory;

/**
 * Creates the ejb-jar for the model logic module for a model being deployed
 */
public class ModelLogicDeploymentDescriptorGen {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$
	
	/**
	 * The logger
	 */
	private static final Logger logger = Logger.getLogger(ModelLogicDeploymentDescriptorGen.class.getName());
	
	
	/**
	 * The model logic EJB project
	 */
	private IProject ejbProject = null;
	
	
	/**
	 * Factory for creating new objects
	 */
	private EjbFactory ejbFactory = EjbFactory.eINSTANCE;
	
	/**
	 * Factory for creating new objects
	 */
	private CommonFactory commonFactory = CommonFactory.eINSTANCE;
	

	public ModelLogicDeploymentDescriptorGen(IServerGeneratorContext generatorContext){
		if(logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, this.getClass().getName(), "ConsumerDeploymentDescriptorGen(IProject ejbProject)", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		ejbProject = generatorContext.getModelEJBProject();
	}
	
	
	
	/**
	 * Opens the module's ejb-jar.xml, adds the EventDelivery session bean with its transaction
	 * setting, and saves it. Each call appends another bean, so it should run once per freshly
	 * generated project.
	 */
	public void generateEJBJAR() throws IOException
	{	
		if(logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, this.getClass().getName(), "generateEJBJAR()", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Get the artifact edit
		if(logger.isLoggable(Level.FINEST)){
			logger.logp(Level.FINEST, this.getClass().getName(), "generateEJBJAR()", "Creating EJBArtifactEdit"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// false asks for write access, which the save below needs.
		EJBArtifactEdit edit = new EJBArtifactEdit(ejbProject, false);
		
		// Get the root element
		if(logger.isLoggable(Level.FINEST)){
			logger.logp(Level.FINEST, this.getClass().getName(), "generateEJBJAR()", "Getting EJBJar"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// Set validation to false on save; it is restored afterwards.
		boolean validating = RendererFactory.getDefaultRendererFactory().isValidating();
		// Validation is switched off only if it was on, so the finally block restores just that
		// case and leaves a factory that was already non-validating unchanged.
		if(validating){
			RendererFactory.getDefaultRendererFactory().setValidating(false);
		}
		// The renderer factory is the shared default, so its setting is restored even if reading
		// or saving the jar throws.
		try {
			EJBJar ejbJar = edit.getEJBJar();
			
	        createEventDelivery(ejbJar);
			
			// Save the file
			ejbJar.eResource().save(Collections.EMPTY_MAP);
			
			// Close the edit
			edit.dispose();	
		} finally {
			if(validating){
				RendererFactory.getDefaultRendererFactory().setValidating(true);
			}
		}
		
		if(logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, this.getClass().getName(), "generateEJBJAR()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	
	private void createEventDelivery(EJBJar ejbJar)
	{
		if(logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, this.getClass().getName(), "createEventDelivery()", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		//Create the session bean
		Session eventDeliveryBean = ejbFactory.createSession();
		
		//Set attributes from EJBJar level
		if(logger.isLoggable(Level.FINEST)){
			logger.logp(Level.FINEST, this.getClass().getName(), "createEventDelivery()", "Setting bootstrapBean properties"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// No separate add to the jar follows, so this link is what places the bean in the
		// descriptor.
		eventDeliveryBean.setEjbJar(ejbJar);
		
		//Set the ID
		DeploymentDescriptorUtils.setID(eventDeliveryBean);
		
		

		//Set customized attributes
		eventDeliveryBean.setDescription("Session bean for event delivery to the Model Logic."); //$NON-NLS-1$

		eventDeliveryBean.setDisplayName("EventDelivery"); //$NON-NLS-1$
		eventDeliveryBean.setEjbClassName("com.ibm.wbimonitor.mm.runtime.modellogic.EventDelivery"); //$NON-NLS-1$
		eventDeliveryBean.setLocalHomeInterfaceName("com.ibm.wbimonitor.server.common.interfaces.EventDeliveryLocalHome"); //$NON-NLS-1$
		eventDeliveryBean.setLocalInterfaceName("com.ibm.wbimonitor.server.common.interfaces.EventDeliveryLocalInterface"); //$NON-NLS-1$
		eventDeliveryBean.setHomeInterfaceName("com.ibm.wbimonitor.server.common.interfaces.EventDeliveryRemoteHome"); //$NON-NLS-1$
		eventDeliveryBean.setRemoteInterfaceName("com.ibm.wbimonitor.server.common.interfaces.EventDeliveryRemoteInterface"); //$NON-NLS-1$
		// Must match the session name bound in ModelLogicBindingGen.
		eventDeliveryBean.setName("EventDeliveryBean"); //$NON-NLS-1$
		
	
		//Set defaulted attributes.
		eventDeliveryBean.setSessionType(SessionType.STATELESS_LITERAL);
		// Container-managed transactions are required for the REQUIRED method transaction added
		// below to apply.
		eventDeliveryBean.setTransactionType(TransactionType.CONTAINER_LITERAL);
		
		/*
		 * Add the event factory resource reference
		 */
		ResourceEnvRef eventFactory =  DeploymentDescriptorUtils.getEventFactoryEnvRef();
		eventDeliveryBean.getResourceEnvRefs().add(eventFactory);
		DeploymentDescriptorUtils.setID(eventFactory);

		
		
		/*
		 * Add the emitter factory
		 */
		ResourceEnvRef emitterFactory = DeploymentDescriptorUtils.getEmitterFactoryEnvRef();		
		eventDeliveryBean.getResourceEnvRefs().add(emitterFactory);
		DeploymentDescriptorUtils.setID(emitterFactory);
		
		

		/*******************************************************************************
		 * Add the EJB to the assembly descriptor.
		 */
		if(logger.isLoggable(Level.FINEST)){
			logger.logp(Level.FINEST, this.getClass().getName(), "createEventDelivery()", "Setting the assembly descriptor"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		//Create the MethodElement
		MethodElement eventDeliveryMethod = ejbFactory.createMethodElement();
		eventDeliveryMethod.setEnterpriseBean(eventDeliveryBean);
		// "*" makes the transaction attribute cover every method of the bean.
		eventDeliveryMethod.setName("*"); //$NON-NLS-1$
		
		//Find REQUIRED MethodTransaction (create if necessary)
		MethodTransaction methodTran = DeploymentDescriptorUtils.getOrCreateRequiredMethodTransaction(ejbJar);
		methodTran.getMethodElements().add(eventDeliveryMethod);

		
		if(logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, this.getClass().getName(), "createEventDelivery()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

}
