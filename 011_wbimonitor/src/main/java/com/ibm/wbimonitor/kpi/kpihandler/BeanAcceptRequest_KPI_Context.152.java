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
 * Supplies the start and end values of the acceptable, warning and attention ranges of the NM
 * inactive-patient KPI, read from a KPI bean that is refreshed lazily. It also refreshes the NY
 * KPI bean on demand. Every failure is passed to MCExceptionHandler for logging before it is acted
 * on.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements
		AcceptRequest_KPI_Context {

	/**
	 * getClass() yields the runtime class, so a subclass logs its FINER messages under its own
	 * name. Entry and exit tracing uses LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Shared by every instance. Message keys are resolved from the runtimeMessages resource
	 * bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Must be assigned before any refresh runs, since both refresh paths call through it.
	 */
	protected KpiAccess kpiAccess = null;

	// KPI bean for Total_No._of_Inactive_Patient_in_NM
	private KpiBean K_Total_No_Of_Inactive_Patient_In_NMKpiBean = null;
	// The variable controls refresh of the target range values inside the K_Total_No_Of_Inactive_Patient_In_NMKpiBean
	private Boolean K_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh = true;
	// KPI bean for Total_No._of_Inactive_Patient_in_NY
	private KpiBean K_Total_No_Of_Inactive_Patient_In_NYKpiBean = null;
	
	
	/**
	 * Get the End Value of KPI Range Total Inactive Patients in NM
	 * /HealthcarePayer/Total_No._of_Inactive_Patient_in_NM/acceptable
	 * @return  The End Value of KPI Range Total Inactive Patients in NM
	 * /HealthcarePayer/Total_No._of_Inactive_Patient_in_NM/acceptable
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NM_KR_Acceptable_564_ES_EndValue_282() throws OMRuntimeException {

		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NM_KR_Acceptable_564_ES_EndValue_282()";
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		XsDecimal ret = null; 	// The value returned by this method
		BigDecimal value = null; // The raw value retrieved from the KPI Bean
			
		// decide if the KPI Bean needs to be refreshed to get updated target value ranges
		if (K_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh.booleanValue()) {
			// The flag is shared by all five NM range getters, so only the first of them to run in
			// this instance refreshes the bean. Later calls reuse the ranges already loaded, since
			// nothing here sets the flag back to true.
			refreshK_Total_No_Of_Inactive_Patient_In_NM();
			K_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh = false; 
		}
		
		// retrieve the KPI Range Bean identified by this method
		KpiRangeBean kpiRangeBean = null;
		// Relies on the refresh having assigned the NM bean, which starts out null.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NMKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			// The first range whose id matches exactly is used, and any later duplicate is
			// ignored. A null list falls through to the failure path below, just as a list with no
			// match does.
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// this is the KPI Range Bean used by this method
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NM/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		} 
		// did not find the requested Range
		if (kpiRangeBean == null){
			// log error and create exception
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NM", "Total_No._of_Inactive_Patient_in_NM");
    		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
    		KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
    		// log error also
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		// A missing range is fatal: once the handler has logged it, this exception stops
    		// further execution. The null-value case below does not throw.
    		throw new StopFurtherExecutionException(kpiAccessException);			
		}
		
		// retrieve the property from the KPI Range Bean
		value = kpiRangeBean.getEndValue();
		
		// A null end value is only reported through the handler. The method then returns null, so
		// callers must accept a null bound.
		if (value != null) {
			// The isLoggable guard keeps the string concatenation from running when FINER is off.
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else{ 
			// log error message because range value is null
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NM", "Total_No._of_Inactive_Patient_in_NM");
    		KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
    		// log error also
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// When the value was null, this traces "Exit:null".
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	/**
	 * Get the Start Value of KPI Range Total Inactive Patients in NM
	 * /HealthcarePayer/Total_No._of_Inactive_Patient_in_NM/warning
	 * @return  The Start Value of KPI Range Total Inactive Patients in NM
	 * /HealthcarePayer/Total_No._of_Inactive_Patient_in_NM/warning
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NM_KR_Warning_566_KS_StartValue_283() throws OMRuntimeException {

		// Same lookup as the acceptable end value, but it reads the start of the warning range.
		// Because the refresh flag is shared, this call refreshes the bean only if no other NM
		// getter has run first.
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NM_KR_Warning_566_KS_StartValue_283()";
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		XsDecimal ret = null; 	// The value returned by this method
		BigDecimal value = null; // The raw value retrieved from the KPI Bean
			
		// decide if the KPI Bean needs to be refreshed to get updated target value ranges
		if (K_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Total_No_Of_Inactive_Patient_In_NM();
			K_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh = false; 
		}
		
		// retrieve the KPI Range Bean identified by this method
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NMKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// this is the KPI Range Bean used by this method
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NM/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		} 
		// did not find the requested Range
		if (kpiRangeBean == null){
			// log error and create exception
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NM", "Total_No._of_Inactive_Patient_in_NM");
    		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
    		KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
    		// log error also
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		throw new StopFurtherExecutionException(kpiAccessException);			
		}
		
		// retrieve the property from the KPI Range Bean
		value = kpiRangeBean.getStartValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else{ 
			// log error message because range value is null
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NM", "Total_No._of_Inactive_Patient_in_NM");
    		KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
    		// log error also
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	/**
	 * Get the End Value of KPI Range Total Inactive Patients in NM
	 * /HealthcarePayer/Total_No._of_Inactive_Patient_in_NM/warning
	 * @return  The End Value of KPI Range Total Inactive Patients in NM
	 * /HealthcarePayer/Total_No._of_Inactive_Patient_in_NM/warning
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NM_KR_Warning_566_ES_EndValue_283() throws OMRuntimeException {

		// Reads the end of the same warning range as the start getter above. Each getter scans the
		// range list on its own.
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NM_KR_Warning_566_ES_EndValue_283()";
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		XsDecimal ret = null; 	// The value returned by this method
		BigDecimal value = null; // The raw value retrieved from the KPI Bean
			
		// decide if the KPI Bean needs to be refreshed to get updated target value ranges
		if (K_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Total_No_Of_Inactive_Patient_In_NM();
			K_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh = false; 
		}
		
		// retrieve the KPI Range Bean identified by this method
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NMKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// this is the KPI Range Bean used by this method
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NM/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		} 
		// did not find the requested Range
		if (kpiRangeBean == null){
			// log error and create exception
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NM", "Total_No._of_Inactive_Patient_in_NM");
    		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
    		KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
    		// log error also
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		throw new StopFurtherExecutionException(kpiAccessException);			
		}
		
		// retrieve the property from the KPI Range Bean
		value = kpiRangeBean.getEndValue();
		
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else{ 
			// log error message because range value is null
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NM", "Total_No._of_Inactive_Patient_in_NM");
    		KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
    		// log error also
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	/**
	 * Get the Start Value of KPI Range Total Inactive Patients in NM
	 * /HealthcarePayer/Total_No._of_Inactive_Patient_in_NM/attention
	 * @return  The Start Value of KPI Range Total Inactive Patients in NM
	 * /HealthcarePayer/Total_No._of_Inactive_Patient_in_NM/attention
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NM_KR_Attention_568_KS_StartValue_284() throws OMRuntimeException {

		// Start value of the attention range. It follows the same refresh, lookup and failure
		// rules as the other NM getters.
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NM_KR_Attention_568_KS_StartValue_284()";
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		XsDecimal ret = null; 	// The value returned by this method
		BigDecimal value = null; // The raw value retrieved from the KPI Bean
			
		// decide if the KPI Bean needs to be refreshed to get updated target value ranges
		if (K_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Total_No_Of_Inactive_Patient_In_NM();
			K_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh = false; 
		}
		
		// retrieve the KPI Range Bean identified by this method
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NMKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// this is the KPI Range Bean used by this method
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NM/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		} 
		// did not find the requested Range
		if (kpiRangeBean == null){
			// log error and create exception
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NM", "Total_No._of_Inactive_Patient_in_NM");
    		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
    		KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
    		// log error also
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		throw new StopFurtherExecutionException(kpiAccessException);			
		}
		
		// retrieve the property from the KPI Range Bean
		value = kpiRangeBean.getStartValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else{ 
			// log error message because range value is null
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NM", "Total_No._of_Inactive_Patient_in_NM");
    		KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
    		// log error also
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	/**
	 * Get the End Value of KPI Range Total Inactive Patients in NM
	 * /HealthcarePayer/Total_No._of_Inactive_Patient_in_NM/attention
	 * @return  The End Value of KPI Range Total Inactive Patients in NM
	 * /HealthcarePayer/Total_No._of_Inactive_Patient_in_NM/attention
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NM_KR_Attention_568_ES_EndValue_284() throws OMRuntimeException {

		// End value of the attention range. A missing range throws, while a null value returns
		// null.
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NM_KR_Attention_568_ES_EndValue_284()";
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		XsDecimal ret = null; 	// The value returned by this method
		BigDecimal value = null; // The raw value retrieved from the KPI Bean
			
		// decide if the KPI Bean needs to be refreshed to get updated target value ranges
		if (K_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Total_No_Of_Inactive_Patient_In_NM();
			K_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh = false; 
		}
		
		// retrieve the KPI Range Bean identified by this method
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NMKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// this is the KPI Range Bean used by this method
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NM/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		} 
		// did not find the requested Range
		if (kpiRangeBean == null){
			// log error and create exception
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NM", "Total_No._of_Inactive_Patient_in_NM");
    		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
    		KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
    		// log error also
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		throw new StopFurtherExecutionException(kpiAccessException);			
		}
		
		// retrieve the property from the KPI Range Bean
		value = kpiRangeBean.getEndValue();
		
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else{ 
			// log error message because range value is null
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NM", "Total_No._of_Inactive_Patient_in_NM");
    		KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
    		// log error also
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Refreshes the value and target ranges of the KPI Bean for
	 * Total_No._of_Inactive_Patient_in_NY
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_NY() throws OMRuntimeException {

		// Unlike the NM bean, the NY bean has no refresh flag. Every call goes back to kpiAccess
		// and replaces the field with the bean it returns.
		String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_NY() ";

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			// The current bean, null before the first refresh, is passed in and replaced by the
			// result.
			K_Total_No_Of_Inactive_Patient_In_NYKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_NYKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiAccessException) {
        	// The caught type is the SPI KpiAccessException, which differs from the imported one,
        	// hence the qualified name. It is logged and then wrapped so that the caller stops.
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NY", "Total_No._of_Inactive_Patient_in_NY");
        	// log error also
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		// A null result is treated like an access failure: it is logged and fatal. After a normal
		// return the NY bean is therefore never null.
		if (K_Total_No_Of_Inactive_Patient_In_NYKpiBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NY", "Total_No._of_Inactive_Patient_in_NY");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Bean was null");
			// log error also
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_NY");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

}
