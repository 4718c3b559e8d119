/*
 * Reads two values from incoming events for the Build271ServiceInvoke monitoring context's ENTRY
 * and EXIT events and stores them on the supplied EventInfoHolder. One is an event sequence index,
 * taken from the first CommonBaseEvent's creationTime attribute and converted as a dateTime. The
 * other is a hierarchy instance ID, taken as a string from the ECSParentID header text. Each
 * extractor first asks an inherited needs check whether the value is wanted, and returns without
 * touching the holder if not. A null result or any Throwable becomes a failed status plus a
 * formatted CWMRT0051E or CWMRT0052E detailed message on the holder, with an optional SEVERE log,
 * so callers learn of failure through the holder rather than through an exception.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Relies on the inherited getLogger, getLoggerName, reportFilterFailureInLog,
 * needsEventSequenceIndex and needsHierarchyInstanceID, and adds one extractor per value per event
 * type.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
	// ----------------------------------------------------------------------------------
	// Monitor context=Build271ServiceInvoke, artifact=Build271ServiceInvoke, event=Build271ServiceInvokeENTRY (#4)
	// ----------------------------------------------------------------------------------

	private void getSequenceID_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeENTRY_4(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
        // Passed as the source-method argument of every log record so that entries can be traced
        // back to this extractor.
        final String METHOD = "getSequenceID_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeENTRY_4";

		// When the configuration needs no sequence index, the method returns before the try block,
		// so the holder's sequence index, message and status keep whatever they held before.
		if (!needsEventSequenceIndex(config)) return;

		try
		{				
			// The [1] predicate limits the lookup to the creationTime of the first
			// CommonBaseEvent. A scalar that is not a String fails the cast with
			// ClassCastException, which the catch below turns into the same failed status.
			Object eventSequenceIndexO = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
			// The ternary keeps a null result as null. Plain concatenation would store the
			// four-letter text "null" instead, and the failure branch below would then never run.
			String eventSequenceIndex = eventSequenceIndexO == null ? null : eventSequenceIndexO + "";
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			// Failure is decided by the value read back from the holder after storing it, not by
			// the local variable.
			if (eventInfoHolder.getEventSequenceIndex() == null)
			{
				// The SEVERE entry is written only when the logger accepts SEVERE and the
				// configuration asks for filter failures to be logged. The ten arguments end with
				// the event display key and an empty string, which fills the slot that the catch
				// path fills with the stringified exception.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Build271ServiceInvoke", "Build271ServiceInvoke", "Build271ServiceInvokeENTRY", "Build271ServiceInvokeENTRY", "Build271ServiceInvokeENTRY/predefinedData/creationTime", event.getEventDisplayKey(), ""});
				// The same arguments are formatted into the holder unconditionally, so the failure
				// text is available even when logging is off.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Build271ServiceInvoke", "Build271ServiceInvoke", "Build271ServiceInvokeENTRY", "Build271ServiceInvokeENTRY", "Build271ServiceInvokeENTRY/predefinedData/creationTime", event.getEventDisplayKey(), ""}));
				// The status marks the failure but the method does not return, so the FINEST trace
				// below still runs and prints eventSequenceIndex=null.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// Traces the extracted value on both the success path and the null-result path.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
		}
		catch(Throwable t)
		{
			// The full stack trace is logged only at FINE; the SEVERE entry and the detailed
			// message carry only the stringified throwable.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// The catch covers any Throwable from the lookup, cast, conversion or holder calls. If
			// the throw came before setEventSequenceIndex, this call has not updated the holder's
			// sequence index.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Build271ServiceInvoke", "Build271ServiceInvoke", "Build271ServiceInvokeENTRY", "Build271ServiceInvokeENTRY", "Build271ServiceInvokeENTRY/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t)});
			// Storing the throwable is the only thing that tells a thrown failure from a null
			// result, since both paths set the same status.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Build271ServiceInvoke", "Build271ServiceInvoke", "Build271ServiceInvokeENTRY", "Build271ServiceInvokeENTRY", "Build271ServiceInvokeENTRY/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t)}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the ECSParentID header text as the hierarchy instance ID for the ENTRY event. It
	 * follows the same flow as the sequence extractor, but it is gated by needsHierarchyInstanceID
	 * and reports CWMRT0051E with FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeENTRY_4(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
        final String METHOD = "getRootInstanceID_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeENTRY_4";

		// If the configuration needs no hierarchy ID, the holder is left untouched.
		if (!needsHierarchyInstanceID(config)) return;

		try
		{				
			// Unlike the creationTime lookup, this path has no [1] predicate, so the choice among
			// several CommonBaseEvent elements is left to getScalarValueOf; text() selects the
			// element's text content.
			Object hierarchyInstanceIDO = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
			// This uses the same null-preserving conversion, so a missing header yields null and
			// triggers the failure branch rather than storing "null".
			String hierarchyInstanceID = hierarchyInstanceIDO == null ? null : hierarchyInstanceIDO + "";
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			if (eventInfoHolder.getHierarchyInstanceID() == null)
			{
				// The eighth argument is the source text of the extraction expression, where the
				// sequence-index messages put a data path. Keep it in step with the XPath above if
				// either one changes.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Build271ServiceInvoke", "Build271ServiceInvoke", "Build271ServiceInvokeENTRY", "Build271ServiceInvokeENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				// The detailed message is set whether or not the SEVERE entry was logged.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Build271ServiceInvoke", "Build271ServiceInvoke", "Build271ServiceInvokeENTRY", "Build271ServiceInvokeENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
				// The method does not return here; the FINEST trace below still prints
				// hierarchyInstanceID=null.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
		}
		catch(Throwable t)
		{
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// Same arguments as the null-result branch, except that the last slot holds the
			// stringified throwable instead of an empty string.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Build271ServiceInvoke", "Build271ServiceInvoke", "Build271ServiceInvokeENTRY", "Build271ServiceInvokeENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			// The exception is kept on the holder alongside the message and status so that callers
			// can inspect the cause.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Build271ServiceInvoke", "Build271ServiceInvoke", "Build271ServiceInvokeENTRY", "Build271ServiceInvokeENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
			// Same status as the null-result branch.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	// ----------------------------------------------------------------------------------
	// Monitor context=Build271ServiceInvoke, artifact=Build271ServiceInvoke, event=Build271ServiceInvokeEXIT (#5)
	// ----------------------------------------------------------------------------------

	private void getSequenceID_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeEXIT_5(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
        // Matches the ENTRY sequence extractor in its XPath, dateTime conversion and failure
        // handling. The only difference is that the message arguments name the
        // Build271ServiceInvokeEXIT event.
        final String METHOD = "getSequenceID_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeEXIT_5";

		// When the configuration needs no sequence index, the method exits without touching the
		// holder.
		if (!needsEventSequenceIndex(config)) return;

		try
		{				
			// Same first-event creationTime lookup as for ENTRY events.
			Object eventSequenceIndexO = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
			// Null stays null here instead of becoming the text "null".
			String eventSequenceIndex = eventSequenceIndexO == null ? null : eventSequenceIndexO + "";
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			// As in the ENTRY case, failure is judged on the value read back from the holder.
			if (eventInfoHolder.getEventSequenceIndex() == null)
			{
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Build271ServiceInvoke", "Build271ServiceInvoke", "Build271ServiceInvokeEXIT", "Build271ServiceInvokeEXIT", "Build271ServiceInvokeEXIT/predefinedData/creationTime", event.getEventDisplayKey(), ""});
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Build271ServiceInvoke", "Build271ServiceInvoke", "Build271ServiceInvokeEXIT", "Build271ServiceInvokeEXIT", "Build271ServiceInvokeEXIT/predefinedData/creationTime", event.getEventDisplayKey(), ""}));
				// No return follows, so the FINEST trace still runs with a null value.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
		}
		catch(Throwable t)
		{
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Build271ServiceInvoke", "Build271ServiceInvoke", "Build271ServiceInvokeEXIT", "Build271ServiceInvokeEXIT", "Build271ServiceInvokeEXIT/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t)});
			// The stored throwable separates this path from the null-result path, which sets the
			// same status.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Build271ServiceInvoke", "Build271ServiceInvoke", "Build271ServiceInvokeEXIT", "Build271ServiceInvokeEXIT", "Build271ServiceInvokeEXIT/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t)}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the ECSParentID header text as the hierarchy instance ID for the EXIT event. It
	 * behaves like the ENTRY version, with EXIT in the message arguments.
	 */
	private void getRootInstanceID_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeEXIT_5(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
        final String METHOD = "getRootInstanceID_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeEXIT_5";

		// Returns early, leaving the holder unchanged, when no hierarchy ID is needed.
		if (!needsHierarchyInstanceID(config)) return;

		try
		{				
			// The XPath and the null-preserving string conversion are identical to the ENTRY
			// variant.
			Object hierarchyInstanceIDO = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
			String hierarchyInstanceID = hierarchyInstanceIDO == null ? null : hierarchyInstanceIDO + "";
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			// A null value here covers both a missing ECSParentID element and a null from the
			// conversion.
			if (eventInfoHolder.getHierarchyInstanceID() == null)
			{
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Build271ServiceInvoke", "Build271ServiceInvoke", "Build271ServiceInvokeEXIT", "Build271ServiceInvokeEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Build271ServiceInvoke", "Build271ServiceInvoke", "Build271ServiceInvokeEXIT", "Build271ServiceInvokeEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
				// The status is set without returning, so the trace below still logs the null
				// value.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
		}
		catch(Throwable t)
		{
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Build271ServiceInvoke", "Build271ServiceInvoke", "Build271ServiceInvokeEXIT", "Build271ServiceInvokeEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			// Records the cause before the message and status, matching every other catch block.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Build271ServiceInvoke", "Build271ServiceInvoke", "Build271ServiceInvokeEXIT", "Build271ServiceInvokeEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}


}
