/*
 * Serves two healthcare payer KPIs, the Oregon and Connecticut request ratios, as XsDecimal
 * values: Connecticut's current value and target, and the lower or upper bound of named KPI ranges
 * for both. Each KPI has a cached KpiBean and a needs-refresh flag. Every getter first refreshes
 * the bean once if the flag is set, then reads a number either from the bean itself or from a
 * range bean it finds by ID. If no range matches, or the Connecticut refresh fails or returns no
 * bean, the problem goes to MCExceptionHandler and a StopFurtherExecutionException follows. A null
 * number is reported the same way, but the getter then returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * The failure reports take getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation from the base context, along with the KPI context
 * name and the KPI id.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context
{



	/**
	 * The name of this class for logging purposes
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 *  The logger associated with this class.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Static, so all instances share it; the resource bundle lets the exception handler log
	 * localized runtime messages through it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");



	/**
	 * Nothing in this class assigns it, so it must be set before the first refresh or the refresh
	 * call fails with a NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;

	/******
	 * 
	 * Methods for KPI Request_ratio_in_OR
	 * This is the base KPI bean for the KPI Request ratio in OR
	 * KPI Range bean warning
	 * KPI Range bean attention
	 * 
	 */
    private KpiBean K_Request_Ratio_In_ORKpiBean = null;
    /**
     * Starts true so the first read of any Oregon getter triggers a refresh; nothing here sets it
     * back to true, so an instance keeps the first bean it loaded.
     */
    private Boolean K_Request_Ratio_In_ORKpiBeanNeedsRefresh = true;




	/**
	 * Get the KPI range value from the KPI Bean
	 */
	public XsDecimal getK_Request_Ratio_In_OR_KR_Warning_650_ES_EndValue_325() throws OMRuntimeException
	{
		String METHOD = "getK_Request_Ratio_In_OR_KR_Warning_650_ES_EndValue_325()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		
		// The flag is cleared only after the refresh returns, so if the refresh throws it stays
		// true and the next getter call tries again.
		if(K_Request_Ratio_In_ORKpiBeanNeedsRefresh)
		{
			refreshK_Request_Ratio_In_OR();
			K_Request_Ratio_In_ORKpiBeanNeedsRefresh=false;
		}
		
		//Identify the KPI Range
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_ORKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
		// A null list skips the search, leaves kpiRangeBean null and ends in the not-found branch
		// below, the same as a list with no match.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Exact, case-sensitive match on the full range ID, and the first match wins; with
				// ranges [acceptable, warning, attention] the loop stops at the second entry.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_OR/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// Whatever the handler does, the throw that follows makes a missing range end this
		// execution; no partial value is returned.
		if(kpiRangeBean == null)
		{
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Requests","Request_ratio_in_OR");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		//Return the KPI Value
		BigDecimal value = null;
		// Reads the upper bound of the warning range; an end value of 0.75 gives an XsDecimal of
		// 0.75.
		value = kpiRangeBean.getEndValue();
		
		// This branch throws nothing itself: if the handler returns normally, ret stays null and
		// the caller gets null.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else {				
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Requests","Request_ratio_in_OR");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		return ret;
	}


	/**
	 * Uses the same cached bean and range ID as the attention end-value getter below; the two
	 * differ only in reading the start rather than the end of the range.
	 */
	public XsDecimal getK_Request_Ratio_In_OR_KR_Attention_652_KS_StartValue_326() throws OMRuntimeException
	{
		String METHOD = "getK_Request_Ratio_In_OR_KR_Attention_652_KS_StartValue_326()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		
		if(K_Request_Ratio_In_ORKpiBeanNeedsRefresh)
		{
			refreshK_Request_Ratio_In_OR();
			K_Request_Ratio_In_ORKpiBeanNeedsRefresh=false;
		}
		
		//Identify the KPI Range
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_ORKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_OR/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if(kpiRangeBean == null)
		{
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Requests","Request_ratio_in_OR");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		//Return the KPI Value
		BigDecimal value = null;
		// Lower bound of the attention range; for a range from 0.5 to 0.75 this yields 0.5.
		value = kpiRangeBean.getStartValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else {				
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Requests","Request_ratio_in_OR");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		return ret;
	}


	/**
	 * Upper bound of the same attention range; for a range from 0.5 to 0.75 this yields 0.75.
	 */
	public XsDecimal getK_Request_Ratio_In_OR_KR_Attention_652_ES_EndValue_326() throws OMRuntimeException
	{
		String METHOD = "getK_Request_Ratio_In_OR_KR_Attention_652_ES_EndValue_326()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		
		if(K_Request_Ratio_In_ORKpiBeanNeedsRefresh)
		{
			refreshK_Request_Ratio_In_OR();
			K_Request_Ratio_In_ORKpiBeanNeedsRefresh=false;
		}
		
		//Identify the KPI Range
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_ORKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_OR/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if(kpiRangeBean == null)
		{
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Requests","Request_ratio_in_OR");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		//Return the KPI Value
		BigDecimal value = null;
		// A range with a start but no end value lands in the null branch below, returning null
		// unless the handler throws.
		value = kpiRangeBean.getEndValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else {				
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Requests","Request_ratio_in_OR");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		return ret;
	}



	/******
	 * 
	 * Methods for KPI Request_ratio_in_CT
	 * This is the base KPI bean for the KPI Request ratio in CT
	 * KPI Range bean acceptable
	 * 
	 */
    private KpiBean K_Request_Ratio_In_CTKpiBean = null;
    /**
     * Same lazy-refresh rule as the Oregon flag: true at construction, cleared by the first getter
     * that refreshes successfully.
     */
    private Boolean K_Request_Ratio_In_CTKpiBeanNeedsRefresh = true;






	/**
	 * Public, so a caller can reload the bean directly; this does not touch the needs-refresh
	 * flag, so a direct call followed by a getter can refresh twice.
	 */
	public void refreshK_Request_Ratio_In_CT() throws OMRuntimeException {
		String METHOD = "refreshK_Request_Ratio_In_CT() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		
		try {
			// Passes the current bean, which is null on the first call, and replaces the field
			// with whatever comes back, so the next checks test the new bean.
			K_Request_Ratio_In_CTKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_CTKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// This catch takes the SPI's KpiAccessException, a different class from the
			// server-common one this class creates, and wraps it in StopFurtherExecutionException
			// after reporting it.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Requests","Request_ratio_in_CT");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			
		}
				
		// A refresh that returns no bean counts as an access failure, so no getter ever
		// dereferences a null Connecticut bean after a refresh.
		if (K_Request_Ratio_In_CTKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Requests", "Request_ratio_in_CT");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Used only for the FINER trace; it is not passed to kpiAccess.
		String kpiBeanName = "/HealthcarePayer/Request_ratio_in_CT";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+kpiBeanName);
		

		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
	}

	/**
	 * Get the KPI Value from the KPI Bean
	 */
	public XsDecimal getK_Request_Ratio_In_CT() throws OMRuntimeException
	{
		String METHOD = "getK_Request_Ratio_In_CT()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		// Same check as every Connecticut getter, so whichever getter runs first performs the
		// single refresh.
		if (K_Request_Ratio_In_CTKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_CT();
			K_Request_Ratio_In_CTKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		//Return the KPI Value
		BigDecimal value = null;
		// The KPI's current computed value, as opposed to its target or range bounds.
		value = K_Request_Ratio_In_CTKpiBean.getKpiValue();
		
		if (value != null) {		
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else {
			// Reported through handleKpiValueNullThrowable rather than the range or target
			// handler, so the report names which number was missing.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Requests","Request_ratio_in_CT");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		return ret;
	}


	/**
	 * Reads the KPI's target from the same bean as the value getter; a missing target is reported
	 * but does not stop execution here.
	 */
	public XsDecimal getK_Request_Ratio_In_CT_Target_111() throws OMRuntimeException
	{
		String METHOD = "getK_Request_Ratio_In_CT_Target_111()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		if (K_Request_Ratio_In_CTKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_CT();
			K_Request_Ratio_In_CTKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		//Return the KPI target value
		BigDecimal value = null;
		// With a target of 1.2 the method returns an XsDecimal of 1.2; with no target it returns
		// null unless the handler throws.
		value = K_Request_Ratio_In_CTKpiBean.getTarget();
		
		if (value != null) {		
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Requests","Request_ratio_in_CT");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		return ret;
	}



	/**
	 * Connecticut has only the acceptable range, so this is the one range getter for that KPI.
	 */
	public XsDecimal getK_Request_Ratio_In_CT_KR_Acceptable_654_KS_StartValue_327() throws OMRuntimeException
	{
		String METHOD = "getK_Request_Ratio_In_CT_KR_Acceptable_654_KS_StartValue_327()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		
		if(K_Request_Ratio_In_CTKpiBeanNeedsRefresh)
		{
			refreshK_Request_Ratio_In_CT();
			K_Request_Ratio_In_CTKpiBeanNeedsRefresh=false;
		}
		
		//Identify the KPI Range
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_CTKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The ID must include the KPI path; a range stored as just "acceptable" would not
				// match and would end execution below.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_CT/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if(kpiRangeBean == null)
		{
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Requests","Request_ratio_in_CT");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		//Return the KPI Value
		BigDecimal value = null;
		// Lower bound of the acceptable range; for a range from 0.9 to 1.1 this yields 0.9.
		value = kpiRangeBean.getStartValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else {				
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Requests","Request_ratio_in_CT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		// The result may be null, so callers must handle null here as well as an XsDecimal.
		return ret;
	}




}
