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
 * Abstract base whose fhN methods each test one inbound event definition of
 * OrderFeasibilityProcess and pass a matching event to the handleIE_ method of the same name,
 * which subclasses supply.
 */
public abstract class BaseEventEntryOrderFeasibilityProcess extends EventEntryLogic {



/*_____ Logging _______________________________________________________________*/

	private String LOGGER_NAME = 
		"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess:"+entryCount;

	/**
	 * The logger is static and shared by all instances. The per-instance LOGGER_NAME, which ends
	 * in entryCount, only labels the source class in each logp record, so records from different
	 * entries can be told apart.
	 */
	private static Logger logger =
		Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
/*_____ Filtering _____________________________________________________________*/		

	/**
	 * Filter the pen event, and if it is successfully filtered as an event
	 * of type ReceiveEXIT, 
	 * then call the abstract method that handles the event.
	 * @param event - filtered as being of the subtype [IE]
	 * OrderFeasibilityProcess/ReceiveEXIT
	 * @param ret - the return structure.
	 * @throws OMRuntimeException
	 */
	private void fh5(
			final EventWrapper event,
			final IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
		// METHOD and inboundEventDefName are used only in trace output, not in filtering.
		final String METHOD = "fh5";
		// fh5 to fh8 differ only in this name, the prefilter key and the bpelId constant: 22 here,
		// then 23, 24 and 25. Event nature, template name and valid-from use constants 18, 16 and
		// 17 in all four.
		final String inboundEventDefName = "[IE] OrderFeasibilityProcess/ReceiveEXIT";
		boolean matched = false; // Did the event match the filter
		// When rollback is forced, nothing is read from the event and no handler runs. Only the
		// trace line at the end is still written.
		if (!(ret.isForceRollback())) {//is this pen a toxic pill ?
			//check the pre-filter cache - we're filtering an inbound event
			if (event.preFiltered("OrderFeasibilityProcess__IE_ReceiveEXIT")) {
				// The level check keeps the message from being built when FINEST is off.
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");
				//If the prefilter has matched the event - 
				// handle the event
				if(event.preFilteredResult("OrderFeasibilityProcess__IE_ReceiveEXIT")){
					// On the prefilter path only the creation time is set here; the event key is
					// left as it already is, unlike the full filter below. The time comes from the
					// first CommonBaseEvent in the envelope.
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
					// The handler runs only when the cached prefilter result is true. A false
					// cached result ends processing, and the full filter below is not run as a
					// second check.
					matched = true;
					handleIE_ReceiveEXIT( event, ret);
				}
			} else {
				// Event nature, BPEL id, process template name and template valid-from must all match
				if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
										"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant18)).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
										"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant22)).toBoolean()))
							.toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
									"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant16)).toBoolean()))
						.toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
								"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant17)).toBoolean()))
					.toBoolean()){
					
					//On a match, the event's global instance id becomes its key
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
					// The full filter checks event nature, then bpelId, then template name, then
					// valid-from. Java && stops at the first false test, so later paths are not
					// read. The key and creation time both come from the first CommonBaseEvent and
					// must be set before the handler runs.
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
								
					//And now it's time to call the abstract method which the MC 
					//should implement.
					matched = true;
					this.handleIE_ReceiveEXIT( event, ret);
				}
			}
		}
		
		// Record whether one or several definitions matched
		if(matched){
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);			
			}
		}
		// The level check keeps the string concatenation from running when FINER is off.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for " + inboundEventDefName 
						+ " resulted in: " + matched);

	}	// end: fh5	

	/**
	 * Filter the pen event, and if it is successfully filtered as an event
	 * of type Invoke_Order_FeasbilityEXIT, 
	 * then call the abstract method that handles the event.
	 * @param event - filtered as being of the subtype [IE]
	 * OrderFeasibilityProcess/Invoke_Order_FeasbilityEXIT
	 * @param ret - the return structure.
	 * @throws OMRuntimeException
	 */
	private void fh6(
			final EventWrapper event,
			final IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
		// METHOD and inboundEventDefName are used only in trace output, not in filtering.
		final String METHOD = "fh6";
		// The prefilter key and handler name below are matched by exact string, so their spelling
		// must stay as it is.
		final String inboundEventDefName = "[IE] OrderFeasibilityProcess/Invoke_Order_FeasbilityEXIT";
		boolean matched = false; // Did the event match the filter
		// When rollback is forced, nothing is read from the event and no handler runs.
		if (!(ret.isForceRollback())) {//is this pen a toxic pill ?
			//check the pre-filter cache - we're filtering an inbound event
			if (event.preFiltered("OrderFeasibilityProcess__IE_Invoke_Order_FeasbilityEXIT")) {
				// The level check keeps the message from being built when FINEST is off.
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");
				//If the prefilter has matched the event - 
				// handle the event
				if(event.preFilteredResult("OrderFeasibilityProcess__IE_Invoke_Order_FeasbilityEXIT")){
					// On the prefilter path only the creation time is set; the event key is left
					// as it already is.
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
					// The handler runs only when the cached prefilter result is true, with no
					// second check by the full filter.
					matched = true;
					handleIE_Invoke_Order_FeasbilityEXIT( event, ret);
				}
			} else {
				// Event nature, BPEL id, process template name and template valid-from must all match
				if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
										"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant18)).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
										"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant23)).toBoolean()))
							.toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
									"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant16)).toBoolean()))
						.toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
								"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant17)).toBoolean()))
					.toBoolean()){
					
					//On a match, the event's global instance id becomes its key
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
					// Of the four tests, only the bpelId comparison, against constant23, is
					// specific to this definition. The key and creation time must be set before
					// the handler runs.
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
								
					//And now it's time to call the abstract method which the MC 
					//should implement.
					matched = true;
					this.handleIE_Invoke_Order_FeasbilityEXIT( event, ret);
				}
			}
		}
		
		// Record whether one or several definitions matched
		if(matched){
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);			
			}
		}
		// The level check keeps the string concatenation from running when FINER is off.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for " + inboundEventDefName 
						+ " resulted in: " + matched);

	}	// end: fh6	

	/**
	 * Filter the pen event, and if it is successfully filtered as an event
	 * of type Notify_Service_AvailabilityEXIT, 
	 * then call the abstract method that handles the event.
	 * @param event - filtered as being of the subtype [IE]
	 * OrderFeasibilityProcess/Notify_Service_AvailabilityEXIT
	 * @param ret - the return structure.
	 * @throws OMRuntimeException
	 */
	private void fh7(
			final EventWrapper event,
			final IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
		// METHOD and inboundEventDefName are used only in trace output, not in filtering.
		final String METHOD = "fh7";
		final String inboundEventDefName = "[IE] OrderFeasibilityProcess/Notify_Service_AvailabilityEXIT";
		boolean matched = false; // Did the event match the filter
		// When rollback is forced, nothing is read from the event and no handler runs.
		if (!(ret.isForceRollback())) {//is this pen a toxic pill ?
			//check the pre-filter cache - we're filtering an inbound event
			if (event.preFiltered("OrderFeasibilityProcess__IE_Notify_Service_AvailabilityEXIT")) {
				// The level check keeps the message from being built when FINEST is off.
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");
				//If the prefilter has matched the event - 
				// handle the event
				if(event.preFilteredResult("OrderFeasibilityProcess__IE_Notify_Service_AvailabilityEXIT")){
					// On the prefilter path only the creation time is set; the event key is left
					// as it already is.
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
					// The handler runs only when the cached prefilter result is true, with no
					// second check by the full filter.
					matched = true;
					handleIE_Notify_Service_AvailabilityEXIT( event, ret);
				}
			} else {
				// Event nature, BPEL id, process template name and template valid-from must all match
				if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
										"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant18)).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
										"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant24)).toBoolean()))
							.toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
									"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant16)).toBoolean()))
						.toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
								"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant17)).toBoolean()))
					.toBoolean()){
					
					//On a match, the event's global instance id becomes its key
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
					// Of the four tests, only the bpelId comparison, against constant24, is
					// specific to this definition. The key and creation time must be set before
					// the handler runs.
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
								
					//And now it's time to call the abstract method which the MC 
					//should implement.
					matched = true;
					this.handleIE_Notify_Service_AvailabilityEXIT( event, ret);
				}
			}
		}
		
		// Record whether one or several definitions matched
		if(matched){
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);			
			}
		}
		// The level check keeps the string concatenation from running when FINER is off.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for " + inboundEventDefName 
						+ " resulted in: " + matched);

	}	// end: fh7	

	/**
	 * Filter the pen event, and if it is successfully filtered as an event
	 * of type Order_SummaryEXIT, 
	 * then call the abstract method that handles the event.
	 * @param event - filtered as being of the subtype [IE]
	 * OrderFeasibilityProcess/Order_SummaryEXIT
	 * @param ret - the return structure.
	 * @throws OMRuntimeException
	 */
	private void fh8(
			final EventWrapper event,
			final IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
		// METHOD and inboundEventDefName are used only in trace output, not in filtering.
		final String METHOD = "fh8";
		final String inboundEventDefName = "[IE] OrderFeasibilityProcess/Order_SummaryEXIT";
		boolean matched = false; // Did the event match the filter
		// When rollback is forced, nothing is read from the event and no handler runs.
		if (!(ret.isForceRollback())) {//is this pen a toxic pill ?
			//check the pre-filter cache - we're filtering an inbound event
			if (event.preFiltered("OrderFeasibilityProcess__IE_Order_SummaryEXIT")) {
				// The level check keeps the message from being built when FINEST is off.
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");
				//If the prefilter has matched the event - 
				// handle the event
				if(event.preFilteredResult("OrderFeasibilityProcess__IE_Order_SummaryEXIT")){
					// On the prefilter path only the creation time is set; the event key is left
					// as it already is.
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
					// The handler runs only when the cached prefilter result is true, with no
					// second check by the full filter.
					matched = true;
					handleIE_Order_SummaryEXIT( event, ret);
				}
			} else {
				// Event nature, BPEL id, process template name and template valid-from must all match
				if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
										"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant18)).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
										"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant25)).toBoolean()))
							.toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
									"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant16)).toBoolean()))
						.toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
								"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant17)).toBoolean()))
					.toBoolean()){
					
					//On a match, the event's global instance id becomes its key
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
					// Of the four tests, only the bpelId comparison, against constant25, is
					// specific to this definition. The key and creation time must be set before
					// the handler runs.
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
								
					//And now it's time to call the abstract method which the MC 
					//should implement.
					matched = true;
					this.handleIE_Order_SummaryEXIT( event, ret);
				}
			}
		}
		
		// Record whether one or several definitions matched
		if(matched){
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);			
			}
		}
		// The level check keeps the string concatenation from running when FINER is off.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for " + inboundEventDefName 
						+ " resulted in: " + matched);

	}	// end: fh8	

}
