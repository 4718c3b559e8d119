/*
 * Serves the start and end bounds of three ranges of one KPI (acceptable, warning and attention)
 * as XsDecimal values to callers of the RTCA_Transaction_KPI_Context interface. All six getters
 * share one cached KpiBean and one refresh flag. Whichever getter runs first while the flag is
 * true calls refreshK_Montana_Rejected_Claims and clears the flag, and later getters read that
 * same bean. Each getter scans the bean's range list for one fixed range id and pulls its start or
 * end bound. A missing range is reported through MCExceptionHandler and then ends the call with
 * StopFurtherExecutionException, while a null bound is reported and the getter goes on to return.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * KPI context bean. Provides start and end range values for the Montana
 * Rejected Claims KPI, read from its range beans after the KPI bean is
 * refreshed when needed.
 */
public class BeanRTCA_Transaction_KPI_Context
    extends BaseBeanRTCA_Transaction_KPI_Context
    implements RTCA_Transaction_KPI_Context
{

    //////////////////////////////////////////////////////////////////////////////80
    //  Class Globals                                                             |
    //////////////////////////////////////////////////////////////////////////////80

    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    //////////////////////////////////////////////////////////////////////////////80
    //  Instance Globals                                                          |
    //////////////////////////////////////////////////////////////////////////////80

    private final String CLASSNAME = ((Object) this).getClass().getName();
    /**
     * Passed as the source-class argument of the FINEST entry and exit traces. It is a
     * logger-style name with a trailing colon, not the runtime class name held in CLASSNAME, which
     * only the FINER value trace uses.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
    /**
     * Cached KPI bean shared by all six getters. It starts null, and each getter dereferences it
     * right after the refresh check, so it must be set by the time the first range list is read.
     */
    private KpiBean K_Montana_Rejected_ClaimsKpiBean = null;
    /**
     * Lazy-load flag, boxed but auto-unboxed in each getter's if-test. It starts true, so the
     * first getter call on an instance triggers the refresh. No method here sets it back to true,
     * so later calls on the same instance reuse the cached bean.
     */
    private Boolean K_Montana_Rejected_ClaimsKpiBeanNeedsRefresh = true;

    //////////////////////////////////////////////////////////////////////////////80
    //  Public Methods                                                            |
    //////////////////////////////////////////////////////////////////////////////80

        public XsDecimal getK_Montana_Rejected_Claims_KR_Acceptable_278_KS_StartValue_139()
            throws OMRuntimeException
        {
            //------------------------------------------------------------------80
            //  Class Method Initialization                                     |
            //------------------------------------------------------------------80
            final String LOCAL_CLASSNAME = CLASSNAME;
            // Locals copied from the instance names and used by every log call below. CLASSNAME
            // comes from getClass(), so on a subclass instance it reports the subclass name.
            final String LOCAL_LOGGER_NAME = LOGGER_NAME;
            // Method label passed to logp in the FINEST traces and the FINER value trace. It must
            // be kept in step with the method's real name by hand.
            final String METHOD = "getK_Montana_Rejected_Claims_KR_Acceptable_278_KS_StartValue_139()";
            
            
            //------------------------------------------------------------------80
            //  Debug Trace Entry                                               |
            //------------------------------------------------------------------80
            if (logger.isLoggable(WsLevel.FINEST)) {
                // The isLoggable guard skips the logp call entirely unless FINEST tracing is
                // enabled for this logger.
                logger.logp(WsLevel.FINEST, LOCAL_LOGGER_NAME, METHOD, "Entry");
            }
            
            // The refresh must come before the range lookup, because the lookup reads
            // K_Montana_Rejected_ClaimsKpiBean directly. The flag is cleared only after
            // refreshK_Montana_Rejected_Claims returns normally. If the refresh throws, the flag
            // stays true and the next getter call tries the refresh again.
            if (K_Montana_Rejected_ClaimsKpiBeanNeedsRefresh) {
                refreshK_Montana_Rejected_Claims();
                K_Montana_Rejected_ClaimsKpiBeanNeedsRefresh = false;
            }
            
            // Fetches the range list from the cached bean. A null list skips the loop, leaves
            // kpiRangeBean null and ends in the missing-range branch, the same as a list without
            // the wanted id.
            List<KpiRangeBean> kpiRangeBeans = K_Montana_Rejected_ClaimsKpiBean.getKpiRangeBeans();
                KpiRangeBean kpiRangeBean = null;
                if (kpiRangeBeans != null) {
                    // Linear scan for an exact, case-sensitive match on the full id. Each range
                    // bean's id is dereferenced, so it must be non-null. The loop breaks at the
                    // first match, so with duplicate ids the earliest one in the list wins.
                    // Example: for ids ending warning, then acceptable, the first is skipped and
                    // the second is taken.
                    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                        if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Montana_Rejected_Claims/acceptable")) {
                            kpiRangeBean = currentKpiRangeBean;
                            break;
                        }
                    }
                }
    
                // Reached when the list is null or empty, or when no entry carries the acceptable
                // id.
                if (kpiRangeBean == null)
                {
                    // Builds KPI-level execution details from the context definition's details
                    // plus the KPI's display name and id. It then wraps them in range-level
                    // details that name the acceptable range, so the report identifies which range
                    // was not found.
                    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Montana Rejected Claims", "Montana_Rejected_Claims");
                    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
                    
                    // The exception is created but not thrown yet. The handler receives it as the
                    // failure to report, and the same instance becomes the cause of the throw that
                    // follows.
                    KpiAccessException baseEx = new KpiAccessException("KPI Range Bean was null");
                    
                    // Passes the failure, the range details, the config, the current event and
                    // this class's logger and logger name to the shared handler. The fourth
                    // argument is null here and in every handler call in this class.
                    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                        getConfig(),
                        baseEx,
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger,
                        LOCAL_LOGGER_NAME);
    
                    // If the handler returns normally, this throw still ends the getter, so no
                    // value is ever returned for a range that was not found. The original
                    // KpiAccessException travels as the cause.
                    throw new StopFurtherExecutionException(baseEx);
                }
                // ret stays null unless a non-null bound is read. The null-bound branch below
                // never assigns it.
                XsDecimal    ret   = null;
                BigDecimal   value = null;
    
                // Start bound of the acceptable range, read as a BigDecimal from the matched range
                // bean.
                value = kpiRangeBean.getStartValue();
                                
                // Only a non-null bound becomes the result, and a null bound is reported instead.
                // Example: a start value of 10.5 is logged at FINER as KPI Value received from KPI
                // Bean=10.5 and returned as an XsDecimal holding 10.5.
                if(value != null){
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOCAL_CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
                    }
                    // Wraps the BigDecimal in the XsDecimal type that this getter returns.
                    ret = new XsDecimal(value);
                } else {
                    // Only KPI-level details are built here. The range-level wrapper used when the
                    // range is missing is not added in this branch.
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Montana Rejected Claims", "Montana_Rejected_Claims");
                    KpiAccessException baseEx = new KpiAccessException("KPI range value was null");

                    // Unlike the missing-range branch, no throw follows this call. If the handler
                    // returns, ret is still null and the getter returns null to its caller.
                    MCExceptionHandler.handleKpiRangeValueNullThrowable(
                        getConfig(),
                        baseEx, 
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger,
                        LOCAL_LOGGER_NAME);
                }            
    
            //------------------------------------------------------------------80
            //  Debug Trace Exit                                                |
            //------------------------------------------------------------------80
            
            if (logger.isLoggable(WsLevel.FINEST)) {
                // Records the returned value. String concatenation renders a null result as
                // Exit:null.
                logger.logp(WsLevel.FINEST, LOCAL_LOGGER_NAME, METHOD, "Exit:" + ret);
            }
            
            //------------------------------------------------------------------80
            //  Return statement                                                |
            //------------------------------------------------------------------80
            return ret;
        }

        /**
         * Runs the same lookup as the acceptable start getter but returns the end bound of the
         * acceptable range.
         */
        public XsDecimal getK_Montana_Rejected_Claims_KR_Acceptable_278_ES_EndValue_139()
            throws OMRuntimeException
        {
            //------------------------------------------------------------------80
            //  Class Method Initialization                                     |
            //------------------------------------------------------------------80
            final String LOCAL_CLASSNAME = CLASSNAME;
            final String LOCAL_LOGGER_NAME = LOGGER_NAME;
            final String METHOD = "getK_Montana_Rejected_Claims_KR_Acceptable_278_ES_EndValue_139()";
            
            
            //------------------------------------------------------------------80
            //  Debug Trace Entry                                               |
            //------------------------------------------------------------------80
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOCAL_LOGGER_NAME, METHOD, "Entry");
            }
            
            // If another getter already ran on this instance, the flag is false here. This getter
            // then reuses the bean loaded then, without a second refresh.
            if (K_Montana_Rejected_ClaimsKpiBeanNeedsRefresh) {
                refreshK_Montana_Rejected_Claims();
                K_Montana_Rejected_ClaimsKpiBeanNeedsRefresh = false;
            }
            
            // The range list is fetched and scanned again on every call. Nothing from an earlier
            // getter's lookup is kept except the cached bean itself.
            List<KpiRangeBean> kpiRangeBeans = K_Montana_Rejected_ClaimsKpiBean.getKpiRangeBeans();
                KpiRangeBean kpiRangeBean = null;
                if (kpiRangeBeans != null) {
                    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                        // Uses the same acceptable id as the start getter, so both bounds are read
                        // from the same range bean while the cached bean is unchanged.
                        if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Montana_Rejected_Claims/acceptable")) {
                            kpiRangeBean = currentKpiRangeBean;
                            break;
                        }
                    }
                }
    
                // A missing acceptable range fails here as well, so a caller that asks for both
                // bounds gets one report from each getter.
                if (kpiRangeBean == null)
                {
                    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Montana Rejected Claims", "Montana_Rejected_Claims");
                    // The range name and id both read acceptable, the last segment of the id
                    // searched for above.
                    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
                    
                    KpiAccessException baseEx = new KpiAccessException("KPI Range Bean was null");
                    
                    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                        getConfig(),
                        baseEx,
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger,
                        LOCAL_LOGGER_NAME);
    
                    throw new StopFurtherExecutionException(baseEx);
                }
                XsDecimal    ret   = null;
                BigDecimal   value = null;
    
                // The end bound is read instead of the start bound. Apart from the method label,
                // this is the only difference from the acceptable start getter.
                value = kpiRangeBean.getEndValue();
                                
                // Example: an end value of 0 is non-null, so it is returned as an XsDecimal of 0.
                // Only a null bound takes the else branch.
                if(value != null){
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOCAL_CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
                    }
                    ret = new XsDecimal(value);
                } else {
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Montana Rejected Claims", "Montana_Rejected_Claims");
                    KpiAccessException baseEx = new KpiAccessException("KPI range value was null");

                    // Reports the null end bound. The getter then returns null if the handler
                    // returns normally.
                    MCExceptionHandler.handleKpiRangeValueNullThrowable(
                        getConfig(),
                        baseEx, 
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger,
                        LOCAL_LOGGER_NAME);
                }            
    
            //------------------------------------------------------------------80
            //  Debug Trace Exit                                                |
            //------------------------------------------------------------------80
            
            if (logger.isLoggable(WsLevel.FINEST)) {
                // Exit trace for the acceptable end bound, written only when FINEST is enabled.
                logger.logp(WsLevel.FINEST, LOCAL_LOGGER_NAME, METHOD, "Exit:" + ret);
            }
            
            //------------------------------------------------------------------80
            //  Return statement                                                |
            //------------------------------------------------------------------80
            return ret;
        }

        /**
         * Start bound of the warning range. The structure matches the acceptable getters, with a
         * different range id, range label and method label.
         */
        public XsDecimal getK_Montana_Rejected_Claims_KR_Warning_280_KS_StartValue_140()
            throws OMRuntimeException
        {
            //------------------------------------------------------------------80
            //  Class Method Initialization                                     |
            //------------------------------------------------------------------80
            final String LOCAL_CLASSNAME = CLASSNAME;
            final String LOCAL_LOGGER_NAME = LOGGER_NAME;
            final String METHOD = "getK_Montana_Rejected_Claims_KR_Warning_280_KS_StartValue_140()";
            
            
            //------------------------------------------------------------------80
            //  Debug Trace Entry                                               |
            //------------------------------------------------------------------80
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOCAL_LOGGER_NAME, METHOD, "Entry");
            }
            
            // Any of the six getters may be the first one called. Whichever runs first with the
            // flag set does the refresh, and the rest reuse its bean.
            if (K_Montana_Rejected_ClaimsKpiBeanNeedsRefresh) {
                refreshK_Montana_Rejected_Claims();
                K_Montana_Rejected_ClaimsKpiBeanNeedsRefresh = false;
            }
            
            List<KpiRangeBean> kpiRangeBeans = K_Montana_Rejected_ClaimsKpiBean.getKpiRangeBeans();
                KpiRangeBean kpiRangeBean = null;
                if (kpiRangeBeans != null) {
                    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                        // Compares the full id path, not just its last segment. An id for another
                        // KPI that also ends in warning does not match.
                        if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Montana_Rejected_Claims/warning")) {
                            kpiRangeBean = currentKpiRangeBean;
                            break;
                        }
                    }
                }
    
                // Example: a bean holding only the acceptable and attention ranges leaves
                // kpiRangeBean null after the loop, so this branch is taken.
                if (kpiRangeBean == null)
                {
                    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Montana Rejected Claims", "Montana_Rejected_Claims");
                    // The range details name the warning range, so the handler reports the missing
                    // range and not only the KPI.
                    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
                    
                    KpiAccessException baseEx = new KpiAccessException("KPI Range Bean was null");
                    
                    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                        getConfig(),
                        baseEx,
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger,
                        LOCAL_LOGGER_NAME);
    
                    // Ends the getter after the report. No warning start value is returned when
                    // the range is absent.
                    throw new StopFurtherExecutionException(baseEx);
                }
                XsDecimal    ret   = null;
                BigDecimal   value = null;
    
                // Start bound of the warning range.
                value = kpiRangeBean.getStartValue();
                                
                if(value != null){
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOCAL_CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
                    }
                    ret = new XsDecimal(value);
                } else {
                    // A null warning start bound is reported with KPI-level details only.
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Montana Rejected Claims", "Montana_Rejected_Claims");
                    KpiAccessException baseEx = new KpiAccessException("KPI range value was null");

                    // No throw follows this report. A normal return from the handler leaves ret
                    // null for the exit trace and the return.
                    MCExceptionHandler.handleKpiRangeValueNullThrowable(
                        getConfig(),
                        baseEx, 
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger,
                        LOCAL_LOGGER_NAME);
                }            
    
            //------------------------------------------------------------------80
            //  Debug Trace Exit                                                |
            //------------------------------------------------------------------80
            
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOCAL_LOGGER_NAME, METHOD, "Exit:" + ret);
            }
            
            //------------------------------------------------------------------80
            //  Return statement                                                |
            //------------------------------------------------------------------80
            return ret;
        }

        /**
         * End-bound counterpart of the warning start getter. It finds the same range bean by the
         * same id.
         */
        public XsDecimal getK_Montana_Rejected_Claims_KR_Warning_280_ES_EndValue_140()
            throws OMRuntimeException
        {
            //------------------------------------------------------------------80
            //  Class Method Initialization                                     |
            //------------------------------------------------------------------80
            final String LOCAL_CLASSNAME = CLASSNAME;
            final String LOCAL_LOGGER_NAME = LOGGER_NAME;
            final String METHOD = "getK_Montana_Rejected_Claims_KR_Warning_280_ES_EndValue_140()";
            
            
            //------------------------------------------------------------------80
            //  Debug Trace Entry                                               |
            //------------------------------------------------------------------80
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOCAL_LOGGER_NAME, METHOD, "Entry");
            }
            
            if (K_Montana_Rejected_ClaimsKpiBeanNeedsRefresh) {
                refreshK_Montana_Rejected_Claims();
                // Cleared only on a normal return from the refresh, as in every getter.
                K_Montana_Rejected_ClaimsKpiBeanNeedsRefresh = false;
            }
            
            List<KpiRangeBean> kpiRangeBeans = K_Montana_Rejected_ClaimsKpiBean.getKpiRangeBeans();
                KpiRangeBean kpiRangeBean = null;
                if (kpiRangeBeans != null) {
                    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                        // Uses the same warning id as the start getter.
                        if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Montana_Rejected_Claims/warning")) {
                            kpiRangeBean = currentKpiRangeBean;
                            break;
                        }
                    }
                }
    
                // The warning range is absent, so the code reports it and then stops with
                // StopFurtherExecutionException.
                if (kpiRangeBean == null)
                {
                    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Montana Rejected Claims", "Montana_Rejected_Claims");
                    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
                    
                    KpiAccessException baseEx = new KpiAccessException("KPI Range Bean was null");
                    
                    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                        getConfig(),
                        baseEx,
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger,
                        LOCAL_LOGGER_NAME);
    
                    throw new StopFurtherExecutionException(baseEx);
                }
                XsDecimal    ret   = null;
                BigDecimal   value = null;
    
                // End bound of the warning range.
                value = kpiRangeBean.getEndValue();
                                
                // Example: an end value of 25 is logged at FINER as KPI Value received from KPI
                // Bean=25 and returned as an XsDecimal of 25.
                if(value != null){
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOCAL_CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
                    }
                    ret = new XsDecimal(value);
                } else {
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Montana Rejected Claims", "Montana_Rejected_Claims");
                    KpiAccessException baseEx = new KpiAccessException("KPI range value was null");

                    // Reports the null warning end bound. A null result follows if the handler
                    // returns.
                    MCExceptionHandler.handleKpiRangeValueNullThrowable(
                        getConfig(),
                        baseEx, 
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger,
                        LOCAL_LOGGER_NAME);
                }            
    
            //------------------------------------------------------------------80
            //  Debug Trace Exit                                                |
            //------------------------------------------------------------------80
            
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOCAL_LOGGER_NAME, METHOD, "Exit:" + ret);
            }
            
            //------------------------------------------------------------------80
            //  Return statement                                                |
            //------------------------------------------------------------------80
            return ret;
        }

        /**
         * Start bound of the attention range, the third range this class serves. The steps match
         * the acceptable and warning getters.
         */
        public XsDecimal getK_Montana_Rejected_Claims_KR_Attention_282_KS_StartValue_141()
            throws OMRuntimeException
        {
            //------------------------------------------------------------------80
            //  Class Method Initialization                                     |
            //------------------------------------------------------------------80
            final String LOCAL_CLASSNAME = CLASSNAME;
            final String LOCAL_LOGGER_NAME = LOGGER_NAME;
            final String METHOD = "getK_Montana_Rejected_Claims_KR_Attention_282_KS_StartValue_141()";
            
            
            //------------------------------------------------------------------80
            //  Debug Trace Entry                                               |
            //------------------------------------------------------------------80
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOCAL_LOGGER_NAME, METHOD, "Entry");
            }
            
            // An earlier getter may already have cleared the flag. Either way, the bean read next
            // is the one cached on this instance.
            if (K_Montana_Rejected_ClaimsKpiBeanNeedsRefresh) {
                refreshK_Montana_Rejected_Claims();
                K_Montana_Rejected_ClaimsKpiBeanNeedsRefresh = false;
            }
            
            List<KpiRangeBean> kpiRangeBeans = K_Montana_Rejected_ClaimsKpiBean.getKpiRangeBeans();
                KpiRangeBean kpiRangeBean = null;
                if (kpiRangeBeans != null) {
                    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                        // The loop stops at the first range whose id matches the attention id.
                        if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Montana_Rejected_Claims/attention")) {
                            kpiRangeBean = currentKpiRangeBean;
                            break;
                        }
                    }
                }
    
                // No range carries the attention id, including the cases of a null or empty list.
                if (kpiRangeBean == null)
                {
                    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Montana Rejected Claims", "Montana_Rejected_Claims");
                    // The range details name attention for the handler's report.
                    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
                    
                    KpiAccessException baseEx = new KpiAccessException("KPI Range Bean was null");
                    
                    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                        getConfig(),
                        baseEx,
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger,
                        LOCAL_LOGGER_NAME);
    
                    // Ends the getter, so no attention start value is returned.
                    throw new StopFurtherExecutionException(baseEx);
                }
                XsDecimal    ret   = null;
                BigDecimal   value = null;
    
                // Start bound of the attention range.
                value = kpiRangeBean.getStartValue();
                                
                if(value != null){
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOCAL_CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
                    }
                    ret = new XsDecimal(value);
                } else {
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Montana Rejected Claims", "Montana_Rejected_Claims");
                    KpiAccessException baseEx = new KpiAccessException("KPI range value was null");

                    // A null attention start bound is reported, and null is returned if the
                    // handler returns.
                    MCExceptionHandler.handleKpiRangeValueNullThrowable(
                        getConfig(),
                        baseEx, 
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger,
                        LOCAL_LOGGER_NAME);
                }            
    
            //------------------------------------------------------------------80
            //  Debug Trace Exit                                                |
            //------------------------------------------------------------------80
            
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOCAL_LOGGER_NAME, METHOD, "Exit:" + ret);
            }
            
            //------------------------------------------------------------------80
            //  Return statement                                                |
            //------------------------------------------------------------------80
            return ret;
        }

        /**
         * End bound of the attention range, found by the same scan as its start getter.
         */
        public XsDecimal getK_Montana_Rejected_Claims_KR_Attention_282_ES_EndValue_141()
            throws OMRuntimeException
        {
            //------------------------------------------------------------------80
            //  Class Method Initialization                                     |
            //------------------------------------------------------------------80
            final String LOCAL_CLASSNAME = CLASSNAME;
            final String LOCAL_LOGGER_NAME = LOGGER_NAME;
            final String METHOD = "getK_Montana_Rejected_Claims_KR_Attention_282_ES_EndValue_141()";
            
            
            //------------------------------------------------------------------80
            //  Debug Trace Entry                                               |
            //------------------------------------------------------------------80
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOCAL_LOGGER_NAME, METHOD, "Entry");
            }
            
            if (K_Montana_Rejected_ClaimsKpiBeanNeedsRefresh) {
                refreshK_Montana_Rejected_Claims();
                K_Montana_Rejected_ClaimsKpiBeanNeedsRefresh = false;
            }
            
            List<KpiRangeBean> kpiRangeBeans = K_Montana_Rejected_ClaimsKpiBean.getKpiRangeBeans();
                KpiRangeBean kpiRangeBean = null;
                if (kpiRangeBeans != null) {
                    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                        // Uses the same attention id as the start getter, so both attention bounds
                        // come from one range bean.
                        if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Montana_Rejected_Claims/attention")) {
                            kpiRangeBean = currentKpiRangeBean;
                            break;
                        }
                    }
                }
    
                if (kpiRangeBean == null)
                {
                    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Montana Rejected Claims", "Montana_Rejected_Claims");
                    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
                    
                    KpiAccessException baseEx = new KpiAccessException("KPI Range Bean was null");
                    
                    // Reports the missing attention range with range-level details before the
                    // throw below.
                    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                        getConfig(),
                        baseEx,
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger,
                        LOCAL_LOGGER_NAME);
    
                    throw new StopFurtherExecutionException(baseEx);
                }
                XsDecimal    ret   = null;
                BigDecimal   value = null;
    
                // End bound of the attention range.
                value = kpiRangeBean.getEndValue();
                                
                if(value != null){
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOCAL_CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
                    }
                    // A non-null end bound is wrapped as an XsDecimal and becomes the result.
                    ret = new XsDecimal(value);
                } else {
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Montana Rejected Claims", "Montana_Rejected_Claims");
                    KpiAccessException baseEx = new KpiAccessException("KPI range value was null");

                    // As in the other null-bound reports, no throw follows this call.
                    MCExceptionHandler.handleKpiRangeValueNullThrowable(
                        getConfig(),
                        baseEx, 
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger,
                        LOCAL_LOGGER_NAME);
                }            
    
            //------------------------------------------------------------------80
            //  Debug Trace Exit                                                |
            //------------------------------------------------------------------80
            
            if (logger.isLoggable(WsLevel.FINEST)) {
                // Exit trace for the attention end bound, written only at FINEST.
                logger.logp(WsLevel.FINEST, LOCAL_LOGGER_NAME, METHOD, "Exit:" + ret);
            }
            
            //------------------------------------------------------------------80
            //  Return statement                                                |
            //------------------------------------------------------------------80
            return ret;
        }

}

//eof: BeanRTCA_Transaction_KPI_Context.java
