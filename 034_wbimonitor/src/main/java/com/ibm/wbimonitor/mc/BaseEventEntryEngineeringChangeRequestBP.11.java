/*
 * Routes three kinds of inbound event to the one monitoring context each correlates with, and
 * records the outcome when correlation fails. Each handler calls its abstract query, which a
 * subclass implements, then branches on how many contexts come back. A query that throws is
 * reported as a correlation error and ends the handler. Exactly one context receives the event and
 * is then completed, two or more are reported as a multiple-match error listing their persistent
 * IDs, and none leads to an error or a retry request depending on processing strategy and retry
 * state. Outcomes go into the IEDefinitionProcessingResult passed in, and failures are handed to
 * MCExceptionHandler rather than thrown; the handlers share the logger, LOGGER_NAME and config and
 * differ only in event name, query and context callback.
 */
package com.ibm.wbimonitor.mc;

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
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Event entry logic for BaseEngineeringChangeRequestBP. The handlers for the FAILED,
 * COMPENSATED and COMPFAILED inbound events query for matching instances and dispatch
 * to them or record the correlation outcome.
 */
public abstract class BaseEventEntryEngineeringChangeRequestBP extends EventEntryLogic {

	 /**
	  * Trace source name passed to every logp call; it is built once per object when fields are
	  * initialized, from a fixed prefix plus the inherited entryCount value at that moment.
	  */
	 private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP:" + entryCount;
	
    /**
	 * The logger.
	 */
	    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Passed as the first argument to every MCExceptionHandler call in this class, while the
	 * strategy check in the no-match branch reads getConfig() instead of this field.
	 */
	private Config config = null;

	 /** Handle the IE_EngineeringChangeRequestBPFAILED inbound event.
		 * @param event - the structural reference of the event being processed.
		 * @param ret   - the object to use to set return information.
		 * @throws OMRuntimeException
		 */
	protected void handleIE_EngineeringChangeRequestBPFAILED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
			// The guard skips the logp call and its arguments when FINER tracing is off; every
			// trace line in this class uses the same pattern.
			if (logger.isLoggable(WsLevel.FINER)) {
	        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPFAILED", "Entry");
	        	}
	        	
	        	// Filled only in the multiple-match branch, where it lists the persistent IDs of
	        	// all matching contexts.
	        	List<String> contextIds;
		    // A null result from the query is treated exactly like an empty collection by the size
		    // check below.
		    java.util.Collection<? extends BaseEngineeringChangeRequestBP> instances = null;
	    	try {
	    		// The subclass query does the key matching; any Throwable it raises, Errors
	    		// included, lands in the catch below instead of leaving this method.
	    		instances = this.queryIE_EngineeringChangeRequestBPFAILED(event);
	    	} catch (java.lang.Throwable t) {
	    		// Describes the failed correlation step by query name and by the key expression
	    		// that ties the context attribute to ECSCurrentID in the event header; the
	    		// remaining slots are passed as null.
	    		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_EngineeringChangeRequestBPFAILED", null, "EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPFAILED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
	    		// The query failure is recorded in ret by the shared handler instead of being
	    		// rethrown, so the caller sees it only through the result object.
	    		MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret,getCurrentEvent(),logger, LOGGER_NAME);
	    		if (logger.isLoggable(WsLevel.FINER)) {
	    			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPFAILED", "Exit: error.  we can't continue since we don't know what branch to take.");
	    		}
	    		// Returning here is required: instances is still null, so falling through would
	    		// take the no-match branch and could request a retry or report no match instead of
	    		// the real query error.
	    		return;
	    	}

		    // Null and empty both mean no match and go to the else branch at the bottom; any
		    // positive size is handled here.
		    if(instances != null && instances.size() != 0){
		    	 // A single match is the only case where the event reaches a context; for example
		    	 // a size of 1 delivers, while a size of 2 reports an error and delivers to
		    	 // neither.
		    	 if(instances.size() == 1){    		
		    		BaseEngineeringChangeRequestBP monitoringContext = instances.iterator().next();
		    		// Pairs the definition-level execution info from ret with this context's
		    		// static metadata, so anything recorded later is attributed to this particular
		    		// instance.
		    		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
		    		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		    		// The instance result is attached to ret before delivery, so whatever the
		    		// callback or the exception handler records on it is already part of the
		    		// overall result.
		    		ret.addMCInstanceResult(mcInstanceProcessingResult);
		    		try {
		    			// The context's own callback for this event applies it and writes its
		    			// outcome into mcInstanceProcessingResult.
		    			monitoringContext.onIE_EngineeringChangeRequestBPFAILED(event, mcInstanceProcessingResult);
		    			// complete runs only after the callback returns normally; if the callback
		    			// throws, the context is not completed and control goes straight to the
		    			// catch.
		    			monitoringContext.complete(event);
		    			if (logger.isLoggable(WsLevel.FINER)) {
		    		        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPFAILED", "Exit - one found - delivered");
		    		        	}
		    		} catch (java.lang.Throwable t) {
		    			// Identifies the failure by inbound event definition and callback name,
		    			// nested under the per-instance info so it is tied to this context.
		    			IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "EngineeringChangeRequestBPFAILED", "EngineeringChangeRequestBPFAILED", "onIE_EngineeringChangeRequestBPFAILED");
		    			// Unlike a query failure, this error is recorded on the instance result
		    			// rather than on ret directly.
		    			MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult,getCurrentEvent(),logger, LOGGER_NAME);
		    		}
			    } else {
		        	// Sized to the match count; for example contexts with persistent IDs 17 and 42
		        	// produce the list "17", "42" in the collection's iteration order.
		        	contextIds = new ArrayList<String>(instances.size());
					for(BaseEngineeringChangeRequestBP instance : instances) {
						contextIds.add(Long.toString(instance.getPersistentInstanceID()));
					}
			    	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_EngineeringChangeRequestBPFAILED", null, "EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPFAILED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			    	// The ID list travels inside MultipleCorrelationMatchesException so the report
			    	// names every candidate; because no context was chosen, none of them receives
			    	// the event.
			    	MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret,getCurrentEvent(),logger, LOGGER_NAME);
			    	if (logger.isLoggable(WsLevel.FINER)) {
	    		        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPFAILED", "Exit - multiple found - raise exception");
	    		        	}
		    	}
		    	
	     }else{
	     	// Under the SERIAL_ST strategy a missing context is reported at once as no match, with
	     	// no retry; any other strategy goes through the retry check first.
	     	if (getConfig().getConsumptionConfig().getProcessingStrategy() ==  ModelVersionProcessingStrategy.SERIAL_ST) {
	     		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_EngineeringChangeRequestBPFAILED", null, "EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPFAILED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
	    		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret,getCurrentEvent(),logger, LOGGER_NAME);
	     	} else {
	     		// The no-match case becomes an error only once the event reports that its maximum
	     		// retries are exceeded; before that it is retried.
	     		if(event.isExceededMaxRetries()) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_EngineeringChangeRequestBPFAILED", null, "EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPFAILED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
				// A separate exception type lets the shared handler tell exhausted retries apart
				// from an immediate no-match.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret,getCurrentEvent(),logger, LOGGER_NAME);
	     		
	    			if (logger.isLoggable(WsLevel.FINER)) {
	    		        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPFAILED", "Exit - no correlation match retry exceeded");
	    		        	}
	     		} else {
	    			// No error is recorded here; ret is marked for retry instead, and each later
	    			// attempt comes back to this branch until a match appears or
	    			// isExceededMaxRetries is true.
	    			ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
	    			if (logger.isLoggable(WsLevel.FINER)) {
	    		        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPFAILED", "Exit - no correlation match retry");
	    		        	}
	    		}
	     	}
	     }	
	 }
	 
	 /** Query for all monitoring contexts of the BaseEngineeringChangeRequestBP that have key values that match the key
		 * fields of an inbound IEDefinition EngineeringChangeRequestBPFAILED.
		 * <p>
		 * Implementations of this method will need to use the atrribute path information that is in the following places:
		 * EngineeringChangeRequestBPFAILED\BaseData\wbi:eventHeaderData\wbi:ECSCurrentID
		 * to extract the value(s) and match against the value(s) of the following persistent attribute(s):
		 * EngineeringChangeRequestBP_Instance_ID
		 * @param eventWrapper - the event
		 * @return - the matching contexts
		 * @throws Exception
		 */
	protected abstract java.util.Collection<? extends BaseEngineeringChangeRequestBP> queryIE_EngineeringChangeRequestBPFAILED(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) throws java.lang.Exception;

	 /** Handle the IE_EngineeringChangeRequestBPCOMPENSATED inbound event.
		 * @param event - the structural reference of the event being processed.
		 * @param ret   - the object to use to set return information.
		 * @throws OMRuntimeException
		 */
	protected void handleIE_EngineeringChangeRequestBPCOMPENSATED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
			// Follows the same branching as the FAILED handler but with the COMPENSATED query, key
			// path and context callback; the three handlers agree only because each repeats the
			// same code, so a change to one usually belongs in all three.
			if (logger.isLoggable(WsLevel.FINER)) {
	        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPCOMPENSATED", "Entry");
	        	}
	        	
	        	List<String> contextIds;
		    java.util.Collection<? extends BaseEngineeringChangeRequestBP> instances = null;
	    	try {
	    		// A throw goes to the catch below; a null or empty result goes to the no-match
	    		// branch; otherwise the count decides between delivery and a multiple-match error.
	    		instances = this.queryIE_EngineeringChangeRequestBPCOMPENSATED(event);
	    	} catch (java.lang.Throwable t) {
	    		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_EngineeringChangeRequestBPCOMPENSATED", null, "EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPCOMPENSATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
	    		// Recorded on ret through the shared handler, since no instance result exists yet
	    		// at this point.
	    		MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret,getCurrentEvent(),logger, LOGGER_NAME);
	    		if (logger.isLoggable(WsLevel.FINER)) {
	    			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPCOMPENSATED", "Exit: error.  we can't continue since we don't know what branch to take.");
	    		}
	    		// The early return keeps the still-null instances away from the count check, which
	    		// would otherwise treat the query failure as no match.
	    		return;
	    	}

		    if(instances != null && instances.size() != 0){
		    	 if(instances.size() == 1){    		
		    		BaseEngineeringChangeRequestBP monitoringContext = instances.iterator().next();
		    		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
		    		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		    		// Registered with ret before the callback so failures written to it during
		    		// delivery are not lost.
		    		ret.addMCInstanceResult(mcInstanceProcessingResult);
		    		try {
		    			monitoringContext.onIE_EngineeringChangeRequestBPCOMPENSATED(event, mcInstanceProcessingResult);
		    			// A throw from the callback or from complete itself ends up in the catch
		    			// below and is recorded on this instance's result.
		    			monitoringContext.complete(event);
		    			if (logger.isLoggable(WsLevel.FINER)) {
		    		        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPCOMPENSATED", "Exit - one found - delivered");
		    		        	}
		    		} catch (java.lang.Throwable t) {
		    			IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "EngineeringChangeRequestBPCOMPENSATED", "EngineeringChangeRequestBPCOMPENSATED", "onIE_EngineeringChangeRequestBPCOMPENSATED");
		    			MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult,getCurrentEvent(),logger, LOGGER_NAME);
		    		}
			    } else {
		        	contextIds = new ArrayList<String>(instances.size());
					for(BaseEngineeringChangeRequestBP instance : instances) {
						// getPersistentInstanceID yields a long that is turned into its decimal
						// string, so 42L becomes "42".
						contextIds.add(Long.toString(instance.getPersistentInstanceID()));
					}
			    	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_EngineeringChangeRequestBPCOMPENSATED", null, "EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPCOMPENSATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			    	MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret,getCurrentEvent(),logger, LOGGER_NAME);
			    	if (logger.isLoggable(WsLevel.FINER)) {
	    		        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPCOMPENSATED", "Exit - multiple found - raise exception");
	    		        	}
		    	}
		    	
	     }else{
	     	// The strategy is read from getConfig() on every call rather than cached in a field.
	     	if (getConfig().getConsumptionConfig().getProcessingStrategy() ==  ModelVersionProcessingStrategy.SERIAL_ST) {
	     		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_EngineeringChangeRequestBPCOMPENSATED", null, "EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPCOMPENSATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
	    		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret,getCurrentEvent(),logger, LOGGER_NAME);
	     	} else {
	     		// Retries stop only when the event itself reports that its maximum has been
	     		// exceeded.
	     		if(event.isExceededMaxRetries()) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_EngineeringChangeRequestBPCOMPENSATED", null, "EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPCOMPENSATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret,getCurrentEvent(),logger, LOGGER_NAME);
	     		
	    			if (logger.isLoggable(WsLevel.FINER)) {
	    		        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPCOMPENSATED", "Exit - no correlation match retry exceeded");
	    		        	}
	     		} else {
	    			// Marks the result for retry without recording any error for this attempt.
	    			ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
	    			if (logger.isLoggable(WsLevel.FINER)) {
	    		        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPCOMPENSATED", "Exit - no correlation match retry");
	    		        	}
	    		}
	     	}
	     }	
	 }
	 
	 /** Query for all monitoring contexts of the BaseEngineeringChangeRequestBP that have key values that match the key
		 * fields of an inbound IEDefinition EngineeringChangeRequestBPCOMPENSATED.
		 * <p>
		 * Implementations of this method will need to use the atrribute path information that is in the following places:
		 * EngineeringChangeRequestBPCOMPENSATED\BaseData\wbi:eventHeaderData\wbi:ECSCurrentID
		 * to extract the value(s) and match against the value(s) of the following persistent attribute(s):
		 * EngineeringChangeRequestBP_Instance_ID
		 * @param eventWrapper - the event
		 * @return - the matching contexts
		 * @throws Exception
		 */
	protected abstract java.util.Collection<? extends BaseEngineeringChangeRequestBP> queryIE_EngineeringChangeRequestBPCOMPENSATED(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) throws java.lang.Exception;

	 /** Handle the IE_EngineeringChangeRequestBPCOMPFAILED inbound event.
		 * @param event - the structural reference of the event being processed.
		 * @param ret   - the object to use to set return information.
		 * @throws OMRuntimeException
		 */
	protected void handleIE_EngineeringChangeRequestBPCOMPFAILED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
			// Third copy of the same flow, differing from the other two handlers only in the
			// COMPFAILED query, key path strings and context callback.
			if (logger.isLoggable(WsLevel.FINER)) {
	        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPCOMPFAILED", "Entry");
	        	}
	        	
	        	List<String> contextIds;
		    java.util.Collection<? extends BaseEngineeringChangeRequestBP> instances = null;
	    	try {
	    		// Any Throwable from the query, checked or not, is caught below, so a subclass
	    		// failure never escapes this handler.
	    		instances = this.queryIE_EngineeringChangeRequestBPCOMPFAILED(event);
	    	} catch (java.lang.Throwable t) {
	    		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_EngineeringChangeRequestBPCOMPFAILED", null, "EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPCOMPFAILED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
	    		MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret,getCurrentEvent(),logger, LOGGER_NAME);
	    		if (logger.isLoggable(WsLevel.FINER)) {
	    			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPCOMPFAILED", "Exit: error.  we can't continue since we don't know what branch to take.");
	    		}
	    		// Required exit: continuing with a null instances would misreport the query
	    		// failure as a missing context.
	    		return;
	    	}

		    // Size zero and null share the no-match path; one match delivers; two or more report
		    // an error.
		    if(instances != null && instances.size() != 0){
		    	 if(instances.size() == 1){    		
		    		BaseEngineeringChangeRequestBP monitoringContext = instances.iterator().next();
		    		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
		    		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		    		ret.addMCInstanceResult(mcInstanceProcessingResult);
		    		try {
		    			// Delivers the event to the only matching context, which records its
		    			// outcome on mcInstanceProcessingResult.
		    			monitoringContext.onIE_EngineeringChangeRequestBPCOMPFAILED(event, mcInstanceProcessingResult);
		    			// Skipped when the callback throws, so a context whose handling failed is
		    			// never completed here.
		    			monitoringContext.complete(event);
		    			if (logger.isLoggable(WsLevel.FINER)) {
		    		        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPCOMPFAILED", "Exit - one found - delivered");
		    		        	}
		    		} catch (java.lang.Throwable t) {
		    			IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "EngineeringChangeRequestBPCOMPFAILED", "EngineeringChangeRequestBPCOMPFAILED", "onIE_EngineeringChangeRequestBPCOMPFAILED");
		    			// Errors during delivery or completion are recorded against this
		    			// instance's result, not thrown to the caller.
		    			MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult,getCurrentEvent(),logger, LOGGER_NAME);
		    		}
			    } else {
		        	contextIds = new ArrayList<String>(instances.size());
					for(BaseEngineeringChangeRequestBP instance : instances) {
						contextIds.add(Long.toString(instance.getPersistentInstanceID()));
					}
			    	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_EngineeringChangeRequestBPCOMPFAILED", null, "EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPCOMPFAILED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			    	// With two or more matches no context is updated; only the error listing their
			    	// IDs is recorded on ret.
			    	MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret,getCurrentEvent(),logger, LOGGER_NAME);
			    	if (logger.isLoggable(WsLevel.FINER)) {
	    		        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPCOMPFAILED", "Exit - multiple found - raise exception");
	    		        	}
		    	}
		    	
	     }else{
	     	// SERIAL_ST reports a missing context immediately; other strategies defer the error
	     	// until retries run out.
	     	if (getConfig().getConsumptionConfig().getProcessingStrategy() ==  ModelVersionProcessingStrategy.SERIAL_ST) {
	     		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_EngineeringChangeRequestBPCOMPFAILED", null, "EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPCOMPFAILED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
	    		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret,getCurrentEvent(),logger, LOGGER_NAME);
	     	} else {
	     		if(event.isExceededMaxRetries()) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_EngineeringChangeRequestBPCOMPFAILED", null, "EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPCOMPFAILED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
				// Reached only after retries are exhausted, so the recorded error marks a final
				// no-match for this event.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret,getCurrentEvent(),logger, LOGGER_NAME);
	     		
	    			if (logger.isLoggable(WsLevel.FINER)) {
	    		        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPCOMPFAILED", "Exit - no correlation match retry exceeded");
	    		        	}
	     		} else {
	    			// Requests another attempt instead of reporting an error, leaving the event to
	    			// be correlated again later.
	    			ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
	    			if (logger.isLoggable(WsLevel.FINER)) {
	    		        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPCOMPFAILED", "Exit - no correlation match retry");
	    		        	}
	    		}
	     	}
	     }	
	 }
	 
	 /** Query for all monitoring contexts of the BaseEngineeringChangeRequestBP that have key values that match the key
		 * fields of an inbound IEDefinition EngineeringChangeRequestBPCOMPFAILED.
		 * <p>
		 * Implementations of this method will need to use the atrribute path information that is in the following places:
		 * EngineeringChangeRequestBPCOMPFAILED\BaseData\wbi:eventHeaderData\wbi:ECSCurrentID
		 * to extract the value(s) and match against the value(s) of the following persistent attribute(s):
		 * EngineeringChangeRequestBP_Instance_ID
		 * @param eventWrapper - the event
		 * @return - the matching contexts
		 * @throws Exception
		 */
	protected abstract java.util.Collection<? extends BaseEngineeringChangeRequestBP> queryIE_EngineeringChangeRequestBPCOMPFAILED(com.ibm.wbimonitor.server.common.EventWrapper eventWrapper) throws java.lang.Exception;

}
