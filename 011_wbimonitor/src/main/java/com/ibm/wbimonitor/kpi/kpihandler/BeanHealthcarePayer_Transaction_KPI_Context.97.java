/*
 * Looks up the range definitions of one KPI and returns one boundary of one range as an XsDecimal.
 * Six public getters serve the start and end values of the acceptable, warning and attention
 * ranges. Each getter runs the same steps. On the first call it runs the refresh step and clears a
 * shared flag. It then scans the bean's range list for an exact range-id match and wraps the
 * chosen boundary. If no range matches, it reports through MCExceptionHandler and throws
 * StopFurtherExecutionException. If the boundary is null, it reports and returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
import java.util.List;
import java.util.logging.Logger;

// Getters that read the acceptable, warning and attention start and end values
// of the Total No. of Request in MS KPI range beans.
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context
		implements HealthcarePayer_Transaction_KPI_Context {
	/**
	 * Runtime class name, so a subclass instance logs under its own name; only the FINER value
	 * messages use it, while entry and exit messages use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Fixed source-class label, with a trailing colon, used in entry and exit traces and passed to
	 * MCExceptionHandler with every failure report.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	/**
	 * Logger for this class.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * KPI bean shared by all six getters; each getter calls getKpiRangeBeans() on it directly, so
	 * it must be non-null once the refresh step has run.
	 */
	private KpiBean K_Total_No_Of_Request_In_MSKpiBean = null;

	/**
	 * Set false only after refreshK_Total_No_Of_Request_In_MS() returns normally, so a refresh
	 * that throws is retried on the next call; nothing in this class sets it back to true, so
	 * later calls on the same instance reuse the cached bean.
	 */
	private Boolean K_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start value of the acceptable range. For example, with ranges [".../warning",
	 * ".../acceptable" starting at 10], the scan skips the first entry and the result wraps 10.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_MS_KR_Acceptable_996_KS_StartValue_498() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_MS_KR_Acceptable_996_KS_StartValue_498()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The flag is a boxed Boolean, so this test auto-unboxes it. The refresh is shared state
		// across all six getters, so whichever getter runs first does the refresh for all of them.
		if (K_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MS();
			K_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh = false;
		}

		// The range list may be null; that case falls through with kpiRangeBean still null and is
		// handled like a missing range.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MSKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			// Linear scan with exact, case-sensitive matching on the full range id; if two ranges
			// carry the same id, the first one in list order wins because of the break.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Request_in_MS/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// No matching range is treated as fatal. The failure is first reported with the KPI's
		// display name, the KPI id and the range name, then execution is stopped.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MS",
					"Total_No._of_Request_in_MS");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
 			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			// The handler gets the current config and event so the report ties the failure to the
			// event being processed; the null argument fills the same slot in both handler calls.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo,
		    	    null,
		    	    getCurrentEvent(),
					logger, LOGGER_NAME);
			// The throw stops evaluation for the current event. Callers never receive a null that
			// stands for a missing range.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
    	// The start value comes straight from the range bean; the end-value getters differ only by
    	// reading getEndValue() here.
    	value = kpiRangeBean.getStartValue();
    	if (value != null) {
			// The value is logged before wrapping, so a trace shows the raw BigDecimal as the bean
			// held it.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}else{
   	    	// This report carries only the KPI-level execution information, without the range name
   	    	// used in the missing-range case.
   	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MS", "Total_No._of_Request_in_MS");
   	        KpiAccessException e = new KpiAccessException("KPI range value was null");
   	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
   	      }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);
		}
					    	  // Returns null exactly when the range exists but its boundary is
					    	  // null and the handler did not throw.
					    	  return ret;
	}

	/**
	 * Same lookup as the acceptable start getter, matching the same acceptable range id, but it
	 * returns the upper boundary of that range.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_MS_KR_Acceptable_996_ES_EndValue_498() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_MS_KR_Acceptable_996_ES_EndValue_498()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MS();
			K_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MSKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Request_in_MS/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MS",
					"Total_No._of_Request_in_MS");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
 			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo,
		    	    null,
		    	    getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
    	// For example, an acceptable range whose end value is 50 yields an XsDecimal wrapping 50,
    	// and one with no end value yields null after the report.
    	value = kpiRangeBean.getEndValue();
    	if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}else{
   	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MS", "Total_No._of_Request_in_MS");
   	        KpiAccessException e = new KpiAccessException("KPI range value was null");
   	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
   	      }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);
		}
					    	  return ret;
	}

	/**
	 * Start value of the range whose id ends in /warning; the missing-range report names the
	 * warning range.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_MS_KR_Warning_998_KS_StartValue_499() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_MS_KR_Warning_998_KS_StartValue_499()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MS();
			K_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MSKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only the final path segment differs from the acceptable getters, so a range id
				// renamed in the KPI model no longer matches and takes the fatal branch.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Request_in_MS/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MS",
					"Total_No._of_Request_in_MS");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
 			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo,
		    	    null,
		    	    getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
    	// Reads the warning range's lower boundary and returns it unchanged apart from the
    	// XsDecimal wrapping; any rounding or scale comes from the bean's BigDecimal.
    	value = kpiRangeBean.getStartValue();
    	if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}else{
   	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MS", "Total_No._of_Request_in_MS");
   	        KpiAccessException e = new KpiAccessException("KPI range value was null");
   	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
   	      }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);
		}
					    	  return ret;
	}

	/**
	 * End value of the warning range; shares the cached bean and refresh flag with the other five
	 * getters.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_MS_KR_Warning_998_ES_EndValue_499() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_MS_KR_Warning_998_ES_EndValue_499()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MS();
			K_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MSKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Request_in_MS/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MS",
					"Total_No._of_Request_in_MS");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
 			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo,
		    	    null,
		    	    getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
    	// Upper boundary of the warning range; a null here takes the same report-and-return-null
    	// path as the start getters.
    	value = kpiRangeBean.getEndValue();
    	if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}else{
   	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MS", "Total_No._of_Request_in_MS");
   	        KpiAccessException e = new KpiAccessException("KPI range value was null");
   	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
   	      }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);
		}
					    	  return ret;
	}

	/**
	 * Start value of the range whose id ends in /attention, following the same refresh, scan,
	 * report and wrap steps.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_MS_KR_Attention_1000_KS_StartValue_500() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_MS_KR_Attention_1000_KS_StartValue_500()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MS();
			K_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MSKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Exact match on the attention id; a list holding only acceptable and warning
				// ranges ends the scan with no match and throws below.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Request_in_MS/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MS",
					"Total_No._of_Request_in_MS");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
 			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo,
		    	    null,
		    	    getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
    	// Lower boundary of the attention range, wrapped as an XsDecimal when present.
    	value = kpiRangeBean.getStartValue();
    	if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}else{
   	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MS", "Total_No._of_Request_in_MS");
   	        KpiAccessException e = new KpiAccessException("KPI range value was null");
   	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
   	      }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);
		}
					    	  return ret;
	}

	/**
	 * End value of the attention range; like every getter here, it can throw
	 * StopFurtherExecutionException or return null, and callers must handle both.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_MS_KR_Attention_1000_ES_EndValue_500() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_MS_KR_Attention_1000_ES_EndValue_500()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MS();
			K_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MSKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Request_in_MS/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MS",
					"Total_No._of_Request_in_MS");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
 			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo,
		    	    null,
		    	    getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
    	// Upper boundary of the attention range; for example, an end value of 200 yields an
    	// XsDecimal wrapping 200.
    	value = kpiRangeBean.getEndValue();
    	if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}else{
   	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MS", "Total_No._of_Request_in_MS");
   	        KpiAccessException e = new KpiAccessException("KPI range value was null");
   	        // The null-value report uses the same KPI names as the other getters, so the log does
   	        // not say which boundary was missing; the method name appears only in the FINEST exit
   	        // trace, as Exit:null.
   	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
   	      }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);
		}
					    	  // The exit trace runs on both the value path and the null path, but
					    	  // not when a missing range throws.
					    	  return ret;
	}
}
