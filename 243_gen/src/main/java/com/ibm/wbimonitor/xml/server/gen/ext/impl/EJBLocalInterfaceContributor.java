/*
 * Supplies the declaration pieces for a generated EJB local interface of the current monitoring
 * context. Its imports and methods come from templates run against the shared server generator
 * context. The interface extends EJBLocalObject and BaseMonitoringContextInterface, lives in the
 * CONTEXT_TARGET_BEAN_PACKAGE package, and is named after the monitoring context's Java name with
 * no suffix.
 */
package com.ibm.wbimonitor.xml.server.gen.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBLocalInterfaceImportsTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBLocalInterfaceMethodsTemplate;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;

import java.util.logging.Logger;

public class EJBLocalInterfaceContributor extends AbstractContributor
		implements IJavaContributor {

	public static final String COPYRIGHT = 
		"(C) Copyright IBM Corporation 2006.";
	
	private static final String className = EJBLocalInterfaceContributor.class.getName();
	/**
	 * Static logger, shared by every instance of this contributor.
	 */
	private static Logger logger=Logger.getLogger(className);
	

	public EJBLocalInterfaceContributor() {
		super();
		ServerGeneratorPlugin.addLogFileHandler(logger);
	}

	public final String contributeClassType() {
		return "interface";
	}

	public String contributeImports() {
		logger.entering(className, "contributeImports");
		String imports = new EJBLocalInterfaceImportsTemplate(getServerGeneratorContext()).generate();
		
		logger.exiting(className, "contributeImports");
		return imports;
	}

	public final String contributeFields() {
		// No fields for EJB interfaces
		return null;
	}

	public String contributeMethods() {
		logger.entering(className, "contributeMethods");
		String methods = new EJBLocalInterfaceMethodsTemplate(getServerGeneratorContext()).generate();
		logger.exiting(className, "contributeMethods");
		return methods;
	}
	public final String contributeInterfaces() {
		// Comma-separated list, emitted as the super-interfaces of the generated interface.
		return "EJBLocalObject, BaseMonitoringContextInterface";
	}
	
	// *********************************************
	// Class Name and Location
	// *********************************************

	public final String contributeSuperclass() {

		// We have no superclass
		return null;
	}

	public String contributePackage() {
		return (String)getServerGeneratorContext().getPropertyValue("CONTEXT_TARGET_BEAN_PACKAGE");
	}

	public String contributeClassname() {
		//Get the java nameSpace object
		MonitoringContextType mc=(MonitoringContextType)getServerGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
		
		JavaNameSpace javaNameSpace = getServerGeneratorContext().getJavaNameSpace();
        		
		// Unlike the Home and EventEntryLogic contributors, no suffix is added, so a context named
		// Order gives Order.
		return javaNameSpace.getMonitoringContextJavaName(mc);
	}

	public boolean isAbstract() {
		return false;
	}

	public final boolean emitCopyRight() {
		return true;
	}
	

}
