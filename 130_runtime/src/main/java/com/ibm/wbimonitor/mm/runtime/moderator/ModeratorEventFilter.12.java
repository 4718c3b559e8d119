/*
 * Checks whether an incoming event matches either of two inbound event definitions of the
 * CollateMortgageDetailsSubProcess monitoring context, and records the outcome on the shared
 * EventWrapper and EventInfoHolder. Each filter method reads four fields from the event's
 * eventPointData by XPath and compares them with values from Constants. On a match it marks the
 * event for the model, calls the root-instance-ID and sequence-ID helpers, stores a per-definition
 * filter status, and fills in the event key and creation time. On a miss it stores a false status.
 * Any Throwable during evaluation is logged, recorded as a failure, and still treated as a match.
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
 * Extends the base moderator filter of the same simple name, which supplies getLogger,
 * getLoggerName and reportFilterFailureInLog used throughout.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**=======================================================================
	 * Event1 Filter : Here we check if the event meets the condition specified for 
	 * event CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreFRETRIED.
	 * <p>
	 * 
	 * @param event The CBE event.
	 * @param eventInfoHolder Event information like status, desialised objects, eventspecificid etc.
	 *  are maintained in this object.
	 * @param config configuration information.
	 * @see com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
	 *=======================================================================*/
	private void filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFRETRIED(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

		// Passed as the source-method argument of every log call in this method, so trace entries
		// can be told apart from those of the sibling filter.
		final String METHOD = "filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFRETRIED"; //$NON-NLS-1$
		try{
			// Four equality tests joined by && and re-wrapped through XsBoolean and fnBoolean:
			// eventNature against constant77, bpelId against constant73, processTemplateName
			// against constant71 and processTemplateValidFrom against constant72. Because &&
			// short-circuits, an event whose eventNature differs never has the other three paths
			// read. For example, a SKIPPED-type event stops at the first test and goes to the else
			// branch.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", //$NON-NLS-1$
 "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), //$NON-NLS-1$
Constants.constant77)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", //$NON-NLS-1$
 "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), //$NON-NLS-1$
Constants.constant73)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", //$NON-NLS-1$
 "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), //$NON-NLS-1$
Constants.constant71)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", //$NON-NLS-1$
 "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), //$NON-NLS-1$
Constants.constant72)).toBoolean())).toBoolean()){

				// The isLoggable guard avoids building the concatenated message when FINER tracing
				// is off.
				if(getLogger().isLoggable(WsLevel.FINER)){
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for " + "Check Credit ScoreFRETRIED" + //$NON-NLS-1$ //$NON-NLS-2$
					" matched!");} //$NON-NLS-1$
				
				// Set before the ID helpers run, so the event stays flagged for the model even if
				// one of them throws and control jumps to the catch block.
				eventInfoHolder.setEventForModel(true);
				// The root-instance-ID helper runs before the sequence-ID helper. If either
				// throws, the filter status below is never set to true, and the catch block
				// records the failure instead.
				getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFRETRIED_22(event, eventInfoHolder, config);
				getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFRETRIED_22(event, eventInfoHolder, config);
				
					
				// The status key must be the event definition's identifier. A true status is
				// written only after both helpers have returned normally.
				event.setEventFilterStatus("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreFRETRIED", true); //$NON-NLS-1$
				
				// The key comes from the globalInstanceId attribute of the first CommonBaseEvent.
				// It is overwritten on every match, so the last matching filter decides it.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)); //$NON-NLS-1$ //$NON-NLS-2$
				// Only fills the creation time when nothing has set it yet, so a value already
				// stored on the wrapper is kept.
				if (event.getCreationTime() == null){
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)); //$NON-NLS-1$ //$NON-NLS-2$
				} //if
			}
			else{
					// A miss changes only the filter status. The event-for-model flag and the
					// deserialization status are left as they were.
					event.setEventFilterStatus("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreFRETRIED", false); //$NON-NLS-1$
					if(getLogger().isLoggable(WsLevel.FINEST)){
						getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for " + "Check Credit ScoreFRETRIED" + //$NON-NLS-1$ //$NON-NLS-2$
						" did NOT match!");} //$NON-NLS-1$
			}

		}
		catch (Throwable t) {
			// The full stack trace goes to FINE tracing, separately from the SEVERE message, which
			// carries the exception only as a string.
			if(getLogger().isLoggable(WsLevel.FINE)){
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);} //$NON-NLS-1$

			/*
			 * Log a message
			 */
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// CWMRT0204E is emitted only when SEVERE is loggable and the configuration asks
				// for filter failures to be reported. Its arguments name the model, monitoring
				// context and event, the human-readable condition, the event's display key and the
				// stringified exception.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE,getLoggerName(), METHOD, "CWMRT0204E", //$NON-NLS-1$
						new Object[]{"MortgageRefinancingMM", //$NON-NLS-1$
"MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreFRETRIED", "Check Credit ScoreFRETRIED",  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
"Check_Credit_ScoreFRETRIED/BPELData/wbi:eventNature = 'FRETRIED' and Check_Credit_ScoreFRETRIED/BPELData/bpc:bpelId = '2090294313' and Check_Credit_ScoreFRETRIED/BPELData/bpc:processTemplateName = 'CollateMortgageDetails' and Check_Credit_ScoreFRETRIED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:05:04.000'", //$NON-NLS-1$
						event.getEventDisplayKey(),
						StringUtil.stringify(t)});
			}
			// Marks the event as failed and keeps the throwable, so later processing can see why
			// evaluation stopped. Note that no filter status, event key or creation time is set on
			// this path.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);

			/* Even though an error occurred evaluating
			 * the filter condition(s), this is treated
			 * as if it was a filter match.
			 */
			eventInfoHolder.setEventForModel(true);

			// Logs the holder's final state, which is useful for confirming that both the failure
			// status and the model flag were applied.
			if(getLogger().isLoggable(WsLevel.FINER)){
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: " + "infoHolder=" + eventInfoHolder); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} //catch

	} //filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFRETRIED

	/**=======================================================================
	 * Event1 Filter : Here we check if the event meets the condition specified for 
	 * event CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreSKIPPED.
	 * <p>
	 * 
	 * @param event The CBE event.
	 * @param eventInfoHolder Event information like status, desialised objects, eventspecificid etc.
	 *  are maintained in this object.
	 * @param config configuration information.
	 * @see com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
	 *=======================================================================*/
	private void filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSKIPPED(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

		final String METHOD = "filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSKIPPED"; //$NON-NLS-1$
		try{
			// Same four-part test as the FRETRIED filter, except that eventNature is compared with
			// constant78. The bpelId, template-name and valid-from comparisons reuse constant73,
			// constant71 and constant72, so both filters accept only events from the same process
			// template.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", //$NON-NLS-1$
 "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), //$NON-NLS-1$
Constants.constant78)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", //$NON-NLS-1$
 "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), //$NON-NLS-1$
Constants.constant73)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", //$NON-NLS-1$
 "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), //$NON-NLS-1$
Constants.constant71)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", //$NON-NLS-1$
 "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), //$NON-NLS-1$
Constants.constant72)).toBoolean())).toBoolean()){

				if(getLogger().isLoggable(WsLevel.FINER)){
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for " + "Check Credit ScoreSKIPPED" + //$NON-NLS-1$ //$NON-NLS-2$
					" matched!");} //$NON-NLS-1$
				
				// As in the FRETRIED filter, the model flag is set first so that it survives a
				// failure in the helpers.
				eventInfoHolder.setEventForModel(true);
				// These helpers carry the suffix 23 rather than 22, so each event definition runs
				// its own ID extraction.
				getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSKIPPED_23(event, eventInfoHolder, config);
				getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSKIPPED_23(event, eventInfoHolder, config);
				
					
				// Status key specific to the SKIPPED definition. It is written only if both ID
				// helpers completed.
				event.setEventFilterStatus("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreSKIPPED", true); //$NON-NLS-1$
				
				// The key is taken from the first CommonBaseEvent's globalInstanceId and replaces
				// any earlier key.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)); //$NON-NLS-1$ //$NON-NLS-2$
				// Keeps an existing creation time and only reads the attribute when none is set.
				if (event.getCreationTime() == null){
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)); //$NON-NLS-1$ //$NON-NLS-2$
				} //if
			}
			else{
					// A false status is recorded for this definition, with no other state changed.
					event.setEventFilterStatus("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreSKIPPED", false); //$NON-NLS-1$
					if(getLogger().isLoggable(WsLevel.FINEST)){
						getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for " + "Check Credit ScoreSKIPPED" + //$NON-NLS-1$ //$NON-NLS-2$
						" did NOT match!");} //$NON-NLS-1$
			}

		}
		catch (Throwable t) {
			if(getLogger().isLoggable(WsLevel.FINE)){
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);} //$NON-NLS-1$

			/*
			 * Log a message
			 */
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// The condition text in the message differs from the FRETRIED filter's only in the
				// eventNature value and the event name.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE,getLoggerName(), METHOD, "CWMRT0204E", //$NON-NLS-1$
						new Object[]{"MortgageRefinancingMM", //$NON-NLS-1$
"MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreSKIPPED", "Check Credit ScoreSKIPPED",  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
"Check_Credit_ScoreSKIPPED/BPELData/wbi:eventNature = 'SKIPPED' and Check_Credit_ScoreSKIPPED/BPELData/bpc:bpelId = '2090294313' and Check_Credit_ScoreSKIPPED/BPELData/bpc:processTemplateName = 'CollateMortgageDetails' and Check_Credit_ScoreSKIPPED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:05:04.000'", //$NON-NLS-1$
						event.getEventDisplayKey(),
						StringUtil.stringify(t)});
			}
			// Failure handling matches the FRETRIED filter: the status, the exception and the
			// model flag are set, and the exception is not rethrown.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);

			/* Even though an error occurred evaluating
			 * the filter condition(s), this is treated
			 * as if it was a filter match.
			 */
			eventInfoHolder.setEventForModel(true);

			if(getLogger().isLoggable(WsLevel.FINER)){
				// The trace entry includes the holder's string form after the failure fields have
				// been recorded.
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: " + "infoHolder=" + eventInfoHolder); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} //catch

	} //filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSKIPPED

	} //ModeratorEventFilter
