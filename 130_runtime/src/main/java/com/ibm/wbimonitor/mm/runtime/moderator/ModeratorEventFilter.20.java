/*
 * Filters incoming events for three event types, one private method per type. Each method reads
 * four fields from the event by path and compares each with a constant. When all four match, it
 * flags the event for the model, calls its root-instance and sequence ID helpers, records a true
 * filter status under its own key, sets the event key and fills in a missing creation time. On a
 * mismatch it records a false status. On any Throwable it logs, marks the holder
 * FAILED_UNKNOWN_CAUSES, keeps the cause and still flags the event for the model.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

// Event filters of the mortgage refinancing monitor model: each filter tests an event
// against its expected fields, records the result and reports failures.
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

    /**
     * Leaves its outcome in the event (filter status, key, creation time) and in the holder (model
     * flag, or failure status and cause); it returns nothing and lets no exception out, since the
     * catch takes every Throwable.
     */
    private void filter_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_RejectedEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
		// Passed as the source method name to every log call here, so log records stay tied to
		// this method; keep it in step if the method is renamed.
		final String METHOD = "filter_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_RejectedEXIT";
		// The condition is ((nature && bpelId) && templateName) && validFrom, each part re-wrapped
		// through XsBoolean and fnBoolean; Java's && stops at the first false, so an event whose
		// nature fails is never read for its other three fields. The try also covers the matched
		// branch, so a throw from a path lookup, a comparison or an ID helper reaches the same
		// catch.
		try
		{
			// Filter
			if( fnBoolean(
				   new XsBoolean(
					   fnBoolean(
						   new XsBoolean(
							   fnBoolean(
							        new XsBoolean(
							            fnBoolean(
							                generalCompEq(
							                    xsString_PreservingNull(
							                        (String) event.getScalarValueOf(
							                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
							                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
							                            String.class)),
							                    Constants.constant59)
							            ).toBoolean()
							            &&
							            fnBoolean(
							                generalCompEq(
							                    xsString_PreservingNull(
							                        (String) event.getScalarValueOf(
							                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
							                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
							                            String.class)),
							                    Constants.constant92)
							            ).toBoolean()
							        )
							    ).toBoolean()
							    &&
							    fnBoolean(
							        generalCompEq(
							            xsString_PreservingNull(
							                (String) event.getScalarValueOf(
							                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
							                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
							                    String.class)),
							            Constants.constant87)
							    ).toBoolean()
							 )
							).toBoolean()
							&&
						    fnBoolean(
						        generalCompEq(
						            xsString_PreservingNull(
						            	(String) event.getScalarValueOf(
						                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
						                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
						                    String.class)),
						            Constants.constant88)
						    ).toBoolean()
						)
					).toBoolean()
			   )
			{
				// Reached only when all four comparisons held; the guard skips logp entirely when
				// FINER is off.
				if ( getLogger().isLoggable( WsLevel.FINER ) )
				{
					getLogger().logp(
						WsLevel.FINER,
						getLoggerName(),
						METHOD,
						"Filter for Update Status To RejectedEXIT matched!"
					);
				}
				// Set before the ID helpers run, so the holder is already flagged for the model
				// even if one of them throws.
				eventInfoHolder.setEventForModel(true);
			    // The root instance ID helper runs first, then the sequence ID helper, both with
			    // the same three arguments; the _45 suffix pairs them with this filter.
			    this.getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_RejectedEXIT_45(event, eventInfoHolder, config);
			    this.getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_RejectedEXIT_45(event, eventInfoHolder, config);

				// Records the match under this event type's key. A throw in the following lines
				// lands in the catch, which does not reset this status, so it stays true.
				event.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_Update_Status_To_RejectedEXIT", true);

			    // The event key is the globalInstanceId attribute of the first CommonBaseEvent,
			    // read as a String with the same model string the filter reads use.
			    event.setEventSpecifiedKey(
			    		(String)event.getScalarValueOf(
		                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
		                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
		                            String.class
		                        )
			    	);
			    
			    //Set creationTime on the event if it is not already set.

				if (event.getCreationTime() == null) {
					// Only fills a gap: a creation time already on the event is kept and the
					// creationTime attribute is not read at all.
					event.setCreationTime( (String)event.getScalarValueOf(
		                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
		                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
		                            String.class
		                        ));
				}
			}
			else
			{
				// Any failed comparison ends here; only the filter status is written, and the
				// holder's model flag and status are left untouched.
				event.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_Update_Status_To_RejectedEXIT", false);
				
				// Mismatches log at FINEST, one level finer than the FINER used for a match.
				if ( getLogger().isLoggable( WsLevel.FINEST ) )
				{
					getLogger().logp(
							WsLevel.FINEST,
							getLoggerName(),
							METHOD,
							"Filter for Update Status To RejectedEXIT did NOT match!"
					);
				}
			}
		}
		catch( Throwable t )
		{
			// The full stack trace is written only at FINE; the SEVERE record below carries the
			// throwable only as a string.
			if ( getLogger().isLoggable( WsLevel.FINE ) )
			{
				getLogger().logp(
					WsLevel.FINE,
					getLoggerName(),
					METHOD,
					"stack",
					t
				);
			}
			// isLoggable is tested first, so reportFilterFailureInLog(config) is consulted only
			// when SEVERE is on; both must be true for the message to go out.
			if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog(config) )
			{
				// CWMRT0204E gets ten parameters in fixed order: the model name twice, a timestamp
				// string, the context name twice, the event type name in underscore and spaced
				// forms, the condition as text, the event's display key and the stringified
				// throwable.
				LoggingUtil.logp(
					getLogger(),
					WsLevel.SEVERE,
					getLoggerName(),
					METHOD,
					"CWMRT0204E",
					new Object[] {
							"MortgageRefinancingMM", "MortgageRefinancingMM", 
							"2009-10-30T11:38:52Z",
							"UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess",
							"Update_Status_To_RejectedEXIT", "Update Status To RejectedEXIT",
							"Update_Status_To_RejectedEXIT/BPELData/wbi:eventNature = 'EXIT' and Update_Status_To_RejectedEXIT/BPELData/bpc:bpelId = '-1952286862' and Update_Status_To_RejectedEXIT/BPELData/bpc:processTemplateName = 'UnderwriteMortgage' and Update_Status_To_RejectedEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:06:47.000'",
							event.getEventDisplayKey(),
							StringUtil.stringify(t)
					}
				);
			}
			
			//Filtering failed: mark the event as failed and keep the cause.
			
			eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
			// The cause stays on the holder beside the FAILED_UNKNOWN_CAUSES status, so both are
			// available from the holder after this method returns.
			eventInfoHolder.setFailureCausingException(t);
			// Flags the failed event for the model whether or not the filter would have matched.
			eventInfoHolder.setEventForModel(true);
			
			// The holder's string form is built only when FINER is on, since the concatenation
			// sits inside the guard.
			if ( getLogger().isLoggable( WsLevel.FINER ) )
			{
				getLogger().logp(
					WsLevel.FINER,
					getLoggerName(),
					METHOD,
					"Exit: infoHolder=" + eventInfoHolder
				);
			}
		}
    }
    /**
     * Same steps as the filter above for another event type; its bpelId, template name and
     * valid-from checks use constant93, constant94 and constant95, which the WI_CREATED filter
     * below shares.
     */
    private void filter_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
		// Source method name for the log calls, matching this method's name.
		final String METHOD = "filter_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListEXIT";
		// As above, the try spans the four-way test and the matched branch, and the && chain skips
		// remaining reads once one comparison fails.
		try
		{
			// Filter
			if( fnBoolean(
				   new XsBoolean(
					   fnBoolean(
						   new XsBoolean(
							   fnBoolean(
							        new XsBoolean(
							            fnBoolean(
							                generalCompEq(
							                    xsString_PreservingNull(
							                        (String) event.getScalarValueOf(
							                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
							                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
							                            String.class)),
							                    Constants.constant59)
							            ).toBoolean()
							            &&
							            fnBoolean(
							                generalCompEq(
							                    xsString_PreservingNull(
							                        (String) event.getScalarValueOf(
							                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
							                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
							                            String.class)),
							                    Constants.constant93)
							            ).toBoolean()
							        )
							    ).toBoolean()
							    &&
							    fnBoolean(
							        generalCompEq(
							            xsString_PreservingNull(
							                (String) event.getScalarValueOf(
							                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
							                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
							                    String.class)),
							            Constants.constant94)
							    ).toBoolean()
							 )
							).toBoolean()
							&&
						    fnBoolean(
						        generalCompEq(
						            xsString_PreservingNull(
						            	(String) event.getScalarValueOf(
						                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
						                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
						                    String.class)),
						            Constants.constant95)
						    ).toBoolean()
						)
					).toBoolean()
			   )
			{
				// Only a full match reaches here; the FINER guard keeps message work off when
				// tracing is disabled.
				if ( getLogger().isLoggable( WsLevel.FINER ) )
				{
					getLogger().logp(
						WsLevel.FINER,
						getLoggerName(),
						METHOD,
						"Filter for Check Document ListEXIT matched!"
					);
				}
				// Flagged before the helpers run, so a throw in them still leaves the holder
				// marked for the model.
				eventInfoHolder.setEventForModel(true);
			    // The _46 helpers belong to this filter; root instance ID is resolved before
			    // sequence ID.
			    this.getRootInstanceID_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListEXIT_46(event, eventInfoHolder, config);
			    this.getSequenceID_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListEXIT_46(event, eventInfoHolder, config);

				// The status key uses the double-underscore form of the context and event type
				// names; a later throw leaves it true.
				event.setEventFilterStatus("InitiateMortgageRefinancingSubProcess__IE_Check_Document_ListEXIT", true);

			    // Same key source as the other filters: the first CommonBaseEvent's
			    // globalInstanceId.
			    event.setEventSpecifiedKey(
			    		(String)event.getScalarValueOf(
		                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
		                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
		                            String.class
		                        )
			    	);
			    
			    //Set creationTime on the event if it is not already set.

				if (event.getCreationTime() == null) {
					// Skipped when the event already carries a creation time.
					event.setCreationTime( (String)event.getScalarValueOf(
		                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
		                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
		                            String.class
		                        ));
				}
			}
			else
			{
				// Mismatch: only the false status is stored; holder state is unchanged.
				event.setEventFilterStatus("InitiateMortgageRefinancingSubProcess__IE_Check_Document_ListEXIT", false);
				
				if ( getLogger().isLoggable( WsLevel.FINEST ) )
				{
					getLogger().logp(
							WsLevel.FINEST,
							getLoggerName(),
							METHOD,
							"Filter for Check Document ListEXIT did NOT match!"
					);
				}
			}
		}
		catch( Throwable t )
		{
			// Stack trace only at FINE level.
			if ( getLogger().isLoggable( WsLevel.FINE ) )
			{
				getLogger().logp(
					WsLevel.FINE,
					getLoggerName(),
					METHOD,
					"stack",
					t
				);
			}
			// Short-circuit order means the config check is skipped when SEVERE is off.
			if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog(config) )
			{
				// Condition text and event names differ from the first filter; parameter order is
				// the same.
				LoggingUtil.logp(
					getLogger(),
					WsLevel.SEVERE,
					getLoggerName(),
					METHOD,
					"CWMRT0204E",
					new Object[] {
							"MortgageRefinancingMM", "MortgageRefinancingMM", 
							"2009-10-30T11:38:52Z",
							"InitiateMortgageRefinancingSubProcess", "InitiateMortgageRefinancingSubProcess",
							"Check_Document_ListEXIT", "Check Document ListEXIT",
							"Check_Document_ListEXIT/BPELData/wbi:eventNature = 'EXIT' and Check_Document_ListEXIT/BPELData/bpc:bpelId = '1038292928' and Check_Document_ListEXIT/BPELData/bpc:processTemplateName = 'InitiateMortgageRefinancing' and Check_Document_ListEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:34:37.000'",
							event.getEventDisplayKey(),
							StringUtil.stringify(t)
					}
				);
			}
			
			//Filtering failed: mark the event as failed and keep the cause.
			
			eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
			eventInfoHolder.setFailureCausingException(t);
			// A filter failure still counts the event for the model, as in the other two filters.
			eventInfoHolder.setEventForModel(true);
			
			// Concatenation happens only under the FINER guard.
			if ( getLogger().isLoggable( WsLevel.FINER ) )
			{
				getLogger().logp(
					WsLevel.FINER,
					getLoggerName(),
					METHOD,
					"Exit: infoHolder=" + eventInfoHolder
				);
			}
		}
    }
    /**
     * Identical to the Check_Document_ListEXIT filter except that eventNature is compared with
     * constant65 instead of constant59; its _47 helpers and its own status key keep its results
     * apart.
     */
    private void filter_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListWI_CREATED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
		// Names this method in its log records.
		final String METHOD = "filter_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListWI_CREATED";
		// One catch covers the test and everything done after a match.
		try
		{
			// Filter
			if( fnBoolean(
				   new XsBoolean(
					   fnBoolean(
						   new XsBoolean(
							   fnBoolean(
							        new XsBoolean(
							            fnBoolean(
							                generalCompEq(
							                    xsString_PreservingNull(
							                        (String) event.getScalarValueOf(
							                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
							                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
							                            String.class)),
							                    Constants.constant65)
							            ).toBoolean()
							            &&
							            fnBoolean(
							                generalCompEq(
							                    xsString_PreservingNull(
							                        (String) event.getScalarValueOf(
							                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
							                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
							                            String.class)),
							                    Constants.constant93)
							            ).toBoolean()
							        )
							    ).toBoolean()
							    &&
							    fnBoolean(
							        generalCompEq(
							            xsString_PreservingNull(
							                (String) event.getScalarValueOf(
							                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
							                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
							                    String.class)),
							            Constants.constant94)
							    ).toBoolean()
							 )
							).toBoolean()
							&&
						    fnBoolean(
						        generalCompEq(
						            xsString_PreservingNull(
						            	(String) event.getScalarValueOf(
						                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
						                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
						                    String.class)),
						            Constants.constant95)
						    ).toBoolean()
						)
					).toBoolean()
			   )
			{
				// Every comparison held; trace at FINER only when enabled.
				if ( getLogger().isLoggable( WsLevel.FINER ) )
				{
					getLogger().logp(
						WsLevel.FINER,
						getLoggerName(),
						METHOD,
						"Filter for Check Document ListWI_CREATED matched!"
					);
				}
				// Set first, so the helper calls below run with the holder already flagged.
				eventInfoHolder.setEventForModel(true);
			    // The _47 root instance ID helper runs before its sequence ID counterpart.
			    this.getRootInstanceID_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListWI_CREATED_47(event, eventInfoHolder, config);
			    this.getSequenceID_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListWI_CREATED_47(event, eventInfoHolder, config);

				// A true status here is not undone if a later line throws.
				event.setEventFilterStatus("InitiateMortgageRefinancingSubProcess__IE_Check_Document_ListWI_CREATED", true);

			    // Key taken from the first CommonBaseEvent's globalInstanceId.
			    event.setEventSpecifiedKey(
			    		(String)event.getScalarValueOf(
		                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
		                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
		                            String.class
		                        )
			    	);
			    
			    //Set creationTime on the event if it is not already set.

				if (event.getCreationTime() == null) {
					// Read only when no creation time is set yet.
					event.setCreationTime( (String)event.getScalarValueOf(
		                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
		                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
		                            String.class
		                        ));
				}
			}
			else
			{
				// The false status is the only state written on a mismatch.
				event.setEventFilterStatus("InitiateMortgageRefinancingSubProcess__IE_Check_Document_ListWI_CREATED", false);
				
				// Mismatch trace uses FINEST.
				if ( getLogger().isLoggable( WsLevel.FINEST ) )
				{
					getLogger().logp(
							WsLevel.FINEST,
							getLoggerName(),
							METHOD,
							"Filter for Check Document ListWI_CREATED did NOT match!"
					);
				}
			}
		}
		catch( Throwable t )
		{
			// Full throwable only at FINE.
			if ( getLogger().isLoggable( WsLevel.FINE ) )
			{
				getLogger().logp(
					WsLevel.FINE,
					getLoggerName(),
					METHOD,
					"stack",
					t
				);
			}
			// SEVERE must be enabled and reportFilterFailureInLog(config) true for this record.
			if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog(config) )
			{
				// Same ten-parameter order as the other filters' failure messages.
				LoggingUtil.logp(
					getLogger(),
					WsLevel.SEVERE,
					getLoggerName(),
					METHOD,
					"CWMRT0204E",
					new Object[] {
							"MortgageRefinancingMM", "MortgageRefinancingMM", 
							"2009-10-30T11:38:52Z",
							"InitiateMortgageRefinancingSubProcess", "InitiateMortgageRefinancingSubProcess",
							"Check_Document_ListWI_CREATED", "Check Document ListWI_CREATED",
							"Check_Document_ListWI_CREATED/BPELData/wbi:eventNature = 'WI_CREATED' and Check_Document_ListWI_CREATED/BPELData/bpc:bpelId = '1038292928' and Check_Document_ListWI_CREATED/BPELData/bpc:processTemplateName = 'InitiateMortgageRefinancing' and Check_Document_ListWI_CREATED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:34:37.000'",
							event.getEventDisplayKey(),
							StringUtil.stringify(t)
					}
				);
			}
			
			//Filtering failed: mark the event as failed and keep the cause.
			
			eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
			// Keeps the throwable on the holder next to the failure status.
			eventInfoHolder.setFailureCausingException(t);
			// Still flags the event for the model after a failure.
			eventInfoHolder.setEventForModel(true);
			
			// The holder's string form is built only under this guard.
			if ( getLogger().isLoggable( WsLevel.FINER ) )
			{
				getLogger().logp(
					WsLevel.FINER,
					getLoggerName(),
					METHOD,
					"Exit: infoHolder=" + eventInfoHolder
				);
			}
		}
    }
}
