/*
 * Supplies the values a KPI context reads for two KPIs: the start and end values of the warning
 * and attention ranges of the RI KPI, and the value and target of the SC KPI. Each KPI has a
 * cached KpiBean and a needs-refresh flag. The first getter call for a KPI refreshes its bean,
 * clears the flag, and later calls reuse the cached bean. A missing bean, a missing range, or a
 * failed refresh is passed to MCExceptionHandler and then ends the computation with
 * StopFurtherExecutionException. A null value is reported to the handler, and if the handler
 * returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
 * All getters and the refresh method here share the two bean fields and flags below. They are not
 * synchronized, so one instance is meant to be used by one caller at a time.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context{
	/**
	 * Used as the source class in the FINER value logs, while entry and exit logs use LOGGER_NAME
	 * instead.
	 */
	private final String CLASSNAME = this.getClass().getName();	
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle
	 * used for its messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");			
	/**
	 * Must be assigned before any refresh runs, because refreshK_Total_No_Of_Reject_Request_In_SC
	 * dereferences it without a null check.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Cached bean for the RI KPI; the range getters read its range list after the refresh step has
	 * run once.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_RIKpiBean = null;
	/**
	 * Starts true so the first RI getter call refreshes the bean; set to false only after that
	 * refresh returns normally.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh = true;	
	/**
	 * Cached bean for the SC KPI; it starts null and is passed as-is to kpiAccess on the first
	 * refresh, then replaced by the returned bean.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_SCKpiBean = null;
	/**
	 * Same lazy-refresh rule as the RI flag: if the refresh throws, the flag stays true and the
	 * next getter call tries again.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh = true;	



		
	/**
	* Returns the start value of the warning range of the KPI Total_No._of_Reject_Request_in_RI.
	* @return XsDecimal
	*/	 

	public XsDecimal getK_Total_No_Of_Reject_Request_In_RI_KR_Warning_1804_KS_StartValue_902() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_RI_KR_Warning_1804_KS_StartValue_902()";
		if (logger.isLoggable(WsLevel.FINEST))
   			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");	

			// Lazy refresh: only the first of the four RI range getters called on this instance
			// pays for the refresh, and the others reuse the bean.
			if (K_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh==true) {
				refreshK_Total_No_Of_Reject_Request_In_RI();
				// Cleared after the call so that a refresh that throws leaves the flag set and
				// does not mark a stale bean as current.
				K_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh = false;
			}
	
			// Reads the ranges from whatever RI bean is cached after the refresh step; a null list
			// is treated the same as no matching range.
			List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_RIKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null) {
				Iterator i = kpiRangeBeans.iterator();
				while(i.hasNext()) {
					KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next();
					// Exact string match on the full range id. The warning getters match the id
					// ending in /warning, and the attention getters match the id ending in
					// /attention.
					if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_RI/warning")) 
					{
						// we found it!
						kpiRangeBean = currentKpiRangeBean;
						// First match wins, so if the list holds the same id twice, the later
						// entry is never read.
						break;
					}
				}
	
			}
			
			// Reached when the list is null or has no entry with this id; the handler gets the KPI
			// and range details before the stop exception ends the computation.
			if (kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in RI","Total_No._of_Reject_Request_in_RI");
				// The range execution info wraps the KPI info and adds the range name, so the
				// report names both the KPI and the missing range.
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (kpiExecInfo,"warning","warning");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
				// Unlike the null-value case below, this path always throws after reporting, so
				// the caller never gets a null from a missing range.
				throw new StopFurtherExecutionException(e);
			}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The start getters read getStartValue and the end getters read getEndValue; the lookup
		// above is the same in both.
		value = kpiRangeBean.getStartValue();
    	// Only a non-null BigDecimal is wrapped; for example, a start value of 10 comes back as an
    	// XsDecimal holding 10.
    	if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER))
   				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_RI_KR_Warning_1804_KS_StartValue_902()", "KPI Value received from KPI Bean="+value);			
				ret =  new XsDecimal(value);
    	}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in RI","Total_No._of_Reject_Request_in_RI");	
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// There is no throw after this call, so if the handler returns normally, ret stays
			// null and the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    	}
	if (logger.isLoggable(WsLevel.FINEST))
   		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);						
		// The result is null only when the range value was null and the handler did not throw.
		return ret;
	}
	/**
	 * Same steps as the start-value getter for the warning range, except that it returns the
	 * range's end value.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_RI_KR_Warning_1804_ES_EndValue_902() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_RI_KR_Warning_1804_ES_EndValue_902()";
		if (logger.isLoggable(WsLevel.FINEST))
   			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");	

			// Shares the flag with the other RI getters, so whichever of them runs first does the
			// one refresh.
			if (K_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh==true) {
				refreshK_Total_No_Of_Reject_Request_In_RI();
				K_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh = false;
			}
	
			List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_RIKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null) {
				Iterator i = kpiRangeBeans.iterator();
				while(i.hasNext()) {
					KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next();
					if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_RI/warning")) 
					{
						// we found it!
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
	
			}
			
			if (kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in RI","Total_No._of_Reject_Request_in_RI");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (kpiExecInfo,"warning","warning");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
		XsDecimal ret = null;
		BigDecimal value = null;
		// End of the same warning range whose start the previous getter returns.
		value = kpiRangeBean.getEndValue();
    	if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER))
   				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_RI_KR_Warning_1804_ES_EndValue_902()", "KPI Value received from KPI Bean="+value);			
				ret =  new XsDecimal(value);
    	}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in RI","Total_No._of_Reject_Request_in_RI");	
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    	}
	if (logger.isLoggable(WsLevel.FINEST))
   		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);						
		return ret;
	}
	/**
	* Returns the start value of the attention range of the KPI Total_No._of_Reject_Request_in_RI.
	* @return XsDecimal
	*/	 

	public XsDecimal getK_Total_No_Of_Reject_Request_In_RI_KR_Attention_1806_KS_StartValue_903() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_RI_KR_Attention_1806_KS_StartValue_903()";
		if (logger.isLoggable(WsLevel.FINEST))
   			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");	

			if (K_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh==true) {
				refreshK_Total_No_Of_Reject_Request_In_RI();
				K_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh = false;
			}
	
			List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_RIKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null) {
				Iterator i = kpiRangeBeans.iterator();
				while(i.hasNext()) {
					KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next();
					if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_RI/attention")) 
					{
						// we found it!
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
	
			}
			
			if (kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in RI","Total_No._of_Reject_Request_in_RI");
				// The range name attention is passed twice, the same way warning is in the warning
				// getters.
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (kpiExecInfo,"attention","attention");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
    	if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER))
   				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_RI_KR_Attention_1806_KS_StartValue_903()", "KPI Value received from KPI Bean="+value);			
				ret =  new XsDecimal(value);
    	}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in RI","Total_No._of_Reject_Request_in_RI");	
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    	}
	if (logger.isLoggable(WsLevel.FINEST))
   		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);						
		return ret;
	}
	/**
	 * Attention-range counterpart of the warning end getter; a missing range throws, and a null
	 * end value returns null if the handler returns.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_RI_KR_Attention_1806_ES_EndValue_903() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_RI_KR_Attention_1806_ES_EndValue_903()";
		if (logger.isLoggable(WsLevel.FINEST))
   			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");	

			if (K_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh==true) {
				refreshK_Total_No_Of_Reject_Request_In_RI();
				K_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh = false;
			}
	
			List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_RIKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null) {
				Iterator i = kpiRangeBeans.iterator();
				while(i.hasNext()) {
					KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next();
					if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_RI/attention")) 
					{
						// we found it!
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
	
			}
			
			if (kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in RI","Total_No._of_Reject_Request_in_RI");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (kpiExecInfo,"attention","attention");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the end of the attention range found above.
		value = kpiRangeBean.getEndValue();
    	if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER))
   				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_RI_KR_Attention_1806_ES_EndValue_903()", "KPI Value received from KPI Bean="+value);			
				ret =  new XsDecimal(value);
    	}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in RI","Total_No._of_Reject_Request_in_RI");	
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    	}
	if (logger.isLoggable(WsLevel.FINEST))
   		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);						
		return ret;
	}
	/**
	* Reloads the bean of the KPI Total_No._of_Reject_Request_in_SC with its value, target and ranges.
	*/	 

	public void refreshK_Total_No_Of_Reject_Request_In_SC() throws OMRuntimeException {
		// The trailing space in this method name string appears in every log line this method
		// writes.
		final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_SC() ";
		if (logger.isLoggable(WsLevel.FINEST))
   			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");	

		try {
			// Passes the current bean, which is null on the first call, and replaces the field
			// with whatever kpiAccess returns, so the old bean is dropped.
			K_Total_No_Of_Reject_Request_In_SCKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_SCKpiBean);	
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// This catch handles the SPI KpiAccessException, which is a different class from the
			// server KpiAccessException imported at the top.
			KPIExecutionInformation execInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in SC","Total_No._of_Reject_Request_in_SC");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			// The SPI exception is wrapped as the cause, so the stop exception carries the
			// original access failure.
			throw new StopFurtherExecutionException(e);
		} 
		
		// A refresh that returns null is reported as a refresh failure, so once this method
		// returns normally, the SC bean is non-null.
		if (K_Total_No_Of_Reject_Request_In_SCKpiBean == null) {	
			 KPIExecutionInformation execInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),	"Total Reject Requests in SC","Total_No._of_Reject_Request_in_SC");		
			 KpiAccessException e = new KpiAccessException( "KPI Bean was null");
			 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			 // Throwing here leaves the SC needs-refresh flag true in the calling getter, so a
			 // later call retries the refresh.
			 throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
   			logger.logp(WsLevel.FINER, CLASSNAME, METHOD , "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_SC");	
	if (logger.isLoggable(WsLevel.FINEST))
   		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
	}
	/**
	 * Returns the SC KPI's current value, refreshing the bean first if the flag is still set.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_SC() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_SC()";
		if (logger.isLoggable(WsLevel.FINEST))
   			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");	

			// Shares the SC flag with the target getter, so calling either of them first refreshes
			// the bean for both.
			if (K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh==true) {
				refreshK_Total_No_Of_Reject_Request_In_SC();
				K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh = false;
			}
	
		XsDecimal ret = null;
		BigDecimal value = null;
		// The refresh check above guarantees a non-null SC bean here, because the refresh throws
		// instead of leaving the bean null.
		value = K_Total_No_Of_Reject_Request_In_SCKpiBean.getKpiValue();
    	if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER))
   				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_SC()", "KPI Value received from KPI Bean="+value);			
				ret =  new XsDecimal(value);
    	}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in SC","Total_No._of_Reject_Request_in_SC");	
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// As with the range getters, a null KPI value is only reported here, and the method
			// returns null if the handler returns.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    	}
	if (logger.isLoggable(WsLevel.FINEST))
   		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);						
		return ret;
	}
	/**
	* Returns the target value of the KPI Total_No._of_Reject_Request_in_SC.
	* @return XsDecimal
	*/	 

	public XsDecimal getK_Total_No_Of_Reject_Request_In_SC_Target_304() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_SC_Target_304()";
		if (logger.isLoggable(WsLevel.FINEST))
   			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");	

			if (K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh==true) {
				refreshK_Total_No_Of_Reject_Request_In_SC();
				K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh = false;
			}
	
		XsDecimal ret = null;
		BigDecimal value = null;
		// Value and target come from one refreshed bean, so both reflect the same refresh.
		value = K_Total_No_Of_Reject_Request_In_SCKpiBean.getTarget();
    	if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER))
   				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_SC_Target_304()", "KPI Value received from KPI Bean="+value);			
				ret =  new XsDecimal(value);
    	}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in SC","Total_No._of_Reject_Request_in_SC");	
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A null target is reported through the handler's target-specific method, not the one
			// for a null value.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    	}
	if (logger.isLoggable(WsLevel.FINEST))
   		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);						
		// Returns null only when the target was null and the handler returned without throwing.
		return ret;
	}

}
