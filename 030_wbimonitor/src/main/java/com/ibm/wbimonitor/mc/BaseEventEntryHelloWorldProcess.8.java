package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventEntryLogic;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * MonitorExecutor application code : base class for inbound event entry for
 * Owning Context definition HelloWorldProcess in model HelloWorldMM.
 */
public abstract class BaseEventEntryHelloWorldProcess extends
		EventEntryLogic {
	
	/** Logger instance name, suffixed with the entry count */
	private String LOGGER_NAME = "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseEventEntryHelloWorldProcess:" + entryCount;
	/** Logger instance for logging */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseEventEntryHelloWorldProcess", "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

	/**
	 * Event Entry handler method for Inbound Event Definition 'HelloWorldProcessWI_TRANSFERRED'.
	 * 
	 * @param event - EventWrapper object wrapping the inbound event.
	 * @throws Exception
	 */
	protected void handleIE_HelloWorldProcessWI_TRANSFERRED(
			EventWrapper event) throws Exception {
		
		// All five handlers in this class follow one flow: query, then branch on zero, one or many
		// matching contexts, and record every outcome on the event's processing result. They
		// differ only in the event definition name and the query and on-event methods they call,
		// so a change to one should be made in all five.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_TRANSFERRED", "Entry");

		// contains the results of Correlation Query / Creation Correlation for this entry / processing result event
		Collection instances = null;

		// object for aggregating results of processing related to this entry point and event
		MCDefinitionProcessingResult result = event.getProcessingResult();

		// A failing query is recorded on the result and the method returns normally. The exception
		// is not rethrown, so the caller learns of it only through the result object.
		try {

			// perform query for correlation
			instances = queryIE_HelloWorldProcessWI_TRANSFERRED(event);

		} catch (Exception e) {

			// register exception with result object
			result.failedCorrelation(e);

			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_TRANSFERRED", "Exit - Query Exception");
			// No later step runs after a query failure, and finishedCorrelation is never called
			// for this event.
			return;
		}

		// if any correlation match
		if(instances != null && instances.size() != 0){

			// if one correlation match
			if(instances.size() == 1){

				// Owning Monitoring Context instance that receives the event
				BaseHelloWorldProcess monitoringContext = null;

				// update result object
				result.finishedCorrelation(1);

				// complete(event) runs only when the context's on-event method returns normally.
				// An exception from either call is recorded against the context's persistent id
				// and is not rethrown.
				try{

					// get context instance from the one item in set of instances
					monitoringContext = (BaseHelloWorldProcess) instances.iterator().next();
					// let context instance process the event
					monitoringContext.onIE_HelloWorldProcessWI_TRANSFERRED(event);
					// complete processing for the event
					monitoringContext.complete(event);

				} catch (Exception e) {
					// add exeption details to result object
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_TRANSFERRED", " one found - delivered exception");
				}

				// Reached on both the success path and the caught-exception path, because the
				// catch block does not return.
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_TRANSFERRED", "Exit - one found - delivered");
			} else {

				// update result object
				result.finishedCorrelation(instances.size());
				// Ids are kept as decimal strings, so persistent id 42 becomes "42". The list is
				// presized to the match count and never grows past it.
				List<String> contextIds = new ArrayList<String> (instances.size());

				// many correlated - get ids now for marking this event as processed
				for ( Iterator i=instances.iterator();i.hasNext();){
					// Every element must be a BaseHelloWorldProcess. A ClassCastException here is
					// not caught and leaves the method with the result only partly filled.
					long id = ((BaseHelloWorldProcess) i.next()).getPersistentInstanceID();
					contextIds.add("" + id);
					// Each context is marked processed before handleMultipleCorrelationMatches
					// runs, so these entries stay on the result even if that call throws.
					result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				}

				// not one but many - different processing required
				handleMultipleCorrelationMatches("HelloWorldProcessWI_TRANSFERRED", contextIds);

				// Reached only if handleMultipleCorrelationMatches returns normally.
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_TRANSFERRED", "Exit - many found - raise exception");
			}

		} else {

			// A null collection and an empty one are both treated as zero matches. Under SERIAL_ST
			// the event is then marked processed with -1L where the other branches pass a
			// context's persistent id, before handleNoCorrelationMatches is called.
			result.finishedCorrelation(0);

			// raises a non-recoverable runtime exception
			if  (getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {

				// update result object
				result.processed(-1L, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");

				// none could be found
				handleNoCorrelationMatches("HelloWorldProcessWI_TRANSFERRED");

				// Reached only if handleNoCorrelationMatches returns normally.
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_TRANSFERRED", "Exit - none found - raise Exception (602 RETRY)");

			} else {

				// mark the event for retry as not successfully processed
				result.setRetryNeeded(true);
				// Strategies other than SERIAL_ST do not call handleNoCorrelationMatches. Instead
				// the event is flagged for retry and as not successfully processed, and the method
				// returns without an exception.
				result.setSuccessfullyProcessed(false);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_TRANSFERRED", "Exit - none found - retry");

			}
		}
	}

	/**
	 * Interface to Creation Correlation query code for Inbound Event Definition 'HelloWorldProcessWI_TRANSFERRED'.
	 *
	 * @param event - EventWrapper object wrapping the inbound event.
	 * @return Collection : set of BaseHelloWorldProcess instances that result from query / creation correlation.
	 * @throws Exception
	 */

	protected abstract Collection
		queryIE_HelloWorldProcessWI_TRANSFERRED(
			EventWrapper event)
			throws Exception;

	/**
	 * Event Entry handler method for Inbound Event Definition 'HelloWorldProcessEV_ESCALATED'.
	 * 
	 * @param event - EventWrapper object wrapping the inbound event.
	 * @throws Exception
	 */
	protected void handleIE_HelloWorldProcessEV_ESCALATED(
			EventWrapper event) throws Exception {
		
		// Same flow as handleIE_HelloWorldProcessWI_TRANSFERRED. Only the event definition name
		// and the query and on-event methods differ.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_ESCALATED", "Entry");

		// contains the results of Correlation Query / Creation Correlation for this entry / processing result event
		Collection instances = null;

		// object for aggregating results of processing related to this entry point and event
		MCDefinitionProcessingResult result = event.getProcessingResult();

		// A query exception is recorded on the result and swallowed, and the method returns early.
		try {

			// perform query for correlation
			instances = queryIE_HelloWorldProcessEV_ESCALATED(event);

		} catch (Exception e) {

			// register exception with result object
			result.failedCorrelation(e);

			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_ESCALATED", "Exit - Query Exception");
			return;
		}

		// if any correlation match
		if(instances != null && instances.size() != 0){

			// if one correlation match
			if(instances.size() == 1){

				// Owning Monitoring Context instance that receives the event
				BaseHelloWorldProcess monitoringContext = null;

				// update result object
				result.finishedCorrelation(1);

				// complete(event) is skipped if onIE_HelloWorldProcessEV_ESCALATED throws. Either
				// exception is recorded on the result, not rethrown.
				try{

					// get context instance from the one item in set of instances
					monitoringContext = (BaseHelloWorldProcess) instances.iterator().next();
					// let context instance process the event
					monitoringContext.onIE_HelloWorldProcessEV_ESCALATED(event);
					// complete processing for the event
					monitoringContext.complete(event);

				} catch (Exception e) {
					// add exeption details to result object
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_ESCALATED", " one found - delivered exception");
				}

				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_ESCALATED", "Exit - one found - delivered");
			} else {

				// update result object
				result.finishedCorrelation(instances.size());
				List<String> contextIds = new ArrayList<String> (instances.size());

				// many correlated - get ids now for marking this event as processed
				for ( Iterator i=instances.iterator();i.hasNext();){
					// A non-BaseHelloWorldProcess element throws ClassCastException out of the
					// method.
					long id = ((BaseHelloWorldProcess) i.next()).getPersistentInstanceID();
					contextIds.add("" + id);
					// Each match is marked processed before handleMultipleCorrelationMatches runs,
					// so the marks survive if that call throws.
					result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				}

				// not one but many - different processing required
				handleMultipleCorrelationMatches("HelloWorldProcessEV_ESCALATED", contextIds);

				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_ESCALATED", "Exit - many found - raise exception");
			}

		} else {

			// Null and empty query results both count as zero matches. The retry flags are set
			// only when the strategy is not SERIAL_ST.
			result.finishedCorrelation(0);

			// raises a non-recoverable runtime exception
			if  (getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {

				// update result object
				result.processed(-1L, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");

				// none could be found
				handleNoCorrelationMatches("HelloWorldProcessEV_ESCALATED");

				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_ESCALATED", "Exit - none found - raise Exception (602 RETRY)");

			} else {

				// mark the event for retry as not successfully processed
				result.setRetryNeeded(true);
				result.setSuccessfullyProcessed(false);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_ESCALATED", "Exit - none found - retry");

			}
		}
	}

	/**
	 * Interface to Creation Correlation query code for Inbound Event Definition 'HelloWorldProcessEV_ESCALATED'.
	 *
	 * @param event - EventWrapper object wrapping the inbound event.
	 * @return Collection : set of BaseHelloWorldProcess instances that result from query / creation correlation.
	 * @throws Exception
	 */

	protected abstract Collection
		queryIE_HelloWorldProcessEV_ESCALATED(
			EventWrapper event)
			throws Exception;

	/**
	 * Event Entry handler method for Inbound Event Definition 'HelloWorldProcessEV_RECEIVED'.
	 * 
	 * @param event - EventWrapper object wrapping the inbound event.
	 * @throws Exception
	 */
	protected void handleIE_HelloWorldProcessEV_RECEIVED(
			EventWrapper event) throws Exception {
		
		// Same flow as handleIE_HelloWorldProcessWI_TRANSFERRED. Only the event definition name
		// and the query and on-event methods differ.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_RECEIVED", "Entry");

		// contains the results of Correlation Query / Creation Correlation for this entry / processing result event
		Collection instances = null;

		// object for aggregating results of processing related to this entry point and event
		MCDefinitionProcessingResult result = event.getProcessingResult();

		// A query exception is recorded on the result and swallowed, and the method returns early.
		try {

			// perform query for correlation
			instances = queryIE_HelloWorldProcessEV_RECEIVED(event);

		} catch (Exception e) {

			// register exception with result object
			result.failedCorrelation(e);

			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_RECEIVED", "Exit - Query Exception");
			return;
		}

		// if any correlation match
		if(instances != null && instances.size() != 0){

			// if one correlation match
			if(instances.size() == 1){

				// Owning Monitoring Context instance that receives the event
				BaseHelloWorldProcess monitoringContext = null;

				// update result object
				result.finishedCorrelation(1);

				// complete(event) is skipped if onIE_HelloWorldProcessEV_RECEIVED throws. Either
				// exception is recorded on the result, not rethrown.
				try{

					// get context instance from the one item in set of instances
					monitoringContext = (BaseHelloWorldProcess) instances.iterator().next();
					// let context instance process the event
					monitoringContext.onIE_HelloWorldProcessEV_RECEIVED(event);
					// complete processing for the event
					monitoringContext.complete(event);

				} catch (Exception e) {
					// add exeption details to result object
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_RECEIVED", " one found - delivered exception");
				}

				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_RECEIVED", "Exit - one found - delivered");
			} else {

				// update result object
				result.finishedCorrelation(instances.size());
				List<String> contextIds = new ArrayList<String> (instances.size());

				// many correlated - get ids now for marking this event as processed
				for ( Iterator i=instances.iterator();i.hasNext();){
					// A non-BaseHelloWorldProcess element throws ClassCastException out of the
					// method.
					long id = ((BaseHelloWorldProcess) i.next()).getPersistentInstanceID();
					contextIds.add("" + id);
					// Each match is marked processed before handleMultipleCorrelationMatches runs,
					// so the marks survive if that call throws.
					result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				}

				// not one but many - different processing required
				handleMultipleCorrelationMatches("HelloWorldProcessEV_RECEIVED", contextIds);

				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_RECEIVED", "Exit - many found - raise exception");
			}

		} else {

			// Null and empty query results both count as zero matches. The retry flags are set
			// only when the strategy is not SERIAL_ST.
			result.finishedCorrelation(0);

			// raises a non-recoverable runtime exception
			if  (getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {

				// update result object
				result.processed(-1L, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");

				// none could be found
				handleNoCorrelationMatches("HelloWorldProcessEV_RECEIVED");

				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_RECEIVED", "Exit - none found - raise Exception (602 RETRY)");

			} else {

				// mark the event for retry as not successfully processed
				result.setRetryNeeded(true);
				result.setSuccessfullyProcessed(false);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_RECEIVED", "Exit - none found - retry");

			}
		}
	}

	/**
	 * Interface to Creation Correlation query code for Inbound Event Definition 'HelloWorldProcessEV_RECEIVED'.
	 *
	 * @param event - EventWrapper object wrapping the inbound event.
	 * @return Collection : set of BaseHelloWorldProcess instances that result from query / creation correlation.
	 * @throws Exception
	 */

	protected abstract Collection
		queryIE_HelloWorldProcessEV_RECEIVED(
			EventWrapper event)
			throws Exception;

	/**
	 * Event Entry handler method for Inbound Event Definition 'HelloWorldProcessPA_CHANGED'.
	 * 
	 * @param event - EventWrapper object wrapping the inbound event.
	 * @throws Exception
	 */
	protected void handleIE_HelloWorldProcessPA_CHANGED(
			EventWrapper event) throws Exception {
		
		// Same flow as handleIE_HelloWorldProcessWI_TRANSFERRED. Only the event definition name
		// and the query and on-event methods differ.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessPA_CHANGED", "Entry");

		// contains the results of Correlation Query / Creation Correlation for this entry / processing result event
		Collection instances = null;

		// object for aggregating results of processing related to this entry point and event
		MCDefinitionProcessingResult result = event.getProcessingResult();

		// A query exception is recorded on the result and swallowed, and the method returns early.
		try {

			// perform query for correlation
			instances = queryIE_HelloWorldProcessPA_CHANGED(event);

		} catch (Exception e) {

			// register exception with result object
			result.failedCorrelation(e);

			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessPA_CHANGED", "Exit - Query Exception");
			return;
		}

		// if any correlation match
		if(instances != null && instances.size() != 0){

			// if one correlation match
			if(instances.size() == 1){

				// Owning Monitoring Context instance that receives the event
				BaseHelloWorldProcess monitoringContext = null;

				// update result object
				result.finishedCorrelation(1);

				// complete(event) is skipped if onIE_HelloWorldProcessPA_CHANGED throws. Either
				// exception is recorded on the result, not rethrown.
				try{

					// get context instance from the one item in set of instances
					monitoringContext = (BaseHelloWorldProcess) instances.iterator().next();
					// let context instance process the event
					monitoringContext.onIE_HelloWorldProcessPA_CHANGED(event);
					// complete processing for the event
					monitoringContext.complete(event);

				} catch (Exception e) {
					// add exeption details to result object
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessPA_CHANGED", " one found - delivered exception");
				}

				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessPA_CHANGED", "Exit - one found - delivered");
			} else {

				// update result object
				result.finishedCorrelation(instances.size());
				List<String> contextIds = new ArrayList<String> (instances.size());

				// many correlated - get ids now for marking this event as processed
				for ( Iterator i=instances.iterator();i.hasNext();){
					// A non-BaseHelloWorldProcess element throws ClassCastException out of the
					// method.
					long id = ((BaseHelloWorldProcess) i.next()).getPersistentInstanceID();
					contextIds.add("" + id);
					// Each match is marked processed before handleMultipleCorrelationMatches runs,
					// so the marks survive if that call throws.
					result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				}

				// not one but many - different processing required
				handleMultipleCorrelationMatches("HelloWorldProcessPA_CHANGED", contextIds);

				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessPA_CHANGED", "Exit - many found - raise exception");
			}

		} else {

			// Null and empty query results both count as zero matches. The retry flags are set
			// only when the strategy is not SERIAL_ST.
			result.finishedCorrelation(0);

			// raises a non-recoverable runtime exception
			if  (getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {

				// update result object
				result.processed(-1L, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");

				// none could be found
				handleNoCorrelationMatches("HelloWorldProcessPA_CHANGED");

				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessPA_CHANGED", "Exit - none found - raise Exception (602 RETRY)");

			} else {

				// mark the event for retry as not successfully processed
				result.setRetryNeeded(true);
				result.setSuccessfullyProcessed(false);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessPA_CHANGED", "Exit - none found - retry");

			}
		}
	}

	/**
	 * Interface to Creation Correlation query code for Inbound Event Definition 'HelloWorldProcessPA_CHANGED'.
	 *
	 * @param event - EventWrapper object wrapping the inbound event.
	 * @return Collection : set of BaseHelloWorldProcess instances that result from query / creation correlation.
	 * @throws Exception
	 */

	protected abstract Collection
		queryIE_HelloWorldProcessPA_CHANGED(
			EventWrapper event)
			throws Exception;

	/**
	 * Event Entry handler method for Inbound Event Definition 'InputMsgCHANGED'.
	 * 
	 * @param event - EventWrapper object wrapping the inbound event.
	 * @throws Exception
	 */
	protected void handleIE_InputMsgCHANGED(
			EventWrapper event) throws Exception {
		
		// Same flow as handleIE_HelloWorldProcessWI_TRANSFERRED. Only the event definition name
		// and the query and on-event methods differ.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_InputMsgCHANGED", "Entry");

		// contains the results of Correlation Query / Creation Correlation for this entry / processing result event
		Collection instances = null;

		// object for aggregating results of processing related to this entry point and event
		MCDefinitionProcessingResult result = event.getProcessingResult();

		// A query exception is recorded on the result and swallowed, and the method returns early.
		try {

			// perform query for correlation
			instances = queryIE_InputMsgCHANGED(event);

		} catch (Exception e) {

			// register exception with result object
			result.failedCorrelation(e);

			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_InputMsgCHANGED", "Exit - Query Exception");
			return;
		}

		// if any correlation match
		if(instances != null && instances.size() != 0){

			// if one correlation match
			if(instances.size() == 1){

				// Owning Monitoring Context instance that receives the event
				BaseHelloWorldProcess monitoringContext = null;

				// update result object
				result.finishedCorrelation(1);

				// complete(event) is skipped if onIE_InputMsgCHANGED throws. Either exception is
				// recorded on the result, not rethrown.
				try{

					// get context instance from the one item in set of instances
					monitoringContext = (BaseHelloWorldProcess) instances.iterator().next();
					// let context instance process the event
					monitoringContext.onIE_InputMsgCHANGED(event);
					// complete processing for the event
					monitoringContext.complete(event);

				} catch (Exception e) {
					// add exeption details to result object
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_InputMsgCHANGED", " one found - delivered exception");
				}

				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_InputMsgCHANGED", "Exit - one found - delivered");
			} else {

				// update result object
				result.finishedCorrelation(instances.size());
				List<String> contextIds = new ArrayList<String> (instances.size());

				// many correlated - get ids now for marking this event as processed
				for ( Iterator i=instances.iterator();i.hasNext();){
					// A non-BaseHelloWorldProcess element throws ClassCastException out of the
					// method.
					long id = ((BaseHelloWorldProcess) i.next()).getPersistentInstanceID();
					contextIds.add("" + id);
					// Each match is marked processed before handleMultipleCorrelationMatches runs,
					// so the marks survive if that call throws.
					result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				}

				// not one but many - different processing required
				handleMultipleCorrelationMatches("InputMsgCHANGED", contextIds);

				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_InputMsgCHANGED", "Exit - many found - raise exception");
			}

		} else {

			// Null and empty query results both count as zero matches. The retry flags are set
			// only when the strategy is not SERIAL_ST.
			result.finishedCorrelation(0);

			// raises a non-recoverable runtime exception
			if  (getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {

				// update result object
				result.processed(-1L, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");

				// none could be found
				handleNoCorrelationMatches("InputMsgCHANGED");

				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_InputMsgCHANGED", "Exit - none found - raise Exception (602 RETRY)");

			} else {

				// mark the event for retry as not successfully processed
				result.setRetryNeeded(true);
				result.setSuccessfullyProcessed(false);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_InputMsgCHANGED", "Exit - none found - retry");

			}
		}
	}

	/**
	 * Interface to Creation Correlation query code for Inbound Event Definition 'InputMsgCHANGED'.
	 *
	 * @param event - EventWrapper object wrapping the inbound event.
	 * @return Collection : set of BaseHelloWorldProcess instances that result from query / creation correlation.
	 * @throws Exception
	 */

	protected abstract Collection
		queryIE_InputMsgCHANGED(
			EventWrapper event)
			throws Exception;
}
