/*
 * Decides, for four inbound event definitions, whether an incoming event matches and, if so,
 * passes it to that definition's handle method. Each private fhNN method first gives up at once
 * when the result already demands a rollback. Otherwise it uses a stored prefilter decision when
 * one exists, or evaluates a chain of four field comparisons on the event's XML. On a match it
 * copies identifying values onto the event, calls the handler, and then updates a filtering status
 * held on the result's parent object. That parent status is the only state shared between calls,
 * so matches from several of these methods on the same parent add up.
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

/*
 * Filter-and-handle routines for four inbound event definitions of the order
 * feasibility process: each checks the incoming event's fields and passes a
 * matching event on to its handler.
 */
public abstract class BaseEventEntryOrderFeasibilityProcess extends EventEntryLogic {

   /**
    * Per-instance source name passed to logp; it appends the value of entryCount, so log lines
    * from different instances can be told apart even though they share the static logger below.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess:" + entryCount;
   /**
    * One logger shared by every instance; the second argument names the resource bundle
    * java.util.logging uses to look up localized message text.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");


   /**
    * Filter and handler for Notify_Service_AvailabilityCREATED; ret.getParent() must be non-null
    * whenever a match occurs, or the status update below throws a NullPointerException.
    */
   private void fh17(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
   	 final String METHOD = "fh17";
     final String inboundEventDefName = "[IE] OrderFeasibilityProcess/Notify_Service_AvailabilityCREATED";
     // Records whether the handler was called; both the parent status update and the final log
     // line depend on it.
     boolean matched = false;
     // When a rollback is already forced, nothing runs: no handler call, no status change, and the
     // log reports false.
     if (!ret.isForceRollback()) {
      // If a prefilter has already decided this definition for the event, that decision is used
      // and the XPath comparison is skipped; this id must stay identical to the one passed to
      // preFilteredResult below.
      if (event.preFiltered("OrderFeasibilityProcess__IE_Notify_Service_AvailabilityCREATED")) {
       if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");
       }
       if (event.preFilteredResult("OrderFeasibilityProcess__IE_Notify_Service_AvailabilityCREATED")) {
         // On the prefilter path only the creation time is copied, taken from the creationTime
         // attribute of the first CommonBaseEvent; the event-specified key is not set here, unlike
         // the other path.
         event.setCreationTime((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)));
         matched = true;
         // matched is set before this call, but if the handler throws OMRuntimeException the
         // exception propagates, and the status update and log below never run.
         handleIE_Notify_Service_AvailabilityCREATED(event, ret);
       }
      } else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant29)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant24)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant17)).toBoolean())).toBoolean()) {
         // Reached only when four comparisons all hold, checked in this order: eventNature against
         // constant29, bpelId against constant24, processTemplateName against constant16,
         // processTemplateValidFrom against constant17. Because && short-circuits, a failed
         // comparison skips reading the later fields. The key is the globalInstanceId attribute of
         // the first CommonBaseEvent.
         event.setEventSpecifiedKey((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)));
         // Both match paths give the handler the same creation-time source, so the handler sees
         // the same timestamp whichever path matched.
         event.setCreationTime((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)));
         matched = true;
         handleIE_Notify_Service_AvailabilityCREATED(event, ret);
      }
     }
     // Counts matches on the shared parent. For example, if the parent starts at any status other
     // than ONE_MATCH, a match here sets ONE_MATCH, and a later match on the same parent from
     // another fhNN method sets MULTIPLE_MATCHES.
     if (matched) {
       if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
         ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
       } else {
         ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
       }
     }
     // The level check avoids building the concatenated message when FINER logging is off.
     if (logger.isLoggable(WsLevel.FINER)) {
  	    logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
     }
   }
   /**
    * Same flow as fh17 for Notify_Service_AvailabilityWI_CREATED. It differs in its prefilter id,
    * its handler, and in comparing eventNature with constant30 instead of constant29. The bpelId
    * constant, constant24, is the same as in fh17.
    */
   private void fh18(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
   	 final String METHOD = "fh18";
     final String inboundEventDefName = "[IE] OrderFeasibilityProcess/Notify_Service_AvailabilityWI_CREATED";
     boolean matched = false;
     // A forced rollback skips all filtering, leaving matched false.
     if (!ret.isForceRollback()) {
      if (event.preFiltered("OrderFeasibilityProcess__IE_Notify_Service_AvailabilityWI_CREATED")) {
       if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");
       }
       // A stored prefilter result replaces the comparison chain entirely, even when that stored
       // result is false.
       if (event.preFilteredResult("OrderFeasibilityProcess__IE_Notify_Service_AvailabilityWI_CREATED")) {
         event.setCreationTime((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)));
         matched = true;
         handleIE_Notify_Service_AvailabilityWI_CREATED(event, ret);
       }
      } else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant30)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant24)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant17)).toBoolean())).toBoolean()) {
         // The key is set before the handler runs, so the handler can read it from the event.
         event.setEventSpecifiedKey((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)));
         event.setCreationTime((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)));
         matched = true;
         handleIE_Notify_Service_AvailabilityWI_CREATED(event, ret);
      }
     }
     // Same shared-parent counting as fh17; a match here after any other match on the same parent
     // yields MULTIPLE_MATCHES.
     if (matched) {
       if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
         ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
       } else {
         ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
       }
     }
     if (logger.isLoggable(WsLevel.FINER)) {
  	    logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
     }
   }
   /**
    * Same flow for Notify_Service_UnavailabilityCREATED. It compares eventNature with constant29,
    * as fh17 does, but compares bpelId with constant27 instead of constant24; template name and
    * valid-from still use constant16 and constant17.
    */
   private void fh19(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
   	 final String METHOD = "fh19";
     final String inboundEventDefName = "[IE] OrderFeasibilityProcess/Notify_Service_UnavailabilityCREATED";
     boolean matched = false;
     // As in the other methods, a forced rollback leaves matched false and the parent status
     // untouched.
     if (!ret.isForceRollback()) {
      if (event.preFiltered("OrderFeasibilityProcess__IE_Notify_Service_UnavailabilityCREATED")) {
       if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");
       }
       if (event.preFilteredResult("OrderFeasibilityProcess__IE_Notify_Service_UnavailabilityCREATED")) {
         // Prefilter path: creation time only, no event-specified key.
         event.setCreationTime((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)));
         matched = true;
         handleIE_Notify_Service_UnavailabilityCREATED(event, ret);
       }
      } else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant29)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant27)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant17)).toBoolean())).toBoolean()) {
         // Key and creation time both come from attributes of the first CommonBaseEvent in the
         // envelope.
         event.setEventSpecifiedKey((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)));
         event.setCreationTime((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)));
         matched = true;
         handleIE_Notify_Service_UnavailabilityCREATED(event, ret);
      }
     }
     // Updates the parent's status so the caller can tell a single match from several matches
     // across these definitions.
     if (matched) {
       if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
         ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
       } else {
         ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
       }
     }
     // Logs the definition name with the final matched value, including false when rollback or
     // filtering stopped it.
     if (logger.isLoggable(WsLevel.FINER)) {
  	    logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
     }
   }
   /**
    * Same flow for Notify_Service_UnavailabilityWI_CREATED, pairing constant30 for eventNature
    * with constant27 for bpelId. With fh17 through fh19 this covers all four pairings of those two
    * eventNature and two bpelId constants.
    */
   private void fh20(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
   	 final String METHOD = "fh20";
     final String inboundEventDefName = "[IE] OrderFeasibilityProcess/Notify_Service_UnavailabilityWI_CREATED";
     boolean matched = false;
     if (!ret.isForceRollback()) {
      // The prefilter id must match the one used in preFilteredResult, or the stored decision is
      // never consulted.
      if (event.preFiltered("OrderFeasibilityProcess__IE_Notify_Service_UnavailabilityWI_CREATED")) {
       if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");
       }
       if (event.preFilteredResult("OrderFeasibilityProcess__IE_Notify_Service_UnavailabilityWI_CREATED")) {
         // Only the creation time is set on this path, as in the other methods.
         event.setCreationTime((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)));
         matched = true;
         handleIE_Notify_Service_UnavailabilityWI_CREATED(event, ret);
       }
      } else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant30)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant27)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant17)).toBoolean())).toBoolean()) {
         // Set only on the comparison path; handlers reached through the prefilter get whatever
         // key the event already held.
         event.setEventSpecifiedKey((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)));
         event.setCreationTime((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)));
         matched = true;
         handleIE_Notify_Service_UnavailabilityWI_CREATED(event, ret);
      }
     }
     // A status of ONE_MATCH becomes MULTIPLE_MATCHES; any other status becomes ONE_MATCH.
     if (matched) {
       if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
         ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
       } else {
         ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
       }
     }
     // The guard keeps the string concatenation from running when FINER is disabled.
     if (logger.isLoggable(WsLevel.FINER)) {
  	    logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
     }
   }
}
