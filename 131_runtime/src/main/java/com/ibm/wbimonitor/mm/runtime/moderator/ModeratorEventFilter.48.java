/*
 * Derives two keys from a wrapped event by path lookups into its XML content: a sortable sequence
 * index built from two counters, and a hierarchy root instance ID taken from one header field.
 * Each method first asks the configuration whether its key is needed. If so, it evaluates its
 * expression, stores the text form in the shared EventInfoHolder, and reads it back to decide
 * whether it succeeded. A null result and a thrown Throwable take the same reporting route: an
 * optional SEVERE log entry, a detailed message built from the same arguments, and a failure
 * status on the holder. Only the throw path also records the exception and puts its text in the
 * last message argument.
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
 * Event filter of the monitor model. Holds, among others, the methods that work out the
 * event sequence index and the root instance ID for an event, record the result, and log
 * or report any failure.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {


  /**
   * This method is the event sequence index getting method for the specific event filter
   * (the specified event is determined from the event name)
   *
   * @param event The event that is currently being filtered
   * @param eventInfoHolder A holder for the result of finding the event sequence index, and any error cause information, as well
   * @param config The configuration object that contains the settings related to the filtering
   */
  private void getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityCOMPFAILED_34(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    // The method name as a string, passed to every log call so that entries from this method can
    // be told apart.
    final String METHOD = "getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityCOMPFAILED_34";

    // Skip when the configuration does not need an event sequence index.
    if (!needsEventSequenceIndex(config))
      return;

    try {
      // If this cast fails or any of the below XPath processing throws
      // exceptions then the event sequence index computation fails.

      Object o;

                    // Builds "<padded progress counter>:<padded local counter>". Each counter is
                    // read as text, converted to an integer and back to a string to get its digit
                    // count L. The pad is the substring of twenty zeros starting at position L,
                    // which under XPath's one-based fn:substring keeps 21 - L zeros. With progress
                    // counter 42 and local counter 7, this gives 19 zeros then 42, a colon, then
                    // 20 zeros then 7. Each half is then 21 characters, so for non-negative
                    // counters of up to 20 digits the strings sort in numeric order. Each path is
                    // read twice: once for the length and once for the digits.
                    o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)});
      // A null expression result stays null rather than becoming the text "null", so the check
      // below can catch it.
      String ret = (o == null) ? null : (o.toString());

      // Store the event sequence index; report the error if it is null.
      eventInfoHolder.setEventSequenceIndex(ret);

      // The check reads the value back from the holder, so success is judged by what was stored,
      // not by the local variable.
      if (eventInfoHolder.getEventSequenceIndex() == null) {
                          // A log entry needs both SEVERE enabled and the configuration asking for
                          // filter failures in the log. The last message argument is empty here
                          // because there is no exception.
                          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                                             METHOD,
                                             "CWMRT0052E", new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityCOMPFAILED",
                                                                         "PerformCustomerOrderFeasibilityCOMPFAILED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityCOMPFAILED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityCOMPFAILED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityCOMPFAILED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityCOMPFAILED/BPELData/bpc:eventLocalCounter)",
                                                                         event.getEventDisplayKey(), ""});
                          }
        // The detailed message is set whether or not the log entry was written, so the holder
        // carries the reason for a null index either way. Its arguments match the log call,
        // including the model expression text given as the failing expression.
        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityCOMPFAILED",
                                                                    "PerformCustomerOrderFeasibilityCOMPFAILED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityCOMPFAILED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityCOMPFAILED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityCOMPFAILED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityCOMPFAILED/BPELData/bpc:eventLocalCounter)",
                                                                    event.getEventDisplayKey(), ""));
        // The status is set after the message and marks this event as having failed the sequence
        // index lookup.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }

      // Traces the stored value, null included, on both the success and null-result paths; nothing
      // is traced here after a throw.
      if ( getLogger().isLoggable( WsLevel.FINEST ) )
        getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD,
                          "eventSequenceIndex=" + ret );
    } catch (Throwable t) {
      // The full stack is written only at FINE; the SEVERE entry below carries just the
      // stringified throwable.
      if ( getLogger().isLoggable( WsLevel.FINE ))
        getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD,
                          "stack", t );

                  // Same gate and arguments as the null-result log entry, except that the last
                  // argument now holds the stringified throwable.
                  if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                                     METHOD,
                                     "CWMRT0052E", new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityCOMPFAILED",
                                                                 "PerformCustomerOrderFeasibilityCOMPFAILED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityCOMPFAILED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityCOMPFAILED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityCOMPFAILED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityCOMPFAILED/BPELData/bpc:eventLocalCounter)",
                                                                 event.getEventDisplayKey(), StringUtil.stringify(t)});
                  }
      // Only this path keeps the exception itself on the holder; a null result leaves it unset by
      // this method.
      eventInfoHolder.setFailureCausingException(t);
      // The catch block does not reset the sequence index, so a value stored before a later throw
      // stays in the holder alongside this message.
      eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityCOMPFAILED", "PerformCustomerOrderFeasibilityCOMPFAILED",
                                                              "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityCOMPFAILED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityCOMPFAILED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityCOMPFAILED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityCOMPFAILED/BPELData/bpc:eventLocalCounter)",
                                                              event.getEventDisplayKey(), StringUtil.stringify(t)));
      // Same status as the null-result case, so the status alone does not tell the two apart; the
      // recorded exception does.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    }
  }


    /**
     * Looks up the hierarchy root instance ID for the same event type. It follows the same store,
     * read-back and report pattern as the sequence index method, but with its own message code and
     * failure status.
     */
    private void getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityCOMPFAILED_34( EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
    final String METHOD = "getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityCOMPFAILED_34";

    // Skip when the configuration does not need a hierarchy root instance ID.
    if (!needsHierarchyInstanceID(config))
      return;

    try {
      // If this cast fails or any of the below XPath processing throws
      // exceptions then the hierarchy root instance ID computation fails.

      Object o;

            // Reads the text of the ECSCurrentID header field and converts it to an xs:string
            // value. No padding or combining is done, so the ID comes from that single field.
            o = (Object) XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
      // A null result stays null here so that it is reported below instead of being stored as
      // text.
      String ret = (o == null) ? null : (o.toString());

      // Store the hierarchy root instance ID; report the error if it is null.
      eventInfoHolder.setHierarchyInstanceID(ret);

      // As with the sequence index, success is judged from the value the holder stored.
      if (eventInfoHolder.getHierarchyInstanceID() == null) {
                          // Here the failing-expression argument is the text of the Java lookup
                          // call rather than a model expression. The last argument is empty
                          // because there is no exception.
                          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                                             METHOD,
                                             "CWMRT0051E", new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityCOMPFAILED",
                                                                         "PerformCustomerOrderFeasibilityCOMPFAILED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                                                                         currentEvent.getEventDisplayKey(), ""});
                          }
        // Set whether or not the SEVERE entry was written, so the reason for a null ID is always
        // on the holder.
        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityCOMPFAILED",
                                                                    "PerformCustomerOrderFeasibilityCOMPFAILED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                                                                    currentEvent.getEventDisplayKey(), ""));
        // This status differs from the one used for sequence index failures, so the two lookups
        // can be told apart.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
      }

      // Traces the stored ID, null included; this line is skipped when the lookup throws.
      if ( getLogger().isLoggable( WsLevel.FINEST ) )
        getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD,
                          "hierarchyInstanceID=" + ret );

    } catch (Throwable t) {
      // The stack trace goes out only at FINE, separately from the SEVERE summary.
      if ( getLogger().isLoggable( WsLevel.FINE ))
        getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD,
                          "stack", t );

                  // Same gate as the null-result case; the last argument now holds the stringified
                  // throwable.
                  if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                                     METHOD,
                                     "CWMRT0051E", new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityCOMPFAILED",
                                                                 "PerformCustomerOrderFeasibilityCOMPFAILED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                                                                 currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
                  }
      // The exception is recorded only on this path, which is what sets it apart from a plain null
      // result.
      eventInfoHolder.setFailureCausingException(t);
      // The message repeats the log arguments, so it is available even when the SEVERE entry was
      // suppressed.
      eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityCOMPFAILED", "PerformCustomerOrderFeasibilityCOMPFAILED",
                                                              "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                                                              currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
      // The status is set last, after the exception and message are recorded.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
    }
  }

}
