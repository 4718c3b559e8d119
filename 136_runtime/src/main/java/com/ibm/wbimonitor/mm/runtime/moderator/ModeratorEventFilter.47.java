/*
 * Derives identifiers for the moderator from the XML of an incoming event and records them on the
 * shared EventInfoHolder, along with any failure. Each of the two private methods first checks a
 * Config gate. It then evaluates XPath-style functions over values read with getScalarValueOf,
 * converts the result to a String and stores it on the holder. A null result or any Throwable
 * becomes a detailed message built from a resource-bundle key, plus a failure status on the same
 * holder; the SEVERE log entry is further gated by reportFilterFailureInLog. Nothing is thrown
 * back, so a caller learns of failure only from the holder's status.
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
 * Logger accessors, the configuration gates and reportFilterFailureInLog come from the base filter
 * of the same simple name; this class declares no fields, so all per-event state lives in the
 * EventInfoHolder passed to each method.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

/**
 * Builds the event sequence index as zero-padded progress counter, ':' and
 * zero-padded local counter.
 */
private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track___X0026___Manage_Service_ProvisioningEXIT_28(EventWrapper currentEvent,
                                             EventInfoHolder eventInfoHolder,
                                             Config config) {
final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track___X0026___Manage_Service_ProvisioningEXIT_28";
// When the configuration needs no sequence index, the method returns before reading the event,
// leaving the holder's index and status untouched.
if (!needsEventSequenceIndex(config))
  return;
// Every step from reading the event to storing the result sits inside the try, so a failed cast or
// marshalling error reaches the catch below and becomes a failure status instead of propagating.
try {
  // Each counter is read twice: once to measure its length and once as the value itself. XPath
  // substring positions start at 1, so taking the twenty-zero string from position length gives 21
  // - length zeros. Example: progress counter 42 (length 2) gets 19 zeros, and local counter 7
  // (length 1) gets 20 zeros, so each side is 21 characters around the colon. fnConcat takes the
  // first two parts directly and the rest from the trailing array in order. Fixed width keeps
  // string comparison in numeric order for counters up to 21 digits.
  Object o = XPathFunctionsAndOperators.fnConcat(
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(
                      XPathFunctionsAndOperators.fnSubstring(
                        new XsString("00000000000000000000"), 
                        XPathFunctionsAndOperators.fnStringLength(
                          XPathFunctionsAndOperators.xsStringAtomic(
                            (XsAnyAtomicType)InternalMarshall.instance.marshall(
                              XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                (java.lang.String)currentEvent.getScalarValueOf(
                                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
                                  "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", 
                                  java.lang.String.class)), 
                              XsAnyAtomicType.class)))), 
                      XsAnyAtomicType.class), 
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(
                      XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        (java.lang.String)currentEvent.getScalarValueOf(
                          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
                          "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", 
                          java.lang.String.class)), 
                      XsAnyAtomicType.class), 
                    new XsAnyAtomicType[] {
                      (XsAnyAtomicType)InternalMarshall.instance.marshall(
                        new XsString(":"), 
                        XsAnyAtomicType.class), 
                      (XsAnyAtomicType)InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(
                          new XsString("00000000000000000000"), 
                          XPathFunctionsAndOperators.fnStringLength(
                            XPathFunctionsAndOperators.xsStringAtomic(
                              (XsAnyAtomicType)InternalMarshall.instance.marshall(
                                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                  (java.lang.String)currentEvent.getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
                                    "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", 
                                    java.lang.String.class)), 
                                XsAnyAtomicType.class)))), 
                        XsAnyAtomicType.class), 
                      (XsAnyAtomicType)InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.xsInteger_PreservingNull(
                          (java.lang.String)currentEvent.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
                            "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", 
                            java.lang.String.class)), 
                        XsAnyAtomicType.class)});
  // The ternary keeps a null result as null; appending a null Object to a StringBuilder would
  // store the text "null", and the null check below would never fire.
  String xsString = o == null ? null : new StringBuilder().append(o).toString();
  // The value is stored before it is checked, so a null index is written to the holder even on the
  // failure path.
  eventInfoHolder.setEventSequenceIndex(xsString);
  // Tests the holder's getter rather than the local value, so the check reflects what the holder
  // actually kept.
  if (eventInfoHolder.getEventSequenceIndex() == null) {
    // The log entry needs both SEVERE enabled and the configuration's permission; the detailed
    // message and status below are set either way. The last argument is empty because no exception
    // exists on this path.
    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
      LoggingUtil.logp(getLogger(), 
                       WsLevel.SEVERE, 
                       getLoggerName(), 
                       METHOD, 
                       "CWMRT0052E", 
                       new Object[] {"DynamicOrderFulfillmentMM", 
                                     "DynamicOrderFulfillmentMM", 
                                     "2010-03-24T11:39:35Z", 
                                     "Dynamic_Order_Fulfillment", 
                                     "Dynamic Order Fulfillment", 
                                     "Track___x0026___Manage_Service_ProvisioningEXIT",
                                     "Track  &  Manage Service ProvisioningEXIT",
                                     "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track___x0026___Manage_Service_ProvisioningEXIT/BPELData/bpc:eventProgressCounter))), Track___x0026___Manage_Service_ProvisioningEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track___x0026___Manage_Service_ProvisioningEXIT/BPELData/bpc:eventLocalCounter))), Track___x0026___Manage_Service_ProvisioningEXIT/BPELData/bpc:eventLocalCounter)",
                                     currentEvent.getEventDisplayKey(), 
                                     ""});
    // Formats the same ten arguments with the bundle text for the same key, so the holder carries
    // a readable reason even when logging is suppressed.
    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
                                                            new Object[] {"DynamicOrderFulfillmentMM", 
                                                                          "DynamicOrderFulfillmentMM", 
                                                                          "2010-03-24T11:39:35Z", 
                                                                          "Dynamic_Order_Fulfillment", 
                                                                          "Dynamic Order Fulfillment", 
                                                                          "Track___x0026___Manage_Service_ProvisioningEXIT",
                                                                          "Track  &  Manage Service ProvisioningEXIT",
                                                                          "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track___x0026___Manage_Service_ProvisioningEXIT/BPELData/bpc:eventProgressCounter))), Track___x0026___Manage_Service_ProvisioningEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track___x0026___Manage_Service_ProvisioningEXIT/BPELData/bpc:eventLocalCounter))), Track___x0026___Manage_Service_ProvisioningEXIT/BPELData/bpc:eventLocalCounter)",
                                                                          currentEvent.getEventDisplayKey(), 
                                                                          ""}));
    // Marks the event as failed without returning; execution continues to the FINEST trace, which
    // then records the null index.
    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
  } 
  // Traces the computed value on success and on the null path alike.
  if (getLogger().isLoggable(WsLevel.FINEST))
    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, 
                     "eventSequenceIndex=" + xsString);
} catch (Throwable t) {
  // The stack trace goes to FINE regardless of reportFilterFailureInLog, so it stays visible when
  // the SEVERE report is switched off.
  if (getLogger().isLoggable(WsLevel.FINE))
    getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
  // Same report as the null path, except that the final argument carries StringUtil.stringify of
  // the throwable instead of an empty string.
  if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
    LoggingUtil.logp(getLogger(), 
                     WsLevel.SEVERE, 
                     getLoggerName(), 
                     METHOD, 
                     "CWMRT0052E", 
                     new Object[] {"DynamicOrderFulfillmentMM", 
                                   "DynamicOrderFulfillmentMM", 
                                   "2010-03-24T11:39:35Z", 
                                   "Dynamic_Order_Fulfillment", 
                                   "Dynamic Order Fulfillment", 
                                   "Track___x0026___Manage_Service_ProvisioningEXIT",
                                   "Track  &  Manage Service ProvisioningEXIT",
                                   "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track___x0026___Manage_Service_ProvisioningEXIT/BPELData/bpc:eventProgressCounter))), Track___x0026___Manage_Service_ProvisioningEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track___x0026___Manage_Service_ProvisioningEXIT/BPELData/bpc:eventLocalCounter))), Track___x0026___Manage_Service_ProvisioningEXIT/BPELData/bpc:eventLocalCounter)",
                                   currentEvent.getEventDisplayKey(), 
                                   StringUtil.stringify(t)});
  // Keeps the throwable itself on the holder, so the cause is available alongside the formatted
  // text.
  eventInfoHolder.setFailureCausingException(t);
  // Set whether or not the SEVERE entry above was written.
  eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
                                                          new Object[] {"DynamicOrderFulfillmentMM", 
                                                                        "DynamicOrderFulfillmentMM", 
                                                                        "2010-03-24T11:39:35Z", 
                                                                        "Dynamic_Order_Fulfillment", 
                                                                        "Dynamic Order Fulfillment", 
                                                                        "Track___x0026___Manage_Service_ProvisioningEXIT",
                                                                        "Track  &  Manage Service ProvisioningEXIT",
                                                                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track___x0026___Manage_Service_ProvisioningEXIT/BPELData/bpc:eventProgressCounter))), Track___x0026___Manage_Service_ProvisioningEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track___x0026___Manage_Service_ProvisioningEXIT/BPELData/bpc:eventLocalCounter))), Track___x0026___Manage_Service_ProvisioningEXIT/BPELData/bpc:eventLocalCounter)",
                                                                        currentEvent.getEventDisplayKey(), 
                                                                        StringUtil.stringify(t)}));
  // Same status as the null path, so the status alone does not say whether evaluation produced
  // null or threw.
  eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
} 
}

/**
 * Reads the ECSParentID text from the event header and stores it as the holder's hierarchy
 * instance ID. It follows the same gate, null check, reporting and status steps as the sequence
 * method, using key CWMRT0051E and status FAILED_ROOT_INSTANCE_ID_GETTING.
 */
private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track___X0026___Manage_Service_ProvisioningEXIT_28(EventWrapper currentEvent,
                                               EventInfoHolder eventInfoHolder,
                                               Config config) {
  final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track___X0026___Manage_Service_ProvisioningEXIT_28";
  // Skips all work, including the event lookup, when the configuration needs no hierarchy instance
  // ID.
  if (!needsHierarchyInstanceID(config))
    return;
  try {
    // No padding or combining is done; the text is only converted with xsString_PreservingNull,
    // and a null from that call leads to the failure branch below.
    Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
                           (java.lang.String)currentEvent.getScalarValueOf(
                             "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
                             "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", 
                             java.lang.String.class));
    // The same null-preserving conversion as in the sequence method: a null result stays null
    // instead of becoming the text "null".
    String res = o == null ? null : new StringBuilder().append(o).toString();
    
    // Stored before the check, as in the sequence method, so a null ID is written to the holder on
    // failure too.
    eventInfoHolder.setHierarchyInstanceID(res);
    
    // Only a null result counts as failure here; any non-null string is accepted as the ID.
    if (eventInfoHolder.getHierarchyInstanceID() == null) {
      // Unlike the sequence method, the expression argument in this report is the text of the Java
      // call that read the value, not an XPath expression.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        LoggingUtil.logp(getLogger(), 
                         WsLevel.SEVERE, 
                         getLoggerName(), 
                         METHOD, 
                         "CWMRT0051E", 
                         new Object[] {"DynamicOrderFulfillmentMM", 
                                       "DynamicOrderFulfillmentMM", 
                                       "2010-03-24T11:39:35Z", 
                                       "Dynamic_Order_Fulfillment", 
                                       "Dynamic Order Fulfillment", 
                                       "Track___x0026___Manage_Service_ProvisioningEXIT",
                                       "Track  &  Manage Service ProvisioningEXIT",
                                       "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
                                       currentEvent.getEventDisplayKey(), 
                                       ""});
      // Set even when the SEVERE entry is suppressed, so the holder always explains the failure.
      eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
                                                              new Object[] {"DynamicOrderFulfillmentMM", 
                                                                            "DynamicOrderFulfillmentMM", 
                                                                            "2010-03-24T11:39:35Z", 
                                                                            "Dynamic_Order_Fulfillment", 
                                                                            "Dynamic Order Fulfillment", 
                                                                            "Track___x0026___Manage_Service_ProvisioningEXIT",
                                                                            "Track  &  Manage Service ProvisioningEXIT",
                                                                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
                                                                            currentEvent.getEventDisplayKey(), 
                                                                            ""}));
      // Marks the failure but does not return, so the FINEST trace below still runs and records
      // the null value.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
    } 
    // Traces the stored ID on both the success and null paths.
    if (getLogger().isLoggable(WsLevel.FINEST))
      getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, 
                       "hierarchyInstanceID=" + res);
  } catch (Throwable t) {
    // Stack trace at FINE, independent of reportFilterFailureInLog.
    if (getLogger().isLoggable(WsLevel.FINE))
      getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
    // Reports the same arguments as the null path, with the stringified throwable in the last slot
    // instead of an empty string.
    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
      LoggingUtil.logp(getLogger(), 
                       WsLevel.SEVERE, 
                       getLoggerName(), 
                       METHOD, 
                       "CWMRT0051E", 
                       new Object[] {"DynamicOrderFulfillmentMM", 
                                     "DynamicOrderFulfillmentMM", 
                                     "2010-03-24T11:39:35Z", 
                                     "Dynamic_Order_Fulfillment", 
                                     "Dynamic Order Fulfillment", 
                                     "Track___x0026___Manage_Service_ProvisioningEXIT",
                                     "Track  &  Manage Service ProvisioningEXIT",
                                     "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
                                     currentEvent.getEventDisplayKey(), 
                                     StringUtil.stringify(t)});
    // Stores the throwable on the holder next to the message text.
    eventInfoHolder.setFailureCausingException(t);
    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
                                                            new Object[] {"DynamicOrderFulfillmentMM", 
                                                                          "DynamicOrderFulfillmentMM", 
                                                                          "2010-03-24T11:39:35Z", 
                                                                          "Dynamic_Order_Fulfillment", 
                                                                          "Dynamic Order Fulfillment", 
                                                                          "Track___x0026___Manage_Service_ProvisioningEXIT",
                                                                          "Track  &  Manage Service ProvisioningEXIT",
                                                                          "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
                                                                          currentEvent.getEventDisplayKey(), 
                                                                          StringUtil.stringify(t)}));
    // The same status as a null result, so callers see one failure kind for both a missing value
    // and a thrown error.
    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
  } 
}

}
