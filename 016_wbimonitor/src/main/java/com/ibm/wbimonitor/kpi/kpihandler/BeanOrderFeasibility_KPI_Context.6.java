package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_KPI_Context;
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
 * Holds five KPI beans, each with its own refresh flag. The first get call for an item loads its
 * bean, and later get calls on the same instance reuse it without fetching again.
 */
public class BeanOrderFeasibility_KPI_Context extends
		BaseBeanOrderFeasibility_KPI_Context implements
		OrderFeasibility_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass logs under its own name. It is used as the
	 * source class for the FINER detail lines.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Used as the source class for entry and exit traces and passed to the exception handler, so
	 * those records carry this fixed name rather than CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context:";

	/**
	 * Shared by all instances and bound to the runtime message bundle, which the exception handler
	 * receives with each call.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Access to the KPI Beans.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Stays null until the first refresh. After that it holds whatever the last refresh returned.
	 */
	private KpiBean K_DSL_Available_Resource_OrdersKpiBean = null;

	/**
	 * Starts true so the first get call refreshes the bean. Only the matching get method clears
	 * it; calling refresh directly leaves it unchanged.
	 */
	private Boolean K_DSL_Available_Resource_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_Phone_Available_Resource_OrdersKpiBean = null;

	private Boolean K_Phone_Available_Resource_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_DigitalTV_Available_Resource_OrdersKpiBean = null;

	private Boolean K_DigitalTV_Available_Resource_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_Available_Resource_OrdersKpiBean = null;

	private Boolean K_Available_Resource_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_Combined_Resource_AvailabilityKpiBean = null;

	private Boolean K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh = true;

	/**
	 * This method should be called to refresh the KPI Bean for KPI item
	 * 'K_DSL_Available_Resource_Orders', the
	 * target range data for the KPI Bean.
	 * 
	 * @throws OMRuntimeException
	 */
	public void refreshK_DSL_Available_Resource_Orders()
			throws OMRuntimeException {
		// Reloads the bean's value and target ranges. Any access failure or null result is
		// reported and then ends execution with StopFurtherExecutionException, so a caller never
		// sees a half-refreshed item.
		final String METHOD = "refreshK_DSL_Available_Resource_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// kpiAccess must be set before any refresh or get call, or this line throws
			// NullPointerException. The current bean, which is null on the first call, goes in,
			// and the returned bean replaces the field. If the call throws, the field keeps its
			// old value.
			this.K_DSL_Available_Resource_OrdersKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(this.K_DSL_Available_Resource_OrdersKpiBean);

		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// The first string is the display name and the second is the item id. The id matches
			// the last segment of the bean path logged after a successful refresh.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"DSL Available Resource Orders",
					"DSL_Available_Resource_Orders");

			// The handler only reports the failure here. The throw below stops execution whatever
			// the handler does.
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), e, execInfo, null,
							this.getCurrentEvent(), logger, LOGGER_NAME);

			/*
			 * Throw stop Further Execution Exception since the KPI is not valid to use
			 */
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is treated like an access failure. The field is already null at this point,
		// and the same stop exception is raised.
		if (K_DSL_Available_Resource_OrdersKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"DSL Available Resource Orders",
					"DSL_Available_Resource_Orders");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), e, execInfo, null,
							this.getCurrentEvent(), logger, LOGGER_NAME);

			/*
			 * Throw stop further Execution Exception since the KPI is not valid to use
			 */
			throw new StopFurtherExecutionException(e);
		}
		// Reached only when the field holds a non-null bean.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_Available_Resource_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This method gets the KPI item value from KPI Bean
	 * 'K_DSL_Available_Resource_Orders'.
	**/
	public XsDecimal getK_DSL_Available_Resource_Orders()
			throws OMRuntimeException {
		// Returns the cached KPI value as XsDecimal. It can return null, see the null-value
		// branch.
		final String METHOD = "getK_DSL_Available_Resource_Orders()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/*
		 * If the flag told us to refresh, do so.
		 */
		if (K_DSL_Available_Resource_OrdersKpiBeanNeedsRefresh) {
			// If this throws, the flag below is never cleared, so the next get call tries the
			// refresh again.
			refreshK_DSL_Available_Resource_Orders();

			// reset flag
			K_DSL_Available_Resource_OrdersKpiBeanNeedsRefresh = false;
		}

		/*
		 * Return the requested KPI item
		 */
		XsDecimal ret = null;
		BigDecimal value = null;

		// When the flag was already false, this reads the bean from the earlier refresh. A changed
		// value is not seen until the bean is refreshed again.
		value = K_DSL_Available_Resource_OrdersKpiBean.getKpiValue();

		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// A null KPI value is reported but not thrown here. If the handler returns normally,
			// ret stays null and the method returns null, so callers must allow for it.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"DSL Available Resource Orders",
					"DSL_Available_Resource_Orders");

			KpiAccessException e = new KpiAccessException("KPI value was null");

			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * This method should be called to refresh the KPI Bean for KPI item
	 * 'K_Phone_Available_Resource_Orders', the
	 * target range data for the KPI Bean.
	 * 
	 * @throws OMRuntimeException
	 */
	public void refreshK_Phone_Available_Resource_Orders()
			throws OMRuntimeException {
		// Same steps as the DSL refresh, for the Phone item.
		final String METHOD = "refreshK_Phone_Available_Resource_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// kpiAccess must already be set. On a throw the old bean is kept.
			this.K_Phone_Available_Resource_OrdersKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(this.K_Phone_Available_Resource_OrdersKpiBean);

		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Phone Available Resource Orders",
					"Phone_Available_Resource_Orders");

			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), e, execInfo, null,
							this.getCurrentEvent(), logger, LOGGER_NAME);

			/*
			 * Throw stop Further Execution Exception since the KPI is not valid to use
			 */
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is treated like an access failure.
		if (K_Phone_Available_Resource_OrdersKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Phone Available Resource Orders",
					"Phone_Available_Resource_Orders");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), e, execInfo, null,
							this.getCurrentEvent(), logger, LOGGER_NAME);

			/*
			 * Throw stop further Execution Exception since the KPI is not valid to use
			 */
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"Refreshed KPI Bean=/OrderFeasibilityProcessMM/Phone_Available_Resource_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This method gets the KPI item value from KPI Bean
	 * 'K_Phone_Available_Resource_Orders'.
	**/
	public XsDecimal getK_Phone_Available_Resource_Orders()
			throws OMRuntimeException {
		// Same lazy refresh and null handling as the DSL getter.
		final String METHOD = "getK_Phone_Available_Resource_Orders()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/*
		 * If the flag told us to refresh, do so.
		 */
		if (K_Phone_Available_Resource_OrdersKpiBeanNeedsRefresh) {
			// The flag stays true if this throws, so the next call retries.
			refreshK_Phone_Available_Resource_Orders();

			// reset flag
			K_Phone_Available_Resource_OrdersKpiBeanNeedsRefresh = false;
		}

		/*
		 * Return the requested KPI item
		 */
		XsDecimal ret = null;
		BigDecimal value = null;

		value = K_Phone_Available_Resource_OrdersKpiBean.getKpiValue();

		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// If the handler returns, this method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Phone Available Resource Orders",
					"Phone_Available_Resource_Orders");

			KpiAccessException e = new KpiAccessException("KPI value was null");

			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * This method should be called to refresh the KPI Bean for KPI item
	 * 'K_DigitalTV_Available_Resource_Orders', the
	 * target range data for the KPI Bean.
	 * 
	 * @throws OMRuntimeException
	 */
	public void refreshK_DigitalTV_Available_Resource_Orders()
			throws OMRuntimeException {
		// Same steps as the DSL refresh, for the Digital TV item.
		final String METHOD = "refreshK_DigitalTV_Available_Resource_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// kpiAccess must already be set. On a throw the old bean is kept.
			this.K_DigitalTV_Available_Resource_OrdersKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(this.K_DigitalTV_Available_Resource_OrdersKpiBean);

		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Digital TV Available Resource Orders",
					"DigitalTV_Available_Resource_Orders");

			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), e, execInfo, null,
							this.getCurrentEvent(), logger, LOGGER_NAME);

			/*
			 * Throw stop Further Execution Exception since the KPI is not valid to use
			 */
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is treated like an access failure.
		if (K_DigitalTV_Available_Resource_OrdersKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Digital TV Available Resource Orders",
					"DigitalTV_Available_Resource_Orders");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), e, execInfo, null,
							this.getCurrentEvent(), logger, LOGGER_NAME);

			/*
			 * Throw stop further Execution Exception since the KPI is not valid to use
			 */
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DigitalTV_Available_Resource_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This method gets the KPI item value from KPI Bean
	 * 'K_DigitalTV_Available_Resource_Orders'.
	**/
	public XsDecimal getK_DigitalTV_Available_Resource_Orders()
			throws OMRuntimeException {
		// Same lazy refresh and null handling as the DSL getter.
		final String METHOD = "getK_DigitalTV_Available_Resource_Orders()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/*
		 * If the flag told us to refresh, do so.
		 */
		if (K_DigitalTV_Available_Resource_OrdersKpiBeanNeedsRefresh) {
			// The flag stays true if this throws, so the next call retries.
			refreshK_DigitalTV_Available_Resource_Orders();

			// reset flag
			K_DigitalTV_Available_Resource_OrdersKpiBeanNeedsRefresh = false;
		}

		/*
		 * Return the requested KPI item
		 */
		XsDecimal ret = null;
		BigDecimal value = null;

		value = K_DigitalTV_Available_Resource_OrdersKpiBean.getKpiValue();

		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// If the handler returns, this method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Digital TV Available Resource Orders",
					"DigitalTV_Available_Resource_Orders");

			KpiAccessException e = new KpiAccessException("KPI value was null");

			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * This method should be called to refresh the KPI Bean for KPI item
	 * 'K_Available_Resource_Orders', the
	 * target range data for the KPI Bean.
	 * 
	 * @throws OMRuntimeException
	 */
	public void refreshK_Available_Resource_Orders()
			throws OMRuntimeException {
		// Same steps as the DSL refresh, for the overall Available Resource Orders item.
		final String METHOD = "refreshK_Available_Resource_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// kpiAccess must already be set. On a throw the old bean is kept.
			this.K_Available_Resource_OrdersKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(this.K_Available_Resource_OrdersKpiBean);

		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Available Resource Orders",
					"Available_Resource_Orders");

			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), e, execInfo, null,
							this.getCurrentEvent(), logger, LOGGER_NAME);

			/*
			 * Throw stop Further Execution Exception since the KPI is not valid to use
			 */
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is treated like an access failure.
		if (K_Available_Resource_OrdersKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Available Resource Orders",
					"Available_Resource_Orders");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), e, execInfo, null,
							this.getCurrentEvent(), logger, LOGGER_NAME);

			/*
			 * Throw stop further Execution Exception since the KPI is not valid to use
			 */
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"Refreshed KPI Bean=/OrderFeasibilityProcessMM/Available_Resource_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This method gets the KPI item value from KPI Bean
	 * 'K_Available_Resource_Orders'.
	**/
	public XsDecimal getK_Available_Resource_Orders()
			throws OMRuntimeException {
		// Same lazy refresh and null handling as the DSL getter.
		final String METHOD = "getK_Available_Resource_Orders()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/*
		 * If the flag told us to refresh, do so.
		 */
		if (K_Available_Resource_OrdersKpiBeanNeedsRefresh) {
			// The flag stays true if this throws, so the next call retries.
			refreshK_Available_Resource_Orders();

			// reset flag
			K_Available_Resource_OrdersKpiBeanNeedsRefresh = false;
		}

		/*
		 * Return the requested KPI item
		 */
		XsDecimal ret = null;
		BigDecimal value = null;

		value = K_Available_Resource_OrdersKpiBean.getKpiValue();

		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// If the handler returns, this method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Available Resource Orders",
					"Available_Resource_Orders");

			KpiAccessException e = new KpiAccessException("KPI value was null");

			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * This method should be called to refresh the KPI Bean for KPI item
	 * 'K_Combined_Resource_Availability', the
	 * target range data for the KPI Bean.
	 * 
	 * @throws OMRuntimeException
	 */
	public void refreshK_Combined_Resource_Availability()
			throws OMRuntimeException {
		// Same steps as the DSL refresh, for the Combined Resource Availability item.
		final String METHOD = "refreshK_Combined_Resource_Availability() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// kpiAccess must already be set. On a throw the old bean is kept.
			this.K_Combined_Resource_AvailabilityKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(this.K_Combined_Resource_AvailabilityKpiBean);

		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Combined Resource Availability",
					"Combined_Resource_Availability");

			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), e, execInfo, null,
							this.getCurrentEvent(), logger, LOGGER_NAME);

			/*
			 * Throw stop Further Execution Exception since the KPI is not valid to use
			 */
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is treated like an access failure.
		if (K_Combined_Resource_AvailabilityKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Combined Resource Availability",
					"Combined_Resource_Availability");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), e, execInfo, null,
							this.getCurrentEvent(), logger, LOGGER_NAME);

			/*
			 * Throw stop further Execution Exception since the KPI is not valid to use
			 */
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"Refreshed KPI Bean=/OrderFeasibilityProcessMM/Combined_Resource_Availability");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This method gets the KPI item value from KPI Bean
	 * 'K_Combined_Resource_Availability'.
	**/
	public XsDecimal getK_Combined_Resource_Availability()
			throws OMRuntimeException {
		// Same lazy refresh and null handling as the DSL getter.
		final String METHOD = "getK_Combined_Resource_Availability()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/*
		 * If the flag told us to refresh, do so.
		 */
		if (K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh) {
			// The flag stays true if this throws, so the next call retries.
			refreshK_Combined_Resource_Availability();

			// reset flag
			K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}

		/*
		 * Return the requested KPI item
		 */
		XsDecimal ret = null;
		BigDecimal value = null;

		value = K_Combined_Resource_AvailabilityKpiBean.getKpiValue();

		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// If the handler returns, this method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Combined Resource Availability",
					"Combined_Resource_Availability");

			KpiAccessException e = new KpiAccessException("KPI value was null");

			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Exit:" + ret);
		}
		return ret;
	}

}
