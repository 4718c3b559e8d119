/*
 * Derives two keys for an incoming event and stores them in the EventInfoHolder it is given: a
 * sequence index built from the event's progress and local counters, and a hierarchy instance ID
 * read from the header's ECS parent ID. Each method first asks an inherited config check whether
 * its value is wanted and returns untouched if not. It then evaluates its expression against the
 * event and stores the result. A null result or any Throwable is never rethrown; instead the
 * holder gets a CWMRT detailed message and a failure status, and a SEVERE log entry is written
 * when logging and config both allow it.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Specialises the same-named filter base class, whose inherited helpers supply the logger, logger
 * name and the config checks that gate both extraction methods.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {


	/**
	 * Builds the sequence index from two counters in the event point data. Each counter is
	 * left-padded with zeros and the two are joined by a colon. A failure is signalled only
	 * through the holder's status and detailed message, never by a return value or exception.
	 */
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Reservations_Before_SubmissionENTRY_13(EventWrapper event, 
			EventInfoHolder eventInfoHolder, Config config) {
		// Passed as the source-method name on every log call below, so log lines can be traced to
		// this method.
		final String METHOD="getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Reservations_Before_SubmissionENTRY_13"; 
		// When the config does not need a sequence index, nothing is read and the holder keeps
		// whatever it already had.
		if (!needsEventSequenceIndex(config))
			return;
		// Padding uses substring of a twenty-zero string from position equal to the counter's text
		// length, so the zeros kept number twenty minus length plus one. For example, progress
		// counter 42 (length 2) gives nineteen zeros then "42", and local counter 7 (length 1)
		// gives twenty zeros then "7". Both padded parts are twenty-one characters, joined by ":".
		try {
			// padded progress counter and padded local counter, joined by ':'
			Object o = XPathFunctionsAndOperators.fnConcat( (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class)),XsAnyAtomicType.class), new XsAnyAtomicType[] { (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"),XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class)),XsAnyAtomicType.class)});
			// Any non-null result is turned into its string form; null stays null so the failure
			// check below can catch it.
			String ret = o == null?null:(o + "");
			eventInfoHolder.setEventSequenceIndex(ret);
			// Reads the value back from the holder rather than testing ret, so the check reflects
			// what the holder actually stored.
			if (eventInfoHolder.getEventSequenceIndex() == null)
			{
				// The SEVERE entry needs both the logger level and the config's report-failures
				// switch. The last message argument is empty here because there is no exception to
				// stringify.
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",new Object[] {"DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM","2010-03-24T11:39:35Z","Dynamic_Order_Fulfillment","Dynamic Order Fulfillment","Reservations_Before_SubmissionENTRY","Reservations Before SubmissionENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Reservations_Before_SubmissionENTRY/BPELData/bpc:eventProgressCounter))), Reservations_Before_SubmissionENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Reservations_Before_SubmissionENTRY/BPELData/bpc:eventLocalCounter))), Reservations_Before_SubmissionENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""});
				// The detailed message is set whether or not the log entry was written, so callers
				// can still see the reason when logging is off.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM","2010-03-24T11:39:35Z","Dynamic_Order_Fulfillment","Dynamic Order Fulfillment","Reservations_Before_SubmissionENTRY","Reservations Before SubmissionENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Reservations_Before_SubmissionENTRY/BPELData/bpc:eventProgressCounter))), Reservations_Before_SubmissionENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Reservations_Before_SubmissionENTRY/BPELData/bpc:eventLocalCounter))), Reservations_Before_SubmissionENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""));
				// This status is how the failure reaches callers, since the method itself returns
				// normally.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// Traces the final index, including a null one, only at the finest level.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
		}
		
		catch (Throwable x) {
			// The full stack trace goes out only at FINE. The SEVERE entry below carries only the
			// stringified throwable as its last argument.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", x);
			// Uses the same message key and arguments as the null case, except that the last
			// argument is the stringified throwable instead of an empty string.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",new Object[] {"DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM","2010-03-24T11:39:35Z","Dynamic_Order_Fulfillment","Dynamic Order Fulfillment","Reservations_Before_SubmissionENTRY","Reservations Before SubmissionENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Reservations_Before_SubmissionENTRY/BPELData/bpc:eventProgressCounter))), Reservations_Before_SubmissionENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Reservations_Before_SubmissionENTRY/BPELData/bpc:eventLocalCounter))), Reservations_Before_SubmissionENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),com.ibm.wbimonitor.util.StringUtil.stringify(x)});
			// Keeps the throwable itself on the holder, so later handling has the original cause
			// and not just the formatted text.
			eventInfoHolder.setFailureCausingException(x);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM","2010-03-24T11:39:35Z","Dynamic_Order_Fulfillment","Dynamic Order Fulfillment","Reservations_Before_SubmissionENTRY","Reservations Before SubmissionENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Reservations_Before_SubmissionENTRY/BPELData/bpc:eventProgressCounter))), Reservations_Before_SubmissionENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Reservations_Before_SubmissionENTRY/BPELData/bpc:eventLocalCounter))), Reservations_Before_SubmissionENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),com.ibm.wbimonitor.util.StringUtil.stringify(x)));
			// Catching Throwable means even errors, not only exceptions, end here with a failed
			// status instead of propagating.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the ECS parent ID from the event header as the hierarchy instance ID. It follows the
	 * same gate, store, check-null and failure pattern as the sequence method, with its own
	 * message key and status.
	 */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Reservations_Before_SubmissionENTRY_13(EventWrapper currentEvent, 
			EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Reservations_Before_SubmissionENTRY_13";
		
		// Returns without reading the event when the config does not ask for a hierarchy instance
		// ID.
		if (!needsHierarchyInstanceID(config))
			return;
		try {
			// The value is taken as text and kept as null when absent, so a missing parent ID
			// reaches the null check below.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull( (String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
			// Converts any non-null result to a string; null is passed through unchanged.
			String ret = o == null?null:(o + "");
			eventInfoHolder.setHierarchyInstanceID(ret);
			// Checks the holder after setting it, so a null stored ID counts as a failure even
			// though no exception was thrown.
			if (eventInfoHolder.getHierarchyInstanceID() == null)
			{
				// Written only when SEVERE is loggable and the config allows filter failures in
				// the log. The empty last argument marks the no-exception case.
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",new Object[] {"DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM","2010-03-24T11:39:35Z","Dynamic_Order_Fulfillment","Dynamic Order Fulfillment","Reservations_Before_SubmissionENTRY","Reservations Before SubmissionENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""});
				// The detailed message is set regardless of the logging decision above.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM","2010-03-24T11:39:35Z","Dynamic_Order_Fulfillment","Dynamic Order Fulfillment","Reservations_Before_SubmissionENTRY","Reservations Before SubmissionENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// At the finest level, logs the ID whether or not it was found.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
		}
		
		catch (Throwable x) {
			// Any failure while reading the header lands here; the stack is logged only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", x);
			// Same arguments as the null case, except that the stringified throwable replaces the
			// empty last argument.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",new Object[] {"DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM","2010-03-24T11:39:35Z","Dynamic_Order_Fulfillment","Dynamic Order Fulfillment","Reservations_Before_SubmissionENTRY","Reservations Before SubmissionENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),com.ibm.wbimonitor.util.StringUtil.stringify(x)});
			// Holds the original throwable for whoever inspects the holder later.
			eventInfoHolder.setFailureCausingException(x);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM","2010-03-24T11:39:35Z","Dynamic_Order_Fulfillment","Dynamic Order Fulfillment","Reservations_Before_SubmissionENTRY","Reservations Before SubmissionENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),com.ibm.wbimonitor.util.StringUtil.stringify(x)));
			// Marks the event as failed on the root instance ID; the method still returns
			// normally.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
