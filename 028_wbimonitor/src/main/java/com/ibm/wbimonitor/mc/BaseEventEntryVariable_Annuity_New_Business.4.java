/*
 * Tests one wrapped event against four inbound event definitions and, for each definition that
 * accepts it, stamps fields on the event and passes it to that definition's handler. Each routine
 * does nothing if the result is already flagged for forced rollback. Otherwise it reuses an
 * outcome a common prefilter recorded on the event under a definition-specific key, or evaluates
 * its own four-way string comparison on event point data: event nature, BPEL id, process template
 * name and template valid-from. Every match advances the filtering status held by the result's
 * parent, so several routines run on one event leave a record of whether one or more definitions
 * matched. The static logger is shared by all instances, while LOGGER_NAME is per instance and
 * includes the inherited entryCount.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

// Filter-and-handle routines for inbound event definitions: each checks the event
// against the prefilter results or an XPath expression and then dispatches to the
// matching handler.
public abstract class BaseEventEntryVariable_Annuity_New_Business extends EventEntryLogic {
	
	/** name for the WAS logger */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc." + "BaseEventEntryVariable_Annuity_New_Business"+":"+ entryCount;
	
	/** logger instance */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc." + "BaseEventEntryVariable_Annuity_New_Business", "com.ibm.wbimonitor.server.common.runtimeMessages");
	

	
	/**
	 * Evaluates the filters, sets the creationTime on the event and calls the handler 
	 * for the event definition /[IE] Variable_Annuity_New_Business/Conduct_Signing_CeremonyEXIT.
	 */
	private void fh10(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {


		/** transient variable to hold the current logger method */
		final String METHOD = "fh10";
		
		// event definition name
		final String inboundEventDefName = "[IE] Variable_Annuity_New_Business/Conduct_Signing_CeremonyEXIT";
		
		/** filter result */
		boolean matched = false;
		
	
		
		// When rollback is already forced, neither filter runs and matched stays false. The
		// parent's status is left unchanged, and only the FINER trace at the end executes.
		if (!ret.isForceRollback()) {
		
		
		
		// This key must equal the name under which the prefilter stored its outcome for this
		// definition. When no outcome is found under it, the else branch evaluates the expression
		// locally.
		if (event.preFiltered("Variable_Annuity_New_Business__IE_Conduct_Signing_CeremonyEXIT")) {
		/* The event may have already been evaluated on a common prefilter.
		 * In this case we just use the evaluation result. */ 
		
		
		if (logger.isLoggable(WsLevel.FINEST)) { 
				// The isLoggable guard keeps the message from being built while FINEST is off.
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "using filtering results from prefilter");
		}
		
		// On this path only the recorded outcome decides, and the field comparisons are not
		// re-run. Only the creation time is set here; the event specified key is set on the
		// expression path alone.
		if (event.preFilteredResult("Variable_Annuity_New_Business__IE_Conduct_Signing_CeremonyEXIT")) {
	
		/*Set the eventCreationTime here.*/
		event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class));
		
		// The flag is set before the handler runs. If the handler throws OMRuntimeException, the
		// exception leaves the method, so the status update and trace below are skipped.
		matched = true;
		// The handler receives the event with its creation time already set from the first
		// CommonBaseEvent's creationTime attribute.
		handleIE_Conduct_Signing_CeremonyEXIT(event, ret); 
	
		}
		
		} else {
	
		
		
		// All four equality tests must hold: event nature against constant11, BPEL id against
		// constant15, template name against constant9 and valid-from against constant10. Each
		// partial result is re-wrapped through XsBoolean and fnBoolean. Because && short-circuits,
		// a failed event-nature test skips the remaining getScalarValueOf lookups.
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class)),Constants.constant11)).toBoolean() 
		 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class)),Constants.constant15)).toBoolean()) ).toBoolean() 
		 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class)),Constants.constant9)).toBoolean()) ).toBoolean() 
		 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class)),Constants.constant10)).toBoolean()) ).toBoolean()) {


		/* Use the globalInstanceId of the event as its event specified key. */ 
		event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class));
		/*Set the eventCreationTime here.*/
		event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class));
	
		// Both branches set the same flag and call the same handler, so the status bookkeeping
		// below treats a prefilter hit and an expression hit alike.
		matched = true;
		// On this path both the event specified key and the creation time are set before the
		// handler sees the event.
		handleIE_Conduct_Signing_CeremonyEXIT(event, ret); 
	
		
			
		}
	}
	}
	

	// Example: the first matching routine for an event moves the parent status from any other
	// value to ONE_MATCH, and a second matching routine moves it to MULTIPLE_MATCHES.
	if (matched) {
		if (ret.getParent().getFilteringStatus()
				 == MCDefinitionFilteringStatus.ONE_MATCH) { 
			// This branch is reached only when an earlier match already set ONE_MATCH on the same
			// parent.
			ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
		} else { 
			// Any status other than ONE_MATCH, whatever it held before, is replaced with
			// ONE_MATCH.
			ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
	} 

	// The trace is written on every path, including forced rollback, where it reports false.
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,  "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}
	}
	/**
	 * Evaluates the filters, sets the creationTime on the event and calls the handler 
	 * for the event definition /[IE] Variable_Annuity_New_Business/Variable_Annuity_New_BusinessReplyENTRY.
	 */
	private void fh11(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {


		/** transient variable to hold the current logger method */
		final String METHOD = "fh11";
		
		// event definition name
		final String inboundEventDefName = "[IE] Variable_Annuity_New_Business/Variable_Annuity_New_BusinessReplyENTRY";
		
		/** filter result */
		boolean matched = false;
		
	
		
		// A forced rollback skips both the prefilter lookup and the expression, leaving the parent
		// status unchanged.
		if (!ret.isForceRollback()) {
		
		
		
		// This prefilter key is specific to this definition, so an outcome recorded for another
		// definition has no effect here.
		if (event.preFiltered("Variable_Annuity_New_Business__IE_Variable_Annuity_New_BusinessReplyENTRY")) {
		/* The event may have already been evaluated on a common prefilter.
		 * In this case we just use the evaluation result. */ 
		
		
		if (logger.isLoggable(WsLevel.FINEST)) { 
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "using filtering results from prefilter");
		}
		
		// A recorded false outcome leaves matched false, and no handler runs.
		if (event.preFilteredResult("Variable_Annuity_New_Business__IE_Variable_Annuity_New_BusinessReplyENTRY")) {
	
		/*Set the eventCreationTime here.*/
		event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class));
		
		// If handleIE_Variable_Annuity_New_BusinessReplyENTRY throws, the status update below is
		// skipped even though matched is already true.
		matched = true;
		handleIE_Variable_Annuity_New_BusinessReplyENTRY(event, ret); 
	
		}
		
		} else {
	
		
		
		// Event nature must equal constant7 and BPEL id must equal constant16, with the same
		// template name and valid-from tests as the other routines. This differs from the fh12
		// test only in the event-nature constant, so that single field decides between the two
		// definitions.
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class)),Constants.constant7)).toBoolean() 
		 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class)),Constants.constant16)).toBoolean()) ).toBoolean() 
		 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class)),Constants.constant9)).toBoolean()) ).toBoolean() 
		 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class)),Constants.constant10)).toBoolean()) ).toBoolean()) {


		/* Use the globalInstanceId of the event as its event specified key. */ 
		event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class));
		/*Set the eventCreationTime here.*/
		event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class));
	
		// Reached only after the event specified key and creation time have been set from the
		// first CommonBaseEvent's attributes.
		matched = true;
		handleIE_Variable_Annuity_New_BusinessReplyENTRY(event, ret); 
	
		
			
		}
	}
	}
	

	// This is the same two-step count as in fh10. Order among the routines does not change the
	// final status when two of them match.
	if (matched) {
		if (ret.getParent().getFilteringStatus()
				 == MCDefinitionFilteringStatus.ONE_MATCH) { 
			// This branch runs when a second definition matches the same event.
			ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
		} else { 
			ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
	} 

	// The trace reports the match flag for this definition only, not the parent status.
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,  "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}
	}
	/**
	 * Evaluates the filters, sets the creationTime on the event and calls the handler 
	 * for the event definition /[IE] Variable_Annuity_New_Business/Variable_Annuity_New_BusinessReplyEXIT.
	 */
	private void fh12(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {


		/** transient variable to hold the current logger method */
		final String METHOD = "fh12";
		
		// event definition name
		final String inboundEventDefName = "[IE] Variable_Annuity_New_Business/Variable_Annuity_New_BusinessReplyEXIT";
		
		/** filter result */
		boolean matched = false;
		
	
		
		// With rollback forced, matched stays false and the handler is not called.
		if (!ret.isForceRollback()) {
		
		
		
		// When no outcome is stored under this definition's prefilter key, the expression below is
		// evaluated instead.
		if (event.preFiltered("Variable_Annuity_New_Business__IE_Variable_Annuity_New_BusinessReplyEXIT")) {
		/* The event may have already been evaluated on a common prefilter.
		 * In this case we just use the evaluation result. */ 
		
		
		if (logger.isLoggable(WsLevel.FINEST)) { 
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "using filtering results from prefilter");
		}
		
		// Only the creation time is set on this path before the handler runs.
		if (event.preFilteredResult("Variable_Annuity_New_Business__IE_Variable_Annuity_New_BusinessReplyEXIT")) {
	
		/*Set the eventCreationTime here.*/
		event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class));
		
		// matched is set before the handler call, so the status is updated only if the handler
		// returns normally.
		matched = true;
		handleIE_Variable_Annuity_New_BusinessReplyEXIT(event, ret); 
	
		}
		
		} else {
	
		
		
		// Event nature must equal constant11 and BPEL id must equal constant16. This matches the
		// fh10 test except for the BPEL id constant, and the fh11 test except for the event-nature
		// constant.
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class)),Constants.constant11)).toBoolean() 
		 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class)),Constants.constant16)).toBoolean()) ).toBoolean() 
		 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class)),Constants.constant9)).toBoolean()) ).toBoolean() 
		 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class)),Constants.constant10)).toBoolean()) ).toBoolean()) {


		/* Use the globalInstanceId of the event as its event specified key. */ 
		event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class));
		/*Set the eventCreationTime here.*/
		event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class));
	
		// Set only when all four comparisons hold, after the key and creation time are set.
		matched = true;
		handleIE_Variable_Annuity_New_BusinessReplyEXIT(event, ret); 
	
		
			
		}
	}
	}
	

	// Example: if fh10 has already matched this event and left ONE_MATCH, a match here raises it
	// to MULTIPLE_MATCHES.
	if (matched) {
		if (ret.getParent().getFilteringStatus()
				 == MCDefinitionFilteringStatus.ONE_MATCH) { 
			// Taken only when the parent already shows one match.
			ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
		} else { 
			ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
	} 

	// Written whether or not the definition matched.
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,  "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}
	}
	/**
	 * Evaluates the filters, sets the creationTime on the event and calls the handler 
	 * for the event definition /[IE] Variable_Annuity_New_Business/Process_ApplicationENTRY.
	 */
	private void fh13(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {


		/** transient variable to hold the current logger method */
		final String METHOD = "fh13";
		
		// event definition name
		final String inboundEventDefName = "[IE] Variable_Annuity_New_Business/Process_ApplicationENTRY";
		
		/** filter result */
		boolean matched = false;
		
	
		
		// A forced rollback leaves this definition untried, with no handler call and no status
		// change.
		if (!ret.isForceRollback()) {
		
		
		
		// This definition's prefilter key. A stored outcome here replaces the local expression
		// entirely.
		if (event.preFiltered("Variable_Annuity_New_Business__IE_Process_ApplicationENTRY")) {
		/* The event may have already been evaluated on a common prefilter.
		 * In this case we just use the evaluation result. */ 
		
		
		if (logger.isLoggable(WsLevel.FINEST)) { 
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "using filtering results from prefilter");
		}
		
		// A true stored outcome leads to the creation time being set and the handler being called.
		// A false outcome does nothing.
		if (event.preFilteredResult("Variable_Annuity_New_Business__IE_Process_ApplicationENTRY")) {
	
		/*Set the eventCreationTime here.*/
		event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class));
		
		// An exception from handleIE_Process_ApplicationENTRY propagates after this point,
		// bypassing the status update.
		matched = true;
		handleIE_Process_ApplicationENTRY(event, ret); 
	
		}
		
		} else {
	
		
		
		// Event nature must equal constant7, as in fh11, but BPEL id must equal constant17. For
		// events alike in the other three fields, the BPEL id alone separates this definition from
		// fh11.
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class)),Constants.constant7)).toBoolean() 
		 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class)),Constants.constant17)).toBoolean()) ).toBoolean() 
		 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class)),Constants.constant9)).toBoolean()) ).toBoolean() 
		 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class)),Constants.constant10)).toBoolean()) ).toBoolean()) {


		/* Use the globalInstanceId of the event as its event specified key. */ 
		event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class));
		/*Set the eventCreationTime here.*/
		event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",java.lang.String.class));
	
		// The expression path also records the globalInstanceId as the event specified key before
		// the handler runs.
		matched = true;
		handleIE_Process_ApplicationENTRY(event, ret); 
	
		
			
		}
	}
	}
	

	// Match counting works the same way as in the other three routines, sharing the same parent
	// status object.
	if (matched) {
		if (ret.getParent().getFilteringStatus()
				 == MCDefinitionFilteringStatus.ONE_MATCH) { 
			ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
		} else { 
			// Any prior status other than ONE_MATCH becomes ONE_MATCH here.
			ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
	} 

	// The trace names this definition and its match result.
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,  "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}
	}
}
