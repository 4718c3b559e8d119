/*
 * Supplies the declaration pieces for a generated EJB local home interface of the current
 * monitoring context. These are a fixed import list, the javax.ejb.EJBLocalHome super-interface,
 * the CONTEXT_TARGET_BEAN_PACKAGE package and a name ending in Home. Subclasses provide the
 * creation and finder method text, and contributeMethods joins the two, creation first, treating
 * null as absent.
 */
package com.ibm.wbimonitor.xml.server.gen.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;

import java.util.logging.Logger;

public abstract class EJBLocalHomeContributor extends AbstractContributor
		implements IJavaContributor {

	public static final String COPYRIGHT = 
		"(C) Copyright IBM Corporation 2006.";

	private static final String EJB_LOCALHOME_SUPERTYPE = "javax.ejb.EJBLocalHome";
	
	private static final String className = EJBLocalHomeContributor.class.getName();
	/**
	 * Static logger, shared by every instance of this contributor.
	 */
	private static Logger logger=Logger.getLogger(className);
	

	public EJBLocalHomeContributor() {
		super();
		ServerGeneratorPlugin.addLogFileHandler(logger);
	}

	/**
	 * Returns the Collection, CreateException and FinderException imports as a single string of
	 * statements separated by line breaks.
	 */
	public String contributeImports() {
		logger.entering(className, "contributeImports");
		String imports = new String("");
		imports += "import java.util.Collection;";
		imports += "\r\nimport javax.ejb.CreateException;";
		imports += "\nimport javax.ejb.FinderException;";

		logger.exiting(className, "contributeImports");
		return imports;
	}

	/**
	 * Null, not an empty string, signals that there are no fields.
	 */
	public String contributeFields() {
		// By default there are no fields.
		// Override this contributor if there are ever any fields
		// to add to our java class.
		return null;
	}

	/**
	 * A null from either abstract method means that part is absent. Both null gives null;
	 * otherwise the non-null parts are joined in creation-then-finder order. For example, creation
	 * text C with finder null returns C rather than Cnull.
	 */
	public final String contributeMethods() {
		logger.entering(className, "contributeMethods");
		
		String creationMethods=contributeCreationMethods();
		String finderMethods=contributeFinderMethods();
		if(creationMethods!=null){
			if(finderMethods!=null){
				logger.exiting(className, "contributeMethods");
				return creationMethods+finderMethods;
			}else{
				logger.exiting(className, "contributeMethods");
				return creationMethods;
			}
		}else{
			if(finderMethods!=null){
				logger.exiting(className, "contributeMethods");
				return finderMethods;
			}else{
				logger.exiting(className, "contributeMethods");
				return null;
			}
		}		
	}
	
	public final String contributeInterfaces() {
		return EJB_LOCALHOME_SUPERTYPE;
	}
	
//	 *********************************************
	// Class Name and Location
	// *********************************************

	public final String contributeSuperclass() {
		// An interface has no superclass; its super-interface comes from contributeInterfaces
		// instead.
		return null;
	}

	public String contributePackage() {
		return (String)getServerGeneratorContext().getPropertyValue("CONTEXT_TARGET_BEAN_PACKAGE");
	}
	

	public String contributeClassname() {
		// Get the mc java nameSpace object
		MonitoringContextType mc=(MonitoringContextType)getServerGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
		
		JavaNameSpace javaNameSpace = getServerGeneratorContext().getJavaNameSpace();
				
		// If the namespace returns Order for the context, the interface is named OrderHome.
		return javaNameSpace.getMonitoringContextJavaName(mc) + "Home";
	}

	public final String contributeClassType() {
		return "interface";
	}
	/**
	 * Either method may return null to leave its part out of contributeMethods.
	 */
	public abstract String contributeCreationMethods();
	public abstract String contributeFinderMethods();
	public boolean isAbstract() {
		return false;
	}

	public final boolean emitCopyRight() {
		return true;
	}
}
