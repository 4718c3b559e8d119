/*
 * Serves one KPI's current value, its target, and the start and end of its attention and warning
 * ranges as XsDecimal values for the KPI context. Every getter first calls the shared refresh
 * once, lazily, guarded by a needs-refresh flag. The first getter to run loads the bean through
 * kpiAccess, and later getters on the same object reuse that cached bean. A failed refresh, a null
 * bean or a missing range is reported to MCExceptionHandler with execution information naming the
 * KPI, then stops execution with StopFurtherExecutionException. A null value inside a found bean
 * goes to a value-null handler instead, and the getter returns null if that handler returns.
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

// Refresh and getter methods for the Hawaii reject-request ratio KPI, including its
// target and attention/warning range values.
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

    /**
     * Runtime class name, so a subclass logs under its own name; it is the source class for FINER
     * detail messages, while entry and exit traces use LOGGER_NAME.
     */
    private final String CLASSNAME = getClass().getName();

    /**
     * Source name for FINEST entry and exit traces; it is also passed to every MCExceptionHandler
     * call, so reported failures carry the same name.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:"; 

    /**
     * Shared by all instances; the second argument names the resource bundle the logger uses for
     * localized runtime messages.
     */
    static private Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Starts null and is not assigned in this class, so it must be set before any getter or
     * refresh runs, or the refresh call fails with a NullPointerException.
     */
    protected KpiAccess kpiAccess = null;

    /**
     * Cached bean holding the value, the target and the range beans; it is null until the first
     * refresh and is then replaced by whatever refreshKpiValueTargetRanges returns.
     */
    private KpiBean K_Reject_Request_Ratio_In_HIKpiBean = null;

    /**
     * Starts true and is cleared only after a refresh returns normally, so one refresh serves
     * every getter; nothing here sets it back to true. If the refresh throws, the flag stays true
     * and the next getter call retries the load.
     */
    private Boolean K_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh = true;

    /**
     * Reloads the cached bean by passing the current one (null on the first call) to kpiAccess and
     * keeping the returned bean. Getters reach it through the flag, but a direct call also
     * refreshes without changing the flag.
     */
    public void refreshK_Reject_Request_Ratio_In_HI() throws OMRuntimeException {
        final String METHOD = "refreshK_Reject_Request_Ratio_In_HI() ";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        try {
            // Only the SPI KpiAccessException is caught here; it is a different type from the
            // imported server KpiAccessException built for the null cases.
            K_Reject_Request_Ratio_In_HIKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_HIKpiBean);

        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                "Hawaii Rejected Requests", "Reject_request_ratio_in_HI");
            // The failure is reported first, then wrapped, so callers stop processing this event
            // instead of continuing with a stale or null bean.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // A null result is treated like an access failure, so after a normal return the getters
        // can dereference the cached bean without meeting null.
        if (K_Reject_Request_Ratio_In_HIKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                "Hawaii Rejected Requests", "Reject_request_ratio_in_HI");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // Logged only after both failure checks pass, so this message marks a usable bean.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" +
                "/HealthcarePayer/Reject_request_ratio_in_HI");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
      }

      /**
       * Returns the KPI's current value wrapped as XsDecimal, loading the bean first if no refresh
       * has succeeded yet.
       */
      public XsDecimal getK_Reject_Request_Ratio_In_HI() throws OMRuntimeException {

        final String METHOD = "getK_Reject_Request_Ratio_In_HI()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The first getter called on this object triggers the load; for example, calling this
        // getter and then the target getter performs one refresh, not two.
        if (K_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_HI();
            K_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;

        BigDecimal value = null;

        // Not null here: the flag starts true, so a refresh has run, and a refresh that would
        // leave the bean null throws instead of returning.
        value = K_Reject_Request_Ratio_In_HIKpiBean.getKpiValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            // Wraps the BigDecimal directly; this class applies no scaling or rounding.
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Hawaii Rejected Requests", "Reject_request_ratio_in_HI");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // Unlike a missing bean, a null value is not followed by a throw in this method; if
            // the handler returns, the method returns null.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
      }

      /**
       * Same lazy refresh and null handling as the value getter, but it reads the bean's target
       * and reports a null target through the target-specific handler.
       */
      public XsDecimal getK_Reject_Request_Ratio_In_HI_Target_247() throws OMRuntimeException {

        final String METHOD = "getK_Reject_Request_Ratio_In_HI_Target_247()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_HI();
            K_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;

        BigDecimal value = null;

        value = K_Reject_Request_Ratio_In_HIKpiBean.getTarget();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Hawaii Rejected Requests", "Reject_request_ratio_in_HI");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
      }

      /**
       * Returns the start of the attention range, found by its full range id among the cached
       * bean's range beans.
       */
      public XsDecimal getK_Reject_Request_Ratio_In_HI_KR_Attention_1466_KS_StartValue_733() throws OMRuntimeException {

        final String METHOD = "getK_Reject_Request_Ratio_In_HI_KR_Attention_1466_KS_StartValue_733()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_HI();
            K_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_HIKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;

        // A null list is treated like a list with no match: kpiRangeBean stays null and the
        // failure branch below runs.
        if (kpiRangeBeans != null ) {
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Linear scan that uses the first range whose id matches exactly, so a later range
                // with the same id is ignored.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_HI/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // A missing range is fatal, unlike a null start value: it is reported with range execution
        // information, and then execution stops.
        if (kpiRangeBean == null ) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Hawaii Rejected Requests", "Reject_request_ratio_in_HI");
            // Both name arguments are "attention", which tells the report which range could not be
            // found.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        BigDecimal value = null;

        // A found range may still have a null start bound; that case goes to the range-value
        // handler below instead of stopping execution.
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Hawaii Rejected Requests", "Reject_request_ratio_in_HI");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
      }

      /**
       * Same lookup as the attention start getter, but it returns the end bound of the attention
       * range.
       */
      public XsDecimal getK_Reject_Request_Ratio_In_HI_KR_Attention_1466_ES_EndValue_733() throws OMRuntimeException {

        final String METHOD = "getK_Reject_Request_Ratio_In_HI_KR_Attention_1466_ES_EndValue_733()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_HI();
            K_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh = false;
        }

        // Re-reads the list from the cached bean on each call; no range bean is kept between
        // getters.
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_HIKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null ) {
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_HI/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null ) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Hawaii Rejected Requests", "Reject_request_ratio_in_HI");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Thrown after the report, so no getter returns a value for a range that is not in the
            // bean.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        BigDecimal value = null;

        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Hawaii Rejected Requests", "Reject_request_ratio_in_HI");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
      }

      /**
       * Warning counterpart of the attention start getter; only the range id suffix and the names
       * passed to the range execution information differ.
       */
      public XsDecimal getK_Reject_Request_Ratio_In_HI_KR_Warning_1468_KS_StartValue_734() throws OMRuntimeException {

        final String METHOD = "getK_Reject_Request_Ratio_In_HI_KR_Warning_1468_KS_StartValue_734()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_HI();
            K_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_HIKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null ) {
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // The id must match exactly, including case; a range stored with any other id is
                // not found, and execution stops below.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_HI/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null ) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Hawaii Rejected Requests", "Reject_request_ratio_in_HI");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        BigDecimal value = null;

        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Hawaii Rejected Requests", "Reject_request_ratio_in_HI");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
      }

      /**
       * Returns the warning range's end bound; together with the start getter it gives both bounds
       * of the same first matching warning range.
       */
      public XsDecimal getK_Reject_Request_Ratio_In_HI_KR_Warning_1468_ES_EndValue_734() throws OMRuntimeException {

        final String METHOD = "getK_Reject_Request_Ratio_In_HI_KR_Warning_1468_ES_EndValue_734()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_HI();
            K_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_HIKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null ) {
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_HI/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null ) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Hawaii Rejected Requests", "Reject_request_ratio_in_HI");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        BigDecimal value = null;

        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Hawaii Rejected Requests", "Reject_request_ratio_in_HI");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // Null only when the end value was null and the range-value handler returned without
        // throwing.
        return ret;
      }

}
