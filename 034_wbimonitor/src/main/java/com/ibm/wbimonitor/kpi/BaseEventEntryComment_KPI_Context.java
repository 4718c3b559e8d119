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
 * Entry point for the Comment KPI context. Both entry points only record the current event and
 * return a result holding just the definition information; nothing is forwarded to kpiContext.
 */
public abstract class BaseEventEntryComment_KPI_Context extends EventEntryLogic {
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kc.BaseEventEntryComment_KPI_Context";
	private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	protected BaseComment_KPI_Context kpiContext = null;
	private Config config = null;
	
 	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) 
	{
		// Overwritten on every call; getConfig returns the latest config.
		this.config = config;
		
		// Perform some common processing and create our MCDefinitionProcessingResult
		// with the basic MC Definition information that the filter and handle event 
		// execution entry point needs
		event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
		String METHOD = "filterAndHandle";
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Comment KPI Context","Comment_KPI_Context",event.getEventBatchKey(), event.getEventDisplayKey()));
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event=" + event);
		setCurrentEvent(event);
		// No filtering is done here, so the result is always NOT_COMPLETED.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
		return ret;
	}
	
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> dateTimeExpressions, List<Long> miiLongs, Config config) 
	{
		this.config = config;
		// Perform some common processing and create our MCDefinitionProcessingResult
		// with the basic MC Definition information that the time based trigger
		// execution entry point needs
		String METHOD = "filterAndHandleTimeBasedTriggers";
		// No inbound event or instance results are added, so the trigger lists do not affect the
		// returned result.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Comment KPI Context","Comment_KPI_Context",event.getEventBatchKey(), event.getEventDisplayKey()));
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		setCurrentEvent(event);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
		return ret;
	}
	
	/** 
	 * Returns the ID of the MCDefinition associated with this class
	 */
	public String getMCDefinitionID()
	{
		// Must match the definition ID passed into both processing results above.
		return "Comment_KPI_Context";
	}
	public Config getConfig()
	{
		return config;
	}
	public String getLoggerPrefix()
	{
		// Equals LOGGER_NAME without the trailing ".kc" class part.
		return "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716";
	}
}
