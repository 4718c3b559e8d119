/*
 * Derives two per-event keys for one monitored activity from an EventWrapper and records each key,
 * or a failure status, in an EventInfoHolder. One method builds a sequence index from the event's
 * progress and local counters. The other takes the session ID from the event header as the
 * hierarchy instance ID. Each method first asks an inherited config check whether its key is
 * needed. Each turns a null result or any Throwable into a FAILED_* status plus a formatted
 * message instead of letting it escape, so callers must read the holder's status rather than
 * expect an exception.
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
 * Adds activity-specific extraction methods on top of the moderator filter base class, which
 * supplies the logger, the config checks and the event display key used here.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Runs only when the config asks for a sequence index. The result, or a null and a failure
	 * status, is left in eventInfoHolder rather than returned.
	 */
	private void getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Check_OFACENTRY_4(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Used as the source-method name in every log record this method writes.
		final String METHOD = "getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Check_OFACENTRY_4";

		// When no sequence index is needed the holder is left untouched, so no status or message
		// is set for this step.
		if(!needsEventSequenceIndex(config))
			return;

		// The padding takes fn:substring of a 20-zero string starting at the counter's string
		// length, which keeps 21 minus that length zeros. For progress counter 123 that is 18
		// zeros plus "123"; for local counter 7 it is 20 zeros plus "7". Both counters go through
		// xs:integer first, so a value like "007" is measured as 7, of length 1.
		try {
			// sequence index: zero-padded progress counter, ':' and zero-padded local counter
			Object ret = XPathFunctionsAndOperators.fnConcat( (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[]{ (XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class)), XsAnyAtomicType.class) });
			// A null concat result becomes a null index here, which the check below reports as a
			// failure.
			String eventSequenceIndex = (ret == null ? null : ret.toString());

			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			// Reads the value back from the holder rather than the local, so the failure check
			// sees whatever the holder actually kept.
			if(eventInfoHolder.getEventSequenceIndex() == null) {
				// The SEVERE record needs both the log level and the config switch. The detailed
				// message and status below are set even when nothing is logged.
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,	"CWMRT0052E", new Object[]{ "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Check_OFACENTRY", "Check OFACENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_OFACENTRY/BPELData/bpc:eventProgressCounter))), Check_OFACENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_OFACENTRY/BPELData/bpc:eventLocalCounter))), Check_OFACENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(),"" });
				// The last format argument is empty because no exception exists on this path; the
				// catch block passes the stringified Throwable in that slot instead.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Check_OFACENTRY", "Check OFACENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_OFACENTRY/BPELData/bpc:eventProgressCounter))), Check_OFACENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_OFACENTRY/BPELData/bpc:eventLocalCounter))), Check_OFACENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
				// The status is how a caller learns that this event has no usable sequence index.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// Logs the index on success and on the null path alike.
			if(getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+eventSequenceIndex);
		} catch(Throwable t) {
			// The full stack trace goes only to FINE; the SEVERE record below carries the
			// exception as text.
			if( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,	"CWMRT0052E", new Object[]{ "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Check_OFACENTRY", "Check OFACENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_OFACENTRY/BPELData/bpc:eventProgressCounter))), Check_OFACENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_OFACENTRY/BPELData/bpc:eventLocalCounter))), Check_OFACENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) });
			// Catching Throwable means errors from reading the event, converting the counters or
			// marshalling are all stored and never rethrown.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Check_OFACENTRY", "Check OFACENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_OFACENTRY/BPELData/bpc:eventProgressCounter))), Check_OFACENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_OFACENTRY/BPELData/bpc:eventLocalCounter))), Check_OFACENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Takes the root/hierarchy instance ID from the session ID field of the event header data, and
	 * only when the config asks for it.
	 */
	private void getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Check_OFACENTRY_4(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Check_OFACENTRY_4";

		// Returns early with no status change when the hierarchy ID is not needed.
		if(!needsHierarchyInstanceID(config))
			return;

		try {
			// The field's text is converted straight to a string with no padding or concatenation.
			// A null here flows into the null check below.
			Object ret = (XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class)));
			String hierarchyInstanceID = (ret == null ? null : ret.toString());

			// Set before the check, so a null ID is still written to the holder alongside the
			// failure status.
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			if(eventInfoHolder.getHierarchyInstanceID() == null) {
				// Uses message key CWMRT0051E, distinct from the sequence-index key, so the two
				// failures can be told apart in the log.
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,	"CWMRT0051E", new Object[]{ "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Check_OFACENTRY", "Check OFACENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),"" });
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Check_OFACENTRY", "Check OFACENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
				// Marks the event as failed for the root instance ID, independent of any status
				// set by the sequence step.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			// Traces the ID at FINEST, including when it is null.
			if(getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+hierarchyInstanceID);
		} catch(Throwable t) {
			if( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// The SEVERE record is again gated by the config switch, while the holder updates that
			// follow always run.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,	"CWMRT0051E", new Object[]{ "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Check_OFACENTRY", "Check OFACENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) });
			// Stores the Throwable itself so callers can inspect the cause, in addition to the
			// formatted message text.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Check_OFACENTRY", "Check OFACENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
