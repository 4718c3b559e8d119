/*
 * Serves the bounds of three named ranges of one KPI (acceptable, warning and attention) as
 * XsDecimal values. Every getter takes the same path: refresh the shared KPI bean if the flag
 * marks it stale, scan the bean's range list for a fixed range id, then read that range's start or
 * end value and wrap it. The bean and its refresh flag are per-instance state shared by all five
 * getters, so whichever getter runs first pays for the refresh and the rest read the same
 * snapshot. A missing range is reported to the exception handler and always ends in
 * StopFurtherExecutionException, while a missing bound is reported and, if the handler returns,
 * yields null.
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
 * Each getter is a lookup keyed by a literal range id plus a choice of start or end value; only
 * the attention range has just a start getter here.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

    /**
     * Runtime class name, so a subclass logs under its own name; it is used only as the source
     * class of the FINER value traces.
     */
    private final String CLASSNAME = this.getClass().getName();

    /**
     * Passed as the source-class argument of logp for entry, exit and handler reporting, so those
     * records carry this fixed text rather than CLASSNAME.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    /**
     * Static logger bound to a message bundle, shared by every instance; the bundle lets the
     * exception handler log localized messages through it.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
                                                    "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Starts null and is read by every getter only after the refresh step, so the getters depend
     * on that refresh having assigned it before the range list is read.
     */
    private KpiBean K_Inactive_Patient_Ratio_In_KYKpiBean = null;
    /**
     * A boxed Boolean that starts true so the first getter call on a new instance triggers the
     * refresh; auto-unboxing in the if would fail if it were ever set to null.
     */
    private Boolean K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh = true;



    /**
     * Returns the lower bound of the acceptable range. For example, if the refreshed bean holds
     * ranges ending in /acceptable and /warning, this getter matches the first one and, for a
     * start value of 0.10, returns XsDecimal 0.10.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_KY_KR_Acceptable_156_KS_StartValue_78() throws OMRuntimeException {

        final String METHOD = "getK_Inactive_Patient_Ratio_In_KY_KR_Acceptable_156_KS_StartValue_78()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // refresh the KPI bean while it is flagged as stale
        if (K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh) {
            // The refresh runs before the flag is cleared, so if it throws, the flag stays true
            // and the next getter call retries instead of reading a bean that was never loaded.
            refreshK_Inactive_Patient_Ratio_In_KY();
            K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh = false;  // and now it is refreshed!
        }


        // find the range bean in the current kpi bean
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_KYKpiBean.getKpiRangeBeans();
        // Stays null unless a range with the exact id is found; null here is what selects the
        // failure branch below.
        KpiRangeBean kpiRangeBean = null;
        // A null range list is treated the same as a list with no matching entry, so it also ends
        // in the failure branch.
        if (kpiRangeBeans != null) {
            // Linear scan that stops at the first match, so if two ranges share an id, the earlier
            // one in the list wins.
            for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();

                // Exact, case-sensitive comparison against the full range path; equals is called
                // on each range's id, so every range before the match must carry a non-null id.
                if (currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Inactive_Patient_ratio_in_KY/acceptable" )) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;  // out of for loop
                }
            }
        }
        // Reached for an empty list, a null list, or a list without this id, e.g. ranges
        // [/warning, /attention] when asking for /acceptable.
        if (kpiRangeBean == null) {
            // Context built only on failure, naming the KPI so the handler can say which KPI and
            // which range could not be read.
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kentucky Inactive Patients", "Inactive_Patient_ratio_in_KY");
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo, "acceptable",
                    "acceptable");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            // The handler is handed the config and the current event so it can record or react to
            // the failure; its outcome does not change the throw below.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
                                                                                execInfo, null,
                                                                                this.getCurrentEvent(), logger,  LOGGER_NAME);
            // Thrown unconditionally after reporting, so no caller ever goes on to read a value
            // from a missing range.
            throw new StopFurtherExecutionException(e);
        }



        // Stays null unless a non-null bound is found; this is what the method returns when the
        // null-value handler returns normally.
        XsDecimal ret = null;

        // capture and convert value
        BigDecimal value = null;
        // The start value is the lower bound of the range; the end-value getters read getEndValue
        // here instead.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            // The guard keeps the string concatenation from running when FINER logging is off.
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getK_Inactive_Patient_Ratio_In_KY_KR_Acceptable_156_KS_StartValue_78()",
                            "KPI Value received from KPI Bean="+value);
            // Wraps the BigDecimal as is, with no rounding or scale change, so a bound of 0.125
            // comes back as 0.125.
            ret = new XsDecimal(value);
        } else {
            // A range that exists but has no start value is reported through a different handler
            // than a missing range, and no range-level context is attached here, only the KPI
            // context.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kentucky Inactive Patients", "Inactive_Patient_ratio_in_KY");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Unlike the missing-range branch, nothing is thrown after this call, so if the
            // handler returns, execution falls through to the exit log and returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                                                                        e,
                                                                        execInfo, null,
                                                                        this.getCurrentEvent(), logger,  LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

        // Non-null only when the bound was present; callers must accept null when the handler does
        // not throw.
        return ret;
    }



    /**
     * Upper bound of the acceptable range; same refresh, lookup and failure handling as the
     * start-value getter, differing only in reading getEndValue.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_KY_KR_Acceptable_156_ES_EndValue_78() throws OMRuntimeException {

        final String METHOD = "getK_Inactive_Patient_Ratio_In_KY_KR_Acceptable_156_ES_EndValue_78()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // refresh the KPI bean while it is flagged as stale
        if (K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh) {
            // If an earlier getter already refreshed the bean, this block is skipped and the same
            // bean instance is reused.
            refreshK_Inactive_Patient_Ratio_In_KY();
            K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh = false;  // and now it is refreshed!
        }


        // find the range bean in the current kpi bean
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_KYKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();

                // Same range id as the acceptable start-value getter, so both bounds come from one
                // range bean in a single snapshot.
                if (currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Inactive_Patient_ratio_in_KY/acceptable" )) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;  // out of for loop
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kentucky Inactive Patients", "Inactive_Patient_ratio_in_KY");
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo, "acceptable",
                    "acceptable");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
                                                                                execInfo, null,
                                                                                this.getCurrentEvent(), logger,  LOGGER_NAME);
            // Ends execution after reporting, exactly as for the start value.
            throw new StopFurtherExecutionException(e);
        }



        XsDecimal ret = null;

        // capture and convert value
        BigDecimal value = null;
        // Reads the end bound; a range may have a start but no end, in which case this getter
        // reports and returns null while its start counterpart succeeds.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getK_Inactive_Patient_Ratio_In_KY_KR_Acceptable_156_ES_EndValue_78()",
                            "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kentucky Inactive Patients", "Inactive_Patient_ratio_in_KY");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Reported the same way as a missing start value; the exit trace then records null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                                                                        e,
                                                                        execInfo, null,
                                                                        this.getCurrentEvent(), logger,  LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

        return ret;
    }


    /**
     * Lower bound of the warning range, looked up by the warning id; its failure context names the
     * warning range instead of acceptable.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_KY_KR_Warning_158_KS_StartValue_79() throws OMRuntimeException {

        final String METHOD = "getK_Inactive_Patient_Ratio_In_KY_KR_Warning_158_KS_StartValue_79()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // refresh the KPI bean while it is flagged as stale
        if (K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh) {
            // Order matters as in every getter: refresh first, clear the flag only once the
            // refresh has finished without throwing.
            refreshK_Inactive_Patient_Ratio_In_KY();
            K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh = false;  // and now it is refreshed!
        }


        // find the range bean in the current kpi bean
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_KYKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();

                // Matches only the warning path; a bean holding just an acceptable range makes
                // this getter fail even though the acceptable getters succeed.
                if (currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Inactive_Patient_ratio_in_KY/warning" )) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;  // out of for loop
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kentucky Inactive Patients", "Inactive_Patient_ratio_in_KY");
            // Both range arguments carry the same literal as the one used in the id match, keeping
            // the report consistent with the lookup.
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo, "warning",
                    "warning");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
                                                                                execInfo, null,
                                                                                this.getCurrentEvent(), logger,  LOGGER_NAME);
            // Thrown after the handler returns, stopping further evaluation.
            throw new StopFurtherExecutionException(e);
        }



        XsDecimal ret = null;

        // capture and convert value
        BigDecimal value = null;
        // The start value of the warning range; for example, a warning range from 0.20 to 0.30
        // returns 0.20 here.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getK_Inactive_Patient_Ratio_In_KY_KR_Warning_158_KS_StartValue_79()",
                            "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kentucky Inactive Patients", "Inactive_Patient_ratio_in_KY");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // A null start leaves ret null; the caller then gets null rather than an exception,
            // unless the handler itself throws.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                                                                        e,
                                                                        execInfo, null,
                                                                        this.getCurrentEvent(), logger,  LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

        return ret;
    }



    /**
     * Upper bound of the warning range, paired with the warning start-value getter above and
     * reading the same range bean.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_KY_KR_Warning_158_ES_EndValue_79() throws OMRuntimeException {

        final String METHOD = "getK_Inactive_Patient_Ratio_In_KY_KR_Warning_158_ES_EndValue_79()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // refresh the KPI bean while it is flagged as stale
        if (K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh) {
            // Shares the flag with every other getter, so calling the getters in any order
            // triggers the refresh at most once per run of cleared flag.
            refreshK_Inactive_Patient_Ratio_In_KY();
            K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh = false;  // and now it is refreshed!
        }


        // find the range bean in the current kpi bean
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_KYKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();

                // Same warning id as the start-value getter; keeping the two literals identical is
                // what keeps both bounds on one range.
                if (currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Inactive_Patient_ratio_in_KY/warning" )) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;  // out of for loop
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kentucky Inactive Patients", "Inactive_Patient_ratio_in_KY");
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo, "warning",
                    "warning");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
                                                                                execInfo, null,
                                                                                this.getCurrentEvent(), logger,  LOGGER_NAME);
            // Same stop as in every other getter when the warning range is absent.
            throw new StopFurtherExecutionException(e);
        }



        XsDecimal ret = null;

        // capture and convert value
        BigDecimal value = null;
        // With the example warning range from 0.20 to 0.30, this returns 0.30.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getK_Inactive_Patient_Ratio_In_KY_KR_Warning_158_ES_EndValue_79()",
                            "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kentucky Inactive Patients", "Inactive_Patient_ratio_in_KY");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Null end bound: reported, then the method returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                                                                        e,
                                                                        execInfo, null,
                                                                        this.getCurrentEvent(), logger,  LOGGER_NAME);
        }

        // Exit trace prints the returned value, or null when the bound was missing.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

        return ret;
    }


    /**
     * Lower bound of the attention range, the third range id; unlike the other two ranges, only
     * the start bound has a getter here.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_KY_KR_Attention_160_KS_StartValue_80() throws OMRuntimeException {

        final String METHOD = "getK_Inactive_Patient_Ratio_In_KY_KR_Attention_160_KS_StartValue_80()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // refresh the KPI bean while it is flagged as stale
        if (K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh) {
            // The refresh is skipped if any of the other four getters already ran on this
            // instance.
            refreshK_Inactive_Patient_Ratio_In_KY();
            K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh = false;  // and now it is refreshed!
        }


        // find the range bean in the current kpi bean
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_KYKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();

                // The attention path is the last of the three ids; a bean without this range ends
                // in the stop exception below.
                if (currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Inactive_Patient_ratio_in_KY/attention" )) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;  // out of for loop
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kentucky Inactive Patients", "Inactive_Patient_ratio_in_KY");
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo, "attention",
                    "attention");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
                                                                                execInfo, null,
                                                                                this.getCurrentEvent(), logger,  LOGGER_NAME);
            // As in the other getters, a missing range never produces a return value.
            throw new StopFurtherExecutionException(e);
        }



        XsDecimal ret = null;

        // capture and convert value
        BigDecimal value = null;
        // Attention start value, e.g. 0.30 if the attention range begins where a 0.20 to 0.30
        // warning range ends; the code itself does not check how the ranges relate.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getK_Inactive_Patient_Ratio_In_KY_KR_Attention_160_KS_StartValue_80()",
                            "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kentucky Inactive Patients", "Inactive_Patient_ratio_in_KY");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Reported like every null bound; if the handler returns, null is returned.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                                                                        e,
                                                                        execInfo, null,
                                                                        this.getCurrentEvent(), logger,  LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

        // Returns the wrapped start value or null, the same contract as the other four getters.
        return ret;
    }



}
