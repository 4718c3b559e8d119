/*
 * Decides whether an incoming event matches any of three event filters of a monitoring model, each
 * by reading four values from the event's XML through fixed paths and comparing them for equality
 * with stored constants. On a match, a filter marks the event as belonging to the model and calls
 * its numbered helpers for the root instance and sequence IDs. It then records a true filter
 * status under its own key, takes the event key from the globalInstanceId attribute, and fills the
 * creation time only if it is still unset. On no match it records a false status. Any Throwable is
 * logged and stored in the EventInfoHolder as a failure, and the event is still marked for the
 * model.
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
 * Holds only private filter methods; the logger, logger name and reportFilterFailureInLog(config)
 * come from the superclass of the same simple name, so the fully qualified name in the extends
 * clause is needed to tell the two apart.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

    /**
     * Results are written into event and eventInfoHolder rather than returned, so callers read the
     * filter status, event key and failure details from those two objects afterwards.
     */
    private void filter_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusENTRY( EventWrapper event, EventInfoHolder eventInfoHolder, Config config )
	{
	    // Held in a local so the catch block's log calls can name this method.
	    String METHOD = "filter_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusENTRY";
		try
		{
		    // The four equality tests are chained with Java's &&, so evaluation stops at the first
		    // mismatch; for example, when eventNature differs from constant55, the bpelId,
		    // processTemplateName and processTemplateValidFrom paths are never read. Each value
		    // passes through xsString_PreservingNull before generalCompEq, so an absent element is
		    // handed on as null rather than as a string. The second argument of every
		    // getScalarValueOf call is the same model-identifying string.
		    if ( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) ) , Constants.constant55 ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) ) , Constants.constant82 ) ).toBoolean() ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) ) , Constants.constant71 ) ).toBoolean() ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) ) , Constants.constant72 ) ).toBoolean() ) ).toBoolean() )
			{
				// The isLoggable guard keeps the logp call from running when FINER tracing is off.
				if (getLogger().isLoggable(WsLevel.FINER))
		            getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusENTRY", "Filter for Verify Occupation StatusENTRY matched!");

		        // The event is marked for the model before the ID helpers run; if a helper throws,
		        // the catch block sets the same flag, so a matched event is marked on either path.
		        eventInfoHolder.setEventForModel(true);

	        	  // The root instance ID is fetched before the sequence ID. The _27 suffix pairs
	        	  // both helpers with this filter alone.
	        	  getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusENTRY_27( event, eventInfoHolder, config);
				  getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusENTRY_27( event, eventInfoHolder, config);
		    	  // The status key joins the monitoring context name and the event name with a
		    	  // double underscore; the no-match branch writes the same key with false, so the
		    	  // status is set on both outcomes.
		    	  event.setEventFilterStatus( "CollateMortgageDetailsSubProcess__IE_Verify_Occupation_StatusENTRY", true );
			      // [1] selects the first CommonBaseEvent, because XPath positions start at 1, so
			      // with several events in one envelope the key comes from the first.
			      event.setEventSpecifiedKey( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) );
			      // A creation time that is already set on the wrapper is kept; the attribute from
			      // the event is read only when none is present.
			      if( event.getCreationTime() == null )
			      {
		    	    event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) );
				  }
		    }
		    else
		    {
		        // An explicit false is stored, not just left unset, so the status for this key is
		        // recorded whether or not the filter matched.
		        event.setEventFilterStatus( "CollateMortgageDetailsSubProcess__IE_Verify_Occupation_StatusENTRY", false );
			    if (getLogger().isLoggable(WsLevel.FINEST))
		            getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusENTRY", "Filter for Verify Occupation StatusENTRY did NOT match!");
			}
		}
		catch ( Throwable t )
		{
		    // The full stack trace goes out only at FINE, apart from the SEVERE message below.
		    if (getLogger().isLoggable(WsLevel.FINE))
		         getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
		    // The SEVERE message needs both the logger level and reportFilterFailureInLog(config)
		    // to allow it, so configuration can silence filter failures while the failure is still
		    // recorded in the holder.
		    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
		    {
			    // Message CWMRT0204E receives the model identifiers, the monitoring context and
			    // event names, the filter condition as readable text, the event's display key and
			    // the stringified throwable.
			    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
			    		"CWMRT0204E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Verify_Occupation_StatusENTRY", "Verify Occupation StatusENTRY", "Verify_Occupation_StatusENTRY/BPELData/wbi:eventNature = 'ENTRY' and Verify_Occupation_StatusENTRY/BPELData/bpc:bpelId = '-908755625' and Verify_Occupation_StatusENTRY/BPELData/bpc:processTemplateName = 'CollateMortgageDetails' and Verify_Occupation_StatusENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:05:04.000'",event.getEventDisplayKey(), StringUtil.stringify(t)});
		    }
		    // The failure is recorded on the holder rather than rethrown, so this method returns
		    // normally even when evaluation fails.
		    eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
		    eventInfoHolder.setFailureCausingException( t );
		    // Setting the event for the model after a failure leaves the event with the model,
		    // where the recorded status and exception can be handled.
		    eventInfoHolder.setEventForModel( true );
		    // The final holder state, including the failure status, is traced at FINER.
		    if (getLogger().isLoggable(WsLevel.FINER))
	            getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder );
		}
	}

    /**
     * Same steps as the ENTRY filter above, but the eventNature test compares against constant59
     * instead of constant55, and its results are stored under the EXIT status key with the _28 ID
     * helpers.
     */
    private void filter_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusEXIT( EventWrapper event, EventInfoHolder eventInfoHolder, Config config )
	{
	    // Names this method in the catch block's log calls.
	    String METHOD = "filter_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusEXIT";
		try
		{
		    // Short-circuit order as in the ENTRY filter: eventNature first, then bpelId,
		    // processTemplateName and processTemplateValidFrom. Only the first comparison uses a
		    // different constant.
		    if ( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) ) , Constants.constant59 ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) ) , Constants.constant82 ) ).toBoolean() ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) ) , Constants.constant71 ) ).toBoolean() ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) ) , Constants.constant72 ) ).toBoolean() ) ).toBoolean() )
			{
				if (getLogger().isLoggable(WsLevel.FINER))
		            getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusEXIT", "Filter for Verify Occupation StatusEXIT matched!");

		        // Set before the helpers so that a throw from either one still leaves the event
		        // marked, through the catch block.
		        eventInfoHolder.setEventForModel(true);

	        	  // Root instance ID before sequence ID, as in the other filters; the _28 helpers
	        	  // are specific to this EXIT filter.
	        	  getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusEXIT_28( event, eventInfoHolder, config);
				  getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusEXIT_28( event, eventInfoHolder, config);
		    	  // Distinct key from the ENTRY filter, so one wrapper can carry separate statuses
		    	  // for both filters.
		    	  event.setEventFilterStatus( "CollateMortgageDetailsSubProcess__IE_Verify_Occupation_StatusEXIT", true );
			      event.setEventSpecifiedKey( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) );
			      // Only an unset creation time is filled in from the first CommonBaseEvent's
			      // attribute.
			      if( event.getCreationTime() == null )
			      {
		    	    event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) );
				  }
		    }
		    else
		    {
		        // A false status under the EXIT key is stored on every mismatch.
		        event.setEventFilterStatus( "CollateMortgageDetailsSubProcess__IE_Verify_Occupation_StatusEXIT", false );
			    if (getLogger().isLoggable(WsLevel.FINEST))
		            getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusEXIT", "Filter for Verify Occupation StatusEXIT did NOT match!");
			}
		}
		catch ( Throwable t )
		{
		    if (getLogger().isLoggable(WsLevel.FINE))
		         getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
		    // Gated on both the SEVERE level and the configuration check, as in the ENTRY filter.
		    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
		    {
			    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
			    		"CWMRT0204E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Verify_Occupation_StatusEXIT", "Verify Occupation StatusEXIT", "Verify_Occupation_StatusEXIT/BPELData/wbi:eventNature = 'EXIT' and Verify_Occupation_StatusEXIT/BPELData/bpc:bpelId = '-908755625' and Verify_Occupation_StatusEXIT/BPELData/bpc:processTemplateName = 'CollateMortgageDetails' and Verify_Occupation_StatusEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:05:04.000'",event.getEventDisplayKey(), StringUtil.stringify(t)});
		    }
		    // The failure is stored on the holder and not rethrown.
		    eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
		    eventInfoHolder.setFailureCausingException( t );
		    eventInfoHolder.setEventForModel( true );
		    if (getLogger().isLoggable(WsLevel.FINER))
	            getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder );
		}
	}

    /**
     * Unlike the two filters above, the second test reads bpc:BPCEventCode rather than bpc:bpelId.
     * Template name and valid-from are matched against constant87 and constant88, and results go
     * to the UnderwriteMortgageSubProcess status key with the _29 helpers.
     */
    private void filter_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessENTRY( EventWrapper event, EventInfoHolder eventInfoHolder, Config config )
	{
	    // Names this method in the catch block's log calls.
	    String METHOD = "filter_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessENTRY";
		try
		{
		    // Order of reads: eventNature (constant55), then BPCEventCode (constant56), then
		    // processTemplateName (constant87), then processTemplateValidFrom (constant88). A
		    // mismatch at any step skips the reads after it.
		    if ( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) ) , Constants.constant55 ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) ) , Constants.constant56 ) ).toBoolean() ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) ) , Constants.constant87 ) ).toBoolean() ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) ) , Constants.constant88 ) ).toBoolean() ) ).toBoolean() )
			{
				if (getLogger().isLoggable(WsLevel.FINER))
		            getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessENTRY", "Filter for UnderwriteMortgageSubProcessENTRY matched!");

		        // Marked before the _29 helpers run, so a helper failure still ends with the event
		        // marked through the catch block.
		        eventInfoHolder.setEventForModel(true);

	        	  // The _29 helpers derive this event's root instance ID and then its sequence ID.
	        	  getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessENTRY_29( event, eventInfoHolder, config);
				  getSequenceID_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessENTRY_29( event, eventInfoHolder, config);
		    	  // Recorded under a key formed from this filter's own context and event names.
		    	  event.setEventFilterStatus( "UnderwriteMortgageSubProcess__IE_UnderwriteMortgageSubProcessENTRY", true );
			      event.setEventSpecifiedKey( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) );
			      // As in the other filters, an existing creation time is kept.
			      if( event.getCreationTime() == null )
			      {
		    	    event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) );
				  }
		    }
		    else
		    {
		        // The false status is written on every mismatch, as in the other two filters.
		        event.setEventFilterStatus( "UnderwriteMortgageSubProcess__IE_UnderwriteMortgageSubProcessENTRY", false );
			    if (getLogger().isLoggable(WsLevel.FINEST))
		            getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessENTRY", "Filter for UnderwriteMortgageSubProcessENTRY did NOT match!");
			}
		}
		catch ( Throwable t )
		{
		    if (getLogger().isLoggable(WsLevel.FINE))
		         getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
		    // Both the SEVERE level and reportFilterFailureInLog(config) must allow it before the
		    // message is written.
		    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
		    {
			    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
			    		"CWMRT0204E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcessENTRY", "UnderwriteMortgageSubProcessENTRY", "UnderwriteMortgageSubProcessENTRY/BPELData/wbi:eventNature = 'ENTRY' and UnderwriteMortgageSubProcessENTRY/BPELData/bpc:BPCEventCode = '21000' and UnderwriteMortgageSubProcessENTRY/BPELData/bpc:processTemplateName = 'UnderwriteMortgage' and UnderwriteMortgageSubProcessENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:06:47.000'",event.getEventDisplayKey(), StringUtil.stringify(t)});
		    }
		    // The failure status, the exception and the model flag are always set together, so
		    // callers find all three on the holder after any throw.
		    eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
		    eventInfoHolder.setFailureCausingException( t );
		    eventInfoHolder.setEventForModel( true );
		    if (getLogger().isLoggable(WsLevel.FINER))
	            getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder );
		}
	}

}
