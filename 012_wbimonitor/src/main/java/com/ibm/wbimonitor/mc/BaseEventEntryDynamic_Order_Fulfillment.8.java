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
 * Each fhNN method checks one inbound event definition against an EventWrapper and calls that
 * definition's handler when the event passes. The in-line branch sets the event key and the
 * creation time before the handler is called.
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends
		EventEntryLogic {

	/**
	 * This is an instance field, not a static one, because it appends entryCount. It is evaluated
	 * once, after the EventEntryLogic constructor has run, so a later change to entryCount does
	 * not change it. It is passed as the source class name in every logp call of this instance.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:"
			+ entryCount;
	/**
	 * This logger is shared by all instances and uses the runtimeMessages resource bundle. The
	 * per-instance LOGGER_NAME is passed only as the source class in each log record.
	 */
	private static Logger logger = 
	Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment", 
	"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	* Filters the event for the inbound event definition
	* [IE] Dynamic_Order_Fulfillment/Close_Customer_OrderENTRY and invokes its handler on a match.
	* 
	* @param event The event wrapper to process.
	* @param ret The processing result for this inbound event definition.
	*/
	private void fh21(
			com.ibm.wbimonitor.server.common.EventWrapper event,
			com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		
	    // Exactly one of three branches runs: forced rollback, the stored prefilter result, or the
	    // in-line filter. The in-line filter needs eventNature, bpelId, processTemplateName and
	    // processTemplateValidFrom to equal four constants, here constant17, constant33,
	    // constant19 and constant20. The && operators short-circuit, so once one comparison fails
	    // the later paths are never read from the event.
	    final String METHOD = "fh21";
	    // This name is used only in the final FINER log message.
	    final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Close_Customer_OrderENTRY";
		boolean matched = false;
		
	    // When rollback is forced, the event is neither filtered nor handled. Only the FINER log
	    // line at the end still runs.
	    if (ret.isForceRollback()) {
	    	// This inbound event definition results were forced to be rolled back. Just return.
	    }
		// Check if the event was prefiltered on the inbound processing
	    else if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Close_Customer_OrderENTRY")) {
	    	// With no isLoggable guard the message would still be assembled and passed to logp.
	    	// Because the if has no braces, only the logp call is guarded.
	    	if (logger.isLoggable(WsLevel.FINEST))
	    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
            // A prefiltered event is handled or skipped on the stored result alone, and the filter
            // condition is not evaluated again. Unlike the in-line branch, this path sets only the
            // creation time, not the event key, before the handler is called. The key string must
            // be the same in preFiltered and preFilteredResult.
            if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Close_Customer_OrderENTRY")) {
		    	// This event is to be processed
		    	
				// Set the creation time in the event wrapper
				event.setCreationTime(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)) );

				// Invoke the handler for this specific inbound event definition
				matched = true;
				handleIE_Close_Customer_OrderENTRY(event, ret);
            }
	    	// This event is not to be processed	
	    }

	    else // Apply filtering code in-line
	    {

            // Apply the filter condition of this inbound event definition
	    	if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant17)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant33)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean())
	    	{
				// Set the event key in the event wrapper
				event.setEventSpecifiedKey(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)) );

				// Set the creation time in the event wrapper
				event.setCreationTime(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)) );

				// Invoke the handler for this specific inbound event definition
				matched = true;
				handleIE_Close_Customer_OrderENTRY(event, ret);
	    	}
        }

	    if (matched) {
            // Set the global results state on the first match or when another match has happened
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                // Multiple matches have occurred
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

	    // The guard skips building the concatenated message when FINER is off. The line is logged
	    // on every path, including forced rollback.
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
	                "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	    }
	}

	/**
	* Filters the event for the inbound event definition
	* [IE] Dynamic_Order_Fulfillment/Close_Customer_OrderEXIT and invokes its handler on a match.
	* 
	* @param event The event wrapper to process.
	* @param ret The processing result for this inbound event definition.
	*/
	private void fh22(
			com.ibm.wbimonitor.server.common.EventWrapper event,
			com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// This filters Close_Customer_OrderEXIT with the same three-branch layout as fh21. Its
		// in-line filter differs only in eventNature, which is compared with constant21 instead of
		// constant17. bpelId still uses constant33, and the template name and valid-from still use
		// constant19 and constant20.
		final String METHOD = "fh22";
	    final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Close_Customer_OrderEXIT";
		boolean matched = false;
		
	    // When rollback is forced, neither filtering nor the handler runs, only the final log
	    // line.
	    if (ret.isForceRollback()) {
	    	// This inbound event definition results were forced to be rolled back. Just return.
	    }
		// Check if the event was prefiltered on the inbound processing
	    else if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Close_Customer_OrderEXIT")) {
	    	if (logger.isLoggable(WsLevel.FINEST))
	    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
            // A prefiltered event is handled or skipped on the stored result alone, and this path
            // does not set the event key.
            if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Close_Customer_OrderEXIT")) {
		    	// This event is to be processed
		    	
				// Set the creation time in the event wrapper
				event.setCreationTime(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)) );

				// Invoke the handler for this specific inbound event definition
				matched = true;
				handleIE_Close_Customer_OrderEXIT(event, ret);
            }
	    	// This event is not to be processed	
	    }

	    else // Apply filtering code in-line
	    {

            // Apply the filter condition of this inbound event definition
	    	if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant21)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant33)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean())
	    	{
				// Set the event key in the event wrapper
				event.setEventSpecifiedKey(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)) );

				// Set the creation time in the event wrapper
				event.setCreationTime(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)) );

				// Invoke the handler for this specific inbound event definition
				matched = true;
				handleIE_Close_Customer_OrderEXIT(event, ret);
	    	}
        }

	    if (matched) {
            // Set the global results state on the first match or when another match has happened
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                // Multiple matches have occurred
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

	    // The message is built only when FINER is on, and it is logged on every path.
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
	                "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	    }
	}

	/**
	* Filters the event for the inbound event definition
	* [IE] Dynamic_Order_Fulfillment/Update_Customer_BillingENTRY and invokes its handler on a match.
	* 
	* @param event The event wrapper to process.
	* @param ret The processing result for this inbound event definition.
	*/
	private void fh23(
			com.ibm.wbimonitor.server.common.EventWrapper event,
			com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		
		// This filters Update_Customer_BillingENTRY. The in-line filter uses constant17 for
		// eventNature as fh21 does, but constant34 for bpelId. The bpelId comparison is what
		// separates this definition from Close_Customer_OrderENTRY.
		final String METHOD = "fh23";
	    final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Update_Customer_BillingENTRY";
		boolean matched = false;
		
	    // When rollback is forced, neither filtering nor the handler runs, only the final log
	    // line.
	    if (ret.isForceRollback()) {
	    	// This inbound event definition results were forced to be rolled back. Just return.
	    }
		// Check if the event was prefiltered on the inbound processing
	    else if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Update_Customer_BillingENTRY")) {
	    	if (logger.isLoggable(WsLevel.FINEST))
	    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
            // This trusts the stored prefilter result without evaluating the filter again. Only
            // the creation time is set before the handler is called, not the event key.
            if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Update_Customer_BillingENTRY")) {
		    	// This event is to be processed
		    	
				// Set the creation time in the event wrapper
				event.setCreationTime(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)) );

				// Invoke the handler for this specific inbound event definition
				matched = true;
				handleIE_Update_Customer_BillingENTRY(event, ret);
            }
	    	// This event is not to be processed	
	    }

	    else // Apply filtering code in-line
	    {

            // Apply the filter condition of this inbound event definition
	    	if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant17)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant34)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean())
	    	{
				// Set the event key in the event wrapper
				event.setEventSpecifiedKey(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)) );

				// Set the creation time in the event wrapper
				event.setCreationTime(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)) );

				// Invoke the handler for this specific inbound event definition
				matched = true;
				handleIE_Update_Customer_BillingENTRY(event, ret);
	    	}
        }

	    if (matched) {
            // Set the global results state on the first match or when another match has happened
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                // Multiple matches have occurred
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

	    // The message is built only when FINER is on, and it is logged on every path.
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
	                "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	    }
	}

	/**
	* Filters the event for the inbound event definition
	* [IE] Dynamic_Order_Fulfillment/Update_Customer_BillingEXIT and invokes its handler on a match.
	* 
	* @param event The event wrapper to process.
	* @param ret The processing result for this inbound event definition.
	*/
	private void fh24(
			com.ibm.wbimonitor.server.common.EventWrapper event,
			com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// This filters Update_Customer_BillingEXIT. It pairs constant21 for eventNature with
		// constant34 for bpelId, so each of fh21 to fh24 has its own pair. The template name and
		// valid-from always use constant19 and constant20.
		final String METHOD = "fh24";
	    final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Update_Customer_BillingEXIT";
		boolean matched = false;
		
	    // When rollback is forced, neither filtering nor the handler runs, only the final log
	    // line.
	    if (ret.isForceRollback()) {
	    	// This inbound event definition results were forced to be rolled back. Just return.
	    }
		// Check if the event was prefiltered on the inbound processing
	    else if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Update_Customer_BillingEXIT")) {
	    	if (logger.isLoggable(WsLevel.FINEST))
	    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
            // This trusts the stored prefilter result without evaluating the filter again. Only
            // the creation time is set before the handler is called, not the event key.
            if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Update_Customer_BillingEXIT")) {
		    	// This event is to be processed
		    	
				// Set the creation time in the event wrapper
				event.setCreationTime(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)) );

				// Invoke the handler for this specific inbound event definition
				matched = true;
				handleIE_Update_Customer_BillingEXIT(event, ret);
            }
	    	// This event is not to be processed	
	    }

	    else // Apply filtering code in-line
	    {

            // Apply the filter condition of this inbound event definition
	    	if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant21)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant34)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean())
	    	{
				// Set the event key in the event wrapper
				event.setEventSpecifiedKey(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)) );

				// Set the creation time in the event wrapper
				event.setCreationTime(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)) );

				// Invoke the handler for this specific inbound event definition
				matched = true;
				handleIE_Update_Customer_BillingEXIT(event, ret);
	    	}
        }

	    if (matched) {
            // Set the global results state on the first match or when another match has happened
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                // Multiple matches have occurred
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

	    // The message is built only when FINER is on, and it is logged on every path.
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
	                "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	    }
	}

}
