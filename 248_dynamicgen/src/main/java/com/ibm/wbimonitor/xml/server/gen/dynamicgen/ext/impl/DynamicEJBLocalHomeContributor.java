/*
 * Extends the base local-home contributor so that generated local home interfaces go into a
 * package for each model version and take their creation and finder methods from dynamic
 * templates. Each contribute method returns a Java source fragment as a String. Package and
 * imports build on the superclass result. Creation and finder methods replace it with the output
 * of a new template built from the shared server generator context.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.ext.impl;

import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc.DynamicEJBLocalHomeCreationMethodsTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc.DynamicEJBLocalHomeFinderMethodsTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.impl.EJBLocalHomeContributor;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DynamicEJBLocalHomeContributor extends EJBLocalHomeContributor {
	/**
	 * Logger
	 */
	private static final Logger logger = Logger.getLogger(DynamicEJBLocalHomeContributor.class.getName());
	static {
		// Runs once at class load, so every instance shares one logger that also writes through
		// the plugin's log file handler.
		logger.addHandler(ServerGeneratorPlugin.getLogFileHandler());
	}
	/**
	 * The package.
	 */
	public String contributePackage() {
		// The superclass package gets a version suffix, so with a base of "a.b" and
		// CONTEXT_MODEL_VERSION "3" the result is "a.b.v3".
		return super.contributePackage() + ".v" + getServerGeneratorContext().getPropertyValue("CONTEXT_MODEL_VERSION");
	}

	/**
	 * The imports.
	 */
	public String contributeImports() {
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, getClass().getName(), "contributeImports()", "Entry.");
		String ret = super.contributeImports();
		// Added after the inherited imports; the leading newline keeps it off the last inherited
		// line.
		ret += "\nimport java.sql.Timestamp;\n";
		return ret;
	}

	/**
	 * Create methods.
	 */
	public String contributeCreationMethods() {
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, getClass().getName(), "contributeCreationMethods()", "Entry.");
		// This template gets no template parameters, so its output depends only on the generator
		// context.
		DynamicEJBLocalHomeCreationMethodsTemplate template = new DynamicEJBLocalHomeCreationMethodsTemplate(getServerGeneratorContext());
		String ret = template.generate();
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, getClass().getName(), "contributeCreationMethods()", "Exit.");
		return ret;
	}

	/**
	 * Find Methods.
	 */
	public String contributeFinderMethods() {
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, getClass().getName(), "contributeFinderMethods()", "Entry.");
		// Like the creation methods, this ignores the superclass output and uses only the
		// context-driven template.
		DynamicEJBLocalHomeFinderMethodsTemplate template = new DynamicEJBLocalHomeFinderMethodsTemplate(getServerGeneratorContext());
		String ret = template.generate();
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, getClass().getName(), "contributeFinderMethods()", "Exit.");
		return ret;
	}

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

}
