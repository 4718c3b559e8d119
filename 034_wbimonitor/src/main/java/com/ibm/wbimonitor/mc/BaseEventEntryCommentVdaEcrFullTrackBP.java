/*
 * Routes one incoming business-process event through six inbound event definitions and delivers it
 * to the monitoring context instances it correlates with. filterAndHandle builds one
 * MCDefinitionProcessingResult, attaches one IEDefinitionProcessingResult per definition, and
 * calls fh1 to fh6 in fixed order. Each fh method decides a match from a stored prefilter verdict
 * or from XPath field comparisons, then calls its handleIE_ method. That method asks abstract
 * subclass queries for correlated instances and branches on none, one or several. The config
 * field, set by the two entry points and read by the handlers through getConfig, must be set
 * before any handler runs.
 */
package com.ibm.wbimonitor.mc;

import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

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
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Subclasses supply the correlation queries, the instance creation for the ENTRY and RESTARTED
 * definitions, and the transfer correlation overrides; this class owns the matching, branching and
 * error reporting around them.
 */
public abstract class BaseEventEntryCommentVdaEcrFullTrackBP extends EventEntryLogic 
{

	/**
	 * Shared by every object of this class and its subclasses; each construction reads it and then
	 * increments it, so the first object gets 1 and leaves the counter at 2.
	 */
	public static int counter = 1;
	/**
	 * Fixed at construction from the shared counter and used only to make LOGGER_NAME distinct per
	 * object.
	 */
	private int entryCount = counter++;
	/**
	 * The per-object suffix, such as ":3" for the third object built, lets log records from
	 * different objects be told apart even though they share one static logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716" + ".mc.BaseEventEntryCommentVdaEcrFullTrackBP" + ":" + entryCount;
	/**
	 * One logger for all objects of the class, bound to a resource bundle of runtime messages;
	 * LOGGER_NAME is passed as the source-class argument of each logp call.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716" + ".mc.BaseEventEntryCommentVdaEcrFullTrackBP", "com.ibm.wbimonitor.server.common.runtimeMessages");

		/**
		 * Null until filterAndHandle or filterAndHandleTimeBasedTriggers stores the caller's
		 * Config. The handlers call getConfig() in their none-found branches, so reaching them
		 * before either entry point would dereference null.
		 */
		private Config config = null;

		/**
		 * Decides whether a fragment entry belongs to this definition by reading the process
		 * template name and valid-from text from the entry's cached event and requiring both to
		 * equal fixed literals.
		 */
		@SuppressWarnings("unchecked")
		private boolean isFragmentEntryForThisMCDefinition(FragmentEntry fragmentEntry) throws OMRuntimeException {
			// Each generalCompEq result is unwrapped with fnBoolean, and the Java && combines
			// them, so the valid-from path is read only when the template name already matches;
			// the outer XsBoolean and fnBoolean pair turns that combined boolean back into a plain
			// boolean.
			return fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), new XsString("CommentVdaEcrFullTrackBP"))).toBoolean() && 
				fnBoolean(generalCompEq(xsString_PreservingNull((String)fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), new XsString("Thu 2008-10-23 13:05:45.000"))).toBoolean())).toBoolean();
		}

	/**
	 * Default correlation for transfer events: returns an empty fixed-size list from
	 * Arrays.asList(), so callers that try to add to it get UnsupportedOperationException.
	 * Subclasses may override it.
	 */
	protected List<Long> correlateTransferEventToInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
		return Arrays.asList();
	}

	/**
	 * Same empty-list default as correlateTransferEventToInstances, used for instances that were
	 * already transferred.
	 */
	protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
		return Arrays.asList();
	}


	/**
	 * Applies the template-name and valid-from gate first, so subclass transfer correlation is
	 * consulted only for fragments from this process template; any other fragment yields an empty
	 * list.
	 */
	public List<Long> listWPSProcessInstances(FragmentEntry fragmentEntry) throws OMRuntimeException
	{
		if(isFragmentEntryForThisMCDefinition(fragmentEntry))
	{
			return correlateTransferEventToInstances(fragmentEntry);
		}

		return Arrays.asList();
	}

	/**
	 * Gated the same way as listWPSProcessInstances, but delegates to the transferred-instance
	 * correlation.
	 */
	public List<Long> listTransferredWPSProcessInstances(FragmentEntry fragmentEntry) throws OMRuntimeException
	{
		if(isFragmentEntryForThisMCDefinition(fragmentEntry))
	{
			return correlateTransferEventToTransferredInstances(fragmentEntry);
		}

		return Arrays.asList();
	}


	
	/**
	 * Returns whatever Config the last entry-point call stored, or null if none has run yet on
	 * this object.
	 */
	public Config getConfig() {
		return config;
	}

	


	/**
	 * The same identifier is passed as both names of the MCDefinitionExecutionInformation that
	 * each entry point builds.
	 */
	public String getMCDefinitionID() {
		return "CommentVdaEcrFullTrackBP";
	}

	/**
	 * Matches the prefix used to build the static logger name and LOGGER_NAME.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716";
	}
	
	/**
	 * Creates the instance-ID metric on the given context with a null value. The context's own
	 * create method defines what that initial state means.
	 */
	protected void setMetricDefaults(BaseCommentVdaEcrFullTrackBP monitoringContext) throws OMRuntimeException {
		monitoringContext.createM_CommentVdaEcrFullTrackBP_Instance_ID(null);
	}

	/**
	 * Runs the six inbound event definitions against one event in fixed order and returns a single
	 * result that records, per definition, what happened. A Throwable from one definition is
	 * reported against that definition's result, and the next definition still runs.
	 */
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config)
{
		// Stored before any handler runs, because the handleIE_ methods read it through
		// getConfig() and pass the field straight to MCExceptionHandler.
		this.config = config;
		// The extension name is taken from the first CommonBaseEvent's attribute and set on the
		// event before filtering, so every definition below sees the same value.
		event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));

		final String METHOD = "filterAndHandle";
		// The definition identifier is used for both names, together with the event's batch and
		// display keys, so error reports can be traced back to the batch that carried the event.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
				new MCDefinitionExecutionInformation("CommentVdaEcrFullTrackBP", "CommentVdaEcrFullTrackBP", event.getEventBatchKey(), event.getEventDisplayKey()));
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle", "Entry: event=" + event);
		}
		// Set before the fh calls because every error path passes getCurrentEvent() to
		// MCExceptionHandler; without this the reports would carry whatever event was processed
		// before.
		setCurrentEvent(event);
		
		// Starts NOT_COMPLETED; only a match in one of the fh methods moves it to ONE_MATCH or
		// MULTIPLE_MATCHES, so a result that keeps this status means no definition matched.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
		
		
		// The definition result is added to ret before fh1 runs, so it stays in the returned
		// result even when fh1 throws and only the exception handler has written to it.
		IEDefinitionExecutionInformation executionInformation  = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "CommentVdaEcrFullTrackBPENTRY", "CommentVdaEcrFullTrackBPENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		// Catching Throwable here, rather than letting it escape, is what lets fh2 to fh6 still
		// run after fh1 fails.
		try {
		   	fh1(event, ieDefProcessingResult);
		   } catch(Throwable t) {
			   MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		   }
	
	
		
		// Same pattern for the RESTARTED definition: a fresh execution information and result
		// pair, added before fh2 runs.
		IEDefinitionExecutionInformation executionInformation1  = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "CommentVdaEcrFullTrackBPRESTARTED", "CommentVdaEcrFullTrackBPRESTARTED");
		IEDefinitionProcessingResult ieDefProcessingResult1 = new IEDefinitionProcessingResult(executionInformation1);
		ret.addIEDefinitionResult(ieDefProcessingResult1);
		// A failure in fh2 is recorded on ieDefProcessingResult1 only, leaving the ENTRY result
		// untouched.
		try {
				fh2(event, ieDefProcessingResult1);
			   } catch(Throwable t) {
				   MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation1, ieDefProcessingResult1, getCurrentEvent(), logger, LOGGER_NAME);
			   }
	
		
		// The EXIT definition follows the same wiring; its handler never creates instances, unlike
		// ENTRY and RESTARTED.
		IEDefinitionExecutionInformation executionInformation2  = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "CommentVdaEcrFullTrackBPEXIT", "CommentVdaEcrFullTrackBPEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult2 = new IEDefinitionProcessingResult(executionInformation2);
		ret.addIEDefinitionResult(ieDefProcessingResult2);
		try {
		   	fh3(event, ieDefProcessingResult2);
		   } catch(Throwable t) {
			   MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation2, ieDefProcessingResult2, getCurrentEvent(), logger, LOGGER_NAME);
		   }
	
		
		// The EV_RECEIVED definition, wired like the others and also unable to create instances.
		IEDefinitionExecutionInformation executionInformation3  = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "CommentVdaEcrFullTrackBPEV_RECEIVED", "CommentVdaEcrFullTrackBPEV_RECEIVED");
		IEDefinitionProcessingResult ieDefProcessingResult3 = new IEDefinitionProcessingResult(executionInformation3);
		ret.addIEDefinitionResult(ieDefProcessingResult3);
		try {
		   	fh4(event, ieDefProcessingResult3);
		   } catch(Throwable t) {
			   MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation3, ieDefProcessingResult3, getCurrentEvent(), logger, LOGGER_NAME);
		   }
	
		
		// ReceiveEXIT carries its own short name rather than the definition-prefixed names used
		// above; its handler correlates on the parent ID field named in its error reports.
		IEDefinitionExecutionInformation executionInformation4  = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "ReceiveEXIT", "ReceiveEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult4 = new IEDefinitionProcessingResult(executionInformation4);
		ret.addIEDefinitionResult(ieDefProcessingResult4);
		try {
		   	fh5(event, ieDefProcessingResult4);
		   } catch(Throwable t) {
			   MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation4, ieDefProcessingResult4, getCurrentEvent(), logger, LOGGER_NAME);
		   }
	
		
		// ReplyEXIT is the last of the six definitions and is wired exactly like ReceiveEXIT.
		IEDefinitionExecutionInformation executionInformation5  = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "ReplyEXIT", "ReplyEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult5 = new IEDefinitionProcessingResult(executionInformation5);
		ret.addIEDefinitionResult(ieDefProcessingResult5);
		try {
		   	fh6(event, ieDefProcessingResult5);
		   } catch(Throwable t) {
			   MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation5, ieDefProcessingResult5, getCurrentEvent(), logger, LOGGER_NAME);
		   }
	

		// Always holds six IE definition results in the order run, whether or not any matched,
		// plus the filtering status left by the fh methods.
		return ret;
	}

/**
 * Decides whether the event is an ENTRY event for this definition and, if so, hands it to
 * handleIE_CommentVdaEcrFullTrackBPENTRY. It then updates the parent definition's filtering
 * status.
 */
private void fh1(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
			final String METHOD = "fh1";
			String inboundEventDefName = "[IE] CommentVdaEcrFullTrackBP/CommentVdaEcrFullTrackBPENTRY";
			boolean matched = false;
			// If an earlier step already flagged this definition result for rollback, no matching
			// or delivery happens; matched stays false and only the trace log runs.
			if (!ret.isForceRollback())
			{
					// When a prefilter has already judged this event for this definition, its
					// stored verdict is used and the XPath comparisons below are skipped.
					if (event.preFiltered("CommentVdaEcrFullTrackBP__IE_CommentVdaEcrFullTrackBPENTRY"))
				{
						
						if (logger.isLoggable(WsLevel.FINEST)) {
							logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
						}
						
						// A stored negative verdict leaves matched false without evaluating
						// anything; only a positive verdict leads to delivery.
						if (event.preFilteredResult("CommentVdaEcrFullTrackBP__IE_CommentVdaEcrFullTrackBPENTRY")) {
	
	
							// On the prefilter path only the creation time is copied from the
							// first CommonBaseEvent; the event-specified key is not set here,
							// unlike the comparison path below.
							event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
							matched = true;
							handleIE_CommentVdaEcrFullTrackBPENTRY(event, ret);
						}
						
					} 
					else if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant5)).toBoolean() && 
							fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant6)).toBoolean())).toBoolean() && 
							fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant29)).toBoolean())).toBoolean() && 
							fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant30)).toBoolean())).toBoolean()
							)
						{
							// Reached when all four comparisons hold: event nature equals
							// constant5, BPC event code equals constant6, template name equals
							// constant29 and valid-from equals constant30. The global instance ID
							// of the first CommonBaseEvent then becomes the event's specified key.
							event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
							event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
	
	
	
							// Set before the handler call, so the status update below counts the
							// match even when the handler reports a correlation or delivery error.
							matched = true;
							handleIE_CommentVdaEcrFullTrackBPENTRY(event, ret);
	
						}
	
				}
	
			// Counting works through the shared parent result: the first matching definition moves
			// NOT_COMPLETED to ONE_MATCH, and a second matching definition in the same
			// filterAndHandle call finds ONE_MATCH and sets MULTIPLE_MATCHES.
			if (matched)
				{
					if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH				)
					{
						ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
					}
					else
					{
						ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
					} 
				}
	
			// Logs the outcome at FINER even when the rollback flag skipped matching, so a false
			// result can mean either no match or a skipped definition.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
			}
		}

/**
 * Same structure as fh1 for the RESTARTED definition. The event nature must equal constant31 and
 * the BPC event code constant32, while the template name and valid-from checks reuse constant29
 * and constant30.
 */
private void fh2(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
			final String METHOD = "fh2";
			String inboundEventDefName = "[IE] CommentVdaEcrFullTrackBP/CommentVdaEcrFullTrackBPRESTARTED";
			boolean matched = false;
			if (!ret.isForceRollback())
			{
					if (event.preFiltered("CommentVdaEcrFullTrackBP__IE_CommentVdaEcrFullTrackBPRESTARTED"))
				{
						
						if (logger.isLoggable(WsLevel.FINEST)) {
							logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
						}
						
						// The prefilter key differs from fh1's only in the definition suffix, so
						// each definition reads its own stored verdict.
						if (event.preFilteredResult("CommentVdaEcrFullTrackBP__IE_CommentVdaEcrFullTrackBPRESTARTED")) {
	
	
							event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
							matched = true;
							handleIE_CommentVdaEcrFullTrackBPRESTARTED(event, ret);
						}
						
					} 
					else if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant31)).toBoolean() && 
							fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant32)).toBoolean())).toBoolean() && 
							fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant29)).toBoolean())).toBoolean() && 
							fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant30)).toBoolean())).toBoolean()
							)
						{
							// As in fh1, only the comparison path records the global instance ID
							// as the event-specified key before delivery.
							event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
							event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
	
	
	
							matched = true;
							handleIE_CommentVdaEcrFullTrackBPRESTARTED(event, ret);
	
						}
	
				}
	
			// Shares the parent status with the other fh methods: if fh1 already matched this
			// event, a match here turns ONE_MATCH into MULTIPLE_MATCHES.
			if (matched)
				{
					if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH				)
					{
						ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
					}
					else
					{
						ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
					} 
				}
	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
			}
		}

/**
 * Same structure as fh1 for the EXIT definition, comparing the event nature with constant9 and the
 * BPC event code with constant10, plus the shared template checks.
 */
private void fh3(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
			final String METHOD = "fh3";
			String inboundEventDefName = "[IE] CommentVdaEcrFullTrackBP/CommentVdaEcrFullTrackBPEXIT";
			boolean matched = false;
			if (!ret.isForceRollback())
			{
					if (event.preFiltered("CommentVdaEcrFullTrackBP__IE_CommentVdaEcrFullTrackBPEXIT"))
				{
						
						if (logger.isLoggable(WsLevel.FINEST)) {
							logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
						}
						
						// A positive prefilter verdict leads to
						// handleIE_CommentVdaEcrFullTrackBPEXIT, which never creates instances, so
						// an uncorrelated event ends in retry or an error report.
						if (event.preFilteredResult("CommentVdaEcrFullTrackBP__IE_CommentVdaEcrFullTrackBPEXIT")) {
	
	
							event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
							matched = true;
							handleIE_CommentVdaEcrFullTrackBPEXIT(event, ret);
						}
						
					} 
					else if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant9)).toBoolean() && 
							fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant10)).toBoolean())).toBoolean() && 
							fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant29)).toBoolean())).toBoolean() && 
							fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant30)).toBoolean())).toBoolean()
							)
						{
							// The event-specified key and creation time are written to the event
							// before the handler runs, so the subclass query can read them.
							event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
							event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
	
	
	
							matched = true;
							handleIE_CommentVdaEcrFullTrackBPEXIT(event, ret);
	
						}
	
				}
	
			// Same status transition as in fh1, applied to the same parent result.
			if (matched)
				{
					if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH				)
					{
						ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
					}
					else
					{
						ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
					} 
				}
	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
			}
		}

/**
 * Same structure as fh1 for the EV_RECEIVED definition, requiring event nature constant33 and BPC
 * event code constant34, plus the shared template checks.
 */
private void fh4(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
			final String METHOD = "fh4";
			String inboundEventDefName = "[IE] CommentVdaEcrFullTrackBP/CommentVdaEcrFullTrackBPEV_RECEIVED";
			boolean matched = false;
			if (!ret.isForceRollback())
			{
					if (event.preFiltered("CommentVdaEcrFullTrackBP__IE_CommentVdaEcrFullTrackBPEV_RECEIVED"))
				{
						
						if (logger.isLoggable(WsLevel.FINEST)) {
							logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
						}
						
						// The stored verdict is looked up under the EV_RECEIVED definition key,
						// independently of the keys used by the other five fh methods.
						if (event.preFilteredResult("CommentVdaEcrFullTrackBP__IE_CommentVdaEcrFullTrackBPEV_RECEIVED")) {
	
	
							event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
							matched = true;
							handleIE_CommentVdaEcrFullTrackBPEV_RECEIVED(event, ret);
						}
						
					} 
					else if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant33)).toBoolean() && 
							fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant34)).toBoolean())).toBoolean() && 
							fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant29)).toBoolean())).toBoolean() && 
							fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant30)).toBoolean())).toBoolean()
							)
						{
							// Prepares the event's key and creation time exactly as the other
							// comparison paths do before delivery.
							event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
							event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
	
	
	
							matched = true;
							handleIE_CommentVdaEcrFullTrackBPEV_RECEIVED(event, ret);
	
						}
	
				}
	
			// Same status transition as the other fh methods.
			if (matched)
				{
					if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH				)
					{
						ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
					}
					else
					{
						ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
					} 
				}
	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
			}
		}

/**
 * Matches activity-level ReceiveEXIT events. Instead of a BPC event code it compares the BPEL
 * identifier with constant11, and it shares the event-nature constant9 with fh3 and fh6.
 */
private void fh5(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
			final String METHOD = "fh5";
			String inboundEventDefName = "[IE] CommentVdaEcrFullTrackBP/ReceiveEXIT";
			boolean matched = false;
			if (!ret.isForceRollback())
			{
					if (event.preFiltered("CommentVdaEcrFullTrackBP__IE_ReceiveEXIT"))
				{
						
						if (logger.isLoggable(WsLevel.FINEST)) {
							logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
						}
						
						// The ReceiveEXIT key has no definition-name part after the double
						// underscore prefix, unlike the first four definitions.
						if (event.preFilteredResult("CommentVdaEcrFullTrackBP__IE_ReceiveEXIT")) {
	
	
							event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
							matched = true;
							handleIE_ReceiveEXIT(event, ret);
						}
						
					} 
					else if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant9)).toBoolean() && 
							fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant11)).toBoolean())).toBoolean() && 
							fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant29)).toBoolean())).toBoolean() && 
							fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant30)).toBoolean())).toBoolean()
							)
						{
							// The global instance ID is still recorded as the event-specified key,
							// although the handler's error reports describe correlation on the
							// parent ID field.
							event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
							event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
	
	
	
							matched = true;
							handleIE_ReceiveEXIT(event, ret);
	
						}
	
				}
	
			// Same status transition as the other fh methods.
			if (matched)
				{
					if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH				)
					{
						ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
					}
					else
					{
						ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
					} 
				}
	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
			}
		}

/**
 * Matches ReplyEXIT events. The BPEL identifier must equal constant18, with the same event-nature
 * and template checks as fh5, so fh5 and fh6 differ only in that identifier comparison.
 */
private void fh6(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
			final String METHOD = "fh6";
			String inboundEventDefName = "[IE] CommentVdaEcrFullTrackBP/ReplyEXIT";
			boolean matched = false;
			if (!ret.isForceRollback())
			{
					if (event.preFiltered("CommentVdaEcrFullTrackBP__IE_ReplyEXIT"))
				{
						
						if (logger.isLoggable(WsLevel.FINEST)) {
							logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
						}
						
						// A positive stored verdict for ReplyEXIT leads to handleIE_ReplyEXIT with
						// only the creation time refreshed.
						if (event.preFilteredResult("CommentVdaEcrFullTrackBP__IE_ReplyEXIT")) {
	
	
							event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
							matched = true;
							handleIE_ReplyEXIT(event, ret);
						}
						
					} 
					else if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant9)).toBoolean() && 
							fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant18)).toBoolean())).toBoolean() && 
							fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant29)).toBoolean())).toBoolean() && 
							fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant30)).toBoolean())).toBoolean()
							)
						{
							// Prepares key and creation time before delivery, like every
							// comparison path.
							event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
							event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
	
	
	
							matched = true;
							handleIE_ReplyEXIT(event, ret);
	
						}
	
				}
	
			// Same status transition as the other fh methods.
			if (matched)
				{
					if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH				)
					{
						ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
					}
					else
					{
						ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
					} 
				}
	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
			}
		}


	/**
	 * Entry point for time-based triggers. It stores config and the current event like
	 * filterAndHandle, then returns a result carrying only the definition execution information.
	 * It sets no filtering status here and adds no IE definition results.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, final Config config) {
		// Stored so getConfig() reflects this call's Config for any later handler call on this
		// object.
		this.config = config;
		final String METHOD = "filterAndHandleTimeBasedTriggers";
		
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
				new MCDefinitionExecutionInformation("CommentVdaEcrFullTrackBP", "CommentVdaEcrFullTrackBP", event.getEventBatchKey(), event.getEventDisplayKey()));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry");
		}
		// Keeps getCurrentEvent() consistent with this call, as filterAndHandle does.
		setCurrentEvent(event);
		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit ");
		}
		return ret;
	}
	
	/**
	 * Delivers an ENTRY event by correlation. If the query fails, the error is reported and
	 * nothing else happens. If no instance is found, a new one is created unless creation is
	 * disabled. Exactly one instance receives the event. Two or more are reported as a
	 * multiple-match error.
	 */
	protected void handleIE_CommentVdaEcrFullTrackBPENTRY(EventWrapper event, IEDefinitionProcessingResult ret)throws OMRuntimeException  {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPENTRY", "Entry");
		}
		
		Collection<? extends BaseCommentVdaEcrFullTrackBP> instances = null;		
		try {
			// The subclass query may throw any Exception; everything it throws is caught below and
			// turned into a correlation error on ret.
			instances = queryIE_CommentVdaEcrFullTrackBPENTRY(event);
		} catch(Throwable t) {
			// The string is the correlation expression shown in the report: the instance ID metric
			// compared with the event's current ID header field.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_CommentVdaEcrFullTrackBPENTRY", null, "CommentVdaEcrFullTrackBP_Instance_ID = CommentVdaEcrFullTrackBPENTRY/BaseData/" + "wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// Without a query result none of the three branches below can be chosen, so the
			// handler stops after reporting.
			return;
		}
			
		// A null collection from the subclass query is treated the same as an empty one.
		if (instances == null || instances.size() == 0) {//none found
			// When the capability configuration forbids new instances, the event is dropped with
			// only a "none found" trace entry: no error and no retry.
			if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
				BaseCommentVdaEcrFullTrackBP monitoringContext = null;
				try {
					// A failure in creation is reported with the query's name and expression, and
					// monitoringContext stays null, so delivery below is skipped.
					monitoringContext = createIE_CommentVdaEcrFullTrackBPENTRY(event);
				} catch(Throwable t) {
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_CommentVdaEcrFullTrackBPENTRY", null, "CommentVdaEcrFullTrackBP_Instance_ID = CommentVdaEcrFullTrackBPENTRY/BaseData/" + "wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);	
				}

				// If ret is flagged for rollback at this point, the newly created instance
				// receives nothing and the handler returns at once.
				if (ret.isForceRollback()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPENTRY", "Exit: flagged as force rollback");
					}
					return;
				}

				// Null here means creation threw, or the subclass returned no instance.
				if (monitoringContext != null) {
					// The new instance is given the event before its result record is built and
					// its event handler runs.
					monitoringContext.setCurrentEvent(event);
					MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					// The instance result is attached to ret before delivery, so a failure in the
					// calls below is still recorded under this definition.
					ret.addMCInstanceResult(mcInstanceProcessingResult);
					try {
						// complete runs only if onIE_ returned normally; if onIE_ throws, complete
						// is skipped and the throwable is recorded on the instance result.
						monitoringContext.onIE_CommentVdaEcrFullTrackBPENTRY(event, mcInstanceProcessingResult);
						monitoringContext.complete(event);
						// The instance ID is recorded only after complete returns, and only on
						// this create path; the one-found branch does not set it here.
						mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPENTRY", "Exit - none found - create-delivered");
						}
					} catch(Throwable t) {
						IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "CommentVdaEcrFullTrackBPENTRY", "CommentVdaEcrFullTrackBPENTRY", "onIE_CommentVdaEcrFullTrackBPENTRY");
						// Delivery errors go to the inbound-event handler against the instance
						// result, whereas query and create errors above go to the correlation
						// handler against ret.
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);	
					}
				}
			}
			
			// Reached after creation, after a failed or null creation, or when creation is
			// disabled; the log text is the same in all three cases.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPENTRY", "Exit - none found");
			}			
			return;
		}
		
		// Empty and null were handled above, so any size other than 1 here means two or more
		// matches. For instances with persistent IDs 11 and 12, contextIds becomes ["11", "12"].
		if (instances.size() != 1) {//found more than 1
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseCommentVdaEcrFullTrackBP instance: instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_CommentVdaEcrFullTrackBPENTRY", null, "CommentVdaEcrFullTrackBP_Instance_ID = CommentVdaEcrFullTrackBPENTRY/BaseData/" + "wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			// The exception is built and passed to the handler, not thrown, so filterAndHandle
			// continues with the next definition.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPENTRY", "Exit - multiple found - raise exception");
			}
			
			return; // EXIT!
		} else {//found 1
			// Exactly one correlated instance: it is taken from the iterator without removing it
			// from the collection.
			BaseCommentVdaEcrFullTrackBP monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				// Existing instances are not given the event through setCurrentEvent here, unlike
				// the create path.
				monitoringContext.onIE_CommentVdaEcrFullTrackBPENTRY(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPENTRY", "Exit - one found - delivered");
				}
			} catch(Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "CommentVdaEcrFullTrackBPENTRY", "CommentVdaEcrFullTrackBPENTRY", "onIE_CommentVdaEcrFullTrackBPENTRY");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);	
			}
			return; // EXIT!
		}
		
	}	
	
	/**
	 * Subclass correlation for ENTRY events; it may return null, empty, one or several instances,
	 * and each case takes a different branch above.
	 */
	protected abstract Collection<? extends BaseCommentVdaEcrFullTrackBP> queryIE_CommentVdaEcrFullTrackBPENTRY(EventWrapper event) throws Exception;

	/**
	 * Subclass creation for ENTRY events, called only when the query found nothing and creation is
	 * allowed.
	 */
	protected abstract BaseCommentVdaEcrFullTrackBP createIE_CommentVdaEcrFullTrackBPENTRY(EventWrapper event) throws Exception;

	/**
	 * Gives the context the event and runs fireMapMap_139 with a fresh empty situation list, so
	 * the call starts with no situation references from earlier calls.
	 */
	@SuppressWarnings("unchecked")
	protected void triggerKeysIE_CommentVdaEcrFullTrackBPENTRY(BaseCommentVdaEcrFullTrackBP monitoringContext, EventWrapper event) throws OMRuntimeException
{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_CommentVdaEcrFullTrackBPENTRY(EventWrapper event)", "Entry");
		}
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_139(situationList);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_CommentVdaEcrFullTrackBPENTRY(EventWrapper event)", "Exit");
		}
	}
	
	/**
	 * Same flow as the ENTRY handler, with the RESTARTED query, create and onIE_ methods. A
	 * RESTARTED event that correlates to nothing can therefore also create an instance when
	 * creation is allowed.
	 */
	protected void handleIE_CommentVdaEcrFullTrackBPRESTARTED(EventWrapper event, IEDefinitionProcessingResult ret)throws OMRuntimeException  {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPRESTARTED", "Entry");
		}
		
		Collection<? extends BaseCommentVdaEcrFullTrackBP> instances = null;		
		try {
			// Any throwable from the subclass query ends this handler after reporting, as in the
			// ENTRY handler.
			instances = queryIE_CommentVdaEcrFullTrackBPRESTARTED(event);
		} catch(Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_CommentVdaEcrFullTrackBPRESTARTED", null, "CommentVdaEcrFullTrackBP_Instance_ID = CommentVdaEcrFullTrackBPRESTARTED/BaseData/" + "wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPRESTARTED", "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
			
		if (instances == null || instances.size() == 0) {//none found
			// The same capability switch as for ENTRY decides whether an uncorrelated RESTARTED
			// event creates an instance or is dropped.
			if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
				BaseCommentVdaEcrFullTrackBP monitoringContext = null;
				try {
					monitoringContext = createIE_CommentVdaEcrFullTrackBPRESTARTED(event);
				} catch(Throwable t) {
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_CommentVdaEcrFullTrackBPRESTARTED", null, "CommentVdaEcrFullTrackBP_Instance_ID = CommentVdaEcrFullTrackBPRESTARTED/BaseData/" + "wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);	
				}

				// Checked after creation so that a rollback flag on ret stops delivery to the new
				// instance.
				if (ret.isForceRollback()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPRESTARTED", "Exit: flagged as force rollback");
					}
					return;
				}

				if (monitoringContext != null) {
					monitoringContext.setCurrentEvent(event);
					MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					ret.addMCInstanceResult(mcInstanceProcessingResult);
					try {
						// onIE_ runs before complete, and the instance ID is recorded only when
						// both return normally.
						monitoringContext.onIE_CommentVdaEcrFullTrackBPRESTARTED(event, mcInstanceProcessingResult);
						monitoringContext.complete(event);
						mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPRESTARTED", "Exit - none found - create-delivered");
						}
					} catch(Throwable t) {
						IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "CommentVdaEcrFullTrackBPRESTARTED", "CommentVdaEcrFullTrackBPRESTARTED", "onIE_CommentVdaEcrFullTrackBPRESTARTED");
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);	
					}
				}
			}
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPRESTARTED", "Exit - none found");
			}			
			return;
		}
		
		// Two or more matches: all their persistent IDs go into the reported exception, and none
		// of those instances receives the event.
		if (instances.size() != 1) {//found more than 1
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseCommentVdaEcrFullTrackBP instance: instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_CommentVdaEcrFullTrackBPRESTARTED", null, "CommentVdaEcrFullTrackBP_Instance_ID = CommentVdaEcrFullTrackBPRESTARTED/BaseData/" + "wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPRESTARTED", "Exit - multiple found - raise exception");
			}
			
			return; // EXIT!
		} else {//found 1
			// Exactly one match: the event is delivered to that instance and completed without a
			// create step.
			BaseCommentVdaEcrFullTrackBP monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_CommentVdaEcrFullTrackBPRESTARTED(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPRESTARTED", "Exit - one found - delivered");
				}
			} catch(Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "CommentVdaEcrFullTrackBPRESTARTED", "CommentVdaEcrFullTrackBPRESTARTED", "onIE_CommentVdaEcrFullTrackBPRESTARTED");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);	
			}
			return; // EXIT!
		}
		
	}	
	
	/**
	 * Subclass correlation for RESTARTED events; a null result is treated as none found.
	 */
	protected abstract Collection<? extends BaseCommentVdaEcrFullTrackBP> queryIE_CommentVdaEcrFullTrackBPRESTARTED(EventWrapper event) throws Exception;

	/**
	 * Subclass creation for RESTARTED events, used only in the none-found branch when creation is
	 * allowed.
	 */
	protected abstract BaseCommentVdaEcrFullTrackBP createIE_CommentVdaEcrFullTrackBPRESTARTED(EventWrapper event) throws Exception;

	/**
	 * Like the ENTRY variant, but it runs fireMapMap_140 after giving the context the event.
	 */
	@SuppressWarnings("unchecked")
	protected void triggerKeysIE_CommentVdaEcrFullTrackBPRESTARTED(BaseCommentVdaEcrFullTrackBP monitoringContext, EventWrapper event) throws OMRuntimeException
{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_CommentVdaEcrFullTrackBPRESTARTED(EventWrapper event)", "Entry");
		}
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_140(situationList);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_CommentVdaEcrFullTrackBPRESTARTED(EventWrapper event)", "Exit");
		}
	}
	
	/**
	 * Delivers an EXIT event to the one instance it correlates with. There is no create path, so
	 * an uncorrelated event is reported or retried instead.
	 */
	protected void handleIE_CommentVdaEcrFullTrackBPEXIT(EventWrapper event, IEDefinitionProcessingResult ret)throws OMRuntimeException  {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPEXIT", "Entry");
		}
		
		Collection<? extends BaseCommentVdaEcrFullTrackBP> instances = null;		
		try {
			// A query failure is reported and stops the handler before any branch is chosen.
			instances = queryIE_CommentVdaEcrFullTrackBPEXIT(event);
		} catch(Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_CommentVdaEcrFullTrackBPEXIT", null, "CommentVdaEcrFullTrackBP_Instance_ID = CommentVdaEcrFullTrackBPEXIT/BaseData/" + "wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
			
		if (instances == null || instances.size() == 0) {//none found
		
			//Problem, we do not allow create so no instance was found and
			//one is needed => fail!
			
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// Under the SERIAL_ST processing strategy the missing instance is reported at once
				// as NoCorrelationMatchException, and no retry is requested.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_CommentVdaEcrFullTrackBPEXIT", null, "CommentVdaEcrFullTrackBP_Instance_ID = CommentVdaEcrFullTrackBPEXIT/BaseData/" + "wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} else if (event.isExceededMaxRetries()) {
				// Under other strategies, an event whose retries are used up is reported with the
				// retries-exceeded exception instead of being retried again.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_CommentVdaEcrFullTrackBPEXIT", null, "CommentVdaEcrFullTrackBP_Instance_ID = CommentVdaEcrFullTrackBPEXIT/BaseData/" + "wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);		
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPEXIT", "Exit - no correlation match retry exceeded");
				}
			} else {
				// Otherwise, ret is marked for a correlation retry so the event can be offered
				// again, for instance after an ENTRY event has created the instance it needs.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPEXIT", "Exit - no correlation match retry");
				}			
			}
			return; // EXIT!
		}
					
		// Multiple matches are reported the same way as for ENTRY, with every matching persistent
		// ID listed.
		if (instances.size() != 1) {//found more than 1
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseCommentVdaEcrFullTrackBP instance: instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_CommentVdaEcrFullTrackBPEXIT", null, "CommentVdaEcrFullTrackBP_Instance_ID = CommentVdaEcrFullTrackBPEXIT/BaseData/" + "wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPEXIT", "Exit - multiple found - raise exception");
			}
			
			return; // EXIT!
		} else {//found 1
			// The single correlated instance gets the event, then complete. A failure in either is
			// recorded on its instance result.
			BaseCommentVdaEcrFullTrackBP monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_CommentVdaEcrFullTrackBPEXIT(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPEXIT", "Exit - one found - delivered");
				}
			} catch(Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "CommentVdaEcrFullTrackBPEXIT", "CommentVdaEcrFullTrackBPEXIT", "onIE_CommentVdaEcrFullTrackBPEXIT");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);	
			}
			return; // EXIT!
		}
		
	}	
	
	/**
	 * Subclass correlation for EXIT events; there is no create counterpart because this definition
	 * never creates instances.
	 */
	protected abstract Collection<? extends BaseCommentVdaEcrFullTrackBP> queryIE_CommentVdaEcrFullTrackBPEXIT(EventWrapper event) throws Exception;

	/**
	 * Same flow as the EXIT handler for EV_RECEIVED events: no creation, and the uncorrelated case
	 * is reported or retried depending on strategy and retry count.
	 */
	protected void handleIE_CommentVdaEcrFullTrackBPEV_RECEIVED(EventWrapper event, IEDefinitionProcessingResult ret)throws OMRuntimeException  {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPEV_RECEIVED", "Entry");
		}
		
		Collection<? extends BaseCommentVdaEcrFullTrackBP> instances = null;		
		try {
			instances = queryIE_CommentVdaEcrFullTrackBPEV_RECEIVED(event);
		} catch(Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_CommentVdaEcrFullTrackBPEV_RECEIVED", null, "CommentVdaEcrFullTrackBP_Instance_ID = CommentVdaEcrFullTrackBPEV_RECEIVED/BaseData/" + "wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPEV_RECEIVED", "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
			
		if (instances == null || instances.size() == 0) {//none found
		
			//Problem, we do not allow create so no instance was found and
			//one is needed => fail!
			
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// SERIAL_ST gives no retry: the no-match exception is handed to MCExceptionHandler
				// immediately.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_CommentVdaEcrFullTrackBPEV_RECEIVED", null, "CommentVdaEcrFullTrackBP_Instance_ID = CommentVdaEcrFullTrackBPEV_RECEIVED/BaseData/" + "wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} else if (event.isExceededMaxRetries()) {
				// With retries exhausted, the retries-exceeded exception is reported instead of
				// another retry being requested.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_CommentVdaEcrFullTrackBPEV_RECEIVED", null, "CommentVdaEcrFullTrackBP_Instance_ID = CommentVdaEcrFullTrackBPEV_RECEIVED/BaseData/" + "wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);		
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPEV_RECEIVED", "Exit - no correlation match retry exceeded");
				}
			} else {
				// The retry request is recorded on ret; this handler does no waiting or redelivery
				// itself.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPEV_RECEIVED", "Exit - no correlation match retry");
				}			
			}
			return; // EXIT!
		}
					
		if (instances.size() != 1) {//found more than 1
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseCommentVdaEcrFullTrackBP instance: instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			// Two or more instances correlate; the report lists all their persistent IDs, and none
			// receives the event.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_CommentVdaEcrFullTrackBPEV_RECEIVED", null, "CommentVdaEcrFullTrackBP_Instance_ID = CommentVdaEcrFullTrackBPEV_RECEIVED/BaseData/" + "wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPEV_RECEIVED", "Exit - multiple found - raise exception");
			}
			
			return; // EXIT!
		} else {//found 1
			// One instance: the event is delivered and then completed, as in the other handlers.
			BaseCommentVdaEcrFullTrackBP monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_CommentVdaEcrFullTrackBPEV_RECEIVED(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_CommentVdaEcrFullTrackBPEV_RECEIVED", "Exit - one found - delivered");
				}
			} catch(Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "CommentVdaEcrFullTrackBPEV_RECEIVED", "CommentVdaEcrFullTrackBPEV_RECEIVED", "onIE_CommentVdaEcrFullTrackBPEV_RECEIVED");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);	
			}
			return; // EXIT!
		}
		
	}	
	
	/**
	 * Subclass correlation for EV_RECEIVED events; a null result counts as none found.
	 */
	protected abstract Collection<? extends BaseCommentVdaEcrFullTrackBP> queryIE_CommentVdaEcrFullTrackBPEV_RECEIVED(EventWrapper event) throws Exception;

	/**
	 * Same no-create flow as the EXIT handler for ReceiveEXIT events. Its error reports describe
	 * correlation on the parent ID header field rather than the current ID field.
	 */
	protected void handleIE_ReceiveEXIT(EventWrapper event, IEDefinitionProcessingResult ret)throws OMRuntimeException  {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Entry");
		}
		
		Collection<? extends BaseCommentVdaEcrFullTrackBP> instances = null;		
		try {
			// The subclass query decides the actual correlation; the expression strings below are
			// only used to describe it in reports.
			instances = queryIE_ReceiveEXIT(event);
		} catch(Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_ReceiveEXIT", null, "CommentVdaEcrFullTrackBP_Instance_ID = ReceiveEXIT/BaseData/" + "wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
			
		if (instances == null || instances.size() == 0) {//none found
		
			//Problem, we do not allow create so no instance was found and
			//one is needed => fail!
			
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// Under SERIAL_ST the no-match exception is reported immediately, with no retry.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_ReceiveEXIT", null, "CommentVdaEcrFullTrackBP_Instance_ID = ReceiveEXIT/BaseData/" + "wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} else if (event.isExceededMaxRetries()) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_ReceiveEXIT", null, "CommentVdaEcrFullTrackBP_Instance_ID = ReceiveEXIT/BaseData/" + "wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);		
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit - no correlation match retry exceeded");
				}
			} else {
				// Marks ret for retry when neither the serial strategy nor exhausted retries
				// applies.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit - no correlation match retry");
				}			
			}
			return; // EXIT!
		}
					
		// Two or more correlated instances cause a multiple-match report, and none of them
		// receives the event.
		if (instances.size() != 1) {//found more than 1
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseCommentVdaEcrFullTrackBP instance: instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_ReceiveEXIT", null, "CommentVdaEcrFullTrackBP_Instance_ID = ReceiveEXIT/BaseData/" + "wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit - multiple found - raise exception");
			}
			
			return; // EXIT!
		} else {//found 1
			// Exactly one instance receives the event and is then completed; failures are recorded
			// on its instance result.
			BaseCommentVdaEcrFullTrackBP monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_ReceiveEXIT(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Exit - one found - delivered");
				}
			} catch(Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "ReceiveEXIT", "ReceiveEXIT", "onIE_ReceiveEXIT");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);	
			}
			return; // EXIT!
		}
		
	}	
	
	/**
	 * Subclass correlation for ReceiveEXIT events; a null result is treated as none found.
	 */
	protected abstract Collection<? extends BaseCommentVdaEcrFullTrackBP> queryIE_ReceiveEXIT(EventWrapper event) throws Exception;

	/**
	 * Same no-create flow as handleIE_ReceiveEXIT for ReplyEXIT events, again described in reports
	 * as correlating on the parent ID header field.
	 */
	protected void handleIE_ReplyEXIT(EventWrapper event, IEDefinitionProcessingResult ret)throws OMRuntimeException  {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Entry");
		}
		
		Collection<? extends BaseCommentVdaEcrFullTrackBP> instances = null;		
		try {
			// A throwable from the query is reported and ends the handler, since the branch cannot
			// be chosen.
			instances = queryIE_ReplyEXIT(event);
		} catch(Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_ReplyEXIT", null, "CommentVdaEcrFullTrackBP_Instance_ID = ReplyEXIT/BaseData/" + "wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
			
		if (instances == null || instances.size() == 0) {//none found
		
			//Problem, we do not allow create so no instance was found and
			//one is needed => fail!
			
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// Under SERIAL_ST the no-match exception is reported at once.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_ReplyEXIT", null, "CommentVdaEcrFullTrackBP_Instance_ID = ReplyEXIT/BaseData/" + "wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} else if (event.isExceededMaxRetries()) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_ReplyEXIT", null, "CommentVdaEcrFullTrackBP_Instance_ID = ReplyEXIT/BaseData/" + "wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);		
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - no correlation match retry exceeded");
				}
			} else {
				// Requests a retry only when the strategy is not SERIAL_ST and the event still has
				// retries left.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - no correlation match retry");
				}			
			}
			return; // EXIT!
		}
					
		// Two or more matches are reported with their persistent IDs; the event is delivered to
		// none of them.
		if (instances.size() != 1) {//found more than 1
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseCommentVdaEcrFullTrackBP instance: instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_ReplyEXIT", null, "CommentVdaEcrFullTrackBP_Instance_ID = ReplyEXIT/BaseData/" + "wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - multiple found - raise exception");
			}
			
			return; // EXIT!
		} else {//found 1
			// The single match gets onIE_ReplyEXIT followed by complete.
			BaseCommentVdaEcrFullTrackBP monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_ReplyEXIT(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - one found - delivered");
				}
			} catch(Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "ReplyEXIT", "ReplyEXIT", "onIE_ReplyEXIT");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);	
			}
			return; // EXIT!
		}
		
	}	
	
	/**
	 * Subclass correlation for ReplyEXIT events; a null result is treated as none found.
	 */
	protected abstract Collection<? extends BaseCommentVdaEcrFullTrackBP> queryIE_ReplyEXIT(EventWrapper event) throws Exception;


	
}
