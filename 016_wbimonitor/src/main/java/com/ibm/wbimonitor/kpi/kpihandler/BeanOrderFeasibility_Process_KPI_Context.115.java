/*
 * Serves the Order Feasibility process KPIs, each as an XsDecimal, reading them through lazily
 * refreshed KpiBean objects held in fields. Each KPI has a refresh method and a getter. The
 * refresh method passes the current bean to kpiAccess.refreshKpiValueTargetRanges and stores the
 * bean it returns. The getter runs the refresh on its first call, using a per-KPI Boolean flag,
 * then wraps the bean's BigDecimal value. Failures go to MCExceptionHandler along with a
 * KPIExecutionInformation built from the base class's context definition, config and current
 * event; refresh failures then end in StopFurtherExecutionException.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Adds per-KPI bean caching and error reporting to the base context class, and fulfils the
 * OrderFeasibility_Process_KPI_Context contract.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {

	/**
	 * Taken from getClass() at construction, so a subclass instance logs under the subclass's
	 * name; it is the source class in FINER value and refresh messages.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source-class argument for FINEST entry and exit traces and passed to every
	 * MCExceptionHandler call; it differs from the logger's own name only by the trailing colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

	/**
	 * Shared by all instances, and bound to the runtimeMessages resource bundle so that
	 * MCExceptionHandler can log localized messages through it.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Must be assigned before any refresh method runs, because each refresh dereferences it with
	 * no null check.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Each KpiBean field starts null and is replaced by the object its refresh method returns;
	 * getters read the KPI value from it.
	 */
	private KpiBean K_DSL_ID_PercentageKpiBean = null;
	/**
	 * Starts true so that the first getter call refreshes; the getter clears it only after the
	 * refresh returns normally, so a failed refresh is retried on the next call.
	 */
	private Boolean K_DSL_ID_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_DSL_NV_OrdersKpiBean = null;
	private Boolean K_DSL_NV_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_DSL_NV_PercentageKpiBean = null;
	private Boolean K_DSL_NV_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_DSL_WV_PercentageKpiBean = null;
	private Boolean K_DSL_WV_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_DSL_VA_OrdersKpiBean = null;
	private Boolean K_DSL_VA_OrdersKpiBeanNeedsRefresh = true;
	/**
	 * Written only by refreshK_DSL_VA_Percentage, which reassigns it from kpiAccess.
	 */
	private KpiBean K_DSL_VA_PercentageKpiBean = null;

	/**
	 * Returns the ID percentage KPI, refreshing its bean at most once per instance. It returns
	 * null when the bean holds no value and MCExceptionHandler returns without throwing.
	 */
	public XsDecimal getK_DSL_ID_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_DSL_ID_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The flag is cleared after the call, not before, so an exception from the refresh leaves
		// it set.
		if (K_DSL_ID_PercentageKpiBeanNeedsRefresh) {
			refreshK_DSL_ID_Percentage();
			K_DSL_ID_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// Reads the bean without a null check, so the refresh must leave a non-null bean in the
		// field.
		value = K_DSL_ID_PercentageKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			// Wraps the BigDecimal unchanged; for example, a bean value of 42.5 comes back as an
			// XsDecimal of 42.5.
			ret = new XsDecimal(value);
		} else {
			// The display name and id identify this KPI in the handler's report; the bean is not
			// reset, so later calls read the same null again without refreshing.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL ID Percentage", "DSL_ID_Percentage");
			KpiAccessException exception = new KpiAccessException(
					"KPI value was null");
			// Unlike a refresh failure, no StopFurtherExecutionException is thrown here, so
			// control reaches the exit trace with ret still null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
					exception, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Replaces the NV orders bean with a refreshed one from kpiAccess. It reports to
	 * MCExceptionHandler and then throws StopFurtherExecutionException if the access layer fails
	 * or returns null, so a normal return guarantees a non-null bean.
	 */
	public void refreshK_DSL_NV_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_NV_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// The old bean, which is null on the first refresh, is passed in and the result
			// overwrites the field, so each refresh builds on the previous bean.
			K_DSL_NV_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_NV_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL NV Orders", "DSL_NV_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Thrown after the handler has run, with the SPI exception as cause, so callers such
			// as the getter never reach the flag reset or the value read.
			throw new StopFurtherExecutionException(e);
		}

		// A null result would make the later getKpiValue call fail, so it is turned into a
		// server-side KpiAccessException, reported the same way as an access failure, and then
		// stops execution.
		if (K_DSL_NV_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL NV Orders", "DSL_NV_Orders");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Logs the KPI path built from the monitoring model id and the KPI id, for example
		// "/OrderFeasibilityProcessMM/DSL_NV_Orders".
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM"
							+ '/' + "DSL_NV_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns the NV orders KPI, following the same lazy-refresh and null-value path as
	 * getK_DSL_ID_Percentage.
	 */
	public XsDecimal getK_DSL_NV_Orders() throws OMRuntimeException {
		final String METHOD = "getK_DSL_NV_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// On a first call the refresh either leaves a non-null bean or throws, so the bean read
		// below is safe once the flag is false.
		if (K_DSL_NV_OrdersKpiBeanNeedsRefresh) {
			refreshK_DSL_NV_Orders();
			K_DSL_NV_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		value = K_DSL_NV_OrdersKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			// A null value is reported, not thrown, here; the method then returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL NV Orders", "DSL_NV_Orders");
			KpiAccessException exception = new KpiAccessException(
					"KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
					exception, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Refreshes the NV percentage bean through kpiAccess and stops execution on an access failure
	 * or a null result.
	 */
	public void refreshK_DSL_NV_Percentage() throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_NV_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// Passes the current bean and keeps the returned one, which is null-checked below.
			K_DSL_NV_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_NV_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL NV Percentage", "DSL_NV_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Ends the current execution so that no getter continues with a stale or null bean.
			throw new StopFurtherExecutionException(e);
		}

		// Guards the getter's unchecked getKpiValue call.
		if (K_DSL_NV_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL NV Percentage", "DSL_NV_Percentage");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM"
							+ '/' + "DSL_NV_Percentage");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns the NV percentage KPI, refreshing on the first call; it yields null when the bean
	 * has no value and the handler does not throw.
	 */
	public XsDecimal getK_DSL_NV_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_DSL_NV_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// A successful refresh clears the flag, so later calls reuse the cached bean even if its
		// value changes in the backing store.
		if (K_DSL_NV_PercentageKpiBeanNeedsRefresh) {
			refreshK_DSL_NV_Percentage();
			K_DSL_NV_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		value = K_DSL_NV_PercentageKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL NV Percentage", "DSL_NV_Percentage");
			KpiAccessException exception = new KpiAccessException(
					"KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
					exception, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Refreshes the WV percentage bean, and reports any access exception or null bean before
	 * throwing StopFurtherExecutionException.
	 */
	public void refreshK_DSL_WV_Percentage() throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_WV_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			K_DSL_WV_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_WV_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL WV Percentage", "DSL_WV_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// The KPI name pair passed here must match the one used in the catch branch and the
		// getter, so all three failures report the same KPI.
		if (K_DSL_WV_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL WV Percentage", "DSL_WV_Percentage");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM"
							+ '/' + "DSL_WV_Percentage");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns the WV percentage KPI through the lazily refreshed bean; a null value is reported
	 * and then returned as null.
	 */
	public XsDecimal getK_DSL_WV_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_DSL_WV_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_DSL_WV_PercentageKpiBeanNeedsRefresh) {
			refreshK_DSL_WV_Percentage();
			K_DSL_WV_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// Safe only because the refresh above either stored a non-null bean or threw.
		value = K_DSL_WV_PercentageKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL WV Percentage", "DSL_WV_Percentage");
			KpiAccessException exception = new KpiAccessException(
					"KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
					exception, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Refreshes the VA orders bean in the same way as the other refresh methods: exceptions and
	 * null results are both reported, then stop execution.
	 */
	public void refreshK_DSL_VA_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_VA_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			K_DSL_VA_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_VA_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL VA Orders", "DSL_VA_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (K_DSL_VA_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL VA Orders", "DSL_VA_Orders");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM"
							+ '/' + "DSL_VA_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns the VA orders KPI; the first call triggers refreshK_DSL_VA_Orders, and later calls
	 * read the cached bean.
	 */
	public XsDecimal getK_DSL_VA_Orders() throws OMRuntimeException {
		final String METHOD = "getK_DSL_VA_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_DSL_VA_OrdersKpiBeanNeedsRefresh) {
			refreshK_DSL_VA_Orders();
			K_DSL_VA_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		value = K_DSL_VA_OrdersKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			// Only reached with a non-null BigDecimal, so the XsDecimal always wraps an actual
			// value.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL VA Orders", "DSL_VA_Orders");
			KpiAccessException exception = new KpiAccessException(
					"KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
					exception, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Refreshes the VA percentage bean; unlike the other KPIs, this one has no needs-refresh flag,
	 * so a refresh happens only when this method is called directly.
	 */
	public void refreshK_DSL_VA_Percentage() throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_VA_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			K_DSL_VA_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_VA_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL VA Percentage", "DSL_VA_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (K_DSL_VA_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL VA Percentage", "DSL_VA_Percentage");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Its cause is the locally built KpiAccessException, whose "KPI Bean was null" message
			// marks this failure apart from an access-layer one.
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM"
							+ '/' + "DSL_VA_Percentage");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

}
