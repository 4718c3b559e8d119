/*
 * Looks up nine KPI definitions, each without its value, through the kpiAccess service, using a
 * fixed identifier per KPI and one shared version number, and stores each result in its own field.
 * Every private setter follows the same path: trace entry, call
 * getKpiWithoutValueByKpiIdAndVersion, and on a lookup exception or a null result report the
 * failure to MCExceptionHandler with a KPIExecutionInformation naming the KPI, then throw
 * StopFurtherExecutionException; otherwise trace receipt and exit. The setters share only
 * kpiAccess, the logger and the configuration, current event and context-definition information
 * from the supertypes, so kpiAccess must be set before any of them runs. They do not read each
 * other's fields, so their relative order does not matter.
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
import java.util.logging.Logger;

/**
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation come from the
 * supertypes and supply the context that each failure report passes to MCExceptionHandler.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

	/**
	 * Taken from the runtime class, so an instance of a subclass logs its own class name in the
	 * "Received KPI Bean" records, while entry and exit records use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * Passed as the source-class argument of the Entry and Exit trace records and to
	 * MCExceptionHandler; it matches the logger's name except for the trailing colon.
	 */
	private String LOGGER_NAME =  "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

	/**
	 * Static, so one logger with its message resource bundle serves all instances; it is also
	 * handed to MCExceptionHandler so failure reports land in the same log as the trace records.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Every setter dereferences this without a null check, so it must hold a service before any
	 * setter is called; a null here raises a NullPointerException on the lookup line, which the
	 * catch clauses do not handle.
	 */
	protected KpiAccess kpiAccess = null;

	// KPI beans looked up (without values) by the setters below
	private KpiBean K_DSL_FL_PercentageKpiBean = null;
	/**
	 * Each field stays null until its setter succeeds; a lookup that throws leaves the field's
	 * earlier value untouched, while a lookup that returns null overwrites the field with null
	 * before the exception is thrown.
	 */
	private KpiBean K_DSL_CO_PercentageKpiBean = null;
	private KpiBean K_DSL_CT_PercentageKpiBean = null;
	private KpiBean K_DSL_DC_PercentageKpiBean = null;
	private KpiBean K_DSL_AZ_PercentageKpiBean = null;
	private KpiBean K_DSL_DE_OrdersKpiBean = null;
	private KpiBean K_DSL_FL_OrdersKpiBean = null;
	private KpiBean K_DSL_DE_PercentageKpiBean = null;
	/**
	 * Nine beans in all, each filled only by the setter of the matching name below; the
	 * identifiers all share the /OrderFeasibilityProcessMM/ prefix and differ only in the last
	 * segment.
	 */
	private KpiBean K_DSL_AZ_OrdersKpiBean = null;

	/**
	 * Resolves the DSL_FL_Percentage definition; returns normally only when the bean field is
	 * non-null, and otherwise ends in StopFurtherExecutionException after the failure has been
	 * reported.
	 */
	private void setK_DSL_FL_PercentageKpiBean() throws OMRuntimeException {
		
		final String METHOD = "setK_DSL_FL_PercentageKpiBean()";
		// The level check skips the logp call when FINEST tracing is off; the messages are
		// constants, so it only saves the call itself.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "setK_DSL_FL_PercentageKpiBean()", "Entry");
		}

		try {
			// The second argument is the version number, identical in all nine setters; a lookup
			// under another identifier or version yields a different definition or none.
			K_DSL_FL_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_FL_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The KPIExecutionInformation pairs the context-definition information with the KPI's
			// display name and identifier, here "DSL FL Percentage" and "DSL_FL_Percentage", so
			// the report names the KPI that failed.
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "DSL FL Percentage", "DSL_FL_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
			// The original lookup exception is wrapped so the cause survives; throwing after the
			// handler means the report is written before the caller stops.
			throw new StopFurtherExecutionException(e);		
		}
		
		// A lookup that returns null without throwing is treated as a failure too, since later use
		// of the bean would otherwise fail further away from its cause.
		if (K_DSL_FL_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "DSL FL Percentage", "DSL_FL_Percentage");
			// This KpiAccessException is the server.common type, not the spi type caught above; it
			// is created only to give the handler a throwable with the message "KPI Bean was
			// null".
			KpiAccessException e =  new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);		
		}
		// Reached only with a non-null bean; this record uses CLASSNAME as source class, unlike
		// the entry and exit records.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, "setK_DSL_FL_PercentageKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_FL_Percentage");
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "setK_DSL_FL_PercentageKpiBean()", "Exit");
		}
	}

	/**
	 * Same steps as the DSL_FL_Percentage setter, for identifier DSL_CO_Percentage with display
	 * name "DSL CO Percentage".
	 */
	private void setK_DSL_CO_PercentageKpiBean() throws OMRuntimeException {
		
		final String METHOD = "setK_DSL_CO_PercentageKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "setK_DSL_CO_PercentageKpiBean()", "Entry");
		}

		try {
			// If the service throws here, K_DSL_CO_PercentageKpiBean is not assigned, so a bean
			// from an earlier successful call remains in the field when the exception leaves.
			K_DSL_CO_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_CO_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "DSL CO Percentage", "DSL_CO_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);		
		}
		
		if (K_DSL_CO_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "DSL CO Percentage", "DSL_CO_Percentage");
			KpiAccessException e =  new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Both failure paths end in the same exception type, so a caller cannot tell a thrown
			// lookup from a null result except by the wrapped cause.
			throw new StopFurtherExecutionException(e);		
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, "setK_DSL_CO_PercentageKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_CO_Percentage");
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "setK_DSL_CO_PercentageKpiBean()", "Exit");
		}
	}

	/**
	 * Resolves DSL_CT_Percentage; the display name "DSL CT Percentage" and identifier
	 * "DSL_CT_Percentage" in both failure branches must match the identifier used in the lookup
	 * for reports to name the right KPI.
	 */
	private void setK_DSL_CT_PercentageKpiBean() throws OMRuntimeException {
		
		final String METHOD = "setK_DSL_CT_PercentageKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "setK_DSL_CT_PercentageKpiBean()", "Entry");
		}

		try {
			K_DSL_CT_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_CT_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "DSL CT Percentage", "DSL_CT_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);		
		}
		
		// For example, if the service returns null for DSL_CT_Percentage, the field becomes null,
		// the handler receives "KPI Bean was null" labelled "DSL CT Percentage", and
		// StopFurtherExecutionException leaves the method.
		if (K_DSL_CT_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "DSL CT Percentage", "DSL_CT_Percentage");
			KpiAccessException e =  new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);		
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, "setK_DSL_CT_PercentageKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_CT_Percentage");
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "setK_DSL_CT_PercentageKpiBean()", "Exit");
		}
	}

	/**
	 * Resolves DSL_DC_Percentage by the same lookup, null check and reporting steps as the other
	 * setters.
	 */
	private void setK_DSL_DC_PercentageKpiBean() throws OMRuntimeException {
		
		final String METHOD = "setK_DSL_DC_PercentageKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "setK_DSL_DC_PercentageKpiBean()", "Entry");
		}

		try {
			K_DSL_DC_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_DC_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "DSL DC Percentage", "DSL_DC_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
			// The exception is thrown after the handler returns, so the handler's own work
			// finishes before execution stops.
			throw new StopFurtherExecutionException(e);		
		}
		
		if (K_DSL_DC_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "DSL DC Percentage", "DSL_DC_Percentage");
			KpiAccessException e =  new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);		
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, "setK_DSL_DC_PercentageKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_DC_Percentage");
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "setK_DSL_DC_PercentageKpiBean()", "Exit");
		}
	}

	/**
	 * Resolves DSL_AZ_Percentage; on success the field holds the definition without a value, as
	 * returned by the service.
	 */
	private void setK_DSL_AZ_PercentageKpiBean() throws OMRuntimeException {
		
		final String METHOD = "setK_DSL_AZ_PercentageKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "setK_DSL_AZ_PercentageKpiBean()", "Entry");
		}

		try {
			K_DSL_AZ_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_AZ_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "DSL AZ Percentage", "DSL_AZ_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);		
		}
		
		// A null result is checked only after the try block, so it reaches this branch rather than
		// the catch clause.
		if (K_DSL_AZ_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "DSL AZ Percentage", "DSL_AZ_Percentage");
			KpiAccessException e =  new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);		
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, "setK_DSL_AZ_PercentageKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_AZ_Percentage");
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "setK_DSL_AZ_PercentageKpiBean()", "Exit");
		}
	}

	/**
	 * Resolves the first of the Orders KPIs, DSL_DE_Orders, with steps identical to the Percentage
	 * setters.
	 */
	private void setK_DSL_DE_OrdersKpiBean() throws OMRuntimeException {
		
		final String METHOD = "setK_DSL_DE_OrdersKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "setK_DSL_DE_OrdersKpiBean()", "Entry");
		}

		try {
			K_DSL_DE_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_DE_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "DSL DE Orders", "DSL_DE_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
			// For example, if the service throws for DSL_DE_Orders, the handler gets that
			// exception with the labels "DSL DE Orders" and "DSL_DE_Orders", and the field keeps
			// its previous value.
			throw new StopFurtherExecutionException(e);		
		}
		
		if (K_DSL_DE_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "DSL DE Orders", "DSL_DE_Orders");
			KpiAccessException e =  new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);		
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, "setK_DSL_DE_OrdersKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_DE_Orders");
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "setK_DSL_DE_OrdersKpiBean()", "Exit");
		}
	}

	/**
	 * Resolves DSL_FL_Orders; the Orders and Percentage identifiers for the same segment, such as
	 * FL, are separate definitions held in separate fields.
	 */
	private void setK_DSL_FL_OrdersKpiBean() throws OMRuntimeException {
		
		final String METHOD = "setK_DSL_FL_OrdersKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "setK_DSL_FL_OrdersKpiBean()", "Entry");
		}

		try {
			K_DSL_FL_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_FL_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "DSL FL Orders", "DSL_FL_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);		
		}
		
		// A non-null bean from an earlier call does not skip this setter's lookup; every call asks
		// the service again and replaces the field.
		if (K_DSL_FL_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "DSL FL Orders", "DSL_FL_Orders");
			KpiAccessException e =  new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);		
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, "setK_DSL_FL_OrdersKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_FL_Orders");
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "setK_DSL_FL_OrdersKpiBean()", "Exit");
		}
	}

	/**
	 * Resolves DSL_DE_Percentage, the Percentage counterpart of DSL_DE_Orders, with the same
	 * failure handling.
	 */
	private void setK_DSL_DE_PercentageKpiBean() throws OMRuntimeException {
		
		final String METHOD = "setK_DSL_DE_PercentageKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "setK_DSL_DE_PercentageKpiBean()", "Entry");
		}

		try {
			K_DSL_DE_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_DE_Percentage", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "DSL DE Percentage", "DSL_DE_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);		
		}
		
		if (K_DSL_DE_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "DSL DE Percentage", "DSL_DE_Percentage");
			KpiAccessException e =  new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The handler receives null in the same position in every report, for both thrown and
			// null-result failures.
			throw new StopFurtherExecutionException(e);		
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, "setK_DSL_DE_PercentageKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_DE_Percentage");
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "setK_DSL_DE_PercentageKpiBean()", "Exit");
		}
	}

	/**
	 * Resolves DSL_AZ_Orders, the last of the nine definitions.
	 */
	private void setK_DSL_AZ_OrdersKpiBean() throws OMRuntimeException {
		
		final String METHOD = "setK_DSL_AZ_OrdersKpiBean()";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "setK_DSL_AZ_OrdersKpiBean()", "Entry");
		}

		try {
			K_DSL_AZ_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_AZ_Orders", 20090622201150L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "DSL AZ Orders", "DSL_AZ_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);		
		}
		
		if (K_DSL_AZ_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "DSL AZ Orders", "DSL_AZ_Orders");
			KpiAccessException e =  new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// As in every setter, nothing is retried; one failed lookup ends the method with
			// StopFurtherExecutionException.
			throw new StopFurtherExecutionException(e);		
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, "setK_DSL_AZ_OrdersKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_AZ_Orders");
		}

		// The Exit record is written only when the bean was received, so a trace showing Entry
		// without Exit marks a failed lookup.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "setK_DSL_AZ_OrdersKpiBean()", "Exit");
		}
	}

}
