/*
 * Filters one incoming event against a single inbound event definition and, when the event passes,
 * creates a new monitoring context instance and delivers the event to it. Outcomes are recorded in
 * a tree of result objects. filterAndHandle builds the root result and one inbound-definition
 * child, then calls fh1. fh1 either reuses the prefilter outcome or evaluates the filter
 * expression itself, and passes a match to handleIE_Aux_Report_Escalation. That method asks a
 * subclass for correlated instances and reports any existing match as an error. Only when nothing
 * correlates does it have the subclass create an instance, then deliver and complete it. The
 * config field is shared state: each entry point sets it, and the exception handlers read it.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.OneCorrelationMatchException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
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
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Subclasses supply the correlation query and the instance creation. Everything else about
 * filtering, error reporting and delivery is fixed here.
 */
public abstract class BaseEventEntryProcess_Execution_Step_Escalation_History extends EventEntryLogic
{
    /**
     * Shared by every instance and advanced at each construction, so each instance gets its own
     * entryCount. For example, the first object built gets 1 and leaves counter at 2, and the
     * second gets 2.
     */
    public static int counter = 1;
    private int entryCount = counter++;

    /**
     * Appending entryCount to the logger name lets log records from different instances be told
     * apart, for example a suffix of ":1". The Logger object itself is static and shared.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Execution_Step_Escalation_History" + ":" + entryCount;
    /**
     * The second argument names the resource bundle the logger uses to look up messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Execution_Step_Escalation_History", "com.ibm.wbimonitor.server.common.runtimeMessages");    
    /**
     * Null until filterAndHandle or filterAndHandleTimeBasedTriggers stores the Config it was
     * given, so getConfig returns null before the first such call.
     */
    private Config config=null;
    public Config getConfig() {return config;}
    public String getMCDefinitionID(){ return "Process_Execution_Step_Escalation_History"; }
    public String getLoggerPrefix() { return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000"; }
    /**
     * Calls each of the four metric creation methods with null as the value.
     */
    protected void setMetricDefaults (BaseProcess_Execution_Step_Escalation_History monitoringContext)
    	throws OMRuntimeException
    {
    	monitoringContext.createM_Time(null);
    	monitoringContext.createM_Escalation(null);
    	monitoringContext.createM_Time_Xs_Format(null);
    	monitoringContext.createM_Principal(null);
    	
    }
    
    
    
    /**
     * {@inheritDoc}
     */
    public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
    	
    	
    	// Stored first so the handler calls made during this pass read this call's configuration
    	// from the field.
    	this.config=config;
    	// Reads the extensionName attribute of the first CommonBaseEvent and records it on the
    	// wrapper. The second argument is the same model string passed to every event lookup in
    	// this class.
    	String eventExtensionName = (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class);
    	event.setExtensionName(eventExtensionName);
    	
    	final String METHOD = "filterAndHandle";
    	// The root result is returned in every case, including when filtering throws, so callers
    	// always get a result object.
    	MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Escalation History", "Process_Execution_Step_Escalation_History", event.getEventBatchKey(), event.getEventDisplayKey()));
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: " + "event=" + event);
        }
        // Set before filtering so that getCurrentEvent, which is passed to every exception handler
        // below, refers to this event.
        setCurrentEvent(event);
        // Stays NOT_COMPLETED unless fh1 records a match, so an event that passes no filter leaves
        // this status unchanged.
        ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
        
        // The child result is attached before fh1 runs, so failures recorded against it still
        // appear in the returned root.
        IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Aux Report Escalation", "Aux_Report_Escalation");
        IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        ret.addIEDefinitionResult(ieDefProcessingResult);
        try
        {
        	fh1(event, ieDefProcessingResult);
        }
        catch(Throwable t2)
        {
           MCExceptionHandler.handleFilterExecutionThrowable(config, t2, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }
        return ret;
    }
    
    
    
    
	/**
	 * Decides whether the event matches the inbound definition, and if so handles it. Afterwards
	 * it raises the parent's filtering status.
	 */
	private void fh1(EventWrapper event, IEDefinitionProcessingResult ret)
		throws OMRuntimeException
    {
    	final String METHOD = "fh1";
    	String inboundEventDefName = "[IE] Process_Definition/Process_Execution/Process_Execution_Step/Process_Execution_Step_Escalation_History/Aux_Report_Escalation";
    	boolean matched = false;
    	// The do/while(false) block exists only so that break can skip the filter evaluation once
    	// the prefilter outcome has been used.
    	do
		{
			// If a rollback is already flagged on the result, nothing is evaluated and matched
			// stays false.
			if (!ret.isForceRollback())
			{

				// Basic Filter: Process_Definition/Process_Execution/Process_Execution_Step/Process_Execution_Step_Escalation_History/Aux_Report_Escalation
				
				// If the event passed the PreFilter for this filter, we are done.
				// preFilteredResult() returns the value calculated by the PreFilter
				if (event.preFiltered("Process_Definition__Process_Execution__Process_Execution_Step__Process_Execution_Step_Escalation_History__IE_Aux_Report_Escalation"))
				{					
                    if (logger.isLoggable(WsLevel.FINEST)) {
                        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                    }

					// On a positive prefilter result only the creation time is copied. Unlike the
					// full filter path below, no event-specified key is set.
					if (event.preFilteredResult("Process_Definition__Process_Execution__Process_Execution_Step__Process_Execution_Step_Escalation_History__IE_Aux_Report_Escalation"))
					{
                        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				        matched = true;
				        handleIE_Aux_Report_Escalation(event, ret);
					}
					// This is reached whether the prefilter said yes or no, so the full filter is
					// never evaluated for a prefiltered event.
					break;  // we are done with this code block
				}
				// Filter: an escalation element exists and the event belongs to this monitoring model
				if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.fnExists(
							XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
                                event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepEscalation/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
                                ))).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
                        XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
						), Constants.constant1)).toBoolean()))
					.toBoolean())
				{
			        // The first CommonBaseEvent's globalInstanceId becomes the event-specified
			        // key, but only on this path.
			        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			        matched = true;
			        handleIE_Aux_Report_Escalation(event, ret);
				}
			}
		} while (false);
        // A match moves the parent status from ONE_MATCH to MULTIPLE_MATCHES. Any other value goes
        // to ONE_MATCH; for example, NOT_COMPLETED becomes ONE_MATCH.
        if (matched) {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] Process_Definition/Process_Execution/Process_Execution_Step/Process_Execution_Step_Escalation_History/Aux_Report_Escalation resulted in: " + matched);
        }
    }

	/**
	 * Filter and Handle Events for Time-Based Triggers.
	 * This monitoring context defines no time-based triggers, so an empty result is returned.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
		// Only records the config and the current event. The returned result carries execution
		// information but no filtering status and no inbound-definition results.
		this.config=config;
		final String METHOD = "filterAndHandleTimeBasedTriggers";
    	MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Escalation History", "Process_Execution_Step_Escalation_History", event.getEventBatchKey(), event.getEventDisplayKey()));
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        setCurrentEvent(event);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
        }
        return ret;
    }


    /* (non-Javadoc)
     *
     * Inbound event consumption method for [IE]Process_Definition/Process_Execution/Process_Execution_Step/Process_Execution_Step_Escalation_History/Aux_Report_Escalation
     */
    protected void handleIE_Aux_Report_Escalation(EventWrapper event,
    		IEDefinitionProcessingResult ret)
        throws OMRuntimeException
    {
        final String METHOD = "handleIE_Aux_Report_Escalation";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        Collection<? extends BaseProcess_Execution_Step_Escalation_History> instances = null;
        try {
        	// Delegates correlation to the subclass. The correlation expression passed to the
        	// handlers below is recorded only as diagnostic information.
        	instances = queryIE_Aux_Report_Escalation(event);
        }
        catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
            	"queryIE_Aux_Report_Escalation", null, "Aux_Report_Escalation/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Escalation/processExecutionIdentifier = ../../Identifier and Aux_Report_Escalation/processExecutionStepIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Escalation/emptyString ) ) = Time", null, null);
            // Without the correlation outcome no branch can be chosen, so the method returns after
            // the handler records the failure.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: error.  we can't continue since we don't know what branch to take.");
            }
        	return;
        }
        // A null collection and an empty one are treated alike, and both lead to instance creation
        // below.
        if ((instances != null) && (instances.size() != 0)) {
            // For two or more matches, the persistent IDs of all of them go into the exception.
            // For example, instances 5 and 9 produce the list ["5", "9"].
            if (instances.size() != 1) {
                // error, # of correlations not valid for this branch
                List<String> contextIds = new ArrayList<String>(instances.size());
                for (BaseProcess_Execution_Step_Escalation_History instance : instances) {
                    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                }
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                	"queryIE_Aux_Report_Escalation", null, "Aux_Report_Escalation/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Escalation/processExecutionIdentifier = ../../Identifier and Aux_Report_Escalation/processExecutionStepIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Escalation/emptyString ) ) = Time", null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - multiple found - raise exception");
                }
                return;
            }
            else {
                // exactly 1 correlation found; this branch only creates new instances, so it is reported as well
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                	"queryIE_Aux_Report_Escalation", null, "Aux_Report_Escalation/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Escalation/processExecutionIdentifier = ../../Identifier and Aux_Report_Escalation/processExecutionStepIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Escalation/emptyString ) ) = Time", null, null);
                // With exactly one match, that instance's persistent ID is turned into a string by
                // concatenating it with an empty string.
                String id = "" + instances.iterator().next().getPersistentInstanceID();
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new OneCorrelationMatchException(id), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - one found - raise exception");
                }
                return;
            }
        }
        // Only reached when no existing instance correlated with the event.
        BaseProcess_Execution_Step_Escalation_History monitoringContext = null;
        try {
            monitoringContext = createIE_Aux_Report_Escalation(event);
        }
        catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
            	"queryIE_Aux_Report_Escalation", null, "Aux_Report_Escalation/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Escalation/processExecutionIdentifier = ../../Identifier and Aux_Report_Escalation/processExecutionStepIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Escalation/emptyString ) ) = Time", null, null);
            // When creation fails, monitoringContext stays null and execution falls through to the
            // rollback check. Delivery is then skipped by the null test below.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        // If a rollback of the current branch has been flagged, no further code in this branch is executed.
        if (ret.isForceRollback()) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: flagged as force rollback");
            }
            return;
        }
        // Also guards against a subclass that returns null without throwing.
        if (monitoringContext != null) {
        	monitoringContext.setCurrentEvent(event);
        	// The per-instance result is registered before delivery, so a failure in delivery or
        	// completion is recorded under it.
        	MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
        	MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        	ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                // The order is deliver, then complete, then record the instance ID. setMciID is
                // reached only if both earlier calls succeed.
                monitoringContext.onIE_Aux_Report_Escalation(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found - create-delivered");
                }
            }
            catch (Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Aux Report Escalation", "Aux_Report_Escalation", "onIE_Aux_Report_Escalation");
                // Failures here are handled at the instance level. The method does not return
                // early, so the final exit log still runs.
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
        }
        // Logged on every path that reaches the end, including after a failed creation or
        // delivery.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found");
        }
        return;
    }

	
	/**
	* Returns the monitoring context instances correlated with the event.
	*/
	protected abstract Collection<? extends BaseProcess_Execution_Step_Escalation_History> queryIE_Aux_Report_Escalation(EventWrapper event) throws Exception ;
	
	/**
	* Creates a new monitoring context instance for the event.
	*/
	protected abstract BaseProcess_Execution_Step_Escalation_History createIE_Aux_Report_Escalation(EventWrapper event) throws Exception ;

	
	/**
     * Event reference and key population method for [IE]Process_Definition/Process_Execution/Process_Execution_Step/Process_Execution_Step_Escalation_History/Aux_Report_Escalation
     *
    */
   protected void triggerKeysIE_Aux_Report_Escalation(
                                          BaseProcess_Execution_Step_Escalation_History monitoringContext,
                                          EventWrapper event)
       throws OMRuntimeException
   {
       final String METHOD = "triggerKeysIE_Aux_Report_Escalation(EventWrapper event)";

       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
       }
       // A fresh list is created for each call. The event is set on the context before
       // fireMapMap_39 runs, so that call sees this event.
       List<SituationReference> situationList = new ArrayList<SituationReference>();
       monitoringContext.setCurrentEvent(event);
       monitoringContext.fireMapMap_39( situationList);
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
       }
       return;
   }

}
