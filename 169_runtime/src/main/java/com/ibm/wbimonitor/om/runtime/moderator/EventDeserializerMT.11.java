package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;

/**
 * Private helpers that read the sequence ID and root instance ID for specific event types
 * and record failures on the event info holder.
 */
public class EventDeserializerMT extends EventDeserializerMTBase {

	/**
	 * Reads the event's creation time as its sequence ID when event reordering is enabled.
	 * A failure or a null value marks the event as failed.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FCOMPLETED_15(EventWrapper event,
			EventInfoHolder eventInfoHolder) {
		// This is used only as the method argument of the log calls.
		final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FCOMPLETED_15";
		// With reordering off this returns before the null check below, so the holder's sequence
		// ID and status are left as they were and a missing creation time does not fail the event.
		if (!getReferenceHolder().getConfig().isEventReordering())
            return;
		try {
            // Only the first CommonBaseEvent is read, because of the [1] index. The second
            // argument is the same text as the first and third SEVERE log arguments below, so keep
            // them in step if either changes.
            Object value = XPathFunctionsAndOperators.xsDateTime_PreservingNull(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                    "GlobalHTMM 2007-06-18T09:54:38", String.class));
            // The conversion can yield null, so toString is guarded. The stored ID is the string
            // form of the converted date-time, not the raw attribute text.
            final String ret = (value == null) ? null : value.toString();
			// The ID is stored only on success. If the read or conversion throws, the holder keeps
			// whatever sequence ID it already had.
			eventInfoHolder.setEventSequenceID(ret);
		 } catch (Exception e) {
		     // We failed to grab the sequence id.
	    	 if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(),
                         methodName, "stack", e);
             // FINE logs the stack trace and SEVERE logs the message key with its arguments. The
             // two checks are independent, so both, one or neither may be written.
             if (getLogger().isLoggable(WsLevel.SEVERE))
        	 getLogger().logp(WsLevel.SEVERE, getLoggerName(),
                     methodName, "sev.0052", new Object[] { "GlobalHTMM",  "Global HT MM", "2007-06-18T09:54:38", // event descr
                                 "GlobalHumanTask", "Global HumanTask", // Context descr
                                 "InlineTask_Schema_FCOMPLETED", "InlineTask_Schema FCOMPLETED",  // Event schemaname, schema description
                                 "InlineTask_Schema_FCOMPLETED/predefinedData/creationTime",
                                 event.getGlobalInstanceId(),
                                 e.toString()
                               });
             // The exception is recorded before the status, so anything reacting to the failed
             // status can find its cause.
             eventInfoHolder.setFailureCausingException(e);
             // This is needed even with the null check below. If the holder already held a
             // sequence ID, that check would pass and the failure would otherwise go unmarked.
             eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		 }
         // A missing sequence id also prevents delivery.
         if (eventInfoHolder.getEventSequenceID() == null)
             eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);

	}
	/**
	 * Reads the event's ECS current ID as its root instance ID.
	 * A failure or a null value marks the event as failed.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FCOMPLETED_15(EventWrapper currentEvent,
			EventInfoHolder eventInfoHolder) {
		// This is used only as the method argument of the log calls.
		final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FCOMPLETED_15";
		// There is no reordering switch here: the root instance ID is always read, and a missing
		// one always fails the event.
		try {
            // Unlike the sequence path, this XPath has no [1] index on CommonBaseEvent. The text()
            // value is converted as a string.
            Object value = XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                    "GlobalHTMM 2007-06-18T09:54:38", String.class));
            // The conversion can yield null, so toString is guarded. A null result is stored as is
            // and then caught by the check after the try.
            final String ret = (value == null) ? null : value.toString();
			// The ID is stored only on success. If anything throws, the holder keeps its earlier
			// root instance ID.
			eventInfoHolder.setRootInstanceID(ret);
		 } catch (Exception e) {
		     // We failed to grab the root instance id.
	     	 if (getLogger().isLoggable(WsLevel.FINE))
                 getLogger().logp(WsLevel.FINE, getLoggerName(),
                         methodName, "stack", e);
             // The expression text in the arguments copies the call on line 60. Change both
             // together, or the log will describe a different lookup from the one that ran.
             if (getLogger().isLoggable(WsLevel.SEVERE))
       	 getLogger().logp(WsLevel.SEVERE, getLoggerName(),
                     methodName, "sev.0051", new Object[] { "GlobalHTMM",  "Global HT MM", "2007-06-18T09:54:38", // event descr
                                 "GlobalHumanTask", "Global HumanTask", // Context descr
                                 "InlineTask_Schema_FCOMPLETED", "InlineTask_Schema FCOMPLETED",  // Event schemaname, schema description
                                 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                                 currentEvent.getGlobalInstanceId(),
                                 e.toString()
                               });
             // The exception is recorded before the status, so the failed status always has a
             // cause attached.
             eventInfoHolder.setFailureCausingException(e);
             // This is needed even with the null check below, because an earlier root instance ID
             // left in the holder would otherwise hide this failure.
             eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		 }
         // A missing root instance id also prevents delivery.
         if (eventInfoHolder.getRootInstanceID() == null)
             eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);

	}
	/**
	 * Reads the event's creation time as its sequence ID when event reordering is enabled.
	 * A failure or a null value marks the event as failed.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_STOPPED_16(EventWrapper event,
			EventInfoHolder eventInfoHolder) {
		final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_STOPPED_16";
		// This follows the same rule as the FCOMPLETED variant: with reordering off, both the read
		// and the null check are skipped.
		if (!getReferenceHolder().getConfig().isEventReordering())
            return;
		try {
            Object value = XPathFunctionsAndOperators.xsDateTime_PreservingNull(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                    "GlobalHTMM 2007-06-18T09:54:38", String.class));
            // This is the null-guarded string form of the converted creation time.
            final String ret = (value == null) ? null : value.toString();
			eventInfoHolder.setEventSequenceID(ret);
		 } catch (Exception e) {
		     // We failed to grab the sequence id.
	    	 if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(),
                         methodName, "stack", e);
             if (getLogger().isLoggable(WsLevel.SEVERE))
        	 getLogger().logp(WsLevel.SEVERE, getLoggerName(),
                     methodName, "sev.0052", new Object[] { "GlobalHTMM",  "Global HT MM", "2007-06-18T09:54:38", // event descr
                                 "GlobalHumanTask", "Global HumanTask", // Context descr
                                 "InlineTask_Schema_STOPPED", "InlineTask_Schema STOPPED",  // Event schemaname, schema description
                                 "InlineTask_Schema_STOPPED/predefinedData/creationTime",
                                 event.getGlobalInstanceId(),
                                 e.toString()
                               });
             eventInfoHolder.setFailureCausingException(e);
             // The status is set here as well as below, because the holder may still carry an
             // older sequence ID.
             eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		 }
         // A missing sequence id also prevents delivery.
         if (eventInfoHolder.getEventSequenceID() == null)
             eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);

	}
	/**
	 * Reads the event's ECS current ID as its root instance ID.
	 * A failure or a null value marks the event as failed.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_STOPPED_16(EventWrapper currentEvent,
			EventInfoHolder eventInfoHolder) {
		final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_STOPPED_16";
		try {
            // This is the same lookup as the other root instance readers. Only the schema names in
            // the log arguments differ.
            Object value = XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                    "GlobalHTMM 2007-06-18T09:54:38", String.class));
            final String ret = (value == null) ? null : value.toString();
			eventInfoHolder.setRootInstanceID(ret);
		 } catch (Exception e) {
		     // We failed to grab the root instance id.
	     	 if (getLogger().isLoggable(WsLevel.FINE))
                 getLogger().logp(WsLevel.FINE, getLoggerName(),
                         methodName, "stack", e);
             // The expression text in the arguments must match line 130.
             if (getLogger().isLoggable(WsLevel.SEVERE))
       	 getLogger().logp(WsLevel.SEVERE, getLoggerName(),
                     methodName, "sev.0051", new Object[] { "GlobalHTMM",  "Global HT MM", "2007-06-18T09:54:38", // event descr
                                 "GlobalHumanTask", "Global HumanTask", // Context descr
                                 "InlineTask_Schema_STOPPED", "InlineTask_Schema STOPPED",  // Event schemaname, schema description
                                 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                                 currentEvent.getGlobalInstanceId(),
                                 e.toString()
                               });
             eventInfoHolder.setFailureCausingException(e);
             // The status is set here as well as below, because the holder may still carry an
             // older root instance ID.
             eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		 }
         // A missing root instance id also prevents delivery.
         if (eventInfoHolder.getRootInstanceID() == null)
             eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);

	}
	/**
	 * Reads the event's creation time as its sequence ID when event reordering is enabled.
	 * A failure or a null value marks the event as failed.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_TRANSFERRED_17(EventWrapper event,
			EventInfoHolder eventInfoHolder) {
		final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_TRANSFERRED_17";
		// With reordering off, this returns before the null check, so no sequence failure can be
		// set.
		if (!getReferenceHolder().getConfig().isEventReordering())
            return;
		try {
            Object value = XPathFunctionsAndOperators.xsDateTime_PreservingNull(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                    "GlobalHTMM 2007-06-18T09:54:38", String.class));
            final String ret = (value == null) ? null : value.toString();
			// The holder is written only when the read succeeds.
			eventInfoHolder.setEventSequenceID(ret);
		 } catch (Exception e) {
		     // We failed to grab the sequence id.
	    	 if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(),
                         methodName, "stack", e);
             if (getLogger().isLoggable(WsLevel.SEVERE))
        	 getLogger().logp(WsLevel.SEVERE, getLoggerName(),
                     methodName, "sev.0052", new Object[] { "GlobalHTMM",  "Global HT MM", "2007-06-18T09:54:38", // event descr
                                 "GlobalHumanTask", "Global HumanTask", // Context descr
                                 "InlineTask_Schema_WI_TRANSFERRED", "InlineTask_Schema WI_TRANSFERRED",  // Event schemaname, schema description
                                 "InlineTask_Schema_WI_TRANSFERRED/predefinedData/creationTime",
                                 event.getGlobalInstanceId(),
                                 e.toString()
                               });
             eventInfoHolder.setFailureCausingException(e);
             // The status is set here as well as below, because the holder may still carry an
             // older sequence ID.
             eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		 }
         // A missing sequence id also prevents delivery.
         if (eventInfoHolder.getEventSequenceID() == null)
             eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);

	}
	/**
	 * Reads the event's ECS current ID as its root instance ID.
	 * A failure or a null value marks the event as failed.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_TRANSFERRED_17(EventWrapper currentEvent,
			EventInfoHolder eventInfoHolder) {
		final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_TRANSFERRED_17";
		try {
            // This is the same lookup as the other root instance readers. Only the schema names in
            // the log arguments differ.
            Object value = XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                    "GlobalHTMM 2007-06-18T09:54:38", String.class));
            final String ret = (value == null) ? null : value.toString();
			eventInfoHolder.setRootInstanceID(ret);
		 } catch (Exception e) {
		     // We failed to grab the root instance id.
	     	 if (getLogger().isLoggable(WsLevel.FINE))
                 getLogger().logp(WsLevel.FINE, getLoggerName(),
                         methodName, "stack", e);
             // The expression text in the arguments must match line 200.
             if (getLogger().isLoggable(WsLevel.SEVERE))
       	 getLogger().logp(WsLevel.SEVERE, getLoggerName(),
                     methodName, "sev.0051", new Object[] { "GlobalHTMM",  "Global HT MM", "2007-06-18T09:54:38", // event descr
                                 "GlobalHumanTask", "Global HumanTask", // Context descr
                                 "InlineTask_Schema_WI_TRANSFERRED", "InlineTask_Schema WI_TRANSFERRED",  // Event schemaname, schema description
                                 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                                 currentEvent.getGlobalInstanceId(),
                                 e.toString()
                               });
             eventInfoHolder.setFailureCausingException(e);
             // The status is set here as well as below, because the holder may still carry an
             // older root instance ID.
             eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		 }
         // A missing root instance id also prevents delivery.
         if (eventInfoHolder.getRootInstanceID() == null)
             eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);

	}
	/**
	 * Reads the event's creation time as its sequence ID when event reordering is enabled.
	 * A failure or a null value marks the event as failed.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXPIRED_18(EventWrapper event,
			EventInfoHolder eventInfoHolder) {
		final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXPIRED_18";
		// With reordering off, this returns before the null check, so no sequence failure can be
		// set.
		if (!getReferenceHolder().getConfig().isEventReordering())
            return;
		try {
            Object value = XPathFunctionsAndOperators.xsDateTime_PreservingNull(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                    "GlobalHTMM 2007-06-18T09:54:38", String.class));
            final String ret = (value == null) ? null : value.toString();
			// The holder is written only when the read succeeds.
			eventInfoHolder.setEventSequenceID(ret);
		 } catch (Exception e) {
		     // We failed to grab the sequence id.
	    	 if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(),
                         methodName, "stack", e);
             if (getLogger().isLoggable(WsLevel.SEVERE))
        	 getLogger().logp(WsLevel.SEVERE, getLoggerName(),
                     methodName, "sev.0052", new Object[] { "GlobalHTMM",  "Global HT MM", "2007-06-18T09:54:38", // event descr
                                 "GlobalHumanTask", "Global HumanTask", // Context descr
                                 "InlineTask_Schema_EXPIRED", "InlineTask_Schema EXPIRED",  // Event schemaname, schema description
                                 "InlineTask_Schema_EXPIRED/predefinedData/creationTime",
                                 event.getGlobalInstanceId(),
                                 e.toString()
                               });
             eventInfoHolder.setFailureCausingException(e);
             // The status is set here as well as below, because the holder may still carry an
             // older sequence ID.
             eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		 }
         // A missing sequence id also prevents delivery.
         if (eventInfoHolder.getEventSequenceID() == null)
             eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);

	}
	/**
	 * Reads the event's ECS current ID as its root instance ID.
	 * A failure or a null value marks the event as failed.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXPIRED_18(EventWrapper currentEvent,
			EventInfoHolder eventInfoHolder) {
		final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXPIRED_18";
		try {
            // This is the same lookup as the other root instance readers. Only the schema names in
            // the log arguments differ.
            Object value = XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                    "GlobalHTMM 2007-06-18T09:54:38", String.class));
            final String ret = (value == null) ? null : value.toString();
			eventInfoHolder.setRootInstanceID(ret);
		 } catch (Exception e) {
		     // We failed to grab the root instance id.
	     	 if (getLogger().isLoggable(WsLevel.FINE))
                 getLogger().logp(WsLevel.FINE, getLoggerName(),
                         methodName, "stack", e);
             // The expression text in the arguments must match line 270.
             if (getLogger().isLoggable(WsLevel.SEVERE))
       	 getLogger().logp(WsLevel.SEVERE, getLoggerName(),
                     methodName, "sev.0051", new Object[] { "GlobalHTMM",  "Global HT MM", "2007-06-18T09:54:38", // event descr
                                 "GlobalHumanTask", "Global HumanTask", // Context descr
                                 "InlineTask_Schema_EXPIRED", "InlineTask_Schema EXPIRED",  // Event schemaname, schema description
                                 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                                 currentEvent.getGlobalInstanceId(),
                                 e.toString()
                               });
             eventInfoHolder.setFailureCausingException(e);
             // The status is set here as well as below, because the holder may still carry an
             // older root instance ID.
             eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		 }
         // A missing root instance id also prevents delivery.
         if (eventInfoHolder.getRootInstanceID() == null)
             eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);

	}
	/**
	 * Reads the event's creation time as its sequence ID when event reordering is enabled.
	 * A failure or a null value marks the event as failed.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DEASSIGNED_19(EventWrapper event,
			EventInfoHolder eventInfoHolder) {
		final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DEASSIGNED_19";
		// This is the HumanTask_Schema event, but the rule is the same: with reordering off, this
		// returns before the null check.
		if (!getReferenceHolder().getConfig().isEventReordering())
            return;
		try {
            // Only the first CommonBaseEvent's creationTime is read. The second argument must stay
            // in step with the log's event description arguments.
            Object value = XPathFunctionsAndOperators.xsDateTime_PreservingNull(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                    "GlobalHTMM 2007-06-18T09:54:38", String.class));
            final String ret = (value == null) ? null : value.toString();
			eventInfoHolder.setEventSequenceID(ret);
		 } catch (Exception e) {
		     // We failed to grab the sequence id.
	    	 if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(),
                         methodName, "stack", e);
             // The schema name and the creationTime path in these arguments name
             // HumanTask_Schema_DEASSIGNED, so keep them in step with this method's event type.
             if (getLogger().isLoggable(WsLevel.SEVERE))
        	 getLogger().logp(WsLevel.SEVERE, getLoggerName(),
                     methodName, "sev.0052", new Object[] { "GlobalHTMM",  "Global HT MM", "2007-06-18T09:54:38", // event descr
                                 "GlobalHumanTask", "Global HumanTask", // Context descr
                                 "HumanTask_Schema_DEASSIGNED", "HumanTask_Schema DEASSIGNED",  // Event schemaname, schema description
                                 "HumanTask_Schema_DEASSIGNED/predefinedData/creationTime",
                                 event.getGlobalInstanceId(),
                                 e.toString()
                               });
             eventInfoHolder.setFailureCausingException(e);
             // The status is set here as well as below, because the holder may still carry an
             // older sequence ID.
             eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		 }
         // A missing sequence id also prevents delivery.
         if (eventInfoHolder.getEventSequenceID() == null)
             eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);

	}
}
