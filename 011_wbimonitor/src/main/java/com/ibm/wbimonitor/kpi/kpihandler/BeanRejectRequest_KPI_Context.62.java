/*
 * Reads the start and end bounds of three named ranges (attention, warning and acceptable) of one
 * KPI from a cached KPI bean and returns each bound as an XsDecimal. All six getters follow the
 * same path. They refresh the cached bean if the shared flag asks for it, scan the bean's range
 * list for an exact range ID, report and stop when no range matches, and otherwise wrap the chosen
 * BigDecimal bound. The bean field and its refresh flag are the only state the getters share, so
 * whichever getter runs first pays for the refresh and later calls reuse the cached bean while the
 * flag stays false. A missing range aborts with StopFurtherExecutionException, while a missing
 * bound is only reported and returns null if the handler returns.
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

/**
 * Holds the getters that read the start and end values of the attention, warning and acceptable
 * ranges of the Delaware rejected-request ratio KPI from its KPI bean, and reports failures
 * through the MC exception handler.
 */
public class BeanRejectRequest_KPI_Context  extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
    /**
     * Runtime class name, used as the source class in the FINER value traces. Because it comes
     * from getClass, a subclass instance logs under its own name rather than this class's name.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Source name for the FINEST entry and exit traces and for every exception handler call. It
     * equals the logger's name plus a trailing colon, so traces and handler reports carry a
     * slightly different label from the logger itself.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * One logger shared by all instances, created with the runtime messages resource bundle so
     * that message keys logged through it can be resolved from that bundle.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Cached KPI bean holding the range list that every getter scans. It starts null and must be
     * set by the refresh call before the first scan, since getKpiRangeBeans is called on it
     * without a null check.
     */
    private KpiBean K_Reject_Request_Ratio_In_DEKpiBean = null;
    /**
     * Shared refresh flag that starts true, so the first getter called on an instance refreshes
     * the bean, and that getter then clears it. It is a boxed Boolean that is auto-unboxed in each
     * if test, so it must not be set to null.
     */
    private Boolean K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh = true;
    /**
    * This is the KPI Range start value Getter for Attention range of KPI_Reject_Request_Ratio_In_DE
    * @return XsDecimal
    * Getters for the threshold values
    */
    public XsDecimal getK_Reject_Request_Ratio_In_DE_KR_Attention_1442_KS_StartValue_721() throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_DE_KR_Attention_1442_KS_StartValue_721()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_DE_KR_Attention_1442_KS_StartValue_721()", "Entry");
        }
        // Refresh the KPI bean if necessary
        if (K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_DE();
            // The flag is cleared only after the refresh returns, so if the refresh throws, the
            // flag stays true and the next getter call tries the refresh again.
            K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        // A null list is treated the same as a list with no matching range: both leave
        // kpiRangeBean null and lead to the failure branch below.
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_DEKpiBean.getKpiRangeBeans();
        if ( kpiRangeBeans != null ) {
        for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
                // Matching is an exact, case-sensitive comparison against the full range path. The
                // break makes the first match win, so a duplicate ID later in the list is ignored.
                // Each range bean must carry a non-null ID, because equals is called on it.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_DE/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // No attention range was found. The failure is described by the context's execution info,
        // the KPI's two name strings and the range identifiers, and it is handed to the
        // access-failure handler.
        if (kpiRangeBean==null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Delaware Rejected Requests", "Reject_request_ratio_in_DE");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException cause = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), cause, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Thrown after the handler returns, so the caller stops instead of receiving a null
            // bound for a range that does not exist.
            throw new StopFurtherExecutionException(cause);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // The start bound of the matched range. For example, a bean start value of 0.05 is logged
        // at FINER and then returned wrapped in a new XsDecimal.
        value = kpiRangeBean.getStartValue();
        if ( value!= null ) {
            if (logger.isLoggable(WsLevel.FINER) ) {
                // The FINER value trace uses CLASSNAME, while the entry and exit traces use
                // LOGGER_NAME, so the two kinds of trace appear under different source names.
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_DE_KR_Attention_1442_KS_StartValue_721()", 
                            new StringBuilder().append("KPI Value received from KPI Bean=").append(value).toString());
            }
            ret = new XsDecimal(value);
        }
        else {
            // A range that exists but has no start value is handled more leniently than a missing
            // range. The null-value handler gets only KPI-level info, with no range info, and
            // nothing is thrown here, so ret stays null unless the handler itself throws.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Delaware Rejected Requests", "Reject_request_ratio_in_DE");
            KpiAccessException cause = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), cause, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
                // The exit trace prints the returned value, which shows as null when the bound was
                // missing.
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_DE_KR_Attention_1442_KS_StartValue_721()", new StringBuilder().append("Exit:").append(ret).toString());
        }

        return ret;            
    }
    /**
    * This is the KPI Range end value Getter for the Attention Range of KPI_Reject_Request_Ratio_In_DE 
    * @return XsDecimal
    */
    public XsDecimal getK_Reject_Request_Ratio_In_DE_KR_Attention_1442_ES_EndValue_721() throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_DE_KR_Attention_1442_ES_EndValue_721()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_DE_KR_Attention_1442_ES_EndValue_721()", "Entry");
        }
        // Refresh the KPI bean if necessary
        if (K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_DE();
            // This uses the same shared flag as the other getters. If any getter already refreshed
            // the bean on this instance, this step is skipped and the cached bean is reused.
            K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        // Both attention getters search for the same range ID, so every call repeats the linear
        // scan. With n ranges, a miss costs n comparisons before the failure branch runs.
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_DEKpiBean.getKpiRangeBeans();
        if ( kpiRangeBeans != null ) {
        for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_DE/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // When the attention range is missing, it is reported and stopped exactly as in the start
        // getter, so both attention bounds fail together for the same bean.
        if (kpiRangeBean==null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Delaware Rejected Requests", "Reject_request_ratio_in_DE");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException cause = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), cause, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Control never reaches the end value lookup once this exception is thrown, so
            // kpiRangeBean is known to be non-null below.
            throw new StopFurtherExecutionException(cause);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // The end bound is read from the same range bean that the attention start getter uses;
        // only the bean accessor differs.
        value = kpiRangeBean.getEndValue();
        if ( value!= null ) {
            if (logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_DE_KR_Attention_1442_ES_EndValue_721()", 
                            new StringBuilder().append("KPI Value received from KPI Bean=").append(value).toString());
            }
            ret = new XsDecimal(value);
        }
        else {
            // A null end value is reported through the null-value handler with KPI-level info
            // only. The method then returns null if the handler does not throw.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Delaware Rejected Requests", "Reject_request_ratio_in_DE");
            KpiAccessException cause = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), cause, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
                // The exit trace is built only when FINEST is enabled, so the StringBuilder cost
                // is skipped in normal runs.
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_DE_KR_Attention_1442_ES_EndValue_721()", new StringBuilder().append("Exit:").append(ret).toString());
        }

        return ret;            
    }
    /**
    * This is the KPI Range start value Getter for the Warning Range of KPI_Reject_Request_Ratio_In_DE
    * @return XsDecimal
    */
    public XsDecimal getK_Reject_Request_Ratio_In_DE_KR_Warning_1444_KS_StartValue_722() throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_DE_KR_Warning_1444_KS_StartValue_722()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_DE_KR_Warning_1444_KS_StartValue_722()", "Entry");
        }
        // Refresh the KPI bean if necessary
        if (K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh) {
            // The refresh runs only when no earlier getter on this instance has cleared the flag.
            // The warning getters depend on the same cached bean as the attention getters.
            refreshK_Reject_Request_Ratio_In_DE();
            K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_DEKpiBean.getKpiRangeBeans();
        if ( kpiRangeBeans != null ) {
        for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
                // Only the range ID differs from the attention getters. If the bean stores the
                // warning range under any other path, the lookup misses and the call stops with
                // StopFurtherExecutionException.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_DE/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean==null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Delaware Rejected Requests", "Reject_request_ratio_in_DE");
            // The range execution info names the warning range, so the handler's report points at
            // the warning range rather than at the KPI as a whole.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException cause = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), cause, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // The call stops here whatever the access-failure handler did, because the exception
            // is thrown unconditionally after it.
            throw new StopFurtherExecutionException(cause);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // The start bound of the warning range. A null value here does not stop execution; it
        // falls through to the null-value branch.
        value = kpiRangeBean.getStartValue();
        if ( value!= null ) {
            if (logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_DE_KR_Warning_1444_KS_StartValue_722()", 
                            new StringBuilder().append("KPI Value received from KPI Bean=").append(value).toString());
            }
            ret = new XsDecimal(value);
        }
        else {
            // A missing warning start value is reported but not thrown, so a caller may receive
            // null and must be ready for it.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Delaware Rejected Requests", "Reject_request_ratio_in_DE");
            KpiAccessException cause = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), cause, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_DE_KR_Warning_1444_KS_StartValue_722()", new StringBuilder().append("Exit:").append(ret).toString());
        }

        return ret;            
    }
    /**
    * This is the KPI Range end value Getter for the Warning Range of KPI_Reject_Request_Ratio_In_DE
    * @return XsDecimal
    */
    public XsDecimal getK_Reject_Request_Ratio_In_DE_KR_Warning_1444_ES_EndValue_722() throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_DE_KR_Warning_1444_ES_EndValue_722()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_DE_KR_Warning_1444_ES_EndValue_722()", "Entry");
        }
        // Refresh the KPI bean if necessary
        if (K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh) {
            // The refresh is shared with the other five getters, so calling this getter first is
            // enough to load the bean for all of them.
            refreshK_Reject_Request_Ratio_In_DE();
            K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_DEKpiBean.getKpiRangeBeans();
        if ( kpiRangeBeans != null ) {
        for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
                // The lookup is the same as the warning start getter's: an exact path comparison
                // with the first match winning.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_DE/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // When the warning range is missing, it is reported with the warning identifiers and then
        // execution is cut off, identically to the warning start getter.
        if (kpiRangeBean==null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Delaware Rejected Requests", "Reject_request_ratio_in_DE");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException cause = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), cause, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(cause);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // The end bound of the warning range, read from the same bean the warning start getter
        // uses.
        value = kpiRangeBean.getEndValue();
        if ( value!= null ) {
            if (logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_DE_KR_Warning_1444_ES_EndValue_722()", 
                            new StringBuilder().append("KPI Value received from KPI Bean=").append(value).toString());
            }
            ret = new XsDecimal(value);
        }
        else {
            // A missing warning end value is reported with KPI-level info only. If the handler
            // does not throw, ret remains null and is returned.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Delaware Rejected Requests", "Reject_request_ratio_in_DE");
            KpiAccessException cause = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), cause, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        // The exit trace records the value actually returned, whether it is the wrapped bound or
        // null.
        if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_DE_KR_Warning_1444_ES_EndValue_722()", new StringBuilder().append("Exit:").append(ret).toString());
        }

        return ret;            
    }
    /**
    * This is the KPI Range start value Getter for the Acceptable Range of KPI_Reject_Request_Ratio_In_DE
    * @return XsDecimal
    */
    public XsDecimal getK_Reject_Request_Ratio_In_DE_KR_Acceptable_1446_KS_StartValue_723() throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_DE_KR_Acceptable_1446_KS_StartValue_723()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_DE_KR_Acceptable_1446_KS_StartValue_723()", "Entry");
        }
        // Refresh the KPI bean if necessary
        if (K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh) {
            // The bean is reloaded only while the shared flag is true. Once any getter clears it,
            // the acceptable bounds come from the same cached bean as the others.
            refreshK_Reject_Request_Ratio_In_DE();
            K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_DEKpiBean.getKpiRangeBeans();
        if ( kpiRangeBeans != null ) {
        for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
                // The acceptable range is matched by its own full path. A missing or differently
                // spelled entry leads straight to the access-failure branch.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_DE/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // When the acceptable range is missing, it is reported with the acceptable identifiers and
        // then stopped with StopFurtherExecutionException.
        if (kpiRangeBean==null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Delaware Rejected Requests", "Reject_request_ratio_in_DE");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException cause = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), cause, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(cause);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // The start bound of the acceptable range. For example, a bean start value of 0 is
        // returned as an XsDecimal of 0, which is distinct from the null returned for a missing
        // value.
        value = kpiRangeBean.getStartValue();
        if ( value!= null ) {
            if (logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_DE_KR_Acceptable_1446_KS_StartValue_723()", 
                            new StringBuilder().append("KPI Value received from KPI Bean=").append(value).toString());
            }
            ret = new XsDecimal(value);
        }
        else {
            // A missing acceptable start value is reported without throwing, so null is returned
            // unless the handler throws.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Delaware Rejected Requests", "Reject_request_ratio_in_DE");
            KpiAccessException cause = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), cause, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_DE_KR_Acceptable_1446_KS_StartValue_723()", new StringBuilder().append("Exit:").append(ret).toString());
        }

        return ret;            
    }
    /**
    * This is the KPI Range end value Getter for the Acceptable Range of KPI_Reject_Request_Ratio_In_DE
    * @return XsDecimal
    */
    public XsDecimal getK_Reject_Request_Ratio_In_DE_KR_Acceptable_1446_ES_EndValue_723() throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_DE_KR_Acceptable_1446_ES_EndValue_723()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_DE_KR_Acceptable_1446_ES_EndValue_723()", "Entry");
        }
        // Refresh the KPI bean if necessary
        if (K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh) {
            // The same refresh-once rule as in every getter applies. A failed refresh leaves the
            // flag true for the next call.
            refreshK_Reject_Request_Ratio_In_DE();
            K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_DEKpiBean.getKpiRangeBeans();
        if ( kpiRangeBeans != null ) {
        for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
                // The same acceptable path as the start getter, so both acceptable bounds always
                // come from the same range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_DE/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // When the acceptable range is missing, it is reported and then stopped, matching the
        // acceptable start getter.
        if (kpiRangeBean==null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Delaware Rejected Requests", "Reject_request_ratio_in_DE");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException cause = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), cause, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(cause);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // The end bound of the acceptable range, wrapped below only when it is non-null.
        value = kpiRangeBean.getEndValue();
        if ( value!= null ) {
            if (logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_DE_KR_Acceptable_1446_ES_EndValue_723()", 
                            new StringBuilder().append("KPI Value received from KPI Bean=").append(value).toString());
            }
            ret = new XsDecimal(value);
        }
        else {
            // A missing acceptable end value is reported with KPI-level info only. Execution
            // continues to the exit trace and returns null if the handler returns.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Delaware Rejected Requests", "Reject_request_ratio_in_DE");
            KpiAccessException cause = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), cause, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_DE_KR_Acceptable_1446_ES_EndValue_723()", new StringBuilder().append("Exit:").append(ret).toString());
        }

        // The result is either the wrapped end bound or null. Callers must handle null because a
        // missing bound is not turned into an exception here.
        return ret;            
    }
}
