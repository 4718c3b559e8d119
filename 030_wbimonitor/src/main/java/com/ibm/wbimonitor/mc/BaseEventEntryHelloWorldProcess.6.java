package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventEntryLogic;
import com.ibm.websphere.logging.WsLevel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
  * This is the base "ProcessEventEntry" class that contains logic for processing
  * instance event entry records.
  *
  */ 
public abstract class BaseEventEntryHelloWorldProcess extends EventEntryLogic {

	// A unique ID for logging, etc.
	private String LOGGER_NAME = "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseEventEntryHelloWorldProcess:" + entryCount;
	// Logger for this class, using the runtime message bundle.
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseEventEntryHelloWorldProcess",
			"com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages" );

	/***************************************************************************************
	 ***************************************************************************************
	 *                  HelloWorldProcessTERMINATED Event Entry Processing
	 ***************************************************************************************
	 **************************************************************************************/
	protected abstract Collection queryIE_HelloWorldProcessTERMINATED(
			EventWrapper BusinessEventWrapper ) throws Exception;


	/***************************************************************************************
	 ***************************************************************************************
	 *                  HelloWorldProcessTERMINATING Event Entry Processing
	 ***************************************************************************************
	 **************************************************************************************/
	protected abstract Collection queryIE_HelloWorldProcessTERMINATING(
			EventWrapper BusinessEventWrapper ) throws Exception;

	/**
	 * 
	 * This method will be called when a HelloWorldProcessTERMINATING instance event has been received.
	 * 
	 * It correlates the event instance to determine the MC context instance to execute the MC for.
	 * 
	 * @param event - An EventWrapper containing the received event.
	 * 
	 * @throws Exception
	 */
	protected void handleIE_HelloWorldProcessTERMINATING(EventWrapper event) throws Exception
	{
		// The level check skips the logp call entirely when FINER tracing is off. The same guard
		// is used at every trace point below.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATING", "Entry");

		// A null result from the query is treated the same as an empty collection by the check
		// below.
		java.util.Collection instances = null;
		// The result is fetched before the query runs so the catch block can report a failed
		// correlation on it.
		MCDefinitionProcessingResult result = event.getProcessingResult();

		// Do a query for MonitoringContext's that match the property values for this
		// event entry.
		try { instances = queryIE_HelloWorldProcessTERMINATING(event);	} 
		catch (Exception e)
		{
			// If the correlation query fails, we must catch the exception and tell the result object.
			result.failedCorrelation(e);
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATING", "Exit - Query Exception");

			// A failed query is reported only through failedCorrelation. finishedCorrelation is
			// never called on this path, and no exception leaves the method.
			return;
		}

		// Check for no context instances to run the MC logic on.
		if ((instances == null) || instances.size() == 0)
		{
			// The zero count is recorded before branching on the strategy, so both branches report
			// it.
			result.finishedCorrelation(0);
			// In the 'serial' processing strategy, no context instances found is reported
			// as a no-match.
			if( getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST )
			{
				// No context instance matched, so -1 is passed where the other paths pass a
				// persistent instance ID.
				result.processed(-1, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				// processed() is called first, so the outcome is already recorded on the result
				// even if this call ends the method abnormally.
				handleNoCorrelationMatches("HelloWorldProcessTERMINATING");
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATING", "Exit - none found - raise Exception (602 RETRY)");
			}
			// Otherwise the event is marked for retry.
			else
			{
				// Outside the serial strategy a miss is not final. The event is flagged for retry
				// and also marked as not successfully processed. Both flags are set together.
				result.setRetryNeeded(true);
				result.setSuccessfullyProcessed(false);
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATING", "Exit - none found - retry");
			}
			return;
		}	// no instances found!

		else if ( instances.size() == 1 ) // If there is one, then call the event entry for the one instance.
		{
			// The count of 1 is recorded before delivery, so it stays on the result even if the
			// event entry throws.
			result.finishedCorrelation(1);
			// Deliver the event to the single matching context instance.
			BaseHelloWorldProcess monitoringContext = null;
			try
			{
				// The query must return BaseHelloWorldProcess instances. With size 1, the first
				// element is the only match.
				monitoringContext = (BaseHelloWorldProcess)instances.iterator().next();
				// The event entry runs before complete(). If it throws, complete() is skipped for
				// this event.
				monitoringContext.onIE_HelloWorldProcessTERMINATING(event);
				// Execute after event entry handling
				monitoringContext.complete(event);
			} catch ( Exception e )
			{
				// An exception from the event entry or from complete() is recorded against this
				// instance's persistent ID instead of propagating. The method still returns
				// normally, and the "delivered" exit trace below still runs.
				result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATING", " one found - delivered exception");
			}

			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATING", "Exit - one found - delivered");
			return;
		}

		// With two or more matches, no event entry runs on any instance. Each match is only
		// reported as processed, and the IDs are handed to handleMultipleCorrelationMatches.
		result.finishedCorrelation(instances.size());
		// Multiple context instances matched.
		// Build the list of context instance IDs that matched.
		List<String> contextIds = new java.util.ArrayList<String>(instances.size());
		// The IDs follow the iteration order of the collection returned by the query.
		for(Iterator i=instances.iterator(); i.hasNext(); )
		{
			long id = ((BaseHelloWorldProcess)(i.next())).getPersistentInstanceID();
			// The long ID is appended as its decimal string, e.g. 1042 becomes "1042".
			contextIds.add(id+"");
            // Every matched instance is reported as processed before the multiple-match handler is
            // called.
            result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
		}

		// Handle multiple correlation matches.
		handleMultipleCorrelationMatches("HelloWorldProcessTERMINATING", contextIds);
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATING", "Exit - many found - raise exception");
	}	// handleIE_HelloWorldProcessTERMINATING


	/***************************************************************************************
	 ***************************************************************************************
	 *                  HelloWorldProcessDELETED Event Entry Processing
	 ***************************************************************************************
	 **************************************************************************************/
	protected abstract Collection queryIE_HelloWorldProcessDELETED(
			EventWrapper BusinessEventWrapper ) throws Exception;

	/**
	 * 
	 * This method will be called when a HelloWorldProcessDELETED instance event has been received.
	 * 
	 * It correlates the event instance to determine the MC context instance to execute the MC for.
	 * 
	 * @param event - An EventWrapper containing the received event.
	 * 
	 * @throws Exception
	 */
	protected void handleIE_HelloWorldProcessDELETED(EventWrapper event) throws Exception
	{
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessDELETED", "Entry");

		// Same flow as the TERMINATING handler. A null result from
		// queryIE_HelloWorldProcessDELETED counts as no match.
		java.util.Collection instances = null;
		MCDefinitionProcessingResult result = event.getProcessingResult();

		// Do a query for MonitoringContext's that match the property values for this
		// event entry.
		try { instances = queryIE_HelloWorldProcessDELETED(event);	} 
		catch (Exception e)
		{
			// If the correlation query fails, we must catch the exception and tell the result object.
			result.failedCorrelation(e);
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessDELETED", "Exit - Query Exception");

			// A query failure is reported through failedCorrelation only, with no correlation
			// count and no exception thrown.
			return;
		}

		// Check for no context instances to run the MC logic on.
		if ((instances == null) || instances.size() == 0)
		{
			result.finishedCorrelation(0);
			// In the 'serial' processing strategy, no context instances found is reported
			// as a no-match.
			if( getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST )
			{
				// The serial strategy reports the miss with -1 in place of an instance ID, then
				// passes the event name to handleNoCorrelationMatches.
				result.processed(-1, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				handleNoCorrelationMatches("HelloWorldProcessDELETED");
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessDELETED", "Exit - none found - raise Exception (602 RETRY)");
			}
			// Otherwise the event is marked for retry.
			else
			{
				// Non-serial strategies leave the event unsuccessful and flagged for retry.
				result.setRetryNeeded(true);
				result.setSuccessfullyProcessed(false);
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessDELETED", "Exit - none found - retry");
			}
			return;
		}	// no instances found!

		else if ( instances.size() == 1 ) // If there is one, then call the event entry for the one instance.
		{
			result.finishedCorrelation(1);
			// Deliver the event to the single matching context instance.
			BaseHelloWorldProcess monitoringContext = null;
			try
			{
				monitoringContext = (BaseHelloWorldProcess)instances.iterator().next();
				// The DELETED event entry runs before complete(). An exception from either is
				// recorded through foundException below rather than thrown.
				monitoringContext.onIE_HelloWorldProcessDELETED(event);
				// Execute after event entry handling
				monitoringContext.complete(event);
			} catch ( Exception e )
			{
				result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessDELETED", " one found - delivered exception");
			}

			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessDELETED", "Exit - one found - delivered");
			return;
		}

		// Two or more DELETED matches are reported per instance, and none of them receives the
		// event entry.
		result.finishedCorrelation(instances.size());
		// Multiple context instances matched.
		// Build the list of context instance IDs that matched.
		List<String> contextIds = new java.util.ArrayList<String>(instances.size());
		for(Iterator i=instances.iterator(); i.hasNext(); )
		{
			long id = ((BaseHelloWorldProcess)(i.next())).getPersistentInstanceID();
			// The ID is converted to its decimal string for the handler's list.
			contextIds.add(id+"");
            result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
		}

		// Handle multiple correlation matches.
		handleMultipleCorrelationMatches("HelloWorldProcessDELETED", contextIds);
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessDELETED", "Exit - many found - raise exception");
	}	// handleIE_HelloWorldProcessDELETED


	/***************************************************************************************
	 ***************************************************************************************
	 *                  HelloWorldProcessFAILING Event Entry Processing
	 ***************************************************************************************
	 **************************************************************************************/
	protected abstract Collection queryIE_HelloWorldProcessFAILING(
			EventWrapper BusinessEventWrapper ) throws Exception;

	/**
	 * 
	 * This method will be called when a HelloWorldProcessFAILING instance event has been received.
	 * 
	 * It correlates the event instance to determine the MC context instance to execute the MC for.
	 * 
	 * @param event - An EventWrapper containing the received event.
	 * 
	 * @throws Exception
	 */
	protected void handleIE_HelloWorldProcessFAILING(EventWrapper event) throws Exception
	{
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILING", "Entry");

		// Same flow as the TERMINATING handler. A null result from
		// queryIE_HelloWorldProcessFAILING counts as no match.
		java.util.Collection instances = null;
		MCDefinitionProcessingResult result = event.getProcessingResult();

		// Do a query for MonitoringContext's that match the property values for this
		// event entry.
		try { instances = queryIE_HelloWorldProcessFAILING(event);	} 
		catch (Exception e)
		{
			// If the correlation query fails, we must catch the exception and tell the result object.
			result.failedCorrelation(e);
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILING", "Exit - Query Exception");

			// The failed query is reported only through failedCorrelation, and no exception leaves
			// the method.
			return;
		}

		// Check for no context instances to run the MC logic on.
		if ((instances == null) || instances.size() == 0)
		{
			result.finishedCorrelation(0);
			// In the 'serial' processing strategy, no context instances found is reported
			// as a no-match.
			if( getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST )
			{
				// Under the serial strategy a miss is reported with -1 before
				// handleNoCorrelationMatches is called.
				result.processed(-1, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				handleNoCorrelationMatches("HelloWorldProcessFAILING");
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILING", "Exit - none found - raise Exception (602 RETRY)");
			}
			// Otherwise the event is marked for retry.
			else
			{
				// Other strategies flag the FAILING event for retry and mark it unsuccessful.
				result.setRetryNeeded(true);
				result.setSuccessfullyProcessed(false);
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILING", "Exit - none found - retry");
			}
			return;
		}	// no instances found!

		else if ( instances.size() == 1 ) // If there is one, then call the event entry for the one instance.
		{
			result.finishedCorrelation(1);
			// Deliver the event to the single matching context instance.
			BaseHelloWorldProcess monitoringContext = null;
			try
			{
				monitoringContext = (BaseHelloWorldProcess)instances.iterator().next();
				// The FAILING event entry must finish before complete() runs. Failures from either
				// are recorded against the instance, not thrown.
				monitoringContext.onIE_HelloWorldProcessFAILING(event);
				// Execute after event entry handling
				monitoringContext.complete(event);
			} catch ( Exception e )
			{
				result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILING", " one found - delivered exception");
			}

			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILING", "Exit - one found - delivered");
			return;
		}

		// Multiple FAILING matches are reported per instance, and none of them receives the event
		// entry.
		result.finishedCorrelation(instances.size());
		// Multiple context instances matched.
		// Build the list of context instance IDs that matched.
		List<String> contextIds = new java.util.ArrayList<String>(instances.size());
		for(Iterator i=instances.iterator(); i.hasNext(); )
		{
			long id = ((BaseHelloWorldProcess)(i.next())).getPersistentInstanceID();
			contextIds.add(id+"");
            result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
		}

		// Handle multiple correlation matches.
		handleMultipleCorrelationMatches("HelloWorldProcessFAILING", contextIds);
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILING", "Exit - many found - raise exception");
	}	// handleIE_HelloWorldProcessFAILING


	/***************************************************************************************
	 ***************************************************************************************
	 *                  HelloWorldProcessFAILED Event Entry Processing
	 ***************************************************************************************
	 **************************************************************************************/
	protected abstract Collection queryIE_HelloWorldProcessFAILED(
			EventWrapper BusinessEventWrapper ) throws Exception;

	/**
	 * 
	 * This method will be called when a HelloWorldProcessFAILED instance event has been received.
	 * 
	 * It correlates the event instance to determine the MC context instance to execute the MC for.
	 * 
	 * @param event - An EventWrapper containing the received event.
	 * 
	 * @throws Exception
	 */
	protected void handleIE_HelloWorldProcessFAILED(EventWrapper event) throws Exception
	{
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILED", "Entry");

		// Same flow as the TERMINATING handler. A null result from queryIE_HelloWorldProcessFAILED
		// counts as no match.
		java.util.Collection instances = null;
		MCDefinitionProcessingResult result = event.getProcessingResult();

		// Do a query for MonitoringContext's that match the property values for this
		// event entry.
		try { instances = queryIE_HelloWorldProcessFAILED(event);	} 
		catch (Exception e)
		{
			// If the correlation query fails, we must catch the exception and tell the result object.
			result.failedCorrelation(e);
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILED", "Exit - Query Exception");

			// The query failure is reported only through failedCorrelation, and no exception
			// leaves the method.
			return;
		}

		// Check for no context instances to run the MC logic on.
		if ((instances == null) || instances.size() == 0)
		{
			result.finishedCorrelation(0);
			// In the 'serial' processing strategy, no context instances found is reported
			// as a no-match.
			if( getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST )
			{
				// The serial strategy reports the miss with -1 before calling
				// handleNoCorrelationMatches.
				result.processed(-1, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				handleNoCorrelationMatches("HelloWorldProcessFAILED");
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILED", "Exit - none found - raise Exception (602 RETRY)");
			}
			// Otherwise the event is marked for retry.
			else
			{
				// Other strategies flag the FAILED event for retry and mark it unsuccessful.
				result.setRetryNeeded(true);
				result.setSuccessfullyProcessed(false);
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILED", "Exit - none found - retry");
			}
			return;
		}	// no instances found!

		else if ( instances.size() == 1 ) // If there is one, then call the event entry for the one instance.
		{
			result.finishedCorrelation(1);
			// Deliver the event to the single matching context instance.
			BaseHelloWorldProcess monitoringContext = null;
			try
			{
				monitoringContext = (BaseHelloWorldProcess)instances.iterator().next();
				// The FAILED event entry runs before complete(). An exception from either is
				// recorded through foundException, not thrown.
				monitoringContext.onIE_HelloWorldProcessFAILED(event);
				// Execute after event entry handling
				monitoringContext.complete(event);
			} catch ( Exception e )
			{
				result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILED", " one found - delivered exception");
			}

			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILED", "Exit - one found - delivered");
			return;
		}

		// Multiple FAILED matches are reported per instance, and none of them receives the event
		// entry.
		result.finishedCorrelation(instances.size());
		// Multiple context instances matched.
		// Build the list of context instance IDs that matched.
		List<String> contextIds = new java.util.ArrayList<String>(instances.size());
		for(Iterator i=instances.iterator(); i.hasNext(); )
		{
			long id = ((BaseHelloWorldProcess)(i.next())).getPersistentInstanceID();
			contextIds.add(id+"");
            result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
		}

		// Handle multiple correlation matches.
		handleMultipleCorrelationMatches("HelloWorldProcessFAILED", contextIds);
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILED", "Exit - many found - raise exception");
	}	// handleIE_HelloWorldProcessFAILED


	/***************************************************************************************
	 ***************************************************************************************
	 *                  HelloWorldProcessCOMPENSATING Event Entry Processing
	 ***************************************************************************************
	 **************************************************************************************/
	protected abstract Collection queryIE_HelloWorldProcessCOMPENSATING(
			EventWrapper BusinessEventWrapper ) throws Exception;

	/**
	 * 
	 * This method will be called when a HelloWorldProcessCOMPENSATING instance event has been received.
	 * 
	 * It correlates the event instance to determine the MC context instance to execute the MC for.
	 * 
	 * @param event - An EventWrapper containing the received event.
	 * 
	 * @throws Exception
	 */
	protected void handleIE_HelloWorldProcessCOMPENSATING(EventWrapper event) throws Exception
	{
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATING", "Entry");

		// Same flow as the TERMINATING handler. A null result from
		// queryIE_HelloWorldProcessCOMPENSATING counts as no match.
		java.util.Collection instances = null;
		MCDefinitionProcessingResult result = event.getProcessingResult();

		// Do a query for MonitoringContext's that match the property values for this
		// event entry.
		try { instances = queryIE_HelloWorldProcessCOMPENSATING(event);	} 
		catch (Exception e)
		{
			// If the correlation query fails, we must catch the exception and tell the result object.
			result.failedCorrelation(e);
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATING", "Exit - Query Exception");

			// The query failure is reported only through failedCorrelation, and no exception
			// leaves the method.
			return;
		}

		// Check for no context instances to run the MC logic on.
		if ((instances == null) || instances.size() == 0)
		{
			result.finishedCorrelation(0);
			// In the 'serial' processing strategy, no context instances found is reported
			// as a no-match.
			if( getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST )
			{
				// The serial strategy reports the miss with -1 before calling
				// handleNoCorrelationMatches.
				result.processed(-1, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				handleNoCorrelationMatches("HelloWorldProcessCOMPENSATING");
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATING", "Exit - none found - raise Exception (602 RETRY)");
			}
			// Otherwise the event is marked for retry.
			else
			{
				// Other strategies flag the COMPENSATING event for retry and mark it unsuccessful.
				result.setRetryNeeded(true);
				result.setSuccessfullyProcessed(false);
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATING", "Exit - none found - retry");
			}
			return;
		}	// no instances found!

		else if ( instances.size() == 1 ) // If there is one, then call the event entry for the one instance.
		{
			result.finishedCorrelation(1);
			// Deliver the event to the single matching context instance.
			BaseHelloWorldProcess monitoringContext = null;
			try
			{
				monitoringContext = (BaseHelloWorldProcess)instances.iterator().next();
				// The COMPENSATING event entry runs before complete(). An exception from either is
				// recorded through foundException, not thrown.
				monitoringContext.onIE_HelloWorldProcessCOMPENSATING(event);
				// Execute after event entry handling
				monitoringContext.complete(event);
			} catch ( Exception e )
			{
				result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATING", " one found - delivered exception");
			}

			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATING", "Exit - one found - delivered");
			return;
		}

		// Multiple COMPENSATING matches are reported per instance, and none of them receives the
		// event entry.
		result.finishedCorrelation(instances.size());
		// Multiple context instances matched.
		// Build the list of context instance IDs that matched.
		List<String> contextIds = new java.util.ArrayList<String>(instances.size());
		for(Iterator i=instances.iterator(); i.hasNext(); )
		{
			long id = ((BaseHelloWorldProcess)(i.next())).getPersistentInstanceID();
			contextIds.add(id+"");
            result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
		}

		// Handle multiple correlation matches.
		handleMultipleCorrelationMatches("HelloWorldProcessCOMPENSATING", contextIds);
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATING", "Exit - many found - raise exception");
	}	// handleIE_HelloWorldProcessCOMPENSATING

}	// BaseEventEntryHelloWorldProcess
