/*
 * Exposes one KPI's value and target, and the start and end values of its acceptable and warning
 * ranges, as XsDecimal results, all read from one KpiBean held by this context. Every getter
 * checks a shared needs-refresh flag and, while it is set, first refreshes the bean through
 * kpiAccess, so later getters on the same instance read the same refreshed snapshot. A bean that
 * comes back null, a failed refresh or a missing range is passed to MCExceptionHandler and then
 * stops execution with StopFurtherExecutionException. A null value, target or range bound is also
 * passed to the handler, but the getter itself does not throw and returns null. kpiAccess must be
 * assigned before the first getter runs, because refresh calls it directly.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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

import java.util.logging.Logger;

public class BeanRTCA_Transaction_KPI_Context extends
	BaseBeanRTCA_Transaction_KPI_Context implements
	RTCA_Transaction_KPI_Context {
    
    
    /**
     * Runtime class name, used as the source class in the FINER messages; a subclass would log
     * under its own name here.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Source class label for the FINEST entry and exit messages, so those are filed under this
     * fixed label rather than under CLASSNAME.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
    /**
     * Shared by all instances; the second argument names the resource bundle that the logger uses
     * for its messages.
     */
    private static Logger logger =Logger.getLogger(
			"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
       
    /**
     * Must be non-null before any getter runs, since refresh dereferences it without a check.
     */
    protected KpiAccess kpiAccess =null;
    
    
	/**
	 * Holds the refreshed KPI bean that every getter reads from; it stays null until the first
	 * successful refresh.
	 */
	private KpiBean K_Ratio_Tennessee_ClaimsKpiBean = null;
	/**
	 * Starts true so the first getter triggers a refresh; the getters clear it only after refresh
	 * returns normally, so a refresh that throws leaves it set and the next getter tries again.
	 */
	private Boolean K_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh = true;
	/**
	 * Replaces the cached bean with the one kpiAccess returns for it; the first call passes null
	 * because no bean is cached yet. On return the field holds a non-null bean, otherwise the
	 * method has thrown StopFurtherExecutionException after reporting to MCExceptionHandler.
	 */
	public void refreshK_Ratio_Tennessee_Claims()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Ratio_Tennessee_Claims() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}
		KPIExecutionInformation execInfo = null;
			try {
				// The result overwrites the field even when it is null; the null check below makes
				// sure a null bean never reaches the getters.
				K_Ratio_Tennessee_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Ratio_Tennessee_ClaimsKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Ratio_Tennessee_Claims","Ratio_Tennessee_Claims");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
								e, execInfo, null, getCurrentEvent(), 
								logger, LOGGER_NAME);
				// Thrown after the handler has seen the failure, so the caller's flag update is
				// skipped and the bean is refreshed again on the next get.
				throw new StopFurtherExecutionException(e);
			}
			// A null result is treated as a refresh failure and reported through the same handler,
			// with a new exception because there is no caught one to pass.
			if (K_Ratio_Tennessee_ClaimsKpiBean == null) {
				execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Ratio_Tennessee_Claims","Ratio_Tennessee_Claims");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                        e, execInfo, null,
                        getCurrentEvent(), 
                        logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"Refreshed KPI Bean="+
						"/ProcessClaim/Ratio_Tennessee_Claims");
			}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");
		}
	}
	
	
	/**
	 * Returns the KPI's current value, refreshing the shared bean first if the flag is still set.
	 * For example, a first call refreshes and clears the flag, and a later call to the target
	 * getter reads the same bean without calling kpiAccess again.
	 */
	public XsDecimal getK_Ratio_Tennessee_Claims() throws OMRuntimeException
	{
		final String METHOD = "getK_Ratio_Tennessee_Claims()";
		
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Ratio_Tennessee_Claims();
			// Cleared only after refresh returned, because a failed refresh throws before this
			// line.
			K_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
        KPIExecutionInformation execInfo = null;
		java.math.BigDecimal value = null;
		
		// Safe to dereference here, since refresh either left a non-null bean or threw.
		value = K_Ratio_Tennessee_ClaimsKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// A null value is reported to the handler, but nothing is thrown in this method; if
			// the handler returns, ret stays null.
			execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Ratio_Tennessee_Claims","Ratio_Tennessee_Claims");
			KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,
                              null,
                              getCurrentEvent(), 
                              logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Null when the bean had no value and the handler returned normally.
		return ret;
	}

	
	/**
	 * Same flow as the value getter, but reads the bean's target and reports a null through the
	 * target-specific handler.
	 */
	public XsDecimal getK_Ratio_Tennessee_Claims_Target_85() throws OMRuntimeException
	{
		final String METHOD = "getK_Ratio_Tennessee_Claims_Target_85()";
		
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Ratio_Tennessee_Claims();
			K_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
        KPIExecutionInformation execInfo = null;
		java.math.BigDecimal value = null;
		
		// Reads the target from the same cached bean the value getter uses, so both reflect the
		// same refresh.
		value = K_Ratio_Tennessee_ClaimsKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Ratio_Tennessee_Claims","Ratio_Tennessee_Claims");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
            // As with the value, a null target does not throw here; ret stays null if the handler
            // returns.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo,
                              null,
                              getCurrentEvent(), 
                              logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	
	/**
	 * Returns the start value of the acceptable range. The range is found by scanning the bean's
	 * range list for an exact id match; a missing list or no match stops execution, while a null
	 * start value only gets reported.
	 */
	public XsDecimal getK_Ratio_Tennessee_Claims_KR_Acceptable_356_KS_StartValue_178() throws OMRuntimeException
	{
		final String METHOD = "getK_Ratio_Tennessee_Claims_KR_Acceptable_356_KS_StartValue_178()";
		
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Ratio_Tennessee_Claims();
			K_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh = false;
		}
		KPIExecutionInformation kpiExecInfo = null;
		KPIRangeExecutionInformation execInfo = null;
		KpiRangeBean kpiRangeBean = null;
		// Read on every call rather than cached, so the search always runs against the current
		// bean.
		java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Ratio_Tennessee_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) 
		{
			for(com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				// Exact, case-sensitive string match on the full range id; the first match wins
				// and ends the loop.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Tennessee_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Covers both a null range list and a list with no matching id; for example, a list
		// holding only the warning range leaves kpiRangeBean null and ends up here.
		if (kpiRangeBean == null) {
			kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Tennessee_Claims","Ratio_Tennessee_Claims");
			// Range-level execution info that wraps the KPI-level info, so the handler can tell
			// which range was missing.
			execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable","acceptable");
			KpiAccessException e = new KpiAccessException(
				"KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                              e, execInfo, null,
                              getCurrentEvent(), 
                              logger, LOGGER_NAME);
			// Unlike a null value, a missing range always halts execution after the handler
			// returns.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		
		// Start bound of the acceptable range; a null bound goes to the else branch and yields a
		// null result.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Ratio_Tennessee_Claims","Ratio_Tennessee_Claims");
			KpiAccessException e = new KpiAccessException(
				"KPI range value was null");
            // Reported with the KPI-level execution info; no exception is thrown here, so ret
            // stays null if the handler returns.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                              e, kpiExecInfo, null,
                              getCurrentEvent(), 
                              logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	
	/**
	 * Same lookup of the acceptable range as the start-value getter, but returns its end value.
	 */
	public XsDecimal getK_Ratio_Tennessee_Claims_KR_Acceptable_356_ES_EndValue_178() throws OMRuntimeException
	{
		final String METHOD = "getK_Ratio_Tennessee_Claims_KR_Acceptable_356_ES_EndValue_178()";
		
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Ratio_Tennessee_Claims();
			K_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh = false;
		}
		KPIExecutionInformation kpiExecInfo = null;
		KPIRangeExecutionInformation execInfo = null;
		KpiRangeBean kpiRangeBean = null;
		java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Ratio_Tennessee_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) 
		{
			for(com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				// Must match the id used by the acceptable start-value getter, or the two getters
				// would read different ranges.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Tennessee_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Tennessee_Claims","Ratio_Tennessee_Claims");
			execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable","acceptable");
			KpiAccessException e = new KpiAccessException(
				"KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                              e, execInfo, null,
                              getCurrentEvent(), 
                              logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		
		// End bound of the acceptable range; null follows the report-and-return-null path.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Ratio_Tennessee_Claims","Ratio_Tennessee_Claims");
			KpiAccessException e = new KpiAccessException(
				"KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                              e, kpiExecInfo, null,
                              getCurrentEvent(), 
                              logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	
	/**
	 * Returns the start value of the warning range, using the same refresh, search and error
	 * handling as the acceptable-range getters but with the warning id and labels.
	 */
	public XsDecimal getK_Ratio_Tennessee_Claims_KR_Warning_358_KS_StartValue_179() throws OMRuntimeException
	{
		final String METHOD = "getK_Ratio_Tennessee_Claims_KR_Warning_358_KS_StartValue_179()";
		
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Ratio_Tennessee_Claims();
			K_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh = false;
		}
		KPIExecutionInformation kpiExecInfo = null;
		KPIRangeExecutionInformation execInfo = null;
		KpiRangeBean kpiRangeBean = null;
		java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Ratio_Tennessee_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) 
		{
			for(com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				// Warning-range id; a bean whose list lacks it makes this getter throw
				// StopFurtherExecutionException after reporting.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Tennessee_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Tennessee_Claims","Ratio_Tennessee_Claims");
			// Range labels passed to the handler here are "warning", matching the id searched
			// above.
			execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning","warning");
			KpiAccessException e = new KpiAccessException(
				"KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                              e, execInfo, null,
                              getCurrentEvent(), 
                              logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		
		// Start bound of the warning range.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Ratio_Tennessee_Claims","Ratio_Tennessee_Claims");
			KpiAccessException e = new KpiAccessException(
				"KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                              e, kpiExecInfo, null,
                              getCurrentEvent(), 
                              logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	
	/**
	 * Returns the end value of the warning range; it shares the refresh flag with every other
	 * getter, so calling it first performs the refresh for all of them.
	 */
	public XsDecimal getK_Ratio_Tennessee_Claims_KR_Warning_358_ES_EndValue_179() throws OMRuntimeException
	{
		final String METHOD = "getK_Ratio_Tennessee_Claims_KR_Warning_358_ES_EndValue_179()";
		
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Ratio_Tennessee_Claims();
			K_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh = false;
		}
		KPIExecutionInformation kpiExecInfo = null;
		KPIRangeExecutionInformation execInfo = null;
		KpiRangeBean kpiRangeBean = null;
		java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Ratio_Tennessee_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) 
		{
			for(com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				// Must stay in step with the warning start-value getter's id so both bounds come
				// from the same range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Tennessee_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Tennessee_Claims","Ratio_Tennessee_Claims");
			execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning","warning");
			KpiAccessException e = new KpiAccessException(
				"KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                              e, execInfo, null,
                              getCurrentEvent(), 
                              logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		
		// End bound of the warning range; a null value is reported and the method returns null.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Ratio_Tennessee_Claims","Ratio_Tennessee_Claims");
			KpiAccessException e = new KpiAccessException(
				"KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                              e, kpiExecInfo, null,
                              getCurrentEvent(), 
                              logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Null only when the end value was null and the handler returned without throwing.
		return ret;
	}
	
}
