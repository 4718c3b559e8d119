/*
 * Supplies KPI values and KPI range boundaries as XsDecimal objects, loading each KPI bean lazily
 * through the shared kpiAccess object. Each getter checks a per-KPI Boolean flag and calls the
 * matching refresh method on the first call only. It then reads either the bean's KPI value or the
 * start or end value of one named range, found by scanning the bean's range list. Refresh methods
 * replace the stored bean with the one kpiAccess returns, and turn a caught access exception or a
 * null result into a handler call followed by StopFurtherExecutionException. A missing range stops
 * execution the same way, while a null value or boundary goes to a handler and, if that handler
 * returns, yields null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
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
 * Concrete KPI Context implementation for model version 20090622201150.
 * 
 * KPI beans are refreshed through the KpiAccess object on first use and
 * their values and range boundaries are returned as XsDecimal.
 */

public class BeanOrderFeasibility_Process_KPI_Context extends
        BaseBeanOrderFeasibility_Process_KPI_Context implements
         OrderFeasibility_Process_KPI_Context {

    /**
     * getClass() gives the runtime class, so a subclass logs under its own name here; this is used
     * as the source class only for the FINER value and refresh records.
     */
    private final String CLASSNAME = getClass().getName();

    /**
     * Ends with a colon, unlike the logger's own name; it is the source class for Entry and Exit
     * records and is passed to every MCExceptionHandler call.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

    // define a static logger variable
    // and initialize it to the name of this KPI context class
    static private Logger logger = Logger
            .getLogger(
                    "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
                    "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Null until assigned elsewhere; each refresh method dereferences it, so it must be set before
     * the first getter or refresh call, or a NullPointerException escapes that the catch blocks do
     * not handle.
     */
    protected KpiAccess kpiAccess = null;
    
    /**
     * Starts null; the four range getters dereference it right after their refresh step, so they
     * rely on refreshK_Received_DigitalTV_Order_Number having stored a non-null bean.
     */
    private KpiBean K_Received_DigitalTV_Order_NumberKpiBean = null;

    /**
     * Starts true and this class only ever sets it to false, so unboxing in the getters never
     * meets null; all four range getters share it, so whichever runs first triggers the single
     * refresh and the others reuse the bean.
     */
    private Boolean K_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh = true;

    /**
     * Replaced by whatever refreshKpiValueTargetRanges returns; the first refresh passes null
     * because no bean has been loaded yet.
     */
    private KpiBean K_DigitalTV_CA_OrdersKpiBean = null;

    /**
     * Cleared only after the refresh returns normally; a refresh that throws leaves it true, so
     * the next getter call tries again.
     */
    private Boolean K_DigitalTV_CA_OrdersKpiBeanNeedsRefresh = true;

    /**
     * Has no refresh flag in this class, so refreshK_DigitalTV_CA_Percentage reloads it every time
     * it is called.
     */
    private KpiBean K_DigitalTV_CA_PercentageKpiBean = null;

    /**
     * Returns the start value of the Low_Range range of the received-order KPI: refresh once, find
     * the range by its full id, stop execution if it is absent, and return null only if the
     * null-value handler returns without throwing.
     */
    public XsDecimal getK_Received_DigitalTV_Order_Number_KR_Low_Range_12_KS_StartValue_6()
            throws OMRuntimeException {
        // Used only as the source method name in log records.
        final String METHOD = "getK_Received_DigitalTV_Order_Number_KR_Low_Range_12_KS_StartValue_6()";
        // The guard avoids building the log message when FINEST is off.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        //check refreshed flag and refresh the KpiBean if flag is true
        if(K_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh) {
            //refresh K_Received_DigitalTV_Order_Number
            refreshK_Received_DigitalTV_Order_Number();
            //set K_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh to false
            K_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh = false;
        }
        // No null check on the bean here; after a successful first refresh the stored bean is
        // reused on every later call.
        List<KpiRangeBean> kpiRangeBeans = K_Received_DigitalTV_Order_NumberKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // A null list is treated like a list with no matching range and leads to the missing-range
        // branch.
        if (kpiRangeBeans != null) {
            // Linear scan where the first matching id wins; for a list holding the Normal_Range
            // bean then the Low_Range bean, the loop stops at the second element, and any later
            // duplicate is ignored.
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean
                        .getKpiRangeId()
                        .equals(
                                "/OrderFeasibilityProcessMM/Received_DigitalTV_Order_Number/Low_Range")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        XsDecimal ret = null;
        // Even if the handler returns instead of throwing, the explicit throw below runs, so the
        // code after this block never sees a null range.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Digital TV",
                    "Received_DigitalTV_Order_Number");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, "Low Range",
                    "Low_Range");
            KpiAccessException kpiAccessException = new KpiAccessException(
                    "KPI Range Bean was null");
            // exception handling code
            MCExceptionHandler
                    .handleKpiRangeBeanAccessFailureThrowable(
                            getConfig(), kpiAccessException, execInfo,
                            null, getCurrentEvent(), logger, LOGGER_NAME);
            // Wraps the locally built exception so the caller gets a StopFurtherExecutionException
            // whatever the handler did.
            throw new StopFurtherExecutionException(kpiAccessException);
        }
        BigDecimal tap = null;
        // Only this read differs from the matching EndValue getter, which calls getEndValue
        // instead.
        tap = kpiRangeBean.getStartValue();
        if (tap != null){
            // log value received from KPI Bean (should be at FINER log level)
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + tap);
            }

            // The BigDecimal from the bean is wrapped as the returned XsDecimal.
            ret = new XsDecimal(tap);
        }
        else {
            // Unlike the missing-range branch, this builds only KPI-level execution info and
            // throws nothing itself, so if the handler returns, ret stays null and null is
            // returned.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Digital TV",
                    "Received_DigitalTV_Order_Number");
            KpiAccessException kpiAccessException = new KpiAccessException(
                    "KPI range value was null");
            // exception handling code
            MCExceptionHandler
                    .handleKpiRangeValueNullThrowable(
                            getConfig(), kpiAccessException, execInfo,
                            null, getCurrentEvent(), logger, LOGGER_NAME);
            // next statements only execute if exception did not throw
        }

        // When the null-value handler returned, this records "Exit:null".
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Same flow as the Low_Range start getter but returns the end value of the same range.
     */
    public XsDecimal getK_Received_DigitalTV_Order_Number_KR_Low_Range_12_ES_EndValue_6()
            throws OMRuntimeException {
        final String METHOD = "getK_Received_DigitalTV_Order_Number_KR_Low_Range_12_ES_EndValue_6()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        //check refreshed flag and refresh the KpiBean if flag is true
        if(K_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh) {
            //refresh K_Received_DigitalTV_Order_Number
            refreshK_Received_DigitalTV_Order_Number();
            //set K_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh to false
            K_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Received_DigitalTV_Order_NumberKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean
                        .getKpiRangeId()
                        .equals(
                                "/OrderFeasibilityProcessMM/Received_DigitalTV_Order_Number/Low_Range")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        XsDecimal ret = null;
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Digital TV",
                    "Received_DigitalTV_Order_Number");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, "Low Range",
                    "Low_Range");
            KpiAccessException kpiAccessException = new KpiAccessException(
                    "KPI Range Bean was null");
            // exception handling code
            MCExceptionHandler
                    .handleKpiRangeBeanAccessFailureThrowable(
                            getConfig(), kpiAccessException, execInfo,
                            null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(kpiAccessException);
        }
        BigDecimal tap = null;
        // The end value is read from the same Low_Range bean that the start getter uses.
        tap = kpiRangeBean.getEndValue();
        if (tap != null){
            // log value received from KPI Bean (should be at FINER log level)
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + tap);
            }

            ret = new XsDecimal(tap);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Digital TV",
                    "Received_DigitalTV_Order_Number");
            KpiAccessException kpiAccessException = new KpiAccessException(
                    "KPI range value was null");
            // exception handling code
            MCExceptionHandler
                    .handleKpiRangeValueNullThrowable(
                            getConfig(), kpiAccessException, execInfo,
                            null, getCurrentEvent(), logger, LOGGER_NAME);
            // next statements only execute if exception did not throw
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Same flow as the Low_Range getters, but it looks up the range whose id ends in Normal_Range
     * and returns its start value.
     */
    public XsDecimal getK_Received_DigitalTV_Order_Number_KR_Normal_Range_14_KS_StartValue_7()
            throws OMRuntimeException {
        final String METHOD = "getK_Received_DigitalTV_Order_Number_KR_Normal_Range_14_KS_StartValue_7()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        //check refreshed flag and refresh the KpiBean if flag is true
        if(K_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh) {
            //refresh K_Received_DigitalTV_Order_Number
            refreshK_Received_DigitalTV_Order_Number();
            //set K_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh to false
            K_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Received_DigitalTV_Order_NumberKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Ids are compared in full, so only an exact match on this path counts; a
                // Low_Range entry never matches here.
                if (currentKpiRangeBean
                        .getKpiRangeId()
                        .equals(
                                "/OrderFeasibilityProcessMM/Received_DigitalTV_Order_Number/Normal_Range")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        XsDecimal ret = null;
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Digital TV",
                    "Received_DigitalTV_Order_Number");
            // The range execution info names Normal Range, so handler reports point to this range
            // rather than the Low range.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, "Normal Range",
                    "Normal_Range");
            KpiAccessException kpiAccessException = new KpiAccessException(
                    "KPI Range Bean was null");
            // exception handling code
            MCExceptionHandler
                    .handleKpiRangeBeanAccessFailureThrowable(
                            getConfig(), kpiAccessException, execInfo,
                            null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(kpiAccessException);
        }
        BigDecimal tap = null;
        tap = kpiRangeBean.getStartValue();
        if (tap != null){
            // log value received from KPI Bean (should be at FINER log level)
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + tap);
            }

            ret = new XsDecimal(tap);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Digital TV",
                    "Received_DigitalTV_Order_Number");
            KpiAccessException kpiAccessException = new KpiAccessException(
                    "KPI range value was null");
            // exception handling code
            MCExceptionHandler
                    .handleKpiRangeValueNullThrowable(
                            getConfig(), kpiAccessException, execInfo,
                            null, getCurrentEvent(), logger, LOGGER_NAME);
            // next statements only execute if exception did not throw
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the end value of the Normal_Range range; it shares the refresh flag and bean with
     * the other three range getters.
     */
    public XsDecimal getK_Received_DigitalTV_Order_Number_KR_Normal_Range_14_ES_EndValue_7()
            throws OMRuntimeException {
        final String METHOD = "getK_Received_DigitalTV_Order_Number_KR_Normal_Range_14_ES_EndValue_7()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        //check refreshed flag and refresh the KpiBean if flag is true
        if(K_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh) {
            //refresh K_Received_DigitalTV_Order_Number
            refreshK_Received_DigitalTV_Order_Number();
            //set K_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh to false
            K_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Received_DigitalTV_Order_NumberKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean
                        .getKpiRangeId()
                        .equals(
                                "/OrderFeasibilityProcessMM/Received_DigitalTV_Order_Number/Normal_Range")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        XsDecimal ret = null;
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Digital TV",
                    "Received_DigitalTV_Order_Number");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, "Normal Range",
                    "Normal_Range");
            KpiAccessException kpiAccessException = new KpiAccessException(
                    "KPI Range Bean was null");
            // exception handling code
            MCExceptionHandler
                    .handleKpiRangeBeanAccessFailureThrowable(
                            getConfig(), kpiAccessException, execInfo,
                            null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(kpiAccessException);
        }
        BigDecimal tap = null;
        // The end value is read from the same Normal_Range bean that the start getter uses.
        tap = kpiRangeBean.getEndValue();
        if (tap != null){
            // log value received from KPI Bean (should be at FINER log level)
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + tap);
            }

            ret = new XsDecimal(tap);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Digital TV",
                    "Received_DigitalTV_Order_Number");
            KpiAccessException kpiAccessException = new KpiAccessException(
                    "KPI range value was null");
            // exception handling code
            MCExceptionHandler
                    .handleKpiRangeValueNullThrowable(
                            getConfig(), kpiAccessException, execInfo,
                            null, getCurrentEvent(), logger, LOGGER_NAME);
            // next statements only execute if exception did not throw
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * refresh the specified KPI Bean and handle any exceptions that occurred
     */

    public void refreshK_DigitalTV_CA_Orders() throws OMRuntimeException {
        // The trailing space is part of the method name that appears in log records.
        final String METHOD = "refreshK_DigitalTV_CA_Orders() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // call refresh on the KPI Bean via the kpiAccess object.

        try {
            // Passes the current bean, which is null on the first call, and stores whatever
            // kpiAccess returns in its place.
            K_DigitalTV_CA_OrdersKpiBean = kpiAccess
                    .refreshKpiValueTargetRanges(K_DigitalTV_CA_OrdersKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Only the spi KpiAccessException is caught here, which is a different type from the
            // imported one; other runtime exceptions propagate without a handler call.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Digital TV CA Orders",
                    "DigitalTV_CA_Orders");

            // exception handling code
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                    getConfig(), e, execInfo, null, getCurrentEvent(), logger,
                    LOGGER_NAME);
            // Throws even if the handler returned, so a failed refresh never falls through to the
            // null check or the logging below.
            throw new StopFurtherExecutionException(e);
        }

        // A null result is treated as a refresh failure, so after a normal return the stored bean
        // is non-null.
        if (K_DigitalTV_CA_OrdersKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Digital TV CA Orders",
                    "DigitalTV_CA_Orders");
            // Builds the imported server-side KpiAccessException, since no spi exception exists in
            // this branch.
            KpiAccessException kpiAccessException = new KpiAccessException(
                    "KPI Bean was null");
            // exception handling code
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                    getConfig(), kpiAccessException, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(kpiAccessException);
        }

        // log KPI bean refreshed (should be at FINER log level)
        if (logger.isLoggable(WsLevel.FINER)) {
            // Logged only after both failure checks pass, so this record marks a successful
            // refresh.
            logger
                    .logp(
                            WsLevel.FINER,
                            CLASSNAME,
                            METHOD,
                            "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DigitalTV_CA_Orders");
        }

        // Exit is logged only on success, because every failure path above throws.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Returns the KPI value itself rather than a range boundary; the first call refreshes the bean
     * and later calls reuse it.
     */
    public XsDecimal getK_DigitalTV_CA_Orders() throws OMRuntimeException {
        final String METHOD = "getK_DigitalTV_CA_Orders()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        //check refreshed flag and refresh the KpiBean if flag is true
        if(K_DigitalTV_CA_OrdersKpiBeanNeedsRefresh) {
            //refresh K_DigitalTV_CA_Orders
            refreshK_DigitalTV_CA_Orders();
            //set K_DigitalTV_CA_OrdersKpiBeanNeedsRefresh to false
            K_DigitalTV_CA_OrdersKpiBeanNeedsRefresh = false;
        }
        // ret stays null unless a value is found.
        XsDecimal ret = null;
        BigDecimal tap = null;
        // Safe to dereference because the flag is cleared only after a refresh that has already
        // rejected a null bean.
        tap = K_DigitalTV_CA_OrdersKpiBean.getKpiValue();
        if (tap != null){
            // log value received from KPI Bean (should be at FINER log level)
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + tap);
            }

            ret = new XsDecimal(tap);
        }
        else {
            // A null KPI value goes to handleKpiValueNullThrowable; nothing is thrown here, so if
            // the handler returns, this getter returns null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Digital TV CA Orders",
                    "DigitalTV_CA_Orders");
            KpiAccessException kpiAccessException = new KpiAccessException(
                    "KPI value was null");
            // exception handling code
            MCExceptionHandler
                    .handleKpiValueNullThrowable(
                            getConfig(), kpiAccessException, execInfo,
                            null, getCurrentEvent(), logger, LOGGER_NAME);
            // next statements only execute if exception did not throw
        }

        // Records "Exit:null" when the null-value handler returned without throwing.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * refresh the specified KPI Bean and handle any exceptions that occurred
     */

    public void refreshK_DigitalTV_CA_Percentage() throws OMRuntimeException {
        // The trailing space is part of the method name that appears in log records.
        final String METHOD = "refreshK_DigitalTV_CA_Percentage() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // call refresh on the KPI Bean via the kpiAccess object.

        try {
            // Reloads the percentage bean on every call because no flag guards it; the previous
            // bean, null at first, is passed in and replaced.
            K_DigitalTV_CA_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DigitalTV_CA_PercentageKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The execution info names the percentage KPI so that handler output identifies which
            // refresh failed.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Digital TV CA Percentage",
                    "DigitalTV_CA_Percentage");

            // exception handling code
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                    getConfig(), e, execInfo, null, getCurrentEvent(), logger,
                    LOGGER_NAME);
            // Throws after the handler call, so a refresh error always ends this call.
            throw new StopFurtherExecutionException(e);
        }

        // A null bean from kpiAccess is reported through the same refresh-failure handler as a
        // thrown access exception.
        if (K_DigitalTV_CA_PercentageKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Digital TV CA Percentage",
                    "DigitalTV_CA_Percentage");
            KpiAccessException kpiAccessException = new KpiAccessException(
                    "KPI Bean was null");
            // exception handling code
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                    getConfig(), kpiAccessException, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            // After this check the stored percentage bean is non-null whenever the method returns
            // normally.
            throw new StopFurtherExecutionException(kpiAccessException);
        }

        // log KPI bean refreshed (should be at FINER log level)
        if (logger.isLoggable(WsLevel.FINER)) {
            logger
                    .logp(
                            WsLevel.FINER,
                            CLASSNAME,
                            METHOD,
                            "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DigitalTV_CA_Percentage");
        }

        // Reached only when the refresh succeeded and returned a non-null bean.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

}
