/*
 * Holds three private event filters, each testing an incoming event wrapper against a fixed
 * four-part equality predicate and recording the outcome on both the wrapper and its
 * EventInfoHolder. Every filter reads four text values from the event by path, compares each with
 * a constant, and joins the results with short-circuit AND, so a failing comparison skips the
 * remaining lookups. A match marks the event as belonging to the model and runs the filter's
 * root-instance and sequence helpers in that order. It then sets the filter status to true, copies
 * globalInstanceId into the event key and fills creationTime only if it is still null. A mismatch
 * only records a false filter status, and any Throwable is logged and turned into a
 * FAILED_UNKNOWN_CAUSES status on the holder. None of the three filters is called from within this
 * class, and they reach the logger and configuration through inherited methods.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import static com.ibm.wbimonitor.mm.runtime.Constants.constant55;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant57;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant58;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant59;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant67;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant68;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

/**
 * Has the same simple name as its moderator filter superclass, which is why the superclass is
 * written with its full package name.
 */
@SuppressWarnings("restriction")
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {


	/**
	 * test the filter on the event.
	 * @param event
	 * @param eventInfoHolder
	 */
	@SuppressWarnings("unused")
	private void filter_MC_MortgageRefinancingMainProcess_IE_Collate_Mortgage_DetailsENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Passed to every log call as the source method, so log entries can be traced to this
		// filter.
		final String METHOD = "filter_MC_MortgageRefinancingMainProcess_IE_Collate_Mortgage_DetailsENTRY";
		
		// Everything, including the path lookups and helper calls, sits inside this try so that
		// any Throwable, even an Error, ends in the failure handling below rather than reaching
		// the caller. The predicate compares the event nature, BPEL id, process template name and
		// template valid-from text, in that order, with constant55, constant67, constant57 and
		// constant58. Each intermediate boolean is wrapped in an XsBoolean and passed through
		// fnBoolean again before the next AND. Because Java's && short-circuits, a non-matching
		// event nature means the other three paths are never read.
		try {
			// predicate evaluation
			if ( 
					fnBoolean((new XsBoolean(fnBoolean((new XsBoolean(fnBoolean((new XsBoolean(fnBoolean( 
			 
						generalCompEq(
																				xsString_PreservingNull( (String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
									"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class
								))
							
							,
																				constant55
							
																				)
						)
						.toBoolean() && 
			 
						fnBoolean( 
			 
						generalCompEq(
																				xsString_PreservingNull( (String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
									"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class
								))
							
							,
																				constant67
							
																				)
						)
						.toBoolean() )
				)
				.toBoolean() && 
			 
						fnBoolean( 
			 
						generalCompEq(
																				xsString_PreservingNull( (String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
									"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class
								))
							
							,
																				constant57
							
																				)
						)
						.toBoolean() )
				)
				.toBoolean() && 
			 
						fnBoolean( 
			 
						generalCompEq(
																				xsString_PreservingNull( (String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
									"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class
								))
							
							,
																				constant58
							
																				)
						)
						.toBoolean() )
				)
				.toBoolean() )
			)).toBoolean()
			) {
				// Checked first so the log call is skipped entirely when FINER is disabled.
				if ( getLogger().isLoggable(WsLevel.FINER) ) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Collate Mortgage DetailsENTRY matched!");
				}
				// Set before the helpers run, so the holder already counts the event for this
				// model even if a helper then throws; the catch block sets it to true as well.
				eventInfoHolder.setEventForModel( true );

				
	 
				// The root instance id is derived first and the sequence id after it; all three
				// filters keep this order.
				getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Collate_Mortgage_DetailsENTRY_10(event, eventInfoHolder, config);
				
	 
				getSequenceID_MC_MortgageRefinancingMainProcess_IE_Collate_Mortgage_DetailsENTRY_10(event, eventInfoHolder, config);
				
				// Reached only after both helpers have returned without throwing; if either
				// throws, control jumps to the catch and no true status is recorded.
				event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_Collate_Mortgage_DetailsENTRY", true);
				// The key comes from the globalInstanceId attribute of the first CommonBaseEvent,
				// and the lookup result is passed on without any check.
				event.setEventSpecifiedKey(
					(String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
						"MortgageRefinancingMM 2009-10-30T11:38:52Z",
						String.class));
				// if the current event has a null creationTime, initialize it here:
				if ( event.getCreationTime() == null  ) {
					// Only a null creation time is replaced, so a value that is already set on the
					// wrapper stays as it was.
					event.setCreationTime(
							(String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"MortgageRefinancingMM 2009-10-30T11:38:52Z",
						String.class));
				}
			
				
			} else {			
				// not a match
				event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_Collate_Mortgage_DetailsENTRY", false);
				// On a mismatch the holder is left untouched; only the wrapper's status for this
				// filter becomes false, and the message uses the finer FINEST level rather than
				// FINER.
				if ( getLogger().isLoggable(WsLevel.FINEST) ) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Collate Mortgage DetailsENTRY did NOT match!");
				}
			}
		} catch (Throwable t) {
			// The full stack trace goes to the log only at FINE; the SEVERE message below carries
			// the exception as a string instead.
			if ( getLogger().isLoggable(WsLevel.FINE) ) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// SEVERE reporting requires both the logger level and the switch checked by
			// reportFilterFailureInLog; if either is off, the failure is still recorded on the
			// holder below but not logged as an error.
			if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) {
				// Message CWMRT0204E receives the model, process and filter identifiers, a
				// readable form of the four-part predicate, the event's display key and the
				// stringified exception.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
					"CWMRT0204E", new Object[] {
					
					"MortgageRefinancingMM",
					"MortgageRefinancingMM",
					"2009-10-30T11:38:52Z",
					"MortgageRefinancingMainProcess",
					"MortgageRefinancingMainProcess",
					"Collate_Mortgage_DetailsENTRY",
					"Collate Mortgage DetailsENTRY",
					"Collate_Mortgage_DetailsENTRY/BPELData/wbi:eventNature = 'ENTRY' and Collate_Mortgage_DetailsENTRY/BPELData/bpc:bpelId = '-209881510' and Collate_Mortgage_DetailsENTRY/BPELData/bpc:processTemplateName = 'MortgageRefinancing' and Collate_Mortgage_DetailsENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 12:52:44.000'",
					event.getEventDisplayKey(),
					StringUtil.stringify(t)
				});
			}
			
			// The holder is marked failed with the exception attached and is still flagged as
			// belonging to this model, so a failing filter is not treated as a non-match. The
			// wrapper's filter status is left unset on this path.
			eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
			eventInfoHolder.setFailureCausingException( t );
			eventInfoHolder.setEventForModel( true );

			// The exit trace is written only on the failure path; normal completion logs no exit
			// message.
			if ( getLogger().isLoggable(WsLevel.FINER) ) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
			}
		}
	}


	/**
	 * test the filter on the event.
	 * @param event
	 * @param eventInfoHolder
	 */
	@SuppressWarnings("unused")
	private void filter_MC_MortgageRefinancingMainProcess_IE_Collate_Mortgage_DetailsEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Works like the Collate Mortgage DetailsENTRY filter, except that the event nature is
		// compared with constant59 instead of constant55, and the EXIT helpers and status key are
		// used.
		final String METHOD = "filter_MC_MortgageRefinancingMainProcess_IE_Collate_Mortgage_DetailsEXIT";
		
		// The comparisons run in the same order and short-circuit the same way; the BPEL id,
		// template name and valid-from constants match those of the ENTRY filter.
		try {
			// predicate evaluation
			if ( 
					fnBoolean((new XsBoolean(fnBoolean((new XsBoolean(fnBoolean((new XsBoolean(fnBoolean( 
			 
						generalCompEq(
																				xsString_PreservingNull( (String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
									"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class
								))
							
							,
																				constant59
							
																				)
						)
						.toBoolean() && 
			 
						fnBoolean( 
			 
						generalCompEq(
																				xsString_PreservingNull( (String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
									"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class
								))
							
							,
																				constant67
							
																				)
						)
						.toBoolean() )
				)
				.toBoolean() && 
			 
						fnBoolean( 
			 
						generalCompEq(
																				xsString_PreservingNull( (String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
									"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class
								))
							
							,
																				constant57
							
																				)
						)
						.toBoolean() )
				)
				.toBoolean() && 
			 
						fnBoolean( 
			 
						generalCompEq(
																				xsString_PreservingNull( (String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
									"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class
								))
							
							,
																				constant58
							
																				)
						)
						.toBoolean() )
				)
				.toBoolean() )
			)).toBoolean()
			) {
				if ( getLogger().isLoggable(WsLevel.FINER) ) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Collate Mortgage DetailsEXIT matched!");
				}
				// As in the ENTRY filter, this flag is set before the helpers run, so it stays
				// true if one of them throws.
				eventInfoHolder.setEventForModel( true );

				
	 
				// The helpers suffixed _11 are called in the same root-then-sequence order as in
				// the other filters.
				getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Collate_Mortgage_DetailsEXIT_11(event, eventInfoHolder, config);
				
	 
				getSequenceID_MC_MortgageRefinancingMainProcess_IE_Collate_Mortgage_DetailsEXIT_11(event, eventInfoHolder, config);
				
				// The status key differs from the ENTRY filter only in its suffix, so both
				// filters' results can be held on the same wrapper.
				event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_Collate_Mortgage_DetailsEXIT", true);
				event.setEventSpecifiedKey(
					(String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
						"MortgageRefinancingMM 2009-10-30T11:38:52Z",
						String.class));
				// if the current event has a null creationTime, initialize it here:
				if ( event.getCreationTime() == null  ) {
					// An earlier creation time wins here too; only a null value is filled from the
					// first CommonBaseEvent.
					event.setCreationTime(
							(String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"MortgageRefinancingMM 2009-10-30T11:38:52Z",
						String.class));
				}
			
				
			} else {			
				// not a match
				event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_Collate_Mortgage_DetailsEXIT", false);
				// A non-match touches only the wrapper's filter status, never the holder.
				if ( getLogger().isLoggable(WsLevel.FINEST) ) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Collate Mortgage DetailsEXIT did NOT match!");
				}
			}
		} catch (Throwable t) {
			if ( getLogger().isLoggable(WsLevel.FINE) ) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// The failure handling mirrors the ENTRY filter; only the identifiers and the
			// predicate text in the message differ.
			if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
					"CWMRT0204E", new Object[] {
					
					"MortgageRefinancingMM",
					"MortgageRefinancingMM",
					"2009-10-30T11:38:52Z",
					"MortgageRefinancingMainProcess",
					"MortgageRefinancingMainProcess",
					"Collate_Mortgage_DetailsEXIT",
					"Collate Mortgage DetailsEXIT",
					"Collate_Mortgage_DetailsEXIT/BPELData/wbi:eventNature = 'EXIT' and Collate_Mortgage_DetailsEXIT/BPELData/bpc:bpelId = '-209881510' and Collate_Mortgage_DetailsEXIT/BPELData/bpc:processTemplateName = 'MortgageRefinancing' and Collate_Mortgage_DetailsEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 12:52:44.000'",
					event.getEventDisplayKey(),
					StringUtil.stringify(t)
				});
			}
			
			// A failure still flags the event for the model, alongside the FAILED_UNKNOWN_CAUSES
			// status and the stored exception.
			eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
			eventInfoHolder.setFailureCausingException( t );
			eventInfoHolder.setEventForModel( true );

			if ( getLogger().isLoggable(WsLevel.FINER) ) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
			}
		}
	}


	/**
	 * test the filter on the event.
	 * @param event
	 * @param eventInfoHolder
	 */
	@SuppressWarnings("unused")
	private void filter_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Works like the Collate Mortgage DetailsENTRY filter, except that the BPEL id is compared
		// with constant68 instead of constant67, so the two ENTRY filters are told apart only by
		// that id.
		final String METHOD = "filter_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageENTRY";
		
		// The event nature, template name and valid-from comparisons reuse constant55, constant57
		// and constant58, and a failed first comparison again skips the remaining path lookups.
		try {
			// predicate evaluation
			if ( 
					fnBoolean((new XsBoolean(fnBoolean((new XsBoolean(fnBoolean((new XsBoolean(fnBoolean( 
			 
						generalCompEq(
																				xsString_PreservingNull( (String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
									"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class
								))
							
							,
																				constant55
							
																				)
						)
						.toBoolean() && 
			 
						fnBoolean( 
			 
						generalCompEq(
																				xsString_PreservingNull( (String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
									"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class
								))
							
							,
																				constant68
							
																				)
						)
						.toBoolean() )
				)
				.toBoolean() && 
			 
						fnBoolean( 
			 
						generalCompEq(
																				xsString_PreservingNull( (String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
									"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class
								))
							
							,
																				constant57
							
																				)
						)
						.toBoolean() )
				)
				.toBoolean() && 
			 
						fnBoolean( 
			 
						generalCompEq(
																				xsString_PreservingNull( (String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
									"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class
								))
							
							,
																				constant58
							
																				)
						)
						.toBoolean() )
				)
				.toBoolean() )
			)).toBoolean()
			) {
				if ( getLogger().isLoggable(WsLevel.FINER) ) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Underwrite MortgageENTRY matched!");
				}
				// Flagged before the _12 helpers run, matching the order used by the other two
				// filters.
				eventInfoHolder.setEventForModel( true );

				
	 
				// If this helper throws, the sequence helper, the true status and the key
				// assignment below are all skipped.
				getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageENTRY_12(event, eventInfoHolder, config);
				
	 
				getSequenceID_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageENTRY_12(event, eventInfoHolder, config);
				
				// A true status here sits beside whatever status the other filters recorded for
				// the same wrapper, because each filter uses its own key.
				event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_Underwrite_MortgageENTRY", true);
				event.setEventSpecifiedKey(
					(String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
						"MortgageRefinancingMM 2009-10-30T11:38:52Z",
						String.class));
				// if the current event has a null creationTime, initialize it here:
				if ( event.getCreationTime() == null  ) {
					// Filled only when still null, so a creation time already present on the
					// wrapper is kept.
					event.setCreationTime(
							(String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"MortgageRefinancingMM 2009-10-30T11:38:52Z",
						String.class));
				}
			
				
			} else {			
				// not a match
				event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_Underwrite_MortgageENTRY", false);
				// This trace appears only when FINEST logging is enabled, the most detailed level
				// used in these filters.
				if ( getLogger().isLoggable(WsLevel.FINEST) ) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Underwrite MortgageENTRY did NOT match!");
				}
			}
		} catch (Throwable t) {
			if ( getLogger().isLoggable(WsLevel.FINE) ) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// The SEVERE error is gated by both the logger level and the configuration switch, as
			// in the other filters.
			if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
					"CWMRT0204E", new Object[] {
					
					"MortgageRefinancingMM",
					"MortgageRefinancingMM",
					"2009-10-30T11:38:52Z",
					"MortgageRefinancingMainProcess",
					"MortgageRefinancingMainProcess",
					"Underwrite_MortgageENTRY",
					"Underwrite MortgageENTRY",
					"Underwrite_MortgageENTRY/BPELData/wbi:eventNature = 'ENTRY' and Underwrite_MortgageENTRY/BPELData/bpc:bpelId = '1384461567' and Underwrite_MortgageENTRY/BPELData/bpc:processTemplateName = 'MortgageRefinancing' and Underwrite_MortgageENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 12:52:44.000'",
					event.getEventDisplayKey(),
					StringUtil.stringify(t)
				});
			}
			
			// The holder records the failure, its cause and model membership; the wrapper's filter
			// status for this filter is not set.
			eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
			eventInfoHolder.setFailureCausingException( t );
			eventInfoHolder.setEventForModel( true );

			// Logs the holder's final state only when FINER is enabled, after all three updates
			// above.
			if ( getLogger().isLoggable(WsLevel.FINER) ) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
			}
		}
	}

}
