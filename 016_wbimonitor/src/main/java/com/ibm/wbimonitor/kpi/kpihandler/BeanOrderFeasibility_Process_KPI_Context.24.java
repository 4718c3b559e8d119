/*
 * Looks up key performance indicator definitions through a KpiAccess service, one per private
 * setter, and caches each result in its own field. Every setter follows the same path. It traces
 * entry, then looks the KPI up by a fixed id and the shared version constant. A lookup exception
 * or a null result is reported through MCExceptionHandler and followed by a
 * StopFurtherExecutionException; otherwise it traces receipt and exit. The kpiAccess field is the
 * state all setters read, so it must be assigned before any setter runs. Configuration, the
 * current event and the context execution information come from inherited methods.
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

/**
 * The KPI beans below are per-instance state, while the logger is one static field shared by every
 * instance of this class.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements
        OrderFeasibility_Process_KPI_Context {

    /**
     * Runtime class name, used as the source class only in the "Received KPI Bean" traces; for a
     * subclass instance it reports the subclass name, unlike LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Source-class label for the Entry and Exit traces and the label handed to MCExceptionHandler;
     * it is neither final nor static, so reassigning it changes those labels for this instance
     * only.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:"; //$NON-NLS-1$
    /**
     * Logger created with a resource bundle name, so messages logged through it can be resolved
     * against that bundle; its name matches LOGGER_NAME except for the trailing colon.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Every setter calls this without a null check, and nothing in this class assigns it, so a
     * caller or subclass must set it first; otherwise the lookup call throws NullPointerException,
     * which the catch clauses do not handle.
     */
    protected KpiAccess kpiAccess = null;
    
    /**
     * Each of these nine fields stays null until its matching setter succeeds and then holds a
     * non-null bean. If a later lookup for the same KPI throws, the field keeps its old bean. If
     * the later lookup returns null, the field is overwritten with null, because the assignment
     * happens before the null check.
     */
    private KpiBean K_Wireless_RI_OrdersKpiBean = null;
    private KpiBean K_Wireless_RI_PercentageKpiBean = null;
    private KpiBean K_Wireless_PA_OrdersKpiBean = null;
    private KpiBean K_Wireless_PA_PercentageKpiBean = null;
    private KpiBean K_Wireless_OK_OrdersKpiBean = null;
    private KpiBean K_Wireless_OK_PercentageKpiBean = null;
    private KpiBean K_Wireless_OH_OrdersKpiBean = null;
    private KpiBean K_Wireless_OH_PercentageKpiBean = null;
    private KpiBean K_Wireless_NJ_OrdersKpiBean = null;

    /**
     * Loads the Wireless_RI_Orders bean into its field. Every failure leaves through
     * StopFurtherExecutionException, so a normal return guarantees the field is non-null.
     */
    private void setK_Wireless_RI_OrdersKpiBean() throws OMRuntimeException {
        String METHOD = "setK_Wireless_RI_OrdersKpiBean()";
        // The isLoggable guard skips the log call entirely when FINEST is off, so tracing costs
        // almost nothing on the normal path.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }
        try {
            // The id is the model path plus the KPI id; the same version constant appears in all
            // nine setters, so changing it means changing every one.
            K_Wireless_RI_OrdersKpiBean = kpiAccess
                    .getKpiWithoutValueByKpiIdAndVersion(
                            "/OrderFeasibilityProcessMM/Wireless_RI_Orders", 20090622201150L); //$NON-NLS-1$        
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The caught type is the SPI KpiAccessException, written fully qualified because the
            // imported KpiAccessException is a different class from the server exception package.
            // execInfo pairs the display name with the KPI id so the report says which KPI failed.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless RI Orders", "Wireless_RI_Orders");
            // The handler receives the configuration, the cause, the event being processed and
            // this class's logger. Whatever it does, the next line still throws, so the method
            // never returns normally after a failed lookup.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Throwing here keeps the null check and the receipt trace from running after a lookup
            // that never assigned the field.
            throw new StopFurtherExecutionException(e);
        }
        // A lookup that returns without throwing can still yield null. This branch reports that
        // case through the same handler, so both failure modes reach MCExceptionHandler the same
        // way.
        if (K_Wireless_RI_OrdersKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless RI Orders", "Wireless_RI_Orders");
            // Here the server-side KpiAccessException is created, since there is no SPI exception
            // to pass on; its message is the only detail that tells this case apart from a thrown
            // lookup failure.
            KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$ 
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // The receipt trace uses CLASSNAME rather than LOGGER_NAME as its source, so receipt lines
        // and entry/exit lines can carry different class labels.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    METHOD,
                    "Received KPI Bean=/OrderFeasibilityProcessMM/Wireless_RI_Orders");//$NON-NLS-1$
        }
        // Exit is traced only on success, because failure paths throw before reaching it. In
        // FINEST output, an Entry without a matching Exit marks a failed lookup.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
        }
    }

    /**
     * Same sequence as the RI Orders setter, for Wireless_RI_Percentage. The lookup id, both
     * execInfo constructions and the FINER text must all name this KPI, or a report would point at
     * the wrong one.
     */
    private void setK_Wireless_RI_PercentageKpiBean() throws OMRuntimeException {
        String METHOD = "setK_Wireless_RI_PercentageKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }
        try {
            // The literal differs from the Orders variant only in its last segment:
            // Wireless_RI_Orders becomes Wireless_RI_Percentage, and the version stays the same.
            K_Wireless_RI_PercentageKpiBean = kpiAccess
                    .getKpiWithoutValueByKpiIdAndVersion(
                            "/OrderFeasibilityProcessMM/Wireless_RI_Percentage", 20090622201150L); //$NON-NLS-1$
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless RI Percentage", "Wireless_RI_Percentage");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // Each branch builds its own KPIExecutionInformation rather than sharing one, because only
        // one of the two branches ever runs in a given call.
        if (K_Wireless_RI_PercentageKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless RI Percentage", "Wireless_RI_Percentage");
            KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$ 
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    METHOD,
                    "Received KPI Bean=/OrderFeasibilityProcessMM/Wireless_RI_Percentage");//$NON-NLS-1$
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
        }
    }

    /**
     * Loads Wireless_PA_Orders. Nothing checks whether the field already holds a bean, so each
     * call repeats the lookup and replaces the stored value.
     */
    private void setK_Wireless_PA_OrdersKpiBean() throws OMRuntimeException {
        String METHOD = "setK_Wireless_PA_OrdersKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }
        try {
            K_Wireless_PA_OrdersKpiBean = kpiAccess
                    .getKpiWithoutValueByKpiIdAndVersion(
                            "/OrderFeasibilityProcessMM/Wireless_PA_Orders", 20090622201150L); //$NON-NLS-1$        
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The display name "Wireless PA Orders" is the id with underscores turned into spaces;
            // both strings travel together in the report.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless PA Orders", "Wireless_PA_Orders");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // The field was assigned before this test, so a null result has already cleared any bean
        // stored by an earlier call.
        if (K_Wireless_PA_OrdersKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless PA Orders", "Wireless_PA_Orders");
            KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$ 
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    METHOD,
                    "Received KPI Bean=/OrderFeasibilityProcessMM/Wireless_PA_Orders");//$NON-NLS-1$
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
        }
    }

    /**
     * Loads Wireless_PA_Percentage; on success, this field is the only state the method changes
     * besides log output.
     */
    private void setK_Wireless_PA_PercentageKpiBean() throws OMRuntimeException {
        String METHOD = "setK_Wireless_PA_PercentageKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }
        try {
            K_Wireless_PA_PercentageKpiBean = kpiAccess
                    .getKpiWithoutValueByKpiIdAndVersion(
                            "/OrderFeasibilityProcessMM/Wireless_PA_Percentage", 20090622201150L); //$NON-NLS-1$
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless PA Percentage", "Wireless_PA_Percentage");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (K_Wireless_PA_PercentageKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless PA Percentage", "Wireless_PA_Percentage");
            KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$ 
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // The stop is thrown only after reporting, so the handler sees the failure before
            // execution halts.
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    METHOD,
                    "Received KPI Bean=/OrderFeasibilityProcessMM/Wireless_PA_Percentage");//$NON-NLS-1$
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
        }
    }

    /**
     * Loads Wireless_OK_Orders. OK here is part of the KPI id, just as RI, PA, OH and NJ are in
     * the other setters, not a status flag.
     */
    private void setK_Wireless_OK_OrdersKpiBean() throws OMRuntimeException {
        String METHOD = "setK_Wireless_OK_OrdersKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }
        try {
            K_Wireless_OK_OrdersKpiBean = kpiAccess
                    .getKpiWithoutValueByKpiIdAndVersion(
                            "/OrderFeasibilityProcessMM/Wireless_OK_Orders", 20090622201150L); //$NON-NLS-1$        
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless OK Orders", "Wireless_OK_Orders");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // Same null guard as the other setters; dropping it would let a null bean sit in the field
        // while the method returned normally.
        if (K_Wireless_OK_OrdersKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless OK Orders", "Wireless_OK_Orders");
            KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$ 
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    METHOD,
                    "Received KPI Bean=/OrderFeasibilityProcessMM/Wireless_OK_Orders");//$NON-NLS-1$
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
        }
    }

    /**
     * Loads Wireless_OK_Percentage. Like every setter it declares OMRuntimeException, and both
     * failure paths end in StopFurtherExecutionException after the handler call.
     */
    private void setK_Wireless_OK_PercentageKpiBean() throws OMRuntimeException {
        String METHOD = "setK_Wireless_OK_PercentageKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }
        try {
            K_Wireless_OK_PercentageKpiBean = kpiAccess
                    .getKpiWithoutValueByKpiIdAndVersion(
                            "/OrderFeasibilityProcessMM/Wireless_OK_Percentage", 20090622201150L); //$NON-NLS-1$
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The same two execInfo arguments appear again in the null branch below, so renaming
            // this KPI means editing both constructions.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless OK Percentage", "Wireless_OK_Percentage");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (K_Wireless_OK_PercentageKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless OK Percentage", "Wireless_OK_Percentage");
            KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$ 
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // The receipt trace carries only the KPI path, not anything read from the bean, so FINER
        // output records which lookup succeeded.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    METHOD,
                    "Received KPI Bean=/OrderFeasibilityProcessMM/Wireless_OK_Percentage");//$NON-NLS-1$
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
        }
    }

    /**
     * Loads Wireless_OH_Orders, in the same order as every other setter: entry trace, lookup, two
     * failure checks, receipt and exit.
     */
    private void setK_Wireless_OH_OrdersKpiBean() throws OMRuntimeException {
        String METHOD = "setK_Wireless_OH_OrdersKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }
        try {
            K_Wireless_OH_OrdersKpiBean = kpiAccess
                    .getKpiWithoutValueByKpiIdAndVersion(
                            "/OrderFeasibilityProcessMM/Wireless_OH_Orders", 20090622201150L); //$NON-NLS-1$        
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // getCurrentEvent() is read at failure time, so the report refers to whatever event
            // the inherited context is handling when the lookup fails.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless OH Orders", "Wireless_OH_Orders");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (K_Wireless_OH_OrdersKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless OH Orders", "Wireless_OH_Orders");
            KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$ 
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    METHOD,
                    "Received KPI Bean=/OrderFeasibilityProcessMM/Wireless_OH_Orders");//$NON-NLS-1$
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
        }
    }

    /**
     * Loads Wireless_OH_Percentage. The null check sits after the try block so it runs only when
     * the lookup returned, never on the exception path, which has already thrown.
     */
    private void setK_Wireless_OH_PercentageKpiBean() throws OMRuntimeException {
        String METHOD = "setK_Wireless_OH_PercentageKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }
        try {
            K_Wireless_OH_PercentageKpiBean = kpiAccess
                    .getKpiWithoutValueByKpiIdAndVersion(
                            "/OrderFeasibilityProcessMM/Wireless_OH_Percentage", 20090622201150L); //$NON-NLS-1$
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Display name and id here must stay consistent with the path in the lookup above,
            // Wireless_OH_Percentage under the model segment.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless OH Percentage", "Wireless_OH_Percentage");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (K_Wireless_OH_PercentageKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless OH Percentage", "Wireless_OH_Percentage");
            KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$ 
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    METHOD,
                    "Received KPI Bean=/OrderFeasibilityProcessMM/Wireless_OH_Percentage");//$NON-NLS-1$
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
        }
    }

    /**
     * Loads Wireless_NJ_Orders, the last of the nine setters. A new KPI would follow this pattern
     * with its own field, id literal, display name and log text.
     */
    private void setK_Wireless_NJ_OrdersKpiBean() throws OMRuntimeException {
        String METHOD = "setK_Wireless_NJ_OrdersKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }
        try {
            // As in every setter, the result goes straight into the field, so there is no window
            // where a local holds the bean while the field still shows the previous value.
            K_Wireless_NJ_OrdersKpiBean = kpiAccess
                    .getKpiWithoutValueByKpiIdAndVersion(
                            "/OrderFeasibilityProcessMM/Wireless_NJ_Orders", 20090622201150L); //$NON-NLS-1$        
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NJ Orders", "Wireless_NJ_Orders");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // A null result for Wireless_NJ_Orders is reported with the same "KPI Bean was null"
        // message as every other KPI; only execInfo distinguishes which bean was missing.
        if (K_Wireless_NJ_OrdersKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NJ Orders", "Wireless_NJ_Orders");
            KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$ 
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // Receipt for the NJ Orders bean is traced only after both failure checks have passed.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    METHOD,
                    "Received KPI Bean=/OrderFeasibilityProcessMM/Wireless_NJ_Orders");//$NON-NLS-1$
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
        }
    }


}
