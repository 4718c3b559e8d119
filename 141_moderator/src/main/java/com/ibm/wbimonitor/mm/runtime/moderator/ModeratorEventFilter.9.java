/*
 * Decides whether an incoming event belongs to one of three event definitions of a monitor model
 * by reading four values from the event's XML through path expressions and comparing each with a
 * fixed constant. Each filter routine takes the same path. On a match it marks the event for the
 * model, runs that definition's root-instance-ID and sequence-ID helpers, sets its own named
 * filter status to true, and takes the event key and, if absent, the creation time from the first
 * CommonBaseEvent. On no match it only sets that status to false. Any Throwable is caught, logged
 * as configured, and stored in the EventInfoHolder rather than rethrown.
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
 * Event filter routines for the real-time claim adjudication module's Submit and
 * Display 835 events, which match incoming events and record their keys and status.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	/**
	 * Matches events whose event nature, BPEL id, process template name and template valid-from
	 * each equal a constant. The template name and valid-from constants are the same in all three
	 * filters, so the filters tell events apart only by event nature and BPEL id.
	 */
	@SuppressWarnings("unused")
	private void filter_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Passed as the source-method name to every log call below, including the SEVERE failure
		// message.
		final String METHOD = "filter_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsEXIT";		
		try {
			// The four comparisons are joined left to right as ((nature and id) and name) and
			// validFrom, with each partial result wrapped back into an XsBoolean. Java's && stops
			// at the first false, so once the event nature fails, the other three paths are never
			// read from the event.
			if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant27)
				).toBoolean() 
			&& XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant35)
				).toBoolean()
				)).toBoolean() 
			&& XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant32)
				).toBoolean()
				)).toBoolean() 
			&& XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant33)
				).toBoolean()
				)).toBoolean()) {	
				// We have a match
                if(getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Submit ClaimsEXIT matched!");
				// Set before the helpers run, so the holder already claims the event for this
				// model if a helper throws; the catch block sets it true as well.
				eventInfoHolder.setEventForModel(true);
{
		// The root instance ID helper runs before the sequence ID helper, both with the same
		// event, holder and config. A throw from either skips the status, key and creation-time
		// steps below and goes straight to the catch block.
		getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsEXIT_13(event,eventInfoHolder,config);
		getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsEXIT_13(event,eventInfoHolder,config);
}
				// The status is keyed by this definition's name, so each filter touches only its
				// own entry. It is set only after both helpers return, but a throw from the key or
				// creation-time read below leaves it true while the holder is marked failed.
				event.setEventFilterStatus("RealTimeClaimAdjudicationModule__IE_Submit_ClaimsEXIT", true);
			    // The key is the globalInstanceId attribute of the first CommonBaseEvent, selected
			    // with index [1], whereas the match paths above carry no index.
			    event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", String.class));//$NON-NLS-0$
			    // A creation time already on the event is kept; only a null one is filled from the
			    // first CommonBaseEvent's creationTime attribute.
			    if (event.getCreationTime() == null) {
				    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class));//$NON-NLS-0$
			    }
			}
			else {
				// A non-match sets no key, creation time or holder state, only this filter's
				// status to false. It logs at FINEST, one level below the FINER match message.
				event.setEventFilterStatus("RealTimeClaimAdjudicationModule__IE_Submit_ClaimsEXIT", false);
                if(getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Submit ClaimsEXIT did NOT match!");
			}
		}
		catch (Throwable t) {
            // The full stack trace goes only to FINE logging; the SEVERE message below carries the
            // throwable as a string instead.
            if(getLogger().isLoggable(WsLevel.FINE)) 
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

			// The SEVERE message needs both the logger enabled at SEVERE and
			// reportFilterFailureInLog(config) true; if either is false it is silent, while the
			// holder updates below still run.
			if(getLogger().isLoggable(WsLevel.SEVERE)) {
                if (reportFilterFailureInLog(config)){
                    // Message CWMRT0204E receives the model and module names twice each, a
                    // timestamp, the event definition id and display name, the filter condition as
                    // readable text, the event display key and the stringified throwable.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,			
                        "CWMRT0204E",//$NON-NLS-0$
                        new Object[]{"ProcessClaim",//$NON-NLS-0$
					        "ProcessClaim",//$NON-NLS-0$
                            "2009-10-31T00:04:34Z",//$NON-NLS-0$
                            "RealTimeClaimAdjudicationModule",//$NON-NLS-0$
                            "RealTimeClaimAdjudicationModule",//$NON-NLS-0$
                            "Submit_ClaimsEXIT",//$NON-NLS-0$
					        "Submit ClaimsEXIT",//$NON-NLS-0$
                            "Submit_ClaimsEXIT/BPELData/wbi:eventNature = 'EXIT' and Submit_ClaimsEXIT/BPELData/bpc:bpelId = '442482583' and Submit_ClaimsEXIT/BPELData/bpc:processTemplateName = 'RealTimeClaimsAdjudicationProcess' and Submit_ClaimsEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-10-05 09:45:08.000'",//$NON-NLS-0$
					        event.getEventDisplayKey(),
					        StringUtil.stringify(t)});
				}
			}
			// The failure is recorded in the holder instead of rethrown, so the caller learns of
			// it only through this status and the stored Throwable.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// The event still counts as for this model even though filtering failed, whether the
			// throw came before or after the match was decided.
			eventInfoHolder.setEventForModel(true);
			if(getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
		}
	}
	/**
	 * Follows the same steps as the Submit filter with a different event nature and BPEL id. Its
	 * BPEL id, template name and valid-from constants are the same as in the ResponseWI_CREATED
	 * filter below, so those two filters differ only in the event nature compared.
	 */
	@SuppressWarnings("unused")
	private void filter_MC_RealTimeClaimAdjudicationModule_IE_Display_835_ResponseCREATED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_RealTimeClaimAdjudicationModule_IE_Display_835_ResponseCREATED";		
		try {
			// Uses the same left-to-right, short-circuit conjunction as the Submit filter; only
			// the event nature and BPEL id constants differ.
			if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant36)
				).toBoolean() 
			&& XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant37)
				).toBoolean()
				)).toBoolean() 
			&& XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant32)
				).toBoolean()
				)).toBoolean() 
			&& XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant33)
				).toBoolean()
				)).toBoolean()) {	
				// We have a match
                if(getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Display 835 ResponseCREATED matched!");
				// Set before the helpers for the same reason as in the Submit filter: a helper
				// failure still leaves the event claimed by this model.
				eventInfoHolder.setEventForModel(true);
{
		// Uses this definition's own helper pair in the same order, root instance ID first and
		// then sequence ID. A throw from either skips the status, key and creation-time steps.
		getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Display_835_ResponseCREATED_14(event,eventInfoHolder,config);
		getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Display_835_ResponseCREATED_14(event,eventInfoHolder,config);
}
				// Writes the status only under this definition's name, leaving the other two
				// filters' entries as they were.
				event.setEventFilterStatus("RealTimeClaimAdjudicationModule__IE_Display_835_ResponseCREATED", true);
			    event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", String.class));//$NON-NLS-0$
			    // As in the Submit filter, an existing creation time wins and only a null one is
			    // read from the first CommonBaseEvent.
			    if (event.getCreationTime() == null) {
				    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class));//$NON-NLS-0$
			    }
			}
			else {
				// Only this definition's status is cleared; the holder and event key stay as they
				// were before the call.
				event.setEventFilterStatus("RealTimeClaimAdjudicationModule__IE_Display_835_ResponseCREATED", false);
                if(getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Display 835 ResponseCREATED did NOT match!");
			}
		}
		catch (Throwable t) {
            // Stack traces for this filter appear only at FINE, separately from the gated SEVERE
            // message.
            if(getLogger().isLoggable(WsLevel.FINE)) 
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

			if(getLogger().isLoggable(WsLevel.SEVERE)) {
                // Gated in the same two ways as the Submit filter. The condition text passed below
                // names this definition's event nature and BPEL id, which helps tell the two
                // Display 835 filters apart in the log.
                if (reportFilterFailureInLog(config)){
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,			
                        "CWMRT0204E",//$NON-NLS-0$
                        new Object[]{"ProcessClaim",//$NON-NLS-0$
					        "ProcessClaim",//$NON-NLS-0$
                            "2009-10-31T00:04:34Z",//$NON-NLS-0$
                            "RealTimeClaimAdjudicationModule",//$NON-NLS-0$
                            "RealTimeClaimAdjudicationModule",//$NON-NLS-0$
                            "Display_835_ResponseCREATED",//$NON-NLS-0$
					        "Display 835 ResponseCREATED",//$NON-NLS-0$
                            "Display_835_ResponseCREATED/BPELData/wbi:eventNature = 'CREATED' and Display_835_ResponseCREATED/BPELData/bpc:bpelId = '-760468272' and Display_835_ResponseCREATED/BPELData/bpc:processTemplateName = 'RealTimeClaimsAdjudicationProcess' and Display_835_ResponseCREATED/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-10-05 09:45:08.000'",//$NON-NLS-0$
					        event.getEventDisplayKey(),
					        StringUtil.stringify(t)});
				}
			}
			// Failure is recorded the same way as in the Submit filter: unknown-cause status, the
			// stored Throwable, and the event still marked for this model.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if(getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
		}
	}
	/**
	 * Only the event nature constant separates this filter from the ResponseCREATED one. An event
	 * that meets the other three conditions is assigned to one or the other by that single value.
	 */
	@SuppressWarnings("unused")
	private void filter_MC_RealTimeClaimAdjudicationModule_IE_Display_835_ResponseWI_CREATED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_RealTimeClaimAdjudicationModule_IE_Display_835_ResponseWI_CREATED";		
		try {
			// The BPEL id comparison uses the same constant as the ResponseCREATED filter; the
			// event nature comparison comes first, so a mismatch there skips the other three
			// reads.
			if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant38)
				).toBoolean() 
			&& XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant37)
				).toBoolean()
				)).toBoolean() 
			&& XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant32)
				).toBoolean()
				)).toBoolean() 
			&& XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant33)
				).toBoolean()
				)).toBoolean()) {	
				// We have a match
                if(getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Display 835 ResponseWI_CREATED matched!");
				// Claims the event for the model before the helpers run, so a later throw does not
				// undo the claim.
				eventInfoHolder.setEventForModel(true);
{
		// Runs this definition's helper pair with the same arguments and in the same order, root
		// instance ID before sequence ID.
		getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Display_835_ResponseWI_CREATED_15(event,eventInfoHolder,config);
		getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Display_835_ResponseWI_CREATED_15(event,eventInfoHolder,config);
}
				// Set only after both helpers return; a throw from the key read below still leaves
				// this status true.
				event.setEventFilterStatus("RealTimeClaimAdjudicationModule__IE_Display_835_ResponseWI_CREATED", true);
			    event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", String.class));//$NON-NLS-0$
			    if (event.getCreationTime() == null) {
				    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class));//$NON-NLS-0$
			    }
			}
			else {
				// A non-match changes only this definition's status; nothing in the holder is set.
				event.setEventFilterStatus("RealTimeClaimAdjudicationModule__IE_Display_835_ResponseWI_CREATED", false);
                if(getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Display 835 ResponseWI_CREATED did NOT match!");
			}
		}
		catch (Throwable t) {
            if(getLogger().isLoggable(WsLevel.FINE)) 
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

			if(getLogger().isLoggable(WsLevel.SEVERE)) {
                // As in the other filters, the SEVERE report depends on
                // reportFilterFailureInLog(config) as well as the logger level.
                if (reportFilterFailureInLog(config)){
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,			
                        "CWMRT0204E",//$NON-NLS-0$
                        new Object[]{"ProcessClaim",//$NON-NLS-0$
					        "ProcessClaim",//$NON-NLS-0$
                            "2009-10-31T00:04:34Z",//$NON-NLS-0$
                            "RealTimeClaimAdjudicationModule",//$NON-NLS-0$
                            "RealTimeClaimAdjudicationModule",//$NON-NLS-0$
                            "Display_835_ResponseWI_CREATED",//$NON-NLS-0$
					        "Display 835 ResponseWI_CREATED",//$NON-NLS-0$
                            "Display_835_ResponseWI_CREATED/BPELData/wbi:eventNature = 'WI_CREATED' and Display_835_ResponseWI_CREATED/BPELData/bpc:bpelId = '-760468272' and Display_835_ResponseWI_CREATED/BPELData/bpc:processTemplateName = 'RealTimeClaimsAdjudicationProcess' and Display_835_ResponseWI_CREATED/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-10-05 09:45:08.000'",//$NON-NLS-0$
					        event.getEventDisplayKey(),
					        StringUtil.stringify(t)});
				}
			}
			// The same three holder updates as in the other filters. The event stays with this
			// model, with the failure carried by the status and the stored Throwable rather than
			// by an exception.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if(getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
		}
	}

}
