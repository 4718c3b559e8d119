/*
 * Receives events from the monitoring server for one KPI context definition and hands
 * time-triggered work to a sub-context object that subclasses must place in kpiContext. Ordinary
 * events only store the config and current event and are reported with filtering not completed.
 * Time-based triggers build a nested result tree, from definition result to inbound-event
 * definition result to instance result, and then call the kpiContext callback. Both entry points
 * store the Config they receive, which getConfig returns. Throwables at each level go to
 * MCExceptionHandler and are recorded in the results instead of propagating.
 */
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
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryVendorPayment_KPI_Context extends com.ibm.wbimonitor.server.modellogic.EventEntryLogic {
	
	private final static String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kc.BaseEventEntryVendorPayment_KPI_Context";
	// ID of this KPI context definition
	private final static String kcGUID = "VendorPayment_KPI_Context";


	// constants used for trace
	private static Logger logger = Logger.getLogger(LOGGER_NAME,"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	// sub monitoring context object - to be implemented by the DEVELOPER
	protected BaseVendorPayment_KPI_Context kpiContext = null;

	/**
	 * Stays null until filterAndHandle or filterAndHandleTimeBasedTriggers has run.
	 */
	private Config config = null;


	public MCDefinitionProcessingResult filterAndHandle(
   			EventWrapper event, 	// attributes and helper routines from incoming event
       		Config config) {
        // keep a reference to config so that it can be retrieved later.
        this.config = config;

        // Reads the extensionName attribute of the first CommonBaseEvent in the event, casts it to
        // String and stores it back on the wrapper as its extension name.
        event.setExtensionName((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
                "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));

        final String METHOD = "filterAndHandle";

        // The display name and kcGUID identify this definition in the result, and the batch and
        // display keys tie the result to the incoming event.
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("CorporatePayments KPI Context",
                kcGUID,
                event.getEventBatchKey(), event.getEventDisplayKey()));

        // The guard keeps the entry message, including the event's string form, from being built
        // when FINER tracing is off.
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME,
                  METHOD, "Entry: event=" + event);
        
        // Exception handlers later read the event back through getCurrentEvent, so it is set
        // before any handling.
        setCurrentEvent(event);
        
        // the event is not filtered here; processing is left as not completed.
        ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

      // No inbound-event results are attached, so this result carries only the filtering status.
      return ret;
	}
	

	/**
	 * Handles the time based triggers of this KPI context.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(final EventWrapper event,
			List<String> mcInstanceids,
			List<Long> versionids,
			final Config config) {
		
		this.config = config;

		final String METHOD = "filterAndHandleTimeBasedTriggers";

       	MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("CorporatePayments KPI Context",
                kcGUID,
                event.getEventBatchKey(), event.getEventDisplayKey()));

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");

       	setCurrentEvent(event);
		// Adds the inbound-event definition layer for time-based triggers beneath the
		// definition-level result.
		final IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Time Based Triggers", "Time_Based_Triggers");
		final IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		// The child result is attached before the handler runs, so anything it records, including
		// failures, appears in ret.
		ret.addIEDefinitionResult( ieDefProcessingResult);
		try {
			handleOM_OnTimeEventEntry(event, mcInstanceids, versionids, ieDefProcessingResult); 
		} catch (final Throwable t) {
			// Catching Throwable also covers a null kpiContext: the failure is recorded in
			// ieDefProcessingResult and ret is still returned.
			MCExceptionHandler.handleFilterExecutionThrowable(config,t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger,LOGGER_NAME);
		}		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit ");
		return ret;
	}
	
	// methods called from framework or event entries
	protected void handleOM_OnTimeEventEntry(
			final EventWrapper event,
			final List<String> rootInstanceIDs,
			final List<Long> versionIDs, 
			final IEDefinitionProcessingResult ret ) throws OMRuntimeException {
		final String METHOD = "handleOM_OnTimeEventEntry";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");
		
		IEExecutionInformation executionInformation;
		
		//this object is passed to the user's eventHandler EventEntry that tracks the processing results.
		
		final MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), kpiContext.getStaticMCInstanceMetadata());
		// The instance result is created from kpiContext's static instance metadata and added to
		// ret before the callback, so partial results stay visible if the callback throws.
		final MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		ret.addMCInstanceResult(mcInstanceProcessingResult);
		try {
			kpiContext.onOM_OnTimeEventEntry(event,
					mcInstanceProcessingResult);
		} catch (final Throwable t) {		
			 // Built only on failure, naming the callback together with the parent's inbound event
			 // definition name and ID, here "Time Based Triggers" and "Time_Based_Triggers".
			 executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionName(), ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionID(), "onOM_OnTimeEventEntry");					
			MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger,LOGGER_NAME );
			
		}
	
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit");
	}

	/**
	 * The same kcGUID also appears in every MCDefinitionExecutionInformation this class creates.
	 */
	public String getMCDefinitionID() {
		return kcGUID;
	}

	public Config getConfig() {
		return config;
	}

   	/**
   	 *  Returns the prefix for the UID to use In the trace
   	 *  @return  UID prefix
   	 */
	public String getLoggerPrefix(){
	    	// Matches the PREFIX constant of MonitoringModel, so the trace UIDs for this context
	    	// share the model's prefix.
	    	return "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701";
	}
 
}
