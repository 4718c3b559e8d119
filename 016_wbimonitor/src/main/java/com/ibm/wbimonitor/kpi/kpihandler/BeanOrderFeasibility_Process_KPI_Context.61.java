/*
 * Serves five decimal KPI values, each backed by a KpiBean obtained through the kpiAccess service.
 * Each KPI has a refresh method and a getter. The refresh method replaces the cached bean with
 * whatever kpiAccess.refreshKpiValueTargetRanges returns. The getter calls refresh on first use,
 * clears a per-KPI flag, and wraps the bean's BigDecimal value in an XsDecimal. The getters never
 * set a flag back to true, so through them each bean is fetched at most once per instance. A
 * failure to obtain a bean is reported through MCExceptionHandler and ends processing with
 * StopFurtherExecutionException; a null value is only reported, and the getter then returns null
 * unless the handler throws.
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
 * Error reports build on getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation, which come from the supertypes. Every KPI repeats
 * the same field pair, refresh method and getter, so a change to one pattern usually has to be
 * copied to all five.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

    /**
     * Taken from the runtime class, so a subclass logs under its own name. It is the source class
     * only for the FINER detail messages.
     */
    private final String CLASSNAME = this.getClass().getName();

    /**
     * Used as the source class for FINEST entry and exit records and passed to MCExceptionHandler,
     * so failure reports carry this prefix, including its trailing colon.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

    /**
     * Static, so one logger is shared by all instances. The second argument names the resource
     * bundle used to localize its messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Every refresh method calls into this without a null check, so it must be assigned before any
     * getter or refresh runs. A NullPointerException from it is not caught or reported, because
     * only the SPI KpiAccessException is caught.
     */
    protected KpiAccess kpiAccess = null;

    /**
     * Stays null until the first successful refresh. The getter reads it only after the flag path
     * has run refresh, which rejects a null result.
     */
    private KpiBean K_VOIP_MO_PercentageKpiBean = null;

    /**
     * Boxed, but only ever holds true or false, so unboxing in the getter's if cannot fail.
     * Starting at true forces the first getter call to fetch the bean.
     */
    private Boolean K_VOIP_MO_PercentageKpiBeanNeedsRefresh = true;

    private KpiBean K_VOIP_MN_PercentageKpiBean = null;

    private Boolean K_VOIP_MN_PercentageKpiBeanNeedsRefresh = true;

    private KpiBean K_VOIP_NY_OrdersKpiBean = null;

    private Boolean K_VOIP_NY_OrdersKpiBeanNeedsRefresh = true;

    private KpiBean K_VOIP_NY_PercentageKpiBean = null;

    private Boolean K_VOIP_NY_PercentageKpiBeanNeedsRefresh = true;

    private KpiBean K_VOIP_TX_PercentageKpiBean = null;

    private Boolean K_VOIP_TX_PercentageKpiBeanNeedsRefresh = true;

    /**
     * Passes the current bean, which is null on the first call, to the access service and keeps
     * the returned bean. It is public, so a caller can force a re-fetch whatever the flag says;
     * the getter's flag is not touched here.
     */
    public  void refreshK_VOIP_MO_Percentage() throws OMRuntimeException {
        final String METHOD = "refreshK_VOIP_MO_Percentage() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // If this call throws, the assignment does not happen and the previously cached bean
            // stays in the field.
            K_VOIP_MO_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_MO_PercentageKpiBean);
            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
                // The display name and the id identify the KPI in the failure report; each refresh
                // and getter passes its own pair.
                KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP MO Percentage", "VOIP_MO_Percentage");
                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                // Thrown after the handler returns, so processing stops here even if the handler
                // only logs. The original exception is kept as the cause.
                throw new StopFurtherExecutionException(e);
            }
        // A null result counts as a failure just like an exception, but the field has already been
        // overwritten with null. After this check the getter can dereference the bean safely.
        if (K_VOIP_MO_PercentageKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP MO Percentage", "VOIP_MO_Percentage");
            // This is the server-side KpiAccessException from the imports, not the SPI one caught
            // above; it only carries the message for the report.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // Each isLoggable guard skips building the message string when the level is off.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_MO_Percentage");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Example: on the first call the flag is true, so refresh runs and the flag becomes false. If
     * the bean then holds 42.5, the result is an XsDecimal of 42.5. A second call skips refresh
     * and reads the same cached bean again.
     */
    public  XsDecimal getK_VOIP_MO_Percentage() throws OMRuntimeException {
        final String METHOD = "getK_VOIP_MO_Percentage()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // The flag is cleared only after refresh returns normally. If refresh throws, the flag
        // stays true and the next call retries the fetch.
        if (K_VOIP_MO_PercentageKpiBeanNeedsRefresh) {
            refreshK_VOIP_MO_Percentage();
            K_VOIP_MO_PercentageKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // On later calls this reads the value held by the cached bean; nothing here asks the
        // service again.
        value = K_VOIP_MO_PercentageKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP MO Percentage", "VOIP_MO_Percentage");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // This uses the value-null handler, unlike refresh, which uses the bean-refresh
            // handler. The two failures are reported separately.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            // The exit record prints "null" when no value was available.
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }

    /**
     * Same contract as the MO refresh, applied to K_VOIP_MN_PercentageKpiBean. Failures are
     * reported under the MN display name and id, and the field is left unchanged when the service
     * throws.
     */
    public  void refreshK_VOIP_MN_Percentage() throws OMRuntimeException {
        final String METHOD = "refreshK_VOIP_MN_Percentage() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // The bean is passed in and replaced in one step; on the first call the argument is
            // null.
            K_VOIP_MN_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_MN_PercentageKpiBean);
            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP MN Percentage", "VOIP_MN_Percentage");
                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }
        if (K_VOIP_MN_PercentageKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP MN Percentage", "VOIP_MN_Percentage");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_MN_Percentage");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Same lazy pattern as the MO getter, guarded by K_VOIP_MN_PercentageKpiBeanNeedsRefresh, so
     * only the first successful call goes to kpiAccess.
     */
    public  XsDecimal getK_VOIP_MN_Percentage() throws OMRuntimeException {
        final String METHOD = "getK_VOIP_MN_Percentage()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (K_VOIP_MN_PercentageKpiBeanNeedsRefresh) {
            refreshK_VOIP_MN_Percentage();
            K_VOIP_MN_PercentageKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // Safe to dereference here, because either refresh has just rejected a null bean or an
        // earlier call already validated it.
        value = K_VOIP_MN_PercentageKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP MN Percentage", "VOIP_MN_Percentage");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // If the handler returns, the method falls through and returns null.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }

    /**
     * Although its id names orders rather than a percentage, this KPI is refreshed and validated
     * exactly like the percentage KPIs.
     */
    public  void refreshK_VOIP_NY_Orders() throws OMRuntimeException {
        final String METHOD = "refreshK_VOIP_NY_Orders() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // A thrown SPI exception leaves the earlier K_VOIP_NY_OrdersKpiBean in place; a null
            // return replaces it with null before the check below stops execution.
            K_VOIP_NY_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_NY_OrdersKpiBean);
            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NY Orders", "VOIP_NY_Orders");
                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }
        if (K_VOIP_NY_OrdersKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NY Orders", "VOIP_NY_Orders");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_NY_Orders");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * The value goes through the same BigDecimal-to-XsDecimal path with no scaling or rounding
     * here. For example, a bean value of 120 is returned as an XsDecimal of 120.
     */
    public  XsDecimal getK_VOIP_NY_Orders() throws OMRuntimeException {
        final String METHOD = "getK_VOIP_NY_Orders()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // Cleared only after a successful refresh, so a failed first attempt is retried on the
        // next call.
        if (K_VOIP_NY_OrdersKpiBeanNeedsRefresh) {
            refreshK_VOIP_NY_Orders();
            K_VOIP_NY_OrdersKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        value = K_VOIP_NY_OrdersKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NY Orders", "VOIP_NY_Orders");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }

    /**
     * Same refresh contract for the NY percentage bean. It shares kpiAccess with the other KPIs
     * but keeps its own bean and flag, so a failure here does not affect the others.
     */
    public  void refreshK_VOIP_NY_Percentage() throws OMRuntimeException {
        final String METHOD = "refreshK_VOIP_NY_Percentage() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // The returned bean becomes the cached instance that later getter calls read without
            // another service call.
            K_VOIP_NY_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_NY_PercentageKpiBean);
            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NY Percentage", "VOIP_NY_Percentage");
                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }
        if (K_VOIP_NY_PercentageKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NY Percentage", "VOIP_NY_Percentage");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_NY_Percentage");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Lazily refreshes the NY percentage bean on first use and then returns its current value, or
     * null after a reported missing value.
     */
    public  XsDecimal getK_VOIP_NY_Percentage() throws OMRuntimeException {
        final String METHOD = "getK_VOIP_NY_Percentage()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (K_VOIP_NY_PercentageKpiBeanNeedsRefresh) {
            refreshK_VOIP_NY_Percentage();
            K_VOIP_NY_PercentageKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the cached bean directly; a direct call to the public refresh method is the only
        // shown way to get a fresh bean after the first call.
        value = K_VOIP_NY_PercentageKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NY Percentage", "VOIP_NY_Percentage");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }

    /**
     * Last of the five refresh methods, same steps: fetch through kpiAccess, report and stop on an
     * SPI exception or a null bean, then log at FINER.
     */
    public  void refreshK_VOIP_TX_Percentage() throws OMRuntimeException {
        final String METHOD = "refreshK_VOIP_TX_Percentage() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            K_VOIP_TX_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_TX_PercentageKpiBean);
            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP TX Percentage", "VOIP_TX_Percentage");
                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                // Wraps the SPI exception so that the caller sees a StopFurtherExecutionException
                // rather than the access failure itself.
                throw new StopFurtherExecutionException(e);
            }
        if (K_VOIP_TX_PercentageKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP TX Percentage", "VOIP_TX_Percentage");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_TX_Percentage");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Getter for the TX percentage. The first call may throw StopFurtherExecutionException from
     * refresh; later calls only read the cached bean.
     */
    public  XsDecimal getK_VOIP_TX_Percentage() throws OMRuntimeException {
        final String METHOD = "getK_VOIP_TX_Percentage()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // Because the flag is per instance, each new context object fetches its own bean on its
        // first call.
        if (K_VOIP_TX_PercentageKpiBeanNeedsRefresh) {
            refreshK_VOIP_TX_Percentage();
            K_VOIP_TX_PercentageKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        value = K_VOIP_TX_PercentageKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP TX Percentage", "VOIP_TX_Percentage");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // As in the other getters, no exception is thrown after this report, so the null ret
            // flows to the return below.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        // A non-null result always wraps the value read in this call; null means the value was
        // missing and was reported.
        return ret;
    }

}
