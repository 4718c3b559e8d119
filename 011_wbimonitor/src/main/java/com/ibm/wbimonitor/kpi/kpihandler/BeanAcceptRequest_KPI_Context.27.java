/*
 * Supplies one KPI context with the start and end bounds of the target ranges of the Alabama
 * inactive-patient ratio KPI, as XsDecimal values, and refreshes the Alaska inactive-patient ratio
 * KPI bean through kpiAccess. The five range accessors share one lazily loaded KPI bean: the first
 * call runs refreshK_Inactive_Patient_Ratio_In_AL and clears the needs-refresh flag, so later
 * calls on the same instance reuse that bean. Each accessor then picks the range whose id matches
 * and reads either its start or its end value. A missing range is reported to MCExceptionHandler
 * and stops execution with StopFurtherExecutionException, while a missing bound is reported and
 * yields null. Within this class the Alaska bean is assigned only by
 * refreshK_Inactive_Patient_Ratio_In_AK, which needs kpiAccess set first.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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

public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {
	/**
	 * Runtime class name, used as the source class of the FINER value messages; entry and exit
	 * tracing uses LOGGER_NAME instead, so the two kinds of trace can show different source names
	 * when a subclass is in play.
	 */
	private final String 	CLASSNAME = this.getClass().getName();
	private String 		    LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

	/**
	 * One logger shared by all instances; the second argument names the resource bundle the logger
	 * uses to resolve localized message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Starts null and is not assigned in this class, so whoever builds the context must set it
	 * before refreshK_Inactive_Patient_Ratio_In_AK runs.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Null until refreshK_Inactive_Patient_Ratio_In_AL runs; every accessor below reads its range
	 * list right after the refresh step, so the refresh must leave it set.
	 */
	private KpiBean  	K_Inactive_Patient_Ratio_In_ALKpiBean	= null;
	/**
	 * Starts true so that the first accessor call of any kind loads the bean; a boxed Boolean,
	 * unboxed in each if test.
	 */
	private Boolean  	K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh = true;

	/**
	 * Starts null and is passed as the argument to the first refresh; whatever
	 * refreshKpiValueTargetRanges returns replaces it.
	 */
	private KpiBean  	K_Inactive_Patient_Ratio_In_AKKpiBean	= null;

	// Each range accessor looks up its range bean by range id in the KPI bean
	public XsDecimal getK_Inactive_Patient_Ratio_In_AL_KR_Acceptable_48_ES_EndValue_24() throws OMRuntimeException
	{
		// Name used only for the entry and exit trace lines at FINEST.
		final String METHOD = "getK_Inactive_Patient_Ratio_In_AL_KR_Acceptable_48_ES_EndValue_24()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if( K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh )
		{
			// The flag is cleared only after this call returns, so if the refresh throws, the flag
			// stays true and the next accessor call tries the refresh again.
			refreshK_Inactive_Patient_Ratio_In_AL();
			K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh = false; //ok to say we have executed the method to define kpiBean
		}
		// The bean itself is dereferenced without a check; a null range list, by contrast, is
		// handled below.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_ALKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list leaves kpiRangeBean null, which takes the same stop path as a list with no
		// matching id.
		if(kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Matches by full range id with equals, and the break keeps the first match.
				// Example: for a list with ids ending in /warning and /acceptable, the loop skips
				// the first and returns the second.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_AL/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// No matching range: the execution info names the KPI and the range, the handler records
		// the failure, and the throw follows in every case, so callers never receive null for a
		// missing range.
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
	                   getKPIContextDefinitionExecutionInformation(), "Alabama Inactive Patients", "Inactive_Patient_ratio_in_AL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);

		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The acceptable range contributes its end value here; its start value has no accessor in
		// this class.
		value = kpiRangeBean.getEndValue();
		// A present value is wrapped as is, e.g. a BigDecimal of 0.25 becomes an XsDecimal of
		// 0.25.
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_AL_KR_Acceptable_48_ES_EndValue_24()", "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
	                   getKPIContextDefinitionExecutionInformation(), "Alabama Inactive Patients", "Inactive_Patient_ratio_in_AL");
	        KpiAccessException e = new KpiAccessException("KPI range value was null");
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		// Returns either the wrapped bound or null from the missing-value branch.
		return ret;
	}
	/**
	 * Same steps as the acceptable accessor, but for the warning range and its start value.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_AL_KR_Warning_50_KS_StartValue_25() throws OMRuntimeException
	{
		final String METHOD = "getK_Inactive_Patient_Ratio_In_AL_KR_Warning_50_KS_StartValue_25()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if( K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh )
		{
			refreshK_Inactive_Patient_Ratio_In_AL();
			K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh = false; //ok to say we have executed the method to define kpiBean
		}
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_ALKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// The warning start and end accessors look up the same range id and differ only in
				// which bound they read.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_AL/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
	                   getKPIContextDefinitionExecutionInformation(), "Alabama Inactive Patients", "Inactive_Patient_ratio_in_AL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);

		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start value rather than end value; a null start takes the report-and-return-null path
		// below.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_AL_KR_Warning_50_KS_StartValue_25()", "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
	                   getKPIContextDefinitionExecutionInformation(), "Alabama Inactive Patients", "Inactive_Patient_ratio_in_AL");
	        KpiAccessException e = new KpiAccessException("KPI range value was null");
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	/**
	 * Warning range again, this time returning its end value; the lookup and both failure paths
	 * match the start accessor.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_AL_KR_Warning_50_ES_EndValue_25() throws OMRuntimeException
	{
		final String METHOD = "getK_Inactive_Patient_Ratio_In_AL_KR_Warning_50_ES_EndValue_25()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if( K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh )
		{
			refreshK_Inactive_Patient_Ratio_In_AL();
			K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh = false; //ok to say we have executed the method to define kpiBean
		}
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_ALKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_AL/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
	                   getKPIContextDefinitionExecutionInformation(), "Alabama Inactive Patients", "Inactive_Patient_ratio_in_AL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);

		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// End bound of the warning range.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_AL_KR_Warning_50_ES_EndValue_25()", "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
	                   getKPIContextDefinitionExecutionInformation(), "Alabama Inactive Patients", "Inactive_Patient_ratio_in_AL");
	        KpiAccessException e = new KpiAccessException("KPI range value was null");
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	/**
	 * Attention range, start value; the range is located by the id ending in /attention.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_AL_KR_Attention_52_KS_StartValue_26() throws OMRuntimeException
	{
		final String METHOD = "getK_Inactive_Patient_Ratio_In_AL_KR_Attention_52_KS_StartValue_26()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if( K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh )
		{
			refreshK_Inactive_Patient_Ratio_In_AL();
			K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh = false; //ok to say we have executed the method to define kpiBean
		}
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_ALKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_AL/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
	                   getKPIContextDefinitionExecutionInformation(), "Alabama Inactive Patients", "Inactive_Patient_ratio_in_AL");
			// The range info passes "attention" for both range arguments, as the other accessors
			// do with their own range names.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);

		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start bound of the attention range.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_AL_KR_Attention_52_KS_StartValue_26()", "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
	                   getKPIContextDefinitionExecutionInformation(), "Alabama Inactive Patients", "Inactive_Patient_ratio_in_AL");
	        KpiAccessException e = new KpiAccessException("KPI range value was null");
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	/**
	 * Attention range, end value; shares the cached bean and refresh flag with the other four
	 * accessors.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_AL_KR_Attention_52_ES_EndValue_26() throws OMRuntimeException
	{
		final String METHOD = "getK_Inactive_Patient_Ratio_In_AL_KR_Attention_52_ES_EndValue_26()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if( K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh )
		{
			refreshK_Inactive_Patient_Ratio_In_AL();
			K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh = false; //ok to say we have executed the method to define kpiBean
		}
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_ALKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_AL/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
	                   getKPIContextDefinitionExecutionInformation(), "Alabama Inactive Patients", "Inactive_Patient_ratio_in_AL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);

		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// End bound of the attention range.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_AL_KR_Attention_52_ES_EndValue_26()", "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
	                   getKPIContextDefinitionExecutionInformation(), "Alabama Inactive Patients", "Inactive_Patient_ratio_in_AL");
	        KpiAccessException e = new KpiAccessException("KPI range value was null");
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}


	/**
	 * Refreshes the Alaska bean on every call, as no needs-refresh flag guards it in this class;
	 * on success the field holds the bean returned by kpiAccess.
	 */
	public void refreshK_Inactive_Patient_Ratio_In_AK() throws OMRuntimeException{
		final String METHOD = "refreshK_Inactive_Patient_Ratio_In_AK() ";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The catch names the SPI KpiAccessException by its full name because the imported
		// KpiAccessException is a different class with the same simple name.
		try {
			// The current bean, null on the first call, is handed in and the result overwrites the
			// field before the null check below.
			K_Inactive_Patient_Ratio_In_AKKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_AKKpiBean);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
	                   getKPIContextDefinitionExecutionInformation(), "Alaska Inactive Patients", "Inactive_Patient_ratio_in_AK");
			// An access failure is reported and then turned into StopFurtherExecutionException,
			// wrapping the original cause.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
		}
		// A null result is treated like an access failure: it goes to the same handler method,
		// followed by the same stop exception.
		if (K_Inactive_Patient_Ratio_In_AKKpiBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
	                   getKPIContextDefinitionExecutionInformation(), "Alaska Inactive Patients", "Inactive_Patient_ratio_in_AK");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
		} else {
			// Success is traced at FINER only, naming the refreshed KPI by its id.
			if( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_AK");
			}
		}
		// Exit is traced only when no exception was thrown above.
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
}
