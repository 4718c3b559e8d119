/*
 * Serves five decimal KPI values to a KPI context, each backed by a KpiBean obtained through the
 * KpiAccess service. Each value has a getter and a refresh method. The getter calls the refresh
 * method the first time, while its private needs-refresh flag is still true, then clears the flag
 * so later calls read the cached bean. The refresh method passes the current bean to
 * refreshKpiValueTargetRanges and stores what comes back; an access failure or a null bean is
 * reported through MCExceptionHandler and ends in StopFurtherExecutionException. kpiAccess must be
 * set before any getter or refresh runs.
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

import java.util.logging.Logger;

/**
 * The five KPIs are handled by identical code. Only the bean field, the flag, the display name and
 * the id passed in error reports differ between each refresh/get pair.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {

	/**
	 * This is resolved from the runtime class, so a subclass instance logs under the subclass
	 * name. It is the source class for the FINER messages, while entry and exit records use
	 * LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * This is used as the source-class label in entry and exit log records, and it is handed to
	 * MCExceptionHandler with every reported failure.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

	/**
	 * The logger is shared by all instances. The second argument names the resource bundle the
	 * logger is created with, which it uses to localize message keys.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Every refresh dereferences this field directly, so it must be non-null before the first
	 * refresh or getter call. This class never assigns it after initialization.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * This bean is null until the first refresh. That refresh passes the null to
	 * refreshKpiValueTargetRanges and keeps the bean it gets back.
	 */
	private KpiBean K_VOIP_OH_PercentageKpiBean = null;

	/**
	 * The flag starts true so the first getter call refreshes. It is private and only ever set to
	 * false, so once it is cleared the getter never refreshes on its own again. The initial true
	 * also keeps the boxed value from being null when the if test unboxes it.
	 */
	private Boolean K_VOIP_OH_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * The same bean and flag pairing follows for each remaining KPI, with the same
	 * null-until-refresh and refresh-once rules.
	 */
	private KpiBean K_VOIP_NJ_OrdersKpiBean = null;

	private Boolean K_VOIP_NJ_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_VOIP_NJ_PercentageKpiBean = null;

	private Boolean K_VOIP_NJ_PercentageKpiBeanNeedsRefresh = true;

	private KpiBean K_VOIP_NH_OrdersKpiBean = null;

	private Boolean K_VOIP_NH_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_VOIP_NH_PercentageKpiBean = null;

	private Boolean K_VOIP_NH_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * On normal return the cached bean is non-null, and the getter relies on that when it reads
	 * the value. Because the method is public, a caller can force a fresh read even after the
	 * getter has cleared its flag.
	 */
	public void refreshK_VOIP_OH_Percentage() throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_OH_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// The returned bean, not the argument, becomes the cache. If the call throws, the
			// assignment never happens and the previous bean is kept.
			K_VOIP_OH_PercentageKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_VOIP_OH_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The display name and the id identify which KPI failed in the report.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"VOIP OH Percentage", "VOIP_OH_Percentage");
			// The handler receives null as its fourth argument plus the current event. If it
			// returns, the throw below still stops further execution.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// Wrapping keeps the access exception as the cause for whoever catches this.
			throw new StopFurtherExecutionException(e);
		}
		// A null result is handled like an access failure, so a normal return always leaves a bean
		// the getter can read.
		if (K_VOIP_OH_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"VOIP OH Percentage", "VOIP_OH_Percentage");

			// No exception came from the access layer here, so one is created to carry the message
			// to the handler.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);

		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_OH_Percentage");
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		}
	}

	/**
	 * This returns the value wrapped in XsDecimal. For example, on the first call the flag is
	 * true, so it refreshes, clears the flag, reads 12.5 from the bean and returns
	 * XsDecimal(12.5). A second call skips the refresh and reads the same cached bean again.
	 */
	public XsDecimal getK_VOIP_OH_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_VOIP_OH_Percentage()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// This check is the only way the getter triggers a refresh.
		if (K_VOIP_OH_PercentageKpiBeanNeedsRefresh) {
			this.refreshK_VOIP_OH_Percentage();
			// The flag is cleared only after the refresh returns. If the refresh throws, the flag
			// stays true and the next call retries.
			K_VOIP_OH_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;

		// This relies on the refresh having left a non-null bean, since the flag is false only
		// after a refresh that returned normally.
		value = K_VOIP_OH_PercentageKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);

		} else {
			// A null value is only reported; unlike a refresh failure, no throw follows here. If
			// the handler returns, ret stays null and null reaches the caller.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"VOIP OH Percentage", "VOIP_OH_Percentage");

			KpiAccessException e = new KpiAccessException("KPI value was null");

			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		// The exit record prints "null" when no value was available.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * The steps match refreshK_VOIP_OH_Percentage, applied to the VOIP_NJ_Orders bean. A failure
	 * throws before the getter clears its flag.
	 */
	public void refreshK_VOIP_NJ_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_NJ_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// The first call passes null, and a thrown exception leaves the previous bean in
			// place.
			K_VOIP_NJ_OrdersKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_VOIP_NJ_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"VOIP NJ Orders", "VOIP_NJ_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null bean ends in the same stop as an access failure.
		if (K_VOIP_NJ_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"VOIP NJ Orders", "VOIP_NJ_Orders");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);

		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_NJ_Orders");
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		}
	}

	/**
	 * This is the lazy refresh-then-read pattern for VOIP_NJ_Orders, returning null only when the
	 * bean has no value and the handler returns.
	 */
	public XsDecimal getK_VOIP_NJ_Orders() throws OMRuntimeException {
		final String METHOD = "getK_VOIP_NJ_Orders()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_VOIP_NJ_OrdersKpiBeanNeedsRefresh) {
			this.refreshK_VOIP_NJ_Orders();
			// This stays true if the refresh above threw, so a retry happens on the next call.
			K_VOIP_NJ_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;

		value = K_VOIP_NJ_OrdersKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"VOIP NJ Orders", "VOIP_NJ_Orders");

			KpiAccessException e = new KpiAccessException("KPI value was null");

			// This only reports the null value, with no throw, so ret can be returned as null.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * This refresh mirrors the others for the VOIP_NJ_Percentage bean, stopping execution on an
	 * access failure or a null result.
	 */
	public void refreshK_VOIP_NJ_Percentage() throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_NJ_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// The returned bean replaces the cache only when no exception is thrown.
			K_VOIP_NJ_PercentageKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_VOIP_NJ_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"VOIP NJ Percentage", "VOIP_NJ_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_VOIP_NJ_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"VOIP NJ Percentage", "VOIP_NJ_Percentage");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);

		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_NJ_Percentage");
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		}
	}

	/**
	 * This is the getter for VOIP_NJ_Percentage; the refresh runs at most once through this
	 * method, because the flag is never set back to true.
	 */
	public XsDecimal getK_VOIP_NJ_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_VOIP_NJ_Percentage()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_VOIP_NJ_PercentageKpiBeanNeedsRefresh) {
			this.refreshK_VOIP_NJ_Percentage();
			// The flag is cleared only once the refresh has succeeded.
			K_VOIP_NJ_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;

		value = K_VOIP_NJ_PercentageKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"VOIP NJ Percentage", "VOIP_NJ_Percentage");

			KpiAccessException e = new KpiAccessException("KPI value was null");

			// If this handler returns normally, null is returned below.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * This is the refresh for the VOIP_NH_Orders bean, with the same error reporting and stop as
	 * the other refresh methods.
	 */
	public void refreshK_VOIP_NH_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_NH_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// The first call hands in null, and the cache keeps its old bean if this throws.
			K_VOIP_NH_OrdersKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_VOIP_NH_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"VOIP NH Orders", "VOIP_NH_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null result is reported and then stops execution, so the getter never reads from a
		// null bean after a successful refresh.
		if (K_VOIP_NH_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"VOIP NH Orders", "VOIP_NH_Orders");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);

		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_NH_Orders");
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		}
	}

	/**
	 * This is the getter for VOIP_NH_Orders: it refreshes while the flag is true, then reads and
	 * wraps the cached value.
	 */
	public XsDecimal getK_VOIP_NH_Orders() throws OMRuntimeException {
		final String METHOD = "getK_VOIP_NH_Orders()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_VOIP_NH_OrdersKpiBeanNeedsRefresh) {
			this.refreshK_VOIP_NH_Orders();
			// This is set only after a normal return from the refresh above.
			K_VOIP_NH_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;

		value = K_VOIP_NH_OrdersKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"VOIP NH Orders", "VOIP_NH_Orders");

			KpiAccessException e = new KpiAccessException("KPI value was null");

			// This is only a report; without a throw here the method can return null.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * This is the refresh for the VOIP_NH_Percentage bean, mirroring the other refresh methods
	 * step for step.
	 */
	public void refreshK_VOIP_NH_Percentage() throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_NH_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// The first call passes null; the returned bean becomes the cache only if no exception
			// is thrown.
			K_VOIP_NH_PercentageKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_VOIP_NH_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"VOIP NH Percentage", "VOIP_NH_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null result ends the same way as an access failure.
		if (K_VOIP_NH_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"VOIP NH Percentage", "VOIP_NH_Percentage");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);

		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_NH_Percentage");
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		}
	}

	/**
	 * This is the getter for VOIP_NH_Percentage, following the same refresh-once, read-cached-bean
	 * steps as the other getters.
	 */
	public XsDecimal getK_VOIP_NH_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_VOIP_NH_Percentage()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_VOIP_NH_PercentageKpiBeanNeedsRefresh) {
			this.refreshK_VOIP_NH_Percentage();
			// If the refresh threw, this line is skipped and the next call retries.
			K_VOIP_NH_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;

		value = K_VOIP_NH_PercentageKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"VOIP NH Percentage", "VOIP_NH_Percentage");

			KpiAccessException e = new KpiAccessException("KPI value was null");

			// Only reported here; ret stays null if the handler returns.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// The result is a fresh XsDecimal wrapping the bean's BigDecimal, or null when the bean
		// held no value.
		return ret;
	}

}
