/*
 * Serves decimal KPI values for one monitor-model context by keeping a KpiBean per KPI and a flag
 * saying whether that bean still needs a refresh. A getter refreshes its bean on first use, reads
 * the bean's BigDecimal value and wraps it in an XsDecimal. A refresh method hands the current
 * bean to kpiAccess.refreshKpiValueTargetRanges and stores the bean it gets back. A refresh that
 * fails or yields no bean is reported to MCExceptionHandler and then aborted with
 * StopFurtherExecutionException. A getter clears its flag only after the refresh returns, so a
 * failed refresh is tried again on the next call. kpiAccess must be set before any refresh runs,
 * since every refresh dereferences it.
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
 * Inherits getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation from its
 * base class; the methods below use them only to build error reports for MCExceptionHandler.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {

	/**
	 * Resolved at run time from the actual object, so a subclass logs under its own name; used as
	 * the source class in FINER detail messages.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class text for FINEST entry and exit traces, and passed to MCExceptionHandler with
	 * every error report.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";  
	/**
	 * Shared by all instances and created with a resource bundle, so messages logged through it
	 * can be looked up as keys in that bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");  

	/**
	 * Starts null and is not assigned in any method here, so it must be set before the first
	 * getter or refresh call.
	 */
	protected KpiAccess kpiAccess = null;

    /**
     * Cached bean for one KPI; it stays null until a refresh stores the bean returned by
     * kpiAccess.
     */
    private KpiBean K_Wireless_AZ_OrdersKpiBean = null;
    /**
     * Starts true so the first getter call refreshes the bean; it is set back to false only after
     * a refresh completes.
     */
    private Boolean K_Wireless_AZ_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_Wireless_MN_OrdersKpiBean = null;
    private Boolean K_Wireless_MN_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_Wireless_MO_OrdersKpiBean = null;
    private Boolean K_Wireless_MO_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_Wireless_NC_OrdersKpiBean = null;
    private Boolean K_Wireless_NC_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_Wireless_FL_OrdersKpiBean = null;
    private Boolean K_Wireless_FL_OrdersKpiBeanNeedsRefresh = true;
    /**
     * Filled only by refreshK_Wireless_TX_Orders, which also starts from null on its first call.
     */
    private KpiBean K_Wireless_TX_OrdersKpiBean = null;

	/**
	 * Returns the AZ KPI value as an XsDecimal, or null after reporting a null value to
	 * MCExceptionHandler, refreshing the bean first when the flag asks for it.
	 */
	public XsDecimal getK_Wireless_AZ_Orders() throws OMRuntimeException {
		
		String METHOD = "getK_Wireless_AZ_Orders()";

		if (logger.isLoggable(WsLevel.FINEST)) {

				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");

		}
		
		// Auto-unboxing of the Boolean flag; the refresh runs once per instance unless it throws.
		if (K_Wireless_AZ_OrdersKpiBeanNeedsRefresh) {

		    // A failed refresh throws StopFurtherExecutionException, which skips the flag reset
		    // below, so the next call tries again.
		    refreshK_Wireless_AZ_Orders();
					
			// Clear the flag once the bean has been refreshed
			K_Wireless_AZ_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		
		
		
			// Read the value held in the KPI Bean
			BigDecimal value = null;
			// Dereferences the bean without a null check; this is safe only after a refresh has
			// stored a non-null bean, because refresh methods throw instead of leaving null.
			value = K_Wireless_AZ_OrdersKpiBean.getKpiValue();

			// A bean can exist but hold no value, which is treated as an error case rather than as
			// zero.
			if (value != null) {
				 if (logger.isLoggable(WsLevel.FINER)){
	                 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				 }

			
			// Wrap the value to be returned
			ret = new XsDecimal(value);
			} else {

			  // KPI Value is null  
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
						 "Wireless AZ Orders", 
						 "Wireless_AZ_Orders");
			  // Carries the message text only; the KPI's display name and id travel separately in
			  // execInfo.
			  KpiAccessException e = new KpiAccessException("KPI value was null");
			  // Reports the missing value with the current event and config; if the handler
			  // returns normally, ret is still null and the method returns null.
			  MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {

				// Concatenation prints "Exit:null" when no value was found.
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);

			}

		return ret;

	}

	/**
	 * Replaces the MN bean with a fresh copy from kpiAccess and throws
	 * StopFurtherExecutionException if that fails, so callers never go on with a stale or absent
	 * bean.
	 */
	public void refreshK_Wireless_MN_Orders() throws OMRuntimeException {

		String METHOD = "refreshK_Wireless_MN_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST)) {

			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");

		}	
		
		// Only the spi-package KpiAccessException is caught here; any other runtime exception from
		// kpiAccess passes straight to the caller.
		try {

			// Refresh the KPI Bean from the KPI Repository
			K_Wireless_MN_OrdersKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Wireless_MN_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			  // Identifies the KPI by display name and by id so the handler can say which KPI
			  // failed.
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					 "Wireless MN Orders", 
					 "Wireless_MN_Orders");
			 // The failure is reported first and then rethrown, so the report is made even though
			 // execution stops.
			 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			 // Wraps the original access exception as the cause, keeping its stack trace.
			 throw new StopFurtherExecutionException(e);
		}

		// A successful call may still return null; that case gets the same report and abort as an
		// access failure.
		if (K_Wireless_MN_OrdersKpiBean == null) {
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					 "Wireless MN Orders", 
					 "Wireless_MN_Orders");
			  // Uses the server-common KpiAccessException, not the spi one caught above, because
			  // there is no underlying exception to wrap.
			  KpiAccessException e = new KpiAccessException("KPI Bean was null");
				 // Uses the same handler as the access failure, so both cases look alike to the
				 // handler.
				 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null , getCurrentEvent(), logger, LOGGER_NAME);
				 throw new StopFurtherExecutionException(e);

		} else {
			 if (logger.isLoggable(WsLevel.FINER)) {

		        // The logged path is the model name followed by the KPI id, for example
		        // /OrderFeasibilityProcessMM/Wireless_MN_Orders.
		        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/" + "Wireless_MN_Orders"); 

			 }
		}

		if (logger.isLoggable(WsLevel.FINEST)) {

			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");

		}		

	}

	/**
	 * Same flow as the AZ getter, working on the MN bean and flag and on
	 * refreshK_Wireless_MN_Orders.
	 */
	public XsDecimal getK_Wireless_MN_Orders() throws OMRuntimeException {
		
		String METHOD = "getK_Wireless_MN_Orders()";

		if (logger.isLoggable(WsLevel.FINEST)) {

				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");

		}
		
		if (K_Wireless_MN_OrdersKpiBeanNeedsRefresh) {

		    // If this throws, the flag stays true and the bean read below never happens.
		    refreshK_Wireless_MN_Orders();
					
			// Clear the flag once the bean has been refreshed
			K_Wireless_MN_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		
		
		
			// Read the value held in the KPI Bean
			BigDecimal value = null;
			// Non-null here because refreshK_Wireless_MN_Orders throws rather than leaving the
			// field null.
			value = K_Wireless_MN_OrdersKpiBean.getKpiValue();

			if (value != null) {
				 if (logger.isLoggable(WsLevel.FINER)){
	                 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				 }

			
			// Wrap the value to be returned
			ret = new XsDecimal(value);
			} else {

			 // KPI Value is null  
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
						 "Wireless MN Orders", 
						 "Wireless_MN_Orders");
			  KpiAccessException e = new KpiAccessException("KPI value was null");
			  // The error report names the MN KPI; afterwards the method returns null.
			  MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {

				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);

			}

		return ret;

	}

	/**
	 * MO version of the refresh: the returned bean overwrites the field, and a failure or null
	 * result is reported and then thrown as StopFurtherExecutionException.
	 */
	public void refreshK_Wireless_MO_Orders() throws OMRuntimeException {

		String METHOD = "refreshK_Wireless_MO_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST)) {

			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");

		}	
		
		try {

			// Refresh the KPI Bean from the KPI Repository
			K_Wireless_MO_OrdersKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Wireless_MO_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					 "Wireless MO Orders", 
					 "Wireless_MO_Orders");
			 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			 throw new StopFurtherExecutionException(e);
		}

		// Runs only when the call returned without an exception but gave back no bean.
		if (K_Wireless_MO_OrdersKpiBean == null) {
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					 "Wireless MO Orders", 
					 "Wireless_MO_Orders");
			  KpiAccessException e = new KpiAccessException("KPI Bean was null");
				 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null , getCurrentEvent(), logger, LOGGER_NAME);
				 throw new StopFurtherExecutionException(e);

		} else {
			 if (logger.isLoggable(WsLevel.FINER)) {

		        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/" + "Wireless_MO_Orders"); 

			 }
		}

		if (logger.isLoggable(WsLevel.FINEST)) {

			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");

		}		

	}

	/**
	 * MO getter: a lazy refresh, then the value is read and wrapped, or null is returned after a
	 * null-value report.
	 */
	public XsDecimal getK_Wireless_MO_Orders() throws OMRuntimeException {
		
		String METHOD = "getK_Wireless_MO_Orders()";

		if (logger.isLoggable(WsLevel.FINEST)) {

				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");

		}
		
		if (K_Wireless_MO_OrdersKpiBeanNeedsRefresh) {

		    // The flag is reset only if this call returns normally.
		    refreshK_Wireless_MO_Orders();
					
			// Clear the flag once the bean has been refreshed
			K_Wireless_MO_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		
		
		
			// Read the value held in the KPI Bean
			BigDecimal value = null;
			// Depends on the refresh having stored a non-null MO bean.
			value = K_Wireless_MO_OrdersKpiBean.getKpiValue();

			if (value != null) {
				 if (logger.isLoggable(WsLevel.FINER)){
	                 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				 }

			
			// Wrap the value to be returned
			ret = new XsDecimal(value);
			} else {

			 // KPI Value is null  
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
						 "Wireless MO Orders", 
						 "Wireless_MO_Orders");
			  KpiAccessException e = new KpiAccessException("KPI value was null");
			  MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {

				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);

			}

		return ret;

	}

	/**
	 * NC refresh, the same pattern as MN: call kpiAccess, then reject a thrown access exception
	 * and a null result alike.
	 */
	public void refreshK_Wireless_NC_Orders() throws OMRuntimeException {

		String METHOD = "refreshK_Wireless_NC_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST)) {

			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");

		}	
		
		try {

			// Refresh the KPI Bean from the KPI Repository
			K_Wireless_NC_OrdersKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Wireless_NC_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					 "Wireless NC Orders", 
					 "Wireless_NC_Orders");
			 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			 // Execution stops here after the handler has recorded the NC access failure.
			 throw new StopFurtherExecutionException(e);
		}

		if (K_Wireless_NC_OrdersKpiBean == null) {
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					 "Wireless NC Orders", 
					 "Wireless_NC_Orders");
			  KpiAccessException e = new KpiAccessException("KPI Bean was null");
				 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null , getCurrentEvent(), logger, LOGGER_NAME);
				 // A null NC bean is also turned into StopFurtherExecutionException, so the NC
				 // getter never reads a null field.
				 throw new StopFurtherExecutionException(e);

		} else {
			 if (logger.isLoggable(WsLevel.FINER)) {

		        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/" + "Wireless_NC_Orders"); 

			 }
		}

		if (logger.isLoggable(WsLevel.FINEST)) {

			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");

		}		

	}

	/**
	 * NC getter: the first call refreshes, later calls reuse the cached bean until the flag is set
	 * again.
	 */
	public XsDecimal getK_Wireless_NC_Orders() throws OMRuntimeException {
		
		String METHOD = "getK_Wireless_NC_Orders()";

		if (logger.isLoggable(WsLevel.FINEST)) {

				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");

		}
		
		if (K_Wireless_NC_OrdersKpiBeanNeedsRefresh) {

		    refreshK_Wireless_NC_Orders();
					
			// Clear the flag once the bean has been refreshed
			K_Wireless_NC_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		
		
		
			// Read the value held in the KPI Bean
			BigDecimal value = null;
			// Reads whatever value the bean held when it was last refreshed; the value is not
			// fetched again here.
			value = K_Wireless_NC_OrdersKpiBean.getKpiValue();

			if (value != null) {
				 if (logger.isLoggable(WsLevel.FINER)){
	                 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				 }

			
			// Wrap the value to be returned
			ret = new XsDecimal(value);
			} else {

			 // KPI Value is null  
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
						 "Wireless NC Orders", 
						 "Wireless_NC_Orders");
			  KpiAccessException e = new KpiAccessException("KPI value was null");
			  // A null NC value is reported, and then null is returned to the caller.
			  MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {

				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);

			}

		return ret;

	}

	/**
	 * FL refresh: the stored bean is always the one returned by kpiAccess, or the method ends with
	 * StopFurtherExecutionException.
	 */
	public void refreshK_Wireless_FL_Orders() throws OMRuntimeException {

		String METHOD = "refreshK_Wireless_FL_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST)) {

			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");

		}	
		
		try {

			// Refresh the KPI Bean from the KPI Repository
			K_Wireless_FL_OrdersKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Wireless_FL_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					 "Wireless FL Orders", 
					 "Wireless_FL_Orders");
			 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			 // Carries the spi exception as the cause for callers further up.
			 throw new StopFurtherExecutionException(e);
		}

		if (K_Wireless_FL_OrdersKpiBean == null) {
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					 "Wireless FL Orders", 
					 "Wireless_FL_Orders");
			  KpiAccessException e = new KpiAccessException("KPI Bean was null");
				 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null , getCurrentEvent(), logger, LOGGER_NAME);
				 // Thrown after reporting a null FL bean, so the FL getter keeps its flag set.
				 throw new StopFurtherExecutionException(e);

		} else {
			 if (logger.isLoggable(WsLevel.FINER)) {

		        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/" + "Wireless_FL_Orders"); 

			 }
		}

		if (logger.isLoggable(WsLevel.FINEST)) {

			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");

		}		

	}

	/**
	 * FL getter: a lazy refresh, then the value is wrapped in XsDecimal, or null is returned after
	 * a report.
	 */
	public XsDecimal getK_Wireless_FL_Orders() throws OMRuntimeException {
		
		String METHOD = "getK_Wireless_FL_Orders()";

		if (logger.isLoggable(WsLevel.FINEST)) {

				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");

		}
		
		if (K_Wireless_FL_OrdersKpiBeanNeedsRefresh) {

		    refreshK_Wireless_FL_Orders();
					
			// Clear the flag once the bean has been refreshed
			K_Wireless_FL_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		
		
		
			// Read the value held in the KPI Bean
			BigDecimal value = null;
			// Safe to dereference because a null FL bean would already have caused an exception in
			// the refresh.
			value = K_Wireless_FL_OrdersKpiBean.getKpiValue();

			if (value != null) {
				 if (logger.isLoggable(WsLevel.FINER)){
	                 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				 }

			
			// Wrap the value to be returned
			ret = new XsDecimal(value);
			} else {

			 // KPI Value is null  
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
						 "Wireless FL Orders", 
						 "Wireless_FL_Orders");
			  KpiAccessException e = new KpiAccessException("KPI value was null");
			  // The null-value report names the FL KPI by display name and id.
			  MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {

				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);

			}

		return ret;

	}

	/**
	 * TX refresh, the same pattern: swap in the bean from kpiAccess, and report and abort on an
	 * exception or a null result.
	 */
	public void refreshK_Wireless_TX_Orders() throws OMRuntimeException {

		String METHOD = "refreshK_Wireless_TX_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST)) {

			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");

		}	
		
		try {

			// Refresh the KPI Bean from the KPI Repository
			K_Wireless_TX_OrdersKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Wireless_TX_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					 "Wireless TX Orders", 
					 "Wireless_TX_Orders");
			 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			 // The TX access failure is reported above and then stops execution with the original
			 // cause attached.
			 throw new StopFurtherExecutionException(e);
		}

		if (K_Wireless_TX_OrdersKpiBean == null) {
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					 "Wireless TX Orders", 
					 "Wireless_TX_Orders");
			  KpiAccessException e = new KpiAccessException("KPI Bean was null");
				 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null , getCurrentEvent(), logger, LOGGER_NAME);
				 // A missing TX bean ends the refresh the same way as an access failure.
				 throw new StopFurtherExecutionException(e);

		} else {
			 if (logger.isLoggable(WsLevel.FINER)) {

		        // FINER trace written only after the stored TX bean has been checked to be
		        // non-null.
		        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/" + "Wireless_TX_Orders"); 

			 }
		}

		if (logger.isLoggable(WsLevel.FINEST)) {

			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");

		}		

	}

}
