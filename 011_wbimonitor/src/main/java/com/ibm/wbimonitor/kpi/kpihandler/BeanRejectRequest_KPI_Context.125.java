/*
 * Serves the configured bounds of one KPI's named ranges as XsDecimal values. Each public getter
 * returns either the start or the end of the acceptable, warning or attention range. All getters
 * share one lazily refreshed KpiBean: the first getter called on an instance runs
 * refreshK_Total_No_Of_Reject_Request_In_IN and clears the needs-refresh flag, so later getters
 * read the same cached bean. Each getter then scans the bean's range list for a fixed range id. A
 * missing range is reported through MCExceptionHandler and stops execution, while a null bound is
 * reported through the same handler before the getter returns.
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
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation come from the
 * inherited context and feed every error report made by these getters.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context{

    /**
     * Runtime class name, so a subclass instance logs its own name; used only as the source class
     * of the FINER value trace, while entry and exit traces use LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Source-class label passed to the FINEST entry and exit traces and to every
     * MCExceptionHandler call, so error reports and traces share one label.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * Shared by all instances; the second argument names the resource bundle the logger resolves
     * localized messages from.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Cached KPI definition whose range list every getter searches; it stays null until a refresh
     * has run.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_INKpiBean = null;
    /**
     * Starts true so the first getter on a fresh instance refreshes; each getter sets it to false
     * after refreshing and none of them set it back, so one instance refreshes at most once
     * through these getters. Although boxed, it is never null, so unboxing in the if checks cannot
     * fail.
     */
    private Boolean K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh = true;

    /**
     * Returns the start bound of the acceptable range. For example, if the bean holds an
     * acceptable range from 0 to 10, this returns XsDecimal(0) and the matching EndValue getter
     * returns XsDecimal(10).
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IN_KR_Acceptable_1718_KS_StartValue_859() throws OMRuntimeException  {
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_IN_KR_Acceptable_1718_KS_StartValue_859()";
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // The refresh runs before the flag is cleared, so if the refresh throws, the flag stays
        // true and the next getter call tries again.
        if (K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh){
            refreshK_Total_No_Of_Reject_Request_In_IN();
            this.K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh = false;
        }
        // Reads the cached bean right after the refresh check; the refresh must leave the field
        // non-null, or this call throws NullPointerException.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_INKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
                
        // A null list is treated the same as a list without the wanted range: the loop is skipped
        // and the missing-range path below runs.
        if (kpiRangeBeans != null) {
                for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                        // Exact, case-sensitive match on the full range id; the first match wins
                        // and break stops the scan, so a duplicate id later in the list is
                        // ignored.
                        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_IN/acceptable")) {
                                kpiRangeBean = currentKpiRangeBean;
                                break;
                        }
                }
        }
        
                
        // A missing range is fatal for this evaluation: it is reported with range-level execution
        // information naming the KPI and the range, then rethrown as a wrapped exception.
        if (kpiRangeBean==null){
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IN" , "Total_No._of_Reject_Request_in_IN");
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "acceptable", "acceptable");
                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo , null, this.getCurrentEvent(),logger,LOGGER_NAME);
                // Thrown even if the handler returns normally, so control never reaches the value
                // read below without a matched range, and callers never get null for a missing
                // range.
                throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
                
        // Start bound as a BigDecimal; a range may have no start, which takes the else branch.
        value = kpiRangeBean.getStartValue();
                
        // Only a non-null bound is wrapped; the FINER trace logs the raw BigDecimal before
        // conversion.
        if (value!=null){
                if (logger.isLoggable(WsLevel.FINER)){
                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                }
                ret = new XsDecimal(value);
        } else {
                // Unlike the missing-range case, a null bound is reported with KPI-level
                // information only, without the range name, and no exception is thrown here.
                KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IN" , "Total_No._of_Reject_Request_in_IN");
                KpiAccessException e = new KpiAccessException("KPI range value was null");
                // If the handler returns normally, ret is still null, so the method returns null
                // and callers must accept a null bound.
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo , null, this.getCurrentEvent(),logger,LOGGER_NAME);                               
        }       
        
        if (logger.isLoggable(WsLevel.FINEST)){
                        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        // Either the wrapped bound, or null after a reported null bound.
        return ret;
    }

    /**
     * Same steps as the acceptable start getter, but reads the end bound of the acceptable range;
     * whichever getter runs first on an instance pays the refresh cost.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IN_KR_Acceptable_1718_ES_EndValue_859() throws OMRuntimeException  {
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_IN_KR_Acceptable_1718_ES_EndValue_859()";
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // Any getter may be called first, so each repeats the same refresh check against the
        // shared flag.
        if (K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh){
            refreshK_Total_No_Of_Reject_Request_In_IN();
            this.K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_INKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
                
        if (kpiRangeBeans != null) {
                for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_IN/acceptable")) {
                                kpiRangeBean = currentKpiRangeBean;
                                break;
                        }
                }
        }
        
                
        if (kpiRangeBean==null){
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IN" , "Total_No._of_Reject_Request_in_IN");
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "acceptable", "acceptable");
                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo , null, this.getCurrentEvent(),logger,LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
                
        // End bound of the matched range; a null end is reported and yields null, while the start
        // of the same range is unaffected.
        value = kpiRangeBean.getEndValue();
                
        if (value!=null){
                if (logger.isLoggable(WsLevel.FINER)){
                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                }
                ret = new XsDecimal(value);
        } else {
                // Same KPI-level report as for a null start; nothing in it says whether the start
                // or the end was missing.
                KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IN" , "Total_No._of_Reject_Request_in_IN");
                KpiAccessException e = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo , null, this.getCurrentEvent(),logger,LOGGER_NAME);                               
        }       
        
        if (logger.isLoggable(WsLevel.FINEST)){
                        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }

    /**
     * Returns the start bound of the warning range, found by its own range id; a bean holding only
     * an acceptable range makes this getter stop execution even though the acceptable getters
     * succeed.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IN_KR_Warning_1720_KS_StartValue_860() throws OMRuntimeException  {
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_IN_KR_Warning_1720_KS_StartValue_860()";
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh){
            refreshK_Total_No_Of_Reject_Request_In_IN();
            this.K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_INKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
                
        if (kpiRangeBeans != null) {
                for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_IN/warning")) {
                                kpiRangeBean = currentKpiRangeBean;
                                break;
                        }
                }
        }
        
                
        if (kpiRangeBean==null){
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IN" , "Total_No._of_Reject_Request_in_IN");
                // The range name passed here is warning, so a missing-range report points at this
                // range rather than at the KPI as a whole.
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "warning", "warning");
                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo , null, this.getCurrentEvent(),logger,LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
                
        // Start bound of the warning range, e.g. 10 for a warning range of 10 to 20.
        value = kpiRangeBean.getStartValue();
                
        if (value!=null){
                if (logger.isLoggable(WsLevel.FINER)){
                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                }
                ret = new XsDecimal(value);
        } else {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IN" , "Total_No._of_Reject_Request_in_IN");
                KpiAccessException e = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo , null, this.getCurrentEvent(),logger,LOGGER_NAME);                               
        }       
        
        if (logger.isLoggable(WsLevel.FINEST)){
                        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }

    /**
     * Returns the end bound of the warning range, e.g. XsDecimal(20) for a warning range of 10 to
     * 20.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IN_KR_Warning_1720_ES_EndValue_860() throws OMRuntimeException  {
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_IN_KR_Warning_1720_ES_EndValue_860()";
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh){
            refreshK_Total_No_Of_Reject_Request_In_IN();
            this.K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_INKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
                
        if (kpiRangeBeans != null) {
                for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_IN/warning")) {
                                kpiRangeBean = currentKpiRangeBean;
                                break;
                        }
                }
        }
        
                
        if (kpiRangeBean==null){
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IN" , "Total_No._of_Reject_Request_in_IN");
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "warning", "warning");
                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo , null, this.getCurrentEvent(),logger,LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
                
        // End bound of the warning range; null leads to the KPI-level report and a null return.
        value = kpiRangeBean.getEndValue();
                
        if (value!=null){
                if (logger.isLoggable(WsLevel.FINER)){
                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                }
                ret = new XsDecimal(value);
        } else {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IN" , "Total_No._of_Reject_Request_in_IN");
                KpiAccessException e = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo , null, this.getCurrentEvent(),logger,LOGGER_NAME);                               
        }       
        
        if (logger.isLoggable(WsLevel.FINEST)){
                        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }

    /**
     * Returns the start bound of the attention range; only the start of this range has a getter
     * here, unlike acceptable and warning, which each have start and end getters.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IN_KR_Attention_1722_KS_StartValue_861() throws OMRuntimeException  {
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_IN_KR_Attention_1722_KS_StartValue_861()";
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh){
            refreshK_Total_No_Of_Reject_Request_In_IN();
            this.K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_INKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
                
        if (kpiRangeBeans != null) {
                for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                        // Attention range id; the same first-match rule applies, so the order of
                        // the range list matters only when ids repeat.
                        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_IN/attention")) {
                                kpiRangeBean = currentKpiRangeBean;
                                break;
                        }
                }
        }
        
                
        if (kpiRangeBean==null){
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IN" , "Total_No._of_Reject_Request_in_IN");
                // Range-level information names the attention range for the handler's report.
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "attention", "attention");
                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo , null, this.getCurrentEvent(),logger,LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
                
        value = kpiRangeBean.getStartValue();
                
        if (value!=null){
                if (logger.isLoggable(WsLevel.FINER)){
                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                }
                ret = new XsDecimal(value);
        } else {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IN" , "Total_No._of_Reject_Request_in_IN");
                KpiAccessException e = new KpiAccessException("KPI range value was null");
                // A null start of the attention range is reported at KPI level; execution
                // continues and the getter returns null.
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo , null, this.getCurrentEvent(),logger,LOGGER_NAME);                               
        }       
        
        if (logger.isLoggable(WsLevel.FINEST)){
                        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        // The FINEST exit trace shows the returned XsDecimal, or null when the bound was missing.
        return ret;
    }
}
