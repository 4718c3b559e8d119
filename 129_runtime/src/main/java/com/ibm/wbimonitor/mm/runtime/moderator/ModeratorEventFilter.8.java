/*
 * Tests an incoming monitoring event against three filter conditions and, when one holds, marks
 * the event as belonging to this model and stamps it with routing data. Each filter method reads
 * four text values from the event's common base event payload by XPath, compares each with a
 * constant, and joins the results with short-circuit AND, so a failed early comparison skips the
 * later lookups. On a match it sets eventForModel, runs that filter's root instance ID and
 * sequence ID getters, records a true filter status, and sets the event key and, if missing, the
 * creation time. On a miss it records a false status. On any thrown Throwable it logs when the log
 * level allows and marks the info holder as failed.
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
 * Event filter for the VariableAnnuityNewBusinessMM monitor model. The filter methods match
 * events for the Variable Annuity New Business process and set the filter status, key and
 * creation time on each matched event.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Passed as the second argument to every getScalarValueOf call in this class, together with
	 * each XPath expression and the String result type.
	 */
	private static final String VA_MM_ID = "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z";

	/*
	 * Filter status keys set on the event for each filter.
	 */
	private static final String VARIABLE_ANNUITY_NEW_BUSINESS_PROCESS_APPLICATIONENTRY_STATUS = "Variable_Annuity_New_Business__IE_Process_ApplicationENTRY"; //$NON-NLS-1$
	/**
	 * Each key here belongs to one filter method, which writes it as true on a match and false on
	 * a miss; a throw before that write leaves it unset.
	 */
	private static final String VARIABLE_ANNUITY_NEW_BUSINESS_PROCESS_APPLICATIONEXIT_STATUS = "Variable_Annuity_New_Business__IE_Process_ApplicationEXIT"; //$NON-NLS-1$
	/**
	 * The ENTRY and EXIT filters share the bpelId constant and differ only in the event nature
	 * constant, while this filter compares both against other constants; all three compare the
	 * same template name and valid-from constants.
	 */
	private static final String VARIABLE_ANNUITY_NEW_BUSINESS_INITIATE_CUSTOMER_SEARCHWI_CREATED_STATUS = "Variable_Annuity_New_Business__IE_Initiate_Customer_SearchWI_CREATED"; //$NON-NLS-1$

	/* Filter methods */

	/**
	 * Evaluates the Process ApplicationENTRY filter against an event.
	 * 
	 * @param event the {@link com.ibm.wbimonitor.server.common.EventWrapper} object to filter.
	 * @param eventInfoHolder the {@link com.ibm.wbimonitor.server.moderator.util.EventInfoHolder}
	 *            object in which to record the match or the failure. On a match or a failure the
	 *            <code>eventForModel</code> part of this info holder is set to <code>true</code>.
	 * @param config the {@link com.ibm.wbimonitor.server.common.Config} object.
	 */
	private void filter_MC_Variable_Annuity_New_Business_IE_Process_ApplicationENTRY(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Used as the method name in every log record this method writes, so log lines can be
		// traced back to this filter.
		final String METHOD = "filter_MC_Variable_Annuity_New_Business_IE_Process_ApplicationENTRY"; //$NON-NLS-1$
		// Everything from the XPath lookups to the key and creation-time writes runs inside this
		// try, so any Throwable, Errors included, ends in the failure branch instead of reaching
		// the caller.
		try {
			// Each condition reads one text node with getScalarValueOf, passes it through
			// xsString_PreservingNull, and compares it with generalCompEq to a Constants value;
			// the nested fnBoolean/XsBoolean wrappers group the chain as ((nature && bpelId) &&
			// templateName) && validFrom. Because Java's && short-circuits, an event whose nature
			// differs never has its bpelId, template name or valid-from looked up, so errors on
			// those paths cannot arise for it.
			Boolean filterResult = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
									XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
											XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
													VA_MM_ID, String.class)),
											Constants.constant7)).toBoolean()
									&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
											XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
													VA_MM_ID, String.class)),
											Constants.constant17)).toBoolean())).toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
											VA_MM_ID, String.class)),
									Constants.constant9)).toBoolean())).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
									VA_MM_ID, String.class)),
							Constants.constant10)).toBoolean())).toBoolean();

			if (filterResult) {
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
							"Filter for Process ApplicationENTRY matched!"); //$NON-NLS-1$
				}

				// Set before the ID getters run, so if one of them throws, the holder already says
				// the event belongs to the model; the catch block sets it again in any case.
				eventInfoHolder.setEventForModel(true);

				// The root instance ID is resolved before the sequence ID, and both run before the
				// filter status is written; an exception in either skips the status write and the
				// key and creation-time updates.
				getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Process_ApplicationENTRY_13(event,
						eventInfoHolder, config);

				getSequenceID_MC_Variable_Annuity_New_Business_IE_Process_ApplicationENTRY_13(
						event, eventInfoHolder, config);

				// Set specific filter status information
				event.setEventFilterStatus(VARIABLE_ANNUITY_NEW_BUSINESS_PROCESS_APPLICATIONENTRY_STATUS,
						true);
				// The key comes from the globalInstanceId attribute of the first CommonBaseEvent
				// and replaces any key already on the event, so if more than one filter matches
				// the same event, the last one to run sets the key.
				event
						.setEventSpecifiedKey((String) event
								.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", //$NON-NLS-1$
										VA_MM_ID, String.class));
				// Creation time is filled only when the event has none, so a value already
				// present, for example from an earlier matching filter, is kept; the creationTime
				// attribute is read only in that case.
				if (event.getCreationTime() == null) {
					event
							.setCreationTime((String) event
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", //$NON-NLS-1$
											VA_MM_ID, String.class));
				}

			} else {
				// A miss records false under this filter's key but leaves the info holder's status
				// and failure cause untouched.
				event.setEventFilterStatus(VARIABLE_ANNUITY_NEW_BUSINESS_PROCESS_APPLICATIONENTRY_STATUS,
						false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
							"Filter for Process ApplicationENTRY did NOT match!"); //$NON-NLS-1$
				}
			}

		} catch (Throwable t) {
			// The stack trace goes to the FINE log whenever that level is enabled, independent of
			// the configuration check used for the SEVERE message below.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
			}

			// The SEVERE message needs both the level enabled and reportFilterFailureInLog(config)
			// returning true; its arguments name the model, the filter and the filter condition in
			// readable form, plus the event's display key and the stringified Throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0204E", new Object[] { "VariableAnnuityNewBusinessMM", //$NON-NLS-1$
								"VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", //$NON-NLS-1$
								"Variable_Annuity_New_Business", "Variable Annuity New Business", //$NON-NLS-1$ //$NON-NLS-2$
								"Process_ApplicationENTRY", "Process ApplicationENTRY", //$NON-NLS-1$ //$NON-NLS-2$
								"Process_ApplicationENTRY/BPELData/wbi:eventNature = 'ENTRY' and Process_ApplicationENTRY/BPELData/bpc:bpelId = '1083862850' and Process_ApplicationENTRY/BPELData/bpc:processTemplateName = 'VariableAnnuityNewBusiness' and Process_ApplicationENTRY/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 06:27:06.000'", //$NON-NLS-1$
								event.getEventDisplayKey(), StringUtil.stringify(t) });
			}
			// The failure and its cause are recorded on the holder, and eventForModel is set true,
			// so a failed evaluation is reported as an event for this model with
			// FAILED_UNKNOWN_CAUSES rather than treated as unmatched.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);

			// The holder state is logged on leaving the failure path; the match and miss paths
			// write no such exit record.
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
						"Exit: infoHolder=" + eventInfoHolder); //$NON-NLS-1$
			}
		}

	}

	/**
	 * Evaluates the Process ApplicationEXIT filter against an event.
	 * 
	 * @param event the {@link com.ibm.wbimonitor.server.common.EventWrapper} object to filter.
	 * @param eventInfoHolder the {@link com.ibm.wbimonitor.server.moderator.util.EventInfoHolder}
	 *            object in which to record the match or the failure. On a match or a failure the
	 *            <code>eventForModel</code> part of this info holder is set to <code>true</code>.
	 * @param config the {@link com.ibm.wbimonitor.server.common.Config} object.
	 */
	private void filter_MC_Variable_Annuity_New_Business_IE_Process_ApplicationEXIT(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_Variable_Annuity_New_Business_IE_Process_ApplicationEXIT"; //$NON-NLS-1$
		try {
			// Same four-part condition as the ENTRY filter, with the same bpelId, template name
			// and valid-from constants; only the event nature comparison uses a different
			// constant, constant11.
			Boolean filterResult = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
									XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
											XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
													VA_MM_ID, String.class)),
											Constants.constant11)).toBoolean()
									&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
											XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
													VA_MM_ID, String.class)),
											Constants.constant17)).toBoolean())).toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
											VA_MM_ID, String.class)),
									Constants.constant9)).toBoolean())).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
									VA_MM_ID, String.class)),
							Constants.constant10)).toBoolean())).toBoolean();

			if (filterResult) {
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
							"Filter for Process ApplicationEXIT matched!"); //$NON-NLS-1$
				}

				eventInfoHolder.setEventForModel(true);

				// These getters carry this filter's _14 suffix; each filter calls its own pair, so
				// changing one filter's identification logic leaves the other filters' calls
				// unchanged.
				getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Process_ApplicationEXIT_14(event,
						eventInfoHolder, config);

				getSequenceID_MC_Variable_Annuity_New_Business_IE_Process_ApplicationEXIT_14(event,
						eventInfoHolder, config);

				// Set specific filter status information
				event.setEventFilterStatus(VARIABLE_ANNUITY_NEW_BUSINESS_PROCESS_APPLICATIONEXIT_STATUS,
						true);
				// As in the ENTRY filter, the key is overwritten on every match, while the
				// creation time below is filled only when missing.
				event
						.setEventSpecifiedKey((String) event
								.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", //$NON-NLS-1$
										VA_MM_ID, String.class));
				if (event.getCreationTime() == null) {
					event
							.setCreationTime((String) event
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", //$NON-NLS-1$
											VA_MM_ID, String.class));
				}

			} else {
				// On a miss eventForModel is left as it was, so a match recorded on the same
				// holder by another filter is not undone.
				event.setEventFilterStatus(VARIABLE_ANNUITY_NEW_BUSINESS_PROCESS_APPLICATIONEXIT_STATUS,
						false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
							"Filter for Process ApplicationEXIT did NOT match!"); //$NON-NLS-1$
				}
			}

		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
			}

			// The condition text in this SEVERE record is a literal string, so it must be edited
			// by hand whenever the constants compared above change.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0204E", new Object[] { "VariableAnnuityNewBusinessMM", //$NON-NLS-1$
								"VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", //$NON-NLS-1$
								"Variable_Annuity_New_Business", "Variable Annuity New Business", //$NON-NLS-1$ //$NON-NLS-2$
								"Process_ApplicationEXIT", "Process ApplicationEXIT", //$NON-NLS-1$ //$NON-NLS-2$
								"Process_ApplicationEXIT/BPELData/wbi:eventNature = 'EXIT' and Process_ApplicationEXIT/BPELData/bpc:bpelId = '1083862850' and Process_ApplicationEXIT/BPELData/bpc:processTemplateName = 'VariableAnnuityNewBusiness' and Process_ApplicationEXIT/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 06:27:06.000'", //$NON-NLS-1$
								event.getEventDisplayKey(), StringUtil.stringify(t) });
			}
			// After a failure the holder status is FAILED_UNKNOWN_CAUSES whatever the stage of the
			// throw, whether in a lookup, an ID getter or a setter on the event.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);

			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
						"Exit: infoHolder=" + eventInfoHolder); //$NON-NLS-1$
			}
		}

	}

	/**
	 * Evaluates the Initiate Customer SearchWI_CREATED filter against an event.
	 * 
	 * @param event the {@link com.ibm.wbimonitor.server.common.EventWrapper} object to filter.
	 * @param eventInfoHolder the {@link com.ibm.wbimonitor.server.moderator.util.EventInfoHolder}
	 *            object in which to record the match or the failure. On a match or a failure the
	 *            <code>eventForModel</code> part of this info holder is set to <code>true</code>.
	 * @param config the {@link com.ibm.wbimonitor.server.common.Config} object.
	 */
	private void filter_MC_Variable_Annuity_New_Business_IE_Initiate_Customer_SearchWI_CREATED(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_Variable_Annuity_New_Business_IE_Initiate_Customer_SearchWI_CREATED"; //$NON-NLS-1$
		try {
			// This filter compares the nature and bpelId against constant18 and constant19 and
			// shares constant9 and constant10 with the two process-level filters; evaluation order
			// and short-circuiting are the same as there.
			Boolean filterResult = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
									XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
											XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
													VA_MM_ID, String.class)),
											Constants.constant18)).toBoolean()
									&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
											XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
													VA_MM_ID, String.class)),
											Constants.constant19)).toBoolean())).toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
											VA_MM_ID, String.class)),
									Constants.constant9)).toBoolean())).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
									VA_MM_ID, String.class)),
							Constants.constant10)).toBoolean())).toBoolean();

			if (filterResult) {
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
							"Filter for Initiate Customer SearchWI_CREATED matched!"); //$NON-NLS-1$
				}

				eventInfoHolder.setEventForModel(true);

				// Called after eventForModel is set, with the same event, holder and config; the
				// _15 pair belongs to this filter.
				getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Initiate_Customer_SearchWI_CREATED_15(
						event, eventInfoHolder, config);

				getSequenceID_MC_Variable_Annuity_New_Business_IE_Initiate_Customer_SearchWI_CREATED_15(
						event, eventInfoHolder, config);

				// Set specific filter status information
				event
						.setEventFilterStatus(
								VARIABLE_ANNUITY_NEW_BUSINESS_INITIATE_CUSTOMER_SEARCHWI_CREATED_STATUS,
								true);
				// Key and creation time come from the same first-element attributes as in the
				// other two filters, so all three stamp a matched event the same way apart from
				// the filter status key.
				event
						.setEventSpecifiedKey((String) event
								.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", //$NON-NLS-1$
										VA_MM_ID, String.class));
				if (event.getCreationTime() == null) {
					event
							.setCreationTime((String) event
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", //$NON-NLS-1$
											VA_MM_ID, String.class));
				}

			} else {
				// Written even though nothing matched, so a reader of this status key sees false
				// rather than no entry.
				event
						.setEventFilterStatus(
								VARIABLE_ANNUITY_NEW_BUSINESS_INITIATE_CUSTOMER_SEARCHWI_CREATED_STATUS,
								false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger()
							.logp(
									WsLevel.FINEST,
									getLoggerName(),
									METHOD,
									"Filter for Initiate Customer SearchWI_CREATED did NOT match!"); //$NON-NLS-1$
				}
			}

		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
			}

			// Same configuration gate as in the other filters; when
			// reportFilterFailureInLog(config) is false, only the FINE stack record above is
			// written.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0204E", new Object[] { "VariableAnnuityNewBusinessMM", //$NON-NLS-1$
								"VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", //$NON-NLS-1$
								"Variable_Annuity_New_Business", "Variable Annuity New Business", //$NON-NLS-1$ //$NON-NLS-2$
								"Initiate_Customer_SearchWI_CREATED", //$NON-NLS-1$
								"Initiate Customer SearchWI_CREATED", //$NON-NLS-1$
								"Initiate_Customer_SearchWI_CREATED/BPELData/wbi:eventNature = 'WI_CREATED' and Initiate_Customer_SearchWI_CREATED/BPELData/bpc:bpelId = '1061116704' and Initiate_Customer_SearchWI_CREATED/BPELData/bpc:processTemplateName = 'VariableAnnuityNewBusiness' and Initiate_Customer_SearchWI_CREATED/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 06:27:06.000'", //$NON-NLS-1$
								event.getEventDisplayKey(), StringUtil.stringify(t) });
			}
			// setEventForModel(true) below runs on failure just as on a match, so callers cannot
			// tell the two apart by that flag alone and must also check the holder's status.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);

			if (getLogger().isLoggable(WsLevel.FINER)) {
				// The string concatenation calls the holder's toString only when FINER is enabled,
				// because of the guard above.
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
						"Exit: infoHolder=" + eventInfoHolder); //$NON-NLS-1$
			}
		}

	}

}
