/*
 * Routes one monitoring event to the "Task_Execution_Potential_Owners_History" context for the
 * single inbound event definition Aux_Report_Potential_Owners. The path runs from filterAndHandle
 * to fh1, which decides whether the event matches, then to handleIE_Aux_Report_Potential_Owners,
 * which correlates it through the abstract query and create methods that subclasses supply. Only
 * when no existing instance correlates is a new context created and the event delivered to it. One
 * or more correlated instances are passed to MCExceptionHandler as correlation exceptions. Every
 * failure is recorded in the nested processing-result objects rather than thrown to the caller.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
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
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryTask_Execution_Potential_Owners_History extends EventEntryLogic {
	/**
	 * Shared by all instances and incremented once per construction, so it ends one higher than
	 * the number of instances created so far.
	 */
	public static int counter = 1;
	/**
	 * Per-instance sequence number taken from counter at construction, so the first instance gets
	 * 1 and the second gets 2.
	 */
	private int entryCount = counter++;
	
	/**
	 * The per-instance suffix keeps log records from different instances apart, since each ends in
	 * ":" plus entryCount.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryTask_Execution_Potential_Owners_History:"+entryCount;
	/**
	 * One static logger is shared by all instances and reads its message text from the
	 * runtimeMessages resource bundle, while LOGGER_NAME above is passed only as the source-class
	 * label in logp calls.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryTask_Execution_Potential_Owners_History", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Stays null until filterAndHandle or filterAndHandleTimeBasedTriggers stores the caller's
	 * Config, so getConfig returns null before either is called.
	 */
	private Config config = null;
	
	public Config getConfig() {
		return config;
	}


	@Override
	public String getMCDefinitionID() {
		return "Task_Execution_Potential_Owners_History";
	}
	
	@Override
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}

	/**
	 * Calls each of the four metric create methods with null, in this fixed order, and lets any
	 * OMRuntimeException from them reach the caller.
	 */
	protected void setMetricDefaults(BaseTask_Execution_Potential_Owners_History monitoringContext) throws OMRuntimeException {
		// initialize requested metrics to default values
		monitoringContext.createM_Time(null);
		monitoringContext.createM_Potential_Owners(null);
		monitoringContext.createM_Time_Xs_Format(null);
		monitoringContext.createM_Principal(null);
	}

    @Override
    public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
	    // The Config is kept in a field because the correlation handlers called later in
	    // handleIE_Aux_Report_Potential_Owners read it from there rather than as a parameter.
	    this.config = config;
	    // Copies the extensionName attribute of the first CommonBaseEvent onto the wrapper before
	    // any filtering, so it is set whether or not the event matches.
	    event.setExtensionName((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		final String METHOD = "filterAndHandle";
        // The result is named after this context definition and tagged with the event's batch and
        // display keys; it is returned in every case, including after a caught Throwable.
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Potential Owners History", "Task_Execution_Potential_Owners_History", event.getEventBatchKey(), event.getEventDisplayKey())); 
    	if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event="+event);
    	// Stored so that getCurrentEvent, used by the exception handlers below, refers to this
    	// event.
    	setCurrentEvent(event);
    	
    	// assume exception
    	ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
    	
		// process inbound event definition: Aux_Report_Potential_Owners
	    IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Aux Report Potential Owners", "Aux_Report_Potential_Owners");
		// The single inbound-event result is attached to ret before filtering, so even a failure
		// inside fh1 is reported under this definition.
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			// Any Throwable, including Errors, is caught and recorded by the filter-execution
			// handler, so filterAndHandle itself never throws.
			fh1(event, ieDefProcessingResult);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		return ret;
    }

	
    /**
     * Filters the incoming event against the inbound event definition
     * Aux_Report_Potential_Owners and handles it when it matches.
     */
    private void fh1(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		String METHOD = "fh1";
    	String inboundEventDefName = "[IE] Task_Definition/Task_Execution/Task_Execution_Potential_Owners_History/Aux_Report_Potential_Owners";
    	boolean matched = false;
    	
		// If rollback is already forced on this result, filtering is skipped, matched stays false,
		// and the parent's filtering status is left untouched.
		if (!ret.isForceRollback()) {
			// A prefilter verdict, when present, replaces the XPath evaluation in the else branch.
			if (event.preFiltered("Task_Definition__Task_Execution__Task_Execution_Potential_Owners_History__IE_Aux_Report_Potential_Owners")) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                }
				if (event.preFilteredResult("Task_Definition__Task_Execution__Task_Execution_Potential_Owners_History__IE_Aux_Report_Potential_Owners")) {
					// Unlike the XPath branch, this branch sets only the creation time and does
					// not set the event-specified key.
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
					matched = true;
					handleIE_Aux_Report_Potential_Owners(event, ret);
				}
			} else
if (com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(
  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(
    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(
      com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnExists(
          com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
            event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionPotentialOwners/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
          )
        )
      ).toBoolean()
      && com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnExists(
          com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
            event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
          )
        )
      ).toBoolean())
    ).toBoolean()
    && com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
      com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnExists(
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
          event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
        )
      )
    ).toBoolean())
  ).toBoolean()
  && com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant1)
  ).toBoolean())
).toBoolean()) {
				// This condition holds only if the potential-owners, task-definition-identifier
				// and task-execution-identifier text nodes all exist and the MonitoringModelID
				// context value equals Constants.constant1. On a match, the globalInstanceId and
				// creationTime attributes of the first CommonBaseEvent are copied onto the wrapper
				// before the event is handled.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				matched = true;
				handleIE_Aux_Report_Potential_Owners(event, ret);
					
				}
			}
		// A match moves the parent status from NOT_COMPLETED to ONE_MATCH; a second match recorded
		// on the same parent turns ONE_MATCH into MULTIPLE_MATCHES.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
        
		// Logs only whether the event matched, not whether handling it succeeded.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
    }

    
    /**
     * Handles time-based triggers.  This monitoring context defines none, so
     * only an empty processing result is returned.
     */
    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
	    // rootList and mciiList are not read here, and no inbound-event result is added, so the
	    // returned result keeps its initial filtering status.
	    this.config = config;
		String METHOD = "filterAndHandleTimeBasedTriggers";
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Potential Owners History", "Task_Execution_Potential_Owners_History", event.getEventBatchKey(), event.getEventDisplayKey())); 
    	if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    	// Set so that later getCurrentEvent calls on this object refer to the triggering event.
    	setCurrentEvent(event);
    	
    	if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
    	
    	return ret;
    }
	
	
	/**
	 * Chooses a branch by how many instances the correlation query returns: zero creates a new
	 * context and delivers the event to it, while one or more are reported to the correlation
	 * handler as exceptions.
	 */
	protected void handleIE_Aux_Report_Potential_Owners(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "handleIE_Aux_Report_Potential_Owners";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		Collection<? extends BaseTask_Execution_Potential_Owners_History> instances = null;
		try {
			// If the query throws, the failure is recorded with the correlation expression text,
			// and the method returns because no branch can be chosen without a count.
			instances = queryIE_Aux_Report_Potential_Owners(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_Potential_Owners", null, "Aux_Report_Potential_Owners/taskDefinitionIdentifier = ../../Identifier and Aux_Report_Potential_Owners/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Potential_Owners/emptyString ) ) = Time", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}

		// A null result from the query is treated the same as an empty collection.
		if (instances == null || instances.size() == 0) {

			BaseTask_Execution_Potential_Owners_History monitoringContext = null;
			try {
				// Creation failures are recorded with the same correlation information as query
				// failures; monitoringContext then stays null.
				monitoringContext = createIE_Aux_Report_Potential_Owners(event);
			} catch (Throwable t) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_Potential_Owners", null, "Aux_Report_Potential_Owners/taskDefinitionIdentifier = ../../Identifier and Aux_Report_Potential_Owners/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Potential_Owners/emptyString ) ) = Time", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			// The rollback flag is checked only after the creation attempt, so a flagged result
			// stops here before any instance result is added.
			if (ret.isForceRollback()) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: flagged as force rollback");
				return;
			}
			// A null context without a rollback flag adds no instance result and falls through to
			// the "none found" log.
			if (monitoringContext != null) {
				monitoringContext.setCurrentEvent(event);				
				// The instance result is attached to ret before delivery, so a failure in onIE or
				// complete is still reported under it.
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				try {
					// The event is delivered first and the context is completed afterwards. The
					// persistent ID is recorded only if both calls succeed; if either throws, the
					// ID is not set and the throwable goes to the inbound-event handler.
					monitoringContext.onIE_Aux_Report_Potential_Owners(event, mcInstanceProcessingResult);
					

					monitoringContext.complete(event);
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());

					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found - create-delivered");
				} catch (Throwable t) {
					IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Aux Report Potential Owners", "Aux_Report_Potential_Owners", "onIE_Aux_Report_Potential_Owners");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
				}

			}
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found");

		} else if (instances.size() == 1) {
			// Exactly one correlated instance receives nothing; its persistent ID is wrapped in a
			// OneCorrelationMatchException, and the handler decides the outcome.
			BaseTask_Execution_Potential_Owners_History monitoringContext = instances.iterator().next();
				
			String id = Long.toString(monitoringContext.getPersistentInstanceID());
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_Potential_Owners", null, "Aux_Report_Potential_Owners/taskDefinitionIdentifier = ../../Identifier and Aux_Report_Potential_Owners/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Potential_Owners/emptyString ) ) = Time", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new OneCorrelationMatchException(id), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - one found - raise exception");
		} else {
			// Collects every correlated instance's persistent ID as a string, so instances with
			// IDs 7 and 9 give ["7", "9"], which is carried by a
			// MultipleCorrelationMatchesException.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseTask_Execution_Potential_Owners_History instance : instances)
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Report_Potential_Owners", null, "Aux_Report_Potential_Owners/taskDefinitionIdentifier = ../../Identifier and Aux_Report_Potential_Owners/taskExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Potential_Owners/emptyString ) ) = Time", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - multiple found - raise exception");
		}
    }

	
	/**
	 * Subclasses return the existing instances that correlate with the event; any Exception thrown
	 * is caught by the caller and recorded.
	 */
	protected abstract Collection<? extends BaseTask_Execution_Potential_Owners_History> queryIE_Aux_Report_Potential_Owners(EventWrapper event) throws Exception;
	/**
	 * May return null, which skips delivery without an error being recorded unless rollback is
	 * flagged.
	 */
	protected abstract BaseTask_Execution_Potential_Owners_History createIE_Aux_Report_Potential_Owners(EventWrapper event) throws Exception;
	
	
	
	    /** 
	     * Calculates the initial situation trigger keys for the given
	     * monitoring context.
	     */
	    protected void triggerKeysIE_Aux_Report_Potential_Owners(BaseTask_Execution_Potential_Owners_History monitoringContext, EventWrapper event) throws OMRuntimeException {
			final String METHOD = "triggerKeysIE_Aux_Report_Potential_Owners(EventWrapper event)";
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
			List<SituationReference> situationList = new ArrayList<SituationReference>();
			// The event is set on the context before the fire call, which is made once with a
			// fresh empty list.
			monitoringContext.setCurrentEvent(event);

	        // fires unconditionally
	        monitoringContext.fireMapMap_1679(situationList);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	    }

}
