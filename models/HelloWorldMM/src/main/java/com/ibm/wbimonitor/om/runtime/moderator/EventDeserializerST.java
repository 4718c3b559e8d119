/*
 * Compiles, once when the class loads, the eleven XPaths that EventDelivery exposes, and gives
 * that one shared compiler to every instance through getXPathCompiler. ConsumerBeanSerialST builds
 * an instance per message, and each instance only passes its slot index, shared arrays, batch
 * status and lock to the base class.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializationBatchStatus;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerSTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.om.runtime.modellogic.EventDelivery;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;

/**
 * Generated deserializer for the HelloWorldMM monitor model. The base class does the deserializing; this class
 * supplies the compiled XPaths of the model's event delivery, the logger and the logger name.
 */
public class EventDeserializerST extends EventDeserializerSTBase {

	public EventDeserializerST(ReferenceHolder referenceHolder,
			int deserializationIndex,
			Message messageWithEvents,
			List<String>[] events,
			List<EventWrapper>[] cachedEventWrappers,
			boolean[] failedOrNull,
			EventDeserializationBatchStatus batchStatus,
			Object arrayLock) {
		super(referenceHolder,deserializationIndex, messageWithEvents,events, cachedEventWrappers,failedOrNull,batchStatus,arrayLock);
	}

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

	private static final String LOGGER_NAME = "com.ibm.wbimonitor.om."+"HelloWorldMM.20080121000000"+".runtime.moderator.EventDeserializerST";

	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME,"com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

	/**
	 * This field is set only by the static initializer below. If compilation throws, it stays null
	 * and getXPathCompiler returns null to every instance.
	 */
	private static XPathCompiler xpathCompiler;

	static {
		// This list order is the order given to XPathCompiler, and the error message below lists
		// the paths in the same order.
		List<XPathAndNamespaceContext> xpathsCompiled = new ArrayList<XPathAndNamespaceContext>();
		xpathsCompiled.add(EventDelivery.xpathAndNamespaceContextGlobalInstanceId);
		xpathsCompiled.add(EventDelivery.xpathAndNamespaceContextExtensionName);
		xpathsCompiled.add(EventDelivery.xpathAndNamespaceContextCreationTime);
		xpathsCompiled.add(EventDelivery.xpathAndNamespaceContextEcsCurrentId);
		xpathsCompiled.add(EventDelivery.xpathAndNamespaceContextProcessInstanceExecutionState);
		xpathsCompiled.add(EventDelivery.xpathAndNamespaceContextEventNature);
		xpathsCompiled.add(EventDelivery.xpathAndNamespaceContextBpcEventCode);
		xpathsCompiled.add(EventDelivery.xpathAndNamespaceContextProcessTemplateName);
		xpathsCompiled.add(EventDelivery.xpathAndNamespaceContextProcessTemplateValidFrom);
		xpathsCompiled.add(EventDelivery.xpathAndNamespaceContextBpelId);
		xpathsCompiled.add(EventDelivery.xpathAndNamespaceContextInputMsg);
		// Any exception is logged at SEVERE and not rethrown, so the class still loads even when
		// the XPaths fail to compile.
		try {xpathCompiler = new XPathCompiler(xpathsCompiled); } catch (Exception e) {
			String allPaths = "";
			for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled) allPaths += (xpathAndNC.toString()+"; ");
			// Cuts off the trailing "; " of two characters. For example, the paths A, B and C
			// become "A; B; C". The list always holds eleven entries here, so the end index never
			// drops below zero.
			allPaths = allPaths.substring(0,allPaths.length()-2);
			if (LOGGER.isLoggable(Level.SEVERE)) LOGGER.logp(Level.SEVERE, LOGGER_NAME, "static initializer", "Error compiling XPaths "+allPaths+": "+e.getLocalizedMessage());
		}
	}

	protected XPathCompiler getXPathCompiler() { return xpathCompiler; }

	protected Logger getLogger() { return LOGGER; }

	protected String getLoggerName() { return LOGGER_NAME; }

}
