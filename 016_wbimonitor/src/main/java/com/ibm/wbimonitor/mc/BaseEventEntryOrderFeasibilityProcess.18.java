package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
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
 * Base for the entry logic of OrderFeasibilityProcess. Each inbound event has a handler that
 * correlates the event through a subclass query. It delivers the event to exactly one matching
 * monitoring context, or creates a new context when none match and creation is allowed.
 */
public abstract class BaseEventEntryOrderFeasibilityProcess extends EventEntryLogic {

	/**
	 * Per-object trace source name. The suffix is entryCount as it stands when this field
	 * initializer runs, which is after the superclass constructor, so trace lines from different
	 * entry objects can be told apart.
	 */
	private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess:")
			.append(entryCount).toString();
	/**
	 * One shared logger for all entry objects, tied to the runtime message bundle. LOGGER_NAME is
	 * passed only as the logp source class.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	private Config config = null;

	protected void handleIE_Resource_SelectionCREATED(EventWrapper evt, IEDefinitionProcessingResult ret) 
	throws OMRuntimeException {

		// Method entry trace
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Resource_SelectionCREATED", "Entry");

		Collection<? extends BaseOrderFeasibilityProcess> instances = null;

		// A null result and an empty collection are both treated as no match and lead to the
		// create branch.
		try {
			// Correlate the event to an existing monitoring context. 
			instances = queryIE_Resource_SelectionCREATED(evt);
		} catch (Throwable t) {
			// Call the common exception handler.
			CorrelationExecutionInformation executionInformation = 
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Resource_SelectionCREATED", null,
						"OrderFeasibilityProcess_Instance_ID = " +
						"Resource_SelectionCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null); 

			// A failed query leaves no way to choose between delivering and creating. The event is
			// reported, no instance result is added, and the handler stops.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Resource_SelectionCREATED", "Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}

		// if we got a monitoring context instance back, deliver the event to it
		if (instances != null && instances.size() != 0) {
			// Raise an error if multiple monitoring context instances matched the correlation. 
			if (instances.size() != 1) {

				// Sized to the match count, since every matched instance contributes one ID.
				List<String> contextIds = new ArrayList<>(instances.size());
				for (BaseOrderFeasibilityProcess instance : instances) {
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}

				// Call the common exception handler.
				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Resource_SelectionCREATED",  null,
							"OrderFeasibilityProcess_Instance_ID = " +
							"Resource_SelectionCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							null, null); 
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Resource_SelectionCREATED", "Exit - multiple found - raise exception");			
				return;
			}

			// Exactly one match at this point.
			BaseOrderFeasibilityProcess monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// The result is registered before delivery so a failure in the event logic below is
			// recorded against this instance.
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {

				// complete runs only if the event logic returned normally. A throw here skips it
				// and goes to the inbound event handler.
				monitoringContext.onIE_Resource_SelectionCREATED(evt, mcInstanceProcessingResult);

				// mark complete
				monitoringContext.complete(evt);			

				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Resource_SelectionCREATED", "Exit - one found - delivered");

			} catch (Throwable t) {
				// Call the common exception handler.
				IEExecutionInformation executionInformation = 
					new IEExecutionInformation(mcInstanceExecutionInformation, "Resource SelectionCREATED",  "Resource_SelectionCREATED",  "onIE_Resource_SelectionCREATED");

				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);				
			}

		
			// Stops here so an event that matched an existing context never reaches the create
			// branch.
			return;
		}

		// If no instances were found, and if we aren't suppressing instance creation,
		// then create a new instance and deliver the event to the new instance.
		if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
			// Stays null if creation throws, which the null check further down relies on.
			BaseOrderFeasibilityProcess monitoringContext = null;

			try {

				// A create failure is reported through the correlation handler under the query
				// name with the same expression. Execution then falls through to the rollback
				// check rather than returning.
				monitoringContext = createIE_Resource_SelectionCREATED(evt);

			} catch (Throwable t) {
				// Call the common exception handler.
				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Resource_SelectionCREATED", null,
							"OrderFeasibilityProcess_Instance_ID = " +
							"Resource_SelectionCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							null, null); 

				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}		

			// set up the context, and deliver the event.
			if (ret.isForceRollback()) {
				// Checked after creation so that anything already flagged for rollback, including
				// a create failure, stops delivery to a new context.
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Resource_SelectionCREATED", "Exit: flagged as force rollback");
				return;
			}

			// Null here means create returned null, or threw without forcing rollback. In both
			// cases nothing is delivered and only the final exit trace runs.
			if (monitoringContext != null) {

				// Only a newly created context has its current event set here. A matched context
				// is used as returned by the query.
				monitoringContext.setCurrentEvent(evt);

				MCInstanceExecutionInformation mcInstanceExecutionInformation = 
					new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata()); 
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				ret.addMCInstanceResult(mcInstanceProcessingResult);

				try {
					monitoringContext.onIE_Resource_SelectionCREATED(evt, mcInstanceProcessingResult);					

					monitoringContext.complete(evt);

					// Read only after complete succeeded, so a failure in the event logic or in
					// complete leaves the ID unset on the execution information. The
					// matched-instance branch never sets it.
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());

					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Resource_SelectionCREATED", "Exit - none found - create-delivered");

				} catch (Throwable t) {
					// Call the common exception handler.
					IEExecutionInformation executionInformation = 
						new IEExecutionInformation(mcInstanceExecutionInformation, "Resource SelectionCREATED",  "Resource_SelectionCREATED",  "onIE_Resource_SelectionCREATED");

					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);				
				}

			}

		}
			

		// Method exit trace
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Resource_SelectionCREATED", "Exit - none found");
}

	/*
	 * Method to query the monitor model using the correlation expression 
	 * OrderFeasibilityProcess_Instance_ID = Resource_SelectionCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID
	 */
	protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_Resource_SelectionCREATED(EventWrapper evt) throws Exception;

	/*
	 * Method to create a new monitoring context instance.
	 * @param evt - the inbound event.
	 * @return - the newly instantiated monitoring context object
	 */
	protected abstract BaseOrderFeasibilityProcess createIE_Resource_SelectionCREATED(EventWrapper evt) throws Exception;


	/**
	 *  Method to trigger any rules which may be pending after the event has been processed
	 */
	protected void triggerKeysIE_Resource_SelectionCREATED(BaseOrderFeasibilityProcess mc, EventWrapper evt) throws OMRuntimeException {
		// by default do nothing.
	}

	/**
	 * Same flow as the Resource_SelectionCREATED handler, using the Invoke_Order_FeasbilityENTRY
	 * query, create and event methods.
	 */
	protected void handleIE_Invoke_Order_FeasbilityENTRY(EventWrapper evt, IEDefinitionProcessingResult ret) 
	throws OMRuntimeException {

		// Method entry trace
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Invoke_Order_FeasbilityENTRY", "Entry");

		Collection<? extends BaseOrderFeasibilityProcess> instances = null;

		try {
			// Correlate the event to an existing monitoring context. 
			instances = queryIE_Invoke_Order_FeasbilityENTRY(evt);
		} catch (Throwable t) {
			// Call the common exception handler.
			CorrelationExecutionInformation executionInformation = 
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Invoke_Order_FeasbilityENTRY", null,
						"OrderFeasibilityProcess_Instance_ID = " +
						"Invoke_Order_FeasbilityENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null); 

			// Query failure: the branch is unknown, so report and stop without adding an instance
			// result.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Invoke_Order_FeasbilityENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}

		// if we got a monitoring context instance back, deliver the event to it
		if (instances != null && instances.size() != 0) {
			// Raise an error if multiple monitoring context instances matched the correlation. 
			if (instances.size() != 1) {

				List<String> contextIds = new ArrayList<>(instances.size());
				for (BaseOrderFeasibilityProcess instance : instances) {
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}

				// Call the common exception handler.
				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Invoke_Order_FeasbilityENTRY",  null,
							"OrderFeasibilityProcess_Instance_ID = " +
							"Invoke_Order_FeasbilityENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							null, null); 
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Invoke_Order_FeasbilityENTRY", "Exit - multiple found - raise exception");			
				return;
			}

			BaseOrderFeasibilityProcess monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// Registered before delivery so failures are recorded against this instance.
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {

				// complete is skipped if this throws.
				monitoringContext.onIE_Invoke_Order_FeasbilityENTRY(evt, mcInstanceProcessingResult);

				// mark complete
				monitoringContext.complete(evt);			

				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Invoke_Order_FeasbilityENTRY", "Exit - one found - delivered");

			} catch (Throwable t) {
				// Call the common exception handler.
				IEExecutionInformation executionInformation = 
					new IEExecutionInformation(mcInstanceExecutionInformation, "Invoke Order FeasbilityENTRY",  "Invoke_Order_FeasbilityENTRY",  "onIE_Invoke_Order_FeasbilityENTRY");

				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);				
			}

		
			// Prevents falling into the create branch after a delivery.
			return;
		}

		// If no instances were found, and if we aren't suppressing instance creation,
		// then create a new instance and deliver the event to the new instance.
		if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
			BaseOrderFeasibilityProcess monitoringContext = null;

			try {

				// On a throw, monitoringContext stays null and the rollback check below decides
				// whether to return early.
				monitoringContext = createIE_Invoke_Order_FeasbilityENTRY(evt);

			} catch (Throwable t) {
				// Call the common exception handler.
				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Invoke_Order_FeasbilityENTRY", null,
							"OrderFeasibilityProcess_Instance_ID = " +
							"Invoke_Order_FeasbilityENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							null, null); 

				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}		

			// set up the context, and deliver the event.
			if (ret.isForceRollback()) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Invoke_Order_FeasbilityENTRY", "Exit: flagged as force rollback");
				return;
			}

			if (monitoringContext != null) {

				// Only the newly created context gets the current event set here.
				monitoringContext.setCurrentEvent(evt);

				MCInstanceExecutionInformation mcInstanceExecutionInformation = 
					new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata()); 
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				ret.addMCInstanceResult(mcInstanceProcessingResult);

				try {
					monitoringContext.onIE_Invoke_Order_FeasbilityENTRY(evt, mcInstanceProcessingResult);					

					monitoringContext.complete(evt);

					// Set only after both the event logic and complete succeed.
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());

					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Invoke_Order_FeasbilityENTRY", "Exit - none found - create-delivered");

				} catch (Throwable t) {
					// Call the common exception handler.
					IEExecutionInformation executionInformation = 
						new IEExecutionInformation(mcInstanceExecutionInformation, "Invoke Order FeasbilityENTRY",  "Invoke_Order_FeasbilityENTRY",  "onIE_Invoke_Order_FeasbilityENTRY");

					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);				
				}

			}

		}
			

		// Method exit trace
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Invoke_Order_FeasbilityENTRY", "Exit - none found");
}

	/*
	 * Method to query the monitor model using the correlation expression 
	 * OrderFeasibilityProcess_Instance_ID = Invoke_Order_FeasbilityENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID
	 */
	protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_Invoke_Order_FeasbilityENTRY(EventWrapper evt) throws Exception;

	/*
	 * Method to create a new monitoring context instance.
	 * @param evt - the inbound event.
	 * @return - the newly instantiated monitoring context object
	 */
	protected abstract BaseOrderFeasibilityProcess createIE_Invoke_Order_FeasbilityENTRY(EventWrapper evt) throws Exception;


	/**
	 *  Method to trigger any rules which may be pending after the event has been processed
	 */
	protected void triggerKeysIE_Invoke_Order_FeasbilityENTRY(BaseOrderFeasibilityProcess mc, EventWrapper evt) throws OMRuntimeException {
		// by default do nothing.
	}

}
