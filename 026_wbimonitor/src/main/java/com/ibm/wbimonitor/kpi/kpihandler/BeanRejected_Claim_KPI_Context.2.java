/*
 * Resolves nine rejected-claim KPI definitions, one per two-letter code, and stores each in its
 * own field. Each private setter asks kpiAccess for the KPI at "/ProcessClaim/" plus the KPI name,
 * always with the same long version number, and fetches the definition without its value. A lookup
 * exception and a null result take the same failure path. That path builds a
 * KPIExecutionInformation for the KPI, passes it with the config and current event to
 * MCExceptionHandler, and then throws StopFurtherExecutionException so processing does not go on.
 * kpiAccess must be assigned before any setter runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

// Loads each rejected-claim KPI bean by state code and logs the outcome.
public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements
		Rejected_Claim_KPI_Context {

	// If you change the name of the class, be sure to change the LOGGER_NAME too
	private final String CLASSNAME = this.getClass().getName();

	// String used for the logger name
	private String LOGGER_NAME = "com.ibm.wbimonitor" + "."
			+ "mm.ProcessClaim.20091031000434.kpi.kpihandler" + "."
			+ "BeanRejected_Claim_KPI_Context" +  ":";

	/**
	 * Static, so every instance shares one logger; the second argument names the resource bundle
	 * used to resolve message keys. The logger name has no trailing colon, unlike LOGGER_NAME.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts as null and no shown code assigns it. Each setter dereferences it outside its catch
	 * block, so a setter called while it is still null fails with a NullPointerException instead
	 * of going through MCExceptionHandler.
	 */
	protected KpiAccess kpiAccess = null;

	// KPI Beans
	private KpiBean K_Total_Rejected_Claims_In_AKKpiBean = null;
	/**
	 * Like the AK field, this starts null and is written only by its own setter. Once that setter
	 * returns normally, the field holds a non-null bean.
	 */
	private KpiBean K_Total_Rejected_Claims_In_ALKpiBean = null;
	/**
	 * When the lookup throws, the assignment never happens, so a field keeps whatever it held
	 * before that setter was called.
	 */
	private KpiBean K_Total_Rejected_Claims_In_AZKpiBean = null;
	/**
	 * Each of these fields pairs with exactly one setter, and the name inside the setter must
	 * match the field's code.
	 */
	private KpiBean K_Total_Rejected_Claims_In_CAKpiBean = null;
	private KpiBean K_Total_Rejected_Claims_In_COKpiBean = null;
	private KpiBean K_Total_Rejected_Claims_In_FLKpiBean = null;
	private KpiBean K_Total_Rejected_Claims_In_IDKpiBean = null;
	private KpiBean K_Total_Rejected_Claims_In_MNKpiBean = null;
	/**
	 * This is the last of the nine bean fields. Adding a KPI means adding a field and a setter
	 * built the same way.
	 */
	private KpiBean K_Total_Rejected_Claims_In_MOKpiBean = null;

	/* Start Setters for the KPI Beans */

	private void setK_Total_Rejected_Claims_In_AKKpiBean()
			throws OMRuntimeException {
		// METHOD becomes the source-method name in every log record this setter writes, so it has
		// to match the method name if the method is renamed.
		final String METHOD = "setK_Total_Rejected_Claims_In_AKKpiBean()";

		// The isLoggable guard skips the logp call entirely when FINEST is off. Entry and exit
		// records name LOGGER_NAME as their source class.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Only the spi KpiAccessException is caught here. Any other exception from the lookup
		// passes through without reaching MCExceptionHandler.
		try {
			// The KPI id is built by concatenation, so this call asks for
			// "/ProcessClaim/Total_Rejected_Claims_In_AK" at the fixed version. The bean comes
			// back without a value.
			K_Total_Rejected_Claims_In_AKKpiBean = this.kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/ProcessClaim/"+"Total_Rejected_Claims_In_AK",
							20091031000434L);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The context definition's execution information is combined with the KPI name, passed
			// twice, so that the handler can report which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
											getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_AK","Total_Rejected_Claims_In_AK");
			// The null argument fills one of the handler's parameters. The current event is passed
			// so that the failure can be tied to the event being processed.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping the caught exception keeps the original cause for whoever catches
			// StopFurtherExecutionException. Nothing after this line in the setter runs.
			throw new StopFurtherExecutionException (e);
		}
		// A null return does not throw from kpiAccess, so it is checked here and treated as a
		// failure in the same way as an exception.
		if (K_Total_Rejected_Claims_In_AKKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_AK","Total_Rejected_Claims_In_AK");
			// This is the server-common KpiAccessException from the imports, not the spi one
			// caught above. It is created only to carry the message into the handler.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this
							.getCurrentEvent(), logger, LOGGER_NAME);			
			// As on the exception path, the throw stops this setter before the exit log, so the
			// FINEST "Exit" record appears only on success.
			throw new StopFurtherExecutionException (e);
		} else {
		// This record uses CLASSNAME, the runtime class name, rather than LOGGER_NAME. In a
		// subclass the two differ in form and may differ in content.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Received KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_AK");
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		// This point is reached only when the bean is non-null.
		return;

	} // END Total_Rejected_Claims_In_AK - K_Total_Rejected_Claims_In_AK

	/**
	 * Same steps as the AK setter, with the AL name in the KPI id, in both KPIExecutionInformation
	 * names and in the log message.
	 */
	private void setK_Total_Rejected_Claims_In_ALKpiBean()
			throws OMRuntimeException {
		final String METHOD = "setK_Total_Rejected_Claims_In_ALKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			// The failure path depends on this result being null or on a caught exception, so a
			// changed KPI name shows up as one of those two cases.
			K_Total_Rejected_Claims_In_ALKpiBean = this.kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/ProcessClaim/"+"Total_Rejected_Claims_In_AL",
							20091031000434L);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
											getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_AL","Total_Rejected_Claims_In_AL");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException (e);
		}
		// A missing AL definition is reported like a lookup exception: it is handled, and then
		// execution stops.
		if (K_Total_Rejected_Claims_In_ALKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_AL","Total_Rejected_Claims_In_AL");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this
							.getCurrentEvent(), logger, LOGGER_NAME);			
			throw new StopFurtherExecutionException (e);
		} else {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Received KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_AL");
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return;

	} // END Total_Rejected_Claims_In_AL - K_Total_Rejected_Claims_In_AL

	/**
	 * This setter writes only the AZ field. The other eight fields are left unchanged whether it
	 * succeeds or fails.
	 */
	private void setK_Total_Rejected_Claims_In_AZKpiBean()
			throws OMRuntimeException {
		final String METHOD = "setK_Total_Rejected_Claims_In_AZKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			// The version literal is repeated in every setter, so changing it means editing all
			// nine calls.
			K_Total_Rejected_Claims_In_AZKpiBean = this.kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/ProcessClaim/"+"Total_Rejected_Claims_In_AZ",
							20091031000434L);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
											getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_AZ","Total_Rejected_Claims_In_AZ");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException (e);
		}
		if (K_Total_Rejected_Claims_In_AZKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_AZ","Total_Rejected_Claims_In_AZ");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this
							.getCurrentEvent(), logger, LOGGER_NAME);			
			throw new StopFurtherExecutionException (e);
		} else {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Received KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_AZ");
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return;

	} // END Total_Rejected_Claims_In_AZ - K_Total_Rejected_Claims_In_AZ

	/**
	 * This setter follows the same pattern for CA. Each setter is independent, so call order among
	 * them does not affect the beans they store.
	 */
	private void setK_Total_Rejected_Claims_In_CAKpiBean()
			throws OMRuntimeException {
		final String METHOD = "setK_Total_Rejected_Claims_In_CAKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			K_Total_Rejected_Claims_In_CAKpiBean = this.kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/ProcessClaim/"+"Total_Rejected_Claims_In_CA",
							20091031000434L);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
											getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_CA","Total_Rejected_Claims_In_CA");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException (e);
		}
		// If the CA lookup yields null, the field stays null and the thrown
		// StopFurtherExecutionException is the only signal the caller receives.
		if (K_Total_Rejected_Claims_In_CAKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_CA","Total_Rejected_Claims_In_CA");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this
							.getCurrentEvent(), logger, LOGGER_NAME);			
			throw new StopFurtherExecutionException (e);
		} else {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Received KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_CA");
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return;

	} // END Total_Rejected_Claims_In_CA - K_Total_Rejected_Claims_In_CA

	/**
	 * This is the setter for CO. Its METHOD string, KPI id and messages all have to name CO for
	 * the handler and logs to report the right KPI.
	 */
	private void setK_Total_Rejected_Claims_In_COKpiBean()
			throws OMRuntimeException {
		final String METHOD = "setK_Total_Rejected_Claims_In_COKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			K_Total_Rejected_Claims_In_COKpiBean = this.kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/ProcessClaim/"+"Total_Rejected_Claims_In_CO",
							20091031000434L);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
											getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_CO","Total_Rejected_Claims_In_CO");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException (e);
		}
		// The null check runs only after a lookup that did not throw, so a single call can take at
		// most one failure path.
		if (K_Total_Rejected_Claims_In_COKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_CO","Total_Rejected_Claims_In_CO");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this
							.getCurrentEvent(), logger, LOGGER_NAME);			
			throw new StopFurtherExecutionException (e);
		} else {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Received KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_CO");
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return;

	} // END Total_Rejected_Claims_In_CO - K_Total_Rejected_Claims_In_CO

	/**
	 * This setter resolves the FL definition in the same way as the AK setter.
	 */
	private void setK_Total_Rejected_Claims_In_FLKpiBean()
			throws OMRuntimeException {
		final String METHOD = "setK_Total_Rejected_Claims_In_FLKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			// The returned bean is kept in the FL field for later use by this context.
			K_Total_Rejected_Claims_In_FLKpiBean = this.kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/ProcessClaim/"+"Total_Rejected_Claims_In_FL",
							20091031000434L);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
											getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_FL","Total_Rejected_Claims_In_FL");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException (e);
		}
		if (K_Total_Rejected_Claims_In_FLKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_FL","Total_Rejected_Claims_In_FL");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this
							.getCurrentEvent(), logger, LOGGER_NAME);			
			throw new StopFurtherExecutionException (e);
		} else {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Received KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_FL");
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return;

	} // END Total_Rejected_Claims_In_FL - K_Total_Rejected_Claims_In_FL

	/**
	 * This is the setter for the ID KPI. Apart from the name, it has the same entry, lookup, check
	 * and exit sequence.
	 */
	private void setK_Total_Rejected_Claims_In_IDKpiBean()
			throws OMRuntimeException {
		final String METHOD = "setK_Total_Rejected_Claims_In_IDKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			K_Total_Rejected_Claims_In_IDKpiBean = this.kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/ProcessClaim/"+"Total_Rejected_Claims_In_ID",
							20091031000434L);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
											getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_ID","Total_Rejected_Claims_In_ID");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			// Control leaves the method here, so no FINER "Received" record is written for a
			// failed ID lookup.
			throw new StopFurtherExecutionException (e);
		}
		if (K_Total_Rejected_Claims_In_IDKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_ID","Total_Rejected_Claims_In_ID");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this
							.getCurrentEvent(), logger, LOGGER_NAME);			
			throw new StopFurtherExecutionException (e);
		} else {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Received KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_ID");
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return;

	} // END Total_Rejected_Claims_In_ID - K_Total_Rejected_Claims_In_ID

	/**
	 * This setter follows the same pattern for MN. Any change made to the failure handling has to
	 * be repeated in every setter to keep the behaviour the same.
	 */
	private void setK_Total_Rejected_Claims_In_MNKpiBean()
			throws OMRuntimeException {
		final String METHOD = "setK_Total_Rejected_Claims_In_MNKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			K_Total_Rejected_Claims_In_MNKpiBean = this.kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/ProcessClaim/"+"Total_Rejected_Claims_In_MN",
							20091031000434L);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
											getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_MN","Total_Rejected_Claims_In_MN");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException (e);
		}
		// A null MN bean means no definition was returned for that id and version, and it ends
		// processing in the same way as an access exception.
		if (K_Total_Rejected_Claims_In_MNKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_MN","Total_Rejected_Claims_In_MN");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this
							.getCurrentEvent(), logger, LOGGER_NAME);			
			throw new StopFurtherExecutionException (e);
		} else {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Received KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_MN");
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return;

	} // END Total_Rejected_Claims_In_MN - K_Total_Rejected_Claims_In_MN

	/**
	 * This is the setter for MO, the last of the nine. It fills
	 * K_Total_Rejected_Claims_In_MOKpiBean.
	 */
	private void setK_Total_Rejected_Claims_In_MOKpiBean()
			throws OMRuntimeException {
		final String METHOD = "setK_Total_Rejected_Claims_In_MOKpiBean()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			K_Total_Rejected_Claims_In_MOKpiBean = this.kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/ProcessClaim/"+"Total_Rejected_Claims_In_MO",
							20091031000434L);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
											getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_MO","Total_Rejected_Claims_In_MO");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(),e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			// The MO exception path ends like the others, with the cause wrapped in
			// StopFurtherExecutionException.
			throw new StopFurtherExecutionException (e);
		}
		if (K_Total_Rejected_Claims_In_MOKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_MO","Total_Rejected_Claims_In_MO");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this
							.getCurrentEvent(), logger, LOGGER_NAME);			
			throw new StopFurtherExecutionException (e);
		} else {
		// The "Received" message names the full KPI path, so it can be matched to the id that was
		// requested.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Received KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_MO");
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		// On a normal return, K_Total_Rejected_Claims_In_MOKpiBean is guaranteed to be non-null.
		return;

	} // END Total_Rejected_Claims_In_MO - K_Total_Rejected_Claims_In_MO
}
