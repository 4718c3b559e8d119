/*
 * Exposes one ratio KPI to model logic as XsDecimal values: its current value, its target, and the
 * start and end bounds of two named ranges, acceptable and warning. Every getter first checks a
 * shared refresh flag. The first getter to run on an instance asks kpiAccess for a refreshed bean
 * and clears the flag, and later getters read that cached bean. When the bean or a named range
 * cannot be obtained, the failure goes to MCExceptionHandler and then execution stops with
 * StopFurtherExecutionException. A null value, target or bound is only reported to the handler,
 * and if the handler returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
 * Error reports are built from getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation, all inherited from the base class. The state kept
 * here is the cached KPI bean, its refresh flag and the kpiAccess object used to refresh it.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements
        RejectRequest_KPI_Context {
    /*
     * Class name
     */
    private final String CLASSNAME = this.getClass().getName();

    /*
     * Printable name of the Context
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

    /**
     * Static, so all instances share it, and tied to a runtime message bundle. Every log call
     * below is guarded by isLoggable, so no message strings are built when FINER or FINEST tracing
     * is off.
     */
    private static Logger logger = Logger
            .getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
                    "com.ibm.wbimonitor.server.common.runtimeMessages");

    /*
     * kpiAccess object provides the information about KPI
     */
    protected KpiAccess kpiAccess = null;


    /****************************************************************************
     * KPI Bean
     ****************************************************************************/

    /*
     * boolean field which denotes whether the kpi bean needs to be refreshed or
     * not
     */
    private Boolean K_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh = true;

    /*
     * KPI bean
     */
    private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Reject_Request_Ratio_In_AKKpiBean = null;

    /**
     * Method refreshes the value of KPI bean - Reject request ratio in AK
     * 
     * @throws OMRuntimeException
     */
    public void refreshK_Reject_Request_Ratio_In_AK() throws OMRuntimeException {
        final String METHOD = "refreshK_Reject_Request_Ratio_In_AK() ";
        // Entry and exit traces name LOGGER_NAME as their source. The FINER success record uses
        // CLASSNAME instead, which comes from getClass and so names the runtime class.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The current cached bean is passed in, and whatever comes back replaces it. On the first
        // refresh of an instance the field still holds its initial null, so null is what gets
        // passed. kpiAccess must be set before any getter runs, because this call dereferences it.
        try {
            /* Get the bean */
            K_Reject_Request_Ratio_In_AKKpiBean =
                    kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_AKKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException exp) {
            /* Refresh call from KPI runtime for obtaining KPI bean failed */
            KPIExecutionInformation execInfo =
                    new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                            "Alaska Rejected Requests", "Reject_request_ratio_in_AK");

            // The handler receives the KPI identity, configuration, current event and logger so it
            // can report the failure. If the handler returns instead of throwing, the throw below
            // still keeps the getter from going on without a bean.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), exp,
                    execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Wrapping the access exception keeps the original failure available as the cause.
            throw new StopFurtherExecutionException(exp);
        }
        // Reached only after a successful call. A null result is treated like an access failure,
        // so whenever this method returns normally the cached bean is non-null and the getters
        // need no null check of their own.
        if (K_Reject_Request_Ratio_In_AKKpiBean == null) {
            /* Refresh call returned null bean */
            KPIExecutionInformation execInfo =
                    new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                            "Alaska Rejected Requests", "Reject_request_ratio_in_AK");
            KpiAccessException excp = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), excp,
                    execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(excp);
        }
        // A successful refresh is traced with the KPI's model path, and only at FINER.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                    "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_AK");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /****************************************************************************
     * Reject request ratio in AK KPI
     ****************************************************************************/

    public XsDecimal getK_Reject_Request_Ratio_In_AK() throws OMRuntimeException {

        final String METHOD = "getK_Reject_Request_Ratio_In_AK()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Check if we need to do refreshes of the KpiBeans
        if (K_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh) {
            // The flag starts true, so whichever of the six getters runs first on this instance
            // performs the refresh.
            refreshK_Reject_Request_Ratio_In_AK();
            // The flag is cleared only after refresh returns normally; if refresh throws, the flag
            // stays true and the next getter tries again. For example, calling this getter and
            // then the target getter on the same instance reaches kpiAccess once, and the target
            // is read from the bean fetched here.
            K_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Dereferencing is safe here because the flag is false only after a refresh that returned
        // normally, and such a refresh always leaves a non-null bean.
        value = K_Reject_Request_Ratio_In_AKKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            // The BigDecimal is wrapped as is in the decimal type used by model logic.
            ret = new XsDecimal(value);
        } else {
            /*
             * Return value of KPI from KPI Bean is null. This will occur if the
             * KPI bean was populated with a null value.
             */
            KPIExecutionInformation execInfo =
                    new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                            "Alaska Rejected Requests", "Reject_request_ratio_in_AK");
            KpiAccessException excp = new KpiAccessException("KPI value was null");
            // Nothing is thrown here, unlike the bean and range failures. If the handler returns
            // normally, ret is still null and null is returned to the caller.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), excp, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            // The exit trace appends the returned value, so it prints null on the null-value path.
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    public XsDecimal getK_Reject_Request_Ratio_In_AK_Target_313() throws OMRuntimeException {

        final String METHOD = "getK_Reject_Request_Ratio_In_AK_Target_313()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Check if we need to do refreshes of the KpiBeans
        if (K_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_AK();
            K_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // This reads the same cached bean as the value getter; only the field read differs.
        value = K_Reject_Request_Ratio_In_AKKpiBean.getTarget();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            /*
             * Return target value of KPI from KPI Bean is null. This will occur
             * if the KPI bean was populated with a null value.
             */
            KPIExecutionInformation execInfo =
                    new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                            "Alaska Rejected Requests", "Reject_request_ratio_in_AK");
            KpiAccessException excp = new KpiAccessException("KPI target value was null");
            // The handler here is the one for targets. Otherwise the null path works as in the
            // value getter: if the handler returns, the method returns null.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), excp, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    public XsDecimal getK_Reject_Request_Ratio_In_AK_KR_Acceptable_1862_KS_StartValue_931()
            throws OMRuntimeException {

        final String METHOD = "getK_Reject_Request_Ratio_In_AK_KR_Acceptable_1862_KS_StartValue_931()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Check if we need to do refreshes of the KpiBeans
        if (K_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_AK();
            K_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh = false;
        }

        // The range is found by matching its full range id, not by its position in the list.
        List<KpiRangeBean> beans = K_Reject_Request_Ratio_In_AKKpiBean.getKpiRangeBeans();
        KpiRangeBean bean = null;
        // A null list, an empty list and a list with no matching id all leave bean null, and each
        // leads to the same failure path below.
        if (beans != null) {
            for (KpiRangeBean currentBean : beans) {
                // The first match wins and ends the scan. For example, with range ids
                // [.../warning, .../acceptable], this loop stops at the second entry, while the
                // warning getters stop at the first.
                if (currentBean.getKpiRangeId().equals(
                        "/HealthcarePayer/Reject_request_ratio_in_AK/acceptable")) {
                    bean = currentBean;
                    break;
                }
            }
        }

        if (bean == null) {
            KPIExecutionInformation kpiExecInfo =
                    new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                            "Alaska Rejected Requests", "Reject_request_ratio_in_AK");
            // The range-level report wraps the KPI-level information and adds the labels of the
            // acceptable range.
            KPIRangeExecutionInformation execInfo =
                    new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                    kpiAccessException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // A missing range always stops execution, so from here on bean is non-null.
            throw new StopFurtherExecutionException(kpiAccessException);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // The start bound is read from the acceptable range found above.
        value = bean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            /*
             * Range start value from the KPI range bean is null.
             */
            KPIExecutionInformation execInfo =
                    new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                            "Alaska Rejected Requests", "Reject_request_ratio_in_AK");
            KpiAccessException excp = new KpiAccessException("KPI range value was null");
            // A null bound, unlike a missing range, does not stop execution here. If the handler
            // returns, ret stays null and the getter returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), excp, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    public XsDecimal getK_Reject_Request_Ratio_In_AK_KR_Acceptable_1862_ES_EndValue_931()
            throws OMRuntimeException {

        final String METHOD = "getK_Reject_Request_Ratio_In_AK_KR_Acceptable_1862_ES_EndValue_931()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Check if we need to do refreshes of the KpiBeans
        if (K_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_AK();
            K_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh = false;
        }

        // This repeats the start getter's lookup against the same cached bean, so both bounds come
        // from the first list entry with the acceptable id.
        List<KpiRangeBean> beans = K_Reject_Request_Ratio_In_AKKpiBean.getKpiRangeBeans();
        KpiRangeBean bean = null;
        if (beans != null) {
            for (KpiRangeBean currentBean : beans) {
                if (currentBean.getKpiRangeId().equals(
                        "/HealthcarePayer/Reject_request_ratio_in_AK/acceptable")) {
                    bean = currentBean;
                    break;
                }
            }
        }

        // The failure handling matches the start getter. A range list without an acceptable entry
        // stops execution whichever bound is asked for first.
        if (bean == null) {
            KPIExecutionInformation kpiExecInfo =
                    new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                            "Alaska Rejected Requests", "Reject_request_ratio_in_AK");
            KPIRangeExecutionInformation execInfo =
                    new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                    kpiAccessException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(kpiAccessException);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // The end bound is read from the same range bean whose start the previous getter returns.
        value = bean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            /*
             * Range end value from the KPI range bean is null.
             */
            KPIExecutionInformation execInfo =
                    new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                            "Alaska Rejected Requests", "Reject_request_ratio_in_AK");
            KpiAccessException excp = new KpiAccessException("KPI range value was null");
            // As with the start bound, a null end bound is reported but not thrown, and the method
            // returns null if the handler returns.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), excp, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    public XsDecimal getK_Reject_Request_Ratio_In_AK_KR_Warning_1864_KS_StartValue_932()
            throws OMRuntimeException {

        final String METHOD = "getK_Reject_Request_Ratio_In_AK_KR_Warning_1864_KS_StartValue_932()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Check if we need to do refreshes of the KpiBeans
        if (K_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_AK();
            K_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh = false;
        }

        // The range list again comes from the shared cached bean. No refresh happens here unless
        // this is the first getter called on the instance.
        List<KpiRangeBean> beans = K_Reject_Request_Ratio_In_AKKpiBean.getKpiRangeBeans();
        KpiRangeBean bean = null;
        if (beans != null) {
            for (KpiRangeBean currentBean : beans) {
                // Only the range id differs from the acceptable getters: the warning id is
                // matched, and the first matching entry is used.
                if (currentBean.getKpiRangeId().equals(
                        "/HealthcarePayer/Reject_request_ratio_in_AK/warning")) {
                    bean = currentBean;
                    break;
                }
            }
        }

        if (bean == null) {
            KPIExecutionInformation kpiExecInfo =
                    new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                            "Alaska Rejected Requests", "Reject_request_ratio_in_AK");
            // The report carries the warning range's labels, so a missing warning range can be
            // told apart from a missing acceptable range.
            KPIRangeExecutionInformation execInfo =
                    new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                    kpiAccessException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // As in the other range getters, a missing range always ends execution, so bean is
            // non-null below.
            throw new StopFurtherExecutionException(kpiAccessException);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // The start bound is read from the warning range.
        value = bean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            /*
             * Range start value from the KPI range bean is null.
             */
            KPIExecutionInformation execInfo =
                    new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                            "Alaska Rejected Requests", "Reject_request_ratio_in_AK");
            KpiAccessException excp = new KpiAccessException("KPI range value was null");
            // A null warning start bound is handled the same way as a null acceptable bound: it is
            // reported, then null is returned if the handler returns.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), excp, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    public XsDecimal getK_Reject_Request_Ratio_In_AK_KR_Warning_1864_ES_EndValue_932()
            throws OMRuntimeException {

        final String METHOD = "getK_Reject_Request_Ratio_In_AK_KR_Warning_1864_ES_EndValue_932()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Check if we need to do refreshes of the KpiBeans
        if (K_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_AK();
            K_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh = false;
        }

        // The same list and id search as the warning start getter, so both warning bounds come
        // from one entry.
        List<KpiRangeBean> beans = K_Reject_Request_Ratio_In_AKKpiBean.getKpiRangeBeans();
        KpiRangeBean bean = null;
        if (beans != null) {
            for (KpiRangeBean currentBean : beans) {
                // Matching is exact string equality on the full id; an entry with any other id is
                // skipped.
                if (currentBean.getKpiRangeId().equals(
                        "/HealthcarePayer/Reject_request_ratio_in_AK/warning")) {
                    bean = currentBean;
                    break;
                }
            }
        }

        // This failure path is reached when the list is null, empty, or has no warning entry.
        if (bean == null) {
            KPIExecutionInformation kpiExecInfo =
                    new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                            "Alaska Rejected Requests", "Reject_request_ratio_in_AK");
            KPIRangeExecutionInformation execInfo =
                    new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                    kpiAccessException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(kpiAccessException);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // The end bound is read from the warning range found above.
        value = bean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            /*
             * Range end value from the KPI range bean is null.
             */
            KPIExecutionInformation execInfo =
                    new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                            "Alaska Rejected Requests", "Reject_request_ratio_in_AK");
            KpiAccessException excp = new KpiAccessException("KPI range value was null");
            // A null end bound is reported to the handler and the method continues, returning null
            // if the handler returns normally.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), excp, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // The result is either the wrapped end bound or null; a missing range never reaches this
        // return.
        return ret;
    }


}
