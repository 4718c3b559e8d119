/*
 * Four private routines, two for each of the ReceiveFCOMPLETED and ReceiveSKIPPED events, each
 * read one value from a wrapped event through an XPath scalar lookup and store it on the
 * EventInfoHolder they are given. The sequence routines turn the creationTime attribute of the
 * first CommonBaseEvent into an xs:dateTime string. The root-instance routines read the
 * WBISESSION_ID text as an xs:string. Each returns at once when the inherited config check says
 * its value is not needed. A null result or any Throwable sets a failure status and a detailed
 * message on the holder, with an optional SEVERE log, and nothing is thrown to the caller. The
 * holder is the only state they share, so if several run on one holder, a later failure overwrites
 * the status and message left by an earlier one.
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

// Methods that fill in the event sequence index and the root instance ID for the
// ReceiveFCOMPLETED and ReceiveSKIPPED events, and record failures when those lookups fail.
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter { 

	
	
	/**
	 * Fills the holder's event sequence index for a ReceiveFCOMPLETED event, or marks the holder
	 * with FAILED_SEQUENCE_NUMBER_GETTING when no value can be obtained.
	 */
	private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveFCOMPLETED_3(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Passed as the source method name to every logp call below, so it must be kept in step
		// with the method's name.
		final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveFCOMPLETED_3";
		
		// When the config does not need a sequence index, the holder is left untouched and keeps
		// any value it already had.
		if(!needsEventSequenceIndex(config))
			return;
		
		try {
			
			// The [1] index selects the first CommonBaseEvent's creationTime attribute. The lookup
			// result is cast to String before conversion, so a lookup that yields another type
			// ends in the catch block as a ClassCastException.
			Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
			// A null conversion result stays null rather than becoming the text "null", so the
			// check below can detect it.
			String ret = o == null ? null : o.toString();
					
			eventInfoHolder.setEventSequenceIndex(ret);
			// The test reads the value back from the holder rather than testing ret, so it checks
			// what was actually stored.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// The SEVERE log is gated on both the logger level and the config's
				// reportFilterFailureInLog flag, but the message and status below are set either
				// way.
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveFCOMPLETED", "ReceiveFCOMPLETED", "ReceiveFCOMPLETED/predefinedData/creationTime", event.getEventDisplayKey(), /*stackTrace*/""});
				// MessageFormat fills placeholders {0} to {9} in order: the model name twice, the
				// version string, the module name twice, the event name twice, the field path, the
				// event's display key and an empty stack trace, since no exception exists on this
				// path.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveFCOMPLETED", "ReceiveFCOMPLETED", "ReceiveFCOMPLETED/predefinedData/creationTime", event.getEventDisplayKey(), /*stackTrace*/""));
				// The status is set after the message, so the holder carries both whenever this
				// failure is recorded.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// The trace also records a null result, which helps tell a missing attribute apart
			// from a thrown failure.
			if(getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
		}  catch (Throwable t) {
			// Catching Throwable, including Errors, keeps any failure in lookup or conversion from
			// leaving the method. The full stack goes to the FINE log.
			if(getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// Same ten arguments as the null case, except the last slot carries the stringified
			// exception instead of an empty string.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveFCOMPLETED", "ReceiveFCOMPLETED", "ReceiveFCOMPLETED/predefinedData/creationTime", event.getEventDisplayKey(), /*stackTrace*/StringUtil.stringify(t)});
			// The exception is kept on the holder so later handling can inspect the cause, not
			// just the formatted text.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveFCOMPLETED", "ReceiveFCOMPLETED", "ReceiveFCOMPLETED/predefinedData/creationTime", event.getEventDisplayKey(), /*stackTrace*/StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		
		
	}
	
	/**
	 * Fills the holder's hierarchy (root) instance ID for a ReceiveFCOMPLETED event from the
	 * WBISESSION_ID header, or marks FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveFCOMPLETED_3(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveFCOMPLETED_3";
		
		// The holder is left unchanged when the config does not need a hierarchy instance ID.
		if(!needsHierarchyInstanceID(config))
			return;
		
		
		try {
			// Unlike the sequence lookup, this path has no [1] index on CommonBaseEvent. The
			// text() value is converted as xs:string, so any non-null text, even an empty one,
			// counts as found.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
			String ret = o == null ? null : o.toString();
					
			// The ID is stored before the null test, so a failed lookup leaves null on the holder
			// rather than an older value.
			eventInfoHolder.setHierarchyInstanceID(ret);
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// In this message the eighth argument is the lookup expression's own source text,
				// not a field path as in the sequence messages, so the log shows exactly what was
				// evaluated.
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveFCOMPLETED", "ReceiveFCOMPLETED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), /*stackTrace*/""});
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveFCOMPLETED", "ReceiveFCOMPLETED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), /*stackTrace*/""));
				// Uses a separate status from the sequence failure, so callers can tell which
				// lookup failed.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// Logged at FINEST only, and printed even when the ID is null.
			if(getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
		}  catch (Throwable t) {
			// Any Throwable is reduced to a holder status here, and the stack trace is logged only
			// at FINE.
			if(getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveFCOMPLETED", "ReceiveFCOMPLETED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), /*stackTrace*/StringUtil.stringify(t)});
			// Records the cause before the message and status so the holder holds a complete
			// failure record.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveFCOMPLETED", "ReceiveFCOMPLETED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), /*stackTrace*/StringUtil.stringify(t)));
			// If the sequence routine already failed on this holder, this overwrites its status
			// and message.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	
	
	
	
	/**
	 * Same steps as the ReceiveFCOMPLETED sequence routine. Only the event name in METHOD and the
	 * message arguments differ.
	 */
	private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveSKIPPED_4(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveSKIPPED_4";
		
		// Returns without touching the holder when no sequence index is required.
		if(!needsEventSequenceIndex(config))
			return;
		
		try {
			
			// Reads the same first-CommonBaseEvent creationTime attribute as the ReceiveFCOMPLETED
			// version, so both events are ordered by the same kind of value.
			Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
			String ret = o == null ? null : o.toString();
					
			// Stored even when null, which replaces any earlier index on the holder.
			eventInfoHolder.setEventSequenceIndex(ret);
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// The event name ReceiveSKIPPED fills the sixth and seventh placeholders, and the
				// field path ReceiveSKIPPED/predefinedData/creationTime fills the eighth.
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveSKIPPED", "ReceiveSKIPPED", "ReceiveSKIPPED/predefinedData/creationTime", event.getEventDisplayKey(), /*stackTrace*/""});
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveSKIPPED", "ReceiveSKIPPED", "ReceiveSKIPPED/predefinedData/creationTime", event.getEventDisplayKey(), /*stackTrace*/""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			if(getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
		}  catch (Throwable t) {
			// Failure handling matches the other routines: FINE stack trace, optional SEVERE log,
			// then cause, message and status on the holder.
			if(getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveSKIPPED", "ReceiveSKIPPED", "ReceiveSKIPPED/predefinedData/creationTime", event.getEventDisplayKey(), /*stackTrace*/StringUtil.stringify(t)});
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveSKIPPED", "ReceiveSKIPPED", "ReceiveSKIPPED/predefinedData/creationTime", event.getEventDisplayKey(), /*stackTrace*/StringUtil.stringify(t)));
			// Marks the holder so a missing or invalid creationTime on a skipped event is reported
			// like one on a completed event.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		
		
	}
	
	/**
	 * Root-instance lookup for ReceiveSKIPPED events. It reads the same WBISESSION_ID header as
	 * the ReceiveFCOMPLETED version, so both events resolve to the same hierarchy instance when
	 * their sessions match.
	 */
	private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveSKIPPED_4(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveSKIPPED_4";
		
		// Skips all work, and all status changes, when the config does not require the ID.
		if(!needsHierarchyInstanceID(config))
			return;
		
		
		try {
			// Same expression as the ReceiveFCOMPLETED version. A non-String lookup result fails
			// the cast and is handled by the catch block.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
			String ret = o == null ? null : o.toString();
					
			eventInfoHolder.setHierarchyInstanceID(ret);
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// The logged expression text must match the lookup above for the message to
				// describe what was evaluated. If the XPath changes, both strings need the same
				// change.
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveSKIPPED", "ReceiveSKIPPED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), /*stackTrace*/""});
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveSKIPPED", "ReceiveSKIPPED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), /*stackTrace*/""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			if(getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
		}  catch (Throwable t) {
			if(getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveSKIPPED", "ReceiveSKIPPED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), /*stackTrace*/StringUtil.stringify(t)});
			// The exception is kept on the holder alongside the formatted message, which already
			// embeds its stringified form.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveSKIPPED", "ReceiveSKIPPED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), /*stackTrace*/StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	
}
