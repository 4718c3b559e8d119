/*
 * Lazily loads two KPI beans through a KpiAccess handle and returns their current value, target
 * and range boundaries as XsDecimal values. Each bean has a paired NeedsRefresh flag. Every getter
 * checks that flag first, refreshes the bean once, clears the flag, and then reads from the cached
 * bean. Range getters scan the bean's range list for one fixed range id and read that range's
 * start or end value. A missing range, or a failed or null bean in the AK refresh, is reported
 * through MCExceptionHandler and then stops execution with StopFurtherExecutionException, while a
 * null value is only reported and can leave the getter returning null.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Every error path passes getConfig(), getCurrentEvent() and
 * getKPIContextDefinitionExecutionInformation() to MCExceptionHandler, so those must be usable
 * whenever any getter or refresh runs.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context
{
	/**
	 * Runtime class name, used as the source class for FINER value messages; entry and exit traces
	 * use LOGGER_NAME instead, so the two kinds of trace carry different source-class strings.
	 */
	private final String CLASSNAME = getClass().getName();
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:"; //$NON-NLS-1$
    
	/**
	 * Static logger shared by all instances and bound to the runtimeMessages bundle; it is also
	 * passed to MCExceptionHandler. Each log call sits behind isLoggable, so message strings are
	 * built only when the level is enabled.
	 */
	private static Logger	logger				= Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	

	// KpiBeans local instance variables
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Cached AL bean, null until its first refresh; the AL range getter dereferences it without
	 * its own null check.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_ALKpiBean = null;
	/**
	 * True until the first AL refresh returns; it is a boxed Boolean read through auto-unboxing,
	 * so setting it to null would make the next getter throw NullPointerException.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh	= true;
	
	/**
	 * Cached AK bean, replaced by the result of each AK refresh and read by all four AK getters.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_AKKpiBean = null;
	/**
	 * One flag shared by the four AK getters: whichever of them runs first triggers the refresh,
	 * and the others then reuse the cached bean.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_AKKpiBeanNeedsRefresh	= true;

	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AL_KR_Attention_286_ES_EndValue_143() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AL_KR_Attention_286_ES_EndValue_143()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		// The refresh runs before the flag is cleared, so if the refresh throws, the flag stays
		// true and the next call retries instead of reading a null or stale bean.
		if(K_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_AL();
			K_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh	= false;
		}
				
		XsDecimal ret = null;
		KpiRangeBean kpiRangeBean = null;
		BigDecimal value = null;

		// A null list is handled the same as a list without the wanted range, falling through to
		// the missing-range error below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_ALKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// Exact, case-sensitive match on the full range id; the first matching entry wins
				// and any later duplicates are ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_AL/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// A missing attention range is reported with range-level execution information and then
		// always aborts with StopFurtherExecutionException, so this case never reaches the return
		// below.
		if(kpiRangeBean == null){	
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in AL", "Total_No._of_Inactive_Patient_in_AL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Reads the upper boundary of the found range; for example, a range from 10 to 25 yields
		// 25.
		value = kpiRangeBean.getEndValue();	
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}
		else{
			// A null boundary is reported with KPI-level detail only and nothing is thrown here;
			// if the handler returns normally, ret is still null and the method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in AL", "Total_No._of_Inactive_Patient_in_AL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}		

	
	/**
	 * Replaces the cached AK bean with whatever kpiAccess.refreshKpiValueTargetRanges returns for
	 * the current one, which is null on first use; kpiAccess must be assigned before this runs.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_AK() throws OMRuntimeException{
		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_AK() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		
		try{
			// If this call throws, the assignment never happens, so the field keeps its previous
			// bean and the caller's flag stays true.
			K_Total_No_Of_Inactive_Patient_In_AKKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_AKKpiBean);
		}catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			// The SPI's checked KpiAccessException is reported and then wrapped in
			// StopFurtherExecutionException, so any access failure halts execution.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in AK", "Total_No._of_Inactive_Patient_in_AK");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// A null result is treated like an access failure, so once this method returns normally
		// the getters can safely dereference the bean.
		if( K_Total_No_Of_Inactive_Patient_In_AKKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in AK", "Total_No._of_Inactive_Patient_in_AK");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/HealthcarePayer/Total_No._of_Inactive_Patient_in_AK");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
	}
	/**
	 * Returns the AK bean's current KPI value, refreshing the bean first only if the shared AK
	 * flag is still set.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AK() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AK()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		if(K_Total_No_Of_Inactive_Patient_In_AKKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_AK();
			K_Total_No_Of_Inactive_Patient_In_AKKpiBeanNeedsRefresh	= false;
		}
				
		XsDecimal ret = null;
		BigDecimal value = null;
		// A null KPI value goes to handleKpiValueNullThrowable; unlike a missing range, no
		// StopFurtherExecutionException is thrown here.
		value = K_Total_No_Of_Inactive_Patient_In_AKKpiBean.getKpiValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}
		else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in AK", "Total_No._of_Inactive_Patient_in_AK");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Returns the AK bean's target through the same refresh-once path as the other AK getters.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AK_Target_48() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AK_Target_48()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		if(K_Total_No_Of_Inactive_Patient_In_AKKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_AK();
			K_Total_No_Of_Inactive_Patient_In_AKKpiBeanNeedsRefresh	= false;
		}
				
		XsDecimal ret = null;
		BigDecimal value = null;
		// A null target is reported through handleKpiTargetValueNullThrowable; if that handler
		// returns normally, the method returns null.
		value = K_Total_No_Of_Inactive_Patient_In_AKKpiBean.getTarget();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}
		else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in AK", "Total_No._of_Inactive_Patient_in_AK");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}		

	/**
	 * Returns the lower boundary of the acceptable range; the end-value getter below repeats the
	 * same scan rather than sharing a found range.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AK_KR_Acceptable_288_KS_StartValue_144() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AK_KR_Acceptable_288_KS_StartValue_144()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		if(K_Total_No_Of_Inactive_Patient_In_AKKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_AK();
			K_Total_No_Of_Inactive_Patient_In_AKKpiBeanNeedsRefresh	= false;
		}
				
		XsDecimal ret = null;
		KpiRangeBean kpiRangeBean = null;
		BigDecimal value = null;

		// Linear scan over the refreshed bean's ranges; an empty or null list leads to the
		// missing-range error.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_AKKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_AK/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if(kpiRangeBean == null){	
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in AK", "Total_No._of_Inactive_Patient_in_AK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Lower boundary; for example, an acceptable range from 0 to 50 returns 0.
		value = kpiRangeBean.getStartValue();	
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}
		else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in AK", "Total_No._of_Inactive_Patient_in_AK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}		

	/**
	 * Same lookup as the start-value getter, but reads getEndValue, so an acceptable range from 0
	 * to 50 returns 50.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AK_KR_Acceptable_288_ES_EndValue_144() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AK_KR_Acceptable_288_ES_EndValue_144()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		if(K_Total_No_Of_Inactive_Patient_In_AKKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_AK();
			K_Total_No_Of_Inactive_Patient_In_AKKpiBeanNeedsRefresh	= false;
		}
				
		XsDecimal ret = null;
		KpiRangeBean kpiRangeBean = null;
		BigDecimal value = null;

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_AKKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_AK/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if(kpiRangeBean == null){	
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in AK", "Total_No._of_Inactive_Patient_in_AK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A missing acceptable range has already aborted above, so kpiRangeBean is non-null at
		// this point.
		value = kpiRangeBean.getEndValue();	
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}
		else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in AK", "Total_No._of_Inactive_Patient_in_AK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:"+ret);
		// ret is null only when the end value was null and the handler returned without throwing.
		return ret;
	}		

}
