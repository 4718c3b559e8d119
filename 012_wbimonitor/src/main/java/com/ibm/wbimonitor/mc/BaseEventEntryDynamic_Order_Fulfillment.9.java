/*
 * Routes an inbound event to one of four handlers: the entry and exit definitions of
 * Decompose_Service_Orders and of Track & Manage Service Provisioning. Each fh method does nothing
 * once the result is marked for forced rollback. Otherwise it either reuses a verdict the event
 * already carries under that definition's prefilter key, or works out four XPath equality checks
 * on the event's point data. On a match it stamps fields onto the event and calls the matching
 * handle method. It then raises the filtering status on ret's parent. The methods share only the
 * logger fields and that parent status, and none calls another.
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

// Filter-and-handle routines that check inbound events against the Decompose_Service_Orders and
// Track & Manage Service Provisioning entry and exit definitions.
abstract public class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic {
	
	/**
	 * Instance field, built once per object when it is constructed: the fixed prefix plus the
	 * current value of entryCount, which this class does not declare. It is passed as the
	 * source-class argument of every logp call below. The static logger on the next line is shared
	 * by all instances and loads its messages from the named resource bundle.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:" + entryCount;
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");


/**
 * Filter-and-handle for the Decompose_Service_Orders entry definition. ret records the outcome
 * through its parent's filtering status, and the method returns nothing. A match needs eventNature
 * equal to constant17 and bpelId equal to constant35, plus the template name and valid-from checks
 * shared by all four methods.
 */
private void fh25(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	final String METHOD ="fh25";
		final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Decompose_Service_OrdersENTRY";
		boolean matched = false;
		// With a forced rollback pending, both the prefilter lookup and the XPath test are
		// skipped, so matched stays false and only the closing FINER log line runs.
		if (!ret.isForceRollback()) {
		// preFiltered says whether an earlier pass already judged this definition for this event,
		// under the key string given here. If so, that stored verdict replaces the XPath test in
		// the else branch, which is never run on this path.
		if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Decompose_Service_OrdersENTRY") ) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
			}
			// On the prefiltered path only the creation time is copied onto the event.
			// setEventSpecifiedKey is not called here, unlike in the evaluated branch.
			if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Decompose_Service_OrdersENTRY")) {
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				matched = true;
				handleIE_Decompose_Service_OrdersENTRY(event, ret);
			}
		} else {
			// Four equality tests joined by Java's short-circuit &&, nested so they run in order:
			// eventNature, bpelId, processTemplateName, processTemplateValidFrom. If eventNature
			// does not equal constant17, none of the other three XPath reads happens. Each value
			// read from the event goes through xsString_PreservingNull before generalCompEq
			// compares it to a Constants value. fnBoolean and XsBoolean only turn each result back
			// into a Java boolean for the next &&.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant17)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant35)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
				// The event key comes from the globalInstanceId attribute of the first
				// CommonBaseEvent, and the creation time from the same element. Both are set
				// before the handler is called, so it runs with them in place.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				matched = true;
				// If the handler throws OMRuntimeException, the exception leaves this method
				// before the status update below. In that case the parent's filtering status is
				// left unchanged.
				handleIE_Decompose_Service_OrdersENTRY(event, ret);
			}
		}}
		// The parent result is shared by every definition tried for this event. When the status
		// was ONE_MATCH, another match makes it MULTIPLE_MATCHES; any other prior status is set to
		// ONE_MATCH. Example: after a first match a status that was not ONE_MATCH becomes
		// ONE_MATCH, and a second match in another fh method turns that into MULTIPLE_MATCHES.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// Logs the final matched flag. It is false both when nothing matched and when the rollback
		// guard skipped evaluation, so the log cannot tell those two cases apart.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] Dynamic_Order_Fulfillment/Decompose_Service_OrdersENTRY resulted in: " + matched);
		}
	}

	/**
	 * Same flow as fh25, but for the Decompose_Service_Orders exit definition. It uses its own
	 * prefilter key and handleIE_Decompose_Service_OrdersEXIT.
	 */
	private void fh26(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	final String METHOD ="fh26";
		final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Decompose_Service_OrdersEXIT";
		boolean matched = false;
		if (!ret.isForceRollback()) {
		// The prefilter key must match the EXIT definition. A stored verdict for the ENTRY key
		// would not be read here.
		if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Decompose_Service_OrdersEXIT") ) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
			}
			if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Decompose_Service_OrdersEXIT")) {
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				matched = true;
				handleIE_Decompose_Service_OrdersEXIT(event, ret);
			}
		} else {
			// Identical to the entry test except that eventNature is compared with constant21
			// instead of constant17. bpelId, template name and valid-from use the same constants
			// as fh25, so only eventNature decides between entry and exit for this activity.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant21)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant35)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
				// As in fh25, the key and creation time are set before the exit handler is called.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				matched = true;
				handleIE_Decompose_Service_OrdersEXIT(event, ret);
			}
		}}
		// Same status step as fh25: a match after ONE_MATCH gives MULTIPLE_MATCHES, and any other
		// prior status becomes ONE_MATCH.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] Dynamic_Order_Fulfillment/Decompose_Service_OrdersEXIT resulted in: " + matched);
		}
	}

	/**
	 * Filter-and-handle for the Track & Manage Service Provisioning entry definition. The
	 * definition name holds the encoded form ___x0026___, while the prefilter key and handler name
	 * use ___X0026___. Both spellings must be kept exactly as written for the lookups to hit.
	 */
	private void fh27(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	final String METHOD ="fh27";
		final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Track___x0026___Manage_Service_ProvisioningENTRY";
		boolean matched = false;
		if (!ret.isForceRollback()) {
		// This prefilter key uses the uppercase X0026 spelling. Changing its case would make
		// preFiltered look under a different key than the one it was stored under.
		if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Track___X0026___Manage_Service_ProvisioningENTRY") ) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
			}
			if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Track___X0026___Manage_Service_ProvisioningENTRY")) {
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				matched = true;
				handleIE_Track___X0026___Manage_Service_ProvisioningENTRY(event, ret);
			}
		} else {
			// Same shape as fh25: eventNature is compared with constant17, but bpelId with
			// constant36 rather than constant35. So one entry event can match at most one of fh25
			// and fh27, because its bpelId can equal only one of those constants.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant17)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant36)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
				// The key and creation time again come from the first CommonBaseEvent and are set
				// before handleIE_Track___X0026___Manage_Service_ProvisioningENTRY runs.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				matched = true;
				handleIE_Track___X0026___Manage_Service_ProvisioningENTRY(event, ret);
			}
		}}
		// Same status step as in the other methods, applied to the shared parent after the entry
		// handler returns normally.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] Dynamic_Order_Fulfillment/Track___x0026___Manage_Service_ProvisioningENTRY resulted in: " + matched);
		}
	}

	/**
	 * Filter-and-handle for the Track & Manage Service Provisioning exit definition. It pairs the
	 * exit eventNature test with this activity's bpelId test.
	 */
	private void fh28(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	final String METHOD ="fh28";
		final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Track___x0026___Manage_Service_ProvisioningEXIT";
		boolean matched = false;
		if (!ret.isForceRollback()) {
		// Uses the EXIT prefilter key with the uppercase X0026 spelling. A stored true verdict
		// leads straight to the exit handler, with only the creation time set.
		if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Track___X0026___Manage_Service_ProvisioningEXIT") ) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
			}
			if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Track___X0026___Manage_Service_ProvisioningEXIT")) {
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				matched = true;
				handleIE_Track___X0026___Manage_Service_ProvisioningEXIT(event, ret);
			}
		} else {
			// eventNature is compared with constant21 and bpelId with constant36. This is the only
			// one of the four methods using that pair, so the two constants together pick out the
			// exit of this activity.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant21)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant36)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
				// On the evaluated path the key comes from globalInstanceId, as in the other three
				// methods. This keeps the stamped fields the same whichever definition matches.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				matched = true;
				handleIE_Track___X0026___Manage_Service_ProvisioningEXIT(event, ret);
			}
		}}
		// Same status step: it raises the shared parent status one level on a match. A handler
		// exception skips it, as in fh25.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// Logs at FINER whether this exit definition matched. The flag is also false when a forced
		// rollback skipped evaluation.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] Dynamic_Order_Fulfillment/Track___x0026___Manage_Service_ProvisioningEXIT resulted in: " + matched);
		}
	}

}
