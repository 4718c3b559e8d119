/*
 * Loads the KpiBean definitions of nine KPIs of the OrderFeasibilityProcessMM model into one field
 * each. Each KPI is fetched from kpiAccess by its path id and the fixed version 20090622201150L,
 * without its value. Every loader runs in the same order: log entry, fetch, check for null, log
 * receipt, log exit. If the lookup throws the service-layer KpiAccessException, or returns null,
 * the loader builds an execution record from the inherited context information. It hands that
 * record, with the config and current event, to MCExceptionHandler, then ends by throwing
 * StopFurtherExecutionException. kpiAccess must be assigned before any loader runs, since each one
 * dereferences it directly.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

//========================================================
 /**
 * This is the bean implementation of the KPI Context
 */
 //========================================================
public class BeanOrderFeasibility_Process_KPI_Context 
  extends BaseBeanOrderFeasibility_Process_KPI_Context
  implements OrderFeasibility_Process_KPI_Context {

    //= Constants ============================================================================
    /** The class name */
    private final String CLASSNAME = this.getClass().getName();
    /** The Logger name */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
    /** The logger object */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", 
                                                    "com.ibm.wbimonitor.server.common.runtimeMessages");

    //= State =============================================================
    /** Reference to the access bean to KPI Data */
    protected KpiAccess kpiAccess = null;
    /** KPI Bean container for KPI /OrderFeasibilityProcessMM/DSL_KY_Orders */
    private KpiBean K_DSL_KY_OrdersKpiBean = null;
    /** KPI Bean container for KPI /OrderFeasibilityProcessMM/DSL_KY_Percentage */
    private KpiBean K_DSL_KY_PercentageKpiBean = null;
    /** KPI Bean container for KPI /OrderFeasibilityProcessMM/DSL_KS_Orders */
    private KpiBean K_DSL_KS_OrdersKpiBean = null;
    /** KPI Bean container for KPI /OrderFeasibilityProcessMM/DSL_KS_Percentage */
    private KpiBean K_DSL_KS_PercentageKpiBean = null;
    /** KPI Bean container for KPI /OrderFeasibilityProcessMM/DSL_IA_Orders */
    private KpiBean K_DSL_IA_OrdersKpiBean = null;
    /** KPI Bean container for KPI /OrderFeasibilityProcessMM/DSL_IA_Percentage */
    private KpiBean K_DSL_IA_PercentageKpiBean = null;
    /** KPI Bean container for KPI /OrderFeasibilityProcessMM/DSL_IN_Orders */
    private KpiBean K_DSL_IN_OrdersKpiBean = null;
    /** KPI Bean container for KPI /OrderFeasibilityProcessMM/DSL_IN_Percentage */
    private KpiBean K_DSL_IN_PercentageKpiBean = null;
    /** KPI Bean container for KPI /OrderFeasibilityProcessMM/DSL_IL_Orders */
    private KpiBean K_DSL_IL_OrdersKpiBean = null;

    /** Method: setK_DSL_KY_OrdersKpiBean <br>
        Summary: This method sets up (loads) the kpiBean in the KPI Context that represents
                 KPI /OrderFeasibilityProcessMM/DSL_KY_Orders <br>
     */
    private void setK_DSL_KY_OrdersKpiBean() throws OMRuntimeException {
        // The local name is passed as the method argument of every log record this loader writes,
        // so its Entry, Received and Exit lines can be matched in a trace.
        String METHOD  = "setK_DSL_KY_OrdersKpiBean()";
        // The isLoggable guard skips the logp call when FINEST is off. Entry and exit records use
        // LOGGER_NAME as their source class rather than CLASSNAME; LOGGER_NAME is the
        // model-specific string ending in a colon.
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Only com.ibm.wbimonitor.kpi.spi.KpiAccessException is caught here. Any other exception,
        // including a NullPointerException when kpiAccess is still null, passes straight out of
        // the method. If the call throws, the assignment never happens, so K_DSL_KY_OrdersKpiBean
        // keeps whatever it held before, which is null on a first load.
        try {
            // call the getKpiWithoutValueByKpiIdAndVersion method and set the bean accordingly.
            K_DSL_KY_OrdersKpiBean =  ((KpiAccess) kpiAccess).getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_KY_Orders", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
           // The record pairs the inherited context execution information with the KPI's display
           // name, written with spaces, and its id, written with underscores, so the handler's
           // report names the KPI that failed.
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL KY Orders", "DSL_KY_Orders");
           // The handler receives the config, the caught exception, the record, null in its fourth
           // slot, the event being processed, and this class's logger and logger name. Whatever it
           // does with them is decided inside MCExceptionHandler, and control returns here
           // afterwards.
           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), 
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
     // Throwing after the handler returns ends the loader before the null check and the Received
     // record, and keeps the original exception as the cause.
     throw new StopFurtherExecutionException(e);
        }
        // A lookup that returns normally can still yield null. That case gets the same handling as
        // a thrown exception, so the field is non-null whenever this method returns normally.
        if (K_DSL_KY_OrdersKpiBean == null) {
           // A fresh record with the same display name and id is needed because the one in the
           // catch block is out of scope here.
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL KY Orders", "DSL_KY_Orders");
           // This is the server-side KpiAccessException imported at the top, not the service-layer
           // type caught above. It carries the message "KPI Bean was null" into the handler and,
           // as the cause, into the stop exception.
           KpiAccessException e = new KpiAccessException("KPI Bean was null");
           // Same arguments as on the thrown path, so both kinds of failure are reported in one
           // form.
           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), 
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
     // Stops the load on the null path as well, leaving the field null.
     throw new StopFurtherExecutionException(e);
        }

        // Reached only with a non-null bean stored. This record is logged at FINER under
        // CLASSNAME, which comes from getClass() and so names a subclass if one is instantiated.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_KY_Orders");
        // Neither failure path writes this record, since both leave by throwing first. An Entry
        // without a matching Exit in a FINEST trace therefore marks a failed load.
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    /** Method: setK_DSL_KY_PercentageKpiBean <br>
        Summary: This method sets up (loads) the kpiBean in the KPI Context that represents
                 KPI /OrderFeasibilityProcessMM/DSL_KY_Percentage <br>
     */
    private void setK_DSL_KY_PercentageKpiBean() throws OMRuntimeException {
        // Names this loader in its three log records.
        String METHOD  = "setK_DSL_KY_PercentageKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Fetches /OrderFeasibilityProcessMM/DSL_KY_Percentage with the same version literal as
        // the other eight loaders. If the version changes, all nine calls must change together.
        try {
            // call the getKpiWithoutValueByKpiIdAndVersion method and set the bean accordingly.
            K_DSL_KY_PercentageKpiBean =  ((KpiAccess) kpiAccess).getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_KY_Percentage", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
           // "DSL KY Percentage" and "DSL_KY_Percentage" identify this KPI in the failure report.
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL KY Percentage", "DSL_KY_Percentage");
           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), 
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
     // Reports first, then stops with the caught exception as cause, so the handler always runs
     // before the load is abandoned.
     throw new StopFurtherExecutionException(e);
        }
        // Without this check, a null result would be stored silently and only show up when
        // K_DSL_KY_PercentageKpiBean is next read.
        if (K_DSL_KY_PercentageKpiBean == null) {
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL KY Percentage", "DSL_KY_Percentage");
           // Exists only as a message carrier for the handler and the stop exception.
           KpiAccessException e = new KpiAccessException("KPI Bean was null");
           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), 
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
     // Leaves K_DSL_KY_PercentageKpiBean null and ends the load.
     throw new StopFurtherExecutionException(e);
        }

        // Confirms the Percentage bean is now stored.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_KY_Percentage");
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    /** Method: setK_DSL_KS_OrdersKpiBean <br>
        Summary: This method sets up (loads) the kpiBean in the KPI Context that represents
                 KPI /OrderFeasibilityProcessMM/DSL_KS_Orders <br>
     */
    private void setK_DSL_KS_OrdersKpiBean() throws OMRuntimeException {
        String METHOD  = "setK_DSL_KS_OrdersKpiBean()";
        // Written before the lookup, so even a failed attempt leaves a FINEST trace of having
        // started.
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Fetches the bean for /OrderFeasibilityProcessMM/DSL_KS_Orders by id and version; the
        // result is checked for null right after this block.
        try {
            // call the getKpiWithoutValueByKpiIdAndVersion method and set the bean accordingly.
            K_DSL_KS_OrdersKpiBean =  ((KpiAccess) kpiAccess).getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_KS_Orders", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
           // Display name "DSL KS Orders" and id "DSL_KS_Orders" must match the KPI fetched above,
           // or the report will name the wrong KPI.
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL KS Orders", "DSL_KS_Orders");
           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), 
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
     // Stops after reporting; the field keeps its previous value because the assignment did not
     // run.
     throw new StopFurtherExecutionException(e);
        }
        // Null from a normal return is treated exactly like a thrown access failure.
        if (K_DSL_KS_OrdersKpiBean == null) {
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL KS Orders", "DSL_KS_Orders");
           KpiAccessException e = new KpiAccessException("KPI Bean was null");
           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), 
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
     // Ends the load with K_DSL_KS_OrdersKpiBean still null.
     throw new StopFurtherExecutionException(e);
        }

        // FINER receipt, logged only after the null check has passed.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_KS_Orders");
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    /** Method: setK_DSL_KS_PercentageKpiBean <br>
        Summary: This method sets up (loads) the kpiBean in the KPI Context that represents
                 KPI /OrderFeasibilityProcessMM/DSL_KS_Percentage <br>
     */
    private void setK_DSL_KS_PercentageKpiBean() throws OMRuntimeException {
        String METHOD  = "setK_DSL_KS_PercentageKpiBean()";
        // Same FINEST entry trace as the other loaders, keyed by this method's name.
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // The version is passed as a long literal, shown by the L suffix, and is the same number
        // that appears inside both logger names above.
        try {
            // call the getKpiWithoutValueByKpiIdAndVersion method and set the bean accordingly.
            K_DSL_KS_PercentageKpiBean =  ((KpiAccess) kpiAccess).getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_KS_Percentage", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
           // Identifies DSL_KS_Percentage to the handler, together with the context's own
           // execution information.
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL KS Percentage", "DSL_KS_Percentage");
           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), 
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
     // Ends the loader once the handler has returned.
     throw new StopFurtherExecutionException(e);
        }
        // Catches the case where the lookup succeeds but finds nothing to store.
        if (K_DSL_KS_PercentageKpiBean == null) {
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL KS Percentage", "DSL_KS_Percentage");
           KpiAccessException e = new KpiAccessException("KPI Bean was null");
           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), 
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
     // Stops with K_DSL_KS_PercentageKpiBean left null.
     throw new StopFurtherExecutionException(e);
        }

        // The bean is in place from here on.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_KS_Percentage");
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    /** Method: setK_DSL_IA_OrdersKpiBean <br>
        Summary: This method sets up (loads) the kpiBean in the KPI Context that represents
                 KPI /OrderFeasibilityProcessMM/DSL_IA_Orders <br>
     */
    private void setK_DSL_IA_OrdersKpiBean() throws OMRuntimeException {
        String METHOD  = "setK_DSL_IA_OrdersKpiBean()";
        // Entry trace for the DSL_IA_Orders load.
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Fetches /OrderFeasibilityProcessMM/DSL_IA_Orders. Only the service-layer exception is
        // caught, so any other runtime error leaves the method unreported by the handler.
        try {
            // call the getKpiWithoutValueByKpiIdAndVersion method and set the bean accordingly.
            K_DSL_IA_OrdersKpiBean =  ((KpiAccess) kpiAccess).getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_IA_Orders", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
           // The record's names must match the id used in the lookup above.
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL IA Orders", "DSL_IA_Orders");
           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), 
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
     // Abandons the load with the cause attached.
     throw new StopFurtherExecutionException(e);
        }
        // Second failure path: no exception was thrown, but no bean came back either.
        if (K_DSL_IA_OrdersKpiBean == null) {
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL IA Orders", "DSL_IA_Orders");
           KpiAccessException e = new KpiAccessException("KPI Bean was null");
           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), 
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
     // Ends the load with K_DSL_IA_OrdersKpiBean null.
     throw new StopFurtherExecutionException(e);
        }

        // Logged only once a bean is stored.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_IA_Orders");
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    /** Method: setK_DSL_IA_PercentageKpiBean <br>
        Summary: This method sets up (loads) the kpiBean in the KPI Context that represents
                 KPI /OrderFeasibilityProcessMM/DSL_IA_Percentage <br>
     */
    private void setK_DSL_IA_PercentageKpiBean() throws OMRuntimeException {
        String METHOD  = "setK_DSL_IA_PercentageKpiBean()";
        // Entry trace for the DSL_IA_Percentage load.
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Fetches /OrderFeasibilityProcessMM/DSL_IA_Percentage. If this throws,
        // K_DSL_IA_PercentageKpiBean is left unchanged.
        try {
            // call the getKpiWithoutValueByKpiIdAndVersion method and set the bean accordingly.
            K_DSL_IA_PercentageKpiBean =  ((KpiAccess) kpiAccess).getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_IA_Percentage", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
           // Names the KPI for the handler's report.
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL IA Percentage", "DSL_IA_Percentage");
           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), 
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
     // Stops after the handler has run.
     throw new StopFurtherExecutionException(e);
        }
        // A null result gets the same reporting and stop as a thrown exception.
        if (K_DSL_IA_PercentageKpiBean == null) {
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL IA Percentage", "DSL_IA_Percentage");
           KpiAccessException e = new KpiAccessException("KPI Bean was null");
           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), 
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
     // Ends the load with the field still null.
     throw new StopFurtherExecutionException(e);
        }

        // Success record at FINER.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_IA_Percentage");
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    /** Method: setK_DSL_IN_OrdersKpiBean <br>
        Summary: This method sets up (loads) the kpiBean in the KPI Context that represents
                 KPI /OrderFeasibilityProcessMM/DSL_IN_Orders <br>
     */
    private void setK_DSL_IN_OrdersKpiBean() throws OMRuntimeException {
        String METHOD  = "setK_DSL_IN_OrdersKpiBean()";
        // Entry trace for the DSL_IN_Orders load.
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Fetches /OrderFeasibilityProcessMM/DSL_IN_Orders with the shared version.
        try {
            // call the getKpiWithoutValueByKpiIdAndVersion method and set the bean accordingly.
            K_DSL_IN_OrdersKpiBean =  ((KpiAccess) kpiAccess).getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_IN_Orders", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
           // "DSL IN Orders" and "DSL_IN_Orders" label this KPI in the failure report.
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL IN Orders", "DSL_IN_Orders");
           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), 
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
     // Stops with the caught exception as cause.
     throw new StopFurtherExecutionException(e);
        }
        // Guards against storing a null bean for DSL_IN_Orders.
        if (K_DSL_IN_OrdersKpiBean == null) {
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL IN Orders", "DSL_IN_Orders");
           KpiAccessException e = new KpiAccessException("KPI Bean was null");
           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), 
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
     // Ends the load with K_DSL_IN_OrdersKpiBean null.
     throw new StopFurtherExecutionException(e);
        }

        // Receipt is logged only after the null check.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_IN_Orders");
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    /** Method: setK_DSL_IN_PercentageKpiBean <br>
        Summary: This method sets up (loads) the kpiBean in the KPI Context that represents
                 KPI /OrderFeasibilityProcessMM/DSL_IN_Percentage <br>
     */
    private void setK_DSL_IN_PercentageKpiBean() throws OMRuntimeException {
        String METHOD  = "setK_DSL_IN_PercentageKpiBean()";
        // Entry trace for the DSL_IN_Percentage load.
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Fetches /OrderFeasibilityProcessMM/DSL_IN_Percentage. A thrown access failure skips the
        // assignment and goes to the catch block.
        try {
            // call the getKpiWithoutValueByKpiIdAndVersion method and set the bean accordingly.
            K_DSL_IN_PercentageKpiBean =  ((KpiAccess) kpiAccess).getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_IN_Percentage", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
           // The record carries the context information and this KPI's two names.
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL IN Percentage", "DSL_IN_Percentage");
           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), 
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
     // Stops once reporting is done.
     throw new StopFurtherExecutionException(e);
        }
        // The null result is treated as an access failure.
        if (K_DSL_IN_PercentageKpiBean == null) {
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL IN Percentage", "DSL_IN_Percentage");
           KpiAccessException e = new KpiAccessException("KPI Bean was null");
           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), 
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
     // Ends the load with K_DSL_IN_PercentageKpiBean null.
     throw new StopFurtherExecutionException(e);
        }

        // Success record for DSL_IN_Percentage.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_IN_Percentage");
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    /** Method: setK_DSL_IL_OrdersKpiBean <br>
        Summary: This method sets up (loads) the kpiBean in the KPI Context that represents
                 KPI /OrderFeasibilityProcessMM/DSL_IL_Orders <br>
     */
    private void setK_DSL_IL_OrdersKpiBean() throws OMRuntimeException {
        String METHOD  = "setK_DSL_IL_OrdersKpiBean()";
        // Entry trace for the DSL_IL_Orders load.
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Fetches /OrderFeasibilityProcessMM/DSL_IL_Orders by id and the shared version.
        try {
            // call the getKpiWithoutValueByKpiIdAndVersion method and set the bean accordingly.
            K_DSL_IL_OrdersKpiBean =  ((KpiAccess) kpiAccess).getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_IL_Orders", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
           // "DSL IL Orders" and "DSL_IL_Orders" identify the KPI in the failure report.
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL IL Orders", "DSL_IL_Orders");
           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), 
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
     // Stops with the original exception attached as cause.
     throw new StopFurtherExecutionException(e);
        }
        // A null bean from a normal return takes the same failure path.
        if (K_DSL_IL_OrdersKpiBean == null) {
           KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL IL Orders", "DSL_IL_Orders");
           KpiAccessException e = new KpiAccessException("KPI Bean was null");
           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), 
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
     // Ends the load with K_DSL_IL_OrdersKpiBean null.
     throw new StopFurtherExecutionException(e);
        }

        // Reached only once K_DSL_IL_OrdersKpiBean holds a bean.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_IL_Orders");
        // Exit is written only on success, as in the other eight loaders.
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
}
