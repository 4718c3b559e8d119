/*
 * Checks each incoming monitoring event against three inbound event definitions of one monitoring
 * context and records the outcome on the event and on its info holder. Each private filter method
 * reads four event-point fields from the event's XML by XPath and compares them with shared
 * constants. On a match it flags the event for the model, calls that definition's root-instance
 * and sequence helpers, then sets the filter status, event key and creation time. On a mismatch it
 * records only a false filter status, and any Throwable is logged and stored in the info holder as
 * a failure. The EventWrapper and EventInfoHolder passed in are the only state, and each method
 * changes them in place and returns nothing.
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

/**
 * The three filter methods are private, so only code inside this class can call them; they differ
 * only in the constants, helper suffixes, status keys and log texts they use.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

private void filter_MC_CollateMortgageDetailsSubProcess_IE_CustomerOccupationStatusCHANGED(

EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
{
    final String METHOD = "filter_MC_CollateMortgageDetailsSubProcess_IE_CustomerOccupationStatusCHANGED";

    // Everything that can throw, including the XPath reads and the helper calls, sits inside this
    // try, so a failure never leaves the method; it ends up in the info holder instead.
    try
    {

// eventNature, bpelId, processTemplateName and processTemplateValidFrom must all match
if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant61)).toBoolean() &&
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant70)).toBoolean())).toBoolean() && 
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant71)).toBoolean())).toBoolean() && 
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant72)).toBoolean())).toBoolean())
{
    // The isLoggable guard keeps the message call from running when FINER tracing is off.
    if (getLogger().isLoggable(WsLevel.FINER))
        getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_CollateMortgageDetailsSubProcess_IE_CustomerOccupationStatusCHANGED", "Filter for CustomerOccupationStatusCHANGED matched!");

    // The event is flagged for the model before the ID helpers run, so an exception thrown by a
    // helper still leaves the flag set, as the catch block does too.
    eventInfoHolder.setEventForModel(true);

    // Root-instance lookup comes before the sequence lookup, and both come before the status is
    // set. If either one throws, control jumps to the catch and the true filter status below is
    // never written.
    getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_CustomerOccupationStatusCHANGED_16(event, eventInfoHolder, config);
    getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_CustomerOccupationStatusCHANGED_16(event, eventInfoHolder, config);

    // The same status key is written in both branches, so each call overwrites whatever result an
    // earlier call stored for this definition.
    event.setEventFilterStatus("CollateMortgageDetailsSubProcess__IE_CustomerOccupationStatusCHANGED", true);
    // The key is read from the first CommonBaseEvent in the envelope ([1]), while the match
    // conditions above use the unindexed path.
    event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class));
    // A creation time that is already on the event is kept. For example, if it already holds a
    // value, that value stays and this XPath is never evaluated.
    if (event.getCreationTime() == null)
        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class));

}
else
{
    // The event-for-model flag and the holder's status are left untouched here, so a non-match
    // records only this false status.
    event.setEventFilterStatus("CollateMortgageDetailsSubProcess__IE_CustomerOccupationStatusCHANGED", false);
    if (getLogger().isLoggable(WsLevel.FINEST))
        getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_CollateMortgageDetailsSubProcess_IE_CustomerOccupationStatusCHANGED", "Filter for CustomerOccupationStatusCHANGED did NOT match!");

}

}
catch (java.lang.Throwable t)
{
    // The full stack trace is written only at FINE. The SEVERE message below carries the
    // stringified throwable instead.
    if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_CollateMortgageDetailsSubProcess_IE_CustomerOccupationStatusCHANGED", "stack", t);
    // A SEVERE report needs both the logger level and the config switch, so a failure can still be
    // recorded in the holder without producing a log entry.
    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
    {
    	
        // Message arguments in order: model name twice, model version, context id and display
        // name, event id and display name, a readable form of the four-part condition, the event's
        // display key, and the stringified throwable.
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_CollateMortgageDetailsSubProcess_IE_CustomerOccupationStatusCHANGED", "CWMRT0204E",
                    new Object[] {"MortgageRefinancingMM",
		"MortgageRefinancingMM",
		"2009-10-30T11:38:52Z",
		"CollateMortgageDetailsSubProcess",
		"CollateMortgageDetailsSubProcess",
		"CustomerOccupationStatusCHANGED",
		"CustomerOccupationStatusCHANGED",
		"CustomerOccupationStatusCHANGED/BPELData/wbi:eventNature = 'CHANGED'" +
		" and CustomerOccupationStatusCHANGED/BPELData/bpc:bpelId = '1051160958'" +
		" and CustomerOccupationStatusCHANGED/BPELData/bpc:processTemplateName = 'CollateMortgageDetails'" +
		" and CustomerOccupationStatusCHANGED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:05:04.000'",
		event.getEventDisplayKey(),
                    StringUtil.stringify(t)} );
    }
    // The failure is stored on the holder, not rethrown, so the caller has to inspect the holder's
    // status to notice it.
    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
    eventInfoHolder.setFailureCausingException(t);
    // The event is flagged for the model even though filtering failed, matching what the success
    // path does, so the failure is kept with this model's handling.
    eventInfoHolder.setEventForModel(true);

    // This exit trace runs only on the failure path. The success and no-match paths return without
    // an exit message.
    if (getLogger().isLoggable(WsLevel.FINER))
        getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_CollateMortgageDetailsSubProcess_IE_CustomerOccupationStatusCHANGED", "Exit: infoHolder="+eventInfoHolder);
}

}

/**
 * Works the same way as the filter above, but for the Check Credit Score entry event. Its
 * eventNature constant is constant55 and its bpelId constant is constant73, while it shares
 * constant71 and constant72 with the other two methods.
 */
private void filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreENTRY(

EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
{
    final String METHOD = "filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreENTRY";

    // Because Java's && short-circuits, an eventNature that does not equal constant55 means the
    // other three fields are never read, and control goes straight to the else branch.
    try
    {

// eventNature, bpelId, processTemplateName and processTemplateValidFrom must all match
if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant55)).toBoolean() &&
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant73)).toBoolean())).toBoolean() && 
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant71)).toBoolean())).toBoolean() && 
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant72)).toBoolean())).toBoolean())
{
    // Trace text uses the display name with spaces, while the status key below uses underscores.
    if (getLogger().isLoggable(WsLevel.FINER))
        getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreENTRY", "Filter for Check Credit ScoreENTRY matched!");

    // This is set first for the same reason as in the previous method: a helper failure after this
    // point still leaves the event flagged.
    eventInfoHolder.setEventForModel(true);

    // These helpers carry the suffix _17, so each definition has its own pair; a shared helper
    // would mean changing the calls in each method.
    getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreENTRY_17(event, eventInfoHolder, config);
    getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreENTRY_17(event, eventInfoHolder, config);

    // This key differs from the EXIT method's key only in its last word, so the entry and exit
    // filters keep separate results on the same event.
    event.setEventFilterStatus("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreENTRY", true);
    // The key comes from the globalInstanceId attribute, so two events carrying the same attribute
    // value get the same key.
    event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class));
    // This applies the same keep-existing rule for creation time as the first method.
    if (event.getCreationTime() == null)
        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class));

}
else
{
    // A false status is written even if an earlier call set it to true, so the last call wins.
    event.setEventFilterStatus("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreENTRY", false);
    if (getLogger().isLoggable(WsLevel.FINEST))
        getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreENTRY", "Filter for Check Credit ScoreENTRY did NOT match!");

}

}
catch (java.lang.Throwable t)
{
    // FINE tracing here is independent of the SEVERE report, so both, either or neither may
    // appear.
    if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreENTRY", "stack", t);
    // reportFilterFailureInLog is evaluated only when SEVERE is loggable, because && stops after a
    // false first operand.
    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
    {
    	
        // The condition text gives an operator-readable summary of the four fields, and it has to
        // be kept in step with the constants in the if by hand.
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreENTRY", "CWMRT0204E",
                    new Object[] {"MortgageRefinancingMM",
		"MortgageRefinancingMM",
		"2009-10-30T11:38:52Z",
		"CollateMortgageDetailsSubProcess",
		"CollateMortgageDetailsSubProcess",
		"Check_Credit_ScoreENTRY",
		"Check Credit ScoreENTRY",
		"Check_Credit_ScoreENTRY/BPELData/wbi:eventNature = 'ENTRY'" +
		" and Check_Credit_ScoreENTRY/BPELData/bpc:bpelId = '2090294313'" +
		" and Check_Credit_ScoreENTRY/BPELData/bpc:processTemplateName = 'CollateMortgageDetails'" +
		" and Check_Credit_ScoreENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:05:04.000'",
		event.getEventDisplayKey(),
                    StringUtil.stringify(t)} );
    }
    // FAILED_UNKNOWN_CAUSES is set for every kind of Throwable, including Errors, with no
    // distinction by type.
    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
    eventInfoHolder.setFailureCausingException(t);
    // This gives the same model flag as on a match, so the holder looks alike for match and
    // failure apart from its status and exception.
    eventInfoHolder.setEventForModel(true);

    // The holder's string form is appended, so this trace reflects the status and exception just
    // stored.
    if (getLogger().isLoggable(WsLevel.FINER))
        getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreENTRY", "Exit: infoHolder="+eventInfoHolder);
}

}

/**
 * This is the exit counterpart of the previous method. It shares bpelId constant73 with the entry
 * filter, but eventNature must equal constant59.
 */
private void filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXIT(

EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
{
    final String METHOD = "filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXIT";

    // A single event can be run through both the entry and the exit filters. Each writes only its
    // own status key, but both overwrite the same event key and holder fields.
    try
    {

// eventNature, bpelId, processTemplateName and processTemplateValidFrom must all match
if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant59)).toBoolean() &&
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant73)).toBoolean())).toBoolean() && 
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant71)).toBoolean())).toBoolean() && 
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant72)).toBoolean())).toBoolean())
{
    // The match trace goes at FINER and the no-match trace at FINEST, so non-matches show up only
    // with the finer setting.
    if (getLogger().isLoggable(WsLevel.FINER))
        getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXIT", "Filter for Check Credit ScoreEXIT matched!");

    // This is set before the _18 helpers so that the flag survives if they throw.
    eventInfoHolder.setEventForModel(true);

    // Helper suffix _18 ties these calls to this definition; swapping a suffix would compute IDs
    // for a different event definition.
    getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXIT_18(event, eventInfoHolder, config);
    getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXIT_18(event, eventInfoHolder, config);

    // The status is set only after both helpers return normally.
    event.setEventFilterStatus("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreEXIT", true);
    // A null attribute value is passed through the cast and set as the key as is; this method does
    // no null check.
    event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class));
    // Only a null creation time is replaced; an empty string counts as present and is kept.
    if (event.getCreationTime() == null)
        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class));

}
else
{
    // The no-match path writes a false status for the exit key alone, leaving the entry key's
    // status as it was.
    event.setEventFilterStatus("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreEXIT", false);
    if (getLogger().isLoggable(WsLevel.FINEST))
        getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXIT", "Filter for Check Credit ScoreEXIT did NOT match!");

}

}
catch (java.lang.Throwable t)
{
    // Logging here runs before the holder is updated, so a logging failure would escape the
    // method, since this catch block is not itself guarded.
    if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXIT", "stack", t);
    // The config decides whether filter failures reach the SEVERE log, which lets noisy failures
    // be silenced without losing the holder status.
    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
    {
    	
        // The argument count and order must match the message key's placeholders. Only the
        // event-specific names and the condition text differ between the three methods.
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXIT", "CWMRT0204E",
                    new Object[] {"MortgageRefinancingMM",
		"MortgageRefinancingMM",
		"2009-10-30T11:38:52Z",
		"CollateMortgageDetailsSubProcess",
		"CollateMortgageDetailsSubProcess",
		"Check_Credit_ScoreEXIT",
		"Check Credit ScoreEXIT",
		"Check_Credit_ScoreEXIT/BPELData/wbi:eventNature = 'EXIT'" +
		" and Check_Credit_ScoreEXIT/BPELData/bpc:bpelId = '2090294313'" +
		" and Check_Credit_ScoreEXIT/BPELData/bpc:processTemplateName = 'CollateMortgageDetails'" +
		" and Check_Credit_ScoreEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:05:04.000'",
		event.getEventDisplayKey(),
                    StringUtil.stringify(t)} );
    }
    // The holder keeps both the status and the Throwable itself, so callers can get at the
    // original cause.
    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
    eventInfoHolder.setFailureCausingException(t);
    eventInfoHolder.setEventForModel(true);

    // This trace runs last in the catch, so it shows the holder after all three updates.
    if (getLogger().isLoggable(WsLevel.FINER))
        getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXIT", "Exit: infoHolder="+eventInfoHolder);
}

}

}
