/*
 * Fetches eight KPI beans, one per reject-request counter under the HealthcarePayer model, and
 * keeps each in its own field. Every private setter runs the same steps: an entry trace, a lookup
 * through kpiAccess with a fixed id path and version, two failure checks, a success log and an
 * exit trace. Both failure checks build a KPIExecutionInformation, pass it to MCExceptionHandler
 * and then throw StopFurtherExecutionException, so a setter either leaves its field non-null or
 * does not return normally. The setters share no state except kpiAccess, the logger and the
 * inherited context getters, so they can run in any order.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

// Loads the KPI beans for the reject-request counters. Each private setter fetches one bean
// by its KPI id and version, logs the outcome, and on failure reports it and stops further
// execution.
public class BeanRejectRequest_KPI_Context extends
		BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context
{

	/**
	 * Built from getClass(), so it holds the runtime class name; an instance of a subclass logs
	 * under the subclass's name, not this one.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Passed as the source-class argument of the entry and exit traces and to the exception
	 * handler; unlike the logger's own name it ends with a colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

	/**
	 * Static, so every instance shares one logger; the second argument names the resource bundle
	 * used to localize this logger's messages.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts as null and is never assigned in this class, so it must be set before any setter
	 * runs; otherwise the lookup throws NullPointerException, which the catch clause does not
	 * intercept and which bypasses MCExceptionHandler.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Stays null until its setter returns normally; after that it is guaranteed non-null, because
	 * a null lookup result makes the setter throw.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_NCKpiBean = null;

	/**
	 * Same contract as the NC field: null until its setter succeeds, non-null afterwards.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_NDKpiBean = null;

	private KpiBean K_Total_No_Of_Reject_Request_In_OHKpiBean = null;

	private KpiBean K_Total_No_Of_Reject_Request_In_OKKpiBean = null;

	private KpiBean K_Total_No_Of_Reject_Request_In_ORKpiBean = null;

	private KpiBean K_Total_No_Of_Reject_Request_In_CTKpiBean = null;

	private KpiBean K_Total_No_Of_Reject_Request_In_DEKpiBean = null;

	private KpiBean K_Total_No_Of_Reject_Request_In_DCKpiBean = null;

	/**
	 * Loads the NC bean into its field; it returns normally only when the lookup both succeeds and
	 * yields a non-null bean.
	 */
	private void setK_Total_No_Of_Reject_Request_In_NCKpiBean()
			throws OMRuntimeException
	{

		String METHOD = "setK_Total_No_Of_Reject_Request_In_NCKpiBean()";

		// The isLoggable guard keeps the trace call from running when FINEST is off; entry and
		// exit traces report LOGGER_NAME as the source, while the success message uses CLASSNAME.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"setK_Total_No_Of_Reject_Request_In_NCKpiBean()", "Entry");
		}

		try
		{
			// The result is assigned directly to the field; if the call throws, the assignment
			// never happens and the field keeps its earlier value, but the catch below throws
			// anyway.
			K_Total_No_Of_Reject_Request_In_NCKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_NC",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// The catch names the SPI KpiAccessException in full because the simple name is bound
			// to the imported server-side class; any other exception type propagates without
			// reaching the handler. The execution info pairs the context definition with the
			// display name and the last segment of the id path, so the handler can report which
			// KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in NC",
					"Total_No._of_Reject_Request_in_NC");
			// The failure is reported before the throw, so it is recorded even though the throw
			// unwinds the caller; the fourth argument is always null here.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Wrapping the caught exception keeps it as the cause of the stop signal.
			throw new StopFurtherExecutionException(e);
		}

		// The lookup can return null without throwing; this case is handled like an exception, so
		// after this check the field is known to be non-null.
		if (K_Total_No_Of_Reject_Request_In_NCKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in NC",
					"Total_No._of_Reject_Request_in_NC");
			// No underlying exception exists on this path, so a new server-side KpiAccessException
			// carries the message to the handler and becomes the cause of the stop signal.
			KpiAccessException ee = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), ee, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(ee);
		}

		// Logs only the requested id path, not the contents of the bean that was received.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Reject_Request_In_NCKpiBean()",
							"Received KPI Bean="
									+ "/HealthcarePayer/Total_No._of_Reject_Request_in_NC");
		}

		// Reached only on success; both failure paths throw first, so a failed lookup leaves an
		// Entry trace with no matching Exit.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"setK_Total_No_Of_Reject_Request_In_NCKpiBean()", "Exit");
		}
	}

	/**
	 * Same steps as the NC setter for the ND id path and version; failures are reported as "Total
	 * Reject Requests in ND", and on normal return the ND field is non-null.
	 */
	private void setK_Total_No_Of_Reject_Request_In_NDKpiBean()
			throws OMRuntimeException
	{

		String METHOD = "setK_Total_No_Of_Reject_Request_In_NDKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"setK_Total_No_Of_Reject_Request_In_NDKpiBean()", "Entry");
		}

		try
		{
			// Same version value as every other setter in this class; the id path differs only in
			// its last segment.
			K_Total_No_Of_Reject_Request_In_NDKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_ND",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in ND",
					"Total_No._of_Reject_Request_in_ND");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null result from the lookup is turned into a KpiAccessException, as in the other
		// setters.
		if (K_Total_No_Of_Reject_Request_In_NDKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in ND",
					"Total_No._of_Reject_Request_in_ND");
			KpiAccessException ee = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), ee, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(ee);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Reject_Request_In_NDKpiBean()",
							"Received KPI Bean="
									+ "/HealthcarePayer/Total_No._of_Reject_Request_in_ND");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"setK_Total_No_Of_Reject_Request_In_NDKpiBean()", "Exit");
		}
	}

	/**
	 * Loads the OH bean with the same checks; either failure case reports "Total Reject Requests
	 * in OH" and stops execution.
	 */
	private void setK_Total_No_Of_Reject_Request_In_OHKpiBean()
			throws OMRuntimeException
	{

		String METHOD = "setK_Total_No_Of_Reject_Request_In_OHKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"setK_Total_No_Of_Reject_Request_In_OHKpiBean()", "Entry");
		}

		try
		{
			K_Total_No_Of_Reject_Request_In_OHKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_OH",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in OH",
					"Total_No._of_Reject_Request_in_OH");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Reached only when the lookup returned without throwing.
		if (K_Total_No_Of_Reject_Request_In_OHKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in OH",
					"Total_No._of_Reject_Request_in_OH");
			KpiAccessException ee = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), ee, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(ee);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Reject_Request_In_OHKpiBean()",
							"Received KPI Bean="
									+ "/HealthcarePayer/Total_No._of_Reject_Request_in_OH");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"setK_Total_No_Of_Reject_Request_In_OHKpiBean()", "Exit");
		}
	}

	/**
	 * Loads the OK bean; the display name and id segment passed to KPIExecutionInformation must
	 * stay in step with the id path looked up, since they are what the handler reports.
	 */
	private void setK_Total_No_Of_Reject_Request_In_OKKpiBean()
			throws OMRuntimeException
	{

		String METHOD = "setK_Total_No_Of_Reject_Request_In_OKKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"setK_Total_No_Of_Reject_Request_In_OKKpiBean()", "Entry");
		}

		try
		{
			K_Total_No_Of_Reject_Request_In_OKKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_OK",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in OK",
					"Total_No._of_Reject_Request_in_OK");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Null result handled exactly like the exception case above.
		if (K_Total_No_Of_Reject_Request_In_OKKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in OK",
					"Total_No._of_Reject_Request_in_OK");
			KpiAccessException ee = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), ee, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(ee);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Reject_Request_In_OKKpiBean()",
							"Received KPI Bean="
									+ "/HealthcarePayer/Total_No._of_Reject_Request_in_OK");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"setK_Total_No_Of_Reject_Request_In_OKKpiBean()", "Exit");
		}
	}

	/**
	 * Loads the OR bean; a successful return means the OR field holds a non-null bean.
	 */
	private void setK_Total_No_Of_Reject_Request_In_ORKpiBean()
			throws OMRuntimeException
	{

		String METHOD = "setK_Total_No_Of_Reject_Request_In_ORKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"setK_Total_No_Of_Reject_Request_In_ORKpiBean()", "Entry");
		}

		try
		{
			K_Total_No_Of_Reject_Request_In_ORKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_OR",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in OR",
					"Total_No._of_Reject_Request_in_OR");
			// The handler call comes before the throw, as in every setter.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (K_Total_No_Of_Reject_Request_In_ORKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in OR",
					"Total_No._of_Reject_Request_in_OR");
			KpiAccessException ee = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), ee, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(ee);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Reject_Request_In_ORKpiBean()",
							"Received KPI Bean="
									+ "/HealthcarePayer/Total_No._of_Reject_Request_in_OR");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"setK_Total_No_Of_Reject_Request_In_ORKpiBean()", "Exit");
		}
	}

	/**
	 * Loads the CT bean with the same lookup and failure handling as the other setters.
	 */
	private void setK_Total_No_Of_Reject_Request_In_CTKpiBean()
			throws OMRuntimeException
	{

		String METHOD = "setK_Total_No_Of_Reject_Request_In_CTKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"setK_Total_No_Of_Reject_Request_In_CTKpiBean()", "Entry");
		}

		try
		{
			K_Total_No_Of_Reject_Request_In_CTKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_CT",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in CT",
					"Total_No._of_Reject_Request_in_CT");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Null check turns a silent miss into a reported failure.
		if (K_Total_No_Of_Reject_Request_In_CTKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in CT",
					"Total_No._of_Reject_Request_in_CT");
			KpiAccessException ee = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), ee, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(ee);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Reject_Request_In_CTKpiBean()",
							"Received KPI Bean="
									+ "/HealthcarePayer/Total_No._of_Reject_Request_in_CT");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"setK_Total_No_Of_Reject_Request_In_CTKpiBean()", "Exit");
		}
	}

	/**
	 * Loads the DE bean; exceptions other than the SPI KpiAccessException are not caught here.
	 */
	private void setK_Total_No_Of_Reject_Request_In_DEKpiBean()
			throws OMRuntimeException
	{

		String METHOD = "setK_Total_No_Of_Reject_Request_In_DEKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"setK_Total_No_Of_Reject_Request_In_DEKpiBean()", "Entry");
		}

		try
		{
			K_Total_No_Of_Reject_Request_In_DEKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_DE",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in DE",
					"Total_No._of_Reject_Request_in_DE");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Same null handling as the other setters.
		if (K_Total_No_Of_Reject_Request_In_DEKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in DE",
					"Total_No._of_Reject_Request_in_DE");
			KpiAccessException ee = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), ee, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(ee);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Reject_Request_In_DEKpiBean()",
							"Received KPI Bean="
									+ "/HealthcarePayer/Total_No._of_Reject_Request_in_DE");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"setK_Total_No_Of_Reject_Request_In_DEKpiBean()", "Exit");
		}
	}

	/**
	 * Loads the DC bean; like the others, its exit trace appears only after a non-null bean was
	 * received.
	 */
	private void setK_Total_No_Of_Reject_Request_In_DCKpiBean()
			throws OMRuntimeException
	{

		String METHOD = "setK_Total_No_Of_Reject_Request_In_DCKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"setK_Total_No_Of_Reject_Request_In_DCKpiBean()", "Entry");
		}

		try
		{
			K_Total_No_Of_Reject_Request_In_DCKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_DC",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in DC",
					"Total_No._of_Reject_Request_in_DC");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (K_Total_No_Of_Reject_Request_In_DCKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in DC",
					"Total_No._of_Reject_Request_in_DC");
			KpiAccessException ee = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(), ee, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(ee);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Reject_Request_In_DCKpiBean()",
							"Received KPI Bean="
									+ "/HealthcarePayer/Total_No._of_Reject_Request_in_DC");
		}

		// Only reached after both failure checks have passed.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"setK_Total_No_Of_Reject_Request_In_DCKpiBean()", "Exit");
		}
	}

}
