package com.ibm.wbimonitor.mc;

import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Filter-and-handle steps for the inbound event definitions of MortgageRefinancingMainProcess.
 * Each fhN checks one event against one definition and passes a matching event to its handleIE_
 * method. The check uses either the prefilter's stored result or four equality tests on
 * event-point fields against Constants.
 */
public abstract class BaseEventEntryMortgageRefinancingMainProcess extends EventEntryLogic {
	/**
	 * The suffix is entryCount as read when this instance is initialized. A later change to
	 * entryCount does not alter the source class name used in log records.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryMortgageRefinancingMainProcess:"+entryCount;

	/**
	 * Shared by all instances. Message keys passed to it are looked up in the runtimeMessages
	 * resource bundle.
	 */
	static private Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryMortgageRefinancingMainProcess", 
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	//-----------------------------
	// filter and handle [IE] /MortgageRefinancingMainProcess/MortgageRefinancingMainProcessEXIT 
	//-----------------------------
	/**
	 * Filters the specified event before calling {@link #handleIE_MortgageRefinancingMainProcessEXIT(EventWrapper, IEDefinitionProcessingResult) 
	 * handleIE_MortgageRefinancingMainProcessEXIT}  if the event passes the filtering logic.
	 */         
	private void fh2( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
		// fh2 tests eventNature, BPCEventCode, processTemplateName and processTemplateValidFrom.
		// The other fhN methods test bpelId in place of BPCEventCode.
		final String METHOD = "fh2";

		// Used only in the FINER trace message at the end.
		String inboundEventDefName = "[IE] MortgageRefinancingMainProcess/MortgageRefinancingMainProcessEXIT";
		// The filtering status on the parent result is changed only when this is true.
		boolean matched = false;

		// When a rollback is already forced, the event is neither filtered nor handled. Only the
		// closing trace message still runs.
		if (!ret.isForceRollback()  ) {
			// This key must equal the one the prefilter stored under,
			// "<process>__IE_<definition>", or the full filter is evaluated again.
			if (event.preFiltered("MortgageRefinancingMainProcess__IE_MortgageRefinancingMainProcessEXIT")) {
				// Filtering completed in pre-filtering, we do not need to filter again
				if (logger.isLoggable(WsLevel.FINEST)){
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter"); //$NON-NLS-1$
				}
				// A false prefilter result ends processing for this definition. The filter
				// expression is not re-evaluated.
				if (event.preFilteredResult("MortgageRefinancingMainProcess__IE_MortgageRefinancingMainProcessEXIT")) {
					// set the creation time for the event
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
						"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)); //$NON-NLS-1$
					// call the handler method for this type of event
					matched = true;
					handleIE_MortgageRefinancingMainProcessEXIT( event, ret );
				}
			} else {
				// filtering was not done at pre-filtering
				if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant59)).toBoolean() 
					&& fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant60)).toBoolean())).toBoolean() 
					&& fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant57)).toBoolean())).toBoolean() 
					&& fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant58)).toBoolean())).toBoolean() 
				) {
					// set the msSpecifiedKey for subsequent processing
					event.setEventSpecifiedKey(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)); //$NON-NLS-1$
					// set the creation time for the event
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
						"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)); //$NON-NLS-1$
					// call the handler method for this type of event
					matched = true;
					handleIE_MortgageRefinancingMainProcessEXIT( event, ret );
				}
			}
		}
		// Counts matches on the parent result so it can tell whether no definition, one
		// definition, or several definitions accepted the same event.
		if (matched) {
			// The first match sets ONE_MATCH, and a second match moves ONE_MATCH to
			// MULTIPLE_MATCHES.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.MULTIPLE_MATCHES );
			} else {
				ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.ONE_MATCH );
			}
		}

		// The guard keeps the string concatenation below from running when FINER is off.
		if (logger.isLoggable(WsLevel.FINER)){
			// This is logged after a forced rollback too, and then reports the initial value of
			// matched.
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
		}
	}

	//-----------------------------
	// filter and handle [IE] /MortgageRefinancingMainProcess/InitiateMortgageRefinancingRequestCHANGED 
	//-----------------------------
	/**
	 * Filters the specified event before calling {@link #handleIE_InitiateMortgageRefinancingRequestCHANGED(EventWrapper, IEDefinitionProcessingResult) 
	 * handleIE_InitiateMortgageRefinancingRequestCHANGED}  if the event passes the filtering logic.
	 */         
	private void fh3( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
		// Same structure as fh2. The filter compares eventNature with constant61 and bpelId with
		// constant62. fh4 differs only in its bpelId constant.
		final String METHOD = "fh3";

		String inboundEventDefName = "[IE] MortgageRefinancingMainProcess/InitiateMortgageRefinancingRequestCHANGED";
		boolean matched = false;

		// A forced rollback skips both filtering and handling for this definition.
		if (!ret.isForceRollback()  ) {
			// The key must match the one stored at prefiltering for this definition.
			if (event.preFiltered("MortgageRefinancingMainProcess__IE_InitiateMortgageRefinancingRequestCHANGED")) {
				// Filtering completed in pre-filtering, we do not need to filter again
				if (logger.isLoggable(WsLevel.FINEST)){
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter"); //$NON-NLS-1$
				}
				// A false prefilter result skips the handler without re-running the filter.
				if (event.preFilteredResult("MortgageRefinancingMainProcess__IE_InitiateMortgageRefinancingRequestCHANGED")) {
					// set the creation time for the event
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
						"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)); //$NON-NLS-1$
					// call the handler method for this type of event
					matched = true;
					handleIE_InitiateMortgageRefinancingRequestCHANGED( event, ret );
				}
			} else {
				// filtering was not done at pre-filtering
				if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant61)).toBoolean() 
					&& fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant62)).toBoolean())).toBoolean() 
					&& fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant57)).toBoolean())).toBoolean() 
					&& fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant58)).toBoolean())).toBoolean() 
				) {
					// set the msSpecifiedKey for subsequent processing
					event.setEventSpecifiedKey(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)); //$NON-NLS-1$
					// set the creation time for the event
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
						"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)); //$NON-NLS-1$
					// call the handler method for this type of event
					matched = true;
					handleIE_InitiateMortgageRefinancingRequestCHANGED( event, ret );
				}
			}
		}
		// A first match sets ONE_MATCH on the parent, and a second moves it to MULTIPLE_MATCHES.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.MULTIPLE_MATCHES );
			} else {
				ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.ONE_MATCH );
			}
		}

		// The guard avoids building the trace string when FINER is off.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
		}
	}

	//-----------------------------
	// filter and handle [IE] /MortgageRefinancingMainProcess/MortgageRefinancingRequestFormCHANGED 
	//-----------------------------
	/**
	 * Filters the specified event before calling {@link #handleIE_MortgageRefinancingRequestFormCHANGED(EventWrapper, IEDefinitionProcessingResult) 
	 * handleIE_MortgageRefinancingRequestFormCHANGED}  if the event passes the filtering logic.
	 */         
	private void fh4( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
		// Same structure as fh3, with the same eventNature constant61. bpelId is compared with
		// constant63 here, so one event can pass only one of fh3 and fh4.
		final String METHOD = "fh4";

		String inboundEventDefName = "[IE] MortgageRefinancingMainProcess/MortgageRefinancingRequestFormCHANGED";
		boolean matched = false;

		// A forced rollback skips both filtering and handling for this definition.
		if (!ret.isForceRollback()  ) {
			// The key must match the one stored at prefiltering for this definition.
			if (event.preFiltered("MortgageRefinancingMainProcess__IE_MortgageRefinancingRequestFormCHANGED")) {
				// Filtering completed in pre-filtering, we do not need to filter again
				if (logger.isLoggable(WsLevel.FINEST)){
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter"); //$NON-NLS-1$
				}
				// A false prefilter result skips the handler without re-running the filter.
				if (event.preFilteredResult("MortgageRefinancingMainProcess__IE_MortgageRefinancingRequestFormCHANGED")) {
					// set the creation time for the event
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
						"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)); //$NON-NLS-1$
					// call the handler method for this type of event
					matched = true;
					handleIE_MortgageRefinancingRequestFormCHANGED( event, ret );
				}
			} else {
				// filtering was not done at pre-filtering
				if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant61)).toBoolean() 
					&& fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant63)).toBoolean())).toBoolean() 
					&& fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant57)).toBoolean())).toBoolean() 
					&& fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant58)).toBoolean())).toBoolean() 
				) {
					// set the msSpecifiedKey for subsequent processing
					event.setEventSpecifiedKey(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)); //$NON-NLS-1$
					// set the creation time for the event
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
						"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)); //$NON-NLS-1$
					// call the handler method for this type of event
					matched = true;
					handleIE_MortgageRefinancingRequestFormCHANGED( event, ret );
				}
			}
		}
		// A first match sets ONE_MATCH on the parent, and a second moves it to MULTIPLE_MATCHES.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.MULTIPLE_MATCHES );
			} else {
				ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.ONE_MATCH );
			}
		}

		// The guard avoids building the trace string when FINER is off.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
		}
	}

	//-----------------------------
	// filter and handle [IE] /MortgageRefinancingMainProcess/Create_Mortgage_Refinancing_RequestENTRY 
	//-----------------------------
	/**
	 * Filters the specified event before calling {@link #handleIE_Create_Mortgage_Refinancing_RequestENTRY(EventWrapper, IEDefinitionProcessingResult) 
	 * handleIE_Create_Mortgage_Refinancing_RequestENTRY}  if the event passes the filtering logic.
	 */         
	private void fh5( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
		// Same structure as fh3. eventNature is compared with constant55 and bpelId with
		// constant64.
		final String METHOD = "fh5";

		String inboundEventDefName = "[IE] MortgageRefinancingMainProcess/Create_Mortgage_Refinancing_RequestENTRY";
		boolean matched = false;

		// A forced rollback skips both filtering and handling for this definition.
		if (!ret.isForceRollback()  ) {
			// The key must match the one stored at prefiltering for this definition.
			if (event.preFiltered("MortgageRefinancingMainProcess__IE_Create_Mortgage_Refinancing_RequestENTRY")) {
				// Filtering completed in pre-filtering, we do not need to filter again
				if (logger.isLoggable(WsLevel.FINEST)){
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter"); //$NON-NLS-1$
				}
				// A false prefilter result skips the handler without re-running the filter.
				if (event.preFilteredResult("MortgageRefinancingMainProcess__IE_Create_Mortgage_Refinancing_RequestENTRY")) {
					// set the creation time for the event
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
						"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)); //$NON-NLS-1$
					// call the handler method for this type of event
					matched = true;
					handleIE_Create_Mortgage_Refinancing_RequestENTRY( event, ret );
				}
			} else {
				// filtering was not done at pre-filtering
				if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant55)).toBoolean() 
					&& fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant64)).toBoolean())).toBoolean() 
					&& fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant57)).toBoolean())).toBoolean() 
					&& fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant58)).toBoolean())).toBoolean() 
				) {
					// set the msSpecifiedKey for subsequent processing
					event.setEventSpecifiedKey(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)); //$NON-NLS-1$
					// set the creation time for the event
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
						"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)); //$NON-NLS-1$
					// call the handler method for this type of event
					matched = true;
					handleIE_Create_Mortgage_Refinancing_RequestENTRY( event, ret );
				}
			}
		}
		// A first match sets ONE_MATCH on the parent, and a second moves it to MULTIPLE_MATCHES.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.MULTIPLE_MATCHES );
			} else {
				ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.ONE_MATCH );
			}
		}

		// The guard avoids building the trace string when FINER is off.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
		}
	}

}
