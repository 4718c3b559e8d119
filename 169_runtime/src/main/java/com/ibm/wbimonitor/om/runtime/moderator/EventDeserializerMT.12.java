/*
 * Reads two routing values from each incoming event for several human-task event types and records
 * them on an EventInfoHolder. The root instance ID comes from the text of the ECSCurrentID element
 * in the event header data. The sequence ID comes from the creationTime attribute of the first
 * CommonBaseEvent, and is read only when the configuration enables event reordering. Each event
 * type has its own pair of methods with identical logic; only the type name and label in the
 * SEVERE log parameters differ. The methods return nothing, so the holder's values and status are
 * the only outcome a caller can read. Exceptions are caught, logged at FINE with the stack and at
 * SEVERE with a message key, then turned into a FAILED_ status; a null result gets the same status
 * but no stored exception.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.websphere.logging.WsLevel;

/**
 * Uses getLogger, getLoggerName and getReferenceHolder from the moderator base class. It declares
 * no fields, so each method works only on its event and holder arguments.
 */
public class EventDeserializerMT extends
		com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase {

    /**
     * Root instance ID for the DEASSIGNED event type. On success the holder gets the string form
     * of the ECSCurrentID header text. On an exception or a null result the status becomes
     * FAILED_ROOT_INSTANCE_ID_GETTING, and only the exception path also stores the exception.
     * Unlike the sequence ID methods, it runs whatever the reordering setting.
     */
    private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DEASSIGNED_19(
            com.ibm.wbimonitor.observationmgr.runtime.EventWrapper currentEvent,
            com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder eventInfoHolder) {
        // Passed as the source method to both logp calls, so the log records name this method; it
        // matches the method's own name.
        final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DEASSIGNED_19";
        // The lookup, the String cast and the conversion all sit inside this try, so none of their
        // exceptions reaches the caller; a ClassCastException from the cast also lands in the
        // catch.
        try {
            // Asks for a String result from the text node of wbi:ECSCurrentID, then casts and
            // passes it through xsString_PreservingNull. Unlike the sequence lookup, this path has
            // no [1] position predicate on CommonBaseEvent. The second argument is the same
            // constant in every lookup in this class.
            Object value = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
                    .xsString_PreservingNull((java.lang.String) currentEvent
                            .getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                                    "GlobalHTMM 2007-06-18T09:54:38",
                                    java.lang.String.class));
            // Converts the result to its String form but keeps null as null. Appending null to a
            // StringBuilder would give the four-character text null, which would slip past the
            // null check at the end. If value is the String ABC, ret is ABC.
            String ret = (value == null ? null : new StringBuilder()
                    .append(value).toString());
            // Stores the result even when it is null, so the check after the catch sees what this
            // lookup produced.
            eventInfoHolder.setRootInstanceID(ret);
        } catch (Exception e) {
            // The FINE record carries the exception itself, so its stack trace is logged. Each
            // isLoggable guard skips building a record when its level is off.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger()
                        .logp(
                                WsLevel.FINE,
                                getLoggerName(),
                                methodName,
                                "stack", e);}
            // Message key sev.0051 takes ten parameters: eight fixed strings, the last being the
            // text of the failed expression, then the event's global instance ID and the exception
            // text. The array is built only when SEVERE is enabled.
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                getLogger()
                        .logp(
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
                                        "HumanTask_Schema_DEASSIGNED",
                                        "HumanTask_Schema DEASSIGNED",
                                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                                        currentEvent.getGlobalInstanceId(),
                                        e.toString() });
            }
            // Stores the exception before setting the status, so the holder carries both the cause
            // and the failure for this step.
            eventInfoHolder
                    .setFailureCausingException(e);
            // The root instance ID setter above was not reached, so the holder's root instance ID
            // is left as it was.
            eventInfoHolder
                    .setStatus(com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
        // Covers a lookup that succeeded but produced null: the same failure status is set, but no
        // exception is recorded. After an exception it sets the status again to the value it
        // already holds.
        if (eventInfoHolder.getRootInstanceID() == null) {
            eventInfoHolder
                    .setStatus(com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
    /**
     * Sequence ID for the ENTRY event type, used only when event reordering is enabled. It reads
     * the creationTime attribute of the first CommonBaseEvent, converts it with
     * xsDateTime_PreservingNull and stores its string form as the event sequence ID. Any failure
     * sets FAILED_SEQUENCE_NUMBER_GETTING.
     */
    private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ENTRY_20(
            com.ibm.wbimonitor.observationmgr.runtime.EventWrapper event,
            com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder eventInfoHolder) {
        final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ENTRY_20";
        // With reordering off the method returns at once. The holder's sequence ID and status stay
        // untouched, so no failure is reported even when no creationTime value can be read.
        if (!getReferenceHolder().getConfig().isEventReordering()) {
            return;}
        // Covers the lookup, the cast and the date-time conversion; none of their exceptions
        // escapes the method.
        try {
            // The [1] predicate selects the first CommonBaseEvent. The attribute is fetched as a
            // String, cast, and converted by xsDateTime_PreservingNull; any exception from that
            // conversion is caught below.
            Object value = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
                    .xsDateTime_PreservingNull((java.lang.String) event
                            .getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                    "GlobalHTMM 2007-06-18T09:54:38",
                                    java.lang.String.class));
            // The converted object is stored by its toString text, so the sequence ID follows that
            // object's text form. A null stays null for the check at the end.
            String ret = (value == null ? null : new StringBuilder()
                    .append(value).toString());
            // Null is stored as well; the check after the catch then turns it into a failure
            // status.
            eventInfoHolder.setEventSequenceID(ret);
        } catch (Exception e) {
            // Logs the exception with its stack at FINE, only when that level is enabled.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger()
                        .logp(
                                WsLevel.FINE,
                                getLoggerName(),
                                methodName,
                                "stack", e);}
            // Key sev.0052, with the same ten-slot layout as the root ID records. The eighth slot
            // is a descriptive path ending in predefinedData/creationTime rather than the
            // expression text.
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                getLogger()
                        .logp(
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
                                        "HumanTask_Schema_ENTRY",
                                        "HumanTask_Schema ENTRY",
                                        "HumanTask_Schema_ENTRY/predefinedData/creationTime",
                                        event.getGlobalInstanceId(),
                                        e.toString() });
            }
            // The cause is kept on the holder next to the status set just below.
            eventInfoHolder
                    .setFailureCausingException(e);
            // This status differs from the root ID failure status, so a reader of the holder can
            // tell which of the two lookups failed.
            eventInfoHolder
                    .setStatus(com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
        // A null sequence ID without an exception, from a null lookup or conversion, gets the same
        // failure status but no stored exception.
        if (eventInfoHolder.getEventSequenceID() == null) {
            eventInfoHolder
                    .setStatus(com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
    /**
     * Root instance ID for the ENTRY event type. Same lookup, conversion and failure handling as
     * the DEASSIGNED method; only the event type name and label in the SEVERE parameters differ.
     */
    private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ENTRY_20(
            com.ibm.wbimonitor.observationmgr.runtime.EventWrapper currentEvent,
            com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder eventInfoHolder) {
        final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ENTRY_20";
        // Keeps every exception from the lookup and cast inside this method.
        try {
            // Same ECSCurrentID text lookup as every root ID method in this class, so all these
            // event types take their root instance ID from the same header element.
            Object value = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
                    .xsString_PreservingNull((java.lang.String) currentEvent
                            .getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                                    "GlobalHTMM 2007-06-18T09:54:38",
                                    java.lang.String.class));
            // Keeps null as null instead of the text null, so a missing value reaches the failure
            // check below.
            String ret = (value == null ? null : new StringBuilder()
                    .append(value).toString());
            // Written before any status is set; the status is only changed on failure.
            eventInfoHolder.setRootInstanceID(ret);
        } catch (Exception e) {
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger()
                        .logp(
                                WsLevel.FINE,
                                getLoggerName(),
                                methodName,
                                "stack", e);}
            // SEVERE record with key sev.0051, naming ENTRY in the sixth and seventh parameters.
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                getLogger()
                        .logp(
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
                                        "HumanTask_Schema_ENTRY",
                                        "HumanTask_Schema ENTRY",
                                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                                        currentEvent.getGlobalInstanceId(),
                                        e.toString() });
            }
            // Stores the cause first, then the failure status below.
            eventInfoHolder
                    .setFailureCausingException(e);
            eventInfoHolder
                    .setStatus(com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
        // Applies FAILED_ROOT_INSTANCE_ID_GETTING when the stored value is null, with or without a
        // prior exception.
        if (eventInfoHolder.getRootInstanceID() == null) {
            eventInfoHolder
                    .setStatus(com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
    /**
     * Sequence ID for the RESUMED event type. Reads the first CommonBaseEvent's creationTime only
     * when reordering is enabled, and records either the string form of the date-time or
     * FAILED_SEQUENCE_NUMBER_GETTING.
     */
    private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESUMED_21(
            com.ibm.wbimonitor.observationmgr.runtime.EventWrapper event,
            com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder eventInfoHolder) {
        final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESUMED_21";
        // Leaves the holder untouched when reordering is disabled; the root ID method for this
        // type still runs its lookup regardless.
        if (!getReferenceHolder().getConfig().isEventReordering()) {
            return;}
        try {
            // Identical creationTime lookup and xsDateTime_PreservingNull conversion as the other
            // sequence ID methods.
            Object value = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
                    .xsDateTime_PreservingNull((java.lang.String) event
                            .getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                    "GlobalHTMM 2007-06-18T09:54:38",
                                    java.lang.String.class));
            // The string form, not the date-time object, goes into the holder.
            String ret = (value == null ? null : new StringBuilder()
                    .append(value).toString());
            eventInfoHolder.setEventSequenceID(ret);
        } catch (Exception e) {
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger()
                        .logp(
                                WsLevel.FINE,
                                getLoggerName(),
                                methodName,
                                "stack", e);}
            // SEVERE record with key sev.0052, naming RESUMED and its creationTime path.
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                getLogger()
                        .logp(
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
                                        "HumanTask_Schema_RESUMED",
                                        "HumanTask_Schema RESUMED",
                                        "HumanTask_Schema_RESUMED/predefinedData/creationTime",
                                        event.getGlobalInstanceId(),
                                        e.toString() });
            }
            eventInfoHolder
                    .setFailureCausingException(e);
            // Marks the sequence lookup as failed after the exception was stored.
            eventInfoHolder
                    .setStatus(com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
        // Treats a null result as a failure even though nothing was thrown.
        if (eventInfoHolder.getEventSequenceID() == null) {
            eventInfoHolder
                    .setStatus(com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
    /**
     * Root instance ID for the RESUMED event type, independent of the reordering setting. A null
     * or failed lookup leaves FAILED_ROOT_INSTANCE_ID_GETTING on the holder.
     */
    private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESUMED_21(
            com.ibm.wbimonitor.observationmgr.runtime.EventWrapper currentEvent,
            com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder eventInfoHolder) {
        final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESUMED_21";
        try {
            // Reads the ECSCurrentID header text as a String, then converts it with
            // xsString_PreservingNull.
            Object value = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
                    .xsString_PreservingNull((java.lang.String) currentEvent
                            .getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                                    "GlobalHTMM 2007-06-18T09:54:38",
                                    java.lang.String.class));
            // Null in, null out; any other value is stored by its toString text.
            String ret = (value == null ? null : new StringBuilder()
                    .append(value).toString());
            eventInfoHolder.setRootInstanceID(ret);
        } catch (Exception e) {
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger()
                        .logp(
                                WsLevel.FINE,
                                getLoggerName(),
                                methodName,
                                "stack", e);}
            // SEVERE record with key sev.0051, naming RESUMED; the eighth parameter quotes the
            // lookup expression.
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                getLogger()
                        .logp(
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
                                        "HumanTask_Schema_RESUMED",
                                        "HumanTask_Schema RESUMED",
                                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                                        currentEvent.getGlobalInstanceId(),
                                        e.toString() });
            }
            // Keeps the cause so it is available next to the failure status.
            eventInfoHolder
                    .setFailureCausingException(e);
            eventInfoHolder
                    .setStatus(com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
        // A null root instance ID from a successful but empty lookup still marks the step as
        // failed.
        if (eventInfoHolder.getRootInstanceID() == null) {
            eventInfoHolder
                    .setStatus(com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
    /**
     * Sequence ID for the WAITFORSUBTASK event type, active only with event reordering enabled;
     * the lookup and failure handling match the ENTRY and RESUMED sequence methods.
     */
    private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WAITFORSUBTASK_22(
            com.ibm.wbimonitor.observationmgr.runtime.EventWrapper event,
            com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder eventInfoHolder) {
        final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WAITFORSUBTASK_22";
        // Reordering disabled means no sequence ID is read and no status is set.
        if (!getReferenceHolder().getConfig().isEventReordering()) {
            return;}
        try {
            // Fetches the first CommonBaseEvent's creationTime attribute and converts it to a
            // date-time value.
            Object value = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
                    .xsDateTime_PreservingNull((java.lang.String) event
                            .getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                    "GlobalHTMM 2007-06-18T09:54:38",
                                    java.lang.String.class));
            // Stores the date-time by its text form while preserving null.
            String ret = (value == null ? null : new StringBuilder()
                    .append(value).toString());
            eventInfoHolder.setEventSequenceID(ret);
        } catch (Exception e) {
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger()
                        .logp(
                                WsLevel.FINE,
                                getLoggerName(),
                                methodName,
                                "stack", e);}
            // SEVERE record with key sev.0052, naming WAITFORSUBTASK.
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                getLogger()
                        .logp(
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
                                        "HumanTask_Schema_WAITFORSUBTASK",
                                        "HumanTask_Schema WAITFORSUBTASK",
                                        "HumanTask_Schema_WAITFORSUBTASK/predefinedData/creationTime",
                                        event.getGlobalInstanceId(),
                                        e.toString() });
            }
            eventInfoHolder
                    .setFailureCausingException(e);
            // Records the sequence lookup failure for this event type.
            eventInfoHolder
                    .setStatus(com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
        // Covers a null conversion result that threw no exception.
        if (eventInfoHolder.getEventSequenceID() == null) {
            eventInfoHolder
                    .setStatus(com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
    /**
     * Root instance ID for the WAITFORSUBTASK event type, run whatever the reordering setting; it
     * writes the header's ECSCurrentID text or a failure status to the holder.
     */
    private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WAITFORSUBTASK_22(
            com.ibm.wbimonitor.observationmgr.runtime.EventWrapper currentEvent,
            com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder eventInfoHolder) {
        final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WAITFORSUBTASK_22";
        try {
            // Same header lookup and string conversion as the other root ID methods.
            Object value = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
                    .xsString_PreservingNull((java.lang.String) currentEvent
                            .getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                                    "GlobalHTMM 2007-06-18T09:54:38",
                                    java.lang.String.class));
            String ret = (value == null ? null : new StringBuilder()
                    .append(value).toString());
            eventInfoHolder.setRootInstanceID(ret);
        } catch (Exception e) {
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger()
                        .logp(
                                WsLevel.FINE,
                                getLoggerName(),
                                methodName,
                                "stack", e);}
            // SEVERE record with key sev.0051, naming WAITFORSUBTASK in the type parameters.
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                getLogger()
                        .logp(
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
                                        "HumanTask_Schema_WAITFORSUBTASK",
                                        "HumanTask_Schema WAITFORSUBTASK",
                                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                                        currentEvent.getGlobalInstanceId(),
                                        e.toString() });
            }
            eventInfoHolder
                    .setFailureCausingException(e);
            // Exception path: the stored cause plus FAILED_ROOT_INSTANCE_ID_GETTING.
            eventInfoHolder
                    .setStatus(com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
        // A null value after a clean lookup sets the same status with no stored exception.
        if (eventInfoHolder.getRootInstanceID() == null) {
            eventInfoHolder
                    .setStatus(com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
    /**
     * Sequence ID for the ASSIGNED event type; skipped entirely when reordering is off, otherwise
     * it records the creationTime text or FAILED_SEQUENCE_NUMBER_GETTING.
     */
    private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ASSIGNED_23(
            com.ibm.wbimonitor.observationmgr.runtime.EventWrapper event,
            com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder eventInfoHolder) {
        final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ASSIGNED_23";
        // Same early return as the other sequence methods; nothing is written to the holder.
        if (!getReferenceHolder().getConfig().isEventReordering()) {
            return;}
        try {
            // Fetches and converts the first CommonBaseEvent's creationTime.
            Object value = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
                    .xsDateTime_PreservingNull((java.lang.String) event
                            .getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                    "GlobalHTMM 2007-06-18T09:54:38",
                                    java.lang.String.class));
            String ret = (value == null ? null : new StringBuilder()
                    .append(value).toString());
            eventInfoHolder.setEventSequenceID(ret);
        } catch (Exception e) {
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger()
                        .logp(
                                WsLevel.FINE,
                                getLoggerName(),
                                methodName,
                                "stack", e);}
            // SEVERE record with key sev.0052, naming ASSIGNED and its creationTime path.
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                getLogger()
                        .logp(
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
                                        "HumanTask_Schema_ASSIGNED",
                                        "HumanTask_Schema ASSIGNED",
                                        "HumanTask_Schema_ASSIGNED/predefinedData/creationTime",
                                        event.getGlobalInstanceId(),
                                        e.toString() });
            }
            eventInfoHolder
                    .setFailureCausingException(e);
            eventInfoHolder
                    .setStatus(com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
        // Null sequence ID without an exception still yields the failure status.
        if (eventInfoHolder.getEventSequenceID() == null) {
            eventInfoHolder
                    .setStatus(com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
    /**
     * Root instance ID for the ASSIGNED event type, with the same header lookup, null handling and
     * failure statuses as the other root ID methods.
     */
    private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ASSIGNED_23(
            com.ibm.wbimonitor.observationmgr.runtime.EventWrapper currentEvent,
            com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder eventInfoHolder) {
        final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ASSIGNED_23";
        try {
            // Reads the ECSCurrentID text from the event header data.
            Object value = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
                    .xsString_PreservingNull((java.lang.String) currentEvent
                            .getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                                    "GlobalHTMM 2007-06-18T09:54:38",
                                    java.lang.String.class));
            String ret = (value == null ? null : new StringBuilder()
                    .append(value).toString());
            eventInfoHolder.setRootInstanceID(ret);
        } catch (Exception e) {
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger()
                        .logp(
                                WsLevel.FINE,
                                getLoggerName(),
                                methodName,
                                "stack", e);}
            // SEVERE record with key sev.0051, naming ASSIGNED.
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                getLogger()
                        .logp(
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
                                        "HumanTask_Schema_ASSIGNED",
                                        "HumanTask_Schema ASSIGNED",
                                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                                        currentEvent.getGlobalInstanceId(),
                                        e.toString() });
            }
            eventInfoHolder
                    .setFailureCausingException(e);
            eventInfoHolder
                    .setStatus(com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
        // The final null check applies to both a failed and an empty lookup.
        if (eventInfoHolder.getRootInstanceID() == null) {
            eventInfoHolder
                    .setStatus(com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
}
