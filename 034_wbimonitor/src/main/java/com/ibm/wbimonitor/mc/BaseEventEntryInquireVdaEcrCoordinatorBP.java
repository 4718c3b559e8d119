/*
 * Routes each incoming event to the inbound-event steps of one monitoring-context definition and
 * records what each step did. filterAndHandle stores the config, sets the event's extension name
 * and makes the event current. It then runs twelve steps, fh1 to fh12, in a fixed order, each
 * under its own result object attached to one MCDefinitionProcessingResult. fh1 matches the event
 * either by a prefilter verdict or by an XPath condition, and on a match it raises the parent's
 * filtering status. The two list methods correlate instances only for events from the matching
 * process template, and setMetricDefaults gives a new monitoring context its starting values.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * The class is abstract, so it runs only through a subclass, which can override the protected
 * correlation methods that return empty lists here.
 */
public abstract class BaseEventEntryInquireVdaEcrCoordinatorBP extends com.ibm.wbimonitor.server.modellogic.EventEntryLogic {
	// logging setup
	public static int counter = 1;
	private int entryCount = counter++;  // distinguishes the logger name of each instance
	/**
	 * This is the source name passed to every logp call. For the third instance it is the base
	 * name followed by ":3", while the logger below is a single static logger shared by every
	 * instance.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryInquireVdaEcrCoordinatorBP:" + entryCount;
	/**
	 * The second argument names the resource bundle the logger uses to look up message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryInquireVdaEcrCoordinatorBP", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * This stays null until filterAndHandle first runs, so getConfig returns null before any event
	 * has been handled.
	 */
	private com.ibm.wbimonitor.server.common.Config config = null;
	/**
	 * Returns true only when the cached event's process template name equals
	 * "InquireVdaEcrCoordinatorBP" and its template valid-from text equals the fixed string, both
	 * compared with XPath general equality. The first operand is built with
	 * xsString_PreservingNull, so an absent value is not turned into an empty string.
	 */
	private boolean isFragmentEntryForThisMCDefinition(com.ibm.wbimonitor.server.common.FragmentEntry fragmentEntry) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		return XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), new XsString("InquireVdaEcrCoordinatorBP"))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), new XsString("Thu 2008-10-23 06:41:13.000"))).toBoolean())).toBoolean();
	}

	/**
	 * In this base class it returns an empty fixed-size list from Arrays.asList, so calling add on
	 * the result throws UnsupportedOperationException.
	 */
	protected List<Long> correlateTransferEventToInstances(com.ibm.wbimonitor.server.common.FragmentEntry fragmentEntry) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		return Arrays.asList(new Long[]{});
	}

	/**
	 * This is the same empty fixed-size list as above. It is reached only through
	 * listTransferredWPSProcessInstances after the template check passes.
	 */
	protected List<Long> correlateTransferEventToTransferredInstances(com.ibm.wbimonitor.server.common.FragmentEntry fragmentEntry) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		return Arrays.asList(new Long[]{});
	}

	/**
	 * The correlation hook is consulted only when isFragmentEntryForThisMCDefinition accepts the
	 * fragment. Any other fragment gets an empty list without the hook being called.
	 */
	@Override
	public List<Long> listWPSProcessInstances(com.ibm.wbimonitor.server.common.FragmentEntry fragmentEntry) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
		if(isFragmentEntryForThisMCDefinition(fragmentEntry)){
			return correlateTransferEventToInstances(fragmentEntry);
		}
		return Arrays.asList(new Long[]{});
	}

	/**
	 * This mirrors listWPSProcessInstances but delegates to the transferred-instance hook, with
	 * the same template gate and the same empty result otherwise.
	 */
	@Override
	public List<Long> listTransferredWPSProcessInstances(com.ibm.wbimonitor.server.common.FragmentEntry fragmentEntry) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
		if(isFragmentEntryForThisMCDefinition(fragmentEntry)){
			return correlateTransferEventToTransferredInstances(fragmentEntry);
		}
		return Arrays.asList(new Long[]{});
	}

	public Config getConfig(){
		return config;
	}
	/**
	 * This ID must stay equal to the definition name passed to MCDefinitionExecutionInformation in
	 * filterAndHandle, which uses the same literal.
	 */
	@Override
	public String getMCDefinitionID() {
		return  "InquireVdaEcrCoordinatorBP";
	}
	/**
	 * This prefix is the leading part of LOGGER_NAME and of the static logger's name, both of
	 * which continue with ".mc." and the class name.
	 */
	@Override
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716";
	}

	/**
	 * Creates every metric on a fresh context in three groups. Identity, state and some time
	 * metrics start as null. The start, acceptance and HT start times share one constant, and the
	 * acceptance duration uses another. Stopwatch durations start at zero.
	 */
	protected void setMetricDefaults(BaseInquireVdaEcrCoordinatorBP monitoringContext)
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
		monitoringContext.createM_InquireVdaEcrCoordinatorBP_Instance_ID(null);
		monitoringContext.createM_Inquire_VDA_ECR_HT_Start_Time(null);
		monitoringContext.createM_Inquire_VDA_ECR_HT_End_Time(null);
		monitoringContext.createM_Inquire_VDA_ECR_HT_State(null);
		monitoringContext.createM_InquireVdaEcrCoordinatorBP_Start_Time(null);
		monitoringContext.createM_InquireVdaEcrCoordinatorBP_State(null);
		monitoringContext.createM_ECR_ID(null);
		monitoringContext.createM_Start_Time(Constants.constant2);
		monitoringContext.createM_Acceptance_Time(Constants.constant2);
		monitoringContext.createM_Acceptance_Duration(Constants.constant4);
		monitoringContext.createM_Start_Time_For_HT(Constants.constant2);
		// The four stopwatch-backed durations start at XsDuration.ZERO rather than null, so they
		// begin from a zero duration.
		monitoringContext.createSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDuration.ZERO);
		monitoringContext.createSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDuration.ZERO);
		monitoringContext.createSW_Inquire_VDA_ECR_HT_Elapsed_Duration(XsDuration.ZERO);
		monitoringContext.createSW_Pending_Duration_For_KPI_(XsDuration.ZERO);
		// Each trigger's last evaluation is stored as false, so each trigger starts with a
		// recorded false result.
		monitoringContext.createLastEvaluationT_Reply_Trigger(new XsBoolean(false));
		monitoringContext.createLastEvaluationT_Request_Trigger(new XsBoolean(false));
		monitoringContext.createLastEvaluationT_Exit_Trigger(new XsBoolean(false));
		monitoringContext.createLastEvaluationT_Exit_Trigger_For_HT(new XsBoolean(false));
	}

	@Override
	public com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult filterAndHandle(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.Config config) {
		// The config is kept in a field so that getConfig, and anything calling it during the
		// steps below, sees the config of the current call.
		this.config = config;
		// The extension name is read from the first CommonBaseEvent's extensionName attribute and
		// set before any step runs.
		event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
		String METHOD = "filterAndHandle";
		// This one result collects a result entry per step and carries the filtering status that
		// fh1 updates through getParent.
		com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult ret = new com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult(new com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation("InquireVdaEcrCoordinatorBP", "InquireVdaEcrCoordinatorBP", event.getEventBatchKey(), event.getEventDisplayKey()));


		// The isLoggable check skips building the string that concatenates the event when FINER is
		// off.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle", "Entry: event="+event);

		// The current event must be set before the steps run, because each catch block passes
		// getCurrentEvent() to the exception handler.
		setCurrentEvent(event);

		// The status starts as NOT_COMPLETED, and a step that matches raises it to ONE_MATCH or
		// MULTIPLE_MATCHES.
		ret.setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.NOT_COMPLETED);

		com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation executionInformation;
		com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ieDefProcessingResult;

		// Each step follows one pattern: build execution information from the parent and the step
		// names, wrap it in a fresh result, attach that result to ret before the call, then invoke
		// the step.
		executionInformation = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "InquireVdaEcrCoordinatorBPENTRY", "InquireVdaEcrCoordinatorBPENTRY");
		ieDefProcessingResult = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult( executionInformation );
		ret.addIEDefinitionResult(ieDefProcessingResult);
		// Catching Throwable hands any failure, errors included, to MCExceptionHandler with this
		// step's own result, so one failing step does not stop the steps after it.
		try{ fh1(event, ieDefProcessingResult); }
		catch(Throwable t){ MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME); }

		executionInformation = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "InquireVdaEcrCoordinatorBPEXIT", "InquireVdaEcrCoordinatorBPEXIT");
		ieDefProcessingResult = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult( executionInformation );
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try{ fh2(event, ieDefProcessingResult); }
		catch(Throwable t){ MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME); }

		executionInformation = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "ReceiveENTRY", "ReceiveENTRY");
		ieDefProcessingResult = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult( executionInformation );
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try{ fh3(event, ieDefProcessingResult); }
		catch(Throwable t){ MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME); }

		executionInformation = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "ReceiveEXIT", "ReceiveEXIT");
		ieDefProcessingResult = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult( executionInformation );
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try{ fh4(event, ieDefProcessingResult); }
		catch(Throwable t){ MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME); }

		// The HT steps here and below differ only in their display name, which contains spaces,
		// and their ID, which uses underscores.
		executionInformation = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Inquire VDA ECR HTCREATED", "Inquire_VDA_ECR_HTCREATED");
		ieDefProcessingResult = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult( executionInformation );
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try{ fh5(event, ieDefProcessingResult); }
		catch(Throwable t){ MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME); }

		executionInformation = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Inquire VDA ECR HTEXIT", "Inquire_VDA_ECR_HTEXIT");
		ieDefProcessingResult = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult( executionInformation );
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try{ fh6(event, ieDefProcessingResult); }
		catch(Throwable t){ MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME); }

		executionInformation = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Inquire VDA ECR HTFAILED", "Inquire_VDA_ECR_HTFAILED");
		ieDefProcessingResult = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult( executionInformation );
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try{ fh7(event, ieDefProcessingResult); }
		catch(Throwable t){ MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME); }

		executionInformation = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Inquire VDA ECR HTEXPIRED", "Inquire_VDA_ECR_HTEXPIRED");
		ieDefProcessingResult = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult( executionInformation );
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try{ fh8(event, ieDefProcessingResult); }
		catch(Throwable t){ MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME); }

		executionInformation = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Inquire VDA ECR HTSTOPPED", "Inquire_VDA_ECR_HTSTOPPED");
		ieDefProcessingResult = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult( executionInformation );
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try{ fh9(event, ieDefProcessingResult); }
		catch(Throwable t){ MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME); }

		executionInformation = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Inquire VDA ECR HTTERMINATED", "Inquire_VDA_ECR_HTTERMINATED");
		ieDefProcessingResult = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult( executionInformation );
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try{ fh10(event, ieDefProcessingResult); }
		catch(Throwable t){ MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME); }

		// The Reply steps run last, after all the HT steps, because the steps are called in the
		// order they are written.
		executionInformation = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "ReplyENTRY", "ReplyENTRY");
		ieDefProcessingResult = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult( executionInformation );
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try{ fh11(event, ieDefProcessingResult); }
		catch(Throwable t){ MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME); }

		executionInformation = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "ReplyEXIT", "ReplyEXIT");
		ieDefProcessingResult = new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult( executionInformation );
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try{ fh12(event, ieDefProcessingResult); }
		catch(Throwable t){ MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME); }


		// The result is returned after all twelve steps, whether they matched, failed or did
		// nothing.
		return ret;
	}
	/**
	 * The ret parameter is this step's own result, not the definition-level result, and getParent
	 * reaches the shared filtering status. METHOD is the source method name for logging.
	 */
	private void fh1(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
		String METHOD = "fh1";

		// This stays false when rollback is forced, when the prefilter says no, or when the XPath
		// condition fails, so the status is left unchanged.
		boolean matched = false;
		// This display name appears only in the closing FINER log message.
		String inboundEventDefName = "[IE] InquireVdaEcrCoordinatorBP/InquireVdaEcrCoordinatorBPENTRY";

		// Filtering is skipped when rollback has been forced by a previous error
		if( !ret.isForceRollback() ){
			// When a prefilter has already judged this key, its verdict is used and the XPath
			// condition is never evaluated, even when the verdict is false.
			if( event.preFiltered("InquireVdaEcrCoordinatorBP__IE_InquireVdaEcrCoordinatorBPENTRY") ){
				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				if( event.preFilteredResult("InquireVdaEcrCoordinatorBP__IE_InquireVdaEcrCoordinatorBPENTRY") ){
					// On a prefilter match only the creation time is copied from the first
					// CommonBaseEvent. The event-specified key is not set on this path.
					event.setCreationTime(  (String)((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)));
					matched = true;
					handleIE_InquireVdaEcrCoordinatorBPENTRY(event, ret);
				}
			}else if( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant5)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant6)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant7)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant8)).toBoolean())).toBoolean()){

				// Reached only when all four comparisons held: event nature, BPC event code,
				// process template name and template valid-from each equal their constant. The key
				// is then taken from the first CommonBaseEvent's globalInstanceId attribute.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));

				// The creation time is set before handling, the same as on the prefilter path, so
				// the handler sees it in both cases.
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));

				matched = true;
				handleIE_InquireVdaEcrCoordinatorBPENTRY(event, ret);
			}
		}
		// The first matching step moves the parent from NOT_COMPLETED to ONE_MATCH, and the second
		// one finds ONE_MATCH and sets MULTIPLE_MATCHES. Any status other than ONE_MATCH is
		// replaced with ONE_MATCH.
		if(matched){
			if(ret.getParent().getFilteringStatus() == com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH);
		}
		// The outcome is logged at FINER on every path, including when filtering was skipped
		// because of forced rollback.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}//EndMETHOD(fh1)
}
