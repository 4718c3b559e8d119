/*
 * Derives two identity values for a process-terminated event and stores them in a shared
 * EventInfoHolder: a sequence index built from the event's progress and local counters, and a
 * hierarchy instance ID read from the event header's ECSCurrentID text. Each method first asks an
 * inherited configuration check whether its value is needed, then evaluates its expression against
 * the event and stores the result. A null result or any Throwable is not rethrown. Instead, the
 * holder also receives a detailed CWMRT message and a failure status, and a SEVERE log entry is
 * written when logging and configuration allow it.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Subclass of the moderator's generic event filter. The logger, the configuration checks and the
 * failure-reporting switch all come from the superclass.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
  /**
   * Worked example, following XPath fn:substring (1-based start, to end of string): progress
   * counter 42 has two digits, so substring from position 2 of twenty zeros gives 19 zeros, then
   * '42'. Local counter 7 gives 20 zeros, then '7'. Each half is 21 characters for counters of up
   * to 21 digits, so string order of indexes follows counter order.
   */
  private void getSequenceID_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessTERMINATED_3(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
  {
    final String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessTERMINATED_3";

    // When no sequence index is needed, the holder is left untouched: its index, message and
    // status keep their earlier values.
    if (!this.needsEventSequenceIndex(config)) {
      return;
    }

    // Each counter is read twice: once to measure the digit count of its integer form rendered
    // back to a string, and once as the value placed after the padding.
    try {
      // zero-padded progress counter, ':', zero-padded local counter
      Object o = XPathFunctionsAndOperators.fnConcat(
        (XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(
          XPathFunctionsAndOperators.fnSubstring(
            new XsString("00000000000000000000"),
            XPathFunctionsAndOperators.fnStringLength(
              XPathFunctionsAndOperators.xsStringAtomic(
                (XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(
                  XPathFunctionsAndOperators.xsInteger_PreservingNull(
                    (String)event.getScalarValueOf(
                      "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()"
                    , "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)
                  )
                , XsAnyAtomicType.class)
              )
            )
          )
        , XsAnyAtomicType.class),
        (XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(
          XPathFunctionsAndOperators.xsInteger_PreservingNull(
            (String)event.getScalarValueOf(
              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()"
            , "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)
          )
        , XsAnyAtomicType.class),
        new XsAnyAtomicType[] {
        (XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(
          new XsString(":")
        , XsAnyAtomicType.class),
        (XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(
          XPathFunctionsAndOperators.fnSubstring(
            new XsString("00000000000000000000"),
            XPathFunctionsAndOperators.fnStringLength(
              XPathFunctionsAndOperators.xsStringAtomic(
                (XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(
                  XPathFunctionsAndOperators.xsInteger_PreservingNull(
                    (String)event.getScalarValueOf(
                      "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()"
                    , "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)
                  )
                , XsAnyAtomicType.class)
              )
            )
          )
        , XsAnyAtomicType.class),
        (XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(
          XPathFunctionsAndOperators.xsInteger_PreservingNull(
            (String)event.getScalarValueOf(
              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()"
            , "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)
          )
        , XsAnyAtomicType.class)
        }
      );
      // A null concat result stays null so the check below can flag it. Any other result becomes
      // its string form through StringBuilder.append.
      String ret = o == null ? null : new StringBuilder().append(o).toString();
      // The result is stored before the check, null included, so on this path the holder carries
      // this evaluation's outcome.
      eventInfoHolder.setEventSequenceIndex(ret);

      // A null index counts as a failure even though no exception was thrown.
      if (eventInfoHolder.getEventSequenceIndex() == null) {
        // Written only when the logger accepts SEVERE and the configuration asks for filter
        // failures to be reported. The last argument is empty because there is no exception to
        // show.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
            "CWMRT0052E",
            new Object[] { "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "OrderFeasibilityProcessTERMINATED", "OrderFeasibilityProcessTERMINATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessTERMINATED/BPELData/bpc:eventProgressCounter))), OrderFeasibilityProcessTERMINATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessTERMINATED/BPELData/bpc:eventLocalCounter))), OrderFeasibilityProcessTERMINATED/BPELData/bpc:eventLocalCounter)",
              event.getEventDisplayKey(),
              "" } );
        }
        // Set whether or not anything was logged, with the same arguments as the log entry, so the
        // reason for the failure stays with the holder.
        eventInfoHolder.setDetailedMessage(
          MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E")
            , "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "OrderFeasibilityProcessTERMINATED", "OrderFeasibilityProcessTERMINATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessTERMINATED/BPELData/bpc:eventProgressCounter))), OrderFeasibilityProcessTERMINATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessTERMINATED/BPELData/bpc:eventLocalCounter))), OrderFeasibilityProcessTERMINATED/BPELData/bpc:eventLocalCounter)",
              event.getEventDisplayKey(),
              "" )
        );
        // Status changes only on failure. A successful evaluation leaves whatever status the
        // holder already had.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }

      // Trace output also covers the null case, printed as eventSequenceIndex=null.
      if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
      }
    }

    catch(Throwable t) {
      // Catches every Throwable, including a failed cast of a marshalled value, so nothing leaves
      // this method. The full stack goes to FINE before the SEVERE entry.
      if (getLogger().isLoggable(WsLevel.FINE)) {
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
      }
      // Same message and arguments as the null case, except that the last argument carries the
      // stringified throwable.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
          "CWMRT0052E",
          new Object[] { "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "OrderFeasibilityProcessTERMINATED", "OrderFeasibilityProcessTERMINATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessTERMINATED/BPELData/bpc:eventProgressCounter))), OrderFeasibilityProcessTERMINATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessTERMINATED/BPELData/bpc:eventLocalCounter))), OrderFeasibilityProcessTERMINATED/BPELData/bpc:eventLocalCounter)",
            event.getEventDisplayKey(),
            com.ibm.wbimonitor.util.StringUtil.stringify(t) } );
      }
      // The throwable itself is kept on the holder next to the formatted message.
      eventInfoHolder.setFailureCausingException(t);
      eventInfoHolder.setDetailedMessage(
        MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E")
          , "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "OrderFeasibilityProcessTERMINATED", "OrderFeasibilityProcessTERMINATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessTERMINATED/BPELData/bpc:eventProgressCounter))), OrderFeasibilityProcessTERMINATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessTERMINATED/BPELData/bpc:eventLocalCounter))), OrderFeasibilityProcessTERMINATED/BPELData/bpc:eventLocalCounter)",
          event.getEventDisplayKey(),
          com.ibm.wbimonitor.util.StringUtil.stringify(t) )
      );
      // Same status as the null-result path, so the status alone does not say which of the two
      // occurred.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    }
  }

  /**
   * Mirrors the sequence-index method but copies the header value without reformatting, and it
   * reports CWMRT0051E and its own failure status.
   */
  private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessTERMINATED_3(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
  {
    final String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessTERMINATED_3";

    // Skipped entirely, leaving the holder unchanged, when the configuration does not need a
    // hierarchy instance ID.
    if (!this.needsHierarchyInstanceID(config)) {
      return;
    }

    try {
      // The header text is wrapped as an xs:string value. A null coming out of it is caught by the
      // check below.
      Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
        (String)currentEvent.getScalarValueOf(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()"
        , "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)
      );
      // As in the sequence-index method, null stays null and anything else becomes its string
      // form.
      String ret = o == null ? null : new StringBuilder().append(o).toString();

      eventInfoHolder.setHierarchyInstanceID(ret);

      // Only null fails here. An empty-string ID passes the check and is stored as is.
      if (eventInfoHolder.getHierarchyInstanceID() == null) {
        // The expression argument in this message is the Java call text above, not an XPath
        // expression as in the sequence-index messages.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
            "CWMRT0051E",
            new Object[] { "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "OrderFeasibilityProcessTERMINATED", "OrderFeasibilityProcessTERMINATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
              currentEvent.getEventDisplayKey(),
              "" } );
        }
        // The detailed message is recorded even when logging is off.
        eventInfoHolder.setDetailedMessage(
          MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E")
            , "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "OrderFeasibilityProcessTERMINATED", "OrderFeasibilityProcessTERMINATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
              currentEvent.getEventDisplayKey(),
              "" )
        );
        // Status is changed only when the ID is missing. Success leaves the existing status in
        // place.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
      }

      // The trace includes null IDs, printed as hierarchyInstanceID=null.
      if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
      }
    }

    catch(Throwable t) {
      // Any Throwable from reading or converting the header value ends here. The stack is traced
      // at FINE first.
      if (getLogger().isLoggable(WsLevel.FINE)) {
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
      }
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
          "CWMRT0051E",
          new Object[] { "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "OrderFeasibilityProcessTERMINATED", "OrderFeasibilityProcessTERMINATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
            currentEvent.getEventDisplayKey(),
            com.ibm.wbimonitor.util.StringUtil.stringify(t) } );
      }
      // The throwable is kept on the holder, and the detailed message that follows includes its
      // stringified form.
      eventInfoHolder.setFailureCausingException(t);
      eventInfoHolder.setDetailedMessage(
        MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E")
          , "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "OrderFeasibilityProcessTERMINATED", "OrderFeasibilityProcessTERMINATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
          currentEvent.getEventDisplayKey(),
          com.ibm.wbimonitor.util.StringUtil.stringify(t) )
      );
      // Exception and null result both end in this same status.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
    }
  }

}
