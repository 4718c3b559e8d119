/*
 * Looks up nine KPI definitions, without their current values, through a shared KpiAccess and
 * keeps each in its own field. Each KPI is fetched by a fixed id under /OrderFeasibilityProcessMM
 * and the same long version constant. The nine private setters follow one pattern: trace entry,
 * fetch, check the result, trace the id, trace exit. A thrown KpiAccessException and a null result
 * are both treated as failures. Either one is reported through MCExceptionHandler with a
 * KPIExecutionInformation, then StopFurtherExecutionException is thrown, wrapping the cause. The
 * setters depend on each other only through the shared kpiAccess and logger, so they can run in
 * any order.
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
 * The kpi context object for the kpi context
 * named OrderFeasibility_Process_KPI_Context,
 * which is defined in the model
 * OrderFeasibilityProcessMM
 * version 20090622201150
  */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context
		implements OrderFeasibility_Process_KPI_Context {

	/**
	 * Taken from getClass() when the instance is built, so a subclass instance reports the
	 * subclass name here. It appears only in the FINER "Received KPI Bean" trace, while entry and
	 * exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source-class argument of the entry and exit logp calls and to the failure
	 * handler. Unlike the logger's own name on the next line, it ends with a colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * Static, so one logger and its resource bundle serve every instance. Each isLoggable guard
	 * below reads its level at call time, so a level change takes effect on the next call.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Every lookup goes through this object, and it must be assigned before any setter runs. If it
	 * is null, the lookup throws NullPointerException, which is not the caught KpiAccessException,
	 * so it passes up with no failure report.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Each field is written only by its matching setter and stays null until that setter's lookup
	 * returns. A lookup that throws leaves the field at its old value, while a null result
	 * overwrites it with null before the failure is raised.
	 */
	private KpiBean K_VOIP_NM_PercentageKpiBean = null;
	private KpiBean K_VOIP_WA_PercentageKpiBean = null;
	private KpiBean K_VOIP_AZ_PercentageKpiBean = null;
	private KpiBean K_VOIP_NC_PercentageKpiBean = null;
	private KpiBean K_VOIP_FL_PercentageKpiBean = null;
	private KpiBean K_VOIP_MO_PercentageKpiBean = null;
	private KpiBean K_VOIP_MN_PercentageKpiBean = null;
	private KpiBean K_VOIP_NY_OrdersKpiBean = null;
	private KpiBean K_VOIP_NY_PercentageKpiBean = null;

	/**
	 * Fetches the NM percentage KPI definition. On success the field is non-null. On any
	 * KpiAccessException or a null result, the failure is reported and execution is stopped by an
	 * exception.
	 */
	private void setK_VOIP_NM_PercentageKpiBean() throws OMRuntimeException {
		String METHOD = "setK_VOIP_NM_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		try {
			// "Without value" means only the KPI definition is requested, not its computed value.
			// The id is the model path plus the KPI name, and the version is the same constant
			// that appears in LOGGER_NAME.
			K_VOIP_NM_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_NM_Percentage", 20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Pairs the context's definition execution info with the KPI's display name, which has
			// spaces, and its id, which has underscores, so the report names the exact KPI that
			// failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP NM Percentage", "VOIP_NM_Percentage");
			// The handler gets the current event and both logger names before the throw, so the
			// failure is recorded even though the next line ends the method.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the caught exception as its cause. The assignment above did not complete, so
			// the field keeps whatever it held before.
			throw new StopFurtherExecutionException(e);
		}
		// A lookup that returns normally but gives null is treated as a failure, so code reading
		// this field after a successful call never sees null from this path.
		if (K_VOIP_NM_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP NM Percentage", "VOIP_NM_Percentage");
			// Creates a server-common exception here because nothing was thrown, giving the
			// handler and the wrapper a cause with the message "KPI Bean was null".
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Logs only the requested id, not any content of the bean.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_NM_Percentage");
		}

		// This line is reached only on success. Both failure branches throw first, so a failed
		// call leaves an Entry trace with no matching Exit.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}

	/**
	 * Same fetch, check and report sequence as the NM setter, for the id VOIP_WA_Percentage with
	 * the display name "VOIP WA Percentage".
	 */
	private void setK_VOIP_WA_PercentageKpiBean() throws OMRuntimeException {
		String METHOD = "setK_VOIP_WA_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		try {
			// Only this statement can throw the caught type. The execInfo is built only on a
			// failure path, so a successful call creates no report objects.
			K_VOIP_WA_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_WA_Percentage", 20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP WA Percentage", "VOIP_WA_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Null result for the WA KPI: the field has already been set to null, and the failure is
		// reported before the throw.
		if (K_VOIP_WA_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP WA Percentage", "VOIP_WA_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_WA_Percentage");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}

	/**
	 * Loads the AZ percentage KPI into its own field. A failure here leaves the other eight fields
	 * as they were.
	 */
	private void setK_VOIP_AZ_PercentageKpiBean() throws OMRuntimeException {
		String METHOD = "setK_VOIP_AZ_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		try {
			K_VOIP_AZ_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_AZ_Percentage", 20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP AZ Percentage", "VOIP_AZ_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The null check comes after the catch, so it handles only a lookup that returned normally
		// with nothing.
		if (K_VOIP_AZ_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP AZ Percentage", "VOIP_AZ_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_AZ_Percentage");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}

	/**
	 * Loads the NC percentage KPI. The id string passed to the lookup and the one in the FINER
	 * trace must be kept the same when either is edited.
	 */
	private void setK_VOIP_NC_PercentageKpiBean() throws OMRuntimeException {
		String METHOD = "setK_VOIP_NC_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		try {
			K_VOIP_NC_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_NC_Percentage", 20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP NC Percentage", "VOIP_NC_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// For the NC KPI, a null result is reported with the same fourth handler argument, null,
		// as the exception branch.
		if (K_VOIP_NC_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP NC Percentage", "VOIP_NC_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_NC_Percentage");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}

	/**
	 * Loads the FL percentage KPI with the same shared version constant, so changing the model
	 * version means editing that literal in every setter.
	 */
	private void setK_VOIP_FL_PercentageKpiBean() throws OMRuntimeException {
		String METHOD = "setK_VOIP_FL_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		try {
			K_VOIP_FL_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_FL_Percentage", 20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP FL Percentage", "VOIP_FL_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Null result for FL: the same display name and id as in the catch branch are rebuilt for
		// the report.
		if (K_VOIP_FL_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP FL Percentage", "VOIP_FL_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_FL_Percentage");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}

	/**
	 * Loads the MO percentage KPI. Its entry and exit traces are skipped unless FINEST is enabled.
	 */
	private void setK_VOIP_MO_PercentageKpiBean() throws OMRuntimeException {
		String METHOD = "setK_VOIP_MO_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		try {
			K_VOIP_MO_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_MO_Percentage", 20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP MO Percentage", "VOIP_MO_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The MO null branch keeps the rule that any call returning normally has left a non-null
		// bean in the field.
		if (K_VOIP_MO_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP MO Percentage", "VOIP_MO_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_MO_Percentage");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}

	/**
	 * Loads the MN percentage KPI. The method label in each trace comes from the local METHOD
	 * string, not from reflection.
	 */
	private void setK_VOIP_MN_PercentageKpiBean() throws OMRuntimeException {
		String METHOD = "setK_VOIP_MN_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		try {
			K_VOIP_MN_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_MN_Percentage", 20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP MN Percentage", "VOIP_MN_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// For MN, the current event passed to the handler is read when the failure occurs, not
		// when the call starts.
		if (K_VOIP_MN_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP MN Percentage", "VOIP_MN_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_MN_Percentage");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}

	/**
	 * This is the only setter whose KPI is named Orders rather than Percentage. Its id is
	 * VOIP_NY_Orders and its display name is "VOIP NY Orders", but it follows the same steps.
	 */
	private void setK_VOIP_NY_OrdersKpiBean() throws OMRuntimeException {
		String METHOD = "setK_VOIP_NY_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		try {
			K_VOIP_NY_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_NY_Orders", 20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP NY Orders", "VOIP_NY_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Null result for the NY orders KPI: it is reported under VOIP_NY_Orders, kept apart from
		// the NY percentage KPI below.
		if (K_VOIP_NY_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP NY Orders", "VOIP_NY_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_NY_Orders");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}

	/**
	 * Loads the NY percentage KPI, a second KPI under the NY prefix with its own field.
	 */
	private void setK_VOIP_NY_PercentageKpiBean() throws OMRuntimeException {
		String METHOD = "setK_VOIP_NY_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		try {
			K_VOIP_NY_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_NY_Percentage", 20090622201150L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP NY Percentage", "VOIP_NY_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Same null handling for the NY percentage KPI. Failures here and in the NY orders setter
		// are told apart only by the display name and id in the report.
		if (K_VOIP_NY_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP NY Percentage", "VOIP_NY_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_NY_Percentage");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}

}
