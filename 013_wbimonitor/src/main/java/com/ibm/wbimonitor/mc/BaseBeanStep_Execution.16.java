/*
 * Runs the Aux_Retried trigger of a step-execution monitoring context. When its gating condition
 * holds, it fires a fixed sequence of maps on the parent step-definition context. These maps
 * adjust duration sums and sums of squares, update candidate min/max lists, and recompute
 * averages, extremes and their string forms. The trigger is then registered on both contexts.
 * Every map gets a child processing result from the shared parentMCIPR, and any Throwable is
 * routed to MCExceptionHandler with a MapExecutionInformation. The stop flag on parentMCIPR is
 * re-read before each step so the method can end early with FALSE, and the order is significant
 * because later maps' recorded expressions read values that earlier maps write.
 */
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
 * Abstract step-execution context. The trigger method below uses getInstanceID for log text, and
 * getConfig and getCurrentEvent for error handling; getParentMC supplies the step-definition
 * context on which every map is run.
 */
public abstract class BaseBeanStep_Execution 
     extends BaseMonitoringContext
     implements BaseStep_Execution {

  /**
   * Per-instance source name passed to every logp call: the class path followed by beanCount, so
   * records from different instances can be told apart while sharing one Logger. It is built when
   * the object's field initializers run, so it keeps the beanCount value seen at that moment.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution:" + beanCount;
  /**
   * One static Logger shared by all instances and bound to the runtimeMessages resource bundle;
   * instances differ only in the LOGGER_NAME they pass as the source class.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution","com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Returns TRUE only when the gating condition is true and no stop check fires before trigger
   * registration; returns FALSE when the gating condition is false or any stop check reads true.
   * situationList is passed to every map and to both addTriggeredElement calls. Map failures are
   * caught per map. Exceptions from the gating evaluation, getParentMC,
   * getOrCreateChildMCInstanceProcessingResult or addTriggeredElement are outside any try block
   * and reach the caller.
   */
  public XsBoolean triggerT_Aux_Retried ( List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult parentMCIPR ) 
    throws OMRuntimeException {
    // Method label used only as the method field of log records in this method.
    final String METHOD_NAME="triggerT_Aux_Retried(List situationList, List terminateList)";


    // Guarded with isLoggable so the message, which calls getInstanceID, is only built when FINER
    // logging is enabled.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID="+getInstanceID() );
    }

    // Default result; it is set to TRUE only on the firing path after both triggered elements have
    // been registered.
    XsBoolean returnValue = XsBoolean.FALSE; // Assume we won't fire 

    // If processing was already asked to stop before this call, the gating condition is never
    // evaluated, no map runs and nothing is registered.
    if (parentMCIPR.isStopFurtherExecution()){

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
        }

        return XsBoolean.FALSE; 

    }

    // The gating condition is evaluated exactly once, before any map runs. Updates made by the
    // maps below therefore cannot change whether this call fires. toBoolean turns the XsBoolean
    // result into a Java boolean for the branch.
    boolean gcValue = evaluteGatingConditionT_Aux_Retried().toBoolean(); 
	
    // Firing path: each map below is preceded by a stop check, and the trigger is registered only
    // if control reaches the end of this block.
    if (gcValue) {
        if (logger.isLoggable(WsLevel.FINEST)) {
            // Logged at FINEST, finer than the FINER entry and exit records, so it only appears
            // with the most detailed tracing enabled.
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID="+getInstanceID() + "Firing trigger : " + "[TG] Process_Definition/Step_Definition/Step_Execution/Aux_Retried"
            );
        }

	    // Same stop guard as before the gating evaluation. This pattern precedes every map below;
	    // a true reading returns FALSE at once and skips all remaining maps and the trigger
	    // registration. Maps that already ran are not undone by this method.
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    // Each map block fetches the parent step-definition context through getParentMC and calls
	    // one numbered map method on it, passing situationList and, for most maps, this execution
	    // context.
	    BaseStep_Definition m1113_mcStep_Definition_1112 = this.getParentMC(); 
		// Child processing result looked up under the parent's static metadata. In this block it
		// is only read if the map throws, to supply the execution information for the error
		// record.
		MCInstanceProcessingResult m1113_mcipr = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1112.getStaticMCInstanceMetadata());
		try {
			// Per its recorded expression, this map lowers Sum_Total_Duration by this execution's
			// Aux_Saved_Total_Duration, or by PT0S when none exists. For example, a sum of PT50S
			// with a saved PT10S becomes PT40S, and with nothing saved it stays PT50S.
			m1113_mcStep_Definition_1112.fireMapMap_1112(situationList, this);
		} catch (Throwable t) {
			// Describes the failed map for the handler: display name, metric ID, map method name
			// and the expression text, with null as the last argument. These strings are only used
			// on the error path and must match the map actually called above.
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr.getMcInstanceExecutionInformation(),  "Sum Total Duration", 
 				"Sum_Total_Duration", "fireMapMap_1112" 
 				, "Sum_Total_Duration - ( if ( fn:exists( Step_Execution/Aux_Saved_Total_Duration ) ) then Step_Execution/Aux_Saved_Total_Duration else xs:dayTimeDuration('PT0S') )"
 				, null);
 			// Any Throwable, Errors included, is passed to MCExceptionHandler with the
 			// configuration, the current event, the shared logger and this instance's LOGGER_NAME.
 			// This catch block does not rethrow, so control continues to the next stop check.
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    // Re-read after the map so that a stop flag set during the previous map or its error
	    // handling takes effect before the next map runs.
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1113 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_1 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1113.getStaticMCInstanceMetadata());
		try {
			// Same subtraction for Sum_Waiting_Duration, using Aux_Saved_Waiting_Duration and
			// treating an absent saved value as PT0S.
			m1113_mcStep_Definition_1113.fireMapMap_1113(situationList, this);
		} catch (Throwable t) {
			// Error description for the waiting-sum map; its expression text mirrors the
			// total-duration variant with waiting fields.
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_1.getMcInstanceExecutionInformation(),  "Sum Waiting Duration", 
 				"Sum_Waiting_Duration", "fireMapMap_1113" 
 				, "Sum_Waiting_Duration - ( if ( fn:exists( Step_Execution/Aux_Saved_Waiting_Duration ) ) then Step_Execution/Aux_Saved_Waiting_Duration else xs:dayTimeDuration('PT0S') )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_1, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1114 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_2 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1114.getStaticMCInstanceMetadata());
		try {
			// Sum_Working_Duration map. Unlike the total and waiting sums, its recorded expression
			// subtracts Aux_Saved_Working_Duration directly, without an fn:exists test or a PT0S
			// fallback.
			m1113_mcStep_Definition_1114.fireMapMap_1114(situationList, this);
		} catch (Throwable t) {
			// Error description for the working-sum map, carrying the unguarded subtraction text.
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_2.getMcInstanceExecutionInformation(),  "Sum Working Duration", 
 				"Sum_Working_Duration", "fireMapMap_1114" 
 				, "Sum_Working_Duration - Step_Execution/Aux_Saved_Working_Duration"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_2, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1115 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_3 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1115.getStaticMCInstanceMetadata());
		try {
			// Sum of squares in seconds: the saved waiting duration divided by PT1S gives a number
			// of seconds, which is squared and subtracted. A saved PT3S removes 9.0, and an absent
			// saved value removes 0.0.
			m1113_mcStep_Definition_1115.fireMapMap_1115(situationList, this);
		} catch (Throwable t) {
			// Error description for the waiting sum-of-squares map, including the fn:exists guard
			// and 0.0 fallback.
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_3.getMcInstanceExecutionInformation(),  "Aux Sum Squares Waiting Duration", 
 				"Aux_Sum_Squares_Waiting_Duration", "fireMapMap_1115" 
 				, "Aux_Sum_Squares_Waiting_Duration - ( if ( fn:exists(Step_Execution/Aux_Saved_Waiting_Duration) ) then ( Step_Execution/Aux_Saved_Waiting_Duration div xs:dayTimeDuration('PT1S') ) * ( Step_Execution/Aux_Saved_Waiting_Duration div xs:dayTimeDuration('PT1S') ) else 0.0 )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_3, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1116 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_4 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1116.getStaticMCInstanceMetadata());
		try {
			// Same squared-seconds subtraction for the total duration; a saved PT4S removes 16.0
			// from Aux_Sum_Squares_Total_Duration.
			m1113_mcStep_Definition_1116.fireMapMap_1116(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_4.getMcInstanceExecutionInformation(),  "Aux Sum Squares Total Duration", 
 				"Aux_Sum_Squares_Total_Duration", "fireMapMap_1116" 
 				, "Aux_Sum_Squares_Total_Duration - ( if ( fn:exists(Step_Execution/Aux_Saved_Total_Duration) ) then ( Step_Execution/Aux_Saved_Total_Duration div xs:dayTimeDuration('PT1S') ) * ( Step_Execution/Aux_Saved_Total_Duration div xs:dayTimeDuration('PT1S') ) else 0.0 )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_4, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1117 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_5 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1117.getStaticMCInstanceMetadata());
		try {
			// Squared-seconds subtraction for the working duration. Unlike the working sum map
			// above, this one has an fn:exists guard; a saved PT2S removes 4.0.
			m1113_mcStep_Definition_1117.fireMapMap_1117(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_5.getMcInstanceExecutionInformation(),  "Aux Sum Squares Working Duration", 
 				"Aux_Sum_Squares_Working_Duration", "fireMapMap_1117" 
 				, "Aux_Sum_Squares_Working_Duration - ( if ( fn:exists(Step_Execution/Aux_Saved_Working_Duration) ) then ( Step_Execution/Aux_Saved_Working_Duration div xs:dayTimeDuration('PT1S') ) * ( Step_Execution/Aux_Saved_Working_Duration div xs:dayTimeDuration('PT1S') ) else 0.0 )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_5, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1118 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_6 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1118.getStaticMCInstanceMetadata());
		try {
			// First of six candidate-list maps, each calling fct:update-duration-list with the
			// relevant saved duration and the literal 4000. Lists that feed maxima pass fn:true()
			// and lists that feed minima pass fn:false(); this one updates the working-duration
			// maximum candidates.
			m1113_mcStep_Definition_1118.fireMapMap_1118(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_6.getMcInstanceExecutionInformation(),  "Aux Candidate Max Working Durations", 
 				"Aux_Candidate_Max_Working_Durations", "fireMapMap_1118" 
 				, "fct:update-duration-list( Aux_Candidate_Max_Working_Durations, Aux_Empty_Duration, fn:true(), Aux_Empty_Duration, Step_Execution/Aux_Saved_Working_Duration, 4000 )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_6, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1119 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_7 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1119.getStaticMCInstanceMetadata());
		try {
			// Waiting-duration minimum candidates, passing fn:false() and
			// Aux_Saved_Waiting_Duration.
			m1113_mcStep_Definition_1119.fireMapMap_1119(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_7.getMcInstanceExecutionInformation(),  "Aux Candidate Min Waiting Durations", 
 				"Aux_Candidate_Min_Waiting_Durations", "fireMapMap_1119" 
 				, "fct:update-duration-list( Aux_Candidate_Min_Waiting_Durations, Aux_Empty_Duration, fn:false(), Aux_Empty_Duration, Step_Execution/Aux_Saved_Waiting_Duration, 4000 )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_7, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1120 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_8 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1120.getStaticMCInstanceMetadata());
		try {
			// Total-duration maximum candidates, passing fn:true() and Aux_Saved_Total_Duration.
			m1113_mcStep_Definition_1120.fireMapMap_1120(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_8.getMcInstanceExecutionInformation(),  "Aux Candidate Max Total Durations", 
 				"Aux_Candidate_Max_Total_Durations", "fireMapMap_1120" 
 				, "fct:update-duration-list( Aux_Candidate_Max_Total_Durations, Aux_Empty_Duration, fn:true(), Aux_Empty_Duration, Step_Execution/Aux_Saved_Total_Duration, 4000 )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_8, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1121 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_9 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1121.getStaticMCInstanceMetadata());
		try {
			// Working-duration minimum candidates, passing fn:false() and
			// Aux_Saved_Working_Duration.
			m1113_mcStep_Definition_1121.fireMapMap_1121(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_9.getMcInstanceExecutionInformation(),  "Aux Candidate Min Working Durations", 
 				"Aux_Candidate_Min_Working_Durations", "fireMapMap_1121" 
 				, "fct:update-duration-list( Aux_Candidate_Min_Working_Durations, Aux_Empty_Duration, fn:false(), Aux_Empty_Duration, Step_Execution/Aux_Saved_Working_Duration, 4000 )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_9, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1122 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_10 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1122.getStaticMCInstanceMetadata());
		try {
			// Total-duration minimum candidates. This list and the others must be updated before
			// the min and max maps further down, whose recorded expressions read them.
			m1113_mcStep_Definition_1122.fireMapMap_1122(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_10.getMcInstanceExecutionInformation(),  "Aux Candidate Min Total Durations", 
 				"Aux_Candidate_Min_Total_Durations", "fireMapMap_1122" 
 				, "fct:update-duration-list( Aux_Candidate_Min_Total_Durations, Aux_Empty_Duration, fn:false(), Aux_Empty_Duration, Step_Execution/Aux_Saved_Total_Duration, 4000 )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_10, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1123 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_11 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1123.getStaticMCInstanceMetadata());
		try {
			// Waiting-duration maximum candidates, the last of the six list updates.
			m1113_mcStep_Definition_1123.fireMapMap_1123(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_11.getMcInstanceExecutionInformation(),  "Aux Candidate Max Waiting Durations", 
 				"Aux_Candidate_Max_Waiting_Durations", "fireMapMap_1123" 
 				, "fct:update-duration-list( Aux_Candidate_Max_Waiting_Durations, Aux_Empty_Duration, fn:true(), Aux_Empty_Duration, Step_Execution/Aux_Saved_Waiting_Duration, 4000 )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_11, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    // From here the maps derive statistics from the sums and lists updated above, so moving
	    // any of them earlier would make them read values not yet adjusted in this call.
	    BaseStep_Definition m1113_mcStep_Definition_1068 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_12 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1068.getStaticMCInstanceMetadata());
		try {
			// Average maps are called with situationList only, not this instance. Per the recorded
			// expression, Avg_Total_Duration is Sum_Total_Duration divided by Finished when
			// Finished is positive. For example, PT40S over 4 gives PT10S, while a Finished of 0
			// yields Aux_Empty_Duration instead of dividing.
			m1113_mcStep_Definition_1068.fireMapMap_1068(situationList);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_12.getMcInstanceExecutionInformation(),  "Avg Total Duration", 
 				"Avg_Total_Duration", "fireMapMap_1068" 
 				, "if ( Finished > 0 ) then Sum_Total_Duration div Finished else Aux_Empty_Duration"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_12, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1091 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_13 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1091.getStaticMCInstanceMetadata());
		try {
			// Min_Total_Duration comes from fct:get-min-duration over the minimum-candidate list
			// and is cast to xs:dayTimeDuration. It depends on the list update made by
			// fireMapMap_1122 earlier in this call.
			m1113_mcStep_Definition_1091.fireMapMap_1091(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_13.getMcInstanceExecutionInformation(),  "Min Total Duration", 
 				"Min_Total_Duration", "fireMapMap_1091" 
 				, "xs:dayTimeDuration( fct:get-min-duration( Aux_Candidate_Min_Total_Durations ) )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_13, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1092 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_14 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1092.getStaticMCInstanceMetadata());
		try {
			// Max_Total_Duration comes from the maximum-candidate list updated by fireMapMap_1120.
			m1113_mcStep_Definition_1092.fireMapMap_1092(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_14.getMcInstanceExecutionInformation(),  "Max Total Duration", 
 				"Max_Total_Duration", "fireMapMap_1092" 
 				, "xs:dayTimeDuration( fct:get-max-duration( Aux_Candidate_Max_Total_Durations ) )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_14, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1069 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_15 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1069.getStaticMCInstanceMetadata());
		try {
			// Avg_Waiting_Duration: the adjusted Sum_Waiting_Duration divided by Finished, with
			// the same Finished > 0 guard and Aux_Empty_Duration fallback.
			m1113_mcStep_Definition_1069.fireMapMap_1069(situationList);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_15.getMcInstanceExecutionInformation(),  "Avg Waiting Duration", 
 				"Avg_Waiting_Duration", "fireMapMap_1069" 
 				, "if ( Finished > 0 ) then Sum_Waiting_Duration div Finished else Aux_Empty_Duration"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_15, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1094 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_16 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1094.getStaticMCInstanceMetadata());
		try {
			// Min_Waiting_Duration reads the candidate list updated by fireMapMap_1119.
			m1113_mcStep_Definition_1094.fireMapMap_1094(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_16.getMcInstanceExecutionInformation(),  "Min Waiting Duration", 
 				"Min_Waiting_Duration", "fireMapMap_1094" 
 				, "xs:dayTimeDuration( fct:get-min-duration( Aux_Candidate_Min_Waiting_Durations ) )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_16, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1095 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_17 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1095.getStaticMCInstanceMetadata());
		try {
			// Max_Waiting_Duration reads the candidate list updated by fireMapMap_1123.
			m1113_mcStep_Definition_1095.fireMapMap_1095(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_17.getMcInstanceExecutionInformation(),  "Max Waiting Duration", 
 				"Max_Waiting_Duration", "fireMapMap_1095" 
 				, "xs:dayTimeDuration( fct:get-max-duration( Aux_Candidate_Max_Waiting_Durations ) )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_17, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1070 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_18 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1070.getStaticMCInstanceMetadata());
		try {
			// Avg_Working_Duration divides the Sum_Working_Duration set by fireMapMap_1114 by
			// Finished, or yields Aux_Empty_Duration when Finished is 0. For example, PT30S over 3
			// finished gives PT10S.
			m1113_mcStep_Definition_1070.fireMapMap_1070(situationList);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_18.getMcInstanceExecutionInformation(),  "Avg Working Duration", 
 				"Avg_Working_Duration", "fireMapMap_1070" 
 				, "if ( Finished > 0 ) then Sum_Working_Duration div Finished else Aux_Empty_Duration"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_18, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1097 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_19 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1097.getStaticMCInstanceMetadata());
		try {
			// Min_Working_Duration reads the candidate list updated by fireMapMap_1121.
			m1113_mcStep_Definition_1097.fireMapMap_1097(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_19.getMcInstanceExecutionInformation(),  "Min Working Duration", 
 				"Min_Working_Duration", "fireMapMap_1097" 
 				, "xs:dayTimeDuration( fct:get-min-duration( Aux_Candidate_Min_Working_Durations ) )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_19, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1098 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_20 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1098.getStaticMCInstanceMetadata());
		try {
			// Max_Working_Duration reads the candidate list updated by fireMapMap_1118.
			m1113_mcStep_Definition_1098.fireMapMap_1098(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_20.getMcInstanceExecutionInformation(),  "Max Working Duration", 
 				"Max_Working_Duration", "fireMapMap_1098" 
 				, "xs:dayTimeDuration( fct:get-max-duration( Aux_Candidate_Max_Working_Durations ) )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_20, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1099 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_21 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1099.getStaticMCInstanceMetadata());
		try {
			// From here each map stores an xs:string rendering of a duration computed earlier, so
			// each must stay after its source. This one renders the Sum_Total_Duration produced by
			// fireMapMap_1112.
			m1113_mcStep_Definition_1099.fireMapMap_1099(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_21.getMcInstanceExecutionInformation(),  "Sum Total Duration (xs format)", 
 				"Sum_Total_Duration_xs_format", "fireMapMap_1099" 
 				, "xs:string( Sum_Total_Duration )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_21, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1100 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_22 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1100.getStaticMCInstanceMetadata());
		try {
			// String form of Sum_Waiting_Duration, as set by fireMapMap_1113.
			m1113_mcStep_Definition_1100.fireMapMap_1100(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_22.getMcInstanceExecutionInformation(),  "Sum Waiting Duration (xs format)", 
 				"Sum_Waiting_Duration_xs_format", "fireMapMap_1100" 
 				, "xs:string( Sum_Waiting_Duration )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_22, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1101 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_23 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1101.getStaticMCInstanceMetadata());
		try {
			// String form of Sum_Working_Duration, as set by fireMapMap_1114.
			m1113_mcStep_Definition_1101.fireMapMap_1101(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_23.getMcInstanceExecutionInformation(),  "Sum Working Duration (xs format)", 
 				"Sum_Working_Duration_xs_format", "fireMapMap_1101" 
 				, "xs:string( Sum_Working_Duration )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_23, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1102 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_24 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1102.getStaticMCInstanceMetadata());
		try {
			// String form of Max_Total_Duration, as set by fireMapMap_1092.
			m1113_mcStep_Definition_1102.fireMapMap_1102(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_24.getMcInstanceExecutionInformation(),  "Max Total Duration (xs format)", 
 				"Max_Total_Duration_xs_format", "fireMapMap_1102" 
 				, "xs:string( Max_Total_Duration )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_24, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1103 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_25 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1103.getStaticMCInstanceMetadata());
		try {
			// String form of Min_Total_Duration, as set by fireMapMap_1091.
			m1113_mcStep_Definition_1103.fireMapMap_1103(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_25.getMcInstanceExecutionInformation(),  "Min Total Duration (xs format)", 
 				"Min_Total_Duration_xs_format", "fireMapMap_1103" 
 				, "xs:string( Min_Total_Duration )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_25, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1072 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_26 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1072.getStaticMCInstanceMetadata());
		try {
			// String form of Avg_Total_Duration from fireMapMap_1068. Like the average maps, it is
			// called with situationList only.
			m1113_mcStep_Definition_1072.fireMapMap_1072(situationList);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_26.getMcInstanceExecutionInformation(),  "Avg Total Duration (xs format)", 
 				"Avg_Total_Duration_xs_format", "fireMapMap_1072" 
 				, "xs:string( Avg_Total_Duration )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_26, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1105 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_27 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1105.getStaticMCInstanceMetadata());
		try {
			// String form of Max_Waiting_Duration, as set by fireMapMap_1095.
			m1113_mcStep_Definition_1105.fireMapMap_1105(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_27.getMcInstanceExecutionInformation(),  "Max Waiting Duration (xs format)", 
 				"Max_Waiting_Duration_xs_format", "fireMapMap_1105" 
 				, "xs:string( Max_Waiting_Duration )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_27, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1106 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_28 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1106.getStaticMCInstanceMetadata());
		try {
			// String form of Min_Waiting_Duration, as set by fireMapMap_1094.
			m1113_mcStep_Definition_1106.fireMapMap_1106(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_28.getMcInstanceExecutionInformation(),  "Min Waiting Duration (xs format)", 
 				"Min_Waiting_Duration_xs_format", "fireMapMap_1106" 
 				, "xs:string( Min_Waiting_Duration )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_28, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1073 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_29 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1073.getStaticMCInstanceMetadata());
		try {
			// String form of Avg_Waiting_Duration from fireMapMap_1069, again called without this
			// instance.
			m1113_mcStep_Definition_1073.fireMapMap_1073(situationList);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_29.getMcInstanceExecutionInformation(),  "Avg Waiting Duration (xs format)", 
 				"Avg_Waiting_Duration_xs_format", "fireMapMap_1073" 
 				, "xs:string( Avg_Waiting_Duration )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_29, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1108 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_30 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1108.getStaticMCInstanceMetadata());
		try {
			// String form of Max_Working_Duration, as set by fireMapMap_1098.
			m1113_mcStep_Definition_1108.fireMapMap_1108(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_30.getMcInstanceExecutionInformation(),  "Max Working Duration (xs format)", 
 				"Max_Working_Duration_xs_format", "fireMapMap_1108" 
 				, "xs:string( Max_Working_Duration )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_30, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1109 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_31 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1109.getStaticMCInstanceMetadata());
		try {
			// String form of Min_Working_Duration, as set by fireMapMap_1097.
			m1113_mcStep_Definition_1109.fireMapMap_1109(situationList, this);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_31.getMcInstanceExecutionInformation(),  "Min Working Duration (xs format)", 
 				"Min_Working_Duration_xs_format", "fireMapMap_1109" 
 				, "xs:string( Min_Working_Duration )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_31, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 
	    if (parentMCIPR.isStopFurtherExecution()){

		    if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution." );
		    }

		    return XsBoolean.FALSE; 

	    }

	    BaseStep_Definition m1113_mcStep_Definition_1074 = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_32 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(m1113_mcStep_Definition_1074.getStaticMCInstanceMetadata());
		try {
			// Last map: the string form of Avg_Working_Duration from fireMapMap_1070. No stop
			// check follows this block, so once it is reached the trigger is registered whatever
			// the flag then reads.
			m1113_mcStep_Definition_1074.fireMapMap_1074(situationList);
		} catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(m1113_mcipr_32.getMcInstanceExecutionInformation(),  "Avg Working Duration (xs format)", 
 				"Avg_Working_Duration_xs_format", "fireMapMap_1074" 
 				, "xs:string( Avg_Working_Duration )"
 				, null);
 			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, mei, m1113_mcipr_32, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
				 

		
	    // Trigger registration. A child processing result for the parent context is looked up the
	    // same way as in the map blocks.
	    BaseStep_Definition triggerOwner = this.getParentMC(); 
		MCInstanceProcessingResult m1113_mcipr_33 = parentMCIPR.getOrCreateChildMCInstanceProcessingResult(triggerOwner.getStaticMCInstanceMetadata());
	    // The parent context is registered with its child processing result. The numeric arguments
	    // here and on the next line are passed as they stand.
	    addTriggeredElement(situationList, getParentMC(), 1, m1113_mcipr_33);
	    // This execution context is registered against parentMCIPR itself rather than a child
	    // result.
	    addTriggeredElement(situationList, this, 7, parentMCIPR);
	    // TRUE is set only after both registrations return without throwing.
	    returnValue = XsBoolean.TRUE;
       
    } else {
          // Gating condition false: no map runs and nothing is registered, so the call has no
          // effect beyond logging.
          returnValue = XsBoolean.FALSE;
    }

    // Exit record for both the fired and not-fired outcomes. The early stop returns above log
    // their own exit message instead and never reach this line.
    if (logger.isLoggable(WsLevel.FINER)) {
       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID="+getInstanceID() + " retVal=" + returnValue );
    }

    return returnValue;
  }

}
