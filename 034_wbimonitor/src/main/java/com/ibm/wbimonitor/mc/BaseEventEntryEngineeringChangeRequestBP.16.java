/*
 * Routes three kinds of inbound event (Invoke_Comment_Vda_EcrEXIT, Approve_Vda_EcrENTRY and
 * Approve_Vda_EcrEXIT) to the monitoring context instance they belong to. Each handle method first
 * calls an abstract query that a subclass implements, then branches on how many instances came
 * back: none, more than one, or exactly one. A single match gets the event through its onIE method
 * and then complete. Only the ENTRY handler creates a new instance when nothing matches; the two
 * EXIT handlers ask for a retry or report a correlation failure instead. Every failure is passed
 * to MCExceptionHandler together with a record of where it happened, and outcomes are written into
 * the IEDefinitionProcessingResult the caller passes in.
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
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryEngineeringChangeRequestBP extends EventEntryLogic {
    /**
     * Instance-specific name used as the source-class argument of each logp call below. It is the
     * static logger's name with ':' and entryCount appended, and it is read once, when this field
     * initializer runs during construction.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP" + ':' + entryCount;
    
    /**
     * A single logger is shared by all instances. Passing a resource bundle name lets the logger
     * resolve message keys from that bundle.
     */
    private static Logger logger = Logger.getLogger(
    		"com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP",
    		"com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Handed as the first argument to each MCExceptionHandler call in this class. The
     * processing-strategy and no-more-create checks read getConfig() instead.
     */
    private Config config = null;

    /**
     * Handles an exit event for which no new instance may be created. A query error or multiple
     * matches is reported. With no match, the result depends on the processing strategy and the
     * retry count: it is reported at once, reported as retries exceeded, or sent back with RETRY.
     * Exactly one match is delivered.
     */
    protected void handleIE_Invoke_Comment_Vda_EcrEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
        throws OMRuntimeException
    {
        // The isLoggable guard skips the logp call, and building its arguments, whenever FINER
        // tracing is off.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Comment_Vda_EcrEXIT", "Entry");

        Collection<? extends BaseEngineeringChangeRequestBP> instances = null;
        // Try to do correlation
        try
        {
            // The subclass query may throw anything, so Throwable is caught. No failure leaves
            // this method before the correlation outcome has been recorded in ret.
            instances = queryIE_Invoke_Comment_Vda_EcrEXIT(event);
        }
        catch (Throwable t)
        {
            // Names the query method and the correlation predicate, so the exception handler can
            // report which correlation failed for this event definition.
            CorrelationExecutionInformation executionInformation = 
            	new CorrelationExecutionInformation(
            			ret.getIeDefinitionExecutionInformation(),
            			"queryIE_Invoke_Comment_Vda_EcrEXIT", 
            			null, 
            			"EngineeringChangeRequestBP_Instance_ID = " + 
            				"Invoke_Comment_Vda_EcrEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
            			null,
            			null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Comment_Vda_EcrEXIT", 
                		"Exit: error.  we can't continue since we don't know what branch to take.");

            // Returns without a match result, because with no instance list there is no branch to
            // take.
            return;
        }

        // A null result from the query is treated exactly like an empty collection.
        if (instances == null || instances.size() == 0)
        {
            // Under SERIAL_ST a miss is reported on the first delivery, and no RETRY is set. Under
            // any other strategy, the first miss sets RETRY. A later delivery whose
            // isExceededMaxRetries is true is then reported as retries exceeded.
            if (this.getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
            {
                // Single-thread serial processing: raise a no correlation match exception immediately
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                		ret.getIeDefinitionExecutionInformation(),
            			"queryIE_Invoke_Comment_Vda_EcrEXIT", 
            			null, 
            			"EngineeringChangeRequestBP_Instance_ID = " + 
            				"Invoke_Comment_Vda_EcrEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
            			null,
            			null);
        		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            else if (event.isExceededMaxRetries())
            {
            	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                		ret.getIeDefinitionExecutionInformation(),
            			"queryIE_Invoke_Comment_Vda_EcrEXIT", 
            			null, 
            			"EngineeringChangeRequestBP_Instance_ID = " + 
            				"Invoke_Comment_Vda_EcrEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
            			null,
            			null);
            	MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Comment_Vda_EcrEXIT", "Exit - no correlation match retry exceeded");
            }
            else
            {
                // Only the correlation action is set. The event reaches no instance here, and
                // redelivering it is left to the caller of this method.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Comment_Vda_EcrEXIT", "Exit - no correlation match retry");
            }
           
            // The three empty-result branches all end here, so processing never falls through to
            // the match-count checks below.
            return;
        }

        // correlation found at least 1 instance
        if (instances.size() != 1)
        {
        	// Gathers each match's persistent ID as a decimal string for the exception. For
        	// example, two matches with IDs 12 and 40 give ["12", "40"], and none of them receives
        	// the event.
        	List<String> contextIds = new ArrayList<String>(instances.size());
        	for (BaseEngineeringChangeRequestBP instance : instances)
            {
        		contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            
            // multiple found - raise exception
        	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
        			"queryIE_Invoke_Comment_Vda_EcrEXIT", 
        			null, 
        			"EngineeringChangeRequestBP_Instance_ID = " + 
        				"Invoke_Comment_Vda_EcrEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
        			null,
        			null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
            		new MultipleCorrelationMatchesException(contextIds), 
            		executionInformation, 
            		ret, 
            		getCurrentEvent(), 
            		logger, 
            		LOGGER_NAME);
            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Comment_Vda_EcrEXIT", "Exit - multiple found - raise exception");
        }
        else
        {
	        // The collection has exactly one element at this point, so the first element returned
	        // by the iterator is the match.
	        BaseEngineeringChangeRequestBP monitoringContext = instances.iterator().next();
	
	        // Built from the instance's static metadata so that both the result and any error
	        // report identify which monitoring context was involved.
	        MCInstanceExecutionInformation mcInstanceExecutionInformation = 
	        		new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
	
	        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
	        // The per-instance result is added to ret before processing. If onIE or complete then
	        // throws, the entry already exists, and the handler records the failure into it.
	        ret.addMCInstanceResult(mcInstanceProcessingResult);
	
	        // Try to process and deliver event
	        try
	        {
	        	// complete runs only after onIE returns normally. An exception from onIE skips
	        	// complete and goes straight to the catch.
	        	monitoringContext.onIE_Invoke_Comment_Vda_EcrEXIT(event, mcInstanceProcessingResult);
	            monitoringContext.complete(event);

	            // one found; deliver
	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Comment_Vda_EcrEXIT", "Exit - one found - delivered");
	        }
	        catch (Throwable t)
	        {
        		// Identifies the failing event by its display name, its identifier and the onIE
        		// method, for the inbound-event error report.
        		IEExecutionInformation executionInformation = new IEExecutionInformation(
        			mcInstanceExecutionInformation, 
        			"Invoke Comment Vda EcrEXIT", 
        			"Invoke_Comment_Vda_EcrEXIT",
        			"onIE_Invoke_Comment_Vda_EcrEXIT");

        		MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	        }
        }
    }

    /**
     * Subclasses return the instances that match this event. Null or empty means no match, and any
     * exception is reported as a correlation failure.
     */
    protected abstract Collection<? extends BaseEngineeringChangeRequestBP> queryIE_Invoke_Comment_Vda_EcrEXIT(EventWrapper event)
        throws Exception;
    /**
     * Same flow as the exit handlers, except that a miss leads to creating a new instance.
     * Creation is skipped when the capability config says isNoMoreCreate. A miss never sets RETRY
     * or reports a no-match error in this method.
     */
    protected void handleIE_Approve_Vda_EcrENTRY(EventWrapper event, IEDefinitionProcessingResult ret)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_Vda_EcrENTRY", "Entry");

        Collection<? extends BaseEngineeringChangeRequestBP> instances = null;
        // Try to do correlation
        try
        {
            // Throwable from the query is caught, so a query failure ends the method as a
            // correlation error and no instance is created.
            instances = queryIE_Approve_Vda_EcrENTRY(event);
        }
        catch (Throwable t)
        {
            CorrelationExecutionInformation executionInformation = 
            	new CorrelationExecutionInformation(
            			ret.getIeDefinitionExecutionInformation(),
            			"queryIE_Approve_Vda_EcrENTRY", 
            			null, 
            			"EngineeringChangeRequestBP_Instance_ID = " + 
            				"Approve_Vda_EcrENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
            			null,
            			null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_Vda_EcrENTRY", 
                		"Exit: error.  we can't continue since we don't know what branch to take.");

            return;
        }

        // Also reached when isNoMoreCreate is true. The method then only logs "none found" and
        // returns, so the event is dropped without an error.
        if (instances == null || instances.size() == 0)
        {
            // no found; create and deliver
            if (!this.getConfig().getCapabilityConfig().isNoMoreCreate())
            {
                // Try to create and deliver
                BaseEngineeringChangeRequestBP monitoringContext = null;

                try
                {
                    // If create throws, monitoringContext stays null, the failure goes to the
                    // correlation handler, and the rollback check below still runs.
                    monitoringContext = createIE_Approve_Vda_EcrENTRY(event);

                }
                catch (Throwable t)
                {
                    // The record names the query method and the correlation predicate, not the
                    // create method.
                    CorrelationExecutionInformation executionInformation = 
                    	new CorrelationExecutionInformation(
                    			ret.getIeDefinitionExecutionInformation(),
                    			"queryIE_Approve_Vda_EcrENTRY", 
                    			null, 
                    			"EngineeringChangeRequestBP_Instance_ID = " + 
                    				"Approve_Vda_EcrENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
                    			null,
                    			null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }
                
                // Stop if a rollback was forced
                if (ret.isForceRollback())
                {
                	// The rollback flag is checked whether or not create threw. When it is set, no
                	// instance result is added and the event is not delivered.
                	if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_Vda_EcrENTRY", "Exit: flagged as force rollback");
                	
                	return;
                }

                // Finish initialization,  deliver, and add to result
                if (monitoringContext != null)
                {
                	// Only the newly created instance has setCurrentEvent called in this method.
                	// The found-instance branch below calls onIE directly.
                	monitoringContext.setCurrentEvent(event);

                    MCInstanceExecutionInformation mcInstanceExecutionInformation = 
                    		new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                    // Added before processing, like the found-instance path, so a failure in onIE
                    // or complete is recorded against this new instance.
                    ret.addMCInstanceResult(mcInstanceProcessingResult);
	
	                // Try to process and deliver event
	                try
	                {
	                	monitoringContext.onIE_Approve_Vda_EcrENTRY(event, mcInstanceProcessingResult);
	                    monitoringContext.complete(event);
	
	        	        // The instance ID is copied into the execution information only after onIE
	        	        // and complete have both returned. If either throws, this line is skipped.
	        	        mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
	                    if (logger.isLoggable(WsLevel.FINER))
	                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_Vda_EcrENTRY", "Exit - none found - create-delivered");
	                }
	                catch (Throwable t)
	                {
	            		IEExecutionInformation executionInformation = new IEExecutionInformation(
	            			mcInstanceExecutionInformation, 
	            			"Approve Vda EcrENTRY", 
	            			"Approve_Vda_EcrENTRY",
	            			"onIE_Approve_Vda_EcrENTRY");
	
	            		MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	                }
                }
            }

            // The same "none found" trace is written after a creation attempt, after a null create
            // result, and when creation is disabled.
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_Vda_EcrENTRY", "Exit - none found");
            // do nothing on retry/discard if not found
            return;
        }

        // correlation found at least 1 instance
        if (instances.size() != 1)
        {
        	List<String> contextIds = new ArrayList<String>(instances.size());
        	for (BaseEngineeringChangeRequestBP instance : instances)
            {
        		contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            
            // multiple found - raise exception
        	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
        			"queryIE_Approve_Vda_EcrENTRY", 
        			null, 
        			"EngineeringChangeRequestBP_Instance_ID = " + 
        				"Approve_Vda_EcrENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
        			null,
        			null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
            		new MultipleCorrelationMatchesException(contextIds), 
            		executionInformation, 
            		ret, 
            		getCurrentEvent(), 
            		logger, 
            		LOGGER_NAME);
            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_Vda_EcrENTRY", "Exit - multiple found - raise exception");
        }
        else
        {
	        BaseEngineeringChangeRequestBP monitoringContext = instances.iterator().next();
	
	        MCInstanceExecutionInformation mcInstanceExecutionInformation = 
	        		new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
	
	        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
	        ret.addMCInstanceResult(mcInstanceProcessingResult);
	
	        // Try to process and deliver event
	        try
	        {
	        	monitoringContext.onIE_Approve_Vda_EcrENTRY(event, mcInstanceProcessingResult);
	            monitoringContext.complete(event);

	            // one found; deliver
	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_Vda_EcrENTRY", "Exit - one found - delivered");
	        }
	        catch (Throwable t)
	        {
        		IEExecutionInformation executionInformation = new IEExecutionInformation(
        			mcInstanceExecutionInformation, 
        			"Approve Vda EcrENTRY", 
        			"Approve_Vda_EcrENTRY",
        			"onIE_Approve_Vda_EcrENTRY");

        		MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	        }
        }
    }

    /**
     * The query contract is the same as for the exit handlers: null or empty means no match, and
     * any exception is reported as a correlation failure.
     */
    protected abstract Collection<? extends BaseEngineeringChangeRequestBP> queryIE_Approve_Vda_EcrENTRY(EventWrapper event)
        throws Exception;
    /**
     * Returning null without throwing means no instance is processed and no error is reported. The
     * handler then only logs "none found".
     */
    protected abstract BaseEngineeringChangeRequestBP createIE_Approve_Vda_EcrENTRY(EventWrapper event)
        throws Exception;
    /**
     * Sets the given event as the instance's current event, then calls fireMapMap_175 with a new,
     * empty situation list.
     */
    protected void triggerKeysIE_Approve_Vda_EcrENTRY(BaseEngineeringChangeRequestBP monitoringContext, EventWrapper event)
	    throws OMRuntimeException
	{
	
	    if (logger.isLoggable(WsLevel.FINER))
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Approve_Vda_EcrENTRY(EventWrapper event)", "Entry");
	
		// The list is local, so anything fireMapMap_175 adds to it is not passed back to the
		// caller.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		
		// Fire it
		monitoringContext.setCurrentEvent(event);
		// Order matters: the current event is set first, so the map sees the event that this call
		// passes in.
		monitoringContext.fireMapMap_175(situationList);
	    if (logger.isLoggable(WsLevel.FINER))
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Approve_Vda_EcrENTRY(EventWrapper event)", "Exit");
	}

    /**
     * Same branches as the Invoke_Comment_Vda_EcrEXIT handler, but with its own query, its own
     * onIE method and its own correlation predicate in the error records. No instance is ever
     * created here.
     */
    protected void handleIE_Approve_Vda_EcrEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_Vda_EcrEXIT", "Entry");

        Collection<? extends BaseEngineeringChangeRequestBP> instances = null;
        // Try to do correlation
        try
        {
            // Any Throwable from the query ends the method after being reported, because there is
            // no instance list to branch on.
            instances = queryIE_Approve_Vda_EcrEXIT(event);
        }
        catch (Throwable t)
        {
            CorrelationExecutionInformation executionInformation = 
            	new CorrelationExecutionInformation(
            			ret.getIeDefinitionExecutionInformation(),
            			"queryIE_Approve_Vda_EcrEXIT", 
            			null, 
            			"EngineeringChangeRequestBP_Instance_ID = " + 
            				"Approve_Vda_EcrEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
            			null,
            			null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_Vda_EcrEXIT", 
                		"Exit: error.  we can't continue since we don't know what branch to take.");

            return;
        }

        // Null and empty are treated alike, and all three branches inside return before the
        // match-count checks.
        if (instances == null || instances.size() == 0)
        {
            // SERIAL_ST reports the miss immediately. Any other strategy sets RETRY until the
            // event's isExceededMaxRetries is true, and only then reports retries exceeded.
            if (this.getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
            {
                // Single-thread serial processing: raise a no correlation match exception immediately
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                		ret.getIeDefinitionExecutionInformation(),
            			"queryIE_Approve_Vda_EcrEXIT", 
            			null, 
            			"EngineeringChangeRequestBP_Instance_ID = " + 
            				"Approve_Vda_EcrEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
            			null,
            			null);
        		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            else if (event.isExceededMaxRetries())
            {
            	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                		ret.getIeDefinitionExecutionInformation(),
            			"queryIE_Approve_Vda_EcrEXIT", 
            			null, 
            			"EngineeringChangeRequestBP_Instance_ID = " + 
            				"Approve_Vda_EcrEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
            			null,
            			null);
            	MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_Vda_EcrEXIT", "Exit - no correlation match retry exceeded");
            }
            else
            {
                // The event is handed back for a later attempt. No instance result is added to ret
                // on this path.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_Vda_EcrEXIT", "Exit - no correlation match retry");
            }
           
            return;
        }

        // correlation found at least 1 instance
        if (instances.size() != 1)
        {
        	// Each match's persistent ID goes into the exception, so the report lists all the
        	// conflicting instances. None of them receives the event.
        	List<String> contextIds = new ArrayList<String>(instances.size());
        	for (BaseEngineeringChangeRequestBP instance : instances)
            {
        		contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            
            // multiple found - raise exception
        	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
        			"queryIE_Approve_Vda_EcrEXIT", 
        			null, 
        			"EngineeringChangeRequestBP_Instance_ID = " + 
        				"Approve_Vda_EcrEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
        			null,
        			null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
            		new MultipleCorrelationMatchesException(contextIds), 
            		executionInformation, 
            		ret, 
            		getCurrentEvent(), 
            		logger, 
            		LOGGER_NAME);
            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_Vda_EcrEXIT", "Exit - multiple found - raise exception");
        }
        else
        {
	        // Exactly one element is present, so iterator().next() returns the sole match.
	        BaseEngineeringChangeRequestBP monitoringContext = instances.iterator().next();
	
	        MCInstanceExecutionInformation mcInstanceExecutionInformation = 
	        		new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
	
	        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
	        // Registered before processing, so the exception handler below can write a failure
	        // into an entry that ret already holds.
	        ret.addMCInstanceResult(mcInstanceProcessingResult);
	
	        // Try to process and deliver event
	        try
	        {
	        	// complete is skipped if onIE throws, and either failure is handled by the catch
	        	// below.
	        	monitoringContext.onIE_Approve_Vda_EcrEXIT(event, mcInstanceProcessingResult);
	            monitoringContext.complete(event);

	            // one found; deliver
	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Approve_Vda_EcrEXIT", "Exit - one found - delivered");
	        }
	        catch (Throwable t)
	        {
        		IEExecutionInformation executionInformation = new IEExecutionInformation(
        			mcInstanceExecutionInformation, 
        			"Approve Vda EcrEXIT", 
        			"Approve_Vda_EcrEXIT",
        			"onIE_Approve_Vda_EcrEXIT");

        		// Inbound-event failures are reported against this instance's result rather than
        		// against the correlation as a whole.
        		MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	        }
        }
    }

    /**
     * Subclasses return the instances that match this exit event. The handler treats null as no
     * match, and any thrown exception as a correlation failure.
     */
    protected abstract Collection<? extends BaseEngineeringChangeRequestBP> queryIE_Approve_Vda_EcrEXIT(EventWrapper event)
        throws Exception;
}
