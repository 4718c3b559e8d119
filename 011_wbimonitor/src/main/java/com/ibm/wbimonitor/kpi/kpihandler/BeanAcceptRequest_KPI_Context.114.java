/*
 * Exposes two KPIs, the inactive-patient totals for KY and LA, as XsDecimal values, read from
 * KpiBean objects cached in this context. Each getter first checks the matching needs-refresh
 * flag; on the first call it refreshes the bean and clears the flag, so later getters for the same
 * KPI reuse the cached bean. Range getters then search the bean's range list for one range id and
 * read its start or end value, while the other getters read the KPI value or target directly. A
 * missing bean or range is reported to MCExceptionHandler and then stops execution with
 * StopFurtherExecutionException. A null value goes to the handler and yields null if the handler
 * returns.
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
 * Extends the shared KPI-context base, whose getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation supply the context passed to every failure handler
 * here.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

	/**
	 * Runtime class name, used as the source class for the FINER value traces, while entry and
	 * exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Bound to the runtime-messages resource bundle and, being static, shared by all instances.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Source of refreshed KPI beans; it starts null and the LA refresh uses it without a check, so
	 * it has to be assigned before the first LA refresh runs.
	 */
	protected KpiAccess kpiAccess = null;
	
	/*Declare KPI bean for attending measure*/
	 
	 
	private KpiBean K_Total_No_Of_Inactive_Patient_In_KYKpiBean = null;		
	
	/**
	 * Boxed flag that stays true until the first refresh of the KY bean returns; it is cleared
	 * only after the refresh call, so a refresh that throws leaves it set and the next getter
	 * tries again.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_KYKpiBeanNeedsRefresh = true;
	
	
	 
	 
	private KpiBean K_Total_No_Of_Inactive_Patient_In_LAKpiBean = null;		
	
	/**
	 * Same rule as the KY flag, guarding the LA bean shared by the LA value, target and range
	 * getters.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_LAKpiBeanNeedsRefresh = true;
	
	 

		
	/**
	 * Returns the start of the KY "attention" range; the lookup matches the end-value getter
	 * below, and only the field read differs.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KY_KR_Attention_412_KS_StartValue_206() throws OMRuntimeException{
		String METHOD ="getK_Total_No_Of_Inactive_Patient_In_KY_KR_Attention_412_KS_StartValue_206()";		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		List<KpiRangeBean> kpiRangeBeans;
		KpiRangeBean kpiRangeBean = null;
		
		// The refresh happens lazily on the first KY access, after which the bean read a few lines
		// down is assumed non-null.
		if (K_Total_No_Of_Inactive_Patient_In_KYKpiBeanNeedsRefresh) {
			/* Refresh KpiBean */			
			refreshK_Total_No_Of_Inactive_Patient_In_KY();
			/* Set Refresh Indication to False */
			K_Total_No_Of_Inactive_Patient_In_KYKpiBeanNeedsRefresh = false;
		}
		/* K_Total_No_Of_Inactive_Patient_In_KYKpiBean will be refreshed inside refreshK_Total_No_Of_Inactive_Patient_In_KY() */
		/* Get corresponding KpiRangeBean for Range */
		kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_KYKpiBean.getKpiRangeBeans();
		// A null list and an empty list both leave kpiRangeBean null and fall into the failure
		// branch below.
		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// The first range whose id equals this path wins; for example, with ranges
				// ".../acceptable" and ".../attention", the loop skips the first and stops on the
				// second.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_KY/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Reports the missing range with both KPI and range identity, then throws, so callers
		// never see a null from a missing range.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  
					"Total Inactive Patients in KY",				
					"Total_No._of_Inactive_Patient_in_KY"
					);
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"attention",
					"attention");
			KpiAccessException e= new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);		
		}		
		XsDecimal ret=null;
		/* Get the required attribute from Kpi Range Bean */
		BigDecimal value=null;
		value=kpiRangeBean.getStartValue();
		// A present value is wrapped unchanged; for example, a start value of 10 returns XsDecimal
		// 10.
		if(value!=null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
			}		
			ret=new XsDecimal(value);

		} else {
			// A null value only goes to the handler; if the handler returns instead of throwing,
			// ret stays null and null is returned.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  
					"Total Inactive Patients in KY",
					"Total_No._of_Inactive_Patient_in_KY"
					);
			KpiAccessException e= new KpiAccessException ("KPI range value was null");
			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
		}
		return ret;
	}								

		
	/**
	 * Same flow as the start-value getter for the KY "attention" range, but reads getEndValue; for
	 * example, a range from 10 to 20 yields 20 here.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KY_KR_Attention_412_ES_EndValue_206() throws OMRuntimeException{
		String METHOD ="getK_Total_No_Of_Inactive_Patient_In_KY_KR_Attention_412_ES_EndValue_206()";		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		List<KpiRangeBean> kpiRangeBeans;
		KpiRangeBean kpiRangeBean = null;

		if (K_Total_No_Of_Inactive_Patient_In_KYKpiBeanNeedsRefresh) {
			/* Refresh KpiBean */			
			refreshK_Total_No_Of_Inactive_Patient_In_KY();
			/* Set Refresh Indication to False */
			K_Total_No_Of_Inactive_Patient_In_KYKpiBeanNeedsRefresh = false;
		}
		/* K_Total_No_Of_Inactive_Patient_In_KYKpiBean will be refreshed inside refreshK_Total_No_Of_Inactive_Patient_In_KY() */
		/* Get corresponding KpiRangeBean for Range */
		kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_KYKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_KY/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  
					"Total Inactive Patients in KY",
					"Total_No._of_Inactive_Patient_in_KY"
					);		
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"attention",
					"attention");
			KpiAccessException e= new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);		
		}
		
		XsDecimal ret=null;
		/* Get the required attribute from Kpi Range Bean */
		BigDecimal value=null;
		value=kpiRangeBean.getEndValue();
		if(value!=null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
			}		
			ret=new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  
					"Total Inactive Patients in KY",
					"Total_No._of_Inactive_Patient_in_KY"
					);	
			KpiAccessException e= new KpiAccessException ("KPI range value was null");
			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
		}
		return ret;
	}								






	/**
	 * Reloads the LA bean through kpiAccess, passing the current bean (null on the first call) and
	 * storing whatever comes back in the field.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_LA() throws OMRuntimeException{
		String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_LA() ";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD ,"Entry");
		}
		
		try {
			// Overwrites the cached bean, so every LA getter sees the result of this call.
			K_Total_No_Of_Inactive_Patient_In_LAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_LAKpiBean);	
		}catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			// The caught exception is the SPI KpiAccessException, not the imported server-side one
			// built elsewhere in this class; it goes to the refresh-failure handler and is wrapped
			// so that execution stops.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Total Inactive Patients in LA", 
					"Total_No._of_Inactive_Patient_in_LA"
					);	
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);			
		}
        // A call that returns null without throwing is also treated as a refresh failure, so once
        // this method returns normally the LA bean is non-null.
        if (K_Total_No_Of_Inactive_Patient_In_LAKpiBean == null) {       	
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
        			"Total Inactive Patients in LA", 
        			"Total_No._of_Inactive_Patient_in_LA"
        			);	
        	KpiAccessException e= new KpiAccessException ("KPI Bean was null");		
			
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        	
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);		
		}
        if (logger.isLoggable(WsLevel.FINER)){
			// Traced at FINER with the KPI path, and reached only when the refresh succeeds.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD ,"Refreshed KPI Bean="+ "/HealthcarePayer/Total_No._of_Inactive_Patient_in_LA");
		}
        if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD ,"Exit");
		}
	}




			
	/**
	 * Returns the current LA KPI value, refreshing the bean only if its flag is still set.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_LA() throws OMRuntimeException{
		String METHOD ="getK_Total_No_Of_Inactive_Patient_In_LA()";		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
				
		if (K_Total_No_Of_Inactive_Patient_In_LAKpiBeanNeedsRefresh) {
			/* Refresh KpiBean */			
			refreshK_Total_No_Of_Inactive_Patient_In_LA();
			/* Set Refresh Indication to False */
			K_Total_No_Of_Inactive_Patient_In_LAKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret=null;
		/* Get the required attribute from Kpi Bean */
		BigDecimal value=null;
		// Relies on the refresh's non-null guarantee; if the flag was already cleared, the bean
		// from the earlier refresh is reused without reloading.
		value=K_Total_No_Of_Inactive_Patient_In_LAKpiBean.getKpiValue();
		if(value!=null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
			}		
			ret=new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in LA",
				"Total_No._of_Inactive_Patient_in_LA");
			
			KpiAccessException e= new KpiAccessException ("KPI value was null");
			
			// A null KPI value goes to its own handler, and ret remains null if the handler
			// returns.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
		}
		return ret;
	}								

					
	/**
	 * Reads the LA target from the same cached bean as the value getter, so both reflect one
	 * refresh.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_LA_Target_69() throws OMRuntimeException{
		String METHOD ="getK_Total_No_Of_Inactive_Patient_In_LA_Target_69()";		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		if (K_Total_No_Of_Inactive_Patient_In_LAKpiBeanNeedsRefresh) {
			/* Refresh KpiBean */			
			refreshK_Total_No_Of_Inactive_Patient_In_LA();
			/* Set Refresh Indication to False */
			K_Total_No_Of_Inactive_Patient_In_LAKpiBeanNeedsRefresh = false;
		}
				
		XsDecimal ret=null;
		/* Get the required attribute from Kpi Bean */
		BigDecimal value=null;
		value=K_Total_No_Of_Inactive_Patient_In_LAKpiBean.getTarget();
		if(value!=null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
			}		
			ret=new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in LA",
				"Total_No._of_Inactive_Patient_in_LA");
				
			KpiAccessException e= new KpiAccessException ("KPI target value was null");
			
			// Uses the target-specific null handler, separate from the value and range handlers.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
		}
		return ret;
	}								

					
	/**
	 * Start of the LA "acceptable" range, with the same lookup and failure rules as the KY range
	 * getters but against the LA bean and range id.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_LA_KR_Acceptable_414_KS_StartValue_207() throws OMRuntimeException{
		String METHOD ="getK_Total_No_Of_Inactive_Patient_In_LA_KR_Acceptable_414_KS_StartValue_207()";		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		List<KpiRangeBean> kpiRangeBeans;
		KpiRangeBean kpiRangeBean = null;
		
		if (K_Total_No_Of_Inactive_Patient_In_LAKpiBeanNeedsRefresh) {
			/* Refresh KpiBean */			
			refreshK_Total_No_Of_Inactive_Patient_In_LA();
			/* Set Refresh Indication to False */
			K_Total_No_Of_Inactive_Patient_In_LAKpiBeanNeedsRefresh = false;
		}
		/* K_Total_No_Of_Inactive_Patient_In_LAKpiBean will be refreshed inside refreshK_Total_No_Of_Inactive_Patient_In_LA() */
		/* Get corresponding KpiRangeBean for Range */
		kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_LAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// Matched by exact string equality on the full range path, so a range under a
				// different KPI or range name is not found.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_LA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  
					"Total Inactive Patients in LA",					
					"Total_No._of_Inactive_Patient_in_LA"
					);
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"acceptable",
					"acceptable");
			KpiAccessException e= new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			// Thrown after reporting, so a missing "acceptable" range never yields a value.
			throw new StopFurtherExecutionException(e);		
		}		
		XsDecimal ret=null;
		/* Get the required attribute from Kpi Range Bean */
		BigDecimal value=null;
		value=kpiRangeBean.getStartValue();
		if(value!=null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
			}		
			ret=new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  
				"Total Inactive Patients in LA",
				"Total_No._of_Inactive_Patient_in_LA");				
			KpiAccessException e= new KpiAccessException ("KPI range value was null");
			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
		}
		return ret;
	}								


}
