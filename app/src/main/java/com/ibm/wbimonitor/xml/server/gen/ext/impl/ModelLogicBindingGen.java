/*
 * Builds the EJB binding descriptor for a model's logic EJB module and writes it to
 * META-INF/ibm-ejb-jar-bnd.xml in that module's source folder. The constructor takes the project,
 * model ID and model version from the generator context. generateBindings then creates a new
 * EjbJarBnd, lets setupEventDeliveryEJBBindings add the EventDeliveryBean session binding, and
 * serializes the result to the file.
 */
package com.ibm.wbimonitor.xml.server.gen.ext.impl;

import com.ibm.wbimonitor.deploy.base.EarProjectGenerator;
import com.ibm.wbimonitor.was.descriptors.common.bnd.RefBindings;
import com.ibm.wbimonitor.was.descriptors.common.bnd.ResourceEnvRef;
import com.ibm.wbimonitor.was.descriptors.ejb.bnd.EjbJarBnd;
import com.ibm.wbimonitor.was.descriptors.ejb.bnd.Session;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IProject;

public class ModelLogicBindingGen
{

	/**
	 * COPYRIGHT
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$
	
	/**
	 * Logger
	 */
	private static final Logger logger = Logger.getLogger(ModelLogicBindingGen.class.getName());

	private IProject ejbProject = null;
	private String guid = null;
	private Long version = null;
	private EjbJarBnd bindings = null;

	public ModelLogicBindingGen(IServerGeneratorContext generatorContext){
		ejbProject = generatorContext.getModelEJBProject();
		guid = generatorContext.getModelID();
		version = generatorContext.getModelVersion();
	}

	public void generateBindings() throws IOException
	{
		if(logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, this.getClass().getName(), "generateBindings()", "Entry");  //$NON-NLS-1$
		}

		// A new EjbJarBnd on each call keeps repeated calls from piling up duplicate session
		// entries.
		bindings = new EjbJarBnd();

		// Must run before serialization, since it fills the bindings field that is written below.
		setupEventDeliveryEJBBindings();

		// creates and writes right to enterprise beans xml
		if(logger.isLoggable(Level.FINEST)){
			logger.logp(Level.FINEST, this.getClass().getName(), "generateBindings()", "Saving the bindings file."); //$NON-NLS-1$ //$NON-NLS-2$
		}

		OutputStream bindingStream = null;
		try {
			// The workspace path is resolved to a local file, and any existing file there is
			// overwritten.
			bindingStream = new FileOutputStream(ejbProject.getFile(EarProjectGenerator.EJB_MODULE_SOURCE_FOLDER + "/" + "META-INF/ibm-ejb-jar-bnd.xml").getLocation().toFile()); //$NON-NLS-1$ //$NON-NLS-2$
			bindings.serializeToXML(bindingStream);
		} finally {
			if(bindingStream != null){
				// A close failure is ignored so it cannot hide an exception thrown while
				// serializing.
				try { bindingStream.close(); } catch (IOException e) { }
			}
		}

		if(logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, this.getClass().getName(), "generateBindings()", "Exit");  //$NON-NLS-1$
		}

	}
	
	private void setupEventDeliveryEJBBindings(){
		// The JNDI name is built from the model ID and version, and each reference name is bound
		// to a fixed JNDI name.
		bindings.getSessions().add(new Session("EventDeliveryBean", ResourceNamer.getEventDeliveryEJBJNDI(guid, version), null, new RefBindings(null, null, new RefBindings.ResourceEnvRefIdSet(new ResourceEnvRef[] {  //$NON-NLS-1$
			new ResourceEnvRef("EmitterFactory", "com/ibm/monitor/MonitorEmitterFactory"),  //$NON-NLS-1$ //$NON-NLS-2$
			new ResourceEnvRef("EventFactory", "com/ibm/events/EventFactory") }), null))); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
