/*
 * Serves current values, targets and warning/attention range bounds for two KPIs from KpiBean
 * objects cached in fields. Each getter first checks a per-KPI refresh flag; if it is set, the
 * getter refreshes the bean and clears the flag, so later getters reuse the cached bean until
 * something sets the flag again. Range getters scan the bean's range list for a fixed range id,
 * and value and target getters read the bean directly. A missing bean or range is reported through
 * MCExceptionHandler and then aborts with StopFurtherExecutionException. A null number is reported
 * the same way, but the getter then carries on and returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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

public class BeanRTCA_Transaction_KPI_Context extends
		BaseBeanRTCA_Transaction_KPI_Context implements
		RTCA_Transaction_KPI_Context {
	/**
	 * Runtime class name, passed as the source class in the FINER value logs; entry and exit
	 * traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Passed as the source-class argument to FINEST entry/exit logging and to every
	 * MCExceptionHandler call, so handler output is tagged with this KPI context.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * One logger shared by all instances, bound to the runtime message resource bundle named in
	 * the second argument so localized messages can be resolved.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * KPI service used by the refresh methods; it starts null, so it must be assigned before any
	 * getter triggers a refresh, or the refresh call throws NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean for the Texas KPI; null until the first refresh, and read by all four Texas
	 * range getters.
	 */
	private KpiBean K_Texas_Rejected_ClaimsKpiBean = null;
	/**
	 * True until a Texas getter completes a refresh; if the refresh throws, the flag stays true
	 * and the next getter retries.
	 */
	private Boolean K_Texas_Rejected_ClaimsKpiBeanNeedsRefresh = true;
	/**
	 * Cached Alabama bean, replaced by whatever refreshKpiValueTargetRanges returns each time
	 * refreshK_Alabama_Rejected_Claims runs.
	 */
	private KpiBean K_Alabama_Rejected_ClaimsKpiBean = null;
	/**
	 * Lazy-refresh flag for the Alabama bean, cleared only by getK_Alabama_Rejected_Claims and
	 * getK_Alabama_Rejected_Claims_Target_63 after a successful refresh.
	 */
	private Boolean K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * Get Kpi - Texas_Rejected_Claims
	 * Key Range - /ProcessClaim/Texas_Rejected_Claims/warning
	 * 
	 * @return KPI Range Start Value
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Texas_Rejected_Claims_KR_Warning_KS_StartValue_110()
			throws OMRuntimeException {
		final String METHOD = "getK_Texas_Rejected_Claims_KR_Warning_KS_StartValue_110()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Texas_Rejected_Claims_KR_Warning_KS_StartValue_110()", "Entry");

		// The flag is cleared only after the refresh call returns, so a failed refresh leaves it
		// true and the bean is fetched again on the next access.
		if (K_Texas_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Texas_Rejected_Claims();
			K_Texas_Rejected_ClaimsKpiBeanNeedsRefresh= false;
		}

		// The range list is read fresh from the cached bean on each call; nothing about the range
		// itself is cached between calls.
		List<KpiRangeBean> kpiRangeBeans = K_Texas_Rejected_ClaimsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list is not an error by itself; it leaves kpiRangeBean null and falls
		// through to the missing-range report below.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Linear search by exact id; the break makes the first matching range win if the
				// list holds duplicates.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Texas_Rejected_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			} // for
		}

		// Reached both when the id is absent and when the list is null; both cases are reported as
		// a range access failure.
		if ( kpiRangeBean == null ) {
			// Something's wrong, KPI Range Bean was null
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Texas Rejected Claims", "Texas_Rejected_Claims");
			// Wraps the KPI-level execution info with the range name, so the report identifies
			// both the KPI and the "warning" range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
					"warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Always thrown after the handler call, so a missing range never yields a return
			// value.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// A range's start value is read here; the paired EndValue getter differs only in calling
		// getEndValue.
		value = kpiRangeBean.getStartValue();

		// Unlike a missing range, a null bound is reported but not thrown here, so the method
		// returns null unless the handler itself throws.
		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Texas_Rejected_Claims_KR_Warning_KS_StartValue_110()", "KPI Value received from KPI Bean=" + value);
			// Wraps the BigDecimal for the model's expression layer; for example, a start value of
			// 5.0 becomes an XsDecimal holding 5.0.
			ret = new XsDecimal(value);

		} else {
			// Something's wrong, KPI range value was null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Texas Rejected Claims", "Texas_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Texas_Rejected_Claims_KR_Warning_KS_StartValue_110()",
					"Exit:" + ret);

		return ret;
	}
	/**
	 * Get Kpi - Texas_Rejected_Claims
	 * Key Range - /ProcessClaim/Texas_Rejected_Claims/warning
	 * 
	 * @return KPI Range End Value
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Texas_Rejected_Claims_KR_Warning_ES_EndValue_110()
			throws OMRuntimeException {
		final String METHOD = "getK_Texas_Rejected_Claims_KR_Warning_ES_EndValue_110()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Texas_Rejected_Claims_KR_Warning_ES_EndValue_110()", "Entry");

		// Shares the Texas flag with the other Texas getters, so whichever of them runs first does
		// the single refresh.
		if (K_Texas_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Texas_Rejected_Claims();
			K_Texas_Rejected_ClaimsKpiBeanNeedsRefresh= false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Texas_Rejected_ClaimsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same id as the warning start-value getter, so both warning getters read from the
				// same range entry.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Texas_Rejected_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			} // for
		}

		if ( kpiRangeBean == null ) {
			// Something's wrong, KPI Range Bean was null
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Texas Rejected Claims", "Texas_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
					"warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The missing-range path is identical to the start-value getter's, including the
			// abort.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// End bound of the warning range; a null here goes to the value-null handler, not the
		// range-missing handler.
		value = kpiRangeBean.getEndValue();

		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Texas_Rejected_Claims_KR_Warning_ES_EndValue_110()", "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);

		} else {
			// Something's wrong, KPI range value was null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Texas Rejected Claims", "Texas_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Texas_Rejected_Claims_KR_Warning_ES_EndValue_110()",
					"Exit:" + ret);

		return ret;
	}
	/**
	 * Get Kpi - Texas_Rejected_Claims
	 * Key Range - /ProcessClaim/Texas_Rejected_Claims/attention
	 * 
	 * @return KPI Range Start Value
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Texas_Rejected_Claims_KR_Attention_KS_StartValue_111()
			throws OMRuntimeException {
		final String METHOD = "getK_Texas_Rejected_Claims_KR_Attention_KS_StartValue_111()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Texas_Rejected_Claims_KR_Attention_KS_StartValue_111()", "Entry");

		if (K_Texas_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Texas_Rejected_Claims();
			K_Texas_Rejected_ClaimsKpiBeanNeedsRefresh= false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Texas_Rejected_ClaimsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The attention getters look up a different range id within the same Texas bean
				// and range list.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Texas_Rejected_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			} // for
		}

		if ( kpiRangeBean == null ) {
			// Something's wrong, KPI Range Bean was null
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Texas Rejected Claims", "Texas_Rejected_Claims");
			// The range name "attention" goes into the failure report so it can be told apart from
			// a missing warning range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
					"attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start bound of the attention range, read only after the id lookup has succeeded.
		value = kpiRangeBean.getStartValue();

		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Texas_Rejected_Claims_KR_Attention_KS_StartValue_111()", "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);

		} else {
			// Something's wrong, KPI range value was null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Texas Rejected Claims", "Texas_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Texas_Rejected_Claims_KR_Attention_KS_StartValue_111()",
					"Exit:" + ret);

		return ret;
	}
	/**
	 * Get Kpi - Texas_Rejected_Claims
	 * Key Range - /ProcessClaim/Texas_Rejected_Claims/attention
	 * 
	 * @return KPI Range End Value
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Texas_Rejected_Claims_KR_Attention_ES_EndValue_111()
			throws OMRuntimeException {
		final String METHOD = "getK_Texas_Rejected_Claims_KR_Attention_ES_EndValue_111()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Texas_Rejected_Claims_KR_Attention_ES_EndValue_111()", "Entry");

		if (K_Texas_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Texas_Rejected_Claims();
			K_Texas_Rejected_ClaimsKpiBeanNeedsRefresh= false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Texas_Rejected_ClaimsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Matches the attention start-value getter, so both attention bounds come from one
				// range entry.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Texas_Rejected_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			} // for
		}

		if ( kpiRangeBean == null ) {
			// Something's wrong, KPI Range Bean was null
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Texas Rejected Claims", "Texas_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
					"attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// End bound of the attention range; only the accessor differs from the start-value
		// variant.
		value = kpiRangeBean.getEndValue();

		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Texas_Rejected_Claims_KR_Attention_ES_EndValue_111()", "KPI Value received from KPI Bean=" + value);
			// Built only when the end value is non-null; otherwise ret stays null through the exit
			// trace and return.
			ret = new XsDecimal(value);

		} else {
			// Something's wrong, KPI range value was null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Texas Rejected Claims", "Texas_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Texas_Rejected_Claims_KR_Attention_ES_EndValue_111()",
					"Exit:" + ret);

		return ret;
	}
	/**
	 * Refresh Kpi - Alabama_Rejected_Claims
	 * Key Path - /ProcessClaim/Alabama_Rejected_Claims
	 * 
	 * @throws OMRuntimeException
	 */
	public void refreshK_Alabama_Rejected_Claims()
			throws OMRuntimeException {
		// Holds the method name but is not passed to the logging or handler calls, which use
		// literal strings.
		final String METHOD = "refreshK_Alabama_Rejected_Claims() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Alabama_Rejected_Claims() ", "Entry");

		// The library's KpiAccessException is caught in this block and is a different type from
		// the imported server KpiAccessException that is created for the null case.
		try {	
			// The service receives the current bean and returns a new one; on the first call the
			// current bean is still null.
			K_Alabama_Rejected_ClaimsKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Alabama_Rejected_ClaimsKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Something's wrong, KPI bean refresh failed
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Alabama Rejected Claims", "Alabama_Rejected_Claims");
			// A refresh failure is reported with KPI-level execution info only, since no range is
			// involved.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, 
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Aborts with the caught exception as the cause, so the caller's refresh flag is never
			// cleared.
			throw new StopFurtherExecutionException(e);
		}
		// A refresh that returns null is treated the same way as a thrown refresh failure: it is
		// reported and then aborts with an exception.
		if ( K_Alabama_Rejected_ClaimsKpiBean == null ) {
			// Something's wrong, KPI Bean was null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Alabama Rejected Claims", "Alabama_Rejected_Claims");
			// The server-side exception type is created here because no library exception exists
			// to pass along.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, 
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Alabama_Rejected_Claims() ", "Refreshed KPI Bean=/ProcessClaim/Alabama_Rejected_Claims");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Alabama_Rejected_Claims() ", "Exit");
	}
	/**
	 * Get Kpi - Alabama_Rejected_Claims
	 * Key Path - /ProcessClaim/Alabama_Rejected_Claims
	 * 
	 * @return KPI Value
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Alabama_Rejected_Claims()
			throws OMRuntimeException {
		final String METHOD = "getK_Alabama_Rejected_Claims()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Alabama_Rejected_Claims()", "Entry");

		// Lazy refresh on first access; a later call with the flag still false reuses the bean
		// without contacting kpiAccess.
		if (K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Alabama_Rejected_Claims();
			K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh= false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the KPI's current value; it is safe to dereference because any refresh that ran
		// has already rejected a null bean.
		value = K_Alabama_Rejected_ClaimsKpiBean.getKpiValue();

		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Alabama_Rejected_Claims()", "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);

		} else {
			// Something's wrong, KPI value was null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Alabama Rejected Claims", "Alabama_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A null KPI value goes through the value-null handler; nothing is thrown here, so the
			// result is null unless the handler throws.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, 
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Alabama_Rejected_Claims()",
					"Exit:" + ret);

		return ret;
	}
	/**
	 * Get Kpi - Alabama_Rejected_Claims
	 * Key Path - /ProcessClaim/Alabama_Rejected_Claims
	 * 
	 * @return KPI Target
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Alabama_Rejected_Claims_Target_63()
			throws OMRuntimeException {
		final String METHOD = "getK_Alabama_Rejected_Claims_Target_63()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Alabama_Rejected_Claims_Target_63()", "Entry");

		// Shares the Alabama flag with getK_Alabama_Rejected_Claims, so calling both causes only
		// one refresh.
		if (K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Alabama_Rejected_Claims();
			K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh= false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the KPI target from the same cached bean as the current value, so both come from
		// the same refresh.
		value = K_Alabama_Rejected_ClaimsKpiBean.getTarget();

		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Alabama_Rejected_Claims_Target_63()", "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);

		} else {
			// Something's wrong, KPI target value was null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Alabama Rejected Claims", "Alabama_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A null target uses its own handler entry point, separate from the null-value and
			// null-range cases, and again the method returns null rather than throwing.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, 
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Alabama_Rejected_Claims_Target_63()",
					"Exit:" + ret);

		return ret;
	}

}
