/*
 * Checks each incoming CBE event against four inbound event definitions and, when one matches,
 * records occurrence data on the event and passes it to that definition's handleIE_ method. All
 * four private fhN methods follow the same order. If a forced rollback was requested on the
 * result, they do nothing. Otherwise they use a prefilter verdict stored on the event under a
 * fixed key when one exists, and if there is none they evaluate four XPath equality tests on the
 * event's eventPointData fields. A match then advances the filtering status held by the result's
 * parent, and every method ends with a FINER log saying whether it matched.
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

/**
 * Abstract, so it is only instantiated through a subclass; the fhN methods are private, so only
 * code in this class can call them.
 */
public abstract class BaseEventEntryInquireVdaEcrCoordinatorBP extends
		EventEntryLogic {

	/**
	 * Instance initializers run after the superclass constructor, so the name captures entryCount
	 * as it stands then; later changes to entryCount do not rename it. The per-instance suffix
	 * lets log records from different entries be told apart, because all instances share one
	 * static logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryInquireVdaEcrCoordinatorBP:"+entryCount;
	/**
	 * Static and shared by every instance; the second argument names the resource bundle used for
	 * localized messages.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryInquireVdaEcrCoordinatorBP",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	

	// ---------------------------------- Event definition filters - Starts

	/**
	 * Handles the event definition filter '[IE]
	 * InquireVdaEcrCoordinatorBP/InquireVdaEcrCoordinatorBPEXIT'.
	 * 
	 * @param event
	 *            the CBE event received and currently being dispatched to
	 *            entries
	 * @param ret
	 *            the result object - the implementation must set this object
	 *            appropriately once done its processing
	 */
	private void fh2(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {

		// Passed to logp as the source method, so log records point at this filter.
		final String METHOD = "fh2";
		// Used only in the closing FINER message.
		String inboundEventDefName = "[IE] InquireVdaEcrCoordinatorBP/InquireVdaEcrCoordinatorBPEXIT";
		// Stays false on the rollback path, on a prefilter miss and on an inline mismatch; it
		// alone decides whether the parent status changes and what the final log reports.
		boolean matched = false;

		// processing path when forcing a rollback has not been requested
		// (typical)
		if (ret.isForceRollback() != true) {
			
			//see if there's filteringResult in the event
            if ( event.preFiltered("InquireVdaEcrCoordinatorBP__IE_InquireVdaEcrCoordinatorBPEXIT") ) {
                
                // The isLoggable guard avoids building the log call when FINEST is off.
                if ( logger.isLoggable(WsLevel.FINEST)) 
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                                METHOD,"using filtering results from prefilter" ) ;
                
                //if the prefilter matched, set time and handle it
                if( event.preFilteredResult("InquireVdaEcrCoordinatorBP__IE_InquireVdaEcrCoordinatorBPEXIT") ){
             
	        		// On the prefiltered path only the creation time is taken from the first
	        		// CommonBaseEvent. The event-specified key is not set here, unlike on the
	        		// inline path below, so the handler sees whatever key the event already
	        		// carries.
	        		event.setCreationTime((String )  event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			
	        		// The flag is set before the handler runs. If the handler throws
	        		// OMRuntimeException, the status update and the log below are skipped and the
	        		// parent status keeps its old value.
	        		matched = true;
	        		handleIE_InquireVdaEcrCoordinatorBPEXIT(event, ret);
                }
            } else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant9)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant10)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant7)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant8)).toBoolean())).toBoolean()) {
				
				// occurrence data values must be set proper before calling
				// handler routine
										
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
				// Reached only when no prefilter verdict exists and all four tests pass:
				// eventNature, BPCEventCode, processTemplateName and processTemplateValidFrom are
				// each compared with generalCompEq against a Constants entry. The tests are joined
				// with &&, so the lookups stop at the first mismatch; for example, a wrong
				// eventNature means the other three fields are never read. Together with the
				// globalInstanceId key set just above, the creation time must be on the event
				// before the handler runs.
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			
	        		matched = true;
	        		// Same handler as the prefiltered branch, so both paths lead to identical
	        		// handling once occurrence data is set.
	        		handleIE_InquireVdaEcrCoordinatorBPEXIT(event, ret);
			}
		}
		// Only a match touches the parent status, so a rollback or a miss leaves it as the earlier
		// filters left it.
		if (matched) {
			// Successive matches against the same parent count upward. Example: the first matching
			// filter finds a status other than ONE_MATCH and sets ONE_MATCH; a second match then
			// finds ONE_MATCH and sets MULTIPLE_MATCHES.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// This is logged on every call, including the rollback path, where it reports false.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							METHOD,
							"'filterAndHandle' processing for "+inboundEventDefName+" resulted in: " + matched);
		}
	}

	/**
	 * Handles the event definition filter '[IE]
	 * InquireVdaEcrCoordinatorBP/ReceiveENTRY'.
	 * 
	 * @param event
	 *            the CBE event received and currently being dispatched to
	 *            entries
	 * @param ret
	 *            the result object - the implementation must set this object
	 *            appropriately once done its processing
	 */
	private void fh3(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {

		// Source method name for logp records from this filter.
		final String METHOD = "fh3";
		// Appears only in the FINER summary at the end of the method.
		String inboundEventDefName = "[IE] InquireVdaEcrCoordinatorBP/ReceiveENTRY";
		// Same role as in fh2: it is the single input to the status update and the final log.
		boolean matched = false;

		// processing path when forcing a rollback has not been requested
		// (typical)
		if (ret.isForceRollback() != true) {
			
			//see if there's filteringResult in the event
            if ( event.preFiltered("InquireVdaEcrCoordinatorBP__IE_ReceiveENTRY") ) {
                
                // Guarded so the message is built only when FINEST is enabled.
                if ( logger.isLoggable(WsLevel.FINEST)) 
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                                METHOD,"using filtering results from prefilter" ) ;
                
                //if the prefilter matched, set time and handle it
                if( event.preFilteredResult("InquireVdaEcrCoordinatorBP__IE_ReceiveENTRY") ){
             
	        		// As in fh2, the prefiltered branch sets only the creation time and leaves the
	        		// event-specified key untouched.
	        		event.setCreationTime((String )  event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			
	        		// Set before the handler, so an exception from handleIE_ReceiveENTRY skips the
	        		// status update.
	        		matched = true;
	        		handleIE_ReceiveENTRY(event, ret);
                }
            } else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant5)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant11)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant7)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant8)).toBoolean())).toBoolean()) {
				
				// occurrence data values must be set proper before calling
				// handler routine
										
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
				// The inline test differs from fh2: it compares bpelId with constant11 instead of
				// BPCEventCode, and eventNature with constant5. Template name and validFrom use
				// the same constant7 and constant8 as every filter here. Key and creation time are
				// set before handleIE_ReceiveENTRY reads them.
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			
	        		// Marks the match; the handler call follows.
	        		matched = true;
	        		handleIE_ReceiveENTRY(event, ret);
			}
		}
		// Skipped when nothing matched, leaving the parent status as earlier filters set it.
		if (matched) {
			// A parent already at ONE_MATCH moves to MULTIPLE_MATCHES; any other status becomes
			// ONE_MATCH.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// Reports the outcome even when the rollback path skipped all matching.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							METHOD,
							"'filterAndHandle' processing for "+inboundEventDefName+" resulted in: " + matched);
		}
	}

	/**
	 * Handles the event definition filter '[IE]
	 * InquireVdaEcrCoordinatorBP/ReceiveEXIT'.
	 * 
	 * @param event
	 *            the CBE event received and currently being dispatched to
	 *            entries
	 * @param ret
	 *            the result object - the implementation must set this object
	 *            appropriately once done its processing
	 */
	private void fh4(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {

		// Source method name for logp records from this filter.
		final String METHOD = "fh4";
		// Used only in the closing log message.
		String inboundEventDefName = "[IE] InquireVdaEcrCoordinatorBP/ReceiveEXIT";
		// Drives the status update and the log, as in the other filters.
		boolean matched = false;

		// processing path when forcing a rollback has not been requested
		// (typical)
		if (ret.isForceRollback() != true) {
			
			//see if there's filteringResult in the event
            if ( event.preFiltered("InquireVdaEcrCoordinatorBP__IE_ReceiveEXIT") ) {
                
                // The guard keeps FINEST tracing free when that level is off.
                if ( logger.isLoggable(WsLevel.FINEST)) 
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                                METHOD,"using filtering results from prefilter" ) ;
                
                //if the prefilter matched, set time and handle it
                if( event.preFilteredResult("InquireVdaEcrCoordinatorBP__IE_ReceiveEXIT") ){
             
	        		// The prefiltered branch again sets only the creation time; the key stays as
	        		// the event already has it.
	        		event.setCreationTime((String )  event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			
	        		// Set before the handler runs, so a handler exception leaves the parent status
	        		// unchanged.
	        		matched = true;
	        		handleIE_ReceiveEXIT(event, ret);
                }
            } else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant9)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant11)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant7)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant8)).toBoolean())).toBoolean()) {
				
				// occurrence data values must be set proper before calling
				// handler routine
										
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
				// The inline test matches fh3 on bpelId (constant11), template name and validFrom,
				// and differs only in the eventNature constant (constant9, the same as fh2). That
				// one field is what decides between this filter and fh3 for events from the same
				// bpelId.
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			
	        		// Marks the match before handleIE_ReceiveEXIT runs.
	        		matched = true;
	        		handleIE_ReceiveEXIT(event, ret);
			}
		}
		// Only matched events change the shared parent status.
		if (matched) {
			// Same counting rule: ONE_MATCH becomes MULTIPLE_MATCHES, and anything else becomes
			// ONE_MATCH.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// The final FINER log covers rollback, miss and match alike.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							METHOD,
							"'filterAndHandle' processing for "+inboundEventDefName+" resulted in: " + matched);
		}
	}

	/**
	 * Handles the event definition filter '[IE]
	 * InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HTCREATED'.
	 * 
	 * @param event
	 *            the CBE event received and currently being dispatched to
	 *            entries
	 * @param ret
	 *            the result object - the implementation must set this object
	 *            appropriately once done its processing
	 */
	private void fh5(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {

		// Source method name for logp records from this filter.
		final String METHOD = "fh5";
		// Only used to label the FINER summary.
		String inboundEventDefName = "[IE] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HTCREATED";
		// Single outcome flag read by the status update and the log.
		boolean matched = false;

		// processing path when forcing a rollback has not been requested
		// (typical)
		if (ret.isForceRollback() != true) {
			
			//see if there's filteringResult in the event
            if ( event.preFiltered("InquireVdaEcrCoordinatorBP__IE_Inquire_VDA_ECR_HTCREATED") ) {
                
                // Guarded to avoid the log call cost when FINEST is disabled.
                if ( logger.isLoggable(WsLevel.FINEST)) 
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                                METHOD,"using filtering results from prefilter" ) ;
                
                //if the prefilter matched, set time and handle it
                if( event.preFilteredResult("InquireVdaEcrCoordinatorBP__IE_Inquire_VDA_ECR_HTCREATED") ){
             
	        		// Only the creation time is set on the prefiltered path; no key is derived
	        		// here.
	        		event.setCreationTime((String )  event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			
	        		// A handler failure after this point skips the status change below.
	        		matched = true;
	        		handleIE_Inquire_VDA_ECR_HTCREATED(event, ret);
                }
            } else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant12)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant13)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant7)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant8)).toBoolean())).toBoolean()) {
				
				// occurrence data values must be set proper before calling
				// handler routine
										
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
				// The inline test uses its own eventNature constant (constant12) and bpelId
				// constant (constant13), with the same template name and validFrom constants as
				// the other three filters. Key and creation time must be set before
				// handleIE_Inquire_VDA_ECR_HTCREATED reads them.
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			
	        		// Marks the match; the handler call follows.
	        		matched = true;
	        		handleIE_Inquire_VDA_ECR_HTCREATED(event, ret);
			}
		}
		// Skipped on rollback or mismatch, so earlier filters' status stands.
		if (matched) {
			// Example: if fh3 already matched this parent and set ONE_MATCH, a match here moves it
			// to MULTIPLE_MATCHES.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// Logs the outcome at FINER for every call, whichever path was taken.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							METHOD,
							"'filterAndHandle' processing for "+inboundEventDefName+" resulted in: " + matched);
		}
	}
}
