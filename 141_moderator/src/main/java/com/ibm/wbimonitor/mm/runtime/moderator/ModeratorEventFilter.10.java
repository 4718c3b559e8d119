/*
 * Decides, for three kinds of process event, whether an incoming event is of that kind. It reads
 * four text fields of the event's point data by XPath and requires each one to equal a fixed
 * constant. All three methods share one shape and the same template name and valid-from constants.
 * They differ in the event nature and bpelId constants they test and in the status name they
 * write. On a match a method marks the event for the model, runs its numbered root-instance and
 * sequence helpers, then records a true status, the key and, if absent, the creation time; on a
 * miss it records false. Any throwable is caught inside the method and turned into a failed status
 * on the holder, so no exception leaves a filter.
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
 * Event filters for the RealTimeClaimAdjudicationModule events: each one matches an
 * event, records its filter status and key, and handles any failure.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	
	/**
	 * Matches events whose event nature equals constant36 and whose bpelId, process template name
	 * and template valid-from equal constant39, constant32 and constant33. It returns nothing and
	 * reports its outcome only through event and eventInfoHolder.
	 */
	private void filter_MC_RealTimeClaimAdjudicationModule_IE_Display_997_ResponseCREATED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)	{
		final String METHOD = "filter_MC_RealTimeClaimAdjudicationModule_IE_Display_997_ResponseCREATED";

		try {

			// The four tests are chained with &&, with each partial result wrapped in XsBoolean
			// and turned back into a Java boolean. Evaluation stops at the first field that
			// differs, so an event whose nature does not match is never read for bpelId or the
			// template fields. Each lookup result is cast to String, and a failed cast throws
			// ClassCastException, which lands in the catch block.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant36)).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant39)).toBoolean())).toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant32)).toBoolean())).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant33)).toBoolean())).toBoolean()) {

				// The isLoggable guard skips the logp call when FINER is off. A match is logged at
				// FINER, while a miss below is logged only at the finer FINEST level.
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger()
							.logp(WsLevel.FINER,getLoggerName(),
								METHOD,
								"Filter for Display 997 ResponseCREATED matched!");
				}

                // This is set before the ID helpers run, so the flag is already true if one of
                // them throws.
                eventInfoHolder.setEventForModel(true);


				// The root instance ID is resolved before the sequence ID, and both before the
				// filter status is recorded. If either helper throws, this call never sets the
				// status to true, and the catch block marks the holder FAILED_UNKNOWN_CAUSES
				// instead.
				getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Display_997_ResponseCREATED_16(event, eventInfoHolder, config);

				getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Display_997_ResponseCREATED_16(event, eventInfoHolder, config);


				// The status name is the module and event type joined by a double underscore. The
				// no-match branch writes the same string, so both outcomes land under one key.
				event.setEventFilterStatus("RealTimeClaimAdjudicationModule__IE_Display_997_ResponseCREATED", true);
                // The key comes from the globalInstanceId attribute of the first CommonBaseEvent;
                // the [1] predicate picks the first one when the document holds several.
                event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", String.class));

                // A creation time already on the event is never overwritten. Only when it is null
                // is it read from the first CommonBaseEvent's creationTime attribute, and a null
                // lookup leaves it null.
                if (event.getCreationTime() == null)
                {
                	event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
                }
			} else {
				// On a miss only the status is written; eventForModel, the IDs, the key and the
				// creation time are left as they were.
				event.setEventFilterStatus("RealTimeClaimAdjudicationModule__IE_Display_997_ResponseCREATED", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger()
							.logp(WsLevel.FINEST,getLoggerName(),
								METHOD,
								"Filter for Display 997 ResponseCREATED did NOT match!");
				}
			}

		} catch (Throwable t) {
			// Catching Throwable covers lookup failures, cast errors and Errors alike. The stack
			// trace is written at FINE, separately from the SEVERE report below.
			if (  getLogger().isLoggable(WsLevel.FINE)   )
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD , "stack", t);
			// The SEVERE message is written only when reportFilterFailureInLog(config) also
			// returns true. Its arguments give fixed identifiers for the model, module and event
			// type, the filter condition written out as text, the event's display key and the
			// stringified throwable.
			if ((  getLogger().isLoggable(WsLevel.SEVERE) )&& reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						METHOD,
						"CWMRT0204E",
						new Object[] {
							"ProcessClaim",
							"ProcessClaim",
							"2009-10-31T00:04:34Z",
							"RealTimeClaimAdjudicationModule",
							"RealTimeClaimAdjudicationModule",
							"Display_997_ResponseCREATED",
							"Display 997 ResponseCREATED",
							"Display_997_ResponseCREATED/BPELData/wbi:eventNature = 'CREATED' and Display_997_ResponseCREATED/BPELData/bpc:bpelId = '230567172' and Display_997_ResponseCREATED/BPELData/bpc:processTemplateName = 'RealTimeClaimsAdjudicationProcess' and Display_997_ResponseCREATED/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-10-05 09:45:08.000'",
							event.getEventDisplayKey(),
							StringUtil.stringify(t) });
			}
			// The holder keeps both the status and the throwable, so the failure cause is
			// available later without the exception propagating.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
			eventInfoHolder.setFailureCausingException(t);
			// The event stays marked for the model even though filtering failed, as on the success
			// branch. No filter status is written on this path.
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)){
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
						"Exit: infoHolder="+eventInfoHolder);
			}
		}


	}
	/**
	 * Same check as the CREATED filter, except that the event nature is compared with constant38
	 * instead of constant36. The bpelId and both template fields use the same constants, so the
	 * two filters differ only in the nature they accept.
	 */
	private void filter_MC_RealTimeClaimAdjudicationModule_IE_Display_997_ResponseWI_CREATED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)	{
		final String METHOD = "filter_MC_RealTimeClaimAdjudicationModule_IE_Display_997_ResponseWI_CREATED";

		try {

			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant38)).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant39)).toBoolean())).toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant32)).toBoolean())).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant33)).toBoolean())).toBoolean()) {

				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger()
							.logp(WsLevel.FINER,getLoggerName(),
								METHOD,
								"Filter for Display 997 ResponseWI_CREATED matched!");
				}

                eventInfoHolder.setEventForModel(true);


				// The suffix 17 helpers are this filter's own pair, called in the same
				// root-then-sequence order as in the other filters.
				getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Display_997_ResponseWI_CREATED_17(event, eventInfoHolder, config);

				getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Display_997_ResponseWI_CREATED_17(event, eventInfoHolder, config);


				event.setEventFilterStatus("RealTimeClaimAdjudicationModule__IE_Display_997_ResponseWI_CREATED", true);
                event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", String.class));

                if (event.getCreationTime() == null)
                {
                	event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
                }
			} else {
				// Written under this filter's own status name, so a miss here leaves the CREATED
				// filter's status untouched.
				event.setEventFilterStatus("RealTimeClaimAdjudicationModule__IE_Display_997_ResponseWI_CREATED", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger()
							.logp(WsLevel.FINEST,getLoggerName(),
								METHOD,
								"Filter for Display 997 ResponseWI_CREATED did NOT match!");
				}
			}

		} catch (Throwable t) {
			if (  getLogger().isLoggable(WsLevel.FINE)   )
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD , "stack", t);
			if ((  getLogger().isLoggable(WsLevel.SEVERE) )&& reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						METHOD,
						"CWMRT0204E",
						new Object[] {
							"ProcessClaim",
							"ProcessClaim",
							"2009-10-31T00:04:34Z",
							"RealTimeClaimAdjudicationModule",
							"RealTimeClaimAdjudicationModule",
							"Display_997_ResponseWI_CREATED",
							"Display 997 ResponseWI_CREATED",
							"Display_997_ResponseWI_CREATED/BPELData/wbi:eventNature = 'WI_CREATED' and Display_997_ResponseWI_CREATED/BPELData/bpc:bpelId = '230567172' and Display_997_ResponseWI_CREATED/BPELData/bpc:processTemplateName = 'RealTimeClaimsAdjudicationProcess' and Display_997_ResponseWI_CREATED/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-10-05 09:45:08.000'",
							event.getEventDisplayKey(),
							StringUtil.stringify(t) });
			}
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)){
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
						"Exit: infoHolder="+eventInfoHolder);
			}
		}


	}
	/**
	 * Checks a third event kind: the nature is compared with constant25 and the bpelId with
	 * constant40. The template name and valid-from constants are shared with the two response
	 * filters, so all three accept only events of the same process template.
	 */
	private void filter_MC_RealTimeClaimAdjudicationModule_IE_Submit_Claim_CorrectionENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)	{
		final String METHOD = "filter_MC_RealTimeClaimAdjudicationModule_IE_Submit_Claim_CorrectionENTRY";

		try {

			// As in the other filters, the nature test runs first and skips the three remaining
			// lookups when it fails.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant25)).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant40)).toBoolean())).toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant32)).toBoolean())).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant33)).toBoolean())).toBoolean()) {

				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger()
							.logp(WsLevel.FINER,getLoggerName(),
								METHOD,
								"Filter for Submit Claim CorrectionENTRY matched!");
				}

                eventInfoHolder.setEventForModel(true);


				// These are the suffix 18 helpers. As above, an exception from either one skips
				// the true status, the key and the creation time below.
				getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_Claim_CorrectionENTRY_18(event, eventInfoHolder, config);

				getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_Claim_CorrectionENTRY_18(event, eventInfoHolder, config);


				event.setEventFilterStatus("RealTimeClaimAdjudicationModule__IE_Submit_Claim_CorrectionENTRY", true);
                // The key is read from the same attribute as in the other filters, so an event
                // matched by more than one of them gets the same key each time.
                event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", String.class));

                if (event.getCreationTime() == null)
                {
                	event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
                }
			} else {
				event.setEventFilterStatus("RealTimeClaimAdjudicationModule__IE_Submit_Claim_CorrectionENTRY", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger()
							.logp(WsLevel.FINEST,getLoggerName(),
								METHOD,
								"Filter for Submit Claim CorrectionENTRY did NOT match!");
				}
			}

		} catch (Throwable t) {
			if (  getLogger().isLoggable(WsLevel.FINE)   )
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD , "stack", t);
			if ((  getLogger().isLoggable(WsLevel.SEVERE) )&& reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						METHOD,
						"CWMRT0204E",
						new Object[] {
							"ProcessClaim",
							"ProcessClaim",
							"2009-10-31T00:04:34Z",
							"RealTimeClaimAdjudicationModule",
							"RealTimeClaimAdjudicationModule",
							"Submit_Claim_CorrectionENTRY",
							"Submit Claim CorrectionENTRY",
							"Submit_Claim_CorrectionENTRY/BPELData/wbi:eventNature = 'ENTRY' and Submit_Claim_CorrectionENTRY/BPELData/bpc:bpelId = '406173480' and Submit_Claim_CorrectionENTRY/BPELData/bpc:processTemplateName = 'RealTimeClaimsAdjudicationProcess' and Submit_Claim_CorrectionENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-10-05 09:45:08.000'",
							event.getEventDisplayKey(),
							StringUtil.stringify(t) });
			}
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
			eventInfoHolder.setFailureCausingException(t);
			// Because the flag is set here too, a failed event and a matched event look alike on
			// eventForModel; only the holder's status tells them apart.
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)){
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
						"Exit: infoHolder="+eventInfoHolder);
			}
		}


	}

}
