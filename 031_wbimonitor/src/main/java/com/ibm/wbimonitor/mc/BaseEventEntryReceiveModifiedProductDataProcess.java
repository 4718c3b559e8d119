/*
 * Routes each business-process event to the ReceiveModifiedProductDataProcess monitoring logic.
 * filterAndHandle runs eight filters, fh1 to fh8, in a fixed order. Each filter that matches calls
 * a handle method, which asks an abstract subclass query for the correlating instances and then
 * delivers to one, asks for a retry, reports a no-match or multiple-match error through
 * MCExceptionHandler, or, for the process-entry definition only, creates a new instance. Results
 * form a tree: one MCDefinitionProcessingResult holds one IEDefinitionProcessingResult per filter,
 * and each of those holds per-instance results. The config field and the current event are set at
 * the start of filterAndHandle, so the handle methods and getConfig rely on that call coming
 * first.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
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
 * Base definition representing the event entry fragment logic for:
 * ReceiveModifiedProductDataProcess MC
 *
 * This class is strictly for internal use ONLY!  Application code
 * should NOT call methods in this class.  The application entry
 * point is the event unit processor for this model version.
 */
public abstract class BaseEventEntryReceiveModifiedProductDataProcess extends EventEntryLogic {

	/**
	 * Shared by every instance and never reset in this class. Each construction copies its current
	 * value into entryCount and then increments it, so the first instance gets 1, the second gets
	 * 2, and so on.
	 */
	static public int counter = 1;
    /**
     * Fixed when the instance is built; in this class it is read only to build the suffix of
     * LOGGER_NAME.
     */
    private int entryCount = counter++;  // keep a count to uniquely identify the logger per instance instantiated
    /**
     * Source-class label passed to every logp call: the class-qualified name, a colon and
     * entryCount. Trace records from the third instance therefore end in ':3', while all of them
     * still go through the single static logger below.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryReceiveModifiedProductDataProcess:"+entryCount;
    /**
     * One logger for the whole class, named without the per-instance suffix and tied to a message
     * resource bundle. Every trace call below is guarded by isLoggable, so its message string is
     * only built when FINER or FINEST is enabled.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryReceiveModifiedProductDataProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");


    /**
     *  runtime state
     */
    private Config config = null;


    /**
     * Return true if the fragment entry is for this MC definition, i.e. the cached
     * event carries this process template name and valid-from date.
     */
    private boolean isFragmentEntryForThisMCDefinition(FragmentEntry fragmentEntry) throws OMRuntimeException {
        // Both checks read from the fragment's cached event wrapper rather than from a live event.
        // The && short-circuits, so the valid-from lookup runs only when the template name equals
        // the first literal. Each fnBoolean(new XsBoolean(...)) wrap only converts a Java boolean
        // to an XPath boolean and back, so the result is the plain AND of the two string
        // comparisons.
        return XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
			XPathFunctionsAndOperators.fnBoolean( 
			XPathFunctionsAndOperators.generalCompEq( 
				XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) fragmentEntry.getCachedEventWrapper().getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
						"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
						String.class) ),
				new XsString("ReceiveModifiedProductDataProcess")
			) ).toBoolean() &&
			XPathFunctionsAndOperators.fnBoolean(
			XPathFunctionsAndOperators.generalCompEq( 
				XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) fragmentEntry.getCachedEventWrapper().getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
						"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
						String.class) ),
				new XsString("Thu 2009-10-22 07:34:39.000")
			) ).toBoolean() ) ).toBoolean();
    }    
    
    
    /**
     * Hook for subclasses. The base version returns a fixed-size empty list from Arrays.asList(),
     * so listWPSProcessInstances yields no instance IDs unless a subclass overrides this method.
     * Callers cannot add to that list, because a list from Arrays.asList cannot change size.
     */
    protected List<Long> correlateTransferEventToInstances(FragmentEntry fragmentEntry) throws OMRuntimeException{
		return Arrays.asList(); // empty list
    }
    
    
    /**
     * Counterpart hook used by listTransferredWPSProcessInstances. It is also empty in the base
     * class, so a matching fragment still yields no transferred IDs unless a subclass overrides
     * it.
     */
    protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fragmentEntry) throws OMRuntimeException{	
			return Arrays.asList(); // empty list
    }
    

    /**
     * Gate: the correlation hook runs only when isFragmentEntryForThisMCDefinition accepts the
     * fragment. A fragment carrying another template name or valid-from value gets an empty list
     * without the hook being touched. An OMRuntimeException from either the check or the hook
     * reaches the caller.
     */
    public List<Long> listWPSProcessInstances(FragmentEntry fragmentEntry) throws OMRuntimeException{
    if(isFragmentEntryForThisMCDefinition(fragmentEntry)){
		return correlateTransferEventToInstances(fragmentEntry);
    }
    
    // Empty result for fragments that belong to another definition. To the caller it looks the
    // same as a matching fragment whose hook found nothing.
    return Arrays.asList(); // empty list
    }
    
    
    /**
     * Same gate as listWPSProcessInstances, but it delegates to the transferred-instance hook
     * instead.
     */
    public List<Long> listTransferredWPSProcessInstances(FragmentEntry fragmentEntry) throws OMRuntimeException{
        if(isFragmentEntryForThisMCDefinition(fragmentEntry)){
		return correlateTransferEventToTransferredInstances(fragmentEntry);
        }
        
	// Fixed-size empty list for a fragment that fails the definition check.
	return Arrays.asList(); // empty list
    }
    
    
    /**
     * Get the runtime configuration object for the server hosting this monitoring context.
     *
     * @return The runtime configuration for this monitoring context.
     */
    public com.ibm.wbimonitor.server.common.Config getConfig() {
        // Null until filterAndHandle or filterAndHandleTimeBasedTriggers has stored a Config. The
        // handle methods dereference it directly, so they must run only inside one of those calls.
        return this.config;
    }
    
    
    
    /** Get the MCDefinitionID */
    public String getMCDefinitionID() {
        // Constant ID. It equals the first two arguments given to each
        // MCDefinitionExecutionInformation in this class and the prefix of every prefilter key
        // built in fh1 to fh8.
        return "ReceiveModifiedProductDataProcess";
    }
    
    /*
     * return the constant portion of the logger name
     */
    public String getLoggerPrefix(){
      // Returns only the leading part shared by both logger names in this class, without the class
      // name or the per-instance colon suffix that LOGGER_NAME carries.
      return "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113";
    }
    
    /**
     * Seeds a monitoring context instance with default metric values in a fixed order. The
     * instance ID starts null, the other metrics start from Constants values, and both
     * LastEvaluation flags start as XPath false. If any create call throws OMRuntimeException, the
     * defaults after it are not set.
     */
    protected void setMetricDefaults(BaseReceiveModifiedProductDataProcess monitoringContext) throws OMRuntimeException {
        
        // default values for metrics on the MC instances
        monitoringContext.createM_ReceiveModifiedProductDataProcess_Instance_ID(null);
        
        monitoringContext.createM_Status(Constants.constant9);
        
        monitoringContext.createM_Receive_Start_Time(Constants.constant38);
        
        // The accepted and rejected request metrics both start from the same constant39, so they
        // begin equal.
        monitoringContext.createM_Accepted_Received_Modified_Product_Data_Request(Constants.constant39);
        
        monitoringContext.createM_Rejected_Received_Modifed_Product_Data_Request(Constants.constant39);
        // Both LastEvaluation values start as an explicit XPath false rather than null, so a new
        // instance already holds a boolean for each.
        monitoringContext.createLastEvaluationT_Received_Modified_Product_Data_HT_Exit(new XsBoolean( false ) );
        monitoringContext.createLastEvaluationT_Receive_Trigger(new XsBoolean( false ) );
    }
    
    /**
     * Filters an incoming event against each inbound event definition of this
     * MC Definition and, where it matches, performs the associated action
     * (create top-level MC, deliver event to MC instance, etc.).
     */
    public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
        
        // Keep a reference to the current configuration
        this.config = config;
        // The extension name of the first CommonBaseEvent is copied onto the wrapper before any
        // filter runs. Every getScalarValueOf call in this file passes the same model-version key
        // as its second argument and String.class as the result type.
        event.setExtensionName((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
        
        // Used only as the method label in trace output.
        final String METHOD = "filterAndHandle";
        
        // A fresh result tree is built for each call, labelled with the event's batch and display
        // keys; nothing from an earlier event is reused.
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
            new MCDefinitionExecutionInformation(
                "ReceiveModifiedProductDataProcess",
                "ReceiveModifiedProductDataProcess",
                event.getEventBatchKey(),
                event.getEventDisplayKey() ) );
        
        // The entry trace prints the wrapper through string concatenation, which happens only when
        // FINER is enabled.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry: event="+event);
        
        // set the current event
        setCurrentEvent(event);
        
        // Starts at NOT_COMPLETED. The first matching fh method moves it to ONE_MATCH, and a
        // second match raises it to MULTIPLE_MATCHES. When no filter matches, the fh methods leave
        // it untouched.
        ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
        
        
        
        // Create execution information and processing result for this inbound event processing type
        IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(
            ret.getMcDefinitionExecutionInformation(),"ReceiveModifiedProductDataProcessENTRY","ReceiveModifiedProductDataProcessENTRY");
        // The IE result is attached to ret before fh1 runs. Even a filter that throws therefore
        // leaves its entry in the tree, where the exception handler records the failure.
        IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        ret.addIEDefinitionResult(ieDefProcessingResult);
        // Catching Throwable isolates the filters: a failure in fh1, even an Error, is passed to
        // MCExceptionHandler, and control then moves on to fh2 unless the handler itself throws.
        // One failing filter cannot keep the later definitions from seeing the event.
        try {
            fh1(event,ieDefProcessingResult);
        } catch(Throwable t) {
            // Log the current throwable and continue   
            MCExceptionHandler.handleFilterExecutionThrowable(config,t,executionInformation,ieDefProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
        }
        
        // Create execution information and processing result for this inbound event processing type
        IEDefinitionExecutionInformation executionInformation1 = new IEDefinitionExecutionInformation(
            ret.getMcDefinitionExecutionInformation(),"ReceiveModifiedProductDataProcessEXIT","ReceiveModifiedProductDataProcessEXIT");
        // Each definition gets its own result object, so a match or failure in fh1 is never mixed
        // into fh2's record.
        IEDefinitionProcessingResult ieDefProcessingResult1 = new IEDefinitionProcessingResult(executionInformation1);
        ret.addIEDefinitionResult(ieDefProcessingResult1);
        try {
            // fh2 sees the same event whether or not fh1 matched; the definitions are not mutually
            // exclusive, and several can handle one event.
            fh2(event,ieDefProcessingResult1);
        } catch(Throwable t) {
            // Log the current throwable and continue   
            MCExceptionHandler.handleFilterExecutionThrowable(config,t,executionInformation1,ieDefProcessingResult1,getCurrentEvent(),logger,LOGGER_NAME);
        }
        
        // Create execution information and processing result for this inbound event processing type
        IEDefinitionExecutionInformation executionInformation2 = new IEDefinitionExecutionInformation(
            ret.getMcDefinitionExecutionInformation(),"ReceiveENTRY","ReceiveENTRY");
        // Result for the ReceiveENTRY definition, registered before its filter runs, like the
        // others.
        IEDefinitionProcessingResult ieDefProcessingResult2 = new IEDefinitionProcessingResult(executionInformation2);
        ret.addIEDefinitionResult(ieDefProcessingResult2);
        try {
            // fh3 and fh4 test the same bpelId constant and differ only in the event-nature
            // constant they require.
            fh3(event,ieDefProcessingResult2);
        } catch(Throwable t) {
            // Log the current throwable and continue   
            MCExceptionHandler.handleFilterExecutionThrowable(config,t,executionInformation2,ieDefProcessingResult2,getCurrentEvent(),logger,LOGGER_NAME);
        }
        
        // Create execution information and processing result for this inbound event processing type
        IEDefinitionExecutionInformation executionInformation3 = new IEDefinitionExecutionInformation(
            ret.getMcDefinitionExecutionInformation(),"ReceiveEXIT","ReceiveEXIT");
        // Each block repeats the same pattern: build execution info, create and attach the result,
        // then run the filter under a Throwable catch.
        IEDefinitionProcessingResult ieDefProcessingResult3 = new IEDefinitionProcessingResult(executionInformation3);
        ret.addIEDefinitionResult(ieDefProcessingResult3);
        try {
            // Failures here are reported against executionInformation3 and ieDefProcessingResult3,
            // so every error is tied to the definition that raised it.
            fh4(event,ieDefProcessingResult3);
        } catch(Throwable t) {
            // Log the current throwable and continue   
            MCExceptionHandler.handleFilterExecutionThrowable(config,t,executionInformation3,ieDefProcessingResult3,getCurrentEvent(),logger,LOGGER_NAME);
        }
        
        // Create execution information and processing result for this inbound event processing type
        IEDefinitionExecutionInformation executionInformation4 = new IEDefinitionExecutionInformation(
            ret.getMcDefinitionExecutionInformation(),"Receive Modifed Product DataCREATED","Receive_Modifed_Product_DataCREATED");
        // The display name here contains spaces while the ID uses underscores. Both are passed so
        // that reports can show either form.
        IEDefinitionProcessingResult ieDefProcessingResult4 = new IEDefinitionProcessingResult(executionInformation4);
        ret.addIEDefinitionResult(ieDefProcessingResult4);
        try {
            // fh5 and fh6 share the bpelId constant22 and differ only in their event-nature
            // constants.
            fh5(event,ieDefProcessingResult4);
        } catch(Throwable t) {
            // Log the current throwable and continue   
            MCExceptionHandler.handleFilterExecutionThrowable(config,t,executionInformation4,ieDefProcessingResult4,getCurrentEvent(),logger,LOGGER_NAME);
        }
        
        // Create execution information and processing result for this inbound event processing type
        IEDefinitionExecutionInformation executionInformation5 = new IEDefinitionExecutionInformation(
            ret.getMcDefinitionExecutionInformation(),"Receive Modifed Product DataEXIT","Receive_Modifed_Product_DataEXIT");
        // Same display-name and ID split as the CREATED block above, here for the EXIT definition.
        IEDefinitionProcessingResult ieDefProcessingResult5 = new IEDefinitionProcessingResult(executionInformation5);
        ret.addIEDefinitionResult(ieDefProcessingResult5);
        try {
            // Runs after the five earlier filters, so any fields they set on the wrapper, such as
            // the creation time, may already be present.
            fh6(event,ieDefProcessingResult5);
        } catch(Throwable t) {
            // Log the current throwable and continue   
            MCExceptionHandler.handleFilterExecutionThrowable(config,t,executionInformation5,ieDefProcessingResult5,getCurrentEvent(),logger,LOGGER_NAME);
        }
        
        // Create execution information and processing result for this inbound event processing type
        IEDefinitionExecutionInformation executionInformation6 = new IEDefinitionExecutionInformation(
            ret.getMcDefinitionExecutionInformation(),"ReplyENTRY","ReplyENTRY");
        // Result for the ReplyENTRY definition.
        IEDefinitionProcessingResult ieDefProcessingResult6 = new IEDefinitionProcessingResult(executionInformation6);
        ret.addIEDefinitionResult(ieDefProcessingResult6);
        try {
            // fh7 and fh8 share the bpelId constant20 and differ only in their event-nature
            // constants.
            fh7(event,ieDefProcessingResult6);
        } catch(Throwable t) {
            // Log the current throwable and continue   
            MCExceptionHandler.handleFilterExecutionThrowable(config,t,executionInformation6,ieDefProcessingResult6,getCurrentEvent(),logger,LOGGER_NAME);
        }
        
        // Create execution information and processing result for this inbound event processing type
        IEDefinitionExecutionInformation executionInformation7 = new IEDefinitionExecutionInformation(
            ret.getMcDefinitionExecutionInformation(),"ReplyEXIT","ReplyEXIT");
        // Result for the last definition checked, ReplyEXIT.
        IEDefinitionProcessingResult ieDefProcessingResult7 = new IEDefinitionProcessingResult(executionInformation7);
        ret.addIEDefinitionResult(ieDefProcessingResult7);
        try {
            // Last filter. After it returns or its failure is handled, no further definition is
            // checked for this event.
            fh8(event,ieDefProcessingResult7);
        } catch(Throwable t) {
            // Log the current throwable and continue   
            MCExceptionHandler.handleFilterExecutionThrowable(config,t,executionInformation7,ieDefProcessingResult7,getCurrentEvent(),logger,LOGGER_NAME);
        }
        
        // The returned tree holds all eight IE results in call order, whether each one matched,
        // did not match or threw.
        return ret;
        
    }
    
    
    
    /**
     * @param event The current event to filter for the IE definition
     * [IE] ReceiveModifiedProductDataProcess/ReceiveModifiedProductDataProcessENTRY
     *  
     * If the event matches (by prefilter result or by the filter condition),
     * it is handed to the handler of this inbound event definition.
     */  
      
    private void fh1(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // fh1 handles the ReceiveModifiedProductDataProcessENTRY definition. It uses a stored
        // prefilter decision when one exists and otherwise tests the event locally with four field
        // comparisons.
        final String METHOD = "fh1";
        String inboundEventDefName = "[IE] ReceiveModifiedProductDataProcess/ReceiveModifiedProductDataProcessENTRY";
        
        // Set to true only just before the handler is called. It drives both the filtering-status
        // update and the trace line at the end, and it stays false if the handler is never
        // reached.
        boolean matched = false;
        
        // Check to see if we're in a forced rollback situation.       If so,
        // we don't do anything more with this event.
        if (!ret.isForceRollback()) {
            // Check for pre-filter results.
            if (event.preFiltered("ReceiveModifiedProductDataProcess"+"__"+"IE_"+"ReceiveModifiedProductDataProcessENTRY")) {
                // The prefilter key joins the MC definition ID, '__', 'IE_' and the definition
                // name, giving
                // 'ReceiveModifiedProductDataProcess__IE_ReceiveModifiedProductDataProcessENTRY'.
                // When a stored decision exists for that key it fully replaces the local XPath
                // test, even when the decision is no match.
                if (logger.isLoggable(WsLevel.FINEST)) 
                    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "using filtering results from prefilter");
                // A stored positive decision only records the creation time. Unlike the local path
                // below, it does not set the event-specified key from globalInstanceId before the
                // handler is called.
                if (event.preFilteredResult("ReceiveModifiedProductDataProcess"+"__"+"IE_"+"ReceiveModifiedProductDataProcessENTRY")) {
                    // set the FA related metadata (used in the trigger evaluation logic)
                    event.setCreationTime((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
                        "ProductDataExchangeMModel 2009-10-27T20:11:13Z", 
                        String.class));
 
                    // Marked before the handler runs, so the filtering status counts this
                    // definition as a match even if handling then fails or reports an error.
                    matched = true;
                    handleIE_ReceiveModifiedProductDataProcessENTRY(event,ret);
                }
            } else {
	            
        		// Local test used when no prefilter decision exists: four string comparisons
        		// joined with &&, grouped as ((nature and event code) and template name) and
        		// valid-from. Each wrap only converts a boolean to XPath form and back. Because &&
        		// short-circuits, fields after the first failing comparison are never read. fh1
        		// requires eventNature to equal constant10 and BPCEventCode to equal constant29.
        		if (XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
                	XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
                	XPathFunctionsAndOperators.fnBoolean( new XsBoolean(

            		// conjunction- 1

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant10
				) ).toBoolean() &&

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant29
				) ).toBoolean()

			) ).toBoolean()
                	&& // conjunction- 2

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant40
				) ).toBoolean()

			) ).toBoolean()
			&& // conjunction- 3

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant41
				) ).toBoolean()

			) ).toBoolean()) {

                // On a local match the wrapper gets its event-specified key from the first
                // CommonBaseEvent's globalInstanceId and then its creation time. Both are set
                // before the handler runs, so correlation and instance logic can read them.
                event.setEventSpecifiedKey(
                    (String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                    "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                    String.class));
                // set the FA related metadata (used in the trigger evaluation logic)
                event.setCreationTime(
                    (String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                    "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                    String.class));
		    
                matched = true;
                // The handler does the correlation and delivery itself; its result lands in ret,
                // the IE result passed in from filterAndHandle.
                handleIE_ReceiveModifiedProductDataProcessENTRY(event,ret);
            }
            }
        }
        
        
        // If we considered this event relevant to the inbound event definition, update the status of our processing.
        if (matched) {
            // Status moves from NOT_COMPLETED to ONE_MATCH on the first matching definition, and a
            // later match that finds ONE_MATCH raises it to MULTIPLE_MATCHES. For example, if fh1
            // and fh3 both match, fh1 sets ONE_MATCH and fh3 turns it into MULTIPLE_MATCHES.
            if (ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // Log a little helper message indicating the result for this inbound event definition.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
        
        
        return;
        
    }
    
    
    
    /**
     * @param event The current event to filter for the IE definition
     * [IE] ReceiveModifiedProductDataProcess/ReceiveModifiedProductDataProcessEXIT
     *  
     * If the event matches (by prefilter result or by the filter condition),
     * it is handed to the handler of this inbound event definition.
     */  
      
    private void fh2(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // fh2 handles the ReceiveModifiedProductDataProcessEXIT definition with the same
        // prefilter-or-local-test flow as fh1.
        final String METHOD = "fh2";
        String inboundEventDefName = "[IE] ReceiveModifiedProductDataProcess/ReceiveModifiedProductDataProcessEXIT";
        
        // Stays false when a forced rollback is already flagged, when the prefilter says no, or
        // when the local test fails.
        boolean matched = false;
        
        // Check to see if we're in a forced rollback situation.       If so,
        // we don't do anything more with this event.
        if (!ret.isForceRollback()) {
            // Check for pre-filter results.
            if (event.preFiltered("ReceiveModifiedProductDataProcess"+"__"+"IE_"+"ReceiveModifiedProductDataProcessEXIT")) {
                // Prefilter key for this definition:
                // 'ReceiveModifiedProductDataProcess__IE_ReceiveModifiedProductDataProcessEXIT'.
                // Its presence alone decides which path is taken.
                if (logger.isLoggable(WsLevel.FINEST)) 
                    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "using filtering results from prefilter");
                // A positive stored decision sets only the creation time before calling the
                // handler; the event-specified key is left as the wrapper already holds it.
                if (event.preFilteredResult("ReceiveModifiedProductDataProcess"+"__"+"IE_"+"ReceiveModifiedProductDataProcessEXIT")) {
                    // set the FA related metadata (used in the trigger evaluation logic)
                    event.setCreationTime((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
                        "ProductDataExchangeMModel 2009-10-27T20:11:13Z", 
                        String.class));
 
                    matched = true;
                    handleIE_ReceiveModifiedProductDataProcessEXIT(event,ret);
                }
            } else {
	            
        		// fh2 requires eventNature to equal constant8 and BPCEventCode to equal
        		// constant32, together with the same template-name constant40 and valid-from
        		// constant41 that every filter in this class checks.
        		if (XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
                	XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
                	XPathFunctionsAndOperators.fnBoolean( new XsBoolean(

            		// conjunction- 1

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant8
				) ).toBoolean() &&

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant32
				) ).toBoolean()

			) ).toBoolean()
                	&& // conjunction- 2

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant40
				) ).toBoolean()

			) ).toBoolean()
			&& // conjunction- 3

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant41
				) ).toBoolean()

			) ).toBoolean()) {

                // The globalInstanceId and creationTime come from the first CommonBaseEvent only,
                // even if the wrapper holds several events.
                event.setEventSpecifiedKey(
                    (String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                    "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                    String.class));
                // set the FA related metadata (used in the trigger evaluation logic)
                event.setCreationTime(
                    (String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                    "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                    String.class));
		    
                matched = true;
                // The handler for this definition treats a missing instance as a case for retry or
                // error, rather than creating a new instance.
                handleIE_ReceiveModifiedProductDataProcessEXIT(event,ret);
            }
            }
        }
        
        
        // If we considered this event relevant to the inbound event definition, update the status of our processing.
        if (matched) {
            // Same two-step status rule as fh1. A single match among the eight definitions leaves
            // ONE_MATCH on the parent result.
            if (ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // Log a little helper message indicating the result for this inbound event definition.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
        
        
        return;
        
    }
    
    
    
    /**
     * @param event The current event to filter for the IE definition
     * [IE] ReceiveModifiedProductDataProcess/ReceiveENTRY
     *  
     * If the event matches (by prefilter result or by the filter condition),
     * it is handed to the handler of this inbound event definition.
     */  
      
    private void fh3(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // fh3 handles the ReceiveENTRY definition. Unlike fh1 and fh2, its local test identifies
        // the step by bpelId rather than by BPCEventCode.
        final String METHOD = "fh3";
        String inboundEventDefName = "[IE] ReceiveModifiedProductDataProcess/ReceiveENTRY";
        
        // Decides both whether the parent status changes and what the closing trace line reports.
        boolean matched = false;
        
        // Check to see if we're in a forced rollback situation.       If so,
        // we don't do anything more with this event.
        if (!ret.isForceRollback()) {
            // Check for pre-filter results.
            if (event.preFiltered("ReceiveModifiedProductDataProcess"+"__"+"IE_"+"ReceiveENTRY")) {
                // Prefilter key for this definition:
                // 'ReceiveModifiedProductDataProcess__IE_ReceiveENTRY'.
                if (logger.isLoggable(WsLevel.FINEST)) 
                    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "using filtering results from prefilter");
                // Only the creation time is copied before the handler runs on this path.
                if (event.preFilteredResult("ReceiveModifiedProductDataProcess"+"__"+"IE_"+"ReceiveENTRY")) {
                    // set the FA related metadata (used in the trigger evaluation logic)
                    event.setCreationTime((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
                        "ProductDataExchangeMModel 2009-10-27T20:11:13Z", 
                        String.class));
 
                    matched = true;
                    handleIE_ReceiveENTRY(event,ret);
                }
            } else {
	            
        		// fh3 requires eventNature to equal constant10 and bpelId to equal constant11,
        		// plus template-name constant40 and valid-from constant41. If eventNature fails,
        		// bpelId and the template fields are never extracted.
        		if (XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
                	XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
                	XPathFunctionsAndOperators.fnBoolean( new XsBoolean(

            		// conjunction- 1

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant10
				) ).toBoolean() &&

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant11
				) ).toBoolean()

			) ).toBoolean()
                	&& // conjunction- 2

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant40
				) ).toBoolean()

			) ).toBoolean()
			&& // conjunction- 3

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant41
				) ).toBoolean()

			) ).toBoolean()) {

                // Local-match path: the event-specified key and creation time are both set before
                // correlation, in that order.
                event.setEventSpecifiedKey(
                    (String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                    "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                    String.class));
                // set the FA related metadata (used in the trigger evaluation logic)
                event.setCreationTime(
                    (String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                    "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                    String.class));
		    
                matched = true;
                // handleIE_ReceiveENTRY reports a correlation error when no instance is found; it
                // never creates one.
                handleIE_ReceiveENTRY(event,ret);
            }
            }
        }
        
        
        // If we considered this event relevant to the inbound event definition, update the status of our processing.
        if (matched) {
            // Counts this definition toward the parent's ONE_MATCH or MULTIPLE_MATCHES status.
            if (ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // Log a little helper message indicating the result for this inbound event definition.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
        
        
        return;
        
    }
    
    
    
    /**
     * @param event The current event to filter for the IE definition
     * [IE] ReceiveModifiedProductDataProcess/ReceiveEXIT
     *  
     * If the event matches (by prefilter result or by the filter condition),
     * it is handed to the handler of this inbound event definition.
     */  
      
    private void fh4(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // fh4 handles the ReceiveEXIT definition. Its field checks mirror fh3 except for the
        // event-nature constant.
        final String METHOD = "fh4";
        String inboundEventDefName = "[IE] ReceiveModifiedProductDataProcess/ReceiveEXIT";
        
        // Remains false on the forced-rollback path, so that case never touches the parent status.
        boolean matched = false;
        
        // Check to see if we're in a forced rollback situation.       If so,
        // we don't do anything more with this event.
        if (!ret.isForceRollback()) {
            // Check for pre-filter results.
            if (event.preFiltered("ReceiveModifiedProductDataProcess"+"__"+"IE_"+"ReceiveEXIT")) {
                // Prefilter key for this definition:
                // 'ReceiveModifiedProductDataProcess__IE_ReceiveEXIT'.
                if (logger.isLoggable(WsLevel.FINEST)) 
                    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "using filtering results from prefilter");
                // The stored decision is trusted without re-evaluating any field.
                if (event.preFilteredResult("ReceiveModifiedProductDataProcess"+"__"+"IE_"+"ReceiveEXIT")) {
                    // set the FA related metadata (used in the trigger evaluation logic)
                    event.setCreationTime((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
                        "ProductDataExchangeMModel 2009-10-27T20:11:13Z", 
                        String.class));
 
                    matched = true;
                    handleIE_ReceiveEXIT(event,ret);
                }
            } else {
	            
        		// fh4 requires eventNature to equal constant8 and bpelId to equal constant11,
        		// followed by the shared template-name and valid-from checks.
        		if (XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
                	XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
                	XPathFunctionsAndOperators.fnBoolean( new XsBoolean(

            		// conjunction- 1

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant8
				) ).toBoolean() &&

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant11
				) ).toBoolean()

			) ).toBoolean()
                	&& // conjunction- 2

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant40
				) ).toBoolean()

			) ).toBoolean()
			&& // conjunction- 3

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant41
				) ).toBoolean()

			) ).toBoolean()) {

                // Sets the event-specified key from globalInstanceId only on this local path,
                // never on the prefilter path above.
                event.setEventSpecifiedKey(
                    (String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                    "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                    String.class));
                // set the FA related metadata (used in the trigger evaluation logic)
                event.setCreationTime(
                    (String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                    "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                    String.class));
		    
                matched = true;
                // handleIE_ReceiveEXIT may ask for a retry instead of reporting an error when no
                // instance correlates.
                handleIE_ReceiveEXIT(event,ret);
            }
            }
        }
        
        
        // If we considered this event relevant to the inbound event definition, update the status of our processing.
        if (matched) {
            // After fh4, the parent status reflects how many of fh1 to fh4 matched, limited to the
            // two-step rule described in fh1.
            if (ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // Log a little helper message indicating the result for this inbound event definition.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
        
        
        return;
        
    }
    
    
    
    /**
     * @param event The current event to filter for the IE definition
     * [IE] ReceiveModifiedProductDataProcess/Receive_Modifed_Product_DataCREATED
     *  
     * If the event matches (by prefilter result or by the filter condition),
     * it is handed to the handler of this inbound event definition.
     */  
      
    private void fh5(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // fh5 handles the Receive_Modifed_Product_DataCREATED definition, keeping the misspelt
        // name exactly as the model defines it.
        final String METHOD = "fh5";
        String inboundEventDefName = "[IE] ReceiveModifiedProductDataProcess/Receive_Modifed_Product_DataCREATED";
        
        // Local flag; only the two match branches below set it.
        boolean matched = false;
        
        // Check to see if we're in a forced rollback situation.       If so,
        // we don't do anything more with this event.
        if (!ret.isForceRollback()) {
            // Check for pre-filter results.
            if (event.preFiltered("ReceiveModifiedProductDataProcess"+"__"+"IE_"+"Receive_Modifed_Product_DataCREATED")) {
                // Prefilter key for this definition:
                // 'ReceiveModifiedProductDataProcess__IE_Receive_Modifed_Product_DataCREATED'. Any
                // change to the spelling of the definition name has to match the key the prefilter
                // stored.
                if (logger.isLoggable(WsLevel.FINEST)) 
                    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "using filtering results from prefilter");
                // A positive stored decision records the creation time and goes straight to the
                // handler.
                if (event.preFilteredResult("ReceiveModifiedProductDataProcess"+"__"+"IE_"+"Receive_Modifed_Product_DataCREATED")) {
                    // set the FA related metadata (used in the trigger evaluation logic)
                    event.setCreationTime((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
                        "ProductDataExchangeMModel 2009-10-27T20:11:13Z", 
                        String.class));
 
                    matched = true;
                    handleIE_Receive_Modifed_Product_DataCREATED(event,ret);
                }
            } else {
	            
        		// fh5 requires eventNature to equal constant26 and bpelId to equal constant22. It
        		// is the only filter here that uses constant26, alongside the shared template-name
        		// and valid-from checks.
        		if (XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
                	XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
                	XPathFunctionsAndOperators.fnBoolean( new XsBoolean(

            		// conjunction- 1

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant26
				) ).toBoolean() &&

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant22
				) ).toBoolean()

			) ).toBoolean()
                	&& // conjunction- 2

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant40
				) ).toBoolean()

			) ).toBoolean()
			&& // conjunction- 3

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant41
				) ).toBoolean()

			) ).toBoolean()) {

                // Same key and creation-time extraction as in the other filters, taken from the
                // first CommonBaseEvent.
                event.setEventSpecifiedKey(
                    (String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                    "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                    String.class));
                // set the FA related metadata (used in the trigger evaluation logic)
                event.setCreationTime(
                    (String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                    "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                    String.class));
		    
                matched = true;
                // handleIE_Receive_Modifed_Product_DataCREATED reports a no-match error rather
                // than retrying or creating.
                handleIE_Receive_Modifed_Product_DataCREATED(event,ret);
            }
            }
        }
        
        
        // If we considered this event relevant to the inbound event definition, update the status of our processing.
        if (matched) {
            // A match here either sets ONE_MATCH or, after one earlier match, MULTIPLE_MATCHES.
            if (ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // Log a little helper message indicating the result for this inbound event definition.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
        
        
        return;
        
    }
    
    
    
    /**
     * @param event The current event to filter for the IE definition
     * [IE] ReceiveModifiedProductDataProcess/Receive_Modifed_Product_DataEXIT
     *  
     * If the event matches (by prefilter result or by the filter condition),
     * it is handed to the handler of this inbound event definition.
     */  
      
    private void fh6(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // fh6 handles the Receive_Modifed_Product_DataEXIT definition. It checks the same bpelId
        // as fh5 but a different event-nature constant.
        final String METHOD = "fh6";
        String inboundEventDefName = "[IE] ReceiveModifiedProductDataProcess/Receive_Modifed_Product_DataEXIT";
        
        // Stays false unless a prefilter decision or the local test accepts the event.
        boolean matched = false;
        
        // Check to see if we're in a forced rollback situation.       If so,
        // we don't do anything more with this event.
        if (!ret.isForceRollback()) {
            // Check for pre-filter results.
            if (event.preFiltered("ReceiveModifiedProductDataProcess"+"__"+"IE_"+"Receive_Modifed_Product_DataEXIT")) {
                // Prefilter key for this definition:
                // 'ReceiveModifiedProductDataProcess__IE_Receive_Modifed_Product_DataEXIT'.
                if (logger.isLoggable(WsLevel.FINEST)) 
                    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "using filtering results from prefilter");
                // On a positive stored decision only the creation time is refreshed.
                if (event.preFilteredResult("ReceiveModifiedProductDataProcess"+"__"+"IE_"+"Receive_Modifed_Product_DataEXIT")) {
                    // set the FA related metadata (used in the trigger evaluation logic)
                    event.setCreationTime((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
                        "ProductDataExchangeMModel 2009-10-27T20:11:13Z", 
                        String.class));
 
                    matched = true;
                    handleIE_Receive_Modifed_Product_DataEXIT(event,ret);
                }
            } else {
	            
        		// fh6 requires eventNature to equal constant8 and bpelId to equal constant22, then
        		// template-name constant40 and valid-from constant41.
        		if (XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
                	XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
                	XPathFunctionsAndOperators.fnBoolean( new XsBoolean(

            		// conjunction- 1

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant8
				) ).toBoolean() &&

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant22
				) ).toBoolean()

			) ).toBoolean()
                	&& // conjunction- 2

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant40
				) ).toBoolean()

			) ).toBoolean()
			&& // conjunction- 3

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant41
				) ).toBoolean()

			) ).toBoolean()) {

                // Runs only after all four comparisons succeed, so a non-matching event keeps
                // whatever key it already had.
                event.setEventSpecifiedKey(
                    (String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                    "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                    String.class));
                // set the FA related metadata (used in the trigger evaluation logic)
                event.setCreationTime(
                    (String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                    "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                    String.class));
		    
                matched = true;
                // handleIE_Receive_Modifed_Product_DataEXIT follows the retry-capable no-match
                // flow.
                handleIE_Receive_Modifed_Product_DataEXIT(event,ret);
            }
            }
        }
        
        
        // If we considered this event relevant to the inbound event definition, update the status of our processing.
        if (matched) {
            // Same two-step status update as the other filters.
            if (ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // Log a little helper message indicating the result for this inbound event definition.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
        
        
        return;
        
    }
    
    
    
    /**
     * @param event The current event to filter for the IE definition
     * [IE] ReceiveModifiedProductDataProcess/ReplyENTRY
     *  
     * If the event matches (by prefilter result or by the filter condition),
     * it is handed to the handler of this inbound event definition.
     */  
      
    private void fh7(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // fh7 handles the ReplyENTRY definition with the shared filter flow.
        final String METHOD = "fh7";
        String inboundEventDefName = "[IE] ReceiveModifiedProductDataProcess/ReplyENTRY";
        
        // Controls the status update and the closing trace line.
        boolean matched = false;
        
        // Check to see if we're in a forced rollback situation.       If so,
        // we don't do anything more with this event.
        if (!ret.isForceRollback()) {
            // Check for pre-filter results.
            if (event.preFiltered("ReceiveModifiedProductDataProcess"+"__"+"IE_"+"ReplyENTRY")) {
                // Prefilter key for this definition:
                // 'ReceiveModifiedProductDataProcess__IE_ReplyENTRY'.
                if (logger.isLoggable(WsLevel.FINEST)) 
                    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "using filtering results from prefilter");
                // The creation time is the only wrapper field set on this path before the handler
                // runs.
                if (event.preFilteredResult("ReceiveModifiedProductDataProcess"+"__"+"IE_"+"ReplyENTRY")) {
                    // set the FA related metadata (used in the trigger evaluation logic)
                    event.setCreationTime((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
                        "ProductDataExchangeMModel 2009-10-27T20:11:13Z", 
                        String.class));
 
                    matched = true;
                    handleIE_ReplyENTRY(event,ret);
                }
            } else {
	            
        		// fh7 requires eventNature to equal constant10 and bpelId to equal constant20,
        		// then the shared template-name and valid-from checks.
        		if (XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
                	XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
                	XPathFunctionsAndOperators.fnBoolean( new XsBoolean(

            		// conjunction- 1

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant10
				) ).toBoolean() &&

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant20
				) ).toBoolean()

			) ).toBoolean()
                	&& // conjunction- 2

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant40
				) ).toBoolean()

			) ).toBoolean()
			&& // conjunction- 3

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant41
				) ).toBoolean()

			) ).toBoolean()) {

                // The key and creation time are written to the shared wrapper, so any later filter
                // in the same filterAndHandle call sees the updated values.
                event.setEventSpecifiedKey(
                    (String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                    "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                    String.class));
                // set the FA related metadata (used in the trigger evaluation logic)
                event.setCreationTime(
                    (String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                    "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                    String.class));
		    
                matched = true;
                // handleIE_ReplyENTRY reports a correlation error when no instance is found.
                handleIE_ReplyENTRY(event,ret);
            }
            }
        }
        
        
        // If we considered this event relevant to the inbound event definition, update the status of our processing.
        if (matched) {
            // Same two-step status update as the other filters.
            if (ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // Log a little helper message indicating the result for this inbound event definition.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
        
        
        return;
        
    }
    
    
    
    /**
     * @param event The current event to filter for the IE definition
     * [IE] ReceiveModifiedProductDataProcess/ReplyEXIT
     *  
     * If the event matches (by prefilter result or by the filter condition),
     * it is handed to the handler of this inbound event definition.
     */  
      
    private void fh8(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // fh8 handles the ReplyEXIT definition, the last of the eight filters run by
        // filterAndHandle.
        final String METHOD = "fh8";
        String inboundEventDefName = "[IE] ReceiveModifiedProductDataProcess/ReplyEXIT";
        
        // Local flag, false unless a match branch sets it.
        boolean matched = false;
        
        // Check to see if we're in a forced rollback situation.       If so,
        // we don't do anything more with this event.
        if (!ret.isForceRollback()) {
            // Check for pre-filter results.
            if (event.preFiltered("ReceiveModifiedProductDataProcess"+"__"+"IE_"+"ReplyEXIT")) {
                // Prefilter key for this definition:
                // 'ReceiveModifiedProductDataProcess__IE_ReplyEXIT'.
                if (logger.isLoggable(WsLevel.FINEST)) 
                    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "using filtering results from prefilter");
                // A positive stored decision leads straight to the handler after the creation time
                // is set.
                if (event.preFilteredResult("ReceiveModifiedProductDataProcess"+"__"+"IE_"+"ReplyEXIT")) {
                    // set the FA related metadata (used in the trigger evaluation logic)
                    event.setCreationTime((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
                        "ProductDataExchangeMModel 2009-10-27T20:11:13Z", 
                        String.class));
 
                    matched = true;
                    handleIE_ReplyEXIT(event,ret);
                }
            } else {
	            
        		// fh8 requires eventNature to equal constant8 and bpelId to equal constant20, then
        		// template-name constant40 and valid-from constant41.
        		if (XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
                	XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
                	XPathFunctionsAndOperators.fnBoolean( new XsBoolean(

            		// conjunction- 1

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant8
				) ).toBoolean() &&

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant20
				) ).toBoolean()

			) ).toBoolean()
                	&& // conjunction- 2

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant40
				) ).toBoolean()

			) ).toBoolean()
			&& // conjunction- 3

			XPathFunctionsAndOperators.fnBoolean( 
				XPathFunctionsAndOperators.generalCompEq( 
					XPathFunctionsAndOperators.xsString_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							String.class) ),
					Constants.constant41
				) ).toBoolean()

			) ).toBoolean()) {

                // Key and creation time come from the first CommonBaseEvent, as in every other
                // filter.
                event.setEventSpecifiedKey(
                    (String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                    "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                    String.class));
                // set the FA related metadata (used in the trigger evaluation logic)
                event.setCreationTime(
                    (String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                    "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                    String.class));
		    
                matched = true;
                // handleIE_ReplyEXIT uses the retry-capable no-match flow.
                handleIE_ReplyEXIT(event,ret);
            }
            }
        }
        
        
        // If we considered this event relevant to the inbound event definition, update the status of our processing.
        if (matched) {
            // Being the last filter, this update fixes the status that filterAndHandle returns.
            if (ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // Log a little helper message indicating the result for this inbound event definition.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
        
        
        return;
        
    }
    
    
    
    /**
     * Filters and processes a time-based trigger.  This MC definition has no
     * time-based triggers, so only an empty processing result is returned.
     */
    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
        
        // Keep a reference to the current configuration
        this.config = config;
        
        // Used only as the method label in the entry and exit traces.
        final String METHOD = "filterAndHandleTimeBasedTriggers";
        
        // The result is built the same way as in filterAndHandle, but no IE results are added and
        // the filtering status is never set here, so the caller receives an empty tree for this
        // definition.
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
            new MCDefinitionExecutionInformation(
                "ReceiveModifiedProductDataProcess",
                "ReceiveModifiedProductDataProcess",
                event.getEventBatchKey(),
                event.getEventDisplayKey() ) );
        
        // The config field is stored before this point, so getConfig returns it after this call
        // even though nothing here uses it.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");
        
        // set the current event
        setCurrentEvent(event);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit ");
        
        // Returns the empty result; the current event stays set on this object after the call.
        return ret;
        
    }
    
    
    /**
     * Apply the per-event monitoring logic based on the correlation semantics.
     */
    protected void handleIE_ReceiveModifiedProductDataProcessENTRY (EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret )
        throws OMRuntimeException
    {
        // Entry handler for the ReceiveModifiedProductDataProcessENTRY definition, the only
        // handler in this class that can create a new instance.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveModifiedProductDataProcessENTRY", "Entry");
        
        
        // Null means the query threw; a null returned by the query itself is treated below like an
        // empty result.
        Collection<? extends BaseReceiveModifiedProductDataProcess> instances = null;
        // The query is abstract, so the actual correlation predicate lives in the subclass. The
        // description string passed to the error report states it as an instance ID matched
        // against the event's ECSCurrentID.
        try {
            // Execute the correlation logic
            instances = queryIE_ReceiveModifiedProductDataProcessENTRY(event);
        } catch(Throwable t) {
            // On a query failure the error is reported against the IE result, and handling stops,
            // because without a result there is no way to choose between creating, delivering or
            // reporting.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_ReceiveModifiedProductDataProcessENTRY",null,
                "ReceiveModifiedProductDataProcess_Instance_ID = ReceiveModifiedProductDataProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveModifiedProductDataProcessENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
            // Early return: nothing is created or delivered for this event by this definition.
            return;
        }
        
        /*
         * Apply the event to the monitoring context instances.
         */
        if (instances==null || instances.size()==0) {
            // no monitoring context instance found
            
            // Potential new monitoring context instance?
            if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
                // we are not in draining mode so we can create a new instance
                BaseReceiveModifiedProductDataProcess monitoringContext = null;
                // Creation is attempted only when the capability configuration does not report
                // isNoMoreCreate. In that mode zero matches just fall through to the 'none found'
                // trace, and the event is dropped for this definition without an error.
                try {
                    monitoringContext = createIE_ReceiveModifiedProductDataProcessENTRY(event);
                } catch(Throwable t) {
                    // A creation failure is reported as a correlation error and monitoringContext
                    // stays null, so the delivery block below is skipped.
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_ReceiveModifiedProductDataProcessENTRY",null,
                        "ReceiveModifiedProductDataProcess_Instance_ID = ReceiveModifiedProductDataProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",null,null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
                }
                // Checked after creation because the exception handler may have flagged a forced
                // rollback. In that case the method returns before any delivery is tried.
                if (ret.isForceRollback()) {
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveModifiedProductDataProcessENTRY", "Exit: flagged as force rollback");
                    return;
                }
                
                // A null monitoringContext here means creation returned null or failed without a
                // rollback flag; either way nothing is delivered.
                if (monitoringContext!=null) {
                    // apply the event to the new monitoring context
                 
                    monitoringContext.setCurrentEvent(event);
                    // Create the execution information for this monitoring context.
                    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        monitoringContext.getStaticMCInstanceMetadata());
                    // Create the processing result for this monitoring context.
                    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                    // The instance result is added before delivery, so a failure inside onIE or
                    // complete is recorded against this instance.
                    ret.addMCInstanceResult(mcInstanceProcessingResult);
                    try {
                        // The entry event is applied to the newly created instance first, and
                        // complete(event) runs afterwards in the same try, so a failure in either
                        // one goes to the inbound-event handler.
                        monitoringContext.onIE_ReceiveModifiedProductDataProcessENTRY(event, mcInstanceProcessingResult);
                        monitoringContext.complete(event);
                        // The persistent instance ID is read only after onIE and complete have
                        // both run, and only on this creation path; the delivery path below never
                        // sets it.
                        mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                        if (logger.isLoggable(WsLevel.FINER))
                            logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveModifiedProductDataProcessENTRY", "Exit - none found - create-delivered");
                        
                        
                    } catch(Throwable t) {
                        IEExecutionInformation executionInformation = new IEExecutionInformation(
                            mcInstanceExecutionInformation,
                            "ReceiveModifiedProductDataProcessENTRY", "ReceiveModifiedProductDataProcessENTRY","onIE_ReceiveModifiedProductDataProcessENTRY");
                        MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
                    }
                    
                    
                }
            }                     
            
            // Logged both after a successful creation and when creation was suppressed or failed.
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveModifiedProductDataProcessENTRY", "Exit - none found");
            
        
        } else if (instances.size()==1){
            // Exactly one correlating instance: the event is delivered to it, and no new instance
            // is created.
            BaseReceiveModifiedProductDataProcess monitoringContext = instances.iterator().next();
            // Create the execution information for this monitoring context.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                monitoringContext.getStaticMCInstanceMetadata());
            // Create the processing result for this monitoring context.
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Attached before delivery so that errors from onIE or complete land in this
            // per-instance result.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                // Delivery and completion share one try, so a failure in onIE skips complete for
                // this instance.
                monitoringContext.onIE_ReceiveModifiedProductDataProcessENTRY(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveModifiedProductDataProcessENTRY", "Exit - one found - delivered");
            } catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(
                    mcInstanceExecutionInformation,
                    "ReceiveModifiedProductDataProcessENTRY", "ReceiveModifiedProductDataProcessENTRY","onIE_ReceiveModifiedProductDataProcessENTRY");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
                          
            }
        } else {
            // More than one instance matched. Their persistent IDs are collected as decimal
            // strings, so instances 12 and 40 give ["12", "40"], and the event is delivered to
            // none of them.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseReceiveModifiedProductDataProcess instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_ReceiveModifiedProductDataProcessENTRY",null,
                "ReceiveModifiedProductDataProcess_Instance_ID = ReceiveModifiedProductDataProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",null,null);
            // Reported through the correlation handler like any other correlation failure, with
            // the list of clashing IDs carried by the exception.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveModifiedProductDataProcessENTRY", "Exit - multiple found - raise exception");
        }
        
    }        
    
    
    /**
     * Apply correlation predicates to identify zero, one, or multiple
     * instances of the context that should receive the event.
     */
    protected abstract Collection<? extends BaseReceiveModifiedProductDataProcess> queryIE_ReceiveModifiedProductDataProcessENTRY (EventWrapper event)
        throws Exception;
    
    
    /**
     * Create a new instance of the context using the start event provided.
     */
    protected abstract BaseReceiveModifiedProductDataProcess createIE_ReceiveModifiedProductDataProcessENTRY(EventWrapper event)
        throws Exception;
    
    
    /**
     * Fires the root-level key map of a (potential) new MC instance for the
     * given event.
     *
     * @param monitoringContext New MC instance
     * @param event WBI Event wrapper that lead to the new context
     */
    protected void triggerKeysIE_ReceiveModifiedProductDataProcessENTRY(BaseReceiveModifiedProductDataProcess monitoringContext, EventWrapper event)
        throws OMRuntimeException
    {
        // Traces entry under a method label that includes the parameter text.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerKeysIE_ReceiveModifiedProductDataProcessENTRY(EventWrapper event)", "Entry");
        
        // Starts empty and is passed to the map firing below; this method discards it afterwards.
        List<SituationReference>  situationList = new ArrayList<SituationReference>();
        
        // The current event is set on the instance first, so the map logic reads values from this
        // event.
        monitoringContext.setCurrentEvent(event);
        
	    // Fires one map on the instance with the fresh situation list; any OMRuntimeException it
	    // throws propagates to the caller.
	    monitoringContext.fireMapMap_177(situationList);
		
	        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerKeysIE_ReceiveModifiedProductDataProcessENTRY(EventWrapper event)", "Exit");
        
    }
    
    
    /**
     * Apply the per-event monitoring logic based on the correlation semantics.
     */
    protected void handleIE_ReceiveModifiedProductDataProcessEXIT (EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret )
        throws OMRuntimeException
    {
        // Exit handler for ReceiveModifiedProductDataProcessEXIT. It correlates on the same
        // ECSCurrentID description as the entry handler but never creates an instance.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveModifiedProductDataProcessEXIT", "Entry");
        
        
        // Null only when the query throws, which returns early; a returned null is handled as zero
        // matches.
        Collection<? extends BaseReceiveModifiedProductDataProcess> instances = null;
        // Query failures are reported and stop handling, as in the entry handler.
        try {
            // Execute the correlation logic
            instances = queryIE_ReceiveModifiedProductDataProcessEXIT(event);
        } catch(Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_ReceiveModifiedProductDataProcessEXIT",null,
                "ReceiveModifiedProductDataProcess_Instance_ID = ReceiveModifiedProductDataProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveModifiedProductDataProcessEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            // Early return after a query failure; no retry is requested in this case.
            return;
        }
        
        /*
         * Apply the event to the monitoring context instances.
         */
        if (instances==null || instances.size()==0) {
            // no monitoring context instance found: report it, give up after max retries, or retry
            if(getConfig().getConsumptionConfig().getProcessingStrategy()==ModelVersionProcessingStrategy.SERIAL_ST)
            {
                // Under the SERIAL_ST processing strategy a missing instance is reported at once
                // as NoCorrelationMatchException, whatever the event's retry count.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_ReceiveModifiedProductDataProcessEXIT",null,
                    "ReceiveModifiedProductDataProcess_Instance_ID = ReceiveModifiedProductDataProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",null,null);
                // The error is recorded on the IE result, ret, because no instance result exists
                // when nothing correlated.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),
                    executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            }
            else if (event.isExceededMaxRetries())
            {
                // For other strategies, once the event reports that it has exceeded its maximum
                // retries, the no-match case is reported with
                // NoCorrelationMatchRetriesExceededException instead.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_ReceiveModifiedProductDataProcessEXIT",null,
                    "ReceiveModifiedProductDataProcess_Instance_ID = ReceiveModifiedProductDataProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchRetriesExceededException(),
                    executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveModifiedProductDataProcessEXIT", "Exit - no correlation match retry exceeded");
            }
            else
            {
                // Otherwise no error is reported; only the RETRY correlation action is set on the
                // IE result, so the event can be processed again later.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveModifiedProductDataProcessEXIT", "Exit - no correlation match retry");
            }
        } else if (instances.size()==1){
            // One match: the exit event is delivered to that instance, and then complete runs.
            BaseReceiveModifiedProductDataProcess monitoringContext = instances.iterator().next();
            // Create the execution information for this monitoring context.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                monitoringContext.getStaticMCInstanceMetadata());
            // Create the processing result for this monitoring context.
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Registered before delivery so failures are tied to this instance.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                // A throw from onIE skips complete, and both failure cases go to the inbound-event
                // handler below.
                monitoringContext.onIE_ReceiveModifiedProductDataProcessEXIT(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveModifiedProductDataProcessEXIT", "Exit - one found - delivered");
            } catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(
                    mcInstanceExecutionInformation,
                    "ReceiveModifiedProductDataProcessEXIT", "ReceiveModifiedProductDataProcessEXIT","onIE_ReceiveModifiedProductDataProcessEXIT");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
                          
            }
        } else {
            // Multiple matches: the IDs are gathered as strings for the error, and no instance
            // receives the event.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseReceiveModifiedProductDataProcess instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_ReceiveModifiedProductDataProcessEXIT",null,
                "ReceiveModifiedProductDataProcess_Instance_ID = ReceiveModifiedProductDataProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",null,null);
            // Same multiple-match report as the entry handler, carrying the collected IDs.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveModifiedProductDataProcessEXIT", "Exit - multiple found - raise exception");
        }
        
    }        
    
    
    /**
     * Apply correlation predicates to identify zero, one, or multiple
     * instances of the context that should receive the event.
     */
    protected abstract Collection<? extends BaseReceiveModifiedProductDataProcess> queryIE_ReceiveModifiedProductDataProcessEXIT (EventWrapper event)
        throws Exception;
    
    
    /**
     * Apply the per-event monitoring logic based on the correlation semantics.
     */
    protected void handleIE_ReceiveENTRY (EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret )
        throws OMRuntimeException
    {
        // Handler for ReceiveENTRY. It correlates on the event's ECSParentID description and has
        // no creation or retry branch.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveENTRY", "Entry");
        
        
        // Remains null only when the query throws.
        Collection<? extends BaseReceiveModifiedProductDataProcess> instances = null;
        // The query result drives three cases: none, exactly one, or several.
        try {
            // Execute the correlation logic
            instances = queryIE_ReceiveENTRY(event);
        } catch(Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_ReceiveENTRY",null,
                "ReceiveModifiedProductDataProcess_Instance_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
            // Stops after reporting a query failure, so the event reaches no instance.
            return;
        }
        
        /*
         * Apply the event to the monitoring context instances.
         */
        if (instances==null || instances.size()==0) {
            // No monitoring context instance found - report correlation to error
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_ReceiveENTRY",null,
                "ReceiveModifiedProductDataProcess_Instance_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            // With zero matches an error is reported straight away, regardless of processing
            // strategy or retry count.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            
        } else if (instances.size()==1){
            // Exactly one instance receives the event.
            BaseReceiveModifiedProductDataProcess monitoringContext = instances.iterator().next();
            // Create the execution information for this monitoring context.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                monitoringContext.getStaticMCInstanceMetadata());
            // Create the processing result for this monitoring context.
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Added before delivery so that an exception inside onIE or complete is stored with
            // this instance.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                // complete runs only if onIE_ReceiveENTRY returns normally.
                monitoringContext.onIE_ReceiveENTRY(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveENTRY", "Exit - one found - delivered");
            } catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(
                    mcInstanceExecutionInformation,
                    "ReceiveENTRY", "ReceiveENTRY","onIE_ReceiveENTRY");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
                          
            }
        } else {
            // Several instances matched; their IDs go into the error, and none receives the event.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseReceiveModifiedProductDataProcess instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_ReceiveENTRY",null,
                "ReceiveModifiedProductDataProcess_Instance_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            // Multiple matches are reported through the correlation handler with the ID list.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveENTRY", "Exit - multiple found - raise exception");
        }
        
    }        
    
    
    /**
     * Apply correlation predicates to identify zero, one, or multiple
     * instances of the context that should receive the event.
     */
    protected abstract Collection<? extends BaseReceiveModifiedProductDataProcess> queryIE_ReceiveENTRY (EventWrapper event)
        throws Exception;
    
    
    /**
     * Apply the per-event monitoring logic based on the correlation semantics.
     */
    protected void handleIE_ReceiveEXIT (EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret )
        throws OMRuntimeException
    {
        // Handler for ReceiveEXIT, keyed on ECSParentID, with the retry-capable no-match flow.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveEXIT", "Entry");
        
        
        // Null here only means the query failed, which is handled by the return below.
        Collection<? extends BaseReceiveModifiedProductDataProcess> instances = null;
        // The subclass query supplies the actual predicate; this method only branches on the size
        // of the result.
        try {
            // Execute the correlation logic
            instances = queryIE_ReceiveEXIT(event);
        } catch(Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_ReceiveEXIT",null,
                "ReceiveModifiedProductDataProcess_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            // Returns after a query failure without setting a correlation action.
            return;
        }
        
        /*
         * Apply the event to the monitoring context instances.
         */
        if (instances==null || instances.size()==0) {
            // no monitoring context instance found: report it, give up after max retries, or retry
            if(getConfig().getConsumptionConfig().getProcessingStrategy()==ModelVersionProcessingStrategy.SERIAL_ST)
            {
                // SERIAL_ST: a missing instance is an immediate NoCorrelationMatchException.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_ReceiveEXIT",null,
                    "ReceiveModifiedProductDataProcess_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),
                    executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            }
            else if (event.isExceededMaxRetries())
            {
                // For other strategies, an event past its retry limit gets
                // NoCorrelationMatchRetriesExceededException.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_ReceiveEXIT",null,
                    "ReceiveModifiedProductDataProcess_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchRetriesExceededException(),
                    executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveEXIT", "Exit - no correlation match retry exceeded");
            }
            else
            {
                // Otherwise only RETRY is set, and no error is recorded.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveEXIT", "Exit - no correlation match retry");
            }
        } else if (instances.size()==1){
            // One match: deliver, then complete.
            BaseReceiveModifiedProductDataProcess monitoringContext = instances.iterator().next();
            // Create the execution information for this monitoring context.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                monitoringContext.getStaticMCInstanceMetadata());
            // Create the processing result for this monitoring context.
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Per-instance result added ahead of delivery.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                // A failure in onIE_ReceiveEXIT skips complete for this instance.
                monitoringContext.onIE_ReceiveEXIT(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveEXIT", "Exit - one found - delivered");
            } catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(
                    mcInstanceExecutionInformation,
                    "ReceiveEXIT", "ReceiveEXIT","onIE_ReceiveEXIT");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
                          
            }
        } else {
            // Several matches: their IDs are collected for the error, and the event is not
            // delivered.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseReceiveModifiedProductDataProcess instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_ReceiveEXIT",null,
                "ReceiveModifiedProductDataProcess_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            // Reports the multiple-match error carrying the ID strings.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReceiveEXIT", "Exit - multiple found - raise exception");
        }
        
    }        
    
    
    /**
     * Apply correlation predicates to identify zero, one, or multiple
     * instances of the context that should receive the event.
     */
    protected abstract Collection<? extends BaseReceiveModifiedProductDataProcess> queryIE_ReceiveEXIT (EventWrapper event)
        throws Exception;
    
    
    /**
     * Apply the per-event monitoring logic based on the correlation semantics.
     */
    protected void handleIE_Receive_Modifed_Product_DataCREATED (EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret )
        throws OMRuntimeException
    {
        // Handler for the CREATED definition, keyed on ECSParentID, which reports rather than
        // retries when nothing matches.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Receive_Modifed_Product_DataCREATED", "Entry");
        
        
        // Null here only when the query throws.
        Collection<? extends BaseReceiveModifiedProductDataProcess> instances = null;
        // The query result decides which branch below runs.
        try {
            // Execute the correlation logic
            instances = queryIE_Receive_Modifed_Product_DataCREATED(event);
        } catch(Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_Receive_Modifed_Product_DataCREATED",null,
                "ReceiveModifiedProductDataProcess_Instance_ID = Receive_Modifed_Product_DataCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Receive_Modifed_Product_DataCREATED", "Exit: error.  we can't continue since we don't know what branch to take.");
            // Stops after a query failure is reported.
            return;
        }
        
        /*
         * Apply the event to the monitoring context instances.
         */
        if (instances==null || instances.size()==0) {
            // No monitoring context instance found - report correlation to error
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_Receive_Modifed_Product_DataCREATED",null,
                "ReceiveModifiedProductDataProcess_Instance_ID = Receive_Modifed_Product_DataCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            // Zero matches are reported at once as NoCorrelationMatchException.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            
        } else if (instances.size()==1){
            // Single match: the event is delivered to this instance.
            BaseReceiveModifiedProductDataProcess monitoringContext = instances.iterator().next();
            // Create the execution information for this monitoring context.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                monitoringContext.getStaticMCInstanceMetadata());
            // Create the processing result for this monitoring context.
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Added before delivery so errors attach to this instance.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                // complete runs only when onIE returns normally.
                monitoringContext.onIE_Receive_Modifed_Product_DataCREATED(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Receive_Modifed_Product_DataCREATED", "Exit - one found - delivered");
            } catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(
                    mcInstanceExecutionInformation,
                    "Receive Modifed Product DataCREATED", "Receive_Modifed_Product_DataCREATED","onIE_Receive_Modifed_Product_DataCREATED");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
                          
            }
        } else {
            // Several matches: their IDs are collected, and delivery is skipped.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseReceiveModifiedProductDataProcess instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_Receive_Modifed_Product_DataCREATED",null,
                "ReceiveModifiedProductDataProcess_Instance_ID = Receive_Modifed_Product_DataCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            // Multiple-match report with the collected IDs.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Receive_Modifed_Product_DataCREATED", "Exit - multiple found - raise exception");
        }
        
    }        
    
    
    /**
     * Apply correlation predicates to identify zero, one, or multiple
     * instances of the context that should receive the event.
     */
    protected abstract Collection<? extends BaseReceiveModifiedProductDataProcess> queryIE_Receive_Modifed_Product_DataCREATED (EventWrapper event)
        throws Exception;
    
    
    /**
     * Apply the per-event monitoring logic based on the correlation semantics.
     */
    protected void handleIE_Receive_Modifed_Product_DataEXIT (EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret )
        throws OMRuntimeException
    {
        // Handler for the Receive_Modifed_Product_DataEXIT definition, keyed on ECSParentID, with
        // the retry-capable no-match flow.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Receive_Modifed_Product_DataEXIT", "Entry");
        
        
        // Null here only when the query throws.
        Collection<? extends BaseReceiveModifiedProductDataProcess> instances = null;
        // The subclass query result is checked for none, one or many below.
        try {
            // Execute the correlation logic
            instances = queryIE_Receive_Modifed_Product_DataEXIT(event);
        } catch(Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_Receive_Modifed_Product_DataEXIT",null,
                "ReceiveModifiedProductDataProcess_Instance_ID = Receive_Modifed_Product_DataEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Receive_Modifed_Product_DataEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            // Returns after the failure is reported, with no retry requested.
            return;
        }
        
        /*
         * Apply the event to the monitoring context instances.
         */
        if (instances==null || instances.size()==0) {
            // no monitoring context instance found: report it, give up after max retries, or retry
            if(getConfig().getConsumptionConfig().getProcessingStrategy()==ModelVersionProcessingStrategy.SERIAL_ST)
            {
                // SERIAL_ST: no match is reported immediately.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Receive_Modifed_Product_DataEXIT",null,
                    "ReceiveModifiedProductDataProcess_Instance_ID = Receive_Modifed_Product_DataEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),
                    executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            }
            else if (event.isExceededMaxRetries())
            {
                // For other strategies, past the retry limit, the retries-exceeded exception is
                // reported.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Receive_Modifed_Product_DataEXIT",null,
                    "ReceiveModifiedProductDataProcess_Instance_ID = Receive_Modifed_Product_DataEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchRetriesExceededException(),
                    executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Receive_Modifed_Product_DataEXIT", "Exit - no correlation match retry exceeded");
            }
            else
            {
                // Otherwise the IE result is marked RETRY with no error.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Receive_Modifed_Product_DataEXIT", "Exit - no correlation match retry");
            }
        } else if (instances.size()==1){
            // One match: the event is delivered to it.
            BaseReceiveModifiedProductDataProcess monitoringContext = instances.iterator().next();
            // Create the execution information for this monitoring context.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                monitoringContext.getStaticMCInstanceMetadata());
            // Create the processing result for this monitoring context.
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Added before delivery so that failures are recorded per instance.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                // complete is skipped if onIE throws.
                monitoringContext.onIE_Receive_Modifed_Product_DataEXIT(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Receive_Modifed_Product_DataEXIT", "Exit - one found - delivered");
            } catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(
                    mcInstanceExecutionInformation,
                    "Receive Modifed Product DataEXIT", "Receive_Modifed_Product_DataEXIT","onIE_Receive_Modifed_Product_DataEXIT");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
                          
            }
        } else {
            // Several matches: IDs collected, no delivery.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseReceiveModifiedProductDataProcess instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_Receive_Modifed_Product_DataEXIT",null,
                "ReceiveModifiedProductDataProcess_Instance_ID = Receive_Modifed_Product_DataEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            // Multiple-match report with the IDs.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Receive_Modifed_Product_DataEXIT", "Exit - multiple found - raise exception");
        }
        
    }        
    
    
    /**
     * Apply correlation predicates to identify zero, one, or multiple
     * instances of the context that should receive the event.
     */
    protected abstract Collection<? extends BaseReceiveModifiedProductDataProcess> queryIE_Receive_Modifed_Product_DataEXIT (EventWrapper event)
        throws Exception;
    
    
    /**
     * Apply the per-event monitoring logic based on the correlation semantics.
     */
    protected void handleIE_ReplyENTRY (EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret )
        throws OMRuntimeException
    {
        // Handler for ReplyENTRY, keyed on ECSParentID. With zero matches it reports an error.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyENTRY", "Entry");
        
        
        // Null here only when the query throws.
        Collection<? extends BaseReceiveModifiedProductDataProcess> instances = null;
        // Branching below depends only on the size of the query result.
        try {
            // Execute the correlation logic
            instances = queryIE_ReplyENTRY(event);
        } catch(Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_ReplyENTRY",null,
                "ReceiveModifiedProductDataProcess_Instance_ID = ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
            // Early return after a query failure.
            return;
        }
        
        /*
         * Apply the event to the monitoring context instances.
         */
        if (instances==null || instances.size()==0) {
            // No monitoring context instance found - report correlation to error
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_ReplyENTRY",null,
                "ReceiveModifiedProductDataProcess_Instance_ID = ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            // Zero matches are reported immediately; there is no retry or creation path.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            
        } else if (instances.size()==1){
            // Exactly one instance receives the event.
            BaseReceiveModifiedProductDataProcess monitoringContext = instances.iterator().next();
            // Create the execution information for this monitoring context.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                monitoringContext.getStaticMCInstanceMetadata());
            // Create the processing result for this monitoring context.
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // The per-instance result is attached before delivery.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                // complete runs only if onIE_ReplyENTRY returns normally.
                monitoringContext.onIE_ReplyENTRY(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyENTRY", "Exit - one found - delivered");
            } catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(
                    mcInstanceExecutionInformation,
                    "ReplyENTRY", "ReplyENTRY","onIE_ReplyENTRY");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
                          
            }
        } else {
            // Several matches: their IDs are collected, and the event is not delivered.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseReceiveModifiedProductDataProcess instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_ReplyENTRY",null,
                "ReceiveModifiedProductDataProcess_Instance_ID = ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            // Multiple-match report with the collected IDs.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyENTRY", "Exit - multiple found - raise exception");
        }
        
    }        
    
    
    /**
     * Apply correlation predicates to identify zero, one, or multiple
     * instances of the context that should receive the event.
     */
    protected abstract Collection<? extends BaseReceiveModifiedProductDataProcess> queryIE_ReplyENTRY (EventWrapper event)
        throws Exception;
    
    
    /**
     * Apply the per-event monitoring logic based on the correlation semantics.
     */
    protected void handleIE_ReplyEXIT (EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret )
        throws OMRuntimeException
    {
        // Handler for ReplyEXIT, the last definition, keyed on ECSParentID, with the retry-capable
        // no-match flow.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyEXIT", "Entry");
        
        
        // Null here only when the query throws.
        Collection<? extends BaseReceiveModifiedProductDataProcess> instances = null;
        // The abstract query decides which instances correlate; this method acts on how many there
        // are.
        try {
            // Execute the correlation logic
            instances = queryIE_ReplyEXIT(event);
        } catch(Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_ReplyEXIT",null,
                "ReceiveModifiedProductDataProcess_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            // Returns after a query failure without marking a retry.
            return;
        }
        
        /*
         * Apply the event to the monitoring context instances.
         */
        if (instances==null || instances.size()==0) {
            // no monitoring context instance found: report it, give up after max retries, or retry
            if(getConfig().getConsumptionConfig().getProcessingStrategy()==ModelVersionProcessingStrategy.SERIAL_ST)
            {
                // SERIAL_ST strategy: a missing instance is reported at once.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_ReplyEXIT",null,
                    "ReceiveModifiedProductDataProcess_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),
                    executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            }
            else if (event.isExceededMaxRetries())
            {
                // For other strategies, an event beyond its retry limit is reported with the
                // retries-exceeded exception.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_ReplyEXIT",null,
                    "ReceiveModifiedProductDataProcess_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchRetriesExceededException(),
                    executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyEXIT", "Exit - no correlation match retry exceeded");
            }
            else
            {
                // Otherwise the correlation action is set to RETRY, and no error is logged against
                // the result.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyEXIT", "Exit - no correlation match retry");
            }
        } else if (instances.size()==1){
            // One match: deliver, then complete.
            BaseReceiveModifiedProductDataProcess monitoringContext = instances.iterator().next();
            // Create the execution information for this monitoring context.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                monitoringContext.getStaticMCInstanceMetadata());
            // Create the processing result for this monitoring context.
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Added first so that any delivery failure is stored with this instance.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                // If onIE_ReplyEXIT throws, complete does not run.
                monitoringContext.onIE_ReplyEXIT(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyEXIT", "Exit - one found - delivered");
            } catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(
                    mcInstanceExecutionInformation,
                    "ReplyEXIT", "ReplyEXIT","onIE_ReplyEXIT");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
                          
            }
        } else {
            // Several matches: their IDs are gathered, and no instance receives the event.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseReceiveModifiedProductDataProcess instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_ReplyEXIT",null,
                "ReceiveModifiedProductDataProcess_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
            // Reports the multiple-match error with the gathered IDs.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_ReplyEXIT", "Exit - multiple found - raise exception");
        }
        
    }        
    
    
    /**
     * Apply correlation predicates to identify zero, one, or multiple
     * instances of the context that should receive the event.
     */
    protected abstract Collection<? extends BaseReceiveModifiedProductDataProcess> queryIE_ReplyEXIT (EventWrapper event)
        throws Exception;
    
}
