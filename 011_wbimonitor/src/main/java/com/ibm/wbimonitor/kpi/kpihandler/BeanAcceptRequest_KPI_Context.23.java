/*
 * Exposes numbers held in cached KPI beans as XsDecimal results: the current value and target of
 * one KPI, and the start and end points of two named ranges of another. Each KPI has one cached
 * KpiBean field and one needs-refresh flag. The first getter to run for a KPI refreshes the bean
 * and clears the flag, and later getters read the same cached bean. Range getters look up a range
 * by its full id in the bean's range list. A missing bean or range is reported to
 * MCExceptionHandler and ends in StopFurtherExecutionException; a null value is reported and, if
 * the handler returns, yields null.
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
 * Every error path builds its report from the inherited getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation, so those must be usable whenever a getter runs.
 */
public class  BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context
{
	/**
	 * Holds the runtime class name, so a subclass logs under its own name; it is used only as the
	 * source class of the FINER value messages.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Labels the Entry and Exit trace records and is the logger-name argument passed to
	 * MCExceptionHandler; it ends with a colon, unlike the logger name below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Shared by all instances; the second argument names the resource bundle used to localize
	 * messages logged through it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Must be assigned before the first California getter runs, because
	 * refreshK_Inactive_Patient_Ratio_In_CA calls it without a null check.
	 */
	protected KpiAccess kpiAccess = null;
	
	// Members to cache KPI value beans so we don't have to refresh them on every getter.
	// They are refreshed when the first getter is called for a value/target/range value.
	private KpiBean K_Inactive_Patient_Ratio_In_AZKpiBean = null;
	/**
	 * Starts true and is cleared only after a refresh returns normally, so a refresh that throws
	 * leaves it true and the next getter tries again. Nothing in this class sets it back to true,
	 * so a successful refresh happens at most once per instance.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh = true;
	private KpiBean K_Inactive_Patient_Ratio_In_CAKpiBean = null;
	/**
	 * Same contract as the Arizona flag, guarding K_Inactive_Patient_Ratio_In_CAKpiBean for both
	 * the value and the target getter.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh = true;
	
	
	// KPI Ranges for Arizona Inactive Patients
	
    public XsDecimal getK_Inactive_Patient_Ratio_In_AZ_KR_Warning_32_KS_StartValue_16() throws OMRuntimeException
    {
    	// Used only as the method label in trace records.
    	final String METHOD = "getK_Inactive_Patient_Ratio_In_AZ_KR_Warning_32_KS_StartValue_16()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Lazily refresh the KpiBean on first access
		if (K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh)
		{
			// The refresh runs before the flag is cleared, so a StopFurtherExecutionException
			// thrown by it leaves the flag true.
			this.refreshK_Inactive_Patient_Ratio_In_AZ();
			K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh = false;
		}
		
		// Reads the cached bean with no null check, so this relies on the refresh having left a
		// bean in place; a null range list is treated the same as a missing range.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_AZKpiBean.getKpiRangeBeans();
		// iterate through the kpi range list and find the required one
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean kpiRangeBeanTemp = (KpiRangeBean) it.next();
				// Exact, case-sensitive match on the full range id, and the first match wins.
				// Example: for a list holding the attention range and then the warning range, the
				// first pass skips attention and the second pass returns warning.
				if (kpiRangeBeanTemp.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_AZ/warning"))
				{
					kpiRangeBean = kpiRangeBeanTemp;
					break;
				}
			}
		}
		
		// Reached both when the bean has no range list and when no entry matched the id.
		if (kpiRangeBean == null)
		{
			// KPI Range bean was null
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Arizona Inactive Patients","Inactive_Patient_ratio_in_AZ");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The report carries the KPI and the range name before the throw, so the handler still
			// gets the full context even though execution stops.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			// A missing range always ends in this throw, so this getter never returns null for
			// that case.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads only the range's start point; the matching EndValue getter differs only in calling
		// getEndValue.
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal read from the bean; for example, a start value of 0.25 becomes
			// a new XsDecimal built from 0.25.
			ret = new XsDecimal(value);
		}
		else
		{
			// KPI range value was null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Arizona Inactive Patients","Inactive_Patient_ratio_in_AZ");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Unlike the missing-range path, nothing is thrown here and the report names only the
			// KPI, not the range. If the handler returns, ret stays null and null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			// The exit trace shows the result, which prints as null when the range value was
			// missing.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
    }

    /**
     * Performs the same warning-range lookup as the start-value getter but returns the end point.
     * It shares the Arizona bean and flag, so whichever Arizona getter runs first does the
     * refresh.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_AZ_KR_Warning_32_ES_EndValue_16() throws OMRuntimeException
    {
    	final String METHOD = "getK_Inactive_Patient_Ratio_In_AZ_KR_Warning_32_ES_EndValue_16()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Lazily refresh the KpiBean on first access
		if (K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh)
		{
			this.refreshK_Inactive_Patient_Ratio_In_AZ();
			K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_AZKpiBean.getKpiRangeBeans();
		// iterate through the kpi range list and find the required one
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean kpiRangeBeanTemp = (KpiRangeBean) it.next();
				if (kpiRangeBeanTemp.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_AZ/warning"))
				{
					kpiRangeBean = kpiRangeBeanTemp;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null)
		{
			// KPI Range bean was null
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Arizona Inactive Patients","Inactive_Patient_ratio_in_AZ");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			// KPI range value was null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Arizona Inactive Patients","Inactive_Patient_ratio_in_AZ");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
    }

    /**
     * Looks up the attention range instead of the warning range and otherwise follows the same
     * steps, including the refresh-once flag.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_AZ_KR_Attention_34_KS_StartValue_17() throws OMRuntimeException
    {
    	final String METHOD = "getK_Inactive_Patient_Ratio_In_AZ_KR_Attention_34_KS_StartValue_17()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Lazily refresh the KpiBean on first access
		if (K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh)
		{
			this.refreshK_Inactive_Patient_Ratio_In_AZ();
			K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_AZKpiBean.getKpiRangeBeans();
		// iterate through the kpi range list and find the required one
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean kpiRangeBeanTemp = (KpiRangeBean) it.next();
				if (kpiRangeBeanTemp.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_AZ/attention"))
				{
					kpiRangeBean = kpiRangeBeanTemp;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null)
		{
			// KPI Range bean was null
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Arizona Inactive Patients","Inactive_Patient_ratio_in_AZ");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			// KPI range value was null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Arizona Inactive Patients","Inactive_Patient_ratio_in_AZ");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
    }

    /**
     * Returns the end point of the attention range. A null end value is reported and yields null,
     * while a missing attention range throws.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_AZ_KR_Attention_34_ES_EndValue_17() throws OMRuntimeException
    {
    	final String METHOD = "getK_Inactive_Patient_Ratio_In_AZ_KR_Attention_34_ES_EndValue_17()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Lazily refresh the KpiBean on first access
		if (K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh)
		{
			this.refreshK_Inactive_Patient_Ratio_In_AZ();
			K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_AZKpiBean.getKpiRangeBeans();
		// iterate through the kpi range list and find the required one
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean kpiRangeBeanTemp = (KpiRangeBean) it.next();
				if (kpiRangeBeanTemp.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_AZ/attention"))
				{
					kpiRangeBean = kpiRangeBeanTemp;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null)
		{
			// KPI Range bean was null
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Arizona Inactive Patients","Inactive_Patient_ratio_in_AZ");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			// The range name reported matches the attention id searched for above.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			// KPI range value was null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Arizona Inactive Patients","Inactive_Patient_ratio_in_AZ");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
    }


    // KPIs for California Inactive Patients

    public void refreshK_Inactive_Patient_Ratio_In_CA() throws OMRuntimeException
    {
    	final String METHOD = "refreshK_Inactive_Patient_Ratio_In_CA() ";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Refresh the cached KpiBean (still null on the first call)
		try {
			// The cached bean, null on the first call, is passed in, and the bean that comes back
			// replaces it. The value, target and ranges are then read from whatever KpiAccess
			// returned.
			K_Inactive_Patient_Ratio_In_CAKpiBean = 
				kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_CAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// This path catches the SPI's KpiAccessException, a different type from the imported
			// one created below, then reports it and rethrows it wrapped.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"California Inactive Patients","Inactive_Patient_ratio_in_CA");	
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// A null result is treated as a failed refresh, so when this method returns normally the
		// cached bean is never null.
		if (K_Inactive_Patient_Ratio_In_CAKpiBean == null){
			// KPI bean was null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"California Inactive Patients","Inactive_Patient_ratio_in_CA");	
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			// Because of this throw, the caller's step that clears the flag is skipped and the
			// flag stays true for the next attempt.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_CA");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

    /**
     * Returns the KPI's current value. Only the first call on an instance, or the first call after
     * a failed refresh, triggers a refresh.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_CA() throws OMRuntimeException
    {
    	final String METHOD = "getK_Inactive_Patient_Ratio_In_CA()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// This flag is shared with getK_Inactive_Patient_Ratio_In_CA_Target_6, so whichever of the
		// two runs first does the refresh and the other reuses the bean.
		if (K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh)
		{
			this.refreshK_Inactive_Patient_Ratio_In_CA();
			K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is safe to dereference here only because a refresh that returns normally leaves
		// it non-null.
		value = K_Inactive_Patient_Ratio_In_CAKpiBean.getKpiValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			// KPI value was null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"California Inactive Patients","Inactive_Patient_ratio_in_CA");	
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A null value is reported, not thrown; if the handler returns, the method returns
			// null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
    }

    /**
     * Reads the target from the same cached California bean; it differs from the value getter only
     * in the field it reads and the handler it calls.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_CA_Target_6() throws OMRuntimeException
    {
    	final String METHOD = "getK_Inactive_Patient_Ratio_In_CA_Target_6()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh)
		{
			this.refreshK_Inactive_Patient_Ratio_In_CA();
			K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The target comes from the bean's last refresh, so it does not change between calls on
		// the same instance.
		value = K_Inactive_Patient_Ratio_In_CAKpiBean.getTarget();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			// KPI target value was null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"California Inactive Patients","Inactive_Patient_ratio_in_CA");	
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Uses the target-specific handler; ret stays null if that handler returns.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// A null result here means the target was null and the handler did not throw.
		return ret;
    }

}
