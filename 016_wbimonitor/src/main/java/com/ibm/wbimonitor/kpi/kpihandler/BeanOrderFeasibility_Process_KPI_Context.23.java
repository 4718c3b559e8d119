/*
 * Loads nine KPI definition beans for the wireless channels, one private loader per bean, each
 * storing its result in a matching field. Every loader asks
 * kpiAccess.getKpiWithoutValueByKpiIdAndVersion for a fixed KPI id path and the fixed version
 * 20090622201150L. Either a thrown spi access exception or a null result counts as failure. A
 * failure is reported through MCExceptionHandler with the inherited config, the current event and
 * a KPIExecutionInformation naming the KPI, then surfaces as StopFurtherExecutionException. All
 * loaders share the static logger and the kpiAccess field, which must be assigned before any
 * loader runs.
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
 * Holds private loaders that fetch the wireless KPI beans (orders and percentage
 * for each channel) through the KPI access layer, and reports an error when a
 * bean cannot be obtained.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context
implements OrderFeasibility_Process_KPI_Context{  

	/**
	 * Taken from the runtime class, so a subclass instance logs under its own name; it is the
	 * source class of the FINER "Received KPI Bean" records only.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Source-class label for the FINEST Entry and Exit records and the name handed to
	 * MCExceptionHandler; it equals the logger's name plus a trailing colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * One logger shared by every instance; getLogger with a second argument binds it to the
	 * runtimeMessages resource bundle for message lookup.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Starts null; a loader run while it is still null fails with NullPointerException at the
	 * fetch, which the catch clause does not intercept, so nothing is reported through
	 * MCExceptionHandler.
	 */
	protected KpiAccess kpiAccess = null;
	// KPI beans are loaded without values; each is filled by its setter below
	private KpiBean K_Wireless_WV_PercentageKpiBean = null;
	/**
	 * Orders and Percentage beans come in pairs for VA, VT, SD and SC, while WV has only the
	 * Percentage bean above.
	 */
	private KpiBean K_Wireless_VA_OrdersKpiBean = null;
	private KpiBean K_Wireless_VA_PercentageKpiBean = null;
	private KpiBean K_Wireless_VT_OrdersKpiBean = null;
	private KpiBean K_Wireless_VT_PercentageKpiBean = null;
	private KpiBean K_Wireless_SD_OrdersKpiBean = null;
	private KpiBean K_Wireless_SD_PercentageKpiBean = null;
	private KpiBean K_Wireless_SC_OrdersKpiBean = null;
	private KpiBean K_Wireless_SC_PercentageKpiBean = null;

	/**
	 * Returns normally only when K_Wireless_WV_PercentageKpiBean ends up non-null; every other
	 * outcome is reported and thrown.
	 */
	private void setK_Wireless_WV_PercentageKpiBean() throws OMRuntimeException {
		
		final String METHOD = "setK_Wireless_WV_PercentageKpiBean()";
		// The isLoggable guard skips the logp call when FINEST is off; Entry and Exit bracket only
		// the successful path, since both failure branches throw before Exit.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			// If this call throws, the assignment never happens and the field keeps whatever it
			// held before the call.
			K_Wireless_WV_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_WV_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException t0) {
			// The caught type is the spi KpiAccessException, written out in full because the
			// imported KpiAccessException is a different class from the server exception package.
			KPIExecutionInformation info = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless WV Percentage", "Wireless_WV_Percentage");
			// Reporting comes before the throw so the failure is recorded with the config, current
			// event and KPI names even though the caller only receives
			// StopFurtherExecutionException.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), t0, info, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The original exception becomes the cause, so the access failure stays visible in the
			// stack trace.
			throw new StopFurtherExecutionException(t0);
		}
		// A null result is handled like a thrown error, but unlike that case the field has already
		// been overwritten with null.
		if (K_Wireless_WV_PercentageKpiBean==null) {
			KPIExecutionInformation info = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless WV Percentage", "Wireless_WV_Percentage");
			// Built only to carry the "KPI Bean was null" message into the same handler call the
			// catch branch uses.
			KpiAccessException t0 = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), t0, info, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t0);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			// Logs the KPI id path rather than the bean itself, with CLASSNAME as source class,
			// unlike the FINEST records.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_WV_Percentage");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	return;
	}

	/**
	 * Same steps as the WV loader, for the VA Orders bean: a null result leaves
	 * K_Wireless_VA_OrdersKpiBean null and reports "Wireless VA Orders" and "Wireless_VA_Orders".
	 */
	private void setK_Wireless_VA_OrdersKpiBean() throws OMRuntimeException {
		
		final String METHOD = "setK_Wireless_VA_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			K_Wireless_VA_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_VA_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException t0) {
			// The display name uses spaces and the id uses underscores; the id equals the last
			// segment of the fetched path.
			KPIExecutionInformation info = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless VA Orders", "Wireless_VA_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), t0, info, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t0);
		}
		if (K_Wireless_VA_OrdersKpiBean==null) {
			KPIExecutionInformation info = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless VA Orders", "Wireless_VA_Orders");
			KpiAccessException t0 = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), t0, info, null, getCurrentEvent(), logger, LOGGER_NAME);
			// A throw here ends this loader, so any loader the caller would run next does not run
			// unless the caller catches StopFurtherExecutionException.
			throw new StopFurtherExecutionException(t0);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_VA_Orders");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	return;
	}

	/**
	 * Loads the VA Percentage bean, the second half of the VA pair.
	 */
	private void setK_Wireless_VA_PercentageKpiBean() throws OMRuntimeException {
		
		final String METHOD = "setK_Wireless_VA_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			K_Wireless_VA_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_VA_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException t0) {
			KPIExecutionInformation info = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless VA Percentage", "Wireless_VA_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), t0, info, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t0);
		}
		// Each loader checks only its own field, so a failure here leaves an already loaded VA
		// Orders bean in place.
		if (K_Wireless_VA_PercentageKpiBean==null) {
			KPIExecutionInformation info = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless VA Percentage", "Wireless_VA_Percentage");
			KpiAccessException t0 = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), t0, info, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t0);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_VA_Percentage");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	return;
	}

	/**
	 * Loads the VT Orders bean; the report names "Wireless VT Orders" with id
	 * "Wireless_VT_Orders".
	 */
	private void setK_Wireless_VT_OrdersKpiBean() throws OMRuntimeException {
		
		final String METHOD = "setK_Wireless_VT_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			K_Wireless_VT_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_VT_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException t0) {
			KPIExecutionInformation info = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless VT Orders", "Wireless_VT_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), t0, info, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t0);
		}
		// After a null result, a later successful call of this loader replaces the null with the
		// new bean, since the fetch always reassigns the field.
		if (K_Wireless_VT_OrdersKpiBean==null) {
			KPIExecutionInformation info = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless VT Orders", "Wireless_VT_Orders");
			KpiAccessException t0 = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), t0, info, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t0);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_VT_Orders");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	return;
	}

	/**
	 * Loads the VT Percentage bean with the same fixed version as every other loader, so all nine
	 * beans come from one KPI version.
	 */
	private void setK_Wireless_VT_PercentageKpiBean() throws OMRuntimeException {
		
		final String METHOD = "setK_Wireless_VT_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			// The path and version are literals; the bean fetched is chosen only by these two
			// arguments.
			K_Wireless_VT_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_VT_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException t0) {
			KPIExecutionInformation info = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless VT Percentage", "Wireless_VT_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), t0, info, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t0);
		}
		if (K_Wireless_VT_PercentageKpiBean==null) {
			KPIExecutionInformation info = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless VT Percentage", "Wireless_VT_Percentage");
			KpiAccessException t0 = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), t0, info, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t0);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_VT_Percentage");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	return;
	}

	/**
	 * Loads the SD Orders bean; on failure the report carries "Wireless SD Orders" and
	 * "Wireless_SD_Orders".
	 */
	private void setK_Wireless_SD_OrdersKpiBean() throws OMRuntimeException {
		
		final String METHOD = "setK_Wireless_SD_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			K_Wireless_SD_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_SD_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException t0) {
			KPIExecutionInformation info = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless SD Orders", "Wireless_SD_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), t0, info, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t0);
		}
		// The null check follows the try block, so it runs only when the fetch returned without
		// throwing.
		if (K_Wireless_SD_OrdersKpiBean==null) {
			KPIExecutionInformation info = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless SD Orders", "Wireless_SD_Orders");
			KpiAccessException t0 = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), t0, info, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t0);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_SD_Orders");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	return;
	}

	/**
	 * Loads the SD Percentage bean, the second half of the SD pair.
	 */
	private void setK_Wireless_SD_PercentageKpiBean() throws OMRuntimeException {
		
		final String METHOD = "setK_Wireless_SD_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			K_Wireless_SD_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_SD_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException t0) {
			KPIExecutionInformation info = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless SD Percentage", "Wireless_SD_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), t0, info, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t0);
		}
		// If a failure occurs here, the SD Orders field is untouched, since no loader resets
		// another's field.
		if (K_Wireless_SD_PercentageKpiBean==null) {
			KPIExecutionInformation info = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless SD Percentage", "Wireless_SD_Percentage");
			KpiAccessException t0 = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), t0, info, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t0);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_SD_Percentage");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	return;
	}

	/**
	 * Loads the SC Orders bean; on failure the report carries "Wireless SC Orders" and
	 * "Wireless_SC_Orders".
	 */
	private void setK_Wireless_SC_OrdersKpiBean() throws OMRuntimeException {
		
		final String METHOD = "setK_Wireless_SC_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			K_Wireless_SC_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_SC_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException t0) {
			KPIExecutionInformation info = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless SC Orders", "Wireless_SC_Orders");
			// getCurrentEvent() is read at the moment of failure, so the report reflects the event
			// being processed when the fetch failed.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), t0, info, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t0);
		}
		if (K_Wireless_SC_OrdersKpiBean==null) {
			KPIExecutionInformation info = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless SC Orders", "Wireless_SC_Orders");
			KpiAccessException t0 = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), t0, info, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t0);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_SC_Orders");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	return;
	}

	/**
	 * Loads the SC Percentage bean, the last of the nine.
	 */
	private void setK_Wireless_SC_PercentageKpiBean() throws OMRuntimeException {
		
		final String METHOD = "setK_Wireless_SC_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			K_Wireless_SC_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_SC_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException t0) {
			KPIExecutionInformation info = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless SC Percentage", "Wireless_SC_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), t0, info, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t0);
		}
		// As in every loader, the null branch builds its own KPIExecutionInformation because the
		// one from the catch block is out of scope here.
		if (K_Wireless_SC_PercentageKpiBean==null) {
			KPIExecutionInformation info = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless SC Percentage", "Wireless_SC_Percentage");
			KpiAccessException t0 = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), t0, info, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t0);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_SC_Percentage");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	// Reached only on success; by then K_Wireless_SC_PercentageKpiBean is non-null and both log
	// records at FINER and FINEST have been offered to the logger.
	return;
	}

}
