/*
 * Fetches KPI definitions from the monitor's KPI store by fixed id and model version and keeps
 * each one in its own field, without the KPI's current value. Each private setter follows one
 * pattern. It traces entry, asks kpiAccess for its KPI and stores the result. If the lookup throws
 * or returns null, it builds a KPIExecutionInformation, reports through MCExceptionHandler and
 * throws StopFurtherExecutionException; otherwise it traces success and exit. The setters share
 * the static logger, the name strings and kpiAccess, which starts null and must be assigned before
 * any setter runs, or the lookup raises NullPointerException.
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
 * Adds the KPI bean holders and their loaders to the base context; the setters are private, so
 * they can only be reached from code in this class.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends
		BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context {
	
	/**
	 * Taken from the runtime class, so a subclass instance reports its own name; used only as the
	 * source class of the FINER "Received" messages, while entry, exit and error reports use
	 * LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source class to the entry and exit traces and to MCExceptionHandler; its
	 * digits match the version number used in every lookup below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * One logger for all instances, created with a resource bundle name so that messages logged by
	 * key can be localized.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Source of every KPI lookup in this class; it is null until assigned, and each setter
	 * dereferences it without a check.
	 */
	protected KpiAccess kpiAccess=null;

	// Holder for KPI Bean
	private KpiBean K_Request_Ratio_In_MSKpiBean=null;
	/**
	 * Each holder stays null until its setter succeeds; after a failed lookup it keeps whatever
	 * value it had before, or null if the lookup itself returned null.
	 */
	private KpiBean K_Request_Ratio_In_MOKpiBean=null;
	private KpiBean K_Request_Ratio_In_MTKpiBean=null;
	private KpiBean K_Request_Ratio_In_PAKpiBean=null;
	private KpiBean K_Request_Ratio_In_RIKpiBean=null;
	private KpiBean K_Request_Ratio_In_SCKpiBean=null;
	private KpiBean K_Request_Ratio_In_SDKpiBean=null;
	private KpiBean K_Request_Ratio_In_TNKpiBean=null;
	/**
	 * Unlike the eight ratio holders, this one holds a total-count KPI, and its field name spells
	 * the id differently from the id string used in its setter.
	 */
	private KpiBean K_Total_No_Of_Request_In_AZKpiBean=null;

	
    /**
     * Loads the Mississippi ratio KPI into its holder; it returns normally only when the bean is
     * non-null, so a caller can rely on the field after a normal return. Every failure ends in
     * StopFurtherExecutionException after the handler has reported it.
     */
    private void setK_Request_Ratio_In_MSKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Request_Ratio_In_MSKpiBean()";
        // The level check keeps the logp call from running when FINEST is off; the other traces in
        // this class are guarded the same way.
        if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Request_Ratio_In_MSKpiBean()",
	        "Entry");
    	}
		
		try {
			// Looks up the KPI by path-style id and model version, asking for the definition
			// without a computed value; the trailing l makes the version a long literal.
			K_Request_Ratio_In_MSKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_MS", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Bundles the context definition's execution information with the display name and KPI
			// id, so the report names which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Mississippi Requests", "Request_ratio_in_MS");
			// Passes the configuration, the cause, the KPI details and the current event to the
			// shared handler; the fourth argument is always null in this class.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
       				e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
			// Wrapping the cause stops the rest of the processing; the field was not assigned,
			// because the exception left the assignment before it completed.
			throw new StopFurtherExecutionException(e);
		}
		// A lookup can also return null without throwing, so this branch gives that case the same
		// report-then-stop handling as a thrown failure.
		if (K_Request_Ratio_In_MSKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Mississippi Requests", "Request_ratio_in_MS");
			// Note we are "faking" an exception here in order to get a consistent behavior.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			// The exception passed here is the server-common KpiAccessException, built locally,
			// not the SPI exception caught above, so the handler receives a different type in the
			// two paths.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
       				e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Reached only with a non-null bean, so this message means the lookup succeeded.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Request_Ratio_In_MSKpiBean()",
			"Received KPI Bean=/HealthcarePayer/Request_ratio_in_MS");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,"setK_Request_Ratio_In_MSKpiBean()","Exit");
		}
		
    }
    /**
     * Same pattern as the Mississippi loader, for the Missouri ratio KPI; only the id, the display
     * name and the target field differ.
     */
    private void setK_Request_Ratio_In_MOKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Request_Ratio_In_MOKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Request_Ratio_In_MOKpiBean()",
	        "Entry");
    	}
		
		try {
			// A different id with the same version as every other lookup here; a new model version
			// would need the literal changed in all nine setters.
			K_Request_Ratio_In_MOKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_MO", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Missouri Requests", "Request_ratio_in_MO");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
       				e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null result is reported and stops processing just like a thrown lookup failure.
		if (K_Request_Ratio_In_MOKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Missouri Requests", "Request_ratio_in_MO");
			// Note we are "faking" an exception here in order to get a consistent behavior.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
       				e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Request_Ratio_In_MOKpiBean()",
			"Received KPI Bean=/HealthcarePayer/Request_ratio_in_MO");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,"setK_Request_Ratio_In_MOKpiBean()","Exit");
		}
		
    }
    /**
     * Loads the Montana ratio KPI using the same lookup, report and stop steps.
     */
    private void setK_Request_Ratio_In_MTKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Request_Ratio_In_MTKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Request_Ratio_In_MTKpiBean()",
	        "Entry");
    	}
		
		try {
			// The id string names the KPI within the HealthcarePayer model path.
			K_Request_Ratio_In_MTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_MT", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Montana Requests", "Request_ratio_in_MT");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
       				e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The display name passed here must match the one in the catch block, so both failure
		// paths report the same KPI.
		if (K_Request_Ratio_In_MTKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Montana Requests", "Request_ratio_in_MT");
			// Note we are "faking" an exception here in order to get a consistent behavior.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
       				e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Request_Ratio_In_MTKpiBean()",
			"Received KPI Bean=/HealthcarePayer/Request_ratio_in_MT");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,"setK_Request_Ratio_In_MTKpiBean()","Exit");
		}
		
    }
    /**
     * Loads the Pennsylvania ratio KPI; a normal return guarantees the holder is non-null.
     */
    private void setK_Request_Ratio_In_PAKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Request_Ratio_In_PAKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Request_Ratio_In_PAKpiBean()",
	        "Entry");
    	}
		
		try {
			// On a thrown lookup the holder keeps its earlier value, because the assignment does
			// not complete.
			K_Request_Ratio_In_PAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_PA", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Pennsylvania Requests", "Request_ratio_in_PA");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
       				e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The holder is null here, and processing stops before any later step can read it.
		if (K_Request_Ratio_In_PAKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Pennsylvania Requests", "Request_ratio_in_PA");
			// Note we are "faking" an exception here in order to get a consistent behavior.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
       				e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Request_Ratio_In_PAKpiBean()",
			"Received KPI Bean=/HealthcarePayer/Request_ratio_in_PA");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,"setK_Request_Ratio_In_PAKpiBean()","Exit");
		}
		
    }
    /**
     * Loads the Rhode Island ratio KPI; its display name contains a space, while the KPI id uses
     * the state code.
     */
    private void setK_Request_Ratio_In_RIKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Request_Ratio_In_RIKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Request_Ratio_In_RIKpiBean()",
	        "Entry");
    	}
		
		try {
			// Lookup by id and the shared version; only the id differs from the other setters.
			K_Request_Ratio_In_RIKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_RI", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Rhode Island Requests", "Request_ratio_in_RI");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
       				e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Both failure paths end by throwing, so control never reaches the success trace with a
		// null holder.
		if (K_Request_Ratio_In_RIKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Rhode Island Requests", "Request_ratio_in_RI");
			// Note we are "faking" an exception here in order to get a consistent behavior.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
       				e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Request_Ratio_In_RIKpiBean()",
			"Received KPI Bean=/HealthcarePayer/Request_ratio_in_RI");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,"setK_Request_Ratio_In_RIKpiBean()","Exit");
		}
		
    }
    /**
     * Loads the South Carolina ratio KPI with the same two-path error handling.
     */
    private void setK_Request_Ratio_In_SCKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Request_Ratio_In_SCKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Request_Ratio_In_SCKpiBean()",
	        "Entry");
    	}
		
		try {
			// The version literal is repeated here rather than taken from a shared constant, so
			// every setter must change with it.
			K_Request_Ratio_In_SCKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_SC", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"South Carolina Requests", "Request_ratio_in_SC");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
       				e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is reported as an access failure with the message "KPI Bean was null".
		if (K_Request_Ratio_In_SCKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"South Carolina Requests", "Request_ratio_in_SC");
			// Note we are "faking" an exception here in order to get a consistent behavior.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
       				e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Request_Ratio_In_SCKpiBean()",
			"Received KPI Bean=/HealthcarePayer/Request_ratio_in_SC");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,"setK_Request_Ratio_In_SCKpiBean()","Exit");
		}
		
    }
    /**
     * Loads the South Dakota ratio KPI; structure and failure handling match the other setters.
     */
    private void setK_Request_Ratio_In_SDKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Request_Ratio_In_SDKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Request_Ratio_In_SDKpiBean()",
	        "Entry");
    	}
		
		try {
			// Stores the bean first; the null check below decides whether that stored value is
			// acceptable.
			K_Request_Ratio_In_SDKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_SD", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"South Dakota Requests", "Request_ratio_in_SD");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
       				e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null lookup result turns into the same stop as a thrown exception.
		if (K_Request_Ratio_In_SDKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"South Dakota Requests", "Request_ratio_in_SD");
			// Note we are "faking" an exception here in order to get a consistent behavior.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
       				e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Request_Ratio_In_SDKpiBean()",
			"Received KPI Bean=/HealthcarePayer/Request_ratio_in_SD");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,"setK_Request_Ratio_In_SDKpiBean()","Exit");
		}
		
    }
    /**
     * Loads the Tennessee ratio KPI, last of the eight ratio setters.
     */
    private void setK_Request_Ratio_In_TNKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Request_Ratio_In_TNKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Request_Ratio_In_TNKpiBean()",
	        "Entry");
    	}
		
		try {
			// The lookup follows the same id pattern as the other ratio setters, ending in the
			// state code.
			K_Request_Ratio_In_TNKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_TN", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Tennessee Requests", "Request_ratio_in_TN");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
       				e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The handler receives a locally built exception here, so the report has a cause even
		// though nothing was thrown.
		if (K_Request_Ratio_In_TNKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Tennessee Requests", "Request_ratio_in_TN");
			// Note we are "faking" an exception here in order to get a consistent behavior.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
       				e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Request_Ratio_In_TNKpiBean()",
			"Received KPI Bean=/HealthcarePayer/Request_ratio_in_TN");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,"setK_Request_Ratio_In_TNKpiBean()","Exit");
		}
		
    }
    /**
     * Loads the Arizona total-count KPI; its id contains a dot and differs from the spelling of
     * the field name.
     */
    private void setK_Total_No_Of_Request_In_AZKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Total_No_Of_Request_In_AZKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, "setK_Total_No_Of_Request_In_AZKpiBean()",
	        "Entry");
    	}
		
		try {
			// The id string must keep its dot exactly as written, because the lookup matches by
			// id.
			K_Total_No_Of_Request_In_AZKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_AZ", 20080730120502l);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in AZ", "Total_No._of_Request_in_AZ");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
       				e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The same null check as the ratio setters, with the total-count display name.
		if (K_Total_No_Of_Request_In_AZKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in AZ", "Total_No._of_Request_in_AZ");
			// Note we are "faking" an exception here in order to get a consistent behavior.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
       				e, execInfo, null, this.getCurrentEvent(), logger, this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Success trace naming the exact id that was loaded.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_No_Of_Request_In_AZKpiBean()",
			"Received KPI Bean=/HealthcarePayer/Total_No._of_Request_in_AZ");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,"setK_Total_No_Of_Request_In_AZKpiBean()","Exit");
		}
		
    }
	
	
}
