/*
 * Filters one incoming event wrapper against six inbound-event definitions of a single
 * monitoring-context definition and routes each match to a correlation handler. filterAndHandle
 * runs fh1 to fh6 in a fixed order, and each one records its own result object under a shared
 * MCDefinitionProcessingResult. A matching fh method calls its handleIE_ method. That method asks
 * an abstract query for the monitoring-context instances that correlate with the event, then
 * delivers the event to exactly one instance, creates one, asks for a retry, or reports a
 * correlation error. Subclasses supply the queries and the creation step. The config field and the
 * current event are set first by filterAndHandle and are read by every later step.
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
 * Abstract event-entry logic for the sendProductDataProcessBpel definition. Subclasses must
 * implement the five queryIE_ methods and createIE_SendProductDataProcessBpelENTRY. All filtering,
 * dispatch and error reporting stay in this class. Instances keep per-call state in config and in
 * the current event, so one instance handles one event at a time.
 */
public abstract class BaseEventEntrySendProductDataProcessBpel extends  EventEntryLogic  {

    /**
     * Shared across all instances of every subclass and incremented once per construction. It is
     * read only while entryCount is initialised.
     */
    public static int counter = 1;
    /**
     * Gives each instance a sequence number taken from counter at construction time. For example,
     * the first instance built gets 1 and leaves counter at 2, and the second gets 2 and leaves
     * counter at 3.
     */
    private int entryCount = counter++;
    /**
     * Per-instance source-class name passed to every logp call. The entryCount suffix (":1", ":2",
     * …) lets trace lines from different instances be told apart, while all of them go through the
     * one static logger.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntrySendProductDataProcessBpel:" +
entryCount;

    /**
     * One logger shared by all instances. The second argument names the resource bundle used to
     * localise messages logged through it.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntrySendProductDataProcessBpel","com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Null until filterAndHandle or filterAndHandleTimeBasedTriggers stores the caller's Config.
     * The handleIE_ methods dereference it through getConfig and the exception handlers receive it
     * directly, so they must run only after one of those two entry points.
     */
    private Config config = null;

    /**
	 * This is used to determine whether an entry-subaction for a given fragment entry needs to be executed to feed a given MC Definition.
	 **/
	private boolean isFragmentEntryForThisMCDefinition(
		FragmentEntry fragmentEntry) throws OMRuntimeException {
            // Reads the event's process template name and its template valid-from value from the
            // cached wrapper. Each is compared as a string with a fixed literal, and the two tests
            // are joined with Java &&. When the name test fails, the valid-from path is never
            // evaluated. The nested fnBoolean and XsBoolean calls only convert between the XPath
            // boolean type and a Java boolean.
            return XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
								(String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),new XsString(
                                "sendProductDataProcessBpel")))
                                        .toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
								(String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),new XsString(
                                "Wed 2009-10-07 04:45:57.000"
                                )))
                                        .toBoolean()))
				.toBoolean();
	}

	/**
	 * @param fragmentEntry 
	 * Correlate to incoming process instances
	 **/
	protected List<Long> correlateTransferEventToInstances(FragmentEntry fragmentEntry)
		throws OMRuntimeException {

        // Arrays.asList() with no arguments yields an empty fixed-size list, so this base version
        // correlates to no instances. A caller that tries to add to the result gets
        // UnsupportedOperationException. Subclasses may override this protected method.
        List<Long> mciiProj = Arrays.asList();

		return mciiProj;

	}

	/**
	 * @param fragmentEntry 
	 * Correlate to outgoing process instances (process hierarchic links)
	 **/
	protected List<Long> correlateTransferEventToTransferredInstances(
		FragmentEntry fragmentEntry) throws OMRuntimeException  {

        // Same empty fixed-size list as correlateTransferEventToInstances. A subclass override is
        // the only way this path returns ids.
        List<Long> mciiProj = Arrays.asList();

		return mciiProj;

	}

	/**
	 * Returns instance ids for a fragment entry only when the entry belongs to this definition's
	 * process template. Otherwise it returns an empty list, so callers can treat "not ours" and
	 * "no instances" the same way.
	 */
	public List<Long> listWPSProcessInstances(FragmentEntry fragmentEntry)
		throws OMRuntimeException {

		// The template-name and valid-from test runs first, so correlateTransferEventToInstances
		// is never asked about fragments that belong to another process template.
		if (isFragmentEntryForThisMCDefinition(fragmentEntry)) {
			return correlateTransferEventToInstances(fragmentEntry);
		} else {
			return Arrays.asList();
		}
	}

	/**
	 * Same gate as listWPSProcessInstances, but it delegates to the transferred-instance
	 * correlation. A non-matching fragment again yields an empty list.
	 */
	public List<Long> listTransferredWPSProcessInstances(
		FragmentEntry fragmentEntry) throws OMRuntimeException  {

		if (isFragmentEntryForThisMCDefinition(fragmentEntry)) {
			return correlateTransferEventToTransferredInstances(fragmentEntry);
		} else {
			return Arrays.asList();
		}
	}

	/**
	 * Returns whatever the last filterAndHandle or filterAndHandleTimeBasedTriggers call stored.
	 * It returns null before the first call.
	 */
	public Config getConfig() {
		return config;
	}

	/**
	 * This identifier is the same literal passed as both names of the
	 * MCDefinitionExecutionInformation built in filterAndHandle and
	 * filterAndHandleTimeBasedTriggers. A change here should be made there as well.
	 */
	public String getMCDefinitionID() {
		return "sendProductDataProcessBpel";
	}

	/**
	 * Prefix shared with the logger name and with LOGGER_NAME. Any change should keep those
	 * strings consistent.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113";
	}

    /**
     * Gives two metrics of a monitoring context their initial values by calling each create method
     * with null. The two calls do not depend on each other.
     */
    protected void setMetricDefaults(BaseSendProductDataProcessBpel monitoringContext) throws OMRuntimeException{
        monitoringContext.createM_SendProductDataProcessBpel_Instance_ID(null);
        monitoringContext.createM_Receive_Time(null);
    }


	/**
	 * Main entry point for one event. It stores config, sets the event's extension name and
	 * current event, then runs six filter-and-handle steps in a fixed order. The returned result
	 * holds one IEDefinitionProcessingResult per step, six in all, whether the step matched,
	 * missed or failed.
	 */
	public MCDefinitionProcessingResult filterAndHandle(
		EventWrapper event, Config config) {
            // Must come first, because every handleIE_ method and every exception handler reached
            // from fh1 to fh6 reads this field.
            this.config = config;
			// Copies the extensionName attribute of the first event element in the batch onto the
			// wrapper before any filter runs.
			event.setExtensionName((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
		final String METHOD = "filterAndHandle";

		// The definition-level result carries the event's batch key and display key. Every IE
		// result created below points back to it through getMcDefinitionExecutionInformation.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
			new MCDefinitionExecutionInformation("sendProductDataProcessBpel", "sendProductDataProcessBpel", event.getEventBatchKey(), event
					.getEventDisplayKey()));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle",
				"Entry: event=" + event);
		}
		// Exception-handler calls below pass getCurrentEvent(), so the current event is set before
		// the first fh call.
		setCurrentEvent(event);
		// The start state for the match counting done in each fh method. Each match moves it to
		// ONE_MATCH or, when it already was ONE_MATCH, to MULTIPLE_MATCHES.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
		IEDefinitionExecutionInformation executionInformation;
		IEDefinitionProcessingResult ieDefProcessingResult;


		// Each block follows the same pattern: build execution info named after the inbound event,
		// wrap it in a fresh IEDefinitionProcessingResult, attach that to ret, then run the
		// matching fh method inside try/catch.
		executionInformation = new IEDefinitionExecutionInformation(ret
			.getMcDefinitionExecutionInformation(),
			"sendProductDataProcessBpelENTRY",
			"sendProductDataProcessBpelENTRY");
		ieDefProcessingResult = new IEDefinitionProcessingResult(
			executionInformation);
		// The IE result is attached before fh1 runs, so a Throwable thrown by fh1 still leaves a
		// result in ret for MCExceptionHandler to fill in.
		ret.addIEDefinitionResult(ieDefProcessingResult);
		// Catching Throwable here keeps one failing step from skipping the other five. The handler
		// records the failure on this step's result, and control moves to the next block.
		try {
			fh1(event, ieDefProcessingResult);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t,
					executionInformation, ieDefProcessingResult,
					getCurrentEvent(), logger, LOGGER_NAME);
		}


		// Second step, for the EXIT event of the process itself. It is handled by fh2 with its own
		// fresh result object.
		executionInformation = new IEDefinitionExecutionInformation(ret
			.getMcDefinitionExecutionInformation(),
			"sendProductDataProcessBpelEXIT",
			"sendProductDataProcessBpelEXIT");
		ieDefProcessingResult = new IEDefinitionProcessingResult(
			executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			fh2(event, ieDefProcessingResult);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t,
					executionInformation, ieDefProcessingResult,
					getCurrentEvent(), logger, LOGGER_NAME);
		}


		// Third step, for the ENTRY event of the Receive activity, run by fh3.
		executionInformation = new IEDefinitionExecutionInformation(ret
			.getMcDefinitionExecutionInformation(),
			"ReceiveENTRY",
			"ReceiveENTRY");
		ieDefProcessingResult = new IEDefinitionProcessingResult(
			executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			fh3(event, ieDefProcessingResult);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t,
					executionInformation, ieDefProcessingResult,
					getCurrentEvent(), logger, LOGGER_NAME);
		}


		// Fourth step, for the Receive activity's EXIT event, run by fh4.
		executionInformation = new IEDefinitionExecutionInformation(ret
			.getMcDefinitionExecutionInformation(),
			"ReceiveEXIT",
			"ReceiveEXIT");
		ieDefProcessingResult = new IEDefinitionProcessingResult(
			executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			fh4(event, ieDefProcessingResult);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t,
					executionInformation, ieDefProcessingResult,
					getCurrentEvent(), logger, LOGGER_NAME);
		}


		// Fifth step, for the Reply activity's ENTRY event, run by fh5.
		executionInformation = new IEDefinitionExecutionInformation(ret
			.getMcDefinitionExecutionInformation(),
			"ReplyENTRY",
			"ReplyENTRY");
		ieDefProcessingResult = new IEDefinitionProcessingResult(
			executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			fh5(event, ieDefProcessingResult);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t,
					executionInformation, ieDefProcessingResult,
					getCurrentEvent(), logger, LOGGER_NAME);
		}


		// Sixth and last step, for the Reply activity's EXIT event, run by fh6.
		executionInformation = new IEDefinitionExecutionInformation(ret
			.getMcDefinitionExecutionInformation(),
			"ReplyEXIT",
			"ReplyEXIT");
		ieDefProcessingResult = new IEDefinitionProcessingResult(
			executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			fh6(event, ieDefProcessingResult);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t,
					executionInformation, ieDefProcessingResult,
					getCurrentEvent(), logger, LOGGER_NAME);
		}


		// The filtering status and the six IE results inside ret are the whole outcome. Nothing is
		// thrown to the caller from this method, because every step's Throwable is caught above.
		return ret;
	}	

	/**
	 * Tests the event against the process ENTRY definition and, on a match, hands it to
	 * handleIE_SendProductDataProcessBpelENTRY. It also updates the parent's filtering status and
	 * logs whether it matched. fh2 to fh6 follow this shape, changing only the prefilter key, the
	 * constants compared and the handler called.
	 */
	private void fh1(
		EventWrapper event, IEDefinitionProcessingResult ret)
		throws OMRuntimeException {
		final String METHOD = "fh1";
        // Used only in the FINER trace message at the end.
        String inboundEventDefName = "[IE] sendProductDataProcessBpel/sendProductDataProcessBpelENTRY";
		boolean matched=false;
        // When this step's result is already flagged for rollback, both filtering paths are
        // skipped, matched stays false and the status is left as it was.
        if (!ret.isForceRollback()) {
            // When an earlier prefilter stage recorded a decision for this key, that decision
            // replaces evaluating the XPath condition below.
            if (event.preFiltered("SendProductDataProcessBpel__IE_SendProductDataProcessBpelENTRY")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"using filtering results from prefilter");
                if (event.preFilteredResult("SendProductDataProcessBpel__IE_SendProductDataProcessBpelENTRY")) {
                    // On a prefilter match only the creation time is copied onto the wrapper. The
                    // event-specified key is set only in the XPath branch below.
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
                    matched = true;
                    handleIE_SendProductDataProcessBpelENTRY(event, ret);
                }
            } else {
			// Four string equality tests, joined with Java &&, on event nature, BPC event code,
			// process template name and template valid-from. They are compared with
			// Constants.constant10, constant29, constant30 and constant31. Because of
			// short-circuiting, a failed nature test means the other three paths are never read.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant10))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant29))
					.toBoolean()))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant30))
					.toBoolean()))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant31))
					.toBoolean()))
					.toBoolean()) {event.setEventSpecifiedKey( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				// The globalInstanceId attribute becomes the event-specified key before the
				// creation time is set, and both happen before the handler runs.
				event.setCreationTime( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				matched = true;
				handleIE_SendProductDataProcessBpelENTRY(event, ret);
			}

            }
        }
		// Counts matches on the shared parent result. Example: if fh1 is the first step to match,
		// the status goes from NOT_COMPLETED to ONE_MATCH; if fh3 then matches too, ONE_MATCH
		// becomes MULTIPLE_MATCHES.
		if (matched) {
			if (ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
        // Logged whether or not a match occurred, including when the rollback flag skipped
        // filtering. In that case the message reports false.
        if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
		"'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
        }
	}

	/**
	 * Process EXIT filter. It differs from fh1 in the prefilter key, in comparing event nature
	 * with constant8 and the BPC event code with constant32, and in calling
	 * handleIE_SendProductDataProcessBpelEXIT.
	 */
	private void fh2(
		EventWrapper event, IEDefinitionProcessingResult ret)
		throws OMRuntimeException {
		final String METHOD = "fh2";
        String inboundEventDefName = "[IE] sendProductDataProcessBpel/sendProductDataProcessBpelEXIT";
		boolean matched=false;
        if (!ret.isForceRollback()) {
            if (event.preFiltered("SendProductDataProcessBpel__IE_SendProductDataProcessBpelEXIT")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"using filtering results from prefilter");
                if (event.preFilteredResult("SendProductDataProcessBpel__IE_SendProductDataProcessBpelEXIT")) {
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
                    matched = true;
                    handleIE_SendProductDataProcessBpelEXIT(event, ret);
                }
            } else {
			// Same four-part && test as fh1. Template name and valid-from again use constant30 and
			// constant31, so both process-level filters accept only the same template.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant8))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant32))
					.toBoolean()))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant30))
					.toBoolean()))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant31))
					.toBoolean()))
					.toBoolean()) {event.setEventSpecifiedKey( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				event.setCreationTime( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				matched = true;
				handleIE_SendProductDataProcessBpelEXIT(event, ret);
			}

            }
        }
		if (matched) {
			if (ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
        if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
		"'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
        }
	}

	/**
	 * Receive ENTRY filter. Instead of a BPC event code it compares the bpelId path with
	 * constant11, and on a match it calls handleIE_ReceiveENTRY.
	 */
	private void fh3(
		EventWrapper event, IEDefinitionProcessingResult ret)
		throws OMRuntimeException {
		final String METHOD = "fh3";
        String inboundEventDefName = "[IE] sendProductDataProcessBpel/ReceiveENTRY";
		boolean matched=false;
        if (!ret.isForceRollback()) {
            if (event.preFiltered("SendProductDataProcessBpel__IE_ReceiveENTRY")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"using filtering results from prefilter");
                if (event.preFilteredResult("SendProductDataProcessBpel__IE_ReceiveENTRY")) {
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
                    matched = true;
                    handleIE_ReceiveENTRY(event, ret);
                }
            } else {
			// The nature test uses constant10, as fh1 does. The bpelId test with constant11
			// singles out one activity inside the template.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant10))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant11))
					.toBoolean()))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant30))
					.toBoolean()))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant31))
					.toBoolean()))
					.toBoolean()) {event.setEventSpecifiedKey( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				event.setCreationTime( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				matched = true;
				handleIE_ReceiveENTRY(event, ret);
			}

            }
        }
		if (matched) {
			if (ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
        if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
		"'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
        }
	}

	/**
	 * Receive EXIT filter. It pairs nature constant8 with the same bpelId constant11 as fh3, so
	 * fh3 and fh4 differ only in the nature value tested.
	 */
	private void fh4(
		EventWrapper event, IEDefinitionProcessingResult ret)
		throws OMRuntimeException {
		final String METHOD = "fh4";
        String inboundEventDefName = "[IE] sendProductDataProcessBpel/ReceiveEXIT";
		boolean matched=false;
        if (!ret.isForceRollback()) {
            if (event.preFiltered("SendProductDataProcessBpel__IE_ReceiveEXIT")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"using filtering results from prefilter");
                if (event.preFilteredResult("SendProductDataProcessBpel__IE_ReceiveEXIT")) {
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
                    matched = true;
                    handleIE_ReceiveEXIT(event, ret);
                }
            } else {
			// The template and valid-from tests use constant30 and constant31, which are shared by
			// all six filters.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant8))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant11))
					.toBoolean()))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant30))
					.toBoolean()))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant31))
					.toBoolean()))
					.toBoolean()) {event.setEventSpecifiedKey( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				event.setCreationTime( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				matched = true;
				handleIE_ReceiveEXIT(event, ret);
			}

            }
        }
		if (matched) {
			if (ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
        if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
		"'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
        }
	}

	/**
	 * Reply ENTRY filter. It matches on nature constant10 with bpelId constant20 and calls
	 * handleIE_ReplyENTRY.
	 */
	private void fh5(
		EventWrapper event, IEDefinitionProcessingResult ret)
		throws OMRuntimeException {
		final String METHOD = "fh5";
        String inboundEventDefName = "[IE] sendProductDataProcessBpel/ReplyENTRY";
		boolean matched=false;
        if (!ret.isForceRollback()) {
            if (event.preFiltered("SendProductDataProcessBpel__IE_ReplyENTRY")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"using filtering results from prefilter");
                if (event.preFilteredResult("SendProductDataProcessBpel__IE_ReplyENTRY")) {
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
                    matched = true;
                    handleIE_ReplyENTRY(event, ret);
                }
            } else {
			// Same layout as fh3, with constant20 in place of constant11 for the bpelId
			// comparison.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant10))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant20))
					.toBoolean()))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant30))
					.toBoolean()))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant31))
					.toBoolean()))
					.toBoolean()) {event.setEventSpecifiedKey( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				event.setCreationTime( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				matched = true;
				handleIE_ReplyENTRY(event, ret);
			}

            }
        }
		if (matched) {
			if (ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
        if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
		"'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
        }
	}

	/**
	 * Reply EXIT filter. It matches on nature constant8 with bpelId constant20 and calls
	 * handleIE_ReplyEXIT.
	 */
	private void fh6(
		EventWrapper event, IEDefinitionProcessingResult ret)
		throws OMRuntimeException {
		final String METHOD = "fh6";
        String inboundEventDefName = "[IE] sendProductDataProcessBpel/ReplyEXIT";
		boolean matched=false;
        if (!ret.isForceRollback()) {
            if (event.preFiltered("SendProductDataProcessBpel__IE_ReplyEXIT")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"using filtering results from prefilter");
                if (event.preFilteredResult("SendProductDataProcessBpel__IE_ReplyEXIT")) {
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
                    matched = true;
                    handleIE_ReplyEXIT(event, ret);
                }
            } else {
			// Of the six filters, only fh5 and fh6 compare bpelId with constant20. They differ
			// from each other only in the nature constant.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant8))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant20))
					.toBoolean()))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant30))
					.toBoolean()))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),Constants.constant31))
					.toBoolean()))
					.toBoolean()) {event.setEventSpecifiedKey( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				event.setCreationTime( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				matched = true;
				handleIE_ReplyEXIT(event, ret);
			}

            }
        }
		if (matched) {
			if (ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
        if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
		"'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
        }
	}

	/**
	* This definition has no time-based triggers; only the current event is recorded.
	*/
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, java.util.List<String> rootList, java.util.List<Long> mciiList, Config config) {
		// Stored even though no handler runs here, so a later getConfig call sees this config.
		this.config = config;
        final String METHOD = "filterAndHandleTimeBasedTriggers";

		// The returned result has no IE results added and its filtering status is never set here.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("sendProductDataProcessBpel", "sendProductDataProcessBpel", event.getEventBatchKey(), event
				.getEventDisplayKey()));
		
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers",
	        	"Entry");
	    }
        // Updates the current event only. No filter, query or instance call follows.
        setCurrentEvent(event);

	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers",
	        	"Exit ");
	    }
        // The rootList and mciiList arguments are not read.
        return ret;		
}




	/**
	 * Correlates a process ENTRY event. A query failure is reported and stops here. With no
	 * instances found, it may create one and deliver the event to it. With one instance found, it
	 * delivers the event and completes that instance. With several found, it reports a
	 * MultipleCorrelationMatchesException listing their persistent ids.
	 */
	protected void handleIE_SendProductDataProcessBpelENTRY(EventWrapper event, IEDefinitionProcessingResult ret)
		throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_SendProductDataProcessBpelENTRY",
				"Entry");
		}
		Collection<? extends BaseSendProductDataProcessBpel> instances=null;
		try {
			// Any Throwable from the subclass query is caught, including checked exceptions
			// allowed by its throws Exception clause.
			instances = queryIE_SendProductDataProcessBpelENTRY(event);
		} catch (Throwable t) {
			// The correlation info names the query and the expression text, with the process
			// event's ECSCurrentID as the key. The three null arguments are passed as they stand.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
				.getIeDefinitionExecutionInformation(),
				"queryIE_SendProductDataProcessBpelENTRY",
				null, "sendProductDataProcessBpel_Instance_ID = sendProductDataProcessBpelENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger,
					LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_SendProductDataProcessBpelENTRY",
					"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
		// Null and empty results are handled alike. On this ENTRY path that leads to creation, not
		// to a no-match error.
		if ((instances == null) || (instances.size() == 0)) {
			/* we weren't able to correlate */
			BaseSendProductDataProcessBpel monitoringContext=null;
			// Creation is attempted only when the capability config does not say isNoMoreCreate.
			// When it does, the method logs "none found" and returns with no instance result and
			// no error recorded.
			if(!getConfig().getCapabilityConfig().isNoMoreCreate()){
				try {
					// A failure during creation is reported through the correlation handler and
					// leaves monitoringContext null. Processing then continues to the rollback
					// check below.
					monitoringContext = createIE_SendProductDataProcessBpelENTRY(event);
				} catch (Throwable t) {
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
						.getIeDefinitionExecutionInformation(),
						"queryIE_SendProductDataProcessBpelENTRY",
						null, "sendProductDataProcessBpel_Instance_ID = sendProductDataProcessBpelENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger,
							LOGGER_NAME);
				}
				/* before processing any further, double-check to be sure that no one threw the force_rollback flag during creation */
				if (ret.isForceRollback()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_SendProductDataProcessBpelENTRY",
							"Exit: flagged as force rollback");
					}
					return;
				}
				
			// A null context means no instance result is added. This happens when creation threw
			// or the subclass returned null.
			if (monitoringContext != null) {
				// The new context gets the current event before onIE_ runs, because the event is
				// the source for its metric updates.
				monitoringContext.setCurrentEvent(event);
				// The instance result is added to ret before the event is applied, so a failure
				// inside onIE_ or complete is recorded on a result the caller can already see.
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret
					.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				try {
					// The order is fixed: apply the event, call complete, then read the persistent
					// instance id into the execution info.
					monitoringContext.onIE_SendProductDataProcessBpelENTRY(event, mcInstanceProcessingResult);
					monitoringContext.complete(event);
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_SendProductDataProcessBpelENTRY",
							"Exit - none found - create-delivered");
					}
				} catch (Throwable t) {
					// A failure in onIE_ or complete is recorded on this instance's result, not on
					// ret. The method still falls through to the "none found" exit.
					IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
						"sendProductDataProcessBpelENTRY",
						"sendProductDataProcessBpelENTRY",
						"onIE_SendProductDataProcessBpelENTRY");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),
							logger, LOGGER_NAME);
				}
			}
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_SendProductDataProcessBpelENTRY",
					"Exit - none found");
			}
			return;
		}

		// Exactly one correlated instance is the normal delivery case. Apply the event, then
		// complete.
		if (instances.size() == 1) {
			// With one element, iterator().next() is the only way to reach it, since Collection
			// offers no index access.
			BaseSendProductDataProcessBpel monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret
				.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// The result is registered before delivery, as in the creation branch, so failures
			// below still have a place to be reported.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_SendProductDataProcessBpelENTRY(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_SendProductDataProcessBpelENTRY",
						"Exit - one found - delivered");
				}
			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
					"sendProductDataProcessBpelENTRY",
					"sendProductDataProcessBpelENTRY",
					"onIE_SendProductDataProcessBpelENTRY");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger,
						LOGGER_NAME);
			}
			return;
		}
		// Two or more instances reach here. Each persistent id is converted to a String for the
		// exception message. For example, instances 7 and 9 give ["7", "9"].
		List<String> contextIds = new ArrayList<String>(instances.size());
		for (BaseSendProductDataProcessBpel i : instances)
			contextIds.add(Long.toString(i.getPersistentInstanceID()));

		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
			.getIeDefinitionExecutionInformation(),
			"queryIE_SendProductDataProcessBpelENTRY",
			null, "sendProductDataProcessBpel_Instance_ID = sendProductDataProcessBpelENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
		// No instance receives the event when several correlate. The exception is passed to the
		// handler, not thrown, so the method returns normally.
		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(),
				logger, LOGGER_NAME);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_SendProductDataProcessBpelENTRY",
				"Exit - multiple found - raise exception");
		}
		return;

	}
	/**
	 * Subclasses return the instances that match this event's correlation. Null or empty means
	 * none, and any exception is reported as a correlation failure.
	 */
	protected abstract Collection<? extends BaseSendProductDataProcessBpel> queryIE_SendProductDataProcessBpelENTRY(
		EventWrapper event)  throws Exception ;

	/**
	 * Subclasses build a new monitoring context for the event. Returning null or throwing means
	 * nothing is delivered.
	 */
	protected abstract BaseSendProductDataProcessBpel createIE_SendProductDataProcessBpelENTRY(EventWrapper event)  throws Exception ;

    /*
     * @param BaseSendProductDataProcessBpel MonitoringContext instance
     * @param EventWrapper event
     */
    protected void triggerKeysIE_SendProductDataProcessBpelENTRY(BaseSendProductDataProcessBpel monitoringContext, EventWrapper event)
        throws OMRuntimeException {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_SendProductDataProcessBpelENTRY(EventWrapper event)",
                    "Entry");
            }
            // An empty list is passed in, and fireMapMap_170 may add entries to it. The list is
            // not read after the call.
            List<SituationReference> situationList = new ArrayList <SituationReference>();
            // The current event is set on the context before firing, the same order used before
            // onIE_ calls.
            monitoringContext.setCurrentEvent(event);
            monitoringContext.fireMapMap_170(situationList);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_SendProductDataProcessBpelENTRY(EventWrapper event)",
                    "Exit");
            }
        }


	/**
	 * Correlates a process EXIT event. Unlike the ENTRY handler it never creates an instance. With
	 * no instance found, the SERIAL_ST strategy reports an immediate no-match error, and other
	 * strategies ask for a retry until the event has exceeded its maximum retries.
	 */
	protected void handleIE_SendProductDataProcessBpelEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
		throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_SendProductDataProcessBpelEXIT",
				"Entry");
		}
		Collection<? extends BaseSendProductDataProcessBpel> instances=null;
		try {
			instances = queryIE_SendProductDataProcessBpelEXIT(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
				.getIeDefinitionExecutionInformation(),
				"queryIE_SendProductDataProcessBpelEXIT",
				null, "sendProductDataProcessBpel_Instance_ID = sendProductDataProcessBpelEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger,
					LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_SendProductDataProcessBpelEXIT",
					"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
		// No correlated instance was found. The processing strategy decides between failing now
		// and setting RETRY.
		if ((instances == null) || (instances.size() == 0)) {
			/* we weren't able to correlate */
			if (getConfig().getConsumptionConfig().getProcessingStrategy()
				== ModelVersionProcessingStrategy.SERIAL_ST) {
				// Under SERIAL_ST the no-match is reported at once through the correlation
				// handler, with no retry.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
					.getIeDefinitionExecutionInformation(),
					"queryIE_SendProductDataProcessBpelEXIT",
					null, "sendProductDataProcessBpel_Instance_ID = sendProductDataProcessBpelEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(),
						logger, LOGGER_NAME);
				return;
			} else {
				// Under any other strategy, an event that has already used up its retries is
				// reported with NoCorrelationMatchRetriesExceededException instead of being
				// retried again.
				if (event.isExceededMaxRetries()) {
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
						.getIeDefinitionExecutionInformation(),
						"queryIE_SendProductDataProcessBpelEXIT",
						null, "sendProductDataProcessBpel_Instance_ID = sendProductDataProcessBpelEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret,
							getCurrentEvent(), logger, LOGGER_NAME);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_SendProductDataProcessBpelEXIT",
							"Exit - no correlation match retry exceeded");
					}
					return;
				}
				// RETRY is set on this IE result only. No instance result is added and nothing is
				// reported as an error.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_SendProductDataProcessBpelEXIT",
						"Exit - no correlation match retry");
				}
				return;
			}
		}

		// Single match: deliver and complete, with any failure recorded on the instance result, as
		// in the ENTRY handler.
		if (instances.size() == 1) {
			BaseSendProductDataProcessBpel monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret
				.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_SendProductDataProcessBpelEXIT(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_SendProductDataProcessBpelEXIT",
						"Exit - one found - delivered");
				}
			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
					"sendProductDataProcessBpelEXIT",
					"sendProductDataProcessBpelEXIT",
					"onIE_SendProductDataProcessBpelEXIT");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger,
						LOGGER_NAME);
			}
			return;
		}

		// Multiple matches are collected by persistent id and reported, and none of them receives
		// the event.
		List<String> contextIds = new ArrayList<String>(instances.size());
		for (BaseSendProductDataProcessBpel i : instances)
			contextIds.add(Long.toString(i.getPersistentInstanceID()));

		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
			.getIeDefinitionExecutionInformation(),
			"queryIE_SendProductDataProcessBpelEXIT",
			null, "sendProductDataProcessBpel_Instance_ID = sendProductDataProcessBpelEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(),
				logger, LOGGER_NAME);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_SendProductDataProcessBpelEXIT",
				"Exit - multiple found - raise exception");
		}
		return;

	}
	/**
	 * Correlates process EXIT events. Null or an empty collection starts the no-match handling
	 * described above.
	 */
	protected abstract Collection<? extends BaseSendProductDataProcessBpel> queryIE_SendProductDataProcessBpelEXIT(
		EventWrapper event)  throws Exception ;


	/**
	 * Correlates a Receive ENTRY event to an existing instance through the event's ECSParentID.
	 * With no instance found, it always reports NoCorrelationMatchException, with no creation and
	 * no retry, whatever the processing strategy.
	 */
	protected void handleIE_ReceiveENTRY(EventWrapper event, IEDefinitionProcessingResult ret)
		throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveENTRY",
				"Entry");
		}
		Collection<? extends BaseSendProductDataProcessBpel> instances=null;
		try {
			instances = queryIE_ReceiveENTRY(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
				.getIeDefinitionExecutionInformation(),
				"queryIE_ReceiveENTRY",
				null, "sendProductDataProcessBpel_Instance_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger,
					LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveENTRY",
					"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
		// This ENTRY handler neither reads the processing strategy nor sets RETRY. An empty result
		// is always a no-match error.
		if ((instances == null) || (instances.size() == 0)) {
			/* we weren't able to correlate */
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
				.getIeDefinitionExecutionInformation(),
				"queryIE_ReceiveENTRY",
				null, "sendProductDataProcessBpel_Instance_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(),
					logger, LOGGER_NAME);
			return;
		}

		// Single match: apply the Receive ENTRY event, then complete. A failure is recorded on the
		// instance result.
		if (instances.size() == 1) {
			BaseSendProductDataProcessBpel monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret
				.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_ReceiveENTRY(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveENTRY",
						"Exit - one found - delivered");
				}
			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
					"ReceiveENTRY",
					"ReceiveENTRY",
					"onIE_ReceiveENTRY");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger,
						LOGGER_NAME);
			}
			return;
		}
		// Lists the persistent ids of all matching instances, in the collection's iteration order,
		// for the multiple-match report.
		List<String> contextIds = new ArrayList<String>(instances.size());
		for (BaseSendProductDataProcessBpel i : instances)
			contextIds.add(Long.toString(i.getPersistentInstanceID()));

		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
			.getIeDefinitionExecutionInformation(),
			"queryIE_ReceiveENTRY",
			null, "sendProductDataProcessBpel_Instance_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(),
				logger, LOGGER_NAME);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveENTRY",
				"Exit - multiple found - raise exception");
		}
		return;

	}
	/**
	 * Subclasses look up instances by the Receive ENTRY event's parent id, as the expression text
	 * passed to CorrelationExecutionInformation describes.
	 */
	protected abstract Collection<? extends BaseSendProductDataProcessBpel> queryIE_ReceiveENTRY(
		EventWrapper event)  throws Exception ;


	/**
	 * Correlates a Receive EXIT event through ECSParentID. Its no-match handling matches the
	 * process EXIT handler: an immediate error under SERIAL_ST, otherwise RETRY until the event
	 * has exceeded its maximum retries.
	 */
	protected void handleIE_ReceiveEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
		throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT",
				"Entry");
		}
		Collection<? extends BaseSendProductDataProcessBpel> instances=null;
		try {
			instances = queryIE_ReceiveEXIT(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
				.getIeDefinitionExecutionInformation(),
				"queryIE_ReceiveEXIT",
				null, "sendProductDataProcessBpel_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger,
					LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT",
					"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
		// SERIAL_ST reports the no-match now. Other strategies first check isExceededMaxRetries,
		// then fall back to RETRY.
		if ((instances == null) || (instances.size() == 0)) {
			/* we weren't able to correlate */
			if (getConfig().getConsumptionConfig().getProcessingStrategy()
				== ModelVersionProcessingStrategy.SERIAL_ST) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
					.getIeDefinitionExecutionInformation(),
					"queryIE_ReceiveEXIT",
					null, "sendProductDataProcessBpel_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(),
						logger, LOGGER_NAME);
				return;
			} else {
				if (event.isExceededMaxRetries()) {
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
						.getIeDefinitionExecutionInformation(),
						"queryIE_ReceiveEXIT",
						null, "sendProductDataProcessBpel_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret,
							getCurrentEvent(), logger, LOGGER_NAME);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT",
							"Exit - no correlation match retry exceeded");
					}
					return;
				}
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT",
						"Exit - no correlation match retry");
				}
				return;
			}
		}

		// Single match: apply the Receive EXIT event and complete the instance.
		if (instances.size() == 1) {
			BaseSendProductDataProcessBpel monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret
				.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_ReceiveEXIT(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT",
						"Exit - one found - delivered");
				}
			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
					"ReceiveEXIT",
					"ReceiveEXIT",
					"onIE_ReceiveEXIT");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger,
						LOGGER_NAME);
			}
			return;
		}

		// Two or more matches are reported with their persistent ids, and none of them receives
		// the event.
		List<String> contextIds = new ArrayList<String>(instances.size());
		for (BaseSendProductDataProcessBpel i : instances)
			contextIds.add(Long.toString(i.getPersistentInstanceID()));

		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
			.getIeDefinitionExecutionInformation(),
			"queryIE_ReceiveEXIT",
			null, "sendProductDataProcessBpel_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(),
				logger, LOGGER_NAME);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT",
				"Exit - multiple found - raise exception");
		}
		return;

	}
	/**
	 * Subclasses return the instances that correlate with a Receive EXIT event. Null or empty
	 * starts the retry logic above.
	 */
	protected abstract Collection<? extends BaseSendProductDataProcessBpel> queryIE_ReceiveEXIT(
		EventWrapper event)  throws Exception ;


	/**
	 * Correlates a Reply ENTRY event through ECSParentID. Like handleIE_ReceiveENTRY, an empty
	 * result is a no-match error regardless of strategy, and no instance is created.
	 */
	protected void handleIE_ReplyENTRY(EventWrapper event, IEDefinitionProcessingResult ret)
		throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyENTRY",
				"Entry");
		}
		Collection<? extends BaseSendProductDataProcessBpel> instances=null;
		try {
			instances = queryIE_ReplyENTRY(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
				.getIeDefinitionExecutionInformation(),
				"queryIE_ReplyENTRY",
				null, "sendProductDataProcessBpel_Instance_ID = ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger,
					LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyENTRY",
					"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
		// No processing-strategy check and no retry are made here. The no-match is reported
		// through the correlation handler and the method returns.
		if ((instances == null) || (instances.size() == 0)) {
			/* we weren't able to correlate */
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
				.getIeDefinitionExecutionInformation(),
				"queryIE_ReplyENTRY",
				null, "sendProductDataProcessBpel_Instance_ID = ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(),
					logger, LOGGER_NAME);
			return;
		}

		// Single match: apply the Reply ENTRY event, then complete, with failures recorded on the
		// instance result.
		if (instances.size() == 1) {
			BaseSendProductDataProcessBpel monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret
				.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_ReplyENTRY(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyENTRY",
						"Exit - one found - delivered");
				}
			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
					"ReplyENTRY",
					"ReplyENTRY",
					"onIE_ReplyENTRY");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger,
						LOGGER_NAME);
			}
			return;
		}
		// Collects the persistent ids for the multiple-match exception. No instance receives the
		// event in this case.
		List<String> contextIds = new ArrayList<String>(instances.size());
		for (BaseSendProductDataProcessBpel i : instances)
			contextIds.add(Long.toString(i.getPersistentInstanceID()));

		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
			.getIeDefinitionExecutionInformation(),
			"queryIE_ReplyENTRY",
			null, "sendProductDataProcessBpel_Instance_ID = ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(),
				logger, LOGGER_NAME);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyENTRY",
				"Exit - multiple found - raise exception");
		}
		return;

	}
	/**
	 * Subclasses return the instances that correlate with a Reply ENTRY event.
	 */
	protected abstract Collection<? extends BaseSendProductDataProcessBpel> queryIE_ReplyENTRY(
		EventWrapper event)  throws Exception ;


	/**
	 * Correlates a Reply EXIT event through ECSParentID. It follows the same paths as the other
	 * EXIT handlers: SERIAL_ST no-match error, retry-exceeded error, RETRY, single delivery, or a
	 * multiple-match report.
	 */
	protected void handleIE_ReplyEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
		throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT",
				"Entry");
		}
		Collection<? extends BaseSendProductDataProcessBpel> instances=null;
		try {
			instances = queryIE_ReplyEXIT(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
				.getIeDefinitionExecutionInformation(),
				"queryIE_ReplyEXIT",
				null, "sendProductDataProcessBpel_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger,
					LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT",
					"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
		// Only the EXIT handlers take this strategy-dependent branch. The ENTRY handlers either
		// create an instance or report no match.
		if ((instances == null) || (instances.size() == 0)) {
			/* we weren't able to correlate */
			if (getConfig().getConsumptionConfig().getProcessingStrategy()
				== ModelVersionProcessingStrategy.SERIAL_ST) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
					.getIeDefinitionExecutionInformation(),
					"queryIE_ReplyEXIT",
					null, "sendProductDataProcessBpel_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(),
						logger, LOGGER_NAME);
				return;
			} else {
				if (event.isExceededMaxRetries()) {
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
						.getIeDefinitionExecutionInformation(),
						"queryIE_ReplyEXIT",
						null, "sendProductDataProcessBpel_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret,
							getCurrentEvent(), logger, LOGGER_NAME);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT",
							"Exit - no correlation match retry exceeded");
					}
					return;
				}
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT",
						"Exit - no correlation match retry");
				}
				return;
			}
		}

		// Single match: apply the Reply EXIT event, then complete. A Throwable from either call is
		// recorded on the instance result and not rethrown.
		if (instances.size() == 1) {
			BaseSendProductDataProcessBpel monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret
				.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_ReplyEXIT(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT",
						"Exit - one found - delivered");
				}
			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
					"ReplyEXIT",
					"ReplyEXIT",
					"onIE_ReplyEXIT");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger,
						LOGGER_NAME);
			}
			return;
		}

		// Ids of every matching instance go into the MultipleCorrelationMatchesException passed to
		// the handler.
		List<String> contextIds = new ArrayList<String>(instances.size());
		for (BaseSendProductDataProcessBpel i : instances)
			contextIds.add(Long.toString(i.getPersistentInstanceID()));

		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
			.getIeDefinitionExecutionInformation(),
			"queryIE_ReplyEXIT",
			null, "sendProductDataProcessBpel_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
		MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(),
				logger, LOGGER_NAME);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT",
				"Exit - multiple found - raise exception");
		}
		return;

	}
	/**
	 * Subclasses return the instances that correlate with a Reply EXIT event. Null or empty leads
	 * to the retry or no-match handling above.
	 */
	protected abstract Collection<? extends BaseSendProductDataProcessBpel> queryIE_ReplyEXIT(
		EventWrapper event)  throws Exception ;


}
