/*
 * Derives two ordering values for incoming process events, the sequence index and the hierarchy
 * instance ID, by evaluating fixed XPath paths against the wrapped event and writing the results
 * into the caller's EventInfoHolder. Each private method first asks a base-class check on the
 * Config whether the value is needed. If not, it returns without touching the holder. A null
 * result or any Throwable is recorded in the holder as a detailed message and a failure status,
 * and it is also logged at SEVERE when logging and the config allow. No fields are kept; all state
 * passes through the holder argument.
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
 * Subclass of the shared moderator filter of the same simple name. It relies on the parent for the
 * logger, the logger name and the config predicates, so the two methods below hold only
 * event-specific extraction and error reporting.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	// Builds the event sequence index "<padded progress counter>:<padded local counter>" and records failures.
	private void getSequenceID_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionEXIT_16(
			EventWrapper event,EventInfoHolder eventInfoHolder,
			Config config) {
		// Passed as the source-method argument of every log call, so it must match the method name
		// for log records to be traced back here.
		final String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionEXIT_16"; //$NON-NLS-1$
		// When the config does not need a sequence index, the holder is left exactly as received:
		// no index, no status change and no message.
		if (!needsEventSequenceIndex(config)) {
			return;
		}

		// Any Throwable raised while reading or converting the counters, including Errors, ends up
		// in the catch below and becomes a FAILED_SEQUENCE_NUMBER_GETTING status rather than
		// propagating.
		try {
           XsAnyAtomicType __fnConcat_arg_synthetic_3 = null;
		   XsAnyAtomicType __Display_Order_SubmissionEXIT_BPELData_bpc_eventProgressCounter_4 = null;
		   XsAnyAtomicType __fnConcat_arg_synthetic_7 = null;
		   XsAnyAtomicType __fnConcat_arg_synthetic_6 = null;
		   XsAnyAtomicType __fnConcat_arg_synthetic_9 = null;
		   XsAnyAtomicType __Display_Order_SubmissionEXIT_BPELData_bpc_eventLocalCounter_7 = null;
		   XsAnyAtomicType __fnConcat_arg_synthetic_11 = null;
		   XsAnyAtomicType __fnConcat_arg_synthetic_10 = null;
		   XsAnyAtomicType __fnConcat_arg_synthetic_13 = null;
			// Reads the progress counter text and converts it to an integer. Its string form is
			// used below only to measure the digit count for padding.
			__Display_Order_SubmissionEXIT_BPELData_bpc_eventProgressCounter_4 = 
			   			        (XsAnyAtomicType) InternalMarshall.instance.marshall(
			   			        	XPathFunctionsAndOperators.xsInteger_PreservingNull((String) 
			   			        		event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
			   			                              		"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", 
			   			                        		String.class)), 
			   			        	XsAnyAtomicType.class);
		
			__fnConcat_arg_synthetic_6 = (XsAnyAtomicType) InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.xsStringAtomic(__Display_Order_SubmissionEXIT_BPELData_bpc_eventProgressCounter_4), 
				XsAnyAtomicType.class);
			
			
			// Builds the left padding. Under XPath fn:substring, which counts from position 1, a
			// counter "42" has length 2 and yields the zero string from position 2, which is 19
			// zeros. Padding plus value is therefore 21 characters for any value up to 21 digits,
			// so indexes compare in numeric order as strings.
			__fnConcat_arg_synthetic_3 = (XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.fnSubstring(new XsString ("00000000000000000000"), 
						XPathFunctionsAndOperators.fnStringLength(__fnConcat_arg_synthetic_6)), 
						XsAnyAtomicType.class);
		
		
		// Same read, string form and padding steps as for the progress counter, applied to the
		// local counter for the part after the colon.
		__Display_Order_SubmissionEXIT_BPELData_bpc_eventLocalCounter_7 = 
			   			        (XsAnyAtomicType) InternalMarshall.instance.marshall(
			   			        	XPathFunctionsAndOperators.xsInteger_PreservingNull((String) 
			   			        		event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
			   			                              		"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", 
			   			                        		String.class)), 
			   			        	XsAnyAtomicType.class);
		
			__fnConcat_arg_synthetic_11 = (XsAnyAtomicType) InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.xsStringAtomic(__Display_Order_SubmissionEXIT_BPELData_bpc_eventLocalCounter_7), 
				XsAnyAtomicType.class);
			
			
			__fnConcat_arg_synthetic_10 = (XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.fnSubstring(new XsString ("00000000000000000000"), 
						XPathFunctionsAndOperators.fnStringLength(__fnConcat_arg_synthetic_11)), 
						XsAnyAtomicType.class);
		
		
		// The value that is concatenated comes from a separate read of the same progress-counter
		// path, not from the string form used for the length.
		__fnConcat_arg_synthetic_7 = 
			   			        (XsAnyAtomicType) InternalMarshall.instance.marshall(
			   			        	XPathFunctionsAndOperators.xsInteger_PreservingNull((String) 
			   			        		event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
			   			                              		"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", 
			   			                        		String.class)), 
			   			        	XsAnyAtomicType.class);
		
		
		__fnConcat_arg_synthetic_9 = (XsAnyAtomicType) InternalMarshall.instance.marshall(
								new XsString(":"), XsAnyAtomicType.class); 
		
		
		// Separate read of the local counter that supplies the final segment of the index.
		__fnConcat_arg_synthetic_13 = 
			   			        (XsAnyAtomicType) InternalMarshall.instance.marshall(
			   			        	XPathFunctionsAndOperators.xsInteger_PreservingNull((String) 
			   			        		event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
			   			                              		"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", 
			   			                        		String.class)), 
			   			        	XsAnyAtomicType.class);
		

		// Argument order fixes the layout: progress padding, progress value, ":", local padding,
		// local value. For progress 42 and local 7 this gives 19 zeros then "42:", followed by 20
		// zeros then "7".
		final Object ret =  XPathFunctionsAndOperators.fnConcat(__fnConcat_arg_synthetic_3,__fnConcat_arg_synthetic_7,new XsAnyAtomicType[]{__fnConcat_arg_synthetic_9,__fnConcat_arg_synthetic_10,__fnConcat_arg_synthetic_13}); 
		// A null concat result is kept as null so that it takes the failure branch below instead
		// of being stored as text.
		final String sequenceID = ret == null ? null : ret.toString(); 
		eventInfoHolder.setEventSequenceIndex(sequenceID);
		// The check reads back from the holder rather than the local, so the failure branch
		// follows whatever the holder stored.
		if (eventInfoHolder.getEventSequenceIndex() == null) {
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				// SEVERE logging needs both the logger level and the config's reporting flag. The
				// last message argument is empty because no exception exists on this path.
				if (reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0052E",
										       new Object[] {  "OrderFeasibilityProcessMM",  "OrderFeasibilityProcess",  "2009-06-22T20:11:50Z",  "OrderFeasibilityProcess",  "OrderFeasibilityProcess",  "Display_Order_SubmissionEXIT",  "Display Order SubmissionEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionEXIT/BPELData/bpc:eventProgressCounter))), Display_Order_SubmissionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionEXIT/BPELData/bpc:eventLocalCounter))), Display_Order_SubmissionEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),"" 
										       });
				}
			}
			// The detailed message and status are set whatever the log settings, so callers can
			// see the failure even when nothing was logged.
			eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
							RuntimeBundleKeys.resolveMessageAndKey(
									"CWMRT0052E"
									),
							 "OrderFeasibilityProcessMM",  "OrderFeasibilityProcess",  "2009-06-22T20:11:50Z",  "OrderFeasibilityProcess",  "OrderFeasibilityProcess",  "Display_Order_SubmissionEXIT",  "Display Order SubmissionEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionEXIT/BPELData/bpc:eventProgressCounter))), Display_Order_SubmissionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionEXIT/BPELData/bpc:eventLocalCounter))), Display_Order_SubmissionEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""
							));
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		
		// Also runs after the null-failure branch, in which case it logs
		// "eventSequenceIndex=null".
		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
					"eventSequenceIndex=" +
					sequenceID);
		}
		} catch (Throwable t) {
			// The full stack is logged only at FINE. The SEVERE record below carries it only as
			// stringified text in the final message argument.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(),
						METHOD, "stack", t); //$NON-NLS-1$
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				if (reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0052E",
										       new Object[] {  "OrderFeasibilityProcessMM",  "OrderFeasibilityProcess",  "2009-06-22T20:11:50Z",  "OrderFeasibilityProcess",  "OrderFeasibilityProcess",  "Display_Order_SubmissionEXIT",  "Display Order SubmissionEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionEXIT/BPELData/bpc:eventProgressCounter))), Display_Order_SubmissionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionEXIT/BPELData/bpc:eventLocalCounter))), Display_Order_SubmissionEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil
												   .stringify(t) 
										       });
				}
			}
			// Only the exception path records a causing exception. The null-result path above
			// leaves it unset.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
							RuntimeBundleKeys.resolveMessageAndKey(
									"CWMRT0052E"
									),
							"OrderFeasibilityProcessMM",  "OrderFeasibilityProcess",  "2009-06-22T20:11:50Z",  "OrderFeasibilityProcess",  "OrderFeasibilityProcess",  "Display_Order_SubmissionEXIT",  "Display Order SubmissionEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionEXIT/BPELData/bpc:eventProgressCounter))), Display_Order_SubmissionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionEXIT/BPELData/bpc:eventLocalCounter))), Display_Order_SubmissionEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil
												   .stringify(t)
							 ));
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	
	// Reads the hierarchy (root) instance ID from the ECS parent ID and records failures.
	private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionEXIT_16(
			EventWrapper currentEvent,
			EventInfoHolder eventInfoHolder, Config config) {
		
		// Used as the source-method name in this method's log records.
		final String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionEXIT_16"; //$NON-NLS-1$
		// Returns with the holder untouched when the config does not need a hierarchy instance ID.
		if (!needsHierarchyInstanceID(config)) {
			return;
		}

		try {
		// The ECS parent ID from the event header is taken as a string, with no padding or
		// reformatting.
		final Object ret = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                              		"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)); 
		// A null result becomes a null ID, which leads to FAILED_ROOT_INSTANCE_ID_GETTING below.
		final String hierarchyInstanceID = ret == null ? null : ret.toString(); 
		eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
		if (eventInfoHolder.getHierarchyInstanceID() == null) {
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				// Both the logger level and the config's reporting flag must allow SEVERE output.
				// The trailing empty argument fills the exception slot of the message.
				if (reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0051E",
										       new Object[] {  "OrderFeasibilityProcessMM",  "OrderFeasibilityProcess",  "2009-06-22T20:11:50Z",  "OrderFeasibilityProcess",  "OrderFeasibilityProcess",  "Display_Order_SubmissionEXIT",  "Display Order SubmissionEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),"" 
										       });
				}
			}
			// Set whether or not logging happened, so the holder always explains the failure.
			eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
							RuntimeBundleKeys.resolveMessageAndKey(
									"CWMRT0051E"
									),
							 "OrderFeasibilityProcessMM",  "OrderFeasibilityProcess",  "2009-06-22T20:11:50Z",  "OrderFeasibilityProcess",  "OrderFeasibilityProcess",  "Display_Order_SubmissionEXIT",  "Display Order SubmissionEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""
							));
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		
		// Logs "hierarchyInstanceID=null" as well when the failure branch ran.
		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
					"hierarchyInstanceID=" +
					hierarchyInstanceID);
		}
		} catch (Throwable t) {
			// The stack goes to the FINE level only, and the SEVERE record includes the
			// stringified exception as its final argument.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(),
						METHOD, "stack", t); //$NON-NLS-1$
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				if (reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0051E",
										       new Object[] {  "OrderFeasibilityProcessMM",  "OrderFeasibilityProcess",  "2009-06-22T20:11:50Z",  "OrderFeasibilityProcess",  "OrderFeasibilityProcess",  "Display_Order_SubmissionEXIT",  "Display Order SubmissionEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil
												   .stringify(t) 
										       });
				}
			}
			// The exception is attached only here. A plain null ID leaves the holder's causing
			// exception unset.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
							RuntimeBundleKeys.resolveMessageAndKey(
									"CWMRT0051E"
									),
							"OrderFeasibilityProcessMM",  "OrderFeasibilityProcess",  "2009-06-22T20:11:50Z",  "OrderFeasibilityProcess",  "OrderFeasibilityProcess",  "Display_Order_SubmissionEXIT",  "Display Order SubmissionEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil
												   .stringify(t)
							 ));
			// The same status is used for a null ID and for a thrown exception. The two cases can
			// be told apart only by whether a causing exception was recorded.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
}
