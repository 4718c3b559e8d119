/*
 * Renders the Java source of TimestampZoned into the package taken from the flat generator
 * context; TimestampZoned is a value class pairing a java.sql.Timestamp with a nullable Long
 * offset in minutes. The generated class derives isNull from whether the timestamp is null and
 * offers a no-argument form that is null outright. Its toString prints "TimestampZoned NULL" or
 * the timestamp and offset joined by colons. Construction with a FlatServerGeneratorContext keeps
 * its helpers for the getters, and generate() joins fixed text around the package name with line
 * breaks from NL.
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatServerGeneratorContext;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;

public class FlatMCTimestampZonedTemplate extends ServerGeneratorTemplate {
	
	/**
	 * Passed to the NL initializer of the next instance. create clears it in a finally block, so
	 * it is reset to null even when construction throws.
	 */
	protected static String nl;

	/**
	 * Creates a template that renders with the given newline.
	 *
	 * @param lineSeparator newline to be used
	 */
	public static synchronized FlatMCTimestampZonedTemplate create(String lineSeparator) {
		nl = lineSeparator;
		try {
			FlatMCTimestampZonedTemplate result = new FlatMCTimestampZonedTemplate();
			return result;
		} finally {
			nl = null;
		}
	}
	/**
	 * Captured at construction from nl, or otherwise from the line.separator system property; all
	 * emitted line breaks use this value.
	 */
	public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
	/**
	 * Empty, so unlike the sibling templates the output opens directly with a separator followed
	 * by "package ".
	 */
	protected final String TEXT_1 = "";
	protected final String TEXT_2 = NL + "package ";
	/**
	 * In the generated constructor isNull is computed from the timestamp alone, so a non-null
	 * timestamp with a null offset counts as present; toString then yields
	 * "TimestampZoned:<timestamp>:null".
	 */
	protected final String TEXT_3 = ";" + NL + NL + "import java.sql.Timestamp;" + NL + NL + "/**" + NL + " * Represents a timestamp with an optional timezone." + NL + " */" + NL + "public class TimestampZoned {" + NL + "	public final boolean isNull;" + NL + "	public final Timestamp timestamp;" + NL + "	public final Long timezoneOffsetInMinutes;" + NL + NL + "	public TimestampZoned(final Timestamp timestamp, final Long timezoneOffsetInMinutes) {" + NL + "		this.timestamp = timestamp;" + NL + "		this.timezoneOffsetInMinutes = timezoneOffsetInMinutes;" + NL + "		this.isNull = (timestamp == null);" + NL + "	}" + NL + NL + "	public TimestampZoned() {" + NL + "		this.timestamp = null;" + NL + "		this.timezoneOffsetInMinutes = null;" + NL + "		this.isNull = true;" + NL + "	}" + NL + NL + "	public String toString() {" + NL + "		if (this.isNull) return \"TimestampZoned NULL\";" + NL + "		return \"TimestampZoned:\"+timestamp+\":\"+timezoneOffsetInMinutes;" + NL + "	}" + NL + "}";
	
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
	public FlatMCTimestampZonedTemplate(){
		throw new RuntimeException("This constructor is not supported.");
	}
	
	
	
	/**
	 * An additional constructor which takes in a context.
	 * 
	 * @param generatorContext the context containing important information about namespace, name mapping, etc.
	 */
	public FlatMCTimestampZonedTemplate(FlatServerGeneratorContext generatorContext){
		
		super(generatorContext);
		
		flatJavaNamespaceHelper = generatorContext.getFlatJavaNamespaceHelper();
		
		nameMapper = generatorContext.getNameMapper();
		
		possibleReplacementNameMapper = generatorContext.getPossibleReplacementNameMapper();
		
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
    // With package "p" and separator "\n", the result begins "\npackage p;\n\nimport
    // java.sql.Timestamp;" and ends at the class's closing brace with no trailing separator. A
    // null package becomes "null".
    stringBuffer.append(pkgName);
    stringBuffer.append(TEXT_3);
    return stringBuffer.toString();
	}
}
