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
 * Event entry logic for the CorporatePaymentsUIProcess monitoring context.
 *
 */
public abstract class BaseEventEntryCorporatePaymentsUIProcess extends EventEntryLogic {

    /**
     * Counter shared by every instance of this class and its subclasses; it is read and advanced
     * once per construction, so the first instance built gets 1 and the next gets 2, and nothing
     * here resets it.
     */
    public static int counter = 1;
	/**
	 * Per-instance sequence number taken from counter at construction; its only use here is as the
	 * suffix of LOGGER_NAME, which lets trace records from separate instances be told apart.
	 */
	private int entryCount = counter++;

    /**
     * Source-class label passed to every logp call, not the logger's own name: for the third
     * instance built it ends in "BaseEventEntryCorporatePaymentsUIProcess:3". Being an instance
     * field, it is fixed once the instance exists.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.BaseEventEntryCorporatePaymentsUIProcess:"+entryCount;

	/**
	 * One static logger for all instances, bound to the runtime message bundle; level checks such
	 * as isLoggable(FINER) therefore apply to every instance at once, while LOGGER_NAME only
	 * changes the label on each record.
	 */
	private static Logger logger = Logger.getLogger(
		"com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.BaseEventEntryCorporatePaymentsUIProcess",
		"com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Holds the Config from the latest call to filterAndHandle or
     * filterAndHandleTimeBasedTriggers. The handle methods read it through getConfig() and pass it
     * to MCExceptionHandler, so they rely on one of those entry points having run first; before
     * that it is null.
     */
    private Config config = null;			// Will be set by filterAndHandle()
    
    /**
     * Returns true only when the fragment's cached event has a process template name equal to
     * "CorporatePaymentsUIProcess" and a template valid-from value equal to the fixed text
     * compared on the next lines. The two XPath comparisons are joined by Java &&, so the
     * valid-from lookup is skipped when the name differs; the outer fnBoolean(new XsBoolean(...))
     * only turns that Java boolean back into the same XPath boolean.
     */
    private boolean isFragmentEntryForThisMCDefinition(FragmentEntry fragEntry) throws OMRuntimeException
    {
    	return XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
    			XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) fragEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), new XsString("CorporatePaymentsUIProcess"))).toBoolean()
    			&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) fragEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), new XsString("Thu 2009-05-28 19:57:03.000"))).toBoolean())).toBoolean();
    }
    
	/**
	 * Hook returning the persistent instance IDs a transfer fragment correlates to; this default
	 * returns an empty fixed-size list from Arrays.asList, so a caller that tries to add to it
	 * gets UnsupportedOperationException. It is reached only through listWPSProcessInstances after
	 * the template check passes.
	 */
	protected List<Long> correlateTransferEventToInstances(FragmentEntry fragEntry) throws OMRuntimeException
	{
		// No instances by default
		return Arrays.asList(new Long[0]);
	}

	/**
	 * Counterpart of correlateTransferEventToInstances for transferred instances, with the same
	 * empty fixed-size default; it is reached only through listTransferredWPSProcessInstances once
	 * the fragment is confirmed to belong to this process template.
	 */
	protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fragEntry) throws OMRuntimeException
	{
		// No instances by default
		return Arrays.asList(new Long[0]);
	}

	/**
	 * Public entry for fragment correlation: it evaluates isFragmentEntryForThisMCDefinition and
	 * only then calls the overridable hook, so a subclass override never sees fragments of other
	 * templates. An OMRuntimeException from the check or from the hook propagates to the caller.
	 */
	public List<Long> listWPSProcessInstances(FragmentEntry fragEntry) throws OMRuntimeException
	{
		// Only fragments of this process template are correlated to instances
		if (isFragmentEntryForThisMCDefinition(fragEntry))
		{
			// The hook's list is returned as is, so any override decides both the content and
			// whether the list can be modified.
			return this.correlateTransferEventToInstances(fragEntry);
		}
		else
		{
			// A fragment of another template yields an empty list and the hook is never called;
			// like the default hook result, this list cannot be added to.
			return Arrays.<Long>asList();
		}
	}

	/**
	 * Same gate as listWPSProcessInstances, routed to correlateTransferEventToTransferredInstances
	 * instead; the result stays empty unless the template check passes and a subclass override
	 * returns IDs.
	 */
	public List<Long> listTransferredWPSProcessInstances(FragmentEntry fragEntry) throws OMRuntimeException
	{
		// Only fragments of this process template are correlated to instances
		if (isFragmentEntryForThisMCDefinition(fragEntry))
		{
			// Only fragments that passed the template check reach the transferred-instance hook.
			return this.correlateTransferEventToTransferredInstances(fragEntry);
		}
		else
		{
			// Empty fixed-size list for fragments of other templates, without calling the hook.
			return Arrays.<Long>asList();
		}
	}
	
	/**
	 * Returns the config stored by the latest entry-point call, or null if neither filterAndHandle
	 * nor filterAndHandleTimeBasedTriggers has run on this instance; the no-create branches of the
	 * handle methods call methods on its result directly.
	 */
	public Config getConfig() {
		return config;
	}
	
	/**
	 * The same string both entry points pass as the ID and name of their
	 * MCDefinitionExecutionInformation.
	 */
	public String getMCDefinitionID() {
		return "CorporatePaymentsUIProcess";
	}
	
	/**
	 * This prefix is the part of LOGGER_NAME and of the static logger's name that precedes
	 * ".mc.BaseEventEntryCorporatePaymentsUIProcess".
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701";
	}
	
	/**
	 * Calls the create method of each of the seven metrics on the given context, passing null
	 * every time, in the order listed; an OMRuntimeException from one call stops the calls after
	 * it.
	 */
	protected void setMetricDefaults(BaseCorporatePaymentsUIProcess $mc) throws OMRuntimeException {
		// ======= METRIC HANDLING
		
		$mc.createM_CorporatePaymentsUIProcess_Instance_ID(null);
					
		$mc.createM_SubmitCorporatePaymentsProcess(null);
					
		$mc.createM_RetriveCorporatePaymentsDetails(null);
					
		$mc.createM_ViewCorporatePaymentResponse(null);
					
		$mc.createM_Transaction_ID(null);
					
		$mc.createM_Vendor_Name(null);
					
		$mc.createM_Payment_Amount(null);
					
	}
	
    /**
     * Main entry for one event. It stores config, labels the event with its extension name, builds
     * one MCDefinitionProcessingResult and makes the event current, then runs six filters in a
     * fixed order: Submit entry, Submit exit, Retrieve entry, Retrieve exit, View created, View
     * exit. Each filter gets its own IEDefinitionProcessingResult, added to ret before the filter
     * runs, and a Throwable from a filter is handed to MCExceptionHandler instead of skipping the
     * later blocks, so later definitions are still tried.
     */
    public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
    	
    	// Stored before anything else because the filters, the handlers through getConfig(), and
    	// every MCExceptionHandler call below depend on it.
    	this.config = config;

		// Copies the extensionName attribute of the first CommonBaseEvent onto the wrapper; this
		// runs outside any try block, so a runtime exception here reaches the caller before any
		// result is built.
		event.setExtensionName( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class) );
		
	    final String METHOD = "filterAndHandle";
	
	    // The definition ID and display name are the same string; the batch key and display key
	    // copied from the event tie every result below to this event.
	    MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult( new MCDefinitionExecutionInformation("CorporatePaymentsUIProcess","CorporatePaymentsUIProcess",event.getEventBatchKey(), event.getEventDisplayKey()) );
		
		// The guard keeps the "Entry: event=" string, which calls the event's toString, from being
		// built when FINER is off.
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle", "Entry: event="+event);
		}

		// Made current before any filter runs, because the catch blocks below pass
		// this.getCurrentEvent() to MCExceptionHandler and the handlers do the same.
		this.setCurrentEvent(event);
		// Starts at NOT_COMPLETED and stays there when no filter matches; the first matching
		// filter moves it to ONE_MATCH and a second one to MULTIPLE_MATCHES.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
				
    	// The first argument links this IE definition to the MC definition's execution
    	// information; the two strings are the display name with spaces and the identifier with
    	// underscores.
    	IEDefinitionExecutionInformation submitEntryExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Submit Corporate Payments RequestENTRY", "Submit_Corporate_Payments_RequestENTRY");
    	IEDefinitionProcessingResult submitEntryProcessingResult = new IEDefinitionProcessingResult(submitEntryExecutionInformation);
    	// Registered before the filter runs, so a filter that throws still leaves an entry for
    	// this definition to carry the error.
    	ret.addIEDefinitionResult(submitEntryProcessingResult);
    	try
    	{
		    // Runs the filter and, on a match, its handler in the same call. Errors the handler
		    // catches itself are recorded on submitEntryProcessingResult; anything else it or the
		    // filter throws lands in the catch below.
		    filterSubmitCorporatePaymentsRequestENTRY(event, submitEntryProcessingResult);    	
    	}
    	catch (Throwable th)
    	{
    		// Catching Throwable rather than Exception means an Error from this definition is also
    		// passed on; MCExceptionHandler receives th with this definition's result, and when it
    		// returns the Submit exit block still runs.
    		MCExceptionHandler.handleFilterExecutionThrowable(config, th, submitEntryExecutionInformation, 
				submitEntryProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
    	}
				
    	// Same pattern for the Submit exit definition. One event can match more than one
    	// definition, so the order of these blocks is the order in which the handlers see it.
    	IEDefinitionExecutionInformation submitExitExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Submit Corporate Payments RequestEXIT", "Submit_Corporate_Payments_RequestEXIT");
    	IEDefinitionProcessingResult submitExitProcessingResult = new IEDefinitionProcessingResult(submitExitExecutionInformation);
    	ret.addIEDefinitionResult(submitExitProcessingResult);
    	try
    	{
		    // Runs after the Submit entry filter may already have set the event's specified key
		    // and creation time, since every filter writes those onto the same wrapper on a match.
		    filterSubmitCorporatePaymentsRequestEXIT(event, submitExitProcessingResult);    	
    	}
    	catch (Throwable th)
    	{
    		// A failure here is recorded against the Submit exit result only; the Submit entry
    		// result keeps whatever its own filter produced.
    		MCExceptionHandler.handleFilterExecutionThrowable(config, th, submitExitExecutionInformation, 
				submitExitProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
    	}
				
    	// Retrieve entry definition, third in the fixed order; from here on the blocks differ only
    	// in the strings and in the filter method called.
    	IEDefinitionExecutionInformation retrieveEntryExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Retrieve Corporate Payments DetailENTRY", "Retrieve_Corporate_Payments_DetailENTRY");
    	IEDefinitionProcessingResult retrieveEntryProcessingResult = new IEDefinitionProcessingResult(retrieveEntryExecutionInformation);
    	ret.addIEDefinitionResult(retrieveEntryProcessingResult);
    	try
    	{
		    // Like the Submit filters, this one gets a fresh result object, so a rollback flagged
		    // on an earlier definition's result does not stop it.
		    filterRetrieveCorporatePaymentsDetailENTRY(event, retrieveEntryProcessingResult);    	
    	}
    	catch (Throwable th)
    	{
    		// Errors are attached to retrieveEntryProcessingResult, keeping them separate from the
    		// other five definitions.
    		MCExceptionHandler.handleFilterExecutionThrowable(config, th, retrieveEntryExecutionInformation, 
				retrieveEntryProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
    	}
				
    	// Retrieve exit definition, fourth in the fixed order.
    	IEDefinitionExecutionInformation retrieveExitExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Retrieve Corporate Payments DetailEXIT", "Retrieve_Corporate_Payments_DetailEXIT");
    	IEDefinitionProcessingResult retrieveExitProcessingResult = new IEDefinitionProcessingResult(retrieveExitExecutionInformation);
    	ret.addIEDefinitionResult(retrieveExitProcessingResult);
    	try
    	{
		    // Its handler never creates a context; a missing instance becomes an error or a retry
		    // request on retrieveExitProcessingResult.
		    filterRetrieveCorporatePaymentsDetailEXIT(event, retrieveExitProcessingResult);    	
    	}
    	catch (Throwable th)
    	{
    		// Same recovery as the earlier blocks: the Throwable goes to MCExceptionHandler
    		// together with this definition's own result.
    		MCExceptionHandler.handleFilterExecutionThrowable(config, th, retrieveExitExecutionInformation, 
				retrieveExitProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
    	}
				
    	// View definition keyed on the CREATED event of its activity rather than on an ENTRY
    	// event; its handler is the third one that can create a context when none is found.
    	IEDefinitionExecutionInformation viewCreatedExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "View Corporate Payments ResponseCREATED", "View_Corporate_Payments_ResponseCREATED");
    	IEDefinitionProcessingResult viewCreatedProcessingResult = new IEDefinitionProcessingResult(viewCreatedExecutionInformation);
    	ret.addIEDefinitionResult(viewCreatedProcessingResult);
    	try
    	{
		    // Evaluated after the four Submit and Retrieve filters, so a new context created here
		    // follows any delivery they already made for this event.
		    filterViewCorporatePaymentsResponseCREATED(event, viewCreatedProcessingResult);    	
    	}
    	catch (Throwable th)
    	{
    		// Failures of the View created filter or handler are recorded on
    		// viewCreatedProcessingResult.
    		MCExceptionHandler.handleFilterExecutionThrowable(config, th, viewCreatedExecutionInformation, 
				viewCreatedProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
    	}
				
    	// Last definition; after its block ret is returned whatever the earlier blocks did.
    	IEDefinitionExecutionInformation viewExitExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "View Corporate Payments ResponseEXIT", "View_Corporate_Payments_ResponseEXIT");
    	IEDefinitionProcessingResult viewExitProcessingResult = new IEDefinitionProcessingResult(viewExitExecutionInformation);
    	ret.addIEDefinitionResult(viewExitProcessingResult);
    	try
    	{
		    // Its handler, like the other exit handlers, only delivers to an existing context or
		    // reports the missing match.
		    filterViewCorporatePaymentsResponseEXIT(event, viewExitProcessingResult);    	
    	}
    	catch (Throwable th)
    	{
    		// Handles a failure of the final filter the same way as the other five.
    		MCExceptionHandler.handleFilterExecutionThrowable(config, th, viewExitExecutionInformation, 
				viewExitProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
    	}
				
		// Holds one IEDefinitionProcessingResult per definition, in the order above, plus the
		// filtering status set through getParent() by matching filters; correlation actions and
		// instance results sit on the individual IE results.
		return ret;
		
    }		

    /**
     * Decides whether the event is a Submit entry event and, if so, stamps it and calls
     * handleIE_Submit_Corporate_Payments_RequestENTRY. A stored prefilter decision is used when
     * the event carries one for this definition; otherwise the method compares four fields of the
     * event itself. Afterwards it raises the filtering status of the parent result and logs the
     * outcome; exceptions from the lookups or the handler propagate to filterAndHandle.
     */
    private void filterSubmitCorporatePaymentsRequestENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
		
	    // Short label used as the method name in this method's log records.
	    final String METHOD = "fh1";
	    
		// Used only to build the FINER trace message at the end.
		String inboundEventDefName = "[IE] CorporatePaymentsUIProcess/Submit_Corporate_Payments_RequestENTRY";
		boolean matched = false;
		
		// If the filter or handle methods have thrown something then don't attempt to execute any more filters or handlers
		if (!ret.isForceRollback()) {
	
			// Check if we have any prefiltering information
			if (event.preFiltered("CorporatePaymentsUIProcess__IE_Submit_Corporate_Payments_RequestENTRY")) {
				// Prefilter results are available for this inbound event definition
				if (logger.isLoggable(WsLevel.FINEST)) {
				    // Reached when the event already carries a prefilter decision for this
				    // definition, keyed by the definition ID with the
				    // "CorporatePaymentsUIProcess__IE_" prefix; the field comparisons in the else
				    // branch are then not evaluated at all.
				    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				
				// The stored decision is taken as final: false means no match, with no further
				// checks.
				boolean filterResult = event.preFilteredResult("CorporatePaymentsUIProcess__IE_Submit_Corporate_Payments_RequestENTRY");
				// Only a true prefilter decision stamps the event and calls the handler; otherwise
				// matched stays false and the status is left alone.
				if (filterResult) {
	
					// On the prefilter path only the creation time is copied from the first
					// CommonBaseEvent; the event specified key is not set here, unlike the
					// own-filter path below.
					event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class) );					
					// Set before the handler runs, so the status update below counts this match
					// even when the handler only records an error on ret.
					matched = true;
					// If the handler throws, the status update and trace below are skipped and the
					// Throwable goes to filterAndHandle's catch.
					handleIE_Submit_Corporate_Payments_RequestENTRY(event, ret);
				}
			}
			// No prefiltering information is available.
			else
			{
				// Perform my filtering
				boolean matches = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
										XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant20)).toBoolean()
										&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant25)).toBoolean())).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant26)).toBoolean())).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant27)).toBoolean())).toBoolean();
		            
			    // matches is true only when all four fields equal their constants: eventNature
			    // equals constant20, bpelId equals constant25, processTemplateName equals
			    // constant26 and processTemplateValidFrom equals constant27. The && operators
			    // short-circuit, so the checks run in that order and stop at the first failure; an
			    // event whose nature equals constant17 instead fails here but can pass the Submit
			    // exit filter, which differs only in that constant.
			    if (matches) {
			    	// Add event specified key.
    				event.setEventSpecifiedKey( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class) );
					// The specified key (globalInstanceId) and creation time both come from the
					// first CommonBaseEvent and must be set before the handler runs, because the
					// handler passes this same wrapper to the query, create and delivery calls.
					event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class) );
					// matched records the decision for the status update and for the trace message
					// below.
					matched = true;
					// The handler correlates, creates or delivers; it catches most of its own
					// failures and records them on ret.
					handleIE_Submit_Corporate_Payments_RequestENTRY(event, ret);
			    }
			}
		}
		
		// Update the filter status of the MCD
		if (matched) {
			// The status is read through ret's parent so that matches across the six definitions
			// are counted together: starting from NOT_COMPLETED, the first match sets ONE_MATCH
			// and the second, seeing ONE_MATCH, sets MULTIPLE_MATCHES.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else {
				// Reached by the first match on this event, when the parent status is still
				// NOT_COMPLETED.
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
	
		// Logs "resulted in: true" only when a decision matched; a result already flagged for
		// rollback skips filtering and logs false.
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
		}
    }

    /**
     * Filter for the Submit exit definition, with the same structure as the Submit entry filter:
     * prefilter decision if present, otherwise four field comparisons, then stamping, handler
     * call, status update and trace.
     */
    private void filterSubmitCorporatePaymentsRequestEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
		
	    // Label that tells this filter's log records apart from the other five.
	    final String METHOD = "fh2";
	    
		// Definition name shown only in the closing FINER record.
		String inboundEventDefName = "[IE] CorporatePaymentsUIProcess/Submit_Corporate_Payments_RequestEXIT";
		// Stays false unless one of the two paths below decides on a match.
		boolean matched = false;
		
		// If the filter or handle methods have thrown something then don't attempt to execute any more filters or handlers
		if (!ret.isForceRollback()) {
	
			// Check if we have any prefiltering information
			if (event.preFiltered("CorporatePaymentsUIProcess__IE_Submit_Corporate_Payments_RequestEXIT")) {
				// Prefilter results are available for this inbound event definition
				if (logger.isLoggable(WsLevel.FINEST)) {
				    // Prefilter decision present for the Submit exit definition, so no field
				    // comparison runs.
				    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				
				// The key differs from the Submit entry key only in its EXIT suffix, so each
				// definition looks up its own stored decision.
				boolean filterResult = event.preFilteredResult("CorporatePaymentsUIProcess__IE_Submit_Corporate_Payments_RequestEXIT");
				// A false stored decision ends the method with no stamping and no handler call.
				if (filterResult) {
	
					// Only the creation time is copied on the prefilter path, as in every filter
					// of this class.
					event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class) );					
					// Counted for the parent status even when the handler later records an error.
					matched = true;
					// The exit handler never creates a context; without a match it records a
					// no-match error or asks for a retry.
					handleIE_Submit_Corporate_Payments_RequestEXIT(event, ret);
				}
			}
			// No prefiltering information is available.
			else
			{
				// Perform my filtering
				boolean matches = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
										XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant17)).toBoolean()
										&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant25)).toBoolean())).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant26)).toBoolean())).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant27)).toBoolean())).toBoolean();
		            
			    // Requires eventNature equal to constant17, bpelId equal to constant25 (the same
			    // activity constant as the Submit entry filter), processTemplateName equal to
			    // constant26 and processTemplateValidFrom equal to constant27, checked in that
			    // order with short-circuit evaluation.
			    if (matches) {
			    	// Add event specified key.
    				event.setEventSpecifiedKey( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class) );
					// The creation time is set after the specified key and before the handler,
					// which reads this wrapper.
					event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class) );
					// Marks the match before delivery so the status update below does not depend
					// on the handler's outcome.
					matched = true;
					// Same handler as the prefilter path, reached with the specified key also set.
					handleIE_Submit_Corporate_Payments_RequestEXIT(event, ret);
			    }
			}
		}
		
		// Update the filter status of the MCD
		if (matched) {
			// A second match on the same event turns ONE_MATCH into MULTIPLE_MATCHES, for example
			// when the Submit entry filter already matched it.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else {
				// First match recorded by this event sets ONE_MATCH.
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
	
		// Trace of the decision; the handler logs its own branch separately.
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
		}
    }

    /**
     * Filter for the Retrieve entry definition; it keeps the shape of the Submit filters but
     * compares bpelId with constant28 and hands matches to
     * handleIE_Retrieve_Corporate_Payments_DetailENTRY, which can create a context.
     */
    private void filterRetrieveCorporatePaymentsDetailENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
		
	    // Label for this filter's log records.
	    final String METHOD = "fh3";
	    
		// Used only in the final trace.
		String inboundEventDefName = "[IE] CorporatePaymentsUIProcess/Retrieve_Corporate_Payments_DetailENTRY";
		// Default outcome when the result is flagged for rollback or no decision matches.
		boolean matched = false;
		
		// If the filter or handle methods have thrown something then don't attempt to execute any more filters or handlers
		if (!ret.isForceRollback()) {
	
			// Check if we have any prefiltering information
			if (event.preFiltered("CorporatePaymentsUIProcess__IE_Retrieve_Corporate_Payments_DetailENTRY")) {
				// Prefilter results are available for this inbound event definition
				if (logger.isLoggable(WsLevel.FINEST)) {
				    // The stored decision for this definition replaces the four field comparisons.
				    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				
				// Looked up with the Retrieve entry key; a missing or false decision for this key
				// is independent of the other definitions.
				boolean filterResult = event.preFilteredResult("CorporatePaymentsUIProcess__IE_Retrieve_Corporate_Payments_DetailENTRY");
				// A true decision leads to stamping and handling.
				if (filterResult) {
	
					// Creation time only, read from the first CommonBaseEvent.
					event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class) );					
					// Match counted before the handler runs.
					matched = true;
					// On a correlation miss this handler may create a new context.
					handleIE_Retrieve_Corporate_Payments_DetailENTRY(event, ret);
				}
			}
			// No prefiltering information is available.
			else
			{
				// Perform my filtering
				boolean matches = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
										XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant20)).toBoolean()
										&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant28)).toBoolean())).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant26)).toBoolean())).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant27)).toBoolean())).toBoolean();
		            
			    // Requires eventNature equal to constant20 (shared with the Submit entry filter),
			    // bpelId equal to constant28, processTemplateName equal to constant26 and
			    // processTemplateValidFrom equal to constant27; bpelId is what separates it from
			    // the Submit entry filter.
			    if (matches) {
			    	// Add event specified key.
    				event.setEventSpecifiedKey( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class) );
					// Both stamps must precede the handler, which works on this wrapper.
					event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class) );
					// Recorded for the status update below.
					matched = true;
					// Delivery or creation happens inside the handler.
					handleIE_Retrieve_Corporate_Payments_DetailENTRY(event, ret);
			    }
			}
		}
		
		// Update the filter status of the MCD
		if (matched) {
			// Counts this match together with any earlier ones on the same event.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else {
				// First match on this event sets ONE_MATCH.
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
	
		// Closing trace with the decision.
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
		}
    }

    /**
     * Filter for the Retrieve exit definition; same flow as the other filters, with matches handed
     * to handleIE_Retrieve_Corporate_Payments_DetailEXIT, which does not create contexts.
     */
    private void filterRetrieveCorporatePaymentsDetailEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
		
	    // Label for this filter's log records.
	    final String METHOD = "fh4";
	    
		// Used only in the closing trace.
		String inboundEventDefName = "[IE] CorporatePaymentsUIProcess/Retrieve_Corporate_Payments_DetailEXIT";
		// Stays false without a matching decision.
		boolean matched = false;
		
		// If the filter or handle methods have thrown something then don't attempt to execute any more filters or handlers
		if (!ret.isForceRollback()) {
	
			// Check if we have any prefiltering information
			if (event.preFiltered("CorporatePaymentsUIProcess__IE_Retrieve_Corporate_Payments_DetailEXIT")) {
				// Prefilter results are available for this inbound event definition
				if (logger.isLoggable(WsLevel.FINEST)) {
				    // Stored decision present for the Retrieve exit definition.
				    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				
				// The EXIT-suffixed key selects this definition's decision.
				boolean filterResult = event.preFilteredResult("CorporatePaymentsUIProcess__IE_Retrieve_Corporate_Payments_DetailEXIT");
				// Only a true decision continues.
				if (filterResult) {
	
					// Creation time only on this path.
					event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class) );					
					// Match counted before handling.
					matched = true;
					// The handler delivers to an existing context or records a no-match outcome.
					handleIE_Retrieve_Corporate_Payments_DetailEXIT(event, ret);
				}
			}
			// No prefiltering information is available.
			else
			{
				// Perform my filtering
				boolean matches = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
										XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant17)).toBoolean()
										&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant28)).toBoolean())).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant26)).toBoolean())).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant27)).toBoolean())).toBoolean();
		            
			    // Requires eventNature equal to constant17 (shared by all three exit filters),
			    // bpelId equal to constant28, processTemplateName equal to constant26 and
			    // processTemplateValidFrom equal to constant27.
			    if (matches) {
			    	// Add event specified key.
    				event.setEventSpecifiedKey( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class) );
					// Set after the specified key and before the handler reads the wrapper.
					event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class) );
					// Recorded for the status update.
					matched = true;
					// Same handler as the prefilter path.
					handleIE_Retrieve_Corporate_Payments_DetailEXIT(event, ret);
			    }
			}
		}
		
		// Update the filter status of the MCD
		if (matched) {
			// Counts across the six definitions through the shared parent result.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else {
				// First match on this event.
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
	
		// Closing trace.
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
		}
    }

    /**
     * Filter for the View created definition; same flow, handing matches to
     * handleIE_View_Corporate_Payments_ResponseCREATED, which can create a context.
     */
    private void filterViewCorporatePaymentsResponseCREATED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
		
	    // Label for this filter's log records.
	    final String METHOD = "fh5";
	    
		// Used only in the closing trace.
		String inboundEventDefName = "[IE] CorporatePaymentsUIProcess/View_Corporate_Payments_ResponseCREATED";
		// Default when nothing matches.
		boolean matched = false;
		
		// If the filter or handle methods have thrown something then don't attempt to execute any more filters or handlers
		if (!ret.isForceRollback()) {
	
			// Check if we have any prefiltering information
			if (event.preFiltered("CorporatePaymentsUIProcess__IE_View_Corporate_Payments_ResponseCREATED")) {
				// Prefilter results are available for this inbound event definition
				if (logger.isLoggable(WsLevel.FINEST)) {
				    // Stored decision present for the View created definition.
				    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				
				// Looked up with the CREATED-suffixed key.
				boolean filterResult = event.preFilteredResult("CorporatePaymentsUIProcess__IE_View_Corporate_Payments_ResponseCREATED");
				// Only a true decision continues.
				if (filterResult) {
	
					// Creation time only on this path.
					event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class) );					
					// Match counted before handling.
					matched = true;
					// May create a new context when none correlates.
					handleIE_View_Corporate_Payments_ResponseCREATED(event, ret);
				}
			}
			// No prefiltering information is available.
			else
			{
				// Perform my filtering
				boolean matches = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
										XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant29)).toBoolean()
										&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant30)).toBoolean())).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant26)).toBoolean())).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant27)).toBoolean())).toBoolean();
		            
			    // Requires eventNature equal to constant29, which no other filter in this class
			    // uses, bpelId equal to constant30, processTemplateName equal to constant26 and
			    // processTemplateValidFrom equal to constant27.
			    if (matches) {
			    	// Add event specified key.
    				event.setEventSpecifiedKey( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class) );
					// Stamps set before the handler reads the wrapper.
					event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class) );
					// Recorded for the status update.
					matched = true;
					// Same handler as the prefilter path.
					handleIE_View_Corporate_Payments_ResponseCREATED(event, ret);
			    }
			}
		}
		
		// Update the filter status of the MCD
		if (matched) {
			// Counts this match with any earlier ones on the same event.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else {
				// First match on this event.
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
	
		// Closing trace.
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
		}
    }

    /**
     * Filter for the View exit definition, last in filterAndHandle's order; matches go to
     * handleIE_View_Corporate_Payments_ResponseEXIT, which does not create contexts.
     */
    private void filterViewCorporatePaymentsResponseEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
		
	    // Label for this filter's log records.
	    final String METHOD = "fh6";
	    
		// Used only in the closing trace.
		String inboundEventDefName = "[IE] CorporatePaymentsUIProcess/View_Corporate_Payments_ResponseEXIT";
		// Default when nothing matches.
		boolean matched = false;
		
		// If the filter or handle methods have thrown something then don't attempt to execute any more filters or handlers
		if (!ret.isForceRollback()) {
	
			// Check if we have any prefiltering information
			if (event.preFiltered("CorporatePaymentsUIProcess__IE_View_Corporate_Payments_ResponseEXIT")) {
				// Prefilter results are available for this inbound event definition
				if (logger.isLoggable(WsLevel.FINEST)) {
				    // Stored decision present for the View exit definition.
				    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				
				// Looked up with the EXIT-suffixed View key.
				boolean filterResult = event.preFilteredResult("CorporatePaymentsUIProcess__IE_View_Corporate_Payments_ResponseEXIT");
				// Only a true decision continues.
				if (filterResult) {
	
					// Creation time only on this path.
					event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class) );					
					// Match counted before handling.
					matched = true;
					// Delivers to an existing context or records a no-match outcome.
					handleIE_View_Corporate_Payments_ResponseEXIT(event, ret);
				}
			}
			// No prefiltering information is available.
			else
			{
				// Perform my filtering
				boolean matches = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
										XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant17)).toBoolean()
										&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant30)).toBoolean())).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant26)).toBoolean())).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant27)).toBoolean())).toBoolean();
		            
			    // Requires eventNature equal to constant17, bpelId equal to constant30 (the same
			    // activity constant as the View created filter), processTemplateName equal to
			    // constant26 and processTemplateValidFrom equal to constant27.
			    if (matches) {
			    	// Add event specified key.
    				event.setEventSpecifiedKey( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class) );
					// Set before the handler reads the wrapper.
					event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class) );
					// Recorded for the status update.
					matched = true;
					// Same handler as the prefilter path.
					handleIE_View_Corporate_Payments_ResponseEXIT(event, ret);
			    }
			}
		}
		
		// Update the filter status of the MCD
		if (matched) {
			// A match here after an earlier one on the same event gives MULTIPLE_MATCHES.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else {
				// First match on this event.
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
	
		// Closing trace for the last filter.
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
		}
    }

    /**
     * Entry point for time-based triggers. It stores config, builds a result for this MC
     * definition, makes the event current and logs entry and exit; no filter or handler runs and
     * no IE definition result is added, so the returned result carries only its initial state.
     */
    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootPathList, List<Long> rootMCIIDsList, Config config) {
		
		// Replaces the config from any earlier filterAndHandle call; later getConfig() calls
		// return this one.
		this.config = config;
		
    	final String METHOD = "filterAndHandleTimeBasedTriggers";
		
		// Built the same way as in filterAndHandle, but no filtering status is set on it here.
		MCDefinitionProcessingResult ret = 	new MCDefinitionProcessingResult( new MCDefinitionExecutionInformation("CorporatePaymentsUIProcess","CorporatePaymentsUIProcess",event.getEventBatchKey(), event.getEventDisplayKey()) ); 
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry");
		}
		// Replaces the current event from any earlier call.
		this.setCurrentEvent(event);
		
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit ");
		}
		
		// Returned with no IE definition results added.
		return ret;
		
    }	
    
    /**
     * Correlates a matched Submit entry event to a context instance and delivers it.
     * queryIE_Submit_Corporate_Payments_RequestENTRY finds candidates: a single instance receives
     * onIE_Submit_Corporate_Payments_RequestENTRY followed by complete, several are reported as
     * MultipleCorrelationMatchesException, and none leads to
     * createIE_Submit_Corporate_Payments_RequestENTRY and delivery to the new instance unless the
     * capability config forbids new instances. Query, create and delivery failures go to
     * MCExceptionHandler and the method returns without trying another branch.
     */
    protected void handleIE_Submit_Corporate_Payments_RequestENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    	
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Corporate_Payments_RequestENTRY", "Entry");
		}
		
		// Null until the query returns; a null result is treated like an empty one below.
		Collection<? extends BaseCorporatePaymentsUIProcess> instances = null;
		try {
			// Subclass query for instances whose correlation key matches this event.
			instances = queryIE_Submit_Corporate_Payments_RequestENTRY(event);
		}
		catch (Throwable th) {
			// The text passed here describes the key comparison: the instance ID metric against
			// the event's ECSParentID header field.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_Corporate_Payments_RequestENTRY", null, "CorporatePaymentsUIProcess_Instance_ID = Submit_Corporate_Payments_RequestENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			// Reported as a correlation error against ret.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, th, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);			
			if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Corporate_Payments_RequestENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// Returns because without a query result the code cannot choose between delivering,
			// reporting several matches or creating.
			return;
		}

		/* At least one monitoring context object found for the correlation key extracted */
		if (instances != null && instances.size() != 0) {
			
			// Reached with at least one candidate; more than one means the key is ambiguous, and
			// no instance receives the event.
			if (instances.size() != 1) {
				
				// Persistent IDs collected as strings for the exception; two matches with IDs 17
				// and 42 give ["17", "42"].
				List<String> contextIds = new ArrayList<String> (instances.size());							
			    for (BaseCorporatePaymentsUIProcess instance : instances) {
			        contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			    }

				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_Corporate_Payments_RequestENTRY", null, "CorporatePaymentsUIProcess_Instance_ID = Submit_Corporate_Payments_RequestENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				// The exception is created, not thrown; MCExceptionHandler records it against ret,
				// and the method then returns without delivering.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
				
				if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Corporate_Payments_RequestENTRY", "Exit - multiple found - raise exception");
				}
				return;
			}
		
			// Exactly one candidate; the cast matches the query's declared element type.
			BaseCorporatePaymentsUIProcess monitoringContext = (BaseCorporatePaymentsUIProcess) instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// The instance result is added to ret before delivery, so a failure inside onIE_ or
			// complete is recorded against an entry that already exists.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				// Delivery comes first and complete follows on the same instance with the same
				// event.
				monitoringContext.onIE_Submit_Corporate_Payments_RequestENTRY(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Corporate_Payments_RequestENTRY", "Exit - one found - delivered");
				}
			} catch(Throwable th) {
				// A delivery or completion failure is recorded on the instance result, labelled
				// with the display name, the identifier and the on-method that ran.
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Submit Corporate Payments RequestENTRY", "Submit_Corporate_Payments_RequestENTRY", "onIE_Submit_Corporate_Payments_RequestENTRY");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, th, executionInformation,
							mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			// Returning here keeps the create branch for the case where the query found nothing.
			return;
		}
		
		// No instance found: a new context is created only when isNoMoreCreate is false; when it
		// is true the method falls through to the final log without recording an error or an
		// instance result.
		if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
			BaseCorporatePaymentsUIProcess monitoringContext = null;
			
		    try {

		    	// May return null, in which case nothing is delivered.
		    	monitoringContext = createIE_Submit_Corporate_Payments_RequestENTRY(event);
	
		    } catch (Throwable th) {
		    	
				// A create failure is reported with the same correlation information as a query
				// failure, naming the query method.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_Corporate_Payments_RequestENTRY", null, "CorporatePaymentsUIProcess_Instance_ID = Submit_Corporate_Payments_RequestENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, th, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		    }
	
			// Checked after create so that a create failure that flagged ret for rollback stops
			// here; a flag set earlier on ret stops the branch too.
			if (ret.isForceRollback()) {
				if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Corporate_Payments_RequestENTRY", "Exit: flagged as force rollback");
				}
				return;
			}
	
			// Null from the create hook leaves only the final log.
			if (monitoringContext != null) {
				
				// Set the current event on the newly created monitoring context before delivering the event
				monitoringContext.setCurrentEvent(event);
				// Built from the new context's metadata, as in the single-match branch.
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				try {
					monitoringContext.onIE_Submit_Corporate_Payments_RequestENTRY(event, mcInstanceProcessingResult);
					monitoringContext.complete(event);
					// The persistent ID is copied into the execution information only after onIE_
					// and complete both succeed; the single-match branch does not set it.
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					if (logger.isLoggable(WsLevel.FINER)) {
					    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Corporate_Payments_RequestENTRY", "Exit - none found - create-delivered");
					}
				} catch (Throwable th) {
					// Same failure recording as for an existing instance, against the new
					// instance's result.
					IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Submit Corporate Payments RequestENTRY", "Submit_Corporate_Payments_RequestENTRY", "onIE_Submit_Corporate_Payments_RequestENTRY");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, th, executionInformation,
							mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
				}
			}
	
		}
		// Also reached after a successful create-and-deliver, because the create branch does not
		// return.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Corporate_Payments_RequestENTRY", "Exit - none found");
		}
	}

	/**
	 * Subclass hook returning the context instances that match the event's correlation key; null
	 * and empty are both treated as no match, and any Throwable becomes a correlation error.
	 */
	protected abstract Collection<? extends BaseCorporatePaymentsUIProcess> queryIE_Submit_Corporate_Payments_RequestENTRY(EventWrapper event) throws Exception;
	
	/**
	 * Subclass hook creating a new context for the event; null means nothing to deliver, and a
	 * Throwable is reported as a correlation error.
	 */
	protected abstract BaseCorporatePaymentsUIProcess createIE_Submit_Corporate_Payments_RequestENTRY(EventWrapper event) throws Exception;
	
	/**
	 * Sets the event on the given context and runs fireMapMap_74 on it with a new, empty
	 * SituationReference list; it does not call onIE_ or complete.
	 */
	protected void triggerKeysIE_Submit_Corporate_Payments_RequestENTRY(BaseCorporatePaymentsUIProcess monitoringContext, EventWrapper event) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Submit_Corporate_Payments_RequestENTRY(EventWrapper event)", "Entry");
		}
		
		// A new list per call, so no SituationReference carries over between calls.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		
		// Must set the current event before using trigger or key fields
		monitoringContext.setCurrentEvent(event);
		// Runs only after the event is current on the context.
		monitoringContext.fireMapMap_74(situationList);
		
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Submit_Corporate_Payments_RequestENTRY(EventWrapper event)", "Exit");
		}
	}
			
	
    /**
     * Correlates a matched Submit exit event. The single-match and multiple-match cases work as in
     * the Submit entry handler, but no context is ever created: with no match, SERIAL_ST
     * processing records NoCorrelationMatchException, and other strategies mark the result for
     * retry until the event reports that it exceeded its maximum retries, then record
     * NoCorrelationMatchRetriesExceededException.
     */
    protected void handleIE_Submit_Corporate_Payments_RequestEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    	
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Corporate_Payments_RequestEXIT", "Entry");
		}
		
		// Null until the exit query returns.
		Collection<? extends BaseCorporatePaymentsUIProcess> instances = null;
		try {
			// Subclass query for the Submit exit event.
			instances = queryIE_Submit_Corporate_Payments_RequestEXIT(event);
		}
		catch (Throwable th) {
			// Same correlation description as the entry handler, for the exit event.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_Corporate_Payments_RequestEXIT", null, "CorporatePaymentsUIProcess_Instance_ID = Submit_Corporate_Payments_RequestEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			// A query failure is recorded on ret.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, th, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);			
			if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Corporate_Payments_RequestEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// No branch is tried after a failed query.
			return;
		}

		/* At least one monitoring context object found for the correlation key extracted */
		if (instances != null && instances.size() != 0) {
			
			// Several candidates: none of them receives the event.
			if (instances.size() != 1) {
				
				// IDs gathered for the exception message.
				List<String> contextIds = new ArrayList<String> (instances.size());							
			    for (BaseCorporatePaymentsUIProcess instance : instances) {
			        // Each candidate contributes its persistent ID as a decimal string.
			        contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			    }

				// Describes the key comparison for the error record.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_Corporate_Payments_RequestEXIT", null, "CorporatePaymentsUIProcess_Instance_ID = Submit_Corporate_Payments_RequestEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				// Recorded, not thrown; the method returns right after.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
				
				if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Corporate_Payments_RequestEXIT", "Exit - multiple found - raise exception");
				}
				return;
			}
		
			// Single candidate, delivered below.
			BaseCorporatePaymentsUIProcess monitoringContext = (BaseCorporatePaymentsUIProcess) instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// Added before delivery so that a failure has a result entry to attach to.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				// Delivery followed by completion, as in the entry handler.
				monitoringContext.onIE_Submit_Corporate_Payments_RequestEXIT(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Corporate_Payments_RequestEXIT", "Exit - one found - delivered");
				}
			} catch(Throwable th) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Submit Corporate Payments RequestEXIT", "Submit_Corporate_Payments_RequestEXIT", "onIE_Submit_Corporate_Payments_RequestEXIT");
				// Failures are recorded on the instance result.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, th, executionInformation,
							mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			// Leaves before the no-match branches; the else-if below belongs to the outer if, so
			// it runs only when the query result is null or empty.
			return;			

		}
		
		// No matching instance: fail under serial single-threaded processing, otherwise retry
		// until the retry limit is exceeded.
		else if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
			// Under SERIAL_ST a missing match is recorded as an error right away, with no retry.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_Corporate_Payments_RequestEXIT", null, "CorporatePaymentsUIProcess_Instance_ID = Submit_Corporate_Payments_RequestEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			// Recorded against ret, not against an instance result, since no instance exists.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);						
		} else {
			// Other strategies: while isExceededMaxRetries is false, ret's correlation action is
			// set to RETRY and no error is recorded; once it is true, the missing match becomes
			// NoCorrelationMatchRetriesExceededException.
			if (event.isExceededMaxRetries()) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_Corporate_Payments_RequestEXIT", null, "CorporatePaymentsUIProcess_Instance_ID = Submit_Corporate_Payments_RequestEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				// Final failure after the event's retries are used up.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Corporate_Payments_RequestEXIT", "Exit - no correlation match retry exceeded");
				}
			} else {
				// we will retry later
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				// RETRY is set on this definition's result only; this method does not retry by
				// itself.
				if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit_Corporate_Payments_RequestEXIT", "Exit - no correlation match retry");
				}
			}
		}			
	}

	/**
	 * Query hook for the Submit exit event; there is no create hook for it because this handler
	 * never creates a context.
	 */
	protected abstract Collection<? extends BaseCorporatePaymentsUIProcess> queryIE_Submit_Corporate_Payments_RequestEXIT(EventWrapper event) throws Exception;
	
			
	
    /**
     * Correlates a matched Retrieve entry event with the same three outcomes as the Submit entry
     * handler: deliver to the single match, report several matches, or create a context when none
     * exists and creation is allowed. It uses the Retrieve entry query, create hook and on-method.
     */
    protected void handleIE_Retrieve_Corporate_Payments_DetailENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    	
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Corporate_Payments_DetailENTRY", "Entry");
		}
		
		// Null until the query returns.
		Collection<? extends BaseCorporatePaymentsUIProcess> instances = null;
		try {
			// Subclass query for the Retrieve entry event.
			instances = queryIE_Retrieve_Corporate_Payments_DetailENTRY(event);
		}
		catch (Throwable th) {
			// Correlation description naming the Retrieve entry key comparison.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Retrieve_Corporate_Payments_DetailENTRY", null, "CorporatePaymentsUIProcess_Instance_ID = Retrieve_Corporate_Payments_DetailENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			// Query failure recorded on ret.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, th, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);			
			if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Corporate_Payments_DetailENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// Returns because the branch cannot be chosen without a result.
			return;
		}

		/* At least one monitoring context object found for the correlation key extracted */
		if (instances != null && instances.size() != 0) {
			
			// More than one candidate makes the key ambiguous.
			if (instances.size() != 1) {
				
				// Sized to the candidate count.
				List<String> contextIds = new ArrayList<String> (instances.size());							
			    for (BaseCorporatePaymentsUIProcess instance : instances) {
			        // Persistent IDs as strings.
			        contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			    }

				// Error record for the ambiguous key.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Retrieve_Corporate_Payments_DetailENTRY", null, "CorporatePaymentsUIProcess_Instance_ID = Retrieve_Corporate_Payments_DetailENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				// Recorded, then the method returns without delivering.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
				
				if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Corporate_Payments_DetailENTRY", "Exit - multiple found - raise exception");
				}
				return;
			}
		
			// The single candidate receives the event.
			BaseCorporatePaymentsUIProcess monitoringContext = (BaseCorporatePaymentsUIProcess) instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// Added before delivery.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				// Delivery, then completion.
				monitoringContext.onIE_Retrieve_Corporate_Payments_DetailENTRY(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Corporate_Payments_DetailENTRY", "Exit - one found - delivered");
				}
			} catch(Throwable th) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Retrieve Corporate Payments DetailENTRY", "Retrieve_Corporate_Payments_DetailENTRY", "onIE_Retrieve_Corporate_Payments_DetailENTRY");
				// Delivery failures land on the instance result.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, th, executionInformation,
							mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			// Keeps the create branch for the no-match case.
			return;
		}
		
		// Creation only when isNoMoreCreate is false; otherwise the no-match passes without an
		// error.
		if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
			BaseCorporatePaymentsUIProcess monitoringContext = null;
			
		    try {

		    	// May return null, leaving nothing to deliver.
		    	monitoringContext = createIE_Retrieve_Corporate_Payments_DetailENTRY(event);
	
		    } catch (Throwable th) {
		    	
				// Create failure reported as a correlation error naming the query.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Retrieve_Corporate_Payments_DetailENTRY", null, "CorporatePaymentsUIProcess_Instance_ID = Retrieve_Corporate_Payments_DetailENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, th, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		    }
	
			// Stops when the create failure, or anything earlier, flagged ret for rollback.
			if (ret.isForceRollback()) {
				if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Corporate_Payments_DetailENTRY", "Exit: flagged as force rollback");
				}
				return;
			}
	
			// Null from the create hook skips delivery.
			if (monitoringContext != null) {
				
				// Set the current event on the newly created monitoring context before delivering the event
				monitoringContext.setCurrentEvent(event);
				// Execution information for the new context.
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				try {
					monitoringContext.onIE_Retrieve_Corporate_Payments_DetailENTRY(event, mcInstanceProcessingResult);
					monitoringContext.complete(event);
					// ID copied only after successful delivery and completion.
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					if (logger.isLoggable(WsLevel.FINER)) {
					    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Corporate_Payments_DetailENTRY", "Exit - none found - create-delivered");
					}
				} catch (Throwable th) {
					IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Retrieve Corporate Payments DetailENTRY", "Retrieve_Corporate_Payments_DetailENTRY", "onIE_Retrieve_Corporate_Payments_DetailENTRY");
					// Failure recorded on the new instance's result.
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, th, executionInformation,
							mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
				}
			}
	
		}
		// Also logged after a successful create-and-deliver.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Corporate_Payments_DetailENTRY", "Exit - none found");
		}
	}

	/**
	 * Subclass query for Retrieve entry; null and empty both mean no match.
	 */
	protected abstract Collection<? extends BaseCorporatePaymentsUIProcess> queryIE_Retrieve_Corporate_Payments_DetailENTRY(EventWrapper event) throws Exception;
	
	/**
	 * Subclass create hook for Retrieve entry; null means nothing to deliver.
	 */
	protected abstract BaseCorporatePaymentsUIProcess createIE_Retrieve_Corporate_Payments_DetailENTRY(EventWrapper event) throws Exception;
	
	/**
	 * Sets the event on the given context and runs fireMapMap_79 with a new, empty
	 * SituationReference list; no delivery or completion happens here.
	 */
	protected void triggerKeysIE_Retrieve_Corporate_Payments_DetailENTRY(BaseCorporatePaymentsUIProcess monitoringContext, EventWrapper event) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Retrieve_Corporate_Payments_DetailENTRY(EventWrapper event)", "Entry");
		}
		
		// Fresh list for each call.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		
		// Must set the current event before using trigger or key fields
		monitoringContext.setCurrentEvent(event);
		// Called only after the event is current on the context.
		monitoringContext.fireMapMap_79(situationList);
		
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Retrieve_Corporate_Payments_DetailENTRY(EventWrapper event)", "Exit");
		}
	}
			
	
    /**
     * Correlates a matched Retrieve exit event like the Submit exit handler: deliver to a single
     * match, report several, and for no match either record an error under SERIAL_ST or request a
     * retry until the event's retries are exceeded. No context is created.
     */
    protected void handleIE_Retrieve_Corporate_Payments_DetailEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    	
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Corporate_Payments_DetailEXIT", "Entry");
		}
		
		// Null until the exit query returns.
		Collection<? extends BaseCorporatePaymentsUIProcess> instances = null;
		try {
			// Subclass query for the Retrieve exit event.
			instances = queryIE_Retrieve_Corporate_Payments_DetailEXIT(event);
		}
		catch (Throwable th) {
			// Correlation description naming the Retrieve exit key comparison.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Retrieve_Corporate_Payments_DetailEXIT", null, "CorporatePaymentsUIProcess_Instance_ID = Retrieve_Corporate_Payments_DetailEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			// Query failure recorded on ret.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, th, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);			
			if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Corporate_Payments_DetailEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// No branch is tried after a failed query.
			return;
		}

		/* At least one monitoring context object found for the correlation key extracted */
		if (instances != null && instances.size() != 0) {
			
			// Several candidates: the event goes to none of them.
			if (instances.size() != 1) {
				
				// IDs gathered for the exception.
				List<String> contextIds = new ArrayList<String> (instances.size());							
			    for (BaseCorporatePaymentsUIProcess instance : instances) {
			        // Persistent ID of each candidate as a string.
			        contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			    }

				// Error record for the ambiguous key.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Retrieve_Corporate_Payments_DetailEXIT", null, "CorporatePaymentsUIProcess_Instance_ID = Retrieve_Corporate_Payments_DetailEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				// Recorded, then the method returns.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
				
				if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Corporate_Payments_DetailEXIT", "Exit - multiple found - raise exception");
				}
				return;
			}
		
			// Single candidate, delivered below.
			BaseCorporatePaymentsUIProcess monitoringContext = (BaseCorporatePaymentsUIProcess) instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// Added before delivery.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				// Delivery, then completion.
				monitoringContext.onIE_Retrieve_Corporate_Payments_DetailEXIT(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Corporate_Payments_DetailEXIT", "Exit - one found - delivered");
				}
			} catch(Throwable th) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Retrieve Corporate Payments DetailEXIT", "Retrieve_Corporate_Payments_DetailEXIT", "onIE_Retrieve_Corporate_Payments_DetailEXIT");
				// Failure recorded on the instance result.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, th, executionInformation,
							mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			// Returns before the no-match branches.
			return;			

		}
		
		// No matching instance: fail under serial single-threaded processing, otherwise retry
		// until the retry limit is exceeded.
		else if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
			// SERIAL_ST: immediate no-match error, no retry.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Retrieve_Corporate_Payments_DetailEXIT", null, "CorporatePaymentsUIProcess_Instance_ID = Retrieve_Corporate_Payments_DetailEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);						
		} else {
			// Other strategies: retry until the event reports exceeded retries, then record the
			// retries-exceeded error.
			if (event.isExceededMaxRetries()) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Retrieve_Corporate_Payments_DetailEXIT", null, "CorporatePaymentsUIProcess_Instance_ID = Retrieve_Corporate_Payments_DetailEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				// Final failure after the retries are used up.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Corporate_Payments_DetailEXIT", "Exit - no correlation match retry exceeded");
				}
			} else {
				// we will retry later
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				// RETRY is set on ret only; no error is recorded on this path.
				if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Corporate_Payments_DetailEXIT", "Exit - no correlation match retry");
				}
			}
		}			
	}

	/**
	 * Query hook for Retrieve exit; no create hook exists for this definition.
	 */
	protected abstract Collection<? extends BaseCorporatePaymentsUIProcess> queryIE_Retrieve_Corporate_Payments_DetailEXIT(EventWrapper event) throws Exception;
	
			
	
    /**
     * Correlates a matched View created event with the same three outcomes as the entry handlers:
     * deliver to the single match, report several matches, or create a context when none exists
     * and isNoMoreCreate is false.
     */
    protected void handleIE_View_Corporate_Payments_ResponseCREATED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    	
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Corporate_Payments_ResponseCREATED", "Entry");
		}
		
		// Null until the query returns.
		Collection<? extends BaseCorporatePaymentsUIProcess> instances = null;
		try {
			// Subclass query for the View created event.
			instances = queryIE_View_Corporate_Payments_ResponseCREATED(event);
		}
		catch (Throwable th) {
			// Correlation description naming the View created key comparison.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_View_Corporate_Payments_ResponseCREATED", null, "CorporatePaymentsUIProcess_Instance_ID = View_Corporate_Payments_ResponseCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			// Query failure recorded on ret.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, th, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);			
			if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Corporate_Payments_ResponseCREATED", "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// Returns because the branch cannot be chosen.
			return;
		}

		/* At least one monitoring context object found for the correlation key extracted */
		if (instances != null && instances.size() != 0) {
			
			// Several candidates: none receives the event.
			if (instances.size() != 1) {
				
				// Sized to the candidate count.
				List<String> contextIds = new ArrayList<String> (instances.size());							
			    for (BaseCorporatePaymentsUIProcess instance : instances) {
			        // Persistent IDs as strings.
			        contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			    }

				// Error record for the ambiguous key.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_View_Corporate_Payments_ResponseCREATED", null, "CorporatePaymentsUIProcess_Instance_ID = View_Corporate_Payments_ResponseCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				// Recorded, then the method returns.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
				
				if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Corporate_Payments_ResponseCREATED", "Exit - multiple found - raise exception");
				}
				return;
			}
		
			// Single candidate, delivered below.
			BaseCorporatePaymentsUIProcess monitoringContext = (BaseCorporatePaymentsUIProcess) instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// Added before delivery.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				// Delivery, then completion.
				monitoringContext.onIE_View_Corporate_Payments_ResponseCREATED(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Corporate_Payments_ResponseCREATED", "Exit - one found - delivered");
				}
			} catch(Throwable th) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "View Corporate Payments ResponseCREATED", "View_Corporate_Payments_ResponseCREATED", "onIE_View_Corporate_Payments_ResponseCREATED");
				// Failure recorded on the instance result.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, th, executionInformation,
							mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			// Keeps creation for the no-match case.
			return;
		}
		
		// Creation only when isNoMoreCreate is false.
		if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
			BaseCorporatePaymentsUIProcess monitoringContext = null;
			
		    try {

		    	// May return null.
		    	monitoringContext = createIE_View_Corporate_Payments_ResponseCREATED(event);
	
		    } catch (Throwable th) {
		    	
				// Create failure reported as a correlation error.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_View_Corporate_Payments_ResponseCREATED", null, "CorporatePaymentsUIProcess_Instance_ID = View_Corporate_Payments_ResponseCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, th, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		    }
	
			// Stops when ret is flagged for rollback.
			if (ret.isForceRollback()) {
				if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Corporate_Payments_ResponseCREATED", "Exit: flagged as force rollback");
				}
				return;
			}
	
			// Null from the create hook skips delivery.
			if (monitoringContext != null) {
				
				// Set the current event on the newly created monitoring context before delivering the event
				monitoringContext.setCurrentEvent(event);
				// Execution information for the new context.
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				try {
					monitoringContext.onIE_View_Corporate_Payments_ResponseCREATED(event, mcInstanceProcessingResult);
					monitoringContext.complete(event);
					// ID copied only after delivery and completion succeed.
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					if (logger.isLoggable(WsLevel.FINER)) {
					    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Corporate_Payments_ResponseCREATED", "Exit - none found - create-delivered");
					}
				} catch (Throwable th) {
					IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "View Corporate Payments ResponseCREATED", "View_Corporate_Payments_ResponseCREATED", "onIE_View_Corporate_Payments_ResponseCREATED");
					// Failure recorded on the new instance's result.
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, th, executionInformation,
							mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
				}
			}
	
		}
		// Also logged after a successful create-and-deliver.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Corporate_Payments_ResponseCREATED", "Exit - none found");
		}
	}

	/**
	 * Subclass query for View created; null and empty both mean no match.
	 */
	protected abstract Collection<? extends BaseCorporatePaymentsUIProcess> queryIE_View_Corporate_Payments_ResponseCREATED(EventWrapper event) throws Exception;
	
	/**
	 * Subclass create hook for View created; null means nothing to deliver.
	 */
	protected abstract BaseCorporatePaymentsUIProcess createIE_View_Corporate_Payments_ResponseCREATED(EventWrapper event) throws Exception;
	
	/**
	 * Sets the event on the given context and runs fireMapMap_83 with a new, empty
	 * SituationReference list; no delivery or completion happens here.
	 */
	protected void triggerKeysIE_View_Corporate_Payments_ResponseCREATED(BaseCorporatePaymentsUIProcess monitoringContext, EventWrapper event) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_View_Corporate_Payments_ResponseCREATED(EventWrapper event)", "Entry");
		}
		
		// Fresh list for each call.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		
		// Must set the current event before using trigger or key fields
		monitoringContext.setCurrentEvent(event);
		// Called only after the event is current on the context.
		monitoringContext.fireMapMap_83(situationList);
		
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_View_Corporate_Payments_ResponseCREATED(EventWrapper event)", "Exit");
		}
	}
			
	
    /**
     * Correlates a matched View exit event, the last handler filterAndHandle can reach: deliver to
     * a single match, report several, and for no match record an error under SERIAL_ST or request
     * a retry until the event's retries are exceeded. No context is created.
     */
    protected void handleIE_View_Corporate_Payments_ResponseEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    	
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Corporate_Payments_ResponseEXIT", "Entry");
		}
		
		// Null until the exit query returns.
		Collection<? extends BaseCorporatePaymentsUIProcess> instances = null;
		try {
			// Subclass query for the View exit event.
			instances = queryIE_View_Corporate_Payments_ResponseEXIT(event);
		}
		catch (Throwable th) {
			// Correlation description naming the View exit key comparison.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_View_Corporate_Payments_ResponseEXIT", null, "CorporatePaymentsUIProcess_Instance_ID = View_Corporate_Payments_ResponseEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			// Query failure recorded on ret.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, th, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);			
			if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Corporate_Payments_ResponseEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// No branch is tried after a failed query.
			return;
		}

		/* At least one monitoring context object found for the correlation key extracted */
		if (instances != null && instances.size() != 0) {
			
			// Several candidates: none receives the event.
			if (instances.size() != 1) {
				
				// IDs gathered for the exception.
				List<String> contextIds = new ArrayList<String> (instances.size());							
			    for (BaseCorporatePaymentsUIProcess instance : instances) {
			        // Persistent ID of each candidate as a string.
			        contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			    }

				// Error record for the ambiguous key.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_View_Corporate_Payments_ResponseEXIT", null, "CorporatePaymentsUIProcess_Instance_ID = View_Corporate_Payments_ResponseEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				// Recorded, then the method returns.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
				
				if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Corporate_Payments_ResponseEXIT", "Exit - multiple found - raise exception");
				}
				return;
			}
		
			// Single candidate, delivered below.
			BaseCorporatePaymentsUIProcess monitoringContext = (BaseCorporatePaymentsUIProcess) instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// Added before delivery.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				// Delivery, then completion.
				monitoringContext.onIE_View_Corporate_Payments_ResponseEXIT(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Corporate_Payments_ResponseEXIT", "Exit - one found - delivered");
				}
			} catch(Throwable th) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "View Corporate Payments ResponseEXIT", "View_Corporate_Payments_ResponseEXIT", "onIE_View_Corporate_Payments_ResponseEXIT");
				// Failure recorded on the instance result.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, th, executionInformation,
							mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			// Returns before the no-match branches.
			return;			

		}
		
		// No matching instance: fail under serial single-threaded processing, otherwise retry
		// until the retry limit is exceeded.
		else if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
			// SERIAL_ST: immediate no-match error, no retry.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_View_Corporate_Payments_ResponseEXIT", null, "CorporatePaymentsUIProcess_Instance_ID = View_Corporate_Payments_ResponseEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);						
		} else {
			// Other strategies: retry until the event reports exceeded retries, then record the
			// retries-exceeded error.
			if (event.isExceededMaxRetries()) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_View_Corporate_Payments_ResponseEXIT", null, "CorporatePaymentsUIProcess_Instance_ID = View_Corporate_Payments_ResponseEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				// Final failure after the retries are used up.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Corporate_Payments_ResponseEXIT", "Exit - no correlation match retry exceeded");
				}
			} else {
				// we will retry later
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				// RETRY is set on ret only; no error is recorded on this path.
				if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_View_Corporate_Payments_ResponseEXIT", "Exit - no correlation match retry");
				}
			}
		}			
	}

	/**
	 * Query hook for View exit; no create hook exists for this definition.
	 */
	protected abstract Collection<? extends BaseCorporatePaymentsUIProcess> queryIE_View_Corporate_Payments_ResponseEXIT(EventWrapper event) throws Exception;
	
			

}
