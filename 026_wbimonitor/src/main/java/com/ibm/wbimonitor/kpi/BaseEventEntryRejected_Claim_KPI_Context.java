package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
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
import com.ibm.websphere.logging.WsLevel;

import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract event entry logic for the Rejected_Claim_KPI_Context definition. Unlike the other
 * definitions, it runs time-based triggers through kpiContext, which must be assigned before those
 * triggers arrive.
 */
public abstract class BaseEventEntryRejected_Claim_KPI_Context extends EventEntryLogic {
   // Logging information.
   private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kc.BaseEventEntryRejected_Claim_KPI_Context";
   private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

   // Instance variables
   protected BaseRejected_Claim_KPI_Context kpiContext = null;
   /**
    * Set on every filter call, so getConfig returns the config of the latest call, and null before
    * any call.
    */
   private Config config = null;  // The config data to use by reference

      /**
    * Filters the event. Sets the extension name of the event, makes it the
    * current event and reports the filtering as not completed.
    * @param event The event to filter.
    * @param config The runtime configuration parameters
    * @return The processing result structure for this event
    */
   public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
   	this.config = config;

      // Get the extension name
      String extension = (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "ProcessClaim 2009-10-31T00:04:34Z", String.class);
      // The extension name is set before setCurrentEvent, so the event already carries it when it
      // becomes current.
      event.setExtensionName(extension);

      final String METHOD = "filterAndHandle";
      MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
            new MCDefinitionExecutionInformation("Rejected_Claim_KPI_Context","Rejected_Claim_KPI_Context",event.getEventBatchKey(),event.getEventDisplayKey()));
      if (logger.isLoggable(WsLevel.FINER))
		{logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event=" + event);}

      setCurrentEvent(event);
      // Reported unconditionally: no filter condition is evaluated here.
      ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

      return ret;
   }

   /**
    * Filter the time-based triggers execution.
    * @param event The event to filter.
    * @param rootList The ids of the MCDefinitions that should process time-based triggers
    * @param mciiList The ids of the MCInstances that should process time-based triggers
    * @param config The runtime configuration parameters
    * @return The processing result structure for this event
    */
   public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config){
   	this.config = config;

      final String METHOD = "filterAndHandleTimeBasedTriggers";
      MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
    		  new MCDefinitionExecutionInformation("Rejected_Claim_KPI_Context","Rejected_Claim_KPI_Context",event.getEventBatchKey(),event.getEventDisplayKey()));

      if (logger.isLoggable(WsLevel.FINER))
      	{logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");}

      setCurrentEvent(event);

          // Time-based triggers are recorded under a fixed Time_Based_Triggers inbound event
          // definition.
          IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
        		  "Time Based Triggers","Time_Based_Triggers");
          IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
          // The result is added to ret before the handler runs, so a failure still leaves this
          // entry in the returned structure.
          ret.addIEDefinitionResult(ieDefProcessingResult);
          try {
         	// Any Throwable from the handler, including an Error, is passed to the filter-level
         	// handler rather than propagated, so ret is always returned.
         	handleOM_OnTimeEventEntry(event, rootList, mciiList,  ieDefProcessingResult);
          } catch (Throwable t) {
             	MCExceptionHandler.handleFilterExecutionThrowable(config,t,executionInformation,ieDefProcessingResult,
         		     getCurrentEvent(),logger,LOGGER_NAME);
          }

      if (logger.isLoggable(WsLevel.FINER))
      	{logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");}

      return ret;
   }

   /**
    * Handle the onTime event entry routine.
    * @param event The event to handle.
    * @param rootList The ids of the MCDefinitions that should process time-based triggers
    * @param mciiList The ids of the MCInstances that should process time-based triggers
    * @param ret The processing result structure for this event
    */
   protected void handleOM_OnTimeEventEntry(
		   EventWrapper event, List<String> rootList, List<Long> mciiList, IEDefinitionProcessingResult ret)
		   throws OMRuntimeException {
   	final String METHOD = "handleOM_OnTimeEventEntry";
   	if (logger.isLoggable(WsLevel.FINER))
       	{logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");}

	   // A null kpiContext throws here, before the inner try. The caller's catch then handles it
	   // as a filter-level failure.
	   MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
      		kpiContext.getStaticMCInstanceMetadata());
      MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
      // This is added before onOM_OnTimeEventEntry runs, so its failures are recorded against this
      // instance result.
      ret.addMCInstanceResult(mcInstanceProcessingResult);
      try {
         kpiContext.onOM_OnTimeEventEntry(event,mcInstanceProcessingResult);				
      } catch ( Throwable t ) {
         // Format the execution information appropriately, and handle it.
         IEExecutionInformation executionInformation = new IEExecutionInformation( mcInstanceExecutionInformation,
         		ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionName(),
         		ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionID(),
         		"onOM_OnTimeEventEntry" );
    	   // Failures in onOM_OnTimeEventEntry are handled at the instance level, named by the
    	   // inbound definition, and do not reach the caller's catch.
    	   MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,
    			                                                   getCurrentEvent(),logger,LOGGER_NAME);
      }

      if (logger.isLoggable(WsLevel.FINER))
       	{logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");}
   }

   /**
    * This must match the ID passed to MCDefinitionExecutionInformation in both filter methods.
    */
   public String getMCDefinitionID() {
   	return "Rejected_Claim_KPI_Context";
   }

   public Config getConfig() {
   	return config;
   }

   /**
    * LOGGER_NAME begins with this prefix, so keep the two in step.
    */
   public String getLoggerPrefix() {
   	return "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434";
   }
}
