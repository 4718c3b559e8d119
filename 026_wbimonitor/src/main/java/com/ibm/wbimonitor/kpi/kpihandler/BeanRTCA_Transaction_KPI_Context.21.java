/*
 * Serves figures for two KPIs, "Minnesota Rejected Claims" and "Missouri Rejected Claims", as
 * XsDecimal values read from KPI beans cached in this object. Each getter checks that KPI's
 * needs-refresh flag, loads the bean through the refresh method when the flag is set, and clears
 * the flag only after the load returns. Value and target come straight from the bean, while range
 * bounds come from the range bean whose id equals a fixed model path. A missing range or failed
 * load is reported to MCExceptionHandler and ends execution with StopFurtherExecutionException,
 * while a null figure is only reported.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * The context helpers called without a receiver (getConfig, getCurrentEvent,
 * getKPIContextDefinitionExecutionInformation) come from the supertypes, and every error report
 * passes their results so the handler sees the current configuration, event and KPI context.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context
    implements RTCA_Transaction_KPI_Context {
    /**
     * Runtime class name, used as the source-class label only in the FINER messages; entry and
     * exit messages use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();

    /**
     * Source-class label for entry and exit tracing, also handed to every MCExceptionHandler call;
     * the trailing colon sets it apart from the logger's own name.
     */
    private String LOGGER_NAME =
        "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";

    /**
     * Shared by all instances; the second argument names the resource bundle the logger uses to
     * resolve its messages.
     */
    private static Logger logger =
        Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
                         "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Starts as null and must be set before the first Missouri getter or refresh runs, because
     * refreshK_Missouri_Rejected_Claims calls it directly.
     */
    protected KpiAccess kpiAccess = null;

    /**
     * Cached Minnesota bean, null until a refresh fills it; the Minnesota getters read it right
     * after the flag check.
     */
    private KpiBean K_Minnesota_Rejected_ClaimsKpiBean = null;

    /**
     * Starts true so the first Minnesota getter triggers a load; this code only ever sets it to
     * false, so later calls reuse the cached bean.
     */
    private Boolean K_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh = true;

    /**
     * Cached Missouri bean, replaced by whatever refreshKpiValueTargetRanges returns.
     */
    private KpiBean K_Missouri_Rejected_ClaimsKpiBean = null;

    /**
     * Lazy-load switch shared by all Missouri getters; once it is false the bean is non-null,
     * because the refresh rejects a null reply before any getter clears the flag.
     */
    private Boolean K_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh = true;

    /**
     * Returns the start bound of the Minnesota "attention" range by loading the bean if needed,
     * finding the range bean by id and wrapping its start value.
     */
    public XsDecimal getK_Minnesota_Rejected_Claims_KR_Attention_270_KS_StartValue_135() throws OMRuntimeException {

        final String METHOD = "getK_Minnesota_Rejected_Claims_KR_Attention_270_KS_StartValue_135()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The flag is cleared after the refresh call, not before, so if the refresh throws, the
        // flag stays true and the next call tries the load again.
        if (K_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Minnesota_Rejected_Claims(); // This is called if
            // the KPI cache bean has not
            // been loaded
            K_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh = false;
        }

        // Linear search where the first range whose id equals the full path wins. For ranges
        // listed as ".../acceptable" then ".../attention", the loop skips the first and stops on
        // the second.
        KpiRangeBean kpiRangeBean = null; // Find the range bean
        List<KpiRangeBean> kpiRangeBeans = K_Minnesota_Rejected_ClaimsKpiBean.getKpiRangeBeans();
        // A null range list is treated like a list with no match and leads to the range-not-found
        // report below.
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Minnesota_Rejected_Claims/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Range not found exception
        if (kpiRangeBean == null) {

            // The KPI info carries the display name and the id, and the range info wraps it with
            // the range's name and id so the report points at the exact range.
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Minnesota Rejected Claims",
                                            "Minnesota_Rejected_Claims");
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
                                                                        getCurrentEvent(), logger, LOGGER_NAME);
            // Execution is stopped here whether or not the handler itself throws, so the code
            // below never works on a null range bean.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the range bean's start bound; a null here is reported below but not thrown by this
        // method.
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            ret = new XsDecimal(value);
        } else {

            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Minnesota Rejected Claims",
                                            "Minnesota_Rejected_Claims");

            KpiAccessException e = new KpiAccessException("KPI range value was null");

            // Unlike the missing-range case, no exception is thrown here; if the handler returns
            // normally, ret stays null and the method returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
                                                                logger, LOGGER_NAME);

        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }

        return ret;
    }

    /**
     * Same steps as the start getter for the Minnesota "attention" range, but reads the range
     * bean's end bound.
     */
    public XsDecimal getK_Minnesota_Rejected_Claims_KR_Attention_270_ES_EndValue_135() throws OMRuntimeException {

        final String METHOD = "getK_Minnesota_Rejected_Claims_KR_Attention_270_ES_EndValue_135()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Reuses the same flag as the start getter, so whichever of the two runs first performs
        // the one load and the other reads the cached bean.
        if (K_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Minnesota_Rejected_Claims(); // This is called if
            // the KPI cache bean has not
            // been loaded
            K_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null; // Find the range bean
        List<KpiRangeBean> kpiRangeBeans = K_Minnesota_Rejected_ClaimsKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Minnesota_Rejected_Claims/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Range not found exception
        if (kpiRangeBean == null) {

            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Minnesota Rejected Claims",
                                            "Minnesota_Rejected_Claims");
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
                                                                        getCurrentEvent(), logger, LOGGER_NAME);
            // Same hard stop as in the start getter: a range missing from the bean ends execution
            // rather than yielding null.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // End bound of the same range; with start 10 and end 20 on the attention range, the two
        // getters return 10 and 20 respectively.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            ret = new XsDecimal(value);
        } else {

            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Minnesota Rejected Claims",
                                            "Minnesota_Rejected_Claims");

            KpiAccessException e = new KpiAccessException("KPI range value was null");

            // A null end bound is only reported; if the handler returns, the method returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
                                                                logger, LOGGER_NAME);

        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }

        return ret;
    }

    /**
     * This method will refresh the value, target and ranges for the named KPI.
     */
    public void refreshK_Missouri_Rejected_Claims() throws OMRuntimeException {

        // Loads the Missouri bean by passing the current bean, null on the first call, to
        // refreshKpiValueTargetRanges and replacing the field with the reply.
        final String METHOD = "refreshK_Missouri_Rejected_Claims() ";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // The reply overwrites the cached bean, so every later Missouri getter reads value,
            // target and ranges from this one reply.
            K_Missouri_Rejected_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Missouri_Rejected_ClaimsKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

            // The SPI's KpiAccessException is a different type from the imported one; it is caught
            // here, reported as a refresh failure and wrapped so the caller stops.
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Missouri Rejected Claims",
                                            "Missouri_Rejected_Claims");

            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null,
                                                                          getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // A null reply counts as a failed refresh too, which is what lets the getters dereference
        // the bean without their own null check.
        if (K_Missouri_Rejected_ClaimsKpiBean == null) {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Missouri Rejected Claims",
                                            "Missouri_Rejected_Claims");

            // An exception of the imported type is created only to carry the message, since the
            // access call itself threw nothing.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null,
                                                                          getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // Gives one FINER line per actual reload, naming the KPI's model path.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "Refreshed KPI Bean=/ProcessClaim/Missouri_Rejected_Claims");

        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Returns the Missouri KPI's current value from the cached bean, loading it on first use.
     */
    public XsDecimal getK_Missouri_Rejected_Claims() throws OMRuntimeException {

        final String METHOD = "getK_Missouri_Rejected_Claims()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // As in every getter, the refresh throws StopFurtherExecutionException on failure, so a
        // fresh load always leaves a non-null bean for the read below.
        if (K_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Missouri_Rejected_Claims(); // This is called if
            // the KPI cache bean has not
            // been loaded

            K_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Value and target read by separate getters come from the same cached reply until
        // something sets the flag back to true.
        value = K_Missouri_Rejected_ClaimsKpiBean.getKpiValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);

        } else {

            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Missouri Rejected Claims",
                                            "Missouri_Rejected_Claims");

            KpiAccessException e = new KpiAccessException("KPI value was null");

            // Uses the value-null variant of the handler; if it returns, ret stays null and null
            // is returned.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,
                                                           LOGGER_NAME);

        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }

        return ret;
    }

    /**
     * Returns the Missouri KPI's target, read from the same cached bean as its value.
     */
    public XsDecimal getK_Missouri_Rejected_Claims_Target_71() throws OMRuntimeException {

        final String METHOD = "getK_Missouri_Rejected_Claims_Target_71()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Missouri_Rejected_Claims(); // This is called if
            // the KPI cache bean has not
            // been loaded
            K_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Target read without any range search; a bean with a value but no target still reaches
        // the report below.
        value = K_Missouri_Rejected_ClaimsKpiBean.getTarget();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Missouri Rejected Claims",
                                            "Missouri_Rejected_Claims");

            KpiAccessException e = new KpiAccessException("KPI target value was null");

            // Uses the target-null variant of the handler, so the report says which figure was
            // missing.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
                                                                 logger, LOGGER_NAME);

        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }

        return ret;
    }

    /**
     * Start bound of the Missouri "acceptable" range, using the same search and error steps as the
     * Minnesota range getters but on the Missouri bean and id.
     */
    public XsDecimal getK_Missouri_Rejected_Claims_KR_Acceptable_272_KS_StartValue_136() throws OMRuntimeException {

        final String METHOD = "getK_Missouri_Rejected_Claims_KR_Acceptable_272_KS_StartValue_136()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh) {

            refreshK_Missouri_Rejected_Claims(); // This is called if
            // the KPI cache bean has not
            // been loaded
            K_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null; // Find the range bean
        List<KpiRangeBean> kpiRangeBeans = K_Missouri_Rejected_ClaimsKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {

                // The id must match exactly, including case, so a range stored as ".../Acceptable"
                // would not match and would end execution below.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Missouri_Rejected_Claims/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Missouri Rejected Claims",
                                            "Missouri_Rejected_Claims");

            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
                                                                        getCurrentEvent(), logger, LOGGER_NAME);
            // A missing range always ends execution here, after the handler has been given the
            // range-level information.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Start bound; a null value falls through to the range-value report rather than the
        // missing-range stop.
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Missouri Rejected Claims",
                                            "Missouri_Rejected_Claims");

            KpiAccessException e = new KpiAccessException("KPI range value was null");

            // If the handler returns normally, ret stays null and the method returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
                                                                logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }

        return ret;
    }

    /**
     * End bound of the Missouri "acceptable" range, with the same lookup and error steps as the
     * start getter.
     */
    public XsDecimal getK_Missouri_Rejected_Claims_KR_Acceptable_272_ES_EndValue_136() throws OMRuntimeException {

        final String METHOD = "getK_Missouri_Rejected_Claims_KR_Acceptable_272_ES_EndValue_136()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Missouri_Rejected_Claims(); // This is called if
            // the KPI cache bean has not
            // been loaded
            K_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null; // Find the range bean
        List<KpiRangeBean> kpiRangeBeans = K_Missouri_Rejected_ClaimsKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {

                // Looks for the same id as the start getter, so both bounds always come from one
                // range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Missouri_Rejected_Claims/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Missouri Rejected Claims",
                                            "Missouri_Rejected_Claims");

            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
                                                                        getCurrentEvent(), logger, LOGGER_NAME);
            // Same stop as the start getter, with the range's name and id in the report.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // With an acceptable range running from 0 to 5, this returns 5 and the start getter
        // returns 0.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Missouri Rejected Claims",
                                            "Missouri_Rejected_Claims");

            KpiAccessException e = new KpiAccessException("KPI range value was null");

            // A null end bound is reported with the range-value handler; if it returns, ret stays
            // null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
                                                                logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }

        // Returns either the wrapped end bound or null after a reported null value; a missing
        // range never reaches this line.
        return ret;
    }

}
