/*
 * Supplies decimal KPI figures (current value, target, and range start and end boundaries) for the
 * KPIs Request_ratio_in_KY and Request_ratio_in_LA to the surrounding model logic. Each KPI's bean
 * is fetched through kpiAccess by a refresh method and cached in a field, guarded by a per-KPI
 * flag so the fetch happens on first use only. Range getters then scan the cached bean's range
 * beans for one fixed range id. A missing bean or range is passed to MCExceptionHandler and then
 * StopFurtherExecutionException is thrown. A null value is passed to the handler without throwing
 * here, so the getter returns null unless the handler throws.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
import java.util.logging.Logger;

public class BeanHealthcarePayer_Transaction_KPI_Context
        extends BaseBeanHealthcarePayer_Transaction_KPI_Context
        implements HealthcarePayer_Transaction_KPI_Context {

    /**
     * Runtime class name, used as the source class in the FINER value logs, while entry and exit
     * logs at FINEST use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();

    /** 
     * The name for this logger
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

    /**
     * Shared by all instances; the second argument names the resource bundle the logger uses for
     * localized messages.
     */
    static private Logger logger =
        Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Starts null and is not assigned anywhere in this class, so it must be set before any refresh
     * runs, or refreshK_Request_Ratio_In_LA fails with a NullPointerException on its first call.
     */
    protected KpiAccess kpiAccess = null;

    /**
     * Cached KPI bean for Request_ratio_in_KY, read by the three KY range getters; they
     * dereference it without a null check and rely on refreshK_Request_Ratio_In_KY having filled
     * it.
     */
    private KpiBean K_Request_Ratio_In_KYKpiBean = null;

    /**
     * Starts true, and the KY getters clear it only after the refresh call returns; a refresh that
     * throws leaves it true, so the next getter tries again. Nothing in this class sets it back to
     * true, so the bean is fetched at most once per successful refresh.
     */
    private Boolean K_Request_Ratio_In_KYKpiBeanNeedsRefresh = true;

    /**
     * Cached KPI bean for Request_ratio_in_LA; it holds null until refreshK_Request_Ratio_In_LA
     * stores a non-null result.
     */
    private KpiBean K_Request_Ratio_In_LAKpiBean = null;

    /**
     * Plays the same role for the LA bean that K_Request_Ratio_In_KYKpiBeanNeedsRefresh plays for
     * the KY bean; it is cleared only after a refresh that returned normally.
     */
    private Boolean K_Request_Ratio_In_LAKpiBeanNeedsRefresh = true;

    /**
     * Returns the end boundary of the "warning" range of Request_ratio_in_KY as an XsDecimal,
     * refreshing the cached KY bean first if needed; it throws if the range is missing, and
     * returns null if the boundary is null and the handler does not throw.
     */
    public XsDecimal getK_Request_Ratio_In_KY_KR_Warning_722_ES_EndValue_361()
        throws OMRuntimeException {

        final String METHOD =
            "getK_Request_Ratio_In_KY_KR_Warning_722_ES_EndValue_361()";

        // The level check avoids building the log call when FINEST tracing is off.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                "getK_Request_Ratio_In_KY_KR_Warning_722_ES_EndValue_361()",
                "Entry");
        }

        // refresh the local cache if needed
        if (this.K_Request_Ratio_In_KYKpiBeanNeedsRefresh) {
            // The refresh must come before the flag is cleared; if it throws, the flag stays true
            // and the bean is fetched again on the next call.
            refreshK_Request_Ratio_In_KY();
            this.K_Request_Ratio_In_KYKpiBeanNeedsRefresh = false;
        }

        // Obtain the matching range bean from the refreshed KPI bean
        KpiRangeBean kpiRangeBean = null;
        // A null list is handled the same way as a list with no matching entry: kpiRangeBean stays
        // null and execution stops below.
        java.util.List<KpiRangeBean> kpiRangeBeans =
            this.K_Request_Ratio_In_KYKpiBean.getKpiRangeBeans();
        // check if there are range beans at all
        if (kpiRangeBeans != null) {
            // Iterate through all possible range beans to retrieve the correct one
            for (java.util.Iterator<KpiRangeBean> it =
                kpiRangeBeans.iterator(); it.hasNext();) {
                KpiRangeBean currentKpiRangeBean = it.next();
                // The match is exact and case-sensitive, and the first match ends the scan; an
                // entry whose range id is null would throw a NullPointerException here.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                    "/HealthcarePayer/Request_ratio_in_KY/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    // we are done - break out of the loop
                    break;
                }
            }
        }

        // No range with the warning id was found, so the failure is reported with the KPI's
        // display name "Kentucky Requests" and its id.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Kentucky Requests", "Request_ratio_in_KY");

            // Wraps the KPI-level information with the range id and range name, both "warning", so
            // the report names the missing range.
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo, "warning",
                    "warning");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(), e, execInfo, null,
                this.getCurrentEvent(), logger, LOGGER_NAME);
            // Thrown after the handler returns, so the caller gets no value when the range is
            // missing.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // End Value
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                    "getK_Request_Ratio_In_KY_KR_Warning_722_ES_EndValue_361()",
                    "KPI Value received from KPI Bean=" + value);
            }
            // Non-null path: the BigDecimal from the bean is wrapped as an XsDecimal for the
            // model's expression types.
            ret = new XsDecimal(value);
        } else {
            // Null boundary path: unlike the missing-range case, nothing is thrown here, so ret
            // stays null and is returned unless the handler throws.
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Kentucky Requests", "Request_ratio_in_KY");

            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                execInfo, null, this.getCurrentEvent(),
                logger, LOGGER_NAME);

        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                "getK_Request_Ratio_In_KY_KR_Warning_722_ES_EndValue_361()",
                "Exit:" + ret);
        }

        // Either the wrapped boundary, or null when the bean held no end value.
        return ret;
    }

    /**
     * Returns the start boundary of the "attention" range of Request_ratio_in_KY. It shares the
     * cached KY bean and its refresh flag with the other KY getters, so whichever KY getter runs
     * first triggers the single fetch.
     */
    public XsDecimal getK_Request_Ratio_In_KY_KR_Attention_724_KS_StartValue_362()
        throws OMRuntimeException {

        final String METHOD =
            "getK_Request_Ratio_In_KY_KR_Attention_724_KS_StartValue_362()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                "getK_Request_Ratio_In_KY_KR_Attention_724_KS_StartValue_362()",
                "Entry");
        }

        // refresh the local cache if needed
        if (this.K_Request_Ratio_In_KYKpiBeanNeedsRefresh) {
            // The cached bean is shared, so a refresh triggered here also serves the warning and
            // attention end-value getters.
            refreshK_Request_Ratio_In_KY();
            this.K_Request_Ratio_In_KYKpiBeanNeedsRefresh = false;
        }

        // Obtain the matching range bean from the refreshed KPI bean
        KpiRangeBean kpiRangeBean = null;
        java.util.List<KpiRangeBean> kpiRangeBeans =
            this.K_Request_Ratio_In_KYKpiBean.getKpiRangeBeans();
        // check if there are range beans at all
        if (kpiRangeBeans != null) {
            // Iterate through all possible range beans to retrieve the correct one
            for (java.util.Iterator<KpiRangeBean> it =
                kpiRangeBeans.iterator(); it.hasNext();) {
                KpiRangeBean currentKpiRangeBean = it.next();
                // This id is the same one searched by the attention end-value getter; the two
                // methods read opposite boundaries of one range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                    "/HealthcarePayer/Request_ratio_in_KY/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    // we are done - break out of the loop
                    break;
                }
            }
        }

        // If the attention range is missing, both attention getters fail in the same way, because
        // they search for the same id.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Kentucky Requests", "Request_ratio_in_KY");

            // Range id and range name are both "attention" in the report.
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo, "attention",
                    "attention");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(), e, execInfo, null,
                this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Start Value
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                    "getK_Request_Ratio_In_KY_KR_Attention_724_KS_StartValue_362()",
                    "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            // A null start value is reported through the range-value handler, and the method goes
            // on to return null.
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Kentucky Requests", "Request_ratio_in_KY");

            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                execInfo, null, this.getCurrentEvent(),
                logger, LOGGER_NAME);

        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                "getK_Request_Ratio_In_KY_KR_Attention_724_KS_StartValue_362()",
                "Exit:" + ret);
        }

        // Null here means the attention range exists but has no start boundary set.
        return ret;

    }

    /**
     * Returns the end boundary of the "attention" range of Request_ratio_in_KY. Together with the
     * start-value getter it gives both limits of that range from one cached bean.
     */
    public XsDecimal getK_Request_Ratio_In_KY_KR_Attention_724_ES_EndValue_362()
        throws OMRuntimeException {

        final String METHOD =
            "getK_Request_Ratio_In_KY_KR_Attention_724_ES_EndValue_362()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                "getK_Request_Ratio_In_KY_KR_Attention_724_ES_EndValue_362()",
                "Entry");
        }

        // refresh the local cache if needed
        if (this.K_Request_Ratio_In_KYKpiBeanNeedsRefresh) {
            // The flag is cleared only after a refresh that returned normally, as in the other KY
            // getters.
            refreshK_Request_Ratio_In_KY();
            this.K_Request_Ratio_In_KYKpiBeanNeedsRefresh = false;
        }

        // Obtain the matching range bean from the refreshed KPI bean
        KpiRangeBean kpiRangeBean = null;
        java.util.List<KpiRangeBean> kpiRangeBeans =
            this.K_Request_Ratio_In_KYKpiBean.getKpiRangeBeans();
        // check if there are range beans at all
        if (kpiRangeBeans != null) {
            // Iterate through all possible range beans to retrieve the correct one
            for (java.util.Iterator<KpiRangeBean> it =
                kpiRangeBeans.iterator(); it.hasNext();) {
                KpiRangeBean currentKpiRangeBean = it.next();
                // The loop stops at the first entry with this id, so if the list held two
                // "attention" ranges, later duplicates would be ignored.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                    "/HealthcarePayer/Request_ratio_in_KY/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    // we are done - break out of the loop
                    break;
                }
            }
        }

        // Missing range: the failure is reported with the KY display name, then execution stops.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Kentucky Requests", "Request_ratio_in_KY");

            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo, "attention",
                    "attention");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(), e, execInfo, null,
                this.getCurrentEvent(), logger, LOGGER_NAME);
            // This exception is thrown for a missing range only; a present range with a null end
            // value is handled differently below.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // End Value
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                    "getK_Request_Ratio_In_KY_KR_Attention_724_ES_EndValue_362()",
                    "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Kentucky Requests", "Request_ratio_in_KY");

            // The message distinguishes a null boundary from the missing-range case above, which
            // uses "KPI Range Bean was null".
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                execInfo, null, this.getCurrentEvent(),
                logger, LOGGER_NAME);

        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                "getK_Request_Ratio_In_KY_KR_Attention_724_ES_EndValue_362()",
                "Exit:" + ret);
        }

        // Returns null after a null-end-value report when the handler does not throw.
        return ret;

    }

    /**
     * Fetches the latest copy of the KPI bean for the KPI Request_ratio_in_LA
     * from the KPI runtime. An access failure or a null bean is reported to
     * MCExceptionHandler and stops further execution.
     */
    public void refreshK_Request_Ratio_In_LA() throws OMRuntimeException {

        // Declared but not used in this method; the log calls repeat the literal instead,
        // including its trailing space.
        final String METHOD = "refreshK_Request_Ratio_In_LA() ";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                "refreshK_Request_Ratio_In_LA() ", "Entry");
        }

        try {
            // Passes the currently cached bean, which is null on the first call, and replaces the
            // cache with whatever the runtime returns, so the old reference is overwritten even on
            // later refreshes.
            this.K_Request_Ratio_In_LAKpiBean =
                kpiAccess.refreshKpiValueTargetRanges(this.K_Request_Ratio_In_LAKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The KPI display name "Louisiana Requests" and the KPI id identify which KPI failed
            // to refresh.
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Louisiana Requests", "Request_ratio_in_LA");
            // The caught exception is the spi KpiAccessException, which is a different type from
            // the server.common KpiAccessException created further down.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                getConfig(), e, execInfo, null,
                this.getCurrentEvent(), logger, LOGGER_NAME);
            // Stops execution, so the LA getters never clear their refresh flag after a failed
            // fetch.
            throw new StopFurtherExecutionException(e);
        }

        // A refresh that returns normally but yields null is treated as an access failure, because
        // every LA getter dereferences the cached bean right after refreshing.
        if (this.K_Request_Ratio_In_LAKpiBean == null) {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Louisiana Requests", "Request_ratio_in_LA");

            // Created locally, because no exception exists for a null result; it is reported
            // through the same refresh-failure handler as a thrown one.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                getConfig(), e, execInfo, null,
                this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // Logged only after both checks pass, so this line marks a usable bean.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME,
                "refreshK_Request_Ratio_In_LA() ",
                "Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_LA");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                "refreshK_Request_Ratio_In_LA() ", "Exit");
        }

    }

    /**
     * Returns the value of the KPI Request_ratio_in_LA. The cached KPI bean
     * is refreshed once if it has not yet been refreshed.
     */
    public XsDecimal getK_Request_Ratio_In_LA() throws OMRuntimeException {

        final String METHOD = "getK_Request_Ratio_In_LA()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                "getK_Request_Ratio_In_LA()", "Entry");
        }

        // refresh the local cache if needed
        if (this.K_Request_Ratio_In_LAKpiBeanNeedsRefresh) {
            // The first LA getter to run triggers the fetch; later calls to any LA getter reuse
            // the cached bean.
            refreshK_Request_Ratio_In_LA();
            this.K_Request_Ratio_In_LAKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Reads the KPI's current value, as opposed to its target or range boundaries; the bean is
        // non-null here because the refresh rejects null.
        value = this.K_Request_Ratio_In_LAKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                    "getK_Request_Ratio_In_LA()",
                    "KPI Value received from KPI Bean=" + value);
            }
            // Non-null value: it is wrapped as an XsDecimal and returned.
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Louisiana Requests", "Request_ratio_in_LA");

            KpiAccessException e = new KpiAccessException("KPI value was null");
            // Reported through the KPI-value handler rather than the range or target handlers; no
            // exception is thrown here, so the method returns null unless the handler throws.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
                execInfo, null, this.getCurrentEvent(), logger,
                LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                "getK_Request_Ratio_In_LA()", "Exit:" + ret);
        }

        // Null when the KPI has no current value.
        return ret;
    }

    /**
     * Returns the target value of the KPI Request_ratio_in_LA. The cached KPI
     * bean is refreshed once if it has not yet been refreshed.
     */
    public XsDecimal getK_Request_Ratio_In_LA_Target_123()
        throws OMRuntimeException {

        final String METHOD = "getK_Request_Ratio_In_LA_Target_123()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                "getK_Request_Ratio_In_LA_Target_123()", "Entry");
        }

        // refresh the local cache if needed
        if (this.K_Request_Ratio_In_LAKpiBeanNeedsRefresh) {
            // Shares the refresh flag with the other LA getters, so the target is read from the
            // same fetched bean as the value.
            refreshK_Request_Ratio_In_LA();
            this.K_Request_Ratio_In_LAKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // getTarget supplies the KPI's target, which is separate from its current value and from
        // its range boundaries.
        value = this.K_Request_Ratio_In_LAKpiBean.getTarget();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                    "getK_Request_Ratio_In_LA_Target_123()",
                    "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Louisiana Requests", "Request_ratio_in_LA");

            KpiAccessException e = new KpiAccessException("KPI target value was null");
            // A missing target has its own handler and message, and the method continues,
            // returning null.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e,
                execInfo, null, this.getCurrentEvent(),
                logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                "getK_Request_Ratio_In_LA_Target_123()", "Exit:" + ret);
        }
        return ret;

    }

    /**
     * Returns the start boundary of the "acceptable" range of Request_ratio_in_LA, searching the
     * cached LA bean after refreshing it if needed; it throws if the range is missing, and returns
     * null if the start value is null and the handler does not throw.
     */
    public XsDecimal getK_Request_Ratio_In_LA_KR_Acceptable_726_KS_StartValue_363()
        throws OMRuntimeException {

        final String METHOD =
            "getK_Request_Ratio_In_LA_KR_Acceptable_726_KS_StartValue_363()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                "getK_Request_Ratio_In_LA_KR_Acceptable_726_KS_StartValue_363()",
                "Entry");
        }

        // refresh the local cache if needed
        if (this.K_Request_Ratio_In_LAKpiBeanNeedsRefresh) {
            // This refresh also serves the LA value and target getters, because they share the
            // cached bean and flag.
            refreshK_Request_Ratio_In_LA();
            this.K_Request_Ratio_In_LAKpiBeanNeedsRefresh = false;
        }

        // Obtain the matching range bean from the refreshed KPI bean
        KpiRangeBean kpiRangeBean = null;
        // The cached LA bean is non-null here, because the refresh stops execution on a null
        // result; its range list may still be null.
        java.util.List<KpiRangeBean> kpiRangeBeans =
            this.K_Request_Ratio_In_LAKpiBean.getKpiRangeBeans();
        // check if there are range beans at all
        if (kpiRangeBeans != null) {
            // Iterate through all possible range beans to retrieve the correct one
            for (java.util.Iterator<KpiRangeBean> it =
                kpiRangeBeans.iterator(); it.hasNext();) {
                KpiRangeBean currentKpiRangeBean = it.next();
                // Exact match on the acceptable range id of the LA KPI; any other range ids are
                // skipped.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                    "/HealthcarePayer/Request_ratio_in_LA/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    // we are done - break out of the loop
                    break;
                }
            }
        }

        // No acceptable range was found, or there was no range list at all; both cases are
        // reported as a missing range bean.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Louisiana Requests", "Request_ratio_in_LA");

            // Range id and range name are both "acceptable" in the report.
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo, "acceptable",
                    "acceptable");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(), e, execInfo, null,
                this.getCurrentEvent(), logger, LOGGER_NAME);
            // Prevents the null kpiRangeBean from being dereferenced in the next step.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Start Value
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(
                    WsLevel.FINER,
                    CLASSNAME,
                    "getK_Request_Ratio_In_LA_KR_Acceptable_726_KS_StartValue_363()",
                    "KPI Value received from KPI Bean=" + value);
            }
            // Non-null start value: it is wrapped and becomes the return value.
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Louisiana Requests", "Request_ratio_in_LA");

            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // A null start value is reported without throwing, so the method still runs its exit
            // log and returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                execInfo, null, this.getCurrentEvent(),
                logger, LOGGER_NAME);

        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                "getK_Request_Ratio_In_LA_KR_Acceptable_726_KS_StartValue_363()",
                "Exit:" + ret);
        }

        // Either the acceptable range's start boundary, or null after a reported null value.
        return ret;

    }

}
