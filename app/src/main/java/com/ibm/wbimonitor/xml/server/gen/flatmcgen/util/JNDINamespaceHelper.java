/*
 * Builds JNDI lookup names for monitoring context home interfaces by joining a base path, fixed at
 * construction, with the home class name from FlatJavaNamespaceHelper.
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen.util;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

/**
 * JNDI names associated with artifacts related to Monitoring Contexts and
 * MonitoringContext Managers.
 */
public class JNDINamespaceHelper {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

	private FlatServerGeneratorContext flatGeneratorContext = null;
	private FlatJavaNamespaceHelper flatJavaNamespace  = null;


	private String baseJNDIPath = null;
	
	public JNDINamespaceHelper (FlatServerGeneratorContext aFlatGeneratorContext) {
		flatGeneratorContext = aFlatGeneratorContext;
		flatJavaNamespace = flatGeneratorContext.getFlatJavaNamespaceHelper();
		// Computed once: an MC JNDI path "mon", model ID "M1" and version 5 give "mon/M1/5", and
		// later context changes are not reflected.
		baseJNDIPath = flatGeneratorContext.getTargetMCJNDIPath() +"/" +
		   				flatGeneratorContext.getModelID() + "/" + flatGeneratorContext.getModelVersion();
	}

	
   public String getMCEJBHomeJNDIName(MonitoringContextType aMonitoringContext)
    {
        return   "ejb/" + baseJNDIPath + "/" + flatJavaNamespace.getFlatMCHomeClassname(aMonitoringContext);
        
    }
}
