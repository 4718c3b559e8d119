/*
 * Serves the figures of one KPI as XsDecimal results: its current value, its target, and the start
 * and end bounds of its acceptable and warning ranges. Every getter first triggers a one-time
 * refresh of the shared KpiBean field. It then reads one BigDecimal, either from that bean or from
 * one of its range beans found by a fixed id. A non-null BigDecimal is wrapped and returned; a
 * null one is passed to the matching MCExceptionHandler routine, and if that routine returns, the
 * getter returns null. A missing range bean also goes to the handler, but then always ends the
 * call with StopFurtherExecutionException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Context object whose getters all share one cached KpiBean; the inherited getConfig,
 * getCurrentEvent and getKPIContextDefinitionExecutionInformation supply what the exception
 * handler needs when a read fails.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

    /**
     * Runtime class name, so a subclass logs under its own name; it is the source class only on
     * the FINER value messages, while entry and exit messages use LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();

    /**
     * Source-class label for the FINEST entry and exit messages, and the name passed to every
     * MCExceptionHandler call; it ends with a colon, unlike the logger name below.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    /**
     * One logger shared by all instances, created with a resource bundle name for runtime
     * messages; it is passed to each handler call together with LOGGER_NAME.
     */
    private static Logger logger = Logger
    .getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
    "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Cached KPI data read by every getter; it starts null and is filled by
     * refreshK_Total_No_Of_Inactive_Patient_In_NH, which must leave it non-null because each
     * getter dereferences it right after the refresh check.
     */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_NHKpiBean = null;
    /**
     * Boxed flag that makes the first getter call refresh the bean; each getter sets it false
     * after refreshing, so later calls on this instance read the same bean without refreshing
     * again.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh = true;

    /**
     * Returns the KPI's current value. Example: a bean value of 12 returns XsDecimal 12; a null
     * value goes to handleKpiValueNullThrowable, and if that handler returns, the method returns
     * null.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NH() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NH()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry");
        }
        // The refresh runs before the flag is cleared, so if the refresh throws, the flag stays
        // true and the next call tries the refresh again.
        if (K_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh.booleanValue()) {
            refreshK_Total_No_Of_Inactive_Patient_In_NH();
            K_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // Get the KPI Value
        value = K_Total_No_Of_Inactive_Patient_In_NHKpiBean.getKpiValue();
        if (value != null) {
            // The isLoggable guard keeps the string concatenation from running when FINER logging
            // is off.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="
                + value);
            }
            ret = new XsDecimal(value);
        } else {
            // Identifies the failing KPI by display name and id for the exception handler.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NH",
            "Total_No._of_Inactive_Patient_in_NH");
            // The exception is built but not thrown here; it only carries the message into the
            // handler, which decides whether execution continues.
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // Do exception handling as configured in processing exception
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null,
            getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // ret is still null here when the value was null and the handler returned without
        // throwing.
        return ret;
    }

    /**
     * Same flow as the value getter, but reads the bean's target and reports a null through
     * handleKpiTargetValueNullThrowable.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NH_Target_92() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NH_Target_92()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry");
        }
        // Each getter repeats this check, so whichever getter runs first performs the refresh for
        // all of them.
        if (K_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh.booleanValue()) {
            refreshK_Total_No_Of_Inactive_Patient_In_NH();
            K_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // Get KPI Target
        value = K_Total_No_Of_Inactive_Patient_In_NHKpiBean.getTarget();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="
                + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NH",
            "Total_No._of_Inactive_Patient_in_NH");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            // Do exception handling as configured in processing exception
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null,
            getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the lower bound of the acceptable range. The range bean is found by a linear scan
     * for an exact id match, and the first match wins. Example: with ranges whose ids end in
     * /warning and /acceptable, the scan passes the first, stops at the second, and returns that
     * bean's start value.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NH_KR_Acceptable_546_KS_StartValue_273()
    throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NH_KR_Acceptable_546_KS_StartValue_273()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh.booleanValue()) {
            refreshK_Total_No_Of_Inactive_Patient_In_NH();
            K_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh = false;
        }
        // A null list is handled the same way as a list that lacks the acceptable id.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NHKpiBean
        .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // String.equals is case-sensitive, so an id that differs only in letter case does
                // not match.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                "/HealthcarePayer/Total_No._of_Inactive_Patient_in_NH/acceptable")) {
                    // We have found the one we want so set result and leave the
                    // loop
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // Reached on a null list, an empty list, or a list with no matching id.
        if (kpiRangeBean == null) {
            // Process the case where no matching range bean was found
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NH",
            "Total_No._of_Inactive_Patient_in_NH");
            // Adds the range name and id to the KPI information, so the handler's report names the
            // missing range.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
            "acceptable", "acceptable");
            // Unlike the null-value case below, this path cannot return null: once the handler
            // returns, a StopFurtherExecutionException wrapping this exception is thrown to the
            // caller.
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            // Do exception handling as configured in processing exception
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
            null, getCurrentEvent(), logger, LOGGER_NAME);
            // If the handler returned, stop execution by throwing to the caller
            throw new StopFurtherExecutionException(e);
        }
        // Get KPI Range Value
        XsDecimal ret = null;
        BigDecimal value = null;
        value = kpiRangeBean.getStartValue();
        // A matched range with no start value goes to handleKpiRangeValueNullThrowable, which
        // receives only the plain KPI information, not the range information built in the
        // missing-bean case.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="
                + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NH",
            "Total_No._of_Inactive_Patient_in_NH");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Do exception handling as configured in processing exception
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
            getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // Returns null only when the start value was null and the handler returned.
        return ret;
    }

    /**
     * Performs the same lookup of the acceptable range as the start-value getter, but returns its
     * end value; each of the two getters scans the list on its own.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NH_KR_Acceptable_546_ES_EndValue_273()
    throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NH_KR_Acceptable_546_ES_EndValue_273()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh.booleanValue()) {
            refreshK_Total_No_Of_Inactive_Patient_In_NH();
            K_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NHKpiBean
        .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals(
                "/HealthcarePayer/Total_No._of_Inactive_Patient_in_NH/acceptable")) {
                    // We have found the one we want so set result and leave the
                    // loop
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            // Process the case where no matching range bean was found
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NH",
            "Total_No._of_Inactive_Patient_in_NH");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
            "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            // Do exception handling as configured in processing exception
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
            null, getCurrentEvent(), logger, LOGGER_NAME);
            // If the handler returned, stop execution by throwing to the caller
            throw new StopFurtherExecutionException(e);
        }
        // Get KPI Range Value
        XsDecimal ret = null;
        BigDecimal value = null;
        // End bound of the matched range; a null here follows the same handler path as a null
        // start value.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="
                + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NH",
            "Total_No._of_Inactive_Patient_in_NH");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Do exception handling as configured in processing exception
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
            getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Same as the acceptable start-value getter, but looks for the id ending in /warning and
     * labels failures with the warning range.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NH_KR_Warning_548_KS_StartValue_274()
    throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NH_KR_Warning_548_KS_StartValue_274()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh.booleanValue()) {
            refreshK_Total_No_Of_Inactive_Patient_In_NH();
            K_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NHKpiBean
        .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // This id must match the one in the warning end-value getter, so that both bounds
                // come from the same range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                "/HealthcarePayer/Total_No._of_Inactive_Patient_in_NH/warning")) {
                    // We have found the one we want so set result and leave the
                    // loop
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            // Process the case where no matching range bean was found
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NH",
            "Total_No._of_Inactive_Patient_in_NH");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
            "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            // Do exception handling as configured in processing exception
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
            null, getCurrentEvent(), logger, LOGGER_NAME);
            // If the handler returned, stop execution by throwing to the caller
            throw new StopFurtherExecutionException(e);
        }
        // Get KPI Range Value
        XsDecimal ret = null;
        BigDecimal value = null;
        // A null start value here is reported with the KPI information only; the warning label
        // appears only in the missing-bean report above.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="
                + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NH",
            "Total_No._of_Inactive_Patient_in_NH");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Do exception handling as configured in processing exception
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
            getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the upper bound of the warning range. Reading both warning bounds scans the range
     * list twice, but the refresh still happens at most once across the two calls.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NH_KR_Warning_548_ES_EndValue_274()
    throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NH_KR_Warning_548_ES_EndValue_274()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh.booleanValue()) {
            refreshK_Total_No_Of_Inactive_Patient_In_NH();
            K_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NHKpiBean
        .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals(
                "/HealthcarePayer/Total_No._of_Inactive_Patient_in_NH/warning")) {
                    // We have found the one we want so set result and leave the
                    // loop
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            // Process the case where no matching range bean was found
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NH",
            "Total_No._of_Inactive_Patient_in_NH");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
            "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            // Do exception handling as configured in processing exception
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
            null, getCurrentEvent(), logger, LOGGER_NAME);
            // If the handler returned, stop execution by throwing to the caller
            throw new StopFurtherExecutionException(e);
        }
        // Get KPI Range Value
        XsDecimal ret = null;
        BigDecimal value = null;
        // End bound read from the same warning range bean that the start-value getter finds.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="
                + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NH",
            "Total_No._of_Inactive_Patient_in_NH");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Do exception handling as configured in processing exception
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
            getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // Null here means the end value was null and the configured handler returned instead of
        // throwing.
        return ret;
    }

}
