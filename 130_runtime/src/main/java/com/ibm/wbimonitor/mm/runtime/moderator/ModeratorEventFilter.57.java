/*
 * Computes two keys for one kind of incoming event and stores them on the EventInfoHolder it is
 * given: a sequence index built from the event's progress and local counters, and a hierarchy
 * instance ID taken from the event header. Each method first checks an inherited config predicate
 * and returns without touching the holder if that key is not wanted. Values are read from the
 * event by XPath through getScalarValueOf and are then processed with the XPath function helpers.
 * Neither a null result nor a Throwable leaves the method; each is turned into a detailed message
 * and a failure status on the holder, plus a SEVERE log entry when logging allows it. Both methods
 * write the same message and status fields on failure, so when both fail, the one called last
 * decides what remains.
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
 * Relies on the superclass for getLogger, getLoggerName and the config predicates
 * needsEventSequenceIndex, needsHierarchyInstanceID and reportFilterFailureInLog.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
  /**
   * Set event sequence index.
   */
  private void getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFRETRIED_37(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
      // Method name passed to every logp call below so that log entries identify this method.
      final String METHOD = "getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFRETRIED_37";
      
      // When the index is not needed, nothing is set on the holder, including its status.
      if (!needsEventSequenceIndex(config)) return;
      
      // Padding uses fn:substring, which counts from 1 and, given only a start, runs to the end.
      // For a progress counter of 123 the length is 3, so characters 3 to 20 of the twenty zeros
      // give 18 zeros and the part becomes 21 characters wide. Progress 123 and local 5 therefore
      // yield 21 digits, a colon and 21 digits. Equal widths keep string order the same as counter
      // order. Each counter is read from the event twice, once to measure it and once to append
      // it.
      try {
        
        // Zero-padded progress counter, ':' and zero-padded local counter
        Object o = XPathFunctionsAndOperators.fnConcat(
          (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
            XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
              "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)))),
            XsAnyAtomicType.class),
          (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
            "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class),
          new XsAnyAtomicType[] {
            (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
            (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
              XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)))),
              XsAnyAtomicType.class),
            (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
              "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)
          });
        // Appending to a StringBuilder uses o's toString, so ret is the concatenated text. A null
        // o leaves the index null, which the check below treats as a failure.
        String ret = o == null ? null : new StringBuilder().append(o).toString();
        
        // Set result
        eventInfoHolder.setEventSequenceIndex(ret);
        
        // If null, then there has been some problem
        if (eventInfoHolder.getEventSequenceIndex()==null) {
          // SEVERE is written only when the logger accepts it and the config asks for filter
          // failures in the log. The last argument is empty because no exception exists on this
          // path.
          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
            LoggingUtil.logp(
              getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
              "CWMRT0052E",
              new Object[] {
                "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageFRETRIED",
                "Approve MortgageFRETRIED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFRETRIED/BPELData/bpc:eventProgressCounter))), Approve_MortgageFRETRIED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFRETRIED/BPELData/bpc:eventLocalCounter))), Approve_MortgageFRETRIED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""
              });
          }
          // The message and status are set whatever the logging settings are, so the holder alone
          // shows the failure.
          eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
          "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageFRETRIED",
          "Approve MortgageFRETRIED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFRETRIED/BPELData/bpc:eventProgressCounter))), Approve_MortgageFRETRIED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFRETRIED/BPELData/bpc:eventLocalCounter))), Approve_MortgageFRETRIED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
          // The method still returns normally, so the caller has to inspect this status to notice
          // the failure.
          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
        
        // This trace also runs after a null result, in which case it logs eventSequenceIndex=null.
        if (getLogger().isLoggable(WsLevel.FINEST)) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, 
            "eventSequenceIndex=" + ret);
        }
        
      } catch (Throwable t) {
        // The full stack trace goes only to FINE. The SEVERE entry carries the throwable as text
        // in its last argument.
        if (getLogger().isLoggable(WsLevel.FINE)) {
          getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
        }
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
          LoggingUtil.logp(
            getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
            "CWMRT0052E",
            new Object[] {
              "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageFRETRIED",
              "Approve MortgageFRETRIED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFRETRIED/BPELData/bpc:eventProgressCounter))), Approve_MortgageFRETRIED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFRETRIED/BPELData/bpc:eventLocalCounter))), Approve_MortgageFRETRIED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)
            });
        }
        // Keeps the Throwable itself on the holder, which is what separates this path from the
        // null path that sets the same status.
        eventInfoHolder.setFailureCausingException(t);
        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
          "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageFRETRIED",
          "Approve MortgageFRETRIED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFRETRIED/BPELData/bpc:eventProgressCounter))), Approve_MortgageFRETRIED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFRETRIED/BPELData/bpc:eventLocalCounter))), Approve_MortgageFRETRIED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
        // Same status as for a null result, so the status alone does not tell a null value from a
        // thrown error.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }
      
      
  }
  /**
   * Set ECS root instance ID.
   */
  private void getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFRETRIED_37(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
      // Method name passed to the logp calls for the hierarchy instance ID.
      final String METHOD = "getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFRETRIED_37";
      
      // When the hierarchy ID is not needed, the holder is left unchanged.
      if (!needsHierarchyInstanceID(config)) return;
      
      // Any Throwable from reading or converting the header value is caught below, not thrown to
      // the caller.
      try {
        
        // Reads the text of the header's ECSParentID and converts it to xs:string. This value, not
        // a separately computed root, becomes the hierarchy instance ID.
        Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
          "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
        // Converts the result to a plain String. A null result stays null and is reported as a
        // failure below.
        String ret = o == null ? null : new StringBuilder().append(o).toString();
        
        // Set result
        eventInfoHolder.setHierarchyInstanceID(ret);
        
        // If null, then there has been some problem
        if (eventInfoHolder.getHierarchyInstanceID()==null) {
          // Unlike the sequence method, the expression argument here is the text of the Java call
          // rather than an XPath expression.
          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
            LoggingUtil.logp(
              getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
              "CWMRT0051E",
              new Object[] {
                "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageFRETRIED",
                "Approve MortgageFRETRIED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""
              });
          }
          // Always recorded on the null path, independent of the log settings checked above.
          eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
          "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageFRETRIED",
          "Approve MortgageFRETRIED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
          // A status distinct from the sequence index failure, so the caller can tell which key
          // was missing.
          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
        
        // Trace of the stored value, which is also written when it is null.
        if (getLogger().isLoggable(WsLevel.FINEST)) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, 
            "hierarchyInstanceID=" + ret);
        }
        
      } catch (Throwable t) {
        // The stack trace is logged only at FINE detail.
        if (getLogger().isLoggable(WsLevel.FINE)) {
          getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
        }
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
          LoggingUtil.logp(
            getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
            "CWMRT0051E",
            new Object[] {
              "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageFRETRIED",
              "Approve MortgageFRETRIED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)
            });
        }
        // Stores the cause on the holder so that callers can reach it beyond the formatted
        // message.
        eventInfoHolder.setFailureCausingException(t);
        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
          "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageFRETRIED",
          "Approve MortgageFRETRIED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
        // The same status as the null path. The stored exception is what marks a thrown error.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
      }
      
      
  }

}
