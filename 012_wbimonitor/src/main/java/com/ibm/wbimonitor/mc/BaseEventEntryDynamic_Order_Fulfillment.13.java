/*
 * Routes an incoming event to four inbound event definitions, forming two ENTRY/EXIT pairs, each
 * guarded by its own private filter-and-handle method. Each method does nothing while the result
 * is marked for forced rollback. Otherwise it either reuses a stored prefilter verdict for its
 * definition or runs four equality tests on fields read from the event by path. On a match it
 * copies values from the first CommonBaseEvent onto the event, calls the handle method for its
 * definition, and then records in the parent result whether one or several definitions have
 * matched. The methods share the static logger and the per-instance logger name.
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
 * The handleIE_ methods called below come from the type hierarchy. Each fhNN method matches one
 * definition and passes the event to one of them.
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic {

  /**
   * Appends the inherited entryCount so log records from different instances carry different
   * source names. It is passed as the source-class argument of logp, while the logger itself is
   * shared.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:" + entryCount;

  /**
   * One logger for all instances. The second argument names the resource bundle used for localized
   * messages.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Handles the Close_SP_Requisition_Orders ENTRY definition. When ret is set for forced rollback,
   * matched stays false, the filtering status is left alone, and only the FINER log line runs,
   * reporting false.
   */
  private void fh41(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

    String METHOD = "fh41";

    String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Close_SP_Requisition_OrdersENTRY";
    boolean matched = false;
    
    // Not rolled back to start of O/M
    if (!ret.isForceRollback()) {
        // Check for prefiltering
        if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Close_SP_Requisition_OrdersENTRY")) {
          // A stored prefilter verdict replaces the path tests entirely. When preFiltered is true,
          // the four comparisons below are never evaluated, and a false verdict means no match
          // even if the event fields would pass them.
          if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
          if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Close_SP_Requisition_OrdersENTRY")) {
            // Only the creation time is copied on this path. setEventSpecifiedKey is called only
            // in the path-test branch below.
            event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
            // Call generated handler
            matched = true;
            // matched is set before this call, but the filtering status is updated only after it
            // returns. An OMRuntimeException from the handler therefore leaves the status
            // unchanged and skips the log line.
            handleIE_Close_SP_Requisition_OrdersENTRY(event, ret);
          }
        } else
        // Filter on event nature, BPEL id, process template name and template valid-from date
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
              XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                  XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                    Constants.constant17)).toBoolean()
                  && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                    Constants.constant43)).toBoolean()
                )).toBoolean()
                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                  XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                  Constants.constant19)).toBoolean()
              )).toBoolean()
              && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                Constants.constant20)).toBoolean()
            )).toBoolean()) {
            // Reached only when all four comparisons hold: event nature equals constant17, bpelId
            // equals constant43, template name equals constant19 and valid-from equals constant20.
            // The && operators short-circuit, so a failed event-nature test skips the three
            // remaining getScalarValueOf reads. Each && result is wrapped in an XsBoolean and
            // unwrapped again, which leaves its value unchanged.
            event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
            // Both the key and the creation time come from the first CommonBaseEvent ([1]) and are
            // set before the handler call, so the handler sees them on the event.
            event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
            // Call generated handler
            matched = true;
            // Same call as in the prefilter branch, so which branch ran does not change how the
            // filtering status is updated below.
            handleIE_Close_SP_Requisition_OrdersENTRY(event, ret);
        }
    }
    
    // From any status other than ONE_MATCH a match sets ONE_MATCH, and from ONE_MATCH it sets
    // MULTIPLE_MATCHES. Example: fh41 matches first and the status becomes ONE_MATCH; if fh43 then
    // matches under the same parent, it becomes MULTIPLE_MATCHES.
    if (matched) {
    	if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
    	else
    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
    }

    // Guarded by isLoggable so the message string is built only when FINER is enabled. A result of
    // false covers both a non-matching event and a forced rollback.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] Dynamic_Order_Fulfillment/Close_SP_Requisition_OrdersENTRY resulted in: " + matched);
  }

  /**
   * Handles the Close_SP_Requisition_Orders EXIT definition. It follows fh41 step for step,
   * differing only in the prefilter key, the handler called and the event-nature constant
   * (constant21 instead of constant17), while sharing constant43 for bpelId.
   */
  private void fh42(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

    String METHOD = "fh42";

    String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Close_SP_Requisition_OrdersEXIT";
    boolean matched = false;
    
    // Not rolled back to start of O/M
    if (!ret.isForceRollback()) {
        // Check for prefiltering
        if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Close_SP_Requisition_OrdersEXIT")) {
          // The prefilter key differs from fh41's only in its EXIT suffix, so each definition
          // reads its own stored verdict.
          if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
          if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Close_SP_Requisition_OrdersEXIT")) {
            event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
            // Call generated handler
            matched = true;
            handleIE_Close_SP_Requisition_OrdersEXIT(event, ret);
          }
        } else
        // Filter on event nature, BPEL id, process template name and template valid-from date
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
              XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                  XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                    Constants.constant21)).toBoolean()
                  && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                    Constants.constant43)).toBoolean()
                )).toBoolean()
                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                  XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                  Constants.constant19)).toBoolean()
              )).toBoolean()
              && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                Constants.constant20)).toBoolean()
            )).toBoolean()) {
            // Reached when event nature equals constant21 and bpelId equals constant43, together
            // with the same template-name and valid-from tests as fh41. As there, the key and the
            // creation time are set only after all four tests pass.
            event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
            event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
            // Call generated handler
            matched = true;
            handleIE_Close_SP_Requisition_OrdersEXIT(event, ret);
        }
    }
    
    // The status lives on ret.getParent(), so a match already recorded there by another method
    // counts toward MULTIPLE_MATCHES here.
    if (matched) {
    	if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
    	else
    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
    }

    // Logged on every call, matched or not, so each definition leaves one FINER trace per event.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] Dynamic_Order_Fulfillment/Close_SP_Requisition_OrdersEXIT resulted in: " + matched);
  }

  /**
   * Handles the Product_Decomposition_Feasibility_Check ENTRY definition. It has the same steps as
   * fh41 with its own prefilter key and handler, but compares bpelId with constant44 instead of
   * constant43, so fh41 and fh43 differ on the BPEL id while sharing constant17 for event nature.
   */
  private void fh43(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

    String METHOD = "fh43";

    String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Product_Decomposition_Feasibility_CheckENTRY";
    boolean matched = false;
    
    // Not rolled back to start of O/M
    if (!ret.isForceRollback()) {
        // Check for prefiltering
        if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Product_Decomposition_Feasibility_CheckENTRY")) {
          if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
          // A true verdict counts as a match without reading any filter field. Only the
          // creation-time path is read before the handler.
          if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Product_Decomposition_Feasibility_CheckENTRY")) {
            event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
            // Call generated handler
            matched = true;
            handleIE_Product_Decomposition_Feasibility_CheckENTRY(event, ret);
          }
        } else
        // Filter on event nature, BPEL id, process template name and template valid-from date
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
              XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                  XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                    Constants.constant17)).toBoolean()
                  && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                    Constants.constant44)).toBoolean()
                )).toBoolean()
                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                  XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                  Constants.constant19)).toBoolean()
              )).toBoolean()
              && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                Constants.constant20)).toBoolean()
            )).toBoolean()) {
            // constant19 and constant20 for template name and valid-from are the same in all four
            // methods, so only the event-nature and bpelId constants tell the four definitions
            // apart.
            event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
            event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
            // Call generated handler
            matched = true;
            handleIE_Product_Decomposition_Feasibility_CheckENTRY(event, ret);
        }
    }
    
    // Same status transition as in fh41. A second matching definition under one parent is what
    // produces MULTIPLE_MATCHES.
    if (matched) {
    	if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
    	else
    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
    }

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] Dynamic_Order_Fulfillment/Product_Decomposition_Feasibility_CheckENTRY resulted in: " + matched);
  }

  /**
   * Handles the Product_Decomposition_Feasibility_Check EXIT definition. It compares event nature
   * with constant21 and bpelId with constant44, the one pairing of those constants that the other
   * three methods do not use.
   */
  private void fh44(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

    String METHOD = "fh44";

    String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Product_Decomposition_Feasibility_CheckEXIT";
    boolean matched = false;
    
    // Not rolled back to start of O/M
    if (!ret.isForceRollback()) {
        // Check for prefiltering
        if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Product_Decomposition_Feasibility_CheckEXIT")) {
          if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
          // When this verdict is false, matched stays false and the path tests are not tried as a
          // fallback.
          if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Product_Decomposition_Feasibility_CheckEXIT")) {
            event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
            // Call generated handler
            matched = true;
            handleIE_Product_Decomposition_Feasibility_CheckEXIT(event, ret);
          }
        } else
        // Filter on event nature, BPEL id, process template name and template valid-from date
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
              XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                  XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                    Constants.constant21)).toBoolean()
                  && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                    Constants.constant44)).toBoolean()
                )).toBoolean()
                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                  XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                  Constants.constant19)).toBoolean()
              )).toBoolean()
              && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
                Constants.constant20)).toBoolean()
            )).toBoolean()) {
            // Reached when event nature equals constant21, bpelId equals constant44, and template
            // name and valid-from equal constant19 and constant20. The key comes from
            // globalInstanceId of the first CommonBaseEvent.
            event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
            event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
            // Call generated handler
            matched = true;
            // The handler runs after the key and the creation time are set, so it sees both on the
            // event.
            handleIE_Product_Decomposition_Feasibility_CheckEXIT(event, ret);
        }
    }
    
    // Worked trace: if an earlier method left ONE_MATCH, a match here sets MULTIPLE_MATCHES; if no
    // earlier method matched, it sets ONE_MATCH.
    if (matched) {
    	if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
    	else
    		ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
    }

    // The FINER message names this definition and the boolean result, matching the log lines of
    // the other three methods.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] Dynamic_Order_Fulfillment/Product_Decomposition_Feasibility_CheckEXIT resulted in: " + matched);
  }

}
