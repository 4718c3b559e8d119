package com.ibm.wbimonitor.xml.server.gen;

import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.JavaFormatter;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;
import com.ibm.wbimonitor.xml.server.gen.util.ResourceUtility;

import java.util.HashMap;
import java.util.logging.Logger;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IPackageFragment;

/**
 * Subclasses supply the text through generate(). generate(folder, file, overwrite) writes that
 * text to the target project, either as a formatted Java compilation unit or as a plain file, and
 * marks it derived.
 */
public abstract class ServerGeneratorTemplate {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

	private boolean isJava=true;

	protected Object generatedResource;

	protected HashMap templateParameters;

	private IServerGeneratorContext generatorContext;

	private IProject targetProject;

	private JavaNameSpace javaNameSpace;
	
	IContributor contributor;

	private static final String className;
	
	/**
	 * An instance field, but it reads the static className, which the static block sets before any
	 * instance exists.
	 */
	Logger logger = Logger.getLogger(className);
	static Class classCache;
	static {
	    Class theClass = classCache;
	    if (theClass == null) {
	        try {
	           theClass = Class.forName("com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate");
	        }
	        catch (ClassNotFoundException x) {
	            throw new NoClassDefFoundError(x.getMessage());
	        }
	        classCache = theClass;
	    }
	    className = theClass.getName();
	}
	/**
	 * contributor may be null; the one-argument constructor passes null.
	 */
	public ServerGeneratorTemplate(IServerGeneratorContext generatorContext,IContributor contributor) {
		this.generatorContext = generatorContext;
		this.contributor = contributor;
		this.templateParameters = new HashMap();
		// Logger.getLogger returns a shared logger for the name, so the handler is added only
		// if it is not already attached.
		ServerGeneratorPlugin.addLogFileHandler(logger);
	}

	public ServerGeneratorTemplate(IServerGeneratorContext generatorContext) {
        this(generatorContext,null);
    }

	public void addTemplateParameter(String key, Object value) {
		templateParameters.put(key, value);
	}

	/**
	 * Method to generate the contents of the template and write them to the
	 * target Project.
	 * 
	 * @param folderName
	 *            - Name of the package (Java) or folder to write to
	 * @param fileName
	 *            - File name to write to.
	 * @param overwrite
	 *            - Not used; existing files are always overwritten
	 * @return the generated compilation unit or file resource, or null
	 * @throws Exception
	 */
	public Object generate(String folderName, String fileName, boolean overwrite)
			throws Exception {
		// If generate() returns null, nothing is written and the result is whatever
		// generatedResource already held, which may be null or come from an earlier call.
		String fileContents = generate();
		if (fileContents != null) {
			if (isJava) {
				fileContents = JavaFormatter
						.formatJava(
								fileContents,
								0,
								System.getProperties().getProperty("line.separator"));
				IPackageFragment pkg = ResourceUtility
						.getOrCreatePackage(getTargetProject(), folderName);
				// true forces an overwrite regardless of the overwrite argument.
				generatedResource = pkg.createCompilationUnit(fileName,
						fileContents, true, null);
				// Marked derived so the workspace treats the file as generated output. The same is
				// done for non-Java files below.
				if (generatedResource != null) {
					((ICompilationUnit) generatedResource)
							.getCorrespondingResource().setDerived(true);
				}
			} else {
				generatedResource = ResourceUtility
						.writeToProjectFile(fileContents,getTargetProject(), folderName,
								fileName, true);
				if (generatedResource != null) {
					((IResource) generatedResource).setDerived(true);
				}
			}

		}
		return generatedResource;
	}

    public abstract String generate();
    
	/**
	 * Method isJava.
	 * 
	 * @return boolean
	 */
	public boolean isJava() {
		return isJava;
	}

	/**
	 * Method setJava.
	 * 
	 * @param isJava
	 *            The isJava to set
	 */
	public void setJava(boolean isJava) {
		this.isJava = isJava;
	}

	
	/**
	 * Method getJavaNameSpace.
	 * 
	 * @return JavaNameSpace
	 */
	public JavaNameSpace getJavaNameSpace() {
		// Cached on first use. Once non-null, later changes to the context value are not seen.
		if (javaNameSpace == null)
			javaNameSpace = generatorContext.getJavaNameSpace();
		return javaNameSpace;
	}

	/**
	 * @return the targetProject
	 */
	public IProject getTargetProject() {
		// A value passed to setTargetProject takes precedence over the context. Setting it to null
		// makes the next call read the context again.
		if (targetProject == null) {
			targetProject = generatorContext.getTargetProject();
		}
		return targetProject;
	}

	/**
	 * @param targetProject the targetProject to set
	 */
	public void setTargetProject(IProject targetProject) {
		this.targetProject = targetProject;
	}

	/**
	 * @return the generatorContext
	 */
	public IServerGeneratorContext getGeneratorContext() {
		return generatorContext;
	}

	/**
	 * @return the generatedResource
	 */
	public Object getGeneratedResource() {
		return generatedResource;
	}

	/**
	 * @param generatedResource the generatedResource to set
	 */
	public void setGeneratedResource(Object generatedResource) {
		this.generatedResource = generatedResource;
	}

	/**
	 * @return the contributor
	 */
	public IContributor getContributor() {
		return contributor;
	}

	/**
	 * Escapes backslashes and double quotes so that the value can stand inside a Java string
	 * literal of the generated code. Null is returned as null.
	 */
	protected static String escapeJavaString(String s) {
		if (s == null) return s;
		return s.replace("\\", "\\\\").replace("\"", "\\\"");
	}

}
