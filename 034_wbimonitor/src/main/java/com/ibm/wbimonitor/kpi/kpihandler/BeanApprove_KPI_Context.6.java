/*
 * Serves KPI values, targets and range bounds to model logic as XsDecimal, reading them from
 * KpiBean objects cached in fields for two KPIs, Total Processed ECRs and Percentage Of Approved
 * ECRs. Each getter refreshes its KPI's bean on first use, guarded by a per-KPI flag, then reads a
 * value directly or finds a range bean by its full id. A failed refresh or a missing range is
 * reported through MCExceptionHandler and then ends execution with StopFurtherExecutionException.
 * A null value is also reported through the handler; if the handler returns, the getter returns
 * null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanApprove_KPI_Context;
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Getters that share the cached beans and refresh flags below, so all getters for one KPI read the
 * same bean after a single refresh.
 */
public class BeanApprove_KPI_Context extends BaseBeanApprove_KPI_Context implements Approve_KPI_Context {


	/**
	 * Runtime class name, used as the source class in FINER value logs; entry and exit logs use
	 * LOGGER_NAME instead.
	 */
	private final String CLASSNAME = getClass().getName();
	private String LOGGER_NAME =
			"com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanApprove_KPI_Context:";
	/**
	 * The logger is bound to a message resource bundle and is also passed to every
	 * MCExceptionHandler call, so failure reports go to the same logger as the trace output.
	 */
	private static Logger logger = Logger.getLogger(
					"com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanApprove_KPI_Context",
	"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Dereferenced without a check in refreshK_Percentage_Of_Approved_ECRs, so it must be non-null
	 * before the first Percentage Of Approved ECRs getter runs.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Null until the first refresh; every Total Processed ECRs getter reads its range list after
	 * ensuring a refresh.
	 */
	private KpiBean K_Total_Processed_ECRsKpiBean = null;
	/**
	 * Starts true so the first read triggers a refresh; getters set it to false only after a
	 * refresh returns.
	 */
	private Boolean K_Total_Processed_ECRsKpiBeanNeedsRefresh = true;
	/**
	 * Replaced by the result of each refresh; the refresh throws rather than leave it null.
	 */
	private KpiBean K_Percentage_Of_Approved_ECRsKpiBean = null;
	/**
	 * Shared by the value, target and Acceptable range getters, so whichever runs first does the
	 * one refresh for the rest.
	 */
	private Boolean K_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh = true;



	/**
	 * Returns the lower bound of the Attention range of Total Processed ECRs.
	 */
	public XsDecimal getK_Total_Processed_ECRs_KR_Attention_22_KS_StartValue_11() throws OMRuntimeException {
		String METHOD = "getK_Total_Processed_ECRs_KR_Attention_22_KS_StartValue_11()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
							"getK_Total_Processed_ECRs_KR_Attention_22_KS_StartValue_11()", "Entry");
		}
		// The flag is cleared only after the refresh returns; if the refresh throws, the flag
		// stays true and the next call tries again.
		if (K_Total_Processed_ECRsKpiBeanNeedsRefresh) {
			refreshK_Total_Processed_ECRs();
			K_Total_Processed_ECRsKpiBeanNeedsRefresh = false;
		}
		// A null list is handled like a list with no matching id: both lead to the failure branch
		// below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Processed_ECRsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			// Exact string match on the full range id; the first match wins, so with ranges Normal
			// then Attention the loop stops on the second entry and ignores any later duplicate.
			kpirangeLoop: for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Processed_ECRs/Attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break kpirangeLoop;
				}
			}
		}
		// After this check the range bean is known to be non-null, because the branch always ends
		// by throwing.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(), "Total Processed ECRs", "Total_Processed_ECRs");
			KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(
							kpiExecutionInformation, "Attention", "Attention");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
			// Reports with range-level information (KPI plus range name and id) before the throw
			// stops further model execution.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
							getConfig(), kpiAccessException, kpiRangeExecutionInformation, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// A range may have no start bound, which leads to the null branch below.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
								"getK_Total_Processed_ECRs_KR_Attention_22_KS_StartValue_11()",
								"KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal unchanged; no scaling or rounding is done here.
			ret = new XsDecimal(value);
		}
		else {
			// Reported with KPI-level information only; if the handler returns normally, ret stays
			// null and the method returns null.
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(), "Total Processed ECRs", "Total_Processed_ECRs");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
							kpiAccessException, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// On the null path this logs "Exit:null".
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
							"getK_Total_Processed_ECRs_KR_Attention_22_KS_StartValue_11()", "Exit:" + ret);
		}
		return ret;
	}



	/**
	 * Same lookup as the Attention start getter, but returns the upper bound of that range.
	 */
	public XsDecimal getK_Total_Processed_ECRs_KR_Attention_22_ES_EndValue_11() throws OMRuntimeException {
		String METHOD = "getK_Total_Processed_ECRs_KR_Attention_22_ES_EndValue_11()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
							"getK_Total_Processed_ECRs_KR_Attention_22_ES_EndValue_11()", "Entry");
		}
		if (K_Total_Processed_ECRsKpiBeanNeedsRefresh) {
			refreshK_Total_Processed_ECRs();
			K_Total_Processed_ECRsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Processed_ECRsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			kpirangeLoop: for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Must match the id used by the start getter so both bounds come from the same
				// range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Processed_ECRs/Attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break kpirangeLoop;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(), "Total Processed ECRs", "Total_Processed_ECRs");
			KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(
							kpiExecutionInformation, "Attention", "Attention");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
							getConfig(), kpiAccessException, kpiRangeExecutionInformation, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			// Execution stops here, so callers never receive a bound from a missing range.
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The only step that differs from the start getter: it reads the end value.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Processed_ECRs_KR_Attention_22_ES_EndValue_11()",
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// Same null report as for the start value; the handler is not told which bound was
			// null.
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(), "Total Processed ECRs", "Total_Processed_ECRs");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
							kpiAccessException, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
							"getK_Total_Processed_ECRs_KR_Attention_22_ES_EndValue_11()", "Exit:" + ret);
		}
		return ret;
	}



	/**
	 * Fetches or updates the Percentage Of Approved ECRs bean through kpiAccess and ensures the
	 * field is non-null on normal return.
	 */
	public void refreshK_Percentage_Of_Approved_ECRs() throws OMRuntimeException {
		String METHOD = "refreshK_Percentage_Of_Approved_ECRs() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Percentage_Of_Approved_ECRs() ", "Entry");
		}
		try {
			// The current bean is passed in, so the first call passes null, and the field is
			// replaced by whatever the service returns.
			K_Percentage_Of_Approved_ECRsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Percentage_Of_Approved_ECRsKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiAccessException) {
			KPIExecutionInformation executionInfo = new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(), "Percentage Of Approved ECRs",
							"Percentage_Of_Approved_ECRs");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
							getConfig(), kpiAccessException, executionInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The caught exception becomes the cause, so no getter continues after a failed
			// refresh.
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		// A null result is treated like a thrown failure, which lets the getters dereference the
		// bean without their own check.
		if (K_Percentage_Of_Approved_ECRsKpiBean == null) {
			KPIExecutionInformation executionInfo = new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(), "Percentage Of Approved ECRs",
							"Percentage_Of_Approved_ECRs");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
							getConfig(), kpiAccessException, executionInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		else if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Percentage_Of_Approved_ECRs() ",
							"Refreshed KPI Bean=/EngineeringChangeRequestMModel/Percentage_Of_Approved_ECRs");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Percentage_Of_Approved_ECRs() ", "Exit");
		}
	}



	/**
	 * Returns the current value of Percentage Of Approved ECRs taken directly from the bean, with
	 * no range search.
	 */
	public XsDecimal getK_Percentage_Of_Approved_ECRs() throws OMRuntimeException {
		String METHOD = "getK_Percentage_Of_Approved_ECRs()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Percentage_Of_Approved_ECRs()", "Entry");
		}
		// Clearing the flag here also means the target and Acceptable range getters reuse this
		// refresh.
		if (K_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Approved_ECRs();
			K_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is non-null here because refresh throws instead of leaving it null.
		value = K_Percentage_Of_Approved_ECRsKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Percentage_Of_Approved_ECRs()",
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(), "Percentage Of Approved ECRs",
							"Percentage_Of_Approved_ECRs");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI value was null");
			// A null KPI value goes to a separate handler from the null target or range value
			// cases, though the flow afterwards is the same.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
							kpiAccessException, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Percentage_Of_Approved_ECRs()", "Exit:" + ret);
		}
		return ret;
	}



	/**
	 * Returns the target of Percentage Of Approved ECRs from the same cached bean as the value
	 * getter.
	 */
	public XsDecimal getK_Percentage_Of_Approved_ECRs_Target_6() throws OMRuntimeException {
		String METHOD = "getK_Percentage_Of_Approved_ECRs_Target_6()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Percentage_Of_Approved_ECRs_Target_6()", "Entry");
		}
		if (K_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Approved_ECRs();
			K_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The target is read straight from the bean; like the value, it can be null.
		value = K_Percentage_Of_Approved_ECRsKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Percentage_Of_Approved_ECRs_Target_6()",
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(), "Percentage Of Approved ECRs",
							"Percentage_Of_Approved_ECRs");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI target value was null");
			// If this handler returns normally, the method returns null rather than throwing.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
							kpiAccessException, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Percentage_Of_Approved_ECRs_Target_6()", "Exit:" + ret);
		}
		return ret;
	}



	/**
	 * Returns the lower bound of the Acceptable range of Percentage Of Approved ECRs.
	 */
	public XsDecimal getK_Percentage_Of_Approved_ECRs_KR_Acceptable_24_KS_StartValue_12() throws OMRuntimeException {
		String METHOD = "getK_Percentage_Of_Approved_ECRs_KR_Acceptable_24_KS_StartValue_12()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
							"getK_Percentage_Of_Approved_ECRs_KR_Acceptable_24_KS_StartValue_12()", "Entry");
		}
		if (K_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Approved_ECRs();
			K_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Approved_ECRsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			kpirangeLoop: for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only the first entry with exactly this id is used; a list with no such entry, or
				// a null list, leads to the throw below.
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Percentage_Of_Approved_ECRs/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break kpirangeLoop;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(), "Percentage Of Approved ECRs",
							"Percentage_Of_Approved_ECRs");
			KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(
							kpiExecutionInformation, "Acceptable", "Acceptable");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
							getConfig(), kpiAccessException, kpiRangeExecutionInformation, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			// Reported with range-level information first, then execution is stopped.
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
								"getK_Percentage_Of_Approved_ECRs_KR_Acceptable_24_KS_StartValue_12()",
								"KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal unchanged.
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(), "Percentage Of Approved ECRs",
							"Percentage_Of_Approved_ECRs");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
			// If the handler returns, ret is still null and null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
							kpiAccessException, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
							"getK_Percentage_Of_Approved_ECRs_KR_Acceptable_24_KS_StartValue_12()", "Exit:" + ret);
		}
		return ret;
	}



	/**
	 * Returns the upper bound of the Acceptable range, found by the same id as the start getter.
	 */
	public XsDecimal getK_Percentage_Of_Approved_ECRs_KR_Acceptable_24_ES_EndValue_12() throws OMRuntimeException {
		String METHOD = "getK_Percentage_Of_Approved_ECRs_KR_Acceptable_24_ES_EndValue_12()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
							"getK_Percentage_Of_Approved_ECRs_KR_Acceptable_24_ES_EndValue_12()", "Entry");
		}
		if (K_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Approved_ECRs();
			K_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh = false;
		}
		// The refresh above guarantees the bean is non-null, but the list it returns may still be
		// null.
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Approved_ECRsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			kpirangeLoop: for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Percentage_Of_Approved_ECRs/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break kpirangeLoop;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(), "Percentage Of Approved ECRs",
							"Percentage_Of_Approved_ECRs");
			KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(
							kpiExecutionInformation, "Acceptable", "Acceptable");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
							getConfig(), kpiAccessException, kpiRangeExecutionInformation, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The only step that differs from the Acceptable start getter: it reads the end value.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Percentage_Of_Approved_ECRs_KR_Acceptable_24_ES_EndValue_12()",
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(), "Percentage Of Approved ECRs",
							"Percentage_Of_Approved_ECRs");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
			// A missing end bound is reported with the same KPI-level information as a missing
			// start bound.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
							kpiAccessException, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
							"getK_Percentage_Of_Approved_ECRs_KR_Acceptable_24_ES_EndValue_12()", "Exit:" + ret);
		}
		return ret;
	}



}
