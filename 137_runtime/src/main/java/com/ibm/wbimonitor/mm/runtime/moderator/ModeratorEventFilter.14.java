/*
 * Derives two keys for each incoming event from its XML: a hierarchy instance ID taken from the
 * ECS parent ID, and a sequence index built from the progress and local counters. Each private
 * method first asks an inherited configuration check whether its key is needed. It then evaluates
 * an XPath-style expression through the event wrapper and stores the string result on the shared
 * EventInfoHolder. On a null result or any Throwable, the method writes a formatted detailed
 * message and a failure status to that holder, and logs at SEVERE only when both the logger and
 * the config allow it. Neither method returns a value or rethrows, so the holder is the only place
 * results and failures appear.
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
 * The superclass has the same simple name, so it must be written fully qualified. The logger
 * accessors and the needs/report configuration checks used below all come from it.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

  /**
   * Computes the hierarchy instance ID of the event from its ECS parent ID and records
   * any failure on the event info holder.
   */
  private void getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_Submit_Claim_InquiryEXIT_6(final EventWrapper currentEvent, final EventInfoHolder eventInfoHolder, Config config) {
    // This is the method name passed to every logp call, so log records point back to this method.
    final String METHOD = "getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_Submit_Claim_InquiryEXIT_6";
    // When the key is not needed, the holder is left untouched: no ID, no message and no status
    // change.
    if (!needsHierarchyInstanceID(config)) 
      return;
    // Everything from the extraction through the null check sits inside one try, so any Throwable
    // from the lookup, conversion or holder calls ends in the catch block below.
    try {
        // The ECS parent ID text node is read as a String and converted without turning null into
        // a value, so an absent element stays null.
        final Object tmpRootInstanceId = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
             "ClaimSummaryMM 2009-07-01T16:41:02Z",
             String.class
        ));
        // The explicit null test keeps a missing ID as null; plain concatenation would store the
        // four-character text "null" and the failure check below would never fire.
        final String rootInstanceId = ((tmpRootInstanceId == null) ? (String)null : "" + tmpRootInstanceId);
        eventInfoHolder.setHierarchyInstanceID(rootInstanceId);
      // The check reads back through the holder's getter rather than the local, so it tests
      // whatever the holder actually kept.
      if (eventInfoHolder.getHierarchyInstanceID() == null) {
        // A SEVERE record needs both the logger level and reportFilterFailureInLog(config); the
        // detailed message and status below are set either way.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
                    METHOD, "CWMRT0051E", 
                    new Object[] { "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess", "ClaimStatusInquiryProcess", "Submit_Claim_InquiryEXIT", "Submit Claim InquiryEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
        // The message arguments name the model, context and event, quote the source expression,
        // and give the event display key; the last slot is empty here because no exception exists.
        eventInfoHolder.setDetailedMessage(
            MessageFormat.format(
              RuntimeBundleKeys.resolveMessageAndKey(
                "CWMRT0051E"),
                new Object[] { "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess", "ClaimStatusInquiryProcess", "Submit_Claim_InquiryEXIT", "Submit Claim InquiryEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}
            )
        );
        // A null ID is marked as a root-instance-ID failure on the holder, but the method still
        // goes on to the FINEST trace below.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
      }

      // The trace shows the computed value even when it is null.
      if (getLogger().isLoggable(WsLevel.FINEST))
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                  "hierarchyInstanceID="+rootInstanceId);
    } 
    catch (final Throwable t) {
      // The full stack trace goes to FINE only; the SEVERE record below carries just the
      // stringified Throwable in its last argument.
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
            METHOD, "CWMRT0051E",
            new Object[] { "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess", "ClaimStatusInquiryProcess", "Submit_Claim_InquiryEXIT", "Submit Claim InquiryEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
      // The raw Throwable is stored so the holder keeps the cause alongside the text message.
      eventInfoHolder.setFailureCausingException(t);
      eventInfoHolder.setDetailedMessage(
        MessageFormat.format(
          RuntimeBundleKeys.resolveMessageAndKey(
            "CWMRT0051E"),
            new Object[] { "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess", "ClaimStatusInquiryProcess", "Submit_Claim_InquiryEXIT", "Submit Claim InquiryEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}
        )
      );
      // The exception path sets the same status as the null path, so the status alone cannot tell
      // the two apart; the stored exception can.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
    }
  }

  /**
   * Computes the event sequence index as the zero-padded progress counter and local
   * counter joined by ':', and records any failure on the event info holder.
   */
  private void getSequenceID_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusENTRY_7(final EventWrapper event, final EventInfoHolder eventInfoHolder, Config config) {
    // This is the method name passed to every logp call for this method.
    final String METHOD = "getSequenceID_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusENTRY_7";
    // When no sequence index is needed, the holder is left unchanged.
    if (!needsEventSequenceIndex(config)) 
      return;
    // Any Throwable from the lookups, marshalling or concatenation is caught below and recorded on
    // the holder.
    try {
        // The index is pad(progress) + progress + ":" + pad(local) + local. Each pad is the
        // 20-zero string cut from the 1-based position equal to the digit count of the integer
        // form. For example, progress 42 and local 7 give 19 zeros plus "42", then ":", then 20
        // zeros plus "7", so each part is 21 characters wide for counters of up to 20 digits. Each
        // counter is read twice, once to measure its length and once for its value.
        final Object tmpSequenceId = XPathFunctionsAndOperators.fnConcat(
            (XsAnyAtomicType)InternalMarshall.instance.marshall(
                XPathFunctionsAndOperators.fnSubstring(
                    new XsString("00000000000000000000"),
                    XPathFunctionsAndOperators.fnStringLength(
                        XPathFunctionsAndOperators.xsStringAtomic(
                            (XsAnyAtomicType)InternalMarshall.instance.marshall(
                                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                    (String) event.getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                         "ClaimSummaryMM 2009-07-01T16:41:02Z",
                                         String.class
                                    )
                                ),
                                XsAnyAtomicType.class
                            )
                        )
                    )
                ),
                XsAnyAtomicType.class
            ),
            (XsAnyAtomicType)InternalMarshall.instance.marshall(
                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                    (String) event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                         "ClaimSummaryMM 2009-07-01T16:41:02Z",
                         String.class
                    )
                ),
                XsAnyAtomicType.class
            ),
            new XsAnyAtomicType[] {
                (XsAnyAtomicType)InternalMarshall.instance.marshall(
                    new XsString(":"),
                    XsAnyAtomicType.class
                ),
                (XsAnyAtomicType)InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.fnSubstring(
                        new XsString("00000000000000000000"),
                        XPathFunctionsAndOperators.fnStringLength(
                            XPathFunctionsAndOperators.xsStringAtomic(
                                (XsAnyAtomicType)InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                        (String) event.getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                             "ClaimSummaryMM 2009-07-01T16:41:02Z",
                                             String.class
                                        )
                                    ),
                                    XsAnyAtomicType.class
                                )
                            )
                        )
                    ),
                    XsAnyAtomicType.class
                ),
                (XsAnyAtomicType)InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        (String) event.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                             "ClaimSummaryMM 2009-07-01T16:41:02Z",
                             String.class
                        )
                    ),
                    XsAnyAtomicType.class
                )
            }
        );
        // The explicit null test keeps a failed result as null instead of the text "null", so the
        // check below can detect it.
        final String sequenceId = ((tmpSequenceId == null) ? (String)null : "" + tmpSequenceId);
        eventInfoHolder.setEventSequenceIndex(sequenceId);
      // The check goes through the holder's getter, matching what the holder actually stored.
      if (eventInfoHolder.getEventSequenceIndex() == null) {
        // The expression text in these arguments is the source form of the concatenation above,
        // shown to readers of the log in place of the Java call chain.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
                    METHOD, "CWMRT0052E", 
                    new Object[] { "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess", "ClaimStatusInquiryProcess", "Retrieve_Claim_StatusENTRY", "Retrieve Claim StatusENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Claim_StatusENTRY/BPELData/bpc:eventProgressCounter))), Retrieve_Claim_StatusENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Claim_StatusENTRY/BPELData/bpc:eventLocalCounter))), Retrieve_Claim_StatusENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
        // The detailed message is always recorded on a null index, whether or not SEVERE logging
        // is enabled or reporting is configured.
        eventInfoHolder.setDetailedMessage(
            MessageFormat.format(
              RuntimeBundleKeys.resolveMessageAndKey(
                "CWMRT0052E"),
                new Object[] { "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess", "ClaimStatusInquiryProcess", "Retrieve_Claim_StatusENTRY", "Retrieve Claim StatusENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Claim_StatusENTRY/BPELData/bpc:eventProgressCounter))), Retrieve_Claim_StatusENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Claim_StatusENTRY/BPELData/bpc:eventLocalCounter))), Retrieve_Claim_StatusENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}
            )
        );
        // A null index is marked as a sequence-number failure; execution still falls through to
        // the FINEST trace.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }

      // The trace logs the computed index, including null.
      if (getLogger().isLoggable(WsLevel.FINEST))
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                  "eventSequenceIndex="+sequenceId);
    } 
    catch (final Throwable t) {
      // The stack trace is logged at FINE; the SEVERE record below carries only the stringified
      // Throwable.
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
            METHOD, "CWMRT0052E",
            new Object[] { "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess", "ClaimStatusInquiryProcess", "Retrieve_Claim_StatusENTRY", "Retrieve Claim StatusENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Claim_StatusENTRY/BPELData/bpc:eventProgressCounter))), Retrieve_Claim_StatusENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Claim_StatusENTRY/BPELData/bpc:eventLocalCounter))), Retrieve_Claim_StatusENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
      // The causing Throwable is kept on the holder next to the formatted message.
      eventInfoHolder.setFailureCausingException(t);
      eventInfoHolder.setDetailedMessage(
        MessageFormat.format(
          RuntimeBundleKeys.resolveMessageAndKey(
            "CWMRT0052E"),
            new Object[] { "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess", "ClaimStatusInquiryProcess", "Retrieve_Claim_StatusENTRY", "Retrieve Claim StatusENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Claim_StatusENTRY/BPELData/bpc:eventProgressCounter))), Retrieve_Claim_StatusENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Claim_StatusENTRY/BPELData/bpc:eventLocalCounter))), Retrieve_Claim_StatusENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)}
        )
      );
      // The exception path sets the same sequence-number failure status as the null path, so the
      // stored exception is what tells them apart.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    }
  }

}
