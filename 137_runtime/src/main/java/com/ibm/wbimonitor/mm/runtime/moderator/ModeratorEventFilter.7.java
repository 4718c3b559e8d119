/*
 * Decides which monitor-model event definitions an incoming event satisfies, with one private
 * filter method per definition, all extending the base moderator event filter. Each method reads
 * four scalar values from the event's Common Base Event XML by XPath, compares each to a constant,
 * and joins the results with short-circuit ANDs. On a match it flags the event for the model, runs
 * that definition's root-instance-ID and sequence-ID helpers, records a true filter status, and
 * copies the global instance id and, if absent, the creation time onto the event. On no match it
 * records a false status. Any Throwable is caught and written into the EventInfoHolder instead of
 * being thrown.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

/**
 * Shares its simple name with its superclass, so the superclass is always written fully qualified;
 * logger access, reportFilterFailureInLog and the helper methods called here come from outside
 * this listing.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

	/**
	 * Results go into two places: the EventWrapper (filter status, key, creation time) and the
	 * EventInfoHolder (model flag, root and sequence IDs through the helpers, failure status).
	 * Neither object is returned.
	 */
	private void filter_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
String METHOD = "filter_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusENTRY";
    // Everything, including the helper calls in the match branch, runs inside this try, so a
    // failure at any step ends in the catch block and not in the caller.
    try
    {
        // match on event nature, BPEL id, process template name and template valid-from date
        if (XPathFunctionsAndOperators.fnBoolean(
            new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(
                new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean(
                                XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)),
                                    Constants.constant9)).toBoolean() 
            &&
                XPathFunctionsAndOperators.fnBoolean(
                                XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)),
                                    Constants.constant90)).toBoolean()
            )).toBoolean()
                 &&
                    XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)),
                    Constants.constant88)).toBoolean()
                    )).toBoolean()
             &&
                XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)),
                    Constants.constant89)).toBoolean()
                    )).toBoolean()
            )
        {
            // Each log call checks isLoggable first, so the message is only built and sent when
            // FINER is enabled.
            if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER,getLoggerName(), "filter_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusENTRY", "Filter for Retrieve Claim StatusENTRY matched!"); 
            // The model flag is set before the helpers run, so it stays true even if a helper
            // throws and control moves to the catch block.
            eventInfoHolder.setEventForModel(true);
            // The root instance ID is extracted before the sequence ID, and both finish before the
            // filter status becomes true; if either throws, this filter's status is never set to
            // true.
            getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusENTRY_7(event, eventInfoHolder, config);
            getSequenceID_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusENTRY_7(event, eventInfoHolder, config);
            // The status key uses a double underscore and differs from the method name; code that
            // reads the status must use this exact string.
            event.setEventFilterStatus("ClaimStatusInquiryProcess__IE_Retrieve_Claim_StatusENTRY", true);
            // The key comes from the first CommonBaseEvent only ([1]), even when the envelope
            // holds several.
            event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
            // Creation time is written only when it is still null, so a value set earlier by
            // another filter or by the caller is kept. If two filters match the same event, the
            // first one to run sets it.
            if (event.getCreationTime() == null)
            {
                event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
            }
        }
        else
        {
            // Explicit false, so a later reader can tell "evaluated and failed" apart from "never
            // evaluated" for this key.
            event.setEventFilterStatus("ClaimStatusInquiryProcess__IE_Retrieve_Claim_StatusENTRY", false);
            if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusENTRY", "Filter for Retrieve Claim StatusENTRY did NOT match!");
        }
    }
    catch (Throwable t)
    {
        // The full stack trace goes out only at FINE; the SEVERE message below carries the
        // throwable only in string form.
        if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusENTRY", "stack", t);
        // Two gates must both pass: SEVERE must be loggable, and the configuration must allow
        // filter failures to be reported through reportFilterFailureInLog.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        {
            // Message CWMRT0204E takes ten parameters in fixed order: model id twice, the model
            // version string, process name twice, event definition id, display name, the filter
            // expression text, the event's display key, and the stringified throwable. Keep this
            // order if the message changes.
            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                "filter_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusENTRY",
                "CWMRT0204E",
                new Object[] {"ClaimSummaryMM",
                "ClaimSummaryMM",
                "2009-07-01T16:41:02Z",
                "ClaimStatusInquiryProcess",
                "ClaimStatusInquiryProcess",
                "Retrieve_Claim_StatusENTRY",
                "Retrieve Claim StatusENTRY",
                "Retrieve_Claim_StatusENTRY/BPELData/wbi:eventNature = 'ENTRY' and Retrieve_Claim_StatusENTRY/BPELData/bpc:bpelId = '7' and Retrieve_Claim_StatusENTRY/BPELData/bpc:processTemplateName = 'ClaimStatusInquiryProcess' and Retrieve_Claim_StatusENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-05-11 06:25:50.000'",
                event.getEventDisplayKey(), StringUtil.stringify(t)});
        }

        // The failure is recorded on the holder as a status plus the exception itself, so later
        // stages can see why filtering failed without the exception being thrown again.
        eventInfoHolder.setStatus(com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
        eventInfoHolder.setFailureCausingException(t);

        // As on a match, the event is flagged for the model, so the holder ends with both the flag
        // and the FAILED status; the EventWrapper's filter status for this key stays unchanged.
        eventInfoHolder.setEventForModel(true);
	    // String concatenation calls eventInfoHolder.toString(), which is why the FINER check
	    // comes first.
	    if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER,getLoggerName(), "filter_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusENTRY", "Exit: infoHolder=" + eventInfoHolder);
    }
	    }




	/**
	 * Same structure as the ENTRY filter. The EXIT version compares event nature to
	 * Constants.constant4 instead of constant9, and shares constant90, constant88 and constant89
	 * for BPEL id, template name and valid-from.
	 */
	private void filter_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
String METHOD = "filter_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusEXIT";
    // As in the ENTRY filter, helper failures here are caught and recorded on the holder and are
    // not thrown to the caller.
    try
    {
        // match on event nature, BPEL id, process template name and template valid-from date
        if (XPathFunctionsAndOperators.fnBoolean(
            new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(
                new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean(
                                XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)),
                                    Constants.constant4)).toBoolean() 
            &&
                XPathFunctionsAndOperators.fnBoolean(
                                XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)),
                                    Constants.constant90)).toBoolean()
            )).toBoolean()
                 &&
                    XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)),
                    Constants.constant88)).toBoolean()
                    )).toBoolean()
             &&
                XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)),
                    Constants.constant89)).toBoolean()
                    )).toBoolean()
            )
        {
            if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER,getLoggerName(), "filter_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusEXIT", "Filter for Retrieve Claim StatusEXIT matched!"); 
            // Flag set before the helpers, as in the ENTRY filter, so a helper exception still
            // leaves it true.
            eventInfoHolder.setEventForModel(true);
            // Helpers ending in _8 belong to this definition; they must run before the status
            // below is set true.
            getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusEXIT_8(event, eventInfoHolder, config);
            getSequenceID_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusEXIT_8(event, eventInfoHolder, config);
            // The key string must match what readers of this definition's filter status use,
            // including the double underscore.
            event.setEventFilterStatus("ClaimStatusInquiryProcess__IE_Retrieve_Claim_StatusEXIT", true);
            event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
            // Keeps any earlier creation time; only a null one is filled from the first
            // CommonBaseEvent's creationTime attribute.
            if (event.getCreationTime() == null)
            {
                event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
            }
        }
        else
        {
            // False status written only when the conditions evaluate without error; a throw skips
            // this line.
            event.setEventFilterStatus("ClaimStatusInquiryProcess__IE_Retrieve_Claim_StatusEXIT", false);
            if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusEXIT", "Filter for Retrieve Claim StatusEXIT did NOT match!");
        }
    }
    catch (Throwable t)
    {
        if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusEXIT", "stack", t);
        // Failure text is gated by both SEVERE and the per-config report switch; the FINE stack
        // trace above is independent of that switch.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        {
            // The parameter order matches the ENTRY filter; only the definition id, display name
            // and expression text differ.
            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                "filter_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusEXIT",
                "CWMRT0204E",
                new Object[] {"ClaimSummaryMM",
                "ClaimSummaryMM",
                "2009-07-01T16:41:02Z",
                "ClaimStatusInquiryProcess",
                "ClaimStatusInquiryProcess",
                "Retrieve_Claim_StatusEXIT",
                "Retrieve Claim StatusEXIT",
                "Retrieve_Claim_StatusEXIT/BPELData/wbi:eventNature = 'EXIT' and Retrieve_Claim_StatusEXIT/BPELData/bpc:bpelId = '7' and Retrieve_Claim_StatusEXIT/BPELData/bpc:processTemplateName = 'ClaimStatusInquiryProcess' and Retrieve_Claim_StatusEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-05-11 06:25:50.000'",
                event.getEventDisplayKey(), StringUtil.stringify(t)});
        }

        // FAILED_UNKNOWN_CAUSES is used for every Throwable, whether it came from an XPath lookup,
        // a comparison or a helper.
        eventInfoHolder.setStatus(com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
        eventInfoHolder.setFailureCausingException(t);

        // Flag stays true on failure, consistent with the other filters in this class.
        eventInfoHolder.setEventForModel(true);
	    if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER,getLoggerName(), "filter_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusEXIT", "Exit: infoHolder=" + eventInfoHolder);
    }
	    }




	/**
	 * Third definition: event nature is compared to Constants.constant91 and BPEL id to
	 * Constants.constant92, while the template name and valid-from checks reuse constant88 and
	 * constant89 like the two methods above.
	 */
	private void filter_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusCREATED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
String METHOD = "filter_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusCREATED";
    // On a match, both the EventWrapper and the holder are changed; on an exception, only the
    // holder records the outcome.
    try
    {
        // match on event nature, BPEL id, process template name and template valid-from date
        if (XPathFunctionsAndOperators.fnBoolean(
            new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(
                new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean(
                                XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)),
                                    Constants.constant91)).toBoolean() 
            &&
                XPathFunctionsAndOperators.fnBoolean(
                                XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)),
                                    Constants.constant92)).toBoolean()
            )).toBoolean()
                 &&
                    XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)),
                    Constants.constant88)).toBoolean()
                    )).toBoolean()
             &&
                XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)),
                    Constants.constant89)).toBoolean()
                    )).toBoolean()
            )
        {
            if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER,getLoggerName(), "filter_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusCREATED", "Filter for View Claim StatusCREATED matched!"); 
            // Set before the _9 helpers, so it holds whether or not they throw.
            eventInfoHolder.setEventForModel(true);
            // Root ID first, then sequence ID, with the same arguments as the other filters.
            getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusCREATED_9(event, eventInfoHolder, config);
            getSequenceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusCREATED_9(event, eventInfoHolder, config);
            event.setEventFilterStatus("ClaimStatusInquiryProcess__IE_View_Claim_StatusCREATED", true);
            // Every filter here takes the key from the same globalInstanceId attribute, so the
            // event gets the same key whichever one matches.
            event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
            // Only fills a missing creation time; an existing one is never replaced.
            if (event.getCreationTime() == null)
            {
                event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
            }
        }
        else
        {
            // False status on a clean non-match; the FINEST message that follows is the only trace
            // of it in the log.
            event.setEventFilterStatus("ClaimStatusInquiryProcess__IE_View_Claim_StatusCREATED", false);
            if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusCREATED", "Filter for View Claim StatusCREATED did NOT match!");
        }
    }
    catch (Throwable t)
    {
        if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusCREATED", "stack", t);
        // Both gates, as in the other two filters; with the report switch off, only the FINE stack
        // trace can appear.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        {
            // Same ten-parameter CWMRT0204E layout; the filter expression text is written out
            // literally here and is not built from the constants.
            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                "filter_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusCREATED",
                "CWMRT0204E",
                new Object[] {"ClaimSummaryMM",
                "ClaimSummaryMM",
                "2009-07-01T16:41:02Z",
                "ClaimStatusInquiryProcess",
                "ClaimStatusInquiryProcess",
                "View_Claim_StatusCREATED",
                "View Claim StatusCREATED",
                "View_Claim_StatusCREATED/BPELData/wbi:eventNature = 'CREATED' and View_Claim_StatusCREATED/BPELData/bpc:bpelId = '16' and View_Claim_StatusCREATED/BPELData/bpc:processTemplateName = 'ClaimStatusInquiryProcess' and View_Claim_StatusCREATED/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-05-11 06:25:50.000'",
                event.getEventDisplayKey(), StringUtil.stringify(t)});
        }

        // Holder status and exception are set before the model flag, the same order as in the
        // other two filters.
        eventInfoHolder.setStatus(com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
        eventInfoHolder.setFailureCausingException(t);

        // Failure does not drop the event from the model; the flag is set here as it is on a
        // match.
        eventInfoHolder.setEventForModel(true);
	    // Logs the holder's final state on the failure path only; the success and non-match paths
	    // log no exit message.
	    if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER,getLoggerName(), "filter_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusCREATED", "Exit: infoHolder=" + eventInfoHolder);
    }
	    }



}
