package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context
	implements RTCA_Transaction_KPI_Context {

	// ----------------------------------------------------------------------
	// Declare logger instances for this class.
	// ----------------------------------------------------------------------
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source class in the entry and exit traces and in every failure-handler call. The
	 * trailing colon makes it differ from the logger's own name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi."
			+ "kpihandler."
			+ "BeanRTCA_Transaction_KPI_Context" + ":";
	/**
	 * This logger is static, so all instances share it. Logger.getLogger with a bundle name throws
	 * IllegalArgumentException if a logger of the same name already exists with a different
	 * resource bundle.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi."
							+ "kpihandler."
							+ "BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	// ----------------------------------------------------------------------
	// Declare KPI Access - returns requested KPI beans
	// ----------------------------------------------------------------------
	protected KpiAccess kpiAccess = null;

	// ----------------------------------------------------------------------
	// Declare Bean KPI Bean instances
	// ----------------------------------------------------------------------
	private KpiBean K_Ratio_Coloroda_ClaimsKpiBean = null;
	private KpiBean K_Ratio_Idaho_ClaimsKpiBean = null;
	private KpiBean K_Ratio_Florida_ClaimsKpiBean = null;
	private KpiBean K_Ratio_Minnesota_ClaimsKpiBean = null;
	private KpiBean K_Ratio_Missouri_ClaimsKpiBean = null;
	private KpiBean K_Ratio_Montana_ClaimsKpiBean = null;
	private KpiBean K_Ratio_North_Corolina_ClaimsKpiBean = null;
	private KpiBean K_Ratio_North_Dakota_ClaimsKpiBean = null;
	private KpiBean K_Ratio_Nevada_ClaimsKpiBean = null;

	/**************************************************************************
	 * Obtains and stores the Ratio_Coloroda_Claims KPI Bean reference for the
	 * inflight monitoring context.
	 **************************************************************************

	 */
	private void setK_Ratio_Coloroda_ClaimsKpiBean() throws OMRuntimeException {
		// On a normal return the field holds a non-null bean. On failure the handler runs first
		// and StopFurtherExecutionException is then thrown. If the lookup threw, the field keeps
		// whatever it held before. If the lookup returned null, the field is left null.
		String METHOD = "setK_Ratio_Coloroda_ClaimsKpiBean()";
		// The guard skips the logp call entirely when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// ------------------------------------------------------------------
		// Get bean reference for the KPI, if one exists, from the KpiAccess
		// class. If an exception is thrown while getting the KPI bean then
		// drop execution down into the common handler to be logged. Later we
		// check it for a null KPI bean and handle that within the exception
		// handler as well. To accommodate this handling, build an exception
		// that will be thrown with a StopFurtherExecutionException. We do this
		// in the catch block and non caught block.
		// ------------------------------------------------------------------
		try {
			// kpiAccess must be assigned before this runs. If it is null, a NullPointerException
			// is raised here, and the catch below does not intercept it because it only catches
			// the spi KpiAccessException. The version argument matches the numeric segment in
			// LOGGER_NAME and in the logger name, so all three must change together.
			K_Ratio_Coloroda_ClaimsKpiBean = kpiAccess
				.getKpiWithoutValueByKpiIdAndVersion(
						"/ProcessClaim/Ratio_Coloroda_Claims",
						20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The display name and the kpi name differ in spelling here. Only the id string in the
			// lookup above locates the bean, so keep the kpi name in step with that id rather than
			// with the display name.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Colorado_Claims", // display name
					"Ratio_Coloroda_Claims"); // kpi name
			// The handler must run before the throw, because the throw leaves the method and
			// nothing after it would log the failure or record the current event.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping keeps the original exception as the cause, so its message and stack reach
			// callers further up.
			throw new StopFurtherExecutionException(e);
		}

		// -------------------------------------------------------------------
		// Check bean for a null value. If so we will take a turn in the
		// MCExceptionHandler and throw an StopFurtherExecutionException.
		// -------------------------------------------------------------------
		if (K_Ratio_Coloroda_ClaimsKpiBean == null) {

			// Built again in this branch because the catch block's execInfo is out of scope here.
			// It must carry the same names so that both failure paths report the same KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Colorado_Claims", // display name
					"Ratio_Coloroda_Claims"); // kpi name
			// This is the imported server.common.exception KpiAccessException, not the spi
			// KpiAccessException caught above. The cause wrapped by StopFurtherExecutionException
			// therefore has a different type for a null result than for a failed lookup, and code
			// that inspects that cause must handle both types.
			KpiAccessException
				e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Reached only with a non-null bean, so this trace confirms the lookup succeeded.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					"setK_Ratio_Coloroda_ClaimsKpiBean()",
					"Received KPI Bean="
							+ "/ProcessClaim/Ratio_Coloroda_Claims");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**************************************************************************
	 * Obtains and stores the Ratio_Idaho_Claims KPI Bean reference for the
	 * inflight monitoring context.
	 **************************************************************************

	 */
	private void setK_Ratio_Idaho_ClaimsKpiBean() throws OMRuntimeException {
		// Same contract as setK_Ratio_Coloroda_ClaimsKpiBean. On return the field is non-null;
		// otherwise the failure has been handled and StopFurtherExecutionException is thrown.
		String METHOD = "setK_Ratio_Idaho_ClaimsKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// ------------------------------------------------------------------
		// Get bean reference for the KPI, if one exists, from the KpiAccess
		// class. If an exception is thrown while getting the KPI bean then
		// drop execution down into the common handler to be logged. Later we
		// check it for a null KPI bean and handle that within the exception
		// handler as well. To accommodate this handling, build an exception
		// that will be thrown with a StopFurtherExecutionException. We do this
		// in the catch block and non caught block.
		// ------------------------------------------------------------------
		try {
			// Looks up /ProcessClaim/Ratio_Idaho_Claims at the same fixed version as every other
			// KPI in this class.
			K_Ratio_Idaho_ClaimsKpiBean = kpiAccess
				.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Ratio_Idaho_Claims",
						20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Idaho_Claims", // display name
					"Ratio_Idaho_Claims"); // kpi name
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// -------------------------------------------------------------------
		// Check bean for a null value. If so we will take a turn in the
		// MCExceptionHandler and throw an StopFurtherExecutionException.
		// -------------------------------------------------------------------
		if (K_Ratio_Idaho_ClaimsKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Idaho_Claims", // display name
					"Ratio_Idaho_Claims"); // kpi name
			// The server-side exception type, unlike the spi type caught above, so callers see two
			// cause types.
			KpiAccessException
				e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					"setK_Ratio_Idaho_ClaimsKpiBean()",
					"Received KPI Bean="
							+ "/ProcessClaim/Ratio_Idaho_Claims");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**************************************************************************
	 * Obtains and stores the Ratio_Florida_Claims KPI Bean reference for the
	 * inflight monitoring context.
	 **************************************************************************

	 */
	private void setK_Ratio_Florida_ClaimsKpiBean() throws OMRuntimeException {
		// Same contract as the other setters, with a non-null field on return or
		// StopFurtherExecutionException after handling.
		String METHOD = "setK_Ratio_Florida_ClaimsKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// ------------------------------------------------------------------
		// Get bean reference for the KPI, if one exists, from the KpiAccess
		// class. If an exception is thrown while getting the KPI bean then
		// drop execution down into the common handler to be logged. Later we
		// check it for a null KPI bean and handle that within the exception
		// handler as well. To accommodate this handling, build an exception
		// that will be thrown with a StopFurtherExecutionException. We do this
		// in the catch block and non caught block.
		// ------------------------------------------------------------------
		try {
			// The id path and version must match the model this class was built for; a null
			// kpiAccess fails here outside the catch.
			K_Ratio_Florida_ClaimsKpiBean = kpiAccess
				.getKpiWithoutValueByKpiIdAndVersion(
						"/ProcessClaim/Ratio_Florida_Claims",
						20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Florida_Claims", // display name
					"Ratio_Florida_Claims"); // kpi name
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// -------------------------------------------------------------------
		// Check bean for a null value. If so we will take a turn in the
		// MCExceptionHandler and throw an StopFurtherExecutionException.
		// -------------------------------------------------------------------
		if (K_Ratio_Florida_ClaimsKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Florida_Claims", // display name
					"Ratio_Florida_Claims"); // kpi name
			// Server-side KpiAccessException, distinct from the spi exception caught above.
			KpiAccessException
				e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					"setK_Ratio_Florida_ClaimsKpiBean()",
					"Received KPI Bean="
							+ "/ProcessClaim/Ratio_Florida_Claims");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**************************************************************************
	 * Obtains and stores the Ratio_Minnesota_Claims KPI Bean reference for the
	 * inflight monitoring context.
	 **************************************************************************

	 */
	private void setK_Ratio_Minnesota_ClaimsKpiBean() throws OMRuntimeException {
		// Same contract as the other setters, with a non-null field on return or
		// StopFurtherExecutionException after handling.
		String METHOD = "setK_Ratio_Minnesota_ClaimsKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// ------------------------------------------------------------------
		// Get bean reference for the KPI, if one exists, from the KpiAccess
		// class. If an exception is thrown while getting the KPI bean then
		// drop execution down into the common handler to be logged. Later we
		// check it for a null KPI bean and handle that within the exception
		// handler as well. To accommodate this handling, build an exception
		// that will be thrown with a StopFurtherExecutionException. We do this
		// in the catch block and non caught block.
		// ------------------------------------------------------------------
		try {
			// Looks up /ProcessClaim/Ratio_Minnesota_Claims at the shared fixed version.
			K_Ratio_Minnesota_ClaimsKpiBean = kpiAccess
				.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Ratio_Minnesota_Claims",
						20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Minnesota_Claims", // display name
					"Ratio_Minnesota_Claims"); // kpi name
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// -------------------------------------------------------------------
		// Check bean for a null value. If so we will take a turn in the
		// MCExceptionHandler and throw an StopFurtherExecutionException.
		// -------------------------------------------------------------------
		if (K_Ratio_Minnesota_ClaimsKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Minnesota_Claims", // display name
					"Ratio_Minnesota_Claims"); // kpi name
			// Server-side KpiAccessException, distinct from the spi exception caught above.
			KpiAccessException
				e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					"setK_Ratio_Minnesota_ClaimsKpiBean()",
					"Received KPI Bean="
							+ "/ProcessClaim/Ratio_Minnesota_Claims");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**************************************************************************
	 * Obtains and stores the Ratio_Missouri_Claims KPI Bean reference for the
	 * inflight monitoring context.
	 **************************************************************************

	 */
	private void setK_Ratio_Missouri_ClaimsKpiBean() throws OMRuntimeException {
		// Same contract as the other setters, with a non-null field on return or
		// StopFurtherExecutionException after handling.
		String METHOD = "setK_Ratio_Missouri_ClaimsKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// ------------------------------------------------------------------
		// Get bean reference for the KPI, if one exists, from the KpiAccess
		// class. If an exception is thrown while getting the KPI bean then
		// drop execution down into the common handler to be logged. Later we
		// check it for a null KPI bean and handle that within the exception
		// handler as well. To accommodate this handling, build an exception
		// that will be thrown with a StopFurtherExecutionException. We do this
		// in the catch block and non caught block.
		// ------------------------------------------------------------------
		try {
			// Looks up /ProcessClaim/Ratio_Missouri_Claims at the shared fixed version.
			K_Ratio_Missouri_ClaimsKpiBean = kpiAccess
				.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Ratio_Missouri_Claims",
						20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Missouri_Claims", // display name
					"Ratio_Missouri_Claims"); // kpi name
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// -------------------------------------------------------------------
		// Check bean for a null value. If so we will take a turn in the
		// MCExceptionHandler and throw an StopFurtherExecutionException.
		// -------------------------------------------------------------------
		if (K_Ratio_Missouri_ClaimsKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Missouri_Claims", // display name
					"Ratio_Missouri_Claims"); // kpi name
			// Server-side KpiAccessException, distinct from the spi exception caught above.
			KpiAccessException
				e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					"setK_Ratio_Missouri_ClaimsKpiBean()",
					"Received KPI Bean="
							+ "/ProcessClaim/Ratio_Missouri_Claims");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**************************************************************************
	 * Obtains and stores the Ratio_Montana_Claims KPI Bean reference for the
	 * inflight monitoring context.
	 **************************************************************************

	 */
	private void setK_Ratio_Montana_ClaimsKpiBean() throws OMRuntimeException {
		// Same contract as the other setters, with a non-null field on return or
		// StopFurtherExecutionException after handling.
		String METHOD = "setK_Ratio_Montana_ClaimsKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// ------------------------------------------------------------------
		// Get bean reference for the KPI, if one exists, from the KpiAccess
		// class. If an exception is thrown while getting the KPI bean then
		// drop execution down into the common handler to be logged. Later we
		// check it for a null KPI bean and handle that within the exception
		// handler as well. To accommodate this handling, build an exception
		// that will be thrown with a StopFurtherExecutionException. We do this
		// in the catch block and non caught block.
		// ------------------------------------------------------------------
		try {
			// Looks up /ProcessClaim/Ratio_Montana_Claims at the shared fixed version.
			K_Ratio_Montana_ClaimsKpiBean = kpiAccess
				.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Ratio_Montana_Claims",
						20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Montana_Claims", // display name
					"Ratio_Montana_Claims"); // kpi name
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// -------------------------------------------------------------------
		// Check bean for a null value. If so we will take a turn in the
		// MCExceptionHandler and throw an StopFurtherExecutionException.
		// -------------------------------------------------------------------
		if (K_Ratio_Montana_ClaimsKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Montana_Claims", // display name
					"Ratio_Montana_Claims"); // kpi name
			// Server-side KpiAccessException, distinct from the spi exception caught above.
			KpiAccessException
				e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					"setK_Ratio_Montana_ClaimsKpiBean()",
					"Received KPI Bean="
							+ "/ProcessClaim/Ratio_Montana_Claims");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**************************************************************************
	 * Obtains and stores the Ratio_North_Corolina_Claims KPI Bean reference for
	 * the inflight monitoring context.
	 **************************************************************************

	 */
	private void setK_Ratio_North_Corolina_ClaimsKpiBean() throws OMRuntimeException {
		// Same contract as the other setters, with a non-null field on return or
		// StopFurtherExecutionException after handling.
		String METHOD = "setK_Ratio_North_Corolina_ClaimsKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// ------------------------------------------------------------------
		// Get bean reference for the KPI, if one exists, from the KpiAccess
		// class. If an exception is thrown while getting the KPI bean then
		// drop execution down into the common handler to be logged. Later we
		// check it for a null KPI bean and handle that within the exception
		// handler as well. To accommodate this handling, build an exception
		// that will be thrown with a StopFurtherExecutionException. We do this
		// in the catch block and non caught block.
		// ------------------------------------------------------------------
		try {
			// The id uses the spelling Ratio_North_Corolina_Claims, and the kpi names below repeat
			// it. Changing one without the others makes the reports name a KPI that was not looked
			// up.
			K_Ratio_North_Corolina_ClaimsKpiBean = kpiAccess
				.getKpiWithoutValueByKpiIdAndVersion(
						"/ProcessClaim/Ratio_North_Corolina_Claims",
						20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_North_Corolina_Claims", // display name
					"Ratio_North_Corolina_Claims"); // kpi name
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// -------------------------------------------------------------------
		// Check bean for a null value. If so we will take a turn in the
		// MCExceptionHandler and throw an StopFurtherExecutionException.
		// -------------------------------------------------------------------
		if (K_Ratio_North_Corolina_ClaimsKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_North_Corolina_Claims", // display name
					"Ratio_North_Corolina_Claims"); // kpi name
			// Server-side KpiAccessException, distinct from the spi exception caught above.
			KpiAccessException
				e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					"setK_Ratio_North_Corolina_ClaimsKpiBean()",
					"Received KPI Bean="
							+ "/ProcessClaim/Ratio_North_Corolina_Claims");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**************************************************************************
	 * Obtains and stores the Ratio_North_Dakota_Claims KPI Bean reference for
	 * the inflight monitoring context.
	 **************************************************************************

	 */
	private void setK_Ratio_North_Dakota_ClaimsKpiBean() throws OMRuntimeException {
		// Same contract as the other setters, with a non-null field on return or
		// StopFurtherExecutionException after handling.
		String METHOD = "setK_Ratio_North_Dakota_ClaimsKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// ------------------------------------------------------------------
		// Get bean reference for the KPI, if one exists, from the KpiAccess
		// class. If an exception is thrown while getting the KPI bean then
		// drop execution down into the common handler to be logged. Later we
		// check it for a null KPI bean and handle that within the exception
		// handler as well. To accommodate this handling, build an exception
		// that will be thrown with a StopFurtherExecutionException. We do this
		// in the catch block and non caught block.
		// ------------------------------------------------------------------
		try {
			// Looks up /ProcessClaim/Ratio_North_Dakota_Claims at the shared fixed version.
			K_Ratio_North_Dakota_ClaimsKpiBean = kpiAccess
				.getKpiWithoutValueByKpiIdAndVersion(
						"/ProcessClaim/Ratio_North_Dakota_Claims",
						20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_North_Dakota_Claims", // display name
					"Ratio_North_Dakota_Claims"); // kpi name
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// -------------------------------------------------------------------
		// Check bean for a null value. If so we will take a turn in the
		// MCExceptionHandler and throw an StopFurtherExecutionException.
		// -------------------------------------------------------------------
		if (K_Ratio_North_Dakota_ClaimsKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_North_Dakota_Claims", // display name
					"Ratio_North_Dakota_Claims"); // kpi name
			// Server-side KpiAccessException, distinct from the spi exception caught above.
			KpiAccessException
				e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					"setK_Ratio_North_Dakota_ClaimsKpiBean()",
					"Received KPI Bean="
							+ "/ProcessClaim/Ratio_North_Dakota_Claims");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**************************************************************************
	 * Obtains and stores the Ratio_Nevada_Claims KPI Bean reference for the
	 * inflight monitoring context.
	 **************************************************************************

	 */
	private void setK_Ratio_Nevada_ClaimsKpiBean() throws OMRuntimeException {
		// Same contract as the other setters, with a non-null field on return or
		// StopFurtherExecutionException after handling.
		String METHOD = "setK_Ratio_Nevada_ClaimsKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// ------------------------------------------------------------------
		// Get bean reference for the KPI, if one exists, from the KpiAccess
		// class. If an exception is thrown while getting the KPI bean then
		// drop execution down into the common handler to be logged. Later we
		// check it for a null KPI bean and handle that within the exception
		// handler as well. To accommodate this handling, build an exception
		// that will be thrown with a StopFurtherExecutionException. We do this
		// in the catch block and non caught block.
		// ------------------------------------------------------------------
		try {
			// Looks up /ProcessClaim/Ratio_Nevada_Claims at the shared fixed version.
			K_Ratio_Nevada_ClaimsKpiBean = kpiAccess
				.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Ratio_Nevada_Claims",
						20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Nevada_Claims", // display name
					"Ratio_Nevada_Claims"); // kpi name
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// -------------------------------------------------------------------
		// Check bean for a null value. If so we will take a turn in the
		// MCExceptionHandler and throw an StopFurtherExecutionException.
		// -------------------------------------------------------------------
		if (K_Ratio_Nevada_ClaimsKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Nevada_Claims", // display name
					"Ratio_Nevada_Claims"); // kpi name
			// Server-side KpiAccessException, distinct from the spi exception caught above.
			KpiAccessException
				e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					"setK_Ratio_Nevada_ClaimsKpiBean()",
					"Received KPI Bean="
							+ "/ProcessClaim/Ratio_Nevada_Claims");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}


}
