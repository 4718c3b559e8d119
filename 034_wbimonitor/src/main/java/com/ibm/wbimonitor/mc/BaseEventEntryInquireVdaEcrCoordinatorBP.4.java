/*
 * Filters incoming monitoring events against three inbound event definitions of one monitoring
 * context definition and passes each matching event to that definition's handle method. Each
 * private filter method first checks for a forced rollback on the processing result. It then
 * either reuses a prefilter verdict stored on the event, or evaluates a conjunction of XPath
 * comparisons over fields of the event's Common Base Event. A match stamps the event with its
 * creation time (and, on the XPath path, its instance key), calls the handler and raises the
 * parent result's filtering status. The public time-based entry point only stores the config and
 * the current event, then returns a fresh result.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * One logger is shared by all instances, while the logger name and config belong to each instance.
 */
public abstract class BaseEventEntryInquireVdaEcrCoordinatorBP extends EventEntryLogic {

    /**
     * Source-class name passed to every logp call. It appends the inherited entryCount, read when
     * the instance is constructed, so log lines from different instances can be told apart.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryInquireVdaEcrCoordinatorBP:" + entryCount;
    /**
     * Uses the shared runtime message bundle; every log call is guarded by isLoggable so message
     * strings are only built when the level is enabled.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryInquireVdaEcrCoordinatorBP", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Assigned only by filterAndHandleTimeBasedTriggers and stays null on this instance until that
     * method has run.
     */
    private Config config = null;


    /**
     * Filters against the HTTERMINATED definition. It returns nothing and reports its outcome only
     * through the event, the handler call and the parent result's filtering status.
     */
    private void fh10(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
    {
        String METHOD = "fh10";
        String inboundEventDefName = "[IE] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HTTERMINATED";

        boolean matched = false;
                
        
        // A forced rollback skips all filtering, so matched stays false and the parent's filtering
        // status is left unchanged.
        if(!ret.isForceRollback())
        {
            // If a prefilter has already judged this definition for the event, its verdict is
            // final: the XPath test in the else branch is not evaluated, even when the prefilter
            // answered no.
            if(event.preFiltered("InquireVdaEcrCoordinatorBP__IE_Inquire_VDA_ECR_HTTERMINATED"))
            {
                if(logger.isLoggable(WsLevel.FINEST ))
                    logger.logp(WsLevel.FINEST , LOGGER_NAME,METHOD, "using filtering results from prefilter");
                
                if(event.preFilteredResult("InquireVdaEcrCoordinatorBP__IE_Inquire_VDA_ECR_HTTERMINATED"))
                {
                    // On the prefilter path only the creation time is copied onto the event; the
                    // globalInstanceId key is set only on the XPath path below.
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
                    matched = true;
                    // The handler runs before the filtering status is updated, so it still sees
                    // the parent status as it was before this match.
                    handleIE_Inquire_VDA_ECR_HTTERMINATED(event, ret);
                }
            }
            else
                
            if( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( 
                XPathFunctionsAndOperators.fnBoolean( new XsBoolean( 
                XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean( 
                XPathFunctionsAndOperators.generalCompEq( 
                XPathFunctionsAndOperators.xsString_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class) ), 
                Constants.constant17) ).toBoolean() &&
                XPathFunctionsAndOperators.fnBoolean( 
                XPathFunctionsAndOperators.generalCompEq( 
                XPathFunctionsAndOperators.xsString_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class) ), 
                Constants.constant13) ).toBoolean() ) ).toBoolean() &&
                XPathFunctionsAndOperators.fnBoolean( 
                XPathFunctionsAndOperators.generalCompEq( 
                XPathFunctionsAndOperators.xsString_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class) ), 
                Constants.constant7) ).toBoolean() ) ).toBoolean() &&
                XPathFunctionsAndOperators.fnBoolean( 
                XPathFunctionsAndOperators.generalCompEq( 
                XPathFunctionsAndOperators.xsString_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class) ), 
                Constants.constant8) ).toBoolean() ) ).toBoolean() )
            {
                // Reached only when all four comparisons hold: eventNature equals constant17,
                // bpelId equals constant13, processTemplateName equals constant7 and
                // processTemplateValidFrom equals constant8. The && operators short-circuit, so if
                // eventNature differs, the other three paths are never read. The nested
                // fnBoolean/XsBoolean wrappers re-box the same boolean and do not change the
                // outcome. The key comes from the globalInstanceId attribute of the first
                // CommonBaseEvent.
                event.setEventSpecifiedKey( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class ));
                event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
                matched = true;
                // Both the key and the creation time are set before this call, so the handler can
                // rely on them.
                handleIE_Inquire_VDA_ECR_HTTERMINATED(event, ret);
            }
        }
        
        // Only a match touches the parent status; a non-match leaves whatever earlier filters
        // recorded.
        if( matched )
        {
            // Counts matches on the parent result: ONE_MATCH becomes MULTIPLE_MATCHES, and any
            // other status is set to ONE_MATCH. For example, if this filter and then fh11 both
            // match with the same parent, the status goes first to ONE_MATCH and then to
            // MULTIPLE_MATCHES.
            if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }

        // Logged at FINER with the final match flag, whichever path (prefilter or XPath) decided
        // it.
        if(logger.isLoggable(WsLevel.FINER) )
            logger.logp(WsLevel.FINER , LOGGER_NAME,METHOD, "'filterAndHandle' processing for [IE] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HTTERMINATED resulted in: " + matched);

    }


    /**
     * Same flow as fh10 for the ReplyENTRY definition: it uses its own prefilter key and calls
     * handleIE_ReplyENTRY.
     */
    private void fh11(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
    {
        String METHOD = "fh11";
        String inboundEventDefName = "[IE] InquireVdaEcrCoordinatorBP/ReplyENTRY";

        boolean matched = false;
                
        
        // As in fh10, a forced rollback leaves matched false and skips the status update.
        if(!ret.isForceRollback())
        {
            // A stored prefilter verdict takes precedence over the XPath test below.
            if(event.preFiltered("InquireVdaEcrCoordinatorBP__IE_ReplyENTRY"))
            {
                if(logger.isLoggable(WsLevel.FINEST ))
                    logger.logp(WsLevel.FINEST , LOGGER_NAME,METHOD, "using filtering results from prefilter");
                
                if(event.preFilteredResult("InquireVdaEcrCoordinatorBP__IE_ReplyENTRY"))
                {
                    // Only the creation time is taken on this path; no event-specified key is set.
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
                    matched = true;
                    handleIE_ReplyENTRY(event, ret);
                }
            }
            else
                
            if( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( 
                XPathFunctionsAndOperators.fnBoolean( new XsBoolean( 
                XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean( 
                XPathFunctionsAndOperators.generalCompEq( 
                XPathFunctionsAndOperators.xsString_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class) ), 
                Constants.constant5) ).toBoolean() &&
                XPathFunctionsAndOperators.fnBoolean( 
                XPathFunctionsAndOperators.generalCompEq( 
                XPathFunctionsAndOperators.xsString_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class) ), 
                Constants.constant18) ).toBoolean() ) ).toBoolean() &&
                XPathFunctionsAndOperators.fnBoolean( 
                XPathFunctionsAndOperators.generalCompEq( 
                XPathFunctionsAndOperators.xsString_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class) ), 
                Constants.constant7) ).toBoolean() ) ).toBoolean() &&
                XPathFunctionsAndOperators.fnBoolean( 
                XPathFunctionsAndOperators.generalCompEq( 
                XPathFunctionsAndOperators.xsString_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class) ), 
                Constants.constant8) ).toBoolean() ) ).toBoolean() )
            {
                // The XPath test differs from fh10 only in two constants: eventNature must equal
                // constant5 and bpelId constant18. The template name and valid-from checks reuse
                // constant7 and constant8.
                event.setEventSpecifiedKey( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class ));
                event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
                matched = true;
                // The handler runs after both the key and the creation time are stamped on the
                // event.
                handleIE_ReplyENTRY(event, ret);
            }
        }
        
        if( matched )
        {
            // Same counting rule as fh10, applied to the same kind of parent result.
            if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }

        // Reports the match flag for ReplyENTRY at FINER.
        if(logger.isLoggable(WsLevel.FINER) )
            logger.logp(WsLevel.FINER , LOGGER_NAME,METHOD, "'filterAndHandle' processing for [IE] InquireVdaEcrCoordinatorBP/ReplyENTRY resulted in: " + matched);

    }


    /**
     * Same flow for the ReplyEXIT definition. It shares the bpelId constant18 with fh11 and
     * differs only in requiring eventNature to equal constant9.
     */
    private void fh12(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
    {
        String METHOD = "fh12";
        String inboundEventDefName = "[IE] InquireVdaEcrCoordinatorBP/ReplyEXIT";

        boolean matched = false;
                
        
        // Nothing is evaluated while the result is marked for forced rollback.
        if(!ret.isForceRollback())
        {
            // The prefilter key is specific to ReplyEXIT, so verdicts for the other two
            // definitions are not reused here.
            if(event.preFiltered("InquireVdaEcrCoordinatorBP__IE_ReplyEXIT"))
            {
                if(logger.isLoggable(WsLevel.FINEST ))
                    logger.logp(WsLevel.FINEST , LOGGER_NAME,METHOD, "using filtering results from prefilter");
                
                if(event.preFilteredResult("InquireVdaEcrCoordinatorBP__IE_ReplyEXIT"))
                {
                    // The creation time comes from the first CommonBaseEvent's creationTime
                    // attribute.
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
                    matched = true;
                    handleIE_ReplyEXIT(event, ret);
                }
            }
            else
                
            if( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( 
                XPathFunctionsAndOperators.fnBoolean( new XsBoolean( 
                XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean( 
                XPathFunctionsAndOperators.generalCompEq( 
                XPathFunctionsAndOperators.xsString_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class) ), 
                Constants.constant9) ).toBoolean() &&
                XPathFunctionsAndOperators.fnBoolean( 
                XPathFunctionsAndOperators.generalCompEq( 
                XPathFunctionsAndOperators.xsString_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class) ), 
                Constants.constant18) ).toBoolean() ) ).toBoolean() &&
                XPathFunctionsAndOperators.fnBoolean( 
                XPathFunctionsAndOperators.generalCompEq( 
                XPathFunctionsAndOperators.xsString_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class) ), 
                Constants.constant7) ).toBoolean() ) ).toBoolean() &&
                XPathFunctionsAndOperators.fnBoolean( 
                XPathFunctionsAndOperators.generalCompEq( 
                XPathFunctionsAndOperators.xsString_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class) ), 
                Constants.constant8) ).toBoolean() ) ).toBoolean() )
            {
                // On the XPath path the event also receives its globalInstanceId as key before the
                // handler sees it.
                event.setEventSpecifiedKey( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class ));
                event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
                matched = true;
                // Called at most once per invocation, because the prefilter and XPath branches are
                // mutually exclusive.
                handleIE_ReplyEXIT(event, ret);
            }
        }
        
        if( matched )
        {
            // ONE_MATCH becomes MULTIPLE_MATCHES; any other status becomes ONE_MATCH.
            if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }

        // Reports the match flag for ReplyEXIT at FINER.
        if(logger.isLoggable(WsLevel.FINER) )
            logger.logp(WsLevel.FINER , LOGGER_NAME,METHOD, "'filterAndHandle' processing for [IE] InquireVdaEcrCoordinatorBP/ReplyEXIT resulted in: " + matched);

    }


    //
    // Stores the config, makes the event the current one and returns a new
    // processing result for this monitoring context definition.
    //
    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) 
    {
        // Each call replaces the config stored on the instance, so the most recent caller's config
        // is the one kept.
        this.config = config;
        String METHOD = "filterAndHandleTimeBasedTriggers";
        // The definition name fills both name fields of the execution information; the batch and
        // display keys come from the event being processed.
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
                new MCDefinitionExecutionInformation(
                        "InquireVdaEcrCoordinatorBP",
                        "InquireVdaEcrCoordinatorBP",
                        event.getEventBatchKey(),
                        event.getEventDisplayKey()));
        
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry");

        // None of the filter methods is called here, so the returned result carries no filtering
        // status set by this class.
        setCurrentEvent(event);

        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit ");
        
        // Entry and exit are logged at FINER, and the fresh result is returned as built.
        return ret;
    }
}
