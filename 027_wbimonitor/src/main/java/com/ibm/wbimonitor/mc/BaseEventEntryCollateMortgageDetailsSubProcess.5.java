/*
 * Routes three kinds of inbound event to BaseCollateMortgageDetailsSubProcess monitoring-context
 * instances, using subclass hooks to find or create them. Each handler asks its query hook for the
 * instances matching the event, then branches on the count. A failed query or more than one match
 * is reported to MCExceptionHandler. Exactly one match gets the event and is completed. No match
 * means retry or failure for the status-change and exit events, but creation of a new instance for
 * the entry event. Outcomes are recorded on the IEDefinitionProcessingResult passed in rather than
 * thrown, and triggerKeysIE_Check_Credit_ScoreENTRY separately replays a map on a context the
 * caller supplies.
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

abstract public class BaseEventEntryCollateMortgageDetailsSubProcess extends EventEntryLogic
{
	/**
	 * Built once per object, after the superclass constructor has run, so it holds whatever
	 * entryCount that constructor left. It is passed as the source-class argument of every logp
	 * and exception-handler call in this class.
	 */
	private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryCollateMortgageDetailsSubProcess:")
			.append(entryCount).toString();
	/**
	 * Shared by all instances and tied to a message resource bundle; every FINER trace below
	 * checks isLoggable first, so no message is built when tracing is off.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryCollateMortgageDetailsSubProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");
	private Config        config = null;
	/**
	 * Subclass hooks: each query returns the instances whose key matches the event, where null and
	 * empty both count as no match and anything thrown is caught by the calling handler. The
	 * create hook returns a new instance or null.
	 */
	protected abstract Collection<? extends BaseCollateMortgageDetailsSubProcess> queryIE_CustomerOccupationStatusCHANGED(EventWrapper event) throws Exception;
	protected abstract BaseCollateMortgageDetailsSubProcess createIE_Check_Credit_ScoreENTRY(EventWrapper event) throws Exception;
	protected abstract Collection<? extends BaseCollateMortgageDetailsSubProcess> queryIE_Check_Credit_ScoreEXIT(EventWrapper event) throws Exception;
	protected abstract Collection<? extends BaseCollateMortgageDetailsSubProcess> queryIE_Check_Credit_ScoreENTRY(EventWrapper event) throws Exception;

	/**
	 * Delivers a customer-occupation-status event to the single instance whose key equals the
	 * event's ECSCurrentID, and never creates one. With one match the instance's on-method runs
	 * and complete follows; with several, nothing is delivered and a
	 * MultipleCorrelationMatchesException is reported. With none, the event fails under SERIAL_ST,
	 * else it is marked for retry until the event reports its retries exceeded.
	 */
	protected void handleIE_CustomerOccupationStatusCHANGED(
			EventWrapper             event,
			IEDefinitionProcessingResult          ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CustomerOccupationStatusCHANGED",
				"Entry");
		// Declared outside the try so the result of the query is still in scope after the catch
		// block.
		Collection<? extends BaseCollateMortgageDetailsSubProcess> instances = null;
		try
		{
			// Find the instances that correlate with this event.
			instances = queryIE_CustomerOccupationStatusCHANGED(event);
		}
		catch (Throwable t)
		{
			// If there is a problem here, we can't determine the instance which will be needed
			// to set the initial context.  We can't continue until this is resolved.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
					"queryIE_CustomerOccupationStatusCHANGED", null,
                    "CollateMortgageDetailsSubProcess_Instance_ID = CustomerOccupationStatusCHANGED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null );
        	// The handler receives the key expression text so the report says which correlation
        	// failed; it records the outcome on ret, and the method then returns because no target
        	// instance is known.
        	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation,
        			ret, this.getCurrentEvent(), logger, LOGGER_NAME);

			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CustomerOccupationStatusCHANGED", "Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}

		// A null collection and an empty one both fall through to the no-match branch below.
		if (instances != null && instances.size() != 0)
		{
			// For example, two matches with persistent IDs 7 and 12 give contextIds ["7", "12"];
			// the exception carries both and neither instance receives the event.
			if (instances.size() != 1)
			{
				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseCollateMortgageDetailsSubProcess instance : instances)
				{
					contextIds.add(Long.toString(instance
									.getPersistentInstanceID()));
				}
		        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
		    					"queryIE_CustomerOccupationStatusCHANGED", null,
		                        "CollateMortgageDetailsSubProcess_Instance_ID = CustomerOccupationStatusCHANGED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null );
	        	MCExceptionHandler.handleCorrelationExecutionThrowable(config,
	        			new MultipleCorrelationMatchesException(contextIds), executionInformation, ret,
	        			this.getCurrentEvent(), logger, LOGGER_NAME);

	        	if(logger.isLoggable(WsLevel.FINER))
	        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CustomerOccupationStatusCHANGED",
	        			"Exit - multiple found - raise exception");
	        	return;
			}

			// Deliver to the instance.
			BaseCollateMortgageDetailsSubProcess  monitoringContext = instances.iterator().next();
        	// The per-instance result is added to ret before delivery so that a failure inside the
        	// on-method is still recorded against this instance.
        	MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
        	MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        	ret.addMCInstanceResult(mcInstanceProcessingResult);

        	try
        	{
        		// complete runs only if the on-method returns normally; if it throws, complete is
        		// skipped and the catch below records the error.
        		monitoringContext.onIE_CustomerOccupationStatusCHANGED( event, mcInstanceProcessingResult );
        		monitoringContext.complete(event);
        		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CustomerOccupationStatusCHANGED",
        				"Exit - one found - delivered");
        	}
        	catch(Throwable t)
        	{
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
						"CustomerOccupationStatusCHANGED", "CustomerOccupationStatusCHANGED", "onIE_CustomerOccupationStatusCHANGED");
				// The instance-level result is passed here, not ret, so the error is attached to
				// this instance's entry in ret.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
	        					mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
        	}

		}
		else
		{
			// With serial single-threaded processing a missing match fails the event.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
			{
			   	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
				    		"queryIE_CustomerOccupationStatusCHANGED", null,
							"CollateMortgageDetailsSubProcess_Instance_ID = CustomerOccupationStatusCHANGED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null );
		        // Under SERIAL_ST the missing match is reported straight away and no RETRY action
		        // is set, so this event gets no further attempt.
		        MCExceptionHandler.handleCorrelationExecutionThrowable(config,
		        		new NoCorrelationMatchException(), executionInformation, ret,
		        		this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			else
			{
				// Otherwise retry the event until its retries are exhausted.
				if(event.isExceededMaxRetries())
				{
				   	// The retry count lives on the EventWrapper; once it reports the limit passed,
				   	// the event is failed as retries exceeded instead of being retried again.
				   	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
					    		"queryIE_CustomerOccupationStatusCHANGED", null,
								"CollateMortgageDetailsSubProcess_Instance_ID = CustomerOccupationStatusCHANGED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null );
			        MCExceptionHandler.handleCorrelationExecutionThrowable(config,
			        		new NoCorrelationMatchRetriesExceededException(), executionInformation, ret,
			        		this.getCurrentEvent(), logger, LOGGER_NAME);

			    	if(logger.isLoggable(WsLevel.FINER))
		        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CustomerOccupationStatusCHANGED",
		        				"Exit - no correlation match retry exceeded");
				}
				else
				{
					// Set flag for retry of the event.
				    ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

				    // No exception is reported on this path, so the event is not failed; only the
				    // RETRY correlation action tells the caller what to do next.
				    if(logger.isLoggable(WsLevel.FINER))
		        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CustomerOccupationStatusCHANGED",
		        				"Exit - no correlation match retry");
				}
			}
		}
	}

	/**
	 * Handles the check-credit-score entry event, matching on ECSParentID. An existing match gets
	 * the event as in the other handlers. When nothing matches and creation is allowed, a new
	 * instance is built from the event, given it, completed, and its persistent ID recorded.
	 * Unlike the other two handlers there is no retry path: with creation disabled an unmatched
	 * event is traced and left unprocessed.
	 */
	protected void handleIE_Check_Credit_ScoreENTRY(
			EventWrapper             event,
			IEDefinitionProcessingResult          ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreENTRY",
				"Entry");
		Collection<? extends BaseCollateMortgageDetailsSubProcess> instances = null;
		try
		{
			// Find the instances that correlate with this event.
			instances = queryIE_Check_Credit_ScoreENTRY(event);
		}
		catch (Throwable t)
		{
			// If there is a problem here, we can't determine the instance which will be needed
			// to set the initial context.  We can't continue until this is resolved.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
					"queryIE_Check_Credit_ScoreENTRY", null,
                    "CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null );
        	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation,
        			ret, this.getCurrentEvent(), logger, LOGGER_NAME);

			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}

		// Only the matched case returns early from inside this block; the multiple-match report
		// returns as well, so creation is reached solely when the query gave null or an empty
		// collection.
		if (instances != null && instances.size() != 0)
		{
			if (instances.size() != 1)
			{
				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseCollateMortgageDetailsSubProcess instance : instances)
				{
					contextIds.add(Long.toString(instance
									.getPersistentInstanceID()));
				}
		        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
		    					"queryIE_Check_Credit_ScoreENTRY", null,
		                        "CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null );
	        	// Same reporting as the status-change handler: the IDs of every match go into the
	        	// exception and none of the instances is touched.
	        	MCExceptionHandler.handleCorrelationExecutionThrowable(config,
	        			new MultipleCorrelationMatchesException(contextIds), executionInformation, ret,
	        			this.getCurrentEvent(), logger, LOGGER_NAME);

	        	if(logger.isLoggable(WsLevel.FINER))
	        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreENTRY",
	        			"Exit - multiple found - raise exception");
	        	return;
			}

			// Deliver to the instance.
			BaseCollateMortgageDetailsSubProcess  monitoringContext = instances.iterator().next();
        	MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
        	MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        	ret.addMCInstanceResult(mcInstanceProcessingResult);

        	try
        	{
        		// Delivery to an existing instance does not call setCurrentEvent here, unlike the
        		// creation path below.
        		monitoringContext.onIE_Check_Credit_ScoreENTRY( event, mcInstanceProcessingResult );
        		monitoringContext.complete(event);
        		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreENTRY",
        				"Exit - one found - delivered");
        	}
        	catch(Throwable t)
        	{
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
						"Check Credit ScoreENTRY", "Check_Credit_ScoreENTRY", "onIE_Check_Credit_ScoreENTRY");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
	        					mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
        	}

			// Without this return the code would fall into the creation block and build a second
			// instance for an event that already matched.
			return;
		}
		// When no further creation is allowed, the whole block is skipped and the method ends at
		// the final trace, with no error and no RETRY action.
		if (! getConfig().getCapabilityConfig().isNoMoreCreate() )
		{
			// Try to create an instance with this entry event.
			BaseCollateMortgageDetailsSubProcess  monitoringContext = null;
			try {
				// If this throws, monitoringContext stays null, so the delivery block below is
				// skipped even when no rollback was forced.
				monitoringContext = createIE_Check_Credit_ScoreENTRY(event);
			}
			catch(Throwable t)
			{
				// The exception handler decides whether the event must be rolled back.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						"queryIE_Check_Credit_ScoreENTRY", null,
		                      "CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null );
	        	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation,
	        			ret, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			// Checked whether or not create threw; once ret is flagged for rollback nothing is
			// delivered and the method returns.
			if (ret.isForceRollback())
			{
				// Exception handler determined this execution must be rolled back due to a create error
        		if(logger.isLoggable(WsLevel.FINER))
        			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreENTRY",
        				"Exit: flagged as force rollback");
				return;
			}

			// A null from the create hook without an exception means no instance is delivered to
			// and nothing further is recorded.
			if (monitoringContext != null)
			{
				// Deliver the entry event to the new instance.
				monitoringContext.setCurrentEvent(event);
    			// Results are registered on ret in the same order as for a matched instance:
    			// before delivery, so failures land on this result.
    			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
    			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
    			ret.addMCInstanceResult(mcInstanceProcessingResult);

                try
                {
               		monitoringContext.onIE_Check_Credit_ScoreENTRY( event, mcInstanceProcessingResult );
               		monitoringContext.complete(event);
    				// The ID is recorded only after both the on-method and complete succeed; if
    				// either throws, the execution information keeps no ID.
    				mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreENTRY",
                			"Exit - none found - create-delivered");
                }
            	catch(Throwable t)
            	{
					IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
							"Check Credit ScoreENTRY", "Check_Credit_ScoreENTRY", "onIE_Check_Credit_ScoreENTRY");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
    					mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
            	}
			}
		}
		// Reached after every non-returning path of the creation block, including a successful
		// create and deliver, so this trace also follows the create-delivered one.
		if(logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreENTRY", "Exit - none found");
	}

	/**
	 * Sets the given event as current on the caller's context and fires map 64 with a fresh, empty
	 * situation list. It performs no correlation, records no result and does not call complete;
	 * there is no try/catch, so anything the calls throw goes straight to the caller.
	 */
	protected void triggerKeysIE_Check_Credit_ScoreENTRY(
			BaseCollateMortgageDetailsSubProcess monitoringContext,
			EventWrapper             event) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Check_Credit_ScoreENTRY(EventWrapper event)",
				"Entry");
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_64(situationList);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Check_Credit_ScoreENTRY(EventWrapper event)",
				"Exit");
	}

	/**
	 * Delivers the check-credit-score exit event to the single instance keyed by its ECSParentID,
	 * following the same branches as the status-change handler. It never creates an instance: no
	 * match fails the event under SERIAL_ST and otherwise retries it until the event reports its
	 * retries exceeded.
	 */
	protected void handleIE_Check_Credit_ScoreEXIT(
			EventWrapper             event,
			IEDefinitionProcessingResult          ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreEXIT",
				"Entry");
		Collection<? extends BaseCollateMortgageDetailsSubProcess> instances = null;
		try
		{
			// Find the instances that correlate with this event.
			instances = queryIE_Check_Credit_ScoreEXIT(event);
		}
		catch (Throwable t)
		{
			// If there is a problem here, we can't determine the instance which will be needed
			// to set the initial context.  We can't continue until this is resolved.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
					"queryIE_Check_Credit_ScoreEXIT", null,
                    "CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null );
        	// With no instances known there is nothing to deliver to, so after the handler records
        	// the failure on ret the method returns.
        	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation,
        			ret, this.getCurrentEvent(), logger, LOGGER_NAME);

			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}

		if (instances != null && instances.size() != 0)
		{
			// Any count above one is an error here; for example three matches report three IDs and
			// deliver to none.
			if (instances.size() != 1)
			{
				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseCollateMortgageDetailsSubProcess instance : instances)
				{
					contextIds.add(Long.toString(instance
									.getPersistentInstanceID()));
				}
		        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
		    					"queryIE_Check_Credit_ScoreEXIT", null,
		                        "CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null );
	        	MCExceptionHandler.handleCorrelationExecutionThrowable(config,
	        			new MultipleCorrelationMatchesException(contextIds), executionInformation, ret,
	        			this.getCurrentEvent(), logger, LOGGER_NAME);

	        	if(logger.isLoggable(WsLevel.FINER))
	        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreEXIT",
	        			"Exit - multiple found - raise exception");
	        	return;
			}

			// Deliver to the instance.
			BaseCollateMortgageDetailsSubProcess  monitoringContext = instances.iterator().next();
        	// Built from the matched instance's static metadata so ret can tell which instance the
        	// outcome belongs to.
        	MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
        	MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        	ret.addMCInstanceResult(mcInstanceProcessingResult);

        	try
        	{
        		// The exit on-method runs before complete; a throw from it skips complete and is
        		// recorded on this instance's result.
        		monitoringContext.onIE_Check_Credit_ScoreEXIT( event, mcInstanceProcessingResult );
        		monitoringContext.complete(event);
        		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreEXIT",
        				"Exit - one found - delivered");
        	}
        	catch(Throwable t)
        	{
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
						"Check Credit ScoreEXIT", "Check_Credit_ScoreEXIT", "onIE_Check_Credit_ScoreEXIT");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
	        					mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
        	}

		}
		else
		{
			// With serial single-threaded processing a missing match fails the event.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
			{
			   	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
				    		"queryIE_Check_Credit_ScoreEXIT", null,
							"CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null );
		        // The serial single-threaded strategy never sets RETRY, so a missing match fails
		        // this event on its first attempt.
		        MCExceptionHandler.handleCorrelationExecutionThrowable(config,
		        		new NoCorrelationMatchException(), executionInformation, ret,
		        		this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			else
			{
				// Otherwise retry the event until its retries are exhausted.
				if(event.isExceededMaxRetries())
				{
				   	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
					    		"queryIE_Check_Credit_ScoreEXIT", null,
								"CollateMortgageDetailsSubProcess_Instance_ID = Check_Credit_ScoreEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null );
			        // Reached only when the event itself reports its retry limit passed; the
			        // failure then goes through the same correlation exception handler.
			        MCExceptionHandler.handleCorrelationExecutionThrowable(config,
			        		new NoCorrelationMatchRetriesExceededException(), executionInformation, ret,
			        		this.getCurrentEvent(), logger, LOGGER_NAME);

			    	if(logger.isLoggable(WsLevel.FINER))
		        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreEXIT",
		        				"Exit - no correlation match retry exceeded");
				}
				else
				{
					// Set flag for retry of the event.
				    ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

				    // The retry path reports no exception; ret carries only the RETRY action,
				    // leaving redelivery to the caller.
				    if(logger.isLoggable(WsLevel.FINER))
		        		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Credit_ScoreEXIT",
		        				"Exit - no correlation match retry");
				}
			}
		}
	}

}
