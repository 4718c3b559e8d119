package com.ibm.wbimonitor.mc;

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
 * Holds one filter-and-handle step per inbound event definition of
 * ProductDataExchangeModuleModule. Each step decides whether an event matches its definition and,
 * if so, passes it to that definition's handler.
 */
public abstract class BaseEventEntryProductDataExchangeModuleModule extends EventEntryLogic {

	/**
	 * Instance initializers run after the superclass constructor, so this name carries the
	 * inherited entryCount as it stands when this instance is built. Every log line of this
	 * instance is tagged with that count.
	 */
	private String LOGGER_NAME =
		new StringBuilder("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule:").append( entryCount).toString();
	/** Logger */
	private static Logger logger =
		Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule","com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	*
	* filterAndHandle = [IE] ProductDataExchangeModuleModule/SendProductDataProcessENTRY
	*/
	private void fh17(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Steps for Send...ENTRY. Four values from the event must all equal model constants:
		// eventNature (constant10), bpelId (constant22), processTemplateName (constant12) and
		// processTemplateValidFrom (constant13). The && chain stops at the first mismatch, so
		// later XPath lookups are skipped.
		String METHOD = "fh17";
		String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/SendProductDataProcessENTRY";
		// Starts false, and only a true value moves the parent's filtering status below.
		boolean matched = false;
		// Did the user force a rollback? Then don't do anything.
		if(! ret.isForceRollback()) {
			// check to see if there are any filtering results, stored from prefilter method.
			if(event.preFiltered("ProductDataExchangeModuleModule__IE_SendProductDataProcessENTRY")) {
				// Prefilter path: the stored result is reused and the rule set is not evaluated
				// again. On this path only the creation time is set; the event specified key is
				// set only when the rule set runs below.
				if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");
				// A stored false result means the event is not for this definition, and nothing is
				// done.
				if(event.preFilteredResult("ProductDataExchangeModuleModule__IE_SendProductDataProcessENTRY")) {
					// set the creation time from the CBE
										event.setCreationTime( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					// now call the readHandler for this IE def
					matched = true;
					this.handleIE_SendProductDataProcessENTRY(event,ret);
				} // else do nothing
			} else {
				// We execute the filter rule set itself:
				if( XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
				com.ibm.wbimonitor.mm.runtime.Constants.constant10)).toBoolean() &&
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
				com.ibm.wbimonitor.mm.runtime.Constants.constant22)).toBoolean())).toBoolean() &&
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
				com.ibm.wbimonitor.mm.runtime.Constants.constant12)).toBoolean())).toBoolean() &&
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
				com.ibm.wbimonitor.mm.runtime.Constants.constant13)).toBoolean())).toBoolean()) {
									// Match
					// set the event specified key from the global instance id
					event.setEventSpecifiedKey( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					// set the creation time from the CBE
										event.setCreationTime( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					// now call the readHandler for this IE def
					matched = true;
					this.handleIE_SendProductDataProcessENTRY(event,ret);
				} // else do nothing
			}
		}
		// A forced rollback skips all filtering and handling above, but this status step and the
		// log line still run.
		if(matched) {
			// The filtering status lives on the parent result and is shared by every definition
			// step. The first match sets ONE_MATCH and any further match moves it to
			// MULTIPLE_MATCHES. Only the number of matches counts, not their order.
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				// more than one match for this MCD defn output..
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// The guard keeps the message from being built when FINER is off.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
							LOGGER_NAME,
							METHOD,
							new StringBuilder("'filterAndHandle' processing for [IE] ProductDataExchangeModuleModule/SendProductDataProcessENTRY resulted in: ").append( matched).toString()
										);
		}
	}
	
	/**
	*
	* filterAndHandle = [IE] ProductDataExchangeModuleModule/SendProductDataProcessEXIT
	*/
	private void fh18(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Steps for Send...EXIT. This differs from fh17 only in the eventNature constant
		// (constant8 instead of constant10), so ENTRY and EXIT events of the same process are told
		// apart by that value alone.
		String METHOD = "fh18";
		String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/SendProductDataProcessEXIT";
		// Starts false, and only a true value moves the parent's filtering status below.
		boolean matched = false;
		// Did the user force a rollback? Then don't do anything.
		if(! ret.isForceRollback()) {
			// check to see if there are any filtering results, stored from prefilter method.
			if(event.preFiltered("ProductDataExchangeModuleModule__IE_SendProductDataProcessEXIT")) {
				// Prefilter path: the stored result is reused. Only the creation time is set here,
				// not the event specified key.
				if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");
				// A stored false result means the event is not for this definition, and nothing is
				// done.
				if(event.preFilteredResult("ProductDataExchangeModuleModule__IE_SendProductDataProcessEXIT")) {
					// set the creation time from the CBE
										event.setCreationTime( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					// now call the readHandler for this IE def
					matched = true;
					this.handleIE_SendProductDataProcessEXIT(event,ret);
				} // else do nothing
			} else {
				// We execute the filter rule set itself:
				if( XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
				com.ibm.wbimonitor.mm.runtime.Constants.constant8)).toBoolean() &&
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
				com.ibm.wbimonitor.mm.runtime.Constants.constant22)).toBoolean())).toBoolean() &&
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
				com.ibm.wbimonitor.mm.runtime.Constants.constant12)).toBoolean())).toBoolean() &&
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
				com.ibm.wbimonitor.mm.runtime.Constants.constant13)).toBoolean())).toBoolean()) {
									// Match
					// set the event specified key from the global instance id
					event.setEventSpecifiedKey( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					// set the creation time from the CBE
										event.setCreationTime( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					// now call the readHandler for this IE def
					matched = true;
					this.handleIE_SendProductDataProcessEXIT(event,ret);
				} // else do nothing
			}
		}
		if(matched) {
			// Shared parent status: a first match gives ONE_MATCH and a later one gives
			// MULTIPLE_MATCHES.
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				// more than one match for this MCD defn output..
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// The guard keeps the message from being built when FINER is off.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
							LOGGER_NAME,
							METHOD,
							new StringBuilder("'filterAndHandle' processing for [IE] ProductDataExchangeModuleModule/SendProductDataProcessEXIT resulted in: ").append( matched).toString()
										);
		}
	}
	
	/**
	*
	* filterAndHandle = [IE] ProductDataExchangeModuleModule/ReceiveProductDataProcessENTRY
	*/
	private void fh19(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Steps for Receive...ENTRY. This matches the Send...ENTRY rule except for bpelId, which
		// is compared with constant23 instead of constant22. That bpelId value is what separates
		// receive events from send events.
		String METHOD = "fh19";
		String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/ReceiveProductDataProcessENTRY";
		// Starts false, and only a true value moves the parent's filtering status below.
		boolean matched = false;
		// Did the user force a rollback? Then don't do anything.
		if(! ret.isForceRollback()) {
			// check to see if there are any filtering results, stored from prefilter method.
			if(event.preFiltered("ProductDataExchangeModuleModule__IE_ReceiveProductDataProcessENTRY")) {
				// Prefilter path: the stored result is reused. Only the creation time is set here,
				// not the event specified key.
				if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");
				// A stored false result means the event is not for this definition, and nothing is
				// done.
				if(event.preFilteredResult("ProductDataExchangeModuleModule__IE_ReceiveProductDataProcessENTRY")) {
					// set the creation time from the CBE
										event.setCreationTime( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					// now call the readHandler for this IE def
					matched = true;
					this.handleIE_ReceiveProductDataProcessENTRY(event,ret);
				} // else do nothing
			} else {
				// We execute the filter rule set itself:
				if( XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
				com.ibm.wbimonitor.mm.runtime.Constants.constant10)).toBoolean() &&
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
				com.ibm.wbimonitor.mm.runtime.Constants.constant23)).toBoolean())).toBoolean() &&
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
				com.ibm.wbimonitor.mm.runtime.Constants.constant12)).toBoolean())).toBoolean() &&
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
				com.ibm.wbimonitor.mm.runtime.Constants.constant13)).toBoolean())).toBoolean()) {
									// Match
					// set the event specified key from the global instance id
					event.setEventSpecifiedKey( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					// set the creation time from the CBE
										event.setCreationTime( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					// now call the readHandler for this IE def
					matched = true;
					this.handleIE_ReceiveProductDataProcessENTRY(event,ret);
				} // else do nothing
			}
		}
		if(matched) {
			// Shared parent status: a first match gives ONE_MATCH and a later one gives
			// MULTIPLE_MATCHES.
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				// more than one match for this MCD defn output..
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// The guard keeps the message from being built when FINER is off.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
							LOGGER_NAME,
							METHOD,
							new StringBuilder("'filterAndHandle' processing for [IE] ProductDataExchangeModuleModule/ReceiveProductDataProcessENTRY resulted in: ").append( matched).toString()
										);
		}
	}
	
	/**
	*
	* filterAndHandle = [IE] ProductDataExchangeModuleModule/ReceiveProductDataProcessEXIT
	*/
	private void fh20(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Steps for Receive...EXIT. It uses eventNature constant8 and bpelId constant23, so it
		// pairs with fh19 the way fh18 pairs with fh17.
		String METHOD = "fh20";
		String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/ReceiveProductDataProcessEXIT";
		// Starts false, and only a true value moves the parent's filtering status below.
		boolean matched = false;
		// Did the user force a rollback? Then don't do anything.
		if(! ret.isForceRollback()) {
			// check to see if there are any filtering results, stored from prefilter method.
			if(event.preFiltered("ProductDataExchangeModuleModule__IE_ReceiveProductDataProcessEXIT")) {
				// Prefilter path: the stored result is reused. Only the creation time is set here,
				// not the event specified key.
				if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");
				// A stored false result means the event is not for this definition, and nothing is
				// done.
				if(event.preFilteredResult("ProductDataExchangeModuleModule__IE_ReceiveProductDataProcessEXIT")) {
					// set the creation time from the CBE
										event.setCreationTime( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					// now call the readHandler for this IE def
					matched = true;
					this.handleIE_ReceiveProductDataProcessEXIT(event,ret);
				} // else do nothing
			} else {
				// We execute the filter rule set itself:
				if( XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
				com.ibm.wbimonitor.mm.runtime.Constants.constant8)).toBoolean() &&
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
				com.ibm.wbimonitor.mm.runtime.Constants.constant23)).toBoolean())).toBoolean() &&
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
				com.ibm.wbimonitor.mm.runtime.Constants.constant12)).toBoolean())).toBoolean() &&
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
				com.ibm.wbimonitor.mm.runtime.Constants.constant13)).toBoolean())).toBoolean()) {
									// Match
					// set the event specified key from the global instance id
					event.setEventSpecifiedKey( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					// set the creation time from the CBE
										event.setCreationTime( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					// now call the readHandler for this IE def
					matched = true;
					this.handleIE_ReceiveProductDataProcessEXIT(event,ret);
				} // else do nothing
			}
		}
		if(matched) {
			// Shared parent status: a first match gives ONE_MATCH and a later one gives
			// MULTIPLE_MATCHES.
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				// more than one match for this MCD defn output..
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// The guard keeps the message from being built when FINER is off.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
							LOGGER_NAME,
							METHOD,
							new StringBuilder("'filterAndHandle' processing for [IE] ProductDataExchangeModuleModule/ReceiveProductDataProcessEXIT resulted in: ").append( matched).toString()
										);
		}
	}
	
}
