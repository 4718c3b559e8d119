/*
 * Routes three kinds of inbound event to engineering change request monitoring contexts, each
 * along the same fixed path. A handle method asks a query supplied by a subclass for the contexts
 * that correlate with the event, then branches on the result: the query failed, nothing matched,
 * several matched, or exactly one matched. Failures and mismatches become exceptions that are
 * handed to MCExceptionHandler with a CorrelationExecutionInformation naming the query and its
 * correlation expression; a missed match may instead mark the result for retry. A single match
 * gets its own MCInstanceProcessingResult, receives the event through its matching on-method and
 * is then told delivery is complete. The static logger, LOGGER_NAME and config are shared by all
 * three handlers.
 */
package com.ibm.wbimonitor.mc;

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
 * Event entry logic for the engineering change request monitoring context. The inbound
 * event handlers run a correlation query, deliver the event to the single matching
 * monitoring context, and handle the no-match, multiple-match and retry outcomes.
 */
public abstract class BaseEventEntryEngineeringChangeRequestBP extends
		EventEntryLogic {
	/**
	 * One logger is shared by every instance and handler, and its messages are resolved against
	 * the runtimeMessages resource bundle given as the second argument.
	 */
	private static Logger logger = Logger.getLogger(
	"com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP",
	"com.ibm.wbimonitor.server.common.runtimeMessages");
    	/**
    	 * Passed as the source-class argument of every logp call, so each trace line names this
    	 * class plus the entryCount suffix. The concatenation runs once, when the instance field
    	 * is initialised, so a later change to entryCount does not alter the name this object logs
    	 * under.
    	 */
    	private String LOGGER_NAME="com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP:"+entryCount;

	// The Wrapper Config class for the monitor model.
	private com.ibm.wbimonitor.server.common.Config config = null;	
	//*******************************************************************************************//
	// Entry Logic                                                                               //
	//*******************************************************************************************//
	/**
	 * handleIE_EngineeringChangeRequestBPWI_CREATED
	 * @param event The EventWrapper object for the event delivered.
	 * @param ret the result object for the inbound event.
	 * @throws OMRuntimeException
	 */
	protected void handleIE_EngineeringChangeRequestBPWI_CREATED(
			com.ibm.wbimonitor.server.common.EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// The level check comes first so that no log record is built when FINER tracing is off;
		// the same guard wraps every trace call below.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPWI_CREATED",
					"Entry");
		// Declared outside the try because it is assigned inside it and read after it; null here
		// also doubles as the no-match case tested below.
		Collection<? extends BaseEngineeringChangeRequestBP> instances = null;
		// The catch takes Throwable, not only the Exception the abstract query declares, so any
		// failure inside the subclass query goes to the correlation handler instead of escaping
		// directly to the caller.
		try {
			instances = queryIE_EngineeringChangeRequestBPWI_CREATED(event);
		} catch (Throwable t) {
			// Describes the failed step for error reporting: it ties this result to the query
			// method by name and to the correlation expression that matches the context instance
			// ID against the event's ECSCurrentID header field. The same description is rebuilt
			// unchanged in every error branch of this method.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_EngineeringChangeRequestBPWI_CREATED",
					null,
					"EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
					null,
					null);
			// Reports the query failure against the whole inbound-event result ret, since no
			// monitoring context has been chosen yet.
			MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, 
					t, 
					executionInformation, 
					ret, 
					getCurrentEvent(), 
					logger, 
					LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger
						.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPWI_CREATED",
								"Exit: error.  we can't continue since we don't know what branch to take.");
			// Returns at once: without a result set there is no way to tell which of the no-match,
			// multi-match or delivery branches applies.
			return;
		}
		// A null collection and an empty one are treated alike, as no correlation match.
		if (instances == null || instances.size() == 0) {
			// Under the SERIAL_ST processing strategy a missed match is reported immediately as
			// NoCorrelationMatchException and is never retried; every other strategy goes to the
			// retry check below. The strategy is read through getConfig(), while the exception
			// handlers receive the config field.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST){
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_EngineeringChangeRequestBPWI_CREATED",
						null,
						"EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
						null,
						null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config, 
						new NoCorrelationMatchException(), 
						executionInformation, 
						ret, 
						getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
			}else{
				// Once the event reports that its retries are used up, the miss is reported as
				// NoCorrelationMatchRetriesExceededException instead of asking for another
				// attempt.
				if (event.isExceededMaxRetries()){
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_EngineeringChangeRequestBPWI_CREATED",
							null,
							"EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
							null,
							null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(
							config, 
							new NoCorrelationMatchRetriesExceededException(), 
							executionInformation, 
							ret, 
							getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
					if (logger.isLoggable(WsLevel.FINER))
						logger
								.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPWI_CREATED",
										"Exit - no correlation match retry exceeded");
				} else {
					// Asks for the event to be tried again by setting the RETRY correlation action
					// on ret; no exception is raised and no instance result is added in this case.
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
					if (logger.isLoggable(WsLevel.FINER))
						logger
								.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPWI_CREATED",
										"Exit - no correlation match retry");
				}
			}
		} else {
			// Zero results were handled above, so reaching here with a size other than one means
			// two or more contexts matched, and the event is not delivered to any of them.
			if (instances.size() != 1) {
				// Collects the persistent ID of every matching context as a decimal string for the
				// exception, so that the report lists all the matches; for example, contexts with
				// IDs 17 and 42 give the list "17", "42". The list is presized to the match count.
				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseEngineeringChangeRequestBP instance : instances)
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_EngineeringChangeRequestBPWI_CREATED",
						null,
						"EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
						null,
						null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config, 
						new MultipleCorrelationMatchesException(contextIds), 
						executionInformation, 
						ret, 
						getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER))
					logger
							.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPWI_CREATED",
									"Exit - multiple found - raise exception");
				return;
			} else {
				// Exactly one context matched, so the first element the iterator returns is the
				// only one.
				BaseEngineeringChangeRequestBP monitoringContext = (BaseEngineeringChangeRequestBP) instances
						.iterator().next();
				
				// The execution information links the inbound-event information in ret to the
				// static metadata of the chosen context, so results and errors from here on are
				// attributed to that instance.
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
						mcInstanceExecutionInformation);
				
				// The instance result is attached to ret before delivery starts, so if the
				// on-method throws, the error recorded in the catch below lands in a result that
				// ret already holds.
				ret.addMCInstanceResult( mcInstanceProcessingResult );
				
				try {

					// Delivers the event first and calls complete only after the on-method returns
					// normally; if either call throws, the catch below handles it and complete is
					// skipped when the on-method itself failed.
					monitoringContext.onIE_EngineeringChangeRequestBPWI_CREATED(
							event,
							mcInstanceProcessingResult);
					//
					// Instruct the monitoring context that
					// the event delivery is complete.
					//
					monitoringContext.complete(event);
					if (logger.isLoggable(WsLevel.FINER))
						logger
								.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPWI_CREATED",
										"Exit - one found - delivered");
				} catch (Throwable t) {
					// Names the inbound event definition twice and the on-method that ran, so that
					// a delivery failure can be traced to the handler code rather than to
					// correlation.
					IEExecutionInformation executionInformation = new IEExecutionInformation(
							mcInstanceExecutionInformation,
							"EngineeringChangeRequestBPWI_CREATED",
							"EngineeringChangeRequestBPWI_CREATED",
							"onIE_EngineeringChangeRequestBPWI_CREATED");
					// Delivery errors are written into the per-instance result, not into ret
					// directly, unlike the correlation errors above, because by this point a
					// single monitoring context has been chosen.
					MCExceptionHandler.handleInboundEventExecutionThrowable(
							config, 
							t, 
							executionInformation, 
							mcInstanceProcessingResult, 
							getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
					return;
				}
			}
		}
	}
	
	/**
	* Queries the monitoring context instances that correlate with the event. 
	* @param event The EventWrapper object for the event delivered.
	*/
	protected abstract  Collection<? extends BaseEngineeringChangeRequestBP> queryIE_EngineeringChangeRequestBPWI_CREATED(
			com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;
	/**
	 * handleIE_EngineeringChangeRequestBPEV_RECEIVED
	 * 
	 * @param event The EventWrapper object for the event delivered.
	 * @param ret the result object for the inbound event.
	 */
	protected void handleIE_EngineeringChangeRequestBPEV_RECEIVED(
			com.ibm.wbimonitor.server.common.EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Follows the same branch structure as the created-event handler, and correlates on the
		// same ECSCurrentID header field, but queries and delivers through the EV_RECEIVED
		// methods.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPEV_RECEIVED",
					"Entry");
		Collection<? extends BaseEngineeringChangeRequestBP> instances = null;
		// Any Throwable from the subclass query is routed to the correlation handler below, and
		// the method then returns without delivering.
		try {
			instances = queryIE_EngineeringChangeRequestBPEV_RECEIVED(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_EngineeringChangeRequestBPEV_RECEIVED",
					null,
					"EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPEV_RECEIVED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
					null,
					null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, 
					t, 
					executionInformation, 
					ret, 
					getCurrentEvent(), 
					logger, 
					LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger
						.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPEV_RECEIVED",
								"Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}
		// Null and empty results both count as no match, and lead either to an immediate error or
		// to a retry, depending on strategy.
		if (instances == null || instances.size() == 0) {
			// SERIAL_ST reports the miss at once, with no retry; other strategies retry until the
			// event reports that its retries are exceeded.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST){
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_EngineeringChangeRequestBPEV_RECEIVED",
						null,
						"EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPEV_RECEIVED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
						null,
						null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config, 
						new NoCorrelationMatchException(), 
						executionInformation, 
						ret, 
						getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
			}else{
				if (event.isExceededMaxRetries()){
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_EngineeringChangeRequestBPEV_RECEIVED",
							null,
							"EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPEV_RECEIVED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
							null,
							null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(
							config, 
							new NoCorrelationMatchRetriesExceededException(), 
							executionInformation, 
							ret, 
							getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
					if (logger.isLoggable(WsLevel.FINER))
						logger
								.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPEV_RECEIVED",
										"Exit - no correlation match retry exceeded");
				} else {
					// The only no-match path that raises no exception; it leaves the RETRY
					// decision in ret for the caller to act on.
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
					if (logger.isLoggable(WsLevel.FINER))
						logger
								.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPEV_RECEIVED",
										"Exit - no correlation match retry");
				}
			}
		} else {
			// Two or more matches reach here; all their persistent IDs are reported and none of
			// the contexts receives the event.
			if (instances.size() != 1) {
				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseEngineeringChangeRequestBP instance : instances)
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_EngineeringChangeRequestBPEV_RECEIVED",
						null,
						"EngineeringChangeRequestBP_Instance_ID = EngineeringChangeRequestBPEV_RECEIVED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
						null,
						null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config, 
						new MultipleCorrelationMatchesException(contextIds), 
						executionInformation, 
						ret, 
						getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER))
					logger
							.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPEV_RECEIVED",
									"Exit - multiple found - raise exception");
				return;
			} else {
				// Only one element exists here, so iterator().next() cannot run past the end of
				// the collection.
				BaseEngineeringChangeRequestBP monitoringContext = (BaseEngineeringChangeRequestBP) instances
						.iterator().next();
				
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
						mcInstanceExecutionInformation);
				
				// Attached before delivery so that a failure in the on-method or in complete still
				// leaves a result in ret for this context.
				ret.addMCInstanceResult( mcInstanceProcessingResult );
				
				try {

					// complete must follow a successful on-method call; reordering them would mark
					// delivery done before the event has been applied.
					monitoringContext.onIE_EngineeringChangeRequestBPEV_RECEIVED(
							event,
							mcInstanceProcessingResult);
					//
					// Instruct the monitoring context that
					// the event delivery is complete.
					//
					monitoringContext.complete(event);
					if (logger.isLoggable(WsLevel.FINER))
						logger
								.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_EngineeringChangeRequestBPEV_RECEIVED",
										"Exit - one found - delivered");
				} catch (Throwable t) {
					IEExecutionInformation executionInformation = new IEExecutionInformation(
							mcInstanceExecutionInformation,
							"EngineeringChangeRequestBPEV_RECEIVED",
							"EngineeringChangeRequestBPEV_RECEIVED",
							"onIE_EngineeringChangeRequestBPEV_RECEIVED");
					// Failures during delivery are reported against the instance result built
					// above, with the EV_RECEIVED names recorded in the execution information.
					MCExceptionHandler.handleInboundEventExecutionThrowable(
							config, 
							t, 
							executionInformation, 
							mcInstanceProcessingResult, 
							getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
					return;
				}
			}
		}
	}
/**
	* Queries the monitoring context instances that correlate with the event. 
	*
	* @param event The EventWrapper object for the event delivered.
	*/
protected abstract  Collection<? extends BaseEngineeringChangeRequestBP> queryIE_EngineeringChangeRequestBPEV_RECEIVED(
			com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;
	/**
	 * handleIE_ReceiveEXIT
	 * 
	 * @param event The EventWrapper object for the event delivered.
	 * @param ret the result object for the inbound event.
	 */
	protected void handleIE_ReceiveEXIT(
			com.ibm.wbimonitor.server.common.EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Same flow as the other two handlers, but this event correlates through its ECSParentID
		// header field: the event is matched to the monitoring context whose instance ID equals
		// that parent ID.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT",
					"Entry");
		Collection<? extends BaseEngineeringChangeRequestBP> instances = null;
		try {
			// A failure here ends the method after reporting, since there is no result set to
			// branch on.
			instances = queryIE_ReceiveEXIT(event);
		} catch (Throwable t) {
			// The recorded expression compares the context instance ID with ReceiveEXIT's
			// ECSParentID, matching what this handler's query correlates on.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_ReceiveEXIT",
					null,
					"EngineeringChangeRequestBP_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null,
					null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, 
					t, 
					executionInformation, 
					ret, 
					getCurrentEvent(), 
					logger, 
					LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger
						.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT",
								"Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}
		// An empty or null result means no context currently has an instance ID equal to the
		// event's parent ID.
		if (instances == null || instances.size() == 0) {
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST){
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_ReceiveEXIT",
						null,
						"EngineeringChangeRequestBP_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null,
						null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config, 
						new NoCorrelationMatchException(), 
						executionInformation, 
						ret, 
						getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
			}else{
				// Retries stop once the event reports that they are exhausted; until then each
				// miss sets RETRY and nothing else.
				if (event.isExceededMaxRetries()){
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_ReceiveEXIT",
							null,
							"EngineeringChangeRequestBP_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							null,
							null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(
							config, 
							new NoCorrelationMatchRetriesExceededException(), 
							executionInformation, 
							ret, 
							getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
					if (logger.isLoggable(WsLevel.FINER))
						logger
								.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT",
										"Exit - no correlation match retry exceeded");
				} else {
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
					if (logger.isLoggable(WsLevel.FINER))
						logger
								.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT",
										"Exit - no correlation match retry");
				}
			}
		} else {
			// More than one context sharing that parent ID is reported as a multiple-match error,
			// and the event is not delivered to any of them.
			if (instances.size() != 1) {
				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseEngineeringChangeRequestBP instance : instances)
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_ReceiveEXIT",
						null,
						"EngineeringChangeRequestBP_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null,
						null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config, 
						new MultipleCorrelationMatchesException(contextIds), 
						executionInformation, 
						ret, 
						getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER))
					logger
							.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT",
									"Exit - multiple found - raise exception");
				return;
			} else {
				// The single correlated context receives the event; its metadata keys the instance
				// result built next.
				BaseEngineeringChangeRequestBP monitoringContext = (BaseEngineeringChangeRequestBP) instances
						.iterator().next();
				
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
						mcInstanceExecutionInformation);
				
				ret.addMCInstanceResult( mcInstanceProcessingResult );
				
				try {

					// Delivery is followed by complete only when onIE_ReceiveEXIT returns
					// normally; a thrown error skips complete and goes to the catch.
					monitoringContext.onIE_ReceiveEXIT(
							event,
							mcInstanceProcessingResult);
					//
					// Instruct the monitoring context that
					// the event delivery is complete.
					//
					monitoringContext.complete(event);
					if (logger.isLoggable(WsLevel.FINER))
						logger
								.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT",
										"Exit - one found - delivered");
				} catch (Throwable t) {
					IEExecutionInformation executionInformation = new IEExecutionInformation(
							mcInstanceExecutionInformation,
							"ReceiveEXIT",
							"ReceiveEXIT",
							"onIE_ReceiveEXIT");
					// The delivery error is recorded in this context's instance result, which ret
					// already holds, using the ReceiveEXIT names in the execution information.
					MCExceptionHandler.handleInboundEventExecutionThrowable(
							config, 
							t, 
							executionInformation, 
							mcInstanceProcessingResult, 
							getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
					return;
				}
			}
		}
	}
/**
	* Queries the monitoring context instances that correlate with the event. 
	* @param event The EventWrapper object for the event delivered.
	*/
protected abstract  Collection<? extends BaseEngineeringChangeRequestBP> queryIE_ReceiveEXIT(
			com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;
}
