/*
 * Getters return the KPI value, target and range limits of two KPIs as XsDecimal, reading them
 * from cached KpiBean objects. Each getter checks the KPI's needs-refresh flag, calls that KPI's
 * refresh method on the first call and clears the flag, then reads from the cached bean. Range
 * getters search the bean's range list for one fixed range id. A missing range is reported through
 * MCExceptionHandler and then halts with StopFurtherExecutionException. A null value is only
 * reported, and the getter then returns null. The refresh path depends on kpiAccess being assigned
 * before the first getter runs.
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

// Accessors that read the KPI values, targets and range limits for the Total_Claims_In_WA and
// Total_Claims_In_WY KPIs, along with the refresh method for the WY KPI bean.
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements
		RTCA_Transaction_KPI_Context {
	/**
	 * Built from the runtime class, so a subclass instance logs under the subclass name; FINER
	 * detail messages use this as the source class, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle the
	 * logger uses for message lookups.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Starts null, and refresh methods call it directly, so it must be set before any getter
	 * triggers a refresh or that call fails with a NullPointerException.
	 */
	protected KpiAccess kpiAccess = null; 
	/**
	 * Cached bean for the WA KPI, replaced only by its refresh; every WA range getter reads its
	 * range list from here.
	 */
	private KpiBean K_Total_Claims_In_WAKpiBean = null;
	/**
	 * Starts true so the first WA getter refreshes; this class only ever sets it to false, so
	 * later calls reuse the cached bean.
	 */
	private Boolean K_Total_Claims_In_WAKpiBeanNeedsRefresh = true;
	/**
	 * Null until the first WY refresh, which passes this current value to kpiAccess and stores the
	 * bean it returns.
	 */
	private KpiBean K_Total_Claims_In_WYKpiBean = null;
	/**
	 * Shared by all four WY getters, so whichever runs first does the one refresh for all of them.
	 */
	private Boolean K_Total_Claims_In_WYKpiBeanNeedsRefresh = true;
	
	public XsDecimal getK_Total_Claims_In_WA_KR_High_552_KS_StartValue_276()
			throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_In_WA_KR_High_552_KS_StartValue_276()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}	
		// The flag is cleared only after the refresh returns, so if the refresh throws, the flag
		// stays true and the next call tries again.
		if (K_Total_Claims_In_WAKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_WA();			
			K_Total_Claims_In_WAKpiBeanNeedsRefresh = false;
		}

		// The list is searched again on every call; nothing caches the matching range.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_WAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			// Linear search by exact id match; with duplicate ids the first one wins, and a null
			// list or no match leaves kpiRangeBean null.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_WA/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing range is fatal: the handler is told first, then the same exception is wrapped
		// in StopFurtherExecutionException so the caller's execution stops.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WA", "Total_Claims_In_WA");
			// Wraps the KPI-level context with the range name, so the handler can report which
			// range of which KPI was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}		
		XsDecimal ret = null;
		BigDecimal value = null;		
		{
			value = kpiRangeBean.getStartValue();
		}
		// A null start value, unlike a missing range, is not rethrown here; unless the handler
		// throws, ret stays null and null is returned.
		if (value != null) {
			{
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}				
			}
			// Converts the BigDecimal to the XsDecimal type the interface returns; for example a
			// start value of 10.5 comes back as an XsDecimal holding 10.5.
			ret = new XsDecimal(value);			
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WA", "Total_Claims_In_WA");	
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable (this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}				
	
	/**
	 * Same search and checks as the start-value getter for the same "high" range, but reads its
	 * end value.
	 */
	public XsDecimal getK_Total_Claims_In_WA_KR_High_552_ES_EndValue_276()
			throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_In_WA_KR_High_552_ES_EndValue_276()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}	
		if (K_Total_Claims_In_WAKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_WA();			
			K_Total_Claims_In_WAKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_WAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_WA/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WA", "Total_Claims_In_WA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}		
		XsDecimal ret = null;
		BigDecimal value = null;		
		{
			// Reads the upper limit of the range found above; start and end come from the same
			// KpiRangeBean.
			value = kpiRangeBean.getEndValue();
		}
		if (value != null) {
			{
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}				
			}
			ret = new XsDecimal(value);			
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WA", "Total_Claims_In_WA");	
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable (this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}	
	
	/**
	 * Passes the current bean, which is null on the first call, to
	 * kpiAccess.refreshKpiValueTargetRanges and replaces the cached bean with the result.
	 */
	public void refreshK_Total_Claims_In_WY() throws OMRuntimeException {
		final String M_RTN = "refreshK_Total_Claims_In_WY() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, M_RTN, "Entry");
		}
		
		try {
			K_Total_Claims_In_WYKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Claims_In_WYKpiBean);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WY", "Total_Claims_In_WY");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The caught SPI exception is wrapped directly, so the caller sees the original access
			// failure as the cause.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);	
		}
		
		// A null result is handled like an access failure, so on any normal return the cached WY
		// bean is non-null.
		if (K_Total_Claims_In_WYKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WY", "Total_Claims_In_WY");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}	
		
		if (logger.isLoggable(WsLevel.FINER)) {
			// Logs the KPI's full id path rather than the bean, to identify which KPI was
			// refreshed.
			logger.logp(WsLevel.FINER, CLASSNAME, M_RTN, "Refreshed KPI Bean="+"/ProcessClaim/Total_Claims_In_WY");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, M_RTN, "Exit");
		}
	}
	
	/**
	 * Returns the current WY KPI value from the cached bean, refreshing it first only on the first
	 * call.
	 */
	public XsDecimal getK_Total_Claims_In_WY() throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_In_WY()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}	
		if (K_Total_Claims_In_WYKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_WY();			
			K_Total_Claims_In_WYKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;		
		{
			// Safe to dereference: the refresh above throws rather than leave the bean null, and
			// later calls reuse that same non-null bean.
			value = K_Total_Claims_In_WYKpiBean.getKpiValue();
		}
		if (value != null) {
			{
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}				
			}
			ret = new XsDecimal(value);			
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WY", "Total_Claims_In_WY");	
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Value, target and range nulls each go to their own handler method, so each is
			// reported as its own kind of failure.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}
	
	/**
	 * Same flow as the value getter, but reads the WY target from the bean.
	 */
	public XsDecimal getK_Total_Claims_In_WY_Target_125() throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_In_WY_Target_125()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}	
		if (K_Total_Claims_In_WYKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_WY();			
			K_Total_Claims_In_WYKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;		
		{
			value = K_Total_Claims_In_WYKpiBean.getTarget();
		}
		if (value != null) {
			{
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}				
			}
			ret = new XsDecimal(value);			
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WY", "Total_Claims_In_WY");	
			// The message names the target so the report differs from the null-value case.
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}
	
	/**
	 * Looks up the WY "low" range instead of WA "high"; otherwise it follows the WA range getters
	 * step for step.
	 */
	public XsDecimal getK_Total_Claims_In_WY_KR_Low_554_KS_StartValue_277()
			throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_In_WY_KR_Low_554_KS_StartValue_277()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}	
		if (K_Total_Claims_In_WYKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_WY();			
			K_Total_Claims_In_WYKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_WYKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The id must match this full path exactly; a range named only "low" would not be
				// found and would halt execution.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_WY/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WY", "Total_Claims_In_WY");
			// The short name "low" is passed twice, once as the id and once as the display name,
			// matching how the KPI name is passed.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}		
		XsDecimal ret = null;
		BigDecimal value = null;		
		{
			value = kpiRangeBean.getStartValue();
		}
		if (value != null) {
			{
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}				
			}
			ret = new XsDecimal(value);			
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WY", "Total_Claims_In_WY");	
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable (this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}				
	
	/**
	 * Reads the end value of the same WY "low" range, repeating the search and the missing-range
	 * halt.
	 */
	public XsDecimal getK_Total_Claims_In_WY_KR_Low_554_ES_EndValue_277()
			throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_In_WY_KR_Low_554_ES_EndValue_277()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}	
		if (K_Total_Claims_In_WYKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_WY();			
			K_Total_Claims_In_WYKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_WYKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_WY/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WY", "Total_Claims_In_WY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}		
		XsDecimal ret = null;
		BigDecimal value = null;		
		{
			value = kpiRangeBean.getEndValue();
		}
		if (value != null) {
			{
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}				
			}
			ret = new XsDecimal(value);			
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WY", "Total_Claims_In_WY");	
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Unless the handler throws, execution continues and the method returns null to its
			// caller.
			MCExceptionHandler.handleKpiRangeValueNullThrowable (this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}	
}
