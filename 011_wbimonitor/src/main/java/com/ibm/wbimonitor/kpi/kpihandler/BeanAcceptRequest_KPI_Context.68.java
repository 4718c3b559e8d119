/*
 * Reads settings for two KPIs through a KpiAccess source, using KPI beans that are loaded on first
 * use and then cached, and hands the values out as XsDecimal. The first KPI exposes the bounds of
 * its warning and attention ranges. The second exposes its own value, its target and the start of
 * its acceptable range. Each getter first checks the refresh flag for its bean, then reads a
 * single BigDecimal from the bean or from one of its range beans. A missing bean or range is
 * passed to MCExceptionHandler and then ends the run with StopFurtherExecutionException, while a
 * null value goes to the handler without being thrown here.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Each public getter returns one KPI-derived decimal. The private bean fields and their flags are
 * the state that all calls on one instance share.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

	/**
	 * Taken from the runtime class, so FINER detail messages name the actual subclass, while entry
	 * and exit traces use the fixed LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	//============================================================================
    //  LOGGER
    //============================================================================	
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	
	/**
	 * The second argument names the resource bundle the logger uses to resolve message keys. The
	 * logger is static, so every instance shares it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	
	//============================================================================
    //  Variable Declaration  
   //============================================================================
	protected KpiAccess kpiAccess = null;
	
	// KPI Beans
	private KpiBean K_Inactive_Patient_Ratio_In_RIKpiBean = null;
	/**
	 * Stays true until a getter's refresh call returns normally. It is shared by the three
	 * Inactive_Patient_Ratio_In_RI getters, so only the first of them on an instance triggers the
	 * refresh.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_RIKpiBeanNeedsRefresh = true;
	/**
	 * Starts null and is replaced by whatever refreshK_Accept_Request_Ratio gets back from
	 * kpiAccess. The four Accept_Request_Ratio getters all read it.
	 */
	private KpiBean K_Accept_Request_RatioKpiBean = null;
	/**
	 * Same role as the flag above, for the bean shared by the value, target and acceptable-range
	 * getters.
	 */
	private Boolean K_Accept_Request_RatioKpiBeanNeedsRefresh = true;		
	
	//============================================================================
    //  Getter Methods
   //============================================================================	
	
  /**
   * getK_Inactive_Patient_Ratio_In_RI_KR_Warning_224_ES_EndValue_112(): This method returns extended end value of KPI Range: warning
   * @throws OMRuntimeException 
   */	

	public XsDecimal getK_Inactive_Patient_Ratio_In_RI_KR_Warning_224_ES_EndValue_112() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_RI_KR_Warning_224_ES_EndValue_112()"; 
		// The isLoggable guard means the trace call, and any string concatenation in it, is
		// skipped when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}	
		
		
		// The flag is cleared only after the refresh returns. If the refresh throws, the flag
		// stays true and the next call tries the refresh again.
		if (K_Inactive_Patient_Ratio_In_RIKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_RI();
			K_Inactive_Patient_Ratio_In_RIKpiBeanNeedsRefresh = false;
		}
	
		//Get KPIRangeBean with ID => "/HealthcarePayer/Inactive_Patient_ratio_in_RI/warning"
		KpiRangeBean kpiRangeBean = null; 	
		// A null list is handled the same way as a list with no matching entry: kpiRangeBean stays
		// null and the failure branch below runs.
		List <KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_RIKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) { 						
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				// Matches the full range ID exactly, and the first match wins. With ranges
				// [attention, warning], the loop skips attention and stops at warning.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_RI/warning")) {	
					kpiRangeBean = currentKpiRangeBean;	
					break;
				} 
			}
		}
		
		// Without the range there is no bound to return. The handler records the failure with the
		// KPI and range identities, and the throw stops the caller from going on with a missing
		// threshold.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Rhode Island Inactive Patients", "Inactive_Patient_ratio_in_RI");
			KPIRangeExecutionInformation kpiRangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning"); 
			KpiAccessException excptn = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), excptn, kpiRangeExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(excptn);
		} else {
			//Get KPI value from the KPI Range Bean
			XsDecimal retVal = null;
			BigDecimal value = null;
			// Only the end bound is read here. The start bound of the same range is not used by
			// this getter.
			value = kpiRangeBean.getEndValue();
			if (value != null) {		
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				}
				// The BigDecimal is wrapped as it is, so a stored end value of 0.25 comes back as
				// an XsDecimal holding 0.25.
				retVal = new XsDecimal(value);
				
			} else {
				// This branch builds only a KPIExecutionInformation, not range information, and it
				// does not throw. If the handler returns normally, retVal is still null and the
				// method returns null.
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Rhode Island Inactive Patients", "Inactive_Patient_ratio_in_RI");
				KpiAccessException excptn = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), excptn, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+retVal);
			}		
			// The return value is either the wrapped bound or null, the latter only when the bound
			// was null and the handler did not throw.
			return retVal;
		}
	}

  /**
   * getK_Inactive_Patient_Ratio_In_RI_KR_Attention_226_KS_StartValue_113(): This method returns extended start value of KPI Range: attention
   * @throws OMRuntimeException 
   */	

	public XsDecimal getK_Inactive_Patient_Ratio_In_RI_KR_Attention_226_KS_StartValue_113() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_RI_KR_Attention_226_KS_StartValue_113()"; 
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}	
		
		
		// This uses the same flag as the warning getter, so whichever of the three Inactive
		// getters runs first pays for the refresh.
		if (K_Inactive_Patient_Ratio_In_RIKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_RI();
			K_Inactive_Patient_Ratio_In_RIKpiBeanNeedsRefresh = false;
		}
	
		//Get KPIRangeBean with ID => "/HealthcarePayer/Inactive_Patient_ratio_in_RI/attention"
		KpiRangeBean kpiRangeBean = null; 	
		List <KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_RIKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) { 						
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				// This is the attention range ID, not the warning one. Editing the ID string
				// changes which range all later steps read.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_RI/attention")) {	
					kpiRangeBean = currentKpiRangeBean;	
					break;
				} 
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Rhode Island Inactive Patients", "Inactive_Patient_ratio_in_RI");
			KPIRangeExecutionInformation kpiRangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention"); 
			KpiAccessException excptn = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), excptn, kpiRangeExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(excptn);
		} else {
			//Get KPI value from the KPI Range Bean
			XsDecimal retVal = null;
			BigDecimal value = null;
			// The start bound is read here, while the next getter reads the end bound of this same
			// attention range.
			value = kpiRangeBean.getStartValue();
			if (value != null) {		
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				}
				retVal = new XsDecimal(value);
				
			} else {
				// As in the other range getters, a null start bound is reported but not thrown.
				// The method then returns null if the handler returns.
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Rhode Island Inactive Patients", "Inactive_Patient_ratio_in_RI");
				KpiAccessException excptn = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), excptn, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+retVal);
			}		
			return retVal;
		}
	}

  /**
   * getK_Inactive_Patient_Ratio_In_RI_KR_Attention_226_ES_EndValue_113(): This method returns extended end value of KPI Range: attention
   * @throws OMRuntimeException 
   */	

	public XsDecimal getK_Inactive_Patient_Ratio_In_RI_KR_Attention_226_ES_EndValue_113() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_RI_KR_Attention_226_ES_EndValue_113()"; 
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}	
		
		
		if (K_Inactive_Patient_Ratio_In_RIKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_RI();
			K_Inactive_Patient_Ratio_In_RIKpiBeanNeedsRefresh = false;
		}
	
		//Get KPIRangeBean with ID => "/HealthcarePayer/Inactive_Patient_ratio_in_RI/attention"
		KpiRangeBean kpiRangeBean = null; 	
		List <KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_RIKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) { 						
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				// This is the same ID as the attention start getter. The two methods differ only
				// in which bound they read from the matched bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_RI/attention")) {	
					kpiRangeBean = currentKpiRangeBean;	
					break;
				} 
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Rhode Island Inactive Patients", "Inactive_Patient_ratio_in_RI");
			KPIRangeExecutionInformation kpiRangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention"); 
			KpiAccessException excptn = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), excptn, kpiRangeExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(excptn);
		} else {
			//Get KPI value from the KPI Range Bean
			XsDecimal retVal = null;
			BigDecimal value = null;
			// Example: for an attention range with start 0.10 and end 0.20, this getter returns
			// 0.20 and the start getter returns 0.10.
			value = kpiRangeBean.getEndValue();
			if (value != null) {		
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				}
				retVal = new XsDecimal(value);
				
			} else {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Rhode Island Inactive Patients", "Inactive_Patient_ratio_in_RI");
				KpiAccessException excptn = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), excptn, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+retVal);
			}		
			return retVal;
		}
	}
	
	/**
	 * Refresh K_Accept_Request_Ratio
	 * 
	 * @throws OMRuntimeException
	 */
	public void refreshK_Accept_Request_Ratio () throws OMRuntimeException {
		final String METHOD = "refreshK_Accept_Request_Ratio() "; 
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			// The current bean, which is null on the first call, is passed in, and the field is
			// overwritten with the bean returned. Every Accept_Request_Ratio getter then reads
			// this new object. kpiAccess must be set before this runs, or the call cannot be made.
			K_Accept_Request_RatioKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Accept_Request_RatioKpiBean);	
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Accepted Requests", "Accept_request_ratio");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Stop further execution
			throw new StopFurtherExecutionException(e);
		}
	
		// A null result is treated as a refresh failure, so the getters never reach a null bean
		// through this method.
		if (K_Accept_Request_RatioKpiBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Accepted Requests", "Accept_request_ratio");
			KpiAccessException excptn = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), excptn, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Because this throws, the caller's NeedsRefresh flag stays true.
			throw new StopFurtherExecutionException(excptn);
		}			

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Accept_request_ratio");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}
	
  /**
   * getK_Accept_Request_Ratio(): This method returns the KPI Value of Percentage of Accepted Requests
   * @throws OMRuntimeException 
   */	

	public XsDecimal getK_Accept_Request_Ratio() throws OMRuntimeException {
		final String METHOD = "getK_Accept_Request_Ratio()"; 
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}	
		
		
		// The refresh is lazy. The flag is cleared only once the refresh has returned normally,
		// which leaves the bean non-null for the read below.
		if (K_Accept_Request_RatioKpiBeanNeedsRefresh) {
			refreshK_Accept_Request_Ratio();
			K_Accept_Request_RatioKpiBeanNeedsRefresh = false;
		}
	
		XsDecimal retVal = null;
		BigDecimal value = null;
		// Reads the KPI's current value. The target and the range bounds come from other getters
		// on the same cached bean.
		value = K_Accept_Request_RatioKpiBean.getKpiValue();
		if (value != null) {		
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			retVal = new XsDecimal(value);
			
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Accepted Requests", "Accept_request_ratio");
			KpiAccessException excptn = new KpiAccessException("KPI value was null");
			// Uses the value-specific handler and does not throw here. If the handler returns, the
			// method returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), excptn, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+retVal);
		}		
		return retVal;
	}

  /**
   * getK_Accept_Request_Ratio_Target_38(): This method returns the target of Percentage of Accepted Requests
   * @throws OMRuntimeException 
   */	

	public XsDecimal getK_Accept_Request_Ratio_Target_38() throws OMRuntimeException {
		final String METHOD = "getK_Accept_Request_Ratio_Target_38()"; 
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}	
		
		
		if (K_Accept_Request_RatioKpiBeanNeedsRefresh) {
			refreshK_Accept_Request_Ratio();
			K_Accept_Request_RatioKpiBeanNeedsRefresh = false;
		}
	
		XsDecimal retVal = null;
		BigDecimal value = null;
		// Reads the target from the same cached bean as the KPI value, so both reflect the same
		// refresh.
		value = K_Accept_Request_RatioKpiBean.getTarget();
		if (value != null) {		
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			retVal = new XsDecimal(value);
			
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Accepted Requests", "Accept_request_ratio");
			KpiAccessException excptn = new KpiAccessException("KPI target value was null");
			// This is the target-specific handler. As with the value, a null target gives a null
			// return if the handler does not throw.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), excptn, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+retVal);
		}		
		return retVal;
	}

  /**
   * getK_Accept_Request_Ratio_KR_Acceptable_228_KS_StartValue_114(): This method returns extended start value of KPI Range: acceptable
   * @throws OMRuntimeException 
   */	

	public XsDecimal getK_Accept_Request_Ratio_KR_Acceptable_228_KS_StartValue_114() throws OMRuntimeException {
		final String METHOD = "getK_Accept_Request_Ratio_KR_Acceptable_228_KS_StartValue_114()"; 
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}	
		
		
		if (K_Accept_Request_RatioKpiBeanNeedsRefresh) {
			refreshK_Accept_Request_Ratio();
			K_Accept_Request_RatioKpiBeanNeedsRefresh = false;
		}
	
		//Get KPIRangeBean with ID => "/HealthcarePayer/Accept_request_ratio/acceptable"
		KpiRangeBean kpiRangeBean = null; 	
		// The range list comes from the Accept_Request_Ratio bean, not the Inactive one, so it has
		// its own refresh state.
		List <KpiRangeBean> kpiRangeBeans = K_Accept_Request_RatioKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) { 						
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				// Only the acceptable range is looked for. An empty list or any other range IDs
				// lead to the failure branch.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Accept_request_ratio/acceptable")) {	
					kpiRangeBean = currentKpiRangeBean;	
					break;
				} 
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Accepted Requests", "Accept_request_ratio");
			KPIRangeExecutionInformation kpiRangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable"); 
			KpiAccessException excptn = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), excptn, kpiRangeExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(excptn);
		} else {
			//Get KPI value from the KPI Range Bean
			XsDecimal retVal = null;
			BigDecimal value = null;
			// Only the start bound of the acceptable range is read. For a range starting at 0.80,
			// the method returns an XsDecimal of 0.80.
			value = kpiRangeBean.getStartValue();
			if (value != null) {		
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				}
				retVal = new XsDecimal(value);
				
			} else {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Accepted Requests", "Accept_request_ratio");
				KpiAccessException excptn = new KpiAccessException("KPI range value was null");
				// A null start bound goes to the range-value handler without range information.
				// The method then returns null if the handler returns.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), excptn, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+retVal);
			}		
			return retVal;
		}
	}

	
}
