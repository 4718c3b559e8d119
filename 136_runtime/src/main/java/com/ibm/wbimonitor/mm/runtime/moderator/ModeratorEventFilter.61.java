/*
 * Derives two per-event keys from the XML of one exit event and stores them in the shared
 * EventInfoHolder: a sequence index built from the BPEL progress and local counters, and a
 * hierarchy instance ID taken from the ECS parent ID in the event header. Each method first asks
 * the inherited config predicates whether its value is wanted and returns early if not. Otherwise
 * it evaluates an expression through the XPath helper classes, writes the result into the holder
 * and reads it back. A null result or any Throwable leaves a detailed message and a failure status
 * in the holder, plus a SEVERE log entry when both the logger and the config allow it.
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

public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	// Computes the event sequence index from the BPEL progress and local counters of the event.
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_SP_Requisition_OrdersEXIT_42(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_SP_Requisition_OrdersEXIT_42";
		// When the config does not ask for a sequence index, the holder is left untouched, so any
		// index, status or message already in it stays as it was.
		if(!needsEventSequenceIndex(config)) return;

	 	// Everything from evaluation to logging sits inside one try, so any failure, including a
	 	// ClassCastException from the marshall casts, ends in the catch below rather than escaping
	 	// to the caller.
	 	try {
			// Each counter is left-padded by taking fn:substring of a twenty-zero string from
			// position string-length(counter), with XPath's 1-based positions. For a progress
			// counter of 7 the length is 1 and all twenty zeros remain, giving twenty zeros then
			// 7. For a local counter of 12 the length is 2 and nineteen zeros remain. Both parts
			// come to 21 characters, and they are joined with a colon between them.
			Object o =
			XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[] {
		(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)} );
			// A null result stays null here rather than becoming the text "null", so the check
			// below can see it.
			String ret = o == null ? null : new StringBuilder().append(o).toString();

			eventInfoHolder.setEventSequenceIndex(ret);
	
			// The test reads the value back from the holder instead of using ret, so it depends on
			// the holder returning what was just stored.
			if(eventInfoHolder.getEventSequenceIndex() == null) {
				// The SEVERE entry needs both the logger level and the config's report-failure
				// flag. The detailed message and status below are set whether or not anything is
				// logged.
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				   LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
					new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_SP_Requisition_OrdersEXIT", "Close SP Requisition OrdersEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_SP_Requisition_OrdersEXIT/BPELData/bpc:eventProgressCounter))), Close_SP_Requisition_OrdersEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_SP_Requisition_OrdersEXIT/BPELData/bpc:eventLocalCounter))), Close_SP_Requisition_OrdersEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(),""});
				}
			        // With no exception on this path, the final message argument is an empty
			        // string where the catch block puts the stringified Throwable.
			        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_SP_Requisition_OrdersEXIT", "Close SP Requisition OrdersEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_SP_Requisition_OrdersEXIT/BPELData/bpc:eventProgressCounter))), Close_SP_Requisition_OrdersEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_SP_Requisition_OrdersEXIT/BPELData/bpc:eventLocalCounter))), Close_SP_Requisition_OrdersEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(),""));
				// The failure is only recorded as a status; the method returns normally either
				// way.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// String.valueOf makes a null index print as "null" in the trace.
			if(getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+String.valueOf(ret));
		} catch(Throwable t) {
			// The full stack trace goes to the FINE level. The SEVERE message below carries only
			// the stringified Throwable.
			if(getLogger().isLoggable(WsLevel.FINE))
			   getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
			   LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
				new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_SP_Requisition_OrdersEXIT", "Close SP Requisition OrdersEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_SP_Requisition_OrdersEXIT/BPELData/bpc:eventProgressCounter))), Close_SP_Requisition_OrdersEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_SP_Requisition_OrdersEXIT/BPELData/bpc:eventLocalCounter))), Close_SP_Requisition_OrdersEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify( t)});
			}				
			// Only this exception path stores the Throwable. The null-result path sets the same
			// status without it, so the stored exception is what tells the two cases apart.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_SP_Requisition_OrdersEXIT", "Close SP Requisition OrdersEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_SP_Requisition_OrdersEXIT/BPELData/bpc:eventProgressCounter))), Close_SP_Requisition_OrdersEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_SP_Requisition_OrdersEXIT/BPELData/bpc:eventLocalCounter))), Close_SP_Requisition_OrdersEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify( t)));
			// The status matches the null-result branch, so the status alone does not show which
			// of the two failures happened.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	// Reads the root (hierarchy) instance ID from the ECS parent ID in the event header.
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_SP_Requisition_OrdersEXIT_42(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_SP_Requisition_OrdersEXIT_42";
		// When the config does not ask for a hierarchy instance ID, the method returns without
		// writing the ID, status or message.
		if(!needsHierarchyInstanceID(config)) return;

	 	// As in the sequence method, the catch takes any Throwable, so a failed lookup or cast
	 	// becomes a recorded status instead of propagating.
	 	try {
			// The ECS parent ID text is read as a String and passed through the null-preserving
			// string conversion. Unlike the sequence index, it is used as is, with no padding or
			// joining.
			Object o =
			XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
			// This keeps a null result as null so the missing-ID branch below can run, instead of
			// storing the text "null".
			String ret = o == null ? null : new StringBuilder().append(o).toString();

			eventInfoHolder.setHierarchyInstanceID(ret);
	
			// As above, the test reads the stored ID back from the holder, not the local variable.
			if(eventInfoHolder.getHierarchyInstanceID() == null) {
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				   // The expression argument here is the text of the Java call rather than an
				   // XPath string, so the logged message shows how the ID was looked up.
				   LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
					new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_SP_Requisition_OrdersEXIT", "Close SP Requisition OrdersEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),""});
				}
			        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_SP_Requisition_OrdersEXIT", "Close SP Requisition OrdersEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),""));
				// This status is specific to the root instance ID, so a holder can show which of
				// the two derived values failed.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// The trace line logs the stored ID, or "null" when none was found.
			if(getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+String.valueOf(ret));
		} catch(Throwable t) {
			if(getLogger().isLoggable(WsLevel.FINE))
			   getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
			   LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
				new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_SP_Requisition_OrdersEXIT", "Close SP Requisition OrdersEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify( t)});
			}				
			// The Throwable is kept in the holder along with the message and status. If both
			// methods run on one holder and both fail, the values written last win.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_SP_Requisition_OrdersEXIT", "Close SP Requisition OrdersEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify( t)));
			// The same status as the null branch is set, so here too only the stored exception
			// tells a thrown failure from a missing ID.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
