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
 * Accessors for the acceptable, warning and attention range values of the accept
 * request ratio KPI, and for the inactive patient total KPI, together with the
 * refresh logic those accessors need.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

	/**
	 * getClass() returns the runtime class, so an instance of a subclass logs under the subclass
	 * name.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Entry and exit traces use this as the source class, while value traces at FINER use
	 * CLASSNAME. The two therefore show up under different names in the log.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	// Access to the KPI service used to refresh the KPI beans
	protected KpiAccess kpiAccess = null;  


	// KPI Beans
	
	// Cached KPI bean for Accept_request_ratio
	private KpiBean K_Accept_Request_RatioKpiBean = null;

	// Flag indicating need to refresh
	private Boolean K_Accept_Request_RatioKpiBeanNeedsRefresh = true;

	// Cached KPI bean for Total_No._of_Inactive_Patient_in_TX
	private KpiBean K_Total_No_Of_Inactive_Patient_In_TXKpiBean = null;

	// Flag indicating need to refresh
	private Boolean K_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh = true;




	
	//==============================================================
	// Accept_request_ratio
	//==============================================================


	

	//--------------------
	// Key: KR_Acceptable
	//--------------------

	

			
	/**
	 * Public method for application developers to call to get the value of the attribute
	 * attribute='K_Accept_Request_Ratio_KR_Acceptable_228_ES_EndValue' in KPI Range with id='/HealthcarePayer/Accept_request_ratio/acceptable'
	 * @return the range end value, or null if the range has no end value
	 * @throws StopFurtherExecutionException
	 */
	public XsDecimal getK_Accept_Request_Ratio_KR_Acceptable_228_ES_EndValue_114()  throws OMRuntimeException {
		
		final String METHOD = "getK_Accept_Request_Ratio_KR_Acceptable_228_ES_EndValue_114()";
		// The level check keeps the trace string from being built when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		}

		// Refresh the KPI bean if needed
		if (K_Accept_Request_RatioKpiBeanNeedsRefresh) {
			// The flag is cleared only after this call returns, so if the refresh throws, the flag
			// stays true and the next accessor call tries again. All five Accept_request_ratio
			// accessors share this one flag, so a single refresh serves every range read.
			refreshK_Accept_Request_Ratio();

			// Clear out the flag
			K_Accept_Request_RatioKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Accept_Request_RatioKpiBean.getKpiRangeBeans();
		
		// Find the bean for the access
		KpiRangeBean kpiRangeBean=null;
		// A null range list is handled the same way as a list without the acceptable range:
		// kpiRangeBean stays null and the failure path below runs.
		if(kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				 // The first range with this id wins, and any later range with the same id is
				 // ignored.
				 if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Accept_request_ratio/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}			
		}
				
		// A missing range is fatal. The handler is told first, and StopFurtherExecutionException
		// is thrown whatever the handler does, so the value lookup below never sees a null range
		// bean.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Accepted Requests", "Accept_request_ratio");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
			
			// Call the exception handler for KPI Range bean access failure
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The KpiAccessException is kept as the cause so the original message reaches whoever
			// catches the stop.
			throw new StopFurtherExecutionException(kae);
		}

		XsDecimal ret = null;
					
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();

		// A null end value is not fatal here. The handler is called, and if it returns, the method
		// returns null to the caller.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			// The value is wrapped only when it is non-null, so ret stays null on the handler
			// path.
			ret = new XsDecimal(value);
		}
		else {
			// Only KPI-level information is passed here. The missing-range case above also names
			// the range.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Accepted Requests", "Accept_request_ratio");
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
			
			// Call the exception handler for failure to get the KPI bean range value
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}


			
		
			
	//--------------------
	// Key: KR_Warning
	//--------------------

	

			
	/**
	 * Public method for application developers to call to get the value of the attribute
	 * attribute='K_Accept_Request_Ratio_KR_Warning_230_KS_StartValue' in KPI Range with id='/HealthcarePayer/Accept_request_ratio/warning'
	 * @return the range start value, or null if the range has no start value
	 * @throws StopFurtherExecutionException
	 */
	public XsDecimal getK_Accept_Request_Ratio_KR_Warning_230_KS_StartValue_115()  throws OMRuntimeException {
		
		final String METHOD = "getK_Accept_Request_Ratio_KR_Warning_230_KS_StartValue_115()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		}

		// Refresh the KPI bean if needed
		if (K_Accept_Request_RatioKpiBeanNeedsRefresh) {
			// This is the same flag shared with the other Accept_request_ratio accessors, and it
			// stays set if the refresh throws.
			refreshK_Accept_Request_Ratio();

			// Clear out the flag
			K_Accept_Request_RatioKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Accept_Request_RatioKpiBean.getKpiRangeBeans();
		
		// Find the bean for the access
		KpiRangeBean kpiRangeBean=null;
		if(kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				 // The first match wins. Each warning accessor repeats this linear search on every
				 // call.
				 if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Accept_request_ratio/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}			
		}
				
		// A missing warning range is fatal no matter what the handler does.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Accepted Requests", "Accept_request_ratio");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
			
			// Call the exception handler for KPI Range bean access failure
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		XsDecimal ret = null;
					
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();

		// A null start value only goes to the handler. If the handler returns, null is returned.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Accepted Requests", "Accept_request_ratio");
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
			
			// Call the exception handler for failure to get the KPI bean range value
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}


			
	/**
	 * Public method for application developers to call to get the value of the attribute
	 * attribute='K_Accept_Request_Ratio_KR_Warning_230_ES_EndValue' in KPI Range with id='/HealthcarePayer/Accept_request_ratio/warning'
	 * @return the range end value, or null if the range has no end value
	 * @throws StopFurtherExecutionException
	 */
	public XsDecimal getK_Accept_Request_Ratio_KR_Warning_230_ES_EndValue_115()  throws OMRuntimeException {
		
		final String METHOD = "getK_Accept_Request_Ratio_KR_Warning_230_ES_EndValue_115()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		}

		// Refresh the KPI bean if needed
		if (K_Accept_Request_RatioKpiBeanNeedsRefresh) {
			// This is the same shared flag. If another accessor already refreshed, this call
			// reuses that bean.
			refreshK_Accept_Request_Ratio();

			// Clear out the flag
			K_Accept_Request_RatioKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Accept_Request_RatioKpiBean.getKpiRangeBeans();
		
		// Find the bean for the access
		KpiRangeBean kpiRangeBean=null;
		if(kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				 // The first match wins, and a null list leaves kpiRangeBean null so the failure
				 // path below runs.
				 if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Accept_request_ratio/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}			
		}
				
		// A missing warning range is fatal no matter what the handler does.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Accepted Requests", "Accept_request_ratio");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
			
			// Call the exception handler for KPI Range bean access failure
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		XsDecimal ret = null;
					
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();

		// A null end value only goes to the handler. If the handler returns, null is returned.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Accepted Requests", "Accept_request_ratio");
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
			
			// Call the exception handler for failure to get the KPI bean range value
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}


				
	//--------------------
	// Key: KR_Attention
	//--------------------

	

			
	/**
	 * Public method for application developers to call to get the value of the attribute
	 * attribute='K_Accept_Request_Ratio_KR_Attention_232_KS_StartValue' in KPI Range with id='/HealthcarePayer/Accept_request_ratio/attention'
	 * @return the range start value, or null if the range has no start value
	 * @throws StopFurtherExecutionException
	 */
	public XsDecimal getK_Accept_Request_Ratio_KR_Attention_232_KS_StartValue_116()  throws OMRuntimeException {
		
		final String METHOD = "getK_Accept_Request_Ratio_KR_Attention_232_KS_StartValue_116()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		}

		// Refresh the KPI bean if needed
		if (K_Accept_Request_RatioKpiBeanNeedsRefresh) {
			// This is the same shared flag and the same retry-on-throw behaviour as the other
			// range accessors.
			refreshK_Accept_Request_Ratio();

			// Clear out the flag
			K_Accept_Request_RatioKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Accept_Request_RatioKpiBean.getKpiRangeBeans();
		
		// Find the bean for the access
		KpiRangeBean kpiRangeBean=null;
		if(kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				 // The first match wins, and a null list leaves kpiRangeBean null so the failure
				 // path below runs.
				 if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Accept_request_ratio/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}			
		}
				
		// A missing attention range is fatal no matter what the handler does.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Accepted Requests", "Accept_request_ratio");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
			
			// Call the exception handler for KPI Range bean access failure
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		XsDecimal ret = null;
					
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();

		// A null start value only goes to the handler. If the handler returns, null is returned.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Accepted Requests", "Accept_request_ratio");
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
			
			// Call the exception handler for failure to get the KPI bean range value
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}


			
	/**
	 * Public method for application developers to call to get the value of the attribute
	 * attribute='K_Accept_Request_Ratio_KR_Attention_232_ES_EndValue' in KPI Range with id='/HealthcarePayer/Accept_request_ratio/attention'
	 * @return the range end value, or null if the range has no end value
	 * @throws StopFurtherExecutionException
	 */
	public XsDecimal getK_Accept_Request_Ratio_KR_Attention_232_ES_EndValue_116()  throws OMRuntimeException {
		
		final String METHOD = "getK_Accept_Request_Ratio_KR_Attention_232_ES_EndValue_116()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		}

		// Refresh the KPI bean if needed
		if (K_Accept_Request_RatioKpiBeanNeedsRefresh) {
			// This is the same shared flag and the same retry-on-throw behaviour as the other
			// range accessors.
			refreshK_Accept_Request_Ratio();

			// Clear out the flag
			K_Accept_Request_RatioKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Accept_Request_RatioKpiBean.getKpiRangeBeans();
		
		// Find the bean for the access
		KpiRangeBean kpiRangeBean=null;
		if(kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				 // The first match wins, and a null list leaves kpiRangeBean null so the failure
				 // path below runs.
				 if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Accept_request_ratio/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}			
		}
				
		// A missing attention range is fatal no matter what the handler does.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Accepted Requests", "Accept_request_ratio");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
			
			// Call the exception handler for KPI Range bean access failure
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		XsDecimal ret = null;
					
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();

		// A null end value only goes to the handler. If the handler returns, null is returned.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Accepted Requests", "Accept_request_ratio");
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
			
			// Call the exception handler for failure to get the KPI bean range value
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}


			

			

	//==============================================================
	// Total_No._of_Inactive_Patient_in_TX
	//==============================================================




	/**
	 * Refreshes the KPI bean for KPI with id='/HealthcarePayer/Total_No._of_Inactive_Patient_in_TX'
	 * @throws StopFurtherExecutionException
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_TX()  throws OMRuntimeException {
		
		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_TX() ";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		}

		// Refresh the KPI bean
		try{
			// The current bean is passed in and the returned bean replaces it. On the first
			// refresh the field still holds its initial null. If the call throws, the assignment
			// does not happen and the field keeps its previous bean.
			K_Total_No_Of_Inactive_Patient_In_TXKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_TXKpiBean);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException ke){
			
			// Create the return info bean
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TX", "Total_No._of_Inactive_Patient_in_TX");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), ke, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Any KPI service failure ends execution after the handler has been told, so callers
			// never see a half-refreshed bean.
			throw new StopFurtherExecutionException(ke);
		}
		
		// A null result is a failure, just like an exception from the KPI service: the handler is
		// called and execution stops. By this point the field has already been overwritten with
		// null.
		if (K_Total_No_Of_Inactive_Patient_In_TXKpiBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TX", "Total_No._of_Inactive_Patient_in_TX");
			KpiAccessException kae = new KpiAccessException("KPI Bean was null");
			
			// Call the exception handler for failure to refresh the bean
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kae, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(kae);
		}

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_TX");
		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
			

	/**
	 * Public method for application developers to call to get the value of the attribute
	 * attribute='K_Total_No_Of_Inactive_Patient_In_TX' for KPI with id='/HealthcarePayer/Total_No._of_Inactive_Patient_in_TX'
	 * @return the KPI value, or null if the KPI has no value
	 * @throws StopFurtherExecutionException
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TX()  throws OMRuntimeException {
		
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_TX()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		}

		// Refresh the KPI bean if needed
		if (K_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh) {
			// The flag is cleared only after the refresh returns, so a refresh that throws is
			// tried again on the next read.
			refreshK_Total_No_Of_Inactive_Patient_In_TX();

			// Clear out the flag
			K_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
					
		BigDecimal value = null;
		// When the refresh has just run, it has either left a non-null bean in the field or
		// thrown, so this dereference follows a successful refresh.
		value = K_Total_No_Of_Inactive_Patient_In_TXKpiBean.getKpiValue();

		// A null KPI value is not fatal here. The handler is called, and if it returns, the method
		// returns null.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TX", "Total_No._of_Inactive_Patient_in_TX");
			KpiAccessException kae = new KpiAccessException("KPI value was null");
			
			// Call the exception handler for failure to get the KPI bean value
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), kae, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}

		
}
