/*
 * Reads the start and end bounds of named ranges of one KPI and returns them as XsDecimal values.
 * Every getter follows the same path. It loads the KPI bean once per instance through a shared
 * refresh flag, then searches the bean's range list for one fixed range id. If that range is
 * absent, it reports the failure and stops execution with an exception. If the chosen bound is
 * null, it reports that too and returns null. The cached bean and its refresh flag are the only
 * state the getters share.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

/**
 * Each getter differs only in which range id it matches and whether it reads the start or the end
 * value. A change to the lookup or the error handling has to be repeated in every method.
 */
public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements Rejected_Claim_KPI_Context {

	/**
	 * Holds the runtime class name, so a subclass would log under its own name. It is used only as
	 * the source class of the FINER messages that log a value.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Used as the source class of the entry and exit trace messages. It is also passed to the
	 * exception handler so that reported failures carry the same name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
	/**
	 * Static, so all instances share this logger. The second argument names the resource bundle
	 * the logger uses to look up localized message text.
	 */
	private static Logger logger = Logger.getLogger(
	  "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context",
	  "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Cached KPI bean that all getters read. It stays null until the first refresh, and the range
	 * lookups dereference it directly afterwards.
	 */
	private KpiBean K_Total_Rejected_Claims_In_WAKpiBean = null;
	/**
	 * Starts true, so the first getter call on an instance triggers one refresh. Every later call
	 * reuses the cached bean until something sets this flag again. The boxed Boolean is
	 * auto-unboxed in each if test.
	 */
	private Boolean K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh = true;


	/**
	 * Returns the start bound of the acceptable range. It reports and throws if the range is
	 * missing, and returns null after reporting if the bound itself is null.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_WA_KR_Acceptable_206_KS_StartValue_103() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		String METHOD = "getK_Total_Rejected_Claims_In_WA_KR_Acceptable_206_KS_StartValue_103()";
	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_WA_KR_Acceptable_206_KS_StartValue_103()", "Entry");
		}
	
		// Refresh must run before the range list is read below. The flag is cleared only after the
		// refresh returns, so a refresh that throws leaves the flag set and the next call tries
		// again.
		if (K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh) {
		    refreshK_Total_Rejected_Claims_In_WA();
		  K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh = false;
		}

	
		KpiRangeBean kpiRangeBean = null;

		// A null range list falls through with kpiRangeBean still null, so it is handled exactly
		// like a missing range.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_WAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			// The id match is an exact, case-sensitive equals. The loop stops at the first match,
			// so if two ranges share an id, the earlier one in the list wins.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_WA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}


		// A missing range is fatal for this call. The handler records it, and then
		// StopFurtherExecutionException is thrown whatever the handler did, so callers never get
		// null for a missing range.
		if (kpiRangeBean == null) {

			// Nests the range-level information inside the KPI-level information, so the handler
			// can name both the KPI and the range whose bean was not found.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_WA", "Total_Rejected_Claims_In_WA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
			  kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the lower bound. For example, an acceptable range from 0 to 10 yields 0 here and
		// 10 from the end-value getter.
		value = kpiRangeBean.getStartValue();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_WA_KR_Acceptable_206_KS_StartValue_103()", "KPI Value received from KPI Bean="+ value);
			}

			// Wraps the BigDecimal as an XsDecimal without rounding it here, so a bound such as
			// 2.50 arrives as the wrapper built from 2.50.
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_WA", "Total_Rejected_Claims_In_WA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);


		}

		// The exit trace prints the result, which shows as Exit:null when the bound was missing.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_WA_KR_Acceptable_206_KS_StartValue_103()", "Exit:" + ret);
		}

		return ret;

	}

	/**
	 * Same steps as the acceptable start getter, but it reads the upper bound of the same range. A
	 * null upper bound gives the same report-then-return-null outcome.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_WA_KR_Acceptable_206_ES_EndValue_103() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		String METHOD = "getK_Total_Rejected_Claims_In_WA_KR_Acceptable_206_ES_EndValue_103()";
	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_WA_KR_Acceptable_206_ES_EndValue_103()", "Entry");
		}
	
		if (K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh) {
		    refreshK_Total_Rejected_Claims_In_WA();
		  K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh = false;
		}

	
		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_WAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_WA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}


		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_WA", "Total_Rejected_Claims_In_WA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
			  kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// End value of the matched range. This is the only step in this method that differs from
		// the start-value getter.
		value = kpiRangeBean.getEndValue();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_WA_KR_Acceptable_206_ES_EndValue_103()", "KPI Value received from KPI Bean="+ value);
			}

			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_WA", "Total_Rejected_Claims_In_WA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);


		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_WA_KR_Acceptable_206_ES_EndValue_103()", "Exit:" + ret);
		}

		return ret;

	}

	/**
	 * Returns the start bound of the warning range. The lookup matches the warning range id, and a
	 * missing range is reported under the range name warning before the stop exception is thrown.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_WA_KR_Warning_208_KS_StartValue_104() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		String METHOD = "getK_Total_Rejected_Claims_In_WA_KR_Warning_208_KS_StartValue_104()";
	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_WA_KR_Warning_208_KS_StartValue_104()", "Entry");
		}
	
		if (K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh) {
		    refreshK_Total_Rejected_Claims_In_WA();
		  K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh = false;
		}

	
		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_WAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The match uses the warning id, so an acceptable or attention range in the same
				// list is skipped even if it comes earlier.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_WA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}


		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_WA", "Total_Rejected_Claims_In_WA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
			  kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Start value of the warning range. A null here is reported but not thrown, as in the
		// other getters.
		value = kpiRangeBean.getStartValue();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_WA_KR_Warning_208_KS_StartValue_104()", "KPI Value received from KPI Bean="+ value);
			}

			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_WA", "Total_Rejected_Claims_In_WA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);


		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_WA_KR_Warning_208_KS_StartValue_104()", "Exit:" + ret);
		}

		return ret;

	}

	/**
	 * Returns the end bound of the warning range. It uses the same cached bean, so if this is the
	 * first getter called on the instance, it is the one that triggers the refresh.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_WA_KR_Warning_208_ES_EndValue_104() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		String METHOD = "getK_Total_Rejected_Claims_In_WA_KR_Warning_208_ES_EndValue_104()";
	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_WA_KR_Warning_208_ES_EndValue_104()", "Entry");
		}
	
		if (K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh) {
		    refreshK_Total_Rejected_Claims_In_WA();
		  K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh = false;
		}

	
		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_WAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_WA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}


		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_WA", "Total_Rejected_Claims_In_WA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
			  kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Upper bound of the warning range. For a warning range from 10 to 20, this returns 20,
		// while the start getter returns 10.
		value = kpiRangeBean.getEndValue();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_WA_KR_Warning_208_ES_EndValue_104()", "KPI Value received from KPI Bean="+ value);
			}

			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_WA", "Total_Rejected_Claims_In_WA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);


		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_WA_KR_Warning_208_ES_EndValue_104()", "Exit:" + ret);
		}

		return ret;

	}

	/**
	 * Returns the start bound of the attention range. The steps match the other getters, with the
	 * attention id used for both the lookup and the missing-range report.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_WA_KR_Attention_210_KS_StartValue_105() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		String METHOD = "getK_Total_Rejected_Claims_In_WA_KR_Attention_210_KS_StartValue_105()";
	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_WA_KR_Attention_210_KS_StartValue_105()", "Entry");
		}
	
		if (K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh) {
		    refreshK_Total_Rejected_Claims_In_WA();
		  K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh = false;
		}

	
		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_WAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only a range whose id ends in the attention segment of this KPI path is
				// accepted. Ranges of other KPIs in the list never match.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_WA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}


		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_WA", "Total_Rejected_Claims_In_WA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
			  kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler call, so the failure is recorded before this KPI's
			// execution stops for the current event.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_WA_KR_Attention_210_KS_StartValue_105()", "KPI Value received from KPI Bean="+ value);
			}

			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_WA", "Total_Rejected_Claims_In_WA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			// A null attention start bound is reported with KPI-level information only, and the
			// method then returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);


		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_WA_KR_Attention_210_KS_StartValue_105()", "Exit:" + ret);
		}

		return ret;

	}

}
