/*
 * Routes two kinds of inbound events, Display_835_ResponseCREATED and
 * Display_835_ResponseWI_CREATED, to BaseRealTimeClaimAdjudicationModule monitoring contexts. Each
 * handle method first calls a query method that a subclass supplies to find the correlated
 * contexts. If exactly one context matches, the event goes to it; if several match, that is
 * reported as an error; if none match and the capability config allows creation, the subclass's
 * create method builds a new context, which then receives the event. Each outcome is recorded in
 * the caller's IEDefinitionProcessingResult, and every Throwable caught along the way is passed to
 * MCExceptionHandler. The triggerKeys methods set the current event on a given context and fire
 * one map rule.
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
	 * Per-instance logger source name: the shared prefix plus the value of entryCount read while
	 * the object is constructed, so log lines from different entries can be told apart in every
	 * logp call below.
	 */
	private String LOGGER_NAME =  "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseEventEntryRealTimeClaimAdjudicationModule:" + entryCount;

	/**
	 * One static logger shared by all instances; its second argument names the resource bundle
	 * used for localized runtime messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseEventEntryRealTimeClaimAdjudicationModule",
																	"com.ibm.wbimonitor.server.common.runtimeMessages");
	private Config config = null;
		
											 
	/**
	 * Subclass hook that returns the contexts correlated with the event. Null or an empty
	 * collection means no match, more than one element is treated as a correlation error, and
	 * anything it throws is caught as a Throwable by the handle method.
	 */
	protected abstract Collection<? extends BaseRealTimeClaimAdjudicationModule> queryIE_Display_835_ResponseCREATED(EventWrapper event)
																	throws Exception;
	
	/**
	 * Subclass hook that builds a new context for an uncorrelated event; a null return means no
	 * context receives the event.
	 */
	protected abstract BaseRealTimeClaimAdjudicationModule createIE_Display_835_ResponseCREATED(EventWrapper event)
																	throws Exception;
	
	/**
	 * Query, then deliver, report a multiple match, or create and deliver; at most one context
	 * receives the event per call.
	 */
	protected void handleIE_Display_835_ResponseCREATED(EventWrapper event, IEDefinitionProcessingResult ret)
														throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_835_ResponseCREATED", "Entry");
		
		BaseRealTimeClaimAdjudicationModule monitoringContext;
		IEExecutionInformation executionInformation;
		MCInstanceExecutionInformation mcInstanceExecutionInformation;
		MCInstanceProcessingResult mcInstanceProcessingResult;
		// Filled only when more than one context matched, to name them in the exception.
		List<String> contextIds; // branch only
		
		// Query for the monitoring context
		Collection<? extends BaseRealTimeClaimAdjudicationModule> instances = null;
		// A failed query stops the method before the create branch, because without a query result
		// the code cannot tell whether delivering or creating is correct.
		try {
			instances = queryIE_Display_835_ResponseCREATED(event);
		} catch (Throwable t) {
			// Error querying - handle it.
			CorrelationExecutionInformation executionInformation1 = new CorrelationExecutionInformation(
																					ret.getIeDefinitionExecutionInformation(),
																					"queryIE_Display_835_ResponseCREATED", 
																					null, // Correlation fixed value  
																					"WBISESSION_ID = Display_835_ResponseCREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
																					null, // Correlation XPath 
																					null); // Correlation XSLT 
			
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation1, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
			// Since we don't know what we should do here (deliver or create), we are aborting processing of this event. log it.
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_835_ResponseCREATED", "Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}
		
		// INVARIANT: after here we have successfully queried and may know or not know if we have instances
		
		// Do we have an instance?
		if (instances != null && instances.size() != 0) {
			
			// Several matches deliver the event to none of them. For example, two instances with
			// persistent IDs 7 and 9 give contextIds ["7", "9"], which are wrapped in a
			// MultipleCorrelationMatchesException and reported with the same correlation
			// description as a query failure.
			if (instances.size() != 1) { 
				// error - we matched more than one monitoring context - handle it
				contextIds = new ArrayList<String>(instances.size());
				for (BaseRealTimeClaimAdjudicationModule instance:instances) contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				CorrelationExecutionInformation executionInformation1 = new CorrelationExecutionInformation(
																						ret.getIeDefinitionExecutionInformation(),
																						"queryIE_Display_835_ResponseCREATED", 
																						null, // Correlation fixed value  
																						"WBISESSION_ID = Display_835_ResponseCREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
																						null, // Correlation XPath 
																						null); // Correlation XSLT 
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds),
														executionInformation1, ret, getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_835_ResponseCREATED", "Exit - multiple found - raise exception" );
				return; // finished with error condition
			}
			
			// Exactly one match at this point, so the first element is the only one.
			monitoringContext = instances.iterator().next();			
			mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// The per-instance result is registered with ret before delivery, so a failure during
			// delivery is still recorded against this instance by the exception handler.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			
			try {
				// The event is processed first and complete is called only afterwards; if
				// processing throws, complete is skipped.
				monitoringContext.onIE_Display_835_ResponseCREATED(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_835_ResponseCREATED", "Exit - one found - delivered");
			} catch (Throwable t) {
				// Names the inbound event (display name, id, handler method) so that delivery
				// errors can be reported against this context.
				executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Display 835 ResponseCREATED", "Display_835_ResponseCREATED", "onIE_Display_835_ResponseCREATED");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
				return;
			}
			return; // One found and delivered - handled.
		}
		
		// INVARIANT: after here no monitoring context has yet been found and delivered - may create.
		
		if (!getConfig().getCapabilityConfig().isNoMoreCreate()) { // create allowed? 
			
			// Reached only when no instance matched and creation is not disabled by the capability
			// config; otherwise control falls through to the final exit log.
			monitoringContext = null;
			
			try {
				monitoringContext = createIE_Display_835_ResponseCREATED(event);
			} catch (Throwable t) {
				// A create failure is reported under the query's name and correlation text, the
				// same as a failed query; monitoringContext then stays null.
				CorrelationExecutionInformation executionInformation1 = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Display_835_ResponseCREATED", 
						null, // Correlation fixed value  
						"WBISESSION_ID = Display_835_ResponseCREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
						null, // Correlation XPath 
						null); // Correlation XSLT 

				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation1, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			// Checked whether or not create threw, because the exception handler may have set
			// force rollback on ret; in that case nothing is delivered to the new context.
			if (ret.isForceRollback()) {
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_835_ResponseCREATED", "Exit: flagged as force rollback" );
				return; // If flagged as rollback, then abort.
			}
			
			// After do create - one should now exist...
			
			if (monitoringContext != null) {
				
				// Only the newly created context gets the current event set here; the
				// existing-context path does not call setCurrentEvent in this method.
				monitoringContext.setCurrentEvent(event);
				mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
				mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				ret.addMCInstanceResult(mcInstanceProcessingResult);
			
			
				try {
					monitoringContext.onIE_Display_835_ResponseCREATED(event, mcInstanceProcessingResult);
					monitoringContext.complete(event);
					// The persistent ID is recorded only after processing and complete both
					// succeed; if either throws, the execution information keeps no ID.
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_835_ResponseCREATED", "Exit - none found - create-delivered");
				} catch (Throwable t) {
					executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Display 835 ResponseCREATED", "Display_835_ResponseCREATED", "onIE_Display_835_ResponseCREATED");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
				}
			}
		}
		
		// Logged whenever the method gets this far: creation disabled, create returned null, or
		// the create-and-deliver path finished with or without an error.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_835_ResponseCREATED", "Exit - none found" );
	}
	 
	/**
	 * Sets the event on the given context before firing its map rule, so the rule can read the
	 * event; the caller must supply a non-null context.
	 */
	protected void triggerKeysIE_Display_835_ResponseCREATED(BaseRealTimeClaimAdjudicationModule monitoringContext,
																EventWrapper event)
														throws OMRuntimeException {
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Display_835_ResponseCREATED(EventWrapper event)", "Entry");
		
		// A fresh empty list is passed on each call and is not read again in this method.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		monitoringContext.setCurrentEvent(event);
		
		
		// Fire all trigger rules.
		monitoringContext.fireMapMap_55(situationList);
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Display_835_ResponseCREATED(EventWrapper event)", "Exit" );
	}

	/**
	 * Same contract as the CREATED query hook, but for Display_835_ResponseWI_CREATED events.
	 */
	protected abstract Collection<? extends BaseRealTimeClaimAdjudicationModule> queryIE_Display_835_ResponseWI_CREATED(EventWrapper event)
																		throws Exception;

	/**
	 * Same contract as the CREATED create hook, including that a null return means no delivery.
	 */
	protected abstract BaseRealTimeClaimAdjudicationModule createIE_Display_835_ResponseWI_CREATED(EventWrapper event)
																		throws Exception;

	/**
	 * Follows the same query, deliver, multiple-match and create sequence as the CREATED handler,
	 * with the WI_CREATED hook names and correlation expression.
	 */
	protected void handleIE_Display_835_ResponseWI_CREATED(EventWrapper event, IEDefinitionProcessingResult ret)
														throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_835_ResponseWI_CREATED", "Entry");
		
		BaseRealTimeClaimAdjudicationModule monitoringContext;
		IEExecutionInformation executionInformation;
		MCInstanceExecutionInformation mcInstanceExecutionInformation;
		MCInstanceProcessingResult mcInstanceProcessingResult;
		List<String> contextIds; // branch only
		
		// Query for the monitoring context
		Collection<? extends BaseRealTimeClaimAdjudicationModule> instances = null;
		// A failed query ends processing of this event here, with no create attempt.
		try {
			instances = queryIE_Display_835_ResponseWI_CREATED(event);
		} catch (Throwable t) {
			// Error querying - handle it.
			CorrelationExecutionInformation executionInformation1 = new CorrelationExecutionInformation(
																					ret.getIeDefinitionExecutionInformation(),
																					"queryIE_Display_835_ResponseWI_CREATED", 
																					null, // Correlation fixed value  
																					"WBISESSION_ID = Display_835_ResponseWI_CREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
																					null, // Correlation XPath 
																					null); // Correlation XSLT 
			
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation1, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
			// Since we don't know what we should do here (deliver or create), we are aborting processing of this event. log it.
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_835_ResponseWI_CREATED", "Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}
		
		// INVARIANT: after here we have successfully queried and may know or not know if we have instances
		
		// Do we have an instance?
		if (instances != null && instances.size() != 0) {
			
			// More than one match is reported through MultipleCorrelationMatchesException, listing
			// every matched persistent ID, and no context receives the event.
			if (instances.size() != 1) { 
				// error - we matched more than one monitoring context - handle it
				contextIds = new ArrayList<String>(instances.size());
				for (BaseRealTimeClaimAdjudicationModule instance:instances) contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				CorrelationExecutionInformation executionInformation1 = new CorrelationExecutionInformation(
																						ret.getIeDefinitionExecutionInformation(),
																						"queryIE_Display_835_ResponseWI_CREATED", 
																						null, // Correlation fixed value  
																						"WBISESSION_ID = Display_835_ResponseWI_CREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
																						null, // Correlation XPath 
																						null); // Correlation XSLT 
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds),
														executionInformation1, ret, getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_835_ResponseWI_CREATED", "Exit - multiple found - raise exception" );
				return; // finished with error condition
			}
			
			monitoringContext = instances.iterator().next();			
			mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// Registered before delivery so that the exception handler can attach a failure to
			// this instance's result.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			
			try {
				// Processing runs before complete; a Throwable from either goes to the
				// inbound-event handler, and the method then returns.
				monitoringContext.onIE_Display_835_ResponseWI_CREATED(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_835_ResponseWI_CREATED", "Exit - one found - delivered");
			} catch (Throwable t) {
				executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Display 835 ResponseWI_CREATED", "Display_835_ResponseWI_CREATED", "onIE_Display_835_ResponseWI_CREATED");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
				return;
			}
			return; // One found and delivered - handled.
		}
		
		// INVARIANT: after here no monitoring context has yet been found and delivered - may create.
		
		if (!getConfig().getCapabilityConfig().isNoMoreCreate()) { // create allowed? 
			
			monitoringContext = null;
			
			try {
				// A Throwable here is reported as a correlation failure, and monitoringContext
				// stays null.
				monitoringContext = createIE_Display_835_ResponseWI_CREATED(event);
			} catch (Throwable t) {
				CorrelationExecutionInformation executionInformation1 = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Display_835_ResponseWI_CREATED", 
						null, // Correlation fixed value  
						"WBISESSION_ID = Display_835_ResponseWI_CREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
						null, // Correlation XPath 
						null); // Correlation XSLT 

				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation1, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			// Force rollback, possibly set while handling a create failure, stops delivery to the
			// new context.
			if (ret.isForceRollback()) {
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_835_ResponseWI_CREATED", "Exit: flagged as force rollback" );
				return; // If flagged as rollback, then abort.
			}
			
			// After do create - one should now exist...
			
			if (monitoringContext != null) {
				
				// The new context is given the event before its handler runs.
				monitoringContext.setCurrentEvent(event);
				mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
				mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				ret.addMCInstanceResult(mcInstanceProcessingResult);
			
			
				try {
					monitoringContext.onIE_Display_835_ResponseWI_CREATED(event, mcInstanceProcessingResult);
					monitoringContext.complete(event);
					// The persistent ID is recorded only on the success path, after complete.
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_835_ResponseWI_CREATED", "Exit - none found - create-delivered");
				} catch (Throwable t) {
					executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Display 835 ResponseWI_CREATED", "Display_835_ResponseWI_CREATED", "onIE_Display_835_ResponseWI_CREATED");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
				}
			}
		}
		
		// Also reached when creation is disabled or create returned null.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_835_ResponseWI_CREATED", "Exit - none found" );
	}
	 
	/**
	 * Same steps as the CREATED trigger method, but it fires fireMapMap_57 instead of
	 * fireMapMap_55.
	 */
	protected void triggerKeysIE_Display_835_ResponseWI_CREATED(BaseRealTimeClaimAdjudicationModule monitoringContext,
																EventWrapper event)
														throws OMRuntimeException {
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Display_835_ResponseWI_CREATED(EventWrapper event)", "Entry");
		
		// Passed empty and not used again after the rule fires.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		monitoringContext.setCurrentEvent(event);
		
		
		// Fire all trigger rules.
		monitoringContext.fireMapMap_57(situationList);
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Display_835_ResponseWI_CREATED(EventWrapper event)", "Exit" );
	}

	
}
