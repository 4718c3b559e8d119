/*
 * Routes each incoming event wrapper into the Alert_Analysis_MC monitoring context logic.
 * filterAndHandle records the config and the current event, builds a result tree, and asks
 * filterIE_Alert_Event whether the event belongs to the Alert_Event inbound definition. A match is
 * decided either by a stored prefilter result or by the extension name plus a
 * BusinessSituationName test, and it passes the event to handleIE_Alert_Event, which creates and
 * fills a new context only when the correlation query finds none. Subclasses supply that query and
 * the creation step. The config field and the current event are shared state, so a filter method
 * must run before the handlers that read them. Failures during filtering, correlation, creation
 * and delivery go to MCExceptionHandler and are recorded in the result instead of being thrown.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Concrete subclasses provide queryIE_Alert_Event and createIE_Alert_Event; the rest of the
 * event-entry flow for this monitoring context is implemented here.
 */
public abstract class BaseEventEntryAlert_Analysis_MC extends EventEntryLogic {

    /**
     * Shared across all instances and bumped once per construction, so each new instance draws the
     * next number, starting at 1.
     */
    public static int counter = 1;

    /**
     * Taken from counter at construction; for example, the third instance built gets 3, which then
     * appears in LOGGER_NAME.
     */
    private int entryCount = BaseEventEntryAlert_Analysis_MC.counter++;

    /**
     * Passed as the source-class argument of every log record, so the entryCount suffix lets log
     * readers tell instances apart even though they share one static logger.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.BaseEventEntryAlert_Analysis_MC:" + entryCount;

    /**
     * Static, so all instances log through one logger whose messages are resolved from the named
     * runtime message bundle.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.BaseEventEntryAlert_Analysis_MC",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Overwritten on each call to filterAndHandle or filterAndHandleTimeBasedTriggers and read
     * later by handleIE_Alert_Event and its exception handling; it stays null until one of those
     * methods has run.
     */
    private Config config;


    /**
     * Returns whatever config the latest filter call stored; handleIE_Alert_Event reads the
     * capability settings through it.
     */
    public Config getConfig() {
        return config;
    }

    /**
		 * @return the id for this MC
		 */
		public String getMCDefinitionID() {
			// Matches the definition ID passed to MCDefinitionExecutionInformation in both filter
			// methods, and the start of the prefilter key used in filterIE_Alert_Event.
			return "Alert_Analysis_MC";
		}

		/**
		 * @return the prefix for messages related to this MC
		 */
		public String getLoggerPrefix() {
			// Same text as the start of the logger names, without the class suffix.
			return "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502";
		}


        /**
         * if the runtime class is going to create the MC, then let's set the MC
         * attribute values on the object.  this routine will preset any default
         * values or statically declared values
		 * @throws OMRuntimeException
         */
        protected void setMetricDefaults(BaseAlert_Analysis_MC monitoringContext)
                    throws OMRuntimeException {
                    // set all default values
                    monitoringContext.createM_Process_ID(null);
                    // Alert type and alert time start from shared model constants, while
                    // Process_ID starts null until something later assigns it.
                    monitoringContext.createM_Alert_Type(Constants.constant43);
                    monitoringContext.createM_Datetime_Of_Alert(Constants.constant45);
                    monitoringContext.createLastEvaluationT_Alert_Trigger(new XsBoolean(false));
                }


    /**
     * Entry point for one event: the returned result holds one IE definition result for
     * Alert_Event, and its filtering status tells the caller whether the event matched.
     */
    public MCDefinitionProcessingResult filterAndHandle(
            com.ibm.wbimonitor.server.common.EventWrapper event,
            com.ibm.wbimonitor.server.common.Config config) {

        // Stored first because handleIE_Alert_Event, reached further down, reads it through
        // getConfig and passes the field to the exception handler.
        this.config = config;

        // set the extension name from the event
    		event.setExtensionName((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));


        // constants used across all proxies-

        final String METHOD = "filterAndHandle";

        // make our return object
        MCDefinitionProcessingResult ret =
                    new MCDefinitionProcessingResult(
                              new MCDefinitionExecutionInformation(
                                        "Alert Analysis MC",
                                        "Alert_Analysis_MC",
                                        event.getEventBatchKey(),
                                        event.getEventDisplayKey()));

        // The guard means the event's string form is built only when FINER logging is enabled.
        if (logger.isLoggable(WsLevel.FINER)) {
            // entry
            logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle", "Entry: event=" + event);

        }

		// remember our event
		setCurrentEvent(event);


        // Starts as NOT_COMPLETED; filterIE_Alert_Event changes it only on a match, so an event
        // that matches nothing is returned with NOT_COMPLETED still set.
        ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

            // get IE
            IEDefinitionExecutionInformation executionInformation =
                        new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
                                                             "Alert Event",
                                                             "Alert_Event");
            IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
            // Added before filtering runs, so the IE result, and any failure the handler writes
            // into it, is part of the returned tree even when filtering throws.
            ret.addIEDefinitionResult(ieDefProcessingResult);

            // filter/handle IF applicable
            try {
            
                // Any Throwable, including one from correlation or delivery that was not caught
                // further down, is caught here and recorded against this IE result instead of
                // reaching the caller.
                filterIE_Alert_Event(event, ieDefProcessingResult);
            } catch(Throwable t) {
                // catch any uncaught exception and set the status to failed with the exception attached
                MCExceptionHandler.handleFilterExecutionThrowable(
                                    config,
                                    t,
                                    executionInformation,
                                    ieDefProcessingResult,
                                    getCurrentEvent(),
                                    logger,
                                    LOGGER_NAME);
            }
        // Returned in every case; callers inspect the status and the nested results rather than
        // catching exceptions.
        return ret;
    }

    /**
     * Decides whether the event is an Alert_Event and, if so, hands it to handleIE_Alert_Event,
     * then records the match on the parent MC result.
     */
    private void filterIE_Alert_Event(
                com.ibm.wbimonitor.server.common.EventWrapper event,
		    IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
	
         final String METHOD = "fh1";

        String inboundEventDefName = "[IE] Alert_Analysis_MC/Alert_Event";
	    boolean matched = false;

			// Once the IE result is flagged for rollback, no matching or delivery is attempted and
			// matched stays false.
			if (!ret.isForceRollback()) {
			 /**
			 * [IE] Alert_Analysis_MC/Alert_Event
			 * Use the prefilter result if there is one; otherwise check the
			 * extension name and that the BusinessSituationName is one of the
			 * ones we are looking for
			 */
			
				if (event.preFiltered("Alert_Analysis_MC__IE_Alert_Event")) {
				    if (logger.isLoggable(WsLevel.FINEST)) {
				        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				    }
				    // A prefilter answer is taken as is: when it says no, the extension name and
				    // situation name checks below are skipped entirely.
				    if (event.preFilteredResult("Alert_Analysis_MC__IE_Alert_Event"))
    				 {
    				        matched = true;
                        // Only the creation time is copied on the prefilter path; the
                        // event-specified key is set only in the other branch.
                        event.setCreationTime((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
    				        handleIE_Alert_Event(event, ret);
    				     }
				} else if (event.checkExtensionName("OutBoundEventAlert")) {
    				    // Reads BusinessSituationName from the first CommonBaseEvent three times
    				    // and compares it with three model constants, joined by OR. For example,
    				    // if the value equals constant42, the second comparison is true, which
    				    // makes the inner OR and therefore the whole test true, so equality with
    				    // any one constant is enough.
    				    if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='BusinessSituationName']/cbe:values/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class))),
												Constants.constant46)).toBoolean() || XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='BusinessSituationName']/cbe:values/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class))),
												Constants.constant42)).toBoolean())).toBoolean() || XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='BusinessSituationName']/cbe:values/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class))),
												Constants.constant47)).toBoolean())).toBoolean()) {
				
    						matched = true;
    						// The globalInstanceId becomes the event-specified key; it is the same
    						// attribute that the correlation expression compares with Process_ID.
    						event.setEventSpecifiedKey((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class));
                        event.setCreationTime((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
    				        // Delivery runs only after both the key and the creation time have
    				        // been set on the event.
    				        handleIE_Alert_Event(event, ret);
    					
    				}
		}
			}
						
		// The parent's status moves from ONE_MATCH to MULTIPLE_MATCHES; any other current status,
		// such as NOT_COMPLETED, is set to ONE_MATCH.
		if (matched ) {
		    if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
		        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
		    } else {
		        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		    }
		}
		// Logs whether the event matched, at FINER only.
		if (logger.isLoggable(WsLevel.FINER)) {
			// exit
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] Alert_Analysis_MC/Alert_Event resulted in: " + matched);

		}
	}

	
	/**
	 * Builds and returns a result with no IE definition results and the status left as
	 * constructed; only the config and the current event are updated, and the root and instance-id
	 * lists are not read.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(com.ibm.wbimonitor.server.common.EventWrapper event, java.util.List<java.lang.String> rootList, java.util.List<java.lang.Long> mciiList, Config config) {

        this.config = config;

		// constants used across all proxies-
		final String METHOD = "filterAndHandleTimeBasedTriggers";

		// make our ret object
        MCDefinitionProcessingResult ret =
                    new MCDefinitionProcessingResult(
                            new MCDefinitionExecutionInformation(
                                	"Alert Analysis MC",
                                	"Alert_Analysis_MC",
                                    event.getEventBatchKey(),
                                    event.getEventDisplayKey()));
		if (logger.isLoggable(WsLevel.FINER)) {
			// entry
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry");
		}

		// remember our event
		setCurrentEvent(event);

	
		if (logger.isLoggable(WsLevel.FINER)) {
			// exit
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit ");

		}

        // Returned without any filtering work done for this MC.
        return ret;
	}

	/**
	 * create a monitoring context for the inboundEvent if none correlates,
     * and deliver the inboundEvent to it
	 */
	protected void handleIE_Alert_Event(
                com.ibm.wbimonitor.server.common.EventWrapper event,
		    IEDefinitionProcessingResult ie) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
	    	// entry
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Alert_Event", "Entry");

		}


		// Stays null until the subclass query returns; a null return is treated the same as an
		// empty collection below.
		java.util.Collection<? extends BaseAlert_Analysis_MC> instances = null;
		try {
            instances = queryIE_Alert_Event(event);
		} catch(Throwable t) {
            // The correlation expression text is only descriptive data for the failure record; the
            // subclass query does the actual lookup.
            CorrelationExecutionInformation executionInformation =
                        new CorrelationExecutionInformation(
                                    ie.getIeDefinitionExecutionInformation(),
                                    "queryIE_Alert_Event",
                                    null,
                                    "Alert_Event/My_Event/@globalInstanceId = Process_ID",
                                    null,
                                    null);

            // catch any uncaught exceptions and handle them
            MCExceptionHandler.handleCorrelationExecutionThrowable(
                                config,
                                t,
                                executionInformation,
                                ie,
                                getCurrentEvent(),
                                logger,
                                LOGGER_NAME);
            
            if (logger.isLoggable(WsLevel.FINER)) {
                // exit
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Alert_Event", "Exit: error.  we can't continue since we don't know what branch to take.");

            }
		    // Returns without creating anything, because without the query result it is unknown
		    // whether a context already exists.
		    return;
		}

		// Any correlated context, whether one or many, means the event is dropped for this
		// definition: nothing is delivered and no new context is made.
		if (instances != null && instances.size() != 0) {
            
            if (instances.size() == 1) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    // exit
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Alert_Event", "Exit - one found - ignore");
    
                }
                return;
            } else {
                if (logger.isLoggable(WsLevel.FINER)) {
                    // exit
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Alert_Event", "Exit - many found - ignore");
    
                }
                return;
            }


		}
            // Creation happens only when no context correlates and the capability config still
            // allows new contexts; otherwise control falls through to the final log and the method
            // returns.
            if (!this.getConfig().getCapabilityConfig().isNoMoreCreate()) {
                BaseAlert_Analysis_MC monitoringContext = null;
                try {

                    // The subclass creates the instance; the cast requires it to return a
                    // BaseAlert_Analysis_MC.
                    monitoringContext = (BaseAlert_Analysis_MC)
                    createIE_Alert_Event(event);
                } catch(Throwable t) {
                    // Reuses the query's operation name and correlation expression in the failure
                    // record, even though this failure came from creation.
                    CorrelationExecutionInformation executionInformation =
                                new CorrelationExecutionInformation(
                                        ie.getIeDefinitionExecutionInformation(),
                                        "queryIE_Alert_Event",
                                        null,
                                        "Alert_Event/My_Event/@globalInstanceId = Process_ID",
                                        null,
                                        null);
    
                    // catch any uncaught exceptions and handle them
                    MCExceptionHandler.handleCorrelationExecutionThrowable(
                                        config,
                                        t,
                                        executionInformation,
                                        ie,
                                        getCurrentEvent(),
                                        logger,
                                        LOGGER_NAME);
                }
                // we may have flagged the create for rollback
                if (ie.isForceRollback()) {
    					// Leaving here skips delivery and completion for the new instance.
    					if (logger.isLoggable(WsLevel.FINER)) {
    	                    // exit
    	                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Alert_Event", "Exit: flagged as force rollback");
    	
                    }
    			    return;
                }
                // Null when creation threw without a rollback flag, or when the subclass returned
                // null; in either case nothing is delivered.
                if (monitoringContext != null) {
                    // remember our event
                    monitoringContext.setCurrentEvent(event);
    
                    // get data
                    MCInstanceExecutionInformation mcInstanceExecutionInformation =
                                new MCInstanceExecutionInformation(
                                        ie.getIeDefinitionExecutionInformation(),
                                        monitoringContext.getStaticMCInstanceMetadata());
                    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                    // Attached before delivery, so a failure inside the try is recorded in a
                    // result that is already part of the returned tree.
                    ie.addMCInstanceResult(mcInstanceProcessingResult);
                    try {
                        // deliver the event to the new instance and complete it
                        monitoringContext.onIE_Alert_Event(event, mcInstanceProcessingResult);
                        // complete runs only after the instance has handled the event; if
                        // onIE_Alert_Event throws, both complete and the ID assignment are
                        // skipped.
                        monitoringContext.complete(event);
                        // The persistent ID is read only after complete, so the instance result
                        // carries the ID of the completed instance.
                        mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
    
                        if (logger.isLoggable(WsLevel.FINER)) {
                            // exit
                            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Alert_Event", "Exit - none found - create-delivered");
    
                        }
                        }catch(Throwable t) {
                        // Failures in delivery or completion are recorded against this MC instance
                        // result, not the IE definition result.
                        IEExecutionInformation executionInformation =
                                    new IEExecutionInformation(
                                            mcInstanceExecutionInformation,
                                            "Alert Event",
                                            "Alert_Event",
                                            "onIE_Alert_Event");
                        // catch any uncaught exceptions and handle them (mark the ie as failed)
                        MCExceptionHandler.handleInboundEventExecutionThrowable(
                                            config,
                                            t,
                                            executionInformation,
                                            mcInstanceProcessingResult,
                                            getCurrentEvent(),
                                            logger,
                                            LOGGER_NAME);
                    }
                }
            }
        // Reached after a create attempt or when creation is disabled, and logs "none found" in
        // both cases.
        if (logger.isLoggable(WsLevel.FINER)) {
			// exit
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Alert_Event", "Exit - none found");

		}

	}

    /**
     * Returns the contexts correlated with the event; handleIE_Alert_Event treats null and empty
     * alike as none.
     */
    protected abstract java.util.Collection<? extends BaseAlert_Analysis_MC> queryIE_Alert_Event(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;

    /**
     * Returns a new context for the event; handleIE_Alert_Event casts the result and skips
     * delivery if it is null.
     */
    protected abstract BaseAlert_Analysis_MC createIE_Alert_Event(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;
    /**
     * Points the given context at the event and runs its fireMapMap_45 with a fresh, empty
     * situation list.
     */
    protected void triggerKeysIE_Alert_Event(BaseAlert_Analysis_MC monitoringContext, com.ibm.wbimonitor.server.common.EventWrapper event) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			// entry
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Alert_Event(EventWrapper event)", "Entry");

		}
        // A new list on each call, passed to fireMapMap_45; nothing in this method reads it
        // afterward.
        List<SituationReference> situationList = new ArrayList<>();
        monitoringContext.setCurrentEvent(event);
        monitoringContext.fireMapMap_45(situationList);
		if (logger.isLoggable(WsLevel.FINER)) {
			// exit
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Alert_Event(EventWrapper event)", "Exit");

		}
	}
}
