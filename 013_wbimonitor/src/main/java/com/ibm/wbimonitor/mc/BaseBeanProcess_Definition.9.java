/*
 * Models one process-definition monitoring context that turns trigger checks into actions.
 * triggerT_Inactive adds this context to the caller's termination list. triggerT_Aux_Never runs a
 * fixed sequence of maps: an empty-duration default, then averages, standard deviations and their
 * xs:string forms. Both methods return FALSE at once when the shared MCInstanceProcessingResult
 * already asks to stop execution. Inactive is edge-triggered: it keeps its last evaluation through
 * getLastEvaluationT_Inactive/setLastEvaluationT_Inactive and fires only when that value turns
 * from false to true.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract, so the map bodies (fireMapMap_*), the stored trigger state and
 * getSW_Time_Since_Last_Active come from a subclass or from BaseMonitoringContext; this class only
 * orders and guards the calls.
 */
public abstract class BaseBeanProcess_Definition
extends BaseMonitoringContext
implements BaseProcess_Definition 
{

	/**
	 * Per-instance source name passed to every logp call; it appends the inherited beanCount, so
	 * the source name in the log varies with that value.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Definition:" + beanCount;
	/**
	 * One shared logger for all instances, bound to the runtimeMessages resource bundle; each log
	 * call is guarded by isLoggable so the message strings are built only when that level is
	 * enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Definition", "com.ibm.wbimonitor.server.common.runtimeMessages");

        /**
         * Trigger [TG] Process_Definition/Inactive; adds a termination reference when it fires.
         * @return true if the trigger fired.
         */
        public XsBoolean triggerT_Inactive(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Inactive(List situationList, List terminateList)", "Entry: MCIID=" + this.getInstanceID());
		}
		// Default answer is "not fired"; only the branch where the gating condition holds changes
		// it to TRUE.
		XsBoolean returnValue = XsBoolean.FALSE;
		
		// When an earlier step has set the stop flag, the method returns before evaluating the
		// gating condition, so the stored last evaluation is not updated on this call and a
		// pending false-to-true change is seen on a later call instead.
		if ( ret.isStopFurtherExecution() ) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Inactive(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID()
									+ "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		
		// The gating condition is true only on the call where the comparison first turns true, so
		// a context that stays past the limit is added to the termination list once, not on every
		// event.
		if ( this.evaluteGatingConditionT_Inactive().toBoolean() ) {
			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Inactive(List situationList, List terminateList)",
										"MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Process_Definition/Inactive");
			}
			// The reference wraps both this context and ret; the caller reads terminateList and
			// situationList after the triggers have run, and this trigger only adds to
			// terminateList.
			terminateList.add(new SituationReference(this, ret));
			returnValue=XsBoolean.TRUE;
		} else {
			returnValue=XsBoolean.FALSE;
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Inactive(List situationList, List terminateList)",
								"Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);
		}
		return returnValue;
	}
	
	/**
	 * Edge detector for the Inactive trigger. Example: stored FALSE and current TRUE stores TRUE
	 * and returns TRUE; the next call with current TRUE matches the stored TRUE and returns FALSE;
	 * a later current FALSE stores FALSE and returns FALSE, which re-arms the trigger.
	 */
	private XsBoolean evaluteGatingConditionT_Inactive() throws OMRuntimeException {
		try {
			// The stored value is dereferenced by toBoolean below, so it must be non-null whenever
			// this method runs.
			XsBoolean previousEvaluation = this.getLastEvaluationT_Inactive();
			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Inactive()", "previousEvaluation is " + previousEvaluation);
                        }
			// Compares the elapsed time since the context was last active with a model constant
			// using XPath general comparison (greater than), then converts the result to an
			// XsBoolean with fn:boolean.
			XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getSW_Time_Since_Last_Active(),Constants.constant166));
			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Inactive()", "currentEvaluation is " + currentEvaluation);
			}
			// A null current result leaves the stored state unchanged and falls through to FALSE;
			// only an actual change of value is written back.
			if ( currentEvaluation != null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean() ) {
				if ( logger.isLoggable(WsLevel.FINEST) ) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Inactive()", "setting previousEvaluation to " + currentEvaluation);
				}
				// Stored before returning so the next call compares against the new value; moving
				// this write below the return would leave the trigger firing on every call while
				// the condition holds.
				setLastEvaluationT_Inactive(currentEvaluation);
				if ( currentEvaluation.toBoolean() == true ) {
					return XsBoolean.TRUE;
				}
			} // end if we've changed state
			// Covers both "no change" and "changed to false".
			return XsBoolean.FALSE;
		} catch (Exception e) {
			// Every failure leaves this method as an OMRuntimeException: ones already of that type
			// pass through unchanged, and any other Exception is wrapped.
			if ( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
	}
	
    /**
     * Trigger [TG] Process_Definition/Aux_Never; runs the dependent maps in order when it fires.
     * @return true if the trigger fired.
     */
    public XsBoolean triggerT_Aux_Never(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Entry: MCIID=" + this.getInstanceID());
		}
		XsBoolean returnValue = XsBoolean.FALSE;
		
		// Same early exit as triggerT_Inactive: with the stop flag set, neither the gating
		// condition nor any map runs and FALSE is returned.
		if ( ret.isStopFurtherExecution() ) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID()
									+ "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		
		// When the condition holds, the maps below run in a fixed order; each is followed by a
		// fresh stop check, because a map or the exception handler may set the stop flag on ret.
		if ( this.evaluteGatingConditionT_Aux_Never().toBoolean() ) {
			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)",
										"MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Process_Definition/Aux_Never");
			}
			
			// map failures are handed to the exception handler and not rethrown
		
			if ( ret.isStopFurtherExecution() ) {
				// Returning here reports the trigger as not fired even though its gating condition
				// held; the same applies to every mid-sequence return below, so maps already run
				// keep their effects while the result is FALSE.
				if ( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID()
										+ "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			} // end if we're supposed to stop execution
			// execute map 1531 "Aux Empty Duration"
			try {
			// Runs first because the recorded expressions of the average and standard-deviation
			// maps fall back to Aux_Empty_Duration, the value this map targets.
			this.fireMapMap_1531(situationList);
			} catch (Throwable t) {
				// The map's display name, target identifier, method name and expression text are
				// packed with the instance's execution information, so the handler can report
				// which map failed.
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"Aux Empty Duration", "Aux_Empty_Duration", "fireMapMap_1531", "xs:dayTimeDuration(\"PT0S\")", null);
				// Any Throwable, Errors included, is passed to the handler and not rethrown;
				// whether the later maps still run depends only on ret.isStopFurtherExecution()
				// after the handler returns.
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			// check again whether we should stop
			if ( ret.isStopFurtherExecution() ) {
				if ( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID()
										+ "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			} // end if we're supposed to stop execution
			// execute map 619 "Avg Total Duration"
			try {
			// Recorded expression: Sum_Total_Duration divided by Finished when Finished > 0, else
			// Aux_Empty_Duration. Example: Finished 4 and a sum of 20 seconds gives 5 seconds;
			// Finished 0 falls back to the empty duration instead of dividing by zero.
			this.fireMapMap_619(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"Avg Total Duration", "Avg_Total_Duration", "fireMapMap_619", "if ( Finished > 0 ) then Sum_Total_Duration div Finished else Aux_Empty_Duration", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			// check again whether we should stop
			if ( ret.isStopFurtherExecution() ) {
				if ( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID()
										+ "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			} // end if we're supposed to stop execution
			// execute map 620 "Avg Waiting Duration"
			try {
			// Same rule as the total average, applied to the waiting-duration sum.
			this.fireMapMap_620(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"Avg Waiting Duration", "Avg_Waiting_Duration", "fireMapMap_620", "if ( Finished > 0 ) then Sum_Waiting_Duration div Finished else Aux_Empty_Duration", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			// check again whether we should stop
			if ( ret.isStopFurtherExecution() ) {
				if ( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID()
										+ "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			} // end if we're supposed to stop execution
			// execute map 621 "Avg Working Duration"
			try {
			// Same rule again, for the working-duration sum; the three averages must all run
			// before the xs-format and standard-deviation maps that read them.
			this.fireMapMap_621(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"Avg Working Duration", "Avg_Working_Duration", "fireMapMap_621", "if ( Finished > 0 ) then Sum_Working_Duration div Finished else Aux_Empty_Duration", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			// check again whether we should stop
			if ( ret.isStopFurtherExecution() ) {
				if ( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID()
										+ "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			} // end if we're supposed to stop execution
			// execute map 623 "Avg Total Duration (xs format)"
			try {
			// String form of the average; it runs after map 619 so that it reads the value just
			// computed.
			this.fireMapMap_623(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"Avg Total Duration (xs format)", "Avg_Total_Duration_xs_format", "fireMapMap_623", "xs:string( Avg_Total_Duration )", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			// check again whether we should stop
			if ( ret.isStopFurtherExecution() ) {
				if ( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID()
										+ "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			} // end if we're supposed to stop execution
			// execute map 624 "Avg Waiting Duration (xs format)"
			try {
			this.fireMapMap_624(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"Avg Waiting Duration (xs format)", "Avg_Waiting_Duration_xs_format", "fireMapMap_624", "xs:string( Avg_Waiting_Duration )", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			// check again whether we should stop
			if ( ret.isStopFurtherExecution() ) {
				if ( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID()
										+ "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			} // end if we're supposed to stop execution
			// execute map 625 "Avg Working Duration (xs format)"
			try {
			this.fireMapMap_625(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"Avg Working Duration (xs format)", "Avg_Working_Duration_xs_format", "fireMapMap_625", "xs:string( Avg_Working_Duration )", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			// check again whether we should stop
			if ( ret.isStopFurtherExecution() ) {
				if ( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID()
										+ "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			} // end if we're supposed to stop execution
			// execute map 626 "StdDev Total Duration"
			try {
			// Recorded expression: sqrt(sum of squares / Finished - (average in seconds)^2) when
			// Finished > 1, PT0S when Finished = 1, otherwise Aux_Empty_Duration. Example:
			// durations of 2 s and 4 s give a sum of squares of 20 and an average of 3, so 20/2 -
			// 9 = 1 and the result is PT1S.
			this.fireMapMap_626(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"StdDev Total Duration", "StdDev_Total_Duration", "fireMapMap_626", "if ( Finished > 1 and fn:exists( Aux_Sum_Squares_Total_Duration ) and fn:exists( Avg_Total_Duration ) ) then xs:dayTimeDuration( fn:concat( \"PT\", fct:sqrt( Aux_Sum_Squares_Total_Duration div Finished - ( Avg_Total_Duration div xs:dayTimeDuration('PT1S') ) * ( Avg_Total_Duration div xs:dayTimeDuration('PT1S') ) ), \"S\" ) ) else ( if ( Finished = 1 ) then xs:dayTimeDuration('PT0S') else Aux_Empty_Duration )", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			// check again whether we should stop
			if ( ret.isStopFurtherExecution() ) {
				if ( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID()
										+ "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			} // end if we're supposed to stop execution
			// execute map 627 "StdDev Waiting Duration"
			try {
			// Same formula over the waiting-duration sum of squares and Avg_Waiting_Duration,
			// which map 620 set earlier in this sequence.
			this.fireMapMap_627(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"StdDev Waiting Duration", "StdDev_Waiting_Duration", "fireMapMap_627", "if ( Finished > 1 and fn:exists(Aux_Sum_Squares_Waiting_Duration) and fn:exists(Avg_Waiting_Duration) ) then xs:dayTimeDuration( fn:concat( \"PT\", fct:sqrt( Aux_Sum_Squares_Waiting_Duration div Finished - ( Avg_Waiting_Duration div xs:dayTimeDuration('PT1S') ) * ( Avg_Waiting_Duration div xs:dayTimeDuration('PT1S') ) ), \"S\" ) ) else ( if ( Finished = 1 ) then xs:dayTimeDuration('PT0S') else Aux_Empty_Duration )", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			// check again whether we should stop
			if ( ret.isStopFurtherExecution() ) {
				if ( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID()
										+ "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			} // end if we're supposed to stop execution
			// execute map 628 "StdDev Working Duration"
			try {
			// Same formula for working durations, depending on map 621 having run first.
			this.fireMapMap_628(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"StdDev Working Duration", "StdDev_Working_Duration", "fireMapMap_628", "if ( Finished > 1 and fn:exists(Aux_Sum_Squares_Working_Duration) and fn:exists(Avg_Working_Duration) ) then xs:dayTimeDuration( fn:concat( \"PT\", fct:sqrt( Aux_Sum_Squares_Working_Duration div Finished - ( Avg_Working_Duration div xs:dayTimeDuration('PT1S') ) * ( Avg_Working_Duration div xs:dayTimeDuration('PT1S') ) ), \"S\" ) ) else ( if ( Finished = 1 ) then xs:dayTimeDuration('PT0S') else Aux_Empty_Duration )", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			// check again whether we should stop
			if ( ret.isStopFurtherExecution() ) {
				if ( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID()
										+ "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			} // end if we're supposed to stop execution
			// execute map 629 "StdDev Total Duration (xs format)"
			try {
			// String forms of the standard deviations come last because each reads the duration
			// written by its map above.
			this.fireMapMap_629(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"StdDev Total Duration (xs format)", "StdDev_Total_Duration_xs_format", "fireMapMap_629", "xs:string( StdDev_Total_Duration )", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			// check again whether we should stop
			if ( ret.isStopFurtherExecution() ) {
				if ( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID()
										+ "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			} // end if we're supposed to stop execution
			// execute map 630 "StdDev Waiting Duration (xs format)"
			try {
			this.fireMapMap_630(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"StdDev Waiting Duration (xs format)", "StdDev_Waiting_Duration_xs_format", "fireMapMap_630", "xs:string( StdDev_Waiting_Duration )", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			// check again whether we should stop
			if ( ret.isStopFurtherExecution() ) {
				if ( logger.isLoggable(WsLevel.FINER) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID()
										+ "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			} // end if we're supposed to stop execution
			// execute map 631 "StdDev Working Duration (xs format)"
			try {
			// Last map in the sequence; no stop check follows it, so a stop flag set while this
			// map runs or while its failure is handled still leaves the method returning TRUE.
			this.fireMapMap_631(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"StdDev Working Duration (xs format)", "StdDev_Working_Duration_xs_format", "fireMapMap_631", "xs:string( StdDev_Working_Duration )", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			// Reached only when every stop check has passed, meaning all thirteen maps were
			// attempted; some of them may have failed and been handed to the exception handler.
			returnValue=XsBoolean.TRUE;
		} else {
			returnValue=XsBoolean.FALSE;
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)",
								"Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);
		}
		// TRUE means the gating condition held and the full map sequence was attempted; FALSE
		// covers the condition not holding as well as any stop request.
		return returnValue;
	}
	
}
