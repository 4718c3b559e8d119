/*
 * Handles four inbound events for one monitoring-context instance, named Inquire_VDA_ECR_HTFAILED,
 * HTEXPIRED, HTSTOPPED and HTTERMINATED, and every handler runs the same fixed sequence. Each
 * handler records the event as current, then stops the same three stopwatches in the same order.
 * It then runs an end-time map and a state map, which receive a local situation list. It triggers
 * those situations and finally terminates whatever is on a local termination list. Each stopwatch
 * and map call sits in its own try block, so a throwable is handed to MCExceptionHandler together
 * with a description of the failing step: stopwatch failures are recorded against a child
 * processing result, and map failures against the caller's result.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract, so it runs through a subclass instance, and it relies on the event, configuration and
 * instance state inherited from BaseMonitoringContext.
 */
public abstract class BaseBeanInquireVdaEcrCoordinatorBP extends BaseMonitoringContext implements BaseInquireVdaEcrCoordinatorBP  {
	/** Log source name, suffixed with the bean count */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanInquireVdaEcrCoordinatorBP:" + beanCount;
	/**
	 * Shared by all instances and created with a message resource bundle; its name has no
	 * per-instance suffix, which instead reaches each record as the source class argument of logp.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanInquireVdaEcrCoordinatorBP", "com.ibm.wbimonitor.server.common.runtimeMessages");

	
	
	/**
	 * 
	 * Handles the Inquire_VDA_ECR_HTFAILED event: stops the HT stopwatches and runs the end time and state maps
	 * 
	 * @param event
	 * @param ret
	 */
	public void onIE_Inquire_VDA_ECR_HTFAILED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Passed to logp as the source method name so the entry and exit records of this handler
		// can be paired.
		final String METHOD_NAME = "onIE_Inquire_VDA_ECR_HTFAILED";
		// The isLoggable guard keeps the entry string from being built when FINER logging is off.
		if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + this.getInstanceID());
		}
			// Create two empty lists, one for situations to be fired and one for MC instances to be marked for termination
			List<SituationReference> situationList = new ArrayList<SituationReference>();
			// Both lists are local to this call, so nothing collected while handling one event
			// carries over to the next. situationList is filled by the maps, and terminateList is
			// passed to triggerSitutations before terminateInstances reads it.
			List<SituationReference> terminateList = new ArrayList<SituationReference>();
	
			// Sets the current event, read back by getCurrentEvent() in the error handlers below
			setCurrentEvent(event);
			
			// Stop the stopwatches
			MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(this.getStaticMCInstanceMetadata());
			// Each stop call has its own try block catching Throwable. If the handler returns
			// normally after a failure, the remaining stopwatches and maps still run.
			try {
				this.stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration();
			} catch (Throwable t) {
				// The description names the stopwatch and the STOP action and is built on the
				// child result's execution information, not on ret's, so the failure is recorded
				// under this instance's child result.
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT Elapsed Duration", "Inquire_VDA_ECR_HT_Elapsed_Duration", "stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			// The child result is requested again from ret with the same static metadata before
			// each stopwatch, rather than reusing the local from the previous step.
			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(this.getStaticMCInstanceMetadata());
			try {
				// Second of the three stop calls; the KPI and Measure variants are stopped after
				// the plain elapsed-duration stopwatch in every handler.
				this.stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI();
			} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT Elapsed Duration for KPI", "Inquire_VDA_ECR_HT_Elapsed_Duration_for_KPI", "stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(this.getStaticMCInstanceMetadata());
			try {
				// Last stopwatch; the maps below run only after all three stop attempts have
				// finished or been handled.
				this.stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure();
			} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT Elapsed Duration for Measure", "Inquire_VDA_ECR_HT_Elapsed_Duration_for_Measure", "stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				// The map receives situationList so that any situation it raises is collected and
				// triggered later, after both maps have run.
				this.fireMapMap_10(situationList);
			} catch (Throwable t) {
				// Per the expression recorded for error reporting, an end time already set is kept
				// and only an empty one takes this event's creation time. For example, if
				// HTEXPIRED was handled first and set the end time, this event leaves it
				// unchanged.
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT End Time", "Inquire_VDA_ECR_HT_End_Time", "fireMapMap_10", "if (fn:empty(Inquire_VDA_ECR_HT_End_Time)) then xs:dateTime(Inquire_VDA_ECR_HTFAILED/predefinedData/creationTime) else Inquire_VDA_ECR_HT_End_Time", null);
				// Map failures go to handleMapExecutionThrowable with ret itself, unlike the
				// stopwatch failures above, which are reported against the child result.
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				// Per its recorded expression, the state map takes bpc:state from this event's
				// BPEL data with no emptiness check. Unlike the end time, a later event of these
				// four replaces the stored state.
				this.fireMapMap_11(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT State", "Inquire_VDA_ECR_HT_State", "fireMapMap_11", "Inquire_VDA_ECR_HTFAILED/BPELData/bpc:state", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			// Trigger the collected situations
			triggerSitutations(situationList, terminateList);
			
			// Terminate the MC instances marked for termination
			terminateInstances(terminateList);
				
		// triggerSitutations and terminateInstances are not wrapped in try blocks. A throwable
		// from them, or one rethrown by a handler, leaves the method before this exit record is
		// written.
		if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + this.getInstanceID());
		}
	}
	
	/**
	 * 
	 * Handles the Inquire_VDA_ECR_HTEXPIRED event: stops the HT stopwatches and runs the end time and state maps
	 * 
	 * @param event
	 * @param ret
	 */
	public void onIE_Inquire_VDA_ECR_HTEXPIRED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Same sequence as the HTFAILED handler; only the map methods called and the event named
		// in their recorded expressions differ.
		final String METHOD_NAME = "onIE_Inquire_VDA_ECR_HTEXPIRED";
		if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + this.getInstanceID());
		}
			// Create two empty lists, one for situations to be fired and one for MC instances to be marked for termination
			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();
	
			// Sets the current event, read back by getCurrentEvent() in the error handlers below
			setCurrentEvent(event);
			
			// Stop the stopwatches
			MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(this.getStaticMCInstanceMetadata());
			// The same three stopwatches are stopped here as in the other handlers, so whichever
			// of the four events arrives, the same set ends up stopped.
			try {
				this.stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration();
			} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT Elapsed Duration", "Inquire_VDA_ECR_HT_Elapsed_Duration", "stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			// The child result is requested afresh before this stop, just as in the first handler.
			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(this.getStaticMCInstanceMetadata());
			try {
				this.stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI();
			} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT Elapsed Duration for KPI", "Inquire_VDA_ECR_HT_Elapsed_Duration_for_KPI", "stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(this.getStaticMCInstanceMetadata());
			try {
				this.stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure();
			} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT Elapsed Duration for Measure", "Inquire_VDA_ECR_HT_Elapsed_Duration_for_Measure", "stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				// Uses fireMapMap_12 rather than fireMapMap_10, because this map's recorded
				// expression reads the creation time of HTEXPIRED.
				this.fireMapMap_12(situationList);
			} catch (Throwable t) {
				// If HTFAILED already set the end time, the expression keeps that earlier value
				// and this event's creation time is ignored.
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT End Time", "Inquire_VDA_ECR_HT_End_Time", "fireMapMap_12", "if (fn:empty(Inquire_VDA_ECR_HT_End_Time)) then xs:dateTime(Inquire_VDA_ECR_HTEXPIRED/predefinedData/creationTime) else Inquire_VDA_ECR_HT_End_Time", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				this.fireMapMap_13(situationList);
			} catch (Throwable t) {
				// The state description names fireMapMap_13 and the HTEXPIRED state path, so a
				// failure here is reported with this event's expression.
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT State", "Inquire_VDA_ECR_HT_State", "fireMapMap_13", "Inquire_VDA_ECR_HTEXPIRED/BPELData/bpc:state", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			// Trigger the collected situations
			triggerSitutations(situationList, terminateList);
			
			// Terminate the MC instances marked for termination
			terminateInstances(terminateList);
				
		// Reached only if no throwable escaped the steps above, as in the other handlers.
		if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + this.getInstanceID());
		}
	}
	
	/**
	 * 
	 * Handles the Inquire_VDA_ECR_HTSTOPPED event: stops the HT stopwatches and runs the end time and state maps
	 * 
	 * @param event
	 * @param ret
	 */
	public void onIE_Inquire_VDA_ECR_HTSTOPPED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Third of the four handlers, for HTSTOPPED; its steps and their order match the others
		// exactly.
		final String METHOD_NAME = "onIE_Inquire_VDA_ECR_HTSTOPPED";
		if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + this.getInstanceID());
		}
			// Create two empty lists, one for situations to be fired and one for MC instances to be marked for termination
			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();
	
			// Sets the current event, read back by getCurrentEvent() in the error handlers below
			setCurrentEvent(event);
			
			// Stop the stopwatches
			MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(this.getStaticMCInstanceMetadata());
			// A throwable from this stop is handed to the stopwatch handler with the child result,
			// and the next stop call follows if the handler returns.
			try {
				this.stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration();
			} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT Elapsed Duration", "Inquire_VDA_ECR_HT_Elapsed_Duration", "stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(this.getStaticMCInstanceMetadata());
			try {
				this.stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI();
			} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT Elapsed Duration for KPI", "Inquire_VDA_ECR_HT_Elapsed_Duration_for_KPI", "stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(this.getStaticMCInstanceMetadata());
			try {
				// The Measure stopwatch is again stopped last, keeping the same order in all four
				// handlers.
				this.stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure();
			} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT Elapsed Duration for Measure", "Inquire_VDA_ECR_HT_Elapsed_Duration_for_Measure", "stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				// fireMapMap_14 is the end-time map for HTSTOPPED; the maps still receive the
				// local situationList created for this call.
				this.fireMapMap_14(situationList);
			} catch (Throwable t) {
				// The end time is only filled from HTSTOPPED's creation time when no earlier event
				// has set it; otherwise the existing value stays.
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT End Time", "Inquire_VDA_ECR_HT_End_Time", "fireMapMap_14", "if (fn:empty(Inquire_VDA_ECR_HT_End_Time)) then xs:dateTime(Inquire_VDA_ECR_HTSTOPPED/predefinedData/creationTime) else Inquire_VDA_ECR_HT_End_Time", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				// fireMapMap_15 sets the state from HTSTOPPED's BPEL data and runs after the
				// end-time map, in the same order as the other handlers.
				this.fireMapMap_15(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT State", "Inquire_VDA_ECR_HT_State", "fireMapMap_15", "Inquire_VDA_ECR_HTSTOPPED/BPELData/bpc:state", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			// Trigger the collected situations
			triggerSitutations(situationList, terminateList);
			
			// Terminate the MC instances marked for termination
			terminateInstances(terminateList);
				
		// The exit record uses the same guard and source names as the entry record.
		if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + this.getInstanceID());
		}
	}
	
	/**
	 * 
	 * Handles the Inquire_VDA_ECR_HTTERMINATED event: stops the HT stopwatches and runs the end time and state maps
	 * 
	 * @param event
	 * @param ret
	 */
	public void onIE_Inquire_VDA_ECR_HTTERMINATED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Last handler, for HTTERMINATED; it mirrors the other three with maps 16 and 17.
		final String METHOD_NAME = "onIE_Inquire_VDA_ECR_HTTERMINATED";
		if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + this.getInstanceID());
		}
			// Create two empty lists, one for situations to be fired and one for MC instances to be marked for termination
			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();
	
			// Sets the current event, read back by getCurrentEvent() in the error handlers below
			setCurrentEvent(event);
			
			// Stop the stopwatches
			MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(this.getStaticMCInstanceMetadata());
			try {
				// Stopping starts with the plain elapsed-duration stopwatch, as in every handler.
				this.stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration();
			} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT Elapsed Duration", "Inquire_VDA_ECR_HT_Elapsed_Duration", "stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(this.getStaticMCInstanceMetadata());
			try {
				this.stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI();
			} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT Elapsed Duration for KPI", "Inquire_VDA_ECR_HT_Elapsed_Duration_for_KPI", "stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(this.getStaticMCInstanceMetadata());
			try {
				// The three stop attempts share one pattern: fetch the child result, try the stop,
				// and describe any failure by display name, identifier, method and STOP action.
				this.stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure();
			} catch (Throwable t) {
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT Elapsed Duration for Measure", "Inquire_VDA_ECR_HT_Elapsed_Duration_for_Measure", "stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				// fireMapMap_16 is the end-time map for HTTERMINATED; any situations it raises
				// join situationList.
				this.fireMapMap_16(situationList);
			} catch (Throwable t) {
				// For example, if HTTERMINATED is the first of the four events, its creation time
				// becomes the end time; if any earlier handler set it, the recorded expression
				// keeps that value.
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT End Time", "Inquire_VDA_ECR_HT_End_Time", "fireMapMap_16", "if (fn:empty(Inquire_VDA_ECR_HT_End_Time)) then xs:dateTime(Inquire_VDA_ECR_HTTERMINATED/predefinedData/creationTime) else Inquire_VDA_ECR_HT_End_Time", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				// fireMapMap_17 takes the state from HTTERMINATED; its failures are reported
				// against ret, as with the other maps.
				this.fireMapMap_17(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT State", "Inquire_VDA_ECR_HT_State", "fireMapMap_17", "Inquire_VDA_ECR_HTTERMINATED/BPELData/bpc:state", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			// Trigger the collected situations
			triggerSitutations(situationList, terminateList);
			
			// Terminate the MC instances marked for termination
			terminateInstances(terminateList);
				
		// Exit is logged only when the whole sequence, including triggering and termination,
		// completed without an escaping throwable.
		if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + this.getInstanceID());
		}
	}
	
}
