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
 * Holds lazily loaded KPI beans for this KPI context. Each getter fetches its bean through
 * kpiAccess on first use, then reads the value from the cached bean for the rest of this
 * instance's life.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {

	/**
	 * Taken from the runtime class, so FINER messages name the concrete class, while entry and
	 * exit messages use the fixed LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Logger name of this class.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

	/**
	 * Message logger for this class.
	 */
	private static Logger logger = Logger
			.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Must be assigned before any refresh method runs, because every refresh calls through it.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Stays null until the first successful refresh; only the refresh assigns it.
	 */
	private KpiBean K_DSL_UT_OrdersKpiBean = null;
	/**
	 * Starts TRUE so the first getter call triggers a fetch.
	 */
	private Boolean K_DSL_UT_OrdersKpiBeanNeedsRefresh = Boolean.TRUE;

	private KpiBean K_DSL_UT_PercentageKpiBean = null;
	private Boolean K_DSL_UT_PercentageKpiBeanNeedsRefresh = Boolean.TRUE;

	private KpiBean K_DSL_OR_OrdersKpiBean = null;
	private Boolean K_DSL_OR_OrdersKpiBeanNeedsRefresh = Boolean.TRUE;

	private KpiBean K_DSL_OR_PercentageKpiBean = null;
	private Boolean K_DSL_OR_PercentageKpiBeanNeedsRefresh = Boolean.TRUE;

	private KpiBean K_DSL_ID_OrdersKpiBean = null;
	private Boolean K_DSL_ID_OrdersKpiBeanNeedsRefresh = Boolean.TRUE;

	private KpiBean K_DSL_ID_PercentageKpiBean = null;

	//
	// KPIs Getters - refresh only if not already done
	//
	public XsDecimal getK_DSL_UT_Orders() throws OMRuntimeException {

		final String METHOD = "getK_DSL_UT_Orders()";
		// The isLoggable guard avoids building log messages when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The flag is cleared only after the refresh returns. If the refresh throws, the flag
		// stays TRUE and the next call tries again. Once it is cleared, later calls reuse the
		// cached bean and only a direct call to the refresh method fetches a new one.
		if (K_DSL_UT_OrdersKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_DSL_UT_Orders();
			K_DSL_UT_OrdersKpiBeanNeedsRefresh = Boolean.FALSE;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is read without a null check. This relies on the refresh having stored a
		// non-null bean.
		value = K_DSL_UT_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// Identifies this KPI to the handler so the null value can be reported against it.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL UT Orders",
					"DSL_UT_Orders");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			// Logs "Exit:null" when the value was null and the handler returned.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * This method refreshes the KpiBean for K_DSL_UT_Percentage from
	 * the Kpi Access component. The KpiBean will contain always the standard KPI properties
	 * such as KPI value and ranges and any custom properties defined for the KPI.
	 */
	public void refreshK_DSL_UT_Percentage()
			throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_UT_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// The current bean goes in and the returned bean replaces it; on the first call the
			// field is still null. If the access call throws, the assignment never happens and the
			// previous bean is kept.
			K_DSL_UT_PercentageKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_DSL_UT_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL UT Percentage",
					"DSL_UT_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Throwing after the failure is reported means the calling getter never clears its
			// NeedsRefresh flag and never reads the bean.
			throw new StopFurtherExecutionException(e);
		}
		// This check runs after the assignment, so a null result has already replaced the previous
		// bean. The throw below keeps that null from reaching the getter's getKpiValue call.
		if (K_DSL_UT_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL UT Percentage",
					"DSL_UT_Percentage");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// A null bean counts as a refresh failure: it is reported through the same handler as
			// an access exception and stops execution the same way.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_UT_Percentage");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This Getter is used to retrieve the K_DSL_UT_Percentage
	 * from the KPIs needed to evaluate the KPI context. The retrieval is done the
	 * first time the Getter is called and the KPI instance is refreshed only through
	 * a KPI Access call. The KpiBean is instance variable, hence the refresh
	 * value within the same Scope will set the same instance value; therefore
	 * no need to be returned.
	 */
	public XsDecimal getK_DSL_UT_Percentage()
			throws OMRuntimeException {
		final String METHOD = "getK_DSL_UT_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Same lazy rule as the other getters: fetch once, clear the flag only after the refresh
		// succeeds.
		if (K_DSL_UT_PercentageKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_DSL_UT_Percentage();
			K_DSL_UT_PercentageKpiBeanNeedsRefresh = Boolean.FALSE;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Safe to dereference only because a successful refreshK_DSL_UT_Percentage guarantees a
		// non-null bean.
		value = K_DSL_UT_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL UT Percentage",
					"DSL_UT_Percentage");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * This method refreshes the KpiBean for K_DSL_OR_Orders from
	 * the Kpi Access component. The KpiBean will contain always the standard KPI properties
	 * such as KPI value and ranges and any custom properties defined for the KPI.
	 */
	public void refreshK_DSL_OR_Orders()
			throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_OR_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// The returned bean replaces the current one; an exception leaves the old bean in
			// place.
			K_DSL_OR_OrdersKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_DSL_OR_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL OR Orders",
					"DSL_OR_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is reported like an access failure and stops execution.
		if (K_DSL_OR_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL OR Orders",
					"DSL_OR_Orders");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_OR_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This Getter is used to retrieve the K_DSL_OR_Orders
	 * from the KPIs needed to evaluate the KPI context. The retrieval is done the
	 * first time the Getter is called and the KPI instance is refreshed only through
	 * a KPI Access call. The KpiBean is instance variable, hence the refresh
	 * value within the same Scope will set the same instance value; therefore
	 * no need to be returned.
	 */
	public XsDecimal getK_DSL_OR_Orders() throws OMRuntimeException {

		final String METHOD = "getK_DSL_OR_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Lazy fetch: the flag is cleared only when refreshK_DSL_OR_Orders returns without
		// throwing.
		if (K_DSL_OR_OrdersKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_DSL_OR_Orders();
			K_DSL_OR_OrdersKpiBeanNeedsRefresh = Boolean.FALSE;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_DSL_OR_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL OR Orders",
					"DSL_OR_Orders");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * This method refreshes the KpiBean for K_DSL_OR_Percentage from
	 * the Kpi Access component. The KpiBean will contain always the standard KPI properties
	 * such as KPI value and ranges and any custom properties defined for the KPI.
	 */
	public void refreshK_DSL_OR_Percentage()
			throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_OR_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// The returned bean replaces the current one; an exception leaves the old bean in
			// place.
			K_DSL_OR_PercentageKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_DSL_OR_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL OR Percentage",
					"DSL_OR_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is reported like an access failure and stops execution.
		if (K_DSL_OR_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL OR Percentage",
					"DSL_OR_Percentage");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_OR_Percentage");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This Getter is used to retrieve the K_DSL_OR_Percentage
	 * from the KPIs needed to evaluate the KPI context. The retrieval is done the
	 * first time the Getter is called and the KPI instance is refreshed only through
	 * a KPI Access call. The KpiBean is instance variable, hence the refresh
	 * value within the same Scope will set the same instance value; therefore
	 * no need to be returned.
	 */
	public XsDecimal getK_DSL_OR_Percentage()
			throws OMRuntimeException {
		final String METHOD = "getK_DSL_OR_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Lazy fetch: the flag is cleared only when refreshK_DSL_OR_Percentage returns without
		// throwing.
		if (K_DSL_OR_PercentageKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_DSL_OR_Percentage();
			K_DSL_OR_PercentageKpiBeanNeedsRefresh = Boolean.FALSE;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_DSL_OR_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL OR Percentage",
					"DSL_OR_Percentage");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * This method refreshes the KpiBean for K_DSL_ID_Orders from
	 * the Kpi Access component. The KpiBean will contain always the standard KPI properties
	 * such as KPI value and ranges and any custom properties defined for the KPI.
	 */
	public void refreshK_DSL_ID_Orders()
			throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_ID_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// The returned bean replaces the current one; an exception leaves the old bean in
			// place.
			K_DSL_ID_OrdersKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_DSL_ID_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL ID Orders",
					"DSL_ID_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is reported like an access failure and stops execution.
		if (K_DSL_ID_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL ID Orders",
					"DSL_ID_Orders");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_ID_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This Getter is used to retrieve the K_DSL_ID_Orders
	 * from the KPIs needed to evaluate the KPI context. The retrieval is done the
	 * first time the Getter is called and the KPI instance is refreshed only through
	 * a KPI Access call. The KpiBean is instance variable, hence the refresh
	 * value within the same Scope will set the same instance value; therefore
	 * no need to be returned.
	 */
	public XsDecimal getK_DSL_ID_Orders() throws OMRuntimeException {

		final String METHOD = "getK_DSL_ID_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Lazy fetch: the flag is cleared only when refreshK_DSL_ID_Orders returns without
		// throwing.
		if (K_DSL_ID_OrdersKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_DSL_ID_Orders();
			K_DSL_ID_OrdersKpiBeanNeedsRefresh = Boolean.FALSE;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_DSL_ID_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"DSL ID Orders",
			"DSL_ID_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * This method refreshes the KpiBean for K_DSL_ID_Percentage from
	 * the Kpi Access component. The KpiBean will contain always the standard KPI properties
	 * such as KPI value and ranges and any custom properties defined for the KPI.
	 */
	public void refreshK_DSL_ID_Percentage()
			throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_ID_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// The returned bean replaces the current one; an exception leaves the old bean in
			// place.
			K_DSL_ID_PercentageKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_DSL_ID_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL ID Percentage",
					"DSL_ID_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is reported like an access failure and stops execution.
		if (K_DSL_ID_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL ID Percentage",
					"DSL_ID_Percentage");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_ID_Percentage");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
}
