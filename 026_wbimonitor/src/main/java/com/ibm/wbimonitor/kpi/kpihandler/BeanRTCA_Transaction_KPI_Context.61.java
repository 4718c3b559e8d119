/*
 * Serves the numbers of two KPIs to the monitoring runtime, each wrapped as an XsDecimal: the
 * current value and target of one KPI, and the start and end values of one named range for each
 * KPI. Each KPI keeps a cached KpiBean and a refresh flag. The first getter called for a KPI
 * refreshes its bean through kpiAccess and clears the flag, and later getters read the cached
 * bean. Range getters find a range by its full id in the bean's range list. A failed refresh, a
 * null bean or a missing range is reported through MCExceptionHandler and stops execution with
 * StopFurtherExecutionException, while a null value is only reported.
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
 * Holds per-KPI cached beans and refresh flags, so an instance keeps the values it loaded for as
 * long as it lives; no getter here sets a flag back to true.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context
{   			
	
	/**
	 * Uses the runtime class name, so a subclass logs under its own name; it is the source class
	 * for the FINER value messages, while entry and exit records use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Source-class label for the FINEST entry and exit records, and the name passed to every
	 * MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";

	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle
	 * that holds the localized runtime messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Starts null and is dereferenced by refreshK_Ratio_Washington_Claims, so it must be assigned
	 * before the first getter of that KPI runs.
	 */
	protected KpiAccess kpiAccess = null;
    
    /*
     * KPI Bean for KPI 'Ratio_Utah_Claims'
     */
    
    private KpiBean 				K_Ratio_Utah_ClaimsKpiBean				  	= null;
	/**
	 * Starts true so the first Utah getter triggers a refresh; both Utah range getters share this
	 * one flag, so only the first of them to run pays for the refresh.
	 */
	private Boolean					K_Ratio_Utah_ClaimsKpiBeanNeedsRefresh	  	= true;

    /*
     * KPI Bean for KPI 'Ratio_Washington_Claims'
     */
    
    private KpiBean 				K_Ratio_Washington_ClaimsKpiBean				  	= null;
	/**
	 * Shared by all four Washington getters; because the bean above starts null, the first refresh
	 * passes null to refreshKpiValueTargetRanges.
	 */
	private Boolean					K_Ratio_Washington_ClaimsKpiBeanNeedsRefresh	  	= true;

	// ************************************************************************************************************
	
	public XsDecimal getK_Ratio_Utah_Claims_KR_Attention_450_KS_StartValue_225() throws OMRuntimeException
	{
		// Used only as the method name in log records.
		final String METHOD = "getK_Ratio_Utah_Claims_KR_Attention_450_KS_StartValue_225()";
		// The level check skips building the log record when FINEST is off, as in every method
		// below.
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		KpiRangeBean	kpiRangeBean=null;
		XsDecimal		ret					= null;
		BigDecimal 		value 				= null;
	
		// Refresh the KPI bean on first use
		if (K_Ratio_Utah_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Ratio_Utah_Claims();
			// Cleared only after the refresh returns; if it throws, the flag stays true and the
			// next call tries again.
			K_Ratio_Utah_ClaimsKpiBeanNeedsRefresh = false;
		}
	
		// A null list is handled the same as a list with no matching range.
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Utah_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = it.next();
				// Exact, case-sensitive match on the full range path; if two ranges share the id,
				// the first one in list order wins.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Utah_Claims/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// With no list or no match, the failure is reported with both KPI and range execution
		// information and then execution is stopped by the throw that follows the handler call.
		if (kpiRangeBean == null)
		{
			 KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Utah_Claims","Ratio_Utah_Claims");
			 KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			 KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			 MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			 throw new StopFurtherExecutionException(e);
		}
		// Reads the lower bound of the attention range; the matching end-value getter below
		// differs only here.
		value  = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// For example, a start value of 0.25 from the range bean comes back as an XsDecimal
			// holding 0.25.
			ret = new XsDecimal(value);
		}
		else
		{
			  // A null value is reported with KPI-level information only and is not thrown here;
			  // if the handler returns, ret stays null and the method returns null.
			  KPIExecutionInformation	execInfo				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Utah_Claims","Ratio_Utah_Claims");
			  KpiAccessException e = new KpiAccessException("KPI range value was null");
			  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}		
		return ret;
	}

	// ************************************************************************************************************
	
	public XsDecimal getK_Ratio_Utah_Claims_KR_Attention_450_ES_EndValue_225() throws OMRuntimeException
	{
		// Mirrors the start-value getter above step for step, sharing its refresh flag and range
		// id.
		final String METHOD = "getK_Ratio_Utah_Claims_KR_Attention_450_ES_EndValue_225()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		KpiRangeBean	kpiRangeBean=null;
		XsDecimal		ret					= null;
		BigDecimal 		value 				= null;
	
		// Refresh the KPI bean on first use
		if (K_Ratio_Utah_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Ratio_Utah_Claims();
			K_Ratio_Utah_ClaimsKpiBeanNeedsRefresh = false;
		}
	
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Utah_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = it.next();
				// Must use the same id as the start-value getter so both bounds come from the same
				// range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Utah_Claims/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null)
		{
			 KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Utah_Claims","Ratio_Utah_Claims");
			 KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			 KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			 MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			 throw new StopFurtherExecutionException(e);
		}
		// Upper bound of the same attention range.
		value  = kpiRangeBean.getEndValue();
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
			  KPIExecutionInformation	execInfo				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Utah_Claims","Ratio_Utah_Claims");
			  KpiAccessException e = new KpiAccessException("KPI range value was null");
			  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}		
		// Returns null when the end value was null and the handler did not throw.
		return ret;
	}

	// ************************************************************************************************************
					/***Refresh ratio_Washington_Claims KPI Bean ***/
    // ************************************************************************************************************

	public void refreshK_Ratio_Washington_Claims() throws OMRuntimeException		
	{
		// The trailing space is part of the name as it appears in log records.
		final String METHOD = "refreshK_Ratio_Washington_Claims() ";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}		
		try
		{
			// Passes the current bean, null on the first call, and replaces the cached field with
			// whatever bean comes back.
			K_Ratio_Washington_ClaimsKpiBean	= kpiAccess.refreshKpiValueTargetRanges(K_Ratio_Washington_ClaimsKpiBean);

		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
		{
			 // This is the SPI KpiAccessException, a different class from the imported one; it is
			 // reported as a refresh failure and then wrapped so execution stops.
			 KPIExecutionInformation	execInfo				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Washington_Claims","Ratio_Washington_Claims");
			 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			 throw new StopFurtherExecutionException(e);
		}
		// A null bean from a call that did not throw is also treated as a refresh failure, so the
		// getters never read values from a null Washington bean after this returns.
		if (K_Ratio_Washington_ClaimsKpiBean == null)
		{
			 KPIExecutionInformation	execInfo				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Washington_Claims","Ratio_Washington_Claims");
			 // A new exception is built here because no exception came from the SPI call to hand
			 // to the handler.
			 KpiAccessException e = new KpiAccessException("KPI Bean was null");
			 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			 throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			 // Logged at FINER only after the bean passed the null check above.
			 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Ratio_Washington_Claims");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}		
	}

	// ************************************************************************************************************

	public XsDecimal getK_Ratio_Washington_Claims() throws OMRuntimeException		
	{
		final String METHOD = "getK_Ratio_Washington_Claims()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		XsDecimal		ret					= null;
		BigDecimal 		value 				= null;

		// Refresh the KPI bean on first use
		if (K_Ratio_Washington_ClaimsKpiBeanNeedsRefresh)
		{
			// Whichever of the four Washington getters runs first performs this refresh; the
			// others reuse the cached bean.
			refreshK_Ratio_Washington_Claims();
			K_Ratio_Washington_ClaimsKpiBeanNeedsRefresh = false;
		}

		// Reads the KPI's current value straight from the bean, with no range lookup.
		value  = K_Ratio_Washington_ClaimsKpiBean.getKpiValue();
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
			  KPIExecutionInformation	execInfo				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Washington_Claims","Ratio_Washington_Claims");
			  KpiAccessException e = new KpiAccessException("KPI value was null");
			  // Reported through the value-null handler, distinct from the target and range
			  // handlers; if it returns, the method returns null.
			  MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}		
		return ret;
	}

	// ************************************************************************************************************

	public XsDecimal getK_Ratio_Washington_Claims_Target_101() throws OMRuntimeException		
	{
		final String METHOD = "getK_Ratio_Washington_Claims_Target_101()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		XsDecimal		ret					= null;
		BigDecimal 		value 				= null;

		// Refresh the KPI bean on first use
		if (K_Ratio_Washington_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Ratio_Washington_Claims();
			K_Ratio_Washington_ClaimsKpiBeanNeedsRefresh = false;
		}

		// The target lives on the same bean as the value, so no range lookup is needed.
		value  = K_Ratio_Washington_ClaimsKpiBean.getTarget();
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
			  KPIExecutionInformation	execInfo				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Washington_Claims","Ratio_Washington_Claims");
			  KpiAccessException e = new KpiAccessException("KPI target value was null");
			  // Uses the target-specific null handler so the report names which number was
			  // missing.
			  MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}		
		return ret;
	}

	// ************************************************************************************************************
	
	public XsDecimal getK_Ratio_Washington_Claims_KR_Acceptable_452_KS_StartValue_226() throws OMRuntimeException
	{
		final String METHOD = "getK_Ratio_Washington_Claims_KR_Acceptable_452_KS_StartValue_226()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Stays null unless the search below finds the acceptable range.
		KpiRangeBean	kpiRangeBean=null;
		XsDecimal		ret					= null;
		BigDecimal 		value 				= null;
	
		// Refresh the KPI bean on first use
		if (K_Ratio_Washington_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Ratio_Washington_Claims();
			K_Ratio_Washington_ClaimsKpiBeanNeedsRefresh = false;
		}
	
		// A bean with ranges but no acceptable entry ends in the same stop as a null list.
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Washington_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = it.next();
				// For example, with ranges ending in attention and acceptable in that order, the
				// first is skipped and the second is chosen.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Washington_Claims/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null)
		{
			 KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Washington_Claims","Ratio_Washington_Claims");
			 // Range execution information names the acceptable range so the report points at the
			 // missing range, not just the KPI.
			 KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			 KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			 MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			 throw new StopFurtherExecutionException(e);
		}
		// Lower bound of the acceptable range.
		value  = kpiRangeBean.getStartValue();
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
			  // Like the other range getters, a null bound is reported at KPI level only, without
			  // the range name.
			  KPIExecutionInformation	execInfo				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Washington_Claims","Ratio_Washington_Claims");
			  KpiAccessException e = new KpiAccessException("KPI range value was null");
			  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}		
		return ret;
	}

	// ************************************************************************************************************
	
	public XsDecimal getK_Ratio_Washington_Claims_KR_Acceptable_452_ES_EndValue_226() throws OMRuntimeException
	{
		final String METHOD = "getK_Ratio_Washington_Claims_KR_Acceptable_452_ES_EndValue_226()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		KpiRangeBean	kpiRangeBean=null;
		XsDecimal		ret					= null;
		BigDecimal 		value 				= null;
	
		// Refresh the KPI bean on first use
		if (K_Ratio_Washington_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Ratio_Washington_Claims();
			K_Ratio_Washington_ClaimsKpiBeanNeedsRefresh = false;
		}
	
		// Same search as the acceptable start-value getter; both must keep the same id so the
		// bounds stay paired.
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Washington_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = it.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Washington_Claims/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing range stops execution, so the value code below never runs with a null range
		// bean.
		if (kpiRangeBean == null)
		{
			 KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Washington_Claims","Ratio_Washington_Claims");
			 KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			 KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			 MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			 throw new StopFurtherExecutionException(e);
		}
		// Upper bound of the acceptable range, the only step that differs from its start-value
		// twin.
		value  = kpiRangeBean.getEndValue();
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
			  KPIExecutionInformation	execInfo				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Washington_Claims","Ratio_Washington_Claims");
			  KpiAccessException e = new KpiAccessException("KPI range value was null");
			  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}		
		// Null only when the end value was null and the handler let the call continue.
		return ret;
	}

	// ************************************************************************************************************

}
