/*
 * Resolves nine KPI beans for this KPI context, each through its own private setter that looks the
 * KPI up by a path-style id and a fixed version number and stores the result in a matching field.
 * Every setter follows the same sequence: optional FINEST entry trace, lookup through kpiAccess,
 * failure handling, optional FINER success trace and FINEST exit trace. A lookup exception and a
 * null result are handled the same way: the failure is reported to MCExceptionHandler together
 * with the current config and event, then StopFurtherExecutionException is thrown so the caller's
 * processing ends. kpiAccess is the shared state every setter depends on, so it must be assigned
 * before any setter runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Config, current event and the context-definition execution information come from inherited
 * methods, because this class declares none of them; each failure report pulls all three at the
 * moment of the failure.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context
                                                      implements OrderFeasibility_Process_KPI_Context {

	/**
	 * Taken from the runtime class, so an instance of a subclass would log under the subclass
	 * name; only the FINER success records use it as the source class.
	 */
	private final String CLASSNAME=this.getClass().getName(); //$NON-NLS-1$
	/**
	 * Passed as the source class for entry and exit records and also handed to the exception
	 * handler, so those records carry this string rather than CLASSNAME; unlike CLASSNAME it is
	 * neither final nor static.
	 */
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:"; //$NON-NLS-1$
	/**
	 * Static, so every instance shares one logger; the second argument names the resource bundle
	 * it uses for localized messages.
	 */
	private static Logger logger=Logger.getLogger(
			"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", //$NON-NLS-1$ 
			"com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$
	/**
	 * Starts as null and nothing here assigns it, so it must be set before a setter is called; a
	 * null value would make the lookup throw NullPointerException, which the catch block below
	 * does not handle.
	 */
	protected KpiAccess kpiAccess=null;
	/**
	 * Each of the nine fields stays null until its setter succeeds; a successful setter always
	 * leaves a non-null bean, because a null lookup result ends in an exception instead.
	 */
	private KpiBean K_DSL_OH_PercentageKpiBean = null;
	private KpiBean K_DSL_NJ_OrdersKpiBean = null;
	private KpiBean K_DSL_NJ_PercentageKpiBean = null;
	private KpiBean K_DSL_NH_OrdersKpiBean = null;
	private KpiBean K_DSL_NH_PercentageKpiBean = null;
	private KpiBean K_DSL_NE_OrdersKpiBean = null;
	private KpiBean K_DSL_NE_PercentageKpiBean = null;
	private KpiBean K_DSL_MS_OrdersKpiBean = null;
	private KpiBean K_DSL_MS_PercentageKpiBean = null;


	/**
	 * Fetches the DSL_OH_Percentage KPI; after normal return the field is non-null, and on any
	 * handled failure the method exits only by throwing StopFurtherExecutionException.
	 */
	private void setK_DSL_OH_PercentageKpiBean() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD="setK_DSL_OH_PercentageKpiBean()"; //$NON-NLS-1$
		// The level check skips the logp call entirely when FINEST tracing is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		// Only the SPI KpiAccessException is caught here; any other runtime exception from the
		// lookup passes straight to the caller without being reported to the handler.
		try {
			// The id and version literal must match the KPI definition exactly; each call
			// overwrites the field, so calling a setter again fetches the bean anew.
			K_DSL_OH_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/DSL_OH_Percentage",20090622201150L); //$NON-NLS-1$
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Built only on failure; the display name and the underscore name both identify the
			// same KPI as the last segment of the lookup id.
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL OH Percentage",  //$NON-NLS-1$
					"DSL_OH_Percentage");  //$NON-NLS-1$
			// The fourth argument is passed as null in every call shown; reporting happens before
			// the throw so the failure is recorded even though the caller sees only the wrapper
			// exception.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// we need to stop further processing
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}

		// A null result is treated as a failure just like a thrown exception, so callers never see
		// a setter return with its field still null.
		if (K_DSL_OH_PercentageKpiBean==null) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL OH Percentage",  //$NON-NLS-1$
					"DSL_OH_Percentage");  //$NON-NLS-1$
			// This is the server-common KpiAccessException imported at the top, not the SPI one
			// caught above; it exists so the handler and the wrapper always receive a Throwable
			// carrying the message.
			KpiAccessException e=new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// we need to stop further processing
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}

		// Reached only after a non-null bean is stored; this record uses CLASSNAME, while entry
		// and exit use LOGGER_NAME.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME, METHOD, 
					"Received KPI Bean="+"/OrderFeasibilityProcessMM/DSL_OH_Percentage"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Exit is traced only on success, so a trace that shows Entry without Exit marks a failed
		// lookup.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}


	/**
	 * Same sequence for DSL_NJ_Orders. For example, if the lookup returns null, the field stays
	 * null, the handler gets an exception whose message is "KPI Bean was null", and the caller
	 * receives StopFurtherExecutionException with that exception as its cause; neither the FINER
	 * nor the Exit record is written.
	 */
	private void setK_DSL_NJ_OrdersKpiBean() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD="setK_DSL_NJ_OrdersKpiBean()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		// If the lookup throws, the assignment never happens, so the field keeps whatever value it
		// held before this call.
		try {
			K_DSL_NJ_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/DSL_NJ_Orders",20090622201150L); //$NON-NLS-1$
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL NJ Orders",  //$NON-NLS-1$
					"DSL_NJ_Orders");  //$NON-NLS-1$
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// we need to stop further processing
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}

		// Checked only after the try block completes, so this branch covers the case where the
		// lookup returned normally with null.
		if (K_DSL_NJ_OrdersKpiBean==null) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL NJ Orders",  //$NON-NLS-1$
					"DSL_NJ_Orders");  //$NON-NLS-1$
			KpiAccessException e=new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// we need to stop further processing
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME, METHOD, 
					"Received KPI Bean="+"/OrderFeasibilityProcessMM/DSL_NJ_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}


	/**
	 * Fetches DSL_NJ_Percentage with the same version literal as every other setter; changing the
	 * version in one setter alone would make these lookups target different versions.
	 */
	private void setK_DSL_NJ_PercentageKpiBean() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD="setK_DSL_NJ_PercentageKpiBean()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		try {
			K_DSL_NJ_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/DSL_NJ_Percentage",20090622201150L); //$NON-NLS-1$
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL NJ Percentage",  //$NON-NLS-1$
					"DSL_NJ_Percentage");  //$NON-NLS-1$
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// we need to stop further processing
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}

		// Both failure paths hand the same display and underscore names to
		// KPIExecutionInformation, so a report cannot show which of the two paths produced it
		// except through the exception message.
		if (K_DSL_NJ_PercentageKpiBean==null) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL NJ Percentage",  //$NON-NLS-1$
					"DSL_NJ_Percentage");  //$NON-NLS-1$
			KpiAccessException e=new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// we need to stop further processing
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME, METHOD, 
					"Received KPI Bean="+"/OrderFeasibilityProcessMM/DSL_NJ_Percentage"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}


	/**
	 * Fetches DSL_NH_Orders; the caught exception is wrapped unchanged as the cause of the thrown
	 * StopFurtherExecutionException.
	 */
	private void setK_DSL_NH_OrdersKpiBean() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD="setK_DSL_NH_OrdersKpiBean()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		try {
			K_DSL_NH_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/DSL_NH_Orders",20090622201150L); //$NON-NLS-1$
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL NH Orders",  //$NON-NLS-1$
					"DSL_NH_Orders");  //$NON-NLS-1$
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// we need to stop further processing
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}

		// A null lookup result is reported and stops processing here, before any success trace is
		// written.
		if (K_DSL_NH_OrdersKpiBean==null) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL NH Orders",  //$NON-NLS-1$
					"DSL_NH_Orders");  //$NON-NLS-1$
			KpiAccessException e=new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// we need to stop further processing
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME, METHOD, 
					"Received KPI Bean="+"/OrderFeasibilityProcessMM/DSL_NH_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}


	/**
	 * Fetches DSL_NH_Percentage; like the others it has no parameters and communicates its result
	 * only through its field or its exception.
	 */
	private void setK_DSL_NH_PercentageKpiBean() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD="setK_DSL_NH_PercentageKpiBean()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		try {
			K_DSL_NH_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/DSL_NH_Percentage",20090622201150L); //$NON-NLS-1$
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL NH Percentage",  //$NON-NLS-1$
					"DSL_NH_Percentage");  //$NON-NLS-1$
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// we need to stop further processing
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}

		// The exception created here is never thrown by itself; it is only reported and then
		// wrapped.
		if (K_DSL_NH_PercentageKpiBean==null) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL NH Percentage",  //$NON-NLS-1$
					"DSL_NH_Percentage");  //$NON-NLS-1$
			KpiAccessException e=new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// we need to stop further processing
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME, METHOD, 
					"Received KPI Bean="+"/OrderFeasibilityProcessMM/DSL_NH_Percentage"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}


	/**
	 * Fetches DSL_NE_Orders following the same lookup, check and trace order as the setters above.
	 */
	private void setK_DSL_NE_OrdersKpiBean() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD="setK_DSL_NE_OrdersKpiBean()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		try {
			K_DSL_NE_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/DSL_NE_Orders",20090622201150L); //$NON-NLS-1$
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL NE Orders",  //$NON-NLS-1$
					"DSL_NE_Orders");  //$NON-NLS-1$
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// we need to stop further processing
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}

		// The null check must stay after the try block, because inside it a null result would not
		// raise the SPI exception the catch expects.
		if (K_DSL_NE_OrdersKpiBean==null) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL NE Orders",  //$NON-NLS-1$
					"DSL_NE_Orders");  //$NON-NLS-1$
			KpiAccessException e=new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// we need to stop further processing
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME, METHOD, 
					"Received KPI Bean="+"/OrderFeasibilityProcessMM/DSL_NE_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}


	/**
	 * Fetches DSL_NE_Percentage; the id path prefix is the same in all nine lookups.
	 */
	private void setK_DSL_NE_PercentageKpiBean() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD="setK_DSL_NE_PercentageKpiBean()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		try {
			K_DSL_NE_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/DSL_NE_Percentage",20090622201150L); //$NON-NLS-1$
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL NE Percentage",  //$NON-NLS-1$
					"DSL_NE_Percentage");  //$NON-NLS-1$
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// we need to stop further processing
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}

		// Reported through the same handler as a thrown lookup failure, so downstream handling
		// treats a null bean and a failed lookup alike.
		if (K_DSL_NE_PercentageKpiBean==null) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL NE Percentage",  //$NON-NLS-1$
					"DSL_NE_Percentage");  //$NON-NLS-1$
			KpiAccessException e=new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// we need to stop further processing
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME, METHOD, 
					"Received KPI Bean="+"/OrderFeasibilityProcessMM/DSL_NE_Percentage"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}


	/**
	 * Fetches DSL_MS_Orders; the display names passed on failure use spaces while the ids use
	 * underscores.
	 */
	private void setK_DSL_MS_OrdersKpiBean() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD="setK_DSL_MS_OrdersKpiBean()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		try {
			K_DSL_MS_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/DSL_MS_Orders",20090622201150L); //$NON-NLS-1$
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL MS Orders",  //$NON-NLS-1$
					"DSL_MS_Orders");  //$NON-NLS-1$
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// we need to stop further processing
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}

		// If this branch throws, K_DSL_MS_OrdersKpiBean remains null.
		if (K_DSL_MS_OrdersKpiBean==null) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL MS Orders",  //$NON-NLS-1$
					"DSL_MS_Orders");  //$NON-NLS-1$
			KpiAccessException e=new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// we need to stop further processing
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME, METHOD, 
					"Received KPI Bean="+"/OrderFeasibilityProcessMM/DSL_MS_Orders"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}


	/**
	 * Fetches DSL_MS_Percentage, the last of the nine setters, with the same entry, lookup, check
	 * and exit sequence.
	 */
	private void setK_DSL_MS_PercentageKpiBean() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD="setK_DSL_MS_PercentageKpiBean()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		try {
			K_DSL_MS_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/OrderFeasibilityProcessMM/DSL_MS_Percentage",20090622201150L); //$NON-NLS-1$
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL MS Percentage",  //$NON-NLS-1$
					"DSL_MS_Percentage");  //$NON-NLS-1$
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// we need to stop further processing
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}

		// Both failure paths end in the same wrapper throw, so the caller needs to catch only
		// StopFurtherExecutionException to detect either one.
		if (K_DSL_MS_PercentageKpiBean==null) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL MS Percentage",  //$NON-NLS-1$
					"DSL_MS_Percentage");  //$NON-NLS-1$
			KpiAccessException e=new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// we need to stop further processing
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}

		// Records the KPI id only, not the bean itself; both parts are literals, so the message is
		// the same on every call.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME, METHOD, 
					"Received KPI Bean="+"/OrderFeasibilityProcessMM/DSL_MS_Percentage"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}
}
