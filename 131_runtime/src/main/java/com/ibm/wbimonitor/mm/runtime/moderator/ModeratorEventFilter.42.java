/*
 * Derives ordering and hierarchy keys from incoming events and records each key, or the reason it
 * could not be derived, on an EventInfoHolder. Each method first asks an inherited config check
 * whether its key is needed at all. If it is, the method reads one or two fields from the event by
 * path, builds the key and stores it on the holder. The two sequence methods build the same
 * zero-padded "progress:local" counter key and differ only in the names their failure messages
 * carry. The root-instance method copies the event's parent ID. On a null key or any Throwable a
 * method logs when allowed, stores a formatted message and a failure status, and returns normally,
 * so callers must read the holder's status rather than wait for an exception.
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
 * Only private helpers are declared here; the logger, the config checks and the failure-reporting
 * switch all come from the inherited base filter.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Writes to the holder a sequence index built from the event's progress and local counters;
	 * its failure messages name ReplyEXIT.
	 */
	private void getSequenceID_MC_OrderFeasibility_IE_ReplyEXIT_27(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_OrderFeasibility_IE_ReplyEXIT_27";
		
		// When the config does not need a sequence index, the holder is left untouched: no index,
		// status or message is set and nothing is logged.
		if (!needsEventSequenceIndex (config)) {
			return;
		}
			
		// Throwable is caught below, so any failure while reading or converting the counters
		// becomes a holder status instead of escaping to the caller.
		try {
			
			// Each counter is read twice and converted to an integer and back to a string. Its
			// length is the start position of a 1-based substring of twenty zeros, which left-pads
			// a value of up to 20 digits to 21 characters. Example: progress counter "42" has
			// length 2, and the substring from position 2 is 19 zeros, so the first part is 19
			// zeros then 42. Local counter "7" gives 20 zeros then 7. The two padded parts are
			// joined by ":", so equal-width keys compare as text in numeric order.
			Object o=XPathFunctionsAndOperators.fnConcat(
			(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000")
,XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))
,XsAnyAtomicType.class)))))
,XsAnyAtomicType.class)
, ((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))
,XsAnyAtomicType.class))
, new XsAnyAtomicType[] {((XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":")
,XsAnyAtomicType.class))
, (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000")
,XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))
,XsAnyAtomicType.class)))))
,XsAnyAtomicType.class)
, ((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))
,XsAnyAtomicType.class))
});

			// Any non-null result becomes its string form; only a null result leaves ret null.
			String ret = o==null?null:(""+o);
			eventInfoHolder.setEventSequenceIndex(ret);
			
			// The index is read back from the holder rather than taken from ret, so the null test
			// reflects what the holder actually stored.
			if(eventInfoHolder.getEventSequenceIndex()==null) {
				// failed
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// The SEVERE entry is written only when that level is enabled and the config
					// asks for filter failures in the log. The array supplies the message
					// parameters, with the expression text as the eighth and an empty cause as the
					// last.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E" 
					, new Object[] {"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","ReplyEXIT","ReplyEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventProgressCounter))), ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:eventLocalCounter)" 
					, event.getEventDisplayKey(), ""});
				}
				// The detailed message is stored whether or not it was logged, and it uses the
				// same parameters as the log entry.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","ReplyEXIT","ReplyEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventProgressCounter))), ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(), ""));
				// This status marks the event as having no sequence number, yet execution still
				// continues to the trace below.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			// The trace shows the computed index, including the text null after a failure.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
			}			
		}
		catch (Throwable t) {
			// The full stack trace goes out only at FINE, while the SEVERE entry below carries the
			// throwable as a string in its last parameter.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);				
			}
			// failed
			if (getLogger().isLoggable(WsLevel.SEVERE)  && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E"
						, new Object[] {"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","ReplyEXIT","ReplyEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventProgressCounter))), ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:eventLocalCounter)" 
				, event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// The holder keeps the throwable itself alongside the message and status, and the
			// method then returns normally.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","ReplyEXIT","ReplyEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventProgressCounter))), ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Writes the ECSParentID value from the event header to the holder as its hierarchy instance
	 * ID, or records CWMRT0051E and a failure status.
	 */
	private void getRootInstanceID_MC_OrderFeasibility_IE_ReplyEXIT_27(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder,
			Config config) {
		final String METHOD = "getRootInstanceID_MC_OrderFeasibility_IE_ReplyEXIT_27";
		
		// When the config needs no hierarchy instance ID, the method is skipped entirely and the
		// holder stays unchanged.
		if (!needsHierarchyInstanceID (config)) {
			return;
		}
			
		try {
			
			// Only one path is read here, the ECSParentID text in the event header, and it passes
			// through a string conversion that keeps a null.
			Object o=XPathFunctionsAndOperators.xsString_PreservingNull(
currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class));

			// A non-null value becomes its string form; a null value stays null and triggers the
			// failure branch below.
			String ret = o==null?null:(""+o);
			eventInfoHolder.setHierarchyInstanceID(ret);
			
			// As in the sequence methods, the test reads the stored value back. A null ID sets the
			// root-instance failure status, but it does not stop the method from reaching the
			// trace.
			if(eventInfoHolder.getHierarchyInstanceID()==null) {
				// failed
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E" 
					, new Object[] {"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","ReplyEXIT","ReplyEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))" 
					, currentEvent.getEventDisplayKey(), ""});
				}
				// The eighth message parameter here is the text of the Java call that reads the
				// ID, not an XPath expression, and it matches the log entry above.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","ReplyEXIT","ReplyEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(), ""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret);
			}			
		}
		catch (Throwable t) {
			// The stack trace is logged only at FINE. The failure handling below mirrors the
			// sequence methods but uses CWMRT0051E and the root-instance status.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);				
			}
			// failed
			if (getLogger().isLoggable(WsLevel.SEVERE)  && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E"
						, new Object[] {"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","ReplyEXIT","ReplyEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))" 
				, currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// After storing the throwable, message and status, the method returns normally; the
			// caller sees the failure only through the holder.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","ReplyEXIT","ReplyEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Builds the same padded counter key as the ReplyEXIT method and differs only in the names its
	 * failure messages carry, so any change to the key format has to be made in both methods.
	 */
	private void getSequenceID_MC_OrderFeasibility_IE_Decompose_Product_OrderEXIT_28(
			EventWrapper event, EventInfoHolder eventInfoHolder,
			Config config) {
		final String METHOD = "getSequenceID_MC_OrderFeasibility_IE_Decompose_Product_OrderEXIT_28";
		
		if (!needsEventSequenceIndex (config)) {
			return;
		}
			
		try {
			
			// This is the same expression again. For progress counter "130" and local counter "5",
			// the key is 18 zeros then 130, a colon, then 20 zeros then 5.
			Object o=XPathFunctionsAndOperators.fnConcat(
			(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000")
,XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))
,XsAnyAtomicType.class)))))
,XsAnyAtomicType.class)
, ((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))
,XsAnyAtomicType.class))
, new XsAnyAtomicType[] {((XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":")
,XsAnyAtomicType.class))
, (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000")
,XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))
,XsAnyAtomicType.class)))))
,XsAnyAtomicType.class)
, ((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))
,XsAnyAtomicType.class))
});

			// Null handling matches the other methods: only a null concatenation result leaves the
			// index unset and leads to the failure branch.
			String ret = o==null?null:(""+o);
			eventInfoHolder.setEventSequenceIndex(ret);
			
			if(eventInfoHolder.getEventSequenceIndex()==null) {
				// failed
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// The sixth and seventh parameters differ here, one written with underscores
					// and one with spaces, whereas the ReplyEXIT messages repeat a single name.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E" 
					, new Object[] {"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","Decompose_Product_OrderEXIT","Decompose Product OrderEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Product_OrderEXIT/BPELData/bpc:eventProgressCounter))), Decompose_Product_OrderEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Product_OrderEXIT/BPELData/bpc:eventLocalCounter))), Decompose_Product_OrderEXIT/BPELData/bpc:eventLocalCounter)" 
					, event.getEventDisplayKey(), ""});
				}
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","Decompose_Product_OrderEXIT","Decompose Product OrderEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Product_OrderEXIT/BPELData/bpc:eventProgressCounter))), Decompose_Product_OrderEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Product_OrderEXIT/BPELData/bpc:eventLocalCounter))), Decompose_Product_OrderEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(), ""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			// The trace prints the index as computed, so both padded parts and the colon can be
			// checked when sequencing looks wrong.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
			}			
		}
		catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);				
			}
			// failed
			if (getLogger().isLoggable(WsLevel.SEVERE)  && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E"
						, new Object[] {"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","Decompose_Product_OrderEXIT","Decompose Product OrderEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Product_OrderEXIT/BPELData/bpc:eventProgressCounter))), Decompose_Product_OrderEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Product_OrderEXIT/BPELData/bpc:eventLocalCounter))), Decompose_Product_OrderEXIT/BPELData/bpc:eventLocalCounter)" 
				, event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// The throwable is kept on the holder with the message and status set just after it.
			// The method then returns normally, and the caller decides what to do with the failed
			// event.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","Decompose_Product_OrderEXIT","Decompose Product OrderEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Product_OrderEXIT/BPELData/bpc:eventProgressCounter))), Decompose_Product_OrderEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Product_OrderEXIT/BPELData/bpc:eventLocalCounter))), Decompose_Product_OrderEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

}
