/*
 * Supplies the decimal readings of two KPIs, a West Virginia ratio and a Wisconsin ratio, to
 * callers: current value, target, and start or end values of named ranges. Each KPI has a cached
 * KpiBean and a Boolean refresh flag; the first getter call for that KPI runs its refresh method,
 * which reloads value, target and ranges through kpiAccess, and clears the flag so later calls
 * reuse the same bean. Range getters look up one range in the bean's range list by its full path
 * id. A missing bean or range is reported through MCExceptionHandler and ends the call with
 * StopFurtherExecutionException. A null number is reported too, but the getter returns null.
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

/**
 * Its KPI context behaviour (config, current event, execution info) comes from
 * BaseBeanAcceptRequest_KPI_Context; every getter here calls those inherited methods when it
 * builds error reports.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements
		AcceptRequest_KPI_Context 
{
	/**
	 * This is the runtime class name, so a subclass logs under its own name; FINER value logs use
	 * it, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:"; 

	/**
	 * The logger is static, so every instance shares it; its messages are resolved from the
	 * runtimeMessages resource bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", 
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * kpiAccess starts as null and refresh dereferences it, so it must be assigned before the
	 * first getter call on a bean that still needs a refresh.
	 */
	protected KpiAccess kpiAccess = null;
	//(model instance) kpi context level members
	private KpiBean K_Inactive_Patient_Ratio_In_WVKpiBean = null;
	/**
	 * The flag starts true, so the first WV getter call loads the bean; it is a Boolean object and
	 * is unboxed in each if test.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh = true;
	/**
	 * The WI bean starts null and is only filled by refreshK_Inactive_Patient_Ratio_In_WI, which
	 * keeps the bean that kpiAccess returns.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_WIKpiBean = null;
	/**
	 * Set to false only after a refresh returns normally, so the WI bean is reloaded at most once
	 * per instance.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh = true;
	
	
	/*
	 * **************************************************************************************************
	 *                          section for ---Inactive_Patient_ratio_in_WV---
	 * **************************************************************************************************
	*/
	
	public XsDecimal getK_Inactive_Patient_Ratio_In_WV_KR_Warning_14_ES_EndValue_7() throws OMRuntimeException
	{
		// METHOD names the entry trace only; later log calls repeat the same text as a literal.
		final String METHOD="getK_Inactive_Patient_Ratio_In_WV_KR_Warning_14_ES_EndValue_7()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		XsDecimal ret = null;
		//refresh KPI Bean
		if (K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_WV();
			K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh = false;}
 		//get the Range Bean out of the KpiBean
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_WVKpiBean.getKpiRangeBeans();
		// Walks the range list in order and keeps the first entry whose id equals the full warning
		// path; a null list behaves the same as a list with no match.
		KpiRangeBean kpiRangeBean;
		kpiRangeBean = null;
		if(kpiRangeBeans !=null ) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WV/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;}}}
		// A missing range is fatal. It is reported with range-level execution info ("warning" used
		// as both label and id) and then the call is aborted.
		if (kpiRangeBean == null) 
		{
			// The KPI label and the KPI model id name the KPI in the error report.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"West Virginia Inactive Patients", "Inactive_Patient_ratio_in_WV");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		//get the end value
		BigDecimal value = null;
		// Only the end of the warning range is read here; a start value, if any, is not used.
		value = kpiRangeBean.getEndValue();
		// If value is null return null
		if (value != null) {
			// This value log names CLASSNAME as the source, unlike the FINEST traces.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Inactive_Patient_Ratio_In_WV_KR_Warning_14_ES_EndValue_7()",
						"KPI Value received from KPI Bean="+ value);
			}
			// For example, a range end of BigDecimal 0.25 comes back as an XsDecimal wrapping
			// 0.25.
			ret = new XsDecimal(value);
		} else 
		{
			// A null end value is treated more softly than a missing range: it is reported with
			// KPI-level info only, and ret stays null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"West Virginia Inactive Patients", "Inactive_Patient_ratio_in_WV");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			//no need to throw exception here as we will just return null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Inactive_Patient_Ratio_In_WV_KR_Warning_14_ES_EndValue_7()",
					"Exit:" + ret);
		}

		return ret;
	}	

	/**
	 * Gives the lower bound of the attention range; it finds the same range entry as the end value
	 * getter below.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_WV_KR_Attention_16_KS_StartValue_8() throws OMRuntimeException
	{
		final String METHOD="getK_Inactive_Patient_Ratio_In_WV_KR_Attention_16_KS_StartValue_8()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		XsDecimal ret = null;
		//refresh KPI Bean
		if (K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_WV();
			K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh = false;}
 		//get the Range Bean out of the KpiBean
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_WVKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean;
		kpiRangeBean = null;
		if(kpiRangeBeans !=null ) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same id as the attention end value getter, so both bounds come from one range
				// entry of the same bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WV/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;}}}
		// If no "attention" range is found, the call stops here, before the start value is read.
		if (kpiRangeBean == null) 
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"West Virginia Inactive Patients", "Inactive_Patient_ratio_in_WV");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		//get the start value
		BigDecimal value = null;
		// Reads the lower bound; a null bound is reported below and null is returned.
		value = kpiRangeBean.getStartValue();
		// If value is null return null
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Inactive_Patient_Ratio_In_WV_KR_Attention_16_KS_StartValue_8()",
						"KPI Value received from KPI Bean="+ value);
			}
			ret = new XsDecimal(value);
		} else 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"West Virginia Inactive Patients", "Inactive_Patient_ratio_in_WV");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			//no need to throw exception here as we will just return null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Inactive_Patient_Ratio_In_WV_KR_Attention_16_KS_StartValue_8()",
					"Exit:" + ret);
		}

		return ret;
	}
	
	/**
	 * Gives the upper bound of the attention range; apart from reading getEndValue instead of
	 * getStartValue it follows the same steps as the start value getter.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_WV_KR_Attention_16_ES_EndValue_8() throws OMRuntimeException
	{
		final String METHOD="getK_Inactive_Patient_Ratio_In_WV_KR_Attention_16_ES_EndValue_8()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		XsDecimal ret = null;
		//refresh KPI Bean
		if (K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_WV();
				K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh = false;}
 		 //get the Range Bean out of the KpiBean
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_WVKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean;
		kpiRangeBean = null;
		if(kpiRangeBeans !=null ) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WV/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;}}}
		// Missing range is reported with "attention" as both label and id, then
		// StopFurtherExecutionException ends the call.
		if (kpiRangeBean == null) 
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"West Virginia Inactive Patients", "Inactive_Patient_ratio_in_WV");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		//get the end value
		BigDecimal value = null;
		// Upper bound of the attention range; a null value is returned as null after a report.
		value = kpiRangeBean.getEndValue();
		// If value is null return null
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Inactive_Patient_Ratio_In_WV_KR_Attention_16_ES_EndValue_8()",
						"KPI Value received from KPI Bean="+ value);
			}
			ret = new XsDecimal(value);
		} else { 
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"West Virginia Inactive Patients", "Inactive_Patient_ratio_in_WV");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			//no need to throw exception here as we will just return null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Inactive_Patient_Ratio_In_WV_KR_Attention_16_ES_EndValue_8()",
					"Exit:" + ret);
		}

		return ret;
	}

	
	/*
	 * **************************************************************************************************
	 *                          section for ---Inactive_Patient_ratio_in_WI---
	 * **************************************************************************************************
	*/
	
	/* 
	 * Refreshes the existing KpiBean object (value, target and ranges) through kpiAccess.
	 * Failures are reported and stop further execution.
	  */
	public void refreshK_Inactive_Patient_Ratio_In_WI() throws OMRuntimeException
	{
		// The trailing space in METHOD is also in the later log literals, so trace lines for this
		// method use the same name.
		final String METHOD="refreshK_Inactive_Patient_Ratio_In_WI() ";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		try 
		{
			// The returned bean replaces the cached one, so value, target and ranges all come from
			// this single call.
			K_Inactive_Patient_Ratio_In_WIKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_WIKpiBean);
		} 
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
		{
			// The caught exception is the spi KpiAccessException, a different type from the
			// imported one built below; both go to the same refresh failure handler.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wisconsin Inactive Patients",//this is KPI label
					"Inactive_Patient_ratio_in_WI");//this is KPI's model Id
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler returns, so the caller's flag is not cleared and no stale
			// bean is used in this call.
			throw new StopFurtherExecutionException(e);
		}
		// A null bean from kpiAccess counts as a refresh failure too; without this check the
		// getters would dereference null.
		if (K_Inactive_Patient_Ratio_In_WIKpiBean == null) 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wisconsin Inactive Patients",//this is KPI label
					"Inactive_Patient_ratio_in_WI");//this is KPI's model Id
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}	
		// Reached only when the bean is non-null.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"refreshK_Inactive_Patient_Ratio_In_WI() ",
					"Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_WI");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Inactive_Patient_Ratio_In_WI() ", "Exit");
		}
		
	}
	
	
	
	/**
	 * Returns the current WI KPI value, wrapped as XsDecimal, or null when the bean holds no
	 * value.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_WI() throws OMRuntimeException 
	{
		final String METHOD="getK_Inactive_Patient_Ratio_In_WI()";	
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		// Stays null unless the bean holds a value.
		XsDecimal ret = null;
		//refresh KPI Bean
		if (K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh)
		{
			// Refresh either leaves a non-null bean or throws, so the bean read below is non-null
			// once the flag has been cleared.
			refreshK_Inactive_Patient_Ratio_In_WI();
			K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh = false;
		}
		//get the value of attribute from KpiBean
		BigDecimal value = null;
		// Reads the value that the refresh loaded; the bean is not reloaded on later calls.
		value = K_Inactive_Patient_Ratio_In_WIKpiBean.getKpiValue();
		// If value is null return null
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Inactive_Patient_Ratio_In_WI()",
						"KPI Value received from KPI Bean="+ value);
			}
			// For example, a KPI value of 0.125 is returned as an XsDecimal of 0.125.
			ret = new XsDecimal(value);
		} else { 
			// A null value is reported with the value-null handler; no exception is thrown and ret
			// stays null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wisconsin Inactive Patients",//this is KPI label
					"Inactive_Patient_ratio_in_WI");//this is KPI's model Id
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable( getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Inactive_Patient_Ratio_In_WI()",
					"Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the WI target as XsDecimal, or null when no target is set.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_WI_Target_3() throws OMRuntimeException 
	{
		final String METHOD="getK_Inactive_Patient_Ratio_In_WI_Target_3()";	
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		XsDecimal ret = null;
		//refresh KPI Bean
		if (K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh)
		{
			refreshK_Inactive_Patient_Ratio_In_WI();
			K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh = false;
		}
		//get the value of attribute from KpiBean
		BigDecimal value = null;
		// The target comes from the same bean as the value; it is not fetched again.
		value = K_Inactive_Patient_Ratio_In_WIKpiBean.getTarget();
		// If value is null return null
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Inactive_Patient_Ratio_In_WI_Target_3()",
						"KPI Value received from KPI Bean="+ value);
			}
			// Wraps the target unchanged.
			ret = new XsDecimal(value);
		} else 
		{
			// Reported through the target-specific handler, which keeps a missing target apart
			// from a missing value.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wisconsin Inactive Patients",//this is KPI label
					"Inactive_Patient_ratio_in_WI");//this is KPI's model Id
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable( getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			//no exception is thrown and we return null.
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Inactive_Patient_Ratio_In_WI_Target_3()",
					"Exit:" + ret);
		}

		return ret;
	}

	
	/**
	 * Gives the lower bound of the WI acceptable range, found by its full path id in the refreshed
	 * WI bean.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_WI_KR_Acceptable_18_KS_StartValue_9() throws OMRuntimeException
	{
		final String METHOD="getK_Inactive_Patient_Ratio_In_WI_KR_Acceptable_18_KS_StartValue_9()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		XsDecimal ret = null;
		//refresh KPI Bean
		if (K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_WI();
			K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh = false;}
 		//get the Range Bean out of the KpiBean
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_WIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean;
		kpiRangeBean = null;
		// A null range list skips the loop and falls through to the missing-range report below.
		if(kpiRangeBeans !=null ) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The match is an exact string comparison on the full path; an id that differs
				// only in case does not match.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WI/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;}}}
		// No match is fatal: the report carries "acceptable" as both range label and id, then the
		// call is aborted.
		if (kpiRangeBean == null) 
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wisconsin Inactive Patients", "Inactive_Patient_ratio_in_WI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		//get the start value
		BigDecimal value = null;
		// Only the start value is read; a null start value is reported and null is returned.
		value = kpiRangeBean.getStartValue();
		// If value is null return null
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Inactive_Patient_Ratio_In_WI_KR_Acceptable_18_KS_StartValue_9()",
						"KPI Value received from KPI Bean="+ value);
			}
			ret = new XsDecimal(value);
		} else 
		{
			// Soft failure path: reported at KPI level, returns null instead of throwing.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wisconsin Inactive Patients", "Inactive_Patient_ratio_in_WI");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			//no need to throw exception here as we will just return null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Inactive_Patient_Ratio_In_WI_KR_Acceptable_18_KS_StartValue_9()",
					"Exit:" + ret);
		}

		return ret;
	}

	
	}
