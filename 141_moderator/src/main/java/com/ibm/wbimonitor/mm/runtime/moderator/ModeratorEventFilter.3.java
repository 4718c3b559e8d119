/*
 * Decides whether an incoming event wrapper belongs to this monitor model by running a fixed
 * sequence of per-event filters over it. It also supplies the XPath compiler those filters use.
 * locateValues first stores the event's extension name and clears the match flag on the shared
 * EventInfoHolder, then calls each filter in turn. Every filter works on that same holder, and its
 * match flag and status decide whether later filters run. Afterwards transfer-event detection runs
 * and a RUNNING status becomes SUCCESS, while any throwable becomes a FAILED_UNKNOWN_CAUSES status
 * with the exception attached.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.websphere.logging.WsLevel;

/**
 * Subclass of the shared moderator filter base that adds this model's ordered filter chain and
 * chooses between two XPath compilers.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
	
	/**
	 * Static, so every instance shares it; returned when reference processing applies.
	 */
	private static XPathCompiler xpathCompiler1;
	/**
	 * Static counterpart, returned when reference processing does not apply.
	 */
	private static XPathCompiler xpathCompiler2;
	
	/**
	 * A true flag yields xpathCompiler1 and false yields xpathCompiler2; the caller gets whatever
	 * the chosen static field holds, null included.
	 */
	@Override
	public XPathCompiler getXPathCompiler(boolean refsProcessingApplies)
	{
		XPathCompiler xpc = null;
		if( ! refsProcessingApplies )
			xpc = xpathCompiler2;
		else
			xpc = xpathCompiler1;
		return xpc;
	}
	
	
    /**
     * The holder is both input and output, because the changes each filter makes to it steer the
     * guard before the next filter.
     */
    @SuppressWarnings("unchecked")
	public void locateValues(EventWrapper eventDOM, EventInfoHolder infoHolder, Config config)
    {
        final String METHOD = "locateValues";        
        if(getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Entry");
        
        // When the capability config passes events by reference, checkFilters is false and the
        // chain stops at the first match; otherwise every filter runs even after a match.
        boolean checkFilters = !config.getCapabilityConfig().isPassByReference();            
        // Reads the extensionName attribute of the first CommonBaseEvent and stores it on the
        // wrapper before any filter runs, so the filters can read it.
        eventDOM.setExtensionName((String)eventDOM.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "ProcessClaim 2009-10-31T00:04:34Z", String.class));

        // Resetting the flag keeps a value left from an earlier pass from skipping filters, so the
        // first guard passes unless the status is already FAILED_UNKNOWN_CAUSES.
        infoHolder.setEventForModel(false);
        
        try
        {
        	// Each filter runs unless the event already matched (and not all filters are checked) or a previous filter failed.
        	if ( (!infoHolder.isEventForModel() || checkFilters) && (infoHolder.getStatus()!= EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
      			// Example: with checkFilters false, if this filter leaves eventForModel true, each
      			// later guard evaluates (false || false) and the remaining filters are skipped;
      			// with checkFilters true they still run. A FAILED_UNKNOWN_CAUSES status skips all
      			// remaining filters either way.
      			filter_MC_Process_Claims_IE_Process_ClaimsEV_RECEIVED(eventDOM, infoHolder, config);
      		}
      		if ( (!infoHolder.isEventForModel() || checkFilters) && (infoHolder.getStatus()!= EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
      			filter_MC_Process_Claims_IE_Validate_ClaimENTRY(eventDOM, infoHolder, config);
      		}
      		if ( (!infoHolder.isEventForModel() || checkFilters) && (infoHolder.getStatus()!= EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
      			filter_MC_Process_Claims_IE_Validate_ClaimEXIT(eventDOM, infoHolder, config);
      		}
      		if ( (!infoHolder.isEventForModel() || checkFilters) && (infoHolder.getStatus()!= EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
      			filter_MC_Process_Claims_IE_Process_ClaimsReplyENTRY(eventDOM, infoHolder, config);
      		}
      		if ( (!infoHolder.isEventForModel() || checkFilters) && (infoHolder.getStatus()!= EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
      			filter_MC_Process_Claims_IE_Process_ClaimsReplyEXIT(eventDOM, infoHolder, config);
      		}
      		if ( (!infoHolder.isEventForModel() || checkFilters) && (infoHolder.getStatus()!= EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
      			filter_MC_Process_Claims_IE_Process_LOB_ClaimENTRY(eventDOM, infoHolder, config);
      		}
      		if ( (!infoHolder.isEventForModel() || checkFilters) && (infoHolder.getStatus()!= EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
      			filter_MC_Process_Claims_IE_Process_LOB_ClaimEXIT(eventDOM, infoHolder, config);
      		}
      		if ( (!infoHolder.isEventForModel() || checkFilters) && (infoHolder.getStatus()!= EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
      			filter_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessENTRY(eventDOM, infoHolder, config);
      		}
      		if ( (!infoHolder.isEventForModel() || checkFilters) && (infoHolder.getStatus()!= EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
      			filter_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessEXIT(eventDOM, infoHolder, config);
      		}
      		if ( (!infoHolder.isEventForModel() || checkFilters) && (infoHolder.getStatus()!= EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
      			filter_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentENTRY(eventDOM, infoHolder, config);
      		}
      		if ( (!infoHolder.isEventForModel() || checkFilters) && (infoHolder.getStatus()!= EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
      			filter_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentEXIT(eventDOM, infoHolder, config);
      		}
      		if ( (!infoHolder.isEventForModel() || checkFilters) && (infoHolder.getStatus()!= EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
      			filter_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsENTRY(eventDOM, infoHolder, config);
      		}
      		if ( (!infoHolder.isEventForModel() || checkFilters) && (infoHolder.getStatus()!= EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
      			filter_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsEXIT(eventDOM, infoHolder, config);
      		}
      		if ( (!infoHolder.isEventForModel() || checkFilters) && (infoHolder.getStatus()!= EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
      			filter_MC_RealTimeClaimAdjudicationModule_IE_Display_835_ResponseCREATED(eventDOM, infoHolder, config);
      		}
      		if ( (!infoHolder.isEventForModel() || checkFilters) && (infoHolder.getStatus()!= EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
      			filter_MC_RealTimeClaimAdjudicationModule_IE_Display_835_ResponseWI_CREATED(eventDOM, infoHolder, config);
      		}
      		if ( (!infoHolder.isEventForModel() || checkFilters) && (infoHolder.getStatus()!= EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
      			filter_MC_RealTimeClaimAdjudicationModule_IE_Display_997_ResponseCREATED(eventDOM, infoHolder, config);
      		}
      		if ( (!infoHolder.isEventForModel() || checkFilters) && (infoHolder.getStatus()!= EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
      			filter_MC_RealTimeClaimAdjudicationModule_IE_Display_997_ResponseWI_CREATED(eventDOM, infoHolder, config);
      		}
      		if ( (!infoHolder.isEventForModel() || checkFilters) && (infoHolder.getStatus()!= EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
      			filter_MC_RealTimeClaimAdjudicationModule_IE_Submit_Claim_CorrectionENTRY(eventDOM, infoHolder, config);
      		}
      		if ( (!infoHolder.isEventForModel() || checkFilters) && (infoHolder.getStatus()!= EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
      			filter_MC_RealTimeClaimAdjudicationModule_IE_Submit_Claim_CorrectionEXIT(eventDOM, infoHolder, config);
      		}
      		if ( (!infoHolder.isEventForModel() || checkFilters) && (infoHolder.getStatus()!= EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
      			filter_MC_Alert_Analysis_IE_Alert_Event(eventDOM, infoHolder, config);
      		}
        	
        	// Sits outside the guards, so it runs after the chain whatever the match flag or
        	// status.
        	determineIfTransferEvent( eventDOM, infoHolder, config);
        	// Only RUNNING is promoted; any other status a filter set, such as a failure, is kept
        	// as is.
        	if(infoHolder.getStatus() == EventDeserializationStatus.RUNNING)
        		infoHolder.setStatus(EventDeserializationStatus.SUCCESS);
        }
        catch(Throwable th)
        {
            // The full stack trace is logged only at FINE, so it appears only with detailed
            // tracing on.
            if(getLogger().isLoggable(WsLevel.FINE))getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", th);
            // The severe message is also gated by reportFilterFailureInLog, so configuration can
            // silence it; its parameters carry fixed identifier strings, the event's display key
            // and the stringified throwable.
            if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[]{"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "", "", "", "", "", eventDOM.getEventDisplayKey(), StringUtil.stringify(th)});
        	// Any throwable, Error included, ends in FAILED_UNKNOWN_CAUSES, and the method returns
        	// normally instead of rethrowing.
        	infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
        	infoHolder.setFailureCausingException(th);
        	// A failed event is also flagged as for the model, so the holder reports the match
        	// flag and the failure together.
        	infoHolder.setEventForModel(true);
        }
        
        // The exit trace includes the holder's string form, which shows its final state.
        if(getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+infoHolder);
    }


}
