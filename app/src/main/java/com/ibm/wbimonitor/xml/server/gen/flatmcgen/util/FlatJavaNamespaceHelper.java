package com.ibm.wbimonitor.xml.server.gen.flatmcgen.util;

import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;

/** Class used to get java names for various artifacts related to Flat Monitoring Contexts
 */
public class FlatJavaNamespaceHelper {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	private FlatServerGeneratorContext flatGeneratorContext = null;
	private JavaNameSpace javaNamespace = null;

	/**
	 * The JavaNameSpace is read once here, so a later setJavaNameSpace on the context does not
	 * reach this helper.
	 */
	public FlatJavaNamespaceHelper(FlatServerGeneratorContext aFlatGeneratorContext)	{
		flatGeneratorContext = aFlatGeneratorContext;
		javaNamespace = flatGeneratorContext.getJavaNameSpace();
	}

	/** return the name of the method to get the Flat Monitoring Context introspection interface home, meant to be used in a service locator.
	 */
	public String getFlatMCHomeGetterName( MonitoringContextType aMonitoringContext) {
		return "get" + getFlatMCHomeClassname( aMonitoringContext );
	}

	/** return the name of the monitoring context manager (Home) EJB interface 
	 * for the specified monitoring context.
	 */
	public String getFlatMCHomeClassname( MonitoringContextType aMonitoringContext) {
		return "FlatHome"+ javaNamespace.getRawMCJavaName(aMonitoringContext);
	}
	
	
	/** return the name of the event entry class 
	 * for the specified monitoring context.
	 */
	public String getFlatMCEventEntryClassname( MonitoringContextType aMonitoringContext) {
		return "EventEntry"+ javaNamespace.getRawMCJavaName(aMonitoringContext);
		
	}
	
	
	/** return the name of the monitoring context interface.  
	 */
	public String getFlatMCInterfaceClassname( MonitoringContextType aMonitoringContext) {
		return  javaNamespace.getRawMCJavaName(aMonitoringContext);
	}


	
	/** return the classname of the Bean that implements the interface returned by getFlatMCInterfaceClassname, and the specified monitoring context.  
	 */

	public String getFlatMCBeanClassname( MonitoringContextType aMonitoringContext) {
		return "Bean"+ javaNamespace.getRawMCJavaName(aMonitoringContext);
	}
	
	/** return the name of the skip correlation flag  
	 */

	public String getSkipCorrelationFlagName( InboundEventType anInboundEvent) {
		return "SKIP_CORRELATION_FOR_" + javaNamespace.getRawInboundEventName(anInboundEvent);
	}


	/**
	 * Returns the raw MC name with no prefix, the same value as getFlatMCInterfaceClassname.
	 */
	public String getMCEJBName(MonitoringContextType aContext) {
		return javaNamespace.getRawMCJavaName(aContext);
	}


	
	/** return the name of the method to get the parent instance where clause parameters for a link event
	 */
	public String getParentWhereParametersMethodName(final InboundEventType anEvent) {
		return "getQueryParentWhereClauseParameters" + javaNamespace.getRawInboundEventName(anEvent);
	}
	

	/** return the name of the method to get the where clause parameters for a given event
	 */
	public String getWhereParametersMethodName(final InboundEventType anEvent) {
		return "getQueryWhereClauseParameters" + javaNamespace.getRawInboundEventName(anEvent);
	}


}
