/*
 * Decides, for each of four inbound event definitions, whether an incoming event belongs to it
 * and, if so, passes the event to that definition's handler. Each routine does nothing when the
 * shared result object already demands a rollback. Otherwise it either uses a stored prefilter
 * verdict keyed by the definition or evaluates four string equality tests on fields read from the
 * event by XPath. A match stamps the event with its creation time (and, on the XPath path, a key),
 * calls the handler and advances the parent result's filtering status, so several routines run
 * against one event and result count how many definitions matched. When FINER logging is enabled,
 * each routine logs its verdict.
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

// Filter-and-handle routines for inbound event definitions. Each routine uses the
// prefilter results when present, otherwise evaluates the event's XPath conditions,
// then hands the event to the matching handler.
public abstract class BaseEventEntrySubmit__X0026__Accept_Arrangement extends EventEntryLogic {

    /**
     * Source-class name passed to every logp call here. It is built once per instance, at
     * construction, by appending the value of entryCount, so each instance's log records carry
     * that value.
     */
    private String LOGGER_NAME = ("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntrySubmit__X0026__Accept_Arrangement:" + entryCount);
    /**
     * One logger shared by all instances and bound to a message resource bundle; the per-instance
     * detail lives in LOGGER_NAME instead.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntrySubmit__X0026__Accept_Arrangement", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Filter-and-handle for the Retrieve_Customer_Details ENTRY definition. The outcome is
     * reported only through changes to event and to ret's parent, never through a return value.
     */
    private void fh2(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
    {
        final String METHOD = "fh2";
        
        String inboundEventDefName = "[IE] Submit__x0026__Accept_Arrangement/Retrieve_Customer_DetailsENTRY";
        
        // Set only just before a handler call. It alone drives the status update and the final
        // log, so a rolled-back or non-matching event leaves the parent status untouched.
        boolean matched = false;
       
        // When a rollback is already forced, nothing is evaluated or handled, and the method falls
        // through to log false.
        if (!ret.isForceRollback()) {
	        //handle preFiltering data if present
            if (event.preFiltered("Submit__X0026__Accept_Arrangement__IE_Retrieve_Customer_DetailsENTRY")) {
	            // The guard avoids building a log record when FINEST is off.
	            if (logger.isLoggable(WsLevel.FINEST)) {
	                logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");
	            }
	            
	            // A stored verdict is used as it stands: false here means no match, and the XPath
	            // tests below are not run as a fallback. On this path only the creation time is
	            // set; the event-specified key is left as it was.
	            if (event.preFilteredResult("Submit__X0026__Accept_Arrangement__IE_Retrieve_Customer_DetailsENTRY")) {
	                //set the creation time
	                event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
	
	                //call handler method since event matched filter
	                matched = true;
	                handleIE_Retrieve_Customer_DetailsENTRY(event, ret);
	            }
	        } else {
                  // Four string equalities joined by Java &&: eventNature against constant7,
                  // bpelId against constant8, processTemplateName against constant5 and
                  // processTemplateValidFrom against constant6. The nested fnBoolean and XsBoolean
                  // wrappers only convert between XPath and Java booleans, so evaluation
                  // short-circuits from left to right. For example, an event whose eventNature
                  // differs from constant7 is rejected before its bpelId or template fields are
                  // read.
                  if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),Constants.constant7)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),Constants.constant8)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),Constants.constant5)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),Constants.constant6)).toBoolean())).toBoolean()) {
                	        // Key and creation time both come from the first CommonBaseEvent. They
                	        // are set before the handler runs, so they are already on the event
                	        // when it is invoked.
                	        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
      	                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

      		                //call handler method
            		        matched = true;
            		        handleIE_Retrieve_Customer_DetailsENTRY(event, ret);
                          }
     	          	}
        }

        // Counts matches across the routines that share one parent: ONE_MATCH moves to
        // MULTIPLE_MATCHES, and any other status is replaced by ONE_MATCH. Example: fh2 matches
        // against a parent not yet at ONE_MATCH, giving ONE_MATCH; if another routine then matches
        // with the same parent, the status becomes MULTIPLE_MATCHES.
        if (matched) {
	       //this code is not synchronized or atomic
	       if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
	               ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
	       else
	               ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
	   }
        
        // Reached on every path, including forced rollback and no match, so with FINER enabled the
        // trace records each routine's verdict.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for [IE] Submit__x0026__Accept_Arrangement/Retrieve_Customer_DetailsENTRY resulted in: " + matched);
        } 
    }
    
    /**
     * Same flow as fh2, for the Retrieve_Customer_Details EXIT definition; only the prefilter key,
     * the handler and the eventNature constant differ.
     */
    private void fh3(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
    {
        final String METHOD = "fh3";
        
        String inboundEventDefName = "[IE] Submit__x0026__Accept_Arrangement/Retrieve_Customer_DetailsEXIT";
        
        boolean matched = false;
       
        if (!ret.isForceRollback()) {
	        //handle preFiltering data if present
            if (event.preFiltered("Submit__X0026__Accept_Arrangement__IE_Retrieve_Customer_DetailsEXIT")) {
	            if (logger.isLoggable(WsLevel.FINEST)) {
	                logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");
	            }
	            
	            // The prefilter verdict is final here too; a false result skips the handler
	            // without trying the XPath test.
	            if (event.preFilteredResult("Submit__X0026__Accept_Arrangement__IE_Retrieve_Customer_DetailsEXIT")) {
	                //set the creation time
	                event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
	
	                //call handler method since event matched filter
	                matched = true;
	                handleIE_Retrieve_Customer_DetailsEXIT(event, ret);
	            }
	        } else {
                  // Differs from fh2's test only in comparing eventNature with constant3 instead
                  // of constant7; bpelId must still equal constant8, and the template name and
                  // valid-from tests are unchanged.
                  if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),Constants.constant3)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),Constants.constant8)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),Constants.constant5)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),Constants.constant6)).toBoolean())).toBoolean()) {
                	        // Only this XPath path sets the event-specified key; a prefiltered
                	        // match in this routine sets just the creation time.
                	        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
      	                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

      		                //call handler method
            		        matched = true;
            		        handleIE_Retrieve_Customer_DetailsEXIT(event, ret);
                          }
     	          	}
        }

        // Same update as in fh2. For two matches on one parent, the result does not depend on
        // which routine runs first: the first match yields ONE_MATCH and the second
        // MULTIPLE_MATCHES.
        if (matched) {
	       //this code is not synchronized or atomic
	       if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
	               ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
	       else
	               ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
	   }
        
        // Logged whether or not the event matched, so a false here can mean rollback, a negative
        // prefilter verdict or a failed XPath test.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for [IE] Submit__x0026__Accept_Arrangement/Retrieve_Customer_DetailsEXIT resulted in: " + matched);
        } 
    }
    
    /**
     * Same flow for the Check_OFAC ENTRY definition. Its XPath test keeps constant7 for
     * eventNature, as fh2 does, but expects bpelId to equal constant9 rather than constant8.
     */
    private void fh4(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
    {
        final String METHOD = "fh4";
        
        String inboundEventDefName = "[IE] Submit__x0026__Accept_Arrangement/Check_OFACENTRY";
        
        boolean matched = false;
       
        if (!ret.isForceRollback()) {
	        //handle preFiltering data if present
            if (event.preFiltered("Submit__X0026__Accept_Arrangement__IE_Check_OFACENTRY")) {
	            if (logger.isLoggable(WsLevel.FINEST)) {
	                logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");
	            }
	            
	            // Positive prefilter verdict: the creation time is copied from the first
	            // CommonBaseEvent before handleIE_Check_OFACENTRY is called.
	            if (event.preFilteredResult("Submit__X0026__Accept_Arrangement__IE_Check_OFACENTRY")) {
	                //set the creation time
	                event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
	
	                //call handler method since event matched filter
	                matched = true;
	                handleIE_Check_OFACENTRY(event, ret);
	            }
	        } else {
                  // Worked case: take an event with eventNature equal to constant7, bpelId equal
                  // to constant9, and template fields equal to constant5 and constant6. Whenever
                  // constant8 and constant9 differ, that event fails fh2's test at the bpelId
                  // comparison but passes here, so only handleIE_Check_OFACENTRY runs for it.
                  if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),Constants.constant7)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),Constants.constant9)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),Constants.constant5)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),Constants.constant6)).toBoolean())).toBoolean()) {
                	        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
      	                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

      		                //call handler method
            		        matched = true;
            		        handleIE_Check_OFACENTRY(event, ret);
                          }
     	          	}
        }

        // Same match counter as the other routines; this routine's match is added to whatever
        // status earlier routines left on the parent.
        if (matched) {
	       //this code is not synchronized or atomic
	       if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
	               ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
	       else
	               ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
	   }
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for [IE] Submit__x0026__Accept_Arrangement/Check_OFACENTRY resulted in: " + matched);
        } 
    }
    
    /**
     * Filter-and-handle for the Check_OFAC EXIT definition, pairing the constant3 eventNature test
     * with the constant9 bpelId test.
     */
    private void fh5(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
    {
        final String METHOD = "fh5";
        
        String inboundEventDefName = "[IE] Submit__x0026__Accept_Arrangement/Check_OFACEXIT";
        
        boolean matched = false;
       
        if (!ret.isForceRollback()) {
	        //handle preFiltering data if present
            if (event.preFiltered("Submit__X0026__Accept_Arrangement__IE_Check_OFACEXIT")) {
	            if (logger.isLoggable(WsLevel.FINEST)) {
	                logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");
	            }
	            
	            // As in the other routines, only a positive stored verdict leads to the handler;
	            // no key is set on this path.
	            if (event.preFilteredResult("Submit__X0026__Accept_Arrangement__IE_Check_OFACEXIT")) {
	                //set the creation time
	                event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
	
	                //call handler method since event matched filter
	                matched = true;
	                handleIE_Check_OFACEXIT(event, ret);
	            }
	        } else {
                  // Only the first two comparisons tell the routines apart: constant7 with
                  // constant8 in fh2, constant3 with constant8 in fh3, constant7 with constant9 in
                  // fh4, and constant3 with constant9 here. All four routines share the constant5
                  // template-name test and the constant6 valid-from test.
                  if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),Constants.constant3)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),Constants.constant9)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),Constants.constant5)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),Constants.constant6)).toBoolean())).toBoolean()) {
                	        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
      	                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

      		                //call handler method
            		        matched = true;
            		        handleIE_Check_OFACEXIT(event, ret);
                          }
     	          	}
        }

        // Advances the parent status exactly as in fh2, and only after handleIE_Check_OFACEXIT has
        // returned.
        if (matched) {
	       //this code is not synchronized or atomic
	       if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
	               ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
	       else
	               ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
	   }
        
        // Final FINER trace of this routine's verdict, written after any status change above.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for [IE] Submit__x0026__Accept_Arrangement/Check_OFACEXIT resulted in: " + matched);
        } 
    }
}
