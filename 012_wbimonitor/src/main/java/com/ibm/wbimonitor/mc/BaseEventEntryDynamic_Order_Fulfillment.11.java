/*
 * Decides whether an incoming monitoring event belongs to one of four inbound event definitions,
 * and on a match passes the event to that definition's handler. Each of the four private fh
 * methods is skipped when the shared result object already asks for a rollback. Otherwise it
 * either reuses a verdict that a prefilter stored on the event under the definition's key, or it
 * evaluates a four-part equality test over fields read from the event's XML by path. Before the
 * handler runs, a matching event gets its creation time copied from the first event element, and
 * on the expression path also its event-specified key. After a match, each method updates the
 * filtering status held on the result's parent, which is shared by every definition tested against
 * that parent, and then logs the outcome at FINER level.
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
 * Abstract subclass of EventEntryLogic. Its four fh methods share the static logger and the
 * per-instance LOGGER_NAME. They differ in the names, prefilter key and handler they use, and in
 * the first two constants they compare against.
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic {

	/**
	 * Source-class label passed to every logp call here: the class logger name, a colon, then the
	 * inherited entryCount. As an instance field initializer it is evaluated once when the object
	 * is built, so later changes to entryCount do not show up in it.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:"+entryCount;
	
	/**
	 * One logger for all instances. The second argument names the resource bundle the
	 * java.util.logging framework uses for messages logged through this logger.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

    // Filters the event for the Track & Manage Resource Provisioning ENTRY definition and handles it on a match.
    private void fh33(
               EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

        // Passed as the method name to logp so trace lines show which filter wrote them.
        final String METHOD = "fh33";
        
        // Used only in the closing FINER message. Prefilter lookups use a separate key string with
        // different spelling, so renaming this does not affect matching.
        String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Track__x0026__Manage_Resource_ProvisioningENTRY";
        // Stays false in three cases: a forced rollback, a prefilter verdict of no match, or a
        // failed expression. The final log line then reports false.
        boolean matched = false;
        // Skip filtering when a rollback has been forced.
        if (!ret.isForceRollback()) { 
	
	        // pre-filtering - use the prefilter's result if the event was already
	        // checked against this filter, otherwise evaluate the filter expression.
	        if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_Resource_ProvisioningENTRY")) {
	            // Checking isLoggable first skips the logp call entirely when FINEST tracing is
	            // off.
	            if (logger.isLoggable(WsLevel.FINEST)) {
	                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
	            }
	            // Uses the stored verdict instead of reading the event's fields again. In this
	            // branch only the creation time is copied; no event-specified key is taken from
	            // globalInstanceId.
	            if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_Resource_ProvisioningENTRY")) {
		            	// setting creation time
		                event.setCreationTime((String) event.getScalarValueOf(
		                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
		                        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
		                        String.class));
		                // Set before the handler call. If the handler throws OMRuntimeException,
		                // the exception leaves this method, so the filtering status below is not
		                // updated and no FINER line is written.
		                matched = true;
		                // process this event
		                handleIE_Track__X0026__Manage_Resource_ProvisioningENTRY(event, ret);
	            }
	        } else {
	            // the expression from the filter itself determines whether we match or not.
	            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
	            	XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
		            	XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			            	XPathFunctionsAndOperators.fnBoolean(
			            		XPathFunctionsAndOperators.generalCompEq(
			            			XPathFunctionsAndOperators.xsString_PreservingNull(
			            				(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
			            							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
			            							String.class))
				            				,Constants.constant17)).toBoolean()
			            	&&	
			            	XPathFunctionsAndOperators.fnBoolean(
			            		XPathFunctionsAndOperators.generalCompEq(
			            			XPathFunctionsAndOperators.xsString_PreservingNull(
			            				(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
			            							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
			            							String.class))
				            				,Constants.constant39)).toBoolean()))
			            	.toBoolean()
		            	&&
		            	XPathFunctionsAndOperators.fnBoolean(
			            	XPathFunctionsAndOperators.generalCompEq(
			            			XPathFunctionsAndOperators.xsString_PreservingNull(
			            				(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
			            							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
			            							String.class))
				            				,Constants.constant19)).toBoolean()))
		            	.toBoolean()
			    && XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull(
									(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											String.class))
							,Constants.constant20)).toBoolean()))
				.toBoolean()) {

	            	// setting event specified key
	                event.setEventSpecifiedKey((String) event.getScalarValueOf(
	                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
	                        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
	                        String.class));
	                // Reached only when all four comparisons hold: eventNature equals constant17,
	                // bpelId equals constant39, processTemplateName equals constant19, and
	                // processTemplateValidFrom equals constant20. The Java && operators stop at
	                // the first false part. For example, an event whose eventNature differs never
	                // has its other three paths read. The key is set before the creation time, and
	                // both come from the first CommonBaseEvent element.
	                event.setCreationTime((String) event.getScalarValueOf(
	                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
	                        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
	                        String.class));
	                
	                // One flag serves both the status update and the log line, whether the verdict
	                // came from the prefilter or from the expression.
	                matched = true;
	                // process this event
	                handleIE_Track__X0026__Manage_Resource_ProvisioningENTRY(event, ret);
	            }
	        }
	        // record whether this is the first or a further match
	        if (matched) {
	            // The status lives on ret's parent, so it counts matches across all definitions
	            // tested against that parent. Starting from any status other than ONE_MATCH, a
	            // first match sets ONE_MATCH and a second match sets MULTIPLE_MATCHES.
	            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
	                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
	            } else {
	                // Any status other than ONE_MATCH ends up here, including the state before any
	                // definition has matched.
	                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
	            }
	        }
        }

        // Runs outside the rollback check, so a skipped filter still logs a line reporting false.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "'filterAndHandle' processing for " + 
                    inboundEventDefName +
                    " resulted in: " + matched);
        }
    }

    // Filters the event for the Track & Manage Resource Provisioning EXIT definition and handles it on a match.
    private void fh34(
               EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

        // Method label for this EXIT filter's log calls.
        final String METHOD = "fh34";
        
        // Names the EXIT definition in the summary log only; the prefilter key below is a
        // different string.
        String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Track__x0026__Manage_Resource_ProvisioningEXIT";
        // Only becomes true on one of the two match paths, and controls both the status update and
        // the logged result.
        boolean matched = false;
        // Skip filtering when a rollback has been forced.
        if (!ret.isForceRollback()) { 
	
	        // pre-filtering - use the prefilter's result if the event was already
	        // checked against this filter, otherwise evaluate the filter expression.
	        if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_Resource_ProvisioningEXIT")) {
	            // The trace message is a constant, but the guard still keeps the call out of the
	            // normal path.
	            if (logger.isLoggable(WsLevel.FINEST)) {
	                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
	            }
	            // A positive prefilter verdict copies only the creation time; any event-specified
	            // key on the event stays as it was.
	            if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_Resource_ProvisioningEXIT")) {
		                // setting creation time
		                event.setCreationTime((String) event.getScalarValueOf(
		                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
		                        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
		                        String.class));
	            	// Must be true before the status block below, which runs only for a match.
	            	matched = true;
	            	// process this event
					handleIE_Track__X0026__Manage_Resource_ProvisioningEXIT(event, ret);
	            }
	        } else {
	            // the expression from the filter itself determines whether we match or not.
	            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
	            	XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
		            	XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			            	XPathFunctionsAndOperators.fnBoolean(
			            		XPathFunctionsAndOperators.generalCompEq(
			            			XPathFunctionsAndOperators.xsString_PreservingNull(
			            				(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
			            							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
			            							String.class))
				            				,Constants.constant21)).toBoolean()
			            	&&	
			            	XPathFunctionsAndOperators.fnBoolean(
			            		XPathFunctionsAndOperators.generalCompEq(
			            			XPathFunctionsAndOperators.xsString_PreservingNull(
			            				(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
			            							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
			            							String.class))
				            				,Constants.constant39)).toBoolean()))
			            	.toBoolean()
		            	&&
		            	XPathFunctionsAndOperators.fnBoolean(
			            	XPathFunctionsAndOperators.generalCompEq(
			            			XPathFunctionsAndOperators.xsString_PreservingNull(
			            				(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
			            							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
			            							String.class))
				            				,Constants.constant19)).toBoolean()))
		            	.toBoolean()
			    && XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull(
									(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											String.class))
							,Constants.constant20)).toBoolean()))
				.toBoolean()) {

	            	// setting event specified key
	                event.setEventSpecifiedKey((String) event.getScalarValueOf(
	                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
	                        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
	                        String.class));
	                // Same test shape as fh33, except eventNature is compared with constant21
	                // instead of constant17. bpelId is still checked against constant39, and
	                // template name and validity still use constant19 and constant20. With the
	                // short-circuit, a non-matching eventNature ends the test before bpelId is
	                // read.
	                event.setCreationTime((String) event.getScalarValueOf(
	                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
	                        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
	                        String.class));
	                
	                // Marked before calling the EXIT handler, which receives the event after its
	                // key and creation time are set.
	                matched = true;
	                // process this event
	                handleIE_Track__X0026__Manage_Resource_ProvisioningEXIT(event, ret);
	            }
	        }
	        // record whether this is the first or a further match
	        if (matched) {
	            // If another definition already matched against the same parent, this match moves
	            // the status from ONE_MATCH to MULTIPLE_MATCHES. The caller can use that status to
	            // see that more than one definition accepted the event.
	            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
	                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
	            } else {
	                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
	            }
	        }
        }

        // Emitted after the status update, so a reported true means the parent status has already
        // changed.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "'filterAndHandle' processing for " + 
                    inboundEventDefName +
                    " resulted in: " + matched);
        }
    }

    // Filters the event for the Close Resource Order ENTRY definition and handles it on a match.
    private void fh35(
               EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

        // Method label for the Close Resource Order ENTRY filter's log calls.
        final String METHOD = "fh35";
        
        // Summary-log name for the ENTRY definition of the resource order close step.
        String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Close_Resource_OrderENTRY";
        // Tracks whether this definition accepted the event on either path.
        boolean matched = false;
        // Skip filtering when a rollback has been forced.
        if (!ret.isForceRollback()) { 
	
	        // pre-filtering - use the prefilter's result if the event was already
	        // checked against this filter, otherwise evaluate the filter expression.
	        if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Close_Resource_OrderENTRY")) {
	            if (logger.isLoggable(WsLevel.FINEST)) {
	                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
	            }
	            // The prefilter key string must match the one used at the enclosing preFiltered
	            // check, or the stored verdict would be read for a different definition.
	            if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Close_Resource_OrderENTRY")) {
		                // setting creation time
		                event.setCreationTime((String) event.getScalarValueOf(
		                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
		                        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
		                        String.class));
		                
	            	   // Flag first, handler second. Failures inside the handler skip the status
	            	   // update and logging.
	            	   matched = true;
	            	   // process this event
	                    handleIE_Close_Resource_OrderENTRY(event, ret);
	            }
	        } else {
	            // the expression from the filter itself determines whether we match or not.
	            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
	            	XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
		            	XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			            	XPathFunctionsAndOperators.fnBoolean(
			            		XPathFunctionsAndOperators.generalCompEq(
			            			XPathFunctionsAndOperators.xsString_PreservingNull(
			            				(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
			            							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
			            							String.class))
				            				,Constants.constant17)).toBoolean()
			            	&&	
			            	XPathFunctionsAndOperators.fnBoolean(
			            		XPathFunctionsAndOperators.generalCompEq(
			            			XPathFunctionsAndOperators.xsString_PreservingNull(
			            				(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
			            							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
			            							String.class))
				            				,Constants.constant40)).toBoolean()))
			            	.toBoolean()
		            	&&
		            	XPathFunctionsAndOperators.fnBoolean(
			            	XPathFunctionsAndOperators.generalCompEq(
			            			XPathFunctionsAndOperators.xsString_PreservingNull(
			            				(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
			            							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
			            							String.class))
				            				,Constants.constant19)).toBoolean()))
		            	.toBoolean()
			    && XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull(
									(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											String.class))
							,Constants.constant20)).toBoolean()))
				.toBoolean()) {

	            	// setting event specified key
	                event.setEventSpecifiedKey((String) event.getScalarValueOf(
	                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
	                        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
	                        String.class));
	                // Same test shape as fh33, but bpelId is compared with constant40; eventNature
	                // uses constant17 as in fh33. For example, an event that passes fh33's
	                // eventNature check but carries the bpelId that fh33 expects fails here on the
	                // second comparison.
	                event.setCreationTime((String) event.getScalarValueOf(
	                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
	                        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
	                        String.class));
	                
	                // The handler sees the event only after both the event-specified key and the
	                // creation time have been set above.
	                matched = true;
	                // process this event
	                handleIE_Close_Resource_OrderENTRY(event, ret);
	            }
	        }
	        // record whether this is the first or a further match
	        if (matched) {
	            // Shared parent status: a match here after one earlier match on the same parent
	            // yields MULTIPLE_MATCHES.
	            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
	                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
	            } else {
	                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
	            }
	        }
        }

        // The logged line includes the definition name and the final value of matched.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "'filterAndHandle' processing for " + 
                    inboundEventDefName +
                    " resulted in: " + matched);
        }
    }

    // Filters the event for the Close Resource Order EXIT definition and handles it on a match.
    private void fh36(
               EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

        // Method label for the Close Resource Order EXIT filter's log calls.
        final String METHOD = "fh36";
        
        // Summary-log name for the EXIT definition of the resource order close step.
        String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Close_Resource_OrderEXIT";
        // Starts false; a forced rollback keeps it false.
        boolean matched = false;
        // Skip filtering when a rollback has been forced.
        if (!ret.isForceRollback()) { 
	
	        // pre-filtering - use the prefilter's result if the event was already
	        // checked against this filter, otherwise evaluate the filter expression.
	        if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Close_Resource_OrderEXIT")) {
	            if (logger.isLoggable(WsLevel.FINEST)) {
	                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
	            }
	            // When the prefilter says yes, this branch copies only the creation time, not the
	            // globalInstanceId key.
	            if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Close_Resource_OrderEXIT")) {
		                // setting creation time
		                event.setCreationTime((String) event.getScalarValueOf(
		                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
		                        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
		                        String.class));
		               
	            	// Set before handing off, so the status block runs for this definition after
	            	// the handler returns normally.
	            	matched = true;
	            	// process this event
					handleIE_Close_Resource_OrderEXIT(event, ret);
	            }
	        } else {
	            // the expression from the filter itself determines whether we match or not.
	            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
	            	XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
		            	XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			            	XPathFunctionsAndOperators.fnBoolean(
			            		XPathFunctionsAndOperators.generalCompEq(
			            			XPathFunctionsAndOperators.xsString_PreservingNull(
			            				(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
			            							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
			            							String.class))
				            				,Constants.constant21)).toBoolean()
			            	&&	
			            	XPathFunctionsAndOperators.fnBoolean(
			            		XPathFunctionsAndOperators.generalCompEq(
			            			XPathFunctionsAndOperators.xsString_PreservingNull(
			            				(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
			            							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
			            							String.class))
				            				,Constants.constant40)).toBoolean()))
			            	.toBoolean()
		            	&&
		            	XPathFunctionsAndOperators.fnBoolean(
			            	XPathFunctionsAndOperators.generalCompEq(
			            			XPathFunctionsAndOperators.xsString_PreservingNull(
			            				(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
			            							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
			            							String.class))
				            				,Constants.constant19)).toBoolean()))
		            	.toBoolean()
			    && XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull(
									(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											String.class))
							,Constants.constant20)).toBoolean()))
				.toBoolean()) {

	            	// setting event specified key
	                event.setEventSpecifiedKey((String) event.getScalarValueOf(
	                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
	                        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
	                        String.class));
	                // Combines the EXIT eventNature constant21 from fh34 with the bpelId
	                // constant40 from fh35. The template name and validity checks against
	                // constant19 and constant20 are common to all four methods, so an event
	                // differs between these filters only in its eventNature and bpelId values.
	                event.setCreationTime((String) event.getScalarValueOf(
	                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
	                        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
	                        String.class));
	                
	                // Recorded before dispatch to the EXIT handler.
	                matched = true;
	                // process this event
	                handleIE_Close_Resource_OrderEXIT(event, ret);
	            }
	        }
	        // record whether this is the first or a further match
	        if (matched) {
	            // Compared by identity with the enum constant. Only an exact ONE_MATCH leads to
	            // MULTIPLE_MATCHES; any other status leads to ONE_MATCH.
	            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
	                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
	            } else {
	                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
	            }
	        }
        }

        // Final trace line for this filter, written whether or not a rollback was forced.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "'filterAndHandle' processing for " + 
                    inboundEventDefName +
                    " resulted in: " + matched);
        }
    }

}
