/*
 * Decides whether an incoming event belongs to one of three event points of this model, and
 * records the outcome on the event wrapper and the EventInfoHolder. Each private method reads four
 * values from the event's eventPointData through XPath lookups and requires all of them to equal
 * values from Constants. On a match it flags the event for the model, runs the per-point
 * root-instance and sequence ID helpers, records a true filter status, sets the event key and
 * fills in a missing creation time. A mismatch only records a false status. Any Throwable is
 * caught, logged and recorded on the holder as a failure, so callers learn of errors through the
 * holder and not through an exception.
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
 * Filter methods for the Variable Annuity New Business event points, which test an incoming event
 * and record the outcome on it.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

	/**
	 * Method filter for event point Conduct Signing Ceremony[EXIT].
	 * 
	 * @param currentEvent The current event being processed.
	 * @param infoHolder The object to hold information about any errors that occurred during the filtering process.
	 */
	private void filter_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyEXIT(EventWrapper currentEvent, 
			EventInfoHolder infoHolder, Config config)
	{
		final String THIS_METHOD = "filter_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyEXIT";
		// Everything below, including the ID helpers called on a match, runs inside this try, so
		// any failure ends in the catch block and is reported through infoHolder instead of being
		// thrown to the caller.
		try
		{

// Requires four equalities: eventNature with constant11, bpelId with constant15,
// processTemplateName with constant9 and processTemplateValidFrom with constant10. The nested
// fnBoolean and XsBoolean calls only turn each partial result back into a boolean. The &&
// operators short-circuit from left to right, so if eventNature differs, the other three paths are
// never read. Each lookup passes the same model key string and asks for a String result.
if( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class)), Constants.constant11)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class)), Constants.constant15)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class)), Constants.constant9)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class)), Constants.constant10)).toBoolean())).toBoolean())
				{
				   // The level check keeps the logger call from running at all when FINER tracing
				   // is off.
				   if( getLogger().isLoggable(WsLevel.FINER) )
				   {
				      getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyEXIT", "Filter for Conduct Signing CeremonyEXIT matched!");
				   }     
				   // The event is flagged for this model before the ID helpers run. If one of them
				   // throws, the holder already carries the flag when control reaches the catch
				   // block, which sets it again anyway.
				   infoHolder.setEventForModel(true);
					// Filter for this event point matched the event.
					// Get the rootInstanceId from the event
	   				getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyEXIT_10(currentEvent, infoHolder, config);
	   				
							// Get the sequenceId from the event
	   				getSequenceID_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyEXIT_10(currentEvent, infoHolder, config);
	   				
					// Set the filter status on the EventWrapper to true.
					currentEvent.setEventFilterStatus("Variable_Annuity_New_Business__IE_Conduct_Signing_CeremonyEXIT", true);
	
					// Set the unique key for the event using the globalInstanceId
					currentEvent.setEventSpecifiedKey((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class));
						
// The creation time is read from the first CommonBaseEvent only when the wrapper has none yet, so
// a value that is already set is kept and not overwritten.
if( currentEvent.getCreationTime() == null )
{
	currentEvent.setCreationTime((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class));
}

						
				}
				else
				{
					// A mismatch records false for this event point and leaves infoHolder
					// untouched. Its model flag and status stay whatever earlier processing set.
					currentEvent.setEventFilterStatus("Variable_Annuity_New_Business__IE_Conduct_Signing_CeremonyEXIT", false);
				   // Misses are traced at FINEST, one level finer than the FINER used for matches,
				   // so they appear only at the most detailed trace setting.
				   if( getLogger().isLoggable(WsLevel.FINEST) )
				   {
				      getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyEXIT", "Filter for Conduct Signing CeremonyEXIT did NOT match!");
				   }
				}
			}
			catch ( Throwable t )
			{
				// Catching Throwable covers errors from the XPath lookups, the comparisons and the
				// ID helpers alike. If the failure comes after setEventFilterStatus(true) has run,
				// that true status stays on the wrapper alongside the failure recorded here.
				if( getLogger().isLoggable(WsLevel.FINE) )
				{
					getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyEXIT", "stack", t );
				}
				// CWMRT0204E is written only when SEVERE is enabled and
				// reportFilterFailureInLog(config) returns true. Otherwise the failure is visible
				// only through infoHolder and the FINE trace.
				if (getLogger().isLoggable(WsLevel.SEVERE) &&
				    reportFilterFailureInLog(config))
				{
                    // The arguments are pairs of identifiers and display names for the model and
                    // the event point, then a readable form of the filter expression, the event's
                    // display key and the stringified Throwable.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyEXIT", "CWMRT0204E", new Object[]{
		  "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Conduct_Signing_CeremonyEXIT", "Conduct Signing CeremonyEXIT", "Conduct_Signing_CeremonyEXIT/BPELData/wbi:eventNature = 'EXIT' and Conduct_Signing_CeremonyEXIT/BPELData/bpc:bpelId = '-581055035' and Conduct_Signing_CeremonyEXIT/BPELData/bpc:processTemplateName = 'VariableAnnuityNewBusiness' and Conduct_Signing_CeremonyEXIT/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 06:27:06.000'", 
		  currentEvent.getEventDisplayKey(), 
		  StringUtil.stringify(t)});					
								
				}
				// Every kind of Throwable maps to the same FAILED_UNKNOWN_CAUSES status, and the
				// Throwable itself is kept on the holder for the caller.
				infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
				infoHolder.setFailureCausingException(t);		
				// A failed event is flagged for this model just as a matched one is, unlike the
				// mismatch branch, which leaves the flag alone.
				infoHolder.setEventForModel(true);
				if( getLogger().isLoggable(WsLevel.FINER) )
				{
				  // This traces the holder's final state, which now carries the failure status and
				  // the exception.
				  getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyEXIT", "Exit: infoHolder=" + infoHolder );				}
			}
		}
	/**
	 * Method filter for event point Variable_Annuity_New_BusinessReply[ENTRY].
	 * 
	 * @param currentEvent The current event being processed.
	 * @param infoHolder The object to hold information about any errors that occurred during the filtering process.
	 */
	private void filter_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyENTRY(EventWrapper currentEvent, 
			EventInfoHolder infoHolder, Config config)
	{
		final String THIS_METHOD = "filter_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyENTRY";
		// Same structure as the Conduct Signing Ceremony filter. Only the compared constants, the
		// ID helpers and the filter-status key differ.
		try
		{

// Compares eventNature with constant7 and bpelId with constant16. processTemplateName and
// processTemplateValidFrom use the same constant9 and constant10 as the other two filters, and the
// same left-to-right short-circuit applies.
if( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class)), Constants.constant7)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class)), Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class)), Constants.constant9)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class)), Constants.constant10)).toBoolean())).toBoolean())
				{
				   if( getLogger().isLoggable(WsLevel.FINER) )
				   {
				      getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyENTRY", "Filter for Variable Annuity New BusinessReplyENTRY matched!");
				   }     
				   // The flag is set before the _11 ID helpers run, which keeps it on the holder
				   // if either helper throws.
				   infoHolder.setEventForModel(true);
					// Filter for this event point matched the event.
					// Get the rootInstanceId from the event
	   				getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyENTRY_11(currentEvent, infoHolder, config);
	   				
							// Get the sequenceId from the event
	   				getSequenceID_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyENTRY_11(currentEvent, infoHolder, config);
	   				
					// Set the filter status on the EventWrapper to true.
					currentEvent.setEventFilterStatus("Variable_Annuity_New_Business__IE_Variable_Annuity_New_BusinessReplyENTRY", true);
	
					// Set the unique key for the event using the globalInstanceId
					currentEvent.setEventSpecifiedKey((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class));
						
// As in the other filters, a creation time already on the wrapper takes precedence over the
// event's creationTime attribute.
if( currentEvent.getCreationTime() == null )
{
	currentEvent.setCreationTime((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class));
}

						
				}
				else
				{
					// The false status is stored under this event point's own key, so it does not
					// touch the status recorded by any other filter.
					currentEvent.setEventFilterStatus("Variable_Annuity_New_Business__IE_Variable_Annuity_New_BusinessReplyENTRY", false);
				   if( getLogger().isLoggable(WsLevel.FINEST) )
				   {
				      getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyENTRY", "Filter for Variable Annuity New BusinessReplyENTRY did NOT match!");
				   }
				}
			}
			catch ( Throwable t )
			{
				// Failure handling matches the other filters: a FINE stack trace, an optional
				// SEVERE message and a FAILED_UNKNOWN_CAUSES status on the holder.
				if( getLogger().isLoggable(WsLevel.FINE) )
				{
					getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyENTRY", "stack", t );
				}
				// As in the other filters, reportFilterFailureInLog(config) decides whether the
				// SEVERE message is written.
				if (getLogger().isLoggable(WsLevel.SEVERE) &&
				    reportFilterFailureInLog(config))
				{
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyENTRY", "CWMRT0204E", new Object[]{
		  "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Variable_Annuity_New_BusinessReplyENTRY", "Variable Annuity New BusinessReplyENTRY", "Variable_Annuity_New_BusinessReplyENTRY/BPELData/wbi:eventNature = 'ENTRY' and Variable_Annuity_New_BusinessReplyENTRY/BPELData/bpc:bpelId = '-808495206' and Variable_Annuity_New_BusinessReplyENTRY/BPELData/bpc:processTemplateName = 'VariableAnnuityNewBusiness' and Variable_Annuity_New_BusinessReplyENTRY/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 06:27:06.000'", 
		  currentEvent.getEventDisplayKey(), 
		  StringUtil.stringify(t)});					
								
				}
				// The holder is marked failed even if the ID helpers had already run successfully
				// before a later step threw.
				infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
				infoHolder.setFailureCausingException(t);		
				// The model flag is set here too, so the failed event stays flagged just as it
				// would after a match.
				infoHolder.setEventForModel(true);
				if( getLogger().isLoggable(WsLevel.FINER) )
				{
				  getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyENTRY", "Exit: infoHolder=" + infoHolder );				}
			}
		}
	/**
	 * Method filter for event point Variable_Annuity_New_BusinessReply[EXIT].
	 * 
	 * @param currentEvent The current event being processed.
	 * @param infoHolder The object to hold information about any errors that occurred during the filtering process.
	 */
	private void filter_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyEXIT(EventWrapper currentEvent, 
			EventInfoHolder infoHolder, Config config)
	{
		final String THIS_METHOD = "filter_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyEXIT";
		// Same structure again, with the _12 ID helpers and its own filter-status key.
		try
		{

// This test differs from the ReplyENTRY test only in the eventNature constant. It uses constant11,
// the same one as the Conduct Signing Ceremony EXIT filter, but that filter compares bpelId with
// constant15 while this one uses constant16.
if( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class)), Constants.constant11)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class)), Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class)), Constants.constant9)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class)), Constants.constant10)).toBoolean())).toBoolean())
				{
				   if( getLogger().isLoggable(WsLevel.FINER) )
				   {
				      getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyEXIT", "Filter for Variable Annuity New BusinessReplyEXIT matched!");
				   }     
				   // The flag is set before the _12 helpers for the same reason as in the other
				   // filters: it must already be present if a helper throws.
				   infoHolder.setEventForModel(true);
					// Filter for this event point matched the event.
					// Get the rootInstanceId from the event
	   				getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyEXIT_12(currentEvent, infoHolder, config);
	   				
							// Get the sequenceId from the event
	   				getSequenceID_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyEXIT_12(currentEvent, infoHolder, config);
	   				
					// Set the filter status on the EventWrapper to true.
					currentEvent.setEventFilterStatus("Variable_Annuity_New_Business__IE_Variable_Annuity_New_BusinessReplyEXIT", true);
	
					// Set the unique key for the event using the globalInstanceId
					currentEvent.setEventSpecifiedKey((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class));
						
// A creation time that is already set is left as it is, and only a missing one is read from the
// first CommonBaseEvent.
if( currentEvent.getCreationTime() == null )
{
	currentEvent.setCreationTime((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class));
}

						
				}
				else
				{
					// The false status goes under the ReplyEXIT key only, so a true status
					// recorded by the ReplyENTRY filter for the same wrapper is unaffected.
					currentEvent.setEventFilterStatus("Variable_Annuity_New_Business__IE_Variable_Annuity_New_BusinessReplyEXIT", false);
				   if( getLogger().isLoggable(WsLevel.FINEST) )
				   {
				      getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyEXIT", "Filter for Variable Annuity New BusinessReplyEXIT did NOT match!");
				   }
				}
			}
			catch ( Throwable t )
			{
				// Any Throwable raised in this filter, including one from the _12 helpers, lands
				// here.
				if( getLogger().isLoggable(WsLevel.FINE) )
				{
					getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyEXIT", "stack", t );
				}
				// The SEVERE message depends on both the log level and the config check.
				if (getLogger().isLoggable(WsLevel.SEVERE) &&
				    reportFilterFailureInLog(config))
				{
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyEXIT", "CWMRT0204E", new Object[]{
		  "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Variable_Annuity_New_BusinessReplyEXIT", "Variable Annuity New BusinessReplyEXIT", "Variable_Annuity_New_BusinessReplyEXIT/BPELData/wbi:eventNature = 'EXIT' and Variable_Annuity_New_BusinessReplyEXIT/BPELData/bpc:bpelId = '-808495206' and Variable_Annuity_New_BusinessReplyEXIT/BPELData/bpc:processTemplateName = 'VariableAnnuityNewBusiness' and Variable_Annuity_New_BusinessReplyEXIT/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 06:27:06.000'", 
		  currentEvent.getEventDisplayKey(), 
		  StringUtil.stringify(t)});					
								
				}
				// The holder gets the same status and exception handling as in the other two
				// filters.
				infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
				infoHolder.setFailureCausingException(t);		
				// The event stays flagged for the model on failure, as it would after a match.
				infoHolder.setEventForModel(true);
				if( getLogger().isLoggable(WsLevel.FINER) )
				{
				  // The final holder state is traced only when FINER is enabled.
				  getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyEXIT", "Exit: infoHolder=" + infoHolder );				}
			}
		}
}
