package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.websphere.logging.WsLevel;

import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract event entry logic for the Accept_Claim_KPI_Context definition. Subclasses hold the
 * context in kpiContext, which stays null until something assigns it.
 */
public abstract class BaseEventEntryAccept_Claim_KPI_Context extends EventEntryLogic {
   // Logging information.
   private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kc.BaseEventEntryAccept_Claim_KPI_Context";
   private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

   // Instance variables
   protected BaseAccept_Claim_KPI_Context kpiContext = null;
   private Config config = null;  // The config data to use by reference

      /**
    * Filters the event. Sets the extension name of the event, makes it the
    * current event and reports the filtering as not completed.
    * @param event The event to filter.
    * @param config The runtime configuration parameters
    * @return The processing result structure for this event
    */
   public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
   	// The config is kept per call, so getConfig returns whatever the latest filter call passed in,
   	// and null before any call.
   	this.config = config;

      // Get the extension name
      String extension = (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "ProcessClaim 2009-10-31T00:04:34Z", String.class);
      // The extension name is set before setCurrentEvent, so the event already carries it when it
      // becomes current.
      event.setExtensionName(extension);

      final String METHOD = "filterAndHandle";
      MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
            new MCDefinitionExecutionInformation("Accept Claim_KPI_Context","Accept_Claim_KPI_Context",event.getEventBatchKey(),event.getEventDisplayKey()));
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
    		  new MCDefinitionExecutionInformation("Accept Claim_KPI_Context","Accept_Claim_KPI_Context",event.getEventBatchKey(),event.getEventDisplayKey()));

      if (logger.isLoggable(WsLevel.FINER))
      	{logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");}

      // Only the current event is recorded here. The result gets no filtering status and no
      // inbound event definition results.
      setCurrentEvent(event);

      if (logger.isLoggable(WsLevel.FINER))
      	{logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");}

      return ret;
   }

   /**
    * This must match the ID passed to MCDefinitionExecutionInformation in both filter methods.
    */
   public String getMCDefinitionID() {
   	return "Accept_Claim_KPI_Context";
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
