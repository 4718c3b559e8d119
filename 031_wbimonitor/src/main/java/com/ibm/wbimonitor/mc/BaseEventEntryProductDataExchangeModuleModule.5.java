/*
 * Decides, for four reply inbound event definitions in turn, whether an incoming event belongs to
 * that definition and, if so, passes it to that definition's handler. Each fhN method first checks
 * whether a rollback is already forced on the shared result. If not, it either reuses a verdict
 * the prefilter stored on the event or runs four XPath equality tests against values read from the
 * event. On a match it stamps the event before calling the handler, and then advances the
 * filtering status kept on the result's parent. The four methods differ only in their definition
 * name, prefilter key, eventNature constant and handler.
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
 * Declared abstract, so only subclasses are instantiated. Every fhN method shares the static
 * logger and this instance's LOGGER_NAME.
 */
public abstract class BaseEventEntryProductDataExchangeModuleModule 
    extends EventEntryLogic {

	/**
	 * Passed as the source-class argument of every logp call below. The entryCount value is
	 * appended once, when this initializer runs, so later changes to entryCount do not alter the
	 * name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule:" + this.entryCount;
    /**
     * Shared by all instances. The second argument names the resource bundle used for localized
     * messages. The isLoggable checks below keep the FINER and FINEST strings from being built
     * when those levels are disabled.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule", "com.ibm.wbimonitor.server.common.runtimeMessages");

    // Filters the event against the ReplyENTRY inbound event definition and handles it when it passes.
    private void fh9 
        (EventWrapper event, 
         IEDefinitionProcessingResult ret)
        throws OMRuntimeException {
   
        final String METHOD = "fh9"; 
        // Stays false unless one of the two branches below hands the event to the handler. It then
        // drives both the parent status update and the final log line.
        boolean matched = false;
        String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/ReplyENTRY";

        // When a rollback is already forced on the result, the event is neither tested nor
        // handled. The method falls through with matched false and still writes its FINER log
        // line.
        if (!ret.isForceRollback()) {
            // If a prefilter already judged this definition for the event, its stored verdict is
            // used and the XPath tests are skipped. This key has to equal the one the prefilter
            // stored its result under.
            if (event.preFiltered("ProductDataExchangeModuleModule__IE_ReplyENTRY")) {
  
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                    }

                // On the prefilter path only the creation time is set; the event-specified key is
                // not touched here, unlike the inline branch below. The [1] in the path selects
                // the first CommonBaseEvent.
                if (event.preFilteredResult("ProductDataExchangeModuleModule__IE_ReplyENTRY")) {
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
                
                    matched = true;
                    // The handler runs before the parent status is updated. If it throws
                    // OMRuntimeException, the method exits and the status update and log line
                    // below are skipped.
                    this.handleIE_ReplyENTRY(event, ret);
                    }
                }
            else if 
                (
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant10)).toBoolean() && 
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant20)).toBoolean())).toBoolean() && 
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12)).toBoolean())).toBoolean() && 
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13)).toBoolean())).toBoolean())
			    {
            	
                // Reached only when no prefilter verdict exists and all four tests passed:
                // eventNature equals constant10, bpelId equals constant20, processTemplateName
                // equals constant12, and processTemplateValidFrom equals constant13. Because the
                // tests are joined with &&, evaluation stops at the first false test and the later
                // XPath reads are skipped. Here the globalInstanceId of the first CommonBaseEvent
                // becomes the event-specified key.
                event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
                // Creation time comes from the same first CommonBaseEvent and is set before the
                // handler runs, so the handler sees both values.
                event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
            
                matched = true;
                this.handleIE_ReplyENTRY(event, ret);
                }
            }


        // The parent status is shared by all definitions tested against this event. If the status
        // is ONE_MATCH, it becomes MULTIPLE_MATCHES. Any other status becomes ONE_MATCH. For
        // example, starting from a non-ONE_MATCH status, a match here gives ONE_MATCH, and a later
        // match in another fhN method gives MULTIPLE_MATCHES.
        if (matched) {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
                }
            else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
                }
            }
        
        // Logs the outcome whether or not the event matched, including the forced-rollback case,
        // where the result is always false.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp
                (WsLevel.FINER,
                 LOGGER_NAME, 
                 METHOD, 
                 ("'filterAndHandle' processing for " +
                  inboundEventDefName +
                  " resulted in: " +
                  matched));
            }

        }
    
    // Filters the event against the ReplyEXIT inbound event definition and handles it when it passes.
    private void fh10 
        (EventWrapper event, 
         IEDefinitionProcessingResult ret)
        throws OMRuntimeException {
   
        final String METHOD = "fh10"; 
        // Same flow as fh9, but for ReplyEXIT. Only the definition name, the prefilter key, the
        // eventNature constant and the handler differ.
        boolean matched = false;
        String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/ReplyEXIT";

        // A forced rollback skips both filtering and handling; matched stays false.
        if (!ret.isForceRollback()) {
            if (event.preFiltered("ProductDataExchangeModuleModule__IE_ReplyEXIT")) {
  
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                    }

                // The stored prefilter verdict decides alone here. On a true verdict only the
                // creation time is set before the handler is called.
                if (event.preFilteredResult("ProductDataExchangeModuleModule__IE_ReplyEXIT")) {
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
                
                    matched = true;
                    // An exception from this handler propagates and leaves the parent status
                    // unchanged.
                    this.handleIE_ReplyEXIT(event, ret);
                    }
                }
            else if 
                (
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant8)).toBoolean() && 
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant20)).toBoolean())).toBoolean() && 
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12)).toBoolean())).toBoolean() && 
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13)).toBoolean())).toBoolean())
			    {
            	
                // Inline tests passed: eventNature equals constant8, while bpelId,
                // processTemplateName and processTemplateValidFrom are compared with the same
                // constant20, constant12 and constant13 as the other methods. So eventNature alone
                // distinguishes this definition from its siblings.
                event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
                event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
            
                matched = true;
                this.handleIE_ReplyEXIT(event, ret);
                }
            }


        // Advances the shared status: ONE_MATCH becomes MULTIPLE_MATCHES, and any other status
        // becomes ONE_MATCH.
        if (matched) {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
                }
            else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
                }
            }
        
        // Reports the definition name and whether it matched at FINER level.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp
                (WsLevel.FINER,
                 LOGGER_NAME, 
                 METHOD, 
                 ("'filterAndHandle' processing for " +
                  inboundEventDefName +
                  " resulted in: " +
                  matched));
            }

        }
    
    // Filters the event against the ReplyFAILED inbound event definition and handles it when it passes.
    private void fh11 
        (EventWrapper event, 
         IEDefinitionProcessingResult ret)
        throws OMRuntimeException {
   
        final String METHOD = "fh11"; 
        // Set only after the handler call has been reached, so it records whether
        // handleIE_ReplyFAILED was invoked.
        boolean matched = false;
        String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/ReplyFAILED";

        // No work is done once the result already demands a rollback.
        if (!ret.isForceRollback()) {
            if (event.preFiltered("ProductDataExchangeModuleModule__IE_ReplyFAILED")) {
  
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                    }

                // Uses the prefilter's cached verdict for ReplyFAILED instead of reading the
                // event's XPath values.
                if (event.preFilteredResult("ProductDataExchangeModuleModule__IE_ReplyFAILED")) {
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
                
                    matched = true;
                    // A thrown OMRuntimeException leaves matched unused and skips the status and
                    // log steps.
                    this.handleIE_ReplyFAILED(event, ret);
                    }
                }
            else if 
                (
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant21)).toBoolean() && 
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant20)).toBoolean())).toBoolean() && 
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12)).toBoolean())).toBoolean() && 
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13)).toBoolean())).toBoolean())
			    {
            	
                // All four inline tests passed, with eventNature compared against constant21. The
                // first CommonBaseEvent's globalInstanceId is stored as the event-specified key,
                // and its creationTime is stored next.
                event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
                event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
            
                matched = true;
                this.handleIE_ReplyFAILED(event, ret);
                }
            }


        // A match moves a ONE_MATCH parent to MULTIPLE_MATCHES; otherwise the parent becomes
        // ONE_MATCH.
        if (matched) {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
                }
            else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
                }
            }
        
        // The FINER check avoids building the concatenated message when the level is off.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp
                (WsLevel.FINER,
                 LOGGER_NAME, 
                 METHOD, 
                 ("'filterAndHandle' processing for " +
                  inboundEventDefName +
                  " resulted in: " +
                  matched));
            }

        }
    
    // Filters the event against the ReplyFCOMPLETED inbound event definition and handles it when it passes.
    private void fh12 
        (EventWrapper event, 
         IEDefinitionProcessingResult ret)
        throws OMRuntimeException {
   
        final String METHOD = "fh12"; 
        // Becomes true only on the branch that calls handleIE_ReplyFCOMPLETED.
        boolean matched = false;
        String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/ReplyFCOMPLETED";

        // A forced rollback leaves this definition untested.
        if (!ret.isForceRollback()) {
            if (event.preFiltered("ProductDataExchangeModuleModule__IE_ReplyFCOMPLETED")) {
  
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                    }

                // The prefilter verdict is taken as final. A false verdict means no handling and
                // no status change.
                if (event.preFilteredResult("ProductDataExchangeModuleModule__IE_ReplyFCOMPLETED")) {
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
                
                    matched = true;
                    this.handleIE_ReplyFCOMPLETED(event, ret);
                    }
                }
            else if 
                (
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant14)).toBoolean() && 
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant20)).toBoolean())).toBoolean() && 
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12)).toBoolean())).toBoolean() && 
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13)).toBoolean())).toBoolean())
			    {
            	
                // Inline match for ReplyFCOMPLETED, where eventNature equalled constant14 and the
                // other three fields equalled the shared constants. The event-specified key is
                // taken from the globalInstanceId attribute.
                event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
                event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
            
                matched = true;
                // The creation time and key are already set when the handler is entered.
                this.handleIE_ReplyFCOMPLETED(event, ret);
                }
            }


        // Same promotion rule as the other methods: ONE_MATCH becomes MULTIPLE_MATCHES, and any
        // other status becomes ONE_MATCH.
        if (matched) {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
                }
            else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
                }
            }
        
        // Logs the final matched flag for this definition.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp
                (WsLevel.FINER,
                 LOGGER_NAME, 
                 METHOD, 
                 ("'filterAndHandle' processing for " +
                  inboundEventDefName +
                  " resulted in: " +
                  matched));
            }

        }

}
