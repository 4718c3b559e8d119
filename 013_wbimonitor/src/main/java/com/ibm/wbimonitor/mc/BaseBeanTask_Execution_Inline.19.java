/*
 * Routes a numbered situation to one of eleven trigger methods for a monitoring-context instance,
 * and exposes that instance's config, identity and static metadata. triggerSituation looks at the
 * shared MCInstanceProcessingResult before each trigger, so a stop flag set by an earlier trigger
 * call blocks later ones that use the same result object. Failures are not rethrown here. They are
 * wrapped with the trigger's display name, identifier, method name and condition text, then passed
 * to MCExceptionHandler together with the config, current event and logger. The identity methods
 * all derive from getPersistentInstanceID, so the ID strings and the metadata's mciID stay in
 * step.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseBeanTask_Execution_Inline extends BaseMonitoringContext implements BaseTask_Execution_Inline
{
	/**
	 * Per-instance source-class name passed to logp. It appends beanCount to the shared class
	 * path, so log lines from different beans can be told apart while they share one static
	 * logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline:" + beanCount;
	/**
	 * One static logger shared by every instance, built with a resource bundle name so that
	 * messages logged by key can be localized.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Runs at most one trigger per call, chosen by situationID. The situation and terminate lists
	 * and the result object go to the trigger unchanged, so the trigger records its effects in
	 * them. There is no default branch, so an ID outside 0 to 10 does nothing and reports nothing.
	 */
	public void triggerSituation(
			List<SituationReference> situationList, 
			List<SituationReference> terminateList, 
			int situationID,
			MCInstanceProcessingResult ret)
			throws OMRuntimeException
	{
		// Each situation is skipped when processing has been asked to stop; a failing trigger is handed to the exception handler.
		switch (situationID)
		{
			case 0:
				// This check sits before the trigger call, so a stop requested by any earlier work
				// on ret cancels this trigger entirely. The FINER guard avoids building the
				// message string when that level is off.
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_UPDATE_AGGREGATE_DURATIONS",
								"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return;
				}
		
				try {
					triggerT_Aux_Update_Aggregate_Durations(situationList, terminateList, ret);
				} catch (Throwable t) {
					// The last argument is the trigger's condition text, kept verbatim for
					// diagnostics. Other cases pass null where no condition text is given.
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Update Aggregate Durations", "Aux_Update_Aggregate_Durations", "triggerT_Aux_Update_Aggregate_Durations", "Has_Ended and fn:exists(Total_Duration) and fn:exists(Waiting_Duration) and fn:exists(Working_Duration) and fn:not( Total_Duration = Aux_Saved_Total_Duration and Waiting_Duration = Aux_Saved_Waiting_Duration and Working_Duration = Aux_Saved_Working_Duration )");
					MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
		
				break;
			
			case 1:
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_WORK_ITEM_UPDATE_CHANGED",
								"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return;
				}
		
				try {
					triggerT_Aux_Work_Item_Update_Changed(situationList, terminateList, ret);
				} catch (Throwable t) {
					// The condition string is carried as-is for reporting. The codes inside it are
					// matched only by the trigger logic, never here.
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Work Item Update Changed", "Aux_Work_Item_Update_Changed", "triggerT_Aux_Work_Item_Update_Changed", "fn:string-length( Aux_Last_Event_Code ) = 5 and fn:contains( \'42039 42040 42054 42055 \', fn:concat( Aux_Last_Event_Code, \' \' ) )");
					MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
		
				break;
			
			case 2:
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_INLINE_TASK_ESCALATION",
								"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return;
				}
		
				try {
					triggerT_Aux_Inline_Task_Escalation(situationList, terminateList, ret);
				} catch (Throwable t) {
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Inline Task Escalation", "Aux_Inline_Task_Escalation", "triggerT_Aux_Inline_Task_Escalation", "State_Changed_Inline/eventPointData/bpc:BPCEventCode = \'42050\'");
					MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
		
				break;
			
			case 3:
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_POTENTIAL_OWNERS_CHANGED",
								"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return;
				}
		
				try {
					triggerT_Aux_Potential_Owners_Changed(situationList, terminateList, ret);
				} catch (Throwable t) {
					// Same condition text as case 1 with an extra test on the reason field, so the
					// two cases report different conditions if they fail.
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Potential Owners Changed", "Aux_Potential_Owners_Changed", "triggerT_Aux_Potential_Owners_Changed", "fn:string-length( Aux_Last_Event_Code ) = 5 and fn:contains( \'42039 42040 42054 42055 \', fn:concat( Aux_Last_Event_Code, \' \' ) ) and fn:not( State_Changed_Inline/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason != \'1\' )");
					MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
		
				break;
			
			case 4:
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_NEVER",
								"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return;
				}
		
				try {
					triggerT_Aux_Never(situationList, terminateList, ret);
				} catch (Throwable t) {
					// The condition recorded for this trigger is fn:false(). The dispatch still
					// runs the trigger method and wraps its failures just like the other cases.
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Never", "Aux_Never", "triggerT_Aux_Never", "fn:false()");
					MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
		
				break;
			
			case 5:
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_CLEAR_SAVED_DURATIONS",
								"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return;
				}
		
				try {
					triggerT_Aux_Clear_Saved_Durations(situationList, terminateList, ret);
				} catch (Throwable t) {
					// No condition string is passed for this trigger. Cases 6 and 9 do the same,
					// so the handler must accept null there.
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Clear Saved Durations", "Aux_Clear_Saved_Durations", "triggerT_Aux_Clear_Saved_Durations", null);
					MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
		
				break;
			
			case 6:
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_SAVE_DURATIONS",
								"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return;
				}
		
				try {
					triggerT_Aux_Save_Durations(situationList, terminateList, ret);
				} catch (Throwable t) {
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Save Durations", "Aux_Save_Durations", "triggerT_Aux_Save_Durations", null);
					MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
		
				break;
			
			case 7:
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_REPORTED_STATE_CHANGED",
								"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return;
				}
		
				try {
					triggerT_Aux_Reported_State_Changed(situationList, terminateList, ret);
				} catch (Throwable t) {
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Reported State Changed", "Aux_Reported_State_Changed", "triggerT_Aux_Reported_State_Changed", "Aux_Last_State_Reported != Aux_Saved_Last_State_Reported");
					MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
		
				break;
			
			case 8:
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_RETRIED",
								"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return;
				}
		
				try {
					triggerT_Aux_Retried(situationList, terminateList, ret);
				} catch (Throwable t) {
					// The recorded condition combines the current ended flag with a flag recording
					// that the instance has ended before. This lets a failure report show why the
					// trigger was considered.
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Retried", "Aux_Retried", "triggerT_Aux_Retried", "fn:not( Has_Ended ) and Aux_Has_Ended_At_Least_Once");
					MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
		
				break;
			
			case 9:
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_STARTED",
								"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return;
				}
		
				try {
					triggerT_Aux_Started(situationList, terminateList, ret);
				} catch (Throwable t) {
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Started", "Aux_Started", "triggerT_Aux_Started", null);
					MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
		
				break;
			
			case 10:
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_ENDED",
								"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return;
				}
		
				try {
					triggerT_Aux_Ended(situationList, terminateList, ret);
				} catch (Throwable t) {
					// Last case in the switch. The break leads to the end of the method, just like
					// the return in the stop branch above.
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Ended", "Aux_Ended", "triggerT_Aux_Ended", "Has_Ended");
					MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
		
				break;
		}
	}
	
	/**
	 * Returned by getConfig, which every handler call in triggerSituation uses. Because the field
	 * is final, all those calls see the same Config instance.
	 */
	private final Config CONFIG;
	public Config getConfig() {
		return CONFIG;
	}
	

	/**
	 * Built once per instance with fixed names and identifiers. Only the mciID changes afterwards,
	 * in getStaticMCInstanceMetadata.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata(
		"Task Execution Inline",
		"Task_Execution_Inline",
		false,
		"GLOBAL_PROCESS_MONITOR",
		"DCL_TASKXCTNNLN_20100428000000"
		);
	/**
	 * Returns the same object each time, not a copy. Its mciID is overwritten with the current
	 * persistent ID on every call, so callers holding an earlier reference see the update.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata()
	{
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}
	
	/**
	 * Decimal string of the persistent ID, for example 1234L becomes "1234". This is the value
	 * shown as MCIID in the cancel log lines of triggerSituation.
	 */
	public String getInstanceID()
	{
		return Long.toString(getPersistentInstanceID());
	}
	
	/**
	 * Delegates to getInstanceID, so the framework ID and the instance ID are always the same
	 * string.
	 */
	public String getFrameworkInstanceID()
	{
		return getInstanceID();
	}
	
	/**
	 * Same prefix as the one at the start of both logger names above. Changing it here does not
	 * rename those loggers.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
}
