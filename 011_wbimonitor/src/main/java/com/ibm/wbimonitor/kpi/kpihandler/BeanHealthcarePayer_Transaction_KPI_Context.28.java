package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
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
 * Holds the cached KPI beans for one context instance. Each KPI has its own bean and refresh flag,
 * so reading a Request_ratio_in_HI value never refreshes the Request_ratio_in_ID bean, and the
 * reverse.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends
        BaseBeanHealthcarePayer_Transaction_KPI_Context implements
        HealthcarePayer_Transaction_KPI_Context {

    /**
     * CLASSNAME is used as the source class for the FINER value logs. LOGGER_NAME, which ends in a
     * colon, is used for the FINEST entry and exit logs.
     */
    private final String CLASSNAME = this.getClass().getName();
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
    /**
     * The logger is shared by all instances and tied to the runtimeMessages resource bundle, so
     * message keys logged through it are resolved from that bundle.
     */
    private static Logger logger = Logger.getLogger(
            "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");


    /* The initial value of kpiBeanNeedsRefresh is true so that the kpi bean is refreshed on first use.
     * As soon as the bean is refreshed, this flag is set to false. Several accessors, e.g. a kpi value
     * and its target or range values, could be requested in the same context instance. The flag
     * prevents the kpibean from getting refreshed every time one of them is called in the same
     * context instance.
     */

    protected KpiAccess kpiAccess = null;

    /**
     * Stays null until the first refresh for this KPI. After that it holds whatever the last
     * successful refresh returned.
     */
    private KpiBean K_Request_Ratio_In_HIKpiBean = null;
    /**
     * Starts true so that the first accessor to run on this context loads the bean.
     */
    private Boolean K_Request_Ratio_In_HIKpiBeanNeedsRefresh = true;

    private KpiBean K_Request_Ratio_In_IDKpiBean = null;
    private Boolean K_Request_Ratio_In_IDKpiBeanNeedsRefresh = true;

    /* Generated Property : K_Request_Ratio_In_HI[KPI Range : Warning (686)].EndValue (343)*/
    /**
     * This method returns the kpi range value of the Warning kpi
     * range defined on the KPI Request_ratio_in_HI.
     * @return kpi range value Warning(XsDecimal)
     */
    public XsDecimal getK_Request_Ratio_In_HI_KR_Warning_686_ES_EndValue_343()
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        final String METHOD = "getK_Request_Ratio_In_HI_KR_Warning_686_ES_EndValue_343()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,
                    LOGGER_NAME,
                    "getK_Request_Ratio_In_HI_KR_Warning_686_ES_EndValue_343()",
                    "Entry");

        // Every accessor for this KPI repeats this check. Whichever one is called first in a
        // context pays for the refresh, and the others reuse the bean.
        if (K_Request_Ratio_In_HIKpiBeanNeedsRefresh) {

            refreshK_Request_Ratio_In_HI();

            // The flag is cleared only after the refresh returns. If the refresh throws
            // StopFurtherExecutionException, the flag stays true and the next accessor on this
            // context tries the refresh again.
            K_Request_Ratio_In_HIKpiBeanNeedsRefresh = false;
        }

        /* Searching for a kpi bean in the collection of kpi range beans*/
        List<KpiRangeBean> kpiRangeBeans;
        // The bean is used here without a null check, so the refresh above must leave it non-null
        // or throw.
        kpiRangeBeans = K_Request_Ratio_In_HIKpiBean.getKpiRangeBeans();

        KpiRangeBean kpiRangeBean = null;

        // A null range list takes the same path as a list with no matching id. Both end in the
        // access-failure handler and StopFurtherExecutionException.
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // The id must match exactly and case-sensitively. If several beans share the id,
                // the first one in list order wins.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_HI/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        /* When kpiRangeBean is not found*/
        if (kpiRangeBean == null) {

            // The display name and the KPI id passed here identify the KPI to the exception
            // handler. The range information built next adds the range id and name.
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Hawaii Requests", "Request_ratio_in_HI");

            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
                "warning", "warning");

            // The message distinguishes a range bean that was not found from a range bean whose
            // value was null.
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            /* Handle access failure of bean and throw stop further execution exception*/
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // This throw runs whether or not the handler throws first. A missing range bean
            // therefore never reaches the caller as null, unlike a null value inside a found range
            // bean.
            throw new StopFurtherExecutionException(e);
        }

        // Stays null unless a value was found, so the exit log and the return both show null when
        // the null-value handler returns normally.
        XsDecimal ret = null;
        BigDecimal value = null;

        /* Get value from kpi range bean*/
        value = kpiRangeBean.getEndValue();

        // A missing end value is reported separately from a missing range bean, with a different
        // handler that does not always stop execution.
        if (value != null) {

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                        CLASSNAME,
                        "getK_Request_Ratio_In_HI_KR_Warning_686_ES_EndValue_343()",
                        "KPI Value received from KPI Bean=" + value);

            // The BigDecimal from the bean is wrapped as is, with no rounding or rescaling.
            ret = new XsDecimal(value);
        } else {

            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Hawaii Requests", "Request_ratio_in_HI");

            KpiAccessException e = new KpiAccessException("KPI range value was null");

            // The range-value handler gets null range information, unlike the missing-bean case,
            // which passes range-level information.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            /* If the handler does not throw, null is returned below*/
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,
                    LOGGER_NAME,
                    "getK_Request_Ratio_In_HI_KR_Warning_686_ES_EndValue_343()",
                    "Exit:" + ret);

        return ret;
    }

    /* Generated Property : K_Request_Ratio_In_HI[KPI Range : Attention (688)].StartValue (344)*/
    /**
     * This method returns the kpi range value of the Attention kpi
     * range defined on the KPI Request_ratio_in_HI.
     * @return kpi range value Attention(XsDecimal)
     */
    public XsDecimal getK_Request_Ratio_In_HI_KR_Attention_688_KS_StartValue_344()
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        final String METHOD = "getK_Request_Ratio_In_HI_KR_Attention_688_KS_StartValue_344()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,
                    LOGGER_NAME,
                    "getK_Request_Ratio_In_HI_KR_Attention_688_KS_StartValue_344()",
                    "Entry");

        if (K_Request_Ratio_In_HIKpiBeanNeedsRefresh) {

            refreshK_Request_Ratio_In_HI();

            K_Request_Ratio_In_HIKpiBeanNeedsRefresh = false;
        }

        /* Searching for a kpi bean in the collection of kpi range beans*/
        List<KpiRangeBean> kpiRangeBeans;
        kpiRangeBeans = K_Request_Ratio_In_HIKpiBean.getKpiRangeBeans();

        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // The Attention start value and the Attention end value look up the same range id
                // and differ only in which bound they read.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_HI/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        /* When kpiRangeBean is not found*/
        if (kpiRangeBean == null) {

            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Hawaii Requests", "Request_ratio_in_HI");

            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
                "attention", "attention");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            /* Handle access failure of bean and throw stop further execution exception*/
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Same rule as the Warning accessor: a missing range bean always stops execution.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        /* Get value from kpi range bean*/
        value = kpiRangeBean.getStartValue();

        if (value != null) {

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                        CLASSNAME,
                        "getK_Request_Ratio_In_HI_KR_Attention_688_KS_StartValue_344()",
                        "KPI Value received from KPI Bean=" + value);

            ret = new XsDecimal(value);
        } else {

            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Hawaii Requests", "Request_ratio_in_HI");

            KpiAccessException e = new KpiAccessException("KPI range value was null");

            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            /* If the handler does not throw, null is returned below*/
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,
                    LOGGER_NAME,
                    "getK_Request_Ratio_In_HI_KR_Attention_688_KS_StartValue_344()",
                    "Exit:" + ret);

        return ret;
    }

    /* Generated Property : K_Request_Ratio_In_HI[KPI Range : Attention (688)].EndValue (344)*/
    /**
     * This method returns the kpi range value of the Attention kpi
     * range defined on the KPI Request_ratio_in_HI.
     * @return kpi range value Attention(XsDecimal)
     */
    public XsDecimal getK_Request_Ratio_In_HI_KR_Attention_688_ES_EndValue_344()
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        final String METHOD = "getK_Request_Ratio_In_HI_KR_Attention_688_ES_EndValue_344()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,
                    LOGGER_NAME,
                    "getK_Request_Ratio_In_HI_KR_Attention_688_ES_EndValue_344()",
                    "Entry");

        if (K_Request_Ratio_In_HIKpiBeanNeedsRefresh) {

            refreshK_Request_Ratio_In_HI();

            K_Request_Ratio_In_HIKpiBeanNeedsRefresh = false;
        }

        /* Searching for a kpi bean in the collection of kpi range beans*/
        List<KpiRangeBean> kpiRangeBeans;
        kpiRangeBeans = K_Request_Ratio_In_HIKpiBean.getKpiRangeBeans();

        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_HI/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        /* When kpiRangeBean is not found*/
        if (kpiRangeBean == null) {

            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Hawaii Requests", "Request_ratio_in_HI");

            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
                "attention", "attention");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            /* Handle access failure of bean and throw stop further execution exception*/
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        /* Get value from kpi range bean*/
        value = kpiRangeBean.getEndValue();

        if (value != null) {

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                        CLASSNAME,
                        "getK_Request_Ratio_In_HI_KR_Attention_688_ES_EndValue_344()",
                        "KPI Value received from KPI Bean=" + value);

            ret = new XsDecimal(value);
        } else {

            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Hawaii Requests", "Request_ratio_in_HI");

            KpiAccessException e = new KpiAccessException("KPI range value was null");

            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            /* If the handler does not throw, null is returned below*/
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,
                    LOGGER_NAME,
                    "getK_Request_Ratio_In_HI_KR_Attention_688_ES_EndValue_344()",
                    "Exit:" + ret);

        return ret;
    }

    /**
     * This method refreshes the kpiBean corresponding to the KPI
     * Request_ratio_in_ID.
     */
    public void refreshK_Request_Ratio_In_ID()
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        final String METHOD = "refreshK_Request_Ratio_In_ID() ";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Request_Ratio_In_ID() ", "Entry");

        /* Refresh kpiBean through the kpi access service*/
        try {
            // The whole cached bean is replaced by whatever the access service returns. On the
            // first refresh the field still holds its initial null.
            K_Request_Ratio_In_IDKpiBean = kpiAccess
                    .refreshKpiValueTargetRanges(K_Request_Ratio_In_IDKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                getKPIContextDefinitionExecutionInformation(),
                "Idaho Requests", "Request_ratio_in_ID");

            /* Handle the access failure and throw stop further execution exception */
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // The refresh always throws after the handler runs, so the caller's refresh flag is
            // never cleared for a failed refresh.
            throw new StopFurtherExecutionException(e);
        }

        // A null result is treated as an access failure and always ends in a throw. Because of
        // this, the accessors can dereference the bean without checking it.
        if (K_Request_Ratio_In_IDKpiBean == null) {

            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Idaho Requests", "Request_ratio_in_ID");

            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            /* Handle access failure of bean and throw stop further execution exception */
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    "refreshK_Request_Ratio_In_ID() ",
                    "Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_ID");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Request_Ratio_In_ID() ", "Exit");
    }

    /* Generated Property : K_Request_Ratio_In_ID[KPI Value]*/
    /**
     * This method returns the kpi value corresponding to the KPI
     * Request ratio in ID.
     * @return kpi value(XsDecimal)
     */
    public XsDecimal getK_Request_Ratio_In_ID()
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        final String METHOD = "getK_Request_Ratio_In_ID()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_ID()", "Entry");

        // This flag is separate from the Request_ratio_in_HI flag, so a refresh here happens at
        // most once per context for this KPI.
        if (K_Request_Ratio_In_IDKpiBeanNeedsRefresh) {

            refreshK_Request_Ratio_In_ID();

            K_Request_Ratio_In_IDKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        /*Get value from kpi bean*/
        value = K_Request_Ratio_In_IDKpiBean.getKpiValue();

        // A null KPI value goes to the value-null handler. If that handler returns normally, this
        // accessor returns null rather than throwing.
        if (value != null) {

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                        CLASSNAME,
                        "getK_Request_Ratio_In_ID()",
                        "KPI Value received from KPI Bean=" + value);

            // Wraps the bean value unchanged, as the range accessors do.
            ret = new XsDecimal(value);
        } else {

            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Idaho Requests", "Request_ratio_in_ID");

            KpiAccessException e = new KpiAccessException("KPI value was null");

            /* When kpi value is null, the handler decides how to proceed;
             * if it does not throw, null is returned below*/
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,
                    LOGGER_NAME,
                    "getK_Request_Ratio_In_ID()",
                    "Exit:" + ret);

        return ret;
    }

    /* Generated Property : K_Request_Ratio_In_ID[KPI Value].Target (117)*/
    /**
     * This method returns the kpi target value of KPI Request_ratio_in_ID.
     * @return kpi target value(XsDecimal)
     */
    public XsDecimal getK_Request_Ratio_In_ID_Target_117()
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        final String METHOD = "getK_Request_Ratio_In_ID_Target_117()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_ID_Target_117()", "Entry");

        if (K_Request_Ratio_In_IDKpiBeanNeedsRefresh) {

            refreshK_Request_Ratio_In_ID();

            K_Request_Ratio_In_IDKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        /*Get target value from kpi bean*/
        value = K_Request_Ratio_In_IDKpiBean.getTarget();

        if (value != null) {

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                        CLASSNAME,
                        "getK_Request_Ratio_In_ID_Target_117()",
                        "KPI Value received from KPI Bean=" + value);

            ret = new XsDecimal(value);
        } else {

            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Idaho Requests", "Request_ratio_in_ID");

            // The target-null case has its own handler, separate from the value-null and
            // range-null handlers, so each case can be configured independently.
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            /* When kpi target value is null, the handler decides how to proceed;
             * if it does not throw, null is returned below*/
            MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,
                    LOGGER_NAME,
                    "getK_Request_Ratio_In_ID_Target_117()",
                    "Exit:" + ret);

        return ret;
    }

    /* Generated Property : K_Request_Ratio_In_ID[KPI Range : Acceptable (690)].StartValue (345)*/
    /**
     * This method returns the kpi range value of the Acceptable kpi
     * range defined on the KPI Request_ratio_in_ID.
     * @return kpi range value Acceptable(XsDecimal)
     */
    public XsDecimal getK_Request_Ratio_In_ID_KR_Acceptable_690_KS_StartValue_345()
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        final String METHOD = "getK_Request_Ratio_In_ID_KR_Acceptable_690_KS_StartValue_345()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,
                    LOGGER_NAME,
                    "getK_Request_Ratio_In_ID_KR_Acceptable_690_KS_StartValue_345()",
                    "Entry");

        if (K_Request_Ratio_In_IDKpiBeanNeedsRefresh) {

            refreshK_Request_Ratio_In_ID();

            K_Request_Ratio_In_IDKpiBeanNeedsRefresh = false;
        }

        /* Searching for a kpi bean in the collection of kpi range beans*/
        List<KpiRangeBean> kpiRangeBeans;
        kpiRangeBeans = K_Request_Ratio_In_IDKpiBean.getKpiRangeBeans();

        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // The range id path contains the KPI id. A range defined on Request_ratio_in_HI
                // with the same name never matches here.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_ID/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        /* When kpiRangeBean is not found*/
        if (kpiRangeBean == null) {

            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Idaho Requests", "Request_ratio_in_ID");

            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
                "acceptable", "acceptable");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            /* Handle access failure of bean and throw stop further execution exception*/
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // A missing Acceptable range always stops execution, even when the KPI value and
            // target are present.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        /* Get value from kpi range bean*/
        value = kpiRangeBean.getStartValue();

        if (value != null) {

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                        CLASSNAME,
                        "getK_Request_Ratio_In_ID_KR_Acceptable_690_KS_StartValue_345()",
                        "KPI Value received from KPI Bean=" + value);

            ret = new XsDecimal(value);
        } else {

            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Idaho Requests", "Request_ratio_in_ID");

            KpiAccessException e = new KpiAccessException("KPI range value was null");

            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            /* If the handler does not throw, null is returned below*/
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,
                    LOGGER_NAME,
                    "getK_Request_Ratio_In_ID_KR_Acceptable_690_KS_StartValue_345()",
                    "Exit:" + ret);

        return ret;
    }
}
