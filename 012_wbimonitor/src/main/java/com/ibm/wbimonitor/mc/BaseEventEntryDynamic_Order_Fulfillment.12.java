/*
 * Four private methods each test one incoming event against one inbound-event definition of the
 * Dynamic_Order_Fulfillment metric category and, on a match, stamp the event and pass it to the
 * matching handle method. Each one first checks the shared processing result for a forced
 * rollback. Next it takes the verdict a prefilter stored on the event under a per-definition key,
 * or it evaluates four XPath string comparisons on the event's process data. After a match, each
 * one raises the filtering status on the result's parent, so every method called for the same
 * event adds to one shared status.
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
 * Abstract subclass of EventEntryLogic whose filter methods are all private, so only code inside
 * this class can call them.
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic
{
    /**
     * Instance field whose initializer runs after the superclass constructor, so it captures
     * whatever entryCount holds at that moment; the resulting name is passed as the source class
     * of every log record, which lets records from different instances be told apart.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:" + entryCount;
    /**
     * One static logger shared by all instances, created with a resource-bundle name for localized
     * messages; every log call below checks isLoggable first, so message strings are only built
     * when that level is enabled.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /*
     * Filters the event against the Inbound Event 'Decompose_Supplier-Partner_OrdersENTRY' in the MetricCategory
     * 'Dynamic_Order_Fulfillment' and handles it when it passes.
     */
    private void fh37(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Passed as the source-method name in both log calls of this method.
        final String METHOD = "fh37";
        final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Decompose_Supplier-Partner_OrdersENTRY"; 
        // Stays false unless one of the two match paths below runs; it decides both the
        // filtering-status update and the value in the final log line.
        boolean matched=false;
        
        // When the result already demands a rollback, neither filtering nor handling happens:
        // matched stays false, the parent status is untouched, and only the FINER log line runs,
        // reporting false.
        if (!ret.isForceRollback()) {
            // The prefilter key must equal, character for character, the key under which the
            // prefilter stored its verdict; it is not the same text as the definition name above.
            // If a verdict exists it is final and the XPath branch is skipped. Otherwise the
            // else-if tests, in order, event nature, BPEL id, process template name and template
            // valid-from, each read as a string and compared with a constant; Java's && stops at
            // the first false test, so later getScalarValueOf calls do not run.
            if(event.preFiltered("Dynamic_Order_Fulfillment__IE_Decompose_SupplierPartner_OrdersENTRY")) {
                //Pre-filtered result available.
               if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
               // A stored false verdict ends processing here with matched false; it does not fall
               // back to the XPath test.
               if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Decompose_SupplierPartner_OrdersENTRY")){
                   // Reads the creationTime attribute of the first CommonBaseEvent; the second
                   // argument is the same model-identifier string passed on every read in this
                   // class. This path sets only the creation time, not the event-specified key
                   // that the XPath path sets.
                   event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)); 
                   matched = true;
                   // matched is set before the call, but if the handler throws OMRuntimeException
                   // the exception leaves this method, so the status update and the log line below
                   // are skipped.
                   handleIE_Decompose_SupplierPartner_OrdersENTRY(event, ret);
               }  
            } else if (XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), /**
                    *   event nature
                    **/
                    Constants.constant17)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), /**
                    *   BPEL id of the process
                    **/
                    Constants.constant41)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), /**
                    *   process template name
                    **/
                    Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), /**
                    *   process template valid-from date
                    **/
                    Constants.constant20)).toBoolean())).toBoolean()) {
                // Reached only when all four comparisons are true. The key comes from the first
                // CommonBaseEvent's globalInstanceId attribute and is set, along with the creation
                // time, before the handler runs, so the handler sees both values.
                event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)); 
                event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)); 
                matched = true;
                handleIE_Decompose_SupplierPartner_OrdersENTRY(event, ret);
            }
        }
        // Example: the parent status starts as anything other than ONE_MATCH; the first matching
        // definition sets ONE_MATCH, and a second matching definition for the same event finds
        // ONE_MATCH and sets MULTIPLE_MATCHES.
        if (matched) { 
            // make sure to properly accumulate filtering status across IE definitions that map to the same MetricCategory
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        // Logged on every path, including rollback and a false prefilter verdict, with the final
        // value of matched.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] Dynamic_Order_Fulfillment/Decompose_Supplier-Partner_OrdersENTRY resulted in: " + matched);        
    }
    
    
    /*
     * Filters the event against the Inbound Event 'Decompose_Supplier-Partner_OrdersEXIT' in the MetricCategory
     * 'Dynamic_Order_Fulfillment' and handles it when it passes.
     */
    private void fh38(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Same flow as fh37, but for the EXIT definition of the same process step.
        final String METHOD = "fh38";
        final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Decompose_Supplier-Partner_OrdersEXIT"; 
        boolean matched=false;
        
        // A forced rollback skips the whole test, leaving matched false.
        if (!ret.isForceRollback()) {
            // Key for the EXIT definition; like the ENTRY key in fh37 it drops the hyphen that
            // appears in the definition name.
            if(event.preFiltered("Dynamic_Order_Fulfillment__IE_Decompose_SupplierPartner_OrdersEXIT")) {
                //Pre-filtered result available.
               if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
               // A stored false verdict ends processing without the XPath test.
               if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Decompose_SupplierPartner_OrdersEXIT")){
                   // Only the creation time is copied on the prefilter path.
                   event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)); 
                   matched = true;
                   // The handler runs after matched is set; an exception from it skips the status
                   // update below.
                   handleIE_Decompose_SupplierPartner_OrdersEXIT(event, ret);
               }  
            } else if (XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), /**
                    *   event nature
                    **/
                    Constants.constant21)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), /**
                    *   BPEL id of the process
                    **/
                    Constants.constant41)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), /**
                    *   process template name
                    **/
                    Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), /**
                    *   process template valid-from date
                    **/
                    Constants.constant20)).toBoolean())).toBoolean()) {
                // The XPath test here differs from fh37's only in the event-nature constant
                // (constant21 instead of constant17); BPEL id, template name and valid-from use
                // the same constants. So an event reaches the ENTRY handler or the EXIT handler
                // according to its event nature.
                event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)); 
                // Set before the handler so the handler can read it.
                event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)); 
                matched = true;
                // Called only after both stamps above, on the XPath path.
                handleIE_Decompose_SupplierPartner_OrdersEXIT(event, ret);
            }
        }
        // Same accumulation as in fh37: a first match sets ONE_MATCH and a second sets
        // MULTIPLE_MATCHES on the shared parent.
        if (matched) { 
            // make sure to properly accumulate filtering status across IE definitions that map to the same MetricCategory
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        // Reports the final value of matched for the EXIT definition.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] Dynamic_Order_Fulfillment/Decompose_Supplier-Partner_OrdersEXIT resulted in: " + matched);        
    }
    
    
    /*
     * Filters the event against the Inbound Event 'Track__x0026__Manage_SP_RequisitionENTRY' in the MetricCategory
     * 'Dynamic_Order_Fulfillment' and handles it when it passes.
     */
    private void fh39(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Same flow as fh37, for the ENTRY definition of a second process step.
        final String METHOD = "fh39";
        final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Track__x0026__Manage_SP_RequisitionENTRY"; 
        // Decides the status update and the logged value, as in the other methods.
        boolean matched=false;
        
        // A forced rollback skips filtering and handling.
        if (!ret.isForceRollback()) {
            // The key spells X0026 with a capital X while the definition name uses a lower-case x;
            // a lookup must use the key exactly as written, because the prefilter verdict is
            // stored under that key.
            if(event.preFiltered("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_SP_RequisitionENTRY")) {
                //Pre-filtered result available.
               if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
               // A stored false verdict is final; no XPath test follows.
               if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_SP_RequisitionENTRY")){
                   // The prefilter path copies only the creation time.
                   event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)); 
                   matched = true;
                   // An exception from the handler leaves the method before the status update.
                   handleIE_Track__X0026__Manage_SP_RequisitionENTRY(event, ret);
               }  
            } else if (XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), /**
                    *   event nature
                    **/
                    Constants.constant17)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), /**
                    *   BPEL id of the process
                    **/
                    Constants.constant42)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), /**
                    *   process template name
                    **/
                    Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), /**
                    *   process template valid-from date
                    **/
                    Constants.constant20)).toBoolean())).toBoolean()) {
                // The XPath test here uses the same event-nature constant as fh37 (constant17) but
                // BPEL id constant42 instead of constant41, so the BPEL id alone separates this
                // step's ENTRY events from fh37's; template name and valid-from are shared.
                event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)); 
                // Both stamps come from attributes of the first CommonBaseEvent.
                event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)); 
                matched = true;
                // Reached only when all four comparisons pass.
                handleIE_Track__X0026__Manage_SP_RequisitionENTRY(event, ret);
            }
        }
        // Adds this definition's match to the parent status shared by the other methods.
        if (matched) { 
            // make sure to properly accumulate filtering status across IE definitions that map to the same MetricCategory
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        // Reports whether this definition matched.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] Dynamic_Order_Fulfillment/Track__x0026__Manage_SP_RequisitionENTRY resulted in: " + matched);        
    }
    
    
    /*
     * Filters the event against the Inbound Event 'Track__x0026__Manage_SP_RequisitionEXIT' in the MetricCategory
     * 'Dynamic_Order_Fulfillment' and handles it when it passes.
     */
    private void fh40(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Same flow as fh39, for the EXIT definition of the second step.
        final String METHOD = "fh40";
        final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Track__x0026__Manage_SP_RequisitionEXIT"; 
        // Stays false on rollback, on a false prefilter verdict, or when any comparison fails.
        boolean matched=false;
        
        // A forced rollback skips the whole test.
        if (!ret.isForceRollback()) {
            // Same capital-X key form as fh39, ending in EXIT.
            if(event.preFiltered("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_SP_RequisitionEXIT")) {
                //Pre-filtered result available.
               if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
               // A stored false verdict ends processing here.
               if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_SP_RequisitionEXIT")){
                   // Only the creation time is set on this path.
                   event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)); 
                   matched = true;
                   // The handler runs after matched is set; an exception skips the rest.
                   handleIE_Track__X0026__Manage_SP_RequisitionEXIT(event, ret);
               }  
            } else if (XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), /**
                    *   event nature
                    **/
                    Constants.constant21)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), /**
                    *   BPEL id of the process
                    **/
                    Constants.constant42)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), /**
                    *   process template name
                    **/
                    Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), /**
                    *   process template valid-from date
                    **/
                    Constants.constant20)).toBoolean())).toBoolean()) {
                // The XPath test here pairs event-nature constant21 with BPEL id constant42; it is
                // the only method here with that pair, so fh39 and fh40 differ only in event
                // nature.
                event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)); 
                // Set before the handler so the handler sees both values.
                event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)); 
                matched = true;
                // Called only after both stamps above.
                handleIE_Track__X0026__Manage_SP_RequisitionEXIT(event, ret);
            }
        }
        // First match sets ONE_MATCH; a second match for the same event sets MULTIPLE_MATCHES.
        if (matched) { 
            // make sure to properly accumulate filtering status across IE definitions that map to the same MetricCategory
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        // Logged on every path with the final value of matched.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] Dynamic_Order_Fulfillment/Track__x0026__Manage_SP_RequisitionEXIT resulted in: " + matched);        
    }
    
    
}
