/*
 * Resolves a fixed set of KPI definitions for a request-acceptance KPI context. Each KPI has its
 * own private setter, which asks kpiAccess for the bean by KPI id and a fixed version number
 * without loading the KPI value, then stores the bean in a matching field. Every setter follows
 * the same path: log entry, fetch the bean, and treat either a thrown access exception or a null
 * result as a failure. On failure it reports through MCExceptionHandler with an
 * execution-information record built from the context, then throws StopFurtherExecutionException
 * to halt the caller. The setters share only kpiAccess, the logger and the config, current event
 * and context information reached through unqualified inherited calls, and kpiAccess must be
 * assigned before any setter runs.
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
 * Holds one KpiBean field per KPI, with a setter for each. The failure paths depend on getConfig,
 * getCurrentEvent and getKPIContextDefinitionExecutionInformation, which are called unqualified
 * and so come from the base class or the interface.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements
                AcceptRequest_KPI_Context {

    /**
     * Computed per instance through getClass(), so a subclass reports its own name in the FINER
     * "Received" messages. Entry and exit messages use LOGGER_NAME instead.
     */
    private final String CLASSNAME = getClass().getName();

    /**
     * Fixed source-class string used for the entry and exit log records. It is also passed to
     * MCExceptionHandler on every failure path.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

    /**
     * Static, so all instances share one logger. It is bound to the runtimeMessages resource
     * bundle.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Stays null until assigned outside this class, since it is protected. Every setter
     * dereferences it without a null check, so a setter called before assignment fails with a
     * NullPointerException instead of going through the KPI failure handling.
     */
    protected KpiAccess kpiAccess = null;



    /**
     * Each bean field is null until its setter completes. A setter that returns normally has
     * always stored a non-null bean, because a null result is rejected with an exception.
     */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_IDKpiBean = null;

    private KpiBean K_Total_No_Of_Inactive_Patient_In_ILKpiBean = null;

    private KpiBean K_Total_No_Of_Inactive_Patient_In_INKpiBean = null;

    private KpiBean K_Total_No_Of_Inactive_Patient_In_IAKpiBean = null;

    private KpiBean K_Total_No_Of_Inactive_Patient_In_KSKpiBean = null;

    private KpiBean K_Total_No_Of_Inactive_Patient_In_KYKpiBean = null;

    private KpiBean K_Total_No_Of_Inactive_Patient_In_LAKpiBean = null;

    private KpiBean K_Total_No_Of_Inactive_Patient_In_MEKpiBean = null;


    /**
     * Fills the ID bean field or stops execution. It returns normally only when kpiAccess yields a
     * non-null bean, and both failure kinds end in StopFurtherExecutionException after the handler
     * has reported them.
     */
    private void setK_Total_No_Of_Inactive_Patient_In_IDKpiBean() throws OMRuntimeException {
        // Used as the source-method name in all three log calls of this setter.
        final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_IDKpiBean()";
        KPIExecutionInformation execInfo;

        // The isLoggable guard skips the logp call entirely when FINEST is off.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        }

        
            // The result goes straight into the field, so a null return is already stored before
            // the check below rejects it.
            try {
                // Every setter passes this same version number with its id. Moving the KPIs to
                // another model version means changing it in each setter.
                this.K_Total_No_Of_Inactive_Patient_In_IDKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_ID",
                                                                                                            20080730120502L);
            }
            catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
                // The second argument is the display label and the third is the last segment of
                // the KPI id. For example, "/HealthcarePayer/Total_No._of_Inactive_Patient_in_ID"
                // ends with "Total_No._of_Inactive_Patient_in_ID".
                execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ID", "Total_No._of_Inactive_Patient_in_ID");
                // Reporting happens before the throw so the failure is recorded even though the
                // caller will only see the wrapped exception. The fourth argument is passed as
                // null.
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
                // Wraps the original exception as the cause. The Exit trace is not written on this
                // path.
                throw new StopFurtherExecutionException(e);
            }

            //See if we came back with a Null KPI Bean which we do not allow
            if (this.K_Total_No_Of_Inactive_Patient_In_IDKpiBean == null) {
                // Builds the same record as the catch path, so both kinds of failure are reported
                // under the same KPI label and id.
                execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ID", "Total_No._of_Inactive_Patient_in_ID");
                // This is the imported server-side KpiAccessException, not the spi type caught
                // above. Both are handed to the same handler method.
                KpiAccessException e = new KpiAccessException("KPI Bean was null");
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }

            // Logged under CLASSNAME rather than LOGGER_NAME, so this record may show a different
            // source class from the entry and exit records.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_ID");
            }
        

        // Reached only when the bean was fetched and was non-null.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
        }
    }


    /**
     * Same flow as the ID setter, applied to the IL bean field and the
     * "/HealthcarePayer/Total_No._of_Inactive_Patient_in_IL" id.
     */
    private void setK_Total_No_Of_Inactive_Patient_In_ILKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_ILKpiBean()";
        KPIExecutionInformation execInfo;

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        }

        
            try {
                // A thrown spi KpiAccessException leaves the field at its previous value. A null
                // return overwrites it with null before the check below.
                this.K_Total_No_Of_Inactive_Patient_In_ILKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_IL",
                                                                                                            20080730120502L);
            }
            catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
                // The label and id here must match the KPI fetched above, or failure reports would
                // name the wrong KPI.
                execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IL", "Total_No._of_Inactive_Patient_in_IL");
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }

            //See if we came back with a Null KPI Bean which we do not allow
            if (this.K_Total_No_Of_Inactive_Patient_In_ILKpiBean == null) {
                execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IL", "Total_No._of_Inactive_Patient_in_IL");
                // The "KPI Bean was null" message is what distinguishes this case from a thrown
                // access failure in the handler's report.
                KpiAccessException e = new KpiAccessException("KPI Bean was null");
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }

            if (logger.isLoggable(WsLevel.FINER)) {
                // The logged id repeats the literal passed to kpiAccess. Keep the two in step when
                // editing.
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_IL");
            }
        

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
        }
    }


    /**
     * Same flow as the ID setter, for the IN bean field.
     */
    private void setK_Total_No_Of_Inactive_Patient_In_INKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_INKpiBean()";
        KPIExecutionInformation execInfo;

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        }

        
            try {
                // Fetches only the definition for the IN KPI id at the shared version number.
                this.K_Total_No_Of_Inactive_Patient_In_INKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_IN",
                                                                                                            20080730120502L);
            }
            catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
                // The catch block reports first and then rethrows, so no partial state beyond the
                // field is left behind.
                execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IN", "Total_No._of_Inactive_Patient_in_IN");
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }

            //See if we came back with a Null KPI Bean which we do not allow
            if (this.K_Total_No_Of_Inactive_Patient_In_INKpiBean == null) {
                execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IN", "Total_No._of_Inactive_Patient_in_IN");
                // A null result is turned into an exception so it goes down the same reporting and
                // stop path as an access failure.
                KpiAccessException e = new KpiAccessException("KPI Bean was null");
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }

            if (logger.isLoggable(WsLevel.FINER)) {
                // Records success at FINER only after the null check has passed.
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_IN");
            }
        

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
        }
    }


    /**
     * Same flow as the ID setter, for the IA bean field.
     */
    private void setK_Total_No_Of_Inactive_Patient_In_IAKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_IAKpiBean()";
        KPIExecutionInformation execInfo;

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        }

        
            try {
                // The result is stored in the IA field, which callers can rely on being non-null
                // only after this method returns.
                this.K_Total_No_Of_Inactive_Patient_In_IAKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_IA",
                                                                                                            20080730120502L);
            }
            catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
                // The record combines the context's own execution information with this KPI's
                // label and id.
                execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IA", "Total_No._of_Inactive_Patient_in_IA");
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }

            //See if we came back with a Null KPI Bean which we do not allow
            if (this.K_Total_No_Of_Inactive_Patient_In_IAKpiBean == null) {
                execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IA", "Total_No._of_Inactive_Patient_in_IA");
                // Uses the same message text as the other setters, so the KPI is identified only
                // through the execution-information record.
                KpiAccessException e = new KpiAccessException("KPI Bean was null");
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_IA");
            }
        

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
        }
    }


    /**
     * Same flow as the ID setter, for the KS bean field.
     */
    private void setK_Total_No_Of_Inactive_Patient_In_KSKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_KSKpiBean()";
        KPIExecutionInformation execInfo;

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        }

        
            try {
                // Fetches the KS KPI definition at the shared version number.
                this.K_Total_No_Of_Inactive_Patient_In_KSKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_KS",
                                                                                                            20080730120502L);
            }
            catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
                execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in KS", "Total_No._of_Inactive_Patient_in_KS");
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
                // Stopping here means any setters a caller runs after this one are skipped for the
                // current event.
                throw new StopFurtherExecutionException(e);
            }

            //See if we came back with a Null KPI Bean which we do not allow
            if (this.K_Total_No_Of_Inactive_Patient_In_KSKpiBean == null) {
                execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in KS", "Total_No._of_Inactive_Patient_in_KS");
                // The server-side exception type is created locally because there is no thrown
                // exception to pass on.
                KpiAccessException e = new KpiAccessException("KPI Bean was null");
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_KS");
            }
        

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
        }
    }


    /**
     * Same flow as the ID setter, for the KY bean field.
     */
    private void setK_Total_No_Of_Inactive_Patient_In_KYKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_KYKpiBean()";
        KPIExecutionInformation execInfo;

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        }

        
            try {
                // Stores the KY KPI definition without its value.
                this.K_Total_No_Of_Inactive_Patient_In_KYKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_KY",
                                                                                                            20080730120502L);
            }
            catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
                execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in KY", "Total_No._of_Inactive_Patient_in_KY");
                // The current event is passed so the handler can tie the failure to the event
                // being processed.
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }

            //See if we came back with a Null KPI Bean which we do not allow
            if (this.K_Total_No_Of_Inactive_Patient_In_KYKpiBean == null) {
                execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in KY", "Total_No._of_Inactive_Patient_in_KY");
                KpiAccessException e = new KpiAccessException("KPI Bean was null");
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
                // Wraps the locally created exception, mirroring the catch path.
                throw new StopFurtherExecutionException(e);
            }

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_KY");
            }
        

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
        }
    }


    /**
     * Same flow as the ID setter, for the LA bean field.
     */
    private void setK_Total_No_Of_Inactive_Patient_In_LAKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_LAKpiBean()";
        KPIExecutionInformation execInfo;

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        }

        
            try {
                // Fetches the LA KPI definition at the shared version number.
                this.K_Total_No_Of_Inactive_Patient_In_LAKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_LA",
                                                                                                            20080730120502L);
            }
            catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
                execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in LA", "Total_No._of_Inactive_Patient_in_LA");
                // Config, event and logger names are the same shared values every setter passes.
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }

            //See if we came back with a Null KPI Bean which we do not allow
            if (this.K_Total_No_Of_Inactive_Patient_In_LAKpiBean == null) {
                execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in LA", "Total_No._of_Inactive_Patient_in_LA");
                KpiAccessException e = new KpiAccessException("KPI Bean was null");
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }

            if (logger.isLoggable(WsLevel.FINER)) {
                // The success record names the LA KPI id.
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_LA");
            }
        

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
        }
    }


    /**
     * Same flow as the ID setter, for the ME bean field.
     */
    private void setK_Total_No_Of_Inactive_Patient_In_MEKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Total_No_Of_Inactive_Patient_In_MEKpiBean()";
        KPIExecutionInformation execInfo;

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        }

        
            try {
                // Stores the ME KPI definition at the same version as the other KPIs.
                this.K_Total_No_Of_Inactive_Patient_In_MEKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Inactive_Patient_in_ME",
                                                                                                            20080730120502L);
            }
            catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
                // The label and id identify the ME KPI in the failure report.
                execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ME", "Total_No._of_Inactive_Patient_in_ME");
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }

            //See if we came back with a Null KPI Bean which we do not allow
            if (this.K_Total_No_Of_Inactive_Patient_In_MEKpiBean == null) {
                execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ME", "Total_No._of_Inactive_Patient_in_ME");
                KpiAccessException e = new KpiAccessException("KPI Bean was null");
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
                // Ends the setter without writing the Exit trace, as on every failure path.
                throw new StopFurtherExecutionException(e);
            }

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_ME");
            }
        

        // Exit is logged only after the ME bean is stored and confirmed non-null.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
        }
    }

}
