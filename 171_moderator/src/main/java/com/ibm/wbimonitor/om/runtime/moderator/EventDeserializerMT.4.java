/*
 * Tests an incoming monitoring event against event-type filters for a global human task model and,
 * on a match, marks the event for the model and fills in its identifiers. Each private filter
 * method reads event fields by path through the EventWrapper, compares them with shared constants,
 * and reduces the result to a Java boolean. A match sets the model flag and global instance id on
 * the EventInfoHolder, calls a root-id helper and then a sequence-id helper, and records a true
 * filter status on the event. A miss records only a false status.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.websphere.logging.WsLevel;

/**
 * Takes getLogger and getLoggerName from EventDeserializerMTBase. The root-id and sequence-id
 * helpers these filters call are methods of this class or its base, since they are called without
 * a receiver.
 */
public class EventDeserializerMT extends EventDeserializerMTBase{

    /**
     * Matches an inline task event of kind WI_TRANSFERRED when three equalities hold: the event
     * nature against constant40, the activity kind against constant18, and the xsi:type of the
     * event point data against constant41. Returns nothing. The outcome is left on eventInfoHolder
     * and in the event's filter status under the key
     * InlineTask_Schema_WI_TRANSFERREDGlobalHumanTask.
     */
    private void filter_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_TRANSFERRED(EventWrapper event, EventInfoHolder eventInfoHolder){
        // Passed to logp as the source method name, so each log line can be traced to this filter.
        final String methodName = "filter_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_TRANSFERRED";
        
        // The first two tests sit in an inner XsBoolean joined by Java &&, so the activity kind is
        // read only if the event nature matched, and the xsi:type is read only if both did.
        // Example: an event whose nature equals constant40 but whose activity kind differs from
        // constant18 fails at the second test and never reaches the QName lookup. Text values are
        // cast to String and the type attribute to QName, matching the class passed to
        // getScalarValueOf, and each goes through xsString_PreservingNull before generalCompEq.
        if (
        new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
        new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
        (java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)
        ), 
        com.ibm.wbimonitor.om.runtime.Constants.constant40
        )
        )
        .toBoolean() && com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
        (java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)
        ), 
        com.ibm.wbimonitor.om.runtime.Constants.constant18
        )
        )
        .toBoolean()
        )
        )
        .toBoolean() && com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
        (javax.xml.namespace.QName)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", javax.xml.namespace.QName.class)
        ), 
        com.ibm.wbimonitor.om.runtime.Constants.constant41
        )
        )
        .toBoolean()
        )
        .toBoolean()
        ) {
        
        // Guarded by isLoggable so the log call is skipped when FINER is off. Matches log at
        // FINER, while misses use the more detailed FINEST level.
        if(getLogger().isLoggable(WsLevel.FINER))
            this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), methodName, "Filter for InlineTask_Schema WI_TRANSFERRED matched!");
        
        
        // Set first in the match branch, so the flag is already on the holder even if a later
        // helper call throws.
        eventInfoHolder.setEventForModel(true);
        
        // Copies the event's own global instance id onto the holder before the root and sequence
        // helpers run.
        eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
        
        // Get the root instance id
        getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_TRANSFERRED_17(event, eventInfoHolder);
        
        
        // Runs after the root-instance-id helper; both take the same event and holder.
        getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_TRANSFERRED_17(event, eventInfoHolder);
        // The true status is written last, only after both helpers return. If either helper
        // throws, no true status is recorded for this key.
        event.setEventFilterStatus("InlineTask_Schema_WI_TRANSFERREDGlobalHumanTask", true);
        
        } else {
            // A miss still writes a status for the same key, here false. It leaves the holder
            // untouched, so the model flag and ids stay as they were before this call.
            event.setEventFilterStatus("InlineTask_Schema_WI_TRANSFERREDGlobalHumanTask", false);
            // Misses are logged only at FINEST, the most detailed level, and only when that level
            // is enabled.
            if(getLogger().isLoggable(WsLevel.FINEST))
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), methodName, "Filter for InlineTask_Schema WI_TRANSFERRED did NOT match!");
        }
        
        
    }
    
    /**
     * Matches an inline task event of kind EXPIRED, with the same three-test shape as the
     * WI_TRANSFERRED filter: event nature against constant42, activity kind against constant18,
     * and xsi:type against constant19. It shares constant18 with that filter, so the two differ
     * only in the nature and type constants. The status key is
     * InlineTask_Schema_EXPIREDGlobalHumanTask.
     */
    private void filter_MC_GlobalHumanTask_IE_InlineTask_Schema_EXPIRED(EventWrapper event, EventInfoHolder eventInfoHolder){
        final String methodName = "filter_MC_GlobalHumanTask_IE_InlineTask_Schema_EXPIRED";
        
        // As in the filter above, && evaluates left to right and stops at the first false test. A
        // failed nature test therefore skips both remaining lookups on the event.
        if (
        new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
        new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
        (java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)
        ), 
        com.ibm.wbimonitor.om.runtime.Constants.constant42
        )
        )
        .toBoolean() && com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
        (java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)
        ), 
        com.ibm.wbimonitor.om.runtime.Constants.constant18
        )
        )
        .toBoolean()
        )
        )
        .toBoolean() && com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
        (javax.xml.namespace.QName)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", javax.xml.namespace.QName.class)
        ), 
        com.ibm.wbimonitor.om.runtime.Constants.constant19
        )
        )
        .toBoolean()
        )
        .toBoolean()
        ) {
        
        if(getLogger().isLoggable(WsLevel.FINER))
            this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), methodName, "Filter for InlineTask_Schema EXPIRED matched!");
        
        
        // Same fill-in sequence as every matching branch here: model flag, global instance id,
        // root id, sequence id, then the true status.
        eventInfoHolder.setEventForModel(true);
        
        eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
        
        // Get the root instance id
        getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXPIRED_18(event, eventInfoHolder);
        
        
        // Calls the helper pair whose names end in 18, the pair named for this filter. As in every
        // branch, the sequence id is fetched after the root id.
        getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXPIRED_18(event, eventInfoHolder);
        event.setEventFilterStatus("InlineTask_Schema_EXPIREDGlobalHumanTask", true);
        
        } else {
            event.setEventFilterStatus("InlineTask_Schema_EXPIREDGlobalHumanTask", false);
            if(getLogger().isLoggable(WsLevel.FINEST))
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), methodName, "Filter for InlineTask_Schema EXPIRED did NOT match!");
        }
        
        
    }
    
    /**
     * Matches a human task event of kind DEASSIGNED with two tests instead of three: the event
     * nature against constant29 and the xsi:type against constant43, with no activity kind check.
     * The status key is HumanTask_Schema_DEASSIGNEDGlobalHumanTask.
     */
    private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_DEASSIGNED(EventWrapper event, EventInfoHolder eventInfoHolder){
        final String methodName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_DEASSIGNED";
        
        // Only one XsBoolean wraps the && here, so the type attribute is read only when the nature
        // test has passed. Example: an event whose nature equals constant29 and whose type equals
        // constant43 matches; the same nature with any other type does not.
        if (
        new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
        (java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)
        ), 
        com.ibm.wbimonitor.om.runtime.Constants.constant29
        )
        )
        .toBoolean() && com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
        (javax.xml.namespace.QName)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", javax.xml.namespace.QName.class)
        ), 
        com.ibm.wbimonitor.om.runtime.Constants.constant43
        )
        )
        .toBoolean()
        )
        .toBoolean()
        ) {
        
        if(getLogger().isLoggable(WsLevel.FINER))
            this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), methodName, "Filter for HumanTask_Schema DEASSIGNED matched!");
        
        
        eventInfoHolder.setEventForModel(true);
        
        eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
        
        // Get the root instance id
        getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DEASSIGNED_19(event, eventInfoHolder);
        
        
        getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DEASSIGNED_19(event, eventInfoHolder);
        event.setEventFilterStatus("HumanTask_Schema_DEASSIGNEDGlobalHumanTask", true);
        
        } else {
            event.setEventFilterStatus("HumanTask_Schema_DEASSIGNEDGlobalHumanTask", false);
            if(getLogger().isLoggable(WsLevel.FINEST))
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), methodName, "Filter for HumanTask_Schema DEASSIGNED did NOT match!");
        }
        
        
    }
    
    /**
     * Matches a human task ENTRY event: the event nature against constant44 and the xsi:type
     * against constant43. This is the same type constant the DEASSIGNED filter uses, so the nature
     * value alone tells these two filters apart.
     */
    private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_ENTRY(EventWrapper event, EventInfoHolder eventInfoHolder){
        final String methodName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_ENTRY";
        
        // Same two-test shape as DEASSIGNED; only the nature constant differs, here constant44.
        if (
        new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
        (java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)
        ), 
        com.ibm.wbimonitor.om.runtime.Constants.constant44
        )
        )
        .toBoolean() && com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
        (javax.xml.namespace.QName)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", javax.xml.namespace.QName.class)
        ), 
        com.ibm.wbimonitor.om.runtime.Constants.constant43
        )
        )
        .toBoolean()
        )
        .toBoolean()
        ) {
        
        if(getLogger().isLoggable(WsLevel.FINER))
            this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), methodName, "Filter for HumanTask_Schema ENTRY matched!");
        
        
        eventInfoHolder.setEventForModel(true);
        
        eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
        
        // Get the root instance id
        getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ENTRY_20(event, eventInfoHolder);
        
        
        // Calls the helpers whose names end in 20, the pair named for this filter, after the root
        // id has been fetched.
        getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ENTRY_20(event, eventInfoHolder);
        event.setEventFilterStatus("HumanTask_Schema_ENTRYGlobalHumanTask", true);
        
        } else {
            // The key is written as false before the log check, so it is recorded whatever the log
            // level.
            event.setEventFilterStatus("HumanTask_Schema_ENTRYGlobalHumanTask", false);
            if(getLogger().isLoggable(WsLevel.FINEST))
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), methodName, "Filter for HumanTask_Schema ENTRY did NOT match!");
        }
        
        
    }
    
    /**
     * Matches a human task RESUMED event: the event nature against constant45 and the xsi:type
     * against constant43, with status key HumanTask_Schema_RESUMEDGlobalHumanTask.
     */
    private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_RESUMED(EventWrapper event, EventInfoHolder eventInfoHolder){
        final String methodName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_RESUMED";
        
        if (
        new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
        (java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)
        ), 
        com.ibm.wbimonitor.om.runtime.Constants.constant45
        )
        )
        .toBoolean() && com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
        (javax.xml.namespace.QName)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", javax.xml.namespace.QName.class)
        ), 
        com.ibm.wbimonitor.om.runtime.Constants.constant43
        )
        )
        .toBoolean()
        )
        .toBoolean()
        ) {
        
        // Logs at FINER with this filter's own message, so matches for each event kind can be told
        // apart in the trace.
        if(getLogger().isLoggable(WsLevel.FINER))
            this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), methodName, "Filter for HumanTask_Schema RESUMED matched!");
        
        
        eventInfoHolder.setEventForModel(true);
        
        eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
        
        // Get the root instance id
        getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESUMED_21(event, eventInfoHolder);
        
        
        getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESUMED_21(event, eventInfoHolder);
        event.setEventFilterStatus("HumanTask_Schema_RESUMEDGlobalHumanTask", true);
        
        } else {
            event.setEventFilterStatus("HumanTask_Schema_RESUMEDGlobalHumanTask", false);
            if(getLogger().isLoggable(WsLevel.FINEST))
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), methodName, "Filter for HumanTask_Schema RESUMED did NOT match!");
        }
        
        
    }
    
    /**
     * Matches a human task WAITFORSUBTASK event: the event nature against constant46 and the
     * xsi:type against constant43. The helpers it calls carry the suffix 22.
     */
    private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_WAITFORSUBTASK(EventWrapper event, EventInfoHolder eventInfoHolder){
        final String methodName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_WAITFORSUBTASK";
        
        if (
        new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
        (java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)
        ), 
        com.ibm.wbimonitor.om.runtime.Constants.constant46
        )
        )
        .toBoolean() && com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
        (javax.xml.namespace.QName)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", javax.xml.namespace.QName.class)
        ), 
        com.ibm.wbimonitor.om.runtime.Constants.constant43
        )
        )
        .toBoolean()
        )
        .toBoolean()
        ) {
        
        if(getLogger().isLoggable(WsLevel.FINER))
            this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), methodName, "Filter for HumanTask_Schema WAITFORSUBTASK matched!");
        
        
        eventInfoHolder.setEventForModel(true);
        
        eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
        
        // Get the root instance id
        getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WAITFORSUBTASK_22(event, eventInfoHolder);
        
        
        getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WAITFORSUBTASK_22(event, eventInfoHolder);
        event.setEventFilterStatus("HumanTask_Schema_WAITFORSUBTASKGlobalHumanTask", true);
        
        } else {
            event.setEventFilterStatus("HumanTask_Schema_WAITFORSUBTASKGlobalHumanTask", false);
            if(getLogger().isLoggable(WsLevel.FINEST))
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), methodName, "Filter for HumanTask_Schema WAITFORSUBTASK did NOT match!");
        }
        
        
    }
    
    /**
     * Matches a human task ASSIGNED event: the event nature against constant36 and the xsi:type
     * against constant47. Unlike the other two-test filters here, it compares the type with
     * constant47 rather than constant43, so an event whose type equals constant43 fails this
     * filter whatever its nature.
     */
    private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_ASSIGNED(EventWrapper event, EventInfoHolder eventInfoHolder){
        final String methodName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_ASSIGNED";
        
        // Example: a nature equal to constant36 and a type equal to constant47 pass both tests and
        // take the match branch. If the nature test fails, the QName lookup is skipped.
        if (
        new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
        (java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)
        ), 
        com.ibm.wbimonitor.om.runtime.Constants.constant36
        )
        )
        .toBoolean() && com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
        (javax.xml.namespace.QName)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", javax.xml.namespace.QName.class)
        ), 
        com.ibm.wbimonitor.om.runtime.Constants.constant47
        )
        )
        .toBoolean()
        )
        .toBoolean()
        ) {
        
        if(getLogger().isLoggable(WsLevel.FINER))
            this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), methodName, "Filter for HumanTask_Schema ASSIGNED matched!");
        
        
        eventInfoHolder.setEventForModel(true);
        
        eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
        
        // Get the root instance id
        getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ASSIGNED_23(event, eventInfoHolder);
        
        
        getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ASSIGNED_23(event, eventInfoHolder);
        // The key is the filter name with GlobalHumanTask appended, the same pattern every filter
        // here uses for its status key.
        event.setEventFilterStatus("HumanTask_Schema_ASSIGNEDGlobalHumanTask", true);
        
        } else {
            event.setEventFilterStatus("HumanTask_Schema_ASSIGNEDGlobalHumanTask", false);
            if(getLogger().isLoggable(WsLevel.FINEST))
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), methodName, "Filter for HumanTask_Schema ASSIGNED did NOT match!");
        }
        
        
    }
    
    /**
     * Matches a human task EXIT event: the event nature against constant31 and the xsi:type
     * against constant43, with status key HumanTask_Schema_EXITGlobalHumanTask.
     */
    private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_EXIT(EventWrapper event, EventInfoHolder eventInfoHolder){
        final String methodName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_EXIT";
        
        // Each lookup in every filter here passes the same fixed string as the second argument of
        // getScalarValueOf, together with the class that the result is then cast to.
        if (
        new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
        (java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)
        ), 
        com.ibm.wbimonitor.om.runtime.Constants.constant31
        )
        )
        .toBoolean() && com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
        (javax.xml.namespace.QName)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", javax.xml.namespace.QName.class)
        ), 
        com.ibm.wbimonitor.om.runtime.Constants.constant43
        )
        )
        .toBoolean()
        )
        .toBoolean()
        ) {
        
        if(getLogger().isLoggable(WsLevel.FINER))
            this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), methodName, "Filter for HumanTask_Schema EXIT matched!");
        
        
        eventInfoHolder.setEventForModel(true);
        
        // As in each matching branch, the global instance id comes straight from the event, not
        // from the helpers.
        eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
        
        // Get the root instance id
        getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXIT_24(event, eventInfoHolder);
        
        
        getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXIT_24(event, eventInfoHolder);
        event.setEventFilterStatus("HumanTask_Schema_EXITGlobalHumanTask", true);
        
        } else {
            // Written before the FINEST check, so the false status is recorded whatever the log
            // level.
            event.setEventFilterStatus("HumanTask_Schema_EXITGlobalHumanTask", false);
            if(getLogger().isLoggable(WsLevel.FINEST))
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), methodName, "Filter for HumanTask_Schema EXIT did NOT match!");
        }
        
        
    }
    
    
    
    
}
