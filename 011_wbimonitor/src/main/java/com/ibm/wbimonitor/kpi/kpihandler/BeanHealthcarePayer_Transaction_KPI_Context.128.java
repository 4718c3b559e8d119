/*
 * Reads KPI values, targets and range boundaries from KpiBean objects supplied by a KpiAccess
 * service and returns them to model logic as XsDecimal. Each of two KPI beans is cached in a field
 * paired with a needs-refresh flag: the first getter to see the flag true calls the matching
 * refresh method, then clears the flag so later getters on this instance reuse the cached bean.
 * Range getters scan the bean's range list for a fixed range id and read its start or end value. A
 * missing bean or range is reported through MCExceptionHandler and then ends execution with
 * StopFurtherExecutionException, while a null value is reported and, if the handler returns,
 * yields null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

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

public class BeanHealthcarePayer_Transaction_KPI_Context extends com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context{
	
	/**
	 * Runtime class name, used as the source class in FINER value logs, while entry and exit
	 * traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label passed to logp for entry and exit traces and to every MCExceptionHandler
	 * call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	/**
	 * Shared by all instances and bound to the runtime messages resource bundle, so the exception
	 * handlers that receive it can log localized messages.
	 */
	private static Logger logger = 
		Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Must be assigned before any refresh runs, because refreshK_Request_Ratio_In_UT calls it
	 * directly and a null here would throw NullPointerException rather than go through the
	 * exception handler.
	 */
	protected KpiAccess kpiAccess = null;

    /**
     * Cached bean for the total-requests KPI; all four range getters read from it after the
     * refresh check.
     */
    private KpiBean K_Total_No_Of_Request_In_UTKpiBean =  null;
    /**
     * Starts true so the first range getter forces a refresh; it is cleared only after the refresh
     * returns, so a refresh that throws leaves it true and the next call retries.
     */
    private Boolean K_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh = true;
    /**
     * Cached bean for the request-ratio KPI, replaced wholesale by each
     * refreshK_Request_Ratio_In_UT call.
     */
    private KpiBean K_Request_Ratio_In_UTKpiBean =  null;
    /**
     * Same refresh-once rule as the total-requests flag, shared by the value and target getters so
     * at most one refresh happens for both.
     */
    private Boolean K_Request_Ratio_In_UTKpiBeanNeedsRefresh = true;
       
/******************************************************************
 * Start of Single KPI Get methods
 ******************************************************************/


	/**
	 * Getter for Start cell value for key status WARNING of Attributes Total No. of Request in UT of KPI Context HealthcarePayer.Transaction (KPI Total Requests in UT)
	 */
	public XsDecimal getK_Total_No_Of_Request_In_UT_KR_Warning_1134_KS_StartValue_567() throws OMRuntimeException {
		// Method label used only in the trace and value log records.
		final String METHOD = "getK_Total_No_Of_Request_In_UT_KR_Warning_1134_KS_StartValue_567()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			   
		// Only the first of the four range getters called on this instance pays for a refresh; the
		// rest read the cached bean as it stood then.
		if (this.K_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh){
			this.refreshK_Total_No_Of_Request_In_UT();
			this.K_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh = false;
		}
		
		// A null list is treated the same as a list with no matching range and falls through to
		// the failure branch below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_UTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
	        for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
	        	// The id must match exactly, case included; the first matching entry wins, so a
	        	// duplicate id later in the list is never read.
	        	if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_UT/warning")) {
	        		kpiRangeBean = currentKpiRangeBean;
	        		break;
	        	}
	        }			
		}
		// Reached when the list is null, empty or has no entry with the warning id.
		if (kpiRangeBean == null) {
			// The KPI display name and id identify which KPI failed; the range wrapper below adds
			// the range name so the report names the exact range.
			KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in UT","Total_No._of_Request_in_UT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		   	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		   	// Thrown after the handler runs so the caller never receives a value for a range that
		   	// does not exist.
		   	throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// A start value is read here; the matching end-value getter differs only in this line.
		value = kpiRangeBean.getStartValue();
		
		// A present range whose start bound is unset is reported as a null value, not as a missing
		// range, and does not stop execution here.
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			// Unlike the missing-range case, only KPI-level information is attached, so the report
			// does not name the warning range.
			KPIExecutionInformation execInfo= new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in UT","Total_No._of_Request_in_UT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
		   	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		// Null when the value was missing and the handler returned without throwing; callers must
		// allow for that.
		return ret;
		
	}

	/**
	 * Getter for End cell value for key status WARNING of Attributes Total No. of Request in UT of KPI Context HealthcarePayer.Transaction (KPI Total Requests in UT)
	 */
	public XsDecimal getK_Total_No_Of_Request_In_UT_KR_Warning_1134_ES_EndValue_567() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_UT_KR_Warning_1134_ES_EndValue_567()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			   
		// Shares the flag with the other range getters, so calling start then end reads both
		// bounds from one refreshed bean.
		if (this.K_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh){
			this.refreshK_Total_No_Of_Request_In_UT();
			this.K_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_UTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
	        for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
	        	// Same warning id as the start-value getter, so both read bounds of one range
	        	// entry.
	        	if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_UT/warning")) {
	        		kpiRangeBean = currentKpiRangeBean;
	        		break;
	        	}
	        }			
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in UT","Total_No._of_Request_in_UT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		   	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		   	throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// End bound of the same range; a range may have its start set and end unset, giving a
		// non-null start and a null end.
		value = kpiRangeBean.getEndValue();
		
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo= new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in UT","Total_No._of_Request_in_UT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
		   	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		// Null when the end bound was missing and the handler did not throw.
		return ret;
		
	}

	/**
	 * Getter for Start cell value for key status ATTENTION of Attributes Total No. of Request in UT of KPI Context HealthcarePayer.Transaction (KPI Total Requests in UT)
	 */
	public XsDecimal getK_Total_No_Of_Request_In_UT_KR_Attention_1136_KS_StartValue_568() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_UT_KR_Attention_1136_KS_StartValue_568()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			   
		// Any earlier range getter on this instance has already cleared this flag, so no second
		// refresh happens here.
		if (this.K_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh){
			this.refreshK_Total_No_Of_Request_In_UT();
			this.K_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_UTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
	        for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
	        	// Attention id, distinct from the warning id; a bean that lacks it fails here even
	        	// if the warning range exists.
	        	if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_UT/attention")) {
	        		kpiRangeBean = currentKpiRangeBean;
	        		break;
	        	}
	        }			
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in UT","Total_No._of_Request_in_UT");
			// Names the attention range in the failure report, mirroring the warning getters.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		   	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		   	throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start bound of the attention range.
		value = kpiRangeBean.getStartValue();
		
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo= new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in UT","Total_No._of_Request_in_UT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
		   	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
		
	}

	/**
	 * Getter for End cell value for key status ATTENTION of Attributes Total No. of Request in UT of KPI Context HealthcarePayer.Transaction (KPI Total Requests in UT)
	 */
	public XsDecimal getK_Total_No_Of_Request_In_UT_KR_Attention_1136_ES_EndValue_568() throws OMRuntimeException {
		// Method label used only in trace and value logs.
		final String METHOD = "getK_Total_No_Of_Request_In_UT_KR_Attention_1136_ES_EndValue_568()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			   
		if (this.K_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh){
			this.refreshK_Total_No_Of_Request_In_UT();
			this.K_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_UTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
	        for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
	        	// Same attention id as the start getter, so start and end come from one entry.
	        	if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_UT/attention")) {
	        		kpiRangeBean = currentKpiRangeBean;
	        		break;
	        	}
	        }			
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in UT","Total_No._of_Request_in_UT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		   	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		   	throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// End bound of the attention range; null leads to the value-null report rather than a
		// stop.
		value = kpiRangeBean.getEndValue();
		
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo= new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in UT","Total_No._of_Request_in_UT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
		   	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
		
	}

	/**
	 * Refresh Method of Attribute Request ratio in UT of KPI Context HealthcarePayer.Transaction (KPI Utah Requests)
	 */
	public void refreshK_Request_Ratio_In_UT() throws OMRuntimeException {
		final String METHOD = "refreshK_Request_Ratio_In_UT() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		
		try{
	    	// The current cached bean, still null on the first call, is passed in and the returned
	    	// bean replaces it, so the value, target and ranges come from one refreshed object.
	    	this.K_Request_Ratio_In_UTKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(this.K_Request_Ratio_In_UTKpiBean);
	    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	    	KPIExecutionInformation execInfo= new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Utah Requests","Request_ratio_in_UT");
		   	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		   	// Execution stops after the failure is reported, so callers never proceed with a stale
		   	// or null bean.
		   	throw new StopFurtherExecutionException(e);
	    }
	    // A refresh that returns without error but with no bean is handled as an access failure
	    // too, so the getters can dereference the field afterwards without a null check.
	    if (K_Request_Ratio_In_UTKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Utah Requests","Request_ratio_in_UT");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException(e);
	    } else{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_UT");
	    }
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}

	/**
	 * Getter for value of Attribute Request ratio in UT of KPI Context HealthcarePayer.Transaction (KPI Utah Requests)
	 */
	public XsDecimal getK_Request_Ratio_In_UT() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_UT()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			   
		// Refreshes at most once per instance; the target getter shares this flag and so reuses
		// the same bean.
		if (this.K_Request_Ratio_In_UTKpiBeanNeedsRefresh){
			this.refreshK_Request_Ratio_In_UT();
			this.K_Request_Ratio_In_UTKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Current KPI value held by the refreshed bean, as opposed to its target read by the
		// target getter.
		value = K_Request_Ratio_In_UTKpiBean.getKpiValue();
		
		// A bean present but carrying no value is reported as a null value rather than stopping
		// execution.
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo= new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Utah Requests","Request_ratio_in_UT");
			KpiAccessException e = new KpiAccessException("KPI value was null");
		   	// If the handler returns, ret stays null and is returned as is.
		   	MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
		
	}

	/**
	 * Getter for Target value of Attribute Request ratio in UT of KPI Context HealthcarePayer.Transaction (KPI Utah Requests)
	 */
	public XsDecimal getK_Request_Ratio_In_UT_Target_192() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_UT_Target_192()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			   
		// If the value getter ran first, the flag is already false and the bean it refreshed is
		// reused.
		if (this.K_Request_Ratio_In_UTKpiBeanNeedsRefresh){
			this.refreshK_Request_Ratio_In_UT();
			this.K_Request_Ratio_In_UTKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Target of the same bean; it may be null while the current value is set.
		value = K_Request_Ratio_In_UTKpiBean.getTarget();
		
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			// Same KPI name and id as the value getter; the handler used differs so the report
			// marks the target as missing.
			KPIExecutionInformation execInfo= new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Utah Requests","Request_ratio_in_UT");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
		   	MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		// Null when the bean has no target and the handler did not throw.
		return ret;
		
	}

}
