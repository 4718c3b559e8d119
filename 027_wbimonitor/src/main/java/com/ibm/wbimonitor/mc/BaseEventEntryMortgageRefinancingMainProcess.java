/*
 * Routes one incoming event through the fifteen inbound event nodes of the
 * MortgageRefinancingMainProcess monitoring context definition and gathers one result per node
 * under a single definition-level result. filterAndHandle stores the config and current event,
 * pre-computes the extension name, then for each node builds execution info, registers a node
 * result and calls that node's fh method inside its own Throwable guard. fh1 either reuses a
 * stored prefilter verdict or evaluates XPath comparisons on the event. On a match it hands the
 * event to its node handler and raises the shared filtering status. The list methods gate process
 * instance correlation on the event's process template name and valid-from values, and
 * setMetricDefaults seeds a new instance's metrics.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base, so subclasses can override the protected correlation hooks and the metric
 * defaults while inheriting the filtering flow.
 */
public abstract class BaseEventEntryMortgageRefinancingMainProcess extends EventEntryLogic {
       
    /**
     * Shared across all instances and bumped once per construction, so it always holds the number
     * the next instance will take.
     */
    public static int counter = 1;
    /**
     * Each instance takes the current counter value and then increments it, e.g. the first
     * instance gets 1 and leaves counter at 2, the second gets 2.
     */
    private int entryCount = BaseEventEntryMortgageRefinancingMainProcess.counter++;
    /**
     * Per-instance logging source name: the fixed class path plus ":" plus entryCount, so log
     * lines from different instances can be told apart.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryMortgageRefinancingMainProcess:" + this.entryCount;
    /**
     * One static logger shared by all instances, bound to the runtime message bundle named in the
     * second argument.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryMortgageRefinancingMainProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Stays null until filterAndHandle first runs, so getConfig returns null before any event has
     * been processed.
     */
    private Config config = null;

    /* Helper method that returns true when the passed in FragmentEntry belongs 
     * to this EventEntry. Basically it compares the template name and 
     * valid from with expected values for this EventEntry.
     */
    private boolean isFragmentEntryForThisMCDefinition(FragmentEntry fragmentEntry) throws OMRuntimeException {
        // Reads the process template name and template valid-from text from the fragment's cached
        // event wrapper and compares each with a fixed expected string. Both must match for true,
        // and && skips the second XPath read when the name already differs.
        return XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), new XsString("MortgageRefinancing"))).toBoolean()
                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), new XsString("Thu 2009-10-01 12:52:44.000"))).toBoolean()
                )).toBoolean();
    }
    
    /**
     * Method used to determine which WPS Process Instances are correlating to
     * the event that is being filtered.
     */
    protected  List<Long> correlateTransferEventToInstances(FragmentEntry data) throws OMRuntimeException {
        // Default correlation hook: returns a fixed-size empty list, so callers get no instances
        // unless a subclass overrides it, and adding to the returned list throws
        // UnsupportedOperationException.
        return Arrays.asList(new Long[]{});
    }
    
    /**
     * Method used to determine which WPS Process Instances are correlating to
     * the event that is being filtered.
     */
    protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry data) throws OMRuntimeException {
        // Same empty fixed-size default as correlateTransferEventToInstances, used for the
        // transferred-instances lookup.
        return Arrays.asList(new Long[]{});
    }
   
    /**
     * Returns a list of WPS Process Instances to which this MC Instance is
     * correlated.
     */
    public  List<Long> listWPSProcessInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
        // Only fragments whose template name and valid-from match this definition reach the
        // correlation hook. Any other fragment yields an empty list without calling the hook.
        if (isFragmentEntryForThisMCDefinition(fragmentEntry)) {
            return correlateTransferEventToInstances(fragmentEntry);
        }
        else {
            return Arrays.asList(new Long[]{});
        }
    }
        
    /**
     * Returns a list of WPS Process Instances to which this MC Instance
     * was correlated.
     */
    public  List<Long> listTransferredWPSProcessInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
        if (isFragmentEntryForThisMCDefinition(fragmentEntry)) {
            return correlateTransferEventToTransferredInstances(fragmentEntry);
        }
        else {
            return Arrays.asList(new Long[]{});
        }
    }
    
    /**
     * Returns the config from the most recent filterAndHandle call, or null if none has run yet.
     */
    public Config getConfig() {
        return this.config;
    }

    /**
     * Same identifier that filterAndHandle passes twice into the definition-level execution
     * information.
     */
    public  String getMCDefinitionID() {
        return "MortgageRefinancingMainProcess";
    }
    
    /**
     * Fixed logger prefix string, without the per-instance counter suffix that LOGGER_NAME
     * carries.
     */
    public String getLoggerPrefix() {
        return "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852";
    }

    /**
     * Sets the metric values of the mc instance to their defaults.
     */
    protected  void setMetricDefaults(BaseMortgageRefinancingMainProcess mcr) throws OMRuntimeException {
        // The instance ID, time filter, state and mortgage status metrics start as null. Each
        // other metric starts from a shared constant.
        mcr.createM_MortgageRefinancingMainProcess_Instance_ID(null);
        // The status metrics and the borrower name share one default constant.
        mcr.createM_Initiate_Mortgage_Refinancing_Status(Constants.constant50);
        mcr.createM_Collate_Mortgage_Details_Status(Constants.constant50);
        mcr.createM_Underwrite_Mortgage_Status(Constants.constant50);
        mcr.createM_Borrower_Name(Constants.constant50);
        // The value metrics, this one and the rejected, approved, refinance and HA values, share
        // another constant.
        mcr.createM_Value_Of_Mortgage(Constants.constant51);
        mcr.createM_Time_Filter(null);
        mcr.createM_State(null);
        mcr.createM_Mortgage_Status(null);
        mcr.createM_Rejected_Mortgage_Value(Constants.constant51);
        mcr.createM_Value_Of_Approved_Mortgage(Constants.constant51);
        // The count and volume metrics share a third constant.
        mcr.createM_Approved_Mortgage_Count(Constants.constant52);
        mcr.createM_Rejected_Mortgage_Volume(Constants.constant52);
        // The HA modification flag is the only metric given its own default constant.
        mcr.createM_IsHAModificationOpted(Constants.constant54);
        mcr.createM_HA_Volume(Constants.constant52);
        mcr.createM_Refinance_Volume(Constants.constant52);
        mcr.createM_Refinance_Mortgage_Value(Constants.constant51);
        mcr.createM_HA_Value(Constants.constant51);
    }

    /** Main entry method. 
     * 
     * It basically tries to correlate the passed in event to all 
     * event nodes associated with this event entry.
     */
    public  MCDefinitionProcessingResult filterAndHandle(EventWrapper eventWrapper, Config config) {
        // Config must be stored before any node runs, because the exception handlers below receive
        // it. The extension name is read from the first event's extensionName attribute and cached
        // on the wrapper once, before the node checks start.
        this.config = config;
        // pre-compute extension name
        eventWrapper.setExtensionName((String) eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class));
        
        // Used only as the method name in log calls.
        String METHOD="filterAndHandle";
        // Definition-level result that every node result below is added to, keyed by the event's
        // batch and display keys.
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", eventWrapper.getEventBatchKey(), eventWrapper.getEventDisplayKey()));
        
        // The FINER check avoids building the event's string form when that level is off.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event=" + eventWrapper);
        // Must be set before the node calls, because each catch block reports
        // this.getCurrentEvent() to the exception handler.
        this.setCurrentEvent(eventWrapper);
        // Starts as NOT_COMPLETED. A node that matches moves it to ONE_MATCH, and a second match
        // moves it to MULTIPLE_MATCHES.
        ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
        
        // IE Definition name: MortgageRefinancingMainProcessENTRY
        // IE Node name: MortgageRefinancingMainProcessENTRY
        IEDefinitionExecutionInformation ieDefExecInfo = 
            new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "MortgageRefinancingMainProcessENTRY", "MortgageRefinancingMainProcessENTRY");
        // Each node gets its own processing result, which fh1 uses to reach the parent's filtering
        // status and its rollback flag.
        IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(ieDefExecInfo);
        // Registered before the node runs, so a node that throws still leaves a result entry for
        // the exception handler to fill.
        ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
            // Runs the ENTRY node filter and its handler.
            fh1(eventWrapper, ieDefProcessingResult);
        } catch (Throwable t) {
            // Catching Throwable, not just exceptions, confines any failure to this node's result,
            // so the remaining fourteen nodes still run for the same event.
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, ieDefExecInfo, ieDefProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        // IE node name: MortgageRefinancingMainProcessEXIT
        IEDefinitionExecutionInformation ieDefExecInfo2 = 
            new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "MortgageRefinancingMainProcessEXIT", "MortgageRefinancingMainProcessEXIT");
        IEDefinitionProcessingResult ieDefProcessingResult2 = new IEDefinitionProcessingResult(ieDefExecInfo2);
        ret.addIEDefinitionResult(ieDefProcessingResult2);
        try {
            // Every later node repeats the same pattern: new execution info, a result added to
            // ret, then a guarded fhN call, always in this fixed order.
            fh2(eventWrapper, ieDefProcessingResult2);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, ieDefExecInfo2, ieDefProcessingResult2, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        // IE node name: InitiateMortgageRefinancingRequestCHANGED
        IEDefinitionExecutionInformation ieDefExecInfo3 = 
            new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "InitiateMortgageRefinancingRequestCHANGED", "InitiateMortgageRefinancingRequestCHANGED");
        IEDefinitionProcessingResult ieDefProcessingResult3 = new IEDefinitionProcessingResult(ieDefExecInfo3);
        ret.addIEDefinitionResult(ieDefProcessingResult3);
        try {
            fh3(eventWrapper, ieDefProcessingResult3);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, ieDefExecInfo3, ieDefProcessingResult3, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        // IE node name: MortgageRefinancingRequestFormCHANGED
        IEDefinitionExecutionInformation ieDefExecInfo4 = 
            new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "MortgageRefinancingRequestFormCHANGED", "MortgageRefinancingRequestFormCHANGED");
        IEDefinitionProcessingResult ieDefProcessingResult4 = new IEDefinitionProcessingResult(ieDefExecInfo4);
        ret.addIEDefinitionResult(ieDefProcessingResult4);
        try {
            fh4(eventWrapper, ieDefProcessingResult4);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, ieDefExecInfo4, ieDefProcessingResult4, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        // IE node name: Create Mortgage Refinancing RequestENTRY
        IEDefinitionExecutionInformation ieDefExecInfo5 = 
            new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Create Mortgage Refinancing RequestENTRY", "Create_Mortgage_Refinancing_RequestENTRY");
        IEDefinitionProcessingResult ieDefProcessingResult5 = new IEDefinitionProcessingResult(ieDefExecInfo5);
        ret.addIEDefinitionResult(ieDefProcessingResult5);
        try {
            fh5(eventWrapper, ieDefProcessingResult5);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, ieDefExecInfo5, ieDefProcessingResult5, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        // IE node name: Create Mortgage Refinancing RequestEXIT
        IEDefinitionExecutionInformation ieDefExecInfo6 = 
            new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Create Mortgage Refinancing RequestEXIT", "Create_Mortgage_Refinancing_RequestEXIT");
        IEDefinitionProcessingResult ieDefProcessingResult6 = new IEDefinitionProcessingResult(ieDefExecInfo6);
        ret.addIEDefinitionResult(ieDefProcessingResult6);
        try {
            fh6(eventWrapper, ieDefProcessingResult6);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, ieDefExecInfo6, ieDefProcessingResult6, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        // IE node name: Create Mortgage Refinancing RequestWI_CREATED
        IEDefinitionExecutionInformation ieDefExecInfo7 = 
            new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Create Mortgage Refinancing RequestWI_CREATED", "Create_Mortgage_Refinancing_RequestWI_CREATED");
        IEDefinitionProcessingResult ieDefProcessingResult7 = new IEDefinitionProcessingResult(ieDefExecInfo7);
        ret.addIEDefinitionResult(ieDefProcessingResult7);
        try {
            fh7(eventWrapper, ieDefProcessingResult7);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, ieDefExecInfo7, ieDefProcessingResult7, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        // IE node name: Initiate Mortgage RefinancingENTRY
        IEDefinitionExecutionInformation ieDefExecInfo8 = 
            new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Initiate Mortgage RefinancingENTRY", "Initiate_Mortgage_RefinancingENTRY");
        IEDefinitionProcessingResult ieDefProcessingResult8 = new IEDefinitionProcessingResult(ieDefExecInfo8);
        ret.addIEDefinitionResult(ieDefProcessingResult8);
        try {
            fh8(eventWrapper, ieDefProcessingResult8);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, ieDefExecInfo8, ieDefProcessingResult8, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        // IE node name: Initiate Mortgage RefinancingEXIT
        IEDefinitionExecutionInformation ieDefExecInfo9 = 
            new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Initiate Mortgage RefinancingEXIT", "Initiate_Mortgage_RefinancingEXIT");
        IEDefinitionProcessingResult ieDefProcessingResult9 = new IEDefinitionProcessingResult(ieDefExecInfo9);
        ret.addIEDefinitionResult(ieDefProcessingResult9);
        try {
            fh9(eventWrapper, ieDefProcessingResult9);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, ieDefExecInfo9, ieDefProcessingResult9, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        // IE node name: Collate Mortgage DetailsENTRY
        IEDefinitionExecutionInformation ieDefExecInfo10 = 
            new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Collate Mortgage DetailsENTRY", "Collate_Mortgage_DetailsENTRY");
        IEDefinitionProcessingResult ieDefProcessingResult10 = new IEDefinitionProcessingResult(ieDefExecInfo10);
        ret.addIEDefinitionResult(ieDefProcessingResult10);
        try {
            fh10(eventWrapper, ieDefProcessingResult10);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, ieDefExecInfo10, ieDefProcessingResult10, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        // IE node name: Collate Mortgage DetailsEXIT
        IEDefinitionExecutionInformation ieDefExecInfo11 = 
            new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Collate Mortgage DetailsEXIT", "Collate_Mortgage_DetailsEXIT");
        IEDefinitionProcessingResult ieDefProcessingResult11 = new IEDefinitionProcessingResult(ieDefExecInfo11);
        ret.addIEDefinitionResult(ieDefProcessingResult11);
        try {
            fh11(eventWrapper, ieDefProcessingResult11);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, ieDefExecInfo11, ieDefProcessingResult11, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        // IE node name: Underwrite MortgageENTRY
        IEDefinitionExecutionInformation ieDefExecInfo12 = 
            new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Underwrite MortgageENTRY", "Underwrite_MortgageENTRY");
        IEDefinitionProcessingResult ieDefProcessingResult12 = new IEDefinitionProcessingResult(ieDefExecInfo12);
        ret.addIEDefinitionResult(ieDefProcessingResult12);
        try {
            fh12(eventWrapper, ieDefProcessingResult12);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, ieDefExecInfo12, ieDefProcessingResult12, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        // IE node name: Underwrite MortgageEXIT
        IEDefinitionExecutionInformation ieDefExecInfo13 = 
            new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Underwrite MortgageEXIT", "Underwrite_MortgageEXIT");
        IEDefinitionProcessingResult ieDefProcessingResult13 = new IEDefinitionProcessingResult(ieDefExecInfo13);
        ret.addIEDefinitionResult(ieDefProcessingResult13);
        try {
            fh13(eventWrapper, ieDefProcessingResult13);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, ieDefExecInfo13, ieDefProcessingResult13, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        // IE node name: Mortgage Refinancing ReplyENTRY
        IEDefinitionExecutionInformation ieDefExecInfo14 = 
            new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Mortgage Refinancing ReplyENTRY", "Mortgage_Refinancing_ReplyENTRY");
        IEDefinitionProcessingResult ieDefProcessingResult14 = new IEDefinitionProcessingResult(ieDefExecInfo14);
        ret.addIEDefinitionResult(ieDefProcessingResult14);
        try {
            fh14(eventWrapper, ieDefProcessingResult14);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, ieDefExecInfo14, ieDefProcessingResult14, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        // IE node name: Mortgage Refinancing ReplyEXIT
        IEDefinitionExecutionInformation ieDefExecInfo15 = 
            new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Mortgage Refinancing ReplyEXIT", "Mortgage_Refinancing_ReplyEXIT");
        IEDefinitionProcessingResult ieDefProcessingResult15 = new IEDefinitionProcessingResult(ieDefExecInfo15);
        ret.addIEDefinitionResult(ieDefProcessingResult15);
        try {
            // Last of the fifteen nodes. After it, ret holds one node result per node, whether the
            // node matched, missed or failed.
            fh15(eventWrapper, ieDefProcessingResult15);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, ieDefExecInfo15, ieDefProcessingResult15, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        // Returned even when nodes failed. Their failures live in the node results and the
        // filtering status, not in a thrown exception.
        return ret;
    }


    private void fh1(EventWrapper eventWrapper, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Used only as the method name in log calls.
		String METHOD="fh1";
        // Readable node name used only in the final log line.
        String inboundEventDefName = "[IE] MortgageRefinancingMainProcess/MortgageRefinancingMainProcessENTRY";

        // True only when this node accepts the event. It drives the filtering-status update below.
        boolean returnVal = false;
        {
            {
                // When the node result is already marked for forced rollback, the event is neither
                // matched nor handled and returnVal stays false.
                if (!ret.isForceRollback()) {
                    // A prefilter may already have judged this node under the key built from the
                    // definition and node names. Its verdict is then used instead of the XPath
                    // checks.
                    if (eventWrapper.preFiltered("MortgageRefinancingMainProcess__IE_MortgageRefinancingMainProcessENTRY")) {
                        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                        // A negative prefilter verdict ends processing here. The XPath branch
                        // below is not tried as a fallback.
                        if (eventWrapper.preFilteredResult("MortgageRefinancingMainProcess__IE_MortgageRefinancingMainProcessENTRY")) {
                            // On the prefilter path only the creation time is copied from the
                            // first event. The event-specified key is set only on the XPath path.
                            eventWrapper.setCreationTime((String) eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class));
                            returnVal = true;
                            // Hands the accepted event and this node's result to the ENTRY node
                            // handler.
                            this.handleIE_MortgageRefinancingMainProcessENTRY(eventWrapper, ret);
                        }
                    } else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class)), Constants.constant55)).toBoolean()
                            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class)), Constants.constant56)).toBoolean()
                            )).toBoolean()
                            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class)), Constants.constant57)).toBoolean()
                            )).toBoolean()
                            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class)), Constants.constant58)).toBoolean()
                            )).toBoolean()) {
                        // Reached only when all four string comparisons hold: event nature, event
                        // code, template name and template valid-from each equal their constant.
                        // The nested fnBoolean and XsBoolean wrapping turns each Java && result
                        // back into an XPath boolean. && short-circuits, so the first mismatch
                        // skips the remaining XPath reads. On a match, the first event's
                        // globalInstanceId attribute becomes the event-specified key.
                        eventWrapper.setEventSpecifiedKey((String) eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class));
                        // Creation time comes from the first event's creationTime attribute, as on
                        // the prefilter path.
                        eventWrapper.setCreationTime((String) eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class)); 
                        returnVal = true;
                        // Called only after the key and creation time are set on the wrapper, so
                        // the handler sees both.
                        this.handleIE_MortgageRefinancingMainProcessENTRY(eventWrapper, ret);                           
                    }
                }
                
                // The status lives on the parent shared by all node results, so matches from
                // different nodes add up there.
                if (returnVal) {
                    // A second matching node moves the status from ONE_MATCH to MULTIPLE_MATCHES.
                    if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
                    }
                    else {
                        // Otherwise, for example from the initial NOT_COMPLETED, the first match
                        // sets ONE_MATCH.
                        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
                    }
                }
                
                // Logs whether this node matched, including the cases where rollback or a negative
                // prefilter verdict kept returnVal false.
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + returnVal);
            }
        }
	}
}
