/*
 * Serves KPI values for an order feasibility monitoring context: each getter loads its KPI bean
 * through the KPI access layer on first use, then reads a value from that bean and wraps it as an
 * XsDecimal. Four cached KpiBean fields, each paired with a Boolean refresh flag, are the state
 * that getters and refresh methods share. A getter checks its flag, calls the matching refresh
 * method, and clears the flag only if the refresh returns normally. Refresh failures, a null bean
 * after refresh and a missing range are reported to MCExceptionHandler and end in
 * StopFurtherExecutionException. A null value is also reported to MCExceptionHandler, but the
 * getter itself does not throw and returns null if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Supplies KPI values for the order feasibility context: getters for the VOIP resource
 * availability range values and the DSL, phone and digital TV resource order KPIs, plus
 * refresh methods that reload each KPI bean from the KPI access layer.
 */
public class BeanOrderFeasibility_KPI_Context extends BaseBeanOrderFeasibility_KPI_Context implements OrderFeasibility_KPI_Context {

    /**
     * Runtime class name, so a subclass instance logs under its own name; it is used as the source
     * class for the FINER value and refresh messages.
     */
    private final String CLASSNAME = this.getClass().getName();

    /**
     * Source class passed to logp for entry and exit messages and to every MCExceptionHandler
     * call, so those records carry this fixed name rather than CLASSNAME.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context:";

    /**
     * Static logger shared by all instances, bound to a resource bundle of runtime messages; every
     * log call is guarded by isLoggable so the message strings are built only when that level is
     * enabled.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Source of all bean refreshes; each refresh method dereferences it, so it must be set before
     * the first getter or refresh call.
     */
    protected KpiAccess kpiAccess = null;

    /**
     * Holds the VOIP availability KPI bean, whose range list feeds both the start-value getter and
     * the end-value getter.
     */
    private KpiBean K_Percentage_Of_VOIP_Resource_AvailabilityKpiBean = null;

    /**
     * Starts true so the first getter call loads the bean; it is set to false only after a refresh
     * returns without throwing, so a failed refresh is retried on the next call.
     */
    private Boolean K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh = true;

    /**
     * Cached DSL KPI bean; it is replaced by whatever refreshK_DSL_Total_Resource_Orders receives
     * from kpiAccess.
     */
    private KpiBean K_DSL_Total_Resource_OrdersKpiBean = null;

    /**
     * Guards the lazy load in getK_DSL_Total_Resource_Orders; within this class it only goes from
     * true to false.
     */
    private Boolean K_DSL_Total_Resource_OrdersKpiBeanNeedsRefresh = true;

    /**
     * Cached phone KPI bean, replaced on each call to refreshK_Phone_Total_Resource_Orders.
     */
    private KpiBean K_Phone_Total_Resource_OrdersKpiBean = null;

    /**
     * Lazy-load flag for the phone getter, cleared after the first refresh that returns normally.
     */
    private Boolean K_Phone_Total_Resource_OrdersKpiBeanNeedsRefresh = true;

    /**
     * Cached digital TV KPI bean, replaced on each call to
     * refreshK_DigitalTV_Total_Resource_Orders.
     */
    private KpiBean K_DigitalTV_Total_Resource_OrdersKpiBean = null;

    /**
     * Lazy-load flag for the digital TV getter, cleared after the first refresh that returns
     * normally.
     */
    private Boolean K_DigitalTV_Total_Resource_OrdersKpiBeanNeedsRefresh = true;

    /**
     * Gets the kpi range start value for K_Percentage_of_VOIP_Resource_Availability KPI and range
     * normal range.
     *
     * @return the kpi range start value.
     */
    public XsDecimal getK_Percentage_Of_VOIP_Resource_Availability_KR_Normal_Range_90_KS_StartValue_45() throws OMRuntimeException{

        // Method label passed to every log call in this method, so entry, value and exit records
        // can be matched.
        final String METHOD = "getK_Percentage_Of_VOIP_Resource_Availability_KR_Normal_Range_90_KS_StartValue_45()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Loads the bean before it is read below. The flag is shared with the end-value getter, so
        // calling both getters refreshes the bean only once.
        if (this.K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh) {
            this.refreshK_Percentage_Of_VOIP_Resource_Availability();
            K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh = false;
        }

        // Get range
        KpiRangeBean kpiRangeBean = null;
        // Relies on the refresh having left a non-null bean; the refresh methods in this class
        // throw rather than leave their bean null.
        List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_VOIP_Resource_AvailabilityKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> rangeBeanIt = kpiRangeBeans.iterator();
            while (rangeBeanIt.hasNext()) {
                KpiRangeBean currentKpiRangeBean = rangeBeanIt.next();
                // Picks the first range whose id equals the full model path. For example, with ids
                // ".../Other_Range" and then ".../Normal_Range", the loop skips the first and
                // stops at the second. A null or empty list leaves kpiRangeBean null.
                if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_VOIP_Resource_Availability/Normal_Range")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // With no matching range there is nothing to read, so the failure is reported with KPI and
        // range identifiers before execution stops.
        if (kpiRangeBean == null) {
            // missing data

            // Build a KPI range exec info

            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                    "VOIP Resource Availability", "Percentage_of_VOIP_Resource_Availability");

            KPIRangeExecutionInformation execInfo =
                    new KPIRangeExecutionInformation(kpiExecInfo, "Normal Range", "Normal_Range");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            // The handler is called first so the failure is recorded; the throw that follows ends
            // the method whatever the handler does.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            // Stop further execution
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the lower bound of the matched range; the end-value getter reads getEndValue from
        // the same range.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            // it's valid
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            // Wraps the BigDecimal as is; for example, a start value of 12.5 is returned as an
            // XsDecimal holding 12.5.
            ret = new XsDecimal(value);
        }
        else {
            // Value is null.
            // Build a KPI exec info
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP Resource Availability",
                    "Percentage_of_VOIP_Resource_Availability");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Unlike the missing-range case, no exception is thrown here, so if the handler
            // returns, the method returns null to its caller.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // Either the wrapped range value or null when the value was missing and the handler did
        // not throw.
        return ret;
    }

    /**
     * Gets the kpi range end value for K_Percentage_of_VOIP_Resource_Availability KPI and range
     * normal range.
     *
     * @return the kpi range end value.
     */
    public XsDecimal getK_Percentage_Of_VOIP_Resource_Availability_KR_Normal_Range_90_ES_EndValue_45() throws OMRuntimeException{

        final String METHOD = "getK_Percentage_Of_VOIP_Resource_Availability_KR_Normal_Range_90_ES_EndValue_45()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Same flag as the start-value getter, so whichever of the two runs first loads the bean
        // for both.
        if (this.K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh) {
            this.refreshK_Percentage_Of_VOIP_Resource_Availability();
            K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh = false;
        }

        // Get range
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_VOIP_Resource_AvailabilityKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> rangeBeanIt = kpiRangeBeans.iterator();
            while (rangeBeanIt.hasNext()) {
                KpiRangeBean currentKpiRangeBean = rangeBeanIt.next();
                // Same id match as in the start-value getter; both getters must use the same path
                // to read one range.
                if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_VOIP_Resource_Availability/Normal_Range")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            // missing data

            // Build a KPI range exec info

            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                    "VOIP Resource Availability", "Percentage_of_VOIP_Resource_Availability");

            KPIRangeExecutionInformation execInfo =
                    new KPIRangeExecutionInformation(kpiExecInfo, "Normal Range", "Normal_Range");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            // Stop further execution
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Upper bound of the range; as with the start value, null leads to the handler call below
        // instead of an exception from this method.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            // it's valid
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
            // Value is null.
            // Build a KPI exec info
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP Resource Availability",
                    "Percentage_of_VOIP_Resource_Availability");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Reports a null range value using KPI-level execution information rather than
            // range-level information; the method then returns null if the handler returns.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * BASE KPI Method for refreshing the Bean implementation of the KPI.
     */
    public void refreshK_DSL_Total_Resource_Orders() throws OMRuntimeException{

        final String METHOD = "refreshK_DSL_Total_Resource_Orders() ";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Passes the current bean, which is null on the first call, and stores whatever kpiAccess
        // returns. A checked access failure leaves the field unchanged.
        try {
            // refresh the KPI value, targets and ranges
            K_DSL_Total_Resource_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_Total_Resource_OrdersKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Build a KPI exec info
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                    "DSL Total Resource Orders", "DSL_Total_Resource_Orders");

            // The access exception is reported, then rethrown wrapped in
            // StopFurtherExecutionException, so the getter's flag stays true.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            // Stop further execution
            throw new StopFurtherExecutionException(e);
        }

        // A successful call can still return null; without this check the getter would fail with a
        // NullPointerException when reading the value.
        if (K_DSL_Total_Resource_OrdersKpiBean == null) {
            // missing data

            // Build a KPI exec info
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                    "DSL Total Resource Orders", "DSL_Total_Resource_Orders");

            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            // Stop further execution
            throw new StopFurtherExecutionException(e);
        }

        // Logged only after both failure paths are ruled out, so this record means the bean is
        // present.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_Total_Resource_Orders");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        return;
    }

    /**
     * Gets the K_DSL_Total_Resource_Orders value
     *
     * @return the K_DSL_Total_Resource_Orders value
     */
    public XsDecimal getK_DSL_Total_Resource_Orders() throws OMRuntimeException{

        final String METHOD = "getK_DSL_Total_Resource_Orders()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Loads the DSL bean on first use only; later calls reuse the cached bean until
        // refreshK_DSL_Total_Resource_Orders is called directly.
        if (this.K_DSL_Total_Resource_OrdersKpiBeanNeedsRefresh) {
            this.refreshK_DSL_Total_Resource_Orders();
            K_DSL_Total_Resource_OrdersKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the KPI's own value, not a range bound as the VOIP getters do.
        value = K_DSL_Total_Resource_OrdersKpiBean.getKpiValue();
        if (value != null) {
            // it's valid
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
            // Value is null.
            // Build a KPI exec info
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "DSL Total Resource Orders",
                    "DSL_Total_Resource_Orders");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // Reports a null KPI value. Execution continues afterwards, so null is returned if the
            // handler returns.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * BASE KPI Method for refreshing the Bean implementation of the KPI.
     */
    public void refreshK_Phone_Total_Resource_Orders() throws OMRuntimeException{

        final String METHOD = "refreshK_Phone_Total_Resource_Orders() ";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Same refresh pattern as for DSL: the returned bean replaces the cached one, and any
        // checked access failure stops execution.
        try {
            // refresh the KPI value, targets and ranges
            K_Phone_Total_Resource_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Phone_Total_Resource_OrdersKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Build a KPI exec info
            KPIExecutionInformation execInfo =
                    new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone Total Resource Orders", "Phone_Total_Resource_Orders");

            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            // Stop further execution
            throw new StopFurtherExecutionException(e);
        }

        // Guards against kpiAccess returning null, which would otherwise surface as a
        // NullPointerException in getK_Phone_Total_Resource_Orders.
        if (K_Phone_Total_Resource_OrdersKpiBean == null) {
            // missing data

            // Build a KPI exec info
            KPIExecutionInformation execInfo =
                    new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone Total Resource Orders", "Phone_Total_Resource_Orders");

            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            // Stop further execution
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Phone_Total_Resource_Orders");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        return;
    }

    /**
     * Gets the K_Phone_Total_Resource_Orders value
     *
     * @return the K_Phone_Total_Resource_Orders value
     */
    public XsDecimal getK_Phone_Total_Resource_Orders() throws OMRuntimeException{

        final String METHOD = "getK_Phone_Total_Resource_Orders()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // First call refreshes; if the refresh throws, the flag stays true and the next call tries
        // again.
        if (this.K_Phone_Total_Resource_OrdersKpiBeanNeedsRefresh) {
            this.refreshK_Phone_Total_Resource_Orders();
            K_Phone_Total_Resource_OrdersKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Depends on the refresh above having stored a non-null bean.
        value = K_Phone_Total_Resource_OrdersKpiBean.getKpiValue();
        if (value != null) {
            // it's valid
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
            // Value is null.
            // Build a KPI exec info
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone Total Resource Orders",
                    "Phone_Total_Resource_Orders");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // Null value is reported but not thrown here, so the caller may receive null.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * BASE KPI Method for refreshing the Bean implementation of the KPI.
     */
    public void refreshK_DigitalTV_Total_Resource_Orders() throws OMRuntimeException{

        final String METHOD = "refreshK_DigitalTV_Total_Resource_Orders() ";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Replaces the cached digital TV bean with the one returned by kpiAccess; on the first
        // call the argument is null.
        try {
            // refresh the KPI value, targets and ranges
            K_DigitalTV_Total_Resource_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DigitalTV_Total_Resource_OrdersKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Build a KPI exec info
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Digital TV Total Resource Orders",
                    "DigitalTV_Total_Resource_Orders");

            // Reports the refresh failure with digital TV identifiers before stopping execution.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            // Stop further execution
            throw new StopFurtherExecutionException(e);
        }

        // A null result is treated like an access failure and reported through the same handler
        // method.
        if (K_DigitalTV_Total_Resource_OrdersKpiBean == null) {
            // missing data

            // Build a KPI exec info
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Digital TV Total Resource Orders",
                    "DigitalTV_Total_Resource_Orders");

            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            // Stop further execution
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DigitalTV_Total_Resource_Orders");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        return;
    }

    /**
     * Gets the K_DigitalTV_Total_Resource_Orders value
     *
     * @return the K_DigitalTV_Total_Resource_Orders value
     */
    public XsDecimal getK_DigitalTV_Total_Resource_Orders() throws OMRuntimeException{

        final String METHOD = "getK_DigitalTV_Total_Resource_Orders()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Lazy load on first call; the flag is cleared only after a refresh that returns normally.
        if (this.K_DigitalTV_Total_Resource_OrdersKpiBeanNeedsRefresh) {
            this.refreshK_DigitalTV_Total_Resource_Orders();
            K_DigitalTV_Total_Resource_OrdersKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the bean's KPI value; a value of 0 is non-null and is returned wrapped like any
        // other.
        value = K_DigitalTV_Total_Resource_OrdersKpiBean.getKpiValue();
        if (value != null) {
            // it's valid
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
            // Value is null.
            // Build a KPI exec info
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Digital TV Total Resource Orders",
                    "DigitalTV_Total_Resource_Orders");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // As for the other KPI getters, a missing value yields null unless the handler throws.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
}
