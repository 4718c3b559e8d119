/*
 * Derives two keys from one wrapped monitoring event and records them on an EventInfoHolder: a
 * sortable sequence index built from the event's progress and local counters, and a hierarchy
 * instance ID read from the event's parent ID header field. Each method first asks the inherited
 * config checks whether its value is needed, then evaluates XPath-style functions over event
 * fields. It writes the result onto the holder, which is the only state the two methods share;
 * neither returns a value. A null result or any Throwable leaves a failure status, a formatted
 * detailed message and, for throwables, the exception on the holder, with SEVERE logging gated by
 * config.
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
 * Config checks, the logger and the logger name are all called unqualified and are not declared
 * here, so they come from the same-named base filter this class extends.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {


	// Builds the event sequence index from the zero-padded progress and local counters ("progress:local")
	// and stores it on the event info holder; failures are logged and recorded on the holder.
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersENTRY_15(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		// Used only as the method name passed to every log call below.
		final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersENTRY_15";
		// When config says no sequence index is needed, the holder is left untouched and no
		// failure status can be set.
		if ( !needsEventSequenceIndex(config) )
			return;
		
		// The whole evaluation sits inside the try, so a bad counter value that makes integer
		// conversion throw ends up in the catch, not in the null branch.
		try {
			
			// Each counter is left-padded by taking fn:substring of the 20-zero string starting at
			// the counter's string length, which keeps pad plus digits at 21 characters. Progress
			// 7 and local 123 give 20 zeros then "7", a colon, then 18 zeros then "123". Each
			// counter is read twice, once to measure and once to append. Fixed width makes string
			// order of the index match numeric order.
			Object o =	
			//concat
			XPathFunctionsAndOperators.fnConcat( (XsAnyAtomicType)InternalMarshall.instance.marshall( 
			//substring
			XPathFunctionsAndOperators.fnSubstring( 
			new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(  
			XPathFunctionsAndOperators.xsStringAtomic(
			(XsAnyAtomicType)InternalMarshall.instance.marshall( 
			//xsInteger_PreservingNull
			XPathFunctionsAndOperators.xsInteger_PreservingNull( 
			//getScalarValueOf
			(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
			), XsAnyAtomicType.class) 
			)
			)
			),
			XsAnyAtomicType.class),
			(XsAnyAtomicType)InternalMarshall.instance.marshall( 
			//xsInteger_PreservingNull
			XPathFunctionsAndOperators.xsInteger_PreservingNull( 
			//getScalarValueOf
			(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
			), XsAnyAtomicType.class), 
			new XsAnyAtomicType[]{
			(XsAnyAtomicType)InternalMarshall.instance.marshall( new XsString(":"), XsAnyAtomicType.class),
			(XsAnyAtomicType)InternalMarshall.instance.marshall( 
			//substring
			XPathFunctionsAndOperators.fnSubstring( 
			new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(  
			XPathFunctionsAndOperators.xsStringAtomic(
			(XsAnyAtomicType)InternalMarshall.instance.marshall( 
			//xsInteger_PreservingNull
			XPathFunctionsAndOperators.xsInteger_PreservingNull( 
			//getScalarValueOf
			(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
			), XsAnyAtomicType.class) 
			)
			)
			),
			XsAnyAtomicType.class),
			(XsAnyAtomicType)InternalMarshall.instance.marshall( 
			//xsInteger_PreservingNull
			XPathFunctionsAndOperators.xsInteger_PreservingNull( 
			//getScalarValueOf
			(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
			), XsAnyAtomicType.class)
			}
			);

			// StringBuilder.append(Object) turns the concat result into its string form; only a
			// null result yields a null index.
			String eventSequenceIndex = (o == null) ? null : new StringBuilder().append(o).toString();
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			// The failure test reads the value back from the holder rather than the local, so it
			// depends on the holder's getter returning what was just set.
			if ( eventInfoHolder.getEventSequenceIndex() == null )
			{
				
				// SEVERE logging needs both the logger level and the config flag. The detailed
				// message and status below are set even when nothing is logged.
				if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E" , new Object[]{ "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", 
							"2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Customer_OrdersENTRY", "Issue Customer OrdersENTRY", 
							"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Customer_OrdersENTRY/BPELData/bpc:eventProgressCounter))), Issue_Customer_OrdersENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Customer_OrdersENTRY/BPELData/bpc:eventLocalCounter))), Issue_Customer_OrdersENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});	
				// The last format argument is empty here because no exception exists; the catch
				// block passes the stringified throwable in that slot instead.
				eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", 
						"2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Customer_OrdersENTRY", "Issue Customer OrdersENTRY", 
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Customer_OrdersENTRY/BPELData/bpc:eventProgressCounter))), Issue_Customer_OrdersENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Customer_OrdersENTRY/BPELData/bpc:eventLocalCounter))), Issue_Customer_OrdersENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "") );
				// This is the same status the catch block sets, so callers cannot tell a null
				// result from a thrown error by status alone; only the failure-causing exception
				// differs.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// Runs on both success and null outcomes, so a FINEST trace shows
			// "eventSequenceIndex=null" after a failed derivation.
			if ( getLogger().isLoggable(WsLevel.FINEST) )
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
		}
		catch(Throwable t) {
			// The full stack trace is logged only at FINE; the SEVERE entry below carries the
			// throwable only in stringified form.
			if ( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			
			// Catching Throwable means Errors as well as exceptions are turned into a holder
			// failure rather than propagating to the caller.
			if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E" , new Object[]{ "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", 
						"2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Customer_OrdersENTRY", "Issue Customer OrdersENTRY", 
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Customer_OrdersENTRY/BPELData/bpc:eventProgressCounter))), Issue_Customer_OrdersENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Customer_OrdersENTRY/BPELData/bpc:eventLocalCounter))), Issue_Customer_OrdersENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(),	StringUtil.stringify(t)});
			// Keeping the throwable on the holder lets later processing inspect the cause, which
			// the null-result branch never sets.
			eventInfoHolder.setFailureCausingException(t);
			// Same message key and arguments as the null branch, except the final slot carries the
			// stringified throwable.
			eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", 
					"2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Customer_OrdersENTRY", "Issue Customer OrdersENTRY", 
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Customer_OrdersENTRY/BPELData/bpc:eventProgressCounter))), Issue_Customer_OrdersENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Customer_OrdersENTRY/BPELData/bpc:eventLocalCounter))), Issue_Customer_OrdersENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)) );
			// The failure is reported only through holder state; nothing is rethrown.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	


	// Reads the ECS parent ID of the event as the hierarchy instance ID and stores it on the event info holder;
	// failures are logged and recorded on the holder.
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersENTRY_15(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		// Used only as the method name passed to every log call below.
		final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersENTRY_15";
		// When config does not need the hierarchy instance ID, the holder keeps whatever value it
		// already had.
		if (!needsHierarchyInstanceID(config))
			return;
		
		// The field read and string conversion are both inside the try, so any error they raise
		// reaches the catch.
		try {
			
			
			// Reads the text of the ECSParentID header element as a single string; the
			// preserving-null conversion is the step that lets an absent field reach the null
			// branch.
			Object o = 
			XPathFunctionsAndOperators.xsString_PreservingNull(
			//getScalarValueOf
			(String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
			);

			// Only a null result yields a null ID. An empty but present field still produces a
			// non-null string and counts as success.
			String hierarchyInstanceID = (o == null) ? null : new StringBuilder().append(o).toString();
			// The holder is written before the check, so a null ID is stored on it even in the
			// failure case.
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			// Failure is judged by reading back from the holder, as in the sequence-index method.
			if ( eventInfoHolder.getHierarchyInstanceID() == null )
			{
				
				// The logged expression text is the Java call itself, not an XPath string, so the
				// log shows exactly which field path was read.
				if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE,  getLoggerName(), METHOD, "CWMRT0051E" , new Object[]{ "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", 
							"2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Customer_OrdersENTRY", "Issue Customer OrdersENTRY",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				// The empty last argument marks that no exception caused this failure.
				eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", 
						"2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Customer_OrdersENTRY", "Issue Customer OrdersENTRY",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "") );
				// The status is distinct from the sequence-index failure, so a caller can tell
				// which derivation failed.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			// Logged on both success and null outcomes.
			if ( getLogger().isLoggable(WsLevel.FINEST) )
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
		}
		catch(Throwable t) {
			// As in the other method, the stack goes to FINE and only its string form goes into
			// the SEVERE entry.
			if ( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			
			// Gated by the same config flag as the null branch.
			if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E" , new Object[]{ "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", 
						"2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Customer_OrdersENTRY", "Issue Customer OrdersENTRY", 
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),	StringUtil.stringify(t)});
			// Stores the throwable so the failure cause survives past this method.
			eventInfoHolder.setFailureCausingException(t);
			// Uses the same message key as the null branch, with the stringified throwable in the
			// last slot.
			eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", 
					"2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Customer_OrdersENTRY", "Issue Customer OrdersENTRY", 
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)) );
			// Nothing is rethrown; the caller learns of the failure only from this status and the
			// stored exception.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	

	
}
