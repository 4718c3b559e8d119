package com.ibm.wbimonitor.xml.server.gen.ext.impl;

import com.ibm.etools.ear.earproject.EARNatureRuntime;
import com.ibm.etools.ejb.ejbproject.EJBNatureRuntime;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IDeploymentContributor;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.LoggerPropertiesTemplate;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.logging.Logger;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

/**
 * This class implements the default behavior for contributing the resources for 
 * inclusion in the deployment.  It creates the following files for deployment:
 *   
 *   Logger.properties - produced from the template LoggerPropertiesTemplate
 *   monResources.xml - produced by MonResourceGen.
 *   
 *   This class can be extended in order to provide your own customized resources
 *   if need be.
 *
 */
public abstract class BaseDeploymentContributor extends AbstractContributor implements IDeploymentContributor {

	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006.";
	private static final String className = BaseDeploymentContributor.class.getName();	
	
	/**
	 * Logger.getLogger returns one shared logger per name, so the handler is added to that same
	 * logger only once.
	 */
	private static Logger logger = Logger.getLogger(className);

	public BaseDeploymentContributor() {
		super();
		ServerGeneratorPlugin.addLogFileHandler(logger);

	}

	/**
	 * Default implementation that will create the deployment resources
	 * Logger.properties and monResources.xml.
	 * 
	 */
	public void createDeploymentResources() {
		
		logger.entering(className, "createDeploymentResources");
		
		// Logger.properties is written before monResources.xml. A CoreException in the first step
		// skips the second, and either failure is only logged, not rethrown.
		try{
			generateLoggerProperties();
		
			generateMonResources();
			
		} catch(CoreException e){
			logger.severe("CoreException caught during " + className + "." + "createDeploymentResources" +
					"." + e);
		}
		logger.exiting(className, "createDeploymentResources");

	}

/**
 * This method will create the logger properties file for inclusion in the deployable.
 * 
 * @throws CoreException
 */
private void generateLoggerProperties() throws CoreException {
		// The target project must carry the EJB nature. The cast below assumes the returned nature
		// is an EJBNatureRuntime.
		IProject project = getServerGeneratorContext().getTargetProject();
	    
	    EJBNatureRuntime ejbNature = (EJBNatureRuntime) project.getNature("com.ibm.wtp.ejb.EJBNature");
	   
	    
	    LoggerPropertiesTemplate generator = new LoggerPropertiesTemplate(getServerGeneratorContext());
		
		// Create the contents as a String  
		String contents = generator.generate();
		
	    // Create an InputStream from the contents
	    InputStream is = new ByteArrayInputStream(contents.getBytes());
	    
	    // Add that InputStream as a file in the META-INF folder
	    if (ejbNature.getMetaFolder() == null) {
		    System.out.println("WID 6.0.2 still can't get the MetaFolder.");
	    	// When the nature reports no meta folder, the file is placed in the project's own
	    	// META-INF folder. IFile.create fails with a CoreException if the file already exists.
	    	ejbNature.getProject().getFolder("META-INF").getFile("Logger.properties").create(is, true, null);	    		    	
	    } else {
	    	ejbNature.getMetaFolder().getFile("Logger.properties").create(is, true, null);
	    }

}

/**
 * This method will create monResources.xml for inclusion in the deployable.
 * 
 * @throws CoreException
 */
private void generateMonResources() throws CoreException {
	
	IProject project = getServerGeneratorContext().getTargetProject();
    
    EJBNatureRuntime ejbNature =
            (EJBNatureRuntime) 
            	project.getNature("com.ibm.wtp.ejb.EJBNature");
    
    // Only the first EAR project that references the EJB project receives monResources.xml. The
    // project must be referenced by at least one EAR.
    EARNatureRuntime earNature = ejbNature.getReferencingEARProjects()[0];
   
    // Create an in-memory output stream to receive the generated data 
    ByteArrayOutputStream outputstream = new ByteArrayOutputStream();
    MonResourceGen monGen = new MonResourceGen(outputstream, getServerGeneratorContext());
    
    // Generate into the stream
    monGen.generate(
    		(String)getServerGeneratorContext().getPropertyValue("CONTEXT_MODEL_GUID"),
    		Long.parseLong((String) getServerGeneratorContext().getPropertyValue("CONTEXT_MODEL_VERSION"))
    	);
    
    
    // Create an InputStream from the output stream
    InputStream is = new ByteArrayInputStream(outputstream.toByteArray());
    
    // Add that InputStream as a file with a specific name
    if (earNature.getMetaFolder() == null) {
	    System.out.println("WID 6.0.2 still can't get the MetaFolder.");
    	// Same fallback as for Logger.properties, but inside the EAR project rather than the EJB
    	// project.
    	earNature.getProject().getFolder("META-INF").getFile("monResources.xml").create(is, true, null);	    		    	
    } else {
    	earNature.getMetaFolder().getFile("monResources.xml").create(is, true, null);
    }
	
}

}
