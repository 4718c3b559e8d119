/*
 * Derives two per-event keys from an event's XML: a sequence index built from the progress and
 * local counters, and a hierarchy instance ID read from the ECS parent ID. Each method runs only
 * when the config says its key is needed, and it writes its result into the EventInfoHolder that
 * the caller passes in. When the result is null or a Throwable is thrown, the method stores a
 * detailed message and a failure status on that holder. When SEVERE logging is enabled and the
 * config asks for filter failures to be reported, it also logs a SEVERE entry.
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
 * Relies on the inherited helpers needsEventSequenceIndex, needsHierarchyInstanceID,
 * reportFilterFailureInLog, getLogger and getLoggerName. Both methods report their outcome only
 * through the holder and never through a return value or an exception.
 */
public class ModeratorEventFilter extends
      com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {



// Builds the event sequence index from the zero-padded progress and local counters
// and records it, or the failure details, on the event info holder.
private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersENTRY_25(
                                          EventWrapper event,
                                          EventInfoHolder eventInfoHolder, Config config) {
      // Serves as the method name passed to every logp call, so trace and SEVERE entries can be
      // matched to this method.
      final String METHOD = 
         "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersENTRY_25";
  // When the config does not need a sequence index, the holder is left untouched, including its
  // status and detailed message.
  if (needsEventSequenceIndex(config)) {
  // Catching Throwable turns any failure in reading or converting the counters, errors included,
  // into a recorded failure on the holder instead of letting it escape to the caller.
  try {
      // Builds padding + progress + ":" + padding + local. Each padding comes from fn:substring of
      // the twenty zeros, starting at the counter's string length, which is a one-based position.
      // For a progress counter of 5 and a local counter of 42, the lengths are 1 and 2, so the
      // pads are 20 and 19 zeros. That gives "000…05:000…042", where each side is 21 characters
      // wide, which keeps the indexes in order when compared as text.
      final Object o = XPathFunctionsAndOperators.fnConcat(
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                  XPathFunctionsAndOperators.fnSubstring(
                        new XsString("00000000000000000000"), 
                        XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
                              (XsAnyAtomicType)InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                          (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)
                                          ), 
                                    XsAnyAtomicType.class)
                        ))
                  ), XsAnyAtomicType.class),
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                  XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)
                  ), XsAnyAtomicType.class), 
            new XsAnyAtomicType[]{
                  (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        new XsString(":"), 
                        XsAnyAtomicType.class),
                  (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(
                              new XsString("00000000000000000000"), 
                              XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
                                    (XsAnyAtomicType)InternalMarshall.instance.marshall(
                                          XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)
                                                ), 
                                          XsAnyAtomicType.class)
                              ))
                        ), XsAnyAtomicType.class),
                  (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.xsInteger_PreservingNull(
                              (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)
                        ), XsAnyAtomicType.class)}
      );
         // The result of the concat is converted with string concatenation; a null concat result
         // stays null so that the check below can catch it.
         final String ret = o == null ? null : "" + o;
         eventInfoHolder.setEventSequenceIndex(ret);
         // The value is read back from the holder and not from ret, so the check follows whatever
         // the holder stored.
         if (eventInfoHolder.getEventSequenceIndex() == null) {
           // The SEVERE entry needs two things: the logger must accept SEVERE, and the config must
           // ask for filter failures to be reported. The detailed message and status below are set
           // in every case.
           if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
             LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
                 METHOD, "CWMRT0052E", new Object[] {"DynamicOrderFulfillmentMM", 
                    "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z",
                    "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment",
                    "Decompose_Service_OrdersENTRY", "Decompose Service OrdersENTRY",
                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Service_OrdersENTRY/BPELData/bpc:eventProgressCounter))), Decompose_Service_OrdersENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Service_OrdersENTRY/BPELData/bpc:eventLocalCounter))), Decompose_Service_OrdersENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(),
                    ""});
           }
           // Uses the same arguments as the log entry, formatted with the resource-bundle pattern
           // for the same message key. The final argument is empty because no exception was
           // involved.
           eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),  "DynamicOrderFulfillmentMM", 
                    "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z",
                    "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment",
                    "Decompose_Service_OrdersENTRY", "Decompose Service OrdersENTRY",
                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Service_OrdersENTRY/BPELData/bpc:eventProgressCounter))), Decompose_Service_OrdersENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Service_OrdersENTRY/BPELData/bpc:eventLocalCounter))), Decompose_Service_OrdersENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(),
                    ""));
           // This status marks the event as failed at sequence-number extraction. A null result
           // sets no failure-causing exception, unlike the catch path.
           eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
         }
         // The FINEST trace prints the computed index even when it is null, so a missing value
         // shows as "eventSequenceIndex=null".
         if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, 
                             "eventSequenceIndex=" + ret);
         } 
      } catch (Throwable t) {
         // The full stack is written only at FINE, and the SEVERE entry below carries the
         // stringified throwable instead.
         if (getLogger().isLoggable(WsLevel.FINE)) {
            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
         }
       // The same guard applies as on the null path. The last message argument now carries
       // StringUtil.stringify(t) in place of the empty string.
       if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
         LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
              METHOD, "CWMRT0052E", new Object[] {"DynamicOrderFulfillmentMM", 
                    "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z",
                    "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment",
                    "Decompose_Service_OrdersENTRY", "Decompose Service OrdersENTRY",
                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Service_OrdersENTRY/BPELData/bpc:eventProgressCounter))), Decompose_Service_OrdersENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Service_OrdersENTRY/BPELData/bpc:eventLocalCounter))), Decompose_Service_OrdersENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(),
                    StringUtil.stringify(t)});
       }
         // Storing the throwable lets later handling tell a thrown failure apart from a null
         // result, because the status set below is the same in both cases.
         eventInfoHolder.setFailureCausingException(t);
         eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),  "DynamicOrderFulfillmentMM", 
                    "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z",
                    "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment",
                    "Decompose_Service_OrdersENTRY", "Decompose Service OrdersENTRY",
                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Service_OrdersENTRY/BPELData/bpc:eventProgressCounter))), Decompose_Service_OrdersENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Service_OrdersENTRY/BPELData/bpc:eventLocalCounter))), Decompose_Service_OrdersENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
         // The status matches the one set on the null path, so the status by itself does not show
         // which way the extraction failed.
         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }
  }
}

// Reads the ECS parent ID as the hierarchy instance ID and records it, or the failure
// details, on the event info holder.
private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersENTRY_25(
                                                 EventWrapper currentEvent,
                                                 EventInfoHolder eventInfoHolder, Config config) {
      // This is the method name used for every logp call in the hierarchy-instance-ID path.
      final String METHOD = 
         "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersENTRY_25";
  // When the config does not need a hierarchy instance ID, nothing is read and the holder keeps
  // its earlier state.
  if (needsHierarchyInstanceID(config)) {
  // The broad catch below records any failure on the holder, so a bad event never propagates an
  // exception from this method.
  try {
         // The ECS parent ID text is taken as is and only converted to an xs:string; no padding or
         // combining is applied, unlike the sequence index.
         final Object o = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
         // A null conversion result is kept as null so the null check below reports it as a
         // failure.
         final String ret = o == null ? null : "" + o;
         eventInfoHolder.setHierarchyInstanceID(ret);
         // Reading back from the holder means the failure branch follows the stored value.
         if (eventInfoHolder.getHierarchyInstanceID() == null) {
           // Logging at SEVERE needs both the logger level and the config's report-failure flag.
           // Here the expression argument is the text of the Java call, not an XPath expression.
           if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
             LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
                 METHOD, "CWMRT0051E", new Object[] {"DynamicOrderFulfillmentMM", 
                    "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z",
                    "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment",
                    "Decompose_Service_OrdersENTRY", "Decompose Service OrdersENTRY",
                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),
                    ""});
           }
           // Builds the detailed message from the resource-bundle pattern for the message key used
           // in the log entry above, with an empty last argument because no exception occurred.
           eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),  "DynamicOrderFulfillmentMM", 
                    "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z",
                    "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment",
                    "Decompose_Service_OrdersENTRY", "Decompose Service OrdersENTRY",
                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),
                    ""));
           // This failure status is specific to root-instance-ID extraction, which keeps it apart
           // from the sequence-number status set by the other method.
           eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
         }
         // The FINEST trace shows the stored ID, printing "hierarchyInstanceID=null" when the ECS
         // parent ID was missing.
         if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, 
                             "hierarchyInstanceID=" + ret);
         } 
      } catch (Throwable t) {
         // The full stack trace goes to the log only at FINE level.
         if (getLogger().isLoggable(WsLevel.FINE)) {
            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
         }
         // The last argument carries the stringified throwable so the SEVERE entry explains the
         // cause without the stack trace.
         if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
           LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
                 METHOD, "CWMRT0051E", new Object[] {"DynamicOrderFulfillmentMM", 
                    "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z",
                    "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment",
                    "Decompose_Service_OrdersENTRY", "Decompose Service OrdersENTRY",
                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),
                    StringUtil.stringify(t)});
         }
         // The throwable is kept on the holder only in this path, which marks a thrown failure as
         // different from a missing value.
         eventInfoHolder.setFailureCausingException(t);
         // The detailed message matches the SEVERE log arguments, including the stringified
         // throwable.
         eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),  "DynamicOrderFulfillmentMM", 
                    "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z",
                    "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment",
                    "Decompose_Service_OrdersENTRY", "Decompose Service OrdersENTRY",
                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
         // The status matches the null path, so the failure-causing exception is what tells the
         // two cases apart.
         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
      }
  } 
}
}
