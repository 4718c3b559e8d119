/*
 * Passes an inbound event to the handlers of four inbound event definitions, each through its own
 * private filter-and-handle method. Each of these methods does nothing while the result asks for a
 * forced rollback. Otherwise it reuses a pre-filter verdict when the event wrapper carries one, or
 * tests four event fields for equality itself. On a match it stores the creation time on the
 * wrapper (and the event key, when it tested the fields itself), calls the matching handleIE
 * method, and then raises the parent result's filtering status. All four share the static logger
 * and the per-instance LOGGER_NAME, which is used as the source class in log records.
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
 * Defines base class for a monitor context.
 * 
 */
public abstract class BaseEventEntryEngineeringChangeRequestBP extends EventEntryLogic{
  
  // logger name is made distinct per instance by appending the entry count
  private String LOGGER_NAME = 
    "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP:" + entryCount;
  /**
   * Static, so one logger serves every instance. It is bound to a runtime messages resource
   * bundle, while the instance-specific LOGGER_NAME is passed separately as the source class of
   * each logp call.
   */
  private static Logger logger = Logger.getLogger(
     "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP",
    "com.ibm.wbimonitor.server.common.runtimeMessages");
  


  //invoke generated code if the inbound event criteria resolves to true
  //
  private void fh1(EventWrapper
    eventWrapper, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    // Passed to logp as the source method name, so log records tell the four filter methods apart.
    final String METHOD = "fh1";

    // Used only in the FINER summary message. The pre-filter lookups below use a different key
    // string, so renaming one does not change the other.
    String inboundEventDefName = "[IE] EngineeringChangeRequestBP/EngineeringChangeRequestBPENTRY";
    // Stays false when rollback is forced, when the pre-filter rejected the event, or when the
    // local condition fails. Only a true value changes the parent filtering status.
    boolean matchFound = false;

    // if rollback has occured, don't bother trying to match events
    if ( ! ret.isForceRollback() ) {

      // The key must equal the one the server-side pre-filter recorded for this definition. If the
      // pre-filter has no entry for it, the else branch evaluates the condition locally.
      if (eventWrapper.preFiltered("EngineeringChangeRequestBP__IE_EngineeringChangeRequestBPENTRY")) {
        // retrieve filtering result from pre-filter in server-code
        if (logger.isLoggable(WsLevel.FINEST)) {
          // The guard skips the call entirely when FINEST is not enabled.
          logger.logp(WsLevel.FINEST,
                      LOGGER_NAME, METHOD, 
                      "using filtering results from prefilter");
        }

        // A pre-filter rejection leaves matchFound false and calls no handler, and there is no
        // local re-evaluation.
        if (eventWrapper.preFilteredResult("EngineeringChangeRequestBP__IE_EngineeringChangeRequestBPENTRY")) {
          // pre-filter determined match -- manually call setCreationTime()
          eventWrapper.setCreationTime((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
          // Set before the handler runs. If the handler throws OMRuntimeException, the exception
          // propagates and the filtering status below is never updated. Unlike the local path,
          // this path sets only the creation time, not the event-specified key.
          matchFound = true;
          this.handleIE_EngineeringChangeRequestBPENTRY(eventWrapper, ret);
        }
      } else {
          // not pre-filtered -- evaluate the filter condition here
          if ( XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull(  (String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)),  Constants.constant5 )).toBoolean() && 
          XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull(  (String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)),  Constants.constant6 )).toBoolean() ) ).toBoolean() && 
          XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull(  (String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)),  Constants.constant50 )).toBoolean() ) ).toBoolean() && 
          XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull(  (String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)),  Constants.constant51 )).toBoolean() ) ).toBoolean() ) {
            // Reached only when all four comparisons hold: eventNature against constant5,
            // BPCEventCode against constant6, processTemplateName against constant50, and
            // processTemplateValidFrom against constant51. Java's && short-circuits, so a failed
            // comparison skips the remaining field lookups. The key is read from the
            // globalInstanceId attribute of the first event in the envelope.
            eventWrapper.setEventSpecifiedKey((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
            // Both the key and the creation time are already on the wrapper when the handler is
            // called.
            eventWrapper.setCreationTime((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
            matchFound = true;
            // An exception from the handler leaves fh1 at this point, skipping both the status
            // update and the FINER log.
            this.handleIE_EngineeringChangeRequestBPENTRY(eventWrapper, ret);
          }
      }

    }
    
    // update filtering status for this MC
    if (matchFound) {
      // matched this inbound event definition
      if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
        // toggle between 1 and >1 matches
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
      } else {
        // For example, the first matching definition finds a status other than ONE_MATCH and sets
        // ONE_MATCH. A second match on the same parent then finds ONE_MATCH, and the branch above
        // raises it to MULTIPLE_MATCHES.
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
      }
    }

    // Also logged when rollback was forced, and then it reports false. The guard avoids building
    // the concatenated message when FINER is off.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,
                  LOGGER_NAME, METHOD, 
                  "'filterAndHandle' processing for " + inboundEventDefName +
                   " resulted in: " + matchFound);
    }
  }


  //invoke generated code if the inbound event criteria resolves to true
  //
  private void fh2(EventWrapper
    eventWrapper, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    final String METHOD = "fh2";

    // Named only for logging. Matching uses the RESTARTED pre-filter key and constants 31 and 32.
    String inboundEventDefName = "[IE] EngineeringChangeRequestBP/EngineeringChangeRequestBPRESTARTED";
    boolean matchFound = false;

    // if rollback has occured, don't bother trying to match events
    if ( ! ret.isForceRollback() ) {

      // Same pre-filter protocol as fh1, but keyed for the RESTARTED definition.
      if (eventWrapper.preFiltered("EngineeringChangeRequestBP__IE_EngineeringChangeRequestBPRESTARTED")) {
        // retrieve filtering result from pre-filter in server-code
        if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST,
                      LOGGER_NAME, METHOD, 
                      "using filtering results from prefilter");
        }

        // A stored negative verdict ends matching for this definition without a local check.
        if (eventWrapper.preFilteredResult("EngineeringChangeRequestBP__IE_EngineeringChangeRequestBPRESTARTED")) {
          // pre-filter determined match -- manually call setCreationTime()
          eventWrapper.setCreationTime((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
          // Marked before dispatch, so a handler exception propagates before the status update is
          // reached.
          matchFound = true;
          this.handleIE_EngineeringChangeRequestBPRESTARTED(eventWrapper, ret);
        }
      } else {
          // not pre-filtered -- evaluate the filter condition here
          if ( XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull(  (String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)),  Constants.constant31 )).toBoolean() && 
          XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull(  (String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)),  Constants.constant32 )).toBoolean() ) ).toBoolean() && 
          XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull(  (String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)),  Constants.constant50 )).toBoolean() ) ).toBoolean() && 
          XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull(  (String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)),  Constants.constant51 )).toBoolean() ) ).toBoolean() ) {
            // Runs only if eventNature equals constant31, BPCEventCode equals constant32, and the
            // template name and validFrom equal constant50 and constant51, which are shared with
            // the other three methods.
            eventWrapper.setEventSpecifiedKey((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
            eventWrapper.setCreationTime((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
            matchFound = true;
            // The handler runs after the key and creation time are stored.
            this.handleIE_EngineeringChangeRequestBPRESTARTED(eventWrapper, ret);
          }
      }

    }
    
    // update filtering status for this MC
    if (matchFound) {
      // matched this inbound event definition
      if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
        // toggle between 1 and >1 matches
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
      } else {
        // Any status other than ONE_MATCH is replaced by ONE_MATCH here.
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
      }
    }

    // The message reports the RESTARTED definition name and matchFound.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,
                  LOGGER_NAME, METHOD, 
                  "'filterAndHandle' processing for " + inboundEventDefName +
                   " resulted in: " + matchFound);
    }
  }


  //invoke generated code if the inbound event criteria resolves to true
  //
  private void fh3(EventWrapper
    eventWrapper, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    final String METHOD = "fh3";

    // Log label only. Matching for EXIT depends on the pre-filter key and on constants 9 and 10.
    String inboundEventDefName = "[IE] EngineeringChangeRequestBP/EngineeringChangeRequestBPEXIT";
    boolean matchFound = false;

    // if rollback has occured, don't bother trying to match events
    if ( ! ret.isForceRollback() ) {

      // If the pre-filter recorded nothing under this EXIT key, the four comparisons below are
      // evaluated instead.
      if (eventWrapper.preFiltered("EngineeringChangeRequestBP__IE_EngineeringChangeRequestBPEXIT")) {
        // retrieve filtering result from pre-filter in server-code
        if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST,
                      LOGGER_NAME, METHOD, 
                      "using filtering results from prefilter");
        }

        // This path leaves the event-specified key unset and stores only the creation time.
        if (eventWrapper.preFilteredResult("EngineeringChangeRequestBP__IE_EngineeringChangeRequestBPEXIT")) {
          // pre-filter determined match -- manually call setCreationTime()
          eventWrapper.setCreationTime((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
          matchFound = true;
          // Dispatches to the EXIT handler. Its exceptions propagate unchanged to the caller.
          this.handleIE_EngineeringChangeRequestBPEXIT(eventWrapper, ret);
        }
      } else {
          // not pre-filtered -- evaluate the filter condition here
          if ( XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull(  (String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)),  Constants.constant9 )).toBoolean() && 
          XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull(  (String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)),  Constants.constant10 )).toBoolean() ) ).toBoolean() && 
          XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull(  (String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)),  Constants.constant50 )).toBoolean() ) ).toBoolean() && 
          XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull(  (String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)),  Constants.constant51 )).toBoolean() ) ).toBoolean() ) {
            // The eventNature and BPCEventCode tests use constant9 and constant10. The template
            // name and validFrom tests use the same constant50 and constant51 as the other three
            // methods. A field that fails its comparison stops evaluation of the fields after it.
            eventWrapper.setEventSpecifiedKey((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
            eventWrapper.setCreationTime((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
            matchFound = true;
            // The handler is called only after both wrapper setters have run.
            this.handleIE_EngineeringChangeRequestBPEXIT(eventWrapper, ret);
          }
      }

    }
    
    // update filtering status for this MC
    if (matchFound) {
      // matched this inbound event definition
      if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
        // toggle between 1 and >1 matches
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
      } else {
        // Reached for a match whose parent status was not yet ONE_MATCH.
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
      }
    }

    // The summary is written whatever the outcome, including when the rollback check skipped
    // matching.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,
                  LOGGER_NAME, METHOD, 
                  "'filterAndHandle' processing for " + inboundEventDefName +
                   " resulted in: " + matchFound);
    }
  }


  //invoke generated code if the inbound event criteria resolves to true
  //
  private void fh4(EventWrapper
    eventWrapper, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    final String METHOD = "fh4";

    // Used for the log text. The TERMINATED definition is matched through its own pre-filter key
    // and constants 17 and 52.
    String inboundEventDefName = "[IE] EngineeringChangeRequestBP/EngineeringChangeRequestBPTERMINATED";
    boolean matchFound = false;

    // if rollback has occured, don't bother trying to match events
    if ( ! ret.isForceRollback() ) {

      // This pre-filter key differs from the logged definition name in form, so the two must be
      // kept consistent by hand.
      if (eventWrapper.preFiltered("EngineeringChangeRequestBP__IE_EngineeringChangeRequestBPTERMINATED")) {
        // retrieve filtering result from pre-filter in server-code
        if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST,
                      LOGGER_NAME, METHOD, 
                      "using filtering results from prefilter");
        }

        // When the pre-filter says no match, the handler is not called and the status is left
        // unchanged.
        if (eventWrapper.preFilteredResult("EngineeringChangeRequestBP__IE_EngineeringChangeRequestBPTERMINATED")) {
          // pre-filter determined match -- manually call setCreationTime()
          eventWrapper.setCreationTime((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
          // Set before the handler call. A handler exception therefore skips the filtering status
          // update below.
          matchFound = true;
          this.handleIE_EngineeringChangeRequestBPTERMINATED(eventWrapper, ret);
        }
      } else {
          // not pre-filtered -- evaluate the filter condition here
          if ( XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull(  (String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)),  Constants.constant17 )).toBoolean() && 
          XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull(  (String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)),  Constants.constant52 )).toBoolean() ) ).toBoolean() && 
          XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull(  (String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)),  Constants.constant50 )).toBoolean() ) ).toBoolean() && 
          XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull(  (String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)),  Constants.constant51 )).toBoolean() ) ).toBoolean() ) {
            // The conditions are eventNature equal to constant17, BPCEventCode equal to
            // constant52, processTemplateName equal to constant50, and processTemplateValidFrom
            // equal to constant51. Each partial conjunction is rewrapped as an XsBoolean and
            // converted back with toBoolean().
            eventWrapper.setEventSpecifiedKey((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
            eventWrapper.setCreationTime((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
            matchFound = true;
            // The TERMINATED handler receives the wrapper with both the key and the creation time
            // already set.
            this.handleIE_EngineeringChangeRequestBPTERMINATED(eventWrapper, ret);
          }
      }

    }
    
    // update filtering status for this MC
    if (matchFound) {
      // matched this inbound event definition
      if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
        // toggle between 1 and >1 matches
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
      } else {
        // A first match sets ONE_MATCH, and a later match on the same parent would turn ONE_MATCH
        // into MULTIPLE_MATCHES.
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
      }
    }

    // Written at FINER only, with the TERMINATED definition name and the final matchFound value.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,
                  LOGGER_NAME, METHOD, 
                  "'filterAndHandle' processing for " + inboundEventDefName +
                   " resulted in: " + matchFound);
    }
  }

} // base class
