/*
 * Derives two routing values for one event type from an incoming event and records each on the
 * EventInfoHolder: a sequence index built from two counters, and a hierarchy instance ID read from
 * a header field. Both private methods follow the same path: ask the config whether the value is
 * needed, evaluate it against the event, store it on the holder, then read it back to check for
 * null. A null result or any Throwable sets a formatted detailed message and a failure status on
 * the holder, and logs at SEVERE only when the configuration allows it. The methods share no
 * fields, so all results and failure state travel through the holder passed in.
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
 * Filters events based on the Monitoring Model
 *
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Computes the Sequence ID expected by the Moderator.
	 * 
	 * @param event
	 * 			the incoming event
	 * @param eventInfoHolder
	 * 			the info holder, containing metadata resolved from the incoming event 
	 * @param config
	 * 			the wrapper to the configuration being used
	 */
	private void getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityRESTARTED_30(final EventWrapper event, final EventInfoHolder eventInfoHolder, final Config config) {
		// Passed as the source-method argument of every log call below, so each trace and error
		// entry names this routine.
		final String METHOD = "getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityRESTARTED_30";
		// When the config needs no sequence index, the method returns without touching the holder,
		// so any index, status or message already there is left unchanged.
		if (needsEventSequenceIndex(config)) {
			// Event lookup, integer conversion and concatenation all run inside this try, so any
			// Throwable they raise ends in the catch branch rather than reaching the caller.
			try {
				// Each counter is converted to an integer and back to a string before its length
				// is taken, and that length is the start position into a twenty-zero string. For
				// progress counter 45 (length 2) this gives 19 zeros plus "45", and for local
				// counter 7 it gives 20 zeros plus "7". Each half is therefore 21 characters, so
				// indexes from counters of up to 20 digits compare as text in the same order as
				// the numbers.
				final Object ret;
				// zero-padded progress counter, ':' and zero-padded local counter
				ret = XPathFunctionsAndOperators.fnConcat(
						((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class)),
						((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)),XsAnyAtomicType.class)),
						new XsAnyAtomicType[] {
							(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"),XsAnyAtomicType.class),
							((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class)),
							((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)),XsAnyAtomicType.class))});
				// A null result stays null rather than becoming the text "null", so the check
				// below can detect it.
				final String functionReturnValue = (ret == null)?null:ret.toString(); 
				// The holder's stored value, read back through its getter, decides failure below,
				// not the local variable.
				eventInfoHolder.setEventSequenceIndex(functionReturnValue);
				// A null index counts as a failure. No exception is recorded on this path, unlike
				// the catch branch, so the holder's failure-causing exception stays as it was.
				if (eventInfoHolder.getEventSequenceIndex() == null) {
					// SEVERE logging needs both the logger level and the config's report flag. The
					// arguments end with the expression text, the event's display key and an empty
					// string, because no exception exists here.
					if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityRESTARTED", "PerformCustomerOrderFeasibilityRESTARTED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityRESTARTED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityRESTARTED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityRESTARTED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityRESTARTED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
					}
					// The detailed message is set whether or not logging happened, so the holder
					// carries the reason even when reporting to the log is switched off.
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityRESTARTED", "PerformCustomerOrderFeasibilityRESTARTED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityRESTARTED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityRESTARTED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityRESTARTED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityRESTARTED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}));
					// This status marks the event as one whose sequence number could not be
					// obtained.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
				}
				// The trace records the computed value after failure handling, so a null index
				// shows up here as "eventSequenceIndex=null".
				if(getLogger().isLoggable(WsLevel.FINEST))
				{
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + functionReturnValue);
				}
			} catch (Throwable t) {
				// The full stack trace goes only to FINE; the SEVERE entry below carries the
				// throwable in stringified form instead.
				if (getLogger().isLoggable(WsLevel.FINE)) {
					getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
				}
				// Same message key and arguments as the null case, except that the last argument
				// is the stringified throwable rather than an empty string.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityRESTARTED", "PerformCustomerOrderFeasibilityRESTARTED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityRESTARTED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityRESTARTED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityRESTARTED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityRESTARTED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
				}
				// The throwable is kept on the holder so later handling can reach the original
				// cause.
				eventInfoHolder.setFailureCausingException(t);
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityRESTARTED", "PerformCustomerOrderFeasibilityRESTARTED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityRESTARTED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityRESTARTED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityRESTARTED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityRESTARTED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)}));
				// Both failure routes end in the same status; only the recorded exception and the
				// message text tell them apart.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
		}
	}

	/**
	 * Computes the Root Instance ID expected by the Moderator.
	 * 
	 * @param currentEvent
	 * 			the incoming event
	 * @param eventInfoHolder
	 * 			the info holder, containing metadata resolved from the incoming event 
	 * @param config
	 * 			the wrapper to the configuration being used
	 */
	private void getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityRESTARTED_30(final EventWrapper currentEvent, final EventInfoHolder eventInfoHolder, final Config config) {
		// Used as the source-method name in every log call of this routine.
		final String METHOD = "getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityRESTARTED_30";
		// When the config needs no hierarchy instance ID, nothing is evaluated and the holder is
		// left as it was.
		if (needsHierarchyInstanceID(config)) {
			try {
				final Object ret;
				// The text of the wbi:ECSCurrentID element in the event header data becomes the ID
				// unchanged. There is no padding or joining, unlike the sequence index.
				ret = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
				// Null is kept as null so that a missing header field reaches the failure check
				// below.
				final String functionReturnValue = (ret == null)?null:ret.toString(); 
				eventInfoHolder.setHierarchyInstanceID(functionReturnValue);
				// A null ID is a failure without an exception, handled like the null sequence
				// index but with its own message key and status.
				if (eventInfoHolder.getHierarchyInstanceID() == null) {
					if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
						// The expression text logged here is the Java call, with its quotes
						// escaped, rather than an XPath expression. The final empty argument
						// stands where the catch branch puts the stringified throwable.
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityRESTARTED", "PerformCustomerOrderFeasibilityRESTARTED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
					}
					// The detailed message is set regardless of the logging decision above.
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityRESTARTED", "PerformCustomerOrderFeasibilityRESTARTED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
					// This status marks the event as one whose root instance ID could not be
					// obtained.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
				}
				// The FINEST trace runs after the failure handling, so a null ID is traced as
				// "hierarchyInstanceID=null".
				if(getLogger().isLoggable(WsLevel.FINEST))
				{
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + functionReturnValue);
				}
			} catch (Throwable t) {
				// The full stack goes to FINE only; the SEVERE entry below carries the throwable
				// as a string.
				if (getLogger().isLoggable(WsLevel.FINE)) {
					getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
				}
				// Logged only when SEVERE is enabled and the config asks for filter failures to be
				// reported.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityRESTARTED", "PerformCustomerOrderFeasibilityRESTARTED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
				}
				// The throwable is stored so the cause survives past this method.
				eventInfoHolder.setFailureCausingException(t);
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityRESTARTED", "PerformCustomerOrderFeasibilityRESTARTED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
				// The thrown-failure route ends in the same status as the null-value route.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
		}
	}
}
