/*
 * Extends the moderator event filter with two steps for one event type: one builds a fixed-width
 * sequence index from the event's progress and local counters, the other takes the hierarchy
 * instance ID from the event header's ECS parent ID. Each step first asks an inherited config
 * check whether its value is needed and returns without touching the holder if not. Each writes
 * its result into the shared EventInfoHolder. If the result is null or evaluation throws, it
 * instead records a CWMRT message, a failure status and, on exceptions, the throwable. No
 * exception escapes either step.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Adds no fields; the logger, logger name and the config checks used below are inherited.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Computes the event sequence index of an OrderFeasibilityProcess
	 * Notify Service UnavailabilityEXIT event from its progress and local counters.
	 */
	private void getSequenceID_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityEXIT_10( EventWrapper event, EventInfoHolder eventInfoHolder, Config config )
	{
		// Passed as the source method name in every log record this method writes.
		final String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityEXIT_10";
		
		// When the config does not need a sequence index, nothing is set, so the holder keeps its
		// earlier index and status.
		if (! needsEventSequenceIndex(config)) return;
		
		try {
			// Applies XPath rules: fn:substring(twenty zeros, n) keeps 21 - n zeros, where n is
			// the digit count of the counter read as xs:integer. Each counter therefore comes out
			// 21 characters wide, and leading zeros in the raw text do not change the width.
			// Example: progress 12 and local 3 give 19 zeros + "12" + ":" + 20 zeros + "3". With
			// equal widths, string order matches numeric order. A counter longer than 20 digits
			// gets no padding.
			final Object o = XPathFunctionsAndOperators.fnConcat
					((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring
					(new XsString("00000000000000000000"),
					XPathFunctionsAndOperators.fnStringLength
					(XPathFunctionsAndOperators.xsStringAtomic
					((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull
					((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
					"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))
					, XsAnyAtomicType.class))))
					, XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull
					((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
					"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))
					, XsAnyAtomicType.class), new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class)
					, (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring
					(new XsString("00000000000000000000"),
					XPathFunctionsAndOperators.fnStringLength
					(XPathFunctionsAndOperators.xsStringAtomic
					((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull
					((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
					"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))
					, XsAnyAtomicType.class))))
					, XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull
					((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
					"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))
					, XsAnyAtomicType.class)});
			// Any non-null result is turned into its string form; a null result stays null so the
			// failure branch below can see it.
			final String ret = o == null ? null : "" + o;
			eventInfoHolder.setEventSequenceIndex(ret);
			// The failure decision reads the value back from the holder, so it is based on what
			// the holder actually stored.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// A SEVERE record is written only if SEVERE is loggable and the config asks for
				// filter failures to be reported. The detailed message below is set either way.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), 
						METHOD, "CWMRT0052E", 
						new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess",
						"OrderFeasibilityProcess", "Notify_Service_UnavailabilityEXIT", "Notify Service UnavailabilityEXIT", 
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityEXIT/BPELData/bpc:eventProgressCounter))), Notify_Service_UnavailabilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityEXIT/BPELData/bpc:eventLocalCounter))), Notify_Service_UnavailabilityEXIT/BPELData/bpc:eventLocalCounter)", 
						event.getEventDisplayKey(),
						""});
				}
				// The eighth placeholder holds the source expression text, and the last one is
				// empty because no exception occurred.
				eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
								RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
								new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", 
								"OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_UnavailabilityEXIT",
						"Notify Service UnavailabilityEXIT",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityEXIT/BPELData/bpc:eventProgressCounter))), Notify_Service_UnavailabilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityEXIT/BPELData/bpc:eventLocalCounter))), Notify_Service_UnavailabilityEXIT/BPELData/bpc:eventLocalCounter)",
									event.getEventDisplayKey(),
									""}));
				// Marks the event as failed, but the method still goes on to the FINEST trace and
				// returns normally.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// Traces the computed index, including a null one, at FINEST.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
			
		} catch (Throwable t) {
            // Catches Throwable, so failed lookups, marshalling casts and XPath errors all end up
            // here; the full stack is logged only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
                                 "stack", t);
			// Same gating as the null case, but the last placeholder now carries the stringified
			// throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), 
					METHOD, "CWMRT0052E", 
					new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess",
					"OrderFeasibilityProcess", "Notify_Service_UnavailabilityEXIT", "Notify Service UnavailabilityEXIT", 
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityEXIT/BPELData/bpc:eventProgressCounter))), Notify_Service_UnavailabilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityEXIT/BPELData/bpc:eventLocalCounter))), Notify_Service_UnavailabilityEXIT/BPELData/bpc:eventLocalCounter)", 
					event.getEventDisplayKey(),
					StringUtil.stringify(t)});
			}
			// Keeps the throwable on the holder. Only this path sets it, which separates it from a
			// plain null result.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(
				MessageFormat.format(
							RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
							new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", 
							"OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_UnavailabilityEXIT",
					"Notify Service UnavailabilityEXIT",
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityEXIT/BPELData/bpc:eventProgressCounter))), Notify_Service_UnavailabilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityEXIT/BPELData/bpc:eventLocalCounter))), Notify_Service_UnavailabilityEXIT/BPELData/bpc:eventLocalCounter)",
								event.getEventDisplayKey(),
								StringUtil.stringify(t)}));
			// Uses the same status as the null-result case, so the status alone does not say
			// whether an exception occurred.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the hierarchy instance ID of an OrderFeasibilityProcess
	 * Notify Service UnavailabilityEXIT event from its ECS parent ID.
	 */
	private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityEXIT_10( EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		// Used as the source method name in this method's log records.
		final String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityEXIT_10";
		
		// When the config does not need a hierarchy instance ID, the holder is left unchanged.
		if (! needsHierarchyInstanceID(config)) return;
		
		try {
			// Reads the ECS parent ID text from the event header, using the same model key string
			// as the sequence lookups, and converts it through the xs:string function.
			final Object o = 
				XPathFunctionsAndOperators.xsString_PreservingNull
					(
						(String) currentEvent.getScalarValueOf
						("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
						"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)
					);
			// A null lookup stays null, so a missing ECS parent ID goes to the failure branch
			// instead of becoming the text "null".
			final String ret = o == null ? null : "" + o;
			eventInfoHolder.setHierarchyInstanceID(ret);
			// As with the sequence index, the check reads back what the holder stored.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), 
						METHOD, "CWMRT0051E", 
						new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess",
						"OrderFeasibilityProcess", "Notify_Service_UnavailabilityEXIT", "Notify Service UnavailabilityEXIT", 
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", 
						currentEvent.getEventDisplayKey(),
						""});
				}
				// Here the eighth placeholder is the Java call text rather than an XPath
				// expression. The last placeholder is empty because no exception occurred.
				eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
								RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
								new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", 
								"OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_UnavailabilityEXIT",
						"Notify Service UnavailabilityEXIT",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
									currentEvent.getEventDisplayKey(),
									""}));
				// The root-instance failure status is separate from the sequence status, so a
				// caller can tell which step failed.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
		} catch (Throwable t) {
            // Every Throwable from the lookup or conversion is handled here, and the stack is
            // logged at FINE.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
                                 "stack", t);
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), 
					METHOD, "CWMRT0051E", 
					new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess",
					"OrderFeasibilityProcess", "Notify_Service_UnavailabilityEXIT", "Notify Service UnavailabilityEXIT", 
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", 
					currentEvent.getEventDisplayKey(),
					StringUtil.stringify(t)});
			}
			// Keeps the throwable so later handling can tell an exception apart from a missing ECS
			// parent ID.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(
				MessageFormat.format(
							RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
							new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", 
							"OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_UnavailabilityEXIT",
					"Notify Service UnavailabilityEXIT",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
								currentEvent.getEventDisplayKey(),
								StringUtil.stringify(t)}));
			// The status is set last, after the exception and the message are recorded.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
