/*
 * Extends the moderator event filter with two private routines that read values from an event's
 * XML and store them on an EventInfoHolder. One builds an ordering key from two counters in the
 * event point data; the other takes a parent ID from the event header as the hierarchy instance
 * ID. Each first checks, through inherited Config tests, whether its value is wanted, and returns
 * without touching the holder if not. When the result is null or any Throwable is raised, each
 * writes a SEVERE log entry if enabled and configured, sets a formatted detailed message and a
 * failure status on the holder, and does not rethrow.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Shares its simple name with the superclass it extends, so the superclass is referenced by its
 * fully qualified name.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Sets the event sequence index to a string of the form "<progress counter>:<local counter>",
	 * with each counter left-padded with zeros to a fixed width.
	 */
	private void getSequenceID_MC_OrderFeasibility_IE_ReceiveEXIT_33(final EventWrapper event, final EventInfoHolder eventInfoHolder, final Config config) {
		// Passed as the method name to every log call below, so log entries can be traced back to
		// this routine.
		final String METHOD = "getSequenceID_MC_OrderFeasibility_IE_ReceiveEXIT_33";
		
		// When no event sequence index is needed, do not populate and skip
		if (!this.needsEventSequenceIndex(config))
			return;
		
		// Proceed with populating the sequence index using the filter statements
		try {
			// Declared as Object because the XPath helpers return XPath atomic types; only its
			// toString form is stored.
			Object o = null;
			
			// Each counter is read twice, once to measure its string length and once for its
			// value. Following XPath's one-based fn:substring, a counter of length L takes 21-L
			// zeros, so every padded part is 21 characters long. For example, progress 7 and local
			// 123 give twenty zeros plus "7", then ":", then eighteen zeros plus "123". Equal
			// widths let string comparison agree with numeric order for counters of up to 20
			// digits.
			o = XPathFunctionsAndOperators.fnConcat( (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ), XPathFunctionsAndOperators.fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( (String)event.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( (String)event.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[] { (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall( new XsString( ":" ), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ), XPathFunctionsAndOperators.fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class) });
			
			// If null, we need to handle this, couldn't get a value
			String ret = o == null ? null : o.toString();
			
			// Set the new sequence index into the event info holder
			eventInfoHolder.setEventSequenceIndex(ret);
			
			// Was there a failure?
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// Write info to log and event info holder
				if (this.getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
					// Logged only when SEVERE is loggable and the config asks for filter failures
					// to be reported. The argument array carries the model, event and expression
					// names and the event's display key, and ends with an empty cause because
					// nothing was thrown.
					LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, getLoggerName(),
						METHOD, "CWMRT0052E", new Object[] { "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "ReceiveEXIT", "ReceiveEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" });
				} 
				// Unlike the log entry above, the detailed message is always set on failure, so
				// the holder explains the failure even when logging is off.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] { "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "ReceiveEXIT", "ReceiveEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" }));
				// Marks the event as failed, but processing continues: the FINEST trace below
				// still runs and records the null index.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
				
			}
			// Tracing runs on both success and null results, so "eventSequenceIndex=null" can
			// appear at FINEST.
			if (this.getLogger().isLoggable(WsLevel.FINEST)) {
				this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "eventSequenceIndex="+ret);
			} 
		} catch ( Throwable t ) {
			// Throwable is caught, including Errors, so no failure in reading or evaluating leaves
			// this method. The full stack trace is logged only at FINE.
			if (this.getLogger().isLoggable(WsLevel.FINE)) {
				this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t );
			}		
			// Write info to log and event info holder
			if (this.getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
				// Repeats the null-result log entry, but its last argument is the stringified
				// Throwable instead of an empty string.
				LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, getLoggerName(),
					METHOD, "CWMRT0052E", new Object[] { "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "ReceiveEXIT", "ReceiveEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) });
			} 
			// set the failure exception and detailed message
			eventInfoHolder.setFailureCausingException(t);
			// The exception is stored on the holder before the message and status, so all three
			// describe the same failure.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] { "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "ReceiveEXIT", "ReceiveEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) }));
			// Both the null path and the exception path use the same sequence-number failure
			// status. Only the stored exception and the last message argument tell them apart.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}	
	}
	
	/**
	 * Sets the hierarchy instance ID to the ECSParentID text from the event header data. It
	 * follows the same check, evaluate, and record-on-failure pattern as the sequence index
	 * routine, but uses its own message key and status.
	 */
	private void getRootInstanceID_MC_OrderFeasibility_IE_ReceiveEXIT_33(final EventWrapper currentEvent, final EventInfoHolder eventInfoHolder, final Config config) {
		final String METHOD = "getRootInstanceID_MC_OrderFeasibility_IE_ReceiveEXIT_33";

		// When no hierarchy instance is needed, do not populate and skip
		if (!this.needsHierarchyInstanceID(config))
			return;

		try {
			Object o = null;
			// Only one path is read, and it is converted with xsString_PreservingNull. The result
			// is not padded or otherwise changed before being stored.
			o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
			
			// If null, we need to handle this, couldn't get a value
			String ret = o == null ? null : o.toString();

			// Set the new hierarchical instance id into the event info holder
			// for the root instance id
			eventInfoHolder.setHierarchyInstanceID(ret);
			
			// Was there a failure?
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// Write info to log and event info holder
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// The expression argument here is the Java call text rather than an XPath
					// expression. Its quotes are escaped so the string literal stays valid.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						METHOD, "CWMRT0051E", new Object[] { "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "ReceiveEXIT", "ReceiveEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" });
				} 
				// As in the sequence routine, the detailed message is set whether or not the
				// SEVERE log entry was written.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] { "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "ReceiveEXIT", "ReceiveEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" }));
				// Uses the root-instance-ID failure status, so callers can tell this failure apart
				// from a sequence-number failure on the same holder.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
				
			}
			// Like the sequence routine, this traces the stored value at FINEST, including a null.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								METHOD,
								"hierarchyInstanceID="
										+ret);
			}
		} catch (Throwable t) {
			// Catches every Throwable, as the sequence routine does, and logs the stack trace only
			// at FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
						"stack", t);
			}
			// Write info to log and event info holder
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// Identical to the null-result log entry except that the last argument is the
				// stringified Throwable.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
					METHOD, "CWMRT0051E", new Object[] { "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "ReceiveEXIT", "ReceiveEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) });
			} 
			// set the failure exception and detailed message
			eventInfoHolder.setFailureCausingException(t);
			// Runs regardless of log settings, after the exception has been stored, so the holder
			// keeps both the cause and a readable message.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] { "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "ReceiveEXIT", "ReceiveEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) }));
			// Sets the same root-instance-ID failure status as the null path. The hierarchy
			// instance ID on the holder keeps whatever value it had before the exception.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
}
