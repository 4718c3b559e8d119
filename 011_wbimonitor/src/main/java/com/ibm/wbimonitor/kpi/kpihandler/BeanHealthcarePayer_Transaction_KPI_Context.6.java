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
 * Holds one KpiBean per regional request-count KPI. Each private setter fetches its bean by KPI ID
 * and version without its value, and stops further execution if the bean cannot be obtained.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context
		implements HealthcarePayer_Transaction_KPI_Context
{
 /**
  * Uses the runtime class, so a subclass instance logs under its own name. Only the FINER
  * "Received KPI Bean" messages use this. Entry and exit messages use LOGGER_NAME instead.
  */
 private final String CLASSNAME = this.getClass().getName();


	/**
	 * Passed as the source class in entry and exit trace records. Its trailing colon is part of
	 * that logged text.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Shared by all instances. The second argument names the resource bundle used to localise
	 * messages sent through this logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

/**
 * Must be assigned before any setter runs. The setters call it directly and only catch the spi
 * KpiAccessException, so a null here escapes as a NullPointerException without going through the
 * handler.
 */
protected KpiAccess kpiAccess = null;

    // KpiBeans populated by the setter methods below
    private KpiBean K_Total_No_Of_Request_In_CAKpiBean = null;
    /**
     * Like the CA field, each of these stays null until its own setter returns normally, and is
     * then non-null.
     */
    private KpiBean K_Total_No_Of_Request_In_COKpiBean = null;
    private KpiBean K_Total_No_Of_Request_In_VTKpiBean = null;
    private KpiBean K_Total_No_Of_Request_In_VAKpiBean = null;
    private KpiBean K_Total_No_Of_Request_In_WAKpiBean = null;
    private KpiBean K_Total_No_Of_Request_In_ALKpiBean = null;
    private KpiBean K_Total_No_Of_Request_In_AKKpiBean = null;
    private KpiBean K_Total_No_Of_Request_In_NCKpiBean = null;
    private KpiBean K_Total_No_Of_Request_In_NDKpiBean = null;


    /** 
	 * Ensures that KPIBean 'K_Total_No_Of_Request_In_CA' is correctly populated. 
	 *  
	 * KPI ID/Version of K_Total_No_Of_Request_In_CA KPI:
	 *     /HealthcarePayer/Total_No._of_Request_in_CA
	 *     20080730120502
	 * 
	 * @throws OMRuntimeException
	 *             on failure to get the KPI.
	 */
	private void setK_Total_No_Of_Request_In_CAKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Total_No_Of_Request_In_CAKpiBean()";	

		// The guard skips the logp call entirely when FINEST tracing is off.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// The version literal needs the long suffix because 20080730120502 is far above the int
		// maximum of 2147483647. The ID and version passed here must match the KPI this field
		// stands for, or another KPI's bean is loaded.
		try {

			// Fetch the KPI Bean using the KPI ID/Version
			//     /HealthcarePayer/Total_No._of_Request_in_CA
			//     20080730120502
			K_Total_No_Of_Request_In_CAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_CA", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// Handle Kpi bean access failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Total Requests in CA", "Total_No._of_Request_in_CA"
			);
			// The fourth argument is always null in this class. The failure is reported here
			// before execution is stopped, so the report is made even if the thrown exception is
			// caught higher up.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// The assignment inside the try never ran, so the field keeps whatever it held before,
			// which is null on a first call. The original exception is kept as the cause.
			throw new StopFurtherExecutionException(e);
		}

		// Make sure the KPI bean is not null
		if( K_Total_No_Of_Request_In_CAKpiBean == null ) {

			// Handle Kpi bean access failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Total Requests in CA", "Total_No._of_Request_in_CA"
			);
	
			// A null result is handled exactly like an access failure. This KpiAccessException is
			// the server.common type, not the spi type caught above, so it is only passed to the
			// handler and never reaches that catch.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// After this throw the field stays null. A bean is only kept when the fetch succeeded
			// and returned non-null.
			throw new StopFurtherExecutionException(e);
		}

		// Logged only after the null check, so reaching this line means the field now holds a
		// bean.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/HealthcarePayer/Total_No._of_Request_in_CA");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		// Returning normally is the only way the caller learns the bean is ready, because failures
		// always leave by an exception.
		return;
	}


    /** 
	 * Ensures that KPIBean 'K_Total_No_Of_Request_In_CO' is correctly populated. 
	 *  
	 * KPI ID/Version of K_Total_No_Of_Request_In_CO KPI:
	 *     /HealthcarePayer/Total_No._of_Request_in_CO
	 *     20080730120502
	 * 
	 * @throws OMRuntimeException
	 *             on failure to get the KPI.
	 */
	private void setK_Total_No_Of_Request_In_COKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Total_No_Of_Request_In_COKpiBean()";	

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Same steps as the CA setter. The ID, the version and both labels given to
		// KPIExecutionInformation all refer to the CO KPI and must be changed together.
		try {

			// Fetch the KPI Bean using the KPI ID/Version
			//     /HealthcarePayer/Total_No._of_Request_in_CO
			//     20080730120502
			K_Total_No_Of_Request_In_COKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_CO", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// Handle Kpi bean access failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Total Requests in CO", "Total_No._of_Request_in_CO"
			);
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// Make sure the KPI bean is not null
		if( K_Total_No_Of_Request_In_COKpiBean == null ) {

			// Handle Kpi bean access failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Total Requests in CO", "Total_No._of_Request_in_CO"
			);
	
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/HealthcarePayer/Total_No._of_Request_in_CO");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}


    /** 
	 * Ensures that KPIBean 'K_Total_No_Of_Request_In_VT' is correctly populated. 
	 *  
	 * KPI ID/Version of K_Total_No_Of_Request_In_VT KPI:
	 *     /HealthcarePayer/Total_No._of_Request_in_VT
	 *     20080730120502
	 * 
	 * @throws OMRuntimeException
	 *             on failure to get the KPI.
	 */
	private void setK_Total_No_Of_Request_In_VTKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Total_No_Of_Request_In_VTKpiBean()";	

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Same steps as the CA setter. The ID, the version and both labels all refer to the VT KPI
		// and must stay in step.
		try {

			// Fetch the KPI Bean using the KPI ID/Version
			//     /HealthcarePayer/Total_No._of_Request_in_VT
			//     20080730120502
			K_Total_No_Of_Request_In_VTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_VT", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// Handle Kpi bean access failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Total Requests in VT", "Total_No._of_Request_in_VT"
			);
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// Make sure the KPI bean is not null
		if( K_Total_No_Of_Request_In_VTKpiBean == null ) {

			// Handle Kpi bean access failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Total Requests in VT", "Total_No._of_Request_in_VT"
			);
	
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/HealthcarePayer/Total_No._of_Request_in_VT");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}


    /** 
	 * Ensures that KPIBean 'K_Total_No_Of_Request_In_VA' is correctly populated. 
	 *  
	 * KPI ID/Version of K_Total_No_Of_Request_In_VA KPI:
	 *     /HealthcarePayer/Total_No._of_Request_in_VA
	 *     20080730120502
	 * 
	 * @throws OMRuntimeException
	 *             on failure to get the KPI.
	 */
	private void setK_Total_No_Of_Request_In_VAKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Total_No_Of_Request_In_VAKpiBean()";	

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Same steps as the CA setter. The ID, the version and both labels all refer to the VA KPI
		// and must stay in step.
		try {

			// Fetch the KPI Bean using the KPI ID/Version
			//     /HealthcarePayer/Total_No._of_Request_in_VA
			//     20080730120502
			K_Total_No_Of_Request_In_VAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_VA", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// Handle Kpi bean access failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Total Requests in VA", "Total_No._of_Request_in_VA"
			);
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// Make sure the KPI bean is not null
		if( K_Total_No_Of_Request_In_VAKpiBean == null ) {

			// Handle Kpi bean access failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Total Requests in VA", "Total_No._of_Request_in_VA"
			);
	
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/HealthcarePayer/Total_No._of_Request_in_VA");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}


    /** 
	 * Ensures that KPIBean 'K_Total_No_Of_Request_In_WA' is correctly populated. 
	 *  
	 * KPI ID/Version of K_Total_No_Of_Request_In_WA KPI:
	 *     /HealthcarePayer/Total_No._of_Request_in_WA
	 *     20080730120502
	 * 
	 * @throws OMRuntimeException
	 *             on failure to get the KPI.
	 */
	private void setK_Total_No_Of_Request_In_WAKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Total_No_Of_Request_In_WAKpiBean()";	

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Same steps as the CA setter. The ID, the version and both labels all refer to the WA KPI
		// and must stay in step.
		try {

			// Fetch the KPI Bean using the KPI ID/Version
			//     /HealthcarePayer/Total_No._of_Request_in_WA
			//     20080730120502
			K_Total_No_Of_Request_In_WAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_WA", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// Handle Kpi bean access failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Total Requests in WA", "Total_No._of_Request_in_WA"
			);
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// Make sure the KPI bean is not null
		if( K_Total_No_Of_Request_In_WAKpiBean == null ) {

			// Handle Kpi bean access failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Total Requests in WA", "Total_No._of_Request_in_WA"
			);
	
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/HealthcarePayer/Total_No._of_Request_in_WA");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}


    /** 
	 * Ensures that KPIBean 'K_Total_No_Of_Request_In_AL' is correctly populated. 
	 *  
	 * KPI ID/Version of K_Total_No_Of_Request_In_AL KPI:
	 *     /HealthcarePayer/Total_No._of_Request_in_AL
	 *     20080730120502
	 * 
	 * @throws OMRuntimeException
	 *             on failure to get the KPI.
	 */
	private void setK_Total_No_Of_Request_In_ALKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Total_No_Of_Request_In_ALKpiBean()";	

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Same steps as the CA setter. The ID, the version and both labels all refer to the AL KPI
		// and must stay in step.
		try {

			// Fetch the KPI Bean using the KPI ID/Version
			//     /HealthcarePayer/Total_No._of_Request_in_AL
			//     20080730120502
			K_Total_No_Of_Request_In_ALKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_AL", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// Handle Kpi bean access failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Total Requests in AL", "Total_No._of_Request_in_AL"
			);
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// Make sure the KPI bean is not null
		if( K_Total_No_Of_Request_In_ALKpiBean == null ) {

			// Handle Kpi bean access failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Total Requests in AL", "Total_No._of_Request_in_AL"
			);
	
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/HealthcarePayer/Total_No._of_Request_in_AL");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}


    /** 
	 * Ensures that KPIBean 'K_Total_No_Of_Request_In_AK' is correctly populated. 
	 *  
	 * KPI ID/Version of K_Total_No_Of_Request_In_AK KPI:
	 *     /HealthcarePayer/Total_No._of_Request_in_AK
	 *     20080730120502
	 * 
	 * @throws OMRuntimeException
	 *             on failure to get the KPI.
	 */
	private void setK_Total_No_Of_Request_In_AKKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Total_No_Of_Request_In_AKKpiBean()";	

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Same steps as the CA setter. The ID, the version and both labels all refer to the AK KPI
		// and must stay in step.
		try {

			// Fetch the KPI Bean using the KPI ID/Version
			//     /HealthcarePayer/Total_No._of_Request_in_AK
			//     20080730120502
			K_Total_No_Of_Request_In_AKKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_AK", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// Handle Kpi bean access failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Total Requests in AK", "Total_No._of_Request_in_AK"
			);
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// Make sure the KPI bean is not null
		if( K_Total_No_Of_Request_In_AKKpiBean == null ) {

			// Handle Kpi bean access failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Total Requests in AK", "Total_No._of_Request_in_AK"
			);
	
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/HealthcarePayer/Total_No._of_Request_in_AK");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}


    /** 
	 * Ensures that KPIBean 'K_Total_No_Of_Request_In_NC' is correctly populated. 
	 *  
	 * KPI ID/Version of K_Total_No_Of_Request_In_NC KPI:
	 *     /HealthcarePayer/Total_No._of_Request_in_NC
	 *     20080730120502
	 * 
	 * @throws OMRuntimeException
	 *             on failure to get the KPI.
	 */
	private void setK_Total_No_Of_Request_In_NCKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Total_No_Of_Request_In_NCKpiBean()";	

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Same steps as the CA setter. The ID, the version and both labels all refer to the NC KPI
		// and must stay in step.
		try {

			// Fetch the KPI Bean using the KPI ID/Version
			//     /HealthcarePayer/Total_No._of_Request_in_NC
			//     20080730120502
			K_Total_No_Of_Request_In_NCKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_NC", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// Handle Kpi bean access failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Total Requests in NC", "Total_No._of_Request_in_NC"
			);
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// Make sure the KPI bean is not null
		if( K_Total_No_Of_Request_In_NCKpiBean == null ) {

			// Handle Kpi bean access failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Total Requests in NC", "Total_No._of_Request_in_NC"
			);
	
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/HealthcarePayer/Total_No._of_Request_in_NC");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}


    /** 
	 * Ensures that KPIBean 'K_Total_No_Of_Request_In_ND' is correctly populated. 
	 *  
	 * KPI ID/Version of K_Total_No_Of_Request_In_ND KPI:
	 *     /HealthcarePayer/Total_No._of_Request_in_ND
	 *     20080730120502
	 * 
	 * @throws OMRuntimeException
	 *             on failure to get the KPI.
	 */
	private void setK_Total_No_Of_Request_In_NDKpiBean() throws OMRuntimeException {

		final String METHOD = "setK_Total_No_Of_Request_In_NDKpiBean()";	

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Same steps as the CA setter. The ID, the version and both labels all refer to the ND KPI
		// and must stay in step.
		try {

			// Fetch the KPI Bean using the KPI ID/Version
			//     /HealthcarePayer/Total_No._of_Request_in_ND
			//     20080730120502
			K_Total_No_Of_Request_In_NDKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_ND", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// Handle Kpi bean access failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Total Requests in ND", "Total_No._of_Request_in_ND"
			);
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// Make sure the KPI bean is not null
		if( K_Total_No_Of_Request_In_NDKpiBean == null ) {

			// Handle Kpi bean access failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Total Requests in ND", "Total_No._of_Request_in_ND"
			);
	
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/HealthcarePayer/Total_No._of_Request_in_ND");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}



}

//
// END OF CLASS BeanHealthcarePayer_Transaction_KPI_Context
//
