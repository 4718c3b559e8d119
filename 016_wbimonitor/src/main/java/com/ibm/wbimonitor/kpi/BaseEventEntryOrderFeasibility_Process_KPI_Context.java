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
 * This class is the base EventEntry class for the
 * EventEntryOrderFeasibility_Process_KPI_Context class
 * Extend this class to comprise all your EventEntry logic
 * for a particular EventEntrySpans
 */
public abstract class BaseEventEntryOrderFeasibility_Process_KPI_Context extends EventEntryLogic {

//    Message handling variables    
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kc.BaseEventEntryOrderFeasibility_Process_KPI_Context";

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
	protected BaseOrderFeasibility_Process_KPI_Context kpiContext = null;
	/**
	 * Holds the Config from the latest call. Each filter method overwrites it, so getConfig and
	 * the exception handlers see only the most recent one.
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
        "OrderFeasibility Process KPI Context",
//       MCDefinition ID
        "OrderFeasibility_Process_KPI_Context",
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
    // No filter runs for ordinary events here, so every event leaves with NOT_COMPLETED unless a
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
    // Must be set before handleOM_OnTimeEventEntry runs, because both of its exception handlers
    // receive this field.
    this.config = config;
    // Used only as the source method name in log records.
    final String METHOD="filterAndHandleTimeBasedTriggers";
    MCDefinitionExecutionInformation mcDefinitionExecutionInformation =
            new MCDefinitionExecutionInformation (
//              MCDefinition's human readable name
                "OrderFeasibility Process KPI Context",
//              MCDefinition ID
                "OrderFeasibility_Process_KPI_Context",
//              the batch key to track the batch that the event is part of
                event.getEventBatchKey(),
//              the key used to uniquely identify the event within a batch
                event.getEventDisplayKey()
            );
    // Time based triggers get their own inbound event result under the fixed "Time_Based_Triggers"
    // definition, built from this result's execution information.
    MCDefinitionProcessingResult mcDefinitionProcessingResult = 
            new MCDefinitionProcessingResult(mcDefinitionExecutionInformation);
    
    // Entry and exit are logged only at FINER.
    if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,
      "Entry");
    }

//  Set the current event to be accessed throughout the processing
    setCurrentEvent(event);

//  process the time based triggered event
    IEDefinitionExecutionInformation ieDefinitionExecutionInformation=  new IEDefinitionExecutionInformation(
//              get the MCDefinitionExecutionInformation object to pass to the IEDefinitionExecutionInformation constructor
                    mcDefinitionProcessingResult.getMcDefinitionExecutionInformation(),
//           InboundEventDefinition's human readable name
                    "Time Based Triggers",
//           InboundEventDefinition's ID
                    "Time_Based_Triggers"
                    );
    // Added to the MC definition result before the handler runs, so whatever the handler records
    // is returned even when it fails.
    IEDefinitionProcessingResult ieDefinitionProcessingResult = new
        IEDefinitionProcessingResult(ieDefinitionExecutionInformation);

//  add the ieDefinitionProcessingResult to the result for this MC Definition
    mcDefinitionProcessingResult.addIEDefinitionResult(ieDefinitionProcessingResult);

//  any failure is reported through the filter exception handler
    try{
    	// Any Throwable, Error included, is caught below, so this method always reaches the exit
    	// log and returns mcDefinitionProcessingResult. A null kpiContext also ends up here, since
    	// handleOM_OnTimeEventEntry uses it before its own try.
    	handleOM_OnTimeEventEntry(event,tIDs,mciIDs,ieDefinitionProcessingResult);
    } catch (Throwable t) {
        // Passes the current event, which was set from event above, and records the failure
        // against the Time_Based_Triggers result.
        MCExceptionHandler.handleFilterExecutionThrowable(
                config,
                t, 
                ieDefinitionExecutionInformation, 
                ieDefinitionProcessingResult, 
                getCurrentEvent(), 
                logger,LOGGER_NAME);
    }
    
    // Logged after either outcome of the try.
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
		return "OrderFeasibility_Process_KPI_Context";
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

  /**
   * @param event EventWrapper object containing the event that is
   *        being processed
   * @param tIDs List of root IDs passed by the EventEntry manager
   * @param mciIDs List of MC instance IDs passed by the EventEntry manager
   * @param ieDefinitionProcessingResult Used to return the IEDefinitionRequestResult 
   *        to pass back statistics and other information about the
   *        request. 
   * @throws OMRuntimeException
   *
   */
  protected void handleOM_OnTimeEventEntry(EventWrapper event ,List<String> tIDs, List<Long> mciIDs, IEDefinitionProcessingResult ieDefinitionProcessingResult) throws OMRuntimeException{
      // Precondition: kpiContext must be non-null. It is read to build the instance information
      // before the try, so a null throws to the caller.
      String METHOD = "handleOM_OnTimeEventEntry";
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
      }
//  get the MCInstanceExecutionInformation object to pass to the MCInstanceProcessingResult constructor
    MCInstanceExecutionInformation mcInstanceExecutionInformation= new MCInstanceExecutionInformation(
            ieDefinitionProcessingResult.getIeDefinitionExecutionInformation(),
            kpiContext.getStaticMCInstanceMetadata()
            );
    
//        create MCInstanceProcessingResult for this MCInstance
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        // Added before the context is called, so this instance result is part of
        // ieDefinitionProcessingResult even when onOM_OnTimeEventEntry throws.
        ieDefinitionProcessingResult.addMCInstanceResult(mcInstanceProcessingResult);

        // A failure inside the context is handled here, per MC instance. This catch does not
        // rethrow, so the filter handler in the caller does not see it.
        try{
            kpiContext.onOM_OnTimeEventEntry(event,mcInstanceProcessingResult);
        } catch (Throwable t) {
            // Carries the inbound event definition's name and ID plus the failing method name, so
            // the handler can report where the failure happened.
            IEExecutionInformation inboundEventExecutionInformation  = 
                new IEExecutionInformation(
//                   the MCInstanceExecutionInformation of this MCInstance
                	mcInstanceExecutionInformation,
//                   InboundEventDefinition's human readable name,
                    ieDefinitionProcessingResult.getIeDefinitionExecutionInformation().getInboundEventDefinitionName(),
//                   InboundEventDefinition's ID
                    ieDefinitionProcessingResult.getIeDefinitionExecutionInformation().getInboundEventDefinitionID(),
//                   name of the method used when handling exceptions
                   "onOM_OnTimeEventEntry"
                   );
             // Records the failure against mcInstanceProcessingResult, using the Config stored by
             // the calling filter method.
             MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, inboundEventExecutionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger,LOGGER_NAME);    
        }
        // Logged whether or not the context call failed.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
        }
  }

}
