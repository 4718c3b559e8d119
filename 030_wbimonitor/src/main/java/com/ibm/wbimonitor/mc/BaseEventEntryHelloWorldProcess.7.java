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
 * Each handle method follows the same steps. It runs the subclass query, records the correlation
 * outcome on the event's processing result, then branches on zero, one or several matches.
 * Subclasses supply only the queries.
 */
public abstract class BaseEventEntryHelloWorldProcess extends EventEntryLogic {
	/**
	 * Instance field, so it is built after the superclass constructor has run and keeps the
	 * entryCount value from that moment. It is passed to logp as the source class name, so each
	 * instance's trace lines carry their own entryCount suffix.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseEventEntryHelloWorldProcess:" + entryCount;
	/**
	 * One logger is shared by all instances and bound to the runtime message bundle. Every call
	 * below traces at FINER and is guarded by isLoggable.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseEventEntryHelloWorldProcess","com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

	/**
	* IE_HelloWorldProcess : COMPENSATED
	*/
	protected void handleIE_HelloWorldProcessCOMPENSATED(EventWrapper event) throws Exception {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATED", "Entry");
		}

		Collection instances = null;

		MCDefinitionProcessingResult result = event.getProcessingResult();

		try {
			/* Use query to find instances this event is targeted for */
			instances = queryIE_HelloWorldProcessCOMPENSATED(event);
		} catch (Exception e) {
			// A failing query is recorded on the result and swallowed. finishedCorrelation is
			// never called on this path, and the method returns normally.
			result.failedCorrelation(e);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_HelloWorldProcessCOMPENSATED", "Exit - Query Exception");
			}
			return;
		}

		// A null collection counts as no match, the same as an empty one.
		if ((instances != null) && (instances.size() != 0)) {
			if (instances.size() == 1) {

				// The count is recorded before delivery, so a match count of 1 stands even if
				// delivery below throws.
				result.finishedCorrelation(1);

				// Declared outside the try so the catch block can report the failure against this
				// instance's ID.
				BaseHelloWorldProcess monitoringContext = null;
				try {
					monitoringContext = (BaseHelloWorldProcess) instances.iterator().next();
					/* Call the method to deliver the event to the matched instance */
					monitoringContext.onIE_HelloWorldProcessCOMPENSATED(event);

					// Reached only if the event handler returned normally. A throw from
					// onIE_HelloWorldProcessCOMPENSATED skips complete.
					monitoringContext.complete(event);

				} catch (Exception e) {
					// Delivery errors are recorded against the instance and not rethrown. Control
					// falls through to the "delivered" exit trace below.
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATED", " one found - delivered exception");
					}
				}
				// This trace runs on both the success path and the exception path above.
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATED", "Exit - one found - delivered");
				}
				return;
			} else {
				result.finishedCorrelation(instances.size());

				List<String> contextIds = new ArrayList<String>(instances.size());
				for (Iterator i = instances.iterator(); i.hasNext();) {
					long id = ((BaseHelloWorldProcess) i.next()).getPersistentInstanceID();
					// IDs are handed on as decimal strings, so 42 becomes "42".
					contextIds.add("" + id);
					// With several matches the event is delivered to none of them. Each one is
					// still marked processed before the multiple-match handler runs.
					result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				}

				// The event name is passed without the IE_ prefix that the handler method name
				// carries.
				handleMultipleCorrelationMatches("HelloWorldProcessCOMPENSATED", contextIds);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_HelloWorldProcessCOMPENSATED", "Exit - many found - raise exception");
				}
				return;
			}
		} else {
			// Covers both a null and an empty query result.
			result.finishedCorrelation(0);

			/*
			 * No matches - if the processing strategy is SERIAL_ST then follow the built in exception handling
			 */
			if (getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// No instance matched, so -1L fills the instance ID argument.
				result.processed(-1L, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				// Only under SERIAL_ST is the built-in no-match handling used. The trace below
				// calls this a 602 retry.
				handleNoCorrelationMatches("HelloWorldProcessCOMPENSATED");
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATED", "Exit - none found - raise Exception (602 RETRY)");
				}
				return;
			}

			/* Otherwise, handle retry manually */
			result.setRetryNeeded(true);
			// Other strategies flag the event for retry and as not successfully processed. They
			// never call processed() and return normally, so the retry rests on whatever reads
			// these flags.
			result.setSuccessfullyProcessed(false);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATED", "Exit - none found - retry");
			}
		}
	}


	/**
	* Query to execute to find the match(es) for an event of type' IE_HelloWorldProcess : COMPENSATED
	*/
	protected abstract Collection queryIE_HelloWorldProcessCOMPENSATED(EventWrapper event) throws Exception;

	/**
	* IE_HelloWorldProcess : COMPFAILED
	*/
	protected void handleIE_HelloWorldProcessCOMPFAILED(EventWrapper event) throws Exception {

		// Same flow as the COMPENSATED handler, using the COMPFAILED query and delivery method.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPFAILED", "Entry");
		}

		Collection instances = null;

		MCDefinitionProcessingResult result = event.getProcessingResult();

		try {
			/* Use query to find instances this event is targeted for */
			instances = queryIE_HelloWorldProcessCOMPFAILED(event);
		} catch (Exception e) {
			// A failing query is swallowed and the method returns without recording a match count.
			result.failedCorrelation(e);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_HelloWorldProcessCOMPFAILED", "Exit - Query Exception");
			}
			return;
		}

		if ((instances != null) && (instances.size() != 0)) {
			if (instances.size() == 1) {

				result.finishedCorrelation(1);

				BaseHelloWorldProcess monitoringContext = null;
				try {
					monitoringContext = (BaseHelloWorldProcess) instances.iterator().next();
					/* Call the method to deliver the event to the matched instance */
					monitoringContext.onIE_HelloWorldProcessCOMPFAILED(event);

					monitoringContext.complete(event);

				} catch (Exception e) {
					// Delivery errors are recorded and not rethrown. The "delivered" exit trace
					// still follows.
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPFAILED", " one found - delivered exception");
					}
				}
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPFAILED", "Exit - one found - delivered");
				}
				return;
			} else {
				result.finishedCorrelation(instances.size());

				List<String> contextIds = new ArrayList<String>(instances.size());
				for (Iterator i = instances.iterator(); i.hasNext();) {
					long id = ((BaseHelloWorldProcess) i.next()).getPersistentInstanceID();
					contextIds.add("" + id);
					// Every match is marked processed, although the event reaches none of them.
					result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				}

				handleMultipleCorrelationMatches("HelloWorldProcessCOMPFAILED", contextIds);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_HelloWorldProcessCOMPFAILED", "Exit - many found - raise exception");
				}
				return;
			}
		} else {
			result.finishedCorrelation(0);

			/*
			 * No matches - if the processing strategy is SERIAL_ST then follow the built in exception handling
			 */
			if (getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// No instance matched, so -1L fills the instance ID argument.
				result.processed(-1L, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				handleNoCorrelationMatches("HelloWorldProcessCOMPFAILED");
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPFAILED", "Exit - none found - raise Exception (602 RETRY)");
				}
				return;
			}

			/* Otherwise, handle retry manually */
			result.setRetryNeeded(true);
			result.setSuccessfullyProcessed(false);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPFAILED", "Exit - none found - retry");
			}
		}
	}


	/**
	* Query to execute to find the match(es) for an event of type' IE_HelloWorldProcess : COMPFAILED
	*/
	protected abstract Collection queryIE_HelloWorldProcessCOMPFAILED(EventWrapper event) throws Exception;

	/**
	* IE_HelloWorldProcess : CORRELATION
	*/
	protected void handleIE_HelloWorldProcessCORRELATION(EventWrapper event) throws Exception {

		// Same flow as the COMPENSATED handler, using the CORRELATION query and delivery method.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCORRELATION", "Entry");
		}

		Collection instances = null;

		MCDefinitionProcessingResult result = event.getProcessingResult();

		try {
			/* Use query to find instances this event is targeted for */
			instances = queryIE_HelloWorldProcessCORRELATION(event);
		} catch (Exception e) {
			// A failing query is swallowed and the method returns without recording a match count.
			result.failedCorrelation(e);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_HelloWorldProcessCORRELATION", "Exit - Query Exception");
			}
			return;
		}

		if ((instances != null) && (instances.size() != 0)) {
			if (instances.size() == 1) {

				result.finishedCorrelation(1);

				BaseHelloWorldProcess monitoringContext = null;
				try {
					monitoringContext = (BaseHelloWorldProcess) instances.iterator().next();
					/* Call the method to deliver the event to the matched instance */
					monitoringContext.onIE_HelloWorldProcessCORRELATION(event);

					monitoringContext.complete(event);

				} catch (Exception e) {
					// Delivery errors are recorded and not rethrown. The "delivered" exit trace
					// still follows.
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCORRELATION", " one found - delivered exception");
					}
				}
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCORRELATION", "Exit - one found - delivered");
				}
				return;
			} else {
				result.finishedCorrelation(instances.size());

				List<String> contextIds = new ArrayList<String>(instances.size());
				for (Iterator i = instances.iterator(); i.hasNext();) {
					long id = ((BaseHelloWorldProcess) i.next()).getPersistentInstanceID();
					contextIds.add("" + id);
					// Every match is marked processed, although the event reaches none of them.
					result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				}

				handleMultipleCorrelationMatches("HelloWorldProcessCORRELATION", contextIds);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_HelloWorldProcessCORRELATION", "Exit - many found - raise exception");
				}
				return;
			}
		} else {
			result.finishedCorrelation(0);

			/*
			 * No matches - if the processing strategy is SERIAL_ST then follow the built in exception handling
			 */
			if (getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// No instance matched, so -1L fills the instance ID argument.
				result.processed(-1L, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				handleNoCorrelationMatches("HelloWorldProcessCORRELATION");
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCORRELATION", "Exit - none found - raise Exception (602 RETRY)");
				}
				return;
			}

			/* Otherwise, handle retry manually */
			result.setRetryNeeded(true);
			result.setSuccessfullyProcessed(false);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCORRELATION", "Exit - none found - retry");
			}
		}
	}


	/**
	* Query to execute to find the match(es) for an event of type' IE_HelloWorldProcess : CORRELATION
	*/
	protected abstract Collection queryIE_HelloWorldProcessCORRELATION(EventWrapper event) throws Exception;

	/**
	* IE_HelloWorldProcess : WI_CREATED
	*/
	protected void handleIE_HelloWorldProcessWI_CREATED(EventWrapper event) throws Exception {

		// Same flow as the COMPENSATED handler, using the WI_CREATED query and delivery method.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_CREATED", "Entry");
		}

		Collection instances = null;

		MCDefinitionProcessingResult result = event.getProcessingResult();

		try {
			/* Use query to find instances this event is targeted for */
			instances = queryIE_HelloWorldProcessWI_CREATED(event);
		} catch (Exception e) {
			// A failing query is swallowed and the method returns without recording a match count.
			result.failedCorrelation(e);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_HelloWorldProcessWI_CREATED", "Exit - Query Exception");
			}
			return;
		}

		if ((instances != null) && (instances.size() != 0)) {
			if (instances.size() == 1) {

				result.finishedCorrelation(1);

				BaseHelloWorldProcess monitoringContext = null;
				try {
					monitoringContext = (BaseHelloWorldProcess) instances.iterator().next();
					/* Call the method to deliver the event to the matched instance */
					monitoringContext.onIE_HelloWorldProcessWI_CREATED(event);

					monitoringContext.complete(event);

				} catch (Exception e) {
					// Delivery errors are recorded and not rethrown. The "delivered" exit trace
					// still follows.
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_CREATED", " one found - delivered exception");
					}
				}
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_CREATED", "Exit - one found - delivered");
				}
				return;
			} else {
				result.finishedCorrelation(instances.size());

				List<String> contextIds = new ArrayList<String>(instances.size());
				for (Iterator i = instances.iterator(); i.hasNext();) {
					long id = ((BaseHelloWorldProcess) i.next()).getPersistentInstanceID();
					contextIds.add("" + id);
					// Every match is marked processed, although the event reaches none of them.
					result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				}

				handleMultipleCorrelationMatches("HelloWorldProcessWI_CREATED", contextIds);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_HelloWorldProcessWI_CREATED", "Exit - many found - raise exception");
				}
				return;
			}
		} else {
			result.finishedCorrelation(0);

			/*
			 * No matches - if the processing strategy is SERIAL_ST then follow the built in exception handling
			 */
			if (getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// No instance matched, so -1L fills the instance ID argument.
				result.processed(-1L, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				handleNoCorrelationMatches("HelloWorldProcessWI_CREATED");
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_CREATED", "Exit - none found - raise Exception (602 RETRY)");
				}
				return;
			}

			/* Otherwise, handle retry manually */
			result.setRetryNeeded(true);
			result.setSuccessfullyProcessed(false);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_CREATED", "Exit - none found - retry");
			}
		}
	}


	/**
	* Query to execute to find the match(es) for an event of type' IE_HelloWorldProcess : WI_CREATED
	*/
	protected abstract Collection queryIE_HelloWorldProcessWI_CREATED(EventWrapper event) throws Exception;

	/**
	* IE_HelloWorldProcess : WI_DELETED
	*/
	protected void handleIE_HelloWorldProcessWI_DELETED(EventWrapper event) throws Exception {

		// Same flow as the COMPENSATED handler, using the WI_DELETED query and delivery method.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_DELETED", "Entry");
		}

		Collection instances = null;

		MCDefinitionProcessingResult result = event.getProcessingResult();

		try {
			/* Use query to find instances this event is targeted for */
			instances = queryIE_HelloWorldProcessWI_DELETED(event);
		} catch (Exception e) {
			// A failing query is swallowed and the method returns without recording a match count.
			result.failedCorrelation(e);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_HelloWorldProcessWI_DELETED", "Exit - Query Exception");
			}
			return;
		}

		if ((instances != null) && (instances.size() != 0)) {
			if (instances.size() == 1) {

				result.finishedCorrelation(1);

				BaseHelloWorldProcess monitoringContext = null;
				try {
					monitoringContext = (BaseHelloWorldProcess) instances.iterator().next();
					/* Call the method to deliver the event to the matched instance */
					monitoringContext.onIE_HelloWorldProcessWI_DELETED(event);

					monitoringContext.complete(event);

				} catch (Exception e) {
					// Delivery errors are recorded and not rethrown. The "delivered" exit trace
					// still follows.
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_DELETED", " one found - delivered exception");
					}
				}
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_DELETED", "Exit - one found - delivered");
				}
				return;
			} else {
				result.finishedCorrelation(instances.size());

				List<String> contextIds = new ArrayList<String>(instances.size());
				for (Iterator i = instances.iterator(); i.hasNext();) {
					long id = ((BaseHelloWorldProcess) i.next()).getPersistentInstanceID();
					contextIds.add("" + id);
					// Every match is marked processed, although the event reaches none of them.
					result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				}

				handleMultipleCorrelationMatches("HelloWorldProcessWI_DELETED", contextIds);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_HelloWorldProcessWI_DELETED", "Exit - many found - raise exception");
				}
				return;
			}
		} else {
			result.finishedCorrelation(0);

			/*
			 * No matches - if the processing strategy is SERIAL_ST then follow the built in exception handling
			 */
			if (getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// No instance matched, so -1L fills the instance ID argument.
				result.processed(-1L, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				handleNoCorrelationMatches("HelloWorldProcessWI_DELETED");
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_DELETED", "Exit - none found - raise Exception (602 RETRY)");
				}
				return;
			}

			/* Otherwise, handle retry manually */
			result.setRetryNeeded(true);
			result.setSuccessfullyProcessed(false);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_DELETED", "Exit - none found - retry");
			}
		}
	}


	/**
	* Query to execute to find the match(es) for an event of type' IE_HelloWorldProcess : WI_DELETED
	*/
	protected abstract Collection queryIE_HelloWorldProcessWI_DELETED(EventWrapper event) throws Exception;

}
