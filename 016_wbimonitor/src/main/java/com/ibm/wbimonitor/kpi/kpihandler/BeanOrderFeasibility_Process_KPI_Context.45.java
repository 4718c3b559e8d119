/*
 * Serves the current values of five KPIs. Each KPI has a cached KpiBean and a Boolean
 * needs-refresh flag. The first getter call for a KPI refreshes its bean through kpiAccess, clears
 * the flag, and converts the bean's BigDecimal value to XsDecimal; later calls reuse the cached
 * bean. A refresh that throws KpiAccessException or returns null is reported through
 * MCExceptionHandler and then ends the caller with StopFurtherExecutionException. A null value in
 * a refreshed bean is reported through a separate handler, and the getter goes on to return null.
 * kpiAccess must be set before any refresh or getter runs.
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
 * KPI context for the monitor model "/OrderFeasibilityProcessMM".
 * Refreshes KPI beans through KpiAccess and returns their values.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context
{
	
	/* ClassName */
	private final String CLASSNAME = this.getClass().getName();

	/* Trace support */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

	/* Logger */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Supplies refreshed KPI beans. Nothing here assigns it beyond the null default, so it must be
	 * set before the first refresh; otherwise the refresh call throws NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;

	
	/* ---------------------------------------------------------------------------- */
	/* class data fields */
	/* ---------------------------------------------------------------------------- */

	private KpiBean K_VOIP_VA_OrdersKpiBean = null;
	/**
	 * Pairs with the bean above for VOIP_VA_Orders. The bean starts null, so the first refresh
	 * passes null to kpiAccess. The flag starts true, and only the getter clears it, after a
	 * refresh returns normally. Nothing in this class sets it back to true, so the getter
	 * refreshes at most once per instance.
	 */
	private Boolean K_VOIP_VA_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Same bean/flag pairing for VOIP_VA_Percentage. Its state is separate, so a failed refresh of
	 * one KPI leaves the other four beans and flags untouched.
	 */
	private KpiBean K_VOIP_VA_PercentageKpiBean = null;
	private Boolean K_VOIP_VA_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * Same bean/flag pairing for VOIP_VT_Orders, with the same lazy, refresh-once rule.
	 */
	private KpiBean K_VOIP_VT_OrdersKpiBean = null;
	private Boolean K_VOIP_VT_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Same bean/flag pairing for VOIP_VT_Percentage.
	 */
	private KpiBean K_VOIP_VT_PercentageKpiBean = null;
	private Boolean K_VOIP_VT_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * Same bean/flag pairing for VOIP_SD_Orders, the last of the five KPIs served here.
	 */
	private KpiBean K_VOIP_SD_OrdersKpiBean = null;
	private Boolean K_VOIP_SD_OrdersKpiBeanNeedsRefresh = true;



	
	
	
	/* ---------------------------------------------------------------------------- */
	/* Refresh, Get for KPI VOIP_VA_Orders	                                        */
	/* ---------------------------------------------------------------------------- */
	
	/**
	 * Method to refresh KPI "VOIP_VA_Orders".
	 */
	public void refreshK_VOIP_VA_Orders()
			throws OMRuntimeException
	{
		// The trailing space is part of the method label written into the trace records.
		String METHOD = "refreshK_VOIP_VA_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// Passes the current bean (null on the first call) and stores whatever comes back. The
			// field is overwritten before the null check below, so a null return replaces any
			// earlier bean with null.
			K_VOIP_VA_OrdersKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_VOIP_VA_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Carries the KPI's display name and id, plus the context's definition info, so the
			// handler can say which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"VOIP VA Orders",
					"VOIP_VA_Orders"
					);
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The failure is reported first, then the original exception is wrapped, so no caller
			// of this method gets past a failed refresh. When the getter made the call, its flag
			// is still true, so the next get retries.
			throw new StopFurtherExecutionException(e);
		}
		// A null bean from kpiAccess is treated like an access failure. The handler is given a new
		// exception because nothing was thrown.
		if (K_VOIP_VA_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"VOIP VA Orders",
				"VOIP_VA_Orders"
				);
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// This record uses CLASSNAME as the source class, while the entry and exit records use
		// LOGGER_NAME.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_VA_Orders");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Method to get value of KPI "VOIP_VA_Orders".
	 */
	public XsDecimal getK_VOIP_VA_Orders()
			throws OMRuntimeException
	{
		String METHOD = "getK_VOIP_VA_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Lazy refresh. The flag is cleared only after refresh returns normally, so a refresh that
		// throws leaves it true.
		if (K_VOIP_VA_OrdersKpiBeanNeedsRefresh) {
			refreshK_VOIP_VA_Orders();
			K_VOIP_VA_OrdersKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Relies on the bean being non-null. That holds when the last refresh of this bean
		// succeeded, whether it ran here or on an earlier call.
		value = K_VOIP_VA_OrdersKpiBean.getKpiValue();

		// For example, a bean value of 12.50 is wrapped as an XsDecimal holding 12.50. A value of
		// 0 is not null, so it takes this branch too.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// A null value only gets reported. Unlike the refresh path, nothing is thrown here, so
			// once the handler returns, the method returns ret still set to null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"VOIP VA Orders",
				"VOIP_VA_Orders"
				);
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Returns either the wrapped value or null. Callers must handle null for a bean that has
		// no value.
		return ret;
	}

	
	
	
	
	/* ---------------------------------------------------------------------------- */
	/* Refresh, Get for KPI VOIP_VA_Percentage	                                        */
	/* ---------------------------------------------------------------------------- */
	
	/**
	 * Method to refresh KPI "VOIP_VA_Percentage".
	 */
	public void refreshK_VOIP_VA_Percentage()
			throws OMRuntimeException
	{
		// Same steps as refreshK_VOIP_VA_Orders, applied to the VOIP_VA_Percentage bean and
		// reported under that KPI's name and id.
		String METHOD = "refreshK_VOIP_VA_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// Stores the returned bean, which may be null; the check below catches that.
			K_VOIP_VA_PercentageKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_VOIP_VA_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"VOIP VA Percentage",
					"VOIP_VA_Percentage"
					);
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stops further execution after reporting, leaving the getter's flag set so the next
			// get retries.
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is reported with a fresh "KPI Bean was null" exception and then stops
		// execution, the same as an access failure.
		if (K_VOIP_VA_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"VOIP VA Percentage",
				"VOIP_VA_Percentage"
				);
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_VA_Percentage");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Method to get value of KPI "VOIP_VA_Percentage".
	 */
	public XsDecimal getK_VOIP_VA_Percentage()
			throws OMRuntimeException
	{
		String METHOD = "getK_VOIP_VA_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refreshes only on first use, or again after a refresh that threw.
		if (K_VOIP_VA_PercentageKpiBeanNeedsRefresh) {
			refreshK_VOIP_VA_Percentage();
			K_VOIP_VA_PercentageKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is non-null here after any successful refresh of it.
		value = K_VOIP_VA_PercentageKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// A null value is reported but not thrown, so null is returned below.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"VOIP VA Percentage",
				"VOIP_VA_Percentage"
				);
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	
	
	
	
	/* ---------------------------------------------------------------------------- */
	/* Refresh, Get for KPI VOIP_VT_Orders	                                        */
	/* ---------------------------------------------------------------------------- */
	
	/**
	 * Method to refresh KPI "VOIP_VT_Orders".
	 */
	public void refreshK_VOIP_VT_Orders()
			throws OMRuntimeException
	{
		// Same steps as the other refresh methods, applied to the VOIP_VT_Orders bean.
		String METHOD = "refreshK_VOIP_VT_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// On the first call the null bean field is what gets passed.
			K_VOIP_VT_OrdersKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_VOIP_VT_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"VOIP VT Orders",
					"VOIP_VT_Orders"
					);
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the original access exception after the handler has reported it.
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is treated as a refresh failure.
		if (K_VOIP_VT_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"VOIP VT Orders",
				"VOIP_VT_Orders"
				);
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_VT_Orders");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Method to get value of KPI "VOIP_VT_Orders".
	 */
	public XsDecimal getK_VOIP_VT_Orders()
			throws OMRuntimeException
	{
		String METHOD = "getK_VOIP_VT_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The flag is cleared only when the refresh returns without throwing.
		if (K_VOIP_VT_OrdersKpiBeanNeedsRefresh) {
			refreshK_VOIP_VT_Orders();
			K_VOIP_VT_OrdersKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the value from the bean cached by the last successful refresh.
		value = K_VOIP_VT_OrdersKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// A missing value is reported, and the method falls through to return null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"VOIP VT Orders",
				"VOIP_VT_Orders"
				);
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	
	
	
	
	/* ---------------------------------------------------------------------------- */
	/* Refresh, Get for KPI VOIP_VT_Percentage	                                        */
	/* ---------------------------------------------------------------------------- */
	
	/**
	 * Method to refresh KPI "VOIP_VT_Percentage".
	 */
	public void refreshK_VOIP_VT_Percentage()
			throws OMRuntimeException
	{
		// Same steps as the other refresh methods, applied to the VOIP_VT_Percentage bean.
		String METHOD = "refreshK_VOIP_VT_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// The returned bean replaces the cached one even if it is null.
			K_VOIP_VT_PercentageKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_VOIP_VT_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"VOIP VT Percentage",
					"VOIP_VT_Percentage"
					);
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Reports, then stops further execution.
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is reported as an access failure and stops execution.
		if (K_VOIP_VT_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"VOIP VT Percentage",
				"VOIP_VT_Percentage"
				);
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_VT_Percentage");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Method to get value of KPI "VOIP_VT_Percentage".
	 */
	public XsDecimal getK_VOIP_VT_Percentage()
			throws OMRuntimeException
	{
		String METHOD = "getK_VOIP_VT_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Lazy first refresh for VOIP_VT_Percentage; later calls skip straight to reading the
		// value.
		if (K_VOIP_VT_PercentageKpiBeanNeedsRefresh) {
			refreshK_VOIP_VT_Percentage();
			K_VOIP_VT_PercentageKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Uses the cached bean; the value can change only through another refresh.
		value = K_VOIP_VT_PercentageKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// A null value is reported through the null-value handler, and ret stays null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"VOIP VT Percentage",
				"VOIP_VT_Percentage"
				);
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	
	
	
	
	/* ---------------------------------------------------------------------------- */
	/* Refresh, Get for KPI VOIP_SD_Orders	                                        */
	/* ---------------------------------------------------------------------------- */
	
	/**
	 * Method to refresh KPI "VOIP_SD_Orders".
	 */
	public void refreshK_VOIP_SD_Orders()
			throws OMRuntimeException
	{
		// Same steps as the other refresh methods, applied to the VOIP_SD_Orders bean.
		String METHOD = "refreshK_VOIP_SD_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// Passes the cached bean, null on the first call, and keeps the result.
			K_VOIP_SD_OrdersKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_VOIP_SD_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"VOIP SD Orders",
					"VOIP_SD_Orders"
					);
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stops further execution after the handler has recorded the failure.
			throw new StopFurtherExecutionException(e);
		}
		// Guards the getter's read of the bean, which would fail on a null bean.
		if (K_VOIP_SD_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"VOIP SD Orders",
				"VOIP_SD_Orders"
				);
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_SD_Orders");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Method to get value of KPI "VOIP_SD_Orders".
	 */
	public XsDecimal getK_VOIP_SD_Orders()
			throws OMRuntimeException
	{
		String METHOD = "getK_VOIP_SD_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The flag is cleared only after a refresh that returns normally.
		if (K_VOIP_SD_OrdersKpiBeanNeedsRefresh) {
			refreshK_VOIP_SD_Orders();
			K_VOIP_SD_OrdersKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the value from the bean cached for VOIP_SD_Orders.
		value = K_VOIP_SD_OrdersKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal unchanged; for example, 7 becomes XsDecimal 7.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"VOIP SD Orders",
				"VOIP_SD_Orders"
				);
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// The null-value handler is called, and the getter then returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Returns the wrapped value, or null when the bean held none.
		return ret;
	}

	
	
	

}	//class
