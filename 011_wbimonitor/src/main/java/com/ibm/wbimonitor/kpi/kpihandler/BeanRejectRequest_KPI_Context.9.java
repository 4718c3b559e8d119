/*
 * Fetches nine KPI definitions from the kpiAccess service and stores each in its own KpiBean
 * field, with one private setter per field. Each setter looks up its KPI by a fixed id path and
 * the same version number, 20080730120502L. Every setter follows one pattern: log an entry trace,
 * call getKpiWithoutValueByKpiIdAndVersion, and treat both a thrown access exception and a null
 * result as failure. On failure it builds a KPIExecutionInformation from the inherited context
 * information, a display name and the KPI id, and passes it with the inherited config and current
 * event to MCExceptionHandler. It then throws StopFurtherExecutionException. On success it logs
 * the received id and an exit trace.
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
 * Loads the reject-request KPI beans by their identifiers and logs each step,
 * reporting a failure when a bean cannot be obtained.
 */
public class BeanRejectRequest_KPI_Context extends
		BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {

	// Logger
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source label for the FINEST entry and exit records and for MCExceptionHandler. It is the
	 * logger name below plus a trailing colon, while the FINER success records use CLASSNAME, so
	 * the two kinds of record carry different source names.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * One static logger serves every instance. The second argument names a resource bundle, so
	 * java.util.logging treats message strings as keys into it and falls back to the raw text,
	 * such as Entry, when no key matches.
	 */
	private static Logger logger = Logger
			.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	// KPI Access
	protected KpiAccess kpiAccess = null;

	// KPI Bean declarations
	private KpiBean K_Total_No_Of_Reject_Request_In_WAKpiBean = null;
	/**
	 * Each bean field starts null and is written only by its own setter. A field is non-null only
	 * after its setter has completed at least once without throwing.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_WVKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_WYKpiBean = null;
	/**
	 * The two ratio fields use ids whose last segment starts with Reject_request_ratio rather than
	 * Total_No._of, but their lookup and failure handling are the same as for the totals.
	 */
	private KpiBean K_Reject_Request_Ratio_In_WIKpiBean = null;
	private KpiBean K_Reject_Request_Ratio_In_WYKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_WIKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_ALKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_AKKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_AZKpiBean = null;

	/**
	 * @throws OMRuntimeException
	 *             when the KPI cannot be retrieved from the monitor service
	 */
	private void setK_Total_No_Of_Reject_Request_In_WAKpiBean()
			throws OMRuntimeException {

		// This method label is reused by the entry and exit records, while the FINER record spells
		// the same name as a separate literal, so renaming the method means editing both.
		final String METHOD = "setK_Total_No_Of_Reject_Request_In_WAKpiBean()";
		// The isLoggable guard skips the logp call entirely when FINEST is off, so tracing costs
		// only a level check in normal runs.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// populate the KPI bean
		try {
			// Asks for the KPI definition without its value, by id and version. kpiAccess starts
			// null and is not assigned anywhere in this class, so it must be set before any setter
			// runs, or this call throws NullPointerException before the catch below can apply.
			K_Total_No_Of_Reject_Request_In_WAKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_WA",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// This is the failure context: the inherited context-definition information, a
			// human-readable display name, and the KPI id, which is the last segment of the lookup
			// path.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in WA",
					"Total_No._of_Reject_Request_in_WA");
			// The handler receives the inherited config, the cause, the context, null in its
			// fourth slot, the current event, and this class's logger and label. The throw below
			// happens after it returns, whatever it records.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// The cause is wrapped so processing stops here. Because the assignment above never
			// completed, the field keeps whatever it held before, which is null on a first call.
			throw new StopFurtherExecutionException(e);
		}

		// A lookup that returns normally can still yield null, so null is treated as the same
		// failure. This means a normal return from this setter always leaves the field non-null.
		if (K_Total_No_Of_Reject_Request_In_WAKpiBean == null) {

			// KPI cannot be retrieved from the monitor service
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in WA",
					"Total_No._of_Reject_Request_in_WA");
			// No exception exists on this path, so one is created to carry the message. This is
			// the server.common.exception KpiAccessException, not the spi type caught earlier, so
			// the handler sees two different exception classes for the two failure paths.
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null"); 
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// Unlike the caught-exception path, the field has already been overwritten with null
			// here, which replaces any bean an earlier successful call stored.
			throw new StopFurtherExecutionException(e);
		}

		
		// Success is logged at FINER, which is coarser than the FINEST entry and exit trace.
		// Enabling FINER alone therefore shows which KPIs were received without the per-method
		// tracing.
		if (logger.isLoggable(WsLevel.FINER)) {
			// The source is CLASSNAME, taken from getClass, so an instance of a subclass would log
			// under the subclass name rather than this one.
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Reject_Request_In_WAKpiBean()",
					"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_WA");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		// Reaching this return means the field holds the bean just fetched and the caller may use
		// it.
		return;

	} // end setK_Total_No_Of_Reject_Request_In_WAKpiBean


	/**
	 * @throws OMRuntimeException
	 *             when the KPI cannot be retrieved from the monitor service
	 */
	private void setK_Total_No_Of_Reject_Request_In_WVKpiBean()
			throws OMRuntimeException {

		final String METHOD = "setK_Total_No_Of_Reject_Request_In_WVKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// populate the KPI bean
		try {
			// This is the same lookup as the WA setter with only the id changed. The version
			// literal is repeated in every setter and inside both logger names, so a new model
			// version means editing all nine calls and those strings together.
			K_Total_No_Of_Reject_Request_In_WVKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_WV",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in WV",
					"Total_No._of_Reject_Request_in_WV");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// The null check guards the WV field just like the WA one. Dropping it would let a null
		// bean reach later code with no handler call.
		if (K_Total_No_Of_Reject_Request_In_WVKpiBean == null) {

			// KPI cannot be retrieved from the monitor service
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in WV",
					"Total_No._of_Reject_Request_in_WV");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null"); 
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// The WV field is null at this point, replacing any earlier bean, just as on the WA
			// null path.
			throw new StopFurtherExecutionException(e);
		}

		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Reject_Request_In_WVKpiBean()",
					"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_WV");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return;

	} // end setK_Total_No_Of_Reject_Request_In_WVKpiBean


	/**
	 * @throws OMRuntimeException
	 *             when the KPI cannot be retrieved from the monitor service
	 */
	private void setK_Total_No_Of_Reject_Request_In_WYKpiBean()
			throws OMRuntimeException {

		final String METHOD = "setK_Total_No_Of_Reject_Request_In_WYKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// populate the KPI bean
		try {
			// The WY total lookup. The id and version must match a KPI the access service knows,
			// or the result is an exception or null, both of which end in the throw below.
			K_Total_No_Of_Reject_Request_In_WYKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_WY",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in WY",
					"Total_No._of_Reject_Request_in_WY");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Same null rule: after this check, the WY total field is non-null for the rest of the
		// method.
		if (K_Total_No_Of_Reject_Request_In_WYKpiBean == null) {

			// KPI cannot be retrieved from the monitor service
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in WY",
					"Total_No._of_Reject_Request_in_WY");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null"); 
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// The WY total field has been overwritten with null before this throw.
			throw new StopFurtherExecutionException(e);
		}

		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Reject_Request_In_WYKpiBean()",
					"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_WY");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return;

	} // end setK_Total_No_Of_Reject_Request_In_WYKpiBean


	/**
	 * @throws OMRuntimeException
	 *             when the KPI cannot be retrieved from the monitor service
	 */
	private void setK_Reject_Request_Ratio_In_WIKpiBean()
			throws OMRuntimeException {

		final String METHOD = "setK_Reject_Request_Ratio_In_WIKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// populate the KPI bean
		try {
			// This ratio lookup passes the id segment Reject_request_ratio_in_WI, which differs in
			// case and wording from the total ids. The failure context below must repeat this
			// exact segment so the reported id matches the one looked up.
			K_Reject_Request_Ratio_In_WIKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Reject_request_ratio_in_WI",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The display name here is worded differently from the total setters' names, but it
			// goes to the same handler in the same position.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wisconsin Rejected Requests",
					"Reject_request_ratio_in_WI");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null ratio bean is handled exactly like a null total bean.
		if (K_Reject_Request_Ratio_In_WIKpiBean == null) {

			// KPI cannot be retrieved from the monitor service
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wisconsin Rejected Requests",
					"Reject_request_ratio_in_WI");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null"); 
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Reject_Request_Ratio_In_WIKpiBean()",
					"Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_WI");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return;

	} // end setK_Reject_Request_Ratio_In_WIKpiBean


	/**
	 * @throws OMRuntimeException
	 *             when the KPI cannot be retrieved from the monitor service
	 */
	private void setK_Reject_Request_Ratio_In_WYKpiBean()
			throws OMRuntimeException {

		final String METHOD = "setK_Reject_Request_Ratio_In_WYKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// populate the KPI bean
		try {
			// The WY ratio lookup, which shares the WY suffix with the WY total field but uses a
			// separate id and field, so each can fail on its own.
			K_Reject_Request_Ratio_In_WYKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Reject_request_ratio_in_WY",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wyoming Rejected Requests",
					"Reject_request_ratio_in_WY");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// If this check fails, the WY ratio field is null while the WY total field is unaffected.
		if (K_Reject_Request_Ratio_In_WYKpiBean == null) {

			// KPI cannot be retrieved from the monitor service
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wyoming Rejected Requests",
					"Reject_request_ratio_in_WY");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null"); 
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Reject_Request_Ratio_In_WYKpiBean()",
					"Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_WY");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return;

	} // end setK_Reject_Request_Ratio_In_WYKpiBean


	/**
	 * @throws OMRuntimeException
	 *             when the KPI cannot be retrieved from the monitor service
	 */
	private void setK_Total_No_Of_Reject_Request_In_WIKpiBean()
			throws OMRuntimeException {

		final String METHOD = "setK_Total_No_Of_Reject_Request_In_WIKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// populate the KPI bean
		try {
			// WI total lookup, which is distinct from the WI ratio field filled by its own setter
			// above.
			K_Total_No_Of_Reject_Request_In_WIKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_WI",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in WI",
					"Total_No._of_Reject_Request_in_WI");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Same null rule as above, applied to the WI total field.
		if (K_Total_No_Of_Reject_Request_In_WIKpiBean == null) {

			// KPI cannot be retrieved from the monitor service
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in WI",
					"Total_No._of_Reject_Request_in_WI");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null"); 
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// The WI total field has been overwritten with null before this throw.
			throw new StopFurtherExecutionException(e);
		}

		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Reject_Request_In_WIKpiBean()",
					"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_WI");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return;

	} // end setK_Total_No_Of_Reject_Request_In_WIKpiBean


	/**
	 * @throws OMRuntimeException
	 *             when the KPI cannot be retrieved from the monitor service
	 */
	private void setK_Total_No_Of_Reject_Request_In_ALKpiBean()
			throws OMRuntimeException {

		final String METHOD = "setK_Total_No_Of_Reject_Request_In_ALKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// populate the KPI bean
		try {
			// AL total lookup, with the same version number as every other setter.
			K_Total_No_Of_Reject_Request_In_ALKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_AL",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in AL",
					"Total_No._of_Reject_Request_in_AL");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null AL result goes through the same handler call as a thrown lookup error, differing
		// only in the exception passed.
		if (K_Total_No_Of_Reject_Request_In_ALKpiBean == null) {

			// KPI cannot be retrieved from the monitor service
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in AL",
					"Total_No._of_Reject_Request_in_AL");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null"); 
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// The AL total field has been overwritten with null before this throw.
			throw new StopFurtherExecutionException(e);
		}

		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Reject_Request_In_ALKpiBean()",
					"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_AL");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return;

	} // end setK_Total_No_Of_Reject_Request_In_ALKpiBean


	/**
	 * @throws OMRuntimeException
	 *             when the KPI cannot be retrieved from the monitor service
	 */
	private void setK_Total_No_Of_Reject_Request_In_AKKpiBean()
			throws OMRuntimeException {

		final String METHOD = "setK_Total_No_Of_Reject_Request_In_AKKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// populate the KPI bean
		try {
			// AK total lookup, following the same two failure paths and the same success logging.
			K_Total_No_Of_Reject_Request_In_AKKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_AK",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in AK",
					"Total_No._of_Reject_Request_in_AK");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Same null rule as above, applied to the AK total field.
		if (K_Total_No_Of_Reject_Request_In_AKKpiBean == null) {

			// KPI cannot be retrieved from the monitor service
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in AK",
					"Total_No._of_Reject_Request_in_AK");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null"); 
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// The AK total field has been overwritten with null before this throw.
			throw new StopFurtherExecutionException(e);
		}

		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Reject_Request_In_AKKpiBean()",
					"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_AK");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return;

	} // end setK_Total_No_Of_Reject_Request_In_AKKpiBean


	/**
	 * @throws OMRuntimeException
	 *             when the KPI cannot be retrieved from the monitor service
	 */
	private void setK_Total_No_Of_Reject_Request_In_AZKpiBean()
			throws OMRuntimeException {

		final String METHOD = "setK_Total_No_Of_Reject_Request_In_AZKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// populate the KPI bean
		try {
			// AZ total lookup; like the others, it only fills the field and reads nothing from it.
			K_Total_No_Of_Reject_Request_In_AZKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Reject_Request_in_AZ",
							20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in AZ",
					"Total_No._of_Reject_Request_in_AZ");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Same null rule as above, applied to the AZ total field.
		if (K_Total_No_Of_Reject_Request_In_AZKpiBean == null) {

			// KPI cannot be retrieved from the monitor service
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in AZ",
					"Total_No._of_Reject_Request_in_AZ");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null"); 
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// Here the AZ total field is null, replacing any earlier bean, and execution stops.
			throw new StopFurtherExecutionException(e);
		}

		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Reject_Request_In_AZKpiBean()",
					"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_AZ");
		}

		// This exit trace is written only on success, since both failure paths throw before
		// reaching it.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		// After this return, the AZ total field holds a non-null bean from the lookup above.
		return;

	} // end setK_Total_No_Of_Reject_Request_In_AZKpiBean

}
