/*
 * Decides, for three inbound event types, whether an incoming event wrapper belongs to this
 * monitor model. The first filter checks only the event's extension name. The two process filters
 * compare four event-point fields, read by path, against shared constants. On a match, a filter
 * marks the event for the model, runs the instance-correlation helper and then the row-correlation
 * helper, records a true filter status under its own key, and fills in the event-specified key
 * and, if it is missing, the creation time. A mismatch records a false status, and any Throwable
 * becomes a failed status on the info holder instead of propagating.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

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
 * Declares no fields of its own. All state lives in the EventWrapper and EventInfoHolder passed to
 * each filter, plus the logger, logger name and failure-report setting reached through the
 * same-named base class.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Matches on the extension name alone, with no field comparison. This method only ever sets
	 * values on the holder and never clears them, so an eventForModel flag that is already true
	 * stays true on a mismatch.
	 */
	private  void filter_MC_Claims_Monitoring_Context_IE_Claim_Inbound(final EventWrapper event,EventInfoHolder eventInfoHolder,final Config config) {
		// Used only as the source-method label in every log call below, so it must stay in step
		// with the method name if that is renamed.
		final String METHOD = "filter_MC_Claims_Monitoring_Context_IE_Claim_Inbound";
		try {

			if( event.checkExtensionName( "MyEvent" ) ) {
				
				if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.FINER)) {
					ModeratorEventFilter.getLogger().logp(WsLevel.FINER,
							ModeratorEventFilter.getLoggerName(), METHOD, "Filter for Claim inbound event matched!");
				}
				// This event passed the event filter.
				eventInfoHolder.setEventForModel( true );

				// Set Instance Correlation
				this.getRootInstanceID_MC_Claims_Monitoring_Context_IE_Claim_Inbound_4( event, eventInfoHolder, config );

				// Set Row Correlation
				this.getSequenceID_MC_Claims_Monitoring_Context_IE_Claim_Inbound_4( event, eventInfoHolder, config );

				// Recorded only after both correlation helpers return; if either throws, control
				// jumps to the catch and no status is written for this key. The next lines always
				// overwrite the event-specified key with the first CommonBaseEvent's
				// globalInstanceId. The creation time is filled only when null, so if several
				// filters match one event, the first one to run sets it.
				event.setEventFilterStatus( "Claims_Monitoring_Context__IE_Claim_Inbound", true );
				
				// Compute the key that the event specified.
			 	event.setEventSpecifiedKey( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId" , "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class )  );
				// Compute the creation time of the event if it is not already set.
			 	if( event.getCreationTime() == null ) 
			 		event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime" , "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)  );

			} else {
			
				// Writing false, rather than leaving the key unset, records that this filter ran
				// and rejected the event.
				event.setEventFilterStatus( "Claims_Monitoring_Context__IE_Claim_Inbound", false );
				
				// Rejections log at FINEST, one level below the FINER used for a match, so they
				// appear only in the most detailed trace.
				if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.FINEST)) {
					ModeratorEventFilter.getLogger().logp(WsLevel.FINEST,
							ModeratorEventFilter.getLoggerName(), METHOD, "Filter for Claim inbound event did NOT match!");
				}
				
			}

		} catch(Throwable t) {
			// The full stack goes only to the FINE trace; the SEVERE message below carries the
			// throwable in stringified form instead.
			if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.FINE)) {
				ModeratorEventFilter.getLogger().logp(WsLevel.FINE, ModeratorEventFilter.getLoggerName(), METHOD,
						"stack", t);
			}

			// The SEVERE report needs both the level enabled and reportFilterFailureInLog to
			// return true for this config. Either one off suppresses the message, but the holder
			// updates below still happen.
			if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
				// The arguments, in order, are the model id twice, its version timestamp, the
				// context id and display name, the event id and display name, the filter
				// expression text, the event display key and the stringified throwable. The
				// expression text is empty here because this filter has no expression.
				LoggingUtil.logp(ModeratorEventFilter.getLogger(), WsLevel.SEVERE, ModeratorEventFilter.getLoggerName(), METHOD,  "CWMRT0204E", new Object[] {"ClaimSummaryMM",
						"ClaimSummaryMM", "2009-07-01T16:41:02Z", "Claims_Monitoring_Context" , "Claims Monitoring Context" , "Claim_inbound" , "Claim inbound event", "", event.getEventDisplayKey(), StringUtil.stringify(t) });
			}
			// The failure is recorded, not rethrown: the status and the throwable go on the
			// holder. Then eventForModel is forced true, so a failed event is flagged for this
			// model just as a match would be.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
			eventInfoHolder.setFailureCausingException( t );
			eventInfoHolder.setEventForModel( true );

			// The exit trace depends on the holder's string form to show the status and exception
			// just set.
			if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.FINER)) {
				ModeratorEventFilter.getLogger().logp(WsLevel.FINER,
						ModeratorEventFilter.getLoggerName(), METHOD, "Exit: infoHolder="  + eventInfoHolder);
			}

			
		}
	}
	
	/**
	 * Claims an event only when all four event-point fields equal their constants, then correlates
	 * it with the _5 helpers.
	 */
	private  void filter_MC_ClaimStatusInquiryProcess_IE_Submit_Claim_InquiryENTRY(final EventWrapper event,EventInfoHolder eventInfoHolder,final Config config) {
		final String METHOD = "filter_MC_ClaimStatusInquiryProcess_IE_Submit_Claim_InquiryENTRY";
		try {

			// Four equality tests combined left to right as ((nature and bpelId) and template
			// name) and template valid-from; each partial result is wrapped in XsBoolean and
			// tested again with fnBoolean. Because Java's && short-circuits, once one comparison
			// fails the remaining paths are not read from the event. Each text value passes
			// through xsString_PreservingNull before generalCompEq against a shared constant. This
			// filter and the EXIT filter differ only in the first constant: constant9 here,
			// constant4 there.
			if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()" , "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), com.ibm.wbimonitor.mm.runtime.Constants.constant9)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()" , "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), com.ibm.wbimonitor.mm.runtime.Constants.constant87)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()" , "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), com.ibm.wbimonitor.mm.runtime.Constants.constant88)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()" , "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), com.ibm.wbimonitor.mm.runtime.Constants.constant89)).toBoolean())).toBoolean()) {

				if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.FINER)) {
					ModeratorEventFilter.getLogger().logp(WsLevel.FINER,
							ModeratorEventFilter.getLoggerName(), METHOD, "Filter for Submit Claim InquiryENTRY matched!");
				}
				// This event passed the event filter.
				eventInfoHolder.setEventForModel( true );

				// Set Instance Correlation
				this.getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_Submit_Claim_InquiryENTRY_5( event, eventInfoHolder, config );

				// Set Row Correlation
				this.getSequenceID_MC_ClaimStatusInquiryProcess_IE_Submit_Claim_InquiryENTRY_5( event, eventInfoHolder, config );

				// Same ordering rule as the claim-inbound filter: reached only when both _5
				// correlation helpers complete without throwing.
				event.setEventFilterStatus( "ClaimStatusInquiryProcess__IE_Submit_Claim_InquiryENTRY", true );
				
				// Compute the key that the event specified.
			 	event.setEventSpecifiedKey( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId" , "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class )  );
				// Compute the creation time of the event if it is not already set.
			 	if( event.getCreationTime() == null ) 
			 		event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime" , "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)  );

			} else {
			
				// Records rejection under this filter's own key, leaving the other filters'
				// statuses untouched.
				event.setEventFilterStatus( "ClaimStatusInquiryProcess__IE_Submit_Claim_InquiryENTRY", false );
				
				if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.FINEST)) {
					ModeratorEventFilter.getLogger().logp(WsLevel.FINEST,
							ModeratorEventFilter.getLoggerName(), METHOD, "Filter for Submit Claim InquiryENTRY did NOT match!");
				}
				
			}

		} catch(Throwable t) {
			if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.FINE)) {
				ModeratorEventFilter.getLogger().logp(WsLevel.FINE, ModeratorEventFilter.getLoggerName(), METHOD,
						"stack", t);
			}

			// Reported only when SEVERE is loggable and the config asks for filter failures to be
			// logged.
			if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
				// Here the eighth argument is a fixed text copy of the filter condition. Editing
				// constant9, constant87, constant88 or constant89 does not change this logged
				// text, so the two must be kept in line by hand.
				LoggingUtil.logp(ModeratorEventFilter.getLogger(), WsLevel.SEVERE, ModeratorEventFilter.getLoggerName(), METHOD,  "CWMRT0204E", new Object[] {"ClaimSummaryMM",
						"ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess" , "ClaimStatusInquiryProcess" , "Submit_Claim_InquiryENTRY" , "Submit Claim InquiryENTRY", "Submit_Claim_InquiryENTRY/BPELData/wbi:eventNature = 'ENTRY' and Submit_Claim_InquiryENTRY/BPELData/bpc:bpelId = '2' and Submit_Claim_InquiryENTRY/BPELData/bpc:processTemplateName = 'ClaimStatusInquiryProcess' and Submit_Claim_InquiryENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-05-11 06:25:50.000'", event.getEventDisplayKey(), StringUtil.stringify(t) });
			}
			// As in every filter here, a thrown error ends with a failed status and eventForModel
			// set to true, whichever step threw.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
			eventInfoHolder.setFailureCausingException( t );
			eventInfoHolder.setEventForModel( true );

			if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.FINER)) {
				ModeratorEventFilter.getLogger().logp(WsLevel.FINER,
						ModeratorEventFilter.getLoggerName(), METHOD, "Exit: infoHolder="  + eventInfoHolder);
			}

			
		}
	}
	
	/**
	 * Same as the ENTRY filter except for the event-nature constant, the _6 correlation helpers,
	 * the status key and the log texts.
	 */
	private  void filter_MC_ClaimStatusInquiryProcess_IE_Submit_Claim_InquiryEXIT(final EventWrapper event,EventInfoHolder eventInfoHolder,final Config config) {
		final String METHOD = "filter_MC_ClaimStatusInquiryProcess_IE_Submit_Claim_InquiryEXIT";
		try {

			// Same left-to-right, short-circuiting four-way comparison as the ENTRY filter; only
			// the first test uses constant4 instead of constant9.
			if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()" , "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), com.ibm.wbimonitor.mm.runtime.Constants.constant4)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()" , "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), com.ibm.wbimonitor.mm.runtime.Constants.constant87)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()" , "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), com.ibm.wbimonitor.mm.runtime.Constants.constant88)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()" , "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), com.ibm.wbimonitor.mm.runtime.Constants.constant89)).toBoolean())).toBoolean()) {

				if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.FINER)) {
					ModeratorEventFilter.getLogger().logp(WsLevel.FINER,
							ModeratorEventFilter.getLoggerName(), METHOD, "Filter for Submit Claim InquiryEXIT matched!");
				}
				// This event passed the event filter.
				eventInfoHolder.setEventForModel( true );

				// Set Instance Correlation
				this.getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_Submit_Claim_InquiryEXIT_6( event, eventInfoHolder, config );

				// Set Row Correlation
				this.getSequenceID_MC_ClaimStatusInquiryProcess_IE_Submit_Claim_InquiryEXIT_6( event, eventInfoHolder, config );

				// Written only after both _6 helpers succeed; the key and creation-time rules that
				// follow match the other filters.
				event.setEventFilterStatus( "ClaimStatusInquiryProcess__IE_Submit_Claim_InquiryEXIT", true );
				
				// Compute the key that the event specified.
			 	event.setEventSpecifiedKey( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId" , "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class )  );
				// Compute the creation time of the event if it is not already set.
			 	if( event.getCreationTime() == null ) 
			 		event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime" , "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)  );

			} else {
			
				// A false status under the EXIT key records that this filter ran and rejected the
				// event.
				event.setEventFilterStatus( "ClaimStatusInquiryProcess__IE_Submit_Claim_InquiryEXIT", false );
				
				if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.FINEST)) {
					ModeratorEventFilter.getLogger().logp(WsLevel.FINEST,
							ModeratorEventFilter.getLoggerName(), METHOD, "Filter for Submit Claim InquiryEXIT did NOT match!");
				}
				
			}

		} catch(Throwable t) {
			if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.FINE)) {
				ModeratorEventFilter.getLogger().logp(WsLevel.FINE, ModeratorEventFilter.getLoggerName(), METHOD,
						"stack", t);
			}

			if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
				// The logged condition text is a fixed string and must be edited by hand if the
				// constants used above change.
				LoggingUtil.logp(ModeratorEventFilter.getLogger(), WsLevel.SEVERE, ModeratorEventFilter.getLoggerName(), METHOD,  "CWMRT0204E", new Object[] {"ClaimSummaryMM",
						"ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess" , "ClaimStatusInquiryProcess" , "Submit_Claim_InquiryEXIT" , "Submit Claim InquiryEXIT", "Submit_Claim_InquiryEXIT/BPELData/wbi:eventNature = 'EXIT' and Submit_Claim_InquiryEXIT/BPELData/bpc:bpelId = '2' and Submit_Claim_InquiryEXIT/BPELData/bpc:processTemplateName = 'ClaimStatusInquiryProcess' and Submit_Claim_InquiryEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-05-11 06:25:50.000'", event.getEventDisplayKey(), StringUtil.stringify(t) });
			}
			// The exception is kept on the holder and not rethrown, so the caller sees the failure
			// only through this status.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
			eventInfoHolder.setFailureCausingException( t );
			eventInfoHolder.setEventForModel( true );

			if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.FINER)) {
				ModeratorEventFilter.getLogger().logp(WsLevel.FINER,
						ModeratorEventFilter.getLoggerName(), METHOD, "Exit: infoHolder="  + eventInfoHolder);
			}

			
		}
	}
}
