/*
 * Routes an incoming monitoring event through the inbound event definitions of the
 * CollateMortgageDetailsSubProcess monitoring context definition. filterAndHandle stores the
 * Config and the current event, then calls fh1 through fh13 in a fixed order. Each call gets its
 * own IEDefinitionProcessingResult, and all of them hang off one MCDefinitionProcessingResult. In
 * fh1, a matching event is passed to its handler and moves the parent's filtering status to
 * ONE_MATCH or MULTIPLE_MATCHES. The two list methods first check that a cached fragment event
 * belongs to this definition, then delegate to overridable correlation methods.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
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
 * Abstract base for the monitoring-context logic. Subclasses inherit the filter chain and may
 * override the protected correlation methods, which return empty lists here.
 */
public abstract class BaseEventEntryCollateMortgageDetailsSubProcess extends EventEntryLogic {

	/**
	 * Shared by every instance and read once per construction to number instances. It is
	 * incremented without synchronization.
	 */
	public static int counter = 1;
	/**
	 * Takes the current counter value and then advances it. The first instance gets 1 and the
	 * second gets 2, so each instance's log name ends in a different number.
	 */
	private int entryCount=counter++;
	/**
	 * The class logger name plus ":" and entryCount. It is passed as the source-class argument of
	 * logp, so log lines from different instances can be told apart, even though they share one
	 * Logger.
	 */
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryCollateMortgageDetailsSubProcess" + ":" + entryCount;
	/**
	 * One static Logger for all instances, bound to the runtime message bundle. Its name carries
	 * no instance suffix, unlike LOGGER_NAME.
	 */
	private static Logger logger=Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryCollateMortgageDetailsSubProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Stays null until filterAndHandle runs. getConfig returns whatever the most recent
	 * filterAndHandle call stored.
	 */
	private Config config=null;

	// true when the cached event comes from the CollateMortgageDetails process template with the expected valid-from value
	private boolean isFragmentEntryForThisMCDefinition(FragmentEntry fragmentEntry)  throws OMRuntimeException{
    		// Java's && short-circuits here, so the valid-from path is read from the cached event
    		// only when the template-name comparison is already true.
    		return XPathFunctionsAndOperators.fnBoolean( new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
((String)fragmentEntry.getCachedEventWrapper().getScalarValueOf
    ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class)))
, new XsString("CollateMortgageDetails"))).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
((String)fragmentEntry.getCachedEventWrapper().getScalarValueOf
    ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class)))
, new XsString("Thu 2009-10-01 13:05:04.000"))
).toBoolean() ) ).toBoolean() ; 

	}

	/**
	 * Returns a fixed-size empty list, so callers that try to add to it get an
	 * UnsupportedOperationException.
	 */
	protected List<Long> correlateTransferEventToInstances(FragmentEntry fragmentEntry) throws OMRuntimeException{
		List<Long> ret=Arrays.asList(new Long[0]);
		return ret;
	}

	/**
	 * Like correlateTransferEventToInstances, this returns a fixed-size empty list, reached only
	 * after the fragment check passes.
	 */
	protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fragmentEntry) throws OMRuntimeException{
		List<Long> ret=Arrays.asList(new Long[0]);
		return ret;
	}

	/**
	 * Delegates only when isFragmentEntryForThisMCDefinition accepts the fragment. Otherwise it
	 * returns a new empty list without calling the correlation method.
	 */
	public List<Long> listWPSProcessInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
    	if ( isFragmentEntryForThisMCDefinition(fragmentEntry) )
    		return correlateTransferEventToInstances(fragmentEntry);
    	else
    		return Arrays.asList(new Long[0]);
    }

    /**
     * Same gate as listWPSProcessInstances, but it delegates to the transferred-instance
     * correlation.
     */
    public List<Long> listTransferredWPSProcessInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
    	if ( isFragmentEntryForThisMCDefinition(fragmentEntry) )
    		return correlateTransferEventToTransferredInstances(fragmentEntry);
    	else
    		return Arrays.asList(new Long[0]);
    }

	/**
	 * Returns null before the first filterAndHandle call.
	 */
	public Config getConfig() {
		return this.config;
	}


	/**
	 * The same identifier appears in the execution information built by filterAndHandle and as the
	 * prefix of the prefilter keys in fh1.
	 */
	public String getMCDefinitionID()
	{
		return "CollateMortgageDetailsSubProcess";
	}



	/**
	 * Fixed prefix shared by the logger names in this class.
	 */
	public String getLoggerPrefix(){
		return "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852";
	}

/**
 * Gives a new monitoring context its starting metric values. The caller is expected to invoke it
 * on a context before that context's metrics are read.
 */
protected void setMetricDefaults(BaseCollateMortgageDetailsSubProcess monitoringContext) throws OMRuntimeException {
		// The instance ID metric starts out null rather than empty.
		monitoringContext.createM_CollateMortgageDetailsSubProcess_Instance_ID(null);

			// Each working-duration metric and its _For_KPI companion are created at
			// XsDuration.ZERO, so both begin at zero length.
			monitoringContext.createSW_Check_Credit_Score_Working_Duration(XsDuration.ZERO);
			monitoringContext.createSW_Check_Credit_Score_Working_Duration_For_KPI(XsDuration.ZERO);
			monitoringContext.createSW_Verify_Occupation_Status_Working_Duration(XsDuration.ZERO);
			monitoringContext.createSW_Verify_Occupation_Status_Working_Duration_For_KPI(XsDuration.ZERO);
	}


	/**
	 * Runs the filter and handler of each inbound event definition of this monitoring context
	 * definition against the event and collects their results.
	 *
	 * @param event an EventWrapper representing the incoming information.
	 * @param config the Config used while processing the event
	 *
	 * @return a <b>MCDefinitionProcessingResult</b> which represents the processing implemented by this and any child methods
	 */
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
		// Stored before any filtering so that getConfig and the exception handler see the Config
		// for this event.
		this.config=config;

		// Reads the extensionName attribute of the first CommonBaseEvent and records it on the
		// wrapper before any filter runs.
		event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

		final String METHOD="filterAndHandle";

		// Both name arguments are the definition ID, and the batch and display keys come from the
		// event. The fh methods reach this object through getParent() to update the filtering
		// status.
		MCDefinitionProcessingResult ret=new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", event.getEventBatchKey(), event.getEventDisplayKey()));
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry: event="+event);

		// Must precede the fh calls, because the catch blocks pass getCurrentEvent() to the
		// exception handler.
		setCurrentEvent(event);
		// Starts as NOT_COMPLETED. The first matching inbound definition changes it to ONE_MATCH.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

		// perform filtering for each of the IE definitions
 		IEDefinitionExecutionInformation executionInformation=new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "CustomerOccupationStatusCHANGED", "CustomerOccupationStatusCHANGED");
 		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		// The result is attached before its filter runs, so it stays in ret even when the filter
		// throws.
		ret.addIEDefinitionResult(ieDefProcessingResult);
		// Every Throwable is caught per inbound definition, so a failure in one filter does not
		// stop the later fh calls from running.
		try {
			fh1(event, ieDefProcessingResult);
		}catch ( Throwable t ) {
			// Passes the current execution information and result so the handler can record the
			// failure against this inbound definition.
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger,  LOGGER_NAME);
 		}

 		// The first argument is the display name with a space, and the second is the underscore
 		// form. Each later block follows the same construct, attach, call and catch pattern.
 		executionInformation=new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Check Credit ScoreENTRY", "Check_Credit_ScoreENTRY");
 		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			fh2(event, ieDefProcessingResult);
		}catch ( Throwable t ) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger,  LOGGER_NAME);
 		}

 		executionInformation=new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Check Credit ScoreEXIT", "Check_Credit_ScoreEXIT");
 		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			fh3(event, ieDefProcessingResult);
		}catch ( Throwable t ) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger,  LOGGER_NAME);
 		}

 		executionInformation=new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Check Credit ScoreEXPIRED", "Check_Credit_ScoreEXPIRED");
 		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			fh4(event, ieDefProcessingResult);
		}catch ( Throwable t ) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger,  LOGGER_NAME);
 		}

 		executionInformation=new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Check Credit ScoreFAILED", "Check_Credit_ScoreFAILED");
 		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			fh5(event, ieDefProcessingResult);
		}catch ( Throwable t ) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger,  LOGGER_NAME);
 		}

 		executionInformation=new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Check Credit ScoreFCOMPLETED", "Check_Credit_ScoreFCOMPLETED");
 		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			fh6(event, ieDefProcessingResult);
		}catch ( Throwable t ) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger,  LOGGER_NAME);
 		}

 		executionInformation=new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Check Credit ScoreFRETRIED", "Check_Credit_ScoreFRETRIED");
 		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			fh7(event, ieDefProcessingResult);
		}catch ( Throwable t ) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger,  LOGGER_NAME);
 		}

 		executionInformation=new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Check Credit ScoreSKIPPED", "Check_Credit_ScoreSKIPPED");
 		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			fh8(event, ieDefProcessingResult);
		}catch ( Throwable t ) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger,  LOGGER_NAME);
 		}

 		executionInformation=new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Check Credit ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE");
 		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			fh9(event, ieDefProcessingResult);
		}catch ( Throwable t ) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger,  LOGGER_NAME);
 		}

 		executionInformation=new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Check Credit ScoreSTOPPED", "Check_Credit_ScoreSTOPPED");
 		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			fh10(event, ieDefProcessingResult);
		}catch ( Throwable t ) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger,  LOGGER_NAME);
 		}

 		executionInformation=new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Check Credit ScoreTERMINATED", "Check_Credit_ScoreTERMINATED");
 		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			fh11(event, ieDefProcessingResult);
		}catch ( Throwable t ) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger,  LOGGER_NAME);
 		}

 		executionInformation=new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Verify Occupation StatusENTRY", "Verify_Occupation_StatusENTRY");
 		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			fh12(event, ieDefProcessingResult);
		}catch ( Throwable t ) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger,  LOGGER_NAME);
 		}

 		executionInformation=new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Verify Occupation StatusEXIT", "Verify_Occupation_StatusEXIT");
 		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			fh13(event, ieDefProcessingResult);
		}catch ( Throwable t ) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger,  LOGGER_NAME);
 		}

		// Returns ret after all thirteen calls, whether or not any of them matched or threw.
		return ret;
	}
	/**
	 * Decides whether the event matches the CustomerOccupationStatusCHANGED inbound definition. On
	 * a match, it handles the event and updates the parent's filtering status.
	 */
	private void fh1(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD="fh1";
		// perform filtering for the CustomerOccupationStatusCHANGED inbound event definition
		String inboundEventDefName="[IE] CollateMortgageDetailsSubProcess/CustomerOccupationStatusCHANGED";
		// Stays false when the result is already marked for forced rollback, so no filtering
		// happens and only the final log line runs.
		boolean result=false;

		// apply filtering rules...
		if (!ret.isForceRollback()) {
					// A prefilter result, when present, replaces the XPath evaluation below.
					if ( event.preFiltered("CollateMortgageDetailsSubProcess__IE_CustomerOccupationStatusCHANGED") ) {
						if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "using filtering results from prefilter");
						// A prefiltered event that did not match leaves result false and calls no
						// handler.
						if ( event.preFilteredResult("CollateMortgageDetailsSubProcess__IE_CustomerOccupationStatusCHANGED") ) {
							// On the prefiltered path only the creation time is set. The
							// event-specified key is set only on the XPath path below.
							event.setCreationTime(((String)event.getScalarValueOf
    ("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class)));
							 result = true;
							 handleIE_CustomerOccupationStatusCHANGED(event, ret);
						}
					} else {
			 // All four comparisons must hold: event nature, BPEL ID, process template name and
			 // template valid-from, each checked against its Constants value. Because the nested
			 // && short-circuits, the first mismatch stops further event lookups.
			 if (
	   XPathFunctionsAndOperators.fnBoolean(
	new XsBoolean(
   XPathFunctionsAndOperators.fnBoolean(
	new XsBoolean(
		XPathFunctionsAndOperators.fnBoolean(
	new XsBoolean(
		XPathFunctionsAndOperators.fnBoolean(
			XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
((String)event.getScalarValueOf
    ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class)))
, Constants.constant61)
	).toBoolean() &&
    XPathFunctionsAndOperators.fnBoolean(
			XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
((String)event.getScalarValueOf
    ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class)))
, Constants.constant70)
	).toBoolean()
	)).toBoolean() &&
    XPathFunctionsAndOperators.fnBoolean(
			XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
((String)event.getScalarValueOf
    ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class)))
, Constants.constant71)
	).toBoolean()
	)).toBoolean() &&
    XPathFunctionsAndOperators.fnBoolean(
			XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
((String)event.getScalarValueOf
    ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class)))
, Constants.constant72)
	).toBoolean()
	)).toBoolean()
) {
				// The globalInstanceId attribute of the first CommonBaseEvent becomes the event's
				// key before the handler runs.
				event.setEventSpecifiedKey(((String)event.getScalarValueOf
    ("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class)));
				// The creation time is set before handleIE_CustomerOccupationStatusCHANGED, so the
				// handler can read it.
				event.setCreationTime(((String)event.getScalarValueOf
    ("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class)));
					 result = true;
					 handleIE_CustomerOccupationStatusCHANGED(event, ret);
			}
				}
		}
		// The parent's status changes only on a match.
		if ( result ) {
			// When the status is already ONE_MATCH, it becomes MULTIPLE_MATCHES. Any other status,
			// including NOT_COMPLETED, becomes ONE_MATCH. For example, a first match gives
			// ONE_MATCH and a second gives MULTIPLE_MATCHES.
			if ( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH )
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
		// Logs the inbound definition name and the match outcome at FINER, including when
		// filtering was skipped for rollback.
		if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+result);
	}
}
