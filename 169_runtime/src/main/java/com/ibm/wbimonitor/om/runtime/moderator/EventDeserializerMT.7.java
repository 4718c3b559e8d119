/*
 * Filters incoming Common Base Event wrappers for one monitoring model and fills in an
 * EventInfoHolder for each event the model should process. Every setEventInfoHolder method reads
 * the event's eventNature text and eventPointData xsi:type and compares them with one pair of
 * Constants values. On a match it flags the holder for the model, copies the global instance ID
 * and calls the root-instance-ID and sequence-ID helpers with the same suffix. Each method then
 * records a per-filter match flag on the event. The sequence-ID helper below derives an ordering
 * key from the event's creationTime, but only when event reordering is enabled in the
 * configuration.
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
 * This Event Deserializer is defined by model: GlobalHTMM
 */
public class EventDeserializerMT extends EventDeserializerMTBase
{
    
    
    /**
     * Matches when eventNature equals Constants.constant35 and xsi:type equals
     * Constants.constant55. This is the only filter here that uses either constant, so no other
     * filter in this class can match the same event. The holder is changed only on the matching
     * branch. The event's filter status is set on both branches.
     */
    private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_FAULTSET(
        EventWrapper event,
        EventInfoHolder eventInfoHolder)
    {
        String methodName = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_FAULTSET";    
        // Both operands are XPath-style general equality tests on lists, reduced to a boolean by
        // fnBoolean. The && short-circuits, so the xsi:type lookup runs only after the eventNature
        // test passes. The xsi:type values arrive as QNames and are turned into strings before the
        // comparison, so the constant must match that string form. If eventNature is absent, the
        // list is empty and the test is false, which sends the event down the no-match branch.
        if(
            new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                        "GlobalHTMM 2007-06-18T09:54:38",  String.class)), Constants.constant35)).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class))), Constants.constant55)).toBoolean())
                .toBoolean()
        )
        {
            // The isLoggable guard skips the logp call entirely when FINER tracing is off. A match
            // is traced at FINER, while a miss is traced only at the finer FINEST level.
            if(getLogger().isLoggable(WsLevel.FINER))
            {
                getLogger().logp(
                    WsLevel.FINER,
                    getLoggerName(),
                    "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_FAULTSET",
                    "Filter for HumanTask_Schema FAULTSET matched!");
            }
    
                // The model flag and the global instance ID are stored before the two helpers run,
                // so the holder already carries them when the helpers receive it. The
                // root-instance helper is called before the sequence helper.
                eventInfoHolder.setEventForModel(true);
                eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
                getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAULTSET_39(event, eventInfoHolder);
                getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAULTSET_39(event,eventInfoHolder);
                
    
            // The status key is the filter name followed directly by the context name, with no
            // separator. The true flag is written only after the holder has been filled in.
            event.setEventFilterStatus("HumanTask_Schema_FAULTSETGlobalHumanTask", true);
        }
        else
        {
            // A miss still writes an explicit false under the same key. After any call, the event
            // therefore holds a definite status for this filter. The holder is left exactly as it
            // was passed in.
            event.setEventFilterStatus("HumanTask_Schema_FAULTSETGlobalHumanTask", false);
            if(getLogger().isLoggable(WsLevel.FINEST))
            {
                getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_FAULTSET",
                    "Filter for HumanTask_Schema FAULTSET did NOT match!");
            }
        }
    }
            
    /**
     * Same structure as the FAULTSET filter, but it needs eventNature to equal
     * Constants.constant34 and xsi:type to equal Constants.constant56.
     */
    private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_WI_DELETED(
        EventWrapper event,
        EventInfoHolder eventInfoHolder)
    {
        String methodName = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_WI_DELETED";    
        // Constants.constant34 is also the eventNature value for the Escalation WI_DELETED filter.
        // Only the xsi:type constant (56 here, 59 there) separates the two. Changing either
        // constant can make both filters match the same event.
        if(
            new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                        "GlobalHTMM 2007-06-18T09:54:38",  String.class)), Constants.constant34)).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class))), Constants.constant56)).toBoolean())
                .toBoolean()
        )
        {
            if(getLogger().isLoggable(WsLevel.FINER))
            {
                getLogger().logp(
                    WsLevel.FINER,
                    getLoggerName(),
                    "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_WI_DELETED",
                    "Filter for HumanTask_Schema WI_DELETED matched!");
            }
    
                // Fills the holder the same way as the other filters, using the helpers with the
                // _40 suffix.
                eventInfoHolder.setEventForModel(true);
                eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
                getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_DELETED_40(event, eventInfoHolder);
                getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_DELETED_40(event,eventInfoHolder);
                
    
            // Both branches use the key "HumanTask_Schema_WI_DELETEDGlobalHumanTask". Renaming it
            // on one branch only would split match and no-match results across two keys.
            event.setEventFilterStatus("HumanTask_Schema_WI_DELETEDGlobalHumanTask", true);
        }
        else
        {
            event.setEventFilterStatus("HumanTask_Schema_WI_DELETEDGlobalHumanTask", false);
            if(getLogger().isLoggable(WsLevel.FINEST))
            {
                getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_WI_DELETED",
                    "Filter for HumanTask_Schema WI_DELETED did NOT match!");
            }
        }
    }
            
    /**
     * Matches when eventNature equals Constants.constant34 and xsi:type equals
     * Constants.constant59. For example, an event of type 59 with nature 34 matches here. The same
     * type with nature 30 matches the WI_CREATED filter instead, and with nature 25 the
     * WI_REFRESHED filter.
     */
    private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_WI_DELETED(
        EventWrapper event,
        EventInfoHolder eventInfoHolder)
    {
        String methodName = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_WI_DELETED";    
        // Same two-part test as above, so an event whose xsi:type is missing fails here even when
        // its eventNature matches.
        if(
            new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                        "GlobalHTMM 2007-06-18T09:54:38",  String.class)), Constants.constant34)).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class))), Constants.constant59)).toBoolean())
                .toBoolean()
        )
        {
            if(getLogger().isLoggable(WsLevel.FINER))
            {
                getLogger().logp(
                    WsLevel.FINER,
                    getLoggerName(),
                    "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_WI_DELETED",
                    "Filter for HumanTask_Schema_Escalation WI_DELETED matched!");
            }
    
                // Fills the holder using the helpers with the _41 suffix. Holder fields written by
                // earlier matching filters on the same holder are overwritten.
                eventInfoHolder.setEventForModel(true);
                eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
                getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_DELETED_41(event, eventInfoHolder);
                getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_DELETED_41(event,eventInfoHolder);
                
    
            // Records the match under this filter's own key, separate from the non-escalation
            // WI_DELETED key.
            event.setEventFilterStatus("HumanTask_Schema_Escalation_WI_DELETEDGlobalHumanTask", true);
        }
        else
        {
            event.setEventFilterStatus("HumanTask_Schema_Escalation_WI_DELETEDGlobalHumanTask", false);
            if(getLogger().isLoggable(WsLevel.FINEST))
            {
                getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_WI_DELETED",
                    "Filter for HumanTask_Schema_Escalation WI_DELETED did NOT match!");
            }
        }
    }
            
    /**
     * Matches when eventNature equals Constants.constant30 and xsi:type equals
     * Constants.constant59. It shares its xsi:type with the Escalation WI_DELETED and WI_REFRESHED
     * filters and differs from them only in eventNature.
     */
    private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_WI_CREATED(
        EventWrapper event,
        EventInfoHolder eventInfoHolder)
    {
        String methodName = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_WI_CREATED";    
        // Uses eventNature constant30, which no other filter in this class uses.
        if(
            new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                        "GlobalHTMM 2007-06-18T09:54:38",  String.class)), Constants.constant30)).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class))), Constants.constant59)).toBoolean())
                .toBoolean()
        )
        {
            if(getLogger().isLoggable(WsLevel.FINER))
            {
                getLogger().logp(
                    WsLevel.FINER,
                    getLoggerName(),
                    "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_WI_CREATED",
                    "Filter for HumanTask_Schema_Escalation WI_CREATED matched!");
            }
    
                // Fills the holder using the helpers with the _42 suffix.
                eventInfoHolder.setEventForModel(true);
                eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
                getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_CREATED_42(event, eventInfoHolder);
                getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_CREATED_42(event,eventInfoHolder);
                
    
            // Sets the match flag only after the holder has been filled in, as on the other
            // filters.
            event.setEventFilterStatus("HumanTask_Schema_Escalation_WI_CREATEDGlobalHumanTask", true);
        }
        else
        {
            event.setEventFilterStatus("HumanTask_Schema_Escalation_WI_CREATEDGlobalHumanTask", false);
            if(getLogger().isLoggable(WsLevel.FINEST))
            {
                getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_WI_CREATED",
                    "Filter for HumanTask_Schema_Escalation WI_CREATED did NOT match!");
            }
        }
    }
            
    /**
     * Matches when eventNature equals Constants.constant40 and xsi:type equals
     * Constants.constant60. No other filter here uses either value.
     */
    private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_WI_TRANSFERRED(
        EventWrapper event,
        EventInfoHolder eventInfoHolder)
    {
        String methodName = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_WI_TRANSFERRED";    
        // Same evaluation order as the other filters: the eventNature comparison first, then the
        // xsi:type comparison only if the first passed.
        if(
            new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                        "GlobalHTMM 2007-06-18T09:54:38",  String.class)), Constants.constant40)).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class))), Constants.constant60)).toBoolean())
                .toBoolean()
        )
        {
            if(getLogger().isLoggable(WsLevel.FINER))
            {
                getLogger().logp(
                    WsLevel.FINER,
                    getLoggerName(),
                    "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_WI_TRANSFERRED",
                    "Filter for HumanTask_Schema_Escalation WI_TRANSFERRED matched!");
            }
    
                // Fills the holder using the helpers with the _43 suffix.
                eventInfoHolder.setEventForModel(true);
                eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
                getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_TRANSFERRED_43(event, eventInfoHolder);
                getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_TRANSFERRED_43(event,eventInfoHolder);
                
    
            // Writes the true flag under this filter's key after the helpers have returned.
            event.setEventFilterStatus("HumanTask_Schema_Escalation_WI_TRANSFERREDGlobalHumanTask", true);
        }
        else
        {
            event.setEventFilterStatus("HumanTask_Schema_Escalation_WI_TRANSFERREDGlobalHumanTask", false);
            if(getLogger().isLoggable(WsLevel.FINEST))
            {
                getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_WI_TRANSFERRED",
                    "Filter for HumanTask_Schema_Escalation WI_TRANSFERRED did NOT match!");
            }
        }
    }
            
    /**
     * Matches when eventNature equals Constants.constant25 and xsi:type equals
     * Constants.constant59. It is the third filter keyed on type 59, together with the Escalation
     * WI_DELETED and WI_CREATED filters.
     */
    private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_WI_REFRESHED(
        EventWrapper event,
        EventInfoHolder eventInfoHolder)
    {
        String methodName = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_WI_REFRESHED";    
        // Uses eventNature constant25, which separates this filter from the other type-59 filters.
        if(
            new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                        "GlobalHTMM 2007-06-18T09:54:38",  String.class)), Constants.constant25)).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class))), Constants.constant59)).toBoolean())
                .toBoolean()
        )
        {
            if(getLogger().isLoggable(WsLevel.FINER))
            {
                getLogger().logp(
                    WsLevel.FINER,
                    getLoggerName(),
                    "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_WI_REFRESHED",
                    "Filter for HumanTask_Schema_Escalation WI_REFRESHED matched!");
            }
    
                // Fills the holder using the helpers with the _44 suffix.
                eventInfoHolder.setEventForModel(true);
                eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
                getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_REFRESHED_44(event, eventInfoHolder);
                getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_REFRESHED_44(event,eventInfoHolder);
                
    
            // Records the match for this filter's key.
            event.setEventFilterStatus("HumanTask_Schema_Escalation_WI_REFRESHEDGlobalHumanTask", true);
        }
        else
        {
            event.setEventFilterStatus("HumanTask_Schema_Escalation_WI_REFRESHEDGlobalHumanTask", false);
            if(getLogger().isLoggable(WsLevel.FINEST))
            {
                getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_WI_REFRESHED",
                    "Filter for HumanTask_Schema_Escalation WI_REFRESHED did NOT match!");
            }
        }
    }
            
    /**
     * Matches when eventNature equals Constants.constant44 and xsi:type equals
     * Constants.constant61. Both constants are used only by this filter in this class.
     */
    private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_ENTRY(
        EventWrapper event,
        EventInfoHolder eventInfoHolder)
    {
        String methodName = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_ENTRY";    
        // Same two-condition test as the other filters. A missing attribute or element yields an
        // empty list and therefore no match.
        if(
            new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                        "GlobalHTMM 2007-06-18T09:54:38",  String.class)), Constants.constant44)).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class))), Constants.constant61)).toBoolean())
                .toBoolean()
        )
        {
            if(getLogger().isLoggable(WsLevel.FINER))
            {
                getLogger().logp(
                    WsLevel.FINER,
                    getLoggerName(),
                    "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_ENTRY",
                    "Filter for HumanTask_Schema_Escalation ENTRY matched!");
            }
    
                // Fills the holder using the helpers with the _45 suffix.
                eventInfoHolder.setEventForModel(true);
                eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
                getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_ENTRY_45(event, eventInfoHolder);
                getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_ENTRY_45(event,eventInfoHolder);
                
    
            // Records the match under the ENTRY key.
            event.setEventFilterStatus("HumanTask_Schema_Escalation_ENTRYGlobalHumanTask", true);
        }
        else
        {
            // Records false under the same ENTRY key and leaves the holder unchanged.
            event.setEventFilterStatus("HumanTask_Schema_Escalation_ENTRYGlobalHumanTask", false);
            if(getLogger().isLoggable(WsLevel.FINEST))
            {
                getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_ENTRY",
                    "Filter for HumanTask_Schema_Escalation ENTRY did NOT match!");
            }
        }
    }
                
    /**
     * Sets the holder's event sequence ID from the creationTime attribute of the first
     * CommonBaseEvent. If the value cannot be read or parsed, or the result is null, the status
     * becomes FAILED_SEQUENCE_NUMBER_GETTING. When reordering is disabled it returns immediately
     * and touches nothing, including the status.
     */
    private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_SKIPPED_1(EventWrapper event, EventInfoHolder eventInfoHolder)
    {
        String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_SKIPPED_1";
        // Returns before the final null check as well, so a disabled configuration never marks the
        // event as failed here.
        if (!(getReferenceHolder().getConfig().isEventReordering())) return;
        try {
            // The [1] predicate selects only the first CommonBaseEvent, and getScalarValueOf
            // returns a single value rather than a list. The value is cast to String before being
            // parsed as an xs:dateTime. A null result from the parse is handled on the next line.
            Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                    "GlobalHTMM 2007-06-18T09:54:38", String.class));
            // Concatenating with "" stores the string form of the parsed dateTime object and keeps
            // null as null. The stored ID therefore follows that object's formatting rather than
            // the raw attribute text.
            String result = o==null ? null : (o + "");
            
            // A null result is stored too; the check after the try block turns it into a failure
            // status.
            eventInfoHolder.setEventSequenceID(result);
        }
        catch (Exception exc) {
            // The full stack trace goes only to FINE-level tracing, while the SEVERE entry carries
            // just exc.toString(). Diagnosing a failure therefore needs FINE tracing enabled.
            if(getLogger().isLoggable(WsLevel.FINE))
            {
                getLogger().logp(
                    WsLevel.FINE,
                    getLoggerName(),
                    "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_SKIPPED_1",
                    "stack", exc);
            }

            if(getLogger().isLoggable(WsLevel.SEVERE))
            {
                // "sev.0052" is a message key with positional parameters. They are the model,
                // monitoring context and event identifiers and display names, the path of the
                // failing creationTime value, the event's global instance ID and the exception
                // text. Their order must match the message's placeholders.
                getLogger().logp(
                    WsLevel.SEVERE,
                    getLoggerName(),
                    "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_SKIPPED_1",
                    "sev.0052",
                    new Object[] {"GlobalHTMM",
                    		          "Global HT MM",
                    		          "2007-06-18T09:54:38",
                    		          "GlobalHumanTask",
                    		          "Global HumanTask",
                    		          "InlineTask_Schema_SKIPPED",
                    		          "InlineTask_Schema SKIPPED",
                    		          "InlineTask_Schema_SKIPPED/predefinedData/creationTime",
                    		          event.getGlobalInstanceId(),
                    		          exc.toString()});
            }
            // Keeps the exception on the holder so the failure cause stays available alongside the
            // FAILED status.
            eventInfoHolder.setFailureCausingException(exc);
            eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
        // Catches the non-exception case. A missing creationTime gives a null sequence ID and also
        // sets FAILED_SEQUENCE_NUMBER_GETTING. After a caught exception it writes the same status
        // again.
        if(eventInfoHolder.getEventSequenceID() == null)
            eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
    }
    
}
