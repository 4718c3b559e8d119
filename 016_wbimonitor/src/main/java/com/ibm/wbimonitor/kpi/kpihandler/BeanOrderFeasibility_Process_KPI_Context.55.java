/*
 * Supplies five decimal KPI values (DE, CT and AK orders, DE and CT percentages), each read lazily
 * from a KpiBean cached in a private field. Each getter checks its bean's refresh flag, calls the
 * matching refresh method on first use, clears the flag, then wraps the bean's BigDecimal value in
 * an XsDecimal. Each refresh method asks kpiAccess for an updated bean and passes any failure to
 * MCExceptionHandler before throwing StopFurtherExecutionException, so a failed refresh aborts the
 * caller. kpiAccess must be assigned before any refresh or getter runs, and each bean and flag
 * pair is used only by its own refresh and getter.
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
 * KPI context of the order feasibility process. Holds the refresh and getter
 * methods for the VOIP KPI beans (DE, CT and AK orders and percentages).
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

    /**
     * Runtime class name, used as the source class of the FINER detail records, while entry and
     * exit records use LOGGER_NAME; an instance of a subclass logs its own class name here.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Source-class label for entry and exit trace records; the trailing colon is part of the
     * logged text.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
    /**
     * We only want one logger.
     */
    private static Logger logger = Logger.getLogger(
        "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
        "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * The KPI repository using the api.kpi.spi classes.
     */
    protected KpiAccess kpiAccess = null;

    // Cached KPI beans and flags telling whether they must be refreshed before the next read.
    private KpiBean K_VOIP_DE_OrdersKpiBean = null;
    /**
     * Starts true so that the first getK_VOIP_DE_Orders call loads the bean; the Boolean is
     * auto-unboxed in the getter's test, and it only ever holds true or false.
     */
    private Boolean K_VOIP_DE_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_VOIP_DE_PercentageKpiBean = null;
    /**
     * Same first-read trigger as the DE orders flag, for the DE percentage bean.
     */
    private Boolean K_VOIP_DE_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_VOIP_CT_OrdersKpiBean = null;
    /**
     * First-read trigger for the CT orders bean.
     */
    private Boolean K_VOIP_CT_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_VOIP_CT_PercentageKpiBean = null;
    /**
     * First-read trigger for the CT percentage bean.
     */
    private Boolean K_VOIP_CT_PercentageKpiBeanNeedsRefresh = true;
    private KpiBean K_VOIP_AK_OrdersKpiBean = null;
    /**
     * First-read trigger for the AK orders bean.
     */
    private Boolean K_VOIP_AK_OrdersKpiBeanNeedsRefresh = true;

    /**
    * {@inheritDoc}
    */
    public void refreshK_VOIP_DE_Orders() throws OMRuntimeException {
        // Method label passed to logp; the trailing space is kept in the logged text.
        final String METHOD = "refreshK_VOIP_DE_Orders() ";

        // The isLoggable guard skips the logp call when FINEST tracing is off.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // Passes the current cached bean, which is null on the first call, and replaces the
            // field with whatever kpiAccess returns; this throws NullPointerException if kpiAccess
            // has not been assigned.
            K_VOIP_DE_OrdersKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_VOIP_DE_OrdersKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Identifies the KPI to the handler by a spaced display name and an underscored id;
            // the same pair is built on every failure path of this KPI.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP DE Orders", "VOIP_DE_Orders");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Wraps the access exception so evaluation stops; because this propagates out of the
            // getter before its flag is cleared, the next getter call retries the refresh.
            throw new StopFurtherExecutionException(e);
        }
        // A refresh that returns no bean is handled like an access failure, with a new
        // KpiAccessException as its cause, so a normal return from this method always leaves the
        // bean non-null.
        if (K_VOIP_DE_OrdersKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP DE Orders", "VOIP_DE_Orders");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // The field is left null at this point, so a later retry passes null back into
            // refreshKpiValueTargetRanges.
            throw new StopFurtherExecutionException(e);
        }

        // Logged only after the bean is known to be non-null; the path string joins the model name
        // and the KPI id.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/" + "VOIP_DE_Orders");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public XsDecimal getK_VOIP_DE_Orders() throws OMRuntimeException {
        final String METHOD = "getK_VOIP_DE_Orders()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // The refresh runs only until one succeeds; after that, later calls reuse the cached bean
        // without asking kpiAccess again. Example: the first call refreshes and returns 42 from
        // the bean, and a second call skips the refresh and reads the same bean.
        if (K_VOIP_DE_OrdersKpiBeanNeedsRefresh) {
            refreshK_VOIP_DE_Orders();
            // Cleared only after the refresh returns normally; a thrown
            // StopFurtherExecutionException skips this line and leaves the flag true.
            K_VOIP_DE_OrdersKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // The bean is non-null here, because the flag is cleared only after a refresh that
        // returned normally, and such a refresh has checked the bean for null.
        value = K_VOIP_DE_OrdersKpiBean.getKpiValue();;

        // A null value does not throw in this method; it is reported to
        // handleKpiValueNullThrowable, and if that handler returns, the getter returns null
        // instead of an XsDecimal.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            // For example, a bean value of 12.5 is passed straight into the XsDecimal constructor.
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP DE Orders", "VOIP_DE_Orders");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // Unlike the refresh failures, this branch throws no StopFurtherExecutionException of
            // its own, and the flag stays cleared, so the next call reads the same bean without
            // refreshing it.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // Either the wrapped value or null from the null-value branch.
        return ret;
    }

    /**
    * {@inheritDoc}
    */
    public void refreshK_VOIP_DE_Percentage() throws OMRuntimeException {
        final String METHOD = "refreshK_VOIP_DE_Percentage() ";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // Same refresh steps as for DE orders, applied to the DE percentage bean; the first
            // call passes a null cached bean.
            K_VOIP_DE_PercentageKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_VOIP_DE_PercentageKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP DE Percentage", "VOIP_DE_Percentage");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // This null-bean check lets getK_VOIP_DE_Percentage read the bean without a null test of
        // its own.
        if (K_VOIP_DE_PercentageKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP DE Percentage", "VOIP_DE_Percentage");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/" + "VOIP_DE_Percentage");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public XsDecimal getK_VOIP_DE_Percentage() throws OMRuntimeException {
        final String METHOD = "getK_VOIP_DE_Percentage()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // This flag is independent of the orders flag, so reading one KPI never refreshes another.
        if (K_VOIP_DE_PercentageKpiBeanNeedsRefresh) {
            refreshK_VOIP_DE_Percentage();
            K_VOIP_DE_PercentageKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Returns the raw BigDecimal; this method neither scales the percentage nor checks its
        // range.
        value = K_VOIP_DE_PercentageKpiBean.getKpiValue();;

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP DE Percentage", "VOIP_DE_Percentage");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // If the handler returns, ret stays null and null is returned.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
    * {@inheritDoc}
    */
    public void refreshK_VOIP_CT_Orders() throws OMRuntimeException {
        final String METHOD = "refreshK_VOIP_CT_Orders() ";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // A KpiAccessException here is reported with the CT orders name and id before
            // execution stops.
            K_VOIP_CT_OrdersKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_VOIP_CT_OrdersKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP CT Orders", "VOIP_CT_Orders");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // After this check, a normal return means the CT orders bean is non-null.
        if (K_VOIP_CT_OrdersKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP CT Orders", "VOIP_CT_Orders");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/" + "VOIP_CT_Orders");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public XsDecimal getK_VOIP_CT_Orders() throws OMRuntimeException {
        final String METHOD = "getK_VOIP_CT_Orders()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // Loads the CT orders bean on first read and retries on later reads until a refresh
        // succeeds.
        if (K_VOIP_CT_OrdersKpiBeanNeedsRefresh) {
            refreshK_VOIP_CT_Orders();
            K_VOIP_CT_OrdersKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        value = K_VOIP_CT_OrdersKpiBean.getKpiValue();;

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP CT Orders", "VOIP_CT_Orders");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // Null values for CT orders are handled the same way as for DE orders, with a null
            // result if the handler returns.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
    * {@inheritDoc}
    */
    public void refreshK_VOIP_CT_Percentage() throws OMRuntimeException {
        final String METHOD = "refreshK_VOIP_CT_Percentage() ";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // The CT percentage bean is refreshed with the same steps, and a null cached bean is
            // passed on first use.
            K_VOIP_CT_PercentageKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_VOIP_CT_PercentageKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP CT Percentage", "VOIP_CT_Percentage");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // Turns a missing CT percentage bean into the same stop as an access failure.
        if (K_VOIP_CT_PercentageKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP CT Percentage", "VOIP_CT_Percentage");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/" + "VOIP_CT_Percentage");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public XsDecimal getK_VOIP_CT_Percentage() throws OMRuntimeException {
        final String METHOD = "getK_VOIP_CT_Percentage()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // The refresh runs on first read only; a failed refresh leaves the flag set so the next
        // read tries again.
        if (K_VOIP_CT_PercentageKpiBeanNeedsRefresh) {
            refreshK_VOIP_CT_Percentage();
            K_VOIP_CT_PercentageKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        value = K_VOIP_CT_PercentageKpiBean.getKpiValue();;

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP CT Percentage", "VOIP_CT_Percentage");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // The null-value report names the CT percentage KPI; the method then returns null
            // unless the handler throws.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
    * {@inheritDoc}
    */
    public void refreshK_VOIP_AK_Orders() throws OMRuntimeException {
        final String METHOD = "refreshK_VOIP_AK_Orders() ";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // The AK orders bean is refreshed like the others; kpiAccess must already be set.
            K_VOIP_AK_OrdersKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_VOIP_AK_OrdersKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP AK Orders", "VOIP_AK_Orders");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // A null AK orders bean stops execution, so the getter below never reads a null bean.
        if (K_VOIP_AK_OrdersKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP AK Orders", "VOIP_AK_Orders");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/" + "VOIP_AK_Orders");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public XsDecimal getK_VOIP_AK_Orders() throws OMRuntimeException {
        final String METHOD = "getK_VOIP_AK_Orders()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // Same lazy first-read refresh as the other getters, keyed to the AK orders flag.
        if (K_VOIP_AK_OrdersKpiBeanNeedsRefresh) {
            refreshK_VOIP_AK_Orders();
            K_VOIP_AK_OrdersKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Non-null here for the same reason as in the other getters: the flag is cleared only
        // after a successful refresh.
        value = K_VOIP_AK_OrdersKpiBean.getKpiValue();;

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP AK Orders", "VOIP_AK_Orders");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // Reports a missing AK orders value without stopping execution in this method.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // Returns the wrapped AK orders value, or null when the bean held no value and the handler
        // returned.
        return ret;
    }

}
