package com.ibm.wbimonitor.mc;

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
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

public abstract  class BaseEventEntryProcess_Version 
 extends EventEntryLogic {
      //used to count the number of instances created
      public static int counter = 1;
      
      /**
       * Each new instance takes the current static counter value and then increments it, so the
       * first instance gets 1, the second 2, and so on. This number tags the instance's trace
       * output.
       */
      private int entryCount = counter++;
      //logger name qualified by the instance number
      private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Version" + ":" + entryCount;
      /**
       * The logger itself is shared by every instance. Only LOGGER_NAME, passed as the source
       * class to each logp call, tells apart traces from different instances.
       */
      private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Version","com.ibm.wbimonitor.server.common.runtimeMessages");

            private  Config config = null;
             /**
             * Get config for this scope.   
             */
              public Config  getConfig() {
                  // This returns null until filterAndHandle or filterAndHandleTimeBasedTriggers
                  // has been called at least once.
                  return config;
              }
      
      public String getMCDefinitionID() {
    	  return "Process_Version";
      }
      
      public String getLoggerPrefix() {
    	  return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
      }
      
      /**
       * Sets the default value for each of the metrics of the monitoring 
       * context instance.
       */
      protected void setMetricDefaults(BaseProcess_Version monitoringContext) throws OMRuntimeException {    
          // Every metric is created with a null value, so each one exists before any map assigns
          // it.
          monitoringContext.createM_Process_Definition_Name(null);
          monitoringContext.createM_Version(null);
          monitoringContext.createM_Earliest_Audit_Event_Xs_Format(null);
          monitoringContext.createM_Latest_Audit_Event(null);
          monitoringContext.createM_Earliest_Audit_Event(null);
          monitoringContext.createM_Latest_Audit_Event_Xs_Format(null);
          monitoringContext.createM_Version_No_Blanks(null);
          monitoringContext.createM_ID(null);
          monitoringContext.createM_Name(null);
      }
      
    public MCDefinitionProcessingResult filterAndHandle(
    com.ibm.wbimonitor.server.common.EventWrapper event
 , Config config) {

        // The config is stored first, so getConfig returns the config of the most recent call. The
        // extension name is then read from the first CommonBaseEvent.
        this.config = config;
        //set the extension name for the event
        event.setExtensionName ((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

        String METHOD = "filterAndHandle";
        // Build the MCDefinitionProcessingResult structure
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult (
                    new MCDefinitionExecutionInformation(
                        "Process Version",
												"Process_Version",
                        event.getEventBatchKey(),
                        event.getEventDisplayKey())); // Display specific (e.g. batch and pos)

        // The level check avoids building the trace string when FINER is off.
        if (logger.isLoggable (WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle", "Entry: event=" + event);

        // Keep processing scoped to the current event
        setCurrentEvent(event);
                  
        // Drill down into the very first level of the mapping 
        // If each of the steps complete fully then the status will change to reflect one match or (after >1) possibly multiple matches.
        ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

        
        // Call the first map

        // Detected I_E
        IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(
										ret.getMcDefinitionExecutionInformation(),
										"Detected",
										"Detected");
        // The definition result is attached to the return value before fh1 runs, so a failure
        // recorded by the exception handler still reaches the caller.
        IEDefinitionProcessingResult  ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        ret.addIEDefinitionResult(ieDefProcessingResult);
        try{
          fh1(event, ieDefProcessingResult);
        }
        catch (java.lang.Throwable t) {
  	      // Every Throwable, including Errors, is caught here, so filterAndHandle never throws. A
  	      // failure is recorded in ieDefProcessingResult instead.
  	      MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        } 	
        return ret;
    }

      /**
       * Filter Handle: when event.name = [IE] Process_Definition/Process_Version/Detected
       */
      private void fh1(com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

          String inboundEventDefName = "[IE] Process_Definition/Process_Version/Detected";
          String METHOD = "fh1";
          boolean matched = false;
            // Once a rollback has been forced, the event is neither filtered nor handled. Only the
            // trace below runs.
            if (!ret.isForceRollback()) {

              // check to see if the event was pre-filtered
              if (event.preFiltered("Process_Definition__Process_Version__IE_Detected")) {

                if (logger.isLoggable (WsLevel.FINEST)) {
                		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
            		}

                // If the result is true, handle the event
                if (event.preFilteredResult("Process_Definition__Process_Version__IE_Detected")) {
                
                  // A failed prefilter verdict drops the event without evaluating the filter
                  // again.
                  event.setCreationTime ((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                
                  matched = true;
                  handleIE_Detected(event, ret);

                } // END IF prefilter passed 
              
              // no pre-filter so just run with it
              } else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
                  && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean()) {
                  
              
                // This branch is reached only when the event has neither a prefilter verdict nor a
                // missing field. Both processTemplateName and processTemplateValidFrom must be
                // present; if either is absent, the event is skipped.
                event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

                event.setCreationTime ((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                  
                matched = true;
                handleIE_Detected ( event, ret);
              }

            }
            
            // Record the outcome in the form of the return result - will be consumed further down in the engine
            if (matched) { // Need to do some keeping track
              // A second match under the same parent promotes ONE_MATCH to MULTIPLE_MATCHES. Any
              // other prior status becomes ONE_MATCH.
              if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
              else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }

            if (logger.isLoggable (WsLevel.FINER))
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
            
      }

      /**
         * Filter and handle this InboundEvent batch triggered by this timer
     */
        public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(
                EventWrapper event, 
                java.util.List<String> rootList,
                                         java.util.List<Long> mciiList
, Config config
        ) {
                // The timer path only records the config and current event. No filter runs, so the
                // returned result holds only the definition execution information.
                this.config = config;
        	String METHOD = "filterAndHandleTimeBasedTriggers";
                // Build the MCDefinitionProcessingResult structure
                MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult (
                    new MCDefinitionExecutionInformation(
                        "Process Version",
												"Process_Version",
                        event.getEventBatchKey(),
                        event.getEventDisplayKey())); // Display specific (e.g. batch and pos)                

                if (logger.isLoggable (WsLevel.FINER))
                  logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

                setCurrentEvent(event);

                if (logger.isLoggable (WsLevel.FINER))
                  logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
                return ret;
        }

      protected void handleIE_Detected( 
																EventWrapper event
																, IEDefinitionProcessingResult ret
		) throws OMRuntimeException {

	String METHOD = "handleIE_Detected";

	// Trace entry
	if (logger.isLoggable (WsLevel.FINER))
	  logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");


	// Query phase
	Collection< ? extends BaseProcess_Version> instances = null;
	try {
          // A query failure leaves it unknown whether an instance exists. The method therefore
          // neither creates nor delivers, and only records the error.
          instances = queryIE_Detected(event);
	} 
	
	// Error - not possible to know if instance exists or not so we cannot continue resolving
	catch(java.lang.Throwable t) {
          //the error log is traced by the MC Exception Handler

          // Exception handling
          CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation(
											ret.getIeDefinitionExecutionInformation(),
											"queryIE_Detected",
											null,
											"Detected/eventPointData/bpc:processTemplateName = ../Name and fct:logical-deployment-location( Detected/server ) = ../Deployed_At and Detected/eventPointData/bpc:processTemplateValidFrom = Version",
                      null,
											null);
        // The correlation expression text is used only to describe the failure in the recorded
        // execution information.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

	  if (logger.isLoggable (WsLevel.FINER))
	    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: error.  we can't continue since we don't know what branch to take.");
	  return;
	}

	// SUBFLOW WHEN NONE match
				
	if (instances==null || instances.size()==0) {
          // A null collection and an empty one are both treated as no match, and both lead to
          // creation.
          BaseProcess_Version monitoringContext = null;

          // EXCEPTION HANDLING
          try {
	    // If creation throws, monitoringContext stays null. The error is recorded, and nothing is
	    // delivered below unless the handler forces a rollback first.
	    monitoringContext = createIE_Detected(event);
          }

          // Creation failed - record the error
          catch (java.lang.Throwable t) {
          //the error log is traced by the MC Exception Handler
          CorrelationExecutionInformation executionInformation = 
						new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
									     "queryIE_Detected",
									     null,
											 "Detected/eventPointData/bpc:processTemplateName = ../Name and fct:logical-deployment-location( Detected/server ) = ../Deployed_At and Detected/eventPointData/bpc:processTemplateValidFrom = Version",
                        null,
    						        null);


            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
          }
					
          // Trace forced rollback
          if (ret.isForceRollback()) {
            if (logger.isLoggable (WsLevel.FINER))
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: flagged as force rollback");
            // This check comes before delivery, so a rollback forced by a creation failure stops
            // the event from reaching any instance.
            return;
          }
          
          
         // If we successfully created the monitoring context, then fire the inbound event
         if(monitoringContext != null) {
				
            monitoringContext.setCurrentEvent(event);
            // Create monitoring context instance state
            MCInstanceExecutionInformation mcInstanceExecutionInformation = 
					new MCInstanceExecutionInformation(
											ret.getIeDefinitionExecutionInformation(), // parent link
										  monitoringContext.getStaticMCInstanceMetadata() // static meta data immutable snapshot
			    );
            // The instance result is added before onIE_Detected runs, so a failure in the context
            // map is recorded against this instance.
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
												
            // Call the context map
            try {
              // The order is onIE_Detected, then complete, then recording the ID. If either call
              // throws, the instance ID is not set on the execution information.
              monitoringContext.onIE_Detected(event
																							, mcInstanceProcessingResult);

              // Transitory derivation
              monitoringContext.complete(event);

              // Record the mci id we used here
              mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                                
              if (logger.isLoggable (WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found - create-delivered");
            }

            // Exception during semantic processing of the action
            catch (java.lang.Throwable t) {
              //the error log is traced by the MC Exception Handler
              // Exception against monitoring context semantics - put in result 
							IEExecutionInformation executionInformation = new IEExecutionInformation(
											mcInstanceExecutionInformation,
											"Detected",
											"Detected",
											"onIE_Detected");
              MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                            
            }
         }
                    
				
      	if (logger.isLoggable (WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found");
        return;                
	}

	// SUBFLOW WHEN MULTIPLE EXIST - raise an error exception
	if (instances.size() != 1) {
          //the error log is traced by the MC Exception Handler

          List<String> contextIds = new ArrayList<String>(instances.size());
          // All matching IDs are reported and the event is delivered to none of them. For example,
          // instances 12 and 15 give the list "12", "15".
          for(BaseProcess_Version instance : instances) {
            contextIds.add(Long.toString(instance.getPersistentInstanceID()));
          }
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
											ret.getIeDefinitionExecutionInformation(),
											"queryIE_Detected",
											null,
											"Detected/eventPointData/bpc:processTemplateName = ../Name and fct:logical-deployment-location( Detected/server ) = ../Deployed_At and Detected/eventPointData/bpc:processTemplateValidFrom = Version",
                      null,
											null);
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

	  if (logger.isLoggable (WsLevel.FINER))
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - multiple found - raise exception");
	  return;
	}
				
	// SUBFLOW WHEN 1 EXISTS

	// Switch to the MC instance object
        BaseProcess_Version monitoringContext = instances.iterator().next();
        			
	// Create monitoring context instance state
        MCInstanceExecutionInformation mcInstanceExecutionInformation = 
		new MCInstanceExecutionInformation(
				  ret.getIeDefinitionExecutionInformation(), // parent link
				  monitoringContext.getStaticMCInstanceMetadata() // static meta data immutable snapshot
		);
				
	// In this path the instance is found, not created, and the result is attached before the
	// context map runs so any failure lands on it.
	MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);

	// Call the context map
	try {
          monitoringContext.onIE_Detected(
					event
					, mcInstanceProcessingResult);

          // Transitory derivation
          monitoringContext.complete(event);

          if (logger.isLoggable (WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - one found - delivered");
	}

        // Exception during semantic processing of the action
        catch (java.lang.Throwable t) {
          //the error log is traced by the MC Exception Handler
          // Exception against monitoring context semantics - put in result 
					IEExecutionInformation executionInformation = new IEExecutionInformation(
										mcInstanceExecutionInformation,
										"Detected",
										"Detected",
										"onIE_Detected");
            // Errors from the context map are recorded in the instance result rather than rethrown
            // to the caller.
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	}
      }

      /*
       * Queries for the monitoring context instance matching the correlation expression.
       */
      protected abstract Collection< ? extends BaseProcess_Version> queryIE_Detected(EventWrapper event) throws Exception;

      /*
       * Creates a monitoring context instance matching the correlation expression.
       */
      protected abstract BaseProcess_Version createIE_Detected(EventWrapper event) throws Exception;
    
      protected void triggerKeysIE_Detected(BaseProcess_Version monitoringContext, EventWrapper event) throws OMRuntimeException {
      	if (logger.isLoggable(WsLevel.FINER))
      	  logger.logp (WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Detected(EventWrapper event)", "Entry");
        java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
	// The current event is set on the context before the map fires, so the map runs against this
	// event.
	monitoringContext.setCurrentEvent(event);
	// The situation list starts empty for each call.
	monitoringContext.fireMapMap_1440(situationList);
        
        if (logger.isLoggable (WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Detected(EventWrapper event)", "Exit");
      }
}
