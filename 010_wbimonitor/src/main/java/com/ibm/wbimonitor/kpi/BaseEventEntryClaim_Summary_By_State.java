/*
 * Base event entry for the Claim Summary by State KPI context that accepts both server calls but
 * does no instance work in either. filterAndHandle records the config and event, sets an extension
 * name on the event from its first CommonBaseEvent, and returns a result marked NOT_COMPLETED.
 * filterAndHandleTimeBasedTriggers records the same state and returns a result with no IE
 * definition results and no filtering status set by this class. No code here reads the kpiContext
 * field.
 */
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

public abstract class BaseEventEntryClaim_Summary_By_State extends EventEntryLogic
{
	
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kc.BaseEventEntryClaim_Summary_By_State";
	private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

	protected BaseClaim_Summary_By_State kpiContext = null;
	
	private Config config = null;
	
	@Override
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) 
	{
		// Saved before anything else so that getConfig reflects the config of the current call.
		this.config = config;
		// Heuristically assign an extensionName for events
		event.setExtensionName((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class));

	    final String METHOD = "filterAndHandle";
	    
	    MCDefinitionExecutionInformation mcDefinitionExecutionInformaton = new MCDefinitionExecutionInformation(
			"Claim Summary by State","Claim_Summary_by_State",
	    	event.getEventBatchKey(),
	    	event.getEventDisplayKey());
	    
	    MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(mcDefinitionExecutionInformaton);
	    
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
			"Claim Summary by State",
	    	"Claim_Summary_by_State",
	    	event.getEventBatchKey(),
	    	event.getEventDisplayKey());
	    
	    // Unlike the Claim Summary entry, this method adds nothing to the result, so time-based
	    // triggers reach no KPI context for this definition.
	    MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(mcDefinitionExecutionInformaton);

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		//Record the event for error reporting
		setCurrentEvent(event);

		// Exit is logged right after entry because no step runs in between, and rtfrList and
		// mciiList are ignored.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
		return ret;
	}

	/**
	 * Same ID as the one passed to MCDefinitionExecutionInformation in both methods above.
	 */
	@Override
	public String getMCDefinitionID() {
		return "Claim_Summary_by_State";
	}
    
    @Override
	public Config getConfig() { return this.config; }

    @Override
	public String getLoggerPrefix()
	{   		
    	return "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102";
	}
}
