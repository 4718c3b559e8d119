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
 * This class is the base EventEntry class for the
 * EventEntryDemo_KC class
 * Extend this class to comprise all your EventEntry logic
 * for a particular EventEntrySpans
 */
public abstract class BaseEventEntryDemo_KC extends EventEntryLogic {

//    Message handling variables    
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kc.BaseEventEntryDemo_KC";

    /**
     * Shares the runtimeMessages bundle with the bean classes; the name is the model prefix plus
     * .kc. and this class name.
     */
    private static Logger logger = Logger.getLogger(
    		LOGGER_NAME, 
		    "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * The MonitoringContext instance associated with an instance of this EventEntryLogic
	 */
	protected BaseDemo_KC kpiContext = null;
	/**
	 * Holds the Config from the latest call. Each filter method overwrites it, so getConfig
	 * reflects only the most recent event.
	 */
	private Config config = null;
	/** 
	 * Filters and handles an event for this MC definition.
	 * @param event EventWrapper object containing an event to be processed
	 * @param config Config object passed by the Event Processor
	 * @return  MCDefinitionProcessingResult result that contains
	 * information that the Event Entry Manager uses to create
	 * statistics and monitor the execution of the MonitoringModel
	 */
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event,Config config) {
		// Stored first so getConfig returns this Config for the rest of the call.
		this.config = config;

//    Find the extension name in the event
		String extensionName = (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
//    default extension name
    "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
//    return type
    String.class);

//    Set the extension name in the event
    event.setExtensionName(extensionName);
    
    // Used only as the source method name in log records.
    final String METHOD="filterAndHandle";
    
//    get the MCDefinitionExecutionInformation object to pass to the MCProcessingResult constructor
    MCDefinitionExecutionInformation mcDefinitionExecutionInformation =
    new MCDefinitionExecutionInformation (
//       MCDefinition's human readable name
        "Demo KC",
//       MCDefinition ID
        "Demo_KC",
//       the batch key to track the batch that the event is part of
        event.getEventBatchKey(),
//       the key used to uniquely identify the event within a batch
        event.getEventDisplayKey()
        );
    
//    create the MCDefinitionProcessingResult object
    MCDefinitionProcessingResult mcDefinitionProcessingResult = 
    	new MCDefinitionProcessingResult(mcDefinitionExecutionInformation);
    
    // The guard avoids building the message, which calls event.toString(), when FINER is off.
    if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,
      "Entry: "+
      "event="+event);
    }

//  Set the current event to be accessed throughout the processing
    setCurrentEvent(event);
    // No filter runs in this base class, so every event leaves with NOT_COMPLETED unless a
    // subclass overrides this method.
    mcDefinitionProcessingResult.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
    return mcDefinitionProcessingResult;
	}

	/** 
	 * Filters and handles time based triggers for this MC definition.
	 * @param event EventWrapper object containing an event to be processed
	 * @param tIDs List of root IDs passed by the EventEntry manager
	 * @param mciIDs List of MC instance IDs passed by the EventEntry manager
	 * @param config Config object passed by the Event Processor
	 * @return  MCDefinitionProcessingResult result that contains
	 * information that the Event Entry Manager uses to create
	 * statistics and monitor the execution of the MonitoringModel
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> tIDs, List<Long> mciIDs ,Config config) {
    // Overwrites the Config kept from any earlier call.
    this.config = config;
    // Used only as the source method name in log records.
    final String METHOD="filterAndHandleTimeBasedTriggers";
    MCDefinitionExecutionInformation mcDefinitionExecutionInformation =
            new MCDefinitionExecutionInformation (
//              MCDefinition's human readable name
                "Demo KC",
//              MCDefinition ID
                "Demo_KC",
//              the batch key to track the batch that the event is part of
                event.getEventBatchKey(),
//              the key used to uniquely identify the event within a batch
                event.getEventDisplayKey()
            );
    // Returned with no inbound event results added; this base class only sets the current event.
    MCDefinitionProcessingResult mcDefinitionProcessingResult = 
            new MCDefinitionProcessingResult(mcDefinitionExecutionInformation);
    
    // Entry and exit are logged only at FINER.
    if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,
      "Entry");
    }

//  Set the current event to be accessed throughout the processing
    setCurrentEvent(event);

    
    if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,
      "Exit ");
    }

//  return value
    return mcDefinitionProcessingResult;

  }
	
	
	/**
	 * Method getMCDefinitionID
	 */
	public String getMCDefinitionID() {
		// Must match the MCDefinition ID given to MCDefinitionExecutionInformation in both filter
		// methods.
		return "Demo_KC";
	}

	/**
	 * Method getConfig
	 */
	public Config getConfig() {
		// Null until one of the filter methods has run.
		return config;
	}

  /**
   * Method getLoggerPrefix
   */
  public String getLoggerPrefix() {
    // Same prefix as in MonitoringModel and the bean classes.
    return "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150";
  }

}
