/*
 * Serves one KPI's current value and target, plus range start and end values for two KPIs, to
 * model logic, reading each number from a KpiBean that the context caches per KPI. Every getter
 * first checks its KPI's needs-refresh flag; on the first call, or on any call after a failed
 * refresh, it refreshes the cached bean through kpiAccess and then clears the flag, so later
 * getters on the same instance reuse that bean. Range getters then search the bean's range list
 * for one fixed range id. A missing range is reported to MCExceptionHandler and ends execution
 * with StopFurtherExecutionException. A null number is also reported, and if the handler returns
 * normally the getter returns null.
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
 * Both KPIs use the same pattern: a cached KpiBean plus a Boolean flag that says whether the bean
 * must be refreshed before it is read.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context 
{
	/**
	 * Uses the runtime class name, so the FINER value messages carry the concrete class, while
	 * entry and exit tracing uses LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
		
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * The logger is shared by all instances and resolves its message keys from the runtimeMessages
	 * resource bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Must be assigned before any getter runs, because the refresh dereferences it with no null
	 * check.
	 */
	protected KpiAccess kpiAccess = null;
	private KpiBean K_Request_Ratio_In_MIKpiBean = null;
	/**
	 * Starts true, so the first getter call for this KPI refreshes the bean. It is cleared only
	 * after the refresh call returns, so a refresh that throws leaves it true and the next call
	 * retries.
	 */
	private Boolean K_Request_Ratio_In_MIKpiBeanNeedsRefresh = true;
	private KpiBean K_Request_Ratio_In_MNKpiBean = null;
	/**
	 * Same lazy-refresh guard as the one above. It is shared by every MN getter, so once any of
	 * them has run, the others read that same bean without refreshing it.
	 */
	private Boolean K_Request_Ratio_In_MNKpiBeanNeedsRefresh = true;
	
	/**
	 * Returns the end value of the "attention" range of the MI KPI, refreshing the MI bean first
	 * if its flag is still set.
	 */
	public XsDecimal getK_Request_Ratio_In_MI_KR_Attention_754_ES_EndValue_377() throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_MI_KR_Attention_754_ES_EndValue_377()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// This relies on refreshK_Request_Ratio_In_MI leaving K_Request_Ratio_In_MIKpiBean
		// non-null, because the next statement dereferences it.
		if (K_Request_Ratio_In_MIKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_MI();
			K_Request_Ratio_In_MIKpiBeanNeedsRefresh = false;
		}
		
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MIKpiBean.getKpiRangeBeans();
        // A null range list is treated the same as a list with no matching id, so it falls through
        // to the missing-range failure below.
        if (null != kpiRangeBeans) {
        	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        		// Ids are compared exactly and the loop stops at the first match, so if a list
        		// holds the same id twice, only the earlier entry is used.
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MI/attention")) {
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
        }
		// A missing range is fatal. After the handler records it against the "attention" range's
		// execution info, the throw stops further processing even if the handler returned
		// normally.
		if (null == kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Michigan Requests", "Request_ratio_in_MI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret =  null;
		// Returns the end value of the KPI range.
		java.math.BigDecimal value = null;
		// Unlike the missing-range case, a null end value is not followed by a throw here. The
		// method reports it and continues with ret still null.
		value = kpiRangeBean.getEndValue();
		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME , METHOD , "KPI Value received from KPI Bean="+value);
			}
			ret =  new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Michigan Requests", "Request_ratio_in_MI");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
		}
		return ret;
	}

	/**
	 * Replaces the cached MN bean with whatever refreshKpiValueTargetRanges returns for the
	 * current bean, and fails hard on an access error or a null result. Callers clear the
	 * needs-refresh flag only after this returns.
	 */
	public void refreshK_Request_Ratio_In_MN() throws OMRuntimeException {
		String METHOD = "refreshK_Request_Ratio_In_MN() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// The current bean is passed in, and this field is overwritten with the returned bean.
			// On the first call the field still holds its initial null.
			this.K_Request_Ratio_In_MNKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(this.K_Request_Ratio_In_MNKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Minnesota Requests", "Request_ratio_in_MN");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Guards every MN getter, because each one dereferences K_Request_Ratio_In_MNKpiBean right
		// after refreshing it.
		if (null == this.K_Request_Ratio_In_MNKpiBean) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Minnesota Requests", "Request_ratio_in_MN");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_MN");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns the MN KPI's current value, wrapped as XsDecimal. For example, a bean value of 0.42
	 * is returned as an XsDecimal of 0.42.
	 */
	public XsDecimal getK_Request_Ratio_In_MN() throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_MN()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The flag check and refresh are repeated in each MN getter, so whichever getter runs
		// first loads the bean for all of them.
		if (K_Request_Ratio_In_MNKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_MN();
			K_Request_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret =  null;
		java.math.BigDecimal value = null;
		// A null value is reported through handleKpiValueNullThrowable rather than the range or
		// target handlers. Unless that handler throws, the caller receives null.
		value = K_Request_Ratio_In_MNKpiBean.getKpiValue();
		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME , METHOD , "KPI Value received from KPI Bean="+value);
			}
			ret =  new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Minnesota Requests", "Request_ratio_in_MN");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
		}
		return ret;
	}

	/**
	 * Returns the MN KPI's target, following the same refresh-then-read steps as the value getter.
	 */
	public XsDecimal getK_Request_Ratio_In_MN_Target_128() throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_MN_Target_128()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Request_Ratio_In_MNKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_MN();
			K_Request_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}

		// getTarget returns the target value of the KPI.
		XsDecimal ret =  null;
		java.math.BigDecimal value = null;
		// The target is read from the KPI bean itself, not from a range, so this method needs no
		// range lookup.
		value = K_Request_Ratio_In_MNKpiBean.getTarget();
		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME , METHOD , "KPI Value received from KPI Bean="+value);
			}
			ret =  new XsDecimal(value);
		} else {
			// A missing target uses its own handler, handleKpiTargetValueNullThrowable, so it can
			// be told apart from a missing KPI value.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Minnesota Requests", "Request_ratio_in_MN");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
		}
		return ret;
	}

	/**
	 * Returns the start of the MN "acceptable" range. It shares its lookup and failure steps with
	 * the end-value getter for that same range.
	 */
	public XsDecimal getK_Request_Ratio_In_MN_KR_Acceptable_756_KS_StartValue_378() throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_MN_KR_Acceptable_756_KS_StartValue_378()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Request_Ratio_In_MNKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_MN();
			K_Request_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}
		
        KpiRangeBean kpiRangeBean = null;
        // Reads the range list from the cached MN bean, which is only as fresh as the last
        // refresh, since no code in this class sets the flag back to true.
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MNKpiBean.getKpiRangeBeans();
        if (null != kpiRangeBeans) {
        	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MN/acceptable")) {
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
        }
		// The range execution info carries "acceptable" as both of its names. This lets the
		// handler tie the failure to the exact range.
		if (null == kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Minnesota Requests", "Request_ratio_in_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret =  null;
		// Returns the start value of the KPI range.
		java.math.BigDecimal value = null;
		// Reading getStartValue here, rather than getEndValue, is the only step that differs from
		// the acceptable end-value getter.
		value = kpiRangeBean.getStartValue();
		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME , METHOD , "KPI Value received from KPI Bean="+value);
			}
			ret =  new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Minnesota Requests", "Request_ratio_in_MN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
		}
		return ret;
	}

	/**
	 * Returns the end of the MN "acceptable" range. If the bean holds that range as 0.8 to 1.0,
	 * this returns 1.0 and the start-value getter returns 0.8.
	 */
	public XsDecimal getK_Request_Ratio_In_MN_KR_Acceptable_756_ES_EndValue_378() throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_MN_KR_Acceptable_756_ES_EndValue_378()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Request_Ratio_In_MNKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_MN();
			K_Request_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}
		
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MNKpiBean.getKpiRangeBeans();
        if (null != kpiRangeBeans) {
        	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        		// The same id is used as in the start-value getter, so both getters read one
        		// KpiRangeBean and its two bounds.
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MN/acceptable")) {
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
        }
		if (null == kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Minnesota Requests", "Request_ratio_in_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret =  null;
		// Returns the end value of the KPI range.
		java.math.BigDecimal value = null;
		// When the range exists but has no end value, the range-value-null handler is called. If
		// it returns normally, this method returns null rather than stopping.
		value = kpiRangeBean.getEndValue();
		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME , METHOD , "KPI Value received from KPI Bean="+value);
			}
			ret =  new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Minnesota Requests", "Request_ratio_in_MN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
		}
		return ret;
	}

	/**
	 * Returns the start of the MN "warning" range from the bean shared with the other MN getters.
	 */
	public XsDecimal getK_Request_Ratio_In_MN_KR_Warning_758_KS_StartValue_379() throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_MN_KR_Warning_758_KS_StartValue_379()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Request_Ratio_In_MNKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_MN();
			K_Request_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}
		
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MNKpiBean.getKpiRangeBeans();
        if (null != kpiRangeBeans) {
        	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        		// For example, with ranges whose ids end in "/acceptable" and "/warning", the loop
        		// skips the first entry and returns the second.
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MN/warning")) {
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
        }
		// The missing-range report names "warning", so a failure here can be told apart from a
		// failure on the "acceptable" range.
		if (null == kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Minnesota Requests", "Request_ratio_in_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret =  null;
		// Returns the start value of the KPI range.
		java.math.BigDecimal value = null;
		// Only the warning range's start bound is exposed in this class. Its end value is not read
		// here.
		value = kpiRangeBean.getStartValue();
		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME , METHOD , "KPI Value received from KPI Bean="+value);
			}
			ret =  new XsDecimal(value);
		} else {
			// The value-null report carries only the KPI-level execution info, without the range
			// names used in the missing-range report above.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Minnesota Requests", "Request_ratio_in_MN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
		}
		return ret;
	}

	
}
