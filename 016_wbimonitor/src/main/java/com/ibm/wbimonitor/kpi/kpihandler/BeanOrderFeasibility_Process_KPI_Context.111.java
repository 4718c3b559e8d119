/*
 * Lazily loads and caches a KpiBean for each of several order-feasibility KPIs, and exposes their
 * current values as XsDecimal. Each getter checks its KPI's refresh flag; if the flag is set, it
 * calls that KPI's refresh method, which asks kpiAccess for an updated bean and replaces the
 * cached one. The getter then wraps the bean's value. Both refresh failures and null values are
 * sent to MCExceptionHandler with an execution-information record naming the KPI. Refresh failures
 * also stop further execution by throwing StopFurtherExecutionException.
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
 * Supplies the per-KPI getters and refresh methods declared by
 * OrderFeasibility_Process_KPI_Context. Configuration, the current event and the KPI context
 * execution information used in error reports all come from the base class.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

	/**
	 * Runtime class name, used as the source class in FINER value and refresh log records.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Used as the source class in FINEST entry and exit records and passed to MCExceptionHandler,
	 * so handler output carries the same identifier as the trace.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * Shared by all instances; the second argument names the resource bundle that supplies
	 * localized runtime messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Must be assigned before any refresh method runs; while it is null, every refresh fails with
	 * a NullPointerException rather than going through the handler path.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Cached bean for each KPI. It starts null, and the first refresh passes that null to
	 * kpiAccess, so the access layer has to create the bean rather than update one.
	 */
	private KpiBean K_DSL_IN_OrdersKpiBean = null;
	/**
	 * Boxed flag that is auto-unboxed in the getter's if test; it starts true so the first read
	 * always refreshes, and this class only ever clears it.
	 */
	private Boolean K_DSL_IN_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_DSL_IN_PercentageKpiBean = null;
	private Boolean K_DSL_IN_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_DSL_IL_OrdersKpiBean = null;
	private Boolean K_DSL_IL_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_DSL_IL_PercentageKpiBean = null;
	private Boolean K_DSL_IL_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_DSL_HI_OrdersKpiBean = null;
	private Boolean K_DSL_HI_OrdersKpiBeanNeedsRefresh = true;
	/**
	 * Set only by refreshK_DSL_NY_Orders; this field has no refresh flag of its own.
	 */
	private KpiBean K_DSL_NY_OrdersKpiBean = null;

	
	
	/* KPI: DSL IN Orders */
	public XsDecimal getK_DSL_IN_Orders() throws OMRuntimeException {
		final String METHOD = "getK_DSL_IN_Orders()";
		// The isLoggable guards keep the message strings, including the concatenated values, from
		// being built when the level is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_DSL_IN_Orders()", "Entry");
		}
		// Loads the bean once for this context; later calls reuse the cached bean without going
		// back to kpiAccess.
		if (K_DSL_IN_OrdersKpiBeanNeedsRefresh) {
			refreshK_DSL_IN_Orders();
			// Cleared only after the refresh returns normally; if the refresh throws, the flag
			// stays true and the next call tries again.
			K_DSL_IN_OrdersKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Relies on the refresh having left a non-null bean; the refresh methods throw instead of
		// returning with a null bean.
		value = K_DSL_IN_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_DSL_IN_Orders()", "KPI Value received from KPI Bean=" + value);
			}
			// Example: a bean value of BigDecimal 42.5 is returned as an XsDecimal holding 42.5.
			ret = new XsDecimal(value);
		} else {
			// The two strings are the KPI's display name and its identifier, used by the handler
			// to report which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL IN Orders", "DSL_IN_Orders");
			KpiAccessException t = new KpiAccessException("KPI value was null");
			// The null value goes to the handler instead of being thrown here; if the handler
			// returns normally, ret stays null and null is returned to the caller.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_DSL_IN_Orders()", "Exit:" + ret);
		}
		// Either the wrapped KPI value or null, when the bean held no value.
		return ret;
	}
	
	/* KPI: DSL IN Percentage */
	public void refreshK_DSL_IN_Percentage() throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_IN_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_DSL_IN_Percentage() ", "Entry");
		}
		// The current bean, null on first use, is passed in, and the returned bean replaces the
		// cached one whatever it is.
		try {
			K_DSL_IN_PercentageKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_DSL_IN_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The catch names the spi KpiAccessException in full because the simple name is bound
			// by import to the server exception used for null cases.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL IN Percentage", "DSL_IN_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler has run, so the failure is reported first and the caller's
			// event processing then halts; the cached field is left unchanged.
			throw new StopFurtherExecutionException(e);
		}
		// A null result from kpiAccess is treated like an access failure, so no getter ever
		// dereferences a null bean.
		if (K_DSL_IN_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL IN Percentage", "DSL_IN_Percentage");
			KpiAccessException t = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the locally made exception so both failure paths end in the same exception
			// type.
			throw new StopFurtherExecutionException(t);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			// The fixed text gives the KPI's path inside the monitor model.
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_DSL_IN_Percentage() ", "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_IN_Percentage");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_DSL_IN_Percentage() ", "Exit");
		}
	}

	public XsDecimal getK_DSL_IN_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_DSL_IN_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_DSL_IN_Percentage()", "Entry");
		}
		// Same lazy pattern: the flag is cleared only after a refresh that succeeds, so a failed
		// refresh is retried on the next read.
		if (K_DSL_IN_PercentageKpiBeanNeedsRefresh) {
			refreshK_DSL_IN_Percentage();
			K_DSL_IN_PercentageKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Non-null here because refreshK_DSL_IN_Percentage either assigns a non-null bean or
		// throws.
		value = K_DSL_IN_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_DSL_IN_Percentage()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL IN Percentage", "DSL_IN_Percentage");
			KpiAccessException t = new KpiAccessException("KPI value was null");
			// As with the other KPIs, ret stays null unless the handler itself throws.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_DSL_IN_Percentage()", "Exit:" + ret);
		}
		return ret;
	}
	
	/* KPI: DSL IL Orders */
	public void refreshK_DSL_IL_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_IL_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_DSL_IL_Orders() ", "Entry");
		}
		try {
			// Replaces the cached bean with the one returned by kpiAccess; a first call passes
			// null.
			K_DSL_IL_OrdersKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_DSL_IL_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL IL Orders", "DSL_IL_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The handler reports the access failure before execution is stopped.
			throw new StopFurtherExecutionException(e);
		}
		// Guards the later getKpiValue call in getK_DSL_IL_Orders against a null bean.
		if (K_DSL_IL_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL IL Orders", "DSL_IL_Orders");
			KpiAccessException t = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_DSL_IL_Orders() ", "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_IL_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_DSL_IL_Orders() ", "Exit");
		}
	}

	public XsDecimal getK_DSL_IL_Orders() throws OMRuntimeException {
		final String METHOD = "getK_DSL_IL_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_DSL_IL_Orders()", "Entry");
		}
		// The refresh runs at most once per context unless it fails.
		if (K_DSL_IL_OrdersKpiBeanNeedsRefresh) {
			refreshK_DSL_IL_Orders();
			K_DSL_IL_OrdersKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_DSL_IL_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_DSL_IL_Orders()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL IL Orders", "DSL_IL_Orders");
			KpiAccessException t = new KpiAccessException("KPI value was null");
			// A missing value is reported but not thrown here, so the caller may receive null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_DSL_IL_Orders()", "Exit:" + ret);
		}
		return ret;
	}


	/* KPI: DSL IL Percentage */
	public void refreshK_DSL_IL_Percentage() throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_IL_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_DSL_IL_Percentage() ", "Entry");
		}
		try {
			// Refreshes the bean's value and target ranges in one call; the result replaces the
			// cached field.
			K_DSL_IL_PercentageKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_DSL_IL_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL IL Percentage", "DSL_IL_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Turns a null bean into a handled failure and a stop, the same as a thrown access
		// exception.
		if (K_DSL_IL_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL IL Percentage", "DSL_IL_Percentage");
			KpiAccessException t = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_DSL_IL_Percentage() ", "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_IL_Percentage");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_DSL_IL_Percentage() ", "Exit");
		}
	}

	public XsDecimal getK_DSL_IL_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_DSL_IL_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_DSL_IL_Percentage()", "Entry");
		}
		// Only the first successful read triggers a refresh; after that, the cached bean is used.
		if (K_DSL_IL_PercentageKpiBeanNeedsRefresh) {
			refreshK_DSL_IL_Percentage();
			K_DSL_IL_PercentageKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_DSL_IL_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_DSL_IL_Percentage()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL IL Percentage", "DSL_IL_Percentage");
			KpiAccessException t = new KpiAccessException("KPI value was null");
			// The caller gets null back if the handler does not throw.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_DSL_IL_Percentage()", "Exit:" + ret);
		}
		return ret;
	}


	/* KPI: DSL HI Orders */
	public void refreshK_DSL_HI_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_HI_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_DSL_HI_Orders() ", "Entry");
		}
		try {
			// The refreshed bean is stored even before the null check, so on failure the field can
			// be left null.
			K_DSL_HI_OrdersKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_DSL_HI_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL HI Orders", "DSL_HI_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_DSL_HI_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL HI Orders", "DSL_HI_Orders");
			KpiAccessException t = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stops further execution after reporting, the same as the exception branch above.
			throw new StopFurtherExecutionException(t);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_DSL_HI_Orders() ", "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_HI_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_DSL_HI_Orders() ", "Exit");
		}
	}

	public XsDecimal getK_DSL_HI_Orders() throws OMRuntimeException {
		final String METHOD = "getK_DSL_HI_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_DSL_HI_Orders()", "Entry");
		}
		// Same once-only refresh as the other getters, tied to this KPI's own flag.
		if (K_DSL_HI_OrdersKpiBeanNeedsRefresh) {
			refreshK_DSL_HI_Orders();
			K_DSL_HI_OrdersKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_DSL_HI_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_DSL_HI_Orders()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL HI Orders", "DSL_HI_Orders");
			KpiAccessException t = new KpiAccessException("KPI value was null");
			// Reported through the handler; if the handler returns, null is returned below.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_DSL_HI_Orders()", "Exit:" + ret);
		}
		return ret;
	}

	
	/* KPI: DSL NY Orders */
	public void refreshK_DSL_NY_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_NY_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_DSL_NY_Orders() ", "Entry");
		}
		try {
			// This refresh stores into the NY bean field, which no refresh flag controls.
			K_DSL_NY_OrdersKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_DSL_NY_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL NY Orders", "DSL_NY_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Rethrown as StopFurtherExecutionException after the handler has logged the access
			// failure.
			throw new StopFurtherExecutionException(e);
		}
		// A null result from kpiAccess ends processing in the same way as an access exception.
		if (K_DSL_NY_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL NY Orders", "DSL_NY_Orders");
			KpiAccessException t = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Carries the locally made exception as its cause so the reported failure and the
			// thrown one match.
			throw new StopFurtherExecutionException(t);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_DSL_NY_Orders() ", "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_NY_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_DSL_NY_Orders() ", "Exit");
		}
	}

	
}
