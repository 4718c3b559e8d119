/*
 * Serves the start and end bounds of three ranges (acceptable, warning and attention) defined on
 * one KPI bean, each as an XsDecimal. The six getters share one pattern: on the first call to any
 * of them on an instance, the refresh method runs and the needs-refresh flag is cleared, so every
 * later call reuses the same bean. Each getter then scans the bean's range list for one exact
 * range path. A missing range is passed to MCExceptionHandler and ends in
 * StopFurtherExecutionException. A null bound is passed to a different handler and the getter
 * returns null if that handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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

public class BeanRTCA_Transaction_KPI_Context extends
		BaseBeanRTCA_Transaction_KPI_Context implements
		RTCA_Transaction_KPI_Context 
{
	/**
	 * Taken from getClass(), so a subclass instance reports its own runtime class name; only the
	 * FINER value message uses it, while entry, exit and handler calls use LOGGER_NAME.
	 */
	private final String CLASSNAME =  getClass().getName();
	
	/**
	 * Source-class label for the FINEST entry and exit traces and for every MCExceptionHandler
	 * call; unlike CLASSNAME it is a fixed string, so it does not change in a subclass.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * One logger shared by all instances; the second argument names the resource bundle that
	 * java.util.logging uses to localize messages.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * The bean all six getters scan for ranges; it starts null, and each getter dereferences it
	 * only after the refresh step below has had its chance to run.
	 */
	private KpiBean K_North_Corolina_Rejected_ClaimsKpiBean = null;

	/**
	 * Starts true so the first getter call on an instance refreshes the bean; nothing in this
	 * class sets it back to true, so one refresh serves all six getters for the life of the
	 * instance.
	 */
	private Boolean K_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh = true;

		
	/**
	 * {@inheritDoc}
	 */
	public XsDecimal getK_North_Corolina_Rejected_Claims_KR_Acceptable_296_KS_StartValue_148()
			throws OMRuntimeException {
		final String METHOD = "getK_North_Corolina_Rejected_Claims_KR_Acceptable_296_KS_StartValue_148()";

		// The level check keeps the message from being built when FINEST is off.
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Entry");
				
		// The flag is cleared only after the refresh returns, so if the refresh throws, the flag
		// stays true and the next call tries again.
		if (K_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_North_Corolina_Rejected_Claims();
			K_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
	  
		// Find the desired range Id
		List<KpiRangeBean> kpiRangeBeans = K_North_Corolina_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list is treated like a list with no match: kpiRangeBean stays null and the
		// failure branch below runs.
		if(kpiRangeBeans != null)
		{
			for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans)
			{
				// Exact, case-sensitive match on the full range path; the loop breaks on the first
				// hit, so a later range with the same id is ignored.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/North_Corolina_Rejected_Claims/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
                }
			}
		}
		
		// The handler receives KPI and range context ("acceptable" as both display name and id).
		// The exception is thrown after the handler whatever it does, so no value is ever returned
		// for a missing range.
		if(kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
						"North Corolina Rejected Claims","North_Corolina_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// This getter reads the start bound. A range may exist while its bound is unset, which is
		// the null case below.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else
		{
			// Unlike the missing-range branch, this execution info carries only the KPI context,
			// with no range name or id.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"North Corolina Rejected Claims",
					"North_Corolina_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Nothing here throws after this call, so if the handler returns normally, ret stays
			// null and the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		// The exit trace shows "Exit:null" when the bound was missing and the handler returned.
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:" + ret);
		return ret;
	}

	
	/**
	 * {@inheritDoc}
	 */
	public XsDecimal getK_North_Corolina_Rejected_Claims_KR_Acceptable_296_ES_EndValue_148()
			throws OMRuntimeException {
		// Same steps as the acceptable start getter, including the refresh check and the same
		// range path; only the bound read differs.
		final String METHOD = "getK_North_Corolina_Rejected_Claims_KR_Acceptable_296_ES_EndValue_148()";

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Entry");
				
		if (K_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_North_Corolina_Rejected_Claims();
			K_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
	  
		// Find the desired range Id
		List<KpiRangeBean> kpiRangeBeans = K_North_Corolina_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null)
		{
			for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans)
			{
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/North_Corolina_Rejected_Claims/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
                }
			}
		}
		
		if(kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
						"North Corolina Rejected Claims","North_Corolina_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the end bound. For example, an acceptable range whose end is 10 yields
		// XsDecimal(10) here, while the start getter returns that range's own start.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"North Corolina Rejected Claims",
					"North_Corolina_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// As in the start getter, a null end bound is only reported here, and null is returned
			// if the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:" + ret);
		return ret;
	}

	
	/**
	 * {@inheritDoc}
	 */
	public XsDecimal getK_North_Corolina_Rejected_Claims_KR_Warning_298_KS_StartValue_149()
			throws OMRuntimeException {
		// Same pattern as the acceptable getters, applied to the warning range's start bound.
		final String METHOD = "getK_North_Corolina_Rejected_Claims_KR_Warning_298_KS_StartValue_149()";

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Entry");
				
		if (K_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_North_Corolina_Rejected_Claims();
			K_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
	  
		// Find the desired range Id
		List<KpiRangeBean> kpiRangeBeans = K_North_Corolina_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null)
		{
			for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans)
			{
				// The range path now ends in "warning". If the bean lists no such range, this
				// getter fails even when the acceptable range is present.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/North_Corolina_Rejected_Claims/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
                }
			}
		}
		
		if(kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
						"North Corolina Rejected Claims","North_Corolina_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start bound of the warning range; a null value goes to the null-value handler below.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"North Corolina Rejected Claims",
					"North_Corolina_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:" + ret);
		return ret;
	}

	
	/**
	 * {@inheritDoc}
	 */
	public XsDecimal getK_North_Corolina_Rejected_Claims_KR_Warning_298_ES_EndValue_149()
			throws OMRuntimeException {
		// End bound of the warning range, found by the same path match as its start getter.
		final String METHOD = "getK_North_Corolina_Rejected_Claims_KR_Warning_298_ES_EndValue_149()";

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Entry");
				
		if (K_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_North_Corolina_Rejected_Claims();
			K_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
	  
		// Find the desired range Id
		List<KpiRangeBean> kpiRangeBeans = K_North_Corolina_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null)
		{
			for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans)
			{
				// Must match the path in the warning start getter; otherwise the two getters would
				// read bounds from different ranges.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/North_Corolina_Rejected_Claims/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
                }
			}
		}
		
		if(kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
						"North Corolina Rejected Claims","North_Corolina_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the end bound of the first range whose id matches the warning path.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"North Corolina Rejected Claims",
					"North_Corolina_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:" + ret);
		// Returns null only if the end bound was null and the null-value handler returned
		// normally.
		return ret;
	}

	
	/**
	 * {@inheritDoc}
	 */
	public XsDecimal getK_North_Corolina_Rejected_Claims_KR_Attention_300_KS_StartValue_150()
			throws OMRuntimeException {
		// Same pattern again for the attention range's start bound.
		final String METHOD = "getK_North_Corolina_Rejected_Claims_KR_Attention_300_KS_StartValue_150()";

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Entry");
				
		if (K_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_North_Corolina_Rejected_Claims();
			K_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
	  
		// Find the desired range Id
		List<KpiRangeBean> kpiRangeBeans = K_North_Corolina_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null)
		{
			for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans)
			{
				// Path ends in "attention". The match is exact and case-sensitive, so an id
				// differing only in case is not found.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/North_Corolina_Rejected_Claims/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
                }
			}
		}
		
		if(kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
						"North Corolina Rejected Claims","North_Corolina_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start bound of the attention range.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"North Corolina Rejected Claims",
					"North_Corolina_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:" + ret);
		return ret;
	}

	
	/**
	 * {@inheritDoc}
	 */
	public XsDecimal getK_North_Corolina_Rejected_Claims_KR_Attention_300_ES_EndValue_150()
			throws OMRuntimeException {
		// End bound of the attention range; like the other five getters, it triggers the shared
		// one-time refresh if no getter has run yet on this instance.
		final String METHOD = "getK_North_Corolina_Rejected_Claims_KR_Attention_300_ES_EndValue_150()";

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Entry");
				
		if (K_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_North_Corolina_Rejected_Claims();
			K_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
	  
		// Find the desired range Id
		List<KpiRangeBean> kpiRangeBeans = K_North_Corolina_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null)
		{
			for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans)
			{
				// Same attention path as the start getter, so both bounds come from the same
				// range.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/North_Corolina_Rejected_Claims/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
                }
			}
		}
		
		if(kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
						"North Corolina Rejected Claims","North_Corolina_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// As in every getter, the throw follows the handler call unconditionally, so the
			// caller sees StopFurtherExecutionException for a missing range.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the end bound of the matched attention range.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"North Corolina Rejected Claims",
					"North_Corolina_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:" + ret);
		// Either a new XsDecimal wrapping the bean's BigDecimal, or null when the bound was unset
		// and the handler returned.
		return ret;
	}

}
