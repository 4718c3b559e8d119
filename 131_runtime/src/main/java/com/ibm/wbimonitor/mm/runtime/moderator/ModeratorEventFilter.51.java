/*
 * Derives two keys from an incoming event for one kind of event in the OrderFeasibilityProcessMM
 * model: a sequence index built from the event's progress and local counters, and a hierarchy
 * instance ID read from the parent ID in the event header. Both methods follow one pattern. Each
 * asks an inherited config test whether its key is needed, reads values from the event by path and
 * stores the result in the EventInfoHolder. On a null result or any Throwable, each records a
 * detailed message and a failure status in that holder and logs at SEVERE when reporting is
 * enabled. Neither method returns a value, so the holder is the only way results and failures
 * reach the caller.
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
 * Adds event-specific extraction to the shared moderator filter, relying on the inherited helpers
 * needsEventSequenceIndex, needsHierarchyInstanceID, getLogger, getLoggerName and
 * reportFilterFailureInLog.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter  {

	/**
	 * Builds the sequence index for this event and stores it in eventInfoHolder. When the config
	 * does not ask for one, the holder is left untouched. Each counter is zero-padded with
	 * fn:substring, which is 1-based, so a value of length n keeps 21 - n zeros and comes out 21
	 * characters wide. For progress counter 42 and local counter 7, the result is 19 zeros then
	 * 42, a colon, then 20 zeros then 7. Counters of 1 to 20 digits therefore have equal width,
	 * and comparing the strings matches comparing the numbers.
	 */
	private void getSequenceID_MC_OrderFeasibility_IE_Check_Resource_AvailabilityEXIT_37( EventWrapper event, EventInfoHolder eventInfoHolder, Config config ) {
		
		// Method name passed to every log call so entries can be traced to this step.
		final String METHOD = "getSequenceID_MC_OrderFeasibility_IE_Check_Resource_AvailabilityEXIT_37";

		// Return if the current Event does not use sequence Index
		if ( ! needsEventSequenceIndex( config ) ) return;

		// Each counter path is read twice, once to measure its string length for the padding and
		// once for the value itself. fnConcat takes its first two operands separately and the rest
		// as an array.
		try {
			// Zero-padded progress counter and local counter, joined by ':'
			Object eventSequenceIndex = XPathFunctionsAndOperators.fnConcat(
			(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) 
			InternalMarshall.instance.marshall(
			XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(
			XPathFunctionsAndOperators.xsStringAtomic(  (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) 
			InternalMarshall.instance.marshall(
			XPathFunctionsAndOperators.xsInteger_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class) ), 
			com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class )
			) ) ) , 
			com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class )
			, 
			(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) 
			InternalMarshall.instance.marshall(
			XPathFunctionsAndOperators.xsInteger_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class) ), 
			com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class )
			, 
			new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[] {  (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) 
			InternalMarshall.instance.marshall(
			new XsString(":"),
			com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class )
			,  (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) 
			InternalMarshall.instance.marshall(
			XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(
			XPathFunctionsAndOperators.xsStringAtomic(  (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) 
			InternalMarshall.instance.marshall(
			XPathFunctionsAndOperators.xsInteger_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class) ), 
			com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class )
			) ) ) , 
			com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class )
			,  (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) 
			InternalMarshall.instance.marshall(
			XPathFunctionsAndOperators.xsInteger_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class) ), 
			com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class )
			} ) ;
			// A null concat result stays null rather than becoming the text "null", so the check
			// below can detect it.
			String eventSequenceIndexStr = eventSequenceIndex == null ? null :eventSequenceIndex.toString(); 
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndexStr);
			
			// Reads back what was just stored, so a null index marks this event as failed without
			// throwing.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// SEVERE output needs both the logger level and the config switch, but the holder
				// below is updated either way.
				if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					 
					// The arguments are the model, process and element names, the source
					// expression and the event's display key. The last slot is empty here and
					// holds the stringified Throwable in the catch branch.
					LoggingUtil.logp(getLogger(), 
						 WsLevel.SEVERE, 
						 getLoggerName(), 
						 METHOD, 
						 "CWMRT0052E", 
						 new Object[] {  
																"OrderFeasibilityProcessMM", 
														"OrderFeasibilityProcess", 
										"2009-06-22T20:11:50Z",  
										"OrderFeasibility", 
										 
										"OrderFeasibility", 
										 
										"Check_Resource_AvailabilityEXIT", 
										"Check Resource AvailabilityEXIT" , 
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Resource_AvailabilityEXIT/BPELData/bpc:eventProgressCounter))), Check_Resource_AvailabilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Resource_AvailabilityEXIT/BPELData/bpc:eventLocalCounter))), Check_Resource_AvailabilityEXIT/BPELData/bpc:eventLocalCounter)", 
						event.getEventDisplayKey(), "" });
				 } 

				// The same message is formatted into the holder so the caller can report the
				// reason even when SEVERE logging is off.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
						 .resolveMessageAndKey("CWMRT0052E"), 
							
																"OrderFeasibilityProcessMM", 
														"OrderFeasibilityProcess", 
										"2009-06-22T20:11:50Z",  
										"OrderFeasibility", 
										 
										"OrderFeasibility", 
										 
										"Check_Resource_AvailabilityEXIT", 
										"Check Resource AvailabilityEXIT" , 
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Resource_AvailabilityEXIT/BPELData/bpc:eventProgressCounter))), Check_Resource_AvailabilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Resource_AvailabilityEXIT/BPELData/bpc:eventLocalCounter))), Check_Resource_AvailabilityEXIT/BPELData/bpc:eventLocalCounter)", 
						event.getEventDisplayKey(), ""));
				// The null path sets only the message and status, not a failure-causing exception.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}	
			// Traces the computed value, including null, at FINEST.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), 
								METHOD,
								"eventSequenceIndex=" + eventSequenceIndexStr );
			}
		} catch (Throwable t) {
			// The full stack trace goes only to FINE, while the SEVERE entry below carries the
			// stringified Throwable as its last argument.
			if ( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t );

			// Catching Throwable keeps any failure in the counter extraction inside this event's
			// holder instead of letting it escape the filter.
			if ( getLogger().isLoggable(WsLevel.SEVERE)  && reportFilterFailureInLog(config)) {
				 
					 LoggingUtil.logp(getLogger(), WsLevel.SEVERE, 
		 				      getLoggerName(), METHOD, 
		 				      "CWMRT0052E", 
								new Object[] {  
																	"OrderFeasibilityProcessMM", 
															"OrderFeasibilityProcess", 
											"2009-06-22T20:11:50Z",  
											"OrderFeasibility", 
											 
											"OrderFeasibility", 
											 
											"Check_Resource_AvailabilityEXIT", 
											"Check Resource AvailabilityEXIT" , 
											"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Resource_AvailabilityEXIT/BPELData/bpc:eventProgressCounter))), Check_Resource_AvailabilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Resource_AvailabilityEXIT/BPELData/bpc:eventLocalCounter))), Check_Resource_AvailabilityEXIT/BPELData/bpc:eventLocalCounter)", 
							event.getEventDisplayKey(), StringUtil.stringify(t) });
			}

			// It passes on to the caller what caused the problem 
			eventInfoHolder.setFailureCausingException(t);
			 
			// Unlike the null path, this message includes the Throwable text, and the exception
			// itself was stored just above.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
					 .resolveMessageAndKey("CWMRT0052E"), 
															"OrderFeasibilityProcessMM", 
													"OrderFeasibilityProcess", 
									"2009-06-22T20:11:50Z",  
									"OrderFeasibility", 
									 
									"OrderFeasibility", 
									 
									"Check_Resource_AvailabilityEXIT", 
									"Check Resource AvailabilityEXIT" , 
									"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Resource_AvailabilityEXIT/BPELData/bpc:eventProgressCounter))), Check_Resource_AvailabilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Resource_AvailabilityEXIT/BPELData/bpc:eventLocalCounter))), Check_Resource_AvailabilityEXIT/BPELData/bpc:eventLocalCounter)", 
						event.getEventDisplayKey(), StringUtil.stringify(t)));

			// The status is the same as on the null path, so callers tell the two cases apart only
			// by whether a failure-causing exception is set.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the parent ID from the event header as a string and stores it as the hierarchy
	 * instance ID. When the config does not ask for a hierarchy ID, the holder is left untouched.
	 * It mirrors the sequence-index method but uses message CWMRT0051E and status
	 * FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_OrderFeasibility_IE_Check_Resource_AvailabilityEXIT_37( EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config ) {
		
		// Method name passed to every log call from this method.
		final String METHOD = "getRootInstanceID_MC_OrderFeasibility_IE_Check_Resource_AvailabilityEXIT_37";

		// Return if the current Event does not use Hierarchy Instance ID
		if ( ! needsHierarchyInstanceID( config ) ) return;
			
		try {
			// The value is taken as a string with no padding or conversion, so whatever text the
			// header holds becomes the ID.
			Object hierarchyInstanceID = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class) );	
			// Null stays null so a missing parent ID is caught by the check below.
			String hierarchyInstanceIDStr = hierarchyInstanceID == null ? null :hierarchyInstanceID.toString(); 
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceIDStr);

			// A null ID is treated as a failure for this event even though no exception was
			// thrown.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// Logging is gated on both the level and the config switch, while the holder is
				// always updated.
				if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					 
					// Here the expression argument is the Java extraction call as text rather than
					// an XPath expression, and the last argument is empty on this path.
					LoggingUtil.logp(getLogger(), 
						 WsLevel.SEVERE, 
						 getLoggerName(), 
						 METHOD, 
						 "CWMRT0051E", 
						 new Object[] {  
																"OrderFeasibilityProcessMM", 
														"OrderFeasibilityProcess", 
										"2009-06-22T20:11:50Z",  
										"OrderFeasibility", 
										 
										"OrderFeasibility", 
										 
										"Check_Resource_AvailabilityEXIT", 
										"Check Resource AvailabilityEXIT" , 
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", 
						currentEvent.getEventDisplayKey(), "" });
				 }

				// Stored so the caller has the reason even when nothing was logged.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
						 .resolveMessageAndKey("CWMRT0051E"), 
																"OrderFeasibilityProcessMM", 
														"OrderFeasibilityProcess", 
										"2009-06-22T20:11:50Z",  
										"OrderFeasibility", 
										 
										"OrderFeasibility", 
										 
										"Check_Resource_AvailabilityEXIT", 
										"Check Resource AvailabilityEXIT" , 
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", 
						currentEvent.getEventDisplayKey(), ""));
				// As with the sequence index, the null path sets no failure-causing exception.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			
			// Traces the extracted ID, including null, at FINEST.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), 
								METHOD,
								"hierarchyInstanceID=" + hierarchyInstanceIDStr );
			}

		} catch (Throwable t) {
			// Stack trace goes to FINE only, while SEVERE gets the stringified form.
			if ( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t );

			// Any Throwable from reading or converting the header value ends up here and is
			// recorded in the holder, not rethrown.
			if ( getLogger().isLoggable(WsLevel.SEVERE)  && reportFilterFailureInLog(config)) {
				 
					 LoggingUtil.logp(getLogger(), WsLevel.SEVERE, 
		 				      getLoggerName(), METHOD, 
		 				      "CWMRT0051E", 
								new Object[] {  
																	"OrderFeasibilityProcessMM", 
															"OrderFeasibilityProcess", 
											"2009-06-22T20:11:50Z",  
											"OrderFeasibility", 
											 
											"OrderFeasibility", 
											 
											"Check_Resource_AvailabilityEXIT", 
											"Check Resource AvailabilityEXIT" , 
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", 
							currentEvent.getEventDisplayKey(), StringUtil.stringify(t) });
			}

			// It passes on to the caller what caused the problem 
			eventInfoHolder.setFailureCausingException(t);
			 
			// This message includes the Throwable text, matching the exception stored just above.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
					 .resolveMessageAndKey("CWMRT0051E"), 
															"OrderFeasibilityProcessMM", 
													"OrderFeasibilityProcess", 
									"2009-06-22T20:11:50Z",  
									"OrderFeasibility", 
									 
									"OrderFeasibility", 
									 
									"Check_Resource_AvailabilityEXIT", 
									"Check Resource AvailabilityEXIT" , 
									"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", 
						currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));

			// The failure status is the same on both paths, and whether a failure-causing
			// exception is set tells them apart.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);

		}
	}

}
