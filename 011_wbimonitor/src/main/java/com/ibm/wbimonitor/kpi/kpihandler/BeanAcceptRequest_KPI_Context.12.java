/*
 * Looks up nine KPI definitions, without their current values, through the kpiAccess facade and
 * keeps each result in its own field. Each private setter follows the same path: it logs entry at
 * FINEST, asks kpiAccess for one KPI by a fixed id string and a fixed version, and checks the
 * result. If the lookup throws or returns null, it builds a KPIExecutionInformation for that KPI,
 * passes it with the config and current event to MCExceptionHandler, and then throws
 * StopFurtherExecutionException. The setters share only kpiAccess and their own fields, so they
 * may run in any order, but kpiAccess must be assigned first.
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
 * 	KPI Context Bean Handler
 * 	Description: Fetches the KPI beans referenced by the context.
 * 
 * 	Model Name:    HealthcarePayer
 *
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context 
{
	/*
	* ---------------------------------------------------------------------------------------
	* Context handler CLASSNAME.
	* ---------------------------------------------------------------------------------------
	*/
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class string for the Entry, Exit and exception-handler logging; it is passed to
	 * MCExceptionHandler as well, so changing it changes how failures are attributed in the logs.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * WebSphere logger for information messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Gives access to the KpiAccess facade for fetching KPI beans
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Each of the nine bean fields stays null until its setter returns normally; after a failed
	 * lookup the field keeps whatever value it held before, because the assignment never
	 * completed.
	 */
	private KpiBean  K_Total_No_Of_Inactive_Patient_In_SDKpiBean = null;
	private KpiBean  K_Total_No_Of_Inactive_Patient_In_TNKpiBean = null;
	private KpiBean  K_Total_No_Of_Inactive_PatientKpiBean = null;
	private KpiBean  K_Total_No_Of_Inactive_Patient_In_WVKpiBean = null;
	private KpiBean  K_Total_No_Of_Inactive_Patient_In_WYKpiBean = null;
	private KpiBean  K_Total_No_Of_Inactive_Patient_In_WIKpiBean = null;
	private KpiBean  K_Total_RequestKpiBean = null;
	private KpiBean  K_Total_No_Of_Active_PatientKpiBean = null;
	private KpiBean  K_Inactive_Patient_Ratio_In_TXKpiBean = null;
	/**
	 * Fills K_Total_No_Of_Inactive_Patient_In_SDKpiBean; it returns normally only when a non-null
	 * bean was stored, so callers may read the field without a null check after a normal return.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_SDKpiBean() throws OMRuntimeException 
	{
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_SDKpiBean()";
		// The isLoggable guard skips the logp call entirely when FINEST is off; the same
		// Entry/Exit pattern brackets every setter.
		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_SDKpiBean()", "Entry");
		}
		/**
		 * =====================================================================================
		 * Get the KPI Bean for: 
		 * Total_No._of_Inactive_Patient_in_SD
		 */
		try
		{
			// The id must match the model's KPI id exactly, including its dots and case; the
			// trailing l makes the version a long literal, and every setter passes the same
			// version.
			K_Total_No_Of_Inactive_Patient_In_SDKpiBean  = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_SD",20080730120502l);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// The second argument is the display label and the third is the KPI id; they identify
			// which KPI failed when the handler reports it.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in SD", "Total_No._of_Inactive_Patient_in_SD");
			// The handler only reports the failure; the next line still aborts, so nothing after a
			// failed lookup runs in this context.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping e keeps the original facade exception as the cause, so it is not lost when
			// the abort propagates.
			throw new StopFurtherExecutionException(e);
		}
		// A lookup can succeed yet return null; this branch treats that the same as a thrown
		// failure. For example, if getKpiWithoutValueByKpiIdAndVersion returns null, the field is
		// set to null, this test is true, a KpiAccessException with the message "KPI Bean was
		// null" is reported, and StopFurtherExecutionException is thrown.
		if (K_Total_No_Of_Inactive_Patient_In_SDKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in SD", "Total_No._of_Inactive_Patient_in_SD");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else if (logger.isLoggable(WsLevel.FINER))
		{
			// Runs only on the success path and only at FINER, naming the full KPI id that was
			// received.
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Inactive_Patient_In_SDKpiBean()", "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_SD");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_SDKpiBean()", "Exit");
		}
	}
	/**
	 * Same contract as the SD setter, for the TN KPI id; a normal return guarantees
	 * K_Total_No_Of_Inactive_Patient_In_TNKpiBean is non-null.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_TNKpiBean() throws OMRuntimeException 
	{
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_TNKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_TNKpiBean()", "Entry");
		}
		/**
		 * =====================================================================================
		 * Get the KPI Bean for: 
		 * Total_No._of_Inactive_Patient_in_TN
		 */
		try
		{
			// The id differs from the SD lookup only in its state suffix; copying a setter to add
			// a KPI means changing the field, id, labels and log strings together.
			K_Total_No_Of_Inactive_Patient_In_TNKpiBean  = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_TN",20080730120502l);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TN", "Total_No._of_Inactive_Patient_in_TN");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The null check reuses the same label and id as the catch block, so both failure kinds
		// are reported identically for this KPI.
		if (K_Total_No_Of_Inactive_Patient_In_TNKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TN", "Total_No._of_Inactive_Patient_in_TN");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Inactive_Patient_In_TNKpiBean()", "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_TN");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_TNKpiBean()", "Exit");
		}
	}
	/**
	 * Fetches the overall inactive-patient KPI, with no state suffix.
	 */
	private void setK_Total_No_Of_Inactive_PatientKpiBean() throws OMRuntimeException 
	{
		final String METHOD = "setK_Total_No_Of_Inactive_PatientKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_PatientKpiBean()", "Entry");
		}
		/**
		 * =====================================================================================
		 * Get the KPI Bean for: 
		 * Total_No._of_Inactive_patient
		 */
		try
		{
			// The id ends in lowercase "patient" while the field name capitalizes it; the string
			// must stay as written to match the model id.
			K_Total_No_Of_Inactive_PatientKpiBean  = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_patient",20080730120502l);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// Its label "Total Inactive patients" also uses lowercase, matching the id rather than
			// the field name.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive patients", "Total_No._of_Inactive_patient");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_Total_No_Of_Inactive_PatientKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive patients", "Total_No._of_Inactive_patient");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Inactive_PatientKpiBean()", "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_patient");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_PatientKpiBean()", "Exit");
		}
	}
	/**
	 * Same contract as the other setters, for the WV KPI id.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_WVKpiBean() throws OMRuntimeException 
	{
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_WVKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_WVKpiBean()", "Entry");
		}
		/**
		 * =====================================================================================
		 * Get the KPI Bean for: 
		 * Total_No._of_Inactive_Patient_in_WV
		 */
		try
		{
			K_Total_No_Of_Inactive_Patient_In_WVKpiBean  = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WV",20080730120502l);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in WV", "Total_No._of_Inactive_Patient_in_WV");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Reached only when the facade returned without throwing; the failure is reported with a
		// newly built exception, since there is no original exception here.
		if (K_Total_No_Of_Inactive_Patient_In_WVKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in WV", "Total_No._of_Inactive_Patient_in_WV");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Inactive_Patient_In_WVKpiBean()", "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_WV");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_WVKpiBean()", "Exit");
		}
	}
	/**
	 * Same contract as the other setters, for the WY KPI id.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_WYKpiBean() throws OMRuntimeException 
	{
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_WYKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_WYKpiBean()", "Entry");
		}
		/**
		 * =====================================================================================
		 * Get the KPI Bean for: 
		 * Total_No._of_Inactive_Patient_in_WY
		 */
		try
		{
			// Any KpiAccessException from this call skips the null check and Exit logging, because
			// the catch block always throws.
			K_Total_No_Of_Inactive_Patient_In_WYKpiBean  = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WY",20080730120502l);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in WY", "Total_No._of_Inactive_Patient_in_WY");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_Total_No_Of_Inactive_Patient_In_WYKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in WY", "Total_No._of_Inactive_Patient_in_WY");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Inactive_Patient_In_WYKpiBean()", "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_WY");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_WYKpiBean()", "Exit");
		}
	}
	/**
	 * Same contract as the other setters, for the WI KPI id.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_WIKpiBean() throws OMRuntimeException 
	{
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_WIKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_WIKpiBean()", "Entry");
		}
		/**
		 * =====================================================================================
		 * Get the KPI Bean for: 
		 * Total_No._of_Inactive_Patient_in_WI
		 */
		try
		{
			K_Total_No_Of_Inactive_Patient_In_WIKpiBean  = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WI",20080730120502l);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in WI", "Total_No._of_Inactive_Patient_in_WI");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_Total_No_Of_Inactive_Patient_In_WIKpiBean == null)
		{
			// Rebuilding execInfo here instead of sharing one from the catch block keeps each
			// failure path self-contained.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in WI", "Total_No._of_Inactive_Patient_in_WI");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Inactive_Patient_In_WIKpiBean()", "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_WI");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Inactive_Patient_In_WIKpiBean()", "Exit");
		}
	}
	/**
	 * Fetches the Total_Request KPI; unlike the other setters, its label and id differ in wording.
	 */
	private void setK_Total_RequestKpiBean() throws OMRuntimeException 
	{
		final String METHOD = "setK_Total_RequestKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_RequestKpiBean()", "Entry");
		}
		/**
		 * =====================================================================================
		 * Get the KPI Bean for: 
		 * Total_Request
		 */
		try
		{
			K_Total_RequestKpiBean  = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_Request",20080730120502l);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// The label "Total Requests temp" is what the handler reports, while the lookup used
			// the id Total_Request, so search logs by the id.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests temp", "Total_Request");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_Total_RequestKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests temp", "Total_Request");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_RequestKpiBean()", "Received KPI Bean=/HealthcarePayer/Total_Request");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_RequestKpiBean()", "Exit");
		}
	}
	/**
	 * Fetches the active-patient total, the one KPI here counting active rather than inactive
	 * patients.
	 */
	private void setK_Total_No_Of_Active_PatientKpiBean() throws OMRuntimeException 
	{
		final String METHOD = "setK_Total_No_Of_Active_PatientKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Active_PatientKpiBean()", "Entry");
		}
		/**
		 * =====================================================================================
		 * Get the KPI Bean for: 
		 * Total_No._of_Active_patient
		 */
		try
		{
			// As with the inactive total, the id uses lowercase "patient", which must match the
			// model exactly.
			K_Total_No_Of_Active_PatientKpiBean  = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Active_patient",20080730120502l);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Active patients", "Total_No._of_Active_patient");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_Total_No_Of_Active_PatientKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Active patients", "Total_No._of_Active_patient");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Active_PatientKpiBean()", "Received KPI Bean=/HealthcarePayer/Total_No._of_Active_patient");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Active_PatientKpiBean()", "Exit");
		}
	}
	/**
	 * Fetches the Texas ratio KPI; like the others, it retrieves the definition only, without
	 * computing or reading a value.
	 */
	private void setK_Inactive_Patient_Ratio_In_TXKpiBean() throws OMRuntimeException 
	{
		final String METHOD = "setK_Inactive_Patient_Ratio_In_TXKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Inactive_Patient_Ratio_In_TXKpiBean()", "Entry");
		}
		/**
		 * =====================================================================================
		 * Get the KPI Bean for: 
		 * Inactive_Patient_ratio_in_TX
		 */
		try
		{
			// The id reads "ratio" in lowercase and differs from the field's capitalization; keep
			// it as written.
			K_Inactive_Patient_Ratio_In_TXKpiBean  = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_TX",20080730120502l);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// The reported label "Texas Inactive Patients" does not share the id's wording, so
			// failure reports name this KPI by the label, with the id as the third argument.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Inactive Patients", "Inactive_Patient_ratio_in_TX");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_Inactive_Patient_Ratio_In_TXKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Inactive Patients", "Inactive_Patient_ratio_in_TX");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// As in every setter, throwing here prevents the FINER and Exit logs, so a missing
			// Exit line in a trace marks the failing KPI.
			throw new StopFurtherExecutionException(e);
		}
		else if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Inactive_Patient_Ratio_In_TXKpiBean()", "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_TX");
		}
		
		// Exit is logged only after a non-null bean is stored, so it confirms the field is ready
		// for use.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Inactive_Patient_Ratio_In_TXKpiBean()", "Exit");
		}
	}
}
