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

// This file is an excerpt of a larger class. It holds the filter methods that match
// incoming events against the Process Claims and RealTime Claims Adjudication process
// steps, record the match result on the event, and handle failures while filtering.
// Members used here but declared in other parts of the class:
//   private void getSequenceID_MC_Process_Claims_IE_Process_LOB_ClaimEXIT_7(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
//   private void getRootInstanceID_MC_Process_Claims_IE_Process_LOB_ClaimEXIT_7(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
//   private void getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessENTRY_8(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
//   private void getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessENTRY_8(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
//   private void getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessEXIT_9(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
//   private void getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessEXIT_9(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
//   private boolean reportFilterFailureInLog(Config config)
//   protected static Logger getLogger()
//   protected static String getLoggerName()
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Tests the event against the Process LOB ClaimEXIT definition and records the outcome on both
	 * the event and the holder. A match sets the model flag, the root instance and sequence ids,
	 * the filter status, the data key and, if missing, the creation time. A miss only records a
	 * false filter status. Any failure is recorded on the holder instead of being thrown.
	 */
	private void filter_MC_Process_Claims_IE_Process_LOB_ClaimEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

	  final String METHOD = "filter_MC_Process_Claims_IE_Process_LOB_ClaimEXIT";

		// The match condition ANDs four equality tests on eventNature, bpelId, processTemplateName
		// and processTemplateValidFrom, so with && a failed test skips the remaining lookups. The
		// text passed in the SEVERE message below is the readable form of the same condition, so
		// keep the two in step. Throwable is caught, not just Exception, so even an Error raised
		// while reading the event or fetching the ids ends in the failure marking below instead of
		// reaching the caller.
		try {
			// Is the Definition a match?
			if ( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)), Constants.constant27 ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)), Constants.constant29 ) ).toBoolean() ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)), Constants.constant23 ) ).toBoolean() ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)), Constants.constant24 ) ).toBoolean() ) ).toBoolean() ) {
				
				// A match is logged at FINER, while a miss is logged at FINEST in the else branch.
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger()
							.logp(
									WsLevel.FINER,
									getLoggerName(),
									"filter_MC_Process_Claims_IE_Process_LOB_ClaimEXIT",
									"Filter for Process LOB ClaimEXIT matched!");
				}

			  // mark this event as matching the model
			  eventInfoHolder.setEventForModel(true);
			  
			  // get the value(s), if any, of the root instance id element(s) 
			  this.getRootInstanceID_MC_Process_Claims_IE_Process_LOB_ClaimEXIT_7(event, eventInfoHolder, config);
			  
			  // get the value(s), if any, of the sequence id element(s)
			  this.getSequenceID_MC_Process_Claims_IE_Process_LOB_ClaimEXIT_7(event, eventInfoHolder, config);

			  // set the fact that the event filter for this Interaction Element matched
			  event.setEventFilterStatus("Process_Claims__IE_Process_LOB_ClaimEXIT",true);
			  
	      // any interaction element matching leads to the dataKey being set if needed
			  event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ProcessClaim 2009-10-31T00:04:34Z",String.class));
			  // A creation time already on the event is kept, so only the first filter to match an
			  // event without one fills it from the first CommonBaseEvent. The data key above is
			  // rewritten on every match, but all three filters here read the same
			  // globalInstanceId attribute.
			  if (event.getCreationTime() == null) {
				  event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProcessClaim 2009-10-31T00:04:34Z",String.class));
			  }

			} else {
				// noted as not for the model so when reparsing we
				// don't have to test again
			  event.setEventFilterStatus("Process_Claims__IE_Process_LOB_ClaimEXIT",false);

				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger()
							.logp(
									WsLevel.FINEST,
									getLoggerName(),
									"filter_MC_Process_Claims_IE_Process_LOB_ClaimEXIT",
									"Filter for Process LOB ClaimEXIT did NOT match!");
				}

			}

		} catch (Throwable t) {

			// The full stack goes to FINE whatever the configuration says, and the SEVERE summary
			// below is decided separately.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger()
						.logp(WsLevel.FINE, getLoggerName(),  "filter_MC_Process_Claims_IE_Process_LOB_ClaimEXIT", "stack", t);
			}

			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				// The SEVERE CWMRT0204E entry is written only when SEVERE is loggable and
				// reportFilterFailureInLog(config) returns true. Its arguments carry the model and
				// version, the context and element ids and names, the readable filter condition,
				// the event's display key and the stringified throwable.
				if (reportFilterFailureInLog(config)) {
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE,  getLoggerName(), "filter_MC_Process_Claims_IE_Process_LOB_ClaimEXIT", "CWMRT0204E", new Object[] { "ProcessClaim",
							"ProcessClaim", "2009-10-31T00:04:34Z", "Process_Claims", "Process Claims", "Process_LOB_ClaimEXIT",
							"Process LOB ClaimEXIT",
							"Process_LOB_ClaimEXIT/BPELData/wbi:eventNature = 'EXIT' and Process_LOB_ClaimEXIT/BPELData/bpc:bpelId = '-746284802' and Process_LOB_ClaimEXIT/BPELData/bpc:processTemplateName = 'ProcessClaims' and Process_LOB_ClaimEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-10-05 12:22:08.000'",
							event.getEventDisplayKey(),
							StringUtil.stringify(t) });
				}
			}

			// mark the cause of failure such that the exception handler
			// can pick it up
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// Status and cause are stored on the holder because this method returns normally after
			// a failure, so the exception handler can only learn of it from here.
			eventInfoHolder.setFailureCausingException(t);
			// The event is flagged for the model on failure, the same as on a match, so it does
			// not look like a non-matching event. Any root instance or sequence id set before the
			// failure stays on the holder. The filter status for this element is recorded only if
			// the failure came after it was set.
			eventInfoHolder.setEventForModel(true);

			// The guard keeps the string concatenation, and with it the holder's toString, off the
			// path when FINER is off.
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger()
						.logp(
								WsLevel.FINER,
								getLoggerName(),
								"filter_MC_Process_Claims_IE_Process_LOB_ClaimEXIT",
								"Exit: infoHolder=" + eventInfoHolder);
			}

		}

	}

	/**
	 * This filter takes the same steps as the Process LOB ClaimEXIT filter, for the RealTime
	 * Claims Adjudication ProcessENTRY element. Its bpelId, template name and validFrom constants
	 * (constant31, constant32, constant33) are shared with the ProcessEXIT filter. Only the
	 * eventNature constant differs, constant25 here against constant27 there, so changing a shared
	 * constant moves both filters.
	 */
	private void filter_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

	  final String METHOD = "filter_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessENTRY";

		try {
			// Is the Definition a match?
			if ( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)), Constants.constant25 ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)), Constants.constant31 ) ).toBoolean() ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)), Constants.constant32 ) ).toBoolean() ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)), Constants.constant33 ) ).toBoolean() ) ).toBoolean() ) {
				
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger()
							.logp(
									WsLevel.FINER,
									getLoggerName(),
									"filter_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessENTRY",
									"Filter for RealTime Claims Adjudication ProcessENTRY matched!");
				}

			  // mark this event as matching the model
			  eventInfoHolder.setEventForModel(true);
			  
			  // get the value(s), if any, of the root instance id element(s) 
			  this.getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessENTRY_8(event, eventInfoHolder, config);
			  
			  // get the value(s), if any, of the sequence id element(s)
			  this.getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessENTRY_8(event, eventInfoHolder, config);

			  // set the fact that the event filter for this Interaction Element matched
			  event.setEventFilterStatus("RealTimeClaimAdjudicationModule__IE_RealTime_Claims_Adjudication_ProcessENTRY",true);
			  
	      // any interaction element matching leads to the dataKey being set if needed
			  event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ProcessClaim 2009-10-31T00:04:34Z",String.class));
			  if (event.getCreationTime() == null) {
				  event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProcessClaim 2009-10-31T00:04:34Z",String.class));
			  }

			} else {
				// noted as not for the model so when reparsing we
				// don't have to test again
			  event.setEventFilterStatus("RealTimeClaimAdjudicationModule__IE_RealTime_Claims_Adjudication_ProcessENTRY",false);

				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger()
							.logp(
									WsLevel.FINEST,
									getLoggerName(),
									"filter_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessENTRY",
									"Filter for RealTime Claims Adjudication ProcessENTRY did NOT match!");
				}

			}

		} catch (Throwable t) {

			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger()
						.logp(WsLevel.FINE, getLoggerName(),  "filter_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessENTRY", "stack", t);
			}

			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				if (reportFilterFailureInLog(config)) {
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE,  getLoggerName(), "filter_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessENTRY", "CWMRT0204E", new Object[] { "ProcessClaim",
							"ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "RealTime_Claims_Adjudication_ProcessENTRY",
							"RealTime Claims Adjudication ProcessENTRY",
							"RealTime_Claims_Adjudication_ProcessENTRY/BPELData/wbi:eventNature = 'ENTRY' and RealTime_Claims_Adjudication_ProcessENTRY/BPELData/bpc:bpelId = '1677380455' and RealTime_Claims_Adjudication_ProcessENTRY/BPELData/bpc:processTemplateName = 'RealTimeClaimsAdjudicationProcess' and RealTime_Claims_Adjudication_ProcessENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-10-05 09:45:08.000'",
							event.getEventDisplayKey(),
							StringUtil.stringify(t) });
				}
			}

			// mark the cause of failure such that the exception handler
			// can pick it up
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// As in the other filters, a failed event is still flagged for the model, alongside
			// its FAILED_UNKNOWN_CAUSES status.
			eventInfoHolder.setEventForModel(true);

			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger()
						.logp(
								WsLevel.FINER,
								getLoggerName(),
								"filter_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessENTRY",
								"Exit: infoHolder=" + eventInfoHolder);
			}

		}

	}

	/**
	 * This filter takes the same steps for the RealTime Claims Adjudication ProcessEXIT element.
	 * It uses the same eventNature constant as the Process LOB ClaimEXIT filter, constant27, and
	 * the other three constants of the ProcessENTRY filter. The two RealTime filters therefore
	 * tell events apart by eventNature alone.
	 */
	private void filter_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

	  final String METHOD = "filter_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessEXIT";

		try {
			// Is the Definition a match?
			if ( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)), Constants.constant27 ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)), Constants.constant31 ) ).toBoolean() ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)), Constants.constant32 ) ).toBoolean() ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)), Constants.constant33 ) ).toBoolean() ) ).toBoolean() ) {
				
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger()
							.logp(
									WsLevel.FINER,
									getLoggerName(),
									"filter_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessEXIT",
									"Filter for RealTime Claims Adjudication ProcessEXIT matched!");
				}

			  // mark this event as matching the model
			  eventInfoHolder.setEventForModel(true);
			  
			  // get the value(s), if any, of the root instance id element(s) 
			  this.getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessEXIT_9(event, eventInfoHolder, config);
			  
			  // get the value(s), if any, of the sequence id element(s)
			  this.getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessEXIT_9(event, eventInfoHolder, config);

			  // set the fact that the event filter for this Interaction Element matched
			  event.setEventFilterStatus("RealTimeClaimAdjudicationModule__IE_RealTime_Claims_Adjudication_ProcessEXIT",true);
			  
	      // any interaction element matching leads to the dataKey being set if needed
			  event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ProcessClaim 2009-10-31T00:04:34Z",String.class));
			  if (event.getCreationTime() == null) {
				  event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProcessClaim 2009-10-31T00:04:34Z",String.class));
			  }

			} else {
				// noted as not for the model so when reparsing we
				// don't have to test again
			  event.setEventFilterStatus("RealTimeClaimAdjudicationModule__IE_RealTime_Claims_Adjudication_ProcessEXIT",false);

				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger()
							.logp(
									WsLevel.FINEST,
									getLoggerName(),
									"filter_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessEXIT",
									"Filter for RealTime Claims Adjudication ProcessEXIT did NOT match!");
				}

			}

		} catch (Throwable t) {

			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger()
						.logp(WsLevel.FINE, getLoggerName(),  "filter_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessEXIT", "stack", t);
			}

			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				if (reportFilterFailureInLog(config)) {
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE,  getLoggerName(), "filter_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessEXIT", "CWMRT0204E", new Object[] { "ProcessClaim",
							"ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "RealTime_Claims_Adjudication_ProcessEXIT",
							"RealTime Claims Adjudication ProcessEXIT",
							"RealTime_Claims_Adjudication_ProcessEXIT/BPELData/wbi:eventNature = 'EXIT' and RealTime_Claims_Adjudication_ProcessEXIT/BPELData/bpc:bpelId = '1677380455' and RealTime_Claims_Adjudication_ProcessEXIT/BPELData/bpc:processTemplateName = 'RealTimeClaimsAdjudicationProcess' and RealTime_Claims_Adjudication_ProcessEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-10-05 09:45:08.000'",
							event.getEventDisplayKey(),
							StringUtil.stringify(t) });
				}
			}

			// mark the cause of failure such that the exception handler
			// can pick it up
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// As in the other filters, a failed event is still flagged for the model, alongside
			// its FAILED_UNKNOWN_CAUSES status.
			eventInfoHolder.setEventForModel(true);

			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger()
						.logp(
								WsLevel.FINER,
								getLoggerName(),
								"filter_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessEXIT",
								"Exit: infoHolder=" + eventInfoHolder);
			}

		}

	}

}
