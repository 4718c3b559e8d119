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
 * The BeanHealthcarePayer_Transaction_KPI_Context provides an abstraction layer to
 * retrieve the KPIs for the KPI Context Definition HealthcarePayer_Transaction.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context
     implements HealthcarePayer_Transaction_KPI_Context{

    /**
     * getClass() yields the runtime class, so a subclass would log under its own name here while
     * LOGGER_NAME stays fixed. The "Received" messages use CLASSNAME and the entry/exit messages
     * use LOGGER_NAME, so one call's trace can show two source names.
     */
    private final String CLASSNAME           = this.getClass().getName(); //Define the full class name for use by logger

    //Source name passed to the logger and to the exception handler
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

    //Logger for this class, with messages taken from the runtime message bundle.
    private static Logger  logger              = Logger.getLogger(  "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context"
                                                   , "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Must be assigned before any set...KpiBean method runs. The lookups dereference it with only
     * the spi KpiAccessException caught, so a null here surfaces as a NullPointerException and
     * never reaches MCExceptionHandler.
     */
    protected KpiAccess kpiAccess = null;               	// KpiAccess instance - used to do KPI bean lookups

    //KPI beans, filled in by the set...KpiBean lookup methods below.
    /**
     * K_Total_No_Of_Request_In_MA is the KPI based on KPI model element /HealthcarePayer/Total_No._of_Request_in_MA
     */
    private KpiBean K_Total_No_Of_Request_In_MAKpiBean              = null;		//Configuration data backing "K_Total_No_Of_Request_In_MA"
    /**
     * K_Total_No_Of_Request_In_MI is the KPI based on KPI model element /HealthcarePayer/Total_No._of_Request_in_MI
     */
    private KpiBean K_Total_No_Of_Request_In_MIKpiBean              = null;		//Configuration data backing "K_Total_No_Of_Request_In_MI"
    /**
     * K_Total_No_Of_Request_In_MN is the KPI based on KPI model element /HealthcarePayer/Total_No._of_Request_in_MN
     */
    private KpiBean K_Total_No_Of_Request_In_MNKpiBean              = null;		//Configuration data backing "K_Total_No_Of_Request_In_MN"
    /**
     * K_Total_No_Of_Request_In_MS is the KPI based on KPI model element /HealthcarePayer/Total_No._of_Request_in_MS
     */
    private KpiBean K_Total_No_Of_Request_In_MSKpiBean              = null;		//Configuration data backing "K_Total_No_Of_Request_In_MS"
    /**
     * K_Total_No_Of_Request_In_MO is the KPI based on KPI model element /HealthcarePayer/Total_No._of_Request_in_MO
     */
    private KpiBean K_Total_No_Of_Request_In_MOKpiBean              = null;		//Configuration data backing "K_Total_No_Of_Request_In_MO"
    /**
     * K_Total_No_Of_Request_In_MT is the KPI based on KPI model element /HealthcarePayer/Total_No._of_Request_in_MT
     */
    private KpiBean K_Total_No_Of_Request_In_MTKpiBean              = null;		//Configuration data backing "K_Total_No_Of_Request_In_MT"
    /**
     * K_Total_No_Of_Request_In_PA is the KPI based on KPI model element /HealthcarePayer/Total_No._of_Request_in_PA
     */
    private KpiBean K_Total_No_Of_Request_In_PAKpiBean              = null;		//Configuration data backing "K_Total_No_Of_Request_In_PA"
    /**
     * K_Total_No_Of_Request_In_RI is the KPI based on KPI model element /HealthcarePayer/Total_No._of_Request_in_RI
     */
    private KpiBean K_Total_No_Of_Request_In_RIKpiBean              = null;		//Configuration data backing "K_Total_No_Of_Request_In_RI"
    /**
     * K_Total_No_Of_Request_In_SC is the KPI based on KPI model element /HealthcarePayer/Total_No._of_Request_in_SC
     */
    private KpiBean K_Total_No_Of_Request_In_SCKpiBean              = null;		//Configuration data backing "K_Total_No_Of_Request_In_SC"



    /**
     * setK_Total_No_Of_Request_In_MAKpiBean looks up and caches the KPI Bean /HealthcarePayer/Total_No._of_Request_in_MA
     * @throws OMRuntimeException If the lookup fails or finds no bean
     */
    private void setK_Total_No_Of_Request_In_MAKpiBean() throws OMRuntimeException {final String METHOD = "setK_Total_No_Of_Request_In_MAKpiBean()";
        // The level is checked first so no log record is built when FINEST is off. The same guard
        // pattern is used for every trace call in this class.
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        //Get the KPI bean using the model path and metamodel version.
        try {
            // The version literal is the same number embedded in LOGGER_NAME and the logger name,
            // and every lookup in this class passes it. The path must stay in step with the model
            // element named in the field Javadoc. If the call throws, the field is not assigned
            // and keeps whatever it held before.
            K_Total_No_Of_Request_In_MAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_MA",20080730120502L);
        } //end try
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in MA","Total_No._of_Request_in_MA");

            // The failure is handed to the handler before the throw, so it is reported even though
            // the method then stops. The null fourth argument is passed the same way in every
            // lookup method.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            // The lookup exception becomes the cause. Callers see StopFurtherExecutionException
            // rather than the spi exception, and nothing after this point in the method runs.
            throw new StopFurtherExecutionException(e);
        } //end catch
        //A null bean is treated as a lookup failure.
        if (K_Total_No_Of_Request_In_MAKpiBean == null) {KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in MA","Total_No._of_Request_in_MA");
            // This KpiAccessException is the imported server-side class, not the spi class caught
            // above. Both share a simple name, so the catch clause has to keep its fully qualified
            // name; a simple name there would mean this class instead.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            // The display name and element id given to KPIExecutionInformation here must match
            // those in the catch block above. Each method repeats them in both places, so a rename
            // has to touch both.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            // A null result gets the same reporting and the same exception type as a thrown lookup
            // failure. Callers can tell the two apart only by the wrapped cause.
            throw new StopFurtherExecutionException(e);
        } //end if K_Total_No_Of_Request_In_MAKpiBean == null)
        // Logs the path that was looked up, not the contents of the bean returned.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/HealthcarePayer/Total_No._of_Request_in_MA");
        // Exit is logged only on success. Both failure paths leave by throwing, with no Exit
        // record.
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    } //end setK_Total_No_Of_Request_In_MAKpiBean


    /**
     * setK_Total_No_Of_Request_In_MIKpiBean looks up and caches the KPI Bean /HealthcarePayer/Total_No._of_Request_in_MI
     * @throws OMRuntimeException If the lookup fails or finds no bean
     */
    private void setK_Total_No_Of_Request_In_MIKpiBean() throws OMRuntimeException {final String METHOD = "setK_Total_No_Of_Request_In_MIKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        //Get the KPI bean using the model path and metamodel version.
        try {
            // Same steps, version and failure handling as the MA lookup. Only the path and the two
            // labels differ, and all three must name the MI element.
            K_Total_No_Of_Request_In_MIKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_MI",20080730120502L);
        } //end try
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in MI","Total_No._of_Request_in_MI");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } //end catch
        //A null bean is treated as a lookup failure.
        if (K_Total_No_Of_Request_In_MIKpiBean == null) {KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in MI","Total_No._of_Request_in_MI");
            // A null MI bean is wrapped in the server-side KpiAccessException, the same class as
            // in the MA method, not the spi one caught above.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } //end if K_Total_No_Of_Request_In_MIKpiBean == null)
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/HealthcarePayer/Total_No._of_Request_in_MI");
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    } //end setK_Total_No_Of_Request_In_MIKpiBean


    /**
     * setK_Total_No_Of_Request_In_MNKpiBean looks up and caches the KPI Bean /HealthcarePayer/Total_No._of_Request_in_MN
     * @throws OMRuntimeException If the lookup fails or finds no bean
     */
    private void setK_Total_No_Of_Request_In_MNKpiBean() throws OMRuntimeException {final String METHOD = "setK_Total_No_Of_Request_In_MNKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        //Get the KPI bean using the model path and metamodel version.
        try {
            // Same steps, version and failure handling as the MA lookup. Only the path and the two
            // labels differ, and all three must name the MN element.
            K_Total_No_Of_Request_In_MNKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_MN",20080730120502L);
        } //end try
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in MN","Total_No._of_Request_in_MN");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } //end catch
        //A null bean is treated as a lookup failure.
        if (K_Total_No_Of_Request_In_MNKpiBean == null) {KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in MN","Total_No._of_Request_in_MN");
            // A null MN bean is wrapped in the server-side KpiAccessException, the same class as
            // in the MA method, not the spi one caught above.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } //end if K_Total_No_Of_Request_In_MNKpiBean == null)
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/HealthcarePayer/Total_No._of_Request_in_MN");
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    } //end setK_Total_No_Of_Request_In_MNKpiBean


    /**
     * setK_Total_No_Of_Request_In_MSKpiBean looks up and caches the KPI Bean /HealthcarePayer/Total_No._of_Request_in_MS
     * @throws OMRuntimeException If the lookup fails or finds no bean
     */
    private void setK_Total_No_Of_Request_In_MSKpiBean() throws OMRuntimeException {final String METHOD = "setK_Total_No_Of_Request_In_MSKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        //Get the KPI bean using the model path and metamodel version.
        try {
            // Same steps, version and failure handling as the MA lookup. Only the path and the two
            // labels differ, and all three must name the MS element.
            K_Total_No_Of_Request_In_MSKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_MS",20080730120502L);
        } //end try
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in MS","Total_No._of_Request_in_MS");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } //end catch
        //A null bean is treated as a lookup failure.
        if (K_Total_No_Of_Request_In_MSKpiBean == null) {KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in MS","Total_No._of_Request_in_MS");
            // A null MS bean is wrapped in the server-side KpiAccessException, the same class as
            // in the MA method, not the spi one caught above.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } //end if K_Total_No_Of_Request_In_MSKpiBean == null)
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/HealthcarePayer/Total_No._of_Request_in_MS");
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    } //end setK_Total_No_Of_Request_In_MSKpiBean


    /**
     * setK_Total_No_Of_Request_In_MOKpiBean looks up and caches the KPI Bean /HealthcarePayer/Total_No._of_Request_in_MO
     * @throws OMRuntimeException If the lookup fails or finds no bean
     */
    private void setK_Total_No_Of_Request_In_MOKpiBean() throws OMRuntimeException {final String METHOD = "setK_Total_No_Of_Request_In_MOKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        //Get the KPI bean using the model path and metamodel version.
        try {
            // Same steps, version and failure handling as the MA lookup. Only the path and the two
            // labels differ, and all three must name the MO element.
            K_Total_No_Of_Request_In_MOKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_MO",20080730120502L);
        } //end try
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in MO","Total_No._of_Request_in_MO");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } //end catch
        //A null bean is treated as a lookup failure.
        if (K_Total_No_Of_Request_In_MOKpiBean == null) {KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in MO","Total_No._of_Request_in_MO");
            // A null MO bean is wrapped in the server-side KpiAccessException, the same class as
            // in the MA method, not the spi one caught above.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } //end if K_Total_No_Of_Request_In_MOKpiBean == null)
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/HealthcarePayer/Total_No._of_Request_in_MO");
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    } //end setK_Total_No_Of_Request_In_MOKpiBean


    /**
     * setK_Total_No_Of_Request_In_MTKpiBean looks up and caches the KPI Bean /HealthcarePayer/Total_No._of_Request_in_MT
     * @throws OMRuntimeException If the lookup fails or finds no bean
     */
    private void setK_Total_No_Of_Request_In_MTKpiBean() throws OMRuntimeException {final String METHOD = "setK_Total_No_Of_Request_In_MTKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        //Get the KPI bean using the model path and metamodel version.
        try {
            // Same steps, version and failure handling as the MA lookup. Only the path and the two
            // labels differ, and all three must name the MT element.
            K_Total_No_Of_Request_In_MTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_MT",20080730120502L);
        } //end try
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in MT","Total_No._of_Request_in_MT");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } //end catch
        //A null bean is treated as a lookup failure.
        if (K_Total_No_Of_Request_In_MTKpiBean == null) {KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in MT","Total_No._of_Request_in_MT");
            // A null MT bean is wrapped in the server-side KpiAccessException, the same class as
            // in the MA method, not the spi one caught above.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } //end if K_Total_No_Of_Request_In_MTKpiBean == null)
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/HealthcarePayer/Total_No._of_Request_in_MT");
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    } //end setK_Total_No_Of_Request_In_MTKpiBean


    /**
     * setK_Total_No_Of_Request_In_PAKpiBean looks up and caches the KPI Bean /HealthcarePayer/Total_No._of_Request_in_PA
     * @throws OMRuntimeException If the lookup fails or finds no bean
     */
    private void setK_Total_No_Of_Request_In_PAKpiBean() throws OMRuntimeException {final String METHOD = "setK_Total_No_Of_Request_In_PAKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        //Get the KPI bean using the model path and metamodel version.
        try {
            // Same steps, version and failure handling as the MA lookup. Only the path and the two
            // labels differ, and all three must name the PA element.
            K_Total_No_Of_Request_In_PAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_PA",20080730120502L);
        } //end try
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in PA","Total_No._of_Request_in_PA");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } //end catch
        //A null bean is treated as a lookup failure.
        if (K_Total_No_Of_Request_In_PAKpiBean == null) {KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in PA","Total_No._of_Request_in_PA");
            // A null PA bean is wrapped in the server-side KpiAccessException, the same class as
            // in the MA method, not the spi one caught above.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } //end if K_Total_No_Of_Request_In_PAKpiBean == null)
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/HealthcarePayer/Total_No._of_Request_in_PA");
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    } //end setK_Total_No_Of_Request_In_PAKpiBean


    /**
     * setK_Total_No_Of_Request_In_RIKpiBean looks up and caches the KPI Bean /HealthcarePayer/Total_No._of_Request_in_RI
     * @throws OMRuntimeException If the lookup fails or finds no bean
     */
    private void setK_Total_No_Of_Request_In_RIKpiBean() throws OMRuntimeException {final String METHOD = "setK_Total_No_Of_Request_In_RIKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        //Get the KPI bean using the model path and metamodel version.
        try {
            // Same steps, version and failure handling as the MA lookup. Only the path and the two
            // labels differ, and all three must name the RI element.
            K_Total_No_Of_Request_In_RIKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_RI",20080730120502L);
        } //end try
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in RI","Total_No._of_Request_in_RI");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } //end catch
        //A null bean is treated as a lookup failure.
        if (K_Total_No_Of_Request_In_RIKpiBean == null) {KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in RI","Total_No._of_Request_in_RI");
            // A null RI bean is wrapped in the server-side KpiAccessException, the same class as
            // in the MA method, not the spi one caught above.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } //end if K_Total_No_Of_Request_In_RIKpiBean == null)
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/HealthcarePayer/Total_No._of_Request_in_RI");
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    } //end setK_Total_No_Of_Request_In_RIKpiBean


    /**
     * setK_Total_No_Of_Request_In_SCKpiBean looks up and caches the KPI Bean /HealthcarePayer/Total_No._of_Request_in_SC
     * @throws OMRuntimeException If the lookup fails or finds no bean
     */
    private void setK_Total_No_Of_Request_In_SCKpiBean() throws OMRuntimeException {final String METHOD = "setK_Total_No_Of_Request_In_SCKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        //Get the KPI bean using the model path and metamodel version.
        try {
            // Same steps, version and failure handling as the MA lookup. Only the path and the two
            // labels differ, and all three must name the SC element.
            K_Total_No_Of_Request_In_SCKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_SC",20080730120502L);
        } //end try
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in SC","Total_No._of_Request_in_SC");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } //end catch
        //A null bean is treated as a lookup failure.
        if (K_Total_No_Of_Request_In_SCKpiBean == null) {KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in SC","Total_No._of_Request_in_SC");
            // A null SC bean is wrapped in the server-side KpiAccessException, the same class as
            // in the MA method, not the spi one caught above.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } //end if K_Total_No_Of_Request_In_SCKpiBean == null)
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/HealthcarePayer/Total_No._of_Request_in_SC");
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    } //end setK_Total_No_Of_Request_In_SCKpiBean

} // end BeanHealthcarePayer_Transaction_KPI_Context
