/*
 * Serves values for two KPIs: the New Mexico inactive patient ratio (attention range bounds) and
 * the South Carolina inactive patient ratio (current value, target, and acceptable range bounds).
 * Each KPI has a cached KpiBean field and a Boolean refresh flag that starts true. The first
 * getter to run for a KPI calls that KPI's refresh method and clears the flag, so later getters on
 * the same instance reuse the same bean. When a bean or range bean cannot be found, the getter
 * reports it through MCExceptionHandler and throws StopFurtherExecutionException. When a requested
 * number is null, the getter reports it through MCExceptionHandler and, if the handler returns,
 * the getter returns null.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Every public getter follows the same steps: refresh once if flagged, locate the data, report any
 * failure, then wrap the BigDecimal in an XsDecimal.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context
        implements AcceptRequest_KPI_Context {
    /**
     * Runtime class name, passed as the source class to the FINER value-trace log calls.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Source name for the FINEST entry and exit traces, and also passed to every
     * MCExceptionHandler call.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    /**
     * The second argument names the resource bundle this logger uses to localize messages, as
     * java.util.logging.Logger.getLogger(name, bundle) defines.
     */
    private static Logger logger = Logger.getLogger(
            "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * The refresh methods call refreshKpiValueTargetRanges on this field, so it must be assigned
     * before any getter first runs; a null here makes the first refresh throw
     * NullPointerException.
     */
    protected KpiAccess kpiAccess = null;
    /**
     * Cached New Mexico bean. Both New Mexico getters read its range list after the refresh step.
     */
    private KpiBean K_Inactive_Patient_Ratio_In_NMKpiBean = null;
    /**
     * Starts true so that the first New Mexico getter refreshes before reading. It is cleared only
     * after the refresh returns normally.
     */
    private Boolean K_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh = true;

    /**
     * Returns the start value of the New Mexico "attention" range as an XsDecimal.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_NM_KR_Attention_604_KS_StartValue_302()
            throws OMRuntimeException {
        String METHOD = "getK_Inactive_Patient_Ratio_In_NM_KR_Attention_604_KS_StartValue_302()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getK_Inactive_Patient_Ratio_In_NM_KR_Attention_604_KS_StartValue_302()", "Entry");

        // refresh the target ranges for the KPI
        if (K_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh) {
            // The refresh has to come before the flag is cleared. If it throws, the flag stays
            // true, and the next call tries the refresh again instead of reading a stale bean.
            refreshK_Inactive_Patient_Ratio_In_NM();
            K_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh = false;
        }

        // retrieve the KPI range bean
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NMKpiBean.getKpiRangeBeans();
        // Stays null if the list is null or holds no matching id, and both cases go to the same
        // failure branch below.
        KpiRangeBean kpiRangeBean = null;
        // A null range list is handled like an empty one rather than throwing.
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Matches on the full range id path and keeps the first match. Each range bean
                // needs a non-null id here, because equals is called on the id.
                if (currentKpiRangeBean.getKpiRangeId()
                        .equals("/HealthcarePayer/Inactive_Patient_ratio_in_NM/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // check for bean access failure
        if (kpiRangeBean == null) {
            // Builds the KPI context (display name, then id) that the range context below wraps
            // for the handler.
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "New Mexico Inactive Patients", "Inactive_Patient_ratio_in_NM");
            // The range is identified as "attention" in both the id and the name slots.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
            // The failure is reported before throwing, so the handler always sees the context and
            // the current event.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
            // Wrapping the access exception in StopFurtherExecutionException ends the whole
            // request, not just this getter.
            throw new StopFurtherExecutionException(throwable);
        }

        // retrieve KPI value from the KPI range bean referenced 
        //   by the request
        XsDecimal ret = null;
        // For example, a start value of 0.25 becomes an XsDecimal wrapping 0.25. A null start
        // value leaves ret null.
        BigDecimal value = null;
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "getK_Inactive_Patient_Ratio_In_NM_KR_Attention_604_KS_StartValue_302()",
                        "KPI Value received from KPI Bean=" + value);
            // Only a non-null BigDecimal reaches the XsDecimal constructor.
            ret = new XsDecimal(value);
        } else {
            // handle null KPI value
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "New Mexico Inactive Patients", "Inactive_Patient_ratio_in_NM");
            KpiAccessException throwable =
                    new KpiAccessException("KPI range value was null");
            // No throw follows the report, so if the handler returns, the method falls through and
            // returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), throwable, execInfo, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        // The exit trace logs the result, which can be null here.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                  "getK_Inactive_Patient_Ratio_In_NM_KR_Attention_604_KS_StartValue_302()", 
                  "Exit:" + ret);
        return ret;
    }

    /**
     * Same steps as the start-value getter for the same "attention" range, but returns its end
     * value.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_NM_KR_Attention_604_ES_EndValue_302()
            throws OMRuntimeException {
        String METHOD = "getK_Inactive_Patient_Ratio_In_NM_KR_Attention_604_ES_EndValue_302()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getK_Inactive_Patient_Ratio_In_NM_KR_Attention_604_ES_EndValue_302()", "Entry");

        // refresh the target ranges for the KPI
        if (K_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh) {
            // This shares the New Mexico flag with the start-value getter. Whichever of the two
            // runs first does the one refresh for both.
            refreshK_Inactive_Patient_Ratio_In_NM();
            K_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh = false;
        }

        // retrieve the KPI range bean
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NMKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // Same null-list and first-match rules as the start-value lookup.
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId()
                        .equals("/HealthcarePayer/Inactive_Patient_ratio_in_NM/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // check for bean access failure
        if (kpiRangeBean == null) {
            // Same failure context and the same StopFurtherExecutionException path as when the
            // start-value range is missing.
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "New Mexico Inactive Patients", "Inactive_Patient_ratio_in_NM");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(throwable);
        }

        // retrieve KPI value from the KPI range bean referenced 
        //   by the request
        XsDecimal ret = null;
        BigDecimal value = null;
        // The only difference from the start-value getter: the end bound is read.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "getK_Inactive_Patient_Ratio_In_NM_KR_Attention_604_ES_EndValue_302()",
                        "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            // handle null KPI value
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "New Mexico Inactive Patients", "Inactive_Patient_ratio_in_NM");
            KpiAccessException throwable =
                    new KpiAccessException("KPI range value was null");
            // If the handler returns, ret stays null and is returned.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), throwable, execInfo, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                  "getK_Inactive_Patient_Ratio_In_NM_KR_Attention_604_ES_EndValue_302()", 
                  "Exit:" + ret);
        return ret;
    }

    /**
     * Cached South Carolina bean. It is null until the first refresh, and after that it holds
     * whatever bean kpiAccess returned.
     */
    private KpiBean K_Inactive_Patient_Ratio_In_SCKpiBean = null;
    /**
     * One flag for all four South Carolina getters. For example, getK_Inactive_Patient_Ratio_In_SC
     * runs first, refreshes, and clears it; a later getK_Inactive_Patient_Ratio_In_SC_Target_102
     * skips the refresh and reads the target from that same bean.
     */
    private Boolean K_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh = true;

    /**
     * Replaces the cached South Carolina bean with the one refreshKpiValueTargetRanges returns. It
     * passes in the current bean, which is null on the first call.
     */
    public void refreshK_Inactive_Patient_Ratio_In_SC()
            throws OMRuntimeException {
        String METHOD = "refreshK_Inactive_Patient_Ratio_In_SC() ";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Inactive_Patient_Ratio_In_SC() ", "Entry");

        try {
            // The returned bean replaces the field outright, so any range list read earlier from
            // the old bean is not updated.
            K_Inactive_Patient_Ratio_In_SCKpiBean =
                    kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_SCKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException exc) {
            // A KpiAccessException from the service package is reported with the South Carolina
            // KPI context, then it is turned into a request stop.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "South Carolina Inactive Patients", "Inactive_Patient_ratio_in_SC");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), exc, execInfo, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
            // The original service exception is kept as the cause.
            throw new StopFurtherExecutionException(exc);
        }

        // check that kpi bean is not null
        if (K_Inactive_Patient_Ratio_In_SCKpiBean == null) {
            // A null result from refresh counts as a refresh failure, because every South Carolina
            // getter dereferences the bean right after this method returns.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "South Carolina Inactive Patients", "Inactive_Patient_ratio_in_SC");
            KpiAccessException throwable = new KpiAccessException("KPI Bean was null");
            // The same handler method covers both the thrown exception and the null bean, so
            // callers see one kind of refresh failure.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), throwable, execInfo, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(throwable);
        }
        // Reached only when the bean is non-null. The FINER trace names the KPI path.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Inactive_Patient_Ratio_In_SC() ",
                    "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_SC");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Inactive_Patient_Ratio_In_SC() ", "Exit");
    }

    /**
     * Returns the South Carolina KPI's current value from the cached bean, refreshing it first if
     * the flag is still set.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_SC() throws OMRuntimeException {
        String METHOD = "getK_Inactive_Patient_Ratio_In_SC()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_SC()", "Entry");

        // refresh the KPI bean
        if (K_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh) {
            // If this refresh throws, the flag stays true, and the next South Carolina getter
            // retries.
            refreshK_Inactive_Patient_Ratio_In_SC();
            K_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // retrieve KPI value from the KPI bean referenced 
        //   by the request
        value = K_Inactive_Patient_Ratio_In_SCKpiBean.getKpiValue();
        // A non-null value is traced at FINER and wrapped. A null value goes to the value-null
        // handler.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_SC()",
                        "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            // handle null KPI value
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "South Carolina Inactive Patients", "Inactive_Patient_ratio_in_SC");
            KpiAccessException throwable =
                    new KpiAccessException("KPI value was null");
            // handleKpiValueNullThrowable is used here, unlike the range getters, which use the
            // range-value handler. If the handler returns, the result is null.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), throwable, execInfo, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_SC()", "Exit:" + ret);
        return ret;
    }

    /**
     * Returns the South Carolina KPI's target, read directly from the bean without going through
     * the range list.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_SC_Target_102()
            throws OMRuntimeException {
        String METHOD = "getK_Inactive_Patient_Ratio_In_SC_Target_102()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_SC_Target_102()", "Entry");

        // refresh the KPI bean
        if (K_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh) {
            // This runs the shared South Carolina refresh only if no earlier South Carolina getter
            // has done it.
            refreshK_Inactive_Patient_Ratio_In_SC();
            K_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // retrieve target value from the KPI bean referenced 
        //   by the request
        value = K_Inactive_Patient_Ratio_In_SCKpiBean.getTarget();
        // A null target goes to the target-specific handler. Otherwise the value is wrapped, as in
        // the other getters.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_SC_Target_102()",
                        "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            // handle null target value
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "South Carolina Inactive Patients", "Inactive_Patient_ratio_in_SC");
            KpiAccessException throwable =
                    new KpiAccessException("KPI target value was null");
            // If the handler returns, the method returns null.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), throwable, execInfo, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_SC_Target_102()", "Exit:" + ret);
        return ret;
    }

    /**
     * Returns the start value of the South Carolina "acceptable" range, found by scanning the
     * bean's range list for its full id path.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_SC_KR_Acceptable_606_KS_StartValue_303()
            throws OMRuntimeException {
        String METHOD = "getK_Inactive_Patient_Ratio_In_SC_KR_Acceptable_606_KS_StartValue_303()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getK_Inactive_Patient_Ratio_In_SC_KR_Acceptable_606_KS_StartValue_303()", "Entry");

        // refresh the target ranges for the KPI
        if (K_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh) {
            // Shares the South Carolina refresh flag with the value and target getters.
            refreshK_Inactive_Patient_Ratio_In_SC();
            K_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh = false;
        }

        // retrieve the KPI range bean
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_SCKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            // Keeps the first bean whose id equals the acceptable-range path. For example, a list
            // with ids ending in "/attention" and "/acceptable" yields the second bean.
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId()
                        .equals("/HealthcarePayer/Inactive_Patient_ratio_in_SC/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // check for bean access failure
        if (kpiRangeBean == null) {
            // The range-missing branch reports the KPI context and then throws
            // StopFurtherExecutionException, the same as for New Mexico.
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "South Carolina Inactive Patients", "Inactive_Patient_ratio_in_SC");
            // The range is identified as "acceptable" in both the id and the name slots.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(throwable);
        }

        // retrieve KPI value from the KPI range bean referenced 
        //   by the request
        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the lower bound of the matched range. A null bound goes to the range-value
        // handler.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "getK_Inactive_Patient_Ratio_In_SC_KR_Acceptable_606_KS_StartValue_303()",
                        "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            // handle null KPI value
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "South Carolina Inactive Patients", "Inactive_Patient_ratio_in_SC");
            KpiAccessException throwable =
                    new KpiAccessException("KPI range value was null");
            // If the handler returns, the method returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), throwable, execInfo, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                  "getK_Inactive_Patient_Ratio_In_SC_KR_Acceptable_606_KS_StartValue_303()", 
                  "Exit:" + ret);
        return ret;
    }

    /**
     * Same lookup as the acceptable start-value getter, but returns the range's end value.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_SC_KR_Acceptable_606_ES_EndValue_303()
            throws OMRuntimeException {
        String METHOD = "getK_Inactive_Patient_Ratio_In_SC_KR_Acceptable_606_ES_EndValue_303()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getK_Inactive_Patient_Ratio_In_SC_KR_Acceptable_606_ES_EndValue_303()", "Entry");

        // refresh the target ranges for the KPI
        if (K_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh) {
            // Whichever South Carolina getter runs first does the single refresh. This one reuses
            // the bean if the refresh already ran.
            refreshK_Inactive_Patient_Ratio_In_SC();
            K_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh = false;
        }

        // retrieve the KPI range bean
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_SCKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            // Same first-match scan over a possibly null list. A missing match leads to the throw
            // below.
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId()
                        .equals("/HealthcarePayer/Inactive_Patient_ratio_in_SC/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // check for bean access failure
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "South Carolina Inactive Patients", "Inactive_Patient_ratio_in_SC");
            // Built only on the failure path, with the same "acceptable" identifiers as the
            // start-value getter.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(throwable);
        }

        // retrieve KPI value from the KPI range bean referenced 
        //   by the request
        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the upper bound of the matched range.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "getK_Inactive_Patient_Ratio_In_SC_KR_Acceptable_606_ES_EndValue_303()",
                        "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            // handle null KPI value
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "South Carolina Inactive Patients", "Inactive_Patient_ratio_in_SC");
            KpiAccessException throwable =
                    new KpiAccessException("KPI range value was null");
            // Reports a null end value. If the handler returns, the method returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), throwable, execInfo, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                  "getK_Inactive_Patient_Ratio_In_SC_KR_Acceptable_606_ES_EndValue_303()", 
                  "Exit:" + ret);
        return ret;
    }

}
