/*
 * Fetches the KPI definitions for nine claim-count metrics of the ProcessClaim model and stores
 * each in its own field, through the KpiAccess held in kpiAccess. Each private loader follows the
 * same path: it asks KpiAccess for one fixed KPI id at one fixed version, then logs. A KpiAccess
 * exception or a null result is reported through MCExceptionHandler together with the current
 * event, and the loader then throws StopFurtherExecutionException so that processing of that event
 * ends. The loaders share only the logger, the naming strings and kpiAccess, so they can run in
 * any order, but kpiAccess must be set first.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * Holds one KpiBean field per metric; the inherited base class supplies the configuration, current
 * event and execution information that the loaders pass to the error handler.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {
	
	/**
	 * Comes from getClass(), so a subclass logs its own name here; it is the source class only for
	 * the FINER "Received" messages, while Entry and Exit use LOGGER_NAME.
	 */
	private final String CLASSNAME = getClass().getName();
	
	/**
	 * Passed as the source class of the Entry and Exit trace lines and to MCExceptionHandler; the
	 * trailing colon is part of the value those calls receive.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * Static, so every instance shares it; the second argument is the resource bundle name used to
	 * look up message keys logged through this logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
	                                                "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Each loader dereferences this without a null check, so it must be assigned before any loader
	 * runs; a null here gives a NullPointerException, which the catch blocks do not intercept.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Each of these stays null until its loader succeeds; a failed loader throws before assigning,
	 * so the field keeps its earlier value.
	 */
	private KpiBean K_Total_Claims_In_MTKpiBean = null; 
	private KpiBean K_Total_Claims_In_NMKpiBean = null; 
	private KpiBean K_Total_Claims_In_NCKpiBean = null; 
	private KpiBean K_Total_Claims_In_NDKpiBean = null; 
	private KpiBean K_Total_Claims_In_NVKpiBean = null; 
	private KpiBean K_Total_Claims_In_ORKpiBean = null; 
	private KpiBean K_Total_Claims_In_UTKpiBean = null; 
	private KpiBean K_Total_Claims_In_WAKpiBean = null; 
	private KpiBean K_Total_Claims_In_WYKpiBean = null; 
	
	/**
	 * private loader for metric Total_Claims_In_MT  
	 */
	private void setK_Total_Claims_In_MTKpiBean() throws OMRuntimeException {
		// Used only as the method name in the logp calls below.
		final String METHOD = "setK_Total_Claims_In_MTKpiBean()";
		// The isLoggable guard skips the logp call entirely when FINEST tracing is off.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");

		try {
			// The id is the model path plus metric name, and the version literal matches the
			// number inside the logger name; a mismatch would load a different or missing KPI
			// version.
			K_Total_Claims_In_MTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Claims_In_MT", 20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The metric name is passed twice, filling two separate constructor arguments of the
			// execution information.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_MT", "Total_Claims_In_MT");
			// Reports the failure with the model configuration and the event being processed; the
			// fourth argument is left null here.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Throwing after the report stops further execution; the field is not assigned,
			// because the fetch threw before the assignment happened.
			throw new StopFurtherExecutionException(e);
		}

		// A null return is treated exactly like an access exception, so callers never see a loaded
		// field that is null.
		if (K_Total_Claims_In_MTKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_MT", "Total_Claims_In_MT");
			// Made here only so the handler and the thrown exception carry a cause with a readable
			// message.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Reached only when the bean is non-null; logs the KPI id at FINER, a coarser level than
		// the Entry and Exit lines.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Claims_In_MT");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");			
	}
	
	/**
	 * private loader for metric Total_Claims_In_NM  
	 */
	private void setK_Total_Claims_In_NMKpiBean() throws OMRuntimeException {
		// Same fetch, report and abort sequence as the MT loader, for the NM metric id.
		final String METHOD = "setK_Total_Claims_In_NMKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");

		try {
			// Fetches the NM KPI at the same model version as the other metrics.
			K_Total_Claims_In_NMKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Claims_In_NM", 20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NM", "Total_Claims_In_NM");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null NM bean is reported and aborts, the same as a thrown access exception.
		if (K_Total_Claims_In_NMKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NM", "Total_Claims_In_NM");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Claims_In_NM");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");			
	}
	
	/**
	 * private loader for metric Total_Claims_In_NC  
	 */
	private void setK_Total_Claims_In_NCKpiBean() throws OMRuntimeException {
		// Same sequence as the MT loader, for the NC metric id.
		final String METHOD = "setK_Total_Claims_In_NCKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");

		try {
			// A failure here leaves K_Total_Claims_In_NCKpiBean unchanged, since the assignment
			// never completes.
			K_Total_Claims_In_NCKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Claims_In_NC", 20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NC", "Total_Claims_In_NC");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Guards against KpiAccess returning null for the NC id.
		if (K_Total_Claims_In_NCKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NC", "Total_Claims_In_NC");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Claims_In_NC");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");			
	}
	
	/**
	 * private loader for metric Total_Claims_In_ND  
	 */
	private void setK_Total_Claims_In_NDKpiBean() throws OMRuntimeException {
		// Same sequence as the MT loader, for the ND metric id.
		final String METHOD = "setK_Total_Claims_In_NDKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");

		try {
			// The id string must match the KPI path exactly, for example
			// "/ProcessClaim/Total_Claims_In_ND".
			K_Total_Claims_In_NDKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Claims_In_ND", 20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_ND", "Total_Claims_In_ND");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null ND bean takes the same reporting path as an exception.
		if (K_Total_Claims_In_NDKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_ND", "Total_Claims_In_ND");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Claims_In_ND");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");			
	}
	
	/**
	 * private loader for metric Total_Claims_In_NV  
	 */
	private void setK_Total_Claims_In_NVKpiBean() throws OMRuntimeException {
		// Same sequence as the MT loader, for the NV metric id.
		final String METHOD = "setK_Total_Claims_In_NVKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");

		try {
			// Fetches the NV KPI and stores it straight into its field.
			K_Total_Claims_In_NVKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Claims_In_NV", 20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NV", "Total_Claims_In_NV");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Reports and aborts on a null NV bean.
		if (K_Total_Claims_In_NVKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NV", "Total_Claims_In_NV");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Claims_In_NV");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");			
	}
	
	/**
	 * private loader for metric Total_Claims_In_OR  
	 */
	private void setK_Total_Claims_In_ORKpiBean() throws OMRuntimeException {
		// Same sequence as the MT loader, for the OR metric id.
		final String METHOD = "setK_Total_Claims_In_ORKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");

		try {
			// Fetches the OR KPI at the shared model version.
			K_Total_Claims_In_ORKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Claims_In_OR", 20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_OR", "Total_Claims_In_OR");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null OR bean is turned into an exception and reported before aborting.
		if (K_Total_Claims_In_ORKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_OR", "Total_Claims_In_OR");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Claims_In_OR");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");			
	}
	
	/**
	 * private loader for metric Total_Claims_In_UT  
	 */
	private void setK_Total_Claims_In_UTKpiBean() throws OMRuntimeException {
		// Same sequence as the MT loader, for the UT metric id.
		final String METHOD = "setK_Total_Claims_In_UTKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");

		try {
			// Fetches the UT KPI; on exception the catch below reports it with the UT metric name.
			K_Total_Claims_In_UTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Claims_In_UT", 20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_UT", "Total_Claims_In_UT");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Reports and aborts on a null UT bean.
		if (K_Total_Claims_In_UTKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_UT", "Total_Claims_In_UT");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Claims_In_UT");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");			
	}
	
	/**
	 * private loader for metric Total_Claims_In_WA  
	 */
	private void setK_Total_Claims_In_WAKpiBean() throws OMRuntimeException {
		// Same sequence as the MT loader, for the WA metric id.
		final String METHOD = "setK_Total_Claims_In_WAKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");

		try {
			// Fetches the WA KPI at the shared model version.
			K_Total_Claims_In_WAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Claims_In_WA", 20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WA", "Total_Claims_In_WA");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null WA bean takes the same reporting path as an exception.
		if (K_Total_Claims_In_WAKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WA", "Total_Claims_In_WA");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Claims_In_WA");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");			
	}
	
	/**
	 * private loader for metric Total_Claims_In_WY  
	 */
	private void setK_Total_Claims_In_WYKpiBean() throws OMRuntimeException {
		// Same sequence as the MT loader, for the WY metric id.
		final String METHOD = "setK_Total_Claims_In_WYKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");

		try {
			// Fetches the WY KPI; the id, the metric name in execInfo and the logged id must all
			// name the same metric.
			K_Total_Claims_In_WYKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Claims_In_WY", 20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WY", "Total_Claims_In_WY");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Reports and aborts on a null WY bean, so after a normal return the field is always
		// non-null.
		if (K_Total_Claims_In_WYKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WY", "Total_Claims_In_WY");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Logged only after a successful WY load, just before the Exit trace.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Claims_In_WY");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");			
	}
	
	
}
