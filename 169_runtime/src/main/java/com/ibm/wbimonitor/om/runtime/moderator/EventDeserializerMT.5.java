package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.om.runtime.Constants;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import javax.xml.namespace.QName;

/**
 * Holds one filter method per HumanTask_Schema event kind for GlobalHumanTask. All eight methods
 * run the same two-part test. They differ only in the two Constants they compare against, the
 * helper pair they call and the status key they write. A change to one method usually has to be
 * repeated in the other seven.
 */
public class EventDeserializerMT extends EventDeserializerMTBase {

    // Filter evaluation method for HumanTask_Schema ASSIGNED events.
    // On a match this sets up the EventInfoHolder with the global instance id, the root
    // instance id and the sequence id, and records the filter status on the event.
    private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_ASSIGNED(
            EventWrapper event, EventInfoHolder eventInfoHolder) {

        // Passed to logp as the source method name, so it has to stay equal to the enclosing
        // method's name for log entries to point at the right method.
        final String methodName = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_ASSIGNED";

        // This is the filter for the event and it is executed here.
        XsBoolean result = null;
        // The event matches only when both tests hold. First, the eventNature text must equal
        // constant36. Second, the xsi:type of eventPointData, read as QNames and turned into
        // strings, must equal constant47. The && short-circuits, so the xsi:type path is never
        // read when the nature test fails. Both lookups pass the same second argument string. As
        // in XPath general comparison, a list matches if any of its values equals the constant,
        // and an empty list never matches. So an event without either node is treated as a miss.
        result = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                        XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event
                                .getValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                        "GlobalHTMM 2007-06-18T09:54:38",
                                        String.class)), Constants.constant36)).toBoolean()
                        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event
                                        .getValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
                                                "GlobalHTMM 2007-06-18T09:54:38",
                                                QName.class))),
                                Constants.constant47)).toBoolean());

        // The XsBoolean is always created above, so it is never null here. Both branches record
        // status under the same key. For example, "HumanTask_Schema_ASSIGNED" + "GlobalHumanTask"
        // gives "HumanTask_Schema_ASSIGNEDGlobalHumanTask", so a match or a miss writes the one
        // entry belonging to this filter.
        if (result.toBoolean()) {
            // The level check skips the logp call when FINER is off. A match logs at FINER while a
            // miss logs only at FINEST, so misses stay quieter than matches.
            if (this.getLogger().isLoggable(WsLevel.FINER)) {
                this.getLogger().logp(WsLevel.FINER, this.getLoggerName(),
                        methodName, "Filter for HumanTask_Schema ASSIGNED matched!");
            }

            // The holder is changed only on a match. On a miss it keeps whatever state it was
            // passed in with.
            eventInfoHolder.setEventForModel(true);
            // The global instance id is set before the root instance id and sequence id helpers
            // run, and they receive this same holder.
            eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

            // The filter status is written only after both helpers return. If either one throws,
            // no matched status is recorded for this event.
            this.getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ASSIGNED_23(event,
                    eventInfoHolder);

            // Sequence ID for GlobalHumanTask_IE
            this.getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ASSIGNED_23(event,
                    eventInfoHolder);
            // Signal that the event matched
            event.setEventFilterStatus(
                    "HumanTask_Schema_ASSIGNED" + "GlobalHumanTask",
                    true);
        } else {
            // Signal that the event did not match.
            event.setEventFilterStatus("HumanTask_Schema_ASSIGNED"+ "GlobalHumanTask", false);

            // A miss is logged only at FINEST, one level finer than the FINER used for a match.
            if (this.getLogger().isLoggable(WsLevel.FINEST)) {
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
                        methodName, "Filter for HumanTask_Schema ASSIGNED did NOT match!");
            }

        }
    }

    // Filter evaluation method for HumanTask_Schema EXIT events.
    // On a match this sets up the EventInfoHolder with the global instance id, the root
    // instance id and the sequence id, and records the filter status on the event.
    private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_EXIT(
            EventWrapper event, EventInfoHolder eventInfoHolder) {

        // Must stay equal to the enclosing method's name, since it is the source method reported
        // to logp.
        final String methodName = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_EXIT";

        // This is the filter for the event and it is executed here.
        XsBoolean result = null;
        // Same two-part test as the ASSIGNED filter, but the nature must equal constant31 and the
        // type must equal constant43. The type constant is shared with the RESTARTED, EXPIRED and
        // DELETED filters. The type path is read only when the nature test passes.
        result = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                        XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event
                                .getValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                        "GlobalHTMM 2007-06-18T09:54:38",
                                        String.class)), Constants.constant31)).toBoolean()
                        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event
                                        .getValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
                                                "GlobalHTMM 2007-06-18T09:54:38",
                                                QName.class))),
                                Constants.constant43)).toBoolean());

        // Status on either branch goes under "HumanTask_Schema_EXITGlobalHumanTask".
        if (result.toBoolean()) {
            if (this.getLogger().isLoggable(WsLevel.FINER)) {
                this.getLogger().logp(WsLevel.FINER, this.getLoggerName(),
                        methodName, "Filter for HumanTask_Schema EXIT matched!");
            }

            // The holder is changed only on a match.
            eventInfoHolder.setEventForModel(true);
            eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

            // The filter status is set only after this call and the sequence id call both return.
            this.getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXIT_24(event,
                    eventInfoHolder);

            // Sequence ID for GlobalHumanTask_IE
            this.getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXIT_24(event,
                    eventInfoHolder);
            // Signal that the event matched
            event.setEventFilterStatus(
                    "HumanTask_Schema_EXIT" + "GlobalHumanTask",
                    true);
        } else {
            // Signal that the event did not match.
            event.setEventFilterStatus("HumanTask_Schema_EXIT"+ "GlobalHumanTask", false);

            if (this.getLogger().isLoggable(WsLevel.FINEST)) {
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
                        methodName, "Filter for HumanTask_Schema EXIT did NOT match!");
            }

        }
    }

    // Filter evaluation method for HumanTask_Schema COMPLETEDFOLLOW events.
    // On a match this sets up the EventInfoHolder with the global instance id, the root
    // instance id and the sequence id, and records the filter status on the event.
    private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_COMPLETEDFOLLOW(
            EventWrapper event, EventInfoHolder eventInfoHolder) {

        // Must match the enclosing method's name for logp.
        final String methodName = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_COMPLETEDFOLLOW";

        // This is the filter for the event and it is executed here.
        XsBoolean result = null;
        // Same two-part test, with constant48 for the nature and constant49 for the type. Neither
        // constant is used by the other filters here, so this is the only filter in the class that
        // can accept this combination.
        result = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                        XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event
                                .getValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                        "GlobalHTMM 2007-06-18T09:54:38",
                                        String.class)), Constants.constant48)).toBoolean()
                        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event
                                        .getValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
                                                "GlobalHTMM 2007-06-18T09:54:38",
                                                QName.class))),
                                Constants.constant49)).toBoolean());

        // Status on either branch goes under "HumanTask_Schema_COMPLETEDFOLLOWGlobalHumanTask".
        if (result.toBoolean()) {
            if (this.getLogger().isLoggable(WsLevel.FINER)) {
                this.getLogger().logp(WsLevel.FINER, this.getLoggerName(),
                        methodName,
                        "Filter for HumanTask_Schema COMPLETEDFOLLOW matched!");
            }

            // The holder is changed only on a match.
            eventInfoHolder.setEventForModel(true);
            eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

            // The filter status is written only after both helpers return.
            this.getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_COMPLETEDFOLLOW_25(
                    event, eventInfoHolder);

            // Sequence ID for GlobalHumanTask_IE
            this.getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_COMPLETEDFOLLOW_25(event,
                    eventInfoHolder);
            // Signal that the event matched
            event.setEventFilterStatus(
                    "HumanTask_Schema_COMPLETEDFOLLOW" + "GlobalHumanTask",
                    true);
        } else {
            // Signal that the event did not match.
            event.setEventFilterStatus("HumanTask_Schema_COMPLETEDFOLLOW"+ "GlobalHumanTask", false);

            if (this.getLogger().isLoggable(WsLevel.FINEST)) {
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
                        methodName,
                        "Filter for HumanTask_Schema COMPLETEDFOLLOW did NOT match!");
            }

        }
    }

    // Filter evaluation method for HumanTask_Schema CREATED events.
    // On a match this sets up the EventInfoHolder with the global instance id, the root
    // instance id and the sequence id, and records the filter status on the event.
    private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_CREATED(
            EventWrapper event, EventInfoHolder eventInfoHolder) {

        // Must match the enclosing method's name for logp.
        final String methodName = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_CREATED";

        // This is the filter for the event and it is executed here.
        XsBoolean result = null;
        // Same two-part test, with constant23 for the nature and constant47 for the type. The type
        // constant is shared with the ASSIGNED filter, so the nature value alone separates CREATED
        // from ASSIGNED events.
        result = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                        XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event
                                .getValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                        "GlobalHTMM 2007-06-18T09:54:38",
                                        String.class)), Constants.constant23)).toBoolean()
                        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event
                                        .getValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
                                                "GlobalHTMM 2007-06-18T09:54:38",
                                                QName.class))),
                                Constants.constant47)).toBoolean());

        // Status on either branch goes under "HumanTask_Schema_CREATEDGlobalHumanTask".
        if (result.toBoolean()) {
            if (this.getLogger().isLoggable(WsLevel.FINER)) {
                this.getLogger().logp(WsLevel.FINER, this.getLoggerName(),
                        methodName,
                        "Filter for HumanTask_Schema CREATED matched!");
            }

            // The holder is changed only on a match.
            eventInfoHolder.setEventForModel(true);
            eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

            // The filter status is written only after both helpers return.
            this.getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_CREATED_26(event,
                    eventInfoHolder);

            // Sequence ID for GlobalHumanTask_IE
            this.getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_CREATED_26(event,
                    eventInfoHolder);
            // Signal that the event matched
            event.setEventFilterStatus(
                    "HumanTask_Schema_CREATED" + "GlobalHumanTask",
                    true);
        } else {
            // Signal that the event did not match.
            event.setEventFilterStatus("HumanTask_Schema_CREATED"+ "GlobalHumanTask", false);

            if (this.getLogger().isLoggable(WsLevel.FINEST)) {
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
                        methodName,
                        "Filter for HumanTask_Schema CREATED did NOT match!");
            }

        }
    }

    // Filter evaluation method for HumanTask_Schema RESTARTED events.
    // On a match this sets up the EventInfoHolder with the global instance id, the root
    // instance id and the sequence id, and records the filter status on the event.
    private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_RESTARTED(
            EventWrapper event, EventInfoHolder eventInfoHolder) {

        // Must match the enclosing method's name for logp.
        final String methodName = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_RESTARTED";

        // This is the filter for the event and it is executed here.
        XsBoolean result = null;
        // Same two-part test, with constant50 for the nature and constant43 for the type. The type
        // constant is shared with the EXIT, EXPIRED and DELETED filters, so only the nature value
        // tells these apart.
        result = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                        XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event
                                .getValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                        "GlobalHTMM 2007-06-18T09:54:38",
                                        String.class)), Constants.constant50)).toBoolean()
                        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event
                                        .getValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
                                                "GlobalHTMM 2007-06-18T09:54:38",
                                                QName.class))),
                                Constants.constant43)).toBoolean());

        // Status on either branch goes under "HumanTask_Schema_RESTARTEDGlobalHumanTask".
        if (result.toBoolean()) {
            if (this.getLogger().isLoggable(WsLevel.FINER)) {
                this.getLogger().logp(WsLevel.FINER, this.getLoggerName(),
                        methodName,
                        "Filter for HumanTask_Schema RESTARTED matched!");
            }

            // The holder is changed only on a match.
            eventInfoHolder.setEventForModel(true);
            eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

            // The filter status is written only after both helpers return.
            this.getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESTARTED_27(event,
                    eventInfoHolder);

            // Sequence ID for GlobalHumanTask_IE
            this.getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESTARTED_27(event,
                    eventInfoHolder);
            // Signal that the event matched
            event.setEventFilterStatus(
                    "HumanTask_Schema_RESTARTED" + "GlobalHumanTask",
                    true);
        } else {
            // Signal that the event did not match.
            event.setEventFilterStatus("HumanTask_Schema_RESTARTED"+ "GlobalHumanTask", false);

            if (this.getLogger().isLoggable(WsLevel.FINEST)) {
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
                        methodName,
                        "Filter for HumanTask_Schema RESTARTED did NOT match!");
            }

        }
    }

    // Filter evaluation method for HumanTask_Schema EXPIRED events.
    // On a match this sets up the EventInfoHolder with the global instance id, the root
    // instance id and the sequence id, and records the filter status on the event.
    private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_EXPIRED(
            EventWrapper event, EventInfoHolder eventInfoHolder) {

        // Must match the enclosing method's name for logp.
        final String methodName = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_EXPIRED";

        // This is the filter for the event and it is executed here.
        XsBoolean result = null;
        // Same two-part test, with constant42 for the nature and constant43 for the type, the type
        // constant shared with EXIT, RESTARTED and DELETED.
        result = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                        XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event
                                .getValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                        "GlobalHTMM 2007-06-18T09:54:38",
                                        String.class)), Constants.constant42)).toBoolean()
                        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event
                                        .getValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
                                                "GlobalHTMM 2007-06-18T09:54:38",
                                                QName.class))),
                                Constants.constant43)).toBoolean());

        // Status on either branch goes under "HumanTask_Schema_EXPIREDGlobalHumanTask".
        if (result.toBoolean()) {
            if (this.getLogger().isLoggable(WsLevel.FINER)) {
                this.getLogger().logp(WsLevel.FINER, this.getLoggerName(),
                        methodName,
                        "Filter for HumanTask_Schema EXPIRED matched!");
            }

            // The holder is changed only on a match.
            eventInfoHolder.setEventForModel(true);
            eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

            // The filter status is written only after both helpers return.
            this.getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXPIRED_28(event,
                    eventInfoHolder);

            // Sequence ID for GlobalHumanTask_IE
            this.getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXPIRED_28(event,
                    eventInfoHolder);
            // Signal that the event matched
            event.setEventFilterStatus(
                    "HumanTask_Schema_EXPIRED" + "GlobalHumanTask",
                    true);
        } else {
            // Signal that the event did not match.
            event.setEventFilterStatus("HumanTask_Schema_EXPIRED"+ "GlobalHumanTask", false);

            if (this.getLogger().isLoggable(WsLevel.FINEST)) {
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
                        methodName,
                        "Filter for HumanTask_Schema EXPIRED did NOT match!");
            }

        }
    }

    // Filter evaluation method for HumanTask_Schema FAILED events.
    // On a match this sets up the EventInfoHolder with the global instance id, the root
    // instance id and the sequence id, and records the filter status on the event.
    private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_FAILED(
            EventWrapper event, EventInfoHolder eventInfoHolder) {

        // Must match the enclosing method's name for logp.
        final String methodName = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_FAILED";

        // This is the filter for the event and it is executed here.
        XsBoolean result = null;
        // Same two-part test, with constant20 for the nature and constant51 for the type. Neither
        // constant is used by any other filter in this class.
        result = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                        XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event
                                .getValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                        "GlobalHTMM 2007-06-18T09:54:38",
                                        String.class)), Constants.constant20)).toBoolean()
                        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event
                                        .getValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
                                                "GlobalHTMM 2007-06-18T09:54:38",
                                                QName.class))),
                                Constants.constant51)).toBoolean());

        // Status on either branch goes under "HumanTask_Schema_FAILEDGlobalHumanTask".
        if (result.toBoolean()) {
            if (this.getLogger().isLoggable(WsLevel.FINER)) {
                this.getLogger().logp(WsLevel.FINER, this.getLoggerName(),
                        methodName,
                        "Filter for HumanTask_Schema FAILED matched!");
            }

            // The holder is changed only on a match.
            eventInfoHolder.setEventForModel(true);
            eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

            // The filter status is written only after both helpers return.
            this.getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAILED_29(event,
                    eventInfoHolder);

            // Sequence ID for GlobalHumanTask_IE
            this.getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAILED_29(event,
                    eventInfoHolder);
            // Signal that the event matched
            event.setEventFilterStatus(
                    "HumanTask_Schema_FAILED" + "GlobalHumanTask",
                    true);
        } else {
            // Signal that the event did not match.
            event.setEventFilterStatus("HumanTask_Schema_FAILED"+ "GlobalHumanTask", false);

            if (this.getLogger().isLoggable(WsLevel.FINEST)) {
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
                        methodName,
                        "Filter for HumanTask_Schema FAILED did NOT match!");
            }

        }
    }

    // Filter evaluation method for HumanTask_Schema DELETED events.
    // On a match this sets up the EventInfoHolder with the global instance id, the root
    // instance id and the sequence id, and records the filter status on the event.
    private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_DELETED(
            EventWrapper event, EventInfoHolder eventInfoHolder) {

        // Must match the enclosing method's name for logp.
        final String methodName = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_DELETED";

        // This is the filter for the event and it is executed here.
        XsBoolean result = null;
        // Same two-part test, with constant52 for the nature and constant43 for the type, the type
        // constant shared with EXIT, RESTARTED and EXPIRED.
        result = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                        XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event
                                .getValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                        "GlobalHTMM 2007-06-18T09:54:38",
                                        String.class)), Constants.constant52)).toBoolean()
                        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event
                                        .getValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
                                                "GlobalHTMM 2007-06-18T09:54:38",
                                                QName.class))),
                                Constants.constant43)).toBoolean());

        // Status on either branch goes under "HumanTask_Schema_DELETEDGlobalHumanTask".
        if (result.toBoolean()) {
            if (this.getLogger().isLoggable(WsLevel.FINER)) {
                this.getLogger().logp(WsLevel.FINER, this.getLoggerName(),
                        methodName,
                        "Filter for HumanTask_Schema DELETED matched!");
            }

            // The holder is changed only on a match.
            eventInfoHolder.setEventForModel(true);
            eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

            // The filter status is written only after both helpers return.
            this.getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DELETED_30(event,
                    eventInfoHolder);

            // Sequence ID for GlobalHumanTask_IE
            this.getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DELETED_30(event,
                    eventInfoHolder);
            // Signal that the event matched
            event.setEventFilterStatus(
                    "HumanTask_Schema_DELETED" + "GlobalHumanTask",
                    true);
        } else {
            // Signal that the event did not match.
            event.setEventFilterStatus("HumanTask_Schema_DELETED"+ "GlobalHumanTask", false);

            if (this.getLogger().isLoggable(WsLevel.FINEST)) {
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
                        methodName,
                        "Filter for HumanTask_Schema DELETED did NOT match!");
            }

        }
    }

}
