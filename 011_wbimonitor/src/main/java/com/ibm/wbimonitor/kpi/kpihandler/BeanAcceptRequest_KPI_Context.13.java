/*
 * Fetches eight KPI definitions from a KpiAccess service, each by its path-style id and one shared
 * fixed version, and keeps each result in its own field of this context. Every setter follows the
 * same path: an optional entry trace, one lookup, then either a failure branch or a success trace
 * followed by an exit trace. A lookup that throws, or that returns null, is reported through
 * MCExceptionHandler together with the context's configuration, its current event and a
 * KPIExecutionInformation naming the KPI. The setter then rethrows it wrapped in
 * StopFurtherExecutionException. The kpiAccess field is the shared state every setter depends on,
 * so it must be assigned before any of them runs.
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
 * Holds the KPIs listed in its fields; the configuration, current event and context-definition
 * execution information used in error reports are inherited from
 * BaseBeanAcceptRequest_KPI_Context.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {
    
    /**
     * Runtime class name, used as the source class only in the FINER trace that confirms a bean
     * was received; for a subclass instance it holds the subclass name.
     */
    private final String CLASSNAME = this.getClass().getName();
    
    /**
     * Source class passed to the entry and exit traces and to MCExceptionHandler; it differs from
     * the logger's own name by the trailing colon.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    
    /**
     * One logger shared by all instances, bound to the runtimeMessages resource bundle.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Lookup service for KPI beans; it starts as null, and a setter called while it is still null
     * fails with a NullPointerException at the lookup, outside the catch block, so no error report
     * is made for that case.
     */
    protected KpiAccess kpiAccess = null;
    
    // KPIs in this Context
    private KpiBean K_Inactive_Patient_Ratio_In_UTKpiBean = null;
	/**
	 * A setter whose lookup throws leaves its field unchanged, and one whose lookup returns null
	 * stores that null before reporting it, so a field is only known to hold a bean after its
	 * setter returned normally.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_VTKpiBean = null;
	private KpiBean K_Total_No_Of_Accepted_RequestKpiBean = null;
	private KpiBean K_Inactive_Patient_Ratio_In_NYKpiBean = null;
	private KpiBean K_Total_No_Of_Inactive_Patient_In_NEKpiBean = null;
	private KpiBean K_Total_No_Of_Inactive_Patient_In_NHKpiBean = null;
	private KpiBean K_Total_No_Of_Inactive_Patient_In_NVKpiBean = null;
	private KpiBean K_Total_No_Of_Inactive_Patient_In_NJKpiBean = null;
	
	/**
	 * Loads the Utah inactive-patient ratio bean; the other seven setters repeat this one step for
	 * step, differing only in the target field, KPI id, display name and the method name used in
	 * traces.
	 */
	private void setK_Inactive_Patient_Ratio_In_UTKpiBean() throws OMRuntimeException {
		// METHOD is a hand-written copy of the method name for traces; renaming the method does
		// not update it.
		final String METHOD = "setK_Inactive_Patient_Ratio_In_UTKpiBean()";
        // The isLoggable guard skips the logp call entirely when FINEST tracing is off.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        try {
			// The same id appears again in both error branches and in the FINER message, so
			// changing the KPI id means editing all four places.
			K_Inactive_Patient_Ratio_In_UTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_UT",
			        20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		    // Built only on failure; it pairs the context's execution information with the KPI's
		    // display name and id so the report identifies which KPI could not be loaded.
		    KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Utah Inactive Patients", "Inactive_Patient_ratio_in_UT");
		    // The handler runs before the throw, so it sees the failure whatever the caller later
		    // does with the exception.
		    MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping keeps the service's exception as the cause; because the method declares
			// only OMRuntimeException, StopFurtherExecutionException must be unchecked or a
			// subtype of it for this to compile.
			throw new StopFurtherExecutionException(e);
		}
		// A null result is handled like a thrown lookup error, except that the exception is a
		// server.common KpiAccessException created here rather than the spi exception caught
		// above.
		if (K_Inactive_Patient_Ratio_In_UTKpiBean == null) {
		    KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Utah Inactive Patients", "Inactive_Patient_ratio_in_UT");
	        KpiAccessException e = new KpiAccessException("KPI Bean was null");
	        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
		} else if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_UT");
        }
		
		// Exit is traced only on the success path; both failure branches leave by throwing, so a
		// trace with Entry but no Exit marks a failed lookup.
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}
	
	/**
	 * Same pattern for the Vermont ratio bean; its reports carry the display name "Vermont
	 * Inactive Patients".
	 */
	private void setK_Inactive_Patient_Ratio_In_VTKpiBean() throws OMRuntimeException {
    	final String METHOD = "setK_Inactive_Patient_Ratio_In_VTKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        try {
			K_Inactive_Patient_Ratio_In_VTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_VT",
			        20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		    KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Vermont Inactive Patients", "Inactive_Patient_ratio_in_VT");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// As in the Utah setter, the exception built here is the server.common type, while the
		// catch above receives the spi type.
		if (K_Inactive_Patient_Ratio_In_VTKpiBean == null) {
		    KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Vermont Inactive Patients", "Inactive_Patient_ratio_in_VT");
	        KpiAccessException e = new KpiAccessException("KPI Bean was null");
	        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
		} else if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_VT");
        }
		
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}
	/**
	 * Same pattern for the total of accepted requests; the id spells "No." with a dot while the
	 * field and method use No_Of, so search by the id string, not the method name, when following
	 * one KPI through logs.
	 */
	private void setK_Total_No_Of_Accepted_RequestKpiBean() throws OMRuntimeException {
    	final String METHOD = "setK_Total_No_Of_Accepted_RequestKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        try {
			K_Total_No_Of_Accepted_RequestKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Accepted_Request",
			        20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		    // The display name "Total Accepted Requests" is what the failure report shows, not the
		    // id.
		    KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Accepted Requests", "Total_No._of_Accepted_Request");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_Total_No_Of_Accepted_RequestKpiBean == null) {
		    KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Accepted Requests", "Total_No._of_Accepted_Request");
	        KpiAccessException e = new KpiAccessException("KPI Bean was null");
	        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
		} else if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Accepted_Request");
        }
		
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}
	/**
	 * Same pattern for the New York ratio bean.
	 */
	private void setK_Inactive_Patient_Ratio_In_NYKpiBean() throws OMRuntimeException {
    	final String METHOD = "setK_Inactive_Patient_Ratio_In_NYKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        try {
			K_Inactive_Patient_Ratio_In_NYKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_NY",
			        20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		    KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Inactive Patients", "Inactive_Patient_ratio_in_NY");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is reported under the display name "New York Inactive Patients" just like a
		// thrown lookup error.
		if (K_Inactive_Patient_Ratio_In_NYKpiBean == null) {
		    KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Inactive Patients", "Inactive_Patient_ratio_in_NY");
	        KpiAccessException e = new KpiAccessException("KPI Bean was null");
	        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
		} else if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_NY");
        }
		
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}
	/**
	 * Same pattern for the total of inactive patients in NE; this and the next three setters
	 * differ only in the two-letter suffix of id, display name and field.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_NEKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_NEKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        try {
			K_Total_No_Of_Inactive_Patient_In_NEKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NE",
			        20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		    KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NE", "Total_No._of_Inactive_Patient_in_NE");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Null check and report mirror the earlier setters, with the NE display name and id.
		if (K_Total_No_Of_Inactive_Patient_In_NEKpiBean == null) {
		    KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NE", "Total_No._of_Inactive_Patient_in_NE");
	        KpiAccessException e = new KpiAccessException("KPI Bean was null");
	        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
		} else if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_NE");
        }
		
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}
	/**
	 * Same pattern for the NH total.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_NHKpiBean() throws OMRuntimeException {
    	final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_NHKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        try {
			K_Total_No_Of_Inactive_Patient_In_NHKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NH",
			        20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		    KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NH", "Total_No._of_Inactive_Patient_in_NH");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The failure report here names "Total Inactive Patients in NH".
		if (K_Total_No_Of_Inactive_Patient_In_NHKpiBean == null) {
		    KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NH", "Total_No._of_Inactive_Patient_in_NH");
	        KpiAccessException e = new KpiAccessException("KPI Bean was null");
	        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
		} else if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_NH");
        }
		
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}
	/**
	 * Same pattern for the NV total.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_NVKpiBean() throws OMRuntimeException {
    	final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_NVKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        try {
			K_Total_No_Of_Inactive_Patient_In_NVKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NV",
			        20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		    KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NV", "Total_No._of_Inactive_Patient_in_NV");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The failure report here names "Total Inactive Patients in NV".
		if (K_Total_No_Of_Inactive_Patient_In_NVKpiBean == null) {
		    KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NV", "Total_No._of_Inactive_Patient_in_NV");
	        KpiAccessException e = new KpiAccessException("KPI Bean was null");
	        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
		} else if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_NV");
        }
		
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}
	/**
	 * Same pattern for the NJ total; each setter is independent of the others, so they can run in
	 * any order, but each call repeats its lookup and overwrites its field.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_NJKpiBean() throws OMRuntimeException {
    	final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_NJKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        try {
			K_Total_No_Of_Inactive_Patient_In_NJKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NJ",
			        20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		    KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NJ", "Total_No._of_Inactive_Patient_in_NJ");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The failure report here names "Total Inactive Patients in NJ", and the setter stops by
		// throwing without reaching the exit trace.
		if (K_Total_No_Of_Inactive_Patient_In_NJKpiBean == null) {
		    KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NJ", "Total_No._of_Inactive_Patient_in_NJ");
	        KpiAccessException e = new KpiAccessException("KPI Bean was null");
	        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
		} else if (logger.isLoggable(WsLevel.FINER)) {
            // Logged only when FINER is enabled and the lookup returned a bean.
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_NJ");
        }
		
		// Exit trace, written only when the setter completes normally.
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}
	
}
