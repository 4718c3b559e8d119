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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Exposes the values, target and range bounds of two KPIs as XsDecimal expressions. Each KPI is
 * backed by one KpiBean that is loaded on the first read and then reused by every getter of that
 * KPI for the life of this instance.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context
	extends  BaseBeanHealthcarePayer_Transaction_KPI_Context
	implements HealthcarePayer_Transaction_KPI_Context 
{
	/**
	 * This is the runtime class name, so a subclass logs under its own name. Entry and exit
	 * records use LOGGER_NAME as the source class instead.
	 */
	private final String CLASSNAME = this.getClass().getName();

	

	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:"; 
	/**
	 * The logger is bound to the runtime message bundle that MCExceptionHandler receives together
	 * with LOGGER_NAME.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");	
	
	
	/** The KPI Access Object */
	protected  KpiAccess kpiAccess =  null;

	
	

	/**
	 * This stays null until the first refresh of the NH KPI. The NH getters dereference it
	 * straight after that refresh.
	 */
	private KpiBean K_Total_No_Of_Request_In_NHKpiBean = null; 
	/**
	 * These are boxed Boolean flags that start at true. The "== true" tests unbox them, so they
	 * must never be set to null.
	 */
	private Boolean K_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh = true; 

	private KpiBean K_Total_No_Of_Request_In_NYKpiBean = null; 
	private Boolean K_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh = true; 

	


	/**---------------------------------------------------------------------------------
	 * 						K_Total_No_Of_Request_In_NH
	 *----------------------------------------------------------------------------------*/ 





	
	/**------------------------------------------------------------------
	 * Get the 'K_Total_No_Of_Request_In_NH_KR_Attention_1090_KS_StartValue_545' 
	 * Custom Expression from the Underlying KPI Context
	 *------------------------------------------------------------------*/ 
	public XsDecimal getK_Total_No_Of_Request_In_NH_KR_Attention_1090_KS_StartValue_545() throws OMRuntimeException {		
        final String METHOD = "getK_Total_No_Of_Request_In_NH_KR_Attention_1090_KS_StartValue_545()";

		// The level checks keep the string concatenation out of the path when tracing is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
	
		// If the KPI's need to be refreshed, then refresh the KPI and set the flag to false so it won't be refreshed again.
		if (K_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh == true){
			refreshK_Total_No_Of_Request_In_NH();	
			// The flag is cleared only after the refresh returns, so a refresh that throws leaves
			// it true and the next getter tries again. The NH range getters share this flag, so
			// the start and end values come from the same bean snapshot.
			K_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh = false;  
		}

		// Restricts the Range Beans retrieved from the K_Total_No_Of_Request_In_NHKpiBean to the range beans within the 
		// namespace that the particular expression is being defined for
		KpiRangeBean kpiRangeBean = null; 
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NHKpiBean.getKpiRangeBeans();  
		if (kpiRangeBeans != null){
			for (final Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				final KpiRangeBean  currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// The range is matched by exact string comparison on the full path of the KPI and
				// the range, and the first match wins. Any other ranges on the bean are ignored by
				// this expression.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NH/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// If the KPI range bean couldn't be found, report the failure and stop further execution.
		if (kpiRangeBean == null ){ 
            	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NH", "Total_No._of_Request_in_NH");
            	// The range id is passed both as the range's name and as its id.
            	KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
            	final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,  rangeExecInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;	
		BigDecimal value = null;

		
		value = kpiRangeBean.getStartValue();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			}

			// The BigDecimal is wrapped as it stands, with no change of scale or rounding.
			ret = new XsDecimal(value);
		}
		else {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NH", "Total_No._of_Request_in_NH");
            final KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ ret);
		}

		return  ret;	
	}  

	
	/**------------------------------------------------------------------
	 * Get the 'K_Total_No_Of_Request_In_NH_KR_Attention_1090_ES_EndValue_545' 
	 * Custom Expression from the Underlying KPI Context
	 *------------------------------------------------------------------*/ 
	public XsDecimal getK_Total_No_Of_Request_In_NH_KR_Attention_1090_ES_EndValue_545() throws OMRuntimeException {		
        final String METHOD = "getK_Total_No_Of_Request_In_NH_KR_Attention_1090_ES_EndValue_545()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
	
		// If the KPI's need to be refreshed, then refresh the KPI and set the flag to false so it won't be refreshed again.
		if (K_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh == true){
			refreshK_Total_No_Of_Request_In_NH();	
			K_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh = false;  
		}

		// Restricts the Range Beans retrieved from the K_Total_No_Of_Request_In_NHKpiBean to the range beans within the 
		// namespace that the particular expression is being defined for
		KpiRangeBean kpiRangeBean = null; 
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NHKpiBean.getKpiRangeBeans();  
		if (kpiRangeBeans != null){
			for (final Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				final KpiRangeBean  currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NH/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// If the KPI range bean couldn't be found, report the failure and stop further execution.
		if (kpiRangeBean == null ){ 
            	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NH", "Total_No._of_Request_in_NH");
            	KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
            	final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,  rangeExecInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;	
		BigDecimal value = null;

		
		value = kpiRangeBean.getEndValue();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}
		else {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NH", "Total_No._of_Request_in_NH");
            final KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ ret);
		}

		return  ret;	
	}   


	/** ---------------------------------- Refresh Method--------------------------------*/ 
	


	/** -------------------------------Refresh the K_Total_No_Of_Request_In_NY  KPI ------------------------------------------*/ 
	public void refreshK_Total_No_Of_Request_In_NY()throws OMRuntimeException { 
		
        final String METHOD = "refreshK_Total_No_Of_Request_In_NY() ";
        
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		// Always retrieve the latest value from the KPI Access.
		try {
			// The current bean is passed in and the field is replaced by whatever comes back. On
			// the first call that argument is still null, because nothing else in this class
			// assigns the field.
			K_Total_No_Of_Request_In_NYKpiBean =  kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_NYKpiBean);
		} 
		catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NY", "Total_No._of_Request_in_NY");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		// A refresh that returns no bean is handled like a failed refresh. Without this check the
		// getters would throw a NullPointerException on their first dereference of the field.
		if (K_Total_No_Of_Request_In_NYKpiBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NY", "Total_No._of_Request_in_NY");
            final KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,  kpiExecInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		// This logs the KPI path, not the bean's contents.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=" +"/HealthcarePayer/Total_No._of_Request_in_NY");
		}

		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
		}

	} 



	
	/**------------------------------------------------------------------
	 * Get the 'K_Total_No_Of_Request_In_NY' Expression from the Underlying KPI Context
	 *------------------------------------------------------------------*/ 
	public XsDecimal getK_Total_No_Of_Request_In_NY() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Request_In_NY()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		// If the KPI's need to be refreshed, then refresh the KPI and set the flag to false so it won't be refreshed again.
		if (K_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh  == true){
			refreshK_Total_No_Of_Request_In_NY();	
			// The value, target and range getters of this KPI share one flag. Whichever runs first
			// refreshes the bean, and the others then read that same snapshot without going back
			// to KpiAccess.
			K_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh  = false;  
		}

		XsDecimal ret = null;	
		BigDecimal value = null;

		// Unlike the range getters, this reads the value straight from the bean, with no range
		// lookup.
		value = K_Total_No_Of_Request_In_NYKpiBean.getKpiValue();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}
		else {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NY", "Total_No._of_Request_in_NY");
            final KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ ret);
		}

		return  ret;	
	}   


	
	
	/**------------------------------------------------------------------
	 * Get the 'K_Total_No_Of_Request_In_NY_Target_184' Expression from the Underlying KPI Context
	 *------------------------------------------------------------------*/ 
	public XsDecimal getK_Total_No_Of_Request_In_NY_Target_184() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Request_In_NY_Target_184()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		// If the KPI's need to be refreshed, then refresh the KPI and set the flag to false so it won't be refreshed again.
		if (K_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh  == true){
			refreshK_Total_No_Of_Request_In_NY();	
			K_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh  = false;  
		}

		XsDecimal ret = null;	
		BigDecimal value = null;

		value = K_Total_No_Of_Request_In_NYKpiBean.getTarget();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}
		else {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NY", "Total_No._of_Request_in_NY");
            final KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ ret);
		}

		return  ret;	
	}   

	
 	
	/**------------------------------------------------------------------
	 * Get the 'K_Total_No_Of_Request_In_NY_KR_Acceptable_1092_KS_StartValue_546' 
	 * Custom Expression from the Underlying KPI Context
	 *------------------------------------------------------------------*/ 
	public XsDecimal getK_Total_No_Of_Request_In_NY_KR_Acceptable_1092_KS_StartValue_546() throws OMRuntimeException {		
        final String METHOD = "getK_Total_No_Of_Request_In_NY_KR_Acceptable_1092_KS_StartValue_546()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
	
		// If the KPI's need to be refreshed, then refresh the KPI and set the flag to false so it won't be refreshed again.
		if (K_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh == true){
			refreshK_Total_No_Of_Request_In_NY();	
			K_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh = false;  
		}

		// Restricts the Range Beans retrieved from the K_Total_No_Of_Request_In_NYKpiBean to the range beans within the 
		// namespace that the particular expression is being defined for
		KpiRangeBean kpiRangeBean = null; 
		// This list comes from the bean cached by the first NY getter, so ranges added after that
		// refresh are not seen by this instance.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NYKpiBean.getKpiRangeBeans();  
		if (kpiRangeBeans != null){
			for (final Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				final KpiRangeBean  currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NY/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// If the KPI range bean couldn't be found, report the failure and stop further execution.
		if (kpiRangeBean == null ){ 
            	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NY", "Total_No._of_Request_in_NY");
            	KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
            	final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,  rangeExecInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;	
		BigDecimal value = null;

		
		// Only the start bound is taken here. The end bound of the same range is read by the
		// matching EndValue getter.
		value = kpiRangeBean.getStartValue();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}
		else {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NY", "Total_No._of_Request_in_NY");
            final KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ ret);
		}

		return  ret;	
	}  


	
	
	/**------------------------------------------------------------------
	 * Get the 'K_Total_No_Of_Request_In_NY_KR_Acceptable_1092_ES_EndValue_546' 
	 * Custom Expression from the Underlying KPI Context
	 *------------------------------------------------------------------*/ 
	public XsDecimal getK_Total_No_Of_Request_In_NY_KR_Acceptable_1092_ES_EndValue_546() throws OMRuntimeException {		
        final String METHOD = "getK_Total_No_Of_Request_In_NY_KR_Acceptable_1092_ES_EndValue_546()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
	
		// If the KPI's need to be refreshed, then refresh the KPI and set the flag to false so it won't be refreshed again.
		if (K_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh == true){
			refreshK_Total_No_Of_Request_In_NY();	
			K_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh = false;  
		}

		// Restricts the Range Beans retrieved from the K_Total_No_Of_Request_In_NYKpiBean to the range beans within the 
		// namespace that the particular expression is being defined for
		KpiRangeBean kpiRangeBean = null; 
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NYKpiBean.getKpiRangeBeans();  
		if (kpiRangeBeans != null){
			for (final Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				final KpiRangeBean  currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NY/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// If the KPI range bean couldn't be found, report the failure and stop further execution.
		if (kpiRangeBean == null ){ 
            	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NY", "Total_No._of_Request_in_NY");
            	KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
            	final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,  rangeExecInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;	
		BigDecimal value = null;

		
		// Only the end bound is taken here. The start bound of the same range is read by the
		// matching StartValue getter.
		value = kpiRangeBean.getEndValue();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}
		else {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NY", "Total_No._of_Request_in_NY");
            final KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ ret);
		}

		return  ret;	
	}  


}
