/*
 * Looks up eight KPI definitions, one per region, through the kpiAccess service and keeps each
 * result in its own field, without loading the KPI values. Each private setter follows the same
 * sequence: log entry, ask kpiAccess for the KPI by its model path and a fixed model version,
 * reject a thrown lookup error or a null result, then log the bean and exit. Any failure is
 * reported through MCExceptionHandler together with context from inherited accessors
 * (configuration, current event, KPI context information), and then a
 * StopFurtherExecutionException ends the work. kpiAccess must be assigned before any setter runs,
 * because each setter calls it directly.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary_By_State;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Adds KPI bean lookups to the inherited base behaviour; the setters share the kpiAccess field and
 * the static logger, and each writes only its own bean field.
 */
public class BeanClaim_Summary_By_State extends BaseBeanClaim_Summary_By_State
		implements Claim_Summary_By_State {
	/**
	 * Taken from the runtime class, so a subclass instance reports its own name in the FINER
	 * "Received" messages rather than this class's name.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Used as the source-class argument for Entry and Exit traces and passed to the exception
	 * handler; it ends with a colon, so it is not the same string as the logger's name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State:";
	/**
	 * Static and bound to a message resource bundle, so every instance writes to the same logger,
	 * and localized message keys resolve through that bundle.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts as null and is not assigned in this class; it must be set before any setter is
	 * called, or the lookup call throws NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Each bean field is null until its setter finishes; once a setter returns normally, its field
	 * holds a non-null bean, because both failure paths throw before returning.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_GuamKpiBean = null;
	private KpiBean K_Total_Submitted_Claims_Of_HawaiiKpiBean = null;
	private KpiBean K_Total_Submitted_Claims_Of_IdahoKpiBean = null;
	private KpiBean K_Total_Submitted_Claims_Of_IllinoisKpiBean = null;
	private KpiBean K_Total_Submitted_Claims_Of_IndianaKpiBean = null;
	private KpiBean K_Total_Submitted_Claims_Of_IowaKpiBean = null;
	private KpiBean K_Total_Submitted_Claims_Of_KansasKpiBean = null;
	private KpiBean K_Total_Submitted_Claims_Of_KentuckyKpiBean = null;

	/**
	 * Fetches the Guam KPI definition into its field; on a lookup error or a null result it
	 * reports the problem and throws StopFurtherExecutionException, leaving no half-set state that
	 * the caller must check.
	 */
	private void setK_Total_Submitted_Claims_Of_GuamKpiBean()
			throws OMRuntimeException {
		String METHOD = "setK_Total_Submitted_Claims_Of_GuamKpiBean()";

		// The isLoggable guard skips building the log call when FINEST tracing is off; the same
		// pattern guards every trace in this class.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}

		try {
			// Looks up the KPI by its model path and the fixed version number, without its current
			// value, so only the definition is loaded here.
			K_Total_Submitted_Claims_Of_GuamKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Guam",
							20090701164102L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Holds the display name and the identifier of the KPI so the handler can say which
			// KPI failed, along with the inherited KPI context information.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Guam",
					"Total_Submitted_Claims_of_Guam");

			// Reports the failure before throwing, so logging and handling happen here even though
			// the caller only sees the stop exception.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the original access exception as the cause, so its details stay available to
			// whatever catches the stop exception.
			throw new StopFurtherExecutionException(e);
		}

		// A lookup that returns no bean without throwing is treated as a failure, so later code
		// can rely on the field being non-null.
		if (K_Total_Submitted_Claims_Of_GuamKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Guam",
					"Total_Submitted_Claims_of_Guam");

			// No exception came from the lookup in this branch, so one is created here to give the
			// handler and the stop exception a cause to carry.
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// This FINER trace uses CLASSNAME as its source class, while the Entry and Exit traces use
		// LOGGER_NAME, so filters on source class see two different names.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Guam");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");
		}

	}

	/**
	 * Same sequence as the Guam setter; only the KPI path, display name and identifier differ, and
	 * the result goes to the Hawaii field.
	 */
	private void setK_Total_Submitted_Claims_Of_HawaiiKpiBean()
			throws OMRuntimeException {
		String METHOD = "setK_Total_Submitted_Claims_Of_HawaiiKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}

		try {
			K_Total_Submitted_Claims_Of_HawaiiKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Hawaii",
							20090701164102L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Hawaii",
					"Total_Submitted_Claims_of_Hawaii");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Null from the lookup is handled exactly like a thrown error, with a created
		// KpiAccessException as the cause.
		if (K_Total_Submitted_Claims_Of_HawaiiKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Hawaii",
					"Total_Submitted_Claims_of_Hawaii");

			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Hawaii");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");
		}

	}

	/**
	 * Loads the Idaho KPI definition with the same lookup, checks and traces as the other setters.
	 */
	private void setK_Total_Submitted_Claims_Of_IdahoKpiBean()
			throws OMRuntimeException {
		String METHOD = "setK_Total_Submitted_Claims_Of_IdahoKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}

		try {
			// The version argument must be the same model version that the other lookups use; a
			// different value would ask for the KPI from another model version.
			K_Total_Submitted_Claims_Of_IdahoKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Idaho",
							20090701164102L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Idaho",
					"Total_Submitted_Claims_of_Idaho");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (K_Total_Submitted_Claims_Of_IdahoKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Idaho",
					"Total_Submitted_Claims_of_Idaho");

			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Idaho");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");
		}

	}

	/**
	 * Loads the Illinois KPI definition; any failure reaches the caller only as
	 * StopFurtherExecutionException, after the handler has run.
	 */
	private void setK_Total_Submitted_Claims_Of_IllinoisKpiBean()
			throws OMRuntimeException {
		String METHOD = "setK_Total_Submitted_Claims_Of_IllinoisKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}

		try {
			K_Total_Submitted_Claims_Of_IllinoisKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Illinois",
							20090701164102L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Illinois",
					"Total_Submitted_Claims_of_Illinois");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Reached only when the lookup returned without error but gave no bean.
		if (K_Total_Submitted_Claims_Of_IllinoisKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Illinois",
					"Total_Submitted_Claims_of_Illinois");

			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Illinois");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");
		}

	}

	/**
	 * Loads the Indiana KPI definition using the shared pattern; on success its field is non-null.
	 */
	private void setK_Total_Submitted_Claims_Of_IndianaKpiBean()
			throws OMRuntimeException {
		String METHOD = "setK_Total_Submitted_Claims_Of_IndianaKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}

		try {
			K_Total_Submitted_Claims_Of_IndianaKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Indiana",
							20090701164102L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Indiana",
					"Total_Submitted_Claims_of_Indiana");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Both failure branches build the same execution information, so reports for a thrown
		// error and for a missing bean name the KPI the same way.
		if (K_Total_Submitted_Claims_Of_IndianaKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Indiana",
					"Total_Submitted_Claims_of_Indiana");

			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Indiana");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");
		}

	}

	/**
	 * Loads the Iowa KPI definition; the display name and identifier passed on failure must match
	 * the path used in the lookup.
	 */
	private void setK_Total_Submitted_Claims_Of_IowaKpiBean()
			throws OMRuntimeException {
		String METHOD = "setK_Total_Submitted_Claims_Of_IowaKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}

		try {
			K_Total_Submitted_Claims_Of_IowaKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Iowa",
							20090701164102L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Iowa",
					"Total_Submitted_Claims_of_Iowa");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Checked only after a normal return from the lookup, because the catch block above always
		// throws.
		if (K_Total_Submitted_Claims_Of_IowaKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Iowa",
					"Total_Submitted_Claims_of_Iowa");

			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Iowa");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");
		}

	}

	/**
	 * Loads the Kansas KPI definition in the same way as the other setters.
	 */
	private void setK_Total_Submitted_Claims_Of_KansasKpiBean()
			throws OMRuntimeException {
		String METHOD = "setK_Total_Submitted_Claims_Of_KansasKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}

		try {
			K_Total_Submitted_Claims_Of_KansasKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Kansas",
							20090701164102L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Kansas",
					"Total_Submitted_Claims_of_Kansas");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null Kansas bean stops execution here, so no later step can run with this field unset.
		if (K_Total_Submitted_Claims_Of_KansasKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Kansas",
					"Total_Submitted_Claims_of_Kansas");

			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Kansas");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");
		}

	}

	/**
	 * Loads the Kentucky KPI definition; like the others, it throws instead of returning when the
	 * bean cannot be obtained.
	 */
	private void setK_Total_Submitted_Claims_Of_KentuckyKpiBean()
			throws OMRuntimeException {
		String METHOD = "setK_Total_Submitted_Claims_Of_KentuckyKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}

		try {
			K_Total_Submitted_Claims_Of_KentuckyKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Kentucky",
							20090701164102L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Kentucky",
					"Total_Submitted_Claims_of_Kentucky");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Null check for the Kentucky bean; the created exception carries the fixed message used
		// in every setter.
		if (K_Total_Submitted_Claims_Of_KentuckyKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Kentucky",
					"Total_Submitted_Claims_of_Kentucky");

			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Kentucky");
		}
		// The Exit trace is written only on the success path; both failure branches throw before
		// reaching it, so a missing Exit in the trace marks a failed lookup.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");
		}

	}

}
