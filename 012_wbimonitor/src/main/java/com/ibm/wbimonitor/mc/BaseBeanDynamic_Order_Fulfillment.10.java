/*
 * Runs one monitoring context's exit triggers, its termination and its instance metadata. An
 * incoming situation ID is dispatched by triggerSituation to the matching trigger method. Each of
 * the three trigger methods shown checks the shared MCInstanceProcessingResult for a stop flag,
 * evaluates a gating condition and then fires a single map. Failures from maps, triggers and
 * stopwatch termination are caught and passed to MCExceptionHandler together with a description of
 * what failed, so the outcome is recorded in the same result object the caller holds. terminate
 * stops timers first, then stamps a termination time and flags the instance for deletion.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base for the context; map methods, the other trigger methods and persistence helpers
 * such as getPersistentInstanceID are called here but supplied by the superclass or a subclass.
 */
public abstract class BaseBeanDynamic_Order_Fulfillment extends com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext implements com.ibm.wbimonitor.mc.BaseDynamic_Order_Fulfillment 
{
	/**
	 * Returns TRUE when the gating condition passes, even if the map then throws. It returns FALSE
	 * when execution was stopped or the condition is false. terminateList is accepted to match the
	 * shared trigger signature but is not read here.
	 */
	public XsBoolean triggerT_Decompose_Service_Orders_Process_Exit_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret ) throws OMRuntimeException{
		final String METHOD = "triggerT_Decompose_Service_Orders_Process_Exit_Trigger(List situationList, List terminateList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
		}

		// FALSE is the default, so every early return and the else branch report that the trigger
		// did not fire.
		XsBoolean returnValue = XsBoolean.FALSE;
		
		// An earlier step that set the stop flag on the shared result makes this trigger a no-op
		// without evaluating anything.
		if(ret.isStopFurtherExecution()){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}

		// The gating method returns TRUE unconditionally, so in practice the trigger fires
		// whenever execution has not been stopped.
		if(evaluteGatingConditionT_Decompose_Service_Orders_Process_Exit_Trigger().toBoolean()){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID="+getInstanceID()+"Firing trigger : [TG] Dynamic_Order_Fulfillment/Decompose_Service_Orders_Process_Exit_Trigger");
			}					
			// The flag is checked again immediately before the map, so no map runs once the flag
			// is set.
			if(ret.isStopFurtherExecution()){
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			try{
				// Passes situationList to the map; judging by the name, situations raised while
				// the map runs are added to that list.
				fireMapMap_88(situationList);
	
			}catch(Throwable t){
				// The descriptive strings name the target metric and the map method, so a logged
				// failure can be traced back to map 88.
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Product Order Status", "Product_Order_Status","fireMapMap_88", "'ServiceOrders'", null);
				com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			// Runs after the catch as well, so a failed map still yields TRUE; callers cannot use
			// the return value to detect map failure and must inspect ret instead.
			returnValue = XsBoolean.TRUE;
		}else{
			returnValue = XsBoolean.FALSE;
	
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		
		return returnValue;
	}



	/**
	 * Any non-OMRuntimeException is wrapped so that callers only ever need to handle
	 * OMRuntimeException, while an OMRuntimeException is rethrown unchanged to keep its own
	 * details.
	 */
	private XsBoolean evaluteGatingConditionT_Decompose_Service_Orders_Process_Exit_Trigger() throws OMRuntimeException {
		try{ 
			return XsBoolean.TRUE;
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
	}


	/**
	 * Same sequence as the service-orders trigger, but fires map 89 and labels any failure with
	 * 'ResourceOrders'.
	 */
	public XsBoolean triggerT_Decompose_Resource_Orders_Process_Exit_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret ) throws OMRuntimeException{
		final String METHOD = "triggerT_Decompose_Resource_Orders_Process_Exit_Trigger(List situationList, List terminateList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
		}

		XsBoolean returnValue = XsBoolean.FALSE;
		
		if(ret.isStopFurtherExecution()){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}

		if(evaluteGatingConditionT_Decompose_Resource_Orders_Process_Exit_Trigger().toBoolean()){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID="+getInstanceID()+"Firing trigger : [TG] Dynamic_Order_Fulfillment/Decompose_Resource_Orders_Process_Exit_Trigger");
			}					
			if(ret.isStopFurtherExecution()){
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			try{
				fireMapMap_89(situationList);
	
			}catch(Throwable t){
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Product Order Status", "Product_Order_Status","fireMapMap_89", "'ResourceOrders'", null);
				com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			returnValue = XsBoolean.TRUE;
		}else{
			returnValue = XsBoolean.FALSE;
	
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		
		return returnValue;
	}



	/**
	 * Gating condition for the resource-orders trigger; it returns TRUE, following the same
	 * wrapping rule as the other gating methods.
	 */
	private XsBoolean evaluteGatingConditionT_Decompose_Resource_Orders_Process_Exit_Trigger() throws OMRuntimeException {
		try{ 
			return XsBoolean.TRUE;
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
	}


	/**
	 * Same sequence again, firing map 90 and labelling failures 'Close'.
	 */
	public XsBoolean triggerT_Close_Customer_Order_Process_Exit_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret ) throws OMRuntimeException{
		final String METHOD = "triggerT_Close_Customer_Order_Process_Exit_Trigger(List situationList, List terminateList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
		}

		XsBoolean returnValue = XsBoolean.FALSE;
		
		if(ret.isStopFurtherExecution()){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}

		if(evaluteGatingConditionT_Close_Customer_Order_Process_Exit_Trigger().toBoolean()){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID="+getInstanceID()+"Firing trigger : [TG] Dynamic_Order_Fulfillment/Close_Customer_Order_Process_Exit_Trigger");
			}					
			if(ret.isStopFurtherExecution()){
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			try{
				fireMapMap_90(situationList);
	
			}catch(Throwable t){
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Product Order Status", "Product_Order_Status","fireMapMap_90", "'Close'", null);
				com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			returnValue = XsBoolean.TRUE;
		}else{
			returnValue = XsBoolean.FALSE;
	
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		
		return returnValue;
	}



	/**
	 * Gating condition for the close trigger; it also returns TRUE.
	 */
	private XsBoolean evaluteGatingConditionT_Close_Customer_Order_Process_Exit_Trigger() throws OMRuntimeException {
		try{ 
			return XsBoolean.TRUE;
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
	}


	/**
	 * Delegates to updateMonitoringContext. The int result is only logged at FINEST and is not
	 * returned, so callers cannot see it.
	 */
	public void complete(EventWrapper event) throws OMRuntimeException {
		final String METHOD = "complete()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		int result = updateMonitoringContext(event);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
		}

	}
	/**
	 * The order matters: timers stop first, then the termination time is set, then the deletion
	 * flag, and finally ret is marked terminated so the caller sees the instance ended.
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "terminate";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
		}
		terminateTimers(ret);
		XsDateTime currentTime = null;
		// Prefers the creation time of the event being processed, so the termination time matches
		// the event rather than the processing moment. If reading it throws, for example because
		// currentEvent is null, the current time is used instead.
		try{
			currentTime = new XsDateTime(currentEvent.getCreationTime());
	    }catch(Exception e){
	    	currentTime = new XsDateTime();
	    }
		setTerminationTime(currentTime);
		// mark the MC as ready for deletion
		setIsReadyForDeletionWrapperToTrue();
		// This is set even if timer termination failed, because terminateTimers reports stopwatch
		// errors through ret instead of throwing them.
		ret.setTerminated(true);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID());
		}

	}
	/**
	 * A failure stopping the stopwatch is reported with the TERMINATE action. Because it does not
	 * propagate, the rest of terminate still runs.
	 */
	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
		
	     try{
            terminateSW_Order_Handling_Completion_Duration();
         }catch(Throwable t){
     	StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
     		   ret.getMcInstanceExecutionInformation(), 
     		   "Order Handling Completion Duration",
     		   "Order_Handling_Completion_Duration",
     		   "terminateSW_Order_Handling_Completion_Duration", 
     		   "TERMINATE");
     	com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger,
				LOGGER_NAME);
         }

	}

	/**
	 * Dispatches by situationID: 0 to 5 each select one exit trigger, and any other value falls
	 * through to default and does nothing. The stop flag is checked before each call, so a stopped
	 * result skips the trigger entirely and also skips the exception wrapping.
	 */
	public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret ) throws OMRuntimeException {
		switch(situationID){
			case 0:
				if(ret.isStopFurtherExecution()){
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_PRODUCT_DECOMPOSITION_PROCESS_EXIT_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return;
				}
				// Wraps the whole trigger call, so anything the trigger lets escape, including an
				// OMRuntimeException from its gating condition, is reported as a trigger failure
				// instead of being thrown to the caller of triggerSituation.
				try{
					triggerT_Product_Decomposition_Process_Exit_Trigger(situationList, terminateList, ret);
					}catch(Throwable t){
				// The display name, identifier and method name recorded here must match the
				// trigger invoked in this case; otherwise a failure would be attributed to the
				// wrong trigger.
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Product Decomposition Process Exit Trigger", "Product_Decomposition_Process_Exit_Trigger", "triggerT_Product_Decomposition_Process_Exit_Trigger", null);
				com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret,
						getCurrentEvent(), logger, LOGGER_NAME);
				}
				break;
			case 1:
				if(ret.isStopFurtherExecution()){
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_CUSTOMER_PRODUCT_ORDER_REQUEST_PROCESS_EXIT_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return;
				}
				try{
					triggerT_Customer_Product_Order_Request_Process_Exit_Trigger(situationList, terminateList, ret);
					}catch(Throwable t){
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Customer Product Order Request Process Exit Trigger", "Customer_Product_Order_Request_Process_Exit_Trigger", "triggerT_Customer_Product_Order_Request_Process_Exit_Trigger", null);
				com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret,
						getCurrentEvent(), logger, LOGGER_NAME);
				}
				break;
			case 2:
				if(ret.isStopFurtherExecution()){
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_INITIATE_COMMERCIAL_FEASIBILITY_PROCESS_EXIT_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return;
				}
				try{
					triggerT_Initiate_Commercial_Feasibility_Process_Exit_Trigger(situationList, terminateList, ret);
					}catch(Throwable t){
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Initiate Commercial Feasibility Process Exit Trigger", "Initiate_Commercial_Feasibility_Process_Exit_Trigger", "triggerT_Initiate_Commercial_Feasibility_Process_Exit_Trigger", null);
				com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret,
						getCurrentEvent(), logger, LOGGER_NAME);
				}
				break;
			case 3:
				if(ret.isStopFurtherExecution()){
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_DECOMPOSE_SERVICE_ORDERS_PROCESS_EXIT_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return;
				}
				try{
					// The trigger's boolean result is discarded here; only side effects on
					// situationList and ret reach the caller.
					triggerT_Decompose_Service_Orders_Process_Exit_Trigger(situationList, terminateList, ret);
					}catch(Throwable t){
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Decompose Service Orders Process Exit Trigger", "Decompose_Service_Orders_Process_Exit_Trigger", "triggerT_Decompose_Service_Orders_Process_Exit_Trigger", null);
				com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret,
						getCurrentEvent(), logger, LOGGER_NAME);
				}
				break;
			case 4:
				if(ret.isStopFurtherExecution()){
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_DECOMPOSE_RESOURCE_ORDERS_PROCESS_EXIT_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return;
				}
				try{
					triggerT_Decompose_Resource_Orders_Process_Exit_Trigger(situationList, terminateList, ret);
					}catch(Throwable t){
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Decompose Resource Orders Process Exit Trigger", "Decompose_Resource_Orders_Process_Exit_Trigger", "triggerT_Decompose_Resource_Orders_Process_Exit_Trigger", null);
				com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret,
						getCurrentEvent(), logger, LOGGER_NAME);
				}
				break;
			case 5:
				if(ret.isStopFurtherExecution()){
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_CLOSE_CUSTOMER_ORDER_PROCESS_EXIT_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return;
				}
				try{
					triggerT_Close_Customer_Order_Process_Exit_Trigger(situationList, terminateList, ret);
					}catch(Throwable t){
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Close Customer Order Process Exit Trigger", "Close_Customer_Order_Process_Exit_Trigger", "triggerT_Close_Customer_Order_Process_Exit_Trigger", null);
				com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret,
						getCurrentEvent(), logger, LOGGER_NAME);
				}
				break;
			// Unknown IDs, including negative ones, are ignored silently with no log entry and no
			// change to ret.
			default:
				break;
		}
	}


    /**
	 * Returns the configuration of this monitoring context.
	 * 
	 * @return <code>Config</code> instance of this MC.
	 */
    public com.ibm.wbimonitor.server.common.Config getConfig() 
    {
      return CONFIG;
    }
	/**
	 * Passed to every MCExceptionHandler call through getConfig, so those handlers use this
	 * instance's configuration.
	 */
	private final Config CONFIG;
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle
	 * used for its localized messages.
	 */
	private static Logger logger = Logger.getLogger(new StringBuilder(
			"com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935").append(".mc.BaseBeanDynamic_Order_Fulfillment").toString(),
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Appends the inherited beanCount to the logger name, so log entries from different beans
	 * sharing the static logger can be told apart.
	 */
	private String LOGGER_NAME = logger.getName() + ":" + beanCount;	
	// Metadata setup
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata(
			"Dynamic Order Fulfillment",  "Dynamic_Order_Fulfillment", true, "DYNAMICORDERFULFILLMENTMM", "DCL_DYNMCRDRFLF_20100324113935");
	 /**
	  * Refreshes the stored instance ID on every call before returning the same shared object, so
	  * callers see the current persistent ID, and any caller's changes to the object persist for
	  * later calls.
	  */
	 public StaticMCInstanceMetadata getStaticMCInstanceMetadata(){
		 staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}
 	/**
 	 * Converts the numeric persistent ID to a decimal string; the log messages and
 	 * getFrameworkInstanceID use this form.
 	 */
 	public String getInstanceID() {
		return Long.toString(getPersistentInstanceID());
	}
  	/**
  	 * Same value as getInstanceID, so the framework and the logs identify the instance by the same
  	 * ID.
  	 */
  	public String getFrameworkInstanceID() {
		return getInstanceID();
	} 
	/**
	 * Returns the same prefix the logger name is built from, so prefix-based lookups align with
	 * this class's logger.
	 */
	public String getLoggerPrefix(){
		return "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935";
	}

}
