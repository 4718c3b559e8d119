/*
 * Reads the start and end thresholds of named ranges of one KPI and returns them as XsDecimal
 * values. Every getter follows the same path: on its first use it refreshes the cached KpiBean,
 * then searches the bean's range list for one fixed range id, then reads that range's start or end
 * value. A range that is not found is reported to MCExceptionHandler, and the getter then stops
 * with StopFurtherExecutionException. A null value is reported through a different handler, and
 * the getter returns null. All getters share the cached bean field and its refresh flag, so only
 * the first getter called on an instance pays for the refresh.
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
 * Each public getter returns one threshold, chosen by range (acceptable, warning or attention) and
 * by side (start or end). A getter never takes arguments, so the range id and the labels used for
 * error reporting are fixed string literals inside each method.
 */
public class BeanRejectRequest_KPI_Context
extends BaseBeanRejectRequest_KPI_Context
implements RejectRequest_KPI_Context
{
    /**
     * Holds the runtime class name. It is used as the source class only in the FINER value logs,
     * while entry, exit and error reporting use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Passed as the source-class argument of the entry and exit logp calls and to every
     * MCExceptionHandler call. The trailing colon makes it differ from the logger name on the next
     * line.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * One logger shared by all instances. It is bound to the runtime messages resource bundle, so
     * the handlers can log localized messages through it.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Cached KPI definition that holds the range list. It is null until the refresh call runs, and
     * the getters dereference it right after that call without a check, so the refresh must leave
     * it set.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_AKKpiBean = null;
    /**
     * Starts true so that the first getter call on an instance triggers the refresh. The field is
     * private and is only cleared afterwards, so the bean is loaded at most once per instance
     * unless a refresh fails.
     */
    private Boolean K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh = true;






    /**
     * Returns the start of the acceptable range. For example, if that range starts at 0 and ends
     * at 10, this returns XsDecimal 0 and the matching end getter returns XsDecimal 10.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_AK_KR_Acceptable_1628_KS_StartValue_814() throws OMRuntimeException{
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_AK_KR_Acceptable_1628_KS_StartValue_814()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_AK_KR_Acceptable_1628_KS_StartValue_814()","Entry");

        // The flag is cleared only after the refresh returns. If the refresh throws, the flag
        // stays true and the next getter call tries again instead of reading a stale or null bean.
        if (K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_AK();
            K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // The range list may be null. That case falls through the search with kpiRangeBean still
        // null and is treated exactly like a list with no matching id.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_AKKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            // find target range, i.e. "acceptable" one
            Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
            KpiRangeBean currentKpiRangeBean = null;
            while (iter.hasNext()) {
                currentKpiRangeBean = iter.next();
                // The match is an exact, case-sensitive string comparison against the full range
                // path. If two ranges share this id, the break keeps the first one in list order.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_AK/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // A missing range is fatal for this evaluation. The handler is told first, with the KPI
        // and range labels for context, and then the same KpiAccessException is wrapped and thrown
        // so that later steps do not run.
        if (kpiRangeBean == null) {
            // The KPI label and id given here are what the handler records to identify the KPI.
            // The range-level info on the next line adds the range label and id under it.
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in AK", "Total_No._of_Reject_Request_in_AK");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // The start value is read from the matched range only. The list is not searched again, so
        // a second range with the same id is never consulted.
        value = kpiRangeBean.getStartValue();
        // A null value is reported but not thrown here. Unless the handler itself throws, the
        // method carries on with ret still null and returns null to the caller.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME,"getK_Total_No_Of_Reject_Request_In_AK_KR_Acceptable_1628_KS_StartValue_814()","KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
            // Only KPI-level information is built on this path, with no range labels, unlike the
            // missing-range path above.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in AK", "Total_No._of_Reject_Request_in_AK");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        // When the value was null, the exit message logs the text "null" as the result.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_AK_KR_Acceptable_1628_KS_StartValue_814()","Exit:" + ret);
        return ret;

        
    }

    /**
     * Returns the end of the acceptable range. The flow is the same as the start getter, and it
     * differs only in reading getEndValue on the matched range.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_AK_KR_Acceptable_1628_ES_EndValue_814() throws OMRuntimeException{
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_AK_KR_Acceptable_1628_ES_EndValue_814()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_AK_KR_Acceptable_1628_ES_EndValue_814()","Entry");

        // A refresh already done by any other getter is reused here, because all getters check the
        // same shared flag.
        if (K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_AK();
            K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_AKKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            // find target range, i.e. "acceptable" one
            Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
            KpiRangeBean currentKpiRangeBean = null;
            while (iter.hasNext()) {
                currentKpiRangeBean = iter.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_AK/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in AK", "Total_No._of_Reject_Request_in_AK");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // The end value of the acceptable range. In the earlier example with a range from 0 to 10,
        // this reads 10.
        value = kpiRangeBean.getEndValue();
        // A null end value follows the same path as a null start value: it is reported and the
        // method returns null.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME,"getK_Total_No_Of_Reject_Request_In_AK_KR_Acceptable_1628_ES_EndValue_814()","KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in AK", "Total_No._of_Reject_Request_in_AK");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_AK_KR_Acceptable_1628_ES_EndValue_814()","Exit:" + ret);
        return ret;

        
    }

    /**
     * Returns the start of the warning range. Only the range id and the warning labels differ from
     * the acceptable-range getters.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_AK_KR_Warning_1630_KS_StartValue_815() throws OMRuntimeException{
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_AK_KR_Warning_1630_KS_StartValue_815()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_AK_KR_Warning_1630_KS_StartValue_815()","Entry");

        if (K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_AK();
            K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_AKKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            // find target range, i.e. "warning" one
            Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
            KpiRangeBean currentKpiRangeBean = null;
            while (iter.hasNext()) {
                currentKpiRangeBean = iter.next();
                // The path ends in warning. A list that holds only acceptable and attention ranges
                // would leave kpiRangeBean null and lead to the fatal path below.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_AK/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in AK", "Total_No._of_Reject_Request_in_AK");
            // The range label and id are both warning, which matches the last segment of the id
            // searched above.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // Reads the start of the warning range, found independently of any earlier lookup made by
        // the other getters.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME,"getK_Total_No_Of_Reject_Request_In_AK_KR_Warning_1630_KS_StartValue_815()","KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in AK", "Total_No._of_Reject_Request_in_AK");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_AK_KR_Warning_1630_KS_StartValue_815()","Exit:" + ret);
        return ret;

        
    }

    /**
     * Returns the end of the warning range, read from the same cached bean used by every other
     * getter.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_AK_KR_Warning_1630_ES_EndValue_815() throws OMRuntimeException{
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_AK_KR_Warning_1630_ES_EndValue_815()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_AK_KR_Warning_1630_ES_EndValue_815()","Entry");

        if (K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_AK();
            K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_AKKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            // find target range, i.e. "warning" one
            Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
            KpiRangeBean currentKpiRangeBean = null;
            while (iter.hasNext()) {
                currentKpiRangeBean = iter.next();
                // The search is repeated on each call rather than cached, so every getter walks
                // the list from its start until it finds the first match.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_AK/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in AK", "Total_No._of_Reject_Request_in_AK");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // The end of the warning range. If the warning range were, say, 10 to 20, this would
        // return XsDecimal 20.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME,"getK_Total_No_Of_Reject_Request_In_AK_KR_Warning_1630_ES_EndValue_815()","KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
            // Null end value: reported to the handler, and the method does not throw here.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in AK", "Total_No._of_Reject_Request_in_AK");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_AK_KR_Warning_1630_ES_EndValue_815()","Exit:" + ret);
        return ret;

        
    }

    /**
     * Returns the start of the attention range, following the same refresh, search and report
     * steps as the other getters.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_AK_KR_Attention_1632_KS_StartValue_816() throws OMRuntimeException{
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_AK_KR_Attention_1632_KS_StartValue_816()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_AK_KR_Attention_1632_KS_StartValue_816()","Entry");

        if (K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_AK();
            K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_AKKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            // find target range, i.e. "attention" one
            Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
            KpiRangeBean currentKpiRangeBean = null;
            while (iter.hasNext()) {
                currentKpiRangeBean = iter.next();
                // The path ends in attention. An id with different case or extra spaces would not
                // match and would be treated as a missing range.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_AK/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in AK", "Total_No._of_Reject_Request_in_AK");
            // The attention labels passed here identify this range in anything the handler
            // reports.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // Reads the start of the attention range. For example, an attention range from 20 to 50
        // gives XsDecimal 20.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME,"getK_Total_No_Of_Reject_Request_In_AK_KR_Attention_1632_KS_StartValue_816()","KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
            // Null start value: only the KPI is identified here, with no range labels, and ret
            // stays null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in AK", "Total_No._of_Reject_Request_in_AK");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_AK_KR_Attention_1632_KS_StartValue_816()","Exit:" + ret);
        // Returns the wrapped value, or null if the range's start value was null and the handler
        // did not throw.
        return ret;

        
    }

}
