/*
 * Routes three kinds of inbound event to monitoring-context instances of type
 * BaseOrderFeasibilityProcess, leaving correlation queries and instance creation to subclasses
 * through the abstract hooks. Each handler runs the matching query and then branches on how many
 * contexts came back. With exactly one, it records a per-instance result in the shared
 * IEDefinitionProcessingResult, delivers the event and calls complete. With several, or when the
 * query throws, it reports through MCExceptionHandler. With none, the two WI_CREATED handlers
 * either report no match or ask for a retry, while the Order_SummaryCREATED handler may create a
 * new context and deliver the event to it.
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

public abstract class BaseEventEntryOrderFeasibilityProcess extends EventEntryLogic {
	
	
	/**
	 * Source-class name passed to every logp call. Because this is an instance field initializer,
	 * the value of entryCount is read once at construction and appended after the colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess:"+entryCount;

	/**
	 * A single static logger for every instance, bound to the runtimeMessages resource bundle.
	 * Each trace call is guarded by isLoggable(FINER), so message strings are built only when
	 * tracing is on.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Passed as the config argument to every MCExceptionHandler call in this class. The
	 * processing-strategy and capability checks read getConfig() instead.
	 */
	private Config config = null;
	
	

	/**
	 * Has the same contract shape as the other correlation hooks: it returns candidate contexts
	 * for the event or throws. None of the handlers below call it.
	 */
	protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_Resource_SelectionEXIT(EventWrapper event) throws Exception;

	/**
	 * Handles the case where no context matches without creating one. Depending on the strategy,
	 * that case ends in a no-match report, a retry-exceeded report, or a RETRY correlation action
	 * on ret.
	 */
	protected void handleIE_Resource_SelectionWI_CREATED(EventWrapper event,
			IEDefinitionProcessingResult ret)
			throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Resource_SelectionWI_CREATED", "Entry");
        }

		Collection<? extends BaseOrderFeasibilityProcess> instances = null;		
		// Catching Throwable here means a failure inside the subclass query is reported as a
		// correlation error on ret rather than propagating out of the handler.
		try {
			instances = queryIE_Resource_SelectionWI_CREATED(event);
		} catch (Throwable t) {

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Resource_SelectionWI_CREATED",	null, "OrderFeasibilityProcess_Instance_ID = Resource_SelectionWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					
	        if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Resource_SelectionWI_CREATED", "Exit: error.  we can't continue since we don't know what branch to take.");
	        }

			// The method returns without a matched instance, so no per-instance result is added to
			// ret in this path.
			return;
		}
		// A null collection and an empty one are treated the same, as no match, and both fall
		// through to the else branch.
		if (instances != null && instances.size() != 0) {
			if (instances.size() != 1) {

				// Collects the persistent ID of every match for the exception. For example, two
				// matches with IDs 7 and 12 give ["7", "12"], and neither instance receives the
				// event.
				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseOrderFeasibilityProcess instance : instances) {
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}
				
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Resource_SelectionWI_CREATED",	null, "OrderFeasibilityProcess_Instance_ID = Resource_SelectionWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
						

		        if (logger.isLoggable(WsLevel.FINER)) {
		            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Resource_SelectionWI_CREATED", "Exit - multiple found - raise exception");
		        }

				return;
			}

			// Exactly one element is present at this point, so next() returns the only match.
			BaseOrderFeasibilityProcess monitoringContext = instances.iterator()
					.next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// The result is registered on ret before delivery, so a failure inside onIE or
			// complete is still recorded against this instance.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			
			try {
				// Delivery comes first and complete runs only if it returns normally. A throwable
				// from either step goes to the inbound-event handler, not the correlation handler.
				monitoringContext.onIE_Resource_SelectionWI_CREATED(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				
		        if (logger.isLoggable(WsLevel.FINER)) {
		            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Resource_SelectionWI_CREATED", "Exit - one found - delivered");
		        }

			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation,
						"Resource SelectionWI_CREATED",
						"Resource_SelectionWI_CREATED",
						"onIE_Resource_SelectionWI_CREATED");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			} 
			
			

		} else {
			// Under SERIAL_ST a missing match is reported at once. Under any other strategy the
			// event is retried until it reports that its maximum retries are exceeded.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Resource_SelectionWI_CREATED",	null, "OrderFeasibilityProcess_Instance_ID = Resource_SelectionWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
						
				
	
			} else {
				if(event.isExceededMaxRetries()){
					
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_Resource_SelectionWI_CREATED",	null, "OrderFeasibilityProcess_Instance_ID = Resource_SelectionWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
							
			        if (logger.isLoggable(WsLevel.FINER)) {
			            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Resource_SelectionWI_CREATED", "Exit - no correlation match retry exceeded");
			        }

				}else{
				
					// Nothing is reported as an error on this path. The only effect is the RETRY
					// action set on ret.
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
			        if (logger.isLoggable(WsLevel.FINER)) {
			            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Resource_SelectionWI_CREATED", "Exit - no correlation match retry");
			        }

				}
			}

		}

	}
	protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_Resource_SelectionWI_CREATED(EventWrapper event) throws Exception;

	/**
	 * Unlike the WI_CREATED handlers, a missing match here can lead to creating a new context,
	 * unless the capability config reports isNoMoreCreate.
	 */
	protected void handleIE_Order_SummaryCREATED(EventWrapper event,
			IEDefinitionProcessingResult ret)
			throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_SummaryCREATED", "Entry");
        }

		Collection<? extends BaseOrderFeasibilityProcess> instances = null;		
		try {
			instances = queryIE_Order_SummaryCREATED(event);
		} catch (Throwable t) {

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Order_SummaryCREATED",	null, "OrderFeasibilityProcess_Instance_ID = Order_SummaryCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					
	        if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_SummaryCREATED", "Exit: error.  we can't continue since we don't know what branch to take.");
	        }

			return;
		}
		if (instances != null && instances.size() != 0) {
			if (instances.size() != 1) {

				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseOrderFeasibilityProcess instance : instances) {
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}
				
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Order_SummaryCREATED",	null, "OrderFeasibilityProcess_Instance_ID = Order_SummaryCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
						

		        if (logger.isLoggable(WsLevel.FINER)) {
		            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_SummaryCREATED", "Exit - multiple found - raise exception");
		        }

				return;
			}

			BaseOrderFeasibilityProcess monitoringContext = instances.iterator()
					.next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {
				monitoringContext.onIE_Order_SummaryCREATED(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);

		        if (logger.isLoggable(WsLevel.FINER)) {
		            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_SummaryCREATED", "Exit - one found - delivered");
		        }

			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation,
						"Order SummaryCREATED",
						"Order_SummaryCREATED", 
						"onIE_Order_SummaryCREATED");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);

			} 
			// Returning here keeps the one-match path from reaching the trailing "none found"
			// trace at the end of the method.
			return;
			
		}else{
			// When isNoMoreCreate is true, no context is created and no error is reported. Control
			// falls straight through to the final trace.
			if ( ! getConfig().getCapabilityConfig().isNoMoreCreate()) {

			BaseOrderFeasibilityProcess monitoringContext = null;
			// A failed create is reported with the query's correlation details. After that,
			// monitoringContext stays null, so the event is delivered nowhere.
			try {
				monitoringContext = createIE_Order_SummaryCREATED(event);
			} catch (Throwable t) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Order_SummaryCREATED",	null, "OrderFeasibilityProcess_Instance_ID = Order_SummaryCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} 
			
			// Checked after the create attempt because the exception handler may have set the
			// force-rollback flag on ret. In that case the method returns before any delivery.
			if (ret.isForceRollback())
			{
		        if (logger.isLoggable(WsLevel.FINER)) {
		            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_SummaryCREATED", "Exit: flagged as force rollback");
		        }

				return;

			}
					
			// A null context can come from a create hook that returned null or from a create that
			// threw without forcing rollback. In both cases the method skips delivery and only
			// logs.
			if (monitoringContext != null) {
				// The new context is given the current event before delivery. The one-match branch
				// above does not do this.
				monitoringContext.setCurrentEvent(event);
				
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				
				try {
				
					monitoringContext.onIE_Order_SummaryCREATED(event, mcInstanceProcessingResult);
					monitoringContext.complete(event);
					// The persistent ID is recorded in the execution information only after onIE
					// and complete both succeed. On a throwable, this method leaves it unset.
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					if ( logger.isLoggable(WsLevel.FINER) ) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_SummaryCREATED", "Exit - none found - create-delivered");
					}
				} catch (Throwable t) {
					IEExecutionInformation executionInformation = new IEExecutionInformation(
							mcInstanceExecutionInformation,
							"Order SummaryCREATED",
							"Order_SummaryCREATED", 
							"onIE_Order_SummaryCREATED");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);

				} 

				
			}
			}
		}
        // Reached by the create path whether or not creation and delivery happened, so this trace
        // marks only that no existing context matched.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_SummaryCREATED", "Exit - none found");
        }

	}
	/**
	 * Must return every existing context that correlates with the event. The handler treats a null
	 * or empty result as no match, and more than one as an error.
	 */
	protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_Order_SummaryCREATED(EventWrapper event) throws Exception;
	/**
	 * Called only when the query found no match and creation is allowed. A null return means no
	 * event is delivered.
	 */
	protected abstract BaseOrderFeasibilityProcess createIE_Order_SummaryCREATED(EventWrapper event) throws Exception;
	/**
	 * An empty hook that the handlers in this class never call. Subclasses may override it.
	 */
	protected void triggerKeysIE_Order_SummaryCREATED(
			BaseOrderFeasibilityProcess monitoringContext, EventWrapper event) throws OMRuntimeException {

		
	}
	/**
	 * Follows the same match and no-match logic as the Resource_SelectionWI_CREATED handler: one
	 * match is delivered, several are reported, and none are reported or retried depending on
	 * strategy and retry count.
	 */
	protected void handleIE_Order_SummaryWI_CREATED(EventWrapper event,
			IEDefinitionProcessingResult ret)
			throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_SummaryWI_CREATED", "Entry");
        }

		Collection<? extends BaseOrderFeasibilityProcess> instances = null;		
		try {
			instances = queryIE_Order_SummaryWI_CREATED(event);
		} catch (Throwable t) {

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Order_SummaryWI_CREATED",	null, "OrderFeasibilityProcess_Instance_ID = Order_SummaryWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					
	        if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_SummaryWI_CREATED", "Exit: error.  we can't continue since we don't know what branch to take.");
	        }

			return;
		}
		if (instances != null && instances.size() != 0) {
			// Any count above one is reported with every matched persistent ID, and the event is
			// delivered to none of them.
			if (instances.size() != 1) {

				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseOrderFeasibilityProcess instance : instances) {
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}
				
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Order_SummaryWI_CREATED",	null, "OrderFeasibilityProcess_Instance_ID = Order_SummaryWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
						

		        if (logger.isLoggable(WsLevel.FINER)) {
		            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_SummaryWI_CREATED", "Exit - multiple found - raise exception");
		        }

				return;
			}

			BaseOrderFeasibilityProcess monitoringContext = instances.iterator()
					.next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			
			// As in the other handlers, complete runs only after onIE succeeds, and both steps
			// share one inbound-event error path.
			try {
				monitoringContext.onIE_Order_SummaryWI_CREATED(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				
		        if (logger.isLoggable(WsLevel.FINER)) {
		            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_SummaryWI_CREATED", "Exit - one found - delivered");
		        }

			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation,
						"Order SummaryWI_CREATED",
						"Order_SummaryWI_CREATED", 
						"onIE_Order_SummaryWI_CREATED");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);

			} 
			
			

		} else {
			// Under SERIAL_ST no retry is requested. A missing match becomes a
			// NoCorrelationMatchException report at once.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Order_SummaryWI_CREATED",	null, "OrderFeasibilityProcess_Instance_ID = Order_SummaryWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
						
				
	
			} else {
				// The retry limit is read from the event itself, so this handler keeps no retry
				// count of its own.
				if(event.isExceededMaxRetries()){
					
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_Order_SummaryWI_CREATED",	null, "OrderFeasibilityProcess_Instance_ID = Order_SummaryWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
							
			        if (logger.isLoggable(WsLevel.FINER)) {
			            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_SummaryWI_CREATED", "Exit - no correlation match retry exceeded");
			        }

				}else{
				
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
			        if (logger.isLoggable(WsLevel.FINER)) {
			            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Order_SummaryWI_CREATED", "Exit - no correlation match retry");
			        }

				}
			}

		}

	}
	/**
	 * Its result drives the three branches of handleIE_Order_SummaryWI_CREATED: one context is
	 * delivered, several are reported, and none are reported or retried.
	 */
	protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_Order_SummaryWI_CREATED(EventWrapper event) throws Exception;
}
