/*
 * Routes three kinds of inbound event of the Dynamic Order Fulfillment monitoring model to one
 * matching monitoring context instance each. Each handler first calls an abstract correlation
 * query that a subclass supplies, then branches on how many instances came back. No match gives an
 * error or a retry request, several matches give an error listing their persistent ids, and
 * exactly one match gets a per-instance result registered in ret before the event is delivered and
 * the instance completed. Any Throwable from the query or from delivery is caught and passed to
 * MCExceptionHandler with execution information describing where it arose. All handlers share the
 * static logger, the per-instance LOGGER_NAME and the config field.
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
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base whose subclasses implement the three query methods; the handlers here hold all
 * branching on match count, retry and error reporting, so a subclass only decides which instances
 * an event correlates to.
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic {

    // Unique logger name
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935" +
            ".mc.BaseEventEntryDynamic_Order_Fulfillment" +
            ":" + entryCount;
    /**
     * One logger is shared by every instance and tied to the runtime message bundle, while
     * LOGGER_NAME adds a ":" plus entryCount suffix and is passed as the source-class argument of
     * each logp call, so trace lines from different instances can be told apart.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935" +
            ".mc.BaseEventEntryDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Handed as the config argument to each MCExceptionHandler call; the branch on processing
     * strategy reads getConfig() instead of this field.
     */
    private Config config = null;

    /**
     * Inbound event delivery method for inbound event Initiate Commercial Feasibility.
     * 
     * @param event The event to be delivered event wrapper instance
     * @param ret the object in which to record the results of the event processing (there will be one result object for each event
     *        that is delivered to this monitoring context definition)
     */
    protected void handleIE_Initiate_Commercial_FeasibilityEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // The isLoggable guard skips building the trace record when FINER is off, which keeps the
        // common path cheap since every handler logs on entry and on each exit branch.
        if ( logger.isLoggable( WsLevel.FINER )) {
            logger.logp( WsLevel.FINER, LOGGER_NAME,
                         "handleIE_Initiate_Commercial_FeasibilityEXIT",
                         "Entry" );
        }
    	
    	// run the correlation method
        Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
        // Catching Throwable rather than Exception means even errors raised inside the subclass
        // query end up recorded in ret as a correlation failure instead of leaving this method.
        try {
            instances = queryIE_Initiate_Commercial_FeasibilityEXIT(event);
        } catch (Throwable t) {
			// Records the failing query method's name and the correlation expression text next to
			// the definition-level execution information taken from ret, so the error report shows
			// which correlation was being evaluated.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Initiate_Commercial_FeasibilityEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Initiate_Commercial_FeasibilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

            if ( logger.isLoggable( WsLevel.FINER )) {
                logger.logp( WsLevel.FINER, LOGGER_NAME,
                             "handleIE_Initiate_Commercial_FeasibilityEXIT",
                             "Exit: error.  we can't continue since we don't know what branch to take." );
            }
            // Without a result collection no branch can be chosen; ret already holds the error
            // from the handler, so the method stops here and no instance result is created.
            return;
        }
        // A null return and an empty collection are treated alike, so a subclass may return either
        // to mean no instance matched.
        if (instances == null || instances.size() == 0) {
        	// retry the NoCorrelationException based on strategy and retry status
        	if (getConfig().getConsumptionConfig().getProcessingStrategy()==ModelVersionProcessingStrategy.SERIAL_ST) {
        		// Under the SERIAL_ST processing strategy a missing match is reported as an error
        		// at once, with no retry, whatever the event's retry state is.
        		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Initiate_Commercial_FeasibilityEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Initiate_Commercial_FeasibilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        	} else if (event.isExceededMaxRetries()) {
        		// have retried the maximum number of times - fail the event processing.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Initiate_Commercial_FeasibilityEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Initiate_Commercial_FeasibilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        		// A separate exception type marks that retries ran out, as opposed to the plain
        		// no-match error used on the serial path, so the handler can report the two cases
        		// differently.
        		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        		
                if ( logger.isLoggable( WsLevel.FINER )) {
                    logger.logp( WsLevel.FINER, LOGGER_NAME,
				               "handleIE_Initiate_Commercial_FeasibilityEXIT",
				               "Exit - no correlation match retry exceeded" );
                }

        	} else {
        		// set this event to be re-tried
        		ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
        		

                // Only the correlation action is set on this path and no instance result is added
                // to ret. For example, with a strategy other than SERIAL_ST and an event whose
                // isExceededMaxRetries() returns false, the first two tests fail and this branch
                // requests RETRY.
                if ( logger.isLoggable( WsLevel.FINER )) {
                    logger.logp( WsLevel.FINER, LOGGER_NAME,
				               "handleIE_Initiate_Commercial_FeasibilityEXIT", "Exit - no correlation match retry" );
                }
        	}
        } else if (instances.size() != 1) {
        	// more than one monitoring context matched: report all their ids as a correlation error
        	List<String> contextIds = new ArrayList<String>(instances.size());
        	// Each matched instance contributes its persistent instance ID as a decimal string;
        	// two matches with IDs 17 and 42 give the list ["17", "42"], presized to the
        	// collection's size.
        	for (BaseDynamic_Order_Fulfillment instance : instances) {
        		contextIds.add(Long.toString(instance.getPersistentInstanceID()));
        	}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Initiate_Commercial_FeasibilityEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Initiate_Commercial_FeasibilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			// The multiple-match exception carries the collected id list, so the reported error
			// names every instance the query returned; the event is delivered to none of them.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
            if ( logger.isLoggable( WsLevel.FINER )) {
                logger.logp( WsLevel.FINER, LOGGER_NAME,
                             "handleIE_Initiate_Commercial_FeasibilityEXIT",
                             "Exit - multiple found - raise exception" );
            }
        } else {
            // Reached only when size() is exactly 1, so the first element from the iterator is the
            // only one.
            BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
            // Only support the case when exactly one monitoring context is returned
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            // The per-instance result is created from the instance's static metadata and added to
            // ret before delivery. That way any failure raised during delivery is written to an
            // object that ret already references.
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
            // deliver the event to the monitoring context
			try {
				// The instance's event method runs first and fills mcInstanceProcessingResult;
				// complete is reached only if it returns normally, so a failed delivery never
				// completes the instance.
				monitoringContext.onIE_Initiate_Commercial_FeasibilityEXIT(event, mcInstanceProcessingResult);
	            monitoringContext.complete(event);
	            if ( logger.isLoggable( WsLevel.FINER )) {
	                logger.logp( WsLevel.FINER, LOGGER_NAME,
	                             "handleIE_Initiate_Commercial_FeasibilityEXIT", "Exit - one found - delivered" );
	            }
			} catch (Throwable t) {
				// Names the event by its display name and identifier plus the instance method that
				// was called, and links to mcInstanceExecutionInformation so the error is tied to
				// the specific instance.
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Initiate Commercial FeasibilityEXIT", "Initiate_Commercial_FeasibilityEXIT", "onIE_Initiate_Commercial_FeasibilityEXIT");
				// Delivery errors are attached to the per-instance result, while correlation
				// errors elsewhere in this class go to ret directly.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
        }
    }

    /**
     * Subclasses must implement this method to execute the query
     */
    protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Initiate_Commercial_FeasibilityEXIT(EventWrapper event) throws Exception;

    /**
     * Inbound event delivery method for inbound event Finalize Customer Negotiation.
     * 
     * @param event The event to be delivered event wrapper instance
     * @param ret the object in which to record the results of the event processing (there will be one result object for each event
     *        that is delivered to this monitoring context definition)
     */
    protected void handleIE_Finalize_Customer_NegotiationENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // Follows the same flow as the other handlers, except that a missing match is never
        // retried.
        if ( logger.isLoggable( WsLevel.FINER )) {
            logger.logp( WsLevel.FINER, LOGGER_NAME,
                         "handleIE_Finalize_Customer_NegotiationENTRY",
                         "Entry" );
        }
    	
    	// run the correlation method
        Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
        try {
            // The subclass query for this event is expected to return the instances whose ID
            // matches the ECSParentID in the event header, according to the expression text
            // recorded on failure.
            instances = queryIE_Finalize_Customer_NegotiationENTRY(event);
        } catch (Throwable t) {
			// The expression text names this event's own path, so an error report tells apart
			// which of the three queries failed.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Finalize_Customer_NegotiationENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Finalize_Customer_NegotiationENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

            if ( logger.isLoggable( WsLevel.FINER )) {
                logger.logp( WsLevel.FINER, LOGGER_NAME,
                             "handleIE_Finalize_Customer_NegotiationENTRY",
                             "Exit: error.  we can't continue since we don't know what branch to take." );
            }
            return;
        }
        if (instances == null || instances.size() == 0) {
			 // a missing correlation is always an error for this event
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Finalize_Customer_NegotiationENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Finalize_Customer_NegotiationENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			// Unlike the other two handlers, neither the processing strategy nor the event's retry
			// state is consulted here. An event that matches nothing is failed on its first
			// attempt, and no RETRY action is set.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        } else if (instances.size() != 1) {
        	// more than one monitoring context matched: report all their ids as a correlation error
        	List<String> contextIds = new ArrayList<String>(instances.size());
        	// Ids are gathered the same way as in the other handlers, one string per returned
        	// instance, in the collection's iteration order.
        	for (BaseDynamic_Order_Fulfillment instance : instances) {
        		contextIds.add(Long.toString(instance.getPersistentInstanceID()));
        	}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Finalize_Customer_NegotiationENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Finalize_Customer_NegotiationENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			// The error goes into ret at definition level, since no single instance can be chosen
			// to hold it.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
            if ( logger.isLoggable( WsLevel.FINER )) {
                logger.logp( WsLevel.FINER, LOGGER_NAME,
                             "handleIE_Finalize_Customer_NegotiationENTRY",
                             "Exit - multiple found - raise exception" );
            }
        } else {
            // Exactly one instance matched at this point, so taking the first element is enough.
            BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
            // Only support the case when exactly one monitoring context is returned
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Registering the result before delivery keeps ret's list of instance results complete
            // even when the delivery below throws.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
            // deliver the event to the monitoring context
			try {
				// Only the event method matching this handler is called on the instance; complete
				// then runs with the same event if that call succeeds.
				monitoringContext.onIE_Finalize_Customer_NegotiationENTRY(event, mcInstanceProcessingResult);
	            monitoringContext.complete(event);
	            if ( logger.isLoggable( WsLevel.FINER )) {
	                logger.logp( WsLevel.FINER, LOGGER_NAME,
	                             "handleIE_Finalize_Customer_NegotiationENTRY", "Exit - one found - delivered" );
	            }
			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Finalize Customer NegotiationENTRY", "Finalize_Customer_NegotiationENTRY", "onIE_Finalize_Customer_NegotiationENTRY");
				// The Throwable is handled here and not rethrown by this method, so the caller
				// sees the outcome through mcInstanceProcessingResult.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
        }
    }

    /**
     * Subclasses must implement this method to execute the query
     */
    protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Finalize_Customer_NegotiationENTRY(EventWrapper event) throws Exception;

    /**
     * Inbound event delivery method for inbound event Finalize Customer Negotiation.
     * 
     * @param event The event to be delivered event wrapper instance
     * @param ret the object in which to record the results of the event processing (there will be one result object for each event
     *        that is delivered to this monitoring context definition)
     */
    protected void handleIE_Finalize_Customer_NegotiationEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // Mirrors the Initiate Commercial Feasibility exit handler, including the
        // strategy-dependent retry on a missing match.
        if ( logger.isLoggable( WsLevel.FINER )) {
            logger.logp( WsLevel.FINER, LOGGER_NAME,
                         "handleIE_Finalize_Customer_NegotiationEXIT",
                         "Entry" );
        }
    	
    	// run the correlation method
        Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
        try {
            // A Throwable from this query goes to the catch below and ends the method before any
            // count-based branch runs.
            instances = queryIE_Finalize_Customer_NegotiationEXIT(event);
        } catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Finalize_Customer_NegotiationEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Finalize_Customer_NegotiationEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

            if ( logger.isLoggable( WsLevel.FINER )) {
                logger.logp( WsLevel.FINER, LOGGER_NAME,
                             "handleIE_Finalize_Customer_NegotiationEXIT",
                             "Exit: error.  we can't continue since we don't know what branch to take." );
            }
            // Stops here because the query produced no collection to branch on; the failure is
            // already recorded in ret.
            return;
        }
        if (instances == null || instances.size() == 0) {
        	// retry the NoCorrelationException based on strategy and retry status
        	if (getConfig().getConsumptionConfig().getProcessingStrategy()==ModelVersionProcessingStrategy.SERIAL_ST) {
        		// The serial strategy is checked before the retry count, so under SERIAL_ST even
        		// an event that still has retries left fails immediately.
        		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Finalize_Customer_NegotiationEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Finalize_Customer_NegotiationEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        	} else if (event.isExceededMaxRetries()) {
        		// have retried the maximum number of times - fail the event processing.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Finalize_Customer_NegotiationEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Finalize_Customer_NegotiationEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        		// Only reached when the strategy is not SERIAL_ST and the event reports that its
        		// retries are used up.
        		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        		
                if ( logger.isLoggable( WsLevel.FINER )) {
                    logger.logp( WsLevel.FINER, LOGGER_NAME,
				               "handleIE_Finalize_Customer_NegotiationEXIT",
				               "Exit - no correlation match retry exceeded" );
                }

        	} else {
        		// set this event to be re-tried
        		ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
        		

                // Leaving RETRY as the correlation action with no instance result added is all
                // this branch does to ask for the event to be processed again.
                if ( logger.isLoggable( WsLevel.FINER )) {
                    logger.logp( WsLevel.FINER, LOGGER_NAME,
				               "handleIE_Finalize_Customer_NegotiationEXIT", "Exit - no correlation match retry" );
                }
        	}
        } else if (instances.size() != 1) {
        	// more than one monitoring context matched: report all their ids as a correlation error
        	List<String> contextIds = new ArrayList<String>(instances.size());
        	for (BaseDynamic_Order_Fulfillment instance : instances) {
        		contextIds.add(Long.toString(instance.getPersistentInstanceID()));
        	}
			// Rebuilt with this handler's query name and expression text so the multiple-match
			// report points at this correlation.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Finalize_Customer_NegotiationEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Finalize_Customer_NegotiationEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
            if ( logger.isLoggable( WsLevel.FINER )) {
                logger.logp( WsLevel.FINER, LOGGER_NAME,
                             "handleIE_Finalize_Customer_NegotiationEXIT",
                             "Exit - multiple found - raise exception" );
            }
        } else {
            // Exactly one match, so the event goes to this instance alone.
            BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
            // Only support the case when exactly one monitoring context is returned
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
            // deliver the event to the monitoring context
			try {
				// If this call throws, complete below is skipped and the catch records the failure
				// against this instance's result.
				monitoringContext.onIE_Finalize_Customer_NegotiationEXIT(event, mcInstanceProcessingResult);
	            monitoringContext.complete(event);
	            if ( logger.isLoggable( WsLevel.FINER )) {
	                logger.logp( WsLevel.FINER, LOGGER_NAME,
	                             "handleIE_Finalize_Customer_NegotiationEXIT", "Exit - one found - delivered" );
	            }
			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Finalize Customer NegotiationEXIT", "Finalize_Customer_NegotiationEXIT", "onIE_Finalize_Customer_NegotiationEXIT");
				// The error is recorded on the instance result that was already added to ret, so
				// the caller can find it through ret.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
        }
    }

    /**
     * Subclasses must implement this method to execute the query
     */
    protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Finalize_Customer_NegotiationEXIT(EventWrapper event) throws Exception;
}
