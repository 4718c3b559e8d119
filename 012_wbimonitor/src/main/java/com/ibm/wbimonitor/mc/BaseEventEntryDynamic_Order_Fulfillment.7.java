/*
 * Checks one incoming event against four inbound event definitions, two ENTRY/EXIT pairs, and
 * passes each match to that definition's handler. Each fh method does nothing when the processing
 * result asks for a forced rollback. Otherwise it reuses a prefilter verdict stored on the event
 * under the definition's key, or evaluates four XPath equality tests on the event itself. A match
 * stores the event's creation time and, on the inline path only, its globalInstanceId as the
 * event-specified key, then updates the filtering status held by ret.getParent(), which all four
 * methods read and write.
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
 * Filter-and-handle routines for the order tracking and order completion
 * inbound events, each checking the event against its definition and passing
 * matching events to the matching handler.
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic {

  /** The source class name used for logging, suffixed with the entry count. */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:" + entryCount;

  /** The java logger for this class. */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * This method processes the event for the inbound event definition [IE] .../Track__x0026__Manage_Order_HandlingENTRY.
   * @param event The event to check against the definition.
   * @param ret The IE processing result for the inbound event processing.
   * @throws OMRuntimeException
   */
  private void fh17(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    // METHOD and inboundEventDefName appear only in log records, so renaming them changes trace
    // output but not matching.
    final String METHOD = "fh17";
    final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Track__x0026__Manage_Order_HandlingENTRY";
    // matched decides both the parent filtering status update and the final log message; it stays
    // false when the rollback check, the prefilter verdict or the inline test rejects the event.
    boolean matched = false;

    // When forced rollback is already set, no filtering, handler call or status change happens;
    // only the FINER log line runs, reporting false.
    if (!ret.isForceRollback()) {

      //Determine if the prefilter has already been done.
      final boolean hasPrefilter = event.preFiltered("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_Order_HandlingENTRY");
      // A stored prefilter verdict takes the place of the inline XPath test below; the same key
      // string is passed to preFiltered and preFilteredResult, so both must be changed together.
      if (hasPrefilter) {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
        }

        if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_Order_HandlingENTRY")) {
            // Position [1] selects the first CommonBaseEvent in the envelope because XPath
            // positions start at 1; the creation time is stored on the event before the handler is
            // called.
            final String creationTimeStr = (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[" + 1 + "]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class);
            event.setCreationTime(creationTimeStr);
            matched = true;
            // On this prefiltered path only the creation time is stored; setEventSpecifiedKey is
            // not called here, unlike the inline path below.
            handleIE_Track__X0026__Manage_Order_HandlingENTRY(event, ret);
        }
      }
      else if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant17)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant31)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
        // Reached only without a prefilter verdict and when eventNature equals constant17, bpelId
        // equals constant31, processTemplateName equals constant19 and processTemplateValidFrom
        // equals constant20. The nested fnBoolean and XsBoolean wrappers reduce to these four
        // tests joined by Java &&, so evaluation stops at the first false test and the remaining
        // getScalarValueOf lookups are skipped. The first CommonBaseEvent's globalInstanceId then
        // becomes the event-specified key.
        String specifiedKeyStr = (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[" + 1 + "]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class);
        event.setEventSpecifiedKey(specifiedKeyStr);
        // The creation time is read with the same first-event path as on the prefiltered branch,
        // so both paths stamp identical values.
        final String creationTimeStr = (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[" + 1 + "]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class);
        event.setCreationTime(creationTimeStr);
        matched = true;
        // The handler runs after both key and creation time are set; if it throws
        // OMRuntimeException, the status update and the log below are skipped.
        handleIE_Track__X0026__Manage_Order_HandlingENTRY(event, ret);
      }
    }

    if (matched) {
      // The parent status is shared across definitions: when it already reads ONE_MATCH, this
      // match turns it into MULTIPLE_MATCHES. For example, two definitions accepting one event
      // move it from any other status to ONE_MATCH, then to MULTIPLE_MATCHES.
      if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
      }
      else { 
        // Any status other than ONE_MATCH, including MULTIPLE_MATCHES, is replaced by ONE_MATCH
        // here.
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
      }
    }

    // The isLoggable guard avoids building the concatenated message when FINER is disabled.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }

  }

  /**
   * This method processes the event for the inbound event definition [IE] .../Track__x0026__Manage_Order_HandlingEXIT.
   * @param event The event to check against the definition.
   * @param ret The IE processing result for the inbound event processing.
   * @throws OMRuntimeException
   */
  private void fh18(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    final String METHOD = "fh18";
    // Only the definition name and the prefilter key distinguish this EXIT variant from fh17 in
    // logs and stored verdicts.
    final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Track__x0026__Manage_Order_HandlingEXIT";
    boolean matched = false;

    // As in fh17, a forced rollback leaves matched false and skips all filtering and handling.
    if (!ret.isForceRollback()) {

      //Determine if the prefilter has already been done.
      final boolean hasPrefilter = event.preFiltered("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_Order_HandlingEXIT");
      if (hasPrefilter) {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
        }

        // The verdict is looked up under the EXIT key, so a stored ENTRY verdict for the same
        // event has no effect here.
        if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_Order_HandlingEXIT")) {
            // The creation time comes from the first CommonBaseEvent; this branch does not set the
            // event-specified key.
            final String creationTimeStr = (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[" + 1 + "]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class);
            event.setCreationTime(creationTimeStr);
            matched = true;
            handleIE_Track__X0026__Manage_Order_HandlingEXIT(event, ret);
        }
      }
      else if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant21)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant31)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
        // The inline test matches fh17's except that eventNature is compared with constant21
        // instead of constant17; bpelId, template name and validity tests use the same constants,
        // so that single test is what separates ENTRY from EXIT for this activity.
        String specifiedKeyStr = (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[" + 1 + "]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class);
        // The globalInstanceId of the first CommonBaseEvent becomes the event-specified key before
        // the handler runs.
        event.setEventSpecifiedKey(specifiedKeyStr);
        final String creationTimeStr = (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[" + 1 + "]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class);
        event.setCreationTime(creationTimeStr);
        matched = true;
        // Handler failures propagate as OMRuntimeException and leave the parent filtering status
        // untouched.
        handleIE_Track__X0026__Manage_Order_HandlingEXIT(event, ret);
      }
    }

    if (matched) {
      // Same shared status rule as fh17: a second match across definitions yields
      // MULTIPLE_MATCHES.
      if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
      }
      else { 
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
      }
    }

    // Logs the outcome even when processing was skipped for forced rollback.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }

  }

  /**
   * This method processes the event for the inbound event definition [IE] .../Issue_Completed_Customer_OrderENTRY.
   * @param event The event to check against the definition.
   * @param ret The IE processing result for the inbound event processing.
   * @throws OMRuntimeException
   */
  private void fh19(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    final String METHOD = "fh19";
    // This definition pairs with fh20; the two differ only in the eventNature constant.
    final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Issue_Completed_Customer_OrderENTRY";
    boolean matched = false;

    // A forced rollback skips everything but the final log, which then reports false.
    if (!ret.isForceRollback()) {

      //Determine if the prefilter has already been done.
      final boolean hasPrefilter = event.preFiltered("Dynamic_Order_Fulfillment__IE_Issue_Completed_Customer_OrderENTRY");
      if (hasPrefilter) {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
        }

        // A true stored verdict skips the inline XPath test below.
        if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Issue_Completed_Customer_OrderENTRY")) {
            // Only the creation time is stored before the handler on the prefiltered branch.
            final String creationTimeStr = (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[" + 1 + "]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class);
            event.setCreationTime(creationTimeStr);
            matched = true;
            handleIE_Issue_Completed_Customer_OrderENTRY(event, ret);
        }
      }
      else if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant17)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant32)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
        // The inline test uses eventNature constant17 like fh17, but bpelId is compared with
        // constant32 instead of constant31; template name and validity tests reuse constant19 and
        // constant20. Java && stops at the first failing comparison.
        String specifiedKeyStr = (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[" + 1 + "]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class);
        event.setEventSpecifiedKey(specifiedKeyStr);
        final String creationTimeStr = (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[" + 1 + "]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class);
        // Creation time is stored after the key and before the handler, matching the order used in
        // the other methods.
        event.setCreationTime(creationTimeStr);
        matched = true;
        handleIE_Issue_Completed_Customer_OrderENTRY(event, ret);
      }
    }

    if (matched) {
      // When another definition already matched this event, ONE_MATCH becomes MULTIPLE_MATCHES.
      if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
      }
      else { 
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
      }
    }

    // The message is built only when FINER logging is enabled.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }

  }

  /**
   * This method processes the event for the inbound event definition [IE] .../Issue_Completed_Customer_OrderEXIT.
   * @param event The event to check against the definition.
   * @param ret The IE processing result for the inbound event processing.
   * @throws OMRuntimeException
   */
  private void fh20(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    // Log-only names; the EXIT variant paired with fh19.
    final String METHOD = "fh20";
    final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Issue_Completed_Customer_OrderEXIT";
    boolean matched = false;

    // With forced rollback set, matched remains false and neither handler nor status is touched.
    if (!ret.isForceRollback()) {

      //Determine if the prefilter has already been done.
      final boolean hasPrefilter = event.preFiltered("Dynamic_Order_Fulfillment__IE_Issue_Completed_Customer_OrderEXIT");
      if (hasPrefilter) {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
        }

        // The verdict is looked up under the EXIT key for this activity.
        if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Issue_Completed_Customer_OrderEXIT")) {
            final String creationTimeStr = (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[" + 1 + "]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class);
            event.setCreationTime(creationTimeStr);
            matched = true;
            handleIE_Issue_Completed_Customer_OrderEXIT(event, ret);
        }
      }
      else if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant21)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant32)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
        // The inline test combines eventNature constant21, as in fh18, with bpelId constant32, as
        // in fh19; the template name and validity tests are identical in all four methods. The
        // globalInstanceId of the first CommonBaseEvent becomes the key.
        String specifiedKeyStr = (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[" + 1 + "]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class);
        event.setEventSpecifiedKey(specifiedKeyStr);
        final String creationTimeStr = (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[" + 1 + "]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class);
        event.setCreationTime(creationTimeStr);
        matched = true;
        // A handler exception skips the status update and the FINER log.
        handleIE_Issue_Completed_Customer_OrderEXIT(event, ret);
      }
    }

    if (matched) {
      // A second match for this event across definitions turns ONE_MATCH into MULTIPLE_MATCHES;
      // any other status becomes ONE_MATCH.
      if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
      }
      else { 
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
      }
    }

    // Reports whether this definition matched, false also covering a forced rollback.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }

  }

}
