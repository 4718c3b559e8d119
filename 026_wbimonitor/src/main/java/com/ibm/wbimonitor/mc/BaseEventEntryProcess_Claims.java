/*
 * Routes each incoming business-process event for one monitoring context definition through seven
 * inbound-event definitions and delivers every match to monitoring context instances.
 * filterAndHandle stores the config and the current event, then runs the filter methods in a fixed
 * order. Each filter decides a match either from a prefilter verdict or by comparing four
 * XPath-extracted event fields with shared constants, and on a match calls its handle method. A
 * handle method asks an abstract subclass query for correlated instances, then delivers to one,
 * reports several, creates a new instance, or requests a retry. Outcomes and failures go into one
 * MCDefinitionProcessingResult tree rather than being thrown.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;

/**
 * Abstract base for one monitoring context definition: subclasses supply the query and create
 * methods that find or build BaseProcess_Claims instances, while the filtering, the branch chosen
 * for each correlation outcome and the error reporting stay here. Each object carries per-call
 * state (the config field and the current event set through setCurrentEvent). Each entry call
 * overwrites that state without synchronization, so one object handles one event at a time and the
 * handle methods read whatever the latest entry call stored.
 */
public abstract class BaseEventEntryProcess_Claims extends com.ibm.wbimonitor.server.modellogic.EventEntryLogic{


    /**
     * Shared by every object of every subclass. Each construction reads it and then increments it,
     * so objects are numbered from 1 upward in construction order, across the whole class loader,
     * not per subclass.
     */
    public static int counter=1;
    /**
     * Sequence number of this object, taken from counter when the field initializers run; for
     * example the third object built gets 3 and leaves counter at 4. Only used to make LOGGER_NAME
     * unique.
     */
    private int entryCount=counter++;
    /**
     * Per-object source-class name for log records: the class logger name, a colon and entryCount,
     * e.g. the first object logs under the class name followed by ':1'. All objects share one
     * Logger, so this suffix is the only way to tell their trace lines apart.
     */
    private String LOGGER_NAME="com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseEventEntryProcess_Claims"
                               + ":" + entryCount;
    /**
     * One Logger for the whole class, looked up with a resource bundle name so localized runtime
     * messages can be resolved. Every logp call in the class passes LOGGER_NAME as the source
     * class, and every call is guarded by isLoggable so message strings and event toString output
     * are only built when that level is enabled.
     */
    private static java.util.logging.Logger logger=java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseEventEntryProcess_Claims",
                                                                                      "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Local copy of the config object
     */
    private com.ibm.wbimonitor.server.common.Config config=null;
    
    /**
     * Determine if a WPS event has a process template name and valid-from date that match what this monitoring context is looking for.
     * @return True if event matches this monitoring context definition
     * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
     */
    private boolean isFragmentEntryForThisMCDefinition(com.ibm.wbimonitor.server.common.FragmentEntry fragmentEntry)
    throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
        // Both clauses read from the fragment's cached event wrapper and must equal fixed string
        // literals: first the process template name, then the template's valid-from text. Java's
        // && short-circuits, so when the name differs the valid-from path is never read. The outer
        // XsBoolean plus fnBoolean pair converts the Java boolean back through the XPath boolean
        // rules; by XPath fn:boolean a boolean argument comes back unchanged, so the result is
        // simply name-match AND valid-from-match.
        return com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
            new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean (
                com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                            (java.lang.String)(fragmentEntry.getCachedEventWrapper().getScalarValueOf(
                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                "ProcessClaim 2009-10-31T00:04:34Z",
                                java.lang.String.class))),
                        new com.ibm.wbimonitor.xml.server.gen.exp.XsString ("ProcessClaims"))).toBoolean() &&
                com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                            (java.lang.String)(fragmentEntry.getCachedEventWrapper().getScalarValueOf(
                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                "ProcessClaim 2009-10-31T00:04:34Z",
                                java.lang.String.class))),
                        new com.ibm.wbimonitor.xml.server.gen.exp.XsString ("Mon 2009-10-05 12:22:08.000"))).toBoolean()
            )).toBoolean();
    }

    
    /**
     * Correlate a transfer event to one (or more) transfer-related instances
     * @param fragmentEntry The event to correlate
     * @return Matching instance IDs (none)
     * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
     */
    protected java.util.List<java.lang.Long> correlateTransferEventToInstances(com.ibm.wbimonitor.server.common.FragmentEntry fragmentEntry)
    throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
        // Default finds no instances related to a transfer event; subclasses may override it.
        // Arrays.asList over an empty array yields a fixed-size empty list, so callers cannot add
        // to it: add throws UnsupportedOperationException. Returning a list, never null, lets
        // callers iterate without a null check.
        return java.util.Arrays.asList(new java.lang.Long[]{});
    }

    /**
     * Correlate a transfer event to one (or more) transferred instances
     * @param fragmentEntry The event to correlate
     * @return Matching instance IDs (none)
     * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
     */
    protected java.util.List<java.lang.Long> correlateTransferEventToTransferredInstances(com.ibm.wbimonitor.server.common.FragmentEntry fragmentEntry)
    throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // Same default as the transfer-related variant, but for instances the transfer moved; it
        // also returns a fixed-size empty list rather than null, and also throws nothing despite
        // the declared OMRuntimeException.
        return java.util.Arrays.asList(new java.lang.Long[]{});
    }

    
    /**
     * List all process instances related to the given transfer event
     * @param fragmentEntry The event to list matches to.
     * @return List of WPS process instance IDs
     * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
     */
    public java.util.List<java.lang.Long> listWPSProcessInstances(com.ibm.wbimonitor.server.common.FragmentEntry fragmentEntry)
    throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // The template check gates correlation: a fragment from another process template, or from
        // the same template with a different valid-from value, never reaches the correlate method,
        // whatever an override would return.
        if (isFragmentEntryForThisMCDefinition(fragmentEntry)) {
            // The overridable correlate method decides the IDs. With the default implementation it
            // also returns an empty list, so callers cannot distinguish 'not this definition' from
            // 'no related instances' by the result alone.
            return correlateTransferEventToInstances(fragmentEntry);
        }
        // Non-matching fragment: an empty fixed-size list, never null.
        return java.util.Arrays.asList(new java.lang.Long[] {});
    }
    
    /**
     * List all transferred process instances related to the given transfer event
     * @param fragmentEntry The event to list matches to.
     * @return List of WPS process instance IDs
     * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
     */
    public java.util.List<java.lang.Long> listTransferredWPSProcessInstances(com.ibm.wbimonitor.server.common.FragmentEntry fragmentEntry)
    throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // Same gate as listWPSProcessInstances; the template name and valid-from literals are
        // checked again per call, nothing is cached between the two list methods.
        if (isFragmentEntryForThisMCDefinition(fragmentEntry)) {
            // Delegates to the transferred-instances correlate method, which is empty unless a
            // subclass overrides it.
            return correlateTransferEventToTransferredInstances(fragmentEntry);
        }
        // Non-matching fragment: an empty fixed-size list, never null, so callers can loop over
        // the result directly.
        return java.util.Arrays.asList(new java.lang.Long[] {});
    }

    /*
     * Return the config information
     */
    public Config getConfig() {
        // Null until filterAndHandle or filterAndHandleTimeBasedTriggers has stored a config. The
        // handle methods call getConfig() on their no-match path and dereference the result, so
        // they rely on being reached through one of those entry points; called directly on a fresh
        // object they would hit a NullPointerException.
        return config;
    }

    public String getMCDefinitionID() {
    	// Fixed definition ID; it is the same ID passed to MCDefinitionExecutionInformation in
    	// both entry points and the leading part of every prefilter key the filter methods use, so
    	// changing it in one place only would break prefilter lookups.
    	return "Process_Claims";
    }
    
    public String getLoggerPrefix() {
    	// Matches the leading part of both logger names declared above, the static Logger's name
    	// and the LOGGER_NAME source string.
    	return "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434";
    }

    
    /**
     * Seeds a monitoring context with initial values for each metric, counter and trigger memory
     * it creates: several metrics start as null, others from shared Constants fields, every
     * counter at zero, and every trigger's last evaluation at false. The calls run in sequence, so
     * an OMRuntimeException from one create call propagates and leaves every later one uncreated.
     */
    protected void setMetricDefaults(BaseProcess_Claims monitoringContext) throws OMRuntimeException
    {
        // These metrics are created with a null value rather than a typed empty value, so code
        // that later reads them must cope with null.
        monitoringContext.createM_Process_Claims_Instance_ID(null);
        monitoringContext.createM_Claim837Data(null);
        monitoringContext.createM_Claim_Status_Indicator(null);
        monitoringContext.createM_Claim835Data(null);
        monitoringContext.createM_Format(null);
        // These five metrics take their defaults from shared Constants fields; changing one of
        // these defaults means changing the constant it names, not this call.
        monitoringContext.createM_State(Constants.constant12);
        monitoringContext.createM_DateTime(Constants.constant14);
        monitoringContext.createM_Claim_Status(Constants.constant16);
        monitoringContext.createM_Correct_Claim(Constants.constant18);
        monitoringContext.createM_Line_Of_Business(Constants.constant20);
        // Claim amount starts null like the other data-carrying metrics above, not from a
        // constant.
        monitoringContext.createM_Claim_Amount(null);
        // Counters start from the shared XsInteger.ZERO instance rather than a new object per
        // context.
        monitoringContext.createC_Accepted_Claim_Counter(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger.ZERO);
        monitoringContext.createC_Rejected_Claim_Counter(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger.ZERO);
        monitoringContext.createC_Dental_Claims_Counter(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger.ZERO);
        monitoringContext.createC_Medicare_Claims_Counter(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger.ZERO);
        monitoringContext.createC_Individual_Claims_Counter(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger.ZERO);
        monitoringContext.createC_Group_Claims_Counter(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger.ZERO);
        // Each trigger's last-evaluation memory starts false; a new XsBoolean is built per call,
        // unlike the shared ZERO used for counters, so no two contexts hold the same object for
        // these.
        monitoringContext.createLastEvaluationT_Claim_Request_Trigger(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(false));
        monitoringContext.createLastEvaluationT_Claim_Data_Trigger(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(false));
        monitoringContext.createLastEvaluationT_Claim_Response_Trigger(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(false));
        monitoringContext.createLastEvaluationT_Generate_835_Doc(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(false));
        monitoringContext.createLastEvaluationT_Invalid_Claim_Triger(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(false));
        monitoringContext.createLastEvaluationT_Process_Termination_Trigger(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(false));
    }
    
    /**
     * Entry point for an ordinary event. It stores config for the later handle calls, copies the
     * first event's extensionName attribute onto the wrapper, builds the definition-level result,
     * then runs the seven filter methods in a fixed order: event received, Validate_Claim entry
     * and exit, Process_ClaimsReply entry and exit, Process_LOB_Claim entry and exit. Throwables
     * from a filter are passed to MCExceptionHandler and the next filter still runs. The returned
     * tree holds one IE result per filter, matched or not.
     */
    public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {

            // store the config
            this.config = config;
        
            //Set local event extension name to that of the CBE
            event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
        
            final String METHOD = "filterAndHandle";
            // Root of the result tree returned to the caller; every IE-level result below is
            // attached to it and takes its execution information from it, and the filter methods
            // update its filtering status through getParent() on their IE result.
            MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
                new MCDefinitionExecutionInformation(
                        "Process Claims", "Process_Claims", event.getEventBatchKey(), event.getEventDisplayKey()));

            // Guarded so the event's toString is only built when FINER tracing is enabled.
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
            {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "filterAndHandle", new StringBuilder().append("Entry: event=").append(event).toString());
            }
            
            // Must come before the filters: every exception handler call below passes
            // getCurrentEvent() when reporting a failure, and the handle methods read it too.
            setCurrentEvent(event);
            
            // Starting status. Each filter that matches later moves it to ONE_MATCH or
            // MULTIPLE_MATCHES through getParent() on its IE result; if no filter matches, nothing
            // here changes it, so NOT_COMPLETED is what the caller sees.
            ret.setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.NOT_COMPLETED);
            // Names the first inbound-event definition, the process-received event, by display
            // label and ID so a failure can be attributed to it in the handler's report.
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation executionInformation = 
                new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(
                        ret.getMcDefinitionExecutionInformation(), "Process ClaimsEV_RECEIVED", "Process_ClaimsEV_RECEIVED");
            // Per-definition result; the filter and its handle method write matches, MC instance
            // results, rollback flags and correlation actions into it.
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieDefProcessingResult = 
                new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(executionInformation);
            //set the result before doing anything else
            ret.addIEDefinitionResult(ieDefProcessingResult);
            // Catching Throwable, Errors included, keeps a failure in one filter from skipping the
            // remaining six; each filter works on its own IE result.
            try {
               filterProcessClaimsEvReceived(event, ieDefProcessingResult);
            } catch (java.lang.Throwable t) {
                // The handler records the failure against this IE result only. Later filters check
                // isForceRollback on their own fresh result, so a rollback flag set here does not
                // by itself stop them.
                MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
            // Second definition: entry into the Validate_Claim activity. The construction order
            // here fixes the order of IE results in ret.
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation executionInformation0 = 
                new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(
                    ret.getMcDefinitionExecutionInformation(), "Validate ClaimENTRY", "Validate_ClaimENTRY");
            // A fresh IE result per definition; results are never reused between filters.
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieDefProcessingResult0 = 
                new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(executionInformation0);
            //set the result before doing anything else
            ret.addIEDefinitionResult(ieDefProcessingResult0);
            // Validate_Claim entry is one of the three definitions that can create a new instance
            // when nothing correlates.
            try {
               filterValidateClaimEntry(event, ieDefProcessingResult0);
            } catch (java.lang.Throwable t) {
                // Failure is attributed to the Validate_Claim entry definition through
                // executionInformation0.
                MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation0, ieDefProcessingResult0, getCurrentEvent(), logger, LOGGER_NAME);
            }
            // Third definition: exit from the Validate_Claim activity; its handle method
            // correlates only and never creates.
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation executionInformation1 = 
                new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(
                    ret.getMcDefinitionExecutionInformation(), "Validate ClaimEXIT", "Validate_ClaimEXIT");
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieDefProcessingResult1 = 
                new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(executionInformation1);
            //set the result before doing anything else
            ret.addIEDefinitionResult(ieDefProcessingResult1);
            // Runs even if an earlier filter failed or matched; an event may satisfy more than one
            // definition, which the filtering status records.
            try {
               filterValidateClaimExit(event, ieDefProcessingResult1);
            } catch (java.lang.Throwable t) {
                MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation1, ieDefProcessingResult1, getCurrentEvent(), logger, LOGGER_NAME);
            }
            // Fourth definition: entry into the Process_ClaimsReply activity, a create-capable
            // definition.
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation executionInformation2 = 
                new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(
                    ret.getMcDefinitionExecutionInformation(), "Process ClaimsReplyENTRY", "Process_ClaimsReplyENTRY");
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieDefProcessingResult2 = 
                new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(executionInformation2);
            //set the result before doing anything else
            ret.addIEDefinitionResult(ieDefProcessingResult2);
            // Its XPath test differs from the Validate_Claim entry only in the bpelId constant
            // compared.
            try {
               filterProcessClaimsReplyEntry(event, ieDefProcessingResult2);
            } catch (java.lang.Throwable t) {
                MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation2, ieDefProcessingResult2, getCurrentEvent(), logger, LOGGER_NAME);
            }
            // Fifth definition: exit from the Process_ClaimsReply activity, correlate-only.
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation executionInformation3 = 
                new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(
                    ret.getMcDefinitionExecutionInformation(), "Process ClaimsReplyEXIT", "Process_ClaimsReplyEXIT");
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieDefProcessingResult3 = 
                new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(executionInformation3);
            //set the result before doing anything else
            ret.addIEDefinitionResult(ieDefProcessingResult3);
            try {
               filterProcessClaimsReplyExit(event, ieDefProcessingResult3);
            } catch (java.lang.Throwable t) {
                MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation3, ieDefProcessingResult3, getCurrentEvent(), logger, LOGGER_NAME);
            }
            // Sixth definition: entry into the Process_LOB_Claim activity, create-capable.
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation executionInformation4 = 
                new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(
                    ret.getMcDefinitionExecutionInformation(), "Process LOB ClaimENTRY", "Process_LOB_ClaimENTRY");
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieDefProcessingResult4 = 
                new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(executionInformation4);
            //set the result before doing anything else
            ret.addIEDefinitionResult(ieDefProcessingResult4);
            try {
               filterProcessLobClaimEntry(event, ieDefProcessingResult4);
            } catch (java.lang.Throwable t) {
                MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation4, ieDefProcessingResult4, getCurrentEvent(), logger, LOGGER_NAME);
            }
            // Seventh and last definition: exit from the Process_LOB_Claim activity,
            // correlate-only.
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation executionInformation5 = 
                new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(
                    ret.getMcDefinitionExecutionInformation(), "Process LOB ClaimEXIT", "Process_LOB_ClaimEXIT");
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieDefProcessingResult5 = 
                new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(executionInformation5);
            //set the result before doing anything else
            ret.addIEDefinitionResult(ieDefProcessingResult5);
            // Last filter; after it the tree is complete and nothing else changes the filtering
            // status.
            try {
               filterProcessLobClaimExit(event, ieDefProcessingResult5);
            } catch (java.lang.Throwable t) {
                MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation5, ieDefProcessingResult5, getCurrentEvent(), logger, LOGGER_NAME);
            }
            // Returned even when every filter failed; callers read filtering status,
            // per-definition results and correlation actions from it rather than catching
            // exceptions.
            return ret;
    }



    /**
     * Decides whether the event is the process-received event of the claims template and, if so,
     * correlates it. A prefilter verdict for this definition key, when present, replaces the XPath
     * test entirely. Otherwise four fields must all match: eventNature against constant21,
     * BPCEventCode against constant22, processTemplateName against constant23 and
     * processTemplateValidFrom against constant24. A match copies creation time (and, on the XPath
     * path, the event-specified key) onto the wrapper before handing off, then moves the parent's
     * filtering status.
     */
    private void filterProcessClaimsEvReceived(
            com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
        {
            // Short name used as the source method in this filter's log records; each filter has
            // its own so traces show which one ran.
            final String METHOD = "fh1";

            String inboundEventDefName = "[IE] Process_Claims/Process_ClaimsEV_RECEIVED";
            // Set only right before the handle call, so it reflects the filter decision, not
            // whether handling succeeded.
            boolean matched = false;
            
            // A result already marked for forced rollback skips filtering and handling; matched
            // stays false, so the filtering status is left untouched.
            if (!ret.isForceRollback())
            {
                // Key is the definition ID, '__IE_' and the IE ID. If a prefilter already
                // evaluated this definition for the event, its verdict is reused instead of
                // reading the XML again.
                if (event.preFiltered("Process_Claims__IE_Process_ClaimsEV_RECEIVED"))
                {

                    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
                    {
                        // Only at FINEST, since it is logged once per definition per event.
                        logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                    }
                    
                    // A prefiltered event with a false verdict is not matched, and the XPath test
                    // is not run as a fallback.
                    if (event.preFilteredResult("Process_Claims__IE_Process_ClaimsEV_RECEIVED"))
                    {
                        // Only the creation time is copied on the prefilter path; the
                        // event-specified key from globalInstanceId is set only on the XPath path
                        // below.
                        event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
                        matched = true;
                        // Called before the status update, so a Throwable escaping the handler
                        // skips the status change and lands in filterAndHandle's catch.
                        handleIE_Process_ClaimsEV_RECEIVED(event, ret);
                    }
                }
                else
                {
                    // Four equality tests nested as ((nature && code) && template) && validFrom,
                    // each wrapped in fnBoolean and XsBoolean. Java's && stops at the first false
                    // clause, so an event with a different eventNature never has its other three
                    // paths read. Every lookup passes the same fixed second argument to
                    // getScalarValueOf.
                    if (
                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean (
                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                        new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean (
                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean (
                                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                                (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                                            Constants.constant21)).toBoolean() &&
                                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                                (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                                            Constants.constant22)).toBoolean()
                                            )).toBoolean() &&
                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                        (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                                    Constants.constant23)).toBoolean()
                                    )).toBoolean() &&
                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                            Constants.constant24)).toBoolean())).toBoolean())
                    {
                        // The first CommonBaseEvent's globalInstanceId becomes the event-specified
                        // key; the [1] predicate picks the first when the envelope carries
                        // several.
                        event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
                        // Creation time also comes from the first CommonBaseEvent, matching the
                        // prefilter path.
                        event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
                        matched = true;
                        // Handling runs inside the filter, so a match is fully processed before
                        // the next filter in filterAndHandle starts.
                        handleIE_Process_ClaimsEV_RECEIVED(event, ret);
                    }
                }
            }
            // Counts matches across all seven filters through the shared parent: NOT_COMPLETED
            // becomes ONE_MATCH on the first match and ONE_MATCH becomes MULTIPLE_MATCHES on the
            // second; an event that satisfied two filters ends as MULTIPLE_MATCHES.
            if (matched)
            {
                if (ret.getParent().getFilteringStatus() == com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH)
                {
                    ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
                } else
                {
                    ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH);
                }
            }
            
            // Trace line records the final decision for this definition, true or false.
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
            {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("'filterAndHandle' processing for [IE] Process_Claims/Process_ClaimsEV_RECEIVED resulted in: ").append(matched).toString());
            }
        }
    /**
     * Filter for entry into the Validate_Claim activity, same structure as the process-received
     * filter but testing bpelId instead of BPCEventCode: eventNature against constant25 and bpelId
     * against constant26, plus the shared template-name and valid-from constants. constant25 is
     * shared with the other two entry filters and constant26 with the Validate_Claim exit filter,
     * so the pair of eventNature and bpelId is what tells the six activity filters apart.
     */
    private void filterValidateClaimEntry(
            com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
        {
            // Distinct short name so this filter's trace lines can be told apart from the other
            // six.
            final String METHOD = "fh2";

            String inboundEventDefName = "[IE] Process_Claims/Validate_ClaimENTRY";
            // Stays false on the rollback, prefilter-false and XPath-false paths; only a
            // handed-off match sets it.
            boolean matched = false;
            
            // Rollback check on this definition's own fresh IE result, not on the result of an
            // earlier filter.
            if (!ret.isForceRollback())
            {
                // Prefilter key for the Validate_Claim entry definition; it must stay in step with
                // the key format the prefilter writes.
                if (event.preFiltered("Process_Claims__IE_Validate_ClaimENTRY"))
                {

                    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
                    {
                        logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                    }
                    
                    // A true verdict here skips all four XPath comparisons.
                    if (event.preFilteredResult("Process_Claims__IE_Validate_ClaimENTRY"))
                    {
                        // Creation time is set before handling so the handle method and the
                        // instance see it on the wrapper.
                        event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
                        matched = true;
                        // Handler may create a new instance when nothing correlates.
                        handleIE_Validate_ClaimENTRY(event, ret);
                    }
                }
                else
                {
                    // Same nested conjunction as the other filters; here the second clause reads
                    // bpc:bpelId, so the activity is identified by its BPEL ID rather than an
                    // event code.
                    if (
                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean (
                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                        new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean (
                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean (
                                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                                (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                                            Constants.constant25)).toBoolean() &&
                                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                                (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                                            Constants.constant26)).toBoolean()
                                            )).toBoolean() &&
                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                        (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                                    Constants.constant23)).toBoolean()
                                    )).toBoolean() &&
                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                            Constants.constant24)).toBoolean())).toBoolean())
                    {
                        // Event-specified key taken from the first CommonBaseEvent's
                        // globalInstanceId, as in every XPath match path.
                        event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
                        event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
                        matched = true;
                        // Runs before the status update, so an escaping Throwable leaves the
                        // status unchanged.
                        handleIE_Validate_ClaimENTRY(event, ret);
                    }
                }
            }
            // Shared status step: a first match anywhere gives ONE_MATCH, a second gives
            // MULTIPLE_MATCHES.
            if (matched)
            {
                if (ret.getParent().getFilteringStatus() == com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH)
                {
                    ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
                } else
                {
                    ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH);
                }
            }
            
            // FINER trace of the decision, built only when enabled.
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
            {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("'filterAndHandle' processing for [IE] Process_Claims/Validate_ClaimENTRY resulted in: ").append(matched).toString());
            }
        }
    /**
     * Filter for exit from the Validate_Claim activity: eventNature must equal constant27, the
     * value shared by all three exit filters, and bpelId must equal constant26, the same ID as the
     * entry filter. The template-name and valid-from clauses are identical to every other filter,
     * and the prefilter shortcut, key setting and status step work the same way.
     */
    private void filterValidateClaimExit(
            com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
        {
            // Short name used in this filter's trace records.
            final String METHOD = "fh3";

            String inboundEventDefName = "[IE] Process_Claims/Validate_ClaimEXIT";
            // Reports the filter decision only; a failure inside handling still leaves it true.
            boolean matched = false;
            
            // Skipped when this IE result is already flagged for forced rollback.
            if (!ret.isForceRollback())
            {
                // Prefilter key for the Validate_Claim exit definition.
                if (event.preFiltered("Process_Claims__IE_Validate_ClaimEXIT"))
                {

                    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
                    {
                        logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                    }
                    
                    // Prefiltered false means no match; no XPath fallback.
                    if (event.preFilteredResult("Process_Claims__IE_Validate_ClaimEXIT"))
                    {
                        // Only creation time is copied when the prefilter decided the match.
                        event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
                        matched = true;
                        // Exit handler correlates only and never creates an instance.
                        handleIE_Validate_ClaimEXIT(event, ret);
                    }
                }
                else
                {
                    // Differs from the entry test only in the eventNature constant; the bpelId,
                    // template-name and valid-from constants are the same.
                    if (
                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean (
                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                        new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean (
                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean (
                                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                                (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                                            Constants.constant27)).toBoolean() &&
                                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                                (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                                            Constants.constant26)).toBoolean()
                                            )).toBoolean() &&
                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                        (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                                    Constants.constant23)).toBoolean()
                                    )).toBoolean() &&
                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                            Constants.constant24)).toBoolean())).toBoolean())
                    {
                        // Key from the first CommonBaseEvent's globalInstanceId, set before the
                        // handle call.
                        event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
                        event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
                        matched = true;
                        // Handler result goes into ret; its no-match path may request a retry.
                        handleIE_Validate_ClaimEXIT(event, ret);
                    }
                }
            }
            // Status step through the shared parent result.
            if (matched)
            {
                if (ret.getParent().getFilteringStatus() == com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH)
                {
                    ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
                } else
                {
                    ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH);
                }
            }
            
            // FINER trace of the decision.
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
            {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("'filterAndHandle' processing for [IE] Process_Claims/Validate_ClaimEXIT resulted in: ").append(matched).toString());
            }
        }
    /**
     * Filter for entry into the Process_ClaimsReply activity: eventNature against constant25, the
     * value shared by the entry filters, and bpelId against constant28, shared with the
     * Process_ClaimsReply exit filter. Apart from those constants it follows the same
     * prefilter-or-XPath decision, key and creation-time copy, handle call and status step as
     * every other filter.
     */
    private void filterProcessClaimsReplyEntry(
            com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
        {
            // Short name used in this filter's trace records.
            final String METHOD = "fh4";

            String inboundEventDefName = "[IE] Process_Claims/Process_ClaimsReplyENTRY";
            // True only when the handle method is about to be called.
            boolean matched = false;
            
            // Forced rollback on this IE result skips filtering entirely.
            if (!ret.isForceRollback())
            {
                // Prefilter key for the Process_ClaimsReply entry definition.
                if (event.preFiltered("Process_Claims__IE_Process_ClaimsReplyENTRY"))
                {

                    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
                    {
                        logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                    }
                    
                    // Verdict reused as is; the XPath test below is not evaluated on this path.
                    if (event.preFilteredResult("Process_Claims__IE_Process_ClaimsReplyENTRY"))
                    {
                        // Creation time only; no event-specified key on the prefilter path.
                        event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
                        matched = true;
                        // Create-capable handler: an unmatched event may produce a new instance.
                        handleIE_Process_ClaimsReplyENTRY(event, ret);
                    }
                }
                else
                {
                    // Only the bpelId constant separates this test from the Validate_Claim entry
                    // filter.
                    if (
                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean (
                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                        new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean (
                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean (
                                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                                (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                                            Constants.constant25)).toBoolean() &&
                                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                                (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                                            Constants.constant28)).toBoolean()
                                            )).toBoolean() &&
                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                        (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                                    Constants.constant23)).toBoolean()
                                    )).toBoolean() &&
                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                            Constants.constant24)).toBoolean())).toBoolean())
                    {
                        // globalInstanceId of the first CommonBaseEvent becomes the
                        // event-specified key.
                        event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
                        event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
                        matched = true;
                        // Handling happens before the status update, so a Throwable here skips it.
                        handleIE_Process_ClaimsReplyENTRY(event, ret);
                    }
                }
            }
            // Counts this match into the shared filtering status.
            if (matched)
            {
                if (ret.getParent().getFilteringStatus() == com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH)
                {
                    ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
                } else
                {
                    ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH);
                }
            }
            
            // FINER trace of the decision.
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
            {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("'filterAndHandle' processing for [IE] Process_Claims/Process_ClaimsReplyENTRY resulted in: ").append(matched).toString());
            }
        }
    /**
     * Filter for exit from the Process_ClaimsReply activity: eventNature against constant27, the
     * exit value, and bpelId against constant28, the same ID as its entry filter. The rest of the
     * flow, including the prefilter shortcut and the status step, is shared with the other
     * filters.
     */
    private void filterProcessClaimsReplyExit(
            com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
        {
            // Short name used in this filter's trace records.
            final String METHOD = "fh5";

            String inboundEventDefName = "[IE] Process_Claims/Process_ClaimsReplyEXIT";
            // Reflects the filter decision, not the handling outcome.
            boolean matched = false;
            
            // Skipped on forced rollback of this IE result.
            if (!ret.isForceRollback())
            {
                // Prefilter key for the Process_ClaimsReply exit definition.
                if (event.preFiltered("Process_Claims__IE_Process_ClaimsReplyEXIT"))
                {

                    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
                    {
                        logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                    }
                    
                    // Prefiltered false means no match and no XPath fallback.
                    if (event.preFilteredResult("Process_Claims__IE_Process_ClaimsReplyEXIT"))
                    {
                        // Creation time copied; event-specified key is left as the wrapper already
                        // has it.
                        event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
                        matched = true;
                        // Exit handler correlates only; with nothing found it reports or retries.
                        handleIE_Process_ClaimsReplyEXIT(event, ret);
                    }
                }
                else
                {
                    // Same four clauses as the Process_ClaimsReply entry test except the
                    // eventNature constant.
                    if (
                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean (
                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                        new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean (
                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean (
                                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                                (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                                            Constants.constant27)).toBoolean() &&
                                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                                (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                                            Constants.constant28)).toBoolean()
                                            )).toBoolean() &&
                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                        (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                                    Constants.constant23)).toBoolean()
                                    )).toBoolean() &&
                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                            Constants.constant24)).toBoolean())).toBoolean())
                    {
                        // Event-specified key from the first CommonBaseEvent's globalInstanceId.
                        event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
                        event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
                        matched = true;
                        // Handling runs before the status step.
                        handleIE_Process_ClaimsReplyEXIT(event, ret);
                    }
                }
            }
            // Status step through the shared parent result.
            if (matched)
            {
                if (ret.getParent().getFilteringStatus() == com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH)
                {
                    ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
                } else
                {
                    ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH);
                }
            }
            
            // FINER trace of the decision.
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
            {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("'filterAndHandle' processing for [IE] Process_Claims/Process_ClaimsReplyEXIT resulted in: ").append(matched).toString());
            }
        }
    /**
     * Filter for entry into the Process_LOB_Claim activity: eventNature against constant25 and
     * bpelId against constant29, the ID shared only with the Process_LOB_Claim exit filter.
     * Template name and valid-from use the same constant23 and constant24 as every other filter,
     * so an event from another template version never matches here.
     */
    private void filterProcessLobClaimEntry(
            com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
        {
            // Short name used in this filter's trace records.
            final String METHOD = "fh6";

            String inboundEventDefName = "[IE] Process_Claims/Process_LOB_ClaimENTRY";
            // Set only on a handed-off match.
            boolean matched = false;
            
            // Forced rollback on this IE result skips the filter.
            if (!ret.isForceRollback())
            {
                // Prefilter key for the Process_LOB_Claim entry definition.
                if (event.preFiltered("Process_Claims__IE_Process_LOB_ClaimENTRY"))
                {

                    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
                    {
                        logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                    }
                    
                    // A true verdict replaces the XPath test.
                    if (event.preFilteredResult("Process_Claims__IE_Process_LOB_ClaimENTRY"))
                    {
                        // Creation time only on the prefilter path.
                        event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
                        matched = true;
                        // Create-capable handler, like the other two entry handlers.
                        handleIE_Process_LOB_ClaimENTRY(event, ret);
                    }
                }
                else
                {
                    // Differs from the other entry tests only in the bpelId constant.
                    if (
                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean (
                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                        new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean (
                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean (
                                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                                (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                                            Constants.constant25)).toBoolean() &&
                                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                                (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                                            Constants.constant29)).toBoolean()
                                            )).toBoolean() &&
                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                        (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                                    Constants.constant23)).toBoolean()
                                    )).toBoolean() &&
                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                            Constants.constant24)).toBoolean())).toBoolean())
                    {
                        // Event-specified key from the first CommonBaseEvent's globalInstanceId.
                        event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
                        event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
                        matched = true;
                        // Handling precedes the status step.
                        handleIE_Process_LOB_ClaimENTRY(event, ret);
                    }
                }
            }
            // Status step through the shared parent result.
            if (matched)
            {
                if (ret.getParent().getFilteringStatus() == com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH)
                {
                    ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
                } else
                {
                    ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH);
                }
            }
            
            // FINER trace of the decision.
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
            {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("'filterAndHandle' processing for [IE] Process_Claims/Process_LOB_ClaimENTRY resulted in: ").append(matched).toString());
            }
        }
    /**
     * Filter for exit from the Process_LOB_Claim activity and the last one filterAndHandle runs:
     * eventNature against constant27 and bpelId against constant29. Its match is the final one
     * that can move the filtering status before the result tree is returned.
     */
    private void filterProcessLobClaimExit(
            com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
        {
            // Short name used in this filter's trace records.
            final String METHOD = "fh7";

            String inboundEventDefName = "[IE] Process_Claims/Process_LOB_ClaimEXIT";
            // Reflects only the filter decision.
            boolean matched = false;
            
            // Skipped on forced rollback of this IE result.
            if (!ret.isForceRollback())
            {
                // Prefilter key for the Process_LOB_Claim exit definition.
                if (event.preFiltered("Process_Claims__IE_Process_LOB_ClaimEXIT"))
                {

                    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
                    {
                        logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                    }
                    
                    // Prefiltered false means no match and no XPath fallback.
                    if (event.preFilteredResult("Process_Claims__IE_Process_LOB_ClaimEXIT"))
                    {
                        // Creation time copied; no event-specified key on this path.
                        event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
                        matched = true;
                        // Exit handler correlates only.
                        handleIE_Process_LOB_ClaimEXIT(event, ret);
                    }
                }
                else
                {
                    // Same four clauses as the Process_LOB_Claim entry test except the eventNature
                    // constant.
                    if (
                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean (
                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                        new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean (
                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean (
                                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                                (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                                            Constants.constant27)).toBoolean() &&
                                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                                (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                                            Constants.constant29)).toBoolean()
                                            )).toBoolean() &&
                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                                com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                        (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                                    Constants.constant23)).toBoolean()
                                    )).toBoolean() &&
                                    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
                                        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(
                                            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
                                                (java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class))),
                                            Constants.constant24)).toBoolean())).toBoolean())
                    {
                        // Event-specified key from the first CommonBaseEvent's globalInstanceId.
                        event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
                        event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
                        matched = true;
                        // Handling precedes the status step.
                        handleIE_Process_LOB_ClaimEXIT(event, ret);
                    }
                }
            }
            // Last possible status change for this event.
            if (matched)
            {
                if (ret.getParent().getFilteringStatus() == com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH)
                {
                    ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
                } else
                {
                    ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH);
                }
            }
            
            // FINER trace of the decision.
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
            {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("'filterAndHandle' processing for [IE] Process_Claims/Process_LOB_ClaimEXIT resulted in: ").append(matched).toString());
            }
        }

    //Handle methods for time-based trigger

    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, java.util.List<String> rootList, java.util.List<Long> mciiList, Config config) {
        // store the config
        this.config = config;

        final String METHOD = "filterAndHandleTimeBasedTriggers";
        // No time-based trigger is evaluated for this definition: the result is returned with no
        // IE results added and its filtering status left as the constructor set it, while config
        // and the current event are still stored for later calls.
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
          new MCDefinitionExecutionInformation(
                  "Process Claims", "Process_Claims", event.getEventBatchKey(), event.getEventDisplayKey()));
 
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry");
        }

        // Stored even though nothing below reads it, so the current event matches the most recent
        // entry call.
        setCurrentEvent(event);

            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
            {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit ");
            }
        return ret;
    }

    


    /**
     * Correlates the process-received event to existing instances only; this definition never
     * creates one. Exactly one candidate receives the event through onIE_ and complete, several
     * are reported as a MultipleCorrelationMatchesException, and none leads to a no-match report
     * or a retry request depending on strategy and retry count. Failures are recorded in ret
     * through MCExceptionHandler, not thrown.
     */
    protected void handleIE_Process_ClaimsEV_RECEIVED(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
        throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    {
        
        // Entry trace at FINER.
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ClaimsEV_RECEIVED", "Entry");
        }
        //Query
        java.util.Collection<? extends BaseProcess_Claims> instances = null;
        // Any Throwable from the subclass query, checked or not, is captured so the failure can be
        // recorded with its correlation expression.
        try {
            // The subclass decides which instances correlate; null and empty are both treated as
            // no match below.
            instances = queryIE_Process_ClaimsEV_RECEIVED(event);
        } catch (java.lang.Throwable t) {
            // The string is a label naming the correlation rule, instance ID against the event's
            // ECSCurrentID, for error reports; the query that applies it is supplied by the
            // subclass.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), 
                    "queryIE_Process_ClaimsEV_RECEIVED", null,
                    "Process_Claims_Instance_ID = Process_ClaimsEV_RECEIVED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
            // Records the correlation failure on the IE result; whether it forces rollback is
            // decided by the handler.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
            {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ClaimsEV_RECEIVED", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            // Without a query result no branch can be chosen, so handling of this definition stops
            // and no MC instance result is added.
            return;
        }
        //If Correlate to existing
        if (instances != null && instances.size()!=0)
        {
            // A null collection was already sent to the no-match branch, so calling size() here is
            // safe.
            if (instances.size() == 1)
            {
                //One: Notify and Complete
                BaseProcess_Claims monitoringContext = instances.iterator().next();
                // Combines this definition's execution information with the instance's static
                // metadata so failures can name the instance.
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                // One instance result per delivered instance.
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                // Added before delivery so a failure inside onIE_ or complete is still reported
                // against a result that is already in the tree.
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                // onIE_ applies the event to the instance, then complete finishes the event with
                // it; complete is skipped if onIE_ throws.
                try {
                    monitoringContext.onIE_Process_ClaimsEV_RECEIVED(event, mcInstanceProcessingResult);
                    // Runs only after onIE_ succeeded.
                    monitoringContext.complete(event);
                    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                    {
                        logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ClaimsEV_RECEIVED", "Exit - one found - delivered");
                    }
                } catch (java.lang.Throwable t) {
                    // Failures after correlation are inbound-event failures, reported on the
                    // instance-level result rather than the IE-level one.
                    IEExecutionInformation executionInformation = new IEExecutionInformation(
                            mcInstanceExecutionInformation, "Process ClaimsEV_RECEIVED", 
                            "Process_ClaimsEV_RECEIVED", "onIE_Process_ClaimsEV_RECEIVED");
                    // The Throwable is absorbed here; the caller sees it only through the result
                    // tree.
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }
            } else if (instances.size() > 1) {
                //Multiple - exception
                java.util.List<String> contextIds = new java.util.ArrayList<String>(instances.size());
                // Collects every candidate's persistent instance ID as a string so the exception
                // can list them, e.g. IDs 17 and 42 give the list "17", "42".
                for (BaseProcess_Claims instance : instances) {
                    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                }
                // Same correlation label as the query-failure report, so both kinds of failure
                // point to the same rule.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), "queryIE_Process_ClaimsEV_RECEIVED", null,
                        "Process_Claims_Instance_ID = Process_ClaimsEV_RECEIVED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
                // The exception is built, not thrown; the handler records it, and no candidate
                // receives the event.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                // Multiple-match exit trace.
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                {
                    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ClaimsEV_RECEIVED", "Exit - multiple found - raise exception");
                }
            }
            
        } else {

            //Serial single-threaded processing: report the missing match
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                // Under SERIAL_ST no retry is requested: a missing instance is reported at once as
                // NoCorrelationMatchException.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), "queryIE_Process_ClaimsEV_RECEIVED", null,
                        "Process_Claims_Instance_ID = Process_ClaimsEV_RECEIVED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
                //Correlation no match exception
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            } else if (event.isExceededMaxRetries()) {
                //None: retries exceeded
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), 
                        "queryIE_Process_ClaimsEV_RECEIVED", null,
                        "Process_Claims_Instance_ID = Process_ClaimsEV_RECEIVED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
                //Correlation no match exception
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                
                // Trace for the exhausted-retries branch.
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ClaimsEV_RECEIVED", "Exit - no correlation match retry exceeded");
                }
            } else {
    
                //None: retries remaining, set retry
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                
                // Only the correlation action on ret is set; no exception is recorded, so this
                // attempt ends as a quiet retry request.
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ClaimsEV_RECEIVED", "Exit - no correlation match retry");
                }
            }
        }
    }


    /**
     * Subclass query for instances correlating with a process-received event. May return null or
     * empty for no match, both handled as 'none'; any Exception it throws is recorded as a
     * correlation failure.
     */
    protected abstract java.util.Collection<? extends BaseProcess_Claims> queryIE_Process_ClaimsEV_RECEIVED(com.ibm.wbimonitor.server.common.EventWrapper event)
            throws java.lang.Exception;






    /**
     * Correlate-or-create handler for Validate_Claim entry: one or several matches are handled as
     * in the correlate-only handlers, but with none it creates a new instance through
     * createIE_Validate_ClaimENTRY, unless the capability config forbids further creation. Each
     * decided branch returns early; only the create path reaches the trailing trace.
     */
    protected void handleIE_Validate_ClaimENTRY(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
        throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    {
        
        // Entry trace at FINER.
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Validate_ClaimENTRY", "Entry");
        }
        //Query
        java.util.Collection<? extends BaseProcess_Claims> instances = null;
        // Throwables from the subclass query are captured so a correlation failure is recorded
        // instead of thrown.
        try {
            // The subclass query; null and empty both lead to the create branch.
            instances = queryIE_Validate_ClaimENTRY(event);
        } catch (java.lang.Throwable t) {
            // Label naming the rule instance ID against the event's ECSParentID, used only for
            // error reporting.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), 
                    "queryIE_Validate_ClaimENTRY", null,
                    "Process_Claims_Instance_ID = Validate_ClaimENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            // Records the query failure on the IE result.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
            {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Validate_ClaimENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            // Stops handling: with no query result, neither delivery nor creation is attempted.
            return;
        }
        //If Correlate to existing
        if (instances != null && instances.size()!=0)
        {
            // Null was already routed to the create branch, so size() is safe.
            if (instances.size() == 1)
            {
                //One: Notify and Complete
                BaseProcess_Claims monitoringContext = instances.iterator().next();
                // Execution information ties this delivery to the instance's static metadata.
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                // Added before delivery so a failure in onIE_ or complete is still reported
                // against a result already in the tree.
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                    // Delivers the entry event to the correlated instance; complete below runs
                    // only if this returns normally.
                    monitoringContext.onIE_Validate_ClaimENTRY(event, mcInstanceProcessingResult);
                    // Finishes handling of the event on the instance after its update.
                    monitoringContext.complete(event);
                    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                    {
                        logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Validate_ClaimENTRY", "Exit - one found - delivered");
                    }
                } catch (java.lang.Throwable t) {
                    // Failure after correlation is reported as an inbound-event failure on the
                    // instance result.
                    IEExecutionInformation executionInformation = new IEExecutionInformation(
                            mcInstanceExecutionInformation, "Validate ClaimENTRY", 
                            "Validate_ClaimENTRY", "onIE_Validate_ClaimENTRY");
                    // Absorbs the Throwable; the caller sees it only through the result tree.
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }
                // Explicit return so the single-match branch does not fall through to the trailing
                // create-path trace.
                return;
            } else if (instances.size() > 1) {
                //Multiple - exception
                java.util.List<String> contextIds = new java.util.ArrayList<String>(instances.size());
                // Persistent IDs of every candidate, as strings, for the exception message.
                for (BaseProcess_Claims instance : instances) {
                    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                }
                // Same correlation label as the query-failure report.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), "queryIE_Validate_ClaimENTRY", null,
                        "Process_Claims_Instance_ID = Validate_ClaimENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                // Recorded, not thrown; no candidate receives the event and no instance is
                // created.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                {
                    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Validate_ClaimENTRY", "Exit - multiple found - raise exception");
                }
                // Returns before the trailing trace, as the single-match branch does.
                return;
            }
            
        } else {
            // When no more creation is allowed, an unmatched entry event is dropped: no exception,
            // no retry request and no instance result.
            if (getConfig().getCapabilityConfig().isNoMoreCreate()) {
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                {
                    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Validate_ClaimENTRY", "Exit - none found");
                }
                // Early exit with nothing recorded in ret.
                return;
            }
    
            //None: Create
            BaseProcess_Claims monitoringContext = null;
            try {
                // The subclass builds the new context; it may return null.
                monitoringContext = createIE_Validate_ClaimENTRY(event);
            } catch (java.lang.Throwable t) {
                // Creation failures are reported with the query's method name and the same
                // correlation label as context.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), 
                        "queryIE_Validate_ClaimENTRY", null,
                        "Process_Claims_Instance_ID = Validate_ClaimENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                // Records the creation failure; monitoringContext stays null.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            // Checked after creation because the handler may have flagged forced rollback for a
            // creation failure; if flagged, nothing is delivered.
            if (ret.isForceRollback())
            {
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                {
                    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Validate_ClaimENTRY", "Exit: flagged as force rollback");
                }
                // Leaves without adding an instance result.
                return;
            }
            // A null from create without a rollback flag skips delivery and falls through to the
            // trailing trace.
            if (monitoringContext != null) {
                // Set on the newly created context before delivery; the queried-instance branch
                // above does not do this.
                monitoringContext.setCurrentEvent(event);
                // Execution information uses the new context's static metadata, like a queried
                // one.
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                // Added before delivery so a failure during initialization is still reported.
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                // onIE_ initializes the new instance from the event, then complete finishes it.
                try {
                    // Init and complete
                    monitoringContext.onIE_Validate_ClaimENTRY(event, mcInstanceProcessingResult);
                    monitoringContext.complete(event);
                    // The persistent ID is recorded only after complete returns, so a failure in
                    // onIE_ or complete leaves the execution information without an MCI ID.
                    mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                    {
                        logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Validate_ClaimENTRY", "Exit - none found - create-delivered");
                    }
                } catch (java.lang.Throwable t) {
                    // Failure while initializing the new instance is reported as an inbound-event
                    // failure.
                    IEExecutionInformation executionInformation = new IEExecutionInformation(
                            mcInstanceExecutionInformation, "Validate ClaimENTRY", 
                            "Validate_ClaimENTRY", "onIE_Validate_ClaimENTRY");
                    // Absorbed here, recorded on the instance result.
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }
            }
        }
        // Reached only from the create branch, after delivery, a null create result, or an
        // absorbed failure.
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
        logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Validate_ClaimENTRY", "Exit - none found");
        }
    }


    /**
     * Subclass query for instances whose ID matches the event's ECSParentID according to the label
     * used in reports; null or empty means no match and leads to creation.
     */
    protected abstract java.util.Collection<? extends BaseProcess_Claims> queryIE_Validate_ClaimENTRY(com.ibm.wbimonitor.server.common.EventWrapper event)
            throws java.lang.Exception;
    /**
     * Builds a new context for an unmatched Validate_Claim entry event; returning null means
     * nothing is delivered. Any Exception is recorded as a correlation failure.
     */
    protected abstract BaseProcess_Claims createIE_Validate_ClaimENTRY(com.ibm.wbimonitor.server.common.EventWrapper event)
            throws java.lang.Exception;





    /**
     * Sets the event on the given context and runs fireMapMap_0 with a fresh, empty situation
     * list. The list is local and dropped when the method returns, so any situations added to it
     * are not passed on from here.
     */
    protected void triggerKeysIE_Validate_ClaimENTRY(BaseProcess_Claims monitoringContext, com.ibm.wbimonitor.server.common.EventWrapper event)
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    {
        // Entry trace at FINER.
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Validate_ClaimENTRY(EventWrapper event)", "Entry");
        }
        // New list per call; nothing is shared between invocations.
        java.util.List<SituationReference> situationList = new java.util.ArrayList<SituationReference>();
        
        //set monitoring context current event
        monitoringContext.setCurrentEvent(event);

            // Runs after setCurrentEvent, so the map can read the event on the context.
            monitoringContext.fireMapMap_0(situationList);
        
        // Exit trace at FINER.
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Validate_ClaimENTRY(EventWrapper event)", "Exit");
        }
    }





    /**
     * Correlate-only handler for Validate_Claim exit, same branches as the process-received
     * handler: one instance gets the event, several are reported, none leads to a no-match report
     * under SERIAL_ST, a retries-exceeded report, or a retry request. Unlike the entry handler it
     * never creates an instance and has no trailing trace.
     */
    protected void handleIE_Validate_ClaimEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
        throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    {
        
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Validate_ClaimEXIT", "Entry");
        }
        //Query
        java.util.Collection<? extends BaseProcess_Claims> instances = null;
        try {
            // The subclass query; null or empty leads to the no-match branches.
            instances = queryIE_Validate_ClaimEXIT(event);
        } catch (java.lang.Throwable t) {
            // Label naming the rule instance ID against the event's ECSParentID, used only in
            // reports.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), 
                    "queryIE_Validate_ClaimEXIT", null,
                    "Process_Claims_Instance_ID = Validate_ClaimEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
            {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Validate_ClaimEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
        }
        //If Correlate to existing
        if (instances != null && instances.size()!=0)
        {
            // Null already went to the no-match branch, so size() is safe.
            if (instances.size() == 1)
            {
                //One: Notify and Complete
                BaseProcess_Claims monitoringContext = instances.iterator().next();
                // Execution information ties delivery to the instance's static metadata.
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                // Added before delivery so failures are reported against a result already in the
                // tree.
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                    // Delivers the exit event; complete runs only if this returns normally.
                    monitoringContext.onIE_Validate_ClaimEXIT(event, mcInstanceProcessingResult);
                    // Finishes handling of the event on the instance.
                    monitoringContext.complete(event);
                    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                    {
                        logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Validate_ClaimEXIT", "Exit - one found - delivered");
                    }
                } catch (java.lang.Throwable t) {
                    // Failure after correlation is reported as an inbound-event failure.
                    IEExecutionInformation executionInformation = new IEExecutionInformation(
                            mcInstanceExecutionInformation, "Validate ClaimEXIT", 
                            "Validate_ClaimEXIT", "onIE_Validate_ClaimEXIT");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }
            } else if (instances.size() > 1) {
                //Multiple - exception
                java.util.List<String> contextIds = new java.util.ArrayList<String>(instances.size());
                // Every candidate's persistent ID, as a string, for the exception.
                for (BaseProcess_Claims instance : instances) {
                    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                }
                // Same correlation label as the query-failure report.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), "queryIE_Validate_ClaimEXIT", null,
                        "Process_Claims_Instance_ID = Validate_ClaimEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                // Recorded, not thrown; no instance receives the event.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                {
                    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Validate_ClaimEXIT", "Exit - multiple found - raise exception");
                }
            }
            
        } else {

            //Serial single-threaded processing: report the missing match
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                // SERIAL_ST reports the missing instance immediately instead of requesting a
                // retry.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), "queryIE_Validate_ClaimEXIT", null,
                        "Process_Claims_Instance_ID = Validate_ClaimEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                //Correlation no match exception
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            } else if (event.isExceededMaxRetries()) {
                //None: retries exceeded
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), 
                        "queryIE_Validate_ClaimEXIT", null,
                        "Process_Claims_Instance_ID = Validate_ClaimEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                //Correlation no match exception
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                
                // Trace for the exhausted-retries branch.
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Validate_ClaimEXIT", "Exit - no correlation match retry exceeded");
                }
            } else {
    
                //None: retries remaining, set retry
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                
                // Only the RETRY action is set; nothing is reported as a failure.
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Validate_ClaimEXIT", "Exit - no correlation match retry");
                }
            }
        }
    }


    /**
     * Subclass query for instances matching a Validate_Claim exit event; null or empty means no
     * match. Exceptions are recorded as correlation failures.
     */
    protected abstract java.util.Collection<? extends BaseProcess_Claims> queryIE_Validate_ClaimEXIT(com.ibm.wbimonitor.server.common.EventWrapper event)
            throws java.lang.Exception;




    /**
     * Correlate-or-create handler for Process_ClaimsReply entry, identical in flow to the
     * Validate_Claim entry handler but calling its own query, create and onIE_ methods. With no
     * match and creation allowed, a new instance is built and initialized from the event.
     */
    protected void handleIE_Process_ClaimsReplyENTRY(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
        throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    {
        
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ClaimsReplyENTRY", "Entry");
        }
        //Query
        java.util.Collection<? extends BaseProcess_Claims> instances = null;
        // Captures any Throwable from the subclass query so it can be recorded.
        try {
            // Null or empty leads to the create branch.
            instances = queryIE_Process_ClaimsReplyENTRY(event);
        } catch (java.lang.Throwable t) {
            // Label naming the rule instance ID against the event's ECSParentID.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), 
                    "queryIE_Process_ClaimsReplyENTRY", null,
                    "Process_Claims_Instance_ID = Process_ClaimsReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
            {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ClaimsReplyENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            // No branch can be chosen without a query result, so handling stops.
            return;
        }
        //If Correlate to existing
        if (instances != null && instances.size()!=0)
        {
            // Null already went to the create branch, so size() is safe.
            if (instances.size() == 1)
            {
                //One: Notify and Complete
                BaseProcess_Claims monitoringContext = instances.iterator().next();
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                // Added before delivery so failures are reported against a result already in the
                // tree.
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                    // Delivers the reply entry event; complete follows only on normal return.
                    monitoringContext.onIE_Process_ClaimsReplyENTRY(event, mcInstanceProcessingResult);
                    // Finishes handling of the event on the instance.
                    monitoringContext.complete(event);
                    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                    {
                        logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ClaimsReplyENTRY", "Exit - one found - delivered");
                    }
                } catch (java.lang.Throwable t) {
                    IEExecutionInformation executionInformation = new IEExecutionInformation(
                            mcInstanceExecutionInformation, "Process ClaimsReplyENTRY", 
                            "Process_ClaimsReplyENTRY", "onIE_Process_ClaimsReplyENTRY");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }
                // Keeps the single-match branch out of the trailing trace.
                return;
            } else if (instances.size() > 1) {
                //Multiple - exception
                java.util.List<String> contextIds = new java.util.ArrayList<String>(instances.size());
                // Every candidate's persistent ID, as a string.
                for (BaseProcess_Claims instance : instances) {
                    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                }
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), "queryIE_Process_ClaimsReplyENTRY", null,
                        "Process_Claims_Instance_ID = Process_ClaimsReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                // Recorded, not thrown; nothing is delivered or created.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                {
                    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ClaimsReplyENTRY", "Exit - multiple found - raise exception");
                }
                // Returns before the trailing trace.
                return;
            }
            
        } else {
            // With creation disallowed, the unmatched event is dropped without report or retry.
            if (getConfig().getCapabilityConfig().isNoMoreCreate()) {
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                {
                    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ClaimsReplyENTRY", "Exit - none found");
                }
                // Early exit with nothing recorded in ret.
                return;
            }
    
            //None: Create
            BaseProcess_Claims monitoringContext = null;
            try {
                // The subclass builds the new context; null means no delivery.
                monitoringContext = createIE_Process_ClaimsReplyENTRY(event);
            } catch (java.lang.Throwable t) {
                // Creation failures reuse the query name and correlation label as report context.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), 
                        "queryIE_Process_ClaimsReplyENTRY", null,
                        "Process_Claims_Instance_ID = Process_ClaimsReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            // The creation handler may have flagged forced rollback; if so, delivery is skipped.
            if (ret.isForceRollback())
            {
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                {
                    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ClaimsReplyENTRY", "Exit: flagged as force rollback");
                }
                return;
            }
            // A null context without rollback falls through to the trailing trace.
            if (monitoringContext != null) {
                // Set on the new context before delivery; queried instances don't get this call
                // here.
                monitoringContext.setCurrentEvent(event);
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                    // Init and complete
                    monitoringContext.onIE_Process_ClaimsReplyENTRY(event, mcInstanceProcessingResult);
                    // complete runs only if initialization succeeded.
                    monitoringContext.complete(event);
                    // ID recorded only after complete returns; a failure leaves it unset.
                    mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                    {
                        logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ClaimsReplyENTRY", "Exit - none found - create-delivered");
                    }
                } catch (java.lang.Throwable t) {
                    // Failure while initializing the new instance is reported as an inbound-event
                    // failure.
                    IEExecutionInformation executionInformation = new IEExecutionInformation(
                            mcInstanceExecutionInformation, "Process ClaimsReplyENTRY", 
                            "Process_ClaimsReplyENTRY", "onIE_Process_ClaimsReplyENTRY");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }
            }
        }
        // Reached only from the create branch.
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
        logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ClaimsReplyENTRY", "Exit - none found");
        }
    }


    /**
     * Subclass query for instances matching a Process_ClaimsReply entry event; null or empty leads
     * to creation.
     */
    protected abstract java.util.Collection<? extends BaseProcess_Claims> queryIE_Process_ClaimsReplyENTRY(com.ibm.wbimonitor.server.common.EventWrapper event)
            throws java.lang.Exception;
    /**
     * Builds a new context for an unmatched Process_ClaimsReply entry event; null means nothing is
     * delivered, exceptions are recorded as correlation failures.
     */
    protected abstract BaseProcess_Claims createIE_Process_ClaimsReplyENTRY(com.ibm.wbimonitor.server.common.EventWrapper event)
            throws java.lang.Exception;





    /**
     * Sets the event on the given context and runs fireMapMap_1 with a fresh, empty situation list
     * that is dropped on return. Same shape as the Validate_Claim entry trigger method, differing
     * only in the map fired.
     */
    protected void triggerKeysIE_Process_ClaimsReplyENTRY(BaseProcess_Claims monitoringContext, com.ibm.wbimonitor.server.common.EventWrapper event)
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    {
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Process_ClaimsReplyENTRY(EventWrapper event)", "Entry");
        }
        // New list per call.
        java.util.List<SituationReference> situationList = new java.util.ArrayList<SituationReference>();
        
        //set monitoring context current event
        monitoringContext.setCurrentEvent(event);

            // Runs after setCurrentEvent so the map sees the event.
            monitoringContext.fireMapMap_1(situationList);
        
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Process_ClaimsReplyENTRY(EventWrapper event)", "Exit");
        }
    }





    /**
     * Correlate-only handler for Process_ClaimsReply exit, same branches as the other exit
     * handlers; it never creates an instance and, with no match, either reports or requests a
     * retry.
     */
    protected void handleIE_Process_ClaimsReplyEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
        throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    {
        
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ClaimsReplyEXIT", "Entry");
        }
        //Query
        java.util.Collection<? extends BaseProcess_Claims> instances = null;
        try {
            // The subclass query; null or empty means no match.
            instances = queryIE_Process_ClaimsReplyEXIT(event);
        } catch (java.lang.Throwable t) {
            // Label naming the rule instance ID against the event's ECSParentID.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), 
                    "queryIE_Process_ClaimsReplyEXIT", null,
                    "Process_Claims_Instance_ID = Process_ClaimsReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
            {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ClaimsReplyEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            // Stops handling when the query failed.
            return;
        }
        //If Correlate to existing
        if (instances != null && instances.size()!=0)
        {
            // Null already routed away, so size() is safe.
            if (instances.size() == 1)
            {
                //One: Notify and Complete
                BaseProcess_Claims monitoringContext = instances.iterator().next();
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                // Added before delivery so failures are recorded against it.
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                    // Delivers the reply exit event; complete follows only on normal return.
                    monitoringContext.onIE_Process_ClaimsReplyEXIT(event, mcInstanceProcessingResult);
                    monitoringContext.complete(event);
                    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                    {
                        logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ClaimsReplyEXIT", "Exit - one found - delivered");
                    }
                } catch (java.lang.Throwable t) {
                    // Failure after correlation is reported on the instance result.
                    IEExecutionInformation executionInformation = new IEExecutionInformation(
                            mcInstanceExecutionInformation, "Process ClaimsReplyEXIT", 
                            "Process_ClaimsReplyEXIT", "onIE_Process_ClaimsReplyEXIT");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }
            } else if (instances.size() > 1) {
                //Multiple - exception
                java.util.List<String> contextIds = new java.util.ArrayList<String>(instances.size());
                // Every candidate's persistent ID, as a string.
                for (BaseProcess_Claims instance : instances) {
                    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                }
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), "queryIE_Process_ClaimsReplyEXIT", null,
                        "Process_Claims_Instance_ID = Process_ClaimsReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                // Recorded, not thrown; no instance receives the event.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                {
                    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ClaimsReplyEXIT", "Exit - multiple found - raise exception");
                }
            }
            
        } else {

            //Serial single-threaded processing: report the missing match
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                // SERIAL_ST reports the missing instance at once instead of retrying.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), "queryIE_Process_ClaimsReplyEXIT", null,
                        "Process_Claims_Instance_ID = Process_ClaimsReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                //Correlation no match exception
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            } else if (event.isExceededMaxRetries()) {
                //None: retries exceeded
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), 
                        "queryIE_Process_ClaimsReplyEXIT", null,
                        "Process_Claims_Instance_ID = Process_ClaimsReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                //Correlation no match exception
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                
                // Trace for the exhausted-retries branch.
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ClaimsReplyEXIT", "Exit - no correlation match retry exceeded");
                }
            } else {
    
                //None: retries remaining, set retry
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                
                // Only the RETRY action is set for this attempt.
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_ClaimsReplyEXIT", "Exit - no correlation match retry");
                }
            }
        }
    }


    /**
     * Subclass query for instances matching a Process_ClaimsReply exit event; null or empty means
     * no match.
     */
    protected abstract java.util.Collection<? extends BaseProcess_Claims> queryIE_Process_ClaimsReplyEXIT(com.ibm.wbimonitor.server.common.EventWrapper event)
            throws java.lang.Exception;




    /**
     * Correlate-or-create handler for Process_LOB_Claim entry, identical in flow to the other two
     * entry handlers but calling its own query, create and onIE_ methods.
     */
    protected void handleIE_Process_LOB_ClaimENTRY(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
        throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    {
        
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_LOB_ClaimENTRY", "Entry");
        }
        //Query
        java.util.Collection<? extends BaseProcess_Claims> instances = null;
        try {
            // Null or empty leads to the create branch.
            instances = queryIE_Process_LOB_ClaimENTRY(event);
        } catch (java.lang.Throwable t) {
            // Label naming the rule instance ID against the event's ECSParentID.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), 
                    "queryIE_Process_LOB_ClaimENTRY", null,
                    "Process_Claims_Instance_ID = Process_LOB_ClaimENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
            {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_LOB_ClaimENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            // Stops handling when the query failed; nothing is created.
            return;
        }
        //If Correlate to existing
        if (instances != null && instances.size()!=0)
        {
            // Null already went to the create branch, so size() is safe.
            if (instances.size() == 1)
            {
                //One: Notify and Complete
                BaseProcess_Claims monitoringContext = instances.iterator().next();
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                // Added before delivery so failures are reported against a result already in the
                // tree.
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                    // Delivers the LOB entry event; complete follows only on normal return.
                    monitoringContext.onIE_Process_LOB_ClaimENTRY(event, mcInstanceProcessingResult);
                    monitoringContext.complete(event);
                    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                    {
                        logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_LOB_ClaimENTRY", "Exit - one found - delivered");
                    }
                } catch (java.lang.Throwable t) {
                    IEExecutionInformation executionInformation = new IEExecutionInformation(
                            mcInstanceExecutionInformation, "Process LOB ClaimENTRY", 
                            "Process_LOB_ClaimENTRY", "onIE_Process_LOB_ClaimENTRY");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }
                // Keeps the single-match branch out of the trailing trace.
                return;
            } else if (instances.size() > 1) {
                //Multiple - exception
                java.util.List<String> contextIds = new java.util.ArrayList<String>(instances.size());
                // Every candidate's persistent ID, as a string.
                for (BaseProcess_Claims instance : instances) {
                    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                }
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), "queryIE_Process_LOB_ClaimENTRY", null,
                        "Process_Claims_Instance_ID = Process_LOB_ClaimENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                // Recorded, not thrown; nothing is delivered or created.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                {
                    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_LOB_ClaimENTRY", "Exit - multiple found - raise exception");
                }
                // Returns before the trailing trace.
                return;
            }
            
        } else {
            // With creation disallowed, the unmatched event is dropped without report or retry.
            if (getConfig().getCapabilityConfig().isNoMoreCreate()) {
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                {
                    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_LOB_ClaimENTRY", "Exit - none found");
                }
                // Early exit with nothing recorded in ret.
                return;
            }
    
            //None: Create
            BaseProcess_Claims monitoringContext = null;
            try {
                // The subclass builds the new context; null means no delivery.
                monitoringContext = createIE_Process_LOB_ClaimENTRY(event);
            } catch (java.lang.Throwable t) {
                // Creation failures reuse the query name and correlation label as report context.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), 
                        "queryIE_Process_LOB_ClaimENTRY", null,
                        "Process_Claims_Instance_ID = Process_LOB_ClaimENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            // Delivery is skipped if the creation handler flagged forced rollback.
            if (ret.isForceRollback())
            {
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                {
                    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_LOB_ClaimENTRY", "Exit: flagged as force rollback");
                }
                return;
            }
            // A null context without rollback falls through to the trailing trace.
            if (monitoringContext != null) {
                // Set on the new context before delivery.
                monitoringContext.setCurrentEvent(event);
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                    // Init and complete
                    monitoringContext.onIE_Process_LOB_ClaimENTRY(event, mcInstanceProcessingResult);
                    // complete runs only if initialization succeeded.
                    monitoringContext.complete(event);
                    // ID recorded only after complete returns.
                    mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                    {
                        logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_LOB_ClaimENTRY", "Exit - none found - create-delivered");
                    }
                } catch (java.lang.Throwable t) {
                    // Failure while initializing the new instance is reported on its instance
                    // result.
                    IEExecutionInformation executionInformation = new IEExecutionInformation(
                            mcInstanceExecutionInformation, "Process LOB ClaimENTRY", 
                            "Process_LOB_ClaimENTRY", "onIE_Process_LOB_ClaimENTRY");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }
            }
        }
        // Reached only from the create branch.
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
        logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_LOB_ClaimENTRY", "Exit - none found");
        }
    }


    /**
     * Subclass query for instances matching a Process_LOB_Claim entry event; null or empty leads
     * to creation.
     */
    protected abstract java.util.Collection<? extends BaseProcess_Claims> queryIE_Process_LOB_ClaimENTRY(com.ibm.wbimonitor.server.common.EventWrapper event)
            throws java.lang.Exception;
    /**
     * Builds a new context for an unmatched Process_LOB_Claim entry event; null means nothing is
     * delivered, exceptions are recorded as correlation failures.
     */
    protected abstract BaseProcess_Claims createIE_Process_LOB_ClaimENTRY(com.ibm.wbimonitor.server.common.EventWrapper event)
            throws java.lang.Exception;





    /**
     * Sets the event on the given context and runs fireMapMap_2 with a fresh, empty situation list
     * that is dropped on return; differs from the other trigger methods only in the map fired.
     */
    protected void triggerKeysIE_Process_LOB_ClaimENTRY(BaseProcess_Claims monitoringContext, com.ibm.wbimonitor.server.common.EventWrapper event)
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    {
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Process_LOB_ClaimENTRY(EventWrapper event)", "Entry");
        }
        // New list per call.
        java.util.List<SituationReference> situationList = new java.util.ArrayList<SituationReference>();
        
        //set monitoring context current event
        monitoringContext.setCurrentEvent(event);

            // Runs after setCurrentEvent so the map sees the event.
            monitoringContext.fireMapMap_2(situationList);
        
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Process_LOB_ClaimENTRY(EventWrapper event)", "Exit");
        }
    }





    /**
     * Correlate-only handler for Process_LOB_Claim exit, the last of the seven handle methods;
     * same branches as the other exit handlers, never creating an instance.
     */
    protected void handleIE_Process_LOB_ClaimEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
        throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    {
        
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_LOB_ClaimEXIT", "Entry");
        }
        //Query
        java.util.Collection<? extends BaseProcess_Claims> instances = null;
        try {
            // The subclass query; null or empty means no match.
            instances = queryIE_Process_LOB_ClaimEXIT(event);
        } catch (java.lang.Throwable t) {
            // Label naming the rule instance ID against the event's ECSParentID.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), 
                    "queryIE_Process_LOB_ClaimEXIT", null,
                    "Process_Claims_Instance_ID = Process_LOB_ClaimEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
            {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_LOB_ClaimEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            // Stops handling when the query failed.
            return;
        }
        //If Correlate to existing
        if (instances != null && instances.size()!=0)
        {
            // Null already routed away, so size() is safe.
            if (instances.size() == 1)
            {
                //One: Notify and Complete
                BaseProcess_Claims monitoringContext = instances.iterator().next();
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                // Added before delivery so failures are recorded against it.
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                    // Delivers the LOB exit event; complete follows only on normal return.
                    monitoringContext.onIE_Process_LOB_ClaimEXIT(event, mcInstanceProcessingResult);
                    monitoringContext.complete(event);
                    if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                    {
                        logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_LOB_ClaimEXIT", "Exit - one found - delivered");
                    }
                } catch (java.lang.Throwable t) {
                    // Failure after correlation is reported on the instance result.
                    IEExecutionInformation executionInformation = new IEExecutionInformation(
                            mcInstanceExecutionInformation, "Process LOB ClaimEXIT", 
                            "Process_LOB_ClaimEXIT", "onIE_Process_LOB_ClaimEXIT");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }
            } else if (instances.size() > 1) {
                //Multiple - exception
                java.util.List<String> contextIds = new java.util.ArrayList<String>(instances.size());
                // Every candidate's persistent ID, as a string.
                for (BaseProcess_Claims instance : instances) {
                    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                }
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), "queryIE_Process_LOB_ClaimEXIT", null,
                        "Process_Claims_Instance_ID = Process_LOB_ClaimEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                // Recorded, not thrown; no instance receives the event.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                {
                    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_LOB_ClaimEXIT", "Exit - multiple found - raise exception");
                }
            }
            
        } else {

            //Serial single-threaded processing: report the missing match
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                // SERIAL_ST reports the missing instance at once instead of retrying.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), "queryIE_Process_LOB_ClaimEXIT", null,
                        "Process_Claims_Instance_ID = Process_LOB_ClaimEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                //Correlation no match exception
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            } else if (event.isExceededMaxRetries()) {
                //None: retries exceeded
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), 
                        "queryIE_Process_LOB_ClaimEXIT", null,
                        "Process_Claims_Instance_ID = Process_LOB_ClaimEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                //Correlation no match exception
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                
                // Trace for the exhausted-retries branch.
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_LOB_ClaimEXIT", "Exit - no correlation match retry exceeded");
                }
            } else {
    
                //None: retries remaining, set retry
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                
                // Only the RETRY action is set for this attempt.
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "handleIE_Process_LOB_ClaimEXIT", "Exit - no correlation match retry");
                }
            }
        }
    }


    /**
     * Subclass query for instances matching a Process_LOB_Claim exit event; null or empty means no
     * match, exceptions are recorded as correlation failures.
     */
    protected abstract java.util.Collection<? extends BaseProcess_Claims> queryIE_Process_LOB_ClaimEXIT(com.ibm.wbimonitor.server.common.EventWrapper event)
            throws java.lang.Exception;


}
