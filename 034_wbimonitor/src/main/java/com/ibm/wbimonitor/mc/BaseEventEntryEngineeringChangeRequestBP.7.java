/*
 * Routes each incoming business event to one of four inbound event definitions for the engineering
 * change request process and hands a matching event to that definition's handler method. Each of
 * fh17 to fh20 follows the same path. It returns at once when the result already asks for
 * rollback. Otherwise it reuses a prefilter verdict stored on the event, or, if there is none,
 * checks four text fields of the event itself. On a match it stamps the creation time, and on the
 * XPath branch also the event key, then calls the handler and bumps the filtering status on the
 * shared parent result.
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
 * Abstract, so the handleIE_* callbacks, entryCount and the EventEntryLogic plumbing used below
 * come from the class hierarchy; these private fh methods only decide whether to call a handler
 * and record that a match happened.
 */
public abstract class BaseEventEntryEngineeringChangeRequestBP extends EventEntryLogic {

	  /**
	   * Filter-and-handle step for the Analyse_Vda_EcrEXIT definition: needs eventNature equal to
	   * constant9 and bpelId equal to constant64, plus the template name and validFrom checks that
	   * all four methods share. A match calls handleIE_Analyse_Vda_EcrEXIT with the same event and
	   * result objects, so anything the handler records on ret is visible to the caller.
	   */
	  private void fh17(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		  // Records whether this definition matched on either branch; it alone drives the parent
		  // status update and the final log line, and stays false when rollback is already forced.
		  boolean ret_temp = false;
		    final String METHOD = "fh17";
		    final String inboundEventDefName = "[IE] EngineeringChangeRequestBP/Analyse_Vda_EcrEXIT";
		 boolean filteringResult = false;
		  // Once a rollback is forced, no further definition is matched or handled for this event,
		  // but the trailing log still runs and reports false.
		  if(!ret.isForceRollback()) {
		    // The prefilter key is this definition's name with the bracketed prefix and slashes
		    // turned into underscores; when a verdict is stored under it, the XPath checks are
		    // skipped entirely.
		    if (event.preFiltered("EngineeringChangeRequestBP__IE_Analyse_Vda_EcrEXIT")) {
		        if (logger.isLoggable(WsLevel.FINEST)) {
		          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
		        }
		        filteringResult = event.preFilteredResult("EngineeringChangeRequestBP__IE_Analyse_Vda_EcrEXIT");
		        if (filteringResult) {
				      // On the prefiltered path only the creation time is copied from the first
				      // CommonBaseEvent; the event-specified key is not set here, unlike the XPath
				      // branch below.
				      event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
		           ret_temp = true;
		           handleIE_Analyse_Vda_EcrEXIT(event, ret);
		        }
		    } else {
		        // Four equality tests joined with short-circuit &&, nested as ((eventNature and
		        // bpelId) and processTemplateName) and processTemplateValidFrom; each text value
		        // goes through xsString_PreservingNull and generalCompEq against a Constants
		        // entry. Because && short-circuits, a failed eventNature test skips the three
		        // later lookups. The fnBoolean(new XsBoolean(...)).toBoolean() wrappers leave the
		        // truth value of each conjunction unchanged.
		        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant9)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant64)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant50)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant51)).toBoolean())).toBoolean()) {
		          // Keys the event by the first CommonBaseEvent's globalInstanceId attribute
		          // before the handler runs, so the handler sees the key already set.
		          event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
		          event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
		         ret_temp = true;
		         handleIE_Analyse_Vda_EcrEXIT(event, ret);
				}
		    }
		  }
		  if (ret_temp) {
		      // Shared counter on the parent result: if it already reads ONE_MATCH it becomes
		      // MULTIPLE_MATCHES, otherwise it becomes ONE_MATCH. For example, if fh17 and then
		      // fh19 both match one event, the status goes from its starting value to ONE_MATCH
		      // and then to MULTIPLE_MATCHES.
		      if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
		          ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
		      } else {
		          ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		      }
		  }
		  // The isLoggable guard keeps the string concatenation from running when FINER is off.
		  if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + ret_temp);
		  }
		    }
	  /**
	   * Same flow as fh17 for Invoke_Comment_Vda_EcrENTRY, calling
	   * handleIE_Invoke_Comment_Vda_EcrENTRY on a match.
	   */
	  private void fh18(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		  boolean ret_temp = false;
		    final String METHOD = "fh18";
		    final String inboundEventDefName = "[IE] EngineeringChangeRequestBP/Invoke_Comment_Vda_EcrENTRY";
		 boolean filteringResult = false;
		  if(!ret.isForceRollback()) {
		    if (event.preFiltered("EngineeringChangeRequestBP__IE_Invoke_Comment_Vda_EcrENTRY")) {
		        if (logger.isLoggable(WsLevel.FINEST)) {
		          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
		        }
		        filteringResult = event.preFilteredResult("EngineeringChangeRequestBP__IE_Invoke_Comment_Vda_EcrENTRY");
		        if (filteringResult) {
				      event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
		           ret_temp = true;
		           handleIE_Invoke_Comment_Vda_EcrENTRY(event, ret);
		        }
		    } else {
		        // Differs from fh17 only in its constants: eventNature must equal constant5 and
		        // bpelId must equal constant65. Template name and validFrom still use constant50
		        // and constant51.
		        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant5)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant65)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant50)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant51)).toBoolean())).toBoolean()) {
		          event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
		          event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
		         ret_temp = true;
		         handleIE_Invoke_Comment_Vda_EcrENTRY(event, ret);
				}
		    }
		  }
		  // A match here counts toward the same parent status as the other fh methods, so the
		  // order in which the caller runs them does not change the final ONE_MATCH or
		  // MULTIPLE_MATCHES outcome for one or two matches.
		  if (ret_temp) {
		      if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
		          ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
		      } else {
		          ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		      }
		  }
		  if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + ret_temp);
		  }
		    }
	  /**
	   * Same flow for Invoke_Comment_Vda_EcrEXIT, calling handleIE_Invoke_Comment_Vda_EcrEXIT on a
	   * match.
	   */
	  private void fh19(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		  boolean ret_temp = false;
		    final String METHOD = "fh19";
		    final String inboundEventDefName = "[IE] EngineeringChangeRequestBP/Invoke_Comment_Vda_EcrEXIT";
		 boolean filteringResult = false;
		  if(!ret.isForceRollback()) {
		    if (event.preFiltered("EngineeringChangeRequestBP__IE_Invoke_Comment_Vda_EcrEXIT")) {
		        if (logger.isLoggable(WsLevel.FINEST)) {
		          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
		        }
		        filteringResult = event.preFilteredResult("EngineeringChangeRequestBP__IE_Invoke_Comment_Vda_EcrEXIT");
		        if (filteringResult) {
				      event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
		           ret_temp = true;
		           handleIE_Invoke_Comment_Vda_EcrEXIT(event, ret);
		        }
		    } else {
		        // Uses the same bpelId constant65 as fh18 but the eventNature constant9 used by
		        // fh17. So an event that meets fh18's bpelId and template checks matches fh18 or
		        // fh19 depending only on eventNature.
		        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant9)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant65)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant50)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant51)).toBoolean())).toBoolean()) {
		          event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
		          event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
		         ret_temp = true;
		         handleIE_Invoke_Comment_Vda_EcrEXIT(event, ret);
				}
		    }
		  }
		  // Updates the same parent status as fh17, with the same ONE_MATCH to MULTIPLE_MATCHES
		  // step.
		  if (ret_temp) {
		      if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
		          ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
		      } else {
		          ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		      }
		  }
		  if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + ret_temp);
		  }
		    }
	  /**
	   * Same flow for Approve_Vda_EcrENTRY, calling handleIE_Approve_Vda_EcrENTRY on a match.
	   */
	  private void fh20(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		  boolean ret_temp = false;
		    final String METHOD = "fh20";
		    final String inboundEventDefName = "[IE] EngineeringChangeRequestBP/Approve_Vda_EcrENTRY";
		 boolean filteringResult = false;
		  if(!ret.isForceRollback()) {
		    if (event.preFiltered("EngineeringChangeRequestBP__IE_Approve_Vda_EcrENTRY")) {
		        if (logger.isLoggable(WsLevel.FINEST)) {
		          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
		        }
		        filteringResult = event.preFilteredResult("EngineeringChangeRequestBP__IE_Approve_Vda_EcrENTRY");
		        if (filteringResult) {
				      event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
		           ret_temp = true;
		           handleIE_Approve_Vda_EcrENTRY(event, ret);
		        }
		    } else {
		        // Requires eventNature equal to constant5, shared with fh18, and bpelId equal to
		        // constant66. The remaining template name and validFrom checks are the same
		        // constant50 and constant51 pair as in every method here.
		        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant5)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant66)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant50)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant51)).toBoolean())).toBoolean()) {
		          // As in the other methods, the key and creation time are set before ret_temp and
		          // the handler call, so a handler exception leaves these fields set but skips the
		          // status update below.
		          event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
		          event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
		         ret_temp = true;
		         handleIE_Approve_Vda_EcrENTRY(event, ret);
				}
		    }
		  }
		  // Only reached when no exception came from the handler, so a failing handler does not
		  // count as a match in the parent filtering status.
		  if (ret_temp) {
		      if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
		          ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
		      } else {
		          ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		      }
		  }
		  if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + ret_temp);
		  }
		    }

	  /**
	   * Shared by all instances; the second argument names the resource bundle used to localise
	   * messages logged through this logger.
	   */
	  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP", "com.ibm.wbimonitor.server.common.runtimeMessages");
	  /**
	   * An instance field, so the entryCount suffix is read when each object is constructed and
	   * then stays fixed. It appears as the source class name in every logp call above, which lets
	   * log lines from different instances be told apart.
	   */
	  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP:" + entryCount;
	}
