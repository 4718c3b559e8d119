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
 * Abstract base for the inbound-event entry points of this monitoring model. Each handleIE method
 * calls its abstract query, then branches on how many instances come back: none, more than one, or
 * exactly one. The event is delivered only in the exactly-one case.
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic {

	/**
	 * Per-instance source name. The entryCount suffix is read when this field initializer runs,
	 * which is after the superclass constructor. Log records from different instances can
	 * therefore carry different source names, while all of them share the one static logger below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:" + entryCount;

	/**
	 * Static, so every instance writes through the same logger. The second argument names the
	 * resource bundle this logger is created with.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");

	// Config handed to the exception handler calls below
	private Config config = null;

	/**
	 * Correlates and delivers one Track & Manage Service Provisioning EXIT event. An empty result
	 * is reported at once under SERIAL_ST and retried under any other strategy.
	 */
	protected void handleIE_Track___X0026___Manage_Service_ProvisioningEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Track___X0026___Manage_Service_ProvisioningEXIT", "Entry");
		}

		// Starts as null. The catch path returns before this value is read, so a failed query
		// never falls through to the branches below.
		Collection <? extends  BaseDynamic_Order_Fulfillment > instances = null;

		// Throwable is caught, so Errors raised by the query are reported through the correlation
		// handler rather than propagating. The method then returns, because without a result it
		// cannot pick a branch.
		try {
			// Query the context objects or ids
			instances = queryIE_Track___X0026___Manage_Service_ProvisioningEXIT(event);
		} catch (Throwable t) {
			// Handle any exceptions / errors querying
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
					"queryIE_Track___X0026___Manage_Service_ProvisioningEXIT", null,
					"Dynamic_Order_Fulfillment_Instance_ID = Track___x0026___Manage_Service_ProvisioningEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			// Query failures are recorded against the definition-level result ret, together with
			// the correlation expression. No per-instance result exists yet at this point.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation , ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Track___X0026___Manage_Service_ProvisioningEXIT","Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}

		// A null result and an empty collection are treated the same way.
		if (instances == null || instances.size() == 0) {
			// no matches
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// Under SERIAL_ST there is no retry. A missing match is reported immediately as
				// NoCorrelationMatchException.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
					"queryIE_Track___X0026___Manage_Service_ProvisioningEXIT",
					null,
					"Dynamic_Order_Fulfillment_Instance_ID = Track___x0026___Manage_Service_ProvisioningEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} else if (event.isExceededMaxRetries()) {
				//retry exhausted, we give up correlating 
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
					"queryIE_Track___X0026___Manage_Service_ProvisioningEXIT",
					null,
					"Dynamic_Order_Fulfillment_Instance_ID = Track___x0026___Manage_Service_ProvisioningEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				// The retries are used up, so the missing match is reported as a retries-exceeded
				// exception and not as a plain no-match.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Track___X0026___Manage_Service_ProvisioningEXIT", "Exit - no correlation match retry exceeded");
				}

			} else {
				// This only marks ret for retry and reports nothing here. The isExceededMaxRetries
				// check above decides when retrying stops.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Track___X0026___Manage_Service_ProvisioningEXIT", "Exit - no correlation match retry");
				}
			}
		} else if (instances.size() != 1) {
			// Multiple matches
			List<String> contextIds = new ArrayList<String>(instances.size());
			// The matching instances' persistent IDs become strings for the exception. For
			// example, IDs 17 and 42 give the list "17", "42".
			for(BaseDynamic_Order_Fulfillment  instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
					"queryIE_Track___X0026___Manage_Service_ProvisioningEXIT", null,
					"Dynamic_Order_Fulfillment_Instance_ID = Track___x0026___Manage_Service_ProvisioningEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Track___X0026___Manage_Service_ProvisioningEXIT", "Exit - multiple found - raise exception");
			}

		} else {
			// one instance; deliver event.
			BaseDynamic_Order_Fulfillment  monitoringContext = instances.iterator().next();
			// The size is exactly 1 here, so next() returns the only element. The per-instance
			// result is added to ret before the hook runs, so a hook failure is recorded against a
			// result that ret already holds.
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
				monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {
				// invoke hook method.
				monitoringContext.onIE_Track___X0026___Manage_Service_ProvisioningEXIT(event, mcInstanceProcessingResult);
				// complete runs only after the hook returns normally. If the hook throws, complete
				// is skipped and control goes to the catch block.
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Track___X0026___Manage_Service_ProvisioningEXIT", "Exit - one found - delivered");
				}
			} catch (Throwable t) {
				// Handle any exceptions / errors delivering the event
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Track  &  Manage Service ProvisioningEXIT", "Track___x0026___Manage_Service_ProvisioningEXIT", "onIE_Track___X0026___Manage_Service_ProvisioningEXIT");
				// Delivery failures go to the inbound-event handler together with the per-instance
				// result. Correlation failures above go to the correlation handler with ret
				// instead.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
	}

	/**
    * This method is overridden by the generated concrete subclass with the
    * actual query to execute to find matched monitoring context objects.
    *
    * The Generated method will return zero, one or more instances of the class
    * {@link BaseDynamic_Order_Fulfillment }. The
    * event will be delivered to the method onIE_Track___X0026___Manage_Service_ProvisioningEXIT on exactly one of these
    * objects. A null or empty collection results in an MCExceptionHandler.handleCorrelationExecutionThrowable("NoCorrelationMatchException")
    * under the SERIAL_ST processing strategy; otherwise the correlation is retried until the retries are exceeded.
    * If more than one item is returned, an MCExceptionHandler.handleCorrelationExecutionThrowable("MultipleCorrelationMatchesException") exception
    * will be raised containing the list of ids of MCInstances that matched.
    *
    */
   protected abstract Collection<? extends BaseDynamic_Order_Fulfillment > queryIE_Track___X0026___Manage_Service_ProvisioningEXIT(EventWrapper event) throws Exception;

	/**
	 * Correlates and delivers one Close Service Order ENTRY event. Unlike the two EXIT handlers,
	 * this one never checks the processing strategy and never sets RETRY.
	 */
	protected void handleIE_Close_Service_OrderENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Service_OrderENTRY", "Entry");
		}

		Collection <? extends  BaseDynamic_Order_Fulfillment > instances = null;

		try {
			// Query the context objects or ids
			instances = queryIE_Close_Service_OrderENTRY(event);
		} catch (Throwable t) {
			// Handle any exceptions / errors querying
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
					"queryIE_Close_Service_OrderENTRY", null,
					"Dynamic_Order_Fulfillment_Instance_ID = Close_Service_OrderENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation , ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Service_OrderENTRY","Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}

		if (instances == null || instances.size() == 0) {
		    // no matches
		    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
		    	"queryIE_Close_Service_OrderENTRY",
		    	null,
		    	"Dynamic_Order_Fulfillment_Instance_ID = Close_Service_OrderENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			// An empty or null result is always reported as NoCorrelationMatchException, whatever
			// the processing strategy or retry count.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
	    } else if (instances.size() != 1) {
			// Multiple matches
			List<String> contextIds = new ArrayList<String>(instances.size());
			// The IDs collected here go into the exception in iteration order, for example "5",
			// "9" for two matches.
			for(BaseDynamic_Order_Fulfillment  instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
					"queryIE_Close_Service_OrderENTRY", null,
					"Dynamic_Order_Fulfillment_Instance_ID = Close_Service_OrderENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds),  executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Service_OrderENTRY", "Exit - multiple found - raise exception");
			}

		} else {
			// one instance; deliver event.
			BaseDynamic_Order_Fulfillment  monitoringContext = instances.iterator().next();
			// The result is registered with ret before the hook runs, so any failure during
			// delivery lands on a result that is already attached.
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
				monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {
				// invoke hook method.
				monitoringContext.onIE_Close_Service_OrderENTRY(event, mcInstanceProcessingResult);
				// complete is reached only if onIE_Close_Service_OrderENTRY returns without
				// throwing.
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Service_OrderENTRY", "Exit - one found - delivered");
				}
			} catch (Throwable t) {
				// Handle any exceptions / errors delivering the event
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Close Service OrderENTRY", "Close_Service_OrderENTRY", "onIE_Close_Service_OrderENTRY");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
	}

	/**
    * This method is overridden by the generated concrete subclass with the
    * actual query to execute to find matched monitoring context objects.
    *
    * The Generated method will return zero, one or more instances of the class
    * {@link BaseDynamic_Order_Fulfillment }. The
    * event will be delivered to the method onIE_Close_Service_OrderENTRY on exactly one of these
    * objects. A null or empty collection will result in an MCExceptionHandler.handleCorrelationExecutionThrowable("NoCorrelationMatchException").
    * If more than one item is returned, an MCExceptionHandler.handleCorrelationExecutionThrowable("MultipleCorrelationMatchesException") exception
    * will be raised containing the list of ids of MCInstances that matched.
    *
    */
   protected abstract Collection<? extends BaseDynamic_Order_Fulfillment > queryIE_Close_Service_OrderENTRY(EventWrapper event) throws Exception;

	/**
	 * Correlates and delivers one Close Service Order EXIT event. It follows the same no-match
	 * rules as the Track & Manage EXIT handler: an immediate report under SERIAL_ST, otherwise
	 * retry until isExceededMaxRetries is true.
	 */
	protected void handleIE_Close_Service_OrderEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Service_OrderEXIT", "Entry");
		}

		Collection <? extends  BaseDynamic_Order_Fulfillment > instances = null;

		try {
			// Query the context objects or ids
			instances = queryIE_Close_Service_OrderEXIT(event);
		} catch (Throwable t) {
			// Handle any exceptions / errors querying
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
					"queryIE_Close_Service_OrderEXIT", null,
					"Dynamic_Order_Fulfillment_Instance_ID = Close_Service_OrderEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation , ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Service_OrderEXIT","Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}

		// A null result and an empty collection both take the no-match path.
		if (instances == null || instances.size() == 0 ) {
		    // no matches
		    if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
		    	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
				    "queryIE_Close_Service_OrderEXIT",
				    null,
				    "Dynamic_Order_Fulfillment_Instance_ID = Close_Service_OrderEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		    } else if (event.isExceededMaxRetries()) {
		    	//retry exhausted, we give up correlating
		    	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
				    "queryIE_Close_Service_OrderEXIT",
				    null,
				    "Dynamic_Order_Fulfillment_Instance_ID = Close_Service_OrderEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				// The retries are used up, so this is reported as a retries-exceeded exception,
				// not as a plain no-match.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		    	if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Service_OrderEXIT", "Exit - no correlation match retry exceeded");
				}
		    } else {
		    	// This only sets the correlation action on ret. No exception is reported on this
		    	// path.
		    	ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Service_OrderEXIT", "Exit - no correlation match retry");
				}
		    }
		} else if (instances.size() != 1) {
			// Multiple matches
			List<String> contextIds = new ArrayList<String>(instances.size());
			for(BaseDynamic_Order_Fulfillment  instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
					"queryIE_Close_Service_OrderEXIT", null,
					"Dynamic_Order_Fulfillment_Instance_ID = Close_Service_OrderEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Service_OrderEXIT", "Exit - multiple found - raise exception");
			}

		} else {
			// one instance; deliver event.
			BaseDynamic_Order_Fulfillment  monitoringContext = instances.iterator().next();
			// There is exactly one match here. Its result is added to ret before delivery so that
			// errors from the hook or from complete are tied to it.
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
				monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {
				// invoke hook method.
				monitoringContext.onIE_Close_Service_OrderEXIT(event, mcInstanceProcessingResult);
				// complete is skipped whenever onIE_Close_Service_OrderEXIT throws.
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Service_OrderEXIT", "Exit - one found - delivered");
				}
			} catch (Throwable t) {
				// Handle any exceptions / errors delivering the event
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Close Service OrderEXIT", "Close_Service_OrderEXIT", "onIE_Close_Service_OrderEXIT");
				// The per-instance result, not ret, receives the delivery failure.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
	}

	/**
    * This method is overridden by the generated concrete subclass with the
    * actual query to execute to find matched monitoring context objects.
    *
    * The Generated method will return zero, one or more instances of the class
    * {@link BaseDynamic_Order_Fulfillment }. The
    * event will be delivered to the method onIE_Close_Service_OrderEXIT on exactly one of these
    * objects. A null or empty collection results in an MCExceptionHandler.handleCorrelationExecutionThrowable("NoCorrelationMatchException")
    * under the SERIAL_ST processing strategy; otherwise the correlation is retried until the retries are exceeded.
    * If more than one item is returned, an MCExceptionHandler.handleCorrelationExecutionThrowable("MultipleCorrelationMatchesException") exception
    * will be raised containing the list of ids of MCInstances that matched.
    *
    */
   protected abstract Collection<? extends BaseDynamic_Order_Fulfillment > queryIE_Close_Service_OrderEXIT(EventWrapper event) throws Exception;

}
