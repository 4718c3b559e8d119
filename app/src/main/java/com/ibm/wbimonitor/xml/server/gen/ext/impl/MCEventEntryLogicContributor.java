package com.ibm.wbimonitor.xml.server.gen.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.common.jetsrc.EventLogicFilterAndHandleMethodTemplate;
import com.ibm.wbimonitor.xml.server.gen.mc.jetsrc.MCEventLogicGeneralMethodsTemplate;
import com.ibm.wbimonitor.xml.server.gen.mc.jetsrc.MCEventLogicHandleMethodsTemplate;
import com.ibm.wbimonitor.xml.server.gen.mc.jetsrc.MCEventLogicKeyMetricsTriggerMethodsTemplate;
import com.ibm.wbimonitor.xml.server.gen.mc.jetsrc.MCEventLogicOnTimeHandleMethodsTemplate;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;

import java.util.logging.Logger;

/**
 * 
 * MC Entry Logic class Contributor
 *
 * Contributes methods to the template generated 
 * MC event entry class ([MC NAME]EventEntryBeanLogic).
 */
public class MCEventEntryLogicContributor extends AbstractContributor {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010.";

	private static final String className = MCEventEntryLogicContributor.class
			.getName();
	private static final Logger logger = Logger.getLogger(className);

	/**
	 * Shared model for the generation process.
	 */
	private MonitoringContextType mc = null;
	/**
	 * The naming helper is read from the context once, in the constructor. A later
	 * setServerGeneratorContext call does not update it. A null context fails here, unlike in the
	 * base class.
	 */
	private JavaNameSpace javaNameSpace = null;

	/**
	 * Constructor.
	 * 
	 * @param mc
	 *            The model
	 */
	public MCEventEntryLogicContributor(MonitoringContextType mc,
			IServerGeneratorContext context) {
		super(context);
		this.mc = mc;
		this.javaNameSpace = context.getJavaNameSpace();
	}

	/**
	 * Contributes methods which belong to this class.
	 */
	public String getMethods() throws ServerGeneratorException {
		logger.entering(className, "contributeMethods");

		StringBuffer ret = new StringBuffer();

		// General, filter-and-handle and on-time methods are emitted once per context, before any
		// per-event methods.
		ret.append(contributeGeneral());
		ret.append(contributeFilterAndHandle());
		ret.append(contributeOnTimeHandle());

		for (InboundEventType inboundEvent : mc.getInboundEvent()) {
			logger
					.finest("contributeMethods() EventEntryLogicGen - processing inboundEvent type: "
							+ inboundEvent.getDisplayName());

			// Every inbound event gets a handle method and an abstract find declaration, whatever
			// its correlation option.
			ret.append(contributeHandle(inboundEvent));
			ret.append(contributeFind(inboundEvent));

			/*
			 * Create event entry methods
			 */
			if (inboundEvent.getNoCorrelationMatches() == EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL) {
				ret.append(contributeCreate(inboundEvent));

				ServerGeneratorTemplate template = new MCEventLogicKeyMetricsTriggerMethodsTemplate(
						getServerGeneratorContext());
				template.addTemplateParameter("MC", mc);
				template.addTemplateParameter("INBOUND_EVENT", inboundEvent);
				ret.append(template.generate());
			}
		}

		logger.exiting(className, "contributeMethods");
		return ret.toString();
	}

	/**
	 * Contributes generated on time inbound event handling
	 * 
	 * @return Created source
	 * @throws ServerGeneratorException
	 */
	private String contributeOnTimeHandle() throws ServerGeneratorException {
		logger.entering(className, "contributeOnTimeHandle");

		ServerGeneratorTemplate template = new MCEventLogicOnTimeHandleMethodsTemplate(
				getServerGeneratorContext());
		template.addTemplateParameter("MC", mc);

		// Exit is traced before generate() runs, so template failures follow the exit trace.
		logger.exiting(className, "contributeOnTimeHandle");
		return template.generate();
	}

	/**
	 * Contributes generated general base logic
	 * 
	 * @return Created source
	 * @throws ServerGeneratorException
	 */
	private String contributeGeneral() throws ServerGeneratorException {
		logger.entering(className, "contributeGeneral");

		ServerGeneratorTemplate template = new MCEventLogicGeneralMethodsTemplate(
				getServerGeneratorContext());
		template.addTemplateParameter("MC", mc);

		logger.exiting(className, "contributeGeneral");
		return template.generate();
	}

	/**
	 * Contributes generated filter & handle dispatch methods
	 * 
	 * @return Created source
	 * @throws ServerGeneratorException
	 */
	private String contributeFilterAndHandle() throws ServerGeneratorException {
		logger.entering(className, "contributeFilterAndHandle");

		ServerGeneratorTemplate template = new EventLogicFilterAndHandleMethodTemplate(
				getServerGeneratorContext());
		template.addTemplateParameter("CTX", mc);

		logger.exiting(className, "contributeFilterAndHandle");
		return template.generate();
	}

	/**
	 * Contributes generated inbound event handling
	 * 
	 * @param inboundEvent
	 *            Model definition of inbound event
	 * @return Created source
	 * @throws ServerGeneratorException
	 */
	private String contributeHandle(InboundEventType inboundEvent)
			throws ServerGeneratorException {
		logger.entering(className, "contributeHandle", inboundEvent);

		ServerGeneratorTemplate template = new MCEventLogicHandleMethodsTemplate(
				getServerGeneratorContext());
		template.addTemplateParameter("MC", mc);
		template.addTemplateParameter("INBOUND_EVENT", inboundEvent);

		String source = template.generate();

		logger.exiting(className, "contributeHandle");
		return source;
	}

	/**
	 * Contributes generated inbound event entry creation
	 * 
	 * @param inboundEvent
	 *            Model definition of inbound event
	 * @return Created source
	 */
	private String contributeCreate(InboundEventType inboundEvent) {
		String createMethodName = javaNameSpace
				.getInboundEventCreateMethodName(inboundEvent);
		String interfaceName = javaNameSpace.getMCInterfaceClassname(mc);

		StringBuilder ret = new StringBuilder();

		ret.append("\nprotected abstract ").append(interfaceName).append(" ")
				.append(createMethodName).append(
						"(AnnotatedEvent event) throws Exception;\n");

		return ret.toString();
	}

	/**
	 * Contributes generated correlator find method
	 * 
	 * @param inboundEvent
	 *            Model definition of inbound event
	 * @return Created source
	 */
	private String contributeFind(InboundEventType inboundEvent) {
		String queryMethodName = javaNameSpace
				.getInboundEventQueryMethodName(inboundEvent);
		String mcInterfaceClassname = javaNameSpace
				.getMCInterfaceClassname(mc);

		StringBuilder ret = new StringBuilder();

		// The declaration uses Collection, so the generated class must have it in scope. The
		// return type is Collection<? extends I>, so an implementation may return a collection of
		// any subtype of the context interface.
		ret
				.append("\nprotected abstract Collection<? extends ")
				.append(mcInterfaceClassname)
				.append("> ")
				.append(queryMethodName)
				.append(
						"(AnnotatedEvent event) throws Exception;\n");

		return ret.toString();
	}
}
