/*
 * Routes each incoming common-base-event batch to the monitoring contexts of one
 * monitoring-context definition. filterAndHandle stores the config and current event, then runs
 * the ENTRY filter and then the EXIT filter, giving each its own inbound-event result inside one
 * definition result. A throwable from either filter goes to MCExceptionHandler, so the other
 * filter still runs. Each filter either reuses a prefilter verdict or compares four event fields
 * with constants; on a match it stamps the event, calls its handler and raises the parent's
 * filtering status. Each handler asks a subclass query for the correlated context and delivers the
 * event if there is exactly one, reports an error if there are several, and otherwise creates a
 * context (ENTRY) or reports a miss or asks for a retry (EXIT).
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
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryBuild271ServiceInvoke extends EventEntryLogic {
	



    
    /**
     * Shared by every instance of every subclass: each construction takes the current value and
     * then increments it, so the first instance gets 1 and the second gets 2.
     */
    public static int counter = 1;
    /**
     * Per-instance number, used only to make LOGGER_NAME distinct for each instance.
     */
    private int entryCount = counter++;

    /**
     * Passed as the source-class argument of every logp call, so log lines carry the instance
     * number; for example, the third instance logs under this name followed by ":3".
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.BaseEventEntryBuild271ServiceInvoke"+":"+entryCount;
    /**
     * One static logger, shared by all instances and bound to the runtimeMessages resource bundle;
     * LOGGER_NAME, not this logger's name, separates the instances.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.BaseEventEntryBuild271ServiceInvoke","com.ibm.wbimonitor.server.common.runtimeMessages");
   		
    /**
     * Null until filterAndHandle or filterAndHandleTimeBasedTriggers sets it; the EXIT handler's
     * no-match branch dereferences getConfig(), so that handler needs one of those entry points to
     * have run first.
     */
    private Config config = null;

	public Config getConfig() {
        return config;
    }
	
	/**
	 * Fixed identifier of this monitoring-context definition; filterAndHandle writes the same text
	 * as a literal rather than calling this method.
	 */
	public String getMCDefinitionID() {
		return "Build271ServiceInvoke";
	}
	
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502";
	}

	/** sets the default values of the metrics, counters, stopwatches and trigger evaluations
	 * @param monitoringContext
	 * @throws OMRuntimeException
	 */
	protected void setMetricDefaults(BaseBuild271ServiceInvoke monitoringContext) throws OMRuntimeException {{
		 // Metrics without a default start as null, while the others take shared values from
		 // Constants, which are not repeated here.
		 monitoringContext.createM_Build271ServiceInvoke_Instance_ID(null);
		 monitoringContext.createM_Build271ServiceInvoke_Process_Instance_ID(null);
		 monitoringContext.createM_DateTime(Constants.constant26);
		 monitoringContext.createM_RejectReason(Constants.constant28);
		 monitoringContext.createM_RejectReasonCd(null);
		 monitoringContext.createM_State(Constants.constant28);
		 monitoringContext.createM_EdiFiledata270(null);
		 monitoringContext.createM_PatientStatus(Constants.constant28);
		 monitoringContext.createM_Valid_Request_Indicator(null);
		 monitoringContext.createM_EdiFiledata271(null);
		 monitoringContext.createM_Reject_Request(Constants.constant30);
		 // Every counter starts at XsInteger.ZERO, so increments made by later events count from
		 // zero.
		 monitoringContext.createC_Missing_Patient_Names_Counter(XsInteger.ZERO);
		 monitoringContext.createC_Inactive_Patients_Counter(XsInteger.ZERO);
		 monitoringContext.createC_Reject_Request_Counter(XsInteger.ZERO);
		 monitoringContext.createC_Missing_Patient_Contract_Counter(XsInteger.ZERO);
		 monitoringContext.createC_Active_Patients_Counter(XsInteger.ZERO);
		 monitoringContext.createC_Invalid_Patient_IDs_Counter(XsInteger.ZERO);
		 // The stopwatch starts with a zero duration.
		 monitoringContext.createSW_Elapsed_Duration_For_KPI(XsDuration.ZERO);
		 // Each trigger's last recorded evaluation starts as false; one entry per trigger follows,
		 // down to the end of this method.
		 monitoringContext.createLastEvaluationT_Build271ServiceInvoke_Termination_Trigger(new XsBoolean(false));
		 monitoringContext.createLastEvaluationT_Active_Patients_Trigger(new XsBoolean(false));
		 monitoringContext.createLastEvaluationT_BE_271Data_Trigger(new XsBoolean(false));
		 monitoringContext.createLastEvaluationT_BE_Request_Trigger(new XsBoolean(false));
		 monitoringContext.createLastEvaluationT_BE_Response_Trigger(new XsBoolean(false));
		 monitoringContext.createLastEvaluationT_Inactive_Patients_Trigger(new XsBoolean(false));
		 monitoringContext.createLastEvaluationT_Missing_Patient__Contract_Trigger(new XsBoolean(false));
		 monitoringContext.createLastEvaluationT_Invalid_Request_Trigger(new XsBoolean(false));
		 monitoringContext.createLastEvaluationT_Invalid_Patient_IDs_Trigger(new XsBoolean(false));
		 monitoringContext.createLastEvaluationT_Missing_Patient_Names_Trigger(new XsBoolean(false));
		 monitoringContext.createLastEvaluationT_BE_270Data_Trigger(new XsBoolean(false));
	}}
	
	
	/**
	 * Always returns the definition result, even when a filter or handler fails, because failures
	 * are recorded into the nested inbound-event results rather than thrown.
	 */
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) 
    {
		// Stored before any filtering, because the handlers and MCExceptionHandler read this field
		// for the rest of the call.
		this.config = config;
		
	    // The extension name comes from the @extensionName attribute of the first CommonBaseEvent;
	    // every lookup in this file passes the same second argument to getScalarValueOf.
	    event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)); 
		final String METHOD = "filterAndHandle";
    	// Keyed by the definition id and name plus the event's batch and display keys; both
    	// inbound-event results are attached to it, and fh1 and fh2 update its filtering status
    	// through getParent().
    	MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Build271ServiceInvoke", "Build271ServiceInvoke", event.getEventBatchKey(), event.getEventDisplayKey()));
    	
		// The level check avoids building the entry message, which includes the whole event text,
		// when FINER logging is off.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event=" + event);
    	
        // Set before the filters run, because the exception handlers below report
        // getCurrentEvent().
        setCurrentEvent(event);


		// Starts as NOT_COMPLETED and stays so if neither filter matches; a single match moves it
		// to ONE_MATCH, and a second match moves it to MULTIPLE_MATCHES.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

        // INBOUND EVENTS
        // -----------------
        
        // create an IE processing result for our first entry handler
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Build271ServiceInvokeENTRY", "Build271ServiceInvokeENTRY"); 
		// The ENTRY result is added to ret before fh1 runs, so it is present even when fh1 throws.
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		    
		// Catching Throwable keeps a failure in the ENTRY filter from stopping the EXIT filter;
		// the handler records the failure in the ENTRY result.
		try {
			// process this IE
			fh1(event, ieDefProcessingResult);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
         
	    // create an IE processing result for our second entry handler
		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Build271ServiceInvokeEXIT", "Build271ServiceInvokeEXIT"); 
		// The local variables are reused for EXIT; the ENTRY result object stays attached to ret.
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		    
		// fh2 runs whether or not fh1 matched; if both match, the status ends as MULTIPLE_MATCHES.
		try {
			// process this IE
			fh2(event, ieDefProcessingResult);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
         
       
        
    	// The caller reads matches, failures and retry requests from the nested results of ret.
    	return ret;
	}
	
	
	/**
	 * Decides whether the event is an ENTRY event for this definition, checking in order: forced
	 * rollback, then a prefilter verdict, then the field comparison.
	 */
	private void fh1(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		final String METHOD = "fh1";
		
		// Used only in the final FINER log message.
		String inboundEventDefName = "[IE] " + "BESubmissionModule" + "/" + "Build271ServiceInvoke"  + "/" + "Build271ServiceInvokeENTRY"; 
		
		boolean matched = false;
		
		 // A result already flagged for forced rollback is never matched, so the handler is not
		 // called and the parent status is left unchanged.
		 if (ret.isForceRollback()) {
 	 		matched = false;
		 }
         else if (event.preFiltered("BESubmissionModule__Build271ServiceInvoke__IE_Build271ServiceInvokeENTRY"))
         {
        	 // preFiltered reports that a prefilter verdict exists under this key; in that case
        	 // the field comparison below is skipped and preFilteredResult alone decides.
        	 if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

         	 // prefiltered events also use the full precision string time stamp as their creation time
        	 if (event.preFilteredResult("BESubmissionModule__Build271ServiceInvoke__IE_Build271ServiceInvokeENTRY")) {     
        	 	 // On the prefiltered path only the creation time is taken from the event; the
        	 	 // event-specified key is not set here, unlike on the comparison path.
        	 	 event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
        		 matched = true;
        		 handleIE_Build271ServiceInvokeENTRY(event, ret);
        	 }
         } else 
   	 	 if (
   	 	    (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
   	 	     
   	 	    		 
   	 	    XPathFunctionsAndOperators.generalCompEq(
   	 	      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class))
   	 	     ,Constants.constant31
   	 	     )).toBoolean()
   	 	     && 
   	 	     
   	 	    		 XPathFunctionsAndOperators.fnBoolean(
   	 	    		 XPathFunctionsAndOperators.generalCompEq(
   	 	      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class))
   	 	     ,Constants.constant32
   	 	     )).toBoolean()
   	 	      )).toBoolean()
   	 	    && XPathFunctionsAndOperators.fnBoolean(
   	 	    XPathFunctionsAndOperators.generalCompEq(
   	 	      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class))
   	 	     ,Constants.constant33
   	 	     )).toBoolean()
   	 	      )).toBoolean()
   	 	      &&
   	 	      XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
   	 	      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class))
   	 	      ,Constants.constant34
   	 	      )).toBoolean()
   	 	      )).toBoolean())
   	         )
         {
         	 // The comparison reached this point only because eventNature equalled constant31 and
         	 // bpelId, processTemplateName and processTemplateValidFrom equalled constants 32, 33
         	 // and 34; the first event's globalInstanceId becomes the event-specified key.
         	 event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
        	 // The creation time is taken as the full string attribute of the first
        	 // CommonBaseEvent, the same as on the prefiltered path.
        	 event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
                         matched = true;
                         // The handler runs before the status update below, so a throwable
                         // escaping it skips that update and reaches the catch in filterAndHandle.
                         handleIE_Build271ServiceInvokeENTRY(event, ret);
         }
         
         // ONE_MATCH becomes MULTIPLE_MATCHES, and any other status becomes ONE_MATCH; for
         // example, an ENTRY match gives ONE_MATCH, and a later EXIT match then gives
         // MULTIPLE_MATCHES.
         if (matched) {
        	 if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
        		 ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
        	 } else {
        		 ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        	 }
         }
         
      	// Logs whether the event matched, including when the match was skipped because of forced
      	// rollback.
      	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);

	}
		
	/**
	 * Same steps as fh1, but for the EXIT inbound event: it uses its own prefilter key and
	 * compares eventNature with constant35, while the other three fields use the same constants as
	 * in fh1.
	 */
	private void fh2(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		final String METHOD = "fh2";
		
		String inboundEventDefName = "[IE] " + "BESubmissionModule" + "/" + "Build271ServiceInvoke"  + "/" + "Build271ServiceInvokeEXIT"; 
		
		boolean matched = false;
		
		 // A result already flagged for forced rollback is not matched.
		 if (ret.isForceRollback()) {
 	 		matched = false;
		 }
         else if (event.preFiltered("BESubmissionModule__Build271ServiceInvoke__IE_Build271ServiceInvokeEXIT"))
         {
        	 // When a prefilter verdict exists, it replaces the field comparison entirely.
        	 if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

         	 // prefiltered events also use the full precision string time stamp as their creation time
        	 if (event.preFilteredResult("BESubmissionModule__Build271ServiceInvoke__IE_Build271ServiceInvokeEXIT")) {     
        	 	 // The prefiltered path sets only the creation time, not the event-specified key.
        	 	 event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
        		 matched = true;
        		 handleIE_Build271ServiceInvokeEXIT(event, ret);
        	 }
         } else 
   	 	 if (
   	 	    (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
   	 	     
   	 	    		 
   	 	    XPathFunctionsAndOperators.generalCompEq(
   	 	      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class))
   	 	     ,Constants.constant35
   	 	     )).toBoolean()
   	 	     && 
   	 	     
   	 	    		 XPathFunctionsAndOperators.fnBoolean(
   	 	    		 XPathFunctionsAndOperators.generalCompEq(
   	 	      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class))
   	 	     ,Constants.constant32
   	 	     )).toBoolean()
   	 	      )).toBoolean()
   	 	    && XPathFunctionsAndOperators.fnBoolean(
   	 	    XPathFunctionsAndOperators.generalCompEq(
   	 	      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class))
   	 	     ,Constants.constant33
   	 	     )).toBoolean()
   	 	      )).toBoolean()
   	 	      &&
   	 	      XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
   	 	      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class))
   	 	      ,Constants.constant34
   	 	      )).toBoolean()
   	 	      )).toBoolean())
   	         )
         {
         	 // On the comparison path the first event's globalInstanceId becomes the
         	 // event-specified key, as in fh1.
         	 event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
        	 event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
                         matched = true;
                         // If this handler throws, the parent status update below is skipped.
                         handleIE_Build271ServiceInvokeEXIT(event, ret);
         }
         
         // The status changes the same way as in fh1, so an event matched by both filters ends as
         // MULTIPLE_MATCHES.
         if (matched) {
        	 if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
        		 ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
        	 } else {
        		 ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        	 }
         }
         
      	// Logs the match outcome for the EXIT definition.
      	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);

	}
		
 

    
    /**
     * Stores the config and the current event and returns a new definition result; no filter or
     * handler runs here, so no inbound-event result is added to it.
     */
    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) 
    {
		// Set here as well, so getConfig() reflects the config passed to this call.
		this.config = config;
    	
    	final String METHOD = "filterAndHandleTimeBasedTriggers";
    	MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Build271ServiceInvoke", "Build271ServiceInvoke", event.getEventBatchKey(), event.getEventDisplayKey()));
    	
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    	
        // The current event is updated even though nothing else happens in this call.
        setCurrentEvent(event);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
        return ret;
    	
    	
	}
	
	/**
	 * Correlates an ENTRY event with existing contexts: exactly one match gets the event
	 * delivered; several matches are reported as an error; no match creates a new context and
	 * delivers the event to it.
	 */
	protected void handleIE_Build271ServiceInvokeENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
  	    final String METHOD = "handleIE_Build271ServiceInvokeENTRY"; 

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
	       
		Collection<? extends BaseBuild271ServiceInvoke> instances = null;
		// A failed query ends the handler after the failure is recorded, because without a query
		// result it cannot tell whether to deliver to an existing context or create a new one.
		try {
		    instances = queryIE_Build271ServiceInvokeENTRY(event);	
		} catch (Throwable t) {
			// The correlation text is only descriptive for the report; it matches the session and
			// process-instance IDs with the header's ECSParentID and the instance ID with
			// ECSCurrentID.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Build271ServiceInvokeENTRY", null, "../WBISESSION_ID = Build271ServiceInvokeENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID and Build271ServiceInvoke_Process_Instance_ID = Build271ServiceInvokeENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID and Build271ServiceInvoke_Instance_ID = Build271ServiceInvokeENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
		    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}
		
	       // conditional branch based on whether or not an instance was found
	       if (instances != null && instances.size() != 0) {
	    	   
	    	   // More than one candidate is an error: for example, contexts with persistent IDs 17
	    	   // and 42 give the list ["17", "42"] inside a MultipleCorrelationMatchesException,
	    	   // and the event is delivered to neither.
	    	   if (instances.size() != 1) {
	    		   List<String> contextIds = new ArrayList<String>(instances.size());
	    		   for (BaseBuild271ServiceInvoke instance : instances) {
	    		       contextIds.add(Long.toString(instance.getPersistentInstanceID()));
	    		   }
	   				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Build271ServiceInvokeENTRY", null, "../WBISESSION_ID = Build271ServiceInvokeENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID and Build271ServiceInvoke_Process_Instance_ID = Build271ServiceInvokeENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID and Build271ServiceInvoke_Instance_ID = Build271ServiceInvokeENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	  	            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - multiple found - raise exception");
	    		   return;
	    	   }
				
		       // instance was found.  invoke the instance receive method specific to this event type.
		       BaseBuild271ServiceInvoke monitoringContext = instances.iterator().next();
		       MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
		       MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		       // The instance result is registered before delivery, so a failure in onIE or
		       // complete is recorded against it.
		       ret.addMCInstanceResult(mcInstanceProcessingResult);
		       try {
		    	   // complete runs only if onIE_Build271ServiceInvokeENTRY returns normally.
		    	   monitoringContext.onIE_Build271ServiceInvokeENTRY(event, mcInstanceProcessingResult);
	     		   // complete the event processing on the found instance
	     		   monitoringContext.complete(event);
	         	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - one found - delivered");
	        	 
		       } catch (Throwable t) {				
		    	   IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Build271ServiceInvokeENTRY", "Build271ServiceInvokeENTRY", "onIE_Build271ServiceInvokeENTRY");
				   // Delivery failures are recorded as inbound-event errors on the instance
				   // result, not as correlation errors.
				   MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		       }
			
	        	 // The return keeps the create path below from running for a context that already
	        	 // exists.
	        	 return;
	       } 

	       // case where no instance found.  invoke the create instance method on the binding class
	       BaseBuild271ServiceInvoke monitoringContext = null;
	       try {
	    	   // Reached when the query returned null or an empty collection; if creation throws,
	    	   // the failure is recorded and monitoringContext stays null.
	    	   monitoringContext = createIE_Build271ServiceInvokeENTRY(event);
	       } catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Build271ServiceInvokeENTRY", null, "../WBISESSION_ID = Build271ServiceInvokeENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID and Build271ServiceInvoke_Process_Instance_ID = Build271ServiceInvokeENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID and Build271ServiceInvoke_Instance_ID = Build271ServiceInvokeENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
		    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	       }
	       
	       // Checked after creation, so a rollback flagged while handling a creation failure stops
	       // processing here.
	       if (ret.isForceRollback()) {
    	            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: flagged as force rollback");
	    	        return;
	       }
	       
	       // A null context, whether returned or left by a failed create, means nothing is
	       // delivered; only the final log line runs.
	       if (monitoringContext != null) {
	    	   // The new context gets the current event before it handles the event.
	    	   monitoringContext.setCurrentEvent(event);
	           MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
		       MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		       ret.addMCInstanceResult(mcInstanceProcessingResult);
	    	   try {
	    		   monitoringContext.onIE_Build271ServiceInvokeENTRY(event, mcInstanceProcessingResult);
	    		   
         		// complete the event processing on the newly-created instance
         		monitoringContext.complete(event);
         		
         		// The persistent ID is recorded only after complete succeeds; if onIE or complete
         		// throws, the ID is not set on the execution information.
         		mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
         		
            	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found - create-delivered");

	    	   } catch (Throwable t) {
	    		    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Build271ServiceInvokeENTRY", "Build271ServiceInvokeENTRY", "onIE_Build271ServiceInvokeENTRY");
				    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	    	   }
	       }
			
			
			
	       // Also logged after a successful create and delivery, because that path has no return
	       // before this line.
	       if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found");
	     
	       
		
	}
	
	
	/**
	 * Subclasses return the contexts correlated with the event; null and an empty collection both
	 * lead to creation.
	 */
	protected abstract Collection<? extends BaseBuild271ServiceInvoke> queryIE_Build271ServiceInvokeENTRY(EventWrapper event) throws Exception;
	/**
	 * Subclasses build the new context; returning null means the event is not delivered anywhere.
	 */
	protected abstract BaseBuild271ServiceInvoke createIE_Build271ServiceInvokeENTRY(EventWrapper event) throws Exception;
	
	
	/**
	 * Sets the current event on the given context, then calls its two map handlers in fixed order,
	 * both with the same situation list.
	 */
	protected void triggerKeysIE_Build271ServiceInvokeENTRY(BaseBuild271ServiceInvoke monitoringContext, EventWrapper event) throws OMRuntimeException {
  	    final String METHOD = "triggerKeysIE_Build271ServiceInvokeENTRY(EventWrapper event)"; 
		// A single list, shared by both fire calls below.
		List <SituationReference> situationList =
			new ArrayList<SituationReference>();
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
	       
		// Save the current event
		monitoringContext.setCurrentEvent(event);

		// code for each trigger handler for this inbound event
		monitoringContext.
		fireMapMap_0(situationList);
		
		// Runs after fireMapMap_0, so it sees any changes the first call made to the context.
		monitoringContext.
		fireMapMap_1(situationList);
		
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		
	}
	
	
	/**
	 * Handles EXIT events the same way as ENTRY events, except that no context is ever created: an
	 * uncorrelated EXIT event is either reported or marked for retry.
	 */
	protected void handleIE_Build271ServiceInvokeEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
  	    final String METHOD = "handleIE_Build271ServiceInvokeEXIT"; 

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
	       
		Collection<? extends BaseBuild271ServiceInvoke> instances = null;
		
		try {
		    // A failed query is recorded as a correlation error and ends the handler, because the
		    // branch to take is unknown.
		    instances = queryIE_Build271ServiceInvokeEXIT(event);	
		} catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Build271ServiceInvokeEXIT", null, "../WBISESSION_ID = Build271ServiceInvokeEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID  and Build271ServiceInvoke_Process_Instance_ID = Build271ServiceInvokeEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID and Build271ServiceInvoke_Instance_ID = Build271ServiceInvokeEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
		    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}
		
	       // conditional branch based on whether or not an instance was found
	       if (instances != null && instances.size() != 0) {
	    	   
	    	   // Several candidates: their persistent IDs are reported in a
	    	   // MultipleCorrelationMatchesException, and nothing is delivered.
	    	   if (instances.size() != 1) {
	    		   List<String> contextIds = new ArrayList<String>(instances.size());
	    		   for (BaseBuild271ServiceInvoke instance : instances) {
	    		       contextIds.add(Long.toString(instance.getPersistentInstanceID()));
	    		   }
	   				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Build271ServiceInvokeEXIT", null, "../WBISESSION_ID = Build271ServiceInvokeEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID  and Build271ServiceInvoke_Process_Instance_ID = Build271ServiceInvokeEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID and Build271ServiceInvoke_Instance_ID = Build271ServiceInvokeEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger,LOGGER_NAME);
	  	            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - multiple found - raise exception");
	    		   return;
	    	   }
				
		       // instance was found.  invoke the instance receive method specific to this event type.
		       BaseBuild271ServiceInvoke monitoringContext = instances.iterator().next();
		       
		       // The instance result is added before delivery, so errors in onIE or complete are
		       // recorded against it.
		       MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
		       MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		       ret.addMCInstanceResult(mcInstanceProcessingResult);
		       
		       try {
	    	         // complete is reached only if onIE_Build271ServiceInvokeEXIT returns
	    	         // normally.
	    	         monitoringContext.onIE_Build271ServiceInvokeEXIT(event, mcInstanceProcessingResult);
	     		// complete the event processing on the found instance
	     		monitoringContext.complete(event);
	        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - one found - delivered");

		       } catch (Throwable t) {   				
		    	    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Build271ServiceInvokeEXIT", "Build271ServiceInvokeEXIT", "onIE_Build271ServiceInvokeEXIT");
				    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger,LOGGER_NAME);
		       }
			
	        	 // Returning here keeps the no-match handling below from running.
	        	 return;
	       } 

	       // case where no instance found.  no instance is created for this event; report the miss or retry later
	       if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
	    	   CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Build271ServiceInvokeEXIT", null, "../WBISESSION_ID = Build271ServiceInvokeEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID  and Build271ServiceInvoke_Process_Instance_ID = Build271ServiceInvokeEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID and Build271ServiceInvoke_Instance_ID = Build271ServiceInvokeEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
	    	   // A NoCorrelationMatchException is recorded without retrying; this branch writes no
	    	   // exit log line.
	    	   MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger,LOGGER_NAME);
	    	    
	       } else if (event.isExceededMaxRetries()) {
	    	   CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Build271ServiceInvokeEXIT", null, "../WBISESSION_ID = Build271ServiceInvokeEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID  and Build271ServiceInvoke_Process_Instance_ID = Build271ServiceInvokeEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID and Build271ServiceInvoke_Instance_ID = Build271ServiceInvokeEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
	    	   // The retries are used up, so the miss is recorded as
	    	   // NoCorrelationMatchRetriesExceededException.
	    	   MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	    	   if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - no correlation match retry exceeded");
	       } else {
	    	   // No error is recorded; the RETRY action on the inbound-event result is the only
	    	   // signal that this event should be processed again later.
	    	   ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
	    	   if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - no correlation match retry");
	       }
	       
	       
		
	}
		
	/**
	 * Only a query is required for EXIT, because this class never creates a context from an EXIT
	 * event.
	 */
	protected abstract Collection<? extends BaseBuild271ServiceInvoke> queryIE_Build271ServiceInvokeEXIT(EventWrapper event) throws Exception;
}
