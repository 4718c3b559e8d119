/*
 * Looks up eight KPI definitions of the HealthcarePayer model through kpiAccess, fetching each
 * without its value, and stores each result in its own field. Each private setter runs the same
 * steps: trace entry, fetch by a fixed id path and version, report and abort on a lookup exception
 * or a null result, then trace receipt and exit. The setters share kpiAccess, the static logger
 * and the inherited getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation, so
 * kpiAccess must be assigned before any setter runs. No setter reads another's field, so they can
 * run in any order.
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
 * Each KpiBean field is filled by exactly one matching private setter, and the failure reporting
 * relies on the event and configuration the base context supplies.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass would report its own name here. It is used only
	 * as the source class of the "Received KPI Bean" trace.
	 */
	private final String CLASSNAME = this.getClass().getName();

    /**
     * Serves as the source class for the entry and exit traces and is passed to
     * MCExceptionHandler. It differs from CLASSNAME, so traces from one call can show two
     * different source names.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

	/**
	 * Static, so all instances share one logger. The second argument names the resource bundle the
	 * logger uses for its messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	 /**
	  * Starts as null. Every setter calls a method on it, so a setter run before assignment throws
	  * NullPointerException. That exception escapes the catch blocks, which handle only the spi
	  * KpiAccessException, and skips MCExceptionHandler.
	  */
	 protected KpiAccess kpiAccess = null;

	/**
	 * Stays null until its setter finishes. A setter that returns normally always leaves its field
	 * non-null, because both failure paths throw.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_NMKpiBean = null;

	private KpiBean K_Total_No_Of_Inactive_Patient_In_NYKpiBean = null;

	private KpiBean K_Inactive_Patient_Ratio_In_NEKpiBean = null;

	private KpiBean K_Inactive_Patient_Ratio_In_NVKpiBean = null;

	private KpiBean K_Inactive_Patient_Ratio_In_NHKpiBean = null;

	private KpiBean K_Inactive_Patient_Ratio_In_NJKpiBean = null;

	private KpiBean K_Inactive_Patient_Ratio_In_NMKpiBean = null;

	private KpiBean K_Inactive_Patient_Ratio_In_SCKpiBean = null;

	/**
	 * Fetches the NM total-count KPI definition into its field. It either returns with the field
	 * set or throws StopFurtherExecutionException after the failure has been reported.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_NMKpiBean()  throws OMRuntimeException 
	{
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_NMKpiBean()";
		// The level check skips the logp call entirely when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// The id path and the long version are both fixed literals, and every setter uses the
			// same version. Changing one of them means the lookup must still match a definition
			// that kpiAccess can find, or the null path below fires.
			K_Total_No_Of_Inactive_Patient_In_NMKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NM",20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Pairs the display name with the KPI id, which matches the last segment of the lookup
			// path, so the report names the KPI that failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in NM","Total_No._of_Inactive_Patient_in_NM"); 
			// The failure is reported before the throw, so it is recorded even though the throw
			// ends the processing.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			 // Wraps the lookup exception as the cause, which keeps the original stack trace for
			 // whoever catches it.
			 throw new StopFurtherExecutionException(e);
		}
		// A null result gets the same reporting and abort as a thrown exception, so no caller ever
		// sees a null field after a normal return.
		if (K_Total_No_Of_Inactive_Patient_In_NMKpiBean == null)
        {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in NM","Total_No._of_Inactive_Patient_in_NM"); 
			// A new exception with a fixed message stands in for the missing cause, so the handler
			// call has the same shape as in the catch block.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
		else if (logger.isLoggable(WsLevel.FINER)) 
        {
            // This trace uses CLASSNAME as its source, while the entry and exit traces use
            // LOGGER_NAME.
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/HealthcarePayer/Total_No._of_Inactive_Patient_in_NM");
        }
		// Both failure paths throw, so the exit trace appears only after a successful lookup.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Same steps as the NM total setter, but for the NY total-count KPI and its own field.
	 */
	private void setK_Total_No_Of_Inactive_Patient_In_NYKpiBean()  throws OMRuntimeException 
	{
		final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_NYKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			K_Total_No_Of_Inactive_Patient_In_NYKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NY",20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in NY","Total_No._of_Inactive_Patient_in_NY"); 
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			 throw new StopFurtherExecutionException(e);
		}
		// Treats a null result as a failure, exactly as the catch block above does.
		if (K_Total_No_Of_Inactive_Patient_In_NYKpiBean == null)
        {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in NY","Total_No._of_Inactive_Patient_in_NY"); 
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
		else if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/HealthcarePayer/Total_No._of_Inactive_Patient_in_NY");
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Loads the NE ratio KPI. The display name passed to KPIExecutionInformation differs from the
	 * id, so reports show "Nebraska Inactive Patients".
	 */
	private void setK_Inactive_Patient_Ratio_In_NEKpiBean()  throws OMRuntimeException 
	{
		final String METHOD = "setK_Inactive_Patient_Ratio_In_NEKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// The id uses a lowercase "ratio", unlike the field name. The lookup string must match
			// the definition exactly as written here.
			K_Inactive_Patient_Ratio_In_NEKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_NE",20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Nebraska Inactive Patients","Inactive_Patient_ratio_in_NE"); 
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			 throw new StopFurtherExecutionException(e);
		}
		// Null check, the same as in every setter; without it, later code would get a null field
		// back without any report.
		if (K_Inactive_Patient_Ratio_In_NEKpiBean == null)
        {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Nebraska Inactive Patients","Inactive_Patient_ratio_in_NE"); 
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
		else if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/HealthcarePayer/Inactive_Patient_ratio_in_NE");
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Loads the NV ratio KPI. It uses the same report-and-abort steps on an exception or a null
	 * result.
	 */
	private void setK_Inactive_Patient_Ratio_In_NVKpiBean()  throws OMRuntimeException 
	{
		final String METHOD = "setK_Inactive_Patient_Ratio_In_NVKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			K_Inactive_Patient_Ratio_In_NVKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_NV",20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Nevada Inactive Patients","Inactive_Patient_ratio_in_NV"); 
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			 throw new StopFurtherExecutionException(e);
		}
		// Null result becomes a KpiAccessException and then a StopFurtherExecutionException,
		// matching the catch path.
		if (K_Inactive_Patient_Ratio_In_NVKpiBean == null)
        {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Nevada Inactive Patients","Inactive_Patient_ratio_in_NV"); 
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
		else if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/HealthcarePayer/Inactive_Patient_ratio_in_NV");
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Loads the NH ratio KPI. Its display name is "New Hampshire Inactive Patients".
	 */
	private void setK_Inactive_Patient_Ratio_In_NHKpiBean()  throws OMRuntimeException 
	{
		final String METHOD = "setK_Inactive_Patient_Ratio_In_NHKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			K_Inactive_Patient_Ratio_In_NHKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_NH",20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"New Hampshire Inactive Patients","Inactive_Patient_ratio_in_NH"); 
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			 throw new StopFurtherExecutionException(e);
		}
		// Null check, as in the other setters.
		if (K_Inactive_Patient_Ratio_In_NHKpiBean == null)
        {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"New Hampshire Inactive Patients","Inactive_Patient_ratio_in_NH"); 
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
		else if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/HealthcarePayer/Inactive_Patient_ratio_in_NH");
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Loads the NJ ratio KPI into its field, with the same failure handling.
	 */
	private void setK_Inactive_Patient_Ratio_In_NJKpiBean()  throws OMRuntimeException 
	{
		final String METHOD = "setK_Inactive_Patient_Ratio_In_NJKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			K_Inactive_Patient_Ratio_In_NJKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_NJ",20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"New Jersey Inactive Patients","Inactive_Patient_ratio_in_NJ"); 
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			 throw new StopFurtherExecutionException(e);
		}
		// A null bean is reported under the NJ ratio id before the abort.
		if (K_Inactive_Patient_Ratio_In_NJKpiBean == null)
        {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"New Jersey Inactive Patients","Inactive_Patient_ratio_in_NJ"); 
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
		else if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/HealthcarePayer/Inactive_Patient_ratio_in_NJ");
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Loads the NM ratio KPI. This id differs from the NM total-count id above, so the two NM
	 * setters fill separate fields and do not conflict.
	 */
	private void setK_Inactive_Patient_Ratio_In_NMKpiBean()  throws OMRuntimeException 
	{
		final String METHOD = "setK_Inactive_Patient_Ratio_In_NMKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// The ratio path and the total path for NM differ only in their final segment. A
			// copy-edit that mixes them up would load the wrong definition without raising any
			// error.
			K_Inactive_Patient_Ratio_In_NMKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_NM",20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"New Mexico Inactive Patients","Inactive_Patient_ratio_in_NM"); 
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			 throw new StopFurtherExecutionException(e);
		}
		if (K_Inactive_Patient_Ratio_In_NMKpiBean == null)
        {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"New Mexico Inactive Patients","Inactive_Patient_ratio_in_NM"); 
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
		else if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/HealthcarePayer/Inactive_Patient_ratio_in_NM");
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Loads the SC ratio KPI, the last of the eight setters. It uses the same steps.
	 */
	private void setK_Inactive_Patient_Ratio_In_SCKpiBean()  throws OMRuntimeException 
	{
		final String METHOD = "setK_Inactive_Patient_Ratio_In_SCKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			K_Inactive_Patient_Ratio_In_SCKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_SC",20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"South Carolina Inactive Patients","Inactive_Patient_ratio_in_SC"); 
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			 throw new StopFurtherExecutionException(e);
		}
		// Null check; the display name here is "South Carolina Inactive Patients".
		if (K_Inactive_Patient_Ratio_In_SCKpiBean == null)
        {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"South Carolina Inactive Patients","Inactive_Patient_ratio_in_SC"); 
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
		else if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/HealthcarePayer/Inactive_Patient_ratio_in_SC");
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			// Logged only when SC_KpiBean was set successfully, as in every setter.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
}
