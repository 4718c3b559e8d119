/*
 * Derives two correlation values for events of the Process_Claims model from fixed XPath locations
 * in a wrapped Common Base Event: a zero-padded sequence index built from the progress and local
 * counters, and a hierarchy instance ID taken from the ECS parent ID. Each method first asks an
 * inherited config check whether the value is needed and returns at once, leaving the holder
 * untouched, when it is not. A result goes into the EventInfoHolder passed in. A null result or
 * any Throwable is recorded in that holder as a failure status, a formatted detailed message and,
 * for throwables, the causing exception. Nothing is rethrown, so callers must read the holder's
 * status to see whether extraction worked.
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
 * Subclass of the shared moderator filter; it adds only private extractors and relies on the
 * parent for the logger, logger name and the config checks needsEventSequenceIndex,
 * needsHierarchyInstanceID and reportFilterFailureInLog.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
    /**
     * Builds the sequence index for the Process_ClaimsReplyEXIT event as padded progress counter,
     * a colon, then padded local counter, and stores it with setEventSequenceIndex, or records
     * FAILED_SEQUENCE_NUMBER_GETTING with message CWMRT0052E when the result is null or evaluation
     * throws.
     */
    private void getSequenceID_MC_Process_Claims_IE_Process_ClaimsReplyEXIT_5(EventWrapper event,
                                                                              EventInfoHolder eventInfoHolder,
                                                                              Config config)
    {
       // Passed as the source method name in every log record this method writes.
       final String METHOD = "getSequenceID_MC_Process_Claims_IE_Process_ClaimsReplyEXIT_5";

       // When the config does not need a sequence index, the holder is left exactly as it came in,
       // with no index, status or message set here.
       if (!needsEventSequenceIndex(config))
           return;

        // key and eventDisplayName only fill the first two placeholders of the CWMRT0052E message;
        // they take no part in computing the index.
        final String key = "ProcessClaim";
        final String eventDisplayName = "ProcessClaim";
        // Only text for the failure messages; the evaluation that really runs is the nested Java
        // call inside the try block, so a change to one must be mirrored in the other or the
        // messages will describe the wrong expression.
        final String expressionString = "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ClaimsReplyEXIT/BPELData/bpc:eventProgressCounter))), Process_ClaimsReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ClaimsReplyEXIT/BPELData/bpc:eventLocalCounter))), Process_ClaimsReplyEXIT/BPELData/bpc:eventLocalCounter)";
        // The activity ID and display name fill the sixth and seventh message placeholders so a
        // failure can be traced to the EXIT activity.
        final String diagnosisTextActivityID = "Process_ClaimsReplyEXIT";
        final String diagnosisTextActivityDisplayName = "Process ClaimsReplyEXIT";

       // Each counter is read twice from the event, once to measure its length and once as the
       // value. The pad is fn:substring of twenty zeros starting at the counter's string length,
       // so a longer counter gets a shorter pad. Under XPath fn:substring, which counts from 1, a
       // progress counter of 42 (length 2) takes zeros from position 2 onward, 19 of them, then
       // 42, so equal-length counters sort together as text. Any cast or parse failure inside this
       // expression lands in the catch below.
       try {

          // Zero-padded "progressCounter:localCounter" index
          Object eventSequenceIndex_xNeg1_1_ = XPathFunctionsAndOperators.fnConcat(
           (XsAnyAtomicType) InternalMarshall.instance.marshall(
            XPathFunctionsAndOperators.fnSubstring(
          new XsString("00000000000000000000"),
          XPathFunctionsAndOperators.fnStringLength(
            XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
              XPathFunctionsAndOperators.xsInteger_PreservingNull(
              (String)event.getScalarValueOf(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class
              )
            )
            ,XsAnyAtomicType.class))
          )
          )
           ,XsAnyAtomicType.class),
          (XsAnyAtomicType) InternalMarshall.instance.marshall(
              XPathFunctionsAndOperators.xsInteger_PreservingNull(
          (String)event.getScalarValueOf(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class
          )
            )
           ,XsAnyAtomicType.class),
          new XsAnyAtomicType[]{
          (XsAnyAtomicType) InternalMarshall.instance.marshall(
             new XsString (":")
           ,XsAnyAtomicType.class),
          (XsAnyAtomicType) InternalMarshall.instance.marshall(
            XPathFunctionsAndOperators.fnSubstring(
          new XsString("00000000000000000000"),
          XPathFunctionsAndOperators.fnStringLength(
            XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
              XPathFunctionsAndOperators.xsInteger_PreservingNull(
              (String)event.getScalarValueOf(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class
              )
            )
            ,XsAnyAtomicType.class))
          )
          )
           ,XsAnyAtomicType.class),
          (XsAnyAtomicType) InternalMarshall.instance.marshall(
              XPathFunctionsAndOperators.xsInteger_PreservingNull(
          (String)event.getScalarValueOf(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class
          )
            )
           ,XsAnyAtomicType.class)
          });

          // A null result stays null rather than becoming the four-letter text that
          // StringBuilder.append writes for a null reference, which keeps the null check below
          // meaningful.
          String eventSequenceIndex_1_ = (eventSequenceIndex_xNeg1_1_==null?null:new StringBuilder().append(eventSequenceIndex_xNeg1_1_).toString());

          // The index is stored before it is checked, so on failure the holder still ends up with
          // a null index alongside the failure status.
          eventInfoHolder.setEventSequenceIndex(eventSequenceIndex_1_);

          // The check reads the value back from the holder rather than the local, so it tests what
          // the holder now holds.
          if (eventInfoHolder.getEventSequenceIndex()==null)
          {
             // The SEVERE record needs both the logger level and the config switch; the detailed
             // message and status below are set whether or not this record is written.
             if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                // The ten arguments are, in order, key, display name, a fixed literal, model ID,
                // model display name, activity ID, activity display name, expression text, the
                // event's display key and exception text, which is empty here because no exception
                // occurred.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                                 "CWMRT0052E",
                                 new Object[]{
                                   key,
                                   eventDisplayName,
                                   "2009-10-31T00:04:34Z",
                                   "Process_Claims",
                                   "Process Claims",
                                   diagnosisTextActivityID,
                                   diagnosisTextActivityDisplayName,
                                   expressionString,
                                   event.getEventDisplayKey(),
                                   ""
                                 }
                );
             }

             // The same ten arguments are formatted into the holder's detailed message, so the
             // failure reason travels with the event even when SEVERE logging is off.
             eventInfoHolder.setDetailedMessage(
                MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                     new Object[]{
                                         key,
                                         eventDisplayName,
                                         "2009-10-31T00:04:34Z",
                                         "Process_Claims",
                                         "Process Claims",
                                         diagnosisTextActivityID,
                                         diagnosisTextActivityDisplayName,
                                         expressionString,
                                         event.getEventDisplayKey(),
                                         ""
                                     }));

             // The status is set last, after the message, marking the event as failed at the
             // sequence number step.
             eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
          }

          // Trace output shows the final index, including null, only at FINEST.
          if (getLogger().isLoggable(WsLevel.FINEST))
             getLogger().logp(
                WsLevel.FINEST, getLoggerName(), METHOD,
                new StringBuilder().append("eventSequenceIndex=").append(eventSequenceIndex_1_)
             .toString());
       } catch (Throwable t)
       {
          // The full stack goes only to FINE; the SEVERE record below carries the stringified
          // throwable instead.
          if (getLogger().isLoggable(WsLevel.FINE))
             getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

          // Catching Throwable means errors as well as exceptions from the casts and conversions
          // above are turned into a recorded failure and not propagated.
          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
             // Same arguments as the null case except the last, which is the stringified
             // throwable.
             LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                              "CWMRT0052E",
                              new Object[]{
                                   key,
                                   eventDisplayName,
                                   "2009-10-31T00:04:34Z",
                                   "Process_Claims",
                                   "Process Claims",
                                   diagnosisTextActivityID,
                                   diagnosisTextActivityDisplayName,
                                   expressionString,
                                  event.getEventDisplayKey(),

                                  StringUtil.stringify(t)
                               }
             );
          }

          // Keeps the throwable itself on the holder so later handling can inspect it, not just
          // its text.
          eventInfoHolder.setFailureCausingException(t);

          // The detailed message is set whether or not the SEVERE record was written above.
          eventInfoHolder.setDetailedMessage(
             MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                  new Object[]{
                                         key,
                                         eventDisplayName,
                                         "2009-10-31T00:04:34Z",
                                         "Process_Claims",
                                         "Process Claims",
                                         diagnosisTextActivityID,
                                         diagnosisTextActivityDisplayName,
                                         expressionString,
                                      event.getEventDisplayKey(),
                                      StringUtil.stringify(t)
                                  }));

          // Same status as the null path, so a reader of the holder sees one failure kind whether
          // the value was missing or evaluation threw.
          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
       }
   }

    /**
     * Reads the ECS parent ID from the header of the Process_ClaimsReplyEXIT event as the
     * hierarchy instance ID, stores it, and records FAILED_ROOT_INSTANCE_ID_GETTING with
     * CWMRT0051E when it is null or reading throws.
     */
    private void getRootInstanceID_MC_Process_Claims_IE_Process_ClaimsReplyEXIT_5(EventWrapper currentEvent,
                                                                                  EventInfoHolder eventInfoHolder,
                                                                                  Config config)
    {
       // Source method name for this method's log records.
       final String METHOD = "getRootInstanceID_MC_Process_Claims_IE_Process_ClaimsReplyEXIT_5";

       // When the config does not need a hierarchy instance ID, nothing is read and the holder is
       // left unchanged.
       if (!needsHierarchyInstanceID(config))
           return;

        final String key = "ProcessClaim";
        final String eventDisplayName = "ProcessClaim";
        // Unlike the sequence index method, this message text quotes the Java call itself; it must
        // be kept in step with the call below.
        final String expressionString = "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))";
        // These activity values mark failures as coming from the EXIT event; the ENTRY method
        // below differs only here and in its name.
        final String diagnosisTextActivityID = "Process_ClaimsReplyEXIT";
        final String diagnosisTextActivityDisplayName = "Process ClaimsReplyEXIT";

        // Any Throwable from reading or converting the header value is caught below and recorded,
        // not rethrown.
        try {

        // The value is read as String from the ECSParentID text node and passed through
        // xsString_PreservingNull, so a missing value leads to the null branch rather than a
        // thrown error.
        Object hierarchyInstanceID_xNeg1_1_ = XPathFunctionsAndOperators.xsString_PreservingNull(
                    (String)currentEvent.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class
                )
                 )
                  ;

        // Keeps null as null so that a missing parent ID is not stored as literal text.
        String hierarchyInstanceID_1_ = (hierarchyInstanceID_xNeg1_1_==null?null:new StringBuilder().append(hierarchyInstanceID_xNeg1_1_).toString());

        // Stored before the check, so a failed read still leaves the holder with a null hierarchy
        // instance ID.
        eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID_1_);

        // The null test on the holder's value is the only condition that sends a successful read
        // into the failure path.
        if (eventInfoHolder.getHierarchyInstanceID()==null)
          {
             // Written only when SEVERE is loggable and the config asks for filter failures in the
             // log; the last argument is empty because there is no exception.
             if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                                 "CWMRT0051E",
                                 new Object[]{
                                         key,
                                         eventDisplayName,
                                         "2009-10-31T00:04:34Z",
                                         "Process_Claims",
                                         "Process Claims",
                                         diagnosisTextActivityID,
                                         diagnosisTextActivityDisplayName,
                                         expressionString,
                                         currentEvent.getEventDisplayKey(),
                                         ""
                                 }
                );
             }

             // The same ten arguments formatted into the holder's detailed message, set regardless
             // of logging.
             eventInfoHolder.setDetailedMessage(
                MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                                     new Object[]{
                                                key,
                                                    eventDisplayName,
                                                    "2009-10-31T00:04:34Z",
                                                    "Process_Claims",
                                                    "Process Claims",
                                                    diagnosisTextActivityID,
                                                    diagnosisTextActivityDisplayName,
                                                    expressionString,
                                                    currentEvent.getEventDisplayKey(),
                                         ""
                                     }));

             // Marks the event as failed at the hierarchy instance ID step; set after the message.
             eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
          }

          // At FINEST the resulting ID, or null, is traced.
          if (getLogger().isLoggable(WsLevel.FINEST))
             getLogger().logp(
                WsLevel.FINEST, getLoggerName(), METHOD,
                new StringBuilder().append("hierarchyInstanceID=").append(hierarchyInstanceID_1_)
             .toString());
       } catch (Throwable t)
       {
          // Full stack only at FINE; the SEVERE record carries the throwable as text.
          if (getLogger().isLoggable(WsLevel.FINE))
             getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

          // Same arguments as the null case, with the stringified throwable in the last slot.
          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
             LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                              "CWMRT0051E",
                              new Object[]{
                                         key,
                                         eventDisplayName,
                                         "2009-10-31T00:04:34Z",
                                         "Process_Claims",
                                         "Process Claims",
                                         diagnosisTextActivityID,
                                         diagnosisTextActivityDisplayName,
                                         expressionString,
                                  currentEvent.getEventDisplayKey(),
                                  StringUtil.stringify(t)
                               }
             );
          }

          // The throwable itself is kept on the holder for later handling.
          eventInfoHolder.setFailureCausingException(t);

          // The detailed message includes the throwable text so the holder alone explains the
          // failure.
          eventInfoHolder.setDetailedMessage(
             MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                                  new Object[]{
                                               key,
                                                    eventDisplayName,
                                                    "2009-10-31T00:04:34Z",
                                                    "Process_Claims",
                                                    "Process Claims",
                                                    diagnosisTextActivityID,
                                                    diagnosisTextActivityDisplayName,
                                                    expressionString,
                                  currentEvent.getEventDisplayKey(),
                                  StringUtil.stringify(t)
                                  }));

          // Same status as the null path, so both failure kinds look alike to a reader of the
          // holder.
          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
       }
   }

    /**
     * Same extraction as the EXIT variant above, applied to the Process_ClaimsReplyENTRY event;
     * the only differences are the method name and the activity ID and display name used in
     * messages.
     */
    private void getRootInstanceID_MC_Process_Claims_IE_Process_ClaimsReplyENTRY_4(EventWrapper currentEvent,
                                                                                   EventInfoHolder eventInfoHolder,
                                                                                   Config config)
    {
       // Source method name for this method's log records.
       final String METHOD = "getRootInstanceID_MC_Process_Claims_IE_Process_ClaimsReplyENTRY_4";

       // Returns without touching the holder when the config does not need a hierarchy instance
       // ID.
       if (!needsHierarchyInstanceID(config))
           return;

        final String key = "ProcessClaim";
        final String eventDisplayName = "ProcessClaim";
        // Message text only; it matches the call below and must change with it.
        final String expressionString = "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))";
        // These two values mark failures as coming from the ENTRY event.
        final String diagnosisTextActivityID = "Process_ClaimsReplyENTRY";
        final String diagnosisTextActivityDisplayName = "Process ClaimsReplyENTRY";

        // Any Throwable from here on is caught and recorded on the holder instead of propagating.
        try {

        // Reads the ECSParentID text node as String; xsString_PreservingNull keeps an absent value
        // as null, which sends it to the failure branch.
        Object hierarchyInstanceID_xNeg1_1_ = XPathFunctionsAndOperators.xsString_PreservingNull(
                    (String)currentEvent.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class
                )
                 )
                  ;

        // A null result stays null rather than turning into the text a StringBuilder writes for
        // null.
        String hierarchyInstanceID_1_ = (hierarchyInstanceID_xNeg1_1_==null?null:new StringBuilder().append(hierarchyInstanceID_xNeg1_1_).toString());

        // Stored before checking, so a failed read leaves a null ID on the holder.
        eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID_1_);

        // Reading back from the holder decides whether this event failed at this step.
        if (eventInfoHolder.getHierarchyInstanceID()==null)
          {
             // SEVERE record only when the logger allows it and the config switch is on; the
             // exception slot is empty here.
             if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                                 "CWMRT0051E",
                                 new Object[]{
                                         key,
                                         eventDisplayName,
                                         "2009-10-31T00:04:34Z",
                                         "Process_Claims",
                                         "Process Claims",
                                         diagnosisTextActivityID,
                                         diagnosisTextActivityDisplayName,
                                         expressionString,
                                         currentEvent.getEventDisplayKey(),
                                         ""
                                 }
                );
             }

             // The detailed message is set even when the SEVERE record above was skipped.
             eventInfoHolder.setDetailedMessage(
                MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                                     new Object[]{
                                                key,
                                                    eventDisplayName,
                                                    "2009-10-31T00:04:34Z",
                                                    "Process_Claims",
                                                    "Process Claims",
                                                    diagnosisTextActivityID,
                                                    diagnosisTextActivityDisplayName,
                                                    expressionString,
                                                    currentEvent.getEventDisplayKey(),
                                         ""
                                     }));

             // Set last, after the message, to mark the failed step.
             eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
          }

          // FINEST trace of the resulting ID, which may be null.
          if (getLogger().isLoggable(WsLevel.FINEST))
             getLogger().logp(
                WsLevel.FINEST, getLoggerName(), METHOD,
                new StringBuilder().append("hierarchyInstanceID=").append(hierarchyInstanceID_1_)
             .toString());
       } catch (Throwable t)
       {
          // Stack trace goes only to FINE.
          if (getLogger().isLoggable(WsLevel.FINE))
             getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

          // The last argument carries the stringified throwable in place of the empty text used on
          // the null path.
          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
             LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                              "CWMRT0051E",
                              new Object[]{
                                         key,
                                         eventDisplayName,
                                         "2009-10-31T00:04:34Z",
                                         "Process_Claims",
                                         "Process Claims",
                                         diagnosisTextActivityID,
                                         diagnosisTextActivityDisplayName,
                                         expressionString,
                                  currentEvent.getEventDisplayKey(),
                                  StringUtil.stringify(t)
                               }
             );
          }

          // Keeps the throwable on the holder alongside the text message.
          eventInfoHolder.setFailureCausingException(t);

          // The formatted message includes the throwable text so the failure can be diagnosed from
          // the holder.
          eventInfoHolder.setDetailedMessage(
             MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                                  new Object[]{
                                               key,
                                                    eventDisplayName,
                                                    "2009-10-31T00:04:34Z",
                                                    "Process_Claims",
                                                    "Process Claims",
                                                    diagnosisTextActivityID,
                                                    diagnosisTextActivityDisplayName,
                                                    expressionString,
                                  currentEvent.getEventDisplayKey(),
                                  StringUtil.stringify(t)
                                  }));

          // Same failure status as the null path, so callers need only test the status to detect
          // either case.
          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
       }
   }

}
