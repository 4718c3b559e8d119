/*
 * Looks up nine KPI beans through the shared kpiAccess field and stores each in its own field.
 * Each lookup uses a fixed KPI id under /OrderFeasibilityProcessMM and one common version number.
 * Every private setter follows the same path: a FINEST entry trace, the lookup, then a check that
 * turns a thrown spi KpiAccessException or a null result into a KPIExecutionInformation record.
 * MCExceptionHandler reports that record before StopFurtherExecutionException is thrown, while a
 * successful lookup ends with FINER and FINEST traces. kpiAccess starts null, so it must be
 * assigned before any setter runs.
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
 * Bean class for the order feasibility process KPI context. Holds the private setters that
 * fetch each VOIP KPI bean by its path and version, and that log and raise an error when a
 * bean cannot be obtained.
 */
public class BeanOrderFeasibility_Process_KPI_Context 
	extends BaseBeanOrderFeasibility_Process_KPI_Context 
	implements OrderFeasibility_Process_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass instance reports its own name. It is used only
	 * as the source class of the FINER success traces; entry, exit and failure reporting use
	 * LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source class for the FINEST entry and exit traces and to MCExceptionHandler on
	 * failure. It is not final, so changing it alters the source recorded by every later trace of
	 * this instance.
	 */
	private  String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

    /**
     * Shared by all instances. The second argument names the resource bundle this
     * java.util.logging logger uses to localize messages, and every setter checks isLoggable on it
     * before logging.
     */
    private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Source of every KPI bean. Each setter dereferences it without a null check, so it must be
	 * assigned first; being protected, subclasses and classes in this package can set it.
	 */
	protected KpiAccess kpiAccess  = null;
	/**
	 * Each bean field starts null and is written only by its matching setter. If the lookup
	 * throws, the assignment never happens and the field keeps its earlier value. If the lookup
	 * returns null, the field is left null and the setter still throws.
	 */
	private KpiBean K_VOIP_UT_OrdersKpiBean = null;
	private KpiBean K_VOIP_UT_PercentageKpiBean = null;
	private KpiBean K_VOIP_OR_OrdersKpiBean = null;
	private KpiBean K_VOIP_OR_PercentageKpiBean = null;
	private KpiBean K_VOIP_ID_OrdersKpiBean = null;
	private KpiBean K_VOIP_ID_PercentageKpiBean = null;
	private KpiBean K_VOIP_NV_OrdersKpiBean = null;
	private KpiBean K_VOIP_NV_PercentageKpiBean = null;
	private KpiBean K_VOIP_CA_PercentageKpiBean = null;
	/**
	 * Fetches the VOIP_UT_Orders bean without its value and stores it in K_VOIP_UT_OrdersKpiBean.
	 * Returns normally only when a non-null bean was stored; any failure is reported and ends in
	 * StopFurtherExecutionException wrapping the cause.
	 */
	private void setK_VOIP_UT_OrdersKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_VOIP_UT_OrdersKpiBean()";
		// The isLoggable guard keeps the logp call off the path when FINEST tracing is disabled.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		KPIExecutionInformation execInfo;

		try {
		    // /OrderFeasibilityProcessMM/VOIP_UT_Orders
			K_VOIP_UT_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_UT_Orders", 20090622201150L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Create an information bean, which is used to create log records and throw exceptions
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP UT Orders","VOIP_UT_Orders");
			// Reporting comes before the throw, so the failure is reported even if a caller
			// catches the StopFurtherExecutionException.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping e keeps the original spi exception as the cause. The null check below is
			// never reached on this path.
			throw new StopFurtherExecutionException(e);
		}

		// A null result is also treated as a failure and reported the same way. Its cause is a new
		// KpiAccessException of the imported server-side type, not the spi type caught above.
		if(K_VOIP_UT_OrdersKpiBean == null){
			// Same two labels as in the catch block, so both failure paths describe the KPI
			// identically.
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP UT Orders","VOIP_UT_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Reached only with a non-null bean. This trace uses CLASSNAME as its source class, unlike
		// the entry and exit traces.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_UT_Orders");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}

	/**
	 * Same lookup, check and report sequence as setK_VOIP_UT_OrdersKpiBean, for
	 * /OrderFeasibilityProcessMM/VOIP_UT_Percentage, storing into K_VOIP_UT_PercentageKpiBean.
	 */
	private void setK_VOIP_UT_PercentageKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_VOIP_UT_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		KPIExecutionInformation execInfo;

		try {
		    // /OrderFeasibilityProcessMM/VOIP_UT_Percentage
			K_VOIP_UT_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_UT_Percentage", 20090622201150L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Create an information bean, which is used to create log records and throw exceptions
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP UT Percentage","VOIP_UT_Percentage");
			// The StopFurtherExecutionException thrown next carries this spi exception, while the
			// null branch below carries a freshly built KpiAccessException instead.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if(K_VOIP_UT_PercentageKpiBean == null){
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP UT Percentage","VOIP_UT_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_UT_Percentage");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}


	/**
	 * Fetches /OrderFeasibilityProcessMM/VOIP_OR_Orders into K_VOIP_OR_OrdersKpiBean using the
	 * same version number as the other setters. Changing that number here alone would look this
	 * bean up under a different version than its siblings.
	 */
	private void setK_VOIP_OR_OrdersKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_VOIP_OR_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		KPIExecutionInformation execInfo;

		try {
		    // /OrderFeasibilityProcessMM/VOIP_OR_Orders
			K_VOIP_OR_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_OR_Orders", 20090622201150L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Create an information bean, which is used to create log records and throw exceptions
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP OR Orders","VOIP_OR_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Both failure branches throw, so code after this block may rely on
		// K_VOIP_OR_OrdersKpiBean being non-null.
		if(K_VOIP_OR_OrdersKpiBean == null){
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP OR Orders","VOIP_OR_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_OR_Orders");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}

	/**
	 * Handles /OrderFeasibilityProcessMM/VOIP_OR_Percentage. The KPI id is written in the lookup
	 * and the FINER trace, and its labels appear in both descriptors, so a rename must touch all
	 * four places together.
	 */
	private void setK_VOIP_OR_PercentageKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_VOIP_OR_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		KPIExecutionInformation execInfo;

		try {
		    // /OrderFeasibilityProcessMM/VOIP_OR_Percentage
			K_VOIP_OR_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_OR_Percentage", 20090622201150L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Create an information bean, which is used to create log records and throw exceptions
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP OR Percentage","VOIP_OR_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if(K_VOIP_OR_PercentageKpiBean == null){
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP OR Percentage","VOIP_OR_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_OR_Percentage");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}


	/**
	 * Loads /OrderFeasibilityProcessMM/VOIP_ID_Orders into K_VOIP_ID_OrdersKpiBean. On success the
	 * field holds the bean until this setter runs again and overwrites it.
	 */
	private void setK_VOIP_ID_OrdersKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_VOIP_ID_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		KPIExecutionInformation execInfo;

		try {
		    // /OrderFeasibilityProcessMM/VOIP_ID_Orders
			K_VOIP_ID_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_ID_Orders", 20090622201150L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Create an information bean, which is used to create log records and throw exceptions
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP ID Orders","VOIP_ID_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null result, reported with the message KPI Bean was null, stops execution just like a
		// thrown lookup error.
		if(K_VOIP_ID_OrdersKpiBean == null){
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP ID Orders","VOIP_ID_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_ID_Orders");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}

	/**
	 * Loads /OrderFeasibilityProcessMM/VOIP_ID_Percentage into K_VOIP_ID_PercentageKpiBean by the
	 * shared sequence.
	 */
	private void setK_VOIP_ID_PercentageKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_VOIP_ID_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		KPIExecutionInformation execInfo;

		try {
		    // /OrderFeasibilityProcessMM/VOIP_ID_Percentage
			K_VOIP_ID_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_ID_Percentage", 20090622201150L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Create an information bean, which is used to create log records and throw exceptions
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP ID Percentage","VOIP_ID_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if(K_VOIP_ID_PercentageKpiBean == null){
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP ID Percentage","VOIP_ID_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_ID_Percentage");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}


	/**
	 * Loads /OrderFeasibilityProcessMM/VOIP_NV_Orders into K_VOIP_NV_OrdersKpiBean by the shared
	 * sequence.
	 */
	private void setK_VOIP_NV_OrdersKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_VOIP_NV_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		KPIExecutionInformation execInfo;

		try {
		    // /OrderFeasibilityProcessMM/VOIP_NV_Orders
			K_VOIP_NV_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_NV_Orders", 20090622201150L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Create an information bean, which is used to create log records and throw exceptions
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NV Orders","VOIP_NV_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if(K_VOIP_NV_OrdersKpiBean == null){
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NV Orders","VOIP_NV_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_NV_Orders");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}

	/**
	 * Loads /OrderFeasibilityProcessMM/VOIP_NV_Percentage into K_VOIP_NV_PercentageKpiBean by the
	 * shared sequence.
	 */
	private void setK_VOIP_NV_PercentageKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_VOIP_NV_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		KPIExecutionInformation execInfo;

		try {
		    // /OrderFeasibilityProcessMM/VOIP_NV_Percentage
			K_VOIP_NV_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_NV_Percentage", 20090622201150L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Create an information bean, which is used to create log records and throw exceptions
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NV Percentage","VOIP_NV_Percentage");
			// getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation are
			// inherited. They are called only on the failure paths, so a successful lookup never
			// invokes them.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if(K_VOIP_NV_PercentageKpiBean == null){
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NV Percentage","VOIP_NV_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_NV_Percentage");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}

	/**
	 * Loads /OrderFeasibilityProcessMM/VOIP_CA_Percentage into K_VOIP_CA_PercentageKpiBean. Unlike
	 * the other prefixes, CA has only a Percentage bean and no Orders counterpart in this class.
	 */
	private void setK_VOIP_CA_PercentageKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_VOIP_CA_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		KPIExecutionInformation execInfo;

		try {
		    // /OrderFeasibilityProcessMM/VOIP_CA_Percentage
			K_VOIP_CA_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_CA_Percentage", 20090622201150L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Create an information bean, which is used to create log records and throw exceptions
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP CA Percentage","VOIP_CA_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if(K_VOIP_CA_PercentageKpiBean == null){
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP CA Percentage","VOIP_CA_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Both traces are emitted only after the non-null check passes, so an Exit record for a
		// setter means its bean field is set.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_CA_Percentage");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}

}
