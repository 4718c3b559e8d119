/*
 * Serves KPI values, targets and range bounds for two rejected-claims KPIs, each as an XsDecimal
 * read from a cached KpiBean. Each KPI has a bean field and a needs-refresh flag; the first getter
 * call for a KPI refreshes the bean through kpiAccess and clears the flag, so later getters on the
 * same instance read the cached bean. Range getters search the bean's range list by a fixed range
 * id. A missing bean or range is reported through MCExceptionHandler and then aborts with
 * StopFurtherExecutionException, while a null value is only reported and the getter returns null.
 * kpiAccess must be assigned before the first refresh, because refresh calls it without a null
 * check.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Holds per-instance cache state for each KPI: the bean and its refresh flag. Getters share that
 * state, so calling several getters for one KPI costs one refresh in total.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context
                implements RTCA_Transaction_KPI_Context
{
	/**
	 * Runtime class name, used as the source class on FINER value logs, while LOGGER_NAME is the
	 * source on FINEST entry and exit traces.
	 */
	private final String CLASSNAME = getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * Shared by every instance and bound to the runtime messages bundle, so handler calls that
	 * receive this logger can log localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$ 

	/**
	 * Source of refreshed KPI beans; it starts as null and is dereferenced in each refresh, so it
	 * must be set before the first getter runs.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * The current KPI Bean
	 */
	private KpiBean K_Alaska_Rejected_ClaimsKpiBean = null;
	/*
	 * True if we still need to run the refresh
	 */
	private Boolean K_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * The current KPI Bean
	 */
	private KpiBean K_Arizona_Rejected_ClaimsKpiBean = null;
	/*
	 * True if we still need to run the refresh
	 */
	private Boolean K_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	
	/* ==================================================================
	 * KPI Access for /ProcessClaim/Alaska_Rejected_Claims[Alaska Rejected Claims]
	 * ==================================================================
	 */
	public XsDecimal getK_Alaska_Rejected_Claims_KR_Attention_234_KS_StartValue_117() throws OMRuntimeException {
		String METHOD = "getK_Alaska_Rejected_Claims_KR_Attention_234_KS_StartValue_117()";
		if (logger.isLoggable(WsLevel.FINEST))
        {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }	
		
		// Lazy refresh: on the first call the flag is true, so the bean is fetched and the flag
		// cleared; a second call reuses the bean. The flag is cleared only after refresh returns
		// normally, so if refresh throws StopFurtherExecutionException the flag stays true and the
		// next call retries.
		if (K_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Alaska_Rejected_Claims();		
			K_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		//  Get the match for this KT by the configured RangeIc
		List<KpiRangeBean> kpiRangeBeans = K_Alaska_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		
		// Find the correct Kpi Range Bean
		KpiRangeBean kpiRangeBean = null;
		// A null range list falls through with kpiRangeBean still null, so it is treated the same
		// as a list with no matching range.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Match is an exact string comparison on the full range id, and the loop breaks on
				// the first hit, so if two ranges share this id the earlier one in the list wins.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Alaska_Rejected_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// The handler records the failure with KPI and range context, and the throw then stops
		// execution, so a caller never gets null because the range is absent. For example, a list
		// holding only an acceptable range ends here.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Claims", "Alaska_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		// A null start value is handed to the handler without a throw in this method; ret stays
		// null and is returned unless the handler itself throws.
		if (value != null) 
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// The BigDecimal is wrapped unchanged; a start value of 12.5 comes back as an
			// XsDecimal holding 12.5.
			ret = new XsDecimal(value);
		} 
		else 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Claims", "Alaska_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
        {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
        }
		return ret;
	}

	/**
	 * Mirrors the start-value getter for the same attention range but reads getEndValue. Because
	 * both share the Alaska bean and flag, calling start and then end refreshes only once.
	 */
	public XsDecimal getK_Alaska_Rejected_Claims_KR_Attention_234_ES_EndValue_117() throws OMRuntimeException {
		String METHOD = "getK_Alaska_Rejected_Claims_KR_Attention_234_ES_EndValue_117()";
		 if (logger.isLoggable(WsLevel.FINEST)) 
         {
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
         }
		
		// Same lazy refresh as the start-value getter; whichever Alaska getter runs first pays for
		// the refresh.
		if (K_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Alaska_Rejected_Claims();		
			K_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		//  Get the match for this KT by the configured RangeIc
		List<KpiRangeBean> kpiRangeBeans = K_Alaska_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		
		// Find the correct Kpi Range Bean
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Must use the same range id as the start-value getter so both bounds come from
				// one range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Alaska_Rejected_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Claims", "Alaska_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Only the bound read differs from the start-value getter; null handling and the exception
		// path match it.
		value = kpiRangeBean.getEndValue();
		if (value != null) 
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} 
		else 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Claims", "Alaska_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
        {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
        }
		return ret;
	}
	
	/**
	 * Passes the current bean, which is null on the first call, to refreshKpiValueTargetRanges and
	 * replaces the field with what comes back. It does not touch the needs-refresh flag; callers
	 * clear it after this returns.
	 */
	public void refreshK_Arizona_Rejected_Claims() throws OMRuntimeException
	{
		String METHOD = "refreshK_Arizona_Rejected_Claims() ";
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		
		try
        {
			// The field is overwritten only when the call returns. On an exception the earlier
			// bean is kept, and the method throws anyway.
			K_Arizona_Rejected_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Arizona_Rejected_ClaimsKpiBean);
        }
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// The caught type is the SPI KpiAccessException, a different class from the imported
			// server KpiAccessException used elsewhere in this class; the fully qualified name
			// keeps the two apart.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Claims", "Arizona_Rejected_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		
		// A null result from kpiAccess counts as a refresh failure. It is reported through the
		// same refresh handler as the exception path and aborts, so the getters can dereference
		// the bean after a successful refresh.
		if (K_Arizona_Rejected_ClaimsKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Claims", "Arizona_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
        {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Arizona_Rejected_Claims");
        }
		if (logger.isLoggable(WsLevel.FINEST)) 
        {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
        }
		
	}
	
	/*
	 * KPI access for KPI "/ProcessClaim/Arizona_Rejected_Claims" [Arizona Rejected Claims] in model scope [com.ibm.wbimonitor.mm.ProcessClaim.20091031000434]
	 *
	 */
	public XsDecimal getK_Arizona_Rejected_Claims() throws OMRuntimeException
	{

		// Returns the KPI's current value rather than a range bound. No range lookup is needed, so
		// the only aborting failure is in refresh.
		String METHOD = "getK_Arizona_Rejected_Claims()";
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		if (K_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Arizona_Rejected_Claims();		
			K_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		
		 BigDecimal value = null;
		 // The value is read directly from the refreshed bean, which the earlier refresh step has
		 // guaranteed to be non-null.
		 value = K_Arizona_Rejected_ClaimsKpiBean.getKpiValue();
		 if (value != null) 
		 {
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		 } else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Claims", "Arizona_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A null KPI value goes to the value-null handler, not the range or target one, and
			// the method then returns null unless that handler throws.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		 }
		 
		 if (logger.isLoggable(WsLevel.FINEST)) 
	     {
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
	     }

		 return ret;
	
	}
	

	/**
	 * Returns the KPI's target from the same cached Arizona bean. Calling
	 * getK_Arizona_Rejected_Claims first and then this method triggers one refresh, since the
	 * first call clears the flag.
	 */
	public XsDecimal getK_Arizona_Rejected_Claims_Target_65() throws OMRuntimeException 
	{
		String METHOD = "getK_Arizona_Rejected_Claims_Target_65()";
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		if (K_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Arizona_Rejected_Claims();		
			K_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		 BigDecimal value = null;
		 // Target is read straight off the bean, like the KPI value, without any range search.
		 value = K_Arizona_Rejected_ClaimsKpiBean.getTarget();
		 if (value != null) 
		 {
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		 } 
		 else {
			 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Claims", "Arizona_Rejected_Claims");
			 KpiAccessException e = new KpiAccessException("KPI target value was null");
			 // The target-specific handler is used so that a missing target is reported separately
			 // from a missing KPI value.
			 MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
	    {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
	    }
		return ret;
	}
	
	/**
	 * Start bound of the acceptable range of the Arizona KPI. It shares the refresh flag with the
	 * value and target getters, so any of them may already have done the refresh.
	 */
	public XsDecimal getK_Arizona_Rejected_Claims_KR_Acceptable_236_KS_StartValue_118() throws OMRuntimeException 
	{
		String METHOD = "getK_Arizona_Rejected_Claims_KR_Acceptable_236_KS_StartValue_118()";
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		
		if (K_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Arizona_Rejected_Claims();		
			K_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		//  Get the match for this KT by the configured RangeIc
		List<KpiRangeBean> kpiRangeBeans = K_Arizona_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		
		// Find the correct Kpi Range Bean
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Range id for the acceptable range. It must match the end-value getter's id so
				// the two bounds describe the same range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Arizona_Rejected_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// Range context is attached as acceptable so the handler reports which range was absent
		// before execution stops.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Claims", "Arizona_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Null handling follows the Alaska start getter: report, no throw here, return null.
		value = kpiRangeBean.getStartValue();
		if (value != null) 
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			 ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Claims", "Arizona_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		}
		
		return ret;
	}

	/**
	 * End bound of the acceptable range; only getEndValue differs from the start-value getter
	 * beside it.
	 */
	public XsDecimal getK_Arizona_Rejected_Claims_KR_Acceptable_236_ES_EndValue_118() throws OMRuntimeException 
	{
		String METHOD = "getK_Arizona_Rejected_Claims_KR_Acceptable_236_ES_EndValue_118()";
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		
		if (K_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Arizona_Rejected_Claims();		
			K_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		//  Get the match for this KT by the configured RangeIc
		List<KpiRangeBean> kpiRangeBeans = K_Arizona_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		
		// Find the correct Kpi Range Bean
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Arizona_Rejected_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// A missing acceptable range aborts here exactly as in the start-value getter, after the
		// handler records it.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Claims", "Arizona_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The end bound is wrapped as given; the code does not check it against the start bound.
		value = kpiRangeBean.getEndValue();
		if (value != null) 
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} 
		else 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Claims", "Arizona_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null end bound is reported and yields a null return unless the handler throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		}
		return ret;
	}

}
