/*
 * Routes inbound events for one monitoring context definition to its context instances. Two
 * private filter methods decide whether an event belongs to a reply entry or reply exit
 * definition, using either a prefilter result cached on the event or four field comparisons
 * against model constants. On a match they stamp creation time, and sometimes a key, on the event
 * and pass it to a handler. The entry handler finds existing instances through an abstract query
 * and creates one through an abstract factory when none matches and creation is allowed. It
 * delivers to exactly one instance and reports several as a correlation error. Throwables from
 * query, create and delivery are caught there and handed to MCExceptionHandler together with the
 * result objects.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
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
 * Subclasses supply the correlation query and the instance factory; this base class owns the
 * choice among create, deliver and multiple-match handling, which depends on how many instances
 * the query returns.
 */
public abstract class BaseEventEntryMortgageRefinancingMainProcess extends EventEntryLogic {


	/**
	 * Per-instance logger source name, suffixed with the inherited entryCount so that log lines
	 * can tell entry logic objects apart while they share the one static logger below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryMortgageRefinancingMainProcess:"+entryCount;
	/**
	 * Static and shared by every instance; messages are resolved against the runtimeMessages
	 * resource bundle given here.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryMortgageRefinancingMainProcess","com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Assigned only in filterAndHandleTimeBasedTriggers; the handlers pass this field to
	 * MCExceptionHandler, while the create decision reads getConfig() instead.
	 */
	private Config config = null;
	
    /**
     * Filters and handles the reply-entry inbound event definition; the result it records on ret's
     * parent lets the caller see how many definitions of this context matched.
     */
    private void fh14(EventWrapper event,
                            IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh14";
		// Used only in the finer-level summary log at the end of the method.
		final String inboundEventDefName = "[IE] MortgageRefinancingMainProcess/Mortgage_Refinancing_ReplyENTRY"; 
		
		
		// Set only when the event is actually handed to the handler, and read afterwards to update
		// the parent filtering status and the log.
		boolean matched = false;
		
    	// Once a rollback has been forced on this result, no filtering or handling happens,
    	// matched stays false, and the filtering status is left alone.
    	if (!ret.isForceRollback()) {
    	// A prefiltered event must not be evaluated again; its cached boolean is taken as the
    	// whole filter outcome.
    	if (event.preFiltered("MortgageRefinancingMainProcess__IE_Mortgage_Refinancing_ReplyENTRY")) { //$NON-NLS-1$
    		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"using filtering results from prefilter"); //$NON-NLS-1$
			}
    		// On a prefilter match only the creation time is copied onto the event; the
    		// event-specified key is not set on this path, unlike the full evaluation below.
    		if (event.preFilteredResult("MortgageRefinancingMainProcess__IE_Mortgage_Refinancing_ReplyENTRY")) {
    			// The creation time is read as a String from the creationTime attribute of the
    			// first event element and must be set before handling, so the handler sees it.
    			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",  "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
    			matched = true;
    			this.handleIE_Mortgage_Refinancing_ReplyENTRY(event, ret);
    		}
    	} else
    	if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
    			XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
    				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
    					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",  "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),  
    							Constants.constant55)).toBoolean()
    				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",  "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),  
    							Constants.constant69)).toBoolean())).toBoolean()
    			&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",  "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),  
							Constants.constant57)).toBoolean())).toBoolean()
			&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",  "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),  
							Constants.constant58)).toBoolean())).toBoolean()) {
    			// Reached only when all four ANDed equality tests pass: eventNature, bpelId,
    			// processTemplateName and processTemplateValidFrom. Because && short-circuits, a
    			// failing eventNature test means the other three fields are never read. On a match
    			// the event's globalInstanceId becomes its event-specified key.
    			event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",  "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)); 
        		event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",  "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
    			matched = true;
    			this.handleIE_Mortgage_Refinancing_ReplyENTRY(event, ret);
    	}
    	}
    	
		// On the first match the parent definition's status becomes ONE_MATCH; a match while it is
		// already ONE_MATCH makes it MULTIPLE_MATCHES, and any other prior status is set to
		// ONE_MATCH.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
	
		// Logs the outcome even when matching was skipped for a forced rollback, in which case it
		// reports false.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched); //$NON-NLS-1$ //$NON-NLS-2$ 

		}
    	
    }
    /**
     * Same filter as fh14 but for the reply-exit definition: its prefilter key and handler differ,
     * and its eventNature comparison uses constant59 instead of constant55, while the other three
     * comparisons use the same constants.
     */
    private void fh15(EventWrapper event,
                            IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh15";
		final String inboundEventDefName = "[IE] MortgageRefinancingMainProcess/Mortgage_Refinancing_ReplyEXIT"; 
		
		
		boolean matched = false;
		
    	// Same rollback guard as fh14: a forced rollback skips all matching for this definition.
    	if (!ret.isForceRollback()) {
    	if (event.preFiltered("MortgageRefinancingMainProcess__IE_Mortgage_Refinancing_ReplyEXIT")) { //$NON-NLS-1$
    		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"using filtering results from prefilter"); //$NON-NLS-1$
			}
    		// Prefilter match: as in fh14, only the creation time is set before the exit handler
    		// runs.
    		if (event.preFilteredResult("MortgageRefinancingMainProcess__IE_Mortgage_Refinancing_ReplyEXIT")) {
    			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",  "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
    			matched = true;
    			this.handleIE_Mortgage_Refinancing_ReplyEXIT(event, ret);
    		}
    	} else
    	if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
    			XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
    				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
    					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",  "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),  
    							Constants.constant59)).toBoolean()
    				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",  "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),  
    							Constants.constant69)).toBoolean())).toBoolean()
    			&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",  "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),  
							Constants.constant57)).toBoolean())).toBoolean()
			&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",  "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),  
							Constants.constant58)).toBoolean())).toBoolean()) {
    			// Full evaluation matched, so the key comes from globalInstanceId and the creation
    			// time from the first event element before handling.
    			event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",  "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)); 
        		event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",  "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
    			matched = true;
    			this.handleIE_Mortgage_Refinancing_ReplyEXIT(event, ret);
    	}
    	}
    	
		// Same status update on the shared parent result as fh14, so fh14 and fh15 matching the
		// same event in turn produce MULTIPLE_MATCHES.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched); //$NON-NLS-1$ //$NON-NLS-2$ 

		}
    	
    }
    /**
     * Stores the config and makes the event current, then returns a result that holds only the
     * execution information built from this context's name and the event's batch and display keys;
     * no instance results are added here.
     */
    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, 
    										List<String> rootList, List<Long> mciiList,											
    										Config config) {
    	// Stored before anything else, so later handler calls that pass this.config to
    	// MCExceptionHandler see this value.
    	this.config = config;
    	final String METHOD = "filterAndHandleTimeBasedTriggers"; //$NON-NLS-1$
    	// The same definition name is passed twice to MCDefinitionExecutionInformation, and the
    	// event's batch and display keys are copied in so that results can be traced back to the
    	// event.
    	final MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", event.getEventBatchKey(), event.getEventDisplayKey())); //$NON-NLS-1$ 
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry"); //$NON-NLS-1$ 
		}
		// Later handling reads getCurrentEvent() when reporting errors, so the event must be set
		// here first.
		this.setCurrentEvent(event);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit "); //$NON-NLS-1$ 
		}
		return ret;

	}
    
	
	/**
	 * Handles the inbound event MortgageRefinancingMainProcessENTRY: delivers it to the one
	 * correlated context instance, creates one if none is found, and reports multiple matches.
	 * @param event - the input event
	 * @param ret - the result to record the events results in 
	 */

	protected void handleIE_MortgageRefinancingMainProcessENTRY(EventWrapper event, 
															IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
		// Entry and exit logs are guarded by isLoggable so that message strings are not built when
		// finer logging is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_MortgageRefinancingMainProcessENTRY", "Entry"); //$NON-NLS-1$ 
		}

		Collection<? extends BaseMortgageRefinancingMainProcess> instances = null;
		// A throwing query leaves instances null; the method must return at once, since treating
		// that null as no instances found would wrongly create a new context.
		try {
		  instances = queryIE_MortgageRefinancingMainProcessENTRY(event);
		} catch (Throwable t) {
			
			// The query name and the correlation expression text go into the error information so
			// that the failure report shows which correlation failed.
			final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), "queryIE_MortgageRefinancingMainProcessENTRY", null, "MortgageRefinancingMainProcess_Instance_ID = MortgageRefinancingMainProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);//$NON-NLS-1$
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					t, executionInformation, ret, getCurrentEvent(), logger,LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_MortgageRefinancingMainProcessENTRY", "Exit: error.  we can't continue since we don't know what branch to take."); //$NON-NLS-1$
			}
			return; //correlation failed, so no branch can be chosen
		
		}

		// A null result and an empty result are treated alike: both lead to the create path.
		if (instances == null || instances.size() == 0) {
			

			
			// When the capability config forbids new instances, nothing is created and the method
			// falls through to the none-found exit.
			if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
				
				


				BaseMortgageRefinancingMainProcess monitoringContext = null;
				try {
					// A throwable here is reported as a correlation failure under the query's name
					// and expression, and monitoringContext stays null.
					monitoringContext = createIE_MortgageRefinancingMainProcessENTRY(event);
				} catch (Throwable t) {
					
					final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(), "queryIE_MortgageRefinancingMainProcessENTRY", null, "MortgageRefinancingMainProcess_Instance_ID = MortgageRefinancingMainProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);//$NON-NLS-1$
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
							t, executionInformation, ret, getCurrentEvent(), logger,LOGGER_NAME);
				
				}
				
				// The exception handler may flag a forced rollback; in that case no further work
				// is done for this event.
				if (ret.isForceRollback()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_MortgageRefinancingMainProcessENTRY", "Exit: flagged as force rollback"); //$NON-NLS-1$
					}
					return; //if can't create, can't do much more.
				}
				
				
				// A null context with no rollback flagged means nothing is delivered, and control
				// reaches the none-found exit.
				if (monitoringContext != null) {
					
					// The new context must know the current event before its inbound handler runs.
					monitoringContext.setCurrentEvent(event);
					
					
					final MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
							ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
					final MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					// The instance result is added to ret before delivery, so a delivery failure
					// is recorded against a result that ret already holds.
					ret.addMCInstanceResult(mcInstanceProcessingResult);

					try {
					// Delivery, complete and the ID lookup run in this order; if any of them
					// throws, the later steps are skipped and the failure is recorded on
					// mcInstanceProcessingResult.
					monitoringContext.onIE_MortgageRefinancingMainProcessENTRY(event, mcInstanceProcessingResult);
					monitoringContext.complete(event);
					// The persistent instance ID is read only after complete and recorded in the
					// execution information; the one-match path below does not record it.
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					
					
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_MortgageRefinancingMainProcessENTRY", "Exit - none found - create-delivered"); //$NON-NLS-1$
					}
					
					} catch (Throwable t) {
						
						// Names the inbound event definition and the handler method, so that the
						// failure report points at the onIE call on this instance.
						final IEExecutionInformation executionInformation = new IEExecutionInformation(
								mcInstanceExecutionInformation, "MortgageRefinancingMainProcessENTRY", "MortgageRefinancingMainProcessENTRY", "onIE_MortgageRefinancingMainProcessENTRY");//$NON-NLS-1$ 
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, 
								t, executionInformation, 
								mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
						
					}

				}
				
			} // endif (!getConfig().getCapabilityConfig().isNoMoreCreate()) 

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_MortgageRefinancingMainProcessENTRY", "Exit - none found"); //$NON-NLS-1$
			}
			return;
		} else if (instances.size()==1) {
			

				// Exactly one instance matched, so the event is delivered to it without creating a
				// new one.
				final BaseMortgageRefinancingMainProcess monitoringContext = (BaseMortgageRefinancingMainProcess)instances.iterator().next();
			
				final MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
				final MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				ret.addMCInstanceResult(mcInstanceProcessingResult);

				// A failure in delivery or complete is recorded on this instance's result and does
				// not escape the method.
				try {
					monitoringContext.onIE_MortgageRefinancingMainProcessENTRY(event, mcInstanceProcessingResult);
					monitoringContext.complete(event);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_MortgageRefinancingMainProcessENTRY", "Exit - one found - delivered"); //$NON-NLS-1$
					}
				} catch (Throwable t) {
					
					final IEExecutionInformation executionInformation = new IEExecutionInformation(
							mcInstanceExecutionInformation, "MortgageRefinancingMainProcessENTRY", "MortgageRefinancingMainProcessENTRY", "onIE_MortgageRefinancingMainProcessENTRY");//$NON-NLS-1$ 
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, 
							t, executionInformation, 
							mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
					
				}
				return;
		} else {
			// For several matches nothing is delivered; their persistent IDs are gathered as
			// strings, for example IDs 5, 9 and 12 give the list "5", "9", "12".
			final List<String> contextIds = new ArrayList<String>(instances.size());
			for (final BaseMortgageRefinancingMainProcess _instance : instances) {
				
				contextIds.add(Long.toString(_instance.getPersistentInstanceID()));
			}

			final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), "queryIE_MortgageRefinancingMainProcessENTRY", null, "MortgageRefinancingMainProcess_Instance_ID = MortgageRefinancingMainProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);//$NON-NLS-1$
			// The exception is built and passed to the handler, not thrown, so reporting follows
			// the same path as a failed query.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger,LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_MortgageRefinancingMainProcessENTRY", "Exit - multiple found - raise exception"); //$NON-NLS-1$
			}
			return;

		}

	}

	/**
	 * Queries for an existing <br><b>MortgageRefinancingMainProcess</b> context instance 
	 * correlated to Business Event
	 * 	 
	 * @param  event - the input event
	 * @return a collection of monitoring contexts
	 * @throws Exception if there is an exception
	 */
	protected abstract Collection<? extends BaseMortgageRefinancingMainProcess> queryIE_MortgageRefinancingMainProcessENTRY(EventWrapper event) throws Exception;
	

	/**
	 * Creates a new <b>MortgageRefinancingMainProcess</b> monitoring context 
	 * requested from Business Event
	 * 	 
	 * @param  event - the input event
	 * @return a monitoring context
	 * @throws Exception if there is an exception
	 */
	protected abstract BaseMortgageRefinancingMainProcess createIE_MortgageRefinancingMainProcessENTRY(EventWrapper event) throws Exception;

	/**
	 * Trigger upkeep for existing Monitoring Context Instance<br><b>MortgageRefinancingMainProcess</b>
	 * @param  monitoringContext - the monitoring context instance
	 * @param  event - the input event
	 * @throws OMRuntimeException if something goes wrong
	 */
	protected void triggerKeysIE_MortgageRefinancingMainProcessENTRY(BaseMortgageRefinancingMainProcess monitoringContext, EventWrapper event) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_MortgageRefinancingMainProcessENTRY" + "(EventWrapper event)", "Entry"); //$NON-NLS-1$ 
		}

		// A new situation list is created for each call, so situations collected by the map firing
		// below stay local to this call.
		final List<SituationReference> situationList = new ArrayList<SituationReference>();
		
		// The context must hold the current event before its map is fired.
		monitoringContext.setCurrentEvent(event);
		
		 // Runs fireMapMap_0 on the given context, passing the fresh situation list.
		 monitoringContext.fireMapMap_0(situationList);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_MortgageRefinancingMainProcessENTRY" + "(EventWrapper event)", "Exit"); //$NON-NLS-1$
		}
		return;
		
	}	
}
