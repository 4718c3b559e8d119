/*
 * Routes monitoring events for the "Process Definition" context definition to matching context
 * instances and records each outcome in a tree of processing-result objects. filterAndHandle
 * stores the config and current event, builds the result, and calls fh1, which decides whether the
 * event matches (using a prefilter verdict when one exists, otherwise an XPath existence test) and
 * on a match calls handleIE_Exists. That method correlates through the abstract queryIE_Exists,
 * then creates a new context, delivers to the single match, or reports an ambiguity.
 * filterAndHandleTimeBasedTriggers follows a parallel path through queryOM_OnTimeEventEntry and
 * delivers to every instance it returns. Failures at each step are caught and passed to
 * MCExceptionHandler, and a force-rollback flag on the result stops further work.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base for event entry on this context definition: subclasses supply the correlation
 * queries and context creation, while the routing, result bookkeeping and error handling stay
 * here.
 */
public abstract class BaseEventEntryProcess_Definition extends EventEntryLogic {
  /**
   * This class relates to the IE ' EventEntry' in the MC "Process Definition"
   */

  // Generate unique ID for the logger
  public static int counter = 1;
  /**
   * Each new instance takes the current value of the static counter and then increments it, so
   * instances built one after another get 1, 2, 3 and so on.
   */
  private int entryCount = counter++;
  /**
   * Appending entryCount lets log records show which handler instance wrote them, because this
   * string is passed as the source-class argument of every logp call.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Definition:" + entryCount;
  /**
   * One logger with a message resource bundle is shared by all instances; the per-instance
   * LOGGER_NAME is what tells their records apart.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Definition","com.ibm.wbimonitor.server.common.runtimeMessages");
  /**
   * Stays null until filterAndHandle or filterAndHandleTimeBasedTriggers runs. handleIE_Exists
   * dereferences getConfig(), so one of those entry points must run before it.
   */
  private Config config = null;

  /**
   * Returns the config stored by the most recent entry call, or null if neither entry point has
   * run yet on this instance.
   */
  public Config getConfig(){
    return this.config;
  }

  /**
   * Matches the definition ID that both entry points write into MCDefinitionExecutionInformation.
   */
  public String getMCDefinitionID() {
    return "Process_Definition";
  }

  public String getLoggerPrefix() {
    return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
  }
     
  /**
   * Gives each metric, counter, stopwatch and trigger state of a context its starting value, with
   * one create call per member. The sum metrics, the auxiliary sums of squares and the candidate
   * min/max lists get values from Constants. The max, min, average, standard-deviation and
   * formatted variants are passed null.
   */
  protected void setMetricDefaults (BaseProcess_Definition monitoringContext)
     throws OMRuntimeException {

      monitoringContext.createM_Identifier((Constants.constant6)
      );
      monitoringContext.createM_Sum_Total_Duration((Constants.constant10)
      );
      monitoringContext.createM_Max_Total_Duration(null);
      monitoringContext.createM_Min_Total_Duration(null);
      monitoringContext.createM_Avg_Total_Duration((null));
      monitoringContext.createM_Sum_Waiting_Duration((Constants.constant10)
      );
      monitoringContext.createM_Max_Waiting_Duration(null);
      monitoringContext.createM_Min_Waiting_Duration(null);
      monitoringContext.createM_Avg_Waiting_Duration((null));
      monitoringContext.createM_Sum_Working_Duration((Constants.constant10)
      );
      monitoringContext.createM_Max_Working_Duration(null);
      monitoringContext.createM_Min_Working_Duration(null);
      monitoringContext.createM_Avg_Working_Duration((null));
      monitoringContext.createM_In_Progress((null));
      monitoringContext.createM_Max_Total_Duration_Xs_Format(null);
      monitoringContext.createM_Min_Total_Duration_Xs_Format(null);
      monitoringContext.createM_Avg_Total_Duration_Xs_Format(null);
      monitoringContext.createM_Sum_Total_Duration_Xs_Format(null);
      monitoringContext.createM_Max_Waiting_Duration_Xs_Format(null);
      monitoringContext.createM_Min_Waiting_Duration_Xs_Format(null);
      monitoringContext.createM_Avg_Waiting_Duration_Xs_Format(null);
      monitoringContext.createM_Sum_Waiting_Duration_Xs_Format(null);
      monitoringContext.createM_Max_Working_Duration_Xs_Format(null);
      monitoringContext.createM_Min_Working_Duration_Xs_Format(null);
      monitoringContext.createM_Avg_Working_Duration_Xs_Format(null);
      monitoringContext.createM_Sum_Working_Duration_Xs_Format(null);
      monitoringContext.createM_Name((Constants.constant6)
      );
      monitoringContext.createM_Version(null);
      monitoringContext.createM_Deployed_At(null);
      monitoringContext.createM_StdDev_Total_Duration(null);
      monitoringContext.createM_StdDev_Waiting_Duration(null);
      monitoringContext.createM_StdDev_Working_Duration(null);
      monitoringContext.createM_StdDev_Total_Duration_Xs_Format(null);
      monitoringContext.createM_StdDev_Waiting_Duration_Xs_Format(null);
      monitoringContext.createM_StdDev_Working_Duration_Xs_Format(null);
      monitoringContext.createM_Aux_Sum_Squares_Total_Duration((Constants.constant164)
      );
      monitoringContext.createM_Aux_Sum_Squares_Waiting_Duration((Constants.constant164)
      );
      monitoringContext.createM_Aux_Sum_Squares_Working_Duration((Constants.constant164)
      );
      monitoringContext.createM_Aux_Empty_Duration(null);
      monitoringContext.createM_Aux_Candidate_Max_Total_Durations((Constants.constant8)
      );
      monitoringContext.createM_Aux_Candidate_Max_Waiting_Durations((Constants.constant8)
      );
      monitoringContext.createM_Aux_Candidate_Max_Working_Durations((Constants.constant8)
      );
      monitoringContext.createM_Aux_Candidate_Min_Total_Durations((Constants.constant8)
      );
      monitoringContext.createM_Aux_Candidate_Min_Waiting_Durations((Constants.constant8)
      );
      monitoringContext.createM_Aux_Candidate_Min_Working_Durations((Constants.constant8)
      );
      monitoringContext.createM_Earliest_Audit_Event(null);
      monitoringContext.createM_Earliest_Audit_Event_Xs_Format(null);
      monitoringContext.createM_Latest_Audit_Event_Xs_Format(null);
      monitoringContext.createM_Latest_Audit_Event(null);
      monitoringContext.createM_Version_No_Blanks(null);
      monitoringContext.createM_ID((Constants.constant6)
      );
      monitoringContext.createM_Aux_User_Roles((Constants.constant168)
      );
      // All counters start at integer zero, so the first increment yields 1.
      monitoringContext.createC_Started(XsInteger.ZERO
      );
      monitoringContext.createC_Finished(XsInteger.ZERO
      );
      monitoringContext.createC_Steps(XsInteger.ZERO
      );
      monitoringContext.createC_Variables(XsInteger.ZERO
      );
      monitoringContext.createC_Audit_Events(XsInteger.ZERO
      );
      // Both stopwatches start at a zero duration.
      monitoringContext.createSW_Time_Since_Last_Active(XsDuration.ZERO
      );
      monitoringContext.createSW_Time_Since_First_Active(XsDuration.ZERO
      );
      // Trigger bookkeeping for the Inactive and Aux_Never triggers starts with a last evaluation
      // of false and a freshly constructed XsDateTime as the next evaluation time.
      monitoringContext.createLastEvaluationT_Inactive(new XsBoolean(false)
      );
      monitoringContext.createNextEvalTime_1T_Inactive(new XsDateTime()
      );
      monitoringContext.createLastEvaluationT_Aux_Never(new XsBoolean(false)
      );
      monitoringContext.createNextEvalTime_1T_Aux_Never(new XsDateTime()
      );
      }  


     /**
      * Entry point for ordinary events. It returns the result tree, never an exception, because
      * any Throwable from filtering or handling is caught and recorded into that tree.
      */
     public MCDefinitionProcessingResult filterAndHandle (EventWrapper event, Config config) {

              // store the config object
              this.config = config;

              // Take the event extension name from the first common base event
              event.setExtensionName((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
              

           final String METHOD = "filterAndHandle";

          // The result carries this definition's display name and ID together with the event's
          // batch and display keys, which lets the handler and the caller tie outcomes back to the
          // event.
          MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
              new MCDefinitionExecutionInformation(
                   "Process Definition",
                   "Process_Definition",
                   event.getEventBatchKey(),
                   event.getEventDisplayKey()
              )
          );
            // The isLoggable check avoids building the entry message, which concatenates the whole
            // event, when FINER is off.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle","Entry: event="+event);
            }
       // Keep track of the current event.
       setCurrentEvent(event);

       // fh1 changes this to ONE_MATCH only when the event matches. Otherwise it stays
       // NOT_COMPLETED, unless the exception handler changes it.
       ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

       // The IE definition result is attached to ret before fh1 runs, so a failure inside fh1 can
       // still be recorded against it and returned to the caller.
       IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
		                                                                                            "Exists",
		                                                                                            "Exists" );
       IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation); 
       ret.addIEDefinitionResult( ieDefProcessingResult );
       
   	   try {      
       
          // fh1 and everything it calls write into ieDefProcessingResult, whose parent is ret.
          fh1( event, ieDefProcessingResult);
          
   	   } catch (Throwable t) {
    	   
    	   // Catching Throwable also covers Errors and runtime exceptions from the generated
    	   // logic. The handler records them against the "Exists" definition, and ret is still
    	   // returned.
    	   MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
   	   }
             return ret ;
       }
    /**
     * Decides whether the event matches the "Exists" inbound event definition and, on a match,
     * hands it to handleIE_Exists. It then updates the parent's filtering status.
     */
    private void fh1(EventWrapper event
          ,IEDefinitionProcessingResult ret) throws OMRuntimeException {
         final String METHOD = "fh1";
         // Used only in the final log message.
         String inboundEventDefName = "[IE] Process_Definition/Exists";
        // Set to true once the event passes the prefilter or the filter and is handled, so the
        // filtering status below records the match.
        boolean matched = false;
        // if the force rollback flag is true, we want to do no further processing. 
        if (!ret.isForceRollback()){ 
        //////////////////////////////////////////////
        // See if the event has been prefiltered......
        //////////////////////////////////////////////
        if (event.preFiltered("Process_Definition__IE_Exists"))
        {
          // A prefilter verdict is used as is. The XPath filter below is evaluated only when no
          // prefilter ran for this definition.
          if (logger.isLoggable(WsLevel.FINEST)) {
      	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
          }
    	  // A false prefilter verdict leaves matched false with no further evaluation, so the
    	  // event counts as filtered out.
    	  if (event.preFilteredResult("Process_Definition__IE_Exists"))
          {
   	        // Set the creation time for the event. 
            event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
            matched = true;
            // If handleIE_Exists throws, fh1 exits before the status update below, and
            // filterAndHandle's catch records the failure instead.
            handleIE_Exists(event,ret);
    	   
    	  }
    	}
    	else
    	{
    	  // if it was not prefiltered, then apply the filtering logic again.   
    	    if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z" , String.class) ))).toBoolean()) { 
          {
            // Set the creation time for the event. 
   	        // Set the ID if there is one
   	        event.setEventSpecifiedKey(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)));
            // Reached only when the filter above found at least one bpc:processTemplateName text
            // node in the event batch. For example, an event without that element skips this block
            // and leaves matched false. The creation time and the globalInstanceId key are read
            // from the first CommonBaseEvent only.
            event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
            matched = true;
            handleIE_Exists(event,ret);
          }
          
        }
      }
    }

    // The status moves from ONE_MATCH to MULTIPLE_MATCHES, and from any other value to ONE_MATCH.
    // A single match from NOT_COMPLETED therefore yields ONE_MATCH, and a second match recorded on
    // the same parent yields MULTIPLE_MATCHES.
    if (matched)
    {
        if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
        {
          ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
        }
        else
        {
          ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
    }
    // Logs true or false for whether this definition matched.
    if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
      }
    }

    
    /**
     * Entry point for timer-driven evaluation. rootList and mciiList are passed unchanged to the
     * subclass query that selects the instances. Unlike filterAndHandle, it sets no filtering
     * status and applies no event filter.
     */
    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList,Config config) {
	    // store the config object
	    this.config = config;

	 final String METHOD = "filterAndHandleTimeBasedTriggers";

     MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Process Definition","Process_Definition", event.getEventBatchKey(), event.getEventDisplayKey()));

     if (logger.isLoggable(WsLevel.FINER)) {
	       logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers","Entry");
	 }
     // Keep track of the current event.
     setCurrentEvent(event);

     // Failures are recorded under a synthetic "Time Based Triggers" IE definition, because no
     // inbound event definition applies to a timer run.
     IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
					                                                                              "Time Based Triggers","Time_Based_Triggers");
     IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation); 
     ret.addIEDefinitionResult( ieDefProcessingResult );
     
     try {
    	  // Any Throwable from the query or the delivery loop that escapes the inner handlers
    	  // lands in the catch below and is recorded against this IE definition result.
    	  handleOM_OnTimeEventEntry(event,rootList,mciiList,ieDefProcessingResult);
     } catch (Throwable t) {
   	  MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);    }

     if (logger.isLoggable(WsLevel.FINER)) {
	       logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers","Exit ");
	 }
  
     // Returns the result even after a failure, which the caller must read from the result tree.
     return ret ;
	  }
	  
	  /**
	   * Queries the instances due for timer evaluation and runs onOM_OnTimeEventEntry followed by
	   * complete on each one, recording a separate instance result per instance.
	   */
	  protected void handleOM_OnTimeEventEntry (EventWrapper event, List<String> rootList, List<Long> mciiList, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	     final String METHOD = "handleOM_OnTimeEventEntry";
	     if (logger.isLoggable(WsLevel.FINER)) {
		       logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry","Entry");
		   }
	     java.util.Collection instances = null;

	     try {
	       // On a query failure, instances stays null after the handler runs. Unlike
	       // handleIE_Exists there is no early return, so the code falls through to the "ignored"
	       // branch below.
	       instances = queryOM_OnTimeEventEntry(event,rootList,mciiList);
	     } catch (Throwable t) {
	    	 // Only the query name is known here, so every correlation field is null.
	    	 CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
							                                                                           "queryOM_OnTimeEventEntry",
							                                                                            null,
							                                                                            null,
							                                                                            null,
							                                                                            null
	                                                                                          );
	   	   MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	     }

	     // Both a null and an empty collection mean there is nothing to evaluate, and only a
	     // FINEST message is written.
	     if ( instances == null || instances.size() == 0)  {
	    	 	if (logger.isLoggable(WsLevel.FINEST)) {
		          logger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD, "Event OM_OnTimeEvent ignored in No Correlation Match");
		        }
	     } else {
	    	 if (logger.isLoggable(WsLevel.FINEST)) {
		          logger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD,
		          "Event OM_OnTimeEvent found "+instances.size()+" Correlation Match");
		        }
	       // The raw Collection is cast per element. A non-BaseProcess_Definition element would
	       // throw outside the per-instance try and end the loop through
	       // filterAndHandleTimeBasedTriggers's catch.
	       Iterator i = instances.iterator();
	       while (i.hasNext()) {
	         BaseProcess_Definition monitoringContext = (BaseProcess_Definition) i.next();

	         MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
			                                                                                                     monitoringContext.getStaticMCInstanceMetadata() );
	         MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
	         ret.addMCInstanceResult(mcInstanceProcessingResult);

	         // complete runs only if onOM_OnTimeEventEntry returns normally. A throw from either
	         // call is recorded on this instance's result, and the loop moves on to the next
	         // instance.
	         try {
	        	 //Run the logic for onOM_OnTimeEventEntry and set exception information
	        	 monitoringContext.onOM_OnTimeEventEntry(event,mcInstanceProcessingResult);
		         //Complete the monitoring context and set exception information
		         monitoringContext.complete(event);
	         } catch (Throwable t) {
	        	 IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
			                                                                                  ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionName(),
			                                                                                  ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionID(),
			                                                                                 "onOM_OnTimeEventEntry");
	        	MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	        	// stop handling further instances once a rollback has been forced
	        	if (ret.isForceRollback()) {
	        	  if (logger.isLoggable(WsLevel.FINER)) {
		            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry","Exit - many found - rollback forced");   
		          }
	        	  // Instances after the failing one get no instance result and no evaluation.
	        	  break;
	        	}
	         }
	       }
	       // Written whether or not the loop ended early.
	       if (logger.isLoggable(WsLevel.FINER)) {
		         logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry"," one or more found - delivered exception");
		   }
	     }
	  }

	  /**
	   * Returns the instances to evaluate for this timer run. Elements must be
	   * BaseProcess_Definition, because the loop above casts each one.
	   */
	  protected abstract java.util.Collection queryOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciiList) throws OMRuntimeException;
	    
	  /**
	   * Correlates the event with existing contexts and takes one of three branches: no match
	   * creates a context (if creation is allowed), exactly one match receives the event, and
	   * several matches are reported as an error with no delivery.
	   */
	  protected void handleIE_Exists (EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
	      
		if (logger.isLoggable(WsLevel.FINER)) {
	         logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Exists","Entry");
	       }
        //select all the instances that match based on the correlation data
        java.util.Collection<? extends BaseProcess_Definition> instances = null;
	    // On a query failure the method returns right after recording it, because without the
	    // query result it cannot tell which of the three branches applies.
	    try {
          instances = queryIE_Exists(event   
    	   );
	    } catch (Throwable t) {  
	          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
    		                                                                                             "queryIE_Exists",
    		                                                                                              null,
    		                                                                                              "Exists/eventPointData/bpc:processTemplateName = Name and fct:logical-deployment-location( Exists/server ) = Deployed_At",
    		                                                                                               null,
    		                                                                                               null
                                                                                                  );
	              
	     	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
             if (logger.isLoggable(WsLevel.FINER)) {
     	         logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Exists","Exit: error.  we can't continue since we don't know what branch to take.");
    		    }
	    	return;
	    }

          // An empty result means no existing context correlates. A new one is created unless the
          // capability config says isNoMoreCreate, in which case nothing is delivered and only the
          // final log line runs.
          if ( instances == null || instances.size() == 0)  {
	    	   //instance creation is allowed, go ahead and create a new one and run the logic for the onIE
	    	  if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
       	          BaseProcess_Definition monitoringContext = null;
    	          try{
	    	            // If creation throws, the failure is recorded and monitoringContext stays
	    	            // null, so the delivery block below is skipped.
	    	            monitoringContext = createIE_Exists(
                      event
                );
    	          } catch (Throwable t) {   	         
    		            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
    					                                                                                              "queryIE_Exists",
    					                                                                                               null,
    					                                                                                               "Exists/eventPointData/bpc:processTemplateName = Name and fct:logical-deployment-location( Exists/server ) = Deployed_At",
    					                                                                                              null,
    					                                                                                              null
                                                                                                     );
    		            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
    		     } 
    	    	 // Checked after the create attempt so that a rollback forced by the exception
    	    	 // handler, or set earlier on this result, stops processing before any delivery.
    	    	 if (ret.isForceRollback()) { 
    	    	  if (logger.isLoggable(WsLevel.FINER)) {
    	    	     logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Exists","Exit: flagged as force rollback");
    	    	    }
    	    	    return;
    	    	 }
    	    	
    	         // Also skips delivery when createIE_Exists returns null without throwing.
    	         if (monitoringContext != null) {
    	       	
    	       	 // The new context is given the event before onIE_Exists runs, which lets its
    	       	 // logic read the current event.
    	       	 monitoringContext.setCurrentEvent(event);
		         MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
		                                                                                                             monitoringContext.getStaticMCInstanceMetadata() );
		         MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		         ret.addMCInstanceResult(mcInstanceProcessingResult);
		         
		         try {
	                 monitoringContext.onIE_Exists(event     
	    	           ,mcInstanceProcessingResult); 
		           monitoringContext.complete(event); 
                   // The instance ID is recorded only after onIE_Exists and complete both return.
                   // If either throws, the execution information is left without an ID.
                   mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                   
                   if (logger.isLoggable(WsLevel.FINER)) {
    	              logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Exists","Exit - none found - create-delivered");
    	             }
                } catch (Throwable t) {
	        	    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
			                                                                                 "Exists",
			                                                                                 "Exists",
			                                                                                 "onIE_Exists");
	        	    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	            }
    	       }
            }
          } else {
              // For example, two matches with IDs 5 and 9 produce contextIds ["5", "9"]. These go
              // into a MultipleCorrelationMatchesException that is recorded, and no instance
              // receives the event.
              if (instances.size() != 1) {
                  // more than one instance correlates: report the ambiguity instead of delivering
                  List<String> contextIds = new ArrayList<String>(instances.size());
                  for (BaseProcess_Definition instance : instances) {
                      contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                  }
                  CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                                                                             "queryIE_Exists",
                                                                                                              null,
                                                                                                              "Exists/eventPointData/bpc:processTemplateName = Name and fct:logical-deployment-location( Exists/server ) = Deployed_At",
                                                                                                              null,
                                                                                                              null
                                                                                                  );
                  // The exception is constructed and passed to the handler rather than thrown, so
                  // the caller sees it only through the result tree.
                  MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                  if (logger.isLoggable(WsLevel.FINER)) {
                      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Exists","Exit - multiple found - raise exception");
                  }
                  return;
              }

              // Exactly one instance correlates here, since the empty and multi-match cases were
              // handled above.
              BaseProcess_Definition monitoringContext = instances.iterator().next();
              MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                                                                                  monitoringContext.getStaticMCInstanceMetadata() );
              MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
              ret.addMCInstanceResult(mcInstanceProcessingResult);

              // As in the creation branch, complete runs only after onIE_Exists succeeds, and a
              // throw from either call is recorded on this instance's result.
              try {
                  monitoringContext.onIE_Exists(event, mcInstanceProcessingResult);
                  monitoringContext.complete(event);
                  if (logger.isLoggable(WsLevel.FINER)) {
                      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Exists","Exit - one found - delivered");
                  }
              } catch (Throwable t) {
                  IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
                                                                                           "Exists",
                                                                                           "Exists",
                                                                                           "onIE_Exists");
                  MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
              }
              // Returning here skips the "none found" log below, so that message is reached only
              // from the empty-result branch.
              return;
          }
          if (logger.isLoggable(WsLevel.FINER)) {
   	         logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Exists","Exit - none found");
   		    }
    }

   /**
    * May return null or an empty collection, and handleIE_Exists treats both as no correlation
    * match. Any exception is recorded as a correlation failure.
    */
   protected abstract java.util.Collection<? extends BaseProcess_Definition> queryIE_Exists(EventWrapper event   ) throws Exception;

   /**
    * Exceptions are recorded as correlation failures, and a null return skips delivery.
    */
   protected abstract BaseProcess_Definition createIE_Exists(EventWrapper event   ) throws Exception;

   /**
    * Sets the event on the context, then passes one fresh situation list to fireMapMap_1478 and
    * fireMapMap_1480 in that order. The list is dropped when the method returns.
    */
   protected void triggerKeysIE_Exists (BaseProcess_Definition monitoringContext,EventWrapper event) throws OMRuntimeException {
         if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Exists(EventWrapper event)", "Entry");
         }

         List<SituationReference> situationList = new ArrayList<SituationReference>();
         // Must come before the two fire calls so that they see this event as the context's
         // current event.
         monitoringContext.setCurrentEvent(event);
         monitoringContext.fireMapMap_1478(situationList);
         monitoringContext.fireMapMap_1480(situationList);

         if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Exists(EventWrapper event)", "Exit");
         }
   }

    
   
}
