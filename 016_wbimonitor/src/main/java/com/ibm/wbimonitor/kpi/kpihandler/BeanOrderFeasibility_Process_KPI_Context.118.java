/*
 * Serves KPI values for one monitoring context by caching one KpiBean per KPI and fetching it
 * through the KpiAccess object only when that KPI's refresh flag is set. Each getter checks its
 * flag, calls the matching refresh method, clears the flag, then wraps the bean's BigDecimal value
 * in an XsDecimal. Each refresh method passes the current bean (null on first use) to
 * refreshKpiValueTargetRanges and keeps the bean it returns. A thrown access error or a null bean
 * is reported to MCExceptionHandler and then ends execution with StopFurtherExecutionException.
 * kpiAccess must be set before any refresh runs, because the refresh methods call it without a
 * null check.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * One instance holds the cached beans and flags for one context, so values read through it stay
 * fixed until a refresh replaces the bean; getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation supply the details passed with every error report.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements
        OrderFeasibility_Process_KPI_Context {

    /**
     * Read from the runtime class, so a subclass logs under its own name; it is the source class
     * of the FINER messages, while entry and exit traces use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Given as the source class for FINEST entry and exit traces and handed to MCExceptionHandler
     * with every report; the trailing colon is part of the text that appears in those records.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

    // Logger
    private static Logger logger = Logger.getLogger(
       "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
              "com.ibm.wbimonitor.server.common.runtimeMessages");

    // KPI Access object
    protected KpiAccess kpiAccess = null;

    // KPI Beans...
    
    // Instance variables that cache the KPI bean for each KPI defined
    // on this context
    private KpiBean K_DSL_PA_PercentageKpiBean = null;
    // Used by the lazy refresh getter getK_DSL_PA_Percentage() method
    // to decide whether the KPI Bean need to be refreshed (with latest data) or not
    private Boolean K_DSL_PA_PercentageKpiBeanNeedsRefresh = true;
    /**
     * Null until refreshK_DSL_OK_Orders first runs, then the bean returned by KpiAccess; the
     * getter reads it without a null check and relies on the refresh having rejected a null
     * result.
     */
    private KpiBean K_DSL_OK_OrdersKpiBean = null;
    // Used by the lazy refresh getter getK_DSL_OK_Orders() method
    // to decide whether the KPI Bean need to be refreshed (with latest data) or not
    private Boolean K_DSL_OK_OrdersKpiBeanNeedsRefresh = true;
    /**
     * Same lifecycle as the other cached beans: starts null, so the first refresh passes null to
     * refreshKpiValueTargetRanges and stores what comes back.
     */
    private KpiBean K_DSL_OK_PercentageKpiBean = null;
    // Used by the lazy refresh getter getK_DSL_OK_Percentage() method
    // to decide whether the KPI Bean need to be refreshed (with latest data) or not
    private Boolean K_DSL_OK_PercentageKpiBeanNeedsRefresh = true;
    /**
     * Replaced on each successful refreshK_DSL_OH_Orders; the old reference is overwritten before
     * the null check, so a failed refresh leaves this field null rather than keeping the previous
     * bean.
     */
    private KpiBean K_DSL_OH_OrdersKpiBean = null;
    // Used by the lazy refresh getter getK_DSL_OH_Orders() method
    // to decide whether the KPI Bean need to be refreshed (with latest data) or not
    private Boolean K_DSL_OH_OrdersKpiBeanNeedsRefresh = true;
    /**
     * Its flag below starts true, so the first getter call always goes through
     * refreshK_DSL_OH_Percentage before any value is read.
     */
    private KpiBean K_DSL_OH_PercentageKpiBean = null;
    // Used by the lazy refresh getter getK_DSL_OH_Percentage() method
    // to decide whether the KPI Bean need to be refreshed (with latest data) or not
    private Boolean K_DSL_OH_PercentageKpiBeanNeedsRefresh = true;
    /**
     * Holds the bean returned by the last refreshK_DSL_NJ_Orders call and starts null, so that
     * method's first run asks KpiAccess with a null bean.
     */
    private KpiBean K_DSL_NJ_OrdersKpiBean = null;

    //
    // Getters for KPI data values
    //

    // DSL PA Percentage
    public XsDecimal getK_DSL_PA_Percentage() throws OMRuntimeException
    {
        // Used only as the method argument of the log records for this call.
        final String METHOD = "getK_DSL_PA_Percentage()";
        // The isLoggable guard keeps the message from being built when FINEST tracing is off.
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // If not cached, load it
        if (this.K_DSL_PA_PercentageKpiBeanNeedsRefresh)
        {
            // If the refresh throws, the flag reset below is skipped, so the flag stays true and
            // the next call tries the load again.
            this.refreshK_DSL_PA_Percentage();
            // Cleared only after a refresh that returned normally; a second call then skips
            // straight to getKpiValue on the cached bean without asking KpiAccess again.
            this.K_DSL_PA_PercentageKpiBeanNeedsRefresh = false;
        }

        /*
         * Preparation for converting into XsDecimal
         */

        XsDecimal ret = null;
        BigDecimal value = null;

        // Get the value
        value = K_DSL_PA_PercentageKpiBean.getKpiValue();
        // A present value is wrapped, e.g. a bean value of 12.5 is passed to new XsDecimal and
        // returned; a null value goes to the handler instead and leaves ret null.
        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            // Convert to an XsDecimal
            ret = new XsDecimal(value);
        }
        else
        {
            // KPI Value was null
            // Went wrong... hand a KpiAccessException to the exception handler
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                           "DSL PA Percentage", "DSL_PA_Percentage");
            // This is the server.common KpiAccessException imported above, not the spi type the
            // refresh methods catch; here it is only handed to the handler, not thrown.
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // If the handler returns instead of throwing, execution falls through with ret still
            // null, so a caller can receive null from this getter.
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            // The exit trace shows the returned object, printing null when the KPI value was
            // missing.
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }


    // DSL OK Orders
    public void refreshK_DSL_OK_Orders() throws OMRuntimeException
    {
        // The trailing space is part of the method text written to the log.
        final String METHOD = "refreshK_DSL_OK_Orders() ";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try
        {
            // Passes the current bean, null on the first call, and stores the result straight into
            // the field, so the old bean is dropped even when the new one is null; the check below
            // catches that case.
            K_DSL_OK_OrdersKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_DSL_OK_OrdersKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            // Carries the KPI's display name and id so the handler's report names the KPI that
            // failed.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                           "DSL OK Orders", "DSL_OK_Orders");
            // Reports the spi exception before the throw below; whatever the handler does, the
            // method does not continue past this block.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // Wrapping the cause stops the calling getter before it clears its flag or reads the
            // bean, so no stale or null bean is used.
            throw new StopFurtherExecutionException(e);
        }

        // Protects the getter, which calls getKpiValue on this field with no null check of its
        // own.
        if (K_DSL_OK_OrdersKpiBean == null)
        {
            // KPI Bean was null
            // Seems like something went wrong... report it and stop further execution
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                          "DSL OK Orders", "DSL_OK_Orders");
            // A fresh exception is created because a null result raises none by itself; it goes
            // through the same refresh-failure handler as a thrown one.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // Same exit as the catch block, so callers see one exception type for both ways the
            // refresh can fail.
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            // The bean path in the message is fixed text, not read from the refreshed bean.
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_OK_Orders");
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }



    /**
     * Loads the bean at most once while the flag stays false, then converts its value; it returns
     * null only when the null-value handler returns normally.
     */
    public XsDecimal getK_DSL_OK_Orders() throws OMRuntimeException
    {
        final String METHOD = "getK_DSL_OK_Orders()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // If not cached, load it
        if (this.K_DSL_OK_OrdersKpiBeanNeedsRefresh)
        {
            // A StopFurtherExecutionException from the refresh passes straight through this
            // getter, leaving the flag true.
            this.refreshK_DSL_OK_Orders();
            this.K_DSL_OK_OrdersKpiBeanNeedsRefresh = false;
        }

        /*
         * Preparation for converting into XsDecimal
         */

        XsDecimal ret = null;
        BigDecimal value = null;

        // Get the value
        value = K_DSL_OK_OrdersKpiBean.getKpiValue();
        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            // Convert to an XsDecimal
            ret = new XsDecimal(value);
        }
        else
        {
            // KPI Value was null
            // Went wrong... hand a KpiAccessException to the exception handler
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                           "DSL OK Orders", "DSL_OK_Orders");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // Uses the value-null handler, unlike the refresh methods, which use the
            // refresh-failure handler for their errors.
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }


    // DSL OK Percentage
    public void refreshK_DSL_OK_Percentage() throws OMRuntimeException
    {
        final String METHOD = "refreshK_DSL_OK_Percentage() ";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try
        {
            // The same bean object is both sent and replaced, so KpiAccess sees the bean from the
            // previous refresh, or null the first time.
            K_DSL_OK_PercentageKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_DSL_OK_PercentageKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                          "DSL OK Percentage", "DSL_OK_Percentage");
            // No throw follows inside the handler call in this code, so the explicit throw below
            // is what ends the refresh on an access error.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        if (K_DSL_OK_PercentageKpiBean == null)
        {
            // KPI Bean was null
            // Seems like something went wrong... report it and stop further execution
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                          "DSL OK Percentage", "DSL_OK_Percentage");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // Ends execution here; the field has already been set to null by the assignment in the
            // try block.
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_OK_Percentage");
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }



    public XsDecimal getK_DSL_OK_Percentage() throws OMRuntimeException
    {
        final String METHOD = "getK_DSL_OK_Percentage()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // If not cached, load it
        if (this.K_DSL_OK_PercentageKpiBeanNeedsRefresh)
        {
            // The refresh is called here only while the flag is true; after one success this KPI
            // is not reloaded through the getter.
            this.refreshK_DSL_OK_Percentage();
            this.K_DSL_OK_PercentageKpiBeanNeedsRefresh = false;
        }

        /*
         * Preparation for converting into XsDecimal
         */

        XsDecimal ret = null;
        BigDecimal value = null;

        // Get the value
        value = K_DSL_OK_PercentageKpiBean.getKpiValue();
        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            // Convert to an XsDecimal
            ret = new XsDecimal(value);
        }
        else
        {
            // KPI Value was null
            // Went wrong... hand a KpiAccessException to the exception handler
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                          "DSL OK Percentage", "DSL_OK_Percentage");
            // The message separates a missing value from a missing bean, which the refresh reports
            // as "KPI Bean was null".
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }


    // DSL OH Orders
    public void refreshK_DSL_OH_Orders() throws OMRuntimeException
    {
        final String METHOD = "refreshK_DSL_OH_Orders() ";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try
        {
            // Any error other than the spi KpiAccessException is not caught here and leaves the
            // method unchanged by the handler.
            K_DSL_OH_OrdersKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_DSL_OH_OrdersKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                           "DSL OH Orders", "DSL_OH_Orders");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // The original spi exception is kept as the cause, so its details reach whoever
            // catches the stop signal.
            throw new StopFurtherExecutionException(e);
        }

        if (K_DSL_OH_OrdersKpiBean == null)
        {
            // KPI Bean was null
            // Seems like something went wrong... report it and stop further execution
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                          "DSL OH Orders", "DSL_OH_Orders");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // Thrown after reporting so the bean is never handed on as null.
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_OH_Orders");
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }



    public XsDecimal getK_DSL_OH_Orders() throws OMRuntimeException
    {
        final String METHOD = "getK_DSL_OH_Orders()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // If not cached, load it
        if (this.K_DSL_OH_OrdersKpiBeanNeedsRefresh)
        {
            // The refresh must run before the value read below, because the bean field is null
            // until the first refresh succeeds.
            this.refreshK_DSL_OH_Orders();
            this.K_DSL_OH_OrdersKpiBeanNeedsRefresh = false;
        }

        /*
         * Preparation for converting into XsDecimal
         */

        XsDecimal ret = null;
        BigDecimal value = null;

        // Get the value
        value = K_DSL_OH_OrdersKpiBean.getKpiValue();
        // A zero value is not null, so it is wrapped and returned like any other number.
        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            // Convert to an XsDecimal
            ret = new XsDecimal(value);
        }
        else
        {
            // KPI Value was null
            // Went wrong... hand a KpiAccessException to the exception handler
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                          "DSL OH Orders", "DSL_OH_Orders");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // The event passed is this context's current event, so the report ties the missing
            // value to the event being processed.
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }


    // DSL OH Percentage
    public void refreshK_DSL_OH_Percentage() throws OMRuntimeException
    {
        final String METHOD = "refreshK_DSL_OH_Percentage() ";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try
        {
            // The returned bean becomes the cached one for this KPI until the next refresh call.
            K_DSL_OH_PercentageKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_DSL_OH_PercentageKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                          "DSL OH Percentage", "DSL_OH_Percentage");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // Stops here so the getter never sets its flag to false after a failed load.
            throw new StopFurtherExecutionException(e);
        }

        if (K_DSL_OH_PercentageKpiBean == null)
        {
            // KPI Bean was null
            // Seems like something went wrong... report it and stop further execution
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                          "DSL OH Percentage", "DSL_OH_Percentage");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_OH_Percentage");
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }



    public XsDecimal getK_DSL_OH_Percentage() throws OMRuntimeException
    {
        final String METHOD = "getK_DSL_OH_Percentage()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // If not cached, load it
        if (this.K_DSL_OH_PercentageKpiBeanNeedsRefresh)
        {
            // Runs at most once while the flag stays false; a refresh that throws leaves the flag
            // set for a retry.
            this.refreshK_DSL_OH_Percentage();
            this.K_DSL_OH_PercentageKpiBeanNeedsRefresh = false;
        }

        /*
         * Preparation for converting into XsDecimal
         */

        XsDecimal ret = null;
        BigDecimal value = null;

        // Get the value
        value = K_DSL_OH_PercentageKpiBean.getKpiValue();
        // Only a non-null value is converted; the else branch reports the problem through
        // MCExceptionHandler.
        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            // Convert to an XsDecimal
            ret = new XsDecimal(value);
        }
        else
        {
            // KPI Value was null
            // Went wrong... hand a KpiAccessException to the exception handler
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                          "DSL OH Percentage", "DSL_OH_Percentage");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // After the handler returns, ret is still null and is what the method returns.
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }


    // DSL NJ Orders
    public void refreshK_DSL_NJ_Orders() throws OMRuntimeException
    {
        // The trailing space is part of the method text written to the log, as in the other
        // refresh methods.
        final String METHOD = "refreshK_DSL_NJ_Orders() ";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try
        {
            // Passes null on the first call, since the field starts null, and stores the bean that
            // comes back for later reads.
            K_DSL_NJ_OrdersKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_DSL_NJ_OrdersKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                          "DSL NJ Orders", "DSL_NJ_Orders");
            // The display name and id in execInfo identify this KPI in the failure report before
            // the stop below.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // Stops processing with the spi exception as the cause, so nothing after this call
            // sees a half-loaded bean.
            throw new StopFurtherExecutionException(e);
        }

        // A null result is treated the same as a thrown access error: reported, then execution
        // stops.
        if (K_DSL_NJ_OrdersKpiBean == null)
        {
            // KPI Bean was null
            // Seems like something went wrong... report it and stop further execution
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                          "DSL NJ Orders", "DSL_NJ_Orders");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // Same exit as the catch block, so callers handle one exception type for both
            // failures.
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            // Logged only after both failure checks passed, so this line means the bean is
            // non-null.
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_NJ_Orders");
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

   
}
