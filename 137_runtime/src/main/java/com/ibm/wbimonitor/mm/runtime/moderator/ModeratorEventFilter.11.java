/*
 * For one kind of inbound event, these filter steps read correlation values out of the event's XML
 * and store them on an EventInfoHolder. Each method first asks the inherited config checks whether
 * its value is needed and returns early if not. Otherwise it evaluates an expression over the
 * event, stores the resulting string on the holder, and treats a null result as a failure. A null
 * result and a thrown Throwable are reported the same way: an optional SEVERE log entry, a
 * formatted detailed message and a FAILED_* status, all set on the holder. The holder is the only
 * state the methods share, and none of them relies on another having run first.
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
 * Subclass of the moderator base filter with the same simple name. It relies on the inherited
 * needsEventSequenceIndex, needsHierarchyInstanceID, reportFilterFailureInLog, getLogger and
 * getLoggerName.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

		// Builds the sequence index as zero-padded "progressCounter:localCounter"
		private void getSequenceID_MC_ClaimSummaryAcordGtwyBP_IE_ReceiveENTRY_3(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		   // Passed as the source-method name to every log call below.
		   String METHOD = "getSequenceID_MC_ClaimSummaryAcordGtwyBP_IE_ReceiveENTRY_3";
		  // When the configuration does not require a sequence index, the holder is left untouched
		  // and its index and status keep their earlier values.
		  if (!needsEventSequenceIndex(config)) return;
		    try {
		        // Each counter is read twice from eventPointData: once to measure its string
		        // length and once as the value itself. Under XPath fn:substring, taking the
		        // 20-zero string from position n (the counter's length) leaves 21-n zeros, so each
		        // counter comes out 21 characters wide. For example, progress counter 12 and local
		        // counter 5 give 19 zeros plus "12", then ":", then 20 zeros plus "5". With fixed
		        // widths, string order of indexes matches numeric order of the counters.
		        Object o = XPathFunctionsAndOperators.fnConcat(
		                (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
		                (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), XsAnyAtomicType.class),
		                new XsAnyAtomicType[] {
		                    (XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
		                    (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
		                    (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), XsAnyAtomicType.class)});
		        // A null expression result stays null; any other result is stored as its
		        // toString() text.
		        String ret = o == null ? null : new StringBuilder().append(o).toString();
		        eventInfoHolder.setEventSequenceIndex(ret);
		        // A null stored index counts as a failure even though nothing threw. Execution
		        // then continues to the FINEST trace.
		        if (eventInfoHolder.getEventSequenceIndex() == null) {
		          // This entry is written only when the logger accepts SEVERE and the config asks
		          // for filter failures to be logged. The arguments carry the model, context and
		          // event names and the expression text. The last argument is empty because there
		          // is no exception.
		          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object [] {"ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z","ClaimSummaryAcordGtwyBP", "ClaimSummaryAcordGtwyBP","ReceiveENTRY", "ReceiveENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventProgressCounter))), ReceiveENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventLocalCounter))), ReceiveENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
		          // The detailed message is stored whatever the logging setting, formatted from
		          // the same key and arguments as the log entry.
		          eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z","ClaimSummaryAcordGtwyBP", "ClaimSummaryAcordGtwyBP","ReceiveENTRY", "ReceiveENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventProgressCounter))), ReceiveENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventLocalCounter))), ReceiveENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
		          // The failure is signalled through the holder's status, not by throwing.
		          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		        }
		        // Traced on both the success and the null path, so the trace can show
		        // "eventSequenceIndex=null".
		        if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
		      } catch (Throwable t) {
		        // Any Throwable from evaluation, marshalling or the String casts lands here. The
		        // full stack goes only to the FINE level.
		        if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
		        // Same report as the null case, except the last argument is the stringified
		        // throwable.
		        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object [] {"ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z","ClaimSummaryAcordGtwyBP", "ClaimSummaryAcordGtwyBP","ReceiveENTRY", "ReceiveENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventProgressCounter))), ReceiveENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventLocalCounter))), ReceiveENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
		        // Unlike the null-result path, this path also records the throwable itself on the
		        // holder.
		        eventInfoHolder.setFailureCausingException(t);
		        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z","ClaimSummaryAcordGtwyBP", "ClaimSummaryAcordGtwyBP","ReceiveENTRY", "ReceiveENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventProgressCounter))), ReceiveENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventLocalCounter))), ReceiveENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
		        // If evaluation threw, this call never set the index, so it keeps any earlier
		        // value.
		        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		      }
		  }

		/**
		 * Reads the ECSParentID text from the event header and stores it as the hierarchy instance
		 * ID. Null results and exceptions are handled as in the sequence-index method, but with
		 * key CWMRT0051E and status FAILED_ROOT_INSTANCE_ID_GETTING.
		 */
		private void getRootInstanceID_MC_ClaimSummaryAcordGtwyBP_IE_ReceiveENTRY_3(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		   String METHOD = "getRootInstanceID_MC_ClaimSummaryAcordGtwyBP_IE_ReceiveENTRY_3";
		  // Skipped entirely unless the config calls for a hierarchy instance ID.
		  if (!needsHierarchyInstanceID(config)) return;
		    try {
		        // The header value is taken as a string with no padding or concatenation. If this
		        // yields null, the failure branch below runs.
		        Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
		        String ret = o == null ? null : new StringBuilder().append(o).toString();
		        eventInfoHolder.setHierarchyInstanceID(ret);
		        // The check reads the value back from the holder, so it tests what was actually
		        // stored.
		        if (eventInfoHolder.getHierarchyInstanceID() == null) {
		          // Here the logged expression text is the Java call itself rather than an XPath
		          // expression.
		          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object [] {"ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z","ClaimSummaryAcordGtwyBP", "ClaimSummaryAcordGtwyBP","ReceiveENTRY", "ReceiveENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
		          // The detailed message is set even when SEVERE logging is off or failure logging
		          // is disabled.
		          eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z","ClaimSummaryAcordGtwyBP", "ClaimSummaryAcordGtwyBP","ReceiveENTRY", "ReceiveENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
		          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		        }
		        // Traced for both found and null IDs.
		        if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(),
		  		      METHOD, "hierarchyInstanceID=" + ret);
		      } catch (Throwable t) {
		        // The stack trace goes only to the FINE level; the SEVERE entry below carries it
		        // as text.
		        if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
		        // The last argument is the stringified throwable instead of the empty string used
		        // on the null path.
		        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object [] {"ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z","ClaimSummaryAcordGtwyBP", "ClaimSummaryAcordGtwyBP","ReceiveENTRY", "ReceiveENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
		        // The throwable is kept so the holder carries the cause alongside the message and
		        // status.
		        eventInfoHolder.setFailureCausingException(t);
		        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z","ClaimSummaryAcordGtwyBP", "ClaimSummaryAcordGtwyBP","ReceiveENTRY", "ReceiveENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
		        // The hierarchy ID is not reset here and keeps whatever value it had before the
		        // call.
		        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		      }
		  }

		// No sequence expression is defined for this event, so the index is always null
		private void getSequenceID_MC_Claims_Monitoring_Context_IE_Claim_Inbound_4(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		   String METHOD = "getSequenceID_MC_Claims_Monitoring_Context_IE_Claim_Inbound_4";
		  // Returning here is the only way this method avoids a failure status.
		  if (!needsEventSequenceIndex(config)) return;
		    try {
		        // Because o is fixed at null, whenever the config wants a sequence index this
		        // method always takes the failure branch and sets FAILED_SEQUENCE_NUMBER_GETTING.
		        Object o = null;
		        String ret = o == null ? null : new StringBuilder().append(o).toString();
		        eventInfoHolder.setEventSequenceIndex(ret);
		        if (eventInfoHolder.getEventSequenceIndex() == null) {
		          // The expression argument is empty because there is no expression to report.
		          // Display names with spaces appear next to the identifiers.
		          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object [] {"ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z","Claims_Monitoring_Context", "Claims Monitoring Context","Claim_inbound", "Claim inbound event", "", event.getEventDisplayKey(), ""});
		          // The same arguments are formatted into the holder's detailed message,
		          // regardless of logging.
		          eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z","Claims_Monitoring_Context", "Claims Monitoring Context","Claim_inbound", "Claim inbound event", "", event.getEventDisplayKey(), ""));
		          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		        }
		        // Always traces "eventSequenceIndex=null" on this path.
		        if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
		      } catch (Throwable t) {
		        // No event data is evaluated here, so this block runs only if the logging,
		        // formatting or holder calls above throw.
		        if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
		        // Same report as above, with the stringified throwable as the final argument.
		        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object [] {"ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z","Claims_Monitoring_Context", "Claims Monitoring Context","Claim_inbound", "Claim inbound event", "", event.getEventDisplayKey(), StringUtil.stringify(t)});
		        // The throwable is stored next to the detailed message and status.
		        eventInfoHolder.setFailureCausingException(t);
		        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z","Claims_Monitoring_Context", "Claims Monitoring Context","Claim_inbound", "Claim inbound event", "", event.getEventDisplayKey(), StringUtil.stringify(t)));
		        // Ends with the same status as the null path, so callers see one status for both
		        // kinds of failure.
		        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		      }
		  }

}
