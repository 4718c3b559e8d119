/*
 * Looks up the KPI beans this reject-request context uses, one setter per bean. Each setter
 * fetches its bean through the protected kpiAccess field by a fixed path-style id and a fixed
 * version, and stores it in its own private field. A lookup that throws and a lookup that returns
 * null are both reported through MCExceptionHandler, using a KPIExecutionInformation built from
 * the inherited context definition. Either failure is then turned into a
 * StopFurtherExecutionException, which ends the caller's processing. Every setter needs kpiAccess
 * to be assigned before it runs, and each writes only its own field.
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
 * KPI context for reject requests. The private setters look up the reject-request and
 * missing-patient-name KPI beans, logging and reporting failures when a lookup fails
 * or returns nothing.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {

	/**
	 * Set from the runtime class, so an instance of a subclass reports the subclass name. It is
	 * used only as the source class of the FINER "Received KPI Bean" traces.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Passed as the source-class argument of the entry and exit traces and to MCExceptionHandler
	 * on failure. It keeps its trailing colon, so those records name a different source than the
	 * FINER traces built from CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static, so all instances share one logger. The second argument names the resource bundle the
	 * Logger uses to localise message keys. Every log call below is guarded by isLoggable, so no
	 * record is built when its level is off.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Starts as null and is never assigned in this class, so subclass or package code must set it
	 * before any setter is called. Otherwise the lookup throws a NullPointerException, which the
	 * catch blocks below do not handle because they catch only the SPI access exception.
	 */
	protected KpiAccess kpiAccess = null;

	// KPI beans of this context, looked up by the setters below.
	//
	private KpiBean K_Missing_Patient_Names_RatioKpiBean = null;
	/**
	 * Like the ratio bean above, this field stays null until its setter succeeds. After a
	 * successful call it holds a non-null bean, because each setter rejects a null result.
	 */
	private KpiBean K_Total_No_Missing_Patient_NamesKpiBean = null;
	/**
	 * The seven fields from here differ only in their two-letter suffix. Each is filled by the
	 * setter with the matching suffix, which looks up the KPI id ending in that same suffix.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_TXKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_NEKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_NVKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_NHKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_NJKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_NMKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_NYKpiBean = null;

	// Private setter methods, one for each KPI bean of the context
	//
	/*********************************************************************************************************
	 * set Missing patient names ratio KPI Bean
	 ********************************************************************************************************/

	private void setK_Missing_Patient_Names_RatioKpiBean() throws OMRuntimeException {
		// Used only as the method argument of the log calls. It repeats the signature so that
		// trace records can be matched to this setter.
		String METHOD = "setK_Missing_Patient_Names_RatioKpiBean()";
		// The entry trace is written only at FINEST, the most detailed level, so normal runs log
		// nothing here.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// get Missing patient names ratio KPI Bean

		try {
			// Fetches the bean without its value, by id and version. The version literal needs its
			// l suffix because the number is far above the int maximum of 2,147,483,647; without
			// it the code would not compile. If the call throws, the assignment never happens and
			// the field keeps whatever it held before.
			K_Missing_Patient_Names_RatioKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/HealthcarePayer/Missing_patient_names_ratio", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The report combines the inherited context definition information, a display name and
			// the bare KPI id, which is the last segment of the lookup path.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Missing Patient Names", "Missing_patient_names_ratio");
			// The handler receives the inherited config, the caught exception, the report, a null
			// fourth argument, the current event, the shared logger and LOGGER_NAME. The same call
			// shape is repeated in every failure block of this class.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Throwing after the handler has run stops any further processing in this context. The
			// caught exception is wrapped, not discarded.
			throw new StopFurtherExecutionException(e);
		}

		// A lookup can return without error yet give no bean. This check treats that case like a
		// failed lookup, so after a normal return the field is never null.
		if (K_Missing_Patient_Names_RatioKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Missing Patient Names", "Missing_patient_names_ratio");
			// This KpiAccessException is the server-common type imported at the top, not the SPI
			// type caught above. It is created only to carry the message to the handler and into
			// the wrapper.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Reached only with a non-null bean. Unlike the entry and exit traces, this one names
		// CLASSNAME as its source.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Missing_patient_names_ratio");
		}

		// The exit trace is written only on success. Both failure paths leave by throwing, with no
		// exit record.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}

	/*********************************************************************************************************
	 * set Total Missing Patient Names KPI Bean
	 ********************************************************************************************************/

	private void setK_Total_No_Missing_Patient_NamesKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Total_No_Missing_Patient_NamesKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// get Total Missing Patient Names KPI Bean

		try {
			// Uses the same lookup pattern as the ratio bean. The id contains a literal dot after
			// Total_No, and it must match the stored KPI id character for character.
			K_Total_No_Missing_Patient_NamesKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/HealthcarePayer/Total_No._Missing_Patient_Names", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The display name and id given here are separate strings from the field name, so
			// renaming the field does not change what a failure report shows.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Missing Patient Names", "Total_No._Missing_Patient_Names");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// When this check passes, the field is non-null for the remainder of the method.
		if (K_Total_No_Missing_Patient_NamesKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Missing Patient Names", "Total_No._Missing_Patient_Names");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._Missing_Patient_Names");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}

	/*********************************************************************************************************
	 * set Total Reject Requests in TX KPI Bean
	 ********************************************************************************************************/

	private void setK_Total_No_Of_Reject_Request_In_TXKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Total_No_Of_Reject_Request_In_TXKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// get Total Reject Requests in TX KPI Bean

		try {
			// Each setter makes exactly one lookup and writes only its own field, so the setters
			// can run in any order relative to one another.
			K_Total_No_Of_Reject_Request_In_TXKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/HealthcarePayer/Total_No._of_Reject_Request_in_TX", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in TX", "Total_No._of_Reject_Request_in_TX");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// The two failure blocks build identical reports. They differ only in the exception handed
		// to the handler: a caught SPI exception here above, and a freshly built server-common one
		// in this block.
		if (K_Total_No_Of_Reject_Request_In_TXKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in TX", "Total_No._of_Reject_Request_in_TX");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_TX");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}

	/*********************************************************************************************************
	 * set Total Reject Requests in NE KPI Bean
	 ********************************************************************************************************/

	private void setK_Total_No_Of_Reject_Request_In_NEKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Total_No_Of_Reject_Request_In_NEKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// get Total Reject Requests in NE KPI Bean

		try {
			// The id and version are fixed in the code. Changing either in the model means editing
			// this literal and also the id strings passed in both reports below.
			K_Total_No_Of_Reject_Request_In_NEKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/HealthcarePayer/Total_No._of_Reject_Request_in_NE", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NE", "Total_No._of_Reject_Request_in_NE");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A lookup that returns null here ends the context just as a thrown lookup failure does.
		// Callers cannot tell the two apart by the exception type they receive.
		if (K_Total_No_Of_Reject_Request_In_NEKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NE", "Total_No._of_Reject_Request_in_NE");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_NE");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}

	/*********************************************************************************************************
	 * set Total Reject Requests in NV KPI Bean
	 ********************************************************************************************************/

	private void setK_Total_No_Of_Reject_Request_In_NVKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Total_No_Of_Reject_Request_In_NVKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// get Total Reject Requests in NV KPI Bean

		try {
			// A second call to this setter replaces the stored bean with the result of a fresh
			// lookup. No earlier result is reused.
			K_Total_No_Of_Reject_Request_In_NVKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/HealthcarePayer/Total_No._of_Reject_Request_in_NV", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NV", "Total_No._of_Reject_Request_in_NV");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (K_Total_No_Of_Reject_Request_In_NVKpiBean == null) {
			// The report is rebuilt instead of shared with the catch block. Each failure path
			// constructs its own KPIExecutionInformation from the same three values.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NV", "Total_No._of_Reject_Request_in_NV");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_NV");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}

	/*********************************************************************************************************
	 * set Total Reject Requests in NH KPI Bean
	 ********************************************************************************************************/

	private void setK_Total_No_Of_Reject_Request_In_NHKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Total_No_Of_Reject_Request_In_NHKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// get Total Reject Requests in NH KPI Bean

		try {
			// Follows the same steps as the other suffix setters. Only the id suffix, the field
			// written and the strings in the reports change.
			K_Total_No_Of_Reject_Request_In_NHKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/HealthcarePayer/Total_No._of_Reject_Request_in_NH", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NH", "Total_No._of_Reject_Request_in_NH");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (K_Total_No_Of_Reject_Request_In_NHKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NH", "Total_No._of_Reject_Request_in_NH");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			// As in every setter, the handler runs before the throw, so the failure is already
			// reported by the time the caller sees the exception.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_NH");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}

	/*********************************************************************************************************
	 * set Total Reject Requests in NJ KPI Bean
	 ********************************************************************************************************/

	private void setK_Total_No_Of_Reject_Request_In_NJKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Total_No_Of_Reject_Request_In_NJKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// get Total Reject Requests in NJ KPI Bean

		try {
			// Any exception other than the SPI access exception, such as one caused by a null
			// kpiAccess, passes through this setter unreported by MCExceptionHandler.
			K_Total_No_Of_Reject_Request_In_NJKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/HealthcarePayer/Total_No._of_Reject_Request_in_NJ", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NJ", "Total_No._of_Reject_Request_in_NJ");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (K_Total_No_Of_Reject_Request_In_NJKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NJ", "Total_No._of_Reject_Request_in_NJ");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Ends processing for the context, so any setter a caller would have invoked after
			// this one does not run.
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_NJ");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}

	/*********************************************************************************************************
	 * set Total Reject Requests in NM KPI Bean
	 ********************************************************************************************************/

	private void setK_Total_No_Of_Reject_Request_In_NMKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Total_No_Of_Reject_Request_In_NMKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// get Total Reject Requests in NM KPI Bean

		try {
			// When adding a new bean, copy one of these setters whole: the lookup, both failure
			// blocks and the three traces are kept in this fixed order in each one.
			K_Total_No_Of_Reject_Request_In_NMKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/HealthcarePayer/Total_No._of_Reject_Request_in_NM", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NM", "Total_No._of_Reject_Request_in_NM");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (K_Total_No_Of_Reject_Request_In_NMKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NM", "Total_No._of_Reject_Request_in_NM");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The wrapper exception carries the built server-common exception, whose only detail
			// is its message, since there is no underlying cause here.
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_NM");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}

	/*********************************************************************************************************
	 * set Total Reject Requests in NY KPI Bean
	 ********************************************************************************************************/

	private void setK_Total_No_Of_Reject_Request_In_NYKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Total_No_Of_Reject_Request_In_NYKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// get Total Reject Requests in NY KPI Bean

		try {
			// Last of the suffix lookups. It uses the same version literal as every other setter
			// in this class.
			K_Total_No_Of_Reject_Request_In_NYKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
					"/HealthcarePayer/Total_No._of_Reject_Request_in_NY", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NY", "Total_No._of_Reject_Request_in_NY");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// This field is never null after a successful call, matching the guarantee every setter in
		// this class gives for its own field.
		if (K_Total_No_Of_Reject_Request_In_NYKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NY", "Total_No._of_Reject_Request_in_NY");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			// The id in this message is written out separately from the lookup argument, so it
			// must be kept in step with it by hand.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_NY");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			// After this point the NY bean field is set, and the method returns without touching
			// any other field.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}

}
