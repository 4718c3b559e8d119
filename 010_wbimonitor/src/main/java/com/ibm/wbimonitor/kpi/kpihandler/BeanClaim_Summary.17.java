/*
 * Supplies the current value, the target and range bounds of two KPIs as XsDecimal, reading them
 * from KpiBean objects fetched through kpiAccess. Each KPI has a cached bean field and a
 * needs-refresh flag; every getter checks its KPI's flag, calls that KPI's refresh method if it is
 * set, then clears it, so later getters on the same instance reuse the cached bean. Range getters
 * then scan the bean's range list for one fixed range id and read its start or end value. A failed
 * refresh or a missing range is reported to MCExceptionHandler and ends execution with
 * StopFurtherExecutionException. A null value is also reported to the handler, and if that call
 * returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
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

public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary {

	/**
	 * Runtime class name, used as the source class for the FINER value logs, while LOGGER_NAME
	 * tags the FINEST entry and exit logs.
	 */
	private final String CLASSNAME = getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary:";
	
 	/**
 	 * Static, so one logger is shared by every instance; the second argument names the resource
 	 * bundle the logger uses for its messages.
 	 */
 	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary", "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Null here, and the refresh method dereferences it, so it must be assigned before the first
	 * getter runs.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean for the average home claims KPI; it stays null until that KPI's refresh method
	 * stores a bean.
	 */
	private KpiBean K_Average_Claims_Amount_Of_Home_InsuranceKpiBean = null;
	/**
	 * Starts true so the first getter for this KPI triggers a refresh; while it stays false,
	 * getters read the cached bean as is.
	 */
	private Boolean K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = true;
	/**
	 * Cached bean for the auto claims KPI, shared by its three getters; whichever getter runs
	 * first performs the refresh for all of them.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBean = null;
	/**
	 * Same lazy-refresh flag as above, for the auto claims KPI.
	 */
	private Boolean K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = true;




	/**
	 * Returns the end value of the Attention range of the average home claims KPI.
	 */
	public XsDecimal getK_Average_Claims_Amount_Of_Home_Insurance_KR_Attention_52_ES_EndValue_26() throws OMRuntimeException {
		final String METHOD = "getK_Average_Claims_Amount_Of_Home_Insurance_KR_Attention_52_ES_EndValue_26()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		KpiBean kPIBean = null;
		KpiRangeBean kPIRangeBean;

		// The flag is cleared only after the refresh returns, so if the refresh throws, the flag
		// stays true and the next call tries again.
		if (K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Average_Claims_Amount_Of_Home_Insurance();
			K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		} 
		// Read from the cache whether it was refreshed just now or by an earlier getter.
		kPIBean = K_Average_Claims_Amount_Of_Home_InsuranceKpiBean;
		// Look for my KpiRangeBean needed for this method
		List<KpiRangeBean> kpiRangeBeans = kPIBean.getKpiRangeBeans();
		kPIRangeBean = null;
		// A null range list is handled like a list with no match and leads to the failure branch
		// below. Ids are compared with exact, case-sensitive equals, and the first match wins.
		if (kpiRangeBeans != null)
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Average_Claims_Amount_of_Home_Insurance/Attention")) {
					kPIRangeBean = currentKpiRangeBean;
					break;
				}
		// For example, if the bean held only an Acceptable range, no id would match, the handler
		// would be told, and execution would stop with a StopFurtherExecutionException wrapping
		// this local exception.
		if (kPIRangeBean == null) {
			// Context for the handler: the KPI's display name and id, then the range's display
			// name and id wrapped around it.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Home Claim Amount", "Average_Claims_Amount_of_Home_Insurance");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Attention", "Attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
	    value = kPIRangeBean.getEndValue();
		// A missing end value is not fatal here: the handler gets the exception but nothing is
		// thrown locally, so ret stays null.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Home Claim Amount", "Average_Claims_Amount_of_Home_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	} 




	/**
	 * Refreshes the cached auto claims bean by passing the current one, which is null on the first
	 * call, to kpiAccess and storing the bean it returns.
	 */
	public void refreshK_Total_Submitted_Claims_Of_Auto_Insurance() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Submitted_Claims_Of_Auto_Insurance() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// The returned bean replaces the cached one, so the getters read the refreshed value,
			// target and ranges.
			K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The catch above uses the fully qualified KpiAccessException from the spi package,
			// because the simple name refers to the imported common exception used elsewhere in
			// this class.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Auto Claims", "Total_Submitted_Claims_of_Auto_Insurance");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null result counts as a failure too, so once this method returns normally the cached
		// bean is non-null and the getters can call it without checking.
		if (K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Auto Claims", "Total_Submitted_Claims_of_Auto_Insurance");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Auto_Insurance");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns the current value of the auto claims KPI from the cached bean.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Auto_Insurance() throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Auto_Insurance()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		KpiBean kPIBean = null;

		if (K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Total_Submitted_Claims_Of_Auto_Insurance();
			K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
		} 
		kPIBean = K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBean;
		XsDecimal ret = null;
		BigDecimal value = null;
	    // Reads the KPI value; a null goes to the value-null handler below rather than throwing
	    // here.
	    value = kPIBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Auto Claims", "Total_Submitted_Claims_of_Auto_Insurance");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the target of the auto claims KPI; it uses the same cached bean and flag as the
	 * value getter, so both read the same refreshed bean.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Auto_Insurance_Target_15() throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Auto_Insurance_Target_15()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		KpiBean kPIBean = null;

		if (K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Total_Submitted_Claims_Of_Auto_Insurance();
			K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
		} 
		kPIBean = K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBean;
		XsDecimal ret = null;
		BigDecimal value = null;
	    // Reads the target; a null target is passed to the target-null handler and, if that
	    // returns, the getter returns null.
	    value = kPIBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Auto Claims", "Total_Submitted_Claims_of_Auto_Insurance");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	} 


	/**
	 * Returns the start value of the Acceptable range of the auto claims KPI.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Auto_Insurance_KR_Acceptable_54_KS_StartValue_27() throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Auto_Insurance_KR_Acceptable_54_KS_StartValue_27()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		KpiBean kPIBean = null;
		KpiRangeBean kPIRangeBean;

		if (K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Total_Submitted_Claims_Of_Auto_Insurance();
			K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
		} 
		kPIBean = K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBean;
		// Look for my KpiRangeBean needed for this method
		List<KpiRangeBean> kpiRangeBeans = kPIBean.getKpiRangeBeans();
		kPIRangeBean = null;
		// The range is searched again on each call rather than cached, so each call sees the range
		// list of the currently cached bean.
		if (kpiRangeBeans != null)
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Submitted_Claims_of_Auto_Insurance/Acceptable")) {
					kPIRangeBean = currentKpiRangeBean;
					break;
				}
		// The failure context names the Acceptable range, so the handler can tell which range was
		// absent.
		if (kPIRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Auto Claims", "Total_Submitted_Claims_of_Auto_Insurance");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
	    // Reads the range's lower bound; a null start value is reported, not thrown, and the
	    // method then returns null.
	    value = kPIRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Auto Claims", "Total_Submitted_Claims_of_Auto_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	} 

	/**
	 * Returns the end value of the same Acceptable range, using the same lookup as the start-value
	 * getter.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Auto_Insurance_KR_Acceptable_54_ES_EndValue_27() throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Auto_Insurance_KR_Acceptable_54_ES_EndValue_27()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		KpiBean kPIBean = null;
		KpiRangeBean kPIRangeBean;

		if (K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Total_Submitted_Claims_Of_Auto_Insurance();
			K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
		} 
		kPIBean = K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBean;
		// Look for my KpiRangeBean needed for this method
		List<KpiRangeBean> kpiRangeBeans = kPIBean.getKpiRangeBeans();
		kPIRangeBean = null;
		if (kpiRangeBeans != null)
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Submitted_Claims_of_Auto_Insurance/Acceptable")) {
					kPIRangeBean = currentKpiRangeBean;
					break;
				}
		if (kPIRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Auto Claims", "Total_Submitted_Claims_of_Auto_Insurance");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
	    // Reads the range's upper bound; for a range with start 10 and end 50, this getter returns
	    // 50 and the start-value getter returns 10.
	    value = kPIRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Auto Claims", "Total_Submitted_Claims_of_Auto_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	} 


}
