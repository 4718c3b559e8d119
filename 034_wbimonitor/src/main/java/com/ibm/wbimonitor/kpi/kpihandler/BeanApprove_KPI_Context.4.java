/*
 * Serves the start and end values of the Acceptable, Warning and Attention ranges of one KPI bean
 * as XsDecimal results. Every getter follows the same path: refresh the shared KpiBean if the flag
 * asks for it, find the range bean by its full range id, then read the start or end BigDecimal
 * from it. The refresh flag and the cached bean are instance state shared by all six getters, so
 * the first getter called after the flag is set does the refresh and the others reuse the same
 * bean. A missing range bean ends execution with StopFurtherExecutionException. A missing value is
 * reported to MCExceptionHandler and, if that call returns, yields null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanApprove_KPI_Context;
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

/**
 * 
 * Wrapper class for KPI Handler bean access
 * 
 */
public class BeanApprove_KPI_Context extends BaseBeanApprove_KPI_Context implements
		Approve_KPI_Context {

	/**
	 * Runtime class name, so a subclass instance logs under its own name; it is the source class
	 * only for the FINER value messages, while entry and exit messages use LOGGER_NAME.
	 */
	private final String CLASSNAME = getClass().getName();

	/**
	 * Source-class string for the FINEST entry and exit trace lines; it ends in a colon, so it
	 * differs from the logger name below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanApprove_KPI_Context:";

	/**
	 * Shared by all instances; the second argument names the resource bundle used for localized
	 * messages logged through this logger.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanApprove_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts null and is read with no null check after the refresh step, so the getters rely on
	 * refreshK_Total_Rejected_ECRs() assigning it before the first range lookup.
	 */
	private KpiBean K_Total_Rejected_ECRsKpiBean = null;

	// set again after each refresh of the KPI bean
	private Boolean K_Total_Rejected_ECRsKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start value of the Acceptable range, or null after the null-value handler
	 * returns; it throws StopFurtherExecutionException when no range bean has the Acceptable id.
	 */
	public XsDecimal getK_Total_Rejected_ECRs_KR_Acceptable_12_KS_StartValue_6()
			throws OMRuntimeException {
		String METHOD = "getK_Total_Rejected_ECRs_KR_Acceptable_12_KS_StartValue_6()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The flag is a boxed Boolean that is unboxed here. It is cleared only after the refresh
		// call returns, so a refresh that throws leaves it set and the next getter retries.
		if (K_Total_Rejected_ECRsKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_ECRs();
			K_Total_Rejected_ECRsKpiBeanNeedsRefresh = false;
		}
		// With the refresh done, every getter reads this one bean; a change to how ranges are
		// stored affects all six methods at once.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_ECRsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list is not treated as an error of its own: it leaves kpiRangeBean null and falls
		// through to the same missing-range path as a list with no matching id.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Exact, case-sensitive match on the full path-style id. For example, with ranges
				// listed as Acceptable, Warning, Attention, the Acceptable getters match on the
				// first element and stop.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/EngineeringChangeRequestMModel/Total_Rejected_ECRs/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					// Only the first bean with a matching id is used; any later duplicate with the
					// same id is ignored.
					break;
				}
			}
		}
		// The report carries both the KPI (display name and id) and the range (name twice), so the
		// handler can name the exact range that could not be found.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Rejected ECRs", "Total_Rejected_ECRs");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Acceptable", "Acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			// The handler's result is not used, because the throw that follows ends this method
			// whether or not the handler returns normally.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Wraps the access exception so the caller stops processing instead of getting a null.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start getters read getStartValue() and end getters read getEndValue(); the rest of each
		// method is the same.
		value = kpiRangeBean.getStartValue();
		// The FINER message below uses string concatenation, so the isLoggable guard skips that
		// work when the level is off.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			// The BigDecimal is passed to XsDecimal as it is, with no rounding or scale change in
			// this method.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Rejected ECRs", "Total_Rejected_ECRs");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// Unlike the missing-bean case, there is no throw here. If the handler returns, ret
			// stays null and the method returns null. The report holds only KPI-level information,
			// with no range name.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Either a wrapped range value or null from the null-value branch; the missing-bean case
		// never gets here.
		return ret;
	}

	/**
	 * Same steps as the Acceptable start getter but reads the end value. With no Acceptable bean
	 * it throws, and with a null end value it returns null after the handler returns.
	 */
	public XsDecimal getK_Total_Rejected_ECRs_KR_Acceptable_12_ES_EndValue_6()
			throws OMRuntimeException {
		String METHOD = "getK_Total_Rejected_ECRs_KR_Acceptable_12_ES_EndValue_6()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Rejected_ECRsKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_ECRs();
			K_Total_Rejected_ECRsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_ECRsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/EngineeringChangeRequestMModel/Total_Rejected_ECRs/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Rejected ECRs", "Total_Rejected_ECRs");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Acceptable", "Acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The only line that differs from the Acceptable start getter; a change to the shared
		// lookup or error handling must be made in all six methods.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Rejected ECRs", "Total_Rejected_ECRs");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the start value of the Warning range. With the example list order, the loop skips
	 * the Acceptable entry and matches on the second element.
	 */
	public XsDecimal getK_Total_Rejected_ECRs_KR_Warning_14_KS_StartValue_7()
			throws OMRuntimeException {
		String METHOD = "getK_Total_Rejected_ECRs_KR_Warning_14_KS_StartValue_7()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Rejected_ECRsKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_ECRs();
			K_Total_Rejected_ECRsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_ECRsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The Warning range id differs from the Acceptable one only in its last path
				// segment; a near miss such as a different case falls into the missing-bean path.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/EngineeringChangeRequestMModel/Total_Rejected_ECRs/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Rejected ECRs", "Total_Rejected_ECRs");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Warning", "Warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Rejected ECRs", "Total_Rejected_ECRs");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * End value of the Warning range, found by the same id lookup as its start getter; a bean with
	 * no end value makes this return null after the handler returns.
	 */
	public XsDecimal getK_Total_Rejected_ECRs_KR_Warning_14_ES_EndValue_7()
			throws OMRuntimeException {
		String METHOD = "getK_Total_Rejected_ECRs_KR_Warning_14_ES_EndValue_7()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Rejected_ECRsKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_ECRs();
			K_Total_Rejected_ECRsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_ECRsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/EngineeringChangeRequestMModel/Total_Rejected_ECRs/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Rejected ECRs", "Total_Rejected_ECRs");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Warning", "Warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The Warning end value becomes the result only when not null; a null falls to the handler
		// branch below.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Rejected ECRs", "Total_Rejected_ECRs");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the start value of the Attention range. In the example order it is the third
	 * element, so the loop runs over all three entries before it matches.
	 */
	public XsDecimal getK_Total_Rejected_ECRs_KR_Attention_16_KS_StartValue_8()
			throws OMRuntimeException {
		String METHOD = "getK_Total_Rejected_ECRs_KR_Attention_16_KS_StartValue_8()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Rejected_ECRsKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_ECRs();
			K_Total_Rejected_ECRsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_ECRsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The Attention id must match exactly; if the refreshed bean has no such range,
				// this getter stops execution even when the other two ranges are present.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/EngineeringChangeRequestMModel/Total_Rejected_ECRs/Attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Rejected ECRs", "Total_Rejected_ECRs");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Attention", "Attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Rejected ECRs", "Total_Rejected_ECRs");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * End value of the Attention range. If the refresh flag is still set, this getter performs the
	 * refresh like any other, so the order of calls decides which one refreshes.
	 */
	public XsDecimal getK_Total_Rejected_ECRs_KR_Attention_16_ES_EndValue_8()
			throws OMRuntimeException {
		String METHOD = "getK_Total_Rejected_ECRs_KR_Attention_16_ES_EndValue_8()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Rejected_ECRsKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_ECRs();
			K_Total_Rejected_ECRsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_ECRsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/EngineeringChangeRequestMModel/Total_Rejected_ECRs/Attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Rejected ECRs", "Total_Rejected_ECRs");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Attention", "Attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the end value from the same Attention range bean used by the start getter after
		// the same refresh.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Rejected ECRs", "Total_Rejected_ECRs");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// Same non-throwing null-value report as in the other getters. The caller has to be
			// ready for a null when the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Null only in the null-value case; a missing Attention bean has already thrown.
		return ret;
	}

}
