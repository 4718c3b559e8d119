/*
 * Reads two keys from incoming event XML for several event types of one model and stores them on
 * the shared EventInfoHolder. The root instance ID is the text of the ECSCurrentID header element,
 * and the event sequence ID is the creationTime attribute of the first CommonBaseEvent. Each
 * method evaluates one path on the EventWrapper, turns the result into a String and passes it to
 * the holder. When an exception is thrown or the result is null, the method sets a failed status
 * on the holder, and for an exception it also keeps the exception and logs it. Sequence IDs are
 * read only when the configuration enables event reordering, while root instance IDs are read
 * every time.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;

/**
 * Private methods that read the root instance ID and the sequence ID from an event and record
 * failures on the event info holder.
 */
public class EventDeserializerMT extends EventDeserializerMTBase {

	/**
	 * Reads the root instance ID for EXIT events. The path has no positional index on
	 * CommonBaseEvent, unlike the sequence ID path, so the choice among several such elements is
	 * left to getScalarValueOf.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXIT_10(
			com.ibm.wbimonitor.observationmgr.runtime.EventWrapper currentEvent,
			com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder eventInfoHolder) {
		// methodName is passed to logp so that log entries name this method, and it has to be kept
		// in step if the method is renamed.
		String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXIT_10";

		// Any Exception thrown inside this block, including a ClassCastException from the String
		// cast below, stops here and does not leave the method. Failure is reported only through
		// the holder's status and stored exception.
		try {

			// The cast to String relies on getScalarValueOf returning a String when it is given
			// String.class. The second argument is passed along with the path unchanged.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class));

			// Building the string through StringBuilder gives o.toString(), while a null o stays
			// null so the check after the catch block can see it. For example, header text "abc"
			// is stored as "abc".
			String ret = o == null ? null : new StringBuilder()
					.append(o).toString();

			// This line is reached only when the lookup did not throw, so the holder's root
			// instance ID is overwritten here even when ret is null.
			eventInfoHolder.setRootInstanceID(ret);
			
		} catch (Exception e) {
			
			// The full stack trace is written only at FINE level. The SEVERE entry below carries
			// just e.toString(), so fine logging must be enabled to see where the exception came
			// from.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(
						WsLevel.FINE,
						getLoggerName(),
						methodName,
						"stack",
						e);
			// The parameter order belongs to message key sev.0051 and must stay unchanged. The
			// parameters are identifier and display-name strings, the text of the failing
			// expression, the event's global instance ID and the exception text.
			if (getLogger().isLoggable(WsLevel.SEVERE))
				getLogger().logp(
						WsLevel.SEVERE,
						getLoggerName(),
						methodName,
						"sev.0051",
						new Object[] {
								"GlobalHTMM",
								"Global HT MM",
								"2007-06-18T09:54:38",
								"GlobalHumanTask",
								"Global HumanTask",
								"InlineTask_Schema_EXIT",
								"InlineTask_Schema EXIT",
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
								currentEvent.getGlobalInstanceId(),
								e.toString() });

			// The exception is kept on the holder next to the failed status, so the cause stays
			// with this event's record.
			eventInfoHolder.setFailureCausingException(e);

			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		
		// This check also catches a lookup that returned null without throwing. After an exception
		// the holder's ID may still be null, in which case the same status is simply set a second
		// time.
		if (eventInfoHolder.getRootInstanceID() == null) {
			
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	
	}

	/**
	 * Reads the sequence ID for ESCALATED events from the creationTime attribute, passing it
	 * through xsDateTime_PreservingNull instead of the string conversion used for root IDs.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ESCALATED_11(
			EventWrapper event,
			EventInfoHolder eventInfoHolder) {
		String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ESCALATED_11";
		
		// With reordering disabled the method returns without touching the holder: it stores no
		// sequence ID and sets no failed status. A null sequence ID is therefore normal in that
		// configuration.
		if (!getReferenceHolder().getConfig().isEventReordering()) {
			return;
		}
		
		try {

			// The [1] predicate selects only the first CommonBaseEvent when the document holds
			// several, so later events in the same document never supply the sequence ID.
			Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", String.class));

			// The stored sequence ID is the toString() form of the converted value, which may not
			// match the raw attribute text character for character.
			String ret = o == null ? null : new StringBuilder()
					.append(o).toString();

			eventInfoHolder.setEventSequenceID(ret);
			
		} catch (Exception e) {
			
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(
						WsLevel.FINE,
						getLoggerName(),
						methodName,
						"stack",
						e);
			// sev.0052 is the sequence-ID message. Its expression slot holds a readable field path
			// ending in creationTime, not the code text that sev.0051 uses.
			if (getLogger().isLoggable(WsLevel.SEVERE))
				getLogger().logp(
						WsLevel.SEVERE,
						getLoggerName(),
						methodName,
						"sev.0052",
						new Object[] {
								"GlobalHTMM",
								"Global HT MM",
								"2007-06-18T09:54:38",
								"GlobalHumanTask",
								"Global HumanTask",
								"InlineTask_Schema_ESCALATED",
								"InlineTask_Schema ESCALATED",
								"InlineTask_Schema_ESCALATED/predefinedData/creationTime",
								event.getGlobalInstanceId(),
								e.toString() });

			eventInfoHolder.setFailureCausingException(e);

			// The same status is set here and after a null result below, so only the stored
			// exception tells an exception apart from a missing value.
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		
		if (eventInfoHolder.getEventSequenceID() == null) {
			
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	
}
	
	/**
	 * Reads the root instance ID for ESCALATED events. The path, conversion and failure handling
	 * match the EXIT method, and only the event type strings in the SEVERE log differ.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ESCALATED_11(
			com.ibm.wbimonitor.observationmgr.runtime.EventWrapper currentEvent,
			com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder eventInfoHolder) {
		String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ESCALATED_11";
		
		try {

			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class));

			String ret = o == null ? null : new StringBuilder()
					.append(o).toString();

			eventInfoHolder.setRootInstanceID(ret);
			
		} catch (Exception e) {
			
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(
						WsLevel.FINE,
						getLoggerName(),
						methodName,
						"stack",
						e);
			if (getLogger().isLoggable(WsLevel.SEVERE))
				getLogger().logp(
						WsLevel.SEVERE,
						getLoggerName(),
						methodName,
						"sev.0051",
						new Object[] {
								"GlobalHTMM",
								"Global HT MM",
								"2007-06-18T09:54:38",
								"GlobalHumanTask",
								"Global HumanTask",
								"InlineTask_Schema_ESCALATED",
								"InlineTask_Schema ESCALATED",
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
								currentEvent.getGlobalInstanceId(),
								e.toString() });

			eventInfoHolder.setFailureCausingException(e);

			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		
		if (eventInfoHolder.getRootInstanceID() == null) {
			
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	
	}

	/**
	 * Reads the sequence ID for WI_DELETED events from the first CommonBaseEvent's creationTime,
	 * and only when reordering is on.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_DELETED_12(
			EventWrapper event,
			EventInfoHolder eventInfoHolder) {
		String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_DELETED_12";
		
		// The reordering flag is checked on every call, so a change in configuration takes effect
		// for the next event processed.
		if (!getReferenceHolder().getConfig().isEventReordering()) {
			return;
		}
		
		try {

			// A failure to find or convert the attribute either throws into the catch block or
			// yields null, and both paths end in FAILED_SEQUENCE_NUMBER_GETTING.
			Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", String.class));

			String ret = o == null ? null : new StringBuilder()
					.append(o).toString();

			eventInfoHolder.setEventSequenceID(ret);
			
		} catch (Exception e) {
			
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(
						WsLevel.FINE,
						getLoggerName(),
						methodName,
						"stack",
						e);
			if (getLogger().isLoggable(WsLevel.SEVERE))
				getLogger().logp(
						WsLevel.SEVERE,
						getLoggerName(),
						methodName,
						"sev.0052",
						new Object[] {
								"GlobalHTMM",
								"Global HT MM",
								"2007-06-18T09:54:38",
								"GlobalHumanTask",
								"Global HumanTask",
								"InlineTask_Schema_WI_DELETED",
								"InlineTask_Schema WI_DELETED",
								"InlineTask_Schema_WI_DELETED/predefinedData/creationTime",
								event.getGlobalInstanceId(),
								e.toString() });

			eventInfoHolder.setFailureCausingException(e);

			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		
		// This runs after the catch block as well, so a successful lookup that produced null still
		// marks the event as failed.
		if (eventInfoHolder.getEventSequenceID() == null) {
			
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	
}
	
	/**
	 * Reads the root instance ID for WI_DELETED events, with the same header path and handling as
	 * the other root ID methods.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_DELETED_12(
			com.ibm.wbimonitor.observationmgr.runtime.EventWrapper currentEvent,
			com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder eventInfoHolder) {
		String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_DELETED_12";
		
		try {

			// The value comes from the eventHeaderData section, not from predefined event data, so
			// an event without that header section will not produce a root ID.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class));

			String ret = o == null ? null : new StringBuilder()
					.append(o).toString();

			eventInfoHolder.setRootInstanceID(ret);
			
		} catch (Exception e) {
			
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(
						WsLevel.FINE,
						getLoggerName(),
						methodName,
						"stack",
						e);
			if (getLogger().isLoggable(WsLevel.SEVERE))
				getLogger().logp(
						WsLevel.SEVERE,
						getLoggerName(),
						methodName,
						"sev.0051",
						new Object[] {
								"GlobalHTMM",
								"Global HT MM",
								"2007-06-18T09:54:38",
								"GlobalHumanTask",
								"Global HumanTask",
								"InlineTask_Schema_WI_DELETED",
								"InlineTask_Schema WI_DELETED",
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
								currentEvent.getGlobalInstanceId(),
								e.toString() });

			eventInfoHolder.setFailureCausingException(e);

			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		
		if (eventInfoHolder.getRootInstanceID() == null) {
			
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	
	}

	/**
	 * Reads the sequence ID for FAULTSET events. The holder is left alone when reordering is off.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAULTSET_13(
			EventWrapper event,
			EventInfoHolder eventInfoHolder) {
		String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAULTSET_13";
		
		if (!getReferenceHolder().getConfig().isEventReordering()) {
			return;
		}
		
		try {

			// The path starts at the CommonBaseEvents root, so the event XML must use that wrapper
			// element for a value to be found.
			Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", String.class));

			String ret = o == null ? null : new StringBuilder()
					.append(o).toString();

			eventInfoHolder.setEventSequenceID(ret);
			
		} catch (Exception e) {
			
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(
						WsLevel.FINE,
						getLoggerName(),
						methodName,
						"stack",
						e);
			if (getLogger().isLoggable(WsLevel.SEVERE))
				getLogger().logp(
						WsLevel.SEVERE,
						getLoggerName(),
						methodName,
						"sev.0052",
						new Object[] {
								"GlobalHTMM",
								"Global HT MM",
								"2007-06-18T09:54:38",
								"GlobalHumanTask",
								"Global HumanTask",
								"InlineTask_Schema_FAULTSET",
								"InlineTask_Schema FAULTSET",
								"InlineTask_Schema_FAULTSET/predefinedData/creationTime",
								event.getGlobalInstanceId(),
								e.toString() });

			eventInfoHolder.setFailureCausingException(e);

			// Setting the status does not stop the method, so the null check below still runs and
			// may set the same status again.
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		
		if (eventInfoHolder.getEventSequenceID() == null) {
			
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	
}
	
	/**
	 * Reads the root instance ID for FAULTSET events. A missing or failing value sets
	 * FAILED_ROOT_INSTANCE_ID_GETTING on the holder.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAULTSET_13(
			com.ibm.wbimonitor.observationmgr.runtime.EventWrapper currentEvent,
			com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder eventInfoHolder) {
		String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAULTSET_13";
		
		try {

			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class));

			String ret = o == null ? null : new StringBuilder()
					.append(o).toString();

			eventInfoHolder.setRootInstanceID(ret);
			
		} catch (Exception e) {
			
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(
						WsLevel.FINE,
						getLoggerName(),
						methodName,
						"stack",
						e);
			if (getLogger().isLoggable(WsLevel.SEVERE))
				getLogger().logp(
						WsLevel.SEVERE,
						getLoggerName(),
						methodName,
						"sev.0051",
						new Object[] {
								"GlobalHTMM",
								"Global HT MM",
								"2007-06-18T09:54:38",
								"GlobalHumanTask",
								"Global HumanTask",
								"InlineTask_Schema_FAULTSET",
								"InlineTask_Schema FAULTSET",
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
								currentEvent.getGlobalInstanceId(),
								e.toString() });

			eventInfoHolder.setFailureCausingException(e);

			// The root ID failure status is separate from the sequence failure status, so the
			// holder's status shows which key could not be read.
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		
		if (eventInfoHolder.getRootInstanceID() == null) {
			
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	
	}

	/**
	 * Reads the sequence ID for ASSIGNED events and behaves the same as the other sequence ID
	 * methods.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ASSIGNED_14(
			EventWrapper event,
			EventInfoHolder eventInfoHolder) {
		String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ASSIGNED_14";
		
		if (!getReferenceHolder().getConfig().isEventReordering()) {
			return;
		}
		
		try {

			// Only the creationTime of the first CommonBaseEvent is used here, so the ordering key
			// depends on that single attribute.
			Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", String.class));

			String ret = o == null ? null : new StringBuilder()
					.append(o).toString();

			eventInfoHolder.setEventSequenceID(ret);
			
		} catch (Exception e) {
			
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(
						WsLevel.FINE,
						getLoggerName(),
						methodName,
						"stack",
						e);
			if (getLogger().isLoggable(WsLevel.SEVERE))
				getLogger().logp(
						WsLevel.SEVERE,
						getLoggerName(),
						methodName,
						"sev.0052",
						new Object[] {
								"GlobalHTMM",
								"Global HT MM",
								"2007-06-18T09:54:38",
								"GlobalHumanTask",
								"Global HumanTask",
								"InlineTask_Schema_ASSIGNED",
								"InlineTask_Schema ASSIGNED",
								"InlineTask_Schema_ASSIGNED/predefinedData/creationTime",
								event.getGlobalInstanceId(),
								e.toString() });

			eventInfoHolder.setFailureCausingException(e);

			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		
		// A null sequence ID fails the event only on this path, which is reached only with
		// reordering enabled.
		if (eventInfoHolder.getEventSequenceID() == null) {
			
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	
}
	
	/**
	 * Reads the root instance ID for ASSIGNED events, using the header path and failure handling
	 * shared by the other root ID methods.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ASSIGNED_14(
			com.ibm.wbimonitor.observationmgr.runtime.EventWrapper currentEvent,
			com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder eventInfoHolder) {
		String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ASSIGNED_14";
		
		try {

			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class));

			String ret = o == null ? null : new StringBuilder()
					.append(o).toString();

			eventInfoHolder.setRootInstanceID(ret);
			
		} catch (Exception e) {
			
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(
						WsLevel.FINE,
						getLoggerName(),
						methodName,
						"stack",
						e);
			if (getLogger().isLoggable(WsLevel.SEVERE))
				getLogger().logp(
						WsLevel.SEVERE,
						getLoggerName(),
						methodName,
						"sev.0051",
						new Object[] {
								"GlobalHTMM",
								"Global HT MM",
								"2007-06-18T09:54:38",
								"GlobalHumanTask",
								"Global HumanTask",
								"InlineTask_Schema_ASSIGNED",
								"InlineTask_Schema ASSIGNED",
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
								currentEvent.getGlobalInstanceId(),
								e.toString() });

			eventInfoHolder.setFailureCausingException(e);

			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		
		// Both failure routes end with FAILED_ROOT_INSTANCE_ID_GETTING, so a non-null root
		// instance ID on the holder means the read succeeded.
		if (eventInfoHolder.getRootInstanceID() == null) {
			
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	
	}

}
