/*
 * Routes three kinds of inbound event to monitoring contexts of type
 * BaseVariable_Annuity_New_Business. Each handler asks a subclass query for the contexts
 * correlated with the event and branches on how many come back: exactly one gets the event through
 * its on-handler and then complete(event), several are reported as
 * MultipleCorrelationMatchesException, and a failing query is reported and ends the handling. Only
 * the Process_ApplicationENTRY handler creates a context when nothing matches. The other two
 * report a missing match or set a RETRY correlation action, depending on the processing strategy
 * and the event's retry state. Errors and per-context results all collect in the
 * IEDefinitionProcessingResult the caller passes in.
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

/**
 * Subclasses supply the correlation queries and the creation step; this base fixes the branching
 * on match count, how results are recorded in the IEDefinitionProcessingResult, and how every
 * Throwable is handed to MCExceptionHandler instead of propagating.
 */
public abstract class BaseEventEntryVariable_Annuity_New_Business extends EventEntryLogic {


	/**
	 * Used as the source-class argument of every logp call here. It ends with ':' and the
	 * inherited entryCount, captured once when this instance field is initialised after the
	 * superclass constructor, so later changes to entryCount leave it unchanged.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.BaseEventEntryVariable_Annuity_New_Business:"+entryCount;

	/**
	 * Shared by all instances. The resource bundle name lets the logger resolve message keys,
	 * while the FINER traces in this class pass literal text.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.BaseEventEntryVariable_Annuity_New_Business","com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Nothing in this class assigns it, so it stays null here. This field is what every
	 * MCExceptionHandler call receives, while the create and processing-strategy decisions read
	 * getConfig() instead.
	 */
	private Config config = null;


	/*
	 *
	 * 	These event handlers are invoked by event entry logic that is interested in event: Process_ApplicationENTRY
	 *
	 */
	protected void handleIE_Process_ApplicationENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException  {

		// The isLoggable guard skips the logp call entirely when FINER tracing is off, which
		// matters on this per-event path.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ApplicationENTRY", "Entry");
		}	

		// Stays null if the query throws; that path returns before the value is read.
		Collection<? extends BaseVariable_Annuity_New_Business> instances = null;



		// Throwable rather than Exception is caught, so even Errors from a subclass query are
		// reported through the correlation handler instead of leaving this method.
		try {

			instances = queryIE_Process_ApplicationENTRY(event);

		} catch (Throwable t) {

			// The description text pairs the context key with the event path it is matched
			// against; the same string is rebuilt for every correlation error this handler
			// reports.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Process_ApplicationENTRY",
					null,
					(new StringBuilder()).
					append("Variable_Annuity_New_Business_Instance_ID = Process_ApplicationENTRY").
					append("/BaseData/wbi:eventHeaderData/wbi:ECSParentID").
					toString(),
					null,
					null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ApplicationENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
			}	

			// Returning here adds no MCInstanceProcessingResult to ret, so the correlation error
			// is the only outcome recorded for this event.
			return; //we can't continue since we don't know what branch to take.

		}

		// A null collection is treated exactly like an empty one, so a subclass query may return
		// either to mean no match.
		if ((instances == null) || (instances.size()==0)) {
		
		
		/*    CREATE-DELIVERED case    */
    		
        if(!getConfig().getCapabilityConfig().isNoMoreCreate()) {
    
            // Reached only when the capability config does not report isNoMoreCreate. Otherwise
            // the event falls through to the 'none found' exit with no context and no error
            // recorded.
            BaseVariable_Annuity_New_Business monitoringContext = null;

            try {
                // If creation throws, the failure is reported and monitoringContext stays null, so
                // the delivery block below is skipped.
                monitoringContext = createIE_Process_ApplicationENTRY(event);

            } catch (Throwable t) {

                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Process_ApplicationENTRY",
                        null,
                        (new StringBuilder()).
                        append("Variable_Annuity_New_Business_Instance_ID = Process_ApplicationENTRY").
                        append("/BaseData/wbi:eventHeaderData/wbi:ECSParentID").
                        toString(),
                        null,
                        null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret,
                        getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            // stop here if processing has been flagged for rollback
            if(ret.isForceRollback()) {
                // Checked on ret after the create attempt and before any delivery, so a rollback
                // flag present by this point stops the event from reaching a new context.
                if(logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ApplicationENTRY", "Exit: flagged as force rollback");
                }           
                
                return;
            }

            // A null context, whether returned by the subclass or left by a failed create, skips
            // delivery and continues to the 'none found' exit.
            if(monitoringContext != null) {

                // Delivery
                
                monitoringContext.setCurrentEvent(event);
                
                // The result is built and added to ret before delivery, so a failure inside the
                // on-handler is still recorded against this context's entry.
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
                        mcInstanceExecutionInformation);

                //add this result to the event executive results;
                ret.addMCInstanceResult(mcInstanceProcessingResult);

                //try to deliver the event to that object instance,
                try {

                    // complete(event) runs only if the on-handler returns normally; a Throwable
                    // from either call goes to the inbound-event handler instead of the
                    // correlation handler.
                    monitoringContext.onIE_Process_ApplicationENTRY(event, mcInstanceProcessingResult);
                    
                    //complete the monitoring context
                    monitoringContext.complete(event);

                    // Read only after onIE_Process_ApplicationENTRY and complete have both
                    // returned; if either throws, this path sets no MCI ID on the execution info.
                    mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                    
                    if(logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ApplicationENTRY", "Exit - none found - create-delivered");
                    }   

                } catch (Throwable t) {

                    // Carries the event's display name, its identifier and the handler method
                    // name, so the exception handler can tell which delivery failed.
                    IEExecutionInformation executionInformation = new IEExecutionInformation(
                            mcInstanceExecutionInformation,
                            "Process ApplicationENTRY",
                            "Process_ApplicationENTRY",
                            "onIE_Process_ApplicationENTRY");

                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
                            mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);

                }
            }
        }

		// Reached by every no-match outcome that did not return early: delivered to a new context,
		// delivery failed, creation disabled, or a null context from create.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ApplicationENTRY", "Exit - none found");
		}		

		return; 

		}

		// Empty and null cases returned above, so reaching here with size other than one means two
		// or more contexts matched.
		if (instances.size() != 1) {


			// For example, matches with persistent IDs 7 and 12 give the list ["7", "12"], which
			// is carried by the MultipleCorrelationMatchesException; the event is delivered to
			// neither context.
			List<String> contextIds = new ArrayList<String>(instances.size());                
			for (BaseVariable_Annuity_New_Business instance : instances) {
                    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                }

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Process_ApplicationENTRY",
					null,
					(new StringBuilder()).
					append("Variable_Annuity_New_Business_Instance_ID = Process_ApplicationENTRY").
					append("/BaseData/wbi:eventHeaderData/wbi:ECSParentID").
					toString(),
					null,
					null);
			// The exception is constructed rather than thrown, so it reaches the shared handler
			// the same way a query failure does.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ApplicationENTRY", "Exit - multiple found - raise exception");
			}		


			return;
		}

		/*    ONE FOUND CASE    */

		BaseVariable_Annuity_New_Business monitoringContext = instances.iterator().next();


		// Exactly one match, so the iterator's first element is the only context. Its result is
		// registered on ret before delivery, as in the create branch.
		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
				ret.getIeDefinitionExecutionInformation(),
				monitoringContext.getStaticMCInstanceMetadata()
				);
		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);

		//add this result to the event executive results;
		ret.addMCInstanceResult(mcInstanceProcessingResult);

		//try to deliver the event to that object instance,
		try {

			// Unlike the create branch, no MCI ID is set on the execution info after this
			// delivery.
			monitoringContext.onIE_Process_ApplicationENTRY(event,mcInstanceProcessingResult);


			//complete the monitoring context
			monitoringContext.complete(event);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ApplicationENTRY", "Exit - one found - delivered");
		}	


		} catch (Throwable t) {

			IEExecutionInformation executionInformation = new IEExecutionInformation(
					mcInstanceExecutionInformation,
					"Process ApplicationENTRY",
					"Process_ApplicationENTRY",
					"onIE_Process_ApplicationENTRY"
					);

			// Failures from the on-handler or from complete are attributed to this context's
			// MCInstanceProcessingResult rather than to ret directly.
			MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);

		}

		return;



	}


	/**
	 * Implements a query by the base event entry logic
	 * @param event The event for which a context is to be found
	 * @return A collection of 0 or more concrete implementations of monitoring contexts
	 */
	protected abstract Collection<? extends BaseVariable_Annuity_New_Business> queryIE_Process_ApplicationENTRY(EventWrapper event) throws Exception;


	/**
	 * Subclasses must implement this method so that a new monitoring context is created
	 * @param event The event for which a context is to be created.
	 * @return The new monitoring context
	 */
	protected abstract BaseVariable_Annuity_New_Business createIE_Process_ApplicationENTRY(EventWrapper event) throws Exception;
	 /**
	  * Sets the event as the context's current event and then calls fireMapMap_27 with a fresh
	  * list. That list is local and not returned, so any SituationReference added during the call
	  * is discarded when this method ends.
	  */
	 protected void triggerKeysIE_Process_ApplicationENTRY(BaseVariable_Annuity_New_Business monitoringContext, EventWrapper event) throws OMRuntimeException {


	    	if(logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Process_ApplicationENTRY(EventWrapper event)", "Entry");
	    	}	

	    	List<SituationReference> situationList = new ArrayList<SituationReference>();
	    	// Set before fireMapMap_27 is called, so that call runs with this event as the
	    	// context's current event.
	    	monitoringContext.setCurrentEvent(event);
	    	monitoringContext.fireMapMap_27(situationList);

	    	if(logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Process_ApplicationENTRY(EventWrapper event)", "Exit");
	    	}	

	        
	    }



	/*
	 *
	 * 	These event handlers are invoked by event entry logic that is interested in event: Process_ApplicationEXIT
	 *
	 */
	protected void handleIE_Process_ApplicationEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException  {

		// Same shape as the ENTRY handler except for the no-match branch: this event never creates
		// a context.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ApplicationEXIT", "Entry");
		}	

		Collection<? extends BaseVariable_Annuity_New_Business> instances = null;



		try {

			// A Throwable here is reported with the EXIT correlation description and ends handling
			// without any instance result.
			instances = queryIE_Process_ApplicationEXIT(event);

		} catch (Throwable t) {

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Process_ApplicationEXIT",
					null,
					(new StringBuilder()).
					append("Variable_Annuity_New_Business_Instance_ID = Process_ApplicationEXIT").
					append("/BaseData/wbi:eventHeaderData/wbi:ECSParentID").
					toString(),
					null,
					null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ApplicationEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
			}	

			return; //we can't continue since we don't know what branch to take.

		}

		// Null or empty result: this is the only branch that depends on the consumption config's
		// processing strategy.
		if ((instances == null) || (instances.size()==0)) {
		
		
		/*    NONE FOUND CASE    */

            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST ) {
                
                // Under SERIAL_ST a missing match is reported at once as
                // NoCorrelationMatchException. Because this test comes first, the retry state of
                // the event is never consulted under that strategy.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Process_ApplicationEXIT",
                        null,
                        (new StringBuilder()).
                        append("Variable_Annuity_New_Business_Instance_ID = Process_ApplicationEXIT").
                        append("/BaseData/wbi:eventHeaderData/wbi:ECSParentID").
                        toString(),
                        null,
                        null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            
                // This return skips the FINER exit trace that the other two no-match outcomes
                // write.
                return;

            } else if (event.isExceededMaxRetries()) {
                
            	// Other strategies reach here only after the event reports isExceededMaxRetries,
            	// so a missing match becomes NoCorrelationMatchRetriesExceededException instead of
            	// another RETRY.
            	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
            			ret.getIeDefinitionExecutionInformation(),
            			"queryIE_Process_ApplicationEXIT",
            			null,
            			(new StringBuilder()).
            			append("Variable_Annuity_New_Business_Instance_ID = Process_ApplicationEXIT").
            			append("/BaseData/wbi:eventHeaderData/wbi:ECSParentID").
            			toString(),
            			null,
            			null);
            	MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchRetriesExceededException(),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            	
                if(logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ApplicationEXIT", "Exit - no correlation match retry exceeded");
                }
            } else {

                // No error is reported on this path; the only effect is the RETRY correlation
                // action set on ret, and no instance result is added.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

                if(logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ApplicationEXIT", "Exit - no correlation match retry");
                }   
            }
			// Every no-match outcome returns before the size check below, so that check only sees
			// two or more contexts.
			return; 

		}

		// Multiple matches are reported the same way as in the ENTRY handler, with the EXIT
		// correlation description.
		if (instances.size() != 1) {


			// One persistent ID string per matched context, in the collection's iteration order.
			List<String> contextIds = new ArrayList<String>(instances.size());                
			for (BaseVariable_Annuity_New_Business instance : instances) {
                    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                }

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Process_ApplicationEXIT",
					null,
					(new StringBuilder()).
					append("Variable_Annuity_New_Business_Instance_ID = Process_ApplicationEXIT").
					append("/BaseData/wbi:eventHeaderData/wbi:ECSParentID").
					toString(),
					null,
					null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ApplicationEXIT", "Exit - multiple found - raise exception");
			}		


			return;
		}

		/*    ONE FOUND CASE    */

		BaseVariable_Annuity_New_Business monitoringContext = instances.iterator().next();


		// With a single match the event is delivered to it, and its result is registered on ret
		// before delivery.
		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
				ret.getIeDefinitionExecutionInformation(),
				monitoringContext.getStaticMCInstanceMetadata()
				);
		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);

		//add this result to the event executive results;
		ret.addMCInstanceResult(mcInstanceProcessingResult);

		//try to deliver the event to that object instance,
		try {

			// The on-handler runs first and complete(event) runs only after it returns normally.
			monitoringContext.onIE_Process_ApplicationEXIT(event,mcInstanceProcessingResult);


			//complete the monitoring context
			monitoringContext.complete(event);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ApplicationEXIT", "Exit - one found - delivered");
		}	


		} catch (Throwable t) {

			IEExecutionInformation executionInformation = new IEExecutionInformation(
					mcInstanceExecutionInformation,
					"Process ApplicationEXIT",
					"Process_ApplicationEXIT",
					"onIE_Process_ApplicationEXIT"
					);

			// The execution info names the EXIT event and its on-handler, so a failure is
			// attributed to this delivery.
			MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);

		}

		return;



	}


	/**
	 * Implements a query by the base event entry logic
	 * @param event The event for which a context is to be found
	 * @return A collection of 0 or more concrete implementations of monitoring contexts
	 */
	protected abstract Collection<? extends BaseVariable_Annuity_New_Business> queryIE_Process_ApplicationEXIT(EventWrapper event) throws Exception;


	/*
	 *
	 * 	These event handlers are invoked by event entry logic that is interested in event: Initiate_Customer_SearchWI_CREATED
	 *
	 */
	protected void handleIE_Initiate_Customer_SearchWI_CREATED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException  {

		// Follows the EXIT handler's pattern exactly, including strategy-dependent no-match
		// handling and no context creation.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Initiate_Customer_SearchWI_CREATED", "Entry");
		}	

		Collection<? extends BaseVariable_Annuity_New_Business> instances = null;



		try {

			// A failing query ends handling here, with only the correlation error recorded on ret.
			instances = queryIE_Initiate_Customer_SearchWI_CREATED(event);

		} catch (Throwable t) {

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Initiate_Customer_SearchWI_CREATED",
					null,
					(new StringBuilder()).
					append("Variable_Annuity_New_Business_Instance_ID = Initiate_Customer_SearchWI_CREATED").
					append("/BaseData/wbi:eventHeaderData/wbi:ECSParentID").
					toString(),
					null,
					null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Initiate_Customer_SearchWI_CREATED", "Exit: error.  we can't continue since we don't know what branch to take.");
			}	

			return; //we can't continue since we don't know what branch to take.

		}

		// Null and empty are treated alike; the three no-match outcomes below return before any
		// context is touched.
		if ((instances == null) || (instances.size()==0)) {
		
		
		/*    NONE FOUND CASE    */

            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST ) {
                
                // Under SERIAL_ST the missing match is reported immediately, whatever the event's
                // retry state.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Initiate_Customer_SearchWI_CREATED",
                        null,
                        (new StringBuilder()).
                        append("Variable_Annuity_New_Business_Instance_ID = Initiate_Customer_SearchWI_CREATED").
                        append("/BaseData/wbi:eventHeaderData/wbi:ECSParentID").
                        toString(),
                        null,
                        null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            
                return;

            } else if (event.isExceededMaxRetries()) {
            	// Any other strategy with retries exhausted reports
            	// NoCorrelationMatchRetriesExceededException.
            	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
            			ret.getIeDefinitionExecutionInformation(),
            			"queryIE_Initiate_Customer_SearchWI_CREATED",
            			null,
            			(new StringBuilder()).
            			append("Variable_Annuity_New_Business_Instance_ID = Initiate_Customer_SearchWI_CREATED").
            			append("/BaseData/wbi:eventHeaderData/wbi:ECSParentID").
            			toString(),
            			null,
            			null);
            	MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchRetriesExceededException(),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            	
                if(logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Initiate_Customer_SearchWI_CREATED", "Exit - no correlation match retry exceeded");
                }
            } else {

                // Otherwise only the RETRY correlation action is set on ret, and no error is
                // reported.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

                if(logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Initiate_Customer_SearchWI_CREATED", "Exit - no correlation match retry");
                }   
            }
			return; 

		}

		if (instances.size() != 1) {


			// For example, three matching contexts give three ID strings, and none of them
			// receives the event.
			List<String> contextIds = new ArrayList<String>(instances.size());                
			for (BaseVariable_Annuity_New_Business instance : instances) {
                    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                }

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Initiate_Customer_SearchWI_CREATED",
					null,
					(new StringBuilder()).
					append("Variable_Annuity_New_Business_Instance_ID = Initiate_Customer_SearchWI_CREATED").
					append("/BaseData/wbi:eventHeaderData/wbi:ECSParentID").
					toString(),
					null,
					null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Initiate_Customer_SearchWI_CREATED", "Exit - multiple found - raise exception");
			}		


			return;
		}

		/*    ONE FOUND CASE    */

		BaseVariable_Annuity_New_Business monitoringContext = instances.iterator().next();


		// The single matched context gets an MCInstanceProcessingResult, added to ret before its
		// on-handler runs.
		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
				ret.getIeDefinitionExecutionInformation(),
				monitoringContext.getStaticMCInstanceMetadata()
				);
		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);

		//add this result to the event executive results;
		ret.addMCInstanceResult(mcInstanceProcessingResult);

		//try to deliver the event to that object instance,
		try {

			// complete(event) follows only a normal return from this call; either failing is
			// routed to the inbound-event handler.
			monitoringContext.onIE_Initiate_Customer_SearchWI_CREATED(event,mcInstanceProcessingResult);


			//complete the monitoring context
			monitoringContext.complete(event);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Initiate_Customer_SearchWI_CREATED", "Exit - one found - delivered");
		}	


		} catch (Throwable t) {

			IEExecutionInformation executionInformation = new IEExecutionInformation(
					mcInstanceExecutionInformation,
					"Initiate Customer SearchWI_CREATED",
					"Initiate_Customer_SearchWI_CREATED",
					"onIE_Initiate_Customer_SearchWI_CREATED"
					);

			// The failure is recorded on this context's result, so ret keeps the entry added
			// before delivery along with the error details.
			MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);

		}

		return;



	}


	/**
	 * Implements a query by the base event entry logic
	 * @param event The event for which a context is to be found
	 * @return A collection of 0 or more concrete implementations of monitoring contexts
	 */
	protected abstract Collection<? extends BaseVariable_Annuity_New_Business> queryIE_Initiate_Customer_SearchWI_CREATED(EventWrapper event) throws Exception;


}
