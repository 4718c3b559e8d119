package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/** 
 * 
 * This abstract class provides the template for the Task_Execution MC base bean class implementation.
 **/
public abstract class BaseBeanTask_Execution 
extends BaseMonitoringContext
implements BaseTask_Execution {

	/** Store the name of this class to use for tracing. */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:" + beanCount;

	// ---------------------------------------------------------------------------------------
	// Store the JSR47 logger for this class
	// Note that this class uses the runtime messages resource bundle
	// ---------------------------------------------------------------------------------------
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution",  
	"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	
	/**
	 * Fires the three maps that reset the saved durations, in the fixed order 1901, 1903 and 1905.
	 * Each map is reported against Aux_Empty_Duration and one of Aux_Saved_Working_Duration,
	 * Aux_Saved_Waiting_Duration or Aux_Saved_Total_Duration. Returns TRUE once the gating
	 * condition passes and the maps have been tried. Returns FALSE when the stop flag on ret is
	 * set before or between the maps.
	 */
	public XsBoolean triggerT_Aux_Clear_Saved_Durations(List<SituationReference> situationList,List<SituationReference> terminateList,MCInstanceProcessingResult ret) 
			throws OMRuntimeException 
	{
		// Trace entry
		if (logger.isLoggable(WsLevel.FINER)) {
			// Every trace call is guarded by isLoggable, so the message strings and
			// getInstanceID() are only evaluated when that level is enabled.
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Clear_Saved_Durations(List situationList, List terminateList)" , "Entry: MCIID=" + getInstanceID());
		}
		
		// Declare a default return value for this trigger method.
		// Anytime we stop execution, we will return FALSE
		XsBoolean returnValue = XsBoolean.FALSE; 

		// Determine if we should stop further execution for the currently executing MCI.
		if (ret.isStopFurtherExecution()) {
			// Trace exit since we're not supposed to continue processing this MCI
			if (logger.isLoggable(WsLevel.FINER)) {
				// Returning here means no map of this trigger runs for this instance.
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Clear_Saved_Durations(List situationList, List terminateList)" , "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
			}
			return XsBoolean.FALSE;
		}

		// Execute the gating condition for THIS trigger
		
		if ( evaluteGatingConditionT_Aux_Clear_Saved_Durations().toBoolean()) {
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Clear_Saved_Durations(List situationList, List terminateList)" ,"MCIID="+getInstanceID()+"Firing trigger : [TG] Task_Definition/Task_Execution/Aux_Clear_Saved_Durations");
			}

			
			// The flag is read again after the gating condition, just before the first map runs.
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Clear_Saved_Durations(List situationList, List terminateList)" , "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
				}
				return XsBoolean.FALSE;
			}

			
			
			// Throwable is caught, so Errors as well as exceptions from the map go to the handler
			// and are not rethrown from this block. Whether processing continues is decided only
			// by the stop flag on ret, which is checked next.
			try {
				// Execute the map driven by this trigger
			    fireMapMap_1901(situationList);
				
			} catch (Throwable t) {
				// Handle any runtime exception during the map's execution here.
				MapExecutionInformation executionInformation = new MapExecutionInformation (
						ret.getMcInstanceExecutionInformation(),
						"Aux Saved Working Duration",
				        "Aux_Saved_Working_Duration",
				        "fireMapMap_1901",
				        "Aux_Empty_Duration"
,null						);
				
                       // ret is passed to the handler so the outcome of the failure is recorded
                       // where the following isStopFurtherExecution check reads it.
                       MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
			

			// This check runs between maps, so a stop request raised while handling map 1901 skips
			// 1903 and 1905. Maps that already ran are not undone, yet the method still returns
			// FALSE.
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Clear_Saved_Durations(List situationList, List terminateList)" , "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
				}
				return XsBoolean.FALSE;
			}

			
			
			try {
				// Execute the map driven by this trigger
			    fireMapMap_1903(situationList);
				
			} catch (Throwable t) {
				// Handle any runtime exception during the map's execution here.
				MapExecutionInformation executionInformation = new MapExecutionInformation (
						ret.getMcInstanceExecutionInformation(),
						"Aux Saved Waiting Duration",
				        "Aux_Saved_Waiting_Duration",
				        "fireMapMap_1903",
				        "Aux_Empty_Duration"
,null						);
				
                       MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Clear_Saved_Durations(List situationList, List terminateList)" , "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
				}
				return XsBoolean.FALSE;
			}

			
			
			try {
				// Execute the map driven by this trigger
			    fireMapMap_1905(situationList);
				
			} catch (Throwable t) {
				// Handle any runtime exception during the map's execution here.
				MapExecutionInformation executionInformation = new MapExecutionInformation (
						ret.getMcInstanceExecutionInformation(),
						"Aux Saved Total Duration",
				        "Aux_Saved_Total_Duration",
				        "fireMapMap_1905",
				        "Aux_Empty_Duration"
,null						);
				
                       // No stop check follows the last map. The method returns TRUE even when
                       // handling this map's failure asks to stop.
                       MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
			

			
			// All maps of this trigger were processed, so the trigger fired.
			returnValue = XsBoolean.TRUE;
			
		} // End of if gating condition is true
		else {
			// Gating condition was false so this trigger should NOT fire.
			returnValue = XsBoolean.FALSE;
		}


		// Trace exit
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Clear_Saved_Durations(List situationList, List terminateList)" , "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		
		// TRUE only when the gating condition held and the method was not cut short by a stop
		// request before the last map.
		return returnValue; 
	}
	

	//=======================================================
	// Method to evaluate the gating condition
	//=======================================================
	private XsBoolean evaluteGatingConditionT_Aux_Clear_Saved_Durations() 
	throws OMRuntimeException 
	{
	    // The condition is the constant TRUE, so this trigger fires on every call unless ret
	    // already asks to stop. The catch only takes effect for an expression that can throw: an
	    // OMRuntimeException passes through unchanged, and any other exception is wrapped in one.
	    try { 
		return XsBoolean.TRUE;
	    }
        catch (Exception ex) { 
            if (ex instanceof OMRuntimeException) {  //if it's already an OMRuntimeException, no need to wrap it
                throw (OMRuntimeException) ex; 
            }
            else { // In this case, wrap the generic exception as an OMRuntimeException and throw
                throw new OMRuntimeException (ex); 
            }
        }
	} // .. end of evaluteGatingCondition T_Aux_Clear_Saved_Durations .. 
	
	
	/**
	 * Fires the three maps that save the current durations, in the fixed order 1900, 1902 and
	 * 1904. They are reported against Working_Duration, Waiting_Duration and Total_Duration with
	 * their Aux_Saved_* counterparts. These are the same three Aux_Saved_* targets that
	 * triggerT_Aux_Clear_Saved_Durations resets. Return rules match that method.
	 */
	public XsBoolean triggerT_Aux_Save_Durations(List<SituationReference> situationList,List<SituationReference> terminateList,MCInstanceProcessingResult ret) 
			throws OMRuntimeException 
	{
		// Trace entry
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Durations(List situationList, List terminateList)" , "Entry: MCIID=" + getInstanceID());
		}
		
		// Declare a default return value for this trigger method.
		// Anytime we stop execution, we will return FALSE
		XsBoolean returnValue = XsBoolean.FALSE; 

		// Determine if we should stop further execution for the currently executing MCI.
		if (ret.isStopFurtherExecution()) {
			// Trace exit since we're not supposed to continue processing this MCI
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Durations(List situationList, List terminateList)" , "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
			}
			return XsBoolean.FALSE;
		}

		// Execute the gating condition for THIS trigger
		
		if ( evaluteGatingConditionT_Aux_Save_Durations().toBoolean()) {
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Save_Durations(List situationList, List terminateList)" ,"MCIID="+getInstanceID()+"Firing trigger : [TG] Task_Definition/Task_Execution/Aux_Save_Durations");
			}

			
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Durations(List situationList, List terminateList)" , "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
				}
				return XsBoolean.FALSE;
			}

			
			
			try {
				// Execute the map driven by this trigger
			    fireMapMap_1900(situationList);
				
			} catch (Throwable t) {
				// Handle any runtime exception during the map's execution here.
				MapExecutionInformation executionInformation = new MapExecutionInformation (
						ret.getMcInstanceExecutionInformation(),
						"Aux Saved Working Duration",
				        "Aux_Saved_Working_Duration",
				        "fireMapMap_1900",
				        "Working_Duration"
,null						);
				
                       MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
			

			// A stop request raised while handling map 1900 prevents maps 1902 and 1904 from
			// running, and FALSE is returned.
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Durations(List situationList, List terminateList)" , "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
				}
				return XsBoolean.FALSE;
			}

			
			
			try {
				// Execute the map driven by this trigger
			    fireMapMap_1902(situationList);
				
			} catch (Throwable t) {
				// Handle any runtime exception during the map's execution here.
				MapExecutionInformation executionInformation = new MapExecutionInformation (
						ret.getMcInstanceExecutionInformation(),
						"Aux Saved Waiting Duration",
				        "Aux_Saved_Waiting_Duration",
				        "fireMapMap_1902",
				        "Waiting_Duration"
,null						);
				
                       MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Durations(List situationList, List terminateList)" , "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
				}
				return XsBoolean.FALSE;
			}

			
			
			try {
				// Execute the map driven by this trigger
			    fireMapMap_1904(situationList);
				
			} catch (Throwable t) {
				// Handle any runtime exception during the map's execution here.
				MapExecutionInformation executionInformation = new MapExecutionInformation (
						ret.getMcInstanceExecutionInformation(),
						"Aux Saved Total Duration",
				        "Aux_Saved_Total_Duration",
				        "fireMapMap_1904",
				        "Total_Duration"
,null						);
				
                       // As with the clear trigger, no stop check follows map 1904. A failure here
                       // still yields TRUE.
                       MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
			

			
			// All maps of this trigger were processed, so the trigger fired.
			returnValue = XsBoolean.TRUE;
			
		} // End of if gating condition is true
		else {
			// Gating condition was false so this trigger should NOT fire.
			returnValue = XsBoolean.FALSE;
		}


		// Trace exit
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Durations(List situationList, List terminateList)" , "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		
		return returnValue; 
	}
	

	//=======================================================
	// Method to evaluate the gating condition
	//=======================================================
	private XsBoolean evaluteGatingConditionT_Aux_Save_Durations() 
	throws OMRuntimeException 
	{
	    // Same constant condition and exception wrapping as the clear trigger's gating method.
	    try { 
		return XsBoolean.TRUE;
	    }
        catch (Exception ex) { 
            if (ex instanceof OMRuntimeException) {  //if it's already an OMRuntimeException, no need to wrap it
                throw (OMRuntimeException) ex; 
            }
            else { // In this case, wrap the generic exception as an OMRuntimeException and throw
                throw new OMRuntimeException (ex); 
            }
        }
	} // .. end of evaluteGatingCondition T_Aux_Save_Durations .. 
	
	

} // End of class BaseBeanTask_Execution
