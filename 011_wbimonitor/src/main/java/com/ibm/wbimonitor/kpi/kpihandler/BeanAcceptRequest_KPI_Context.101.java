/*
 * Hands one KPI's current value, its target, and the start and end of its acceptable and warning
 * ranges to rule code as XsDecimal values, all read from a single KpiBean held in a field. Every
 * getter first checks a shared needs-refresh flag. The first getter called on an instance runs
 * refreshK_Total_No_Of_Inactive_Patient_In_FL and clears the flag, so later getters reuse that
 * bean without refreshing again. Range getters scan the bean's range list for a fixed range id and
 * stop execution when none matches, while null values are reported through MCExceptionHandler with
 * execution information naming the KPI.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * One instance holds one bean and one refresh flag, so once refreshed, every value read through it
 * comes from the same bean; error reports use getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation for their context.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context{
	
	/**
	 * Runtime class name, so a subclass instance logs under its own name; used as the source class
	 * only in the FINER value messages, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class string for the FINEST entry and exit traces and the name passed to every
	 * MCExceptionHandler call; unlike the logger name, it ends in a colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * One logger shared by all instances, created with the runtime message bundle name so
	 * localized messages logged through it can be resolved.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Supplies the value, target and range list; it starts null, so a getter may only dereference
	 * it after the refresh step has filled it.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_FLKpiBean = null;
	/**
	 * Starts true and the getters only ever clear it, so the refresh runs once per instance unless
	 * the refresh call itself throws.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_FLKpiBeanNeedsRefresh = true;

	/**
	 * Returns the KPI's current value wrapped as an XsDecimal; for example, a bean value of 42
	 * comes back as new XsDecimal(42).
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_FL() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_FL()";
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The flag is cleared only after refresh returns, so if refresh throws, the flag stays
		// true and the next getter call retries the refresh instead of reading a bean that was
		// never filled.
		if(K_Total_No_Of_Inactive_Patient_In_FLKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_FL();
			K_Total_No_Of_Inactive_Patient_In_FLKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret=null;
		BigDecimal value=null;
			/*
			 * About to fetch value of KPI [Total_No._of_Inactive_Patient_in_FL]
			 */
		{
			/*
			 * using the existing KPI Bean for this entity
			 */
			value = K_Total_No_Of_Inactive_Patient_In_FLKpiBean.getKpiValue();
			// A null value is never wrapped; ret stays null and the else branch reports it.
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" +value);
				}
				/*
				 * build the value and return it to the rule
				 */
				ret = new XsDecimal(value);
			}
			else {  //  cannot handle null KPI value
				// Combines the definition execution information with the KPI's display name and
				// id, so the handler can tell which KPI lacked a value.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in FL", "Total_No._of_Inactive_Patient_in_FL");
				KpiAccessException e = new KpiAccessException("KPI value was null");
				// No throw follows this call, so if the handler returns normally the method falls
				// through and returns null.
				MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
        // The isLoggable guard keeps the concatenation of ret from running when FINEST tracing is
        // off.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Same flow as the value getter but reads getTarget, and a null target goes to the
	 * target-specific handler rather than the value one.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_FL_Target_60() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_FL_Target_60()";
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Shares the flag with every other getter: whichever runs first does the refresh, and this
		// one then reads the already refreshed bean.
		if(K_Total_No_Of_Inactive_Patient_In_FLKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_FL();
			K_Total_No_Of_Inactive_Patient_In_FLKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret=null;
		BigDecimal value=null;
			/*
			 * About to fetch target of KPI [Total_No._of_Inactive_Patient_in_FL]
			 */
		{
			/*
			 * using the existing KPI Bean for this entity
			 */
			value = K_Total_No_Of_Inactive_Patient_In_FLKpiBean.getTarget();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" +value);
				}
				/*
				 * build the value and return it to the rule
				 */
				ret = new XsDecimal(value);
			}
			else {  //  cannot handle null KPI value
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in FL", "Total_No._of_Inactive_Patient_in_FL");
				KpiAccessException e = new KpiAccessException("KPI target value was null");
				// As in the value getter, a handler that returns leaves ret null, and null is what
				// the caller receives.
				MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the start of the acceptable range: it finds the range bean by id, stops execution if
	 * none is found, then wraps getStartValue just as the value getter wraps getKpiValue.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_FL_KR_Acceptable_360_KS_StartValue_180() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_FL_KR_Acceptable_360_KS_StartValue_180()";
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if(K_Total_No_Of_Inactive_Patient_In_FLKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_FL();
			K_Total_No_Of_Inactive_Patient_In_FLKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret=null;
		BigDecimal value=null;
		// Read after the refresh check, so the list comes from the refreshed bean.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_FLKpiBean.getKpiRangeBeans();  
		KpiRangeBean kpiRangeBean = null;
		
		// A null list is treated like an empty one: nothing matches, kpiRangeBean stays null and
		// the abort below runs.
		if (kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// Exact, case-sensitive comparison on the full range id path; the break keeps the
				// first match, so later entries with the same id are ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_FL/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}	
		}
		
		// Unlike a null value, a missing range bean never returns: after reporting with range
		// execution information labelled acceptable, the throw below always stops execution.
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in FL", "Total_No._of_Inactive_Patient_in_FL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Carries the access exception as its cause, so the caller can see why execution
			// stopped.
			throw new StopFurtherExecutionException(e);
		}
		/*
		 * About to fetch starting value of KPI range [acceptable], 
		 * KPI [Total_No._of_Inactive_Patient_in_FL]
		 */
		{
			/*
			 * using the existing KPI Bean for this entity
			 */
			value = kpiRangeBean.getStartValue();
			// The range bean exists but its start value is null; this is reported with KPI-level
			// execution information only, not the range information used for a missing bean.
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" +value);
				}
				/*
				 * build the value and return it to the rule
				 */
				ret = new XsDecimal(value);
			}
			else {  //  cannot handle null KPI value
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in FL", "Total_No._of_Inactive_Patient_in_FL");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Same lookup and abort path as the acceptable start getter; it reads getEndValue instead of
	 * getStartValue.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_FL_KR_Acceptable_360_ES_EndValue_180() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_FL_KR_Acceptable_360_ES_EndValue_180()";
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if(K_Total_No_Of_Inactive_Patient_In_FLKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_FL();
			K_Total_No_Of_Inactive_Patient_In_FLKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret=null;
		BigDecimal value=null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_FLKpiBean.getKpiRangeBeans();  
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_FL/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}	
		}
		
		// A missing range ends in StopFurtherExecutionException here too, so this getter never
		// returns null for an absent range, only for a null end value.
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in FL", "Total_No._of_Inactive_Patient_in_FL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		/*
		 * About to fetch ending value of KPI range [acceptable], 
		 * KPI [Total_No._of_Inactive_Patient_in_FL]
		 */
		{
			/*
			 * using the existing KPI Bean for this entity
			 */
			value = kpiRangeBean.getEndValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" +value);
				}
				/*
				 * build the value and return it to the rule
				 */
				ret = new XsDecimal(value);
			}
			else {  //  cannot handle null KPI value
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in FL", "Total_No._of_Inactive_Patient_in_FL");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Warning-range start getter; it differs from the acceptable one only in the range id it
	 * searches for and the warning label in the range execution information.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_FL_KR_Warning_362_KS_StartValue_181() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_FL_KR_Warning_362_KS_StartValue_181()";
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if(K_Total_No_Of_Inactive_Patient_In_FLKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_FL();
			K_Total_No_Of_Inactive_Patient_In_FLKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret=null;
		BigDecimal value=null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_FLKpiBean.getKpiRangeBeans();  
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// Searches for the warning id, so a bean whose list holds only the acceptable
				// range fails here and stops execution.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_FL/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}	
		}
		
		// The range execution information is labelled warning, so the handler reports the warning
		// range, not the acceptable one.
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in FL", "Total_No._of_Inactive_Patient_in_FL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		/*
		 * About to fetch starting value of KPI range [warning], 
		 * KPI [Total_No._of_Inactive_Patient_in_FL]
		 */
		{
			/*
			 * using the existing KPI Bean for this entity
			 */
			value = kpiRangeBean.getStartValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" +value);
				}
				/*
				 * build the value and return it to the rule
				 */
				ret = new XsDecimal(value);
			}
			else {  //  cannot handle null KPI value
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in FL", "Total_No._of_Inactive_Patient_in_FL");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}	
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Warning-range end getter, mirroring the acceptable end getter with the warning id.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_FL_KR_Warning_362_ES_EndValue_181() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_FL_KR_Warning_362_ES_EndValue_181()";
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if(K_Total_No_Of_Inactive_Patient_In_FLKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_FL();
			K_Total_No_Of_Inactive_Patient_In_FLKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret=null;
		BigDecimal value=null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_FLKpiBean.getKpiRangeBeans();  
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_FL/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}	
		}
		
		// Each range getter scans the list on its own, so reading both the start and the end of
		// one range walks the list twice.
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in FL", "Total_No._of_Inactive_Patient_in_FL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		/*
		 * About to fetch ending value of KPI range [warning], 
		 * KPI [Total_No._of_Inactive_Patient_in_FL]
		 */
		{
			/*
			 * using the existing KPI Bean for this entity
			 */
			value = kpiRangeBean.getEndValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" +value);
				}
				/*
				 * build the value and return it to the rule
				 */
				ret = new XsDecimal(value);
			}
			else {  //  cannot handle null KPI value
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in FL", "Total_No._of_Inactive_Patient_in_FL");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}	
        // Returns the wrapped end value, or null if the null-value handler returned without
        // throwing.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

}
