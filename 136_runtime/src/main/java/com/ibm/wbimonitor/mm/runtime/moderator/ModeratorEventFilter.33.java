/*
 * Adds to the moderator's event filter two private steps for one kind of inbound event. One builds
 * a fixed-width sequence index from two counters in the event point data; the other reads the ECS
 * parent ID as the hierarchy instance ID. Each step first asks a config-driven check from the base
 * class whether it is needed, evaluates its expression against the event and stores the value in
 * the shared EventInfoHolder. A null result or any Throwable becomes a detailed message and a
 * failure status on that same holder instead of being thrown.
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
 * Shares its simple name with the class it extends, so the superclass has to be written fully
 * qualified. getLogger, getLoggerName, reportFilterFailureInLog and the needs checks are not
 * declared here and come from that base.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter	{  

/*
 * Computes the event sequence index from the BPEL progress and local counters of the event
 * and records any failure in the event info holder.
 */
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Reservations_Before_SubmissionEXIT_14(EventWrapper event, EventInfoHolder eventInfoHolder, Config config){
		// Passed as the method name to every log call, so log entries can be traced back to this
		// step.
		final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Reservations_Before_SubmissionEXIT_14"; //$NON-NLS-1$

		// Checking whether sequence number is needed or not when needsEventSequenceIndex set to false return from this method
		if (!needsEventSequenceIndex(config)) {
			// Returning here leaves the holder's sequence index and status exactly as they were.
			return;
		}

		try {
			String ret = null;
			
				 // Each counter is left-padded by taking the 20-zero string from the position
				 // equal to the counter's digit count, which under XPath fn:substring counts from
				 // 1. Progress 42 (2 digits) gives 19 zeros plus "42", and local 3 gives 20 zeros
				 // plus "3". The result joins them with ":". Both halves come out 21 characters
				 // long for counters of 1 to 20 digits, so string order matches numeric order.
				 Object o; o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
									XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
												((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class))), XsAnyAtomicType.class))))), XsAnyAtomicType.class),
							((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class))), XsAnyAtomicType.class)),(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
							((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
									XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
												((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class))), XsAnyAtomicType.class))))), XsAnyAtomicType.class)),
							((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class))), XsAnyAtomicType.class))
							);  ret = o==null ? null : o.toString();

			// The value is stored before the check, so the holder is written even when it is null;
			// the check then reads it back from the holder.
			eventInfoHolder.setEventSequenceIndex(ret);

			if(eventInfoHolder.getEventSequenceIndex()==null){
				// Severe logging needs both the logger level and the config switch. The detailed
				// message and status below are set whatever the logging outcome.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
						"CWMRT0052E", 
						new Object[]{"DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM","2010-03-24T11:39:35Z","Dynamic_Order_Fulfillment","Dynamic Order Fulfillment","Reservations_Before_SubmissionEXIT","Reservations Before SubmissionEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Reservations_Before_SubmissionEXIT/BPELData/bpc:eventProgressCounter))), Reservations_Before_SubmissionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Reservations_Before_SubmissionEXIT/BPELData/bpc:eventLocalCounter))), Reservations_Before_SubmissionEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""});
				}
				// CWMRT0052E is filled with the model, activity and expression text. The last
				// argument is empty because no exception exists in this branch.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),new Object[]{"DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM","2010-03-24T11:39:35Z","Dynamic_Order_Fulfillment","Dynamic Order Fulfillment","Reservations_Before_SubmissionEXIT","Reservations Before SubmissionEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Reservations_Before_SubmissionEXIT/BPELData/bpc:eventProgressCounter))), Reservations_Before_SubmissionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Reservations_Before_SubmissionEXIT/BPELData/bpc:eventLocalCounter))), Reservations_Before_SubmissionEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""}));
				// Marks the event as failed at the sequence-number step, yet the method still
				// returns normally to its caller.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// Only log when trace is on.
			if(getLogger().isLoggable(WsLevel.FINEST)) {
				// Records the computed index, including a null one, only when FINEST tracing is
				// enabled.
				getLogger().logp(
					WsLevel.FINEST,
					getLoggerName(),
					METHOD,
					"eventSequenceIndex="+ret);
			}
		} catch(Throwable t) {
			// Throwable is caught, so errors as well as exceptions raised while reading or
			// converting the counters stop here and never reach the caller.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				// The full stack trace goes only to FINE-level trace; the severe entry below
				// carries just its string form.
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
	
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// Same message key and arguments as the null case, except that the last argument
				// now holds the stringified Throwable.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0052E", 
						new Object[]{"DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM","2010-03-24T11:39:35Z","Dynamic_Order_Fulfillment","Dynamic Order Fulfillment","Reservations_Before_SubmissionEXIT","Reservations Before SubmissionEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Reservations_Before_SubmissionEXIT/BPELData/bpc:eventProgressCounter))), Reservations_Before_SubmissionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Reservations_Before_SubmissionEXIT/BPELData/bpc:eventLocalCounter))), Reservations_Before_SubmissionEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(t)});
			}
			
			// The cause is kept on the holder next to the message and status set just after it.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),new Object[]{"DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM","2010-03-24T11:39:35Z","Dynamic_Order_Fulfillment","Dynamic Order Fulfillment","Reservations_Before_SubmissionEXIT","Reservations Before SubmissionEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Reservations_Before_SubmissionEXIT/BPELData/bpc:eventProgressCounter))), Reservations_Before_SubmissionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Reservations_Before_SubmissionEXIT/BPELData/bpc:eventLocalCounter))), Reservations_Before_SubmissionEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(t)}));
			// The same status as the null case, so a caller cannot tell a null result from an
			// exception by status alone.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

/*
 * Reads the ECS parent ID of the event as its hierarchy instance ID and records any failure
 * in the event info holder.
 */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Reservations_Before_SubmissionEXIT_14(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config){
		// Passed as the method name in every log call made by this step.
		final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Reservations_Before_SubmissionEXIT_14"; //$NON-NLS-1$
		
		// If HierarchyInstanceID is needed then only method execution have to continue else return
		if (!needsHierarchyInstanceID(config)) {
			// Without the flag, the hierarchy instance ID on the holder is not touched.
			return;
		}

		try {			
			String ret = null;
			
				 // ret is null only when the converted value is null, for example when the event
				 // has no parent ID to read.
				 Object o = XPathFunctionsAndOperators.xsString_PreservingNull(((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)));  ret = o==null ? null : o.toString();

			// Stored first and then read back from the holder, the same pattern as the sequence
			// index step.
			eventInfoHolder.setHierarchyInstanceID(ret);		

			if(eventInfoHolder.getHierarchyInstanceID()==null){
				// Severe logging again needs both the SEVERE level and the config switch, while
				// the message and status are always set.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// Under CWMRT0051E the expression argument is the Java call text instead of an
					// XPath expression.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
						"CWMRT0051E", 
						new Object[]{"DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM","2010-03-24T11:39:35Z","Dynamic_Order_Fulfillment","Dynamic Order Fulfillment","Reservations_Before_SubmissionEXIT","Reservations Before SubmissionEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""});
				}
				// The trailing argument is empty because this branch has no exception to report.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),new Object[]{"DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM","2010-03-24T11:39:35Z","Dynamic_Order_Fulfillment","Dynamic Order Fulfillment","Reservations_Before_SubmissionEXIT","Reservations Before SubmissionEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""}));
				// A status distinct from the sequence-number failure, so the holder shows which
				// step failed.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			// Only log when trace is on.
			if(getLogger().isLoggable(WsLevel.FINEST)) {
				// The ID is traced only at FINEST, including when it is null.
				getLogger().logp(
					WsLevel.FINEST,
					getLoggerName(),
					METHOD,
					"hierarchyInstanceID="+ret);
			}
		} catch(Throwable t) {
			// Catching Throwable keeps any failure in the lookup or conversion from leaving this
			// method.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}

			// Same gating as the null branch: the SEVERE level and the config switch must both
			// allow it.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0051E", 
						new Object[]{"DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM","2010-03-24T11:39:35Z","Dynamic_Order_Fulfillment","Dynamic Order Fulfillment","Reservations_Before_SubmissionEXIT","Reservations Before SubmissionEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)});
			}
			
			// The exception is recorded only in this branch, because the null branch has none.
			eventInfoHolder.setFailureCausingException(t);
			// Here the last message argument is the stringified Throwable instead of an empty
			// string.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),new Object[]{"DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM","2010-03-24T11:39:35Z","Dynamic_Order_Fulfillment","Dynamic Order Fulfillment","Reservations_Before_SubmissionEXIT","Reservations Before SubmissionEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)}));
			// Both failure paths end with the same root instance ID status.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}


}
