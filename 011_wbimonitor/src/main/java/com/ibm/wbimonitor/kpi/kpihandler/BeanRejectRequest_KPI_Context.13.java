/*
 * Loads nine KPI beans, one per private setter, from kpiAccess by a fixed KPI id and a fixed
 * version, and stores each in its own field. Every setter follows the same sequence: trace entry,
 * look up the bean, log at FINER on success, then trace exit. Two outcomes count as failure: the
 * lookup throws the spi KpiAccessException, or it returns null. In either case the setter builds a
 * KPIExecutionInformation from the base context's definition information, a display name and a KPI
 * id. It passes that to MCExceptionHandler together with getConfig() and getCurrentEvent(), then
 * throws StopFurtherExecutionException. kpiAccess must be assigned before any setter runs.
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
 * KPI context for reject requests. The private helpers below load the KPI beans for the
 * reject request counters and the missing patient ID ratio, and log and report any
 * failure while doing so.
 */
public class BeanRejectRequest_KPI_Context extends
		BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
	//TODO may want to convert the CLASSNAME into an actual constant.  As is it
	//can reference other classnames by mistake...
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source-class argument of the Entry and Exit trace records and handed to
	 * MCExceptionHandler on every failure path; its trailing colon is part of the value that gets
	 * logged.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * One static logger is shared by all instances and bound to the runtime message bundle; each
	 * log call is wrapped in isLoggable so no record is built when the level is disabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages" );

	/**
	 * Starts null and is assigned nowhere in this class, so it must be set before any setter runs;
	 * while it is null, the lookup call throws NullPointerException, which the catch blocks below
	 * do not handle.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Each of the nine bean fields stays null until its setter completes; after a normal return,
	 * the field is non-null, because a null lookup result makes the setter throw instead of
	 * returning.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_MOKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_MTKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_PAKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_RIKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_SCKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_SDKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_Request_In_TNKpiBean = null;
	private KpiBean K_Missing_Patient_Id_RatioKpiBean = null;
	private KpiBean K_Total_No_Of_Reject_RequestKpiBean = null;
	
	/**
	 * Fetches the bean for id /HealthcarePayer/Total_No._of_Reject_Request_in_MO and reports any
	 * failure under the display name "Total Reject Requests in MO" before stopping execution.
	 */
	private void setK_Total_No_Of_Reject_Request_In_MOKpiBean() throws OMRuntimeException
	{
		String METHOD = "setK_Total_No_Of_Reject_Request_In_MOKpiBean()";
		// The FINEST guard keeps the Entry and Exit traces free when tracing is off; only a
		// successful call reaches the Exit trace, because both failure branches leave by throwing.
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, 
					LOGGER_NAME, 
					METHOD, 
					"Entry");
		try {
			// The lookup is keyed by id and by the version literal used in every setter; a change
			// to either must match the model the KpiAccess implementation serves, or the lookup
			// fails or returns null.
			K_Total_No_Of_Reject_Request_In_MOKpiBean =  
			kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
				"/HealthcarePayer/Total_No._of_Reject_Request_in_MO", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The display name and the KPI id given here are what the exception handler records,
			// so they identify which KPI failed; each setter passes its own pair.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( 
			getKPIContextDefinitionExecutionInformation(), 
			"Total Reject Requests in MO", 
			"Total_No._of_Reject_Request_in_MO");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping the spi exception in StopFurtherExecutionException stops the caller's
			// processing. Because the throw happens before assignment, the field keeps whatever it
			// held before this call.
			throw new StopFurtherExecutionException(e);
			}
		// A null result is treated like a failed lookup. A server-side KpiAccessException, a
		// different class from the spi one caught above, is created only so the handler has a
		// throwable to report.
		if (K_Total_No_Of_Reject_Request_In_MOKpiBean == null)
		{
				KPIExecutionInformation execInfo = new KPIExecutionInformation( 
				getKPIContextDefinitionExecutionInformation(), 
				"Total Reject Requests in MO", 
				"Total_No._of_Reject_Request_in_MO");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
		}
		// The success message names CLASSNAME as its source, while Entry and Exit use LOGGER_NAME,
		// so one call's records can show two different source-class strings.
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER,
					CLASSNAME,
					"setK_Total_No_Of_Reject_Request_In_MOKpiBean()", 
					"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_MO");
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, 
					LOGGER_NAME, 
					METHOD, 
					"Exit");
	}

	/**
	 * Same pattern for id /HealthcarePayer/Total_No._of_Reject_Request_in_MT; failures are
	 * reported under "Total Reject Requests in MT".
	 */
	private void setK_Total_No_Of_Reject_Request_In_MTKpiBean() throws OMRuntimeException
	{
		String METHOD = "setK_Total_No_Of_Reject_Request_In_MTKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, 
					LOGGER_NAME, 
					METHOD, 
					"Entry");
		try {
			K_Total_No_Of_Reject_Request_In_MTKpiBean =  
			kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
				"/HealthcarePayer/Total_No._of_Reject_Request_in_MT", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation( 
			getKPIContextDefinitionExecutionInformation(), 
			"Total Reject Requests in MT", 
			"Total_No._of_Reject_Request_in_MT");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// If the lookup throws for this id, the caller receives StopFurtherExecutionException
			// whose cause is the spi exception, after the handler has seen the MT execution
			// information.
			throw new StopFurtherExecutionException(e);
			}
		if (K_Total_No_Of_Reject_Request_In_MTKpiBean == null)
		{
				KPIExecutionInformation execInfo = new KPIExecutionInformation( 
				getKPIContextDefinitionExecutionInformation(), 
				"Total Reject Requests in MT", 
				"Total_No._of_Reject_Request_in_MT");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER,
					CLASSNAME,
					"setK_Total_No_Of_Reject_Request_In_MTKpiBean()", 
					"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_MT");
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, 
					LOGGER_NAME, 
					METHOD, 
					"Exit");
	}

	/**
	 * Loads the bean for id /HealthcarePayer/Total_No._of_Reject_Request_in_PA; the display name
	 * and id passed to the handler are identical in the catch branch and the null branch.
	 */
	private void setK_Total_No_Of_Reject_Request_In_PAKpiBean() throws OMRuntimeException
	{
		String METHOD = "setK_Total_No_Of_Reject_Request_In_PAKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, 
					LOGGER_NAME, 
					METHOD, 
					"Entry");
		try {
			K_Total_No_Of_Reject_Request_In_PAKpiBean =  
			kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
				"/HealthcarePayer/Total_No._of_Reject_Request_in_PA", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation( 
			getKPIContextDefinitionExecutionInformation(), 
			"Total Reject Requests in PA", 
			"Total_No._of_Reject_Request_in_PA");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
			}
		// Example: if kpiAccess returns null for the PA id, the handler receives a
		// KpiAccessException with message "KPI Bean was null", the field stays null, and
		// StopFurtherExecutionException is thrown.
		if (K_Total_No_Of_Reject_Request_In_PAKpiBean == null)
		{
				KPIExecutionInformation execInfo = new KPIExecutionInformation( 
				getKPIContextDefinitionExecutionInformation(), 
				"Total Reject Requests in PA", 
				"Total_No._of_Reject_Request_in_PA");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER,
					CLASSNAME,
					"setK_Total_No_Of_Reject_Request_In_PAKpiBean()", 
					"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_PA");
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, 
					LOGGER_NAME, 
					METHOD, 
					"Exit");
	}

	/**
	 * Loads the bean for id /HealthcarePayer/Total_No._of_Reject_Request_in_RI; the logging, null
	 * check and failure reporting follow the MO setter step for step.
	 */
	private void setK_Total_No_Of_Reject_Request_In_RIKpiBean() throws OMRuntimeException
	{
		String METHOD = "setK_Total_No_Of_Reject_Request_In_RIKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, 
					LOGGER_NAME, 
					METHOD, 
					"Entry");
		try {
			K_Total_No_Of_Reject_Request_In_RIKpiBean =  
			kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
				"/HealthcarePayer/Total_No._of_Reject_Request_in_RI", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation( 
			getKPIContextDefinitionExecutionInformation(), 
			"Total Reject Requests in RI", 
			"Total_No._of_Reject_Request_in_RI");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Throwing here skips the FINER success message and the Exit trace, so the only
			// records of this failure come from MCExceptionHandler and the Entry trace.
			throw new StopFurtherExecutionException(e);
			}
		if (K_Total_No_Of_Reject_Request_In_RIKpiBean == null)
		{
				KPIExecutionInformation execInfo = new KPIExecutionInformation( 
				getKPIContextDefinitionExecutionInformation(), 
				"Total Reject Requests in RI", 
				"Total_No._of_Reject_Request_in_RI");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER,
					CLASSNAME,
					"setK_Total_No_Of_Reject_Request_In_RIKpiBean()", 
					"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_RI");
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, 
					LOGGER_NAME, 
					METHOD, 
					"Exit");
	}

	/**
	 * Loads the bean for id /HealthcarePayer/Total_No._of_Reject_Request_in_SC and reports
	 * failures as "Total Reject Requests in SC".
	 */
	private void setK_Total_No_Of_Reject_Request_In_SCKpiBean() throws OMRuntimeException
	{
		String METHOD = "setK_Total_No_Of_Reject_Request_In_SCKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, 
					LOGGER_NAME, 
					METHOD, 
					"Entry");
		try {
			K_Total_No_Of_Reject_Request_In_SCKpiBean =  
			kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
				"/HealthcarePayer/Total_No._of_Reject_Request_in_SC", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation( 
			getKPIContextDefinitionExecutionInformation(), 
			"Total Reject Requests in SC", 
			"Total_No._of_Reject_Request_in_SC");
			// The handler is given the current event from the base context, so its report is tied
			// to the event being processed when the SC lookup failed.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
			}
		if (K_Total_No_Of_Reject_Request_In_SCKpiBean == null)
		{
				KPIExecutionInformation execInfo = new KPIExecutionInformation( 
				getKPIContextDefinitionExecutionInformation(), 
				"Total Reject Requests in SC", 
				"Total_No._of_Reject_Request_in_SC");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER,
					CLASSNAME,
					"setK_Total_No_Of_Reject_Request_In_SCKpiBean()", 
					"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_SC");
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, 
					LOGGER_NAME, 
					METHOD, 
					"Exit");
	}

	/**
	 * Loads the bean for id /HealthcarePayer/Total_No._of_Reject_Request_in_SD; the id and the
	 * display name suffix must be changed together if this KPI is renamed.
	 */
	private void setK_Total_No_Of_Reject_Request_In_SDKpiBean() throws OMRuntimeException
	{
		String METHOD = "setK_Total_No_Of_Reject_Request_In_SDKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, 
					LOGGER_NAME, 
					METHOD, 
					"Entry");
		try {
			K_Total_No_Of_Reject_Request_In_SDKpiBean =  
			kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
				"/HealthcarePayer/Total_No._of_Reject_Request_in_SD", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Example: if kpiAccess throws for the SD id, execInfo carries "Total Reject Requests
			// in SD" and "Total_No._of_Reject_Request_in_SD", and the previous field value is left
			// unchanged.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( 
			getKPIContextDefinitionExecutionInformation(), 
			"Total Reject Requests in SD", 
			"Total_No._of_Reject_Request_in_SD");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
			}
		if (K_Total_No_Of_Reject_Request_In_SDKpiBean == null)
		{
				KPIExecutionInformation execInfo = new KPIExecutionInformation( 
				getKPIContextDefinitionExecutionInformation(), 
				"Total Reject Requests in SD", 
				"Total_No._of_Reject_Request_in_SD");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER,
					CLASSNAME,
					"setK_Total_No_Of_Reject_Request_In_SDKpiBean()", 
					"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_SD");
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, 
					LOGGER_NAME, 
					METHOD, 
					"Exit");
	}

	/**
	 * Loads the bean for id /HealthcarePayer/Total_No._of_Reject_Request_in_TN; it is the last of
	 * the seven per-suffix reject request counters.
	 */
	private void setK_Total_No_Of_Reject_Request_In_TNKpiBean() throws OMRuntimeException
	{
		String METHOD = "setK_Total_No_Of_Reject_Request_In_TNKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, 
					LOGGER_NAME, 
					METHOD, 
					"Entry");
		try {
			K_Total_No_Of_Reject_Request_In_TNKpiBean =  
			kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
				"/HealthcarePayer/Total_No._of_Reject_Request_in_TN", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation( 
			getKPIContextDefinitionExecutionInformation(), 
			"Total Reject Requests in TN", 
			"Total_No._of_Reject_Request_in_TN");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
			}
		// Checked separately from the catch because the lookup can return normally with null;
		// without this check, the field could stay null after a normal return.
		if (K_Total_No_Of_Reject_Request_In_TNKpiBean == null)
		{
				KPIExecutionInformation execInfo = new KPIExecutionInformation( 
				getKPIContextDefinitionExecutionInformation(), 
				"Total Reject Requests in TN", 
				"Total_No._of_Reject_Request_in_TN");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER,
					CLASSNAME,
					"setK_Total_No_Of_Reject_Request_In_TNKpiBean()", 
					"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_TN");
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, 
					LOGGER_NAME, 
					METHOD, 
					"Exit");
	}

	/**
	 * Loads the bean for id /HealthcarePayer/Missing_patient_id_ratio. Unlike the counters, its
	 * display name "Percentage of Missing Patient IDs" differs in wording from the id, and the id
	 * uses lower case after the first word.
	 */
	private void setK_Missing_Patient_Id_RatioKpiBean() throws OMRuntimeException
	{
		String METHOD = "setK_Missing_Patient_Id_RatioKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, 
					LOGGER_NAME, 
					METHOD, 
					"Entry");
		try {
			K_Missing_Patient_Id_RatioKpiBean =  
			kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
				"/HealthcarePayer/Missing_patient_id_ratio", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation( 
			getKPIContextDefinitionExecutionInformation(), 
			"Percentage of Missing Patient IDs", 
			"Missing_patient_id_ratio");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
			}
		if (K_Missing_Patient_Id_RatioKpiBean == null)
		{
				KPIExecutionInformation execInfo = new KPIExecutionInformation( 
				getKPIContextDefinitionExecutionInformation(), 
				"Percentage of Missing Patient IDs", 
				"Missing_patient_id_ratio");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				// The same stop-on-failure rule applies here as for the counters, so a missing
				// ratio bean halts further execution just as a missing counter does.
				throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER,
					CLASSNAME,
					"setK_Missing_Patient_Id_RatioKpiBean()", 
					"Received KPI Bean=/HealthcarePayer/Missing_patient_id_ratio");
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, 
					LOGGER_NAME, 
					METHOD, 
					"Exit");
	}

	/**
	 * Loads the bean for id /HealthcarePayer/Total_No._of_Reject_Request, the only reject request
	 * id without a suffix; failures are reported as "Total Rejected Requests".
	 */
	private void setK_Total_No_Of_Reject_RequestKpiBean() throws OMRuntimeException
	{
		String METHOD = "setK_Total_No_Of_Reject_RequestKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, 
					LOGGER_NAME, 
					METHOD, 
					"Entry");
		try {
			K_Total_No_Of_Reject_RequestKpiBean =  
			kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
				"/HealthcarePayer/Total_No._of_Reject_Request", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation( 
			getKPIContextDefinitionExecutionInformation(), 
			"Total Rejected Requests", 
			"Total_No._of_Reject_Request");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
			}
		if (K_Total_No_Of_Reject_RequestKpiBean == null)
		{
				KPIExecutionInformation execInfo = new KPIExecutionInformation( 
				getKPIContextDefinitionExecutionInformation(), 
				"Total Rejected Requests", 
				"Total_No._of_Reject_Request");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				// After this throw, no other setter is called from here; each setter is
				// independent, and a failure in one leaves the other eight fields as they were.
				throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER,
					CLASSNAME,
					"setK_Total_No_Of_Reject_RequestKpiBean()", 
					"Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request");
		// Reaching this trace means the field now holds a non-null bean for the total reject
		// request KPI.
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, 
					LOGGER_NAME, 
					METHOD, 
					"Exit");
	}

}
