/*
 * Supplies the start and end boundaries of three named ranges (attention, warning and acceptable)
 * of one KPI, each returned as an XsDecimal. All six getters follow the same path. The first call
 * on an instance refreshes the shared KPI bean. Each getter then scans the bean's range list for
 * the first entry whose id equals a fixed path, reads that range's start or end BigDecimal and
 * wraps it. The bean field and its refresh flag are shared by every getter, so the refresh runs at
 * most once per instance unless it throws. A missing range is reported to MCExceptionHandler and
 * then aborts with StopFurtherExecutionException, while a missing value is only reported, and the
 * getter returns null if the handler returns normally.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
 * Extends the base reject-request KPI context. From it the class uses the inherited getConfig,
 * getCurrentEvent and getKPIContextDefinitionExecutionInformation, which feed the error reports.
 * It implements RejectRequest_KPI_Context through getters that all read from one lazily loaded
 * KpiBean.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context
{

    /**
     * Source-class name passed to logp for the entry and exit traces and to both exception
     * handlers. It is a per-instance field rather than a static constant, and it ends with a
     * colon, so it is not the same string as the logger's name.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

    /**
     * Runtime class name, used only as the source class of the FINER value traces. For a subclass
     * instance it reports the subclass name, while LOGGER_NAME stays fixed.
     */
    private final String CLASSNAME = this.getClass().getName();

    /**
     * One logger shared by all instances. The second argument names a resource bundle, which
     * java.util.logging uses to localize message strings that match its keys.
     */
    private static Logger logger = Logger.getLogger(
            "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    // KPI bean, reloaded by the refresh method while the flag below is set
    private KpiBean K_Reject_Request_Ratio_In_GAKpiBean = null;

    /**
     * Starts true so that the first getter call on each instance runs the refresh. Each getter
     * clears the flag only after the refresh call returns, so a refresh that throws leaves it true
     * and the next getter tries again. No shown code sets it back to true.
     */
    private Boolean K_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh = true;

    /**
     * Returns the start value of the attention range. Example: if the bean holds ranges [warning,
     * attention] and attention starts at 0.25, the loop skips warning, stops on attention and
     * returns an XsDecimal built from 0.25.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_GA_KR_Attention_1460_KS_StartValue_730()
            throws OMRuntimeException
    {
        final String METHOD = "getK_Reject_Request_Ratio_In_GA_KR_Attention_1460_KS_StartValue_730()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // The refresh must come before the bean is read, because the field starts null and only
        // the refresh call can replace it. Clearing the flag afterwards lets the other five
        // getters skip the refresh.
        if (K_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh)
        {
            refreshK_Reject_Request_Ratio_In_GA();
            K_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh = false;
        }

        // A null range list is handled the same way as a list with no matching id: both lead to
        // the missing-range branch below.
        List<KpiRangeBean> M_kpiRangeBeans = K_Reject_Request_Ratio_In_GAKpiBean.getKpiRangeBeans();
        KpiRangeBean S_kpiRangeBean = null;
        if (M_kpiRangeBeans != null)
        {
            // Uses a raw Iterator and a cast. The loop keeps the first range whose id matches and
            // breaks at once, so any later range with the same id is ignored.
            for (Iterator iterator = M_kpiRangeBeans.iterator(); iterator.hasNext();)
            {
                KpiRangeBean currentkpiRangeBean = (KpiRangeBean) iterator.next();
                // String equals compares the whole path and is case-sensitive, so a range with any
                // other id, or a different letter case, does not match.
                if (currentkpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_GA/attention"))
                {
                    S_kpiRangeBean = currentkpiRangeBean;
                    break;
                }
            }
        }
        // Check to be sure the KPI range bean was found and is not null
        if (S_kpiRangeBean == null)
        {
            // No range with this id was found. The handler receives the access exception together
            // with KPI and range execution details, with "attention" given for both range
            // arguments.
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
            KPIExecutionInformation kPIExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Georgia Rejected Requests", "Reject_request_ratio_in_GA");
            KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kPIExecutionInformation,
                    "attention", "attention");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, kpiRangeExecutionInformation, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
            // Thrown after the handler returns, so a missing range never yields a return value.
            // Only an exception thrown by the handler itself would leave this method first.
            throw new StopFurtherExecutionException(t);
        }

        // Prepare the return variable
        XsDecimal xsExt_attention_1460_KS_StartValue_730 = null;
        BigDecimal bigDecimal_attention_1460_KS_StartValue_730 = null;

        // Reads only the lower boundary. The matching EndValue getter looks up the same range
        // again and reads its end.
        bigDecimal_attention_1460_KS_StartValue_730 = S_kpiRangeBean.getStartValue();
        if (bigDecimal_attention_1460_KS_StartValue_730 != null)
        {
            // The level check keeps the message concatenation from running when FINER tracing is
            // off.
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_GA_KR_Attention_1460_KS_StartValue_730()",
                        "KPI Value received from KPI Bean=" + bigDecimal_attention_1460_KS_StartValue_730);
            // Reached only for a non-null BigDecimal, so the XsDecimal constructor is never handed
            // null here.
            xsExt_attention_1460_KS_StartValue_730 = new XsDecimal(bigDecimal_attention_1460_KS_StartValue_730);
        } else
        {
            // Unlike the missing-range case, a null value is only reported, with KPI details but
            // no range details, and nothing is thrown here. If the handler returns normally,
            // execution continues and the method returns null.
            KpiAccessException t = new KpiAccessException("KPI range value was null");
            KPIExecutionInformation kPIExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Georgia Rejected Requests", "Reject_request_ratio_in_GA");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, kPIExecutionInformation, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        // The exit trace prints the wrapped value, or null when the start value was missing.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + xsExt_attention_1460_KS_StartValue_730);

        // Null only when the range existed but its start value was null and the handler did not
        // throw.
        return xsExt_attention_1460_KS_StartValue_730;
    }


    /**
     * Returns the end value of the attention range. It searches the list independently of the
     * start getter, so each call costs up to n id comparisons for a list of n ranges.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_GA_KR_Attention_1460_ES_EndValue_730() throws OMRuntimeException
    {
        final String METHOD = "getK_Reject_Request_Ratio_In_GA_KR_Attention_1460_ES_EndValue_730()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // The flag is shared with the other getters. If any of them already ran, this check is
        // false and the bean loaded then is reused.
        if (K_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh)
        {
            refreshK_Reject_Request_Ratio_In_GA();
            K_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> M_kpiRangeBeans = K_Reject_Request_Ratio_In_GAKpiBean.getKpiRangeBeans();
        KpiRangeBean S_kpiRangeBean = null;
        if (M_kpiRangeBeans != null)
        {
            for (Iterator iterator = M_kpiRangeBeans.iterator(); iterator.hasNext();)
            {
                KpiRangeBean currentkpiRangeBean = (KpiRangeBean) iterator.next();
                // Uses the same id as the attention start getter, so while the bean's list is
                // unchanged both boundaries come from the same range object.
                if (currentkpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_GA/attention"))
                {
                    S_kpiRangeBean = currentkpiRangeBean;
                    break;
                }
            }
        }
        // Check to be sure the KPI range bean was found and is not null
        if (S_kpiRangeBean == null)
        {
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
            KPIExecutionInformation kPIExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Georgia Rejected Requests", "Reject_request_ratio_in_GA");
            KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kPIExecutionInformation,
                    "attention", "attention");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, kpiRangeExecutionInformation, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
            // Stops execution just as the start getter does, because neither boundary of an absent
            // range can be read.
            throw new StopFurtherExecutionException(t);
        }

        // Prepare the return variable
        XsDecimal xsExt_attention_1460_ES_EndValue_730 = null;
        BigDecimal bigDecimal_attention_1460_ES_EndValue_730 = null;

        // Reads the upper boundary of the matched range.
        bigDecimal_attention_1460_ES_EndValue_730 = S_kpiRangeBean.getEndValue();
        if (bigDecimal_attention_1460_ES_EndValue_730 != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_GA_KR_Attention_1460_ES_EndValue_730()",
                        "KPI Value received from KPI Bean=" + bigDecimal_attention_1460_ES_EndValue_730);
            xsExt_attention_1460_ES_EndValue_730 = new XsDecimal(bigDecimal_attention_1460_ES_EndValue_730);
        } else
        {
            // A null end value is reported but not thrown, so the result stays null if the handler
            // returns.
            KpiAccessException t = new KpiAccessException("KPI range value was null");
            KPIExecutionInformation kPIExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Georgia Rejected Requests", "Reject_request_ratio_in_GA");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, kPIExecutionInformation, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + xsExt_attention_1460_ES_EndValue_730);

        return xsExt_attention_1460_ES_EndValue_730;
    }


    /**
     * Returns the start value of the warning range, found by the warning id path. The error
     * details name "warning" for both range arguments.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_GA_KR_Warning_1462_KS_StartValue_731() throws OMRuntimeException
    {
        final String METHOD = "getK_Reject_Request_Ratio_In_GA_KR_Warning_1462_KS_StartValue_731()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // The refresh is skipped if another getter on this instance already loaded the bean.
        if (K_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh)
        {
            refreshK_Reject_Request_Ratio_In_GA();
            K_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> M_kpiRangeBeans = K_Reject_Request_Ratio_In_GAKpiBean.getKpiRangeBeans();
        KpiRangeBean S_kpiRangeBean = null;
        if (M_kpiRangeBeans != null)
        {
            for (Iterator iterator = M_kpiRangeBeans.iterator(); iterator.hasNext();)
            {
                KpiRangeBean currentkpiRangeBean = (KpiRangeBean) iterator.next();
                // Example: with ranges [attention, warning, acceptable], the match happens on the
                // second element and the loop breaks before acceptable is compared.
                if (currentkpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_GA/warning"))
                {
                    S_kpiRangeBean = currentkpiRangeBean;
                    break;
                }
            }
        }
        // Check to be sure the KPI range bean was found and is not null
        if (S_kpiRangeBean == null)
        {
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
            KPIExecutionInformation kPIExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Georgia Rejected Requests", "Reject_request_ratio_in_GA");
            KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kPIExecutionInformation,
                    "warning", "warning");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, kpiRangeExecutionInformation, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
            // Aborts when the warning range is absent, even if the attention and acceptable ranges
            // exist.
            throw new StopFurtherExecutionException(t);
        }

        // Prepare the return variable
        XsDecimal xsExt_warning_1462_KS_StartValue_731 = null;
        BigDecimal bigDecimal_warning_1462_KS_StartValue_731 = null;

        // No shown code compares this value with the attention or acceptable boundaries. The
        // boundaries are returned exactly as the bean holds them.
        bigDecimal_warning_1462_KS_StartValue_731 = S_kpiRangeBean.getStartValue();
        if (bigDecimal_warning_1462_KS_StartValue_731 != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_GA_KR_Warning_1462_KS_StartValue_731()",
                        "KPI Value received from KPI Bean=" + bigDecimal_warning_1462_KS_StartValue_731);
            xsExt_warning_1462_KS_StartValue_731 = new XsDecimal(bigDecimal_warning_1462_KS_StartValue_731);
        } else
        {
            KpiAccessException t = new KpiAccessException("KPI range value was null");
            KPIExecutionInformation kPIExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Georgia Rejected Requests", "Reject_request_ratio_in_GA");
            // The null-value report carries only KPI-level details, so the handler is not told
            // which range or boundary was null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, kPIExecutionInformation, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + xsExt_warning_1462_KS_StartValue_731);

        return xsExt_warning_1462_KS_StartValue_731;
    }


    /**
     * Returns the end value of the warning range, using the same search and failure handling as
     * the warning start getter.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_GA_KR_Warning_1462_ES_EndValue_731() throws OMRuntimeException
    {
        final String METHOD = "getK_Reject_Request_Ratio_In_GA_KR_Warning_1462_ES_EndValue_731()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        if (K_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh)
        {
            refreshK_Reject_Request_Ratio_In_GA();
            K_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> M_kpiRangeBeans = K_Reject_Request_Ratio_In_GAKpiBean.getKpiRangeBeans();
        KpiRangeBean S_kpiRangeBean = null;
        if (M_kpiRangeBeans != null)
        {
            for (Iterator iterator = M_kpiRangeBeans.iterator(); iterator.hasNext();)
            {
                KpiRangeBean currentkpiRangeBean = (KpiRangeBean) iterator.next();
                // Same warning id as the start getter, so both warning boundaries always come from
                // the first matching range.
                if (currentkpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_GA/warning"))
                {
                    S_kpiRangeBean = currentkpiRangeBean;
                    break;
                }
            }
        }
        // Check to be sure the KPI range bean was found and is not null
        if (S_kpiRangeBean == null)
        {
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
            KPIExecutionInformation kPIExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Georgia Rejected Requests", "Reject_request_ratio_in_GA");
            KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kPIExecutionInformation,
                    "warning", "warning");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, kpiRangeExecutionInformation, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
            // A missing warning range stops execution here, before the end value is read.
            throw new StopFurtherExecutionException(t);
        }

        // Prepare the return variable
        XsDecimal xsExt_warning_1462_ES_EndValue_731 = null;
        BigDecimal bigDecimal_warning_1462_ES_EndValue_731 = null;

        // Reads the upper boundary of the warning range.
        bigDecimal_warning_1462_ES_EndValue_731 = S_kpiRangeBean.getEndValue();
        if (bigDecimal_warning_1462_ES_EndValue_731 != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_GA_KR_Warning_1462_ES_EndValue_731()",
                        "KPI Value received from KPI Bean=" + bigDecimal_warning_1462_ES_EndValue_731);
            xsExt_warning_1462_ES_EndValue_731 = new XsDecimal(bigDecimal_warning_1462_ES_EndValue_731);
        } else
        {
            KpiAccessException t = new KpiAccessException("KPI range value was null");
            KPIExecutionInformation kPIExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Georgia Rejected Requests", "Reject_request_ratio_in_GA");
            // Reports a null end value without throwing, so a null can reach the caller.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, kPIExecutionInformation, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + xsExt_warning_1462_ES_EndValue_731);

        return xsExt_warning_1462_ES_EndValue_731;
    }


    /**
     * Returns the start value of the acceptable range, found by the acceptable id path.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_GA_KR_Acceptable_1464_KS_StartValue_732() throws OMRuntimeException
    {
        final String METHOD = "getK_Reject_Request_Ratio_In_GA_KR_Acceptable_1464_KS_StartValue_732()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        if (K_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh)
        {
            refreshK_Reject_Request_Ratio_In_GA();
            K_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> M_kpiRangeBeans = K_Reject_Request_Ratio_In_GAKpiBean.getKpiRangeBeans();
        KpiRangeBean S_kpiRangeBean = null;
        if (M_kpiRangeBeans != null)
        {
            for (Iterator iterator = M_kpiRangeBeans.iterator(); iterator.hasNext();)
            {
                KpiRangeBean currentkpiRangeBean = (KpiRangeBean) iterator.next();
                // Example: if the list holds two ranges with this id, the first one's start value
                // is returned and the second is never read.
                if (currentkpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_GA/acceptable"))
                {
                    S_kpiRangeBean = currentkpiRangeBean;
                    break;
                }
            }
        }
        // Check to be sure the KPI range bean was found and is not null
        if (S_kpiRangeBean == null)
        {
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
            KPIExecutionInformation kPIExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Georgia Rejected Requests", "Reject_request_ratio_in_GA");
            KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kPIExecutionInformation,
                    "acceptable", "acceptable");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, kpiRangeExecutionInformation, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
            // Missing acceptable range: the report names "acceptable" for both range arguments,
            // then execution stops.
            throw new StopFurtherExecutionException(t);
        }

        // Prepare the return variable
        XsDecimal xsExt_acceptable_1464_KS_StartValue_732 = null;
        BigDecimal bigDecimal_acceptable_1464_KS_StartValue_732 = null;

        // Reads the lower boundary of the acceptable range.
        bigDecimal_acceptable_1464_KS_StartValue_732 = S_kpiRangeBean.getStartValue();
        if (bigDecimal_acceptable_1464_KS_StartValue_732 != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_GA_KR_Acceptable_1464_KS_StartValue_732()",
                        "KPI Value received from KPI Bean=" + bigDecimal_acceptable_1464_KS_StartValue_732);
            xsExt_acceptable_1464_KS_StartValue_732 = new XsDecimal(bigDecimal_acceptable_1464_KS_StartValue_732);
        } else
        {
            KpiAccessException t = new KpiAccessException("KPI range value was null");
            KPIExecutionInformation kPIExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Georgia Rejected Requests", "Reject_request_ratio_in_GA");
            // The handler decides what follows a null start value. If it returns, this getter
            // returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, kPIExecutionInformation, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + xsExt_acceptable_1464_KS_StartValue_732);

        return xsExt_acceptable_1464_KS_StartValue_732;
    }


    /**
     * Returns the end value of the acceptable range. All six getters repeat the same refresh,
     * search and null handling, so a change to one of those steps generally needs the same change
     * in all six.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_GA_KR_Acceptable_1464_ES_EndValue_732() throws OMRuntimeException
    {
        final String METHOD = "getK_Reject_Request_Ratio_In_GA_KR_Acceptable_1464_ES_EndValue_732()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        if (K_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh)
        {
            refreshK_Reject_Request_Ratio_In_GA();
            K_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> M_kpiRangeBeans = K_Reject_Request_Ratio_In_GAKpiBean.getKpiRangeBeans();
        KpiRangeBean S_kpiRangeBean = null;
        if (M_kpiRangeBeans != null)
        {
            for (Iterator iterator = M_kpiRangeBeans.iterator(); iterator.hasNext();)
            {
                KpiRangeBean currentkpiRangeBean = (KpiRangeBean) iterator.next();
                // The same acceptable id as the start getter keeps both boundaries tied to one
                // range.
                if (currentkpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_GA/acceptable"))
                {
                    S_kpiRangeBean = currentkpiRangeBean;
                    break;
                }
            }
        }
        // Check to be sure the KPI range bean was found and is not null
        if (S_kpiRangeBean == null)
        {
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
            KPIExecutionInformation kPIExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Georgia Rejected Requests", "Reject_request_ratio_in_GA");
            KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kPIExecutionInformation,
                    "acceptable", "acceptable");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, kpiRangeExecutionInformation, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
            // Abort path for an absent acceptable range, identical in shape to the other five
            // getters.
            throw new StopFurtherExecutionException(t);
        }

        // Prepare the return variable
        XsDecimal xsExt_acceptable_1464_ES_EndValue_732 = null;
        BigDecimal bigDecimal_acceptable_1464_ES_EndValue_732 = null;

        // Reads the upper boundary of the acceptable range.
        bigDecimal_acceptable_1464_ES_EndValue_732 = S_kpiRangeBean.getEndValue();
        if (bigDecimal_acceptable_1464_ES_EndValue_732 != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_GA_KR_Acceptable_1464_ES_EndValue_732()",
                        "KPI Value received from KPI Bean=" + bigDecimal_acceptable_1464_ES_EndValue_732);
            xsExt_acceptable_1464_ES_EndValue_732 = new XsDecimal(bigDecimal_acceptable_1464_ES_EndValue_732);
        } else
        {
            KpiAccessException t = new KpiAccessException("KPI range value was null");
            KPIExecutionInformation kPIExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Georgia Rejected Requests", "Reject_request_ratio_in_GA");
            // Reported without a throw, unlike the missing-range case above.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, kPIExecutionInformation, null,
                    this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + xsExt_acceptable_1464_ES_EndValue_732);

        // Null only when the acceptable range existed, its end value was null and the handler
        // returned normally.
        return xsExt_acceptable_1464_ES_EndValue_732;
    }

}
