/*
 * Reads one KPI's current value, its target and the start and end bounds of its Acceptable and
 * Warning ranges, and returns each as an XsDecimal. Every getter checks a shared needs-refresh
 * flag. The first call fetches the KPI bean through kpiAccess, clears the flag, and later getters
 * on the same instance reuse that cached bean. A failed refresh or a missing range is passed to
 * MCExceptionHandler and then stops execution with StopFurtherExecutionException. A null value,
 * target or bound is only passed to a handler, so the getter returns null unless that handler
 * throws.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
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
 * The inherited getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation supply
 * the context that every error path hands to MCExceptionHandler.
 */
public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary {

	/**
	 * Source of the KPI bean; it must be assigned before the first getter runs, because the
	 * refresh dereferences it without a null check.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * This is the KpiBean for the KPI Total_Claims_Amount_of_Auto_Insurance. 
	 */
	private KpiBean K_Total_Claims_Amount_Of_Auto_InsuranceKpiBean = null;
	/**
	 * Starts true, so the first getter triggers a refresh; this class never sets it back to true,
	 * so after one successful refresh every getter reads the same cached bean.
	 */
	private Boolean K_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = true;
	
	/**
	 * Resolved from the runtime class, so a subclass logs under its own name; it is used for FINER
	 * detail messages, while LOGGER_NAME tags the entry and exit traces.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary:";
	
	/**
	 * The second argument names the resource bundle the logger uses to localize message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	
	/**
	 * Replaces the cached bean with a freshly loaded one and guarantees it is non-null on normal
	 * return, which lets the getters dereference it directly.
	 */
	public void refreshK_Total_Claims_Amount_Of_Auto_Insurance() throws OMRuntimeException {	
		final String METHOD = "refreshK_Total_Claims_Amount_Of_Auto_Insurance() ";
	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	
		try {
			// On the first call the field is still null, so refreshKpiValueTargetRanges receives
			// null; the field keeps its old value if this call throws.
			K_Total_Claims_Amount_Of_Auto_InsuranceKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Claims_Amount_Of_Auto_InsuranceKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Auto Claims Amount", "Total_Claims_Amount_of_Auto_Insurance");
			// The handler is told about the failure first, then the unconditional throw below
			// aborts the caller whatever the handler did.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
	
		// A null result counts as an access failure, just like an exception, and is reported
		// through the same handler and the same abort.
		if (K_Total_Claims_Amount_Of_Auto_InsuranceKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Auto Claims Amount", "Total_Claims_Amount_of_Auto_Insurance");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/ClaimSummaryMM/Total_Claims_Amount_of_Auto_Insurance");
		}
	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public XsDecimal getK_Total_Claims_Amount_Of_Auto_Insurance() throws OMRuntimeException {  
		final String METHOD = "getK_Total_Claims_Amount_Of_Auto_Insurance()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
	
		// The flag is cleared only after the refresh returns normally, so if the refresh throws,
		// the next getter call tries again.
		if(K_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_Amount_Of_Auto_Insurance();
			K_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
	
		BigDecimal value = null;
		
		// Cannot be null here, because a refresh either produced a non-null bean or threw.
		value = K_Total_Claims_Amount_Of_Auto_InsuranceKpiBean.getKpiValue();
	
		if(value != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
	
		else {
			// A missing value is not fatal here: no exception is thrown after the handler, so ret
			// stays null and the method returns null if the handler returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Auto Claims Amount", "Total_Claims_Amount_of_Auto_Insurance");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    
		}
	
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret );
		}
	
		return ret;
	}
	
	
	/**
	 * Same lazy-refresh pattern as the value getter, but it reads the bean's target; a null target
	 * goes to the target-specific handler and yields null.
	 */
	public XsDecimal getK_Total_Claims_Amount_Of_Auto_Insurance_Target_7() throws OMRuntimeException {  
		final String METHOD = "getK_Total_Claims_Amount_Of_Auto_Insurance_Target_7()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
	
		if(K_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_Amount_Of_Auto_Insurance();
			K_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
	
		BigDecimal value = null;
		
		value = K_Total_Claims_Amount_Of_Auto_InsuranceKpiBean.getTarget();
	
		if(value != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
	
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Auto Claims Amount", "Total_Claims_Amount_of_Auto_Insurance");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    
		}
	
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret );
		}
	
		return ret;
	}
	
	/**
	 * Returns the start bound of the Acceptable range. It first finds that range among the bean's
	 * range beans by its full model path.
	 */
	public XsDecimal getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Acceptable_12_KS_StartValue_6() throws OMRuntimeException {  
		final String METHOD = "getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Acceptable_12_KS_StartValue_6()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
	
		if(K_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_Amount_Of_Auto_Insurance();
			K_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
	
		KpiRangeBean kpiRangeBean = null;
		
		// A null list is treated like a list without a match, so it ends in the missing-range
		// failure below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_Amount_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Linear search by exact id. For example, with ranges [".../Warning",
				// ".../Acceptable"], the Warning entry is skipped and the Acceptable one is
				// picked. The break means the first match wins if an id appears twice.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Claims_Amount_of_Auto_Insurance/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
		
					break;
				}
			}
		}
	
		// Unlike a null bound, an absent range is fatal: it is reported with range-level context
		// and execution stops.
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Auto Claims Amount", "Total_Claims_Amount_of_Auto_Insurance");
			// Wraps the KPI context with the range's display name and id, both "Acceptable", so
			// the handler can name the range that was not found.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
	
		BigDecimal value = null;
		
		value = kpiRangeBean.getStartValue();
	
		// A null start bound means the range is open at that end, or simply unset; it is reported
		// below, and the method then returns null.
		if(value != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
	
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Auto Claims Amount", "Total_Claims_Amount_of_Auto_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// The handler is given the KPI-level execInfo, not range-level context, so its report
			// does not identify which range had the null bound.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    
		}
	
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret );
		}
	
		return ret;
	}
	
	/**
	 * Repeats the Acceptable lookup from the start-value getter but returns the range's end bound;
	 * the two searches must use the same id string to stay consistent.
	 */
	public XsDecimal getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Acceptable_12_ES_EndValue_6() throws OMRuntimeException {  
		final String METHOD = "getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Acceptable_12_ES_EndValue_6()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
	
		if(K_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_Amount_Of_Auto_Insurance();
			K_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
	
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_Amount_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Must match the id used in the Acceptable start-value getter exactly, or the two
				// bounds could come from different ranges.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Claims_Amount_of_Auto_Insurance/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
		
					break;
				}
			}
		}
	
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Auto Claims Amount", "Total_Claims_Amount_of_Auto_Insurance");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
	
		BigDecimal value = null;
		
		// End bound of the same range whose start the start-value getter returns; a null here
		// takes the same non-fatal path.
		value = kpiRangeBean.getEndValue();
	
		if(value != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
	
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Auto Claims Amount", "Total_Claims_Amount_of_Auto_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    
		}
	
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret );
		}
	
		return ret;
	}
	
	/**
	 * Returns the start bound of the Warning range, using the same search, the same fatal
	 * missing-range path and the same non-fatal null-bound path as the Acceptable getters.
	 */
	public XsDecimal getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Warning_14_KS_StartValue_7() throws OMRuntimeException {  
		final String METHOD = "getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Warning_14_KS_StartValue_7()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
	
		if(K_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_Amount_Of_Auto_Insurance();
			K_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
	
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_Amount_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only the range id and the "Warning" labels below differ from the Acceptable
				// start-value getter.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Claims_Amount_of_Auto_Insurance/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
		
					break;
				}
			}
		}
	
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Auto Claims Amount", "Total_Claims_Amount_of_Auto_Insurance");
			// Range display name and id passed to the handler, so a failure report names the
			// Warning range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
	
		BigDecimal value = null;
		
		// Reads the start bound of the Warning range; as with Acceptable, a null bound is reported
		// below rather than thrown.
		value = kpiRangeBean.getStartValue();
	
		if(value != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
	
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Auto Claims Amount", "Total_Claims_Amount_of_Auto_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    
		}
	
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret );
		}
	
		return ret;
	}
	
}
