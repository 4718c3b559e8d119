/*
 * Serves the start and end bounds of named target ranges of one KPI bean, and refreshes a second
 * KPI bean through the KPI access service. Each of the five range getters refreshes the first bean
 * lazily, guarded by one needs-refresh flag they all share. It then scans the bean's range list
 * for one fixed range ID and wraps the chosen BigDecimal bound in an XsDecimal. Failures are
 * reported to MCExceptionHandler with execution information built from the context definition. A
 * missing range, a failed refresh or an empty refresh also end processing with
 * StopFurtherExecutionException, while a null bound is only reported.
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
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Failure paths hand getConfig(), getCurrentEvent() and the context definition's execution
 * information to MCExceptionHandler, so each report carries the current configuration and event
 * alongside the KPI display name and KPI ID.
 */
public class BeanAcceptRequest_KPI_Context extends
        BaseBeanAcceptRequest_KPI_Context implements
        AcceptRequest_KPI_Context {
    /**
     * Taken from the runtime class, so an instance of a subclass logs under the subclass name; it
     * is the source class only for FINER value and refresh messages, while entry and exit traces
     * use LOGGER_NAME.
     */
    private final String CLASSNAME = ((Object) this).getClass().getName();
    /**
     * Passed as the source class of entry and exit traces and to every MCExceptionHandler call;
     * the trailing colon sets it apart from the logger's own name.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    /**
     * Static, so all instances share one logger; it is created with a resource bundle name, so
     * message keys logged through it are resolved from that bundle.
     */
    private static Logger logger = Logger.getLogger(
            "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Access to the KPI service used to refresh the KPI beans.
     */
    protected KpiAccess kpiAccess = null;
    /**
     * Bean for the KPI Total No. of Inactive Patient in NE
     * (/HealthcarePayer/Total_No._of_Inactive_Patient_in_NE).
     */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_NEKpiBean = null;
    /**
     * Holds whether we need to refresh K_Total_No_Of_Inactive_Patient_In_NE at the
     * next getter call.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh = true;
    /**
     * Bean for the KPI Total No. of Inactive Patient in NH
     * (/HealthcarePayer/Total_No._of_Inactive_Patient_in_NH).
     */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_NHKpiBean = null;

    /**
     * Returns the end value of the 'acceptable' range of KPI: Total No. of
     * Inactive Patient in NE.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NE_KR_Acceptable_540_ES_EndValue_270()
            throws OMRuntimeException {
        // Used as the method name in each logp call of this getter.
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NE_KR_Acceptable_540_ES_EndValue_270()";

        // Entry and exit go out at the finest level, while the received value is logged at FINER,
        // so the value trace can be on while entry and exit tracing is off.
        final Level LEVEL = WsLevel.FINEST;

        // Declared as Object and cast back at return; it stays null unless a non-null end value is
        // found.
        Object objK_Total_No_Of_Inactive_Patient_In_NE_KR_Acceptable_540_ES_EndValue_270;

        if (logger.isLoggable(LEVEL)) {
            logger.logp(LEVEL, LOGGER_NAME, METHOD, "Entry");
        }

        // Lazy refresh: the first call of any of the five getters refreshes the bean and later
        // calls reuse it, e.g. acceptable end then warning start refresh once, not twice. The flag
        // is cleared only after the refresh returns, so a refresh that throws leaves it true and
        // the next call tries again.
        if (K_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Inactive_Patient_In_NE();
            K_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh = false;
        }

        // Find the range with the requested range ID.

        final List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NEKpiBean
                .getKpiRangeBeans();
        {
            // Stays null if the list is null, empty or holds no range with the wanted ID, and all
            // three cases take the not-found path below.
            KpiRangeBean kpiRangeBean = null;
            // A null list is treated like an empty one instead of failing in the loop.
            if (kpiRangeBeans != null)
                for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                    // Exact, case-sensitive match on the full range path. With ranges
                    // [.../acceptable, .../warning], the first element matches here and the loop
                    // stops.
                    if (currentKpiRangeBean
                            .getKpiRangeId()
                            .equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NE/acceptable")) {
                        // The break keeps the first match, so a second range with the same ID is
                        // never read.
                        kpiRangeBean = currentKpiRangeBean;
                        break;
                    }
                }

            // No range with the requested ID was found.

            if (kpiRangeBean == null) {
                // The not-found path carries range-level information, unlike the null-value path
                // further down, which reports only the KPI.
                final KPIExecutionInformation kpiExecInfo;
                final KPIRangeExecutionInformation execInfo;
                final KpiAccessException e;

                // Arguments are the context definition's information, the KPI display name and the
                // KPI ID as it appears in the range path.
                kpiExecInfo = new KPIExecutionInformation(
                        getKPIContextDefinitionExecutionInformation(),
                        "Total Inactive Patients in NE",
                        "Total_No._of_Inactive_Patient_in_NE");
                // The range ID and range name both use the same word.
                execInfo = new KPIRangeExecutionInformation(
                        kpiExecInfo, "acceptable", "acceptable");
                e = new KpiAccessException("KPI Range Bean was null");

                // The report is made before the throw, so the failure is logged or handled even
                // though the caller only sees the stop exception.
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                        getConfig(), e, execInfo, null, getCurrentEvent(),
                        logger, LOGGER_NAME);

                // Thrown whatever the handler did, so this getter never returns normally without a
                // matching range.
                throw new StopFurtherExecutionException(e);
            }

            // Reset to null so that the null-value branch returns null if the handler returns.
            objK_Total_No_Of_Inactive_Patient_In_NE_KR_Acceptable_540_ES_EndValue_270 = null;
            BigDecimal value = null;
            // The acceptable range is read only for its end value; the warning and attention
            // ranges are each read for both bounds by separate getters.
            value = kpiRangeBean.getEndValue();

            // E.g. an end value of 25 is logged as "KPI Value received from KPI Bean=25" and
            // returned as an XsDecimal wrapping 25.
            if (value != null) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(
                            WsLevel.FINER,
                            CLASSNAME,
                            METHOD,
                            "KPI Value received from KPI Bean="
                                    + value.toString());
                }
                objK_Total_No_Of_Inactive_Patient_In_NE_KR_Acceptable_540_ES_EndValue_270 = new XsDecimal(
                        value);
            } else {
                // A range whose bound is null is reported through a separate handler, and nothing
                // is thrown here; if the handler returns, the getter returns null.
                final KPIExecutionInformation execInfo;
                final KpiAccessException e;

                execInfo = new KPIExecutionInformation(
                        getKPIContextDefinitionExecutionInformation(),
                        "Total Inactive Patients in NE",
                        "Total_No._of_Inactive_Patient_in_NE");
                e = new KpiAccessException("KPI range value was null");

                // Only KPI-level information is passed here, so the report does not name the range
                // whose value was null.
                MCExceptionHandler.handleKpiRangeValueNullThrowable(
                        getConfig(), e, execInfo, null, getCurrentEvent(),
                        logger, LOGGER_NAME);
            }

        }

        // The exit trace concatenates the result, printing "null" when no value was found.
        if (logger.isLoggable(LEVEL)) {
            logger.logp(LEVEL, LOGGER_NAME, METHOD, "Exit:"
                    + objK_Total_No_Of_Inactive_Patient_In_NE_KR_Acceptable_540_ES_EndValue_270);
        }

        // The cast cannot fail: the variable only ever holds null or an XsDecimal.
        return ((XsDecimal) objK_Total_No_Of_Inactive_Patient_In_NE_KR_Acceptable_540_ES_EndValue_270);
    }

    /**
     * Returns the start value of the 'warning' range of KPI: Total No. of
     * Inactive Patient in NE.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NE_KR_Warning_542_KS_StartValue_271()
            throws OMRuntimeException {
        // Same lookup as the other getters, but it reads the start bound of the warning range.
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NE_KR_Warning_542_KS_StartValue_271()";

        final Level LEVEL = WsLevel.FINEST;

        Object objK_Total_No_Of_Inactive_Patient_In_NE_KR_Warning_542_KS_StartValue_271;

        if (logger.isLoggable(LEVEL)) {
            logger.logp(LEVEL, LOGGER_NAME, METHOD, "Entry");
        }

        // Shares the flag with the other four getters, so the bean may already have been refreshed
        // by an earlier acceptable or attention call.
        if (K_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Inactive_Patient_In_NE();
            K_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh = false;
        }

        // Find the range with the requested range ID.

        final List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NEKpiBean
                .getKpiRangeBeans();
        {
            KpiRangeBean kpiRangeBean = null;
            if (kpiRangeBeans != null)
                for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                    // Matches the warning range; the warning end getter below looks up the same ID
                    // and reads the other bound.
                    if (currentKpiRangeBean
                            .getKpiRangeId()
                            .equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NE/warning")) {
                        kpiRangeBean = currentKpiRangeBean;
                        break;
                    }
                }

            // No range with the requested ID was found.

            if (kpiRangeBean == null) {
                final KPIExecutionInformation kpiExecInfo;
                final KPIRangeExecutionInformation execInfo;
                final KpiAccessException e;

                kpiExecInfo = new KPIExecutionInformation(
                        getKPIContextDefinitionExecutionInformation(),
                        "Total Inactive Patients in NE",
                        "Total_No._of_Inactive_Patient_in_NE");
                // Range information names the warning range, so a not-found report points at this
                // range rather than the acceptable one.
                execInfo = new KPIRangeExecutionInformation(
                        kpiExecInfo, "warning", "warning");
                e = new KpiAccessException("KPI Range Bean was null");

                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                        getConfig(), e, execInfo, null, getCurrentEvent(),
                        logger, LOGGER_NAME);

                // Ends processing; the caller receives the stop exception wrapping the access
                // exception built above.
                throw new StopFurtherExecutionException(e);
            }

            objK_Total_No_Of_Inactive_Patient_In_NE_KR_Warning_542_KS_StartValue_271 = null;
            BigDecimal value = null;
            // Start value, not end value: with a warning range spanning 10 to 20, this returns 10
            // and the next getter returns 20.
            value = kpiRangeBean.getStartValue();

            if (value != null) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(
                            WsLevel.FINER,
                            CLASSNAME,
                            METHOD,
                            "KPI Value received from KPI Bean="
                                    + value.toString());
                }
                // Wraps the BigDecimal so the caller gets an XsDecimal.
                objK_Total_No_Of_Inactive_Patient_In_NE_KR_Warning_542_KS_StartValue_271 = new XsDecimal(
                        value);
            } else {
                final KPIExecutionInformation execInfo;
                final KpiAccessException e;

                execInfo = new KPIExecutionInformation(
                        getKPIContextDefinitionExecutionInformation(),
                        "Total Inactive Patients in NE",
                        "Total_No._of_Inactive_Patient_in_NE");
                e = new KpiAccessException("KPI range value was null");

                // Null start values are reported here, without a throw, and the method goes on to
                // return null.
                MCExceptionHandler.handleKpiRangeValueNullThrowable(
                        getConfig(), e, execInfo, null, getCurrentEvent(),
                        logger, LOGGER_NAME);
            }

        }

        if (logger.isLoggable(LEVEL)) {
            logger.logp(LEVEL, LOGGER_NAME, METHOD, "Exit:"
                    + objK_Total_No_Of_Inactive_Patient_In_NE_KR_Warning_542_KS_StartValue_271);
        }

        return ((XsDecimal) objK_Total_No_Of_Inactive_Patient_In_NE_KR_Warning_542_KS_StartValue_271);
    }

    /**
     * Returns the end value of the 'warning' range of KPI: Total No. of
     * Inactive Patient in NE.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NE_KR_Warning_542_ES_EndValue_271()
            throws OMRuntimeException {
        // Used as the method name in this getter's traces.
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NE_KR_Warning_542_ES_EndValue_271()";

        final Level LEVEL = WsLevel.FINEST;

        Object objK_Total_No_Of_Inactive_Patient_In_NE_KR_Warning_542_ES_EndValue_271;

        if (logger.isLoggable(LEVEL)) {
            logger.logp(LEVEL, LOGGER_NAME, METHOD, "Entry");
        }

        // The bean refreshed by the warning start getter is reused here when the flag is already
        // false.
        if (K_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Inactive_Patient_In_NE();
            K_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh = false;
        }

        // Find the range with the requested range ID.

        final List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NEKpiBean
                .getKpiRangeBeans();
        {
            KpiRangeBean kpiRangeBean = null;
            if (kpiRangeBeans != null)
                for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                    // Same warning ID as the start getter, so both bounds come from one range
                    // object when the list holds a single match.
                    if (currentKpiRangeBean
                            .getKpiRangeId()
                            .equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NE/warning")) {
                        kpiRangeBean = currentKpiRangeBean;
                        break;
                    }
                }

            // No range with the requested ID was found.

            if (kpiRangeBean == null) {
                final KPIExecutionInformation kpiExecInfo;
                final KPIRangeExecutionInformation execInfo;
                final KpiAccessException e;

                kpiExecInfo = new KPIExecutionInformation(
                        getKPIContextDefinitionExecutionInformation(),
                        "Total Inactive Patients in NE",
                        "Total_No._of_Inactive_Patient_in_NE");
                // The range label is warning here as well.
                execInfo = new KPIRangeExecutionInformation(
                        kpiExecInfo, "warning", "warning");
                e = new KpiAccessException("KPI Range Bean was null");

                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                        getConfig(), e, execInfo, null, getCurrentEvent(),
                        logger, LOGGER_NAME);

                throw new StopFurtherExecutionException(e);
            }

            objK_Total_No_Of_Inactive_Patient_In_NE_KR_Warning_542_ES_EndValue_271 = null;
            BigDecimal value = null;
            // End bound of the warning range.
            value = kpiRangeBean.getEndValue();

            if (value != null) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(
                            WsLevel.FINER,
                            CLASSNAME,
                            METHOD,
                            "KPI Value received from KPI Bean="
                                    + value.toString());
                }
                // A non-null end bound is wrapped into the result.
                objK_Total_No_Of_Inactive_Patient_In_NE_KR_Warning_542_ES_EndValue_271 = new XsDecimal(
                        value);
            } else {
                final KPIExecutionInformation execInfo;
                final KpiAccessException e;

                execInfo = new KPIExecutionInformation(
                        getKPIContextDefinitionExecutionInformation(),
                        "Total Inactive Patients in NE",
                        "Total_No._of_Inactive_Patient_in_NE");
                e = new KpiAccessException("KPI range value was null");

                // A null end bound is reported, and the result stays null unless the handler
                // throws.
                MCExceptionHandler.handleKpiRangeValueNullThrowable(
                        getConfig(), e, execInfo, null, getCurrentEvent(),
                        logger, LOGGER_NAME);
            }

        }

        if (logger.isLoggable(LEVEL)) {
            logger.logp(LEVEL, LOGGER_NAME, METHOD, "Exit:"
                    + objK_Total_No_Of_Inactive_Patient_In_NE_KR_Warning_542_ES_EndValue_271);
        }

        return ((XsDecimal) objK_Total_No_Of_Inactive_Patient_In_NE_KR_Warning_542_ES_EndValue_271);
    }

    /**
     * Returns the start value of the 'attention' range of KPI: Total No. of
     * Inactive Patient in NE.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NE_KR_Attention_544_KS_StartValue_272()
            throws OMRuntimeException {
        // Used as the method name in this getter's traces.
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NE_KR_Attention_544_KS_StartValue_272()";

        final Level LEVEL = WsLevel.FINEST;

        Object objK_Total_No_Of_Inactive_Patient_In_NE_KR_Attention_544_KS_StartValue_272;

        if (logger.isLoggable(LEVEL)) {
            logger.logp(LEVEL, LOGGER_NAME, METHOD, "Entry");
        }

        // The same shared flag guards the refresh here too.
        if (K_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Inactive_Patient_In_NE();
            K_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh = false;
        }

        // Find the range with the requested range ID.

        final List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NEKpiBean
                .getKpiRangeBeans();
        {
            KpiRangeBean kpiRangeBean = null;
            if (kpiRangeBeans != null)
                for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                    // Matches the attention range of the same KPI.
                    if (currentKpiRangeBean
                            .getKpiRangeId()
                            .equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NE/attention")) {
                        kpiRangeBean = currentKpiRangeBean;
                        break;
                    }
                }

            // No range with the requested ID was found.

            if (kpiRangeBean == null) {
                final KPIExecutionInformation kpiExecInfo;
                final KPIRangeExecutionInformation execInfo;
                final KpiAccessException e;

                kpiExecInfo = new KPIExecutionInformation(
                        getKPIContextDefinitionExecutionInformation(),
                        "Total Inactive Patients in NE",
                        "Total_No._of_Inactive_Patient_in_NE");
                // Labels the failure with the attention range.
                execInfo = new KPIRangeExecutionInformation(
                        kpiExecInfo, "attention", "attention");
                e = new KpiAccessException("KPI Range Bean was null");

                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                        getConfig(), e, execInfo, null, getCurrentEvent(),
                        logger, LOGGER_NAME);

                // A missing attention range stops processing just like the other ranges.
                throw new StopFurtherExecutionException(e);
            }

            objK_Total_No_Of_Inactive_Patient_In_NE_KR_Attention_544_KS_StartValue_272 = null;
            BigDecimal value = null;
            // Start bound of the attention range, e.g. 30 for an attention range of 30 to 40.
            value = kpiRangeBean.getStartValue();

            if (value != null) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(
                            WsLevel.FINER,
                            CLASSNAME,
                            METHOD,
                            "KPI Value received from KPI Bean="
                                    + value.toString());
                }
                // A non-null start bound becomes the XsDecimal result.
                objK_Total_No_Of_Inactive_Patient_In_NE_KR_Attention_544_KS_StartValue_272 = new XsDecimal(
                        value);
            } else {
                final KPIExecutionInformation execInfo;
                final KpiAccessException e;

                execInfo = new KPIExecutionInformation(
                        getKPIContextDefinitionExecutionInformation(),
                        "Total Inactive Patients in NE",
                        "Total_No._of_Inactive_Patient_in_NE");
                e = new KpiAccessException("KPI range value was null");

                // A null start bound is reported without a throw.
                MCExceptionHandler.handleKpiRangeValueNullThrowable(
                        getConfig(), e, execInfo, null, getCurrentEvent(),
                        logger, LOGGER_NAME);
            }

        }

        if (logger.isLoggable(LEVEL)) {
            logger.logp(LEVEL, LOGGER_NAME, METHOD, "Exit:"
                    + objK_Total_No_Of_Inactive_Patient_In_NE_KR_Attention_544_KS_StartValue_272);
        }

        return ((XsDecimal) objK_Total_No_Of_Inactive_Patient_In_NE_KR_Attention_544_KS_StartValue_272);
    }

    /**
     * Returns the end value of the 'attention' range of KPI: Total No. of
     * Inactive Patient in NE.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NE_KR_Attention_544_ES_EndValue_272()
            throws OMRuntimeException {
        // Used as the method name in this getter's traces.
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NE_KR_Attention_544_ES_EndValue_272()";

        final Level LEVEL = WsLevel.FINEST;

        Object objK_Total_No_Of_Inactive_Patient_In_NE_KR_Attention_544_ES_EndValue_272;

        if (logger.isLoggable(LEVEL)) {
            logger.logp(LEVEL, LOGGER_NAME, METHOD, "Entry");
        }

        // The flag is cleared only after a successful refresh.
        if (K_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Inactive_Patient_In_NE();
            K_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh = false;
        }

        // Find the range with the requested range ID.

        final List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NEKpiBean
                .getKpiRangeBeans();
        {
            KpiRangeBean kpiRangeBean = null;
            if (kpiRangeBeans != null)
                for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                    // Same attention ID as the start getter.
                    if (currentKpiRangeBean
                            .getKpiRangeId()
                            .equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NE/attention")) {
                        kpiRangeBean = currentKpiRangeBean;
                        break;
                    }
                }

            // No range with the requested ID was found.

            if (kpiRangeBean == null) {
                final KPIExecutionInformation kpiExecInfo;
                final KPIRangeExecutionInformation execInfo;
                final KpiAccessException e;

                kpiExecInfo = new KPIExecutionInformation(
                        getKPIContextDefinitionExecutionInformation(),
                        "Total Inactive Patients in NE",
                        "Total_No._of_Inactive_Patient_in_NE");
                // The attention range label for the failure report.
                execInfo = new KPIRangeExecutionInformation(
                        kpiExecInfo, "attention", "attention");
                e = new KpiAccessException("KPI Range Bean was null");

                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                        getConfig(), e, execInfo, null, getCurrentEvent(),
                        logger, LOGGER_NAME);

                // No value is returned when the range is absent.
                throw new StopFurtherExecutionException(e);
            }

            objK_Total_No_Of_Inactive_Patient_In_NE_KR_Attention_544_ES_EndValue_272 = null;
            BigDecimal value = null;
            // End bound of the attention range, e.g. 40 for an attention range of 30 to 40.
            value = kpiRangeBean.getEndValue();

            if (value != null) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(
                            WsLevel.FINER,
                            CLASSNAME,
                            METHOD,
                            "KPI Value received from KPI Bean="
                                    + value.toString());
                }
                // A non-null end bound is wrapped into the result.
                objK_Total_No_Of_Inactive_Patient_In_NE_KR_Attention_544_ES_EndValue_272 = new XsDecimal(
                        value);
            } else {
                final KPIExecutionInformation execInfo;
                final KpiAccessException e;

                execInfo = new KPIExecutionInformation(
                        getKPIContextDefinitionExecutionInformation(),
                        "Total Inactive Patients in NE",
                        "Total_No._of_Inactive_Patient_in_NE");
                e = new KpiAccessException("KPI range value was null");

                // A null end bound is reported, and the getter then returns null if the handler
                // returns.
                MCExceptionHandler.handleKpiRangeValueNullThrowable(
                        getConfig(), e, execInfo, null, getCurrentEvent(),
                        logger, LOGGER_NAME);
            }

        }

        if (logger.isLoggable(LEVEL)) {
            logger.logp(LEVEL, LOGGER_NAME, METHOD, "Exit:"
                    + objK_Total_No_Of_Inactive_Patient_In_NE_KR_Attention_544_ES_EndValue_272);
        }

        return ((XsDecimal) objK_Total_No_Of_Inactive_Patient_In_NE_KR_Attention_544_ES_EndValue_272);
    }

    /**
     * Refreshes the bean of KPI: Total No. of Inactive Patient in NH.
     */
    public void refreshK_Total_No_Of_Inactive_Patient_In_NH()
            throws OMRuntimeException {
        // This METHOD string ends with a space, which shows up in this method's traces.
        final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_NH() ";

        final Level LEVEL = WsLevel.FINEST;

        if (logger.isLoggable(LEVEL)) {
            logger.logp(LEVEL, LOGGER_NAME, METHOD, "Entry");
        }

        // kpiAccess must be non-null before this runs, since it is dereferenced directly.
        try {
            // The current bean, null before the first refresh, is handed to the service, and the
            // returned bean replaces it. No needs-refresh flag guards this bean, so each call
            // refreshes.
            K_Total_No_Of_Inactive_Patient_In_NHKpiBean = kpiAccess
                    .refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_NHKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            final KPIExecutionInformation execInfo;

            execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Total Inactive Patients in NH",
                    "Total_No._of_Inactive_Patient_in_NH");

            // When the service throws, the assignment above never happens, so the field keeps its
            // previous bean.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                    getConfig(), e, execInfo, null, getCurrentEvent(), logger,
                    LOGGER_NAME);

            // Ends processing after the report, wrapping the service's exception.
            throw new StopFurtherExecutionException(e);

        }
        // A null result counts as a refresh failure too, and the field is now null, so a later
        // call passes null to the service.
        if (K_Total_No_Of_Inactive_Patient_In_NHKpiBean == null) {
            final KPIExecutionInformation execInfo;
            final KpiAccessException e;

            execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Total Inactive Patients in NH",
                    "Total_No._of_Inactive_Patient_in_NH");
            // The message separates this case from a service exception in the report.
            e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                    getConfig(), e, execInfo, null, getCurrentEvent(), logger,
                    LOGGER_NAME);

            // Thrown even if the handler returns, so the method completes normally only with a
            // non-null bean.
            throw new StopFurtherExecutionException(e);

        }
        // Logs the KPI path, not the bean's contents, so this trace confirms only that the refresh
        // succeeded.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                    "Refreshed KPI Bean="
                            + "/HealthcarePayer/Total_No._of_Inactive_Patient_in_NH");
        }

        if (logger.isLoggable(LEVEL)) {
            logger.logp(LEVEL, LOGGER_NAME, METHOD, "Exit");
        }
        // Reached only after a successful refresh that left a non-null bean in the field.
        return;

    }

}
