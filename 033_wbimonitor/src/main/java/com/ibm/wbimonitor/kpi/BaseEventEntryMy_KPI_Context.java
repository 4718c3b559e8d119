/*
 * Routes inbound and time-based events for the "My_KPI_Context" monitoring context to the KPI
 * context object held in kpiContext. filterAndHandle only records the event as current and reports
 * filtering as not completed. filterAndHandleTimeBasedTriggers builds a nested result tree: the
 * context definition, then a "Time_Based_Triggers" inbound definition, then one instance result.
 * It then hands the time event to kpiContext. Failures are caught at two levels, so they are
 * recorded in that tree instead of being thrown. Both entry points store the passed Config, which
 * handleOM_OnTimeEventEntry later reads from the field.
 */
package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.MonitoringModel;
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

public abstract class BaseEventEntryMy_KPI_Context extends EventEntryLogic
{
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.kc.BaseEventEntryMy_KPI_Context";
    private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Starts as null, so a subclass must assign it before time triggers run.
     * handleOM_OnTimeEventEntry dereferences it outside its own try block, and any resulting
     * exception would reach the caller's catch instead.
     */
    protected BaseMy_KPI_Context kpiContext = null;
	/**
	 * Overwritten on every filter call; handleOM_OnTimeEventEntry reads this field rather than
	 * taking a parameter, so it must be set first.
	 */
	private Config config = null;

    public MCDefinitionProcessingResult filterAndHandle(EventWrapper event,Config config)
    {
		this.config=config;
        // Get the extended attributes needed for filtering
        event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "ClipsAndTacks 2007-09-11T12:07:30Z", String.class));		

	    final String METHOD = "filterAndHandle";  
		
		// Carries the context name and ID plus the event's batch and display keys; this path adds
		// no inbound definition results to it.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("My KPI Context", "My_KPI_Context", event.getEventBatchKey(), event.getEventDisplayKey()));
			
				
					if (logger.isLoggable(WsLevel.FINER))
			            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event=" + event);       				
			
			
            setCurrentEvent(event);
        
        // Returned for every event here, since no filter expression is evaluated in this method.
        ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);          
		return ret;
		
	}
	 public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event,List<String> rootList,List<Long> mciiList,Config config)
	{
		// Must come before the delegated call, because handleOM_OnTimeEventEntry passes the config
		// field to its exception handler.
		this.config=config;
		final String METHOD = "filterAndHandleTimeBasedTriggers";  
		
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("My KPI Context", "My_KPI_Context", event.getEventBatchKey(), event.getEventDisplayKey()));
		
			    //Returns true if this logger will actually log FINER messages
				if (logger.isLoggable(WsLevel.FINER))
			            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
				
					
            setCurrentEvent(event);
          
              
                // Create a result object for the time based trigger
              IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Time Based Triggers", "Time_Based_Triggers");
                IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
                // Attached before the call, so whatever handleOM_OnTimeEventEntry or the exception
                // handler records ends up in the returned tree.
                ret.addIEDefinitionResult(ieDefProcessingResult);
                try
                {
   				    handleOM_OnTimeEventEntry(event,rootList,mciiList, ieDefProcessingResult); 
                }
                catch (Throwable t)
                {
                    // Catches anything that escapes handleOM_OnTimeEventEntry, including failures
                    // while building instance information, and records it at the
                    // inbound-definition level.
                    MCExceptionHandler.handleFilterExecutionThrowable(config  , t, executionInformation, ieDefProcessingResult,
                            getCurrentEvent(), logger, LOGGER_NAME);
                    
                }
            
            if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");	
		
		return ret;		
	}
    /** 
     * Runs the time event on the monitoring context and records its result in the given
     * inbound event definition result.
     */
    protected void handleOM_OnTimeEventEntry(EventWrapper event,List<String> rootList, List<Long> mciiList, IEDefinitionProcessingResult ret)
    throws OMRuntimeException
    {
        

        //Returns true if this logger will actually log FINER messages
       
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Entry");
      

        // Links the instance information to its parent definition information and to the context's
        // static metadata, which identifies the instance in results.
        MCInstanceExecutionInformation mcInstanceExecutionInformation  = new MCInstanceExecutionInformation
                (ret.getIeDefinitionExecutionInformation(), kpiContext.getStaticMCInstanceMetadata());
        
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);
        // Throwables from the KPI context are recorded on this instance's result, so the outer
        // catch in filterAndHandleTimeBasedTriggers sees only failures raised before this point.
        try{
        		
                kpiContext.onOM_OnTimeEventEntry(event,mcInstanceProcessingResult);
            
            
            
        } catch (Throwable t)
        {
            // Names the failing handler "onOM_OnTimeEventEntry" and reuses the inbound definition
            // name and ID from the parent information.
            IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
                    ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionName(), ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionID(),
                    "onOM_OnTimeEventEntry");
            MCExceptionHandler.handleInboundEventExecutionThrowable(config  , t, executionInformation, mcInstanceProcessingResult,
                    getCurrentEvent(), logger, LOGGER_NAME);
            
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Exit");        
    }
    
	public String getMCDefinitionID()
	{
		return "My_KPI_Context";		
	}
	
	public Config getConfig() {
			return config;
		}
	
	/**
     * Returns a string which is given at the beginning of the name of each internal
     * logging message.  This prefix is specific to every monitoring model and specific
     * to the internal version of this item.
     * @return prefix for internal loggers
     */
    public String getLoggerPrefix()
    {
        // LOGGER_NAME begins with this same model-wide prefix.
        return MonitoringModel.PREFIX;
    }
}
