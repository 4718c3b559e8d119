/*
 * Serves the values of several wireless order KPIs to model logic. Each getter fetches its KPI
 * bean lazily through kpiAccess on first use and caches it behind a per-KPI refresh flag. It then
 * unwraps the bean's BigDecimal value into an XsDecimal. The refresh methods and the getters share
 * the bean fields, so a getter relies on its refresh having stored a non-null bean first. Failures
 * are reported through MCExceptionHandler. A failed refresh ends with
 * StopFurtherExecutionException; a null value is reported and then yields null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/**
 * Inherits getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation from the
 * base context, and every error report here depends on them.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context  {		
	/**
	 * Holds the runtime class name, so a subclass instance logs under its own name; it is used as
	 * the source class for FINER messages.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source class for FINEST entry and exit messages and passed to every
	 * MCExceptionHandler call. It differs from CLASSNAME by its trailing colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * A single static logger for all instances, bound to the runtimeMessages resource bundle so
	 * the handler calls that receive it can resolve message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
		    "com.ibm.wbimonitor.server.common.runtimeMessages"); 
	
	 /**
	  * Must be assigned before any refresh method runs, since each refresh calls
	  * refreshKpiValueTargetRanges on it directly.
	  */
	 protected com.ibm.wbimonitor.kpi.spi.KpiAccess kpiAccess = null; 

	 /**
	  * Cached bean for the TX orders KPI, read by getK_Wireless_TX_Orders after its refresh step.
	  */
	 private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Wireless_TX_OrdersKpiBean = null;
	 /**
	  * Starts true so the first getK_Wireless_TX_Orders call refreshes before reading the bean.
	  */
	 private Boolean K_Wireless_TX_OrdersKpiBeanNeedsRefresh = true;
	 

	/**
	 * Starts null and is replaced by whatever refreshK_Wireless_TN_Orders gets back from
	 * kpiAccess; the current value, even null, is passed in as the bean to refresh.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Wireless_TN_OrdersKpiBean = null;
	/**
	 * Cleared only after a refresh returns normally, so a refresh that throws leaves it true and
	 * the next getter call tries again.
	 */
	private Boolean K_Wireless_TN_OrdersKpiBeanNeedsRefresh = true;
		
	/**
	 * Same lifecycle as the TN orders bean, filled by refreshK_Wireless_TN_Percentage.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Wireless_TN_PercentageKpiBean = null;
	/**
	 * Starts true so the first percentage read triggers a refresh.
	 */
	private Boolean K_Wireless_TN_PercentageKpiBeanNeedsRefresh = true;
	
	/**
	 * Filled by refreshK_Wireless_WI_Orders and read by getK_Wireless_WI_Orders.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Wireless_WI_OrdersKpiBean = null;
	/**
	 * Starts true so the first WI orders read triggers a refresh.
	 */
	private Boolean K_Wireless_WI_OrdersKpiBeanNeedsRefresh = true;
	
	/**
	 * Filled by refreshK_Wireless_WI_Percentage and read by getK_Wireless_WI_Percentage.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Wireless_WI_PercentageKpiBean = null;
	/**
	 * Starts true so the first WI percentage read triggers a refresh.
	 */
	private Boolean K_Wireless_WI_PercentageKpiBeanNeedsRefresh = true;
	
	/**
	 * Assigned only by refreshK_Wireless_WV_Orders; unlike the others, it has no refresh flag.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Wireless_WV_OrdersKpiBean = null;
	
		 
	
	/**
	 * Returns the TX orders KPI as an XsDecimal, refreshing the cached bean once per context
	 * before the first read.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Wireless_TX_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
		final String METHOD = "getK_Wireless_TX_Orders()";
		
		// The isLoggable guard keeps the message arguments from being built when FINEST is off.
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Wireless_TX_Orders()", "Entry");
		
		// The flag is cleared only after refreshK_Wireless_TX_Orders returns, so a throwing
		// refresh leaves it set for a retry.
		if(K_Wireless_TX_OrdersKpiBeanNeedsRefresh){
				refreshK_Wireless_TX_Orders();
				K_Wireless_TX_OrdersKpiBeanNeedsRefresh = false;
		}
			
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		java.math.BigDecimal value = null;
			// Dereferences the bean without a null check, relying on the refresh step having left
			// a bean in place.
			value = K_Wireless_TX_OrdersKpiBean.getKpiValue(); 
			// A null value is not converted; it goes to the else branch and is reported instead of
			// being wrapped.
			if(value != null) {
				if(logger.isLoggable(WsLevel.FINER)){
                 logger.logp(WsLevel.FINER, CLASSNAME,"getK_Wireless_TX_Orders()",  
                		 "KPI Value received from KPI Bean="+ value);
				}

				
				// Wraps the BigDecimal unchanged, e.g. a bean value of 42.5 becomes XsDecimal
				// 42.5.
				ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
			}
			else {
				// Names the KPI twice, once as the display name with spaces and once as the
				// identifier with underscores, so the handler can describe which KPI failed.
				com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless TX Orders", 
						 "Wireless_TX_Orders");
				com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new  com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
				// If this handler returns rather than throwing, ret stays null and the method
				// returns null.
				com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);				
			}

		// The exit trace includes the result, so a null return is visible at FINEST.
		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Wireless_TX_Orders()", "Exit:" + ret);
		return ret;
	}

	 /**
	  * Replaces the TN orders bean with the refreshed one from kpiAccess and guarantees on normal
	  * return that the field is non-null.
	  */
	 public void refreshK_Wireless_TN_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
			final String METHOD = "refreshK_Wireless_TN_Orders() ";
			if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME, "refreshK_Wireless_TN_Orders() ", "Entry");
					
			 // Only KpiAccessException from the SPI is caught here; other runtime exceptions from
			 // kpiAccess propagate unchanged.
			 try{
				
				 // The returned bean overwrites the field, so the getter reads whatever kpiAccess
				 // hands back rather than the previous instance.
				 K_Wireless_TN_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_TN_OrdersKpiBean);
			 }
			 catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) { 
				 // Reports the access failure with the KPI's names, then stops execution whether
				 // or not the handler returns.
				 com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless TN Orders", 
						 "Wireless_TN_Orders");
				 com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				 // Wraps the original SPI exception, keeping it as the cause for callers.
				 throw new StopFurtherExecutionException(e);
		     } 
			 
			 // A refresh that returns null is treated like an access failure, so the getter never
			 // dereferences a null TN orders bean.
			 if(K_Wireless_TN_OrdersKpiBean == null){
				 com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless TN Orders", 
						 "Wireless_TN_Orders");
				 com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
				 com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				 throw new StopFurtherExecutionException(e);
			 }
			 // Logs a fixed path built from the model name and KPI identifier, not a value read
			 // from the bean.
			 if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,"refreshK_Wireless_TN_Orders() ", "Refreshed KPI Bean="+ "/OrderFeasibilityProcessMM/Wireless_TN_Orders");
			
			
		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME, "refreshK_Wireless_TN_Orders() ", "Exit");
	}	
	 
		/**
		 * Returns the TN orders value, refreshing on first use. For example, a first call
		 * refreshes, clears the flag and wraps a value of 12; a second call skips the refresh and
		 * reads the same cached bean.
		 */
		public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Wireless_TN_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
			final String METHOD = "getK_Wireless_TN_Orders()";
			
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Wireless_TN_Orders()", "Entry");
			
			// Refresh runs before the read, so the bean field is non-null below once this block
			// completes.
			if(K_Wireless_TN_OrdersKpiBeanNeedsRefresh){
					refreshK_Wireless_TN_Orders();
					K_Wireless_TN_OrdersKpiBeanNeedsRefresh = false;
			}
				
			com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
			java.math.BigDecimal value = null;
				// Safe to dereference because refreshK_Wireless_TN_Orders throws rather than leave
				// the field null, and the flag is cleared only after it succeeds.
				value = K_Wireless_TN_OrdersKpiBean.getKpiValue(); 
				if(value != null) {
					if(logger.isLoggable(WsLevel.FINER)){
	                 logger.logp(WsLevel.FINER, CLASSNAME,"getK_Wireless_TN_Orders()",  
	                		 "KPI Value received from KPI Bean="+ value);
					}
					ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
				}
				else {
					// Builds the same execution information as the refresh failure path, but the
					// handler called below is the null-value variant, which does not throw here in
					// this class.
					com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless TN Orders", 
							 "Wireless_TN_Orders");
					com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new  com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
					// When the handler returns, the method falls through and returns null.
					com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);				
				}

			if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Wireless_TN_Orders()", "Exit:" + ret);
			return ret;
		}	
	 

		/**
		 * Same refresh contract as the TN orders refresh, applied to the TN percentage bean and
		 * its names.
		 */
		public void refreshK_Wireless_TN_Percentage() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
			final String METHOD = "refreshK_Wireless_TN_Percentage() ";
			if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME, "refreshK_Wireless_TN_Percentage() ", "Entry");
					
			 try{
				 // The current field, null on the first call, is the argument, and the result
				 // replaces it.
				 K_Wireless_TN_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_TN_PercentageKpiBean);
			 }
			 catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) { 
				 com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless TN Percentage", 
						 "Wireless_TN_Percentage");
				 com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				 throw new StopFurtherExecutionException(e);
		     } 
			 
			 // Guards the getter's dereference by turning a null refresh result into
			 // StopFurtherExecutionException.
			 if(K_Wireless_TN_PercentageKpiBean == null){
				 com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless TN Percentage", 
						 "Wireless_TN_Percentage");
				 com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
				 com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				 throw new StopFurtherExecutionException(e);
			 }
			 if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,"refreshK_Wireless_TN_Percentage() ", "Refreshed KPI Bean="+ "/OrderFeasibilityProcessMM/Wireless_TN_Percentage");
			
			
		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME, "refreshK_Wireless_TN_Percentage() ", "Exit");
	}	
		
			/**
			 * Returns the TN percentage KPI as an XsDecimal after a one-time refresh of its bean.
			 */
			public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Wireless_TN_Percentage() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
				final String METHOD = "getK_Wireless_TN_Percentage()";
				
				if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Wireless_TN_Percentage()", "Entry");
				
				// A single refresh per context; later calls reuse the cached bean and its value.
				if(K_Wireless_TN_PercentageKpiBeanNeedsRefresh){
						refreshK_Wireless_TN_Percentage();
						K_Wireless_TN_PercentageKpiBeanNeedsRefresh = false;
				}
					
				com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
				java.math.BigDecimal value = null;
					// The bean is non-null here by the guarantee of
					// refreshK_Wireless_TN_Percentage.
					value = K_Wireless_TN_PercentageKpiBean.getKpiValue(); 
					if(value != null) {
						if(logger.isLoggable(WsLevel.FINER)){
		                 logger.logp(WsLevel.FINER, CLASSNAME,"getK_Wireless_TN_Percentage()",  
		                		 "KPI Value received from KPI Bean="+ value);
						}
						ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
					}
					else {
						// A null value is reported under the TN percentage names, and the method
						// then returns null if the handler returns.
						com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless TN Percentage", 
								 "Wireless_TN_Percentage");
						com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new  com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
						com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);				
					}

				if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Wireless_TN_Percentage()", "Exit:" + ret);
				return ret;
			}			 
			
	 /**
	  * Refreshes the WI orders bean through kpiAccess, failing with StopFurtherExecutionException
	  * if access throws or yields null.
	  */
	 public void refreshK_Wireless_WI_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
			final String METHOD = "refreshK_Wireless_WI_Orders() ";
			if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME, "refreshK_Wireless_WI_Orders() ", "Entry");
					
			 try{
				 // Assignment happens only if the call returns; on an exception the field keeps
				 // its previous value.
				 K_Wireless_WI_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_WI_OrdersKpiBean);
			 }
			 catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) { 
				 com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless WI Orders", 
						 "Wireless_WI_Orders");
				 com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				 throw new StopFurtherExecutionException(e);
		     } 
			 
			 // A null bean is reported as a refresh failure with the message "KPI Bean was null"
			 // rather than as a null value.
			 if(K_Wireless_WI_OrdersKpiBean == null){
				 com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless WI Orders", 
						 "Wireless_WI_Orders");
				 com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
				 com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				 throw new StopFurtherExecutionException(e);
			 }
			 if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,"refreshK_Wireless_WI_Orders() ", "Refreshed KPI Bean="+ "/OrderFeasibilityProcessMM/Wireless_WI_Orders");
			
			
		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME, "refreshK_Wireless_WI_Orders() ", "Exit");
	}	 
	 
		/**
		 * Returns the WI orders value after ensuring the bean has been refreshed once.
		 */
		public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Wireless_WI_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
			final String METHOD = "getK_Wireless_WI_Orders()";
			
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Wireless_WI_Orders()", "Entry");
			
			// The order of refresh then flag clear matters; clearing first would leave a null bean
			// cached after a failed refresh.
			if(K_Wireless_WI_OrdersKpiBeanNeedsRefresh){
					refreshK_Wireless_WI_Orders();
					K_Wireless_WI_OrdersKpiBeanNeedsRefresh = false;
			}
				
			com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
			java.math.BigDecimal value = null;
				// Reads the value from the cached bean; a null value leads to the reporting branch
				// below.
				value = K_Wireless_WI_OrdersKpiBean.getKpiValue(); 
				if(value != null) {
					if(logger.isLoggable(WsLevel.FINER)){
	                 logger.logp(WsLevel.FINER, CLASSNAME,"getK_Wireless_WI_Orders()",  
	                		 "KPI Value received from KPI Bean="+ value);
					}
					ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
				}
				else {
					com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless WI Orders", 
							 "Wireless_WI_Orders");
					com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new  com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
					com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);				
				}

			if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Wireless_WI_Orders()", "Exit:" + ret);
			return ret;
		}	 

			/**
			 * Refreshes the WI percentage bean under the same rules as the other refresh methods.
			 */
			public void refreshK_Wireless_WI_Percentage() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
				final String METHOD = "refreshK_Wireless_WI_Percentage() ";
				if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME, "refreshK_Wireless_WI_Percentage() ", "Entry");
						
				 try{
					 // Passes the current bean so kpiAccess can return an updated instance, which
					 // replaces the field.
					 K_Wireless_WI_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_WI_PercentageKpiBean);
				 }
				 catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) { 
					 com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless WI Percentage", 
							 "Wireless_WI_Percentage");
					 com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					 throw new StopFurtherExecutionException(e);
			     } 
				 
				 // Throws after reporting, so getK_Wireless_WI_Percentage never reads a null bean.
				 if(K_Wireless_WI_PercentageKpiBean == null){
					 com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless WI Percentage", 
							 "Wireless_WI_Percentage");
					 com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
					 com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					 throw new StopFurtherExecutionException(e);
				 }
				 if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,"refreshK_Wireless_WI_Percentage() ", "Refreshed KPI Bean="+ "/OrderFeasibilityProcessMM/Wireless_WI_Percentage");
				
				
			if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME, "refreshK_Wireless_WI_Percentage() ", "Exit");
		}	
			
				/**
				 * Returns the WI percentage KPI, refreshing its bean the first time and reusing it
				 * afterwards.
				 */
				public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Wireless_WI_Percentage() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
					final String METHOD = "getK_Wireless_WI_Percentage()";
					
					if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Wireless_WI_Percentage()", "Entry");
					
					// The flag stays true if the refresh throws, so a later call tries the refresh
					// again.
					if(K_Wireless_WI_PercentageKpiBeanNeedsRefresh){
							refreshK_Wireless_WI_Percentage();
							K_Wireless_WI_PercentageKpiBeanNeedsRefresh = false;
					}
						
					com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
					java.math.BigDecimal value = null;
						// A null value here is distinct from a null bean and is reported without
						// stopping execution in this class.
						value = K_Wireless_WI_PercentageKpiBean.getKpiValue(); 
						if(value != null) {
							if(logger.isLoggable(WsLevel.FINER)){
			                 logger.logp(WsLevel.FINER, CLASSNAME,"getK_Wireless_WI_Percentage()",  
			                		 "KPI Value received from KPI Bean="+ value);
							}
							ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
						}
						else {
							com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless WI Percentage", 
									 "Wireless_WI_Percentage");
							com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new  com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
							com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);				
						}

					if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Wireless_WI_Percentage()", "Exit:" + ret);
					return ret;
				} 				 
		 

		 /**
		  * Refreshes the WV orders bean with the same failure handling as the other KPIs. No flag
		  * or getter here guards it, so each call reaches kpiAccess.
		  */
		 public void refreshK_Wireless_WV_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
				final String METHOD = "refreshK_Wireless_WV_Orders() ";
				if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME, "refreshK_Wireless_WV_Orders() ", "Entry");
						
				 try{
					 // Each invocation replaces the WV bean with the result from kpiAccess.
					 K_Wireless_WV_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_WV_OrdersKpiBean);
				 }
				 catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) { 
					 com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless WV Orders", 
							 "Wireless_WV_Orders");
					 com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					 throw new StopFurtherExecutionException(e);
			     } 
				 
				 // A null result is reported and turned into StopFurtherExecutionException,
				 // leaving the field null.
				 if(K_Wireless_WV_OrdersKpiBean == null){
					 com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless WV Orders", 
							 "Wireless_WV_Orders");
					 com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
					 com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					 throw new StopFurtherExecutionException(e);
				 }
				 // The FINER trace names the KPI's model path once the bean is known to be
				 // non-null.
				 if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,"refreshK_Wireless_WV_Orders() ", "Refreshed KPI Bean="+ "/OrderFeasibilityProcessMM/Wireless_WV_Orders");
				
				
			// Reached only on success; both failure paths exit by throwing before this trace.
			if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME, "refreshK_Wireless_WV_Orders() ", "Exit");
		}	 
		 
}
