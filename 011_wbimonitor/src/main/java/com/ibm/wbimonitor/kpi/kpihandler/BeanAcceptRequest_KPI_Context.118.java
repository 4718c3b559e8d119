/*
 * Serves the numeric bounds of one KPI's acceptable, warning and attention ranges as XsDecimal
 * values, and refreshes a second KPI bean on demand. Each getter first refreshes the MD bean if
 * the shared refresh flag is still set, then clears the flag. It then scans that bean's range list
 * for a fixed range id and reads the start or end value. A missing range is passed to
 * MCExceptionHandler and halts execution with StopFurtherExecutionException. A null value goes to
 * a different handler and the getter returns null if that handler returns. The MA refresh method
 * replaces its cached bean with what kpiAccess returns and halts on an access failure or a null
 * result.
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
 * Adds per-KPI range accessors to the shared context behaviour of
 * BaseBeanAcceptRequest_KPI_Context, which supplies getConfig, getCurrentEvent and the
 * execution-information parent used in every error path.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context
		implements AcceptRequest_KPI_Context {
	/**
	 * Taken from the runtime class, so a subclass instance logs FINER value messages under the
	 * subclass name rather than this one.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source-class argument of the FINEST entry and exit traces and to every
	 * MCExceptionHandler call, so these records carry this fixed string and not CLASSNAME.
	 */
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

	/**
	 * One logger shared by all instances, bound to a resource bundle so the exception handler can
	 * log localized messages through it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts null and is dereferenced by refreshK_Total_No_Of_Inactive_Patient_In_MA, so it must
	 * be assigned before that method runs.
	 */
	protected KpiAccess kpiAccess = null;	
	
	/**
	 * Every MD getter reads its range list through this field without a null check, so the MD
	 * refresh must leave it non-null or getKpiRangeBeans throws NullPointerException.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_MDKpiBean = null;
	/**
	 * Starts true so the first MD getter on an instance triggers a refresh. Once cleared, later
	 * getters reuse the cached bean without contacting kpiAccess until the flag is set true again.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_MDKpiBeanNeedsRefresh = true;
	
	/**
	 * Holds whatever the last MA refresh returned. It is handed back to kpiAccess as the bean to
	 * refresh, so the first call passes null.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_MAKpiBean = null;
	/**
	 * Returns the end value of the acceptable range. The warning and attention getters below
	 * follow the same steps and differ only in the range id searched for and the bound read.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MD_KR_Acceptable_426_ES_EndValue_213()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MD_KR_Acceptable_426_ES_EndValue_213()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}		
		
		// Clearing the flag after the call means a refresh that ends in
		// StopFurtherExecutionException leaves it true, so the next getter retries the refresh.
		if (K_Total_No_Of_Inactive_Patient_In_MDKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_MD();
			K_Total_No_Of_Inactive_Patient_In_MDKpiBeanNeedsRefresh = false; 
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		// A null list is treated like a list with no match. The first range whose id equals the
		// path wins, so a duplicate id later in the list is never read.
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MD/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// The handler receives range-level execution information naming the KPI and the range. The
		// throw after it guarantees the code below never sees a null range bean, even if the
		// handler returns normally.
		if (kpiRangeBean == null) {
			
			KPIExecutionInformation KPIExecInfo = 
				new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(),
						"Total Inactive Patients in MD",
						"Total_No._of_Inactive_Patient_in_MD");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(
					KPIExecInfo,
					"acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;		
		
		BigDecimal value = null;		
					
		// For example, a range spanning 10 to 20 yields an end value of 10 wrapped as XsDecimal 20
		// here. The bound is wrapped without changing its scale.
		value = kpiRangeBean.getEndValue();
		
		// Only a present value is wrapped. When the bound is absent, ret stays null.
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) 
		      logger.logp(WsLevel.FINER, CLASSNAME,
			    		"getK_Total_No_Of_Inactive_Patient_In_MD_KR_Acceptable_426_ES_EndValue_213()",
			    		"KPI Value received from KPI Bean="+value);				
			ret = new XsDecimal(value);
		} else {
			// Unlike the missing-range path, this one passes KPI-level information without a range
			// name and does not throw here.
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(),
						"Total Inactive Patients in MD",
						"Total_No._of_Inactive_Patient_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If the handler returns instead of throwing, execution falls through to return null,
			// and the exit trace logs "Exit:null".
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		// The isLoggable guard skips building the "Exit:" string when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
	
		return ret;
	}
	
	/**
	 * Reads the start bound of the warning range, found by the same id as the warning end getter
	 * below. Both getters share one cached bean, so they see the same refresh.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MD_KR_Warning_428_KS_StartValue_214()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MD_KR_Warning_428_KS_StartValue_214()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}		
		
		if (K_Total_No_Of_Inactive_Patient_In_MDKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_MD();
			K_Total_No_Of_Inactive_Patient_In_MDKpiBeanNeedsRefresh = false; 
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				// The id is matched by exact, case-sensitive equals against the full path, so a
				// range stored with different case or without the KPI prefix is reported as
				// missing.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MD/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			
			KPIExecutionInformation KPIExecInfo = 
				new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(),
						"Total Inactive Patients in MD",
						"Total_No._of_Inactive_Patient_in_MD");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(
					KPIExecInfo,
					"warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;		
		
		BigDecimal value = null;		
					
		// Reads the lower bound where the acceptable getter reads the upper one. The lookup and
		// error paths are otherwise identical.
		value = kpiRangeBean.getStartValue();
		
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) 
		      logger.logp(WsLevel.FINER, CLASSNAME,
			    		"getK_Total_No_Of_Inactive_Patient_In_MD_KR_Warning_428_KS_StartValue_214()",
			    		"KPI Value received from KPI Bean="+value);				
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(),
						"Total Inactive Patients in MD",
						"Total_No._of_Inactive_Patient_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// The same null-value handler serves both start and end getters, so nothing in the
			// information it receives shows which bound was null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
	
		return ret;
	}
	/**
	 * Reads the end bound of the warning range. It repeats the full refresh and lookup, so calling
	 * it right after the start getter costs only a second list scan.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MD_KR_Warning_428_ES_EndValue_214()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MD_KR_Warning_428_ES_EndValue_214()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}		
		
		if (K_Total_No_Of_Inactive_Patient_In_MDKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_MD();
			K_Total_No_Of_Inactive_Patient_In_MDKpiBeanNeedsRefresh = false; 
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MD/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			
			KPIExecutionInformation KPIExecInfo = 
				new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(),
						"Total Inactive Patients in MD",
						"Total_No._of_Inactive_Patient_in_MD");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(
					KPIExecInfo,
					"warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;		
		
		BigDecimal value = null;		
					
		// Paired with the start value, this bound closes the warning range. Nothing here checks
		// that start is less than end.
		value = kpiRangeBean.getEndValue();
		
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) 
		      logger.logp(WsLevel.FINER, CLASSNAME,
			    		"getK_Total_No_Of_Inactive_Patient_In_MD_KR_Warning_428_ES_EndValue_214()",
			    		"KPI Value received from KPI Bean="+value);				
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(),
						"Total Inactive Patients in MD",
						"Total_No._of_Inactive_Patient_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
	
		return ret;
	}	
	
	/**
	 * Reads the start bound of the attention range. If this is the first getter called on the
	 * instance, it triggers the MD refresh like any other.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MD_KR_Attention_430_KS_StartValue_215()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MD_KR_Attention_430_KS_StartValue_215()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}		
		
		if (K_Total_No_Of_Inactive_Patient_In_MDKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_MD();
			K_Total_No_Of_Inactive_Patient_In_MDKpiBeanNeedsRefresh = false; 
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				// Searches for the attention id. A bean that defines only acceptable and warning
				// ranges makes this getter and its end-value twin halt execution.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MD/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			
			KPIExecutionInformation KPIExecInfo = 
				new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(),
						"Total Inactive Patients in MD",
						"Total_No._of_Inactive_Patient_in_MD");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(
					KPIExecInfo,
					"attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;		
		
		BigDecimal value = null;		
					
		// A null start bound reaches the null-value handler and not the missing-range one, because
		// the range itself was found.
		value = kpiRangeBean.getStartValue();
		
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) 
		      logger.logp(WsLevel.FINER, CLASSNAME,
			    		"getK_Total_No_Of_Inactive_Patient_In_MD_KR_Attention_430_KS_StartValue_215()",
			    		"KPI Value received from KPI Bean="+value);				
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(),
						"Total Inactive Patients in MD",
						"Total_No._of_Inactive_Patient_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
	
		return ret;
	}
	/**
	 * Reads the end bound of the attention range. Its error paths match the attention start getter
	 * except for the bound it reads.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MD_KR_Attention_430_ES_EndValue_215()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MD_KR_Attention_430_ES_EndValue_215()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}		
		
		if (K_Total_No_Of_Inactive_Patient_In_MDKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_MD();
			K_Total_No_Of_Inactive_Patient_In_MDKpiBeanNeedsRefresh = false; 
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MD/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			
			KPIExecutionInformation KPIExecInfo = 
				new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(),
						"Total Inactive Patients in MD",
						"Total_No._of_Inactive_Patient_in_MD");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(
					KPIExecInfo,
					"attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;		
		
		BigDecimal value = null;		
					
		// As in every getter, the BigDecimal comes straight from the cached range bean with no
		// copy or rounding before wrapping.
		value = kpiRangeBean.getEndValue();
		
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) 
		      logger.logp(WsLevel.FINER, CLASSNAME,
			    		"getK_Total_No_Of_Inactive_Patient_In_MD_KR_Attention_430_ES_EndValue_215()",
			    		"KPI Value received from KPI Bean="+value);				
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(),
						"Total Inactive Patients in MD",
						"Total_No._of_Inactive_Patient_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
	
		return ret;
	}	
	
	/**
	 * Has no refresh flag of its own, so each call goes to kpiAccess and replaces the cached MA
	 * bean.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_MA() throws OMRuntimeException {
		String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_MA() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}			
			
		// The catch names the spi KpiAccessException by its full package because the imported
		// KpiAccessException is a different class from the server exception package.
		try {
			// The returned bean replaces the cached one even when it is null. That null is caught
			// by the check below, so the field can hold null after a failed refresh.
			K_Total_No_Of_Inactive_Patient_In_MAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_MAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(),
						"Total Inactive Patients in MA",
						"Total_No._of_Inactive_Patient_in_MA");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);
			// Wrapping the cause stops further processing for the current event once the handler
			// has reported the failure.
			throw new StopFurtherExecutionException(e);
		}
																		 
		// A refresh that neither throws nor returns a bean is reported through the same handler as
		// an access failure, using a locally created exception.
		if (K_Total_No_Of_Inactive_Patient_In_MAKpiBean == null) {
			
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(),
						"Total Inactive Patients in MA",
						"Total_No._of_Inactive_Patient_in_MA");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				this.getConfig(),
				e,
				execInfo,
				null,
				this.getCurrentEvent(),
				logger,
				LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// Reached only with a non-null bean, so this record confirms the refresh succeeded.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_MA");			
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}					
	}	
}
