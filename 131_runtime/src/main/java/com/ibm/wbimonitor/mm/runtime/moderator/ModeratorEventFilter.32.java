/*
 * Extracts two values from an incoming event and records them on the event's info holder: a
 * sequence index built from two counters in the event, and a hierarchy instance ID read from a
 * parent-ID header field. Each method first asks an inherited config check whether its value is
 * needed, and returns with the holder untouched if it is not. Both follow the same pattern. They
 * evaluate a path expression against the event and store the string result. If the result is null
 * or evaluation throws, they log a severe message when reporting is enabled, and they always store
 * a detailed message and a failure status on the holder.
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
 * Adds event-specific extraction methods; getLogger, getLoggerName and the config predicates it
 * calls are not declared here and come from the inherited filter.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Sets the event sequence index on the holder, or marks the holder
	 * FAILED_SEQUENCE_NUMBER_GETTING when the index comes out null or cannot be computed.
	 */
	private void getSequenceID_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityCREATED_17(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		// Passed to every log call so entries can be traced to this extraction.
		final String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityCREATED_17";
		// Returning here avoids both the evaluation and any failure status when the config does
		// not ask for a sequence index.
		if (!needsEventSequenceIndex(config))
			return;
		// Each counter is parsed as an integer and turned back into a string to measure its
		// length. That length is the 1-based start position in a 20-zero string. A counter of 42
		// (length 2) keeps 19 zeros, so the field is 19 zeros followed by 42, 21 characters in
		// all. Parsing first means a source value like 007 counts as length 1, not 3. Equal-width
		// fields let string comparison follow numeric order. Each counter is read from the event
		// twice: once for its length and once for its value.
		try {
			// Zero-padded progress counter and local counter, joined by ':'
			Object ret_obj = 
				XPathFunctionsAndOperators.fnConcat(
					(XsAnyAtomicType)InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.fnSubstring(
							new XsString("00000000000000000000"),
							XPathFunctionsAndOperators.fnStringLength(
								XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",java.lang.String.class)),
									XsAnyAtomicType.class
								)
							))
						),
						XsAnyAtomicType.class
					),
					(XsAnyAtomicType)InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",java.lang.String.class)),
						XsAnyAtomicType.class
					),
					new XsAnyAtomicType[]{
					(XsAnyAtomicType)InternalMarshall.instance.marshall(
						new XsString(":"),
						XsAnyAtomicType.class
					),
					(XsAnyAtomicType)InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.fnSubstring(
							new XsString("00000000000000000000"),
							XPathFunctionsAndOperators.fnStringLength(
								XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",java.lang.String.class)),
									XsAnyAtomicType.class
								)
							))
						),
						XsAnyAtomicType.class
					),
					(XsAnyAtomicType)InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",java.lang.String.class)),
						XsAnyAtomicType.class
					)
					}
				);
			// A null result stays null instead of becoming the text "null", so the check below can
			// detect it.
			String ret = ret_obj == null ? null : java.lang.String.valueOf(ret_obj);
			eventInfoHolder.setEventSequenceIndex(ret);
			// The check reads back what the holder stored. A null index counts as a failure even
			// though nothing was thrown, so the last message argument is an empty string.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// The severe log needs both the logger level and the config's report flag. The
				// detailed message and status below are set regardless of either.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0052E",new Object[]{
							"OrderFeasibilityProcessMM",
							"OrderFeasibilityProcess",
							"2009-06-22T20:11:50Z",
							"OrderFeasibilityProcess",
							"OrderFeasibilityProcess",
							"Notify_Service_AvailabilityCREATED",
							"Notify Service AvailabilityCREATED",
							"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityCREATED/BPELData/bpc:eventProgressCounter))), Notify_Service_AvailabilityCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityCREATED/BPELData/bpc:eventLocalCounter))), Notify_Service_AvailabilityCREATED/BPELData/bpc:eventLocalCounter)",
							currentEvent.getEventDisplayKey(),
							""
							});						
				
				// Formats the same ten arguments through the resolved bundle text, so the holder
				// carries a readable explanation whether or not anything was logged. The eighth
				// argument is the source expression text.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
						"OrderFeasibilityProcessMM",
						"OrderFeasibilityProcess",
						"2009-06-22T20:11:50Z",
						"OrderFeasibilityProcess",
						"OrderFeasibilityProcess",
						"Notify_Service_AvailabilityCREATED",
						"Notify Service AvailabilityCREATED",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityCREATED/BPELData/bpc:eventProgressCounter))), Notify_Service_AvailabilityCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityCREATED/BPELData/bpc:eventLocalCounter))), Notify_Service_AvailabilityCREATED/BPELData/bpc:eventLocalCounter)",
						currentEvent.getEventDisplayKey(),
						""));						
				// Records which step failed, which keeps this case apart from the root-instance
				// failure in the other method.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);							
			}
			// Logged even when null, so finest tracing shows the value actually stored.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
		} catch (Throwable t) {
			// The full stack trace goes out only at fine level; the severe entry below carries
			// just the stringified throwable.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t);
			// Because Throwable is caught, any failure in reading, converting, marshalling or
			// concatenating the counters lands here, Errors included. The severe entry is gated on
			// the same two conditions as the null case.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0052E",new Object[]{
						"OrderFeasibilityProcessMM",
						"OrderFeasibilityProcess",
						"2009-06-22T20:11:50Z",
						"OrderFeasibilityProcess",
						"OrderFeasibilityProcess",
						"Notify_Service_AvailabilityCREATED",
						"Notify Service AvailabilityCREATED",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityCREATED/BPELData/bpc:eventProgressCounter))), Notify_Service_AvailabilityCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityCREATED/BPELData/bpc:eventLocalCounter))), Notify_Service_AvailabilityCREATED/BPELData/bpc:eventLocalCounter)",
						currentEvent.getEventDisplayKey(),
						StringUtil.stringify(t)
						});						
						
			// Keeps the cause on the holder alongside the formatted text.
			eventInfoHolder.setFailureCausingException(t);
			// Same arguments as the null case, except the last one is the stringified throwable
			// instead of an empty string.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"OrderFeasibilityProcessMM",
					"OrderFeasibilityProcess",
					"2009-06-22T20:11:50Z",
					"OrderFeasibilityProcess",
					"OrderFeasibilityProcess",
					"Notify_Service_AvailabilityCREATED",
					"Notify Service AvailabilityCREATED",
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityCREATED/BPELData/bpc:eventProgressCounter))), Notify_Service_AvailabilityCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityCREATED/BPELData/bpc:eventLocalCounter))), Notify_Service_AvailabilityCREATED/BPELData/bpc:eventLocalCounter)",
					currentEvent.getEventDisplayKey(),
					StringUtil.stringify(t)));
			// Same status as a null result; the exception stored above is what tells the two
			// failures apart.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);						
		}
	} //end method getSequenceID_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityCREATED_17
	    
	/**
	 * Sets the hierarchy instance ID from the parent-ID header text, or marks the holder
	 * FAILED_ROOT_INSTANCE_ID_GETTING. It mirrors the sequence method but uses the CWMRT0051E key
	 * and the needsHierarchyInstanceID check.
	 */
	private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityCREATED_17(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityCREATED_17";
		// Leaves the holder untouched when the config does not need a hierarchy ID.
		if (!needsHierarchyInstanceID(config))
			return;
		try {
			// The null-preserving string conversion keeps a null lookup result as null, so it
			// reaches the failure branch below instead of being stored as text.
			Object ret_obj = 
				XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",java.lang.String.class));
			String ret = ret_obj == null ? null : java.lang.String.valueOf(ret_obj);
			eventInfoHolder.setHierarchyInstanceID(ret);
			// Null after storing counts as failure. Here the eighth message argument is the Java
			// call text rather than an XPath expression, and the last argument is empty because
			// nothing was thrown.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0051E", new Object[]{
							"OrderFeasibilityProcessMM",
							"OrderFeasibilityProcess",
							"2009-06-22T20:11:50Z",
							"OrderFeasibilityProcess",
							"OrderFeasibilityProcess",
							"Notify_Service_AvailabilityCREATED",
							"Notify Service AvailabilityCREATED",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
							currentEvent.getEventDisplayKey(),
							""
							});
				// The detailed message and status are set whether or not the severe entry above
				// was written.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
						"OrderFeasibilityProcessMM",
						"OrderFeasibilityProcess",
						"2009-06-22T20:11:50Z",
						"OrderFeasibilityProcess",
						"OrderFeasibilityProcess",
						"Notify_Service_AvailabilityCREATED",
						"Notify Service AvailabilityCREATED",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(),
						""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// Logs the stored value, including null, at finest level.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);


		} catch (Throwable t) {
			// The stack trace goes out only at fine level.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t);
			// Any Throwable from the lookup or conversion ends here. The severe entry is again
			// gated on both the logger level and the report flag.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0051E", new Object[]{
						"OrderFeasibilityProcessMM",
						"OrderFeasibilityProcess",
						"2009-06-22T20:11:50Z",
						"OrderFeasibilityProcess",
						"OrderFeasibilityProcess",
						"Notify_Service_AvailabilityCREATED",
						"Notify Service AvailabilityCREATED",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(),
						StringUtil.stringify(t)
						});							
			// Stores the throwable so the holder keeps the cause as well as the text.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					"OrderFeasibilityProcessMM",
					"OrderFeasibilityProcess",
					"2009-06-22T20:11:50Z",
					"OrderFeasibilityProcess",
					"OrderFeasibilityProcess",
					"Notify_Service_AvailabilityCREATED",
					"Notify Service AvailabilityCREATED",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(),
					StringUtil.stringify(t)));
			// Same status as the null case; the stored throwable distinguishes the two.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
	  }
	} //end method getRootInstanceID_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityCREATED_17
	    
}
