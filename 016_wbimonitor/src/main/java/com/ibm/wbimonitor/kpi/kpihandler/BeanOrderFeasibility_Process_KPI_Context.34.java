/*
 * Looks up the KPI beans for nine fixed KPI ids under /OrderFeasibilityProcessMM and holds each in
 * its own private field. Every setter follows the same path: it asks kpiAccess for the KPI without
 * its value, by id and model version. If that call throws a checked access failure or returns
 * null, the setter builds a KPIExecutionInformation, hands the failure to MCExceptionHandler with
 * the inherited config and current event, and throws StopFurtherExecutionException. All setters
 * share the kpiAccess field and the one static logger, and they trace entry, success and exit only
 * when those levels are enabled.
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
 * None of getConfig, getCurrentEvent or getKPIContextDefinitionExecutionInformation, which every
 * failure path calls, is declared here, so each call resolves to an inherited member.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {

	/**
	 * getClass() gives the runtime class, so an instance of a subclass would log under the
	 * subclass name; it is used only as the source class of the FINER success traces.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Source-class string for the FINEST entry and exit traces; it ends in a colon, so it is not
	 * the same text as either CLASSNAME or the logger's own name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:"; //$NON-NLS-1$

	/**
	 * One static logger shared by all instances, bound to the runtimeMessages resource bundle
	 * through Logger.getLogger(name, bundleName); every log call in the class goes through it,
	 * behind an isLoggable check.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Source of every KPI bean lookup; it starts as null and nothing in this class assigns it, so
	 * it must be set before any setter runs, or the lookup dereferences null and throws
	 * NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * The held KPI Bean DSL MI Percentage
	 * 
	 */
	private KpiBean K_DSL_MI_PercentageKpiBean = null;

	/**
	 * The held KPI Bean DSL MA Orders
	 * 
	 */
	private KpiBean K_DSL_MA_OrdersKpiBean = null;

	/**
	 * The held KPI Bean DSL MA Percentage
	 * 
	 */
	private KpiBean K_DSL_MA_PercentageKpiBean = null;

	/**
	 * The held KPI Bean DSL MD Orders
	 * 
	 */
	private KpiBean K_DSL_MD_OrdersKpiBean = null;

	/**
	 * The held KPI Bean DSL MD Percentage
	 * 
	 */
	private KpiBean K_DSL_MD_PercentageKpiBean = null;

	/**
	 * The held KPI Bean DSL ME Orders
	 * 
	 */
	private KpiBean K_DSL_ME_OrdersKpiBean = null;

	/**
	 * The held KPI Bean DSL ME Percentage
	 * 
	 */
	private KpiBean K_DSL_ME_PercentageKpiBean = null;

	/**
	 * The held KPI Bean DSL LA Orders
	 * 
	 */
	private KpiBean K_DSL_LA_OrdersKpiBean = null;

	/**
	 * The held KPI Bean DSL LA Percentage
	 * 
	 */
	private KpiBean K_DSL_LA_PercentageKpiBean = null;

	/**
	 * This method is used to get the KPI Bean DSL MI Percentage
	 * from the Kpi Access 
	 * 
	 */
	private void setK_DSL_MI_PercentageKpiBean() throws OMRuntimeException {

		// Method label passed to logp as the source method, so that this lookup's entry, success
		// and exit traces can be told apart from those of the other eight setters.
		final String METHOD = "setK_DSL_MI_PercentageKpiBean()"; //$NON-NLS-1$

		// The isLoggable guard skips the logp call entirely when FINEST is off, so tracing costs
		// nothing in normal runs.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		// A checked spi KpiAccessException from the lookup jumps to the catch block before the
		// assignment completes, so the field keeps whatever it held before.
		try {
			// Fetches the KPI definition without its current value, keyed by the full id path and
			// the version literal that all nine lookups share; a version change has to be made in
			// every one of these calls.
			K_DSL_MI_PercentageKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/DSL_MI_Percentage", //$NON-NLS-1$
							20090622201150l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// Pairs the context's own execution information with the KPI display name and its id
			// (the id is the last segment of the lookup path), so the handler can report which KPI
			// failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL MI Percentage", "DSL_MI_Percentage");

			// The failure is reported to MCExceptionHandler first, with null as the fourth
			// argument; only after that call returns does the throw below end the method.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// The original checked exception is kept as the cause, so its message and stack reach
			// whoever catches the wrapper.
			throw new StopFurtherExecutionException(e);
		}

		// A lookup that returns null without throwing also counts as a failure; at this point the
		// field has already been set to null.
		if (K_DSL_MI_PercentageKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL MI Percentage", "DSL_MI_Percentage");
			// This KpiAccessException is the server.common.exception class imported above, not the
			// spi one caught earlier; it exists only to carry the message into the handler and the
			// wrapper.
			KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// Same outcome as the caught case, so both kinds of failure reach the caller as
			// StopFurtherExecutionException.
			throw new StopFurtherExecutionException(e);

		}

		// Reached only with a non-null bean; this trace uses CLASSNAME as its source class, while
		// the entry and exit traces use LOGGER_NAME.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_MI_Percentage"); //$NON-NLS-1$
		}

		// Exit is traced only on success; both failure paths throw before this point, so they log
		// no exit.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;

	}

	/**
	 * This method is used to get the KPI Bean DSL MA Orders
	 * from the Kpi Access 
	 * 
	 */
	private void setK_DSL_MA_OrdersKpiBean() throws OMRuntimeException {

		// Same pattern as the MI Percentage lookup, here for the MA Orders KPI; this label names
		// the setter in its traces.
		final String METHOD = "setK_DSL_MA_OrdersKpiBean()"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		try {
			// On success the field holds the MA Orders bean; if the lookup throws, any earlier
			// value stays in place.
			K_DSL_MA_OrdersKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/DSL_MA_Orders", //$NON-NLS-1$
							20090622201150l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// The display name DSL MA Orders and the id DSL_MA_Orders identify this KPI to the
			// handler.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL MA Orders", "DSL_MA_Orders");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// A null result is treated like a thrown failure: it is reported and then
		// StopFurtherExecutionException is thrown.
		if (K_DSL_MA_OrdersKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL MA Orders", "DSL_MA_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);

		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_MA_Orders"); //$NON-NLS-1$
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;

	}

	/**
	 * This method is used to get the KPI Bean DSL MA Percentage
	 * from the Kpi Access 
	 * 
	 */
	private void setK_DSL_MA_PercentageKpiBean() throws OMRuntimeException {

		// Label for the MA Percentage lookup, which follows the same fetch, check and trace order
		// as the other setters.
		final String METHOD = "setK_DSL_MA_PercentageKpiBean()"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		try {
			// Uses the same version literal as every other lookup, with the MA Percentage id path.
			K_DSL_MA_PercentageKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/DSL_MA_Percentage", //$NON-NLS-1$
							20090622201150l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL MA Percentage", "DSL_MA_Percentage");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// The null check runs only after a lookup that did not throw, so the handler is called
		// once per failure, never twice.
		if (K_DSL_MA_PercentageKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL MA Percentage", "DSL_MA_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);

		}

		// The success trace names the full KPI id path, which lets a log reader match it to the
		// execution information used on failure.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_MA_Percentage"); //$NON-NLS-1$
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;

	}

	/**
	 * This method is used to get the KPI Bean DSL MD Orders
	 * from the Kpi Access 
	 * 
	 */
	private void setK_DSL_MD_OrdersKpiBean() throws OMRuntimeException {

		// Label for the MD Orders lookup.
		final String METHOD = "setK_DSL_MD_OrdersKpiBean()"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		try {
			// Assigns the MD Orders field only when the lookup returns normally.
			K_DSL_MD_OrdersKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/DSL_MD_Orders", //$NON-NLS-1$
							20090622201150l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL MD Orders", "DSL_MD_Orders");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// If the lookup returned null, the field is left null and the method ends by throwing, so
		// callers never continue with a null bean from this path.
		if (K_DSL_MD_OrdersKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL MD Orders", "DSL_MD_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);

		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_MD_Orders"); //$NON-NLS-1$
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;

	}

	/**
	 * This method is used to get the KPI Bean DSL MD Percentage
	 * from the Kpi Access 
	 * 
	 */
	private void setK_DSL_MD_PercentageKpiBean() throws OMRuntimeException {

		// Label for the MD Percentage lookup.
		final String METHOD = "setK_DSL_MD_PercentageKpiBean()"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		try {
			// Fetches the MD Percentage definition without its value, using the shared version
			// literal.
			K_DSL_MD_PercentageKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/DSL_MD_Percentage", //$NON-NLS-1$
							20090622201150l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// Its display name and id match the last segment of the lookup path, as in every
			// setter.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL MD Percentage", "DSL_MD_Percentage");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (K_DSL_MD_PercentageKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL MD Percentage", "DSL_MD_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);

		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_MD_Percentage"); //$NON-NLS-1$
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;

	}

	/**
	 * This method is used to get the KPI Bean DSL ME Orders
	 * from the Kpi Access 
	 * 
	 */
	private void setK_DSL_ME_OrdersKpiBean() throws OMRuntimeException {

		// Label for the ME Orders lookup.
		final String METHOD = "setK_DSL_ME_OrdersKpiBean()"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		try {
			// If this call throws, control passes to the catch block and the ME Orders field keeps
			// its previous value.
			K_DSL_ME_OrdersKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/DSL_ME_Orders", //$NON-NLS-1$
							20090622201150l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL ME Orders", "DSL_ME_Orders");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// A null bean is reported and turned into StopFurtherExecutionException, just as a thrown
		// access failure is.
		if (K_DSL_ME_OrdersKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL ME Orders", "DSL_ME_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);

		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_ME_Orders"); //$NON-NLS-1$
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;

	}

	/**
	 * This method is used to get the KPI Bean DSL ME Percentage
	 * from the Kpi Access 
	 * 
	 */
	private void setK_DSL_ME_PercentageKpiBean() throws OMRuntimeException {

		// Label for the ME Percentage lookup.
		final String METHOD = "setK_DSL_ME_PercentageKpiBean()"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		try {
			// Fetches the ME Percentage definition by its id path and the shared version.
			K_DSL_ME_PercentageKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/DSL_ME_Percentage", //$NON-NLS-1$
							20090622201150l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL ME Percentage", "DSL_ME_Percentage");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (K_DSL_ME_PercentageKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL ME Percentage", "DSL_ME_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);

		}

		// Logged at FINER with CLASSNAME as the source, unlike the FINEST entry and exit traces.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_ME_Percentage"); //$NON-NLS-1$
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;

	}

	/**
	 * This method is used to get the KPI Bean DSL LA Orders
	 * from the Kpi Access 
	 * 
	 */
	private void setK_DSL_LA_OrdersKpiBean() throws OMRuntimeException {

		// Label for the LA Orders lookup.
		final String METHOD = "setK_DSL_LA_OrdersKpiBean()"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		try {
			// On a normal return the LA Orders field holds the result, which the null check below
			// then tests.
			K_DSL_LA_OrdersKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/DSL_LA_Orders", //$NON-NLS-1$
							20090622201150l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL LA Orders", "DSL_LA_Orders");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// Wrapping the spi exception keeps it as the cause for the caller.
			throw new StopFurtherExecutionException(e);
		}

		if (K_DSL_LA_OrdersKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL LA Orders", "DSL_LA_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);

		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_LA_Orders"); //$NON-NLS-1$
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;

	}

	/**
	 * This method is used to get the KPI Bean DSL LA Percentage
	 * from the Kpi Access 
	 * 
	 */
	private void setK_DSL_LA_PercentageKpiBean() throws OMRuntimeException {

		// Label for the LA Percentage lookup, the last of the nine setters.
		final String METHOD = "setK_DSL_LA_PercentageKpiBean()"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		try {
			// Fetches the LA Percentage definition, keyed by id path and the shared version.
			K_DSL_LA_PercentageKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/OrderFeasibilityProcessMM/DSL_LA_Percentage", //$NON-NLS-1$
							20090622201150l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL LA Percentage", "DSL_LA_Percentage");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// As in every setter, a null result here means a failure is reported and
		// StopFurtherExecutionException is thrown.
		if (K_DSL_LA_PercentageKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL LA Percentage", "DSL_LA_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);

		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_LA_Percentage"); //$NON-NLS-1$
		}

		// Exit is traced only after a non-null bean has been received and logged.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;

	}

}
