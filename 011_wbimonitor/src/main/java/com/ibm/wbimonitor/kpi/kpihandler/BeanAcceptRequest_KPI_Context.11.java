/*
 * Looks up eight KPI definitions through a KpiAccess service and caches each one in its own field.
 * Each lookup uses a fixed KPI id path and the same version number. Each private setter follows
 * one pattern: trace entry, then fetch the KPI definition without its value. If the lookup throws
 * or returns null, the setter builds a KPIExecutionInformation from the inherited context
 * information, passes the failure to MCExceptionHandler along with the inherited config and
 * current event, and throws StopFurtherExecutionException so the caller's processing stops. On
 * success the setter logs the received bean at FINER and traces exit. All setters share the
 * kpiAccess field, which must be assigned before any of them runs, and the class-wide logger.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Inherits getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation from the
 * base accept-request context, and implements the kpihandler context interface; the members
 * declared here only fetch and hold KPI beans.
 */
public class BeanAcceptRequest_KPI_Context extends
		BaseBeanAcceptRequest_KPI_Context implements
		com.ibm.wbimonitor.kpi.kpihandler.AcceptRequest_KPI_Context {
	/**
	 * Holds the runtime class name, so a subclass instance reports its own name; it is the source
	 * class only in the FINER "Received KPI Bean" messages.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class tag for the FINEST entry and exit traces, also passed to the failure handler;
	 * it ends with a colon, so it differs from both CLASSNAME and the logger's own name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Shared by all instances; the second argument names the resource bundle that
	 * java.util.logging uses to localize messages logged through this logger.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts null and is dereferenced unchecked in every setter, so it must be assigned before any
	 * setter runs; a null here makes the lookup throw NullPointerException, which the catch blocks
	 * do not intercept.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Set only by the MD setter; it stays null until that setter runs, keeps its old value if the
	 * lookup throws, and is overwritten with null if the lookup returns null.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Inactive_Patient_In_MDKpiBean = null;

	/**
	 * Set only by the MA setter, with the same null rules as the MD field.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Inactive_Patient_In_MAKpiBean = null;

	/**
	 * Set only by the MI setter, with the same null rules as the MD field.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Inactive_Patient_In_MIKpiBean = null;

	/**
	 * Set only by the MN setter, with the same null rules as the MD field.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Inactive_Patient_In_MNKpiBean = null;

	/**
	 * Set only by the MS setter, with the same null rules as the MD field.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Inactive_Patient_In_MSKpiBean = null;

	/**
	 * Set only by the MO setter, with the same null rules as the MD field.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Inactive_Patient_In_MOKpiBean = null;

	/**
	 * Set only by the MT setter, with the same null rules as the MD field.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Inactive_Patient_In_MTKpiBean = null;

	/**
	 * Set only by the SC setter, with the same null rules as the MD field.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Inactive_Patient_In_SCKpiBean = null;

	/**
	 * Fetches and caches the MD KPI definition; on normal return the field is non-null, and on any
	 * failure the handler is notified and StopFurtherExecutionException propagates instead.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_MDKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_MDKpiBean()";
		// The level check skips the logp call entirely when FINEST tracing is off.
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        // Only the SPI KpiAccessException is caught; it is written fully qualified because the
        // imported KpiAccessException, used in the null branch, is a different class with the same
        // simple name.
        try{        	
			
     			// Requests only the KPI definition, without its current value, by id path plus a
     			// version long; all eight setters pass the same version, so every lookup targets
     			// one model version.
     			K_Total_No_Of_Inactive_Patient_In_MDKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Inactive_Patient_in_MD",
							20080730120502L);
        }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
        	// The display name and id given here identify the failing KPI to the handler; the id
        	// matches the last segment of the path looked up above.
        	KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    					"Total Inactive Patients in MD", 
    					"Total_No._of_Inactive_Patient_in_MD");
        	
        	// The handler receives the inherited config, the current event, this class's logger
        	// and its LOGGER_NAME tag; the fourth argument is null on both failure paths.
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
        			this.getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
        	// Throwing here halts the caller rather than letting it run on without the bean; the
        	// null check below is therefore reached only after a lookup that returned normally.
        	throw new StopFurtherExecutionException(e);
        }

		// A lookup that returns normally can still yield null; that case is treated as a failure
		// just like an exception, so this method never returns with the field null.
		if(K_Total_No_Of_Inactive_Patient_In_MDKpiBean == null) {
        	KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    					"Total Inactive Patients in MD", 
    					"Total_No._of_Inactive_Patient_in_MD");
        
        	// This is the server-side KpiAccessException, created only to carry a message into the
        	// handler and to serve as the cause of the stop exception.
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
        			this.getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);

        	// Uses the same stop signal as the catch path, so callers handle both failure kinds
        	// the same way.
        	throw new StopFurtherExecutionException(e);
        }
		
        // Logged against CLASSNAME, not LOGGER_NAME, so these lines carry the runtime class name
        // instead of the fixed tag.
        if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Inactive_Patient_In_MDKpiBean()",
							"Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_MD");
		}
		
		// Exit is traced only on success; both failure paths leave through a throw without an exit
		// trace.
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Same flow as the MD setter, applied to the MA KPI id; failures are reported under the MA
	 * display name and id.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_MAKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_MAKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        try{        	
			
     			K_Total_No_Of_Inactive_Patient_In_MAKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Inactive_Patient_in_MA",
							20080730120502L);
        }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
        	KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    					"Total Inactive Patients in MA", 
    					"Total_No._of_Inactive_Patient_in_MA");
        	
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
        			this.getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
        	// As in the MD setter, the field keeps whatever value it had before when the lookup
        	// throws.
        	throw new StopFurtherExecutionException(e);
        }

		// Reached only after a normal return; a null result has already overwritten the MA field
		// before this check.
		if(K_Total_No_Of_Inactive_Patient_In_MAKpiBean == null) {
        	KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    					"Total Inactive Patients in MA", 
    					"Total_No._of_Inactive_Patient_in_MA");
        
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
        			this.getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);

        	throw new StopFurtherExecutionException(e);
        }
		
        if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Inactive_Patient_In_MAKpiBean()",
							"Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_MA");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Same flow as the MD setter, applied to the MI KPI id and its display name.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_MIKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_MIKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        try{        	
			
     			K_Total_No_Of_Inactive_Patient_In_MIKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Inactive_Patient_in_MI",
							20080730120502L);
        }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
        	KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    					"Total Inactive Patients in MI", 
    					"Total_No._of_Inactive_Patient_in_MI");
        	
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
        			this.getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }

		// A null result counts as a failure, exactly as with MD and MA.
		if(K_Total_No_Of_Inactive_Patient_In_MIKpiBean == null) {
        	KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    					"Total Inactive Patients in MI", 
    					"Total_No._of_Inactive_Patient_in_MI");
        
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
        			this.getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);

        	throw new StopFurtherExecutionException(e);
        }
		
        if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Inactive_Patient_In_MIKpiBean()",
							"Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_MI");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Same flow as the MD setter, applied to the MN KPI id and its display name.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_MNKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_MNKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        try{        	
			
     			K_Total_No_Of_Inactive_Patient_In_MNKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Inactive_Patient_in_MN",
							20080730120502L);
        }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
        	KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    					"Total Inactive Patients in MN", 
    					"Total_No._of_Inactive_Patient_in_MN");
        	
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
        			this.getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }

		// A null result is reported through the handler and stops execution, like a thrown lookup
		// failure.
		if(K_Total_No_Of_Inactive_Patient_In_MNKpiBean == null) {
        	KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    					"Total Inactive Patients in MN", 
    					"Total_No._of_Inactive_Patient_in_MN");
        
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
        			this.getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);

        	throw new StopFurtherExecutionException(e);
        }
		
        if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Inactive_Patient_In_MNKpiBean()",
							"Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_MN");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Same flow as the MD setter, applied to the MS KPI id and its display name.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_MSKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_MSKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        try{        	
			
     			K_Total_No_Of_Inactive_Patient_In_MSKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Inactive_Patient_in_MS",
							20080730120502L);
        }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
        	KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    					"Total Inactive Patients in MS", 
    					"Total_No._of_Inactive_Patient_in_MS");
        	
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
        			this.getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }

		// A null result is reported and stops execution; the MS field is left null.
		if(K_Total_No_Of_Inactive_Patient_In_MSKpiBean == null) {
        	KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    					"Total Inactive Patients in MS", 
    					"Total_No._of_Inactive_Patient_in_MS");
        
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
        			this.getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);

        	throw new StopFurtherExecutionException(e);
        }
		
        if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Inactive_Patient_In_MSKpiBean()",
							"Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_MS");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Same flow as the MD setter, applied to the MO KPI id and its display name.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_MOKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_MOKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        try{        	
			
     			K_Total_No_Of_Inactive_Patient_In_MOKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Inactive_Patient_in_MO",
							20080730120502L);
        }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
        	KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    					"Total Inactive Patients in MO", 
    					"Total_No._of_Inactive_Patient_in_MO");
        	
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
        			this.getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }

		// A null result is reported and stops execution; the MO field is left null.
		if(K_Total_No_Of_Inactive_Patient_In_MOKpiBean == null) {
        	KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    					"Total Inactive Patients in MO", 
    					"Total_No._of_Inactive_Patient_in_MO");
        
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
        			this.getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);

        	throw new StopFurtherExecutionException(e);
        }
		
        if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Inactive_Patient_In_MOKpiBean()",
							"Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_MO");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Same flow as the MD setter, applied to the MT KPI id and its display name.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_MTKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_MTKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        try{        	
			
     			K_Total_No_Of_Inactive_Patient_In_MTKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Inactive_Patient_in_MT",
							20080730120502L);
        }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
        	KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    					"Total Inactive Patients in MT", 
    					"Total_No._of_Inactive_Patient_in_MT");
        	
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
        			this.getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }

		// A null result is reported and stops execution; the MT field is left null.
		if(K_Total_No_Of_Inactive_Patient_In_MTKpiBean == null) {
        	KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    					"Total Inactive Patients in MT", 
    					"Total_No._of_Inactive_Patient_in_MT");
        
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
        			this.getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);

        	throw new StopFurtherExecutionException(e);
        }
		
        if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Inactive_Patient_In_MTKpiBean()",
							"Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_MT");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Same flow as the MD setter, applied to the SC KPI id and its display name.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_SCKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_SCKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        try{        	
			
     			// Same version long as the other seven lookups; changing it here alone would make
     			// SC target a different version than the rest.
     			K_Total_No_Of_Inactive_Patient_In_SCKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/HealthcarePayer/Total_No._of_Inactive_Patient_in_SC",
							20080730120502L);
        }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
        	KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    					"Total Inactive Patients in SC", 
    					"Total_No._of_Inactive_Patient_in_SC");
        	
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
        			this.getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }

		// A null result is reported and stops execution; the SC field is left null.
		if(K_Total_No_Of_Inactive_Patient_In_SCKpiBean == null) {
        	KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    					"Total Inactive Patients in SC", 
    					"Total_No._of_Inactive_Patient_in_SC");
        
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
        			this.getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);

        	throw new StopFurtherExecutionException(e);
        }
		
        if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
							WsLevel.FINER,
							CLASSNAME,
							"setK_Total_No_Of_Inactive_Patient_In_SCKpiBean()",
							"Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_SC");
		}
		
		// Reached only when the SC bean was fetched and is non-null.
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

}
