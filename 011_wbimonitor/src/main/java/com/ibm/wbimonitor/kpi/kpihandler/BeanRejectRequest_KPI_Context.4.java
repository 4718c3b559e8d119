/*
 * Loads the reject-request KPI definitions of the HealthcarePayer model, one per KpiBean field,
 * through the KpiAccess held in kpiAccess. Each private setter asks kpiAccess for its KPI by a
 * fixed id path and fixed version, without the KPI's value, and stores the result in its own
 * field. A KpiAccessException from the lookup and a null result are handled the same way: both go
 * to MCExceptionHandler with a KPIExecutionInformation naming the KPI, and then
 * StopFurtherExecutionException is thrown. So a setter that returns normally has always stored a
 * non-null bean, and kpiAccess must be assigned before any setter runs.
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
 * KPI context for the reject-request KPIs. Holds the KPI beans loaded from the
 * KPI access layer and the private setters that load them, logging entry, exit
 * and failures, and stopping execution when a bean cannot be obtained.
 */
public class BeanRejectRequest_KPI_Context
		extends
			BaseBeanRejectRequest_KPI_Context
		implements
			RejectRequest_KPI_Context
{
	// ********** KPI KPI_Reject_Request **********

	// Variable declarations for Kpi KPI_Reject_Request

	private final String CLASSNAME = this.getClass().getName();

	/*
	 * Name given as the source class on the entry and exit logging statements.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static, so one logger is shared by every instance; it is created with the runtimeMessages
	 * resource bundle attached, and its name has no trailing colon, unlike LOGGER_NAME.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Protected and null at first, so a subclass or code in this package has to assign it; each
	 * setter dereferences it without a check and would throw NullPointerException if it were still
	 * null.
	 */
	protected KpiAccess kpiAccess = null;


	/**
	 * Holds the overall ratio KPI and stays null until setK_Reject_Request_RatioKpiBean returns
	 * normally; each of the eight fields below holds a per-state variant and is written only by
	 * the setter named after it.
	 */
	private KpiBean K_Reject_Request_RatioKpiBean = null;
	private KpiBean K_Reject_Request_Ratio_In_CAKpiBean = null;
	private KpiBean K_Reject_Request_Ratio_In_COKpiBean = null;
	private KpiBean K_Reject_Request_Ratio_In_UTKpiBean = null;
	private KpiBean K_Reject_Request_Ratio_In_VTKpiBean = null;
	private KpiBean K_Reject_Request_Ratio_In_VAKpiBean = null;
	private KpiBean K_Reject_Request_Ratio_In_WAKpiBean = null;
	private KpiBean K_Reject_Request_Ratio_In_WVKpiBean = null;
	private KpiBean K_Reject_Request_Ratio_In_NEKpiBean = null;

	
	/*
	 * Loads the 'Reject_request_ratio' KPI Bean into its field.
	 * @throws OMRuntimeException If the bean could not be successfully loaded.
	 */
	private void setK_Reject_Request_RatioKpiBean() throws OMRuntimeException
	{
		// Passed as the source method to every logp call in this setter.
		final String METHOD = "setK_Reject_Request_RatioKpiBean()";

		// The isLoggable guard skips the logp call when FINEST is off; entry and exit use
		// LOGGER_NAME as the source class, while the received message below uses CLASSNAME.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try
		{
			// Fetches the KPI definition only, not its value, by id path and the version literal
			// that every setter here shares; if this call throws, no assignment happens and the
			// field keeps its earlier content.
			K_Reject_Request_RatioKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/HealthcarePayer/Reject_request_ratio", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// The catch spells out the spi KpiAccessException in full because the imported
			// KpiAccessException is the server.common.exception type; the info built here pairs
			// the display name with the KPI id so the handler is told which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Percentage of Rejected Requests", 
					 "Reject_request_ratio");

			// The handler gets the config, the cause, the KPI info, a null argument, the current
			// event, and this class's logger and source name, and it runs before the throw, so it
			// sees the failure before control leaves the setter.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			// Wraps the original exception as the cause and ends the setter abnormally, so the
			// Exit log line is never reached on this path.
			throw new StopFurtherExecutionException(e);
		}

		// A lookup that returns normally can still give null, and this branch treats that as a
		// failure too.
		if (K_Reject_Request_RatioKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Percentage of Rejected Requests", 
					 "Reject_request_ratio");

			// No exception exists on this path, so one is created from the imported server
			// KpiAccessException to give the handler and the wrapper a cause.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			// Same outcome as the catch path: a missing bean stops further execution.
			throw new StopFurtherExecutionException(e);
		}

		// Logged at FINER with CLASSNAME, which getClass() fills with the runtime class name, so
		// an instance of a subclass reports its own name here.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio");
		// Reached only when the field holds a non-null bean.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/*
	 * Loads the 'Reject_request_ratio_in_CA' KPI Bean into its field.
	 * @throws OMRuntimeException If the bean could not be successfully loaded.
	 */
	private void setK_Reject_Request_Ratio_In_CAKpiBean() throws OMRuntimeException
	{
		// Same steps as the overall ratio setter; only the field, the KPI id path and the display
		// name differ.
		final String METHOD = "setK_Reject_Request_Ratio_In_CAKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try
		{
			// The path differs from the overall KPI only by the _in_CA suffix, and the version is
			// the same value.
			K_Reject_Request_Ratio_In_CAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/HealthcarePayer/Reject_request_ratio_in_CA", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// The display name and the id in this info object must match the KPI requested above,
			// because they are all the handler learns about which lookup failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"California Rejected Requests", 
					 "Reject_request_ratio_in_CA");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// Checks the field itself after the try block, so a null stored by the lookup is caught
		// here.
		if (K_Reject_Request_Ratio_In_CAKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"California Rejected Requests", 
					 "Reject_request_ratio_in_CA");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_CA");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/*
	 * Loads the 'Reject_request_ratio_in_CO' KPI Bean into its field.
	 * @throws OMRuntimeException If the bean could not be successfully loaded.
	 */
	private void setK_Reject_Request_Ratio_In_COKpiBean() throws OMRuntimeException
	{
		// Follows the same lookup, null check and stop sequence as the setters above, for the CO
		// variant.
		final String METHOD = "setK_Reject_Request_Ratio_In_COKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try
		{
			// If the lookup throws, this field keeps whatever it held before, because the
			// assignment never completes.
			K_Reject_Request_Ratio_In_COKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/HealthcarePayer/Reject_request_ratio_in_CO", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Colorado Rejected Requests", 
					 "Reject_request_ratio_in_CO");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (K_Reject_Request_Ratio_In_COKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Colorado Rejected Requests", 
					 "Reject_request_ratio_in_CO");

			// A fresh exception is made for the null case because nothing was thrown that could be
			// passed on as the cause.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_CO");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/*
	 * Loads the 'Reject_request_ratio_in_UT' KPI Bean into its field.
	 * @throws OMRuntimeException If the bean could not be successfully loaded.
	 */
	private void setK_Reject_Request_Ratio_In_UTKpiBean() throws OMRuntimeException
	{
		// Loads the UT variant with the same flow; changing the id path here also means changing
		// both info objects and the FINER message.
		final String METHOD = "setK_Reject_Request_Ratio_In_UTKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try
		{
			K_Reject_Request_Ratio_In_UTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/HealthcarePayer/Reject_request_ratio_in_UT", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// The catch path and the null path each build their own identical info object, so the
			// display name appears twice in this setter.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Utah Rejected Requests", 
					 "Reject_request_ratio_in_UT");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// A null result gets the same handling as a thrown lookup failure.
		if (K_Reject_Request_Ratio_In_UTKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Utah Rejected Requests", 
					 "Reject_request_ratio_in_UT");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_UT");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/*
	 * Loads the 'Reject_request_ratio_in_VT' KPI Bean into its field.
	 * @throws OMRuntimeException If the bean could not be successfully loaded.
	 */
	private void setK_Reject_Request_Ratio_In_VTKpiBean() throws OMRuntimeException
	{
		// Loads the VT variant; it ends abnormally on any failure, so a caller that continues
		// after it can rely on the field being set.
		final String METHOD = "setK_Reject_Request_Ratio_In_VTKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try
		{
			K_Reject_Request_Ratio_In_VTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/HealthcarePayer/Reject_request_ratio_in_VT", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// The handler receives the config and the current event through getConfig and
			// getCurrentEvent, which are called only on the failure paths.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Vermont Rejected Requests", 
					 "Reject_request_ratio_in_VT");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (K_Reject_Request_Ratio_In_VTKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Vermont Rejected Requests", 
					 "Reject_request_ratio_in_VT");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			// Stops execution with the created null-bean exception as the cause.
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_VT");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/*
	 * Loads the 'Reject_request_ratio_in_VA' KPI Bean into its field.
	 * @throws OMRuntimeException If the bean could not be successfully loaded.
	 */
	private void setK_Reject_Request_Ratio_In_VAKpiBean() throws OMRuntimeException
	{
		// Loads the VA variant with the same entry log, lookup, failure handling and exit log.
		final String METHOD = "setK_Reject_Request_Ratio_In_VAKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try
		{
			K_Reject_Request_Ratio_In_VAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/HealthcarePayer/Reject_request_ratio_in_VA", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Virginia Rejected Requests", 
					 "Reject_request_ratio_in_VA");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// The null check comes after the try block, so it runs only when the lookup did not throw.
		if (K_Reject_Request_Ratio_In_VAKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Virginia Rejected Requests", 
					 "Reject_request_ratio_in_VA");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_VA");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/*
	 * Loads the 'Reject_request_ratio_in_WA' KPI Bean into its field.
	 * @throws OMRuntimeException If the bean could not be successfully loaded.
	 */
	private void setK_Reject_Request_Ratio_In_WAKpiBean() throws OMRuntimeException
	{
		// Loads the WA variant; the version argument is the same long literal as in every other
		// setter.
		final String METHOD = "setK_Reject_Request_Ratio_In_WAKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try
		{
			K_Reject_Request_Ratio_In_WAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/HealthcarePayer/Reject_request_ratio_in_WA", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Washington Rejected Requests", 
					 "Reject_request_ratio_in_WA");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// A null here is reported to the handler as a KpiAccessException with the message "KPI
		// Bean was null".
		if (K_Reject_Request_Ratio_In_WAKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Washington Rejected Requests", 
					 "Reject_request_ratio_in_WA");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_WA");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/*
	 * Loads the 'Reject_request_ratio_in_WV' KPI Bean into its field.
	 * @throws OMRuntimeException If the bean could not be successfully loaded.
	 */
	private void setK_Reject_Request_Ratio_In_WVKpiBean() throws OMRuntimeException
	{
		// Loads the WV variant, following the same sequence as the setters above.
		final String METHOD = "setK_Reject_Request_Ratio_In_WVKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try
		{
			K_Reject_Request_Ratio_In_WVKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/HealthcarePayer/Reject_request_ratio_in_WV", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// The display name given to the handler may contain spaces, while the KPI id and the
			// path suffix do not.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"West Virginia Rejected Requests", 
					 "Reject_request_ratio_in_WV");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (K_Reject_Request_Ratio_In_WVKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"West Virginia Rejected Requests", 
					 "Reject_request_ratio_in_WV");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_WV");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/*
	 * Loads the 'Reject_request_ratio_in_NE' KPI Bean into its field.
	 * @throws OMRuntimeException If the bean could not be successfully loaded.
	 */
	private void setK_Reject_Request_Ratio_In_NEKpiBean() throws OMRuntimeException
	{
		// Loads the NE variant, the last of the per-state setters, with the same flow.
		final String METHOD = "setK_Reject_Request_Ratio_In_NEKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try
		{
			// Written only when the call returns; its result is checked for null below before the
			// setter logs success.
			K_Reject_Request_Ratio_In_NEKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/HealthcarePayer/Reject_request_ratio_in_NE", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Nebraska Rejected Requests", 
					 "Reject_request_ratio_in_NE");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (K_Reject_Request_Ratio_In_NEKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Nebraska Rejected Requests", 
					 "Reject_request_ratio_in_NE");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			// Throwing here leaves the field null, so no success or exit message is logged for
			// this call.
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_NE");
		// FINEST exit logging, like entry logging, goes through LOGGER_NAME, not CLASSNAME.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}


}
