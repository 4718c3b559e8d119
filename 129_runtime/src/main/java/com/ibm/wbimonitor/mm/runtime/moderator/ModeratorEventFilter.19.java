/*
 * Derives two lookup values from an incoming event and stores them in the shared EventInfoHolder:
 * a fixed-width sequence index built from the event's progress and local counters, and a hierarchy
 * instance ID taken from the event header's parent ID. Each method first asks the inherited config
 * checks whether its value is needed, and returns with the holder unchanged when it is not. A null
 * result or any Throwable becomes a failure record on the holder: a SEVERE log entry when
 * reporting is enabled, a formatted detailed message and a failure status. Callers read the
 * outcome from the holder, because neither method returns anything.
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
 * Adds event-specific extraction steps to the base filter, whose logger, logger name and config
 * checks are used throughout.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{


    /**
     * Sets the event sequence index on eventInfoHolder for the ReplyENTRY event; on failure it
     * sets a detailed message and the FAILED_SEQUENCE_NUMBER_GETTING status instead of reporting
     * back to the caller.
     */
    private void getSequenceID_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyENTRY_11( EventWrapper event,
            EventInfoHolder eventInfoHolder,
            Config config )
    {
      // Passed as the source method name to every log call, so trace and error entries point back
      // to this method.
      final String METHOD = "getSequenceID_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyENTRY_11";
      // When the config does not need a sequence index, no field of the holder is touched,
      // including its status.
      if (!needsEventSequenceIndex(config))
      {
          return;
      }


      // The whole extraction sits in one try block that catches Throwable, so a failing lookup or
      // conversion never reaches the caller and only shows up as holder state.
      try
      {
        // Example: fn:substring of the 20-zero string from position L, where L is the digit count,
        // keeps 21 - L zeros. Progress counter 5 gives twenty zeros then 5, counter 12 gives
        // nineteen zeros then 12, and both are 21 characters. With local counter 3, the index is
        // those 21 characters, a colon, then twenty zeros and 3. Values up to 21 digits therefore
        // share one width, so comparing indexes as strings orders them like the counters. Each
        // counter is read from the event twice, once to measure it and once for its digits.
        String ret = null;
        // zero-padded progress counter, ':', zero-padded local counter
        java.lang.Object o = XPathFunctionsAndOperators.fnConcat( ((XsAnyAtomicType)InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.fnSubstring( 
                        new XsString("00000000000000000000"),
                        XPathFunctionsAndOperators.fnStringLength(
                            XPathFunctionsAndOperators.xsStringAtomic(
                                ((XsAnyAtomicType)InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                        (java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                           "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",
                                           java.lang.String.class)),
                                    com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class))
                             )
                        )
                    ),
                    XsAnyAtomicType.class)),
                            (XsAnyAtomicType)InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                        (java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                           "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",
                                           java.lang.String.class)),
                                    com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
                            new XsAnyAtomicType[] { ((XsAnyAtomicType)InternalMarshall.instance.marshall(
                                                       new XsString(":"),
                                                       XsAnyAtomicType.class)), (XsAnyAtomicType)InternalMarshall.instance.marshall(
                                                       XPathFunctionsAndOperators.fnSubstring( 
                                                           new XsString("00000000000000000000"),
                                                           XPathFunctionsAndOperators.fnStringLength(
                                                               XPathFunctionsAndOperators.xsStringAtomic(
                                                                   ((XsAnyAtomicType)InternalMarshall.instance.marshall(
                                                                       XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                                        (java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                                           "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",
                                                                           java.lang.String.class)),
                                                                       XsAnyAtomicType.class))
                                                                )
                                                           )
                                                       ),
                                                       XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(
                                                       XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                        (java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                           "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",
                                                           java.lang.String.class)),
                                                       XsAnyAtomicType.class) 
                                                     } 
                      );
        // A null concat result stays null rather than becoming the text "null", so the null check
        // below can detect it.
        ret = o == null ? null : o.toString();
        // The failure check reads the value back from the holder rather than testing ret, so the
        // holder's stored value decides whether the failure path runs.
        eventInfoHolder.setEventSequenceIndex( ret );
        if (eventInfoHolder.getEventSequenceIndex() == null) {
            // The SEVERE entry needs both the logger level and reportFilterFailureInLog(config).
            // The message and status below are set either way, and the last argument is empty
            // because there is no exception.
            if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(),
                                 WsLevel.SEVERE,
                                 getLoggerName(),
                                 METHOD,
                                 "CWMRT0052E",
                                 new Object[]{"VariableAnnuityNewBusinessMM","VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Variable_Annuity_New_BusinessReplyENTRY", "Variable Annuity New BusinessReplyENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Variable_Annuity_New_BusinessReplyENTRY/BPELData/bpc:eventProgressCounter))), Variable_Annuity_New_BusinessReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Variable_Annuity_New_BusinessReplyENTRY/BPELData/bpc:eventLocalCounter))), Variable_Annuity_New_BusinessReplyENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
            }
            // Uses the same argument array as the log entry, so the holder's detailed message
            // matches the logged CWMRT0052E text.
            eventInfoHolder.setDetailedMessage(MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                                                    new Object[]{"VariableAnnuityNewBusinessMM","VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Variable_Annuity_New_BusinessReplyENTRY", "Variable Annuity New BusinessReplyENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Variable_Annuity_New_BusinessReplyENTRY/BPELData/bpc:eventProgressCounter))), Variable_Annuity_New_BusinessReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Variable_Annuity_New_BusinessReplyENTRY/BPELData/bpc:eventLocalCounter))), Variable_Annuity_New_BusinessReplyENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}));
            // On this path the holder keeps a null index and is marked as having failed the
            // sequence-number step.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
        // The trace runs on both paths, so a failed lookup is traced as eventSequenceIndex=null.
        if(getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ ret); }
      }
      catch (Throwable t)
      {
          // The full stack trace is logged only at FINE; the SEVERE entry below carries the
          // throwable only as text in its last argument.
          if(getLogger().isLoggable(WsLevel.FINE)) {
              getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); }
          // The same key and arguments as the null path, except that the stringified throwable
          // fills the last slot.
          if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
              LoggingUtil.logp(getLogger(),
                           WsLevel.SEVERE,
                           getLoggerName(),
                           METHOD,
                           "CWMRT0052E",
                           new Object[]{"VariableAnnuityNewBusinessMM","VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Variable_Annuity_New_BusinessReplyENTRY", "Variable Annuity New BusinessReplyENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Variable_Annuity_New_BusinessReplyENTRY/BPELData/bpc:eventProgressCounter))), Variable_Annuity_New_BusinessReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Variable_Annuity_New_BusinessReplyENTRY/BPELData/bpc:eventLocalCounter))), Variable_Annuity_New_BusinessReplyENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) });
          }
          // The throw may happen before setEventSequenceIndex runs, so the holder can still hold
          // whatever index it had before. The stored exception lets callers see the cause.
          eventInfoHolder.setFailureCausingException(t);
          eventInfoHolder.setDetailedMessage(MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                                               new Object[]{"VariableAnnuityNewBusinessMM","VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Variable_Annuity_New_BusinessReplyENTRY", "Variable Annuity New BusinessReplyENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Variable_Annuity_New_BusinessReplyENTRY/BPELData/bpc:eventProgressCounter))), Variable_Annuity_New_BusinessReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Variable_Annuity_New_BusinessReplyENTRY/BPELData/bpc:eventLocalCounter))), Variable_Annuity_New_BusinessReplyENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) }));
          // The status is the same as on the null path, so only the stored exception and the
          // message's last argument tell a thrown failure from a null result.
          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }

    }



    /**
     * Sets the hierarchy instance ID on eventInfoHolder from the event header's ECSParentID text.
     * It follows the same gate, failure and logging pattern as the sequence-index method, but uses
     * key CWMRT0051E and status FAILED_ROOT_INSTANCE_ID_GETTING.
     */
    private void getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyENTRY_11( EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config )
    {       
    	final String METHOD = "getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyENTRY_11";
        // Returns without changing the holder when the config needs no hierarchy instance ID.
        if (!needsHierarchyInstanceID(config))
        {
            return;
        }
        try
        {
          String ret = null;
          // Unlike the sequence index, the text gets no integer conversion or padding; it is
          // converted to a string and used as it is.
          Object o = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class));
          // Keeps a null result as null, so the check below can mark the failure instead of
          // storing "null".
          ret = o == null ? null : o.toString();
          // As in the sequence-index method, the null check that follows reads the value back from
          // the holder.
          eventInfoHolder.setHierarchyInstanceID( ret );
          if (eventInfoHolder.getHierarchyInstanceID() == null) {
              if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                  // The eighth argument here is the Java call text rather than an XPath
                  // expression, so log readers see the lookup in that form.
                  LoggingUtil.logp(getLogger(),
                                   WsLevel.SEVERE,
                                   getLoggerName(),
                                   METHOD,
                                   "CWMRT0051E",
                                   new Object[]{"VariableAnnuityNewBusinessMM","VariableAnnuityNewBusinessMM","2010-03-19T23:10:21Z","Variable_Annuity_New_Business","Variable Annuity New Business","Variable_Annuity_New_BusinessReplyENTRY","Variable Annuity New BusinessReplyENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""});
              }
              // The detailed message is built from the same arguments as the SEVERE entry and is
              // set whether or not that entry is written.
              eventInfoHolder.setDetailedMessage(MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                                                                       new Object[]{"VariableAnnuityNewBusinessMM","VariableAnnuityNewBusinessMM","2010-03-19T23:10:21Z","Variable_Annuity_New_Business","Variable Annuity New Business","Variable_Annuity_New_BusinessReplyENTRY","Variable Annuity New BusinessReplyENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""}));
              // Marks the event as failed at the root-instance-ID step; the holder's ID stays
              // null.
              eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
          }
          // Traces the result at FINEST, including null on the failure path.
          if (getLogger().isLoggable(WsLevel.FINEST)) {
              getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret); }
        }
        catch (Throwable t) {
            // At FINE the full stack trace is logged before the SEVERE summary entry.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); }
            // The SEVERE entry has the same gate and arguments as the null path, with the
            // stringified throwable as the final argument.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(),
                               WsLevel.SEVERE,
                               getLoggerName(),
                               METHOD,
                               "CWMRT0051E",
                               new Object[]{"VariableAnnuityNewBusinessMM","VariableAnnuityNewBusinessMM","2010-03-19T23:10:21Z","Variable_Annuity_New_Business","Variable Annuity New Business","Variable_Annuity_New_BusinessReplyENTRY","Variable Annuity New BusinessReplyENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
            }
            // If the throw happened before setHierarchyInstanceID ran, the holder keeps its
            // earlier ID; the stored exception records the cause.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                                                                   new Object[]{"VariableAnnuityNewBusinessMM","VariableAnnuityNewBusinessMM","2010-03-19T23:10:21Z","Variable_Annuity_New_Business","Variable Annuity New Business","Variable_Annuity_New_BusinessReplyENTRY","Variable Annuity New BusinessReplyENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)}));
            // Uses the same status as a null result, so callers can tell the two cases apart only
            // by the exception and the message text.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

    

}
