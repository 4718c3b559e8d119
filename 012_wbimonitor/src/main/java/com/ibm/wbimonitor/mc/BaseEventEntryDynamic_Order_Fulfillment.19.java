/*
 * Each handler passes one inbound event to the single monitoring-context instance it correlates
 * to, and records the outcome in the IEDefinitionProcessingResult it is given. Every handle method
 * first calls an abstract query that a subclass implements. It then branches on what the query
 * produced: if the query throws, or it finds no match or more than one, the case becomes a
 * correlation error through MCExceptionHandler. If exactly one instance matches, the handler adds
 * an MCInstanceProcessingResult to ret, delivers the event to that instance and then calls
 * complete on it. Only the Reservations_Before_SubmissionEXIT handler treats zero matches by
 * processing strategy and retry state, so it can ask for a retry instead of reporting an error.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/*
 * Base event entry class for Dynamic_Order_Fulfillment.
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic {
/**
 * The source-class name passed to every logp call. It is built per instance from the value of
 * entryCount at the moment this instance's fields are initialised, so log lines from different
 * instances can be told apart.
 */
private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:" + entryCount;
/**
 * One logger, shared by all instances and tied to the runtime message bundle. The per-instance
 * source name comes from LOGGER_NAME, not from this logger's name.
 */
private static Logger logger = Logger.getLogger(
		"com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment",
		"com.ibm.wbimonitor.server.common.runtimeMessages");  
/**
 * Passed to every MCExceptionHandler call in this class. The shown code never assigns it, and the
 * EXIT zero-match check reads getConfig() instead.
 */
private Config config = null;

	/**
	 * Looks up the target instance for a Reservations_Before_SubmissionENTRY event and delivers
	 * the event only when exactly one instance matches. An error, no match or several matches ends
	 * the method after the case is recorded in ret.
	 */
	protected void handleIE_Reservations_Before_SubmissionENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
		// The level check skips building the log call when FINER tracing is off; the same guard is
		// used for every trace line below.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Reservations_Before_SubmissionENTRY", "Entry");
		}
		
		Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
		
		// The query is wrapped in a catch of Throwable, so any failure, including an Error, is
		// reported as a correlation failure in ret instead of propagating to the caller.
		try {
			instances = queryIE_Reservations_Before_SubmissionENTRY(event);
		} catch(Throwable t) {
			// The correlation record names the query method and the correlation expression, so the
			// reported error shows which lookup failed.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), "queryIE_Reservations_Before_SubmissionENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Reservations_Before_SubmissionENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Reservations_Before_SubmissionENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// Without a result set there is no instance to deliver to, so processing stops here.
			return;
		}

		
		// A null result is handled the same as an empty one. For this event a missing match
		// becomes an immediate NoCorrelationMatchException, with no retry path.
		if(instances==null || instances.size() == 0) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), "queryIE_Reservations_Before_SubmissionENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Reservations_Before_SubmissionENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			return;
		} else if(instances.size() != 1) {
			// When the match is ambiguous, the persistent IDs of all candidates are collected for
			// the exception. For example, instances 7 and 12 give ["7", "12"], and the event goes
			// to neither.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for(BaseDynamic_Order_Fulfillment o : instances) {
				contextIds.add(Long.toString(o.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), "queryIE_Reservations_Before_SubmissionENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Reservations_Before_SubmissionENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Reservations_Before_SubmissionENTRY", "Exit - multiple found - raise exception");
			}
			return;
		}
		
		// At this point the collection is known to hold exactly one element.
		BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
		
		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		// The instance result is registered in ret before delivery, so a failure inside the
		// instance is still reported under ret.
		ret.addMCInstanceResult(mcInstanceProcessingResult);
		
		try {
			// The event is applied first and the instance is completed afterwards. If the
			// on-method throws, complete is skipped and control goes to the catch block.
			monitoringContext.onIE_Reservations_Before_SubmissionENTRY(event, mcInstanceProcessingResult);
			monitoringContext.complete(event);
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Reservations_Before_SubmissionENTRY", "Exit - one found - delivered");
			}
		} catch(Throwable t) {
			// These labels identify the event in the error report: a display name, an identifier
			// and the instance method that failed.
			IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, 
					"Reservations Before SubmissionENTRY", 
					"Reservations_Before_SubmissionENTRY", 
					"onIE_Reservations_Before_SubmissionENTRY");
			// Delivery errors are written to the per-instance result, not to ret directly, unlike
			// the correlation errors above.
			MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		

		
	}
	
	/**
	 * A subclass returns the instances matching the event. The result may be null, empty or hold
	 * several instances, and the method may throw; the handler above covers each of these cases.
	 */
	protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Reservations_Before_SubmissionENTRY(EventWrapper event) throws Exception;

	/**
	 * Has the same shape as the ENTRY handler, except that when no instance is found the event may
	 * be retried instead of failing at once.
	 */
	protected void handleIE_Reservations_Before_SubmissionEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Reservations_Before_SubmissionEXIT", "Entry");
		}
		
		Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
		
		try {
			instances = queryIE_Reservations_Before_SubmissionEXIT(event);
		} catch(Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), "queryIE_Reservations_Before_SubmissionEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Reservations_Before_SubmissionEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Reservations_Before_SubmissionEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}

		
		if(instances==null || instances.size() == 0) {
			// Zero matches lead to one of three outcomes. Under the SERIAL_ST strategy the
			// no-match error is raised at once. Otherwise, if the event has used up its retries, a
			// retries-exceeded error is raised. In any other case the correlation action is set to
			// RETRY.
			if(getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST ){
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), "queryIE_Reservations_Before_SubmissionEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Reservations_Before_SubmissionEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			else if (event.isExceededMaxRetries()){
				//if exceeded max retries, raise correlation exception & end processing
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), "queryIE_Reservations_Before_SubmissionEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Reservations_Before_SubmissionEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Reservations_Before_SubmissionEXIT", "Exit - no correlation match retry exceeded");
				}
			} else {
				// No exception is recorded on this path: the outcome in ret is only marked RETRY,
				// so the event is not treated as failed yet.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Reservations_Before_SubmissionEXIT", "Exit - no correlation match retry");
				}
			}
			// All three zero-match outcomes end the method, because no instance can receive the
			// event.
			return;
		} else if(instances.size() != 1) {
			// The candidate IDs are gathered the same way as in the ENTRY handler, and the event
			// is not delivered to any candidate.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for(BaseDynamic_Order_Fulfillment o : instances) {
				contextIds.add(Long.toString(o.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), "queryIE_Reservations_Before_SubmissionEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Reservations_Before_SubmissionEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Reservations_Before_SubmissionEXIT", "Exit - multiple found - raise exception");
			}
			return;
		}
		
		// Exactly one match remains once the checks above have passed.
		BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
		
		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		// The result is added to ret before delivery so that errors raised during delivery are
		// recorded there.
		ret.addMCInstanceResult(mcInstanceProcessingResult);
		
		try {
			// complete runs only if the on-method returns normally.
			monitoringContext.onIE_Reservations_Before_SubmissionEXIT(event, mcInstanceProcessingResult);
			monitoringContext.complete(event);
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Reservations_Before_SubmissionEXIT", "Exit - one found - delivered");
			}
		} catch(Throwable t) {
			IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, 
					"Reservations Before SubmissionEXIT", 
					"Reservations_Before_SubmissionEXIT", 
					"onIE_Reservations_Before_SubmissionEXIT");
			// A failure during delivery or completion is recorded against this instance's result.
			MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		

		
	}
	
	/**
	 * Supplies the correlation lookup for the EXIT event. The handler checks for null, empty and
	 * several matches, so the lookup does not need to.
	 */
	protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Reservations_Before_SubmissionEXIT(EventWrapper event) throws Exception;

	/**
	 * Handles the Issue_Customer_OrdersENTRY event the same way as the Reservations ENTRY handler:
	 * if nothing matches it reports an error straight away and does not retry.
	 */
	protected void handleIE_Issue_Customer_OrdersENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Issue_Customer_OrdersENTRY", "Entry");
		}
		
		Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
		
		try {
			instances = queryIE_Issue_Customer_OrdersENTRY(event);
		} catch(Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), "queryIE_Issue_Customer_OrdersENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Issue_Customer_OrdersENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Issue_Customer_OrdersENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}

		
		// A null or empty result is reported as NoCorrelationMatchException, and the method
		// returns without delivering the event.
		if(instances==null || instances.size() == 0) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), "queryIE_Issue_Customer_OrdersENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Issue_Customer_OrdersENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			return;
		} else if(instances.size() != 1) {
			// Every candidate's persistent ID is listed in the multiple-match exception, so none
			// of them receives the event.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for(BaseDynamic_Order_Fulfillment o : instances) {
				contextIds.add(Long.toString(o.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), "queryIE_Issue_Customer_OrdersENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Issue_Customer_OrdersENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Issue_Customer_OrdersENTRY", "Exit - multiple found - raise exception");
			}
			return;
		}
		
		BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
		
		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		// The result is attached to ret before the instance runs, keeping delivery failures
		// visible in the overall result.
		ret.addMCInstanceResult(mcInstanceProcessingResult);
		
		try {
			// The event is applied before complete, and a throw from either call is routed to the
			// per-instance exception handler.
			monitoringContext.onIE_Issue_Customer_OrdersENTRY(event, mcInstanceProcessingResult);
			monitoringContext.complete(event);
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Issue_Customer_OrdersENTRY", "Exit - one found - delivered");
			}
		} catch(Throwable t) {
			IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, 
					"Issue Customer OrdersENTRY", 
					"Issue_Customer_OrdersENTRY", 
					"onIE_Issue_Customer_OrdersENTRY");
			MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		

		
	}
	
	/**
	 * Returns the candidate instances for an Issue_Customer_OrdersENTRY event. Any exception it
	 * throws is turned into a correlation error by the handler.
	 */
	protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Issue_Customer_OrdersENTRY(EventWrapper event) throws Exception;
}
