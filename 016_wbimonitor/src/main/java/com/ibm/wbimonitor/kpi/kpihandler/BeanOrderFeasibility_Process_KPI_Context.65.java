/*
 * Serves the current value, target and range bounds of two KPIs as XsDecimal values, each backed
 * by one KpiBean that is fetched lazily. Each getter first checks its bean's needs-refresh flag.
 * When the flag is set, the getter calls the matching refresh method and clears the flag, so later
 * getters on the same instance reuse that bean without fetching again. Range getters then scan the
 * bean's range list for a fixed range id. A missing bean or range is reported through
 * MCExceptionHandler and ends execution with StopFurtherExecutionException, while a null value is
 * only reported.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/*
 * Exposes KPI values, targets and range limits of the order feasibility process,
 * refreshing the backing KPI beans on first access.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

	/**
	 * Resolved from the runtime class, so a subclass logs under its own name. It is the source
	 * class only for FINER value messages; entry and exit tracing uses LOGGER_NAME instead.
	 */
	private final String CLASSNAME = ((Object) this).getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * Static, so all instances share this logger; it is bound to the runtimeMessages resource
	 * bundle.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Must be non-null before the first refreshK_Received_DigitalTV_Order_Number call, which
	 * invokes it directly with no null check.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Filled by refreshK_Percentage_Of_Fulfilled_DigitalTV_Orders and read by the three range
	 * getters below, which dereference it without a null check.
	 */
	private KpiBean K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBean = null;
	/**
	 * Cleared only after the refresh call returns normally, so if a refresh throws, the next
	 * getter call tries the refresh again.
	 */
	private Boolean K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh = true;
	/**
	 * Starts null and is passed as-is into the first refresh, whose return value replaces it.
	 */
	private KpiBean K_Received_DigitalTV_Order_NumberKpiBean = null;
	private Boolean K_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh = true;

	/**
	 * Returns the end value of the Warning range of the fulfilled-orders percentage KPI, or null
	 * if the value is absent and the handler does not throw.
	 */
	public XsDecimal getK_Percentage_Of_Fulfilled_DigitalTV_Orders_KR_Warning_8_ES_EndValue_4()
			throws OMRuntimeException {
		final String METHOD = "getK_Percentage_Of_Fulfilled_DigitalTV_Orders_KR_Warning_8_ES_EndValue_4()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Shared flag: if any of the three range getters has already refreshed this bean, this
		// call reuses the bean instead of fetching again.
		if (K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh) {
			this.refreshK_Percentage_Of_Fulfilled_DigitalTV_Orders();
			K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh = false;
		}
		// Find desired KPI Range Bean
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list is treated the same as a list with no match, so both cases lead to the
		// missing-range failure below.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Exact match on the full range id. The break makes the first matching bean win,
				// so a later duplicate id is never read.
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_DigitalTV_Orders/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// If KPI Range Bean is missing - throw an exception
		if (kpiRangeBean == null) {
			// The context names the KPI by display name and id, and the range wrapper adds the
			// range's display name and id, so the handler can identify which range was missing.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Filled Digital TV Orders",
					"Percentage_of_Fulfilled_DigitalTV_Orders");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"Warning", "Warning");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
			// The handler records the failure first. If it returns, the
			// StopFurtherExecutionException below wraps the same exception and halts further
			// processing.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
					kpiAccessException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The range exists but may have no end bound; that case takes the else branch rather than
		// the missing-range path.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Filled Digital TV Orders",
					"Percentage_of_Fulfilled_DigitalTV_Orders");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
			// Unlike the missing-range case, nothing is thrown here. If the handler returns, ret
			// stays null and null is returned to the caller.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpiAccessException,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Reads the start bound of Normal_Range. The end-value getter below matches the same range id,
	 * so both bounds come from the same range bean after a single refresh.
	 */
	public XsDecimal getK_Percentage_Of_Fulfilled_DigitalTV_Orders_KR_Normal_Range_10_KS_StartValue_5()
			throws OMRuntimeException {
		final String METHOD = "getK_Percentage_Of_Fulfilled_DigitalTV_Orders_KR_Normal_Range_10_KS_StartValue_5()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh) {
			this.refreshK_Percentage_Of_Fulfilled_DigitalTV_Orders();
			K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh = false;
		}
		// Find desired KPI Range Bean
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same id as in the end-value getter; only the bound read from the matched bean
				// differs.
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_DigitalTV_Orders/Normal_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// If KPI Range Bean is missing - throw an exception
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Filled Digital TV Orders",
					"Percentage_of_Fulfilled_DigitalTV_Orders");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"Normal Range", "Normal_Range");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
					kpiAccessException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// A null start bound is reported through the range-value handler and gives a null return
		// if that handler returns.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Filled Digital TV Orders",
					"Percentage_of_Fulfilled_DigitalTV_Orders");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpiAccessException,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the end bound of Normal_Range. For example, if the start getter ran first and
	 * cleared the flag, this call skips the refresh and scans the same bean's ranges.
	 */
	public XsDecimal getK_Percentage_Of_Fulfilled_DigitalTV_Orders_KR_Normal_Range_10_ES_EndValue_5()
			throws OMRuntimeException {
		final String METHOD = "getK_Percentage_Of_Fulfilled_DigitalTV_Orders_KR_Normal_Range_10_ES_EndValue_5()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh) {
			this.refreshK_Percentage_Of_Fulfilled_DigitalTV_Orders();
			K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh = false;
		}
		// Find desired KPI Range Bean
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_DigitalTV_Orders/Normal_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// If KPI Range Bean is missing - throw an exception
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Filled Digital TV Orders",
					"Percentage_of_Fulfilled_DigitalTV_Orders");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"Normal Range", "Normal_Range");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
					kpiAccessException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the end bound from the matched bean, as the Warning getter does for its range.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Filled Digital TV Orders",
					"Percentage_of_Fulfilled_DigitalTV_Orders");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpiAccessException,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Fetches fresh value, target and range data for the received-orders KPI. On any failure it
	 * reports through the handler and throws StopFurtherExecutionException, so callers never
	 * continue with a bad bean.
	 */
	public void refreshK_Received_DigitalTV_Order_Number()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Received_DigitalTV_Order_Number() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			// Passes the current bean, which is null on the first call, and stores whatever comes
			// back. If the call throws, the field keeps its previous value.
			K_Received_DigitalTV_Order_NumberKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Received_DigitalTV_Order_NumberKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The caught type is the SPI KpiAccessException, a different class from the imported
			// common KpiAccessException used elsewhere in this class. It is passed to the handler
			// and wrapped unchanged.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Digital TV",
					"Received_DigitalTV_Order_Number");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A call that returns null without throwing is still a failure. Without this check, the
		// getters would dereference the bean and fail with NullPointerException.
		if (K_Received_DigitalTV_Order_NumberKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Digital TV",
					"Received_DigitalTV_Order_Number");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
					kpiAccessException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Received_DigitalTV_Order_Number");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Returns the received-orders KPI value, or null if the bean holds none and the handler does
	 * not throw.
	 */
	public XsDecimal getK_Received_DigitalTV_Order_Number()
			throws OMRuntimeException {
		final String METHOD = "getK_Received_DigitalTV_Order_Number()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Shared with the target getter. For example, calling getK_Received_DigitalTV_Order_Number
		// and then getK_Received_DigitalTV_Order_Number_Target_2 triggers exactly one refresh.
		if (K_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh) {
			this.refreshK_Received_DigitalTV_Order_Number();
			K_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The value comes from the bean as of its last refresh. It is not fetched again on later
		// calls, because the flag stays false after the first successful refresh.
		value = K_Received_DigitalTV_Order_NumberKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Digital TV",
					"Received_DigitalTV_Order_Number");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI value was null");
			// Uses the value-specific null handler, and as with range values, no exception is
			// thrown here.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), kpiAccessException,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the target of the received-orders KPI from the same lazily refreshed bean as the
	 * value getter.
	 */
	public XsDecimal getK_Received_DigitalTV_Order_Number_Target_2()
			throws OMRuntimeException {
		final String METHOD = "getK_Received_DigitalTV_Order_Number_Target_2()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh) {
			this.refreshK_Received_DigitalTV_Order_Number();
			K_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the target rather than the current value. A bean can hold a value but no target,
		// which leads to the null-target report below.
		value = K_Received_DigitalTV_Order_NumberKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Digital TV",
					"Received_DigitalTV_Order_Number");
			KpiAccessException kpiAccessException = new KpiAccessException(
					"KPI target value was null");
			// A separate handler for a missing target. If it returns, ret stays null and the
			// method returns null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(),
					kpiAccessException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

}
