/*
 * Routes inbound events to instances of one monitoring-context type. A trigger method records an
 * event on a context it is given and fires that context's map. Three handlers each call an
 * abstract, subclass-supplied query to find the instances an event correlates to, then branch on
 * the number found. A failed query, no match under SERIAL_ST, no match once retries are exhausted,
 * or several matches go to MCExceptionHandler along with a CorrelationExecutionInformation naming
 * the query and its correlation expression. No match otherwise sets RETRY on the result; exactly
 * one match gets its own instance result, then its on-method and complete run.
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

// Inbound event entry handlers for the order feasibility process: each one correlates an
// incoming event to a monitoring context instance, delivers it, or sets the retry or
// failure outcome.
public abstract class BaseEventEntryOrderFeasibilityProcess extends EventEntryLogic {
    /**
     * Source-class name passed to every logp call, so trace lines can tell entry objects apart.
     * entryCount is not declared here, so it is inherited from EventEntryLogic. Its value is read
     * when this object's field initializers run, after the superclass constructor has finished.
     */
    private String LOGGER_NAME = 
			"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess:" + 
			entryCount;
	/**
	 * One logger shared by all instances, tied to the runtimeMessages resource bundle. Each trace
	 * call is guarded by isLoggable(FINER), so the log strings are only built when tracing is on.
	 */
	private static Logger logger =
			Logger.getLogger( "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess",
					"com.ibm.wbimonitor.server.common.runtimeMessages" );
	
	/**
	 * Starts as null and is not assigned anywhere in this class. The handlers pass this field to
	 * MCExceptionHandler, but the processing-strategy checks read getConfig() instead.
	 */
	private Config config = null;
	
	
	
	
	
	
	
	/**
	 * The event is set as the context's current event before fireMapMap_1 runs, so the map fires
	 * against this event and not a previous one. A new empty situation list is created for each
	 * call and is not read again here after the call. Failures from either call propagate as
	 * OMRuntimeException.
	 */
	protected void triggerKeysIE_ReceiveENTRY( BaseOrderFeasibilityProcess monitoringContext, 
					EventWrapper event ) throws OMRuntimeException {
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_ReceiveENTRY(EventWrapper event)", "Entry" );
		}

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		monitoringContext.setCurrentEvent( event );
		monitoringContext.fireMapMap_1(situationList);
		
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_ReceiveENTRY(EventWrapper event)", "Exit" );
		}
	}

	/**
	 * Correlates a ReceiveEXIT event and records the outcome on ret instead of throwing. It has
	 * five outcomes: query error, no match with an immediate failure, no match with RETRY, several
	 * matches, or delivery to exactly one instance. Only the delivery path touches a
	 * monitoring-context instance.
	 */
	protected void handleIE_ReceiveEXIT( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Entry");
		}

		Collection<? extends BaseOrderFeasibilityProcess> instances = null;

		// Every Throwable from the query is caught, Errors included, and handed to the correlation
		// handler together with ret.
		try {
			instances = queryIE_ReceiveEXIT( event );
		}
		catch (Throwable t) {
			// The query's method name and its correlation expression are passed as text so the
			// handler can report which rule failed. The remaining fields stay null because no
			// instance was found.
			CorrelationExecutionInformation executionInformation = 
				new CorrelationExecutionInformation( 
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_ReceiveEXIT", 
						null,
						"OrderFeasibilityProcess_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null );
			MCExceptionHandler.handleCorrelationExecutionThrowable( config, t, executionInformation, ret, getCurrentEvent(), 
					logger, LOGGER_NAME );
			
			if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
			}

			// Returning here is required. Without an instance collection there is nothing to
			// count, so none of the branches below can be chosen.
			return;
		}
		
		// A null result and an empty collection are both treated as no match.
		if ( instances == null || instances.size() == 0 ) {
			
			// Under SERIAL_ST a miss fails at once with NoCorrelationMatchException. Every other
			// strategy uses the retry path below.
			if ( getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST ) {
				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation( 
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_ReceiveEXIT", 
							null,
							"OrderFeasibilityProcess_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							null, null );
				MCExceptionHandler.handleCorrelationExecutionThrowable( config, new NoCorrelationMatchException(), executionInformation, 
						ret, getCurrentEvent(), logger, LOGGER_NAME );
			}
			
			else {

				// The retry limit is read from the event itself. Once it reports exceeded, the
				// miss becomes a NoCorrelationMatchRetriesExceededException instead of another
				// RETRY.
				if ( event.isExceededMaxRetries() ) {
					CorrelationExecutionInformation executionInformation = 
						new CorrelationExecutionInformation( 
								ret.getIeDefinitionExecutionInformation(),
								"queryIE_ReceiveEXIT", 
								null,
								"OrderFeasibilityProcess_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
								null, null );
					MCExceptionHandler.handleCorrelationExecutionThrowable( config, new NoCorrelationMatchRetriesExceededException(), 
							executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );

					if ( logger.isLoggable( WsLevel.FINER ) ) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit - no correlation match retry exceeded");
					}
				}
				else {
					// Only the correlation action is set, and no exception is raised. Acting on
					// RETRY is left to whoever reads ret.
					ret.setCorrelationAction( MCDefinitionCorrelationAction.RETRY );
					if ( logger.isLoggable( WsLevel.FINER ) ) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit - no correlation match retry");
					}
				}
			}
		}
		else {
			// Size 0 is handled above, so reaching here means two or more matches. For example,
			// three instances with persistent IDs 5, 9 and 12 give contextIds ["5", "9", "12"] in
			// the exception. No instance receives the event.
			if ( instances.size() != 1 ) {
				List<String> contextIds = new ArrayList<String>( instances.size() );

				for ( BaseOrderFeasibilityProcess instance : instances ) 
					contextIds.add( Long.toString( instance.getPersistentInstanceID() ) );

				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation( 
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_ReceiveEXIT", 
							null,
							"OrderFeasibilityProcess_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
							null, null );
				MCExceptionHandler.handleCorrelationExecutionThrowable( config, new MultipleCorrelationMatchesException(contextIds), 
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );

				if ( logger.isLoggable( WsLevel.FINER ) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit - multiple found - raise exception");
				}
			}
			else {
				// Exactly one instance matched, so the first element from the iterator is the only
				// one.
				BaseOrderFeasibilityProcess monitoringContext = instances.iterator().next();
				
				MCInstanceExecutionInformation mcInstanceExecutionInformation =
					new MCInstanceExecutionInformation( 
							ret.getIeDefinitionExecutionInformation(),
							monitoringContext.getStaticMCInstanceMetadata() );
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult( mcInstanceExecutionInformation );
				// The instance result is added to ret before delivery. That way it stays in ret
				// even when the on-method throws, and the catch below can still write the error
				// into it.
				ret.addMCInstanceResult( mcInstanceProcessingResult );
				
				try {
					// The on-method runs first and complete runs only if it returns normally. If
					// the on-method throws, complete is skipped.
					monitoringContext.onIE_ReceiveEXIT( event, mcInstanceProcessingResult );
					monitoringContext.complete( event );
					if ( logger.isLoggable( WsLevel.FINER ) ) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit - one found - delivered");
					}
				}
				catch (Throwable t) {
					// Takes a display name, an event-definition id and the method that failed. The
					// error is recorded on the single instance's result rather than on ret.
					IEExecutionInformation executionInformation =
						new IEExecutionInformation( 
								mcInstanceExecutionInformation,
								"ReceiveEXIT",
								"ReceiveEXIT", 
								"onIE_ReceiveEXIT" );
					
					MCExceptionHandler.handleInboundEventExecutionThrowable( config, t, executionInformation,
							mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
				}
			}
		}
	}
	
	/**
	 * The subclass supplies this query. It may return null or an empty collection for no match,
	 * and anything it throws is caught by the handler above.
	 */
	protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_ReceiveEXIT( EventWrapper event ) throws Exception;
	

	/**
	 * Same correlation flow as handleIE_ReceiveEXIT, but it uses the Invoke_Order_FeasbilityEXIT
	 * query, correlation expression and on-method.
	 */
	protected void handleIE_Invoke_Order_FeasbilityEXIT( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Order_FeasbilityEXIT", "Entry");
		}

		Collection<? extends BaseOrderFeasibilityProcess> instances = null;

		// Any query failure is reported through the correlation handler and the method returns,
		// because no branch can be chosen without a result.
		try {
			instances = queryIE_Invoke_Order_FeasbilityEXIT( event );
		}
		catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = 
				new CorrelationExecutionInformation( 
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Invoke_Order_FeasbilityEXIT", 
						null,
						"OrderFeasibilityProcess_Instance_ID = Invoke_Order_FeasbilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null );
			MCExceptionHandler.handleCorrelationExecutionThrowable( config, t, executionInformation, ret, getCurrentEvent(), 
					logger, LOGGER_NAME );
			
			if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Order_FeasbilityEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
			}

			return;
		}
		
		// Null and empty both mean no match, just as in the other handlers.
		if ( instances == null || instances.size() == 0 ) {
			
			// SERIAL_ST fails a miss immediately, while other strategies retry until the event
			// reports its limit exceeded.
			if ( getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST ) {
				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation( 
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_Invoke_Order_FeasbilityEXIT", 
							null,
							"OrderFeasibilityProcess_Instance_ID = Invoke_Order_FeasbilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							null, null );
				MCExceptionHandler.handleCorrelationExecutionThrowable( config, new NoCorrelationMatchException(), executionInformation, 
						ret, getCurrentEvent(), logger, LOGGER_NAME );
			}
			
			else {

				if ( event.isExceededMaxRetries() ) {
					CorrelationExecutionInformation executionInformation = 
						new CorrelationExecutionInformation( 
								ret.getIeDefinitionExecutionInformation(),
								"queryIE_Invoke_Order_FeasbilityEXIT", 
								null,
								"OrderFeasibilityProcess_Instance_ID = Invoke_Order_FeasbilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
								null, null );
					MCExceptionHandler.handleCorrelationExecutionThrowable( config, new NoCorrelationMatchRetriesExceededException(), 
							executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );

					if ( logger.isLoggable( WsLevel.FINER ) ) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Order_FeasbilityEXIT", "Exit - no correlation match retry exceeded");
					}
				}
				else {
					// A RETRY without an exception, so a later attempt can correlate once a
					// matching instance exists.
					ret.setCorrelationAction( MCDefinitionCorrelationAction.RETRY );
					if ( logger.isLoggable( WsLevel.FINER ) ) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Order_FeasbilityEXIT", "Exit - no correlation match retry");
					}
				}
			}
		}
		else {
			// Reaching here means two or more instances matched. All of their persistent IDs go
			// into the exception, and none of them gets the event.
			if ( instances.size() != 1 ) {
				List<String> contextIds = new ArrayList<String>( instances.size() );

				for ( BaseOrderFeasibilityProcess instance : instances ) 
					contextIds.add( Long.toString( instance.getPersistentInstanceID() ) );

				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation( 
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_Invoke_Order_FeasbilityEXIT", 
							null,
							"OrderFeasibilityProcess_Instance_ID = Invoke_Order_FeasbilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
							null, null );
				MCExceptionHandler.handleCorrelationExecutionThrowable( config, new MultipleCorrelationMatchesException(contextIds), 
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );

				if ( logger.isLoggable( WsLevel.FINER ) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Order_FeasbilityEXIT", "Exit - multiple found - raise exception");
				}
			}
			else {
				BaseOrderFeasibilityProcess monitoringContext = instances.iterator().next();
				
				MCInstanceExecutionInformation mcInstanceExecutionInformation =
					new MCInstanceExecutionInformation( 
							ret.getIeDefinitionExecutionInformation(),
							monitoringContext.getStaticMCInstanceMetadata() );
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult( mcInstanceExecutionInformation );
				// Added to ret before delivery, so an error from the on-method is still visible
				// through ret.
				ret.addMCInstanceResult( mcInstanceProcessingResult );
				
				try {
					// complete runs only after the on-method succeeds.
					monitoringContext.onIE_Invoke_Order_FeasbilityEXIT( event, mcInstanceProcessingResult );
					monitoringContext.complete( event );
					if ( logger.isLoggable( WsLevel.FINER ) ) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Invoke_Order_FeasbilityEXIT", "Exit - one found - delivered");
					}
				}
				catch (Throwable t) {
					// The display name has spaces in it, unlike the id that follows. Both are
					// passed so the handler can report either one.
					IEExecutionInformation executionInformation =
						new IEExecutionInformation( 
								mcInstanceExecutionInformation,
								"Invoke Order FeasbilityEXIT",
								"Invoke_Order_FeasbilityEXIT", 
								"onIE_Invoke_Order_FeasbilityEXIT" );
					
					MCExceptionHandler.handleInboundEventExecutionThrowable( config, t, executionInformation,
							mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
				}
			}
		}
	}
	
	/**
	 * Subclass query for this event. A null or empty result leads to the no-match branches, and a
	 * thrown exception leads to the correlation-error return.
	 */
	protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_Invoke_Order_FeasbilityEXIT( EventWrapper event ) throws Exception;
	

	/**
	 * Third copy of the same flow, for Notify_Service_AvailabilityEXIT events. A change to one
	 * handler's branching usually needs to be made in all three.
	 */
	protected void handleIE_Notify_Service_AvailabilityEXIT( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_AvailabilityEXIT", "Entry");
		}

		Collection<? extends BaseOrderFeasibilityProcess> instances = null;

		// A query error is reported and ends processing, since the match count cannot be known.
		try {
			instances = queryIE_Notify_Service_AvailabilityEXIT( event );
		}
		catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = 
				new CorrelationExecutionInformation( 
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Notify_Service_AvailabilityEXIT", 
						null,
						"OrderFeasibilityProcess_Instance_ID = Notify_Service_AvailabilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null );
			MCExceptionHandler.handleCorrelationExecutionThrowable( config, t, executionInformation, ret, getCurrentEvent(), 
					logger, LOGGER_NAME );
			
			if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_AvailabilityEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
			}

			return;
		}
		
		// No match: SERIAL_ST fails at once; otherwise RETRY is set, or retries-exceeded is
		// reported once the event says so.
		if ( instances == null || instances.size() == 0 ) {
			
			if ( getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST ) {
				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation( 
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_Notify_Service_AvailabilityEXIT", 
							null,
							"OrderFeasibilityProcess_Instance_ID = Notify_Service_AvailabilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							null, null );
				MCExceptionHandler.handleCorrelationExecutionThrowable( config, new NoCorrelationMatchException(), executionInformation, 
						ret, getCurrentEvent(), logger, LOGGER_NAME );
			}
			
			else {

				// Checked only outside SERIAL_ST, which is why the serial branch never produces a
				// retries-exceeded error.
				if ( event.isExceededMaxRetries() ) {
					CorrelationExecutionInformation executionInformation = 
						new CorrelationExecutionInformation( 
								ret.getIeDefinitionExecutionInformation(),
								"queryIE_Notify_Service_AvailabilityEXIT", 
								null,
								"OrderFeasibilityProcess_Instance_ID = Notify_Service_AvailabilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
								null, null );
					MCExceptionHandler.handleCorrelationExecutionThrowable( config, new NoCorrelationMatchRetriesExceededException(), 
							executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );

					if ( logger.isLoggable( WsLevel.FINER ) ) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_AvailabilityEXIT", "Exit - no correlation match retry exceeded");
					}
				}
				else {
					ret.setCorrelationAction( MCDefinitionCorrelationAction.RETRY );
					if ( logger.isLoggable( WsLevel.FINER ) ) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_AvailabilityEXIT", "Exit - no correlation match retry");
					}
				}
			}
		}
		else {
			// Two or more matches. The IDs are collected in the collection's iteration order, and
			// the event is not delivered.
			if ( instances.size() != 1 ) {
				List<String> contextIds = new ArrayList<String>( instances.size() );

				for ( BaseOrderFeasibilityProcess instance : instances ) 
					contextIds.add( Long.toString( instance.getPersistentInstanceID() ) );

				CorrelationExecutionInformation executionInformation = 
					new CorrelationExecutionInformation( 
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_Notify_Service_AvailabilityEXIT", 
							null,
							"OrderFeasibilityProcess_Instance_ID = Notify_Service_AvailabilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
							null, null );
				MCExceptionHandler.handleCorrelationExecutionThrowable( config, new MultipleCorrelationMatchesException(contextIds), 
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );

				if ( logger.isLoggable( WsLevel.FINER ) ) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_AvailabilityEXIT", "Exit - multiple found - raise exception");
				}
			}
			else {
				BaseOrderFeasibilityProcess monitoringContext = instances.iterator().next();
				
				MCInstanceExecutionInformation mcInstanceExecutionInformation =
					new MCInstanceExecutionInformation( 
							ret.getIeDefinitionExecutionInformation(),
							monitoringContext.getStaticMCInstanceMetadata() );
				// A new instance result for each delivery, linked to both the event definition's
				// execution information and the instance's static metadata.
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult( mcInstanceExecutionInformation );
				ret.addMCInstanceResult( mcInstanceProcessingResult );
				
				try {
					// The on-method processes the event before complete is called, and an
					// exception from either is caught below.
					monitoringContext.onIE_Notify_Service_AvailabilityEXIT( event, mcInstanceProcessingResult );
					monitoringContext.complete( event );
					if ( logger.isLoggable( WsLevel.FINER ) ) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_AvailabilityEXIT", "Exit - one found - delivered");
					}
				}
				catch (Throwable t) {
					// Instance-level errors go through handleInboundEventExecutionThrowable, not
					// the correlation handler. The failure belongs to this one instance rather
					// than to the correlation step.
					IEExecutionInformation executionInformation =
						new IEExecutionInformation( 
								mcInstanceExecutionInformation,
								"Notify Service AvailabilityEXIT",
								"Notify_Service_AvailabilityEXIT", 
								"onIE_Notify_Service_AvailabilityEXIT" );
					
					MCExceptionHandler.handleInboundEventExecutionThrowable( config, t, executionInformation,
							mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
				}
			}
		}
	}
	
	/**
	 * Subclass query for Notify_Service_AvailabilityEXIT events, with the same contract as the
	 * other two queries.
	 */
	protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_Notify_Service_AvailabilityEXIT( EventWrapper event ) throws Exception;
	

}
