/*
 * Decides whether an incoming event wrapper belongs to each of four inbound event definitions of
 * the mortgage refinancing main process: the entry and exit of the Collate step and of the
 * Underwrite step. Each matching event is passed to that definition's handleIE_ method. Every fh
 * method follows the same path. It does nothing while the result asks for a forced rollback. It
 * reuses a prefilter verdict when the event carries one under its definition key, and otherwise
 * tests four fields of the event's Common Base Event data for equality. On a match the event gets
 * its creation time before the handler runs, then the filtering status on the parent of the given
 * result is raised. The logger is static, but the log source name is per instance and ends with
 * the inherited entryCount.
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
 * Handles inbound event filtering for the mortgage refinancing main process,
 * including the Collate and Underwrite entry and exit event definitions.
 */
public abstract class BaseEventEntryMortgageRefinancingMainProcess extends EventEntryLogic {
	/** Name used for the logger. */
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryMortgageRefinancingMainProcess:" + entryCount;
	
	/** Handle for the logger used in this class */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryMortgageRefinancingMainProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");
		
	/**
	* Filter and handle the IE_Collate_Mortgage_DetailsENTRY event definition.
	* @param event The event being matched to, and processed by, the event definition.	
	* @param ret The object in which to place the results of the method.
	*
	* @throws OMRuntimeException
	*/
	private void fh10(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// The method name is passed as the source method to both the FINEST and the FINER log
		// calls below.
		final String METHOD = "fh10";

		// Readable definition name, used only in the closing FINER log line.
		final String inboundEventDefName = "[IE] MortgageRefinancingMainProcess/Collate_Mortgage_DetailsENTRY";

		// Stays false unless one of the two match paths below sets it; it decides both the parent
		// status update and the value reported in the closing log.
		boolean matched=false;
						
        // When the result already demands a rollback, no verdict is read, no filter runs, no
        // handler is called and the parent status is left alone; only the closing log line runs,
        // reporting false.
        if (!ret.isForceRollback()) {

            // The prefilter key is the process name, two underscores, then the definition name.
            // When a verdict is stored under this key it is used as given and the XPath filter in
            // the else branch is never evaluated, even if that verdict is false.
            if (event.preFiltered("MortgageRefinancingMainProcess__IE_Collate_Mortgage_DetailsENTRY")) {

    			// The isLoggable guard skips building the FINEST record when that level is off.
    			if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

    			/* prefilter created for this event definition so use results from earlier pass */
                if (event.preFilteredResult("MortgageRefinancingMainProcess__IE_Collate_Mortgage_DetailsENTRY")) {
                	// this CBE may not have been filtered (yet) so the creation time may not have been
                	// set on the EventWrapper
                	event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));   
                	// A positive prefilter verdict sets only the creation time above. The event
                	// specified key is not set on this path, while the full-filter path below sets
                	// it from globalInstanceId.
                	matched = true;
                	// The handler is called after matched is set but before the status update. If
                	// it throws OMRuntimeException, the parent status and the closing log for this
                	// definition are skipped.
                	handleIE_Collate_Mortgage_DetailsENTRY(event, ret);
                }
            }
            else { /* no prefilter result for this event definition so just run the filter */ 
				// All four tests must hold: eventNature equals constant55, bpelId equals
				// constant67, processTemplateName equals constant57 and processTemplateValidFrom
				// equals constant58. Java's && short-circuits between the toBoolean results, so a
				// failed eventNature test skips the three later field lookups. Each partial result
				// is wrapped in XsBoolean and passed through fnBoolean again before the next test
				// joins it.
				if (XPathFunctionsAndOperators.fnBoolean(
			       new XsBoolean(
			          XPathFunctionsAndOperators.fnBoolean(
			             new XsBoolean(
			                XPathFunctionsAndOperators.fnBoolean(
			                   new XsBoolean(
			                      XPathFunctionsAndOperators.fnBoolean(
			                         XPathFunctionsAndOperators.generalCompEq(
			                            XPathFunctionsAndOperators.xsString_PreservingNull(
			                               (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
			                               ),
			                            Constants.constant55)).toBoolean() &&
			                      XPathFunctionsAndOperators.fnBoolean(
			                         XPathFunctionsAndOperators.generalCompEq(
			                            XPathFunctionsAndOperators.xsString_PreservingNull(
			                               (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
			                               ),
			                            Constants.constant67)).toBoolean()
			                      )).toBoolean() &&
			                XPathFunctionsAndOperators.fnBoolean(
			                   XPathFunctionsAndOperators.generalCompEq(
			                      XPathFunctionsAndOperators.xsString_PreservingNull(
			                         (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
			                         ),
			                      Constants.constant57)).toBoolean()
			                )).toBoolean() &&
			          XPathFunctionsAndOperators.fnBoolean(
			             XPathFunctionsAndOperators.generalCompEq(
			                XPathFunctionsAndOperators.xsString_PreservingNull(
			                   (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
			                   ),
			                Constants.constant58)).toBoolean()
			          )).toBoolean()) {
    		        // The event specified key comes from the globalInstanceId attribute of the
    		        // first CommonBaseEvent element, the [1] in the path, even if the wrapper
    		        // holds several.
    		        event.setEventSpecifiedKey ( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class) );
    		        // The creation time is read from the same first element and set before the
    		        // handler runs, as in the prefilter branch.
    		        event.setCreationTime ( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class) );
    		        matched = true;
    		        // The handler gets the same result object, so whatever it records there is
    		        // visible to the caller and to the later fh methods given that result.
    		        handleIE_Collate_Mortgage_DetailsENTRY(event, ret);
				}	 
            }
        }

        // Worked example: starting from a status other than ONE_MATCH, the first definition that
        // matches sets ONE_MATCH. A second definition matching the same event under the same
        // parent then finds ONE_MATCH and sets MULTIPLE_MATCHES. Any status other than ONE_MATCH
        // is replaced with ONE_MATCH.
        if (matched) {
    		if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
    		    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
    		else
    		    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}			
        
		// Reports the definition name and the final matched flag for all three outcomes: a match,
		// a miss, or a skip caused by the rollback check.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for " + inboundEventDefName
							+ " resulted in: " + matched);
		}
	}
	
	/**
	* Filter and handle the IE_Collate_Mortgage_DetailsEXIT event definition.
	* @param event The event being matched to, and processed by, the event definition.	
	* @param ret The object in which to place the results of the method.
	*
	* @throws OMRuntimeException
	*/
	private void fh11(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Exit counterpart of fh10. The filter below differs only in comparing eventNature with
		// constant59 instead of constant55.
		final String METHOD = "fh11";

		final String inboundEventDefName = "[IE] MortgageRefinancingMainProcess/Collate_Mortgage_DetailsEXIT";

		boolean matched=false;
						
        // As in fh10, a forced rollback leaves matched false, runs no handler and changes no
        // parent status.
        if (!ret.isForceRollback()) {

            // The key differs from the entry definition only in its EXIT suffix, so entry and exit
            // verdicts for Collate are stored and read separately.
            if (event.preFiltered("MortgageRefinancingMainProcess__IE_Collate_Mortgage_DetailsEXIT")) {

    			if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

    			/* prefilter created for this event definition so use results from earlier pass */
                if (event.preFilteredResult("MortgageRefinancingMainProcess__IE_Collate_Mortgage_DetailsEXIT")) {
                	// this CBE may not have been filtered (yet) so the creation time may not have been
                	// set on the EventWrapper
                	event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));   
                	// Only the creation time is set on this prefilter path; the event specified
                	// key is left as it is.
                	matched = true;
                	// An OMRuntimeException from this handler skips the status update and the
                	// closing log below.
                	handleIE_Collate_Mortgage_DetailsEXIT(event, ret);
                }
            }
            else { /* no prefilter result for this event definition so just run the filter */ 
				// eventNature must equal constant59, bpelId constant67, processTemplateName
				// constant57 and processTemplateValidFrom constant58. Since bpelId and both
				// template tests match fh10's, a Collate event passes at most one of fh10 and
				// fh11, decided by its eventNature value.
				if (XPathFunctionsAndOperators.fnBoolean(
			       new XsBoolean(
			          XPathFunctionsAndOperators.fnBoolean(
			             new XsBoolean(
			                XPathFunctionsAndOperators.fnBoolean(
			                   new XsBoolean(
			                      XPathFunctionsAndOperators.fnBoolean(
			                         XPathFunctionsAndOperators.generalCompEq(
			                            XPathFunctionsAndOperators.xsString_PreservingNull(
			                               (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
			                               ),
			                            Constants.constant59)).toBoolean() &&
			                      XPathFunctionsAndOperators.fnBoolean(
			                         XPathFunctionsAndOperators.generalCompEq(
			                            XPathFunctionsAndOperators.xsString_PreservingNull(
			                               (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
			                               ),
			                            Constants.constant67)).toBoolean()
			                      )).toBoolean() &&
			                XPathFunctionsAndOperators.fnBoolean(
			                   XPathFunctionsAndOperators.generalCompEq(
			                      XPathFunctionsAndOperators.xsString_PreservingNull(
			                         (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
			                         ),
			                      Constants.constant57)).toBoolean()
			                )).toBoolean() &&
			          XPathFunctionsAndOperators.fnBoolean(
			             XPathFunctionsAndOperators.generalCompEq(
			                XPathFunctionsAndOperators.xsString_PreservingNull(
			                   (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
			                   ),
			                Constants.constant58)).toBoolean()
			          )).toBoolean()) {
    		        // The key is taken from globalInstanceId of the first CommonBaseEvent only on
    		        // this full-filter path.
    		        event.setEventSpecifiedKey ( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class) );
    		        event.setCreationTime ( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class) );
    		        matched = true;
    		        handleIE_Collate_Mortgage_DetailsEXIT(event, ret);
				}	 
            }
        }

        // Same counting as in fh10: this definition's match moves ONE_MATCH to MULTIPLE_MATCHES,
        // and any other status to ONE_MATCH.
        if (matched) {
    		if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
    		    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
    		else
    		    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}			
        
		// Logs the definition name and whether it matched, including the false reported after a
		// rollback skip.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for " + inboundEventDefName
							+ " resulted in: " + matched);
		}
	}
	
	/**
	* Filter and handle the IE_Underwrite_MortgageENTRY event definition.
	* @param event The event being matched to, and processed by, the event definition.	
	* @param ret The object in which to place the results of the method.
	*
	* @throws OMRuntimeException
	*/
	private void fh12(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Underwrite entry definition. The filter shares constant55 for eventNature with fh10 but
		// compares bpelId with constant68 instead of constant67.
		final String METHOD = "fh12";

		final String inboundEventDefName = "[IE] MortgageRefinancingMainProcess/Underwrite_MortgageENTRY";

		boolean matched=false;
						
        // A forced rollback skips both the prefilter and the filter paths; matched stays false.
        if (!ret.isForceRollback()) {

            // A stored verdict under this Underwrite ENTRY key replaces the XPath filter entirely,
            // whether it is true or false.
            if (event.preFiltered("MortgageRefinancingMainProcess__IE_Underwrite_MortgageENTRY")) {

    			if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

    			/* prefilter created for this event definition so use results from earlier pass */
                if (event.preFilteredResult("MortgageRefinancingMainProcess__IE_Underwrite_MortgageENTRY")) {
                	// this CBE may not have been filtered (yet) so the creation time may not have been
                	// set on the EventWrapper
                	event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));   
                	// The creation time was set just above; no event specified key is set here,
                	// unlike the full-filter path.
                	matched = true;
                	handleIE_Underwrite_MortgageENTRY(event, ret);
                }
            }
            else { /* no prefilter result for this event definition so just run the filter */ 
				// eventNature must equal constant55, bpelId constant68, processTemplateName
				// constant57 and processTemplateValidFrom constant58. Because only bpelId
				// separates this test from fh10's, an entry event passes at most one of fh10 and
				// fh12. The && chain stops at the first failing test, so later fields are not
				// read.
				if (XPathFunctionsAndOperators.fnBoolean(
			       new XsBoolean(
			          XPathFunctionsAndOperators.fnBoolean(
			             new XsBoolean(
			                XPathFunctionsAndOperators.fnBoolean(
			                   new XsBoolean(
			                      XPathFunctionsAndOperators.fnBoolean(
			                         XPathFunctionsAndOperators.generalCompEq(
			                            XPathFunctionsAndOperators.xsString_PreservingNull(
			                               (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
			                               ),
			                            Constants.constant55)).toBoolean() &&
			                      XPathFunctionsAndOperators.fnBoolean(
			                         XPathFunctionsAndOperators.generalCompEq(
			                            XPathFunctionsAndOperators.xsString_PreservingNull(
			                               (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
			                               ),
			                            Constants.constant68)).toBoolean()
			                      )).toBoolean() &&
			                XPathFunctionsAndOperators.fnBoolean(
			                   XPathFunctionsAndOperators.generalCompEq(
			                      XPathFunctionsAndOperators.xsString_PreservingNull(
			                         (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
			                         ),
			                      Constants.constant57)).toBoolean()
			                )).toBoolean() &&
			          XPathFunctionsAndOperators.fnBoolean(
			             XPathFunctionsAndOperators.generalCompEq(
			                XPathFunctionsAndOperators.xsString_PreservingNull(
			                   (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
			                   ),
			                Constants.constant58)).toBoolean()
			          )).toBoolean()) {
    		        // The key and the creation time both come from the first CommonBaseEvent
    		        // element and are set before the handler is called.
    		        event.setEventSpecifiedKey ( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class) );
    		        event.setCreationTime ( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class) );
    		        matched = true;
    		        handleIE_Underwrite_MortgageENTRY(event, ret);
				}	 
            }
        }

        // Parent status rule as in fh10: ONE_MATCH becomes MULTIPLE_MATCHES, any other value
        // becomes ONE_MATCH.
        if (matched) {
    		if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
    		    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
    		else
    		    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}			
        
		// The closing FINER line runs on every path, because nothing above returns early; only an
		// exception thrown above would skip it.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for " + inboundEventDefName
							+ " resulted in: " + matched);
		}
	}
	
	/**
	* Filter and handle the IE_Underwrite_MortgageEXIT event definition.
	* @param event The event being matched to, and processed by, the event definition.	
	* @param ret The object in which to place the results of the method.
	*
	* @throws OMRuntimeException
	*/
	private void fh13(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Underwrite exit definition. The filter pairs constant59 for eventNature, as in fh11,
		// with constant68 for bpelId, as in fh12.
		final String METHOD = "fh13";

		final String inboundEventDefName = "[IE] MortgageRefinancingMainProcess/Underwrite_MortgageEXIT";

		boolean matched=false;
						
        // Nothing is filtered or handled when the result asks for a forced rollback.
        if (!ret.isForceRollback()) {

            // Verdicts stored under this Underwrite EXIT key are kept apart from the Underwrite
            // ENTRY key read by fh12.
            if (event.preFiltered("MortgageRefinancingMainProcess__IE_Underwrite_MortgageEXIT")) {

    			if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

    			/* prefilter created for this event definition so use results from earlier pass */
                if (event.preFilteredResult("MortgageRefinancingMainProcess__IE_Underwrite_MortgageEXIT")) {
                	// this CBE may not have been filtered (yet) so the creation time may not have been
                	// set on the EventWrapper
                	event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));   
                	// As in the other prefilter branches, matched is set and the handler is called
                	// with only the creation time set on the event.
                	matched = true;
                	handleIE_Underwrite_MortgageEXIT(event, ret);
                }
            }
            else { /* no prefilter result for this event definition so just run the filter */ 
				// eventNature must equal constant59, bpelId constant68, processTemplateName
				// constant57 and processTemplateValidFrom constant58. Together with the three
				// methods above, these four tests split events that share a template name and
				// valid-from value into four disjoint cases.
				if (XPathFunctionsAndOperators.fnBoolean(
			       new XsBoolean(
			          XPathFunctionsAndOperators.fnBoolean(
			             new XsBoolean(
			                XPathFunctionsAndOperators.fnBoolean(
			                   new XsBoolean(
			                      XPathFunctionsAndOperators.fnBoolean(
			                         XPathFunctionsAndOperators.generalCompEq(
			                            XPathFunctionsAndOperators.xsString_PreservingNull(
			                               (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
			                               ),
			                            Constants.constant59)).toBoolean() &&
			                      XPathFunctionsAndOperators.fnBoolean(
			                         XPathFunctionsAndOperators.generalCompEq(
			                            XPathFunctionsAndOperators.xsString_PreservingNull(
			                               (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
			                               ),
			                            Constants.constant68)).toBoolean()
			                      )).toBoolean() &&
			                XPathFunctionsAndOperators.fnBoolean(
			                   XPathFunctionsAndOperators.generalCompEq(
			                      XPathFunctionsAndOperators.xsString_PreservingNull(
			                         (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
			                         ),
			                      Constants.constant57)).toBoolean()
			                )).toBoolean() &&
			          XPathFunctionsAndOperators.fnBoolean(
			             XPathFunctionsAndOperators.generalCompEq(
			                XPathFunctionsAndOperators.xsString_PreservingNull(
			                   (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
			                   ),
			                Constants.constant58)).toBoolean()
			          )).toBoolean()) {
    		        // The event specified key is set only when the filter itself matched, taken
    		        // from globalInstanceId of the first CommonBaseEvent.
    		        event.setEventSpecifiedKey ( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class) );
    		        event.setCreationTime ( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class) );
    		        matched = true;
    		        handleIE_Underwrite_MortgageEXIT(event, ret);
				}	 
            }
        }

        // If one of fh10 to fh12 already matched under the same parent, this match finds ONE_MATCH
        // and raises it to MULTIPLE_MATCHES.
        if (matched) {
    		if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
    		    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
    		else
    		    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}			
        
		// The matched value logged here is also the one that decided the status update above.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for " + inboundEventDefName
							+ " resulted in: " + matched);
		}
	}
}
