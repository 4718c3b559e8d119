/*
 * Routes monitoring events for the OrderFeasibility context definition. filterAndHandle runs
 * twelve inbound-event filters in a fixed order. Each filter decides from the event's XPath
 * values, or from a stored prefilter answer, whether the event is its kind, and if so calls a
 * matching handleIE_ method. Handlers ask subclass query methods which instances the event
 * correlates to. They then deliver the event to exactly one instance, create one for the ENTRY and
 * RESTARTED kinds, or record a retry, no-match or multiple-match outcome. The filter entry points
 * store the config and current event that the handlers read later.
 */
package com.ibm.wbimonitor.mc;

import static com.ibm.wbimonitor.mm.runtime.Constants.*;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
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
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
* A base Event Entry class for the MC "OrderFeasibility"
*/
public abstract class BaseEventEntryOrderFeasibility extends EventEntryLogic {
    /**
     * Shared by every instance of every subclass. Each construction copies the current value into
     * entryCount and then increments it, so the counter always sits one above the number of
     * instances built so far.
     */
    public static int counter = 1;
    /**
     * Per-instance sequence number taken from counter: the first object constructed gets 1, the
     * second gets 2, and so on. Its only use is the suffix of LOGGER_NAME.
     */
    private int entryCount=counter++;  //Used to identify instances of this class when writing logging code statements.
    /**
     * Passed as the source-class argument of every logp call. The ":" plus entryCount suffix lets
     * log lines from different instances be told apart; for example, the third instance logs under
     * a name ending in ":3", while the logger object itself stays shared.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibility:" + entryCount;
    /**
     * One static logger serves all instances. The second argument names the resource bundle the
     * logging framework uses to localise message keys, so only the source-class text in
     * LOGGER_NAME differs from instance to instance.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibility",
                                    "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Written by filterAndHandle and filterAndHandleTimeBasedTriggers on every call. The handleIE_
     * methods read it through getConfig() and also pass the field straight to MCExceptionHandler.
     * It stays null until one of those entry points has run, so a handler called first would fail
     * at getConfig().getConsumptionConfig().
     */
    private Config config = null;
    /**
     * Decides whether a fragment entry belongs to this context definition, using two values read
     * from the fragment's cached event wrapper. The process template name must equal the literal
     * "PerformCustomerOrderFeasibility", and the template valid-from text must equal the second
     * literal below. Both comparisons must succeed. Because Java's && short-circuits, the
     * valid-from lookup is skipped whenever the name already differs. Both list methods below use
     * this result as their gate.
     */
    private boolean isFragmentEntryForThisMCDefinition(FragmentEntry fragmentEntry) throws OMRuntimeException {
        // Each side wraps the looked-up string as an XPath string, compares it to an XsString
        // literal with generalCompEq, and turns the comparison into a Java boolean. The outer
        // XsBoolean and fnBoolean wrapping converts the combined value back and forth, so the
        // method returns nameMatches && validFromMatches.
        return fnBoolean(new XsBoolean(fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                new XsString("PerformCustomerOrderFeasibility")))).toBoolean() && fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                new XsString("Fri 2008-03-21 04:10:16.000")))).toBoolean())).toBoolean();
    }
    
    /**
    * Correlates a transfer event to already transferred process instances.
    * Called from listTransferredWPSProcessInstances; finds none by default.
    */
    protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
        // The base version returns a fixed-size empty list from Arrays.asList, so a caller that
        // tries to add to it gets UnsupportedOperationException. A subclass override supplies the
        // instance IDs for fragments that listTransferredWPSProcessInstances has already accepted.
        return Arrays.asList(new Long[0]);
        
    }
    
    /**
    * Correlates a transfer event to process instances.
    * Called from listWPSProcessInstances; finds none by default.
    */
    protected List<Long> correlateTransferEventToInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
        // Same default as the transferred variant: a fixed-size empty list that rejects add and
        // remove. Overrides are consulted only through listWPSProcessInstances, and only for
        // fragments that pass isFragmentEntryForThisMCDefinition.
        return Arrays.asList(new Long[0]);
        
    }
    
    /**
     * Returns the process instance IDs a fragment entry correlates to, but only when the fragment
     * belongs to this definition. For any other fragment it returns an empty list without calling
     * the subclass hook.
     */
    public List<Long> listWPSProcessInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
    	
        // The template name and valid-from check runs first, so correlateTransferEventToInstances
        // never receives fragments of another process template.
        if (isFragmentEntryForThisMCDefinition(fragmentEntry)) {
            return correlateTransferEventToInstances(fragmentEntry);
            
        } else {
            // A foreign fragment yields a fixed-size empty list, which callers can iterate but not
            // modify.
            return Arrays.asList(new Long[0]);
        }
    }
    
    /**
     * Uses the same gate as listWPSProcessInstances but delegates to the hook for already
     * transferred instances. A caller can therefore query both lists for one fragment and get two
     * empty lists when the template does not match.
     */
    public List<Long> listTransferredWPSProcessInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
    	
        // Fragments of other templates never reach correlateTransferEventToTransferredInstances.
        if (isFragmentEntryForThisMCDefinition(fragmentEntry)) {
            return correlateTransferEventToTransferredInstances(fragmentEntry);
            
        } else {
            // An empty, fixed-size result is returned when the fragment is for a different
            // template.
            return Arrays.asList(new Long[0]);
        }
    }
    
    /**
     * Returns whichever Config the most recent filter entry point stored, or null before the first
     * call. The handlers use it to read the consumption processing strategy and the no-more-create
     * capability flag.
     */
    public Config getConfig() {
        return config;
    }
	
    /**
     * The same identifier is passed as both names of the MCDefinitionExecutionInformation built by
     * the two filter entry points. It also begins every prefilter key, such as
     * "OrderFeasibility__IE_ReplyEXIT".
     */
    public String getMCDefinitionID() {
        return "OrderFeasibility";
    }
    
    /**
     * Returns the prefix that both logger names in this class start with, without the
     * ".mc.BaseEventEntryOrderFeasibility" class part.
     */
    public String getLoggerPrefix() {
        return "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150";
    }

    //Sets the metric defaults on the monitoringContext
    protected void setMetricDefaults(com.ibm.wbimonitor.mc.BaseOrderFeasibility monitoringContext) throws OMRuntimeException {
        // Gives each metric of the passed monitoring context its starting value. The non-null
        // defaults are constants statically imported from the runtime Constants class, so changing
        // one of them there changes the default here as well.
        monitoringContext.createM_Requested_Date_Time(constant38);
        monitoringContext.createM_Resource_Order(constant9);
        // Metrics created with null get no default value, unlike the neighbouring ones that
        // receive a constant.
        monitoringContext.createM_PerformCustomerOrderFeasibility_Instance_ID(null);
        monitoringContext.createM_OrderType(null);
        // constant8 seeds both resource-list metrics, and constant9 seeds the resource-order,
        // order-fulfilled and resource-availability metrics. Because these metrics share a
        // constant, editing that constant changes all of them together.
        monitoringContext.createM_State_Resources(constant8);
        monitoringContext.createM_PerformCustomerOrderFeasibility_State(null);
        monitoringContext.createM_Order_Description(null);
        monitoringContext.createM_LOB_Resources(constant8);
        monitoringContext.createM_Order_Fulfilled(constant9);
        monitoringContext.createM_Resource_Availability(constant9);
        // Each trigger's stored last evaluation starts as an explicit false. Every trigger
        // therefore has a defined previous value from creation onward, instead of an absent one.
        monitoringContext.createLastEvaluationT_Process_Terminate_Trigger(new XsBoolean(false));
        monitoringContext.createLastEvaluationT_Decompose_Order_Exit_Trigger(new XsBoolean(false));
        monitoringContext.createLastEvaluationT_Reply_Exit_Trigger(new XsBoolean(false));
        monitoringContext.createLastEvaluationT_Process_Start_Trigger(new XsBoolean(false));
        monitoringContext.createLastEvaluationT_Check_Resource_Availability_Exit_Trigger(new XsBoolean(false));
    }
    
    /**
     * Entry point for one incoming event. It records the config and current event, then runs all
     * twelve inbound-event filters against the same event in a fixed order, collecting one
     * IEDefinitionProcessingResult per filter under the returned result. Each filter call has its
     * own catch of Throwable, so a failure in one filter is handed to MCExceptionHandler and the
     * following filters still run.
     */
    public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
        
        // Must be stored before the filters run, because the handlers they call read it through
        // getConfig().
        this.config = config;
        
        // Copies the extensionName attribute of the first CommonBaseEvent onto the wrapper before
        // any filtering. The lookup result is cast to String, and a null result passes through
        // that cast unchanged.
        event.setExtensionName((String)event.getScalarValueOf(
        			 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
        			 "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
    
        final String METHOD = "filterAndHandle";
        
        // Top-level result for this definition. Its execution information carries the definition
        // ID twice, plus the event's batch key and display key.
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
            new MCDefinitionExecutionInformation("OrderFeasibility", "OrderFeasibility", event.getEventBatchKey(), event.getEventDisplayKey()));
        

        // The isLoggable guard keeps the concatenation with event, which invokes its toString,
        // from running when FINER logging is off.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event=" + event);

        // Must happen before the filters, because every catch block and every handler passes
        // getCurrentEvent() to MCExceptionHandler.
        setCurrentEvent(event);

        // Starting status. The first filter that matches moves it to ONE_MATCH, and a second match
        // moves it to MULTIPLE_MATCHES. If no filter matches, it stays NOT_COMPLETED.
        ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
        
        //Filter event 'ReplyEXIT'
        IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "ReplyEXIT", "ReplyEXIT");
        // The first name is the display form and the second the identifier form. They are
        // identical here but differ where the event name contains spaces, as in the Decompose
        // Product OrderEXIT block below.
        IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        // The record is attached to the parent before the filter runs, so a filter that throws
        // still leaves its record in ret for MCExceptionHandler to fill in.
        ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
            // fh1 reads and updates the definition-level filtering status through this record's
            // getParent().
            fh1(event, ieDefProcessingResult);
        } catch (Throwable t) {
            // Any Throwable, Errors included, is passed along with this filter's execution
            // information and record. Processing then continues with the next filter instead of
            // returning early.
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(),
                 logger, LOGGER_NAME);
        }
        //Filter event 'Decompose Product OrderEXIT'
        IEDefinitionExecutionInformation executionInformation1 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Decompose Product OrderEXIT", "Decompose_Product_OrderEXIT");
        // Each remaining filter follows the same pattern with a fresh record. Here the display
        // form "Decompose Product OrderEXIT" differs from the identifier form
        // "Decompose_Product_OrderEXIT".
        IEDefinitionProcessingResult ieDefProcessingResult1 = new IEDefinitionProcessingResult(executionInformation1);
        ret.addIEDefinitionResult(ieDefProcessingResult1);
        try {
            // Runs after fh1 on the same event, so the parent status it reads already reflects a
            // ReplyEXIT match if there was one.
            fh2(event, ieDefProcessingResult1);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation1, ieDefProcessingResult1, getCurrentEvent(),
                 logger, LOGGER_NAME);
        }
        //Filter event 'PerformCustomerOrderFeasibilityENTRY'
        IEDefinitionExecutionInformation executionInformation2 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "PerformCustomerOrderFeasibilityENTRY", "PerformCustomerOrderFeasibilityENTRY");
        // ENTRY is the third filter. Any delivery triggered by the ReplyEXIT and Decompose Product
        // OrderEXIT filters for this event therefore happens before the ENTRY handler can create
        // an instance.
        IEDefinitionProcessingResult ieDefProcessingResult2 = new IEDefinitionProcessingResult(executionInformation2);
        ret.addIEDefinitionResult(ieDefProcessingResult2);
        try {
            // Unlike the handlers behind fh1 and fh2, the handler reached from fh3 can create a
            // new instance when nothing correlates.
            fh3(event, ieDefProcessingResult2);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation2, ieDefProcessingResult2, getCurrentEvent(),
                 logger, LOGGER_NAME);
        }
        //Filter event 'PerformCustomerOrderFeasibilityRESTARTED'
        IEDefinitionExecutionInformation executionInformation3 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "PerformCustomerOrderFeasibilityRESTARTED", "PerformCustomerOrderFeasibilityRESTARTED");
        // RESTARTED gets its own record, in the same way as the definitions before it.
        IEDefinitionProcessingResult ieDefProcessingResult3 = new IEDefinitionProcessingResult(executionInformation3);
        ret.addIEDefinitionResult(ieDefProcessingResult3);
        try {
            // fh4 is the only other filter whose handler can create an instance when no existing
            // one correlates.
            fh4(event, ieDefProcessingResult3);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation3, ieDefProcessingResult3, getCurrentEvent(),
                 logger, LOGGER_NAME);
        }
        //Filter event 'PerformCustomerOrderFeasibilityCOMPENSATED'
        IEDefinitionExecutionInformation executionInformation4 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "PerformCustomerOrderFeasibilityCOMPENSATED", "PerformCustomerOrderFeasibilityCOMPENSATED");
        IEDefinitionProcessingResult ieDefProcessingResult4 = new IEDefinitionProcessingResult(executionInformation4);
        ret.addIEDefinitionResult(ieDefProcessingResult4);
        try {
            // fh5 leads to a non-creating handler. With no correlated instance it either retries
            // or reports, depending on config and the retry count.
            fh5(event, ieDefProcessingResult4);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation4, ieDefProcessingResult4, getCurrentEvent(),
                 logger, LOGGER_NAME);
        }
        //Filter event 'PerformCustomerOrderFeasibilityDELETED'
        IEDefinitionExecutionInformation executionInformation5 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "PerformCustomerOrderFeasibilityDELETED", "PerformCustomerOrderFeasibilityDELETED");
        IEDefinitionProcessingResult ieDefProcessingResult5 = new IEDefinitionProcessingResult(executionInformation5);
        ret.addIEDefinitionResult(ieDefProcessingResult5);
        try {
            // fh6 covers DELETED events and uses the same non-creating correlation handling as
            // fh5.
            fh6(event, ieDefProcessingResult5);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation5, ieDefProcessingResult5, getCurrentEvent(),
                 logger, LOGGER_NAME);
        }
        //Filter event 'ReceiveEXIT'
        IEDefinitionExecutionInformation executionInformation6 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "ReceiveEXIT", "ReceiveEXIT");
        IEDefinitionProcessingResult ieDefProcessingResult6 = new IEDefinitionProcessingResult(executionInformation6);
        ret.addIEDefinitionResult(ieDefProcessingResult6);
        try {
            // fh7 is the only filter that also checks the event's processTemplateValidFrom value.
            fh7(event, ieDefProcessingResult6);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation6, ieDefProcessingResult6, getCurrentEvent(),
                 logger, LOGGER_NAME);
        }
        //Filter event 'PerformCustomerOrderFeasibilityCOMPFAILED'
        IEDefinitionExecutionInformation executionInformation7 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "PerformCustomerOrderFeasibilityCOMPFAILED", "PerformCustomerOrderFeasibilityCOMPFAILED");
        IEDefinitionProcessingResult ieDefProcessingResult7 = new IEDefinitionProcessingResult(executionInformation7);
        ret.addIEDefinitionResult(ieDefProcessingResult7);
        try {
            // fh8 handles the compensation-failed kind and has no creation path.
            fh8(event, ieDefProcessingResult7);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation7, ieDefProcessingResult7, getCurrentEvent(),
                 logger, LOGGER_NAME);
        }
        //Filter event 'PerformCustomerOrderFeasibilityEXIT'
        IEDefinitionExecutionInformation executionInformation8 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "PerformCustomerOrderFeasibilityEXIT", "PerformCustomerOrderFeasibilityEXIT");
        IEDefinitionProcessingResult ieDefProcessingResult8 = new IEDefinitionProcessingResult(executionInformation8);
        ret.addIEDefinitionResult(ieDefProcessingResult8);
        try {
            // fh9 handles process EXIT events. It shares its eventNature constant with the
            // activity-level filters and is told apart from them by BPCEventCode.
            fh9(event, ieDefProcessingResult8);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation8, ieDefProcessingResult8, getCurrentEvent(),
                 logger, LOGGER_NAME);
        }
        //Filter event 'PerformCustomerOrderFeasibilityFAILED'
        IEDefinitionExecutionInformation executionInformation9 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "PerformCustomerOrderFeasibilityFAILED", "PerformCustomerOrderFeasibilityFAILED");
        IEDefinitionProcessingResult ieDefProcessingResult9 = new IEDefinitionProcessingResult(executionInformation9);
        ret.addIEDefinitionResult(ieDefProcessingResult9);
        try {
            // fh10 handles the FAILED kind with the standard retry or report behaviour.
            fh10(event, ieDefProcessingResult9);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation9, ieDefProcessingResult9, getCurrentEvent(),
                 logger, LOGGER_NAME);
        }
        //Filter event 'Check Resource AvailabilityEXIT'
        IEDefinitionExecutionInformation executionInformation10 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Check Resource AvailabilityEXIT", "Check_Resource_AvailabilityEXIT");
        IEDefinitionProcessingResult ieDefProcessingResult10 = new IEDefinitionProcessingResult(executionInformation10);
        ret.addIEDefinitionResult(ieDefProcessingResult10);
        try {
            // fh11 matches Check Resource Availability exits by their bpelId, in the same way fh1,
            // fh2 and fh7 match their activities.
            fh11(event, ieDefProcessingResult10);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation10, ieDefProcessingResult10, getCurrentEvent(),
                 logger, LOGGER_NAME);
        }
        //Filter event 'PerformCustomerOrderFeasibilityTERMINATED'
        IEDefinitionExecutionInformation executionInformation11 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "PerformCustomerOrderFeasibilityTERMINATED", "PerformCustomerOrderFeasibilityTERMINATED");
        IEDefinitionProcessingResult ieDefProcessingResult11 = new IEDefinitionProcessingResult(executionInformation11);
        ret.addIEDefinitionResult(ieDefProcessingResult11);
        try {
            // fh12 is the last filter, so a TERMINATED delivery always comes after any other
            // delivery for the same event.
            fh12(event, ieDefProcessingResult11);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation11, ieDefProcessingResult11, getCurrentEvent(),
                 logger, LOGGER_NAME);
        }
        // Returns the aggregate holding all twelve per-definition records, whether they matched,
        // retried or failed. Its filtering status shows how many filters matched.
        return ret;
        
    }
    /**
     * Filter for ReplyEXIT. It decides whether the event is this kind and, if so, enriches the
     * wrapper, calls handleIE_ReplyEXIT and then updates the parent filtering status. A prefilter
     * answer takes precedence over evaluating the XPath conditions, and nothing at all happens
     * once the record is flagged for forced rollback.
     */
    private void fh1(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "fh1";
        // Used only in the closing FINER log line.
        String inboundEventDefName = "[IE] OrderFeasibility/ReplyEXIT";
        // Stays false unless one of the two match paths runs. It drives both the status update and
        // the log message.
        boolean matched = false;
        // Once a rollback has been forced on this record, the filter neither evaluates nor
        // delivers, and it reports no match.
        if (!ret.isForceRollback())
        {
            // When an earlier stage has already evaluated this filter under the key
            // "OrderFeasibility__IE_ReplyEXIT", its stored answer is used. Because of the else-if,
            // the XPath conditions below are then skipped even when that answer is false.
            if (event.preFiltered("OrderFeasibility__IE_ReplyEXIT"))
            {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                // On a true prefilter answer only the creation time is copied. The event-specified
                // key is set only on the XPath path below.
                if (event.preFilteredResult("OrderFeasibility__IE_ReplyEXIT"))
                {
                    // The creationTime attribute of the first CommonBaseEvent is stored on the
                    // wrapper before the handler runs.
                    event.setCreationTime((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                    matched = true;
                    // If the handler throws, the exception leaves fh1 before the status update
                    // below, so the parent status does not count this match. The catch in
                    // filterAndHandle reports the failure instead.
                    handleIE_ReplyEXIT(event, ret);
                }
            }
            else if ( fnBoolean(new XsBoolean(
            (fnBoolean(new XsBoolean(((fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant18))).toBoolean())
               &&
              (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant39))).toBoolean())))).toBoolean()
              && (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant40))).toBoolean())))).toBoolean()
              )
            {
                // Reached only when all three comparisons hold: wbi:eventNature equals constant18,
                // bpc:bpelId equals constant39, and bpc:processTemplateName equals constant40. The
                // && chain short-circuits, so a failed first comparison skips the other lookups.
                // The first event's globalInstanceId attribute then becomes the event-specified
                // key.
                event.setEventSpecifiedKey((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                     "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                // The creation time is set after the key, exactly as on the prefilter path, so
                // both paths hand the handler a wrapper carrying a creation time.
                event.setCreationTime((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                	 "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                matched = true;
                // Calls the same handler as the prefilter path. Which path is taken only changes
                // whether the event-specified key was set.
                handleIE_ReplyEXIT(event, ret);
            }
        }
        // The shared parent status is touched only when this filter matched and its handler
        // returned normally.
        if (matched)
        {
            // Example: if fh1 matches first, the status goes from NOT_COMPLETED to ONE_MATCH. If
            // fh2 then matches the same event, it reads ONE_MATCH and sets MULTIPLE_MATCHES.
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        // Logs the outcome at FINER under the "[IE] OrderFeasibility/ReplyEXIT" name, for matches
        // and non-matches alike.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    
    /**
     * Filter for Decompose Product OrderEXIT, structured exactly like fh1. It uses the prefilter
     * key "OrderFeasibility__IE_Decompose_Product_OrderEXIT" and the handler
     * handleIE_Decompose_Product_OrderEXIT.
     */
    private void fh2(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "fh2";
        String inboundEventDefName = "[IE] OrderFeasibility/Decompose_Product_OrderEXIT";
        boolean matched = false;
        if (!ret.isForceRollback())
        {
            // A stored prefilter answer wins whenever one exists. A false answer ends the filter
            // with no match and without the XPath lookups.
            if (event.preFiltered("OrderFeasibility__IE_Decompose_Product_OrderEXIT"))
            {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                if (event.preFilteredResult("OrderFeasibility__IE_Decompose_Product_OrderEXIT"))
                {
                    event.setCreationTime((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                    matched = true;
                    handleIE_Decompose_Product_OrderEXIT(event, ret);
                }
            }
            else if ( fnBoolean(new XsBoolean(
            (fnBoolean(new XsBoolean(((fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant18))).toBoolean())
               &&
              (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant41))).toBoolean())))).toBoolean()
              && (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant40))).toBoolean())))).toBoolean()
              )
            {
                // XPath path: eventNature must equal constant18 as in fh1, bpelId must equal
                // constant41, and the template name must equal constant40. Only then is
                // globalInstanceId stored as the event-specified key.
                event.setEventSpecifiedKey((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                     "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                event.setCreationTime((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                	 "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                matched = true;
                // A throwing handler skips the status update below, so the match is not counted.
                handleIE_Decompose_Product_OrderEXIT(event, ret);
            }
        }
        // Turns ONE_MATCH into MULTIPLE_MATCHES when an earlier filter in this pass already
        // matched; otherwise it records ONE_MATCH.
        if (matched)
        {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    
    /**
     * Filter for PerformCustomerOrderFeasibilityENTRY. It differs from fh1 and fh2 by testing
     * BPCEventCode instead of bpelId, and matching events go to a handler that can create a new
     * instance.
     */
    private void fh3(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "fh3";
        String inboundEventDefName = "[IE] OrderFeasibility/PerformCustomerOrderFeasibilityENTRY";
        boolean matched = false;
        if (!ret.isForceRollback())
        {
            // Uses the prefilter answer stored under
            // "OrderFeasibility__IE_PerformCustomerOrderFeasibilityENTRY" when present.
            if (event.preFiltered("OrderFeasibility__IE_PerformCustomerOrderFeasibilityENTRY"))
            {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                if (event.preFilteredResult("OrderFeasibility__IE_PerformCustomerOrderFeasibilityENTRY"))
                {
                    event.setCreationTime((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                    matched = true;
                    handleIE_PerformCustomerOrderFeasibilityENTRY(event, ret);
                }
            }
            else if ( fnBoolean(new XsBoolean(
            (fnBoolean(new XsBoolean(((fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant14))).toBoolean())
               &&
              (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant15))).toBoolean())))).toBoolean()
              && (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant40))).toBoolean())))).toBoolean()
              )
            {
                // Matches when eventNature equals constant14, BPCEventCode equals constant15 and
                // the template name equals constant40. The globalInstanceId key is stored before
                // the handler runs.
                event.setEventSpecifiedKey((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                     "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                event.setCreationTime((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                	 "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                matched = true;
                // The ENTRY handler may create and populate a new instance, so a match here can
                // add an instance record to ret even when nothing correlated.
                handleIE_PerformCustomerOrderFeasibilityENTRY(event, ret);
            }
        }
        // The status update follows the same ONE_MATCH to MULTIPLE_MATCHES rule as the other
        // filters.
        if (matched)
        {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    
    /**
     * Filter for the RESTARTED kind. Its structure is the same as fh3, and its handler can also
     * create an instance.
     */
    private void fh4(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "fh4";
        String inboundEventDefName = "[IE] OrderFeasibility/PerformCustomerOrderFeasibilityRESTARTED";
        boolean matched = false;
        if (!ret.isForceRollback())
        {
            // The prefilter key is
            // "OrderFeasibility__IE_PerformCustomerOrderFeasibilityRESTARTED". A stored false
            // answer means no match.
            if (event.preFiltered("OrderFeasibility__IE_PerformCustomerOrderFeasibilityRESTARTED"))
            {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                if (event.preFilteredResult("OrderFeasibility__IE_PerformCustomerOrderFeasibilityRESTARTED"))
                {
                    event.setCreationTime((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                    matched = true;
                    handleIE_PerformCustomerOrderFeasibilityRESTARTED(event, ret);
                }
            }
            else if ( fnBoolean(new XsBoolean(
            (fnBoolean(new XsBoolean(((fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant42))).toBoolean())
               &&
              (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant43))).toBoolean())))).toBoolean()
              && (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant40))).toBoolean())))).toBoolean()
              )
            {
                // Matches when eventNature equals constant42, BPCEventCode equals constant43 and
                // the template name equals constant40.
                event.setEventSpecifiedKey((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                     "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                event.setCreationTime((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                	 "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                matched = true;
                // On this path the handler receives the wrapper with both the key and the creation
                // time set.
                handleIE_PerformCustomerOrderFeasibilityRESTARTED(event, ret);
            }
        }
        // Counts toward the definition-wide filtering status only if the handler returned
        // normally.
        if (matched)
        {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    
    /**
     * Filter for the COMPENSATED kind. Its handler never creates; without a correlated instance it
     * retries or reports.
     */
    private void fh5(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "fh5";
        String inboundEventDefName = "[IE] OrderFeasibility/PerformCustomerOrderFeasibilityCOMPENSATED";
        boolean matched = false;
        if (!ret.isForceRollback())
        {
            // Uses the stored answer for
            // "OrderFeasibility__IE_PerformCustomerOrderFeasibilityCOMPENSATED" when one exists.
            if (event.preFiltered("OrderFeasibility__IE_PerformCustomerOrderFeasibilityCOMPENSATED"))
            {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                if (event.preFilteredResult("OrderFeasibility__IE_PerformCustomerOrderFeasibilityCOMPENSATED"))
                {
                    event.setCreationTime((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                    matched = true;
                    handleIE_PerformCustomerOrderFeasibilityCOMPENSATED(event, ret);
                }
            }
            else if ( fnBoolean(new XsBoolean(
            (fnBoolean(new XsBoolean(((fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant44))).toBoolean())
               &&
              (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant45))).toBoolean())))).toBoolean()
              && (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant40))).toBoolean())))).toBoolean()
              )
            {
                // Matches when eventNature equals constant44, BPCEventCode equals constant45 and
                // the template name equals constant40.
                event.setEventSpecifiedKey((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                     "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                event.setCreationTime((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                	 "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                matched = true;
                handleIE_PerformCustomerOrderFeasibilityCOMPENSATED(event, ret);
            }
        }
        // Same status rule: the first match in a pass gives ONE_MATCH and a second gives
        // MULTIPLE_MATCHES.
        if (matched)
        {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    
    /**
     * Filter for the DELETED kind, structured like fh5. It uses the prefilter key with the DELETED
     * suffix.
     */
    private void fh6(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "fh6";
        String inboundEventDefName = "[IE] OrderFeasibility/PerformCustomerOrderFeasibilityDELETED";
        boolean matched = false;
        if (!ret.isForceRollback())
        {
            // A stored prefilter answer replaces the XPath evaluation entirely.
            if (event.preFiltered("OrderFeasibility__IE_PerformCustomerOrderFeasibilityDELETED"))
            {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                if (event.preFilteredResult("OrderFeasibility__IE_PerformCustomerOrderFeasibilityDELETED"))
                {
                    event.setCreationTime((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                    matched = true;
                    handleIE_PerformCustomerOrderFeasibilityDELETED(event, ret);
                }
            }
            else if ( fnBoolean(new XsBoolean(
            (fnBoolean(new XsBoolean(((fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant46))).toBoolean())
               &&
              (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant47))).toBoolean())))).toBoolean()
              && (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant40))).toBoolean())))).toBoolean()
              )
            {
                // Matches when eventNature equals constant46, BPCEventCode equals constant47 and
                // the template name equals constant40.
                event.setEventSpecifiedKey((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                     "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                event.setCreationTime((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                	 "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                matched = true;
                handleIE_PerformCustomerOrderFeasibilityDELETED(event, ret);
            }
        }
        // Only a handler that returns normally lets this match change the parent status.
        if (matched)
        {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    
    /**
     * Filter for ReceiveEXIT. It is the only filter with four conditions: besides eventNature,
     * bpelId and template name, it also requires processTemplateValidFrom to match.
     */
    private void fh7(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "fh7";
        String inboundEventDefName = "[IE] OrderFeasibility/ReceiveEXIT";
        boolean matched = false;
        if (!ret.isForceRollback())
        {
            // The prefilter key is "OrderFeasibility__IE_ReceiveEXIT". A prefiltered event skips
            // all four XPath lookups.
            if (event.preFiltered("OrderFeasibility__IE_ReceiveEXIT"))
            {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                if (event.preFilteredResult("OrderFeasibility__IE_ReceiveEXIT"))
                {
                    event.setCreationTime((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                    matched = true;
                    handleIE_ReceiveEXIT(event, ret);
                }
            }
            else if ( fnBoolean(new XsBoolean(
            (fnBoolean(new XsBoolean(
            (fnBoolean(new XsBoolean(((fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant18))).toBoolean())
               &&
              (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant48))).toBoolean())))).toBoolean()
              && (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant40))).toBoolean())))).toBoolean()
              && (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant49))).toBoolean())))).toBoolean()
              )
            {
                // Matches when eventNature equals constant18, bpelId equals constant48, the
                // template name equals constant40 and processTemplateValidFrom equals constant49.
                // Each failed comparison skips the lookups after it.
                event.setEventSpecifiedKey((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                     "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                event.setCreationTime((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                	 "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                matched = true;
                // Delivers to the non-creating handler, which correlates through the event's
                // parent ID text.
                handleIE_ReceiveEXIT(event, ret);
            }
        }
        // Same two-step status progression as the other filters.
        if (matched)
        {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    
    /**
     * Filter for the compensation-failed kind. It is structured like fh5, with its own constants
     * and prefilter key.
     */
    private void fh8(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "fh8";
        String inboundEventDefName = "[IE] OrderFeasibility/PerformCustomerOrderFeasibilityCOMPFAILED";
        boolean matched = false;
        if (!ret.isForceRollback())
        {
            // Uses the prefilter answer for
            // "OrderFeasibility__IE_PerformCustomerOrderFeasibilityCOMPFAILED" when present.
            if (event.preFiltered("OrderFeasibility__IE_PerformCustomerOrderFeasibilityCOMPFAILED"))
            {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                if (event.preFilteredResult("OrderFeasibility__IE_PerformCustomerOrderFeasibilityCOMPFAILED"))
                {
                    event.setCreationTime((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                    matched = true;
                    handleIE_PerformCustomerOrderFeasibilityCOMPFAILED(event, ret);
                }
            }
            else if ( fnBoolean(new XsBoolean(
            (fnBoolean(new XsBoolean(((fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant50))).toBoolean())
               &&
              (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant51))).toBoolean())))).toBoolean()
              && (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant40))).toBoolean())))).toBoolean()
              )
            {
                // Matches when eventNature equals constant50, BPCEventCode equals constant51 and
                // the template name equals constant40.
                event.setEventSpecifiedKey((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                     "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                event.setCreationTime((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                	 "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                matched = true;
                handleIE_PerformCustomerOrderFeasibilityCOMPFAILED(event, ret);
            }
        }
        // Updates the definition-wide status only after a normal return from the handler.
        if (matched)
        {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    
    /**
     * Filter for the process EXIT kind. Its eventNature constant is the same constant18 used by
     * the bpelId-based activity filters, and the BPCEventCode comparison separates it from them.
     */
    private void fh9(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "fh9";
        String inboundEventDefName = "[IE] OrderFeasibility/PerformCustomerOrderFeasibilityEXIT";
        boolean matched = false;
        if (!ret.isForceRollback())
        {
            // Prefilter key "OrderFeasibility__IE_PerformCustomerOrderFeasibilityEXIT". A stored
            // answer replaces evaluation.
            if (event.preFiltered("OrderFeasibility__IE_PerformCustomerOrderFeasibilityEXIT"))
            {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                if (event.preFilteredResult("OrderFeasibility__IE_PerformCustomerOrderFeasibilityEXIT"))
                {
                    event.setCreationTime((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                    matched = true;
                    handleIE_PerformCustomerOrderFeasibilityEXIT(event, ret);
                }
            }
            else if ( fnBoolean(new XsBoolean(
            (fnBoolean(new XsBoolean(((fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant18))).toBoolean())
               &&
              (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant19))).toBoolean())))).toBoolean()
              && (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant40))).toBoolean())))).toBoolean()
              )
            {
                // Matches when eventNature equals constant18, BPCEventCode equals constant19 and
                // the template name equals constant40.
                event.setEventSpecifiedKey((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                     "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                event.setCreationTime((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                	 "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                matched = true;
                handleIE_PerformCustomerOrderFeasibilityEXIT(event, ret);
            }
        }
        // If fh1, fh2 or fh7 also matched this same event, this step sets MULTIPLE_MATCHES.
        if (matched)
        {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    
    /**
     * Filter for the FAILED kind. It follows the standard pattern with its own constants.
     */
    private void fh10(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "fh10";
        String inboundEventDefName = "[IE] OrderFeasibility/PerformCustomerOrderFeasibilityFAILED";
        boolean matched = false;
        if (!ret.isForceRollback())
        {
            // Uses the stored answer for
            // "OrderFeasibility__IE_PerformCustomerOrderFeasibilityFAILED" when present.
            if (event.preFiltered("OrderFeasibility__IE_PerformCustomerOrderFeasibilityFAILED"))
            {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                if (event.preFilteredResult("OrderFeasibility__IE_PerformCustomerOrderFeasibilityFAILED"))
                {
                    event.setCreationTime((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                    matched = true;
                    handleIE_PerformCustomerOrderFeasibilityFAILED(event, ret);
                }
            }
            else if ( fnBoolean(new XsBoolean(
            (fnBoolean(new XsBoolean(((fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant52))).toBoolean())
               &&
              (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant53))).toBoolean())))).toBoolean()
              && (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant40))).toBoolean())))).toBoolean()
              )
            {
                // Matches when eventNature equals constant52, BPCEventCode equals constant53 and
                // the template name equals constant40.
                event.setEventSpecifiedKey((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                     "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                event.setCreationTime((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                	 "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                matched = true;
                handleIE_PerformCustomerOrderFeasibilityFAILED(event, ret);
            }
        }
        // The status change requires both a match and a normal return from the handler.
        if (matched)
        {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    
    /**
     * Filter for Check Resource AvailabilityEXIT. Like fh1 and fh2, it identifies its activity
     * through bpelId.
     */
    private void fh11(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "fh11";
        String inboundEventDefName = "[IE] OrderFeasibility/Check_Resource_AvailabilityEXIT";
        boolean matched = false;
        if (!ret.isForceRollback())
        {
            // The prefilter key uses the underscore identifier form
            // "Check_Resource_AvailabilityEXIT".
            if (event.preFiltered("OrderFeasibility__IE_Check_Resource_AvailabilityEXIT"))
            {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                if (event.preFilteredResult("OrderFeasibility__IE_Check_Resource_AvailabilityEXIT"))
                {
                    event.setCreationTime((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                    matched = true;
                    handleIE_Check_Resource_AvailabilityEXIT(event, ret);
                }
            }
            else if ( fnBoolean(new XsBoolean(
            (fnBoolean(new XsBoolean(((fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant18))).toBoolean())
               &&
              (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant54))).toBoolean())))).toBoolean()
              && (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant40))).toBoolean())))).toBoolean()
              )
            {
                // Matches when eventNature equals constant18, bpelId equals constant54 and the
                // template name equals constant40.
                event.setEventSpecifiedKey((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                     "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                event.setCreationTime((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                	 "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                matched = true;
                handleIE_Check_Resource_AvailabilityEXIT(event, ret);
            }
        }
        // Same ONE_MATCH to MULTIPLE_MATCHES progression as every other filter.
        if (matched)
        {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    
    /**
     * Filter for the TERMINATED kind and the last one filterAndHandle runs.
     */
    private void fh12(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "fh12";
        String inboundEventDefName = "[IE] OrderFeasibility/PerformCustomerOrderFeasibilityTERMINATED";
        boolean matched = false;
        if (!ret.isForceRollback())
        {
            // Uses the stored answer for
            // "OrderFeasibility__IE_PerformCustomerOrderFeasibilityTERMINATED" when present.
            if (event.preFiltered("OrderFeasibility__IE_PerformCustomerOrderFeasibilityTERMINATED"))
            {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                if (event.preFilteredResult("OrderFeasibility__IE_PerformCustomerOrderFeasibilityTERMINATED"))
                {
                    event.setCreationTime((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                    matched = true;
                    handleIE_PerformCustomerOrderFeasibilityTERMINATED(event, ret);
                }
            }
            else if ( fnBoolean(new XsBoolean(
            (fnBoolean(new XsBoolean(((fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant20))).toBoolean())
               &&
              (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant21))).toBoolean())))).toBoolean()
              && (fnBoolean((generalCompEq(xsString_PreservingNull(
                (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                constant40))).toBoolean())))).toBoolean()
              )
            {
                // Matches when eventNature equals constant20, BPCEventCode equals constant21 and
                // the template name equals constant40.
                event.setEventSpecifiedKey((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                     "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                event.setCreationTime((String)event.getScalarValueOf(
                	 "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                	 "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                matched = true;
                handleIE_PerformCustomerOrderFeasibilityTERMINATED(event, ret);
            }
        }
        // Being last, this step leaves the definition's final filtering status for the event.
        if (matched)
        {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    
    /**
     * Entry point for time-based trigger processing. It stores the config and current event and
     * returns a freshly built result to which no per-definition records are added, so no
     * inbound-event filter or handler runs from here.
     */
    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList,
        List<Long> mciiList, Config config) {
        
        // Keeps getConfig() current, in the same way as filterAndHandle.
        this.config = config;
        
        final String METHOD = "filterAndHandleTimeBasedTriggers";
        
        // Built with the same definition ID and event keys as in filterAndHandle, so both entry
        // points report under the same identity.
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
            new MCDefinitionExecutionInformation("OrderFeasibility", "OrderFeasibility", event.getEventBatchKey(), event.getEventDisplayKey()));
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        
        // Keeps getCurrentEvent() in step with the event most recently passed to this object.
        setCurrentEvent(event);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
        
        // Returned exactly as built, with no filtering status set here.
        return ret;
    }
    
    /**
     * Delivers a ReplyEXIT event to the single instance it correlates with. It queries through
     * queryIE_ReplyEXIT and reports query failures as correlation errors. For no match it reports
     * or flags a retry, depending on strategy and retry count; for several matches it reports them
     * all. With exactly one match it applies the event and completes the instance. It never
     * creates instances.
     */
    protected void handleIE_ReplyEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Entry");
            
        // Stays null if the query throws; that branch returns immediately.
        Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> instances = null;
        try {
            // The subclass query may throw any Exception, and the catch below takes every
            // Throwable.
            instances = queryIE_ReplyEXIT(event);
        }
        catch (Throwable t) {
            // The execution record names the query method and, as diagnostic text, a correlation
            // expression relating the instance ID metric to the event's ECSParentID header. The
            // handler does not evaluate that text.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_ReplyEXIT", null, "PerformCustomerOrderFeasibility_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
            // Reports the failure on the definition-level record ret and then returns, because
            // without a result set no branch below can be chosen.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            //since we don't know branches, we can't continue.  but we won't stop the MC from running
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        // A null result and an empty collection are treated the same: no instance matched.
        if (instances==null || instances.size()==0) {
            // Under the SERIAL_ST processing strategy, a missing instance is reported at once as
            // NoCorrelationMatchException and never retried.
            if (getConfig().getConsumptionConfig().getProcessingStrategy()==ModelVersionProcessingStrategy.SERIAL_ST) {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_ReplyEXIT", null, "PerformCustomerOrderFeasibility_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                return;
            }
            else if (event.isExceededMaxRetries()) {
                // With any other strategy, once the wrapper reports that its retries are used up,
                // NoCorrelationMatchRetriesExceededException is reported instead of another retry.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_ReplyEXIT", null, "PerformCustomerOrderFeasibility_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - no correlation match retry exceeded");
                return;
            } else {
                // Otherwise RETRY is set on ret and no error is reported. For example, with a
                // non-SERIAL_ST strategy and retries left, an empty query result ends here with no
                // instance record added.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - no correlation match retry");
                return;
            }
        }
        // With two or more matches, delivery is refused. Every matched persistent instance ID goes
        // into MultipleCorrelationMatchesException as a decimal string; for example, IDs 7 and 12
        // produce ["7", "12"].
        if (instances.size()!=1) {
            // Sized to the number of matches, with one string per instance.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseOrderFeasibility instance : instances)
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_ReplyEXIT", null, "PerformCustomerOrderFeasibility_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
                new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - multiple found - raise exception");
            return;
        }

        //remaining branch is instances.size()==1
        com.ibm.wbimonitor.mc.BaseOrderFeasibility monitoringContext = instances.iterator().next();
            
        // Exactly one instance remains. Its record is built from that instance's static metadata.
        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
            monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        // Added to ret before delivery, so a failure below is attached to this instance's record.
        ret.addMCInstanceResult(mcInstanceProcessingResult);
        try {
            // Applies the event to the instance first. complete(event) runs only if this call
            // returns normally.
            monitoringContext.onIE_ReplyEXIT(event, mcInstanceProcessingResult);
            // If either the event method or complete throws, the catch below handles it, and the
            // instance may be left partly updated by the event method.
            monitoringContext.complete(event);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - one found - delivered");
            return;
        }
        catch (Throwable t) {
            // The inbound-event execution info names the display form, the identifier form and the
            // instance method that ran.
            IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "ReplyEXIT", "ReplyEXIT", "onIE_ReplyEXIT");
            // Delivery failures are reported at instance level, on mcInstanceProcessingResult,
            // rather than as correlation failures on ret.
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            return;
        }
    }
    
    /**
     * The subclass returns the instances correlated to a ReplyEXIT event. Null or empty counts as
     * no match, more than one as an ambiguous match, and any thrown Exception is reported as a
     * correlation failure.
     */
    protected abstract Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> queryIE_ReplyEXIT(EventWrapper event) throws Exception;
    
    /**
     * Same flow as handleIE_ReplyEXIT for Decompose Product OrderEXIT events. Its diagnostic
     * correlation text also refers to the event's ECSParentID header, and it never creates
     * instances.
     */
    protected void handleIE_Decompose_Product_OrderEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Decompose_Product_OrderEXIT", "Entry");
            
        Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> instances = null;
        try {
            // The only source of candidate instances. Its failure ends the method right after
            // reporting.
            instances = queryIE_Decompose_Product_OrderEXIT(event);
        }
        catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Decompose_Product_OrderEXIT", null, "PerformCustomerOrderFeasibility_Instance_ID = Decompose_Product_OrderEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            //since we don't know branches, we can't continue.  but we won't stop the MC from running
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Decompose_Product_OrderEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        // The no-match branch: report under SERIAL_ST, report once retries are exceeded, otherwise
        // flag RETRY.
        if (instances==null || instances.size()==0) {
            // SERIAL_ST turns a miss straight into NoCorrelationMatchException, with no retry.
            if (getConfig().getConsumptionConfig().getProcessingStrategy()==ModelVersionProcessingStrategy.SERIAL_ST) {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Decompose_Product_OrderEXIT", null, "PerformCustomerOrderFeasibility_Instance_ID = Decompose_Product_OrderEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                return;
            }
            else if (event.isExceededMaxRetries()) {
                // With retries used up, the event is reported as unmatched for good.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Decompose_Product_OrderEXIT", null, "PerformCustomerOrderFeasibility_Instance_ID = Decompose_Product_OrderEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Decompose_Product_OrderEXIT", "Exit - no correlation match retry exceeded");
                return;
            } else {
                // With retries left, only the correlation action changes and no instance record is
                // added.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Decompose_Product_OrderEXIT", "Exit - no correlation match retry");
                return;
            }
        }
        // Ambiguity is reported with every matched instance ID, and none of them receives the
        // event.
        if (instances.size()!=1) {
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseOrderFeasibility instance : instances)
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Decompose_Product_OrderEXIT", null, "PerformCustomerOrderFeasibility_Instance_ID = Decompose_Product_OrderEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
                new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Decompose_Product_OrderEXIT", "Exit - multiple found - raise exception");
            return;
        }

        //remaining branch is instances.size()==1
        com.ibm.wbimonitor.mc.BaseOrderFeasibility monitoringContext = instances.iterator().next();
            
        // The single match gets its own instance record, attached before delivery.
        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
            monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);
        try {
            // complete runs only after this event method returns normally.
            monitoringContext.onIE_Decompose_Product_OrderEXIT(event, mcInstanceProcessingResult);
            monitoringContext.complete(event);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Decompose_Product_OrderEXIT", "Exit - one found - delivered");
            return;
        }
        catch (Throwable t) {
            // The execution info uses the spaced display name and the underscore identifier for
            // this event kind.
            IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Decompose Product OrderEXIT", "Decompose_Product_OrderEXIT", "onIE_Decompose_Product_OrderEXIT");
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            return;
        }
    }
    
    /**
     * Subclass correlation query for Decompose Product OrderEXIT events. Null or empty means no
     * match, and a thrown Exception is reported by the handler.
     */
    protected abstract Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> queryIE_Decompose_Product_OrderEXIT(EventWrapper event) throws Exception;
    
    /**
     * Handles the ENTRY kind, which may start a new instance. An existing single match receives
     * the event, and multiple matches are reported. When nothing matches and the capability config
     * still allows creation, a new instance is created, given the event and completed. Unlike the
     * non-creating handlers, there is no retry or no-match reporting.
     */
    protected void handleIE_PerformCustomerOrderFeasibilityENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityENTRY", "Entry");
            
        Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> instances = null;
        try {
            // The query failure path below returns before any creation is attempted.
            instances = queryIE_PerformCustomerOrderFeasibilityENTRY(event);
        }
        catch (Throwable t) {
            // The diagnostic correlation text refers to the ECSCurrentID header, not the
            // ECSParentID used by the activity-exit handlers.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_PerformCustomerOrderFeasibilityENTRY", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            //since we don't know branches, we can't continue.  but we won't stop the MC from running
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        // A non-empty result is handled first. An empty or null one falls through to the creation
        // step after this block.
        if (instances!=null && instances.size()!=0) {
            // Two or more existing instances are reported as ambiguous, and nothing is created.
            if (instances.size()!=1) {
                List<String> contextIds = new ArrayList<String>(instances.size());
                for (BaseOrderFeasibility instance : instances)
                    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_PerformCustomerOrderFeasibilityENTRY", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                    null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
                    new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityENTRY", "Exit - multiple found - raise exception");
                return;
            }

            //remaining branch is instances.size()==1
            com.ibm.wbimonitor.mc.BaseOrderFeasibility monitoringContext = instances.iterator().next();
            
            // Exactly one existing instance: it gets a record and receives the event, just as in
            // the non-creating handlers.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                // For an existing instance the event is applied without a preceding
                // setCurrentEvent call; the creation path below makes that call.
                monitoringContext.onIE_PerformCustomerOrderFeasibilityENTRY(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityENTRY", "Exit - one found - delivered");
                return;
            }
            catch (Throwable t) {
                // Failures while delivering to the existing instance are reported at instance
                // level, and the method returns.
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "PerformCustomerOrderFeasibilityENTRY", "PerformCustomerOrderFeasibilityENTRY", "onIE_PerformCustomerOrderFeasibilityENTRY");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                return;
            }
        }
        //else instances==null || instances.size()==0
        
        if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
            // Reached only when no instance matched and isNoMoreCreate is false. If creation is
            // disallowed, the method goes straight to the final log without creating or reporting.
            // The variable stays null if creation throws or returns null.
            BaseOrderFeasibility monitoringContext = null;
            try {
                // The subclass builds a new context from the event.
                monitoringContext = createIE_PerformCustomerOrderFeasibilityENTRY(event);
            }
            catch (Throwable t) {
                // A creation failure is reported as a correlation failure on ret. Execution then
                // continues to the rollback check with monitoringContext still null.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_PerformCustomerOrderFeasibilityENTRY", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                        null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            // A forced-rollback flag on ret stops the method here, before any delivery, even if
            // creation returned an instance.
            if (ret.isForceRollback()) {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityENTRY", "Exit: flagged as force rollback");
                return;
            }

            // A null from creation means nothing is delivered and no instance record is added.
            if (monitoringContext != null) {
                // The new instance is given the current event before its record is built and the
                // event is applied.
                monitoringContext.setCurrentEvent(event);
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                // Attached to ret before delivery, so a delivery failure on the new instance is
                // reported under its own record.
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                    monitoringContext.onIE_PerformCustomerOrderFeasibilityENTRY(event, mcInstanceProcessingResult);
                    // Completing the new instance happens only after the event method succeeds.
                    monitoringContext.complete(event);
                    // Recorded only after the event method and complete both succeed, so the
                    // record of a failed creation-delivery gets no instance ID at this point.
                    mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityENTRY", "Exit - none found - create-delivered");
                }
                catch (Throwable t) {
                    // A failure while delivering to the new instance is reported at instance
                    // level, and execution falls through to the final log.
                    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "PerformCustomerOrderFeasibilityENTRY", "PerformCustomerOrderFeasibilityENTRY", "onIE_PerformCustomerOrderFeasibilityENTRY");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }
            }
        }
        // Reached after the creation path, whether it succeeded or failed, and whenever creation
        // is disallowed, so the "none found" message is logged in each of those cases.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityENTRY", "Exit - none found");
    }
    
    /**
     * Subclass correlation query for ENTRY events. Null or empty leads to creation rather than a
     * retry.
     */
    protected abstract Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> queryIE_PerformCustomerOrderFeasibilityENTRY(EventWrapper event) throws Exception;
    
    /**
     * The subclass creates a new context for an ENTRY event that matched nothing. A null return
     * means nothing is delivered, and a thrown Exception is reported as a correlation failure.
     */
    protected abstract BaseOrderFeasibility createIE_PerformCustomerOrderFeasibilityENTRY(EventWrapper event) throws Exception;

    /**
     * Sets the event on the given context and then calls its fireMapMap_77 with a fresh, empty
     * list of situation references. The list is local and not kept after the call.
     */
    protected void triggerKeysIE_PerformCustomerOrderFeasibilityENTRY(BaseOrderFeasibility monitoringContext, EventWrapper event) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_PerformCustomerOrderFeasibilityENTRY(EventWrapper event)", "Entry");
        // A new list per call, so references from one call never carry over into the next.
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        // The current event must be set before the map call so that the context works from this
        // event.
        monitoringContext.setCurrentEvent(event);
        monitoringContext.fireMapMap_77(situationList);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_PerformCustomerOrderFeasibilityENTRY(EventWrapper event)", "Exit");
    }

    /**
     * Handles the RESTARTED kind with the same create-if-missing flow as the ENTRY handler. It
     * uses queryIE_ and createIE_PerformCustomerOrderFeasibilityRESTARTED, and its diagnostic
     * correlation text refers to the ECSCurrentID header.
     */
    protected void handleIE_PerformCustomerOrderFeasibilityRESTARTED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityRESTARTED", "Entry");
            
        Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> instances = null;
        try {
            // On failure the method reports and returns before any creation attempt.
            instances = queryIE_PerformCustomerOrderFeasibilityRESTARTED(event);
        }
        catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_PerformCustomerOrderFeasibilityRESTARTED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityRESTARTED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            //since we don't know branches, we can't continue.  but we won't stop the MC from running
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityRESTARTED", "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        // Existing matches are handled first. An empty or null result falls through to creation,
        // never to a retry.
        if (instances!=null && instances.size()!=0) {
            // Multiple existing instances are reported as ambiguous, and no new instance is
            // created.
            if (instances.size()!=1) {
                List<String> contextIds = new ArrayList<String>(instances.size());
                for (BaseOrderFeasibility instance : instances)
                    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_PerformCustomerOrderFeasibilityRESTARTED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityRESTARTED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                    null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
                    new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityRESTARTED", "Exit - multiple found - raise exception");
                return;
            }

            //remaining branch is instances.size()==1
            com.ibm.wbimonitor.mc.BaseOrderFeasibility monitoringContext = instances.iterator().next();
            
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                // The single existing instance receives the RESTARTED event and is completed only
                // if that succeeds.
                monitoringContext.onIE_PerformCustomerOrderFeasibilityRESTARTED(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityRESTARTED", "Exit - one found - delivered");
                return;
            }
            catch (Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "PerformCustomerOrderFeasibilityRESTARTED", "PerformCustomerOrderFeasibilityRESTARTED", "onIE_PerformCustomerOrderFeasibilityRESTARTED");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                return;
            }
        }
        //else instances==null || instances.size()==0
        
        if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
            // Reached only when nothing matched and creation is allowed. The variable stays null
            // if creation throws or returns null.
            BaseOrderFeasibility monitoringContext = null;
            try {
                // Subclass creation for a RESTARTED event with no correlated instance.
                monitoringContext = createIE_PerformCustomerOrderFeasibilityRESTARTED(event);
            }
            catch (Throwable t) {
                // A creation failure is reported as a correlation failure, and execution continues
                // to the rollback check.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_PerformCustomerOrderFeasibilityRESTARTED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityRESTARTED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                        null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            // A forced rollback on ret prevents delivery to a newly created instance.
            if (ret.isForceRollback()) {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityRESTARTED", "Exit: flagged as force rollback");
                return;
            }

            if (monitoringContext != null) {
                // As in the ENTRY handler, the new instance receives the current event before
                // delivery.
                monitoringContext.setCurrentEvent(event);
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                    monitoringContext.onIE_PerformCustomerOrderFeasibilityRESTARTED(event, mcInstanceProcessingResult);
                    monitoringContext.complete(event);
                    // The persistent ID of the new instance is written into its execution info
                    // only after the event method and complete both succeed.
                    mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityRESTARTED", "Exit - none found - create-delivered");
                }
                catch (Throwable t) {
                    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "PerformCustomerOrderFeasibilityRESTARTED", "PerformCustomerOrderFeasibilityRESTARTED", "onIE_PerformCustomerOrderFeasibilityRESTARTED");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }
            }
        }
        // Logged at the end of the creation path and whenever creation is disallowed.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityRESTARTED", "Exit - none found");
    }
    
    /**
     * Subclass correlation query for RESTARTED events. Null or empty leads to creation when it is
     * allowed.
     */
    protected abstract Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> queryIE_PerformCustomerOrderFeasibilityRESTARTED(EventWrapper event) throws Exception;
    
    /**
     * The subclass creates a context for a RESTARTED event that matched nothing. A null return
     * means nothing is delivered.
     */
    protected abstract BaseOrderFeasibility createIE_PerformCustomerOrderFeasibilityRESTARTED(EventWrapper event) throws Exception;

    /**
     * Works like the ENTRY variant but calls the context's fireMapMap_79, again with a fresh local
     * list of situation references.
     */
    protected void triggerKeysIE_PerformCustomerOrderFeasibilityRESTARTED(BaseOrderFeasibility monitoringContext, EventWrapper event) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_PerformCustomerOrderFeasibilityRESTARTED(EventWrapper event)", "Entry");
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        monitoringContext.setCurrentEvent(event);
        // The list passed here is created per call and discarded afterwards.
        monitoringContext.fireMapMap_79(situationList);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_PerformCustomerOrderFeasibilityRESTARTED(EventWrapper event)", "Exit");
    }

    /**
     * Handles the COMPENSATED kind with the non-creating flow. A query failure is reported; no
     * match is reported or retried; several matches are reported; a single match receives the
     * event and is completed. Its diagnostic correlation text refers to the ECSCurrentID header.
     */
    protected void handleIE_PerformCustomerOrderFeasibilityCOMPENSATED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityCOMPENSATED", "Entry");
            
        Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> instances = null;
        try {
            // The subclass query supplies the candidate instances. Any Throwable it raises ends
            // this handler after reporting.
            instances = queryIE_PerformCustomerOrderFeasibilityCOMPENSATED(event);
        }
        catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_PerformCustomerOrderFeasibilityCOMPENSATED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityCOMPENSATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            //since we don't know branches, we can't continue.  but we won't stop the MC from running
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityCOMPENSATED", "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        // Null and empty are both "no match", and in this flow they never lead to creation.
        if (instances==null || instances.size()==0) {
            // SERIAL_ST reports the miss immediately instead of retrying.
            if (getConfig().getConsumptionConfig().getProcessingStrategy()==ModelVersionProcessingStrategy.SERIAL_ST) {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_PerformCustomerOrderFeasibilityCOMPENSATED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityCOMPENSATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                        null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                return;
            }
            else if (event.isExceededMaxRetries()) {
                // Reported as a permanent miss once the wrapper says its retries are exhausted.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_PerformCustomerOrderFeasibilityCOMPENSATED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityCOMPENSATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                    null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityCOMPENSATED", "Exit - no correlation match retry exceeded");
                return;
            } else {
                // Otherwise the event is flagged for retry, with no error and no instance record.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityCOMPENSATED", "Exit - no correlation match retry");
                return;
            }
        }
        // Ambiguous correlation: all matched IDs are reported and none receives the event.
        if (instances.size()!=1) {
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseOrderFeasibility instance : instances)
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_PerformCustomerOrderFeasibilityCOMPENSATED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityCOMPENSATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
                new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityCOMPENSATED", "Exit - multiple found - raise exception");
            return;
        }

        //remaining branch is instances.size()==1
        com.ibm.wbimonitor.mc.BaseOrderFeasibility monitoringContext = instances.iterator().next();
            
        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
            monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);
        try {
            // The event method runs first, and complete follows only on success.
            monitoringContext.onIE_PerformCustomerOrderFeasibilityCOMPENSATED(event, mcInstanceProcessingResult);
            monitoringContext.complete(event);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityCOMPENSATED", "Exit - one found - delivered");
            return;
        }
        catch (Throwable t) {
            IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "PerformCustomerOrderFeasibilityCOMPENSATED", "PerformCustomerOrderFeasibilityCOMPENSATED", "onIE_PerformCustomerOrderFeasibilityCOMPENSATED");
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            return;
        }
    }
    
    /**
     * Subclass correlation query for COMPENSATED events. Null or empty means no match.
     */
    protected abstract Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> queryIE_PerformCustomerOrderFeasibilityCOMPENSATED(EventWrapper event) throws Exception;
    
    /**
     * Handles the DELETED kind with the non-creating correlation flow. Its diagnostic correlation
     * text refers to the ECSCurrentID header.
     */
    protected void handleIE_PerformCustomerOrderFeasibilityDELETED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityDELETED", "Entry");
            
        Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> instances = null;
        try {
            // A failing query is reported as a correlation failure, and the handler returns.
            instances = queryIE_PerformCustomerOrderFeasibilityDELETED(event);
        }
        catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_PerformCustomerOrderFeasibilityDELETED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityDELETED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            //since we don't know branches, we can't continue.  but we won't stop the MC from running
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityDELETED", "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        // A missing instance never triggers creation here, only reporting or a retry flag.
        if (instances==null || instances.size()==0) {
            // Under SERIAL_ST the miss is final straight away.
            if (getConfig().getConsumptionConfig().getProcessingStrategy()==ModelVersionProcessingStrategy.SERIAL_ST) {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_PerformCustomerOrderFeasibilityDELETED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityDELETED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                        null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                return;
            }
            else if (event.isExceededMaxRetries()) {
                // Exhausted retries turn the miss into NoCorrelationMatchRetriesExceededException.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_PerformCustomerOrderFeasibilityDELETED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityDELETED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                        null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityDELETED", "Exit - no correlation match retry exceeded");
                return;
            } else {
                // With retries left, RETRY is flagged and nothing is delivered.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityDELETED", "Exit - no correlation match retry");
                return;
            }
        }
        // More than one match: report them all and deliver to none.
        if (instances.size()!=1) {
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseOrderFeasibility instance : instances)
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_PerformCustomerOrderFeasibilityDELETED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityDELETED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
                new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityDELETED", "Exit - multiple found - raise exception");
            return;
        }

        //remaining branch is instances.size()==1
        com.ibm.wbimonitor.mc.BaseOrderFeasibility monitoringContext = instances.iterator().next();
            
        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
            monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);
        try {
            // Applies the DELETED event to the single match, followed by complete on success.
            monitoringContext.onIE_PerformCustomerOrderFeasibilityDELETED(event, mcInstanceProcessingResult);
            monitoringContext.complete(event);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityDELETED", "Exit - one found - delivered");
            return;
        }
        catch (Throwable t) {
            IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "PerformCustomerOrderFeasibilityDELETED", "PerformCustomerOrderFeasibilityDELETED", "onIE_PerformCustomerOrderFeasibilityDELETED");
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            return;
        }
    }
    
    /**
     * Subclass correlation query for DELETED events. A thrown Exception is reported by the
     * handler.
     */
    protected abstract Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> queryIE_PerformCustomerOrderFeasibilityDELETED(EventWrapper event) throws Exception;
    
    /**
     * Handles ReceiveEXIT events with the non-creating flow. Its diagnostic correlation text
     * refers to the event's ECSParentID header, as do the other activity-exit handlers.
     */
    protected void handleIE_ReceiveEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Entry");
            
        Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> instances = null;
        try {
            // Query failures end the handler after being reported on ret.
            instances = queryIE_ReceiveEXIT(event);
        }
        catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_ReceiveEXIT", null, "PerformCustomerOrderFeasibility_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            //since we don't know branches, we can't continue.  but we won't stop the MC from running
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        // No match leads to reporting or a retry, depending on strategy and retry count.
        if (instances==null || instances.size()==0) {
            // SERIAL_ST reports the miss at once.
            if (getConfig().getConsumptionConfig().getProcessingStrategy()==ModelVersionProcessingStrategy.SERIAL_ST) {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_ReceiveEXIT", null, "PerformCustomerOrderFeasibility_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                return;
            }
            else if (event.isExceededMaxRetries()) {
                // When retries are exceeded the miss is reported as final.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_ReceiveEXIT", null, "PerformCustomerOrderFeasibility_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit - no correlation match retry exceeded");
                return;
            } else {
                // Otherwise only the retry flag is set.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit - no correlation match retry");
                return;
            }
        }
        // Multiple matches are reported with their persistent IDs.
        if (instances.size()!=1) {
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseOrderFeasibility instance : instances)
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_ReceiveEXIT", null, "PerformCustomerOrderFeasibility_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
                new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit - multiple found - raise exception");
            return;
        }

        //remaining branch is instances.size()==1
        com.ibm.wbimonitor.mc.BaseOrderFeasibility monitoringContext = instances.iterator().next();
            
        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
            monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);
        try {
            // Delivers to the single match; complete follows only if this succeeds.
            monitoringContext.onIE_ReceiveEXIT(event, mcInstanceProcessingResult);
            monitoringContext.complete(event);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit - one found - delivered");
            return;
        }
        catch (Throwable t) {
            IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "ReceiveEXIT", "ReceiveEXIT", "onIE_ReceiveEXIT");
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            return;
        }
    }
    
    /**
     * Subclass correlation query for ReceiveEXIT events. Null or empty counts as no match.
     */
    protected abstract Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> queryIE_ReceiveEXIT(EventWrapper event) throws Exception;
    
    /**
     * Handles the compensation-failed kind with the non-creating flow. Its diagnostic correlation
     * text refers to the ECSCurrentID header.
     */
    protected void handleIE_PerformCustomerOrderFeasibilityCOMPFAILED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityCOMPFAILED", "Entry");
            
        Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> instances = null;
        try {
            // A thrown query failure is reported and ends processing of this kind for the event.
            instances = queryIE_PerformCustomerOrderFeasibilityCOMPFAILED(event);
        }
        catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_PerformCustomerOrderFeasibilityCOMPFAILED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityCOMPFAILED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            //since we don't know branches, we can't continue.  but we won't stop the MC from running
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityCOMPFAILED", "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        // Misses are never turned into new instances in this handler.
        if (instances==null || instances.size()==0) {
            // Under SERIAL_ST the miss is reported as NoCorrelationMatchException.
            if (getConfig().getConsumptionConfig().getProcessingStrategy()==ModelVersionProcessingStrategy.SERIAL_ST) {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_PerformCustomerOrderFeasibilityCOMPFAILED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityCOMPFAILED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                        null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                return;
            }
            else if (event.isExceededMaxRetries()) {
                // Retries exhausted: the miss is reported as final.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_PerformCustomerOrderFeasibilityCOMPFAILED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityCOMPFAILED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                    null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityCOMPFAILED", "Exit - no correlation match retry exceeded");
                return;
            } else {
                // Retries remaining: the RETRY flag is set without an error.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityCOMPFAILED", "Exit - no correlation match retry");
                return;
            }
        }
        // Ambiguity is reported with every matched instance ID.
        if (instances.size()!=1) {
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseOrderFeasibility instance : instances)
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_PerformCustomerOrderFeasibilityCOMPFAILED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityCOMPFAILED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
                new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityCOMPFAILED", "Exit - multiple found - raise exception");
            return;
        }

        //remaining branch is instances.size()==1
        com.ibm.wbimonitor.mc.BaseOrderFeasibility monitoringContext = instances.iterator().next();
            
        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
            monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);
        try {
            // The event is applied first, and completion follows only on success.
            monitoringContext.onIE_PerformCustomerOrderFeasibilityCOMPFAILED(event, mcInstanceProcessingResult);
            monitoringContext.complete(event);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityCOMPFAILED", "Exit - one found - delivered");
            return;
        }
        catch (Throwable t) {
            IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "PerformCustomerOrderFeasibilityCOMPFAILED", "PerformCustomerOrderFeasibilityCOMPFAILED", "onIE_PerformCustomerOrderFeasibilityCOMPFAILED");
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            return;
        }
    }
    
    /**
     * Subclass correlation query for the compensation-failed kind.
     */
    protected abstract Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> queryIE_PerformCustomerOrderFeasibilityCOMPFAILED(EventWrapper event) throws Exception;
    
    /**
     * Handles the process EXIT kind with the non-creating flow. Its diagnostic correlation text
     * refers to the ECSCurrentID header.
     */
    protected void handleIE_PerformCustomerOrderFeasibilityEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityEXIT", "Entry");
            
        Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> instances = null;
        try {
            // A failing query is reported and the handler returns.
            instances = queryIE_PerformCustomerOrderFeasibilityEXIT(event);
        }
        catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_PerformCustomerOrderFeasibilityEXIT", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            //since we don't know branches, we can't continue.  but we won't stop the MC from running
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        // Null or empty results lead to reporting or a retry flag, never to creation.
        if (instances==null || instances.size()==0) {
            // SERIAL_ST makes the miss final immediately.
            if (getConfig().getConsumptionConfig().getProcessingStrategy()==ModelVersionProcessingStrategy.SERIAL_ST) {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_PerformCustomerOrderFeasibilityEXIT", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                        null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                return;
            }
            else if (event.isExceededMaxRetries()) {
                // A miss after the last retry is reported as retries exceeded.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_PerformCustomerOrderFeasibilityEXIT", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                    null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityEXIT", "Exit - no correlation match retry exceeded");
                return;
            } else {
                // Otherwise the event is marked for retry.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityEXIT", "Exit - no correlation match retry");
                return;
            }
        }
        // Several matching instances: report them all and deliver to none.
        if (instances.size()!=1) {
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseOrderFeasibility instance : instances)
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_PerformCustomerOrderFeasibilityEXIT", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
                new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityEXIT", "Exit - multiple found - raise exception");
            return;
        }

        //remaining branch is instances.size()==1
        com.ibm.wbimonitor.mc.BaseOrderFeasibility monitoringContext = instances.iterator().next();
            
        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
            monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);
        try {
            // The EXIT event is applied to the single match, followed by complete on success.
            monitoringContext.onIE_PerformCustomerOrderFeasibilityEXIT(event, mcInstanceProcessingResult);
            monitoringContext.complete(event);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityEXIT", "Exit - one found - delivered");
            return;
        }
        catch (Throwable t) {
            IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "PerformCustomerOrderFeasibilityEXIT", "PerformCustomerOrderFeasibilityEXIT", "onIE_PerformCustomerOrderFeasibilityEXIT");
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            return;
        }
    }
    
    /**
     * Subclass correlation query for process EXIT events.
     */
    protected abstract Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> queryIE_PerformCustomerOrderFeasibilityEXIT(EventWrapper event) throws Exception;
    
    /**
     * Handles the FAILED kind with the non-creating flow. Its diagnostic correlation text refers
     * to the ECSCurrentID header.
     */
    protected void handleIE_PerformCustomerOrderFeasibilityFAILED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityFAILED", "Entry");
            
        Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> instances = null;
        try {
            // Query failures are reported as correlation failures on ret.
            instances = queryIE_PerformCustomerOrderFeasibilityFAILED(event);
        }
        catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_PerformCustomerOrderFeasibilityFAILED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityFAILED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            //since we don't know branches, we can't continue.  but we won't stop the MC from running
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityFAILED", "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        // With no match the outcome depends on strategy and retry count, never on creation.
        if (instances==null || instances.size()==0) {
            // SERIAL_ST gives an immediate no-match report.
            if (getConfig().getConsumptionConfig().getProcessingStrategy()==ModelVersionProcessingStrategy.SERIAL_ST) {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_PerformCustomerOrderFeasibilityFAILED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityFAILED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                        null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                return;
            }
            else if (event.isExceededMaxRetries()) {
                // Exhausted retries give a final no-match report.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_PerformCustomerOrderFeasibilityFAILED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityFAILED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                    null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityFAILED", "Exit - no correlation match retry exceeded");
                return;
            } else {
                // Otherwise a retry is requested.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityFAILED", "Exit - no correlation match retry");
                return;
            }
        }
        // Ambiguous matches are reported and nothing is delivered.
        if (instances.size()!=1) {
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseOrderFeasibility instance : instances)
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_PerformCustomerOrderFeasibilityFAILED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityFAILED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
                new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityFAILED", "Exit - multiple found - raise exception");
            return;
        }

        //remaining branch is instances.size()==1
        com.ibm.wbimonitor.mc.BaseOrderFeasibility monitoringContext = instances.iterator().next();
            
        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
            monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);
        try {
            // Delivery to the single match; completion follows only on success.
            monitoringContext.onIE_PerformCustomerOrderFeasibilityFAILED(event, mcInstanceProcessingResult);
            monitoringContext.complete(event);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityFAILED", "Exit - one found - delivered");
            return;
        }
        catch (Throwable t) {
            IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "PerformCustomerOrderFeasibilityFAILED", "PerformCustomerOrderFeasibilityFAILED", "onIE_PerformCustomerOrderFeasibilityFAILED");
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            return;
        }
    }
    
    /**
     * Subclass correlation query for FAILED events.
     */
    protected abstract Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> queryIE_PerformCustomerOrderFeasibilityFAILED(EventWrapper event) throws Exception;
    
    /**
     * Handles Check Resource AvailabilityEXIT events with the non-creating flow. Its diagnostic
     * correlation text refers to the ECSParentID header.
     */
    protected void handleIE_Check_Resource_AvailabilityEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Resource_AvailabilityEXIT", "Entry");
            
        Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> instances = null;
        try {
            // A failing query is reported and the handler returns.
            instances = queryIE_Check_Resource_AvailabilityEXIT(event);
        }
        catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Check_Resource_AvailabilityEXIT", null, "PerformCustomerOrderFeasibility_Instance_ID = Check_Resource_AvailabilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            //since we don't know branches, we can't continue.  but we won't stop the MC from running
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Resource_AvailabilityEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        // No match leads to a report or a retry flag.
        if (instances==null || instances.size()==0) {
            // Under SERIAL_ST the miss is reported immediately.
            if (getConfig().getConsumptionConfig().getProcessingStrategy()==ModelVersionProcessingStrategy.SERIAL_ST) {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Check_Resource_AvailabilityEXIT", null, "PerformCustomerOrderFeasibility_Instance_ID = Check_Resource_AvailabilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                return;
            }
            else if (event.isExceededMaxRetries()) {
                // Retries exhausted: the miss is reported as final.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Check_Resource_AvailabilityEXIT", null, "PerformCustomerOrderFeasibility_Instance_ID = Check_Resource_AvailabilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Resource_AvailabilityEXIT", "Exit - no correlation match retry exceeded");
                return;
            } else {
                // Retries left: RETRY is flagged.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Resource_AvailabilityEXIT", "Exit - no correlation match retry");
                return;
            }
        }
        // Multiple matches are reported with all their IDs.
        if (instances.size()!=1) {
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseOrderFeasibility instance : instances)
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Check_Resource_AvailabilityEXIT", null, "PerformCustomerOrderFeasibility_Instance_ID = Check_Resource_AvailabilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
                new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Resource_AvailabilityEXIT", "Exit - multiple found - raise exception");
            return;
        }

        //remaining branch is instances.size()==1
        com.ibm.wbimonitor.mc.BaseOrderFeasibility monitoringContext = instances.iterator().next();
            
        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
            monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);
        try {
            // Delivers to the single match, with complete only on success.
            monitoringContext.onIE_Check_Resource_AvailabilityEXIT(event, mcInstanceProcessingResult);
            monitoringContext.complete(event);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Check_Resource_AvailabilityEXIT", "Exit - one found - delivered");
            return;
        }
        catch (Throwable t) {
            // The display form with spaces and the underscore identifier both name this event kind
            // in the error record.
            IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Check Resource AvailabilityEXIT", "Check_Resource_AvailabilityEXIT", "onIE_Check_Resource_AvailabilityEXIT");
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            return;
        }
    }
    
    /**
     * Subclass correlation query for Check Resource AvailabilityEXIT events.
     */
    protected abstract Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> queryIE_Check_Resource_AvailabilityEXIT(EventWrapper event) throws Exception;
    
    /**
     * Handles the TERMINATED kind with the non-creating flow. Its diagnostic correlation text
     * refers to the ECSCurrentID header.
     */
    protected void handleIE_PerformCustomerOrderFeasibilityTERMINATED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityTERMINATED", "Entry");
            
        Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> instances = null;
        try {
            // Query failures are reported on ret and end the handler.
            instances = queryIE_PerformCustomerOrderFeasibilityTERMINATED(event);
        }
        catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_PerformCustomerOrderFeasibilityTERMINATED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            //since we don't know branches, we can't continue.  but we won't stop the MC from running
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityTERMINATED", "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        // A missing instance is reported or retried, never created.
        if (instances==null || instances.size()==0) {
            // SERIAL_ST reports the miss immediately.
            if (getConfig().getConsumptionConfig().getProcessingStrategy()==ModelVersionProcessingStrategy.SERIAL_ST) {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_PerformCustomerOrderFeasibilityTERMINATED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                        null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                return;
            }
            else if (event.isExceededMaxRetries()) {
                // A miss after the retries run out is reported as final.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_PerformCustomerOrderFeasibilityTERMINATED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                    null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityTERMINATED", "Exit - no correlation match retry exceeded");
                return;
            } else {
                // Otherwise the event is flagged for retry.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityTERMINATED", "Exit - no correlation match retry");
                return;
            }
        }
        // Ambiguous matches are reported and none receives the event.
        if (instances.size()!=1) {
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseOrderFeasibility instance : instances)
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                    "queryIE_PerformCustomerOrderFeasibilityTERMINATED", null, "PerformCustomerOrderFeasibility_Instance_ID = PerformCustomerOrderFeasibilityTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, 
                new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityTERMINATED", "Exit - multiple found - raise exception");
            return;
        }

        //remaining branch is instances.size()==1
        com.ibm.wbimonitor.mc.BaseOrderFeasibility monitoringContext = instances.iterator().next();
            
        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
            monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);
        try {
            // Applies the TERMINATED event to the single match and completes it on success.
            monitoringContext.onIE_PerformCustomerOrderFeasibilityTERMINATED(event, mcInstanceProcessingResult);
            monitoringContext.complete(event);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_PerformCustomerOrderFeasibilityTERMINATED", "Exit - one found - delivered");
            return;
        }
        catch (Throwable t) {
            IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "PerformCustomerOrderFeasibilityTERMINATED", "PerformCustomerOrderFeasibilityTERMINATED", "onIE_PerformCustomerOrderFeasibilityTERMINATED");
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            return;
        }
    }
    
    /**
     * Subclass correlation query for TERMINATED events. Null or empty means no match, and a thrown
     * Exception is reported by the handler.
     */
    protected abstract Collection<? extends com.ibm.wbimonitor.mc.BaseOrderFeasibility> queryIE_PerformCustomerOrderFeasibilityTERMINATED(EventWrapper event) throws Exception;
    

}
