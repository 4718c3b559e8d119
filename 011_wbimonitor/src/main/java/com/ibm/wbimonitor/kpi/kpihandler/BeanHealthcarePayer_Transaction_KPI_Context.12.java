/*
 * Looks up and caches the definition beans of nine KPIs for one KPI context: seven request ratios
 * and two request totals. Each setter asks kpiAccess for its KPI by a fixed path-style ID and the
 * same version literal, without loading the KPI's value, and stores the bean in its own field. A
 * lookup that throws the SPI KpiAccessException, or that returns null, is reported to
 * MCExceptionHandler with the context's execution information, the current event and this class's
 * logger. The failure is then rethrown as a StopFurtherExecutionException that wraps the cause.
 * kpiAccess must be set before any setter runs; configuration, current event and execution
 * information come from accessors this class does not declare.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * Adds the cached KPI beans, their lookup methods and logging fields to the base context;
 * configuration, current event and execution information are read through accessors that are not
 * declared here.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Runtime class name, so a subclass instance reports its own name; it is the source class only
	 * in the FINER "Received" records, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label for the FINEST entry and exit traces and the name handed to
	 * MCExceptionHandler on failure; the trailing colon makes it differ from the logger's own
	 * name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * One static logger shared by all instances; the second argument names the resource bundle the
	 * logger uses to localize message keys.
	 */
	private static Logger logger = Logger
	.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Lookup service for every setter; it starts null and nothing in this class assigns it, so it
	 * must be set first, or the lookup throws a NullPointerException that the setters' catch
	 * blocks do not intercept.
	 */
	protected KpiAccess kpiAccess = null;

	// Each setter below fetches one KPI bean (without value) and stops further
	// execution when the bean cannot be obtained or is null.
	private KpiBean K_Request_Ratio_In_UTKpiBean = null;
	/**
	 * On normal return K_Request_Ratio_In_UTKpiBean holds a non-null bean, because every failure
	 * path leaves by throwing.
	 */
	private void setK_Request_Ratio_In_UTKpiBean()
			throws OMRuntimeException {
		final String METHOD = "setK_Request_Ratio_In_UTKpiBean()";
		// The isLoggable guard skips building the trace record when FINEST is off; the same guard
		// pattern wraps every trace call in this class.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try{
			// Retrieves the KPI definition without its current value, keyed by KPI path and the
			// version literal every setter shares; a null result is handled as a failed lookup by
			// the check further down.
			K_Request_Ratio_In_UTKpiBean = 
				 kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_UT", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			// The display name and KPI ID passed here identify the failing KPI to the handler; the
			// null branch builds the same pair, so both kinds of failure are reported alike.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Requests","Request_ratio_in_UT");
			// Reporting goes through the shared handler with the model configuration, the current
			// event, this class's logger and its source label; the handler call by itself does not
			// end the method.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping and throwing ends the setter; the field keeps whatever value it held
			// before, because the assignment above never completed.
			throw new  StopFurtherExecutionException(e);
		}
		// A null bean becomes a failure of its own: a KpiAccessException from the server exception
		// package, a different type from the SPI exception caught above, is created only to carry
		// the message to the handler and the thrown wrapper.
		if (K_Request_Ratio_In_UTKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Requests","Request_ratio_in_UT");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			// Reached only with a non-null bean, since both failure branches throw; this record
			// uses CLASSNAME rather than LOGGER_NAME as its source.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/HealthcarePayer/Request_ratio_in_UT");
			}	
		// Failure paths skip this exit trace because they leave by throwing.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	private KpiBean K_Request_Ratio_In_VTKpiBean = null;
	/**
	 * Fills K_Request_Ratio_In_VTKpiBean by the same steps as the Utah setter; only the KPI ID and
	 * the display name in the failure reports differ.
	 */
	private void setK_Request_Ratio_In_VTKpiBean()
			throws OMRuntimeException {
		final String METHOD = "setK_Request_Ratio_In_VTKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try{
			K_Request_Ratio_In_VTKpiBean = 
				 kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_VT", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Requests","Request_ratio_in_VT");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		// Without this check the method would return normally with a null field.
		if (K_Request_Ratio_In_VTKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Requests","Request_ratio_in_VT");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/HealthcarePayer/Request_ratio_in_VT");
			}	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	private KpiBean K_Request_Ratio_In_VAKpiBean = null;
	/**
	 * Virginia ratio lookup, identical in flow to the Utah setter; a failure here leaves the beans
	 * already cached by other setters untouched.
	 */
	private void setK_Request_Ratio_In_VAKpiBean()
			throws OMRuntimeException {
		final String METHOD = "setK_Request_Ratio_In_VAKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try{
			K_Request_Ratio_In_VAKpiBean = 
				 kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_VA", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Requests","Request_ratio_in_VA");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		// The execution information is rebuilt rather than shared with the catch block, because at
		// most one of the two failure branches runs per call.
		if (K_Request_Ratio_In_VAKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Requests","Request_ratio_in_VA");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/HealthcarePayer/Request_ratio_in_VA");
			}	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	private KpiBean K_Request_Ratio_In_WAKpiBean = null;
	/**
	 * Washington ratio lookup with the same checks and logging as the other ratio setters.
	 */
	private void setK_Request_Ratio_In_WAKpiBean()
			throws OMRuntimeException {
		final String METHOD = "setK_Request_Ratio_In_WAKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try{
			K_Request_Ratio_In_WAKpiBean = 
				 kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_WA", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Washington Requests","Request_ratio_in_WA");
			// Only the SPI KpiAccessException is caught; any other exception from kpiAccess passes
			// through this setter without being reported to the handler.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		if (K_Request_Ratio_In_WAKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Washington Requests","Request_ratio_in_WA");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/HealthcarePayer/Request_ratio_in_WA");
			}	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	private KpiBean K_Request_Ratio_In_WVKpiBean = null;
	/**
	 * West Virginia ratio lookup; its ID ends in the same state suffix as the total-count lookup
	 * for West Virginia further down, but the two are separate KPIs with separate fields.
	 */
	private void setK_Request_Ratio_In_WVKpiBean()
			throws OMRuntimeException {
		final String METHOD = "setK_Request_Ratio_In_WVKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try{
			K_Request_Ratio_In_WVKpiBean = 
				 kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_WV", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "West Virginia Requests","Request_ratio_in_WV");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		// The null case is reported with the same display name and ID as a thrown lookup failure,
		// so the handler cannot tell the two apart by those values; only the exception it receives
		// differs.
		if (K_Request_Ratio_In_WVKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "West Virginia Requests","Request_ratio_in_WV");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/HealthcarePayer/Request_ratio_in_WV");
			}	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	private KpiBean K_Request_Ratio_In_WIKpiBean = null;
	/**
	 * Wisconsin ratio lookup; calling it again repeats the lookup and overwrites the cached bean,
	 * as every setter here does.
	 */
	private void setK_Request_Ratio_In_WIKpiBean()
			throws OMRuntimeException {
		final String METHOD = "setK_Request_Ratio_In_WIKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try{
			K_Request_Ratio_In_WIKpiBean = 
				 kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_WI", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wisconsin Requests","Request_ratio_in_WI");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		// Because this check follows the try block, a bean is only ever judged null after the
		// lookup itself succeeded.
		if (K_Request_Ratio_In_WIKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wisconsin Requests","Request_ratio_in_WI");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/HealthcarePayer/Request_ratio_in_WI");
			}	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	private KpiBean K_Request_Ratio_In_WYKpiBean = null;
	/**
	 * Wyoming ratio lookup, the last of the seven ratio setters.
	 */
	private void setK_Request_Ratio_In_WYKpiBean()
			throws OMRuntimeException {
		final String METHOD = "setK_Request_Ratio_In_WYKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try{
			K_Request_Ratio_In_WYKpiBean = 
				 kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_WY", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Requests","Request_ratio_in_WY");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		if (K_Request_Ratio_In_WYKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Requests","Request_ratio_in_WY");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				// The cause passed to the wrapper is the KpiAccessException built for the null
				// case, not an exception from the lookup.
				throw new StopFurtherExecutionException(e);
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/HealthcarePayer/Request_ratio_in_WY");
			}	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	private KpiBean K_Total_No_Of_Request_In_WVKpiBean = null;
	/**
	 * Total-count lookup for West Virginia; its ID spells "No." with a dot where the field name
	 * has "No_Of", and the lookup uses the ID string exactly as written, so the field name is no
	 * guide to it.
	 */
	private void setK_Total_No_Of_Request_In_WVKpiBean()
			throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Request_In_WVKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try{
			K_Total_No_Of_Request_In_WVKpiBean = 
				 kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_WV", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			// The display name "Total Requests in WV" differs from the ratio setters' pattern;
			// whatever text is placed here is what the handler reports for this KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in WV","Total_No._of_Request_in_WV");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		if (K_Total_No_Of_Request_In_WVKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in WV","Total_No._of_Request_in_WV");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/HealthcarePayer/Total_No._of_Request_in_WV");
			}	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	private KpiBean K_Total_No_Of_Request_In_WYKpiBean = null;
	/**
	 * Total-count lookup for Wyoming, following the same fetch, null check and logging steps as
	 * the West Virginia total.
	 */
	private void setK_Total_No_Of_Request_In_WYKpiBean()
			throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Request_In_WYKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try{
			K_Total_No_Of_Request_In_WYKpiBean = 
				 kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_WY", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in WY","Total_No._of_Request_in_WY");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		if (K_Total_No_Of_Request_In_WYKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in WY","Total_No._of_Request_in_WY");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			// The FINER record names the full KPI ID, so a trace shows exactly which lookup
			// succeeded.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/HealthcarePayer/Total_No._of_Request_in_WY");
			}	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

}
