/*
 * Generates the text of a jar manifest that declares version 1.0 and a Class-Path built from the
 * jar names in the UTILITY_JAR_LIST template parameter. The line separator used in the text comes
 * from the static nl while an instance initialises, or otherwise from the system property. The
 * constructor that takes a generator context logs a snapshot of heap usage.
 */
package com.ibm.wbimonitor.xml.server.gen.framework.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;

import java.util.List;

public class EjbManifestTemplate extends ServerGeneratorTemplate {

	/**
	 * Read by the NL initialiser during construction; when it is null, NL falls back to the
	 * line.separator system property.
	 */
	protected static String nl;

	/**
	 * Creates an text generator with the specified line separator 
	 * 
	 * @param lineSeparator
	 */
	public static synchronized EjbManifestTemplate create(String lineSeparator)
	{
		// Field initialisers read nl, so it is set before construction and cleared afterwards
		// while the class lock is held.
		nl = lineSeparator;
		EjbManifestTemplate result = new EjbManifestTemplate();
		nl = null;
		return result;
	}

	protected final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
	protected final String TEXT_1 = "Manifest-Version: 1.0" + NL + "Class-Path: ";
	/**
	 * With TEXT_3, the Class-Path line is followed by three line separators, and the blank line
	 * ends the manifest's main section.
	 */
	protected final String TEXT_2 = NL + NL;
	protected final String TEXT_3 = NL;


  	long totalMemory = 0;
  	long freeMemory  = 0;
  	long usedMemory  = 0;


	public EjbManifestTemplate()
	{
		throw new RuntimeException( "This constructor is not supported." );
	}

	/**
	* @param generatorContext generator context
	*/
	public EjbManifestTemplate(IServerGeneratorContext generatorContext)
	{
		super( generatorContext );

	  totalMemory = Runtime.getRuntime().totalMemory();
		freeMemory = Runtime.getRuntime().freeMemory();
		usedMemory = totalMemory - freeMemory;

		log ( getClass().getName(), "CONSTRUCTOR", " ====> memory total:"+totalMemory+" free:"+freeMemory+" used:"+usedMemory );

	}

	@Override
	public String generate() throws ServerGeneratorException
	{
		StringBuffer stringBuffer = new StringBuffer();

		List jars = (List)templateParameters.get( "UTILITY_JAR_LIST" );
		String jarList = "";
		// Each jar name gets a leading space, so [a.jar, b.jar] gives " a.jar b.jar" after
		// "Class-Path: ", and an empty list leaves the value blank.
		for ( int i=0; i<jars.size(); i++ )
		{
		    jarList = jarList + " " + (String)jars.get( i );
		}
		
    stringBuffer.append(TEXT_1);
    stringBuffer.append(jarList);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(TEXT_3);
    return stringBuffer.toString();
	}
}
