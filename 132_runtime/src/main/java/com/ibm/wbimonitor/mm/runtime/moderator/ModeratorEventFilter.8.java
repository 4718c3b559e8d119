/*
 * Tests one incoming event against three fixed event definitions and records, for each definition,
 * whether the event matched. Each private filter method reads four scalar values from the event's
 * XML by path, compares each with a value held in Constants, and joins the four results with a
 * logical and. On a match it marks the event for the model, passes it to the paired
 * root-instance-ID and sequence-ID helpers, stores a true filter status, and sets the event key
 * and, if still empty, the creation time. On no match it only stores a false status, and on any
 * throwable it logs and marks the shared EventInfoHolder as failed. The class declares no fields,
 * so every effect goes through the event, holder and config passed in.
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
 * Shares its simple name with the superclass it extends, so the superclass is written with its
 * full package name; getLogger, getLoggerName and reportFilterFailureInLog are not declared here
 * and so come from that superclass chain.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Filter for the Submit Benefit EligibilityEXIT definition. The event matches only when its
	 * event nature, BPEL id, process template name and template valid-from text equal constant35,
	 * constant64, constant62 and constant63 respectively; the outcome goes into the event's filter
	 * status under this definition's key, and failures go into eventInfoHolder instead of
	 * propagating.
	 */
	private void filter_MC_BenefitAndEligiblityAdapterProcess_IE_Submit_Benefit_EligibilityEXIT(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Passed as the source method name in every logp call below, so log lines from this filter
		// can be told apart from those of its sibling filters.
		final String METHOD = "filter_MC_BenefitAndEligiblityAdapterProcess_IE_Submit_Benefit_EligibilityEXIT";

		try {
					
			// The nesting evaluates as ((nature && bpelId) && templateName) && validFrom, each
			// comparison turned into a Java boolean by fnBoolean and re-wrapped in XsBoolean at
			// each level. Java's && stops at the first false, so when the event nature differs the
			// other three paths are never read and control goes straight to the else branch after
			// a single lookup.
			if (
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull(
								(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), 
								Constants.constant35
							
						)).toBoolean()
								&&
						XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), 
							Constants.constant64
						
					)).toBoolean()
						))
							.toBoolean()
					&&
						XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), 
							Constants.constant62
						
					)).toBoolean()
						))
							.toBoolean()
					&&
						XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), 
							Constants.constant63
						
					)).toBoolean()
							)).toBoolean()
			)
			{
				// The isLoggable guard keeps the logp call from running when FINER is off.
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger()
							.logp(WsLevel.FINER, getLoggerName(), METHOD,
									"Filter for Submit Benefit EligibilityEXIT matched!");
				}
				// Set before the helpers run; the catch below sets the same flag, so it ends true
				// whether the rest of this branch succeeds or throws.
				eventInfoHolder.setEventForModel(true);
				// The root instance ID helper runs before the sequence ID helper; both get the
				// same event, holder and config and return nothing here, so whatever they produce
				// must travel through those objects.
				getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Submit_Benefit_EligibilityEXIT_10(event, eventInfoHolder, config);
				getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Submit_Benefit_EligibilityEXIT_10(event, eventInfoHolder, config);
				// The key string names this definition; the true status is written only after both
				// helpers return, so a throw from either one leaves this method without having
				// written it.
				event.setEventFilterStatus("BenefitAndEligiblityAdapterProcess__IE_Submit_Benefit_EligibilityEXIT", true);
				
				// set/override event key and creation time as needed
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
				// The event key set just above is always replaced with the first CommonBaseEvent's
				// globalInstanceId, but the creation time is taken from that event's creationTime
				// attribute only when none was set earlier, so an existing time is kept.
				if (event.getCreationTime() == null) {
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)); 
				}
			}
			else {
				// A non-match records false under the same key and leaves eventForModel and the
				// holder's status untouched.
				event.setEventFilterStatus("BenefitAndEligiblityAdapterProcess__IE_Submit_Benefit_EligibilityEXIT", false); 
				// Non-matches log at FINEST, one level finer than the FINER used for matches.
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger()
							.logp(WsLevel.FINEST, getLoggerName(), METHOD,
									"Filter for Submit Benefit EligibilityEXIT did NOT match!");
				}
			}
		} catch (Throwable t) {
					// Throwable is caught rather than Exception, so anything thrown by the path
					// lookups, the comparisons, the two helpers or the key and time setters ends
					// here and never leaves this method. The full stack trace is logged only when
					// FINE is enabled.
					if (getLogger().isLoggable(WsLevel.FINE)) {
						getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
					}
					// The SEVERE CWMRT0204E message needs both SEVERE logging and
					// reportFilterFailureInLog(config) to be true; its arguments give fixed
					// identifying strings, the process name, this definition's id and display
					// name, the text of its filter expression, the event's display key and the
					// stringified throwable.
					if (getLogger().isLoggable(WsLevel.SEVERE)
							&& reportFilterFailureInLog(config)) {
						LoggingUtil
								.logp(
										getLogger(),
										WsLevel.SEVERE,
										getLoggerName(),
										METHOD,
										"CWMRT0204E",
										new Object[] {
												"HealthcarePayer",
												"HealthcarePayer", 
												"2008-07-30T12:05:02Z",
								"BenefitAndEligiblityAdapterProcess",
								"BenefitAndEligiblityAdapterProcess",
                                                                        "Submit_Benefit_EligibilityEXIT",
													"Submit Benefit EligibilityEXIT",
																"Submit_Benefit_EligibilityEXIT/BPELData/wbi:eventNature = 'EXIT' and Submit_Benefit_EligibilityEXIT/BPELData/bpc:bpelId = '10' and Submit_Benefit_EligibilityEXIT/BPELData/bpc:processTemplateName = 'BenefitAndEligiblityAdapterProcess' and Submit_Benefit_EligibilityEXIT/BPELData/bpc:processTemplateValidFrom = 'Wed 2009-04-15 08:59:58.000'",
															event.getEventDisplayKey(),
													StringUtil.stringify(t) });
					}
					// The holder now reports FAILED_UNKNOWN_CAUSES with the throwable attached,
					// and eventForModel is set true just as on a match. If the throw came after
					// setEventFilterStatus(true), that true status stays on the event.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
					eventInfoHolder.setFailureCausingException(t);
					eventInfoHolder.setEventForModel(true);
				// This exit trace is written only on the failure path; the match and no-match
				// branches return without it.
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
					}

				}
	}

	/**
	 * Same steps as the EXIT filter but for Display Benefit Eligibility Details TaskCREATED: the
	 * event nature is compared with constant65 and the BPEL id with constant66, while the template
	 * name and valid-from checks reuse constant62 and constant63, and its helpers carry the _11
	 * suffix.
	 */
	private void filter_MC_BenefitAndEligiblityAdapterProcess_IE_Display_Benefit_Eligibility_Details_TaskCREATED(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_BenefitAndEligiblityAdapterProcess_IE_Display_Benefit_Eligibility_Details_TaskCREATED";

		try {
					
			// Same left-nested and, so a non-matching event nature again skips the three remaining
			// lookups.
			if (
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull(
								(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), 
								Constants.constant65
							
						)).toBoolean()
								&&
						XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), 
							Constants.constant66
						
					)).toBoolean()
						))
							.toBoolean()
					&&
						XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), 
							Constants.constant62
						
					)).toBoolean()
						))
							.toBoolean()
					&&
						XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), 
							Constants.constant63
						
					)).toBoolean()
							)).toBoolean()
			)
			{
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger()
							.logp(WsLevel.FINER, getLoggerName(), METHOD,
									"Filter for Display Benefit Eligibility Details TaskCREATED matched!");
				}
				// Marked for the model before the _11 helpers run, in the same order as the EXIT
				// filter.
				eventInfoHolder.setEventForModel(true);
				getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Display_Benefit_Eligibility_Details_TaskCREATED_11(event, eventInfoHolder, config);
				getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Display_Benefit_Eligibility_Details_TaskCREATED_11(event, eventInfoHolder, config);
				// Each filter writes under its own key, so one event carries a separate true or
				// false entry for each filter run against it.
				event.setEventFilterStatus("BenefitAndEligiblityAdapterProcess__IE_Display_Benefit_Eligibility_Details_TaskCREATED", true);
				
				// set/override event key and creation time as needed
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
				// The key above is always replaced, while the creation time is filled only when it
				// is still null.
				if (event.getCreationTime() == null) {
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)); 
				}
			}
			else {
				// Only the event's filter status changes on this path.
				event.setEventFilterStatus("BenefitAndEligiblityAdapterProcess__IE_Display_Benefit_Eligibility_Details_TaskCREATED", false); 
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger()
							.logp(WsLevel.FINEST, getLoggerName(), METHOD,
									"Filter for Display Benefit Eligibility Details TaskCREATED did NOT match!");
				}
			}
		} catch (Throwable t) {
					// Failure handling matches the EXIT filter: FINE stack trace, conditional
					// SEVERE CWMRT0204E, then FAILED_UNKNOWN_CAUSES with the throwable and
					// eventForModel set true.
					if (getLogger().isLoggable(WsLevel.FINE)) {
						getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
					}
					if (getLogger().isLoggable(WsLevel.SEVERE)
							&& reportFilterFailureInLog(config)) {
						LoggingUtil
								.logp(
										getLogger(),
										WsLevel.SEVERE,
										getLoggerName(),
										METHOD,
										"CWMRT0204E",
										new Object[] {
												"HealthcarePayer",
												"HealthcarePayer", 
												"2008-07-30T12:05:02Z",
								"BenefitAndEligiblityAdapterProcess",
								"BenefitAndEligiblityAdapterProcess",
                                                                        "Display_Benefit_Eligibility_Details_TaskCREATED",
													"Display Benefit Eligibility Details TaskCREATED",
																"Display_Benefit_Eligibility_Details_TaskCREATED/BPELData/wbi:eventNature = 'CREATED' and Display_Benefit_Eligibility_Details_TaskCREATED/BPELData/bpc:bpelId = '30' and Display_Benefit_Eligibility_Details_TaskCREATED/BPELData/bpc:processTemplateName = 'BenefitAndEligiblityAdapterProcess' and Display_Benefit_Eligibility_Details_TaskCREATED/BPELData/bpc:processTemplateValidFrom = 'Wed 2009-04-15 08:59:58.000'",
															event.getEventDisplayKey(),
													StringUtil.stringify(t) });
					}
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
					eventInfoHolder.setFailureCausingException(t);
					eventInfoHolder.setEventForModel(true);
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
					}

				}
	}

	/**
	 * Differs from the TaskCREATED filter only in its event nature constant (constant67 instead of
	 * constant65), its status key and its _12 helpers; the BPEL id, template name and valid-from
	 * comparisons use the same constants, so these two filters can both see events that share
	 * those three values and tell them apart by nature alone.
	 */
	private void filter_MC_BenefitAndEligiblityAdapterProcess_IE_Display_Benefit_Eligibility_Details_TaskWI_CREATED(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_BenefitAndEligiblityAdapterProcess_IE_Display_Benefit_Eligibility_Details_TaskWI_CREATED";

		try {
					
			// As above, the four comparisons run left to right and stop at the first false one.
			if (
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull(
								(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), 
								Constants.constant67
							
						)).toBoolean()
								&&
						XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), 
							Constants.constant66
						
					)).toBoolean()
						))
							.toBoolean()
					&&
						XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), 
							Constants.constant62
						
					)).toBoolean()
						))
							.toBoolean()
					&&
						XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), 
							Constants.constant63
						
					)).toBoolean()
							)).toBoolean()
			)
			{
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger()
							.logp(WsLevel.FINER, getLoggerName(), METHOD,
									"Filter for Display Benefit Eligibility Details TaskWI_CREATED matched!");
				}
				// Set before the _12 helpers run; the catch sets it too, so it ends true on
				// success or failure.
				eventInfoHolder.setEventForModel(true);
				getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Display_Benefit_Eligibility_Details_TaskWI_CREATED_12(event, eventInfoHolder, config);
				getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Display_Benefit_Eligibility_Details_TaskWI_CREATED_12(event, eventInfoHolder, config);
				// Status key for this definition; it differs from the TaskCREATED key only by the
				// WI_ part.
				event.setEventFilterStatus("BenefitAndEligiblityAdapterProcess__IE_Display_Benefit_Eligibility_Details_TaskWI_CREATED", true);
				
				// set/override event key and creation time as needed
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
				// As in the other filters, the creation time comes from the first CommonBaseEvent
				// only when the event has none yet.
				if (event.getCreationTime() == null) {
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)); 
				}
			}
			else {
				// Records the non-match; nothing else on the event or holder changes.
				event.setEventFilterStatus("BenefitAndEligiblityAdapterProcess__IE_Display_Benefit_Eligibility_Details_TaskWI_CREATED", false); 
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger()
							.logp(WsLevel.FINEST, getLoggerName(), METHOD,
									"Filter for Display Benefit Eligibility Details TaskWI_CREATED did NOT match!");
				}
			}
		} catch (Throwable t) {
					// Same failure handling as the sibling filters; the SEVERE message lists this
					// definition's id and its filter expression text.
					if (getLogger().isLoggable(WsLevel.FINE)) {
						getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
					}
					if (getLogger().isLoggable(WsLevel.SEVERE)
							&& reportFilterFailureInLog(config)) {
						LoggingUtil
								.logp(
										getLogger(),
										WsLevel.SEVERE,
										getLoggerName(),
										METHOD,
										"CWMRT0204E",
										new Object[] {
												"HealthcarePayer",
												"HealthcarePayer", 
												"2008-07-30T12:05:02Z",
								"BenefitAndEligiblityAdapterProcess",
								"BenefitAndEligiblityAdapterProcess",
                                                                        "Display_Benefit_Eligibility_Details_TaskWI_CREATED",
													"Display Benefit Eligibility Details TaskWI_CREATED",
																"Display_Benefit_Eligibility_Details_TaskWI_CREATED/BPELData/wbi:eventNature = 'WI_CREATED' and Display_Benefit_Eligibility_Details_TaskWI_CREATED/BPELData/bpc:bpelId = '30' and Display_Benefit_Eligibility_Details_TaskWI_CREATED/BPELData/bpc:processTemplateName = 'BenefitAndEligiblityAdapterProcess' and Display_Benefit_Eligibility_Details_TaskWI_CREATED/BPELData/bpc:processTemplateValidFrom = 'Wed 2009-04-15 08:59:58.000'",
															event.getEventDisplayKey(),
													StringUtil.stringify(t) });
					}
					// After these three calls the holder reports FAILED_UNKNOWN_CAUSES with the
					// throwable attached, while eventForModel is true as it would be on a match.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
					eventInfoHolder.setFailureCausingException(t);
					eventInfoHolder.setEventForModel(true);
				// Exit trace, written on the failure path only.
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
					}

				}
	}


}
