/*
 * Routes inbound events for one monitoring context definition to the context instances they belong
 * to. A filter tests an event against fixed field values and hands matches to a handler. Handlers
 * for ENTRY and EXIT events look up matching instances through query methods, then branch on how
 * many come back: none, one, or several. An unmatched ENTRY event may create a new instance, while
 * an unmatched EXIT event is either reported as a failure or marked for retry. Each failure is
 * passed to MCExceptionHandler with the relevant result object, using the configuration that
 * filterAndHandleTimeBasedTriggers stored in the config field.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction;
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base class in which subclasses supply the ENTRY correlation query and the instance
 * factory, and this class holds the branching on what they return. It relies on EventEntryLogic
 * for the current event and for getConfig().
 */
public abstract class BaseEventEntryUnderwriteMortgageSubProcess extends EventEntryLogic {

    /**
     * Per-object logger source name, with the inherited entryCount appended when this field
     * initializer runs, so log records from different entry objects can be told apart. The string
     * is not reassigned afterwards, even if entryCount changes.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryUnderwriteMortgageSubProcess:" + entryCount;
	/**
	 * One logger shared by all instances, with messages resolved against the named runtime
	 * resource bundle. Every logging call below first checks isLoggable, so message strings are
	 * only built when that level is enabled.
	 */
	private static Logger logger =  Logger.getLogger(
	    "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryUnderwriteMortgageSubProcess",
	    "com.ibm.wbimonitor.server.common.runtimeMessages" );

    /**
     * Decides whether the event is an Update_Status_To_RejectedEXIT inbound event. If it is, the
     * event goes to that event's handler and the match is recorded on the parent definition
     * result. When ret is already flagged for rollback, nothing is tested: matched stays false and
     * the filtering status is left unchanged.
     */
    private void fh17 (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "fh17";
        String inboundEventDefName = "[IE] UnderwriteMortgageSubProcess/Update_Status_To_RejectedEXIT";
        boolean matched = false;
        if (! ret.isForceRollback()) {
            // A prefilter may already have evaluated this definition's condition. When it has, its
            // stored boolean decides the match and the XPath tests below are skipped entirely,
            // even when the stored answer is false.
            if (event.preFiltered("UnderwriteMortgageSubProcess__IE_Update_Status_To_RejectedEXIT")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

                if (event.preFilteredResult("UnderwriteMortgageSubProcess__IE_Update_Status_To_RejectedEXIT")) {
                    // Only the creation time, taken from the first CommonBaseEvent, is set on this
                    // path. It is set before the handler call, so it is already on the event when
                    // the handler receives it.
                    event.setCreationTime(((java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class))));
                    matched = true;
                    handleIE_Update_Status_To_RejectedEXIT(event, ret);

                }
            } else if (
                    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull(((java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class))))
                    ,
                    Constants.constant59
                )).toBoolean()
        
                        &&
                                                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull(((java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class))))
                    ,
                    Constants.constant92
                )).toBoolean()))
                                .toBoolean()
                        &&
                                                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull(((java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class))))
                    ,
                    Constants.constant87
                )).toBoolean()))
                                .toBoolean()
                        &&
                                                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull(((java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class))))
                    ,
                    Constants.constant88
                )).toBoolean()))
                                .toBoolean()) {
            	
                // Reached only when all four string comparisons hold: event nature, BPEL id,
                // process template name and template valid-from text must each equal their
                // constant. The && operators short-circuit, so a failed test skips the XPath
                // lookups after it. On a match, the first CommonBaseEvent's globalInstanceId
                // becomes the event-specified key.
                event.setEventSpecifiedKey(((java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class)))
);
                event.setCreationTime(((java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class)))
);
                matched = true;
                handleIE_Update_Status_To_RejectedEXIT(event, ret);
            }
        }
        // Any status other than ONE_MATCH becomes ONE_MATCH, and ONE_MATCH becomes
        // MULTIPLE_MATCHES. So two matches recorded against the same parent, starting from a
        // status other than ONE_MATCH, end as MULTIPLE_MATCHES.
        if (matched) {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        // Logged whether or not the event matched, so a FINER trace shows the outcome of every
        // call that got this far.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }

    /**
     * Set only by filterAndHandleTimeBasedTriggers and null until that method runs. The handlers
     * below pass this field, not getConfig(), to every MCExceptionHandler call they make.
     */
    private Config config = null;
	/**
	 * Stores the configuration for later handler calls, makes the event current and returns a
	 * result for this definition, labelled with the event's batch and display keys. No trigger is
	 * evaluated and no instance result is added here, so the returned result carries only its
	 * execution information.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
        this.config = config;
        final String METHOD = "filterAndHandleTimeBasedTriggers";
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", event.getEventBatchKey(), event.getEventDisplayKey()));
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry" );

		setCurrentEvent(event);
		
		if ( logger.isLoggable(WsLevel.FINER) )
		logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit ");

		return ret;
	}
	
  	/**
  	 * Routes an ENTRY event by the number of instances the correlation query returns. None leads
  	 * to creation, when creation is allowed. One leads to delivery. More than one leads to a
  	 * reported MultipleCorrelationMatchesException, and no instance receives the event.
  	 */
  	protected void handleIE_UnderwriteMortgageSubProcessENTRY (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
	 	if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_UnderwriteMortgageSubProcessENTRY", "Entry" );
		
	    Collection<? extends BaseUnderwriteMortgageSubProcess> instances = null;
	    	try {
	    		// If the query fails, the branch to take is unknown. The failure is reported on
	    		// ret and the method returns without creating or delivering anything.
	    		instances = queryIE_UnderwriteMortgageSubProcessENTRY(event);
            } catch (Throwable t) {
                // The last text argument only describes the correlation predicate for the failure
                // report. It is joined from literals, and no value from the event is substituted
                // into it.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_UnderwriteMortgageSubProcessENTRY", null, "UnderwriteMortgageSubProcess_Instance_ID = " + "UnderwriteMortgageSubProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
    			if ( logger.isLoggable(WsLevel.FINER) )
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_UnderwriteMortgageSubProcessENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
                return;    			
            }
	        // A null collection from the query is handled exactly like an empty one.
	        if ((instances == null) || (instances.size() == 0)) {
	
	        	// When the capability configuration forbids new instances, an unmatched ENTRY
	        	// event is dropped, leaving only the 'none found' log line.
	        	if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
			    	BaseUnderwriteMortgageSubProcess monitoringContext = null;
		            try {
		    			monitoringContext = createIE_UnderwriteMortgageSubProcessENTRY(event);
		            } catch (Throwable t) {
		                // A failed create is reported as a correlation failure under the query's
		                // name. monitoringContext then stays null, so the delivery block below is
		                // skipped.
		                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_UnderwriteMortgageSubProcessENTRY", null, "UnderwriteMortgageSubProcess_Instance_ID = " + "UnderwriteMortgageSubProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
		                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		            }
	
		           	// The exception handler may have flagged ret for rollback. Checking here
		           	// returns before a newly created context can receive the event.
		           	if (ret.isForceRollback()){
		    			if ( logger.isLoggable(WsLevel.FINER) )
		    				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_UnderwriteMortgageSubProcessENTRY", "Exit: flagged as force rollback");
		    			return;
		    		}
	
			    	// create may also return null without throwing, in which case nothing is
			    	// delivered and only the 'none found' exit is logged.
			    	if (monitoringContext != null) {
		
			    		// Only a newly created context is handed the event through setCurrentEvent
			    		// before delivery. The one-match branch passes the event to onIE alone.
			    		monitoringContext.setCurrentEvent(event);
						MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			    	    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		    			// The instance result is added to ret before delivery, so a failure in
		    			// onIE or complete is recorded against a result that ret already lists.
		    			ret.addMCInstanceResult(mcInstanceProcessingResult);
		    			
			    		try {
	                        monitoringContext.onIE_UnderwriteMortgageSubProcessENTRY(event, mcInstanceProcessingResult);
	                        monitoringContext.complete(event);
		    				// The persistent ID is read only after complete has run, and only on
		    				// this creation path. If delivery or complete throws, it is never set.
		    				mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
		    				if ( logger.isLoggable(WsLevel.FINER) )
		    					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_UnderwriteMortgageSubProcessENTRY", "Exit - none found - create-delivered");
	                    } catch (Throwable t) {
	                        IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "UnderwriteMortgageSubProcessENTRY", "UnderwriteMortgageSubProcessENTRY", "onIE_UnderwriteMortgageSubProcessENTRY");
	                        MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	                    }
				    }
	        	}
	        
	           if ( logger.isLoggable(WsLevel.FINER) )
	   			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_UnderwriteMortgageSubProcessENTRY", "Exit - none found" );
			} else if (instances.size() == 1) {
				Iterator<? extends BaseUnderwriteMortgageSubProcess> i = instances.iterator();
		    	
				// The collection has exactly one element here, so a single next() call takes it.
				BaseUnderwriteMortgageSubProcess monitoringContext = i.next();
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
    			ret.addMCInstanceResult(mcInstanceProcessingResult);
    			
				try {
	                // Delivery and complete share one try block. If the event handler throws,
	                // complete is skipped, and either failure goes to the inbound-event exception
	                // handler together with this instance's result.
	                monitoringContext.onIE_UnderwriteMortgageSubProcessENTRY(event, mcInstanceProcessingResult);
	                monitoringContext.complete(event);
	    			if ( logger.isLoggable(WsLevel.FINER) )
	    				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_UnderwriteMortgageSubProcessENTRY", "Exit - one found - delivered");
	            } catch (Throwable t) {
	                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "UnderwriteMortgageSubProcessENTRY", "UnderwriteMortgageSubProcessENTRY", "onIE_UnderwriteMortgageSubProcessENTRY");
	                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	            }
		    } else {
	           // Collects the persistent ID of each matching instance as text for the exception.
	           // For instances with IDs 7 and 12, the list is ["7", "12"].
	           List<String> contextIds = new ArrayList<String>(instances.size());
		       for (BaseUnderwriteMortgageSubProcess instance : instances){
		           contextIds.add(java.lang.Long.toString(instance.getPersistentInstanceID()));
		       }
	           CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_UnderwriteMortgageSubProcessENTRY", null, "UnderwriteMortgageSubProcess_Instance_ID = " + "UnderwriteMortgageSubProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
	           // The exception is created and passed along, not thrown, so it goes through the
	           // same correlation failure reporting as a failed query.
	           MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	    		if ( logger.isLoggable(WsLevel.FINER) )
	    			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_UnderwriteMortgageSubProcessENTRY", "Exit - multiple found - raise exception");
	       }
	}
	/**
	 * Subclasses return the instances correlated with the event. Null and an empty collection both
	 * mean no match, and any exception is caught by the caller as a correlation failure.
	 */
	protected abstract Collection<? extends BaseUnderwriteMortgageSubProcess> queryIE_UnderwriteMortgageSubProcessENTRY (EventWrapper event)  throws Exception;
	/**
	 * Called only when the query found nothing and the configuration allows creation. Returning
	 * null, or throwing, means no instance receives the event.
	 */
	protected abstract BaseUnderwriteMortgageSubProcess createIE_UnderwriteMortgageSubProcessENTRY(EventWrapper event) throws Exception;
	
	/**
	 * Makes the event current on the given context, then calls fireMapMap_80 with a new empty
	 * situation list. The list is created for each call and is not returned to the caller.
	 */
	protected void triggerKeysIE_UnderwriteMortgageSubProcessENTRY(BaseUnderwriteMortgageSubProcess monitoringContext, EventWrapper event) throws OMRuntimeException {
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_UnderwriteMortgageSubProcessENTRY(EventWrapper event)", "Entry");

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_80(situationList);

		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_UnderwriteMortgageSubProcessENTRY(EventWrapper event)", "Exit");

	}
	
  	/**
  	 * Routes an EXIT event the same way as the ENTRY handler, except that an unmatched event never
  	 * creates an instance. Depending on the processing strategy and the event's retry count, it is
  	 * either reported as a failure or marked for retry.
  	 */
  	protected void handleIE_UnderwriteMortgageSubProcessEXIT (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_UnderwriteMortgageSubProcessEXIT", "Entry" );

		    Collection<? extends BaseUnderwriteMortgageSubProcess> instances = null;
	    	try {
	    		instances = queryIE_UnderwriteMortgageSubProcessEXIT(event);
	    	} catch (Throwable t) {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_UnderwriteMortgageSubProcessEXIT", null, "UnderwriteMortgageSubProcess_Instance_ID = " + "UnderwriteMortgageSubProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
    			if ( logger.isLoggable(WsLevel.FINER) )
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_UnderwriteMortgageSubProcessEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
    			return;
	        }
	        if ((instances == null) || (instances.size() == 0)) {
		
	        	// Under the SERIAL_ST strategy, a missing match is reported at once as
	        	// NoCorrelationMatchException, without consulting the event's retry state.
	        	if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST){
	                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_UnderwriteMortgageSubProcessEXIT", null, "UnderwriteMortgageSubProcess_Instance_ID = " + "UnderwriteMortgageSubProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
	                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		    	}else {
			        // Under any other strategy, ret is set to RETRY each time no instance is
			        // found. Once the event reports its retries exceeded,
			        // NoCorrelationMatchRetriesExceededException is reported instead, and no
			        // further retry is requested.
			        if (event.isExceededMaxRetries()){
		                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_UnderwriteMortgageSubProcessEXIT", null, "UnderwriteMortgageSubProcess_Instance_ID = " + "UnderwriteMortgageSubProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
		                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			           if ( logger.isLoggable(WsLevel.FINER) )
			   			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_UnderwriteMortgageSubProcessEXIT", "Exit - no correlation match retry exceeded" );
		       } else {
			       ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
			       if ( logger.isLoggable(WsLevel.FINER) )
		           logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_UnderwriteMortgageSubProcessEXIT", "Exit - no correlation match retry");
		       }
		    }
		} else if (instances.size() == 1) {
			Iterator<? extends BaseUnderwriteMortgageSubProcess> i = instances.iterator();
	    	
			BaseUnderwriteMortgageSubProcess monitoringContext = i.next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
  			ret.addMCInstanceResult(mcInstanceProcessingResult);
  			
			try {
                // As in the ENTRY handler, complete runs only if onIE returns normally, and the
                // instance's persistent ID is not recorded on this path.
                monitoringContext.onIE_UnderwriteMortgageSubProcessEXIT(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if ( logger.isLoggable(WsLevel.FINER) )
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_UnderwriteMortgageSubProcessEXIT", "Exit - one found - delivered");
            } catch (Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "UnderwriteMortgageSubProcessEXIT", "UnderwriteMortgageSubProcessEXIT", "onIE_UnderwriteMortgageSubProcessEXIT");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
	    } else {
           // The IDs of all matches are carried by the exception, and none of the matching
           // instances receives the event.
           List<String> contextIds = new ArrayList<String>(instances.size());
	       for (BaseUnderwriteMortgageSubProcess instance : instances){
	           contextIds.add(java.lang.Long.toString(instance.getPersistentInstanceID()));
	       }
           CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_UnderwriteMortgageSubProcessEXIT", null, "UnderwriteMortgageSubProcess_Instance_ID = " + "UnderwriteMortgageSubProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
           MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
    		if ( logger.isLoggable(WsLevel.FINER) )
    			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_UnderwriteMortgageSubProcessEXIT", "Exit - multiple found - raise exception");
       }
	}
}
