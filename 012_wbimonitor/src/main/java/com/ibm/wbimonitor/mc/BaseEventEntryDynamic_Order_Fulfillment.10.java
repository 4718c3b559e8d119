/*
 * Matches incoming events against four inbound event definitions and passes each matching event to
 * that definition's handler. Each fh method follows the same path. If the result is marked for
 * forced rollback, nothing is done. Otherwise a stored prefilter verdict is used when there is
 * one, and the XPath comparisons run only when there is none. On a match, the event's key and
 * creation time are set, the handler is called, and the parent's filtering status is advanced. The
 * methods share the static logger and the per-instance LOGGER_NAME.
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
 * Abstract base whose fh methods decide, per inbound event definition, whether an event applies.
 * The matching handleIE_ methods then act on each matched event.
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic {
   /**
    * Instance field, so entryCount is read when this object's field initializers run, and each
    * instance gets its own suffix. It is passed as the source-class argument of every logp call,
    * which tells entries from different instances apart.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:"
        + entryCount;
   /**
    * Shared by all instances and bound to a message bundle. The logger name itself has no
    * entryCount suffix; only the per-call source-class string varies.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment", 
        "com.ibm.wbimonitor.server.common.runtimeMessages");



    /**
     * Filters the passed in event against the Inbound Event Definition [IE] Dynamic_Order_Fulfillment/Close_Service_OrderENTRY (named 'Dynamic_Order_Fulfillment__IE_Close_Service_OrderENTRY')
     * and, if the event matches the filter, hands it to handleIE_Close_Service_OrderENTRY.
     * 
     * @param event The event to filter.
     * @param ret The processing result object. 
     * @throws OMRuntimeException
     */
    private void fh29(EventWrapper event,
     IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // Passed as the source-method argument to logp so log lines name this filter.
        final String METHOD = "fh29";
        // Used only in the closing FINER message.
        final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Close_Service_OrderENTRY";        
        
        // Stays false on every path that does not call the handler, so the filtering status is
        // left alone for rollback, prefilter rejection and failed comparisons.
        boolean matched = false;

        // When a rollback is already forced, the event is neither filtered nor handled, and
        // matched remains false. The closing log line still runs.
        if( !ret.isForceRollback() ){
            // A stored prefilter verdict takes precedence. When one exists for this definition
            // name, the XPath comparisons below are skipped entirely, even if the verdict is
            // negative.
            if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Close_Service_OrderENTRY")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                // A negative prefilter verdict ends processing with matched still false; there is
                // no fallback to the XPath test.
                if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Close_Service_OrderENTRY")) {
                    // On this path only the creation time is copied from the first
                    // CommonBaseEvent. The event-specified key is not set here, unlike the XPath
                    // branch.
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
                    matched = true;
                    // The handler runs after creation time is set, so it can read it from the
                    // event.
                    handleIE_Close_Service_OrderENTRY(event, ret);
                }
            } else if ( 
                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                                        Constants.constant17)).toBoolean()
                                    && 
                                    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                                        Constants.constant37)).toBoolean()
                                )).toBoolean()
                                && 
                                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                                    Constants.constant19)).toBoolean()
                            )).toBoolean()
                            && 
                            XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                                Constants.constant20)).toBoolean()
                        )).toBoolean()
                ) {
                {      
                         // Reached only when all four comparisons hold: eventNature against
                         // constant17, bpelId against constant37, processTemplateName against
                         // constant19 and processTemplateValidFrom against constant20. They are
                         // joined with &&, so they are evaluated in that order and stop at the
                         // first false. For example, an event whose eventNature differs never has
                         // its bpelId or template fields read. The key is taken from the first
                         // CommonBaseEvent's globalInstanceId.
                         event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
                         // Creation time is set on both the prefilter and XPath branches before
                         // the handler is called.
                         event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
                }
                matched = true;
                // Called at most once per invocation, because the two branches above are
                // exclusive.
                handleIE_Close_Service_OrderENTRY(event, ret);
            }
        }

        // Counts matches across definitions in the shared parent result, not in this method's own
        // result.
        if (matched) {
             // ONE_MATCH becomes MULTIPLE_MATCHES; any other current status becomes ONE_MATCH.
             // Starting from a status other than ONE_MATCH, one matching fh call gives ONE_MATCH
             // and a second matching call gives MULTIPLE_MATCHES.
             if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
             else ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        // The isLoggable guard avoids building the concatenated message when FINER is off.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    
    /**
     * Filters the passed in event against the Inbound Event Definition [IE] Dynamic_Order_Fulfillment/Close_Service_OrderEXIT (named 'Dynamic_Order_Fulfillment__IE_Close_Service_OrderEXIT')
     * and, if the event matches the filter, hands it to handleIE_Close_Service_OrderEXIT.
     * 
     * @param event The event to filter.
     * @param ret The processing result object. 
     * @throws OMRuntimeException
     */
    private void fh30(EventWrapper event,
     IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // Source-method name for this filter's log calls.
        final String METHOD = "fh30";
        final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Close_Service_OrderEXIT";        
        
        // Decides whether the filtering status of the parent result is updated below.
        boolean matched = false;

        // A forced rollback skips both filtering and handling for the EXIT definition.
        if( !ret.isForceRollback() ){
            // The prefilter is looked up under the EXIT definition's name, so an ENTRY verdict
            // does not apply here.
            if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Close_Service_OrderEXIT")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                // A false verdict leaves matched false and skips the XPath test.
                if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Close_Service_OrderEXIT")) {
                    // Only creation time is set; the event-specified key is set only on the XPath
                    // branch.
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
                    matched = true;
                    // Dispatches to the EXIT handler rather than the ENTRY one.
                    handleIE_Close_Service_OrderEXIT(event, ret);
                }
            } else if ( 
                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                                        Constants.constant21)).toBoolean()
                                    && 
                                    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                                        Constants.constant37)).toBoolean()
                                )).toBoolean()
                                && 
                                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                                    Constants.constant19)).toBoolean()
                            )).toBoolean()
                            && 
                            XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                                Constants.constant20)).toBoolean()
                        )).toBoolean()
                ) {
                {      
                         // Reached when eventNature equals constant21, bpelId equals constant37,
                         // and both template fields equal constant19 and constant20. Only the
                         // eventNature constant differs from fh29, so one event cannot satisfy
                         // both unless those two constants compare equal.
                         event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
                         event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
                }
                // Set before the handler runs, so the status is updated only if the handler
                // returns normally.
                matched = true;
                handleIE_Close_Service_OrderEXIT(event, ret);
            }
        }

        // A handler exception propagates out of the method before this point, leaving the parent
        // status unchanged.
        if (matched) {
             if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
             else ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        // Reports the boolean outcome for the EXIT definition at FINER level.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    
    /**
     * Filters the passed in event against the Inbound Event Definition [IE] Dynamic_Order_Fulfillment/Decompose_Resource_OrdersENTRY (named 'Dynamic_Order_Fulfillment__IE_Decompose_Resource_OrdersENTRY')
     * and, if the event matches the filter, hands it to handleIE_Decompose_Resource_OrdersENTRY.
     * 
     * @param event The event to filter.
     * @param ret The processing result object. 
     * @throws OMRuntimeException
     */
    private void fh31(EventWrapper event,
     IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // Source-method name for the Decompose ENTRY filter's log calls.
        final String METHOD = "fh31";
        final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Decompose_Resource_OrdersENTRY";        
        
        boolean matched = false;

        // With forced rollback, the Decompose ENTRY handler is never reached.
        if( !ret.isForceRollback() ){
            // Prefilter lookup keyed by the Decompose ENTRY definition name.
            if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Decompose_Resource_OrdersENTRY")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                // Only a positive stored verdict leads to handling; a negative one ends the check.
                if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Decompose_Resource_OrdersENTRY")) {
                    // Creation time comes from the first CommonBaseEvent's creationTime attribute.
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
                    matched = true;
                    handleIE_Decompose_Resource_OrdersENTRY(event, ret);
                }
            } else if ( 
                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                                        Constants.constant17)).toBoolean()
                                    && 
                                    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                                        Constants.constant38)).toBoolean()
                                )).toBoolean()
                                && 
                                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                                    Constants.constant19)).toBoolean()
                            )).toBoolean()
                            && 
                            XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                                Constants.constant20)).toBoolean()
                        )).toBoolean()
                ) {
                {      
                         // Reached when eventNature equals constant17 and bpelId equals
                         // constant38, with the same template constants as the Close filters.
                         // Sharing constant17 with fh29 while differing in bpelId keeps the Close
                         // and Decompose ENTRY filters apart. The globalInstanceId becomes the
                         // event-specified key.
                         event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
                         event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
                }
                matched = true;
                // Dispatches to the Decompose ENTRY handler after key and creation time are set.
                handleIE_Decompose_Resource_OrdersENTRY(event, ret);
            }
        }

        // Same counting rule as the other filters, applied to the shared parent status.
        if (matched) {
             if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
             else ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        // Logged whether or not a match occurred.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    
    /**
     * Filters the passed in event against the Inbound Event Definition [IE] Dynamic_Order_Fulfillment/Decompose_Resource_OrdersEXIT (named 'Dynamic_Order_Fulfillment__IE_Decompose_Resource_OrdersEXIT')
     * and, if the event matches the filter, hands it to handleIE_Decompose_Resource_OrdersEXIT.
     * 
     * @param event The event to filter.
     * @param ret The processing result object. 
     * @throws OMRuntimeException
     */
    private void fh32(EventWrapper event,
     IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // Source-method name for the Decompose EXIT filter's log calls.
        final String METHOD = "fh32";
        final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Decompose_Resource_OrdersEXIT";        
        
        boolean matched = false;

        // A forced rollback skips everything but the closing log line.
        if( !ret.isForceRollback() ){
            // Prefilter lookup keyed by the Decompose EXIT definition name.
            if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Decompose_Resource_OrdersEXIT")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                // Without a positive verdict, matched stays false and the status is left as is.
                if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Decompose_Resource_OrdersEXIT")) {
                    // Only creation time is set on the prefilter path.
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
                    matched = true;
                    handleIE_Decompose_Resource_OrdersEXIT(event, ret);
                }
            } else if ( 
                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                                        Constants.constant21)).toBoolean()
                                    && 
                                    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                                        Constants.constant38)).toBoolean()
                                )).toBoolean()
                                && 
                                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                                    Constants.constant19)).toBoolean()
                            )).toBoolean()
                            && 
                            XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                                Constants.constant20)).toBoolean()
                        )).toBoolean()
                ) {
                {      
                         // Reached when eventNature equals constant21 and bpelId equals
                         // constant38, plus the shared template checks. This combines the EXIT
                         // nature of fh30 with the Decompose bpelId of fh31.
                         event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
                         event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
                }
                matched = true;
                // Dispatches to the Decompose EXIT handler.
                handleIE_Decompose_Resource_OrdersEXIT(event, ret);
            }
        }

        // With fh29 to fh32 each run on one event whose first two matches leave the status at
        // MULTIPLE_MATCHES, a later match from this method would set it to ONE_MATCH, since only
        // ONE_MATCH is advanced.
        if (matched) {
             if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
             else ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        // FINER trace of the Decompose EXIT outcome.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
   
}
