/*
 * Computes two correlation values for one kind of incoming event, a sequence index and a hierarchy
 * (root) instance ID, by running XPath-style functions over values read from the event's Common
 * Base Event XML. Each method first asks an inherited config check whether the value is needed,
 * and returns without touching the holder when it is not. The result is written into the shared
 * EventInfoHolder. When the result is null or the evaluation throws, the method instead leaves a
 * formatted error message, a failure status and, for exceptions, the causing Throwable on that
 * same holder.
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

@SuppressWarnings({"all"})
public class ModeratorEventFilter 
    extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{


    // Builds the sequence index from the event's progress and local counters and stores it with
    // setEventSequenceIndex. Nothing propagates out of it: a null result or any Throwable becomes
    // a status and a message on eventInfoHolder.
    private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderENTRY_29(final EventWrapper event, final EventInfoHolder eventInfoHolder, Config config)
    {
        // Source-method name passed to every log record written here.
        final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderENTRY_29";
        // if there is no use for it
		if (!needsEventSequenceIndex(config)) return;

        // Each counter is read twice, once to measure its digit count and once for its value.
        // fn:substring over twenty zeros counts from one, so a counter of n digits gets 21 - n
        // leading zeros and each half is 21 characters wide for counters of up to twenty digits.
        // Example: progress 42 and local 7 give nineteen zeros and 42, a colon, then twenty zeros
        // and 7. With equal widths, string order follows numeric order for non-negative counters.
        try
        {
            // zero-padded progress counter and zero-padded local counter, joined by ':'
			final Object o = XPathFunctionsAndOperators.fnConcat(
				((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
					new XsString("00000000000000000000"),
					XPathFunctionsAndOperators.fnStringLength(
						XPathFunctionsAndOperators.xsStringAtomic(
							((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(java.lang.String)
							event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
													"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)
							), XsAnyAtomicType.class))
						)
					)), XsAnyAtomicType.class)),
				((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
				(java.lang.String)
				event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
										"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)
				), XsAnyAtomicType.class)),
				
				new XsAnyAtomicType[]{
				((XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class)),
				((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
					new XsString("00000000000000000000"),
					XPathFunctionsAndOperators.fnStringLength(
						XPathFunctionsAndOperators.xsStringAtomic(
							((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(java.lang.String)
							event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
													"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)
							), XsAnyAtomicType.class))
						)
					)), XsAnyAtomicType.class)),
				((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
				(java.lang.String)
				event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
										"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)
				), XsAnyAtomicType.class))
				});final String ret = (o==null)?null:o+"";
			// The holder keeps the string form of the concatenation, or null when the expression
			// produced no value.
			eventInfoHolder.setEventSequenceIndex(ret);
            // Tests the value the holder now reports rather than ret, so the check follows what
            // was actually stored.
            if (eventInfoHolder.getEventSequenceIndex() == null)
            {
                // The SEVERE record is written only when that level is enabled and the config asks
                // for filter failures to be logged. The detailed message and the status below are
                // set either way.
                if (getLogger().isLoggable(WsLevel.SEVERE) 
                        && reportFilterFailureInLog(config)) 
                {
                    // CWMRT0052E takes model, context and event identifiers, the source expression
                    // text, the event's display key and, last, an exception text. That text is
                    // empty here because nothing was thrown.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",

		new Object[]{
		    "DynamicOrderFulfillmentMM",
		    "DynamicOrderFulfillmentMM",
		    "2010-03-24T11:39:35Z",
		    "Dynamic_Order_Fulfillment",
		    "Dynamic Order Fulfillment",
		    "Close_Service_OrderENTRY",
		    "Close Service OrderENTRY",
		    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Service_OrderENTRY/BPELData/bpc:eventProgressCounter))), Close_Service_OrderENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Service_OrderENTRY/BPELData/bpc:eventLocalCounter))), Close_Service_OrderENTRY/BPELData/bpc:eventLocalCounter)", 
            event.getEventDisplayKey(),
			""
		
		});
                }
                // The same arguments are resolved into a readable message and kept on the holder,
                // so the failure is recorded for this event even when the log record above was
                // skipped.
                eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),

		new Object[]{
		    "DynamicOrderFulfillmentMM",
		    "DynamicOrderFulfillmentMM",
		    "2010-03-24T11:39:35Z",
		    "Dynamic_Order_Fulfillment",
		    "Dynamic Order Fulfillment",
		    "Close_Service_OrderENTRY",
		    "Close Service OrderENTRY",
		    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Service_OrderENTRY/BPELData/bpc:eventProgressCounter))), Close_Service_OrderENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Service_OrderENTRY/BPELData/bpc:eventLocalCounter))), Close_Service_OrderENTRY/BPELData/bpc:eventLocalCounter)", 
            event.getEventDisplayKey(),
			""
		
		}
                    ));
                // Marks the event as failed at the sequence-number step; the holder already stores
                // the null index.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Trace of the computed index, null included.
            if (getLogger().isLoggable(WsLevel.FINEST))
            {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
            }
}
        catch (Throwable t)
        {
            // Every Throwable is caught, errors included, so reading or converting the counters
            // cannot escape this method. The full stack trace goes only to the FINE log.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            // Same gating as the null case: SEVERE only when that level is enabled and the config
            // asks for filter failures to be reported.
            if (getLogger().isLoggable(WsLevel.SEVERE) 
                    && reportFilterFailureInLog(config)) 
            {
                // Unlike the null case, the last message argument carries the stringified
                // Throwable.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",

		new Object[]{
		    "DynamicOrderFulfillmentMM",
		    "DynamicOrderFulfillmentMM",
		    "2010-03-24T11:39:35Z",
		    "Dynamic_Order_Fulfillment",
		    "Dynamic Order Fulfillment",
		    "Close_Service_OrderENTRY",
		    "Close Service OrderENTRY",
		    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Service_OrderENTRY/BPELData/bpc:eventProgressCounter))), Close_Service_OrderENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Service_OrderENTRY/BPELData/bpc:eventLocalCounter))), Close_Service_OrderENTRY/BPELData/bpc:eventLocalCounter)", 
            event.getEventDisplayKey(),
			StringUtil.stringify(t)
		
		});
            }
            // The exception is kept on the holder next to the message, so the cause survives even
            // when the log record is suppressed.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(
                MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),

		new Object[]{
		    "DynamicOrderFulfillmentMM",
		    "DynamicOrderFulfillmentMM",
		    "2010-03-24T11:39:35Z",
		    "Dynamic_Order_Fulfillment",
		    "Dynamic Order Fulfillment",
		    "Close_Service_OrderENTRY",
		    "Close Service OrderENTRY",
		    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Service_OrderENTRY/BPELData/bpc:eventProgressCounter))), Close_Service_OrderENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Service_OrderENTRY/BPELData/bpc:eventLocalCounter))), Close_Service_OrderENTRY/BPELData/bpc:eventLocalCounter)", 
            event.getEventDisplayKey(),
			StringUtil.stringify(t)
		
		}
                ));
            // Same status as a null result, so the status alone cannot tell the two apart; the
            // stored exception marks the thrown case.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
    
    // Sets the hierarchy instance ID to the text of the event header's ECSParentID element. It
    // uses the same config gating, null check and failure recording as the sequence index, but
    // with message CWMRT0051E and status FAILED_ROOT_INSTANCE_ID_GETTING.
    private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderENTRY_29(final EventWrapper currentEvent, final EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderENTRY_29";

        // if there is no use for it
		if (!needsHierarchyInstanceID(config)) return;

        try
        {
            // There is no padding or arithmetic here: the parent ID is taken as a string. A null
            // read stays null through xsString_PreservingNull and ends in the failure branch
            // below.
            final Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
            (String)
            currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
);final String ret = (o==null)?null:o+"";
			// Stored before the check, so on failure the holder also ends up holding null.
			eventInfoHolder.setHierarchyInstanceID(ret);


            // Only null counts as missing; an empty string passes this check and is kept as the
            // ID.
            if (eventInfoHolder.getHierarchyInstanceID() == null)
            {
                // SEVERE logging depends on both the level and the config, while the message and
                // status below are set regardless.
                if (getLogger().isLoggable(WsLevel.SEVERE) 
                        && reportFilterFailureInLog(config)) 
                {
                    // For this message the expression argument is the text of the Java call rather
                    // than an XPath expression. The exception text is empty because nothing was
                    // thrown.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",

		new Object[]{
		    "DynamicOrderFulfillmentMM",
		    "DynamicOrderFulfillmentMM",
		    "2010-03-24T11:39:35Z",
		    "Dynamic_Order_Fulfillment",
		    "Dynamic Order Fulfillment",
		    "Close_Service_OrderENTRY",
		    "Close Service OrderENTRY",
		    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", 
            currentEvent.getEventDisplayKey(),
			""
		
		});
                }

                // The holder gets the same message text, so the failure is recorded without
                // depending on the log.
                eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),

		new Object[]{
		    "DynamicOrderFulfillmentMM",
		    "DynamicOrderFulfillmentMM",
		    "2010-03-24T11:39:35Z",
		    "Dynamic_Order_Fulfillment",
		    "Dynamic Order Fulfillment",
		    "Close_Service_OrderENTRY",
		    "Close Service OrderENTRY",
		    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", 
            currentEvent.getEventDisplayKey(),
			""
		
		}
                    ));
                // Marks the event as failed at the root-instance-ID step, with the null ID already
                // stored.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            if (getLogger().isLoggable(WsLevel.FINEST))
            {
                // Trace of the stored ID, null included.
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
            }
}
        catch (Throwable t)
        {
            // Catches every Throwable from the read or the conversion; the stack trace is logged
            // at FINE only.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            if (getLogger().isLoggable(WsLevel.SEVERE) 
                    && reportFilterFailureInLog(config)) 
            {
                // Here the last argument is the stringified Throwable instead of an empty string.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",

		new Object[]{
		    "DynamicOrderFulfillmentMM",
		    "DynamicOrderFulfillmentMM",
		    "2010-03-24T11:39:35Z",
		    "Dynamic_Order_Fulfillment",
		    "Dynamic Order Fulfillment",
		    "Close_Service_OrderENTRY",
		    "Close Service OrderENTRY",
		    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", 
            currentEvent.getEventDisplayKey(),
			StringUtil.stringify(t)
		
		});
            }
            // Keeps the cause on the holder for whoever inspects the failed event.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(
                MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),

		new Object[]{
		    "DynamicOrderFulfillmentMM",
		    "DynamicOrderFulfillmentMM",
		    "2010-03-24T11:39:35Z",
		    "Dynamic_Order_Fulfillment",
		    "Dynamic Order Fulfillment",
		    "Close_Service_OrderENTRY",
		    "Close Service OrderENTRY",
		    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", 
            currentEvent.getEventDisplayKey(),
			StringUtil.stringify(t)
		
		}
                ));
            // Same status as a missing ID; the stored exception is what marks a thrown failure.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

}
