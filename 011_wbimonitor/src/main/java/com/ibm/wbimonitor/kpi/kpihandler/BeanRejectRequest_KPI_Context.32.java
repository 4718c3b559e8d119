/*
 * Exposes KPI figures for two reject-request KPI beans, NM and NY, as XsDecimal values by reading
 * them from KpiBean objects that are fetched through kpiAccess. Each getter first refreshes its
 * bean once per instance, guarded by a per-bean NeedsRefresh flag, and then reads either the
 * bean's KPI value, its target, or the start or end value of one named range. A missing bean or
 * range is reported through MCExceptionHandler and ends with a StopFurtherExecutionException. A
 * missing value is also reported, but the getter does not throw on that path, so it can return
 * null. Both beans and flags live in instance fields, so results of one refresh are reused by
 * every later getter on the same object.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Per-instance KPI context: the two bean fields and their flags are not static, so every new
 * instance starts with both flags true and fetches fresh bean data on first access.
 */
public class BeanRejectRequest_KPI_Context extends com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context implements com.ibm.wbimonitor.kpi.kpihandler.RejectRequest_KPI_Context {
    /**
     * Runtime class name, used as the source-class argument of the FINER value traces; entry and
     * exit traces use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Logger name plus a trailing ':' and used as the source-class argument in logp for Entry/Exit
     * records, so those records carry a different class label than the FINER traces that use
     * CLASSNAME.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer" + ".20080730120502.kpi.kpihandler." +
                         "BeanRejectRequest_KPI_Context" + ":";

   
    /**
     * Shared by all instances and created with a message resource bundle name. Every call that
     * builds a trace string first checks isLoggable, so no string concatenation happens when the
     * level is off.
     */
    private static Logger logger = Logger.getLogger(
        "com.ibm.wbimonitor.mm.HealthcarePayer" + ".20080730120502.kpi.kpihandler." +
        "BeanRejectRequest_KPI_Context",  "com.ibm.wbimonitor.server.common.runtimeMessages");
    
   

   
    /**
     * Access point used by the NY refresh; it starts as null and is dereferenced there without a
     * check, so it must be assigned before any NY getter runs or a NullPointerException results.
     */
    protected KpiAccess kpiAccess = null;    
    
    /**
     * NM bean, filled by the NM refresh. The NM range getters read it right after that refresh
     * without a null check of their own.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_NMKpiBean = null;

    // This represents whether the KPI bean needs a refresh
    // during an instance of this class
    private Boolean K_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh = true;
    

   
    /**
     * NY bean. It is null until the first refresh; that null is passed to
     * refreshKpiValueTargetRanges, and the returned bean replaces it.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_NYKpiBean = null;

    // This represents whether the KPI bean needs a refresh
    // during an instance of this class
    private Boolean K_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh = true;
    

    
    /**
     * Returns the start value of the NM range whose id ends in '/attention'. The order is refresh
     * if flagged, find the range by exact id, then wrap its start value; the range lookup throws
     * when nothing matches, while a null start value only gets reported.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_NM_KR_Attention_1308_KS_StartValue_654() throws OMRuntimeException
    {
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_NM_KR_Attention_1308_KS_StartValue_654()";
        if (logger.isLoggable(java.util.logging.Level.FINEST)) {
                            logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // The KPI Bean First needs to be refreshed
        if (K_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh)
        {
            refreshK_Total_No_Of_Reject_Request_In_NM();
            // The flag is cleared only after the refresh returns normally; if the refresh throws,
            // the flag stays true and the next getter call tries again.
            K_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh = false;
        }
        
        
        // See if we can find the KPI Range Bean that we are after
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NMKpiBean.getKpiRangeBeans();
        // Stays null when the list is null, empty, or holds no matching id, and every one of those
        // cases leads to the StopFurtherExecutionException below.
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {

            // Linear scan with exact, case-sensitive string comparison; if two ranges share the
            // id, the first one in list order wins because of the break.
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NM/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // if the Range Bean is null then throw a stop further execution exception
        if (kpiRangeBean == null) {                  
            // Context for the failure report: the KPI display name and the KPI id, which are then
            // wrapped with the range's name and id ('attention').
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo =
                    new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                        this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NM", "Total_No._of_Reject_Request_in_NM");

            com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = 
                        new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo,
                        "attention","attention");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");                  
            // Reports the missing range before the throw, so the event and config are recorded
            // even though execution stops here.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e,
                    execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // Wrapping in StopFurtherExecutionException tells callers to abandon processing
            // instead of continuing with a null range value.
            throw new StopFurtherExecutionException(e);
        }
        
        // We now have the KPI Range Bean and it's not null
        XsDecimal ret = null;
         
        
        BigDecimal value = null;
    
        // A range can lack a start value (for example an open lower bound), so null is a real
        // possibility and is handled below.
        value = kpiRangeBean.getStartValue();
    
        // Example: a start value of BigDecimal 10 is traced at FINER and returned as an XsDecimal
        // built from 10; a null start skips to the reporting branch.
        if (value != null) {
            if (logger.isLoggable(java.util.logging.Level.FINER)) {
                logger.logp(java.util.logging.Level.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_NM_KR_Attention_1308_KS_StartValue_654()", "KPI Value received from KPI Bean=" + value);
            }
    
            ret = new XsDecimal(value);
        }
        else {                  
    
            // On this branch ret stays null. The handler is called but nothing is thrown here, so
            // unless the handler itself throws, the method returns null and callers must accept
            // that.
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                        new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                        this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NM", "Total_No._of_Reject_Request_in_NM");

            KpiAccessException e = new KpiAccessException("KPI range value was null");
            
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, 
                                execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
    
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
        }
    
        // Either a wrapped start value or null when the range exists without a start value.
        return ret;
    }
    
    /**
     * Same lookup as the NM start-value getter, with the same range id and the same failure
     * handling, but it returns the range's end value. Both getters share one refresh through the
     * NM flag, so calling them one after the other fetches the bean only once.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_NM_KR_Attention_1308_ES_EndValue_654() throws OMRuntimeException
    {
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_NM_KR_Attention_1308_ES_EndValue_654()";
        if (logger.isLoggable(java.util.logging.Level.FINEST)) {
                            logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // The KPI Bean First needs to be refreshed
        if (K_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh)
        {
            refreshK_Total_No_Of_Reject_Request_In_NM();
            K_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh = false;
        }
        
        
        // See if we can find the KPI Range Bean that we are after
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NMKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {

            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NM/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // if the Range Bean is null then throw a stop further execution exception
        if (kpiRangeBean == null) {                  
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo =
                    new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                        this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NM", "Total_No._of_Reject_Request_in_NM");

            com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = 
                        new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo,
                        "attention","attention");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");                  
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e,
                    execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        
        // We now have the KPI Range Bean and it's not null
        XsDecimal ret = null;
         
        
        BigDecimal value = null;
    
        // Only this line differs from the start-value getter's logic; the end value can be null on
        // its own, independently of the start value.
        value = kpiRangeBean.getEndValue();
    
        if (value != null) {
            if (logger.isLoggable(java.util.logging.Level.FINER)) {
                logger.logp(java.util.logging.Level.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_NM_KR_Attention_1308_ES_EndValue_654()", "KPI Value received from KPI Bean=" + value);
            }
    
            ret = new XsDecimal(value);
        }
        else {                  
    
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                        new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                        this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NM", "Total_No._of_Reject_Request_in_NM");

            KpiAccessException e = new KpiAccessException("KPI range value was null");
            
            // As in the start-value getter, a null end value is reported without a throw here, so
            // null can come back to the caller.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, 
                                execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
    
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
        }
    
        return ret;
    }
    

    
    
    /**
     * Refresh the data from the backing store
     * within Monitor
     *
     * @throws OMRuntimeException if there was a problem accessing
     *                            the data
     */    
    public void refreshK_Total_No_Of_Reject_Request_In_NY() throws OMRuntimeException
    {
        // The trailing space in this string carries through into the Entry and Exit trace records.
        final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_NY() ";
        if (logger.isLoggable(java.util.logging.Level.FINEST)) {
            logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // Refresh the KPI Value In other words the KPI Bean
        try {                    
            // The current bean, null on the first call, is handed to kpiAccess and replaced by
            // what it returns. A failed call leaves the old reference unchanged, because the
            // assignment never completes.
            K_Total_No_Of_Reject_Request_In_NYKpiBean = 
                    kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_NYKpiBean);                        
        }
        catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // This catch takes the SPI-level KpiAccessException, a different type from the
            // imported server exception of the same simple name, which is used for the null-bean
            // case below.
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
             new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                     this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NY", "Total_No._of_Reject_Request_in_NY");                 
            
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, 
                null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // The original access failure is kept as the cause of StopFurtherExecutionException,
            // so the caller can still see why the refresh failed.
            throw new StopFurtherExecutionException(e);
        }
        
        // If the KPI Value Bean is null then we need to throw an error and stop further execution
        if (K_Total_No_Of_Reject_Request_In_NYKpiBean == null) {
            // A call that succeeds but returns null is treated like an access failure. That keeps
            // the rule the getters depend on: after this method returns normally, the NY bean is
            // non-null.
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                        new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                        this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NY", "Total_No._of_Reject_Request_in_NY");
            
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, 
                    null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // The refresh worked, so lets trace the refresh
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            // Reached only when the bean is non-null, so this trace marks a successful refresh.
            logger.logp(java.util.logging.Level.FINER, CLASSNAME, "refreshK_Total_No_Of_Reject_Request_In_NY() ", "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_NY");
        }
        
        if (logger.isLoggable(java.util.logging.Level.FINEST)) {
            logger.logp(java.util.logging.Level.FINEST,LOGGER_NAME, METHOD, "Exit");
        }
    }
    
    /**
     * Returns the NY KPI's current value wrapped as XsDecimal. It reads the value straight off the
     * bean, with no range lookup, so the only thrown failures come from the refresh.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_NY() throws OMRuntimeException
    {
        // Trace entry
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_NY()";
        if (logger.isLoggable(java.util.logging.Level.FINEST)) {
                            logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // The KPI Bean First needs to be refreshed
        if (K_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh)
        {
            refreshK_Total_No_Of_Reject_Request_In_NY();
            K_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh = false;
        }
        
        
        XsDecimal ret = null;
         
        // KPI Bean must not be null as it is checked within refresh
        BigDecimal value = null;
    
        // The value can be null even when the bean exists, for example when nothing has been
        // computed yet, so it is checked before wrapping.
        value = K_Total_No_Of_Reject_Request_In_NYKpiBean.getKpiValue();
    
        if (value != null) {
            if (logger.isLoggable(java.util.logging.Level.FINER)) {
                logger.logp(java.util.logging.Level.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_NY()", "KPI Value received from KPI Bean=" + value);
            }
    
            ret = new XsDecimal(value);
        }
        else {       
             com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                        new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                        this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NY", "Total_No._of_Reject_Request_in_NY");
            
            KpiAccessException e = new KpiAccessException("KPI value was null");
            
            // Uses the value-specific handler. There is no throw after it, so a null KPI value
            // comes back as null unless the handler throws.
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, 
                this.getCurrentEvent(), logger, LOGGER_NAME);
    
        }
    
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
        }
    
        // Either the wrapped KPI value or null, the latter only after the null-value handler has
        // run.
        return ret;
    }
    
    /**
     * Returns the NY KPI's target. It shares the refresh flag with the other NY getters, so value,
     * target and ranges all come from the same refreshed bean in one instance.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_NY_Target_221() throws OMRuntimeException
    {
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_NY_Target_221()";
        if (logger.isLoggable(java.util.logging.Level.FINEST)) {
                            logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // The KPI Bean First needs to be refreshed
        if (K_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh)
        {
            refreshK_Total_No_Of_Reject_Request_In_NY();
            K_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
         
        // KPI Bean must not be null as it is checked within refresh        
        BigDecimal value = null;
    
        // The target is optional on a KPI, so null is possible; it is reported through the
        // target-specific handler below and does not cause a throw here.
        value = K_Total_No_Of_Reject_Request_In_NYKpiBean.getTarget();
    
        if (value != null) {
            if (logger.isLoggable(java.util.logging.Level.FINER)) {
                logger.logp(java.util.logging.Level.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_NY_Target_221()", "KPI Value received from KPI Bean=" + value);
            }
    
            ret = new XsDecimal(value);
        }
        else {
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                        new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                        this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NY", "Total_No._of_Reject_Request_in_NY");
            
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            
            MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, 
                execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
    
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
        }
    
        return ret;
    }
    

    
    /**
     * Returns the start value of the NY range whose id ends in '/acceptable'. It uses the same
     * refresh-then-lookup sequence as the NM range getters, but with NY's bean, flag and context
     * names.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_NY_KR_Acceptable_1310_KS_StartValue_655() throws OMRuntimeException
    {
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_NY_KR_Acceptable_1310_KS_StartValue_655()";
        if (logger.isLoggable(java.util.logging.Level.FINEST)) {
                            logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // The KPI Bean First needs to be refreshed
        if (K_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh)
        {
            refreshK_Total_No_Of_Reject_Request_In_NY();
            K_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh = false;
        }
        
        
        // See if we can find the KPI Range Bean that we are after
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NYKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {

            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // The id must match exactly, including the '/HealthcarePayer/' prefix and the dots
                // in the KPI id segment; any other spelling leaves kpiRangeBean null and triggers
                // the stop below.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NY/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // if the Range Bean is null then throw a stop further execution exception
        if (kpiRangeBean == null) {                  
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo =
                    new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                        this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NY", "Total_No._of_Reject_Request_in_NY");

            // Range context 'acceptable' is passed as both name and id, the same pattern as the NM
            // 'attention' range.
            com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = 
                        new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo,
                        "acceptable","acceptable");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");                  
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e,
                    execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // Ends processing for a missing range; unlike a null value, a missing range is never
            // returned to the caller as null.
            throw new StopFurtherExecutionException(e);
        }
        
        // We now have the KPI Range Bean and it's not null
        XsDecimal ret = null;
         
        
        BigDecimal value = null;
    
        value = kpiRangeBean.getStartValue();
    
        if (value != null) {
            if (logger.isLoggable(java.util.logging.Level.FINER)) {
                logger.logp(java.util.logging.Level.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_NY_KR_Acceptable_1310_KS_StartValue_655()", "KPI Value received from KPI Bean=" + value);
            }
    
            ret = new XsDecimal(value);
        }
        else {       
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                        new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                        this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NY", "Total_No._of_Reject_Request_in_NY");
            
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            
            // Null start value: reported, then ret stays null and is returned unless the handler
            // throws.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, 
                                execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
    
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
        }
    
        return ret;
    }
    
    /**
     * End-value counterpart of the NY acceptable-range start getter, with the same id, the same
     * handlers and the same shared NY refresh.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_NY_KR_Acceptable_1310_ES_EndValue_655() throws OMRuntimeException
    {
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_NY_KR_Acceptable_1310_ES_EndValue_655()";
        if (logger.isLoggable(java.util.logging.Level.FINEST)) {
                            logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // The KPI Bean First needs to be refreshed
        if (K_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh)
        {
            refreshK_Total_No_Of_Reject_Request_In_NY();
            K_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh = false;
        }
        
        
        // See if we can find the KPI Range Bean that we are after
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NYKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {

            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NY/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // if the Range Bean is null then throw a stop further execution exception
        if (kpiRangeBean == null) {                  
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo =
                    new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                        this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NY", "Total_No._of_Reject_Request_in_NY");

            com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = 
                        new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo,
                        "acceptable","acceptable");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");                  
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e,
                    execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        
        // We now have the KPI Range Bean and it's not null
        XsDecimal ret = null;
         
        
        BigDecimal value = null;
    
        // Read from the same range object that the lookup found, so the start and end values come
        // from one consistent range when both getters run on the same instance.
        value = kpiRangeBean.getEndValue();
    
        if (value != null) {
            if (logger.isLoggable(java.util.logging.Level.FINER)) {
                logger.logp(java.util.logging.Level.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_NY_KR_Acceptable_1310_ES_EndValue_655()", "KPI Value received from KPI Bean=" + value);
            }
    
            ret = new XsDecimal(value);
        }
        else {       
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
                        new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                        this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NY", "Total_No._of_Reject_Request_in_NY");
            
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, 
                                execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
    
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
        }
    
        // Either the wrapped end value or null after the null-value report.
        return ret;
    }
    

    
    
}
