/*
 * Turns the events of one order-feasibility monitoring context into metric values and trigger
 * firings. Each onIE_ handler stores the event and may run fireMapMap_ methods that copy values
 * from it into metrics. Every handler except the restart one then queues a trigger ID. Each
 * handler then runs the queued situations and terminates whatever was added to the terminate list.
 * triggerSituation switches on those same IDs to a triggerT_ method, which checks the shared stop
 * flag in the MCInstanceProcessingResult, tests its gating condition, and then fires more maps or
 * marks the instance for termination. Map and trigger failures go to MCExceptionHandler with a
 * description of the failing element instead of propagating directly.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract, and it calls the setM_ and getM_ metric accessors and the
 * getLastEvaluation/setLastEvaluation pairs without declaring them in this body, so Java requires
 * them to come from BaseMonitoringContext or BaseOrderFeasibility. A concrete subclass must supply
 * any of them that stay abstract. The T_ trigger IDs used unqualified throughout are the
 * package-private constants at the end of the class.
 */
public  abstract class BaseBeanOrderFeasibility extends BaseMonitoringContext implements BaseOrderFeasibility {

    
	/**
	* 	Counter is used to create a unique logger name for each instance
	*/
	
	public static int counter = 1;
	/**
	 * Reads the static counter and then increments it, so the first instance built gets 1, the
	 * second 2, and so on; the number is used only to build LOGGER_NAME below.
	 */
	private int beanCount = BaseBeanOrderFeasibility.counter++ ;
	/**
	 * Passed as the source-class argument of every logp call, not used to create a logger. All
	 * instances therefore write through the one static logger and are told apart only by the colon
	 * and beanCount suffix, for example ":2" for the second instance constructed.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseBeanOrderFeasibility" + ":" + beanCount;
	/**
	 * One logger for the whole class, named without the per-instance suffix and bound to the
	 * runtime message bundle, so a level check such as isLoggable(Level.FINER) switches tracing on
	 * or off for every instance at once.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseBeanOrderFeasibility", "com.ibm.wbimonitor.server.common.runtimeMessages");
	 /**
	  * Set once in the constructor and handed out by getConfig, which every MCExceptionHandler
	  * call in this class uses as its first argument.
	  */
	 private final Config  CONFIG;

  
/**
 * Stores the configuration exactly as given; nothing here rejects a null config, which would then
 * reach every exception handler through getConfig.
 */
public BaseBeanOrderFeasibility(Config config ) {
	  // Assigned before any handler can run, since the field is final and handlers are instance
	  // methods called on a constructed object.
	  this.CONFIG  =  config; 
	  }
        




      
 /* ------------------------------------------------------------------------------------------------------------------------
   *  -----      Event Handler for IE_ReplyEXIT
   *  -----  
   *  ------------------------------------------------------------------------------------------------------------------------
   */
 public void
 onIE_ReplyEXIT(EventWrapper event, MCInstanceProcessingResult ret)
 throws OMRuntimeException
 {
	 // Handles the reply-exit event with no map of its own: it only queues T_REPLY_EXIT_TRIGGER,
	 // the ID that triggerSituation sends to triggerT_Reply_Exit_Trigger, which fills
	 // Order_Description and Order_Fulfilled from this same event.
	 final String METHOD = "onIE_ReplyEXIT";
     if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
    	}
      // A fresh list per event, so situations queued while handling an earlier event are never
      // seen again by this call.
      List<SituationReference>  situationList = new ArrayList<SituationReference>();
      // triggerT_Process_Terminate_Trigger is the only method here that adds to this list; it
      // starts empty, so an event that fires no terminate trigger leaves terminateInstances with
      // nothing to do.
      List<SituationReference>  terminateList = new ArrayList<SituationReference>();
      // Has to come before any queuing or map work, because the map methods read their input
      // through getCurrentEvent and the exception handlers are passed getCurrentEvent as well.
      this.setCurrentEvent(event);

      // Passes this instance, the trigger ID and ret; the ID must be one of the constants handled
      // in triggerSituation's switch, since an unknown ID matches no case there and nothing fires.
      this.addTriggeredElement(situationList, this, T_REPLY_EXIT_TRIGGER, ret);
      
        // Runs the queued situations with both lists; the terminate list is only complete after
        // this returns, which is why termination comes next and not before.
        this.triggerSitutations(situationList, terminateList);
    
 // Terminate finished instances

   	 this.terminateInstances(terminateList);
      // The exit trace is written only when the method finishes normally; an OMRuntimeException
      // thrown from any step above skips it.
      if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME,METHOD, "Exit: MCIID=" + getInstanceID());
      }
 }
      
 /* ------------------------------------------------------------------------------------------------------------------------
   *  -----      Event Handler for IE_Decompose_Product_OrderEXIT
   *  -----  
   *  ------------------------------------------------------------------------------------------------------------------------
   */
 public void
 onIE_Decompose_Product_OrderEXIT(EventWrapper event, MCInstanceProcessingResult ret)
 throws OMRuntimeException
 {
	 // Same three steps as the reply handler, for the decomposition-exit event. Its trigger
	 // computes Resource_Order and then OrderType from this event, and a later resource-check
	 // event reads Resource_Order back through getM_Resource_Order.
	 final String METHOD = "onIE_Decompose_Product_OrderEXIT";
     if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
    	}
      List<SituationReference>  situationList = new ArrayList<SituationReference>();
      List<SituationReference>  terminateList = new ArrayList<SituationReference>();
      this.setCurrentEvent(event);

      // The decomposition trigger's gate fires only while the stored evaluation is not yet true,
      // so a second decomposition event for the same instance queues the ID again but its trigger
      // runs no maps and returns FALSE.
      this.addTriggeredElement(situationList, this, T_DECOMPOSE_ORDER_EXIT_TRIGGER, ret);
      
        this.triggerSitutations(situationList, terminateList);
    
 // Terminate finished instances

   	 this.terminateInstances(terminateList);
      if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME,METHOD, "Exit: MCIID=" + getInstanceID());
      }
 }
      
 /* ------------------------------------------------------------------------------------------------------------------------
   *  -----      Event Handler for IE_PerformCustomerOrderFeasibilityENTRY
   *  -----  
   *  ------------------------------------------------------------------------------------------------------------------------
   */
 public void
 onIE_PerformCustomerOrderFeasibilityENTRY(EventWrapper event, MCInstanceProcessingResult ret)
 throws OMRuntimeException
 {
	 // Process-start handler. Unlike the exit handlers it first runs two maps directly, instance
	 // ID from the event header and State from the execution state. Only then does it queue
	 // T_PROCESS_START_TRIGGER, whose map sets Requested_Date_Time.
	 final String METHOD = "onIE_PerformCustomerOrderFeasibilityENTRY";
     if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
    	}
      List<SituationReference>  situationList = new ArrayList<SituationReference>();
      List<SituationReference>  terminateList = new ArrayList<SituationReference>();
      this.setCurrentEvent(event);

      /******* Fire Map *********/
        try  {
            // Copies the header's current ID into the instance-ID metric. It is wrapped on its
            // own, so a failure here is reported and, once MCExceptionHandler returns, the State
            // map below is still attempted.
            fireMapMap_77(situationList);
        }
        catch (Throwable t) {
            // create map execution information
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                 ret.getMcInstanceExecutionInformation(), "PerformCustomerOrderFeasibility Instance ID",
                 "PerformCustomerOrderFeasibility_Instance_ID",
                 "fireMapMap_77",
                 "PerformCustomerOrderFeasibilityENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null);          

            // The execution information carries the metric's display name, its ID, the map method
            // name and the source path, so the report names exactly which map failed; what happens
            // after that is decided inside MCExceptionHandler, which receives ret and the current
            // event.
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
        }
    /******* Fire Map *********/
        try  {
            // Records the process execution state; neither this map nor the instance-ID map reads
            // the other's metric, so their order only affects which runs first when one fails.
            fireMapMap_78(situationList);
        }
        catch (Throwable t) {
            // create map execution information
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                 ret.getMcInstanceExecutionInformation(), "PerformCustomerOrderFeasibility State",
                 "PerformCustomerOrderFeasibility_State",
                 "fireMapMap_78",
                 "PerformCustomerOrderFeasibilityENTRY/BPELData/bpc:processInstanceExecutionState", null);          

            // Labels the failure with the ENTRY event's execution-state path, distinguishing it
            // from the same State map run for other events.
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
        }

      // Queued after both maps, so the start trigger runs with the instance ID and State this
      // event has already written.
      this.addTriggeredElement(situationList, this, T_PROCESS_START_TRIGGER, ret);
      
        this.triggerSitutations(situationList, terminateList);
    
 // Terminate finished instances

   	 this.terminateInstances(terminateList);
      if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME,METHOD, "Exit: MCIID=" + getInstanceID());
      }
 }
      
 /* ------------------------------------------------------------------------------------------------------------------------
   *  -----      Event Handler for IE_PerformCustomerOrderFeasibilityRESTARTED
   *  -----  
   *  ------------------------------------------------------------------------------------------------------------------------
   */
 public void
 onIE_PerformCustomerOrderFeasibilityRESTARTED(EventWrapper event, MCInstanceProcessingResult ret)
 throws OMRuntimeException
 {
	 // Restart handler: repeats the two ENTRY maps as fireMapMap_79 and fireMapMap_80 on the
	 // restart event, so the instance ID and State follow the restarted process. It queues no
	 // trigger, so Requested_Date_Time is left as it was.
	 final String METHOD = "onIE_PerformCustomerOrderFeasibilityRESTARTED";
     if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
    	}
      List<SituationReference>  situationList = new ArrayList<SituationReference>();
      List<SituationReference>  terminateList = new ArrayList<SituationReference>();
      this.setCurrentEvent(event);

      /******* Fire Map *********/
        try  {
            // Reads the same header path as fireMapMap_77; only the event delivered to it differs.
            fireMapMap_79(situationList);
        }
        catch (Throwable t) {
            // create map execution information
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                 ret.getMcInstanceExecutionInformation(), "PerformCustomerOrderFeasibility Instance ID",
                 "PerformCustomerOrderFeasibility_Instance_ID",
                 "fireMapMap_79",
                 "PerformCustomerOrderFeasibilityRESTARTED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null);          

            // Reported with the RESTARTED event's path, so a failing restart map is not confused
            // with the ENTRY one.
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
        }
    /******* Fire Map *********/
        try  {
            // Overwrites State with the restarted process's execution state; this is the only
            // State update on a restart.
            fireMapMap_80(situationList);
        }
        catch (Throwable t) {
            // create map execution information
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                 ret.getMcInstanceExecutionInformation(), "PerformCustomerOrderFeasibility State",
                 "PerformCustomerOrderFeasibility_State",
                 "fireMapMap_80",
                 "PerformCustomerOrderFeasibilityRESTARTED/BPELData/bpc:processInstanceExecutionState", null);          

            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
        }

      
        this.triggerSitutations(situationList, terminateList);
    
 // Terminate finished instances

   	 this.terminateInstances(terminateList);
      if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME,METHOD, "Exit: MCIID=" + getInstanceID());
      }
 }
      
 /* ------------------------------------------------------------------------------------------------------------------------
   *  -----      Event Handler for IE_PerformCustomerOrderFeasibilityCOMPENSATED
   *  -----  
   *  ------------------------------------------------------------------------------------------------------------------------
   */
 public void
 onIE_PerformCustomerOrderFeasibilityCOMPENSATED(EventWrapper event, MCInstanceProcessingResult ret)
 throws OMRuntimeException
 {
	 // Compensation handler: unlike the deleted, exit, failed, compensation-failed and terminated
	 // handlers it runs no State map, so State keeps whatever value an earlier event stored, and
	 // it goes straight to the terminate trigger.
	 final String METHOD = "onIE_PerformCustomerOrderFeasibilityCOMPENSATED";
     if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
    	}
      List<SituationReference>  situationList = new ArrayList<SituationReference>();
      List<SituationReference>  terminateList = new ArrayList<SituationReference>();
      this.setCurrentEvent(event);

      // The terminate gate adds this instance to terminateList only while its stored evaluation is
      // not yet true; a compensation arriving after another terminal event has already fired it
      // adds nothing.
      this.addTriggeredElement(situationList, this, T_PROCESS_TERMINATE_TRIGGER, ret);
      
        this.triggerSitutations(situationList, terminateList);
    
 // Terminate finished instances

   	 this.terminateInstances(terminateList);
      if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME,METHOD, "Exit: MCIID=" + getInstanceID());
      }
 }
      
 /* ------------------------------------------------------------------------------------------------------------------------
   *  -----      Event Handler for IE_PerformCustomerOrderFeasibilityDELETED
   *  -----  
   *  ------------------------------------------------------------------------------------------------------------------------
   */
 public void
 onIE_PerformCustomerOrderFeasibilityDELETED(EventWrapper event, MCInstanceProcessingResult ret)
 throws OMRuntimeException
 {
	 // Deletion handler: records the final execution state first, then queues the terminate
	 // trigger, so State is updated even when the terminate gate declines to fire again.
	 final String METHOD = "onIE_PerformCustomerOrderFeasibilityDELETED";
     if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
    	}
      List<SituationReference>  situationList = new ArrayList<SituationReference>();
      List<SituationReference>  terminateList = new ArrayList<SituationReference>();
      this.setCurrentEvent(event);

      /******* Fire Map *********/
        try  {
            // Writes State from the deletion event before termination is considered.
            fireMapMap_81(situationList);
        }
        catch (Throwable t) {
            // create map execution information
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                 ret.getMcInstanceExecutionInformation(), "PerformCustomerOrderFeasibility State",
                 "PerformCustomerOrderFeasibility_State",
                 "fireMapMap_81",
                 "PerformCustomerOrderFeasibilityDELETED/BPELData/bpc:processInstanceExecutionState", null);          

            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
        }

      // Queued after the State map, so any termination that follows from this event comes after
      // the last State update.
      this.addTriggeredElement(situationList, this, T_PROCESS_TERMINATE_TRIGGER, ret);
      
        this.triggerSitutations(situationList, terminateList);
    
 // Terminate finished instances

   	 this.terminateInstances(terminateList);
      if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME,METHOD, "Exit: MCIID=" + getInstanceID());
      }
 }
      
 /* ------------------------------------------------------------------------------------------------------------------------
   *  -----      Event Handler for IE_ReceiveEXIT
   *  -----  
   *  ------------------------------------------------------------------------------------------------------------------------
   */
 public void
 onIE_ReceiveEXIT(EventWrapper event, MCInstanceProcessingResult ret)
 throws OMRuntimeException
 {
	 // Receive-exit handler with no direct maps; the queued trigger copies the customer order's
	 // state or province and product Id into State_Resources and LOB_Resources.
	 final String METHOD = "onIE_ReceiveEXIT";
     if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
    	}
      List<SituationReference>  situationList = new ArrayList<SituationReference>();
      List<SituationReference>  terminateList = new ArrayList<SituationReference>();
      this.setCurrentEvent(event);

      // Receive_Exit_Trigger's gate returns TRUE on every call, so unlike the other triggers it
      // fires on every receive event and rewrites both metrics each time.
      this.addTriggeredElement(situationList, this, T_RECEIVE_EXIT_TRIGGER, ret);
      
        this.triggerSitutations(situationList, terminateList);
    
 // Terminate finished instances

   	 this.terminateInstances(terminateList);
      if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME,METHOD, "Exit: MCIID=" + getInstanceID());
      }
 }
      
 /* ------------------------------------------------------------------------------------------------------------------------
   *  -----      Event Handler for IE_PerformCustomerOrderFeasibilityCOMPFAILED
   *  -----  
   *  ------------------------------------------------------------------------------------------------------------------------
   */
 public void
 onIE_PerformCustomerOrderFeasibilityCOMPFAILED(EventWrapper event, MCInstanceProcessingResult ret)
 throws OMRuntimeException
 {
	 // Compensation-failure handler, with the same State-then-terminate order as the deleted,
	 // exit, failed and terminated handlers; it differs only in the map method called and the
	 // event name in the reported path.
	 final String METHOD = "onIE_PerformCustomerOrderFeasibilityCOMPFAILED";
     if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
    	}
      List<SituationReference>  situationList = new ArrayList<SituationReference>();
      List<SituationReference>  terminateList = new ArrayList<SituationReference>();
      this.setCurrentEvent(event);

      /******* Fire Map *********/
        try  {
            // State from the compensation-failure event, written before the terminate trigger is
            // queued.
            fireMapMap_82(situationList);
        }
        catch (Throwable t) {
            // create map execution information
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                 ret.getMcInstanceExecutionInformation(), "PerformCustomerOrderFeasibility State",
                 "PerformCustomerOrderFeasibility_State",
                 "fireMapMap_82",
                 "PerformCustomerOrderFeasibilityCOMPFAILED/BPELData/bpc:processInstanceExecutionState", null);          

            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
        }

      this.addTriggeredElement(situationList, this, T_PROCESS_TERMINATE_TRIGGER, ret);
      
        this.triggerSitutations(situationList, terminateList);
    
 // Terminate finished instances

   	 this.terminateInstances(terminateList);
      if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME,METHOD, "Exit: MCIID=" + getInstanceID());
      }
 }
      
 /* ------------------------------------------------------------------------------------------------------------------------
   *  -----      Event Handler for IE_PerformCustomerOrderFeasibilityEXIT
   *  -----  
   *  ------------------------------------------------------------------------------------------------------------------------
   */
 public void
 onIE_PerformCustomerOrderFeasibilityEXIT(EventWrapper event, MCInstanceProcessingResult ret)
 throws OMRuntimeException
 {
	 // Process-exit handler: records the final execution state through fireMapMap_83 and then
	 // queues termination.
	 final String METHOD = "onIE_PerformCustomerOrderFeasibilityEXIT";
     if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
    	}
      List<SituationReference>  situationList = new ArrayList<SituationReference>();
      List<SituationReference>  terminateList = new ArrayList<SituationReference>();
      this.setCurrentEvent(event);

      /******* Fire Map *********/
        try  {
            // A failure here is handled and the handler still goes on to queue the terminate
            // trigger, unless an exception escapes MCExceptionHandler.
            fireMapMap_83(situationList);
        }
        catch (Throwable t) {
            // create map execution information
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                 ret.getMcInstanceExecutionInformation(), "PerformCustomerOrderFeasibility State",
                 "PerformCustomerOrderFeasibility_State",
                 "fireMapMap_83",
                 "PerformCustomerOrderFeasibilityEXIT/BPELData/bpc:processInstanceExecutionState", null);          

            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
        }

      // A normal exit and a failure queue the same terminate trigger, so the instance ends the
      // same way either way; only the State value written just before tells them apart.
      this.addTriggeredElement(situationList, this, T_PROCESS_TERMINATE_TRIGGER, ret);
      
        this.triggerSitutations(situationList, terminateList);
    
 // Terminate finished instances

   	 this.terminateInstances(terminateList);
      if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME,METHOD, "Exit: MCIID=" + getInstanceID());
      }
 }
      
 /* ------------------------------------------------------------------------------------------------------------------------
   *  -----      Event Handler for IE_PerformCustomerOrderFeasibilityFAILED
   *  -----  
   *  ------------------------------------------------------------------------------------------------------------------------
   */
 public void
 onIE_PerformCustomerOrderFeasibilityFAILED(EventWrapper event, MCInstanceProcessingResult ret)
 throws OMRuntimeException
 {
	 // Failure handler; like the exit handler it updates State first, so the terminated instance
	 // keeps the failed process's execution state.
	 final String METHOD = "onIE_PerformCustomerOrderFeasibilityFAILED";
     if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
    	}
      List<SituationReference>  situationList = new ArrayList<SituationReference>();
      List<SituationReference>  terminateList = new ArrayList<SituationReference>();
      this.setCurrentEvent(event);

      /******* Fire Map *********/
        try  {
            // State from the failed event, reported under fireMapMap_84 and the FAILED path if it
            // throws.
            fireMapMap_84(situationList);
        }
        catch (Throwable t) {
            // create map execution information
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                 ret.getMcInstanceExecutionInformation(), "PerformCustomerOrderFeasibility State",
                 "PerformCustomerOrderFeasibility_State",
                 "fireMapMap_84",
                 "PerformCustomerOrderFeasibilityFAILED/BPELData/bpc:processInstanceExecutionState", null);          

            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
        }

      // Same terminate trigger as the other terminal handlers; if one of them already fired it,
      // this adds nothing to terminateList.
      this.addTriggeredElement(situationList, this, T_PROCESS_TERMINATE_TRIGGER, ret);
      
        this.triggerSitutations(situationList, terminateList);
    
 // Terminate finished instances

   	 this.terminateInstances(terminateList);
      if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME,METHOD, "Exit: MCIID=" + getInstanceID());
      }
 }
      
 /* ------------------------------------------------------------------------------------------------------------------------
   *  -----      Event Handler for IE_Check_Resource_AvailabilityEXIT
   *  -----  
   *  ------------------------------------------------------------------------------------------------------------------------
   */
 public void
 onIE_Check_Resource_AvailabilityEXIT(EventWrapper event, MCInstanceProcessingResult ret)
 throws OMRuntimeException
 {
	 // Resource-check handler. Its trigger computes Resource_Availability from this event's
	 // ErrorCode and from the Resource_Order metric stored on an earlier decomposition event. The
	 // result therefore depends on that event having been processed first.
	 final String METHOD = "onIE_Check_Resource_AvailabilityEXIT";
     if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
    	}
      List<SituationReference>  situationList = new ArrayList<SituationReference>();
      List<SituationReference>  terminateList = new ArrayList<SituationReference>();
      this.setCurrentEvent(event);

      // Only queues the availability trigger; all reading of the event happens inside
      // fireMapMap_102.
      this.addTriggeredElement(situationList, this, T_CHECK_RESOURCE_AVAILABILITY_EXIT_TRIGGER, ret);
      
        this.triggerSitutations(situationList, terminateList);
    
 // Terminate finished instances

   	 this.terminateInstances(terminateList);
      if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME,METHOD, "Exit: MCIID=" + getInstanceID());
      }
 }
      
 /* ------------------------------------------------------------------------------------------------------------------------
   *  -----      Event Handler for IE_PerformCustomerOrderFeasibilityTERMINATED
   *  -----  
   *  ------------------------------------------------------------------------------------------------------------------------
   */
 public void
 onIE_PerformCustomerOrderFeasibilityTERMINATED(EventWrapper event, MCInstanceProcessingResult ret)
 throws OMRuntimeException
 {
	 // Terminated handler, following the same State-then-terminate pattern as the other terminal
	 // events, with the terminated event's path in any error description.
	 final String METHOD = "onIE_PerformCustomerOrderFeasibilityTERMINATED";
     if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
    	}
      List<SituationReference>  situationList = new ArrayList<SituationReference>();
      List<SituationReference>  terminateList = new ArrayList<SituationReference>();
      this.setCurrentEvent(event);

      /******* Fire Map *********/
        try  {
            // State from the terminated event; like the other State maps it reads the execution
            // state from the event's point data.
            fireMapMap_85(situationList);
        }
        catch (Throwable t) {
            // create map execution information
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                 ret.getMcInstanceExecutionInformation(), "PerformCustomerOrderFeasibility State",
                 "PerformCustomerOrderFeasibility_State",
                 "fireMapMap_85",
                 "PerformCustomerOrderFeasibilityTERMINATED/BPELData/bpc:processInstanceExecutionState", null);          

            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
        }

      // Queues termination after State is stored, keeping the same order as the deleted, exit,
      // failed and compensation-failed handlers.
      this.addTriggeredElement(situationList, this, T_PROCESS_TERMINATE_TRIGGER, ret);
      
        this.triggerSitutations(situationList, terminateList);
    
 // Terminate finished instances

   	 this.terminateInstances(terminateList);
      if (logger.isLoggable(Level.FINER)) {
    	    logger.logp(Level.FINER, LOGGER_NAME,METHOD, "Exit: MCIID=" + getInstanceID());
      }
 }
      

 /**
  * Sets Requested_Date_Time from the creationTime attribute of the first CommonBaseEvent. It is
  * called only from triggerT_Process_Start_Trigger, so it runs only when that trigger's
  * change-only gate lets it through.
  */
 public void fireMapMap_86(List<SituationReference> situationList) throws OMRuntimeException {
	 final String METHOD = "fireMapMap_86(List situationList)";
	if (logger.isLoggable(Level.FINER)) {
		logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getFrameworkInstanceID());
	}
	// Everything from the lookup to the setter runs in one try, so a failure in the lookup, the
	// String cast or the date conversion leaves the metric unwritten and surfaces as an
	// OMRuntimeException.
	try {
 /*******  Map Statement *********/

//     {PerformCustomerOrderFeasibilityENTRY/predefinedData/creationTime}
       XsDateTime exprOutput = XPathFunctionsAndOperators
           .xsDateTime_PreservingNull( (String) getCurrentEvent()
               .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));

			// The computed value is traced at FINEST, before it is stored, so a trace shows the
			// value even if the setter then throws.
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME,  METHOD, "MCIID=" + this.getFrameworkInstanceID()
						+ " NewValue=" + exprOutput);
			}
			// Written last, so the metric only changes when the lookup and conversion both
			// succeeded.
			setM_Requested_Date_Time(exprOutput);
     			
 /******* End of Map Statement *********/
		} catch (Exception e) {
			// An OMRuntimeException passes through unchanged and any other Exception is wrapped,
			// so callers see one checked type; Errors are not caught here and reach the catch of
			// Throwable around the call.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_86(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}	
	}

 /**
  * Sets Resource_Order to one of two constants depending on whether the first resource order item
  * of the decomposed order carries a resource Id.
  */
 public void fireMapMap_87(List<SituationReference> situationList) throws OMRuntimeException {
	 final String METHOD = "fireMapMap_87(List situationList)";
	if (logger.isLoggable(Level.FINER)) {
		logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getFrameworkInstanceID());
	}
	// getValueOf returns every matching text node as a list and fnEmpty is true only for an empty
	// list. So with an Id present the expression takes Constants.constant1, and with none it takes
	// Constants.constant2, in the then/else order of the expression above.
	try {
 /*******  Map Statement *********/

//     {if ( fn:empty( Decompose_Product_OrderEXIT/resourceOrder/ResourceOrderItem[1]/Resource/Id  ) ) then 0 else 1}
       XsInteger exprOutput = XPathFunctionsAndOperators
           .fnBoolean( 
           XPathFunctionsAndOperators.fnEmpty( 
           XPathFunctionsAndOperators.listOfXsString_from_ListOfString( 
            getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='resourceOrder']/wbi:value/ResourceOrderItem[1]/Resource/Id/text()",
                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)))).toBoolean() ? Constants.constant2 : Constants.constant1;

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME,  METHOD, "MCIID=" + this.getFrameworkInstanceID()
						+ " NewValue=" + exprOutput);
			}
			// fireMapMap_102 later compares this metric with Constants.constant1, so both methods
			// must keep using the same constant for the case where an Id was present.
			setM_Resource_Order(exprOutput);
     			
 /******* End of Map Statement *********/
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_87(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}	
	}

 /**
  * Copies the restart event's header ECSCurrentID text into
  * PerformCustomerOrderFeasibility_Instance_ID. The body is identical to fireMapMap_77, but its
  * error reports and traces carry its own method name.
  */
 public void fireMapMap_79(List<SituationReference> situationList) throws OMRuntimeException {
	 final String METHOD = "fireMapMap_79(List situationList)";
	if (logger.isLoggable(Level.FINER)) {
		logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getFrameworkInstanceID());
	}
	// getScalarValueOf is asked for String.class and its result is cast to String before the
	// conversion to XsString.
	try {
 /*******  Map Statement *********/

//     {PerformCustomerOrderFeasibilityRESTARTED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID}
       XsString exprOutput = XPathFunctionsAndOperators
           .xsString_PreservingNull( (String) getCurrentEvent()
               .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME,  METHOD, "MCIID=" + this.getFrameworkInstanceID()
						+ " NewValue=" + exprOutput);
			}
			// Overwrites whatever ID an earlier ENTRY event stored in the same metric.
			setM_PerformCustomerOrderFeasibility_Instance_ID(exprOutput);
     			
 /******* End of Map Statement *********/
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_79(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}	
	}

 /**
  * Copies the header's ECSCurrentID text into the instance-ID metric for the ENTRY event. It is
  * called directly by the ENTRY handler, not by a trigger, so no gate applies.
  */
 public void fireMapMap_77(List<SituationReference> situationList) throws OMRuntimeException {
	 final String METHOD = "fireMapMap_77(List situationList)";
	if (logger.isLoggable(Level.FINER)) {
		logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getFrameworkInstanceID());
	}
	try {
 /*******  Map Statement *********/

//     {PerformCustomerOrderFeasibilityENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID}
       XsString exprOutput = XPathFunctionsAndOperators
           .xsString_PreservingNull( (String) getCurrentEvent()
               .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME,  METHOD, "MCIID=" + this.getFrameworkInstanceID()
						+ " NewValue=" + exprOutput);
			}
			// Written on each ENTRY event; a RESTARTED event writes the same metric through
			// fireMapMap_79.
			setM_PerformCustomerOrderFeasibility_Instance_ID(exprOutput);
     			
 /******* End of Map Statement *********/
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_77(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}	
	}

 /**
  * Sets OrderType from two presence tests on the decomposed order: whether the first service order
  * item has a service Id, and whether the first resource order item has a resource Id.
  */
 public void fireMapMap_90(List<SituationReference> situationList) throws OMRuntimeException {
	 final String METHOD = "fireMapMap_90(List situationList)";
	if (logger.isLoggable(Level.FINER)) {
		logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getFrameworkInstanceID());
	}
	// Trace: a service Id present and no resource Id make the outer fnEmpty false, so the else
	// branch runs; its inner fnEmpty is true and the result is Constants.constant34, the 'Service'
	// branch. Both absent gives constant7, resource only gives constant33, and both present gives
	// constant35.
	try {
 /*******  Map Statement *********/

//     {if ( fn:empty( Decompose_Product_OrderEXIT/serviceOrder/ServiceOrderItem[1]/Service/Id   ) ) then (
//     if ( fn:empty(*:Decompose_Product_OrderEXIT/*:resourceOrder/*:ResourceOrderItem[1]/*:Resource/*:Id ) )
//     then ''
//      else 'Resource')
//     else (
//     if ( fn:empty(*:Decompose_Product_OrderEXIT/*:resourceOrder/*:ResourceOrderItem[1]/*:Resource/*:Id) )
//     then 'Service'
//     else 'Service, Resource')}
       XsString exprOutput = XPathFunctionsAndOperators
           .fnBoolean( 
           XPathFunctionsAndOperators.fnEmpty( 
           XPathFunctionsAndOperators.listOfXsString_from_ListOfString( 
            getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='serviceOrder']/wbi:value/ServiceOrderItem[1]/Service/Id/text()",
                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)))).toBoolean() ? 
                       XPathFunctionsAndOperators.fnBoolean( 
           XPathFunctionsAndOperators.fnEmpty( 
           XPathFunctionsAndOperators.listOfXsString_from_ListOfString( 
            getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='resourceOrder']/wbi:value/ResourceOrderItem[1]/Resource/Id/text()",
                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)))).toBoolean() ? Constants.constant7 : Constants.constant33 : 
                       XPathFunctionsAndOperators.fnBoolean( 
           XPathFunctionsAndOperators.fnEmpty( 
           XPathFunctionsAndOperators.listOfXsString_from_ListOfString( 
            getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='resourceOrder']/wbi:value/ResourceOrderItem[1]/Resource/Id/text()",
                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)))).toBoolean() ? Constants.constant34 : Constants.constant35;

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME,  METHOD, "MCIID=" + this.getFrameworkInstanceID()
						+ " NewValue=" + exprOutput);
			}
			// The resource-order path appears in both branches, but Java's conditional evaluates
			// only one of them, so each call reads that path once after the service test.
			setM_OrderType(exprOutput);
     			
 /******* End of Map Statement *********/
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_90(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}	
	}

 /**
  * Copies StateOrProvince from the first customer account order item's address into
  * State_Resources; it runs on every receive event, because its trigger's gate is always true.
  */
 public void fireMapMap_91(List<SituationReference> situationList) throws OMRuntimeException {
	 final String METHOD = "fireMapMap_91(List situationList)";
	if (logger.isLoggable(Level.FINER)) {
		logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getFrameworkInstanceID());
	}
	try {
 /*******  Map Statement *********/

//     {ReceiveEXIT/customerOrder/CustomerAccountOrderItem[1]/Address/StateOrProvince}
       XsString exprOutput = XPathFunctionsAndOperators
           .xsString_PreservingNull( (String) getCurrentEvent()
               .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='customerOrder']/wbi:value/CustomerAccountOrderItem[1]/Address/StateOrProvince/text()",
                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME,  METHOD, "MCIID=" + this.getFrameworkInstanceID()
						+ " NewValue=" + exprOutput);
			}
			// Overwritten on each receive event, so the metric holds the value from the most
			// recent one.
			setM_State_Resources(exprOutput);
     			
 /******* End of Map Statement *********/
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_91(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}	
	}

 /**
  * Reads the process execution state from the event's point data into
  * PerformCustomerOrderFeasibility_State, for the ENTRY event.
  */
 public void fireMapMap_78(List<SituationReference> situationList) throws OMRuntimeException {
	 final String METHOD = "fireMapMap_78(List situationList)";
	if (logger.isLoggable(Level.FINER)) {
		logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getFrameworkInstanceID());
	}
	try {
 /*******  Map Statement *********/

//     {PerformCustomerOrderFeasibilityENTRY/BPELData/bpc:processInstanceExecutionState}
       XsString exprOutput = XPathFunctionsAndOperators
           .xsString_PreservingNull( (String) getCurrentEvent()
               .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME,  METHOD, "MCIID=" + this.getFrameworkInstanceID()
						+ " NewValue=" + exprOutput);
			}
			// fireMapMap_80 through fireMapMap_85 read the same path into the same metric; they
			// differ only in which handler calls them and in how their failures and traces are
			// labelled.
			setM_PerformCustomerOrderFeasibility_State(exprOutput);
     			
 /******* End of Map Statement *********/
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_78(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}	
	}

 /**
  * State map for the RESTARTED event; since that handler queues no trigger, this map is the only
  * work it does besides the instance-ID map.
  */
 public void fireMapMap_80(List<SituationReference> situationList) throws OMRuntimeException {
	 final String METHOD = "fireMapMap_80(List situationList)";
	if (logger.isLoggable(Level.FINER)) {
		logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getFrameworkInstanceID());
	}
	try {
 /*******  Map Statement *********/

//     {PerformCustomerOrderFeasibilityRESTARTED/BPELData/bpc:processInstanceExecutionState}
       XsString exprOutput = XPathFunctionsAndOperators
           .xsString_PreservingNull( (String) getCurrentEvent()
               .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME,  METHOD, "MCIID=" + this.getFrameworkInstanceID()
						+ " NewValue=" + exprOutput);
			}
			// Each call replaces the stored State, so after a restart the metric reflects the
			// restarted process.
			setM_PerformCustomerOrderFeasibility_State(exprOutput);
     			
 /******* End of Map Statement *********/
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_80(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}	
	}

 /**
  * State map for the process-exit event, run before the terminate trigger is queued.
  */
 public void fireMapMap_83(List<SituationReference> situationList) throws OMRuntimeException {
	 final String METHOD = "fireMapMap_83(List situationList)";
	if (logger.isLoggable(Level.FINER)) {
		logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getFrameworkInstanceID());
	}
	try {
 /*******  Map Statement *********/

//     {PerformCustomerOrderFeasibilityEXIT/BPELData/bpc:processInstanceExecutionState}
       XsString exprOutput = XPathFunctionsAndOperators
           .xsString_PreservingNull( (String) getCurrentEvent()
               .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME,  METHOD, "MCIID=" + this.getFrameworkInstanceID()
						+ " NewValue=" + exprOutput);
			}
			setM_PerformCustomerOrderFeasibility_State(exprOutput);
     			
 /******* End of Map Statement *********/
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_83(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}	
	}

 /**
  * State map for the terminated event.
  */
 public void fireMapMap_85(List<SituationReference> situationList) throws OMRuntimeException {
	 final String METHOD = "fireMapMap_85(List situationList)";
	if (logger.isLoggable(Level.FINER)) {
		logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getFrameworkInstanceID());
	}
	try {
 /*******  Map Statement *********/

//     {PerformCustomerOrderFeasibilityTERMINATED/BPELData/bpc:processInstanceExecutionState}
       XsString exprOutput = XPathFunctionsAndOperators
           .xsString_PreservingNull( (String) getCurrentEvent()
               .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME,  METHOD, "MCIID=" + this.getFrameworkInstanceID()
						+ " NewValue=" + exprOutput);
			}
			setM_PerformCustomerOrderFeasibility_State(exprOutput);
     			
 /******* End of Map Statement *********/
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_85(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}	
	}

 /**
  * State map for the deleted event.
  */
 public void fireMapMap_81(List<SituationReference> situationList) throws OMRuntimeException {
	 final String METHOD = "fireMapMap_81(List situationList)";
	if (logger.isLoggable(Level.FINER)) {
		logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getFrameworkInstanceID());
	}
	try {
 /*******  Map Statement *********/

//     {PerformCustomerOrderFeasibilityDELETED/BPELData/bpc:processInstanceExecutionState}
       XsString exprOutput = XPathFunctionsAndOperators
           .xsString_PreservingNull( (String) getCurrentEvent()
               .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME,  METHOD, "MCIID=" + this.getFrameworkInstanceID()
						+ " NewValue=" + exprOutput);
			}
			setM_PerformCustomerOrderFeasibility_State(exprOutput);
     			
 /******* End of Map Statement *********/
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_81(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}	
	}

 /**
  * State map for the failed event.
  */
 public void fireMapMap_84(List<SituationReference> situationList) throws OMRuntimeException {
	 final String METHOD = "fireMapMap_84(List situationList)";
	if (logger.isLoggable(Level.FINER)) {
		logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getFrameworkInstanceID());
	}
	try {
 /*******  Map Statement *********/

//     {PerformCustomerOrderFeasibilityFAILED/BPELData/bpc:processInstanceExecutionState}
       XsString exprOutput = XPathFunctionsAndOperators
           .xsString_PreservingNull( (String) getCurrentEvent()
               .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME,  METHOD, "MCIID=" + this.getFrameworkInstanceID()
						+ " NewValue=" + exprOutput);
			}
			setM_PerformCustomerOrderFeasibility_State(exprOutput);
     			
 /******* End of Map Statement *********/
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_84(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}	
	}

 /**
  * State map for the compensation-failed event.
  */
 public void fireMapMap_82(List<SituationReference> situationList) throws OMRuntimeException {
	 final String METHOD = "fireMapMap_82(List situationList)";
	if (logger.isLoggable(Level.FINER)) {
		logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getFrameworkInstanceID());
	}
	try {
 /*******  Map Statement *********/

//     {PerformCustomerOrderFeasibilityCOMPFAILED/BPELData/bpc:processInstanceExecutionState}
       XsString exprOutput = XPathFunctionsAndOperators
           .xsString_PreservingNull( (String) getCurrentEvent()
               .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME,  METHOD, "MCIID=" + this.getFrameworkInstanceID()
						+ " NewValue=" + exprOutput);
			}
			setM_PerformCustomerOrderFeasibility_State(exprOutput);
     			
 /******* End of Map Statement *********/
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_82(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}	
	}

 /**
  * Sets Order_Description from the reply event's customer order. It uses the order's own
  * Description when one is present, otherwise one of two constants depending on whether the first
  * party role's party has a CreditScore.
  */
 public void fireMapMap_99(List<SituationReference> situationList) throws OMRuntimeException {
	 final String METHOD = "fireMapMap_99(List situationList)";
	if (logger.isLoggable(Level.FINER)) {
		logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getFrameworkInstanceID());
	}
	// Trace: with no Description and a CreditScore present, the first fnNot(fnEmpty(...)) is false
	// and the second true, giving Constants.constant36, the 'Order Accepted' branch. With neither
	// present the result is constant7, the constant fireMapMap_90 uses for its empty-string
	// branch.
	try {
 /*******  Map Statement *********/

//     {if (fn:not(fn:empty(ReplyEXIT/customerOrder/Description)))
//     then ReplyEXIT/customerOrder/Description
//     else (
//     if (fn:not(fn:empty(ReplyEXIT/customerOrder/PartyRole[1]/Party/CreditScore)))
//     then 'Order Accepted'
//     else '')}
       XsString exprOutput = XPathFunctionsAndOperators
           .fnBoolean( 
           XPathFunctionsAndOperators.fnNot( 
           XPathFunctionsAndOperators.fnEmpty( 
           XPathFunctionsAndOperators.listOfXsString_from_ListOfString( 
            getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='customerOrder']/wbi:value/Description/text()",
                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))))).toBoolean() ? 
                       XPathFunctionsAndOperators.xsString_PreservingNull( (String) getCurrentEvent()
               .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='customerOrder']/wbi:value/Description/text()",
                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)) : 
                       XPathFunctionsAndOperators.fnBoolean( 
           XPathFunctionsAndOperators.fnNot( 
           XPathFunctionsAndOperators.fnEmpty( 
           XPathFunctionsAndOperators.listOfXsString_from_ListOfString( 
            getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='customerOrder']/wbi:value/PartyRole[1]/Party/CreditScore/text()",
                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))))).toBoolean() ? Constants.constant36 : Constants.constant7;

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME,  METHOD, "MCIID=" + this.getFrameworkInstanceID()
						+ " NewValue=" + exprOutput);
			}
			// Description is read twice, once as a list for the presence test and once as a scalar
			// for the value; both lookups use the same path, so a change to one must be made to
			// the other.
			setM_Order_Description(exprOutput);
     			
 /******* End of Map Statement *********/
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_99(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}	
	}

 /**
  * Copies the first product order item's product Id from the receive event into LOB_Resources.
  */
 public void fireMapMap_100(List<SituationReference> situationList) throws OMRuntimeException {
	 final String METHOD = "fireMapMap_100(List situationList)";
	if (logger.isLoggable(Level.FINER)) {
		logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getFrameworkInstanceID());
	}
	try {
 /*******  Map Statement *********/

//     {ReceiveEXIT/customerOrder/ProductOrderItem[1]/Product/Id}
       XsString exprOutput = XPathFunctionsAndOperators
           .xsString_PreservingNull( (String) getCurrentEvent()
               .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='customerOrder']/wbi:value/ProductOrderItem[1]/Product/Id/text()",
                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME,  METHOD, "MCIID=" + this.getFrameworkInstanceID()
						+ " NewValue=" + exprOutput);
			}
			// Runs after State_Resources inside the same trigger, and only if the stop flag was
			// not set in between.
			setM_LOB_Resources(exprOutput);
     			
 /******* End of Map Statement *********/
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_100(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}	
	}

 /**
  * Sets Order_Fulfilled from whether the reply's first party role carries a CreditScore. No
  * CreditScore picks Constants.constant2, and any CreditScore picks constant1.
  */
 public void fireMapMap_101(List<SituationReference> situationList) throws OMRuntimeException {
	 final String METHOD = "fireMapMap_101(List situationList)";
	if (logger.isLoggable(Level.FINER)) {
		logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getFrameworkInstanceID());
	}
	try {
 /*******  Map Statement *********/

//     {if (fn:empty(ReplyEXIT/customerOrder/PartyRole[1]/Party/CreditScore)) then 0 else 1}
       XsInteger exprOutput = XPathFunctionsAndOperators
           .fnBoolean( 
           XPathFunctionsAndOperators.fnEmpty( 
           XPathFunctionsAndOperators.listOfXsString_from_ListOfString( 
            getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='customerOrder']/wbi:value/PartyRole[1]/Party/CreditScore/text()",
                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)))).toBoolean() ? Constants.constant2 : Constants.constant1;

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME,  METHOD, "MCIID=" + this.getFrameworkInstanceID()
						+ " NewValue=" + exprOutput);
			}
			// Uses the same CreditScore path as the second test in fireMapMap_99, so
			// Order_Fulfilled and the 'Order Accepted' description agree on when a credit score
			// counts as present.
			setM_Order_Fulfilled(exprOutput);
     			
 /******* End of Map Statement *********/
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_101(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}	
	}

 /**
  * Sets Resource_Availability from this event's resource-order ErrorCode and from the
  * Resource_Order metric that fireMapMap_87 stored on an earlier decomposition event.
  */
 public void fireMapMap_102(List<SituationReference> situationList) throws OMRuntimeException {
	 final String METHOD = "fireMapMap_102(List situationList)";
	if (logger.isLoggable(Level.FINER)) {
		logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getFrameworkInstanceID());
	}
	// Java's && stops early: when an ErrorCode is present the Resource_Order comparison is skipped
	// and the result is Constants.constant2. Only no ErrorCode together with Resource_Order equal
	// to constant1 yields constant1.
	try {
 /*******  Map Statement *********/

//     {if ( fn:empty( Check_Resource_AvailabilityEXIT/resourceOrder/ErrorCode  ) and (Resource_Order = 1 ) ) 
//     then 1
//     else 0}
       XsInteger exprOutput = XPathFunctionsAndOperators
           .fnBoolean( 
           new XsBoolean( 
           XPathFunctionsAndOperators.fnBoolean( 
           XPathFunctionsAndOperators.fnEmpty( 
           XPathFunctionsAndOperators.listOfXsString_from_ListOfString( 
            getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='resourceOrder']/wbi:value/ErrorCode/text()",
                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)))).toBoolean() && 
                        XPathFunctionsAndOperators.fnBoolean( 
           XPathFunctionsAndOperators.generalCompEq( 
           this.getM_Resource_Order(), 
                Constants.constant1 )).toBoolean())).toBoolean() ? Constants.constant1 
                       : Constants.constant2;

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME,  METHOD, "MCIID=" + this.getFrameworkInstanceID()
						+ " NewValue=" + exprOutput);
			}
			// Stored only after both parts of the condition have been evaluated; a failure in
			// either leaves the previous Resource_Availability in place.
			setM_Resource_Availability(exprOutput);
     			
 /******* End of Map Statement *********/
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "fireMapMap_102(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}	
	}

    /**
     * Runs the receive-exit maps for this instance. It returns TRUE when the gate let it fire,
     * even if a map failed and was handled, and FALSE when it was gated or stopped.
     * triggerSituation does not use the returned value.
     */
    public XsBoolean triggerT_Receive_Exit_Trigger(List<SituationReference> situationList,
                                               List<SituationReference> terminateList, MCInstanceProcessingResult ret)
      throws OMRuntimeException {
      final String METHOD = "triggerT_Receive_Exit_Trigger(List situationList, List terminateList)";
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getInstanceID());
      }
      // Assigned on both branches below, so the traced retVal is never null; the early returns
      // hand back FALSE directly.
      XsBoolean returnValue = null;
      
       // check if we should stop further execution
	   if (ret.isStopFurtherExecution()) {
		    if (logger.isLoggable(Level.FINER)) { 
	          logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + this.getInstanceID()
	              + "  We're supposed to stop execution.");
	      }
	      // When ret already asks to stop, the gating check and both maps are skipped altogether.
	      return XsBoolean.FALSE;
	   }
    
      // This gate always answers TRUE, so firing here depends only on the stop checks.
      if (evaluteGatingConditionT_Receive_Exit_Trigger().toBoolean()) {
       
        if (logger.isLoggable(Level.FINEST)) {
          logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "MCIID=" + this.getInstanceID()
                                                         + "Firing trigger : [TG] OrderFeasibility/Receive_Exit_Trigger");
        }
        // check if we should stop further execution
	    if (ret.isStopFurtherExecution()) {
		    if (logger.isLoggable(Level.FINER)) { 
		          logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + this.getInstanceID()
		              + "  We're supposed to stop execution.");
		    }
		    // The flag is re-checked before each map, because ret has been passed to
		    // MCExceptionHandler whenever a previous step failed.
		    return XsBoolean.FALSE;
	    }
    
  // Execute Map
    try {
            // State_Resources first, then LOB_Resources; neither reads the other's metric, so the
            // order only decides which one still runs when a stop is requested between them.
            fireMapMap_91(situationList);
        }
        catch (Throwable t) {
            // create map execution information
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                 ret.getMcInstanceExecutionInformation(), "State",
                 "State_Resources",
                 "fireMapMap_91",
                 "ReceiveEXIT/customerOrder/CustomerAccountOrderItem[1]/Address/StateOrProvince", 
                 null);          
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
        }
    

    
        // check if we should stop further execution
	    if (ret.isStopFurtherExecution()) {
		    if (logger.isLoggable(Level.FINER)) { 
		          logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + this.getInstanceID()
		              + "  We're supposed to stop execution.");
		    }
		    return XsBoolean.FALSE;
	    }
    
  // Execute Map
    try {
            // Attempted after a failure of the State map has been handled, as long as the stop
            // flag is still clear.
            fireMapMap_100(situationList);
        }
        catch (Throwable t) {
            // create map execution information
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                 ret.getMcInstanceExecutionInformation(), "LOB",
                 "LOB_Resources",
                 "fireMapMap_100",
                 "ReceiveEXIT/customerOrder/ProductOrderItem[1]/Product/Id", 
                 null);          
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
        }
    

        // TRUE reports that the trigger fired, not that both maps succeeded.
        returnValue = XsBoolean.TRUE;
        
      }
      else {
        returnValue = XsBoolean.FALSE;
      }

      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + this.getInstanceID()
                                                   + " retVal=" + returnValue);
      }
      return returnValue;
    }


      /**
       * Evaluate the gating filter for the [TG].
       */
    private XsBoolean  evaluteGatingConditionT_Receive_Exit_Trigger() throws OMRuntimeException {
      // No condition and no stored evaluation: every call returns TRUE, unlike the other gating
      // methods, which fire only when the stored evaluation changes.
      try {
        return XsBoolean.TRUE;
      } catch (Exception e) {
          if (e instanceof OMRuntimeException) {
            throw (OMRuntimeException) e;
          } else {
            throw new OMRuntimeException(e);
          }

      }
    }

    /**
     * Fires no maps. When its gate passes it adds a SituationReference built from this instance
     * and ret to terminateList, which the calling handler then passes to terminateInstances.
     */
    public XsBoolean triggerT_Process_Terminate_Trigger(List<SituationReference> situationList,
                                               List<SituationReference> terminateList, MCInstanceProcessingResult ret)
      throws OMRuntimeException {
      final String METHOD = "triggerT_Process_Terminate_Trigger(List situationList, List terminateList)";
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getInstanceID());
      }
      XsBoolean returnValue = null;
      
       // check if we should stop further execution
	   if (ret.isStopFurtherExecution()) {
		    if (logger.isLoggable(Level.FINER)) { 
	          logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + this.getInstanceID()
	              + "  We're supposed to stop execution.");
	      }
	      return XsBoolean.FALSE;
	   }
    
      // Passes only on the first call after the stored evaluation was false; the trace in the
      // gating method below shows why later calls return FALSE.
      if (evaluteGatingConditionT_Process_Terminate_Trigger().toBoolean()) {
       
        if (logger.isLoggable(Level.FINEST)) {
          logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "MCIID=" + this.getInstanceID()
                                                         + "Firing trigger : [TG] OrderFeasibility/Process_Terminate_Trigger");
        }
              
  // add this instance to the list of instances which will be terminated
   terminateList.add(new SituationReference(this, ret));
        returnValue = XsBoolean.TRUE;
        
      }
      else {
        returnValue = XsBoolean.FALSE;
      }

      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + this.getInstanceID()
                                                   + " retVal=" + returnValue);
      }
      return returnValue;
    }


      /**
       * Evaluate the gating filter for the [TG]; it only fires when the
       * evaluation changes from the previous one.
       */
    private XsBoolean  evaluteGatingConditionT_Process_Terminate_Trigger() throws OMRuntimeException {
      // Trace: stored FALSE and current TRUE differ, so TRUE is stored and returned. On the next
      // terminal event the stored TRUE equals the current TRUE, nothing is stored and FALSE is
      // returned. Because the current value is always TRUE here, this method never stores FALSE.
      try {

// Retrieve the previous evaluation from the associated PT
	XsBoolean previousEvaluation = getLastEvaluationT_Process_Terminate_Trigger();
		
      if (logger.isLoggable(Level.FINEST)) {
		logger.logp(Level.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Process_Terminate_Trigger()", "previousEvaluation is " + previousEvaluation);
	}
	// Fixed at TRUE, so the null test below always passes and the only change it can detect is
	// from FALSE to TRUE.
	XsBoolean currentEvaluation = XsBoolean.TRUE;

	      if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Process_Terminate_Trigger()", "currentEvaluation is " + currentEvaluation);
		}
		// previousEvaluation must not be null; calling toBoolean on null throws a
		// NullPointerException, which the catch below wraps in an OMRuntimeException.
		if (currentEvaluation != null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) {
			
      if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Process_Terminate_Trigger()", "setting previousEvaluation to " + currentEvaluation);
		}

			// Stored before returning, so the next call compares against the value just seen.
			setLastEvaluationT_Process_Terminate_Trigger(currentEvaluation);
		
            if (currentEvaluation.toBoolean()){
            
            return XsBoolean.TRUE;               
			}
		}
		return XsBoolean.FALSE;
      } catch (Exception e) {
          if (e instanceof OMRuntimeException) {
            throw (OMRuntimeException) e;
          } else {
            throw new OMRuntimeException(e);
          }

      }
    }

    /**
     * Runs the two decomposition maps, Resource_Order and then OrderType, when its change-only
     * gate passes.
     */
    public XsBoolean triggerT_Decompose_Order_Exit_Trigger(List<SituationReference> situationList,
                                               List<SituationReference> terminateList, MCInstanceProcessingResult ret)
      throws OMRuntimeException {
      final String METHOD = "triggerT_Decompose_Order_Exit_Trigger(List situationList, List terminateList)";
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getInstanceID());
      }
      XsBoolean returnValue = null;
      
       // check if we should stop further execution
	   if (ret.isStopFurtherExecution()) {
		    if (logger.isLoggable(Level.FINER)) { 
	          logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + this.getInstanceID()
	              + "  We're supposed to stop execution.");
	      }
	      return XsBoolean.FALSE;
	   }
    
      // Gated by change, so only the first decomposition event while the stored evaluation is
      // false runs the maps; later ones return FALSE without touching either metric.
      if (evaluteGatingConditionT_Decompose_Order_Exit_Trigger().toBoolean()) {
       
        if (logger.isLoggable(Level.FINEST)) {
          logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "MCIID=" + this.getInstanceID()
                                                         + "Firing trigger : [TG] OrderFeasibility/Decompose_Order_Exit_Trigger");
        }
        // check if we should stop further execution
	    if (ret.isStopFurtherExecution()) {
		    if (logger.isLoggable(Level.FINER)) { 
		          logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + this.getInstanceID()
		              + "  We're supposed to stop execution.");
		    }
		    return XsBoolean.FALSE;
	    }
    
  // Execute Map
    try {
            // fireMapMap_87 and fireMapMap_90 each read the resource Id path themselves, so
            // OrderType does not depend on the Resource_Order value just stored.
            fireMapMap_87(situationList);
        }
        catch (Throwable t) {
            // create map execution information
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                 ret.getMcInstanceExecutionInformation(), "Resource Order",
                 "Resource_Order",
                 "fireMapMap_87",
                 "if ( fn:empty( Decompose_Product_OrderEXIT/resourceOrder/ResourceOrderItem[1]/Resource/Id  ) ) then 0 else 1", 
                 null);          
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
        }
    

    
        // check if we should stop further execution
	    if (ret.isStopFurtherExecution()) {
		    if (logger.isLoggable(Level.FINER)) { 
		          logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + this.getInstanceID()
		              + "  We're supposed to stop execution.");
		    }
		    return XsBoolean.FALSE;
	    }
    
  // Execute Map
    try {
            // Attempted after a handled Resource_Order failure too, since the only thing checked
            // in between is the stop flag.
            fireMapMap_90(situationList);
        }
        catch (Throwable t) {
            // create map execution information
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                 ret.getMcInstanceExecutionInformation(), "Order Type",
                 "OrderType",
                 "fireMapMap_90",
                 "if ( fn:empty( Decompose_Product_OrderEXIT/serviceOrder/ServiceOrderItem[1]/Service/Id   ) )  then (   if ( fn:empty(Decompose_Product_OrderEXIT/resourceOrder/ResourceOrderItem[1]/Resource/Id ) )   then ''   else 'Resource') else (    if ( fn:empty(Decompose_Product_OrderEXIT/resourceOrder/ResourceOrderItem[1]/Resource/Id) )   then 'Service'  else 'Service, Resource')", 
                 null);          
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
        }
    

        returnValue = XsBoolean.TRUE;
        
      }
      else {
        returnValue = XsBoolean.FALSE;
      }

      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + this.getInstanceID()
                                                   + " retVal=" + returnValue);
      }
      return returnValue;
    }


      /**
       * Evaluate the gating filter for the [TG]; it only fires when the
       * evaluation changes from the previous one.
       */
    private XsBoolean  evaluteGatingConditionT_Decompose_Order_Exit_Trigger() throws OMRuntimeException {
      // Same change-only logic as the terminate gate, but with its own stored evaluation through
      // its own getter and setter, so firing one trigger does not close another trigger's gate.
      try {

// Retrieve the previous evaluation from the associated PT
	XsBoolean previousEvaluation = getLastEvaluationT_Decompose_Order_Exit_Trigger();
		
      if (logger.isLoggable(Level.FINEST)) {
		logger.logp(Level.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Decompose_Order_Exit_Trigger()", "previousEvaluation is " + previousEvaluation);
	}
	XsBoolean currentEvaluation = XsBoolean.TRUE;

	      if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Decompose_Order_Exit_Trigger()", "currentEvaluation is " + currentEvaluation);
		}
		if (currentEvaluation != null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) {
			
      if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Decompose_Order_Exit_Trigger()", "setting previousEvaluation to " + currentEvaluation);
		}

			setLastEvaluationT_Decompose_Order_Exit_Trigger(currentEvaluation);
		
            if (currentEvaluation.toBoolean()){
            
            return XsBoolean.TRUE;               
			}
		}
		return XsBoolean.FALSE;
      } catch (Exception e) {
          if (e instanceof OMRuntimeException) {
            throw (OMRuntimeException) e;
          } else {
            throw new OMRuntimeException(e);
          }

      }
    }

    /**
     * Runs Order_Description and then Order_Fulfilled from the reply event. Both read the
     * CreditScore path, and a failure in the first is handled before the second is tried.
     */
    public XsBoolean triggerT_Reply_Exit_Trigger(List<SituationReference> situationList,
                                               List<SituationReference> terminateList, MCInstanceProcessingResult ret)
      throws OMRuntimeException {
      final String METHOD = "triggerT_Reply_Exit_Trigger(List situationList, List terminateList)";
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getInstanceID());
      }
      XsBoolean returnValue = null;
      
       // check if we should stop further execution
	   if (ret.isStopFurtherExecution()) {
		    if (logger.isLoggable(Level.FINER)) { 
	          logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + this.getInstanceID()
	              + "  We're supposed to stop execution.");
	      }
	      return XsBoolean.FALSE;
	   }
    
      // A second reply event for the same instance finds the stored evaluation already TRUE, so
      // neither map runs and both metrics keep the first reply's values.
      if (evaluteGatingConditionT_Reply_Exit_Trigger().toBoolean()) {
       
        if (logger.isLoggable(Level.FINEST)) {
          logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "MCIID=" + this.getInstanceID()
                                                         + "Firing trigger : [TG] OrderFeasibility/Reply_Exit_Trigger");
        }
        // check if we should stop further execution
	    if (ret.isStopFurtherExecution()) {
		    if (logger.isLoggable(Level.FINER)) { 
		          logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + this.getInstanceID()
		              + "  We're supposed to stop execution.");
		    }
		    return XsBoolean.FALSE;
	    }
    
  // Execute Map
    try {
            // Order_Description is computed from the event alone, so running it before
            // Order_Fulfilled does not change either result.
            fireMapMap_99(situationList);
        }
        catch (Throwable t) {
            // create map execution information
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                 ret.getMcInstanceExecutionInformation(), "Order Description",
                 "Order_Description",
                 "fireMapMap_99",
                 "if (fn:not(fn:empty(ReplyEXIT/customerOrder/Description))) then ReplyEXIT/customerOrder/Description else ( if (fn:not(fn:empty(ReplyEXIT/customerOrder/PartyRole[1]/Party/CreditScore))) then 'Order Accepted' else '')", 
                 null);          
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
        }
    

    
        // check if we should stop further execution
	    if (ret.isStopFurtherExecution()) {
		    if (logger.isLoggable(Level.FINER)) { 
		          logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + this.getInstanceID()
		              + "  We're supposed to stop execution.");
		    }
		    return XsBoolean.FALSE;
	    }
    
  // Execute Map
    try {
            // Runs only if the stop flag is still clear after Order_Description and any failure
            // handling for it.
            fireMapMap_101(situationList);
        }
        catch (Throwable t) {
            // create map execution information
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                 ret.getMcInstanceExecutionInformation(), "Order Fulfilled",
                 "Order_Fulfilled",
                 "fireMapMap_101",
                 "if (fn:empty(ReplyEXIT/customerOrder/PartyRole[1]/Party/CreditScore)) then 0 else 1", 
                 null);          
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
        }
    

        returnValue = XsBoolean.TRUE;
        
      }
      else {
        returnValue = XsBoolean.FALSE;
      }

      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + this.getInstanceID()
                                                   + " retVal=" + returnValue);
      }
      return returnValue;
    }


      /**
       * Evaluate the gating filter for the [TG]; it only fires when the
       * evaluation changes from the previous one.
       */
    private XsBoolean  evaluteGatingConditionT_Reply_Exit_Trigger() throws OMRuntimeException {
      // Stored evaluation for the reply trigger; because the current value is always TRUE, only
      // the first change from FALSE fires.
      try {

// Retrieve the previous evaluation from the associated PT
	XsBoolean previousEvaluation = getLastEvaluationT_Reply_Exit_Trigger();
		
      if (logger.isLoggable(Level.FINEST)) {
		logger.logp(Level.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Reply_Exit_Trigger()", "previousEvaluation is " + previousEvaluation);
	}
	XsBoolean currentEvaluation = XsBoolean.TRUE;

	      if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Reply_Exit_Trigger()", "currentEvaluation is " + currentEvaluation);
		}
		if (currentEvaluation != null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) {
			
      if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Reply_Exit_Trigger()", "setting previousEvaluation to " + currentEvaluation);
		}

			setLastEvaluationT_Reply_Exit_Trigger(currentEvaluation);
		
            if (currentEvaluation.toBoolean()){
            
            return XsBoolean.TRUE;               
			}
		}
		return XsBoolean.FALSE;
      } catch (Exception e) {
          if (e instanceof OMRuntimeException) {
            throw (OMRuntimeException) e;
          } else {
            throw new OMRuntimeException(e);
          }

      }
    }

    /**
     * Runs the single Requested_Date_Time map when its change-only gate passes, after the ENTRY
     * handler has already written the instance ID and State.
     */
    public XsBoolean triggerT_Process_Start_Trigger(List<SituationReference> situationList,
                                               List<SituationReference> terminateList, MCInstanceProcessingResult ret)
      throws OMRuntimeException {
      final String METHOD = "triggerT_Process_Start_Trigger(List situationList, List terminateList)";
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getInstanceID());
      }
      XsBoolean returnValue = null;
      
       // check if we should stop further execution
	   if (ret.isStopFurtherExecution()) {
		    if (logger.isLoggable(Level.FINER)) { 
	          logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + this.getInstanceID()
	              + "  We're supposed to stop execution.");
	      }
	      return XsBoolean.FALSE;
	   }
    
      if (evaluteGatingConditionT_Process_Start_Trigger().toBoolean()) {
       
        if (logger.isLoggable(Level.FINEST)) {
          logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "MCIID=" + this.getInstanceID()
                                                         + "Firing trigger : [TG] OrderFeasibility/Process_Start_Trigger");
        }
        // check if we should stop further execution
	    if (ret.isStopFurtherExecution()) {
		    if (logger.isLoggable(Level.FINER)) { 
		          logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + this.getInstanceID()
		              + "  We're supposed to stop execution.");
		    }
		    return XsBoolean.FALSE;
	    }
    
  // Execute Map
    try {
            // The map reads the event's creationTime attribute; the failure report names the
            // predefined creationTime path that the attribute corresponds to.
            fireMapMap_86(situationList);
        }
        catch (Throwable t) {
            // create map execution information
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                 ret.getMcInstanceExecutionInformation(), "Requested Date Time",
                 "Requested_Date_Time",
                 "fireMapMap_86",
                 "PerformCustomerOrderFeasibilityENTRY/predefinedData/creationTime", 
                 null);          
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
        }
    

        returnValue = XsBoolean.TRUE;
        
      }
      else {
        returnValue = XsBoolean.FALSE;
      }

      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + this.getInstanceID()
                                                   + " retVal=" + returnValue);
      }
      return returnValue;
    }


      /**
       * Evaluate the gating filter for the [TG]; it only fires when the
       * evaluation changes from the previous one.
       */
    private XsBoolean  evaluteGatingConditionT_Process_Start_Trigger() throws OMRuntimeException {
      // Gate for the start trigger; while the stored evaluation stays TRUE a second ENTRY event is
      // gated out, so Requested_Date_Time keeps the first start's creation time.
      try {

// Retrieve the previous evaluation from the associated PT
	XsBoolean previousEvaluation = getLastEvaluationT_Process_Start_Trigger();
		
      if (logger.isLoggable(Level.FINEST)) {
		logger.logp(Level.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Process_Start_Trigger()", "previousEvaluation is " + previousEvaluation);
	}
	XsBoolean currentEvaluation = XsBoolean.TRUE;

	      if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Process_Start_Trigger()", "currentEvaluation is " + currentEvaluation);
		}
		if (currentEvaluation != null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) {
			
      if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Process_Start_Trigger()", "setting previousEvaluation to " + currentEvaluation);
		}

			setLastEvaluationT_Process_Start_Trigger(currentEvaluation);
		
            if (currentEvaluation.toBoolean()){
            
            return XsBoolean.TRUE;               
			}
		}
		return XsBoolean.FALSE;
      } catch (Exception e) {
          if (e instanceof OMRuntimeException) {
            throw (OMRuntimeException) e;
          } else {
            throw new OMRuntimeException(e);
          }

      }
    }

    /**
     * Runs the one Resource_Availability map when its change-only gate passes.
     */
    public XsBoolean triggerT_Check_Resource_Availability_Exit_Trigger(List<SituationReference> situationList,
                                               List<SituationReference> terminateList, MCInstanceProcessingResult ret)
      throws OMRuntimeException {
      final String METHOD = "triggerT_Check_Resource_Availability_Exit_Trigger(List situationList, List terminateList)";
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getInstanceID());
      }
      XsBoolean returnValue = null;
      
       // check if we should stop further execution
	   if (ret.isStopFurtherExecution()) {
		    if (logger.isLoggable(Level.FINER)) { 
	          logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + this.getInstanceID()
	              + "  We're supposed to stop execution.");
	      }
	      return XsBoolean.FALSE;
	   }
    
      if (evaluteGatingConditionT_Check_Resource_Availability_Exit_Trigger().toBoolean()) {
       
        if (logger.isLoggable(Level.FINEST)) {
          logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "MCIID=" + this.getInstanceID()
                                                         + "Firing trigger : [TG] OrderFeasibility/Check_Resource_Availability_Exit_Trigger");
        }
        // check if we should stop further execution
	    if (ret.isStopFurtherExecution()) {
		    if (logger.isLoggable(Level.FINER)) { 
		          logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + this.getInstanceID()
		              + "  We're supposed to stop execution.");
		    }
		    return XsBoolean.FALSE;
	    }
    
  // Execute Map
    try {
            // This map reads Resource_Order from the metric store, not from the event, so its
            // result depends on a decomposition event having been handled for this instance first.
            fireMapMap_102(situationList);
        }
        catch (Throwable t) {
            // create map execution information
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                 ret.getMcInstanceExecutionInformation(), "Resource Availability",
                 "Resource_Availability",
                 "fireMapMap_102",
                 "if ( fn:empty( Check_Resource_AvailabilityEXIT/resourceOrder/ErrorCode  ) and (Resource_Order = 1 ) )  then 1  else 0", 
                 null);          
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
        }
    

        returnValue = XsBoolean.TRUE;
        
      }
      else {
        returnValue = XsBoolean.FALSE;
      }

      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + this.getInstanceID()
                                                   + " retVal=" + returnValue);
      }
      return returnValue;
    }


      /**
       * Evaluate the gating filter for the [TG]; it only fires when the
       * evaluation changes from the previous one.
       */
    private XsBoolean  evaluteGatingConditionT_Check_Resource_Availability_Exit_Trigger() throws OMRuntimeException {
      // Same change-only gate; repeated availability events after the first do not recompute
      // Resource_Availability while the stored evaluation is TRUE.
      try {

// Retrieve the previous evaluation from the associated PT
	XsBoolean previousEvaluation = getLastEvaluationT_Check_Resource_Availability_Exit_Trigger();
		
      if (logger.isLoggable(Level.FINEST)) {
		logger.logp(Level.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Check_Resource_Availability_Exit_Trigger()", "previousEvaluation is " + previousEvaluation);
	}
	XsBoolean currentEvaluation = XsBoolean.TRUE;

	      if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Check_Resource_Availability_Exit_Trigger()", "currentEvaluation is " + currentEvaluation);
		}
		if (currentEvaluation != null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) {
			
      if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Check_Resource_Availability_Exit_Trigger()", "setting previousEvaluation to " + currentEvaluation);
		}

			setLastEvaluationT_Check_Resource_Availability_Exit_Trigger(currentEvaluation);
		
            if (currentEvaluation.toBoolean()){
            
            return XsBoolean.TRUE;               
			}
		}
		return XsBoolean.FALSE;
      } catch (Exception e) {
          if (e instanceof OMRuntimeException) {
            throw (OMRuntimeException) e;
          } else {
            throw new OMRuntimeException(e);
          }

      }
    }




    /**
     * Mark this MC Instance as "completed" and forward this result
     * to the framework
     */  
    public void complete(EventWrapper event) throws OMRuntimeException{
    	// Writes this instance through updateMonitoringContext with the given event; the int
    	// result is only traced, at FINEST, and nothing is returned to the caller.
    	final String METHOD = "complete()";
    	if (logger.isLoggable(Level.FINEST)) 
    		logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Entry");

    	// The event passed in is used directly; complete does not call setCurrentEvent.
    	int result = updateMonitoringContext(event);

    	if (logger.isLoggable(Level.FINEST)) 
    		logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
    }


   

    /**
     * Set the object to indicate termination at the next passivation
     */
    public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException{
    	// Stops timers, stamps the termination time, flags the instance for deletion and reports
    	// the termination through ret, in that order.
    	if (logger.isLoggable(Level.FINER)) {
    		logger.logp(Level.FINER, LOGGER_NAME, "terminate", "Entry: MCIID=" + getInstanceID());
    	}
    	// Timers are handled before any termination state is written.
    	terminateTimers(ret);
    	XsDateTime currentTime = null;
        try {
            // Uses the current event field's creation time; any Exception thrown while reading or
            // converting it, including one from a missing event, leads to the fallback below.
            currentTime = new XsDateTime(currentEvent.getCreationTime());
        } catch (Exception e) {
            // just set the current time, as the creation time was not valid
            currentTime=new XsDateTime();
        }
        this.setTerminationTime(currentTime);
    	// The deletion flag on this instance and the terminated flag on ret are both set, so the
    	// instance and the processing result agree that this run ended it.
    	setIsReadyForDeletionWrapperToTrue();
    	ret.setTerminated(true);
    	if (logger.isLoggable(Level.FINER)) {
    		logger.logp(Level.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID());
    	}
    }   
    public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException{
    }
   
    /**
     * Dispatches a trigger ID to its triggerT_ method; the constants at the end of the class are
     * the case labels, and an ID outside 0 to 5 matches no case and does nothing.
     */
    public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException{
    	switch(situationID){
    		case T_RECEIVE_EXIT_TRIGGER:
    			// Each case checks the stop flag before calling its trigger, and the trigger
    			// checks it again on entry; a stopped run returns without building any execution
    			// information.
    			if (ret.isStopFurtherExecution()) {
    				if (logger.isLoggable(Level.FINER)) {
    					logger.logp(Level.FINER, LOGGER_NAME, "triggerSituation::T_RECEIVE_EXIT_TRIGGER", "Cancel: MCIID=" + getInstanceID()
    							+ "  We're supposed to stop execution.");
    				}
    				return;
    			}
    			try {
    				// The trigger's XsBoolean result is discarded; only its effects on metrics,
    				// stored evaluations and terminateList matter here.
    				triggerT_Receive_Exit_Trigger(situationList,terminateList, ret);
    			} catch (Throwable t) {
    				// create trigger execution information
    				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
    						ret.getMcInstanceExecutionInformation(), "Receive Exit Trigger",
    						"Receive_Exit_Trigger",
    						"triggerT_Receive_Exit_Trigger", null);          
    				// Any Throwable, Errors included, is reported with the trigger's display name,
    				// ID and method name instead of propagating directly; what follows depends on
    				// MCExceptionHandler.
    				MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
    			}
    			break;
    		case T_PROCESS_TERMINATE_TRIGGER:
    			if (ret.isStopFurtherExecution()) {
    				if (logger.isLoggable(Level.FINER)) {
    					logger.logp(Level.FINER, LOGGER_NAME, "triggerSituation::T_PROCESS_TERMINATE_TRIGGER", "Cancel: MCIID=" + getInstanceID()
    							+ "  We're supposed to stop execution.");
    				}
    				return;
    			}
    			try {
    				// This is the only case whose trigger writes to terminateList.
    				triggerT_Process_Terminate_Trigger(situationList,terminateList, ret);
    			} catch (Throwable t) {
    				// create trigger execution information
    				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
    						ret.getMcInstanceExecutionInformation(), "Process Terminate Trigger",
    						"Process_Terminate_Trigger",
    						"triggerT_Process_Terminate_Trigger", null);          
    				MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
    			}
    			break;
    		case T_DECOMPOSE_ORDER_EXIT_TRIGGER:
    			if (ret.isStopFurtherExecution()) {
    				if (logger.isLoggable(Level.FINER)) {
    					logger.logp(Level.FINER, LOGGER_NAME, "triggerSituation::T_DECOMPOSE_ORDER_EXIT_TRIGGER", "Cancel: MCIID=" + getInstanceID()
    							+ "  We're supposed to stop execution.");
    				}
    				return;
    			}
    			try {
    				triggerT_Decompose_Order_Exit_Trigger(situationList,terminateList, ret);
    			} catch (Throwable t) {
    				// create trigger execution information
    				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
    						ret.getMcInstanceExecutionInformation(), "Decompose Order Exit Trigger",
    						"Decompose_Order_Exit_Trigger",
    						"triggerT_Decompose_Order_Exit_Trigger", null);          
    				MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
    			}
    			break;
    		case T_REPLY_EXIT_TRIGGER:
    			if (ret.isStopFurtherExecution()) {
    				if (logger.isLoggable(Level.FINER)) {
    					logger.logp(Level.FINER, LOGGER_NAME, "triggerSituation::T_REPLY_EXIT_TRIGGER", "Cancel: MCIID=" + getInstanceID()
    							+ "  We're supposed to stop execution.");
    				}
    				return;
    			}
    			try {
    				triggerT_Reply_Exit_Trigger(situationList,terminateList, ret);
    			} catch (Throwable t) {
    				// create trigger execution information
    				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
    						ret.getMcInstanceExecutionInformation(), "Reply Exit Trigger",
    						"Reply_Exit_Trigger",
    						"triggerT_Reply_Exit_Trigger", null);          
    				MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
    			}
    			break;
    		case T_PROCESS_START_TRIGGER:
    			if (ret.isStopFurtherExecution()) {
    				if (logger.isLoggable(Level.FINER)) {
    					logger.logp(Level.FINER, LOGGER_NAME, "triggerSituation::T_PROCESS_START_TRIGGER", "Cancel: MCIID=" + getInstanceID()
    							+ "  We're supposed to stop execution.");
    				}
    				return;
    			}
    			try {
    				triggerT_Process_Start_Trigger(situationList,terminateList, ret);
    			} catch (Throwable t) {
    				// create trigger execution information
    				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
    						ret.getMcInstanceExecutionInformation(), "Process Start Trigger",
    						"Process_Start_Trigger",
    						"triggerT_Process_Start_Trigger", null);          
    				MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
    			}
    			break;
    		case T_CHECK_RESOURCE_AVAILABILITY_EXIT_TRIGGER:
    			if (ret.isStopFurtherExecution()) {
    				if (logger.isLoggable(Level.FINER)) {
    					logger.logp(Level.FINER, LOGGER_NAME, "triggerSituation::T_CHECK_RESOURCE_AVAILABILITY_EXIT_TRIGGER", "Cancel: MCIID=" + getInstanceID()
    							+ "  We're supposed to stop execution.");
    				}
    				return;
    			}
    			try {
    				triggerT_Check_Resource_Availability_Exit_Trigger(situationList,terminateList, ret);
    			} catch (Throwable t) {
    				// create trigger execution information
    				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
    						ret.getMcInstanceExecutionInformation(), "Check Resource Availability Exit Trigger",
    						"Check_Resource_Availability_Exit_Trigger",
    						"triggerT_Check_Resource_Availability_Exit_Trigger", null);          
    				MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);          
    			}
    			break;
    	}
    }  

    /**
     * Returns the constructor's config; every MCExceptionHandler call in this class reads it
     * through here.
     */
    public Config getConfig(){
    	return CONFIG;
    }  

    /**
     * One metadata object per instance, built once from fixed literals;
     * getStaticMCInstanceMetadata refreshes its instance ID on every call.
     */
    private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("OrderFeasibility", "OrderFeasibility",true,"ORDERFEASIBILITYPROCESSMM", "DCL_ORDERFSBLTY_20090622201150");

    public StaticMCInstanceMetadata getStaticMCInstanceMetadata(){
        // The ID is set before each return, so callers see the current persistent ID; the same
        // object comes back every time, so a caller holding it also sees later updates.
        this.staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
    	return this.staticMCInstanceMetadata;
    }
    
    /**
     * Get an instance ID for this MC instance.
     * 
     */
    public String getInstanceID() {
    	// Converts the persistent ID with String.valueOf; this string is what every MCIID trace
    	// line shows.
    	return String.valueOf(getPersistentInstanceID());
    }


    /**
     * Get an instance ID for this MC instance in String format.
     */
     public String getFrameworkInstanceID() {
     	// Delegates, so the map methods' MCIID traces match those of the handlers and triggers.
     	return getInstanceID();
     }



   public  String getLoggerPrefix()
 {
   // Equals the leading part of the logger names at the top of the class; changing one without the
   // other makes this prefix stop matching them.
   return "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150";
   }
 

   
	
   /**
   * Trigger IDs dispatched by triggerSituation
   */
   final static int T_RECEIVE_EXIT_TRIGGER = 0;
   /**
    * The values must stay distinct because they are case labels in one switch, where duplicates
    * fail to compile; together with T_RECEIVE_EXIT_TRIGGER at 0 they run from 0 to 5.
    */
   final static int T_PROCESS_TERMINATE_TRIGGER = 1;
   final static int T_DECOMPOSE_ORDER_EXIT_TRIGGER = 2;
   final static int T_REPLY_EXIT_TRIGGER = 3;
   final static int T_PROCESS_START_TRIGGER = 4;
   final static int T_CHECK_RESOURCE_AVAILABILITY_EXIT_TRIGGER = 5;

}
