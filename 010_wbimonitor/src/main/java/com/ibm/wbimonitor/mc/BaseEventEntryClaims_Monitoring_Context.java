package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public abstract  class BaseEventEntryClaims_Monitoring_Context extends  EventEntryLogic {

	/** Counter that is used to indicate this class instance
	 *  for logging. Note that this
	 *  'entryCount' may not be equal to the
	 *  current runtime counter - it is the value of the current
	 *  runtime counter at the time of instantiation.  */
	public static int counter = 1;
    /**
     * Each instance takes the counter value current at construction, and the counter then moves
     * on. The first instance gets 1 and the next gets 2. This value is appended to LOGGER_NAME so
     * that log records from different instances can be told apart.
     */
    private int entryCount = counter++;

	/** name to use when logging */
	private String LOGGER_NAME = "com.ibm.wbimonitor."
			+ "mm.ClaimSummaryMM.20090701164102."
			+ "mc.BaseEventEntryClaims_Monitoring_Context:"
			+ entryCount;
	/**
	 * One logger is shared by all instances. The per-instance LOGGER_NAME is passed as the source
	 * class to each logp call instead.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor."
			+ "mm.ClaimSummaryMM.20090701164102."
			+ "mc.BaseEventEntryClaims_Monitoring_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	private Config config = null;
	/**
	 * @return	The configuration/service object that this entry was instantiated from
	 */
	
	public Config getConfig() {
		return config;
	}
	
	
	/**
	 * @return The ID of this Monitoring Context Definition 
	 */
	
	public String getMCDefinitionID() {
		// The same ID is used in the execution information built by filterAndHandle and
		// filterAndHandleTimeBasedTriggers.
		return "Claims_Monitoring_Context";
	}
	
	/**
	 * @return prefix of the Logger that is used by this class
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor."
		+ "mm.ClaimSummaryMM.20090701164102";
	}
	/**
     * Initialize the metric values of the given monitoring context with their
     * default values.
     * @throws OMRuntimeException 
     */
    protected void setMetricDefaults(BaseClaims_Monitoring_Context monitoringContext) throws OMRuntimeException {
        // The metrics are set per instance, with null where no default applies. The last three
        // calls set the trigger evaluation state.
        monitoringContext.createM_ClaimKey(null);
        monitoringContext.createM_Claim_Duration(null);
        monitoringContext.createM_Status_Flag(Constants.constant80);
        monitoringContext.createM_ClaimStatusCode(Constants.constant3);
        monitoringContext.createM_ReportedDate(Constants.constant82);
        monitoringContext.createM_Paid_Claim_Flag(Constants.constant80);
        monitoringContext.createM_LOB_Type(Constants.constant3);
        monitoringContext.createM_PaymentDate(Constants.constant82);
        monitoringContext.createM_Submitted_Claim_Flag(Constants.constant80);
        monitoringContext.createM_TotalPaymentAmount(null);
        monitoringContext.createM_StateProvCode(Constants.constant3);
        monitoringContext.createM_ClaimStatusDate(Constants.constant82);
        monitoringContext.createM_Insured_Name(Constants.constant83);
        monitoringContext.createLastEvaluationT_Long_Duration_Of_UnPaid_Claims_Alert(new XsBoolean(false)); 
        monitoringContext.createNextEvalTime_1T_Long_Duration_Of_UnPaid_Claims_Alert(new XsDateTime()); 
        monitoringContext.createLastEvaluationT_Paid_Trigger(new XsBoolean(false)); 
    }
    
    // methods to implement the runtime contract

	/** For each IE definition in this MCD
	 * 
	 *  <ul>
	 *    <li>filter the given event against the set of events this definition handles.</li>
	 *    <li>perform any correlation activity (navigation/query to a known MC instance OR
	 *        creation of a new MC instance) for the filtered sets of events that were
	 *        mapped to that definition as a group</li>
	 *    <li>delegate to and persist the handling/updates of that event to each matched instance
	 *    </ul>
	 *    Exceptions that occur during processing are passed to the exception handler.
	 */
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
		// The config is stored before any handling. handleIE_Claim_Inbound reads it through
		// getConfig() for the create check, and every exception handler call here takes this
		// field. Each call overwrites the value left by the previous one.
		this.config = config;
		
		// override event info
		event.setExtensionName(
			(String) event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", 
					"ClaimSummaryMM 2009-07-01T16:41:02Z",
					String.class));
		
		final String METHOD = "filterAndHandle";
		
		// A new result is built for every event, so nothing carries over between calls.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
				new MCDefinitionExecutionInformation(
				    "Claims Monitoring Context", 
                    "Claims_Monitoring_Context", 
                    event.getEventBatchKey(), 
                    event.getEventDisplayKey()));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle",
					"Entry: event=" + event);
		}		
		// The current event must be set before handling starts, because every exception handler
		// receives getCurrentEvent() rather than the event parameter.
		setCurrentEvent(event);
		
		// default filtering status should be that we did not complete filtering the event
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
		
		// create executionInfo for current IE definition -- passing in mcDefExecInfo as parent
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.
				getMcDefinitionExecutionInformation(),
				"Claim inbound event",
				"Claim_inbound");
		// create processingResult for current IE definition -- passing in executionInformation as parent
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		// The IE result is attached before the filter runs. If the filter throws, the result the
		// handler fills in is still part of what is returned.
		ret.addIEDefinitionResult(ieDefProcessingResult);
		// Any Throwable, including Errors, is handed to the exception handler and not rethrown.
		// Callers learn the outcome only from the returned result.
		try {
			handleClaimInboundFilter(event,ieDefProcessingResult);
		} catch (Throwable t) {
			// some error happened, have the exception handler deal with it
			MCExceptionHandler.handleFilterExecutionThrowable(config, 
					t, 
					executionInformation, 
					ieDefProcessingResult, 
					getCurrentEvent(), 
					logger, 
					LOGGER_NAME);
		}
		
		return ret;
	}
	/**
	* 
	* Checks if Claim_inbound event should be filtered, if so, handles it
	* 
	 * @param event The input event
	 * @throws OMRuntimeException 
	 */
	private void handleClaimInboundFilter(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD ="fh1";
		
		String inboundEventDefName = "[IE] Claims_Monitoring_Context/Claim_inbound";
		boolean matched = false;
		
		// Once a rollback has been forced on this result, the event is neither filtered nor
		// handled.
		if (!ret.isForceRollback()) {
			// When a prefilter result exists for this IE definition, it decides alone. A prefilter
			// miss does not fall back to the extension name test.
			if (event.preFiltered("Claims_Monitoring_Context__IE_Claim_Inbound")) { // if perf filter used
				if (logger.isLoggable(WsLevel.FINEST)){
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// On this path only the creation time is copied from the event. The event
				// specified key is set only on the extension name path below.
				if (event.preFilteredResult("Claims_Monitoring_Context__IE_Claim_Inbound")) { // IF: it matched
					event.setCreationTime(
							(String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
									"ClaimSummaryMM 2009-07-01T16:41:02Z",
									String.class));
					matched = true;
					handleIE_Claim_Inbound(event,ret); // do event processing for this IE def
				}
			} else if (event.checkExtensionName("MyEvent")){ // if it matched in the extension name test
				// The event specified key is taken from the first event's globalInstanceId before
				// the event is handled.
				event.setEventSpecifiedKey(
						(String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", 
								"ClaimSummaryMM 2009-07-01T16:41:02Z",
								String.class));
				event.setCreationTime(
						(String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
								"ClaimSummaryMM 2009-07-01T16:41:02Z",
								String.class));
				matched = true;
				handleIE_Claim_Inbound(event,ret); // do event processing
			}
		}
		
		if (matched) {// checks if set status, and also if so checks if not the first match
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH); 
			}
		}
			
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for " + inboundEventDefName
					+ " resulted in: " + matched);
		}
	}
	
	/** Handles the time based triggers of this MCD for the given event:
	 *  the affected MC instances are looked up and each of them is notified.
	 *  Exceptions that occur during processing are passed to the exception handler.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(
			EventWrapper event,
			List<String> rootList,
			List<Long> mciiList, 
			Config config) {
		// The config is stored first because the exception handlers below and in
		// handleOM_OnTimeEventEntry read this field.
		this.config = config;
		
		final String METHOD = "filterAndHandleTimeBasedTriggers";
		
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
				new MCDefinitionExecutionInformation(
					"Claims Monitoring Context", 
                    "Claims_Monitoring_Context",
                    event.getEventBatchKey(), 
                    event.getEventDisplayKey()));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"filterAndHandleTimeBasedTriggers", "Entry");
		}
		setCurrentEvent(event);
		// create executionInfo for time based triggers -- passing in mcDefExecInfo as parent
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.
				getMcDefinitionExecutionInformation(),
				"Time Based Triggers",
				"Time_Based_Triggers");
		// create processingResult for time based triggers -- passing in executionInformation as parent
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		// The result is attached before the query runs, so a failure anywhere below is reported
		// inside the returned result.
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			handleOM_OnTimeEventEntry(event, rootList, mciiList, ieDefProcessingResult);
		} catch (Throwable t) {
			// some error happened, have the exception handler deal with it
			MCExceptionHandler.
			handleFilterExecutionThrowable(config, 
					t, 
					executionInformation, 
					ieDefProcessingResult, 
					getCurrentEvent(), 
					logger, 
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"filterAndHandleTimeBasedTriggers", "Exit ");
		} 
		return ret;
	}

	/**
	 * Delivers the time based trigger event to every correlated MC instance.
	 * 
	 * @param event			the incoming event containing correlation data
	 * @param rootList		the list of roots that contain updates that must be catered to by
	 *                      this time based trigger.
	 * @param mciiList		the instance ids that we are responsible for marking the items in 
	 *                      rootList dirty for
	 * @param ret			the result record that is tracking what has happened in this 
	 *                      IE definition.
	 * @throws OMRuntimeException
	 */
	protected void handleOM_OnTimeEventEntry(EventWrapper event, 
			List<String> rootList,
			List<Long> mciiList, 
			IEDefinitionProcessingResult ret) throws OMRuntimeException 
	{
		final String METHOD = "handleOM_OnTimeEventEntry";
		
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleOM_OnTimeEventEntry", "Entry");
		}
	
		Collection instances = null;
		
		// If the query fails, the failure is reported and instances stays null. The method then
		// returns through the no-match branch below.
		try {
			instances = queryOM_OnTimeEventEntry(event, rootList, mciiList);
		} catch (Throwable t) {
			// some error happened, have the exception handler deal with it
	    	CorrelationExecutionInformation correlationExecutionInformation =
			new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryOM_OnTimeEventEntry", null, null, null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					t, 
					correlationExecutionInformation, 
					ret, 
					getCurrentEvent(), 
					logger, 
					LOGGER_NAME);
			// return back to MC handling mechanism.  
		}
		// When nothing correlates, the method returns without adding an MC instance result.
		if (instances == null  ||  instances.size() == 0) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST,
						this.getClass().getName(), METHOD,
						"Event OM_OnTimeEvent ignored in No Correlation Match");
			}
			return;
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,
					this.getClass().getName(), METHOD,
					"Event OM_OnTimeEvent found " + instances.size()
							+ " Correlation Match");
	     	}
		Iterator iterator = instances.iterator();
		while (iterator.hasNext()) {
			// This cast is outside the per-instance try. A query result of another type throws out
			// of this method and is handled as a filter failure by
			// filterAndHandleTimeBasedTriggers.
			BaseClaims_Monitoring_Context monitoringContext = (BaseClaims_Monitoring_Context) iterator.next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation =
				new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = 
				new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// The instance result is added before delivery, so a failure in this instance is
			// recorded against it.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.
					onOM_OnTimeEventEntry(event, mcInstanceProcessingResult);
		    	// complete runs only if onOM_OnTimeEventEntry returned normally.
		    	monitoringContext.complete(event);

			} catch (Throwable t) {
				// some error happened, have the exception handler deal with it
		    	IEExecutionInformation inboundEventExecutionInformation =
				new IEExecutionInformation(mcInstanceExecutionInformation,
							ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionName(),
							ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionID(),
							"onOM_OnTimeEventEntry");
				
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, 
																		t, 
																		inboundEventExecutionInformation, 
																		mcInstanceProcessingResult, 
																		getCurrentEvent(), 
																		logger, 
																		LOGGER_NAME);
				// A failure in one instance does not stop the loop unless the handler forced a
				// rollback. Once that happens, the remaining instances are not processed.
				if (ret.isForceRollback()) { // if Transaction level rollback is set
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
								"Exit - many found - rollback forced");
					}
					break;
				}
			}
		} // end iterator
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					" one or more found - delivered exception");
		}
	} // end handleOM_OnTimeEventEntry
	/**
	 * Looks up the MC instances that the time based trigger event applies to.
	 * 
	 * @param event
	 * @throws OMRuntimeException 
	 */
	protected abstract Collection queryOM_OnTimeEventEntry(EventWrapper event, 
			List<String> rootList,
			List<Long> mciiList) throws OMRuntimeException;
	/**
	 * @param event The input event
	 * @throws OMRuntimeException 
	 */
	protected void handleIE_Claim_Inbound(EventWrapper event,IEDefinitionProcessingResult ret) 
	throws OMRuntimeException {
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Claim_Inbound", "Entry");
		}
	
		Collection<? extends BaseClaims_Monitoring_Context> instances = null;
		
		try {
			// If the query fails, the method must return. It cannot tell whether an instance
			// exists, so creating one could duplicate it.
			instances = queryIE_Claim_Inbound(event);
		} catch (Throwable t) {
			// some error happened, have the exception handler deal with it
	    	CorrelationExecutionInformation correlationExecutionInformation =
			new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Claim_Inbound", null, "Claim_inbound/extendedData/PolicyNumber = ClaimKey", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					t, 
					correlationExecutionInformation, 
					ret, 
					getCurrentEvent(), 
					logger, 
					LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Claim_Inbound",
						"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;// return back to MC handling mechanism.  if error on query, skip create.
		}
		
		// if there are instances
		if (instances != null  &&  instances.size() != 0) {
		
			// if there is only one
			if (instances.size() == 1) {	
				BaseClaims_Monitoring_Context monitoringContext = 
					(BaseClaims_Monitoring_Context) instances.iterator().next();
				MCInstanceExecutionInformation mcInstanceExecutionInformation =
					new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
							monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = 
					new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				try {
					monitoringContext.onIE_Claim_Inbound(event,mcInstanceProcessingResult);
			    	monitoringContext.complete(event);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Claim_Inbound", "Exit - one found - delivered");
					}
				} catch (Throwable t) {
					// some error happened, have the exception handler deal with it
			    	IEExecutionInformation inboundEventExecutionInformation =
					new IEExecutionInformation(mcInstanceExecutionInformation, "Claim inbound event", "Claim_inbound", "onIE_Claim_Inbound");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, 
							t, 
							inboundEventExecutionInformation, 
							mcInstanceProcessingResult, 
							getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
					// return back to MC handling mechanism.  if error on apply, skip complete.
				}
				// The method returns after the single instance, whether delivery succeeded or
				// failed, so no create is attempted.
				return;
			}
			// if there were many found, the event is ignored
			if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Claim_Inbound", "Exit - many found - ignore");
			}
			// When more than one instance correlates, the event is ignored and no instance result
			// is added.
			return;
		}
	
		// if this MC is not allowed to be created, return
		if (getConfig().getCapabilityConfig().isNoMoreCreate()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Claim_Inbound","Exit - none found");
			}
			return;
		}
	
		BaseClaims_Monitoring_Context monitoringContext = null;
		try {
			// A create failure is reported as a correlation failure under the query's name.
			// monitoringContext then stays null.
			monitoringContext = createIE_Claim_Inbound(event);
		} catch (Throwable t) {
			// some error happened, have the exception handler deal with it
			CorrelationExecutionInformation correlationExecutionInformation =
			new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Claim_Inbound", null, "Claim_inbound/extendedData/PolicyNumber = ClaimKey", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					t, 
					correlationExecutionInformation, 
					ret, 
					getCurrentEvent(), 
					logger, 
					LOGGER_NAME);
		}
	
		// check to see if we are force-rolling back due to an exception
		if (ret.isForceRollback()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Claim_Inbound", "Exit: flagged as force rollback");
			}
			return;
		}
			
		// monitoringContext is null here if the create threw or returned null. In that case no
		// instance result is added.
		if (monitoringContext != null) {
			// The new instance gets the current event before onIE_Claim_Inbound runs.
			monitoringContext.setCurrentEvent(event);
			MCInstanceExecutionInformation mcInstanceExecutionInformation =
				new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = 
				new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_Claim_Inbound(event,mcInstanceProcessingResult);
		    	monitoringContext.complete(event);
		    	// The persistent instance ID is recorded only after complete has succeeded.
		    	mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Claim_Inbound", "Exit - none found - create-delivered");
				}
			} catch (Throwable t) {
				// some error happened, have the exception handler deal with it
				IEExecutionInformation inboundEventExecutionInformation =
						new IEExecutionInformation(mcInstanceExecutionInformation, "Claim inbound event", "Claim_inbound", "onIE_Claim_Inbound");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, 
						t, 
						inboundEventExecutionInformation, 
						mcInstanceProcessingResult, 
						getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
			}
		}
			
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Claim_Inbound", "Exit - none found");
		}
	} // end handleIE_Claim_Inbound
	/**
	 * Looks up the MC instances that correlate with the Claim_inbound event.
	 * 
	 * @param event
	 * @throws Exception 
	 */
	protected abstract Collection<? extends BaseClaims_Monitoring_Context> queryIE_Claim_Inbound(EventWrapper event) throws Exception;
	/**
	 * Creates a new MC instance for the Claim_inbound event.
	 * 
	 * @param event
	 * @throws Exception 
	 */
	protected abstract BaseClaims_Monitoring_Context createIE_Claim_Inbound(EventWrapper event) throws Exception;
	/**
	 * @param monitoringContext
	 * @param event
	 * @throws OMRuntimeException 
	 */
	protected void triggerKeysIE_Claim_Inbound(BaseClaims_Monitoring_Context monitoringContext, EventWrapper event) 
	throws OMRuntimeException 
	{
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"triggerKeysIE_Claim_Inbound(EventWrapper event)", "Entry");
		}
		List<SituationReference> situationList = new ArrayList<SituationReference>(); 
		// The instance gets the event before fireMapMap_37, which fills the fresh situationList.
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_37(situationList);
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"triggerKeysIE_Claim_Inbound(EventWrapper event)", "Exit");
		}
	}
}
