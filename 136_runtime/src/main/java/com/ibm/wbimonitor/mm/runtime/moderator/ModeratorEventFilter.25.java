/*
 * Derives two ordering keys from an incoming event and records them, or the reason they could not
 * be derived, in the EventInfoHolder passed in. Each of the two private methods first asks the
 * inherited filter, through Config, whether its value is needed and returns early otherwise. Each
 * then reads values from the event by path and stores the resulting string. On a null result or
 * any Throwable, each writes a detailed message and a failure status. The two methods write
 * different value fields but the same message and status fields, so when both fail, the one called
 * later overwrites the other's message and status.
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
 * Shares its simple name with the superclass it extends, so the superclass is always written fully
 * qualified. Logger access, the needs checks and reportFilterFailureInLog all come from that
 * superclass.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
    


    /**
     * Builds a sortable sequence index of the form progressCounter:localCounter, with each counter
     * left-padded with zeros. Results and failures go only into eventInfoHolder; nothing is
     * returned.
     */
    private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentEXIT2_5(
        EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentEXIT2_5";

        // first check if this is supposed to run
        if(!((boolean)(this.needsEventSequenceIndex(config)))) {
            // we will not try to get sequence number if it does not need to be retrieved
            return;
        }

        // Catches Throwable, not just Exception, so even an Error during evaluation ends as a
        // recorded FAILED status rather than escaping to the caller.
        try {
            // For each counter, the text is read, converted to an integer, turned back into a
            // string, and its length L is taken; fn:substring of the twenty-zero string from
            // 1-based position L then supplies 21 - L zeros. For example, progress counter 123 and
            // local counter 7 give eighteen zeros plus 123, then a colon, then twenty zeros plus
            // 7. Each half comes out 21 characters long, so string order matches numeric order.
            // Converting through integer also drops any leading zeros already in the event text.
            Object ret_xquery = XPathFunctionsAndOperators.fnConcat(((XsAnyAtomicType)(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(((XsString)(new XsString("00000000000000000000"))),
                XPathFunctionsAndOperators.fnStringLength(
                    XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType)(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), XsAnyAtomicType.class)))))), XsAnyAtomicType.class))), ((XsAnyAtomicType)(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), XsAnyAtomicType.class))), new XsAnyAtomicType[] {((XsAnyAtomicType)(InternalMarshall.instance.marshall(((XsString)(new XsString(":"))), XsAnyAtomicType.class))), ((XsAnyAtomicType)(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(((XsString)(new XsString("00000000000000000000"))),
                XPathFunctionsAndOperators.fnStringLength(
                    XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType)(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), XsAnyAtomicType.class)))))), XsAnyAtomicType.class))), ((XsAnyAtomicType)(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), XsAnyAtomicType.class)))});

            // A null evaluation result is kept as null rather than turned into the text "null", so
            // the check below can detect it.
            String ret = ret_xquery == null ? null : ret_xquery.toString();

            eventInfoHolder.setEventSequenceIndex(ret);
            
            // The check re-reads the value from the holder instead of testing ret, so it reflects
            // whatever the holder's setter actually stored.
            if(eventInfoHolder.getEventSequenceIndex() == null) {
                // we were unable to get the sequence number
                if(getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
                    // The SEVERE log entry is written only when the logger accepts SEVERE and the
                    // config asks for filter failures to be logged. The final argument is empty
                    // because there is no exception on this path.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                        "CWMRT0052E", new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentEXIT2", "Dynamic Order FulfillmentEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentEXIT2/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentEXIT2/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentEXIT2/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentEXIT2/BPELData/bpc:eventLocalCounter)",
                            event.getEventDisplayKey(), ""
                        } );

                }
                // The detailed message and status below are set whether or not the log entry above
                // was written, so callers can always learn why the event failed. No
                // failure-causing exception is set on this path, unlike the catch block.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentEXIT2", "Dynamic Order FulfillmentEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentEXIT2/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentEXIT2/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentEXIT2/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentEXIT2/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            
            // This runs after a null result too, so the FINEST trace shows eventSequenceIndex=null
            // in that case.
            if(getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, new StringBuilder().append("eventSequenceIndex=").append(ret).toString());
            }
            
            
        } catch (Throwable t) {

            // The full stack trace is logged only at FINE. The SEVERE entry below carries only the
            // stringified throwable.
            if(getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            
            if(getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                    "CWMRT0052E", new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentEXIT2", "Dynamic Order FulfillmentEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentEXIT2/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentEXIT2/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentEXIT2/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentEXIT2/BPELData/bpc:eventLocalCounter)",
                        event.getEventDisplayKey(), StringUtil.stringify(t)
                    } );

            }
            // The throwable is stored before the message and status, so the holder keeps the cause
            // next to the failure text built from the same StringUtil.stringify(t).
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentEXIT2", "Dynamic Order FulfillmentEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentEXIT2/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentEXIT2/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentEXIT2/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentEXIT2/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
            // This status is the same one used for a null result, so callers cannot tell from the
            // status alone whether evaluation threw or returned nothing. The failure-causing
            // exception field separates the two cases.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }



    /**
     * Reads the ECSParentID header value of the event and stores it as the hierarchy instance ID.
     * It follows the same gate, evaluate, store, check and fail pattern as the sequence-index
     * method, but with its own status and message key.
     */
    private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentEXIT2_5(
        EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentEXIT2_5";
        
        // Gated by needsHierarchyInstanceID rather than needsEventSequenceIndex, so the config can
        // enable either lookup without the other.
        if(!((boolean)(this.needsHierarchyInstanceID(config)))) {
            // we will not try to get root instance id if it's not needed 
            return;
        }

        try {
            // No integer conversion or padding happens here; the header text passes through as a
            // string, and the null-preserving conversion carries a missing value through to the
            // check below.
            Object ret_xquery = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
            
            String ret = ret_xquery == null ? null : ret_xquery.toString();

            eventInfoHolder.setHierarchyInstanceID(ret);
            
            // A null ID marks the event FAILED_ROOT_INSTANCE_ID_GETTING, but execution still
            // continues to the FINEST trace rather than returning.
            if(eventInfoHolder.getHierarchyInstanceID() == null) {
                // we were unable to get root instance ID
                
                
                if(getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
                    // The expression argument quotes the Java call text instead of an XPath
                    // expression as the sequence method does; it is only message text and has no
                    // effect on evaluation.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                        "CWMRT0051E", new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentEXIT2", "Dynamic Order FulfillmentEXIT", 
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
                            currentEvent.getEventDisplayKey(), ""
                        } );
                    
                }
                
                // Uses message key CWMRT0051E, which is different from the sequence-number key, so
                // the stored detailed message shows which lookup failed.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentEXIT2", "Dynamic Order FulfillmentEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            
            if(getLogger().isLoggable(WsLevel.FINEST)) {
                // The trace prints the raw ret, so an unresolved ID appears as
                // hierarchyInstanceID=null.
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, new StringBuilder().append("hierarchyInstanceID=").append(ret).toString());
            }
            
        } catch (Throwable t) {

            // Same failure handling as the sequence method: the stack goes to FINE, and a SEVERE
            // summary is logged only when the config allows it.
            if(getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            
            if(getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                        "CWMRT0051E", new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentEXIT2", "Dynamic Order FulfillmentEXIT", 
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
                            currentEvent.getEventDisplayKey(), StringUtil.stringify(t)
                        } );
            }
            // The cause, detailed message and status are recorded on every caught failure,
            // whatever the logging settings.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentEXIT2", "Dynamic Order FulfillmentEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

}
