/*
 * Decides whether an incoming event matches each of four inbound event definitions
 * (ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE, ReceiveSTOPPED, ReceiveTERMINATED, ReceiveWI_CREATED),
 * and if so passes it to that definition's handler. Each fh method follows the same path: skip all
 * work when the result is marked for forced rollback, otherwise reuse a stored prefilter verdict
 * or evaluate four XPath equality tests on the event. On a match it stamps the event, calls the
 * handler and advances the shared filtering status on the parent result. Several fh methods can
 * therefore match the same event, and the parent status records whether one or more did.
 */
package com.ibm.wbimonitor.mc;

import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Abstract, so it is only used through a subclass; the fh methods are private and are reached from
 * code within this class.
 */
public abstract class BaseEventEntryProductDataExchangeModuleModule extends
		EventEntryLogic {

	/**
	 * Static, so one logger is shared by every instance; it is bound to a message resource bundle,
	 * and calls are guarded by isLoggable so message strings are only built when that level is
	 * enabled.
	 */
	private static Logger logger =
	   Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule",
				         "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Built once per instance when the object is constructed, so it holds the value entryCount has
	 * at that point; later changes to entryCount do not show up in log records.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113" + ".mc.BaseEventEntryProductDataExchangeModuleModule" + ":" + entryCount;

	/**
	 * Reads event and writes to ret and ret's parent; throws OMRuntimeException when lookups or
	 * the handler fail, in which case the parent filtering status is not updated.
	 */
	private void fh5(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
 		final String METHOD = "fh5";
 		
		// Used only in the closing trace message, so changing it affects logs, not matching.
		String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE";
		
		boolean matched = false;
		
		// With forced rollback, no filtering or handler call happens and matched stays false, so
		// the parent status is left untouched and the trace logs false.
		if (!ret.isForceRollback()) {
			// Use the prefilter's result if the event has already been prefiltered
			if (event.preFiltered("ProductDataExchangeModuleModule__IE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
						      "using filtering results from prefilter");
				}		
				// The prefilter answer is used as-is; on a false result nothing is set on the
				// event and the XPath tests below are not run.
				if (event.preFilteredResult("ProductDataExchangeModuleModule__IE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE")) {
					// On the prefilter path only the creation time is taken from the first
					// CommonBaseEvent; the event-specified key is not set here, unlike the
					// full-evaluation branch.
					event.setCreationTime((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					matched = true;
					handleIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE(event, ret);	
				}
			} else { 
				// Left-nested AND of four equality tests: eventNature against constant16, then
				// bpelId against constant11, processTemplateName against constant12 and
				// processTemplateValidFrom against constant13. Each partial result is wrapped in
				// XsBoolean and passed through fnBoolean again before the next test. Because Java
				// && short-circuits, a failed test skips the remaining XPath lookups; for example,
				// if eventNature does not match, only one lookup is made. Values go through
				// xsString_PreservingNull, so a missing node is compared as null rather than as a
				// string.
				if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(
						generalCompEq(
								xsString_PreservingNull((String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
									"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
								Constants.constant16
						)
					).toBoolean() && fnBoolean(
						generalCompEq(
								xsString_PreservingNull((String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
									"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
								Constants.constant11
						)
					).toBoolean())).toBoolean() && fnBoolean(
						generalCompEq(
								xsString_PreservingNull((String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
									"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
								Constants.constant12
						)
					).toBoolean())).toBoolean() && fnBoolean(
						generalCompEq(
								xsString_PreservingNull((String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
									"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
								Constants.constant13
						)
					).toBoolean())).toBoolean()) {
					// The key and creation time both come from the first CommonBaseEvent and are
					// set before the handler call, so the handler sees them already on the event.
					event.setEventSpecifiedKey((String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
						"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					event.setCreationTime((String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					matched = true;
					// Called only on a match; any exception it throws leaves matched true but
					// skips the status update below.
					handleIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE(event, ret);
				}
			}
		}
		
		// Counts matches across the fh methods for the same event. Example: the parent starts with
		// no match, fh5 matches and the status becomes ONE_MATCH; if fh6 then matches too, it sees
		// ONE_MATCH and sets MULTIPLE_MATCHES.
		if (matched) {
			// Any status other than ONE_MATCH is replaced by ONE_MATCH.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}

		// Logged whether or not a match occurred, including when forced rollback skipped all
		// filtering.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for " + inboundEventDefName + 
					" resulted in: " + matched);
		}
	}

	/**
	 * Same flow as fh5 but for ReceiveSTOPPED: own prefilter key, own handler and a different
	 * eventNature constant; the other three comparison constants are shared with the other fh
	 * methods.
	 */
	private void fh6(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
 		final String METHOD = "fh6";
 		
		String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/ReceiveSTOPPED";
		
		boolean matched = false;
		
		// Forced rollback again short-circuits everything, leaving matched false.
		if (!ret.isForceRollback()) {
			// Use the prefilter's result if the event has already been prefiltered
			if (event.preFiltered("ProductDataExchangeModuleModule__IE_ReceiveSTOPPED")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
						      "using filtering results from prefilter");
				}		
				// A prefiltered false verdict ends processing without touching the event.
				if (event.preFilteredResult("ProductDataExchangeModuleModule__IE_ReceiveSTOPPED")) {
					event.setCreationTime((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					matched = true;
					handleIE_ReceiveSTOPPED(event, ret);	
				}
			} else { 
				// Differs from fh5 only in comparing eventNature with constant17; bpelId, template
				// name and valid-from use constant11, constant12 and constant13 as before.
				if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(
						generalCompEq(
								xsString_PreservingNull((String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
									"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
								Constants.constant17
						)
					).toBoolean() && fnBoolean(
						generalCompEq(
								xsString_PreservingNull((String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
									"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
								Constants.constant11
						)
					).toBoolean())).toBoolean() && fnBoolean(
						generalCompEq(
								xsString_PreservingNull((String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
									"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
								Constants.constant12
						)
					).toBoolean())).toBoolean() && fnBoolean(
						generalCompEq(
								xsString_PreservingNull((String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
									"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
								Constants.constant13
						)
					).toBoolean())).toBoolean()) {
					// Stamped before handleIE_ReceiveSTOPPED runs so the handler sees the key and
					// creation time.
					event.setEventSpecifiedKey((String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
						"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					event.setCreationTime((String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					matched = true;
					handleIE_ReceiveSTOPPED(event, ret);
				}
			}
		}
		
		// Shares the parent status with the other fh methods, so a match here after an earlier
		// match elsewhere yields MULTIPLE_MATCHES.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for " + inboundEventDefName + 
					" resulted in: " + matched);
		}
	}

	/**
	 * Same flow for ReceiveTERMINATED, with its own prefilter key, handler and eventNature
	 * constant.
	 */
	private void fh7(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
 		final String METHOD = "fh7";
 		
		String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/ReceiveTERMINATED";
		
		boolean matched = false;
		
		if (!ret.isForceRollback()) {
			// Use the prefilter's result if the event has already been prefiltered
			if (event.preFiltered("ProductDataExchangeModuleModule__IE_ReceiveTERMINATED")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
						      "using filtering results from prefilter");
				}		
				if (event.preFilteredResult("ProductDataExchangeModuleModule__IE_ReceiveTERMINATED")) {
					event.setCreationTime((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					matched = true;
					handleIE_ReceiveTERMINATED(event, ret);	
				}
			} else { 
				// Tests eventNature against constant18, then the same three shared constants; a
				// mismatch on an earlier test skips the later lookups.
				if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(
						generalCompEq(
								xsString_PreservingNull((String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
									"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
								Constants.constant18
						)
					).toBoolean() && fnBoolean(
						generalCompEq(
								xsString_PreservingNull((String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
									"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
								Constants.constant11
						)
					).toBoolean())).toBoolean() && fnBoolean(
						generalCompEq(
								xsString_PreservingNull((String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
									"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
								Constants.constant12
						)
					).toBoolean())).toBoolean() && fnBoolean(
						generalCompEq(
								xsString_PreservingNull((String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
									"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
								Constants.constant13
						)
					).toBoolean())).toBoolean()) {
					event.setEventSpecifiedKey((String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
						"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					event.setCreationTime((String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					matched = true;
					handleIE_ReceiveTERMINATED(event, ret);
				}
			}
		}
		
		// Updates the shared parent status only when this definition matched.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for " + inboundEventDefName + 
					" resulted in: " + matched);
		}
	}

	/**
	 * Same flow for ReceiveWI_CREATED, with its own prefilter key and handler.
	 */
	private void fh8(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
 		final String METHOD = "fh8";
 		
		String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/ReceiveWI_CREATED";
		
		boolean matched = false;
		
		if (!ret.isForceRollback()) {
			// Use the prefilter's result if the event has already been prefiltered
			if (event.preFiltered("ProductDataExchangeModuleModule__IE_ReceiveWI_CREATED")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
						      "using filtering results from prefilter");
				}		
				if (event.preFilteredResult("ProductDataExchangeModuleModule__IE_ReceiveWI_CREATED")) {
					event.setCreationTime((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					matched = true;
					handleIE_ReceiveWI_CREATED(event, ret);	
				}
			} else { 
				// Tests eventNature against constant19 and the remaining three fields against
				// constant11, constant12 and constant13.
				if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(
						generalCompEq(
								xsString_PreservingNull((String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
									"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
								Constants.constant19
						)
					).toBoolean() && fnBoolean(
						generalCompEq(
								xsString_PreservingNull((String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
									"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
								Constants.constant11
						)
					).toBoolean())).toBoolean() && fnBoolean(
						generalCompEq(
								xsString_PreservingNull((String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
									"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
								Constants.constant12
						)
					).toBoolean())).toBoolean() && fnBoolean(
						generalCompEq(
								xsString_PreservingNull((String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
									"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
								Constants.constant13
						)
					).toBoolean())).toBoolean()) {
					// Only the full-evaluation branch sets the event-specified key; the
					// prefiltered branch above sets just the creation time.
					event.setEventSpecifiedKey((String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
						"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					event.setCreationTime((String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					matched = true;
					handleIE_ReceiveWI_CREATED(event, ret);
				}
			}
		}
		
		// A match here moves the parent status to ONE_MATCH, or to MULTIPLE_MATCHES if it was
		// already ONE_MATCH.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}

		// The trace names the definition from inboundEventDefName and reports the final matched
		// flag.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for " + inboundEventDefName + 
					" resulted in: " + matched);
		}
	}

}
