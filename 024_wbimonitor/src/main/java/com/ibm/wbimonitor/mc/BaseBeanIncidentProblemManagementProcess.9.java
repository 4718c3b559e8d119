package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Trigger logic for the IncidentProblemManagementProcess monitoring context. Each public trigger
 * method checks the stop flag on the processing result, evaluates its gating condition, then runs
 * its maps in a fixed order and checks the flag again between maps.
 */
public abstract class BaseBeanIncidentProblemManagementProcess implements BaseIncidentProblemManagementProcess {
	
	private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseBeanIncidentProblemManagementProcess.class);
	private static final Logger logger = Logger.getLogger(BaseBeanIncidentProblemManagementProcess.loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
		
	private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanIncidentProblemManagementProcess.class);

	/**
	 * trigger a Close_Trouble_Exit_Trigger
	 *@param situationList 
	 *        This is a situation reference list
	 *@param terminateList
	 *        This is a situation reference list
	 *@param ret
	 *        This is a return for the evaluation and it's execution steps
	 *@return xsBoolean
	 *        Returns a XSD boolean indicating if the TG fired.
	 * @throws OMRuntimeException
	 *         if the gating condition cannot be evaluated
	**/
	public XsBoolean triggerT_Close_Trouble_Exit_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			// Entry and exit are traced at FINER with the instance ID, so one trigger run can be
			// followed in the log.
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Close_Trouble_Exit_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
		}
		
		// The XCT context opened here is closed in the finally block, so early returns and
		// exceptions still end it.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM");
			a.add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("trigger"));
			addModelAnnotations(a);
			a.add(new Annotation("triggerId").add("Close_Trouble_Exit_Trigger"));
			Svc.Xct.begin(a);
		}

		try {
			// The stop flag is checked before the gating condition. A stopped run therefore leaves
			// the stored evaluation of an edge-triggered condition untouched.
			XsBoolean returnValue = XsBoolean.FALSE;
			
			// Check if we're supposed to stop execution.
			if (ret.isStopFurtherExecution()) {
				
				if (logger.isLoggable(WsLevel.FINER)) 
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Close_Trouble_Exit_Trigger(List situationList, List terminateList)", 
						"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}
			
			// This gating condition is constant TRUE and keeps no state, so the trigger fires on
			// every call unless execution has been stopped.
			if (evaluteGatingConditionT_Close_Trouble_Exit_Trigger().toBoolean()) {
				
				if (logger.isLoggable(WsLevel.FINEST)) 
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Close_Trouble_Exit_Trigger(List situationList, List terminateList)", 
						"MCIID=" + getInstanceID() + "Firing trigger : [TG] IncidentProblemManagementProcess/Close_Trouble_Exit_Trigger");
				
				// The flag is checked again after evaluation. Returning FALSE here means none of
				// this trigger's maps run.
				if (ret.isStopFurtherExecution()) {
					
					if (logger.isLoggable(WsLevel.FINER)) 
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Close_Trouble_Exit_Trigger(List situationList, List terminateList)", 
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				try {
					// A failing map does not abort the trigger. The Throwable goes to the
					// exception handler, which decides through ret whether execution stops.
					fireMapMap_32(situationList);
				} catch (Throwable t) {
					// The display name, ID, map method and expression text identify the failing
					// metric in the information handed to the exception handler.
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Trouble Ticket Status", "Trouble_Ticket_Status", "fireMapMap_32", new StringBuilder().append("'Close'").toString(), null );
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
				// The handler may have set the stop flag. In that case the next map is skipped and
				// FALSE is returned, even though the first map has already run.
				if (ret.isStopFurtherExecution()) {
					
					if (logger.isLoggable(WsLevel.FINER)) 
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Close_Trouble_Exit_Trigger(List situationList, List terminateList)", 
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				try {
					fireMapMap_34(situationList);
				} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Trouble Ticket Close Exit Time", "Trouble_Ticket_Close_Exit_Time", "fireMapMap_34", new StringBuilder().append("Close_TroubleEXIT/predefinedData/creationTime ").toString(), null );
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
				// TRUE is returned once the maps have been attempted, even if one failed and the
				// handler let execution continue. The flag is not checked after the last map.
				returnValue = XsBoolean.TRUE;
			} else {
				returnValue = XsBoolean.FALSE;
			}
			
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Close_Trouble_Exit_Trigger(List situationList, List terminateList)", 
					"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
			return returnValue;
		} finally {
			// Ends the XCT context begun at entry, on every exit path.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		
	}
	
	/**
	 *evaluate this gatingCondition
	 * @return XsBoolean
	 * 			This indicates if the TG should fired or not
	 */
	private XsBoolean evaluteGatingConditionT_Close_Trouble_Exit_Trigger() throws OMRuntimeException {
		
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM");
			a.add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("gatingCondition"));
			addModelAnnotations(a);
			a.add(new Annotation("triggerId").add("Close_Trouble_Exit_Trigger"));
			Svc.Xct.begin(a);
		}

		try {
				try {
					// Constant condition: always TRUE, with no previous evaluation read or stored.
					com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean currentEvaluation = XsBoolean.TRUE;
				
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("fireTrigger", currentEvaluation + "");
					}
					
					return currentEvaluation;
				} catch (Exception e) {
					// Callers only ever see OMRuntimeException. One that is already an
					// OMRuntimeException is rethrown as is, and any other Exception is wrapped.
					if (e instanceof OMRuntimeException) 
						throw (OMRuntimeException)e;
					throw new OMRuntimeException(e);
				}
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}	

	/**
	 *trigger a Incident_Problem_Management_Exit_Trigger
	 *@param situationList 
	 *        This is a situation reference list
	 *@param terminateList
	 *        This is a situation reference list
	 *@param ret
	 *        This is a return for the evaluation and it's execution steps
	 *@return xsBoolean
	 *        Returns a XSD boolean indicating if the TG fired.
	 * @throws OMRuntimeException
	 *         if the gating condition cannot be evaluated
	**/
	public XsBoolean triggerT_Incident_Problem_Management_Exit_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Incident_Problem_Management_Exit_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
		}
		
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM");
			a.add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("trigger"));
			addModelAnnotations(a);
			a.add(new Annotation("triggerId").add("Incident_Problem_Management_Exit_Trigger"));
			Svc.Xct.begin(a);
		}

		try {
			XsBoolean returnValue = XsBoolean.FALSE;
			
			// Check if we're supposed to stop execution.
			if (ret.isStopFurtherExecution()) {
				
				if (logger.isLoggable(WsLevel.FINER)) 
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Incident_Problem_Management_Exit_Trigger(List situationList, List terminateList)", 
						"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}
			
			// This gating condition is edge-triggered. When it reports TRUE the transition has
			// already been stored, so a stop detected below still consumes that transition without
			// running the maps.
			if (evaluteGatingConditionT_Incident_Problem_Management_Exit_Trigger().toBoolean()) {
				
				if (logger.isLoggable(WsLevel.FINEST)) 
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Incident_Problem_Management_Exit_Trigger(List situationList, List terminateList)", 
						"MCIID=" + getInstanceID() + "Firing trigger : [TG] IncidentProblemManagementProcess/Incident_Problem_Management_Exit_Trigger");
				
				if (ret.isStopFurtherExecution()) {
					
					if (logger.isLoggable(WsLevel.FINER)) 
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Incident_Problem_Management_Exit_Trigger(List situationList, List terminateList)", 
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				try {
					// This map runs before fireMapMap_36 because the MTTF expression reads
					// Trouble_Ticket_Close_Time, which this map sets. For example, exit time minus
					// creation date of 5 h gives a close time of 5 h, and with 2 h spent on
					// diagnosis MTTF becomes 3 h.
					fireMapMap_37(situationList);
				} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Trouble Ticket Close Time", "Trouble_Ticket_Close_Time", "fireMapMap_37", new StringBuilder().append("Trouble_Ticket_Close_Exit_Time - Trouble_Ticket_Creation_Date ").toString(), null );
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
				if (ret.isStopFurtherExecution()) {
					
					if (logger.isLoggable(WsLevel.FINER)) 
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Incident_Problem_Management_Exit_Trigger(List situationList, List terminateList)", 
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				try {
					fireMapMap_36(situationList);
				} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "MTTF", "MTTF", "fireMapMap_36", new StringBuilder().append("Trouble_Ticket_Close_Time - Time_Spent_On_Diagnosis ").toString(), null );
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
				returnValue = XsBoolean.TRUE;
			} else {
				returnValue = XsBoolean.FALSE;
			}
			
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Incident_Problem_Management_Exit_Trigger(List situationList, List terminateList)", 
					"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
			return returnValue;
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		
	}
	
	/**
	 *evaluate this gatingCondition
	 * @return XsBoolean
	 * 			This indicates if the TG should fired or not
	 */
	@SuppressWarnings("unchecked")
	private XsBoolean evaluteGatingConditionT_Incident_Problem_Management_Exit_Trigger() throws OMRuntimeException {
		
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM");
			a.add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("gatingCondition"));
			addModelAnnotations(a);
			a.add(new Annotation("triggerId").add("Incident_Problem_Management_Exit_Trigger"));
			Svc.Xct.begin(a);
		}

		try {
				try {
					com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean currentEvaluation = null;
					// The stored evaluation must not be null. Calling toBoolean() on null throws
					// NullPointerException, which the catch below wraps in OMRuntimeException.
					com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean previousEvaluation = getLastEvaluationT_Incident_Problem_Management_Exit_Trigger();
					if (logger.isLoggable(WsLevel.FINEST)) 
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Incident_Problem_Management_Exit_Trigger()", 
						"previousEvaluation is "+previousEvaluation);
					// The condition itself is constant TRUE. Whether the trigger fires depends
					// only on how it compares with the stored evaluation.
					currentEvaluation = XsBoolean.TRUE;
					if (logger.isLoggable(WsLevel.FINEST)) 
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Incident_Problem_Management_Exit_Trigger()", 
								"currentEvaluation is "+currentEvaluation);
		
					// Fires only on a change from FALSE to TRUE. Example: stored FALSE and current
					// TRUE stores TRUE and returns TRUE. On the next call, stored TRUE and current
					// TRUE stores nothing and returns FALSE. A change to FALSE would be stored but
					// still return FALSE.
					if ((currentEvaluation != null)&&(previousEvaluation.toBoolean() != currentEvaluation.toBoolean())) {
						if (logger.isLoggable(WsLevel.FINEST)) 
							logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Incident_Problem_Management_Exit_Trigger()", 
									"setting previousEvaluation to "+currentEvaluation);
							// The new value is stored before returning, so the same transition
							// cannot fire twice.
							setLastEvaluationT_Incident_Problem_Management_Exit_Trigger(currentEvaluation);
							if (currentEvaluation.toBoolean()) {
								if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
									Svc.Xct.current().annotate("fireTrigger", "true");
								}
								return XsBoolean.TRUE;
							}
					}
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("fireTrigger", "false");
					}
					return XsBoolean.FALSE;
				} catch (Exception e) {
					if (e instanceof OMRuntimeException) 
						throw (OMRuntimeException)e;
					throw new OMRuntimeException(e);
				}
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}	

	/**
	 * trigger a Fix_Trouble_Entry_Trigger
	 *@param situationList 
	 *        This is a situation reference list
	 *@param terminateList
	 *        This is a situation reference list
	 *@param ret
	 *        This is a return for the evaluation and it's execution steps
	 *@return xsBoolean
	 *        Returns a XSD boolean indicating if the TG fired.
	 * @throws OMRuntimeException
	 *         if the gating condition cannot be evaluated
	**/
	public XsBoolean triggerT_Fix_Trouble_Entry_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Fix_Trouble_Entry_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
		}
		
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM");
			a.add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("trigger"));
			addModelAnnotations(a);
			a.add(new Annotation("triggerId").add("Fix_Trouble_Entry_Trigger"));
			Svc.Xct.begin(a);
		}

		try {
			XsBoolean returnValue = XsBoolean.FALSE;
			
			// Check if we're supposed to stop execution.
			if (ret.isStopFurtherExecution()) {
				
				if (logger.isLoggable(WsLevel.FINER)) 
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Fix_Trouble_Entry_Trigger(List situationList, List terminateList)", 
						"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}
			
			// Same edge-triggered check as the exit trigger. This trigger runs no maps, so a TRUE
			// return is its only effect.
			if (evaluteGatingConditionT_Fix_Trouble_Entry_Trigger().toBoolean()) {
				
				if (logger.isLoggable(WsLevel.FINEST)) 
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Fix_Trouble_Entry_Trigger(List situationList, List terminateList)", 
						"MCIID=" + getInstanceID() + "Firing trigger : [TG] IncidentProblemManagementProcess/Fix_Trouble_Entry_Trigger");
				
				returnValue = XsBoolean.TRUE;
			} else {
				returnValue = XsBoolean.FALSE;
			}
			
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Fix_Trouble_Entry_Trigger(List situationList, List terminateList)", 
					"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
			return returnValue;
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		
	}
	
	/**
	 *evaluate this gatingCondition
	 * @return XsBoolean
	 * 			This indicates if the TG should fired or not
	 */
	@SuppressWarnings("unchecked")
	private XsBoolean evaluteGatingConditionT_Fix_Trouble_Entry_Trigger() throws OMRuntimeException {
		
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM");
			a.add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("gatingCondition"));
			addModelAnnotations(a);
			a.add(new Annotation("triggerId").add("Fix_Trouble_Entry_Trigger"));
			Svc.Xct.begin(a);
		}

		try {
				try {
					com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean currentEvaluation = null;
					// The same rule applies here: the stored evaluation must not be null, or
					// toBoolean() fails and the failure is wrapped in OMRuntimeException.
					com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean previousEvaluation = getLastEvaluationT_Fix_Trouble_Entry_Trigger();
					if (logger.isLoggable(WsLevel.FINEST)) 
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Fix_Trouble_Entry_Trigger()", 
						"previousEvaluation is "+previousEvaluation);
					currentEvaluation = XsBoolean.TRUE;
					if (logger.isLoggable(WsLevel.FINEST)) 
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Fix_Trouble_Entry_Trigger()", 
								"currentEvaluation is "+currentEvaluation);
		
					if ((currentEvaluation != null)&&(previousEvaluation.toBoolean() != currentEvaluation.toBoolean())) {
						if (logger.isLoggable(WsLevel.FINEST)) 
							logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Fix_Trouble_Entry_Trigger()", 
									"setting previousEvaluation to "+currentEvaluation);
							setLastEvaluationT_Fix_Trouble_Entry_Trigger(currentEvaluation);
							if (currentEvaluation.toBoolean()) {
								if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
									Svc.Xct.current().annotate("fireTrigger", "true");
								}
								return XsBoolean.TRUE;
							}
					}
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("fireTrigger", "false");
					}
					return XsBoolean.FALSE;
				} catch (Exception e) {
					if (e instanceof OMRuntimeException) 
						throw (OMRuntimeException)e;
					throw new OMRuntimeException(e);
				}
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}	

}
