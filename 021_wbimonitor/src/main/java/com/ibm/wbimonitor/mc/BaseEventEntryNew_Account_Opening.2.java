/*
 * Filters one wrapped inbound event against four inbound event definitions of the
 * New_Account_Opening context, one private method per definition, and passes each matching event
 * to that definition's handle method. Each method either reuses a prefilter verdict stored on the
 * event or evaluates four equality tests on fields under the event's eventPointData. The process
 * template name and valid-from constants are the same in every method, while the event nature and
 * BPEL id constants differ between them. A match writes the creation time onto the event before
 * the handler runs, and on the evaluated path it also writes the event specified key. Every method
 * reads the rollback flag of the shared result and updates the filtering status held by its
 * parent.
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
 * Declared abstract, so it is used through a subclass. The four filter methods keep no fields of
 * their own; their state travels through the event and result arguments.
 */
public abstract class BaseEventEntryNew_Account_Opening extends EventEntryLogic {

	/**
	 * Per-instance source-class name for log records. It is the fixed prefix plus entryCount as it
	 * stands when this instance's field initializers run, which is after the superclass
	 * constructor. Records from different entries can therefore be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntryNew_Account_Opening:" + entryCount;
	
	/**
	 * One logger serves every instance and is bound to a message resource bundle. The source-class
	 * name in each record comes from LOGGER_NAME passed to logp, not from this logger's own name.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntryNew_Account_Opening", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Handles the New_Account_OpeningEXIT definition and returns nothing. Its outcome is the
     * handler call, the fields set on event, and the filtering status on ret's parent. It tests
     * event nature against constant3 and BPEL id against constant30; fh3 uses the same nature
     * constant with a different BPEL id.
     */
    private void fh1(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    	
		// METHOD and inboundEventDefName feed only the log records, so changing them alters log
		// text but not filtering.
		final String METHOD = "fh1";
		final String inboundEventDefName = "[IE] New_Account_Opening/New_Account_OpeningEXIT";    		
    
	    // -------------------------------------------------------------------
	    // Filter the event against inbound event definition 'New_Account_Opening__IE_New_Account_OpeningEXIT'.
	    // -------------------------------------------------------------------
	    boolean IE_New_Account_OpeningEXITFilterMatched = false;
	    // When the result is already marked for forced rollback, no test runs and no handler is
	    // called. The match flag stays false, the status is left untouched, and only the final log
	    // line runs, reporting false.
	    if (!ret.isForceRollback()) {
	      
	      // A prefilter verdict, when present, replaces evaluation entirely. Without one, the
	      // else-if evaluates four equality tests joined by &&, so once a test fails the remaining
	      // eventPointData paths are not read. For example, an event whose event nature differs
	      // from constant3 skips the BPEL id, template name and valid-from lookups.
	      if (event.preFiltered("New_Account_Opening__IE_New_Account_OpeningEXIT")) {
	    		// The isLoggable guard keeps the logp call and its work away when FINEST is off.
	    		if (logger.isLoggable(WsLevel.FINEST))
	    			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	    				"using filtering results from prefilter");
	          // this event has already been filtered
	          if (event.preFilteredResult("New_Account_Opening__IE_New_Account_OpeningEXIT")) {
		          // This path sets only the creation time, read from the first CommonBaseEvent's
		          // creationTime attribute. Unlike the evaluated path, it does not touch the event
		          // specified key.
		          event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
		          IE_New_Account_OpeningEXITFilterMatched = true;
		          // If the handler throws, the exception leaves this method, and neither the
		          // status update nor the log line below runs.
		          handleIE_New_Account_OpeningEXIT(event, ret);
	          }
	      } else if (
	      	XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
	        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
	        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
	        XPathFunctionsAndOperators.fnBoolean(
	        XPathFunctionsAndOperators.generalCompEq(
	        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
	        Constants.constant3))
	        .toBoolean()
	        && XPathFunctionsAndOperators.fnBoolean(
	        XPathFunctionsAndOperators.generalCompEq(
	        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
	        Constants.constant30))
	        .toBoolean()))
	        .toBoolean()
	        && XPathFunctionsAndOperators.fnBoolean(
	        XPathFunctionsAndOperators.generalCompEq(
	        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
	        Constants.constant31))
	        .toBoolean()))
	        .toBoolean()
	        && XPathFunctionsAndOperators.fnBoolean(
	        XPathFunctionsAndOperators.generalCompEq(
	        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
	        Constants.constant32))
	        .toBoolean()))
	        .toBoolean()) {
	      
	      // ---------------------------------------------------------------
	    	// On a match, capture the event specified key and the creation time
		    // from the inbound event, then handle it.
		    // ---------------------------------------------------------------
			    event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
		        // Reached only when all four tests hold. The key comes from the first
		        // CommonBaseEvent's globalInstanceId attribute, and both values are on the event
		        // before the handler is called.
		        event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
			    IE_New_Account_OpeningEXITFilterMatched = true;
			    handleIE_New_Account_OpeningEXIT(event, ret);
	      }
	    }
	    
	    // The parent status counts matches across the filter methods that share it: a status of
	    // ONE_MATCH becomes MULTIPLE_MATCHES, and any other status becomes ONE_MATCH. For example,
	    // starting from any status but ONE_MATCH, a first match sets ONE_MATCH, and a second match
	    // recorded through the same parent sets MULTIPLE_MATCHES.
	    if (IE_New_Account_OpeningEXITFilterMatched) {
	    	if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
	    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
	    	else
	    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
	    }
	    
		// Logs the match outcome at FINER whether or not filtering ran. The message string is
		// built only when that level is enabled.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				"'filterAndHandle' processing for " + inboundEventDefName +
				" resulted in: " + IE_New_Account_OpeningEXITFilterMatched);
  }

  /**
   * Handles the Add_ApplicantENTRY definition with the same steps as fh1. It tests event nature
   * against constant7 and BPEL id against constant33; it shares that BPEL id with fh3 and differs
   * from fh3 only in the nature constant.
   */
  private void fh2(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    
		final String METHOD = "fh2";
		final String inboundEventDefName = "[IE] New_Account_Opening/Add_ApplicantENTRY";    		
    
	    // -------------------------------------------------------------------
	    // Filter the event against inbound event definition 'New_Account_Opening__IE_Add_ApplicantENTRY'.
	    // -------------------------------------------------------------------
	    boolean IE_Add_ApplicantENTRYFilterMatched = false;
	    // As in fh1, a forced rollback skips prefilter use, evaluation and handling, and leaves
	    // the parent status as it was.
	    if (!ret.isForceRollback()) {
	      
	      // The prefilter lookup key and the inboundEventDefName log text name the same definition
	      // in two forms. Only the key decides which prefilter verdict is read.
	      if (event.preFiltered("New_Account_Opening__IE_Add_ApplicantENTRY")) {
	    		if (logger.isLoggable(WsLevel.FINEST))
	    			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	    				"using filtering results from prefilter");
	          // this event has already been filtered
	          if (event.preFilteredResult("New_Account_Opening__IE_Add_ApplicantENTRY")) {
		          // A positive prefilter verdict records only the creation time before the handler
		          // runs; a negative one leaves the flag false and calls nothing.
		          event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
		          IE_Add_ApplicantENTRYFilterMatched = true;
		          handleIE_Add_ApplicantENTRY(event, ret);
	          }
	      } else if (
	      	XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
	        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
	        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
	        XPathFunctionsAndOperators.fnBoolean(
	        XPathFunctionsAndOperators.generalCompEq(
	        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
	        Constants.constant7))
	        .toBoolean()
	        && XPathFunctionsAndOperators.fnBoolean(
	        XPathFunctionsAndOperators.generalCompEq(
	        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
	        Constants.constant33))
	        .toBoolean()))
	        .toBoolean()
	        && XPathFunctionsAndOperators.fnBoolean(
	        XPathFunctionsAndOperators.generalCompEq(
	        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
	        Constants.constant31))
	        .toBoolean()))
	        .toBoolean()
	        && XPathFunctionsAndOperators.fnBoolean(
	        XPathFunctionsAndOperators.generalCompEq(
	        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
	        Constants.constant32))
	        .toBoolean()))
	        .toBoolean()) {
	      
	      // ---------------------------------------------------------------
	    	// On a match, capture the event specified key and the creation time
		    // from the inbound event, then handle it.
		    // ---------------------------------------------------------------
			    event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
		        // The evaluated match sets both the key and the creation time, then calls the
		        // Add_ApplicantENTRY handler.
		        event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
			    IE_Add_ApplicantENTRYFilterMatched = true;
			    handleIE_Add_ApplicantENTRY(event, ret);
	      }
	    }
	    
	    // Same match counting as in fh1 on the shared parent status, so a match here after one
	    // already recorded as ONE_MATCH yields MULTIPLE_MATCHES.
	    if (IE_Add_ApplicantENTRYFilterMatched) {
	    	if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
	    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
	    	else
	    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
	    }
	    
		// Reports false both for a forced rollback and for a failed test or negative prefilter
		// verdict; the log line alone does not tell these apart.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				"'filterAndHandle' processing for " + inboundEventDefName +
				" resulted in: " + IE_Add_ApplicantENTRYFilterMatched);
  }

  /**
   * Handles the Add_ApplicantEXIT definition with the same steps as fh1. Its event nature
   * constant, constant3, is the same as fh1's and its BPEL id constant, constant33, is the same as
   * fh2's. The template name and valid-from tests are the same as in every other method here.
   */
  private void fh3(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    
		final String METHOD = "fh3";
		final String inboundEventDefName = "[IE] New_Account_Opening/Add_ApplicantEXIT";    		
    
	    // -------------------------------------------------------------------
	    // Filter the event against inbound event definition 'New_Account_Opening__IE_Add_ApplicantEXIT'.
	    // -------------------------------------------------------------------
	    boolean IE_Add_ApplicantEXITFilterMatched = false;
	    // A forced rollback leaves the match flag false and skips every lookup on the event.
	    if (!ret.isForceRollback()) {
	      
	      // With a prefilter verdict present, none of the eventPointData paths below are read for
	      // this definition.
	      if (event.preFiltered("New_Account_Opening__IE_Add_ApplicantEXIT")) {
	    		if (logger.isLoggable(WsLevel.FINEST))
	    			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	    				"using filtering results from prefilter");
	          // this event has already been filtered
	          if (event.preFilteredResult("New_Account_Opening__IE_Add_ApplicantEXIT")) {
		          // Only the creation time is set on this path before the Add_ApplicantEXIT
		          // handler is called.
		          event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
		          IE_Add_ApplicantEXITFilterMatched = true;
		          handleIE_Add_ApplicantEXIT(event, ret);
	          }
	      } else if (
	      	XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
	        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
	        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
	        XPathFunctionsAndOperators.fnBoolean(
	        XPathFunctionsAndOperators.generalCompEq(
	        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
	        Constants.constant3))
	        .toBoolean()
	        && XPathFunctionsAndOperators.fnBoolean(
	        XPathFunctionsAndOperators.generalCompEq(
	        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
	        Constants.constant33))
	        .toBoolean()))
	        .toBoolean()
	        && XPathFunctionsAndOperators.fnBoolean(
	        XPathFunctionsAndOperators.generalCompEq(
	        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
	        Constants.constant31))
	        .toBoolean()))
	        .toBoolean()
	        && XPathFunctionsAndOperators.fnBoolean(
	        XPathFunctionsAndOperators.generalCompEq(
	        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
	        Constants.constant32))
	        .toBoolean()))
	        .toBoolean()) {
	      
	      // ---------------------------------------------------------------
	    	// On a match, capture the event specified key and the creation time
		    // from the inbound event, then handle it.
		    // ---------------------------------------------------------------
			    event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
		        // Creation time is set after the key, and both are set before the match flag and
		        // handler call below.
		        event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
			    IE_Add_ApplicantEXITFilterMatched = true;
			    handleIE_Add_ApplicantEXIT(event, ret);
	      }
	    }
	    
	    // Updates the same parent status as the other filter methods, so the final status depends
	    // on how many of them matched this event.
	    if (IE_Add_ApplicantEXITFilterMatched) {
	    	if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
	    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
	    	else
	    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
	    }
	    
		// The logged outcome is the match flag alone, not the handler's result.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				"'filterAndHandle' processing for " + inboundEventDefName +
				" resulted in: " + IE_Add_ApplicantEXITFilterMatched);
  }

  /**
   * Handles the Decide_ApplicationENTRY definition with the same steps as fh1. It tests event
   * nature against constant7, as fh2 does, and BPEL id against constant34, which no other method
   * here uses.
   */
  private void fh4(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    
		final String METHOD = "fh4";
		final String inboundEventDefName = "[IE] New_Account_Opening/Decide_ApplicationENTRY";    		
    
	    // -------------------------------------------------------------------
	    // Filter the event against inbound event definition 'New_Account_Opening__IE_Decide_ApplicationENTRY'.
	    // -------------------------------------------------------------------
	    boolean IE_Decide_ApplicationENTRYFilterMatched = false;
	    // As in the other filter methods, a forced rollback on ret skips all filtering and
	    // handling for this definition.
	    if (!ret.isForceRollback()) {
	      
	      // The prefilter verdict is looked up under this definition's own key, so verdicts stored
	      // for the other definitions have no effect here.
	      if (event.preFiltered("New_Account_Opening__IE_Decide_ApplicationENTRY")) {
	    		if (logger.isLoggable(WsLevel.FINEST))
	    			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	    				"using filtering results from prefilter");
	          // this event has already been filtered
	          if (event.preFilteredResult("New_Account_Opening__IE_Decide_ApplicationENTRY")) {
		          // Sets only the creation time before handing the prefiltered event to the
		          // Decide_ApplicationENTRY handler.
		          event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
		          IE_Decide_ApplicationENTRYFilterMatched = true;
		          handleIE_Decide_ApplicationENTRY(event, ret);
	          }
	      } else if (
	      	XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
	        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
	        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
	        XPathFunctionsAndOperators.fnBoolean(
	        XPathFunctionsAndOperators.generalCompEq(
	        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
	        Constants.constant7))
	        .toBoolean()
	        && XPathFunctionsAndOperators.fnBoolean(
	        XPathFunctionsAndOperators.generalCompEq(
	        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
	        Constants.constant34))
	        .toBoolean()))
	        .toBoolean()
	        && XPathFunctionsAndOperators.fnBoolean(
	        XPathFunctionsAndOperators.generalCompEq(
	        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
	        Constants.constant31))
	        .toBoolean()))
	        .toBoolean()
	        && XPathFunctionsAndOperators.fnBoolean(
	        XPathFunctionsAndOperators.generalCompEq(
	        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
	        Constants.constant32))
	        .toBoolean()))
	        .toBoolean()) {
	      
	      // ---------------------------------------------------------------
	    	// On a match, capture the event specified key and the creation time
		    // from the inbound event, then handle it.
		    // ---------------------------------------------------------------
			    event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
		        // Both event fields are written before the handler runs; a handler exception skips
		        // the status update below.
		        event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
			    IE_Decide_ApplicationENTRYFilterMatched = true;
			    handleIE_Decide_ApplicationENTRY(event, ret);
	      }
	    }
	    
	    // A match here turns an existing ONE_MATCH into MULTIPLE_MATCHES, and any other status
	    // into ONE_MATCH.
	    if (IE_Decide_ApplicationENTRYFilterMatched) {
	    	if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
	    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
	    	else
	    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
	    }
	    
		// Final FINER record for this definition, written whether or not it matched.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				"'filterAndHandle' processing for " + inboundEventDefName +
				" resulted in: " + IE_Decide_ApplicationENTRYFilterMatched);
  }

}
