/*
 * Produces the fixed import header for the generated dynamic EJB bean class. It covers the EJB
 * entity types and exceptions, the java.util, java.sql and java.math packages, and the observation
 * manager runtime and exception packages. generate reads no template parameters, so every call
 * returns the same text, framed by a leading space and line break and a trailing line separator.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;

import java.util.logging.Logger;

public class DynamicEJBBeanImportsTemplate extends ServerGeneratorTemplate{
	
	/**
	 * This template generates the imports section for 
	 * the dynamic EJB bean implementation.
	 * 
	 */
	
	protected final String NL = System.getProperties().getProperty("line.separator");
	protected final String LEADING_SPACE = new StringBuffer(" ").append(NL).toString();
	
	protected final String IMPORT_BLOCK = new StringBuffer(NL)
		.append(NL)
		.append("import javax.ejb.EntityBean;")
		.append(NL)
		.append("import javax.ejb.EntityContext;")
		.append(NL)
		.append("import javax.ejb.RemoveException;")
		.append(NL)
		.append("import javax.ejb.CreateException;")
		.append(NL)
		.append("import java.util.*;")
		.append(NL)
		.append("import java.sql.*;")
		.append(NL)
		.append("import java.math.*;")
		.append(NL)
		.append("import com.ibm.wbimonitor.observationmgr.runtime.*;")
		.append(NL)
		.append("import com.ibm.wbimonitor.observationmgr.exception.*;").toString();
	protected final String TRAILING_NEWLINE = NL;
 
	
	/**
	 * The copyrights for this template
	 */
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";

	
	/**
	 * Static and shared by every instance; the null check in the constructor means only the first
	 * construction creates it and attaches the plugin's log file handler, so later instances add
	 * no further handlers.
	 */
	private static Logger logger = null;
	private static String LOGGER_NAME = null;
	
	/**
	 * Creates the template that generates the header imports in the dynamic EJB bean class.
	 */
	public DynamicEJBBeanImportsTemplate(IServerGeneratorContext generatorContext, IContributor c) {
		super(generatorContext, c);

		if (logger == null) {
			LOGGER_NAME = this.getClass().getName();
			logger = Logger.getLogger(LOGGER_NAME);
			logger.addHandler(ServerGeneratorPlugin.getLogFileHandler());
		}
	}

	public DynamicEJBBeanImportsTemplate(IServerGeneratorContext generatorContext) {
		this (generatorContext, null);
	}


	public String generate(){
		final StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(LEADING_SPACE);
		stringBuffer.append(IMPORT_BLOCK);
		stringBuffer.append(TRAILING_NEWLINE);
		
		return stringBuffer.toString();
	}
}
