/*
 * Serves decimal KPI values to monitor model logic, each backed by a KpiBean held in a field of
 * this object and fetched through kpiAccess. Each getter refreshes its bean once, while its
 * boolean flag is still set, by calling the matching refresh method. That method swaps in the bean
 * returned by kpiAccess.refreshKpiValueTargetRanges, and turns an access failure or a null bean
 * into a report to MCExceptionHandler followed by StopFurtherExecutionException. After that
 * refresh, the getter reads the cached bean and wraps its BigDecimal value in an XsDecimal. A null
 * value is reported to MCExceptionHandler, and the getter then returns null.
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
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation, used in every error
 * path below, are not declared in this class, so they are inherited.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

    /**
     * Runtime class name, used as the source class of the FINER value and refresh traces, while
     * entry and exit traces use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Fixed source name passed to logp for entry and exit traces and handed to MCExceptionHandler
     * in every failure path; it is an instance field rather than a static constant, so each object
     * carries its own copy.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
    /**
     * One logger shared by all instances and bound to the runtimeMessages resource bundle; every
     * trace call is guarded by isLoggable, so the message strings are built only when that level
     * is enabled.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Source of every bean refresh; it starts null here, so it must be assigned before any refresh
     * method or first getter call runs, or the refresh call fails with a NullPointerException.
     */
    protected KpiAccess kpiAccess = null;
        
    // KPI Beans
    private KpiBean K_DSL_KY_PercentageKpiBean = null;
    /**
     * Boxed flag, auto-unboxed in the getter's if test; it starts true so the first read of the
     * value triggers a refresh.
     */
    private Boolean K_DSL_KY_PercentageKpiBeanNeedsRefresh = true;
    /**
     * Starts null, so the first refresh passes null to refreshKpiValueTargetRanges and keeps
     * whatever bean comes back.
     */
    private KpiBean K_DSL_KS_OrdersKpiBean = null;
    private Boolean K_DSL_KS_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_KS_PercentageKpiBean = null;
    private Boolean K_DSL_KS_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_IA_OrdersKpiBean = null;
    private Boolean K_DSL_IA_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_DSL_IA_PercentageKpiBean = null;
    private Boolean K_DSL_IA_PercentageKpiBeanNeedsRefresh = true;
    /**
     * Assigned by refreshK_DSL_IN_Orders from the bean that kpiAccess returns.
     */
    private KpiBean K_DSL_IN_OrdersKpiBean = null;


	/**
	 * Returns the percentage KPI as an XsDecimal, refreshing its bean on the first call; a stored
	 * BigDecimal of 12.5 comes back as an XsDecimal of 12.5.
	 */
	public XsDecimal getK_DSL_KY_Percentage() throws OMRuntimeException {

		String METHOD = "getK_DSL_KY_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Lazy refresh: if value may be stale, do an immediate refresh
		if (K_DSL_KY_PercentageKpiBeanNeedsRefresh) {
			refreshK_DSL_KY_Percentage();
			// The flag is cleared only after the refresh returns; if the refresh throws, the flag
			// stays true and the next call tries the refresh again.
			K_DSL_KY_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_DSL_KY_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL KY Percentage",
					"DSL_KY_Percentage");

			KpiAccessException e = new KpiAccessException("KPI value was null");
			// The handler gets a new KpiAccessException together with the KPI's display name and
			// identifier; if it returns normally, ret is still null and that null is what the
			// caller receives.
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Replaces the orders bean with the one kpiAccess returns and checks it; an access failure or
	 * a null bean is reported and ends in StopFurtherExecutionException, so a normal return leaves
	 * a non-null bean in the field.
	 */
	public void refreshK_DSL_KS_Orders() throws OMRuntimeException {

		String METHOD = "refreshK_DSL_KS_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Forcefully perform a refresh.
		try {
			// The returned bean is stored back into the field in place of the one passed in; on
			// the first call the argument is the field's initial null.
			K_DSL_KS_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_KS_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// Only the SPI's KpiAccessException is caught here; it is a different class from the
			// imported server-side KpiAccessException that reports null beans and null values.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL KS Orders",
					"DSL_KS_Orders");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			// The handler runs first so the failure is recorded with its KPI details; the throw
			// then stops the caller in every case, which also leaves the getter's refresh flag
			// set.
			throw new StopFurtherExecutionException(e);
		}

		// Sanity check to make sure the KPI Bean wasn't set to null
		if (K_DSL_KS_OrdersKpiBean == null) {

			// Reached when refreshKpiValueTargetRanges returns null without throwing; a new
			// server-side KpiAccessException carries the message into the same refresh-failure
			// handler used for a caught exception.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL KS Orders",
					"DSL_KS_Orders");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			// Throwing here keeps a null bean from reaching the getter, which dereferences the
			// field without checking it.
			throw new StopFurtherExecutionException(e);
		}

		// Log the KPI Path for the refreshed KpiBean
		if (logger.isLoggable(WsLevel.FINER)) {
			// The logged path is a fixed literal built from the model and KPI identifiers, not a
			// value read from the bean.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_KS_Orders");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Same lazy read as the percentage getter, backed by the orders bean and its own flag; the
	 * flags are independent, so refreshing one KPI does not refresh any other.
	 */
	public XsDecimal getK_DSL_KS_Orders() throws OMRuntimeException {

		String METHOD = "getK_DSL_KS_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Lazy refresh: if value may be stale, do an immediate refresh
		if (K_DSL_KS_OrdersKpiBeanNeedsRefresh) {
			// A failed refresh throws StopFurtherExecutionException out of this getter before the
			// flag is touched.
			refreshK_DSL_KS_Orders();
			K_DSL_KS_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// No null check is needed once the refresh has run, because refreshK_DSL_KS_Orders throws
		// rather than return with a null bean.
		value = K_DSL_KS_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL KS Orders",
					"DSL_KS_Orders");

			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Only a null value reaches the handler; a zero value is a non-null BigDecimal and is
			// returned as an XsDecimal of 0.
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Follows the same order as refreshK_DSL_KS_Orders: fetch, catch access failures, reject a
	 * null bean, then trace.
	 */
	public void refreshK_DSL_KS_Percentage() throws OMRuntimeException {

		String METHOD = "refreshK_DSL_KS_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Forcefully perform a refresh.
		try {
			K_DSL_KS_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_KS_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL KS Percentage",
					"DSL_KS_Percentage");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Sanity check to make sure the KPI Bean wasn't set to null
		if (K_DSL_KS_PercentageKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL KS Percentage",
					"DSL_KS_Percentage");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Log the KPI Path for the refreshed KpiBean
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_KS_Percentage");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Reads the KS percentage bean; its first call goes through refreshK_DSL_KS_Percentage, which
	 * either leaves a non-null bean in place or throws.
	 */
	public XsDecimal getK_DSL_KS_Percentage() throws OMRuntimeException {

		String METHOD = "getK_DSL_KS_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Lazy refresh: if value may be stale, do an immediate refresh
		if (K_DSL_KS_PercentageKpiBeanNeedsRefresh) {
			refreshK_DSL_KS_Percentage();
			K_DSL_KS_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_DSL_KS_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL KS Percentage",
					"DSL_KS_Percentage");

			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * The display name and identifier given to KPIExecutionInformation are repeated as literals in
	 * the catch, the null check and the getter, so renaming this KPI means changing all three
	 * places.
	 */
	public void refreshK_DSL_IA_Orders() throws OMRuntimeException {

		String METHOD = "refreshK_DSL_IA_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Forcefully perform a refresh.
		try {
			K_DSL_IA_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_IA_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL IA Orders",
					"DSL_IA_Orders");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Sanity check to make sure the KPI Bean wasn't set to null
		if (K_DSL_IA_OrdersKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL IA Orders",
					"DSL_IA_Orders");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Log the KPI Path for the refreshed KpiBean
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_IA_Orders");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * With a bean holding 7, the first call refreshes, clears the flag and returns an XsDecimal of
	 * 7; a second call skips the refresh and reads the same cached bean again.
	 */
	public XsDecimal getK_DSL_IA_Orders() throws OMRuntimeException {

		String METHOD = "getK_DSL_IA_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Lazy refresh: if value may be stale, do an immediate refresh
		if (K_DSL_IA_OrdersKpiBeanNeedsRefresh) {
			refreshK_DSL_IA_Orders();
			K_DSL_IA_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_DSL_IA_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL IA Orders",
					"DSL_IA_Orders");

			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Each failure path reports and then throws, so a normal return always leaves a non-null IA
	 * percentage bean in the field.
	 */
	public void refreshK_DSL_IA_Percentage() throws OMRuntimeException {

		String METHOD = "refreshK_DSL_IA_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Forcefully perform a refresh.
		try {
			K_DSL_IA_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_IA_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL IA Percentage",
					"DSL_IA_Percentage");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Sanity check to make sure the KPI Bean wasn't set to null
		if (K_DSL_IA_PercentageKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL IA Percentage",
					"DSL_IA_Percentage");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Log the KPI Path for the refreshed KpiBean
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_IA_Percentage");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Once the flag is cleared, reads use the cached bean until a refresh method is called again
	 * or the flag is set again.
	 */
	public XsDecimal getK_DSL_IA_Percentage() throws OMRuntimeException {

		String METHOD = "getK_DSL_IA_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Lazy refresh: if value may be stale, do an immediate refresh
		if (K_DSL_IA_PercentageKpiBeanNeedsRefresh) {
			refreshK_DSL_IA_Percentage();
			K_DSL_IA_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_DSL_IA_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL IA Percentage",
					"DSL_IA_Percentage");

			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Replaces and checks the IN orders bean, with the same report-then-stop handling as the other
	 * refresh methods.
	 */
	public void refreshK_DSL_IN_Orders() throws OMRuntimeException {

		String METHOD = "refreshK_DSL_IN_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Forcefully perform a refresh.
		try {
			K_DSL_IN_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_IN_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL IN Orders",
					"DSL_IN_Orders");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Sanity check to make sure the KPI Bean wasn't set to null
		if (K_DSL_IN_OrdersKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL IN Orders",
					"DSL_IN_Orders");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Log the KPI Path for the refreshed KpiBean
		if (logger.isLoggable(WsLevel.FINER)) {
			// This trace is written only after the null check passes, so seeing it in a log means
			// the refresh succeeded.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_IN_Orders");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

}
