/*
 * Routes one incoming event through nine inbound-event definitions of the
 * ClaimStatusInquiryProcess monitoring context and delivers each match to a context instance.
 * filterAndHandle stores the config, tags the event and then runs fh1 through fh9 in a fixed
 * order. Each filter decides a match either from a stored prefilter verdict or from four XPath
 * equality tests on the event, then calls its handleIE_ method. Each handler asks an abstract
 * query method for correlated instances: it delivers to a single match and reports several as an
 * error; with none, it either creates an instance through an abstract create method or reports no
 * match or asks for a retry. Results gather in one MCDefinitionProcessingResult whose filtering
 * status the filters update, and the handlers read the config that filterAndHandle stored.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base that subclasses complete by implementing the nine query methods and four create
 * methods; this class owns the filter order, the none/one/several branching and the reporting of
 * failures. An instance holds per-call state: the config field, and the current event set through
 * the inherited setCurrentEvent. Each filterAndHandle call overwrites both.
 */
public abstract class BaseEventEntryClaimStatusInquiryProcess  extends EventEntryLogic{
	/**
	 * Shared by all instances and incremented by each construction; here its only use is to hand
	 * out entryCount values. It is public and non-final, so anything that writes it changes the
	 * numbers that later instances receive.
	 */
	public static int counter = 1;
	/**
	 * Sequence number for this instance, taken from counter before the increment: the first
	 * instance gets 1 and leaves counter at 2, and the second gets 2. It is only used to build
	 * LOGGER_NAME.
	 */
	private int entryCount = counter++;
	/**
	 * Source-class name passed to every logp call, suffixed with ":" and entryCount (for example
	 * "...BaseEventEntryClaimStatusInquiryProcess:1"). All instances share one Logger, so this
	 * suffix is what lets trace lines from different instances be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.mc.BaseEventEntryClaimStatusInquiryProcess"+":"+entryCount;
    /**
     * One Logger for every instance, obtained together with a resource-bundle name so that message
     * keys can be localized; the per-instance distinction comes only from LOGGER_NAME.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.mc.BaseEventEntryClaimStatusInquiryProcess","com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * configuration data for the MC definition
     */
    private Config config = null;

    /**
     * handles the case of the given instance being the result of a transfer;
     * returns no instances by default.
     */
    protected java.util.List<Long> correlateTransferEventToInstances(com.ibm.wbimonitor.server.common.FragmentEntry event) throws OMRuntimeException {
    	// Arrays.asList over an empty array yields a fixed-size empty list: callers can iterate
    	// it, but add or remove throws UnsupportedOperationException. Subclasses override this
    	// hook to return instance IDs, and listWPSProcessInstances reaches it only after the
    	// template check passes.
    	return Arrays.asList(new Long[0]);
    }

    /**
     * handles the case of the given instance being the result of a transfer;
     * returns no instances by default.
     */
    protected java.util.List<Long> correlateTransferEventToTransferredInstances(com.ibm.wbimonitor.server.common.FragmentEntry event) throws OMRuntimeException {
    	// Same fixed-size empty default as correlateTransferEventToInstances;
    	// listTransferredWPSProcessInstances reaches it only for fragment entries that pass the
    	// template check.
    	return Arrays.asList(new Long[0]);
    }
    
    /**
     * Public entry point for transfer correlation. It returns the IDs from
     * correlateTransferEventToInstances when the fragment entry's event carries this context's
     * process template name and valid-from value, and an empty list otherwise, so an overriding
     * hook never sees fragment entries of another template.
     */
    public java.util.List<Long> listWPSProcessInstances(com.ibm.wbimonitor.server.common.FragmentEntry event) throws OMRuntimeException {
    	// The gate reads two values from the fragment entry's cached event wrapper; nothing here
    	// catches a failure from that check, so it reaches the caller instead of producing an
    	// empty list.
    	if(isFragmentEntryForThisMCDefinition(event)) {
    		return correlateTransferEventToInstances(event);
    	}
    	else {
    		// A non-matching entry gets the same kind of empty list as the default hook, so the
    		// result alone does not tell "other template" apart from "no instances".
    		return Arrays.asList(new Long[0]);
    	}        	
    }
            
    /**
     * Mirror of listWPSProcessInstances for the transferred-instance hook: the same template gate
     * and the same empty result on a mismatch.
     */
    public java.util.List<Long> listTransferredWPSProcessInstances(com.ibm.wbimonitor.server.common.FragmentEntry event) throws OMRuntimeException {
    	if(isFragmentEntryForThisMCDefinition(event)) {
    		return correlateTransferEventToTransferredInstances(event);
    	}
    	else {
    		return Arrays.asList(new Long[0]);
    	}        	
    }
            
        
    
    
    /**
     * True only when both the process template name and the template valid-from text in the cached
     * event equal the literal values written below. The name test comes first, and Java's
     * short-circuit && means the valid-from value is not read when the name differs. Each value is
     * passed through xsString_PreservingNull and an XPath general equality comparison. The outer
     * fnBoolean/XsBoolean wrapping turns the Java boolean into an XPath boolean and back again,
     * with the same value.
     */
    private boolean isFragmentEntryForThisMCDefinition(com.ibm.wbimonitor.server.common.FragmentEntry fragmentEntry) throws OMRuntimeException {
    	// The second argument to each getScalarValueOf call is the model identifier string that
    	// every lookup in this class uses. The third argument requests the value as a String,
    	// which is why the result is cast.
    	return 
   	   XPathFunctionsAndOperators.fnBoolean(
   		   new XsBoolean(
   				   XPathFunctionsAndOperators.fnBoolean(
   					 XPathFunctionsAndOperators.generalCompEq(
   						XPathFunctionsAndOperators.xsString_PreservingNull((String)fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
   						new XsString("ClaimStatusInquiryProcess"))).toBoolean()
   			  && 
   			 XPathFunctionsAndOperators.fnBoolean(
   			   		   XPathFunctionsAndOperators.generalCompEq(
   				              XPathFunctionsAndOperators.xsString_PreservingNull((String)fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
   				              new XsString("Mon 2009-05-11 06:25:50.000"))).toBoolean())).toBoolean();
    	}
    
    /**
     * returns the config set by the last handled event
     */
    public Config getConfig() {
        // Null until the first filterAndHandle or filterAndHandleTimeBasedTriggers call on this
        // instance. The handleIE_ methods dereference it to read the capability and consumption
        // settings, so they depend on one of those calls having run first.
        return config;
    }        
    
  /**
    * returns the id for this monitoring context
    */
    public java.lang.String getMCDefinitionID(){return "ClaimStatusInquiryProcess";}


    /**
     * Fixed logger prefix for this model; unlike LOGGER_NAME it carries neither the class name nor
     * the instance number.
     */
    public java.lang.String getLoggerPrefix(){return "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102";}

    /**
     * Gives each of the ten metrics of a context its starting value: ClaimState and Instance_Name
     * start at Constants.constant3, and the other eight start as null. The values come from
     * nothing in the event, so every context this is applied to starts out the same way.
     */
    protected void setMetricDefaults(BaseClaimStatusInquiryProcess monitoringContext) throws OMRuntimeException {
        monitoringContext.createM_ClaimStatusInquiryProcess_Instance_ID(null);
        monitoringContext.createM_LOB(null);
        // ClaimState shares its starting constant with Instance_Name below.
        monitoringContext.createM_ClaimState(Constants.constant3);
        monitoringContext.createM_ViewClaimStatusHT(null);
        monitoringContext.createM_ClaimInquiryHT(null);
        monitoringContext.createM_SubmitClaimInquiry(null);
        monitoringContext.createM_ClaimStatusIssue(null);
        monitoringContext.createM_Instance_Name(Constants.constant3);
        monitoringContext.createM_Claim_Number(null);
        monitoringContext.createM_Customer_Satisfied(null);
}
    
    
        /**
         * Runs the nine inbound-event filters against one event and adds one
         * IEDefinitionProcessingResult per filter to the returned result. The fixed order is
         * Submit Claim Inquiry entry and exit; Retrieve Claim Status entry and exit; View Claim
         * Status created, exit and work-item created; and Transfer to Specialist entry and exit. A
         * failure in one filter is caught and passed to MCExceptionHandler, and the next filter
         * then runs, so one event can be delivered under several definitions.
         */
        public com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult filterAndHandle(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.Config config) {
    	
    	// Stored before anything else, because the handleIE_ methods read it back through
    	// getConfig() instead of taking it as a parameter. Each call replaces the config left by
    	// the previous event.
    	this.config = config;
    	// Copies the extensionName attribute of the first CommonBaseEvent onto the wrapper before
    	// any filtering; the cast relies on getScalarValueOf returning a String, since
    	// String.class is requested.
    	event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
    	String METHOD = "filterAndHandle";
        // The overall result is keyed by the MC definition ID, passed twice as display name and as
        // ID, plus the event's batch and display keys; each filter's result is attached to it
        // below.
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("ClaimStatusInquiryProcess","ClaimStatusInquiryProcess",event.getEventBatchKey(),event.getEventDisplayKey()));

        // The isLoggable guard keeps the entry message, which concatenates the event's toString,
        // from being built when FINER tracing is off.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event=" + event);
        }
        // Makes the event this logic object's current event. The exception-handler calls below
        // read it back through getCurrentEvent(), so this step has to come before the first
        // filter.
        setCurrentEvent(event);
        // Starting status. The first filter that matches moves it to ONE_MATCH, and a second
        // matching filter moves it to MULTIPLE_MATCHES; if no filter matches, NOT_COMPLETED is
        // what the caller gets back.
        ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
        
        IEDefinitionExecutionInformation executionInformation;
        
        IEDefinitionProcessingResult ieDefProcessingResult; 
        // Execution information for the first definition, holding a display name and an ID. The
        // same variable is reassigned before each later filter, so the catch block always reports
        // the definition that was running.
        executionInformation  = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"Submit Claim InquiryENTRY", "Submit_Claim_InquiryENTRY");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);           
    	// Added to the overall result before the filter runs, so the definition is listed even
    	// when fh1 throws. fh1 then updates the MC-level filtering status through this result's
    	// getParent().
    	ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
    		// Any Throwable, including Errors, is caught here and not rethrown, so a failing
    		// definition does not stop the remaining eight.
    		fh1(event, ieDefProcessingResult);
    	} catch(Throwable t) {
		    // The failure goes to MCExceptionHandler along with the config, this definition's
		    // execution information and result, and the current event set above.
		    MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);	            		
	    }
		// Second definition. Each block from here on repeats the create, add, run and catch
		// pattern with a fresh execution information and result, so only the shared MC-level
		// status and the event carry over from the previous filter.
		executionInformation  = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"Submit Claim InquiryEXIT", "Submit_Claim_InquiryEXIT");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);           
    	ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
    		fh2(event, ieDefProcessingResult);
    	} catch(Throwable t) {
		    MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);	            		
	    }
		// Retrieve Claim Status entry, filtered by fh3; its handler can create an instance when
		// none correlates.
		executionInformation  = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"Retrieve Claim StatusENTRY", "Retrieve_Claim_StatusENTRY");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);           
    	ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
    		fh3(event, ieDefProcessingResult);
    	} catch(Throwable t) {
		    MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);	            		
	    }
		// Retrieve Claim Status exit, filtered by fh4. Its handler has no create path, so an
		// unmatched event leads to an error report or a retry request rather than a new instance.
		executionInformation  = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"Retrieve Claim StatusEXIT", "Retrieve_Claim_StatusEXIT");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);           
    	ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
    		fh4(event, ieDefProcessingResult);
    	} catch(Throwable t) {
		    MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);	            		
	    }
		// View Claim Status created, filtered by fh5; its handler can create an instance when none
		// correlates.
		executionInformation  = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"View Claim StatusCREATED", "View_Claim_StatusCREATED");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);           
    	ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
    		fh5(event, ieDefProcessingResult);
    	} catch(Throwable t) {
		    MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);	            		
	    }
		// View Claim Status exit, filtered by fh6; its handler has no create path.
		executionInformation  = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"View Claim StatusEXIT", "View_Claim_StatusEXIT");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);           
    	ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
    		fh6(event, ieDefProcessingResult);
    	} catch(Throwable t) {
		    MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);	            		
	    }
		// View Claim Status work-item created, filtered by fh7. Like the exit handlers, its
		// handler never creates an instance.
		executionInformation  = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"View Claim StatusWI_CREATED", "View_Claim_StatusWI_CREATED");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);           
    	ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
    		fh7(event, ieDefProcessingResult);
    	} catch(Throwable t) {
		    MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);	            		
	    }
		// Transfer to Specialist entry, filtered by fh8. The display name and ID here use a
		// lowercase "to", while the prefilter key and handler method that fh8 uses spell it "To".
		executionInformation  = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"Transfer to SpecialistENTRY", "Transfer_to_SpecialistENTRY");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);           
    	ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
    		fh8(event, ieDefProcessingResult);
    	} catch(Throwable t) {
		    MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);	            		
	    }
		// Last definition, Transfer to Specialist exit, filtered by fh9.
		executionInformation  = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"Transfer to SpecialistEXIT", "Transfer_to_SpecialistEXIT");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);           
    	ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
    		fh9(event, ieDefProcessingResult);
    	} catch(Throwable t) {
		    MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);	            		
	    }
	        
 

        // Returned whatever the filters did. It carries the MC-level filtering status, one result
        // per definition, and any instance results or correlation actions the handlers attached to
        // those.
        return ret;
    }
    
            
    /**
     * Decides whether the event belongs to the Submit Claim Inquiry entry definition and, if so,
     * hands it to handleIE_Submit_Claim_InquiryENTRY along with this definition's result. When a
     * prefilter verdict exists for the key below, it replaces the XPath tests entirely; otherwise
     * four equality tests on the event decide. A match also updates the MC-level filtering status
     * on the parent result.
     */
    private void fh1(com.ibm.wbimonitor.server.common.EventWrapper event,com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {           
        String METHOD = "fh1";
        String inboundEventDefName =  "[IE] ClaimStatusInquiryProcess/Submit_Claim_InquiryENTRY";
        // Set just before each handler call. If the handler throws, the method exits before the
        // status update below, so that update only happens after a handler returns normally.
        boolean matched = false;
        
        // When this definition's result is already flagged for rollback, neither the prefilter nor
        // the XPath tests run: matched stays false and only the trace line is written.
        if(!ret.isForceRollback()) {
        // preFiltered reports whether a verdict is already stored on the event for this exact key.
        // In that case the stored verdict is used and the XPath expression below is never
        // evaluated, even when the verdict is false.
        if(event.preFiltered("ClaimStatusInquiryProcess__IE_Submit_Claim_InquiryENTRY")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
            }
            
            // The stored verdict for the same key; false means no match, and nothing else happens
            // on this path.
            if(event.preFilteredResult("ClaimStatusInquiryProcess__IE_Submit_Claim_InquiryENTRY")){
            // On the prefiltered path only the creation time is copied from the first
            // CommonBaseEvent. The event-specified key is not set here, unlike on the evaluated
            // path below.
            event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
        		matched = true;
        		// The handler receives this definition's result, so its correlation and instance
        		// results are nested under this definition.
        		handleIE_Submit_Claim_InquiryENTRY(event, ret);
        }
        }
        
        else if(
        	XPathFunctionsAndOperators.fnBoolean(
          		  new XsBoolean(
          	     XPathFunctionsAndOperators.fnBoolean(
          	        new XsBoolean(
          	           XPathFunctionsAndOperators.fnBoolean(
          	               new XsBoolean(
          	                  XPathFunctionsAndOperators.fnBoolean(
          	                     XPathFunctionsAndOperators.generalCompEq(
          	                        XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                        Constants.constant9)).toBoolean()
          	                          && 
          	                 XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq( 
          	                      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                      Constants.constant87)).toBoolean())).toBoolean()
          	                          && 
          	                XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq(
          	                      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                      Constants.constant88)).toBoolean())).toBoolean()
          	                          && 
          	                XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq(
          	                     XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                     Constants.constant89)).toBoolean())).toBoolean()) {
        // Reached when no prefilter verdict exists and all four tests above hold: eventNature
        // equals Constants.constant9, bpelId equals Constants.constant87, processTemplateName
        // equals Constants.constant88, and processTemplateValidFrom equals Constants.constant89.
        // Java's && evaluates them left to right and stops at the first false one, so a mismatched
        // eventNature skips the other three lookups. The globalInstanceId attribute of the first
        // CommonBaseEvent then becomes the event-specified key.
        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
                                                                       
        // The creation time is set after the key and before the handler runs, so the handler sees
        // both values on the wrapper.
        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
        matched = true;
        // The same handler call as on the prefiltered path; only the values set on the wrapper
        // beforehand differ.
        handleIE_Submit_Claim_InquiryENTRY(event, ret);
        }                                                           
        }
        
        // The status moves from anything other than ONE_MATCH to ONE_MATCH, and from ONE_MATCH to
        // MULTIPLE_MATCHES. Example: if fh1 is the first filter to match, NOT_COMPLETED becomes
        // ONE_MATCH; if fh5 then also matches the same event, ONE_MATCH becomes MULTIPLE_MATCHES.
        if(matched) {
            if(ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
                    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // The trace reports the outcome for this definition only; a false here also covers the
        // rollback-skip case.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] ClaimStatusInquiryProcess/Submit_Claim_InquiryENTRY resulted in: " + matched);
        }
        
    }
        
    /**
     * Same filter shape as fh1, for Submit Claim Inquiry exit events, routed to
     * handleIE_Submit_Claim_InquiryEXIT. Its XPath test differs from fh1's only in the eventNature
     * constant, Constants.constant4 instead of constant9; bpelId, template name and valid-from are
     * compared to the same constants as in fh1.
     */
    private void fh2(com.ibm.wbimonitor.server.common.EventWrapper event,com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {           
        String METHOD = "fh2";
        String inboundEventDefName =  "[IE] ClaimStatusInquiryProcess/Submit_Claim_InquiryEXIT";
        boolean matched = false;
        
        // Skipped entirely when this definition's result is flagged for rollback, leaving matched
        // false.
        if(!ret.isForceRollback()) {
        // Prefilter key for the exit definition; as in fh1, a stored verdict suppresses the XPath
        // evaluation.
        if(event.preFiltered("ClaimStatusInquiryProcess__IE_Submit_Claim_InquiryEXIT")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
            }
            
            if(event.preFilteredResult("ClaimStatusInquiryProcess__IE_Submit_Claim_InquiryEXIT")){
            // Only the creation time is set on the prefiltered path; the event-specified key is
            // left as it was.
            event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
        		matched = true;
        		handleIE_Submit_Claim_InquiryEXIT(event, ret);
        }
        }
        
        else if(
        	XPathFunctionsAndOperators.fnBoolean(
          		  new XsBoolean(
          	     XPathFunctionsAndOperators.fnBoolean(
          	        new XsBoolean(
          	           XPathFunctionsAndOperators.fnBoolean(
          	               new XsBoolean(
          	                  XPathFunctionsAndOperators.fnBoolean(
          	                     XPathFunctionsAndOperators.generalCompEq(
          	                        XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                        Constants.constant4)).toBoolean()
          	                          && 
          	                 XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq( 
          	                      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                      Constants.constant87)).toBoolean())).toBoolean()
          	                          && 
          	                XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq(
          	                      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                      Constants.constant88)).toBoolean())).toBoolean()
          	                          && 
          	                XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq(
          	                     XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                     Constants.constant89)).toBoolean())).toBoolean()) {
        // Evaluated-path match: eventNature equals Constants.constant4, bpelId equals constant87,
        // template name equals constant88 and valid-from equals constant89, tested left to right
        // with short-circuiting. The key is taken from globalInstanceId of the first
        // CommonBaseEvent.
        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
                                                                       
        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
        matched = true;
        // The exit handler has no create path: when no instance correlates, it reports an error or
        // requests a retry.
        handleIE_Submit_Claim_InquiryEXIT(event, ret);
        }                                                           
        }
        
        // The same two-step status update as in fh1, on the shared parent result.
        if(matched) {
            if(ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
                    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] ClaimStatusInquiryProcess/Submit_Claim_InquiryEXIT resulted in: " + matched);
        }
        
    }
        
    /**
     * Filter for Retrieve Claim Status entry events, routed to
     * handleIE_Retrieve_Claim_StatusENTRY. Its eventNature constant, constant9, is the one fh1
     * uses, while bpelId is compared to Constants.constant90, which fh4 also uses.
     */
    private void fh3(com.ibm.wbimonitor.server.common.EventWrapper event,com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {           
        String METHOD = "fh3";
        String inboundEventDefName =  "[IE] ClaimStatusInquiryProcess/Retrieve_Claim_StatusENTRY";
        boolean matched = false;
        
        // A rollback-flagged result skips both filtering paths and leaves matched false.
        if(!ret.isForceRollback()) {
        // A stored prefilter verdict under this key bypasses the four XPath tests.
        if(event.preFiltered("ClaimStatusInquiryProcess__IE_Retrieve_Claim_StatusENTRY")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
            }
            
            // The stored verdict decides on its own; false ends this path without a match.
            if(event.preFilteredResult("ClaimStatusInquiryProcess__IE_Retrieve_Claim_StatusENTRY")){
            event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
        		matched = true;
        		handleIE_Retrieve_Claim_StatusENTRY(event, ret);
        }
        }
        
        else if(
        	XPathFunctionsAndOperators.fnBoolean(
          		  new XsBoolean(
          	     XPathFunctionsAndOperators.fnBoolean(
          	        new XsBoolean(
          	           XPathFunctionsAndOperators.fnBoolean(
          	               new XsBoolean(
          	                  XPathFunctionsAndOperators.fnBoolean(
          	                     XPathFunctionsAndOperators.generalCompEq(
          	                        XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                        Constants.constant9)).toBoolean()
          	                          && 
          	                 XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq( 
          	                      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                      Constants.constant90)).toBoolean())).toBoolean()
          	                          && 
          	                XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq(
          	                      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                      Constants.constant88)).toBoolean())).toBoolean()
          	                          && 
          	                XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq(
          	                     XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                     Constants.constant89)).toBoolean())).toBoolean()) {
        // All four tests passed: eventNature constant9, bpelId constant90, template name
        // constant88 and valid-from constant89. The event-specified key comes from
        // globalInstanceId before the creation time is set and the handler runs.
        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
                                                                       
        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
        matched = true;
        // This handler can create a new instance when none correlates, unless creation is switched
        // off in the capability config.
        handleIE_Retrieve_Claim_StatusENTRY(event, ret);
        }                                                           
        }
        
        // The status moves to ONE_MATCH, or to MULTIPLE_MATCHES when an earlier filter already
        // matched.
        if(matched) {
            if(ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
                    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] ClaimStatusInquiryProcess/Retrieve_Claim_StatusENTRY resulted in: " + matched);
        }
        
    }
        
    /**
     * Filter for Retrieve Claim Status exit events, routed to handleIE_Retrieve_Claim_StatusEXIT.
     * It uses the same bpelId constant as fh3 (constant90) together with the eventNature constant4
     * that the other exit filters use.
     */
    private void fh4(com.ibm.wbimonitor.server.common.EventWrapper event,com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {           
        String METHOD = "fh4";
        String inboundEventDefName =  "[IE] ClaimStatusInquiryProcess/Retrieve_Claim_StatusEXIT";
        boolean matched = false;
        
        // A rollback flag on this result skips filtering.
        if(!ret.isForceRollback()) {
        // A prefilter verdict under this key replaces the XPath tests.
        if(event.preFiltered("ClaimStatusInquiryProcess__IE_Retrieve_Claim_StatusEXIT")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
            }
            
            // The prefiltered path sets only the creation time before delivering.
            if(event.preFilteredResult("ClaimStatusInquiryProcess__IE_Retrieve_Claim_StatusEXIT")){
            event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
        		matched = true;
        		handleIE_Retrieve_Claim_StatusEXIT(event, ret);
        }
        }
        
        else if(
        	XPathFunctionsAndOperators.fnBoolean(
          		  new XsBoolean(
          	     XPathFunctionsAndOperators.fnBoolean(
          	        new XsBoolean(
          	           XPathFunctionsAndOperators.fnBoolean(
          	               new XsBoolean(
          	                  XPathFunctionsAndOperators.fnBoolean(
          	                     XPathFunctionsAndOperators.generalCompEq(
          	                        XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                        Constants.constant4)).toBoolean()
          	                          && 
          	                 XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq( 
          	                      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                      Constants.constant90)).toBoolean())).toBoolean()
          	                          && 
          	                XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq(
          	                      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                      Constants.constant88)).toBoolean())).toBoolean()
          	                          && 
          	                XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq(
          	                     XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                     Constants.constant89)).toBoolean())).toBoolean()) {
        // Evaluated-path match on eventNature constant4, bpelId constant90 and the shared template
        // constants; the key and then the creation time are copied from the first CommonBaseEvent.
        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
                                                                       
        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
        matched = true;
        // No create path downstream: an unmatched exit event is reported or retried.
        handleIE_Retrieve_Claim_StatusEXIT(event, ret);
        }                                                           
        }
        
        // Same status step as the other filters, on the shared parent result.
        if(matched) {
            if(ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
                    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] ClaimStatusInquiryProcess/Retrieve_Claim_StatusEXIT resulted in: " + matched);
        }
        
    }
        
    /**
     * Filter for View Claim Status created events, routed to handleIE_View_Claim_StatusCREATED. It
     * is the only filter that compares eventNature to Constants.constant91; its bpelId constant,
     * constant92, is shared with fh6 and fh7.
     */
    private void fh5(com.ibm.wbimonitor.server.common.EventWrapper event,com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {           
        String METHOD = "fh5";
        String inboundEventDefName =  "[IE] ClaimStatusInquiryProcess/View_Claim_StatusCREATED";
        boolean matched = false;
        
        // A rollback flag on this result skips filtering.
        if(!ret.isForceRollback()) {
        // Prefilter key for this definition; a stored verdict bypasses the four XPath tests.
        if(event.preFiltered("ClaimStatusInquiryProcess__IE_View_Claim_StatusCREATED")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
            }
            
            // When the stored verdict is true, only the creation time is set before the handler
            // runs.
            if(event.preFilteredResult("ClaimStatusInquiryProcess__IE_View_Claim_StatusCREATED")){
            event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
        		matched = true;
        		handleIE_View_Claim_StatusCREATED(event, ret);
        }
        }
        
        else if(
        	XPathFunctionsAndOperators.fnBoolean(
          		  new XsBoolean(
          	     XPathFunctionsAndOperators.fnBoolean(
          	        new XsBoolean(
          	           XPathFunctionsAndOperators.fnBoolean(
          	               new XsBoolean(
          	                  XPathFunctionsAndOperators.fnBoolean(
          	                     XPathFunctionsAndOperators.generalCompEq(
          	                        XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                        Constants.constant91)).toBoolean()
          	                          && 
          	                 XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq( 
          	                      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                      Constants.constant92)).toBoolean())).toBoolean()
          	                          && 
          	                XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq(
          	                      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                      Constants.constant88)).toBoolean())).toBoolean()
          	                          && 
          	                XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq(
          	                     XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                     Constants.constant89)).toBoolean())).toBoolean()) {
        // Evaluated-path match on eventNature constant91, bpelId constant92, template name
        // constant88 and valid-from constant89.
        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
                                                                       
        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
        matched = true;
        // The handler can create a new context when nothing correlates.
        handleIE_View_Claim_StatusCREATED(event, ret);
        }                                                           
        }
        
        // Contributes to ONE_MATCH or MULTIPLE_MATCHES like every other filter.
        if(matched) {
            if(ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
                    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] ClaimStatusInquiryProcess/View_Claim_StatusCREATED resulted in: " + matched);
        }
        
    }
        
    /**
     * Filter for View Claim Status exit events, routed to handleIE_View_Claim_StatusEXIT. It uses
     * bpelId constant92, as fh5 and fh7 do, with the exit eventNature constant4.
     */
    private void fh6(com.ibm.wbimonitor.server.common.EventWrapper event,com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {           
        String METHOD = "fh6";
        String inboundEventDefName =  "[IE] ClaimStatusInquiryProcess/View_Claim_StatusEXIT";
        boolean matched = false;
        
        // A rollback flag on this result skips filtering.
        if(!ret.isForceRollback()) {
        // A prefilter verdict under this key replaces the XPath tests.
        if(event.preFiltered("ClaimStatusInquiryProcess__IE_View_Claim_StatusEXIT")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
            }
            
            // The prefiltered path sets the creation time but not the event-specified key.
            if(event.preFilteredResult("ClaimStatusInquiryProcess__IE_View_Claim_StatusEXIT")){
            event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
        		matched = true;
        		handleIE_View_Claim_StatusEXIT(event, ret);
        }
        }
        
        else if(
        	XPathFunctionsAndOperators.fnBoolean(
          		  new XsBoolean(
          	     XPathFunctionsAndOperators.fnBoolean(
          	        new XsBoolean(
          	           XPathFunctionsAndOperators.fnBoolean(
          	               new XsBoolean(
          	                  XPathFunctionsAndOperators.fnBoolean(
          	                     XPathFunctionsAndOperators.generalCompEq(
          	                        XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                        Constants.constant4)).toBoolean()
          	                          && 
          	                 XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq( 
          	                      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                      Constants.constant92)).toBoolean())).toBoolean()
          	                          && 
          	                XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq(
          	                      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                      Constants.constant88)).toBoolean())).toBoolean()
          	                          && 
          	                XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq(
          	                     XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                     Constants.constant89)).toBoolean())).toBoolean()) {
        // Evaluated-path match on eventNature constant4 and bpelId constant92, plus the shared
        // template tests.
        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
                                                                       
        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
        matched = true;
        // No create path downstream; an unmatched event is reported or retried.
        handleIE_View_Claim_StatusEXIT(event, ret);
        }                                                           
        }
        
        // Same status step as the other filters.
        if(matched) {
            if(ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
                    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] ClaimStatusInquiryProcess/View_Claim_StatusEXIT resulted in: " + matched);
        }
        
    }
        
    /**
     * Filter for View Claim Status work-item-created events, routed to
     * handleIE_View_Claim_StatusWI_CREATED. It is the only filter that compares eventNature to
     * Constants.constant93, and it uses the same bpelId constant92 as fh5 and fh6.
     */
    private void fh7(com.ibm.wbimonitor.server.common.EventWrapper event,com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {           
        String METHOD = "fh7";
        String inboundEventDefName =  "[IE] ClaimStatusInquiryProcess/View_Claim_StatusWI_CREATED";
        boolean matched = false;
        
        // A rollback flag on this result skips filtering.
        if(!ret.isForceRollback()) {
        // A prefilter verdict under this key replaces the XPath tests.
        if(event.preFiltered("ClaimStatusInquiryProcess__IE_View_Claim_StatusWI_CREATED")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
            }
            
            // The prefiltered path sets only the creation time.
            if(event.preFilteredResult("ClaimStatusInquiryProcess__IE_View_Claim_StatusWI_CREATED")){
            event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
        		matched = true;
        		handleIE_View_Claim_StatusWI_CREATED(event, ret);
        }
        }
        
        else if(
        	XPathFunctionsAndOperators.fnBoolean(
          		  new XsBoolean(
          	     XPathFunctionsAndOperators.fnBoolean(
          	        new XsBoolean(
          	           XPathFunctionsAndOperators.fnBoolean(
          	               new XsBoolean(
          	                  XPathFunctionsAndOperators.fnBoolean(
          	                     XPathFunctionsAndOperators.generalCompEq(
          	                        XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                        Constants.constant93)).toBoolean()
          	                          && 
          	                 XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq( 
          	                      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                      Constants.constant92)).toBoolean())).toBoolean()
          	                          && 
          	                XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq(
          	                      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                      Constants.constant88)).toBoolean())).toBoolean()
          	                          && 
          	                XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq(
          	                     XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                     Constants.constant89)).toBoolean())).toBoolean()) {
        // Evaluated-path match on eventNature constant93, bpelId constant92 and the shared
        // template constants.
        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
                                                                       
        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
        matched = true;
        // This handler also lacks a create path, although this is not an exit definition, so an
        // unmatched event is reported or retried rather than starting a new instance.
        handleIE_View_Claim_StatusWI_CREATED(event, ret);
        }                                                           
        }
        
        // Same status step as the other filters.
        if(matched) {
            if(ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
                    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] ClaimStatusInquiryProcess/View_Claim_StatusWI_CREATED resulted in: " + matched);
        }
        
    }
        
    /**
     * Filter for Transfer to Specialist entry events, routed to
     * handleIE_Transfer_To_SpecialistENTRY. It uses eventNature constant9, as fh1 and fh3 do, and
     * bpelId Constants.constant94, which fh9 also uses.
     */
    private void fh8(com.ibm.wbimonitor.server.common.EventWrapper event,com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {           
        String METHOD = "fh8";
        String inboundEventDefName =  "[IE] ClaimStatusInquiryProcess/Transfer_to_SpecialistENTRY";
        boolean matched = false;
        
        // A rollback flag on this result skips filtering.
        if(!ret.isForceRollback()) {
        // The prefilter key spells the activity Transfer_To_Specialist, while inboundEventDefName
        // and the trace text use Transfer_to_Specialist. preFiltered and preFilteredResult look
        // the verdict up by this exact string.
        if(event.preFiltered("ClaimStatusInquiryProcess__IE_Transfer_To_SpecialistENTRY")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
            }
            
            // The same key spelling is used to read the verdict.
            if(event.preFilteredResult("ClaimStatusInquiryProcess__IE_Transfer_To_SpecialistENTRY")){
            event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
        		matched = true;
        		handleIE_Transfer_To_SpecialistENTRY(event, ret);
        }
        }
        
        else if(
        	XPathFunctionsAndOperators.fnBoolean(
          		  new XsBoolean(
          	     XPathFunctionsAndOperators.fnBoolean(
          	        new XsBoolean(
          	           XPathFunctionsAndOperators.fnBoolean(
          	               new XsBoolean(
          	                  XPathFunctionsAndOperators.fnBoolean(
          	                     XPathFunctionsAndOperators.generalCompEq(
          	                        XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                        Constants.constant9)).toBoolean()
          	                          && 
          	                 XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq( 
          	                      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                      Constants.constant94)).toBoolean())).toBoolean()
          	                          && 
          	                XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq(
          	                      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                      Constants.constant88)).toBoolean())).toBoolean()
          	                          && 
          	                XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq(
          	                     XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                     Constants.constant89)).toBoolean())).toBoolean()) {
        // Evaluated-path match on eventNature constant9, bpelId constant94 and the shared template
        // constants.
        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
                                                                       
        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
        matched = true;
        // The handler can create an instance when none correlates.
        handleIE_Transfer_To_SpecialistENTRY(event, ret);
        }                                                           
        }
        
        // Same status step as the other filters.
        if(matched) {
            if(ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
                    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] ClaimStatusInquiryProcess/Transfer_to_SpecialistENTRY resulted in: " + matched);
        }
        
    }
        
    /**
     * Filter for Transfer to Specialist exit events, routed to
     * handleIE_Transfer_To_SpecialistEXIT. It uses bpelId constant94, as fh8 does, with
     * eventNature constant4, and it is the last filter that filterAndHandle runs.
     */
    private void fh9(com.ibm.wbimonitor.server.common.EventWrapper event,com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {           
        String METHOD = "fh9";
        String inboundEventDefName =  "[IE] ClaimStatusInquiryProcess/Transfer_to_SpecialistEXIT";
        boolean matched = false;
        
        // A rollback flag on this result skips filtering.
        if(!ret.isForceRollback()) {
        // A prefilter verdict under this key, again with the Transfer_To_Specialist spelling,
        // replaces the XPath tests.
        if(event.preFiltered("ClaimStatusInquiryProcess__IE_Transfer_To_SpecialistEXIT")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
            }
            
            // The prefiltered path sets only the creation time.
            if(event.preFilteredResult("ClaimStatusInquiryProcess__IE_Transfer_To_SpecialistEXIT")){
            event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
        		matched = true;
        		handleIE_Transfer_To_SpecialistEXIT(event, ret);
        }
        }
        
        else if(
        	XPathFunctionsAndOperators.fnBoolean(
          		  new XsBoolean(
          	     XPathFunctionsAndOperators.fnBoolean(
          	        new XsBoolean(
          	           XPathFunctionsAndOperators.fnBoolean(
          	               new XsBoolean(
          	                  XPathFunctionsAndOperators.fnBoolean(
          	                     XPathFunctionsAndOperators.generalCompEq(
          	                        XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                        Constants.constant4)).toBoolean()
          	                          && 
          	                 XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq( 
          	                      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                      Constants.constant94)).toBoolean())).toBoolean()
          	                          && 
          	                XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq(
          	                      XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                      Constants.constant88)).toBoolean())).toBoolean()
          	                          && 
          	                XPathFunctionsAndOperators.fnBoolean(
          	                   XPathFunctionsAndOperators.generalCompEq(
          	                     XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), 
          	                     Constants.constant89)).toBoolean())).toBoolean()) {
        // Evaluated-path match on eventNature constant4, bpelId constant94 and the shared template
        // constants.
        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
                                                                       
        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)); 
        matched = true;
        // No create path downstream; an unmatched event is reported or retried.
        handleIE_Transfer_To_SpecialistEXIT(event, ret);
        }                                                           
        }
        
        // The last point where the status can change: after this filter, filterAndHandle returns
        // the result with whatever status the nine filters left.
        if(matched) {
            if(ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
                    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                    ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] ClaimStatusInquiryProcess/Transfer_to_SpecialistEXIT resulted in: " + matched);
        }
        
    }
        

    /**
     * Contains processing logic needed to deal with time based events
     * 
     */    
    public com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(com.ibm.wbimonitor.server.common.EventWrapper timebasedtrigger,java.util.List<String> timeBasedEventTypeNames,java.util.List<Long> monitoringContextIDs, com.ibm.wbimonitor.server.common.Config config) {
    	
        // Stores the config just as filterAndHandle does, so getConfig() returns this call's
        // config afterwards.
        this.config = config;
        String METHOD = "filterAndHandleTimeBasedTriggers";
        // Result for the trigger, keyed like filterAndHandle's by the MC definition ID and the
        // trigger's batch and display keys.
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("ClaimStatusInquiryProcess","ClaimStatusInquiryProcess",timebasedtrigger.getEventBatchKey(),timebasedtrigger.getEventDisplayKey()));
    	
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        // The trigger replaces the event from the last filterAndHandle call as the current event.
        setCurrentEvent(timebasedtrigger);
        

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
        }

        return ret;
    }
    
     
        
            /**
             * Correlates an entry event to its context instance and delivers it, creating an
             * instance when none exists. A query failure or more than one match is reported to
             * MCExceptionHandler and ends the call, and a single match is delivered to that
             * instance. Zero matches, or a null collection, lead to
             * createIE_Submit_Claim_InquiryENTRY unless creation is switched off. Delivery always
             * means onIE_ followed by complete on the same instance, with failures reported
             * against that instance's result.
             */
            protected void handleIE_Submit_Claim_InquiryENTRY(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_InquiryENTRY", "Entry");
        }
        // Null can still be the value after the query; the check below treats it the same as an
        // empty collection.
        Collection<? extends BaseClaimStatusInquiryProcess> instances = null;
        try {
                     // The subclass query decides which instances correlate; this class only
                     // branches on how many come back.
                     instances = queryIE_Submit_Claim_InquiryENTRY(event); }catch(Throwable t) {
                         // The correlation text passed here is descriptive: this class only hands
                         // it to the execution information and never evaluates it.
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_Claim_InquiryENTRY", null,"ClaimStatusInquiryProcess_Instance_ID = Submit_Claim_InquiryENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            // Any Throwable from the query, checked or not, is reported as a correlation failure
            // on this IE result.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_InquiryENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            // Without a query result there is no basis for choosing between delivering and
            // creating, so the call stops here.
            return;
                             } 
        // Non-empty means at least one instance correlated; the size test below separates one
        // match from several.
        if (instances != null && instances.size() != 0) {
            // Several matches are treated as an error, not a fan-out: no instance receives the
            // event.
            if (instances.size() != 1) {                 
                                 // Collects each match's persistent ID as a string for the
                                 // exception; for matches with IDs 41 and 57 the list is ["41",
                                 // "57"].
                                 List<String> contextIds = new ArrayList<String>(instances.size());
                                 for (BaseClaimStatusInquiryProcess instance : instances) {
                                     contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                                 }
                 CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_Claim_InquiryENTRY", null,"ClaimStatusInquiryProcess_Instance_ID = Submit_Claim_InquiryENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                // The exception is created but not thrown; it goes straight to the handler
                // together with the ID list.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                 if (logger.isLoggable(WsLevel.FINER)) {
                     logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_InquiryENTRY", "Exit - multiple found - raise exception"); 
                 }
                 // Ends the call, so neither delivery nor creation happens after a multiple match.
                 return;
                             }
            
            // With exactly one match, this is the iterator's only element.
            BaseClaimStatusInquiryProcess monitoringContext = instances.iterator().next();
            // Instance-level execution information built from the definition's information and the
            // instance's static metadata, so failures below are attributed to this instance.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Attached to the IE result before delivery, so a failed delivery is still listed
            // under this definition.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
                             try {
                // onIE_ applies the event to the instance, and complete then runs on the same
                // instance with the same event; complete is skipped if onIE_ throws.
                monitoringContext.onIE_Submit_Claim_InquiryENTRY(event,mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_InquiryENTRY", "Exit - one found - delivered");
                }
            } catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Submit Claim InquiryENTRY", "Submit_Claim_InquiryENTRY","onIE_Submit_Claim_InquiryENTRY");
                // Delivery failures are reported at instance level, with the event's display name
                // and ID and the onIE_ method name, and are not rethrown.
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
             }
             // Ends the existing-instance path so that the create path below cannot also run for
             // the same event.
             return;
            
                } 
        // Reached when the query returned null or an empty collection. Creation happens only while
        // the capability config's no-more-create flag is false; otherwise the event is delivered
        // nowhere for this definition.
        if(!getConfig().getCapabilityConfig().isNoMoreCreate()) {
                                 BaseClaimStatusInquiryProcess monitoringContext = null;
        try {
        // The subclass may return null, which the check below treats as nothing to deliver.
        monitoringContext = this.createIE_Submit_Claim_InquiryENTRY(event);
        }catch(Throwable t) {
            // correlation step
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_Claim_InquiryENTRY", null,"ClaimStatusInquiryProcess_Instance_ID = Submit_Claim_InquiryENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            // A create failure is reported as a correlation failure labelled with the query
            // method's name. Execution then continues to the rollback check instead of returning.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
         } 
         // Checked whether or not create threw: a rollback flag on this IE result stops delivery
         // to a newly created instance.
         if(ret.isForceRollback()) {
            if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_InquiryENTRY", "Exit: flagged as force rollback");
            }
            return;
         }
                 // A null from create, or the null left after a failed create, skips delivery.
                 if(monitoringContext != null) {
                         // The new instance gets the event as its current event before onIE_ runs;
                         // the existing-instance path above does not make this call.
                         monitoringContext.setCurrentEvent(event);
                         MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
                         MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                         // Listed under the IE result before delivery, as in the one-match path.
                         ret.addMCInstanceResult(mcInstanceProcessingResult);
                         try{
                            monitoringContext.onIE_Submit_Claim_InquiryENTRY(event,mcInstanceProcessingResult);
                            // complete runs only after onIE_ returns normally.
                            monitoringContext.complete(event);
                            // The instance ID is recorded on the execution information only after
                            // complete, and only on this creation path.
                            mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());                            
                            if (logger.isLoggable(WsLevel.FINER)) {
                                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_InquiryENTRY", "Exit - none found - create-delivered");
                            }
                        } catch(Throwable t) {                        	
                            IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Submit Claim InquiryENTRY", "Submit_Claim_InquiryENTRY","onIE_Submit_Claim_InquiryENTRY");
                            // Same instance-level reporting as in the one-match path.
                            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                        } 
                 }
        }
        // Logged on every path that reaches the end, including after a successful creation and
        // delivery, because the creation branch does not return.
        if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_InquiryENTRY", "Exit - none found");
        }
        
            }
        
            /**
             * Subclass contract: return the instances this event correlates to. Null or empty
             * leads to creation, one element to delivery, and more than one to a
             * MultipleCorrelationMatchesException report; anything it throws is reported as a
             * correlation failure.
             */
            protected abstract Collection<? extends BaseClaimStatusInquiryProcess>
        queryIE_Submit_Claim_InquiryENTRY(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;
        
            /**
             * Subclass contract: build a new instance for an event with no correlated instance, or
             * return null to deliver nothing. It is called only while creation is enabled in the
             * capability config.
             */
            protected abstract BaseClaimStatusInquiryProcess
        createIE_Submit_Claim_InquiryENTRY(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;
        
     
    /**
     * Binds the event to the given instance, then calls the instance's fireMapMap_80 with a new,
     * empty situation list. The list is local, so anything the call adds to it is dropped when
     * this method returns.
     */
    protected void triggerKeysIE_Submit_Claim_InquiryENTRY(BaseClaimStatusInquiryProcess monitoringContext, com.ibm.wbimonitor.server.common.EventWrapper event)
    throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Submit_Claim_InquiryENTRY(EventWrapper event)", "Entry");
        }
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        // Set before the call, so the call runs with this event as the instance's current event.
        monitoringContext.setCurrentEvent(event);
        monitoringContext.fireMapMap_80(situationList);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Submit_Claim_InquiryENTRY(EventWrapper event)", "Exit");
        }
    }
        
            /**
             * Delivers an exit event to its single correlated instance; there is no create path.
             * When nothing correlates, one of three outcomes follows, in this order: under the
             * SERIAL_ST processing strategy, a NoCorrelationMatchException report; otherwise, once
             * the event has exceeded its maximum retries, a
             * NoCorrelationMatchRetriesExceededException report; otherwise the RETRY correlation
             * action on the IE result. Query failures and multiple matches are reported and end
             * the call, as in the entry handler.
             */
            protected void handleIE_Submit_Claim_InquiryEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_InquiryEXIT", "Entry");
        }
        Collection<? extends BaseClaimStatusInquiryProcess> instances = null;
        try {
                     // A query failure ends the call, so no retry is requested for it.
                     instances = queryIE_Submit_Claim_InquiryEXIT(event); }catch(Throwable t) {
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_Claim_InquiryEXIT", null,"ClaimStatusInquiryProcess_Instance_ID = Submit_Claim_InquiryEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_InquiryEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
                             } 
        // Null or empty falls through to the no-match branches below; the one-match and
        // multiple-match handling here matches the entry handler.
        if (instances != null && instances.size() != 0) {
            if (instances.size() != 1) {                 
                                 List<String> contextIds = new ArrayList<String>(instances.size());
                                 for (BaseClaimStatusInquiryProcess instance : instances) {
                                     contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                                 }
                 CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_Claim_InquiryEXIT", null,"ClaimStatusInquiryProcess_Instance_ID = Submit_Claim_InquiryEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                // Several correlated instances: their IDs are reported and no instance receives
                // the event.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                 if (logger.isLoggable(WsLevel.FINER)) {
                     logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_InquiryEXIT", "Exit - multiple found - raise exception"); 
                 }
                 return;
                             }
            
            BaseClaimStatusInquiryProcess monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Listed under the IE result before delivery, so a failing delivery still shows up
            // there.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
                             try {
                monitoringContext.onIE_Submit_Claim_InquiryEXIT(event,mcInstanceProcessingResult);
                // complete follows only a successful onIE_.
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_InquiryEXIT", "Exit - one found - delivered");
                }
            } catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Submit Claim InquiryEXIT", "Submit_Claim_InquiryEXIT","onIE_Submit_Claim_InquiryEXIT");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
             }
             // Returns so that the no-match branches are not evaluated after a delivery.
             return;
            
                } 
         else if(getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                         // SERIAL_ST is tested before the retry count, so under that strategy an
                         // unmatched exit event is reported at once, even on its first attempt.
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_Claim_InquiryEXIT", null,"ClaimStatusInquiryProcess_Instance_ID = Submit_Claim_InquiryEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                } 
         else if(event.isExceededMaxRetries()) {
                         // Outside SERIAL_ST, an event whose retries are used up is reported with
                         // a distinct exception instead of being retried again.
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_Claim_InquiryEXIT", null,"ClaimStatusInquiryProcess_Instance_ID = Submit_Claim_InquiryEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_InquiryEXIT", "Exit - no correlation match retry exceeded");
            }
        }
        else{
            // Neither condition held, so the IE result asks for the event to be retried later;
            // nothing is reported to the exception handler on this branch.
            ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Claim_InquiryEXIT", "Exit - no correlation match retry");
            }
        }
        
            }
        
            /**
             * Subclass contract for the exit query: null or empty triggers the no-match branches,
             * one element leads to delivery, and several lead to a multiple-match report.
             */
            protected abstract Collection<? extends BaseClaimStatusInquiryProcess>
        queryIE_Submit_Claim_InquiryEXIT(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;
        
            /**
             * Same structure as handleIE_Submit_Claim_InquiryENTRY, for Retrieve Claim Status
             * entry events. It queries, delivers to a single match, reports multiple matches, and
             * otherwise creates through createIE_Retrieve_Claim_StatusENTRY when creation is
             * allowed.
             */
            protected void handleIE_Retrieve_Claim_StatusENTRY(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Claim_StatusENTRY", "Entry");
        }
        Collection<? extends BaseClaimStatusInquiryProcess> instances = null;
        try {
                     // A query failure is reported with this definition's correlation text and
                     // ends the call.
                     instances = queryIE_Retrieve_Claim_StatusENTRY(event); }catch(Throwable t) {
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Retrieve_Claim_StatusENTRY", null,"ClaimStatusInquiryProcess_Instance_ID = Retrieve_Claim_StatusENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Claim_StatusENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
                             } 
        if (instances != null && instances.size() != 0) {
            // More than one correlated instance: the IDs are collected and reported, and nothing
            // is delivered.
            if (instances.size() != 1) {                 
                                 List<String> contextIds = new ArrayList<String>(instances.size());
                                 for (BaseClaimStatusInquiryProcess instance : instances) {
                                     contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                                 }
                 CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Retrieve_Claim_StatusENTRY", null,"ClaimStatusInquiryProcess_Instance_ID = Retrieve_Claim_StatusENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                 if (logger.isLoggable(WsLevel.FINER)) {
                     logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Claim_StatusENTRY", "Exit - multiple found - raise exception"); 
                 }
                 return;
                             }
            
            BaseClaimStatusInquiryProcess monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Listed before delivery so that failures still appear under this definition.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
                             try {
                // onIE_ and then complete on the single match.
                monitoringContext.onIE_Retrieve_Claim_StatusENTRY(event,mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Claim_StatusENTRY", "Exit - one found - delivered");
                }
            } catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Retrieve Claim StatusENTRY", "Retrieve_Claim_StatusENTRY","onIE_Retrieve_Claim_StatusENTRY");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
             }
             // Returns so the create path cannot also run.
             return;
            
                } 
        // No instance correlated: one is created unless the no-more-create flag is set.
        if(!getConfig().getCapabilityConfig().isNoMoreCreate()) {
                                 BaseClaimStatusInquiryProcess monitoringContext = null;
        try {
        monitoringContext = this.createIE_Retrieve_Claim_StatusENTRY(event);
        }catch(Throwable t) {
            // correlation step
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Retrieve_Claim_StatusENTRY", null,"ClaimStatusInquiryProcess_Instance_ID = Retrieve_Claim_StatusENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            // Create failures are reported but do not return; the rollback check decides what
            // happens next.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
         } 
         // A rollback flag on the IE result prevents delivery to the new instance.
         if(ret.isForceRollback()) {
            if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Claim_StatusENTRY", "Exit: flagged as force rollback");
            }
            return;
         }
                 // A null instance means nothing to deliver.
                 if(monitoringContext != null) {
                         // The new instance receives the event as its current event before onIE_.
                         monitoringContext.setCurrentEvent(event);
                         MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
                         MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                         ret.addMCInstanceResult(mcInstanceProcessingResult);
                         try{
                            monitoringContext.onIE_Retrieve_Claim_StatusENTRY(event,mcInstanceProcessingResult);
                            monitoringContext.complete(event);
                            // The ID is recorded only after complete succeeds.
                            mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());                            
                            if (logger.isLoggable(WsLevel.FINER)) {
                                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Claim_StatusENTRY", "Exit - none found - create-delivered");
                            }
                        } catch(Throwable t) {                        	
                            IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Retrieve Claim StatusENTRY", "Retrieve_Claim_StatusENTRY","onIE_Retrieve_Claim_StatusENTRY");
                            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                        } 
                 }
        }
        // Also logged after a delivery on the creation path.
        if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Claim_StatusENTRY", "Exit - none found");
        }
        
            }
        
            /**
             * Subclass query for Retrieve Claim Status entry events, with the same
             * null/empty/one/several contract as the Submit entry query.
             */
            protected abstract Collection<? extends BaseClaimStatusInquiryProcess>
        queryIE_Retrieve_Claim_StatusENTRY(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;
        
            /**
             * Subclass factory for a new instance; null means no delivery.
             */
            protected abstract BaseClaimStatusInquiryProcess
        createIE_Retrieve_Claim_StatusENTRY(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;
        
     
    /**
     * Same binding and firing as triggerKeysIE_Submit_Claim_InquiryENTRY, but it calls
     * fireMapMap_86; the situation list is again dropped on return.
     */
    protected void triggerKeysIE_Retrieve_Claim_StatusENTRY(BaseClaimStatusInquiryProcess monitoringContext, com.ibm.wbimonitor.server.common.EventWrapper event)
    throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Retrieve_Claim_StatusENTRY(EventWrapper event)", "Entry");
        }
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        // The event is bound before the call, as in the other triggerKeys methods.
        monitoringContext.setCurrentEvent(event);
        monitoringContext.fireMapMap_86(situationList);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Retrieve_Claim_StatusENTRY(EventWrapper event)", "Exit");
        }
    }
        
            /**
             * Same no-create structure as handleIE_Submit_Claim_InquiryEXIT, for Retrieve Claim
             * Status exit events. An unmatched event is reported under SERIAL_ST, reported once
             * its retries are exceeded, or otherwise marked for retry.
             */
            protected void handleIE_Retrieve_Claim_StatusEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Claim_StatusEXIT", "Entry");
        }
        Collection<? extends BaseClaimStatusInquiryProcess> instances = null;
        try {
                     // A query failure is reported and ends the call without a retry request.
                     instances = queryIE_Retrieve_Claim_StatusEXIT(event); }catch(Throwable t) {
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Retrieve_Claim_StatusEXIT", null,"ClaimStatusInquiryProcess_Instance_ID = Retrieve_Claim_StatusEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Claim_StatusEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
                             } 
        if (instances != null && instances.size() != 0) {
            // Several matches are reported with their IDs and nothing is delivered.
            if (instances.size() != 1) {                 
                                 List<String> contextIds = new ArrayList<String>(instances.size());
                                 for (BaseClaimStatusInquiryProcess instance : instances) {
                                     contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                                 }
                 CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Retrieve_Claim_StatusEXIT", null,"ClaimStatusInquiryProcess_Instance_ID = Retrieve_Claim_StatusEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                 if (logger.isLoggable(WsLevel.FINER)) {
                     logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Claim_StatusEXIT", "Exit - multiple found - raise exception"); 
                 }
                 return;
                             }
            
            BaseClaimStatusInquiryProcess monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
                             try {
                // onIE_ and then complete on the single match; a failure in either is reported
                // against the instance result.
                monitoringContext.onIE_Retrieve_Claim_StatusEXIT(event,mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Claim_StatusEXIT", "Exit - one found - delivered");
                }
            } catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Retrieve Claim StatusEXIT", "Retrieve_Claim_StatusEXIT","onIE_Retrieve_Claim_StatusEXIT");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
             }
             // Returns before the no-match branches.
             return;
            
                } 
         else if(getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                         // Under SERIAL_ST a missing instance is reported immediately, whatever
                         // the retry count.
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Retrieve_Claim_StatusEXIT", null,"ClaimStatusInquiryProcess_Instance_ID = Retrieve_Claim_StatusEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                } 
         else if(event.isExceededMaxRetries()) {
                         // Retries exhausted: reported with the retries-exceeded exception.
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Retrieve_Claim_StatusEXIT", null,"ClaimStatusInquiryProcess_Instance_ID = Retrieve_Claim_StatusEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Claim_StatusEXIT", "Exit - no correlation match retry exceeded");
            }
        }
        else{
            // Otherwise the event is marked for a later correlation retry.
            ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Claim_StatusEXIT", "Exit - no correlation match retry");
            }
        }
        
            }
        
            /**
             * Subclass query for Retrieve Claim Status exit events; null or empty leads to the
             * no-match branches.
             */
            protected abstract Collection<? extends BaseClaimStatusInquiryProcess>
        queryIE_Retrieve_Claim_StatusEXIT(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;
        
            /**
             * Same structure as the Submit entry handler, for View Claim Status created events,
             * creating through createIE_View_Claim_StatusCREATED when nothing correlates and
             * creation is allowed.
             */
            protected void handleIE_View_Claim_StatusCREATED(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Claim_StatusCREATED", "Entry");
        }
        Collection<? extends BaseClaimStatusInquiryProcess> instances = null;
        try {
                     // A query failure is reported as a correlation failure and ends the call.
                     instances = queryIE_View_Claim_StatusCREATED(event); }catch(Throwable t) {
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_View_Claim_StatusCREATED", null,"ClaimStatusInquiryProcess_Instance_ID = View_Claim_StatusCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Claim_StatusCREATED", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
                             } 
        if (instances != null && instances.size() != 0) {
            // Several matches are reported with their IDs, and neither delivery nor creation
            // follows.
            if (instances.size() != 1) {                 
                                 List<String> contextIds = new ArrayList<String>(instances.size());
                                 for (BaseClaimStatusInquiryProcess instance : instances) {
                                     contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                                 }
                 CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_View_Claim_StatusCREATED", null,"ClaimStatusInquiryProcess_Instance_ID = View_Claim_StatusCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                 if (logger.isLoggable(WsLevel.FINER)) {
                     logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Claim_StatusCREATED", "Exit - multiple found - raise exception"); 
                 }
                 return;
                             }
            
            BaseClaimStatusInquiryProcess monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
                             try {
                // onIE_ and then complete on the single match.
                monitoringContext.onIE_View_Claim_StatusCREATED(event,mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Claim_StatusCREATED", "Exit - one found - delivered");
                }
            } catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"View Claim StatusCREATED", "View_Claim_StatusCREATED","onIE_View_Claim_StatusCREATED");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
             }
             return;
            
                } 
        // No match: create an instance unless no-more-create is set.
        if(!getConfig().getCapabilityConfig().isNoMoreCreate()) {
                                 BaseClaimStatusInquiryProcess monitoringContext = null;
        try {
        monitoringContext = this.createIE_View_Claim_StatusCREATED(event);
        }catch(Throwable t) {
            // correlation step
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_View_Claim_StatusCREATED", null,"ClaimStatusInquiryProcess_Instance_ID = View_Claim_StatusCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            // A create failure is reported; the rollback check below still runs.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
         } 
         // A rollback flag stops delivery to the new instance.
         if(ret.isForceRollback()) {
            if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Claim_StatusCREATED", "Exit: flagged as force rollback");
            }
            return;
         }
                 if(monitoringContext != null) {
                         // The new instance gets the event as its current event first.
                         monitoringContext.setCurrentEvent(event);
                         MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
                         MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                         ret.addMCInstanceResult(mcInstanceProcessingResult);
                         try{
                            monitoringContext.onIE_View_Claim_StatusCREATED(event,mcInstanceProcessingResult);
                            monitoringContext.complete(event);
                            // The instance ID is recorded after complete, on this path only.
                            mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());                            
                            if (logger.isLoggable(WsLevel.FINER)) {
                                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Claim_StatusCREATED", "Exit - none found - create-delivered");
                            }
                        } catch(Throwable t) {                        	
                            IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"View Claim StatusCREATED", "View_Claim_StatusCREATED","onIE_View_Claim_StatusCREATED");
                            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                        } 
                 }
        }
        // Also reached after a successful creation and delivery.
        if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Claim_StatusCREATED", "Exit - none found");
        }
        
            }
        
            /**
             * Subclass query for View Claim Status created events, with the same contract as the
             * other entry queries.
             */
            protected abstract Collection<? extends BaseClaimStatusInquiryProcess>
        queryIE_View_Claim_StatusCREATED(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;
        
            /**
             * Subclass factory for View Claim Status created events; null means no delivery.
             */
            protected abstract BaseClaimStatusInquiryProcess
        createIE_View_Claim_StatusCREATED(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;
        
     
    /**
     * Binds the event, then calls fireMapMap_87 with a fresh situation list that is dropped on
     * return.
     */
    protected void triggerKeysIE_View_Claim_StatusCREATED(BaseClaimStatusInquiryProcess monitoringContext, com.ibm.wbimonitor.server.common.EventWrapper event)
    throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_View_Claim_StatusCREATED(EventWrapper event)", "Entry");
        }
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        monitoringContext.setCurrentEvent(event);
        monitoringContext.fireMapMap_87(situationList);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_View_Claim_StatusCREATED(EventWrapper event)", "Exit");
        }
    }
        
            /**
             * Same no-create structure as the other exit handlers, for View Claim Status exit
             * events.
             */
            protected void handleIE_View_Claim_StatusEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Claim_StatusEXIT", "Entry");
        }
        Collection<? extends BaseClaimStatusInquiryProcess> instances = null;
        try {
                     // A query failure is reported and ends the call.
                     instances = queryIE_View_Claim_StatusEXIT(event); }catch(Throwable t) {
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_View_Claim_StatusEXIT", null,"ClaimStatusInquiryProcess_Instance_ID = View_Claim_StatusEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Claim_StatusEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
                             } 
        if (instances != null && instances.size() != 0) {
            // Several matches are reported with their IDs; no delivery follows.
            if (instances.size() != 1) {                 
                                 List<String> contextIds = new ArrayList<String>(instances.size());
                                 for (BaseClaimStatusInquiryProcess instance : instances) {
                                     contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                                 }
                 CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_View_Claim_StatusEXIT", null,"ClaimStatusInquiryProcess_Instance_ID = View_Claim_StatusEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                 if (logger.isLoggable(WsLevel.FINER)) {
                     logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Claim_StatusEXIT", "Exit - multiple found - raise exception"); 
                 }
                 return;
                             }
            
            BaseClaimStatusInquiryProcess monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
                             try {
                // onIE_ and then complete on the single match.
                monitoringContext.onIE_View_Claim_StatusEXIT(event,mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Claim_StatusEXIT", "Exit - one found - delivered");
                }
            } catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"View Claim StatusEXIT", "View_Claim_StatusEXIT","onIE_View_Claim_StatusEXIT");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
             }
             return;
            
                } 
         else if(getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                         // Under SERIAL_ST an unmatched event is reported at once.
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_View_Claim_StatusEXIT", null,"ClaimStatusInquiryProcess_Instance_ID = View_Claim_StatusEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                } 
         else if(event.isExceededMaxRetries()) {
                         // Retries exhausted: reported with the retries-exceeded exception.
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_View_Claim_StatusEXIT", null,"ClaimStatusInquiryProcess_Instance_ID = View_Claim_StatusEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Claim_StatusEXIT", "Exit - no correlation match retry exceeded");
            }
        }
        else{
            // Otherwise a retry is requested through the IE result.
            ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Claim_StatusEXIT", "Exit - no correlation match retry");
            }
        }
        
            }
        
            /**
             * Subclass query for View Claim Status exit events.
             */
            protected abstract Collection<? extends BaseClaimStatusInquiryProcess>
        queryIE_View_Claim_StatusEXIT(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;
        
            /**
             * Same no-create structure as the exit handlers, applied to View Claim Status
             * work-item-created events. An unmatched event is therefore reported or retried, never
             * turned into a new instance.
             */
            protected void handleIE_View_Claim_StatusWI_CREATED(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Claim_StatusWI_CREATED", "Entry");
        }
        Collection<? extends BaseClaimStatusInquiryProcess> instances = null;
        try {
                     // A query failure is reported and ends the call.
                     instances = queryIE_View_Claim_StatusWI_CREATED(event); }catch(Throwable t) {
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_View_Claim_StatusWI_CREATED", null,"ClaimStatusInquiryProcess_Instance_ID = View_Claim_StatusWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Claim_StatusWI_CREATED", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
                             } 
        if (instances != null && instances.size() != 0) {
            // Several matches are reported with their IDs.
            if (instances.size() != 1) {                 
                                 List<String> contextIds = new ArrayList<String>(instances.size());
                                 for (BaseClaimStatusInquiryProcess instance : instances) {
                                     contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                                 }
                 CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_View_Claim_StatusWI_CREATED", null,"ClaimStatusInquiryProcess_Instance_ID = View_Claim_StatusWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                 if (logger.isLoggable(WsLevel.FINER)) {
                     logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Claim_StatusWI_CREATED", "Exit - multiple found - raise exception"); 
                 }
                 return;
                             }
            
            BaseClaimStatusInquiryProcess monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
                             try {
                // onIE_ and then complete on the single match.
                monitoringContext.onIE_View_Claim_StatusWI_CREATED(event,mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Claim_StatusWI_CREATED", "Exit - one found - delivered");
                }
            } catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"View Claim StatusWI_CREATED", "View_Claim_StatusWI_CREATED","onIE_View_Claim_StatusWI_CREATED");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
             }
             return;
            
                } 
         else if(getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                         // SERIAL_ST is checked first, so no retry happens under that strategy.
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_View_Claim_StatusWI_CREATED", null,"ClaimStatusInquiryProcess_Instance_ID = View_Claim_StatusWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                } 
         else if(event.isExceededMaxRetries()) {
                         // Retries exhausted: reported with the retries-exceeded exception.
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_View_Claim_StatusWI_CREATED", null,"ClaimStatusInquiryProcess_Instance_ID = View_Claim_StatusWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Claim_StatusWI_CREATED", "Exit - no correlation match retry exceeded");
            }
        }
        else{
            // Otherwise the event is marked for retry.
            ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Claim_StatusWI_CREATED", "Exit - no correlation match retry");
            }
        }
        
            }
        
            /**
             * Subclass query for View Claim Status work-item-created events.
             */
            protected abstract Collection<? extends BaseClaimStatusInquiryProcess>
        queryIE_View_Claim_StatusWI_CREATED(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;
        
            /**
             * Same structure as the Submit entry handler, for Transfer to Specialist entry events,
             * creating through createIE_Transfer_To_SpecialistENTRY when nothing correlates and
             * creation is allowed. Its correlation text and display names use the
             * Transfer_to_Specialist spelling.
             */
            protected void handleIE_Transfer_To_SpecialistENTRY(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Transfer_To_SpecialistENTRY", "Entry");
        }
        Collection<? extends BaseClaimStatusInquiryProcess> instances = null;
        try {
                     // A query failure is reported and ends the call.
                     instances = queryIE_Transfer_To_SpecialistENTRY(event); }catch(Throwable t) {
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Transfer_To_SpecialistENTRY", null,"ClaimStatusInquiryProcess_Instance_ID = Transfer_to_SpecialistENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Transfer_To_SpecialistENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
                             } 
        if (instances != null && instances.size() != 0) {
            // Several matches are reported with their IDs, and nothing is delivered or created.
            if (instances.size() != 1) {                 
                                 List<String> contextIds = new ArrayList<String>(instances.size());
                                 for (BaseClaimStatusInquiryProcess instance : instances) {
                                     contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                                 }
                 CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Transfer_To_SpecialistENTRY", null,"ClaimStatusInquiryProcess_Instance_ID = Transfer_to_SpecialistENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                 if (logger.isLoggable(WsLevel.FINER)) {
                     logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Transfer_To_SpecialistENTRY", "Exit - multiple found - raise exception"); 
                 }
                 return;
                             }
            
            BaseClaimStatusInquiryProcess monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
                             try {
                // onIE_ and then complete on the single match.
                monitoringContext.onIE_Transfer_To_SpecialistENTRY(event,mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Transfer_To_SpecialistENTRY", "Exit - one found - delivered");
                }
            } catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Transfer to SpecialistENTRY", "Transfer_to_SpecialistENTRY","onIE_Transfer_To_SpecialistENTRY");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
             }
             return;
            
                } 
        // No match: create an instance unless no-more-create is set.
        if(!getConfig().getCapabilityConfig().isNoMoreCreate()) {
                                 BaseClaimStatusInquiryProcess monitoringContext = null;
        try {
        monitoringContext = this.createIE_Transfer_To_SpecialistENTRY(event);
        }catch(Throwable t) {
            // correlation step
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Transfer_To_SpecialistENTRY", null,"ClaimStatusInquiryProcess_Instance_ID = Transfer_to_SpecialistENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            // A create failure is reported; execution continues to the rollback check.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
         } 
         // A rollback flag on the IE result stops delivery here.
         if(ret.isForceRollback()) {
            if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Transfer_To_SpecialistENTRY", "Exit: flagged as force rollback");
            }
            return;
         }
                 if(monitoringContext != null) {
                         // The new instance gets the event as its current event first.
                         monitoringContext.setCurrentEvent(event);
                         MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
                         MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                         ret.addMCInstanceResult(mcInstanceProcessingResult);
                         try{
                            monitoringContext.onIE_Transfer_To_SpecialistENTRY(event,mcInstanceProcessingResult);
                            monitoringContext.complete(event);
                            // The ID is recorded after complete, on this path only.
                            mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());                            
                            if (logger.isLoggable(WsLevel.FINER)) {
                                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Transfer_To_SpecialistENTRY", "Exit - none found - create-delivered");
                            }
                        } catch(Throwable t) {                        	
                            IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Transfer to SpecialistENTRY", "Transfer_to_SpecialistENTRY","onIE_Transfer_To_SpecialistENTRY");
                            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                        } 
                 }
        }
        // Also logged after a delivery on the creation path.
        if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Transfer_To_SpecialistENTRY", "Exit - none found");
        }
        
            }
        
            /**
             * Subclass query for Transfer to Specialist entry events.
             */
            protected abstract Collection<? extends BaseClaimStatusInquiryProcess>
        queryIE_Transfer_To_SpecialistENTRY(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;
        
            /**
             * Subclass factory for Transfer to Specialist entry events; null means no delivery.
             */
            protected abstract BaseClaimStatusInquiryProcess
        createIE_Transfer_To_SpecialistENTRY(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;
        
     
    /**
     * Binds the event, then calls fireMapMap_98 with a fresh situation list that is dropped on
     * return.
     */
    protected void triggerKeysIE_Transfer_To_SpecialistENTRY(BaseClaimStatusInquiryProcess monitoringContext, com.ibm.wbimonitor.server.common.EventWrapper event)
    throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Transfer_To_SpecialistENTRY(EventWrapper event)", "Entry");
        }
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        monitoringContext.setCurrentEvent(event);
        monitoringContext.fireMapMap_98(situationList);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Transfer_To_SpecialistENTRY(EventWrapper event)", "Exit");
        }
    }
        
            /**
             * Same no-create structure as the other exit handlers, for Transfer to Specialist exit
             * events; it is the handler that fh9, the last filter, calls.
             */
            protected void handleIE_Transfer_To_SpecialistEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Transfer_To_SpecialistEXIT", "Entry");
        }
        Collection<? extends BaseClaimStatusInquiryProcess> instances = null;
        try {
                     // A query failure is reported and ends the call.
                     instances = queryIE_Transfer_To_SpecialistEXIT(event); }catch(Throwable t) {
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Transfer_To_SpecialistEXIT", null,"ClaimStatusInquiryProcess_Instance_ID = Transfer_to_SpecialistEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Transfer_To_SpecialistEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
                             } 
        if (instances != null && instances.size() != 0) {
            // Several matches are reported with their IDs.
            if (instances.size() != 1) {                 
                                 List<String> contextIds = new ArrayList<String>(instances.size());
                                 for (BaseClaimStatusInquiryProcess instance : instances) {
                                     contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                                 }
                 CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Transfer_To_SpecialistEXIT", null,"ClaimStatusInquiryProcess_Instance_ID = Transfer_to_SpecialistEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                 if (logger.isLoggable(WsLevel.FINER)) {
                     logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Transfer_To_SpecialistEXIT", "Exit - multiple found - raise exception"); 
                 }
                 return;
                             }
            
            BaseClaimStatusInquiryProcess monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
                             try {
                // onIE_ and then complete on the single match.
                monitoringContext.onIE_Transfer_To_SpecialistEXIT(event,mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Transfer_To_SpecialistEXIT", "Exit - one found - delivered");
                }
            } catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Transfer to SpecialistEXIT", "Transfer_to_SpecialistEXIT","onIE_Transfer_To_SpecialistEXIT");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
             }
             return;
            
                } 
         else if(getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                         // Under SERIAL_ST an unmatched event is reported at once.
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Transfer_To_SpecialistEXIT", null,"ClaimStatusInquiryProcess_Instance_ID = Transfer_to_SpecialistEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                } 
         else if(event.isExceededMaxRetries()) {
                         // Retries exhausted: reported with the retries-exceeded exception.
                         CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Transfer_To_SpecialistEXIT", null,"ClaimStatusInquiryProcess_Instance_ID = Transfer_to_SpecialistEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Transfer_To_SpecialistEXIT", "Exit - no correlation match retry exceeded");
            }
        }
        else{
            // Otherwise the IE result requests a retry.
            ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Transfer_To_SpecialistEXIT", "Exit - no correlation match retry");
            }
        }
        
            }
        
            /**
             * Subclass query for Transfer to Specialist exit events; null or empty leads to the
             * no-match branches above.
             */
            protected abstract Collection<? extends BaseClaimStatusInquiryProcess>
        queryIE_Transfer_To_SpecialistEXIT(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;
        
}
