package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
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
 * KPI context bean for Accept_Claim_KPI_Context. Holds the setters that fetch the
 * accepted-claims KPI beans and check that each bean was obtained.
 */
public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context implements Accept_Claim_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass instance reports its own name. It is the source
	 * class of the FINER messages; entry and exit messages use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Used only as the source-class argument of logp. It ends with a colon, so it differs from the
	 * name the static logger was created with.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";

	/** Logger using the runtime messages resource bundle.*/
	private static Logger logger =
		Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");



	/**
	 * Instance of KPI Access implementation.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Instance of the KPI Bean of the KPI Total_Accepted_Claims_In_CO.
	 */
	private KpiBean K_Total_Accepted_Claims_In_COKpiBean = null;

	/**
	 * Instance of the KPI Bean of the KPI Total_Accepted_Claims_In_FL.
	 */
	private KpiBean K_Total_Accepted_Claims_In_FLKpiBean = null;

	/**
	 * Instance of the KPI Bean of the KPI Total_Accepted_Claims_In_ID.
	 */
	private KpiBean K_Total_Accepted_Claims_In_IDKpiBean = null;

	/**
	 * Instance of the KPI Bean of the KPI Total_Accepted_Claims_In_MN.
	 */
	private KpiBean K_Total_Accepted_Claims_In_MNKpiBean = null;

	/**
	 * Instance of the KPI Bean of the KPI Total_Accepted_Claims_In_MO.
	 */
	private KpiBean K_Total_Accepted_Claims_In_MOKpiBean = null;

	/**
	 * Instance of the KPI Bean of the KPI Total_Accepted_Claims_In_MT.
	 */
	private KpiBean K_Total_Accepted_Claims_In_MTKpiBean = null;

	/**
	 * Instance of the KPI Bean of the KPI Total_Accepted_Claims_In_NC.
	 */
	private KpiBean K_Total_Accepted_Claims_In_NCKpiBean = null;

	/**
	 * Instance of the KPI Bean of the KPI Total_Accepted_Claims_In_ND.
	 */
	private KpiBean K_Total_Accepted_Claims_In_NDKpiBean = null;





	

	/**
	 * Retrieves the KPI Bean for the KPI "Total_Accepted_Claims_In_CO".
	 * Uses kpiId "/ProcessClaim/Total_Accepted_Claims_In_CO" and kpiVersion 20091031000434.
	 * @throws OMRuntimeException if the KPI Bean can't be retrieved or is null, after the
	 *         failure has been handled.
	 */
	private void setK_Total_Accepted_Claims_In_COKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Total_Accepted_Claims_In_COKpiBean()";

		// Every trace call is guarded by isLoggable so no log record is built when the level is
		// off. Entry and exit are logged at FINEST, the received bean at FINER.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Call the KPI runtime to retrieve the KPI Bean.
		try {

			// kpiAccess starts as null and nothing here assigns it, so it must be set before any
			// setter runs. Otherwise this line throws NullPointerException, which the catch below
			// does not handle. The trailing l makes the version a long literal: 20091031000434
			// exceeds the int maximum of 2147483647 and would not compile as an int. If the call
			// throws, the field keeps whatever value it held before.
			K_Total_Accepted_Claims_In_COKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Claims_In_CO", 20091031000434l);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Only the spi KpiAccessException is caught, so it is written in full. The simple name
			// KpiAccessException in this file refers to the imported server exception used in the
			// null case.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_CO", "Total_Accepted_Claims_In_CO");
			// The failure is passed to the handler with the current event before anything is
			// thrown, so it is reported even though execution then stops.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The cause is kept inside the stop exception. After any failure this method never
			// returns normally, so callers can rely on the field being non-null once it returns.
			throw new StopFurtherExecutionException(e);

		}

		// A null KPI Bean is handled as an access failure.
		if (K_Total_Accepted_Claims_In_COKpiBean == null) {
			// The KPI name appears in the lookup, in both execution-information objects and in the
			// FINER message; change them together when copying this block for another KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_CO", "Total_Accepted_Claims_In_CO");
			// A null result is turned into the server-side KpiAccessException with a fixed
			// message. Both failure paths then go through the same handler and end in the same
			// stop exception.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Reached only when the lookup returned a non-null bean.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_CO");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}



	

	/**
	 * Retrieves the KPI Bean for the KPI "Total_Accepted_Claims_In_FL".
	 * Uses kpiId "/ProcessClaim/Total_Accepted_Claims_In_FL" and kpiVersion 20091031000434.
	 * @throws OMRuntimeException if the KPI Bean can't be retrieved or is null, after the
	 *         failure has been handled.
	 */
	private void setK_Total_Accepted_Claims_In_FLKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Total_Accepted_Claims_In_FLKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Call the KPI runtime to retrieve the KPI Bean.
		try {

			// Same rules as the Total_Accepted_Claims_In_CO setter: kpiAccess must already be set,
			// the version is a long literal, and on a throw the field keeps its earlier value.
			K_Total_Accepted_Claims_In_FLKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Claims_In_FL", 20091031000434l);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_FL", "Total_Accepted_Claims_In_FL");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}

		// A null KPI Bean is handled as an access failure.
		if (K_Total_Accepted_Claims_In_FLKpiBean == null) {
			// A null bean takes the same handler-then-stop path as a thrown lookup.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_FL", "Total_Accepted_Claims_In_FL");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_FL");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}



	

	/**
	 * Retrieves the KPI Bean for the KPI "Total_Accepted_Claims_In_ID".
	 * Uses kpiId "/ProcessClaim/Total_Accepted_Claims_In_ID" and kpiVersion 20091031000434.
	 * @throws OMRuntimeException if the KPI Bean can't be retrieved or is null, after the
	 *         failure has been handled.
	 */
	private void setK_Total_Accepted_Claims_In_IDKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Total_Accepted_Claims_In_IDKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Call the KPI runtime to retrieve the KPI Bean.
		try {

			// Same rules as the Total_Accepted_Claims_In_CO setter: kpiAccess must already be set,
			// the version is a long literal, and on a throw the field keeps its earlier value.
			K_Total_Accepted_Claims_In_IDKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Claims_In_ID", 20091031000434l);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_ID", "Total_Accepted_Claims_In_ID");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}

		// A null KPI Bean is handled as an access failure.
		if (K_Total_Accepted_Claims_In_IDKpiBean == null) {
			// A null bean takes the same handler-then-stop path as a thrown lookup.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_ID", "Total_Accepted_Claims_In_ID");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_ID");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}



	

	/**
	 * Retrieves the KPI Bean for the KPI "Total_Accepted_Claims_In_MN".
	 * Uses kpiId "/ProcessClaim/Total_Accepted_Claims_In_MN" and kpiVersion 20091031000434.
	 * @throws OMRuntimeException if the KPI Bean can't be retrieved or is null, after the
	 *         failure has been handled.
	 */
	private void setK_Total_Accepted_Claims_In_MNKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Total_Accepted_Claims_In_MNKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Call the KPI runtime to retrieve the KPI Bean.
		try {

			// Same rules as the Total_Accepted_Claims_In_CO setter: kpiAccess must already be set,
			// the version is a long literal, and on a throw the field keeps its earlier value.
			K_Total_Accepted_Claims_In_MNKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Claims_In_MN", 20091031000434l);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_MN", "Total_Accepted_Claims_In_MN");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}

		// A null KPI Bean is handled as an access failure.
		if (K_Total_Accepted_Claims_In_MNKpiBean == null) {
			// A null bean takes the same handler-then-stop path as a thrown lookup.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_MN", "Total_Accepted_Claims_In_MN");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_MN");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}



	

	/**
	 * Retrieves the KPI Bean for the KPI "Total_Accepted_Claims_In_MO".
	 * Uses kpiId "/ProcessClaim/Total_Accepted_Claims_In_MO" and kpiVersion 20091031000434.
	 * @throws OMRuntimeException if the KPI Bean can't be retrieved or is null, after the
	 *         failure has been handled.
	 */
	private void setK_Total_Accepted_Claims_In_MOKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Total_Accepted_Claims_In_MOKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Call the KPI runtime to retrieve the KPI Bean.
		try {

			// Same rules as the Total_Accepted_Claims_In_CO setter: kpiAccess must already be set,
			// the version is a long literal, and on a throw the field keeps its earlier value.
			K_Total_Accepted_Claims_In_MOKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Claims_In_MO", 20091031000434l);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_MO", "Total_Accepted_Claims_In_MO");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}

		// A null KPI Bean is handled as an access failure.
		if (K_Total_Accepted_Claims_In_MOKpiBean == null) {
			// A null bean takes the same handler-then-stop path as a thrown lookup.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_MO", "Total_Accepted_Claims_In_MO");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_MO");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}



	

	/**
	 * Retrieves the KPI Bean for the KPI "Total_Accepted_Claims_In_MT".
	 * Uses kpiId "/ProcessClaim/Total_Accepted_Claims_In_MT" and kpiVersion 20091031000434.
	 * @throws OMRuntimeException if the KPI Bean can't be retrieved or is null, after the
	 *         failure has been handled.
	 */
	private void setK_Total_Accepted_Claims_In_MTKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Total_Accepted_Claims_In_MTKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Call the KPI runtime to retrieve the KPI Bean.
		try {

			// Same rules as the Total_Accepted_Claims_In_CO setter: kpiAccess must already be set,
			// the version is a long literal, and on a throw the field keeps its earlier value.
			K_Total_Accepted_Claims_In_MTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Claims_In_MT", 20091031000434l);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_MT", "Total_Accepted_Claims_In_MT");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}

		// A null KPI Bean is handled as an access failure.
		if (K_Total_Accepted_Claims_In_MTKpiBean == null) {
			// A null bean takes the same handler-then-stop path as a thrown lookup.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_MT", "Total_Accepted_Claims_In_MT");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_MT");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}



	

	/**
	 * Retrieves the KPI Bean for the KPI "Total_Accepted_Claims_In_NC".
	 * Uses kpiId "/ProcessClaim/Total_Accepted_Claims_In_NC" and kpiVersion 20091031000434.
	 * @throws OMRuntimeException if the KPI Bean can't be retrieved or is null, after the
	 *         failure has been handled.
	 */
	private void setK_Total_Accepted_Claims_In_NCKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Total_Accepted_Claims_In_NCKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Call the KPI runtime to retrieve the KPI Bean.
		try {

			// Same rules as the Total_Accepted_Claims_In_CO setter: kpiAccess must already be set,
			// the version is a long literal, and on a throw the field keeps its earlier value.
			K_Total_Accepted_Claims_In_NCKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Claims_In_NC", 20091031000434l);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NC", "Total_Accepted_Claims_In_NC");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}

		// A null KPI Bean is handled as an access failure.
		if (K_Total_Accepted_Claims_In_NCKpiBean == null) {
			// A null bean takes the same handler-then-stop path as a thrown lookup.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NC", "Total_Accepted_Claims_In_NC");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_NC");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}



	

	/**
	 * Retrieves the KPI Bean for the KPI "Total_Accepted_Claims_In_ND".
	 * Uses kpiId "/ProcessClaim/Total_Accepted_Claims_In_ND" and kpiVersion 20091031000434.
	 * @throws OMRuntimeException if the KPI Bean can't be retrieved or is null, after the
	 *         failure has been handled.
	 */
	private void setK_Total_Accepted_Claims_In_NDKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Total_Accepted_Claims_In_NDKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Call the KPI runtime to retrieve the KPI Bean.
		try {

			// Same rules as the Total_Accepted_Claims_In_CO setter: kpiAccess must already be set,
			// the version is a long literal, and on a throw the field keeps its earlier value.
			K_Total_Accepted_Claims_In_NDKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Claims_In_ND", 20091031000434l);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_ND", "Total_Accepted_Claims_In_ND");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}

		// A null KPI Bean is handled as an access failure.
		if (K_Total_Accepted_Claims_In_NDKpiBean == null) {
			// A null bean takes the same handler-then-stop path as a thrown lookup.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_ND", "Total_Accepted_Claims_In_ND");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_ND");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}



}
