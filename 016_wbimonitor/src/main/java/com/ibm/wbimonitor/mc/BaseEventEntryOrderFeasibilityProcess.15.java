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
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/*
 * Handlers for the inbound events that correlate order feasibility
 * monitoring instances.
 */
public abstract class BaseEventEntryOrderFeasibilityProcess extends EventEntryLogic {

	// In some scenarios we might have several peer
	// event entry classes instantiated that would all write to the
	// same log.
	// We append the instance number of this Class
	// so that the log output is clearer if we have to examine it.
	private String LOGGER_NAME = 
        "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess" +
        ":" + Integer.toString( entryCount );


	/**
	 * One static Logger serves every instance. LOGGER_NAME, which carries the instance number, is
	 * passed only as the source class in logp calls, so all instances share this logger's level
	 * and message bundle.
	 */
	private static Logger logger
        = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess" , "com.ibm.wbimonitor.server.common.runtimeMessages" );

	private Config config = null;

    /**
     * Routes one Notify_Service_AvailabilityCREATED event by how many instances the correlation
     * query finds. With none it may create a new instance, with exactly one it delivers the event,
     * and with more than one it reports a correlation error. Failures are recorded into ret
     * through MCExceptionHandler rather than thrown from here.
     */
    protected void handleIE_Notify_Service_AvailabilityCREATED( 
        EventWrapper event,
        IEDefinitionProcessingResult ret ) throws OMRuntimeException {

        // Trace entry to this method (if tracing is enabled)
        if( logger.isLoggable(WsLevel.FINER ) )
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_AvailabilityCREATED", 
            "Entry" );

        // Stays null if the query throws, so the catch below must return; otherwise the null would
        // be read as "no match" and could wrongly create a new instance.
        Collection<? extends BaseOrderFeasibilityProcess> instances = null;
        try {
            instances =
                queryIE_Notify_Service_AvailabilityCREATED( event );
        } catch( Throwable t ) {
            // Bundle the contextual information for logging source
            CorrelationExecutionInformation executionInformation =
                new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Notify_Service_AvailabilityCREATED",
					null,
					"OrderFeasibilityProcess_Instance_ID = Notify_Service_AvailabilityCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null,
					null
					);

            MCExceptionHandler.handleCorrelationExecutionThrowable( config,
                t,
                executionInformation,
                ret,
                getCurrentEvent(), logger, LOGGER_NAME );

	        // Trace the exit from this method
	        if( logger.isLoggable(WsLevel.FINER ) ) {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_AvailabilityCREATED", 
	            "Exit: error.  we can't continue since we don't know what branch to take." );
	        }

            // well,we're done handling this
            return;

        }

        // A null result and an empty collection are treated alike as "no match", so the query
        // implementation may return either.
        if( instances == null || instances.size() == 0 ) {

        	// Before we try and create a new instance, there may be special
        	// business rules about this.  Check that there are
        	// none for this model
            if( !getConfig().getCapabilityConfig().isNoMoreCreate() ) {

                // Create a new instance
                BaseOrderFeasibilityProcess monitoringContext = null;
                // If creation throws, the handler records it in ret and monitoringContext stays
                // null. The rollback check and null check below then stop delivery.
                try {

                    monitoringContext =
                        createIE_Notify_Service_AvailabilityCREATED( event );

                } catch( Throwable t ) {

                    // Bundle the contextual information for logging source
                    CorrelationExecutionInformation executionInformation =
                        new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_Notify_Service_AvailabilityCREATED",
							null,
							"OrderFeasibilityProcess_Instance_ID = Notify_Service_AvailabilityCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							null,
							null
							);

                    MCExceptionHandler.handleCorrelationExecutionThrowable( config, t,
                                                executionInformation,
                                                ret,
                                                getCurrentEvent(), logger, LOGGER_NAME );

                }


                // Checked after creation, whether or not it threw, because the exception handler
                // may have flagged the rollback. Delivering to a new instance in a rolled-back
                // unit of work must not happen.
                if( ret.isForceRollback() ) {

	                // Trace the exit from this method
	                if( logger.isLoggable(WsLevel.FINER ) ) {
	                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_AvailabilityCREATED", 
	                    "Exit: flagged as force rollback" );
	                }

                    // well, we're done.
                    return;
                }

                // Creation may return null without throwing. In that case the event is dropped and
                // only the "none found" exit is traced, with no error recorded. The same silent
                // outcome follows when the no-more-create capability is set.
                if( monitoringContext != null ) {

                    // Success.  We got an instance.

                    // Provide the new Monitoring Context instance with
                    // the eventWrapper that created it.
                    monitoringContext.setCurrentEvent( event );

                    // We have a newly created monitoring instance.
                    // deliver the event to it
                    MCInstanceExecutionInformation mcInstanceExecutionInformation =
                      new MCInstanceExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						monitoringContext.getStaticMCInstanceMetadata() );

                    // The per-instance result is attached to ret before delivery, so a failure
                    // that the catch block records on it is still reported with the event's
                    // overall result.
                    MCInstanceProcessingResult mcInstanceProcessingResult =
                      new MCInstanceProcessingResult( mcInstanceExecutionInformation );

                    ret.addMCInstanceResult(mcInstanceProcessingResult);

                    try {

                        // deliver the event to the instance
                        monitoringContext.onIE_Notify_Service_AvailabilityCREATED(
					        event,
					        mcInstanceProcessingResult
							);

                        // mark this as complete so that the framework can
                        // scoop it up later on
                        monitoringContext.complete( event );

                        // Set only after the event is delivered and complete() returns. When
                        // delivery throws, the ID is never recorded and complete() is skipped.
                        mcInstanceExecutionInformation.setMciID( monitoringContext.getPersistentInstanceID() );

        	            // Trace the exit from this method
        	            if( logger.isLoggable(WsLevel.FINER ) ) {
        	                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_AvailabilityCREATED", 
        	                "Exit - none found - create-delivered" );
        	            }
                    } catch( Throwable t ) {

                        // Bundle the contextual information for logging source
                        IEExecutionInformation executionInformation =
                            new IEExecutionInformation(
                                            mcInstanceExecutionInformation,
							                "Notify Service AvailabilityCREATED",
							                "Notify_Service_AvailabilityCREATED",
							                "onIE_Notify_Service_AvailabilityCREATED" );

                        // Delivery failures go to the inbound-event handler against this
                        // instance's result, not to ret. Correlation failures use ret instead.
                        MCExceptionHandler.handleInboundEventExecutionThrowable( config, t,
				                                    executionInformation,
				                                    mcInstanceProcessingResult,
	                                                getCurrentEvent(), logger, LOGGER_NAME );
                    }

                } // end if for new context instance

            } // end if for no more create policy

            // Trace the exit from this method
            if( logger.isLoggable(WsLevel.FINER ) ) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_AvailabilityCREATED", 
                "Exit - none found" );
            }

        } else if( instances.size() == 1 ) {

                // Exactly one match. Unlike the newly created instance, this one does not get
                // setCurrentEvent called here.
                BaseOrderFeasibilityProcess monitoringContext = instances.iterator().next();

                // We have a found monitoring instance.
                // deliver the event to it
                MCInstanceExecutionInformation mcInstanceExecutionInformation =
                      new MCInstanceExecutionInformation(
                  		ret.getIeDefinitionExecutionInformation(),
						monitoringContext.getStaticMCInstanceMetadata());

                MCInstanceProcessingResult mcInstanceProcessingResult =
                      new MCInstanceProcessingResult( mcInstanceExecutionInformation );

                ret.addMCInstanceResult(mcInstanceProcessingResult);

			    try {

	                // deliver the event to the instance
	                monitoringContext.onIE_Notify_Service_AvailabilityCREATED(
			            event,
			            mcInstanceProcessingResult
						);

		            // mark this as complete so that the framework can
		            // scoop it up later on
		            monitoringContext.complete( event );

		            // Trace the exit from this method
		            if( logger.isLoggable(WsLevel.FINER ) ) {
		                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_AvailabilityCREATED", 
		                "Exit - one found - delivered" );
		            }


			    } catch( Throwable t ) {
	
					// Bundle the contextual information for logging source
	                IEExecutionInformation executionInformation =
	                    new IEExecutionInformation(
                                    mcInstanceExecutionInformation,
					                "Notify Service AvailabilityCREATED",
					                "Notify_Service_AvailabilityCREATED",
					                "onIE_Notify_Service_AvailabilityCREATED" );

                    // As with a new instance, a throw during delivery skips complete(), and the
                    // failure is recorded on this instance's result.
                    MCExceptionHandler.handleInboundEventExecutionThrowable( config, t,
                                                executionInformation,
                                                mcInstanceProcessingResult, 
                                                getCurrentEvent(), logger, LOGGER_NAME );
			    } // end of try/catch

        } else {

            // otherwise, it's an error, because we've got multiple monitoring
            // instances that match.  that would be too confusing
            // as to what we're supposed to do.
        	List<String> contextIds
        	    = new ArrayList<String>( instances.size() );
    		// Every matching ID is gathered so the exception names all candidates, for example
    		// "101" and "205". None of them receives the event.
    		for( BaseOrderFeasibilityProcess instance : instances ) {
                contextIds.add(
                	Long.toString( instance.getPersistentInstanceID() ) );
    		}

            // Bundle the contextual information for logging source
            CorrelationExecutionInformation executionInformation =
                new CorrelationExecutionInformation(
                                ret.getIeDefinitionExecutionInformation(),
								"queryIE_Notify_Service_AvailabilityCREATED",
								null,
								"OrderFeasibilityProcess_Instance_ID = Notify_Service_AvailabilityCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
								null,
								null
								);

            // Reported as a correlation failure on ret without delivering to any instance, because
            // the right target cannot be chosen.
            MCExceptionHandler.handleCorrelationExecutionThrowable( config,
	                new MultipleCorrelationMatchesException( contextIds ),
	                executionInformation,
	                ret,
	                getCurrentEvent(), logger, LOGGER_NAME );

	        // Trace the exit from this method
	        if( logger.isLoggable(WsLevel.FINER ) ) {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_AvailabilityCREATED", 
	            "Exit - multiple found - raise exception" );
	        }

            // we're done here.
            return;

        } // end
	}

    /**
     * Correlation hook for the CREATED event. Returning null or an empty collection means no
     * match, which may lead to creating an instance. Any exception is caught and reported as a
     * correlation failure, and the event is not processed further.
     */
    protected abstract Collection<? extends BaseOrderFeasibilityProcess>
    queryIE_Notify_Service_AvailabilityCREATED(
    	EventWrapper event )
	    throws Exception;


    /**
     * Builds a new instance when CREATED finds no match. It may return null to create nothing. An
     * exception is reported as a correlation failure.
     */
    protected abstract BaseOrderFeasibilityProcess createIE_Notify_Service_AvailabilityCREATED(
    	EventWrapper event
    ) throws Exception;


	/**
	 * Method triggerKeysIE_Notify_Service_AvailabilityCREATED
	 * @param monitoringContext
	 * @param event
	 */
	protected void triggerKeysIE_Notify_Service_AvailabilityCREATED(
      BaseOrderFeasibilityProcess monitoringContext,
      EventWrapper event
		) throws OMRuntimeException {
		// do nothing by default
		// You can override this method to provide
		// any additional trigger key strings
		// to associate with statistics
    }


    /**
     * Same routing as the CREATED handler, except this event never creates an instance. With no
     * match, the configured processing strategy decides between an immediate error, a
     * retries-exceeded error, or a later retry.
     */
    protected void handleIE_Notify_Service_AvailabilityWI_CREATED( 
        EventWrapper event,
        IEDefinitionProcessingResult ret ) throws OMRuntimeException {

        // Trace entry to this method (if tracing is enabled)
        if( logger.isLoggable(WsLevel.FINER ) )
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_AvailabilityWI_CREATED", 
            "Entry" );

        Collection<? extends BaseOrderFeasibilityProcess> instances = null;
        try {
            instances =
                queryIE_Notify_Service_AvailabilityWI_CREATED( event );
        } catch( Throwable t ) {
            // Bundle the contextual information for logging source
            CorrelationExecutionInformation executionInformation =
                new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_Notify_Service_AvailabilityWI_CREATED",
							null,
							"OrderFeasibilityProcess_Instance_ID = Notify_Service_AvailabilityWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							null,
							null
							);

            MCExceptionHandler.handleCorrelationExecutionThrowable( config,
                t,
                executionInformation,
                ret,
                getCurrentEvent(), logger, LOGGER_NAME );

	        // Trace the exit from this method
	        if( logger.isLoggable(WsLevel.FINER ) ) {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_AvailabilityWI_CREATED", 
	            "Exit: error.  we can't continue since we don't know what branch to take." );
	        }

            // well,we're done handling this
            return;

        }

        // No match has three outcomes. Under SERIAL_ST it is an error at once. Otherwise it is an
        // error once the event has exceeded its retries, and in every other case ret is marked for
        // RETRY so the event is redelivered later.
        if( instances == null || instances.size() == 0 ) {

	        // depending on the correlation behaviour defined in the model
	        // we may need to retry
	        if( getConfig().getConsumptionConfig().getProcessingStrategy() ==
	                ModelVersionProcessingStrategy.SERIAL_ST ) {

	            // Bundle the contextual information for logging source
	            CorrelationExecutionInformation executionInformation =
		            new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_Notify_Service_AvailabilityWI_CREATED",
							null,
							"OrderFeasibilityProcess_Instance_ID = Notify_Service_AvailabilityWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							null,
							null
							);

	            // Under SERIAL_ST the event is not retried. Reaching this line means no instance
	            // matched, and the handler decides what the failure does to ret. No exit trace is
	            // written on this path.
	            MCExceptionHandler.handleCorrelationExecutionThrowable( config,
	                new NoCorrelationMatchException(),
	                executionInformation,
	                ret,
	                getCurrentEvent(), logger, LOGGER_NAME );

	        } else if( event.isExceededMaxRetries() ) 
            {

	            // Bundle the contextual information for logging source
	            CorrelationExecutionInformation executionInformation =
		            new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Notify_Service_AvailabilityWI_CREATED",
						null,
						"OrderFeasibilityProcess_Instance_ID = Notify_Service_AvailabilityWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null,
						null
						);

	            // Checked only for strategies other than SERIAL_ST. Once retries are used up, the
	            // missing match becomes a reported failure instead of another retry.
	            MCExceptionHandler.handleCorrelationExecutionThrowable( config,
	                new NoCorrelationMatchRetriesExceededException(),
	                executionInformation,
	                ret,
	                getCurrentEvent(), logger, LOGGER_NAME );


	            // Trace the exit from this method
	            if( logger.isLoggable(WsLevel.FINER ) ) {
	                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_AvailabilityWI_CREATED", 
	                "Exit - no correlation match retry exceeded" );
	            }

	            // well, we're done
                return;

            }else {
                // set this message to be retried later
                ret.setCorrelationAction( MCDefinitionCorrelationAction.RETRY );

                // Trace the exit from this method
                if( logger.isLoggable(WsLevel.FINER ) ) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_AvailabilityWI_CREATED", 
                    "Exit - no correlation match retry" );
                }

                // well, we're done
            	return;

            } // end for SERIAL_ST

        } else if( instances.size() == 1 ) {

                // Exactly one match. The event is delivered and the instance completed, the same
                // as in the CREATED handler.
                BaseOrderFeasibilityProcess monitoringContext = instances.iterator().next();

                // We have a found monitoring instance.
                // deliver the event to it
                MCInstanceExecutionInformation mcInstanceExecutionInformation =
                      new MCInstanceExecutionInformation(
                  		ret.getIeDefinitionExecutionInformation(),
						monitoringContext.getStaticMCInstanceMetadata());

                MCInstanceProcessingResult mcInstanceProcessingResult =
                      new MCInstanceProcessingResult( mcInstanceExecutionInformation );

                ret.addMCInstanceResult(mcInstanceProcessingResult);

			    try {

	                // deliver the event to the instance
	                monitoringContext.onIE_Notify_Service_AvailabilityWI_CREATED(
			            event,
			            mcInstanceProcessingResult
						);

		            // mark this as complete so that the framework can
		            // scoop it up later on
		            monitoringContext.complete( event );

		            // Trace the exit from this method
		            if( logger.isLoggable(WsLevel.FINER ) ) {
		                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_AvailabilityWI_CREATED", 
		                "Exit - one found - delivered" );
		            }


			    } catch( Throwable t ) {
	
					// Bundle the contextual information for logging source
	                IEExecutionInformation executionInformation =
	                    new IEExecutionInformation(
                                    mcInstanceExecutionInformation,
					                "Notify Service AvailabilityWI_CREATED",
					                "Notify_Service_AvailabilityWI_CREATED",
					                "onIE_Notify_Service_AvailabilityWI_CREATED" );

                    // A throw from delivery or complete() is recorded on this instance's result,
                    // and the instance is not completed.
                    MCExceptionHandler.handleInboundEventExecutionThrowable( config, t,
                                                executionInformation,
                                                mcInstanceProcessingResult, 
                                                getCurrentEvent(), logger, LOGGER_NAME );
			    } // end of try/catch

        } else {

            // otherwise, it's an error, because we've got multiple monitoring
            // instances that match.  that would be too confusing
            // as to what we're supposed to do.
        	List<String> contextIds
        	    = new ArrayList<String>( instances.size() );
    		// All matching IDs go into the exception, and the event is delivered to none of them.
    		for( BaseOrderFeasibilityProcess instance : instances ) {
                contextIds.add(
                	Long.toString( instance.getPersistentInstanceID() ) );
    		}

            // Bundle the contextual information for logging source
            CorrelationExecutionInformation executionInformation =
                new CorrelationExecutionInformation(
                                ret.getIeDefinitionExecutionInformation(),
								"queryIE_Notify_Service_AvailabilityWI_CREATED",
								null,
								"OrderFeasibilityProcess_Instance_ID = Notify_Service_AvailabilityWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
								null,
								null
								);

            MCExceptionHandler.handleCorrelationExecutionThrowable( config,
	                new MultipleCorrelationMatchesException( contextIds ),
	                executionInformation,
	                ret,
	                getCurrentEvent(), logger, LOGGER_NAME );

	        // Trace the exit from this method
	        if( logger.isLoggable(WsLevel.FINER ) ) {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Notify_Service_AvailabilityWI_CREATED", 
	            "Exit - multiple found - raise exception" );
	        }

            // we're done here.
            return;

        } // end
	}

    /**
     * Correlation hook for the WI_CREATED event. Null or empty means no match, which leads to an
     * error or retry rather than creation. Exceptions are caught and reported as correlation
     * failures.
     */
    protected abstract Collection<? extends BaseOrderFeasibilityProcess>
    queryIE_Notify_Service_AvailabilityWI_CREATED(
    	EventWrapper event )
	    throws Exception;
}
