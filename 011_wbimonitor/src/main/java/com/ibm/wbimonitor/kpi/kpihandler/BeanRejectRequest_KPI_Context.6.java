/*
 * Fetches the definition beans, without current values, of nine reject-request-ratio KPIs and
 * stores each one in its own field. Every loader follows one pattern. It logs entry at FINEST,
 * then asks kpiAccess for the KPI by its id path and the fixed version 20080730120502L. It turns
 * either a lookup exception or a null result into a reported failure followed by a
 * StopFurtherExecutionException; otherwise it logs the bean at FINER and exit at FINEST. The
 * loaders share the static logger, kpiAccess and the inherited getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation. kpiAccess starts as null, so it must be assigned
 * before any loader runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Each private loader touches only its own bean field plus shared read-only state, so the loaders
 * do not depend on one another and can run in any order.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements  RejectRequest_KPI_Context {

	
	/*-----------------------------------------------------------------------*
	 * Class and instance members 
	 *-----------------------------------------------------------------------*/
	
	/**
	 * Fully qualified classname
	 */
	private final String CLASSNAME = getClass().getName();

	/**
	 * Logger name
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

	/**
	 * Standard logger for java.util.logging
	 */							
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");		

	/**
	 * KPI Access instance
	 */
	protected KpiAccess  kpiAccess = null;	

	/**
	 * KPI Beans
	 */
	private KpiBean K_Reject_Request_Ratio_In_ORKpiBean = null;
	/**
	 * Each bean field, like the OR field above, is written only by its matching loader. It stays
	 * null until that loader runs and is set to null if the lookup returns null. If the lookup
	 * throws, it keeps its earlier value, because the assignment never completes.
	 */
	private KpiBean K_Reject_Request_Ratio_In_PAKpiBean = null;
	private KpiBean K_Reject_Request_Ratio_In_CTKpiBean = null;
	private KpiBean K_Reject_Request_Ratio_In_DEKpiBean = null;
	private KpiBean K_Reject_Request_Ratio_In_DCKpiBean = null;
	private KpiBean K_Reject_Request_Ratio_In_FLKpiBean = null;
	private KpiBean K_Reject_Request_Ratio_In_GAKpiBean = null;
	private KpiBean K_Reject_Request_Ratio_In_HIKpiBean = null;
	private KpiBean K_Reject_Request_Ratio_In_IDKpiBean = null;

	/**
	 * Loads the KPI Bean for {@link #K_Reject_Request_Ratio_In_ORKpiBean}.
	 * @throws OMRuntimeException An exception occurred from processing the request.
	 */
	private void setK_Reject_Request_Ratio_In_ORKpiBean() throws OMRuntimeException {
				
		// METHOD only labels the log records; renaming it changes nothing but the logged method
		// name.
		String METHOD = "setK_Reject_Request_Ratio_In_ORKpiBean()";
		// Checking isLoggable first skips the logp call entirely when FINEST tracing is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}		
			
		
		// kpiAccess must be non-null here. If it is still null, this dereference throws a
		// NullPointerException, which the catch below does not handle because it catches only the
		// SPI KpiAccessException.
		try {
			// The path and version must together name a KPI the access layer can find. The same
			// suffix, OR, also appears in both label pairs and in the FINER message, so keep them
			// in step when editing.
			K_Reject_Request_Ratio_In_ORKpiBean = 
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_OR",20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The execution info joins the context-level info with a display label and the KPI id
			// without its path prefix, so the failure report names the KPI that could not be
			// loaded.
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Oregon Rejected Requests",
					"Reject_request_ratio_in_OR");	
			// The handler gets the config, the cause, the execution info, a null fourth argument
			// and the current event. If it returns, the next line throws, so a failed lookup never
			// lets this loader return normally.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(),e, 
				execInfo, null, getCurrentEvent(), 
				logger, LOGGER_NAME); 
			// The caught exception is handed to the new StopFurtherExecutionException, so the
			// loader exits by exception and the OR field keeps whatever it held before the call.
			throw new StopFurtherExecutionException(e);
		}		

		// A lookup can return without throwing and still yield null. This branch treats that as a
		// failure too, so after a normal return the field is never null.
		if (K_Reject_Request_Ratio_In_ORKpiBean == null) {
			// Populate the Executuin Info
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Rejected Requests","Reject_request_ratio_in_OR");
			// No exception exists on this path, so one is built with the message "KPI Bean was
			// null". It is the server-side KpiAccessException, a different type from the SPI one
			// caught above, and is written in full because both share a simple name.
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			// The labels match those in the catch block, so both failure paths report against the
			// same KPI.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
			throw new StopFurtherExecutionException(e);
		}
		else if(logger.isLoggable(WsLevel.FINER)){
			// Only a successful load reaches this record. It names CLASSNAME as source class,
			// while the entry and exit records use LOGGER_NAME, so filters on source class see two
			// different values for one method.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_OR"); //$NON-NLS-1$
		}
		
		// Exit is logged only on success, since both failure paths throw before this point; a
		// trace with Entry and no Exit marks a failed load.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Loads the KPI Bean for {@link #K_Reject_Request_Ratio_In_PAKpiBean}.
	 * @throws OMRuntimeException An exception occurred from processing the request.
	 */
	private void setK_Reject_Request_Ratio_In_PAKpiBean() throws OMRuntimeException {
				
		// The steps match the OR loader; only the field, the id path and the labels differ, and
		// the suffix PA must agree across all of them.
		String METHOD = "setK_Reject_Request_Ratio_In_PAKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}		
			
		
		try {
			K_Reject_Request_Ratio_In_PAKpiBean = 
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_PA",20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Pennsylvania Rejected Requests",
					"Reject_request_ratio_in_PA");	
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(),e, 
				execInfo, null, getCurrentEvent(), 
				logger, LOGGER_NAME); 
			// A caller that catches this exception will find the PA field unchanged, because the
			// assignment inside the try never completed.
			throw new StopFurtherExecutionException(e);
		}		

		if (K_Reject_Request_Ratio_In_PAKpiBean == null) {
			// Populate the Executuin Info
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Pennsylvania Rejected Requests","Reject_request_ratio_in_PA");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
			throw new StopFurtherExecutionException(e);
		}
		else if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_PA"); //$NON-NLS-1$
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Loads the KPI Bean for {@link #K_Reject_Request_Ratio_In_CTKpiBean}.
	 * @throws OMRuntimeException An exception occurred from processing the request.
	 */
	private void setK_Reject_Request_Ratio_In_CTKpiBean() throws OMRuntimeException {
				
		String METHOD = "setK_Reject_Request_Ratio_In_CTKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}		
			
		
		try {
			// getKpiWithoutValueByKpiIdAndVersion supplies the definition only; nothing in this
			// class reads or sets the KPI's value.
			K_Reject_Request_Ratio_In_CTKpiBean = 
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_CT",20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Connecticut Rejected Requests",
					"Reject_request_ratio_in_CT");	
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(),e, 
				execInfo, null, getCurrentEvent(), 
				logger, LOGGER_NAME); 
			throw new StopFurtherExecutionException(e);
		}		

		// Testing the field directly works because the assignment above has just completed and
		// replaced any earlier value.
		if (K_Reject_Request_Ratio_In_CTKpiBean == null) {
			// Populate the Executuin Info
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Rejected Requests","Reject_request_ratio_in_CT");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
			throw new StopFurtherExecutionException(e);
		}
		else if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_CT"); //$NON-NLS-1$
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Loads the KPI Bean for {@link #K_Reject_Request_Ratio_In_DEKpiBean}.
	 * @throws OMRuntimeException An exception occurred from processing the request.
	 */
	private void setK_Reject_Request_Ratio_In_DEKpiBean() throws OMRuntimeException {
				
		String METHOD = "setK_Reject_Request_Ratio_In_DEKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}		
			
		
		try {
			// Worked example: for the path ending Reject_request_ratio_in_DE, a failure passes the
			// labels "Delaware Rejected Requests" and "Reject_request_ratio_in_DE", the second
			// being the last segment of the path.
			K_Reject_Request_Ratio_In_DEKpiBean = 
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_DE",20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Delaware Rejected Requests",
					"Reject_request_ratio_in_DE");	
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(),e, 
				execInfo, null, getCurrentEvent(), 
				logger, LOGGER_NAME); 
			throw new StopFurtherExecutionException(e);
		}		

		if (K_Reject_Request_Ratio_In_DEKpiBean == null) {
			// Populate the Executuin Info
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Delaware Rejected Requests","Reject_request_ratio_in_DE");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
			// As in every loader, the null case also stops here, so code after a call to this
			// method can rely on the DE field being set.
			throw new StopFurtherExecutionException(e);
		}
		else if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_DE"); //$NON-NLS-1$
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Loads the KPI Bean for {@link #K_Reject_Request_Ratio_In_DCKpiBean}.
	 * @throws OMRuntimeException An exception occurred from processing the request.
	 */
	private void setK_Reject_Request_Ratio_In_DCKpiBean() throws OMRuntimeException {
				
		String METHOD = "setK_Reject_Request_Ratio_In_DCKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}		
			
		
		try {
			K_Reject_Request_Ratio_In_DCKpiBean = 
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_DC",20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// This display label is longer than the others but is passed the same way. Its text
			// affects only the failure report, never which KPI is fetched.
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"District of Columbia Rejected Requests",
					"Reject_request_ratio_in_DC");	
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(),e, 
				execInfo, null, getCurrentEvent(), 
				logger, LOGGER_NAME); 
			throw new StopFurtherExecutionException(e);
		}		

		if (K_Reject_Request_Ratio_In_DCKpiBean == null) {
			// Populate the Executuin Info
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"District of Columbia Rejected Requests","Reject_request_ratio_in_DC");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
			throw new StopFurtherExecutionException(e);
		}
		else if(logger.isLoggable(WsLevel.FINER)){
			// The message repeats the fetched path as a literal, so a path change made only in the
			// lookup call would leave this log line naming the old KPI.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_DC"); //$NON-NLS-1$
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Loads the KPI Bean for {@link #K_Reject_Request_Ratio_In_FLKpiBean}.
	 * @throws OMRuntimeException An exception occurred from processing the request.
	 */
	private void setK_Reject_Request_Ratio_In_FLKpiBean() throws OMRuntimeException {
				
		String METHOD = "setK_Reject_Request_Ratio_In_FLKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}		
			
		
		try {
			K_Reject_Request_Ratio_In_FLKpiBean = 
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_FL",20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Florida Rejected Requests",
					"Reject_request_ratio_in_FL");	
			// The logger passed here is the shared static one, so failure records from every
			// loader go to the same named logger.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(),e, 
				execInfo, null, getCurrentEvent(), 
				logger, LOGGER_NAME); 
			throw new StopFurtherExecutionException(e);
		}		

		if (K_Reject_Request_Ratio_In_FLKpiBean == null) {
			// Populate the Executuin Info
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Rejected Requests","Reject_request_ratio_in_FL");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
			// Both FL failure branches end in this same exception type, so a caller cannot tell a
			// thrown lookup from a null result by the type alone.
			throw new StopFurtherExecutionException(e);
		}
		else if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_FL"); //$NON-NLS-1$
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Loads the KPI Bean for {@link #K_Reject_Request_Ratio_In_GAKpiBean}.
	 * @throws OMRuntimeException An exception occurred from processing the request.
	 */
	private void setK_Reject_Request_Ratio_In_GAKpiBean() throws OMRuntimeException {
				
		String METHOD = "setK_Reject_Request_Ratio_In_GAKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}		
			
		
		// Only the SPI KpiAccessException is caught here; any other exception from the lookup
		// leaves the loader without the handler call or the execution info.
		try {
			K_Reject_Request_Ratio_In_GAKpiBean = 
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_GA",20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Georgia Rejected Requests",
					"Reject_request_ratio_in_GA");	
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(),e, 
				execInfo, null, getCurrentEvent(), 
				logger, LOGGER_NAME); 
			throw new StopFurtherExecutionException(e);
		}		

		if (K_Reject_Request_Ratio_In_GAKpiBean == null) {
			// Populate the Executuin Info
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Georgia Rejected Requests","Reject_request_ratio_in_GA");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
			// The handler has already run by this point, so any reporting it does happens before
			// the exception leaves this loader.
			throw new StopFurtherExecutionException(e);
		}
		else if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_GA"); //$NON-NLS-1$
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Loads the KPI Bean for {@link #K_Reject_Request_Ratio_In_HIKpiBean}.
	 * @throws OMRuntimeException An exception occurred from processing the request.
	 */
	private void setK_Reject_Request_Ratio_In_HIKpiBean() throws OMRuntimeException {
				
		String METHOD = "setK_Reject_Request_Ratio_In_HIKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}		
			
		
		try {
			// The version literal is the same in every loader, so all nine beans come from one
			// model version; changing it in one loader alone would mix versions.
			K_Reject_Request_Ratio_In_HIKpiBean = 
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_HI",20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Hawaii Rejected Requests",
					"Reject_request_ratio_in_HI");	
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(),e, 
				execInfo, null, getCurrentEvent(), 
				logger, LOGGER_NAME); 
			throw new StopFurtherExecutionException(e);
		}		

		if (K_Reject_Request_Ratio_In_HIKpiBean == null) {
			// Populate the Executuin Info
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Hawaii Rejected Requests","Reject_request_ratio_in_HI");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
			throw new StopFurtherExecutionException(e);
		}
		else if(logger.isLoggable(WsLevel.FINER)){
			// FINER is checked separately from FINEST, so this success record can appear while
			// entry and exit tracing stay off.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_HI"); //$NON-NLS-1$
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Loads the KPI Bean for {@link #K_Reject_Request_Ratio_In_IDKpiBean}.
	 * @throws OMRuntimeException An exception occurred from processing the request.
	 */
	private void setK_Reject_Request_Ratio_In_IDKpiBean() throws OMRuntimeException {
				
		// The last loader has the same contract as the others: on return the ID field holds a
		// non-null bean, and on any failure an exception is thrown.
		String METHOD = "setK_Reject_Request_Ratio_In_IDKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}		
			
		
		try {
			K_Reject_Request_Ratio_In_IDKpiBean = 
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_ID",20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Idaho Rejected Requests",
					"Reject_request_ratio_in_ID");	
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(),e, 
				execInfo, null, getCurrentEvent(), 
				logger, LOGGER_NAME); 
			throw new StopFurtherExecutionException(e);
		}		

		if (K_Reject_Request_Ratio_In_IDKpiBean == null) {
			// Populate the Executuin Info
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Idaho Rejected Requests","Reject_request_ratio_in_ID");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			// The fourth handler argument is null in both ID failure branches, as in every other
			// loader.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
			throw new StopFurtherExecutionException(e);
		}
		else if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_ID"); //$NON-NLS-1$
		}
		
		// Reaching this check means the ID bean was stored successfully.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

}
