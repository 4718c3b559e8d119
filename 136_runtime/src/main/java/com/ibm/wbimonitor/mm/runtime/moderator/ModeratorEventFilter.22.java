/*
 * Derives two keys from an incoming monitor event and stores them on an EventInfoHolder rather
 * than returning them: a sortable sequence index built from the event's progress and local
 * counters, and a hierarchy instance ID read from the event header. Each private method first asks
 * inherited config checks whether its key is needed, and returns without touching the holder if
 * not. Each then evaluates an XPath-style expression through XPathFunctionsAndOperators and stores
 * the string result. On a null result or any Throwable, it writes a detailed message and a failure
 * status into the same holder, with SEVERE logging gated by both log level and the config's
 * reporting flag. Neither method returns a value or rethrows, so the holder's status is the only
 * place a failure is signalled.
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
 * Extends the shared moderator filter and relies on its needsEventSequenceIndex,
 * needsHierarchyInstanceID, reportFilterFailureInLog, getLogger and getLoggerName. It adds no
 * fields, so every per-event result lives in the EventInfoHolder passed in.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
    
    // Sequence index: zero-padded progress counter and local counter joined with ':'
    private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentEXIT_2(EventWrapper event ,  EventInfoHolder eventInfoHolder, Config config){
        // The method name is kept as a string so that the log records emitted below name this
        // method as their source.
        String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentEXIT_2";
        
        // When the configuration does not call for a sequence index, the holder is left exactly as
        // it was, including its status.
        if(!needsEventSequenceIndex(config))
            return;
        try{
        // Each counter is padded with fn:substring of a 20-zero string, starting at the counter's
        // own digit count, so shorter numbers get more zeros. For example, progress counter 42 has
        // length 2, and substring from position 2 gives 19 zeros, making 21 characters. Local
        // counter 7 has length 1, giving 20 zeros plus "7", also 21 characters. Counters of up to
        // 20 digits all pad to 21 characters, joined by ":". Each counter is read from the event
        // twice, once for its length and once for its value.
        Object value = (XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),XsAnyAtomicType.class), new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"),XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),XsAnyAtomicType.class)}));
        
        // The fnConcat result becomes a plain String, and a null value stays null instead of
        // turning into the text "null", which is what lets the check below detect it.
        String ret = ((  value ==null) ? null : value.toString() );
        eventInfoHolder.setEventSequenceIndex( ret );
        
       
        // Reads the index back from the holder instead of testing ret, so the failure branch
        // follows whatever the holder actually stored.
        if(eventInfoHolder.getEventSequenceIndex() == null){
              // The SEVERE record is written only when the logger accepts SEVERE and the
              // configuration asks for filter failures to be reported; the detailed message and
              // status below are set either way. The last argument is empty here because there is
              // no exception to stringify.
              if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog(config) ){                 
      	        LoggingUtil.logp( getLogger(), 
     						             WsLevel.SEVERE, 
                                         getLoggerName(), 
                                         METHOD,
                                         "CWMRT0052E", 
                                         new Object[]{"DynamicOrderFulfillmentMM", 
                                         				"DynamicOrderFulfillmentMM",
                                         				"2010-03-24T11:39:35Z",
                                         				"Dynamic_Order_Fulfillment",
                                         				"Dynamic Order Fulfillment",
                                         				"Dynamic_Order_FulfillmentEXIT",
                                         				"Dynamic Order FulfillmentEXIT",
                                         				"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentEXIT/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentEXIT/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentEXIT/BPELData/bpc:eventLocalCounter)",
                                         				event.getEventDisplayKey(), "" } );
               }  
              // Formats the resolved bundle message with the same argument values as the log
              // record, so the stored message does not depend on logging being enabled.
              eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E" ),"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentEXIT", "Dynamic Order FulfillmentEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentEXIT/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentEXIT/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""  ) );
              // Marks the event as failed; the method goes on without returning early or throwing,
              // so this status is the only record of the failure.
              eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
              
          
          }

          // Runs on both the success path and the null path, so a trace shows
          // "eventSequenceIndex=null" when extraction gave nothing.
          if( getLogger().isLoggable( WsLevel.FINEST ) ) {
             getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret );
          }

       
        } catch(Throwable t){
              // Any Throwable from reading or evaluating the counters lands here; the full stack
              // goes to FINE before the SEVERE summary.
              if( getLogger().isLoggable( WsLevel.FINE ) ) {
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
              }
              // Unlike the null branch, the final message argument carries the stringified
              // throwable.
              if( getLogger().isLoggable( WsLevel.SEVERE )  && reportFilterFailureInLog(config)) {                 
      	        LoggingUtil.logp( getLogger(), 
     						      WsLevel.SEVERE, 
                                  getLoggerName(), 
                                  METHOD,
                                  "CWMRT0052E", 
                                  new Object[]{"DynamicOrderFulfillmentMM", 
                                   				"DynamicOrderFulfillmentMM",
                                   				"2010-03-24T11:39:35Z",
                                   				"Dynamic_Order_Fulfillment",
                                   				"Dynamic Order Fulfillment",
                                   				"Dynamic_Order_FulfillmentEXIT",
                                   				"Dynamic Order FulfillmentEXIT",
                                   				"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentEXIT/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentEXIT/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentEXIT/BPELData/bpc:eventLocalCounter)",
                                   				event.getEventDisplayKey(), StringUtil.stringify(t) } );
              }  
              // Keeps the throwable itself on the holder alongside the formatted message, so the
              // cause is available as an object and not only as text.
              eventInfoHolder.setFailureCausingException( t );
              eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E" ),"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentEXIT", "Dynamic Order FulfillmentEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentEXIT/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentEXIT/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(), StringUtil.stringify(t)   ) );
              // Same failure status as the null branch, so a null result and an exception look
              // alike by status and differ only in whether a failure-causing exception was set.
              eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
             
        }
      
    }
    
    
    /**
     * Copies the event header's ECSCurrentID text into the holder as the hierarchy instance ID. It
     * follows the same null check, logging and failure-status pattern as the sequence index
     * method, but with its own message key and FAILED_ROOT_INSTANCE_ID_GETTING status.
     */
    private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentEXIT_2(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config){
        String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentEXIT_2";
        
        // Skipped entirely, with nothing written to the holder, when the configuration does not
        // need a hierarchy instance ID.
        if(!needsHierarchyInstanceID(config))
            return;
        try{
        // Unlike the counters, the header value gets no padding or numeric conversion; whatever
        // string the header holds becomes the ID.
        Object value = (XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)));
        
        // Null stays null instead of becoming "null", which keeps a missing ID detectable in the
        // test that follows.
        String ret = ((  value ==null) ? null : value.toString() );
        eventInfoHolder.setHierarchyInstanceID(ret);
        
  
        // A present but empty ID passes this check, since only null counts as a failure.
        if(eventInfoHolder.getHierarchyInstanceID() == null){
              if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog(config) ){                 
      	        LoggingUtil.logp( getLogger(), 
     						             WsLevel.SEVERE, 
                                        getLoggerName(), 
                                         METHOD,
                                         "CWMRT0051E", 
                                         new Object[]{"DynamicOrderFulfillmentMM", 
                                         				"DynamicOrderFulfillmentMM",
                                         				"2010-03-24T11:39:35Z",
                                         				"Dynamic_Order_Fulfillment",
                                         				"Dynamic Order Fulfillment",
                                         				"Dynamic_Order_FulfillmentEXIT",
                                         				"Dynamic Order FulfillmentEXIT",
                                         				"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
                                         				currentEvent.getEventDisplayKey(), "" } );
               }  
              // The message arguments quote the Java call rather than an XPath expression, but are
              // otherwise the same values passed to the SEVERE record above.
              eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ),"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentEXIT", "Dynamic Order FulfillmentEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""  ) );
              eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
              
          
          }




          // Logged after the failure check, so a null ID is traced as well.
          if( getLogger().isLoggable( WsLevel.FINEST ) ) {
             getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret );
          }

       } catch(Throwable t){
              // Catches every Throwable, Errors included, so nothing escapes to the caller; the
              // stack detail goes to FINE.
              if( getLogger().isLoggable( WsLevel.FINE ) ) {
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
              }
              if( getLogger().isLoggable( WsLevel.SEVERE )  && reportFilterFailureInLog(config)) {                 
      	        LoggingUtil.logp( getLogger(), 
     						               WsLevel.SEVERE, 
                                        getLoggerName(), 
                                         METHOD,
                                         "CWMRT0051E", 
                                         new Object[]{"DynamicOrderFulfillmentMM", 
                                         				"DynamicOrderFulfillmentMM",
                                         				"2010-03-24T11:39:35Z",
                                         				"Dynamic_Order_Fulfillment",
                                         				"Dynamic Order Fulfillment",
                                         				"Dynamic_Order_FulfillmentEXIT",
                                         				"Dynamic Order FulfillmentEXIT",
                                         				"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
                                         				currentEvent.getEventDisplayKey(), StringUtil.stringify(t) } );
              }  
              // Records the cause, a formatted message with the stringified throwable, and the
              // root-instance failure status, matching the exception handling in the sequence
              // index method.
              eventInfoHolder.setFailureCausingException( t );
              eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ),"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentEXIT", "Dynamic Order FulfillmentEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)   ) );
              eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
             
        }
       
    }
        
}
