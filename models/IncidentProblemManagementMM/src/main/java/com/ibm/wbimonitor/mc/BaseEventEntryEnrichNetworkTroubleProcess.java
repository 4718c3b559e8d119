/*
 * Routes monitoring events for one monitoring-context definition to per-event handlers, and
 * records every outcome in result objects instead of throwing. filterAndHandle stores the Config
 * and asks the event parser which inbound-event definitions match. It then calls one handler per
 * matching constant and catches anything that handler throws. Each handler times a
 * subclass-supplied correlation query, then creates a context, delivers to the single match,
 * reports multiple matches, or on no match reports an error or flags a retry. Handlers read the
 * Config that filterAndHandle stored, so it must have run first. Subclasses implement the abstract
 * query, create and transfer-correlation methods.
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
 * Abstract base. Subclasses provide the correlation queries, context creation and transfer
 * correlation. The handle methods here own the branching, timing, tracing and error recording
 * around those calls, so a subclass only has to answer "which contexts match" and "build a new
 * one".
 */
public abstract class BaseEventEntryEnrichNetworkTroubleProcess extends AbstractHierarchyEntry {

    /**
     * Counter to track the Entry number.
     */
    public static int counter = 1;

    /**
     * Model Version-based logger
     */
    private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseEventEntryEnrichNetworkTroubleProcess.class);
    /**
     * Uses LOGGER_NAME and the runtime message bundle. Every FINER entry/exit trace below is
     * guarded by isLoggable, so the message strings, some of which concatenate the whole event,
     * are only built when tracing is on.
     */
    private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Used only as a switch. Every Svc.Xct begin, annotate, report and end in this class runs only
     * while this logger is loggable at FINE and Xct is enabled.
     */
    private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseEventEntryEnrichNetworkTroubleProcess.class);

    /**
     * Reads the shared static counter and then increments it, so the first instance built gets 1,
     * the second 2, and so on across all instances of every subclass.
     */
    private int entryCount = BaseEventEntryEnrichNetworkTroubleProcess.counter++;

    /**
     * The configuration information for this instance of the Monitoring Context.
     * This is just here to pass along to any exceptions we encounter during processing
     */
    private Config config = null;


    /**
     * Subclass hook returning the persistent IDs of instances that a transfer event correlates to.
     * listWPSProcessInstances calls it only after the transfer check has matched.
     */
    protected abstract List<Long> correlateTransferEventToInstances(AnnotatedEvent event) throws OMRuntimeException;
    /**
     * Subclass hook for the transferred side of a transfer event.
     * listTransferredWPSProcessInstances calls it only after the same transfer check has matched.
     */
    protected abstract List<Long> correlateTransferEventToTransferredInstances(AnnotatedEvent event) throws OMRuntimeException;

    /** 
     * Returns the instances correlated with a transfer event for this MC definition,
     * or an empty list if the event is not such a transfer event.
     */
    public List<Long> listWPSProcessInstances(AnnotatedEvent event) throws OMRuntimeException {
        // The check runs first, so subclass correlation runs only for events of this process
        // template. A non-matching event yields an empty list rather than null. That list comes
        // from Arrays.asList over an empty array, so it is fixed-size and callers cannot add to
        // it.
        if (isTransferEventForThisMCDefinition(event))
            return correlateTransferEventToInstances(event);
        else
            return Arrays.asList(new Long[0]);
    }

    /** 
     * Returns the transferred instances correlated with a transfer event for this MC definition,
     * or an empty list if the event is not such a transfer event.
     */
    public List<Long> listTransferredWPSProcessInstances(AnnotatedEvent event) throws OMRuntimeException {
        // Same gate as listWPSProcessInstances, but it delegates to the transferred-instances
        // correlation. Callers get an empty fixed-size list, not null, when the event does not
        // qualify.
        if (isTransferEventForThisMCDefinition(event))
            return correlateTransferEventToTransferredInstances(event);
        else
            return Arrays.asList(new Long[0]);
    }

    /**
     * Returns true only when both the processTemplateName and the processTemplateValidFrom text
     * nodes, read as strings through the event parser, equal the fixed literals below. Because of
     * the &&, the second field is read only when the name comparison succeeded.
     */
    private boolean isTransferEventForThisMCDefinition(AnnotatedEvent event) throws OMRuntimeException {
        // Each side is turned into an XPath string that keeps null as null, compared with
        // generalCompEq, and reduced with fnBoolean. The outer XsBoolean and fnBoolean only
        // convert the Java && result back and forth, which leaves the same truth value.
        return XPathFunctionsAndOperators.fnBoolean(
            new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                        XPathFunctionsAndOperators.xsString_PreservingNull(
                        	(String)event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)
                        ),
                        new XsString("EnrichNetworkTroubleProcess")
                    )
                ).toBoolean() 
                && 
                XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                        XPathFunctionsAndOperators.xsString_PreservingNull(
                        	(String)event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)
                        ),
                        new XsString("Thu 2009-10-22 16:03:10.000")
                    )
                ).toBoolean() 
            )
        ).toBoolean();
    }

    /**
     * The configuration that is associated with this monitoring context.
     */
	public Config getConfig() {
		// Returns whatever the most recent filterAndHandle or filterAndHandleTimeBasedTriggers
		// call stored. It is null before either has run, and the handlers call getConfig() without
		// a null check, so they depend on one of those calls coming first.
		return config;
	}

    /**
     * Returns the same literal that filterAndHandle and filterAndHandleTimeBasedTriggers pass as
     * both name fields of the MCDefinitionExecutionInformation they build.
     */
    public String getMCDefinitionID() {
        return "EnrichNetworkTroubleProcess";
    }
    
    /**
     * Fixed prefix naming this model's loggers. It is a constant and reads no instance state.
     */
    public String getLoggerPrefix(){
        return "com.ibm.wbimonitor.mm.IncidentProblemManagementMM.20091109201710";
    }

    /**
     * Sets two metric defaults on the given context: the instance-ID metric is created with null,
     * and the valid-diagnosis count with Constants.constant12. An OMRuntimeException from either
     * create call propagates to the caller, so the second metric is not set if the first fails.
     */
    protected void setMetricDefaults(BaseEnrichNetworkTroubleProcess monitoringContext) throws OMRuntimeException {
        monitoringContext.createM_EnrichNetworkTroubleProcess_Instance_ID(null);
        monitoringContext.createM_Number_Of_Valid_Diagnosis_By_Rules_Engine(Constants.constant12);
    }
    /**
     * Appends the model ID, model version and MC ID to the supplied annotation and returns that
     * same object. Every begin call in this class therefore carries identical model tags. It
     * changes its argument rather than copying it.
     */
    protected Annotation addModelAnnotations(Annotation a){
        a.add(new Annotation[]{
            new Annotation("mmId").add(new String[]{"IncidentProblemManagementMM"}),
            new Annotation("mmVersion").add(new String[]{"20091109201710"}),
            new Annotation("mcId").add(new String[]{"EnrichNetworkTroubleProcess"})});
        return a;
    }

    /**
     * Resolve an inbound event to the one or more monitoring contexts associated with it and handle each event.  
     */
    @SuppressWarnings("unchecked")
    public MCDefinitionProcessingResult filterAndHandle(AnnotatedEvent event, Config config, StatsInstance stats) throws EventParsingException {
        
		// This must happen before any handler runs. Every handle method reads this field, through
		// getConfig() or directly, for the capability, consumption and error-handling settings,
		// and passes it on to MCExceptionHandler. Each call overwrites it.
		this.config = config;

		final String METHOD = "filterAndHandle";
        
        // snag the eventId
        String eventSpecifiedKey = null;

        try
        {
            // The specified event ID is optional for the result. A parse failure here only leaves
            // eventSpecifiedKey null, and filtering goes on.
            eventSpecifiedKey = event.getEventParser().getSpecifiedEventId();
        }
        catch(EventParsingException e) 
        {
            // eat it
        }
        
        // The result is keyed by the MC definition ID, the moderator's persistence ID for the
        // event and the optional specified key. Every IE definition result added below hangs off
        // it.
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
            new MCDefinitionExecutionInformation("EnrichNetworkTroubleProcess",
            "EnrichNetworkTroubleProcess", event.getModeratorEventMetadata().getEventPersistenceId(), eventSpecifiedKey));

        // The entry trace concatenates the event's string form. The guard keeps that cost away
        // when FINER is off.
        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
            , "Entry: event=" + event);

        // Opens a filter-level Xct scope. The finally block ends it under the same guard, so begin
        // and end stay paired on normal return and when an exception escapes.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
            Annotation a = new Annotation("WBM").add(new Annotation[]{
                new Annotation("component").add(new String[]{"ModelLogic"}),
                new Annotation("method").add(new String[]{"filter"})});
            addModelAnnotations(a);
            Svc.Xct.begin(new Annotation[]{a});
        }

        try
        {
            // Failures of each handler are recorded in ret rather than thrown.
            ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);


            // The parser returns the inbound-event definition constants of this MC definition that
            // the event matches; the cast is unchecked, which is why the method carries
            // SuppressWarnings. An event can match several constants, and each is handled in list
            // order within the same result. An empty list leaves ret with no IE results. Constants
            // outside 23 to 28 fall through every branch and are skipped.
            for (int inboundEventConstant : (List<Integer>)event.getEventParser().getMatchingInboundEventDefinitions("ENRICHNETWORKTROUBLEPROCESS")) {
                if (inboundEventConstant == 23) {
                    // Each branch follows one pattern. It builds IE execution info with a display
                    // name and an ID, registers a fresh IEDefinitionProcessingResult on ret, then
                    // runs the handler. Here constant 23 selects the ENTRY handler, which can
                    // create a context.
                    IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
                        "EnrichNetworkTroubleProcessENTRY",
                        "EnrichNetworkTroubleProcessENTRY");

                    IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
                    // Added before the handler call, so a failure is still reported under this IE
                    // definition.
                    ret.addIEDefinitionResult(ieDefProcessingResult);

                    try {                        
                        handleIE_EnrichNetworkTroubleProcessENTRY(event, ieDefProcessingResult, stats);
                    }
                    catch (Throwable t) {
                        // Throwable, not only Exception, is caught, so one failing handler cannot
                        // stop the loop from trying the next matching definition.
                        // MCExceptionHandler records the failure on ieDefProcessingResult.
                        MCExceptionHandler.handleFilterExecutionThrowable(this.config, t, executionInformation, 
                            ieDefProcessingResult, event, logger, LOGGER_NAME);
                    }

                }
                else if (inboundEventConstant == 24) {
                    // Constant 24 selects the EXIT handler. That handler never creates a context;
                    // when nothing matches, it records an error or requests a retry.
                    IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
                        "EnrichNetworkTroubleProcessEXIT",
                        "EnrichNetworkTroubleProcessEXIT");

                    IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
                    ret.addIEDefinitionResult(ieDefProcessingResult);

                    try {                        
                        handleIE_EnrichNetworkTroubleProcessEXIT(event, ieDefProcessingResult, stats);
                    }
                    catch (Throwable t) {
                        MCExceptionHandler.handleFilterExecutionThrowable(this.config, t, executionInformation, 
                            ieDefProcessingResult, event, logger, LOGGER_NAME);
                    }

                }
                else if (inboundEventConstant == 25) {
                    // Constant 25: the display name contains a space, while the ID and the handler
                    // name use an underscore. The handler reached here records an error on no
                    // match and never retries.
                    IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
                        "Execute TestENTRY",
                        "Execute_TestENTRY");

                    IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
                    ret.addIEDefinitionResult(ieDefProcessingResult);

                    try {                        
                        handleIE_Execute_TestENTRY(event, ieDefProcessingResult, stats);
                    }
                    catch (Throwable t) {
                        MCExceptionHandler.handleFilterExecutionThrowable(this.config, t, executionInformation, 
                            ieDefProcessingResult, event, logger, LOGGER_NAME);
                    }

                }
                else if (inboundEventConstant == 26) {
                    // Constant 26 selects a handler with the same no-match retry rules as the EXIT
                    // handler, but it correlates on the parent ID expression.
                    IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
                        "Execute TestEXIT",
                        "Execute_TestEXIT");

                    IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
                    ret.addIEDefinitionResult(ieDefProcessingResult);

                    try {                        
                        handleIE_Execute_TestEXIT(event, ieDefProcessingResult, stats);
                    }
                    catch (Throwable t) {
                        MCExceptionHandler.handleFilterExecutionThrowable(this.config, t, executionInformation, 
                            ieDefProcessingResult, event, logger, LOGGER_NAME);
                    }

                }
                else if (inboundEventConstant == 27) {
                    // Constant 27 selects the second handler that can create a context when
                    // nothing correlates.
                    IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
                        "Variation - Enrich Network Trouble ReplyENTRY",
                        "Variation_-_Enrich_Network_Trouble_ReplyENTRY");

                    IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
                    ret.addIEDefinitionResult(ieDefProcessingResult);

                    try {                        
                        handleIE_Variation__Enrich_Network_Trouble_ReplyENTRY(event, ieDefProcessingResult, stats);
                    }
                    catch (Throwable t) {
                        MCExceptionHandler.handleFilterExecutionThrowable(this.config, t, executionInformation, 
                            ieDefProcessingResult, event, logger, LOGGER_NAME);
                    }

                }
                else if (inboundEventConstant == 28) {
                    // Constant 28 selects the handler with EXIT-style retry rules for the reply
                    // event.
                    IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
                        "Variation - Enrich Network Trouble ReplyEXIT",
                        "Variation_-_Enrich_Network_Trouble_ReplyEXIT");

                    IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
                    ret.addIEDefinitionResult(ieDefProcessingResult);

                    try {                        
                        handleIE_Variation__Enrich_Network_Trouble_ReplyEXIT(event, ieDefProcessingResult, stats);
                    }
                    catch (Throwable t) {
                        MCExceptionHandler.handleFilterExecutionThrowable(this.config, t, executionInformation, 
                            ieDefProcessingResult, event, logger, LOGGER_NAME);
                    }

                }
            }	        
        }
        finally {
            // Closes the filter-level Xct scope opened above. It runs even if the parser call or a
            // result constructor inside the try throws.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation[]{
                    new Annotation("WBM")
                });
            }
        }

        // Returned even when handlers failed. The outcomes, including any RETRY correlation action
        // or forced rollback, live in the IE definition results added above.
        return ret;
    }

    /**
     * Stores the config and builds a result with the same identifiers as filterAndHandle, then
     * returns it without adding any IE definition result.
     */
    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(AnnotatedEvent event, List<String> rootList, OperationalRange operationalRange, Config config, StatsInstance stats) {
		this.config = config;

        final String METHOD = "filterAndHandleTimeBasedTriggers";
        
        // snag the eventId
        String eventSpecifiedKey = null;

        try
        {
            // As in filterAndHandle, an unreadable specified event ID only leaves the key null.
            eventSpecifiedKey = event.getEventParser().getSpecifiedEventId();
        }
        catch(EventParsingException e) 
        {
            // eat it
        }
        
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
            new MCDefinitionExecutionInformation("EnrichNetworkTroubleProcess",
            "EnrichNetworkTroubleProcess", event.getModeratorEventMetadata().getEventPersistenceId(), eventSpecifiedKey));

        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
            , "Entry");

        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
            , "Exit ");

        // The result carries only the MC-level execution information, so callers see no IE
        // definition processing for this event.
        return ret;
    }
    
    /**
     * Handles the ENTRY event. It queries for matching contexts, then creates and delivers on zero
     * matches, records an error on two or more, or delivers on exactly one. The correlation
     * expression string is only copied into failure records; the subclass query does the actual
     * matching. The query, create and delivery calls are each wrapped in catch(Throwable), so
     * their failures end up in ret.
     */
    protected void handleIE_EnrichNetworkTroubleProcessENTRY(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) 
            throws OMRuntimeException {

        final String METHOD = "handleIE_EnrichNetworkTroubleProcessENTRY";

        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry");

        // Opens a handle-level Xct scope tagged with this inbound event ID. When called from
        // filterAndHandle, it sits inside the filter scope and is closed by the outer finally
        // below.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
            Annotation a = new Annotation("WBM").add(new Annotation[]{
                new Annotation("component").add(new String[]{"ModelLogic"}),
                new Annotation("method").add(new String[]{"handle"})});
            addModelAnnotations(a);
            a.add(new Annotation[]{
                new Annotation("inboundEventId").add(new String[]{"EnrichNetworkTroubleProcessENTRY"})
            });
            Svc.Xct.begin(new Annotation[]{a});
        }
        // This outer try exists so the finally ends the Xct scope on every return path, including
        // the early returns after a failed query or a forced rollback.
        try{

        // Stays null if the query throws. A null returned by the query is treated like an empty
        // collection below.
        Collection<? extends  BaseEnrichNetworkTroubleProcess> instances = null;

        try {

            // Only a successful query is timed and counted; if it throws, the stat updates are
            // skipped. Example: a start of 1,000 ns and an end of 251,000 ns add 250,000 to
            // duration stat 9 and 1 to count stat 8.
            long preInvokeNanoTime = System.nanoTime();

            // 3 try to query for an existing context instance 

            instances = this.queryIE_EnrichNetworkTroubleProcessENTRY(event);

            long postInvokeNanoTime = System.nanoTime();

            PmiHelper.getDurationStat(stats, 9).add(postInvokeNanoTime - preInvokeNanoTime);
            PmiHelper.getCountStat(stats, 8).increment();
        }
        catch (Throwable t) {
            // The query failure is recorded with the query's name and the correlation expression,
            // so the record shows which correlation could not run.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                "queryIE_EnrichNetworkTroubleProcessENTRY", 
                null,
                "EnrichNetworkTroubleProcess_Instance_ID = EnrichNetworkTroubleProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                null, null);

            MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, t, executionInformation, 
                ret, event, logger, LOGGER_NAME);

            if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                , "Exit: error.  we can't continue since we don't know what branch to take.");

            // Returns without branching, because with no instance list there is no way to choose
            // between create, deliver and multiple-match.
            return;
        }

        // 4  switch based on the invariant for ENTRY 
        if (instances == null || instances.size() == 0) {
            // Zero matches or a null list lead to creation unless the capability config forbids
            // new instances. In that case the event is dropped with only a FINER trace, and
            // nothing is added to ret.
            if (!this.getConfig().getCapabilityConfig().isNoMoreCreate()) {
                // no instance found: create a new context and deliver the event to it

                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
                    // Marks the current Xct scope with the create decision before any work, so the
                    // trace shows the chosen branch even when creation fails.
                    Svc.Xct.current().annotate(
                        "create", new String[0]
                    );
                    Svc.Xct.current().report();
                }
                // Stays null if creation throws, which skips delivery below.
                BaseEnrichNetworkTroubleProcess monitoringContext = null;
                try {

                    // Creation is timed into duration stat 11 and counted in stat 10 only on
                    // success. A create that throws leaves both unchanged.
                    long preInvokeNanoTime = System.nanoTime();

                    monitoringContext = this.createIE_EnrichNetworkTroubleProcessENTRY(event);

                    long postInvokeNanoTime = System.nanoTime();

                    PmiHelper.getDurationStat(stats, 11).add(postInvokeNanoTime - preInvokeNanoTime);
                    PmiHelper.getCountStat(stats, 10).increment();
                }
                catch (Throwable t) {
                    // The creation failure is recorded through the correlation handler and reuses
                    // the query's name and expression as its context.
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_EnrichNetworkTroubleProcessENTRY", 
                        null,
                        "EnrichNetworkTroubleProcess_Instance_ID = EnrichNetworkTroubleProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                        null, null);

                    MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, t, executionInformation, 
                        ret, event, logger, LOGGER_NAME);
                }

                // A recorded failure may have flagged ret for rollback. When the flag is set, the
                // handler returns before delivering to any context.
                if (ret.isForceRollback()) {
                    if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                        , "Exit: flagged as force rollback");
                    return;
                }               
                // Null here means creation failed or the subclass returned null. The event is then
                // not delivered, and control falls through to the "none found" exit.
                if (monitoringContext != null) {
                    // The new context receives the event before its handler runs.
                    monitoringContext.setCurrentEvent(event);
                    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        monitoringContext.getStaticMCInstanceMetadata());
                    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation); 
                    // The instance result is registered before delivery, so a failure in the
                    // context's handler or in complete is attached to this instance.
                    ret.addMCInstanceResult(mcInstanceProcessingResult);
                    try {
                        // Order matters: onIE applies the event, then complete(event) runs, and
                        // only after both succeed is the persistent instance ID written into the
                        // execution info. If either throws, the ID stays unset and the failure
                        // goes to this instance's result.
                        monitoringContext.onIE_EnrichNetworkTroubleProcessENTRY(event, mcInstanceProcessingResult);
                        monitoringContext.complete(event);
                        mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());

                        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                            , "Exit - none found - create-delivered");
                    }
                    catch (Throwable t) {
                        // Delivery failures go through the inbound-event handler, not the
                        // correlation one, and name the on-method that was running.
                        IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
                            "EnrichNetworkTroubleProcessENTRY",
                            "EnrichNetworkTroubleProcessENTRY",
                            "onIE_EnrichNetworkTroubleProcessENTRY");

                        MCExceptionHandler.handleInboundEventExecutionThrowable(this.config, t, executionInformation, 
                            mcInstanceProcessingResult,  event, logger, LOGGER_NAME);
                    }
                }
            }
            // All three zero-match outcomes end here: created and delivered, creation disabled, or
            // creation failed.
            if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                , "Exit - none found");
            return;
        }

        // more than one matching instance is an error
        if (instances.size() != 1) {
           // log error "multiple not allowed for ENTRY"
           if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
               // Two or more contexts matched. The trace is marked Exception, and no context
               // receives the event.
               Svc.Xct.current().annotate(
                   "Exception", new String[0]
               );
               Svc.Xct.current().report();
           }
           // Collects every matched persistent ID as a string. Example: matches with IDs 41 and 57
           // give ["41", "57"] for MultipleCorrelationMatchesException.
           List<String> contextIds = new ArrayList<String>(instances.size());
           for (BaseEnrichNetworkTroubleProcess instance : instances) {
               contextIds.add(Long.toString(instance.getPersistentInstanceID()));
           }

           CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                   "queryIE_EnrichNetworkTroubleProcessENTRY", 
                   null,
                   "EnrichNetworkTroubleProcess_Instance_ID = EnrichNetworkTroubleProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                   null, null);

           // The exception is built and handed to the handler rather than thrown, so it is
           // recorded on ret like any caught failure, and the method returns normally.
           MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new MultipleCorrelationMatchesException(contextIds), executionInformation, 
               ret, event, logger, LOGGER_NAME);

           if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
               , "Exit - multiple found - raise exception");
        } else {  
            // deliver a single matched event.
           if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
               Svc.Xct.current().annotate(
                   "Deliver", new String[0]
               );
               Svc.Xct.current().report();
           }
           // Exactly one match. It is taken from the iterator because Collection has no index
           // access.
           BaseEnrichNetworkTroubleProcess monitoringContext = instances.iterator().next();

           MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
               monitoringContext.getStaticMCInstanceMetadata());
           MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation); 
           // Registered before delivery, so a throw from onIE or complete is attached to this
           // instance's result.
           ret.addMCInstanceResult(mcInstanceProcessingResult);

           try{
               // Delivers to the existing context, then calls complete(event). A throw from either
               // is recorded on the instance result, and the handler still returns normally.
               monitoringContext.onIE_EnrichNetworkTroubleProcessENTRY(event, mcInstanceProcessingResult);
               monitoringContext.complete(event);
               if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                   , "Exit - one found - delivered");
           }
           catch (Throwable t) {
               IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
                   "EnrichNetworkTroubleProcessENTRY",
                   "EnrichNetworkTroubleProcessENTRY", 
                   "onIE_EnrichNetworkTroubleProcessENTRY");

               MCExceptionHandler.handleInboundEventExecutionThrowable(this.config, t, executionInformation, 
                   mcInstanceProcessingResult,  event, logger, LOGGER_NAME);

               // intentionally continue
            }
        }
        }
        finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation[]{
                    new Annotation("WBM")
                });
            }
        }
    }
    /**
     * Subclass query for contexts correlating with this ENTRY event. Returning null or an empty
     * collection triggers creation, and two or more results are recorded as a multiple match. Any
     * Exception it throws is recorded and ends handling of this event.
     */
    protected abstract Collection<? extends BaseEnrichNetworkTroubleProcess> queryIE_EnrichNetworkTroubleProcessENTRY(AnnotatedEvent event) throws Exception;
    /**
     * Subclass factory, called only when nothing correlated and creation is allowed. A null return
     * means no context, so nothing is delivered.
     */
    protected abstract BaseEnrichNetworkTroubleProcess createIE_EnrichNetworkTroubleProcessENTRY(AnnotatedEvent event) throws Exception;
    
    /**
     * Sets the event as the context's current event first, so fireMapMap_87 runs against it, then
     * passes a fresh, empty situation list. Exceptions from either call propagate to the caller;
     * nothing here catches them.
     */
    protected void triggerKeysIE_EnrichNetworkTroubleProcessENTRY(BaseEnrichNetworkTroubleProcess monitoringContext, AnnotatedEvent event) throws OMRuntimeException {

        final String METHOD = "triggerKeysIE_EnrichNetworkTroubleProcessENTRY(AnnotatedEvent event)";

        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry");

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        monitoringContext.setCurrentEvent(event);
        monitoringContext.fireMapMap_87(situationList);
        
        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
            , "Exit");
    }

    /**
     * Handles the EXIT event and never creates a context. One match gets the event, and two or
     * more are recorded as a multiple match. With no match, the processing strategy and the
     * event's retry count decide between an error and a retry request.
     */
    protected void handleIE_EnrichNetworkTroubleProcessEXIT(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) 
            throws OMRuntimeException {

        final String METHOD = "handleIE_EnrichNetworkTroubleProcessEXIT";

        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry");

        // Handle-level Xct scope for the EXIT event, closed in the finally at the end of the
        // method.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
            Annotation a = new Annotation("WBM").add(new Annotation[]{
                new Annotation("component").add(new String[]{"ModelLogic"}),
                new Annotation("method").add(new String[]{"handle"})});
            addModelAnnotations(a);
            a.add(new Annotation[]{
                new Annotation("inboundEventId").add(new String[]{"EnrichNetworkTroubleProcessEXIT"})
            });
            Svc.Xct.begin(new Annotation[]{a});
        }
        // Lets the finally close the Xct scope after the early return on a failed query as well as
        // after every branch below.
        try{

        Collection<? extends  BaseEnrichNetworkTroubleProcess> instances = null;

        try {

            // Uses the same duration stat 9 and count stat 8 as every other handler's query, so
            // these stats cover all correlation queries of this definition together.
            long preInvokeNanoTime = System.nanoTime();

            // 3 try to query for an existing context instance 

            instances = this.queryIE_EnrichNetworkTroubleProcessEXIT(event);

            long postInvokeNanoTime = System.nanoTime();

            PmiHelper.getDurationStat(stats, 9).add(postInvokeNanoTime - preInvokeNanoTime);
            PmiHelper.getCountStat(stats, 8).increment();
        }
        catch (Throwable t) {
            // Records the query failure with the EXIT query's name and its correlation expression.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                "queryIE_EnrichNetworkTroubleProcessEXIT", 
                null,
                "EnrichNetworkTroubleProcess_Instance_ID = EnrichNetworkTroubleProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                null, null);

            MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, t, executionInformation, 
                ret, event, logger, LOGGER_NAME);

            if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                , "Exit: error.  we can't continue since we don't know what branch to take.");

            // Without an instance list, neither delivery nor the retry decision can be made, so
            // handling stops here.
            return;
        }
        // 4  switch based on the invariant for EXIT 


        if (instances != null && instances.size() != 0) {
            // Inside the non-empty branch the size is at least 1, so a size other than 1 means two
            // or more.
            if (instances.size() != 1) {
               // log error "multiple not allowed for EXIT"
               if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
                   // Marks the Xct trace before recording the multiple-match error.
                   Svc.Xct.current().annotate(
                       "Exception", new String[0]
                   );
                   Svc.Xct.current().report();
               }
               // Builds one string per matched persistent ID. Example: three matches with IDs 5, 9
               // and 12 give ["5", "9", "12"].
               List<String> contextIds = new ArrayList<String>(instances.size());
               for (BaseEnrichNetworkTroubleProcess instance : instances) {
                   contextIds.add(Long.toString(instance.getPersistentInstanceID()));
               }

               CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                       "queryIE_EnrichNetworkTroubleProcessEXIT", 
                       null,
                       "EnrichNetworkTroubleProcess_Instance_ID = EnrichNetworkTroubleProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                       null, null);

               // Recorded rather than thrown, so none of the matched contexts receives the event,
               // and the method returns normally.
               MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new MultipleCorrelationMatchesException(contextIds), executionInformation, 
                   ret, event, logger, LOGGER_NAME);

               if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                   , "Exit - multiple found - raise exception");
            }
            else {  
                // deliver a single matched event.
               if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
                   Svc.Xct.current().annotate(
                       "Deliver", new String[0]
                   );
                   Svc.Xct.current().report();
               }
               // The single match, taken through the iterator.
               BaseEnrichNetworkTroubleProcess monitoringContext = instances.iterator().next();

               MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                   monitoringContext.getStaticMCInstanceMetadata());
               MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation); 
               ret.addMCInstanceResult(mcInstanceProcessingResult);

               try{
                   // Applies the event and then completes it on the existing context. A failure in
                   // either is recorded on this instance's result, not on ret.
                   monitoringContext.onIE_EnrichNetworkTroubleProcessEXIT(event, mcInstanceProcessingResult);
                   monitoringContext.complete(event);
                   if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                       , "Exit - one found - delivered");                
                   }
               catch (Throwable t) {
                   // The failure record names the EXIT on-method, so it can be told apart from a
                   // correlation failure.
                   IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
                       "EnrichNetworkTroubleProcessEXIT",
                       "EnrichNetworkTroubleProcessEXIT", 
                       "onIE_EnrichNetworkTroubleProcessEXIT");

                   MCExceptionHandler.handleInboundEventExecutionThrowable(this.config, t, executionInformation, 
                       mcInstanceProcessingResult,  event, logger, LOGGER_NAME);

                   // intentionally continue
                }
            }
        }
        // 4  We may need to consider retry
        else {
            
            // If we are in "6.0.2/SERIAL_ST" mode, we treat the "no-correlation-match" exception as unrecoverable.
            if(this.getConfig ().getConsumptionConfig ().getProcessingStrategy ()== ModelVersionProcessingStrategy.SERIAL_ST) {
                // Under SERIAL_ST, a missing match is recorded at once as
                // NoCorrelationMatchException. The retry counter is not touched, and stat 14 is
                // not incremented.
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
                    Svc.Xct.current().annotate(
                        "Retry treated as failure for 6.0.2 emulation", new String[0]
                    );
                    Svc.Xct.current().report();
                }
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_EnrichNetworkTroubleProcessEXIT", 
                        null,
                        "EnrichNetworkTroubleProcess_Instance_ID = EnrichNetworkTroubleProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                        null, null);

                // Built and handed to the handler rather than thrown, as with the other
                // correlation failures.
                MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new NoCorrelationMatchException(), executionInformation, 
                    ret, event, logger, LOGGER_NAME);
                    
            } else if (event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures()
                > this.config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) {
                // Retries count as exhausted only when the number of earlier no-match retries is
                // strictly greater than the configured maximum. Example: with a maximum of 3,
                // counts 0 to 3 still retry, and a count of 4 is recorded as
                // NoCorrelationMatchRetriesExceededException.
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
                    Svc.Xct.current().annotate(
                        "Retries exceeded", new String[0]
                    );
                    Svc.Xct.current().report();
                }

                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_EnrichNetworkTroubleProcessEXIT", 
                        null,
                        "EnrichNetworkTroubleProcess_Instance_ID = EnrichNetworkTroubleProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                        null, null);

                // Records the exhausted-retries failure against the EXIT query's correlation info.
                MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new NoCorrelationMatchRetriesExceededException(), executionInformation, 
                    ret, event, logger, LOGGER_NAME);

                if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                    , "Exit - no correlation match retry exceeded");
            }
            else {
                // Otherwise a retry is requested. The Xct trace is marked Retry, and no error is
                // recorded in this branch.
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
                    Svc.Xct.current().annotate(
                        "Retry", new String[0]
                    );
                    Svc.Xct.current().report();
                }
                // Updates the same event metadata that the limit check above reads.
                event.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();

                // Sets the IE result's correlation action to RETRY; this is how the outcome
                // reaches the caller through the result, not through an exception.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

                // Count stat 14 is incremented only on this retry path.
                PmiHelper.getCountStat(stats, 14).increment();

                if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                    , "Exit - no correlation match retry");
            }
        }
        }
        finally {
            // Closes the EXIT handler's Xct scope under the same guard that opened it.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation[]{
                    new Annotation("WBM")
                });
            }
        }
    }
    /**
     * Subclass query for the EXIT event. An empty or null result leads to the retry logic above,
     * not to creation.
     */
    protected abstract Collection<? extends BaseEnrichNetworkTroubleProcess> queryIE_EnrichNetworkTroubleProcessEXIT(AnnotatedEvent event) throws Exception;

    /**
     * Handles the Execute Test ENTRY event, using the parent ID correlation expression. Zero
     * matches are always recorded as NoCorrelationMatchException, whatever the processing strategy
     * or retry count, and the retry counter is never touched.
     */
    protected void handleIE_Execute_TestENTRY(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) 
            throws OMRuntimeException {

        final String METHOD = "handleIE_Execute_TestENTRY";

        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry");

        // Handle-level Xct scope tagged with the Execute Test ENTRY ID, closed in this method's
        // finally.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
            Annotation a = new Annotation("WBM").add(new Annotation[]{
                new Annotation("component").add(new String[]{"ModelLogic"}),
                new Annotation("method").add(new String[]{"handle"})});
            addModelAnnotations(a);
            a.add(new Annotation[]{
                new Annotation("inboundEventId").add(new String[]{"Execute_TestENTRY"})
            });
            Svc.Xct.begin(new Annotation[]{a});
        }
        try{

        Collection<? extends  BaseEnrichNetworkTroubleProcess> instances = null;

        try {

            // Timed into stats 9 and 8 only when the query returns without throwing.
            long preInvokeNanoTime = System.nanoTime();

            // 3 try to query for an existing context instance 

            instances = this.queryIE_Execute_TestENTRY(event);

            long postInvokeNanoTime = System.nanoTime();

            PmiHelper.getDurationStat(stats, 9).add(postInvokeNanoTime - preInvokeNanoTime);
            PmiHelper.getCountStat(stats, 8).increment();
        }
        catch (Throwable t) {
            // The recorded context uses the parent ID correlation expression, not the current ID
            // one used by the ENTRY and EXIT handlers.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                "queryIE_Execute_TestENTRY", 
                null,
                "EnrichNetworkTroubleProcess_Instance_ID = Execute_TestENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                null, null);

            MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, t, executionInformation, 
                ret, event, logger, LOGGER_NAME);

            if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                , "Exit: error.  we can't continue since we don't know what branch to take.");

            // Stops here, since no branch can be chosen without the query's result.
            return;
        }
        // 4  switch based on the invariant for ENTRY 

        if (instances != null && instances.size() != 0) {
            // In this branch the size is at least 1, so a size other than 1 means two or more.
            if (instances.size() != 1) {
               // log error "multiple not allowed for ENTRY"
               if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
                   Svc.Xct.current().annotate(
                       "Exception", new String[0]
                   );
                   Svc.Xct.current().report();
               }
               // Example: matches with IDs 7 and 8 produce ["7", "8"] for the multiple-match
               // record.
               List<String> contextIds = new ArrayList<String>(instances.size());
               for (BaseEnrichNetworkTroubleProcess instance : instances) {
                   contextIds.add(Long.toString(instance.getPersistentInstanceID()));
               }

               CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                       "queryIE_Execute_TestENTRY", 
                       null,
                       "EnrichNetworkTroubleProcess_Instance_ID = Execute_TestENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                       null, null);

               MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new MultipleCorrelationMatchesException(contextIds), executionInformation, 
                   ret, event, logger, LOGGER_NAME);

               if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                   , "Exit - multiple found - raise exception");
            }
            else {  
                // deliver a single matched event.
               if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
                   Svc.Xct.current().annotate(
                       "Deliver", new String[0]
                   );
                   Svc.Xct.current().report();
               }
               // The one matching context, taken through the iterator.
               BaseEnrichNetworkTroubleProcess monitoringContext = instances.iterator().next();

               MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                   monitoringContext.getStaticMCInstanceMetadata());
               MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation); 
               ret.addMCInstanceResult(mcInstanceProcessingResult);

               try{
                   // The event goes to onIE_Execute_TestENTRY and then complete(event). A throw
                   // from either is recorded on the instance result without stopping
                   // filterAndHandle.
                   monitoringContext.onIE_Execute_TestENTRY(event, mcInstanceProcessingResult);
                   monitoringContext.complete(event);
                   if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                       , "Exit - one found - delivered");
                }
               catch (Throwable t) {
                   // The failure record keeps the spaced display name and the underscored ID side
                   // by side.
                   IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
                       "Execute TestENTRY",
                       "Execute_TestENTRY", 
                       "onIE_Execute_TestENTRY");

                   MCExceptionHandler.handleInboundEventExecutionThrowable(this.config, t, executionInformation, 
                       mcInstanceProcessingResult,  event, logger, LOGGER_NAME);

                   // intentionally continue
                }
            }
        }
        else {
            // Zero or null matches: the trace is marked Exception, with no create and no retry
            // step.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
                Svc.Xct.current().annotate(
                    "Exception", new String[0]
                );
                Svc.Xct.current().report();
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                "queryIE_Execute_TestENTRY", 
                null,
                "EnrichNetworkTroubleProcess_Instance_ID = Execute_TestENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                null, null);

            // Recorded immediately, with no check of processing strategy or retry count, unlike
            // the EXIT-style handlers.
            MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new NoCorrelationMatchException(), executionInformation, ret, event, logger, LOGGER_NAME);

            //  No context is created for this event; it is only delivered to an established one.
        }
        }
        finally {
            // Closes the Execute Test ENTRY Xct scope on every path.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation[]{
                    new Annotation("WBM")
                });
            }
        }
    }
    /**
     * Subclass query for Execute Test ENTRY. Any empty or null result becomes a recorded no-match
     * error.
     */
    protected abstract Collection<? extends BaseEnrichNetworkTroubleProcess> queryIE_Execute_TestENTRY(AnnotatedEvent event) throws Exception;

    /**
     * Handles the Execute Test EXIT event with the same decision rules as the EXIT handler:
     * deliver to one match, record two or more as an error, and on no match decide between an
     * immediate error, retries exhausted and a retry request. It correlates on the parent ID
     * expression.
     */
    protected void handleIE_Execute_TestEXIT(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) 
            throws OMRuntimeException {

        final String METHOD = "handleIE_Execute_TestEXIT";

        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry");

        // Handle-level Xct scope tagged with the Execute Test EXIT ID.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
            Annotation a = new Annotation("WBM").add(new Annotation[]{
                new Annotation("component").add(new String[]{"ModelLogic"}),
                new Annotation("method").add(new String[]{"handle"})});
            addModelAnnotations(a);
            a.add(new Annotation[]{
                new Annotation("inboundEventId").add(new String[]{"Execute_TestEXIT"})
            });
            Svc.Xct.begin(new Annotation[]{a});
        }
        try{

        Collection<? extends  BaseEnrichNetworkTroubleProcess> instances = null;

        try {

            // The same stats 9 and 8 as every other handler's query, updated only on success.
            long preInvokeNanoTime = System.nanoTime();

            // 3 try to query for an existing context instance 

            instances = this.queryIE_Execute_TestEXIT(event);

            long postInvokeNanoTime = System.nanoTime();

            PmiHelper.getDurationStat(stats, 9).add(postInvokeNanoTime - preInvokeNanoTime);
            PmiHelper.getCountStat(stats, 8).increment();
        }
        catch (Throwable t) {
            // Records the query failure with the Execute Test EXIT query name and its parent ID
            // expression.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                "queryIE_Execute_TestEXIT", 
                null,
                "EnrichNetworkTroubleProcess_Instance_ID = Execute_TestEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                null, null);

            MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, t, executionInformation, 
                ret, event, logger, LOGGER_NAME);

            if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                , "Exit: error.  we can't continue since we don't know what branch to take.");

            // Handling stops here because the query result is unknown.
            return;
        }
        // 4  switch based on the invariant for EXIT 


        if (instances != null && instances.size() != 0) {
            // Two or more matches are rejected here, and the event goes to none of them.
            if (instances.size() != 1) {
               // log error "multiple not allowed for EXIT"
               if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
                   Svc.Xct.current().annotate(
                       "Exception", new String[0]
                   );
                   Svc.Xct.current().report();
               }
               // Each matched context contributes its persistent ID as a decimal string.
               List<String> contextIds = new ArrayList<String>(instances.size());
               for (BaseEnrichNetworkTroubleProcess instance : instances) {
                   contextIds.add(Long.toString(instance.getPersistentInstanceID()));
               }

               CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                       "queryIE_Execute_TestEXIT", 
                       null,
                       "EnrichNetworkTroubleProcess_Instance_ID = Execute_TestEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                       null, null);

               MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new MultipleCorrelationMatchesException(contextIds), executionInformation, 
                   ret, event, logger, LOGGER_NAME);

               if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                   , "Exit - multiple found - raise exception");
            }
            else {  
                // deliver a single matched event.
               if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
                   Svc.Xct.current().annotate(
                       "Deliver", new String[0]
                   );
                   Svc.Xct.current().report();
               }
               // Takes the sole matching context through the iterator.
               BaseEnrichNetworkTroubleProcess monitoringContext = instances.iterator().next();

               MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                   monitoringContext.getStaticMCInstanceMetadata());
               MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation); 
               ret.addMCInstanceResult(mcInstanceProcessingResult);

               try{
                   // Applies and completes the event on the matched context. Failures stay on this
                   // instance's result.
                   monitoringContext.onIE_Execute_TestEXIT(event, mcInstanceProcessingResult);
                   monitoringContext.complete(event);
                   if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                       , "Exit - one found - delivered");                
                   }
               catch (Throwable t) {
                   IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
                       "Execute TestEXIT",
                       "Execute_TestEXIT", 
                       "onIE_Execute_TestEXIT");

                   MCExceptionHandler.handleInboundEventExecutionThrowable(this.config, t, executionInformation, 
                       mcInstanceProcessingResult,  event, logger, LOGGER_NAME);

                   // intentionally continue
                }
            }
        }
        // 4  We may need to consider retry
        else {
            
            // If we are in "6.0.2/SERIAL_ST" mode, we treat the "no-correlation-match" exception as unrecoverable.
            if(this.getConfig ().getConsumptionConfig ().getProcessingStrategy ()== ModelVersionProcessingStrategy.SERIAL_ST) {
                // Under SERIAL_ST, a missing match becomes an immediate
                // NoCorrelationMatchException, without touching the retry counter or stat 14.
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
                    Svc.Xct.current().annotate(
                        "Retry treated as failure for 6.0.2 emulation", new String[0]
                    );
                    Svc.Xct.current().report();
                }
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Execute_TestEXIT", 
                        null,
                        "EnrichNetworkTroubleProcess_Instance_ID = Execute_TestEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null, null);

                MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new NoCorrelationMatchException(), executionInformation, 
                    ret, event, logger, LOGGER_NAME);
                    
            } else if (event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures()
                > this.config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) {
                // The limit is strictly greater-than: with a maximum of 0, a first attempt with
                // count 0 still retries, and a count of 1 is reported as exceeded.
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
                    Svc.Xct.current().annotate(
                        "Retries exceeded", new String[0]
                    );
                    Svc.Xct.current().report();
                }

                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Execute_TestEXIT", 
                        null,
                        "EnrichNetworkTroubleProcess_Instance_ID = Execute_TestEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null, null);

                // The exhausted-retries failure is recorded instead of thrown, so the method
                // returns normally.
                MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new NoCorrelationMatchRetriesExceededException(), executionInformation, 
                    ret, event, logger, LOGGER_NAME);

                if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                    , "Exit - no correlation match retry exceeded");
            }
            else {
                // Retry path: records the retry on the event metadata, sets RETRY on the IE result
                // and increments count stat 14, with no error recorded.
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
                    Svc.Xct.current().annotate(
                        "Retry", new String[0]
                    );
                    Svc.Xct.current().report();
                }
                // This is the same counter the limit check above reads.
                event.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();

                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

                PmiHelper.getCountStat(stats, 14).increment();

                if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                    , "Exit - no correlation match retry");
            }
        }
        }
        finally {
            // Closes the Execute Test EXIT Xct scope on every path.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation[]{
                    new Annotation("WBM")
                });
            }
        }
    }
    /**
     * Subclass query for Execute Test EXIT. An empty or null result leads to the retry decision.
     */
    protected abstract Collection<? extends BaseEnrichNetworkTroubleProcess> queryIE_Execute_TestEXIT(AnnotatedEvent event) throws Exception;

    /**
     * Handles the reply ENTRY event. Like the first ENTRY handler, it creates and delivers on zero
     * matches (unless creation is disabled), records two or more as an error, and delivers to
     * exactly one. Its recorded correlation expression uses the parent ID rather than the current
     * ID.
     */
    protected void handleIE_Variation__Enrich_Network_Trouble_ReplyENTRY(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) 
            throws OMRuntimeException {

        final String METHOD = "handleIE_Variation__Enrich_Network_Trouble_ReplyENTRY";

        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry");

        // Handle-level Xct scope tagged with the reply ENTRY ID, closed in the finally below.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
            Annotation a = new Annotation("WBM").add(new Annotation[]{
                new Annotation("component").add(new String[]{"ModelLogic"}),
                new Annotation("method").add(new String[]{"handle"})});
            addModelAnnotations(a);
            a.add(new Annotation[]{
                new Annotation("inboundEventId").add(new String[]{"Variation_-_Enrich_Network_Trouble_ReplyENTRY"})
            });
            Svc.Xct.begin(new Annotation[]{a});
        }
        try{

        Collection<? extends  BaseEnrichNetworkTroubleProcess> instances = null;

        try {

            // Timed into duration stat 9 and count stat 8 only when the query returns normally.
            long preInvokeNanoTime = System.nanoTime();

            // 3 try to query for an existing context instance 

            instances = this.queryIE_Variation__Enrich_Network_Trouble_ReplyENTRY(event);

            long postInvokeNanoTime = System.nanoTime();

            PmiHelper.getDurationStat(stats, 9).add(postInvokeNanoTime - preInvokeNanoTime);
            PmiHelper.getCountStat(stats, 8).increment();
        }
        catch (Throwable t) {
            // Records the query failure with the reply ENTRY query name and its parent ID
            // expression.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                "queryIE_Variation__Enrich_Network_Trouble_ReplyENTRY", 
                null,
                "EnrichNetworkTroubleProcess_Instance_ID = Variation_-_Enrich_Network_Trouble_ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                null, null);

            MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, t, executionInformation, 
                ret, event, logger, LOGGER_NAME);

            if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                , "Exit: error.  we can't continue since we don't know what branch to take.");

            // Returns early because none of create, deliver or multiple-match can be chosen
            // without the query's result.
            return;
        }
        // 4  switch based on the invariant for ENTRY 
        if (instances == null || instances.size() == 0) {
            // With no match, creation is attempted unless the capability config forbids it. When
            // it is forbidden, the event is dropped with only a trace, and ret gets no instance
            // result.
            if (!this.getConfig().getCapabilityConfig().isNoMoreCreate()) {
                // no instance found: create a new context and deliver the event to it

                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
                    // Marks the create decision in the trace before creation starts.
                    Svc.Xct.current().annotate(
                        "create", new String[0]
                    );
                    Svc.Xct.current().report();
                }
                BaseEnrichNetworkTroubleProcess monitoringContext = null;
                try {

                    // Creation is timed into duration stat 11 and counted in stat 10 only on
                    // success.
                    long preInvokeNanoTime = System.nanoTime();

                    monitoringContext = this.createIE_Variation__Enrich_Network_Trouble_ReplyENTRY(event);

                    long postInvokeNanoTime = System.nanoTime();

                    PmiHelper.getDurationStat(stats, 11).add(postInvokeNanoTime - preInvokeNanoTime);
                    PmiHelper.getCountStat(stats, 10).increment();
                }
                catch (Throwable t) {
                    // A creation failure is recorded against the query's name and expression, like
                    // a query failure.
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Variation__Enrich_Network_Trouble_ReplyENTRY", 
                        null,
                        "EnrichNetworkTroubleProcess_Instance_ID = Variation_-_Enrich_Network_Trouble_ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null, null);

                    MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, t, executionInformation, 
                        ret, event, logger, LOGGER_NAME);
                }

                // A forced rollback recorded so far stops the handler before the new context
                // receives the event.
                if (ret.isForceRollback()) {
                    if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                        , "Exit: flagged as force rollback");
                    return;
                }               
                // A null context, from a failed or null-returning create, means nothing is
                // delivered.
                if (monitoringContext != null) {
                    // The new context gets the event before its handler runs.
                    monitoringContext.setCurrentEvent(event);
                    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        monitoringContext.getStaticMCInstanceMetadata());
                    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation); 
                    // Registered before delivery, so a failure in the context's handler or in
                    // complete lands on this instance.
                    ret.addMCInstanceResult(mcInstanceProcessingResult);
                    try {
                        // Apply, then complete, then record the persistent instance ID. The ID is
                        // written only if both calls succeed.
                        monitoringContext.onIE_Variation__Enrich_Network_Trouble_ReplyENTRY(event, mcInstanceProcessingResult);
                        monitoringContext.complete(event);
                        mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());

                        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                            , "Exit - none found - create-delivered");
                    }
                    catch (Throwable t) {
                        IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
                            "Variation - Enrich Network Trouble ReplyENTRY",
                            "Variation_-_Enrich_Network_Trouble_ReplyENTRY",
                            "onIE_Variation__Enrich_Network_Trouble_ReplyENTRY");

                        MCExceptionHandler.handleInboundEventExecutionThrowable(this.config, t, executionInformation, 
                            mcInstanceProcessingResult,  event, logger, LOGGER_NAME);
                    }
                }
            }
            // Shared exit for every zero-match outcome: created and delivered, creation disabled,
            // or creation failed.
            if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                , "Exit - none found");
            return;
        }

        // more than one matching instance is an error
        if (instances.size() != 1) {
           // log error "multiple not allowed for ENTRY"
           if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
               // Two or more contexts matched. The trace is marked Exception, and no context gets
               // the event.
               Svc.Xct.current().annotate(
                   "Exception", new String[0]
               );
               Svc.Xct.current().report();
           }
           // Example: matches with IDs 3 and 11 give ["3", "11"] for
           // MultipleCorrelationMatchesException.
           List<String> contextIds = new ArrayList<String>(instances.size());
           for (BaseEnrichNetworkTroubleProcess instance : instances) {
               contextIds.add(Long.toString(instance.getPersistentInstanceID()));
           }

           CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                   "queryIE_Variation__Enrich_Network_Trouble_ReplyENTRY", 
                   null,
                   "EnrichNetworkTroubleProcess_Instance_ID = Variation_-_Enrich_Network_Trouble_ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                   null, null);

           // Recorded on ret rather than thrown, so filterAndHandle goes on to any other matching
           // definition.
           MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new MultipleCorrelationMatchesException(contextIds), executionInformation, 
               ret, event, logger, LOGGER_NAME);

           if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
               , "Exit - multiple found - raise exception");
        } else {  
            // deliver a single matched event.
           if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
               Svc.Xct.current().annotate(
                   "Deliver", new String[0]
               );
               Svc.Xct.current().report();
           }
           // The one matching context, taken through the iterator.
           BaseEnrichNetworkTroubleProcess monitoringContext = instances.iterator().next();

           MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
               monitoringContext.getStaticMCInstanceMetadata());
           MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation); 
           ret.addMCInstanceResult(mcInstanceProcessingResult);

           try{
               // Delivers to the existing context and completes it. A throw from either is
               // recorded on the instance result.
               monitoringContext.onIE_Variation__Enrich_Network_Trouble_ReplyENTRY(event, mcInstanceProcessingResult);
               monitoringContext.complete(event);
               if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                   , "Exit - one found - delivered");
           }
           catch (Throwable t) {
               IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
                   "Variation - Enrich Network Trouble ReplyENTRY",
                   "Variation_-_Enrich_Network_Trouble_ReplyENTRY", 
                   "onIE_Variation__Enrich_Network_Trouble_ReplyENTRY");

               MCExceptionHandler.handleInboundEventExecutionThrowable(this.config, t, executionInformation, 
                   mcInstanceProcessingResult,  event, logger, LOGGER_NAME);

               // intentionally continue
            }
        }
        }
        finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation[]{
                    new Annotation("WBM")
                });
            }
        }
    }
    protected abstract Collection<? extends BaseEnrichNetworkTroubleProcess> queryIE_Variation__Enrich_Network_Trouble_ReplyENTRY(AnnotatedEvent event) throws Exception;
    protected abstract BaseEnrichNetworkTroubleProcess createIE_Variation__Enrich_Network_Trouble_ReplyENTRY(AnnotatedEvent event) throws Exception;

    /**
     * Sets the event as the context's current event first, so fireMapMap_88 runs against it, then
     * passes a fresh, empty situation list. Any exception from these calls propagates to the
     * caller.
     */
    protected void triggerKeysIE_Variation__Enrich_Network_Trouble_ReplyENTRY(BaseEnrichNetworkTroubleProcess monitoringContext, AnnotatedEvent event) throws OMRuntimeException {

        final String METHOD = "triggerKeysIE_Variation__Enrich_Network_Trouble_ReplyENTRY(AnnotatedEvent event)";

        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry");

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        monitoringContext.setCurrentEvent(event);
        monitoringContext.fireMapMap_88(situationList);
        
        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
            , "Exit");
    }

    /**
     * Handles the reply EXIT event with EXIT-style rules: no creation, delivery only to a single
     * match, a multiple-match error for two or more, and on no match an immediate error, retries
     * exhausted, or a retry request.
     */
    protected void handleIE_Variation__Enrich_Network_Trouble_ReplyEXIT(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) 
            throws OMRuntimeException {

        final String METHOD = "handleIE_Variation__Enrich_Network_Trouble_ReplyEXIT";

        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry");

        // Handle-level Xct scope tagged with the reply EXIT ID, ended in the finally at the end.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
            Annotation a = new Annotation("WBM").add(new Annotation[]{
                new Annotation("component").add(new String[]{"ModelLogic"}),
                new Annotation("method").add(new String[]{"handle"})});
            addModelAnnotations(a);
            a.add(new Annotation[]{
                new Annotation("inboundEventId").add(new String[]{"Variation_-_Enrich_Network_Trouble_ReplyEXIT"})
            });
            Svc.Xct.begin(new Annotation[]{a});
        }
        try{

        Collection<? extends  BaseEnrichNetworkTroubleProcess> instances = null;

        try {

            // Same shared stats 9 and 8 as the other handlers' queries, updated only when the
            // query succeeds.
            long preInvokeNanoTime = System.nanoTime();

            // 3 try to query for an existing context instance 

            instances = this.queryIE_Variation__Enrich_Network_Trouble_ReplyEXIT(event);

            long postInvokeNanoTime = System.nanoTime();

            PmiHelper.getDurationStat(stats, 9).add(postInvokeNanoTime - preInvokeNanoTime);
            PmiHelper.getCountStat(stats, 8).increment();
        }
        catch (Throwable t) {
            // Records the query failure with the reply EXIT query name and its parent ID
            // expression.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                "queryIE_Variation__Enrich_Network_Trouble_ReplyEXIT", 
                null,
                "EnrichNetworkTroubleProcess_Instance_ID = Variation_-_Enrich_Network_Trouble_ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                null, null);

            MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, t, executionInformation, 
                ret, event, logger, LOGGER_NAME);

            if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                , "Exit: error.  we can't continue since we don't know what branch to take.");

            // Handling ends here because the query produced no usable result.
            return;
        }
        // 4  switch based on the invariant for EXIT 


        if (instances != null && instances.size() != 0) {
            // Two or more matches: the event is delivered to none of them, and an error is
            // recorded.
            if (instances.size() != 1) {
               // log error "multiple not allowed for EXIT"
               if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
                   Svc.Xct.current().annotate(
                       "Exception", new String[0]
                   );
                   Svc.Xct.current().report();
               }
               // Example: IDs 20, 21 and 22 become ["20", "21", "22"] in the exception.
               List<String> contextIds = new ArrayList<String>(instances.size());
               for (BaseEnrichNetworkTroubleProcess instance : instances) {
                   contextIds.add(Long.toString(instance.getPersistentInstanceID()));
               }

               CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                       "queryIE_Variation__Enrich_Network_Trouble_ReplyEXIT", 
                       null,
                       "EnrichNetworkTroubleProcess_Instance_ID = Variation_-_Enrich_Network_Trouble_ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                       null, null);

               MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new MultipleCorrelationMatchesException(contextIds), executionInformation, 
                   ret, event, logger, LOGGER_NAME);

               if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                   , "Exit - multiple found - raise exception");
            }
            else {  
                // deliver a single matched event.
               if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
                   Svc.Xct.current().annotate(
                       "Deliver", new String[0]
                   );
                   Svc.Xct.current().report();
               }
               // The sole match, taken through the iterator.
               BaseEnrichNetworkTroubleProcess monitoringContext = instances.iterator().next();

               MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                   monitoringContext.getStaticMCInstanceMetadata());
               MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation); 
               ret.addMCInstanceResult(mcInstanceProcessingResult);

               try{
                   // Applies and completes the event on the matched context. Failures are recorded
                   // on the instance result and do not reach filterAndHandle.
                   monitoringContext.onIE_Variation__Enrich_Network_Trouble_ReplyEXIT(event, mcInstanceProcessingResult);
                   monitoringContext.complete(event);
                   if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                       , "Exit - one found - delivered");                
                   }
               catch (Throwable t) {
                   IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
                       "Variation - Enrich Network Trouble ReplyEXIT",
                       "Variation_-_Enrich_Network_Trouble_ReplyEXIT", 
                       "onIE_Variation__Enrich_Network_Trouble_ReplyEXIT");

                   MCExceptionHandler.handleInboundEventExecutionThrowable(this.config, t, executionInformation, 
                       mcInstanceProcessingResult,  event, logger, LOGGER_NAME);

                   // intentionally continue
                }
            }
        }
        // 4  We may need to consider retry
        else {
            
            // If we are in "6.0.2/SERIAL_ST" mode, we treat the "no-correlation-match" exception as unrecoverable.
            if(this.getConfig ().getConsumptionConfig ().getProcessingStrategy ()== ModelVersionProcessingStrategy.SERIAL_ST) {
                // Under SERIAL_ST, no match is recorded at once as NoCorrelationMatchException;
                // the retry counter and stat 14 are left alone.
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
                    Svc.Xct.current().annotate(
                        "Retry treated as failure for 6.0.2 emulation", new String[0]
                    );
                    Svc.Xct.current().report();
                }
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Variation__Enrich_Network_Trouble_ReplyEXIT", 
                        null,
                        "EnrichNetworkTroubleProcess_Instance_ID = Variation_-_Enrich_Network_Trouble_ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null, null);

                MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new NoCorrelationMatchException(), executionInformation, 
                    ret, event, logger, LOGGER_NAME);
                    
            } else if (event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures()
                > this.config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) {
                // Strictly greater-than against the configured maximum. Example: with a maximum of
                // 2, a count of 2 still retries, and 3 is recorded as exceeded.
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
                    Svc.Xct.current().annotate(
                        "Retries exceeded", new String[0]
                    );
                    Svc.Xct.current().report();
                }

                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Variation__Enrich_Network_Trouble_ReplyEXIT", 
                        null,
                        "EnrichNetworkTroubleProcess_Instance_ID = Variation_-_Enrich_Network_Trouble_ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null, null);

                // The exhausted-retries failure goes to the handler instead of being thrown.
                MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new NoCorrelationMatchRetriesExceededException(), executionInformation, 
                    ret, event, logger, LOGGER_NAME);

                if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                    , "Exit - no correlation match retry exceeded");
            }
            else {
                // Retry path: the trace is marked Retry, and the steps below update the event
                // metadata, the correlation action and stat 14 without recording an error.
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()){
                    Svc.Xct.current().annotate(
                        "Retry", new String[0]
                    );
                    Svc.Xct.current().report();
                }
                // Updates the same counter the limit check above reads.
                event.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();

                // RETRY on the IE result is how this handler reports the outcome to its caller.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

                PmiHelper.getCountStat(stats, 14).increment();

                if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD
                    , "Exit - no correlation match retry");
            }
        }
        }
        finally {
            // Ends the reply EXIT Xct scope under the same guard that began it.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation[]{
                    new Annotation("WBM")
                });
            }
        }
    }
    /**
     * Subclass query for the reply EXIT event. An empty or null result leads to the retry
     * decision, not to creation.
     */
    protected abstract Collection<? extends BaseEnrichNetworkTroubleProcess> queryIE_Variation__Enrich_Network_Trouble_ReplyEXIT(AnnotatedEvent event) throws Exception;
    
}
