/*
 * Lazily loads and caches two KPI beans from kpiAccess, one for Tennessee_Rejected_Claims and one
 * for Ratio_Texas_Claims, and hands their values, targets and range bounds back as XsDecimal.
 * Every getter first checks the bean's NeedsRefresh flag, refreshes the bean once, clears the
 * flag, then reads the field it needs. Range getters find their range by a fixed range id inside
 * the bean's range list. A missing bean or missing range is reported through MCExceptionHandler
 * and ends the call with StopFurtherExecutionException. A null value is reported too, and the
 * getter returns null.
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

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Each KPI uses a pair of fields, a cached KpiBean and a Boolean NeedsRefresh flag, and every
 * getter for that KPI reads and updates the same pair, so one refresh serves all of them until the
 * flag is set to true again.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context
{
	// *****
	// Class declarations
	// ******
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Passed as the source-class argument in entry and exit traces and to MCExceptionHandler; the
	 * value logs use CLASSNAME instead, which is the runtime class name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";

	/**
	 * Static, so all instances share this logger; it is bound to the runtimeMessages resource
	 * bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	// *****
	// Instance properties
	// ******
	protected KpiAccess kpiAccess = null;

	// KPIBeans for KPIs which have their values accessed within BeanRTCA_Transaction_KPI_Context
	private KpiBean K_Tennessee_Rejected_ClaimsKpiBean = null;
	/**
	 * Starts true, so the first getter call for this KPI always triggers a refresh. It is a boxed
	 * Boolean and is auto-unboxed in the if tests, so it must never be set to null.
	 */
	private Boolean K_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh = true;
	/**
	 * Stays null until refreshK_Ratio_Texas_Claims stores the bean that kpiAccess returns; the
	 * first refresh passes this null field in.
	 */
	private KpiBean K_Ratio_Texas_ClaimsKpiBean = null;
	private Boolean K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh = true;



	
	/**
	 * This method gets the a range start value
	 * @return the XsDecimal or null if no value is in the cache 
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Tennessee_Rejected_Claims_KR_Attention_342_KS_StartValue_171() throws OMRuntimeException
	{
		String METHOD = "getK_Tennessee_Rejected_Claims_KR_Attention_342_KS_StartValue_171()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// The flag is cleared only after the refresh call returns. If the refresh throws, the flag
		// stays true and the next getter call tries the refresh again.
		if (K_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Tennessee_Rejected_Claims();
			K_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
	
		// Go through the kpiRangeBeans of K_Tennessee_Rejected_ClaimsKpiBean and find the range bean 
		// corresponding to /ProcessClaim/Tennessee_Rejected_Claims/attention
		List<KpiRangeBean> kpiRangeBeans = K_Tennessee_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		// The getKpiRangeBeans call above needs a non-null K_Tennessee_Rejected_ClaimsKpiBean,
		// which this method expects refreshK_Tennessee_Rejected_Claims to leave in place.
		KpiRangeBean kpiRangeBean = null;
		// A null range list is handled like a list with no match and leads to the not-found branch
		// below.
		if (kpiRangeBeans!=null)
		{
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// A linear scan that keeps the first bean whose id equals the string exactly. For
				// example, with ids [".../acceptable", ".../attention"] it stops at the second
				// entry. Matching is case-sensitive, and when ids are duplicated the later ones
				// are ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Tennessee_Rejected_Claims/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
	
		// Reached when the list is null or empty, or when no id matches.
		if (kpiRangeBean==null)
		{
			// The KPI info carries a display name with spaces and an id with underscores; the
			// range info wraps it with the range name "attention".
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Claims", "Tennessee_Rejected_Claims");
			KPIRangeExecutionInformation execInfo2 = new KPIRangeExecutionInformation(execInfo, "attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo2, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The exception is thrown after the handler has been called, so a missing range always
			// stops the caller, whatever the handler does.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Only the start bound is read; the end-value getter below repeats this lookup and reads
		// getEndValue instead.
		value = kpiRangeBean.getStartValue(); 
		// value could be null :-(  in which case just return what we have
		if (value!=null)
		{
			if (logger.isLoggable(WsLevel.FINER)) 
			{
		    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// A non-null BigDecimal such as 12.5 is wrapped as XsDecimal(12.5) with no scaling or
			// rounding here.
			ret = new XsDecimal(value);
		}
		else
		{
			// Unlike the missing-range case, this report passes only KPI-level information (no
			// range info), and the method does not throw here itself.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Claims", "Tennessee_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		// Null here means the handler returned after the null start value was reported; callers
		// must accept a null result.
		return ret;
	}
	
	/**
	 * This method gets the a range end value
	 * @return the XsDecimal or null if no value is in the cache 
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Tennessee_Rejected_Claims_KR_Attention_342_ES_EndValue_171() throws OMRuntimeException
	{
		// Same refresh, lookup and error paths as the start-value getter above for the same
		// "attention" range; only the bound read differs.
		String METHOD = "getK_Tennessee_Rejected_Claims_KR_Attention_342_ES_EndValue_171()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Tennessee_Rejected_Claims();
			K_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
	
		// Go through the kpiRangeBeans of K_Tennessee_Rejected_ClaimsKpiBean and find the range bean 
		// corresponding to /ProcessClaim/Tennessee_Rejected_Claims/attention
		List<KpiRangeBean> kpiRangeBeans = K_Tennessee_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null)
		{
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Tennessee_Rejected_Claims/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
	
		if (kpiRangeBean==null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Claims", "Tennessee_Rejected_Claims");
			KPIRangeExecutionInformation execInfo2 = new KPIRangeExecutionInformation(execInfo, "attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo2, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the upper bound of the "attention" range. A null bound is reported below and leads
		// to a null return.
		value = kpiRangeBean.getEndValue(); 
		// value could be null :-(  in which case just return what we have
		if (value!=null)
		{
			if (logger.isLoggable(WsLevel.FINER)) 
			{
		    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Claims", "Tennessee_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	
	
	/**
	 * This method calls the KpiAccess API to get a new copy of the KPI bean. 
	 * @throws OMRuntimeException
	 */
	public void refreshK_Ratio_Texas_Claims() throws OMRuntimeException
	{
		// Sets K_Ratio_Texas_ClaimsKpiBean but leaves K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh
		// unchanged; the getters clear the flag after this method returns.
		String METHOD = "refreshK_Ratio_Texas_Claims() ";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	
		// Use the KPI Access API to refresh just this one bean
		try
		{
			// Passes the current cached bean, which is null on the first call, and replaces the
			// field with the returned bean. kpiAccess must be set before any getter for this KPI
			// runs, because it is used here.
			K_Ratio_Texas_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Ratio_Texas_ClaimsKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// The catch above handles the spi KpiAccessException thrown by kpiAccess, which is a
			// different class from the imported server-side KpiAccessException built in the null
			// checks.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Texas_Claims", "Ratio_Texas_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The field keeps whatever it held before the failed call, because the assignment
			// above never completed.
			throw new StopFurtherExecutionException(e);
		}
		
		// A null result from kpiAccess is handled like an access failure, so after a normal return
		// the field is always non-null.
		if (K_Ratio_Texas_ClaimsKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Texas_Claims", "Ratio_Texas_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Ratio_Texas_Claims");
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	/**
	 * This method gets the KPI's value
	 * @return the XsDecimal or null if no value is in the cache 
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Ratio_Texas_Claims() throws OMRuntimeException
	{
		String METHOD = "getK_Ratio_Texas_Claims()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Same lazy-refresh step as in every other getter for this KPI; whichever getter runs
		// first pays for the refresh.
		if (K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Ratio_Texas_Claims();
			K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh = false;
		}
	
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the current KPI value from the cached bean. The value is not fetched again until
		// the flag is set back to true.
		value = K_Ratio_Texas_ClaimsKpiBean.getKpiValue(); 
		// value could be null :-(  in which case just return what we have
		if (value!=null)
		{
			if (logger.isLoggable(WsLevel.FINER)) 
			{
		    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// Example: a bean value of 0.42 comes back as XsDecimal(0.42).
			ret = new XsDecimal(value);
		}
		else
		{
			// The value-null path reports through handleKpiValueNullThrowable. The target and
			// range getters each use their own handler method.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Texas_Claims", "Ratio_Texas_Claims");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		// Returns null when the KPI has no value and the handler returned without throwing.
		return ret;
	}
	
	
	/**
	 * This method gets the KPI's target value
	 * @return the XsDecimal or null if no value is in the cache 
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Ratio_Texas_Claims_Target_83() throws OMRuntimeException
	{
		String METHOD = "getK_Ratio_Texas_Claims_Target_83()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Reading the target after the value uses the same cached bean with no second refresh,
		// because the flag is already false.
		if (K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Ratio_Texas_Claims();
			K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh = false;
		}
	
		XsDecimal ret = null;
		BigDecimal value = null;
		// The target is a single number on the bean, separate from the range start and end bounds.
		value = K_Ratio_Texas_ClaimsKpiBean.getTarget(); 
		// value could be null :-(  in which case just return what we have
		if (value!=null)
		{
			if (logger.isLoggable(WsLevel.FINER)) 
			{
		    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Texas_Claims", "Ratio_Texas_Claims");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A null target is only reported; the method does not throw here and returns null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	
	
	
	/**
	 * This method gets the a range start value
	 * @return the XsDecimal or null if no value is in the cache 
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Ratio_Texas_Claims_KR_Acceptable_344_KS_StartValue_172() throws OMRuntimeException
	{
		// Same pattern as the Tennessee range getters, applied to the Ratio_Texas_Claims bean and
		// its "acceptable" range.
		String METHOD = "getK_Ratio_Texas_Claims_KR_Acceptable_344_KS_StartValue_172()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// The bean is dereferenced right after this step, so this refresh, or an earlier one, must
		// have succeeded for the lookup to run.
		if (K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Ratio_Texas_Claims();
			K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh = false;
		}
	
		// Go through the kpiRangeBeans of K_Ratio_Texas_ClaimsKpiBean and find the range bean 
		// corresponding to /ProcessClaim/Ratio_Texas_Claims/acceptable
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Texas_ClaimsKpiBean.getKpiRangeBeans();
		// The range list is read from whichever bean the last refresh stored, so the bounds come
		// from the same refresh as the KPI value and target.
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null)
		{
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// The full id path must match exactly; a range that only has the name "acceptable"
				// under another KPI path does not match.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Texas_Claims/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
	
		// A missing "acceptable" range stops execution even when the KPI value and target are
		// present.
		if (kpiRangeBean==null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Texas_Claims", "Ratio_Texas_Claims");
			KPIRangeExecutionInformation execInfo2 = new KPIRangeExecutionInformation(execInfo, "acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo2, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// The lower bound of the matched range; a null bound goes to the reporting branch below.
		value = kpiRangeBean.getStartValue(); 
		// value could be null :-(  in which case just return what we have
		if (value!=null)
		{
			if (logger.isLoggable(WsLevel.FINER)) 
			{
		    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Texas_Claims", "Ratio_Texas_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// The report names only the KPI, not the "acceptable" range, and the method then
			// returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	
	/**
	 * This method gets the a range end value
	 * @return the XsDecimal or null if no value is in the cache 
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Ratio_Texas_Claims_KR_Acceptable_344_ES_EndValue_172() throws OMRuntimeException
	{
		// Same as the start-value getter for the "acceptable" range, except that it reads the end
		// bound.
		String METHOD = "getK_Ratio_Texas_Claims_KR_Acceptable_344_ES_EndValue_172()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Ratio_Texas_Claims();
			K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh = false;
		}
	
		// Go through the kpiRangeBeans of K_Ratio_Texas_ClaimsKpiBean and find the range bean 
		// corresponding to /ProcessClaim/Ratio_Texas_Claims/acceptable
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Texas_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null)
		{
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Repeats the same linear scan as the start getter; the result is not cached, so
				// each call scans the list again.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Texas_Claims/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
	
		if (kpiRangeBean==null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Texas_Claims", "Ratio_Texas_Claims");
			KPIRangeExecutionInformation execInfo2 = new KPIRangeExecutionInformation(execInfo, "acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo2, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Called with the range-level info so the failure names the "acceptable" range, and
			// then thrown.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// With a range from 0.8 to 1.2, for example, this returns 1.2 and the start getter returns
		// 0.8.
		value = kpiRangeBean.getEndValue(); 
		// value could be null :-(  in which case just return what we have
		if (value!=null)
		{
			if (logger.isLoggable(WsLevel.FINER)) 
			{
		    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Texas_Claims", "Ratio_Texas_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		// Null means the end bound was missing and the handler returned after reporting it.
		return ret;
	}
	
	
	

}
