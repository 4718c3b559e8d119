/*
 * Serves the start and end boundaries of the attention, warning and acceptable ranges of the
 * Reject_request_ratio_in_WA KPI as XsDecimal values. All six getters share one cached KpiBean
 * field and one refresh flag. Whichever getter runs first calls
 * refreshK_Reject_Request_Ratio_In_WA and clears the flag, so later getters read the same bean.
 * Each getter then scans the bean's range list for the range id matching its own path and reads
 * either getStartValue or getEndValue from it. A missing range is reported to MCExceptionHandler
 * and then ends execution with StopFurtherExecutionException; a null boundary is reported through
 * a separate handler call, and the getter returns null if that handler returns normally.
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
import java.util.List;
import java.util.logging.Logger;

public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

    /**
     * Taken from getClass() at runtime, so a subclass instance would log under its own class name;
     * it is used as the source class only in the FINER messages that record a received value.
     */
    private final String CLASSNAME = getClass().getName();

    /**
     * Used as the source-class argument of the Entry and Exit traces, and passed to every
     * MCExceptionHandler call so failures are attributed to this context; the trailing colon is
     * part of the value.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * The logger is static and shared by all instances, and its messages resolve against the
     * runtimeMessages resource bundle; every log call is guarded by isLoggable so message strings
     * are only built when that level is enabled.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    // ***********************************************************************************************************
    // * Declaration and implementation of member variables and methods from the Element: K_Reject_Request_Ratio_In_WA
    // ***********************************************************************************************************
    // The following is used to store the KPI value.
    // ====================================================================
    private KpiBean K_Reject_Request_Ratio_In_WAKpiBean = null;
    /**
     * Starts true so the first getter call on a new instance triggers a refresh, and the getters
     * set it to false right after refreshing. It must not be null, because each getter's if
     * statement unboxes it.
     */
    private Boolean K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh = true;

    // --------------------------------------------------------------------
    // ** K_Reject_Request_Ratio_In_WA : attention
    // ** STATUS : KS
    // --------------------------------------------------------------------
    public XsDecimal getK_Reject_Request_Ratio_In_WA_KR_Attention_1352_KS_StartValue_676() throws OMRuntimeException {
        // Returns the start boundary of the attention range. For example, if the bean holds a
        // range with id ending in /attention and start value 0.10, the loop picks that range and
        // the method returns an XsDecimal of 0.10. The result is null only when the start value is
        // null and the null-value handler returns normally.
        String METHOD = "getK_Reject_Request_Ratio_In_WA_KR_Attention_1352_KS_StartValue_676()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The following is used to store the KPI value as an BigDecimal.
        // =====================================================================
        XsDecimal ret = null;
        // The raw BigDecimal is held separately so it can be tested for null before being wrapped,
        // since an XsDecimal is only built from a non-null value.
        BigDecimal value = null;

        // If we need to refresh the KPI Bean, then do so.
        // ===============================================
        if (K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh) {
            // The refresh must run before getKpiRangeBeans is called on the bean field, which
            // starts as null. The flag is cleared only after refresh returns, so if the refresh
            // throws, the flag stays true and the next getter call tries again.
            refreshK_Reject_Request_Ratio_In_WA();
            K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        // A null range list is handled the same as a list with no matching id: the loop is
        // skipped, kpiRangeBean stays null, and the missing-range path below runs.
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_WAKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // The match uses exact, case-sensitive equality on the full range id. The break
                // keeps the first match, so any later range with a duplicate id is ignored.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_WA/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Missing-range path: the execution information combines the context's own execution
        // information, the KPI display name and the KPI id, wrapped with the range name given
        // twice.
        if (kpiRangeBean == null) {
         
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                              "Washington Rejected Requests", "Reject_request_ratio_in_WA");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            // The handler receives the config, the current event, this class's logger and
            // LOGGER_NAME, with null in the fourth position, before the method throws.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // The throw follows the handler call unconditionally, so no getter continues past this
            // point without a range bean. The KpiAccessException is kept as the cause.
            throw new StopFurtherExecutionException(e);
        }

        // Now get the value from the KPI Bean.
        // ====================================
        value = kpiRangeBean.getStartValue();

        // The FINER message records the raw BigDecimal before it is wrapped, under CLASSNAME
        // rather than LOGGER_NAME.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_WA_KR_Attention_1352_KS_StartValue_676()",
                            "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
            // The null-value path builds only KPI-level execution information, without the range
            // wrapper used on the missing-range path. No throw follows the handler call, so ret
            // stays null unless the handler itself throws.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Washington Rejected Requests", "Reject_request_ratio_in_WA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // When the value was null and the handler returned normally, this trace prints
        // "Exit:null".
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    // --------------------------------------------------------------------
    // ** K_Reject_Request_Ratio_In_WA : attention
    // ** STATUS : ES
    // --------------------------------------------------------------------
    public XsDecimal getK_Reject_Request_Ratio_In_WA_KR_Attention_1352_ES_EndValue_676() throws OMRuntimeException {
        // Returns the end boundary of the attention range. It follows the same lookup as the
        // attention start getter and differs only in reading getEndValue. For a range with start
        // 0.10 and end 0.20, this method returns 0.20.
        String METHOD = "getK_Reject_Request_Ratio_In_WA_KR_Attention_1352_ES_EndValue_676()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The following is used to store the KPI value as an BigDecimal.
        // =====================================================================
        XsDecimal ret = null;
        BigDecimal value = null;

        // If we need to refresh the KPI Bean, then do so.
        // ===============================================
        if (K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh) {
            // The bean and flag are shared, so this refresh runs only if no other getter on this
            // instance has already refreshed; otherwise the cached bean is reused.
            refreshK_Reject_Request_Ratio_In_WA();
            K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_WAKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // This id must stay identical to the one in the attention start getter, or the two
                // boundaries would come from different ranges or one lookup would fail.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_WA/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                              "Washington Rejected Requests", "Reject_request_ratio_in_WA");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // As in every getter, a missing range ends execution here instead of returning a
            // value.
            throw new StopFurtherExecutionException(e);
        }

        // Now get the value from the KPI Bean.
        // ====================================
        value = kpiRangeBean.getEndValue();

        // A non-null end value is wrapped as is; no check is made against the start value of the
        // same range.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_WA_KR_Attention_1352_ES_EndValue_676()",
                            "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
            // A null end value is reported without a range name, so the report identifies only the
            // KPI and not which range's boundary was null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Washington Rejected Requests", "Reject_request_ratio_in_WA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    // --------------------------------------------------------------------
    // ** K_Reject_Request_Ratio_In_WA : warning
    // ** STATUS : KS
    // --------------------------------------------------------------------
    public XsDecimal getK_Reject_Request_Ratio_In_WA_KR_Warning_1354_KS_StartValue_677() throws OMRuntimeException {
        // Returns the start boundary of the warning range, using the same refresh, lookup and
        // error handling as the attention getters but with the warning range id and range name.
        String METHOD = "getK_Reject_Request_Ratio_In_WA_KR_Warning_1354_KS_StartValue_677()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The following is used to store the KPI value as an BigDecimal.
        // =====================================================================
        XsDecimal ret = null;
        BigDecimal value = null;

        // If we need to refresh the KPI Bean, then do so.
        // ===============================================
        if (K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_WA();
            K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_WAKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Only the final path segment differs from the attention lookup; the prefix is
                // shared by every range of this KPI.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_WA/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
           
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                              "Washington Rejected Requests", "Reject_request_ratio_in_WA");
            // The range name "warning" is passed for both range arguments, matching how the
            // attention getters pass "attention".
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // The handler is called with the range-level execution information just built, and
            // then the method always throws.
            throw new StopFurtherExecutionException(e);
        }

        // Now get the value from the KPI Bean.
        // ====================================
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_WA_KR_Warning_1354_KS_StartValue_677()",
                            "KPI Value received from KPI Bean=" + value);
            }
            // The XsDecimal is created from the start value only after the null check, so its
            // constructor is never given null here.
            ret = new XsDecimal(value);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Washington Rejected Requests", "Reject_request_ratio_in_WA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // If this handler returns instead of throwing, the method falls through to the exit
            // trace and returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    // --------------------------------------------------------------------
    // ** K_Reject_Request_Ratio_In_WA : warning
    // ** STATUS : ES
    // --------------------------------------------------------------------
    public XsDecimal getK_Reject_Request_Ratio_In_WA_KR_Warning_1354_ES_EndValue_677() throws OMRuntimeException {
        // Returns the end boundary of the warning range. For example, a warning range with start
        // 0.20 and end 0.30 yields 0.30, while the warning start getter yields 0.20 from the same
        // range bean.
        String METHOD = "getK_Reject_Request_Ratio_In_WA_KR_Warning_1354_ES_EndValue_677()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The following is used to store the KPI value as an BigDecimal.
        // =====================================================================
        XsDecimal ret = null;
        BigDecimal value = null;

        // If we need to refresh the KPI Bean, then do so.
        // ===============================================
        if (K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_WA();
            // Clearing the flag here also spares all other getters on this instance a refresh,
            // because they all read this one flag.
            K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_WAKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Both warning getters use this id, so renaming the range in the bean data
                // requires changing both of them.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_WA/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
         
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                              "Washington Rejected Requests", "Reject_request_ratio_in_WA");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // The KpiAccessException passed to the handler is the same object used as the cause of
            // the thrown StopFurtherExecutionException.
            throw new StopFurtherExecutionException(e);
        }

        // Now get the value from the KPI Bean.
        // ====================================
        value = kpiRangeBean.getEndValue();

        // A non-null end value always produces a non-null return value on this path.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_WA_KR_Warning_1354_ES_EndValue_677()",
                            "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Washington Rejected Requests", "Reject_request_ratio_in_WA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // The null-value handler is given the current event, so its report can be tied to the
            // event being processed.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    // --------------------------------------------------------------------
    // ** K_Reject_Request_Ratio_In_WA : acceptable
    // ** STATUS : KS
    // --------------------------------------------------------------------
    public XsDecimal getK_Reject_Request_Ratio_In_WA_KR_Acceptable_1356_KS_StartValue_678() throws OMRuntimeException {
        // Returns the start boundary of the acceptable range, using the same steps as the other
        // getters: refresh if flagged, find the range by id, then read and wrap the start value.
        String METHOD = "getK_Reject_Request_Ratio_In_WA_KR_Acceptable_1356_KS_StartValue_678()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The following is used to store the KPI value as an BigDecimal.
        // =====================================================================
        XsDecimal ret = null;
        BigDecimal value = null;

        // If we need to refresh the KPI Bean, then do so.
        // ===============================================
        if (K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_WA();
            // The flag is cleared after the refresh returns, so a failed refresh is retried on the
            // next call to any of the six getters.
            K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_WAKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // If the bean has no range with this id, or its range list is null, the method
                // cannot return a value and goes down the throwing path below.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_WA/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
          
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                              "Washington Rejected Requests", "Reject_request_ratio_in_WA");
            // The range name "acceptable" fills both range arguments of the execution information.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Execution stops here for a missing acceptable range, so the start-value read below
            // always has a non-null range bean.
            throw new StopFurtherExecutionException(e);
        }

        // Now get the value from the KPI Bean.
        // ====================================
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_WA_KR_Acceptable_1356_KS_StartValue_678()",
                            "KPI Value received from KPI Bean=" + value);
            }
            // For a range whose start value is 0, this wraps 0 and returns it; only null, not
            // zero, takes the handler path.
            ret = new XsDecimal(value);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Washington Rejected Requests", "Reject_request_ratio_in_WA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // The null-start case is reported with KPI-level information only, without the range
            // name built on the missing-range path.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    // --------------------------------------------------------------------
    // ** K_Reject_Request_Ratio_In_WA : acceptable
    // ** STATUS : ES
    // --------------------------------------------------------------------
    public XsDecimal getK_Reject_Request_Ratio_In_WA_KR_Acceptable_1356_ES_EndValue_678() throws OMRuntimeException {
        // Returns the end boundary of the acceptable range; it mirrors the acceptable start getter
        // except that it reads getEndValue.
        String METHOD = "getK_Reject_Request_Ratio_In_WA_KR_Acceptable_1356_ES_EndValue_678()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The following is used to store the KPI value as an BigDecimal.
        // =====================================================================
        XsDecimal ret = null;
        BigDecimal value = null;

        // If we need to refresh the KPI Bean, then do so.
        // ===============================================
        if (K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_WA();
            // After the first refresh on this instance, this block is skipped and the cached bean
            // is read directly.
            K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_WAKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // This id must stay the same as the one in the acceptable start getter, so both
                // boundaries come from the same range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_WA/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
           
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                              "Washington Rejected Requests", "Reject_request_ratio_in_WA");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // The thrown StopFurtherExecutionException carries the access failure as its cause for
            // callers further up.
            throw new StopFurtherExecutionException(e);
        }

        // Now get the value from the KPI Bean.
        // ====================================
        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_WA_KR_Acceptable_1356_ES_EndValue_678()",
                            "KPI Value received from KPI Bean=" + value);
            }
            // The returned XsDecimal wraps the same BigDecimal that the FINER trace above
            // recorded.
            ret = new XsDecimal(value);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Washington Rejected Requests", "Reject_request_ratio_in_WA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Unlike the missing-range case, there is no throw after this handler, so whether
            // execution continues depends on the handler alone.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // Returns the wrapped end value, or null when the end value was null and the handler
        // returned normally.
        return ret;
    }

}
