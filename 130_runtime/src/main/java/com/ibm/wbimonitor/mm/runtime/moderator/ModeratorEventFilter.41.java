/*
 * Computes two values for a single incoming event and stores them in an EventInfoHolder: a
 * sequence index built from the event's progress and local counters, and a hierarchy instance ID
 * read from the parent ID in the event header. Both private methods follow the same shape: return
 * early unless the Config asks for the value, evaluate an expression over the event through
 * XPathFunctionsAndOperators, store the result in the holder, and check what the holder then
 * reports. When the result is null, or a Throwable escapes the evaluation, the method does not
 * rethrow; instead it attaches a formatted CWMRT message and a failure status to the holder. The
 * methods use no fields of their own, so the holder passed in carries all outcome state and the
 * caller reads the status from it after each call. Logging goes through the superclass logger, and
 * SEVERE records are written only when reportFilterFailureInLog also allows them.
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
 * Moderator event filter routines that compute, for one event, its sequence
 * index and its root instance ID, and record the outcome and any failure in
 * the event info holder.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

  /**
   * Fills the holder's event sequence index for a Check_Credit_ScoreFCOMPLETED event and never
   * throws out of its try block. The caller learns the outcome only from the holder: a non-null
   * index on success, or status FAILED_SEQUENCE_NUMBER_GETTING plus a CWMRT0052E detail message on
   * failure.
   */
  private void getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFCOMPLETED_21(EventWrapper event, EventInfoHolder eventInfoHolder,
                                                                                                    Config config)
  {
    // Passed as the source method to every log call below, so trace and SEVERE records from this
    // routine can be told apart from those of the root instance ID routine.
    final String METHOD = "getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFCOMPLETED_21";
    // When the config does not call for a sequence index, the method returns before touching the
    // holder, so the holder's index, status and message keep whatever values they already had.
    if (!needsEventSequenceIndex(config))
      return;

    // fnConcat takes two parts directly and the rest as an array: padding, progress counter, ':',
    // padding, local counter. Each padding is fn:substring of a 20-zero string, starting at the
    // counter's string length; under XPath's 1-based rule this leaves 21 minus that length zeros.
    // Example: progress counter 42 (length 2) gives 19 zeros then 42, and local counter 7 gives 20
    // zeros then 7, so the index is 19 zeros, 42, ':', 20 zeros, 7. Both fields come out 21
    // characters wide. Each counter is read from the event twice, once to measure it and once to
    // append it.
    try {
      // zero-padded progress counter, ':', zero-padded local counter
      Object o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                                                                                                                                                        XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                                                                                                                                                                                                                                                                                                                       "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                                                                                                                                                                                                                                                                                                       java.lang.String.class)),
                                                                                                                                                                                                                                                                                                                             com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))),
                                                                                                                                                        com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
                                                                                                                                                              (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                                                                                                                                                                                                                                                                                                                                                         "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                                                                                                                                                                                                                                                                                                                                         java.lang.String.class)),
                                                                                                                                                                                                                                                                                                                               com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
                                                                                                                                                                                                                                                                                                                               new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[] {
                                                                                                                                                                                                                                                                                                                                                                                                                            (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"),
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                       com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                       (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                             "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                             java.lang.String.class)),
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                               com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))),
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                           com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                           (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                   "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                   java.lang.String.class)),
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                 com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                });
      // A null expression result stays null. Any other object is turned into its string form
      // through StringBuilder.append, which goes through String.valueOf and so uses the object's
      // toString.
      final String ret = o == null ? null : new StringBuilder().append(o).toString();
      // The result is stored before it is validated, so a null index is also handed to the holder
      // on the failure path.
      eventInfoHolder.setEventSequenceIndex(ret);
      // The check reads the value back from the holder rather than testing ret, so the failure
      // branch follows whatever the holder reports after the set call.
      if (eventInfoHolder.getEventSequenceIndex() == null) {
        // The SEVERE record needs both the logger level and the config's failure-reporting flag.
        // The detail message and status below are set whether or not either condition holds.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
          // The arguments are the literal identifiers of this model, its version timestamp, the
          // context and the event entry, then the expression text, the event's display key, and an
          // empty final slot. On the catch path that final slot carries the stringified Throwable
          // instead.
          LoggingUtil.logp(getLogger(),
                           WsLevel.SEVERE,
                            getLoggerName(),
                            METHOD,
                            "CWMRT0052E",
                            new Object[] {
                          "MortgageRefinancingMM",
                           "MortgageRefinancingMM",
                           "2009-10-30T11:38:52Z",
                           "CollateMortgageDetailsSubProcess",
                           "CollateMortgageDetailsSubProcess" ,
                           "Check_Credit_ScoreFCOMPLETED",
                           "Check Credit ScoreFCOMPLETED",
                           "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFCOMPLETED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreFCOMPLETED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFCOMPLETED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreFCOMPLETED/BPELData/bpc:eventLocalCounter)",
                           event.getEventDisplayKey(),
                          ""});

        }

        // The same CWMRT0052E text is also formatted into the holder, so the failure detail
        // reaches the caller even when logging is off. resolveMessageAndKey supplies the pattern,
        // and MessageFormat fills its placeholders in argument order.
        eventInfoHolder.setDetailedMessage(MessageFormat.format(
           RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                "MortgageRefinancingMM",
                "MortgageRefinancingMM",
                "2009-10-30T11:38:52Z",
                "CollateMortgageDetailsSubProcess",
                "CollateMortgageDetailsSubProcess" ,
                "Check_Credit_ScoreFCOMPLETED",
                "Check Credit ScoreFCOMPLETED",
                "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFCOMPLETED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreFCOMPLETED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFCOMPLETED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreFCOMPLETED/BPELData/bpc:eventLocalCounter)",
                event.getEventDisplayKey(),
                ""));
        // Marks the sequence-number step as failed for this event. The holder keeps the null index
        // alongside this status.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }
      // Trace output is written on both success and null outcomes, and prints
      // eventSequenceIndex=null in the latter case.
      if (getLogger().isLoggable(WsLevel.FINEST))
        getLogger().logp(WsLevel.FINEST,
                          getLoggerName(),
                          METHOD,
                          new StringBuilder().append("eventSequenceIndex=").append(ret).toString());
    } catch (Throwable t) {
      // Reached for any Throwable thrown in the try, including Errors and ClassCastExceptions from
      // the casts in the expression. The stack trace goes out at FINE only, while the summary
      // below goes out at SEVERE. If the throw came before the set call, this method leaves the
      // holder's index unchanged.
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE,
                          getLoggerName(),
                          METHOD,
                          "stack",
                          t);
      // Uses the same gate as the null case, but the last message argument now carries
      // StringUtil.stringify of the Throwable instead of an empty string.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
        LoggingUtil.logp(getLogger(),
                          WsLevel.SEVERE,
                          getLoggerName(),
                          METHOD,
                          "CWMRT0052E",
                          new Object[] {
                  "MortgageRefinancingMM",
                   "MortgageRefinancingMM",
                   "2009-10-30T11:38:52Z",
                   "CollateMortgageDetailsSubProcess",
                   "CollateMortgageDetailsSubProcess" ,
                   "Check_Credit_ScoreFCOMPLETED",
                   "Check Credit ScoreFCOMPLETED",
                   "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFCOMPLETED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreFCOMPLETED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFCOMPLETED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreFCOMPLETED/BPELData/bpc:eventLocalCounter)",
                   event.getEventDisplayKey(),
                  StringUtil.stringify(t) });
      }
      // Keeps the Throwable on the holder, so the cause is available there as well as in the
      // formatted message text.
      eventInfoHolder.setFailureCausingException(t);
      // Built the same way as the null-result message, so both failure paths leave the holder with
      // a CWMRT0052E detail; only the last argument differs.
      eventInfoHolder.setDetailedMessage(MessageFormat.format(
          RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                 "MortgageRefinancingMM",
                 "MortgageRefinancingMM",
                 "2009-10-30T11:38:52Z",
                 "CollateMortgageDetailsSubProcess",
                 "CollateMortgageDetailsSubProcess" ,
                 "Check_Credit_ScoreFCOMPLETED",
                 "Check Credit ScoreFCOMPLETED",
                 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFCOMPLETED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreFCOMPLETED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFCOMPLETED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreFCOMPLETED/BPELData/bpc:eventLocalCounter)",
                 event.getEventDisplayKey(),
                 StringUtil.stringify(t)));
      // Both failure paths end with the same status. The failure-causing exception is set only on
      // this path, so the status alone does not tell a null result from a thrown one.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    }
  }
  /**
   * Fills the holder's hierarchy instance ID from the ECSParentID text in the event header.
   * Failure handling mirrors the sequence index routine but uses CWMRT0051E and
   * FAILED_ROOT_INSTANCE_ID_GETTING.
   */
  private void getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFCOMPLETED_21(EventWrapper currentEvent, EventInfoHolder eventInfoHolder,
                                                                                                        Config config)
  {
    // Passed as the source method to each log call in this routine.
    final String METHOD = "getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFCOMPLETED_21";
    // Returns without touching the holder when the config does not need a hierarchy instance ID.
    // This check is independent of needsEventSequenceIndex, so either value can be computed
    // without the other.
    if (!needsHierarchyInstanceID(config))
      return;

    // Lookup, store, null check and trace all sit inside the try, so a Throwable from any of them
    // ends in the catch below instead of reaching the caller.
    try {
      // The ECSParentID text node is fetched as a String and passed through
      // xsString_PreservingNull. Unlike the sequence index, no padding or concatenation is
      // applied, so the stored ID is that text after conversion.
      Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                                                                                                      "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                                                                      java.lang.String.class));
      // Uses the same null-preserving string conversion as the sequence index routine: null stays
      // null, and anything else becomes its toString form.
      final String ret = o == null ? null : new StringBuilder().append(o).toString();
      // Stored before the check, so a null ID is handed to the holder together with the failure
      // status set below.
      eventInfoHolder.setHierarchyInstanceID(ret);
      // Like the sequence routine, this tests the value read back from the holder, not the local
      // ret.
      if (eventInfoHolder.getHierarchyInstanceID() == null) {
        // Gated on both the SEVERE level and the config flag. Unlike the sequence routine's
        // arguments, the expression slot here holds the text of the Java call rather than an XPath
        // expression.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
          // The arguments follow the same order as the sequence routine's message; the final slot
          // stays empty because no Throwable exists on this path.
          LoggingUtil.logp(getLogger(),
                           WsLevel.SEVERE,
                           getLoggerName(),
                           METHOD,
                           "CWMRT0051E",
                           new Object[] {
                        "MortgageRefinancingMM",
                         "MortgageRefinancingMM",
                         "2009-10-30T11:38:52Z",
                         "CollateMortgageDetailsSubProcess",
                         "CollateMortgageDetailsSubProcess" ,
                         "Check_Credit_ScoreFCOMPLETED",
                         "Check Credit ScoreFCOMPLETED",
                         "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
                         currentEvent.getEventDisplayKey(),
                        ""});

        }

        // Set regardless of logging, so the caller always receives the CWMRT0051E detail whenever
        // the ID is null.
        eventInfoHolder.setDetailedMessage(MessageFormat.format(
               RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                       "MortgageRefinancingMM",
                       "MortgageRefinancingMM",
                       "2009-10-30T11:38:52Z",
                       "CollateMortgageDetailsSubProcess",
                       "CollateMortgageDetailsSubProcess" ,
                       "Check_Credit_ScoreFCOMPLETED",
                       "Check Credit ScoreFCOMPLETED",
                       "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
                       currentEvent.getEventDisplayKey(),
                       ""));
        // Marks the root instance ID step as failed; the sequence index step uses its own status
        // constant, so the two failures stay distinguishable.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
      }
      // Prints hierarchyInstanceID=null when the lookup produced nothing, so the trace shows
      // failures as well as successes.
      if (getLogger().isLoggable(WsLevel.FINEST))
        getLogger().logp(WsLevel.FINEST,
                         getLoggerName(),
                         METHOD,
                         new StringBuilder().append("hierarchyInstanceID=").append(ret).toString());
    } catch (Throwable t) {
      // Any Throwable from the try lands here, and the stack trace is emitted only when FINE is
      // enabled.
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE,
                            getLoggerName(),
                            METHOD,
                            "stack",
                             t);

      // The SEVERE record's final argument is the stringified Throwable, where the null path
      // passes an empty string.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
         // The argument array matches the one formatted into the holder below, so the logged text
         // and the holder's detail agree.
         LoggingUtil.logp(getLogger(),
                           WsLevel.SEVERE,
                           getLoggerName(),
                           METHOD,
                         "CWMRT0051E",
                           new Object[] {
                   "MortgageRefinancingMM",
                    "MortgageRefinancingMM",
                    "2009-10-30T11:38:52Z",
                    "CollateMortgageDetailsSubProcess",
                    "CollateMortgageDetailsSubProcess" ,
                    "Check_Credit_ScoreFCOMPLETED",
                    "Check Credit ScoreFCOMPLETED",
                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
                     currentEvent.getEventDisplayKey(),
                     StringUtil.stringify(t) });
      }
      // Records the cause on the holder alongside the message and status that are set next.
      eventInfoHolder.setFailureCausingException(t);
      // Formatted from the same arguments as the SEVERE record, including the stringified
      // Throwable.
      eventInfoHolder.setDetailedMessage(MessageFormat.format(
          RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                  "MortgageRefinancingMM",
                  "MortgageRefinancingMM",
                  "2009-10-30T11:38:52Z",
                  "CollateMortgageDetailsSubProcess",
                  "CollateMortgageDetailsSubProcess" ,
                  "Check_Credit_ScoreFCOMPLETED",
                  "Check Credit ScoreFCOMPLETED",
                  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
                  currentEvent.getEventDisplayKey(),
                  StringUtil.stringify(t)));
        // The status matches the null-result path; within this method, only the stored exception
        // distinguishes a thrown failure from a missing ID.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
     }
  }
}
