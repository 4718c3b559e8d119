/*
 * Fetches the definitions of nine KPIs from a KPI access service and caches each one in its own
 * field. Every lookup uses a fixed KPI id under /OrderFeasibilityProcessMM and the same version
 * number, and asks for the KPI without its value. All nine setters follow one pattern: fetch the
 * bean, then treat either a thrown spi KpiAccessException or a null result as fatal. A fatal
 * result is reported through MCExceptionHandler with the current config and event, and the setter
 * then throws StopFurtherExecutionException. The kpiAccess field must be assigned before any
 * setter runs, and each cached field stays null until its setter succeeds.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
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
 * The inherited methods getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation
 * supply the context that every failure path passes to the exception handler.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {

	/**
	 * getClass() returns the runtime class, so a subclass instance reports its own name in the
	 * FINER "Received" messages; the value is computed once per instance, not per class.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * Passed as the source-class argument for entry and exit tracing and to the failure handler.
	 * It differs from the logger's own name only by the trailing colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle
	 * used to localize its messages.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * No setter checks this for null. If a setter runs before it is assigned, the dereference
	 * throws NullPointerException, which is not the caught spi exception and so bypasses
	 * MCExceptionHandler.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Each of these nine fields is written only by its matching setter. A field is still null
	 * before its first successful fetch, and it keeps its earlier value if a later fetch throws,
	 * because the throw happens before the assignment.
	 */
	private KpiBean K_VOIP_AL_PercentageKpiBean = null;

	private KpiBean K_VOIP_ND_OrdersKpiBean = null;

	private KpiBean K_VOIP_ND_PercentageKpiBean = null;

	private KpiBean K_VOIP_CO_OrdersKpiBean = null;

	private KpiBean K_VOIP_CO_PercentageKpiBean = null;

	private KpiBean K_VOIP_WY_OrdersKpiBean = null;

	private KpiBean K_VOIP_WY_PercentageKpiBean = null;

	private KpiBean K_VOIP_MT_OrdersKpiBean = null;

	private KpiBean K_VOIP_MT_PercentageKpiBean = null;

	
	/**
	 * Loads and caches the VOIP_AL_Percentage definition. The method either returns with the field
	 * non-null or throws StopFurtherExecutionException, so code that runs after a normal return
	 * can use the field without a null check.
	 */
	private void setK_VOIP_AL_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_AL_PercentageKpiBean()";
		
		// The level check skips the logp call entirely when FINEST tracing is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			// The same version literal is passed by all nine setters; changing it for one KPI
			// alone would make that lookup target a different version than the rest.
			K_VOIP_AL_PercentageKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/VOIP_AL_Percentage",
							20090622201150L);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// We cannot continue without KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP AL Percentage",
					"VOIP_AL_Percentage");
			// The caught type is the spi KpiAccessException, named in full because the simple name
			// KpiAccessException is imported from server.common.exception. The handler is told
			// which KPI failed through execInfo before execution stops.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// The original spi exception is wrapped as the cause, so the lookup failure remains
			// visible to whatever catches this.
			throw new StopFurtherExecutionException(e);
		}
		// A lookup can return normally and still yield no bean; this branch covers that case so
		// that a null never stays in the field unnoticed.
		if (K_VOIP_AL_PercentageKpiBean == null) {
			// We cannot continue without KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP AL Percentage",
					"VOIP_AL_Percentage");
			// No exception exists here, so one of the server.common type is created only to carry
			// the message to the handler and to serve as the cause of the stop exception.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// This message uses CLASSNAME rather than LOGGER_NAME as its source, so it reports the
		// runtime class while the entry and exit lines report the model-specific name.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
			.logp(
					WsLevel.FINER,
					CLASSNAME,
					"setK_VOIP_AL_PercentageKpiBean()",
					"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_AL_Percentage");
		}
		
		// Exit is logged only on success; both failure paths leave through a throw and never reach
		// this point.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	
	/**
	 * Same fetch-and-validate pattern for VOIP_ND_Orders; only the KPI id, the display name "VOIP
	 * ND Orders" and the target field differ.
	 */
	private void setK_VOIP_ND_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_ND_OrdersKpiBean()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			K_VOIP_ND_OrdersKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/VOIP_ND_Orders",
							20090622201150L);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// We cannot continue without KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP ND Orders",
					"VOIP_ND_Orders");
			// Reports the thrown lookup failure with the ND Orders execution information, then
			// stops.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The null result is handled the same way as a thrown failure, so callers see one outcome
		// for both.
		if (K_VOIP_ND_OrdersKpiBean == null) {
			// We cannot continue without KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP ND Orders",
					"VOIP_ND_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
			.logp(
					WsLevel.FINER,
					CLASSNAME,
					"setK_VOIP_ND_OrdersKpiBean()",
					"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_ND_Orders");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	
	/**
	 * Fetches VOIP_ND_Percentage into its own field. Calling it again repeats the lookup and
	 * overwrites any bean cached earlier.
	 */
	private void setK_VOIP_ND_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_ND_PercentageKpiBean()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			K_VOIP_ND_PercentageKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/VOIP_ND_Percentage",
							20090622201150L);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// We cannot continue without KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP ND Percentage",
					"VOIP_ND_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null bean here triggers the same handler call and stop exception as a failed lookup.
		if (K_VOIP_ND_PercentageKpiBean == null) {
			// We cannot continue without KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP ND Percentage",
					"VOIP_ND_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
			.logp(
					WsLevel.FINER,
					CLASSNAME,
					"setK_VOIP_ND_PercentageKpiBean()",
					"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_ND_Percentage");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	
	/**
	 * Fetches VOIP_CO_Orders. The display name and the underscored id in execInfo must stay in
	 * step with the KPI path, or failure reports would name the wrong KPI.
	 */
	private void setK_VOIP_CO_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_CO_OrdersKpiBean()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			K_VOIP_CO_OrdersKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/VOIP_CO_Orders",
							20090622201150L);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// We cannot continue without KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP CO Orders",
					"VOIP_CO_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// This null check is needed because a normal return from the lookup does not guarantee a
		// bean.
		if (K_VOIP_CO_OrdersKpiBean == null) {
			// We cannot continue without KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP CO Orders",
					"VOIP_CO_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
			.logp(
					WsLevel.FINER,
					CLASSNAME,
					"setK_VOIP_CO_OrdersKpiBean()",
					"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_CO_Orders");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	
	/**
	 * Fetches VOIP_CO_Percentage with the shared version number and the same failure handling as
	 * the other setters.
	 */
	private void setK_VOIP_CO_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_CO_PercentageKpiBean()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			K_VOIP_CO_PercentageKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/VOIP_CO_Percentage",
							20090622201150L);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// We cannot continue without KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP CO Percentage",
					"VOIP_CO_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null bean becomes a reported failure and stops execution, so the field is never left
		// null after a normal return.
		if (K_VOIP_CO_PercentageKpiBean == null) {
			// We cannot continue without KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP CO Percentage",
					"VOIP_CO_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
			.logp(
					WsLevel.FINER,
					CLASSNAME,
					"setK_VOIP_CO_PercentageKpiBean()",
					"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_CO_Percentage");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	
	/**
	 * Fetches VOIP_WY_Orders. Its success trace, like the others, logs the full KPI path it
	 * requested.
	 */
	private void setK_VOIP_WY_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_WY_OrdersKpiBean()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			K_VOIP_WY_OrdersKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/VOIP_WY_Orders",
							20090622201150L);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// We cannot continue without KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP WY Orders",
					"VOIP_WY_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The null case is reported under the WY Orders names before execution stops.
		if (K_VOIP_WY_OrdersKpiBean == null) {
			// We cannot continue without KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP WY Orders",
					"VOIP_WY_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
			.logp(
					WsLevel.FINER,
					CLASSNAME,
					"setK_VOIP_WY_OrdersKpiBean()",
					"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_WY_Orders");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	
	/**
	 * Fetches VOIP_WY_Percentage. If the lookup throws, the field keeps whatever it held before,
	 * because the assignment never ran.
	 */
	private void setK_VOIP_WY_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_WY_PercentageKpiBean()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			K_VOIP_WY_PercentageKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/VOIP_WY_Percentage",
							20090622201150L);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// We cannot continue without KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP WY Percentage",
					"VOIP_WY_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null bean ends execution after the handler call, as in the thrown case.
		if (K_VOIP_WY_PercentageKpiBean == null) {
			// We cannot continue without KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP WY Percentage",
					"VOIP_WY_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
			.logp(
					WsLevel.FINER,
					CLASSNAME,
					"setK_VOIP_WY_PercentageKpiBean()",
					"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_WY_Percentage");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	
	/**
	 * Fetches VOIP_MT_Orders. An unassigned kpiAccess fails here with NullPointerException rather
	 * than through the handler.
	 */
	private void setK_VOIP_MT_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_MT_OrdersKpiBean()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			K_VOIP_MT_OrdersKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/VOIP_MT_Orders",
							20090622201150L);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// We cannot continue without KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP MT Orders",
					"VOIP_MT_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The MT Orders null case is reported with the same config and current event as a thrown
		// failure.
		if (K_VOIP_MT_OrdersKpiBean == null) {
			// We cannot continue without KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP MT Orders",
					"VOIP_MT_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
			.logp(
					WsLevel.FINER,
					CLASSNAME,
					"setK_VOIP_MT_OrdersKpiBean()",
					"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_MT_Orders");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	
	/**
	 * Fetches VOIP_MT_Percentage, the last of the nine cached KPI definitions, with the same
	 * fetch-and-validate pattern.
	 */
	private void setK_VOIP_MT_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_VOIP_MT_PercentageKpiBean()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			K_VOIP_MT_PercentageKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/VOIP_MT_Percentage",
							20090622201150L);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// We cannot continue without KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP MT Percentage",
					"VOIP_MT_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is converted into a reported failure and a stop, matching the other eight
		// setters.
		if (K_VOIP_MT_PercentageKpiBean == null) {
			// We cannot continue without KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP MT Percentage",
					"VOIP_MT_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
			.logp(
					WsLevel.FINER,
					CLASSNAME,
					"setK_VOIP_MT_PercentageKpiBean()",
					"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_MT_Percentage");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

}
