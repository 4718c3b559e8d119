/*
 * Derives two keys from an incoming monitoring event and stores them in an EventInfoHolder: a
 * sequence index built from the event's progress and local counters, and a hierarchy instance ID
 * taken from the event's ECSParentID header field. Each method first asks the inherited
 * configuration checks whether its key is needed, and returns at once if not. Each then evaluates
 * XPath-style functions over values read from the event's XML by path. On a null result or any
 * thrown Throwable, each method records a detailed message and a failure status in the holder, and
 * logs at SEVERE only when the logger and the config allow it.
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
 * Subclass of the shared moderator filter, used as it stands, with the same simple name. It relies
 * on the parent for getLogger, getLoggerName, needsEventSequenceIndex, needsHierarchyInstanceID
 * and reportFilterFailureInLog.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Fills the holder's event sequence index for the "Track & Manage Order HandlingEXIT" event.
	 * It never throws: a failure shows up only as the holder's status, detailed message and
	 * exception.
	 */
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingEXIT_18(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingEXIT_18";
		// When the config does not need a sequence index, the holder is left untouched, so no
		// status or message is set on this path.
		if (!needsEventSequenceIndex(config)){
			return;
		}
		// Each counter is read as text, turned into an integer, and then back into a string to get
		// its length. Per fn:substring, taking the twenty-zero string from that length onward
		// gives 21 minus length zeros, so the padded counter is always 21 characters long for
		// counters of up to 20 digits. Example: progress counter 42 has length 2, giving 19 zeros
		// plus "42". A local counter of 7 gives 20 zeros plus "7", and the two parts are joined by
		// ':'.
		try {
			// zero-padded progress counter and local counter, joined by ':'
			final Object o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[] {(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)});
			// Converts the XPath result through its toString while keeping null as null, so a
			// missing result reaches the check below instead of becoming the text "null".
			final String ret = o == null ? null : new StringBuilder().append(o).toString();
			eventInfoHolder.setEventSequenceIndex(ret);
			// The check reads the value back from the holder rather than testing ret, so it
			// reflects whatever the holder actually stored.
			if(eventInfoHolder.getEventSequenceIndex() == null) {
				// Logging needs both the SEVERE level to be enabled and the config flag to be set;
				// the holder is updated below either way.
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingEXIT_18", "CWMRT0052E", new Object[] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_Order_HandlingEXIT", "Track & Manage Order HandlingEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Order_HandlingEXIT/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_Order_HandlingEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Order_HandlingEXIT/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_Order_HandlingEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
				}
				// The message arguments identify the model, the context, the event and the source
				// expression. The last argument is empty because no exception occurred on this
				// path.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_Order_HandlingEXIT", "Track & Manage Order HandlingEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Order_HandlingEXIT/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_Order_HandlingEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Order_HandlingEXIT/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_Order_HandlingEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}));
				// The status marks the event as failed at sequence-number extraction.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// Traces the computed index, which prints as "null" when extraction produced nothing.
			if(getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingEXIT_18", "eventSequenceIndex=" + ret);
			}
		} 
		catch (Throwable t) {
			// Catching Throwable means that errors as well as exceptions from marshalling or path
			// evaluation end here; the full stack goes to the FINE level only.
			if(getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingEXIT_18", "stack", t);
			}
			// Same gated SEVERE report as the null case, except that the last argument carries the
			// stringified throwable.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingEXIT_18", "CWMRT0052E", new Object[] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_Order_HandlingEXIT", "Track & Manage Order HandlingEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Order_HandlingEXIT/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_Order_HandlingEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Order_HandlingEXIT/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_Order_HandlingEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// The throwable is kept on the holder so that later handling can see the cause, not
			// only the formatted message.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_Order_HandlingEXIT", "Track & Manage Order HandlingEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Order_HandlingEXIT/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_Order_HandlingEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Order_HandlingEXIT/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_Order_HandlingEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)}));
			// The status is the same as in the null-result case, so callers cannot tell the two
			// cases apart by status alone; the message and the stored exception differ.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	} 

	/**
	 * Fills the holder's hierarchy instance ID from the event header, using the same structure and
	 * failure handling as the sequence method.
	 */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingEXIT_18(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingEXIT_18";
		// Skipped entirely when the config does not need a hierarchy instance ID.
		if (!needsHierarchyInstanceID(config)){ 
			return;
		}
		try {
			// Reads the ECSParentID text and converts it to a string with a null-preserving
			// conversion, so an absent field can leave o null.
			final Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
			// Keeps null as null, so an absent parent ID is reported as a failure below.
			final String ret = o == null ? null : new StringBuilder().append(o).toString();
			eventInfoHolder.setHierarchyInstanceID(ret);
			// A null ID after storing counts as failure, whether the field was missing or the
			// holder rejected the value.
			if(eventInfoHolder.getHierarchyInstanceID() == null) {
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// The expression argument here is the Java call text rather than an XPath
					// expression. The last argument is empty because there is no throwable.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingEXIT_18", "CWMRT0051E", new Object[] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_Order_HandlingEXIT", "Track & Manage Order HandlingEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				}
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_Order_HandlingEXIT", "Track & Manage Order HandlingEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
				// The status marks the failure as root-instance-ID extraction, which is distinct
				// from the sequence-number status.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			if(getLogger().isLoggable(WsLevel.FINEST)) {
				// Traces the stored ID at FINEST; null prints as "null".
				getLogger().logp(WsLevel.FINEST, getLoggerName(), "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingEXIT_18", "hierarchyInstanceID=" + ret);
			}
		} 
		catch (Throwable t) {
			if(getLogger().isLoggable(WsLevel.FINE)){
				// The stack trace is logged only at FINE, apart from the SEVERE summary.
				getLogger().logp(WsLevel.FINE, getLoggerName(), "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingEXIT_18", "stack", t);
			}
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				// The SEVERE report is gated by the log level and the config flag, and includes
				// the stringified throwable as its last argument.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingEXIT_18", "CWMRT0051E", new Object[] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_Order_HandlingEXIT", "Track & Manage Order HandlingEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// The throwable is recorded before the message and status, so the holder carries the
			// cause alongside both.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_Order_HandlingEXIT", "Track & Manage Order HandlingEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
			// The same failure status as the null case; the stored exception tells the two apart.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	} 

}
