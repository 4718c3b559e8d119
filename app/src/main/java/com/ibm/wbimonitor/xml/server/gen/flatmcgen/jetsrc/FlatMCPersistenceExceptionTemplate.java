/*
 * Renders the Java source of a checked PersistenceException class into the package named by the
 * flat generator context; the generated class has four constructors that forward a message and/or
 * cause to Exception. The constructor taking a FlatServerGeneratorContext copies its namespace
 * helper and name mappers into fields that only the getters read. generate() then joins fixed text
 * around the package name. Every line break in the emitted source comes from NL, which is fixed
 * for each instance when its field initializers run.
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatServerGeneratorContext;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;

public class FlatMCPersistenceExceptionTemplate extends ServerGeneratorTemplate {
	
	/**
	 * Hands a line separator to the NL initializer of an instance under construction. It is read
	 * only while field initializers run, so create sets it just before new and clears it right
	 * after.
	 */
	protected static String nl;

	/**
	 * Creates a template that renders with the given newline.
	 *
	 * @param lineSeparator newline to be used
	 */
	public static synchronized FlatMCPersistenceExceptionTemplate create(String lineSeparator) {
		nl = lineSeparator;
		FlatMCPersistenceExceptionTemplate result = new FlatMCPersistenceExceptionTemplate();
		nl = null;
		return result;
	}
	/**
	 * Evaluated before any constructor body, so it sees whatever nl holds at that moment. When nl
	 * is null it falls back to the line.separator system property, for example "\n" on Unix-like
	 * systems.
	 */
	public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
	protected final String TEXT_1 = " " + NL + "        ";
	protected final String TEXT_2 = NL + "package ";
	/**
	 * Holds everything after the package name: the closing semicolon, a blank line and the whole
	 * class body, with NL between lines so the result matches the chosen separator.
	 */
	protected final String TEXT_3 = ";" + NL + NL + "public class PersistenceException extends Exception {" + NL + "\tprivate static final long serialVersionUID = -1861519595911068575L;" + NL + NL + "\tpublic PersistenceException(final String message, final Throwable cause) {" + NL + "\t\tsuper(message, cause);" + NL + "\t}" + NL + NL + "\tpublic PersistenceException(final Throwable cause) {" + NL + "\t\tsuper(cause);" + NL + "\t}" + NL + NL + "\tpublic PersistenceException(final String message) {" + NL + "\t\tsuper(message);" + NL + "\t}" + NL + NL + "\tpublic PersistenceException() {" + NL + "\t\tsuper();" + NL + "\t}" + NL + "}";
	
	/**
	 * The flat java namespace helper.
	 */
	private FlatJavaNamespaceHelper flatJavaNamespaceHelper = null;
	
	/**
	 * The name mapper.
	 */
	 private NameMapper nameMapper = null;
	 
	/**
	 * Additional Name Mapper
	 */
	private PossibleReplacementNameMapper possibleReplacementNameMapper = null;
	 
	 /**
	 * The generator context which contains mapping.
	 */
	 private FlatServerGeneratorContext flatGeneratorContext = null;
	 
	 
	/**
	 * Default constructor
	 */
	public FlatMCPersistenceExceptionTemplate(){
		throw new RuntimeException("This constructor is not supported.");
	}
	
	
	
	/**
	 * An additional constructor which takes in a context.
	 * 
	 * @param generatorContext the context containing important information about namespace, name mapping, etc.
	 */
	public FlatMCPersistenceExceptionTemplate(FlatServerGeneratorContext generatorContext){
		
		super(generatorContext);
		
		flatJavaNamespaceHelper = generatorContext.getFlatJavaNamespaceHelper();
		
		nameMapper = generatorContext.getNameMapper();
		
		possibleReplacementNameMapper = generatorContext.getPossibleReplacementNameMapper();
		
		// Stored with its flat type, because generate() reaches the package name through this
		// field via getFlatGeneratorContext().
		flatGeneratorContext = generatorContext;
	}
	
	
	
	/**
	 * @return the flatGeneratorContext
	 */
	public FlatServerGeneratorContext getFlatGeneratorContext() {
		return flatGeneratorContext;
	}
	
	
	
	
	/**
	 * @return the flatJavaNamespaceHelper
	 */
	public FlatJavaNamespaceHelper getFlatJavaNamespaceHelper() {
		return flatJavaNamespaceHelper;
	}



	/**
	 * @return the nameMapper
	 */
	public NameMapper getNameMapper() {
		return nameMapper;
	}


	/**
	 * @return the possibleReplacementNameMapper
	 */
	public PossibleReplacementNameMapper getPossibleReplacementNameMapper() {
		return possibleReplacementNameMapper;
	}



	/**
	 * @see com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate#generate()
	 */
	@Override
	public String generate() throws ServerGeneratorException {
		
		StringBuffer stringBuffer = new StringBuffer();
		
    	stringBuffer.append(TEXT_1);
    
	String pkgName = getFlatGeneratorContext().getFlatTargetMCPackage(); 
	getGeneratorContext().getTargetMCPackage();

    	stringBuffer.append(TEXT_2);
    // StringBuffer appends a null package name as the text "null". With "a.b" and separator "\n",
    // the output begins " \n        \npackage a.b;\n\npublic class PersistenceException".
    stringBuffer.append(pkgName);
    stringBuffer.append(TEXT_3);
    return stringBuffer.toString();
	}
}
