/*
 * Derives two values from one kind of incoming event and stores them on an EventInfoHolder. The
 * first is a sequence index built from the event's progress and local counters. The second is a
 * hierarchy instance ID read from the parent ID in the event header. Each method first asks an
 * inherited config check whether its value is wanted, and returns without touching the holder if
 * not. Otherwise it evaluates XPath-style functions over scalar values pulled from the event,
 * converts the result to a String and stores it. On a null result or any Throwable it also records
 * a formatted CWMRT message and a failure status on the holder. Neither method returns anything,
 * so the outcome is read from the holder afterwards.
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
 * Relies on the inherited base filter for the logger, the logger name and the config checks
 * needsEventSequenceIndex, needsHierarchyInstanceID and reportFilterFailureInLog.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
  /**
   * Each counter is read twice: once to get its digit count and once for its digits. The digit
   * count chooses how many zeros fn:substring keeps from the 20-zero literal before that counter.
   */
  private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentWI_CREATED2_6(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) { 
    // Passed as the source method name in every log record written by this method.
    final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentWI_CREATED2_6"; 
    
    // When sequence indexes are not needed, the holder keeps whatever index and status it already
    // had.
    if (!needsEventSequenceIndex(config)) {
      return;
    }
    // Because XPath substring positions start at 1, a counter with n digits gets 21 - n zeros, so
    // each padded part is 21 characters long. For example, progress counter 42 gets 19 zeros and
    // local counter 7 gets 20 zeros, and the two parts are joined by ':'. The fixed width makes
    // string order match numeric order for counters of up to 20 digits.
    try { 
      // zero-padded progress counter and local counter, joined by ':'
      Object sequenceValue = 
        XPathFunctionsAndOperators.fnConcat(
          (XsAnyAtomicType)InternalMarshall.instance.marshall(
            XPathFunctionsAndOperators.fnSubstring(
              new XsString("00000000000000000000"), 
              XPathFunctionsAndOperators.fnStringLength(
                XPathFunctionsAndOperators.xsStringAtomic(
                  (XsAnyAtomicType)InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                      (String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), 
                    XsAnyAtomicType.class)))), 
            XsAnyAtomicType.class), 
          (XsAnyAtomicType)InternalMarshall.instance.marshall(
            XPathFunctionsAndOperators.xsInteger_PreservingNull(
              (String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), 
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
                        (String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), 
                      XsAnyAtomicType.class)))), 
              XsAnyAtomicType.class), 
            (XsAnyAtomicType)InternalMarshall.instance.marshall(
              XPathFunctionsAndOperators.xsInteger_PreservingNull(
                (String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), 
              XsAnyAtomicType.class)
          });  
        // A null result stays null, and any non-String result is stored as its toString text
        // through string concatenation.
        String eventSequenceIndex = sequenceValue == null ? null : ((sequenceValue instanceof String) ? (String)sequenceValue : (sequenceValue + ""));
        eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
        // The failure test reads the value back from the holder, so it is the stored null that
        // marks this case.
        if (eventInfoHolder.getEventSequenceIndex() == null) { 
          // The SEVERE record is written only when the logger accepts SEVERE and the config asks
          // for filter failures in the log. The detailed message and status below are set in
          // either case.
          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
            // The last argument is an empty string because no exception exists on this path; the
            // catch block puts the stringified throwable in that slot.
            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", 
              new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentWI_CREATED2", "Dynamic Order FulfillmentWI_CREATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentWI_CREATED2/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentWI_CREATED2/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentWI_CREATED2/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentWI_CREATED2/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), ""} 
            );
          }
          // The same arguments are formatted into the resolved CWMRT0052E text and kept on the
          // holder, so the failure detail is available even when logging is off.
          eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
             "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentWI_CREATED2", "Dynamic Order FulfillmentWI_CREATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentWI_CREATED2/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentWI_CREATED2/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentWI_CREATED2/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentWI_CREATED2/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), ""));
          // This marks the event as failed while eventInfoHolder still holds a null index.
          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
      // This also runs after the null branch, so a trace can show eventSequenceIndex=null.
      if (getLogger().isLoggable(WsLevel.FINEST)) { 
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
      }
    } catch(Throwable th) { 
      // Any Throwable thrown while reading, converting or casting the counters ends up here,
      // Errors included. Its stack is traced at FINE, separately from the SEVERE record.
      if (getLogger().isLoggable(WsLevel.FINE)) {
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", th);
      }
      
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", 
          new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentWI_CREATED2", "Dynamic Order FulfillmentWI_CREATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentWI_CREATED2/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentWI_CREATED2/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentWI_CREATED2/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentWI_CREATED2/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), StringUtil.stringify(th)} 
        );
      }
      // Unlike the null branch, this path keeps the throwable itself on the holder next to the
      // message and status.
      eventInfoHolder.setFailureCausingException(th);
      eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
        "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentWI_CREATED2", "Dynamic Order FulfillmentWI_CREATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentWI_CREATED2/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentWI_CREATED2/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentWI_CREATED2/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentWI_CREATED2/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), StringUtil.stringify(th)));
      // This is the same status as the null branch, so the status alone does not tell a null
      // result apart from an exception; the stored cause does.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    }
  }
  /**
   * Fills the hierarchy instance ID from the ECSParentID text in the event header, only when
   * needsHierarchyInstanceID allows it. Null and Throwable handling mirror the sequence method,
   * but with CWMRT0051E and FAILED_ROOT_INSTANCE_ID_GETTING.
   */
  private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentWI_CREATED2_6(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) { 
    final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentWI_CREATED2_6"; 
    
    // When the config does not need the ID, the method leaves the holder unchanged.
    if (!needsHierarchyInstanceID(config)) {
      return;
    }
    try { 
      // No padding or arithmetic is applied: the header text goes through xsString_PreservingNull
      // and is stored as that call returns it.
      Object parentIdValue = 
        XPathFunctionsAndOperators.xsString_PreservingNull(
          (String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class) 
        );  
        // This is the same conversion as for the sequence index: null stays null, and any other
        // non-String value is stored as its toString text.
        String hierarchyInstanceID = parentIdValue == null ? null : ((parentIdValue instanceof String) ? (String)parentIdValue : (parentIdValue + ""));
        eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
        // The check reads the ID back from the holder, so a stored null is what routes control
        // into the failure branch.
        if (eventInfoHolder.getHierarchyInstanceID() == null) { 
          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
            // In this message the expression argument quotes the Java call text, whereas the
            // sequence method quotes an XPath expression.
            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", 
              new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentWI_CREATED2", "Dynamic Order FulfillmentWI_CREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}
            );
          }
          // The detailed message is set whether or not the SEVERE record was written.
          eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
            "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentWI_CREATED2", "Dynamic Order FulfillmentWI_CREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
          // This status is set alongside the null ID; no exception is recorded on this path.
          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
      if (getLogger().isLoggable(WsLevel.FINEST)) { 
        // Runs on both the success and null outcomes, after any failure status has been set.
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
      }
    } catch(Throwable th) { 
      if (getLogger().isLoggable(WsLevel.FINE)) {
        // The full stack goes only to FINE tracing; the SEVERE record carries the throwable just
        // as stringified text.
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", th);
      }
      
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", 
          new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentWI_CREATED2", "Dynamic Order FulfillmentWI_CREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(th)} 
        );
      }
      // This stores the cause so the holder carries the exception together with the message and
      // status that follow.
      eventInfoHolder.setFailureCausingException(th);
      eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
        "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentWI_CREATED2", "Dynamic Order FulfillmentWI_CREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(th)));
      // Both failure paths leave this same status, so the stored cause is what separates a thrown
      // exception from a null ID.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
    }
  }
}
