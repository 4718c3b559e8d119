/*
 * Routes inbound events for the New_Account_Opening monitoring context to their handlers and then
 * delivers one event type to its correlated instance. Each fh method first checks that the result
 * is not forced to roll back. It then uses a prefilter verdict if the event carries one, or
 * otherwise evaluates its own XPath or extension-name filter. On a match it stamps the creation
 * time and calls the matching handleIE method, and it records the match count on the parent
 * definition result. handleIE_New_Account_OpeningEXIT looks up instances through the abstract
 * query and branches on how many come back: zero leads to a no-match error or a retry, one is
 * delivered and completed, and more than one is reported as an error. The private config field
 * stays null until filterAndHandleTimeBasedTriggers assigns it, and the handler passes that field
 * to the exception handler.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryNew_Account_Opening extends EventEntryLogic
{
	/**
	 * Per-entry logger source name; the entryCount suffix lets log lines from different entries of
	 * this class be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntryNew_Account_Opening:"+entryCount;

	/**
	 * One logger shared by all instances, with messages resolved through the named runtime message
	 * bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntryNew_Account_Opening", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Assigned only by filterAndHandleTimeBasedTriggers; handleIE_New_Account_OpeningEXIT passes
	 * this field, not getConfig(), to MCExceptionHandler.
	 */
	private Config config = null;
	
	/**
	 * Filter-and-handle step for the Notify_CustomerEXIT inbound event definition; the result is
	 * recorded in ret and in its parent's filtering status rather than returned.
	 */
	private void fh13(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		final String METHOD = "fh13";
		String inboundEventDefName = "[IE] New_Account_Opening/Notify_CustomerEXIT";
		// Set only when the event reaches handleIE_Notify_CustomerEXIT, and drives the
		// filtering-status update and the closing log line.
		boolean matched = false;

		boolean passesFilter;
		// A result already marked for forced rollback skips filtering and handling, so matched
		// stays false and the parent status is untouched.
		if ((ret.isForceRollback() == false))
		{
			// When a prefilter has already judged this definition, its stored verdict replaces the
			// XPath tests below.
			if (event.preFiltered("New_Account_Opening__IE_Notify_CustomerEXIT"))
			{
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				// In the prefiltered path only the creation time is copied from the event; the
				// event-specified key is not set here, unlike the XPath path.
				if (event.preFilteredResult("New_Account_Opening__IE_Notify_CustomerEXIT"))
				{
					event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMM 2010-03-24T20:18:24Z",java.lang.String.class));

					matched = true;
					handleIE_Notify_CustomerEXIT(event, ret);
				}
			}
			else
			{

				// { cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature }
				passesFilter = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",java.lang.String.class)), Constants.constant3)).toBoolean();
				// { cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId }
				passesFilter = passesFilter && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",java.lang.String.class)), Constants.constant38)).toBoolean();
				// { cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName }
				passesFilter = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(passesFilter)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",java.lang.String.class)), Constants.constant31)).toBoolean();
				// { cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom }
				passesFilter = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(passesFilter)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",java.lang.String.class)), Constants.constant32)).toBoolean();
				// The four comparisons (event nature, BPEL id, template name, template valid-from)
				// are ANDed; because each step after the first starts from the previous value, any
				// false comparison keeps the result false. This final fn:boolean pass leaves the
				// combined value unchanged as a plain boolean.
				passesFilter = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(passesFilter)).toBoolean();
				if (passesFilter)
				{
					// { cbe:CommonBaseEvents/cbe:CommonBaseEvent/@globalInstanceId }
					event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","NewAccountOpeningMM 2010-03-24T20:18:24Z",java.lang.String.class));
					// Creation time is likewise taken from the first CommonBaseEvent before
					// dispatch.
					event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMM 2010-03-24T20:18:24Z",java.lang.String.class));
					matched = true;
					handleIE_Notify_CustomerEXIT(event, ret);
				}
			}
		}

		// Counts matches on the parent definition result: if ONE_MATCH is already set it becomes
		// MULTIPLE_MATCHES, and any other status becomes ONE_MATCH. For example, a first matching
		// definition gives ONE_MATCH and a second gives MULTIPLE_MATCHES.
		if (matched)
		{
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}

		// Builds the log message only when FINER is enabled, so the string work costs nothing
		// otherwise.
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder("'filterAndHandle' processing for ").append(inboundEventDefName).append(" resulted in: ").append(matched).toString());
	}

	/**
	 * Same flow as fh13 for the New_Account_OpeningReplyEXIT definition; the filter differs only
	 * in the BPEL id constant it compares against.
	 */
	private void fh14(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		final String METHOD = "fh14";
		String inboundEventDefName = "[IE] New_Account_Opening/New_Account_OpeningReplyEXIT";
		boolean matched = false;

		boolean passesFilter;
		// A forced rollback bypasses both the prefilter and the XPath branches.
		if ((ret.isForceRollback() == false))
		{
			// The prefilter key names this definition; a prefiltered event never runs the XPath
			// comparisons below.
			if (event.preFiltered("New_Account_Opening__IE_New_Account_OpeningReplyEXIT"))
			{
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				// On a true prefilter verdict the creation time is set and the handler is called,
				// without setting an event-specified key.
				if (event.preFilteredResult("New_Account_Opening__IE_New_Account_OpeningReplyEXIT"))
				{
					event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMM 2010-03-24T20:18:24Z",java.lang.String.class));

					matched = true;
					handleIE_New_Account_OpeningReplyEXIT(event, ret);
				}
			}
			else
			{

				// { cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature }
				passesFilter = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",java.lang.String.class)), Constants.constant3)).toBoolean();
				// { cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId }
				passesFilter = passesFilter && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",java.lang.String.class)), Constants.constant39)).toBoolean();
				// { cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName }
				passesFilter = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(passesFilter)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",java.lang.String.class)), Constants.constant31)).toBoolean();
				// { cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom }
				passesFilter = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(passesFilter)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",java.lang.String.class)), Constants.constant32)).toBoolean();
				// ANDed result of the event nature, BPEL id, template name and valid-from
				// comparisons, taken once more through fn:boolean.
				passesFilter = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(passesFilter)).toBoolean();
				if (passesFilter)
				{
					// { cbe:CommonBaseEvents/cbe:CommonBaseEvent/@globalInstanceId }
					event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","NewAccountOpeningMM 2010-03-24T20:18:24Z",java.lang.String.class));
					event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMM 2010-03-24T20:18:24Z",java.lang.String.class));
					matched = true;
					handleIE_New_Account_OpeningReplyEXIT(event, ret);
				}
			}
		}

		// Same ONE_MATCH to MULTIPLE_MATCHES progression as fh13, applied to the shared parent
		// result.
		if (matched)
		{
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder("'filterAndHandle' processing for ").append(inboundEventDefName).append(" resulted in: ").append(matched).toString());
	}

	/**
	 * Filter-and-handle step for Approval_Path_Initiated_Event; unlike fh13 and fh14, its own
	 * filter tests only the event's extension name.
	 */
	private void fh15(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		final String METHOD = "fh15";
		String inboundEventDefName = "[IE] New_Account_Opening/Approval_Path_Initiated_Event";
		boolean matched = false;

		// Forced rollback skips all filtering, leaving matched false.
		if ((ret.isForceRollback() == false))
		{
			// A stored prefilter verdict takes precedence over the extension-name check.
			if (event.preFiltered("New_Account_Opening__IE_Approval_Path_Initiated_Event"))
			{
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				// Prefiltered matches set the creation time only, then dispatch.
				if (event.preFilteredResult("New_Account_Opening__IE_Approval_Path_Initiated_Event"))
				{
					event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMM 2010-03-24T20:18:24Z",java.lang.String.class));

					matched = true;
					handleIE_Approval_Path_Initiated_Event(event, ret);
				}
			}
			else
			{

				// filter on the event's extension name
				if (event.checkExtensionName("NotifyApprovalProcessPath"))
				{
					// { cbe:CommonBaseEvents/cbe:CommonBaseEvent/@globalInstanceId }
					event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","NewAccountOpeningMM 2010-03-24T20:18:24Z",java.lang.String.class));
					// On an extension-name match the key from globalInstanceId is already set; the
					// creation time follows before dispatch.
					event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMM 2010-03-24T20:18:24Z",java.lang.String.class));
					matched = true;
					handleIE_Approval_Path_Initiated_Event(event, ret);
				}
			}
		}

		if (matched)
		{
			// A match here raises the parent status in the same way as the other fh methods:
			// ONE_MATCH becomes MULTIPLE_MATCHES, and any other status becomes ONE_MATCH.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder("'filterAndHandle' processing for ").append(inboundEventDefName).append(" resulted in: ").append(matched).toString());
	}

	/**
	 * Entry point for time-based triggers; records the current event and
	 * returns an empty processing result.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config)
	{
		// Stores the config for later handler calls in this object, which pass this field to
		// MCExceptionHandler.
		this.config = config;
		final String METHOD = "filterAndHandleTimeBasedTriggers";
		
		// The result carries the context's display and id names plus the event's batch and display
		// keys; no instance results are added, so it returns with none.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("New Account Opening", "New_Account_Opening", event.getEventBatchKey(), event.getEventDisplayKey()));
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		// Handlers later pass getCurrentEvent() to the exception handler, so the event is recorded
		// here.
		setCurrentEvent(event);
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
		
		return ret;
	}

	/**
	 * Method the runtime uses to initiate handling of the New_Account_OpeningEXIT event.
	 * @param event the event to handle
	 * @param ret place to record the result of attempting to handle the event
	 */
	protected void handleIE_New_Account_OpeningEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{		
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_New_Account_OpeningEXIT", "Entry");

		// Query for correlated instances - build correlation information in case this step throws exception

		Collection<? extends BaseNew_Account_Opening> instances = null;
		// The query runs inside a try so that any Throwable, not just Exception, is turned into a
		// recorded correlation error.
		try
		{
			instances = queryIE_New_Account_OpeningEXIT(event);
		}
		catch (Throwable t)
		{	
			// Correlation details, including the correlation expression text, are attached so the
			// error report names the failed query.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_New_Account_OpeningEXIT", null, "New_Account_Opening_Instance_ID = New_Account_OpeningEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_New_Account_OpeningEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
			// Returns without a correlation result, since with no instance list the handler cannot
			// pick a branch.
			return;
		}
		

		// Null and empty query results are both treated as no correlated instance.
		if (instances == null || instances.size() == 0)
		{
			// Under the SERIAL_ST processing strategy a missing match is reported at once as
			// NoCorrelationMatchException instead of being retried.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
			{	
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_New_Account_OpeningEXIT", null, "New_Account_Opening_Instance_ID = New_Account_OpeningEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			else 
			{
				// Under other strategies the event is retried until its retry limit is reached;
				// past the limit a retries-exceeded error is recorded.
				if (event.isExceededMaxRetries())
				{
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_New_Account_OpeningEXIT", null, "New_Account_Opening_Instance_ID = New_Account_OpeningEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_New_Account_OpeningEXIT", "Exit - no correlation match retry exceeded");
				}
				else 
				{
					// Below the limit only the RETRY action is set and no error is recorded,
					// leaving the retry to the caller of this handler.
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_New_Account_OpeningEXIT", "Exit - no correlation match retry");
				}
			}
			// Every zero-instance branch ends here without delivering the event.
			return;
		}
		else if (instances.size() == 1) 
		{
			// Exactly one correlated instance is present, so the event is delivered to it.
			BaseNew_Account_Opening monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());

			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// The instance result is attached to ret before delivery, so a failure in the catch
			// below is recorded against an entry that is already registered.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			
			try
			{
				// The event is applied first and then complete is called; if onIE throws, complete
				// is skipped.
				monitoringContext.onIE_New_Account_OpeningEXIT(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_New_Account_OpeningEXIT", "Exit - one found - delivered");
			}
			catch (Throwable t)
			{
				// Delivery failures are recorded on the instance result through the inbound-event
				// handler, not the correlation handler.
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "New Account OpeningEXIT", "New_Account_OpeningEXIT", "onIE_New_Account_OpeningEXIT");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		else if (instances.size() > 1)
		{
			// More than one match is an error; the list is pre-sized to the instance count.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseNew_Account_Opening i : instances)
			{
				// Each instance's persistent ID is converted to a string for the
				// MultipleCorrelationMatchesException, so the report lists every matching context.
				contextIds.add(Long.toString(i.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_New_Account_OpeningEXIT", null, "New_Account_Opening_Instance_ID = New_Account_OpeningEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_New_Account_OpeningEXIT", "Exit - multiple found - raise exception");
			// Returns without delivering to any of the matching instances.
			return;
		}
	}

	/**
	 * Subclasses supply the correlation lookup; an exception from it, a null, or an empty
	 * collection each leads to a distinct branch in the handler above.
	 */
	protected abstract Collection<? extends BaseNew_Account_Opening> queryIE_New_Account_OpeningEXIT(EventWrapper event) throws Exception;
}
