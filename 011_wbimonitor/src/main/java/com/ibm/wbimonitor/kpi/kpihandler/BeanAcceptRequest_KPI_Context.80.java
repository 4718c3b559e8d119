/*
 * Reads KPI values from cached KPI beans and hands them to the model logic as XsDecimal values:
 * one VA range end value, and the WA KPI value, its target, and the start and end of its
 * "acceptable" range. Each of the two KPIs has a cached KpiBean and a Boolean flag, and every
 * getter for a KPI refreshes that bean through kpiAccess on its first call, then clears the flag.
 * Later calls on the same instance reuse the same bean. Range getters scan the bean's range list
 * for one fixed range id. Every failure is first passed to MCExceptionHandler. A missing bean or
 * range then always ends in StopFurtherExecutionException, while a null value is only reported and
 * leaves the result null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
import java.util.List;
import java.util.logging.Logger;

/*
 * Supplies KPI values, target values and range boundaries for the
 * inactive-patient KPIs in VA and WA.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements
        AcceptRequest_KPI_Context {

    /**
     * Runtime class name, used as the source class in the FINER value logs; it names the actual
     * subclass if this class is extended.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Source-class label for the FINEST entry and exit traces, and also the logger name passed to
     * every MCExceptionHandler call.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    /**
     * Shared by all instances and tied to the runtimeMessages resource bundle, so message keys
     * that the exception handlers log through it can be resolved.
     */
    private static Logger logger = Logger
            .getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
                       "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Source of every bean refresh. It must be set before any getter's first call, because the
     * refresh methods dereference it without a null check.
     */
    protected KpiAccess kpiAccess = null;

    // Bean caches.
    private KpiBean K_Total_No_Of_Inactive_Patient_In_VAKpiBean = null;
    /**
     * True until the first VA getter has refreshed the VA bean. It is cleared only after the
     * refresh returns normally, so a refresh that throws leaves it true and the next call tries
     * again.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh = true;
    /**
     * Cached WA bean. It starts null and is passed to refreshKpiValueTargetRanges as the bean to
     * refresh, and the returned bean replaces it.
     */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_WAKpiBean = null;
    /**
     * Same role as the VA flag, for the WA bean. All four WA getters share it, so whichever runs
     * first triggers the single refresh and the rest read the cached bean.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_WAKpiBeanNeedsRefresh = true;

    /**
     * Returns the end boundary of the VA "attention" range. It refreshes the VA bean if needed,
     * finds the range by its full id, and wraps the range's end value. A missing range stops
     * execution, while a null end value is only reported and null is returned.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VA_KR_Attention_274_ES_EndValue_137()
            throws OMRuntimeException {

        XsDecimal ret = null;
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_VA_KR_Attention_274_ES_EndValue_137()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Refresh the KPI Bean on first access.
        if (K_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh) {
            // Runs before the range list is read, so on the first call the bean field holds
            // refreshed data rather than its initial null.
            refreshK_Total_No_Of_Inactive_Patient_In_VA();
            K_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        // Reads the range list from the cached bean. This assumes the refresh step has left the
        // bean non-null.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_VAKpiBean
                .getKpiRangeBeans();
        // A null list is treated the same as a list without the wanted range: kpiRangeBean stays
        // null and the failure branch below runs.
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Matching uses the exact full range id with String.equals, so case and the
                // "Total_No._of" spelling must match the model. For example, with ranges
                // ".../attention" and ".../acceptable" in that order, the first one matches and
                // the loop stops.
                if (currentKpiRangeBean
                        .getKpiRangeId()
                        .equals(
                                "/HealthcarePayer/Total_No._of_Inactive_Patient_in_VA/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // No range with the wanted id was found, whether the list was null, empty or held only
        // other ids.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Total Inactive Patients in VA",
                    "Total_No._of_Inactive_Patient_in_VA");
            // Wraps the KPI-level execution info with the range's id and name, so the handler can
            // report which range was missing.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException(
                    "KPI Range Bean was null");
            // Reports the missing range before execution is stopped. The handler gets the model
            // config and the current event for context, and null for its fourth argument.
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler
                    .handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
                                                              execInfo, null,
                                                              getCurrentEvent(),
                                                              logger,
                                                              LOGGER_NAME);

            // Thrown whatever the handler did, so no code after this point can run without a range
            // bean.
            throw new StopFurtherExecutionException(e);
        }

        BigDecimal value = null;
        // Only the end boundary is read here. The start boundary of a range is read by the
        // separate StartValue getter.
        value = kpiRangeBean.getEndValue();

        // A range can exist without this boundary set, so a null value is handled separately
        // instead of being wrapped.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger
                        .logp(
                              WsLevel.FINER,
                              CLASSNAME,
                              METHOD,
                              "KPI Value received from KPI Bean=" + value);
            }
            // For example, an end value of 25.5 becomes an XsDecimal holding 25.5, which is what
            // the method returns.
            ret = new XsDecimal(value);
        } else {

            // This report carries only KPI-level information, not a range execution info, and no
            // exception is thrown afterwards.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Total Inactive Patients in VA",
                    "Total_No._of_Inactive_Patient_in_VA");
            KpiAccessException e = new KpiAccessException(
                    "KPI range value was null");
            // If this handler returns normally, ret is still null and the method returns null to
            // its caller.
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler
                    .handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
                                                      null, getCurrentEvent(),
                                                      logger, LOGGER_NAME);

        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // Returns null only through the null-value branch, since a missing range has already
        // thrown.
        return ret;
    }

    /**
     * Replaces the cached WA bean with the result of kpiAccess.refreshKpiValueTargetRanges. If
     * that call fails or returns null, the failure is reported and StopFurtherExecutionException
     * is thrown. On success the bean field is non-null, which every WA getter relies on.
     */
    public void refreshK_Total_No_Of_Inactive_Patient_In_WA()
            throws OMRuntimeException {

        final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_WA() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        try {
            // On the first call the argument is the field's initial null, and the returned bean
            // then becomes the cache.
            K_Total_No_Of_Inactive_Patient_In_WAKpiBean = kpiAccess
                    .refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_WAKpiBean);

        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Catches only the SPI KpiAccessException thrown by kpiAccess. The KpiAccessException
            // created elsewhere in this class is a different, imported type.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Total Inactive Patients in WA",
                    "Total_No._of_Inactive_Patient_in_WA");
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler
                    .handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
                                                                execInfo, null,
                                                                getCurrentEvent(),
                                                                logger,
                                                                LOGGER_NAME);
            // The SPI exception is wrapped so callers see one stop signal for both a failed
            // refresh and a null result.
            throw new StopFurtherExecutionException(e);
        }

        // A refresh can succeed and still return null. Without this check, each WA getter would
        // fail with a NullPointerException on its first read of the bean.
        if (K_Total_No_Of_Inactive_Patient_In_WAKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Total Inactive Patients in WA",
                    "Total_No._of_Inactive_Patient_in_WA");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler
                    .handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
                                                                execInfo, null,
                                                                getCurrentEvent(),
                                                                logger,
                                                                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // Logged only after both failure checks pass, so it appears only when a usable bean is
        // cached.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger
                    .logp(
                          WsLevel.FINER,
                          CLASSNAME,
                          METHOD,
                          "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_WA");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Returns the current WA KPI value as an XsDecimal, refreshing the WA bean on first use. A
     * null value is reported to the handler, and the method returns null unless the handler
     * throws.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WA()
            throws OMRuntimeException {

        XsDecimal ret = null;
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WA()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Refresh the KPI Bean on first access.
        if (K_Total_No_Of_Inactive_Patient_In_WAKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Inactive_Patient_In_WA();
            // Set only if the refresh returned, meaning the bean is non-null from here on.
            K_Total_No_Of_Inactive_Patient_In_WAKpiBeanNeedsRefresh = false;
        }

        BigDecimal value = null;
        // Reads the KPI's current value, unlike the target and range getters, which read other
        // fields of the same cached bean.
        value = K_Total_No_Of_Inactive_Patient_In_WAKpiBean.getKpiValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger
                        .logp(
                              WsLevel.FINER,
                              CLASSNAME,
                              METHOD,
                              "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {

            // Built only for reporting. A null value is not treated as fatal here, so no
            // StopFurtherExecutionException follows.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Total Inactive Patients in WA",
                    "Total_No._of_Inactive_Patient_in_WA");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // Uses the value-null handler, which is distinct from the target and range handlers so
            // each kind of missing data is reported on its own.
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler
                    .handleKpiValueNullThrowable(getConfig(), e, execInfo, null,
                                                 getCurrentEvent(), logger,
                                                 LOGGER_NAME);

        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // Null here means the KPI value was null and the handler returned.
        return ret;

    }

    /**
     * Returns the WA KPI's target value. It works like the value getter but reads getTarget and
     * reports a null target through the target-specific handler.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WA_Target_46()
            throws OMRuntimeException {

        XsDecimal ret = null;
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WA_Target_46()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Refresh the KPI Bean on first access.
        if (K_Total_No_Of_Inactive_Patient_In_WAKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Inactive_Patient_In_WA();
            K_Total_No_Of_Inactive_Patient_In_WAKpiBeanNeedsRefresh = false;
        }

        BigDecimal value = null;
        // Comes from the same refreshed bean as the KPI value, so both reflect a single refresh.
        value = K_Total_No_Of_Inactive_Patient_In_WAKpiBean.getTarget();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger
                        .logp(
                              WsLevel.FINER,
                              CLASSNAME,
                              METHOD,
                              "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {

            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Total Inactive Patients in WA",
                    "Total_No._of_Inactive_Patient_in_WA");
            KpiAccessException e = new KpiAccessException(
                    "KPI target value was null");
            // The method goes on to return null if this handler returns.
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler
                    .handleKpiTargetValueNullThrowable(getConfig(), e, execInfo,
                                                       null, getCurrentEvent(),
                                                       logger, LOGGER_NAME);

        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the start boundary of the WA "acceptable" range. The flow matches the VA end-value
     * getter: refresh if needed, find the range by id, stop if it is absent, and wrap the value or
     * report a null one.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WA_KR_Acceptable_276_KS_StartValue_138()
            throws OMRuntimeException {

        XsDecimal ret = null;
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WA_KR_Acceptable_276_KS_StartValue_138()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Refresh the KPI Bean on first access.
        if (K_Total_No_Of_Inactive_Patient_In_WAKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Inactive_Patient_In_WA();
            K_Total_No_Of_Inactive_Patient_In_WAKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        // Shares the refreshed WA bean with the value, target and end-value getters.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_WAKpiBean
                .getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean
                        .getKpiRangeId()
                        .equals(
                                "/HealthcarePayer/Total_No._of_Inactive_Patient_in_WA/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Reached when no range id matched, including when the range list was null or empty.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Total Inactive Patients in WA",
                    "Total_No._of_Inactive_Patient_in_WA");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException(
                    "KPI Range Bean was null");
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler
                    .handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
                                                              execInfo, null,
                                                              getCurrentEvent(),
                                                              logger,
                                                              LOGGER_NAME);

            throw new StopFurtherExecutionException(e);
        }

        BigDecimal value = null;
        // A bean with start 10 and end 20 makes this getter return 10 and the EndValue getter
        // return 20. Either boundary can be null on its own.
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger
                        .logp(
                              WsLevel.FINER,
                              CLASSNAME,
                              METHOD,
                              "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {

            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Total Inactive Patients in WA",
                    "Total_No._of_Inactive_Patient_in_WA");
            KpiAccessException e = new KpiAccessException(
                    "KPI range value was null");
            // A null start boundary is only reported, and the method returns null unless the
            // handler throws.
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler
                    .handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
                                                      null, getCurrentEvent(),
                                                      logger, LOGGER_NAME);

        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;

    }

    /**
     * Returns the end boundary of the same WA "acceptable" range. It repeats the lookup from the
     * start-value getter and reads getEndValue instead.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WA_KR_Acceptable_276_ES_EndValue_138()
            throws OMRuntimeException {

        XsDecimal ret = null;
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WA_KR_Acceptable_276_ES_EndValue_138()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Refresh the KPI Bean on first access.
        if (K_Total_No_Of_Inactive_Patient_In_WAKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Inactive_Patient_In_WA();
            K_Total_No_Of_Inactive_Patient_In_WAKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        // The range list is searched again on every call. Nothing caches the located range between
        // this getter and the start-value getter.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_WAKpiBean
                .getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean
                        .getKpiRangeId()
                        .equals(
                                "/HealthcarePayer/Total_No._of_Inactive_Patient_in_WA/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Total Inactive Patients in WA",
                    "Total_No._of_Inactive_Patient_in_WA");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException(
                    "KPI Range Bean was null");
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler
                    .handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
                                                              execInfo, null,
                                                              getCurrentEvent(),
                                                              logger,
                                                              LOGGER_NAME);

            throw new StopFurtherExecutionException(e);
        }

        BigDecimal value = null;
        // For example, if the acceptable range runs from 10 to 20, this reads 20.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger
                        .logp(
                              WsLevel.FINER,
                              CLASSNAME,
                              METHOD,
                              "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {

            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Total Inactive Patients in WA",
                    "Total_No._of_Inactive_Patient_in_WA");
            KpiAccessException e = new KpiAccessException(
                    "KPI range value was null");
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler
                    .handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
                                                      null, getCurrentEvent(),
                                                      logger, LOGGER_NAME);

        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // Returns null only when the end boundary was null and the handler did not throw.
        return ret;

    }

}
