/*
 * Serves the stored value, target and range bounds of two KPIs through a lazily refreshed KpiBean
 * cache. Each getter checks a per-KPI needs-refresh flag, refreshes the bean once, clears the
 * flag, and then reads from the cached bean. The refresh for Total_Accepted_Claims_In_AK replaces
 * the bean with the result of kpiAccess.refreshKpiValueTargetRanges and stops execution with
 * StopFurtherExecutionException when access fails or returns null. The range getters scan the
 * bean's range list for a fixed range id and stop execution if it is absent. A null value is
 * passed to MCExceptionHandler, and if the handler returns normally the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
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

public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context implements Accept_Claim_KPI_Context {

	/**
	 * Runtime class name, so a subclass instance logs under its own name; it is the source class
	 * in FINER value messages, while LOGGER_NAME is the source in FINEST entry and exit traces.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";	
	/**
	 * Shared by every instance; the second argument names the resource bundle the logger uses to
	 * localize its messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Never assigned in this class; it must be non-null before the first refresh, because
	 * refreshK_Total_Accepted_Claims_In_AK calls it directly and would throw NullPointerException
	 * otherwise.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Cached bean for K_Wyoming_Accepted_Claims; the target getter reads it only after its paired
	 * flag has triggered a refresh.
	 */
	private KpiBean K_Wyoming_Accepted_ClaimsKpiBean = null;
	/**
	 * Starts true so the first read refreshes; it is set false only after the refresh returns, so
	 * a refresh that throws leaves it true and the next read tries again.
	 */
	private Boolean K_Wyoming_Accepted_ClaimsKpiBeanNeedsRefresh = true;
 
	/**
	 * Cached bean for K_Total_Accepted_Claims_In_AK, read by the value getter and all four
	 * range-bound getters; only the refresh method replaces it.
	 */
	private KpiBean K_Total_Accepted_Claims_In_AKKpiBean = null;
	/**
	 * Shared by five getters, so whichever runs first performs the single refresh and the others
	 * read the cached bean; nothing in this class sets it back to true.
	 */
	private Boolean K_Total_Accepted_Claims_In_AKKpiBeanNeedsRefresh = true;
 
	/**
     * Get's the target value of a KPI of interest. 
     *
     * KPI   = K_Wyoming_Accepted_Claims
     * 
     * @return  XsDecimal  - target value of the KPI  
     */
    public XsDecimal getK_Wyoming_Accepted_Claims_Target_21() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
 				
		// Used only as the method field of the log records below.
		final String METHOD = "getK_Wyoming_Accepted_Claims_Target_21()";
 		// Each log call is guarded by isLoggable so the message string is built only when that
 		// level is enabled.
 		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry"); 	
 		
 		if (K_Wyoming_Accepted_ClaimsKpiBeanNeedsRefresh)
 		{
 			refreshK_Wyoming_Accepted_Claims();
 			K_Wyoming_Accepted_ClaimsKpiBeanNeedsRefresh = false; 			
 		}
 		
 		XsDecimal ret = null;
 		BigDecimal value = null; 		
 		// Reads the target rather than the current KPI value, so a KPI with no target set reaches
 		// the null branch below.
 		value = K_Wyoming_Accepted_ClaimsKpiBean.getTarget();
 		
 		if (value != null)
 		{
 			if (logger.isLoggable(WsLevel.FINER))
 		       logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value );
 			// Wraps the BigDecimal in the XsDecimal type that all getters here return.
 			ret = new XsDecimal(value);
 		}
 		else
 		{
 			// A null target is reported to the handler together with the KPI's display name and
 			// id; if the handler returns normally, ret stays null and null is returned.
 			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wyoming Accepted Claims","Wyoming_Accepted_Claims");
 			KpiAccessException e = new KpiAccessException("KPI target value was null");
 	        MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
 		}
 		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		return ret; 		
    }

 	/**
     * Refreshes the KPI bean's value, target and ranges. 
     *
     * KPI   = K_Total_Accepted_Claims_In_AK
     * 
     */
    public void refreshK_Total_Accepted_Claims_In_AK() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		final String METHOD = "refreshK_Total_Accepted_Claims_In_AK() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		try {
			// The argument is the cached bean, which is still null on the first call; the returned
			// bean replaces it, so the value and range getters all see the value, target and
			// ranges from the same refresh.
			K_Total_Accepted_Claims_In_AKKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Accepted_Claims_In_AKKpiBean);
		} catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	     // An access failure is reported and then rethrown as StopFurtherExecutionException, which
	     // leaves the calling getter's needs-refresh flag true.
	     KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	        	"Total_Accepted_Claims_In_AK","Total_Accepted_Claims_In_AK");
	     MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
	     throw new StopFurtherExecutionException(e);
		}
		
        // A null result is treated like an access failure, so once the flag is false the getters
        // for this KPI never read from a null bean.
        if (K_Total_Accepted_Claims_In_AKKpiBean==null) { 
	        		
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	        	"Total_Accepted_Claims_In_AK","Total_Accepted_Claims_In_AK");
	        KpiAccessException e = new KpiAccessException("KPI Bean was null");
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
		       logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Refreshed KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_AK");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
		return;
	}
 
	/**
	 * Returns the current KPI value, not the target, of the cached bean and refreshes it first if
	 * needed; a null value goes to handleKpiValueNullThrowable, and if that returns, null is
	 * returned.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_AK() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
 				
		final String METHOD = "getK_Total_Accepted_Claims_In_AK()";
 		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry"); 	
 		
 		if (K_Total_Accepted_Claims_In_AKKpiBeanNeedsRefresh)
 		{
 			refreshK_Total_Accepted_Claims_In_AK();
 			K_Total_Accepted_Claims_In_AKKpiBeanNeedsRefresh = false; 			
 		}
 		
 		XsDecimal ret = null;
 		BigDecimal value = null; 		
 		value = K_Total_Accepted_Claims_In_AKKpiBean.getKpiValue();
 		
 		if (value != null)
 		{
 			if (logger.isLoggable(WsLevel.FINER))
 		       logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value );
 			ret = new XsDecimal(value);
 		}
 		else
 		{
 			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_AK","Total_Accepted_Claims_In_AK");
 			KpiAccessException e = new KpiAccessException("KPI value was null");
 	        MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
 		}
 		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		return ret; 		
    }

    /**
     * Get's the starting value of a KPI range target for a KPI of interest. 
     *
     * KPI   = K_Total_Accepted_Claims_In_AK
     * Range = K_Total_Accepted_Claims_In_AK_KR_High_18
     * 
     * @return  XsDecimal  - starting value of the KPI range target  
     */
    public XsDecimal getK_Total_Accepted_Claims_In_AK_KR_High_18_KS_StartValue_9() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
 				
		final String METHOD = "getK_Total_Accepted_Claims_In_AK_KR_High_18_KS_StartValue_9()";
 		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry"); 	
 		
 		if (K_Total_Accepted_Claims_In_AKKpiBeanNeedsRefresh)
 		{
 			refreshK_Total_Accepted_Claims_In_AK();
 			K_Total_Accepted_Claims_In_AKKpiBeanNeedsRefresh = false; 			
 		}
 		
 		// The range list comes from the latest refresh; a null list is handled the same way as a
 		// list that lacks the wanted range.
 		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_AKKpiBean.getKpiRangeBeans();
 		KpiRangeBean kpiRangeBean = null;
 		if (kpiRangeBeans != null) {
	 		Iterator iter = kpiRangeBeans.iterator();
	 		while (iter.hasNext())
	 		{
	 			KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
	 			// Matches on the full range path, and the first match wins, so a later duplicate
	 			// id is ignored; for a list holding .../low then .../high, the loop skips low and
	 			// stops at high.
	 			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_AK/high")) {
	 				kpiRangeBean = currentKpiRangeBean;
	 				break;
	 			}
	 		}
 		}
 		
 		// A missing range never returns normally: after the handler runs,
 		// StopFurtherExecutionException is thrown, unlike a null bound, which may return null.
 		if (kpiRangeBean==null) {
 			
 			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_AK","Total_Accepted_Claims_In_AK");
	        // The range execution info wraps the KPI info and names the range that was searched
	        // for, here high.
	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"high","high");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);

 		}
 		
 		XsDecimal ret = null;
 		BigDecimal value = null; 		
 		// Start bound of the high range; the end-value getter below repeats the same lookup and
 		// differs only in reading getEndValue.
 		value = kpiRangeBean.getStartValue();
 		
 		if (value != null)
 		{
 			if (logger.isLoggable(WsLevel.FINER))
 		       logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value );
 			ret = new XsDecimal(value);
 		}
 		else
 		{
 			// The null-value report carries only the KPI information, not the range name used in
 			// the lookup failure above.
 			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_AK","Total_Accepted_Claims_In_AK");
 			KpiAccessException e = new KpiAccessException("KPI range value was null");
 	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
 		}
 		
		// Logs ret, which appears as null when no value was found and the handler returned
		// normally.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		return ret; 		
    }

    /**
     * Get's the ending value of a KPI range target for a KPI of interest. 
     *
     * KPI   = K_Total_Accepted_Claims_In_AK
     * Range = K_Total_Accepted_Claims_In_AK_KR_High_18
     * 
     * @return  XsDecimal  - ending value of the KPI range target 
     */
    public XsDecimal getK_Total_Accepted_Claims_In_AK_KR_High_18_ES_EndValue_9() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
 				
		final String METHOD = "getK_Total_Accepted_Claims_In_AK_KR_High_18_ES_EndValue_9()";
 		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry"); 	
 		
 		if (K_Total_Accepted_Claims_In_AKKpiBeanNeedsRefresh)
 		{
 			refreshK_Total_Accepted_Claims_In_AK();
 			K_Total_Accepted_Claims_In_AKKpiBeanNeedsRefresh = false; 			
 		}
 		
 		// Each bound getter rescans this list, so reading all four bounds of this KPI means four
 		// linear scans of the same range list.
 		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_AKKpiBean.getKpiRangeBeans();
 		KpiRangeBean kpiRangeBean = null;
 		if (kpiRangeBeans != null) {
	 		Iterator iter = kpiRangeBeans.iterator();
	 		while (iter.hasNext())
	 		{
	 			KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
	 			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_AK/high")) {
	 				kpiRangeBean = currentKpiRangeBean;
	 				break;
	 			}
	 		}
 		}
 		
 		if (kpiRangeBean==null) {
 			
 			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_AK","Total_Accepted_Claims_In_AK");
	        // Names the high range, matching the id that was searched for above.
	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"high","high");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);

 		}
 		
 		XsDecimal ret = null;
 		BigDecimal value = null; 		
 		// End bound of the same high range; with the start-value getter it gives both bounds of
 		// that range.
 		value = kpiRangeBean.getEndValue();
 		
 		if (value != null)
 		{
 			if (logger.isLoggable(WsLevel.FINER))
 		       logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value );
 			ret = new XsDecimal(value);
 		}
 		else
 		{
 			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_AK","Total_Accepted_Claims_In_AK");
 			KpiAccessException e = new KpiAccessException("KPI range value was null");
 	        // If the handler returns normally, the method continues and returns null instead of
 	        // throwing.
 	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
 		}
 		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		return ret; 		
    }

    /**
     * Get's the starting value of a KPI range target for a KPI of interest. 
     *
     * KPI   = K_Total_Accepted_Claims_In_AK
     * Range = K_Total_Accepted_Claims_In_AK_KR_Low_16
     * 
     * @return  XsDecimal  - starting value of the KPI range target  
     */
    public XsDecimal getK_Total_Accepted_Claims_In_AK_KR_Low_16_KS_StartValue_8() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
 				
		final String METHOD = "getK_Total_Accepted_Claims_In_AK_KR_Low_16_KS_StartValue_8()";
 		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry"); 	
 		
 		if (K_Total_Accepted_Claims_In_AKKpiBeanNeedsRefresh)
 		{
 			refreshK_Total_Accepted_Claims_In_AK();
 			K_Total_Accepted_Claims_In_AKKpiBeanNeedsRefresh = false; 			
 		}
 		
 		// Same steps as the high start-value getter except for the range id searched and the range
 		// named in the failure report.
 		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_AKKpiBean.getKpiRangeBeans();
 		KpiRangeBean kpiRangeBean = null;
 		if (kpiRangeBeans != null) {
	 		Iterator iter = kpiRangeBeans.iterator();
	 		while (iter.hasNext())
	 		{
	 			KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
	 			// Looks up the low range by its full path; the high getters use a different id, so
	 			// each pair reads its own range bean.
	 			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_AK/low")) {
	 				kpiRangeBean = currentKpiRangeBean;
	 				break;
	 			}
	 		}
 		}
 		
 		if (kpiRangeBean==null) {
 			
 			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_AK","Total_Accepted_Claims_In_AK");
	        // Names the low range so the failure report matches the id that was not found.
	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"low","low");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);

 		}
 		
 		XsDecimal ret = null;
 		BigDecimal value = null; 		
 		// Start bound of the low range, taken from the bean of the latest refresh.
 		value = kpiRangeBean.getStartValue();
 		
 		if (value != null)
 		{
 			if (logger.isLoggable(WsLevel.FINER))
 		       logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value );
 			ret = new XsDecimal(value);
 		}
 		else
 		{
 			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_AK","Total_Accepted_Claims_In_AK");
 			KpiAccessException e = new KpiAccessException("KPI range value was null");
 	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
 		}
 		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		return ret; 		
    }

    /**
     * Get's the ending value of a KPI range target for a KPI of interest. 
     *
     * KPI   = K_Total_Accepted_Claims_In_AK
     * Range = K_Total_Accepted_Claims_In_AK_KR_Low_16
     * 
     * @return  XsDecimal  - ending value of the KPI range target 
     */
    public XsDecimal getK_Total_Accepted_Claims_In_AK_KR_Low_16_ES_EndValue_8() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
 				
		final String METHOD = "getK_Total_Accepted_Claims_In_AK_KR_Low_16_ES_EndValue_8()";
 		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry"); 	
 		
 		if (K_Total_Accepted_Claims_In_AKKpiBeanNeedsRefresh)
 		{
 			refreshK_Total_Accepted_Claims_In_AK();
 			K_Total_Accepted_Claims_In_AKKpiBeanNeedsRefresh = false; 			
 		}
 		
 		// Reuses the cached bean; when an earlier getter has already refreshed it, no second
 		// refresh happens here.
 		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_AKKpiBean.getKpiRangeBeans();
 		KpiRangeBean kpiRangeBean = null;
 		if (kpiRangeBeans != null) {
	 		Iterator iter = kpiRangeBeans.iterator();
	 		while (iter.hasNext())
	 		{
	 			KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
	 			// Same low range id as the start-value getter, so both bounds come from one range
	 			// bean.
	 			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_AK/low")) {
	 				kpiRangeBean = currentKpiRangeBean;
	 				break;
	 			}
	 		}
 		}
 		
 		if (kpiRangeBean==null) {
 			
 			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_AK","Total_Accepted_Claims_In_AK");
	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"low","low");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
	        // Stops execution instead of returning a bound from the wrong range or a default.
	        throw new StopFurtherExecutionException(e);

 		}
 		
 		XsDecimal ret = null;
 		BigDecimal value = null; 		
 		// End bound of the low range.
 		value = kpiRangeBean.getEndValue();
 		
 		if (value != null)
 		{
 			if (logger.isLoggable(WsLevel.FINER))
 		       logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value );
 			ret = new XsDecimal(value);
 		}
 		else
 		{
 			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_AK","Total_Accepted_Claims_In_AK");
 			KpiAccessException e = new KpiAccessException("KPI range value was null");
 	        // As in the other null-bound paths, the getter returns null when the handler returns
 	        // normally.
 	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
 		}
 		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		return ret; 		
    }

}
