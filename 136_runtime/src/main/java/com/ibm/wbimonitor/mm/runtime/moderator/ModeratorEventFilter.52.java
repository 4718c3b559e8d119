/*
 * Extends the shared moderator event filter with two private steps that each read one value out of
 * an incoming event's XML, turn it into a string key and store it on the EventInfoHolder passed
 * in. Each step first asks the config whether its key is needed and returns at once if not. A null
 * result or any Throwable leaves the key unset or null, puts a formatted error text and a failure
 * status on the holder, and logs a SEVERE entry only when that logging level is on and the config
 * asks for filter failures to be reported. The two steps share no state beyond the holder, so they
 * can run in either order.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Inherits the logger accessors, the config checks and the message helpers used below from the
 * base filter of the same simple name.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	
  /**
   * Builds the event's sequence index as two zero-padded counters from the event point data joined
   * by a colon, and stores it with setEventSequenceIndex.
   */
  private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningENTRY_33(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
{
	// Passed to every log call so that entries from this step can be told apart.
	final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningENTRY_33";
	// When the config does not call for a sequence index, the holder is left untouched, with no
	// key, message or status set.
	if (!needsEventSequenceIndex(config))
		return;
	
	// Each counter is parsed as an integer and turned back into a string, so " 042" becomes "42".
	// Its length is then the 1-based start position in a run of 20 zeros. For 42 the length is 2,
	// so positions 2 to 20 give 19 zeros and the segment "000…042" is 21 characters. For a local
	// counter of 7 the length is 1, which gives 20 zeros plus "7". Any counter of 1 to 20 digits
	// therefore pads to the same width, so plain string order follows numeric order.
	try {
		// Zero-padded "progressCounter:localCounter" key
		Object o = XPathFunctionsAndOperators.fnConcat(
						(XsAnyAtomicType)InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators.fnSubstring(
								new XsString("00000000000000000000")
								,
								XPathFunctionsAndOperators.fnStringLength(
										XPathFunctionsAndOperators.xsStringAtomic(
												(XsAnyAtomicType)InternalMarshall.instance.marshall(
												XPathFunctionsAndOperators.xsInteger_PreservingNull(
																(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class)
						,
						(XsAnyAtomicType)InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsInteger_PreservingNull(
										(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class)), XsAnyAtomicType.class)
						,
						new XsAnyAtomicType[] {
						(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
						
						(XsAnyAtomicType)InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators.fnSubstring(
								new XsString("00000000000000000000")
								,
								XPathFunctionsAndOperators.fnStringLength(
										XPathFunctionsAndOperators.xsStringAtomic(
												(XsAnyAtomicType)InternalMarshall.instance.marshall(
												XPathFunctionsAndOperators.xsInteger_PreservingNull(
																(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class)
						,
						(XsAnyAtomicType)InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsInteger_PreservingNull(
										(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class)), XsAnyAtomicType.class)
					}
				);
		// A null concatenation result stays null rather than becoming the text "null", so the
		// check below can see it.
		String ret = o == null ? null : new StringBuilder().append(o).toString();
		// The key is stored even when it is null. The check below reads it back from the holder.
		eventInfoHolder.setEventSequenceIndex(ret);
		
		// This branch covers a missing key without an exception, for example when a counter is
		// absent from the event and the integer conversion keeps the null.
		if (eventInfoHolder.getEventSequenceIndex() == null) {
			// Arguments 0 to 8 identify the model, the context, the key element and the expression
			// text, plus the event's display key. Argument 9 carries the exception text, which is
			// empty here because nothing was thrown.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(),
					WsLevel.SEVERE,
					getLoggerName(),
					METHOD,
					"CWMRT0052E",
					new Object[] { "DynamicOrderFulfillmentMM" /*0*/ ,
						"DynamicOrderFulfillmentMM" /*1*/ ,
						"2010-03-24T11:39:35Z" /*2*/ ,
						"Dynamic_Order_Fulfillment" /*3*/ ,
						"Dynamic Order Fulfillment" /*4*/ ,
						"Track__x0026__Manage_Resource_ProvisioningENTRY" /*5*/ ,
						"Track & Manage Resource ProvisioningENTRY" /*6*/ ,
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Resource_ProvisioningENTRY/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_Resource_ProvisioningENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Resource_ProvisioningENTRY/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_Resource_ProvisioningENTRY/BPELData/bpc:eventLocalCounter)" /*7*/ ,
						
						event.getEventDisplayKey() //8
						, "" //9
					});
			}
			// The detailed message is built even when the SEVERE entry above was suppressed, so
			// the holder always describes the failure.
			String msg = MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
				"DynamicOrderFulfillmentMM" /*0*/ ,
				"DynamicOrderFulfillmentMM" /*1*/ ,
				"2010-03-24T11:39:35Z" /*2*/ ,
				"Dynamic_Order_Fulfillment" /*3*/ ,
				"Dynamic Order Fulfillment" /*4*/ ,
				"Track__x0026__Manage_Resource_ProvisioningENTRY" /*5*/ ,
				"Track & Manage Resource ProvisioningENTRY" /*6*/ ,
				"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Resource_ProvisioningENTRY/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_Resource_ProvisioningENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Resource_ProvisioningENTRY/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_Resource_ProvisioningENTRY/BPELData/bpc:eventLocalCounter)" /*7*/ ,
				
				event.getEventDisplayKey() //8
				, "" //9
			);
			eventInfoHolder.setDetailedMessage(msg);
			// This status marks the event as failed, while the rest of the holder is left as it
			// is.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		
		// Traced after both the success and failure paths, so a failed lookup shows up as
		// "eventSequenceIndex=null".
		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(),
				METHOD,
				new StringBuilder("eventSequenceIndex=").append(ret).toString());
		}
	} catch (Throwable t) {
		// The full stack goes only to the FINE trace. The SEVERE entry below gets the exception as
		// text in argument 9.
		if (getLogger().isLoggable(WsLevel.FINE)) {
			getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
		}
		if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
			LoggingUtil.logp(getLogger(),
				WsLevel.SEVERE,
				getLoggerName(),
				METHOD,
				"CWMRT0052E",
				new Object[] { "DynamicOrderFulfillmentMM" /*0*/ ,
					"DynamicOrderFulfillmentMM" /*1*/ ,
					"2010-03-24T11:39:35Z" /*2*/ ,
					"Dynamic_Order_Fulfillment" /*3*/ ,
					"Dynamic Order Fulfillment" /*4*/ ,
					"Track__x0026__Manage_Resource_ProvisioningENTRY" /*5*/ ,
					"Track & Manage Resource ProvisioningENTRY" /*6*/ ,
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Resource_ProvisioningENTRY/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_Resource_ProvisioningENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Resource_ProvisioningENTRY/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_Resource_ProvisioningENTRY/BPELData/bpc:eventLocalCounter)" /*7*/ ,
					
					event.getEventDisplayKey() //8
					, com.ibm.wbimonitor.util.StringUtil.stringify(t) //9
				});
		}
		// The exception is kept on the holder, next to the message and status, so that later
		// handling can reach the cause.
		eventInfoHolder.setFailureCausingException(t);
		String msg = MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
			"DynamicOrderFulfillmentMM" /*0*/ ,
			"DynamicOrderFulfillmentMM" /*1*/ ,
			"2010-03-24T11:39:35Z" /*2*/ ,
			"Dynamic_Order_Fulfillment" /*3*/ ,
			"Dynamic Order Fulfillment" /*4*/ ,
			"Track__x0026__Manage_Resource_ProvisioningENTRY" /*5*/ ,
			"Track & Manage Resource ProvisioningENTRY" /*6*/ ,
			"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Resource_ProvisioningENTRY/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_Resource_ProvisioningENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Resource_ProvisioningENTRY/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_Resource_ProvisioningENTRY/BPELData/bpc:eventLocalCounter)" /*7*/ ,
			
			event.getEventDisplayKey() //8
			, com.ibm.wbimonitor.util.StringUtil.stringify(t) //9
		);
		eventInfoHolder.setDetailedMessage(msg);
		// This is the same status as in the null case, so callers cannot tell a thrown error from
		// a missing value by status alone.
		eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
	}
}
  /**
   * Reads the parent identifier from the event header data and stores it as the hierarchy instance
   * ID.
   */
  private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningENTRY_33(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
{
	final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningENTRY_33";
	
	// When the config does not call for a hierarchy instance ID, nothing is read or recorded.
	if (!needsHierarchyInstanceID(config))
		return;
	
	try {
		// The header text is passed through unchanged as an xs:string. A missing element is
		// expected to stay null, not become an empty string.
		Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
					(String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class)
				);
		// Null is kept as null, so an event without the header field reaches the failure branch
		// below.
		String ret = o == null ? null : new StringBuilder().append(o).toString();
		eventInfoHolder.setHierarchyInstanceID(ret);
		
		// Argument 7 of the message here is the Java call text rather than an XPath expression,
		// because that is what the lookup consists of.
		if (eventInfoHolder.getHierarchyInstanceID() == null) {
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(),
					WsLevel.SEVERE,
					getLoggerName(),
					METHOD,
					"CWMRT0051E",
					new Object[] { "DynamicOrderFulfillmentMM" /*0*/ ,
						"DynamicOrderFulfillmentMM" /*1*/ ,
						"2010-03-24T11:39:35Z" /*2*/ ,
						"Dynamic_Order_Fulfillment" /*3*/ ,
						"Dynamic Order Fulfillment" /*4*/ ,
						"Track__x0026__Manage_Resource_ProvisioningENTRY" /*5*/ ,
						"Track & Manage Resource ProvisioningENTRY" /*6*/ ,
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))" /*7*/ ,
						
						currentEvent.getEventDisplayKey() //8
						, "" //9
					});
			}
			// As in the sequence step, the message and status are set whether or not the SEVERE
			// log entry was written.
			String msg = MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
				"DynamicOrderFulfillmentMM" /*0*/ ,
				"DynamicOrderFulfillmentMM" /*1*/ ,
				"2010-03-24T11:39:35Z" /*2*/ ,
				"Dynamic_Order_Fulfillment" /*3*/ ,
				"Dynamic Order Fulfillment" /*4*/ ,
				"Track__x0026__Manage_Resource_ProvisioningENTRY" /*5*/ ,
				"Track & Manage Resource ProvisioningENTRY" /*6*/ ,
				"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))" /*7*/ ,
				
				currentEvent.getEventDisplayKey() //8
				, "" //9
			);
			eventInfoHolder.setDetailedMessage(msg);
			// This failure status belongs to this step only. It lets a missing parent ID be told
			// apart from a missing sequence index.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		
		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(),
				METHOD,
				new StringBuilder("hierarchyInstanceID=").append(ret).toString());
		}
	} catch (Throwable t) {
		// The error path mirrors the sequence step: a stack trace at FINE, then an optional SEVERE
		// entry with the exception as argument 9.
		if (getLogger().isLoggable(WsLevel.FINE)) {
			getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
		}
		if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
			LoggingUtil.logp(getLogger(),
				WsLevel.SEVERE,
				getLoggerName(),
				METHOD,
				"CWMRT0051E",
				new Object[] { "DynamicOrderFulfillmentMM" /*0*/ ,
					"DynamicOrderFulfillmentMM" /*1*/ ,
					"2010-03-24T11:39:35Z" /*2*/ ,
					"Dynamic_Order_Fulfillment" /*3*/ ,
					"Dynamic Order Fulfillment" /*4*/ ,
					"Track__x0026__Manage_Resource_ProvisioningENTRY" /*5*/ ,
					"Track & Manage Resource ProvisioningENTRY" /*6*/ ,
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))" /*7*/ ,
					
					currentEvent.getEventDisplayKey() //8
					, com.ibm.wbimonitor.util.StringUtil.stringify(t) //9
				});
		}
		// The exception is recorded before the message and status, so the holder carries all three
		// when this method returns.
		eventInfoHolder.setFailureCausingException(t);
		String msg = MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
			"DynamicOrderFulfillmentMM" /*0*/ ,
			"DynamicOrderFulfillmentMM" /*1*/ ,
			"2010-03-24T11:39:35Z" /*2*/ ,
			"Dynamic_Order_Fulfillment" /*3*/ ,
			"Dynamic Order Fulfillment" /*4*/ ,
			"Track__x0026__Manage_Resource_ProvisioningENTRY" /*5*/ ,
			"Track & Manage Resource ProvisioningENTRY" /*6*/ ,
			"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))" /*7*/ ,
			
			currentEvent.getEventDisplayKey() //8
			, com.ibm.wbimonitor.util.StringUtil.stringify(t) //9
		);
		eventInfoHolder.setDetailedMessage(msg);
		eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
	}
}
  }
