/*
 * Decides, for three kinds of process event, whether an incoming event belongs to the monitor
 * model and, on a match, stamps the event with identifiers. Each private method reads four text
 * values from the event's Common Base Event XML through getScalarValueOf, compares them with
 * constants, and records the outcome on the EventWrapper with setEventFilterStatus under its own
 * key. A match also marks the EventInfoHolder as for the model, calls a matching getRootInstanceID
 * and getSequenceID helper pair, and copies the global instance id and, if absent, the creation
 * time onto the event. Any Throwable is caught and turned into a failed status on the
 * EventInfoHolder instead of being rethrown.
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
 * Extends the shared moderator filter, from which getLogger, getLoggerName and
 * reportFilterFailureInLog are used; the methods here reach other state only through those calls
 * and their three arguments.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Tests whether the event is the underwrite step's exit by comparing event nature with
	 * constant59, bpel id with constant68, template name with constant57 and template valid-from
	 * with constant58. It returns nothing; the outcome is left on event and eventInfoHolder.
	 */
	private void filter_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageEXIT";
		try {
			// The nesting groups as ((nature && bpelId) && templateName) && validFrom, each side
			// converted through fnBoolean. Java's && short-circuits, so once a comparison is false
			// the later paths are not read. How a missing element compares is left to
			// xsString_PreservingNull and generalCompEq. Every lookup passes the same model
			// identifier string as its second argument.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant59)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant68)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant57)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant58)).toBoolean())).toBoolean()) {
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp( WsLevel.FINER, getLoggerName(), "filter_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageEXIT", "Filter for Underwrite MortgageEXIT matched!");
				}
				// Set before the helpers run, so it is true whatever they do. The catch block sets
				// it too, so both a match and a failure leave the event for the model; only a
				// plain non-match leaves this flag untouched.
				eventInfoHolder.setEventForModel(true);
				// The root instance id is resolved before the sequence id. Neither helper returns
				// a value; both get the same three arguments and must write their results through
				// them.
				getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageEXIT_13(event, eventInfoHolder, config);
				getSequenceID_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageEXIT_13(event, eventInfoHolder, config);
				// Recorded only after both helpers finish. If either throws, this key is never set
				// to true and the event carries no filter status for it.
				event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_Underwrite_MortgageEXIT", true);
				// The key is the globalInstanceId attribute of the first CommonBaseEvent, selected
				// by position [1], unlike the condition paths, which have no index.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				// An existing creation time is kept, for example one set by another filter method
				// on the same event. Only an event without one gets the first CommonBaseEvent's
				// creationTime attribute.
				if (event.getCreationTime() == null) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				}
			} else {
				// A non-match is recorded explicitly as false, so the key is present either way,
				// while the EventInfoHolder is left as it was.
				event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_Underwrite_MortgageEXIT", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp( WsLevel.FINEST, getLoggerName(), "filter_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageEXIT", "Filter for Underwrite MortgageEXIT did NOT match!");
				}
			}
		} catch (Throwable t) {
			// Throwable covers errors from the helpers and from the key and creation-time lookups,
			// not only from the condition. The stack trace goes to FINE on its own, whatever the
			// SEVERE setting below.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageEXIT", "stack", t);
			}
			// The SEVERE message is written only when that level is enabled and
			// reportFilterFailureInLog(config) allows it. Its arguments name the model, the
			// monitoring context, the event and the condition text, plus the event display key and
			// the stringified throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageEXIT", "CWMRT0204E", new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "Underwrite_MortgageEXIT", "Underwrite MortgageEXIT", "Underwrite_MortgageEXIT/BPELData/wbi:eventNature = 'EXIT' and Underwrite_MortgageEXIT/BPELData/bpc:bpelId = '1384461567' and Underwrite_MortgageEXIT/BPELData/bpc:processTemplateName = 'MortgageRefinancing' and Underwrite_MortgageEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 12:52:44.000'", event.getEventDisplayKey(), StringUtil.stringify(t) });
			}
			// The failure and its cause are stored on the holder, and the event is still marked
			// for the model, so the caller learns of the failure through the status rather than
			// through an exception.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			// Traces the final holder state, written only on this failure path.
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageEXIT", "Exit: infoHolder=" + eventInfoHolder);
			} 
		}
	}
	/**
	 * Follows the same steps as the underwrite filter, for the reply step's entry: event nature is
	 * compared with constant55 and bpel id with constant69, while template name and valid-from use
	 * the same constant57 and constant58.
	 */
	private void filter_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyENTRY";
		try {
			// Uses the same left-to-right, short-circuiting grouping as the first filter; only the
			// first two constants differ.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant55)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant69)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant57)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant58)).toBoolean())).toBoolean()) {
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp( WsLevel.FINER, getLoggerName(), "filter_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyENTRY", "Filter for Mortgage Refinancing ReplyENTRY matched!");
				}
				eventInfoHolder.setEventForModel(true);
				// Calls the helpers numbered 14, which belong to this event kind, in the same
				// root-then-sequence order as the first filter.
				getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyENTRY_14(event, eventInfoHolder, config);
				getSequenceID_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyENTRY_14(event, eventInfoHolder, config);
				event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_Mortgage_Refinancing_ReplyENTRY", true);
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				if (event.getCreationTime() == null) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				}
			} else {
				event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_Mortgage_Refinancing_ReplyENTRY", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp( WsLevel.FINEST, getLoggerName(), "filter_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyENTRY", "Filter for Mortgage Refinancing ReplyENTRY did NOT match!");
				}
			}
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyENTRY", "stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// The condition text in this message is a fixed literal, not built from the
				// constants, so changing a constant in the check does not change what is logged.
				LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyENTRY", "CWMRT0204E", new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "Mortgage_Refinancing_ReplyENTRY", "Mortgage Refinancing ReplyENTRY", "Mortgage_Refinancing_ReplyENTRY/BPELData/wbi:eventNature = 'ENTRY' and Mortgage_Refinancing_ReplyENTRY/BPELData/bpc:bpelId = '1250588078' and Mortgage_Refinancing_ReplyENTRY/BPELData/bpc:processTemplateName = 'MortgageRefinancing' and Mortgage_Refinancing_ReplyENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 12:52:44.000'", event.getEventDisplayKey(), StringUtil.stringify(t) });
			}
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyENTRY", "Exit: infoHolder=" + eventInfoHolder);
			} 
		}
	}
	/**
	 * Differs from the reply-entry filter only in the event nature constant, constant59, which the
	 * underwrite exit filter also uses. Its bpel id comparison with constant69 is therefore what
	 * tells this event apart from the underwrite exit.
	 */
	private void filter_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyEXIT";
		try {
			// A change to a shared constant affects every filter that uses it: constant57 and
			// constant58 appear in all three conditions, and constant59 in this one and the first.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant59)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant69)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant57)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant58)).toBoolean())).toBoolean()) {
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp( WsLevel.FINER, getLoggerName(), "filter_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyEXIT", "Filter for Mortgage Refinancing ReplyEXIT matched!");
				}
				eventInfoHolder.setEventForModel(true);
				// Calls the helpers numbered 15. An event that passes more than one filter gets
				// each matching method's own helper pair called on the same holder.
				getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyEXIT_15(event, eventInfoHolder, config);
				getSequenceID_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyEXIT_15(event, eventInfoHolder, config);
				event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_Mortgage_Refinancing_ReplyEXIT", true);
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				if (event.getCreationTime() == null) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				}
			} else {
				event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_Mortgage_Refinancing_ReplyEXIT", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp( WsLevel.FINEST, getLoggerName(), "filter_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyEXIT", "Filter for Mortgage Refinancing ReplyEXIT did NOT match!");
				}
			}
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyEXIT", "stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyEXIT", "CWMRT0204E", new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "Mortgage_Refinancing_ReplyEXIT", "Mortgage Refinancing ReplyEXIT", "Mortgage_Refinancing_ReplyEXIT/BPELData/wbi:eventNature = 'EXIT' and Mortgage_Refinancing_ReplyEXIT/BPELData/bpc:bpelId = '1250588078' and Mortgage_Refinancing_ReplyEXIT/BPELData/bpc:processTemplateName = 'MortgageRefinancing' and Mortgage_Refinancing_ReplyEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 12:52:44.000'", event.getEventDisplayKey(), StringUtil.stringify(t) });
			}
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyEXIT", "Exit: infoHolder=" + eventInfoHolder);
			} 
		}
	}
}
