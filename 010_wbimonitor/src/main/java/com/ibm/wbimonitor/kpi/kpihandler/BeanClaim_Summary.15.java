/*
 * Reads figures for two KPIs through a KpiAccess service and returns them as XsDecimal values. The
 * range getters read a start or end value from one named target range of the Total Claims Amount
 * KPI. The value getter reads the current value of the Average Home Claim Amount KPI. Each KPI
 * bean is loaded lazily: a per-KPI flag makes the first getter call run the matching refresh
 * method, and later calls reuse the cached bean. Failures go to MCExceptionHandler with execution
 * information that names the KPI and, for ranges, the range.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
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
 * Instance state is per object: each instance keeps its own cached beans and refresh flags, so
 * refreshes are not shared between instances.
 */
public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary {
    /**
     * Runtime class name, used as the source class in the FINER logs that record values; entry and
     * exit traces use LOGGER_NAME instead.
     */
    private final String CLASSNAME = getClass().getName();
    /**
     * Logging source label and context string passed to MCExceptionHandler; it is the static
     * logger's name with a trailing colon.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary:";
    /**
     * Shared by all instances; the second argument names the resource bundle used to localize this
     * logger's messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Starts as null and must be assigned before any refresh runs.
     * refreshK_Average_Claims_Amount_Of_Home_Insurance dereferences it directly, so a null value
     * there ends in a NullPointerException instead of a reported KPI failure.
     */
    protected KpiAccess kpiAccess = null;

    /**
     * Cached bean whose range list the four range getters search; it stays null until a refresh
     * assigns it.
     */
    private KpiBean K_Total_Claims_AmountKpiBean = null;
    /**
     * Boxed flag, read by auto-unboxing. It becomes false only after a refresh returns normally,
     * so a refresh that throws leaves it true and the next getter call tries again.
     */
    private Boolean K_Total_Claims_AmountKpiBeanNeedsRefresh = true;
    /**
     * Cached bean holding the current value read by getK_Average_Claims_Amount_Of_Home_Insurance;
     * it is replaced by each refresh.
     */
    private KpiBean K_Average_Claims_Amount_Of_Home_InsuranceKpiBean = null;
    /**
     * Same lazy-load rule as the flag above, but for the average home claim KPI bean.
     */
    private Boolean K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = true;

    /*
     * Range getters look up one named range of the Total Claims Amount KPI
     * (refreshing the KPI bean on first use) and return its start or end value.
     * A missing range stops further execution; a missing value is reported and null is returned.
     */

    public XsDecimal getK_Total_Claims_Amount_KR_Acceptable_42_ES_EndValue_21() throws OMRuntimeException {
        // METHOD is assigned but not read; the log calls repeat the method name as a literal.
        final String METHOD = "getK_Total_Claims_Amount_KR_Acceptable_42_ES_EndValue_21()";
        // The level check skips building log arguments when tracing is off; the same guard pattern
        // recurs in every method below.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Claims_Amount_KR_Acceptable_42_ES_EndValue_21()", "Entry");
        }
        // Refresh comes before the bean is dereferenced, because the bean field is null until the
        // first refresh succeeds.
        if (K_Total_Claims_AmountKpiBeanNeedsRefresh) {
            refreshK_Total_Claims_Amount();
            // The flag is cleared after the refresh call, so the flag changes only if the refresh
            // did not throw.
            K_Total_Claims_AmountKpiBeanNeedsRefresh = false;
        }
        // The bean is not null-checked here. If the refresh method returns normally without
        // assigning the field, the next line throws a NullPointerException.
        List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_AmountKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // A null list is handled like a list with no matching entry: kpiRangeBean stays null and
        // the check below stops execution.
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> itKpiRangeBeans = kpiRangeBeans.iterator();
            while (itKpiRangeBeans.hasNext()) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) itKpiRangeBeans.next();
                // A linear scan matches the range by its full id; the first match wins and the
                // break ignores duplicates. For example, with ranges Acceptable then Warning, this
                // getter stops at the first element.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Claims_Amount/Acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // Covers a null list, an empty list and a list with no matching id alike.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Claims Amount", "Total_Claims_Amount");
            // The range execution info wraps the KPI-level info, so the handler receives the KPI
            // name plus the display name and id of the range.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            // The handler receives the configuration, the current event, the logger and the
            // logging label; reporting happens before the throw so the failure is recorded even
            // though control leaves here.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Wraps the same exception that was reported, so the stop carries the original
            // message.
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the end boundary; each getter in this group differs only in range id and in
        // whether it reads getStartValue or getEndValue.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Claims_Amount_KR_Acceptable_42_ES_EndValue_21()", "KPI Value received from KPI Bean=" + value);
            }
            // Wraps the BigDecimal unchanged. For example, an end value of 10000 comes back as an
            // XsDecimal built from 10000.
            ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        } else {
            // The null-value case reports with KPI-level info only, without range info, unlike the
            // missing-range case above.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Claims Amount", "Total_Claims_Amount");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // No throw follows the handler call, so control falls through with ret still null and
            // reaches the exit trace and return.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Claims_Amount_KR_Acceptable_42_ES_EndValue_21()", "Exit:" + ret);
        }
        // The result is non-null when the range had a value; callers receive null on the
        // fall-through path above.
        return ret;
    }

    /**
     * Looks up the range with id ending in Warning and returns its start boundary. For example,
     * with ranges Acceptable and Warning in that order, the scan skips Acceptable, matches
     * Warning, and a start of 5000 becomes XsDecimal 5000.
     */
    public XsDecimal getK_Total_Claims_Amount_KR_Warning_44_KS_StartValue_22() throws OMRuntimeException {
        final String METHOD = "getK_Total_Claims_Amount_KR_Warning_44_KS_StartValue_22()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Claims_Amount_KR_Warning_44_KS_StartValue_22()", "Entry");
        }
        if (K_Total_Claims_AmountKpiBeanNeedsRefresh) {
            refreshK_Total_Claims_Amount();
            K_Total_Claims_AmountKpiBeanNeedsRefresh = false;
        }
        // Uses the same cached bean as the other range getters, so after the first call in any of
        // them no further refresh happens here.
        List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_AmountKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> itKpiRangeBeans = kpiRangeBeans.iterator();
            while (itKpiRangeBeans.hasNext()) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) itKpiRangeBeans.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Claims_Amount/Warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Claims Amount", "Total_Claims_Amount");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // Start boundary instead of end; the rest of the flow matches the end-value getter.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Claims_Amount_KR_Warning_44_KS_StartValue_22()", "KPI Value received from KPI Bean=" + value);
            }
            ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Claims Amount", "Total_Claims_Amount");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Claims_Amount_KR_Warning_44_KS_StartValue_22()", "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Reads the end boundary of the same Warning range the previous getter reads the start of;
     * each getter rescans the list instead of sharing a lookup.
     */
    public XsDecimal getK_Total_Claims_Amount_KR_Warning_44_ES_EndValue_22() throws OMRuntimeException {
        final String METHOD = "getK_Total_Claims_Amount_KR_Warning_44_ES_EndValue_22()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Claims_Amount_KR_Warning_44_ES_EndValue_22()", "Entry");
        }
        if (K_Total_Claims_AmountKpiBeanNeedsRefresh) {
            refreshK_Total_Claims_Amount();
            K_Total_Claims_AmountKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_AmountKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> itKpiRangeBeans = kpiRangeBeans.iterator();
            while (itKpiRangeBeans.hasNext()) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) itKpiRangeBeans.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Claims_Amount/Warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Claims Amount", "Total_Claims_Amount");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Claims_Amount_KR_Warning_44_ES_EndValue_22()", "KPI Value received from KPI Bean=" + value);
            }
            ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Claims Amount", "Total_Claims_Amount");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Claims_Amount_KR_Warning_44_ES_EndValue_22()", "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Start boundary of the range whose id ends in Attention; a missing Attention range stops
     * execution even when the other ranges exist.
     */
    public XsDecimal getK_Total_Claims_Amount_KR_Attention_46_KS_StartValue_23() throws OMRuntimeException {
        final String METHOD = "getK_Total_Claims_Amount_KR_Attention_46_KS_StartValue_23()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Claims_Amount_KR_Attention_46_KS_StartValue_23()", "Entry");
        }
        if (K_Total_Claims_AmountKpiBeanNeedsRefresh) {
            refreshK_Total_Claims_Amount();
            K_Total_Claims_AmountKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_AmountKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> itKpiRangeBeans = kpiRangeBeans.iterator();
            while (itKpiRangeBeans.hasNext()) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) itKpiRangeBeans.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Claims_Amount/Attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Claims Amount", "Total_Claims_Amount");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Attention", "Attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Claims_Amount_KR_Attention_46_KS_StartValue_23()", "KPI Value received from KPI Bean=" + value);
            }
            ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Claims Amount", "Total_Claims_Amount");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Claims_Amount_KR_Attention_46_KS_StartValue_23()", "Exit:" + ret);
        }
        return ret;
    }

    /**
     * End boundary of the Attention range, following the same lookup, stop and null-value path as
     * the getters above.
     */
    public XsDecimal getK_Total_Claims_Amount_KR_Attention_46_ES_EndValue_23() throws OMRuntimeException {
        final String METHOD = "getK_Total_Claims_Amount_KR_Attention_46_ES_EndValue_23()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Claims_Amount_KR_Attention_46_ES_EndValue_23()", "Entry");
        }
        if (K_Total_Claims_AmountKpiBeanNeedsRefresh) {
            refreshK_Total_Claims_Amount();
            K_Total_Claims_AmountKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_AmountKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> itKpiRangeBeans = kpiRangeBeans.iterator();
            while (itKpiRangeBeans.hasNext()) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) itKpiRangeBeans.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Claims_Amount/Attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Claims Amount", "Total_Claims_Amount");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Attention", "Attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Claims_Amount_KR_Attention_46_ES_EndValue_23()", "KPI Value received from KPI Bean=" + value);
            }
            ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Claims Amount", "Total_Claims_Amount");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Claims_Amount_KR_Attention_46_ES_EndValue_23()", "Exit:" + ret);
        }
        return ret;
    }

    /*
     * Reloads the KPI bean with its value and target ranges.
     * If the access fails or yields no bean, the failure is reported and execution stops.
     */

    public void refreshK_Average_Claims_Amount_Of_Home_Insurance() throws OMRuntimeException {
        // The trailing space in this name also appears in the log calls below.
        final String METHOD = "refreshK_Average_Claims_Amount_Of_Home_Insurance() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Average_Claims_Amount_Of_Home_Insurance() ", "Entry");
        }
        try {
            // Passes the current cached bean, which is null on the first call, and stores whatever
            // the service returns in its place.
            K_Average_Claims_Amount_Of_Home_InsuranceKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Average_Claims_Amount_Of_Home_InsuranceKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Display name and id given to the handler differ in wording from this method's name;
            // both are the values the handler reports.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Home Claim Amount", "Average_Claims_Amount_of_Home_Insurance");

            // Reports the checked service exception before wrapping it, so the stop carries the
            // service failure as its cause.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        /* throw stop further execution exception, if appropriate */
        if (K_Average_Claims_Amount_Of_Home_InsuranceKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Home Claim Amount", "Average_Claims_Amount_of_Home_Insurance");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // Reached only when the bean was loaded; the message names the KPI id that was refreshed.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Average_Claims_Amount_Of_Home_Insurance() ", "Refreshed KPI Bean=/ClaimSummaryMM/Average_Claims_Amount_of_Home_Insurance");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Average_Claims_Amount_Of_Home_Insurance() ", "Exit");
        }
        return;
    }

    /*
     * Returns the current KPI value, refreshing the KPI bean on first use.
     * A missing value is reported and null is returned.
     */

    public XsDecimal getK_Average_Claims_Amount_Of_Home_Insurance() throws OMRuntimeException {
        final String METHOD = "getK_Average_Claims_Amount_Of_Home_Insurance()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Claims_Amount_Of_Home_Insurance()", "Entry");
        }
        // The flag is cleared only after refresh returns, so a StopFurtherExecutionException from
        // refresh leaves it set and the next call retries.
        if (K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh) {
            refreshK_Average_Claims_Amount_Of_Home_Insurance();
            K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // Safe to dereference here because the refresh path stops execution whenever the bean is
        // null, and the flag is never false without a successful refresh.
        value = K_Average_Claims_Amount_Of_Home_InsuranceKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Average_Claims_Amount_Of_Home_Insurance()", "KPI Value received from KPI Bean=" + value);
            }
            // The value is wrapped unchanged; for example, a KPI value of 1250.50 is returned as
            // an XsDecimal holding 1250.50.
            ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
        } else {
            // Uses the same display name and id as the refresh method, so both kinds of failure
            // are reported against the same KPI.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Home Claim Amount", "Average_Claims_Amount_of_Home_Insurance");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // Uses the value-null handler, not the refresh-failure handler, and does not throw
            // here; ret stays null and the method continues to its exit trace.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Claims_Amount_Of_Home_Insurance()", "Exit:" + ret);
        }
        // A non-null result means the cached bean held a value at its last refresh; later calls
        // return that same cached value without consulting the service again.
        return ret;
    }

}
