/*
 * Fetches eight KPI beans, one for each reject-request KPI id under /HealthcarePayer with the
 * suffixes KY, LA, ME, MD, MA, MI, MN and MS, and caches each in its own field. Each private
 * setter follows the same path: trace entry, ask kpiAccess for the bean by id and a fixed version,
 * and treat either a thrown access exception or a null result as a failure. On failure it builds a
 * KPIExecutionInformation from the inherited context definition info and passes it, with the
 * inherited config and current event, to MCExceptionHandler. It then throws
 * StopFurtherExecutionException so nothing after the call runs. kpiAccess starts null and must be
 * assigned before any setter is called.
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

/**
 * Inherits the config, current event and context definition information from
 * BaseBeanRejectRequest_KPI_Context and adds the per-id bean lookups.
 */
public class BeanRejectRequest_KPI_Context extends
		BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context 
{
	/**
	 * Holds the runtime class name, so a subclass would log under its own name; it is used only as
	 * the source class of the FINER "Received KPI Bean" messages.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Passed as the source class of the entry and exit traces and to MCExceptionHandler; unlike
	 * the logger name below it ends with a colon, and it is neither static nor final.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Shared by all instances and tied to the runtimeMessages resource bundle; its name is
	 * LOGGER_NAME without the trailing colon.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * No setter checks this for null, so calling one while it is still null throws
	 * NullPointerException before any failure handling runs.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Each bean field stays null until its setter succeeds; once a setter returns normally its
	 * field is non-null, because both failure paths throw instead.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_KYKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_LAKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_MEKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_MDKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_MAKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_MIKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_MNKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_MSKpiBean = null;
	
	
	/**
	 * Loads the KY bean into its field or stops execution; a second call simply fetches and
	 * overwrites the field again.
	 */
	private void setK_Total_No_Of_Reject_Request_In_KYKpiBean()
			throws OMRuntimeException 
	{
		// Names the method only in the entry and exit traces; the FINER message below repeats the
		// name as its own literal.
		final String METHOD = "setK_Total_No_Of_Reject_Request_In_KYKpiBean()";
		// The isLoggable guard skips the logp call entirely when FINEST tracing is off.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			// All eight setters ask for the same version number with different ids, so changing
			// the model version means changing all eight literals.
			K_Total_No_Of_Reject_Request_In_KYKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_KY",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The second argument is the display name and the third the KPI id without the leading
			// path, so the handler can say which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in KY",
					"Total_No._of_Reject_Request_in_KY");
			// The fourth argument is null in every call in this class; the handler receives the
			// logger and LOGGER_NAME so it can log in this class's name.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// The original exception becomes the cause, so callers see
			// StopFurtherExecutionException and can still reach the SPI error.
			throw new StopFurtherExecutionException(e);
		}
		// A lookup that returns without an exception but with no bean is handled like a failed
		// lookup.
		if (K_Total_No_Of_Reject_Request_In_KYKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in KY",
					"Total_No._of_Reject_Request_in_KY");
			// Builds the server-side KpiAccessException, a different class from the SPI one caught
			// above, so the handler gets an exception to report even though none was thrown.
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// Throwing here keeps the invariant that the field is never left null after a normal
			// return.
			throw new StopFurtherExecutionException(e);
		}
		// Reached only on success, so this message confirms the field now holds the KY bean.
		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Reject_Request_In_KYKpiBean()",
							"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_KY");
		// Failure paths throw before this line, so a missing Exit trace after an Entry marks a
		// failed lookup.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}	


	/**
	 * Same steps as the KY setter, for the id ending in LA; only the id, display name and target
	 * field differ.
	 */
	private void setK_Total_No_Of_Reject_Request_In_LAKpiBean()
			throws OMRuntimeException 
	{
		final String METHOD = "setK_Total_No_Of_Reject_Request_In_LAKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			// Overwrites the LA field on each call; the previous value is lost even if the new
			// lookup then fails.
			K_Total_No_Of_Reject_Request_In_LAKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_LA",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in LA",
					"Total_No._of_Reject_Request_in_LA");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null result raises a new KpiAccessException with the message "KPI Bean was null" and
		// stops execution, as in the KY setter.
		if (K_Total_No_Of_Reject_Request_In_LAKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in LA",
					"Total_No._of_Reject_Request_in_LA");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Reject_Request_In_LAKpiBean()",
							"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_LA");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}	


	/**
	 * Same steps as the KY setter, for the id ending in ME and its field.
	 */
	private void setK_Total_No_Of_Reject_Request_In_MEKpiBean()
			throws OMRuntimeException 
	{
		final String METHOD = "setK_Total_No_Of_Reject_Request_In_MEKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			K_Total_No_Of_Reject_Request_In_MEKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_ME",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ME",
					"Total_No._of_Reject_Request_in_ME");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the caught exception after the handler has run, so the handler always sees the
			// failure before the caller does.
			throw new StopFurtherExecutionException(e);
		}
		// A null result goes through the same reporting path as a thrown exception.
		if (K_Total_No_Of_Reject_Request_In_MEKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ME",
					"Total_No._of_Reject_Request_in_ME");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Reject_Request_In_MEKpiBean()",
							"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_ME");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}	


	/**
	 * Same steps as the KY setter, for the id ending in MD and its field.
	 */
	private void setK_Total_No_Of_Reject_Request_In_MDKpiBean()
			throws OMRuntimeException 
	{
		final String METHOD = "setK_Total_No_Of_Reject_Request_In_MDKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			K_Total_No_Of_Reject_Request_In_MDKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_MD",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MD",
					"Total_No._of_Reject_Request_in_MD");
			// Both failure branches pass the same KPIExecutionInformation contents, so the handler
			// cannot tell a thrown failure from a null result except by the exception's type.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_Total_No_Of_Reject_Request_In_MDKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MD",
					"Total_No._of_Reject_Request_in_MD");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Success message at FINER, logged under CLASSNAME rather than LOGGER_NAME.
		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Reject_Request_In_MDKpiBean()",
							"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_MD");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}	


	/**
	 * Same steps as the KY setter, for the id ending in MA and its field.
	 */
	private void setK_Total_No_Of_Reject_Request_In_MAKpiBean()
			throws OMRuntimeException 
	{
		final String METHOD = "setK_Total_No_Of_Reject_Request_In_MAKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			K_Total_No_Of_Reject_Request_In_MAKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_MA",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MA",
					"Total_No._of_Reject_Request_in_MA");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// Control leaves here, so the null check below runs only when the lookup returned
			// without throwing.
			throw new StopFurtherExecutionException(e);
		}
		// A null MA bean is reported with the message "KPI Bean was null" and stops execution.
		if (K_Total_No_Of_Reject_Request_In_MAKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MA",
					"Total_No._of_Reject_Request_in_MA");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Reject_Request_In_MAKpiBean()",
							"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_MA");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}	


	/**
	 * Same steps as the KY setter, for the id ending in MI and its field.
	 */
	private void setK_Total_No_Of_Reject_Request_In_MIKpiBean()
			throws OMRuntimeException 
	{
		final String METHOD = "setK_Total_No_Of_Reject_Request_In_MIKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			K_Total_No_Of_Reject_Request_In_MIKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_MI",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MI",
					"Total_No._of_Reject_Request_in_MI");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// Stops further execution after the MI lookup failure has been handled.
			throw new StopFurtherExecutionException(e);
		}
		// A null MI bean is reported and stops execution like a thrown failure.
		if (K_Total_No_Of_Reject_Request_In_MIKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MI",
					"Total_No._of_Reject_Request_in_MI");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Reject_Request_In_MIKpiBean()",
							"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_MI");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}	


	/**
	 * Same steps as the KY setter, for the id ending in MN and its field.
	 */
	private void setK_Total_No_Of_Reject_Request_In_MNKpiBean()
			throws OMRuntimeException 
	{
		final String METHOD = "setK_Total_No_Of_Reject_Request_In_MNKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			K_Total_No_Of_Reject_Request_In_MNKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_MN",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MN",
					"Total_No._of_Reject_Request_in_MN");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// Stops further execution after the MN lookup failure has been handled.
			throw new StopFurtherExecutionException(e);
		}
		// A null MN bean is reported and stops execution like a thrown failure.
		if (K_Total_No_Of_Reject_Request_In_MNKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MN",
					"Total_No._of_Reject_Request_in_MN");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Reject_Request_In_MNKpiBean()",
							"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_MN");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}	


	/**
	 * Same steps as the KY setter, for the id ending in MS; this is the last of the eight lookups.
	 */
	private void setK_Total_No_Of_Reject_Request_In_MSKpiBean()
			throws OMRuntimeException 
	{
		final String METHOD = "setK_Total_No_Of_Reject_Request_In_MSKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			K_Total_No_Of_Reject_Request_In_MSKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_MS",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MS",
					"Total_No._of_Reject_Request_in_MS");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// Stops further execution after the MS lookup failure has been handled.
			throw new StopFurtherExecutionException(e);
		}
		// A null MS bean is reported and stops execution like a thrown failure.
		if (K_Total_No_Of_Reject_Request_In_MSKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MS",
					"Total_No._of_Reject_Request_in_MS");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Reject_Request_In_MSKpiBean()",
							"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_MS");
		// Reached only after the MS field has been filled, so the exit trace marks a successful
		// lookup.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}	


}
