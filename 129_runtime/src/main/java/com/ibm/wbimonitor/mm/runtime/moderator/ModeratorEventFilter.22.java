/*
 * Builds two keys for one inbound event kind of the monitor model: a fixed-width sequence index
 * made from the event's progress and local counters, and a hierarchy instance ID read from the
 * event header's parent ID. Each method first asks an inherited config check whether its value is
 * needed, then evaluates its expression against the EventWrapper and stores the result on the
 * EventInfoHolder passed in. A null result or any Throwable leads to an optional SEVERE log entry,
 * a formatted detailed message and a failure status on the holder, and a Throwable is also
 * recorded as the failure cause. The two methods share no state other than that holder.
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
 * Moderator event filter for the VariableAnnuityNewBusinessMM monitor model.
 * Computes the event sequence index and the root instance ID for the
 * Process ApplicationEXIT inbound event and records failures on the event info holder.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter  {

  // snippet for IE Process ApplicationEXIT
  private void getSequenceID_MC_Variable_Annuity_New_Business_IE_Process_ApplicationEXIT_14(
    EventWrapper event, EventInfoHolder eventInfoHolder,
    final Config config) {
    // Passed as the source method name in every log record this method writes, so log entries can
    // be traced back to this evaluation.
    final String METHOD = "getSequenceID_MC_Variable_Annuity_New_Business_IE_Process_ApplicationEXIT_14";
    // When the config does not ask for a sequence index, the method returns before touching the
    // holder, so no index, message or status is set.
    if (!needsEventSequenceIndex(config))
      return;
    // Throwable is caught rather than Exception, so errors raised while evaluating the expression
    // are also turned into a failure status on the holder instead of escaping to the caller.
    try {
      // Remains null if the expression yields null, and that null is what triggers the failure
      // path below.
      String ret = null;
      {
        // zero-padded progress counter, ':' and zero-padded local counter
        Object _o14 = XPathFunctionsAndOperators.fnConcat(
          (XsAnyAtomicType) InternalMarshall.instance.marshall(
            XPathFunctionsAndOperators.fnSubstring(
              new XsString("00000000000000000000"),//$NON-NLS$
              XPathFunctionsAndOperators.fnStringLength(
                XPathFunctionsAndOperators.xsStringAtomic(
                  (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                      (String) event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",//$NON-NLS$
                        "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",//$NON-NLS$
                        String.class)//$NON-NLS$
                    ),
                    XsAnyAtomicType.class)
                )
              )
            ),
            XsAnyAtomicType.class),
          (XsAnyAtomicType) InternalMarshall.instance.marshall(
            XPathFunctionsAndOperators.xsInteger_PreservingNull(
              (String) event.getScalarValueOf(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",//$NON-NLS$
                "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",//$NON-NLS$
              String.class)//$NON-NLS$
            ),
            XsAnyAtomicType.class
          ),
          new XsAnyAtomicType[]{
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
              new XsString(":"),//$NON-NLS$
              XsAnyAtomicType.class
            ),
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
              XPathFunctionsAndOperators.fnSubstring(
                new XsString("00000000000000000000"),//$NON-NLS$
                XPathFunctionsAndOperators.fnStringLength(
                  XPathFunctionsAndOperators.xsStringAtomic(
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                      XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        (String) event.getScalarValueOf(
                          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",//$NON-NLS$
                          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",//$NON-NLS$
                          String.class)//$NON-NLS$
                      ),
                      XsAnyAtomicType.class)
                  )
                )
              ),
              XsAnyAtomicType.class),
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
              XPathFunctionsAndOperators.xsInteger_PreservingNull(
                (String) event.getScalarValueOf(
                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",//$NON-NLS$
                  "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",//$NON-NLS$
                  String.class)//$NON-NLS$
              ),
              XsAnyAtomicType.class
            )
          });
    // Converts the concatenated result to a plain Java string; a null expression result is kept as
    // null rather than turned into the text "null".
    ret = _o14 == null ? null: String.valueOf(_o14);
    };
    // The check below reads the value back through the holder's getter rather than testing ret, so
    // the failure decision rests on what the holder actually stored.
    eventInfoHolder.setEventSequenceIndex(ret);
    // The failure path covers a null result without an exception, for example when the expression
    // produces no value; the thrown case is handled in the catch block instead.
    if (eventInfoHolder.getEventSequenceIndex() == null) {
      // The SEVERE entry is written only when the logger accepts that level and the config asks
      // for filter failures to be reported in the log.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
        LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),METHOD,
          "CWMRT0052E",//$NON-NLS$
          new Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Process_ApplicationEXIT", "Process ApplicationEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ApplicationEXIT/BPELData/bpc:eventProgressCounter))), Process_ApplicationEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ApplicationEXIT/BPELData/bpc:eventLocalCounter))), Process_ApplicationEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""});//$NON-NLS$//$NON-NLS$
      }
      // The detailed message is set whether or not the log entry was written. Its arguments
      // include the source expression text and the event's display key, and the last argument is
      // empty because no exception exists here.
      eventInfoHolder.setDetailedMessage(MessageFormat.format(
        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), //$NON-NLS$
         "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Process_ApplicationEXIT", "Process ApplicationEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ApplicationEXIT/BPELData/bpc:eventProgressCounter))), Process_ApplicationEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ApplicationEXIT/BPELData/bpc:eventLocalCounter))), Process_ApplicationEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""//$NON-NLS$
      ));
      // Marks the event as failed at the sequence-number step. The holder keeps whatever null
      // index was stored above.
      eventInfoHolder.setStatus(
        EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING
      );
    }
    // Traces the computed index at FINEST; a null value appears as the text "null".
    if (getLogger().isLoggable(WsLevel.FINEST))
      getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,"eventSequenceIndex=" +String.valueOf(ret));//$NON-NLS$
    } catch (final Throwable t) {
      // The full stack trace goes only to the FINE log; the SEVERE entry below carries the
      // exception in stringified form as its last message argument.
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);//$NON-NLS$
      // Same guard as the non-exception path, so the configuration that suppresses SEVERE failure
      // logging applies here too.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
        LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),METHOD,
          "CWMRT0052E",//$NON-NLS$
          new Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Process_ApplicationEXIT", "Process ApplicationEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ApplicationEXIT/BPELData/bpc:eventProgressCounter))), Process_ApplicationEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ApplicationEXIT/BPELData/bpc:eventLocalCounter))), Process_ApplicationEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(t)});//$NON-NLS$//$NON-NLS$
      }
      // Keeps the Throwable itself on the holder, in addition to its stringified form inside the
      // detailed message.
      eventInfoHolder.setFailureCausingException(t);
      // Uses the same message key and arguments as the null-result case, except that the last
      // argument carries the stringified Throwable instead of an empty string.
      eventInfoHolder.setDetailedMessage(MessageFormat.format(
        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),//$NON-NLS$
         "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Process_ApplicationEXIT", "Process ApplicationEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ApplicationEXIT/BPELData/bpc:eventProgressCounter))), Process_ApplicationEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ApplicationEXIT/BPELData/bpc:eventLocalCounter))), Process_ApplicationEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(t)//$NON-NLS$
      ));
      // Gives the same status as a null result, so callers reading only the status cannot tell an
      // exception apart from a missing value.
      eventInfoHolder.setStatus(
        EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING
      );
    }

  }

  // snippet for IE Process ApplicationEXIT
  private void getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Process_ApplicationEXIT_14(
    EventWrapper currentEvent, EventInfoHolder eventInfoHolder,
    final Config config) {
    // Passed as the source method name to each log call in this method.
    final String METHOD =
      "getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Process_ApplicationEXIT_14";
    // Skipped entirely when the config does not need a hierarchy instance ID, leaving the holder's
    // ID, message and status untouched.
    if (!needsHierarchyInstanceID(config))
      return;
    // As in the sequence-index method, any Throwable from reading or converting the header value
    // is caught and recorded as a failure.
    try {
      // Stays null when the header has no parent ID value, which leads to the failure path below.
      String ret = null;
      {
        // The ID is the event header's ECSParentID text converted to an XML string type; the
        // null-preserving conversion lets an absent value come through as null instead of an empty
        // string.
        Object _o14 = XPathFunctionsAndOperators.xsString_PreservingNull(
          (String) currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",//$NON-NLS$
            "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",//$NON-NLS$
            String.class)//$NON-NLS$
        );
        // A null result stays null, so a missing parent ID is reported as a failure rather than
        // stored as the text "null".
        ret = _o14 == null ? null: String.valueOf(_o14);
      };
      // Stored before the check, so on failure the holder still ends up with a null hierarchy
      // instance ID.
      eventInfoHolder.setHierarchyInstanceID(ret);
      // Reads the value back from the holder to decide failure, mirroring the sequence-index
      // method.
      if (eventInfoHolder.getHierarchyInstanceID() == null) {
        // Logged only when SEVERE is enabled and the config asks for filter failures to be
        // reported. The message embeds the Java call text that produced the value, not an XPath
        // expression.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
          LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),METHOD,
            "CWMRT0051E",//$NON-NLS$
            new Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Process_ApplicationEXIT", "Process ApplicationEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""});//$NON-NLS$//$NON-NLS$
        }
        // Set regardless of the logging decision, with an empty last argument because no exception
        // occurred.
        eventInfoHolder.setDetailedMessage(MessageFormat.format(
          RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),//$NON-NLS$
           "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Process_ApplicationEXIT", "Process ApplicationEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""//$NON-NLS$
        ));
        // Uses the root-instance failure status, distinct from the sequence-number status, so the
        // failing step can be identified from the holder.
        eventInfoHolder.setStatus(
          EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING
        );
        }
      // Traces the resolved ID at FINEST, printing "null" when it is missing.
      if (getLogger().isLoggable(WsLevel.FINEST))
        getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,"hierarchyInstanceID=" +String.valueOf(ret));//$NON-NLS$
    } catch (final Throwable t) {
      // The stack trace is kept at FINE; the SEVERE message below carries only the stringified
      // exception.
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);//$NON-NLS$
      // Same guard as the null-result branch, so report settings in the config control both
      // failure kinds alike.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
        LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),METHOD,
          "CWMRT0051E",//$NON-NLS$
          new Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Process_ApplicationEXIT", "Process ApplicationEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)});//$NON-NLS$//$NON-NLS$
      }
      // Keeps the Throwable itself on the holder alongside the detailed message.
      eventInfoHolder.setFailureCausingException(t);
      // Same message key and arguments as the null-result case, with the stringified Throwable as
      // the final argument.
      eventInfoHolder.setDetailedMessage(MessageFormat.format(
        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),//$NON-NLS$
         "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Process_ApplicationEXIT", "Process ApplicationEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)//$NON-NLS$
      ));
      // An exception and a null ID end with the same status; only the recorded failure cause tells
      // them apart.
      eventInfoHolder.setStatus(
        EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING
      );
    }

  }

}
