/*
 * Tests incoming events against a set of filters for a human-task monitoring model, one private
 * method per filter, and records each result. Each method reads values from the event with path
 * expressions through getValueOf: always the eventNature text and the xsi:type attribute, and for
 * the InlineTask filters also the bpc:activityKind text. It compares each value with a constant
 * from Constants and joins the tests with short-circuit AND. On a match it flags the shared
 * EventInfoHolder as belonging to the model, copies in the event's global instance id, runs that
 * filter's root-instance and sequence-ID helpers, and records a true status on the event under the
 * filter's id; otherwise it records false and leaves the holder alone. None of these methods calls
 * another.
 */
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
 * The filter methods keep no state in fields; everything they read or write goes through the
 * EventWrapper and EventInfoHolder arguments and the logger.
 */
public class EventDeserializerMT extends EventDeserializerMTBase {

    /**
     * Matches only when all three hold: eventNature equals constant39, activityKind equals
     * constant18 and xsi:type equals constant19.
     */
    private void setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_STOPPED(EventWrapper event, EventInfoHolder eventInfoHolder) {
        // Passed to logp as the source method, so each log record names the filter that wrote it.
        final String methodName = "setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_STOPPED";
        
        // The first two comparisons sit in an inner XsBoolean that toBoolean unwraps again, so the
        // whole test is still a plain AND of three comparisons. Because && short-circuits, an
        // event whose eventNature is not constant39 costs one getValueOf call rather than three.
        // The xsi:type values come back as QName and are turned into strings before they are
        // compared.
        if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)), Constants.constant39)).toBoolean()
                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)), Constants.constant18)).toBoolean())).toBoolean()
                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class))), Constants.constant19)).toBoolean()).toBoolean())
        {
            // filter matched, set the event info holder
        	if (this.getLogger().isLoggable(WsLevel.FINER)) {
        		// The isLoggable guard skips the logp call entirely when FINER is off.
        		this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), methodName, "Filter for InlineTask_Schema STOPPED matched!");
        	}
            // The flag is set only on a match, so a non-match never clears a flag that an earlier
            // filter may have set on the same holder.
            eventInfoHolder.setEventForModel(true);
            // The id comes from the event wrapper itself, not from any value the filter's path
            // expressions read.
            eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
            // Runs only on a match, after the holder is flagged and holds the global instance id.
            // The root-instance helper runs before the sequence-ID helper, and both carry this
            // filter's name.
            getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_STOPPED_16(event, eventInfoHolder);
            getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_STOPPED_16(event, eventInfoHolder);

            // set this event at the top level based on the event filter ID
            event.setEventFilterStatus("InlineTask_Schema_STOPPEDGlobalHumanTask", true);
        } else {
            // set this event at the top level based on the event filter ID
            event.setEventFilterStatus("InlineTask_Schema_STOPPEDGlobalHumanTask", false);
        	// Non-matches log at FINEST, one level finer than matches, so they show only under the
        	// most detailed logging. The false status is already recorded by this point.
        	if (this.getLogger().isLoggable(WsLevel.FINEST)) {
        		this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), methodName, "Filter for InlineTask_Schema STOPPED did NOT match!");
        	}
        }
    }

    /**
     * Same shape as the STOPPED filter, but eventNature is compared with constant40 and xsi:type
     * with constant41. The activityKind test uses the same constant18.
     */
    private void setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_WI_TRANSFERRED(EventWrapper event, EventInfoHolder eventInfoHolder) {
        final String methodName = "setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_WI_TRANSFERRED";
        
        // Example: an event with eventNature constant40 and activityKind constant18 but xsi:type
        // constant19 passes the first two tests and fails the last, so it takes the else branch
        // and is recorded as false.
        if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)), Constants.constant40)).toBoolean()
                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)), Constants.constant18)).toBoolean())).toBoolean()
                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class))), Constants.constant41)).toBoolean()).toBoolean())
        {
            // filter matched, set the event info holder
        	if (this.getLogger().isLoggable(WsLevel.FINER)) {
        		this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), methodName, "Filter for InlineTask_Schema WI_TRANSFERRED matched!");
        	}
            // Same holder updates as in the other filters; only the helper pair differs.
            eventInfoHolder.setEventForModel(true);
            eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
            // The _17 helpers are named for this filter and run in the same order as in the
            // others, root instance first.
            getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_TRANSFERRED_17(event, eventInfoHolder);
            getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_TRANSFERRED_17(event, eventInfoHolder);

            // set this event at the top level based on the event filter ID
            event.setEventFilterStatus("InlineTask_Schema_WI_TRANSFERREDGlobalHumanTask", true);
        } else {
            // set this event at the top level based on the event filter ID
            event.setEventFilterStatus("InlineTask_Schema_WI_TRANSFERREDGlobalHumanTask", false);
        	// The false status is set before this log check, so it is recorded whatever the log
        	// level.
        	if (this.getLogger().isLoggable(WsLevel.FINEST)) {
        		this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), methodName, "Filter for InlineTask_Schema WI_TRANSFERRED did NOT match!");
        	}
        }
    }

    /**
     * Differs from the STOPPED filter only in its eventNature constant, constant42 instead of
     * constant39. Its activityKind and xsi:type tests use the same constant18 and constant19, so
     * for an event of that kind and type the eventNature value alone decides between the two
     * filters.
     */
    private void setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_EXPIRED(EventWrapper event, EventInfoHolder eventInfoHolder) {
        final String methodName = "setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_EXPIRED";
        
        // Evaluation follows source order, eventNature, then activityKind, then xsi:type, and
        // stops at the first failing test.
        if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)), Constants.constant42)).toBoolean()
                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)), Constants.constant18)).toBoolean())).toBoolean()
                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class))), Constants.constant19)).toBoolean()).toBoolean())
        {
            // filter matched, set the event info holder
        	if (this.getLogger().isLoggable(WsLevel.FINER)) {
        		this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), methodName, "Filter for InlineTask_Schema EXPIRED matched!");
        	}
            // Holder updates match the other filters; the EXPIRED-specific work is in the _18
            // helpers below.
            eventInfoHolder.setEventForModel(true);
            eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
            // Root-instance helper first, then sequence-ID, both only on a match.
            getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXPIRED_18(event, eventInfoHolder);
            getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXPIRED_18(event, eventInfoHolder);

            // set this event at the top level based on the event filter ID
            event.setEventFilterStatus("InlineTask_Schema_EXPIREDGlobalHumanTask", true);
        } else {
            // set this event at the top level based on the event filter ID
            event.setEventFilterStatus("InlineTask_Schema_EXPIREDGlobalHumanTask", false);
        	// Logged only at FINEST.
        	if (this.getLogger().isLoggable(WsLevel.FINEST)) {
        		this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), methodName, "Filter for InlineTask_Schema EXPIRED did NOT match!");
        	}
        }
    }

    /**
     * HumanTask filters test just two values and have no activityKind check: eventNature against
     * constant29 and xsi:type against constant43.
     */
    private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_DEASSIGNED(EventWrapper event, EventInfoHolder eventInfoHolder) {
        final String methodName = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_DEASSIGNED";
        
        // There is no inner XsBoolean wrapper, so the two comparisons join directly with &&, and
        // xsi:type is read only when eventNature matches. Example: eventNature constant29 with
        // type constant43 gives true && true and takes the match branch. The same eventNature with
        // a type of constant19 gives false and records a false status.
        if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)), Constants.constant29)).toBoolean()
                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class))), Constants.constant43)).toBoolean()).toBoolean())
        {
            // filter matched, set the event info holder
        	if (this.getLogger().isLoggable(WsLevel.FINER)) {
        		this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), methodName, "Filter for HumanTask_Schema DEASSIGNED matched!");
        	}
            // Same holder updates as in the InlineTask filters.
            eventInfoHolder.setEventForModel(true);
            eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
            // The _19 helpers belong to this filter and run only when it matches.
            getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DEASSIGNED_19(event, eventInfoHolder);
            getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DEASSIGNED_19(event, eventInfoHolder);

            // set this event at the top level based on the event filter ID
            event.setEventFilterStatus("HumanTask_Schema_DEASSIGNEDGlobalHumanTask", true);
        } else {
            // set this event at the top level based on the event filter ID
            event.setEventFilterStatus("HumanTask_Schema_DEASSIGNEDGlobalHumanTask", false);
        	// FINEST is the finest level checked here, so this line is written only under the most
        	// detailed logging.
        	if (this.getLogger().isLoggable(WsLevel.FINEST)) {
        		this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), methodName, "Filter for HumanTask_Schema DEASSIGNED did NOT match!");
        	}
        }
    }

    /**
     * Uses the same xsi:type constant43 as the other HumanTask filters; only the eventNature
     * constant, constant44, sets this filter apart.
     */
    private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_ENTRY(EventWrapper event, EventInfoHolder eventInfoHolder) {
        final String methodName = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_ENTRY";
        
        // The xsi:type lookup is skipped whenever eventNature is not constant44.
        if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)), Constants.constant44)).toBoolean()
                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class))), Constants.constant43)).toBoolean()).toBoolean())
        {
            // filter matched, set the event info holder
        	if (this.getLogger().isLoggable(WsLevel.FINER)) {
        		this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), methodName, "Filter for HumanTask_Schema ENTRY matched!");
        	}
            eventInfoHolder.setEventForModel(true);
            eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
            // The _20 helpers fill in the holder after the global instance id has been set.
            getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ENTRY_20(event, eventInfoHolder);
            getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ENTRY_20(event, eventInfoHolder);

            // set this event at the top level based on the event filter ID
            event.setEventFilterStatus("HumanTask_Schema_ENTRYGlobalHumanTask", true);
        } else {
            // set this event at the top level based on the event filter ID
            event.setEventFilterStatus("HumanTask_Schema_ENTRYGlobalHumanTask", false);
        	// Reached only after the false status has been recorded.
        	if (this.getLogger().isLoggable(WsLevel.FINEST)) {
        		this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), methodName, "Filter for HumanTask_Schema ENTRY did NOT match!");
        	}
        }
    }

    /**
     * Another HumanTask filter: eventNature constant45 and xsi:type constant43.
     */
    private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_RESUMED(EventWrapper event, EventInfoHolder eventInfoHolder) {
        final String methodName = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_RESUMED";
        
        // Two-test AND as in the other HumanTask filters. A failed eventNature test means xsi:type
        // is never read.
        if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)), Constants.constant45)).toBoolean()
                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class))), Constants.constant43)).toBoolean()).toBoolean())
        {
            // filter matched, set the event info holder
        	if (this.getLogger().isLoggable(WsLevel.FINER)) {
        		this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), methodName, "Filter for HumanTask_Schema RESUMED matched!");
        	}
            // A match sets eventForModel to true; nothing in this method ever sets it to false.
            eventInfoHolder.setEventForModel(true);
            eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
            // The _21 helper pair for this filter; root instance first, then sequence ID.
            getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESUMED_21(event, eventInfoHolder);
            getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESUMED_21(event, eventInfoHolder);

            // set this event at the top level based on the event filter ID
            event.setEventFilterStatus("HumanTask_Schema_RESUMEDGlobalHumanTask", true);
        } else {
            // set this event at the top level based on the event filter ID
            event.setEventFilterStatus("HumanTask_Schema_RESUMEDGlobalHumanTask", false);
        	// Non-match logging, guarded at FINEST.
        	if (this.getLogger().isLoggable(WsLevel.FINEST)) {
        		this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), methodName, "Filter for HumanTask_Schema RESUMED did NOT match!");
        	}
        }
    }

    /**
     * Last HumanTask filter here: eventNature constant46 and xsi:type constant43. Its match path
     * has the same structure as the other filters.
     */
    private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_WAITFORSUBTASK(EventWrapper event, EventInfoHolder eventInfoHolder) {
        final String methodName = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_WAITFORSUBTASK";
        
        // Short-circuit AND again: only an event whose eventNature equals constant46 has its
        // xsi:type compared with constant43.
        if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)), Constants.constant46)).toBoolean()
                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class))), Constants.constant43)).toBoolean()).toBoolean())
        {
            // filter matched, set the event info holder
        	if (this.getLogger().isLoggable(WsLevel.FINER)) {
        		this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), methodName, "Filter for HumanTask_Schema WAITFORSUBTASK matched!");
        	}
            // Holder flag and global instance id are set before the helpers run, as in every
            // filter here.
            eventInfoHolder.setEventForModel(true);
            eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
            // The _22 helpers run only on a match and only after the global instance id is in
            // place.
            getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WAITFORSUBTASK_22(event, eventInfoHolder);
            getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WAITFORSUBTASK_22(event, eventInfoHolder);

            // set this event at the top level based on the event filter ID
            event.setEventFilterStatus("HumanTask_Schema_WAITFORSUBTASKGlobalHumanTask", true);
        } else {
            // set this event at the top level based on the event filter ID
            event.setEventFilterStatus("HumanTask_Schema_WAITFORSUBTASKGlobalHumanTask", false);
        	// Written only when FINEST is loggable; the status for this filter id has already been
        	// set to false.
        	if (this.getLogger().isLoggable(WsLevel.FINEST)) {
        		this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), methodName, "Filter for HumanTask_Schema WAITFORSUBTASK did NOT match!");
        	}
        }
    }
}
