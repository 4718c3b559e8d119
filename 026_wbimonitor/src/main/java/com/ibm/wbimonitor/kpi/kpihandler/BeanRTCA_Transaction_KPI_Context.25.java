/*
 * Serves the current value, target and range bounds of two KPIs, Nevada and New Mexico rejected
 * claims, each as an XsDecimal built from the BigDecimal held in a KpiBean. Each KPI has its own
 * bean field and needs-refresh flag: the first getter call for that KPI loads the bean through
 * kpiAccess and clears the flag, and later getters read the stored bean without another refresh.
 * Range getters then pick one KpiRangeBean by its full range id and read its start or end value. A
 * failed refresh or a missing range bean is reported through MCExceptionHandler and then stops
 * execution with StopFurtherExecutionException. A null value is only reported, so the getter can
 * return null.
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
	 * Taken from the runtime class, so a subclass instance logs under the subclass name; it is the
	 * source class for the FINER value traces, while the entry/exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source-class argument of the FINEST entry/exit traces and to every
	 * MCExceptionHandler call, so failures and traces share one source name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";

	
	/**
	 * The second argument names the resource bundle that supplies this logger's localized
	 * messages.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");


	// KPIAccess reference
	protected KpiAccess kpiAccess = null;
	
	
	// KPI Bean Handle for K_Nevada_Rejected_Claims
	private KpiBean K_Nevada_Rejected_ClaimsKpiBean = null;
	
	// Flag to track whether KPI Bean needs a refresh or not.
	// Initially, KPIContext will not have the kpi values/states and has to be refreshed once.
	private Boolean K_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.valueOf(true);

	// KPI Bean Handle for K_New_Mexico_Rejected_Claims
	private KpiBean K_New_Mexico_Rejected_ClaimsKpiBean = null;
	
	// Flag to track whether KPI Bean needs a refresh or not.
	// Initially, KPIContext will not have the kpi values/states and has to be refreshed once.
	private Boolean K_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh = Boolean.valueOf(true);


	/**
	 * This method will return KPI range start value for K_Nevada_Rejected_Claims 
	 * KPI range attention.
	 * 
	 * @return XsDecimal The KPI value
	 */
	public XsDecimal getK_Nevada_Rejected_Claims_KR_Attention_288_KS_StartValue_144()
		throws OMRuntimeException {
		final String METHOD = "getK_Nevada_Rejected_Claims_KR_Attention_288_KS_StartValue_144()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		
		
		// Refresh KPI Bean
		if (K_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh) {
			// Loads the Nevada bean, with its value, target and ranges, before the range list
			// below is read.
			refreshK_Nevada_Rejected_Claims();
			// Cleared only after the refresh returns normally, so if the refresh throws, the flag
			// stays set and the next getter call tries again.
			K_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		
		// Locate correct KPI Range Bean.
		List<KpiRangeBean> kpiRangeBeans = K_Nevada_Rejected_ClaimsKpiBean
						.getKpiRangeBeans();
		// Stays null unless a range bean with the exact id is found; the null check below turns
		// that into a hard stop.
		KpiRangeBean kpiRangeBean = null;
		// A null range list is treated the same as a list with no matching range.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Compares from the bean's id, so every range bean must carry a non-null id; on
				// duplicate ids the first one wins because of the break.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Nevada_Rejected_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		
		// Reached when the list is null, empty or has no "attention" range, e.g. a list holding
		// only ".../acceptable".
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Nevada Rejected Claims", 
					"Nevada_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The handler gets range-level context (KPI plus range "attention") so the report
			// names the exact missing range.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Unlike the null-value case below, a missing range bean always ends the call with an
			// exception, whatever the handler did.
			throw new StopFurtherExecutionException(e);
		}
		
		
		// Fetch KPI Value from KpiBean
		XsDecimal ret = null;
		BigDecimal value = null;

		// Only the lower bound is read here; the end-value getter reads the same range bean's
		// upper bound.
		value = kpiRangeBean.getStartValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
								+ value);
			}
			// Wraps the BigDecimal unchanged, e.g. 25.5 becomes an XsDecimal holding 25.5.
			ret = new XsDecimal(value);
		} else {

			// Only KPI-level context is built here, not range-level context as in the missing-bean
			// branch above.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Nevada Rejected Claims", 
					"Nevada_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// No exception is thrown in this branch, so if the handler returns normally, ret stays
			// null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		// Either the wrapped bound or null when the range had no start value; callers must handle
		// null.
		return ret;
	}
	

	/**
	 * This method will return KPI range end value for K_Nevada_Rejected_Claims 
	 * KPI range attention.
	 * 
	 * @return XsDecimal The KPI value
	 */
	public XsDecimal getK_Nevada_Rejected_Claims_KR_Attention_288_ES_EndValue_144()
		throws OMRuntimeException {
		final String METHOD = "getK_Nevada_Rejected_Claims_KR_Attention_288_ES_EndValue_144()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		
		
		// Refresh KPI Bean
		if (K_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh) {
			// Same lazy refresh as in the start-value getter; whichever Nevada getter runs first
			// pays for it.
			refreshK_Nevada_Rejected_Claims();
			K_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		
		// Locate correct KPI Range Bean.
		List<KpiRangeBean> kpiRangeBeans = K_Nevada_Rejected_ClaimsKpiBean
						.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Looks up the same "attention" range as the start-value getter, so both bounds
				// come from one range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Nevada_Rejected_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		
		// Missing range handling matches the start-value getter: report, then always stop.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Nevada Rejected Claims", 
					"Nevada_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		
		// Fetch KPI Value from KpiBean
		XsDecimal ret = null;
		BigDecimal value = null;

		// Upper bound of the "attention" range; the start value is not read here.
		value = kpiRangeBean.getEndValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
								+ value);
			}
			ret = new XsDecimal(value);
		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Nevada Rejected Claims", 
					"Nevada_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reported as a null range value; execution then goes on and returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		// Null when the range exists but has no end value.
		return ret;
	}
	

	/**
	 * This will refresh New Mexico Rejected Claims KPI Bean with its latest values,
	 * targets and ranges.
	 */
	public void refreshK_New_Mexico_Rejected_Claims()
		throws OMRuntimeException {
		final String METHOD = "refreshK_New_Mexico_Rejected_Claims() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// Passes the bean currently held, which is null on the first call, and replaces the
			// field with whatever the access layer returns, so the stored bean is always the
			// latest result.
			K_New_Mexico_Rejected_ClaimsKpiBean = kpiAccess
			.refreshKpiValueTargetRanges(K_New_Mexico_Rejected_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// This catch is for the SPI package's KpiAccessException, written with its full name
			// because the imported KpiAccessException is the common one used elsewhere in this
			// class.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Claims", 
					"New_Mexico_Rejected_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the SPI exception so callers see one stop exception for both failure paths.
			throw new StopFurtherExecutionException(e);
		}
		
		
		// A refresh that returns without throwing can still yield null; the getters call methods
		// on the bean right after refreshing, so a null bean is stopped here.
		if (K_New_Mexico_Rejected_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Claims", 
					"New_Mexico_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			// Same handler as the exception path, with a locally created cause that says the bean
			// was null.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		
		// Reached only when the bean is non-null; both failure paths above throw before this line.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
				"Refreshed KPI Bean=/ProcessClaim/New_Mexico_Rejected_Claims");
		}
		
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}	
		
	}
	

	/**
	 * This method will return KPI value for K_New_Mexico_Rejected_Claims.
	 * 
	 * @return XsDecimal The KPI value
	 */
	public XsDecimal getK_New_Mexico_Rejected_Claims()
		throws OMRuntimeException {
		final String METHOD = "getK_New_Mexico_Rejected_Claims()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		
		// Refresh KPI Bean
		if (K_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh) {
			// Lazy first-time load; the New Mexico getters share this one flag, so any of them may
			// run it.
			refreshK_New_Mexico_Rejected_Claims();
			// Set only after refresh returns; a thrown stop exception leaves it true for a retry.
			K_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		

		// Fetch KPI Value from KpiBean
		XsDecimal ret = null;
		BigDecimal value = null;

		// Read straight from the bean with no range lookup; the bean is non-null here because the
		// refresh rejects a null result.
		value = K_New_Mexico_Rejected_ClaimsKpiBean.getKpiValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
								+ value);
			}
			ret = new XsDecimal(value);
		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Claims", 
					"New_Mexico_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A missing current value is reported, not thrown, so the method may return null.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		// The KPI value as XsDecimal, or null when the bean held no value.
		return ret;
	}
	

	/**
	 * This method will return Target for K_New_Mexico_Rejected_Claims.
	 * 
	 * @return XsDecimal The KPI Target
	 */
	public XsDecimal getK_New_Mexico_Rejected_Claims_Target_74()
		throws OMRuntimeException {
		final String METHOD = "getK_New_Mexico_Rejected_Claims_Target_74()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		
		// Refresh KPI Bean
		if (K_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_New_Mexico_Rejected_Claims();
			// Only the first New Mexico getter to run triggers the refresh; after that the target
			// comes from the stored bean.
			K_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		

		// Fetch KPI Value from KpiBean
		XsDecimal ret = null;
		BigDecimal value = null;

		// The target comes from the same refreshed bean as the value, so value and target reflect
		// one refresh.
		value = K_New_Mexico_Rejected_ClaimsKpiBean.getTarget();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
								+ value);
			}
			ret = new XsDecimal(value);
		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Claims", 
					"New_Mexico_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Uses the target-specific null handler; ret stays null if the handler returns.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		// Null when no target is defined on the bean.
		return ret;
	}
	

	/**
	 * This method will return KPI range start value for K_New_Mexico_Rejected_Claims 
	 * KPI range acceptable.
	 * 
	 * @return XsDecimal The KPI value
	 */
	public XsDecimal getK_New_Mexico_Rejected_Claims_KR_Acceptable_290_KS_StartValue_145()
		throws OMRuntimeException {
		final String METHOD = "getK_New_Mexico_Rejected_Claims_KR_Acceptable_290_KS_StartValue_145()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		
		
		// Refresh KPI Bean
		if (K_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_New_Mexico_Rejected_Claims();
			K_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		
		// Locate correct KPI Range Bean.
		List<KpiRangeBean> kpiRangeBeans = K_New_Mexico_Rejected_ClaimsKpiBean
						.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Matches the New Mexico "acceptable" range; e.g. with ids [".../attention",
				// ".../acceptable"] the loop skips the first and takes the second.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/New_Mexico_Rejected_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		
		// No matching "acceptable" range: reported with range context and then always stopped.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Claims", 
					"New_Mexico_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		
		// Fetch KPI Value from KpiBean
		XsDecimal ret = null;
		BigDecimal value = null;

		// Lower bound of the "acceptable" range; the end-value getter reads the same range bean's
		// upper bound.
		value = kpiRangeBean.getStartValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
								+ value);
			}
			ret = new XsDecimal(value);
		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Claims", 
					"New_Mexico_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reported only, so a range with no start value yields null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	

	/**
	 * This method will return KPI range end value for K_New_Mexico_Rejected_Claims 
	 * KPI range acceptable.
	 * 
	 * @return XsDecimal The KPI value
	 */
	public XsDecimal getK_New_Mexico_Rejected_Claims_KR_Acceptable_290_ES_EndValue_145()
		throws OMRuntimeException {
		final String METHOD = "getK_New_Mexico_Rejected_Claims_KR_Acceptable_290_ES_EndValue_145()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		
		
		// Refresh KPI Bean
		if (K_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_New_Mexico_Rejected_Claims();
			K_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		
		// Locate correct KPI Range Bean.
		List<KpiRangeBean> kpiRangeBeans = K_New_Mexico_Rejected_ClaimsKpiBean
						.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same id as in the start-value getter, so both bounds are read from one range
				// bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/New_Mexico_Rejected_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		
		// Missing range handling matches the start-value getter.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Claims", 
					"New_Mexico_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		
		// Fetch KPI Value from KpiBean
		XsDecimal ret = null;
		BigDecimal value = null;

		// Upper bound of the "acceptable" range; together with the start getter this gives the
		// full interval, e.g. 0 to 10.
		value = kpiRangeBean.getEndValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
								+ value);
			}
			ret = new XsDecimal(value);
		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Claims", 
					"New_Mexico_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null upper bound is reported and the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	

}
