/*
 * Supplies one KPI context's numbers to model logic as XsDecimal values: the current value and
 * target of the CT KPI, and the start and end of the warning and attention ranges of the OR KPI.
 * Each KPI has a cached KpiBean and a Boolean flag that starts true. The first getter call for a
 * KPI runs its refresh method and only then clears the flag, so later getters on the same instance
 * reuse that bean. Range getters pick one range out of the bean's range list by a fixed range id.
 * Failures go to MCExceptionHandler with the config and current event; lookup and refresh failures
 * then end execution with StopFurtherExecutionException.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * A class which implements a KPIContext. KPI values, targets and range
 * boundaries are made available through getters; the underlying KPI beans are
 * refreshed on first access.
 *
 */
@SuppressWarnings("unused")
public class BeanHealthcarePayer_Transaction_KPI_Context
	extends BaseBeanHealthcarePayer_Transaction_KPI_Context
	implements HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Fully-qualified classname, used for logging
	 */
	private final String CLASSNAME = getClass().getName();
	
	/**
	 * This is the prefix for a logger.
	 */
 	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
 	
	/**
	 * Logger object that is used for writing debug output and other traces.
	 */
	private static Logger logger =
		Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
				"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Service that refreshes KPI beans. It starts null, so it must be assigned before any CT
	 * refresh or CT getter runs, or the refresh call throws NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean for the OR KPI. The range getters read its range list right after the OR refresh
	 * without a null check, so that refresh must leave it non-null.
	 */
	private KpiBean K_Total_No_Of_Request_In_ORKpiBean = null;
	
	/**
	 * True until a getter's refresh of the OR bean returns normally. It is private, is only ever
	 * set to false, and never goes back to true, so after the first successful refresh no getter
	 * fetches the OR bean again. If the refresh throws, the flag stays true and the next getter
	 * tries again.
	 */
	private Boolean K_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh = true;
	
	/**
	 * Cached bean for the CT KPI. It is passed into refreshKpiValueTargetRanges and replaced by
	 * that call's result, so the first refresh passes null.
	 */
	private KpiBean K_Total_No_Of_Request_In_CTKpiBean = null;
	
	/**
	 * Follows the same rule as the OR flag. It guards the CT bean shared by the value and target
	 * getters.
	 */
	private Boolean K_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh = true;

	

	/**
	 * Gets the starting value for this KPI Range
	 * 
	 * @return The starting value for KPI Range Warning of KPI Total Requests in
	 *         OR
	 * @throws OMRuntimeException
	 *             - If the KPI bean cannot be refreshed or the KPI range is
	 *             not found
	 */
	public XsDecimal getK_Total_No_Of_Request_In_OR_KR_Warning_884_KS_StartValue_442()
		throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_OR_KR_Warning_884_KS_StartValue_442()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Refresh first, then clear the flag. Clearing it first would let a failed refresh make
		// every later call skip the refresh and read an unset bean.
		if(K_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_OR();
			K_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh = false;
		}
		// A null list is treated the same as a list that lacks the wanted range.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_ORKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {
			// Only the first range whose id equals the warning id is used; any later entry with
			// the same id is ignored.
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_OR/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// With no matching range, the handler receives the KPI and range labels and the current
		// event, and the getter then stops with StopFurtherExecutionException instead of returning
		// a value.
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OR", "Total_No._of_Request_in_OR");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Example: a warning range starting at 75 gives new XsDecimal(75), and a null start takes
		// the else branch.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,  "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// A null start is reported through the handler but not thrown here. If the handler
			// returns, ret stays null, so callers must accept a null XsDecimal.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OR", "Total_No._of_Request_in_OR");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);
		// Null here means the start value was null and the handler returned without throwing.
		return ret;
	}

	/**
	 * Gets the ending value for this KPI Range
	 * 
	 * @return The ending value for the KPI Range Warning of the KPI Total
	 *         Requests in OR
	 * @throws OMRuntimeException
	 *             - If the KPI bean cannot be refreshed or the KPI range is
	 *             not found
	 */
	public XsDecimal getK_Total_No_Of_Request_In_OR_KR_Warning_884_ES_EndValue_442()
		throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_OR_KR_Warning_884_ES_EndValue_442()";

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// This is the same lazy refresh as in the start-value getter. Whichever OR getter runs
		// first performs the shared refresh, and the rest reuse its bean.
		if(K_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_OR();
			K_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_ORKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_OR/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OR", "Total_No._of_Request_in_OR");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Same range as the start getter, but this reads the end value. For example, a warning
		// range from 75 to 90 yields 90 here.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,  "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// A null end value is reported with KPI-level labels only and no range labels, unlike
			// the missing-range case above.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OR", "Total_No._of_Request_in_OR");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);
		return ret;
	}

	/**
	 * Gets the starting value for this KPI Range
	 * 
	 * @return The starting value for KPI Range Attention of KPI Total Requests in
	 *         OR
	 * @throws OMRuntimeException
	 *             - If the KPI bean cannot be refreshed or the KPI range is
	 *             not found
	 */
	public XsDecimal getK_Total_No_Of_Request_In_OR_KR_Attention_886_KS_StartValue_443()
		throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_OR_KR_Attention_886_KS_StartValue_443()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_OR();
			K_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_ORKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Differs from the warning getters only in this range id and the attention labels
				// passed when the range is missing.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_OR/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OR", "Total_No._of_Request_in_OR");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the attention range's start. Each range keeps its own start and end, so warning
		// and attention bounds never mix.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,  "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OR", "Total_No._of_Request_in_OR");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);
		return ret;
	}

	/**
	 * Gets the ending value for this KPI Range
	 * 
	 * @return The ending value for the KPI Range Attention of the KPI Total
	 *         Requests in OR
	 * @throws OMRuntimeException
	 *             - If the KPI bean cannot be refreshed or the KPI range is
	 *             not found
	 */
	public XsDecimal getK_Total_No_Of_Request_In_OR_KR_Attention_886_ES_EndValue_443()
		throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_OR_KR_Attention_886_ES_EndValue_443()";

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_OR();
			K_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_ORKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The attention range is looked up again here rather than shared with the start
				// getter, so each call scans the range list once.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_OR/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OR", "Total_No._of_Request_in_OR");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Example: an attention range from 50 to 75 returns new XsDecimal(75); a null end goes to
		// the null-value handler instead.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,  "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OR", "Total_No._of_Request_in_OR");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);
		return ret;
	}

	/**
	 * This method refreshes K_Total_No_Of_Request_In_CTKpiBean through the
	 * KPI access service.
	 * 
	 * @throws OMRuntimeException
	 *             - If the refresh fails or returns no KPI bean
	 */
	public void refreshK_Total_No_Of_Request_In_CT()
		throws OMRuntimeException {

		// Refreshing does not touch the needs-refresh flag. A direct call replaces the cached CT
		// bean, while the getters keep refreshing only while their flag is still true.
		final String METHOD = "refreshK_Total_No_Of_Request_In_CT() ";

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
		try {
			// Passes the current bean, which is null on the first call, and stores the returned
			// bean in its place.
			K_Total_No_Of_Request_In_CTKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_CTKpiBean);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in CT", "Total_No._of_Request_in_CT");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A refresh that returns null without throwing is treated as a failure too. This
		// guarantees that the CT getters can read the bean right after a refresh.
		if(K_Total_No_Of_Request_In_CTKpiBean==null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in CT", "Total_No._of_Request_in_CT");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The FINER trace uses CLASSNAME as its source, while entry and exit traces use
		// LOGGER_NAME.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,  "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_CT");

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Gets the calculated value for this KPI
	 * 
	 * @return The calculated value for the KPI Total Requests in CT
	 * 
	 * @throws OMRuntimeException
	 *             - If the KPI bean cannot be refreshed
	 */
	public XsDecimal getK_Total_No_Of_Request_In_CT()
		throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_CT()";

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// The first call to this getter or the target getter refreshes the CT bean. The other then
		// reads the same bean, so the value and target come from one fetch.
		if(K_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_CT();
			K_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Example: a bean value of 120 is returned as new XsDecimal(120).
		value = K_Total_No_Of_Request_In_CTKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,  "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// A null value goes to handleKpiValueNullThrowable. If that handler returns, the
			// method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in CT", "Total_No._of_Request_in_CT");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);
		return ret;
	}

	/**
	 * Gets the target value for this KPI
	 * 
	 * @return The target value for the KPI Total Requests in CT
	 * 
	 * @throws OMRuntimeException
	 *             - If the KPI bean cannot be refreshed
	 */
	public XsDecimal getK_Total_No_Of_Request_In_CT_Target_150()
		throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_CT_Target_150()";

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_CT();
			K_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the target from the same cached bean as the value getter rather than fetching
		// again.
		value = K_Total_No_Of_Request_In_CTKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,  "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// Uses the target-specific null handler, which is separate from the handlers for a
			// null value and a null range bound.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in CT", "Total_No._of_Request_in_CT");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);
		// Null only when the target was null and the handler returned without throwing.
		return ret;
	}
}
