/*
 * Produces the Java source fragments for the event-entry logic of one monitoring model version, on
 * top of the base EJB event-entry contributor. The package gets the model version as a suffix.
 * Imports are the inherited ones followed by fixed EJB, runtime and Timestamp imports. The method
 * body is the inherited methods followed by miscellaneous template output. For each inbound event,
 * the create and find fragments come from templates that receive the event as the "INBOUND_EVENT"
 * parameter. Each template is built fresh on each call from the shared generator context, so calls
 * share no state except the logger.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.DynamicGenLogger;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc.DynamicCreateMethodTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc.DynamicMiscMethodTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc.DynamicQueryMethodTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.impl.EJBEventEntryLogicContributor;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DynamicEventEntryLogicContributor extends EJBEventEntryLogicContributor {
	/**
	 * Logger
	 */
	private static final Logger logger = Logger.getLogger(DynamicEventEntryLogicContributor.class.getName());
	static {
		// Runs once at class load; all instances log through this one logger and the plugin's file
		// handler.
		logger.addHandler(ServerGeneratorPlugin.getLogFileHandler());
	}
	/**
	 * The package.
	 */
	public String contributePackage() {
		// With a superclass package "a.b" and CONTEXT_MODEL_VERSION "3", this yields "a.b.v3".
		return super.contributePackage() + ".v" + getServerGeneratorContext().getPropertyValue("CONTEXT_MODEL_VERSION");
	}

	/**
	 * The imports.
	 */
	public String contributeImports() {
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, getClass().getName(), "contributeImports()", "Entry.");
		// Each fixed import ends in a newline, so the generated source gets one import per line.
		StringBuffer imports = new StringBuffer();
		imports.append("import javax.ejb.*;\n");
		imports.append("import com.ibm.wbimonitor.observationmgr.runtime.*;\n");
		imports.append("import com.ibm.wbimonitor.observationmgr.exception.*;\n");
		imports.append("import com.ibm.wbimonitor.util.StringUtil;\n");
		imports.append("import java.sql.Timestamp;\n");
		// The inherited imports come first, and the newline separates them from the fixed block.
		return super.contributeImports() + "\n" + imports.toString();
	}

	/**
	 * Inherited methods followed by the miscellaneous generated methods.
	 */
	public String contributeMethods() {
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, getClass().getName(), "contributeMethods()", "Entry.");
		DynamicMiscMethodTemplate template = new DynamicMiscMethodTemplate(getServerGeneratorContext());
		// The superclass output comes first, so inherited methods come before the generated ones
		// in the class body.
		String ret = super.contributeMethods() + template.generate();
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, getClass().getName(), "contributeMethods()", "Exit.");
		return ret;
	}

	/**
	 * Create a monitoring object from an inbound event.
	 */
	public String contributeCreate(InboundEventType inboundEvent) {
		// The guard keeps the event from being stringified when FINER logging is off.
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, getClass().getName(), "contributeCreate(InboundEventType inboundEvent)",
					"Entry. inboundEvent="+DynamicGenLogger.stringify(inboundEvent));
		// A new template on every call means parameters from an earlier event never leak into this
		// one.
		DynamicCreateMethodTemplate template = new DynamicCreateMethodTemplate(getServerGeneratorContext());
		// The event is the only parameter given to the template for each call; the context
		// supplies the rest.
		template.addTemplateParameter("INBOUND_EVENT", inboundEvent);
		String ret = template.generate();
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, getClass().getName(), "contributeCreate(InboundEventType inboundEvent)", "Exit.");
		return ret;
	}
	
	/**
	 * Find a monitoring object from an inbound event.
	 */
	public String contributeFind(InboundEventType inboundEvent) {
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, getClass().getName(), "contributeFind(InboundEventType inboundEvent)",
					"Entry. inboundEvent="+DynamicGenLogger.stringify(inboundEvent));
		// This mirrors contributeCreate: a new query template, with the event passed under the
		// same key.
		DynamicQueryMethodTemplate template = new DynamicQueryMethodTemplate(getServerGeneratorContext());
		template.addTemplateParameter("INBOUND_EVENT", inboundEvent);
		String ret = template.generate();
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, getClass().getName(), "contributeFind(InboundEventType inboundEvent)", "Exit.");
		return ret;
	}
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

}
