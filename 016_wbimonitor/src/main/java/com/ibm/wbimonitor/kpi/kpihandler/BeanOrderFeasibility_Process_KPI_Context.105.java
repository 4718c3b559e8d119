/*
 * Serves KPI values for a monitor model context by caching one KpiBean per KPI and refreshing it
 * through the KpiAccess service on first use. Each getter checks its needs-refresh flag, calls the
 * matching refresh method, clears the flag and converts the bean's BigDecimal value to an
 * XsDecimal. Each refresh method replaces the cached bean with the one returned by
 * refreshKpiValueTargetRanges. If that call fails or returns null, it reports through
 * MCExceptionHandler and throws StopFurtherExecutionException. The bean fields and flags are state
 * shared between getters and refresh methods, and kpiAccess must be set before the first refresh.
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
 * Adds per-KPI caching and refresh on top of the base context; configuration, the current event
 * and execution information come from inherited getters.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {
	/**
	 * Runtime class name, used as the source class in FINER messages, while entry and exit
	 * messages use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label, with a trailing colon, for FINEST entry and exit trace messages.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * One logger shared by all instances, with messages resolved from the runtime message bundle
	 * named here.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts null and is dereferenced by every refresh method, so it must be assigned before any
	 * getter or refresh runs.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Cached bean for this KPI; it stays null until the first refresh, which passes the null bean
	 * itself to refreshKpiValueTargetRanges.
	 */
	private KpiBean K_DSL_NM_OrdersKpiBean = null;
	/**
	 * True until the first successful refresh, so the first getter call always fetches a bean
	 * before reading its value.
	 */
	private Boolean K_DSL_NM_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_DSL_MN_OrdersKpiBean = null;
	private Boolean K_DSL_MN_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_DSL_MO_OrdersKpiBean = null;
	private Boolean K_DSL_MO_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_DSL_NC_OrdersKpiBean = null;
	private Boolean K_DSL_NC_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_DSL_TN_OrdersKpiBean = null;
	private Boolean K_DSL_TN_OrdersKpiBeanNeedsRefresh = true;
	/**
	 * Cached bean refreshed by refreshK_DSL_TN_Percentage; it has no needs-refresh flag, so it is
	 * refreshed only when that method is called directly.
	 */
	private KpiBean K_DSL_TN_PercentageKpiBean = null;

	/**
	** Method: getK_DSL_NM_Orders</br>
	**         KPI - getter method for property "K_DSL_NM_Orders"</br>
	** @return the value of the property K_DSL_NM_Orders
	** @throws OMRuntimeException
	**/
	public XsDecimal getK_DSL_NM_Orders() throws OMRuntimeException {
		// Label passed to every trace message of this method.
		final String METHOD = "getK_DSL_NM_Orders()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Refresh the KpiBean if necessary
		if (K_DSL_NM_OrdersKpiBeanNeedsRefresh) {
			refreshK_DSL_NM_Orders();
			// Cleared only after the refresh returns, because a failed refresh throws, leaving the
			// flag true so the next call retries.
			K_DSL_NM_OrdersKpiBeanNeedsRefresh = false;
		}

		// Return the KpiValue from the KpiBean
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the bean's current value. The bean is non-null here whenever the refresh above
		// ran, since that refresh throws rather than leaving it null.
		value = K_DSL_NM_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			// Wraps the BigDecimal unchanged, so scale and precision pass straight through to the
			// XsDecimal.
			ret = new XsDecimal(value);
		} else {
	        // The display name and the identifier of the KPI tell the handler which KPI had no
	        // value.
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
	        		"DSL NM Orders", "DSL_NM_Orders");
			KpiAccessException t = new KpiAccessException(
					"KPI value was null");
			// Reports the missing value; if the handler returns normally, ret is still null and
			// null is returned to the caller.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
				t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);

		// Non-null only when the bean held a value.
		return ret;
	}

	/**
	** Method: refreshK_DSL_MN_Orders</br>
	**         KPI - refresh method for property "K_DSL_MN_Orders"</br>
	** @throws OMRuntimeException
	**/
	public void refreshK_DSL_MN_Orders() throws OMRuntimeException {
		// Trailing space is part of the label and appears in every trace message of this method.
		final String METHOD = "refreshK_DSL_MN_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

   		try {		
			// The old bean, null on the first call, goes in and the result replaces the field, so
			// the field always holds the latest bean returned by the service.
			K_DSL_MN_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_MN_OrdersKpiBean);
            
   		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException ex) {
			// Built only on failure, tagging the report with this KPI's display name and
			// identifier.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL MN Orders", "DSL_MN_Orders");
			// Reports the access failure before the throw below, so the failure is handled even
			// though the caller only sees StopFurtherExecutionException.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					ex,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			// Wraps the service exception so callers stop processing, and the getter's flag stays
			// true.
			throw new StopFurtherExecutionException(ex);
   		}
        // Check that the KpiBean is valid otherwise handle the null KPI Bean
        if (K_DSL_MN_OrdersKpiBean == null) {
			// A null result is treated like an access failure, reported the same way with its own
			// exception.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL MN Orders", "DSL_MN_Orders");
			// This exception class is the server-side KpiAccessException, a different class from
			// the service-layer one caught above.
			KpiAccessException t = new KpiAccessException(
					"KPI Bean was null");
			// Goes through the same refresh-failure handler as a thrown exception, so both cases
			// are reported alike.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					t,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			// Ensures that after a normal return the bean field is non-null, which the getter
			// relies on when it reads the value.
			throw new StopFurtherExecutionException(t);
		}
        // Logged only after both checks pass, so this message means a usable bean is cached.
        if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_MN_Orders");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}


	/**
	** Method: getK_DSL_MN_Orders</br>
	**         KPI - getter method for property "K_DSL_MN_Orders"</br>
	** @return the value of the property K_DSL_MN_Orders
	** @throws OMRuntimeException
	**/
	public XsDecimal getK_DSL_MN_Orders() throws OMRuntimeException {
		final String METHOD = "getK_DSL_MN_Orders()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Refresh the KpiBean if necessary
		if (K_DSL_MN_OrdersKpiBeanNeedsRefresh) {
			refreshK_DSL_MN_Orders();
			// Cleared after a successful refresh; later calls reuse the cached bean without
			// contacting the service until the flag is set true again.
			K_DSL_MN_OrdersKpiBeanNeedsRefresh = false;
		}

		// Return the KpiValue from the KpiBean
		XsDecimal ret = null;
		BigDecimal value = null;
		// Safe to dereference because refreshK_DSL_MN_Orders throws rather than leave the bean
		// null.
		value = K_DSL_MN_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
	        		"DSL MN Orders", "DSL_MN_Orders");
			KpiAccessException t = new KpiAccessException(
					"KPI value was null");
			// If the handler returns, the getter falls through and returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
				t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);

		// Null when the bean held no value and the handler did not throw.
		return ret;
	}

	/**
	** Method: refreshK_DSL_MO_Orders</br>
	**         KPI - refresh method for property "K_DSL_MO_Orders"</br>
	** @throws OMRuntimeException
	**/
	public void refreshK_DSL_MO_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_MO_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

   		try {		
			// Same replace-with-result pattern as the other refresh methods, applied to this KPI's
			// bean.
			K_DSL_MO_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_MO_OrdersKpiBean);
            
   		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException ex) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL MO Orders", "DSL_MO_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					ex,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			// The thrown exception keeps the service failure as its cause.
			throw new StopFurtherExecutionException(ex);
   		}
        // Check that the KpiBean is valid otherwise handle the null KPI Bean
        if (K_DSL_MO_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL MO Orders", "DSL_MO_Orders");
			KpiAccessException t = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					t,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			// Prevents the getter from ever reading a null bean after this method returns
			// normally.
			throw new StopFurtherExecutionException(t);
		}
        if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_MO_Orders");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}


	/**
	** Method: getK_DSL_MO_Orders</br>
	**         KPI - getter method for property "K_DSL_MO_Orders"</br>
	** @return the value of the property K_DSL_MO_Orders
	** @throws OMRuntimeException
	**/
	public XsDecimal getK_DSL_MO_Orders() throws OMRuntimeException {
		final String METHOD = "getK_DSL_MO_Orders()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Refresh the KpiBean if necessary
		if (K_DSL_MO_OrdersKpiBeanNeedsRefresh) {
			refreshK_DSL_MO_Orders();
			// Set only after the refresh returns, so a failure leaves the flag true for a retry.
			K_DSL_MO_OrdersKpiBeanNeedsRefresh = false;
		}

		// Return the KpiValue from the KpiBean
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_DSL_MO_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
	        		"DSL MO Orders", "DSL_MO_Orders");
			KpiAccessException t = new KpiAccessException(
					"KPI value was null");
			// The null-value handler is given the current event so the report can refer to the
			// event being processed.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
				t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);

		return ret;
	}

	/**
	** Method: refreshK_DSL_NC_Orders</br>
	**         KPI - refresh method for property "K_DSL_NC_Orders"</br>
	** @throws OMRuntimeException
	**/
	public void refreshK_DSL_NC_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_NC_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

   		try {		
			// The previous bean is passed back to the service, which returns the bean to cache for
			// this KPI.
			K_DSL_NC_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_NC_OrdersKpiBean);
            
   		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException ex) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL NC Orders", "DSL_NC_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					ex,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(ex);
   		}
        // Check that the KpiBean is valid otherwise handle the null KPI Bean
        if (K_DSL_NC_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL NC Orders", "DSL_NC_Orders");
			KpiAccessException t = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					t,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			// Stops further execution after reporting a null bean from the service.
			throw new StopFurtherExecutionException(t);
		}
        if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_NC_Orders");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}


	/**
	** Method: getK_DSL_NC_Orders</br>
	**         KPI - getter method for property "K_DSL_NC_Orders"</br>
	** @return the value of the property K_DSL_NC_Orders
	** @throws OMRuntimeException
	**/
	public XsDecimal getK_DSL_NC_Orders() throws OMRuntimeException {
		final String METHOD = "getK_DSL_NC_Orders()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Refresh the KpiBean if necessary
		if (K_DSL_NC_OrdersKpiBeanNeedsRefresh) {
			refreshK_DSL_NC_Orders();
			// Cleared after the first successful refresh; until it is set true again, the cached
			// bean and its value are reused.
			K_DSL_NC_OrdersKpiBeanNeedsRefresh = false;
		}

		// Return the KpiValue from the KpiBean
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_DSL_NC_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
	        		"DSL NC Orders", "DSL_NC_Orders");
			KpiAccessException t = new KpiAccessException(
					"KPI value was null");
			// If the handler does not throw, the getter returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
				t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);

		return ret;
	}

	/**
	** Method: refreshK_DSL_TN_Orders</br>
	**         KPI - refresh method for property "K_DSL_TN_Orders"</br>
	** @throws OMRuntimeException
	**/
	public void refreshK_DSL_TN_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_TN_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

   		try {		
			// Replaces the cached bean with the service's result before the null check below.
			K_DSL_TN_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_TN_OrdersKpiBean);
            
   		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException ex) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL TN Orders", "DSL_TN_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					ex,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(ex);
   		}
        // Check that the KpiBean is valid otherwise handle the null KPI Bean
        if (K_DSL_TN_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL TN Orders", "DSL_TN_Orders");
			KpiAccessException t = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					t,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			// After this point, any normal return leaves a non-null bean cached.
			throw new StopFurtherExecutionException(t);
		}
        if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_TN_Orders");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}


	/**
	** Method: getK_DSL_TN_Orders</br>
	**         KPI - getter method for property "K_DSL_TN_Orders"</br>
	** @return the value of the property K_DSL_TN_Orders
	** @throws OMRuntimeException
	**/
	public XsDecimal getK_DSL_TN_Orders() throws OMRuntimeException {
		final String METHOD = "getK_DSL_TN_Orders()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Refresh the KpiBean if necessary
		if (K_DSL_TN_OrdersKpiBeanNeedsRefresh) {
			refreshK_DSL_TN_Orders();
			// Cleared only on success, since refreshK_DSL_TN_Orders throws on every failure path.
			K_DSL_TN_OrdersKpiBeanNeedsRefresh = false;
		}

		// Return the KpiValue from the KpiBean
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_DSL_TN_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
	        		"DSL TN Orders", "DSL_TN_Orders");
			KpiAccessException t = new KpiAccessException(
					"KPI value was null");
			// Reports the null value; ret stays null unless the handler throws.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
				t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);

		return ret;
	}

	/**
	** Method: refreshK_DSL_TN_Percentage</br>
	**         KPI - refresh method for property "K_DSL_TN_Percentage"</br>
	** @throws OMRuntimeException
	**/
	public void refreshK_DSL_TN_Percentage() throws OMRuntimeException {
		final String METHOD = "refreshK_DSL_TN_Percentage() ";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

   		try {		
			// Refreshed only on demand, because no flag in this class controls when this bean is
			// reloaded.
			K_DSL_TN_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_TN_PercentageKpiBean);
            
   		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException ex) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL TN Percentage", "DSL_TN_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					ex,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			// Reports first, then stops execution with the service exception as the cause.
			throw new StopFurtherExecutionException(ex);
   		}
        // Check that the KpiBean is valid otherwise handle the null KPI Bean
        if (K_DSL_TN_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "DSL TN Percentage", "DSL_TN_Percentage");
			KpiAccessException t = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					t,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			// A null bean is reported and stops execution the same way as an access failure.
			throw new StopFurtherExecutionException(t);
		}
        // Confirms a non-null bean is now cached for this KPI.
        if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_TN_Percentage");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}


}
