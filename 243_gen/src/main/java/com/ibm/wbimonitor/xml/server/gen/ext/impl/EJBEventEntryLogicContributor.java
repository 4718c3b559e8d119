/*
 * Assembles the Java source text of a generated event entry logic class for one monitoring
 * context. It runs code templates against the shared server generator context and joins their
 * output into one string. The monitoring context comes from the context's
 * CURRENT_MONITORINGCONTEXT property, and each of its inbound events gets its own handle, find and
 * create method text; find and create come from subclasses. Methods are emitted in a fixed order:
 * general, filter-and-handle, the per-event methods, on-time handling, then key metric trigger
 * methods. The class name, package, superclass and interface reported here shape the declaration
 * around that text.
 */
package com.ibm.wbimonitor.xml.server.gen.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBEventLogicFieldsTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBEventLogicFilterAndHandleMethodTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBEventLogicGeneralMethodsTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBEventLogicHandleMethodsTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBEventLogicImportsTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBEventLogicKeyMetricsTriggerMethodsTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBEventLogicOnTimeHandleMethodsTemplate;

import java.util.Iterator;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;

/**
 * Subclasses supply only the find and create method text for each inbound event; every other piece
 * of the generated class is produced here.
 */
public abstract class EJBEventEntryLogicContributor extends AbstractContributor
		implements IJavaContributor {

	public static final String COPYRIGHT = 
		"(C) Copyright IBM Corporation 2006.";
	
	private static final String className = EJBEventEntryLogicContributor.class.getName();
	/**
	 * Per-instance logger under the class name; the constructor attaches the plugin's log file
	 * handler to it.
	 */
	Logger logger=Logger.getLogger(className);
	

	public EJBEventEntryLogicContributor() {
		super();
		// Sends this contributor's entering/exiting and finest trace output to the generator
		// plugin's log file.
		ServerGeneratorPlugin.addLogFileHandler(logger);
	}

	public String contributeImports() {
		logger.entering(className, "contributeImports");
		String imports = new EJBEventLogicImportsTemplate(getServerGeneratorContext()).generate();
		logger.exiting(className, "contributeImports");
		return imports;
	}

	public String contributeFields() {
		logger.entering(className, "contributeFields");
		String fields = new EJBEventLogicFieldsTemplate(getServerGeneratorContext()).generate();
		logger.exiting(className, "contributeFields");
		return fields;
	}

	/**
	 * Builds the method text by string concatenation. With no current monitoring context only the
	 * general and filter-and-handle parts are returned. Example: a context with two inbound events
	 * yields general, filter-and-handle, then handle/find/create for the first event, the same
	 * three for the second, then on-time handling, then any trigger methods.
	 */
	public String contributeMethods() {
		logger.entering(className, "contributeMethods");
		String methods = contributeGeneral();
		
		methods += contributeFilterAndHandle();

		// Null when the generator context holds no current monitoring context; all event-dependent
		// output is skipped in that case.
		MonitoringContextType modelMC = (MonitoringContextType)getServerGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
		if (modelMC != null) {
			EList inboundEvents = modelMC.getInboundEvent();
			Iterator inboundEventIterator = inboundEvents.iterator();
			while (inboundEventIterator.hasNext()) {
				InboundEventType inboundEvent = (InboundEventType)inboundEventIterator.next();
				logger.finest("contributeMethods() EventEntryLogicGen - processing inboundEvent type: "+inboundEvent.getDisplayName());
				// Per event the order is handle, find, create, so each event's methods stay
				// together in the output.
				methods+=contributeHandle(inboundEvent);
				methods+=contributeFind(inboundEvent);
				methods+=contributeCreate(inboundEvent);
			}
			// Emitted once after the loop, not once per event, and only when a monitoring context
			// is present.
			methods+=contributeOnTimeHandle();
		}
		//only generate this method if createNewContext
		if (modelMC != null) {
			methods+=contributeKeyMetricTriggerMethods(modelMC);
		}
		
		logger.exiting(className, "contributeMethods");
		return methods;
	}
	
	private String contributeOnTimeHandle() {
		logger.entering(className, "contributeOnTimeHandle");
		String onTimeHandleMethods=new EJBEventLogicOnTimeHandleMethodsTemplate(getServerGeneratorContext()).generate();
		logger.exiting(className, "contributeOnTimeHandle");
		return onTimeHandleMethods;
		
	}

	private String contributeGeneral() {
		logger.entering(className, "contributeGeneral");
		String generalMethods = new EJBEventLogicGeneralMethodsTemplate(getServerGeneratorContext()).generate();
		logger.exiting(className, "contributeGeneral");
		return generalMethods;
	}
	
	protected String contributeFilterAndHandle() {
		logger.entering(className, "contributeFilterAndHandle");
		String filterHandleMethods = new EJBEventLogicFilterAndHandleMethodTemplate(getServerGeneratorContext()).generate();
		logger.exiting(className, "contributeFilterAndHandle");
		return filterHandleMethods;
	}

	
	/**
	 * The template receives the event under the INBOUND_EVENT parameter, so the generated handle
	 * methods are specific to that one event.
	 */
	private String contributeHandle(InboundEventType inboundEvent) {
		logger.entering(className, "contributeHandle", inboundEvent);

		EJBEventLogicHandleMethodsTemplate _template = new EJBEventLogicHandleMethodsTemplate(getServerGeneratorContext());
		_template.addTemplateParameter("INBOUND_EVENT", inboundEvent);
		String methods = _template.generate();
		logger.exiting(className, "contributeHandle");
		return methods;
	}
	
	/**
	 * Implementations return member text for one inbound event, which is appended with +=; a null
	 * result would add the literal text null, so return an empty string to add nothing.
	 */
	public abstract String contributeCreate(InboundEventType inboundEvent);
	public abstract String contributeFind(InboundEventType inboundEvent);

	/**
	 * Fixed interface list for the generated class; final, so subclasses cannot change it.
	 */
	public final String contributeInterfaces() {
		return "OnTimeSituationProcessor";
	}
	
//	 *********************************************
	// Class Name and Location
	// *********************************************

	public final String contributeSuperclass() {
		logger.entering(className, "contributeSuperclass");
		logger.exiting(className, "contributeSuperclass");
		return "EventEntryLogic";
	}

	public String contributePackage() {
		logger.entering(className, "contributePackage");

		
		logger.exiting(className, "contributePackage");
		// The package is read from the CONTEXT_TARGET_BEAN_PACKAGE property, the same one the home
		// and local interface contributors use.
		return (String)getServerGeneratorContext().getPropertyValue("CONTEXT_TARGET_BEAN_PACKAGE");

	}

	public String contributeClassname() {
		logger.entering(className, "contributeClassname");

		// Get the java nameSpace object
		MonitoringContextType mc=(MonitoringContextType)getServerGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
		// Suffixes the monitoring context's Java name; if the namespace returns Order, the class
		// is OrderEventEntryLogic.
		String classname = getServerGeneratorContext().getJavaNameSpace().getMonitoringContextJavaName(mc)
				+ "EventEntryLogic";
		logger.exiting(className, "contributeClassname");
		return classname;
	}

	public final String contributeClassType() {
		return "class";
	}

	public boolean isAbstract() {
		return false;
	}

	public final boolean emitCopyRight() {
		return true;
	}
	
	/**
	 * Adds trigger method text only for inbound events whose no-correlation-matches option equals
	 * CREATE_NEW_CONTEXT_LITERAL. It returns an empty string when no event qualifies, so the
	 * caller appends nothing. With three events of which one creates a new context, it runs the
	 * template once.
	 */
	private final String contributeKeyMetricTriggerMethods(MonitoringContextType modelMC){
		logger.entering(className, "contributeKeyMetricTriggerMethods",modelMC);
		String methods="";
		//for all the inboundevent checks for the createnewcontext setting & generate the methods
		EList inboundEvents = modelMC.getInboundEvent();
		Iterator inboundEventIterator = inboundEvents.iterator();
		while (inboundEventIterator.hasNext()) {
			InboundEventType inboundEvent = (InboundEventType)inboundEventIterator.next();
			if(inboundEvent.getNoCorrelationMatches()==EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL){
				EJBEventLogicKeyMetricsTriggerMethodsTemplate _template = new EJBEventLogicKeyMetricsTriggerMethodsTemplate(getServerGeneratorContext());
				_template.addTemplateParameter("INBOUND_EVENT", inboundEvent);
				String methodsGenerated =_template.generate();
				methods+=methodsGenerated;
			}
		}
		logger.exiting(className, "contributeKeyMetricTriggerMethods");
		return methods;
		
	}
}
