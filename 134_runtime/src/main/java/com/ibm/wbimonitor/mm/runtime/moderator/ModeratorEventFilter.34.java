/*
 * Derives two correlation keys from one kind of monitor event: a sequence index built from the
 * BPEL progress and local counters, and a hierarchy instance ID copied from the session ID in the
 * event header. Each method first asks the Config whether its key is needed. It then evaluates its
 * expression against the event through getScalarValueOf and stores the result in the shared
 * EventInfoHolder. A null result or any Throwable never escapes; it becomes a detailed message and
 * a failure status on the holder, plus a SEVERE log entry when both the logger and the config
 * allow it.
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
 * The superclass is named in full because it shares this class's simple name, so importing it
 * would clash with this declaration.
 */
public class ModeratorEventFilter extends  com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
   
	/**
	 * Filter to get sequence index for event type IE_Activate_ArrangementEXIT_23.
	 * @param event the currently processed event.
	 * @param eventInfoHolder supplies access to already deserialized event data.
	 */
		
	private void getSequenceID_MC_New_Account_Opening_IE_Activate_ArrangementEXIT_23(EventWrapper event, EventInfoHolder eventInfoHolder, Config config){
		// Used as the source-method name in every log call of this method.
		final String METHOD = "getSequenceID_MC_New_Account_Opening_IE_Activate_ArrangementEXIT_23";
		// When the config does not ask for a sequence index, the method returns without touching
		// the holder, so no index, status or message is set.
		if(!needsEventSequenceIndex(config))
			return;
		// Each counter is converted to an integer and back to a string. fn:substring of twenty
		// zeros, starting at that 1-based length, then supplies 21 minus the length in zeros.
		// Progress 42 and local 7 give 19 zeros plus 42, a colon, then 20 zeros plus 7. Both
		// halves are 21 characters for values of up to 21 digits, so two such keys with
		// non-negative counters compare as text in the same order as by progress and then local
		// counter.
		try {
			// zero-padded "progressCounter:localCounter"
			Object o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",  "NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class),
					(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",  "NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class)),XsAnyAtomicType.class),
					new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"),XsAnyAtomicType.class),
					(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",  "NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class),
					(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",  "NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class)),XsAnyAtomicType.class)});
			// A null expression result leaves ret null, and the check below treats that as a
			// failure rather than throwing.
			String ret = (o==null) ? null: o.toString();	
			eventInfoHolder.setEventSequenceIndex(ret);
			if(eventInfoHolder.getEventSequenceIndex() == null) {
				// SEVERE logging needs both the logger level and the config's
				// reportFilterFailureInLog switch. The last message argument is empty because
				// there is no exception to show.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Activate_ArrangementEXIT", "Activate ArrangementEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Activate_ArrangementEXIT/BPELData/bpc:eventProgressCounter))), Activate_ArrangementEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Activate_ArrangementEXIT/BPELData/bpc:eventLocalCounter))), Activate_ArrangementEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});	
				// The detailed message is set whether or not anything was logged, so the reason
				// stays on the holder even when logging is off.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Activate_ArrangementEXIT", "Activate ArrangementEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Activate_ArrangementEXIT/BPELData/bpc:eventProgressCounter))), Activate_ArrangementEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Activate_ArrangementEXIT/BPELData/bpc:eventLocalCounter))), Activate_ArrangementEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
				// The method still returns normally, so callers learn of the failure only from
				// this status.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}	
			// Traces the computed index, which prints as null when none was found.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,  new StringBuilder("eventSequenceIndex=").append(ret).toString());
		} catch (Throwable t) {
			// The full stack trace is written only at FINE; the SEVERE entry below carries the
			// throwable only as text.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {				
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0052E", new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Activate_ArrangementEXIT", "Activate ArrangementEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Activate_ArrangementEXIT/BPELData/bpc:eventProgressCounter))), Activate_ArrangementEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Activate_ArrangementEXIT/BPELData/bpc:eventLocalCounter))), Activate_ArrangementEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// In this method only the exception path stores the throwable on the holder, next to
			// the message and status.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Activate_ArrangementEXIT", "Activate ArrangementEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Activate_ArrangementEXIT/BPELData/bpc:eventProgressCounter))), Activate_ArrangementEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Activate_ArrangementEXIT/BPELData/bpc:eventLocalCounter))), Activate_ArrangementEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
			// Same status as the null-result branch; the exception stored above is what this
			// branch adds.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
    	
	/**
	 * Filter to get root instance id for event type IE_Activate_ArrangementEXIT_23.
	 * @param currentEvent the currently processed event.
	 * @param eventInfoHolder supplies access to already deserialized event data.
	 */
		
	private void getRootInstanceID_MC_New_Account_Opening_IE_Activate_ArrangementEXIT_23(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config){
		// Used as the source-method name in every log call of this method.
		final String METHOD = "getRootInstanceID_MC_New_Account_Opening_IE_Activate_ArrangementEXIT_23";
		// When the config does not need a hierarchy instance ID, the method returns and leaves the
		// holder as it was.
		if(!needsHierarchyInstanceID(config))
			return;
		try {
			// The root instance ID is the session ID text from the event header, kept as a string
			// with no padding or reshaping. If the lookup yields null, the branch below marks the
			// event as failed.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",  "NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class));
			String ret = (o==null) ? null: o.toString();	
			eventInfoHolder.setHierarchyInstanceID(ret);
			// As in the sequence-index method, a null result counts as a failure, but it is
			// reported under message key CWMRT0051E.
			if(eventInfoHolder.getHierarchyInstanceID() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Activate_ArrangementEXIT", "Activate ArrangementEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});	
				// Here the message quotes the Java lookup call itself as the failing expression,
				// not XPath text.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Activate_ArrangementEXIT", "Activate ArrangementEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
				// A status distinct from the sequence-index failure lets callers tell which key
				// could not be obtained.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}	
			// Traces the ID, which prints as null when it was missing.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,  new StringBuilder("hierarchyInstanceID=").append(ret).toString());
		} catch (Throwable t) {
			// The full stack trace is written only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// Same gate as the null case, but the throwable's text fills the last message
			// argument.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {				
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0051E", new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Activate_ArrangementEXIT", "Activate ArrangementEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// Keeps the throwable on the holder for later inspection alongside the message.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Activate_ArrangementEXIT", "Activate ArrangementEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
			// Same status as the null-result branch of this method.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
    	
}
