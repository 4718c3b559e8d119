/*
 * Serves the current values of several monitor-model KPIs, each read from a KpiBean that is cached
 * per KPI and fetched lazily through kpiAccess. The refresh methods pass the cached bean to
 * refreshKpiValueTargetRanges and store the bean it returns. If that call throws, or the result is
 * null, they report the failure to MCExceptionHandler and then abort with
 * StopFurtherExecutionException. Each getter checks its KPI's needs-refresh flag, refreshes once,
 * clears the flag, and wraps the bean's BigDecimal value in an XsDecimal. A null value is instead
 * reported to MCExceptionHandler under the KPI's display name and id. kpiAccess has to be assigned
 * before the first refresh or getter call.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Members are grouped per KPI. The KPI's display name and id string literals are repeated in every
 * KPIExecutionInformation and log call of its group, so renaming a KPI means editing each copy.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {
	
	/**
	 * Name of the runtime class, so a subclass logs under its own name. It is used as the source
	 * class of the FINER value and refresh messages only.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source label for the FINEST entry and exit messages, and the name passed to
	 * MCExceptionHandler. It differs from CLASSNAME, so the trace lines of one call carry two
	 * different source labels.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	
	/**
	 * One static logger is shared by all instances. The second argument names the resource bundle
	 * for localised messages; java.util.logging throws MissingResourceException at class
	 * initialisation if that bundle cannot be found.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Source of every KPI bean. It starts null and each refresh dereferences it, so a refresh or
	 * getter call made before it is assigned fails with NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;
		
	/*--------------------------
	 * Cached KPI Bean variables
	 *--------------------------*/ 
	 	
//
// K_DSL_NY_Orders KPI Bean
//
	
	private KpiBean K_DSL_NY_OrdersKpiBean = null;
	/**
	 * Boxed flag that starts true, so the first getter call fetches the bean. It is unboxed in the
	 * getter's test, so assigning null to it would make that test throw NullPointerException.
	 */
	private Boolean K_DSL_NY_OrdersKpiBeanNeedsRefresh = true;
	public XsDecimal getK_DSL_NY_Orders() throws OMRuntimeException {
		final String METHOD = "getK_DSL_NY_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		// Refresh only when flagged. For example, two getter calls in a row reach the refresh
		// once, and the second call reads the cached bean.
		if (K_DSL_NY_OrdersKpiBeanNeedsRefresh) {
			refreshK_DSL_NY_Orders();
			// The flag is cleared only after the refresh returns normally. If the refresh throws,
			// the flag stays true and the next call tries again.
			K_DSL_NY_OrdersKpiBeanNeedsRefresh = false;
		}
    	XsDecimal ret = null;
		BigDecimal value = null;
    	value = K_DSL_NY_OrdersKpiBean.getKpiValue();
    	// A null value is not wrapped in an XsDecimal; it goes to the handler below instead.
    	if (value!=null) {
    		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
    	} else {
    		// The display name and id identify this KPI in the handler's report. The null value is
    		// turned into a new KpiAccessException so that the handler receives a throwable.
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL NY Orders", "DSL_NY_Orders");  
    		KpiAccessException e = new KpiAccessException("KPI value was null");
    		// Whether anything is thrown is decided inside the handler. If it returns, ret is
    		// still null and the getter returns null.
    		MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	}
    	
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
	}
		
        return ret;
	}


	/**
	 * Cached bean for DSL HI Percentage, null until the first refresh. That first refresh passes
	 * this null to refreshKpiValueTargetRanges and keeps whatever bean comes back.
	 */
	private KpiBean K_DSL_HI_PercentageKpiBean = null;
	private Boolean K_DSL_HI_PercentageKpiBeanNeedsRefresh = true;
	/**
	 * Replaces the cached bean with a refreshed one. Both failure paths report through
	 * handleKpiBeanRefreshAccessFailureThrowable and then throw StopFurtherExecutionException, so
	 * a normal return always leaves a non-null bean in the field.
	 */
	public void refreshK_DSL_HI_Percentage() throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_HI_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		try {
			// Only the catch path leaves the field as it was, because the assignment never
			// happens. A null return is assigned to the field before the check below.
			K_DSL_HI_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_HI_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL HI Percentage", "DSL_HI_Percentage");  
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
   			// Wrapping the SPI exception stops further execution even when the handler returns
   			// normally.
   			throw new StopFurtherExecutionException(e);
		}
		
		// A null bean is treated like an access failure, with a locally created KpiAccessException
		// as the cause.
		if (K_DSL_HI_PercentageKpiBean == null) {
   			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL HI Percentage", "DSL_HI_Percentage");  
   			KpiAccessException e = new KpiAccessException("KPI Bean was null");
   			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
   			throw new StopFurtherExecutionException(e);
  		}
				
    	// The StringBuilder is built only when FINER is enabled. It logs the bean path as
    	// /OrderFeasibilityProcessMM/ followed by the KPI id.
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,(new StringBuilder("Refreshed KPI Bean=/OrderFeasibilityProcessMM/")).append("DSL_HI_Percentage").toString());
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}
	
	/**
	 * Example: on the first call the flag is true, so the bean is refreshed and the flag cleared.
	 * If the bean then holds 12.5, the getter returns an XsDecimal of 12.5. A second call skips
	 * the refresh and reads the same cached bean.
	 */
	public XsDecimal getK_DSL_HI_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_DSL_HI_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		if (K_DSL_HI_PercentageKpiBeanNeedsRefresh) {
			refreshK_DSL_HI_Percentage();
			K_DSL_HI_PercentageKpiBeanNeedsRefresh = false;
		}
    	XsDecimal ret = null;
		BigDecimal value = null;
    	// On the first call the refresh above has either left a non-null bean in the field or
    	// thrown, so this read does not see a null bean then.
    	value = K_DSL_HI_PercentageKpiBean.getKpiValue();
    	if (value!=null) {
    		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
    	} else {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL HI Percentage", "DSL_HI_Percentage");  
    		KpiAccessException e = new KpiAccessException("KPI value was null");
    		// Same null-value reporting as the other getters, under this KPI's name and id.
    		MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	}
    	
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
	}
		
        return ret;
	}


	/**
	 * DSL WY Percentage uses the same cached bean, refresh flag, refresh method and getter as DSL
	 * HI Percentage.
	 */
	private KpiBean K_DSL_WY_PercentageKpiBean = null;
	private Boolean K_DSL_WY_PercentageKpiBeanNeedsRefresh = true;
	/**
	 * Only the SPI-package KpiAccessException is caught here. The imported KpiAccessException from
	 * the server exception package is created only for the null-bean and null-value reports.
	 */
	public void refreshK_DSL_WY_Percentage() throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_WY_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		try {
			K_DSL_WY_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_WY_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL WY Percentage", "DSL_WY_Percentage");  
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
   			throw new StopFurtherExecutionException(e);
		}
		
		// The field has already been overwritten with null when this branch runs, and the method
		// then exits by throwing.
		if (K_DSL_WY_PercentageKpiBean == null) {
   			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL WY Percentage", "DSL_WY_Percentage");  
   			KpiAccessException e = new KpiAccessException("KPI Bean was null");
   			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
   			throw new StopFurtherExecutionException(e);
  		}
				
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,(new StringBuilder("Refreshed KPI Bean=/OrderFeasibilityProcessMM/")).append("DSL_WY_Percentage").toString());
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}
	
	/**
	 * Returns null only after the handler has been told of a null value and has returned.
	 */
	public XsDecimal getK_DSL_WY_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_DSL_WY_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		if (K_DSL_WY_PercentageKpiBeanNeedsRefresh) {
			refreshK_DSL_WY_Percentage();
			K_DSL_WY_PercentageKpiBeanNeedsRefresh = false;
		}
    	XsDecimal ret = null;
		BigDecimal value = null;
    	value = K_DSL_WY_PercentageKpiBean.getKpiValue();
    	if (value!=null) {
    		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
    	} else {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL WY Percentage", "DSL_WY_Percentage");  
    		KpiAccessException e = new KpiAccessException("KPI value was null");
    		MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	}
    	
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
	}
		
        return ret;
	}


	/**
	 * DSL WA Percentage group: a cached bean and a refresh flag that starts true, refreshed on the
	 * first getter call.
	 */
	private KpiBean K_DSL_WA_PercentageKpiBean = null;
	private Boolean K_DSL_WA_PercentageKpiBeanNeedsRefresh = true;
	public void refreshK_DSL_WA_Percentage() throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_WA_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		try {
			// The current bean, null on first use, is handed to kpiAccess and replaced by the
			// result.
			K_DSL_WA_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_WA_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL WA Percentage", "DSL_WA_Percentage");  
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
   			throw new StopFurtherExecutionException(e);
		}
		
		if (K_DSL_WA_PercentageKpiBean == null) {
   			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL WA Percentage", "DSL_WA_Percentage");  
   			KpiAccessException e = new KpiAccessException("KPI Bean was null");
   			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
   			throw new StopFurtherExecutionException(e);
  		}
				
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,(new StringBuilder("Refreshed KPI Bean=/OrderFeasibilityProcessMM/")).append("DSL_WA_Percentage").toString());
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}
	
	/**
	 * The flag is checked before the bean is read, so the first call always goes through
	 * refreshK_DSL_WA_Percentage.
	 */
	public XsDecimal getK_DSL_WA_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_DSL_WA_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		if (K_DSL_WA_PercentageKpiBeanNeedsRefresh) {
			refreshK_DSL_WA_Percentage();
			K_DSL_WA_PercentageKpiBeanNeedsRefresh = false;
		}
    	XsDecimal ret = null;
		BigDecimal value = null;
    	value = K_DSL_WA_PercentageKpiBean.getKpiValue();
    	if (value!=null) {
    		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
    	} else {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL WA Percentage", "DSL_WA_Percentage");  
    		KpiAccessException e = new KpiAccessException("KPI value was null");
    		MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	}
    	
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
	}
		
        return ret;
	}


	/**
	 * DSL NM Percentage group, following the same lazy refresh-once rule as the groups above.
	 */
	private KpiBean K_DSL_NM_PercentageKpiBean = null;
	private Boolean K_DSL_NM_PercentageKpiBeanNeedsRefresh = true;
	public void refreshK_DSL_NM_Percentage() throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_NM_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		try {
			K_DSL_NM_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_NM_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL NM Percentage", "DSL_NM_Percentage");  
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
   			throw new StopFurtherExecutionException(e);
		}
		
		if (K_DSL_NM_PercentageKpiBean == null) {
   			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL NM Percentage", "DSL_NM_Percentage");  
   			KpiAccessException e = new KpiAccessException("KPI Bean was null");
   			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
   			throw new StopFurtherExecutionException(e);
  		}
				
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,(new StringBuilder("Refreshed KPI Bean=/OrderFeasibilityProcessMM/")).append("DSL_NM_Percentage").toString());
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}
	
	/**
	 * The value path matches the other getters: a non-null BigDecimal becomes an XsDecimal, and a
	 * null goes to handleKpiValueNullThrowable.
	 */
	public XsDecimal getK_DSL_NM_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_DSL_NM_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		if (K_DSL_NM_PercentageKpiBeanNeedsRefresh) {
			refreshK_DSL_NM_Percentage();
			K_DSL_NM_PercentageKpiBeanNeedsRefresh = false;
		}
    	XsDecimal ret = null;
		BigDecimal value = null;
    	value = K_DSL_NM_PercentageKpiBean.getKpiValue();
    	if (value!=null) {
    		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
    	} else {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL NM Percentage", "DSL_NM_Percentage");  
    		KpiAccessException e = new KpiAccessException("KPI value was null");
    		MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	}
    	
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
	}
		
        return ret;
	}


	/**
	 * Cached bean for DSL MO Percentage. No needs-refresh flag is declared for it, so within this
	 * class it changes only when refreshK_DSL_MO_Percentage is called.
	 */
	private KpiBean K_DSL_MO_PercentageKpiBean = null;
	public void refreshK_DSL_MO_Percentage() throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_MO_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		try {
			// The current bean, null on first use, is passed to kpiAccess, and the returned bean
			// replaces it.
			K_DSL_MO_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_MO_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL MO Percentage", "DSL_MO_Percentage");  
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
   			throw new StopFurtherExecutionException(e);
		}
		
		// A null result is reported and then aborts with StopFurtherExecutionException, leaving
		// the field null.
		if (K_DSL_MO_PercentageKpiBean == null) {
   			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL MO Percentage", "DSL_MO_Percentage");  
   			KpiAccessException e = new KpiAccessException("KPI Bean was null");
   			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
   			throw new StopFurtherExecutionException(e);
  		}
				
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,(new StringBuilder("Refreshed KPI Bean=/OrderFeasibilityProcessMM/")).append("DSL_MO_Percentage").toString());
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}
	
}
