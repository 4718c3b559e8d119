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
 * Inbound event handlers for the order-fulfillment correlations: each one
 * queries matching instances, then delivers the event to the single match
 * or reports the failure.
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic {

	/**
	 * Built per instance when the field initializer runs, so it captures entryCount at
	 * construction time. It is the source-class argument of every logp call, while the static
	 * logger itself is named without the suffix.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:"
			+ entryCount;
	/**
	 * Shared by all instances. The second argument names the resource bundle used to localize
	 * messages logged through this logger.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	private Config config = null;

	/**
	 * Handles the ENTRY event for Issue Completed Customer Order. No match and multiple matches
	 * are both reported as correlation failures without retry, and only a single match receives
	 * the event.
	 */
	protected void handleIE_Issue_Completed_Customer_OrderENTRY(
			EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Issue_Completed_Customer_OrderENTRY",
					"Entry");
		}
		// Stays null if the query throws. That path returns before the collection is read.
		Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
		try {
			// Use the correlator to get a list of monitoring context instances
			// The correlator relies on inbound event specific and dataaccess
			// specific query methods, so now we need to dispatch to the correct query
			// method.
			instances = queryIE_Issue_Completed_Customer_OrderENTRY(event);
		}
		catch (Throwable t) {
			// If there is an exception, we have to make sure it is processed via
			// the exception handling framework.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), "queryIE_Issue_Completed_Customer_OrderENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Issue_Completed_Customer_OrderENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			// Any throwable from the query, Errors included, goes to the correlation exception
			// handler instead of propagating. The return below keeps the match-count checks from
			// running on a null collection. The query name and correlation expression passed here
			// repeat in every CorrelationExecutionInformation of this handler, so a change to the
			// correlation must update each copy.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
					executionInformation, ret, getCurrentEvent(), logger,
					LOGGER_NAME);
			//
			// We're going to return and the exception handler will do what it
			// needs to do.  There is nothing more to do.
			//
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						LOGGER_NAME,
						"handleIE_Issue_Completed_Customer_OrderENTRY",
						"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
		
		// null and an empty collection are treated alike: both fall through to the no-match
		// branch.
		if (instances != null && instances.size() != 0) {
			// Only sizes of two or more reach here. The event is then delivered to none of the
			// matches rather than to any one of them.
			if (instances.size() != 1) {
				// We found multiple monitoring context instances, which is
				// unexpected; collect their ids for the error.
				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseDynamic_Order_Fulfillment instance : instances) {
					// Ids are collected in the collection's iteration order. For example, three
					// matches with ids 5, 9 and 12 give ["5", "9", "12"].
					contextIds.add(Long.toString(instance
							.getPersistentInstanceID()));
				}
				
				//
				// Raise the exception through the exception handling framework
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), "queryIE_Issue_Completed_Customer_OrderENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Issue_Completed_Customer_OrderENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				// The exception only describes the failure. It is passed to the handler rather
				// than thrown, so whether anything is raised is up to the handler, and this method
				// returns either way.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,
						new MultipleCorrelationMatchesException(contextIds),
						executionInformation, ret, getCurrentEvent(), logger,
						LOGGER_NAME);
				
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Issue_Completed_Customer_OrderENTRY",
							"Exit - multiple found - raise exception");
				}
				return;
			}
			// Found a single monitoring context instance, dispatch the on entry
			// method.
			BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			
			// The result is attached to ret before the event method runs, so it is recorded even
			// when the call below throws. The catch block reports into this same result object.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				// The call below will call the specific method for this event.
				monitoringContext.onIE_Issue_Completed_Customer_OrderENTRY(event,
						mcInstanceProcessingResult);
				// complete runs only after the event method returned normally. If either call
				// throws, control goes to the catch block and any remaining step is skipped.
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Issue_Completed_Customer_OrderENTRY",
							"Exit - one found - delivered");
				}
			}
			catch (Throwable t) {
				// The display name, id and event method name identify which inbound event failed.
				// They must agree with the method called in the try block above.
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation,
						"Issue Completed Customer OrderENTRY",
						"Issue_Completed_Customer_OrderENTRY",
						"onIE_Issue_Completed_Customer_OrderENTRY");
				// The throwable is not rethrown here. Whatever the handler does with it is the
				// only outcome, and this method ends normally if the handler returns.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config,
						t, executionInformation, mcInstanceProcessingResult,
						getCurrentEvent(), logger, LOGGER_NAME);
				// The exception handler decides whether to raise or not.
			}
		}
		else {
			// No monitoring context found.  this is unexpected so record a correlation
			// failure.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), "queryIE_Issue_Completed_Customer_OrderENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Issue_Completed_Customer_OrderENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			// Reported without retry whatever the processing strategy is, unlike the EXIT handler.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,
					new NoCorrelationMatchException(), executionInformation,
					ret, getCurrentEvent(), logger, LOGGER_NAME);
		}                          
	}
	
	/**
	 * Implemented by subclasses. Returning null or an empty collection means no match, and any
	 * exception thrown here is caught by the caller and reported as a correlation failure.
	 */
	protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Issue_Completed_Customer_OrderENTRY(
			EventWrapper event) throws Exception;
	
	/**
	 * Handles the EXIT event for Issue Completed Customer Order. Unlike the ENTRY handlers, a
	 * missing match is not always a failure: outside SERIAL_ST the whole IE definition is marked
	 * for retry until the event's retry limit is reached. Query errors, multiple matches and a
	 * single match are handled as in the ENTRY handlers.
	 */
	protected void handleIE_Issue_Completed_Customer_OrderEXIT(
			EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Issue_Completed_Customer_OrderEXIT",
					"Entry");
		}
		Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
		try {
			// Use the correlator to get a list of monitoring context instances
			// The correlator relies on inbound event specific and dataaccess
			// specific query methods, so now we need to dispatch to the correct query
			// method.
			instances = queryIE_Issue_Completed_Customer_OrderEXIT(event);
		}
		catch (Throwable t) {
			// If there is an exception, we have to make sure it is processed via
			// the exception handling framework.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), "queryIE_Issue_Completed_Customer_OrderEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Issue_Completed_Customer_OrderEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
					executionInformation, ret, getCurrentEvent(), logger,
					LOGGER_NAME);
			//
			// We're going to return and the exception handler will do what it
			// needs to do.  There is nothing more to do.
			//
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						LOGGER_NAME,
						"handleIE_Issue_Completed_Customer_OrderEXIT",
						"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
		
		if (instances != null && instances.size() != 0) {
			if (instances.size() != 1) {
				// We found multiple monitoring context instances, which is
				// unexpected; collect their ids for the error.
				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseDynamic_Order_Fulfillment instance : instances) {
					contextIds.add(Long.toString(instance
							.getPersistentInstanceID()));
				}
				
				//
				// Raise the exception through the exception handling framework
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), "queryIE_Issue_Completed_Customer_OrderEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Issue_Completed_Customer_OrderEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,
						new MultipleCorrelationMatchesException(contextIds),
						executionInformation, ret, getCurrentEvent(), logger,
						LOGGER_NAME);
				
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Issue_Completed_Customer_OrderEXIT",
							"Exit - multiple found - raise exception");
				}
				return;
			}
			// Found a single monitoring context instance, dispatch the on exit
			// method.
			BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				// The call below will call the specific method for this event.
				monitoringContext.onIE_Issue_Completed_Customer_OrderEXIT(event,
						mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Issue_Completed_Customer_OrderEXIT",
							"Exit - one found - delivered");
				}
			}
			catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation,
						"Issue Completed Customer OrderEXIT",
						"Issue_Completed_Customer_OrderEXIT",
						"onIE_Issue_Completed_Customer_OrderEXIT");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config,
						t, executionInformation, mcInstanceProcessingResult,
						getCurrentEvent(), logger, LOGGER_NAME);
				// The exception handler decides whether to raise or not.
			}
		}
		else {
			// No monitoring context found.  Under the serial single-threaded
			// strategy this is a correlation failure; otherwise retry until the
			// maximum number of retries is exceeded.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// Under SERIAL_ST no retry is attempted: a missing match is reported at once, just
				// as in the two ENTRY handlers.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), "queryIE_Issue_Completed_Customer_OrderEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Issue_Completed_Customer_OrderEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,
						new NoCorrelationMatchException(), executionInformation,
						ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			else {
				// Only reached when the strategy is not SERIAL_ST. Once the event reports its
				// retries are exhausted, the missing match is reported as a
				// NoCorrelationMatchRetriesExceededException instead of another RETRY, so an event
				// that never matches cannot be retried forever.
				if (event.isExceededMaxRetries()) {
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(), "queryIE_Issue_Completed_Customer_OrderEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Issue_Completed_Customer_OrderEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(
							config,
							new NoCorrelationMatchRetriesExceededException(),
							executionInformation, ret, getCurrentEvent(), logger,
							LOGGER_NAME);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(
								WsLevel.FINER,
								LOGGER_NAME,
								"handleIE_Issue_Completed_Customer_OrderEXIT",
								"Exit - no correlation match retry exceeded");
					}
				}
				else {
					//
					// Set the IE definition processing result to retry the whole set of monitoring contexts for this IE definition
					// 
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(
								WsLevel.FINER,
								LOGGER_NAME,
								"handleIE_Issue_Completed_Customer_OrderEXIT",
								"Exit - no correlation match retry");
					}
				}
			}
		}                          
	}
	
	/**
	 * Same contract as the ENTRY query. For this event, no match can lead to a retry instead of an
	 * immediate failure.
	 */
	protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Issue_Completed_Customer_OrderEXIT(
			EventWrapper event) throws Exception;
	
	/**
	 * Handles the ENTRY event for Close Customer Order by the same rules as the Issue Completed
	 * ENTRY handler: no match and multiple matches are reported without retry.
	 */
	protected void handleIE_Close_Customer_OrderENTRY(
			EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Close_Customer_OrderENTRY",
					"Entry");
		}
		Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
		try {
			// Use the correlator to get a list of monitoring context instances
			// The correlator relies on inbound event specific and dataaccess
			// specific query methods, so now we need to dispatch to the correct query
			// method.
			instances = queryIE_Close_Customer_OrderENTRY(event);
		}
		catch (Throwable t) {
			// If there is an exception, we have to make sure it is processed via
			// the exception handling framework.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), "queryIE_Close_Customer_OrderENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Close_Customer_OrderENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
					executionInformation, ret, getCurrentEvent(), logger,
					LOGGER_NAME);
			//
			// We're going to return and the exception handler will do what it
			// needs to do.  There is nothing more to do.
			//
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						LOGGER_NAME,
						"handleIE_Close_Customer_OrderENTRY",
						"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
		
		if (instances != null && instances.size() != 0) {
			if (instances.size() != 1) {
				// We found multiple monitoring context instances, which is
				// unexpected; collect their ids for the error.
				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseDynamic_Order_Fulfillment instance : instances) {
					contextIds.add(Long.toString(instance
							.getPersistentInstanceID()));
				}
				
				//
				// Raise the exception through the exception handling framework
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), "queryIE_Close_Customer_OrderENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Close_Customer_OrderENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,
						new MultipleCorrelationMatchesException(contextIds),
						executionInformation, ret, getCurrentEvent(), logger,
						LOGGER_NAME);
				
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Close_Customer_OrderENTRY",
							"Exit - multiple found - raise exception");
				}
				return;
			}
			// Found a single monitoring context instance, dispatch the on entry
			// method.
			BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				// The call below will call the specific method for this event.
				monitoringContext.onIE_Close_Customer_OrderENTRY(event,
						mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Close_Customer_OrderENTRY",
							"Exit - one found - delivered");
				}
			}
			catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation,
						"Close Customer OrderENTRY",
						"Close_Customer_OrderENTRY",
						"onIE_Close_Customer_OrderENTRY");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config,
						t, executionInformation, mcInstanceProcessingResult,
						getCurrentEvent(), logger, LOGGER_NAME);
				// The exception handler decides whether to raise or not.
			}
		}
		else {
			// No monitoring context found.  this is unexpected so record a correlation
			// failure.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), "queryIE_Close_Customer_OrderENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Close_Customer_OrderENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,
					new NoCorrelationMatchException(), executionInformation,
					ret, getCurrentEvent(), logger, LOGGER_NAME);
		}                          
	}
	
	/**
	 * Same contract as the other query methods. Exceptions are caught by
	 * handleIE_Close_Customer_OrderENTRY.
	 */
	protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Close_Customer_OrderENTRY(
			EventWrapper event) throws Exception;
	
}
