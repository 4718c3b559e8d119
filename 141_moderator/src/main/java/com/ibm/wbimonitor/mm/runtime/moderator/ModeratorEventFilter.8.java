/*
 * Tests each wrapped monitoring event against fixed conditions and records, per filter key,
 * whether the event matched. Each method reads four text fields from the event's Common Base Event
 * XML through XPath paths (event nature, BPEL id, process template name and template valid-from)
 * and compares them with shared constants. On a match it marks the event as belonging to the
 * model, runs the root-instance and sequence-ID helpers, records a true status, and copies the
 * global instance id and, if unset, the creation time from the first CommonBaseEvent. The
 * EventWrapper and EventInfoHolder are the shared state these methods change; any Throwable ends
 * as a failure status on the holder instead of propagating.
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
 * Implementation of the Moderator event filter.  It is located in the
 * com.ibm.wbimonitor.mm.runtime.moderator package.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * The condition nests three XsBoolean wrappers around Java && operators, so the four
	 * comparisons run left to right and the result is true only when all four are true.
	 */
	private void filter_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

		final String METHOD = "filter_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentENTRY";
		// The try covers both the condition and every matched-branch step, so a failure in an
		// XPath lookup, a comparison or a helper call lands in the catch below.
		try {
			// Event nature, BPEL id, process template name and template valid-from must all match
			if (XPathFunctionsAndOperators
				.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators
					.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators
						.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull(
										(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class)),
									Constants.constant25))
							.toBoolean() && XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull(
										(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class)),
									Constants.constant34))
							.toBoolean()))
						.toBoolean() && XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull(
									(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class)),
								Constants.constant32))
						.toBoolean()))
					.toBoolean() && XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull(
								(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class)),
							Constants.constant33))
					.toBoolean()))
				.toBoolean()) {
				// The logger level check runs before logp so the message is only built and written
				// when FINER is enabled.
				if ( getLogger().isLoggable( WsLevel.FINER )) {getLogger().logp( WsLevel.FINER, getLoggerName(), "filter_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentENTRY","Filter for Build 837 DocumentENTRY matched!");}
				// The event is marked for the model before the ID helpers run, so the mark stays
				// set even if a helper then throws into the catch.
				eventInfoHolder.setEventForModel(true);
				// The root-instance helper runs, then the sequence helper; if either throws, the
				// true status below is never recorded for this key, and the catch takes over.
				getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentENTRY_10(event, eventInfoHolder, config);
				getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentENTRY_10(event, eventInfoHolder, config);
				// The status key is the module name and filter name joined by a double underscore;
				// the EXIT and Submit Claims filters use the same pattern with their own names.
				event.setEventFilterStatus("RealTimeClaimAdjudicationModule__IE_Build_837_DocumentENTRY", true);
				// The event key comes from the globalInstanceId attribute of the first
				// CommonBaseEvent, chosen by the [1] predicate, not from the eventPointData fields
				// tested above.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
				// The creation time is only filled when the wrapper has none, so a value already
				// on the event is kept and never overwritten here.
				if (event.getCreationTime() == null) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
				}
			} else {
				// A false status is written on a non-match, so the filter's key ends up with a
				// recorded value whether or not the event matched, unless an exception skipped it.
				event.setEventFilterStatus("RealTimeClaimAdjudicationModule__IE_Build_837_DocumentENTRY", false);
				if ( getLogger().isLoggable( WsLevel.FINEST )) {getLogger().logp( WsLevel.FINEST, getLoggerName(), "filter_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentENTRY","Filter for Build 837 DocumentENTRY did NOT match!");}
			}
		} catch(Throwable t) {
			// The full stack goes to FINE tracing, separately from the SEVERE message, which
			// carries only the stringified throwable.
			if ( getLogger().isLoggable( WsLevel.FINE )) {getLogger().logp( WsLevel.FINE, getLoggerName(), "filter_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentENTRY", "stack", t );}
			// The SEVERE message is written only when both the level is enabled and
			// reportFilterFailureInLog(config) is true; its arguments name the model, module and
			// filter, give a readable form of the filter condition, and add the event display key
			// and the error text.
			if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog(config) ) LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentENTRY", "CWMRT0204E", 
				new Object[] {
					"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Build_837_DocumentENTRY", "Build 837 DocumentENTRY",
					"Build_837_DocumentENTRY/BPELData/wbi:eventNature = 'ENTRY' and Build_837_DocumentENTRY/BPELData/bpc:bpelId = '1441489184' and Build_837_DocumentENTRY/BPELData/bpc:processTemplateName = 'RealTimeClaimsAdjudicationProcess' and Build_837_DocumentENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-10-05 09:45:08.000'",
					event.getEventDisplayKey(), StringUtil.stringify(t)
				});
			// The failure is reported through the holder's status and stored exception rather than
			// rethrown, so the calling code keeps running and must read the holder to see it.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// The event is still marked for the model on failure, so a failed filter keeps the
			// event, and its failure, attached to this model.
			eventInfoHolder.setEventForModel(true);
			if ( getLogger().isLoggable( WsLevel.FINER )) {getLogger().logp( WsLevel.FINER, getLoggerName(), "filter_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentENTRY","Exit: infoHolder=" + eventInfoHolder);}
		}
    }

	/**
	 * Same structure as the ENTRY filter above; the condition differs only in the first
	 * comparison, where the event nature is compared with constant27 instead of constant25, while
	 * bpelId is still compared with constant34.
	 */
	private void filter_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

		final String METHOD = "filter_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentEXIT";
		try {
			// Because of the && short-circuit, an event whose nature does not equal constant27
			// skips the bpelId, template name and valid-from lookups entirely, and the else branch
			// records false.
			if (XPathFunctionsAndOperators
				.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators
					.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators
						.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull(
										(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class)),
									Constants.constant27))
							.toBoolean() && XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull(
										(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class)),
									Constants.constant34))
							.toBoolean()))
						.toBoolean() && XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull(
									(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class)),
								Constants.constant32))
						.toBoolean()))
					.toBoolean() && XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull(
								(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class)),
							Constants.constant33))
					.toBoolean()))
				.toBoolean()) {
				if ( getLogger().isLoggable( WsLevel.FINER )) {getLogger().logp( WsLevel.FINER, getLoggerName(), "filter_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentEXIT","Filter for Build 837 DocumentEXIT matched!");}
				eventInfoHolder.setEventForModel(true);
				// The helpers called here carry the _11 suffix, pairing them with this EXIT filter
				// just as _10 pairs with the ENTRY filter.
				getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentEXIT_11(event, eventInfoHolder, config);
				getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentEXIT_11(event, eventInfoHolder, config);
				event.setEventFilterStatus("RealTimeClaimAdjudicationModule__IE_Build_837_DocumentEXIT", true);
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
				if (event.getCreationTime() == null) {
					// As in the ENTRY filter, a creation time set by an earlier step is left as it
					// is.
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
				}
			} else {
				// The false status is recorded under this filter's own key, so the ENTRY and EXIT
				// results for one event are kept apart.
				event.setEventFilterStatus("RealTimeClaimAdjudicationModule__IE_Build_837_DocumentEXIT", false);
				if ( getLogger().isLoggable( WsLevel.FINEST )) {getLogger().logp( WsLevel.FINEST, getLoggerName(), "filter_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentEXIT","Filter for Build 837 DocumentEXIT did NOT match!");}
			}
		} catch(Throwable t) {
			if ( getLogger().isLoggable( WsLevel.FINE )) {getLogger().logp( WsLevel.FINE, getLoggerName(), "filter_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentEXIT", "stack", t );}
			// The message arguments follow the same order as the ENTRY filter's, with this
			// filter's name and its EXIT condition text in place of the ENTRY ones.
			if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog(config) ) LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentEXIT", "CWMRT0204E", 
				new Object[] {
					"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Build_837_DocumentEXIT", "Build 837 DocumentEXIT",
					"Build_837_DocumentEXIT/BPELData/wbi:eventNature = 'EXIT' and Build_837_DocumentEXIT/BPELData/bpc:bpelId = '1441489184' and Build_837_DocumentEXIT/BPELData/bpc:processTemplateName = 'RealTimeClaimsAdjudicationProcess' and Build_837_DocumentEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-10-05 09:45:08.000'",
					event.getEventDisplayKey(), StringUtil.stringify(t)
				});
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// Setting the model flag here matches the ENTRY catch, so both filters treat a thrown
			// exception the same way.
			eventInfoHolder.setEventForModel(true);
			if ( getLogger().isLoggable( WsLevel.FINER )) {getLogger().logp( WsLevel.FINER, getLoggerName(), "filter_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentEXIT","Exit: infoHolder=" + eventInfoHolder);}
		}
	}

	/**
	 * This filter tests the event nature against constant25, as the Build 837 ENTRY filter does,
	 * but compares bpelId with constant35 rather than constant34; the BPEL id comparison is the
	 * only one where the two ENTRY filters differ.
	 */
	private void filter_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

		final String METHOD = "filter_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsENTRY";
		try {
			// The template name comparison (constant32) and valid-from comparison (constant33) are
			// the same as in the two Build 837 filters, so all three filters test the same process
			// template.
			if (XPathFunctionsAndOperators
				.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators
					.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators
						.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull(
										(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class)),
									Constants.constant25))
							.toBoolean() && XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull(
										(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class)),
									Constants.constant35))
							.toBoolean()))
						.toBoolean() && XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull(
									(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class)),
								Constants.constant32))
						.toBoolean()))
					.toBoolean() && XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull(
								(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class)),
							Constants.constant33))
					.toBoolean()))
				.toBoolean()) {
				if ( getLogger().isLoggable( WsLevel.FINER )) {getLogger().logp( WsLevel.FINER, getLoggerName(), "filter_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsENTRY","Filter for Submit ClaimsENTRY matched!");}
				eventInfoHolder.setEventForModel(true);
				// This filter's helpers carry the _12 suffix and run before the status is set,
				// with the same ordering effect as in the ENTRY filter.
				getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsENTRY_12(event, eventInfoHolder, config);
				getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsENTRY_12(event, eventInfoHolder, config);
				event.setEventFilterStatus("RealTimeClaimAdjudicationModule__IE_Submit_ClaimsENTRY", true);
				// The event key is taken the same way in all three filters, from the first
				// CommonBaseEvent's globalInstanceId.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
				if (event.getCreationTime() == null) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
				}
			} else {
				// On a non-match only the status and a FINEST trace are written; the holder's
				// model flag is left untouched.
				event.setEventFilterStatus("RealTimeClaimAdjudicationModule__IE_Submit_ClaimsENTRY", false);
				if ( getLogger().isLoggable( WsLevel.FINEST )) {getLogger().logp( WsLevel.FINEST, getLoggerName(), "filter_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsENTRY","Filter for Submit ClaimsENTRY did NOT match!");}
			}
		} catch(Throwable t) {
			if ( getLogger().isLoggable( WsLevel.FINE )) {getLogger().logp( WsLevel.FINE, getLoggerName(), "filter_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsENTRY", "stack", t );}
			// The SEVERE message again depends on reportFilterFailureInLog(config), so setting
			// that false stops the message but not the failure status recorded below.
			if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog(config) ) LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsENTRY", "CWMRT0204E", 
				new Object[] {
					"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Submit_ClaimsENTRY", "Submit ClaimsENTRY",
					"Submit_ClaimsENTRY/BPELData/wbi:eventNature = 'ENTRY' and Submit_ClaimsENTRY/BPELData/bpc:bpelId = '442482583' and Submit_ClaimsENTRY/BPELData/bpc:processTemplateName = 'RealTimeClaimsAdjudicationProcess' and Submit_ClaimsENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-10-05 09:45:08.000'",
					event.getEventDisplayKey(), StringUtil.stringify(t)
				});
			// FAILED_UNKNOWN_CAUSES is set for every caught Throwable, whether it came from an
			// XPath lookup, a comparison or one of the ID helpers.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// As in the other catches, a failing event is still marked for the model, so its
			// failure status stays tied to this model.
			eventInfoHolder.setEventForModel(true);
			// The exit trace prints the holder after its status and exception are set, so the
			// FINER log shows the failed state.
			if ( getLogger().isLoggable( WsLevel.FINER )) {getLogger().logp( WsLevel.FINER, getLoggerName(), "filter_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsENTRY","Exit: infoHolder=" + eventInfoHolder);}
		}
	}
}
