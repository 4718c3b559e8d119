/*
 * Serves the boundary values of the acceptable, attention and warning ranges of the Tennessee
 * reject-request-ratio KPI as XsDecimal values, and refreshes the Rhode Island KPI bean through
 * kpiAccess. Each getter calls refreshK_Reject_Request_Ratio_In_TN only while a shared flag is
 * set, then scans that bean's range list for a fixed range id and reads the range's start or end
 * value. A missing range is reported to MCExceptionHandler and ends processing with
 * StopFurtherExecutionException. A missing value is reported too, and if the handler returns, the
 * getter yields null. The RI refresh uses the same report-then-stop pattern for access failures
 * and null beans.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Context object for the reject-request KPIs. The five TN getters share one cached bean, and the
 * RI bean is updated only through its refresh method.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements
        RejectRequest_KPI_Context {
    /**
     * Built from the runtime class, so a subclass logs under its own name. It is the source class
     * for the FINER value and refresh messages, while LOGGER_NAME is used for the entry and exit
     * traces.
     */
    private final String CLASSNAME = this.getClass().getName();

    /**
     * Unlike the logger name below, this string ends with a colon. It is passed as the source
     * class in logp calls and to MCExceptionHandler, so log filters must match the colon form.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * Static and shared by all instances. The second argument names the resource bundle that the
     * logger uses to resolve message keys.
     */
    private static Logger logger = Logger.getLogger(
            "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Must be assigned before refreshK_Reject_Request_Ratio_In_RI runs, because that method
     * dereferences it without a null check.
     */
    protected KpiAccess kpiAccess = null;

    // KpiBean references
    private KpiBean K_Reject_Request_Ratio_In_TNKpiBean = null;
    /**
     * Starts true, so the first TN getter called on an instance triggers the refresh. Once that
     * getter sets it to false, all five getters reuse the same bean until something sets it back
     * to true.
     */
    private Boolean K_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh = true;
    
    /**
     * Passed into kpiAccess on refresh and replaced by whatever that call returns. It starts null,
     * so the first refresh hands null to the access layer.
     */
    private KpiBean K_Reject_Request_Ratio_In_RIKpiBean = null;

    /**
     * Returns the end value of the TN "acceptable" range.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_TN_KR_Acceptable_1246_ES_EndValue_623()
            throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_TN_KR_Acceptable_1246_ES_EndValue_623()";
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        }
        // For example, calling this getter and then the attention start getter refreshes once: the
        // first call clears the flag, so the second goes straight to the range scan.
        if (K_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_TN();
            K_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh = false;
        }
        // The bean is dereferenced directly, so it must be non-null once the refresh has run.
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_TNKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;

        // A null list is handled the same as a list with no matching id: both fall through to the
        // failure branch below.
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Matching is an exact, case-sensitive comparison on the full range path. If two
                // ranges carry the same id, the break means the first one in list order wins.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_TN/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // The handler receives the range name through execInfo. The throw that follows ensures the
        // caller never gets a null for a missing range, only for a missing value.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Requests", "Reject_request_ratio_in_TN");
            // The range id and the display name are both "acceptable" here.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null; // default null
        BigDecimal value = null;

        // Only the end boundary is read. An open-ended range, which has a null end value, takes
        // the else branch.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
            }
            // The BigDecimal is wrapped as-is, with no rounding or scale change.
            ret = new XsDecimal(value);
        } else {
            // Unlike the missing-range case, only KPI-level execution info is built here, so the
            // report does not name which range had the null value.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Requests","Reject_request_ratio_in_TN");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // No throw follows. If the handler returns normally, ret stays null and the method
            // returns null to the caller.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                    e,execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the start value of the TN "attention" range, using the same refresh, lookup and
     * failure steps as the acceptable getter.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_TN_KR_Attention_1248_KS_StartValue_624()
            throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_TN_KR_Attention_1248_KS_StartValue_624()";
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        }
        // This is the same shared flag, so the refresh happens only if no other TN getter has
        // already cleared it on this instance.
        if (K_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_TN();
            K_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_TNKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // The end-value getter below looks up the same id, so both boundaries of one range
                // come from the same bean entry.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_TN/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Requests", "Reject_request_ratio_in_TN");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null; // default null
        BigDecimal value = null;

        // A range with no lower bound has a null start value, which goes to the null-value report
        // and makes the method return null.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Requests","Reject_request_ratio_in_TN");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // As in the other getters, the method returns null if this handler does not throw.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                    e,execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the end value of the TN "attention" range, found by the same id as the start getter
     * above.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_TN_KR_Attention_1248_ES_EndValue_624()
            throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_TN_KR_Attention_1248_ES_EndValue_624()";
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        }
        if (K_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_TN();
            K_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_TNKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_TN/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Requests", "Reject_request_ratio_in_TN");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null; // default null
        BigDecimal value = null;

        // For example, if the attention range has start 5 and end 10, this getter returns an
        // XsDecimal of 10 and the start getter returns 5.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Requests","Reject_request_ratio_in_TN");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                    e,execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the start value of the TN "warning" range.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_TN_KR_Warning_1250_KS_StartValue_625()
            throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_TN_KR_Warning_1250_KS_StartValue_625()";
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        }
        if (K_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_TN();
            K_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_TNKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // The same lookup as the other getters, with the id ending in "/warning". A range
                // missing from the bean's list stops execution rather than returning null.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_TN/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Requests", "Reject_request_ratio_in_TN");
            // The range id and the display name are both "warning".
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // A null start value is reported, not thrown, and the method then returns null.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Requests","Reject_request_ratio_in_TN");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                    e,execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the end value of the TN "warning" range, completing the set of range boundaries that
     * this class exposes as XsDecimal.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_TN_KR_Warning_1250_ES_EndValue_625()
            throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_TN_KR_Warning_1250_ES_EndValue_625()";
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        }
        if (K_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_TN();
            K_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_TNKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_TN/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Requests", "Reject_request_ratio_in_TN");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // As with the other end getters, a null end value is reported through
        // handleKpiRangeValueNullThrowable, and null is returned if the handler returns.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Requests","Reject_request_ratio_in_TN");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                    e,execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:" + ret);
        }
        return ret;
    }

    /**
     * Replaces the RI bean with a freshly refreshed one from kpiAccess. Either an access exception
     * or a null result stops further execution, so on normal return the field is non-null.
     */
    public void refreshK_Reject_Request_Ratio_In_RI() throws OMRuntimeException{
        final String METHOD = "refreshK_Reject_Request_Ratio_In_RI() ";
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        }
        // Refresh the KPI Bean
        try {
            // The previous bean, which is null on the first call, is passed in. The return value
            // overwrites the field even before the null check below.
            K_Reject_Request_Ratio_In_RIKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_RIKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "Rhode Island Rejected Requests", "Reject_request_ratio_in_RI");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
            // The SPI exception is wrapped directly, so its original cause travels with the stop
            // signal.
            throw new StopFurtherExecutionException(e);
        }

        // A null result without an exception is treated as an access failure, with the same
        // handler and the same stop.
        if (K_Reject_Request_Ratio_In_RIKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "Rhode Island Rejected Requests", "Reject_request_ratio_in_RI");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                    e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)){
            // Logs the fixed KPI path, not anything read from the refreshed bean.
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Reject_request_ratio_in_RI");
        }
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit");
        }
    }
}
