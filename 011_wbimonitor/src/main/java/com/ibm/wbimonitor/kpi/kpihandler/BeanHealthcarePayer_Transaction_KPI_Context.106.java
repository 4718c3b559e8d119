/*
 * Serves one KPI's current value, its target and the start and end of its "acceptable" and
 * "warning" ranges as XsDecimal values, all read from a single cached KpiBean. Every getter first
 * checks a shared needs-refresh flag; the first call on an instance runs the refresh method, which
 * replaces the cached bean through kpiAccess, and later getters reuse that bean without fetching
 * it again. Range getters search the bean's range list by full range id. A failed refresh, a null
 * bean or a missing range is reported to MCExceptionHandler and then stops execution with
 * StopFurtherExecutionException. A null value is only reported, and the getter then returns null
 * if the handler returns.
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

/**
 * Calls getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation without
 * defining them, so this class depends on them being inherited.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context
	extends BaseBeanHealthcarePayer_Transaction_KPI_Context
	implements HealthcarePayer_Transaction_KPI_Context {
	/**
	 * Used as the source class in the FINER value logs, while LOGGER_NAME is used for the FINEST
	 * entry and exit logs and is passed to every handler call.
	 */
	private final String CLASSNAME = getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle
	 * from which logged messages are resolved.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Must be assigned before the first getter runs, because refresh dereferences it. Nothing in
	 * this class assigns it.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Starts as null, and the first refresh passes that null to refreshKpiValueTargetRanges. After
	 * a successful refresh it holds whatever bean kpiAccess returned.
	 */
	private KpiBean K_Total_No_Of_Request_In_TNKpiBean = null;
	/**
	 * A boxed Boolean that starts true. It is cleared only after a refresh returns normally, and
	 * nothing here sets it back to true, so at most one successful refresh happens per instance.
	 */
	private Boolean K_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh = true;

	/**
	 * Public, so a caller may force a new fetch directly; doing so does not touch the
	 * needs-refresh flag.
	 */
	public void refreshK_Total_No_Of_Request_In_TN() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_No_Of_Request_In_TN() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			// On a thrown exception the assignment never happens, so the field keeps its earlier
			// bean, which is null on the first attempt. The caught type is the spi
			// KpiAccessException, which is distinct from the imported server-side
			// KpiAccessException built below.
			K_Total_No_Of_Request_In_TNKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_TNKpiBean);		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			// Carries the KPI's display name and id so the handler can identify which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total Requests in TN","Total_No._of_Request_in_TN");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);	
			
			// Thrown whatever the handler did, so the getter that triggered the refresh never
			// reaches its flag-clearing line. The flag therefore stays true and the next getter
			// retries.
			throw new StopFurtherExecutionException(e);
		}
		
		// A null return is treated like an access failure, because every getter dereferences the
		// bean right after refreshing.
		if (K_Total_No_Of_Request_In_TNKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total Requests in TN","Total_No._of_Request_in_TN");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);	
			
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_TN");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public XsDecimal getK_Total_No_Of_Request_In_TN()
		throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_TN()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// The lazy refresh happens here; the flag is cleared only if refresh did not throw. For
		// example, if the first call fails and the second succeeds, the flag flips to false on the
		// second call.
		if(K_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_TN();
			K_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Returns the value from the bean cached by the last successful refresh, not a freshly
		// fetched one.
		value = K_Total_No_Of_Request_In_TNKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// Unlike the bean failures, a null value is not followed by a throw here. The method
			// goes on to log and return ret, which is still null if the handler returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total Requests in TN","Total_No._of_Request_in_TN");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" + ":"+ret);
		}
		return ret;
	}

	/**
	 * Follows the same lazy-refresh pattern but reads the bean's target. A null target goes to a
	 * separate handler method meant for null targets.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_TN_Target_175()
		throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_TN_Target_175()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if(K_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_TN();
			K_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh = false;
		}		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the target from the same cached bean that the value getter uses, so value and
		// target come from one refresh.
		value = K_Total_No_Of_Request_In_TNKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total Requests in TN","Total_No._of_Request_in_TN");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					 "Exit" + ":"+ret);
		}
		return ret;
	}

	public XsDecimal getK_Total_No_Of_Request_In_TN_KR_Acceptable_1038_KS_StartValue_519()
		throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_TN_KR_Acceptable_1038_KS_StartValue_519()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if(K_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_TN();
			K_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh = false;
		}
		// A null list is handled like a list with no matching entry and leads to the missing-range
		// failure below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_TNKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean =  iterator.next();
				// Matches the exact full range id with equals, and the first match wins. For
				// example, with ranges ".../warning" and then ".../acceptable", the loop skips the
				// first, stops at the second and uses its start value.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_TN/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A missing range is fatal, while a missing boundary value below is only reported.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total Requests in TN","Total_No._of_Request_in_TN");
			// Wraps the KPI-level information with the range's display name and id, so the handler
			// knows which range was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The start boundary of the acceptable range. Its end boundary comes from the next getter,
		// which repeats the same lookup.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// Only KPI-level information is passed here, not range-level, unlike the missing-range
			// case above.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(),"Total Requests in TN","Total_No._of_Request_in_TN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" + ":"+ret);
		}
		return ret;
	}

	/**
	 * Repeats the list search on every call rather than caching the found range bean, so each call
	 * sees the range list of the current cached KpiBean.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_TN_KR_Acceptable_1038_ES_EndValue_519()
		throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_TN_KR_Acceptable_1038_ES_EndValue_519()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}	
		if(K_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_TN();
			K_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_TNKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean =  iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_TN/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total Requests in TN","Total_No._of_Request_in_TN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the end boundary of the same acceptable range whose start the previous getter
		// returns.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total Requests in TN","Total_No._of_Request_in_TN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" + ":"+ ret);
		}
		return ret;
	}

	/**
	 * Uses the same lookup and failure handling as the acceptable-range getters, but matches the
	 * warning range id.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_TN_KR_Warning_1040_KS_StartValue_520()
		throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_TN_KR_Warning_1040_KS_StartValue_520()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if(K_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_TN();
			K_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_TNKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean =  iterator.next();
				// The id differs from the acceptable lookup only in its last path segment, and the
				// match must be exact.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_TN/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total Requests in TN","Total_No._of_Request_in_TN");
			// Passes "warning" as both the display name and the id, matching the acceptable case's
			// pattern.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The start boundary of the warning range. A null start value is reported and null is
		// returned if the handler returns.
		value =  kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),"Total Requests in TN","Total_No._of_Request_in_TN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" + ":"+ ret);
		}
		return ret;
	}

	/**
	 * Reads the end boundary of the warning range, after the same refresh check and range search
	 * as the start getter.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_TN_KR_Warning_1040_ES_EndValue_520()
		throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_TN_KR_Warning_1040_ES_EndValue_520()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if(K_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_TN();
			K_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_TNKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean =  iterator.next();
				// Each call searches the list again, so the returned boundary always comes from
				// the first range bean whose id matches.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_TN/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total Requests in TN","Total_No._of_Request_in_TN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// A missing end value takes the same non-throwing path as a missing start value, leaving
		// ret null.
		value =  kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total Requests in TN","Total_No._of_Request_in_TN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" + ":"+ ret);
		}
		return ret;
	}

}
