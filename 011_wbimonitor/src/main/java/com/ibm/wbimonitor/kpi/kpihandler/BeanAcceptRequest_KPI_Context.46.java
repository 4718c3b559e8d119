/*
 * Reads the current value, the target and the range bounds of two KPIs through lazily refreshed
 * KPI beans, and wraps each number as an XsDecimal. Each getter first checks a per-KPI
 * needs-refresh flag. If it is set, the getter calls the matching refresh method, which replaces
 * the cached KpiBean with the result of KpiAccess.refreshKpiValueTargetRanges, and then clears the
 * flag. Range getters scan the bean's range list for one fixed range id. Failures are reported
 * through MCExceptionHandler with KPI and range context; a missing bean or range also stops
 * execution with StopFurtherExecutionException.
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

/**
 * Context object used when evaluating the AcceptRequest KPIs; config, current event and the KPI
 * context execution information come from the base class through getConfig(), getCurrentEvent()
 * and getKPIContextDefinitionExecutionInformation().
 */
public class BeanAcceptRequest_KPI_Context extends
        BaseBeanAcceptRequest_KPI_Context implements
        AcceptRequest_KPI_Context
{
    /**
     * Runtime class name, used as the source class in FINER value-trace records, while entry and
     * exit records use LOGGER_NAME.
     */
    private final String CLASSNAME = getClass().getName();

    /**
     * Source-class label passed to logp and to every MCExceptionHandler call so error reports name
     * this context.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi" +
            ".kpihandler.BeanAcceptRequest_KPI_Context:";

    /**
     * Shared logger bound to the runtime message bundle, so handler-built messages can be resolved
     * from it.
     */
    private static Logger logger = Logger.getLogger(
        "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
        "com.ibm.wbimonitor.server.common" +
                ".runtimeMessages");

    /**
     * Service that the refresh methods use to reload a KpiBean; it must be set before the first
     * getter or refresh call, or the refresh dereferences null.
     */
    protected KpiAccess kpiAccess = null;

    /**
     * Cached bean for the ID ratio KPI; it stays null until the first refresh replaces it.
     */
    private KpiBean K_Inactive_Patient_Ratio_In_IDKpiBean = null;

    /**
     * True until the first ID getter has refreshed the bean; after that, calls reuse the cached
     * bean without calling kpiAccess again.
     */
    private Boolean K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh = true;

    /**
     * Cached bean for the IL ratio KPI. The value, target and range getters below all read this
     * one object.
     */
    private KpiBean K_Inactive_Patient_Ratio_In_ILKpiBean = null;

    /**
     * Shared by all IL getters, so only the first of them in a context's life triggers
     * refreshK_Inactive_Patient_Ratio_In_IL; the rest reuse the result.
     */
    private Boolean K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh = true;

    /**
     * Returns the end bound of the "attention" range of the ID ratio KPI, refreshing the cached
     * bean first if needed.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_ID_KR_Attention_130_ES_EndValue_65()
            throws OMRuntimeException {
        String METHOD = "getK_Inactive_Patient_Ratio_In_ID_KR_Attention_130_ES_EndValue_65()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // The flag is cleared only after the refresh returns normally; if the refresh throws, the
        // flag stays true and the next call retries.
        if (K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_ID();
            K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh = false;
        }

        // A null list is treated like a list without the wanted range and falls through to the
        // range-bean error path below.
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_IDKpiBean
                .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                {
                    // The first range whose id matches exactly wins, so with ranges
                    // [".../warning", ".../attention"] the loop skips warning, picks attention at
                    // index 1 and stops; a later duplicate id is never seen.
                    if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/HealthcarePayer/Inactive_Patient_ratio_in_ID/attention")) {
                        kpiRangeBean = currentKpiRangeBean;
                        break;
                    }
                }
            }
        }

        // No matching range: the failure is reported with the KPI and range context and execution
        // is aborted, so the code below never runs with a null range bean.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Idaho Inactive Patients",
                    "Inactive_Patient_ratio_in_ID");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo,
                    "attention",
                    "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            // The same KpiAccessException is passed to the handler and then wrapped here, so the
            // cause chain matches what was reported.
            throw new StopFurtherExecutionException(e);
        } // if kpiRangeBean == null

        XsDecimal ret = null;
        BigDecimal value = null;
        // Only the range bound is read here; the bean's own KPI value and target are not used by
        // this getter.
        value = kpiRangeBean.getEndValue();
        // For example, an end value of 0.25 is logged and returned as new XsDecimal(0.25); a null
        // value goes to the handler instead.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            // Unlike the missing-range case, no StopFurtherExecutionException is thrown here, so
            // if the handler returns normally, ret stays null and the method returns null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Idaho Inactive Patients",
                    "Inactive_Patient_ratio_in_ID");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        // Returns null only when the range value was null and the handler did not throw.
        return ret;
    }

    /**
     * Reloads the IL bean through kpiAccess, passing the currently cached bean (null on the first
     * call) and storing whatever comes back. Both an access exception and a null result are
     * reported and end in StopFurtherExecutionException.
     */
    public void refreshK_Inactive_Patient_Ratio_In_IL()
            throws OMRuntimeException {
        String METHOD = "refreshK_Inactive_Patient_Ratio_In_IL() ";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        try {
            // The field is overwritten with the returned bean, so on success all IL getters see
            // the refreshed value, target and ranges.
            K_Inactive_Patient_Ratio_In_ILKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_ILKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e2) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Illinois Inactive Patients",
                    "Inactive_Patient_ratio_in_IL");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                getConfig(),
                e2,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            // Aborts before the null check, so a failed access never leaves the caller running on
            // an unrefreshed bean.
            throw new StopFurtherExecutionException(e2);
        }
        // A null result is handled like an access failure, which guarantees that callers can
        // dereference the bean once this method returns normally.
        if (K_Inactive_Patient_Ratio_In_ILKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Illinois Inactive Patients",
                    "Inactive_Patient_ratio_in_IL");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } // kpi bean was null

        // Logged only after both checks pass, so this trace line means the bean was actually
        // replaced.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_IL");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Returns the current KPI value of the IL bean as an XsDecimal, or null if it is null and the
     * handler does not throw.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_IL()
            throws OMRuntimeException {
        String METHOD = "getK_Inactive_Patient_Ratio_In_IL()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Refresh-then-clear, the same pattern every IL getter uses; whichever getter runs first
        // pays for the kpiAccess round trip.
        if (K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_IL();
            K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // The value comes directly from the bean, with no range lookup.
        value = K_Inactive_Patient_Ratio_In_ILKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            // Reports through the value-null handler and, like the range-value case, does not
            // throw here.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Illinois Inactive Patients",
                    "Inactive_Patient_ratio_in_IL");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        // Null here means the KPI value was null and the handler returned normally.
        return ret;
    }

    /**
     * Returns the target of the IL KPI, using the same cached bean as
     * getK_Inactive_Patient_Ratio_In_IL.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_IL_Target_22()
            throws OMRuntimeException {
        String METHOD = "getK_Inactive_Patient_Ratio_In_IL_Target_22()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        if (K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_IL();
            K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // The target is read from the same refreshed bean, so the value and the target returned in
        // one context come from the same refresh.
        value = K_Inactive_Patient_Ratio_In_ILKpiBean.getTarget();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Illinois Inactive Patients",
                    "Inactive_Patient_ratio_in_IL");
            // A null target is reported through its own handler method, so it can be told apart
            // from a null KPI value.
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret;
    }

    /**
     * Returns the start bound of the IL "acceptable" range; it shares its lookup and error
     * handling with the end-value getter below.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_IL_KR_Acceptable_132_KS_StartValue_66()
            throws OMRuntimeException {
        String METHOD = "getK_Inactive_Patient_Ratio_In_IL_KR_Acceptable_132_KS_StartValue_66()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        if (K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_IL();
            K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_ILKpiBean
                .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                {
                    // The id is matched exactly with equals, so a range id that differs in case or
                    // path does not match and ends in StopFurtherExecutionException.
                    if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/HealthcarePayer/Inactive_Patient_ratio_in_IL/acceptable")) {
                        kpiRangeBean = currentKpiRangeBean;
                        break;
                    }
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Illinois Inactive Patients",
                    "Inactive_Patient_ratio_in_IL");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo,
                    "acceptable",
                    "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } // if kpiRangeBean == null

        XsDecimal ret = null;
        BigDecimal value = null;
        // For example, an acceptable range of 0 to 0.1 yields XsDecimal(0) here and XsDecimal(0.1)
        // from the end-value getter.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Illinois Inactive Patients",
                    "Inactive_Patient_ratio_in_IL");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret;
    }

    /**
     * Returns the end bound of the IL "acceptable" range. It searches the range list again rather
     * than sharing a lookup with the start getter.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_IL_KR_Acceptable_132_ES_EndValue_66()
            throws OMRuntimeException {
        String METHOD = "getK_Inactive_Patient_Ratio_In_IL_KR_Acceptable_132_ES_EndValue_66()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        if (K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_IL();
            K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_ILKpiBean
                .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                {
                    // Same range id as the start getter, so both bounds come from the same
                    // KpiRangeBean as long as the list has no duplicate ids.
                    if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/HealthcarePayer/Inactive_Patient_ratio_in_IL/acceptable")) {
                        kpiRangeBean = currentKpiRangeBean;
                        break;
                    }
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Illinois Inactive Patients",
                    "Inactive_Patient_ratio_in_IL");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo,
                    "acceptable",
                    "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } // if kpiRangeBean == null

        XsDecimal ret = null;
        BigDecimal value = null;
        // A null end value, which may stand for an open upper bound, is still reported through the
        // range-value-null handler.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Illinois Inactive Patients",
                    "Inactive_Patient_ratio_in_IL");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret;
    }

    /**
     * Returns the start bound of the IL "warning" range; the lookup and the error paths match
     * those of the acceptable-range getters.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_IL_KR_Warning_134_KS_StartValue_67()
            throws OMRuntimeException {
        String METHOD = "getK_Inactive_Patient_Ratio_In_IL_KR_Warning_134_KS_StartValue_67()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        if (K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_IL();
            K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_ILKpiBean
                .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                {
                    // Only the "warning" range id is accepted; other ranges in the list are
                    // skipped.
                    if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/HealthcarePayer/Inactive_Patient_ratio_in_IL/warning")) {
                        kpiRangeBean = currentKpiRangeBean;
                        break;
                    }
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Illinois Inactive Patients",
                    "Inactive_Patient_ratio_in_IL");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo,
                    "warning",
                    "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            // Execution stops whenever the warning range is absent or the range list is null.
            throw new StopFurtherExecutionException(e);
        } // if kpiRangeBean == null

        XsDecimal ret = null;
        BigDecimal value = null;
        // The start bound is taken from the matched warning range and wrapped in an XsDecimal when
        // it is not null.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Illinois Inactive Patients",
                    "Inactive_Patient_ratio_in_IL");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        // Returns null only if the start value was null and the range-value-null handler returned
        // without throwing.
        return ret;
    }

}
