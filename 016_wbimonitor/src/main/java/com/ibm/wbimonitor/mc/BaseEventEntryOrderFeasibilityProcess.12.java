/*
 * Routes three kinds of inbound event to the single monitoring-context instance each one
 * correlates with, and leaves the lookup itself to subclasses through abstract query methods. Each
 * handler follows the same path: it queries, classifies the result as failed, empty, ambiguous or
 * unique, and then reports a correlation problem, asks for a retry, or delivers the event to the
 * matched instance. Every outcome is recorded on the IEDefinitionProcessingResult passed in, and
 * problems go through MCExceptionHandler with the shared logger and the per-instance logger name.
 * Delivery calls the instance's event method and then complete, in that order.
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

/**
 * Subclasses implement the three query methods; how a query's result is interpreted and delivered
 * is fixed here.
 */
public abstract class BaseEventEntryOrderFeasibilityProcess extends EventEntryLogic {

	/**
	 * Built per instance at construction from the inherited entryCount, so each entry logs under
	 * its own source-class label. For example, a value of 3 gives the base name followed by ":3".
	 * It is used as the sourceClass argument of every logp call and is passed to the exception
	 * handlers.
	 */
	private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess:")
			.append(entryCount).toString();
	/**
	 * Shared by all instances; the second argument names the resource bundle the logger uses to
	 * localize messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	private Config config = null;

	// C O R R E L A T I O N   L O G I C
	
	protected void handleIE_Order_SummaryEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
  	// Handles one Order_SummaryEXIT event and records the outcome on ret. The FINER checks around
  	// every log call skip building the record when that level is off.
  	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_SummaryEXIT", "Entry");

  	// Stays null until the query returns; a null result is treated the same as an empty one below.
  	Collection<? extends BaseOrderFeasibilityProcess> instances = null;
  	try {
  		// Any Throwable from the subclass query is caught, Errors included, so the failure is
  		// recorded on ret instead of escaping the handler.
  		instances = queryIE_Order_SummaryEXIT(event); 
  	} catch(Throwable t) { 
  		// The execution information names the query method and the correlation predicate so the
  		// handler can report which lookup failed. With no result set there is no instance to
  		// deliver to, hence the return after reporting.
  		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
  				"queryIE_Order_SummaryEXIT", null, "OrderFeasibilityProcess_Instance_ID = Order_SummaryEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
  		MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
  		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_SummaryEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
  		return;
  	}
  	
  	// Handles the no-match case, which has three outcomes depending on the processing strategy and
  	// the event's retry state.
  	if (instances == null  ||  instances.size() == 0) {
  		// Under SERIAL_ST a missing match is reported at once as NoCorrelationMatchException, with
  		// no retry. Otherwise the event is retried until it has exceeded its maximum retries, and
  		// then NoCorrelationMatchRetriesExceededException is reported. Example: with a non-serial
  		// strategy and retries left, RETRY is set and nothing is reported.
  		if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
  			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
  					"queryIE_Order_SummaryEXIT", null, "OrderFeasibilityProcess_Instance_ID = Order_SummaryEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
  			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
  		} else if (event.isExceededMaxRetries()) {
  			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
  					"queryIE_Order_SummaryEXIT", null, "OrderFeasibilityProcess_Instance_ID = Order_SummaryEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
  			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
  			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_SummaryEXIT", "Exit - no correlation match retry exceeded");
  		} else {
  			// No error is reported on this path; the RETRY action on ret is its only result, and
  			// no instance result is added.
  			ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
  			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_SummaryEXIT", "Exit - no correlation match retry");
  		}
  		// Every empty-result branch ends here, so none of them reaches the size check or delivery.
  		return;
  	}
  	
  	// Only two or more instances reach this point, because the empty case has already returned.
  	// The event is not delivered to any of them.
  	if (instances.size() != 1) {
  		// Collects each match's persistent ID as decimal text for the exception; for example, IDs
  		// 101 and 205 give ["101", "205"].
  		List<String> contextIds = new ArrayList<String>(instances.size());
  		for (BaseOrderFeasibilityProcess instance : instances) {
  			contextIds.add(Long.toString(instance.getPersistentInstanceID()));
  		}
  		
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
				"queryIE_Order_SummaryEXIT", null, "OrderFeasibilityProcess_Instance_ID = Order_SummaryEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
  		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_SummaryEXIT", "Exit - multiple found - raise exception");
  		// Returning keeps the multiple-match case from falling through to delivery, where the
  		// iterator would otherwise pick whichever element came first.
  		return;
  	}
  	
  	// to get here we have a single retrieved context instance to use for further processing
  	BaseOrderFeasibilityProcess monitoringContext = instances.iterator().next();

  	// Exactly one instance matched; its static metadata ties the per-instance result to this
  	// definition's execution information.
  	MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
  			monitoringContext.getStaticMCInstanceMetadata());
  	MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
  	// The per-instance result is attached to ret before delivery, so a failure in the event method
  	// below is still recorded against this instance through the same object.
  	ret.addMCInstanceResult(mcInstanceProcessingResult);
  	
  	try {
  		// The instance's event logic runs first, and complete runs only if that returns normally;
  		// a throw from either one lands in the catch.
  		monitoringContext.onIE_Order_SummaryEXIT(event, mcInstanceProcessingResult);
  		monitoringContext.complete(event);
  		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_SummaryEXIT", "Exit - one found - delivered");
  	} catch(Throwable t) {
  		// The labels name the event for the handler's report: a display name, the event identifier
  		// and the delivery method that was called.
  		IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Order SummaryEXIT", "Order_SummaryEXIT", "onIE_Order_SummaryEXIT");
  		// Delivery failures are recorded on the per-instance result rather than directly on ret,
  		// unlike the correlation failures above.
  		MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
  	}
  }
	/**
   * Finds the context instances correlated with this inbound event.
   *
   * @param event the inbound event wrapper
   * @return the matching context instances; null or empty if none matches
   * @throws Exception 
   */
  protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_Order_SummaryEXIT(EventWrapper event) throws Exception;


/**
 * Runs the same correlation and delivery path as handleIE_Order_SummaryEXIT, applied to
 * Cancel_Order_NotificationEXIT events with their own query and delivery methods.
 */
protected void handleIE_Cancel_Order_NotificationEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
  	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Cancel_Order_NotificationEXIT", "Entry");

  	Collection<? extends BaseOrderFeasibilityProcess> instances = null;
  	try {
  		// A Throwable from this subclass query is reported with the cancel notification's
  		// predicate, and the method returns without touching any instance.
  		instances = queryIE_Cancel_Order_NotificationEXIT(event); 
  	} catch(Throwable t) { 
  		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
  				"queryIE_Cancel_Order_NotificationEXIT", null, "OrderFeasibilityProcess_Instance_ID = Cancel_Order_NotificationEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
  		MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
  		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Cancel_Order_NotificationEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
  		return;
  	}
  	
  	// As in the first handler, null and empty results share one branch; a retry here leaves ret
  	// without any instance result.
  	if (instances == null  ||  instances.size() == 0) {
  		if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
  			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
  					"queryIE_Cancel_Order_NotificationEXIT", null, "OrderFeasibilityProcess_Instance_ID = Cancel_Order_NotificationEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
  			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
  		} else if (event.isExceededMaxRetries()) {
  			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
  					"queryIE_Cancel_Order_NotificationEXIT", null, "OrderFeasibilityProcess_Instance_ID = Cancel_Order_NotificationEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
  			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
  			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Cancel_Order_NotificationEXIT", "Exit - no correlation match retry exceeded");
  		} else {
  			ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
  			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Cancel_Order_NotificationEXIT", "Exit - no correlation match retry");
  		}
  		return;
  	}
  	
  	// Two or more matches; the exception carries every matched ID so the ambiguity can be traced
  	// to specific instances.
  	if (instances.size() != 1) {
  		List<String> contextIds = new ArrayList<String>(instances.size());
  		for (BaseOrderFeasibilityProcess instance : instances) {
  			contextIds.add(Long.toString(instance.getPersistentInstanceID()));
  		}
  		
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
				"queryIE_Cancel_Order_NotificationEXIT", null, "OrderFeasibilityProcess_Instance_ID = Cancel_Order_NotificationEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
  		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Cancel_Order_NotificationEXIT", "Exit - multiple found - raise exception");
  		return;
  	}
  	
  	// to get here we have a single retrieved context instance to use for further processing
  	BaseOrderFeasibilityProcess monitoringContext = instances.iterator().next();

  	MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
  			monitoringContext.getStaticMCInstanceMetadata());
  	MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
  	// The result is registered before the event method runs, for the same reason as in the first
  	// handler.
  	ret.addMCInstanceResult(mcInstanceProcessingResult);
  	
  	try {
  		monitoringContext.onIE_Cancel_Order_NotificationEXIT(event, mcInstanceProcessingResult);
  		// complete is skipped if the cancel notification handling throws.
  		monitoringContext.complete(event);
  		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Cancel_Order_NotificationEXIT", "Exit - one found - delivered");
  	} catch(Throwable t) {
  		IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Cancel Order NotificationEXIT", "Cancel_Order_NotificationEXIT", "onIE_Cancel_Order_NotificationEXIT");
  		MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
  	}
  }
	/**
   * Finds the context instances correlated with this inbound event.
   *
   * @param event the inbound event wrapper
   * @return the matching context instances; null or empty if none matches
   * @throws Exception 
   */
  protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_Cancel_Order_NotificationEXIT(EventWrapper event) throws Exception;


/**
 * Runs the same path again for Notify_Service_UnavailabilityEXIT events. A change to the shared
 * correlation rules must be repeated in all three handlers to keep them consistent, since nothing
 * here factors them out.
 */
protected void handleIE_Notify_Service_UnavailabilityEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
  	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_UnavailabilityEXIT", "Entry");

  	Collection<? extends BaseOrderFeasibilityProcess> instances = null;
  	try {
  		// The query, and the correlation predicate in the labels below, are specific to this event
  		// kind.
  		instances = queryIE_Notify_Service_UnavailabilityEXIT(event); 
  	} catch(Throwable t) { 
  		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
  				"queryIE_Notify_Service_UnavailabilityEXIT", null, "OrderFeasibilityProcess_Instance_ID = Notify_Service_UnavailabilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
  		MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
  		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_UnavailabilityEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
  		return;
  	}
  	
  	if (instances == null  ||  instances.size() == 0) {
  		// The strategy comes from getConfig() on each call, so a configuration change affects the
  		// next event handled.
  		if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
  			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
  					"queryIE_Notify_Service_UnavailabilityEXIT", null, "OrderFeasibilityProcess_Instance_ID = Notify_Service_UnavailabilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
  			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
  		} else if (event.isExceededMaxRetries()) {
  			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
  					"queryIE_Notify_Service_UnavailabilityEXIT", null, "OrderFeasibilityProcess_Instance_ID = Notify_Service_UnavailabilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
  			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
  			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_UnavailabilityEXIT", "Exit - no correlation match retry exceeded");
  		} else {
  			// Under a non-serial strategy with retries left, only RETRY is set.
  			ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
  			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_UnavailabilityEXIT", "Exit - no correlation match retry");
  		}
  		return;
  	}
  	
  	if (instances.size() != 1) {
  		List<String> contextIds = new ArrayList<String>(instances.size());
  		for (BaseOrderFeasibilityProcess instance : instances) {
  			// Each matched instance contributes exactly one entry, so the list length equals the
  			// number of matches.
  			contextIds.add(Long.toString(instance.getPersistentInstanceID()));
  		}
  		
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
				"queryIE_Notify_Service_UnavailabilityEXIT", null, "OrderFeasibilityProcess_Instance_ID = Notify_Service_UnavailabilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
  		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_UnavailabilityEXIT", "Exit - multiple found - raise exception");
  		return;
  	}
  	
  	// to get here we have a single retrieved context instance to use for further processing
  	BaseOrderFeasibilityProcess monitoringContext = instances.iterator().next();

  	MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
  			monitoringContext.getStaticMCInstanceMetadata());
  	MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
  	ret.addMCInstanceResult(mcInstanceProcessingResult);
  	
  	try {
  		// onIE_Notify_Service_UnavailabilityEXIT runs and then complete, in the same order as in
  		// the other handlers.
  		monitoringContext.onIE_Notify_Service_UnavailabilityEXIT(event, mcInstanceProcessingResult);
  		monitoringContext.complete(event);
  		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_UnavailabilityEXIT", "Exit - one found - delivered");
  	} catch(Throwable t) {
  		IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Notify Service UnavailabilityEXIT", "Notify_Service_UnavailabilityEXIT", "onIE_Notify_Service_UnavailabilityEXIT");
  		// Any Throwable from delivery is passed on with this event's labels and the per-instance
  		// result created above.
  		MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
  	}
  }
	/**
   * Finds the context instances correlated with this inbound event.
   *
   * @param event the inbound event wrapper
   * @return the matching context instances; null or empty if none matches
   * @throws Exception 
   */
  protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_Notify_Service_UnavailabilityEXIT(EventWrapper event) throws Exception;


}
