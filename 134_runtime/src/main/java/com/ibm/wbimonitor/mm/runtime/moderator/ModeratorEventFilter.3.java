/*
 * Runs one incoming event through a fixed, ordered chain of 27 filter methods and records in the
 * shared EventInfoHolder whether the event belongs to this model and how deserialization went.
 * locateValues first copies the extension name out of the event, clears the holder's model flag,
 * then calls each filter in turn. In by-reference mode the chain stops calling filters once one
 * marks the event as for the model. In by-value mode every filter is tried. Any Throwable ends the
 * chain, marks the holder as failed and logs it. getXPathCompiler picks one of two static
 * compilers by the same by-reference setting.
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
 * Specializes the base moderator filter with a model-specific locateValues and with the choice of
 * XPath compiler per passing mode.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter 
{
    // Compiler used in by-reference mode
    private static XPathCompiler xpathCompiler1;
    
    // Compiler used in by-value mode
    private static XPathCompiler xpathCompiler2;

    /**
     * Maps the passing-mode flag to a compiler: false (by value) returns xpathCompiler2 and true
     * (by reference) returns xpathCompiler1, matching the field comments above.
     */
    public XPathCompiler getXPathCompiler(boolean isPassByReference)
    {    	
    	return (!isPassByReference) ? xpathCompiler2 : xpathCompiler1;        
    }    
 
   
    public void locateValues( EventWrapper event, EventInfoHolder eventInfoHolder,
    						  Config config )
    {
    	// Method name passed to every log call below, so entry, exit, stack and error records all
    	// share one tag.
    	final String METHOD = "locateValues";

    	// Guarded so the logp call is skipped unless FINER tracing is on.
    	if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Entry"); //$NON-NLS-1$
        }
    	
    	// In by-value mode every filter is checked, even after one of them has matched.
    	// In by-reference mode the remaining filters are skipped once the event is
    	// known to be for the model.
    	boolean checkAllFilters = (! config.getCapabilityConfig().isPassByReference());

    	// Reads the extensionName attribute of the first CommonBaseEvent as a String and stores it
    	// on the event before any filter runs, so every filter can use it.
    	event.setExtensionName(
    			(String) event.getScalarValueOf( 
    					"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", //$NON-NLS-1$
    					"NewAccountOpeningMM 2010-03-24T20:18:24Z", //$NON-NLS-1$
    					String.class ) );

        // Cleared before the chain so the first guard always passes unless the status is already
        // FAILED_UNKNOWN_CAUSES. It also ensures a flag left over from an earlier pass cannot skip
        // filters.
        eventInfoHolder.setEventForModel(false);        
        // Everything from the first filter through the status update shares one try, so a
        // Throwable from any filter or from determineIfTransferEvent skips all remaining steps and
        // goes to the catch.
        try {
	        // Each step has two guards. In by-reference mode, checkAllFilters is false, so this
	        // one lets the filter run only while no earlier filter has set eventForModel. For
	        // example, if the third filter matches, filters four to 27 are skipped.
	        if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            // This second guard applies in both modes. Once any filter sets
	            // FAILED_UNKNOWN_CAUSES, every later filter is skipped even when checkAllFilters
	            // is true.
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementEXIT(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsENTRY(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsEXIT(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_Submit__X0026__Accept_Arrangement_IE_Check_OFACENTRY(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_Submit__X0026__Accept_Arrangement_IE_Check_OFACEXIT(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_Submit__X0026__Accept_Arrangement_IE_Evaluate_Customer_RiskENTRY(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_Submit__X0026__Accept_Arrangement_IE_Evaluate_Customer_RiskEXIT(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_Submit__X0026__Accept_Arrangement_IE_Ensure_KYC_NormsENTRY(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_Submit__X0026__Accept_Arrangement_IE_Ensure_KYC_NormsEXIT(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerENTRY(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerEXIT(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	// Last of the Submit & Accept Arrangement filters. The ones below use the New
	            	// Account Opening prefix, and list order alone decides which filter can mark
	            	// the event first in by-reference mode.
	            	filter_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementReplyEXIT(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	// First of the New Account Opening filters, under the same two guards as every
	            	// other step.
	            	filter_MC_New_Account_Opening_IE_New_Account_OpeningEXIT(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_New_Account_Opening_IE_Add_ApplicantENTRY(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_New_Account_Opening_IE_Add_ApplicantEXIT(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_New_Account_Opening_IE_Decide_ApplicationENTRY(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_New_Account_Opening_IE_Decide_ApplicationEXIT(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_New_Account_Opening_IE_Configure_Product_ENTRY(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_New_Account_Opening_IE_Configure_Product_EXIT(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_New_Account_Opening_IE_Submit_And_Accept_ArrangementENTRY(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_New_Account_Opening_IE_Submit_And_Accept_ArrangementEXIT(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_New_Account_Opening_IE_Activate_ArrangementENTRY(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_New_Account_Opening_IE_Activate_ArrangementEXIT(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_New_Account_Opening_IE_Notify_CustomerENTRY(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_New_Account_Opening_IE_Notify_CustomerEXIT(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	filter_MC_New_Account_Opening_IE_New_Account_OpeningReplyEXIT(event, eventInfoHolder, config);
	            }
	        }
		    if ( ( ! eventInfoHolder.isEventForModel() ) || checkAllFilters ) {
	            if ( eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
	            	// Final filter in the chain. After it, control always reaches
	            	// determineIfTransferEvent unless something threw.
	            	filter_MC_New_Account_Opening_IE_Approval_Path_Initiated_Event(event, eventInfoHolder, config);
	            }
	        }
            
            // Called with no guard, so it runs whatever the model flag or status is, including
            // after a filter set FAILED_UNKNOWN_CAUSES.
            determineIfTransferEvent (event, eventInfoHolder, config);           
            
            // All filters have run, so a status still at RUNNING means success.
            if ( eventInfoHolder.getStatus() == EventDeserializationStatus.RUNNING ) {
            	// Only RUNNING is promoted. A status that a filter or determineIfTransferEvent
            	// left at any other value, such as FAILED_UNKNOWN_CAUSES, is kept as it is.
            	eventInfoHolder.setStatus(EventDeserializationStatus.SUCCESS);
            }
        }
        catch (Throwable t) {
            // The full stack goes to the log only at FINE. The SEVERE message below carries just
            // the stringified throwable.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
            }
            
            if ( getLogger().isLoggable(WsLevel.SEVERE) ) {
            	
            	// Both SEVERE being loggable and reportFilterFailureInLog(config) must hold for
            	// the CWMRT0204E message to be written. Otherwise the failure is recorded only in
            	// the holder.
            	if (reportFilterFailureInLog( config)) {
	            	// The inserts are the model name twice, a third constant, five empty strings,
	            	// the event's display key and StringUtil.stringify of the throwable, in the
	            	// order the message key expects.
	            	LoggingUtil.logp(getLogger(), 
	            			WsLevel.SEVERE, 
	            			getLoggerName(), 
	            			METHOD, 
	            			"CWMRT0204E",  //$NON-NLS-1$
	                        new Object[] { "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", //$NON-NLS-1$  //$NON-NLS-2$
	                        			   "", "", "", "", "",   //$NON-NLS-1$  //$NON-NLS-2$
	                        			   event.getEventDisplayKey(),
	                        			   StringUtil.stringify(t) }  );                
            	}
            }
            
            // Leaves the holder in a failed state, with the throwable kept for the caller and
            // eventForModel forced to true. This happens whatever the filters had set before the
            // failure.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException( t );
            eventInfoHolder.setEventForModel(true);
        }

        // Exit trace appends the holder itself, so its toString output shows the final status and
        // model flag. It runs on both the normal and the failure path.
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, new StringBuilder("Exit: infoHolder=").append(eventInfoHolder).toString() ); //$NON-NLS-1$
        }

    }
}
