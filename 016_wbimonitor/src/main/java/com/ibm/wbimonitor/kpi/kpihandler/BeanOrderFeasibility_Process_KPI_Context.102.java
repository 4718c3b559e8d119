/*
 * Serves the values of six KPIs to callers as XsDecimal, fetching each KPI's bean from a KpiAccess
 * only when needed. Each getter checks that KPI's needs-refresh flag, calls the matching refresh
 * method the first time, clears the flag, and then wraps the bean's BigDecimal value. Each refresh
 * method swaps the stored bean for the one returned by refreshKpiValueTargetRanges. It turns a
 * thrown access error or a null bean into a report through MCExceptionHandler, then throws
 * StopFurtherExecutionException. The beans, the flags and kpiAccess are per-instance state, and
 * kpiAccess must hold an accessor before any refresh runs. A null KPI value is reported, not
 * converted.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation are inherited and
 * supply the context for every error report built below, so they must be usable whenever a getter
 * or refresh fails.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context
		implements
			OrderFeasibility_Process_KPI_Context{

	// class information
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source-class argument of the entry and exit traces and passed to
	 * MCExceptionHandler, while CLASSNAME tags the value traces; the two strings differ, so traces
	 * from one call appear under both names.
	 */
	private String LOGGER_NAME =  "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * Static, so all instances share one logger, which is tied to the runtime-messages resource
	 * bundle; the isLoggable guards below skip building trace strings when FINER or FINEST is off.
	 */
	private static Logger logger = Logger.getLogger(
	                "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
	                "com.ibm.wbimonitor.server.common.runtimeMessages");

	//Object used to access the KPI in Business Monitor
	protected KpiAccess kpiAccess = null;

	// Instance reference to K_Wireless_NV_Orders KpiBean
	private KpiBean K_Wireless_NV_OrdersKpiBean = null;
	// Flag indicating if K_Wireless_NV_OrdersKpiBean needs to be refreshed.
	private Boolean K_Wireless_NV_OrdersKpiBeanNeedsRefresh = true;

	// Instance reference to K_Wireless_NV_Percentage KpiBean
	private KpiBean K_Wireless_NV_PercentageKpiBean = null;
	// Flag indicating if K_Wireless_NV_PercentageKpiBean needs to be refreshed.
	private Boolean K_Wireless_NV_PercentageKpiBeanNeedsRefresh = true;

	// Instance reference to K_Wireless_OR_Orders KpiBean
	private KpiBean K_Wireless_OR_OrdersKpiBean = null;
	// Flag indicating if K_Wireless_OR_OrdersKpiBean needs to be refreshed.
	private Boolean K_Wireless_OR_OrdersKpiBeanNeedsRefresh = true;

	// Instance reference to K_Wireless_OR_Percentage KpiBean
	private KpiBean K_Wireless_OR_PercentageKpiBean = null;
	// Flag indicating if K_Wireless_OR_PercentageKpiBean needs to be refreshed.
	private Boolean K_Wireless_OR_PercentageKpiBeanNeedsRefresh = true;

	// Instance reference to K_Wireless_ID_Orders KpiBean
	private KpiBean K_Wireless_ID_OrdersKpiBean = null;
	// Flag indicating if K_Wireless_ID_OrdersKpiBean needs to be refreshed.
	private Boolean K_Wireless_ID_OrdersKpiBeanNeedsRefresh = true;

	// Instance reference to K_Wireless_ID_Percentage KpiBean
	private KpiBean K_Wireless_ID_PercentageKpiBean = null;	

	/**
	 * Returns the value of the K_Wireless_NV_Orders KPI.
	 * @return <XsDecimal> KPI value
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Wireless_NV_Orders() throws OMRuntimeException { 
		final String METHOD = "getK_Wireless_NV_Orders()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "getK_Wireless_NV_Orders()", "Entry");
		// Lazy fetch: the flag starts true, so the first call refreshes the bean; later calls
		// reuse the stored bean until something sets the flag back to true.
		if (this.K_Wireless_NV_OrdersKpiBeanNeedsRefresh)
		{			
			// The flag is cleared only after this call returns, so if it throws, the flag stays
			// true and the next call tries the refresh again.
			refreshK_Wireless_NV_Orders();
			// Flag that K_Wireless_NV_OrdersKpiBean has been refreshed.
			this.K_Wireless_NV_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is read without a null check, so a bean must already be stored by the time the
		// flag is false.
		value = this.K_Wireless_NV_OrdersKpiBean.getKpiValue();
		// A null value is never wrapped in an XsDecimal; it goes to the null-value handler
		// instead.
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, this.CLASSNAME, "getK_Wireless_NV_Orders()", 
			            "KPI Value received from KPI Bean=" + value);
			// The BigDecimal is passed through unchanged, so a bean value of 12.50 comes back as
			// an XsDecimal holding 12.50 with its scale kept.
			ret = new XsDecimal(value); 
		}
		else
		{
			// The execution information pairs the context definition with this KPI's display name
			// and its underscored id, so the handler can tell which KPI had no value.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                								"Wireless NV Orders",
	                								"Wireless_NV_Orders");
			// This exception is never thrown here; it only serves as the cause handed to the
			// handler.
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If the handler returns normally, ret is still null, so the caller receives null and
			// must be ready for it.
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "getK_Wireless_NV_Orders()", "Exit:" + ret);
		// Null only on the null-value path; otherwise a fresh XsDecimal is built on each call from
		// the cached bean.
		return ret;
	}

	/**
	 * Tells Business Monitor to refresh the K_Wireless_NV_Percentage KPI on the MC through the KPI access.
	 *
	 * @throws OMRuntimeException
	 */
	public void refreshK_Wireless_NV_Percentage()  throws OMRuntimeException 
	{
		final String METHOD = "refreshK_Wireless_NV_Percentage() ";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "refreshK_Wireless_NV_Percentage() ", "Entry");

		// The current bean goes in and its replacement comes back; on the first call the field is
		// still null, because it is assigned only here.
		try
		{
			this.K_Wireless_NV_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(this.K_Wireless_NV_PercentageKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// Access-failure path: describe which KPI failed, report it, then abort.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					                                          "Wireless NV Percentage",
					                                          "Wireless_NV_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			// Throwing after the report means control never reaches the getter's flag reset, so
			// the bean counts as not yet refreshed.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException (e);
		}
		// A refresh that returns null without throwing is treated like a failed access, so a
		// normal return always leaves a non-null bean for the getter to read.
		if (this.K_Wireless_NV_PercentageKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    							"Wireless NV Percentage",
                    							"Wireless_NV_Percentage");
			// This exception is built only to describe the null bean to the handler; what is
			// thrown is the StopFurtherExecutionException below.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException (e);
		}
		// Logs the model path plus the KPI id, for example
		// /OrderFeasibilityProcessMM/Wireless_NV_Percentage, to show which bean was replaced.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.CLASSNAME, "refreshK_Wireless_NV_Percentage() ", "Refreshed KPI Bean=" +
				"/OrderFeasibilityProcessMM/" + "Wireless_NV_Percentage");
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "refreshK_Wireless_NV_Percentage() ", "Exit");
	}

	/**
	 * Returns the value of the K_Wireless_NV_Percentage KPI.
	 * @return <XsDecimal> KPI value
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Wireless_NV_Percentage() throws OMRuntimeException { 
		final String METHOD = "getK_Wireless_NV_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "getK_Wireless_NV_Percentage()", "Entry");
		// First use triggers refreshK_Wireless_NV_Percentage. That method either stores a non-null
		// bean or throws, so past this block the bean is safe to read.
		if (this.K_Wireless_NV_PercentageKpiBeanNeedsRefresh)
		{			
			refreshK_Wireless_NV_Percentage();
			// Flag that K_Wireless_NV_PercentageKpiBean has been refreshed.
			this.K_Wireless_NV_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the value from the cached bean, so repeated calls return the same value until the
		// flag is set to true again.
		value = this.K_Wireless_NV_PercentageKpiBean.getKpiValue();
		// Both orders of outcome are possible: a bean can exist while its value is null, which is
		// reported here rather than in the refresh.
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, this.CLASSNAME, "getK_Wireless_NV_Percentage()", 
			            "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value); 
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                								"Wireless NV Percentage",
	                								"Wireless_NV_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// The handler gets the same config, event and logger as the refresh failures, but
			// through the null-value entry point, so the two kinds of fault are reported apart.
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "getK_Wireless_NV_Percentage()", "Exit:" + ret);
		// Returns null when the value was missing and the handler did not throw.
		return ret;
	}

	/**
	 * Tells Business Monitor to refresh the K_Wireless_OR_Orders KPI on the MC through the KPI access.
	 *
	 * @throws OMRuntimeException
	 */
	public void refreshK_Wireless_OR_Orders()  throws OMRuntimeException 
	{
		final String METHOD = "refreshK_Wireless_OR_Orders() ";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "refreshK_Wireless_OR_Orders() ", "Entry");

		try
		{
			// Overwrites the stored bean with whatever comes back, including null, which is
			// checked right after.
			this.K_Wireless_OR_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(this.K_Wireless_OR_OrdersKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					                                          "Wireless OR Orders",
					                                          "Wireless_OR_Orders");
			// Reports the access failure with this KPI's name and id before the
			// StopFurtherExecutionException below leaves the method.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException (e);
		}
		// Post-condition check: a normal return guarantees getK_Wireless_OR_Orders can call
		// getKpiValue without a NullPointerException.
		if (this.K_Wireless_OR_OrdersKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    							"Wireless OR Orders",
                    							"Wireless_OR_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException (e);
		}
		// Trace written only after both failure checks pass, so it marks a successful refresh.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.CLASSNAME, "refreshK_Wireless_OR_Orders() ", "Refreshed KPI Bean=" +
				"/OrderFeasibilityProcessMM/" + "Wireless_OR_Orders");
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "refreshK_Wireless_OR_Orders() ", "Exit");
	}

	/**
	 * Returns the value of the K_Wireless_OR_Orders KPI.
	 * @return <XsDecimal> KPI value
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Wireless_OR_Orders() throws OMRuntimeException { 
		final String METHOD = "getK_Wireless_OR_Orders()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "getK_Wireless_OR_Orders()", "Entry");
		// Refreshes only while the flag is true; the assignment below runs only if the refresh did
		// not throw.
		if (this.K_Wireless_OR_OrdersKpiBeanNeedsRefresh)
		{			
			refreshK_Wireless_OR_Orders();
			// Flag that K_Wireless_OR_OrdersKpiBean has been refreshed.
			this.K_Wireless_OR_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// A bean is present here, because the refresh throws on a null bean and the flag is false
		// only after a refresh succeeded.
		value = this.K_Wireless_OR_OrdersKpiBean.getKpiValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, this.CLASSNAME, "getK_Wireless_OR_Orders()", 
			            "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value); 
		}
		else
		{
			// Built only on the null-value path, naming "Wireless OR Orders" so the report points
			// at this KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                								"Wireless OR Orders",
	                								"Wireless_OR_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "getK_Wireless_OR_Orders()", "Exit:" + ret);
		// A caller must handle null here, since a missing value is reported but not thrown by this
		// method itself.
		return ret;
	}

	/**
	 * Tells Business Monitor to refresh the K_Wireless_OR_Percentage KPI on the MC through the KPI access.
	 *
	 * @throws OMRuntimeException
	 */
	public void refreshK_Wireless_OR_Percentage()  throws OMRuntimeException 
	{
		final String METHOD = "refreshK_Wireless_OR_Percentage() ";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "refreshK_Wireless_OR_Percentage() ", "Entry");

		try
		{
			// Passing the previous bean lets the accessor refresh it in place or return a new one;
			// either way the field holds the result.
			this.K_Wireless_OR_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(this.K_Wireless_OR_PercentageKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					                                          "Wireless OR Percentage",
					                                          "Wireless_OR_Percentage");
			// The handler logs and records the failure for this KPI; the wrapped exception is then
			// rethrown to end this call.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException (e);
		}
		// Covers an accessor that returns null instead of throwing, so both kinds of failure end
		// in the same exception type.
		if (this.K_Wireless_OR_PercentageKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    							"Wireless OR Percentage",
                    							"Wireless_OR_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException (e);
		}
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.CLASSNAME, "refreshK_Wireless_OR_Percentage() ", "Refreshed KPI Bean=" +
				"/OrderFeasibilityProcessMM/" + "Wireless_OR_Percentage");
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "refreshK_Wireless_OR_Percentage() ", "Exit");
	}

	/**
	 * Returns the value of the K_Wireless_OR_Percentage KPI.
	 * @return <XsDecimal> KPI value
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Wireless_OR_Percentage() throws OMRuntimeException { 
		final String METHOD = "getK_Wireless_OR_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "getK_Wireless_OR_Percentage()", "Entry");
		// The first call pays for the KpiAccess round trip and later calls only read the cached
		// bean.
		if (this.K_Wireless_OR_PercentageKpiBeanNeedsRefresh)
		{			
			refreshK_Wireless_OR_Percentage();
			// Flag that K_Wireless_OR_PercentageKpiBean has been refreshed.
			this.K_Wireless_OR_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// After a successful refresh the bean is non-null, but its value may still be null.
		value = this.K_Wireless_OR_PercentageKpiBean.getKpiValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, this.CLASSNAME, "getK_Wireless_OR_Percentage()", 
			            "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value); 
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                								"Wireless OR Percentage",
	                								"Wireless_OR_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Reports the missing value for Wireless_OR_Percentage and leaves ret as null for the
			// return below.
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "getK_Wireless_OR_Percentage()", "Exit:" + ret);
		return ret;
	}

	/**
	 * Tells Business Monitor to refresh the K_Wireless_ID_Orders KPI on the MC through the KPI access.
	 *
	 * @throws OMRuntimeException
	 */
	public void refreshK_Wireless_ID_Orders()  throws OMRuntimeException 
	{
		final String METHOD = "refreshK_Wireless_ID_Orders() ";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "refreshK_Wireless_ID_Orders() ", "Entry");

		try
		{
			// Like the other refresh methods, this one leaves the field unchanged if the accessor
			// throws, because the assignment never completes.
			this.K_Wireless_ID_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(this.K_Wireless_ID_OrdersKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					                                          "Wireless ID Orders",
					                                          "Wireless_ID_Orders");
			// Reports the access failure for Wireless_ID_Orders, then rethrows it wrapped, so no
			// later step sees a half-refreshed bean.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException (e);
		}
		// Rejects a null result, so getK_Wireless_ID_Orders never reads from a missing bean.
		if (this.K_Wireless_ID_OrdersKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    							"Wireless ID Orders",
                    							"Wireless_ID_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException (e);
		}
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.CLASSNAME, "refreshK_Wireless_ID_Orders() ", "Refreshed KPI Bean=" +
				"/OrderFeasibilityProcessMM/" + "Wireless_ID_Orders");
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "refreshK_Wireless_ID_Orders() ", "Exit");
	}

	/**
	 * Returns the value of the K_Wireless_ID_Orders KPI.
	 * @return <XsDecimal> KPI value
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Wireless_ID_Orders() throws OMRuntimeException { 
		final String METHOD = "getK_Wireless_ID_Orders()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "getK_Wireless_ID_Orders()", "Entry");
		// A refresh that throws leaves this flag true, so the next call retries against kpiAccess.
		if (this.K_Wireless_ID_OrdersKpiBeanNeedsRefresh)
		{			
			refreshK_Wireless_ID_Orders();
			// Flag that K_Wireless_ID_OrdersKpiBean has been refreshed.
			this.K_Wireless_ID_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the cached bean's value; a null value falls through to the reporting branch.
		value = this.K_Wireless_ID_OrdersKpiBean.getKpiValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, this.CLASSNAME, "getK_Wireless_ID_Orders()", 
			            "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value); 
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                								"Wireless ID Orders",
	                								"Wireless_ID_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// The handler receives a new KpiAccessException saying the value was null, along with
			// this KPI's execution information.
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "getK_Wireless_ID_Orders()", "Exit:" + ret);
		return ret;
	}

	/**
	 * Tells Business Monitor to refresh the K_Wireless_ID_Percentage KPI on the MC through the KPI access.
	 *
	 * @throws OMRuntimeException
	 */
	public void refreshK_Wireless_ID_Percentage()  throws OMRuntimeException 
	{
		final String METHOD = "refreshK_Wireless_ID_Percentage() ";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "refreshK_Wireless_ID_Percentage() ", "Entry");

		try
		{
			// No needs-refresh flag is kept for this bean, so every call of this method goes
			// through kpiAccess.
			this.K_Wireless_ID_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(this.K_Wireless_ID_PercentageKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					                                          "Wireless ID Percentage",
					                                          "Wireless_ID_Percentage");
			// Reports the access failure for Wireless_ID_Percentage with the current event and
			// config before aborting.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException (e);
		}
		// Same null-bean guard as the other refresh methods: a normal return leaves a non-null
		// bean in the field.
		if (this.K_Wireless_ID_PercentageKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    							"Wireless ID Percentage",
                    							"Wireless_ID_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			// The null-bean case ends the same way as an access exception, so callers handle one
			// exception type for both.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException (e);
		}
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.CLASSNAME, "refreshK_Wireless_ID_Percentage() ", "Refreshed KPI Bean=" +
				"/OrderFeasibilityProcessMM/" + "Wireless_ID_Percentage");
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "refreshK_Wireless_ID_Percentage() ", "Exit");
	}

}
