/*
 * Supplies model logic with the current value, the target and the bounds of named ranges for two
 * request-count KPIs, read from KpiBean objects cached on this instance. Each getter checks a
 * per-KPI Boolean refresh flag. When the flag is set, the getter calls the matching refresh
 * method, clears the flag, and then reads from the cached bean, so later getters for the same KPI
 * reuse that bean without calling kpiAccess again. Range getters search the bean's range list for
 * one fixed range id. A missing range or a failed refresh is reported to MCExceptionHandler and
 * then stops execution with StopFurtherExecutionException. A null value is only reported, and the
 * getter returns null if the handler returns.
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
 * Each public getter follows the same pattern: an optional refresh, a read from the cached
 * KpiBean, conversion to XsDecimal, and FINEST entry and exit logging.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {


	/**
	 * Uses the runtime class name, so a subclass logs FINER messages under its own name, while
	 * entry and exit messages use the fixed LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * The second argument names the resource bundle, so messages logged through the handler calls
	 * can be localized.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * The kpi access component to use to get the kpi values
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean for the IL KPI, which both IL range getters read after their refresh flag check.
	 */
	private KpiBean K_Total_No_Of_Request_In_ILKpiBean = null;
	/**
	 * Starts true so that the first IL getter call triggers a refresh; because both IL getters
	 * share this flag, only the first of them refreshes.
	 */
	private Boolean K_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh = true;	/**
	 * Returns the start value from the range attention for the KPI Total No. of Request in IL
	 * @return the start value as a XsDecimal 
	 * @throws StopFurtherExecutionException if an issue occurs accessing the KPI value
	 */
	public XsDecimal getK_Total_No_Of_Request_In_IL_KR_Attention_934_KS_StartValue_467() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Request_In_IL_KR_Attention_934_KS_StartValue_467()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		}

		// The flag is cleared only after the refresh returns, so a refresh that throws leaves it
		// set and the next call tries again.
		if (K_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_IL();
			K_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_ILKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only an exact id match counts, and the first match wins, so a duplicate range id
				// later in the list is never read.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_IL/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// This is reached both when the bean has no range list and when no range carries the
		// expected id.
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in IL","Total_No._of_Request_in_IL");
			// Wraps the KPI-level information with the range id and range name, so the handler can
			// report which range was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
			// Throws even if the handler returns normally, so a caller never receives a result for
			// a missing range.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();

		// A range can exist without a start bound; that case is reported below but does not throw.
		if(value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal so that callers receive the XsDecimal type used by the
			// expression layer.
			ret = new XsDecimal(value);
		} else {
			// Only the KPI-level information is passed here, not the range information, unlike the
			// missing-range case above.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in IL","Total_No._of_Request_in_IL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// There is no throw after this call, so ret stays null and null is returned unless the
			// handler itself throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return (ret);
	}
	/**
	 * Returns the end value from the range attention for the KPI Total No. of Request in IL
	 * @return the end value as a XsDecimal 
	 * @throws StopFurtherExecutionException if an issue occurs accessing the KPI value
	 */
	public XsDecimal getK_Total_No_Of_Request_In_IL_KR_Attention_934_ES_EndValue_467() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Request_In_IL_KR_Attention_934_ES_EndValue_467()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		}

		// Shares the IL flag with the start-value getter, so calling start then end refreshes only
		// once.
		if (K_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_IL();
			K_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_ILKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_IL/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in IL","Total_No._of_Request_in_IL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Differs from the start-value getter only in reading the range's end bound.
		value = kpiRangeBean.getEndValue();

		if(value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in IL","Total_No._of_Request_in_IL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// As with the start bound, a null end bound is reported and then null is returned if
			// the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return (ret);
	}	/**
	 * Manually refreshes the bean that contains the value for the Total No. of Request in IA
	 */
	public void refreshK_Total_No_Of_Request_In_IA() throws OMRuntimeException{
		// The trailing space inside METHOD becomes part of every log entry this method writes.
		final String METHOD = "refreshK_Total_No_Of_Request_In_IA() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// Passes in the currently cached bean, which is null before the first refresh, and
			// replaces the field with whatever kpiAccess returns.
			K_Total_No_Of_Request_In_IAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_IAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in IA","Total_No._of_Request_in_IA");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
			// The SPI exception is wrapped in StopFurtherExecutionException, so the caller's
			// getter does not clear its refresh flag.
			throw new StopFurtherExecutionException(e);
		}
		// A null result is handled like an access failure, since every IA getter dereferences the
		// bean directly after refreshing.
		if (K_Total_No_Of_Request_In_IAKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in IA","Total_No._of_Request_in_IA");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_IA");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Cached bean shared by all four IA getters: value, target, and the two acceptable-range
	 * bounds.
	 */
	private KpiBean K_Total_No_Of_Request_In_IAKpiBean = null;
	/**
	 * One flag covers all four IA getters. For example, calling getK_Total_No_Of_Request_In_IA and
	 * then getK_Total_No_Of_Request_In_IA_Target_158 on the same instance calls kpiAccess once,
	 * and the target is read from the bean fetched by the first call.
	 */
	private Boolean K_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh = true;/**
	 * Gets the value for the Total No. of Request in IA
	 * @return the value as a XsDecimal
	 * @throws StopFurtherExecutionException if an issue occurs accessing the KPI value
	 */
	public XsDecimal getK_Total_No_Of_Request_In_IA() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Request_In_IA()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_IA();
			K_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the KPI's current value directly from the bean; no range lookup is involved.
		value = K_Total_No_Of_Request_In_IAKpiBean.getKpiValue();

		if(value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in IA","Total_No._of_Request_in_IA");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Each kind of missing data has its own handler method: value, target, range value, or
			// range bean.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return (ret);
	}

	/**
	 * Gets the value for the Total No. of Request in IA Target
	 * @return the value as a XsDecimal
	 * @throws StopFurtherExecutionException if an issue occurs accessing the KPI value
	 */
	public XsDecimal getK_Total_No_Of_Request_In_IA_Target_158() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Request_In_IA_Target_158()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_IA();
			K_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the target from the same cached bean as the value getter, so both reflect the same
		// refresh.
		value = K_Total_No_Of_Request_In_IAKpiBean.getTarget();
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in IA","Total_No._of_Request_in_IA");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Reported as a null target rather than a null value; null is returned if the handler
			// returns.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return (ret);
	}
	/**
	 * Returns the start value from the range acceptable for the KPI Total No. of Request in IA
	 * @return the start value as a XsDecimal 
	 * @throws StopFurtherExecutionException if an issue occurs accessing the KPI value
	 */
	public XsDecimal getK_Total_No_Of_Request_In_IA_KR_Acceptable_936_KS_StartValue_468() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Request_In_IA_KR_Acceptable_936_KS_StartValue_468()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_IA();
			K_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh = false;
		}

		// Each range getter scans the list again on every call; no range bean is cached separately
		// from the KPI bean.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_IAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// For example, if the list holds ranges with ids ending in /attention and
				// /acceptable, this loop skips the first and returns the second.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_IA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in IA","Total_No._of_Request_in_IA");
			// The range id and name are both "acceptable", matching the last segment of the
			// searched id.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
			// As in the other range getters, a missing range always ends execution here.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();

		if(value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in IA","Total_No._of_Request_in_IA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return (ret);
	}
	/**
	 * Returns the end value from the range acceptable for the KPI Total No. of Request in IA
	 * @return the end value as a XsDecimal 
	 * @throws StopFurtherExecutionException if an issue occurs accessing the KPI value
	 */
	public XsDecimal getK_Total_No_Of_Request_In_IA_KR_Acceptable_936_ES_EndValue_468() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Request_In_IA_KR_Acceptable_936_ES_EndValue_468()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_IA();
			K_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_IAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// This search is the same as in the start-value getter; only the bound read
				// afterwards differs.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_IA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in IA","Total_No._of_Request_in_IA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the upper bound of the acceptable range.
		value = kpiRangeBean.getEndValue();

		if(value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in IA","Total_No._of_Request_in_IA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null upper bound is reported the same way as a null lower bound; null is returned
			// if the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return (ret);
	}}
