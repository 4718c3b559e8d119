/*
 * Routes a parsed business event to the handling logic of one monitoring-context definition and
 * records what happened in result objects. filterAndHandle is the entry point: it stores the
 * Config, asks the event parser which inbound event definitions match, and calls one handleIE_
 * method for each match. Each handler asks an abstract query method for existing context instances
 * and branches on zero, one or several matches. A match is delivered to the instance, a miss leads
 * to a retry, a failure or (for CREATED) a new instance, and anything unexpected goes to
 * MCExceptionHandler. The handlers read the Config that an entry method stored, and each optional
 * Xct trace begin is paired with an end in a finally block.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.base.OperationalRange;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.util.pmi.PmiHelper;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wsspi.pmi.factory.StatsInstance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base class for monitor model specific event entry points.
 */
public abstract class BaseEventEntryFix_Network_Trouble extends AbstractHierarchyEntry
		{

	/**
	 * Shared across every instance of every subclass; each construction reads it and then advances
	 * it.
	 */
	public static int counter = 1;
	/**
	 * Gives each instance a sequence number: the first instance built gets 1 and the second gets
	 * 2, because the post-increment hands out the old counter value.
	 */
	private int entry = counter++;

    /**
     * The logger name is derived from this class through Utils, so every message below is logged
     * under that model-version-specific name.
     */
    private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseEventEntryFix_Network_Trouble.class);
    /**
     * The second argument names the resource bundle the logger uses to localise its messages.
     */
    private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Separate logger whose FINE level, together with Svc.Xct.isEnabled(), decides whether
     * cross-component trace annotations are produced.
     */
    private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseEventEntryFix_Network_Trouble.class);
    /**
     * Null until filterAndHandle or filterAndHandleTimeBasedTriggers assigns it. The handlers
     * dereference getConfig() and config, so one of those entry methods must run on this instance
     * first.
     */
    private Config config = null;

    /**
     * Implemented per model: returns the ids of the process instances a transfer event refers to.
     * It is called only after the event passes the template check below.
     */
    protected abstract List<Long> correlateTransferEventToInstances(
            AnnotatedEvent event) throws OMRuntimeException;

    /**
     * Counterpart of correlateTransferEventToInstances for instances that have already been
     * transferred, also reached only through the template check.
     */
    protected abstract List<Long> correlateTransferEventToTransferredInstances(
            AnnotatedEvent event) throws OMRuntimeException;

    /**
     * Delegates to the subclass correlation only when isTransferEventForThisMCDefinition accepts
     * the event. Otherwise it returns an empty list, so callers never receive null from this
     * method.
     */
    public List<Long> listWPSProcessInstances(AnnotatedEvent event)
            throws OMRuntimeException {

        if (isTransferEventForThisMCDefinition(event))
            return correlateTransferEventToInstances(event);
        // Arrays.asList over an empty array yields a fixed-size empty list, so a caller that tries
        // to add to it gets an UnsupportedOperationException.
        return Arrays.asList(new Long[] {});
    }

    /**
     * Same gate as listWPSProcessInstances, but it delegates to the transferred-instance
     * correlation.
     */
    public List<Long> listTransferredWPSProcessInstances(AnnotatedEvent event)
            throws OMRuntimeException {

        if (isTransferEventForThisMCDefinition(event))
            return correlateTransferEventToTransferredInstances(event);
        // Fixed-size empty list, as in listWPSProcessInstances.
        return Arrays.asList(new Long[] {});
    }

    /**
     * Reads two scalar values from the event through the parser, the process template name and the
     * template valid-from text, and requires both to equal fixed strings. Each comparison is
     * turned into a Java boolean, and because && short-circuits, the valid-from lookup is skipped
     * when the name does not match. The combined result is wrapped in an XsBoolean and unwrapped
     * again into a plain boolean.
     */
    private boolean isTransferEventForThisMCDefinition(AnnotatedEvent event)
            throws OMRuntimeException {

        return XPathFunctionsAndOperators.fnBoolean(
                new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(
                        XPathFunctionsAndOperators
                                .xsString_PreservingNull((String) event
                                        .getEventParser().getScalarValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                String.class)),
                        new XsString(
                                "FixTroubleProcess")))
                  .toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                          XPathFunctionsAndOperators.generalCompEq(
                                  XPathFunctionsAndOperators
                                          .xsString_PreservingNull((String) event
                                                  .getEventParser().getScalarValueOf(
                                                                                     "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                                          "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                          String.class)),
                                  new XsString(
                                          "Thu 2009-10-22 16:36:08.000")))
                                    .toBoolean()))
                          .toBoolean();
    }

    /**
     * Returns whatever Config the most recent entry call stored, or null before any such call.
     */
    public Config getConfig() {

        return config;
    }

    /**
     * Fixed identifier of this context definition. It matches the id passed into each
     * MCDefinitionExecutionInformation below.
     */
    public String getMCDefinitionID() {

        return "Fix_Network_Trouble";
    }

    /**
     * Fixed logger prefix string for this model. It is returned as is and not derived from
     * LOGGER_NAME.
     */
    public String getLoggerPrefix() {

        return "com.ibm.wbimonitor.mm.IncidentProblemManagementMM.20091109201710";
    }

    /**
     * Gives a context instance its starting metric values: both instance-id metrics are created as
     * null, and the technician metric starts from a shared constant.
     */
    protected void setMetricDefaults(
            BaseFix_Network_Trouble monitoringContext)
            throws OMRuntimeException {

        monitoringContext.createM_Fix_Network_Trouble_Instance_ID(null);
        monitoringContext.createM_Fix_Network_Trouble_Process_Instance_ID(null);
        monitoringContext
                .createM_Trouble_Ticket_By_Field_Technician(Constants.constant14);

    }

    /**
     * Appends three child annotations (model id, model version, context id) to the given
     * annotation and returns the same object, so the caller can reassign and pass it on. It is
     * used before every Svc.Xct.begin in this class.
     */
    protected Annotation addModelAnnotations(Annotation a) {

        a.add(new Annotation[]{new Annotation("mmId").add("IncidentProblemManagementMM"),
                new Annotation("mmVersion").add("20091109201710"),
                new Annotation("mcId").add("Fix_Network_Trouble")});
        return a;
    }

    /**
     * Main entry for an incoming event. It builds one MCDefinitionProcessingResult and adds one
     * IEDefinitionProcessingResult to it for each matching inbound definition, whose handler fills
     * that sub-result in. EventParsingException can escape only from the matching lookup, because
     * the event-id lookup swallows it.
     */
    public MCDefinitionProcessingResult filterAndHandle(AnnotatedEvent event,
            Config config, StatsInstance stats) throws EventParsingException {

        // Stored first, because the handlers called below read it back through getConfig().
        this.config = config;

        final String METHOD = "filterAndHandle";
        String eventSpecifiedKey = null;

        // When the specified event id can't be parsed, the key stays null and the result is still
        // built with a null key.
        try {
            eventSpecifiedKey = event.getEventParser().getSpecifiedEventId();
        } catch (EventParsingException e) {
            // the specified event id is optional; leave it null
        }
        // The result carries the definition's display name and id, the moderator's persistence id
        // for the event, and the optional specified key.
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
                new MCDefinitionExecutionInformation("Fix Network Trouble",
                        "Fix_Network_Trouble", event.getModeratorEventMetadata().getEventPersistenceId(), eventSpecifiedKey));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"
                    + ": event=" + event);
        }

        // Tracing starts only when both the FINE level and Xct are on. The finally block tests the
        // same condition, so a begin made here is paired with an end there even if dispatch
        // throws.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("filter"));
            a = addModelAnnotations(a);

            Svc.Xct.begin(a);
        }

        try {
            // Set before any dispatch. This method sets no other filtering status on ret itself.
            ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

            {
                // An event may match several inbound definitions, and each returned constant is
                // handled in turn. A constant that matches neither case below is skipped without
                // any result entry.
                List<Integer> whichIE = event.getEventParser().getMatchingInboundEventDefinitions("FIX_NETWORK_TROUBLE");

                for (int inboundEventConstant : whichIE) {
                    switch (inboundEventConstant) {
                        // Fix_Network_TroubleASSIGNED
                        case 21:
                            {
                                // Each matched definition gets its own execution info and result,
                                // added to ret before the handler runs so the entry is recorded
                                // even if the handler throws.
                                IEDefinitionExecutionInformation executionInformation =
                                        new IEDefinitionExecutionInformation(
                                                ret.getMcDefinitionExecutionInformation(),
                                                "Fix Network TroubleASSIGNED",
                                                "Fix_Network_TroubleASSIGNED");
                                IEDefinitionProcessingResult ieDefProcessingResult =
                                        new IEDefinitionProcessingResult(executionInformation);
                                ret.addIEDefinitionResult(ieDefProcessingResult);
                                // Catching Throwable here hands a failure in this inbound
                                // definition to MCExceptionHandler and lets the loop continue with
                                // the remaining matched definitions.
                                try {
                                    handleIE_Fix_Network_TroubleASSIGNED(event,
                                            ieDefProcessingResult, stats);
                                } catch (Throwable t) {
                                    MCExceptionHandler.handleFilterExecutionThrowable(config,
                                           t,
                                           executionInformation,
                                           ieDefProcessingResult,
                                           event,
                                           logger,
                                           LOGGER_NAME);
                                }
                            }
                            break;
                        // Fix_Network_TroubleCREATED
                        case 22:
                            {
                                // Same pattern as the ASSIGNED case: the result is registered
                                // first and then the CREATED handler runs.
                                IEDefinitionExecutionInformation executionInformation =
                                        new IEDefinitionExecutionInformation(
                                                ret.getMcDefinitionExecutionInformation(),
                                                "Fix Network TroubleCREATED",
                                                "Fix_Network_TroubleCREATED");
                                IEDefinitionProcessingResult ieDefProcessingResult =
                                        new IEDefinitionProcessingResult(executionInformation);
                                ret.addIEDefinitionResult(ieDefProcessingResult);
                                // A Throwable from the CREATED handler is recorded against its own
                                // sub-result, so the other matches are still processed.
                                try {
                                    handleIE_Fix_Network_TroubleCREATED(event,
                                            ieDefProcessingResult, stats);
                                } catch (Throwable t) {
                                    MCExceptionHandler.handleFilterExecutionThrowable(config,
                                           t,
                                           executionInformation,
                                           ieDefProcessingResult,
                                           event,
                                           logger,
                                           LOGGER_NAME);
                                }
                            }
                            break;
                    }
                }
            }
        } finally {
            // Closes the trace segment opened at the start of filterAndHandle, under the same
            // condition that opened it.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
        return ret;

    }

    /**
     * Entry for time-based triggers. It stores the config, builds a result with the same
     * definition info as filterAndHandle, logs entry and exit, and returns that result without
     * adding any inbound-definition results to it.
     */
    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(AnnotatedEvent event,
            List<String> rootList, OperationalRange operationalRange, Config config, StatsInstance stats) {

        // Stored just as in filterAndHandle, so a later handler call sees the config passed here.
        this.config = config;

        final String METHOD = "filterAndHandleTimeBasedTriggers";
        String eventSpecifiedKey = null;

        try {
            // The optional specified id is read the same way as in filterAndHandle; a parse
            // failure leaves the key null.
            eventSpecifiedKey = event.getEventParser().getSpecifiedEventId();
        } catch (EventParsingException e) {
            // the specified event id is optional; leave it null
        }
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
                new MCDefinitionExecutionInformation("Fix Network Trouble",
                        "Fix_Network_Trouble", event.getModeratorEventMetadata().getEventPersistenceId(), eventSpecifiedKey));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
        }
        return ret;

    }

	/**
	 * Correlates an ASSIGNED event to existing contexts and never creates one. A query failure or
	 * several matches is reported as an error, no match leads to a failure or a retry depending on
	 * strategy and retry count, and exactly one match receives the event.
	 */
	protected void handleIE_Fix_Network_TroubleASSIGNED(
			AnnotatedEvent event, IEDefinitionProcessingResult ret,
			StatsInstance stats) throws OMRuntimeException {

		final String METHOD = "handleIE_Fix_Network_TroubleASSIGNED";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		// The trace annotation also names the inbound event id, so trace output can tell the two
		// handlers apart.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
					new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("handle"));
			a = addModelAnnotations(a);
			a.add(new Annotation("inboundEventId")
					.add("Fix_Network_TroubleASSIGNED"));
			Svc.Xct.begin(a);
		}

		try {

			Collection<? extends BaseFix_Network_Trouble> monitoringContexts = 

			null;

			try {

				// Only a successful query is timed and counted: the duration goes to stat 9 and
				// the counter at 8 is incremented. For example, start 1000 and finish 4500 adds
				// 3500 nanoseconds.
				long startTime = System.nanoTime();

				monitoringContexts = queryIE_Fix_Network_TroubleASSIGNED(
						event);

				long finishTime = System.nanoTime();

				PmiHelper.getDurationStat(stats, 9).add(finishTime - startTime);
				PmiHelper.getCountStat(stats, 8).increment();

			} catch (Throwable t1) {

				// The correlation expression text goes into the error info, so the report shows
				// which predicate was being evaluated when the query failed.
				CorrelationExecutionInformation executionInformation = 
						
				new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Fix_Network_TroubleASSIGNED",
						null,
						"Fix_Network_Trouble_Process_Instance_ID = Fix_Network_TroubleASSIGNED/BaseData/wbi:eventHeaderData/wbi:ECSParentID and Fix_Network_Trouble_Instance_ID = Fix_Network_TroubleASSIGNED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
						null, null);
						
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,
						t1, executionInformation, ret, event, logger,
						LOGGER_NAME);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"Exit: error.  we can't continue since we don't know what branch to take.");
				}
				// Without a query result there is no basis for choosing a branch, so the handler
				// stops after reporting.
				return;
			}

			/*
			 * no match: fail, give up or retry depending on strategy and retry count
			 */
			if (monitoringContexts == null || monitoringContexts.size() == 0) {

				// Under the SERIAL_ST processing strategy, a missing match is reported at once as
				// a NoCorrelationMatchException instead of being retried.
				if (getConfig().getConsumptionConfig()
						.getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {

					if (xctLogger.isLoggable(Level.FINE)
							&& Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate(
								"Retry treated as failure for 6.0.2 emulation");
						Svc.Xct.current().report();
					}

					CorrelationExecutionInformation executionInformation = 
							
					new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_Fix_Network_TroubleASSIGNED",
							null,
							"Fix_Network_Trouble_Process_Instance_ID = Fix_Network_TroubleASSIGNED/BaseData/wbi:eventHeaderData/wbi:ECSParentID and Fix_Network_Trouble_Instance_ID = Fix_Network_TroubleASSIGNED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
							null, null);
							
					MCExceptionHandler
							.handleCorrelationExecutionThrowable(
									config,
									new NoCorrelationMatchException(),
									executionInformation, ret, event, logger,
									LOGGER_NAME);

					return;
				}

				// The Integer limit is unboxed for the comparison below.
				Integer maxNumOfNoCorrelationMatchRetryFailures = config.getErrorHandlingConfig()
						.getMaxNumOfNoCorrelationMatchRetryFailures();

				// The test is strictly greater than. With a limit of 3, an event that has suffered
				// 3 retries still takes the retry branch, and only at 4 does it give up.
				if (event.getModelLogicEventMetadata()
						.getNumberOfNoCorrelationMatchRetryFailures() > maxNumOfNoCorrelationMatchRetryFailures) {

					if (xctLogger.isLoggable(Level.FINE)
							&& Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("Retries exceeded");
						Svc.Xct.current().report();
					}

					CorrelationExecutionInformation executionInformation = 
							
					new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_Fix_Network_TroubleASSIGNED",
							null,
							"Fix_Network_Trouble_Process_Instance_ID = Fix_Network_TroubleASSIGNED/BaseData/wbi:eventHeaderData/wbi:ECSParentID and Fix_Network_Trouble_Instance_ID = Fix_Network_TroubleASSIGNED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
							null, null);
							
					// Reports a retries-exceeded failure with the same correlation expression text
					// as the other error paths.
					MCExceptionHandler
							.handleCorrelationExecutionThrowable(
									config,
									new NoCorrelationMatchRetriesExceededException(),
									executionInformation, ret, event, logger,
									LOGGER_NAME);

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
								"Exit - no correlation match retry exceeded");
					}

					return;
				} else {

					if (xctLogger.isLoggable(Level.FINE)
							&& Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("Retry");
						Svc.Xct.current().report();
					}

					// Records the retry on the event's metadata, marks the result RETRY and
					// increments the counter at stat 14. This is the only path in the handler that
					// sets a correlation action directly.
					event.getModelLogicEventMetadata()
							.sufferedNoCorrelationMatchRetry();

					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

					PmiHelper.getCountStat(stats,
									14)
									.increment();

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
								"Exit - no correlation match retry");
					}

					return;

				}

			}

			/*
			 * check if found count = 1
			 */
			if (monitoringContexts.size() != 1) {

					// Reached with two or more candidates, since the empty case has already
					// returned. Every candidate's persistent id is gathered so the exception lists
					// all of them.
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("Exception");
						Svc.Xct.current().report();
					}

					// Sized to the candidate count, so the list holds exactly one id string per
					// matched instance.
					List<String> contextIds = new ArrayList<String>(monitoringContexts.size());
					for (BaseFix_Network_Trouble mci : monitoringContexts) {
						contextIds.add(Long.toString(mci.getPersistentInstanceID()));
					}

					CorrelationExecutionInformation executionInformation =
							new CorrelationExecutionInformation(
									ret.getIeDefinitionExecutionInformation(),
									"queryIE_Fix_Network_TroubleASSIGNED",
									null,
									"Fix_Network_Trouble_Process_Instance_ID = Fix_Network_TroubleASSIGNED/BaseData/wbi:eventHeaderData/wbi:ECSParentID and Fix_Network_Trouble_Instance_ID = Fix_Network_TroubleASSIGNED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
									null,
									null);

					// The several matches are reported as a MultipleCorrelationMatchesException
					// carrying those ids, and the event is delivered to none of them.
					MCExceptionHandler
					.handleCorrelationExecutionThrowable(config,
							new MultipleCorrelationMatchesException(contextIds),
							executionInformation, ret, event,
							logger, LOGGER_NAME);

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"Exit - multiple found - raise exception");
					}
					return;
			}

				/*
				 * Found only one!  So deliver the event to the context and return!
				 */

				if (xctLogger.isLoggable(Level.FINE)
						&& Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Deliver");
					Svc.Xct.current().report();
				}

					// Exactly one candidate remains, so the first element from the iterator is
					// that single match.
					BaseFix_Network_Trouble mci = monitoringContexts.iterator()
							.next();

					// The instance result is built from the instance's static metadata and added
					// to ret before delivery, so a failure during delivery is recorded against it.
					MCInstanceExecutionInformation mcInstanceExecutionInformation = 
							
					new MCInstanceExecutionInformation(
							ret.getIeDefinitionExecutionInformation(), mci
									.getStaticMCInstanceMetadata());
									
					MCInstanceProcessingResult mcInstanceProcessingResult = 
							
					new MCInstanceProcessingResult(
							mcInstanceExecutionInformation);
							
					ret.addMCInstanceResult(mcInstanceProcessingResult);

					try {

						// complete runs only if onIE returned normally. A Throwable from either
						// call is reported as an inbound-event failure for this instance and does
						// not leave the handler.
						mci.onIE_Fix_Network_TroubleASSIGNED(event, mcInstanceProcessingResult);
						mci.complete(event);

						if (logger.isLoggable(WsLevel.FINER)) {

							logger.logp(WsLevel.FINER, LOGGER_NAME,
									METHOD,
									"Exit - one found - delivered");
						}

					} catch (Throwable t) {

						IEExecutionInformation executionInformation = 
								
						new IEExecutionInformation(
								mcInstanceExecutionInformation,
								"Fix Network TroubleASSIGNED",
								"Fix_Network_TroubleASSIGNED",
								"onIE_Fix_Network_TroubleASSIGNED");

						MCExceptionHandler
								.handleInboundEventExecutionThrowable(config, t,
										executionInformation,
										mcInstanceProcessingResult, event,
										logger, LOGGER_NAME);
					}


		} finally {
			// Ends the handler's trace segment under the same condition as its begin, whichever
			// return path was taken.
			if (xctLogger.isLoggable(Level.FINE)
					&& Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}

	/**
	 * Implemented per model: returns the context instances that the ASSIGNED correlation predicate
	 * selects. The handler treats null exactly like an empty collection.
	 */
	protected abstract Collection<? extends BaseFix_Network_Trouble> queryIE_Fix_Network_TroubleASSIGNED(
			AnnotatedEvent event) throws Exception;

	/**
	 * Handles CREATED events. It differs from the ASSIGNED handler only when nothing matches:
	 * there it tries to create and feed a new context instead of retrying.
	 */
	protected void handleIE_Fix_Network_TroubleCREATED(
			AnnotatedEvent event, IEDefinitionProcessingResult ret,
			StatsInstance stats) throws OMRuntimeException {

		final String METHOD = "handleIE_Fix_Network_TroubleCREATED";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
					new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("handle"));
			a = addModelAnnotations(a);
			a.add(new Annotation("inboundEventId")
					.add("Fix_Network_TroubleCREATED"));
			Svc.Xct.begin(a);
		}

		try {

			Collection<? extends BaseFix_Network_Trouble> monitoringContexts = 

			null;

			try {

				// The query is timed into the same stats (9 and 8) as in the ASSIGNED handler,
				// again only on success.
				long startTime = System.nanoTime();

				monitoringContexts = queryIE_Fix_Network_TroubleCREATED(
						event);

				long finishTime = System.nanoTime();

				PmiHelper.getDurationStat(stats, 9).add(finishTime - startTime);
				PmiHelper.getCountStat(stats, 8).increment();

			} catch (Throwable t1) {

				CorrelationExecutionInformation executionInformation = 
						
				new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Fix_Network_TroubleCREATED",
						null,
						"Fix_Network_Trouble_Process_Instance_ID = Fix_Network_TroubleCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID and Fix_Network_Trouble_Instance_ID = Fix_Network_TroubleCREATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
						null, null);
						
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,
						t1, executionInformation, ret, event, logger,
						LOGGER_NAME);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"Exit: error.  we can't continue since we don't know what branch to take.");
				}
				return;
			}

			/*
			 * none found: create a new context unless creation is disabled
			 */
			if (monitoringContexts == null || monitoringContexts.size() == 0) {

				// A new instance is created only while the capability config allows creation.
				// Otherwise control drops to the "none found" exit and the event goes nowhere.
				if (!this.getConfig().getCapabilityConfig()
						.isNoMoreCreate()) {

					if (xctLogger.isLoggable(Level.FINE)
							&& Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("create");
						Svc.Xct.current().report();
					}

					BaseFix_Network_Trouble monitoringContext = null;

					try {

						// A successful creation adds its duration to stat 11 and increments the
						// counter at 10, separately from the query stats.
						long startTime = System.nanoTime();

						monitoringContext = createIE_Fix_Network_TroubleCREATED(
								event);

						long finishTime = System.nanoTime();

						PmiHelper.getDurationStat(stats, 11).add(finishTime - startTime);
						PmiHelper.getCountStat(stats, 10).increment();

					} catch (Throwable t1) {

						// A creation failure is reported as a correlation error under the query's
						// name and expression. monitoringContext stays null, so delivery below is
						// skipped.
						CorrelationExecutionInformation executionInformation = 
								
						new CorrelationExecutionInformation(
								ret.getIeDefinitionExecutionInformation(),
								"queryIE_Fix_Network_TroubleCREATED",
								null,
								"Fix_Network_Trouble_Process_Instance_ID = Fix_Network_TroubleCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID and Fix_Network_Trouble_Instance_ID = Fix_Network_TroubleCREATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
								null, null);
								
						MCExceptionHandler.handleCorrelationExecutionThrowable(
								config, t1, executionInformation, ret, event,
								logger, LOGGER_NAME);

					}

					/*
					 * check if context was flagged for rollback - just return
					 */

					if (ret.isForceRollback()) {

						// Reached when handling so far has flagged the result for forced rollback,
						// for example after the error handling above; the new instance is then not
						// fed.
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
									"Exit: flagged as force rollback");
						}

						return;
					}

					/*
					 * else deliver event to the context and return
					 */

					if (monitoringContext != null) {

						// The new instance is given the current event before onIE runs; the
						// one-match path below does not make this call.
						monitoringContext.setCurrentEvent(event);

						MCInstanceExecutionInformation mcInstanceExecutionInformation = 
								
						new MCInstanceExecutionInformation(
								ret.getIeDefinitionExecutionInformation(),
								monitoringContext.getStaticMCInstanceMetadata());
								
						MCInstanceProcessingResult mcInstanceProcessingResult = 
								
						new MCInstanceProcessingResult(
								mcInstanceExecutionInformation);
								
						ret.addMCInstanceResult(mcInstanceProcessingResult);

						try {

							monitoringContext.onIE_Fix_Network_TroubleCREATED(event, mcInstanceProcessingResult);
							monitoringContext.complete(event);
							// The persistent id is recorded on the instance info only after onIE
							// and complete both succeed. If either throws, the id is not set here.
							mcInstanceExecutionInformation
									.setMciID(monitoringContext
											.getPersistentInstanceID());

							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
										"Exit - none found - create-delivered");
							}

						} catch (Throwable t) {
	
							IEExecutionInformation executionInformation = 
									
							new IEExecutionInformation(
									mcInstanceExecutionInformation,
									"Fix Network TroubleCREATED",
									"Fix_Network_TroubleCREATED",
									"onIE_Fix_Network_TroubleCREATED");
	
							// A failure while feeding the new instance is reported against its own
							// instance result, so the handler still reaches the "none found" exit
							// below.
							MCExceptionHandler
									.handleInboundEventExecutionThrowable(config,
											t, executionInformation,
											mcInstanceProcessingResult, event,
											logger, LOGGER_NAME);
						}

					}
				}

				// Shared exit for the no-match case: after creating and delivering, when creation
				// is disabled, or when creation failed without a rollback flag.
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"Exit - none found");
				}

				return;
			}

			/*
			 * check if found count = 1
			 */
			if (monitoringContexts.size() != 1) {

					// Two or more existing contexts matched a CREATED event; each id is gathered
					// and none is fed, just as in the ASSIGNED handler.
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("Exception");
						Svc.Xct.current().report();
					}

					List<String> contextIds = new ArrayList<String>(monitoringContexts.size());
					for (BaseFix_Network_Trouble mci : monitoringContexts) {
						contextIds.add(Long.toString(mci.getPersistentInstanceID()));
					}

					// Uses the CREATED correlation expression, so the report shows which predicate
					// matched several contexts.
					CorrelationExecutionInformation executionInformation =
							new CorrelationExecutionInformation(
									ret.getIeDefinitionExecutionInformation(),
									"queryIE_Fix_Network_TroubleCREATED",
									null,
									"Fix_Network_Trouble_Process_Instance_ID = Fix_Network_TroubleCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID and Fix_Network_Trouble_Instance_ID = Fix_Network_TroubleCREATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
									null,
									null);

					MCExceptionHandler
					.handleCorrelationExecutionThrowable(config,
							new MultipleCorrelationMatchesException(contextIds),
							executionInformation, ret, event,
							logger, LOGGER_NAME);

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"Exit - multiple found - raise exception");
					}
					return;
			}

				/*
				 * Found only one!  So deliver the event to the context and return!
				 */

				if (xctLogger.isLoggable(Level.FINE)
						&& Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Deliver");
					Svc.Xct.current().report();
				}

					// The event correlates to exactly one existing context, which gets the event
					// in place of a new one.
					BaseFix_Network_Trouble mci = monitoringContexts.iterator()
							.next();

					MCInstanceExecutionInformation mcInstanceExecutionInformation = 
							
					new MCInstanceExecutionInformation(
							ret.getIeDefinitionExecutionInformation(), mci
									.getStaticMCInstanceMetadata());
									
					MCInstanceProcessingResult mcInstanceProcessingResult = 
							
					new MCInstanceProcessingResult(
							mcInstanceExecutionInformation);
							
					ret.addMCInstanceResult(mcInstanceProcessingResult);

					try {

						// As in the ASSIGNED handler, complete follows onIE only on success, and a
						// Throwable is reported against this instance's result.
						mci.onIE_Fix_Network_TroubleCREATED(event, mcInstanceProcessingResult);
						mci.complete(event);

						if (logger.isLoggable(WsLevel.FINER)) {

							logger.logp(WsLevel.FINER, LOGGER_NAME,
									METHOD,
									"Exit - one found - delivered");
						}

					} catch (Throwable t) {

						IEExecutionInformation executionInformation = 
								
						new IEExecutionInformation(
								mcInstanceExecutionInformation,
								"Fix Network TroubleCREATED",
								"Fix_Network_TroubleCREATED",
								"onIE_Fix_Network_TroubleCREATED");

						MCExceptionHandler
								.handleInboundEventExecutionThrowable(config, t,
										executionInformation,
										mcInstanceProcessingResult, event,
										logger, LOGGER_NAME);
					}


		} finally {
			// Closes the CREATED handler's trace segment under the same condition that opened it.
			if (xctLogger.isLoggable(Level.FINE)
					&& Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}

	/**
	 * Implemented per model: returns the contexts that the CREATED correlation predicate selects.
	 * Null is handled as no match.
	 */
	protected abstract Collection<? extends BaseFix_Network_Trouble> queryIE_Fix_Network_TroubleCREATED(
			AnnotatedEvent event) throws Exception;

	/**
	 * Implemented per model: builds the new context for a CREATED event. A thrown exception is
	 * reported as a correlation error by the caller.
	 */
	protected abstract BaseFix_Network_Trouble createIE_Fix_Network_TroubleCREATED(
			AnnotatedEvent event) throws Exception;

	/**
	 * Sets the given event as the instance's current event and then fires the instance's two maps
	 * in order. Both maps append to the same fresh SituationReference list.
	 */
	protected void triggerKeysIE_Fix_Network_TroubleCREATED(
			BaseFix_Network_Trouble mci, AnnotatedEvent event)
			throws OMRuntimeException {

		String METHOD = "triggerKeysIE_Fix_Network_TroubleCREATED(AnnotatedEvent event)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		List<SituationReference> list = new ArrayList<SituationReference>();

		// The current event is set before the maps fire, so the maps run against this event.
		mci.setCurrentEvent(event);
		mci.fireMapMap_76(list);
		mci.fireMapMap_77(list);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}

	}

}
