/*
 * Reads two KPIs through the KPI access service and returns their numbers as XsDecimal: the start
 * and end of the warning and attention ranges of the Florida KPI, and the current value and target
 * of the Idaho KPI. Each KPI keeps a cached bean and a needs-refresh flag. The first getter called
 * while the flag is set refreshes the bean and then clears the flag, so later getters reuse that
 * bean. A missing bean or range is reported to MCExceptionHandler and stops execution, while a
 * null number is only reported.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Every failure report here is built from getConfig(), getCurrentEvent() and
 * getKPIContextDefinitionExecutionInformation(), so these must be usable whenever a getter runs.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context
{


	/**
	 * getClass() gives the runtime class, so a subclass logs under its own name; this is the
	 * source class for the FINER value messages, while entry and exit traces use LOGGER_NAME
	 * instead.
	 */
	private final String CLASSNAME = getClass().getName(); //This is used for outputting trace messages.
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * One logger is shared by all instances, and its second argument names the resource bundle for
	 * localized runtime messages; every log call below checks isLoggable first, so trace strings
	 * are only built when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

	///////////////////KPI Access SPI //////////////////////////////////
	//Access the Monitoring Context IBM Common KPI SPI.
	protected KpiAccess kpiAccess =null;

	/**
	 * Starts null and is dereferenced by the range getters right after the refresh check, so the
	 * refresh must leave it non-null or the getter fails with a NullPointerException.
	 */
	private KpiBean K_Florida_Rejected_ClaimsKpiBean =null;
	/**
	 * The getters clear this only after the refresh call returns, so a refresh that throws leaves
	 * it true and the next getter tries again.
	 */
	private Boolean K_Florida_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * Starts null, and that null is what the first refresh hands to kpiAccess.
	 */
	private KpiBean K_Idaho_Rejected_ClaimsKpiBean =null;
	/**
	 * Same rule as the Florida flag: cleared only after a refresh returns normally.
	 */
	private Boolean K_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * Returns the lower bound of the Florida warning range; for example, with ranges
	 * ".../attention" from 20 to 30 and ".../warning" from 10 to 20, the loop skips attention,
	 * stops at warning and returns XsDecimal 10.
	 */
	public XsDecimal getK_Florida_Rejected_Claims_KR_Warning_256_KS_StartValue_128() throws OMRuntimeException {
		final String METHOD = "getK_Florida_Rejected_Claims_KR_Warning_256_KS_StartValue_128()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry"); 

		// The refresh runs at most once while the flag stays cleared, so all four Florida range
		// getters read the same fetched bean.
		if(K_Florida_Rejected_ClaimsKpiBeanNeedsRefresh ){
			refreshK_Florida_Rejected_Claims();
			K_Florida_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		// A null list is treated exactly like a list with no matching range.
		List<KpiRangeBean> kpiRangeBeans =  K_Florida_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans !=null){
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
				// Exact, case-sensitive match on the full range id; the break makes the first
				// match win, so a later entry with the same id is ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Florida_Rejected_Claims/warning")){
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
			}
		} 

		// Reaching here means no range with this id was found, so there is no bound to read.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Rejected Claims","Florida_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The report names both the KPI and the range through KPIRangeExecutionInformation,
			// unlike the value-null report below, which names only the KPI.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The same exception is wrapped so the caller aborts instead of working with a missing
			// range.
			throw new StopFurtherExecutionException(e);
		} 

		XsDecimal ret = null;
		BigDecimal value = null;
		// Only the start bound is read here; the end getter for this range differs from this
		// method only in calling getEndValue().
		value = kpiRangeBean.getStartValue();
		if ( value!=null ) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Rejected Claims","Florida_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Unlike the missing-range case, nothing is thrown here; if the handler returns, ret
			// stays null and the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret); 
		return ret;
	}

	/**
	 * Same lookup as the warning start getter but returns the upper bound; for a warning range
	 * from 10 to 20 it yields XsDecimal 20.
	 */
	public XsDecimal getK_Florida_Rejected_Claims_KR_Warning_256_ES_EndValue_128() throws OMRuntimeException {
		final String METHOD = "getK_Florida_Rejected_Claims_KR_Warning_256_ES_EndValue_128()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry"); 

		if(K_Florida_Rejected_ClaimsKpiBeanNeedsRefresh ){
			refreshK_Florida_Rejected_Claims();
			K_Florida_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans =  K_Florida_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans !=null){
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Florida_Rejected_Claims/warning")){
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
			}
		} 

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Rejected Claims","Florida_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 

		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if ( value!=null ) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Rejected Claims","Florida_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret); 
		return ret;
	}

	/**
	 * Same flow as the warning getters, but matches the id ending in "/attention" and names the
	 * "attention" range when the range is missing.
	 */
	public XsDecimal getK_Florida_Rejected_Claims_KR_Attention_258_KS_StartValue_129() throws OMRuntimeException {
		final String METHOD = "getK_Florida_Rejected_Claims_KR_Attention_258_KS_StartValue_129()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry"); 

		if(K_Florida_Rejected_ClaimsKpiBeanNeedsRefresh ){
			refreshK_Florida_Rejected_Claims();
			K_Florida_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans =  K_Florida_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans !=null){
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Florida_Rejected_Claims/attention")){
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
			}
		} 

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Rejected Claims","Florida_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 

		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if ( value!=null ) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Rejected Claims","Florida_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret); 
		return ret;
	}

	/**
	 * Upper bound of the Florida attention range, found by the same exact-id search as its start
	 * getter.
	 */
	public XsDecimal getK_Florida_Rejected_Claims_KR_Attention_258_ES_EndValue_129() throws OMRuntimeException {
		final String METHOD = "getK_Florida_Rejected_Claims_KR_Attention_258_ES_EndValue_129()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry"); 

		if(K_Florida_Rejected_ClaimsKpiBeanNeedsRefresh ){
			refreshK_Florida_Rejected_Claims();
			K_Florida_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans =  K_Florida_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans !=null){
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Florida_Rejected_Claims/attention")){
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
			}
		} 

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Rejected Claims","Florida_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 

		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if ( value!=null ) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Rejected Claims","Florida_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret); 
		return ret;
	}

	/**
	 * Passes the cached bean, null on the first call, to refreshKpiValueTargetRanges and keeps
	 * what comes back. A service exception and a null result both end in
	 * StopFurtherExecutionException, so a normal return leaves the field non-null. kpiAccess must
	 * be assigned before the first call, since a null reference here throws NullPointerException.
	 */
	public void refreshK_Idaho_Rejected_Claims()  throws OMRuntimeException{
		final String METHOD = "refreshK_Idaho_Rejected_Claims() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry"); 

		try {
			// The returned bean replaces the cached one before the null check, so a null result
			// overwrites the previous bean even though the method then throws.
			K_Idaho_Rejected_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Idaho_Rejected_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// This catch is for the KPI SPI exception type, which differs from the imported
			// KpiAccessException that is created for the null-bean case below.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Idaho Rejected Claims","Idaho_Rejected_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The service returned no bean, so this is reported through the same refresh-failure
		// handler as a thrown service error.
		if (K_Idaho_Rejected_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Idaho Rejected Claims","Idaho_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean="+"/ProcessClaim/Idaho_Rejected_Claims");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit"); 
	}

	/**
	 * Returns the Idaho KPI value fixed at the last refresh; for example, a bean value of 3.5
	 * gives XsDecimal 3.5, and repeated calls return the same value while the flag stays cleared.
	 */
	public XsDecimal getK_Idaho_Rejected_Claims() throws OMRuntimeException{
		final String METHOD = "getK_Idaho_Rejected_Claims()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		if(K_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh ){
			refreshK_Idaho_Rejected_Claims();
			K_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is non-null here because a refresh either leaves it set or throws before this
		// line.
		value = K_Idaho_Rejected_ClaimsKpiBean.getKpiValue();
		if ( value!=null ) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Idaho Rejected Claims","Idaho_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Reports the null value but does not throw, so if the handler returns, the caller
			// gets null.
			MCExceptionHandler.handleKpiValueNullThrowable( this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret); 
		return ret;
	}

	/**
	 * Same flow as the Idaho value getter, but reads the target from the bean and reports a null
	 * target through its own handler.
	 */
	public XsDecimal getK_Idaho_Rejected_Claims_Target_69() throws OMRuntimeException {
		final String METHOD = "getK_Idaho_Rejected_Claims_Target_69()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry"); 

		if(K_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh ){
			refreshK_Idaho_Rejected_Claims();
			K_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Idaho_Rejected_ClaimsKpiBean.getTarget();
		if ( value!=null ) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Idaho Rejected Claims","Idaho_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// As with the value, a null target is only reported here, and null is returned if the
			// handler returns.
			MCExceptionHandler.handleKpiTargetValueNullThrowable( this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret); 
		return ret;
	}

}
