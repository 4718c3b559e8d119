/*
 * Gives lazily refreshed, cached access to five KPI values, each held in its own KpiBean field
 * paired with a needs-refresh flag. Each get method refreshes its bean through kpiAccess on the
 * first call only, then reads the bean's value and wraps it in an XsDecimal. The matching refresh
 * method replaces the cached bean with the one kpiAccess returns. A failed refresh or a null bean
 * is reported through MCExceptionHandler and then stops execution with
 * StopFurtherExecutionException. A null value is also reported, but the getter then returns null
 * unless the handler throws.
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

public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass instance reports its own name; it is used as the
	 * source class in the FINER messages.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source class in the FINEST entry and exit messages, and passed to every
	 * MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle the
	 * logger uses to look up messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts null and every refresh method dereferences it without a check, so it must be assigned
	 * before any get or refresh method runs.
	 */
	protected KpiAccess kpiAccess = null;
	
			/**
			 * Cached bean for one KPI; it stays null until the first refresh, and the getter reads
			 * it without a null check, relying on refresh having rejected a null result.
			 */
			private KpiBean K_VOIP_IN_OrdersKpiBean = null;
			/**
			 * Starts true so the first getter call triggers a refresh; it is set to false only
			 * after a refresh returns normally and is never set back to true here.
			 */
			private Boolean K_VOIP_IN_OrdersKpiBeanNeedsRefresh = true;
	
			private KpiBean K_VOIP_IN_PercentageKpiBean = null;
			private Boolean K_VOIP_IN_PercentageKpiBeanNeedsRefresh = true;
	
			private KpiBean K_VOIP_IL_OrdersKpiBean = null;
			private Boolean K_VOIP_IL_OrdersKpiBeanNeedsRefresh = true;
	
			private KpiBean K_VOIP_IL_PercentageKpiBean = null;
			private Boolean K_VOIP_IL_PercentageKpiBeanNeedsRefresh = true;
	
			private KpiBean K_VOIP_HI_OrdersKpiBean = null;
			private Boolean K_VOIP_HI_OrdersKpiBeanNeedsRefresh = true;
	
	/**
	 * Replaces the cached bean with a refreshed one and guarantees the field is non-null on a
	 * normal return; on any failure it reports the failure and throws
	 * StopFurtherExecutionException.
	 */
	public void refreshK_VOIP_IN_Orders()  throws OMRuntimeException{
	
		String METHOD = "refreshK_VOIP_IN_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}
		
				
		try{
			// On the first call the field is still null, so null is what gets passed; the result
			// depends entirely on what kpiAccess returns for it.
			K_VOIP_IN_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_IN_OrdersKpiBean);
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			// The assignment above did not complete, so the field keeps its previous value; the
			// failure is handed to the handler first, then rethrown wrapped so no further KPI
			// logic runs.
			KPIExecutionInformation execInfo 
			= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP IN Orders",
		                "VOIP_IN_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// A null result is treated the same way as an access failure, so callers never see a null
		// cached bean after a normal return.
		if(K_VOIP_IN_OrdersKpiBean == null)
		{
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP IN Orders",
			                "VOIP_IN_Orders");
			// No exception exists in this branch, so one is created to give the handler the same
			// kind of argument as the catch path above.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Both logging calls sit behind isLoggable checks, so the message work is done only when
		// that level is enabled.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_IN_Orders");
		}

	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");
		}
	}
	
	/**
	 * Returns the cached value as an XsDecimal. A null return means the bean held no value and the
	 * handler did not throw.
	 */
	public XsDecimal getK_VOIP_IN_Orders()  throws OMRuntimeException{
		String METHOD = "getK_VOIP_IN_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}
		
				// The flag is cleared only after the refresh returns. If the refresh throws, the
				// flag stays true and the next call retries it. Once the flag is cleared, later
				// calls reuse the same bean without contacting kpiAccess again.
				if(K_VOIP_IN_OrdersKpiBeanNeedsRefresh){
					refreshK_VOIP_IN_Orders();
					K_VOIP_IN_OrdersKpiBeanNeedsRefresh = false;
				}
	
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Safe to dereference only because a normal return from the refresh guarantees a non-null
		// bean. The value is read fresh from the bean on each call.
		value = K_VOIP_IN_OrdersKpiBean.getKpiValue();
		if(value!=null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" +value);
			}
			// For example, a bean value of BigDecimal 42.5 is returned as an XsDecimal built from
			// 42.5. No scale or rounding change is applied here.
			ret =  new XsDecimal(value);
		}else{
			
			// The handler receives the same execution information as the refresh failures but a
			// different handler method; if it returns, ret is still null.
			KPIExecutionInformation execInfo 
			= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP IN Orders",
		                "VOIP_IN_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
	
				
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" +ret);
		}
		// May be null, so callers must handle a missing value.
		return ret;
	}
	
	/**
	 * Works like the IN Orders refresh, but for the IN Percentage bean and its labels.
	 */
	public void refreshK_VOIP_IN_Percentage()  throws OMRuntimeException{
	
		String METHOD = "refreshK_VOIP_IN_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}
		
				
		try{
			K_VOIP_IN_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_IN_PercentageKpiBean);
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo 
			= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP IN Percentage",
		                "VOIP_IN_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if(K_VOIP_IN_PercentageKpiBean == null)
		{
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP IN Percentage",
			                "VOIP_IN_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_IN_Percentage");
		}

	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");
		}
	}
	
	/**
	 * Follows the same lazy-refresh pattern, tied to the IN Percentage bean and flag. Mixing up a
	 * field name here would return another KPI's value.
	 */
	public XsDecimal getK_VOIP_IN_Percentage()  throws OMRuntimeException{
		String METHOD = "getK_VOIP_IN_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}
		
				// The flag is cleared only after a normal return, so a failed refresh is retried
				// on the next call.
				if(K_VOIP_IN_PercentageKpiBeanNeedsRefresh){
					refreshK_VOIP_IN_Percentage();
					K_VOIP_IN_PercentageKpiBeanNeedsRefresh = false;
				}
	
		XsDecimal ret = null;
		BigDecimal value = null;
		
		value = K_VOIP_IN_PercentageKpiBean.getKpiValue();
		if(value!=null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" +value);
			}
			ret =  new XsDecimal(value);
		}else{
			
			KPIExecutionInformation execInfo 
			= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP IN Percentage",
		                "VOIP_IN_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
	
				
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" +ret);
		}
		return ret;
	}
	
	/**
	 * Refreshes the IL Orders bean. Like the other refresh methods, the label strings passed to
	 * KPIExecutionInformation must match this KPI so failures are reported under the right name.
	 */
	public void refreshK_VOIP_IL_Orders()  throws OMRuntimeException{
	
		String METHOD = "refreshK_VOIP_IL_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}
		
				
		try{
			K_VOIP_IL_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_IL_OrdersKpiBean);
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo 
			= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP IL Orders",
		                "VOIP_IL_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if(K_VOIP_IL_OrdersKpiBean == null)
		{
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP IL Orders",
			                "VOIP_IL_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_IL_Orders");
		}

	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");
		}
	}
	
	/**
	 * Getter for IL Orders. It refreshes only on the first call, then returns the cached bean's
	 * current value or null.
	 */
	public XsDecimal getK_VOIP_IL_Orders()  throws OMRuntimeException{
		String METHOD = "getK_VOIP_IL_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}
		
				if(K_VOIP_IL_OrdersKpiBeanNeedsRefresh){
					refreshK_VOIP_IL_Orders();
					K_VOIP_IL_OrdersKpiBeanNeedsRefresh = false;
				}
	
		XsDecimal ret = null;
		BigDecimal value = null;
		
		value = K_VOIP_IL_OrdersKpiBean.getKpiValue();
		if(value!=null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" +value);
			}
			ret =  new XsDecimal(value);
		}else{
			
			KPIExecutionInformation execInfo 
			= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP IL Orders",
		                "VOIP_IL_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
	
				
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" +ret);
		}
		return ret;
	}
	
	/**
	 * Refreshes the IL Percentage bean with the same null check and exception handling as the
	 * other refresh methods.
	 */
	public void refreshK_VOIP_IL_Percentage()  throws OMRuntimeException{
	
		String METHOD = "refreshK_VOIP_IL_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}
		
				
		try{
			K_VOIP_IL_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_IL_PercentageKpiBean);
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo 
			= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP IL Percentage",
		                "VOIP_IL_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if(K_VOIP_IL_PercentageKpiBean == null)
		{
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP IL Percentage",
			                "VOIP_IL_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_IL_Percentage");
		}

	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");
		}
	}
	
	/**
	 * Getter for IL Percentage, using the same flag, cache and null-value handling as the other
	 * getters.
	 */
	public XsDecimal getK_VOIP_IL_Percentage()  throws OMRuntimeException{
		String METHOD = "getK_VOIP_IL_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}
		
				if(K_VOIP_IL_PercentageKpiBeanNeedsRefresh){
					refreshK_VOIP_IL_Percentage();
					K_VOIP_IL_PercentageKpiBeanNeedsRefresh = false;
				}
	
		XsDecimal ret = null;
		BigDecimal value = null;
		
		value = K_VOIP_IL_PercentageKpiBean.getKpiValue();
		if(value!=null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" +value);
			}
			ret =  new XsDecimal(value);
		}else{
			
			KPIExecutionInformation execInfo 
			= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP IL Percentage",
		                "VOIP_IL_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
	
				
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" +ret);
		}
		return ret;
	}
	
	/**
	 * Refreshes the HI Orders bean. It throws StopFurtherExecutionException both when the call to
	 * kpiAccess fails and when it returns null.
	 */
	public void refreshK_VOIP_HI_Orders()  throws OMRuntimeException{
	
		String METHOD = "refreshK_VOIP_HI_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}
		
				
		try{
			K_VOIP_HI_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_HI_OrdersKpiBean);
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo 
			= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP HI Orders",
		                "VOIP_HI_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if(K_VOIP_HI_OrdersKpiBean == null)
		{
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP HI Orders",
			                "VOIP_HI_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_HI_Orders");
		}

	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");
		}
	}
	
	/**
	 * Getter for HI Orders. It works the same way as the other getters, only laid out differently.
	 */
	public XsDecimal getK_VOIP_HI_Orders() throws OMRuntimeException {

		String METHOD = "getK_VOIP_HI_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_VOIP_HI_OrdersKpiBeanNeedsRefresh) {
			refreshK_VOIP_HI_Orders();
			K_VOIP_HI_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Like the other getters, it depends on the earlier refresh having left a non-null bean in
		// the field.
		value = K_VOIP_HI_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP HI Orders", "VOIP_HI_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If this handler call returns instead of throwing, the method logs the exit and
			// returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns either the wrapped value or null. The needs-refresh flag is already false here
		// in either case.
		return ret;
	} 
}
