/*
 * Serves KPI figures for one monitoring context as XsDecimal values: the current value and target
 * of the Total_Claims_Amount_of_Umbrella_Insurance KPI, and start or end bounds of named ranges on
 * that KPI and on Highest_Amount. Each KPI is cached in a KpiBean field paired with a
 * needs-refresh flag that starts true; the first getter to run refreshes the bean and clears the
 * flag, and later getters reuse the cached bean. Range getters scan the bean's range list for one
 * exact id and, if none matches, report through MCExceptionHandler and throw
 * StopFurtherExecutionException. A null value is reported to the handler instead, and the getter
 * returns null unless the handler throws. kpiAccess must be assigned before any refresh runs.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation are not declared here
 * and are inherited; every failure report passes their results to MCExceptionHandler.
 */
public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary 
{
	/**
	 * Taken from the runtime class, so a subclass logs under its own name; it is the source class
	 * for FINER value messages, while entry and exit messages use LOGGER_NAME.
	 */
	private final String CLASSNAME = ((Object) this).getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary:";
	/**
	 * Static, so one logger and its message bundle serve every instance.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Stays null until assigned from outside this class; the refresh method dereferences it.
	 */
	protected KpiAccess kpiAccess = null;

	private KpiBean K_Highest_AmountKpiBean = null;
	/**
	 * Starts true, so the first getter that reads this KPI always refreshes before touching the
	 * bean.
	 */
	private Boolean K_Highest_AmountKpiBeanNeedsRefresh = true;
	
	private KpiBean K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBean = null;
	/**
	 * One flag guards the bean that four getters share, so a single refresh serves all four until
	 * the flag is set back to true.
	 */
	private Boolean K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = true;
	
	/**
	 * Returns the end value of the Warning range on Highest_Amount, throwing
	 * StopFurtherExecutionException if that range is absent.
	 */
	public XsDecimal getK_Highest_Amount_KR_Warning_78_ES_EndValue_39() throws OMRuntimeException
	{
		String METHOD = "getK_Highest_Amount_KR_Warning_78_ES_EndValue_39()"; 
		// Entry logging (FINEST)
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		
		// The flag is cleared only after the refresh returns; if the refresh throws, it stays true
		// and the next call retries.
		if (K_Highest_AmountKpiBeanNeedsRefresh) {
			// KPI Bean to be refreshed only when designated as dirty
			refreshK_Highest_Amount();
			K_Highest_AmountKpiBeanNeedsRefresh = false;
		}

		// Dereferenced straight after the refresh step, so the bean field must be non-null by this
		// point.
		List<KpiRangeBean> myKpiRangeBeans = K_Highest_AmountKpiBean.getKpiRangeBeans();
		KpiRangeBean foundKpiRangeBean = null;
		// A null range list is treated the same as a list with no matching range.
		if (myKpiRangeBeans != null) {
			for (Iterator iterator = myKpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean curKpiRangeBean = (KpiRangeBean)iterator.next();
				// Exact, case-sensitive match on the full path, and the first match wins: with ids
				// ".../Acceptable" then ".../Warning", the loop stops at the second entry.
				if (curKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Highest_Amount/Warning")) {	
					foundKpiRangeBean = curKpiRangeBean;
					break;
				}
			}
		}
		

        KPIExecutionInformation execInfo;
		KPIRangeExecutionInformation execInfoRange;
		
		if (foundKpiRangeBean == null) {
			// KPI Range definition not found
            execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Highest Claim Amount","Highest_Amount");
            execInfoRange = new KPIRangeExecutionInformation(execInfo, "Warning","Warning");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfoRange,null,getCurrentEvent(),logger,LOGGER_NAME);
			// The flag is already false here, so a later call reuses the same bean and fails the
			// same way without fetching it again.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// A found range can still carry a null bound, which is handled below rather than treated
		// as a missing range.
		value = foundKpiRangeBean.getEndValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			 ret = new XsDecimal(value);
		}
		else {
	        // Unlike the missing-range case, this branch does not throw itself; ret stays null and
	        // is returned unless the handler throws.
	        execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Highest Claim Amount","Highest_Amount");
	
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		// Exit logging (FINEST)
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
	
	/**
	 * Returns the KPI's current value; the only paths that throw StopFurtherExecutionException
	 * here come from the refresh.
	 */
	public XsDecimal getK_Total_Claims_Amount_Of_Umbrella_Insurance() throws OMRuntimeException
	{
		String METHOD = "getK_Total_Claims_Amount_Of_Umbrella_Insurance()"; 
		// Entry logging (FINEST)
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		
		if (K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh) {
			// KPI Bean to be refreshed only when designated as dirty
			refreshK_Total_Claims_Amount_Of_Umbrella_Insurance();
			K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the value from the cached bean without checking for null, relying on the refresh
		// to have rejected a null bean.
		value = K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBean.getKpiValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			 ret = new XsDecimal(value);
		}
		else {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Umbrella Claims Amount","Total_Claims_Amount_of_Umbrella_Insurance");
	
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Uses the value-null handler, not the range-value handler, so the report names the
			// KPI rather than a range.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		// Exit logging (FINEST)
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
	/**
	 * Returns the KPI's target from the same cached bean that the value and range getters use.
	 */
	public XsDecimal getK_Total_Claims_Amount_Of_Umbrella_Insurance_Target_21() throws OMRuntimeException
	{
		
		String METHOD = "getK_Total_Claims_Amount_Of_Umbrella_Insurance_Target_21()"; 
		// Entry logging (FINEST)
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}


		if (K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh) {
			// KPI Bean to be refreshed only when designated as dirty
			refreshK_Total_Claims_Amount_Of_Umbrella_Insurance();
			K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// A bean whose target is unset yields null here, which goes to the target-null handler
		// below.
		value = K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			 ret = new XsDecimal(value);
		}
		else {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Umbrella Claims Amount","Total_Claims_Amount_of_Umbrella_Insurance");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		// Exit logging (FINEST)
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	
	/**
	 * Returns the start value of the Acceptable range; paired with the end-value getter, the two
	 * bound one band of the KPI.
	 */
	public XsDecimal getK_Total_Claims_Amount_Of_Umbrella_Insurance_KR_Acceptable_80_KS_StartValue_40() throws OMRuntimeException
	{
		String METHOD = "getK_Total_Claims_Amount_Of_Umbrella_Insurance_KR_Acceptable_80_KS_StartValue_40()"; 
		// Entry logging (FINEST)
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh) {
			// KPI Bean to be refreshed only when designated as dirty
			refreshK_Total_Claims_Amount_Of_Umbrella_Insurance();
			K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> myKpiRangeBeans = K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();
		KpiRangeBean foundKpiRangeBean = null;
		if (myKpiRangeBeans != null) {
			for (Iterator iterator = myKpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean curKpiRangeBean = (KpiRangeBean)iterator.next();
				// Same id as in the end-value getter, so both bounds come from the same range
				// bean.
				if (curKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Claims_Amount_of_Umbrella_Insurance/Acceptable")) {	
					foundKpiRangeBean = curKpiRangeBean;
					break;
				}
			}
		}
		

        KPIExecutionInformation execInfo;
		KPIRangeExecutionInformation execInfoRange;
		
		if (foundKpiRangeBean == null) {
			// KPI Range definition not found
            execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Umbrella Claims Amount","Total_Claims_Amount_of_Umbrella_Insurance");
            execInfoRange = new KPIRangeExecutionInformation(execInfo, "Acceptable","Acceptable");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfoRange,null,getCurrentEvent(),logger,LOGGER_NAME);
			// The wrapped exception ends evaluation; callers never receive a null for a missing
			// range, only for a null bound.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// For a range starting at 5000, value is BigDecimal 5000 and the method returns an
		// XsDecimal wrapping 5000.
		value = foundKpiRangeBean.getStartValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			 ret = new XsDecimal(value);
		}
		else {
	        execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Umbrella Claims Amount","Total_Claims_Amount_of_Umbrella_Insurance");
	
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		// Exit logging (FINEST)
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	
	/**
	 * Returns the end value of the Acceptable range, found the same way as its start value.
	 */
	public XsDecimal getK_Total_Claims_Amount_Of_Umbrella_Insurance_KR_Acceptable_80_ES_EndValue_40() throws OMRuntimeException
	{
		String METHOD = "getK_Total_Claims_Amount_Of_Umbrella_Insurance_KR_Acceptable_80_ES_EndValue_40()"; 
		// Entry logging (FINEST)
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh) {
			// KPI Bean to be refreshed only when designated as dirty
			refreshK_Total_Claims_Amount_Of_Umbrella_Insurance();
			K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> myKpiRangeBeans = K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();
		KpiRangeBean foundKpiRangeBean = null;
		if (myKpiRangeBeans != null) {
			for (Iterator iterator = myKpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean curKpiRangeBean = (KpiRangeBean)iterator.next();
				if (curKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Claims_Amount_of_Umbrella_Insurance/Acceptable")) {	
					foundKpiRangeBean = curKpiRangeBean;
					break;
				}
			}
		}
		

        KPIExecutionInformation execInfo;
		KPIRangeExecutionInformation execInfoRange;
		
		if (foundKpiRangeBean == null) {
			// KPI Range definition not found
            execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Umbrella Claims Amount","Total_Claims_Amount_of_Umbrella_Insurance");
            execInfoRange = new KPIRangeExecutionInformation(execInfo, "Acceptable","Acceptable");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfoRange,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Only the end bound is read; a range with a start but no end still takes the null-value
		// branch below.
		value = foundKpiRangeBean.getEndValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			 ret = new XsDecimal(value);
		}
		else {
	        execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Umbrella Claims Amount","Total_Claims_Amount_of_Umbrella_Insurance");
	
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		// Exit logging (FINEST)
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	
	
    /**
     * Public, so it can be called directly; it does not touch the needs-refresh flag, which the
     * getters manage themselves.
     */
    public void refreshK_Total_Claims_Amount_Of_Umbrella_Insurance() throws OMRuntimeException {
    	
		String METHOD = "refreshK_Total_Claims_Amount_Of_Umbrella_Insurance() "; 
		// Entry logging (FINEST)
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
    	try {
    		// The field is replaced by whatever kpiAccess returns; it starts as null, so the first
    		// refresh passes that null in.
    		K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Umbrella Claims Amount","Total_Claims_Amount_of_Umbrella_Insurance");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
    		// The field keeps its earlier value because the assignment did not complete.
    		throw new StopFurtherExecutionException(e);
		}
    	
		// A successful call can still return null, which is handled like an access failure.
		if (K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBean == null) {
			// KPI Bean definition not found
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Umbrella Claims Amount","Total_Claims_Amount_of_Umbrella_Insurance");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
    		// The field is left null; called from a getter, the flag is still true, so the next
    		// getter call refreshes again.
    		throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			// Logged only after both failure checks pass, so it marks a usable bean.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM" + "/Total_Claims_Amount_of_Umbrella_Insurance");
		}
		// Exit logging (FINEST)
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    }
 
}
