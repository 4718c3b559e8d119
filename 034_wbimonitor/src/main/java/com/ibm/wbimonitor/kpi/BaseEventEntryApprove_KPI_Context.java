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
 * Entry point for the Approve KPI context. Ordinary events are only recorded and marked
 * NOT_COMPLETED. Only time-based triggers are passed on to kpiContext.
 */
public abstract class BaseEventEntryApprove_KPI_Context extends EventEntryLogic {
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kc.BaseEventEntryApprove_KPI_Context";
	private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * This stays null until a subclass assigns it. If it is still null, the time-based trigger
	 * path fails, and that failure is reported through the catch around handleOM_OnTimeEventEntry.
	 */
	protected BaseApprove_KPI_Context kpiContext = null;
	private Config config = null;
	
 	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) 
	{
		// Each call overwrites the stored config, so getConfig returns the one from the most
		// recent call.
		this.config = config;
		
		// Perform some common processing and create our MCDefinitionProcessingResult
		// with the basic MC Definition information that the filter and handle event 
		// execution entry point needs
		event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
		String METHOD = "filterAndHandle";
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Approve KPI Context","Approve_KPI_Context",event.getEventBatchKey(), event.getEventDisplayKey()));
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event=" + event);
		setCurrentEvent(event);
		// No filtering is done here, so the result has no inbound event results and stays
		// NOT_COMPLETED.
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
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Approve KPI Context","Approve_KPI_Context",event.getEventBatchKey(), event.getEventDisplayKey()));
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		setCurrentEvent(event);
		// The inbound event definition result is attached to ret before handling runs, so anything
		// recorded on it, including a failure, is returned to the caller.
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"Time Based Triggers","Time_Based_Triggers");
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try
		{
			// Any Throwable is caught, including one from a null kpiContext. The caller always
			// gets ret back and never sees an exception.
			handleOM_OnTimeEventEntry(event, dateTimeExpressions, miiLongs, ieDefProcessingResult);
		}
		catch (Throwable t)
		{
			// Ok - something gone wrong in the event handling.  Publish some info to the logs
			// and get out
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
		return ret;
	}
	
	/**
	 * Passes the time-based triggers to the kpi context and records the result.  Override this method to
	 * handle time-based triggers differently.
	 */
	protected void handleOM_OnTimeEventEntry(EventWrapper event, List<String> dateTimeExpressions, List<Long> miiLongs, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Entry");
		// This line is outside the inner try. A failure here propagates to the caller's catch
		// instead of being recorded on an instance result.
		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), kpiContext.getStaticMCInstanceMetadata());
		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		// The instance result is added before the call so that a failure recorded on it below
		// stays in the returned result.
		ret.addMCInstanceResult(mcInstanceProcessingResult);
		try
		{
			// Give the kpi context a chance to handle/filter the event
			kpiContext.onOM_OnTimeEventEntry(event, mcInstanceProcessingResult);
		}
		catch (Throwable t)
		{
			// Ok - something gone wrong in the event handling.  Publish some info to the logs
			// and get out
            IEExecutionInformation executionInformation = 
    			new IEExecutionInformation(mcInstanceExecutionInformation, ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionName(),ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionID(),"onOM_OnTimeEventEntry");
			// A failure in onOM_OnTimeEventEntry is recorded on the instance result and is not
			// rethrown.
			MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Exit");
	}
	
	/** 
	 * Returns the ID of the MCDefinition associated with this class
	 */
	public String getMCDefinitionID()
	{
		// Must match the definition ID used to build the processing results above.
		return "Approve_KPI_Context";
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
