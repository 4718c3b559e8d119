/*
 * Derives two keys from an incoming event and records each one, or the reason it could not be
 * derived, on an EventInfoHolder. One method builds a fixed-width sequence index from the event's
 * progress and local counters. The other reads the parent ID from the event header and stores it
 * as the hierarchy instance ID. Each method runs only when the filter Config asks for its key. On
 * a null result or any Throwable, it logs CWMRT0052E or CWMRT0051E, stores a formatted detailed
 * message and sets a failure status, so the holder records the failure even when
 * reportFilterFailureInLog suppresses the log entry.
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
 * Subclass of the generic moderator filter that supplies event-specific extraction steps; it
 * relies on the base class for the config checks, the logger and the logger name.
 */
public class ModeratorEventFilter
	extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

	/**
	 * Builds the sequence index as padded progress counter, a colon, then padded local counter, so
	 * that for non-negative counters of up to 20 digits the indexes sort as strings in the same
	 * order as the counter pairs sort as numbers. Nothing is returned; the outcome goes to
	 * eventInfoHolder, either as the index or as a detailed message with
	 * FAILED_SEQUENCE_NUMBER_GETTING.
	 */
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingENTRY_17
		(EventWrapper currentEvent,
		EventInfoHolder eventInfoHolder,
		Config filterConfig)
	{
		final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingENTRY_17";

		// When the configuration does not ask for a sequence index, the holder is left untouched,
		// including its status.
		if (!needsEventSequenceIndex(filterConfig))
		{
			return;
		}
		try
		{
			// Each counter is read as text, converted to an integer and back to a string. Its
			// length L picks the substring of the 20 zeros that starts at position L, which under
			// XPath fn:substring rules has 21 - L characters, so prefix plus counter is 21
			// characters whenever L is at most 20. Example: progress counter 7 and local counter
			// 123 give 20 zeros, then 7, a colon, 18 zeros, then 123. Each counter is read from
			// the event twice, once for the padding and once for the value.
			Object eventSequenceIndexObject = 
							XPathFunctionsAndOperators.fnConcat(
							(XsAnyAtomicType)InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators.fnSubstring(
							new XsString( "00000000000000000000"), 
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
							new XsString( ":"), 
							XsAnyAtomicType.class), 
							(XsAnyAtomicType)InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators.fnSubstring(
							new XsString( "00000000000000000000"), 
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
							XsAnyAtomicType.class)}
							);
			// A null result is stored as null rather than as the text null, so the check below can
			// detect it.
			String eventSequenceIndex = eventSequenceIndexObject == null ? null : eventSequenceIndexObject.toString();
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			// The check reads the value back from the holder after setting it; a missing index is
			// recorded as a failure without throwing, and control still reaches the trace below.
			if (eventInfoHolder.getEventSequenceIndex() == null)
			{
				// The SEVERE entry needs both the logger level and reportFilterFailureInLog; the
				// last message argument is empty here because there is no exception to report.
				if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(filterConfig))
				{
                  			LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),
					"getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingENTRY_17",
"CWMRT0052E",
new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_Order_HandlingENTRY", "Track & Manage Order HandlingENTRY", "fn:concat(fn:substring(\'00000000000000000000\', fn:string-length(xs:string(Track__x0026__Manage_Order_HandlingENTRY/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_Order_HandlingENTRY/BPELData/bpc:eventProgressCounter, \':\', fn:substring(\'00000000000000000000\', fn:string-length(xs:string(Track__x0026__Manage_Order_HandlingENTRY/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_Order_HandlingENTRY/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), ""});
				}
				// The detailed message is set whatever the logging settings are, using the same
				// arguments as the log entry.
				eventInfoHolder.setDetailedMessage(
				  MessageFormat.format
                  				(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_Order_HandlingENTRY", "Track & Manage Order HandlingENTRY", "fn:concat(fn:substring(\'00000000000000000000\', fn:string-length(xs:string(Track__x0026__Manage_Order_HandlingENTRY/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_Order_HandlingENTRY/BPELData/bpc:eventProgressCounter, \':\', fn:substring(\'00000000000000000000\', fn:string-length(xs:string(Track__x0026__Manage_Order_HandlingENTRY/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_Order_HandlingENTRY/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), ""}
				) );
				// Marks the event as failed at the sequence-number step; the holder still holds
				// the null index set above.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// The FINEST trace runs for success and for the null case alike, printing null when no
			// index was built.
			if (getLogger().isLoggable(WsLevel.FINEST))
			{
				getLogger().logp(WsLevel.FINEST,getLoggerName(),
				"getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingENTRY_17",
				"eventSequenceIndex="
				+ eventSequenceIndex);
			}
		}
		catch (Throwable ex)
		{
			// Because Throwable is caught, any failure while reading or converting the counters,
			// errors included, becomes a recorded failure instead of reaching the caller. The full
			// stack is logged only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(),
					"getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingENTRY_17", "stack", ex);
			}
			// Same SEVERE message as in the null case, except that the stringified exception fills
			// the last argument.
			if (getLogger().isLoggable(WsLevel.SEVERE)
				&& reportFilterFailureInLog(filterConfig))
			{
                  		LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),
				"getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingENTRY_17",
"CWMRT0052E",
new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_Order_HandlingENTRY", "Track & Manage Order HandlingENTRY", "fn:concat(fn:substring(\'00000000000000000000\', fn:string-length(xs:string(Track__x0026__Manage_Order_HandlingENTRY/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_Order_HandlingENTRY/BPELData/bpc:eventProgressCounter, \':\', fn:substring(\'00000000000000000000\', fn:string-length(xs:string(Track__x0026__Manage_Order_HandlingENTRY/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_Order_HandlingENTRY/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), StringUtil.stringify(ex)});
			}
			// Only this path keeps the exception itself on the holder; the null case sets just the
			// message and the status.
			eventInfoHolder.setFailureCausingException(ex);
			eventInfoHolder.setDetailedMessage(
				MessageFormat.format
                ( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_Order_HandlingENTRY", "Track & Manage Order HandlingENTRY", "fn:concat(fn:substring(\'00000000000000000000\', fn:string-length(xs:string(Track__x0026__Manage_Order_HandlingENTRY/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_Order_HandlingENTRY/BPELData/bpc:eventProgressCounter, \':\', fn:substring(\'00000000000000000000\', fn:string-length(xs:string(Track__x0026__Manage_Order_HandlingENTRY/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_Order_HandlingENTRY/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), StringUtil.stringify(ex)}
                 ) );
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the ECSParentID text from the event header and stores it as the hierarchy instance ID.
	 * Unlike the sequence index, the value gets no padding or integer conversion. Failures are
	 * reported the same way as in the sequence method, but with CWMRT0051E and
	 * FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingENTRY_17
		(EventWrapper currentEvent,
		EventInfoHolder eventInfoHolder,
		Config filterConfig)
	{
		final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingENTRY_17";

		// Skipped entirely when the config does not need a hierarchy instance ID, leaving the
		// holder's fields and status as they were.
		if (!needsHierarchyInstanceID(filterConfig))
		{
			return;
		}
		try
		{
			Object hierarchyInstanceIDObject = 
							XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
			// A null value stays null here, so the failure check below sees it rather than the
			// text null.
			String hierarchyInstanceID = hierarchyInstanceIDObject == null ? null : hierarchyInstanceIDObject.toString();
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			// Only null counts as a failure; this check accepts any non-null string, including an
			// empty one.
			if (eventInfoHolder.getHierarchyInstanceID() == null)
			{
				if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(filterConfig))
				{
                  			LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),
					"getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingENTRY_17",
"CWMRT0051E",
new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_Order_HandlingENTRY", "Track & Manage Order HandlingENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				}
				eventInfoHolder.setDetailedMessage(
				  MessageFormat.format
                  				(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_Order_HandlingENTRY", "Track & Manage Order HandlingENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}
				) );
				// This status is independent of the sequence step: both methods may write a status
				// to the same holder, and each write replaces the one before.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// The trace prints the stored ID, or null, at FINEST whether or not the failure branch
			// ran.
			if (getLogger().isLoggable(WsLevel.FINEST))
			{
				getLogger().logp(WsLevel.FINEST,getLoggerName(),
				"getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingENTRY_17",
				"hierarchyInstanceID="
				+ hierarchyInstanceID);
			}
		}
		catch (Throwable ex)
		{
			// Catching Throwable keeps an exception from the event lookup or string conversion
			// inside this method; the stack goes to the FINE log only.
			if (getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(),
					"getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingENTRY_17", "stack", ex);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)
				&& reportFilterFailureInLog(filterConfig))
			{
                  		LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),
				"getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingENTRY_17",
"CWMRT0051E",
new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_Order_HandlingENTRY", "Track & Manage Order HandlingENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(ex)});
			}
			// The exception is kept on the holder, followed by a detailed message that carries its
			// stringified form and the root-instance failure status.
			eventInfoHolder.setFailureCausingException(ex);
			eventInfoHolder.setDetailedMessage(
				MessageFormat.format
                ( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_Order_HandlingENTRY", "Track & Manage Order HandlingENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(ex)}
                 ) );
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
