/*
 * Fetches nine KPI definition beans, without their current values, from the KpiAccess service and
 * keeps each in its own private field. Each bean is found by a fixed model path and the same
 * version number. Every setter follows one pattern: trace entry, look the bean up, send a failed
 * lookup or a null result to MCExceptionHandler and then throw StopFurtherExecutionException,
 * otherwise trace success and exit. The setters share kpiAccess and the static logger, and each
 * one dereferences kpiAccess, so that field must hold a service before any setter is called.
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
 * KPI context bean for the order feasibility model; each field here caches one KPI definition, and
 * each matching setter fills it or aborts execution.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {
	
	/**
	 * Uses the runtime class, so a subclass instance logs under its own name; it serves as the
	 * source class only in the FINER "Received KPI Bean" traces.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Passed as the source class in the entry and exit traces and to the exception handler, so
	 * those records carry this string rather than CLASSNAME; it ends in a colon, unlike the logger
	 * name below.
	 */
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * Static, so every instance shares one logger; the second argument names the resource bundle
	 * that supplies localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts as null and is not assigned here; every setter calls it without a null check, so
	 * calling a setter first would throw a NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;

	// KPI bean for the current model, KPI and version
	private KpiBean K_Wireless_MO_OrdersKpiBean = null;


	/**
	 * Loads the Wireless_MO_Orders definition into its field; on success the field is non-null,
	 * and on any failure the error is reported and StopFurtherExecutionException propagates to the
	 * caller.
	 */
	private void setK_Wireless_MO_OrdersKpiBean() throws OMRuntimeException {

		// Method name used only as the method argument of the trace calls.
		String METHOD = "setK_Wireless_MO_OrdersKpiBean()";

		// The level check keeps the log record from being built when FINEST tracing is off; the
		// same guard appears in every setter.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Get Access To The KPI Bean
		try { K_Wireless_MO_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_MO_Orders",20090622201150l); }
			catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Lookup threw, so the field keeps its previous value (null on a first call); the
			// execution info pairs this context's definition info with the KPI's display name and
			// its id.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wireless MO Orders", "Wireless_MO_Orders");
			// The handler receives the config, the caught cause, the execution info and the
			// current event, along with this class's logger and LOGGER_NAME, so the failure is
			// reported through the same logger as the traces.
			MCExceptionHandler
					.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			// Wrapping the cause ends this method before the success trace, so callers see a
			// single exception type whichever way the lookup failed.
			throw new StopFurtherExecutionException(e);
		}

		// A lookup that returns null without throwing is treated like a failed lookup; by this
		// point the field has already been overwritten with null.
		if (K_Wireless_MO_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wireless MO Orders", "Wireless_MO_Orders");
			// This KpiAccessException is the server.common.exception type, not the spi type caught
			// above, and is created only so the handler and the thrown wrapper have a cause to
			// carry.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler
					.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			// As in the catch path, the exception leaves the field null and the caller must stop.
			throw new StopFurtherExecutionException(e);
		}

		// Reached only when the bean is non-null; this trace uses CLASSNAME as its source class,
		// while the entry and exit traces use LOGGER_NAME.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="
					+ "/OrderFeasibilityProcessMM/Wireless_MO_Orders");
		}	
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}




	// KPI bean for the current model, KPI and version
	private KpiBean K_Wireless_NC_OrdersKpiBean = null;


	/**
	 * Same fetch, report and abort sequence as the MO setter, for the Wireless_NC_Orders id; only
	 * the id, display name and target field differ.
	 */
	private void setK_Wireless_NC_OrdersKpiBean() throws OMRuntimeException {

		String METHOD = "setK_Wireless_NC_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Get Access To The KPI Bean
		try { K_Wireless_NC_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_NC_Orders",20090622201150l); }
			catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wireless NC Orders", "Wireless_NC_Orders");
			MCExceptionHandler
					.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// A null bean gets the same handling as a thrown lookup error.
		if (K_Wireless_NC_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wireless NC Orders", "Wireless_NC_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler
					.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="
					+ "/OrderFeasibilityProcessMM/Wireless_NC_Orders");
		}	
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}




	// KPI bean for the current model, KPI and version
	private KpiBean K_Wireless_FL_OrdersKpiBean = null;


	/**
	 * Loads Wireless_FL_Orders with the same version number as the other setters; a failure leaves
	 * K_Wireless_FL_OrdersKpiBean unset or null and throws StopFurtherExecutionException.
	 */
	private void setK_Wireless_FL_OrdersKpiBean() throws OMRuntimeException {

		String METHOD = "setK_Wireless_FL_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Get Access To The KPI Bean
		try { K_Wireless_FL_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_FL_Orders",20090622201150l); }
			catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wireless FL Orders", "Wireless_FL_Orders");
			MCExceptionHandler
					.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			// Nothing after the throw runs, so neither the success trace nor the exit trace is
			// written for a failed lookup.
			throw new StopFurtherExecutionException(e);
		}

		if (K_Wireless_FL_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wireless FL Orders", "Wireless_FL_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler
					.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="
					+ "/OrderFeasibilityProcessMM/Wireless_FL_Orders");
		}	
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}




	// KPI bean for the current model, KPI and version
	private KpiBean K_Wireless_TX_OrdersKpiBean = null;


	/**
	 * Loads Wireless_TX_Orders; a second call looks the bean up again and replaces the stored
	 * reference, because there is no check for an already loaded bean.
	 */
	private void setK_Wireless_TX_OrdersKpiBean() throws OMRuntimeException {

		String METHOD = "setK_Wireless_TX_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Get Access To The KPI Bean
		try { K_Wireless_TX_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_TX_Orders",20090622201150l); }
			catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wireless TX Orders", "Wireless_TX_Orders");
			MCExceptionHandler
					.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// The null check reads the field itself, so the FINER trace below is reached only with a
		// usable bean.
		if (K_Wireless_TX_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wireless TX Orders", "Wireless_TX_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler
					.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="
					+ "/OrderFeasibilityProcessMM/Wireless_TX_Orders");
		}	
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}




	// KPI bean for the current model, KPI and version
	private KpiBean K_Wireless_TN_OrdersKpiBean = null;


	/**
	 * Loads Wireless_TN_Orders through the same shared kpiAccess service and logger.
	 */
	private void setK_Wireless_TN_OrdersKpiBean() throws OMRuntimeException {

		String METHOD = "setK_Wireless_TN_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Get Access To The KPI Bean
		try { K_Wireless_TN_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_TN_Orders",20090622201150l); }
			catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wireless TN Orders", "Wireless_TN_Orders");
			MCExceptionHandler
					.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			// Execution info built for the handler uses the display name with spaces and the id
			// with underscores, matching the path segment used in the lookup.
			throw new StopFurtherExecutionException(e);
		}

		if (K_Wireless_TN_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wireless TN Orders", "Wireless_TN_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler
					.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="
					+ "/OrderFeasibilityProcessMM/Wireless_TN_Orders");
		}	
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}




	// KPI bean for the current model, KPI and version
	private KpiBean K_Wireless_TN_PercentageKpiBean = null;


	/**
	 * Loads the Wireless_TN_Percentage definition; it is fetched and checked exactly like the
	 * order count KPIs, since the lookup call does not depend on the kind of KPI.
	 */
	private void setK_Wireless_TN_PercentageKpiBean() throws OMRuntimeException {

		String METHOD = "setK_Wireless_TN_PercentageKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Get Access To The KPI Bean
		try { K_Wireless_TN_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_TN_Percentage",20090622201150l); }
			catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wireless TN Percentage", "Wireless_TN_Percentage");
			MCExceptionHandler
					.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (K_Wireless_TN_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wireless TN Percentage", "Wireless_TN_Percentage");
			// Each null case builds a new exception with the same fixed message, so the KPI can be
			// told apart only through the execution info passed alongside it.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler
					.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="
					+ "/OrderFeasibilityProcessMM/Wireless_TN_Percentage");
		}	
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}




	// KPI bean for the current model, KPI and version
	private KpiBean K_Wireless_WI_OrdersKpiBean = null;


	/**
	 * Loads Wireless_WI_Orders; the setters do not depend on each other, so calling one has no
	 * effect on the fields of the others.
	 */
	private void setK_Wireless_WI_OrdersKpiBean() throws OMRuntimeException {

		String METHOD = "setK_Wireless_WI_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Get Access To The KPI Bean
		try { K_Wireless_WI_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_WI_Orders",20090622201150l); }
			catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wireless WI Orders", "Wireless_WI_Orders");
			MCExceptionHandler
					.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (K_Wireless_WI_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wireless WI Orders", "Wireless_WI_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler
					.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// Success trace; the logged text is the full model path of the KPI id that was requested.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="
					+ "/OrderFeasibilityProcessMM/Wireless_WI_Orders");
		}	
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}




	// KPI bean for the current model, KPI and version
	private KpiBean K_Wireless_WI_PercentageKpiBean = null;


	/**
	 * Loads Wireless_WI_Percentage and follows the same report-then-throw handling for both an
	 * exception and a null result.
	 */
	private void setK_Wireless_WI_PercentageKpiBean() throws OMRuntimeException {

		String METHOD = "setK_Wireless_WI_PercentageKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Get Access To The KPI Bean
		try { K_Wireless_WI_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_WI_Percentage",20090622201150l); }
			catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wireless WI Percentage", "Wireless_WI_Percentage");
			MCExceptionHandler
					.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			// The original spi exception is kept as the cause of the thrown wrapper, so its
			// details reach whichever caller catches StopFurtherExecutionException.
			throw new StopFurtherExecutionException(e);
		}

		if (K_Wireless_WI_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wireless WI Percentage", "Wireless_WI_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler
					.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="
					+ "/OrderFeasibilityProcessMM/Wireless_WI_Percentage");
		}	
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}




	// KPI bean for the current model, KPI and version
	private KpiBean K_Wireless_WV_OrdersKpiBean = null;


	/**
	 * Loads Wireless_WV_Orders, the last of the nine per-KPI setters, all of which share one
	 * version number and one model path prefix.
	 */
	private void setK_Wireless_WV_OrdersKpiBean() throws OMRuntimeException {

		String METHOD = "setK_Wireless_WV_OrdersKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Get Access To The KPI Bean
		try { K_Wireless_WV_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_WV_Orders",20090622201150l); }
			catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wireless WV Orders", "Wireless_WV_Orders");
			MCExceptionHandler
					.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// Same null guard as the other setters; a missing definition aborts before the field can
		// be used.
		if (K_Wireless_WV_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wireless WV Orders", "Wireless_WV_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler
					.handleKpiBeanAccessFailureThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="
					+ "/OrderFeasibilityProcessMM/Wireless_WV_Orders");
		}	
		
		// The exit trace is written only on the success path, because both failure branches throw
		// before reaching it.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

}
