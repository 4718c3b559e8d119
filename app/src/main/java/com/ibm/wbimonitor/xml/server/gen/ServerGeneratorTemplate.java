/*
 * Base class for artifact generators: a subclass produces the text of one Java source file in the
 * abstract generate(), and the three-argument generate writes that text as a compilation unit in a
 * package folder of the target project. The target project defaults lazily to the context's EJB
 * project unless setTargetProject is called first. Templates share state only through the context
 * given to the constructor. Any failure while producing or writing a file surfaces as
 * ServerGeneratorException.
 */
package com.ibm.wbimonitor.xml.server.gen;

import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;
import com.ibm.wbimonitor.xml.server.gen.util.ResourceUtility;
import com.ibm.wbimonitor.xml.server.gen.util.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.core.ICompilationUnit;

/**
 * Base class for templates that generate artifacts into a target project.
 */
public abstract class ServerGeneratorTemplate {
	private static Logger logger = Logger.getLogger(ServerGeneratorTemplate.class.getName());
	public static final String COPYRIGHT = 
		"Copyright Example Corporation 2006, 2010.";

	public static final String BUILD_LEVEL = "BPM8550 [20140530-093022.0]";
	public static final String BUILD_VERSION = "8.5.0";
	
	protected Map<String, Object> templateParameters = null;

	private IServerGeneratorContext generatorContext = null;
	private IProject targetProject = null;

	/**
	 * Always throws, so every template must be built with a context, which also guarantees
	 * templateParameters is non-null.
	 */
	public ServerGeneratorTemplate() {
		throw new RuntimeException("This constructor is not supported.");
	}
	public ServerGeneratorTemplate(IServerGeneratorContext generatorContext) {
		this.generatorContext = generatorContext;
		templateParameters = new HashMap<String, Object>();
	}
	
	public void addTemplateParameter(String key, Object value) {
		this.templateParameters.put(key, value);
	}
	
	/**
	 * Causes this template to generate a given compilation unit in 
	 * the target project
	 */
	public void generate( String targetFolder, String targetFile, boolean save) throws ServerGeneratorException
	{
		// The level check avoids building the entry message string when FINER logging is off.
		if( logger.isLoggable(Level.FINER)) {
			logger.logp( Level.FINER
					, this.getClass().getName()
					, "generate(String targetFolder, String targetFile, boolean save)"
					, "Entry: folder="+targetFolder+" file="+targetFile+" save="+save );	
		}
		
		try 
		{
			// A null result means the subclass chose to emit nothing, and the method returns
			// before touching the project.
			String fileContents = generate();
		
			// If template decided that no file should be created, skip this step
			if ( fileContents == null ) return;
				
			
			// The force flag true makes createCompilationUnit replace an existing file of the same
			// name instead of failing.
			ICompilationUnit generatedResource = ResourceUtility.getOrCreatePackage( 
					this.getTargetProject(), 
					targetFolder ).createCompilationUnit( targetFile, fileContents, true, null );
			// Marks the underlying file as derived, the Eclipse flag for resources produced by a
			// tool rather than edited by hand.
			generatedResource.getCorrespondingResource().setDerived(true);

		} catch( Exception e ) 
		{
			// Every exception, including a ServerGeneratorException from the subclass, is wrapped
			// here with message exception.0008, formatted with the folder and file, and the
			// original is kept as the cause.
			throw new ServerGeneratorException( 
					ExceptionMessages.getMsg("exception.0008", new Object[] { targetFolder, targetFile, Boolean.valueOf(true) }), 
					e );
		}
	}
	
	
	public abstract String generate() throws ServerGeneratorException;
	
	
	public JavaNameSpace getJavaNameSpace() {
		return generatorContext.getJavaNameSpace();
	}
	
	
	public IProject getTargetProject() 
	{
		// If the context's EJB project is still null, the field stays null and the lookup repeats
		// on the next call.
		if( this.targetProject == null)
			this.targetProject = generatorContext.getModelEJBProject();
		return this.targetProject;
	}
	
	public void setTargetProject( IProject project )
	{
		this.targetProject = project;
	}
	
	
	public IServerGeneratorContext getGeneratorContext() {
		return generatorContext;
	}
	
	
	/**
	 * Logs at FINEST only; the caller supplies the class and method names that logp records.
	 */
	public void log(String className, String method, String message) {
		if( logger.isLoggable(Level.FINEST)) {
			logger.logp( Level.FINEST, className, method, message );
		}
	}


	public static String getEscapedJavaStringLiteral(String s) {
		return StringUtil.getEscapedJavaStringLiteral(s);
	}


	/**
	 * Returns the displayName if specified in the model.  If not, returns the
	 * id of the element.  
	 */
	public static String getDisplayName(
		NamedElementType namedElement) {
		// Falls back to the id only when the display name is null, so an empty display name is
		// returned as it is; a null display name with id "orderMC" yields "orderMC".
		String displayName = namedElement.getDisplayName();
		if (displayName == null) {
			displayName = namedElement.getId();
		}
		return displayName;
	}	
	

}
