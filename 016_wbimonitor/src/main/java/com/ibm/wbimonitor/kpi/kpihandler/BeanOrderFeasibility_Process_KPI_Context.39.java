/*
 * Looks up the definitions of nine KPIs of one monitor model through a KpiAccess service and keeps
 * each in its own field of this KPI context. Each private setter asks kpiAccess for one KPI by a
 * fixed id path and a fixed version, without its value, and stores the result in its field. A
 * lookup that throws the spi KpiAccessException or returns null is reported through
 * MCExceptionHandler, using the inherited config, current event and context execution information.
 * It is then turned into a StopFurtherExecutionException, so no caller carries on with a missing
 * bean. kpiAccess must be assigned before any setter runs, because every setter dereferences it.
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
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation come by inheritance,
 * and every setter calls all three on its failure paths.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context
        implements OrderFeasibility_Process_KPI_Context {

    /**
     * Holds the runtime class name, so an instance of a subclass reports the subclass name here;
     * it is the source class only of the FINER lines that confirm a bean was received.
     */
    private final String CLASSNAME = getClass().getName();
    /**
     * Source-class label for the Entry and Exit trace lines, and the name each setter hands to
     * MCExceptionHandler when a lookup fails.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
    /**
     * One logger shared by all instances; by the java.util.logging rules, the second argument
     * names the resource bundle this logger uses to localize message keys.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    // ------------ Internal fields ----------------

    /*
     * The KpiAccess instance that I'll use for this context.
     */
    protected KpiAccess kpiAccess = null;

    /*
     * The KPI Beans used by this context, one per KPI.
     */
    private KpiBean K_DSL_SC_OrdersKpiBean = null;
    /**
     * Like every bean field here, it stays null until its setter's lookup returns a bean; once
     * that setter returns normally, the field is non-null.
     */
    private KpiBean K_DSL_SC_PercentageKpiBean = null;
    private KpiBean K_DSL_RI_OrdersKpiBean = null;
    private KpiBean K_DSL_RI_PercentageKpiBean = null;
    private KpiBean K_DSL_PA_OrdersKpiBean = null;
    private KpiBean K_DSL_PA_PercentageKpiBean = null;
    private KpiBean K_DSL_OK_OrdersKpiBean = null;
    private KpiBean K_DSL_OK_PercentageKpiBean = null;
    /**
     * The only prefix here with an Orders bean and no Percentage partner; the SC, RI, PA and OK
     * prefixes each have both.
     */
    private KpiBean K_DSL_OH_OrdersKpiBean = null;

    // ------------------------------ Beans/Information Getters and
    // Setters--------------

    // .........................................................................................
    // Beans
    // .........................................................................................
    /**
     * Helper to set the required KpiBean
     */
    private void setK_DSL_SC_OrdersKpiBean() throws OMRuntimeException {
        // Method label passed to every trace line this call writes.
        String METHOD = "setK_DSL_SC_OrdersKpiBean()";
        // The isLoggable guard skips the logp call entirely when FINEST is off, so tracing costs
        // only a level check in normal runs.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        /* try to get the bean */
        try {
            // get the KPI bean from metamodel
            K_DSL_SC_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_SC_Orders", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // ok we had an issue.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL SC Orders", "DSL_SC_Orders");
            // The caught type is the spi KpiAccessException, not the imported server.common one
            // built in the null branch, so any other exception from the lookup is not caught here.
            // Because the lookup threw, the assignment never completed and the field keeps
            // whatever it held before.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Reporting comes first and the throw second, so the handler sees the failure even
            // though this method then ends abnormally. The lookup exception is passed to the new
            // exception.
            throw new StopFurtherExecutionException(e);
        }

        /* if we didn't get the KPI bean throw an exception */
        if (K_DSL_SC_OrdersKpiBean == null) {
            // A null result counts as a failure too; the field has already been set to null by
            // this point, so it does not keep an older bean.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL SC Orders", "DSL_SC_Orders");

            // No exception was thrown on this path, so one is created to give the handler and the
            // thrown exception something to carry.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            // Same call as in the catch path, so both kinds of failure reach the handler with the
            // same context and logger.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            // Exit is never traced on either failure path, so a trace with Entry and no Exit marks
            // a lookup that failed.
            throw new StopFurtherExecutionException(e);
        }

        // Reached only with a non-null bean. It logs at FINER rather than FINEST, and with
        // CLASSNAME rather than LOGGER_NAME as the source class.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_SC_Orders");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Helper to set the required KpiBean
     */
    private void setK_DSL_SC_PercentageKpiBean() throws OMRuntimeException {
        // The steps match the Orders setter above; only the id path, the two names and the target
        // field differ. A change to the failure handling in one setter has to be repeated in all
        // nine.
        String METHOD = "setK_DSL_SC_PercentageKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        /* try to get the bean */
        try {
            // get the KPI bean from metamodel
            K_DSL_SC_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_SC_Percentage", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // ok we had an issue.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL SC Percentage", "DSL_SC_Percentage");
            // The handler receives this class's logger and LOGGER_NAME, so failure reports are
            // written under this context's logger rather than the handler's own.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        /* if we didn't get the KPI bean throw an exception */
        if (K_DSL_SC_PercentageKpiBean == null) {
            // The second argument is the last segment of the lookup path, and the first is the
            // same text with spaces in place of underscores; the report names the KPI by these two
            // strings.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL SC Percentage", "DSL_SC_Percentage");

            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            // Thrown from inside a setter that declares OMRuntimeException; a caller running
            // several setters in a row stops at the first one that fails.
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_SC_Percentage");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Helper to set the required KpiBean
     */
    private void setK_DSL_RI_OrdersKpiBean() throws OMRuntimeException {
        // Uses the same version value, 20090622201150L, as every other setter, so moving to
        // another model version means editing all nine lookups.
        String METHOD = "setK_DSL_RI_OrdersKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        /* try to get the bean */
        try {
            // get the KPI bean from metamodel
            K_DSL_RI_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_RI_Orders", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // ok we had an issue.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL RI Orders", "DSL_RI_Orders");
            // The config, the event and the execution information are all read at the moment of
            // failure, so they reflect the context's state while this setter runs.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        /* if we didn't get the KPI bean throw an exception */
        if (K_DSL_RI_OrdersKpiBean == null) {
            // A fresh KPIExecutionInformation is built on each failure path; nothing is cached
            // between calls or between setters.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL RI Orders", "DSL_RI_Orders");

            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_RI_Orders");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Helper to set the required KpiBean
     */
    private void setK_DSL_RI_PercentageKpiBean() throws OMRuntimeException {
        // Calling this setter again repeats the lookup and overwrites the field, since nothing
        // checks whether a bean is already present.
        String METHOD = "setK_DSL_RI_PercentageKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        /* try to get the bean */
        try {
            // get the KPI bean from metamodel
            K_DSL_RI_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_RI_Percentage", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // ok we had an issue.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL RI Percentage", "DSL_RI_Percentage");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Even after a catch, the field for this KPI may still hold a bean from an earlier
            // successful call, because the failed assignment left it untouched.
            throw new StopFurtherExecutionException(e);
        }

        /* if we didn't get the KPI bean throw an exception */
        if (K_DSL_RI_PercentageKpiBean == null) {
            // Unlike the catch path, here the field is null afterwards, so after a failure its
            // state depends on which of the two ways the lookup failed.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL RI Percentage", "DSL_RI_Percentage");

            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_RI_Percentage");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Helper to set the required KpiBean
     */
    private void setK_DSL_PA_OrdersKpiBean() throws OMRuntimeException {
        // Fetches the PA Orders definition; the same id prefix with Percentage is fetched by the
        // next setter.
        String METHOD = "setK_DSL_PA_OrdersKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        /* try to get the bean */
        try {
            // get the KPI bean from metamodel
            K_DSL_PA_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_PA_Orders", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // ok we had an issue.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL PA Orders", "DSL_PA_Orders");
            // The fourth argument to the handler is null on every path in every setter.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        /* if we didn't get the KPI bean throw an exception */
        if (K_DSL_PA_OrdersKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL PA Orders", "DSL_PA_Orders");

            // The message text is fixed and names no KPI; the KPI is identified only through the
            // execution information given to the handler.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_PA_Orders");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Helper to set the required KpiBean
     */
    private void setK_DSL_PA_PercentageKpiBean() throws OMRuntimeException {
        // The pattern is unchanged, with the PA Percentage path, its names and its field.
        String METHOD = "setK_DSL_PA_PercentageKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        /* try to get the bean */
        try {
            // get the KPI bean from metamodel
            K_DSL_PA_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_PA_Percentage", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // ok we had an issue.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL PA Percentage", "DSL_PA_Percentage");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // The handler returns normally before this throw; if it threw instead, its exception
            // would replace this one.
            throw new StopFurtherExecutionException(e);
        }

        /* if we didn't get the KPI bean throw an exception */
        if (K_DSL_PA_PercentageKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL PA Percentage", "DSL_PA_Percentage");

            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            throw new StopFurtherExecutionException(e);
        }

        // The KPI path is spelled out again in the message text, so renaming the path means
        // updating this string along with the lookup.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_PA_Percentage");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Helper to set the required KpiBean
     */
    private void setK_DSL_OK_OrdersKpiBean() throws OMRuntimeException {
        // The lookup for OK Orders, under the same fixed version as every other setter.
        String METHOD = "setK_DSL_OK_OrdersKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        /* try to get the bean */
        try {
            // get the KPI bean from metamodel
            K_DSL_OK_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_OK_Orders", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // ok we had an issue.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL OK Orders", "DSL_OK_Orders");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Callers see StopFurtherExecutionException, not the spi exception, whichever way the
            // lookup fails.
            throw new StopFurtherExecutionException(e);
        }

        /* if we didn't get the KPI bean throw an exception */
        if (K_DSL_OK_OrdersKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL OK Orders", "DSL_OK_Orders");

            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            // The same pairing of handler call and throw as in every setter, so callers deal with
            // a single exception type.
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_OK_Orders");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Helper to set the required KpiBean
     */
    private void setK_DSL_OK_PercentageKpiBean() throws OMRuntimeException {
        // The pattern is unchanged, with the OK Percentage path, its names and its field.
        String METHOD = "setK_DSL_OK_PercentageKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        /* try to get the bean */
        try {
            // get the KPI bean from metamodel
            K_DSL_OK_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_OK_Percentage", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // ok we had an issue.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL OK Percentage", "DSL_OK_Percentage");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        /* if we didn't get the KPI bean throw an exception */
        if (K_DSL_OK_PercentageKpiBean == null) {
            // The names given here must stay consistent with those in the catch path above, so the
            // report reads the same whichever way the lookup fails.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL OK Percentage", "DSL_OK_Percentage");

            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_OK_Percentage");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Helper to set the required KpiBean
     */
    private void setK_DSL_OH_OrdersKpiBean() throws OMRuntimeException {
        // The last of the nine setters, and the only one whose prefix has no Percentage partner;
        // it follows the same steps as the others.
        String METHOD = "setK_DSL_OH_OrdersKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        /* try to get the bean */
        try {
            // get the KPI bean from metamodel
            K_DSL_OH_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_OH_Orders", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // ok we had an issue.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL OH Orders", "DSL_OH_Orders");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // As in every setter, the spi exception is passed on to the
            // StopFurtherExecutionException after reporting.
            throw new StopFurtherExecutionException(e);
        }

        /* if we didn't get the KPI bean throw an exception */
        if (K_DSL_OH_OrdersKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL OH Orders", "DSL_OH_Orders");

            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            throw new StopFurtherExecutionException(e);
        }

        // The FINER line is written only after a non-null bean is stored; failures are reported
        // through MCExceptionHandler instead.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_OH_Orders");

        // On success this Exit trace is the last thing the setter does, and the bean is kept in
        // its field for later use by this context.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    // .........................................................................................
    // End Beans/Info Getters and Setters
    // .........................................................................................

}
