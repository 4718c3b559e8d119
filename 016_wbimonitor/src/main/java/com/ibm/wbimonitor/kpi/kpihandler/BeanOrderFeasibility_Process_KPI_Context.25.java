/*
 * Looks up nine KPI definitions, without their values, through a shared kpiAccess handle and
 * caches each one in its own field. Every private setter does the same steps: it traces entry,
 * fetches one KPI by its model path and a fixed version, and checks the result. If the fetch
 * throws or returns null, it builds execution information, passes the failure to
 * MCExceptionHandler and throws StopFurtherExecutionException. Otherwise it logs the path and
 * traces exit. The setters share no state except kpiAccess and the logging fields, so they can run
 * in any order, but kpiAccess must be set before any of them runs.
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
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Holds one cached KpiBean per KPI and one setter that fills each field; none of the shown code
 * reads the fields after they are set.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context
{
	/**
	 * Taken from the runtime class, so a subclass instance logs under the subclass name; only the
	 * FINER "Received KPI Bean" messages use it as the source class.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Source class name for the entry and exit traces, and the name passed to MCExceptionHandler
	 * on failure; it differs from CLASSNAME by a trailing colon and a fixed prefix.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

	/**
	 * The second argument to Logger.getLogger names a resource bundle, so messages the exception
	 * handler logs through this logger can be looked up in the runtime message bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Must be non-null before any setter runs; a null here raises NullPointerException, which the
	 * setters' catch blocks do not intercept because they catch only the KPI access exception.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Each field stays null until its setter succeeds; if the fetch throws, the assignment never
	 * happens and the field keeps whatever it held before.
	 */
	private KpiBean K_Wireless_NJ_PercentageKpiBean = null;
	private KpiBean K_Wireless_NH_OrdersKpiBean = null;
	private KpiBean K_Wireless_NH_PercentageKpiBean = null;
	private KpiBean K_Wireless_NE_OrdersKpiBean = null;
	private KpiBean K_Wireless_NE_PercentageKpiBean = null;
	private KpiBean K_Wireless_MS_OrdersKpiBean = null;
	private KpiBean K_Wireless_MS_PercentageKpiBean = null;
	private KpiBean K_Wireless_MI_OrdersKpiBean = null;
	private KpiBean K_Wireless_MI_PercentageKpiBean = null;

	/**
	 * Fills K_Wireless_NJ_PercentageKpiBean; if it returns normally the field is non-null, and
	 * every failure ends in StopFurtherExecutionException after the handler has been told.
	 */
	private void setK_Wireless_NJ_PercentageKpiBean() throws OMRuntimeException
	{
		String METHOD = "setK_Wireless_NJ_PercentageKpiBean()";

		// The guard skips the logp call entirely when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");

		try {
			// The same version constant is passed in all nine setters, so every KPI is looked up
			// against one model version.
			K_Wireless_NJ_PercentageKpiBean =
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Wireless_NJ_Percentage",
					20090622201150l
				);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// The first string is the display form and the second the id form of the KPI; both
			// match the last segment of the path fetched above.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NJ Percentage", "Wireless_NJ_Percentage");
			// The handler is called before the throw so the failure is recorded with the current
			// event and config even though execution then stops.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping keeps the original exception as the cause.
			throw new StopFurtherExecutionException(e);
		}
		// A lookup can also return null without throwing; this treats that case as a failure too,
		// so no caller continues with a null bean.
		if (K_Wireless_NJ_PercentageKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NJ Percentage", "Wireless_NJ_Percentage");
			// Uses the imported exception type, because there is no thrown exception to hand to
			// the handler in this branch.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Logged only after both failure checks pass, so this message means the bean was found.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_NJ_Percentage");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
}
	/**
	 * Fetches the NH orders KPI into K_Wireless_NH_OrdersKpiBean, with the same failure path as
	 * the NJ setter; only the path and the two names differ.
	 */
	private void setK_Wireless_NH_OrdersKpiBean() throws OMRuntimeException
	{
		String METHOD = "setK_Wireless_NH_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");

		try {
			K_Wireless_NH_OrdersKpiBean =
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Wireless_NH_Orders",
					20090622201150l
				);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NH Orders", "Wireless_NH_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Reached only if the fetch did not throw; a null here is reported with the locally built
		// exception instead of one from kpiAccess.
		if (K_Wireless_NH_OrdersKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NH Orders", "Wireless_NH_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_NH_Orders");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
}
	/**
	 * Fetches the NH percentage KPI; when changing the path, keep the display name, id and FINER
	 * message in step with it, since each is written out separately.
	 */
	private void setK_Wireless_NH_PercentageKpiBean() throws OMRuntimeException
	{
		String METHOD = "setK_Wireless_NH_PercentageKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");

		try {
			K_Wireless_NH_PercentageKpiBean =
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Wireless_NH_Percentage",
					20090622201150l
				);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NH Percentage", "Wireless_NH_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Same null rule: a normal return guarantees K_Wireless_NH_PercentageKpiBean is non-null.
		if (K_Wireless_NH_PercentageKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NH Percentage", "Wireless_NH_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_NH_Percentage");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
}
	/**
	 * Fetches the NE orders KPI using the same pattern and version constant.
	 */
	private void setK_Wireless_NE_OrdersKpiBean() throws OMRuntimeException
	{
		String METHOD = "setK_Wireless_NE_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");

		try {
			K_Wireless_NE_OrdersKpiBean =
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Wireless_NE_Orders",
					20090622201150l
				);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NE Orders", "Wireless_NE_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_Wireless_NE_OrdersKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NE Orders", "Wireless_NE_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_NE_Orders");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
}
	/**
	 * Fetches the NE percentage KPI; if this throws, the field keeps its earlier value rather than
	 * becoming null.
	 */
	private void setK_Wireless_NE_PercentageKpiBean() throws OMRuntimeException
	{
		String METHOD = "setK_Wireless_NE_PercentageKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");

		try {
			K_Wireless_NE_PercentageKpiBean =
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Wireless_NE_Percentage",
					20090622201150l
				);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NE Percentage", "Wireless_NE_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null result is turned into a failure here so the field is never left null on a normal
		// return.
		if (K_Wireless_NE_PercentageKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NE Percentage", "Wireless_NE_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_NE_Percentage");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
}
	/**
	 * Fetches the MS orders KPI; the method has no return value, so callers see the result only
	 * through K_Wireless_MS_OrdersKpiBean.
	 */
	private void setK_Wireless_MS_OrdersKpiBean() throws OMRuntimeException
	{
		String METHOD = "setK_Wireless_MS_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");

		try {
			K_Wireless_MS_OrdersKpiBean =
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Wireless_MS_Orders",
					20090622201150l
				);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MS Orders", "Wireless_MS_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// As in the other setters, a null lookup and a thrown lookup both end in
		// StopFurtherExecutionException.
		if (K_Wireless_MS_OrdersKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MS Orders", "Wireless_MS_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_MS_Orders");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
}
	/**
	 * Fetches the MS percentage KPI with the same entry, fetch, check and exit steps.
	 */
	private void setK_Wireless_MS_PercentageKpiBean() throws OMRuntimeException
	{
		String METHOD = "setK_Wireless_MS_PercentageKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");

		try {
			K_Wireless_MS_PercentageKpiBean =
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Wireless_MS_Percentage",
					20090622201150l
				);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MS Percentage", "Wireless_MS_Percentage");
			// The null fourth argument is passed the same way in every handler call in this class.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_Wireless_MS_PercentageKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MS Percentage", "Wireless_MS_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_MS_Percentage");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
}
	/**
	 * Fetches the MI orders KPI into K_Wireless_MI_OrdersKpiBean.
	 */
	private void setK_Wireless_MI_OrdersKpiBean() throws OMRuntimeException
	{
		String METHOD = "setK_Wireless_MI_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");

		try {
			K_Wireless_MI_OrdersKpiBean =
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Wireless_MI_Orders",
					20090622201150l
				);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MI Orders", "Wireless_MI_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Checked after the try block so that this branch runs only when no exception was thrown.
		if (K_Wireless_MI_OrdersKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MI Orders", "Wireless_MI_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_MI_Orders");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
}
	/**
	 * Fetches the MI percentage KPI; like the other eight setters, it either leaves its field
	 * non-null or throws.
	 */
	private void setK_Wireless_MI_PercentageKpiBean() throws OMRuntimeException
	{
		String METHOD = "setK_Wireless_MI_PercentageKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");

		try {
			K_Wireless_MI_PercentageKpiBean =
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/Wireless_MI_Percentage",
					20090622201150l
				);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MI Percentage", "Wireless_MI_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Last null check; a normal return means K_Wireless_MI_PercentageKpiBean holds the bean
		// for the MI percentage path.
		if (K_Wireless_MI_PercentageKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MI Percentage", "Wireless_MI_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_MI_Percentage");

		// The exit trace is written only on success, because both failure branches throw first.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
}
}
