/*
 * Two private helpers for the moderator's event filter, each reading one value out of a Common
 * Base Event and storing it on an EventInfoHolder: a fixed-width sequence index built from the
 * BPEL progress and local counters, and a hierarchy instance ID taken from the header's ECS
 * current ID. Both first ask the Config whether their property is needed and return at once,
 * leaving the holder untouched, when it is not. A null result or any Throwable is not passed on;
 * instead the helper records a CWMRT message, the exception if there is one, and a failure status
 * on the holder for the caller to act on. They share no fields and pass results only through the
 * holder, so neither depends on the other having run.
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
 * This class is the ModeratorFilter class for IBM BusinessMonitor Moderator deployment
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * This method gets eventSequenceIndex from event However it is optional
	 * parameter for the filter class
	 * 
	 * @param currentEvent -
	 *            the current Event
	 * @param  eventInfo -
	 * 		  eventInfo object, any exception which occurs during execution is set to the eventInfo object
	 * @param config - Config
	 *             object
	 */
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentWI_CREATED_3(
			EventWrapper currentEvent,
			EventInfoHolder eventInfo,
			Config config
			) {
		// Used as the source-method name in every log record this method writes, so that log
		// entries can be traced back to this property.
		final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentWI_CREATED_3";

		//If the property is not needed, return early.
		if (!needsEventSequenceIndex(config))
			return;

		// Everything from reading the event to building the string sits inside this try, so that
		// any Throwable, including a failed cast or lookup, becomes a failure status on eventInfo
		// rather than escaping to the caller.
		try {

			// Zero-padded progress counter, ':', zero-padded local counter
			Object retVal = XPathFunctionsAndOperators.fnConcat(
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
							XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
									(String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class )), XsAnyAtomicType.class)))),
							XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
									"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class )), XsAnyAtomicType.class),
					new XsAnyAtomicType[] {
							(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
							(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
									XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
											(String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
													"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class )), XsAnyAtomicType.class)))),
									XsAnyAtomicType.class),
							(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
									(String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class )), XsAnyAtomicType.class) });

			
			// A null concat result stays null so that the check below can flag it; any other
			// result is turned into a String by concatenation. For progress counter 42 and local
			// counter 7, the XPath substring rules give 19 zeros plus "42", then ":", then 20
			// zeros plus "7". Each side stays 21 characters wide for counters of 1 to 20 digits,
			// so plain string comparison follows numeric order.
			String eventSequenceIndex = ( retVal == null )? null : retVal+"";
			
			// The null test below reads the value back from the holder rather than from the local,
			// so it checks what was actually stored.
			eventInfo.setEventSequenceIndex( eventSequenceIndex );

			//Update 'non-null' return status for this property
			if( eventInfo.getEventSequenceIndex() == null ){
				// The SEVERE record needs both the logger level and the config flag; the detailed
				// message and the status below are set either way. The last message argument is
				// empty because no exception exists on this path.
				if (getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentWI_CREATED", "Dynamic Order FulfillmentWI_CREATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentWI_CREATED/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentWI_CREATED/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentWI_CREATED/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), ""});
				//Set the detailed message so the caller can log this if they don't have the right logging level
				eventInfo.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
						.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentWI_CREATED", "Dynamic Order FulfillmentWI_CREATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentWI_CREATED/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentWI_CREATED/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentWI_CREATED/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), ""));
				// The status marks this event as having failed sequence-number extraction,
				// although no exception was thrown.
				eventInfo.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			// Logged even when the index is null, so that a FINEST trace shows the failed value
			// too.
			if (getLogger().isLoggable( WsLevel.FINEST ))
				getLogger().logp( WsLevel.FINEST, getLoggerName(),
						METHOD, "eventSequenceIndex=" + eventSequenceIndex ); //$NON-NLS-1$
		    			

		} catch (Throwable e) {
			// The full stack goes out at FINE whatever the config flag says, while the SEVERE
			// summary below is still gated by reportFilterFailureInLog.
			if (getLogger().isLoggable( WsLevel.FINE ))
				getLogger().logp( WsLevel.FINE, getLoggerName(),
						METHOD, "stack", e ); //$NON-NLS-1$
			// Same message key and arguments as the null-result path, except that the last
			// argument carries the stringified Throwable instead of an empty string.
			if (getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentWI_CREATED", "Dynamic Order FulfillmentWI_CREATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentWI_CREATED/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentWI_CREATED/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentWI_CREATED/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), StringUtil.stringify( e )});
			
			//Add the system exception info to the filter result object, so this is recorded..
			eventInfo.setFailureCausingException(e);
			//Set the detailed message so the caller can log this if they don't have the right logging level
			eventInfo.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
					.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentWI_CREATED", "Dynamic Order FulfillmentWI_CREATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentWI_CREATED/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentWI_CREATED/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentWI_CREATED/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), StringUtil.stringify( e )));
			// The catch path ends with the same status as a null result, so callers see one status
			// for both ways of failing; only the failure-causing exception tells them apart.
			eventInfo.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			

		}
		
	}

	/**
	 * Compute the hierarchyInstanceID for this event from the ECS current ID
	 * found in the CBE header.
	 *
	 * @param currentEvent
	 *            the current event
	 * @param eventInfoHolder
	 *            the eventInfoHolder for this event
	 * @param config the Config object that stores the filter platform related parameters
	 */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentWI_CREATED_3(
			EventWrapper currentEvent,
			EventInfoHolder eventInfoHolder,
			Config config
			) {
		// Used as the source-method name in this method's log records.
		final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentWI_CREATED_3";

		//If the property is not needed, return early.
		if (!needsHierarchyInstanceID(config))
			return;

		// Any Throwable raised while reading or converting the ECS current ID is caught below and
		// turned into a root-instance failure status on the holder.
		try {

			// Reads the ECSCurrentID text from the event header data as a String and runs it
			// through the xs:string conversion; no padding or joining is done, unlike the sequence
			// index.
			Object retVal = XPathFunctionsAndOperators.xsString_PreservingNull(
					(String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
																			"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"
																													, java.lang.String.class ));
			// A null result stays null so that the check below can report it; anything else is
			// stored as its String form.
			String hierarchyInstanceID = ( retVal == null )? null : retVal+"";
			// Stored before the null check, so a null ID is written to the holder as well as
			// reported.
			eventInfoHolder.setHierarchyInstanceID( hierarchyInstanceID );
	
			//Update 'non-null' return status for this property
			if( eventInfoHolder.getHierarchyInstanceID() == null ){
				// Logged at SEVERE only when the level is enabled and the config asks for filter
				// failures to be reported; the message argument that describes the expression is
				// the Java call text, not an XPath expression.
				if (getLogger().isLoggable( WsLevel.SEVERE )&& reportFilterFailureInLog( config ))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentWI_CREATED", "Dynamic Order FulfillmentWI_CREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				//Set the detailed message so the caller can log this if they don't have the right logging level
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
					.resolveMessageAndKey("CWMRT0051E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentWI_CREATED", "Dynamic Order FulfillmentWI_CREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
				// Marks the event as having failed root-instance-ID extraction, although no
				// exception was thrown.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			// Logs the value whether or not it is null, so a FINEST trace shows the failed case
			// too.
			if (getLogger().isLoggable( WsLevel.FINEST ))
				getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD,
							"hierarchyInstanceID=" + hierarchyInstanceID ); //$NON-NLS-1$
			
		} catch (Throwable e) {
			// The stack trace goes out at FINE without the config gate that applies to the SEVERE
			// record below.
			if (getLogger().isLoggable( WsLevel.FINE ))
				getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD,
					"stack", e ); //$NON-NLS-1$
			// Same key CWMRT0051E and arguments as the null path, with the stringified Throwable
			// in the last slot instead of an empty string.
			if (getLogger().isLoggable( WsLevel.SEVERE )&& reportFilterFailureInLog( config ))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentWI_CREATED", "Dynamic Order FulfillmentWI_CREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify( e )});

			
			//Add the system exception info to the filter result object, so this is recorded..
			eventInfoHolder.setFailureCausingException(e);
			//Set the detailed message so the caller can log this if they don't have the right logging level
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
						.resolveMessageAndKey("CWMRT0051E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentWI_CREATED", "Dynamic Order FulfillmentWI_CREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify( e )));
			// The same status as the null-result path, so a missing ID and a thrown error look
			// alike to status checks; the stored exception is what tells them apart.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			

		}
		
	}

}
