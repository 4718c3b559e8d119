/*
 * Base event entry for the Claim Summary KPI context, which the server drives through two calls
 * that each build an MCDefinitionProcessingResult tagged with the Claim_Summary definition.
 * filterAndHandle only records the config and event and marks filtering as not completed, so
 * ordinary events produce no instance work here. filterAndHandleTimeBasedTriggers nests an IE
 * definition result for time-based triggers, then handleOM_OnTimeEventEntry nests an MC instance
 * result and forwards the event to kpiContext. Each call stores the config and current event on
 * the instance, so getConfig and the exception handlers see the values from the latest call.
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
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryClaim_Summary extends EventEntryLogic
{
	
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kc.BaseEventEntryClaim_Summary";
	private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * A subclass must set this before any time-based trigger arrives. handleOM_OnTimeEventEntry
	 * dereferences it outside its own try, so a null here becomes a NullPointerException that the
	 * outer catch in filterAndHandleTimeBasedTriggers passes to the filter exception handler.
	 */
	protected BaseClaim_Summary kpiContext = null;
	
	private Config config = null;
	
	@Override
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) 
	{
		// Stored first so that getConfig returns this call's config while the rest of the method
		// and any handler run.
		this.config = config;
		// Heuristically assign an extensionName for events
		event.setExtensionName((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class));

	    final String METHOD = "filterAndHandle";
	    
	    MCDefinitionExecutionInformation mcDefinitionExecutionInformaton = new MCDefinitionExecutionInformation(
			"Claim Summary","Claim_Summary",
	    	event.getEventBatchKey(),
	    	event.getEventDisplayKey());
	    
	    MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(mcDefinitionExecutionInformaton);
	    
	    // The level check stops the entry message, which concatenates the whole event, from being
	    // built when FINER logging is off.
	    if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event=" + event);

		//Record the event for error reporting
		setCurrentEvent(event);
		
		// The default behavior is to set the filtering status to NOT COMPLETED.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
		
		return ret;
	}

	@Override
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event,  List<String> rtfrList, List<Long> mciiList, Config config) 
	{ 
		// Use the Config object passed in
		this.config = config;

		final String METHOD = "filterAndHandleTimeBasedTriggers";

	    MCDefinitionExecutionInformation mcDefinitionExecutionInformaton = new MCDefinitionExecutionInformation(
			"Claim Summary",
	    	"Claim_Summary",
	    	event.getEventBatchKey(),
	    	event.getEventDisplayKey());
	    
	    MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(mcDefinitionExecutionInformaton);

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		//Record the event for error reporting
		setCurrentEvent(event);
		
        IEDefinitionExecutionInformation irDefinitionExecutionInformation = new IEDefinitionExecutionInformation(
        	ret.getMcDefinitionExecutionInformation(),
        	"Time Based Triggers",
        	"Time_Based_Triggers");
        
        IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(irDefinitionExecutionInformation);
        
        // Added to ret before processing starts, so the result carries this IE entry even when the
        // call below throws.
        ret.addIEDefinitionResult(ieDefProcessingResult);
        
        try 
		{
    		handleOM_OnTimeEventEntry(event, rtfrList, mciiList, ieDefProcessingResult);
		} 
		catch (Throwable t) 
 		{
 			MCExceptionHandler.handleFilterExecutionThrowable(config, t, irDefinitionExecutionInformation, ieDefProcessingResult, this.getCurrentEvent(), logger, "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kc.BaseEventEntryClaim_Summary");
		} 

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
		return ret;
	}

	protected void handleOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciiList, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		final String METHOD = "handleOM_OnTimeEventEntry";
		
    	if (logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    	}

		// Identifies the instance by the IE definition information of ret and the static metadata
		// that the KPI context supplies.
		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
				ret.getIeDefinitionExecutionInformation(),
				kpiContext.getStaticMCInstanceMetadata());

		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);

		ret.addMCInstanceResult(mcInstanceProcessingResult);

		try
		{
			kpiContext.onOM_OnTimeEventEntry(event, mcInstanceProcessingResult);
		}
		catch (Throwable t)
		{
			//Add IEExecutionInformation for the inbound event definition that failed
			IEExecutionInformation ieExecutionInformation = new IEExecutionInformation(
					mcInstanceExecutionInformation,
					ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionName(),
					ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionID(),
					"onOM_OnTimeEventEntry");

			// A failure inside the KPI context is recorded against this MC instance result. The
			// IEExecutionInformation names the inbound event definition of ret and the callback
			// that failed, onOM_OnTimeEventEntry.
			MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, ieExecutionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kc.BaseEventEntryClaim_Summary");
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Same ID as the definition ID used in the processing results built above.
	 */
	@Override
	public String getMCDefinitionID() {
		return "Claim_Summary";
	}
    
    @Override
	public Config getConfig() { return this.config; }

    @Override
	public String getLoggerPrefix()
	{   		
    	return "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102";
	}
}
