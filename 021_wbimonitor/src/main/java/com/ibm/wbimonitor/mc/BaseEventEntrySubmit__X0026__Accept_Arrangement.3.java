/*
 * Decides which of four inbound event definitions an incoming monitoring event satisfies, and
 * passes each match to the handler for that definition. Each fh method does nothing when the
 * result is already marked for forced rollback. Otherwise it either reuses a verdict a prefilter
 * recorded on the event, or evaluates its own filter over values read from the event by XPath. On
 * a match it copies the creation time onto the event, and on the filter path also the global
 * instance id as the event key, then runs the handler and advances the filtering status kept on
 * the result's parent. All four methods share one static logger and a per-instance logger name.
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
 * The four fh methods are copies of one pattern. They differ only in the prefilter key, the
 * constants compared against event nature and bpel id, and the handler they call, so a change to
 * one usually belongs in all four.
 */
public abstract class BaseEventEntrySubmit__X0026__Accept_Arrangement extends EventEntryLogic {
  //=======================================================================//
  //=  Event entry filterAndHandle methods                                =//
  //=======================================================================//
  //-----------------------------------------------------------------------//
  //-  Entry: Evaluate_Customer_Risk (ENTRY)                               //
  //-  Applies the definition's filter to the inbound event (or uses the   //
  //-  prefilter result, if present) and handles the event on a match.     //
  //-----------------------------------------------------------------------//
  private void fh6(EventWrapper event, IEDefinitionProcessingResult ret) 
                                                                          throws OMRuntimeException {
    // Passed as the source method name in every log record this method writes.
    String METHOD = "fh6";
    // Used only in the closing FINER message, not for any lookup.
    String inboundEventDefName = "[IE] Submit__x0026__Accept_Arrangement/Evaluate_Customer_RiskENTRY";

    // Starts false, so a forced rollback, a negative prefilter verdict or a failed filter all
    // leave the parent's filtering status untouched.
    boolean matched = false;

    // Under forced rollback neither the filter nor the handler runs, but the final FINER log still
    // reports false.
    if (!ret.isForceRollback()) {
      // The key must equal the one the prefilter recorded its verdict under. Once preFiltered
      // returns true, the local XPath filter below is skipped entirely, even if the recorded
      // verdict is false.
      if (event.preFiltered("Submit__X0026__Accept_Arrangement__IE_Evaluate_Customer_RiskENTRY")) {

        // Guarded so the FINEST message is built only when that level is enabled.
        if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
        }

        // On this path only the creation time is copied onto the event; the event-specified key is
        // not set, unlike the filter path below.
        if (event.preFilteredResult("Submit__X0026__Accept_Arrangement__IE_Evaluate_Customer_RiskENTRY")) {
          // Taken from the creationTime attribute of the first CommonBaseEvent and stored before
          // the handler runs, so the handler sees it.
          event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
          matched = true;
          handleIE_Evaluate_Customer_RiskENTRY(event, ret);
        }
      } else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant7)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant10)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant5)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant6)).toBoolean())).toBoolean()) {
        // The key comes from the globalInstanceId attribute of the first CommonBaseEvent and is
        // set before the handler runs.
        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        matched = true;
        // The handler runs before the status update. If it throws OMRuntimeException, the parent's
        // status is not advanced and the FINER log is not written.
        handleIE_Evaluate_Customer_RiskENTRY(event, ret);
      }
    }

    if (matched) { 
      // Trace: the first matching method on a parent finds a status other than ONE_MATCH and sets
      // ONE_MATCH; a second match on the same parent then finds ONE_MATCH and sets
      // MULTIPLE_MATCHES.
      if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) { 
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES); 
      } else { 
        // Any status other than ONE_MATCH, whatever it was, is replaced by ONE_MATCH here.
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH); 
      }
    }

    // Guarded so the concatenated message is built only when FINER is enabled.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
  }

  //-----------------------------------------------------------------------//
  //-  Entry: Evaluate_Customer_Risk (EXIT)                                //
  //-  Applies the definition's filter to the inbound event (or uses the   //
  //-  prefilter result, if present) and handles the event on a match.     //
  //-----------------------------------------------------------------------//
  private void fh7(EventWrapper event, IEDefinitionProcessingResult ret) 
                                                                          throws OMRuntimeException {
    String METHOD = "fh7";
    // Same flow as fh6; only the prefilter key, the eventNature constant and the handler differ.
    String inboundEventDefName = "[IE] Submit__x0026__Accept_Arrangement/Evaluate_Customer_RiskEXIT";

    boolean matched = false;

    if (!ret.isForceRollback()) {
      // Prefilter key for this definition; a verdict recorded under it replaces the filter below.
      if (event.preFiltered("Submit__X0026__Accept_Arrangement__IE_Evaluate_Customer_RiskEXIT")) {

        if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
        }

        // A true verdict copies only the creation time, not the event key, before the handler
        // runs.
        if (event.preFilteredResult("Submit__X0026__Accept_Arrangement__IE_Evaluate_Customer_RiskEXIT")) {
          event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
          matched = true;
          handleIE_Evaluate_Customer_RiskEXIT(event, ret);
        }
      } else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant3)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant10)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant5)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant6)).toBoolean())).toBoolean()) {
        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        matched = true;
        // As in fh6, the handler runs before the status update, so an exception leaves the status
        // unchanged.
        handleIE_Evaluate_Customer_RiskEXIT(event, ret);
      }
    }

    if (matched) { 
      // Same transition as fh6: ONE_MATCH becomes MULTIPLE_MATCHES, any other status becomes
      // ONE_MATCH.
      if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) { 
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES); 
      } else { 
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH); 
      }
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
  }

  //-----------------------------------------------------------------------//
  //-  Entry: Ensure_KYC_Norms (ENTRY)                                     //
  //-  Applies the definition's filter to the inbound event (or uses the   //
  //-  prefilter result, if present) and handles the event on a match.     //
  //-----------------------------------------------------------------------//
  private void fh8(EventWrapper event, IEDefinitionProcessingResult ret) 
                                                                          throws OMRuntimeException {
    String METHOD = "fh8";
    // Used only in the closing FINER message.
    String inboundEventDefName = "[IE] Submit__x0026__Accept_Arrangement/Ensure_KYC_NormsENTRY";

    boolean matched = false;

    if (!ret.isForceRollback()) {
      // Prefilter key for this definition; a recorded verdict replaces the XPath filter below.
      if (event.preFiltered("Submit__X0026__Accept_Arrangement__IE_Ensure_KYC_NormsENTRY")) {

        if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
        }

        if (event.preFilteredResult("Submit__X0026__Accept_Arrangement__IE_Ensure_KYC_NormsENTRY")) {
          event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
          matched = true;
          handleIE_Ensure_KYC_NormsENTRY(event, ret);
        }
      } else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant7)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant11)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant5)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant6)).toBoolean())).toBoolean()) {
        // The key is set before the creation time and the handler, as in fh6.
        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        matched = true;
        handleIE_Ensure_KYC_NormsENTRY(event, ret);
      }
    }

    if (matched) { 
      // ONE_MATCH here means an earlier method already matched this event under the same parent,
      // so the status moves to MULTIPLE_MATCHES.
      if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) { 
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES); 
      } else { 
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH); 
      }
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
  }

  //-----------------------------------------------------------------------//
  //-  Entry: Ensure_KYC_Norms (EXIT)                                      //
  //-  Applies the definition's filter to the inbound event (or uses the   //
  //-  prefilter result, if present) and handles the event on a match.     //
  //-----------------------------------------------------------------------//
  private void fh9(EventWrapper event, IEDefinitionProcessingResult ret) 
                                                                          throws OMRuntimeException {
    String METHOD = "fh9";
    // Used only in the closing FINER message.
    String inboundEventDefName = "[IE] Submit__x0026__Accept_Arrangement/Ensure_KYC_NormsEXIT";

    boolean matched = false;

    if (!ret.isForceRollback()) {
      // Prefilter key for this definition; a recorded verdict replaces the XPath filter below.
      if (event.preFiltered("Submit__X0026__Accept_Arrangement__IE_Ensure_KYC_NormsEXIT")) {

        if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
        }

        if (event.preFilteredResult("Submit__X0026__Accept_Arrangement__IE_Ensure_KYC_NormsEXIT")) {
          event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
          matched = true;
          handleIE_Ensure_KYC_NormsEXIT(event, ret);
        }
      } else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant3)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant11)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant5)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant6)).toBoolean())).toBoolean()) {
        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        matched = true;
        // The handler runs only after both the key and the creation time are stored on the event.
        handleIE_Ensure_KYC_NormsEXIT(event, ret);
      }
    }

    if (matched) { 
      // Same status transition as the other three methods, so the order in which callers run fh6
      // to fh9 does not change the final status.
      if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) { 
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES); 
      } else { 
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH); 
      }
    }

    // The last record each method writes, reporting the final value of matched.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
  }

  //---------------------------------------------------------------
  //- Logger
  //---------------------------------------------------------------
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntrySubmit__X0026__Accept_Arrangement:" + entryCount; //$NON-NLS-1$
  /**
   * One logger per class, shared by every instance and bound to a message resource bundle. The
   * per-instance LOGGER_NAME, with the entryCount value appended, is passed as the source class in
   * logp, so records from different instances can be told apart.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntrySubmit__X0026__Accept_Arrangement", "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$ //$NON-NLS-2$
}
