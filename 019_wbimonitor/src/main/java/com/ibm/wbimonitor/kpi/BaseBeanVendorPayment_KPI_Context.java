/*
 * Evaluates two KPI-driven situations for a vendor payment monitoring context, one for SWIFT
 * rejected payments and one for SEPA, and emits one Common Base Event each time a situation fires.
 * onOM_OnTimeEventEntry is the time-driven entry: it compares the incoming event's creation time
 * with a per-trigger next-evaluation time, queues each due trigger by its integer ID and moves
 * that trigger's next evaluation one minute past the event time. triggerSituation takes those same
 * IDs and calls the matching trigger method, which passes an edge-detecting gate over the KPI
 * value, builds the outbound event XML with a fireMapMap method, parses it back into a
 * CommonBaseEvent and sends it. Per-trigger state lives in the lastEvaluation and nextEvalTime
 * fields, and every stage checks the shared MCInstanceProcessingResult stop flag before going on.
 */
package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.OutboundEventExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseKpiContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations;
import com.ibm.wbimonitor.xsp.dom.RootElementNode;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * Declared abstract, so it is only used through a subclass. Each instance carries its own gate
 * results and evaluation times for both triggers, so edge detection and the one-minute schedule
 * are tracked per instance rather than shared across instances.
 */
public abstract class BaseBeanVendorPayment_KPI_Context extends BaseKpiContext implements
		BaseVendorPayment_KPI_Context {

	/**
	 * Also passed as the source-class argument of every logp call, so log records carry this name
	 * rather than the runtime class of the subclass.
	 */
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701"
			+ ".kc.BaseBeanVendorPayment_KPI_Context";

	/**
	 * Bound to a message resource bundle; every log call in the class is guarded by isLoggable, so
	 * message strings, including the full event XML, are only built when FINER or FINEST is
	 * enabled.
	 */
	private static Logger logger = Logger.getLogger(LOGGER_NAME,
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Set once in the constructor and returned by getConfig; it supplies the model ID and version
	 * written into both outbound events and is handed to MCExceptionHandler on every trigger or
	 * map failure.
	 */
	private final Config CONFIG;

	/**
	 * Situation IDs queued by onOM_OnTimeEventEntry and dispatched by the switch in
	 * triggerSituation. The values must stay distinct, and a new trigger needs both a queueing
	 * step and a matching case, or its ID is silently ignored.
	 */
	private static final int T_SWIFT_REJECTED_PAYMENTS_TRIGGER = 1;
	private static final int T_SEPA_REJECTED_PAYMENTS_TRIGGER = 2;

	/**
	 * Nothing here checks config for null; a null would only surface later, when fireMapMap calls
	 * getConfig().getModelID() or when a failure is handed to MCExceptionHandler.
	 */
	public BaseBeanVendorPayment_KPI_Context(Config config) {
		CONFIG = config;
	}

	/**
	 * Decides which of the two triggers are due for this event, queues them, then hands the queue
	 * on for firing and afterwards for termination. Each trigger is queued at most once per call,
	 * and ret is passed into addTriggeredElement so the later stages can read and set its stop
	 * flag.
	 */
	public void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		final String METHOD = "onOM_OnTimeEventEntry";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		//
		// This method evaluates the event that arrived to see if any of the
		// defs in this context need to be triggered and triggers them if
		// needed.
		// At the end of this method the instance will be checked if it should
		// be terminated.

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// Starts empty and nothing in this method adds to it; it is handed to triggerSitutations
		// and then to terminateInstances, so any termination entries come from those calls.
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Must run first: the creation time read just below comes from currentEvent, and
		// getCurrentEvent is what the exception handlers later report as the triggering event.
		setCurrentEvent(event);

		// Grab the time and see if the on time triggers should run
		XsDateTime currentTime = null;
		// Any failure while reading or converting the creation time, including a missing value,
		// falls back to a default-constructed XsDateTime, so the schedule checks below still run
		// instead of the whole call failing.
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		} catch (Exception e) {
			currentTime = new XsDateTime();
		}

		// True when the event time is at or past the scheduled time; the schedule is first shifted
		// to a zero offset so both sides compare in one timezone. Example: schedule 10:00:00Z and
		// event 10:00:30Z give true, the trigger is queued and the schedule becomes 10:01:30Z, so
		// a later event at 10:01:00Z does not queue it again.
		if (currentTime
				.greaterOrEqual(getNextEvalTime_1T_SWIFT_Rejected_Payments_Trigger()
						.getInTimezone(XsDuration.ZERO))
				.toBoolean()) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:"
						+ T_SWIFT_REJECTED_PAYMENTS_TRIGGER);
			// Only queues the SWIFT situation ID; the gate and the event are handled later, when
			// triggerSituation is reached for this ID.
			addTriggeredElement(situationList, this, T_SWIFT_REJECTED_PAYMENTS_TRIGGER, ret);
			// The one-minute step is measured from the event time, not from the old schedule, so a
			// long quiet period causes no catch-up firings: an event arriving three minutes after
			// the schedule queues the trigger exactly once.
			setNextEvalTime_1T_SWIFT_Rejected_Payments_Trigger(currentTime.add(new XsDuration(
					"P0DT0H1M")));
		} else {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList"
						+ T_SWIFT_REJECTED_PAYMENTS_TRIGGER);
		}

		// Same schedule test for the SEPA trigger, using its own nextEvalTime field, so the two
		// triggers run on independent one-minute clocks even though both are checked against the
		// same event time.
		if (currentTime
				.greaterOrEqual(getNextEvalTime_1T_SEPA_Rejected_Payments_Trigger()
						.getInTimezone(XsDuration.ZERO))
				.toBoolean()) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:"
						+ T_SEPA_REJECTED_PAYMENTS_TRIGGER);
			addTriggeredElement(situationList, this, T_SEPA_REJECTED_PAYMENTS_TRIGGER, ret);
			// Rescheduled only when queued; when the test fails the old schedule stays, so the
			// next event at or after it will still queue the trigger.
			setNextEvalTime_1T_SEPA_Rejected_Payments_Trigger(currentTime.add(new XsDuration(
					"P0DT0H1M")));
		} else {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList"
						+ T_SEPA_REJECTED_PAYMENTS_TRIGGER);
		}

		// Order matters: queued situations are processed first, and only then are the instances
		// collected in terminateList terminated.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Builds the SWIFT rejected-payments event as Common Base Event XML and returns it as a
	 * document fragment; triggerT_SWIFT_Rejected_Payments_Trigger calls it and parses the text
	 * back into a CommonBaseEvent before sending.
	 */
	public XmlDocumentFragment fireMapMap_113() throws OMRuntimeException {
		final String METHOD = "fireMapMap_113";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID="
					+ getFrameworkInstanceID());
		try {
			java.net.URI cbeNamespaceURI = new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1");

			// Resolves the cbe: and xsi: prefixes inside the path strings given to setNodeAtPath
			// below; the xsi entry is needed for the @xsi:type attribute on situationType.
			NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(
					new String[] { "cbe", cbeNamespaceURI.toString(), "xsi",
							"http://www.w3.org/2001/XMLSchema-instance" });

			// Fields are written in this order: header attributes (extensionName, fixed severity
			// 10 and priority 50, creationTime from a fresh XsDateTime, version), context data
			// naming the model and context, two extended data elements holding the situation name
			// from Constants.constant32 and the current SWIFT KPI, sourceComponentId attributes
			// from CBEUtil, and a report situation. ContextID is written only when getInstanceID
			// is non-null, which here is every time, because it returns a fixed string.
			RootElementNode _output = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");

			// Declares the cbe prefix on the root element itself, so the text produced by toString
			// binds the prefix used in the element names.
			_output.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);

			// node with path [extensionName] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", xPathPrefixes,
					"RejectedPaymentsEvent");

			// node with path [severity] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes,
					String.valueOf((short) 10));

			// node with path [priority] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes,
					String.valueOf((short) 50));

			// node with path [creationTime] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes,
					(new XsDateTime()).toString());

			// node with path [version] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/@version", xPathPrefixes, "1.0.1");

			// node with lineage[contextDataElements, contextValue]
			_output.CBE_addContextDataElement("MonitoringModelName", "string", "CorporatePaymentsMM",
					"contextDataElements", "contextValue");

			// node with lineage[contextDataElements, contextValue]
			_output.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(),
					"contextDataElements", "contextValue");

			// node with lineage[contextDataElements, contextValue]
			_output.CBE_addContextDataElement("MonitoringModelVersion", "string", String.valueOf(getConfig()
					.getModelVersion()), "contextDataElements", "contextValue");

			// node with lineage[contextDataElements, contextValue]
			_output.CBE_addContextDataElement(
					"MonitoringContextName",
					"string",
					getStaticMCInstanceMetadata().getMcDefinitionDisplayName(),
					"contextDataElements", "contextValue");

			// node with lineage[contextDataElements, contextValue]
			_output.CBE_addContextDataElement("MonitoringContextID", "string",
					getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements",
					"contextValue");

			// node with lineage[contextDataElements, contextValue]
			if (getInstanceID() != null)
				_output.CBE_addContextDataElement("ContextID", "string", getInstanceID(),
						"contextDataElements", "contextValue");

			// node with lineage[contextDataElements, contextValue]
			_output.CBE_addContextDataElement(
					"ContextDef",
					"string",
					getConfig().getModelID()
							+ "/"
							+ "2009-06-30T14:57:01Z"
							+ "/"
							+ getStaticMCInstanceMetadata().getMcDefinitionID(),
					"contextDataElements", "contextValue");

			// node with lineage[extendedDataElements, children, values]
			_output.CBE_addExtendedDataElement(new String[] { "BusinessSituationName" }, "string",
					XPathFunctionsAndOperators.toString(Constants.constant32),
					new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
					"extendedDataElements", "children", "values");

			// node with lineage[extendedDataElements, children, values]
			_output.CBE_addExtendedDataElement(
					new String[] { "RejectedPaymentsNumber" },
					"int",
					XPathFunctionsAndOperators
							.toString(XPathFunctionsAndOperators.xsIntegerAtomic((XsAnyAtomicType) InternalMarshall.instance
									.marshall(getK_SWIFT_Rejected_Payments(),
											com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class))),
					new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
					"extendedDataElements", "children", "values");

			// node with path [@component] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component",
					xPathPrefixes, CBEUtil.getSourceComponent());

			// node with path [@componentIdType] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType",
					xPathPrefixes, CBEUtil.getSourceComponentIdType());

			// node with path [@executionEnvironment] has no child nodes
			_output.setNodeAtPath(
					"cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment",
					xPathPrefixes, CBEUtil.getSourceExecutionEnvironment());

			// node with path [@instanceId] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId",
					xPathPrefixes, CBEUtil.getSourceInstanceId());

			// node with path [@location] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location",
					xPathPrefixes, CBEUtil.getSourceLocation());

			// node with path [@locationType] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType",
					xPathPrefixes, CBEUtil.getSourceLocationType());

			// node with path [@processId] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId",
					xPathPrefixes, CBEUtil.getSourceProcessId());

			// node with path [@subComponent] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent",
					xPathPrefixes, CBEUtil.getSourceSubComponent());

			// node with path [@threadId] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId",
					xPathPrefixes, CBEUtil.getSourceThreadId());

			// node with path [@componentType] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType",
					xPathPrefixes, CBEUtil.getSourceComponentType());

			// node with path [@categoryName] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes,
					"ReportSituation");

			// node with path [@xsi:type] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type",
					xPathPrefixes, "cbe:ReportSituation");

			// node with path [@reasoningScope] has no child nodes
			_output.setNodeAtPath(
					"cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope",
					xPathPrefixes, "EXTERNAL");

			// node with path [@reportCategory] has no child nodes
			_output.setNodeAtPath(
					"cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory",
					xPathPrefixes, "ecode");

			// Reached only when every builder call succeeded; on failure the method leaves through
			// the catch without an exit log entry.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID="
						+ getFrameworkInstanceID());
			// The tree is serialized with toString. RejectedPaymentsNumber got its value by
			// marshalling the KPI into an XsAnyAtomicType, converting that with xsIntegerAtomic
			// and rendering it as text, so a KPI holding 7 is written as 7 with type int.
			return new XmlDocumentFragment(_output.toString());
		} catch (Exception exp) {
			// Exceptions from the builders or from URI construction are rethrown as
			// OMRuntimeException, and an existing OMRuntimeException passes through unchanged so
			// it is not wrapped twice; the calling trigger method catches it as a Throwable and
			// reports it as an outbound-event failure.
			if (exp instanceof OMRuntimeException)
				throw (OMRuntimeException) exp;
			else
				throw new OMRuntimeException(exp);
		}
	}

	/**
	 * Same event layout as fireMapMap_113 for the SEPA case; only BusinessSituationName, taken
	 * from Constants.constant34, and RejectedPaymentsNumber, taken from
	 * getK_SEPA_Rejected_Payments, differ, so any layout change has to be made in both methods.
	 */
	public XmlDocumentFragment fireMapMap_114() throws OMRuntimeException {
		final String METHOD = "fireMapMap_114";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID="
					+ getFrameworkInstanceID());
		try {
			java.net.URI cbeNamespaceURI = new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1");

			NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(
					new String[] { "cbe", cbeNamespaceURI.toString(), "xsi",
							"http://www.w3.org/2001/XMLSchema-instance" });

			RootElementNode _output = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");

			// As in fireMapMap_113, binds the cbe prefix on the root so the serialized text
			// declares it.
			_output.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);

			// node with path [extensionName] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", xPathPrefixes,
					"RejectedPaymentsEvent");

			// node with path [severity] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes,
					String.valueOf((short) 10));

			// node with path [priority] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes,
					String.valueOf((short) 50));

			// node with path [creationTime] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes,
					(new XsDateTime()).toString());

			// node with path [version] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/@version", xPathPrefixes, "1.0.1");

			// node with lineage[contextDataElements, contextValue]
			_output.CBE_addContextDataElement("MonitoringModelName", "string", "CorporatePaymentsMM",
					"contextDataElements", "contextValue");

			// node with lineage[contextDataElements, contextValue]
			_output.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(),
					"contextDataElements", "contextValue");

			// node with lineage[contextDataElements, contextValue]
			_output.CBE_addContextDataElement("MonitoringModelVersion", "string", String.valueOf(getConfig()
					.getModelVersion()), "contextDataElements", "contextValue");

			// node with lineage[contextDataElements, contextValue]
			_output.CBE_addContextDataElement(
					"MonitoringContextName",
					"string",
					getStaticMCInstanceMetadata().getMcDefinitionDisplayName(),
					"contextDataElements", "contextValue");

			// node with lineage[contextDataElements, contextValue]
			_output.CBE_addContextDataElement("MonitoringContextID", "string",
					getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements",
					"contextValue");

			// node with lineage[contextDataElements, contextValue]
			if (getInstanceID() != null)
				_output.CBE_addContextDataElement("ContextID", "string", getInstanceID(),
						"contextDataElements", "contextValue");

			// node with lineage[contextDataElements, contextValue]
			_output.CBE_addContextDataElement(
					"ContextDef",
					"string",
					getConfig().getModelID()
							+ "/"
							+ "2009-06-30T14:57:01Z"
							+ "/"
							+ getStaticMCInstanceMetadata().getMcDefinitionID(),
					"contextDataElements", "contextValue");

			// node with lineage[extendedDataElements, children, values]
			_output.CBE_addExtendedDataElement(new String[] { "BusinessSituationName" }, "string",
					XPathFunctionsAndOperators.toString(Constants.constant34),
					new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
					"extendedDataElements", "children", "values");

			// node with lineage[extendedDataElements, children, values]
			_output.CBE_addExtendedDataElement(
					new String[] { "RejectedPaymentsNumber" },
					"int",
					XPathFunctionsAndOperators
							.toString(XPathFunctionsAndOperators.xsIntegerAtomic((XsAnyAtomicType) InternalMarshall.instance
									.marshall(getK_SEPA_Rejected_Payments(),
											com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class))),
					new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
					"extendedDataElements", "children", "values");

			// node with path [@component] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component",
					xPathPrefixes, CBEUtil.getSourceComponent());

			// node with path [@componentIdType] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType",
					xPathPrefixes, CBEUtil.getSourceComponentIdType());

			// node with path [@executionEnvironment] has no child nodes
			_output.setNodeAtPath(
					"cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment",
					xPathPrefixes, CBEUtil.getSourceExecutionEnvironment());

			// node with path [@instanceId] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId",
					xPathPrefixes, CBEUtil.getSourceInstanceId());

			// node with path [@location] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location",
					xPathPrefixes, CBEUtil.getSourceLocation());

			// node with path [@locationType] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType",
					xPathPrefixes, CBEUtil.getSourceLocationType());

			// node with path [@processId] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId",
					xPathPrefixes, CBEUtil.getSourceProcessId());

			// node with path [@subComponent] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent",
					xPathPrefixes, CBEUtil.getSourceSubComponent());

			// node with path [@threadId] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId",
					xPathPrefixes, CBEUtil.getSourceThreadId());

			// node with path [@componentType] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType",
					xPathPrefixes, CBEUtil.getSourceComponentType());

			// node with path [@categoryName] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes,
					"ReportSituation");

			// node with path [@xsi:type] has no child nodes
			_output.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type",
					xPathPrefixes, "cbe:ReportSituation");

			// node with path [@reasoningScope] has no child nodes
			_output.setNodeAtPath(
					"cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope",
					xPathPrefixes, "EXTERNAL");

			// node with path [@reportCategory] has no child nodes
			_output.setNodeAtPath(
					"cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory",
					xPathPrefixes, "ecode");

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID="
						+ getFrameworkInstanceID());
			// Serializes the finished tree; the caller logs and parses exactly this text.
			return new XmlDocumentFragment(_output.toString());
		} catch (Exception exp) {
			if (exp instanceof OMRuntimeException)
				throw (OMRuntimeException) exp;
			else
				throw new OMRuntimeException(exp);
		}
	}

	/**
	 * Returns TRUE when the gate opened and execution was not stopped, FALSE otherwise. The stop
	 * flag on ret is checked three times, before the gate, before building the event and after
	 * building it, so an error recorded by an earlier trigger or by this trigger's map step halts
	 * the chain.
	 */
	public XsBoolean triggerT_SWIFT_Rejected_Payments_Trigger(
			List<SituationReference> situationList, List<SituationReference> terminateList,
			MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "triggerT_SWIFT_Rejected_Payments_Trigger(List situationList, List terminateList)";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID="
					+ getInstanceID());
		// Default result; it stays FALSE unless the gate opens and the send path finishes.
		XsBoolean returnValue = XsBoolean.FALSE;
		if (ret.isStopFurtherExecution()) {
			// We have encountered an error during the trigger evaluation, we
			// should stop executing further.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID()
						+ "  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}

		// The gate is evaluated, and its stored state updated, before the later stop checks. If
		// execution is stopped after it opens, no event is sent yet the stored result is already
		// true, so this trigger will not open again until the comparison turns false and then true
		// again.
		if (evaluteGatingConditionT_SWIFT_Rejected_Payments_Trigger().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						METHOD,
						"MCIID="
								+ getInstanceID()
								+ "Firing trigger : "
								+ "[TG] VendorPayment_KPI_Context/SWIFT_Rejected_Payments_Trigger");
			try {
				// Holds at most one event, the first one parsed from the map output. If the map
				// step throws and the handler leaves the stop flag clear, the list stays empty and
				// an empty list is passed to sendPendingEvents.
				ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
				if (ret.isStopFurtherExecution()) {
					// We have encountered an error during the map trigger evaluation, we
					// should stop executing further.
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID="
								+ getInstanceID() + "  We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				// Alias of ret handed to the exception handler, so any stop flag it sets is the
				// one checked right after.
				MCInstanceProcessingResult mcInstanceProcessingResult = ret;
				try {
					BaseVendorPayment_KPI_Context mapContext = this;
					// Builds the full event XML for this trigger; any failure inside it arrives at
					// the catch below as an OMRuntimeException.
					XmlDocumentFragment outboundEvent = fireMapMap_113();
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_SWIFT_Rejected_Payments_Trigger",
								"about to construct CBE with outbound event content\n"
										+ outboundEvent.getContentAsString());
					// eventsFromCanonicalXMLDoc returns an array and only element 0 is kept, so
					// the XML must hold at least one event and any further ones are dropped; an
					// empty array throws, and that throw is reported like any other map failure.
					events.add(EventFormatter
							.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
				} catch (Throwable t) {
					OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(
							mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
							"SWIFT Rejected Payments Event", "SWIFT_Rejected_Payments_Event",
							"fireMapMap_113");
					MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t,
							executionInformation, mcInstanceProcessingResult, getCurrentEvent(),
							logger, LOGGER_NAME);
				}
				// If the handler stopped execution, return FALSE before sending, so nothing from a
				// failed map step goes out.
				if (ret.isStopFurtherExecution()) {
					// We have encountered an error during the map trigger evaluation, we
					// should stop executing further.
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID="
								+ getInstanceID() + "  We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				// Sends the collected events; this is the only place the SWIFT trigger emits
				// anything.
				sendPendingEvents(events);
			} catch (Exception exp) {
				if (exp instanceof OMRuntimeException)
					throw (OMRuntimeException) exp;
				else
					throw new OMRuntimeException(exp);
			}
			// TRUE here also covers a map failure that the handler did not turn into a stop, in
			// which case nothing was actually sent.
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID()
					+ " retVal=" + returnValue);
		return returnValue;
	}

	/**
	 * Edge-triggered gate: compares the SWIFT KPI with Constants.constant35 using XPath general
	 * greater-than, turns the result into a boolean and returns TRUE only on a change from false
	 * to true. Trace with stored false: not greater gives FALSE and stores nothing; greater gives
	 * TRUE and stores true; greater again gives FALSE; not greater gives FALSE and stores false;
	 * greater gives TRUE again.
	 */
	private XsBoolean evaluteGatingConditionT_SWIFT_Rejected_Payments_Trigger()
			throws OMRuntimeException {
		try {
			XsBoolean previousEvaluation = getLastEvaluationT_SWIFT_Rejected_Payments_Trigger();

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"evaluteGatingConditionT_SWIFT_Rejected_Payments_Trigger()",
						"previousEvaluation is " + previousEvaluation);
			XsBoolean currentEvaluation = XPathFunctionsAndOperators
					.fnBoolean(XPathFunctionsAndOperators.generalCompGt(
							getK_SWIFT_Rejected_Payments(),
							Constants.constant35));
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"evaluteGatingConditionT_SWIFT_Rejected_Payments_Trigger()",
						"currentEvaluation is " + currentEvaluation);
			// A null comparison result gives FALSE and leaves the stored state as it was.
			// previousEvaluation has toBoolean called on it, so the stored result must be set
			// through its setter before the first evaluation.
			if ((currentEvaluation != null)
					&& (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())) {
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME,
							"evaluteGatingConditionT_SWIFT_Rejected_Payments_Trigger()",
							"setting previousEvaluation to " + currentEvaluation);
				// Stored on every change, rises and falls alike, so a fall re-arms the trigger for
				// the next rise.
				setLastEvaluationT_SWIFT_Rejected_Payments_Trigger(currentEvaluation);
				if ((currentEvaluation.toBoolean() == true)) {
					return XsBoolean.TRUE;
				} else {
					return XsBoolean.FALSE;
				}
			} else {
				return XsBoolean.FALSE;
			}
		} catch (Exception exp) {
			if (exp instanceof OMRuntimeException)
				throw (OMRuntimeException) exp;
			else
				throw new OMRuntimeException(exp);
		}
	}

	/**
	 * Read and written by evaluteGatingConditionT_SWIFT_Rejected_Payments_Trigger; a value set
	 * here becomes the baseline the next evaluation compares against.
	 */
	public void setLastEvaluationT_SWIFT_Rejected_Payments_Trigger(XsBoolean value)
			throws OMRuntimeException {
		lastEvaluationT_SWIFT_Rejected_Payments_Trigger = value;
	}

	public XsBoolean getLastEvaluationT_SWIFT_Rejected_Payments_Trigger()
			throws OMRuntimeException {
		return lastEvaluationT_SWIFT_Rejected_Payments_Trigger;
	}

	/**
	 * Read by onOM_OnTimeEventEntry before any comparison, so it must hold a time before the first
	 * time-driven event arrives.
	 */
	public XsDateTime getNextEvalTime_1T_SWIFT_Rejected_Payments_Trigger()
			throws OMRuntimeException {
		return nextEvalTime_1T_SWIFT_Rejected_Payments_Trigger;
	}

	public void setNextEvalTime_1T_SWIFT_Rejected_Payments_Trigger(XsDateTime time)
			throws OMRuntimeException {
		nextEvalTime_1T_SWIFT_Rejected_Payments_Trigger = time;
	}

	/**
	 * Null until set through its setter; holds the gate's last result so the edge test can compare
	 * against it.
	 */
	private XsBoolean lastEvaluationT_SWIFT_Rejected_Payments_Trigger = null;

	/**
	 * Time at or after which the SWIFT trigger is queued; moved to one minute past the event time
	 * each time the trigger is queued.
	 */
	private XsDateTime nextEvalTime_1T_SWIFT_Rejected_Payments_Trigger = null;

	/**
	 * Same flow as triggerT_SWIFT_Rejected_Payments_Trigger, with its own gate, fireMapMap_114 and
	 * its own event names; a change to one trigger's control flow has to be repeated in the other.
	 */
	public XsBoolean triggerT_SEPA_Rejected_Payments_Trigger(
			List<SituationReference> situationList, List<SituationReference> terminateList,
			MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "triggerT_SEPA_Rejected_Payments_Trigger(List situationList, List terminateList)";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID="
					+ getInstanceID());
		XsBoolean returnValue = XsBoolean.FALSE;
		if (ret.isStopFurtherExecution()) {
			// We have encountered an error during the trigger evaluation, we
			// should stop executing further.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID()
						+ "  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}

		// Opens only on a false-to-true change of the SEPA comparison, tracked separately from the
		// SWIFT gate.
		if (evaluteGatingConditionT_SEPA_Rejected_Payments_Trigger().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
						"MCIID=" + getInstanceID() + "Firing trigger : "
								+ "[TG] VendorPayment_KPI_Context/SEPA_Rejected_Payments_Trigger");
			try {
				ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
				if (ret.isStopFurtherExecution()) {
					// We have encountered an error during the map trigger evaluation, we
					// should stop executing further.
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID="
								+ getInstanceID() + "  We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				MCInstanceProcessingResult mcInstanceProcessingResult = ret;
				try {
					BaseVendorPayment_KPI_Context mapContext = this;
					// Builds the SEPA event XML; failures are reported below under the SEPA
					// outbound event's names.
					XmlDocumentFragment outboundEvent = fireMapMap_114();
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_SEPA_Rejected_Payments_Trigger",
								"about to construct CBE with outbound event content\n"
										+ outboundEvent.getContentAsString());
					// Only the first parsed event is kept, as in the SWIFT trigger.
					events.add(EventFormatter
							.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
				} catch (Throwable t) {
					OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(
							mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
							"SEPA Rejected Payments Event", "SEPA_Rejected_Payments_Event",
							"fireMapMap_114");
					MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t,
							executionInformation, mcInstanceProcessingResult, getCurrentEvent(),
							logger, LOGGER_NAME);
				}
				// A stop set by the handler prevents sending, so the SEPA event is either sent
				// whole or not at all.
				if (ret.isStopFurtherExecution()) {
					// We have encountered an error during the map trigger evaluation, we
					// should stop executing further.
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID="
								+ getInstanceID() + "  We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				// Only place the SEPA trigger emits events; may receive an empty list if the map
				// step failed without stopping execution.
				sendPendingEvents(events);
			} catch (Exception exp) {
				if (exp instanceof OMRuntimeException)
					throw (OMRuntimeException) exp;
				else
					throw new OMRuntimeException(exp);
			}
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID()
					+ " retVal=" + returnValue);
		return returnValue;
	}

	/**
	 * Same edge logic and the same threshold constant, Constants.constant35, as the SWIFT gate,
	 * but applied to the SEPA KPI with separate stored state, so one gate opening never affects
	 * the other.
	 */
	private XsBoolean evaluteGatingConditionT_SEPA_Rejected_Payments_Trigger()
			throws OMRuntimeException {
		try {
			XsBoolean previousEvaluation = getLastEvaluationT_SEPA_Rejected_Payments_Trigger();

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"evaluteGatingConditionT_SEPA_Rejected_Payments_Trigger()",
						"previousEvaluation is " + previousEvaluation);
			XsBoolean currentEvaluation = XPathFunctionsAndOperators
					.fnBoolean(XPathFunctionsAndOperators.generalCompGt(
							getK_SEPA_Rejected_Payments(),
							Constants.constant35));
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"evaluteGatingConditionT_SEPA_Rejected_Payments_Trigger()",
						"currentEvaluation is " + currentEvaluation);
			if ((currentEvaluation != null)
					&& (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())) {
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME,
							"evaluteGatingConditionT_SEPA_Rejected_Payments_Trigger()",
							"setting previousEvaluation to " + currentEvaluation);
				// Stores both rises and falls, re-arming the SEPA trigger whenever the comparison
				// falls back to false.
				setLastEvaluationT_SEPA_Rejected_Payments_Trigger(currentEvaluation);
				if ((currentEvaluation.toBoolean() == true)) {
					return XsBoolean.TRUE;
				} else {
					return XsBoolean.FALSE;
				}
			} else {
				return XsBoolean.FALSE;
			}
		} catch (Exception exp) {
			if (exp instanceof OMRuntimeException)
				throw (OMRuntimeException) exp;
			else
				throw new OMRuntimeException(exp);
		}
	}

	/**
	 * Accessor pair for the SEPA gate's stored result; the gate method reads and writes through
	 * them.
	 */
	public void setLastEvaluationT_SEPA_Rejected_Payments_Trigger(XsBoolean value)
			throws OMRuntimeException {
		lastEvaluationT_SEPA_Rejected_Payments_Trigger = value;
	}

	public XsBoolean getLastEvaluationT_SEPA_Rejected_Payments_Trigger() throws OMRuntimeException {
		return lastEvaluationT_SEPA_Rejected_Payments_Trigger;
	}

	/**
	 * Read by onOM_OnTimeEventEntry for the SEPA schedule test, so it must be set before the first
	 * time-driven event.
	 */
	public XsDateTime getNextEvalTime_1T_SEPA_Rejected_Payments_Trigger()
			throws OMRuntimeException {
		return nextEvalTime_1T_SEPA_Rejected_Payments_Trigger;
	}

	public void setNextEvalTime_1T_SEPA_Rejected_Payments_Trigger(XsDateTime time)
			throws OMRuntimeException {
		nextEvalTime_1T_SEPA_Rejected_Payments_Trigger = time;
	}

	/**
	 * Null until set; last result of the SEPA gate.
	 */
	private XsBoolean lastEvaluationT_SEPA_Rejected_Payments_Trigger = null;

	/**
	 * Time at or after which the SEPA trigger is queued; advanced past the event time by one
	 * minute whenever it is queued.
	 */
	private XsDateTime nextEvalTime_1T_SEPA_Rejected_Payments_Trigger = null;

	/**
	 * Dispatches a queued situation ID to its trigger method. IDs other than the two constants
	 * match no case and are ignored without error. The trigger's boolean result is discarded, so
	 * the outcome shows only through events sent and the state left on ret.
	 */
	public void triggerSituation(List<SituationReference> situationList,
			List<SituationReference> terminateList, int situationID,
			MCInstanceProcessingResult ret) throws OMRuntimeException {
		switch (situationID) {
		case T_SWIFT_REJECTED_PAYMENTS_TRIGGER:
			// A stop recorded by an earlier situation cancels this one before its gate is
			// evaluated, so its stored gate state is left untouched.
			if (ret.isStopFurtherExecution()) {
				// We have encountered an error during the trigger evaluation, we
				// should stop executing further.
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"triggerSituation::"
									+ "T_SWIFT_REJECTED_PAYMENTS_TRIGGER", "Cancel: MCIID="
									+ getInstanceID() + "  We're supposed to stop execution.");
				return;
			}
			// Catches Throwable, so a failure in this trigger is reported through
			// MCExceptionHandler instead of escaping the dispatch; whether later queued situations
			// run then depends on the stop flag the handler leaves on ret.
			try {
				// Catch the Throwable
				triggerT_SWIFT_Rejected_Payments_Trigger(situationList, terminateList, ret);
			} catch (Throwable t) {
				// The last argument is descriptive condition text passed to the handler for
				// reporting; it is not evaluated, and the live comparison is the one against
				// Constants.constant35 in the gate method.
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
						ret.getMcInstanceExecutionInformation(), "SWIFT Rejected Payments Trigger",
						"SWIFT_Rejected_Payments_Trigger", "triggerT_SWIFT_Rejected_Payments_Trigger",
						"SWIFT_Rejected_Payments > 5");
				MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			break;
		case T_SEPA_REJECTED_PAYMENTS_TRIGGER:
			if (ret.isStopFurtherExecution()) {
				// We have encountered an error during the trigger evaluation, we
				// should stop executing further.
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"triggerSituation::"
									+ "T_SEPA_REJECTED_PAYMENTS_TRIGGER",
							"Cancel: MCIID=" + getInstanceID()
									+ "  We're supposed to stop execution.");
				return;
			}
			try {
				// Catch the Throwable
				triggerT_SEPA_Rejected_Payments_Trigger(situationList, terminateList, ret);
			} catch (Throwable t) {
				// Same reporting details for the SEPA trigger, with its own display name, ID,
				// method name and condition text.
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"SEPA Rejected Payments Trigger", "SEPA_Rejected_Payments_Trigger",
						"triggerT_SEPA_Rejected_Payments_Trigger", "SEPA_Rejected_Payments > 5");
				MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			break;
		}
	}

	/**
	 * Empty body, so calling it changes no state in this context.
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
	}

	/**
	 * Empty body: terminating this context sends no event and clears neither gate nor schedule
	 * state.
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
	}

	/**
	 * Empty body: completion leaves the gate results and evaluation times as they are.
	 */
	public void complete(EventWrapper event) throws OMRuntimeException {
	}
	
	/**
	 * Returns the Config given to the constructor, the same object for every call.
	 */
	public Config getConfig() {
		return CONFIG;
	}
    /**
     * Describes this context definition; its display name and definition ID become
     * MonitoringContextName and MonitoringContextID in both outbound events and the last part of
     * ContextDef.
     */
    private final StaticMCInstanceMetadata staticMCInstanceMetadata = 
    		new StaticMCInstanceMetadata("CorporatePayments KPI Context", 
    									 "VendorPayment_KPI_Context", 
    									 true, null, null);
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
    	return staticMCInstanceMetadata; 
    }

	/**
	 * Returns a fixed string rather than a per-instance value, so every instance writes the same
	 * ContextID into its events and the same ID into its log entries.
	 */
	private String getInstanceID() {
		return "VendorPayment_KPI_Context";
	}
	
	 /**
	  * Same fixed string, used in the entry and exit log entries of both fireMapMap methods.
	  */
	 private String getFrameworkInstanceID() {
		 return "VendorPayment_KPI_Context";
	}
	 
	/**
	 * Returns the same prefix that begins LOGGER_NAME.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701";
	}
						

}
