package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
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

/**
 * KPI context for the order feasibility process. Holds getters that read the
 * start and end values of the low, warning and normal ranges of the
 * percentage-of-fulfilled phone orders KPI, refreshing the underlying KPI bean
 * when needed.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {

	/** Logger names */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source class in the entry and exit traces and passed to the exception handler.
	 * The value trace uses CLASSNAME instead.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * The logger is created with the runtimeMessages resource bundle, so java.util.logging
	 * localizes messages logged through it from that bundle.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	// This will hold the KPI reference for the Percentage_of_Fulfilled_Phone_Orders metric object
	private KpiBean K_Percentage_Of_Fulfilled_Phone_OrdersKpiBean = null;
	/**
	 * The field is private and every getter only ever sets it to false, so the first getter called
	 * fetches the KPI bean and the other four reuse it. Nothing in this class sets it back to
	 * true, so the bean is not fetched again for the life of this object.
	 */
	private Boolean K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh = true;

	// This method will get the appropriate KPI field object, refresh data if needed, get the requested
	// field, convert it to XsDecimal and return this
	public XsDecimal getK_Percentage_Of_Fulfilled_Phone_Orders_KR_Low_Range_40_KS_StartValue_20()
			throws OMRuntimeException {
		// This name is used only as the source method in the trace calls.
		final String METHOD = "getK_Percentage_Of_Fulfilled_Phone_Orders_KR_Low_Range_40_KS_StartValue_20()";

		// The level check keeps the trace string from being built when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The flag is cleared only after the refresh returns normally. If the refresh throws, the
		// flag stays true and the next getter call tries again.
		if (K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh) {
			// Access the context and get the data
			refreshK_Percentage_Of_Fulfilled_Phone_Orders();

			// Mark the bean as refreshed
			K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh = false;
		}

		// At this point the requested KPI is available, get the KPI Range bean
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_Phone_OrdersKpiBean
				.getKpiRangeBeans();
		// Stays null when the list is null, is empty, or holds no range with the wanted id. All
		// three cases end in the failure branch below.
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Ranges are matched on their full path id, so the string must match the id the
				// KPI bean reports exactly, including case.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_Phone_Orders/Low_Range")) {
					// This is the one we want
					kpiRangeBean = currentKpiRangeBean;
					// The first range with a matching id wins, and later ranges with the same id
					// are never read.
					break;
				}
			}
		}

		// A missing range is a hard failure. The handler is told first, then the
		// StopFurtherExecutionException ends processing, so this case never returns null.
		if (kpiRangeBean == null) {
			// Construct message
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Filled Phone Orders",
					"Percentage_of_Fulfilled_Phone_Orders");
			// Only this path wraps range details, the range display name and id, around the KPI
			// details. The null-value path below reports the KPI details alone.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Low Range", "Low_Range");

			// Create exception
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");

			// Notify the handler
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			// Stop further processing
			throw new StopFurtherExecutionException(e);
		}

		// Get the value
		XsDecimal ret = null;
		BigDecimal value = null;

		// A null start value is not an error here. The handler is notified and the getter returns
		// null, so callers must accept a null result.
		value = kpiRangeBean.getStartValue();

		// If we got a value
		if (value != null) {
			// set the return value
			if (logger.isLoggable(WsLevel.FINER)) {
				// For a value of 75.5 this logs "KPI Value received from KPI Bean=75.5", using
				// BigDecimal's string form.
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// No scaling or rounding is applied in this method before the value is wrapped.
			ret = new XsDecimal(value);
		} else {
			// there is no value present - note: this is not a failure, there is just no value
			// and we will return null here

			// But, we will notify the handler so any handlers can log an appropriate message

			// Construct message
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Filled Phone Orders",
					"Percentage_of_Fulfilled_Phone_Orders");

			// Create exception
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");

			// Notify the handler
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Log return
		if (logger.isLoggable(WsLevel.FINEST)) {
			// Logs "Exit:null" when the range had no value.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// return the resulting value
		return ret;
	}

	/**
	 * Same steps as the low range start getter, but reads the end value of the same Low_Range
	 * range.
	 */
	public XsDecimal getK_Percentage_Of_Fulfilled_Phone_Orders_KR_Low_Range_40_ES_EndValue_20()
			throws OMRuntimeException {
		final String METHOD = "getK_Percentage_Of_Fulfilled_Phone_Orders_KR_Low_Range_40_ES_EndValue_20()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Any of the getters can be the first to trigger the shared refresh.
		if (K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh) {
			// Access the context and get the data
			refreshK_Percentage_Of_Fulfilled_Phone_Orders();

			// Mark the bean as refreshed
			K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh = false;
		}

		// At this point the requested KPI is available, get the KPI Range bean
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_Phone_OrdersKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_Phone_Orders/Low_Range")) {
					// This is the one we want
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			// Construct message
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Filled Phone Orders",
					"Percentage_of_Fulfilled_Phone_Orders");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Low Range", "Low_Range");

			// Create exception
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");

			// Notify the handler
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			// Stop further processing
			throw new StopFurtherExecutionException(e);
		}

		// Get the value
		XsDecimal ret = null;
		BigDecimal value = null;

		// The end value may be null just like the start value. In that case the handler is
		// notified and null is returned.
		value = kpiRangeBean.getEndValue();

		// If we got a value
		if (value != null) {
			// set the return value
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// there is no value present - note: this is not a failure, there is just no value
			// and we will return null here

			// But, we will notify the handler so any handlers can log an appropriate message

			// Construct message
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Filled Phone Orders",
					"Percentage_of_Fulfilled_Phone_Orders");

			// Create exception
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");

			// Notify the handler
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Log return
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// return the resulting value
		return ret;
	}

	/**
	 * Same steps, reading the start value of the Warning range. A missing Warning range is
	 * reported with "Warning" as both display name and id.
	 */
	public XsDecimal getK_Percentage_Of_Fulfilled_Phone_Orders_KR_Warning_42_KS_StartValue_21()
			throws OMRuntimeException {
		final String METHOD = "getK_Percentage_Of_Fulfilled_Phone_Orders_KR_Warning_42_KS_StartValue_21()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh) {
			// Access the context and get the data
			refreshK_Percentage_Of_Fulfilled_Phone_Orders();

			// Mark the bean as refreshed
			K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh = false;
		}

		// At this point the requested KPI is available, get the KPI Range bean
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_Phone_OrdersKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_Phone_Orders/Warning")) {
					// This is the one we want
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			// Construct message
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Filled Phone Orders",
					"Percentage_of_Fulfilled_Phone_Orders");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Warning", "Warning");

			// Create exception
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");

			// Notify the handler
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			// Stop further processing
			throw new StopFurtherExecutionException(e);
		}

		// Get the value
		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();

		// If we got a value
		if (value != null) {
			// set the return value
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// there is no value present - note: this is not a failure, there is just no value
			// and we will return null here

			// But, we will notify the handler so any handlers can log an appropriate message

			// Construct message
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Filled Phone Orders",
					"Percentage_of_Fulfilled_Phone_Orders");

			// Create exception
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");

			// Notify the handler
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Log return
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// return the resulting value
		return ret;
	}

	/**
	 * Same steps, reading the end value of the Warning range.
	 */
	public XsDecimal getK_Percentage_Of_Fulfilled_Phone_Orders_KR_Warning_42_ES_EndValue_21()
			throws OMRuntimeException {
		final String METHOD = "getK_Percentage_Of_Fulfilled_Phone_Orders_KR_Warning_42_ES_EndValue_21()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh) {
			// Access the context and get the data
			refreshK_Percentage_Of_Fulfilled_Phone_Orders();

			// Mark the bean as refreshed
			K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh = false;
		}

		// At this point the requested KPI is available, get the KPI Range bean
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_Phone_OrdersKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_Phone_Orders/Warning")) {
					// This is the one we want
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			// Construct message
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Filled Phone Orders",
					"Percentage_of_Fulfilled_Phone_Orders");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Warning", "Warning");

			// Create exception
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");

			// Notify the handler
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			// Stop further processing
			throw new StopFurtherExecutionException(e);
		}

		// Get the value
		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getEndValue();

		// If we got a value
		if (value != null) {
			// set the return value
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// there is no value present - note: this is not a failure, there is just no value
			// and we will return null here

			// But, we will notify the handler so any handlers can log an appropriate message

			// Construct message
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Filled Phone Orders",
					"Percentage_of_Fulfilled_Phone_Orders");

			// Create exception
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");

			// Notify the handler
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Log return
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// return the resulting value
		return ret;
	}

	/**
	 * Same steps, reading the start value of the Normal_Range range.
	 */
	public XsDecimal getK_Percentage_Of_Fulfilled_Phone_Orders_KR_Normal_Range_44_KS_StartValue_22()
			throws OMRuntimeException {
		final String METHOD = "getK_Percentage_Of_Fulfilled_Phone_Orders_KR_Normal_Range_44_KS_StartValue_22()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh) {
			// Access the context and get the data
			refreshK_Percentage_Of_Fulfilled_Phone_Orders();

			// Mark the bean as refreshed
			K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh = false;
		}

		// At this point the requested KPI is available, get the KPI Range bean
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_Phone_OrdersKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_Phone_Orders/Normal_Range")) {
					// This is the one we want
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			// Construct message
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Filled Phone Orders",
					"Percentage_of_Fulfilled_Phone_Orders");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Normal Range", "Normal_Range");

			// Create exception
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");

			// Notify the handler
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			// Stop further processing
			throw new StopFurtherExecutionException(e);
		}

		// Get the value
		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();

		// If we got a value
		if (value != null) {
			// set the return value
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// there is no value present - note: this is not a failure, there is just no value
			// and we will return null here

			// But, we will notify the handler so any handlers can log an appropriate message

			// Construct message
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Filled Phone Orders",
					"Percentage_of_Fulfilled_Phone_Orders");

			// Create exception
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");

			// Notify the handler
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Log return
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// return the resulting value
		return ret;
	}

}
