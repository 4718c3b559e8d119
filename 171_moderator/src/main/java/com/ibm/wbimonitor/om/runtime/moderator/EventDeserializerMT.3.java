/*
 * Decides, for seven kinds of human-task event, whether an incoming event belongs to the
 * GlobalHumanTask model. Each private method reads three values from the event's XML through
 * EventWrapper.getScalarValueOf and compares them with values held in Constants. The eventNature
 * text is compared with a value that differs for each method, and the activityKind text with
 * constant18 in all of them. The xsi:type of eventPointData is compared with one of five values,
 * so two pairs of methods share a type check and are told apart only by eventNature. On a match
 * the EventInfoHolder is flagged for the model, given the global instance ID, and filled with root
 * and sequence IDs by per-filter helpers; the event's filter status is written as true or false
 * either way.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.om.runtime.Constants;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import javax.xml.namespace.QName;

// Filter methods for the GlobalHumanTask InlineTask_Schema event types (EXIT, ESCALATED,
// WI_DELETED, FAULTSET, ASSIGNED, FCOMPLETED, STOPPED). Each one tests an incoming event and,
// when it matches, marks it for the model and sets its root and sequence IDs.
public class EventDeserializerMT extends EventDeserializerMTBase {

	/**
	 * Tests one event against the EXIT pattern: nature constant31, kind constant18, type
	 * constant24. It shares the type check with the FAULTSET filter, so only the eventNature
	 * comparison separates the two. Nothing is returned; all results go into eventInfoHolder and
	 * the event's filter status.
	 */
	private void filter_MC_GlobalHumanTask_IE_InlineTask_Schema_EXIT(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {

		// Used only as the source-method argument of the logp calls, so trace records name this
		// filter.
		final String METHOD_NAME = "filter_MC_GlobalHumanTask_IE_InlineTask_Schema_EXIT";

		// event nature, activity kind and event point type must all match
		if (new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
												"GlobalHTMM 2007-06-18T09:54:38", String.class)),
										Constants.constant31)).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()",
												"GlobalHTMM 2007-06-18T09:54:38", String.class)),
										Constants.constant18)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull((QName) currentEvent.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
										"GlobalHTMM 2007-06-18T09:54:38", QName.class)),
								Constants.constant24)).toBoolean()).toBoolean()) {

			// The logp call runs only when FINER is enabled, so a disabled logger costs just this
			// check; a match is logged at FINER, while a miss is logged only at the finer FINEST
			// level.
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(
						WsLevel.FINER,
						getLoggerName(),
						METHOD_NAME,
						"Filter for InlineTask_Schema EXIT matched!");
			}

			// Marks the holder as relevant to the model before any ID is filled in; an event that
			// fails the test leaves the holder untouched by this method.
			eventInfoHolder.setEventForModel(true);
			// The global instance ID is copied first, so the holder already carries it when the
			// root and sequence ID helpers below receive the holder.
			eventInfoHolder.setGlobalInstanceId(currentEvent.getGlobalInstanceId());
			
			// Get the RootInstanceID
			getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXIT_10(currentEvent,eventInfoHolder);

			// Get the SequenceID
			getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXIT_10(currentEvent,eventInfoHolder);
			
			// Set to true only after both ID helpers return; if either throws, this filter key is
			// not marked true for the event.
			currentEvent
					.setEventFilterStatus(
							"InlineTask_Schema_EXITGlobalHumanTask", true);
		} else {
			// The false status is written before the log check, so it is recorded at any logging
			// level; the key is the event type followed by the model name, the same key used on
			// the match branch.
			currentEvent
					.setEventFilterStatus(
							"InlineTask_Schema_EXITGlobalHumanTask", false);
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(
						WsLevel.FINEST,
						getLoggerName(),
						METHOD_NAME,
						"Filter for InlineTask_Schema EXIT did NOT match!");
			}
		}
	}

	/**
	 * Tests one event against the ESCALATED pattern: nature constant32, kind constant18, type
	 * constant33; on a match the holder is filled by the helpers with suffix _11.
	 */
	private void filter_MC_GlobalHumanTask_IE_InlineTask_Schema_ESCALATED(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {

		final String METHOD_NAME = "filter_MC_GlobalHumanTask_IE_InlineTask_Schema_ESCALATED";

		// Java && short-circuits here: if eventNature does not equal constant32, the activityKind
		// path is never queried, and if either of those fails the xsi:type lookup is skipped. The
		// inner conjunction is rewrapped in an XsBoolean and passed through fnBoolean, so the
		// whole test ends as one Java boolean from toBoolean. Example: an event with nature
		// constant32 and kind constant18 but type constant24 fails, because the third test needs
		// constant33.
		if (new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
												"GlobalHTMM 2007-06-18T09:54:38", String.class)),
										Constants.constant32)).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()",
												"GlobalHTMM 2007-06-18T09:54:38", String.class)),
										Constants.constant18)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull((QName) currentEvent.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
										"GlobalHTMM 2007-06-18T09:54:38", QName.class)),
								Constants.constant33)).toBoolean()).toBoolean()) {

			// Same guarded FINER trace as in the other filters; only the message text names the
			// event type.
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(
						WsLevel.FINER,
						getLoggerName(),
						METHOD_NAME,
						"Filter for InlineTask_Schema ESCALATED matched!");
			}

			// Only ever set to true in these methods; no branch in this class sets it to false.
			eventInfoHolder.setEventForModel(true);
			eventInfoHolder.setGlobalInstanceId(currentEvent.getGlobalInstanceId());
			
			// Get the RootInstanceID
			getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ESCALATED_11(currentEvent,eventInfoHolder);

			// Get the SequenceID
			getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ESCALATED_11(currentEvent,eventInfoHolder);
			
			// Written last on the match branch, after the holder has been fully populated.
			currentEvent
					.setEventFilterStatus(
							"InlineTask_Schema_ESCALATEDGlobalHumanTask", true);
		} else {
			// A miss still records a status, so each event carries an explicit true or false for
			// this filter key after the method runs.
			currentEvent
					.setEventFilterStatus(
							"InlineTask_Schema_ESCALATEDGlobalHumanTask", false);
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(
						WsLevel.FINEST,
						getLoggerName(),
						METHOD_NAME,
						"Filter for InlineTask_Schema ESCALATED did NOT match!");
			}
		}
	}

	/**
	 * Tests one event against the WI_DELETED pattern: nature constant34, kind constant18, type
	 * constant26. No other filter here compares the type with constant26.
	 */
	private void filter_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_DELETED(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {

		final String METHOD_NAME = "filter_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_DELETED";

		// Each getScalarValueOf call takes an XPath into the Common Base Event, the same second
		// string used by every lookup in this class, and the class the value is cast to. The
		// xsi:type is fetched as a QName rather than a String and converted by the QName overload
		// of xsString_PreservingNull.
		if (new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
												"GlobalHTMM 2007-06-18T09:54:38", String.class)),
										Constants.constant34)).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()",
												"GlobalHTMM 2007-06-18T09:54:38", String.class)),
										Constants.constant18)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull((QName) currentEvent.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
										"GlobalHTMM 2007-06-18T09:54:38", QName.class)),
								Constants.constant26)).toBoolean()).toBoolean()) {

			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(
						WsLevel.FINER,
						getLoggerName(),
						METHOD_NAME,
						"Filter for InlineTask_Schema WI_DELETED matched!");
			}

			// The holder is flagged before the ID helpers run, so the helpers for suffix _12 see a
			// holder already marked for the model.
			eventInfoHolder.setEventForModel(true);
			eventInfoHolder.setGlobalInstanceId(currentEvent.getGlobalInstanceId());
			
			// Get the RootInstanceID
			getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_DELETED_12(currentEvent,eventInfoHolder);

			// Get the SequenceID
			getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_DELETED_12(currentEvent,eventInfoHolder);
			
			currentEvent
					.setEventFilterStatus(
							"InlineTask_Schema_WI_DELETEDGlobalHumanTask", true);
		} else {
			// Same status key format as on the match branch, with false instead of true.
			currentEvent
					.setEventFilterStatus(
							"InlineTask_Schema_WI_DELETEDGlobalHumanTask", false);
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(
						WsLevel.FINEST,
						getLoggerName(),
						METHOD_NAME,
						"Filter for InlineTask_Schema WI_DELETED did NOT match!");
			}
		}
	}

	/**
	 * Shares type constant24 with the EXIT filter. Example: an event with kind constant18 and type
	 * constant24 matches here only if its nature equals constant35; with nature constant31 it
	 * matches EXIT instead, and with any other nature it matches neither.
	 */
	private void filter_MC_GlobalHumanTask_IE_InlineTask_Schema_FAULTSET(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {

		final String METHOD_NAME = "filter_MC_GlobalHumanTask_IE_InlineTask_Schema_FAULTSET";

		// The eventNature test comes first, so most non-matching events are rejected after one
		// lookup and the other two paths are never evaluated.
		if (new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
												"GlobalHTMM 2007-06-18T09:54:38", String.class)),
										Constants.constant35)).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()",
												"GlobalHTMM 2007-06-18T09:54:38", String.class)),
										Constants.constant18)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull((QName) currentEvent.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
										"GlobalHTMM 2007-06-18T09:54:38", QName.class)),
								Constants.constant24)).toBoolean()).toBoolean()) {

			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(
						WsLevel.FINER,
						getLoggerName(),
						METHOD_NAME,
						"Filter for InlineTask_Schema FAULTSET matched!");
			}

			// As in every filter, marking and the global instance ID come before the root and
			// sequence ID helpers for suffix _13.
			eventInfoHolder.setEventForModel(true);
			eventInfoHolder.setGlobalInstanceId(currentEvent.getGlobalInstanceId());
			
			// Get the RootInstanceID
			getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAULTSET_13(currentEvent,eventInfoHolder);

			// Get the SequenceID
			getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAULTSET_13(currentEvent,eventInfoHolder);
			
			// Success is recorded only once both helpers have returned.
			currentEvent
					.setEventFilterStatus(
							"InlineTask_Schema_FAULTSETGlobalHumanTask", true);
		} else {
			currentEvent
					.setEventFilterStatus(
							"InlineTask_Schema_FAULTSETGlobalHumanTask", false);
			// The FINEST trace for a miss runs after the status is already stored, so logging
			// cannot change the outcome.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(
						WsLevel.FINEST,
						getLoggerName(),
						METHOD_NAME,
						"Filter for InlineTask_Schema FAULTSET did NOT match!");
			}
		}
	}

	/**
	 * Tests one event against the ASSIGNED pattern: nature constant36, kind constant18, type
	 * constant37; on a match the holder is filled by the helpers with suffix _14.
	 */
	private void filter_MC_GlobalHumanTask_IE_InlineTask_Schema_ASSIGNED(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {

		final String METHOD_NAME = "filter_MC_GlobalHumanTask_IE_InlineTask_Schema_ASSIGNED";

		// All three comparisons must hold; a failed eventNature lookup skips the activityKind and
		// xsi:type lookups entirely.
		if (new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
												"GlobalHTMM 2007-06-18T09:54:38", String.class)),
										Constants.constant36)).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()",
												"GlobalHTMM 2007-06-18T09:54:38", String.class)),
										Constants.constant18)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull((QName) currentEvent.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
										"GlobalHTMM 2007-06-18T09:54:38", QName.class)),
								Constants.constant37)).toBoolean()).toBoolean()) {

			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(
						WsLevel.FINER,
						getLoggerName(),
						METHOD_NAME,
						"Filter for InlineTask_Schema ASSIGNED matched!");
			}

			// Sets the model flag in the same order as the other filters, before any ID is
			// derived.
			eventInfoHolder.setEventForModel(true);
			// The global instance ID comes straight from the wrapper, while the root and sequence
			// IDs are left to the per-filter helpers that follow.
			eventInfoHolder.setGlobalInstanceId(currentEvent.getGlobalInstanceId());
			
			// Get the RootInstanceID
			getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ASSIGNED_14(currentEvent,eventInfoHolder);

			// Get the SequenceID
			getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ASSIGNED_14(currentEvent,eventInfoHolder);
			
			currentEvent
					.setEventFilterStatus(
							"InlineTask_Schema_ASSIGNEDGlobalHumanTask", true);
		} else {
			// Records the miss under the ASSIGNED key so this filter's outcome is known even when
			// the event is rejected.
			currentEvent
					.setEventFilterStatus(
							"InlineTask_Schema_ASSIGNEDGlobalHumanTask", false);
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(
						WsLevel.FINEST,
						getLoggerName(),
						METHOD_NAME,
						"Filter for InlineTask_Schema ASSIGNED did NOT match!");
			}
		}
	}

	/**
	 * Tests one event against the FCOMPLETED pattern: nature constant38, kind constant18, type
	 * constant19. It shares the type check with the STOPPED filter, so eventNature alone separates
	 * them.
	 */
	private void filter_MC_GlobalHumanTask_IE_InlineTask_Schema_FCOMPLETED(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {

		final String METHOD_NAME = "filter_MC_GlobalHumanTask_IE_InlineTask_Schema_FCOMPLETED";

		// Example: an event with nature constant39, kind constant18 and type constant19 passes the
		// last two tests but fails the first, so it is rejected here and would match STOPPED.
		if (new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
												"GlobalHTMM 2007-06-18T09:54:38", String.class)),
										Constants.constant38)).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()",
												"GlobalHTMM 2007-06-18T09:54:38", String.class)),
										Constants.constant18)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull((QName) currentEvent.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
										"GlobalHTMM 2007-06-18T09:54:38", QName.class)),
								Constants.constant19)).toBoolean()).toBoolean()) {

			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(
						WsLevel.FINER,
						getLoggerName(),
						METHOD_NAME,
						"Filter for InlineTask_Schema FCOMPLETED matched!");
			}

			// The flag is set before the suffix _15 helpers run, so a holder reaches them already
			// marked for the model.
			eventInfoHolder.setEventForModel(true);
			eventInfoHolder.setGlobalInstanceId(currentEvent.getGlobalInstanceId());
			
			// Get the RootInstanceID
			getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FCOMPLETED_15(currentEvent,eventInfoHolder);

			// Get the SequenceID
			getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FCOMPLETED_15(currentEvent,eventInfoHolder);
			
			// Marked true only after the root and sequence ID helpers complete without throwing.
			currentEvent
					.setEventFilterStatus(
							"InlineTask_Schema_FCOMPLETEDGlobalHumanTask", true);
		} else {
			currentEvent
					.setEventFilterStatus(
							"InlineTask_Schema_FCOMPLETEDGlobalHumanTask", false);
			// Only the miss is traced at FINEST, the most detailed level, so a plain FINER trace
			// shows matches without one line per rejected filter.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(
						WsLevel.FINEST,
						getLoggerName(),
						METHOD_NAME,
						"Filter for InlineTask_Schema FCOMPLETED did NOT match!");
			}
		}
	}

	/**
	 * Tests one event against the STOPPED pattern: nature constant39, kind constant18, type
	 * constant19. The helper suffixes run from _10 to _16 across the seven filters in order, and
	 * this one uses _16.
	 */
	private void filter_MC_GlobalHumanTask_IE_InlineTask_Schema_STOPPED(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {

		final String METHOD_NAME = "filter_MC_GlobalHumanTask_IE_InlineTask_Schema_STOPPED";

		// Identical in shape to the FCOMPLETED test apart from the eventNature constant, so
		// changing the type or kind check in one of the two without the other makes them diverge.
		if (new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
												"GlobalHTMM 2007-06-18T09:54:38", String.class)),
										Constants.constant39)).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()",
												"GlobalHTMM 2007-06-18T09:54:38", String.class)),
										Constants.constant18)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull((QName) currentEvent.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
										"GlobalHTMM 2007-06-18T09:54:38", QName.class)),
								Constants.constant19)).toBoolean()).toBoolean()) {

			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(
						WsLevel.FINER,
						getLoggerName(),
						METHOD_NAME,
						"Filter for InlineTask_Schema STOPPED matched!");
			}

			// Marks the holder, then copies the global instance ID before the suffix _16 helpers
			// are called.
			eventInfoHolder.setEventForModel(true);
			eventInfoHolder.setGlobalInstanceId(currentEvent.getGlobalInstanceId());
			
			// Get the RootInstanceID
			getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_STOPPED_16(currentEvent,eventInfoHolder);

			// Get the SequenceID
			getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_STOPPED_16(currentEvent,eventInfoHolder);
			
			// The true status is written last, after the holder has its root and sequence IDs.
			currentEvent
					.setEventFilterStatus(
							"InlineTask_Schema_STOPPEDGlobalHumanTask", true);
		} else {
			// A rejected event gets a false status under the STOPPED key before the optional
			// FINEST trace.
			currentEvent
					.setEventFilterStatus(
							"InlineTask_Schema_STOPPEDGlobalHumanTask", false);
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(
						WsLevel.FINEST,
						getLoggerName(),
						METHOD_NAME,
						"Filter for InlineTask_Schema STOPPED did NOT match!");
			}
		}
	}

}
