/*
 * Serves decimal KPI readings for one KPI context: the current value, the target, and the start or
 * end bounds of named ranges for two KPIs. Each KPI's bean is cached in a field and loaded lazily
 * through kpiAccess the first time any getter for that KPI runs. A per-KPI refresh flag, shared by
 * all of that KPI's getters, guards the load. Range getters scan the bean's range list for an
 * exact range id, and every getter wraps the chosen BigDecimal in an XsDecimal. Failures are
 * reported through MCExceptionHandler: a missing bean or range also throws
 * StopFurtherExecutionException, while a missing value is only reported and the getter returns
 * null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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

public class BeanHealthcarePayer_Transaction_KPI_Context extends
		BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context {
	/**
	 * Taken from the runtime class, so a subclass logs under its own name; it is the source class
	 * on FINER messages, while the FINEST entry and exit messages use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Passed to every MCExceptionHandler call and used as the source class on FINEST entry and
	 * exit records; it differs from the logger's own name only by its trailing colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * The second argument names the resource bundle this logger uses for message lookup; the
	 * static field shares one logger across all instances.
	 */
	private static Logger logger = Logger.getLogger(
				"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
				"com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Must be assigned before any refresh runs, because refreshK_Total_No_Of_Request_In_AZ
     * dereferences it without a null check.
     */
    protected KpiAccess kpiAccess = null;

	// Member variables for all KPIs for this KPI Context
	private KpiBean K_Request_Ratio_In_TNKpiBean = null;	// KPI Bean used by this DAO.
	/**
	 * Boxed flag starting true, so the first getter for this KPI triggers a refresh; getters clear
	 * it only after the refresh call returns without throwing, so a failed refresh is retried on
	 * the next call.
	 */
	private Boolean K_Request_Ratio_In_TNKpiBeanNeedsRefresh = true;
	/**
	 * Passed as the argument to kpiAccess.refreshKpiValueTargetRanges and replaced by its result,
	 * so the very first refresh receives null.
	 */
	private KpiBean K_Total_No_Of_Request_In_AZKpiBean = null;	// KPI Bean used by this DAO.
	/**
	 * Shared by the four getters for this KPI, so whichever runs first refreshes the bean and the
	 * others reuse it until the flag is set true again.
	 */
	private Boolean K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh = true;


	/**
	 * Returns the end value of the range "/HealthcarePayer/Request_ratio_in_TN/attention", calling
	 * refreshK_Request_Ratio_In_TN first when its flag is set. A null range list, or one without
	 * that exact id, is reported and ends in StopFurtherExecutionException. A found range with a
	 * null end value is reported, and null is returned if the handler returns.
	 */
	public XsDecimal getK_Request_Ratio_In_TN_KR_Attention_808_ES_EndValue_404()
			throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_TN_KR_Attention_808_ES_EndValue_404()";
		// The isLoggable guard keeps the string concatenation from running when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh if required.
		if (K_Request_Ratio_In_TNKpiBeanNeedsRefresh) {
			// Runs before the flag is cleared; if it throws, the flag stays true and the next call
			// tries again.
			refreshK_Request_Ratio_In_TN();
			K_Request_Ratio_In_TNKpiBeanNeedsRefresh = false;
		}

		// Find the KPI Range bean we need.

		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_TNKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list is treated like a list without the id: kpiRangeBean stays null and the
		// failure branch below runs.
		if (null != kpiRangeBeans) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Exact, case-sensitive match on the full id, and the first match wins; with
				// ranges ".../acceptable" then ".../attention", the loop skips the first and stops
				// at the second.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_TN/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (null == kpiRangeBean) {
			// Names the context, the KPI display name and the KPI id so the handler can report
			// which KPI failed; the range information wraps it and adds the range name.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Tennessee Requests", "Request_ratio_in_TN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler has reported, so the caller stops evaluating; nothing below
			// runs without a range bean.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		// A null end value is not thrown here; ret stays null and is returned once the handler
		// returns.
		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal as it is, e.g. an end value of 75.5 gives an XsDecimal of 75.5.
			ret = new XsDecimal(value);		
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Tennessee Requests", "Request_ratio_in_TN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Refreshes the KPI bean of this KPI from the KPI access service.
	 * @throws OMRuntimeException
	 */
	public void refreshK_Total_No_Of_Request_In_AZ() throws OMRuntimeException {
		String METHOD = "refreshK_Total_No_Of_Request_In_AZ() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
		    // The current bean, null on the first refresh, is handed in and the returned bean
		    // replaces it, so the field holds the latest result.
		    K_Total_No_Of_Request_In_AZKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_AZKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in AZ", "Total_No._of_Request_in_AZ");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The SPI exception becomes the cause, so the handler's report and the thrown
			// exception carry the same failure.
			throw new StopFurtherExecutionException(e);
		}

		// A null result is treated as a failure just like an exception, which lets every getter
		// dereference the bean after a refresh without its own null check.
		if (null == K_Total_No_Of_Request_In_AZKpiBean) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in AZ", "Total_No._of_Request_in_AZ");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
	    
		// Logs the KPI id constant, not the bean's contents.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
				"Refreshed KPI Bean=" + 				    "/HealthcarePayer/Total_No._of_Request_in_AZ");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Accessor for the KPI matching the KpiId "/HealthcarePayer/Total_No._of_Request_in_AZ".
	 * @return The KPI.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_AZ()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_AZ()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh if required.
		if (K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_AZ();
			K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		// Reads the plain KPI value, not a range bound; a null value is reported through
		// handleKpiValueNullThrowable, and null is returned if that handler returns.
		value = K_Total_No_Of_Request_In_AZKpiBean.getKpiValue();
		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);		
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in AZ", "Total_No._of_Request_in_AZ");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the AZ KPI's target from the same cached bean. A null target goes to
	 * handleKpiTargetValueNullThrowable rather than the value or range handler, and null is
	 * returned if that handler returns.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_AZ_Target_137()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_AZ_Target_137()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh if required.
		if (K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_AZ();
			K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		value = K_Total_No_Of_Request_In_AZKpiBean.getTarget();
		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);		
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in AZ", "Total_No._of_Request_in_AZ");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the start value of the AZ KPI's "acceptable" range. The end-value getter below
	 * repeats the same refresh check and scan, so each call walks the range list on its own.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_AZ_KR_Acceptable_810_KS_StartValue_405()
			throws OMRuntimeException {
	
		String METHOD = "getK_Total_No_Of_Request_In_AZ_KR_Acceptable_810_KS_StartValue_405()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh if required.
		if (K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_AZ();
			K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh = false;
		}

		// Find the KPI Range bean we need.

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_AZKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (null != kpiRangeBeans) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Compared against the full id including the KPI path, so a range named
				// "acceptable" under another KPI does not match.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_AZ/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (null == kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in AZ", "Total_No._of_Request_in_AZ");
			// The range name is passed as both arguments and matches the last path segment of the
			// id searched for above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);		
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in AZ", "Total_No._of_Request_in_AZ");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Same refresh and lookup as the start-value getter, but reads getEndValue, so both bounds of
	 * "acceptable" come from the same range bean.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_AZ_KR_Acceptable_810_ES_EndValue_405()
			throws OMRuntimeException {

		String METHOD = "getK_Total_No_Of_Request_In_AZ_KR_Acceptable_810_ES_EndValue_405()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh if required.
		if (K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_AZ();
			K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh = false;
		}

		// Find the KPI Range bean we need.

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_AZKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (null != kpiRangeBeans) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_AZ/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (null == kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in AZ", "Total_No._of_Request_in_AZ");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// A range bean whose end value is null still counts as found; only the value-null handler
		// runs, not the missing-range path.
		value = kpiRangeBean.getEndValue();
		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);		
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in AZ", "Total_No._of_Request_in_AZ");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Same pattern for the "warning" range. With a list holding ".../acceptable" (start 0) and
	 * ".../warning" (start 100), the loop skips the first, stops on the second and returns an
	 * XsDecimal of 100.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_AZ_KR_Warning_812_KS_StartValue_406()
			throws OMRuntimeException {

		String METHOD = "getK_Total_No_Of_Request_In_AZ_KR_Warning_812_KS_StartValue_406()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh if required.
		if (K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_AZ();
			K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh = false;
		}

		// Find the KPI Range bean we need.

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_AZKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (null != kpiRangeBeans) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_AZ/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (null == kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in AZ", "Total_No._of_Request_in_AZ");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// A missing warning range halts execution here even if the acceptable range exists;
			// each range is checked on its own.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);		
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in AZ", "Total_No._of_Request_in_AZ");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Unlike the missing-range case, no exception is thrown here, so the caller receives
			// null once the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

}
