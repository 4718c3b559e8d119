/*
 * Tests each incoming event against three fixed match conditions and records, per condition,
 * whether the event matched. Each condition reads four text fields from the event point data of
 * the event's Common Base Event XML by XPath and compares each with a field of Constants. The
 * event nature and BPEL id comparisons vary between the three filters; the template name and
 * valid-from comparisons are the same in all of them. On a match, a filter flags the holder, runs
 * two ID lookups, stores a true status and sets the event key and, if absent, the creation time.
 * On a mismatch it stores false, and on any Throwable it logs and records a failure in the
 * EventInfoHolder.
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
 * The superclass has the same simple name as this class, so it has to be written fully qualified.
 * The logger accessors, reportFilterFailureInLog and the root-instance and sequence ID lookups are
 * all called as members of this class, with no qualifier.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Returns nothing. The outcome is written as side effects: a boolean filter status on the
	 * event under this filter's key, and the model flag, status and exception on eventInfoHolder.
	 * No exception leaves this method, because every Throwable raised inside is caught below.
	 */
	private void filter_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationWI_CREATED(final EventWrapper event,
	                                                                                      final EventInfoHolder eventInfoHolder,
	                                                                                      final Config config) {
		// Passed as the source method name to every log call, so entries from this filter can be
		// told apart from those of the other two filters.
		final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationWI_CREATED";
		// The try covers the match actions as well as the condition. If a lookup or an XPath read
		// in the match branch throws, control moves to the catch. By then setEventForModel(true)
		// may already have run, but the true filter status has not been stored.
		try {
			// The condition is evaluated as ((eventNature = constant30 and bpelId = constant26)
			// and processTemplateName = constant16) and processTemplateValidFrom = constant17.
			// Each read goes through xsString_PreservingNull and is compared with generalCompEq.
			// Each partial result is wrapped in XsBoolean, passed through fnBoolean and then
			// unwrapped with toBoolean. Java's && stops at the first false operand. For example,
			// if eventNature does not equal constant30, the bpelId, template name and valid-from
			// fields are never read, and the else branch runs. The same model string is passed as
			// the second argument to every getScalarValueOf call.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			                                                       XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			                                                                                                          XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			                                                                                                                                                             XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
			                                                                                                                                                                                                                                           XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
			                                                                                                                                                                                                                                                                                                                             "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
			                                                                                                                                                                                                                                                                                                                             "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
			                                                                                                                                                                                                                                                                                                                             String.class)),
			                                                                                                                                                                                                                                           Constants.constant30)).toBoolean() &&
			                                                                                                                                                             XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
			                                                                                                                                                                                                                                           XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
			                                                                                                                                                                                                                                                                                                                             "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
			                                                                                                                                                                                                                                                                                                                             "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
			                                                                                                                                                                                                                                                                                                                             String.class)),
			                                                                                                                                                                                                                                           Constants.constant26)).toBoolean())).toBoolean() &&
			                                                            XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
			                                                                                                                                          XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
			                                                                                                                                                                                                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
			                                                                                                                                                                                                                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
			                                                                                                                                                                                                                            String.class)),
			                                                                                                                                          Constants.constant16)).toBoolean())).toBoolean() &&
			    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
			                                                                                                                                    "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
			                                                                                                                                    String.class)),
			                                                 Constants.constant17)).toBoolean())).toBoolean()) {
				// The guard means the message is only built and sent when FINER logging is
				// enabled. A match is logged at FINER, one level above the FINEST used for a
				// mismatch.
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER,
					                 getLoggerName(),
					                 METHOD,
					                 "Filter for Cancel Order NotificationWI_CREATED matched!");
				}
				// constraint matched
				eventInfoHolder.setEventForModel(true);
				// The root-instance lookup runs first and the sequence lookup second. Both receive
				// the same event, holder and config. If either one throws, the catch below records
				// the failure, and the filter status for this key is not set to true.
				getRootInstanceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationWI_CREATED_13(event,
				                                                                                       eventInfoHolder,
				                                                                                       config);
				// This call is reached only if the root-instance lookup above returned normally.
				getSequenceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationWI_CREATED_13(event,
				                                                                                   eventInfoHolder,
				                                                                                   config);
				// The key here must be the same string as the one used in the else branch. If it
				// differs, a match and a mismatch are recorded under two different entries.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_Cancel_Order_NotificationWI_CREATED", true);
				// Reads the globalInstanceId attribute of the first CommonBaseEvent, using index
				// [1], whereas the condition paths above carry no index. All three filters in this
				// file read the same attribute. So if several of them match one event, each call
				// stores the same value again.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
				                                                           "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
				                                                           String.class));
				// set creation time as event timestamp, if timestamp not already set
				if (event.getCreationTime() == null) {
					// Copies the creationTime attribute of the first CommonBaseEvent only when no
					// creation time is set yet. A timestamp that is already present, for instance
					// one stored by another filter that matched the same event, is kept unchanged.
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
					                                                      "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
					                                                      String.class));
				}
			}
			else {
				// Stores false under the same key as the match branch. This way a mismatch is
				// recorded explicitly, instead of leaving the key absent on the event.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_Cancel_Order_NotificationWI_CREATED", false);
				// A mismatch is the common case for any single filter, so it is logged only at the
				// finest level.
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST,
					                 getLoggerName(),
					                 METHOD,
					                 "Filter for Cancel Order NotificationWI_CREATED did NOT match!");
				}
			}
		}
		catch (final Throwable t) {
			// The full stack trace goes to FINE through the throwable overload of logp. This does
			// not depend on config, unlike the SEVERE entry below.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE,
				                 getLoggerName(),
				                 METHOD,
				                 "stack",
				                 t);
			}
			// A SEVERE entry is written only when both checks pass: SEVERE is loggable, and
			// reportFilterFailureInLog(config) returns true. Because of the && order, the config
			// is consulted only when SEVERE is already enabled.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// Logs message CWMRT0204E with ten parameters: model name, version timestamp, two
				// process names, filter id, filter display name, the condition as readable text,
				// the event's display key, and the stringified throwable. The condition text is a
				// separate literal. Editing the comparisons in the code above leaves this text as
				// it is.
				LoggingUtil.logp(getLogger(),
				                 WsLevel.SEVERE,
				                 getLoggerName(),
				                 METHOD,
				                 "CWMRT0204E",
				                 new Object[] { "OrderFeasibilityProcessMM",
				                                "OrderFeasibilityProcess",
				                                "2009-06-22T20:11:50Z",
				                                "OrderFeasibilityProcess",
				                                "OrderFeasibilityProcess",
				                                "Cancel_Order_NotificationWI_CREATED",
				                                "Cancel Order NotificationWI_CREATED",
				                                "Cancel_Order_NotificationWI_CREATED/BPELData/wbi:eventNature "
				                                + "= 'WI_CREATED' and Cancel_Order_NotificationWI_CREATED/BPELData/bpc:bpelId "
				                                + "= '26' and Cancel_Order_NotificationWI_CREATED/BPELData/bpc:processTemplateName "
				                                + "= 'OrderFeasibilityProcess' and Cancel_Order_NotificationWI_CREATED/BPELData/bpc:processTemplateValidFrom "
				                                + "= 'Mon 2009-06-01 09:52:00.000'",
				                                event.getEventDisplayKey(),
				                                StringUtil.stringify(t)
				               });
			}
			// problem with event?
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// Keeps the throwable next to the FAILED_UNKNOWN_CAUSES status set just above. Whoever
			// reads the holder afterwards then has both the status and its cause.
			eventInfoHolder.setFailureCausingException(t);
			// The model flag is set to true on failure as well as on a match. After this method
			// runs, a clean mismatch is the only outcome that leaves the flag as it was before.
			eventInfoHolder.setEventForModel(true);
			// The exit trace prints the holder with its new status and exception. It is written
			// only on the failure path; a normal match or mismatch leaves no exit entry.
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER,
				                 getLoggerName(),
				                 METHOD,
				                 "Exit: infoHolder=" + eventInfoHolder);
			}
		}
	}

	/**
	 * Runs the same steps as the Cancel Order filter above, for the Display Order
	 * SubmissionWI_CREATED condition. It stores its result under its own status key. Every
	 * Throwable is caught, so callers read the outcome from the event and the holder, not from an
	 * exception.
	 */
	private void filter_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionWI_CREATED(final EventWrapper event,
	                                                                                     final EventInfoHolder eventInfoHolder,
	                                                                                     final Config config) {
		// Used as the method name in every log entry from this filter.
		final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionWI_CREATED";
		// As above, the ID lookups and XPath reads in the match branch sit inside this try. A
		// failure there is recorded as a filter failure, with the model flag already set to true.
		try {
			// The four comparisons are nested as ((eventNature = constant30 and bpelId =
			// constant31) and processTemplateName = constant16) and processTemplateValidFrom =
			// constant17. Only the bpelId constant differs from the Cancel Order filter, which
			// shares constant30 for eventNature. The Display Order SubmissionCREATED filter below
			// shares constant31 but compares eventNature with constant29. Short-circuiting skips
			// the later reads once one comparison fails. For example, an event whose eventNature
			// equals constant30 and whose bpelId equals constant26 passes the first check, fails
			// here at the second, and lands in the else branch.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			                                                       XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			                                                                                                          XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			                                                                                                                                                             XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
			                                                                                                                                                                                                                                           XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
			                                                                                                                                                                                                                                                                                                                             "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
			                                                                                                                                                                                                                                                                                                                             "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
			                                                                                                                                                                                                                                                                                                                             String.class)),
			                                                                                                                                                                                                                                           Constants.constant30)).toBoolean() &&
			                                                                                                                                                             XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
			                                                                                                                                                                                                                                           XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
			                                                                                                                                                                                                                                                                                                                             "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
			                                                                                                                                                                                                                                                                                                                             "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
			                                                                                                                                                                                                                                                                                                                             String.class)),
			                                                                                                                                                                                                                                           Constants.constant31)).toBoolean())).toBoolean() &&
			                                                            XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
			                                                                                                                                          XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
			                                                                                                                                                                                                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
			                                                                                                                                                                                                                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
			                                                                                                                                                                                                                            String.class)),
			                                                                                                                                          Constants.constant16)).toBoolean())).toBoolean() &&
			    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
			                                                                                                                                    "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
			                                                                                                                                    String.class)),
			                                                 Constants.constant17)).toBoolean())).toBoolean()) {
				// The match message is only built and logged when FINER is enabled.
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER,
					                 getLoggerName(),
					                 METHOD,
					                 "Filter for Display Order SubmissionWI_CREATED matched!");
				}
				// constraint matched
				eventInfoHolder.setEventForModel(true);
				// These are the _14 lookups, paired with this filter's key; the other two filters
				// use the _13 and _15 lookups. The root-instance lookup runs before the sequence
				// lookup, and both finish before the true status is stored.
				getRootInstanceID_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionWI_CREATED_14(event,
				                                                                                      eventInfoHolder,
				                                                                                      config);
				// This call is skipped if the root-instance lookup throws. In that case control
				// goes straight to the catch.
				getSequenceID_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionWI_CREATED_14(event,
				                                                                                  eventInfoHolder,
				                                                                                  config);
				// Must use the same key string as the false status written in the else branch
				// below.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_Display_Order_SubmissionWI_CREATED", true);
				// The event key comes from globalInstanceId of the first CommonBaseEvent, the same
				// attribute the other two filters read.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
				                                                           "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
				                                                           String.class));
				// set creation time as event timestamp, if timestamp not already set
				if (event.getCreationTime() == null) {
					// Only fills a creation time that is still null. It never replaces a timestamp
					// that is already on the event.
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
					                                                      "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
					                                                      String.class));
				}
			}
			else {
				// An explicit false is stored so that this key always has a value once the filter
				// has run without error.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_Display_Order_SubmissionWI_CREATED", false);
				// A mismatch is logged only at FINEST, below the FINER level used for a match.
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST,
					                 getLoggerName(),
					                 METHOD,
					                 "Filter for Display Order SubmissionWI_CREATED did NOT match!");
				}
			}
		}
		catch (final Throwable t) {
			// The stack trace is logged at FINE regardless of the config setting.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE,
				                 getLoggerName(),
				                 METHOD,
				                 "stack",
				                 t);
			}
			// The SEVERE report depends on both the logger level and
			// reportFilterFailureInLog(config). If either is off, only the FINE stack entry above
			// is written.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// The parameters have the same order as in the Cancel Order filter: model,
				// version, process names, filter id and display name, condition text, event
				// display key and stringified throwable. Only the filter names and the condition
				// literal differ.
				LoggingUtil.logp(getLogger(),
				                 WsLevel.SEVERE,
				                 getLoggerName(),
				                 METHOD,
				                 "CWMRT0204E",
				                 new Object[] { "OrderFeasibilityProcessMM",
				                                "OrderFeasibilityProcess",
				                                "2009-06-22T20:11:50Z",
				                                "OrderFeasibilityProcess",
				                                "OrderFeasibilityProcess",
				                                "Display_Order_SubmissionWI_CREATED",
				                                "Display Order SubmissionWI_CREATED",
				                                "Display_Order_SubmissionWI_CREATED/BPELData/wbi:eventNature "
				                                + "= 'WI_CREATED' and Display_Order_SubmissionWI_CREATED/BPELData/bpc:bpelId "
				                                + "= '18' and Display_Order_SubmissionWI_CREATED/BPELData/bpc:processTemplateName "
				                                + "= 'OrderFeasibilityProcess' and Display_Order_SubmissionWI_CREATED/BPELData/bpc:processTemplateValidFrom "
				                                + "= 'Mon 2009-06-01 09:52:00.000'",
				                                event.getEventDisplayKey(),
				                                StringUtil.stringify(t)
				               });
			}
			// problem with event?
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// The exception is saved next to the FAILED_UNKNOWN_CAUSES status so that the cause
			// can be read from the holder later.
			eventInfoHolder.setFailureCausingException(t);
			// As in the other filters, a failed evaluation leaves the holder flagged as an event
			// for this model.
			eventInfoHolder.setEventForModel(true);
			// The exit trace, including the holder's string form, is written only on this failure
			// path.
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER,
				                 getLoggerName(),
				                 METHOD,
				                 "Exit: infoHolder=" + eventInfoHolder);
			}
		}
	}

	/**
	 * Evaluates the Display Order SubmissionCREATED condition with the same structure as the two
	 * filters above. It writes its result to the event under its own key and to the holder, and
	 * catches every Throwable.
	 */
	private void filter_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionCREATED(final EventWrapper event,
	                                                                                  final EventInfoHolder eventInfoHolder,
	                                                                                  final Config config) {
		// Identifies this filter as the source method in every log entry it writes.
		final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionCREATED";
		// The try spans the condition and the match actions. A throw from an ID lookup is
		// therefore recorded as a filter failure, not passed on to the caller.
		try {
			// The condition is ((eventNature = constant29 and bpelId = constant31) and
			// processTemplateName = constant16) and processTemplateValidFrom = constant17. It
			// shares bpelId constant31 with the SubmissionWI_CREATED filter above and differs from
			// it only in the eventNature constant. For example, an event whose eventNature equals
			// constant30 fails the first comparison here, so bpelId and the other fields are not
			// read, and false is stored. The same event can still match the SubmissionWI_CREATED
			// filter.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			                                                       XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			                                                                                                          XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			                                                                                                                                                             XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
			                                                                                                                                                                                                                                           XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
			                                                                                                                                                                                                                                                                                                                             "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
			                                                                                                                                                                                                                                                                                                                             "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
			                                                                                                                                                                                                                                                                                                                             String.class)),
			                                                                                                                                                                                                                                           Constants.constant29)).toBoolean() &&
			                                                                                                                                                             XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
			                                                                                                                                                                                                                                           XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
			                                                                                                                                                                                                                                                                                                                             "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
			                                                                                                                                                                                                                                                                                                                             "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
			                                                                                                                                                                                                                                                                                                                             String.class)),
			                                                                                                                                                                                                                                           Constants.constant31)).toBoolean())).toBoolean() &&
			                                                            XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
			                                                                                                                                          XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
			                                                                                                                                                                                                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
			                                                                                                                                                                                                                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
			                                                                                                                                                                                                                            String.class)),
			                                                                                                                                          Constants.constant16)).toBoolean())).toBoolean() &&
			    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
			                                                                                                                                    "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
			                                                                                                                                    String.class)),
			                                                 Constants.constant17)).toBoolean())).toBoolean()) {
				// FINER guard: the match message is built only when that level is enabled.
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER,
					                 getLoggerName(),
					                 METHOD,
					                 "Filter for Display Order SubmissionCREATED matched!");
				}
				// constraint matched
				eventInfoHolder.setEventForModel(true);
				// These are the _15 lookups. The root-instance lookup runs first and the sequence
				// lookup second, before the status is stored, so a throw from either one skips the
				// true status.
				getRootInstanceID_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionCREATED_15(event,
				                                                                                   eventInfoHolder,
				                                                                                   config);
				// This call runs only after the root-instance lookup has returned normally.
				getSequenceID_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionCREATED_15(event,
				                                                                               eventInfoHolder,
				                                                                               config);
				// Uses the same key string as the false status in the else branch. Changing one
				// without the other splits match and mismatch results across two keys.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_Display_Order_SubmissionCREATED", true);
				// Stores the first CommonBaseEvent's globalInstanceId as the event key. This is
				// the same value the other two filters store on a match.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
				                                                           "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
				                                                           String.class));
				// set creation time as event timestamp, if timestamp not already set
				if (event.getCreationTime() == null) {
					// Sets the creation time only if it is still null. A time stored earlier is
					// kept, since all three filters read this same attribute.
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
					                                                      "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
					                                                      String.class));
				}
			}
			else {
				// Stores false so the mismatch is recorded explicitly under this filter's key.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_Display_Order_SubmissionCREATED", false);
				// A mismatch is traced only at the finest level.
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST,
					                 getLoggerName(),
					                 METHOD,
					                 "Filter for Display Order SubmissionCREATED did NOT match!");
				}
			}
		}
		catch (final Throwable t) {
			// The stack trace is logged at FINE, independent of the config check used for the
			// SEVERE report below.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE,
				                 getLoggerName(),
				                 METHOD,
				                 "stack",
				                 t);
			}
			// The SEVERE entry is written only if SEVERE is loggable and
			// reportFilterFailureInLog(config) returns true.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// The parameters have the same layout as in the other two filters, with this
				// filter's id, display name and condition literal in their positions. The
				// condition literal is kept separately from the comparisons in the code.
				LoggingUtil.logp(getLogger(),
				                 WsLevel.SEVERE,
				                 getLoggerName(),
				                 METHOD,
				                 "CWMRT0204E",
				                 new Object[] { "OrderFeasibilityProcessMM",
				                                "OrderFeasibilityProcess",
				                                "2009-06-22T20:11:50Z",
				                                "OrderFeasibilityProcess",
				                                "OrderFeasibilityProcess",
				                                "Display_Order_SubmissionCREATED",
				                                "Display Order SubmissionCREATED",
				                                "Display_Order_SubmissionCREATED/BPELData/wbi:eventNature "
				                                + "= 'CREATED' and Display_Order_SubmissionCREATED/BPELData/bpc:bpelId "
				                                + "= '18' and Display_Order_SubmissionCREATED/BPELData/bpc:processTemplateName "
				                                + "= 'OrderFeasibilityProcess' and Display_Order_SubmissionCREATED/BPELData/bpc:processTemplateValidFrom "
				                                + "= 'Mon 2009-06-01 09:52:00.000'",
				                                event.getEventDisplayKey(),
				                                StringUtil.stringify(t)
				               });
			}
			// problem with event?
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// Records the throwable next to the failure status set just above.
			eventInfoHolder.setFailureCausingException(t);
			// The model flag is set to true even though evaluation failed, matching the behaviour
			// of the other two filters.
			eventInfoHolder.setEventForModel(true);
			// On the failure path, an exit trace prints the updated holder.
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER,
				                 getLoggerName(),
				                 METHOD,
				                 "Exit: infoHolder=" + eventInfoHolder);
			}
		}
	}

}
