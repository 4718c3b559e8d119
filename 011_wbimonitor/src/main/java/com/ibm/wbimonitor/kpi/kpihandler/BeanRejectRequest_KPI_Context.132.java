/*
 * Supplies the start and end bounds of named ranges of one KPI as XsDecimal values, for callers of
 * the RejectRequest_KPI_Context interface. The five accessors share one cached KpiBean and a
 * refresh flag. Whichever accessor runs first triggers the refresh and clears the flag, and the
 * others reuse the same bean. Each accessor then scans the bean's range list for a fixed range ID,
 * reads the start or end value, and wraps it. A missing range is reported through
 * MCExceptionHandler and ends execution with StopFurtherExecutionException. A missing value is
 * reported, and the method returns null if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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

// Provides the range start and end values for the reject-request KPI. Each accessor
// refreshes the KPI bean when needed, finds the matching range bean, and returns its
// value or reports an error.
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
	/**
	 * Uses the runtime class, so for a subclass instance the FINER value messages carry the
	 * subclass name. Entry and exit messages use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = getClass().getName();

	/**
	 * Fixed label for entry and exit trace messages. It is also passed to MCExceptionHandler on
	 * every error path, so handler output is tagged with this same label.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

	/**
	 * Shared by all instances. The second argument names the resource bundle used to resolve
	 * message keys. Every trace call below is guarded by isLoggable, so message strings are only
	 * built when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * The KPI bean whose range list every accessor searches. It must be non-null once the refresh
	 * step has run, because the range list is read from it without a null check.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_MEKpiBean = null;
	/**
	 * Starts true so the first accessor call on an instance refreshes the bean. Nothing here sets
	 * it back to true, so later calls on the same instance reuse whatever the first refresh
	 * produced.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh = true;

	/**
	 * Get the K_Total_No_Of_Reject_Request_In_ME_KR_Acceptable_1748_KS_StartValue_874 from the KpiBean
	 * @return the KpiBean value
	 * @throws OMRuntimeException if a problem occurs
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_ME_KR_Acceptable_1748_KS_StartValue_874() throws OMRuntimeException {
		// Method label used only in trace output.
		String METHOD = "getK_Total_No_Of_Reject_Request_In_ME_KR_Acceptable_1748_KS_StartValue_874()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Executed query if we're the first to request a value on this KpiBean
		if (K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh) {
			// The flag is cleared only after the refresh returns. If the refresh throws, the flag
			// stays true and the next accessor call tries again.
			refreshK_Total_No_Of_Reject_Request_In_ME();
			K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh = false;
		}
	
		// Get the KPI range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MEKpiBean.getKpiRangeBeans();
		// Stays null if the list is null, empty, or holds no entry with the acceptable range ID.
		// All three cases lead to the failure branch below.
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Exact, case-sensitive match on the full range ID path. The first match wins and
				// the break skips any later duplicates. For a list ordered [.../warning,
				// .../acceptable], the first entry is skipped and the second is taken.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_ME/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			// Builds the error context in two layers: KPI-level details wrapped by range-level
			// details carrying the range's ID and name. This lets the handler report which range
			// was missing.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ME", "Total_No._of_Reject_Request_in_ME");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler has run, so a caller never receives a value when the range
			// is absent.
			throw new StopFurtherExecutionException(e);
		}


		XsDecimal ret = null;
		BigDecimal value = null;
		// Fetch the value from the KpiBean
		value = kpiRangeBean.getStartValue();

		// A range may exist without a start bound. That case is reported but not thrown here.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// For a stored start value of 5, the caller receives new XsDecimal(5).
			ret = new XsDecimal(value);
		} else {
			// Only KPI-level context is passed here, without the range layer used for a missing
			// range bean.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ME", "Total_No._of_Reject_Request_in_ME");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// No throw follows this call. If the handler returns normally, ret stays null and the
			// method returns null to its caller.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			// Logs the returned value, which reads as null when the start value was missing.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	
	/**
	 * Get the K_Total_No_Of_Reject_Request_In_ME_KR_Acceptable_1748_ES_EndValue_874 from the KpiBean
	 * @return the KpiBean value
	 * @throws OMRuntimeException if a problem occurs
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_ME_KR_Acceptable_1748_ES_EndValue_874() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_ME_KR_Acceptable_1748_ES_EndValue_874()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Executed query if we're the first to request a value on this KpiBean
		if (K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh) {
			// Same shared refresh step as the start accessor. Whichever accessor runs first on
			// this instance performs it.
			refreshK_Total_No_Of_Reject_Request_In_ME();
			K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh = false;
		}
	
		// Get the KPI range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same acceptable range as the start accessor, so both bounds come from one range
				// bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_ME/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ME", "Total_No._of_Reject_Request_in_ME");
			// Range ID and name are both acceptable, matching the range searched for above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}


		XsDecimal ret = null;
		BigDecimal value = null;
		// Fetch the value from the KpiBean
		value = kpiRangeBean.getEndValue();

		// The end bound is checked separately from the start bound. The start accessor may
		// therefore succeed while this one returns null.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ME", "Total_No._of_Reject_Request_in_ME");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// As with the start bound, this case falls through and returns null if the handler
			// does not throw.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	
	/**
	 * Get the K_Total_No_Of_Reject_Request_In_ME_KR_Warning_1750_KS_StartValue_875 from the KpiBean
	 * @return the KpiBean value
	 * @throws OMRuntimeException if a problem occurs
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_ME_KR_Warning_1750_KS_StartValue_875() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_ME_KR_Warning_1750_KS_StartValue_875()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Executed query if we're the first to request a value on this KpiBean
		if (K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_ME();
			// Cleared only after a successful refresh, exactly as in the acceptable accessors,
			// since all accessors share this one flag.
			K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh = false;
		}
	
		// Get the KPI range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Looks for the warning range instead of acceptable. A bean that lists only the
				// acceptable range fails here, even though the acceptable accessors succeed.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_ME/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ME", "Total_No._of_Reject_Request_in_ME");
			// Range ID and name are passed as warning so the report points at this range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}


		XsDecimal ret = null;
		BigDecimal value = null;
		// Fetch the value from the KpiBean
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// Wraps the warning start bound read from the matched bean.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ME", "Total_No._of_Reject_Request_in_ME");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reported without a throw, so a missing warning start value yields null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	
	/**
	 * Get the K_Total_No_Of_Reject_Request_In_ME_KR_Warning_1750_ES_EndValue_875 from the KpiBean
	 * @return the KpiBean value
	 * @throws OMRuntimeException if a problem occurs
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_ME_KR_Warning_1750_ES_EndValue_875() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_ME_KR_Warning_1750_ES_EndValue_875()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Executed query if we're the first to request a value on this KpiBean
		if (K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_ME();
			K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh = false;
		}
	
		// Get the KPI range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same warning range as the previous accessor; this one reads its end bound.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_ME/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ME", "Total_No._of_Reject_Request_in_ME");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stops execution when the warning range is absent, the same way the other accessors
			// do.
			throw new StopFurtherExecutionException(e);
		}


		XsDecimal ret = null;
		BigDecimal value = null;
		// Fetch the value from the KpiBean
		value = kpiRangeBean.getEndValue();

		// The end value is checked independently of the warning start value.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ME", "Total_No._of_Reject_Request_in_ME");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If the handler returns normally, ret stays null and null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	
	/**
	 * Get the K_Total_No_Of_Reject_Request_In_ME_KR_Attention_1752_KS_StartValue_876 from the KpiBean
	 * @return the KpiBean value
	 * @throws OMRuntimeException if a problem occurs
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_ME_KR_Attention_1752_KS_StartValue_876() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_ME_KR_Attention_1752_KS_StartValue_876()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Executed query if we're the first to request a value on this KpiBean
		if (K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_ME();
			K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh = false;
		}
	
		// Get the KPI range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Matches the attention range. Only the start bound of this range is read in this
				// class.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_ME/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ME", "Total_No._of_Reject_Request_in_ME");
			// Range ID and name are passed as attention so the report identifies this range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}


		XsDecimal ret = null;
		BigDecimal value = null;
		// Fetch the value from the KpiBean
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// Wraps the attention start value. Like the others, it comes from the bean refreshed
			// by whichever accessor ran first.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ME", "Total_No._of_Reject_Request_in_ME");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns null only when the start value was missing and the handler returned normally.
		return ret;
	}

	
}
