/*
 * Supplies the current values of five KPIs to a KPI context. Each KPI has its own cached KpiBean,
 * a refresh-needed flag, a public refresh method and a getter. A getter's first call runs the
 * matching refresh, which replaces the cached bean with the one returned by
 * kpiAccess.refreshKpiValueTargetRanges, and only then clears the flag, so later calls read the
 * cached bean without going back to kpiAccess. The getter reads the bean's BigDecimal value and
 * wraps it in an XsDecimal. A refresh that throws or yields no bean is reported to
 * MCExceptionHandler and ends in StopFurtherExecutionException, while a null value goes to a
 * separate handler method and does not throw here.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

/**
 * The five KPI blocks below repeat one flow and differ only in field names and in the name strings
 * used for logging and for KPIExecutionInformation, so a change to the flow of one block has to be
 * made in all five to keep them alike.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {
	/**
	 * Runtime class name, so a subclass logs under its own name; it is the source class of the
	 * FINER messages, while the FINEST entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Used as the source-class argument of the FINEST traces and handed to MCExceptionHandler
	 * together with logger; the trailing colon is part of the logged text.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle the
	 * logger uses for localised messages.
	 */
	private static java.util.logging.Logger logger = java.util.logging.Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts null and is not assigned in this class; every refresh method calls a method on it, so
	 * it must hold a KpiAccess before any getter or refresh runs, or that call ends in a
	 * NullPointerException.
	 */
	protected com.ibm.wbimonitor.kpi.spi.KpiAccess kpiAccess = null;

	/**
	 * Cached bean for this KPI; it is null until the first refresh, and that null is what the
	 * first refresh passes to kpiAccess.
	 */
	private KpiBean K_VOIP_HI_PercentageKpiBean = null;

	/**
	 * Starts true and is cleared by the getter after its first successful refresh; nothing here
	 * sets it back to true, so later getter calls reuse the cached bean and only a direct call to
	 * the refresh method fetches a new one.
	 */
	private Boolean K_VOIP_HI_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * Replaces the cached bean with the one kpiAccess returns for the current bean; it can be
	 * called directly to force a re-fetch and does not change the refresh flag.
	 */
	public void refreshK_VOIP_HI_Percentage() throws OMRuntimeException {
		String METHOD = "refreshK_VOIP_HI_Percentage() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_VOIP_HI_Percentage() ", "Entry");
		}

		try {
			// If the call throws, the field keeps its previous bean; if it returns, the result is
			// stored even when it is null, and the check below then stops execution.
			K_VOIP_HI_PercentageKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_VOIP_HI_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The KPI name is passed with spaces and with underscores, alongside the context's
			// execution information, so the handler can report which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP HI Percentage", "VOIP_HI_Percentage");

			// The failure is reported before the throw below; whether the handler returns or
			// throws, this method does not go on past the failed refresh.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Because this exception leaves the getter before its flag is cleared, the flag stays
			// true and the next getter call tries the refresh again.
			throw new StopFurtherExecutionException(e);
		}
		// A refresh can return null without throwing; that case is handled like an access failure,
		// with a locally built exception since there is no caught one to pass on.
		if (K_VOIP_HI_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP HI Percentage", "VOIP_HI_Percentage");
			// This is the server.common.exception KpiAccessException imported above, not the spi
			// type caught in the refresh's catch block.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Each isLoggable guard keeps the message arguments, including string concatenations, from
		// being built when that level is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"refreshK_VOIP_HI_Percentage() ",
							"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_HI_Percentage");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_VOIP_HI_Percentage() ", "Exit");
		}
	}

	/**
	 * Returns this KPI's value as an XsDecimal, refreshing the bean only on the first call; it
	 * returns null when the bean holds no value and the null-value handler returns normally.
	 */
	public XsDecimal getK_VOIP_HI_Percentage() throws OMRuntimeException {
		String METHOD = "getK_VOIP_HI_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_VOIP_HI_Percentage()", "Entry");
		}

		// The flag is cleared only after the refresh returns. Example: first call, flag true,
		// refresh succeeds, flag set false; second call skips the refresh and reads the cached
		// bean directly.
		if (K_VOIP_HI_PercentageKpiBeanNeedsRefresh) {
			refreshK_VOIP_HI_Percentage();
			K_VOIP_HI_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		value = K_VOIP_HI_PercentageKpiBean
				.getKpiValue();
		// Example: a bean value of 12.50 is logged as "KPI Value received from KPI Bean=12.50" and
		// returned as new XsDecimal(12.50).
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME,
								"getK_VOIP_HI_Percentage()",
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// A null value is reported through handleKpiValueNullThrowable rather than the
			// refresh-failure handler, and nothing is thrown here, so if the handler returns, ret
			// is still null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP HI Percentage", "VOIP_HI_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}
		// The exit trace shows the value being returned, which reads "Exit:null" in the null-value
		// case.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_VOIP_HI_Percentage()", "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Cached bean for the "VOIP GA Orders" KPI, null until its first refresh, following the same
	 * pattern as the bean field above.
	 */
	private KpiBean K_VOIP_GA_OrdersKpiBean = null;

	/**
	 * Cleared after this KPI's first successful getter refresh and never reset here.
	 */
	private Boolean K_VOIP_GA_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Same flow as the refresh above, for this KPI's bean; it stops with
	 * StopFurtherExecutionException on an access failure or a null bean.
	 */
	public void refreshK_VOIP_GA_Orders() throws OMRuntimeException {
		String METHOD = "refreshK_VOIP_GA_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_VOIP_GA_Orders() ", "Entry");
		}

		try {
			K_VOIP_GA_OrdersKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_VOIP_GA_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP GA Orders", "VOIP_GA_Orders");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_VOIP_GA_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP GA Orders", "VOIP_GA_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"refreshK_VOIP_GA_Orders() ",
							"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_GA_Orders");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_VOIP_GA_Orders() ", "Exit");
		}
	}

	/**
	 * Reads this KPI's value from its cached bean, refreshing on the first call; a refresh failure
	 * propagates and leaves the flag true.
	 */
	public XsDecimal getK_VOIP_GA_Orders() throws OMRuntimeException {
		String METHOD = "getK_VOIP_GA_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_VOIP_GA_Orders()",
					"Entry");
		}

		if (K_VOIP_GA_OrdersKpiBeanNeedsRefresh) {
			refreshK_VOIP_GA_Orders();
			K_VOIP_GA_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// On a first call this bean comes from the refresh just made; on later calls it is
		// whatever the last successful refresh stored.
		value = K_VOIP_GA_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_VOIP_GA_Orders()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP GA Orders", "VOIP_GA_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_VOIP_GA_Orders()",
					"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Cached bean for the "VOIP GA Percentage" KPI; each KPI keeps its own bean and flag, so
	 * refreshing one has no effect on the others.
	 */
	private KpiBean K_VOIP_GA_PercentageKpiBean = null;

	private Boolean K_VOIP_GA_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * Refreshes only this KPI's bean; the other four beans and their flags are left as they are.
	 */
	public void refreshK_VOIP_GA_Percentage() throws OMRuntimeException {
		String METHOD = "refreshK_VOIP_GA_Percentage() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_VOIP_GA_Percentage() ", "Entry");
		}

		try {
			K_VOIP_GA_PercentageKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_VOIP_GA_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP GA Percentage", "VOIP_GA_Percentage");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_VOIP_GA_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP GA Percentage", "VOIP_GA_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"refreshK_VOIP_GA_Percentage() ",
							"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_GA_Percentage");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_VOIP_GA_Percentage() ", "Exit");
		}
	}

	/**
	 * Getter for this KPI; returns the value as an XsDecimal, or null after reporting a null
	 * value.
	 */
	public XsDecimal getK_VOIP_GA_Percentage() throws OMRuntimeException {
		String METHOD = "getK_VOIP_GA_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_VOIP_GA_Percentage()", "Entry");
		}

		if (K_VOIP_GA_PercentageKpiBeanNeedsRefresh) {
			refreshK_VOIP_GA_Percentage();
			K_VOIP_GA_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		value = K_VOIP_GA_PercentageKpiBean
				.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME,
								"getK_VOIP_GA_Percentage()",
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP GA Percentage", "VOIP_GA_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_VOIP_GA_Percentage()", "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Cached bean for the "VOIP DC Orders" KPI, set only by refreshK_VOIP_DC_Orders.
	 */
	private KpiBean K_VOIP_DC_OrdersKpiBean = null;

	private Boolean K_VOIP_DC_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Each failure path builds a new KPIExecutionInformation carrying this KPI's two names before
	 * calling the handler.
	 */
	public void refreshK_VOIP_DC_Orders() throws OMRuntimeException {
		String METHOD = "refreshK_VOIP_DC_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_VOIP_DC_Orders() ", "Entry");
		}

		try {
			K_VOIP_DC_OrdersKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_VOIP_DC_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP DC Orders", "VOIP_DC_Orders");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_VOIP_DC_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP DC Orders", "VOIP_DC_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"refreshK_VOIP_DC_Orders() ",
							"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_DC_Orders");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_VOIP_DC_Orders() ", "Exit");
		}
	}

	/**
	 * First call refreshes and clears the flag; a null bean value yields a reported error and a
	 * null result, not an exception from this method.
	 */
	public XsDecimal getK_VOIP_DC_Orders() throws OMRuntimeException {
		String METHOD = "getK_VOIP_DC_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_VOIP_DC_Orders()",
					"Entry");
		}

		if (K_VOIP_DC_OrdersKpiBeanNeedsRefresh) {
			refreshK_VOIP_DC_Orders();
			K_VOIP_DC_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		value = K_VOIP_DC_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME,
								"getK_VOIP_DC_Orders()",
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP DC Orders", "VOIP_DC_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_VOIP_DC_Orders()",
					"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Cached bean for the "VOIP DC Percentage" KPI, the last of the five.
	 */
	private KpiBean K_VOIP_DC_PercentageKpiBean = null;

	private Boolean K_VOIP_DC_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * Replaces this KPI's bean through kpiAccess, handling a thrown access exception and a null
	 * result the same way.
	 */
	public void refreshK_VOIP_DC_Percentage() throws OMRuntimeException {
		String METHOD = "refreshK_VOIP_DC_Percentage() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_VOIP_DC_Percentage() ", "Entry");
		}

		try {
			K_VOIP_DC_PercentageKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_VOIP_DC_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP DC Percentage", "VOIP_DC_Percentage");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_VOIP_DC_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP DC Percentage", "VOIP_DC_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"refreshK_VOIP_DC_Percentage() ",
							"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_DC_Percentage");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_VOIP_DC_Percentage() ", "Exit");
		}
	}

	/**
	 * Getter for the last KPI, with the same first-call refresh and null-value handling as the
	 * getters above.
	 */
	public XsDecimal getK_VOIP_DC_Percentage() throws OMRuntimeException {
		String METHOD = "getK_VOIP_DC_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_VOIP_DC_Percentage()", "Entry");
		}

		if (K_VOIP_DC_PercentageKpiBeanNeedsRefresh) {
			refreshK_VOIP_DC_Percentage();
			K_VOIP_DC_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// The value is read again from the bean on every call; only the refresh is skipped after
		// the first call, not this read.
		value = K_VOIP_DC_PercentageKpiBean
				.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME,
								"getK_VOIP_DC_Percentage()",
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP DC Percentage", "VOIP_DC_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Reports the null value with this KPI's names and the current event; execution
			// continues to the exit trace if the handler returns.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_VOIP_DC_Percentage()", "Exit:" + ret);
		}
		// Null here means the bean held no value and the handler returned; callers need to handle
		// that result.
		return ret;
	}

}
