/*
 * Holds five KPI beans for one monitor model and gives each KPI's current value as an XsDecimal.
 * Each KPI has a bean field, a refresh flag and a refresh/get method pair. The getter refreshes
 * the bean through the KpiAccess SPI on its first use, then clears the flag so later calls read
 * the cached bean with no SPI call. Refresh failures and null beans go to MCExceptionHandler and
 * then end execution with StopFurtherExecutionException. A null KPI value is also reported to the
 * handler, and the getter then returns null if the handler returns. kpiAccess must be set before
 * any getter or refresh runs.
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
 * Context, display name, config and current event come from the base class. This class adds only
 * the per-KPI bean caching and the value lookups.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {


	/**
	 * Uses the runtime class, so an instance of a subclass reports the subclass name. It is the
	 * source class for the FINER messages, while the entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	// Logging info
	//------------------------------------------
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * Static, so all instances share one logger. The second argument names the resource bundle
	 * that holds the runtime messages.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	// -----------------------------------------------------------------------------
	// KPI Access SPI
	protected KpiAccess kpiAccess = null;
	// -----------------------------------------------------------------------------


	private KpiBean K_VOIP_KY_PercentageKpiBean = null;

	/**
	 * Starts true so the first getter call refreshes. Nothing in this class sets it back to true,
	 * so each bean is fetched at most once per instance unless a refresh method is called
	 * directly.
	 */
	private Boolean K_VOIP_KY_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * Same bean-plus-flag pairing as the KY Percentage KPI, and the same for the three pairs
	 * below.
	 */
	private KpiBean K_VOIP_KS_OrdersKpiBean = null;

	private Boolean K_VOIP_KS_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_VOIP_KS_PercentageKpiBean = null;

	private Boolean K_VOIP_KS_PercentageKpiBeanNeedsRefresh = true;

	private KpiBean K_VOIP_IA_OrdersKpiBean = null;

	private Boolean K_VOIP_IA_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_VOIP_IA_PercentageKpiBean = null;

	private Boolean K_VOIP_IA_PercentageKpiBeanNeedsRefresh = true;

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.kpi.kpihandler.OrderFeasibility_Process_KPI_Context#refreshK_VOIP_KY_Percentage()
	 */
	public void refreshK_VOIP_KY_Percentage()
			throws OMRuntimeException {

		// The trailing space in this name shows up in the logp method column.
		final String METHOD = "refreshK_VOIP_KY_Percentage() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The current bean, which is null on the first call, is passed in and replaced by whatever
		// the SPI returns, so the field always holds the latest bean or null.
		try {
			// Refresh the KPI's value and target ranges
			K_VOIP_KY_PercentageKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_VOIP_KY_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			
			// The display name and the KPI id both go into the execution information, so the
			// handler can identify which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "VOIP KY Percentage", "VOIP_KY_Percentage");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(),
					e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			// The handler is called first so the failure is recorded, then this runtime exception
			// wraps the SPI exception and stops further processing for the event.
			throw new StopFurtherExecutionException(e);
			

		}
		// The SPI can return null without throwing, and a null bean would make the getter's
		// getKpiValue call fail. This branch reports it in the same way as an access failure.
		if (K_VOIP_KY_PercentageKpiBean == null) {

			// Construct the exception information.

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "VOIP KY Percentage", "VOIP_KY_Percentage");

			// This is the server-side KpiAccessException, not the SPI one caught above. It is
			// built here only to carry the message to the handler.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(),
					e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			// The throw happens on both failure paths, so a normal return means the field holds a
			// non-null bean.
			throw new StopFurtherExecutionException(e);

		} else {
			// The isLoggable guard skips building the message string when FINER is off.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						METHOD,
						"Refreshed KPI Bean="
								+ "/OrderFeasibilityProcessMM/" + "VOIP_KY_Percentage");
			}
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.kpi.kpihandler.OrderFeasibility_Process_KPI_Context#getK_VOIP_KY_Percentage()
	 */
	public XsDecimal getK_VOIP_KY_Percentage()
			throws OMRuntimeException {

		final String METHOD = "getK_VOIP_KY_Percentage()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh the KPI bean if it is flagged for refresh.
		if (K_VOIP_KY_PercentageKpiBeanNeedsRefresh) {
			// If this throws, the next line never runs and the flag stays true, so the next call
			// tries the refresh again.
			this.refreshK_VOIP_KY_Percentage();
			// The flag is cleared only after a refresh that succeeds, so any bean read below has
			// passed the null check in refresh.
			K_VOIP_KY_PercentageKpiBeanNeedsRefresh = false;
		}

		// Stays null unless the bean gives a value.
		XsDecimal ret = null;

		BigDecimal value = null;

		// Get the KPI's value object
		value = K_VOIP_KY_PercentageKpiBean
				.getKpiValue();

		// Check if KPI had a non-null value
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			// Wrap the KPI's value
			ret = new XsDecimal(value);

		} else {
			// Construct the exception information.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "VOIP KY Percentage", "VOIP_KY_Percentage");

			// A null value is treated as a separate case from a null bean, with its own handler
			// method and no throw here.
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");

			// Unlike the refresh path, nothing is thrown after the handler. If it returns, the
			// getter falls through and returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(
					this.getConfig(),
					e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Example: first call, flag true, refresh gets bean B, flag becomes false, and B holds
		// 42.5, so an XsDecimal wrapping 42.5 is returned. A second call reads B again without
		// calling kpiAccess.
		return ret;

	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.kpi.kpihandler.OrderFeasibility_Process_KPI_Context#refreshK_VOIP_KS_Orders()
	 */
	public void refreshK_VOIP_KS_Orders()
			throws OMRuntimeException {

		// Same refresh pattern as the KY Percentage KPI, for the KS Orders bean.
		final String METHOD = "refreshK_VOIP_KS_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Passing the old bean lets the SPI refresh it; the result replaces the cached reference.
		try {
			// Refresh the KPI's value and target ranges
			K_VOIP_KS_OrdersKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_VOIP_KS_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "VOIP KS Orders", "VOIP_KS_Orders");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(),
					e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			// Stops execution after the handler has recorded the SPI failure.
			throw new StopFurtherExecutionException(e);
			

		}
		// A null return is reported like a thrown failure, so the getter never reads a null bean.
		if (K_VOIP_KS_OrdersKpiBean == null) {

			// Construct the exception information.

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "VOIP KS Orders", "VOIP_KS_Orders");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(),
					e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			// The exception is thrown whether the SPI threw or returned null, so the caller sees
			// one kind of failure.
			throw new StopFurtherExecutionException(e);

		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						METHOD,
						"Refreshed KPI Bean="
								+ "/OrderFeasibilityProcessMM/" + "VOIP_KS_Orders");
			}
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.kpi.kpihandler.OrderFeasibility_Process_KPI_Context#getK_VOIP_KS_Orders()
	 */
	public XsDecimal getK_VOIP_KS_Orders()
			throws OMRuntimeException {

		final String METHOD = "getK_VOIP_KS_Orders()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh the KPI bean if it is flagged for refresh.
		if (K_VOIP_KS_OrdersKpiBeanNeedsRefresh) {
			// A failed refresh throws past the next line, which leaves the flag set so the next
			// call retries.
			this.refreshK_VOIP_KS_Orders();
			K_VOIP_KS_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// Get the KPI's value object
		value = K_VOIP_KS_OrdersKpiBean
				.getKpiValue();

		// Check if KPI had a non-null value
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			// Wrap the KPI's value
			ret = new XsDecimal(value);

		} else {
			// Construct the exception information.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "VOIP KS Orders", "VOIP_KS_Orders");

			// Reported through the value-null handler, and the method then returns null.
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");

			MCExceptionHandler.handleKpiValueNullThrowable(
					this.getConfig(),
					e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Null here means the KS Orders KPI had no value and the handler returned.
		return ret;

	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.kpi.kpihandler.OrderFeasibility_Process_KPI_Context#refreshK_VOIP_KS_Percentage()
	 */
	public void refreshK_VOIP_KS_Percentage()
			throws OMRuntimeException {

		// Refreshes the KS Percentage bean and ends execution if the SPI fails or returns null.
		final String METHOD = "refreshK_VOIP_KS_Percentage() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// Refresh the KPI's value and target ranges
			K_VOIP_KS_PercentageKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_VOIP_KS_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "VOIP KS Percentage", "VOIP_KS_Percentage");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(),
					e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			// The caught SPI exception is the cause, so its details stay in the chain.
			throw new StopFurtherExecutionException(e);
			

		}
		// Guards the getter, which reads the bean with no null check of its own.
		if (K_VOIP_KS_PercentageKpiBean == null) {

			// Construct the exception information.

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "VOIP KS Percentage", "VOIP_KS_Percentage");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(),
					e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);

		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						METHOD,
						"Refreshed KPI Bean="
								+ "/OrderFeasibilityProcessMM/" + "VOIP_KS_Percentage");
			}
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.kpi.kpihandler.OrderFeasibility_Process_KPI_Context#getK_VOIP_KS_Percentage()
	 */
	public XsDecimal getK_VOIP_KS_Percentage()
			throws OMRuntimeException {

		final String METHOD = "getK_VOIP_KS_Percentage()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh the KPI bean if it is flagged for refresh.
		if (K_VOIP_KS_PercentageKpiBeanNeedsRefresh) {
			// Only the first successful call reaches the SPI, and later calls use the cached bean.
			this.refreshK_VOIP_KS_Percentage();
			K_VOIP_KS_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// Get the KPI's value object
		value = K_VOIP_KS_PercentageKpiBean
				.getKpiValue();

		// Check if KPI had a non-null value
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			// Wrap the KPI's value
			ret = new XsDecimal(value);

		} else {
			// Construct the exception information.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "VOIP KS Percentage", "VOIP_KS_Percentage");

			KpiAccessException e = new KpiAccessException(
					"KPI value was null");

			// Unlike the refresh path, nothing is thrown after this handler call.
			MCExceptionHandler.handleKpiValueNullThrowable(
					this.getConfig(),
					e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Either a wrapped non-null value or null after a reported null value.
		return ret;

	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.kpi.kpihandler.OrderFeasibility_Process_KPI_Context#refreshK_VOIP_IA_Orders()
	 */
	public void refreshK_VOIP_IA_Orders()
			throws OMRuntimeException {

		// The IA Orders refresh follows the same steps: call the SPI, check for null, and stop on
		// failure.
		final String METHOD = "refreshK_VOIP_IA_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// Refresh the KPI's value and target ranges
			K_VOIP_IA_OrdersKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_VOIP_IA_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "VOIP IA Orders", "VOIP_IA_Orders");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(),
					e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			// Execution stops here, so the null check below runs only when the SPI call returned.
			throw new StopFurtherExecutionException(e);
			

		}
		// A null bean here would otherwise surface later as a NullPointerException in the getter.
		if (K_VOIP_IA_OrdersKpiBean == null) {

			// Construct the exception information.

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "VOIP IA Orders", "VOIP_IA_Orders");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(),
					e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);

		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						METHOD,
						"Refreshed KPI Bean="
								+ "/OrderFeasibilityProcessMM/" + "VOIP_IA_Orders");
			}
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.kpi.kpihandler.OrderFeasibility_Process_KPI_Context#getK_VOIP_IA_Orders()
	 */
	public XsDecimal getK_VOIP_IA_Orders()
			throws OMRuntimeException {

		final String METHOD = "getK_VOIP_IA_Orders()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh the KPI bean if it is flagged for refresh.
		if (K_VOIP_IA_OrdersKpiBeanNeedsRefresh) {
			// Runs at most once after success, because the flag is cleared on the next line.
			this.refreshK_VOIP_IA_Orders();
			K_VOIP_IA_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// Get the KPI's value object
		value = K_VOIP_IA_OrdersKpiBean
				.getKpiValue();

		// Check if KPI had a non-null value
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			// Wrap the KPI's value
			ret = new XsDecimal(value);

		} else {
			// Construct the exception information.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "VOIP IA Orders", "VOIP_IA_Orders");

			KpiAccessException e = new KpiAccessException(
					"KPI value was null");

			// The handler gets the KPI id, the display name and the current event.
			MCExceptionHandler.handleKpiValueNullThrowable(
					this.getConfig(),
					e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Callers must allow for null when the value was missing and the handler returned.
		return ret;

	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.kpi.kpihandler.OrderFeasibility_Process_KPI_Context#refreshK_VOIP_IA_Percentage()
	 */
	public void refreshK_VOIP_IA_Percentage()
			throws OMRuntimeException {

		// Refresh for the IA Percentage KPI, the last of the five.
		final String METHOD = "refreshK_VOIP_IA_Percentage() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The try covers only the SPI call, so exceptions thrown by the handler calls below are
		// not caught here.
		try {
			// Refresh the KPI's value and target ranges
			K_VOIP_IA_PercentageKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_VOIP_IA_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "VOIP IA Percentage", "VOIP_IA_Percentage");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(),
					e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			// Wraps the SPI exception so the caller receives this runtime type.
			throw new StopFurtherExecutionException(e);
			

		}
		// A null bean is not cached as valid; the method throws instead.
		if (K_VOIP_IA_PercentageKpiBean == null) {

			// Construct the exception information.

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "VOIP IA Percentage", "VOIP_IA_Percentage");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(),
					e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);

		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						METHOD,
						"Refreshed KPI Bean="
								+ "/OrderFeasibilityProcessMM/" + "VOIP_IA_Percentage");
			}
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.kpi.kpihandler.OrderFeasibility_Process_KPI_Context#getK_VOIP_IA_Percentage()
	 */
	public XsDecimal getK_VOIP_IA_Percentage()
			throws OMRuntimeException {

		final String METHOD = "getK_VOIP_IA_Percentage()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh the KPI bean if it is flagged for refresh.
		if (K_VOIP_IA_PercentageKpiBeanNeedsRefresh) {
			// If kpiAccess was never assigned, this call fails with a NullPointerException inside
			// the refresh.
			this.refreshK_VOIP_IA_Percentage();
			// The getter reads this flag on entry and skips the refresh once it is false.
			K_VOIP_IA_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// Get the KPI's value object
		value = K_VOIP_IA_PercentageKpiBean
				.getKpiValue();

		// Check if KPI had a non-null value
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			// Wrap the KPI's value
			ret = new XsDecimal(value);

		} else {
			// Construct the exception information.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "VOIP IA Percentage", "VOIP_IA_Percentage");

			KpiAccessException e = new KpiAccessException(
					"KPI value was null");

			// After the report, ret is still null, and that is what the method returns if the
			// handler returns.
			MCExceptionHandler.handleKpiValueNullThrowable(
					this.getConfig(),
					e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// This exit value is also written to the FINEST trace just above.
		return ret;

	}

}
