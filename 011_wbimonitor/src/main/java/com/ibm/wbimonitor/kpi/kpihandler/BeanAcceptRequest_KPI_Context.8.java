/*
 * Loads KPI definitions for one monitor model, one at a time, into private fields so they can be
 * used while an event is handled. Each KPI has a field and a private loader. The loader looks up
 * the KPI by its id path and a fixed version number through kpiAccess, which must be set before
 * any loader runs. A lookup that throws or returns null is passed to MCExceptionHandler with the
 * current event. It is then turned into StopFurtherExecutionException, so processing stops instead
 * of going on without the bean. Entry, success and exit are traced at fine log levels.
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
 * The eight field-and-loader pairs share one layout, so a new KPI is added by copying a pair and
 * changing the field, id path, display name and id suffix together. getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation are not declared here and are reached through the
 * class's supertypes.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context
{
    /**
     * Identity string for the runtime class of this instance.
     */
    private final String CLASSNAME 
        = this.getClass().getName();

    /**
     * Passed as the source class on the FINEST entry and exit traces, while the FINER success
     * trace uses CLASSNAME, so the two levels carry different source names. The name keeps its
     * trailing colon, and the field is per instance and not final.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    /**
     * One static logger is shared by every instance. The second argument names a resource bundle
     * that the logging framework uses to localize message keys logged through it.
     */
    private static Logger logger = 
        Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * KPI access used to fetch KPI beans.
     */
    protected KpiAccess kpiAccess = null;
        
        /**
     * Holder for the value of the attribute <b>K_Total_No_Of_Inactive_Patient_In_AL</b>
     */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_ALKpiBean = null;

    /**
     * Loads the KPI bean for the attribute <b>K_Total_No_Of_Inactive_Patient_In_AL</b>.
     */
    private void setK_Total_No_Of_Inactive_Patient_In_ALKpiBean() throws OMRuntimeException
    {
        // Passed as the source method on each trace below, so it has to match the enclosing
        // method's name for the traces to be read correctly.
        String METHOD = "setK_Total_No_Of_Inactive_Patient_In_ALKpiBean()";
        // The isLoggable guard skips the logp call entirely when FINEST is off, which is the usual
        // case in production.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // Only the SPI KpiAccessException is caught here; any other runtime exception from the
        // lookup leaves this method unhandled.
        try {
            // Fetches only the KPI definition, not its value. The id path and the long version
            // together select the KPI, so changing either one picks a different definition or none
            // at all.
            K_Total_No_Of_Inactive_Patient_In_ALKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_AL", 20080730120502L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Holds the context's execution information, the KPI's display name and its id suffix,
            // so the failure can be reported against the right KPI.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in AL", "Total_No._of_Inactive_Patient_in_AL");
            // The failure is reported with the configuration and the event being processed before
            // the throw. That way it is recorded even if a caller swallows the exception that
            // follows. The fourth argument is always null in these loaders.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
            // Wrapping the SPI exception keeps it as the cause. Because the assignment above never
            // completed, the field keeps whatever value it held before this call.
            throw new StopFurtherExecutionException(e);
        }
        // A lookup that neither throws nor finds a KPI returns null. This check sends that case
        // down the same report-and-stop path, so a missing KPI is never kept silently.
        if (K_Total_No_Of_Inactive_Patient_In_ALKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in AL", "Total_No._of_Inactive_Patient_in_AL");
            // This KpiAccessException is the imported server-common class, not the SPI class
            // caught above. Handlers that tell the two apart will see a different type for "not
            // found" than for "lookup failed".
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // Reached only when the field is non-null. After this point the bean can be used without a
        // further null check.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_AL");
        }
                
        // The exit trace is written only on success, because both failure paths leave by throwing
        // before they get here.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }     
    
        /**
     * Holder for the value of the attribute <b>K_Total_No_Of_Inactive_Patient_In_AK</b>
     */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_AKKpiBean = null;

    /**
     * Loads the KPI bean for the attribute <b>K_Total_No_Of_Inactive_Patient_In_AK</b>.
     */
    private void setK_Total_No_Of_Inactive_Patient_In_AKKpiBean() throws OMRuntimeException
    {
        String METHOD = "setK_Total_No_Of_Inactive_Patient_In_AKKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        try {
            // The same version number as in the other loaders is used, so all eight KPIs are
            // resolved against one model version.
            K_Total_No_Of_Inactive_Patient_In_AKKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_AK", 20080730120502L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // For example, if the lookup for the AK id path throws, execInfo carries "Total
            // Inactive Patients in AK" and "Total_No._of_Inactive_Patient_in_AK". The handler logs
            // against the current event, and the caller gets StopFurtherExecutionException whose
            // cause is the SPI exception.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in AK", "Total_No._of_Inactive_Patient_in_AK");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // If the lookup for the AK path finds nothing, the field is null and this branch reports
        // "KPI Bean was null" under the same AK names as the catch block.
        if (K_Total_No_Of_Inactive_Patient_In_AKKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in AK", "Total_No._of_Inactive_Patient_in_AK");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_AK");
        }
                
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }     
    
            /**
     * Holder for the value of the attribute <b>K_Inactive_Patient_Ratio</b>
     */
    private KpiBean K_Inactive_Patient_RatioKpiBean = null;

    /**
     * Loads the KPI bean for the attribute <b>K_Inactive_Patient_Ratio</b>.
     */
    private void setK_Inactive_Patient_RatioKpiBean() throws OMRuntimeException
    {
        String METHOD = "setK_Inactive_Patient_RatioKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        try {
            // This id path does not follow the "Total_No._of_Inactive_Patient_in_" pattern used by
            // the other loaders, so it cannot be derived from the field name and has to be kept as
            // written.
            K_Inactive_Patient_RatioKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/inactive_patient_ratio", 20080730120502L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The display name "Percentage of Inactive Patients" and the id suffix
            // "inactive_patient_ratio" are the only labels in this loader. The catch block and the
            // null check must repeat them exactly so both failure reports name the same KPI.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Inactive Patients", "inactive_patient_ratio");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (K_Inactive_Patient_RatioKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Inactive Patients", "inactive_patient_ratio");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            // The success trace repeats the id path literally; if the path in the lookup changes,
            // this message has to change too, or the trace will name the wrong KPI.
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/inactive_patient_ratio");
        }
                
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }     
    
        /**
     * Holder for the value of the attribute <b>K_Total_No_Of_Inactive_Patient_In_NC</b>
     */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_NCKpiBean = null;

    /**
     * Loads the KPI bean for the attribute <b>K_Total_No_Of_Inactive_Patient_In_NC</b>.
     */
    private void setK_Total_No_Of_Inactive_Patient_In_NCKpiBean() throws OMRuntimeException
    {
        String METHOD = "setK_Total_No_Of_Inactive_Patient_In_NCKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        try {
            // The NC loader differs from the AL loader only in the two-letter suffix. That suffix
            // appears in the field, the id path, the display name and the id string, and all four
            // must match.
            K_Total_No_Of_Inactive_Patient_In_NCKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NC", 20080730120502L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in NC", "Total_No._of_Inactive_Patient_in_NC");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
            // Throwing here stops the loader before the null check and the success trace, so the
            // NC field is never left looking loaded after a failed lookup.
            throw new StopFurtherExecutionException(e);
        }
        if (K_Total_No_Of_Inactive_Patient_In_NCKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in NC", "Total_No._of_Inactive_Patient_in_NC");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_NC");
        }
                
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }     
    
        /**
     * Holder for the value of the attribute <b>K_Total_No_Of_Inactive_Patient_In_ND</b>
     */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_NDKpiBean = null;

    /**
     * Loads the KPI bean for the attribute <b>K_Total_No_Of_Inactive_Patient_In_ND</b>.
     */
    private void setK_Total_No_Of_Inactive_Patient_In_NDKpiBean() throws OMRuntimeException
    {
        String METHOD = "setK_Total_No_Of_Inactive_Patient_In_NDKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        try {
            // Each call overwrites the ND field. Calling the loader again re-fetches the
            // definition rather than reusing the bean already held.
            K_Total_No_Of_Inactive_Patient_In_NDKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_ND", 20080730120502L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in ND", "Total_No._of_Inactive_Patient_in_ND");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // The null branch and the catch block build identical execution information. Only the
        // exception passed to the handler differs, which is how the two ND failures are told apart
        // in the log.
        if (K_Total_No_Of_Inactive_Patient_In_NDKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in ND", "Total_No._of_Inactive_Patient_in_ND");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_ND");
        }
                
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }     
    
        /**
     * Holder for the value of the attribute <b>K_Total_No_Of_Inactive_Patient_In_OH</b>
     */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_OHKpiBean = null;

    /**
     * Loads the KPI bean for the attribute <b>K_Total_No_Of_Inactive_Patient_In_OH</b>.
     */
    private void setK_Total_No_Of_Inactive_Patient_In_OHKpiBean() throws OMRuntimeException
    {
        String METHOD = "setK_Total_No_Of_Inactive_Patient_In_OHKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        try {
            // The OH lookup runs on the calling thread with no retry, so one failure is enough to
            // stop further execution for the current event.
            K_Total_No_Of_Inactive_Patient_In_OHKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_OH", 20080730120502L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in OH", "Total_No._of_Inactive_Patient_in_OH");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (K_Total_No_Of_Inactive_Patient_In_OHKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in OH", "Total_No._of_Inactive_Patient_in_OH");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
            // The cause here is the server-common KpiAccessException created two lines above, not
            // an exception from kpiAccess.
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_OH");
        }
                
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }     
    
        /**
     * Holder for the value of the attribute <b>K_Total_No_Of_Inactive_Patient_In_OK</b>
     */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_OKKpiBean = null;

    /**
     * Loads the KPI bean for the attribute <b>K_Total_No_Of_Inactive_Patient_In_OK</b>.
     */
    private void setK_Total_No_Of_Inactive_Patient_In_OKKpiBean() throws OMRuntimeException
    {
        String METHOD = "setK_Total_No_Of_Inactive_Patient_In_OKKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        try {
            // The OK lookup follows the same contract: it returns a bean, returns null or throws
            // the SPI exception. The code below handles each of those three results.
            K_Total_No_Of_Inactive_Patient_In_OKKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_OK", 20080730120502L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in OK", "Total_No._of_Inactive_Patient_in_OK");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // A null result is handled only by this check. Without it, a missing OK definition would
        // pass as a success and the FINER trace would be written for a bean that was never found.
        if (K_Total_No_Of_Inactive_Patient_In_OKKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in OK", "Total_No._of_Inactive_Patient_in_OK");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_OK");
        }
                
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }     
    
        /**
     * Holder for the value of the attribute <b>K_Total_No_Of_Inactive_Patient_In_OR</b>
     */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_ORKpiBean = null;

    /**
     * Loads the KPI bean for the attribute <b>K_Total_No_Of_Inactive_Patient_In_OR</b>.
     */
    private void setK_Total_No_Of_Inactive_Patient_In_ORKpiBean() throws OMRuntimeException
    {
        String METHOD = "setK_Total_No_Of_Inactive_Patient_In_ORKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        try {
            // The OR lookup is the last pair in the class. Loaders are independent of one another,
            // so they can run in any order and one failing does not touch the other fields.
            K_Total_No_Of_Inactive_Patient_In_ORKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_OR", 20080730120502L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in OR", "Total_No._of_Inactive_Patient_in_OR");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (K_Total_No_Of_Inactive_Patient_In_ORKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in OR", "Total_No._of_Inactive_Patient_in_OR");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
            // The thrown exception leaves through this method's signature even though the method
            // declares OMRuntimeException. A caller that wants to tell a stopped run apart from
            // other failures has to catch StopFurtherExecutionException specifically.
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_OR");
        }
                
        // The exit trace uses LOGGER_NAME, like the entry trace, so entry and exit lines of one
        // call pair up under the same source class.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }     
    
    }
