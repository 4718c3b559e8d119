/*
 * Gives lazy, per-context access to five KPI values through KpiBean objects obtained from
 * kpiAccess: CO, WY and MT orders, and CO and WY percentages. Each KPI has a bean field, a
 * needs-refresh flag, a refresh method and a getter. On its first call the getter runs the
 * refresh, which replaces the bean with the one returned by kpiAccess.refreshKpiValueTargetRanges.
 * If that access fails or returns null, the refresh reports through MCExceptionHandler and stops
 * with StopFurtherExecutionException. The getter then wraps the bean's BigDecimal in an XsDecimal,
 * or reports a null value and returns null.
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
 * Context and configuration come from the base class through getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation, which every error path uses to build its report.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {
	
	/**
	 * Taken from the runtime class, so a subclass instance logs under the subclass name; only the
	 * FINER messages use it, while entry and exit tracing use LOGGER_NAME.
	 */
	final private String CLASSNAME = this.getClass().getName();
	
	/**
	 * Passed as the source-class argument of logp for FINEST entry and exit records; it is the
	 * logger name followed by a colon, so it differs from the name the logger is registered under.
	 */
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150"+".kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	
	/**
	 * A static logger shared by every instance, bound to the runtimeMessages resource bundle,
	 * which the exception handler also receives with each report.
	 */
	private static Logger logger=Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150"+".kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts as null and is never assigned in this class, so something else must set it before any
	 * refresh or getter runs; otherwise the first refresh fails on the null reference.
	 */
	protected KpiAccess kpiAccess = null;

	// KPI bean for VOIP CO Orders and whether it must be refreshed before the next read
	private KpiBean K_VOIP_CO_OrdersKpiBean = null;
	/**
	 * Starts true so the first getter call fetches the bean; it is cleared only after a refresh
	 * returns normally, so a refresh that throws leaves it true and the next getter call retries.
	 */
	private Boolean K_VOIP_CO_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Hands the current bean to kpiAccess, which is null on the first call, and keeps whatever
	 * bean comes back. Both failure paths report the problem before throwing
	 * StopFurtherExecutionException, so callers never go on to read a value from a bean that
	 * failed to load.
	 */
	public void refreshK_VOIP_CO_Orders() throws OMRuntimeException {
		String methodName = "refreshK_VOIP_CO_Orders() ";
		String kpiName = "VOIP_CO_Orders";
		String localizableKpiName = "VOIP CO Orders";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");


		// If the call throws, the assignment never happens, so the field keeps its earlier bean.
		try {
			K_VOIP_CO_OrdersKpiBean =
					kpiAccess.refreshKpiValueTargetRanges(K_VOIP_CO_OrdersKpiBean);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
			// The report takes the readable KPI name first and the identifier second, the same
			// order the value-null path uses.
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
							localizableKpiName, kpiName);
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable
					(getConfig(), kae, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// The checked access exception is wrapped as the cause, so the original failure stays
			// attached for whoever catches the stop.
			throw new StopFurtherExecutionException(kae);
		}


		// A null result without an exception is still treated as a refresh failure, with a
		// KpiAccessException made here so the handler gets the same kind of input as in the catch
		// path.
		if (K_VOIP_CO_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
							localizableKpiName, kpiName);
			KpiAccessException kae = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable
					(getConfig(), kae, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		// The logged path names the monitor model and the KPI, which makes it easy to match the
		// log line to this KPI.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, methodName,
					"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_CO_Orders");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
	}

	// KPI value of VOIP CO Orders, refreshing the KPI bean on first access
	public XsDecimal getK_VOIP_CO_Orders() throws OMRuntimeException {
		String methodName = "getK_VOIP_CO_Orders()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
		if (K_VOIP_CO_OrdersKpiBeanNeedsRefresh) {
			// The flag is set only after this call returns. A refresh failure therefore throws
			// past the flag update and leaves the KPI marked for another attempt.
			refreshK_VOIP_CO_Orders();
			K_VOIP_CO_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean cannot be null here after a refresh that returned normally, because the refresh
		// throws on a null bean.
		value = K_VOIP_CO_OrdersKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, methodName,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// no valid value was found
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
							"VOIP CO Orders", "VOIP_CO_Orders");
			KpiAccessException kae = new KpiAccessException("KPI value was null");
			// Unlike the refresh failures, nothing is thrown after this handler call, so unless
			// the handler throws, the method carries on and returns null.
			MCExceptionHandler.handleKpiValueNullThrowable
					(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit:" + ret);
		// Returns null only when the bean held no value; otherwise it returns a new XsDecimal on
		// each call.
		return ret;
	}


	// KPI bean for VOIP CO Percentage and whether it must be refreshed before the next read
	private KpiBean K_VOIP_CO_PercentageKpiBean = null;
	/**
	 * Plays the same role for the CO percentage KPI as the CO orders flag does for its own KPI.
	 */
	private Boolean K_VOIP_CO_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * Follows the same fetch, null check and stop-on-failure steps as the CO orders refresh, but
	 * reports under the CO percentage names.
	 */
	public void refreshK_VOIP_CO_Percentage() throws OMRuntimeException {
		String methodName = "refreshK_VOIP_CO_Percentage() ";
		String kpiName = "VOIP_CO_Percentage";
		String localizableKpiName = "VOIP CO Percentage";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");


		try {
			K_VOIP_CO_PercentageKpiBean =
					kpiAccess.refreshKpiValueTargetRanges(K_VOIP_CO_PercentageKpiBean);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
							localizableKpiName, kpiName);
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable
					(getConfig(), kae, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Stops execution here, so the getter below never reaches its flag update.
			throw new StopFurtherExecutionException(kae);
		}


		// A null bean without an exception still counts as a refresh failure here.
		if (K_VOIP_CO_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
							localizableKpiName, kpiName);
			KpiAccessException kae = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable
					(getConfig(), kae, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, methodName,
					"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_CO_Percentage");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
	}

	// KPI value of VOIP CO Percentage, refreshing the KPI bean on first access
	public XsDecimal getK_VOIP_CO_Percentage() throws OMRuntimeException {
		String methodName = "getK_VOIP_CO_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
		if (K_VOIP_CO_PercentageKpiBeanNeedsRefresh) {
			refreshK_VOIP_CO_Percentage();
			K_VOIP_CO_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the value again from the cached bean on every call.
		value = K_VOIP_CO_PercentageKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, methodName,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// no valid value was found
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
							"VOIP CO Percentage", "VOIP_CO_Percentage");
			KpiAccessException kae = new KpiAccessException("KPI value was null");
			// The report names the CO percentage KPI. Execution continues to the exit trace and
			// returns null.
			MCExceptionHandler.handleKpiValueNullThrowable
					(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit:" + ret);
		return ret;
	}


	// KPI bean for VOIP WY Orders and whether it must be refreshed before the next read
	private KpiBean K_VOIP_WY_OrdersKpiBean = null;
	/**
	 * A new context starts with this flag true, so the WY orders bean is fetched on first use.
	 */
	private Boolean K_VOIP_WY_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Refreshes the WY orders bean. A failure in kpiAccess, or a null bean, is reported and then
	 * stops execution.
	 */
	public void refreshK_VOIP_WY_Orders() throws OMRuntimeException {
		String methodName = "refreshK_VOIP_WY_Orders() ";
		String kpiName = "VOIP_WY_Orders";
		String localizableKpiName = "VOIP WY Orders";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");


		try {
			K_VOIP_WY_OrdersKpiBean =
					kpiAccess.refreshKpiValueTargetRanges(K_VOIP_WY_OrdersKpiBean);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
							localizableKpiName, kpiName);
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable
					(getConfig(), kae, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// The access exception stays as the cause of the stop.
			throw new StopFurtherExecutionException(kae);
		}


		// Applies the same null-bean check as the other refresh methods.
		if (K_VOIP_WY_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
							localizableKpiName, kpiName);
			KpiAccessException kae = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable
					(getConfig(), kae, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, methodName,
					"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_WY_Orders");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
	}

	// KPI value of VOIP WY Orders, refreshing the KPI bean on first access
	public XsDecimal getK_VOIP_WY_Orders() throws OMRuntimeException {
		String methodName = "getK_VOIP_WY_Orders()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
		if (K_VOIP_WY_OrdersKpiBeanNeedsRefresh) {
			refreshK_VOIP_WY_Orders();
			K_VOIP_WY_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// This dereference relies on the earlier refresh having stored a non-null bean.
		value = K_VOIP_WY_OrdersKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, methodName,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// no valid value was found
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
							"VOIP WY Orders", "VOIP_WY_Orders");
			KpiAccessException kae = new KpiAccessException("KPI value was null");
			// This path only reports; it does not throw.
			MCExceptionHandler.handleKpiValueNullThrowable
					(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit:" + ret);
		return ret;
	}


	// KPI bean for VOIP WY Percentage and whether it must be refreshed before the next read
	private KpiBean K_VOIP_WY_PercentageKpiBean = null;
	/**
	 * Marks the WY percentage bean for fetching on the first getter call.
	 */
	private Boolean K_VOIP_WY_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * Refreshes the WY percentage bean through kpiAccess and stops execution if the bean cannot be
	 * obtained.
	 */
	public void refreshK_VOIP_WY_Percentage() throws OMRuntimeException {
		String methodName = "refreshK_VOIP_WY_Percentage() ";
		String kpiName = "VOIP_WY_Percentage";
		String localizableKpiName = "VOIP WY Percentage";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");


		try {
			K_VOIP_WY_PercentageKpiBean =
					kpiAccess.refreshKpiValueTargetRanges(K_VOIP_WY_PercentageKpiBean);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
							localizableKpiName, kpiName);
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable
					(getConfig(), kae, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Keeps the failed bean out of use by ending execution here.
			throw new StopFurtherExecutionException(kae);
		}


		// A null return is turned into a KpiAccessException report before the stop.
		if (K_VOIP_WY_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
							localizableKpiName, kpiName);
			KpiAccessException kae = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable
					(getConfig(), kae, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, methodName,
					"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_WY_Percentage");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
	}

	// KPI value of VOIP WY Percentage, refreshing the KPI bean on first access
	public XsDecimal getK_VOIP_WY_Percentage() throws OMRuntimeException {
		String methodName = "getK_VOIP_WY_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
		if (K_VOIP_WY_PercentageKpiBeanNeedsRefresh) {
			refreshK_VOIP_WY_Percentage();
			K_VOIP_WY_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_VOIP_WY_PercentageKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, methodName,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// no valid value was found
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
							"VOIP WY Percentage", "VOIP_WY_Percentage");
			KpiAccessException kae = new KpiAccessException("KPI value was null");
			// The report carries the WY percentage names, and the method then returns null.
			MCExceptionHandler.handleKpiValueNullThrowable
					(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit:" + ret);
		return ret;
	}


	// KPI bean for VOIP MT Orders and whether it must be refreshed before the next read
	private KpiBean K_VOIP_MT_OrdersKpiBean = null;
	/**
	 * Marks the MT orders bean for fetching on the first getter call.
	 */
	private Boolean K_VOIP_MT_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Refreshes the MT orders bean, and both failure cases end in StopFurtherExecutionException
	 * after a report.
	 */
	public void refreshK_VOIP_MT_Orders() throws OMRuntimeException {
		String methodName = "refreshK_VOIP_MT_Orders() ";
		String kpiName = "VOIP_MT_Orders";
		String localizableKpiName = "VOIP MT Orders";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");


		try {
			K_VOIP_MT_OrdersKpiBean =
					kpiAccess.refreshKpiValueTargetRanges(K_VOIP_MT_OrdersKpiBean);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
							localizableKpiName, kpiName);
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable
					(getConfig(), kae, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// As in the other refreshes, the stop wraps the original access exception.
			throw new StopFurtherExecutionException(kae);
		}


		// A null bean from kpiAccess is treated as a failed refresh.
		if (K_VOIP_MT_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
							localizableKpiName, kpiName);
			KpiAccessException kae = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable
					(getConfig(), kae, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, methodName,
					"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_MT_Orders");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
	}

	// KPI value of VOIP MT Orders, refreshing the KPI bean on first access
	public XsDecimal getK_VOIP_MT_Orders() throws OMRuntimeException {
		String methodName = "getK_VOIP_MT_Orders()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
		if (K_VOIP_MT_OrdersKpiBeanNeedsRefresh) {
			refreshK_VOIP_MT_Orders();
			K_VOIP_MT_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is guaranteed non-null once a refresh has returned normally.
		value = K_VOIP_MT_OrdersKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, methodName,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// no valid value was found
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
							"VOIP MT Orders", "VOIP_MT_Orders");
			KpiAccessException kae = new KpiAccessException("KPI value was null");
			// A missing MT orders value is reported here, and the getter then returns null.
			MCExceptionHandler.handleKpiValueNullThrowable
					(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit:" + ret);
		// The FINEST exit trace has already logged this value, or null.
		return ret;
	}


}
