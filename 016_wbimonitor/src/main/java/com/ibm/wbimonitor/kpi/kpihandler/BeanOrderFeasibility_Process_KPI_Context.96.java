/*
 * Serves KPI values for one monitoring context, keeping each KPI in its own cached KpiBean, mostly
 * paired with a Boolean refresh flag. A getter checks its flag and, when set, reloads the bean
 * through kpiAccess, clears the flag, and then wraps the bean's BigDecimal value in an XsDecimal.
 * Each refresh hands the bean it already holds to refreshKpiValueTargetRanges and keeps what comes
 * back. If that call throws or returns null, the refresh reports through MCExceptionHandler and
 * aborts with StopFurtherExecutionException. All methods share the static logger and the kpiAccess
 * field, which must be non-null before the first refresh.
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

public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context
{
	/**
	 * Taken from the runtime class, so a subclass instance logs under the subclass name; it is the
	 * source class for the FINER detail messages, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class text for entry and exit traces, also passed to every MCExceptionHandler call;
	 * unlike the logger name below it ends with a colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * One logger shared by all instances; the second argument names the resource bundle that
	 * java.util.logging uses to localize messages logged through it.
	 */
	private static java.util.logging.Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Every refresh dereferences this without a null check, so while it is still null a refresh
	 * fails with NullPointerException instead of the handled KpiAccessException path.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Stays null until the first refresh, and that null is what the first
	 * refreshKpiValueTargetRanges call receives.
	 */
	private KpiBean K_Wireless_IA_OrdersKpiBean = null;
	/**
	 * Starting at true makes the first getter call load the bean; a Boolean wrapper is
	 * auto-unboxed in the getter's if test.
	 */
	private Boolean K_Wireless_IA_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Returns the KPI Value for: /OrderFeasibilityProcessMM/Wireless_IA_Orders<br>
	 * <br>
	 *
	 * @return  XsDecimal
	 *
	 * @exception OMRuntimeException If a problem occurred
	 */
	public XsDecimal getK_Wireless_IA_Orders() throws OMRuntimeException
	{
		String METHOD = "getK_Wireless_IA_Orders()";
		// The isLoggable guard skips building message strings when FINEST tracing is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The flag is cleared only after the refresh returns normally, so a refresh that throws
		// leaves it true and the next call tries again.
		if (K_Wireless_IA_OrdersKpiBeanNeedsRefresh) {
			refreshK_Wireless_IA_Orders();
			K_Wireless_IA_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Relies on the bean loaded by the refresh step; if the field were null here this line
		// would throw NullPointerException.
		value = K_Wireless_IA_OrdersKpiBean.getKpiValue();
		// Only a non-null value is converted; for example a bean value of 12.5 yields an XsDecimal
		// built from 12.5, while null goes to the handler branch.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// Bundles the context's execution information with the KPI's display name and its
			// identifier, which the handler uses to describe the failure.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Wireless IA Orders", "Wireless_IA_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// The handler gets the config, the current event and the logger; if it returns without
			// throwing, ret is still null and the getter returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null,
				getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns null only when the bean value was null and the handler did not throw.
		return ret;
	}

	/**
	 * Cache for the Wireless_IA_Percentage bean, replaced on every call to its refresh method
	 * below.
	 */
	private KpiBean K_Wireless_IA_PercentageKpiBean = null;
	/**
	 * Initially true, so getK_Wireless_IA_Percentage loads the bean on its first call.
	 */
	private Boolean K_Wireless_IA_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * Refreshes the KpiBean that contains the values for KPI /OrderFeasibilityProcessMM/Wireless_IA_Percentage
	 *
	 * @exception OMRuntimeException If a problem occurred
	 */
	public void refreshK_Wireless_IA_Percentage() throws OMRuntimeException
	{
		String METHOD = "refreshK_Wireless_IA_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// Passes the currently held bean (null on the first call) and stores whatever comes
			// back, so the old reference is dropped only when the call returns.
			K_Wireless_IA_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_IA_PercentageKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				// This catch takes the spi KpiAccessException, a different class from the imported
				// KpiAccessException that the null checks create.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Wireless IA Percentage", "Wireless_IA_Percentage");
				// Reported as a refresh access failure before aborting, so the failure is logged
				// or recorded even though execution stops.
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

				// Because the throwing call never completed the assignment, the field keeps its
				// previous bean; wrapping in StopFurtherExecutionException halts further
				// processing for this event.
				throw new StopFurtherExecutionException(e);
		}

		// Check that a KpiBean to work with was returned
		if (this.K_Wireless_IA_PercentageKpiBean == null) {
			// A null bean has no exception to report, so a new KpiAccessException is built and
			// passed to the same refresh-failure handler.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Wireless IA Percentage", "Wireless_IA_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null,
				getCurrentEvent(), logger, LOGGER_NAME);

			// Throwing here means the getter never clears its flag and never reaches getKpiValue
			// on a null bean.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			// Logged only after both checks pass, so this message confirms a usable bean is in the
			// field.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_IA_Percentage");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns the KPI Value for: /OrderFeasibilityProcessMM/Wireless_IA_Percentage<br>
	 * <br>
	 *
	 * @return  XsDecimal
	 *
	 * @exception OMRuntimeException If a problem occurred
	 */
	public XsDecimal getK_Wireless_IA_Percentage() throws OMRuntimeException
	{
		String METHOD = "getK_Wireless_IA_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Same lazy load as the other getters: refresh once while the flag is true, then read the
		// cached bean.
		if (K_Wireless_IA_PercentageKpiBeanNeedsRefresh) {
			refreshK_Wireless_IA_Percentage();
			K_Wireless_IA_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// After a successful refresh this bean is non-null, because
		// refreshK_Wireless_IA_Percentage throws rather than return with a null field.
		value = K_Wireless_IA_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// Uses the same display name and identifier as the refresh method, so both kinds of
			// failure for this KPI are reported under one name.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Wireless IA Percentage", "Wireless_IA_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// This is the value-null handler, distinct from the refresh-failure handler; no
			// StopFurtherExecutionException is thrown here, so the getter goes on to return null
			// if the handler returns.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null,
				getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Cache for the Wireless_IN_Orders bean; it is null until refreshK_Wireless_IN_Orders first
	 * runs.
	 */
	private KpiBean K_Wireless_IN_OrdersKpiBean = null;
	/**
	 * True until the getter's first successful refresh; once it is false, later calls reuse the
	 * cached bean without asking kpiAccess.
	 */
	private Boolean K_Wireless_IN_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Refreshes the KpiBean that contains the values for KPI /OrderFeasibilityProcessMM/Wireless_IN_Orders
	 *
	 * @exception OMRuntimeException If a problem occurred
	 */
	public void refreshK_Wireless_IN_Orders() throws OMRuntimeException
	{
		String METHOD = "refreshK_Wireless_IN_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// Replaces the cached bean with the one reloaded by kpiAccess, which also refreshes
			// its target ranges.
			K_Wireless_IN_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_IN_OrdersKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Wireless IN Orders", "Wireless_IN_Orders");
				// Reports the access failure with context for Wireless IN Orders before the stop
				// exception is thrown.
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

				// Ends this refresh and the calling getter; the previous bean stays in the field.
				throw new StopFurtherExecutionException(e);
		}

		// Check that a KpiBean to work with was returned
		if (this.K_Wireless_IN_OrdersKpiBean == null) {
			// A null result from kpiAccess is treated as a failure just like a thrown access
			// exception.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Wireless IN Orders", "Wireless_IN_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null,
				getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_IN_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns the KPI Value for: /OrderFeasibilityProcessMM/Wireless_IN_Orders<br>
	 * <br>
	 *
	 * @return  XsDecimal
	 *
	 * @exception OMRuntimeException If a problem occurred
	 */
	public XsDecimal getK_Wireless_IN_Orders() throws OMRuntimeException
	{
		String METHOD = "getK_Wireless_IN_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// A refresh that throws propagates out of the getter before the flag is changed.
		if (K_Wireless_IN_OrdersKpiBeanNeedsRefresh) {
			refreshK_Wireless_IN_Orders();
			K_Wireless_IN_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the value of the cached bean; between refreshes the same value is returned on each
		// call.
		value = K_Wireless_IN_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Wireless IN Orders", "Wireless_IN_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Null values are routed through the handler rather than converted, because XsDecimal
			// is only built from a non-null BigDecimal.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null,
				getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Cache for the Wireless_IN_Percentage bean, reassigned on each refresh.
	 */
	private KpiBean K_Wireless_IN_PercentageKpiBean = null;
	/**
	 * Starts true so the first read forces a load through kpiAccess.
	 */
	private Boolean K_Wireless_IN_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * Refreshes the KpiBean that contains the values for KPI /OrderFeasibilityProcessMM/Wireless_IN_Percentage
	 *
	 * @exception OMRuntimeException If a problem occurred
	 */
	public void refreshK_Wireless_IN_Percentage() throws OMRuntimeException
	{
		String METHOD = "refreshK_Wireless_IN_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// The held bean is passed in so kpiAccess can refresh it, and the returned reference
			// replaces it.
			K_Wireless_IN_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_IN_PercentageKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Wireless IN Percentage", "Wireless_IN_Percentage");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

				// Stops further execution after the handler has reported the access failure.
				throw new StopFurtherExecutionException(e);
		}

		// Check that a KpiBean to work with was returned
		if (this.K_Wireless_IN_PercentageKpiBean == null) {
			// Guards against kpiAccess returning no bean without throwing.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Wireless IN Percentage", "Wireless_IN_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null,
				getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_IN_Percentage");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns the KPI Value for: /OrderFeasibilityProcessMM/Wireless_IN_Percentage<br>
	 * <br>
	 *
	 * @return  XsDecimal
	 *
	 * @exception OMRuntimeException If a problem occurred
	 */
	public XsDecimal getK_Wireless_IN_Percentage() throws OMRuntimeException
	{
		String METHOD = "getK_Wireless_IN_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Flag and bean together act as a lazily filled cache: one refresh, then reads.
		if (K_Wireless_IN_PercentageKpiBeanNeedsRefresh) {
			refreshK_Wireless_IN_Percentage();
			K_Wireless_IN_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Non-null here whenever the refresh has completed, since refreshK_Wireless_IN_Percentage
		// throws when the bean is null.
		value = K_Wireless_IN_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Wireless IN Percentage", "Wireless_IN_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If the handler returns normally the getter returns null, so callers must accept a
			// null XsDecimal.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null,
				getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Cache for the Wireless_IL_Orders bean, null until its first refresh.
	 */
	private KpiBean K_Wireless_IL_OrdersKpiBean = null;
	/**
	 * Set true initially so getK_Wireless_IL_Orders loads the bean on its first call.
	 */
	private Boolean K_Wireless_IL_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Refreshes the KpiBean that contains the values for KPI /OrderFeasibilityProcessMM/Wireless_IL_Orders
	 *
	 * @exception OMRuntimeException If a problem occurred
	 */
	public void refreshK_Wireless_IL_Orders() throws OMRuntimeException
	{
		String METHOD = "refreshK_Wireless_IL_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// Reloads the bean and its target ranges through kpiAccess and keeps the returned
			// instance.
			K_Wireless_IL_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_IL_OrdersKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Wireless IL Orders", "Wireless_IL_Orders");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

				// Halts processing after reporting; the cached bean keeps its earlier reference.
				throw new StopFurtherExecutionException(e);
		}

		// Check that a KpiBean to work with was returned
		if (this.K_Wireless_IL_OrdersKpiBean == null) {
			// Same null-bean handling as the other refresh methods, labelled for Wireless IL
			// Orders.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Wireless IL Orders", "Wireless_IL_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null,
				getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_IL_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns the KPI Value for: /OrderFeasibilityProcessMM/Wireless_IL_Orders<br>
	 * <br>
	 *
	 * @return  XsDecimal
	 *
	 * @exception OMRuntimeException If a problem occurred
	 */
	public XsDecimal getK_Wireless_IL_Orders() throws OMRuntimeException
	{
		String METHOD = "getK_Wireless_IL_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Cleared only after refreshK_Wireless_IL_Orders returns, so a failed refresh is retried
		// on the next call.
		if (K_Wireless_IL_OrdersKpiBeanNeedsRefresh) {
			refreshK_Wireless_IL_Orders();
			K_Wireless_IL_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The bean was checked for null during refresh, so only its value can be null here.
		value = K_Wireless_IL_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Wireless IL Orders", "Wireless_IL_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Handles a missing value for Wireless IL Orders; if the handler returns, null is
			// passed back to the caller.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null,
				getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Cache for the Wireless_IL_Percentage bean, null until refreshK_Wireless_IL_Percentage stores
	 * what kpiAccess returns.
	 */
	private KpiBean K_Wireless_IL_PercentageKpiBean = null;

	/**
	 * Refreshes the KpiBean that contains the values for KPI /OrderFeasibilityProcessMM/Wireless_IL_Percentage
	 *
	 * @exception OMRuntimeException If a problem occurred
	 */
	public void refreshK_Wireless_IL_Percentage() throws OMRuntimeException
	{
		String METHOD = "refreshK_Wireless_IL_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// Passes the current bean, null on the first call, and keeps the returned one.
			K_Wireless_IL_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_IL_PercentageKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				// Tags the failure with the Wireless IL Percentage display name and identifier.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Wireless IL Percentage", "Wireless_IL_Percentage");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

				// Wraps the spi exception so processing stops with the original cause attached.
				throw new StopFurtherExecutionException(e);
		}

		// Check that a KpiBean to work with was returned
		if (this.K_Wireless_IL_PercentageKpiBean == null) {
			// A null bean from kpiAccess is turned into a reported failure instead of being left
			// for a later NullPointerException.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Wireless IL Percentage", "Wireless_IL_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null,
				getCurrentEvent(), logger, LOGGER_NAME);

			// After this throw the field is still null, so the next refresh again starts from a
			// null bean.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_IL_Percentage");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

}
