/*
 * Runs the trigger logic for one monitoring context instance. Each public trigger method first
 * checks whether the shared MCInstanceProcessingResult asks to stop. It then asks a private gating
 * method whether the trigger may fire, and if so runs one or two map methods in a fixed order.
 * Each gating method compares a fixed TRUE with the last evaluation stored through getters and
 * setters, so a trigger fires only on a call where the stored value is false, and it then stores
 * TRUE. Map failures are caught one map at a time and passed to MCExceptionHandler with a
 * description of the map, so a failing map does not by itself throw out of the trigger method.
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
 * Declared abstract, so only concrete subclasses are instantiated. The trigger methods use the
 * instance ID, config and current event for logging and error handling.
 */
public abstract class BaseBeanEngineeringChangeRequestBP extends BaseMonitoringContext implements BaseEngineeringChangeRequestBP {
   // Logger variables
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanEngineeringChangeRequestBP",
           "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Source-class name passed to every logp call: the class name, a colon and beanCount, so log
	 * lines from different beans of this class can be told apart. It is built when the instance is
	 * constructed, from whatever beanCount holds at that point.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanEngineeringChangeRequestBP"
		+ ":" + beanCount;

   /**
    * evalutes Gating Condition from Trigger Name=Termination_Trigger of Process Name=EngineeringChangeRequestBP
    * @throws OMRuntimeException
    */
   private XsBoolean evaluteGatingConditionT_EngineeringChangeRequestBP_Termination_Trigger() throws OMRuntimeException {
    try {
        // The stored result for this trigger must be non-null, because toBoolean is called on it
        // below. A null throws inside the try and reaches the caller as an OMRuntimeException.
        XsBoolean previousEvaluation=getLastEvaluationT_EngineeringChangeRequestBP_Termination_Trigger();
        if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_EngineeringChangeRequestBP_Termination_Trigger()","previousEvaluation is "+previousEvaluation);
        // The condition is the constant TRUE, so the decision below depends only on the stored
        // previous value.
        XsBoolean currentEvaluation=XsBoolean.TRUE;
        if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_EngineeringChangeRequestBP_Termination_Trigger()", "currentEvaluation is "+currentEvaluation);
        // Fires only on a false-to-true change. Example: stored FALSE gives FALSE != TRUE, so TRUE
        // is stored and TRUE is returned. On the next call the stored TRUE equals TRUE, so FALSE
        // is returned and nothing is stored.
        if ((currentEvaluation!=null) && (previousEvaluation.toBoolean()!=currentEvaluation.toBoolean())){
                if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_EngineeringChangeRequestBP_Termination_Trigger()","setting previousEvaluation to "+currentEvaluation);
                // The new value is stored before returning, and this is what keeps the trigger
                // from firing again on the next evaluation.
                setLastEvaluationT_EngineeringChangeRequestBP_Termination_Trigger(currentEvaluation);
                if (currentEvaluation.toBoolean()) return XsBoolean.TRUE;
                else return XsBoolean.FALSE;
        }else{
                // The value has not changed since the last evaluation, so the stored value is left
                // alone and the gate stays shut.
                return XsBoolean.FALSE;
        }

      } catch (Exception e) {
	      	// An OMRuntimeException is rethrown as it is, so it is not wrapped twice. Any other
	      	// exception, checked or runtime, is wrapped, so callers only ever see
	      	// OMRuntimeException.
	      	if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}				
			throw new OMRuntimeException(e); 
      }

   }

   /**
    * Returns TRUE when the gate opened and both maps were attempted, even if one failed and was
    * handled. Returns FALSE when the gate stayed shut, or when ret asked to stop at any check
    * before the second map. situationList is handed to each map.
    */
   public XsBoolean triggerT_Start_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
      XsBoolean returnValue= XsBoolean.FALSE;
      if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Start_Trigger(List situationList, List terminateList)",
                      "Entry: MCIID="+getInstanceID());
	  // Checked before the gate because evaluating the gate changes stored state. If the gate ran
	  // after processing was told to stop, the stored evaluation would turn TRUE and this trigger
	  // could not fire later.
	  if (ret.isStopFurtherExecution()) {
	    if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Start_Trigger(List situationList, List terminateList)",
            		"Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution.");
		  return XsBoolean.FALSE;
	  }
      // Calling the gate updates the stored evaluation, so once it returns TRUE the gate will not
      // open again unless the stored value is set back to false.
      if (evaluteGatingConditionT_Start_Trigger().toBoolean()) {
          if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST,LOGGER_NAME,"triggerT_Start_Trigger(List situationList, List terminateList)", 
                		  "MCIID="+getInstanceID()+"Firing trigger : [TG] EngineeringChangeRequestBP/start_trigger");
    	  // Checked again after the gate. The stored evaluation is already TRUE here, so leaving
    	  // now skips this firing's maps, and the gate will not reopen by itself.
    	  if (ret.isStopFurtherExecution()) {
    	    if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Start_Trigger(List situationList, List terminateList)",
                		"Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution.");
    		  return XsBoolean.FALSE;
    	  }

          // Throwable is caught, not just Exception, so errors raised by the map also go to the
          // handler instead of escaping the trigger method.
          try {
	          	  fireMapMap_197(situationList);
          } catch (Throwable t) {
          	// Describes the failing map for the handler: its display name, its identifier, the map
          	// method, and the source expression it evaluates.
          	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
    	    		"ECR ID", 
    	    		"ECR_ID", 
    	    		"fireMapMap_197",
    	    		"ReceiveEXIT/container/bo7:EcrId[1]/bo7:Id",
    	    		null);
          	// The handler receives the config, the throwable, the map description, ret and the
          	// current event. Whatever it records in ret is seen by the stop check that follows.
          	MCExceptionHandler.handleMapExecutionThrowable(
          			this.getConfig(), 
          			t, 
          			executionInformation,
          			ret, 
          			this.getCurrentEvent(),
          			logger,
          			LOGGER_NAME); 
          }
    	  // Checked between the maps so that a stop requested while the first map ran, or while
    	  // its failure was handled, keeps the second map from running.
    	  if (ret.isStopFurtherExecution()) {
    	    if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Start_Trigger(List situationList, List terminateList)",
                		"Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution.");
    		  return XsBoolean.FALSE;
    	  }

          try {
	          	  fireMapMap_203(situationList);
          } catch (Throwable t) {
          	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
    	    		"Organization", 
    	    		"Org", 
    	    		"fireMapMap_203",
    	    		"ReceiveEXIT/container/bo4:Organization[1]/bo4:Name",
    	    		null);
          	MCExceptionHandler.handleMapExecutionThrowable(
          			this.getConfig(), 
          			t, 
          			executionInformation,
          			ret, 
          			this.getCurrentEvent(),
          			logger,
          			LOGGER_NAME); 
          }
          // Set to TRUE even if a map failed, provided ret did not ask to stop before the last map
          // was attempted.
          returnValue= XsBoolean.TRUE;
      }
      else
      {
    	  returnValue=  XsBoolean.FALSE;
      }
      if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Start_Trigger(List situationList, List terminateList)", 
            		  "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
      return returnValue;
   }

   /**
    * evalutes Gating Condition from Trigger Name=Start_Trigger of Process Name=EngineeringChangeRequestBP
    * @throws OMRuntimeException
    */
   private XsBoolean evaluteGatingConditionT_Start_Trigger() throws OMRuntimeException {
    try {
        // Uses the same rising-edge rule as the termination gate, but keeps its own stored slot,
        // so each trigger fires once on its own schedule.
        XsBoolean previousEvaluation=getLastEvaluationT_Start_Trigger();
        if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Start_Trigger()","previousEvaluation is "+previousEvaluation);
        XsBoolean currentEvaluation=XsBoolean.TRUE;
        if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Start_Trigger()", "currentEvaluation is "+currentEvaluation);
        // A stored FALSE opens the gate and is replaced by TRUE. A stored TRUE keeps it shut.
        if ((currentEvaluation!=null) && (previousEvaluation.toBoolean()!=currentEvaluation.toBoolean())){
                if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Start_Trigger()","setting previousEvaluation to "+currentEvaluation);
                setLastEvaluationT_Start_Trigger(currentEvaluation);
                if (currentEvaluation.toBoolean()) return XsBoolean.TRUE;
                else return XsBoolean.FALSE;
        }else{
                return XsBoolean.FALSE;
        }

      } catch (Exception e) {
	      	// Wraps every exception except OMRuntimeException, which passes through unchanged.
	      	if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}				
			throw new OMRuntimeException(e); 
      }

   }

   /**
    * Follows the start trigger's gate-then-map pattern but has a single map. There is no stop
    * check after that map, so TRUE is returned whenever the gate opened and ret had not asked to
    * stop before the map.
    */
   public XsBoolean triggerT_Reply_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
      XsBoolean returnValue= XsBoolean.FALSE;
      if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Reply_Trigger(List situationList, List terminateList)",
                      "Entry: MCIID="+getInstanceID());
	  // Checked before the gate so that the stored evaluation does not change after processing has
	  // been told to stop.
	  if (ret.isStopFurtherExecution()) {
	    if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Reply_Trigger(List situationList, List terminateList)",
            		"Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution.");
		  return XsBoolean.FALSE;
	  }
      // Opens only the first time the stored reply evaluation is false. Later calls return FALSE.
      if (evaluteGatingConditionT_Reply_Trigger().toBoolean()) {
          if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST,LOGGER_NAME,"triggerT_Reply_Trigger(List situationList, List terminateList)", 
                		  "MCIID="+getInstanceID()+"Firing trigger : [TG] EngineeringChangeRequestBP/Reply_Trigger");
    	  // After the gate has opened, a stop request still prevents the map from running. The
    	  // stored evaluation stays TRUE.
    	  if (ret.isStopFurtherExecution()) {
    	    if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Reply_Trigger(List situationList, List terminateList)",
                		"Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution.");
    		  return XsBoolean.FALSE;
    	  }

          try {
	          	  // According to its descriptor, this map fills the submitter organization from
	          	  // the reply event's organization name.
	          	  fireMapMap_211(situationList);
          } catch (Throwable t) {
          	// If the map fails, the handler is given this description and the method still returns
          	// TRUE.
          	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
    	    		"ECR Submitter Organization", 
    	    		"ECR_Submiiters_Organization", 
    	    		"fireMapMap_211",
    	    		"ReplyEXIT/ecmResult/ecmContainer/bo4:Organization[1]/bo4:Name",
    	    		null);
          	MCExceptionHandler.handleMapExecutionThrowable(
          			this.getConfig(), 
          			t, 
          			executionInformation,
          			ret, 
          			this.getCurrentEvent(),
          			logger,
          			LOGGER_NAME); 
          }
          returnValue= XsBoolean.TRUE;
      }
      else
      {
    	  returnValue=  XsBoolean.FALSE;
      }
      if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Reply_Trigger(List situationList, List terminateList)", 
            		  "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
      return returnValue;
   }

   /**
    * evalutes Gating Condition from Trigger Name=Reply_Trigger of Process Name=EngineeringChangeRequestBP
    * @throws OMRuntimeException
    */
   private XsBoolean evaluteGatingConditionT_Reply_Trigger() throws OMRuntimeException {
    try {
        // Independent stored slot for the reply trigger; it must not be null, for the same reason
        // as in the other gates.
        XsBoolean previousEvaluation=getLastEvaluationT_Reply_Trigger();
        if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Reply_Trigger()","previousEvaluation is "+previousEvaluation);
        XsBoolean currentEvaluation=XsBoolean.TRUE;
        if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Reply_Trigger()", "currentEvaluation is "+currentEvaluation);
        // Opens on a change from false to true only. Because currentEvaluation is fixed, this
        // means only when the stored value is false.
        if ((currentEvaluation!=null) && (previousEvaluation.toBoolean()!=currentEvaluation.toBoolean())){
                if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Reply_Trigger()","setting previousEvaluation to "+currentEvaluation);
                setLastEvaluationT_Reply_Trigger(currentEvaluation);
                if (currentEvaluation.toBoolean()) return XsBoolean.TRUE;
                else return XsBoolean.FALSE;
        }else{
                return XsBoolean.FALSE;
        }

      } catch (Exception e) {
	      	if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}				
			throw new OMRuntimeException(e); 
      }

   }

   /**
    * Follows the same single-map pattern as the reply trigger. Its map sets the start time that
    * the duration map in triggerT_Exit_Comment reads.
    */
   public XsBoolean triggerT_Receive_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
      XsBoolean returnValue= XsBoolean.FALSE;
      if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Receive_Trigger(List situationList, List terminateList)",
                      "Entry: MCIID="+getInstanceID());
	  // Checked before the gate so that a stopped instance does not consume the trigger's single
	  // firing.
	  if (ret.isStopFurtherExecution()) {
	    if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Receive_Trigger(List situationList, List terminateList)",
            		"Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution.");
		  return XsBoolean.FALSE;
	  }
      // Opening the gate stores TRUE, so start_time is set by this path at most once, unless the
      // stored value is reset.
      if (evaluteGatingConditionT_Receive_Trigger().toBoolean()) {
          if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST,LOGGER_NAME,"triggerT_Receive_Trigger(List situationList, List terminateList)", 
                		  "MCIID="+getInstanceID()+"Firing trigger : [TG] EngineeringChangeRequestBP/Receive_trigger");
    	  // A stop after the gate opened leaves start_time unset by this firing, which also
    	  // affects any later Comment_Duration calculation.
    	  if (ret.isStopFurtherExecution()) {
    	    if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Receive_Trigger(List situationList, List terminateList)",
                		"Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution.");
    		  return XsBoolean.FALSE;
    	  }

          try {
	          	  // According to its descriptor, this map sets start_time from the receive event's
	          	  // creation time as an xs:dateTime. Comment_Duration in triggerT_Exit_Comment
	          	  // reads start_time, so that duration depends on this trigger having fired
	          	  // earlier.
	          	  fireMapMap_214(situationList);
          } catch (Throwable t) {
          	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
    	    		"start time", 
    	    		"start_time", 
    	    		"fireMapMap_214",
    	    		"xs:dateTime(ReceiveEXIT/predefinedData/creationTime )",
    	    		null);
          	MCExceptionHandler.handleMapExecutionThrowable(
          			this.getConfig(), 
          			t, 
          			executionInformation,
          			ret, 
          			this.getCurrentEvent(),
          			logger,
          			LOGGER_NAME); 
          }
          returnValue= XsBoolean.TRUE;
      }
      else
      {
    	  returnValue=  XsBoolean.FALSE;
      }
      if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Receive_Trigger(List situationList, List terminateList)", 
            		  "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
      return returnValue;
   }

   /**
    * evalutes Gating Condition from Trigger Name=Receive_Trigger of Process Name=EngineeringChangeRequestBP
    * @throws OMRuntimeException
    */
   private XsBoolean evaluteGatingConditionT_Receive_Trigger() throws OMRuntimeException {
    try {
        // Separate stored slot for the receive trigger, read and then updated only when the value
        // changes.
        XsBoolean previousEvaluation=getLastEvaluationT_Receive_Trigger();
        if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Receive_Trigger()","previousEvaluation is "+previousEvaluation);
        XsBoolean currentEvaluation=XsBoolean.TRUE;
        if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Receive_Trigger()", "currentEvaluation is "+currentEvaluation);
        // Stored FALSE: TRUE is recorded and returned. Stored TRUE: FALSE is returned and nothing
        // is written.
        if ((currentEvaluation!=null) && (previousEvaluation.toBoolean()!=currentEvaluation.toBoolean())){
                if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Receive_Trigger()","setting previousEvaluation to "+currentEvaluation);
                setLastEvaluationT_Receive_Trigger(currentEvaluation);
                if (currentEvaluation.toBoolean()) return XsBoolean.TRUE;
                else return XsBoolean.FALSE;
        }else{
                return XsBoolean.FALSE;
        }

      } catch (Exception e) {
	      	if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}				
			throw new OMRuntimeException(e); 
      }

   }

   /**
    * Runs two maps whose order matters: the end time first, then the duration computed from it.
    * Returns TRUE when the gate opened and ret did not ask to stop before the second map.
    */
   public XsBoolean triggerT_Exit_Comment(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
      XsBoolean returnValue= XsBoolean.FALSE;
      if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Exit_Comment(List situationList, List terminateList)",
                      "Entry: MCIID="+getInstanceID());
	  // Checked before the gate so that the stored evaluation stays false while processing is
	  // stopped.
	  if (ret.isStopFurtherExecution()) {
	    if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Exit_Comment(List situationList, List terminateList)",
            		"Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution.");
		  return XsBoolean.FALSE;
	  }
      // Opens only while the stored exit-comment evaluation is false, then records TRUE.
      if (evaluteGatingConditionT_Exit_Comment().toBoolean()) {
          if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST,LOGGER_NAME,"triggerT_Exit_Comment(List situationList, List terminateList)", 
                		  "MCIID="+getInstanceID()+"Firing trigger : [TG] EngineeringChangeRequestBP/exit_comment");
    	  // A stop here skips both maps for this firing.
    	  if (ret.isStopFurtherExecution()) {
    	    if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Exit_Comment(List situationList, List terminateList)",
                		"Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution.");
    		  return XsBoolean.FALSE;
    	  }

          try {
	          	  // Must run before Map_221, because the duration expression reads
	          	  // end_Time_After_Comment, which this map sets from the comment event's creation
	          	  // time.
	          	  fireMapMap_217(situationList);
          } catch (Throwable t) {
          	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
    	    		"end Time After Comment", 
    	    		"end_Time_After_Comment", 
    	    		"fireMapMap_217",
    	    		"xs:dateTime(Invoke_Comment_Vda_EcrEXIT/predefinedData/creationTime)",
    	    		null);
          	MCExceptionHandler.handleMapExecutionThrowable(
          			this.getConfig(), 
          			t, 
          			executionInformation,
          			ret, 
          			this.getCurrentEvent(),
          			logger,
          			LOGGER_NAME); 
          }
    	  // A stop requested during the end-time map or its handling skips the duration map and
    	  // leaves Comment_Duration untouched.
    	  if (ret.isStopFurtherExecution()) {
    	    if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Exit_Comment(List situationList, List terminateList)",
                		"Exit: MCIID="+getInstanceID() + "  We're supposed to stop execution.");
    		  return XsBoolean.FALSE;
    	  }

          try {
	          	  // Example of the derived value: with start_time at 10:00 and
	          	  // end_Time_After_Comment at 10:45, the duration expression yields 45 minutes. If
	          	  // start_time was never set by the receive trigger, this map is the one expected
	          	  // to fail and reach the handler.
	          	  fireMapMap_221(situationList);
          } catch (Throwable t) {
          	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
    	    		"Comment Duration", 
    	    		"Comment_Duration", 
    	    		"fireMapMap_221",
    	    		"dur:Duration(start_time, end_Time_After_Comment)",
    	    		null);
          	MCExceptionHandler.handleMapExecutionThrowable(
          			this.getConfig(), 
          			t, 
          			executionInformation,
          			ret, 
          			this.getCurrentEvent(),
          			logger,
          			LOGGER_NAME); 
          }
          // TRUE here means both maps were attempted. It does not mean both succeeded.
          returnValue= XsBoolean.TRUE;
      }
      else
      {
    	  returnValue=  XsBoolean.FALSE;
      }
      if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Exit_Comment(List situationList, List terminateList)", 
            		  "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
      return returnValue;
   }
}
