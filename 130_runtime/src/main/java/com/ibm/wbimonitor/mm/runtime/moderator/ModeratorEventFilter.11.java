/*
 * Decides, for three filters of CollateMortgageDetailsSubProcess, whether an incoming event
 * passes, and records the outcome on the event wrapper and its info holder. Each method reads four
 * text values from the event's eventPointData by path and requires all four to equal fixed
 * constants. The three methods differ only in the eventNature constant, their status keys and the
 * numbered ID helpers they call. On a match a method marks the event for the model, derives the
 * root instance and sequence IDs in that order, then stamps a filter status, a key and, if
 * missing, a creation time. A mismatch writes only a false status, and any throwable is caught and
 * turned into a failed status on the holder, so callers read every outcome from the wrapper and
 * holder rather than from an exception.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

/*
 * Event filter methods for the Check Credit Score branches (EXPIRED, FAILED and FCOMPLETED) of the
 * CollateMortgageDetailsSubProcess, each matching an incoming event against its BPEL data and
 * recording the outcome on the event and its holder.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
    
    /**
     * @param event the current event
     * @param eventInfoHolder a place to store information on whether the event is to be considered for the model and if not, why.
     * @param config the runtime configuration
     */
    private void filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXPIRED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // Used only as the method name passed to the log records below.
        final String METHOD = "filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXPIRED";
        
        // The whole filter, including the helper calls after a match, runs inside one try, so no
        // throwable reaches the caller, and steps finished before a failure stay in place.
        try {
            // Four equality tests joined by &&, each converted with fnBoolean(...).toBoolean() and
            // rewrapped in XsBoolean before the next join. Java's && stops at the first false
            // operand, so if eventNature does not equal constant74, the bpelId,
            // processTemplateName and processTemplateValidFrom paths are never read. Those three
            // are compared with constant73, constant71 and constant72, which all three filters
            // share.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant74)).toBoolean() && 
            XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant73)).toBoolean())).toBoolean() && 
            XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant71)).toBoolean())).toBoolean() && 
            XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant72)).toBoolean())).toBoolean()) 
            {
                // The level is checked first so the message is only built and written when FINER
                // logging is on.
                if (getLogger().isLoggable(WsLevel.FINER)) {
                     getLogger().logp(WsLevel.FINER ,getLoggerName(), METHOD, "Filter for Check Credit ScoreEXPIRED matched!");
                }
                // Set before the ID helpers run, so if either of them throws, the event is already
                // marked for the model when the catch block runs.
                eventInfoHolder.setEventForModel(true);
                // The root instance ID is derived before the sequence ID, and both helpers receive
                // the same event, holder and config; nothing they return is used here.
                getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXPIRED_19(event, eventInfoHolder, config);
                getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXPIRED_19(event, eventInfoHolder, config);
                // The true status is written only after both ID helpers complete without throwing.
                // The key joins CollateMortgageDetailsSubProcess and this filter's name with a
                // double underscore.
                event.setEventFilterStatus("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreEXPIRED", true);
                // The event-specified key comes from the globalInstanceId attribute of the first
                // CommonBaseEvent ([1]), not from eventPointData.
                event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                // An existing creation time is kept, and only a null one is filled from the first
                // CommonBaseEvent's creationTime attribute. A value set earlier on this wrapper,
                // for example by another matching filter, is therefore not overwritten.
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                }
            } else {
                // On a mismatch only the filter status is written; the holder's eventForModel flag
                // is left as it was before this call.
                event.setEventFilterStatus("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreEXPIRED", false);
                // Non-matches are logged at the finer FINEST level, one step below the FINER used
                // for matches.
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST ,getLoggerName(), METHOD, "Filter for Check Credit ScoreEXPIRED did NOT match!");
                }
            }
        } catch (Throwable t) {
            
            // The full stack trace goes out at FINE whether or not the configuration allows the
            // SEVERE report below.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // The SEVERE report needs both the SEVERE level and reportFilterFailureInLog(config).
            // Its arguments carry the model and subprocess names, this filter's id and display
            // name, a readable form of the filter condition, the event's display key and the
            // stringified throwable.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {
                    "MortgageRefinancingMM",
                    "MortgageRefinancingMM",
                    "2009-10-30T11:38:52Z",
                    "CollateMortgageDetailsSubProcess",
                    "CollateMortgageDetailsSubProcess",
                    "Check_Credit_ScoreEXPIRED",
                    "Check Credit ScoreEXPIRED",
                    "Check_Credit_ScoreEXPIRED/BPELData/wbi:eventNature = 'EXPIRED' and Check_Credit_ScoreEXPIRED/BPELData/bpc:bpelId = '2090294313' and Check_Credit_ScoreEXPIRED/BPELData/bpc:processTemplateName = 'CollateMortgageDetails' and Check_Credit_ScoreEXPIRED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:05:04.000'", 
                    event.getEventDisplayKey(), 
                    StringUtil.stringify(t) });
            }

            // The failure is recorded on the holder instead of being rethrown: status
            // FAILED_UNKNOWN_CAUSES, the throwable itself, and eventForModel set to true, so the
            // event stays marked for the model with its failure attached.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setEventForModel(true);
            
            // Reached only on the failure path; the exit trace appends the holder's string form
            // after the failure fields are set.
            if (getLogger().isLoggable(WsLevel.FINER)){
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
            }
        }
    }
    
    /**
     * @param event the current event
     * @param eventInfoHolder a place to store information on whether the event is to be considered for the model and if not, why.
     * @param config the runtime configuration
     */
    private void filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFAILED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFAILED";
        
        try {
            // Same four-part test and stopping order as the EXPIRED filter, except that
            // eventNature must equal constant75. The bpelId, template name and valid-from checks
            // use the same three shared constants.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant75)).toBoolean() && 
            XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant73)).toBoolean())).toBoolean() && 
            XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant71)).toBoolean())).toBoolean() && 
            XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant72)).toBoolean())).toBoolean()) 
            {
                if (getLogger().isLoggable(WsLevel.FINER)) {
                     getLogger().logp(WsLevel.FINER ,getLoggerName(), METHOD, "Filter for Check Credit ScoreFAILED matched!");
                }
                // As in the EXPIRED filter, the model flag is set before the helpers, so a helper
                // failure still leaves it true.
                eventInfoHolder.setEventForModel(true);
                // Uses the _20 helper pair for this filter, just as EXPIRED uses _19 and
                // FCOMPLETED uses _21; the root instance ID is again derived first.
                getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFAILED_20(event, eventInfoHolder, config);
                getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFAILED_20(event, eventInfoHolder, config);
                // Written under this filter's own key, so the EXPIRED and FCOMPLETED entries on
                // the same wrapper are not changed here.
                event.setEventFilterStatus("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreFAILED", true);
                event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                // Same fill-only-if-null rule for the creation time as in the other two filters.
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                }
            } else {
                // The false status also uses this filter's own key, so the other filters' entries
                // on the same wrapper are left untouched.
                event.setEventFilterStatus("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreFAILED", false);
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST ,getLoggerName(), METHOD, "Filter for Check Credit ScoreFAILED did NOT match!");
                }
            }
        } catch (Throwable t) {
            
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // The condition text in these arguments is fixed message text only; changing the
            // constants used in the test does not update it.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {
                    "MortgageRefinancingMM",
                    "MortgageRefinancingMM",
                    "2009-10-30T11:38:52Z",
                    "CollateMortgageDetailsSubProcess",
                    "CollateMortgageDetailsSubProcess",
                    "Check_Credit_ScoreFAILED",
                    "Check Credit ScoreFAILED",
                    "Check_Credit_ScoreFAILED/BPELData/wbi:eventNature = 'FAILED' and Check_Credit_ScoreFAILED/BPELData/bpc:bpelId = '2090294313' and Check_Credit_ScoreFAILED/BPELData/bpc:processTemplateName = 'CollateMortgageDetails' and Check_Credit_ScoreFAILED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:05:04.000'", 
                    event.getEventDisplayKey(), 
                    StringUtil.stringify(t) });
            }

            // If the throwable came from an ID helper, eventForModel is already true from the
            // match branch. Setting it again here covers failures raised while the condition
            // itself was being evaluated.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setEventForModel(true);
            
            if (getLogger().isLoggable(WsLevel.FINER)){
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
            }
        }
    }
    
    /**
     * @param event the current event
     * @param eventInfoHolder a place to store information on whether the event is to be considered for the model and if not, why.
     * @param config the runtime configuration
     */
    private void filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFCOMPLETED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFCOMPLETED";
        
        try {
            // eventNature is compared with constant76 here; the rest of the chain, including the
            // order in which the paths are read, is identical to the other two filters.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant76)).toBoolean() && 
            XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant73)).toBoolean())).toBoolean() && 
            XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant71)).toBoolean())).toBoolean() && 
            XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant72)).toBoolean())).toBoolean()) 
            {
                if (getLogger().isLoggable(WsLevel.FINER)) {
                     getLogger().logp(WsLevel.FINER ,getLoggerName(), METHOD, "Filter for Check Credit ScoreFCOMPLETED matched!");
                }
                // Set before the _21 helpers run so that a later failure does not leave the model
                // flag unset.
                eventInfoHolder.setEventForModel(true);
                // The _21 helpers follow the same order: root instance ID first, then sequence ID.
                getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFCOMPLETED_21(event, eventInfoHolder, config);
                getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFCOMPLETED_21(event, eventInfoHolder, config);
                event.setEventFilterStatus("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreFCOMPLETED", true);
                // As in the other filters, the key is read from the first CommonBaseEvent's
                // globalInstanceId attribute.
                event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                }
            } else {
                // Only this filter's status entry becomes false; the holder is not changed on a
                // mismatch.
                event.setEventFilterStatus("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreFCOMPLETED", false);
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST ,getLoggerName(), METHOD, "Filter for Check Credit ScoreFCOMPLETED did NOT match!");
                }
            }
        } catch (Throwable t) {
            
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // The SEVERE message is again gated by both the log level and
            // reportFilterFailureInLog(config), while the FINE stack trace above depends only on
            // the level.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {
                    "MortgageRefinancingMM",
                    "MortgageRefinancingMM",
                    "2009-10-30T11:38:52Z",
                    "CollateMortgageDetailsSubProcess",
                    "CollateMortgageDetailsSubProcess",
                    "Check_Credit_ScoreFCOMPLETED",
                    "Check Credit ScoreFCOMPLETED",
                    "Check_Credit_ScoreFCOMPLETED/BPELData/wbi:eventNature = 'FCOMPLETED' and Check_Credit_ScoreFCOMPLETED/BPELData/bpc:bpelId = '2090294313' and Check_Credit_ScoreFCOMPLETED/BPELData/bpc:processTemplateName = 'CollateMortgageDetails' and Check_Credit_ScoreFCOMPLETED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:05:04.000'", 
                    event.getEventDisplayKey(), 
                    StringUtil.stringify(t) });
            }

            // Same holder update as the other filters: failed status, the throwable, and the event
            // kept for the model.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setEventForModel(true);
            
            // This exit trace is written only when a throwable was caught, not after a normal
            // match or mismatch.
            if (getLogger().isLoggable(WsLevel.FINER)){
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
            }
        }
    }
}
