/*
 * Runs one incoming event through twelve inbound event definitions of the
 * RealTimeClaimAdjudicationModule monitoring context and gathers one processing result per
 * definition. filterAndHandle stores the Config and the current event and builds an overall
 * result. For each definition it then creates an execution-information/result pair, attaches it to
 * the overall result and calls the matching fh method. Any Throwable goes to MCExceptionHandler,
 * so later definitions still run. Separately, listWPSProcessInstances and
 * listTransferredWPSProcessInstances test a fragment entry against two fixed process values and
 * only then delegate to the correlate methods, which here return empty lists. setMetricDefaults
 * creates each metric of a monitoring context with a null value.
 */
package com.ibm.wbimonitor.mc;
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * Event entry logic for the RealTimeClaimAdjudicationModule monitoring context definition.
 * Runs each inbound event definition's filter and handler against an incoming event and
 * collects the per-definition results.
 */
public abstract class BaseEventEntryRealTimeClaimAdjudicationModule extends EventEntryLogic {

	// ------------------------------------------------------------------------
	//  Static data
	// ------------------------------------------------------------------------

	public static int counter = 1;

	// ------------------------------------------------------------------------
	//  Instance data
	// ------------------------------------------------------------------------

	private int entryCount = counter++;

	// local data
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseEventEntryRealTimeClaimAdjudicationModule:" + entryCount;
	/**
	 * Shared by every instance and bound to the runtimeMessages bundle. Log calls pass the
	 * per-instance LOGGER_NAME as the source class, so instances differ by their entryCount
	 * suffix: counter starts at 1 and each construction takes its value and then increments it, so
	 * the first instance logs with suffix :1 and the second with :2.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseEventEntryRealTimeClaimAdjudicationModule",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Stays null until filterAndHandle runs, so getConfig returns null before the first event and
	 * afterwards holds whatever Config the latest call passed in.
	 */
	private Config config = null;


	/**
	 * Check if a fragment entry is for this MC definition
     **/
	private boolean isFragmentEntryForThisMCDefinition(FragmentEntry currentTransferredFragmentEntry) throws OMRuntimeException {
		// Reads two values from the entry's cached event wrapper and keeps nulls as nulls. The
		// process template name must equal "RealTimeClaimsAdjudicationProcess" and the valid-from
		// text must equal the fixed literal. Because of &&, the second lookup is skipped when the
		// first comparison fails. For example, a matching template name with a different
		// valid-from string yields false.
		return XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentTransferredFragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), new XsString("RealTimeClaimsAdjudicationProcess"))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentTransferredFragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), new XsString("Mon 2009-10-05 09:45:08.000"))).toBoolean())).toBoolean();
	}

    /**
     * Returns an empty list for every fe, so listWPSProcessInstances yields no ids even for a
     * matching entry. The list from Arrays.asList over a zero-length array is fixed-size, so
     * callers cannot add to it.
     */
    protected List<Long> correlateTransferEventToInstances(FragmentEntry fe) throws OMRuntimeException {
        return  Arrays.asList(new Long[0]);

	}

    /**
     * Also ignores fe and returns an empty fixed-size list; being protected, it can be overridden
     * in a subclass.
     */
    protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fe) throws OMRuntimeException {
        return  Arrays.asList(new Long[0]);

	}

	/**
	 * Lists the WPS process instances for a fragment entry that belongs to this MC definition
     **/
	public List<Long> listWPSProcessInstances(FragmentEntry processInstance) throws OMRuntimeException {
		// A non-matching entry returns an empty list without calling the correlate method. A
		// matching entry returns whatever correlateTransferEventToInstances gives, which is empty
		// in this class. The XPath lookups in the test can throw OMRuntimeException, which
		// propagates to the caller.
		return isFragmentEntryForThisMCDefinition(processInstance) ? correlateTransferEventToInstances(processInstance) : Arrays.asList(new Long[0]);
	}

	/**
	 * Lists the "transferred" WPS process instances for a fragment entry that belongs to this MC definition
     **/
	public List<Long> listTransferredWPSProcessInstances(FragmentEntry processInstance) throws OMRuntimeException {
		// Same gate as listWPSProcessInstances, but a matching entry is delegated to
		// correlateTransferEventToTransferredInstances.
		return isFragmentEntryForThisMCDefinition(processInstance) ? correlateTransferEventToTransferredInstances(processInstance) : Arrays.asList(new Long[0]);
	}


	/**
	 * Returns null until filterAndHandle has stored a Config.
	 */
	public Config getConfig() {
		return config;
	}

	/**
	 * Same identifier that filterAndHandle passes as both the id and the name of the overall
	 * execution information.
	 */
	public String getMCDefinitionID() {
		return "RealTimeClaimAdjudicationModule";
	}

	/**
	 * This prefix begins both the static logger name and each instance's LOGGER_NAME.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434";
	}


	/**
	 * Passing null to each create call makes every metric exist on the context with no value, so
	 * later handlers can set them.
	 */
	protected void setMetricDefaults(BaseRealTimeClaimAdjudicationModule monitoringContext) throws OMRuntimeException {
		// Set instance model default values
		monitoringContext.createM_WBISESSION_ID(null);
		monitoringContext.createM_Claim_Request(null);
		monitoringContext.createM_Build_837_Claim(null);
		monitoringContext.createM_Claim_Correction_Request(null);
		monitoringContext.createM_HT_997(null);
		monitoringContext.createM_HT_835(null);
		monitoringContext.createM_Member_Name(null);
		monitoringContext.createM_Claim_Id(null);
		monitoringContext.createM_Claim_Amount(null);
		monitoringContext.createM_Service_Date(null);
		monitoringContext.createM_Submitted_Date(null);
		monitoringContext.createM_Claim_Processed(null);
	}

	/** Filters and handles this event */
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper ew, Config config) {
		// do init
		this.config = config;
		// Taken from the first CommonBaseEvent only. It is set before any definition runs, so the
		// wrapper carries it through the whole pass.
		ew.setExtensionName((String) ew.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
		final String METHOD = "filterAndHandle";
		// The definition ID serves as both id and name, and the batch and display keys come from
		// the event, so every per-definition result is tied back to this event.
		MCDefinitionProcessingResult overallResult = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", ew.getEventBatchKey(), ew.getEventDisplayKey()));
		// The guard skips building the entry string, which calls ew.toString, when FINER logging
		// is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event=" + ew);
		}
		// Must precede the first try block, because every catch passes getCurrentEvent() to the
		// exception handler.
		setCurrentEvent(ew);
		// Starts as NOT_COMPLETED; nothing later in this method changes it.
		overallResult.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

		// Filter/Handle event on RealTime_Claims_Adjudication_ProcessENTRY

		IEDefinitionExecutionInformation ie1Info = new IEDefinitionExecutionInformation(overallResult.getMcDefinitionExecutionInformation(), "RealTime Claims Adjudication ProcessENTRY", "RealTime_Claims_Adjudication_ProcessENTRY");
		IEDefinitionProcessingResult ie1Result = new IEDefinitionProcessingResult(ie1Info);
		// Added before the filter runs, so the overall result lists this definition even when its
		// filter throws.
		overallResult.addIEDefinitionResult(ie1Result);

		try {
			// Each definition gets its own try block, so a failure here does not stop definitions
			// 2 to 12 from seeing the same event.
			fh1(ew, ie1Result);
		}
		catch(Throwable th) {
			// Catching Throwable also traps Errors. The handler records the failure against
			// ie1Info and ie1Result, and processing then continues with the next definition.
			MCExceptionHandler.handleFilterExecutionThrowable(config, th, ie1Info, ie1Result, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Filter/Handle event on RealTime_Claims_Adjudication_ProcessEXIT

		IEDefinitionExecutionInformation ie2Info = new IEDefinitionExecutionInformation(overallResult.getMcDefinitionExecutionInformation(), "RealTime Claims Adjudication ProcessEXIT", "RealTime_Claims_Adjudication_ProcessEXIT");
		IEDefinitionProcessingResult ie2Result = new IEDefinitionProcessingResult(ie2Info);
		overallResult.addIEDefinitionResult(ie2Result);

		try {
			// ENTRY and EXIT are separate definitions evaluated against the same event, so both
			// may match or neither may.
			fh2(ew, ie2Result);
		}
		catch(Throwable th) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, th, ie2Info, ie2Result, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Filter/Handle event on Build_837_DocumentENTRY

		IEDefinitionExecutionInformation ie3Info = new IEDefinitionExecutionInformation(overallResult.getMcDefinitionExecutionInformation(), "Build 837 DocumentENTRY", "Build_837_DocumentENTRY");
		IEDefinitionProcessingResult ie3Result = new IEDefinitionProcessingResult(ie3Info);
		overallResult.addIEDefinitionResult(ie3Result);

		try {
			// From here on each step follows the same pattern: build info, build result, attach
			// it, call the filter, and route failures.
			fh3(ew, ie3Result);
		}
		catch(Throwable th) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, th, ie3Info, ie3Result, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Filter/Handle event on Build_837_DocumentEXIT

		IEDefinitionExecutionInformation ie4Info = new IEDefinitionExecutionInformation(overallResult.getMcDefinitionExecutionInformation(), "Build 837 DocumentEXIT", "Build_837_DocumentEXIT");
		IEDefinitionProcessingResult ie4Result = new IEDefinitionProcessingResult(ie4Info);
		overallResult.addIEDefinitionResult(ie4Result);

		try {
			fh4(ew, ie4Result);
		}
		catch(Throwable th) {
			// A failure in Build_837_DocumentEXIT is recorded only in ie4Result; ie1 to ie3 keep
			// their outcomes.
			MCExceptionHandler.handleFilterExecutionThrowable(config, th, ie4Info, ie4Result, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Filter/Handle event on Submit_ClaimsENTRY

		IEDefinitionExecutionInformation ie5Info = new IEDefinitionExecutionInformation(overallResult.getMcDefinitionExecutionInformation(), "Submit ClaimsENTRY", "Submit_ClaimsENTRY");
		IEDefinitionProcessingResult ie5Result = new IEDefinitionProcessingResult(ie5Info);
		overallResult.addIEDefinitionResult(ie5Result);

		try {
			// Runs after the Build_837 definitions, but its result does not depend on theirs,
			// since each fh call receives only ew and its own result.
			fh5(ew, ie5Result);
		}
		catch(Throwable th) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, th, ie5Info, ie5Result, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Filter/Handle event on Submit_ClaimsEXIT

		IEDefinitionExecutionInformation ie6Info = new IEDefinitionExecutionInformation(overallResult.getMcDefinitionExecutionInformation(), "Submit ClaimsEXIT", "Submit_ClaimsEXIT");
		IEDefinitionProcessingResult ie6Result = new IEDefinitionProcessingResult(ie6Info);
		overallResult.addIEDefinitionResult(ie6Result);

		try {
			fh6(ew, ie6Result);
		}
		catch(Throwable th) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, th, ie6Info, ie6Result, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Filter/Handle event on Display_835_ResponseCREATED

		IEDefinitionExecutionInformation ie7Info = new IEDefinitionExecutionInformation(overallResult.getMcDefinitionExecutionInformation(), "Display 835 ResponseCREATED", "Display_835_ResponseCREATED");
		IEDefinitionProcessingResult ie7Result = new IEDefinitionProcessingResult(ie7Info);
		overallResult.addIEDefinitionResult(ie7Result);

		try {
			// CREATED and WI_CREATED for the 835 response are distinct definitions with separate
			// results, even when one event suits both.
			fh7(ew, ie7Result);
		}
		catch(Throwable th) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, th, ie7Info, ie7Result, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Filter/Handle event on Display_835_ResponseWI_CREATED

		IEDefinitionExecutionInformation ie8Info = new IEDefinitionExecutionInformation(overallResult.getMcDefinitionExecutionInformation(), "Display 835 ResponseWI_CREATED", "Display_835_ResponseWI_CREATED");
		IEDefinitionProcessingResult ie8Result = new IEDefinitionProcessingResult(ie8Info);
		overallResult.addIEDefinitionResult(ie8Result);

		try {
			// Same isolation: an exception from the ie8 filter goes only to ie8Result.
			fh8(ew, ie8Result);
		}
		catch(Throwable th) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, th, ie8Info, ie8Result, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Filter/Handle event on Display_997_ResponseCREATED

		IEDefinitionExecutionInformation ie9Info = new IEDefinitionExecutionInformation(overallResult.getMcDefinitionExecutionInformation(), "Display 997 ResponseCREATED", "Display_997_ResponseCREATED");
		IEDefinitionProcessingResult ie9Result = new IEDefinitionProcessingResult(ie9Info);
		overallResult.addIEDefinitionResult(ie9Result);

		try {
			// The 997 pair mirrors the 835 pair, with separate info names and results.
			fh9(ew, ie9Result);
		}
		catch(Throwable th) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, th, ie9Info, ie9Result, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Filter/Handle event on Display_997_ResponseWI_CREATED

		IEDefinitionExecutionInformation ie10Info = new IEDefinitionExecutionInformation(overallResult.getMcDefinitionExecutionInformation(), "Display 997 ResponseWI_CREATED", "Display_997_ResponseWI_CREATED");
		IEDefinitionProcessingResult ie10Result = new IEDefinitionProcessingResult(ie10Info);
		overallResult.addIEDefinitionResult(ie10Result);

		try {
			fh10(ew, ie10Result);
		}
		catch(Throwable th) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, th, ie10Info, ie10Result, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Filter/Handle event on Submit_Claim_CorrectionENTRY

		IEDefinitionExecutionInformation ie11Info = new IEDefinitionExecutionInformation(overallResult.getMcDefinitionExecutionInformation(), "Submit Claim CorrectionENTRY", "Submit_Claim_CorrectionENTRY");
		IEDefinitionProcessingResult ie11Result = new IEDefinitionProcessingResult(ie11Info);
		overallResult.addIEDefinitionResult(ie11Result);

		try {
			// The claim-correction definitions come last, so any side effects of the earlier
			// filters on the shared wrapper come before them.
			fh11(ew, ie11Result);
		}
		catch(Throwable th) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, th, ie11Info, ie11Result, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Filter/Handle event on Submit_Claim_CorrectionEXIT

		IEDefinitionExecutionInformation ie12Info = new IEDefinitionExecutionInformation(overallResult.getMcDefinitionExecutionInformation(), "Submit Claim CorrectionEXIT", "Submit_Claim_CorrectionEXIT");
		IEDefinitionProcessingResult ie12Result = new IEDefinitionProcessingResult(ie12Info);
		overallResult.addIEDefinitionResult(ie12Result);

		try {
			fh12(ew, ie12Result);
		}
		catch(Throwable th) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, th, ie12Info, ie12Result, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Holds twelve per-definition results in the order they were added, one for each
		// definition whether its filter succeeded or failed.
		return overallResult;
	}

}
