/*
 * Abstract monitoring-context base that keeps one non-accumulating stopwatch and three event
 * triggers for an order-fulfillment model. Each trigger method runs the same pipeline: it checks
 * the shared MCInstanceProcessingResult for a stop request, evaluates its gating condition, then
 * calls one or more fireMapMap_ methods in a fixed order, passing each the situation list. A
 * Throwable from any map is caught and handed to MCExceptionHandler together with the result
 * object, so one failing map does not abort the trigger. Before each later map the stop flag is
 * checked again. The stopwatch methods read and write the last-started time and the accumulated
 * duration through accessors defined elsewhere.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Declared abstract because the fireMapMap_ methods, the stopwatch accessors and stopSW_ are
 * called here but defined outside this class.
 */
public abstract class BaseBeanDynamic_Order_Fulfillment extends BaseMonitoringContext implements BaseDynamic_Order_Fulfillment {

	// Unique logger name for each bean
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseBeanDynamic_Order_Fulfillment:"+beanCount;
	
	/**
	 * Shared by every instance and bound to the runtimeMessages resource bundle, while each logp
	 * call passes the per-instance LOGGER_NAME (the class name plus beanCount) as the source
	 * class, so log lines can be told apart by bean.
	 */
	private static Logger logger =  Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseBeanDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Resets the stopwatch to zero elapsed time; if it is running, it keeps running but restarts
	 * from the current event's creation time.
	 */
	public void resetSW_Order_Handling_Completion_Duration() throws OMRuntimeException  {
		// The accumulated part is cleared on every call, whether or not the stopwatch is running.
		setAccumulatedSW_Order_Handling_Completion_Duration(XsDuration.ZERO);
		// A last-started time later than XsDateTime.ZERO is treated as running, and only then is
		// the start time moved.
		if (getLastStartedSW_Order_Handling_Completion_Duration().greaterThan(XsDateTime.ZERO).toBoolean()) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch is being reset.");
			}
			// Start time to record, computed from the event below or from the server clock if that
			// fails.
			XsDateTime currentTime = null;
			try {
				// The creation time of the event being processed becomes the new start, so elapsed
				// time is measured in event time rather than processing time.
				currentTime = new XsDateTime(currentEvent.getCreationTime());
				// A creation time without a zone is put into a zero offset before use, so 10:05
				// with no zone is stored as 10:05 UTC.
				if (!currentTime.isTimezoned().toBoolean()) {
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if(logger.isLoggable(WsLevel.FINER)){
						logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Order_Handling_Completion_Duration", "WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] Dynamic_Order_Fulfillment/Order_Handling_Completion_Duration.");
					}
				}
			} catch (Exception e) {
				// If reading or converting the event time throws anything, the no-argument
				// XsDateTime is used instead, which the log message describes as the local server
				// time.
				currentTime = new XsDateTime();
				if(logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Order_Handling_Completion_Duration", "WARNING: Reverted to local (server) time to reset stopwatch [SW] Dynamic_Order_Fulfillment/Order_Handling_Completion_Duration.");
				}
			}
			// Only the start time changes here; the accumulated value was already zeroed above.
			setLastStartedSW_Order_Handling_Completion_Duration(currentTime);
		}
		else {
			// Stopwatch not running: zeroing the accumulated value was all the reset needed, so no
			// start time is written.
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch is already reset.");
			}
		}
	}
	/**
	 * Terminating this stopwatch only logs and delegates to
	 * stopSW_Order_Handling_Completion_Duration, so it behaves exactly like a stop.
	 */
	public void terminateSW_Order_Handling_Completion_Duration() throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminateSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch is being terminated.");
		}
		this.stopSW_Order_Handling_Completion_Duration();
	}
	/**
	 * Fires one map when the gate passes. Returns TRUE if the gate passed and the stop flag was
	 * not set before the map ran, even when the map itself threw; returns FALSE on an early stop
	 * or a false gate. terminateList is not read here.
	 */
	public XsBoolean triggerT_Product_Decomposition_Process_Exit_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList,MCInstanceProcessingResult ret) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Product_Decomposition_Process_Exit_Trigger(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
		}
		// Initialize return value.
		XsBoolean returnValue = XsBoolean.FALSE;
		// An earlier step may already have asked to stop processing this instance, and in that
		// case nothing in this trigger runs.
		if (ret.isStopFurtherExecution()) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Product_Decomposition_Process_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}

		// The gating method always returns TRUE, so any call that gets past the stop check fires
		// the map.
		if (evaluteGatingConditionT_Product_Decomposition_Process_Exit_Trigger().toBoolean()) {
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Product_Decomposition_Process_Exit_Trigger(List situationList, List terminateList)", "MCIID="+getInstanceID()+"Firing trigger : [TG] Dynamic_Order_Fulfillment/Product_Decomposition_Process_Exit_Trigger");
			}
			// This repeats the entry check after evaluating the gate, and it keeps the same order
			// that the multi-map trigger uses before each of its maps.
			if (ret.isStopFurtherExecution()) {
				if(logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Product_Decomposition_Process_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}

			// The map failure record names target Product_Order_Status and the literal expression
			// 'InProgress'.
			try {
				fireMapMap_87(situationList);
			} catch (Throwable t) {
				// Map execution failed.
				
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(), "Product Order Status", "Product_Order_Status", "fireMapMap_87", "'InProgress'", null);
				
				// The handler receives the result object, the current event and the config; what
				// it decides is recorded in ret, which later stop checks read.
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			// Set even after a caught map failure, so TRUE means the trigger fired, not that the
			// map succeeded.
			returnValue = XsBoolean.TRUE;
		}
		else {
			// Gating condition evaluates to false. We do not process this event.
			returnValue = XsBoolean.FALSE;
		}
		
		// One exit log covers both the fired and the not-fired outcome.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Product_Decomposition_Process_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
		}
		return returnValue;
	}

	// Gating Condition
	private XsBoolean evaluteGatingConditionT_Product_Decomposition_Process_Exit_Trigger() throws OMRuntimeException {
		// The condition is the constant TRUE. The try/catch is the common wrapper that lets only
		// OMRuntimeException escape.
		try {
			return XsBoolean.TRUE;
		}
		catch (Exception e) {
			// An OMRuntimeException is rethrown as it is so that it is not wrapped twice.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			// Any other exception is wrapped so callers only have to handle OMRuntimeException.
			throw new OMRuntimeException(e);
		}
	}
	/**
	 * Runs six maps in a fixed order: 82, 83, 84, 85, 91, 92. It returns TRUE once the gate passes
	 * and the stop flag stays clear between maps, even if some maps threw.
	 */
	public XsBoolean triggerT_Customer_Product_Order_Request_Process_Exit_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList,MCInstanceProcessingResult ret) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Customer_Product_Order_Request_Process_Exit_Trigger(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
		}
		// Initialize return value.
		XsBoolean returnValue = XsBoolean.FALSE;
		// Same early exit as the other triggers: if a stop is already requested, no map runs and
		// FALSE is returned.
		if (ret.isStopFurtherExecution()) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Customer_Product_Order_Request_Process_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}

		// The gate is constant TRUE, so the six maps run whenever processing has not been stopped.
		if (evaluteGatingConditionT_Customer_Product_Order_Request_Process_Exit_Trigger().toBoolean()) {
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Customer_Product_Order_Request_Process_Exit_Trigger(List situationList, List terminateList)", "MCIID="+getInstanceID()+"Firing trigger : [TG] Dynamic_Order_Fulfillment/Customer_Product_Order_Request_Process_Exit_Trigger");
			}
			if (ret.isStopFurtherExecution()) {
				if(logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Customer_Product_Order_Request_Process_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			// The failure record for map 82 names the request's productOrder InteractionDate as
			// the source expression.
			try {
				fireMapMap_82(situationList);
			} catch (Throwable t) {
				// Map execution failed.
				
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(), "Order Requested date", "Order_Requested_date", "fireMapMap_82", "Customer_Product_Order_RequestEXIT/productOrder/InteractionDate ", null);
				
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			// A stop check sits between each pair of maps. For example, if the handling of a
			// failure in map 82 sets the stop flag, maps 83 to 92 are skipped and FALSE is
			// returned.
			if (ret.isStopFurtherExecution()) {
				if(logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Customer_Product_Order_Request_Process_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}

			// The failure record for map 83 names the productOrder Specification Name as its
			// expression.
			try {
				fireMapMap_83(situationList);
			} catch (Throwable t) {
				// Map execution failed.
				
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(), "Product Type", "Product_Type", "fireMapMap_83", "Customer_Product_Order_RequestEXIT/productOrder/Specification/Name ", null);
				
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			if (ret.isStopFurtherExecution()) {
				if(logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Customer_Product_Order_Request_Process_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}

			// Map 84 has an expression that indexes CharacteristicValue[11] of the first
			// PartyRole's Party.
			try {
				fireMapMap_84(situationList);
			} catch (Throwable t) {
				// Map execution failed.
				
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(), "State", "State", "fireMapMap_84", "Customer_Product_Order_RequestEXIT/productOrder/PartyRole[1]/Party/CharacteristicValue[11]/Value[1] ", null);
				
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution()) {
				if(logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Customer_Product_Order_Request_Process_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}

			// Map 85's recorded expression is the literal 'Open'.
			try {
				fireMapMap_85(situationList);
			} catch (Throwable t) {
				// Map execution failed.
				
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(), "Product Order Status", "Product_Order_Status", "fireMapMap_85", "'Open'", null);
				
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			if (ret.isStopFurtherExecution()) {
				if(logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Customer_Product_Order_Request_Process_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			// Map 91 has an expression that reads CharacteristicValue[2] of the same party.
			try {
				fireMapMap_91(situationList);
			} catch (Throwable t) {
				// Map execution failed.
				
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(), "Customer Name", "Customer_Name", "fireMapMap_91", "Customer_Product_Order_RequestEXIT/productOrder/PartyRole[1]/Party/CharacteristicValue[2]/Value[1] ", null);
				
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			if (ret.isStopFurtherExecution()) {
				if(logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Customer_Product_Order_Request_Process_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}

			// No stop check follows this last map, so a failure here still ends with a TRUE
			// return.
			try {
				fireMapMap_92(situationList);
			} catch (Throwable t) {
				// Map execution failed.
				
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(), "Customer Id", "Customer_Id", "fireMapMap_92", "Customer_Product_Order_RequestEXIT/productOrder/PartyRole[1]/Party/Id ", null);
				
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			// Reached only when none of the stop checks returned early.
			returnValue = XsBoolean.TRUE;
		}
		else {
			// Gating condition evaluates to false. We do not process this event.
			returnValue = XsBoolean.FALSE;
		}
		
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Customer_Product_Order_Request_Process_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
		}
		return returnValue;
	}

	// Gating Condition
	private XsBoolean evaluteGatingConditionT_Customer_Product_Order_Request_Process_Exit_Trigger() throws OMRuntimeException {
		try {
			return XsBoolean.TRUE;
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
	}
	/**
	 * A single-map trigger with the same shape as the Product_Decomposition trigger. The failure
	 * record for its map names Product_Order_Status and the literal 'CreditCheck'.
	 */
	public XsBoolean triggerT_Initiate_Commercial_Feasibility_Process_Exit_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList,MCInstanceProcessingResult ret) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Initiate_Commercial_Feasibility_Process_Exit_Trigger(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
		}
		// Initialize return value.
		XsBoolean returnValue = XsBoolean.FALSE;
		if (ret.isStopFurtherExecution()) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Initiate_Commercial_Feasibility_Process_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}

		// The gate is constant TRUE, so only the stop flag can keep map 86 from running.
		if (evaluteGatingConditionT_Initiate_Commercial_Feasibility_Process_Exit_Trigger().toBoolean()) {
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Initiate_Commercial_Feasibility_Process_Exit_Trigger(List situationList, List terminateList)", "MCIID="+getInstanceID()+"Firing trigger : [TG] Dynamic_Order_Fulfillment/Initiate_Commercial_Feasibility_Process_Exit_Trigger");
			}
			if (ret.isStopFurtherExecution()) {
				if(logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Initiate_Commercial_Feasibility_Process_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			// A Throwable is caught here, not just an Exception, so errors thrown by the map also
			// go to the handler instead of leaving the trigger.
			try {
				fireMapMap_86(situationList);
			} catch (Throwable t) {
				// Map execution failed.
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(), "Product Order Status", "Product_Order_Status", "fireMapMap_86", "'CreditCheck'", null);
				
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			// TRUE once map 86 has been attempted, whether it succeeded or its failure was
			// handled.
			returnValue = XsBoolean.TRUE;
		}
		else {
			// Gating condition evaluates to false. We do not process this event.
			returnValue = XsBoolean.FALSE;
		}
		
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Initiate_Commercial_Feasibility_Process_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
		}
		return returnValue;
	}

	// Gating Condition
	private XsBoolean evaluteGatingConditionT_Initiate_Commercial_Feasibility_Process_Exit_Trigger() throws OMRuntimeException {
		// Like the other gates, this condition is always TRUE, and the catch only wraps any
		// non-OMRuntimeException into OMRuntimeException.
		try {
			return XsBoolean.TRUE;
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
	}
}
