/*
 * Loads KPI beans for the OrderFeasibilityProcessMM model from a KPI access layer and keeps each
 * one in its own field of this context. Each of the nine private loaders builds a fixed id of the
 * form "/OrderFeasibilityProcessMM/<name>", looks it up through kpiAccess at one shared version,
 * and stores the result in its field. An access-layer KpiAccessException and a null result are
 * handled alike: both go to MCExceptionHandler with a KPIExecutionInformation, and the call then
 * ends with a StopFurtherExecutionException. kpiAccess must be set before any loader runs, and a
 * shared static logger traces entry, success and exit.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.websphere.logging.WsLevel;

/**
 * Extends the base context for this model and implements its context interface, adding nine KPI
 * bean fields and one loader per field. Every bean field starts as null and is non-null only after
 * its loader has returned normally, so code that reads a bean field must run after the matching
 * loader or cope with null. The loaders are private, so only code inside this class can fill the
 * fields.
 */
public class BeanOrderFeasibility_Process_KPI_Context
  extends com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context 
  implements OrderFeasibility_Process_KPI_Context
{
    /**
     * Taken from the runtime class, so in a subclass it names the subclass rather than this class.
     * It is used only as the source-class argument of the FINER "Received KPI Bean" messages,
     * while entry and exit messages use LOGGER_NAME, so the two kinds of trace line carry
     * different source names. As an instance field it is computed once for each object when the
     * object is constructed.
     */
    private final String CLASSNAME = this.getClass().getName();
    
    /**
     * The name of the logger for this context/mm
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm." +
 "OrderFeasibilityProcessMM" + ".20090622201150" + 
                                  ".kpi.kpihandler" + ".BeanOrderFeasibility_Process_KPI_Context" + 
                                  ":";
    
    /**
     * The logger for this class.
     */
    private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger(
            "com.ibm.wbimonitor.mm." + "OrderFeasibilityProcessMM" + ".20090622201150" + ".kpi.kpihandler" +
            ".BeanOrderFeasibility_Process_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * The KPI Access layer used by this instance
     */
    protected KpiAccess kpiAccess = null;
    
    /**
     * The VOIP IA Percentage KPI bean loaded by this instance of the KPI Context.
     */
    private KpiBean K_VOIP_IA_PercentageKpiBean = null;
    
    /**
     * The VOIP IN Orders KPI bean loaded by this instance of the KPI Context.
     */
    private KpiBean K_VOIP_IN_OrdersKpiBean = null;
    
    /**
     * The VOIP IN Percentage KPI bean loaded by this instance of the KPI Context.
     */
    private KpiBean K_VOIP_IN_PercentageKpiBean = null;
    
    /**
     * The VOIP IL Orders KPI bean loaded by this instance of the KPI Context.
     */
    private KpiBean K_VOIP_IL_OrdersKpiBean = null;
    
    /**
     * The VOIP IL Percentage KPI bean loaded by this instance of the KPI Context.
     */
    private KpiBean K_VOIP_IL_PercentageKpiBean = null;
    
    /**
     * The VOIP HI Orders KPI bean loaded by this instance of the KPI Context.
     */
    private KpiBean K_VOIP_HI_OrdersKpiBean = null;
    
    /**
     * The VOIP HI Percentage KPI bean loaded by this instance of the KPI Context.
     */
    private KpiBean K_VOIP_HI_PercentageKpiBean = null;
    
    /**
     * The VOIP GA Orders KPI bean loaded by this instance of the KPI Context.
     */
    private KpiBean K_VOIP_GA_OrdersKpiBean = null;
    
    /**
     * The VOIP GA Percentage KPI bean loaded by this instance of the KPI Context.
     */
    private KpiBean K_VOIP_GA_PercentageKpiBean = null;
    
    /**
     * Load the K_VOIP_HI_OrdersKpiBean
     * 
     * @throws OMRuntimeException
     *                 If there was a problem getting this KPI Bean
     */
    private void setK_VOIP_HI_OrdersKpiBean() throws OMRuntimeException{
        // Passed as the source-method argument of every logp call in this loader, so the entry,
        // success and exit lines all name the same method.
        final String METHOD = "setK_VOIP_HI_OrdersKpiBean()";
        // The isLoggable check skips the logp call when FINEST is off, so tracing costs only a
        // level test in normal runs. The logger is static, so this check follows logging
        // configuration shared by every instance of the class. Entry and exit use LOGGER_NAME, the
        // model-qualified name that ends in a colon, as the source class.
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // Only the access layer's spi KpiAccessException is caught here; any other runtime
        // exception, including a NullPointerException when kpiAccess has not been set, leaves the
        // method without passing through MCExceptionHandler.
        try{
            // The id is built by concatenation: "/" + "OrderFeasibilityProcessMM" +
            // "/VOIP_HI_Orders" gives "/OrderFeasibilityProcessMM/VOIP_HI_Orders". The long
            // version literal has the same digits that appear in the logger names. The field is
            // assigned only if the lookup returns; if the lookup throws, the field keeps whatever
            // value it held before the call.
            this.K_VOIP_HI_OrdersKpiBean =
                                           this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                                                                                              "/" +
                                                                                                "OrderFeasibilityProcessMM" +
                                                                                                "/VOIP_HI_Orders",
                                                                                              20090622201150L);
        }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
            // Get the KPI Execution Info
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                                                                                           new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                                                                                                                                                                   this.getKPIContextDefinitionExecutionInformation(),
                                                                                                                                                                   "VOIP HI Orders",
                                                                                                                                                                   "VOIP_HI_Orders");
            // Reached only from the catch. The handler gets the config, the caught exception, an
            // execution record that names this KPI as "VOIP HI Orders" and "VOIP_HI_Orders", null
            // as its fourth argument, the current event, the shared logger and LOGGER_NAME. If the
            // handler itself throws, its exception leaves the method instead of the
            // StopFurtherExecutionException that follows.
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                                                                                                        e,
                                                                                                        execInfo,
                                                                                                        null,
                                                                                                        this.getCurrentEvent(),
                                                                                                        logger,
                                                                                                        LOGGER_NAME);
            // Stop further execution
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
                                                                                               e);
        }
        // A lookup that returns without throwing can still yield no bean, and this branch turns
        // that case into the same failure route as the catch. The new KpiAccessException, with the
        // message "KPI Bean was null", comes from the server.common.exception package, a different
        // class from the spi exception caught above. The field has already been set to null at
        // this point, so any bean loaded by an earlier call is gone.
        if(this.K_VOIP_HI_OrdersKpiBean == null){
            // Create a KPI Execution Info
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                                                                                           new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                                                                                                                                                                   this.getKPIContextDefinitionExecutionInformation(),
                                                                                                                                                                   "VOIP HI Orders",
                                                                                                                                                                   "VOIP_HI_Orders");
            // Create a KpiAccessException to go with this
            com.ibm.wbimonitor.server.common.exception.KpiAccessException kae =
                                                                                new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
                                                                                                                                                  "KPI Bean was null");
            // Use the exception handler to process this
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                                                                                                        kae,
                                                                                                        execInfo,
                                                                                                        null,
                                                                                                        this.getCurrentEvent(),
                                                                                                        logger,
                                                                                                        LOGGER_NAME);
            // Stop further execution
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
                                                                                               kae);
        }
        // Reached only after a non-null bean has been stored. The line uses CLASSNAME as its
        // source class and rebuilds the id text rather than printing the bean, so it reads
        // "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_HI_Orders".
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,
                        CLASSNAME,
                        METHOD,
                        "Received KPI Bean=" +
                          "/OrderFeasibilityProcessMM" +
                          "/VOIP_HI_Orders");
        }
        // The exit trace is written only on success, because both failure paths throw before this
        // point; a FINEST trace that shows Entry without Exit for this method therefore marks a
        // load that failed.
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
    /**
     * Load the K_VOIP_HI_PercentageKpiBean
     * 
     * @throws OMRuntimeException
     *                 If there was a problem getting this KPI Bean
     */
    private void setK_VOIP_HI_PercentageKpiBean() throws OMRuntimeException{
        // METHOD ties each trace line to this loader. The FINEST entry line and the FINER success
        // line carry different source-class strings, so a log filter keyed on source class needs
        // both LOGGER_NAME and CLASSNAME to see the whole sequence for one call.
        final String METHOD = "setK_VOIP_HI_PercentageKpiBean()";
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // The try covers only the lookup, so an exception thrown by the handler call inside the
        // catch is not caught again and propagates as it was thrown.
        try{
            // The id concatenates to "/OrderFeasibilityProcessMM/VOIP_HI_Percentage", which
            // differs from the HI Orders id only in its last segment. Each loader therefore maps
            // its field to exactly one id under the shared model prefix, always with the same
            // version literal.
            this.K_VOIP_HI_PercentageKpiBean =
                                               this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                                                                                                  "/" +
                                                                                                    "OrderFeasibilityProcessMM" +
                                                                                                    "/VOIP_HI_Percentage",
                                                                                                  20090622201150L);
        }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
            // Get the KPI Execution Info
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                                                                                           new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                                                                                                                                                                   this.getKPIContextDefinitionExecutionInformation(),
                                                                                                                                                                   "VOIP HI Percentage",
                                                                                                                                                                   "VOIP_HI_Percentage");
            // The execution record built just above pairs the display text "VOIP HI Percentage"
            // with the id segment "VOIP_HI_Percentage" and with the context-level execution
            // information from the inherited getter. The caught exception goes to the handler and
            // then also becomes the cause of the StopFurtherExecutionException.
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                                                                                                        e,
                                                                                                        execInfo,
                                                                                                        null,
                                                                                                        this.getCurrentEvent(),
                                                                                                        logger,
                                                                                                        LOGGER_NAME);
            // Stop further execution
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
                                                                                               e);
        }
        // When the lookup returns null the field stays null, and the failure is described by a
        // newly built exception, since no thrown exception exists to pass along; that same
        // exception is the handler's input and the cause of the final throw.
        if(this.K_VOIP_HI_PercentageKpiBean == null){
            // Create a KPI Execution Info
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                                                                                           new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                                                                                                                                                                   this.getKPIContextDefinitionExecutionInformation(),
                                                                                                                                                                   "VOIP HI Percentage",
                                                                                                                                                                   "VOIP_HI_Percentage");
            // Create a KpiAccessException to go with this
            com.ibm.wbimonitor.server.common.exception.KpiAccessException kae =
                                                                                new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
                                                                                                                                                  "KPI Bean was null");
            // Use the exception handler to process this
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                                                                                                        kae,
                                                                                                        execInfo,
                                                                                                        null,
                                                                                                        this.getCurrentEvent(),
                                                                                                        logger,
                                                                                                        LOGGER_NAME);
            // Stop further execution
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
                                                                                               kae);
        }
        // The isLoggable guard keeps the message concatenation from running when FINER is
        // disabled. With FINER enabled the line reads "Received KPI
        // Bean=/OrderFeasibilityProcessMM/VOIP_HI_Percentage".
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,
                        CLASSNAME,
                        METHOD,
                        "Received KPI Bean=" +
                          "/OrderFeasibilityProcessMM" +
                          "/VOIP_HI_Percentage");
        }
        // Exit is logged at FINEST only. With the level set to FINER, a successful call shows just
        // the Received line and no entry or exit lines.
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
    /**
     * Load the K_VOIP_IA_PercentageKpiBean
     * 
     * @throws OMRuntimeException
     *                 If there was a problem getting this KPI Bean
     */
    private void setK_VOIP_IA_PercentageKpiBean() throws OMRuntimeException{
        // Each call fetches the bean again: there is no check for a value already loaded, so
        // calling this loader twice performs two lookups and the second result replaces the first.
        final String METHOD = "setK_VOIP_IA_PercentageKpiBean()";
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // The catch clause names the spi KpiAccessException by its full package, which keeps it
        // apart from the server.common.exception KpiAccessException created on the null path; the
        // two are distinct classes with the same simple name.
        try{
            // The id becomes "/OrderFeasibilityProcessMM/VOIP_IA_Percentage" and the version is
            // the same literal used by every other loader in this class.
            this.K_VOIP_IA_PercentageKpiBean =
                                               this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                                                                                                  "/" +
                                                                                                    "OrderFeasibilityProcessMM" +
                                                                                                    "/VOIP_IA_Percentage",
                                                                                                  20090622201150L);
        }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
            // Get the KPI Execution Info
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                                                                                           new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                                                                                                                                                                   this.getKPIContextDefinitionExecutionInformation(),
                                                                                                                                                                   "VOIP IA Percentage",
                                                                                                                                                                   "VOIP_IA_Percentage");
            // The failure goes to MCExceptionHandler before the throw, so the handler sees this
            // KPI's names and the event currently being processed. The
            // StopFurtherExecutionException thrown afterwards ends the loader and carries the
            // original access exception as its cause.
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                                                                                                        e,
                                                                                                        execInfo,
                                                                                                        null,
                                                                                                        this.getCurrentEvent(),
                                                                                                        logger,
                                                                                                        LOGGER_NAME);
            // Stop further execution
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
                                                                                               e);
        }
        // The test reads the field, so it checks exactly what the lookup just returned. A non-null
        // value is the only way to reach the success logging below.
        if(this.K_VOIP_IA_PercentageKpiBean == null){
            // Create a KPI Execution Info
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                                                                                           new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                                                                                                                                                                   this.getKPIContextDefinitionExecutionInformation(),
                                                                                                                                                                   "VOIP IA Percentage",
                                                                                                                                                                   "VOIP_IA_Percentage");
            // Create a KpiAccessException to go with this
            com.ibm.wbimonitor.server.common.exception.KpiAccessException kae =
                                                                                new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
                                                                                                                                                  "KPI Bean was null");
            // Use the exception handler to process this
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                                                                                                        kae,
                                                                                                        execInfo,
                                                                                                        null,
                                                                                                        this.getCurrentEvent(),
                                                                                                        logger,
                                                                                                        LOGGER_NAME);
            // Stop further execution
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
                                                                                               kae);
        }
        // Success trace for this KPI: "Received KPI
        // Bean=/OrderFeasibilityProcessMM/VOIP_IA_Percentage", logged under CLASSNAME.
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,
                        CLASSNAME,
                        METHOD,
                        "Received KPI Bean=" +
                          "/OrderFeasibilityProcessMM" +
                          "/VOIP_IA_Percentage");
        }
        // Closes the FINEST pair opened by the Entry line; it is skipped whenever either failure
        // branch has thrown.
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
    /**
     * Load the K_VOIP_IN_OrdersKpiBean
     * 
     * @throws OMRuntimeException
     *                 If there was a problem getting this KPI Bean
     */
    private void setK_VOIP_IN_OrdersKpiBean() throws OMRuntimeException{
        // Method label used by every trace call in this loader; it must match the loader's name
        // for its trace lines to point at the right method.
        final String METHOD = "setK_VOIP_IN_OrdersKpiBean()";
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // If kpiAccess is still null here, the lookup fails with a NullPointerException that this
        // catch does not handle, so kpiAccess has to be set before any loader is called.
        try{
            // Builds "/OrderFeasibilityProcessMM/VOIP_IN_Orders" and looks it up at the shared
            // version; a normal return, null or not, is written straight into the field.
            this.K_VOIP_IN_OrdersKpiBean =
                                           this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                                                                                              "/" +
                                                                                                "OrderFeasibilityProcessMM" +
                                                                                                "/VOIP_IN_Orders",
                                                                                              20090622201150L);
        }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
            // Get the KPI Execution Info
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                                                                                           new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                                                                                                                                                                   this.getKPIContextDefinitionExecutionInformation(),
                                                                                                                                                                   "VOIP IN Orders",
                                                                                                                                                                   "VOIP_IN_Orders");
            // The record passed here names the KPI as "VOIP IN Orders" and "VOIP_IN_Orders"; the
            // underscore form is the same text as the last segment of the looked-up id.
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                                                                                                        e,
                                                                                                        execInfo,
                                                                                                        null,
                                                                                                        this.getCurrentEvent(),
                                                                                                        logger,
                                                                                                        LOGGER_NAME);
            // Stop further execution
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
                                                                                               e);
        }
        // A null result is never kept as a successful load: this branch reports it through the
        // handler with a "KPI Bean was null" exception and then throws, so a caller that returns
        // normally from this loader can rely on the field being non-null.
        if(this.K_VOIP_IN_OrdersKpiBean == null){
            // Create a KPI Execution Info
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                                                                                           new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                                                                                                                                                                   this.getKPIContextDefinitionExecutionInformation(),
                                                                                                                                                                   "VOIP IN Orders",
                                                                                                                                                                   "VOIP_IN_Orders");
            // Create a KpiAccessException to go with this
            com.ibm.wbimonitor.server.common.exception.KpiAccessException kae =
                                                                                new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
                                                                                                                                                  "KPI Bean was null");
            // Use the exception handler to process this
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                                                                                                        kae,
                                                                                                        execInfo,
                                                                                                        null,
                                                                                                        this.getCurrentEvent(),
                                                                                                        logger,
                                                                                                        LOGGER_NAME);
            // Stop further execution
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
                                                                                               kae);
        }
        // Written only after the null check has passed; the message names the id
        // "/OrderFeasibilityProcessMM/VOIP_IN_Orders", not any content of the bean.
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,
                        CLASSNAME,
                        METHOD,
                        "Received KPI Bean=" +
                          "/OrderFeasibilityProcessMM" +
                          "/VOIP_IN_Orders");
        }
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
    /**
     * Load the K_VOIP_IN_PercentageKpiBean
     * 
     * @throws OMRuntimeException
     *                 If there was a problem getting this KPI Bean
     */
    private void setK_VOIP_IN_PercentageKpiBean() throws OMRuntimeException{
        // Label for this loader's trace calls; it differs from the IN Orders loader only in the
        // Percentage suffix, like the id and the field it fills.
        final String METHOD = "setK_VOIP_IN_PercentageKpiBean()";
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // The try wraps only the assignment, so on an access exception the field is never written
        // and keeps its earlier value, which is null if this loader has never succeeded.
        try{
            // The id is "/OrderFeasibilityProcessMM/VOIP_IN_Percentage", built from the same
            // prefix pieces as every other loader.
            this.K_VOIP_IN_PercentageKpiBean =
                                               this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                                                                                                  "/" +
                                                                                                    "OrderFeasibilityProcessMM" +
                                                                                                    "/VOIP_IN_Percentage",
                                                                                                  20090622201150L);
        }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
            // Get the KPI Execution Info
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                                                                                           new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                                                                                                                                                                   this.getKPIContextDefinitionExecutionInformation(),
                                                                                                                                                                   "VOIP IN Percentage",
                                                                                                                                                                   "VOIP_IN_Percentage");
            // The execution record pairs "VOIP IN Percentage" with "VOIP_IN_Percentage". The
            // handler runs first and the throw comes after it, so the handler always sees the
            // failure before the StopFurtherExecutionException leaves this method, unless the
            // handler throws first.
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                                                                                                        e,
                                                                                                        execInfo,
                                                                                                        null,
                                                                                                        this.getCurrentEvent(),
                                                                                                        logger,
                                                                                                        LOGGER_NAME);
            // Stop further execution
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
                                                                                               e);
        }
        // Both failure routes end in a StopFurtherExecutionException whose cause is a
        // KpiAccessException: the spi one from the catch, or this newly created
        // server.common.exception one. Code that inspects the cause can tell the two apart by
        // class.
        if(this.K_VOIP_IN_PercentageKpiBean == null){
            // Create a KPI Execution Info
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                                                                                           new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                                                                                                                                                                   this.getKPIContextDefinitionExecutionInformation(),
                                                                                                                                                                   "VOIP IN Percentage",
                                                                                                                                                                   "VOIP_IN_Percentage");
            // Create a KpiAccessException to go with this
            com.ibm.wbimonitor.server.common.exception.KpiAccessException kae =
                                                                                new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
                                                                                                                                                  "KPI Bean was null");
            // Use the exception handler to process this
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                                                                                                        kae,
                                                                                                        execInfo,
                                                                                                        null,
                                                                                                        this.getCurrentEvent(),
                                                                                                        logger,
                                                                                                        LOGGER_NAME);
            // Stop further execution
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
                                                                                               kae);
        }
        // At FINER this writes "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_IN_Percentage"
        // with CLASSNAME as the source class.
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,
                        CLASSNAME,
                        METHOD,
                        "Received KPI Bean=" +
                          "/OrderFeasibilityProcessMM" +
                          "/VOIP_IN_Percentage");
        }
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
    /**
     * Load the K_VOIP_IL_OrdersKpiBean
     * 
     * @throws OMRuntimeException
     *                 If there was a problem getting this KPI Bean
     */
    private void setK_VOIP_IL_OrdersKpiBean() throws OMRuntimeException{
        // Label for the IL Orders loader's trace lines; entry and exit use it together with
        // LOGGER_NAME.
        final String METHOD = "setK_VOIP_IL_OrdersKpiBean()";
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // Any exception other than the spi KpiAccessException escapes this block unchanged, with
        // no handler call and no StopFurtherExecutionException wrapping it.
        try{
            // Looks up "/OrderFeasibilityProcessMM/VOIP_IL_Orders" at the shared version literal
            // and writes the result into the IL Orders field.
            this.K_VOIP_IL_OrdersKpiBean =
                                           this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                                                                                              "/" +
                                                                                                "OrderFeasibilityProcessMM" +
                                                                                                "/VOIP_IL_Orders",
                                                                                              20090622201150L);
        }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
            // Get the KPI Execution Info
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                                                                                           new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                                                                                                                                                                   this.getKPIContextDefinitionExecutionInformation(),
                                                                                                                                                                   "VOIP IL Orders",
                                                                                                                                                                   "VOIP_IL_Orders");
            // The handler call gets the caught access exception and a record naming "VOIP IL
            // Orders" and "VOIP_IL_Orders"; the config and current event come from inherited
            // getters, so they reflect the context's state at the moment of failure.
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                                                                                                        e,
                                                                                                        execInfo,
                                                                                                        null,
                                                                                                        this.getCurrentEvent(),
                                                                                                        logger,
                                                                                                        LOGGER_NAME);
            // Stop further execution
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
                                                                                               e);
        }
        // An empty result counts as a failure: the field has just been overwritten with null, and
        // a KpiAccessException with the message "KPI Bean was null" is built so the handler and
        // the final throw have an exception to work with.
        if(this.K_VOIP_IL_OrdersKpiBean == null){
            // Create a KPI Execution Info
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                                                                                           new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                                                                                                                                                                   this.getKPIContextDefinitionExecutionInformation(),
                                                                                                                                                                   "VOIP IL Orders",
                                                                                                                                                                   "VOIP_IL_Orders");
            // Create a KpiAccessException to go with this
            com.ibm.wbimonitor.server.common.exception.KpiAccessException kae =
                                                                                new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
                                                                                                                                                  "KPI Bean was null");
            // Use the exception handler to process this
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                                                                                                        kae,
                                                                                                        execInfo,
                                                                                                        null,
                                                                                                        this.getCurrentEvent(),
                                                                                                        logger,
                                                                                                        LOGGER_NAME);
            // Stop further execution
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
                                                                                               kae);
        }
        // Success trace for the IL Orders bean; its message ends with "/VOIP_IL_Orders" after the
        // shared model prefix.
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,
                        CLASSNAME,
                        METHOD,
                        "Received KPI Bean=" +
                          "/OrderFeasibilityProcessMM" +
                          "/VOIP_IL_Orders");
        }
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
    /**
     * Load the K_VOIP_IL_PercentageKpiBean
     * 
     * @throws OMRuntimeException
     *                 If there was a problem getting this KPI Bean
     */
    private void setK_VOIP_IL_PercentageKpiBean() throws OMRuntimeException{
        // Trace label for the IL Percentage loader; the FINEST entry line uses it with LOGGER_NAME
        // as the source.
        final String METHOD = "setK_VOIP_IL_PercentageKpiBean()";
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // The lookup runs inside this try, and the field is assigned only when the lookup returns
        // normally.
        try{
            // Id "/OrderFeasibilityProcessMM/VOIP_IL_Percentage" at the shared version; only the
            // final segment tells this loader apart from the IL Orders one.
            this.K_VOIP_IL_PercentageKpiBean =
                                               this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                                                                                                  "/" +
                                                                                                    "OrderFeasibilityProcessMM" +
                                                                                                    "/VOIP_IL_Percentage",
                                                                                                  20090622201150L);
        }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
            // Get the KPI Execution Info
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                                                                                           new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                                                                                                                                                                   this.getKPIContextDefinitionExecutionInformation(),
                                                                                                                                                                   "VOIP IL Percentage",
                                                                                                                                                                   "VOIP_IL_Percentage");
            // "VOIP IL Percentage" and "VOIP_IL_Percentage" identify this KPI to the handler; the
            // fourth handler argument is null here, as it is in every other handler call in this
            // class.
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                                                                                                        e,
                                                                                                        execInfo,
                                                                                                        null,
                                                                                                        this.getCurrentEvent(),
                                                                                                        logger,
                                                                                                        LOGGER_NAME);
            // Stop further execution
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
                                                                                               e);
        }
        // Reached when the lookup returned normally; a null field here sends the call through the
        // same handler-then-throw steps as the catch, with a new "KPI Bean was null" exception as
        // the cause.
        if(this.K_VOIP_IL_PercentageKpiBean == null){
            // Create a KPI Execution Info
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                                                                                           new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                                                                                                                                                                   this.getKPIContextDefinitionExecutionInformation(),
                                                                                                                                                                   "VOIP IL Percentage",
                                                                                                                                                                   "VOIP_IL_Percentage");
            // Create a KpiAccessException to go with this
            com.ibm.wbimonitor.server.common.exception.KpiAccessException kae =
                                                                                new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
                                                                                                                                                  "KPI Bean was null");
            // Use the exception handler to process this
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                                                                                                        kae,
                                                                                                        execInfo,
                                                                                                        null,
                                                                                                        this.getCurrentEvent(),
                                                                                                        logger,
                                                                                                        LOGGER_NAME);
            // Stop further execution
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
                                                                                               kae);
        }
        // Logs "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_IL_Percentage" when FINER is
        // enabled.
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,
                        CLASSNAME,
                        METHOD,
                        "Received KPI Bean=" +
                          "/OrderFeasibilityProcessMM" +
                          "/VOIP_IL_Percentage");
        }
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
    /**
     * Load the K_VOIP_GA_OrdersKpiBean
     * 
     * @throws OMRuntimeException
     *                 If there was a problem getting this KPI Bean
     */
    private void setK_VOIP_GA_OrdersKpiBean() throws OMRuntimeException{
        // Trace label for the GA Orders loader, passed to each logp call below.
        final String METHOD = "setK_VOIP_GA_OrdersKpiBean()";
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // Only the assignment sits in the try, so the logging and the null check below run only
        // when the lookup has not thrown.
        try{
            // Builds "/OrderFeasibilityProcessMM/VOIP_GA_Orders" and fetches it at the shared
            // version, storing the result in the GA Orders field.
            this.K_VOIP_GA_OrdersKpiBean =
                                           this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                                                                                              "/" +
                                                                                                "OrderFeasibilityProcessMM" +
                                                                                                "/VOIP_GA_Orders",
                                                                                              20090622201150L);
        }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
            // Get the KPI Execution Info
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                                                                                           new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                                                                                                                                                                   this.getKPIContextDefinitionExecutionInformation(),
                                                                                                                                                                   "VOIP GA Orders",
                                                                                                                                                                   "VOIP_GA_Orders");
            // The handler receives "VOIP GA Orders" and "VOIP_GA_Orders" together with the caught
            // exception; after it returns, the method throws a StopFurtherExecutionException that
            // wraps the same exception.
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                                                                                                        e,
                                                                                                        execInfo,
                                                                                                        null,
                                                                                                        this.getCurrentEvent(),
                                                                                                        logger,
                                                                                                        LOGGER_NAME);
            // Stop further execution
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
                                                                                               e);
        }
        // When the lookup returned null, the handler is given a newly created KpiAccessException
        // instead of a caught one, and that same exception becomes the cause of the
        // StopFurtherExecutionException.
        if(this.K_VOIP_GA_OrdersKpiBean == null){
            // Create a KPI Execution Info
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                                                                                           new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                                                                                                                                                                   this.getKPIContextDefinitionExecutionInformation(),
                                                                                                                                                                   "VOIP GA Orders",
                                                                                                                                                                   "VOIP_GA_Orders");
            // Create a KpiAccessException to go with this
            com.ibm.wbimonitor.server.common.exception.KpiAccessException kae =
                                                                                new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
                                                                                                                                                  "KPI Bean was null");
            // Use the exception handler to process this
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                                                                                                        kae,
                                                                                                        execInfo,
                                                                                                        null,
                                                                                                        this.getCurrentEvent(),
                                                                                                        logger,
                                                                                                        LOGGER_NAME);
            // Stop further execution
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
                                                                                               kae);
        }
        // Success trace naming "/OrderFeasibilityProcessMM/VOIP_GA_Orders"; like the other
        // Received lines it uses CLASSNAME as its source class.
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,
                        CLASSNAME,
                        METHOD,
                        "Received KPI Bean=" +
                          "/OrderFeasibilityProcessMM" +
                          "/VOIP_GA_Orders");
        }
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
    /**
     * Load the K_VOIP_GA_PercentageKpiBean
     * 
     * @throws OMRuntimeException
     *                 If there was a problem getting this KPI Bean
     */
    private void setK_VOIP_GA_PercentageKpiBean() throws OMRuntimeException{
        // Trace label for the GA Percentage loader; it appears in the entry, success and exit
        // lines of this method.
        final String METHOD = "setK_VOIP_GA_PercentageKpiBean()";
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // An spi KpiAccessException from the lookup is handled below; any other exception, such as
        // the one raised when kpiAccess is null, leaves the method unchanged.
        try{
            // Id "/OrderFeasibilityProcessMM/VOIP_GA_Percentage" at the same version literal as
            // every other loader; a normal return is stored in the field whether or not it is
            // null.
            this.K_VOIP_GA_PercentageKpiBean =
                                               this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                                                                                                  "/" +
                                                                                                    "OrderFeasibilityProcessMM" +
                                                                                                    "/VOIP_GA_Percentage",
                                                                                                  20090622201150L);
        }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
            // Get the KPI Execution Info
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                                                                                           new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                                                                                                                                                                   this.getKPIContextDefinitionExecutionInformation(),
                                                                                                                                                                   "VOIP GA Percentage",
                                                                                                                                                                   "VOIP_GA_Percentage");
            // The handler sees this KPI as "VOIP GA Percentage" and "VOIP_GA_Percentage", along
            // with the config, the current event, the shared logger and LOGGER_NAME.
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                                                                                                        e,
                                                                                                        execInfo,
                                                                                                        null,
                                                                                                        this.getCurrentEvent(),
                                                                                                        logger,
                                                                                                        LOGGER_NAME);
            // Stop further execution
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
                                                                                               e);
        }
        // A null bean takes the second failure route: the field stays null, and the "KPI Bean was
        // null" exception goes to the handler and then becomes the cause of the
        // StopFurtherExecutionException.
        if(this.K_VOIP_GA_PercentageKpiBean == null){
            // Create a KPI Execution Info
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                                                                                           new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                                                                                                                                                                   this.getKPIContextDefinitionExecutionInformation(),
                                                                                                                                                                   "VOIP GA Percentage",
                                                                                                                                                                   "VOIP_GA_Percentage");
            // Create a KpiAccessException to go with this
            com.ibm.wbimonitor.server.common.exception.KpiAccessException kae =
                                                                                new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
                                                                                                                                                  "KPI Bean was null");
            // Use the exception handler to process this
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(),
                                                                                                        kae,
                                                                                                        execInfo,
                                                                                                        null,
                                                                                                        this.getCurrentEvent(),
                                                                                                        logger,
                                                                                                        LOGGER_NAME);
            // Stop further execution
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
                                                                                               kae);
        }
        // At FINER this writes "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_GA_Percentage";
        // it runs only after the bean has passed the null check.
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,
                        CLASSNAME,
                        METHOD,
                        "Received KPI Bean=" +
                          "/OrderFeasibilityProcessMM" +
                          "/VOIP_GA_Percentage");
        }
        // Final FINEST trace, reached only on a successful load; the Entry line without a matching
        // Exit identifies a failed load for this KPI.
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
}
