/*
 * Looks up eight KPI definitions by id and one shared version number through a KpiAccess service
 * and keeps each returned KpiBean in its own field. Each private setter follows the same steps:
 * log entry, fetch the bean, turn either a lookup exception or a null result into a reported
 * failure followed by StopFurtherExecutionException, then log receipt and exit. The setters share
 * the kpiAccess field and read configuration, the current event and context execution information
 * from the base class. No setter depends on another, so they can run in any order, but kpiAccess
 * must be assigned first.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Relies on BaseBeanAcceptRequest_KPI_Context for getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation, which every failure path below uses to describe the
 * failed lookup.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {
	/**
	 * Taken from the runtime class, so a subclass instance logs under the subclass name; only the
	 * FINER "Received KPI Bean" records use it as the source class.
	 */
	private final String CLASSNAME = this.getClass().getName();
   	/**
   	 * Fixed source-class string, ending in a colon, used for the FINEST entry and exit records and
   	 * passed to the exception handler on every failure; it is per instance but never reassigned.
   	 */
   	private String LOGGER_NAME="com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

	/**
	 * Shared by all instances and tied to the runtimeMessages resource bundle; it is handed to the
	 * exception handler together with LOGGER_NAME.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Starts null and is not set anywhere in this class, so it must be assigned before any setter
	 * runs; otherwise the lookup line throws NullPointerException, which none of the catch blocks
	 * handles.
	 */
	protected KpiAccess kpiAccess=null;
	/**
	 * Each of these eight fields stays null until its own setter succeeds, and once a setter
	 * returns normally its field is non-null because both failure paths end in a throw. If a
	 * repeated call fails with an exception the field keeps its earlier bean, whereas a null
	 * result overwrites it with null before the throw.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_TXKpiBean = null;
	private KpiBean K_Total_No_Of_Inactive_Patient_In_UTKpiBean = null;
	private KpiBean K_Total_No_Of_Inactive_Patient_In_AZKpiBean = null;
	private KpiBean K_Total_No_Of_Inactive_Patient_In_CAKpiBean = null;
	private KpiBean K_Total_No_Of_Inactive_Patient_In_COKpiBean = null;
	private KpiBean K_Total_No_Of_Inactive_Patient_In_VTKpiBean = null;
	private KpiBean K_Total_No_Of_Inactive_Patient_In_VAKpiBean = null;
	private KpiBean K_Total_No_Of_Inactive_Patient_In_WAKpiBean = null;
	
	/**
	 * Fetches the TX KPI bean into its field. The lookup id is the model path plus the KPI id, and
	 * the KPI id alone is repeated in both KPIExecutionInformation objects, so renaming the KPI
	 * means editing all of these strings and the log message together.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_TXKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_TXKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_TXKpiBean()", "Entry");
		}
		try {
			// Assigns straight to the field, so a null return is stored and only caught by the
			// check below; the long literal is the version every lookup in this class passes, and
			// the same digits appear in both logger names.
			K_Total_No_Of_Inactive_Patient_In_TXKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/HealthcarePayer/Total_No._of_Inactive_Patient_in_TX", 20080730120502L );
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Describes the failed KPI for reporting: context definition information from the base
			// class, the display name, then the KPI id without the model prefix.
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
							  getKPIContextDefinitionExecutionInformation(),
														 "Total Inactive Patients in TX",
														 "Total_No._of_Inactive_Patient_in_TX" );
			// The handler is called before the throw so the failure is reported with the current
			// event; the fourth argument is null in every handler call in this class.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME );
			// Wraps the original lookup exception as the cause; the method ends here, so neither
			// the null check nor the success logging runs.
			throw new StopFurtherExecutionException(e);
		}
		// handle any null results from the above calls
		if ( K_Total_No_Of_Inactive_Patient_In_TXKpiBean == null ){
			// A null bean is treated like a lookup failure: same execution information, same
			// handler, same stop exception.
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
							  getKPIContextDefinitionExecutionInformation(),
														 "Total Inactive Patients in TX",
														 "Total_No._of_Inactive_Patient_in_TX" );
			// This is the server.common KpiAccessException imported above, not the spi one caught
			// earlier, and it carries only this message.
			final KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME );
					throw new StopFurtherExecutionException(e);
		}
		// Reached only with a non-null bean. Unlike the entry and exit records, this one uses
		// CLASSNAME and the FINER level, so it appears when logging is set to FINER, where the
		// FINEST entry and exit records are still filtered out.
		if (logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Inactive_Patient_In_TXKpiBean()", "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_TX");
		}
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_TXKpiBean()", "Exit");
		}
	}
	/**
	 * Same steps as the TX setter, for the UT KPI; only the id, display name and field differ, so
	 * a change to the error handling must be repeated in all eight setters.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_UTKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_UTKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_UTKpiBean()", "Entry");
		}
		try {
			// The spi KpiAccessException is the only exception caught; any other runtime exception
			// from this call, including NullPointerException when kpiAccess is unset, propagates
			// without the handler being called.
			K_Total_No_Of_Inactive_Patient_In_UTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/HealthcarePayer/Total_No._of_Inactive_Patient_in_UT", 20080730120502L );
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
							  getKPIContextDefinitionExecutionInformation(),
														 "Total Inactive Patients in UT",
														 "Total_No._of_Inactive_Patient_in_UT" );
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		// handle any null results from the above calls
		if ( K_Total_No_Of_Inactive_Patient_In_UTKpiBean == null ){
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
							  getKPIContextDefinitionExecutionInformation(),
														 "Total Inactive Patients in UT",
														 "Total_No._of_Inactive_Patient_in_UT" );
			final KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME );
					throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Inactive_Patient_In_UTKpiBean()", "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_UT");
		}
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_UTKpiBean()", "Exit");
		}
	}
	/**
	 * Fetches the AZ KPI bean with the same version literal; a failure is reported under the id
	 * Total_No._of_Inactive_Patient_in_AZ and the display name Total Inactive Patients in AZ.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_AZKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_AZKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_AZKpiBean()", "Entry");
		}
		try {
			K_Total_No_Of_Inactive_Patient_In_AZKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/HealthcarePayer/Total_No._of_Inactive_Patient_in_AZ", 20080730120502L );
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
							  getKPIContextDefinitionExecutionInformation(),
														 "Total Inactive Patients in AZ",
														 "Total_No._of_Inactive_Patient_in_AZ" );
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		// handle any null results from the above calls
		if ( K_Total_No_Of_Inactive_Patient_In_AZKpiBean == null ){
			// Example: if getKpiWithoutValueByKpiIdAndVersion returns null for the AZ id, the
			// field holds null, the handler gets a KpiAccessException with message "KPI Bean was
			// null", and a StopFurtherExecutionException wrapping it reaches the caller.
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
							  getKPIContextDefinitionExecutionInformation(),
														 "Total Inactive Patients in AZ",
														 "Total_No._of_Inactive_Patient_in_AZ" );
			final KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME );
					throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Inactive_Patient_In_AZKpiBean()", "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_AZ");
		}
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_AZKpiBean()", "Exit");
		}
	}
	/**
	 * Fetches the CA KPI bean; calling it again repeats the lookup and replaces the field, since
	 * nothing checks whether a bean is already held.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_CAKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_CAKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_CAKpiBean()", "Entry");
		}
		try {
			K_Total_No_Of_Inactive_Patient_In_CAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/HealthcarePayer/Total_No._of_Inactive_Patient_in_CA", 20080730120502L );
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
							  getKPIContextDefinitionExecutionInformation(),
														 "Total Inactive Patients in CA",
														 "Total_No._of_Inactive_Patient_in_CA" );
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		// handle any null results from the above calls
		if ( K_Total_No_Of_Inactive_Patient_In_CAKpiBean == null ){
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
							  getKPIContextDefinitionExecutionInformation(),
														 "Total Inactive Patients in CA",
														 "Total_No._of_Inactive_Patient_in_CA" );
			final KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME );
					throw new StopFurtherExecutionException(e);
		}
		// Logged only after both failure checks pass, so this record confirms a non-null CA bean
		// is stored.
		if (logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Inactive_Patient_In_CAKpiBean()", "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_CA");
		}
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_CAKpiBean()", "Exit");
		}
	}
	/**
	 * Fetches the CO KPI bean; the entry record is written before the lookup, so a failing call
	 * leaves a FINEST entry record with no matching exit record.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_COKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_COKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_COKpiBean()", "Entry");
		}
		try {
			K_Total_No_Of_Inactive_Patient_In_COKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/HealthcarePayer/Total_No._of_Inactive_Patient_in_CO", 20080730120502L );
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
							  getKPIContextDefinitionExecutionInformation(),
														 "Total Inactive Patients in CO",
														 "Total_No._of_Inactive_Patient_in_CO" );
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		// handle any null results from the above calls
		if ( K_Total_No_Of_Inactive_Patient_In_COKpiBean == null ){
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
							  getKPIContextDefinitionExecutionInformation(),
														 "Total Inactive Patients in CO",
														 "Total_No._of_Inactive_Patient_in_CO" );
			final KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME );
					throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Inactive_Patient_In_COKpiBean()", "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_CO");
		}
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_COKpiBean()", "Exit");
		}
	}
	/**
	 * Fetches the VT KPI bean, following the same entry, lookup, two failure checks and exit
	 * sequence as the other setters.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_VTKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_VTKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_VTKpiBean()", "Entry");
		}
		try {
			K_Total_No_Of_Inactive_Patient_In_VTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/HealthcarePayer/Total_No._of_Inactive_Patient_in_VT", 20080730120502L );
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
							  getKPIContextDefinitionExecutionInformation(),
														 "Total Inactive Patients in VT",
														 "Total_No._of_Inactive_Patient_in_VT" );
			// Receives the spi exception as caught, so the handler sees the service's own failure
			// rather than the wrapper thrown next.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		// handle any null results from the above calls
		if ( K_Total_No_Of_Inactive_Patient_In_VTKpiBean == null ){
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
							  getKPIContextDefinitionExecutionInformation(),
														 "Total Inactive Patients in VT",
														 "Total_No._of_Inactive_Patient_in_VT" );
			final KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME );
					throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Inactive_Patient_In_VTKpiBean()", "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_VT");
		}
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_VTKpiBean()", "Exit");
		}
	}
	/**
	 * Fetches the VA KPI bean; like the others it returns nothing, so callers read the result only
	 * through the field.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_VAKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_VAKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_VAKpiBean()", "Entry");
		}
		try {
			K_Total_No_Of_Inactive_Patient_In_VAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/HealthcarePayer/Total_No._of_Inactive_Patient_in_VA", 20080730120502L );
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
							  getKPIContextDefinitionExecutionInformation(),
														 "Total Inactive Patients in VA",
														 "Total_No._of_Inactive_Patient_in_VA" );
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		// handle any null results from the above calls
		if ( K_Total_No_Of_Inactive_Patient_In_VAKpiBean == null ){
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
							  getKPIContextDefinitionExecutionInformation(),
														 "Total Inactive Patients in VA",
														 "Total_No._of_Inactive_Patient_in_VA" );
			// A new exception is built here because the null path has none of its own, giving the
			// handler an exception to report.
			final KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME );
					throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Inactive_Patient_In_VAKpiBean()", "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_VA");
		}
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_VAKpiBean()", "Exit");
		}
	}
	/**
	 * Fetches the WA KPI bean, the last of the eight; adding another KPI means copying one of
	 * these setters and adding its field, with its own id, display name and log strings.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_WAKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_WAKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_WAKpiBean()", "Entry");
		}
		try {
			// On success the field holds the bean returned for the WA id; on an spi exception it
			// keeps whatever it held before.
			K_Total_No_Of_Inactive_Patient_In_WAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/HealthcarePayer/Total_No._of_Inactive_Patient_in_WA", 20080730120502L );
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
							  getKPIContextDefinitionExecutionInformation(),
														 "Total Inactive Patients in WA",
														 "Total_No._of_Inactive_Patient_in_WA" );
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		// handle any null results from the above calls
		if ( K_Total_No_Of_Inactive_Patient_In_WAKpiBean == null ){
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
							  getKPIContextDefinitionExecutionInformation(),
														 "Total Inactive Patients in WA",
														 "Total_No._of_Inactive_Patient_in_WA" );
			final KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME );
					throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Inactive_Patient_In_WAKpiBean()", "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_WA");
		}
		// Exit is logged under LOGGER_NAME, matching the entry record, so FINEST traces pair up by
		// the same source string.
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_WAKpiBean()", "Exit");
		}
	}
}
