/*
 * Decides, one incoming Common Base Event at a time, which of seven human-task event kinds it is,
 * by reading three values out of the event's XML through XPath lookups on the EventWrapper and
 * comparing each with a constant. Each filter method takes the same event and EventInfoHolder. On
 * a match it flags the holder as belonging to the model, copies the event's global instance ID
 * into it, and calls its own numbered pair of root-instance and sequence-ID helpers. On a match or
 * a miss it records a true or false status on the event, under a key made of the event kind plus
 * GlobalHumanTask. All seven test activityKind against Constants.constant18. The xsi:type test
 * splits them into three groups, and each filter's own eventNature constant tells the members of a
 * group apart.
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

// Private filter methods that test incoming InlineTask_Schema events for each event type and, on a
// match, mark the event for the model and resolve its root and sequence instance IDs.
public class EventDeserializerMT extends EventDeserializerMTBase {

    /**
     * Matches when eventNature equals Constants.constant22, activityKind equals
     * Constants.constant18 and the xsi:type QName of eventPointData equals Constants.constant19.
     * FRETRIED and DEASSIGNED test the same xsi:type and activityKind, so only the eventNature
     * comparison keeps these three filters from matching the same event.
     */
    private void filter_MC_GlobalHumanTask_IE_InlineTask_Schema_TERMINATED(
        EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
    	// Used in this method only as the source-method name passed to logp below.
    	String filterName = "filter_MC_GlobalHumanTask_IE_InlineTask_Schema_TERMINATED";
        // The first two comparisons are joined with && inside an XsBoolean and passed through
        // fnBoolean. That result is joined with && to the xsi:type comparison and unwrapped again.
        // Java short-circuits each &&, so the lookups run in the order eventNature, activityKind,
        // xsi:type and stop at the first false. The two text nodes are read as String and the
        // attribute as a QName; each goes through xsString_PreservingNull before generalCompEq
        // compares it with its constant.
        boolean result = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
    		XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
                (java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)), Constants.constant22)).toBoolean()
            &&
            XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
                    (java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)), Constants.constant18)).toBoolean())).toBoolean()
    		&&
            XPathFunctionsAndOperators.fnBoolean(
        		XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
                    (QName)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)), Constants.constant19)).toBoolean()
        ).toBoolean();
        if(result) {
            // The level check skips the logp call when FINER output is off. Matches log at FINER,
            // while misses in the else branch log only at FINEST.
            if(getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), filterName, "Filter for InlineTask_Schema TERMINATED matched!");
            }
            // The holder is marked and given the global instance ID before either helper runs, so
            // both helpers receive a holder that already carries these values.
            eventInfoHolder.setEventForModel(true);
            eventInfoHolder.setGlobalInstanceId(currentEvent.getGlobalInstanceId());
            // The _3 suffix ties this pair of helpers to this filter. Each filter below calls its
            // own numbered pair, _4 through _9 in the order they appear.
            getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_TERMINATED_3(currentEvent, eventInfoHolder);
            getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_TERMINATED_3(currentEvent, eventInfoHolder);
            // The status is set to true only after both helpers return, so if either one throws,
            // this call leaves no true status for this filter on the event.
            currentEvent.setEventFilterStatus("InlineTask_Schema_TERMINATEDGlobalHumanTask", true);
        } else {
        	// A miss still writes a status, false, under the same key as the match branch. So once
        	// this method returns normally, the event holds a status for this filter either way.
        	currentEvent.setEventFilterStatus("InlineTask_Schema_TERMINATEDGlobalHumanTask", false);
        	if(getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), filterName, "Filter for InlineTask_Schema TERMINATED did NOT match!");
            }
        }
	}
	/**
	 * Same three-part test as the TERMINATED filter, with eventNature checked against
	 * Constants.constant23 and xsi:type against Constants.constant24. OUTPUTSET tests the same
	 * xsi:type, so the eventNature constant alone separates the two.
	 */
	private void filter_MC_GlobalHumanTask_IE_InlineTask_Schema_CREATED(
        EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
    	String filterName = "filter_MC_GlobalHumanTask_IE_InlineTask_Schema_CREATED";
        // Example: take an event whose xsi:type equals constant24 but whose eventNature equals
        // constant28. It fails the first comparison here, so activityKind and xsi:type are never
        // read and this filter records false. The OUTPUTSET filter, which tests constant28, can
        // still match the same event.
        boolean result = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
    		XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
                (java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)), Constants.constant23)).toBoolean()
            &&
            XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
                    (java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)), Constants.constant18)).toBoolean())).toBoolean()
    		&&
            XPathFunctionsAndOperators.fnBoolean(
        		XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
                    (QName)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)), Constants.constant24)).toBoolean()
        ).toBoolean();
        if(result) {
            if(getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), filterName, "Filter for InlineTask_Schema CREATED matched!");
            }
            eventInfoHolder.setEventForModel(true);
            eventInfoHolder.setGlobalInstanceId(currentEvent.getGlobalInstanceId());
            // The _4 helpers run only on a match, after the holder has been flagged and given the
            // global instance ID.
            getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_CREATED_4(currentEvent, eventInfoHolder);
            getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_CREATED_4(currentEvent, eventInfoHolder);
            // The key is the event kind with its InlineTask_Schema prefix and GlobalHumanTask
            // appended. The false branch writes the same string, so both outcomes land under one
            // key.
            currentEvent.setEventFilterStatus("InlineTask_Schema_CREATEDGlobalHumanTask", true);
        } else {
        	currentEvent.setEventFilterStatus("InlineTask_Schema_CREATEDGlobalHumanTask", false);
        	if(getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), filterName, "Filter for InlineTask_Schema CREATED did NOT match!");
            }
        }
	}
	/**
	 * Matches on eventNature Constants.constant25 with xsi:type Constants.constant26, an xsi:type
	 * it shares with the WI_CREATED filter.
	 */
	private void filter_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_REFRESHED(
        EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
    	String filterName = "filter_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_REFRESHED";
        boolean result = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
    		XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
                (java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)), Constants.constant25)).toBoolean()
            &&
            XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
                    (java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)), Constants.constant18)).toBoolean())).toBoolean()
    		&&
            XPathFunctionsAndOperators.fnBoolean(
        		XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
                    (QName)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)), Constants.constant26)).toBoolean()
        ).toBoolean();
        if(result) {
            if(getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), filterName, "Filter for InlineTask_Schema WI_REFRESHED matched!");
            }
            eventInfoHolder.setEventForModel(true);
            eventInfoHolder.setGlobalInstanceId(currentEvent.getGlobalInstanceId());
            // The _5 helpers are this filter's own pair; they see the holder already marked for
            // the model.
            getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_REFRESHED_5(currentEvent, eventInfoHolder);
            getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_REFRESHED_5(currentEvent, eventInfoHolder);
            currentEvent.setEventFilterStatus("InlineTask_Schema_WI_REFRESHEDGlobalHumanTask", true);
        } else {
        	currentEvent.setEventFilterStatus("InlineTask_Schema_WI_REFRESHEDGlobalHumanTask", false);
        	if(getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), filterName, "Filter for InlineTask_Schema WI_REFRESHED did NOT match!");
            }
        }
	}
	/**
	 * Uses the same xsi:type constant, Constants.constant19, as TERMINATED and DEASSIGNED, with
	 * its own eventNature constant, Constants.constant27.
	 */
	private void filter_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED(
        EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
    	String filterName = "filter_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED";
        // Example: take an event with xsi:type equal to constant19 and activityKind equal to
        // constant18, and run it through the three filters of that group. Each filter whose
        // eventNature constant (22, 27 or 29) equals the event's eventNature text records true,
        // and the rest record false after one failed comparison.
        boolean result = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
    		XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
                (java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)), Constants.constant27)).toBoolean()
            &&
            XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
                    (java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)), Constants.constant18)).toBoolean())).toBoolean()
    		&&
            XPathFunctionsAndOperators.fnBoolean(
        		XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
                    (QName)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)), Constants.constant19)).toBoolean()
        ).toBoolean();
        if(result) {
            if(getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), filterName, "Filter for InlineTask_Schema FRETRIED matched!");
            }
            eventInfoHolder.setEventForModel(true);
            eventInfoHolder.setGlobalInstanceId(currentEvent.getGlobalInstanceId());
            // As in the other filters, the _6 helpers run before the status flag is set to true.
            getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED_6(currentEvent, eventInfoHolder);
            getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED_6(currentEvent, eventInfoHolder);
            currentEvent.setEventFilterStatus("InlineTask_Schema_FRETRIEDGlobalHumanTask", true);
        } else {
        	currentEvent.setEventFilterStatus("InlineTask_Schema_FRETRIEDGlobalHumanTask", false);
        	if(getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), filterName, "Filter for InlineTask_Schema FRETRIED did NOT match!");
            }
        }
	}
	/**
	 * Tests eventNature against Constants.constant28 and xsi:type against Constants.constant24,
	 * forming a group with CREATED.
	 */
	private void filter_MC_GlobalHumanTask_IE_InlineTask_Schema_OUTPUTSET(
        EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
    	String filterName = "filter_MC_GlobalHumanTask_IE_InlineTask_Schema_OUTPUTSET";
        // The activityKind test is the same as in the other filters; only the eventNature and
        // xsi:type constants differ here.
        boolean result = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
    		XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
                (java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)), Constants.constant28)).toBoolean()
            &&
            XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
                    (java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)), Constants.constant18)).toBoolean())).toBoolean()
    		&&
            XPathFunctionsAndOperators.fnBoolean(
        		XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
                    (QName)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)), Constants.constant24)).toBoolean()
        ).toBoolean();
        if(result) {
            if(getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), filterName, "Filter for InlineTask_Schema OUTPUTSET matched!");
            }
            eventInfoHolder.setEventForModel(true);
            eventInfoHolder.setGlobalInstanceId(currentEvent.getGlobalInstanceId());
            // The _7 helpers run only when all three comparisons hold.
            getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_OUTPUTSET_7(currentEvent, eventInfoHolder);
            getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_OUTPUTSET_7(currentEvent, eventInfoHolder);
            currentEvent.setEventFilterStatus("InlineTask_Schema_OUTPUTSETGlobalHumanTask", true);
        } else {
        	currentEvent.setEventFilterStatus("InlineTask_Schema_OUTPUTSETGlobalHumanTask", false);
        	if(getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), filterName, "Filter for InlineTask_Schema OUTPUTSET did NOT match!");
            }
        }
	}
	/**
	 * Tests eventNature against Constants.constant29. It is the third member, with TERMINATED and
	 * FRETRIED, of the group that tests xsi:type against constant19.
	 */
	private void filter_MC_GlobalHumanTask_IE_InlineTask_Schema_DEASSIGNED(
        EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
    	String filterName = "filter_MC_GlobalHumanTask_IE_InlineTask_Schema_DEASSIGNED";
        boolean result = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
    		XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
                (java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)), Constants.constant29)).toBoolean()
            &&
            XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
                    (java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)), Constants.constant18)).toBoolean())).toBoolean()
    		&&
            XPathFunctionsAndOperators.fnBoolean(
        		XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
                    (QName)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)), Constants.constant19)).toBoolean()
        ).toBoolean();
        if(result) {
            if(getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), filterName, "Filter for InlineTask_Schema DEASSIGNED matched!");
            }
            eventInfoHolder.setEventForModel(true);
            eventInfoHolder.setGlobalInstanceId(currentEvent.getGlobalInstanceId());
            // The _8 pair belongs to this filter alone; no other filter here calls it.
            getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_DEASSIGNED_8(currentEvent, eventInfoHolder);
            getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_DEASSIGNED_8(currentEvent, eventInfoHolder);
            currentEvent.setEventFilterStatus("InlineTask_Schema_DEASSIGNEDGlobalHumanTask", true);
        } else {
        	currentEvent.setEventFilterStatus("InlineTask_Schema_DEASSIGNEDGlobalHumanTask", false);
        	if(getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), filterName, "Filter for InlineTask_Schema DEASSIGNED did NOT match!");
            }
        }
	}
	/**
	 * Tests eventNature against Constants.constant30 and xsi:type against Constants.constant26,
	 * forming a group with WI_REFRESHED. None of the seven filters tests activityKind against
	 * anything but constant18, so changing that constant changes all seven at once.
	 */
	private void filter_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_CREATED(
        EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
    	String filterName = "filter_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_CREATED";
        boolean result = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
    		XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
                (java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)), Constants.constant30)).toBoolean()
            &&
            XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
                    (java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)), Constants.constant18)).toBoolean())).toBoolean()
    		&&
            XPathFunctionsAndOperators.fnBoolean(
        		XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
                    (QName)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)), Constants.constant26)).toBoolean()
        ).toBoolean();
        if(result) {
            if(getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), filterName, "Filter for InlineTask_Schema WI_CREATED matched!");
            }
            eventInfoHolder.setEventForModel(true);
            eventInfoHolder.setGlobalInstanceId(currentEvent.getGlobalInstanceId());
            // The _9 helpers run for WI_CREATED matches only, before the true status is recorded.
            getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_CREATED_9(currentEvent, eventInfoHolder);
            getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_CREATED_9(currentEvent, eventInfoHolder);
            currentEvent.setEventFilterStatus("InlineTask_Schema_WI_CREATEDGlobalHumanTask", true);
        } else {
        	// The false status is written before the log-level check, so it is set whatever the
        	// logging configuration.
        	currentEvent.setEventFilterStatus("InlineTask_Schema_WI_CREATEDGlobalHumanTask", false);
        	if(getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), filterName, "Filter for InlineTask_Schema WI_CREATED did NOT match!");
            }
        }
	}
}
