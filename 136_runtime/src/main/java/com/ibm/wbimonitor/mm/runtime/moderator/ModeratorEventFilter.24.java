/*
 * Two private methods that each read one value from an event held in an EventWrapper and store it
 * in an EventInfoHolder. Each first asks an inherited config check whether the value is wanted and
 * returns untouched if not. The sequence method builds a fixed-width "progress:local" string from
 * two XPath-read counters. The root method reads the ECSParentID header text. In both, a null
 * result or any Throwable sets a detailed CWMRT message and a FAILED_* status on the holder, and
 * logs SEVERE only when the logger level and the config flag allow it.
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
 * Shares its simple name with the superclass it extends, so the parent is named in full;
 * needsEventSequenceIndex, needsHierarchyInstanceID, reportFilterFailureInLog and the logger
 * accessors all come from that parent chain.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
  /**
   * This compute the sequence index for Event type: DynamicOrderFulfillmentMM:Dynamic_Order_Fulfillment(Dynamic Order Fulfillment).Dynamic_Order_FulfillmentENTRY2(Dynamic Order FulfillmentENTRY)
   */
  private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY2_4(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
  {
    // Method name.
    String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY2_4";

    // See if sequence number is wanted.
    if ( !needsEventSequenceIndex( config ) ) {
      // Returning here leaves the holder's sequence index and status exactly as they were, so
      // callers must not read a missing index as a failure.
      return;
    }

    // Each counter is read as text, turned into xs:integer and back to a string, and prefixed with
    // fn:substring of twenty zeros starting at its string length. With XPath's 1-based positions,
    // a length L keeps 21-L zeros, so every part is 21 characters for up to 20 digits. For
    // progress 42 and local 7 the result is nineteen zeros then 42, a colon, then twenty zeros
    // then 7, which keeps string order equal to numeric order. Each counter path is evaluated
    // twice: once for its length and once for its value.
    try
    {
      // Evaluate the expression for the sequence index.
      Object seqNumExpr = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType)InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class ) ) ) ), XsAnyAtomicType.class ), (XsAnyAtomicType)InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class ), new XsAnyAtomicType[] { (XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class ), (XsAnyAtomicType)InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType)InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class ) ) ) ), XsAnyAtomicType.class ), (XsAnyAtomicType)InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class ) } );

      // Convert the result to the sequence index.
      String ret = seqNumExpr==null?null:(seqNumExpr.toString());
      // The result is stored even when null, and the check below reads it back through the getter
      // to decide success.
      eventInfoHolder.setEventSequenceIndex( ret );

      // Check if expression was successful; log failures as SEVERE.
      if ( eventInfoHolder.getEventSequenceIndex() == null )
      {
        // Logging needs both the SEVERE level and the config flag. The final argument is empty
        // because there is no exception text on this path.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentENTRY2", "Dynamic Order FulfillmentENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentENTRY2/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentENTRY2/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentENTRY2/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentENTRY2/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});  //CWMRT0052E

        // The detailed message is set whether or not anything was logged, so the holder always
        // carries the reason for a null index.
        eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentENTRY2", "Dynamic Order FulfillmentENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentENTRY2/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentENTRY2/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentENTRY2/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentENTRY2/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "") );
        // A null result and a thrown exception end in the same status, so callers cannot tell them
        // apart by status alone; only the catch path sets a failure-causing exception.
        eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
      }

      // String concatenation prints "null" when the index was not produced, so this trace line
      // also appears on failure.
      if ( getLogger().isLoggable( WsLevel.FINEST ) ) {
        getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
      }
    }
    catch (Throwable t)
    {
      // The full stack is kept at FINE, while the SEVERE line below carries only the stringified
      // throwable.
      if ( getLogger().isLoggable(WsLevel.FINE) ) {
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
      }
      // Uses the same message key and arguments as the null-result branch, except that the last
      // one is the throwable's text.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentENTRY2", "Dynamic Order FulfillmentENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentENTRY2/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentENTRY2/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentENTRY2/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentENTRY2/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});  //CWMRT0052E

      // The exception is kept on the holder so the caller can inspect the cause after this method
      // returns normally.
      eventInfoHolder.setFailureCausingException( t );
      eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentENTRY2", "Dynamic Order FulfillmentENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentENTRY2/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentENTRY2/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentENTRY2/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentENTRY2/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)) );
      // Because Throwable is caught, errors as well as exceptions from lookup, marshalling or the
      // casts all end here and never propagate.
      eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
    }
  }

  /**
   * This compute the root instance ID for Event type: DynamicOrderFulfillmentMM:Dynamic_Order_Fulfillment(Dynamic Order Fulfillment).Dynamic_Order_FulfillmentENTRY2(Dynamic Order FulfillmentENTRY)
   */
  private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY2_4(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
  {
    // Method name.
    String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY2_4";

    // See if hierarchy instance ID is wanted.
    if ( !needsHierarchyInstanceID( config ) )
      return;

    // Get the hierarchy instance ID.
    try
    {
      // Evaluate the expression.
      Object hierInstIdExpr = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));

      // Convert the result to the hierarchy instance ID.
      String ret = hierInstIdExpr==null?null:(hierInstIdExpr.toString());
      // ECSParentID is passed through xsString_PreservingNull and then toString, and the result is
      // stored even when null before being checked.
      eventInfoHolder.setHierarchyInstanceID( ret );

      // Check if expression was successful; log failures as SEVERE.
      if ( eventInfoHolder.getHierarchyInstanceID() == null )
      {
        // Unlike the sequence message, the expression argument here is the Java call text, with
        // escaped quotes, rather than an XPath expression.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentENTRY2", "Dynamic Order FulfillmentENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});  //CWMRT0051E

        // The detailed message is set regardless of the logging check, matching the sequence
        // method's behaviour.
        eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentENTRY2", "Dynamic Order FulfillmentENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "") );
        // This status differs from the sequence method's, so a caller can tell which of the two
        // values could not be derived.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
      }

      // On failure this prints "hierarchyInstanceID=null" after the status has already been set.
      if ( getLogger().isLoggable( WsLevel.FINEST ) ) {
        getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
      }
    }
    catch (Throwable t)
    {
      // Stack output at FINE is independent of the config flag that gates the SEVERE line.
      if ( getLogger().isLoggable(WsLevel.FINE) ) {
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
      }
      // The throwable is stringified into the message's final argument in place of the empty
      // string used for a null result.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentENTRY2", "Dynamic Order FulfillmentENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});  //CWMRT0051E

      // Recording the throwable lets the caller distinguish an evaluation error from a missing
      // ECSParentID, which leaves no exception.
      eventInfoHolder.setFailureCausingException( t );
      eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentENTRY2", "Dynamic Order FulfillmentENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)) );
      // Any Throwable is absorbed here, so the caller must check the holder's status instead of
      // relying on an exception.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
    }
  }
}
