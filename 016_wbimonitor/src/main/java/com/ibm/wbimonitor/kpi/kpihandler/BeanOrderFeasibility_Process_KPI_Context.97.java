/*
 * Supplies the values of several wireless KPIs as XsDecimal, each backed by a KpiBean cached in a
 * field of this context. A getter refreshes its bean through kpiAccess the first time it is
 * called, as guarded by a per-KPI NeedsRefresh flag, and later calls reuse the cached bean. It
 * then reads the bean's value and wraps it. Each refresh method replaces the cached bean with
 * whatever kpiAccess.refreshKpiValueTargetRanges returns. An access failure or a null bean is
 * reported through MCExceptionHandler and then stops processing with
 * StopFurtherExecutionException, while a null value is reported and the getter returns null if the
 * handler returns.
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
 * Takes its config, current event and execution information from the base class through
 * getConfig(), getCurrentEvent() and getKPIContextDefinitionExecutionInformation(), and passes
 * them to MCExceptionHandler on every failure path.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {

		/**
		 * Built from the runtime class, so a subclass's name appears in the FINER value and
		 * refresh messages, while entry and exit messages use LOGGER_NAME.
		 */
		private final String CLASSNAME = this.getClass().getName();
		/**
		 * Used as the source class for FINEST entry and exit records and passed as the name
		 * argument to every MCExceptionHandler call.
		 */
		private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
		
		/** Standard WebSphere Business Monitor msg logger */
		private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
		
		/**
		 * Starts null and is dereferenced by every refresh method without a check, so it must be
		 * assigned before the first getter or refresh call, or the refresh throws
		 * NullPointerException.
		 */
		protected KpiAccess kpiAccess = null;
		
	    /**
	     * Each KPI keeps a bean plus a Boolean flag that starts true, so the first getter call on
	     * an instance always refreshes and later calls read the cached bean.
	     */
	    private KpiBean K_Wireless_IL_PercentageKpiBean = null;
	    private Boolean K_Wireless_IL_PercentageKpiBeanNeedsRefresh = true;
	    
	    private KpiBean K_Wireless_HI_OrdersKpiBean = null;
	    private Boolean K_Wireless_HI_OrdersKpiBeanNeedsRefresh = true;
	    
	    private KpiBean K_Wireless_HI_PercentageKpiBean = null;
	    private Boolean K_Wireless_HI_PercentageKpiBeanNeedsRefresh = true;
	    
	    private KpiBean K_Wireless_GA_OrdersKpiBean = null;
	    private Boolean K_Wireless_GA_OrdersKpiBeanNeedsRefresh = true;
	    
	    private KpiBean K_Wireless_GA_PercentageKpiBean = null;
	    private Boolean K_Wireless_GA_PercentageKpiBeanNeedsRefresh = true;
	    
	    /**
	     * Only a refresh method reads or writes this bean here; no flag or getter for it appears
	     * alongside.
	     */
	    private KpiBean K_Wireless_DC_OrdersKpiBean = null;
	    
		/**
		 * Returns the Wireless IL Percentage KPI value, refreshing the bean once per instance
		 * before the first read.
		 */
		public XsDecimal getK_Wireless_IL_Percentage()
				throws OMRuntimeException {
			
			String METHOD = "getK_Wireless_IL_Percentage()";
			
			if(logger.isLoggable(WsLevel.FINEST) ){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			//If necessary, refresh the KPI Bean in order to get the latest KPI value
			if(K_Wireless_IL_PercentageKpiBeanNeedsRefresh == true){
				// Runs before the flag is cleared, so a refresh that throws leaves the flag true
				// and the next call tries the refresh again.
				refreshK_Wireless_IL_Percentage();
				K_Wireless_IL_PercentageKpiBeanNeedsRefresh = false;
			}
			
			XsDecimal ret = null;
			BigDecimal value = null;
			
			// The refresh throws rather than leaving the bean null, so the bean is non-null here,
			// but once the flag is false this reads the bean from the earlier refresh and does not
			// fetch a newer value.
			value = K_Wireless_IL_PercentageKpiBean.getKpiValue();
		
			// A bean can exist without a value, so a missing value is handled separately from a
			// missing bean.
			if(value != null) {
			    if(logger.isLoggable(WsLevel.FINER) ){
			    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); 
			    }
			    
	        	// Wraps the BigDecimal unchanged, so a value such as 12.50 is returned with the
	        	// same digits and scale.
	        	ret = new XsDecimal(value);

	        }else {
	        	
	        	// Identifies the KPI by its display name and its id, so the handler can report
	        	// which KPI had no value.
	        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	        			"Wireless IL Percentage",
	        			"Wireless_IL_Percentage");
	        	KpiAccessException e = new KpiAccessException("KPI value was null");

	        	// Unlike the refresh failures, nothing is thrown here, so if the handler returns
	        	// normally the method logs the exit and returns null.
	        	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	        	
	        }
			
			if(logger.isLoggable(WsLevel.FINEST) ){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
			
			return ret;
		}
		
		/**
		 * Fetches the current value and target ranges for Wireless HI Orders and stores the
		 * returned bean. Callers depend on this method either leaving a non-null bean or throwing.
		 */
		public void refreshK_Wireless_HI_Orders()
				throws OMRuntimeException {
			
			String METHOD = "refreshK_Wireless_HI_Orders() ";
			
			if(logger.isLoggable(WsLevel.FINEST) ){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			try {
	    		// Passes the cached bean, which is null before the first refresh, and overwrites
	    		// the field with the result, so the reference before the call can differ from the
	    		// one after.
	    		K_Wireless_HI_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_HI_OrdersKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiae ) {
	    		// The SPI's KpiAccessException is a different type from the imported server
	    		// exception, so it is caught by its full name and reported as a bean access
	    		// failure.
	    		KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    				getKPIContextDefinitionExecutionInformation(),
			    		"Wireless HI Orders",
			    		"Wireless_HI_Orders");
	    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    		// Throwing after the report stops further KPI processing for the event, so the
	    		// getter never reads a bean whose refresh failed.
	    		throw new StopFurtherExecutionException(kpiae);
	    	}
	
	    	// A refresh that returns null without throwing is reported as the same kind of access
	    	// failure, with a new exception as the cause.
	    	if ( K_Wireless_HI_OrdersKpiBean == null ) {
	    		
	    		KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    				getKPIContextDefinitionExecutionInformation(),
			    		"Wireless HI Orders",
			    		"Wireless_HI_Orders");
	    		
	    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    		
	    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    		
	    		// Keeps the invariant that a refresh which returns normally always leaves a
	    		// non-null bean.
	    		throw new StopFurtherExecutionException(e);
	    	}
	    	
			// The message names the KPI by its model path, which separates it from the other
			// refreshed beans in FINER output.
			if(logger.isLoggable(WsLevel.FINER) ){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
				"Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_HI_Orders");
			}
			
			if(logger.isLoggable(WsLevel.FINEST) ){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
			}
		}
		
		/**
		 * Returns the Wireless HI Orders value as XsDecimal, calling refreshK_Wireless_HI_Orders
		 * only while its flag is true.
		 */
		public XsDecimal getK_Wireless_HI_Orders()
				throws OMRuntimeException {
			
			String METHOD = "getK_Wireless_HI_Orders()";
			
			if(logger.isLoggable(WsLevel.FINEST) ){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			//If necessary, refresh the KPI Bean in order to get the latest KPI value
			if(K_Wireless_HI_OrdersKpiBeanNeedsRefresh == true){
				refreshK_Wireless_HI_Orders();
				// Cleared only after a refresh succeeds, so a value of 40 read on the first call
				// is returned again on later calls to this instance without a new fetch.
				K_Wireless_HI_OrdersKpiBeanNeedsRefresh = false;
			}
			
			XsDecimal ret = null;
			BigDecimal value = null;
			
			value = K_Wireless_HI_OrdersKpiBean.getKpiValue();
		
			if(value != null) {
			    if(logger.isLoggable(WsLevel.FINER) ){
			    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); 
			    }
			    
	        	ret = new XsDecimal(value);

	        }else {
	        	
	        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	        			"Wireless HI Orders",
	        			"Wireless_HI_Orders");
	        	KpiAccessException e = new KpiAccessException("KPI value was null");

	        	// Reports the missing value under the Wireless_HI_Orders id. If the handler
	        	// returns, the method returns null.
	        	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	        	
	        }
			
			if(logger.isLoggable(WsLevel.FINEST) ){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
			
			return ret;
		}
		
		/**
		 * Refreshes the Wireless HI Percentage bean under the same rules as the other refresh
		 * methods: a non-null bean on success, otherwise a report and a
		 * StopFurtherExecutionException.
		 */
		public void refreshK_Wireless_HI_Percentage()
				throws OMRuntimeException {
			
			String METHOD = "refreshK_Wireless_HI_Percentage() ";
			
			if(logger.isLoggable(WsLevel.FINEST) ){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			try {
	    		// Replaces the cached percentage bean with the one returned by kpiAccess,
	    		// including its target ranges.
	    		K_Wireless_HI_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_HI_PercentageKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiae ) {
	    		KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    				getKPIContextDefinitionExecutionInformation(),
			    		"Wireless HI Percentage",
			    		"Wireless_HI_Percentage");
	    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    		throw new StopFurtherExecutionException(kpiae);
	    	}
	
	    	// Treats a null result like a thrown access failure so the getter never dereferences a
	    	// null bean.
	    	if ( K_Wireless_HI_PercentageKpiBean == null ) {
	    		
	    		KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    				getKPIContextDefinitionExecutionInformation(),
			    		"Wireless HI Percentage",
			    		"Wireless_HI_Percentage");
	    		
	    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    		
	    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    		
	    		throw new StopFurtherExecutionException(e);
	    	}
	    	
			if(logger.isLoggable(WsLevel.FINER) ){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
				"Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_HI_Percentage");
			}
			
			if(logger.isLoggable(WsLevel.FINEST) ){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
			}
		}
		
		/**
		 * Reads the Wireless HI Percentage value, refreshing once first and reporting a null value
		 * through the handler.
		 */
		public XsDecimal getK_Wireless_HI_Percentage()
				throws OMRuntimeException {
			
			String METHOD = "getK_Wireless_HI_Percentage()";
			
			if(logger.isLoggable(WsLevel.FINEST) ){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			//If necessary, refresh the KPI Bean in order to get the latest KPI value
			if(K_Wireless_HI_PercentageKpiBeanNeedsRefresh == true){
				refreshK_Wireless_HI_Percentage();
				K_Wireless_HI_PercentageKpiBeanNeedsRefresh = false;
			}
			
			XsDecimal ret = null;
			BigDecimal value = null;
			
			// Safe to dereference because either the refresh above succeeded or an earlier call's
			// refresh did and cleared the flag.
			value = K_Wireless_HI_PercentageKpiBean.getKpiValue();
		
			if(value != null) {
			    if(logger.isLoggable(WsLevel.FINER) ){
			    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); 
			    }
			    
	        	ret = new XsDecimal(value);

	        }else {
	        	
	        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	        			"Wireless HI Percentage",
	        			"Wireless_HI_Percentage");
	        	KpiAccessException e = new KpiAccessException("KPI value was null");

	        	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	        	
	        }
			
			if(logger.isLoggable(WsLevel.FINEST) ){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
			
			return ret;
		}
		
		/**
		 * Refreshes the Wireless GA Orders bean. Any access failure or null result is reported and
		 * then ends processing with StopFurtherExecutionException.
		 */
		public void refreshK_Wireless_GA_Orders()
				throws OMRuntimeException {
			
			String METHOD = "refreshK_Wireless_GA_Orders() ";
			
			if(logger.isLoggable(WsLevel.FINEST) ){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			try {
	    		// The returned bean becomes the cached one that getK_Wireless_GA_Orders reads.
	    		K_Wireless_GA_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_GA_OrdersKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiae ) {
	    		KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    				getKPIContextDefinitionExecutionInformation(),
			    		"Wireless GA Orders",
			    		"Wireless_GA_Orders");
	    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    		// Wraps the SPI exception so the cause stays attached to the stop signal.
	    		throw new StopFurtherExecutionException(kpiae);
	    	}
	
	    	if ( K_Wireless_GA_OrdersKpiBean == null ) {
	    		
	    		KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    				getKPIContextDefinitionExecutionInformation(),
			    		"Wireless GA Orders",
			    		"Wireless_GA_Orders");
	    		
	    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    		
	    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    		
	    		throw new StopFurtherExecutionException(e);
	    	}
	    	
			if(logger.isLoggable(WsLevel.FINER) ){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
				"Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_GA_Orders");
			}
			
			if(logger.isLoggable(WsLevel.FINEST) ){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
			}
		}
		
		/**
		 * Returns the Wireless GA Orders value, refreshing only on the first call while the flag
		 * is true.
		 */
		public XsDecimal getK_Wireless_GA_Orders()
				throws OMRuntimeException {
			
			String METHOD = "getK_Wireless_GA_Orders()";
			
			if(logger.isLoggable(WsLevel.FINEST) ){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			//If necessary, refresh the KPI Bean in order to get the latest KPI value
			if(K_Wireless_GA_OrdersKpiBeanNeedsRefresh == true){
				refreshK_Wireless_GA_Orders();
				K_Wireless_GA_OrdersKpiBeanNeedsRefresh = false;
			}
			
			XsDecimal ret = null;
			BigDecimal value = null;
			
			// A null value here is not an error thrown by this method; it goes to the handler
			// below.
			value = K_Wireless_GA_OrdersKpiBean.getKpiValue();
		
			if(value != null) {
			    if(logger.isLoggable(WsLevel.FINER) ){
			    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); 
			    }
			    
	        	ret = new XsDecimal(value);

	        }else {
	        	
	        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	        			"Wireless GA Orders",
	        			"Wireless_GA_Orders");
	        	KpiAccessException e = new KpiAccessException("KPI value was null");

	        	// Uses the value-null handler rather than the refresh-failure handler, so the two
	        	// cases can be reported differently.
	        	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	        	
	        }
			
			if(logger.isLoggable(WsLevel.FINEST) ){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
			
			return ret;
		}
		
		/**
		 * Refreshes the Wireless GA Percentage bean. It throws instead of returning when the bean
		 * cannot be obtained.
		 */
		public void refreshK_Wireless_GA_Percentage()
				throws OMRuntimeException {
			
			String METHOD = "refreshK_Wireless_GA_Percentage() ";
			
			if(logger.isLoggable(WsLevel.FINEST) ){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			try {
	    		// Passes the cached bean to kpiAccess and keeps the returned reference.
	    		K_Wireless_GA_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_GA_PercentageKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiae ) {
	    		KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    				getKPIContextDefinitionExecutionInformation(),
			    		"Wireless GA Percentage",
			    		"Wireless_GA_Percentage");
	    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    		throw new StopFurtherExecutionException(kpiae);
	    	}
	
	    	// A null bean from kpiAccess is reported with the message "KPI Bean was null" and then
	    	// stops execution.
	    	if ( K_Wireless_GA_PercentageKpiBean == null ) {
	    		
	    		KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    				getKPIContextDefinitionExecutionInformation(),
			    		"Wireless GA Percentage",
			    		"Wireless_GA_Percentage");
	    		
	    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    		
	    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    		
	    		throw new StopFurtherExecutionException(e);
	    	}
	    	
			if(logger.isLoggable(WsLevel.FINER) ){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
				"Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_GA_Percentage");
			}
			
			if(logger.isLoggable(WsLevel.FINEST) ){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
			}
		}
		
		/**
		 * Returns the Wireless GA Percentage value. Its flag ensures the refresh runs at most once
		 * per instance after a success.
		 */
		public XsDecimal getK_Wireless_GA_Percentage()
				throws OMRuntimeException {
			
			String METHOD = "getK_Wireless_GA_Percentage()";
			
			if(logger.isLoggable(WsLevel.FINEST) ){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			//If necessary, refresh the KPI Bean in order to get the latest KPI value
			if(K_Wireless_GA_PercentageKpiBeanNeedsRefresh == true){
				refreshK_Wireless_GA_Percentage();
				K_Wireless_GA_PercentageKpiBeanNeedsRefresh = false;
			}
			
			XsDecimal ret = null;
			BigDecimal value = null;
			
			// Reads from the bean cached by the refresh, which may hold a value fetched by an
			// earlier call.
			value = K_Wireless_GA_PercentageKpiBean.getKpiValue();
		
			if(value != null) {
			    if(logger.isLoggable(WsLevel.FINER) ){
			    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); 
			    }
			    
	        	ret = new XsDecimal(value);

	        }else {
	        	
	        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	        			"Wireless GA Percentage",
	        			"Wireless_GA_Percentage");
	        	KpiAccessException e = new KpiAccessException("KPI value was null");

	        	// If the handler does not throw, ret stays null and the exit log shows null.
	        	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	        	
	        }
			
			if(logger.isLoggable(WsLevel.FINEST) ){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
			
			return ret;
		}
		
		/**
		 * Refreshes the Wireless DC Orders bean. It has no flag of its own, so each call goes to
		 * kpiAccess.
		 */
		public void refreshK_Wireless_DC_Orders()
				throws OMRuntimeException {
			
			String METHOD = "refreshK_Wireless_DC_Orders() ";
			
			if(logger.isLoggable(WsLevel.FINEST) ){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			try {
	    		// Overwrites the DC bean with the refreshed one, or with null, which the check
	    		// below turns into a stop.
	    		K_Wireless_DC_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_DC_OrdersKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiae ) {
	    		KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    				getKPIContextDefinitionExecutionInformation(),
			    		"Wireless DC Orders",
			    		"Wireless_DC_Orders");
	    		// Reports the access failure before the throw below, so the failure is recorded
	    		// even if the caller stops.
	    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    		throw new StopFurtherExecutionException(kpiae);
	    	}
	
	    	// Ensures the DC bean is non-null whenever this method returns normally.
	    	if ( K_Wireless_DC_OrdersKpiBean == null ) {
	    		
	    		KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    				getKPIContextDefinitionExecutionInformation(),
			    		"Wireless DC Orders",
			    		"Wireless_DC_Orders");
	    		
	    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    		
	    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    		
	    		// Stops further execution after the report instead of returning with a null bean.
	    		throw new StopFurtherExecutionException(e);
	    	}
	    	
			if(logger.isLoggable(WsLevel.FINER) ){
				// Logged only after both failure paths are passed, so this message means the DC
				// bean was refreshed.
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
				"Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_DC_Orders");
			}
			
			if(logger.isLoggable(WsLevel.FINEST) ){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
			}
		}
		
}
