/*
 * Serves the numeric parameters of two KPIs to the model logic as XsDecimal values: the start and
 * end of the warning and attention ranges of the IA request count, and the current value and
 * target of the IN request count. Each KPI bean is cached in a field, and a getter refreshes it
 * only while that bean's needs-refresh flag is true, clearing the flag after a refresh that
 * returns normally. Range getters scan the cached bean's range list for a fixed range id, and
 * every getter wraps a non-null BigDecimal in a new XsDecimal. Failures go to MCExceptionHandler
 * along with execution information naming the KPI and range. A missing bean or range then ends
 * execution with StopFurtherExecutionException, while a null value is only reported, and the
 * getter returns null if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * Holds the cached KPI beans and their refresh flags per instance, so a new instance starts by
 * refreshing each bean the first time one of its getters runs.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {        
    
    /**
     * Runtime class name, used as the source class in the FINER value messages, while entry and
     * exit traces use LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();
    
    /**
     * Source name passed to logp for entry and exit traces; it ends with a colon, unlike the name
     * the logger itself is created with.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

    // Tracing for exceptions and method calls
    private static Logger logger = Logger.getLogger(
            "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", 
            "com.ibm.wbimonitor.server.common.runtimeMessages");
   
    /**
     * Access point for refreshing KPI beans; null until it is set, so it must be assigned before
     * the IN refresh runs, or that call fails on a null reference.
     */
    protected KpiAccess kpiAccess = null;

    /**
     * Cached IA bean; the range getters call getKpiRangeBeans on it directly, so it must be
     * non-null once the IA refresh has run.
     */
    private KpiBean K_Total_No_Of_Request_In_IAKpiBean = null;
    /**
     * True until an IA getter completes a refresh; as a Boolean wrapper it is unboxed in each
     * check, so it must never be set to null.
     */
    private Boolean K_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh = true;
    /**
     * Cached IN bean, replaced by whatever the IN refresh returns; it starts null and is passed as
     * the bean to refresh on the first call.
     */
    private KpiBean K_Total_No_Of_Request_In_INKpiBean = null;
    /**
     * Cleared by the IN getters only after refreshK_Total_No_Of_Request_In_IN returns normally.
     */
    private Boolean K_Total_No_Of_Request_In_INKpiBeanNeedsRefresh = true;

    /**
     * Returns the start of the warning range of the IA KPI, refreshing the cached bean on first
     * use and then scanning its ranges for the warning id.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IA_KR_Warning_938_KS_StartValue_469() throws OMRuntimeException {
        
        final String METHOD = "getK_Total_No_Of_Request_In_IA_KR_Warning_938_KS_StartValue_469()";
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");       

        // if this is the first method being called to return a KPI parameter, then the KPI Bean
        // locally cached will be refreshed.
        if (K_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh) {
            // retrieves the KPI Bean
           refreshK_Total_No_Of_Request_In_IA();
           // Cleared only after the refresh returns; if the refresh throws, the flag stays true
           // and the next getter tries again.
           K_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh = false;
        }
        
        KpiRangeBean kpiRangeBean = null;
        // The range list may be null; that case falls through to the missing-range handling below,
        // as does a list with no matching id.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_IAKpiBean.getKpiRangeBeans();
        
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
                // Stops at the first range whose id matches exactly; for a list whose ids end in
                // attention and then warning, the first is skipped and the second is chosen.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_IA/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // A missing range is fatal: the handler records it with range execution information naming
        // the warning range, then StopFurtherExecutionException ends the evaluation instead of
        // returning a value.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                "Total Requests in IA", "Total_No._of_Request_in_IA");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        // Only the start value is read here; the matching end getter repeats the same lookup and
        // reads getEndValue instead. A range starting at 10 comes back as XsDecimal(10).
        value = kpiRangeBean.getStartValue();        
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);       
            // if a KPI value was returned, then convert to xsd:decimal type.
            ret = new XsDecimal(value);
        } else {
            // A null start value is reported with KPI-level execution information only and is not
            // thrown here; unless the handler throws, ret remains null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation()
                        , "Total Requests in IA", "Total_No._of_Request_in_IA");

            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
                   logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);       
        
        // Null is returned only when the range value was null and the handler did not throw.
        return ret;
    }

    /**
     * Returns the end of the same warning range, using the same refresh, lookup and failure
     * handling as the start getter.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IA_KR_Warning_938_ES_EndValue_469() throws OMRuntimeException {
        
        final String METHOD = "getK_Total_No_Of_Request_In_IA_KR_Warning_938_ES_EndValue_469()";
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");       

        // if this is the first method being called to return a KPI parameter, then the KPI Bean
        // locally cached will be refreshed.
        if (K_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh) {
            // retrieves the KPI Bean
           refreshK_Total_No_Of_Request_In_IA();
           K_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh = false;
        }
        
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_IAKpiBean.getKpiRangeBeans();
        
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_IA/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                "Total Requests in IA", "Total_No._of_Request_in_IA");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the upper bound; a null end value is reported but does not stop execution here.
        value = kpiRangeBean.getEndValue();        
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);       
            // if a KPI value was returned, then convert to xsd:decimal type.
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation()
                        , "Total Requests in IA", "Total_No._of_Request_in_IA");

            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
                    logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);       
        
        return ret;
    }

    /**
     * Returns the start of the attention range of the IA KPI; it differs from the warning start
     * getter only in the range id and the range name given to the handler.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IA_KR_Attention_940_KS_StartValue_470() throws OMRuntimeException {
        
        final String METHOD = "getK_Total_No_Of_Request_In_IA_KR_Attention_940_KS_StartValue_470()";
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");       

        // if this is the first method being called to return a KPI parameter, then the KPI Bean
        // locally cached will be refreshed.
        if (K_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh) {
            // retrieves the KPI Bean
           refreshK_Total_No_Of_Request_In_IA();
           K_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh = false;
        }
        
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_IAKpiBean.getKpiRangeBeans();
        
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
                // Matches the attention range id, so a bean that holds only the warning range ends
                // here with StopFurtherExecutionException.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_IA/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                "Total Requests in IA", "Total_No._of_Request_in_IA");
            // Both range arguments are attention, so the handler reports the attention range
            // rather than the warning one.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        value = kpiRangeBean.getStartValue();        
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);       
            // if a KPI value was returned, then convert to xsd:decimal type.
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation()
                        , "Total Requests in IA", "Total_No._of_Request_in_IA");

            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
                    logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);       
        
        return ret;
    }

    /**
     * Returns the end of the attention range. All four range getters share the cached IA bean and
     * its flag, so whichever runs first does the refresh for all of them.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IA_KR_Attention_940_ES_EndValue_470() throws OMRuntimeException {
        
        final String METHOD = "getK_Total_No_Of_Request_In_IA_KR_Attention_940_ES_EndValue_470()";
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");       

        // if this is the first method being called to return a KPI parameter, then the KPI Bean
        // locally cached will be refreshed.
        if (K_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh) {
            // retrieves the KPI Bean
           refreshK_Total_No_Of_Request_In_IA();
           K_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh = false;
        }
        
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_IAKpiBean.getKpiRangeBeans();
        
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_IA/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                "Total Requests in IA", "Total_No._of_Request_in_IA");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        // Upper bound of the attention range; a null value goes to the range-value handler, as in
        // the other range getters.
        value = kpiRangeBean.getEndValue();        
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);       
            // if a KPI value was returned, then convert to xsd:decimal type.
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation()
                        , "Total Requests in IA", "Total_No._of_Request_in_IA");

            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
                    logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);       
        
        return ret;
    }

    /**
     * Refreshes the cached IN bean through kpiAccess; the IN getters call it only while their flag
     * is true, and it ends execution with StopFurtherExecutionException on either failure path.
     */
    public void refreshK_Total_No_Of_Request_In_IN() throws OMRuntimeException {
        
        final String METHOD = "refreshK_Total_No_Of_Request_In_IN() ";
         
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");       
      
        try {           
            // The current bean, null on the first call, is handed in, and the returned bean
            // replaces it; if the call throws, the assignment does not happen and the old
            // reference is kept.
            K_Total_No_Of_Request_In_INKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_INKpiBean);             
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        
            // The exception caught here is the SPI type, not the imported KpiAccessException; it
            // is passed to the handler and then wrapped in StopFurtherExecutionException.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                "Total Requests in IN", "Total_No._of_Request_in_IN");           
            
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, 
                getCurrentEvent(), logger, LOGGER_NAME);   
            throw new StopFurtherExecutionException(e);
        }
                
        // A refresh that returns null is treated like a failed refresh, since the value and target
        // getters dereference the bean right after refreshing.
        if (K_Total_No_Of_Request_In_INKpiBean == null) {
        
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                "Total Requests in IN", "Total_No._of_Request_in_IN");
            
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, 
                getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        
        // Logged only after both checks pass, so this message marks a bean the getters can use.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_IN");       

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");       
    }
    
    /**
     * Returns the current value of the IN KPI, refreshing the cached bean first if its flag is
     * still set.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IN() throws OMRuntimeException {
        
        final String METHOD = "getK_Total_No_Of_Request_In_IN()";
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");       

        // if this is the first method being called to return a KPI parameter, then the KPI Bean
        // locally cached will be refreshed.
        if (K_Total_No_Of_Request_In_INKpiBeanNeedsRefresh) {
            // retrieves the KPI Bean
           refreshK_Total_No_Of_Request_In_IN();
           K_Total_No_Of_Request_In_INKpiBeanNeedsRefresh = false;
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        // The bean needs no null check here, since the refresh either leaves a non-null bean or
        // throws.
        value = K_Total_No_Of_Request_In_INKpiBean.getKpiValue();        

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);       
            // if a KPI value was returned, then convert to xsd:decimal type.
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation()
                        , "Total Requests in IN", "Total_No._of_Request_in_IN");

            // A null KPI value goes to the value-null handler without a throw here, so the method
            // returns null unless the handler throws.
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
                   logger, LOGGER_NAME);
        }
       
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);       
        
        return ret;
    }

    /**
     * Returns the target of the IN KPI from the same cached bean as the value getter, so calling
     * both in turn refreshes only once.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IN_Target_159() throws OMRuntimeException {
        
        final String METHOD = "getK_Total_No_Of_Request_In_IN_Target_159()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");       

        // if this is the first method being called to return a KPI parameter, then the KPI Bean
        // locally cached will be refreshed.
        if (K_Total_No_Of_Request_In_INKpiBeanNeedsRefresh) {
            // retrieves the KPI Bean
           refreshK_Total_No_Of_Request_In_IN();
           K_Total_No_Of_Request_In_INKpiBeanNeedsRefresh = false;
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the target instead of the KPI value; a null target goes to its own handler below.
        value = K_Total_No_Of_Request_In_INKpiBean.getTarget();        
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);       
            // if a KPI value was returned, then convert to xsd:decimal type.
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation()
                        , "Total Requests in IN", "Total_No._of_Request_in_IN");

            KpiAccessException e = new KpiAccessException("KPI target value was null");
            // Unlike a missing bean, a missing target does not stop execution here, and ret stays
            // null.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, 
                    getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);       
        
        // Null only when the target was null and the handler returned.
        return ret;
    }

}
