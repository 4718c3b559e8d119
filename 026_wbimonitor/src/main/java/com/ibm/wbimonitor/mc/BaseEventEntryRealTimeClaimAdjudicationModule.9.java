/*
 * Routes two kinds of inbound events to instances of BaseRealTimeClaimAdjudicationModule. Each
 * handle method asks a subclass-supplied query which instances correlate with the event, then
 * branches on how many came back. With none, it may create an instance through a subclass factory,
 * deliver the event and complete it. With exactly one, it delivers and completes. With more than
 * one, it reports a MultipleCorrelationMatchesException. Every Throwable along the way, and the
 * multiple-match case, goes to MCExceptionHandler together with the shared
 * IEDefinitionProcessingResult or a per-instance result added to it. The triggerKeys methods set
 * the current event on a given instance and fire one map step with a fresh, empty situation list.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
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

public abstract class BaseEventEntryRealTimeClaimAdjudicationModule extends EventEntryLogic {

	/**
	 * Built once per object when it is constructed, so it takes the value of entryCount at that
	 * moment, after a colon. For example, with a count of 3 the name ends in
	 * ".mc.BaseEventEntryRealTimeClaimAdjudicationModule:3". Every logp call passes it as the
	 * source class, which separates log lines from different objects sharing the one static
	 * logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434".concat(".mc.BaseEventEntryRealTimeClaimAdjudicationModule").concat(":") + entryCount;

	/**
	 * Shared by all objects of this class and bound to the runtimeMessages resource bundle. Each
	 * logp call below is wrapped in an isLoggable(FINER) check, so no log record is built when
	 * FINER tracing is off.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434".concat(".mc.BaseEventEntryRealTimeClaimAdjudicationModule"), "com.ibm.wbimonitor.server.common.runtimeMessages"); //logger for monitoring context
	/**
	 * Handed unchanged to every MCExceptionHandler call in this class. The no-more-create check
	 * reads getConfig() instead of this field.
	 */
	private Config config = null;

	/**
	 * Subclasses return the instances correlated with the event. A null or empty collection both
	 * mean no match, and any Throwable thrown here is caught by the caller and routed to the
	 * correlation error handler.
	 */
	protected abstract Collection<? extends BaseRealTimeClaimAdjudicationModule> queryIE_Display_997_ResponseCREATED(EventWrapper event) throws Exception;
	
	/**
	 * Subclasses build a new instance for an uncorrelated event. Returning null means nothing is
	 * delivered, and the caller falls through to its "none found" exit.
	 */
	protected abstract BaseRealTimeClaimAdjudicationModule createIE_Display_997_ResponseCREATED(EventWrapper event) throws Exception;
	
	/**
	 * Takes the event through correlation, then either creation, a multiple-match report, or
	 * delivery to one instance. Results and errors are recorded in ret rather than returned.
	 * OMRuntimeException is declared, so the exception handler calls may still throw out of here.
	 */
	protected void handleIE_Display_997_ResponseCREATED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_997_ResponseCREATED", "Entry");
	        }

	    Collection<? extends BaseRealTimeClaimAdjudicationModule> instances = null;

	    //try to do the query to figure out which monitoring context instances would
	    //need to know about this event.  we pass in the event so that startWithIE
	    //queries have access to the event if that is useful.
	    try{
	    	// The query must finish before any branch can be chosen; a failure here ends the whole
	    	// method.
	    	instances = queryIE_Display_997_ResponseCREATED(event);
	    }catch (Throwable t){
	    	// Passes the query method name and the correlation expression text to the handler. The
	    	// target state stays null because no instance has been chosen yet.
	    	CorrelationExecutionInformation executionInformation =
	    		new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
	    				"queryIE_Display_997_ResponseCREATED",
	    				null, //no one state we're moving to here - not known until we find a monitoring instance
						"WBISESSION_ID = Display_997_ResponseCREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
						null, null);

	    	// The handler receives ret, so it can mark the whole event result, for example as
	    	// force rollback; the return that follows skips every branch.
	    	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	    	
	    	if(logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_997_ResponseCREATED", "Exit: error.  we can't continue since we don't know what branch to take.");
	    	}
	    	return;
	    }

	    // A null result and an empty collection are treated the same: no correlated instance.
	    if (instances == null || instances.size() == 0) {

			// When the capability configuration says no more instances may be created, the event
			// is dropped here and only the "none found" exit is logged.
			if(!getConfig().getCapabilityConfig().isNoMoreCreate()) {

				//create new monitoring context instances.  depending on the runtime
				//this may or may not actually do anything.
				BaseRealTimeClaimAdjudicationModule monitoringContext = null;

				try {
					// If this throws, monitoringContext stays null. The error is reported under
					// the query method name and the same correlation expression.
					monitoringContext = createIE_Display_997_ResponseCREATED(event);
				}catch (Throwable t){
					
					CorrelationExecutionInformation executionInformation = 
						new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
								"queryIE_Display_997_ResponseCREATED",
								null, //no one state we're moving to here - not known until we find a monitoring instance
								"WBISESSION_ID = Display_997_ResponseCREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
								null, null);
					
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}

				// Checked even when creation succeeded, because ret may have been flagged before
				// this point. Returning here skips delivery to a new instance in a transaction
				// that is being rolled back.
				if (ret.isForceRollback()) {
					if(logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_997_ResponseCREATED", "Exit: flagged as force rollback");
			        }
					return;
				}

				// Null when the factory returned nothing or threw without forcing a rollback; in
				// both cases no per-instance result is added.
				if (monitoringContext != null) {
					// Set before metadata is read and the event delivered, so the new instance
					// works against this event. The single-match branch does not set it here.
					monitoringContext.setCurrentEvent(event);

					MCInstanceExecutionInformation mcInstanceExecutionInformation =
						new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
								monitoringContext.getStaticMCInstanceMetadata());

					MCInstanceProcessingResult mcInstanceProcessingResult =
						new MCInstanceProcessingResult(mcInstanceExecutionInformation);

					// Added to ret before delivery, so errors the handler later records in this
					// result still appear in ret.
					ret.addMCInstanceResult(mcInstanceProcessingResult);

					try{
						//onCreate and then complete.
						monitoringContext.onIE_Display_997_ResponseCREATED(event, mcInstanceProcessingResult);
						// complete is reached only when the event handler returns normally; a
						// Throwable from either call goes to the catch below.
						monitoringContext.complete(event);

						// Read after complete, so if onIE or complete throws, the execution
						// information keeps no instance ID.
						mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());

						if(logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_997_ResponseCREATED", "Exit - none found - create-delivered");
				        }

					}catch (Throwable t){

						IEExecutionInformation executionInformation =
							new IEExecutionInformation(mcInstanceExecutionInformation,
									"Display 997 ResponseCREATED",
									"Display_997_ResponseCREATED",
									"onIE_Display_997_ResponseCREATED");

						// Receives the per-instance result rather than ret, so the failure is
						// attributed to this one instance.
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
					}
				}
			}

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_997_ResponseCREATED", "Exit - none found");
	        }

		}else if(instances.size() != 1) {

			// generate a multiple-found exception
	    	List<String> contextIds = new ArrayList<String>(instances.size());

			// Collects every matched persistent ID as a string. For example, matches with IDs 17
			// and 42 give ["17", "42"] for the exception message.
			for (BaseRealTimeClaimAdjudicationModule instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}

			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						"queryIE_Display_997_ResponseCREATED",
						null, //no one state we're moving to here - not known until we find a monitoring instance
						"WBISESSION_ID = Display_997_ResponseCREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
						null, null);

			// Built but not thrown: it goes through the same handler as a caught correlation
			// Throwable, and no instance receives the event.
			MultipleCorrelationMatchesException multipleMatch =
				new MultipleCorrelationMatchesException(contextIds);

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					multipleMatch, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_997_ResponseCREATED", "Exit - multiple found - raise exception");
	        }

		}else{
			
			// Exactly one match, so the first element from the iterator is the only one.
			BaseRealTimeClaimAdjudicationModule monitoringContext = instances.iterator().next();

			//extract the context metadata (which state we were in before and
			//which state we'll move to) and the ID of the monitoring
			//context we extracted.
			MCInstanceExecutionInformation mcInstanceExecutionInformation =
				new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						monitoringContext.getStaticMCInstanceMetadata());

			
			MCInstanceProcessingResult mcInstanceProcessingResult =
				new MCInstanceProcessingResult(mcInstanceExecutionInformation);

			// As in the creation branch, the result joins ret before delivery so that failures
			// recorded in it are visible there.
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try{
				monitoringContext.onIE_Display_997_ResponseCREATED(event, mcInstanceProcessingResult);
				// Runs only after the event handler succeeds, and here no instance ID is copied
				// into the execution information afterwards.
				monitoringContext.complete(event);

				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_997_ResponseCREATED", "Exit - one found - delivered");
		        }

			}catch (Throwable t){

				IEExecutionInformation executionInformation =
					new IEExecutionInformation(mcInstanceExecutionInformation,
							"Display 997 ResponseCREATED",
							"Display_997_ResponseCREATED",
							"onIE_Display_997_ResponseCREATED");

				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}

	};
	
	/**
	 * Re-evaluates key mappings for an instance supplied by the caller: the event is attached
	 * first, then fireMapMap_59 runs. Unlike the handle methods, this catches nothing, so any
	 * exception propagates to the caller.
	 */
	protected void triggerKeysIE_Display_997_ResponseCREATED(BaseRealTimeClaimAdjudicationModule monitoringContext, EventWrapper event) throws OMRuntimeException{
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Display_997_ResponseCREATED(EventWrapper event)", "Entry");
        }

		// A new empty list on every call. It is discarded when the method returns, and this method
		// never reads what fireMapMap_59 adds to it.
		List<SituationReference> situationList = new ArrayList<SituationReference>();

		// The event must be attached before the map fires so that the map reads the event being
		// processed.
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_59(situationList);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Display_997_ResponseCREATED(EventWrapper event)", "Exit");
        }
	}
	
	/**
	 * Correlation query for the second event kind, with the same null-or-empty and Throwable
	 * handling as the first.
	 */
	protected abstract Collection<? extends BaseRealTimeClaimAdjudicationModule> queryIE_Display_997_ResponseWI_CREATED(EventWrapper event) throws Exception;
	
	/**
	 * Factory for the second event kind; a null return again means no delivery.
	 */
	protected abstract BaseRealTimeClaimAdjudicationModule createIE_Display_997_ResponseWI_CREATED(EventWrapper event) throws Exception;

	/**
	 * Same flow as handleIE_Display_997_ResponseCREATED, but it calls the WI_CREATED query,
	 * factory and onIE method and reports the WI_CREATED correlation expression.
	 */
	protected void handleIE_Display_997_ResponseWI_CREATED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_997_ResponseWI_CREATED", "Entry");
	        }

	    Collection<? extends BaseRealTimeClaimAdjudicationModule> instances = null;

	    //try to do the query to figure out which monitoring context instances would
	    //need to know about this event.  we pass in the event so that startWithIE
	    //queries have access to the event if that is useful.
	    try{
	    	// A failure here also ends the method, with the error recorded in ret.
	    	instances = queryIE_Display_997_ResponseWI_CREATED(event);
	    }catch (Throwable t){
	    	CorrelationExecutionInformation executionInformation =
	    		new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
	    				"queryIE_Display_997_ResponseWI_CREATED",
	    				null, //no one state we're moving to here - not known until we find a monitoring instance
						"WBISESSION_ID = Display_997_ResponseWI_CREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
						null, null);

	    	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	    	
	    	if(logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_997_ResponseWI_CREATED", "Exit: error.  we can't continue since we don't know what branch to take.");
	    	}
	    	return;
	    }

	    // Null and empty are treated alike here too.
	    if (instances == null || instances.size() == 0) {

			if(!getConfig().getCapabilityConfig().isNoMoreCreate()) {

				//create new monitoring context instances.  depending on the runtime
				//this may or may not actually do anything.
				BaseRealTimeClaimAdjudicationModule monitoringContext = null;

				try {
					// A Throwable leaves monitoringContext null and is reported under the query
					// method name.
					monitoringContext = createIE_Display_997_ResponseWI_CREATED(event);
				}catch (Throwable t){
					
					CorrelationExecutionInformation executionInformation = 
						new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
								"queryIE_Display_997_ResponseWI_CREATED",
								null, //no one state we're moving to here - not known until we find a monitoring instance
								"WBISESSION_ID = Display_997_ResponseWI_CREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
								null, null);
					
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}

				// The same force-rollback check guards delivery to a newly created instance.
				if (ret.isForceRollback()) {
					if(logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_997_ResponseWI_CREATED", "Exit: flagged as force rollback");
			        }
					return;
				}

				if (monitoringContext != null) {
					monitoringContext.setCurrentEvent(event);

					MCInstanceExecutionInformation mcInstanceExecutionInformation =
						new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
								monitoringContext.getStaticMCInstanceMetadata());

					MCInstanceProcessingResult mcInstanceProcessingResult =
						new MCInstanceProcessingResult(mcInstanceExecutionInformation);

					ret.addMCInstanceResult(mcInstanceProcessingResult);

					try{
						//onCreate and then complete.
						monitoringContext.onIE_Display_997_ResponseWI_CREATED(event, mcInstanceProcessingResult);
						monitoringContext.complete(event);

						// Set only after onIE and complete both return normally.
						mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());

						if(logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_997_ResponseWI_CREATED", "Exit - none found - create-delivered");
				        }

					}catch (Throwable t){

						IEExecutionInformation executionInformation =
							new IEExecutionInformation(mcInstanceExecutionInformation,
									"Display 997 ResponseWI_CREATED",
									"Display_997_ResponseWI_CREATED",
									"onIE_Display_997_ResponseWI_CREATED");

						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
					}
				}
			}

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_997_ResponseWI_CREATED", "Exit - none found");
	        }

		}else if(instances.size() != 1) {

			// generate a multiple-found exception
	    	List<String> contextIds = new ArrayList<String>(instances.size());

			// Persistent IDs are gathered in iteration order, one string per match.
			for (BaseRealTimeClaimAdjudicationModule instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}

			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						"queryIE_Display_997_ResponseWI_CREATED",
						null, //no one state we're moving to here - not known until we find a monitoring instance
						"WBISESSION_ID = Display_997_ResponseWI_CREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
						null, null);

			MultipleCorrelationMatchesException multipleMatch =
				new MultipleCorrelationMatchesException(contextIds);

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
					multipleMatch, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_997_ResponseWI_CREATED", "Exit - multiple found - raise exception");
	        }

		}else{
			
			// The single matched instance receives the event.
			BaseRealTimeClaimAdjudicationModule monitoringContext = instances.iterator().next();

			//extract the context metadata (which state we were in before and
			//which state we'll move to) and the ID of the monitoring
			//context we extracted.
			MCInstanceExecutionInformation mcInstanceExecutionInformation =
				new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						monitoringContext.getStaticMCInstanceMetadata());

			
			MCInstanceProcessingResult mcInstanceProcessingResult =
				new MCInstanceProcessingResult(mcInstanceExecutionInformation);

			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try{
				// Delivery first, then complete; a failure in either is attributed to this
				// instance's result.
				monitoringContext.onIE_Display_997_ResponseWI_CREATED(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);

				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_997_ResponseWI_CREATED", "Exit - one found - delivered");
		        }

			}catch (Throwable t){

				IEExecutionInformation executionInformation =
					new IEExecutionInformation(mcInstanceExecutionInformation,
							"Display 997 ResponseWI_CREATED",
							"Display_997_ResponseWI_CREATED",
							"onIE_Display_997_ResponseWI_CREATED");

				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}

	};
	
	/**
	 * Mirrors triggerKeysIE_Display_997_ResponseCREATED, but fires fireMapMap_61 instead.
	 */
	protected void triggerKeysIE_Display_997_ResponseWI_CREATED(
			BaseRealTimeClaimAdjudicationModule monitoringContext, EventWrapper event) throws OMRuntimeException{
	
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Display_997_ResponseWI_CREATED(EventWrapper event)", "Entry");
        }

		List<SituationReference> situationList = new ArrayList<SituationReference>();

		monitoringContext.setCurrentEvent(event);
		// Receives a fresh, empty list that is discarded after the call, and nothing from it is
		// read here.
		monitoringContext.fireMapMap_61(situationList);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Display_997_ResponseWI_CREATED(EventWrapper event)", "Exit");
        }
	}
}
