/*
 * Reads KPI values, targets and range bounds for two KPIs from KPI beans and returns them as
 * XsDecimal. Each getter refreshes its KPI's bean through kpiAccess only on its first use, guarded
 * by a per-KPI flag, so all getters for one KPI share a single refreshed bean. Range getters scan
 * the bean's range list for a fixed range id and read that range's start or end value. Failures go
 * to MCExceptionHandler with execution information naming the KPI, and the range where there is
 * one. A missing bean or range then stops execution with StopFurtherExecutionException, while a
 * null value is only handed to the handler and the getter returns null if the handler returns.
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
 * The config, current event and KPI context that every error report needs come from getConfig,
 * getCurrentEvent and getKPIContextDefinitionExecutionInformation, which are called here without
 * qualification.
 */
public class BeanClaim_Summary extends BaseBeanClaim_Summary implements
		Claim_Summary {
	
	/**
	 * Uses the runtime class name, so a subclass logs under its own name; it serves only as the
	 * source class of the FINER value messages, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = getClass().getName();
	
	/**
	 * The trailing colon makes this differ from the logger's own name; it is the source class for
	 * entry and exit traces and is also passed to every MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102" + ".kpi.kpihandler.BeanClaim_Summary:";
	
	/**
	 * Private copy of logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102" + ".kpi.kpihandler.BeanClaim_Summary",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * A handle to the KPI Bean Access
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * A handle to Total Submitted Claims KPI Bean
	 */
	private KpiBean K_Total_Submitted_ClaimsKpiBean = null;
	
	/**
	 * Controls whether the KPI Bean has expired and needs a refresh.
	 */
	private Boolean K_Total_Submitted_ClaimsKpiBeanNeedsRefresh = true;
	/**
	 * A handle to Highest Claim Amount KPI Bean
	 */
	private KpiBean K_Highest_AmountKpiBean = null;
	
	/**
	 * Controls whether the KPI Bean has expired and needs a refresh.
	 */
	private Boolean K_Highest_AmountKpiBeanNeedsRefresh = true;
	
	/**
	 * Gets Total Submitted Claims Warning EndValue
	 *
	 *
	 * @return XsDecimal
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Submitted_Claims_KR_Warning_74_ES_EndValue_37() throws OMRuntimeException {
			
		// Used only as the method name in log records.
		final String METHOD = "getK_Total_Submitted_Claims_KR_Warning_74_ES_EndValue_37()";
		
		// The isLoggable guard skips building the log call when FINEST tracing is off; the same
		// pattern recurs in every method.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// To refresh KPI Bean 
		if (K_Total_Submitted_ClaimsKpiBeanNeedsRefresh) {
			// The flag is cleared only after the refresh returns, so if the refresh throws, the
			// flag stays true and the next call retries it; no method here sets the flag back to
			// true.
			refreshK_Total_Submitted_Claims();
			K_Total_Submitted_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		// Stays null when the list is absent or holds no range with the wanted id, and that null
		// selects the failure branch below.
		KpiRangeBean kpiRangeBean = null;
		// Get KPI Range Beans from KPI Bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_Submitted_ClaimsKpiBean.getKpiRangeBeans();
		
		// A null range list is not an error by itself; it simply leaves kpiRangeBean null.
		if (kpiRangeBeans != null) {
			// A linear scan where the first range whose id equals the fixed string exactly is
			// taken. For example, with ranges ".../Acceptable" and ".../Warning", the first is
			// skipped and the second is kept.
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				
				// Identify Range Bean by name "/ClaimSummaryMM/Total_Submitted_Claims/Warning"
				if(currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Submitted_Claims/Warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// A missing range is fatal: it is reported first and then execution is stopped, so no null
		// bean is dereferenced below.
		if (kpiRangeBean == null) {
			// The KPI's display name and id are recorded, and the range's name and id are layered
			// on top so the report pinpoints the range.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims", "Total_Submitted_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null,getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Reads the range's upper bound; a bean may carry a null bound, which is handled below.
		value = kpiRangeBean.getEndValue();
		
		// Unlike a missing range, a null bound does not throw here.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims", "Total_Submitted_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Nothing in this method throws after this call; if the handler returns, ret is still
			// null and null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null,getCurrentEvent(),logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	/**
	 * Refresh shallow KPI Bean from KPI Access Cache
	 *	 
	 * @return void
	 * @throws OMRuntimeException
	 */
	public void refreshK_Highest_Amount() throws OMRuntimeException {
		
		// The trailing space in this name is kept as written and shows in log records.
		final String METHOD = "refreshK_Highest_Amount() ";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// kpiAccess starts null, so it has to be assigned before the first refresh. The current
		// bean, which is null on the very first call, is passed in and the field is replaced by
		// whatever bean comes back.
		try {
			
			// Refresh shallow KPI Bean from KPI Access Cache

			K_Highest_AmountKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Highest_AmountKpiBean);
		}
		
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
			{
			
				// This catches the checked exception from the spi package, which is a different
				// class from the server.common KpiAccessException built elsewhere here. It is
				// reported and then wrapped so execution stops.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Highest Claim Amount", "Highest_Amount");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null,getCurrentEvent(),logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
		}
		
		// A null returned from the refresh is treated like an access failure and goes to the same
		// refresh handler before stopping.
		if (K_Highest_AmountKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Highest Claim Amount", "Highest_Amount");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null,getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Reached only when a non-null bean has been stored.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Highest_Amount");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	
	/**
	 * Gets Highest Claim Amount KPI Value
	 *
	 *
	 * @return XsDecimal
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Highest_Amount() throws OMRuntimeException {
			
		final String METHOD = "getK_Highest_Amount()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// To refresh KPI Bean 
		if (K_Highest_AmountKpiBeanNeedsRefresh) {
			// This flag is shared with the target and range getters of the same KPI, so whichever
			// of them runs first performs the single refresh and the others reuse the bean.
			refreshK_Highest_Amount();
			K_Highest_AmountKpiBeanNeedsRefresh = false;
		}
		
		// ret stays null unless the bean supplies a value.
		XsDecimal ret = null;
		BigDecimal value = null;
		
		//get KPI Value from KPI Bean
		value = K_Highest_AmountKpiBean.getKpiValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
			// No range information is added because the value belongs to the KPI itself.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Highest Claim Amount", "Highest_Amount");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// The null-value handler is used here rather than the target or range variants; if it
			// returns, the method returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e, execInfo, null,getCurrentEvent(),logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	
	/**
	 * Gets Highest Claim Amount KPI Target
	 *
	 *
	 * @return XsDecimal
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Highest_Amount_Target_3() throws OMRuntimeException {
			
		final String METHOD = "getK_Highest_Amount_Target_3()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// To refresh KPI Bean 
		if (K_Highest_AmountKpiBeanNeedsRefresh) {
			// Same shared flag and single refresh as the other Highest Amount getters.
			refreshK_Highest_Amount();
			K_Highest_AmountKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		//get KPI Target from KPI Bean
		value = K_Highest_AmountKpiBean.getTarget();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Highest Claim Amount", "Highest_Amount");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Reported through the target-specific null handler; if it returns, null is returned.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e, execInfo, null,getCurrentEvent(),logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	/**
	 * Gets Acceptable StartValue
	 *
	 * @return XsDecimal
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Highest_Amount_KR_Acceptable_76_KS_StartValue_38() throws OMRuntimeException {
			
		final String METHOD = "getK_Highest_Amount_KR_Acceptable_76_KS_StartValue_38()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// To refresh KPI Bean 
		if (K_Highest_AmountKpiBeanNeedsRefresh) {
			// The range getters share this refresh and read ranges from the same cached bean.
			refreshK_Highest_Amount();
			K_Highest_AmountKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		// Get KPI Range Beans from KPI Bean
		List<KpiRangeBean> kpiRangeBeans = K_Highest_AmountKpiBean.getKpiRangeBeans();
		
		if (kpiRangeBeans != null) {
			// Looks for the Acceptable range; the end-value getter below scans again for the same
			// id and reads the other bound.
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				
				// Identify Range Bean by name "/ClaimSummaryMM/Highest_Amount/Acceptable"
				if(currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Highest_Amount/Acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// Reporting is the same as in the other range getters, with the range name and id both set
		// to Acceptable.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Highest Claim Amount", "Highest_Amount");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null,getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Reads the lower bound. For example, a range starting at 1000 yields an XsDecimal holding
		// 1000, and a null start value goes to the range null handler.
		value = kpiRangeBean.getStartValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Highest Claim Amount", "Highest_Amount");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null,getCurrentEvent(),logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	
	/**
	 * Gets Acceptable EndValue
	 *
	 * @return XsDecimal
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Highest_Amount_KR_Acceptable_76_ES_EndValue_38() throws OMRuntimeException {
			
		final String METHOD = "getK_Highest_Amount_KR_Acceptable_76_ES_EndValue_38()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// To refresh KPI Bean 
		if (K_Highest_AmountKpiBeanNeedsRefresh) {
			refreshK_Highest_Amount();
			K_Highest_AmountKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		// Get KPI Range Beans from KPI Bean
		List<KpiRangeBean> kpiRangeBeans = K_Highest_AmountKpiBean.getKpiRangeBeans();
		
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				
				// Identify Range Bean by name "/ClaimSummaryMM/Highest_Amount/Acceptable"
				if(currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Highest_Amount/Acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Highest Claim Amount", "Highest_Amount");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null,getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Reads the upper bound of the Acceptable range.
		value = kpiRangeBean.getEndValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Highest Claim Amount", "Highest_Amount");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Not fatal here; a null return follows if the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null,getCurrentEvent(),logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	/**
	 * Gets Warning StartValue
	 *
	 * @return XsDecimal
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Highest_Amount_KR_Warning_78_KS_StartValue_39() throws OMRuntimeException {
			
		final String METHOD = "getK_Highest_Amount_KR_Warning_78_KS_StartValue_39()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// To refresh KPI Bean 
		if (K_Highest_AmountKpiBeanNeedsRefresh) {
			refreshK_Highest_Amount();
			K_Highest_AmountKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		// Get KPI Range Beans from KPI Bean
		List<KpiRangeBean> kpiRangeBeans = K_Highest_AmountKpiBean.getKpiRangeBeans();
		
		if (kpiRangeBeans != null) {
			// Matches the Warning range of Highest Amount, which is separate from the Total
			// Submitted Claims Warning range because the ids differ in their KPI segment.
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				
				// Identify Range Bean by name "/ClaimSummaryMM/Highest_Amount/Warning"
				if(currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Highest_Amount/Warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// Missing Warning range: reported with the range name and id Warning, then execution
		// stops.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Highest Claim Amount", "Highest_Amount");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null,getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Reads the Warning range's lower bound; the Warning end value is not read for this KPI in
		// these methods.
		value = kpiRangeBean.getStartValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Highest Claim Amount", "Highest_Amount");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null,getCurrentEvent(),logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		// Returns null only when the start value was null and the handler returned normally.
		return ret;
	}
	

}
