/*
 * Derives two correlation values from one incoming event and records each on the event's
 * EventInfoHolder: a sortable sequence index built from the event's progress and local counters,
 * and a hierarchy instance ID read from the event header. Each method returns early when the
 * Config says its value is not needed. Otherwise it evaluates the expression, stores the result,
 * and reads it back from the holder. On a null result or any Throwable it optionally logs a SEVERE
 * message, stores a formatted detailed message, and marks the holder with a failure status instead
 * of propagating the error.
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
 * Adds two private per-event helpers to the inherited moderator filter and relies on the
 * superclass for the logger, the logger name and the Config checks.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter{

	/**
	 * Fills the holder's event sequence index as the padded progress counter, a colon, then the
	 * padded local counter. When indexing is disabled, the holder is left untouched.
	 */
	private void getSequenceID_MC_OrderFeasibilityProcess_IE_Order_SummaryWI_CREATED_24(
			EventWrapper event,
			EventInfoHolder eventInfoHolder,
			Config config
	) {
		final String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_Order_SummaryWI_CREATED_24";
		// Returning here skips evaluation entirely, so neither the holder's status nor its message
		// changes when the configuration does not ask for sequence indexes.
		if(!needsEventSequenceIndex(config)) return;
		
		// Catching Throwable turns any read, conversion or marshalling failure into a status on
		// the holder, so one bad event does not escape to the caller.
		try {
		// zero-padded progress counter, ':', zero-padded local counter
		Object o =
			XPathFunctionsAndOperators.fnConcat(
						(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
									XPathFunctionsAndOperators.fnStringLength(
		XPathFunctionsAndOperators.xsStringAtomic(
		(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
			(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)))),
						XsAnyAtomicType.class),
						(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
			(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class),
						new XsAnyAtomicType[] {
						(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
						(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
									XPathFunctionsAndOperators.fnStringLength(
		XPathFunctionsAndOperators.xsStringAtomic(
		(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
			(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)))),
						XsAnyAtomicType.class),
						(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
			(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)
						}
	);
		// Appending to a StringBuilder renders the XPath result as text, while a null result stays
		// null so that the check below can flag it.
		String ret = o == null ? null : new StringBuilder().append(o).toString();
		// The value is stored before validation, so a failed lookup still leaves null in the
		// holder alongside the failure status.
		eventInfoHolder.setEventSequenceIndex(ret);
		
		// The test reads the value back from the holder rather than using ret, so it reflects
		// whatever the holder actually kept.
		if(eventInfoHolder.getEventSequenceIndex() == null) {
			// The SEVERE entry is written only when the logger accepts that level and the Config
			// asks for filter failures to be reported. The detailed message below is set in every
			// failure case.
			if(getLogger().isLoggable(WsLevel.SEVERE) ){
				if (reportFilterFailureInLog(config)) {
					// The arguments fill the CWMRT0052E message with the model, event and
					// expression text. The final empty string stands where the exception text goes
					// in the catch branch.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
							new Object[] {
								"OrderFeasibilityProcessMM",
								"OrderFeasibilityProcess",
								"2009-06-22T20:11:50Z",
								"OrderFeasibilityProcess",
								"OrderFeasibilityProcess",
								"Order_SummaryWI_CREATED",
								"Order SummaryWI_CREATED",
								"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryWI_CREATED/BPELData/bpc:eventProgressCounter))), Order_SummaryWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryWI_CREATED/BPELData/bpc:eventLocalCounter))), Order_SummaryWI_CREATED/BPELData/bpc:eventLocalCounter)",
								event.getEventDisplayKey(),
								"" });

				}
			}
				
			// Setting the same formatted text on the holder gives later processing the reason for
			// the failure even when nothing was logged.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"OrderFeasibilityProcessMM",
					"OrderFeasibilityProcess",
					"2009-06-22T20:11:50Z",
					"OrderFeasibilityProcess",
					"OrderFeasibilityProcess",
					"Order_SummaryWI_CREATED",
					"Order SummaryWI_CREATED",
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryWI_CREATED/BPELData/bpc:eventProgressCounter))), Order_SummaryWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryWI_CREATED/BPELData/bpc:eventLocalCounter))), Order_SummaryWI_CREATED/BPELData/bpc:eventLocalCounter)",					 
					event.getEventDisplayKey(),
					""));
			// This status tells downstream handling that the sequence index could not be obtained
			// for this event.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		// The trace runs on both success and failure, so a null index also appears as
		// eventSequenceIndex=null.
		if(getLogger().isLoggable(WsLevel.FINEST)){
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
		}
		}
		catch(Throwable t) {
			// The full stack trace goes only to FINE, while the SEVERE message below carries the
			// exception only in stringified form.
			if (getLogger().isLoggable(WsLevel.FINE)) 
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			
			if(getLogger().isLoggable(WsLevel.SEVERE) ){
				if (reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
							new Object[] {
								"OrderFeasibilityProcessMM",
								"OrderFeasibilityProcess",
								"2009-06-22T20:11:50Z",
								"OrderFeasibilityProcess",
								"OrderFeasibilityProcess",
								"Order_SummaryWI_CREATED",
								"Order SummaryWI_CREATED",
								"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryWI_CREATED/BPELData/bpc:eventProgressCounter))), Order_SummaryWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryWI_CREATED/BPELData/bpc:eventLocalCounter))), Order_SummaryWI_CREATED/BPELData/bpc:eventLocalCounter)",
								event.getEventDisplayKey(),
								StringUtil.stringify(t)});
				}
			}
			// The exception itself is kept on the holder, next to the message built from its text.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"OrderFeasibilityProcessMM",
					"OrderFeasibilityProcess",
					"2009-06-22T20:11:50Z",
					"OrderFeasibilityProcess",
					"OrderFeasibilityProcess",
					"Order_SummaryWI_CREATED",
					"Order SummaryWI_CREATED",
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryWI_CREATED/BPELData/bpc:eventProgressCounter))), Order_SummaryWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryWI_CREATED/BPELData/bpc:eventLocalCounter))), Order_SummaryWI_CREATED/BPELData/bpc:eventLocalCounter)",					 
					event.getEventDisplayKey(),
					StringUtil.stringify(t)));
			// A thrown error ends in the same status as a null result, so callers cannot tell the
			// two apart from the status alone.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Fills the holder's hierarchy instance ID with the event header's ECSParentID text. It
	 * follows the same skip, store, validate and report pattern as the sequence index method, but
	 * uses message CWMRT0051E and its own failure status.
	 */
	private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Order_SummaryWI_CREATED_24(
		EventWrapper currentEvent
		,EventInfoHolder eventInfoHolder
		,Config config
	) {
		final String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_Order_SummaryWI_CREATED_24";
		// When the Config does not need hierarchy instance IDs, the holder is left exactly as it
		// was.
		if(!needsHierarchyInstanceID(config)) return;
	
		try {
		// The header field is read as a string and kept null when it is absent, so a missing
		// parent ID surfaces as the null case below rather than as an exception.
		Object o =
							XPathFunctionsAndOperators.xsString_PreservingNull(
			(String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))
	;
		// A present value is copied as its string form, while null stays null for the check that
		// follows.
		String ret = o == null ? null : new StringBuilder().append(o).toString();
		eventInfoHolder.setHierarchyInstanceID(ret);
		
		// The check tests the holder's stored value, matching the sequence index method.
		if(eventInfoHolder.getHierarchyInstanceID() == null) {
			if(getLogger().isLoggable(WsLevel.SEVERE) ){
				if (reportFilterFailureInLog(config)) {
					// The expression argument here is the Java call text rather than an XPath
					// expression. The last argument is empty because no exception exists on this
					// path.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
							new Object[] { 		
								"OrderFeasibilityProcessMM",
								"OrderFeasibilityProcess",
								"2009-06-22T20:11:50Z",
								"OrderFeasibilityProcess",
								"OrderFeasibilityProcess",
								"Order_SummaryWI_CREATED",
								"Order SummaryWI_CREATED",
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
								currentEvent.getEventDisplayKey(),
								"" });

				}
			}	
			// The holder receives the formatted message whether or not the SEVERE entry was
			// written.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					"OrderFeasibilityProcessMM",
					"OrderFeasibilityProcess",
					"2009-06-22T20:11:50Z",
					"OrderFeasibilityProcess",
					"OrderFeasibilityProcess",
					"Order_SummaryWI_CREATED",
					"Order SummaryWI_CREATED",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(),
					""));
			// This status marks the event as lacking a root instance ID.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}

		// Traces the stored ID at FINEST, including a null value on the failure path.
		if(getLogger().isLoggable(WsLevel.FINEST)){
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret);
		}
		}
		catch(Throwable t) {
			// The stack trace is written at FINE only. The SEVERE entry below carries the
			// exception text as its last message argument.
			if (getLogger().isLoggable(WsLevel.FINE)) 
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			
			if(getLogger().isLoggable(WsLevel.SEVERE) ){
				if (reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
							new Object[] { 		
								"OrderFeasibilityProcessMM",
								"OrderFeasibilityProcess",
								"2009-06-22T20:11:50Z",
								"OrderFeasibilityProcess",
								"OrderFeasibilityProcess",
								"Order_SummaryWI_CREATED",
								"Order SummaryWI_CREATED",
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
								currentEvent.getEventDisplayKey(),
								StringUtil.stringify(t)});
				}
			}
			// Keeps the causing Throwable on the holder for later inspection.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					"OrderFeasibilityProcessMM",
					"OrderFeasibilityProcess",
					"2009-06-22T20:11:50Z",
					"OrderFeasibilityProcess",
					"OrderFeasibilityProcess",
					"Order_SummaryWI_CREATED",
					"Order SummaryWI_CREATED",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",					 
					currentEvent.getEventDisplayKey(),
					StringUtil.stringify(t)));
			// Thrown failures and null results share this status.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
