/*
 * Caches nine KPI definition beans for one KPI context, each fetched from a KPI access service by
 * a fixed path and version, with one private method per bean. Each method asks kpiAccess for its
 * bean and stores it in its own field. A lookup exception or a null result goes to
 * MCExceptionHandler and then becomes a StopFurtherExecutionException, so a caller never continues
 * past a missing bean. The methods share kpiAccess and the inherited config, current-event and
 * execution-information accessors, but each writes only its own field, so they can run in any
 * order. kpiAccess must be set before any of them runs.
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
 * This is the bean based implementation of the OrderFeasibility_Process_KPI_Context
 * interface.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {

	/**
	 * getClass() returns the runtime class, so a subclass instance reports its own name here. This
	 * label is used only for the FINER "Received KPI Bean" messages, while entry and exit traces
	 * use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source label for Entry/Exit traces and passed to the exception handler on every
	 * failure. It ends with a colon and embeds the same version number that every lookup below
	 * passes. Unlike CLASSNAME it is not final.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * Static, so all instances share one logger. The second argument names the resource bundle the
	 * logger uses to localise message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts null and nothing in this class assigns it. Each setter dereferences it directly, so
	 * if it is still null the lookup raises a NullPointerException that bypasses the handler path.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	* Private implementation variables
	**/
	private KpiBean K_DSL_NC_PercentageKpiBean = null;
	/**
	 * Like the field above, each of these starts null and is written only by the setter of the
	 * same name. After that setter returns normally, the field holds a non-null bean.
	 */
	private KpiBean K_DSL_MT_OrdersKpiBean = null;
	private KpiBean K_DSL_MT_PercentageKpiBean = null;
	private KpiBean K_DSL_UT_OrdersKpiBean = null;
	private KpiBean K_DSL_UT_PercentageKpiBean = null;
	private KpiBean K_DSL_OR_OrdersKpiBean = null;
	private KpiBean K_DSL_OR_PercentageKpiBean = null;
	private KpiBean K_DSL_ID_OrdersKpiBean = null;
	private KpiBean K_DSL_ID_PercentageKpiBean = null;

	/**
	 * Fetches the bean at /OrderFeasibilityProcessMM/DSL_NC_Percentage. It has three outcomes: the
	 * field is set and the method returns, the lookup throws and is reported then rethrown
	 * wrapped, or the lookup returns null and is reported and thrown the same way.
	 */
	private void setK_DSL_NC_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_DSL_NC_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		try {
			// The path and the version 20090622201150L together select the KPI. All nine setters
			// use this same version, so changing it means editing every lookup and the logger
			// names consistently.
			K_DSL_NC_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_NC_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Only the checked exception from the spi package is caught here. It is a different
			// class from the imported KpiAccessException built in the null branch below. Because
			// the lookup threw, the assignment never completed and the field keeps its previous
			// value.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL NC Percentage", "DSL_NC_Percentage");
			// The handler receives the config, the cause, execution info naming the KPI by display
			// name "DSL NC Percentage" and id "DSL_NC_Percentage", a null fifth argument, the
			// current event, and this class's logger and label.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			// The throw right after the handler means execution stops here even if the handler
			// returns normally. The original exception is kept as the cause.
			throw new StopFurtherExecutionException(e);
		}
		// The lookup can also return nothing without throwing. This branch treats that like a
		// failure, so no later code reads a null field.
		if (K_DSL_NC_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL NC Percentage", "DSL_NC_Percentage");
			// There is no thrown exception to report in this branch, so one is built locally to
			// carry the message to the handler and to become the cause.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Reached only on success, so the field is non-null whenever this message appears.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_NC_Percentage");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	/**
	 * Follows the same steps as setK_DSL_NC_PercentageKpiBean for
	 * /OrderFeasibilityProcessMM/DSL_MT_Orders. On failure the handler sees display name "DSL MT
	 * Orders" and id "DSL_MT_Orders".
	 */
	private void setK_DSL_MT_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_DSL_MT_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		try {
			// On a repeat call, a successful lookup replaces the cached bean. A null result also
			// overwrites it before the check below throws.
			K_DSL_MT_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_MT_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL MT Orders", "DSL_MT_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_DSL_MT_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL MT Orders", "DSL_MT_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// The cause here is the locally built exception, so code inspecting it sees "KPI Bean
			// was null" rather than a lookup error. That lets the two failure kinds be told apart.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_MT_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	/**
	 * Fetches /OrderFeasibilityProcessMM/DSL_MT_Percentage. The display name "DSL MT Percentage"
	 * and id "DSL_MT_Percentage" are identical in both failure branches, so both reports name the
	 * same KPI.
	 */
	private void setK_DSL_MT_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_DSL_MT_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		try {
			K_DSL_MT_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_MT_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL MT Percentage", "DSL_MT_Percentage");
			// As in every setter, the handler is called before the throw, so the failure is
			// reported even if the caller catches StopFurtherExecutionException.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_DSL_MT_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL MT Percentage", "DSL_MT_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_MT_Percentage");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	/**
	 * Fetches /OrderFeasibilityProcessMM/DSL_UT_Orders and fills only K_DSL_UT_OrdersKpiBean,
	 * reporting failures as "DSL UT Orders" / "DSL_UT_Orders".
	 */
	private void setK_DSL_UT_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_DSL_UT_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		try {
			K_DSL_UT_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_UT_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL UT Orders", "DSL_UT_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The null test follows the try block, so it runs only when the lookup returned without
		// throwing.
		if (K_DSL_UT_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL UT Orders", "DSL_UT_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_UT_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	/**
	 * Fetches /OrderFeasibilityProcessMM/DSL_UT_Percentage, reporting failures as "DSL UT
	 * Percentage" / "DSL_UT_Percentage". Its flow matches the other setters step for step.
	 */
	private void setK_DSL_UT_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_DSL_UT_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		try {
			K_DSL_UT_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_UT_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL UT Percentage", "DSL_UT_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_DSL_UT_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL UT Percentage", "DSL_UT_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The path in this message repeats the lookup path literally. If the path is edited, this
		// text must be edited too, or traces will show the old path.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_UT_Percentage");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	/**
	 * Fetches /OrderFeasibilityProcessMM/DSL_OR_Orders into K_DSL_OR_OrdersKpiBean, reporting
	 * failures as "DSL OR Orders" / "DSL_OR_Orders".
	 */
	private void setK_DSL_OR_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_DSL_OR_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		try {
			K_DSL_OR_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_OR_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL OR Orders", "DSL_OR_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			// A failure here leaves K_DSL_OR_OrdersKpiBean as it was and does not touch any other
			// bean field. Beans fetched by earlier calls stay cached.
			throw new StopFurtherExecutionException(e);
		}
		if (K_DSL_OR_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL OR Orders", "DSL_OR_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_OR_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	/**
	 * Fetches /OrderFeasibilityProcessMM/DSL_OR_Percentage, reporting failures as "DSL OR
	 * Percentage" / "DSL_OR_Percentage".
	 */
	private void setK_DSL_OR_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_DSL_OR_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		try {
			K_DSL_OR_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_OR_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL OR Percentage", "DSL_OR_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is reported through the same handler call as a thrown lookup failure. Only
		// the cause differs between the two reports.
		if (K_DSL_OR_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL OR Percentage", "DSL_OR_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_OR_Percentage");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	/**
	 * Fetches /OrderFeasibilityProcessMM/DSL_ID_Orders into K_DSL_ID_OrdersKpiBean, reporting
	 * failures as "DSL ID Orders" / "DSL_ID_Orders".
	 */
	private void setK_DSL_ID_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_DSL_ID_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		try {
			K_DSL_ID_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_ID_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL ID Orders", "DSL_ID_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// This check is what upholds the rule that a normal return leaves this field non-null.
		if (K_DSL_ID_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL ID Orders", "DSL_ID_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_ID_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	/**
	 * Fetches /OrderFeasibilityProcessMM/DSL_ID_Percentage, reporting failures as "DSL ID
	 * Percentage" / "DSL_ID_Percentage". It is built the same way as the eight setters above.
	 */
	private void setK_DSL_ID_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_DSL_ID_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		try {
			K_DSL_ID_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_ID_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL ID Percentage", "DSL_ID_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_DSL_ID_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL ID Percentage", "DSL_ID_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// Every failure path in these setters ends with this same throw after the handler
			// call. None of them returns normally with a null field.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_ID_Percentage");
		}
		// The Exit trace is skipped on both failure paths because they throw first. A trace
		// showing Entry without Exit therefore marks a failed lookup.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
}
