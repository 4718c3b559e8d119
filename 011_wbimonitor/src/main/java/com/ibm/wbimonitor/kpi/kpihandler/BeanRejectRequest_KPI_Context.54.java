/*
 * Gives read access to the start and end values of three named ranges of one KPI: attention,
 * warning and acceptable. Each range has one getter for its start and one for its end. All six
 * getters share the same steps. First, if the shared refresh flag is still set, they refresh the
 * KPI bean and clear the flag. Then they scan the bean's range list for a fixed range id and wrap
 * the chosen BigDecimal in an XsDecimal. A missing range is reported to MCExceptionHandler and
 * then stops execution. A null value is reported but does not stop the getter.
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
 * Accessors that read the start and end values of the ranges (attention, warning,
 * acceptable) of the North Dakota reject request ratio KPI, refreshing the KPI bean
 * when needed.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
    /**
     * Holds the runtime class name, so a subclass instance logs under its own name. It is the
     * source class only for the FINER value traces, while the entry and exit traces use
     * LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Passed as the source class to the entry and exit logp calls and to every MCExceptionHandler
     * call, so handler output carries this label with its trailing colon.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * One logger is shared by all instances and is bound to the runtime messages resource bundle.
     * Every log call below first checks isLoggable, so the message strings are built only when
     * that level is on.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * The KPI bean whose range list every getter scans. The getters call getKpiRangeBeans on it
     * with no null check, so it must be non-null once the refresh step has run.
     */
    private KpiBean K_Reject_Request_Ratio_In_NDKpiBean = null;

    /**
     * Shared by all six getters and starts as true. The first getter called on an instance
     * refreshes the bean and sets this flag to false. Nothing in this class sets it back to true,
     * so later calls reuse the bean already loaded.
     */
    private Boolean K_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh = true;
    /**
     * Returns the start value of the attention range. It throws StopFurtherExecutionException if
     * that range is absent, and it returns null if the range has no start value and the handler
     * does not throw.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_ND_KR_Attention_1406_KS_StartValue_703() throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_ND_KR_Attention_1406_KS_StartValue_703()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // The refresh has to run before the bean field is read just below. The flag is cleared
        // only after the refresh returns, so a refresh that throws leaves the flag set and the
        // next call tries again.
        if (K_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_ND();
            this.K_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        KpiBean bean = K_Reject_Request_Ratio_In_NDKpiBean;
        // A null list is handled the same way as a list with no matching id: kpiRangeBean stays
        // null and the missing-range branch runs.
        List<KpiRangeBean> kpiRangeBeans = bean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
          // Linear scan that stops at the first match, so only the first range with a given id is
          // ever used. For example, with ranges [warning, attention], the warning entry is skipped
          // and the second entry is chosen.
          for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
            // Exact, case-sensitive comparison against the full range path. Only the last path
            // segment differs between the three range getter pairs.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_ND/attention")) {
              kpiRangeBean = currentKpiRangeBean;
              break;
            }
          }
        }
        // Reached when the list is null, empty, or has no range with this id.
        if (kpiRangeBean == null) {

            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Requests", "Reject_request_ratio_in_ND");
            // Range-level execution info. It wraps the KPI-level info and gives the range id and
            // range name, both as "attention".
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException kpiRangeBeanAccessException = new KpiAccessException("KPI Range Bean was null");
            // The failure is reported to the handler first, with the config and the current event,
            // and only then is the exception thrown below. If the throw ran first, the report
            // would never be made.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiRangeBeanAccessException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Wraps the same KpiAccessException that was reported. Because of this throw, a
            // missing range never produces a null return from this getter.
            throw new StopFurtherExecutionException(kpiRangeBeanAccessException);
        } else {
            XsDecimal ret = null;
            BigDecimal value = null;
            // Only the start value is read here. The matching end getter uses the same range but
            // calls getEndValue instead.
            value = kpiRangeBean.getStartValue();
            // For example, a start value of 0.25 is logged at FINER as "KPI Value received from
            // KPI Bean=0.25" and returned wrapped in an XsDecimal.
            if (value != null) { // There has been a valid value retrieved from
                                    // the KpiBean.
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                }
                ret = new XsDecimal(value);
            } else {
                // Unlike the missing-range branch, only KPI-level info is passed here, so the
                // report does not name the range.
                KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Requests", "Reject_request_ratio_in_ND");
                KpiAccessException kpiRangeValueNullException = new KpiAccessException("KPI range value was null");
                // No throw follows this call, so unless the handler throws, ret stays null and the
                // caller receives null.
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiRangeValueNullException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            }

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
            }
            // Returns the wrapped value, or null if the range value was null.
            return ret;
        }
    }

    /**
     * Returns the end value of the attention range. It uses the same refresh, lookup and failure
     * handling as the attention start getter.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_ND_KR_Attention_1406_ES_EndValue_703() throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_ND_KR_Attention_1406_ES_EndValue_703()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // Clears the same shared flag as every other getter, so whichever getter runs first does
        // the one refresh for the instance.
        if (K_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_ND();
            this.K_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        KpiBean bean = K_Reject_Request_Ratio_In_NDKpiBean;
        List<KpiRangeBean> kpiRangeBeans = bean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
          for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_ND/attention")) {
              kpiRangeBean = currentKpiRangeBean;
              break;
            }
          }
        }
        // A missing attention range is reported and then ends the call with
        // StopFurtherExecutionException.
        if (kpiRangeBean == null) {

            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Requests", "Reject_request_ratio_in_ND");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException kpiRangeBeanAccessException = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiRangeBeanAccessException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(kpiRangeBeanAccessException);
        } else {
            XsDecimal ret = null;
            BigDecimal value = null;
            // Reads the upper bound of the same range whose lower bound the attention start getter
            // returns.
            value = kpiRangeBean.getEndValue();
            if (value != null) { // There has been a valid value retrieved from
                                    // the KpiBean.
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                }
                ret = new XsDecimal(value);
            } else {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Requests", "Reject_request_ratio_in_ND");
                KpiAccessException kpiRangeValueNullException = new KpiAccessException("KPI range value was null");
                // The null-value report does not stop this getter, so null can be returned here.
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiRangeValueNullException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            }

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
            }
            return ret;
        }
    }

    /**
     * Returns the start value of the warning range, with the same lookup and failure handling as
     * the attention getters.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_ND_KR_Warning_1408_KS_StartValue_704() throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_ND_KR_Warning_1408_KS_StartValue_704()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // On a fresh instance, calling this getter first performs the refresh, and the attention
        // and acceptable getters then skip it.
        if (K_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_ND();
            this.K_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        KpiBean bean = K_Reject_Request_Ratio_In_NDKpiBean;
        List<KpiRangeBean> kpiRangeBeans = bean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
          for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
            // Matches only the warning range path. A range that is not in the list ends up in the
            // missing-range branch below.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_ND/warning")) {
              kpiRangeBean = currentKpiRangeBean;
              break;
            }
          }
        }
        if (kpiRangeBean == null) {

            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Requests", "Reject_request_ratio_in_ND");
            // The range-level info names the warning range, so the failure report identifies which
            // range was absent.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException kpiRangeBeanAccessException = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiRangeBeanAccessException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(kpiRangeBeanAccessException);
        } else {
            XsDecimal ret = null;
            BigDecimal value = null;
            // Returns the lower bound of the warning range. An absent bound leads to the
            // null-value report rather than to an exception.
            value = kpiRangeBean.getStartValue();
            if (value != null) { // There has been a valid value retrieved from
                                    // the KpiBean.
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                }
                ret = new XsDecimal(value);
            } else {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Requests", "Reject_request_ratio_in_ND");
                KpiAccessException kpiRangeValueNullException = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiRangeValueNullException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            }

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
            }
            return ret;
        }
    }

    /**
     * Returns the end value of the warning range. It fails in the same two ways as the warning
     * start getter.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_ND_KR_Warning_1408_ES_EndValue_704() throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_ND_KR_Warning_1408_ES_EndValue_704()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_ND();
            this.K_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        KpiBean bean = K_Reject_Request_Ratio_In_NDKpiBean;
        List<KpiRangeBean> kpiRangeBeans = bean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
          for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
            // Uses the same id as the warning start getter, so both getters resolve to the same
            // first matching range object.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_ND/warning")) {
              kpiRangeBean = currentKpiRangeBean;
              break;
            }
          }
        }
        if (kpiRangeBean == null) {

            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Requests", "Reject_request_ratio_in_ND");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException kpiRangeBeanAccessException = new KpiAccessException("KPI Range Bean was null");
            // The report is made before the throw on the next line.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiRangeBeanAccessException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(kpiRangeBeanAccessException);
        } else {
            XsDecimal ret = null;
            BigDecimal value = null;
            // Upper bound of the warning range, wrapped as an XsDecimal when it is non-null.
            value = kpiRangeBean.getEndValue();
            if (value != null) { // There has been a valid value retrieved from
                                    // the KpiBean.
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                }
                ret = new XsDecimal(value);
            } else {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Requests", "Reject_request_ratio_in_ND");
                KpiAccessException kpiRangeValueNullException = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiRangeValueNullException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            }

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
            }
            // Null here means the end value was absent and the handler returned normally.
            return ret;
        }
    }

    /**
     * Returns the start value of the acceptable range. The steps are the same as in the other
     * start getters.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_ND_KR_Acceptable_1410_KS_StartValue_705() throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_ND_KR_Acceptable_1410_KS_StartValue_705()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_ND();
            this.K_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        KpiBean bean = K_Reject_Request_Ratio_In_NDKpiBean;
        List<KpiRangeBean> kpiRangeBeans = bean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
          for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
            // The acceptable range is identified only by this path. The first list entry with this
            // id is used.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_ND/acceptable")) {
              kpiRangeBean = currentKpiRangeBean;
              break;
            }
          }
        }
        if (kpiRangeBean == null) {

            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Requests", "Reject_request_ratio_in_ND");
            // The range-level info for the failure report names the acceptable range.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException kpiRangeBeanAccessException = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiRangeBeanAccessException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(kpiRangeBeanAccessException);
        } else {
            XsDecimal ret = null;
            BigDecimal value = null;
            // Lower bound of the acceptable range. A null value goes to
            // handleKpiRangeValueNullThrowable instead of being wrapped.
            value = kpiRangeBean.getStartValue();
            if (value != null) { // There has been a valid value retrieved from
                                    // the KpiBean.
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                }
                ret = new XsDecimal(value);
            } else {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Requests", "Reject_request_ratio_in_ND");
                KpiAccessException kpiRangeValueNullException = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiRangeValueNullException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            }

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
            }
            return ret;
        }
    }

    /**
     * Returns the end value of the acceptable range, with the same refresh step and failure paths
     * as its start getter.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_ND_KR_Acceptable_1410_ES_EndValue_705() throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_ND_KR_Acceptable_1410_ES_EndValue_705()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_ND();
            this.K_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        KpiBean bean = K_Reject_Request_Ratio_In_NDKpiBean;
        List<KpiRangeBean> kpiRangeBeans = bean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
          for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
            // Same id as the acceptable start getter, so both getters read bounds of one range
            // object.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_ND/acceptable")) {
              kpiRangeBean = currentKpiRangeBean;
              break;
            }
          }
        }
        if (kpiRangeBean == null) {

            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Requests", "Reject_request_ratio_in_ND");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException kpiRangeBeanAccessException = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiRangeBeanAccessException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Throwing here stops evaluation that depends on this range, after the handler has
            // recorded the failure.
            throw new StopFurtherExecutionException(kpiRangeBeanAccessException);
        } else {
            XsDecimal ret = null;
            BigDecimal value = null;
            // Upper bound of the acceptable range.
            value = kpiRangeBean.getEndValue();
            if (value != null) { // There has been a valid value retrieved from
                                    // the KpiBean.
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                }
                ret = new XsDecimal(value);
            } else {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Requests", "Reject_request_ratio_in_ND");
                KpiAccessException kpiRangeValueNullException = new KpiAccessException("KPI range value was null");
                // Reports the missing end value with KPI-level info only. Execution then falls
                // through to the exit trace.
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiRangeValueNullException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            }

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
            }
            // Returns the wrapped end value, or null if it was absent and the handler did not
            // throw.
            return ret;
        }
    }

}
