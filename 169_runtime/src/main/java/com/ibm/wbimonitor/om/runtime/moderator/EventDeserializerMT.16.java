/*
 * Extracts two keys for the HumanTask_Schema events of GlobalHumanTask: a root instance ID read
 * from the event header's ECSCurrentID (ECSParentID for HumanTask_Schema_Escalation_WI_DELETED)
 * and a sequence ID read from the first cbe:CommonBaseEvent's creationTime attribute. Five event
 * types get a root instance ID extractor, and four of them also get a sequence ID extractor, which
 * does nothing unless event reordering is configured. Each method evaluates one XPath expression
 * on the EventWrapper, converts the scalar with an XPathFunctionsAndOperators helper, and writes
 * the string form into the EventInfoHolder passed in. Exceptions are caught, logged and stored on
 * that holder with a failure status, so callers read the outcome from the holder instead of
 * catching anything.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;

/**
 * Declares no fields, so each extractor works only on its two arguments; the logger, logger name
 * and reference holder it uses come from EventDeserializerMTBase.
 */
public class EventDeserializerMT extends EventDeserializerMTBase
{

    /**
     * Reads the root instance ID of a HumanTask_Schema_WI_CREATED event from its ECSCurrentID.
     */
    private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_CREATED_37(EventWrapper currentEvent,
                                                                                        EventInfoHolder eventInfoHolder)
    {
        // Passed to logp as the source method, so FINE and SEVERE records name the extractor that
        // failed.
        String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_CREATED_37";
        // There is no reordering check here: a root instance ID is read for every event of this
        // type, unlike the sequence ID extractors, which can return without touching the holder.
        try {
            // getScalarValueOf is asked for a String, and the explicit cast turns any other result
            // type into a ClassCastException, which the catch below handles like any other failure
            // of the expression.
            Object result = XPathFunctionsAndOperators
                            .xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                                                                      "GlobalHTMM 2007-06-18T09:54:38",
                                                                      String.class));
            // result + "" is result.toString() for a non-null value; the null test is needed
            // because null + "" would give the four-letter text "null", which would pass the null
            // check at the end as a valid ID.
            String castObject = result == null ? null : result + "";
            // Reached only when nothing above threw, so after an exception the holder keeps
            // whatever root instance ID it already had.
            eventInfoHolder.setRootInstanceID(castObject);
        } catch (Exception e) {
            // The full stack trace goes out only at FINE; the SEVERE record below carries just
            // e.toString(), so the trace is lost unless FINE is enabled.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                // Ten parameters: the fixed identifier and display strings for this mapping and
                // event type, the exact expression that failed, the event's global instance ID and
                // the exception text.
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051", new Object[] {
                                                                                                        "GlobalHTMM",
                                                                                                        "Global HT MM",
                                                                                                        "2007-06-18T09:54:38",
                                                                                                        "GlobalHumanTask",
                                                                                                        "Global HumanTask",
                                                                                                        "HumanTask_Schema_WI_CREATED",
                                                                                                        "HumanTask_Schema WI_CREATED",
                                                                                                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                                                                                                        currentEvent.getGlobalInstanceId(),
                                                                                                        e.toString() });
            }
            // The exception does not propagate out of this method, so storing it on the holder is
            // the only way the cause reaches code that later reads the status.
            eventInfoHolder.setFailureCausingException(e);
            eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
        // Also fails an event whose ID came back null without any exception. After a caught
        // exception the status is already failed, and this check only sets it again when the
        // holder's ID is null.
        if (eventInfoHolder.getRootInstanceID() == null) {
            eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }

    }

    /**
     * Reads the sequence ID of a HumanTask_Schema_WI_TRANSFERRED event from its creation time, when event reordering is on.
     */
    private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_TRANSFERRED_38(EventWrapper event,
                                                                                         EventInfoHolder eventInfoHolder)
    {
        // Used only as the source method name in the log calls below.
        String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_TRANSFERRED_38";
        // With reordering off the method returns before touching the holder: no sequence ID and no
        // status change. In that configuration a null sequence ID is the normal state and must not
        // be read as a failure.
        if (!getReferenceHolder().getConfig().isEventReordering()) {
            return;
        }
        try {
            // The [1] predicate restricts the read to the first cbe:CommonBaseEvent. The attribute
            // goes through xsDateTime_PreservingNull, so the stored ID is the toString of what
            // that conversion returns, which may differ in form from the raw attribute text.
            Object result = XPathFunctionsAndOperators
                            .xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                                                   "GlobalHTMM 2007-06-18T09:54:38",
                                                                   String.class));
            // Keeps null as null for the check at the end. For any non-null date-time object the
            // sequence ID becomes that object's string rendering.
            String castObject = result == null ? null : result + "";
            eventInfoHolder.setEventSequenceID(castObject);
        } catch (Exception e) {
            // Stack trace at FINE only; the SEVERE record has no trace.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                // Uses sev.0052 instead of the root ID key sev.0051, and in place of the XPath
                // text it passes a field path ending in predefinedData/creationTime, so the record
                // names the event field that failed.
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052", new Object[] {
                                                                                                        "GlobalHTMM",
                                                                                                        "Global HT MM",
                                                                                                        "2007-06-18T09:54:38",
                                                                                                        "GlobalHumanTask",
                                                                                                        "Global HumanTask",
                                                                                                        "HumanTask_Schema_WI_TRANSFERRED",
                                                                                                        "HumanTask_Schema WI_TRANSFERRED",
                                                                                                        "HumanTask_Schema_WI_TRANSFERRED/predefinedData/creationTime",
                                                                                                        event.getGlobalInstanceId(),
                                                                                                        e.toString() });
            }
            // The cause stays on the holder because the catch swallows it.
            eventInfoHolder.setFailureCausingException(e);
            // A sequence ID failure has its own status, distinct from
            // FAILED_ROOT_INSTANCE_ID_GETTING, so both kinds of failure can be told apart on the
            // holder.
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
        // Only reached when reordering is on, since the early return skips it; a missing
        // creationTime with no exception still fails the event here.
        if (eventInfoHolder.getEventSequenceID() == null) {
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }

    }

    /**
     * Reads the root instance ID of a HumanTask_Schema_WI_TRANSFERRED event from its ECSCurrentID.
     */
    private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_TRANSFERRED_38(EventWrapper currentEvent,
                                                                                            EventInfoHolder eventInfoHolder)
    {
        // Source method name for the log records.
        String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_TRANSFERRED_38";
        try {
            // Same ECSCurrentID header path as the WI_CREATED extractor. Unlike the sequence path,
            // it has no [1] predicate on cbe:CommonBaseEvent.
            Object result = XPathFunctionsAndOperators
                            .xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                                                                      "GlobalHTMM 2007-06-18T09:54:38",
                                                                      String.class));
            // The null guard matters here too: without it a missing ID would be stored as the text
            // "null" and the final check could not catch it.
            String castObject = result == null ? null : result + "";
            // Skipped when the expression throws, leaving any earlier root instance ID on the
            // holder.
            eventInfoHolder.setRootInstanceID(castObject);
        } catch (Exception e) {
            // isLoggable guards each logp call, so a disabled level skips building the record.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                // The parameter array repeats the expression text as a literal, so a change to the
                // path above must also be made here or the log will show an expression that was
                // not run.
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051", new Object[] {
                                                                                                        "GlobalHTMM",
                                                                                                        "Global HT MM",
                                                                                                        "2007-06-18T09:54:38",
                                                                                                        "GlobalHumanTask",
                                                                                                        "Global HumanTask",
                                                                                                        "HumanTask_Schema_WI_TRANSFERRED",
                                                                                                        "HumanTask_Schema WI_TRANSFERRED",
                                                                                                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                                                                                                        currentEvent.getGlobalInstanceId(),
                                                                                                        e.toString() });
            }
            // Stores the caught exception so its cause is available from the holder after this
            // method returns normally.
            eventInfoHolder.setFailureCausingException(e);
            // Marks root instance ID extraction as failed for this event.
            eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
        // Treats a null ID as failure even when no exception occurred.
        if (eventInfoHolder.getRootInstanceID() == null) {
            eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }

    }

    /**
     * Reads the sequence ID of a HumanTask_Schema_FAULTSET event from its creation time, when event reordering is on.
     */
    private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAULTSET_39(EventWrapper event,
                                                                                   EventInfoHolder eventInfoHolder)
    {
        // Name reported as the source method in the log calls.
        String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAULTSET_39";
        // Reordering is read from the configuration on every call, so a configuration change takes
        // effect for the next event without any state kept here.
        if (!getReferenceHolder().getConfig().isEventReordering()) {
            return;
        }
        try {
            // Reads the creationTime attribute of the first cbe:CommonBaseEvent and converts it
            // with xsDateTime_PreservingNull; parse or cast failures end up in the catch.
            Object result = XPathFunctionsAndOperators
                            .xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                                                   "GlobalHTMM 2007-06-18T09:54:38",
                                                                   String.class));
            // Null stays null; any other result is stored as result.toString().
            String castObject = result == null ? null : result + "";
            eventInfoHolder.setEventSequenceID(castObject);
        } catch (Exception e) {
            // The stack trace is logged at FINE before the SEVERE summary, so with both levels on,
            // the trace appears first.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                // The field path parameter names the creationTime field of
                // HumanTask_Schema_FAULTSET, not the XPath that was evaluated.
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052", new Object[] {
                                                                                                        "GlobalHTMM",
                                                                                                        "Global HT MM",
                                                                                                        "2007-06-18T09:54:38",
                                                                                                        "GlobalHumanTask",
                                                                                                        "Global HumanTask",
                                                                                                        "HumanTask_Schema_FAULTSET",
                                                                                                        "HumanTask_Schema FAULTSET",
                                                                                                        "HumanTask_Schema_FAULTSET/predefinedData/creationTime",
                                                                                                        event.getGlobalInstanceId(),
                                                                                                        e.toString() });
            }
            // The exception is not rethrown; this reference on the holder is the only record of it
            // apart from the log.
            eventInfoHolder.setFailureCausingException(e);
            // Sequence ID failure status; root instance ID extraction for this event has its own
            // status and method.
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
        // Fails the event when creationTime produced no value, even if nothing threw.
        if (eventInfoHolder.getEventSequenceID() == null) {
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }

    }

    /**
     * Reads the root instance ID of a HumanTask_Schema_FAULTSET event from its ECSCurrentID.
     */
    private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAULTSET_39(EventWrapper currentEvent,
                                                                                       EventInfoHolder eventInfoHolder)
    {
        // Logged as the source method.
        String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAULTSET_39";
        try {
            // Evaluates the ECSCurrentID header path for a HumanTask_Schema_FAULTSET event, with
            // no reordering condition.
            Object result = XPathFunctionsAndOperators
                            .xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                                                                      "GlobalHTMM 2007-06-18T09:54:38",
                                                                      String.class));
            // Keeps a missing ID as null instead of the text "null", so the final check can still
            // fail the event.
            String castObject = result == null ? null : result + "";
            // Not reached after an exception, so on failure the holder's earlier root instance ID,
            // if any, is left in place.
            eventInfoHolder.setRootInstanceID(castObject);
        } catch (Exception e) {
            // FINE carries the stack; SEVERE carries only e.toString().
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                // Same key sev.0051 and parameter order as the other root ID extractors, with this
                // event type's names and the literal expression text in the middle positions.
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051", new Object[] {
                                                                                                        "GlobalHTMM",
                                                                                                        "Global HT MM",
                                                                                                        "2007-06-18T09:54:38",
                                                                                                        "GlobalHumanTask",
                                                                                                        "Global HumanTask",
                                                                                                        "HumanTask_Schema_FAULTSET",
                                                                                                        "HumanTask_Schema FAULTSET",
                                                                                                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                                                                                                        currentEvent.getGlobalInstanceId(),
                                                                                                        e.toString() });
            }
            // The caught exception is kept on the holder next to the status.
            eventInfoHolder.setFailureCausingException(e);
            // Marks the root instance ID as failed for this event.
            eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
        // A null ID without an exception still fails the event.
        if (eventInfoHolder.getRootInstanceID() == null) {
            eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }

    }

    /**
     * Reads the sequence ID of a HumanTask_Schema_WI_DELETED event from its creation time, when event reordering is on.
     */
    private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_DELETED_40(EventWrapper event,
                                                                                      EventInfoHolder eventInfoHolder)
    {
        // Method name for log records.
        String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_DELETED_40";
        // Returns early with reordering off, leaving both the sequence ID and the status on the
        // holder as they were.
        if (!getReferenceHolder().getConfig().isEventReordering()) {
            return;
        }
        try {
            // First cbe:CommonBaseEvent only; its creationTime is converted through
            // xsDateTime_PreservingNull before being stored.
            Object result = XPathFunctionsAndOperators
                            .xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                                                   "GlobalHTMM 2007-06-18T09:54:38",
                                                                   String.class));
            // Null result stays null; otherwise the sequence ID is the converted value's toString.
            String castObject = result == null ? null : result + "";
            // Set only when the expression and conversion succeeded.
            eventInfoHolder.setEventSequenceID(castObject);
        } catch (Exception e) {
            // Stack trace only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                // sev.0052 with the HumanTask_Schema_WI_DELETED field path ending in
                // predefinedData/creationTime in place of the expression text.
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052", new Object[] {
                                                                                                        "GlobalHTMM",
                                                                                                        "Global HT MM",
                                                                                                        "2007-06-18T09:54:38",
                                                                                                        "GlobalHumanTask",
                                                                                                        "Global HumanTask",
                                                                                                        "HumanTask_Schema_WI_DELETED",
                                                                                                        "HumanTask_Schema WI_DELETED",
                                                                                                        "HumanTask_Schema_WI_DELETED/predefinedData/creationTime",
                                                                                                        event.getGlobalInstanceId(),
                                                                                                        e.toString() });
            }
            // Cause kept on the holder because the exception stops here.
            eventInfoHolder.setFailureCausingException(e);
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
        if (eventInfoHolder.getEventSequenceID() == null) {
            // Also reached on the exception path, where it sets the same failure status again if
            // the holder's sequence ID is null.
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }

    }

    /**
     * Reads the root instance ID of a HumanTask_Schema_WI_DELETED event from its ECSCurrentID.
     */
    private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_DELETED_40(EventWrapper currentEvent,
                                                                                         EventInfoHolder eventInfoHolder)
    {
        // Source method name for logging.
        String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_DELETED_40";
        try {
            // Same ECSCurrentID header path as the other root ID extractors except the escalation
            // event's.
            Object result = XPathFunctionsAndOperators
                            .xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                                                                      "GlobalHTMM 2007-06-18T09:54:38",
                                                                      String.class));
            // Null is kept so the check after the catch sees a missing ID.
            String castObject = result == null ? null : result + "";
            eventInfoHolder.setRootInstanceID(castObject);
        } catch (Exception e) {
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                // The expression literal in these parameters must track the path above.
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051", new Object[] {
                                                                                                        "GlobalHTMM",
                                                                                                        "Global HT MM",
                                                                                                        "2007-06-18T09:54:38",
                                                                                                        "GlobalHumanTask",
                                                                                                        "Global HumanTask",
                                                                                                        "HumanTask_Schema_WI_DELETED",
                                                                                                        "HumanTask_Schema WI_DELETED",
                                                                                                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                                                                                                        currentEvent.getGlobalInstanceId(),
                                                                                                        e.toString() });
            }
            // The holder keeps the exception, since nothing is thrown to the caller.
            eventInfoHolder.setFailureCausingException(e);
            eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
        // A null root instance ID fails the event whether or not an exception occurred.
        if (eventInfoHolder.getRootInstanceID() == null) {
            eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }

    }

    /**
     * Reads the sequence ID of a HumanTask_Schema_Escalation_WI_DELETED event from its creation time, when event reordering is on.
     */
    private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_DELETED_41(EventWrapper event,
                                                                                                EventInfoHolder eventInfoHolder)
    {
        // Logged as the source method.
        String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_DELETED_41";
        // No sequence ID is read, and no status is set, when reordering is disabled.
        if (!getReferenceHolder().getConfig().isEventReordering()) {
            return;
        }
        try {
            // Reads creationTime from the first cbe:CommonBaseEvent of an escalation deletion
            // event; the sequence path is the same as for the other event types, only the reported
            // names differ.
            Object result = XPathFunctionsAndOperators
                            .xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                                                   "GlobalHTMM 2007-06-18T09:54:38",
                                                                   String.class));
            // Same null-preserving string conversion as the other sequence ID extractors.
            String castObject = result == null ? null : result + "";
            eventInfoHolder.setEventSequenceID(castObject);
        } catch (Exception e) {
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                // The display name parameter here is HumanTask_Schema_Escalation WI_DELETED, with
                // the space before WI_DELETED, matching the pattern of the other event types.
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052", new Object[] {
                                                                                                        "GlobalHTMM",
                                                                                                        "Global HT MM",
                                                                                                        "2007-06-18T09:54:38",
                                                                                                        "GlobalHumanTask",
                                                                                                        "Global HumanTask",
                                                                                                        "HumanTask_Schema_Escalation_WI_DELETED",
                                                                                                        "HumanTask_Schema_Escalation WI_DELETED",
                                                                                                        "HumanTask_Schema_Escalation_WI_DELETED/predefinedData/creationTime",
                                                                                                        event.getGlobalInstanceId(),
                                                                                                        e.toString() });
            }
            // Stores the cause for whoever reads the holder's status.
            eventInfoHolder.setFailureCausingException(e);
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
        if (eventInfoHolder.getEventSequenceID() == null) {
            // A missing creationTime with no exception still fails the event.
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }

    }

    /**
     * Reads the root instance ID of a HumanTask_Schema_Escalation_WI_DELETED event from its ECSParentID.
     */
    private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_DELETED_41(EventWrapper currentEvent,
                                                                                                    EventInfoHolder eventInfoHolder)
    {
        // Method name for the log records.
        String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_DELETED_41";
        try {
            // Unlike the other four root ID extractors, this reads ECSParentID instead of
            // ECSCurrentID, so this event is keyed by its parent's identifier rather than its own.
            Object result = XPathFunctionsAndOperators
                            .xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                                                                      "GlobalHTMM 2007-06-18T09:54:38",
                                                                      String.class));
            // A null ECSParentID stays null and fails the event at the end instead of becoming the
            // text "null".
            String castObject = result == null ? null : result + "";
            eventInfoHolder.setRootInstanceID(castObject);
        } catch (Exception e) {
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                // The expression text in these parameters names ECSParentID, matching the path
                // evaluated above.
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051", new Object[] {
                                                                                                        "GlobalHTMM",
                                                                                                        "Global HT MM",
                                                                                                        "2007-06-18T09:54:38",
                                                                                                        "GlobalHumanTask",
                                                                                                        "Global HumanTask",
                                                                                                        "HumanTask_Schema_Escalation_WI_DELETED",
                                                                                                        "HumanTask_Schema_Escalation WI_DELETED",
                                                                                                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                                                                                                        currentEvent.getGlobalInstanceId(),
                                                                                                        e.toString() });
            }
            // Cause kept on the holder because the catch does not rethrow.
            eventInfoHolder.setFailureCausingException(e);
            eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
        if (eventInfoHolder.getRootInstanceID() == null) {
            // An event with no ECSParentID value fails root instance ID extraction even when
            // nothing threw.
            eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }

    }
}
