/*
 * Pulls routing data out of a raw business event: a sequence index built from two counters in the
 * event's point data, and a hierarchy instance id read from the event header. Both private methods
 * follow the same pattern. Each checks the Config to see whether its value is needed and returns
 * early if not. It then evaluates an XPath path against the EventWrapper and stores the result in
 * the shared EventInfoHolder. A null result or any Throwable makes it record a detailed message
 * and a failure status on that holder, and optionally log a severe message.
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
 * A ModeratorEventFilter is responsible for interpreting the raw business events 
 * and extracting the information of interest - instance id, element id, event sequence number, 
 * and any business-relevant data.
 * 
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Derives the event sequence index from the progress and local counters, stores it in the
	 * holder, and reports failure through the holder's status instead of throwing, so the caller
	 * must inspect the status afterwards.
	 */
	private void getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerEXIT_11(EventWrapper event,
		EventInfoHolder eventInfoHolder, 
		Config config) {
		
		// Method name passed to every log call so trace and error entries identify this step.
		final String METHOD = "getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerEXIT_11";

		// When the config does not need a sequence index, the holder is left untouched, including
		// its status and sequence index.
		if (!this.needsEventSequenceIndex(config)) return;

		// Padding uses 1-based XPath substring semantics: substring of the 20 zeros starting at
		// position L (the counter's digit count) yields 21 - L zeros, so each padded counter is 21
		// characters long. For example, progress 42 and local 7 give 19 zeros + "42" + ":" + 20
		// zeros + "7". Equal widths make lexical order of the index follow numeric order of the
		// counters.
		try {
			// sequence index = zero-padded progress counter + ":" + zero-padded local counter
			Object value = XPathFunctionsAndOperators.fnConcat(
				(XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
						XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
							(XsAnyAtomicType) InternalMarshall.instance.marshall(
								XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
								XsAnyAtomicType.class)))),
					XsAnyAtomicType.class),
				(XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
					XsAnyAtomicType.class),
				new XsAnyAtomicType[]{
					(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
							XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType) InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
									XsAnyAtomicType.class)))),
						XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
						XsAnyAtomicType.class)});
			
			// A null concatenation result yields a null index, which the check below treats as a
			// failure.
			String ret = (value == null) ? null : value.toString();
				
			// The value is stored first and then read back from the holder, so the failure test
			// below reflects what the holder actually keeps.
			eventInfoHolder.setEventSequenceIndex(ret);
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// Severe logging needs both the logger level and the config's failure-reporting
				// switch. The last message argument is empty because no exception exists on this
				// path.
				if (getLogger().isLoggable(WsLevel.SEVERE) &&
					this.reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
						"CWMRT0052E",
						new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Notify_CustomerEXIT", "Notify CustomerEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerEXIT/BPELData/bpc:eventProgressCounter))), Notify_CustomerEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerEXIT/BPELData/bpc:eventLocalCounter))), Notify_CustomerEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
				}
	 	 	// The detailed message is set whether or not anything was logged, so the holder always
	 	 	// carries readable failure text for the caller.
	 	 	eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Notify_CustomerEXIT", "Notify CustomerEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerEXIT/BPELData/bpc:eventProgressCounter))), Notify_CustomerEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerEXIT/BPELData/bpc:eventLocalCounter))), Notify_CustomerEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}));
				// Failure is signalled only through this status; processing of the event is left
				// to whoever reads the holder.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// The trace entry is written for both successful and null results, so a null index
			// also appears as "eventSequenceIndex=null".
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
			}
		}  catch (Throwable t) {
			
			// Catching Throwable means any error, including JVM errors, raised during the XPath
			// evaluation or marshalling ends up here. The full stack is logged only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			
			if (getLogger().isLoggable(WsLevel.SEVERE) &&
				this.reportFilterFailureInLog(config)) {
				// Same severe message as the null path, but the stringified throwable fills the
				// final argument.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
					"CWMRT0052E",
					new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Notify_CustomerEXIT", "Notify CustomerEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerEXIT/BPELData/bpc:eventProgressCounter))), Notify_CustomerEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerEXIT/BPELData/bpc:eventLocalCounter))), Notify_CustomerEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// The exception is kept on the holder so the caller can inspect or rethrow the
			// original cause.
			eventInfoHolder.setFailureCausingException(t);
		 	eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Notify_CustomerEXIT", "Notify CustomerEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerEXIT/BPELData/bpc:eventProgressCounter))), Notify_CustomerEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerEXIT/BPELData/bpc:eventLocalCounter))), Notify_CustomerEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)}));
			// The status matches the null-result path, so callers see one failure status however
			// the extraction failed.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}		
	/**
	 * Reads the session id string from the event header data and stores it as the hierarchy
	 * instance id, using the same early-return, null-check and catch-all failure pattern as the
	 * sequence index method but with its own message key and status.
	 */
	private void getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerEXIT_11(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerEXIT_11";
		
		// Skipped entirely when the config does not require a hierarchy instance id, leaving the
		// holder unchanged.
		if (!this.needsHierarchyInstanceID(config)) return;
		
		try {
			// The null-preserving conversion keeps a missing session id as null rather than an
			// empty string, so an absent header field is caught by the check below.
			Object value = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
																							(java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class)				);
			// Converting through toString gives the holder a plain String, or null when nothing
			// was found.
			String ret = (value == null) ? null : value.toString();
				
			eventInfoHolder.setHierarchyInstanceID(ret);
			// A null id at this point means the header value was absent, which is a failure for
			// this event.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE) &&
					this.reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
						"CWMRT0051E",
						new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Notify_CustomerEXIT", "Notify CustomerEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				}
		 	// The detailed message is recorded independently of the logging switches, with an
		 	// empty cause argument because no exception occurred.
		 	eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Notify_CustomerEXIT", "Notify CustomerEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
				// Marks the event as failed at the root-instance step; the method still returns
				// normally.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// The finest trace records the resulting id, including null, for diagnosing routing of
			// individual events.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
			}
		}  catch (Throwable t) {
			// Any Throwable from reading or converting the header value lands here; its stack is
			// logged only when FINE is enabled.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			
			if (getLogger().isLoggable(WsLevel.SEVERE) &&
				this.reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
					"CWMRT0051E",
					new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Notify_CustomerEXIT", "Notify CustomerEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			}

			// The throwable is stored on the holder alongside the message and status, so the
			// caller receives all three.
			eventInfoHolder.setFailureCausingException(t);
		 	eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Notify_CustomerEXIT", "Notify CustomerEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
			// The status is the same as on the null-result path, so callers need not distinguish a
			// missing value from an exception.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}		
}
