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
 * Supplies values of two cached KPI beans, one for UT and one for VT, to the model logic. The
 * getters refresh a bean only while its flag is set, so every getter in one instance reads the
 * same cached copy after the first successful refresh. A direct call to a public refresh method
 * still replaces the cached bean.
 */
public  class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements   AcceptRequest_KPI_Context {
    
   	/**
   	 * Holds the runtime class name, so a subclass's name appears in FINER messages. Entry and exit
   	 * traces use LOGGER_NAME instead.
   	 */
   	private final String CLASSNAME = this.getClass().getName();
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    protected KpiAccess kpiAccess = null;
    
    // Cached KPI objects.
    private KpiBean K_Inactive_Patient_Ratio_In_UTKpiBean = null;
    /**
     * Set to false only after the refresh call returns normally. A refresh that throws leaves the
     * flag true, so the next getter retries. Each flag guards only its own bean.
     */
    private Boolean K_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh = true;
    private KpiBean K_Inactive_Patient_Ratio_In_VTKpiBean = null;
    private Boolean K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh = true;
  
  
	/**
	 * Returns the start value of the warning range of the UT bean. The bean is refreshed on first
	 * use and shared with the other three UT range getters.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_UT_KR_Warning_520_KS_StartValue_260() throws OMRuntimeException {
	   	final String METHOD = "getK_Inactive_Patient_Ratio_In_UT_KR_Warning_520_KS_StartValue_260()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	
		// Refresh the KpiBean only once
		if (K_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_UT();
			// Cleared after the call, not before, so a failed refresh is attempted again on the
			// next getter call.
			K_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh=false;
		}
	
		XsDecimal ret = null; 
		
		// Code to get the 'KPI Range bean' object related to the value we need

		 //Get the List of all the KpiRangeBeans
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_UTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean=null;
		//Iterate through the List to find the bean with the matching KpiRangeId
		if (kpiRangeBeans != null){
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
				// The first range with this exact id wins and later duplicates are ignored. Every
				// range in the list needs a non-null id, because equals is called on it.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_UT/warning")){		
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
        	}
		}
		// A null list and a list without this id both end here. Processing of the current event
		// stops instead of a null being returned.
		if (kpiRangeBean==null){
			// Throw the appropriate error
			// if the KPI Range Bean is null
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
					"Utah Inactive Patients", "Inactive_Patient_ratio_in_UT");
			// The range id and the display name are both "warning".
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					 getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// code to get the 'KPI Value' for the given KPI Range Bean
		BigDecimal value = null;
		value=kpiRangeBean.getStartValue();
		
		// code to return the value as an XSD type
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)){
	        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	        	}
			 ret =new XsDecimal(value); 

		}else{
			// report the missing value
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
					"Utah Inactive Patients", "Inactive_Patient_ratio_in_UT");
			// Unlike a missing range, a missing value does not throw here. If the handler returns,
			// the method returns null.
			KpiAccessException e= new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					 getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}	
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
		return ret;
	}
	/**
	 * Same lookup as the warning start getter, but it reads the end value of the same range.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_UT_KR_Warning_520_ES_EndValue_260() throws OMRuntimeException {
	   	final String METHOD = "getK_Inactive_Patient_Ratio_In_UT_KR_Warning_520_ES_EndValue_260()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	
		// Refresh the KpiBean only once
		if (K_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_UT();
			K_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh=false;
		}
	
		XsDecimal ret = null; 
		
		// Code to get the 'KPI Range bean' object related to the value we need

		 //Get the List of all the KpiRangeBeans
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_UTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean=null;
		//Iterate through the List to find the bean with the matching KpiRangeId
		if (kpiRangeBeans != null){
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_UT/warning")){		
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
        	}
		}
		if (kpiRangeBean==null){
			// Throw the appropriate error
			// if the KPI Range Bean is null
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
					"Utah Inactive Patients", "Inactive_Patient_ratio_in_UT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					 getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// code to get the 'KPI Value' for the given KPI Range Bean
		BigDecimal value = null;
		value=kpiRangeBean.getEndValue();
		
		// code to return the value as an XSD type
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)){
	        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	        	}
			 ret =new XsDecimal(value); 

		}else{
			// report the missing value
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
					"Utah Inactive Patients", "Inactive_Patient_ratio_in_UT");
			KpiAccessException e= new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					 getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}	
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
		return ret;
	}
	/**
	 * Same lookup for the attention range, reading its start value. A missing attention range
	 * stops processing just like a missing warning range.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_UT_KR_Attention_522_KS_StartValue_261() throws OMRuntimeException {
	   	final String METHOD = "getK_Inactive_Patient_Ratio_In_UT_KR_Attention_522_KS_StartValue_261()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	
		// Refresh the KpiBean only once
		if (K_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_UT();
			K_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh=false;
		}
	
		XsDecimal ret = null; 
		
		// Code to get the 'KPI Range bean' object related to the value we need

		 //Get the List of all the KpiRangeBeans
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_UTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean=null;
		//Iterate through the List to find the bean with the matching KpiRangeId
		if (kpiRangeBeans != null){
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_UT/attention")){		
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
        	}
		}
		if (kpiRangeBean==null){
			// Throw the appropriate error
			// if the KPI Range Bean is null
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
					"Utah Inactive Patients", "Inactive_Patient_ratio_in_UT");
			// The range id and the display name are both "attention".
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					 getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// code to get the 'KPI Value' for the given KPI Range Bean
		BigDecimal value = null;
		value=kpiRangeBean.getStartValue();
		
		// code to return the value as an XSD type
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)){
	        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	        	}
			 ret =new XsDecimal(value); 

		}else{
			// report the missing value
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
					"Utah Inactive Patients", "Inactive_Patient_ratio_in_UT");
			KpiAccessException e= new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					 getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}	
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
		return ret;
	}
	/**
	 * Same lookup for the attention range, reading its end value.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_UT_KR_Attention_522_ES_EndValue_261() throws OMRuntimeException {
	   	final String METHOD = "getK_Inactive_Patient_Ratio_In_UT_KR_Attention_522_ES_EndValue_261()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	
		// Refresh the KpiBean only once
		if (K_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_UT();
			K_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh=false;
		}
	
		XsDecimal ret = null; 
		
		// Code to get the 'KPI Range bean' object related to the value we need

		 //Get the List of all the KpiRangeBeans
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_UTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean=null;
		//Iterate through the List to find the bean with the matching KpiRangeId
		if (kpiRangeBeans != null){
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_UT/attention")){		
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
        	}
		}
		if (kpiRangeBean==null){
			// Throw the appropriate error
			// if the KPI Range Bean is null
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
					"Utah Inactive Patients", "Inactive_Patient_ratio_in_UT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					 getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// code to get the 'KPI Value' for the given KPI Range Bean
		BigDecimal value = null;
		value=kpiRangeBean.getEndValue();
		
		// code to return the value as an XSD type
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)){
	        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	        	}
			 ret =new XsDecimal(value); 

		}else{
			// report the missing value
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
					"Utah Inactive Patients", "Inactive_Patient_ratio_in_UT");
			KpiAccessException e= new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					 getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}	
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
		return ret;
	}
	/**
	 * Replaces the cached VT bean with whatever refreshKpiValueTargetRanges returns, passing the
	 * current cache in; on the first call that is null. A KpiAccessException and a null result are
	 * both reported and then stop processing, so on normal return the cached bean is non-null.
	 */
	public void refreshK_Inactive_Patient_Ratio_In_VT() throws OMRuntimeException {
    	final String METHOD = "refreshK_Inactive_Patient_Ratio_In_VT() ";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	
		//Refresh the old KpiBean with the new one.
		try {	
			// The exception caught here is the spi KpiAccessException, a different class from the
			// server KpiAccessException imported above. Both kinds go to the same refresh-failure
			// handler.
			K_Inactive_Patient_Ratio_In_VTKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_VTKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
					"Vermont Inactive Patients", "Inactive_Patient_ratio_in_VT");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					 getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			// Callers see StopFurtherExecutionException with the spi exception as its cause, never
			// the spi exception itself.
			throw new StopFurtherExecutionException(e);
		}
		
		if (K_Inactive_Patient_Ratio_In_VTKpiBean==null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
					"Vermont Inactive Patients", "Inactive_Patient_ratio_in_VT");
			// The server exception type is used here because nothing was thrown by the access
			// layer.
			KpiAccessException e= new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					 getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_VT");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}


	/**
	 * Returns the current KPI value of the VT bean. A null value is reported through
	 * handleKpiValueNullThrowable, and if that handler returns, the method returns null.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_VT() throws OMRuntimeException {
	   	final String METHOD = "getK_Inactive_Patient_Ratio_In_VT()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	
		// Refresh the KpiBean only once
		if (K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_VT();
			K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh=false;
		}
	
		XsDecimal ret = null; 
		// code to get the 'KPI Value' for the given KPI Bean
		BigDecimal value = null;
		// After a refresh that returned normally the cached bean is non-null, because the refresh
		// throws on a null result.
		value=K_Inactive_Patient_Ratio_In_VTKpiBean.getKpiValue();
		
		// code to return the value as an XSD type
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)){
	        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	        	}
			 ret =new XsDecimal(value); 

		}else{
			// report the missing value
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
					"Vermont Inactive Patients", "Inactive_Patient_ratio_in_VT");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
					 getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);

		}
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
		return ret;
	}
	/**
	 * Returns the target of the VT bean. A null target goes to handleKpiTargetValueNullThrowable,
	 * not the value handler, and yields null if that handler returns.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_VT_Target_88() throws OMRuntimeException {
	   	final String METHOD = "getK_Inactive_Patient_Ratio_In_VT_Target_88()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	
		// Refresh the KpiBean only once
		if (K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_VT();
			K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh=false;
		}
	
		XsDecimal ret = null; 
		// code to get the 'KPI Value' for the given KPI Bean
		BigDecimal value = null;
		value=K_Inactive_Patient_Ratio_In_VTKpiBean.getTarget();
		
		// code to return the value as an XSD type
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)){
	        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	        	}
			 ret =new XsDecimal(value); 

		}else{
			// report the missing value
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
					"Vermont Inactive Patients", "Inactive_Patient_ratio_in_VT");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					 getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);

		}
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
		return ret;
	}
}
