/*
 * Derives two per-event keys for filtering: a hierarchy instance ID copied from an event header
 * field, and an event sequence index built from two process counters. Each private method first
 * asks an inherited config check whether its key is wanted. It then evaluates path expressions
 * against the wrapped event, turns the result into a String and writes it into the shared
 * EventInfoHolder. When the value is null or evaluation throws, the same holder gets a formatted
 * detailed message and a failure status, and a SEVERE log entry is written only if both the logger
 * level and reportFilterFailureInLog allow it. The holder is the only state the methods share;
 * they keep nothing in fields.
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

public class ModeratorEventFilter extends  com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter  {

	/**
	 * Reads the parent ID from the exit event's header, so this event is keyed under the parent's
	 * hierarchy instance rather than its own; the entry-event method below reads ECSCurrentID
	 * instead.
	 */
	private void getRootInstanceID_MC_OrderFeasibility_IE_Decompose_Product_OrderEXIT_28(final  EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_OrderFeasibility_IE_Decompose_Product_OrderEXIT_28";
		// Returning early leaves the holder untouched, so neither an ID nor a failure status is
		// set when the config does not ask for hierarchy IDs.
		if (!needsHierarchyInstanceID(config)) return;
		try {
		// The second argument to getScalarValueOf is the model key string shared by every lookup
		// here; the result is cast to String and passed through xsString_PreservingNull.
		Object o = 
		XPathFunctionsAndOperators
		.xsString_PreservingNull(
			(String) currentEvent.getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
				"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class
			)
		);
		// Concatenating with "" turns any non-null result into its string form, while a null
		// result stays null so the check below can detect a missing ID.
		String ret = o == null ? null : "" + o;
		eventInfoHolder.setHierarchyInstanceID(	ret);
		// The check reads the value back from the holder rather than testing ret, so it tests what
		// was actually stored.
		if (eventInfoHolder.getHierarchyInstanceID() == null) {
			// The argument array carries model, process and event identifiers, the event name in
			// two forms, the expression text, the event's display key, and an empty last slot
			// because nothing was thrown.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","Decompose_Product_OrderEXIT","Decompose Product OrderEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),""});
			// The detailed message is built from the same CWMRT0051E arguments whether or not the
			// log line was written, so the holder explains the failure even when logging is off.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","Decompose_Product_OrderEXIT","Decompose Product OrderEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),""));
			// Marks the event as failed at the root-instance-ID step; the null ID set above stays
			// in the holder.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		  // Runs for both the success and the null case, so a FINEST trace shows
		  // "hierarchyInstanceID=null" when the header field was missing.
		  if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
		} catch (Throwable t) {
			// Throwable is caught, so errors as well as exceptions from the path evaluation end
			// here; the full stack trace is logged only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// Same arguments as the null case, except that the last slot holds
			// StringUtil.stringify(t) instead of an empty string.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","Decompose_Product_OrderEXIT","Decompose Product OrderEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) });
			// Keeping the throwable on the holder lets later handling see the cause itself, not
			// only the message text.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","Decompose_Product_OrderEXIT","Decompose Product OrderEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
			// Both failure routes end with the same status, so the status alone does not tell a
			// missing value from a thrown one; only the thrown route sets
			// setFailureCausingException.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Builds a sortable sequence index from the event's progress counter and local counter. With
	 * fn:substring's 1-based start, each padding substring drops string-length minus one zeros
	 * from the 20-zero literal, so each half is 21 characters wide. For example, progress counter
	 * 7 and local counter 12 give twenty zeros + "7", then ":", then nineteen zeros + "12". Fixed
	 * widths make string order follow numeric order for counters of up to 21 digits.
	 */
	private void getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityENTRY_29(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityENTRY_29";
		// Skipped entirely, leaving the sequence index unset, when the config does not need an
		// event sequence index.
		if (!needsEventSequenceIndex(config)) return;
		// Each counter is read twice, once to measure its length for the padding and once as the
		// appended value. Both reads convert the text with xsInteger_PreservingNull first, so the
		// measured length is that of the converted value. Every operand is marshalled to
		// XsAnyAtomicType because fnConcat takes two leading operands plus an array for the rest.
		try {
			// Zero-padded progress counter, ':', zero-padded local counter
			Object o = 
		XPathFunctionsAndOperators
		.fnConcat(
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.fnSubstring(
					new XsString(
						"00000000000000000000"
					),
					XPathFunctionsAndOperators.fnStringLength(
						XPathFunctionsAndOperators.xsStringAtomic(
							(XsAnyAtomicType)InternalMarshall.instance.marshall(
								XPathFunctionsAndOperators.xsInteger_PreservingNull(
									(String) event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
										"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class
									)
								), XsAnyAtomicType.class
							)
						))), XsAnyAtomicType.class),
								
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
			XPathFunctionsAndOperators.xsInteger_PreservingNull(
				(String) event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
					"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class
				)
			), XsAnyAtomicType.class),
								
				new XsAnyAtomicType[] {
					(XsAnyAtomicType)InternalMarshall.instance.marshall(
				    	new XsString(
							":"
						), XsAnyAtomicType.class),
		(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.fnSubstring(
					new XsString(
						"00000000000000000000"
					),
					XPathFunctionsAndOperators.fnStringLength(
						XPathFunctionsAndOperators.xsStringAtomic(
							(XsAnyAtomicType)InternalMarshall.instance.marshall(
								XPathFunctionsAndOperators.xsInteger_PreservingNull(
									(String) event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
										"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class
									)
								), XsAnyAtomicType.class
							)
						))), XsAnyAtomicType.class),
									
		(XsAnyAtomicType)InternalMarshall.instance.marshall(
			XPathFunctionsAndOperators.xsInteger_PreservingNull(
				(String) event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
					"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class
				)
			), XsAnyAtomicType.class)}
			);
		// As in the ID methods, a null result keeps ret null so the failure branch below runs;
		// otherwise the concatenated value becomes its string form.
		String ret = o == null ? null : "" + o;
		eventInfoHolder.setEventSequenceIndex(
			ret
		);
	 	// A null index gets message CWMRT0052E and status FAILED_SEQUENCE_NUMBER_GETTING, distinct
	 	// from the ID methods' code and status, so the failing step can be identified.
	 	if (eventInfoHolder.getEventSequenceIndex() == null) {
				// Here the logged expression is the model-level concat over the ENTRY event's BPEL
				// counters, not the Java call text that the ID methods log.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","PerformCustomerOrderFeasibilityENTRY","PerformCustomerOrderFeasibilityENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityENTRY/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityENTRY/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(),""});
	 		eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","PerformCustomerOrderFeasibilityENTRY","PerformCustomerOrderFeasibilityENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityENTRY/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityENTRY/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(),""));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	      // Traced on success and on null alike, so the padded value can be inspected at FINEST.
	      if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
		} catch (Throwable t) {
			// Any failure in reading, marshalling, substring or concat lands here and is recorded
			// like a null result, with the exception added.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","PerformCustomerOrderFeasibilityENTRY","PerformCustomerOrderFeasibilityENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityENTRY/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityENTRY/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) });
			// The stored throwable goes with the CWMRT0052E message and status set just after it,
			// so the holder carries both cause and explanation.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","PerformCustomerOrderFeasibilityENTRY","PerformCustomerOrderFeasibilityENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityENTRY/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityENTRY/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Same flow as the exit-event ID method, but for this entry event the event's own ECSCurrentID
	 * becomes the hierarchy instance ID.
	 */
	private void getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityENTRY_29(final  EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityENTRY_29";
		// As in the other methods, nothing is written to the holder when the config does not need
		// hierarchy IDs.
		if (!needsHierarchyInstanceID(config)) return;
		try {
		// Only the header field read here differs from the exit-event lookup; the model key and
		// the null-preserving conversion are the same.
		Object o = 
		XPathFunctionsAndOperators
		.xsString_PreservingNull(
			(String) currentEvent.getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
				"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class
			)
		);
		String ret = o == null ? null : "" + o;
		eventInfoHolder.setHierarchyInstanceID(	ret);
		// A missing ECSCurrentID yields the same CWMRT0051E code and status as the exit method;
		// the message arguments name PerformCustomerOrderFeasibilityENTRY, so the two failures can
		// still be told apart.
		if (eventInfoHolder.getHierarchyInstanceID() == null) {
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","PerformCustomerOrderFeasibilityENTRY","PerformCustomerOrderFeasibilityENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),""});
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","PerformCustomerOrderFeasibilityENTRY","PerformCustomerOrderFeasibilityENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),""));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		  if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
		} catch (Throwable t) {
			// Catching Throwable here also covers failures inside the FINEST trace line and the
			// failure-branch logging, not only the header read.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","PerformCustomerOrderFeasibilityENTRY","PerformCustomerOrderFeasibilityENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) });
			// The catch block does not clear a hierarchy ID already stored in the try block; it
			// adds the throwable, message and failure status alongside it.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","PerformCustomerOrderFeasibilityENTRY","PerformCustomerOrderFeasibilityENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
