/*
 * Routes each incoming event for the CorporatePayments monitoring context definition to the
 * monitoring context instances it belongs to. filterAndHandle stores the Config and tests the
 * event against six inbound event definitions in a fixed order, fh1 to fh6. On each match it calls
 * a handleIE_* method, which runs an abstract subclass query for correlated instances and then
 * creates, delivers, retries or reports an error depending on how many instances came back.
 * filterAndHandleTimeBasedTriggers takes a similar route for timer events through
 * handleOM_OnTimeEventEntry. Every outcome, failures included, is recorded in a result tree built
 * fresh for each call, and throwables from the per-definition steps are passed to
 * MCExceptionHandler. The config field is state shared by all handlers, so one of the two entry
 * points must run before any handler is reached.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract because the correlation queries, the instance-creation methods and the timer query are
 * left to subclasses. The routing code here calls them and drives each returned
 * BaseCorporatePayments instance through its matching on* method followed by complete(event).
 */
public abstract class BaseEventEntryCorporatePayments extends EventEntryLogic {

    /**
     * Static and shared by every instance of every subclass. Each construction reads the current
     * value and then increments it, so after n objects have been built it holds n + 1. It is
     * public and non-final, so code outside the class can also change it.
     */
    public static int counter = 1;
    /**
     * Sequence number taken from counter before the increment: the first object built gets 1, the
     * second gets 2, and so on. In this class it is used only as the suffix of LOGGER_NAME, so the
     * third instance logs under a name ending in ":3".
     */
    private int entryCount = counter++;
    
	// Common fields useful in MM base and subclasses
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.BaseEventEntryCorporatePayments:" + entryCount;
    /**
     * One static logger shared by all instances and bound to the runtime message bundle. The
     * per-instance LOGGER_NAME is passed as the source class in most logp calls, which lets trace
     * output from different instances be told apart. Some FINEST messages in
     * handleOM_OnTimeEventEntry use getClass().getName() instead.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.BaseEventEntryCorporatePayments", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    // Config for the current event, set by the filter entry points
    private Config config = null; 
    
    /**
     * Returns the Config stored by the most recent call to filterAndHandle or
     * filterAndHandleTimeBasedTriggers, and null before either has run. The handlers call
     * getConfig().getCapabilityConfig() or getConsumptionConfig() directly, so they must only be
     * reached through one of those entry points.
     */
    public Config getConfig() { return config; }
    
    
	/**
	 * Fixed definition ID. The same literal is passed as both name and ID when each
	 * MCDefinitionExecutionInformation is built in the two entry points, so results carry it.
	 */
	public String getMCDefinitionID() {
		return "CorporatePayments";
	}
	
	/**
	 * Returns a fixed prefix. It matches the leading part of LOGGER_NAME and of the static logger
	 * name, which append ".mc.BaseEventEntryCorporatePayments" to it.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701";
	}
			
	// Set required metric default values
	protected void setMetricDefaults(BaseCorporatePayments monitoringContext) throws OMRuntimeException {
    	// Creates every metric and stopwatch slot on a fresh instance, one create call each. A
    	// null argument creates the metric with no value, while a Constants or Xs argument gives
    	// it a preset starting value.
    	monitoringContext.createM_CorporatePayments_Instance_ID(null);
    	monitoringContext.createM_Payment_ID(null);
    	monitoringContext.createM_Payer_BankCode(null);
    	monitoringContext.createM_Transaction_Amount(null);
    	// Payment date/time is the only metric seeded from constant14. Payment status, country,
    	// payment network and payment approval all start from constant16, and every other plain
    	// metric starts as null.
    	monitoringContext.createM_Payment_DateTime(Constants.constant14);
    	monitoringContext.createM_Payee_Account(null);
    	monitoringContext.createM_Payee_BankCode(null);
    	monitoringContext.createM_Payment_Status(Constants.constant16);
    	monitoringContext.createM_Currency(null);
    	monitoringContext.createM_Country(Constants.constant16);
    	monitoringContext.createM_Payer_Account(null);
    	monitoringContext.createM_Payment_Network(Constants.constant16);
    	monitoringContext.createM_Payment_Status_Code(null);
    	monitoringContext.createM_Transaction_Amount_Million_USD(null);
    	monitoringContext.createM_Transaction_Status(null);
    	monitoringContext.createM_Transaction_Awaiting_Approval(null);
    	monitoringContext.createM_VerifyTransactionHT(null);
    	monitoringContext.createM_Payment_Approval(Constants.constant16);
    	// Both stopwatches start at XsDuration.ZERO rather than null, so each holds a defined
    	// zero-length duration before it is first started or read.
    	monitoringContext.createSW_Verify_Transaction_Stopwatch(XsDuration.ZERO); /* initial stopwatch value */
    	monitoringContext.createSW_Process_Idle_Time(XsDuration.ZERO); /* initial stopwatch value */
    	// Output-time trigger bookkeeping: the last evaluation result starts as false and the next
    	// evaluation time starts as a new XsDateTime. As a result, neither value is null on a
    	// newly created instance.
    	monitoringContext.createLastEvaluationT_Reply_Exit_Trigger(new XsBoolean(false)); /* 
    												initial output-time trigger state */
    	monitoringContext.createNextEvalTime_1T_Reply_Exit_Trigger(new XsDateTime()); /* initial next evaluation time */
	}
	

    /**
     * Top-level event filtering entry point.
     * 
     * The input config is saved and available to all of the filter and handler methods. 
     */
	
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
        // config info for this MC invocation
	    this.config = config;

        // The extension name is read from the first Common Base Event and stored on the wrapper
        // before any filter runs. fh5 and fh6 call event.checkExtensionName, so this assignment
        // must stay ahead of them. The second argument is the same fixed label passed to every
        // getScalarValueOf call in this class.
        event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
        // Used only as the method name in the entry trace.
        final String METHOD = "filterAndHandle";
        // A new result is built for every call and collects all outcomes for this event. Its
        // execution information carries the event's batch key and display key, and each
        // IEDefinitionProcessingResult created below is added to it. fh1 to fh6 read and update
        // its filtering status through getParent() on their child result.
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("CorporatePayments", "CorporatePayments", event.getEventBatchKey(), event.getEventDisplayKey()));

        // The isLoggable guard skips the string concatenation, and with it the call to
        // event.toString(), when FINER tracing is off.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event=" + event);
        }

        // cache the current event for use by the handlers
        setCurrentEvent(event);

		// filtering status starts as not completed
        ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

        // call the individual handlers
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "ReceiveEXIT", "ReceiveEXIT");

		// Each inbound event definition gets its own result, added to ret before its filter runs.
		// The entry therefore appears in the returned result even if fh1 throws. The same pattern
		// repeats for the five definitions that follow.
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);

        // Each filter step is wrapped separately in catch Throwable. A failure in the ReceiveEXIT
        // step is reported against its own result, and processing still moves on to the next step,
        // so one event is always offered to all six definitions in this order.
        try {
			fh1(event, ieDefProcessingResult);
		}
		catch(Throwable t) {
            // getCurrentEvent() returns the wrapper cached by setCurrentEvent at the start of this
            // method, so the error report refers to the event being filtered.
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// The display name contains a space ("Verify TransactionENTRY") while the ID uses an
		// underscore. The handler reuses the same pair when it builds its IEExecutionInformation
		// for a delivery failure.
		IEDefinitionExecutionInformation executionInformation1 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Verify TransactionENTRY", "Verify_TransactionENTRY");

		IEDefinitionProcessingResult ieDefProcessingResult1 = new IEDefinitionProcessingResult(executionInformation1);
		ret.addIEDefinitionResult(ieDefProcessingResult1);

        try {
			fh2(event, ieDefProcessingResult1);
		}
		catch(Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation1, ieDefProcessingResult1, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Verify TransactionEXIT uses the same BPEL id test as Verify TransactionENTRY and differs
		// from it only in the event nature it compares.
		IEDefinitionExecutionInformation executionInformation2 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Verify TransactionEXIT", "Verify_TransactionEXIT");

		IEDefinitionProcessingResult ieDefProcessingResult2 = new IEDefinitionProcessingResult(executionInformation2);
		ret.addIEDefinitionResult(ieDefProcessingResult2);

        try {
			fh3(event, ieDefProcessingResult2);
		}
		catch(Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation2, ieDefProcessingResult2, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// ReplyEXIT uses the same event nature test as ReceiveEXIT and Verify TransactionEXIT but
		// compares the BPEL id against its own constant.
		IEDefinitionExecutionInformation executionInformation3 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "ReplyEXIT", "ReplyEXIT");

		IEDefinitionProcessingResult ieDefProcessingResult3 = new IEDefinitionProcessingResult(executionInformation3);
		ret.addIEDefinitionResult(ieDefProcessingResult3);

        try {
			fh4(event, ieDefProcessingResult3);
		}
		catch(Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation3, ieDefProcessingResult3, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// The last two definitions test a different kind of event: the extension name plus a
		// ServiceName extended data element, instead of the event nature, BPEL id and process
		// template fields that the first four compare.
		IEDefinitionExecutionInformation executionInformation4 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Payment Network Selection Event", "Payment_Network_Selection_Event");

		IEDefinitionProcessingResult ieDefProcessingResult4 = new IEDefinitionProcessingResult(executionInformation4);
		ret.addIEDefinitionResult(ieDefProcessingResult4);

        try {
			fh5(event, ieDefProcessingResult4);
		}
		catch(Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation4, ieDefProcessingResult4, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation5 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Payment Approval Event", "Payment_Approval_Event");

		IEDefinitionProcessingResult ieDefProcessingResult5 = new IEDefinitionProcessingResult(executionInformation5);
		ret.addIEDefinitionResult(ieDefProcessingResult5);

        try {
			fh6(event, ieDefProcessingResult5);
		}
		catch(Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation5, ieDefProcessingResult5, getCurrentEvent(), logger, LOGGER_NAME);
		}
        // The filtering status left on ret is NOT_COMPLETED when no step matched, ONE_MATCH after
        // the first matching step and MULTIPLE_MATCHES after a second. For example, an event
        // accepted by both ReceiveEXIT and ReplyEXIT is returned as MULTIPLE_MATCHES.
        return ret;
	}
	
	/**
	 * Decides whether the event is a ReceiveEXIT event and, if so, passes it to
	 * handleIE_ReceiveEXIT. A precomputed prefilter result stored under
	 * CorporatePayments__IE_ReceiveEXIT takes precedence over the XPath expression. A match also
	 * advances the parent filtering status.
	 */
	private void fh1(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh1";
		// Appears only in the final trace message.
		final String inboundEventDefName = "[IE] CorporatePayments/ReceiveEXIT";
		// Becomes true just before the handler is called. If the handler throws, the exception
		// leaves fh1 before the status update below, so that match is not counted. If the handler
		// instead records an error in ret and returns normally, the match still counts.
		boolean matched = false;
		//Only process if no rollback requested
		if (!ret.isForceRollback()){
			//If already prefiltered use those results instead of the event expression
			if (event.preFiltered("CorporatePayments__IE_ReceiveEXIT")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
                // In the prefiltered branch only the creation time is copied onto the wrapper.
                // setEventSpecifiedKey is called only in the expression branch below.
                if (event.preFilteredResult("CorporatePayments__IE_ReceiveEXIT")) {
                    //Event occurrence time becomes the creation time
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
					// Set before the handler call, so a handler that records a failure in ret and
					// returns normally still counts as a match.
					matched = true;
					handleIE_ReceiveEXIT(event, ret);
				}
			}
			else {
				//Otherwise evaluate the event filter expression
				if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant17)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant18)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant19)).toBoolean())).toBoolean()) {
					// The preceding expression is a three-way AND with short-circuiting: the event
					// nature must equal constant17, the BPEL id must equal constant18 and the
					// process template name must equal constant19. If the first comparison fails,
					// the other two fields are never read. On a match, the first event's
					// globalInstanceId becomes the event-specified key.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
					//Event occurrence time becomes the creation time
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
					matched = true;
					// The handler receives this step's own result as ret, so its correlation and
					// delivery outcomes are recorded under the ReceiveEXIT entry.
					handleIE_ReceiveEXIT(event, ret);
				}
			}
		}
		//if there was a matched event update the filtering status
		if (matched){
			// Only ONE_MATCH is promoted to MULTIPLE_MATCHES. Any other current status, including
			// the NOT_COMPLETED set by filterAndHandle, is replaced by ONE_MATCH.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// Logs whether this definition matched, even when the rollback check skipped all
		// filtering.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: "+matched);
		}
	}
	/**
	 * Applies the same steps as fh1 for Verify_TransactionENTRY. It uses the prefilter key
	 * CorporatePayments__IE_Verify_TransactionENTRY and hands matches to
	 * handleIE_Verify_TransactionENTRY, which may create a new instance.
	 */
	private void fh2(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh2";
		final String inboundEventDefName = "[IE] CorporatePayments/Verify_TransactionENTRY";
		boolean matched = false;
		//Only process if no rollback requested
		if (!ret.isForceRollback()){
			//If already prefiltered use those results instead of the event expression
			if (event.preFiltered("CorporatePayments__IE_Verify_TransactionENTRY")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
                if (event.preFilteredResult("CorporatePayments__IE_Verify_TransactionENTRY")) {
                    //Event occurrence time becomes the creation time
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
					matched = true;
					handleIE_Verify_TransactionENTRY(event, ret);
				}
			}
			else {
				//Otherwise evaluate the event filter expression
				if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant20)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant21)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant19)).toBoolean())).toBoolean()) {
					// The expression requires event nature equal to constant20, BPEL id equal to
					// constant21 and process template name equal to constant19. The BPEL id
					// constant is shared with fh3, and the template constant is shared with fh1,
					// fh3 and fh4.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
					//Event occurrence time becomes the creation time
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
					matched = true;
					handleIE_Verify_TransactionENTRY(event, ret);
				}
			}
		}
		//if there was a matched event update the filtering status
		if (matched){
			// Same promotion rule as in fh1: ONE_MATCH becomes MULTIPLE_MATCHES, and any other
			// status becomes ONE_MATCH.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: "+matched);
		}
	}
	/**
	 * Applies the same steps as fh1 for Verify_TransactionEXIT. It uses the prefilter key
	 * CorporatePayments__IE_Verify_TransactionEXIT, and its handler never creates instances.
	 */
	private void fh3(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh3";
		final String inboundEventDefName = "[IE] CorporatePayments/Verify_TransactionEXIT";
		boolean matched = false;
		//Only process if no rollback requested
		if (!ret.isForceRollback()){
			//If already prefiltered use those results instead of the event expression
			if (event.preFiltered("CorporatePayments__IE_Verify_TransactionEXIT")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
                if (event.preFilteredResult("CorporatePayments__IE_Verify_TransactionEXIT")) {
                    //Event occurrence time becomes the creation time
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
					matched = true;
					handleIE_Verify_TransactionEXIT(event, ret);
				}
			}
			else {
				//Otherwise evaluate the event filter expression
				if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant17)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant21)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant19)).toBoolean())).toBoolean()) {
					// The expression requires event nature equal to constant17, as in fh1 and fh4,
					// BPEL id equal to constant21, as in fh2, and process template name equal to
					// constant19.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
					//Event occurrence time becomes the creation time
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
					matched = true;
					handleIE_Verify_TransactionEXIT(event, ret);
				}
			}
		}
		//if there was a matched event update the filtering status
		if (matched){
			// Same status promotion as the other filter steps, applied after this definition's
			// handler has returned.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: "+matched);
		}
	}
	/**
	 * Applies the same steps as fh1 for ReplyEXIT. It uses the prefilter key
	 * CorporatePayments__IE_ReplyEXIT, and its handler delivers to every correlated instance when
	 * more than one is found.
	 */
	private void fh4(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh4";
		final String inboundEventDefName = "[IE] CorporatePayments/ReplyEXIT";
		boolean matched = false;
		//Only process if no rollback requested
		if (!ret.isForceRollback()){
			//If already prefiltered use those results instead of the event expression
			if (event.preFiltered("CorporatePayments__IE_ReplyEXIT")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
                if (event.preFilteredResult("CorporatePayments__IE_ReplyEXIT")) {
                    //Event occurrence time becomes the creation time
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
					matched = true;
					handleIE_ReplyEXIT(event, ret);
				}
			}
			else {
				//Otherwise evaluate the event filter expression
				if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant17)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant22)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant19)).toBoolean())).toBoolean()) {
					// The expression requires event nature equal to constant17, BPEL id equal to
					// constant22 (used by no other filter here) and process template name equal to
					// constant19.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
					//Event occurrence time becomes the creation time
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
					matched = true;
					handleIE_ReplyEXIT(event, ret);
				}
			}
		}
		//if there was a matched event update the filtering status
		if (matched){
			// Same status promotion as in fh1.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: "+matched);
		}
	}
	/**
	 * Handles Payment_Network_Selection_Event. This filter ignores the process event fields; it
	 * requires the extension name stored by filterAndHandle to be ServiceEndpointSelectionEvent
	 * and the ServiceName extended data value to compare equal to constant23.
	 */
	private void fh5(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh5";
		final String inboundEventDefName = "[IE] CorporatePayments/Payment_Network_Selection_Event";
		boolean matched = false;
		//Only process if no rollback requested
		if (!ret.isForceRollback()){
			//If already prefiltered use those results instead of the event expression
			if (event.preFiltered("CorporatePayments__IE_Payment_Network_Selection_Event")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
                if (event.preFilteredResult("CorporatePayments__IE_Payment_Network_Selection_Event")) {
                    //Event occurrence time becomes the creation time
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
					matched = true;
					handleIE_Payment_Network_Selection_Event(event, ret);
				}
			}
			else {
				//Otherwise check the extension name and evaluate the event filter expression
				if (event.checkExtensionName("ServiceEndpointSelectionEvent") && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ServiceName']/cbe:values/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant23), XsInteger.ZERO)).toBoolean()) {
					// checkExtensionName is evaluated first and short-circuits the XPath part.
					// fnCompare returns 0 only for equal strings, so the opNumericEqual test
					// against XsInteger.ZERO passes exactly when ServiceName equals constant23.
					// For example, a lower or higher sort order yields -1 or 1 and fails.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
					//Event occurrence time becomes the creation time
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
					matched = true;
					handleIE_Payment_Network_Selection_Event(event, ret);
				}
			}
		}
		//if there was a matched event update the filtering status
		if (matched){
			// Same status promotion as in fh1.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: "+matched);
		}
	}
	/**
	 * Handles Payment_Approval_Event. It is identical to fh5 except for the prefilter key, the
	 * handler, and the constant compared with ServiceName, which is constant24 here.
	 */
	private void fh6(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh6";
		final String inboundEventDefName = "[IE] CorporatePayments/Payment_Approval_Event";
		boolean matched = false;
		//Only process if no rollback requested
		if (!ret.isForceRollback()){
			//If already prefiltered use those results instead of the event expression
			if (event.preFiltered("CorporatePayments__IE_Payment_Approval_Event")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
                if (event.preFilteredResult("CorporatePayments__IE_Payment_Approval_Event")) {
                    //Event occurrence time becomes the creation time
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
					matched = true;
					handleIE_Payment_Approval_Event(event, ret);
				}
			}
			else {
				//Otherwise check the extension name and evaluate the event filter expression
				if (event.checkExtensionName("ServiceEndpointSelectionEvent") && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ServiceName']/cbe:values/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant24), XsInteger.ZERO)).toBoolean()) {
					// An event passes this test when its extension name is
					// ServiceEndpointSelectionEvent and fnCompare of ServiceName against
					// constant24 returns 0. An event is accepted by both fh5 and fh6 only if
					// constant23 and constant24 compare equal.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
					//Event occurrence time becomes the creation time
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
					matched = true;
					handleIE_Payment_Approval_Event(event, ret);
				}
			}
		}
		//if there was a matched event update the filtering status
		if (matched){
			// Same status promotion as in fh1.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: "+matched);
		}
	}

	
    /**
     * Top-level entry point for time-based triggers.  Delegates to the on-time event entry
     * handler, which looks up the matching MC instances and delivers the event to them.
     */
    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
        // Overwrites the shared config just as filterAndHandle does. Unlike that entry point, it
        // sets no extension name and never calls setFilteringStatus on the result.
        this.config = config;
        final String METHOD = "filterAndHandleTimeBasedTriggers";
        MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("CorporatePayments", "CorporatePayments", event.getEventBatchKey(), event.getEventDisplayKey()));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        
        // cache the current event for use by the handlers
        setCurrentEvent(event);

        // call the individual handlers
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Time Based Triggers", "Time_Based_Triggers");

		// The single definition is named "Time Based Triggers". Its result is attached to ret
		// before the handler runs, so a thrown failure is still reported.
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);

        try {
			// rootList and mciiList are passed through unchanged to the subclass query. Any
			// throwable escaping the handler is caught below and reported against the time-based
			// result.
			handleOM_OnTimeEventEntry(event, rootList, mciiList, ieDefProcessingResult);
		}
		catch(Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
        }
        // The result contains at most one definition entry, whose MC instance results were filled
        // in by handleOM_OnTimeEventEntry.
        return ret;
    }

    /**
     * Finds the instances due for a timer event through queryOM_OnTimeEventEntry and delivers the
     * event to each one, calling complete after each delivery. Unlike the inbound event handlers,
     * it has no create, retry or multiple-match error path.
     */
    protected void handleOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciiList, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "handleOM_OnTimeEventEntry";
      
        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Entry");
        }        

        // Typed as a raw Collection, so each element is cast to BaseCorporatePayments in the loop.
        // An element of another type would throw ClassCastException out of the loop, to be caught
        // by filterAndHandleTimeBasedTriggers.
        Collection instances = null;
        try {
            instances = queryOM_OnTimeEventEntry(event, rootList, mciiList);
        }
        catch(Throwable t) {
            // treat failure of the query as a correlation execution failure
            CorrelationExecutionInformation executionInformation 
                    = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                          "queryOM_OnTimeEventEntry",
                                                          null, null, null, null);
            // No return follows the report. instances stays null, so control falls into the
            // "ignored" branch below, which writes only a FINEST trace.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        // A null or empty collection both mean that no instance is due, and nothing is delivered.
        if (instances == null || instances.size() == 0) {
            // no matching instances: the event is ignored
            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, getClass().getName(), "handleOM_OnTimeEventEntry", "Event OM_OnTimeEvent ignored in No Correlation Match");
            }
        }
        else {

            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, getClass().getName(), "handleOM_OnTimeEventEntry", "Event OM_OnTimeEvent found "+instances.size()+" Correlation Match");
            }

            // deliver to each matching instance, stopping if a rollback is forced
            Iterator i = instances.iterator();
            while (i.hasNext()) {
                BaseCorporatePayments monitoringContext = (BaseCorporatePayments)i.next();
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                	// If onOM_OnTimeEventEntry throws, complete(event) is skipped for that
                	// instance only, and the loop continues unless a rollback is forced.
                	monitoringContext.onOM_OnTimeEventEntry(event, mcInstanceProcessingResult);
                	monitoringContext.complete(event);
                }
                catch(Throwable t) {
                    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, 
                    		ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionName(), 
                    		ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionID(), 
                                                                                             "onOM_OnTimeEventEntry");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                    // The loop can stop early only after a failure, because the rollback flag is
                    // checked only inside the catch. For example, with five instances where the
                    // third fails and its handler forces rollback, the fourth and fifth never
                    // receive the event.
                    if (ret.isForceRollback()) {
                        if (logger.isLoggable(WsLevel.FINER)) {
                        	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Exit - many found - rollback forced");
                        }
                        break;
                    }
                }
            }
            if (logger.isLoggable(WsLevel.FINER)) {
            	// Reached whether all instances were served or the loop stopped early.
            	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", " one or more found - delivered exception");
            }
        }
    }

    /**
     * Subclass hook returning the instances that should receive the timer event, selected using
     * rootList and mciiList. A null return is treated as no match, and a throwable is reported as
     * a correlation failure.
     */
    protected abstract Collection queryOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciiList) throws OMRuntimeException;

 
	/**
	 * Handles a matched ReceiveEXIT event in one of four ways. A query failure ends the method. No
	 * match creates an instance unless creation is switched off. More than one match is reported
	 * as an error and nothing is delivered. Exactly one match receives the event.
	 */
	protected void handleIE_ReceiveEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Entry");
        }
        Collection<? extends BaseCorporatePayments> instances = null;
        try {
            // The subclass query picks the correlated instances. The expression text recorded on
            // failure states the intended key: CorporatePayments_Instance_ID against the event's
            // WBISESSION_ID.
            instances = queryIE_ReceiveEXIT(event);
        }
        catch(Throwable t) {
            // treat failure of the query as a correlation execution failure
            CorrelationExecutionInformation executionInformation 
                    = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                          "queryIE_ReceiveEXIT",
                                                          null, "CorporatePayments_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID ", null, null);
            // The method returns after reporting, because without a query result none of the three
            // branches below can be chosen.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
        }
        
        // A null result and an empty result are handled the same way, as no match.
        if (instances == null || instances.size() == 0) {
            // only auto-create if the property is not set
            if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
                BaseCorporatePayments monitoringContext = null;
                try {
                    // Creation failures are reported under the query name "queryIE_ReceiveEXIT"
                    // with the same correlation expression text.
                    monitoringContext = createIE_ReceiveEXIT(event);
                }
                catch(Throwable t) {
                    // treat failure of the create as a correlation execution failure
                    CorrelationExecutionInformation executionInformation 
                            = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                                  "queryIE_ReceiveEXIT",
                                                                  null, "CorporatePayments_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID ", null, null);
                    // After a create failure, monitoringContext stays null, so nothing is
                    // delivered even if the exception handler does not force a rollback.
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }
                // Checked even when creation succeeded. If the definition result is already
                // flagged for rollback, the new instance is never handed the event.
                if (ret.isForceRollback()) {
                    if (logger.isLoggable(WsLevel.FINER)) {
                    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit: flagged as force rollback");
                    }
                    return;
                }
                // A create method that returns null without throwing also leads to no delivery.
                if (monitoringContext != null) {
	                // The newly created instance has setCurrentEvent called on it before
	                // onIE_ReceiveEXIT runs. Instances returned by the query get no such call in
	                // this method.
	                monitoringContext.setCurrentEvent(event);
	                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
	                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
	                ret.addMCInstanceResult(mcInstanceProcessingResult);
	                try {
	                    monitoringContext.onIE_ReceiveEXIT(event, mcInstanceProcessingResult);
	                    monitoringContext.complete(event);
		                // The MC instance ID is recorded only after onIE_ReceiveEXIT and complete
		                // both succeed. If either throws, the result keeps the ID it was given at
		                // construction.
		                mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
		                if (logger.isLoggable(WsLevel.FINER)) {
		                	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit - none found - create-delivered");
	                	}
	                }
	                catch(Throwable t) {
	                    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, 
	                                                                                             "ReceiveEXIT", "ReceiveEXIT", "onIE_ReceiveEXIT");
	                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	                }
				}
            }
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit - none found");
            }
        }
        else if (instances.size() != 1) {
            // Collects every matched instance's persistent ID as a string. For example, matches
            // with IDs 7, 9 and 12 give the list "7", "9", "12" inside
            // MultipleCorrelationMatchesException, and none of those instances receives the event.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseCorporatePayments instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation 
                    = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                          "queryIE_ReceiveEXIT",
                                                          null,
                                                          "CorporatePayments_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID ",
                                                          null, null);
            // The exception is built here rather than thrown, so the handler can record it against
            // ret and apply its own rollback or retry decision.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit - multiple found - raise exception");
            }
		}
        else {
            // Exactly one instance matched, and it alone receives the event, followed by
            // complete(event).
            BaseCorporatePayments monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                monitoringContext.onIE_ReceiveEXIT(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER)) {
                	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit - one found - delivered");
                }
            }
            catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, 
                                                                                         "ReceiveEXIT", "ReceiveEXIT", "onIE_ReceiveEXIT");
                // A delivery failure is recorded on the instance result, not on the definition
                // result, and the method then returns normally.
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
		}
    }

    /**
     * Subclass query for instances correlated with a ReceiveEXIT event. It may return null, which
     * is treated as no match, and any exception it throws is caught and reported.
     */
    protected abstract Collection<? extends BaseCorporatePayments> queryIE_ReceiveEXIT(EventWrapper event) throws Exception;
	/**
	 * Subclass factory for a new instance when no instance matched. A null return means nothing is
	 * delivered, and a thrown exception is reported as a correlation failure.
	 */
	protected abstract BaseCorporatePayments createIE_ReceiveEXIT(EventWrapper event) throws Exception;
	/**
	 * Builds an empty situation list, points the instance at the event, and then runs fireMapMap_0
	 * and fireMapMap_1 in that order. Both maps share the same list, which this method neither
	 * returns nor stores.
	 */
	protected void triggerKeysIE_ReceiveEXIT(BaseCorporatePayments monitoringContext, EventWrapper event) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_ReceiveEXIT(EventWrapper event)", "Entry");
        }

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        
        // Set before the maps fire, so they read values from this event rather than from one
        // cached earlier.
        monitoringContext.setCurrentEvent(event);
        
        monitoringContext.fireMapMap_0(situationList);
        monitoringContext.fireMapMap_1(situationList);
        
        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_ReceiveEXIT(EventWrapper event)", "Exit");
        }
	}
	/**
	 * Follows the same four paths as handleIE_ReceiveEXIT: stop on query failure, create on no
	 * match unless creation is disabled, report an error on multiple matches, and deliver on a
	 * single match. It uses the Verify_TransactionENTRY query, create method and names.
	 */
	protected void handleIE_Verify_TransactionENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Verify_TransactionENTRY", "Entry");
        }
        Collection<? extends BaseCorporatePayments> instances = null;
        try {
            // The failure report names WBISESSION_ID from the Verify_TransactionENTRY base data as
            // the correlation key text.
            instances = queryIE_Verify_TransactionENTRY(event);
        }
        catch(Throwable t) {
            // treat failure of the query as a correlation execution failure
            CorrelationExecutionInformation executionInformation 
                    = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                          "queryIE_Verify_TransactionENTRY",
                                                          null, "CorporatePayments_Instance_ID = Verify_TransactionENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID ", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Verify_TransactionENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
        }
        
        // A null or empty query result means no match, which is the case where a new instance may
        // be created.
        if (instances == null || instances.size() == 0) {
            // only auto-create if the property is not set
            if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
                BaseCorporatePayments monitoringContext = null;
                try {
                    monitoringContext = createIE_Verify_TransactionENTRY(event);
                }
                catch(Throwable t) {
                    // treat failure of the create as a correlation execution failure
                    CorrelationExecutionInformation executionInformation 
                            = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                                  "queryIE_Verify_TransactionENTRY",
                                                                  null, "CorporatePayments_Instance_ID = Verify_TransactionENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID ", null, null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }
                // Checked even if creation succeeded. A forced rollback prevents delivery to the
                // new instance.
                if (ret.isForceRollback()) {
                    if (logger.isLoggable(WsLevel.FINER)) {
                    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Verify_TransactionENTRY", "Exit: flagged as force rollback");
                    }
                    return;
                }
                if (monitoringContext != null) {
	                // Only the created instance has setCurrentEvent called on it before delivery.
	                monitoringContext.setCurrentEvent(event);
	                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
	                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
	                ret.addMCInstanceResult(mcInstanceProcessingResult);
	                try {
	                    monitoringContext.onIE_Verify_TransactionENTRY(event, mcInstanceProcessingResult);
	                    monitoringContext.complete(event);
		                // Records the persistent ID only after a successful delivery and
		                // completion.
		                mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
		                if (logger.isLoggable(WsLevel.FINER)) {
		                	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Verify_TransactionENTRY", "Exit - none found - create-delivered");
	                	}
	                }
	                catch(Throwable t) {
	                    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, 
	                                                                                             "Verify TransactionENTRY", "Verify_TransactionENTRY", "onIE_Verify_TransactionENTRY");
	                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	                }
				}
            }
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Verify_TransactionENTRY", "Exit - none found");
            }
        }
        else if (instances.size() != 1) {
            // Example: two matches with IDs 4 and 5 produce the list "4", "5". The event is
            // reported as a multiple match and delivered to neither instance.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseCorporatePayments instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation 
                    = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                          "queryIE_Verify_TransactionENTRY",
                                                          null,
                                                          "CorporatePayments_Instance_ID = Verify_TransactionENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID ",
                                                          null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Verify_TransactionENTRY", "Exit - multiple found - raise exception");
            }
		}
        else {
            // Single match, so the event is delivered to that instance and followed by
            // complete(event).
            BaseCorporatePayments monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                monitoringContext.onIE_Verify_TransactionENTRY(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER)) {
                	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Verify_TransactionENTRY", "Exit - one found - delivered");
                }
            }
            catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, 
                                                                                         "Verify TransactionENTRY", "Verify_TransactionENTRY", "onIE_Verify_TransactionENTRY");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
		}
    }
	/**
	 * Subclass query for Verify_TransactionENTRY correlation. A null return is treated as no
	 * match.
	 */
	protected abstract Collection<? extends BaseCorporatePayments> queryIE_Verify_TransactionENTRY(EventWrapper event) throws Exception;
	/**
	 * Subclass factory used only on the no-match path when creation is enabled.
	 */
	protected abstract BaseCorporatePayments createIE_Verify_TransactionENTRY(EventWrapper event) throws Exception;
	/**
	 * The body is empty, so calling it has no effect unless a subclass overrides it. No map firing
	 * happens for this event here.
	 */
	protected void triggerKeysIE_Verify_TransactionENTRY(BaseCorporatePayments monitoringContext, EventWrapper event) throws OMRuntimeException {
	}
	/**
	 * Handles a Verify_TransactionEXIT event without ever creating an instance. No match leads to
	 * a retry or an error depending on the processing strategy and the event's retry count.
	 * Multiple matches are reported as an error, and a single match receives the event.
	 */
	protected void handleIE_Verify_TransactionEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Verify_TransactionEXIT", "Entry");
        }
        Collection<? extends BaseCorporatePayments> instances = null;
        try {
            // The correlation expression text used in every report below names the WBISESSION_ID
            // from the Verify_TransactionEXIT base data.
            instances = queryIE_Verify_TransactionEXIT(event);
        }
        catch(Throwable t) {
            // treat failure of the query as a correlation execution failure
            CorrelationExecutionInformation executionInformation 
                    = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                          "queryIE_Verify_TransactionEXIT",
                                                          null, "CorporatePayments_Instance_ID = Verify_TransactionEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID ", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Verify_TransactionEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
        }
        
        // An empty or null result can mean the instance has not been created yet, so this branch
        // may ask for the event to be retried instead of failing it.
        if (instances == null || instances.size() == 0) {
            // handle no-match
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                // Under the SERIAL_ST processing strategy, a missing instance is reported at once
                // as NoCorrelationMatchException. Any other strategy goes on to the retry logic
                // below.
                CorrelationExecutionInformation executionInformation 
                        = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                              "queryIE_Verify_TransactionEXIT",
                                                              null,
                                                              "CorporatePayments_Instance_ID = Verify_TransactionEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID ",
                                                              null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            else {
                // Once the event has used up its retries, the no-match becomes
                // NoCorrelationMatchRetriesExceededException instead of another retry.
                if (event.isExceededMaxRetries()) {
                    CorrelationExecutionInformation executionInformation 
                            = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                                  "queryIE_Verify_TransactionEXIT",
                                                                  null,
                                                                  "CorporatePayments_Instance_ID = Verify_TransactionEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID ",
                                                                  null, null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                    if (logger.isLoggable(WsLevel.FINER)) {
                    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Verify_TransactionEXIT", "Exit - no correlation match retry exceeded");
                    }
                }
                else {
                	// Asks the runtime to retry the event by setting the RETRY correlation action
                	// on the definition result. No error is recorded, and nothing is delivered on
                	// this attempt.
                	ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                    if (logger.isLoggable(WsLevel.FINER)) {
                    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Verify_TransactionEXIT", "Exit - no correlation match retry");
                    }
                }
            }
        }
        else if (instances.size() != 1) {
            // Lists the matched instances' persistent IDs for the error report.
            // Verify_TransactionEXIT never delivers to several instances at once.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseCorporatePayments instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation 
                    = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                          "queryIE_Verify_TransactionEXIT",
                                                          null,
                                                          "CorporatePayments_Instance_ID = Verify_TransactionEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID ",
                                                          null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Verify_TransactionEXIT", "Exit - multiple found - raise exception");
            }
		}
        else {
            // Exactly one match, so onIE_Verify_TransactionEXIT runs and is followed by
            // complete(event).
            BaseCorporatePayments monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                monitoringContext.onIE_Verify_TransactionEXIT(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER)) {
                	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Verify_TransactionEXIT", "Exit - one found - delivered");
                }
            }
            catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, 
                                                                                         "Verify TransactionEXIT", "Verify_TransactionEXIT", "onIE_Verify_TransactionEXIT");
                // A delivery failure is recorded on this instance's result, with "Verify
                // TransactionEXIT" as the display name.
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
		}
    }
	/**
	 * Subclass query for Verify_TransactionEXIT correlation. No create method exists for this
	 * definition.
	 */
	protected abstract Collection<? extends BaseCorporatePayments> queryIE_Verify_TransactionEXIT(EventWrapper event) throws Exception;
	/**
	 * Handles ReplyEXIT events. It treats query failures and no-match the same way as
	 * handleIE_Verify_TransactionEXIT, but when several instances match it delivers the event to
	 * all of them instead of reporting an error.
	 */
	protected void handleIE_ReplyEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Entry");
        }
        Collection<? extends BaseCorporatePayments> instances = null;
        try {
            // The correlation expression text in the reports below names the WBISESSION_ID from
            // the ReplyEXIT base data.
            instances = queryIE_ReplyEXIT(event);
        }
        catch(Throwable t) {
            // treat failure of the query as a correlation execution failure
            CorrelationExecutionInformation executionInformation 
                    = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                          "queryIE_ReplyEXIT",
                                                          null, "CorporatePayments_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID ", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
        }
        
        // A null or empty result leads to an immediate error, a retries-exceeded error or a RETRY
        // action, depending on the strategy and the event's retry state.
        if (instances == null || instances.size() == 0) {
            // handle no-match
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                // Under SERIAL_ST, no retry is attempted, and the missing instance is reported at
                // once.
                CorrelationExecutionInformation executionInformation 
                        = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                              "queryIE_ReplyEXIT",
                                                              null,
                                                              "CorporatePayments_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID ",
                                                              null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            else {
                // The retry limit is judged from the event wrapper's own flag.
                if (event.isExceededMaxRetries()) {
                    CorrelationExecutionInformation executionInformation 
                            = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                                  "queryIE_ReplyEXIT",
                                                                  null,
                                                                  "CorporatePayments_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID ",
                                                                  null, null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                    if (logger.isLoggable(WsLevel.FINER)) {
                    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - no correlation match retry exceeded");
                    }
                }
                else {
                	// A RETRY action asks for the event to be offered again later, and nothing is
                	// delivered now.
                	ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                    if (logger.isLoggable(WsLevel.FINER)) {
                    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - no correlation match retry");
                    }
                }
            }
        }
        else if (instances.size() != 1) {
            // Each matched instance gets its own result and its own try block, so one instance
            // failing does not undo deliveries already made to earlier instances.
            for (BaseCorporatePayments monitoringContext : instances) {
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                	monitoringContext.onIE_ReplyEXIT(event, mcInstanceProcessingResult);
                	monitoringContext.complete(event);
                }
                catch(Throwable t) {
                    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, 
                                                                                             "ReplyEXIT", "ReplyEXIT", "onIE_ReplyEXIT");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }
                // Checked after every instance, whether its delivery succeeded or failed. For
                // example, with three matches where the second forces rollback, the first has
                // already been delivered and completed and the third is skipped.
                if (ret.isForceRollback()) {
                    if (logger.isLoggable(WsLevel.FINER)) {
                    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - many found - rollback forced");
                    }
                    break;
                }
            }
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit many found - delivered");
            }
		}
        else {
            // A single match takes the same delivery steps as one pass of the loop, but with no
            // rollback check afterwards.
            BaseCorporatePayments monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                monitoringContext.onIE_ReplyEXIT(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER)) {
                	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - one found - delivered");
                }
            }
            catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, 
                                                                                         "ReplyEXIT", "ReplyEXIT", "onIE_ReplyEXIT");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
		}
    }
	/**
	 * Subclass query for ReplyEXIT correlation. Every instance it returns may receive the event.
	 */
	protected abstract Collection<? extends BaseCorporatePayments> queryIE_ReplyEXIT(EventWrapper event) throws Exception;
	/**
	 * Handles Payment_Network_Selection_Event with the same structure as
	 * handleIE_Verify_TransactionEXIT: no creation, retry or error on no match, an error on
	 * multiple matches, and delivery on a single match. The recorded correlation expression text
	 * names WBI_SESSION_ID from the event's extended data.
	 */
	protected void handleIE_Payment_Network_Selection_Event(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Payment_Network_Selection_Event", "Entry");
        }
        Collection<? extends BaseCorporatePayments> instances = null;
        try {
            // The subclass query decides which instances correlate. Any throwable it raises is
            // reported, and the method returns.
            instances = queryIE_Payment_Network_Selection_Event(event);
        }
        catch(Throwable t) {
            // treat failure of the query as a correlation execution failure
            CorrelationExecutionInformation executionInformation 
                    = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                          "queryIE_Payment_Network_Selection_Event",
                                                          null, "CorporatePayments_Instance_ID = Payment_Network_Selection_Event/extendedData/WBI_SESSION_ID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Payment_Network_Selection_Event", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
        }
        
        // An empty or null result leads to the strategy-dependent no-match handling below.
        if (instances == null || instances.size() == 0) {
            // handle no-match
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                // Under SERIAL_ST, a missing instance is reported at once as
                // NoCorrelationMatchException.
                CorrelationExecutionInformation executionInformation 
                        = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                              "queryIE_Payment_Network_Selection_Event",
                                                              null,
                                                              "CorporatePayments_Instance_ID = Payment_Network_Selection_Event/extendedData/WBI_SESSION_ID",
                                                              null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            else {
                // Under other strategies, the event is retried until its retries are exceeded, and
                // then it is reported as a failure.
                if (event.isExceededMaxRetries()) {
                    CorrelationExecutionInformation executionInformation 
                            = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                                  "queryIE_Payment_Network_Selection_Event",
                                                                  null,
                                                                  "CorporatePayments_Instance_ID = Payment_Network_Selection_Event/extendedData/WBI_SESSION_ID",
                                                                  null, null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                    if (logger.isLoggable(WsLevel.FINER)) {
                    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Payment_Network_Selection_Event", "Exit - no correlation match retry exceeded");
                    }
                }
                else {
                	// Sets the RETRY correlation action on the definition result. Nothing is
                	// delivered, and no error is recorded on this attempt.
                	ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                    if (logger.isLoggable(WsLevel.FINER)) {
                    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Payment_Network_Selection_Event", "Exit - no correlation match retry");
                    }
                }
            }
        }
        else if (instances.size() != 1) {
            // Multiple matches are collected by persistent ID for the error, and no instance
            // receives the event.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseCorporatePayments instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation 
                    = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                          "queryIE_Payment_Network_Selection_Event",
                                                          null,
                                                          "CorporatePayments_Instance_ID = Payment_Network_Selection_Event/extendedData/WBI_SESSION_ID",
                                                          null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Payment_Network_Selection_Event", "Exit - multiple found - raise exception");
            }
		}
        else {
            // Exactly one match receives the event through onIE_Payment_Network_Selection_Event,
            // followed by complete(event).
            BaseCorporatePayments monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                monitoringContext.onIE_Payment_Network_Selection_Event(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER)) {
                	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Payment_Network_Selection_Event", "Exit - one found - delivered");
                }
            }
            catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, 
                                                                                         "Payment Network Selection Event", "Payment_Network_Selection_Event", "onIE_Payment_Network_Selection_Event");
                // A delivery failure is recorded on this instance's result under the "Payment
                // Network Selection Event" display name.
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
		}
    }
	/**
	 * Subclass query for Payment_Network_Selection_Event correlation. A null return counts as no
	 * match.
	 */
	protected abstract Collection<? extends BaseCorporatePayments> queryIE_Payment_Network_Selection_Event(EventWrapper event) throws Exception;
	/**
	 * Handles Payment_Approval_Event with the same structure as the network selection handler: no
	 * creation, strategy-dependent retry on no match, an error on multiple matches, and delivery
	 * on a single match. The recorded correlation expression text names WBI_SESSION_ID from the
	 * event's extended data.
	 */
	protected void handleIE_Payment_Approval_Event(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Payment_Approval_Event", "Entry");
        }
        Collection<? extends BaseCorporatePayments> instances = null;
        try {
            // The failure report uses the query name "queryIE_Payment_Approval_Event" and then
            // returns, because no branch can be chosen without a result.
            instances = queryIE_Payment_Approval_Event(event);
        }
        catch(Throwable t) {
            // treat failure of the query as a correlation execution failure
            CorrelationExecutionInformation executionInformation 
                    = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                          "queryIE_Payment_Approval_Event",
                                                          null, "CorporatePayments_Instance_ID = Payment_Approval_Event/extendedData/WBI_SESSION_ID ", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Payment_Approval_Event", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
        }
        
        // A null or empty result means no instance matched yet.
        if (instances == null || instances.size() == 0) {
            // handle no-match
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                // Under SERIAL_ST, the no-match is reported at once, without a retry.
                CorrelationExecutionInformation executionInformation 
                        = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                              "queryIE_Payment_Approval_Event",
                                                              null,
                                                              "CorporatePayments_Instance_ID = Payment_Approval_Event/extendedData/WBI_SESSION_ID ",
                                                              null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            else {
                // Under other strategies, the event's retry flag decides between a final error and
                // another retry.
                if (event.isExceededMaxRetries()) {
                    CorrelationExecutionInformation executionInformation 
                            = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                                  "queryIE_Payment_Approval_Event",
                                                                  null,
                                                                  "CorporatePayments_Instance_ID = Payment_Approval_Event/extendedData/WBI_SESSION_ID ",
                                                                  null, null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                    if (logger.isLoggable(WsLevel.FINER)) {
                    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Payment_Approval_Event", "Exit - no correlation match retry exceeded");
                    }
                }
                else {
                	// Marks the definition result with the RETRY action and delivers nothing on
                	// this attempt.
                	ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                    if (logger.isLoggable(WsLevel.FINER)) {
                    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Payment_Approval_Event", "Exit - no correlation match retry");
                    }
                }
            }
        }
        else if (instances.size() != 1) {
            // Example: matches with IDs 21 and 22 produce the list "21", "22" for
            // MultipleCorrelationMatchesException, and the approval is delivered to neither.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseCorporatePayments instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation 
                    = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                          "queryIE_Payment_Approval_Event",
                                                          null,
                                                          "CorporatePayments_Instance_ID = Payment_Approval_Event/extendedData/WBI_SESSION_ID ",
                                                          null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Payment_Approval_Event", "Exit - multiple found - raise exception");
            }
		}
        else {
            // A single match receives onIE_Payment_Approval_Event followed by complete(event). A
            // failure in either call is recorded on that instance's result.
            BaseCorporatePayments monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                monitoringContext.onIE_Payment_Approval_Event(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER)) {
                	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Payment_Approval_Event", "Exit - one found - delivered");
                }
            }
            catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, 
                                                                                         "Payment Approval Event", "Payment_Approval_Event", "onIE_Payment_Approval_Event");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
		}
    }
	/**
	 * Subclass query for Payment_Approval_Event correlation. A null return counts as no match, and
	 * a thrown exception is reported as a correlation failure.
	 */
	protected abstract Collection<? extends BaseCorporatePayments> queryIE_Payment_Approval_Event(EventWrapper event) throws Exception;
}
