/*
 * Correlates three kinds of inbound events with monitoring-context instances of one model version,
 * recording each outcome on the IEDefinitionProcessingResult passed in. Each handler runs a
 * subclass-supplied query and branches on the match count: exactly one instance is updated and
 * completed, two or more are reported as a multiple-match correlation error, and zero leads to
 * creation for ENTRY or to an error or retry decision for EXIT and WI_CREATED. For an instance
 * that is reached, a per-instance result is added to the definition result before its callback
 * runs, so a failure in that callback is still reported there. Query and create failures go to
 * MCExceptionHandler at definition level, while callback failures go to it at instance level.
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
 * Subclasses supply the query and create methods for each event type. The handlers here keep no
 * state of their own between calls; everything they decide is written into the result object or
 * into the matched context.
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic
{
	// static strings for logging
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:" + entryCount;
	/**
	 * The logger is static and shared by every instance, while LOGGER_NAME, passed as the
	 * source-class argument of logp, is per instance and ends with the inherited entryCount after
	 * a colon.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");

	// our config page
	private Config config = null;

	/**
	 * Handle inbound event Dynamic_Order_FulfillmentENTRY for this model version.
	 *
	 * @param event - the event to process
	 * @param ret - definition processing result to update.
	 * @throws OMRuntimeException - 
	 */
	protected void handleIE_Dynamic_Order_FulfillmentENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		// Trace calls are guarded at FINER so no log record is built when tracing is off; the same
		// pattern is used at every entry and exit point.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Dynamic_Order_FulfillmentENTRY", "Entry");
		
		// run the query - includes event filter criteria
		Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
		// Any Throwable from the query is caught, not only the declared Exception, so even errors
		// end up in the processing result rather than escaping this method.
		try {
			instances = queryIE_Dynamic_Order_FulfillmentENTRY(event);
		}
		catch (Throwable t) {
			// The correlation information names the query method and the correlation expression as
			// text, so the exception handler can report which predicate failed.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), 
					"queryIE_Dynamic_Order_FulfillmentENTRY", 
					null, 
					"Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);	
			// The handler records the failure against the definition-level result; afterwards the
			// method returns, because without a query result it cannot choose between updating and
			// creating.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, 
					ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Dynamic_Order_FulfillmentENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
			return; 
		}

		// exists?  
		if ((instances != null) && (instances.size() != 0) ){
			// A null collection is treated the same as an empty one. With two or more matches, for
			// example IDs 7, 8 and 9, contextIds becomes "7", "8", "9", and no instance is
			// touched.
			if ( instances.size() != 1 ){
				// multiple - raise exception and exit
				List<String> contextIds = new ArrayList<String>(instances.size());
				// Persistent instance IDs are turned into strings so the exception can list every
				// conflicting context.
				for ( BaseDynamic_Order_Fulfillment instance : instances )
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));

				// Same expression text as the query-failure case, so both correlation errors are
				// reported against the same predicate.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), 
						"queryIE_Dynamic_Order_FulfillmentENTRY", 
						null, 
						"Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
				// A new MultipleCorrelationMatchesException is handed to the handler rather than
				// thrown, so the method itself returns normally.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, 
						ret, getCurrentEvent(), logger, LOGGER_NAME);
					
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Dynamic_Order_FulfillmentENTRY", "Exit - multiple found - raise exception");
				return; 
			}
					
			// exists.    
			BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
			
			// The instance execution information links the definition-level information with the
			// matched context's static metadata.
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), 
					monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// The per-instance result is attached before the callback runs, so an exception thrown
			// by the update is still reported inside ret.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			// Update and complete share one try block; if the callback throws, complete is skipped
			// for that context.
			try {
		// update
		monitoringContext.onIE_Dynamic_Order_FulfillmentENTRY(event, mcInstanceProcessingResult);
		
		// mark that this monitoring context has no more definitions to process
		monitoringContext.complete(event);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Dynamic_Order_FulfillmentENTRY", "Exit - one found - delivered");
		// Returning here keeps the success path from reaching the creation branch below.
		return;
			}
			catch (Throwable t) {
				// The instance-level information names the event in display form, its definition
				// identifier and the callback method that was running.
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation, 
						"Dynamic Order FulfillmentENTRY", 
						"Dynamic_Order_FulfillmentENTRY", 
						"onIE_Dynamic_Order_FulfillmentENTRY");
				// Callback failures are attributed to the per-instance result, unlike correlation
				// failures, which go to ret as a whole.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult,
						getCurrentEvent(), logger, LOGGER_NAME);

			}
			// Reached only after a caught callback failure; the single-match case never falls
			// through to creation.
			return;
		}
		
		// else create if we are allowed
		if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
			
			// Creation is attempted only when the capability config allows it; when it does not,
			// the method simply reaches the final trace without adding anything to ret.
			BaseDynamic_Order_Fulfillment monitoringContext = null;
			try {
				// If create throws, monitoringContext stays null and the block below is skipped.
				monitoringContext = createIE_Dynamic_Order_FulfillmentENTRY(event);
			}
			catch (Throwable t) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), 
						"queryIE_Dynamic_Order_FulfillmentENTRY", 
						null, 
						"Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);	
				// The handler may flag ret for forced rollback, which is checked right after.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, 
						ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			// if we are doing force rollback, then just get out
			if (ret.isForceRollback()) {
				// This check runs whether or not create succeeded, so a rollback flag already set
				// on ret also stops a newly created context from being processed.
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Dynamic_Order_FulfillmentENTRY", "Exit: flagged as force rollback");
				return;
			}
			
			// create.
			if (monitoringContext != null) {
				// explicitly set the current Event
				monitoringContext.setCurrentEvent(event);
				
				// The new context did not come from the query, so its current event is set just
				// before its metadata is read and its callback runs.
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), 
						monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				// As with a matched context, update and complete share one try block, so complete
				// is skipped when the callback fails.
				try {
			// update
			monitoringContext.onIE_Dynamic_Order_FulfillmentENTRY(event, mcInstanceProcessingResult);
			
			// mark that this monitoring context has no more definitions to process
			monitoringContext.complete(event);
			// The instance ID is recorded only after complete returns; if the callback or complete
			// throws, it stays unset in the execution information.
			mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Dynamic_Order_FulfillmentENTRY", "Exit - none found - create-delivered");
				}
				catch (Throwable t) {
					// Failure details mirror the matched-instance case, tying the error to the new
					// context's result.
					IEExecutionInformation executionInformation = new IEExecutionInformation(
							mcInstanceExecutionInformation, 
							"Dynamic Order FulfillmentENTRY", 
							"Dynamic_Order_FulfillmentENTRY", 
							"onIE_Dynamic_Order_FulfillmentENTRY");
					// The handler receives the per-instance result, so a failed callback on a
					// newly created context is reported against that context.
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, 
							getCurrentEvent(), logger, LOGGER_NAME);

				}
			}
		}
		// nothing found.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Dynamic_Order_FulfillmentENTRY", "Exit - none found");

	} 
	
	/** runs the start query to retrieve candidate monitoringcontexts
	 * @param startEvent - the start event.  can use attribute values in the query.  
	 * @return Collection<? extends BaseDynamic_Order_Fulfillment> - the set of matches.
	 */
	protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Dynamic_Order_FulfillmentENTRY(EventWrapper startEvent) throws Exception;

	/** create a new monitoringcontext.
	 * 
	 * @param startEvent - the start event.  
	 * @return BaseDynamic_Order_Fulfillment - the new monitoring context.
	 */
	protected abstract BaseDynamic_Order_Fulfillment createIE_Dynamic_Order_FulfillmentENTRY(EventWrapper startEvent) throws Exception;

	/** run the timers and triggers for the MCI.
	 *  @param monitoringContext - the instance
	 *  @param event - can use payload from event for key values.
	 *  @throws OMRuntimeException - 
	 */
	protected void triggerKeysIE_Dynamic_Order_FulfillmentENTRY(
			BaseDynamic_Order_Fulfillment monitoringContext, EventWrapper event) throws OMRuntimeException {
		// Runs the key mappings of one context against a given event; it is a separate hook and is
		// not called by the handlers here.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Dynamic_Order_FulfillmentENTRY(EventWrapper event)", "Entry");
		//		setup the actionlists and perform inline processing
		List<SituationReference> situationList = new ArrayList<SituationReference>();

		// trigger keys.  based on the current event.
		monitoringContext.setCurrentEvent(event);
		// The current event must be set first because the mapping reads key values from it; a
		// fresh, empty situation list is passed on each call.
		monitoringContext.fireMapMap_0(situationList);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Dynamic_Order_FulfillmentENTRY(EventWrapper event)", "Exit");
	}	
	
	/**
	 * Handle inbound event Dynamic_Order_FulfillmentEXIT for this model version.
	 *
	 * @param event - the event to process
	 * @param ret - definitionprocessing result to update.
	 * @throws OMRuntimeException - 
	 */
	protected void handleIE_Dynamic_Order_FulfillmentEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		// Follows the same query, multiple-match and single-match steps as the ENTRY handler, but
		// never creates a context when nothing matches.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Dynamic_Order_FulfillmentEXIT", "Entry");
		
		// run the query - includes event filter criteria
		Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
		// As for ENTRY, any Throwable from the query is reported through ret and ends processing.
		try {
			instances = queryIE_Dynamic_Order_FulfillmentEXIT(event);
		}
		catch (Throwable t) {
			// The expression text refers to the EXIT event's header field, so correlation errors
			// are reported against this event type.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), 
					"queryIE_Dynamic_Order_FulfillmentEXIT", 
					null, 
					"Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);	
			// After reporting, the method returns because there is no match set to work with.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, 
					ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Dynamic_Order_FulfillmentEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
			return; 
		}

		// exists?  
		if ((instances != null) && (instances.size() != 0) ){
			// Two or more matches are collected into a MultipleCorrelationMatchesException, with
			// no instance updated.
			if ( instances.size() != 1 ){
				// multiple - raise exception and exit
				List<String> contextIds = new ArrayList<String>(instances.size());
				// Each matched instance's persistent ID goes into the exception's list.
				for ( BaseDynamic_Order_Fulfillment instance : instances )
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));

				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), 
						"queryIE_Dynamic_Order_FulfillmentEXIT", 
						null, 
						"Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
				// As for ENTRY, the exception is reported rather than thrown.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, 
						ret, getCurrentEvent(), logger, LOGGER_NAME);
					
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Dynamic_Order_FulfillmentEXIT", "Exit - multiple found - raise exception");
				return; 
			}
					
			// exists.    
			BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
			
			// The result is attached before the callback for the same reason as in ENTRY.
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), 
					monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			// If the callback throws, complete is not called.
			try {
		// update
		monitoringContext.onIE_Dynamic_Order_FulfillmentEXIT(event, mcInstanceProcessingResult);
		
		// mark that this monitoring context has no more definitions to process
		monitoringContext.complete(event);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Dynamic_Order_FulfillmentEXIT", "Exit - one found - delivered");
		// Success ends here; the catch below handles only the callback or complete failing.
		return;
			}
			catch (Throwable t) {
				// Names the EXIT callback so the failure can be traced to it.
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation, 
						"Dynamic Order FulfillmentEXIT", 
						"Dynamic_Order_FulfillmentEXIT", 
						"onIE_Dynamic_Order_FulfillmentEXIT");
				// Reported on the instance result, not on ret.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult,
						getCurrentEvent(), logger, LOGGER_NAME);

			}
			// Prevents the single-match path from reaching the no-match decisions.
			return;
		}
		
		// none found;
		else {

			// is this serial model version processing?
			if (getConfig().getConsumptionConfig().getProcessingStrategy() ==
						ModelVersionProcessingStrategy.SERIAL_ST)
			{
				// With zero matches there are three outcomes, checked in order: serial strategy
				// gives an immediate no-match error, retries exceeded gives a retries-exceeded
				// error, anything else gives RETRY. Because the serial check comes first, serial
				// processing never asks for a retry, even on the first attempt.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), 
						"queryIE_Dynamic_Order_FulfillmentEXIT", 
						null, 
						"Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);	
				// A new NoCorrelationMatchException is reported through the handler, with the same
				// expression text.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, 
						ret, getCurrentEvent(), logger, LOGGER_NAME);   
					
	
				// No retries-exceeded check is made here.
				return;		// no model version target retry for serial model version processing.
			}
			
			// check if we have exceeded the max retries
			if(event.isExceededMaxRetries()) {
				// Example: with a non-serial strategy, an attempt where isExceededMaxRetries is
				// false yields RETRY below; once it reports true, this branch reports a
				// retries-exceeded error instead.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), 
						"queryIE_Dynamic_Order_FulfillmentEXIT", 
						null, 
						"Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);	
				// Reported at definition level, like the other correlation failures.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(),
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Dynamic_Order_FulfillmentEXIT", "Exit - no correlation match retry exceeded");
					
				return;
				
			}
			// no match. retry.
			else {
				// Only the correlation action on ret changes here; nothing goes to
				// MCExceptionHandler and no exception is created.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Dynamic_Order_FulfillmentEXIT", "Exit - no correlation match retry");
					
				return;
			}
		}
		
	} 
	
	/** runs the query to retrieve candidate monitoringcontexts
	 * @param startEvent - the event.  can use attribute values in the query.  
	 * @return Collection<? extends BaseDynamic_Order_Fulfillment> - the set of matches.
	 */
	protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Dynamic_Order_FulfillmentEXIT(EventWrapper startEvent) throws Exception;

	
	/**
	 * Handle inbound event Dynamic_Order_FulfillmentWI_CREATED for this model version.
	 *
	 * @param event - the event to process
	 * @param ret - definitionprocessing result to update.
	 * @throws OMRuntimeException - 
	 */
	protected void handleIE_Dynamic_Order_FulfillmentWI_CREATED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		// Same structure as the EXIT handler: no creation, and zero matches end in a no-match
		// error or RETRY.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Dynamic_Order_FulfillmentWI_CREATED", "Entry");
		
		// run the query - includes event filter criteria
		Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
		// Query failures are caught as Throwable and reported through ret.
		try {
			instances = queryIE_Dynamic_Order_FulfillmentWI_CREATED(event);
		}
		catch (Throwable t) {
			// The expression text refers to the WI_CREATED event's header field.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), 
					"queryIE_Dynamic_Order_FulfillmentWI_CREATED", 
					null, 
					"Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);	
			// The method returns after reporting, since it cannot know which branch applies.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, 
					ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Dynamic_Order_FulfillmentWI_CREATED", "Exit: error.  we can't continue since we don't know what branch to take.");
			return; 
		}

		// exists?  
		if ((instances != null) && (instances.size() != 0) ){
			// Two or more matches are reported, and no instance is updated.
			if ( instances.size() != 1 ){
				// multiple - raise exception and exit
				List<String> contextIds = new ArrayList<String>(instances.size());
				// Collects each conflicting instance's persistent ID as a string.
				for ( BaseDynamic_Order_Fulfillment instance : instances )
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));

				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), 
						"queryIE_Dynamic_Order_FulfillmentWI_CREATED", 
						null, 
						"Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
				// The multiple-match exception is reported, not thrown.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, 
						ret, getCurrentEvent(), logger, LOGGER_NAME);
					
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Dynamic_Order_FulfillmentWI_CREATED", "Exit - multiple found - raise exception");
				return; 
			}
					
			// exists.    
			BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
			
			// The per-instance result is attached before the WI_CREATED callback runs.
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), 
					monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			// complete runs only if the callback returns normally.
			try {
		// update
		monitoringContext.onIE_Dynamic_Order_FulfillmentWI_CREATED(event, mcInstanceProcessingResult);
		
		// mark that this monitoring context has no more definitions to process
		monitoringContext.complete(event);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Dynamic_Order_FulfillmentWI_CREATED", "Exit - one found - delivered");
		// The successful single-match path ends here.
		return;
			}
			catch (Throwable t) {
				// Names the WI_CREATED callback so its failures can be traced.
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation, 
						"Dynamic Order FulfillmentWI_CREATED", 
						"Dynamic_Order_FulfillmentWI_CREATED", 
						"onIE_Dynamic_Order_FulfillmentWI_CREATED");
				// The failure is tied to the matched instance's result.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult,
						getCurrentEvent(), logger, LOGGER_NAME);

			}
			// Reached after a caught callback failure; it keeps this path away from the no-match
			// decisions.
			return;
		}
		
		// none found;
		else {

			// is this serial model version processing?
			if (getConfig().getConsumptionConfig().getProcessingStrategy() ==
						ModelVersionProcessingStrategy.SERIAL_ST)
			{
				// The serial strategy is checked before retries, so serial processing gets an
				// immediate no-match error.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), 
						"queryIE_Dynamic_Order_FulfillmentWI_CREATED", 
						null, 
						"Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);	
				// Reports a new NoCorrelationMatchException at definition level.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, 
						ret, getCurrentEvent(), logger, LOGGER_NAME);   
					
	
				// Serial processing skips the retry logic entirely.
				return;		// no model version target retry for serial model version processing.
			}
			
			// check if we have exceeded the max retries
			if(event.isExceededMaxRetries()) {
				// Once the event has used up its retries, a retries-exceeded error is reported
				// instead of asking again.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), 
						"queryIE_Dynamic_Order_FulfillmentWI_CREATED", 
						null, 
						"Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);	
				// Reported through the handler with the same correlation expression text.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(),
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Dynamic_Order_FulfillmentWI_CREATED", "Exit - no correlation match retry exceeded");
					
				return;
				
			}
			// no match. retry.
			else {
				// Otherwise the definition result is marked RETRY, and the event goes no further
				// in this call.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Dynamic_Order_FulfillmentWI_CREATED", "Exit - no correlation match retry");
					
				// Every zero-match path returns explicitly, so the method end is reached only
				// through these returns.
				return;
			}
		}
		
	} 

}
