/*
 * Renders the Java source of SQLNull into the package given by the flat generator context; SQLNull
 * holds one final int meant to be a java.sql.Types constant and prints it as "SQLNull Type:" plus
 * that number. Construction with a FlatServerGeneratorContext stores its helpers and mappers for
 * the getters. generate() splices the package name between fixed text blocks. NL, fixed when the
 * instance's field initializers run, supplies every line break of the output, including the
 * trailing one.
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatServerGeneratorContext;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;

public class FlatMCSQLNullTemplate extends ServerGeneratorTemplate {
	
	/**
	 * Read only by the NL initializer of an instance being built. create assigns it immediately
	 * before new and resets it to null afterwards, so later instances revert to the system
	 * separator.
	 */
	protected static String nl;

	/**
	 * Creates a template that renders with the given newline.
	 *
	 * @param lineSeparator newline to be used
	 */
	public static synchronized FlatMCSQLNullTemplate create(String lineSeparator) {
		nl = lineSeparator;
		FlatMCSQLNullTemplate result = new FlatMCSQLNullTemplate();
		nl = null;
		return result;
	}
	/**
	 * When nl is null, as with the context constructor outside create, this takes the
	 * line.separator system property.
	 */
	public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
	protected final String TEXT_1 = " " + NL + "        ";
	protected final String TEXT_2 = NL + "package ";
	protected final String TEXT_3 = ";" + NL + NL + "/**" + NL + " * Represents a typed null value." + NL + " * The type should be a constant from {@link java.sql.Types}." + NL + " */" + NL + "public class SQLNull {" + NL + "	public final int type;" + NL + NL + "	/**" + NL + "	 * @param type a constant from {@link java.sql.Types}." + NL + "	 */" + NL + "	public SQLNull(final int type) {" + NL + "		this.type = type;" + NL + "	}" + NL + NL + "	public String toString() {" + NL + "		return \"SQLNull Type:\" + type;" + NL + "	}" + NL + "}";
	/**
	 * Appended after the class body, so the generated file ends with one line separator, unlike
	 * the PersistenceException output.
	 */
	protected final String TEXT_4 = NL;
	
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
	public FlatMCSQLNullTemplate(){
		throw new RuntimeException("This constructor is not supported.");
	}
	
	
	
	/**
	 * An additional constructor which takes in a context.
	 * 
	 * @param generatorContext the context containing important information about namespace, name mapping, etc.
	 */
	public FlatMCSQLNullTemplate(FlatServerGeneratorContext generatorContext){
		
		super(generatorContext);
		
		flatJavaNamespaceHelper = generatorContext.getFlatJavaNamespaceHelper();
		
		nameMapper = generatorContext.getNameMapper();
		
		possibleReplacementNameMapper = generatorContext.getPossibleReplacementNameMapper();
		
		// generate() obtains the package via getFlatGeneratorContext(), which returns this field.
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
    stringBuffer.append(pkgName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(TEXT_4);
    return stringBuffer.toString();
	}
}
