/*
 * Supplies one KPI's target and the start and end values of its named ranges as XsDecimal results,
 * all read from a single KpiBean held in this object. Every getter first runs the same lazy
 * refresh check: the first call of any getter invokes refreshK_Request_Ratio_In_TN and clears the
 * flag, so later calls skip the refresh. The target getter reads the bean's target directly. Each
 * range getter scans the bean's range list for a fixed range id, then reads that range's start or
 * end value. Missing data goes to MCExceptionHandler: a missing range bean is also rethrown as
 * StopFurtherExecutionException, while a null value lets the getter return null unless the handler
 * throws.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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

/**
 * Implements the KPI context interface on top of the base context, which supplies getConfig,
 * getCurrentEvent, the refresh call and the definition execution information that every failure
 * report uses.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends
        BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

    /**
     * LOGGING
     */

    private final String CLASSNAME = this.getClass().getName();

    /**
     * Used as the source-class argument for entry and exit traces and handed to
     * MCExceptionHandler. The FINER value traces use CLASSNAME instead, which comes from
     * getClass() and so reports the runtime class, including any subclass.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

    /**
     * Static, so all instances share one logger. The second argument names the resource bundle the
     * logger uses for localized messages.
     */
    private static Logger logger = Logger
            .getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
                    "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * The bean every getter reads. It starts null, so the refresh that runs before its first use
     * must leave it non-null; otherwise the first dereference throws NullPointerException.
     */
    private KpiBean K_Request_Ratio_In_TNKpiBean = null;

    /**
     * Boxed Boolean that is auto-unboxed in each check. It starts true so that whichever getter
     * runs first triggers the refresh, and within this class it is only ever set to false.
     */
    private Boolean K_Request_Ratio_In_TNKpiBeanNeedsRefresh = true;

    /**
     * Returns the KPI target, or null when the bean has no target and the null-value handler
     * returns normally.
     */
    @Override
    public XsDecimal getK_Request_Ratio_In_TN_Target_136()
            throws OMRuntimeException {
        String METHOD = "getK_Request_Ratio_In_TN_Target_136()";
        if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // The flag is cleared only after the refresh returns. If refreshK_Request_Ratio_In_TN
        // throws, the flag stays true and the next getter call retries the refresh.
        if (K_Request_Ratio_In_TNKpiBeanNeedsRefresh) {
            this.refreshK_Request_Ratio_In_TN();
            K_Request_Ratio_In_TNKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;

        // Read straight from the bean; there is no range lookup for the target.
        value = K_Request_Ratio_In_TNKpiBean.getTarget();

        if (value != null) {
            if (logger.isLoggable (WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            // Failure report for a null target. It combines the context's definition information
            // with two fixed labels for this KPI. No throw follows, so ret stays null unless the
            // handler itself throws.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Tennessee Requests", "Request_ratio_in_TN");
            KpiAccessException e = new KpiAccessException(
                    "KPI target value was null");
            // The handler receives the config, the current event and this class's logger, so how
            // the failure is logged or escalated is decided there, not here.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e,
                    execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        // Exit trace; it logs "Exit:null" when the target was missing and the handler returned.
        if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the start value of the range whose id ends in "acceptable", located by scanning the
     * refreshed bean's range list.
     */
    @Override
    public XsDecimal getK_Request_Ratio_In_TN_KR_Acceptable_804_KS_StartValue_402()
            throws OMRuntimeException {
        String METHOD = "getK_Request_Ratio_In_TN_KR_Acceptable_804_KS_StartValue_402()";
        if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // Same lazy refresh step as every other getter; whichever getter runs first pays for it.
        if (K_Request_Ratio_In_TNKpiBeanNeedsRefresh) {
            this.refreshK_Request_Ratio_In_TN();
            K_Request_Ratio_In_TNKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_TNKpiBean
                .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // A null range list is handled like a list with no match: kpiRangeBean stays null and the
        // missing-range branch below runs. An empty list gives the same result.
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                String rangeId = currentKpiRangeBean.getKpiRangeId();
                // Exact, case-sensitive match on the full range id. Each range bean must have a
                // non-null id, because equals is called on the bean's id and a null id would throw
                // NullPointerException here.
                if (rangeId.equals("/HealthcarePayer/Request_ratio_in_TN/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    // The first match wins; a later bean with the same id is never read.
                    break;
                }
            }
        }
        // Unlike the null-value branch, a missing range always ends in
        // StopFurtherExecutionException, even if the handler returns normally.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Tennessee Requests", "Request_ratio_in_TN");
            // Wraps the KPI-level information with the range labels, so the report names both the
            // KPI and the range that could not be found.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException(
                    "KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                    e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // The original KpiAccessException becomes the cause, so callers can still reach the
            // "KPI Range Bean was null" message.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // The range was found, but its start boundary may still be unset; a null value is handled
        // just below.
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable (WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            // This report carries only KPI-level information without the range labels, unlike the
            // missing-range report above. ret stays null, so the method returns null unless the
            // handler throws.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Tennessee Requests", "Request_ratio_in_TN");
            KpiAccessException e = new KpiAccessException(
                    "KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                    execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Exit trace records the returned value, or null after a handled missing value.
        if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the end value of the "acceptable" range. The lookup and failure handling match the
     * start-value getter, so a change to one should be made to both.
     */
    @Override
    public XsDecimal getK_Request_Ratio_In_TN_KR_Acceptable_804_ES_EndValue_402()
            throws OMRuntimeException {
        String METHOD = "getK_Request_Ratio_In_TN_KR_Acceptable_804_ES_EndValue_402()";
        if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Request_Ratio_In_TNKpiBeanNeedsRefresh) {
            this.refreshK_Request_Ratio_In_TN();
            K_Request_Ratio_In_TNKpiBeanNeedsRefresh = false;
        }
        // Lists the same range beans as the start-value getter, because both read the one shared
        // bean after the same refresh check.
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_TNKpiBean
                .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                String rangeId = currentKpiRangeBean.getKpiRangeId();
                // The id literal must match the start-value getter's literal exactly. Otherwise
                // the start and end of one range could come from different beans, or one of them
                // could fail.
                if (rangeId.equals("/HealthcarePayer/Request_ratio_in_TN/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Tennessee Requests", "Request_ratio_in_TN");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException(
                    "KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                    e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Stops execution when no "acceptable" range exists; the end value is never read in
            // that case.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Reads the end boundary, the only step where this method differs from the start-value
        // getter.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable (WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Tennessee Requests", "Request_ratio_in_TN");
            KpiAccessException e = new KpiAccessException(
                    "KPI range value was null");
            // A null end value is reported but not rethrown here; the method then returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                    execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the start value of the "warning" range. It uses the same scan-then-read pattern,
     * keyed on the warning range id.
     */
    @Override
    public XsDecimal getK_Request_Ratio_In_TN_KR_Warning_806_KS_StartValue_403()
            throws OMRuntimeException {
        String METHOD = "getK_Request_Ratio_In_TN_KR_Warning_806_KS_StartValue_403()";
        if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Request_Ratio_In_TNKpiBeanNeedsRefresh) {
            this.refreshK_Request_Ratio_In_TN();
            K_Request_Ratio_In_TNKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_TNKpiBean
                .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                String rangeId = currentKpiRangeBean.getKpiRangeId();
                // The warning id must match the literal in the warning end-value getter, so that
                // both read the same range bean.
                if (rangeId.equals("/HealthcarePayer/Request_ratio_in_TN/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Tennessee Requests", "Request_ratio_in_TN");
            // Both labels name the warning range, so a failure report identifies which range was
            // missing.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException(
                    "KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                    e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // The start boundary of the warning range. A null value is handled the same way as in the
        // acceptable getters.
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable (WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Tennessee Requests", "Request_ratio_in_TN");
            KpiAccessException e = new KpiAccessException(
                    "KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                    execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the end value of the "warning" range, keyed on the same id as the warning start
     * getter.
     */
    @Override
    public XsDecimal getK_Request_Ratio_In_TN_KR_Warning_806_ES_EndValue_403()
            throws OMRuntimeException {
        String METHOD = "getK_Request_Ratio_In_TN_KR_Warning_806_ES_EndValue_403()";
        if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Request_Ratio_In_TNKpiBeanNeedsRefresh) {
            this.refreshK_Request_Ratio_In_TN();
            K_Request_Ratio_In_TNKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_TNKpiBean
                .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                String rangeId = currentKpiRangeBean.getKpiRangeId();
                // The first bean with this id is used; a later duplicate is ignored.
                if (rangeId.equals("/HealthcarePayer/Request_ratio_in_TN/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Tennessee Requests", "Request_ratio_in_TN");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException(
                    "KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                    e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Throws after reporting, so no value is returned when the warning range is missing.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Reads the end boundary of the warning range.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable (WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Tennessee Requests", "Request_ratio_in_TN");
            KpiAccessException e = new KpiAccessException(
                    "KPI range value was null");
            // The null end value is reported without a throw; ret stays null and is returned.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                    execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the start value of the "attention" range. The file has no matching end-value getter
     * for this range.
     */
    @Override
    public XsDecimal getK_Request_Ratio_In_TN_KR_Attention_808_KS_StartValue_404()
            throws OMRuntimeException {
        String METHOD = "getK_Request_Ratio_In_TN_KR_Attention_808_KS_StartValue_404()";
        if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Request_Ratio_In_TNKpiBeanNeedsRefresh) {
            this.refreshK_Request_Ratio_In_TN();
            K_Request_Ratio_In_TNKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_TNKpiBean
                .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                String rangeId = currentKpiRangeBean.getKpiRangeId();
                // The match uses the attention range id; a bean list without it leads to the
                // missing-range branch below.
                if (rangeId.equals("/HealthcarePayer/Request_ratio_in_TN/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Tennessee Requests", "Request_ratio_in_TN");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException(
                    "KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                    e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Execution stops here when no attention range exists in the bean's list.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Reads the start boundary of the attention range; a null value falls to the handler
        // below.
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable (WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Tennessee Requests", "Request_ratio_in_TN");
            KpiAccessException e = new KpiAccessException(
                    "KPI range value was null");
            // Reports a null attention start value. The method returns null unless the handler
            // throws.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                    execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

}
