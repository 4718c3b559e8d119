/*
 * Looks up nine KPI definitions for one KPI context and keeps each in its own field, so later
 * evaluation can read them without looking them up again. Each private setter asks the shared
 * kpiAccess service for one KPI id at one fixed model version, and requests the definition without
 * its value. If a lookup throws or returns null, the failure is reported through
 * MCExceptionHandler with the context's execution information, a display name and the short KPI
 * id. It is then turned into a StopFurtherExecutionException, so the caller stops instead of going
 * on with a missing bean. Every setter needs kpiAccess to be assigned first, and relies on the
 * base class for configuration, the current event and execution information.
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
 * Holds the looked-up KPI beans for this context; each setter fills exactly one field and either
 * returns normally with a non-null bean or throws.
 */
public class BeanAcceptRequest_KPI_Context extends com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context
{
	/**
	 * Taken from getClass() at construction, so a subclass instance reports the subclass name; it
	 * is used only as the source class of the FINER "Received KPI Bean" records.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * Differs from the logger name by the trailing colon; it is the source class for Entry and
	 * Exit traces and is also passed to MCExceptionHandler on every failure path.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context"+":";
	
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle
	 * used to resolve localized runtime messages logged through it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Access to the KPI service used to look up the KPI beans.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * This is the KpiBean Object which was retrieved using the KPI URI
	 * /HealthcarePayer/Inactive_Patient_ratio_in_MA
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_MAKpiBean = null;
	/**
	 * This is the KpiBean Object which was retrieved using the KPI URI
	 * /HealthcarePayer/Inactive_Patient_ratio_in_MI
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_MIKpiBean = null;
	/**
	 * This is the KpiBean Object which was retrieved using the KPI URI
	 * /HealthcarePayer/Inactive_Patient_ratio_in_MN
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_MNKpiBean = null;
	/**
	 * This is the KpiBean Object which was retrieved using the KPI URI
	 * /HealthcarePayer/Inactive_Patient_ratio_in_MS
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_MSKpiBean = null;
	/**
	 * This is the KpiBean Object which was retrieved using the KPI URI
	 * /HealthcarePayer/Inactive_Patient_ratio_in_MO
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_MOKpiBean = null;
	/**
	 * This is the KpiBean Object which was retrieved using the KPI URI
	 * /HealthcarePayer/Inactive_Patient_ratio_in_MT
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_MTKpiBean = null;
	/**
	 * This is the KpiBean Object which was retrieved using the KPI URI
	 * /HealthcarePayer/Inactive_Patient_ratio_in_PA
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_PAKpiBean = null;
	/**
	 * This is the KpiBean Object which was retrieved using the KPI URI
	 * /HealthcarePayer/Inactive_Patient_ratio_in_RI
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_RIKpiBean = null;
	/**
	 * This is the KpiBean Object which was retrieved using the KPI URI
	 * /HealthcarePayer/Accept_request_ratio
	 */
	private KpiBean K_Accept_Request_RatioKpiBean = null;
	/**
	 * Retrieves the KpiBean for K_Inactive_Patient_Ratio_In_MA.
	 **/
	private void setK_Inactive_Patient_Ratio_In_MAKpiBean() throws OMRuntimeException {
		// The same METHOD label goes into the Entry, Received and Exit records, so one call's
		// trace lines can be matched up.
		final String METHOD = "setK_Inactive_Patient_Ratio_In_MAKpiBean()";
		// The level check skips building the record when FINEST is off; Entry is written before
		// the lookup, so a failed lookup leaves an Entry without a matching Exit.
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Only the lookup is inside the try; the long literal pins the lookup to one model
		// version, and the same literal appears in all nine setters, so a version change must be
		// made in each call.
		try
		{
			//Get the KPI Bean
			K_Inactive_Patient_Ratio_In_MAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_MA", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kaex)
		{
			// For this KPI the failure record carries the display name "Massachusetts Inactive
			// Patients" and the short id "Inactive_Patient_ratio_in_MA", which is the looked-up
			// URI without its "/HealthcarePayer/" prefix.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Massachusetts Inactive Patients","Inactive_Patient_ratio_in_MA");
			// The handler gets the configuration, the caught service exception, the execution
			// record, a null fourth argument, the current event, the shared logger and
			// LOGGER_NAME.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kaex,execInfo,null,getCurrentEvent(), logger,LOGGER_NAME);
			// The original exception becomes the cause; because the assignment never completed,
			// the field keeps whatever value it held before this call.
			throw new StopFurtherExecutionException(kaex);
		}
		// A lookup can also finish without throwing but return null; this check treats that the
		// same as a thrown failure, so a non-null field is guaranteed after a normal return.
		if(K_Inactive_Patient_Ratio_In_MAKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Massachusetts Inactive Patients","Inactive_Patient_ratio_in_MA");
			// This KpiAccessException is the imported server.common.exception type, not the spi
			// type caught above; it is created only to describe the null result to the handler.
			KpiAccessException kaex = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kaex,execInfo,null,getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kaex);
		}
		// This record uses CLASSNAME rather than LOGGER_NAME as its source class and is reached
		// only after a non-null bean has been stored.
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" +"/HealthcarePayer/Inactive_Patient_ratio_in_MA");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			// Exit is logged only on the success path, since both failure branches leave by
			// throwing.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	/**
	 * Retrieves the KpiBean for K_Inactive_Patient_Ratio_In_MI.
	 **/
	private void setK_Inactive_Patient_Ratio_In_MIKpiBean() throws OMRuntimeException {
		// Same steps as the MA setter, applied to the MI KPI.
		final String METHOD = "setK_Inactive_Patient_Ratio_In_MIKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Looks up "/HealthcarePayer/Inactive_Patient_ratio_in_MI" at the shared fixed version,
		// without its value.
		try
		{
			//Get the KPI Bean
			K_Inactive_Patient_Ratio_In_MIKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_MI", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kaex)
		{
			// On a service exception the failure is reported as "Michigan Inactive Patients" with
			// short id "Inactive_Patient_ratio_in_MI".
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Michigan Inactive Patients","Inactive_Patient_ratio_in_MI");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kaex,execInfo,null,getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kaex);
		}
		// A null MI bean is reported and stopped the same way as a thrown exception, with the
		// fixed "KPI Bean was null" message.
		if(K_Inactive_Patient_Ratio_In_MIKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Michigan Inactive Patients","Inactive_Patient_ratio_in_MI");
			KpiAccessException kaex = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kaex,execInfo,null,getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kaex);
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" +"/HealthcarePayer/Inactive_Patient_ratio_in_MI");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	/**
	 * Retrieves the KpiBean for K_Inactive_Patient_Ratio_In_MN.
	 **/
	private void setK_Inactive_Patient_Ratio_In_MNKpiBean() throws OMRuntimeException {
		// Same steps as the MA setter, applied to the MN KPI.
		final String METHOD = "setK_Inactive_Patient_Ratio_In_MNKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Looks up "/HealthcarePayer/Inactive_Patient_ratio_in_MN" at the shared fixed version.
		try
		{
			//Get the KPI Bean
			K_Inactive_Patient_Ratio_In_MNKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_MN", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kaex)
		{
			// Failure record for this KPI: display name "Minnesota Inactive Patients", short id
			// "Inactive_Patient_ratio_in_MN".
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Minnesota Inactive Patients","Inactive_Patient_ratio_in_MN");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kaex,execInfo,null,getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kaex);
		}
		// A null result goes through the same reporting as the catch block, then stops execution.
		if(K_Inactive_Patient_Ratio_In_MNKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Minnesota Inactive Patients","Inactive_Patient_ratio_in_MN");
			KpiAccessException kaex = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kaex,execInfo,null,getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kaex);
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" +"/HealthcarePayer/Inactive_Patient_ratio_in_MN");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	/**
	 * Retrieves the KpiBean for K_Inactive_Patient_Ratio_In_MS.
	 **/
	private void setK_Inactive_Patient_Ratio_In_MSKpiBean() throws OMRuntimeException {
		// Same steps as the MA setter, applied to the MS KPI.
		final String METHOD = "setK_Inactive_Patient_Ratio_In_MSKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Looks up "/HealthcarePayer/Inactive_Patient_ratio_in_MS"; a thrown spi exception leaves
		// the field unchanged.
		try
		{
			//Get the KPI Bean
			K_Inactive_Patient_Ratio_In_MSKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_MS", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kaex)
		{
			// Reported as "Mississippi Inactive Patients" with short id
			// "Inactive_Patient_ratio_in_MS".
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Mississippi Inactive Patients","Inactive_Patient_ratio_in_MS");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kaex,execInfo,null,getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kaex);
		}
		// The null check keeps the rule that a normal return always leaves a non-null MS bean.
		if(K_Inactive_Patient_Ratio_In_MSKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Mississippi Inactive Patients","Inactive_Patient_ratio_in_MS");
			KpiAccessException kaex = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kaex,execInfo,null,getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kaex);
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" +"/HealthcarePayer/Inactive_Patient_ratio_in_MS");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	/**
	 * Retrieves the KpiBean for K_Inactive_Patient_Ratio_In_MO.
	 **/
	private void setK_Inactive_Patient_Ratio_In_MOKpiBean() throws OMRuntimeException {
		// Same steps as the MA setter, applied to the MO KPI.
		final String METHOD = "setK_Inactive_Patient_Ratio_In_MOKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Looks up "/HealthcarePayer/Inactive_Patient_ratio_in_MO" at the shared fixed version.
		try
		{
			//Get the KPI Bean
			K_Inactive_Patient_Ratio_In_MOKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_MO", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kaex)
		{
			// Reported as "Missouri Inactive Patients" with short id
			// "Inactive_Patient_ratio_in_MO".
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Missouri Inactive Patients","Inactive_Patient_ratio_in_MO");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kaex,execInfo,null,getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kaex);
		}
		// A null MO bean is wrapped in a newly created exception, because there is no caught
		// exception to pass on.
		if(K_Inactive_Patient_Ratio_In_MOKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Missouri Inactive Patients","Inactive_Patient_ratio_in_MO");
			KpiAccessException kaex = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kaex,execInfo,null,getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kaex);
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" +"/HealthcarePayer/Inactive_Patient_ratio_in_MO");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	/**
	 * Retrieves the KpiBean for K_Inactive_Patient_Ratio_In_MT.
	 **/
	private void setK_Inactive_Patient_Ratio_In_MTKpiBean() throws OMRuntimeException {
		// Same steps as the MA setter, applied to the MT KPI.
		final String METHOD = "setK_Inactive_Patient_Ratio_In_MTKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Looks up "/HealthcarePayer/Inactive_Patient_ratio_in_MT" at the shared fixed version.
		try
		{
			//Get the KPI Bean
			K_Inactive_Patient_Ratio_In_MTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_MT", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kaex)
		{
			// Reported as "Montana Inactive Patients" with short id
			// "Inactive_Patient_ratio_in_MT".
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Montana Inactive Patients","Inactive_Patient_ratio_in_MT");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kaex,execInfo,null,getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kaex);
		}
		// The null check rejects an empty lookup result before the success trace is written.
		if(K_Inactive_Patient_Ratio_In_MTKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Montana Inactive Patients","Inactive_Patient_ratio_in_MT");
			KpiAccessException kaex = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kaex,execInfo,null,getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kaex);
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" +"/HealthcarePayer/Inactive_Patient_ratio_in_MT");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	/**
	 * Retrieves the KpiBean for K_Inactive_Patient_Ratio_In_PA.
	 **/
	private void setK_Inactive_Patient_Ratio_In_PAKpiBean() throws OMRuntimeException {
		// Same steps as the MA setter, applied to the PA KPI.
		final String METHOD = "setK_Inactive_Patient_Ratio_In_PAKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Looks up "/HealthcarePayer/Inactive_Patient_ratio_in_PA" at the shared fixed version.
		try
		{
			//Get the KPI Bean
			K_Inactive_Patient_Ratio_In_PAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_PA", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kaex)
		{
			// Reported as "Pennsylvania Inactive Patients" with short id
			// "Inactive_Patient_ratio_in_PA".
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Pennsylvania Inactive Patients","Inactive_Patient_ratio_in_PA");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kaex,execInfo,null,getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kaex);
		}
		// A null PA bean ends the call with StopFurtherExecutionException after the handler has
		// run.
		if(K_Inactive_Patient_Ratio_In_PAKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Pennsylvania Inactive Patients","Inactive_Patient_ratio_in_PA");
			KpiAccessException kaex = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kaex,execInfo,null,getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kaex);
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" +"/HealthcarePayer/Inactive_Patient_ratio_in_PA");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	/**
	 * Retrieves the KpiBean for K_Inactive_Patient_Ratio_In_RI.
	 **/
	private void setK_Inactive_Patient_Ratio_In_RIKpiBean() throws OMRuntimeException {
		// Same steps as the MA setter, applied to the RI KPI.
		final String METHOD = "setK_Inactive_Patient_Ratio_In_RIKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Looks up "/HealthcarePayer/Inactive_Patient_ratio_in_RI" at the shared fixed version.
		try
		{
			//Get the KPI Bean
			K_Inactive_Patient_Ratio_In_RIKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_RI", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kaex)
		{
			// Reported as "Rhode Island Inactive Patients"; the short id
			// "Inactive_Patient_ratio_in_RI" again drops the "/HealthcarePayer/" prefix.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Rhode Island Inactive Patients","Inactive_Patient_ratio_in_RI");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kaex,execInfo,null,getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kaex);
		}
		// The null check mirrors the catch block, so both failure kinds reach the handler with
		// identical execution information.
		if(K_Inactive_Patient_Ratio_In_RIKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Rhode Island Inactive Patients","Inactive_Patient_ratio_in_RI");
			KpiAccessException kaex = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kaex,execInfo,null,getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kaex);
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" +"/HealthcarePayer/Inactive_Patient_ratio_in_RI");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	/**
	 * Retrieves the KpiBean for K_Accept_Request_Ratio.
	 **/
	private void setK_Accept_Request_RatioKpiBean() throws OMRuntimeException {
		// Same steps as the other setters, but for the only KPI here that is not a per-state
		// ratio.
		final String METHOD = "setK_Accept_Request_RatioKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Looks up "/HealthcarePayer/Accept_request_ratio" at the same fixed version as the eight
		// state KPIs.
		try
		{
			//Get the KPI Bean
			K_Accept_Request_RatioKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Accept_request_ratio", 20080730120502L);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kaex)
		{
			// Reported as "Percentage of Accepted Requests" with short id "Accept_request_ratio".
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Accepted Requests","Accept_request_ratio");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kaex,execInfo,null,getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kaex);
		}
		// A null bean here also stops execution, so a normal return leaves
		// K_Accept_Request_RatioKpiBean non-null.
		if(K_Accept_Request_RatioKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Accepted Requests","Accept_request_ratio");
			KpiAccessException kaex = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kaex,execInfo,null,getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kaex);
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			// Written only after a non-null Accept_request_ratio bean has been stored, under
			// CLASSNAME like the other success records.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" +"/HealthcarePayer/Accept_request_ratio");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
}
