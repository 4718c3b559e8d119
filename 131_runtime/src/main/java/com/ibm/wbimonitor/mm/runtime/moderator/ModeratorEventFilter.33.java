/*
 * Derives two identifiers for an incoming "Notify Service AvailabilityWI_CREATED" event from its
 * Common Base Event XML and writes them into the caller's EventInfoHolder. One method builds a
 * sortable sequence index from the event's progress and local counters. The other copies the ECS
 * parent ID as the hierarchy instance ID. Each first asks an inherited check against the Config
 * whether its value is wanted, and returns without touching the holder if not. On a null result or
 * any Throwable, each stores a formatted message and a failure status in the holder and may also
 * log at SEVERE, so the caller learns of the failure from the holder rather than from an
 * exception.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * The superclass is written fully qualified because it has the same simple name as this class, so
 * it cannot also be imported here.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Computes the event sequence index for the "Notify Service AvailabilityWI_CREATED" event
	 * from its progress and local counters, zero-padded and joined by ':'.
	 */

	private void getSequenceID_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityWI_CREATED_18 (
			final EventWrapper event
	,final EventInfoHolder returnedEventInfoHolder
	,final Config globalConfig) {
		// METHOD tags every log record this method writes; keep it in step with the method name if
		// the method is renamed.
		String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityWI_CREATED_18";
		// The same key is both logged and resolved through RuntimeBundleKeys into the detailed
		// message, so the log and the holder report the same text.
		String msgName = "CWMRT0052E";

		// Returns early when the configuration needs no sequence index, so the holder keeps
		// whatever index and status it already had.
		if (!needsEventSequenceIndex(globalConfig)) {
			return;
		}

		try {
			// Evaluates in Java the XPath expression quoted in the error arguments below. Each
			// counter is read as text, converted to an integer, and read a second time to measure
			// its digit count. It is then left-padded with fn:substring of a 20-zero string,
			// starting at that digit count and counting from 1. For progress 42 and local 3, this
			// gives 19 zeros then "42", then ":", then 20 zeros then "3". Each field is therefore
			// 21 characters wide, and string order follows numeric order for non-negative counters
			// that fit in that width.
			Object o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnConcat( (XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(
				new XsString("00000000000000000000")
				,
				com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength(
					com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic(
						(XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull((String)
					(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()" ,
				"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)))
					,XsAnyAtomicType.class))
					)	)
					,XsAnyAtomicType.class)
					,
				(XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull((String)
(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()" ,
"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)))
,XsAnyAtomicType.class)
,
new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[]{(XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(new XsString(":")
,XsAnyAtomicType.class)
,
(XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(
new XsString("00000000000000000000")
,
com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength(
	com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic(
		(XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull((String)
(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()" ,
"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)))
,XsAnyAtomicType.class))
)	)
,XsAnyAtomicType.class)
,
(XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull((String)
(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()" ,
"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)))
,XsAnyAtomicType.class)}
);
			// Converts the XPath result to its string form; a null result stays null rather than
			// becoming the text "null", so the check below can catch it.
			String value = o == null ? null : new StringBuilder().append(o).toString();
			// The index is stored before it is checked, so on failure the holder carries the null
			// index together with the failure status.
			returnedEventInfoHolder.setEventSequenceIndex (value);
			// The check reads the value back from the holder, so it goes by what the holder
			// actually keeps.
			if (returnedEventInfoHolder.getEventSequenceIndex () == null) {
				// SEVERE logging happens only when both the logger level and the configuration's
				// report-failure setting allow it; the detailed message and status below are set
				// in either case.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(globalConfig))	
					LoggingUtil.logp( getLogger() , WsLevel.SEVERE, getLoggerName(), METHOD, msgName, new Object[] {
            "OrderFeasibilityProcessMM"
            ,"OrderFeasibilityProcess"
            ,"2009-06-22T20:11:50Z"
            ,"OrderFeasibilityProcess"
            ,"OrderFeasibilityProcess"
            ,"Notify_Service_AvailabilityWI_CREATED"
            ,"Notify Service AvailabilityWI_CREATED"
            ,"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityWI_CREATED/BPELData/bpc:eventProgressCounter))), Notify_Service_AvailabilityWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityWI_CREATED/BPELData/bpc:eventLocalCounter))), Notify_Service_AvailabilityWI_CREATED/BPELData/bpc:eventLocalCounter)"
            ,event.getEventDisplayKey()
            ,""
});

				// The arguments are the model, monitoring context and event names, the expression
				// text and the event's display key; the last slot is empty because no exception
				// occurred.
				returnedEventInfoHolder.setDetailedMessage (java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(msgName), new Object[] {
            "OrderFeasibilityProcessMM"
            ,"OrderFeasibilityProcess"
            ,"2009-06-22T20:11:50Z"
            ,"OrderFeasibilityProcess"
            ,"OrderFeasibilityProcess"
            ,"Notify_Service_AvailabilityWI_CREATED"
            ,"Notify Service AvailabilityWI_CREATED"
            ,"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityWI_CREATED/BPELData/bpc:eventProgressCounter))), Notify_Service_AvailabilityWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityWI_CREATED/BPELData/bpc:eventLocalCounter))), Notify_Service_AvailabilityWI_CREATED/BPELData/bpc:eventLocalCounter)"
            ,event.getEventDisplayKey()
            ,""
}));

				// Marks the event as failed at sequence-number extraction; no exception is thrown,
				// so execution falls through to the FINEST trace.
				returnedEventInfoHolder.setStatus (EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// Traces the computed index, which may be null, at FINEST.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" +  value);
				
		} catch (Throwable t) {

			// The full stack trace goes only to FINE; the SEVERE record below carries the
			// throwable as a string through StringUtil.stringify.
			if (getLogger().isLoggable(WsLevel.FINE))						
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

			// Catching Throwable routes errors as well as exceptions here, including a failed cast
			// or integer conversion of a counter; the same two-part gate as the null case controls
			// SEVERE logging.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(globalConfig))	
				LoggingUtil.logp( getLogger() , WsLevel.SEVERE, getLoggerName(), METHOD, msgName, new Object[] {
            "OrderFeasibilityProcessMM"
            ,"OrderFeasibilityProcess"
            ,"2009-06-22T20:11:50Z"
            ,"OrderFeasibilityProcess"
            ,"OrderFeasibilityProcess"
            ,"Notify_Service_AvailabilityWI_CREATED"
            ,"Notify Service AvailabilityWI_CREATED"
            ,"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityWI_CREATED/BPELData/bpc:eventProgressCounter))), Notify_Service_AvailabilityWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityWI_CREATED/BPELData/bpc:eventLocalCounter))), Notify_Service_AvailabilityWI_CREATED/BPELData/bpc:eventLocalCounter)"
            ,event.getEventDisplayKey()
            , StringUtil.stringify(t)});
			// Keeps the throwable in the holder so the caller can reach the cause as well as the
			// message.
			returnedEventInfoHolder.setFailureCausingException (t);

			// Uses the same arguments as the null-result message, except that the last slot
			// carries the stringified throwable.
			returnedEventInfoHolder.setDetailedMessage (MessageFormat.format (RuntimeBundleKeys.resolveMessageAndKey(msgName), new Object[] {
            "OrderFeasibilityProcessMM"
            ,"OrderFeasibilityProcess"
            ,"2009-06-22T20:11:50Z"
            ,"OrderFeasibilityProcess"
            ,"OrderFeasibilityProcess"
            ,"Notify_Service_AvailabilityWI_CREATED"
            ,"Notify Service AvailabilityWI_CREATED"
            ,"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityWI_CREATED/BPELData/bpc:eventProgressCounter))), Notify_Service_AvailabilityWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityWI_CREATED/BPELData/bpc:eventLocalCounter))), Notify_Service_AvailabilityWI_CREATED/BPELData/bpc:eventLocalCounter)"
            ,event.getEventDisplayKey()
            , StringUtil.stringify(t)}));

			// Sets the same status as the null-result path; the two cases differ only in the
			// stored exception and the message's last argument.
			returnedEventInfoHolder.setStatus (EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING
			);

		}
	}

	/**
	 * Reads the hierarchy instance ID of the "Notify Service AvailabilityWI_CREATED" event
	 * from its ECS parent ID.
	 */

	private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityWI_CREATED_18 (
			final EventWrapper currentEvent
	,final EventInfoHolder returnedEventInfoHolder
	,final Config globalConfig) {
		// Names this method in the log records it writes.
		String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityWI_CREATED_18";
		// Stays null unless the configuration check below passes; every later use comes after that
		// check.
		String msgName = null;

		// Returns with the holder untouched when the configuration does not require a hierarchy
		// instance ID.
		if (needsHierarchyInstanceID(globalConfig)) {
			msgName = "CWMRT0051E";
		} else {
			return;
		}

		try {
			// Reads the ECS parent ID text from the event header and passes it through
			// xsString_PreservingNull; a null result leads to the failure branch below.
			Object o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)
(currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()" ,
"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)));
			// Same null-keeping string conversion as in the sequence-index method.
			String value = o == null ? null : new StringBuilder().append(o).toString();
			// Stored before the check, so a failed event leaves a null hierarchy instance ID in
			// the holder.
			returnedEventInfoHolder.setHierarchyInstanceID (value);
			// A missing parent ID sets a failure message and status but throws nothing; processing
			// continues to the FINEST trace.
			if (returnedEventInfoHolder.getHierarchyInstanceID () == null) {
				// SEVERE output again requires both the logger level and the configuration's
				// report-failure setting.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(globalConfig))	
					LoggingUtil.logp( getLogger() , WsLevel.SEVERE, getLoggerName(), METHOD, msgName, new Object[] {
            "OrderFeasibilityProcessMM"
            ,"OrderFeasibilityProcess"
            ,"2009-06-22T20:11:50Z"
            ,"OrderFeasibilityProcess"
            ,"OrderFeasibilityProcess"
            ,"Notify_Service_AvailabilityWI_CREATED"
            ,"Notify Service AvailabilityWI_CREATED"
            ,"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))"
            ,currentEvent.getEventDisplayKey()
            ,""
});

				// Here the expression slot holds the text of the Java call rather than an XPath
				// expression; the last slot is empty because there is no exception.
				returnedEventInfoHolder.setDetailedMessage (java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(msgName), new Object[] {
            "OrderFeasibilityProcessMM"
            ,"OrderFeasibilityProcess"
            ,"2009-06-22T20:11:50Z"
            ,"OrderFeasibilityProcess"
            ,"OrderFeasibilityProcess"
            ,"Notify_Service_AvailabilityWI_CREATED"
            ,"Notify Service AvailabilityWI_CREATED"
            ,"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))"
            ,currentEvent.getEventDisplayKey()
            ,""
}));

				// This status differs from the sequence-index failure status, so a caller can tell
				// which identifier could not be obtained.
				returnedEventInfoHolder.setStatus (EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			// Traces the hierarchy instance ID, which may be null, at FINEST.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" +  value);
				
		} catch (Throwable t) {

			// Stack trace at FINE only; the SEVERE record below carries it as a string.
			if (getLogger().isLoggable(WsLevel.FINE))						
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

			// Any Throwable from reading or converting the parent ID ends here, under the same
			// logging gate as the null case.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(globalConfig))	
				LoggingUtil.logp( getLogger() , WsLevel.SEVERE, getLoggerName(), METHOD, msgName, new Object[] {
            "OrderFeasibilityProcessMM"
            ,"OrderFeasibilityProcess"
            ,"2009-06-22T20:11:50Z"
            ,"OrderFeasibilityProcess"
            ,"OrderFeasibilityProcess"
            ,"Notify_Service_AvailabilityWI_CREATED"
            ,"Notify Service AvailabilityWI_CREATED"
            ,"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))"
            ,currentEvent.getEventDisplayKey()
            , StringUtil.stringify(t)});
			// Keeps the cause in the holder for the caller.
			returnedEventInfoHolder.setFailureCausingException (t);

			// Same arguments as the null-result message, except that the last slot carries the
			// stringified throwable.
			returnedEventInfoHolder.setDetailedMessage (MessageFormat.format (RuntimeBundleKeys.resolveMessageAndKey(msgName), new Object[] {
            "OrderFeasibilityProcessMM"
            ,"OrderFeasibilityProcess"
            ,"2009-06-22T20:11:50Z"
            ,"OrderFeasibilityProcess"
            ,"OrderFeasibilityProcess"
            ,"Notify_Service_AvailabilityWI_CREATED"
            ,"Notify Service AvailabilityWI_CREATED"
            ,"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))"
            ,currentEvent.getEventDisplayKey()
            , StringUtil.stringify(t)}));

			// Same status as the null-result path; the stored exception tells the two cases apart.
			returnedEventInfoHolder.setStatus (EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING
			);

		}
	}

}
