/*
 * Looks up nine KPI definitions through a KpiAccess service and keeps each one in its own KpiBean
 * field on this KPI context. Each private setter asks kpiAccess for one KPI by a fixed model path
 * and a fixed version, fetching the definition without its value, and stores the result in the
 * matching field. A lookup that throws, or that returns null, is reported through
 * MCExceptionHandler with an execution-information record naming that KPI, and is then rethrown as
 * a StopFurtherExecutionException so the caller's processing stops. The setters share kpiAccess,
 * the static logger and the two logger-name strings, and kpiAccess must be assigned before any
 * setter runs.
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
 * Adds KPI bean lookups to the inherited context; getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation, used by every setter's error path, come from the
 * base class.
 */
public class BeanOrderFeasibility_Process_KPI_Context
extends BaseBeanOrderFeasibility_Process_KPI_Context
implements OrderFeasibility_Process_KPI_Context
{
	/**
	 * Uses the runtime class, so a subclass instance logs under the subclass's name rather than
	 * this one.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * Used as the source-class argument for entry and exit traces and handed to the exception
	 * handler; it differs from the logger's own name only by the trailing colon.
	 */
	private String LOGGER_NAME = 
		"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	
	/**
	 * Static, so one logger serves all instances; the second argument names the resource bundle
	 * that localizes its messages.
	 */
	private static Logger logger = 
		Logger.getLogger(
				"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
				"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Starts null and is not assigned anywhere here, so it has to be set, by a subclass or the
	 * framework, before any setter runs, or the lookup throws a NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Filled by the matching setter below; each of these nine fields stays null until its setter
	 * succeeds.
	 */
	private KpiBean K_Wireless_OR_PercentageKpiBean = null;
	private KpiBean K_Wireless_ID_OrdersKpiBean = null;
	private KpiBean K_Wireless_ID_PercentageKpiBean = null;
	private KpiBean K_DSL_AK_OrdersKpiBean = null;
	private KpiBean K_DSL_AL_OrdersKpiBean = null;
	private KpiBean K_DSL_NY_PercentageKpiBean = null;
	private KpiBean K_DSL_AK_PercentageKpiBean = null;
	private KpiBean K_DSL_AL_PercentageKpiBean = null;
	private KpiBean K_DSL_CO_OrdersKpiBean = null;
		
	/**
	 * Both failure paths report the failure and then throw, so a normal return always leaves the
	 * field holding a non-null bean.
	 */
	private void setK_Wireless_OR_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Wireless_OR_PercentageKpiBean()";
		// The level check skips the logp call when FINEST tracing is off; entry and exit use
		// LOGGER_NAME, while the success message uses CLASSNAME.
		if(logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		
		try {
			// The first argument is the KPI's path in the monitor model, and the second is the
			// version that every lookup in this context passes unchanged.
			K_Wireless_OR_PercentageKpiBean =
			kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_OR_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The record pairs the context's own execution information with the KPI's display
			// name, spaces included, and its id, which matches the last segment of the path above.
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless OR Percentage", "Wireless_OR_Percentage");
			// The fourth argument is always null in these setters; the config, current event and
			// logger names give the handler the context it needs to report the failure.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The original exception is kept as the cause; the field keeps whatever it held
			// before, because the assignment never completed.
			throw new StopFurtherExecutionException(e);
		}
		// A lookup can return null without throwing, and letting that through would leave a null
		// bean for later KPI code, so it gets the same report-and-stop treatment as an exception.
		if(K_Wireless_OR_PercentageKpiBean==null) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless OR Percentage", "Wireless_OR_Percentage");
			// No exception exists on this path, so one is built here just to carry the message to
			// the handler and to be the cause of the stop exception.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Logged at FINER so successful lookups can be traced without turning on the FINEST entry
		// and exit lines.
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
					"Received KPI Bean=/OrderFeasibilityProcessMM/Wireless_OR_Percentage");
		
		if(logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit");
	}
	/**
	 * Same lookup, reporting and stop steps as the setter above, for the Wireless_ID_Orders KPI;
	 * the path, the display name and the id are its only differences.
	 */
	private void setK_Wireless_ID_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Wireless_ID_OrdersKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		
		try {
			// For example, this call asks for "/OrderFeasibilityProcessMM/Wireless_ID_Orders" at
			// the shared version, and a non-null bean skips both error branches and reaches the
			// FINER message.
			K_Wireless_ID_OrdersKpiBean =
			kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_ID_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless ID Orders", "Wireless_ID_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// If the service returned null, the field is now null, and it stays null because the
		// method exits by throwing.
		if(K_Wireless_ID_OrdersKpiBean==null) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless ID Orders", "Wireless_ID_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
					"Received KPI Bean=/OrderFeasibilityProcessMM/Wireless_ID_Orders");
		
		if(logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit");
	}
	/**
	 * Loads the Wireless_ID_Percentage KPI into its field by the same pattern; a failure here
	 * stops execution before any later setter the caller might run.
	 */
	private void setK_Wireless_ID_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Wireless_ID_PercentageKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		
		try {
			K_Wireless_ID_PercentageKpiBean =
			kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_ID_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The display name and the id must name the same KPI as the path above, or failure
			// reports would point at the wrong KPI.
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless ID Percentage", "Wireless_ID_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(K_Wireless_ID_PercentageKpiBean==null) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless ID Percentage", "Wireless_ID_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
					"Received KPI Bean=/OrderFeasibilityProcessMM/Wireless_ID_Percentage");
		
		if(logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit");
	}
	/**
	 * Loads the DSL_AK_Orders KPI; the field is overwritten only when the service call returns,
	 * whether with a bean or with null.
	 */
	private void setK_DSL_AK_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_DSL_AK_OrdersKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		
		try {
			K_DSL_AK_OrdersKpiBean =
			kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_AK_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL AK Orders", "DSL_AK_Orders");
			// Reports with the same config and current event as the other setters, so the failure
			// is tied to the event being handled when the lookup ran.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(K_DSL_AK_OrdersKpiBean==null) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL AK Orders", "DSL_AK_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
					"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_AK_Orders");
		
		if(logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit");
	}
	/**
	 * Loads the DSL_AL_Orders KPI into its field, using the shared kpiAccess and version, and
	 * throws rather than return with a null bean.
	 */
	private void setK_DSL_AL_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_DSL_AL_OrdersKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		
		try {
			K_DSL_AL_OrdersKpiBean =
			kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_AL_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL AL Orders", "DSL_AL_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Null check runs only after a normal return from the service, so an exception from the
		// lookup never reaches it.
		if(K_DSL_AL_OrdersKpiBean==null) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL AL Orders", "DSL_AL_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
					"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_AL_Orders");
		
		if(logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit");
	}
	/**
	 * Loads the DSL_NY_Percentage KPI by the same steps; like the other setters it takes no
	 * arguments and writes only its own field.
	 */
	private void setK_DSL_NY_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_DSL_NY_PercentageKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		
		try {
			K_DSL_NY_PercentageKpiBean =
			kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_NY_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL NY Percentage", "DSL_NY_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(K_DSL_NY_PercentageKpiBean==null) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL NY Percentage", "DSL_NY_Percentage");
			// The message text is the same in all nine setters; the execution-information record
			// is what tells the failures apart.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
					"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_NY_Percentage");
		
		if(logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit");
	}
	/**
	 * Loads the DSL_AK_Percentage KPI; both failure exits report before throwing, so the handler
	 * sees the failure even if the caller discards the exception.
	 */
	private void setK_DSL_AK_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_DSL_AK_PercentageKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		
		try {
			K_DSL_AK_PercentageKpiBean =
			kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_AK_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL AK Percentage", "DSL_AK_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Reached only when the service call returned normally, possibly with null.
		if(K_DSL_AK_PercentageKpiBean==null) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL AK Percentage", "DSL_AK_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
					"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_AK_Percentage");
		
		if(logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit");
	}
	/**
	 * Loads the DSL_AL_Percentage KPI into its field with the same entry trace, lookup, two checks
	 * and exit trace as the other setters.
	 */
	private void setK_DSL_AL_PercentageKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_DSL_AL_PercentageKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		
		try {
			K_DSL_AL_PercentageKpiBean =
			kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_AL_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL AL Percentage", "DSL_AL_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(K_DSL_AL_PercentageKpiBean==null) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL AL Percentage", "DSL_AL_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Emitted only once the bean is non-null and stored, so this message marks a completed
		// lookup.
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
					"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_AL_Percentage");
		
		if(logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit");
	}
	/**
	 * Loads the DSL_CO_Orders KPI, the last of the nine; adding another KPI means another field,
	 * another setter of this shape and a matching path, display name and id.
	 */
	private void setK_DSL_CO_OrdersKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_DSL_CO_OrdersKpiBean()";
		if(logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		
		try {
			K_DSL_CO_OrdersKpiBean =
			kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_CO_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL CO Orders", "DSL_CO_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Same guard as in the other setters: a null result is reported and rethrown wrapped in a
		// StopFurtherExecutionException.
		if(K_DSL_CO_OrdersKpiBean==null) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL CO Orders", "DSL_CO_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
					"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_CO_Orders");
		
		// Exit is traced only on success; both failure paths leave by throwing and skip this line.
		if(logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit");
	}
}
